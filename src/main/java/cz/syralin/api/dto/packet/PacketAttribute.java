/*
 * Extra key/value pair for a packet, bound to XML through its fields; validate requires both
 * strings to hold at least one non-whitespace character.
 */
package cz.syralin.api.dto.packet;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@XmlAccessorType(XmlAccessType.FIELD)
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class PacketAttribute {

    @XmlElement
    private String key;

    @XmlElement
    private String value;

    public void validate() {
        // Order of checks decides the message: with key "x" and value " ", the key passes and the
        // value check throws.
        if (key == null || key.isBlank()) {
            throw new IllegalArgumentException("Key cannot be null or blank.");
        }
        if (value == null || value.isBlank()) {
            throw new IllegalArgumentException("Value cannot be null or blank.");
        }
    }

}
