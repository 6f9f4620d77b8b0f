package cz.syralin.api.dto.packet;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * The toString output includes the inherited fields. Lombok's all-args constructor covers only the
 * fields declared in this class.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class HomeDeliveryPacketAttributes extends PacketAttributes {

    @XmlElement
    private String street;

    @XmlElement
    private String houseNumber;

    @XmlElement
    private String city;

    @XmlElement
    private String zip;

    @XmlElement
    private String note;

    /**
     * Validates the attributes for home delivery packets.
     * Ensures that required fields like street, city, and zip code are present.
     *
     * @throws IllegalArgumentException if any validation fails.
     */
    @Override
    public void validate() {
        // Call parent class validation to reuse its shared validation logic.
        super.validate();

        // Specific validation for home delivery attributes
        if (street == null || street.isBlank()) {
            throw new IllegalArgumentException("Street cannot be null or blank.");
        }
        // The parent checks run first, so their errors take precedence. houseNumber and note stay
        // optional.
        if (city == null || city.isBlank()) {
            throw new IllegalArgumentException("City cannot be null or blank.");
        }
        // zip is only checked for being non-blank. No format or length rule is applied.
        if (zip == null || zip.isBlank()) {
            throw new IllegalArgumentException("ZIP code cannot be null or blank.");
        }
    }
}
