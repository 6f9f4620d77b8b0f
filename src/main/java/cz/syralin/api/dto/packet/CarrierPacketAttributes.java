/*
 * JAXB-mapped recipient, money, weight and pick-up point fields with no root element, so they
 * appear nested, for example as the packetAttributes of CreateCarrierPacketRequest, whose
 * validate() checks only that this object is non-null and does not call this one. validate() here
 * checks a subset of the fields and throws IllegalArgumentException at the first failure.
 */
package cz.syralin.api.dto.packet;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * Attributes for creating a packet for carrier deliveries (pick-up points or home delivery).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class CarrierPacketAttributes {

    @XmlElement
    private String number;

    @XmlElement
    private String name;

    @XmlElement
    private String surname;

    @XmlElement
    private String email;

    @XmlElement
    private String phone;

    @XmlElement
    private String company;

    /**
     * Primitive numeric fields default to 0 when absent; validate() rejects a zero weight but lets
     * a zero addressId, cod or value through.
     */
    @XmlElement
    private int addressId;

    @XmlElement
    private double value;

    @XmlElement
    private double cod;

    @XmlElement
    private String currency;

    @XmlElement
    private int weight;

    @XmlElement
    private String eshop;

    @XmlElement
    private String note;

    @XmlElement
    private String carrierPickupPoint;

    @XmlElement
    private PacketSize size;

    /**
     * Validates the CarrierPacketAttributes to ensure all required fields
     * are present and meet the required criteria.
     *
     * @throws IllegalArgumentException if any validation fails.
     */
    public void validate() {
        if (number == null || number.isBlank()) {
            throw new IllegalArgumentException("Number cannot be null or blank.");
        }
        if (name == null || name.isBlank()) {
            throw new IllegalArgumentException("Name cannot be null or blank.");
        }
        if (email == null || email.isBlank()) {
            throw new IllegalArgumentException("Email cannot be null or blank.");
        }
        // Weight is an int, so 0 or -5 throws while 1 passes, and fractional weights cannot be
        // represented.
        if (weight <= 0) {
            throw new IllegalArgumentException("Weight must be a positive integer.");
        }
        // A zero value is accepted; only strictly negative amounts such as -0.01 throw. Cod,
        // currency, surname, phone and the remaining fields are never checked.
        if (value < 0) {
            throw new IllegalArgumentException("Value cannot be negative.");
        }
    }
}
