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
 * Represents the request body for the creation of a packet.
 */
@XmlRootElement(name = "createPacket")
@XmlAccessorType(XmlAccessType.FIELD)
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class CreatePacketRequest {

    @XmlElement
    private String apiPassword;

    /**
     * The declared type is PacketAttributes, and a subclass instance may be assigned.
     */
    @XmlElement
    private PacketAttributes packetAttributes;

    /**
     * Validate the `CreatePacketRequest` object.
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
        // This checks presence only. packetAttributes.validate() is not called from here.
        if (packetAttributes == null) {
            throw new IllegalArgumentException("Packet attributes cannot be null.");
        }
    }
}
