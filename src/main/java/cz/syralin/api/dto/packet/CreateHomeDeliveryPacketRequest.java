/*
 * JAXB request rooted at createPacket that wraps a password and a HomeDeliveryPacketAttributes;
 * validate() checks only that the password is non-blank and that the attributes object exists.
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

@XmlRootElement(name = "createPacket")
@XmlAccessorType(XmlAccessType.FIELD)
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class CreateHomeDeliveryPacketRequest {

    @XmlElement
    private String apiPassword;

    @XmlElement
    private HomeDeliveryPacketAttributes packetAttributes;

    public void validate() {
        if (apiPassword == null || apiPassword.isBlank()) {
            throw new IllegalArgumentException("API password cannot be null or blank.");
        }
        // The nested attributes' own validate(), which checks street, city and zip, is not called
        // from here, so a caller that wants those checks must invoke it separately.
        if (packetAttributes == null) {
            throw new IllegalArgumentException("Packet attributes cannot be null.");
        }
    }
}
