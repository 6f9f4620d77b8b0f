/*
 * Key/value pair attached to an Item and bound to XML element by element through field access;
 * validate rejects it when either side is missing or only whitespace.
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
public class ItemAttribute {

    @XmlElement
    private String key;

    @XmlElement
    private String value;

    public void validate() {
        // Key is checked before value, so if both are blank the exception names only the key;
        // isBlank makes a key of just spaces fail the same as null.
        if (key == null || key.isBlank()) {
            throw new IllegalArgumentException("Key cannot be null or blank.");
        }
        if (value == null || value.isBlank()) {
            throw new IllegalArgumentException("Value cannot be null or blank.");
        }
    }

}
