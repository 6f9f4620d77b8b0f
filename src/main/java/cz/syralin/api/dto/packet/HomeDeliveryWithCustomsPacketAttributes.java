package cz.syralin.api.dto.packet;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import java.util.List;

/**
 * JAXB derives the root element name from the class name here. The int and double fields are
 * always marshalled, as 0 when unset. A null cod is left out of the XML, so a packet without cash
 * on delivery can be told apart from one with a zero amount.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
@Setter
@Getter
@NoArgsConstructor
@AllArgsConstructor
public class HomeDeliveryWithCustomsPacketAttributes {


    /*
     * Order number from the e-shop
     */
    @XmlElement
    private String number;

    /*
     * Customer's first name
     */
    @XmlElement
    private String name;

    /*
     * Customer's last name
     */
    @XmlElement
    private String surname;

    /*
     * Customer's email
     */
    @XmlElement
    private String email;

    /*
     * Customer's phone number
     */
    @XmlElement
    private String phone;

    /*
     * Address ID
     */
    @XmlElement
    private int addressId;

    /*
     * Currency code
     */
    @XmlElement
    private String currency;

    /*
     * Cash on delivery amount, may be null
     */
    @XmlElement
    private Double cod;

    /*
     * Insured value
     */
    @XmlElement
    private double value;

    /*
     * E-shop name
     */
    @XmlElement
    private String eshop;

    /*
     * Parcel weight
     */
    @XmlElement
    private double weight;

    /*
     * Adult content flag
     */
    @XmlElement
    private int adultContent;

    /*
     * Street
     */
    @XmlElement
    private String street;

    /*
     * House number
     */
    @XmlElement
    private String houseNumber;

    /*
     * City
     */
    @XmlElement
    private String city;

    /*
     * Zip code
     */
    @XmlElement
    private String zip;

    /*
     * Note
     */
    @XmlElement
    private String note;

    /*
     * List of extra attributes
     */
    @XmlElement
    private List<PacketAttribute> attributes;

    /*
     * List of items
     */
    @XmlElement
    private List<Item> items;

}
