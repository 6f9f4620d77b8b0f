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
 * Represents the response for downloading the labels of multiple packets in one PDF. result holds
 * the PDF, base64 encoded.
 */
@XmlRootElement(name = "response")
@XmlAccessorType(XmlAccessType.FIELD)
@Getter
@Setter
@ToString
@NoArgsConstructor
@AllArgsConstructor
public class PacketsLabelsPdfResponse {

    @XmlElement
    private String status;

    @XmlElement
    private String result;

    /**
     * Validate the PacketsLabelsPdfResponse object.
     * Ensures the status and result are valid.
     */
    public void validate() {
        if (status == null || status.isBlank()) {
            throw new IllegalArgumentException("Status cannot be null or blank.");
        }
        if (result == null || result.isBlank()) {
            throw new IllegalArgumentException("Result cannot be null or blank.");
        }
    }
}
