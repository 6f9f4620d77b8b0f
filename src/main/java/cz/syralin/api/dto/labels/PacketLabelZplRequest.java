/*
 * JAXB-mapped request rooted at packetLabelZpl that carries a password, a packet id and a dpi
 * value; validate() checks the three in field order and throws IllegalArgumentException at the
 * first failure, and nothing here calls it, so it runs only when a caller does.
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

@XmlRootElement(name = "packetLabelZpl")
@XmlAccessorType(XmlAccessType.FIELD)
@Getter
@Setter
@ToString
@NoArgsConstructor
@AllArgsConstructor
public class PacketLabelZplRequest {

    @XmlElement
    private String apiPassword;

    @XmlElement
    private String packetId;

    /**
     * Being a primitive int, an absent dpi element unmarshals to 0, which validate() rejects.
     */
    @XmlElement
    private int dpi;

    /**
     * Validate the PacketLabelZplRequest object.
     * Ensures that all required fields are present and valid.
     */
    public void validate() {
        if (apiPassword == null || apiPassword.isBlank()) {
            throw new IllegalArgumentException("API password cannot be null or blank.");
        }
        if (packetId == null || packetId.isBlank()) {
            throw new IllegalArgumentException("Packet ID cannot be null or blank.");
        }
        if (dpi <= 0) { // dpi should be a positive number.
            throw new IllegalArgumentException("DPI must be a positive number.");
        }
    }
}
