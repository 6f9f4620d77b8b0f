/*
 * Binds a ZPL courier label reply. Unlike the PDF and PNG courier replies, validate lets result be
 * blank when status is ok in any letter case. So "OK" with a null result passes, while "error"
 * with " " throws.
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
public class PacketCourierLabelZplResponse {

    @XmlElement @Getter @Setter private String status;
    @XmlElement @Getter @Setter private String result;

    public void validate() {
        if (status == null || status.isBlank()) {
            throw new IllegalArgumentException("Status cannot be null or blank.");
        }
        // status is known non-null here because the check above runs first, so calling
        // equalsIgnoreCase on it cannot throw.
        if (!status.equalsIgnoreCase("ok") && (result == null || result.isBlank())) {
            throw new IllegalArgumentException("Non-OK status must include an error description in the result.");
        }
    }

}
