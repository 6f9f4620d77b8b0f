/*
 * One packet ID paired with its courier number; a list of these is what
 * SyralinApi.generateCourierLabelsPdf passes on. Each entry marshals from its fields as a
 * packetIdWithCourierNumber element. validate rejects a null, empty or whitespace-only packetId
 * first, then the same for courierNumber.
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

@XmlRootElement(name = "packetIdWithCourierNumber")
@XmlAccessorType(XmlAccessType.FIELD)
@NoArgsConstructor
@AllArgsConstructor
@ToString
public class PacketIdWithCourierNumber {

    @XmlElement @Getter @Setter private String packetId;
    @XmlElement @Getter @Setter private String courierNumber;

    public void validate() {
        if (packetId == null || packetId.isBlank()) {
            throw new IllegalArgumentException("Packet ID cannot be null or blank.");
        }
        if (courierNumber == null || courierNumber.isBlank()) {
            throw new IllegalArgumentException("Courier number cannot be null or blank.");
        }
    }

}
