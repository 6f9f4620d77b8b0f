package cz.syralin.api.dto.tracking;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * Represents a request to retrieve the current status (with all details) of a packet.
 * This class contains the necessary information for authenticating the API request
 * and identifying the specific packet by its unique ID.
 *
 */
@Getter
@Setter
@ToString
@NoArgsConstructor
@AllArgsConstructor
@XmlRootElement(name = "packetStatus")
@XmlAccessorType(XmlAccessType.FIELD)
public class PacketStatusRequest {

    /**
     * The API password required for authentication.
     * It is used to validate the identity of the caller making the request.
     */
    @XmlElement
    private String apiPassword;

    /**
     * The unique identifier of the packet whose status is being requested.
     */
    @XmlElement
    private String packetId;

    /**
     * Validates the request by ensuring that the API password and packet ID are provided.
     * This method performs basic validation checks to ensure the request is well-formed.
     *
     * @throws IllegalArgumentException if any required field is null or blank
     */
    public void validate() {
        // isBlank rejects whitespace-only values as well as empty ones. The password is checked
        // first, so when both fields are missing only the password error is reported.
        if (apiPassword == null || apiPassword.isBlank()) {
            throw new IllegalArgumentException("API password cannot be null or blank.");
        }
        // Any non-blank text passes. The ID is not checked for digits, length or format before it
        // is sent.
        if (packetId == null || packetId.isBlank()) {
            throw new IllegalArgumentException("Packet ID cannot be null or blank.");
        }
    }
}
