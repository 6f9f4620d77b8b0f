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
 * Represents the detailed result of a packet status request.
 * This class contains information about the packet's current status, location, and additional details.
 *
 */
@Getter
@Setter
@ToString
@NoArgsConstructor
@AllArgsConstructor
@XmlRootElement(name = "result")
@XmlAccessorType(XmlAccessType.FIELD)
public class PacketStatusResult {

    /**
     * The date and time of the packet's current status.
     */
    @XmlElement
    private String dateTime;

    /**
     * The status code of the packet.
     */
    @XmlElement
    private int statusCode;

    /**
     * The text representation of the status code.
     */
    @XmlElement
    private String codeText;

    /**
     * A descriptive text of the packet's status.
     */
    @XmlElement
    private String statusText;

    /**
     * The branch ID where the packet is currently located.
     */
    @XmlElement
    private int branchId;

    /**
     * The destination branch ID of the packet.
     */
    @XmlElement
    private int destinationBranchId;

    /**
     * The external tracking code (if the packet has been transferred to another carrier).
     */
    @XmlElement
    private String externalTrackingCode;

    /**
     * Indicates whether the packet is returning to the sender.
     */
    @XmlElement
    private String isReturning;

    /**
     * The date until which the packet is stored at the depot.
     */
    @XmlElement
    private String storedUntil;

    /**
     * The ID of the external carrier (if applicable).
     */
    @XmlElement
    private int carrierId;

    /**
     * The name of the external carrier (if applicable).
     */
    @XmlElement
    private String carrierName;

    /**
     * Returns the current status of the packet based on the status code.
     *
     * @return the {@link PacketTrackingStatus} representing the current packet status
     */
    public PacketTrackingStatus status() {
        // Never returns null. Codes with no matching constant, such as 8 or 13, map to UNKNOWN
        // instead of throwing. An absent statusCode element leaves the int at 0, which also maps
        // to UNKNOWN.
        return PacketTrackingStatus.fromCode(statusCode);
    }

    /**
     * Validates the result by ensuring that the date and time are valid and that the status code
     * is a non-negative value.
     *
     * @throws IllegalArgumentException if the date/time is null or blank, or if the status code is negative
     */
    public void validate() {
        // Only presence is checked. The date/time text is never parsed here, so a malformed value
        // still passes.
        if (dateTime == null || dateTime.isBlank()) {
            throw new IllegalArgumentException("DateTime cannot be null or blank.");
        }
        // Zero passes even though no constant uses it, so a missing statusCode element is not
        // caught here. The other int fields are not validated and also read 0 when absent.
        if (statusCode < 0) {
            throw new IllegalArgumentException("StatusCode must be a non-negative value.");
        }
    }
}
