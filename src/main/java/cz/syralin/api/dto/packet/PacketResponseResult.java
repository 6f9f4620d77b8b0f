/*
 * Result nested inside a response, with no root element of its own, so it is bound to XML only as
 * a child element.
 */
package cz.syralin.api.dto.packet;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@XmlAccessorType(XmlAccessType.FIELD)
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString
public class PacketResponseResult {

    @XmlElement
    private String id;

    @XmlElement
    private String barcode;

    @XmlElement
    private String barcodeText;

    /**
     * Only id is required; barcode and barcodeText may be null or blank and still pass this check.
     */
    public void validate() {
        if (id == null || id.isBlank()) {
            throw new IllegalArgumentException("ID cannot be null or blank.");
        }
    }

}
