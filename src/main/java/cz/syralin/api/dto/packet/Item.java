/*
 * Item as bound to XML through JAXB field access, holding a list of key/value ItemAttribute
 * entries.
 */
package cz.syralin.api.dto.packet;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import java.util.List;

@XmlAccessorType(XmlAccessType.FIELD)
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class Item {

    @XmlElement
    private List<ItemAttribute> attributes;

    /**
     * Checks only the list itself, not its entries: a list holding one ItemAttribute with a blank
     * key still passes, because ItemAttribute.validate is not called here.
     */
    public void validate() {
        if (attributes == null || attributes.isEmpty()) {
            throw new IllegalArgumentException("Attributes cannot be null or empty.");
        }
    }

}
