/*
 * JAXB-mapped request rooted at packetsCourierLabelsPdf that pairs a password with a wrapped list
 * of packet and courier-number entries, an offset and a format string; validate() throws
 * IllegalArgumentException at the first missing password, list or format, in that order.
 */
package cz.syralin.api.dto.labels;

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

@XmlRootElement(name = "packetsCourierLabelsPdf")
@XmlAccessorType(XmlAccessType.FIELD)
@Getter
@Setter
@ToString
@NoArgsConstructor
@AllArgsConstructor
public class PacketsCourierLabelsPdfRequest {

    @XmlElement
    private String apiPassword;

    // List of packets with their associated courier numbers
    @XmlElementWrapper(name = "packetIdsWithCourierNumbers")
    @XmlElement(name = "packetIdWithCourierNumber")
    private List<PacketIdWithCourierNumber> packetIdsWithCourierNumbers;

    /**
     * validate() places no bound on offset, and as a primitive int it unmarshals to 0 when the
     * element is absent.
     */
    @XmlElement
    private int offset;

    // PDF format specification
    @XmlElement
    private String format;

    /**
     * Validate the PacketsCourierLabelsPdfRequest object.
     * Ensures all necessary fields are filled and valid.
     */
    public void validate() {
        if (apiPassword == null || apiPassword.isBlank()) {
            throw new IllegalArgumentException("API password cannot be null or blank.");
        }
        // Only the list's presence and size are checked; the entries themselves, including any
        // null ones, are not inspected.
        if (packetIdsWithCourierNumbers == null || packetIdsWithCourierNumbers.isEmpty()) {
            throw new IllegalArgumentException("List of packetIdsWithCourierNumbers cannot be null or empty.");
        }
        // Format is checked only for blankness, so any non-blank value reaches the caller
        // unchanged.
        if (format == null || format.isBlank()) {
            throw new IllegalArgumentException("Format cannot be null or blank.");
        }
    }
}
