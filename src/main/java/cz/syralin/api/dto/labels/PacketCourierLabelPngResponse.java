/*
 * Binds a PNG courier label reply. validate throws unless status and result are both non-blank,
 * with no exemption for status "ok", so an ok reply carrying an empty result fails. The root name
 * response is shared with the other reply types, so the class that gets bound depends on the
 * caller, not on the XML.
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
public class PacketCourierLabelPngResponse {

    @XmlElement @Getter @Setter private String status;
    @XmlElement @Getter @Setter private String result;

    public void validate() {
        if (status == null || status.isBlank()) {
            throw new IllegalArgumentException("Status cannot be null or blank.");
        }
        if (result == null || result.isBlank()) {
            throw new IllegalArgumentException("Result cannot be null or blank.");
        }
    }

}
