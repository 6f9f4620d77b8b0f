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
 * With FIELD access, JAXB binds the fields directly and ignores the getters. The all-args
 * constructor follows field order (apiPassword, packetId, courierNumber), which SyralinApi relies
 * on, so reordering the fields changes its meaning.
 */
@XmlRootElement(name = "packetCourierLabelPdf")
@XmlAccessorType(XmlAccessType.FIELD)
@NoArgsConstructor
@AllArgsConstructor
@ToString
public class PacketCourierLabelPdfRequest {

    @XmlElement @Getter @Setter private String apiPassword;
    @XmlElement @Getter @Setter private String packetId;
    @XmlElement @Getter @Setter private String courierNumber;

    /**
     * Each field must be non-null and not blank, so whitespace-only values fail. The checks run in
     * field order and the first failure throws.
     */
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
