/*
 * Request body for a courier label in ZPL, bound by JAXB from its fields under a
 * packetCourierLabelZpl root. The constructor order is apiPassword, packetId, courierNumber, dpi,
 * matching SyralinApi.generateCourierLabelZpl. validate checks the three strings for null or
 * blank, then requires dpi above zero. Since an int field starts at 0, an object made with the
 * no-args constructor and no setDpi call fails, while dpi 300 passes.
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

@XmlRootElement(name = "packetCourierLabelZpl")
@XmlAccessorType(XmlAccessType.FIELD)
@NoArgsConstructor
@AllArgsConstructor
@ToString
public class PacketCourierLabelZplRequest {

    @XmlElement @Getter @Setter private String apiPassword;
    @XmlElement @Getter @Setter private String packetId;
    @XmlElement @Getter @Setter private String courierNumber;
    @XmlElement @Getter @Setter private int dpi;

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
        if (dpi <= 0) {
            throw new IllegalArgumentException("DPI must be a positive number.");
        }
    }

}
