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
 * Represents the request body for the createPacket (carrier with customs) operation.
 * This operation is used to create a home delivery packet with customs information.
 */
@XmlRootElement(name = "createPacket")
@XmlAccessorType(XmlAccessType.FIELD)
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class CreateHomeDeliveryWithCustomsPacketRequest {

    @XmlElement
    private String apiPassword;

    /**
     * The nested attributes are bound under the element name packetAttributes.
     */
    @XmlElement
    private HomeDeliveryWithCustomsPacketAttributes packetAttributes;

    /**
     * Validate the `CreateHomeDeliveryWithCustomsPacketRequest` object.
     * Ensures all required fields are provided.
     *
     * @throws IllegalArgumentException if any required field is missing or invalid
     */
    public void validate() {
        // The password is checked first, so a request lacking both fields reports the password
        // error.
        if (apiPassword == null || apiPassword.isBlank()) {
            throw new IllegalArgumentException("API password cannot be null or blank.");
        }
        // This checks for null only. None of the nested attributes' own rules are applied by this
        // method.
        if (packetAttributes == null) {
            throw new IllegalArgumentException("Packet attributes must not be null.");
        }
    }
}
