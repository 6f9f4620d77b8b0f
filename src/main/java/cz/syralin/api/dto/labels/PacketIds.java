/*
 * Wraps packet IDs for the multi-label PDF request. @XmlElement(name = "id") on the list makes
 * JAXB write one id element per entry with no extra wrapper. validate only rejects a null or empty
 * list, so a list holding a blank ID passes.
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

import java.util.List;

@XmlRootElement(name = "packetIds")
@XmlAccessorType(XmlAccessType.FIELD)
@NoArgsConstructor
@AllArgsConstructor
@ToString
public class PacketIds {

    @XmlElement(name = "id") @Getter @Setter private List<String> ids;

    public void validate() {
        if (ids == null || ids.isEmpty()) {
            throw new IllegalArgumentException("IDs cannot be null or empty.");
        }
    }

}
