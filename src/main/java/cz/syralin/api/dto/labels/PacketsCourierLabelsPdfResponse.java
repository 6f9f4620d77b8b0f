/*
 * JAXB-mapped reply rooted at response with a status and a result string; unlike
 * PacketLabelZplResponse, its validate() requires a non-blank result whatever the status is.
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
 * Represents the response for downloading labels for multiple packets.
 */
@XmlRootElement(name = "response")
@XmlAccessorType(XmlAccessType.FIELD)
@Getter
@Setter
@ToString
@NoArgsConstructor
@AllArgsConstructor
public class PacketsCourierLabelsPdfResponse {

    @XmlElement
    private String status;

    @XmlElement
    private String result;

    /**
     * Validate the PacketsCourierLabelsPdfResponse object.
     * Ensures the status and result are valid.
     */
    public void validate() {
        if (status == null || status.isBlank()) {
            throw new IllegalArgumentException("Status cannot be null or blank.");
        }
        // Status is never compared to any value here, so a non-blank result paired with an error
        // status still passes; interpreting the status is left to the caller.
        if (result == null || result.isBlank()) {
            throw new IllegalArgumentException("Result cannot be null or blank.");
        }
    }
}
