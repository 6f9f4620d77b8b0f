/*
 * Holds a courier label PDF reply bound from XML under a response root; with FIELD access JAXB
 * fills the fields directly. Its validate demands that both status and result be non-blank
 * whatever the status says, so status "ok" with an empty result throws here, though
 * PacketLabelPdfResponse would accept it.
 */
package cz.syralin.api.dto.labels;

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
@NoArgsConstructor
@AllArgsConstructor
@ToString
public class PacketCourierLabelPdfResponse {

    @XmlElement @Getter @Setter private String status;
    @XmlElement @Getter @Setter private String result;

    public void validate() {
        if (status == null || status.isBlank()) {
            throw new IllegalArgumentException("Status cannot be null or blank.");
        }
        if (result == null || result.isBlank()) {
            throw new IllegalArgumentException("Result cannot be null or blank.");
        }
    }

}
