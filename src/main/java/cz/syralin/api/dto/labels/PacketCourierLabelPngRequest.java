/*
 * Request body for a courier label in PNG form, marshalled by JAXB straight from its fields as a
 * packetCourierLabelPng element. The all-args constructor takes apiPassword, packetId,
 * courierNumber in field order, which is how SyralinApi.generateCourierLabelPng fills it. validate
 * checks those three fields in that order and throws IllegalArgumentException at the first null,
 * empty or whitespace-only one, such as a courierNumber of "  ".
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

@XmlRootElement(name = "packetCourierLabelPng")
@XmlAccessorType(XmlAccessType.FIELD)
@NoArgsConstructor
@AllArgsConstructor
@ToString
public class PacketCourierLabelPngRequest {

    @XmlElement @Getter @Setter private String apiPassword;
    @XmlElement @Getter @Setter private String packetId;
    @XmlElement @Getter @Setter private String courierNumber;

    public void validate() {
        if (apiPassword == null || apiPassword.isBlank()) {
            throw new IllegalArgumentException("API password cannot be null or blank.");
        }
        if (packetId == null || packetId.isBlank()) {
            throw new IllegalArgumentException("Packet ID cannot be null or blank.");
        }
        if (courierNumber == null || courierNumber.isBlank()) {
            throw new IllegalArgumentException("Courier number cannot be null or blank.");
        }
    }

}
