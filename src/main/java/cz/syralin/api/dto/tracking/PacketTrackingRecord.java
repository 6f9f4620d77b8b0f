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
 * Represents an individual record of a packet's tracking details.
 * This class contains information about the status, location, and other details
 * related to the packet at a specific point in time.
 *
 */
@Getter
@Setter
@ToString
@NoArgsConstructor
@AllArgsConstructor
@XmlRootElement(name = "record")
@XmlAccessorType(XmlAccessType.FIELD)
public class PacketTrackingRecord {

    /**
     * The date and time of the tracking event.
     */
    @XmlElement
    private String dateTime;

    /**
     * The status code of the packet tracking.
     */
    @XmlElement
    private int statusCode;

    /**
     * The text representation of the status code.
     */
    @XmlElement
    private String codeText;

    /**
     * A descriptive text of the packet status.
     */
    @XmlElement
    private String statusText;

    /**
     * The branch ID where the packet is currently located.
     */
    @XmlElement
    private int branchId;

    /**
     * The destination branch ID for the packet.
     */
    @XmlElement
    private int destinationBranchId;

    /**
     * The external tracking code (if applicable).
     */
    @XmlElement
    private String externalTrackingCode;
}
