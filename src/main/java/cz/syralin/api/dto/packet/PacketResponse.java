/*
 * Reply read from or written to an XML root element named response, carrying a status string and a
 * nested PacketResponseResult.
 */
package cz.syralin.api.dto.packet;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@XmlRootElement(name = "response")
@XmlAccessorType(XmlAccessType.FIELD)
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString
public class PacketResponse {

    @XmlElement
    private String status;

    @XmlElement
    private PacketResponseResult result;

    /**
     * Only status is required here; result may be null, and when present its own validate is not
     * run, so a caller wanting the id checked must call it separately.
     */
    public void validate() {
        if (status == null || status.isBlank()) {
            throw new IllegalArgumentException("Status cannot be null or blank.");
        }
    }

}
