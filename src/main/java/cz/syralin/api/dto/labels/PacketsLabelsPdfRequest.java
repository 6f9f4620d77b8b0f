/*
 * JAXB-mapped request rooted at packetsLabelsPdf carrying a password, a PacketIds element, a
 * format and an offset; validate() checks them in that order and throws IllegalArgumentException
 * at the first failure.
 */
package cz.syralin.api.dto.labels;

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
 * Represents the request to download multiple labels in PDF format.
 */
@XmlRootElement(name = "packetsLabelsPdf")
@XmlAccessorType(XmlAccessType.FIELD)
@Getter
@Setter
@ToString
@NoArgsConstructor
@AllArgsConstructor
public class PacketsLabelsPdfRequest {

    @XmlElement
    private String apiPassword;

    @XmlElement
    private PacketIds packetIds;

    @XmlElement
    private String format;

    /**
     * Primitive int, so an omitted offset element yields 0, which validate() accepts.
     */
    @XmlElement
    private int offset;

    /**
     * Validate the PacketsLabelsPdfRequest object.
     * Ensures that all fields are valid before processing.
     */
    public void validate() {
        if (apiPassword == null || apiPassword.isBlank()) {
            throw new IllegalArgumentException("API password cannot be null or blank.");
        }
        // Only the wrapper's presence is checked; the ids held inside PacketIds are not inspected
        // here.
        if (packetIds == null) {
            throw new IllegalArgumentException("PacketIds cannot be null.");
        }
        if (format == null || format.isBlank()) {
            throw new IllegalArgumentException("Format cannot be null or blank.");
        }
        // The lower bound is inclusive: offset 0 passes and -1 throws, and no upper bound is
        // applied.
        if (offset < 0) {
            throw new IllegalArgumentException("Offset cannot be negative.");
        }
    }
}
