/*
 * Binds a single-packet label PDF reply. validate needs a non-blank status, and a non-blank result
 * only when status is not ok in any letter case, so "Ok" with no result passes.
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
@NoArgsConstructor
@AllArgsConstructor
@ToString
public class PacketLabelPdfResponse {

    @XmlElement @Getter @Setter private String status;
    @XmlElement @Getter @Setter private String result;

    public void validate() {
        if (status == null || status.isBlank()) {
            throw new IllegalArgumentException("Status cannot be null or blank.");
        }
        // Writing "ok".equalsIgnoreCase(status) keeps this test from throwing on a null status,
        // even if it is moved ahead of the null check above.
        if (!"ok".equalsIgnoreCase(status) && (result == null || result.isBlank())) {
            throw new IllegalArgumentException("Result cannot be null or blank when status is not 'ok'.");
        }
    }

}
