package cz.syralin.api.dto.tracking;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlElementWrapper;
import jakarta.xml.bind.annotation.XmlRootElement;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import java.util.List;

/**
 * Represents the response containing the tracking details for packets.
 * This class holds the status of the tracking request and a list of tracking records.
 *
 */
@Getter
@Setter
@ToString
@NoArgsConstructor
@AllArgsConstructor
@XmlRootElement(name = "response")
@XmlAccessorType(XmlAccessType.FIELD)
public class PacketTrackingResponse {

    /**
     * The status of the tracking response, indicating whether the request was successful or not.
     */
    @XmlElement
    private String status;

    /**
     * The list of tracking records, each representing details about a packet's movement and status.
     */
    @XmlElementWrapper(name = "result")
    @XmlElement(name = "record")
    private List<PacketTrackingRecord> result;

    /**
     * Validates the response by ensuring that the status is provided and that the result list
     * is not null or empty.
     *
     * @throws IllegalArgumentException if the status is null or blank, or if the result list is null or empty
     */
    public void validate() {
        // The status text is only checked for presence, not for a particular value, so an error
        // status with records still validates.
        if (status == null || status.isBlank()) {
            throw new IllegalArgumentException("Status cannot be null or blank.");
        }
        // This rejects both a missing result wrapper, which leaves the list null, and a wrapper
        // with no record elements. A response without records therefore fails instead of yielding
        // an empty list. The individual records are not validated.
        if (result == null || result.isEmpty()) {
            throw new IllegalArgumentException("Result cannot be null or empty.");
        }
    }
}
