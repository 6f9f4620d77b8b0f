package cz.syralin.api.dto.packet;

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
 * cod is a primitive double here, so it is always marshalled, as 0.0 when unset.
 */
@XmlRootElement(name = "packetAttributes")
@XmlAccessorType(XmlAccessType.FIELD)
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString
public class PacketAttributes {

    // Order number of the packet in the e-shop
    @XmlElement
    private String number;

    // Customer first name
    @XmlElement
    private String name;

    // Customer last name
    @XmlElement
    private String surname;

    // Customer company
    @XmlElement
    private String company;

    // Customer email
    @XmlElement
    private String email;

    // Customer phone number
    @XmlElement
    private String phone;

    // Identifier of the address the packet should be sent to
    @XmlElement
    private int addressId;

    // Cash on delivery amount
    @XmlElement
    private double cod;

    // Insured value of the packet
    @XmlElement
    private double value;

    // Currency code
    @XmlElement
    private String currency;

    // Weight of the packet
    @XmlElement
    private double weight;

    // E-shop name
    @XmlElement
    private String eshop;

    /**
     * Performs a basic validation of the PacketAttributes object.
     * Throws IllegalArgumentException with context of the failed validations.
     */
    public void validate() {
        // Checks run in field order and stop at the first failure, so one call reports only one
        // problem. company, cod and currency are not checked.
        if (number == null || number.isBlank()) {
            throw new IllegalArgumentException("Packet number cannot be null or blank.");
        }
        if (name == null || name.isBlank()) {
            throw new IllegalArgumentException("Name cannot be null or blank.");
        }
        if (surname == null || surname.isBlank()) {
            throw new IllegalArgumentException("Surname cannot be null or blank.");
        }
        if (email == null || email.isBlank()) {
            throw new IllegalArgumentException("Email cannot be null or blank.");
        }
        if (phone == null || phone.isBlank()) {
            throw new IllegalArgumentException("Phone cannot be null or blank.");
        }
        // Zero is rejected, so an addressId left at its int default fails here.
        if (addressId <= 0) {
            throw new IllegalArgumentException("Address ID must be greater than zero.");
        }
        // value and weight are primitives, so unset ones default to 0 and fail; for example, 0.0
        // fails and 0.01 passes.
        if (value <= 0) {
            throw new IllegalArgumentException("Value must be greater than zero.");
        }
        if (weight <= 0) {
            throw new IllegalArgumentException("Weight must be greater than zero.");
        }
        if (eshop == null || eshop.isBlank()) {
            throw new IllegalArgumentException("Eshop cannot be null or blank.");
        }
    }
}
