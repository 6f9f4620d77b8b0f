package cz.syralin.api.dto.packet;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * Represents the request body for the createPacket (carrier) operation.
 */
@XmlRootElement(name = "createPacket")
@XmlAccessorType(XmlAccessType.FIELD)
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class CreateCarrierPacketRequest {

    @XmlElement
    private String apiPassword;

    /**
     * Only presence is checked. CarrierPacketAttributes.validate() is not called from here, so
     * callers must run it separately.
     */
    @XmlElement
    private CarrierPacketAttributes packetAttributes;

    /**
     * Validate the `CreateCarrierPacketRequest` object.
     * Ensures all required fields are provided.
     *
     * @throws IllegalArgumentException if any required field is missing or invalid
     */
    public void validate() {
        // The password is checked before the attributes, so a request missing both reports the
        // password error.
        if (apiPassword == null || apiPassword.isBlank()) {
            throw new IllegalArgumentException("API password cannot be null or blank.");
        }
        if (packetAttributes == null) {
            throw new IllegalArgumentException("Packet attributes cannot be null.");
        }
    }
}
