/*
 * Request body for one packet's label PDF, bound by JAXB from its fields under packetLabelPdf. The
 * constructor takes apiPassword, packetId, format, offset in that order. It has no validate, and a
 * no-args instance starts with offset 0.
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

@XmlRootElement(name = "packetLabelPdf")
@XmlAccessorType(XmlAccessType.FIELD)
@NoArgsConstructor
@AllArgsConstructor
@ToString
public class PacketLabelPdfRequest {

    @XmlElement @Getter @Setter private String apiPassword;
    @XmlElement @Getter @Setter private String packetId;
    @XmlElement @Getter @Setter private String format;
    @XmlElement @Getter @Setter private int offset;

}
