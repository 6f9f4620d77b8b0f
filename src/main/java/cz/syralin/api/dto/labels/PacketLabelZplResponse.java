/*
 * JAXB-mapped reply rooted at a generic response element holding a status and a result string;
 * validate() accepts any status that isn't blank and demands a non-blank result only when that
 * status isn't ok.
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

@XmlRootElement(name = "response")
@XmlAccessorType(XmlAccessType.FIELD)
@Getter
@Setter
@ToString
@NoArgsConstructor
@AllArgsConstructor
public class PacketLabelZplResponse {

    @XmlElement
    private String status;

    @XmlElement
    private String result;

    public void validate() {
        if (status == null || status.isBlank()) {
            throw new IllegalArgumentException("Status cannot be null or blank.");
        }
        // The comparison ignores case, so "OK" with an empty result passes while "error" with an
        // empty result throws.
        if (!"ok".equalsIgnoreCase(status) && (result == null || result.isBlank())) {
            throw new IllegalArgumentException("Non-OK status must include an error description in the result.");
        }
    }
}
