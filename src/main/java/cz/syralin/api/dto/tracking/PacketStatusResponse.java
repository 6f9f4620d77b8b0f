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
 * Represents the response containing the current status of a packet.
 * This class encapsulates the status of the API request and the result details.
 *
 */
@Getter
@Setter
@ToString
@NoArgsConstructor
@AllArgsConstructor
@XmlRootElement(name = "response")
@XmlAccessorType(XmlAccessType.FIELD)
public class PacketStatusResponse {

    /**
     * The status of the API response.
     */
    @XmlElement
    private String status;

    /**
     * The detailed result of the packet status.
     */
    @XmlElement
    private PacketStatusResult result;

    /**
     * Validates the response by ensuring that the status value is valid.
     * This method performs basic validation checks to ensure the response is well-formed.
     *
     * @throws IllegalArgumentException if the status value is null or blank
     */
    public void validate() {
        // Only the status is checked. A null result passes, so callers must null-check getResult()
        // themselves. The status text is not compared with any expected value, so an error status
        // still validates.
        if (status == null || status.isBlank()) {
            throw new IllegalArgumentException("Status cannot be null or blank.");
        }
    }
}
