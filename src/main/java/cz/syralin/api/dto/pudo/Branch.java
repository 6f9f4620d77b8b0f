/*
 * Holds one branch record as Jackson reads it from JSON, with Lombok's @Data generating getters,
 * setters, equals, hashCode and toString from every field. Most text fields are read through one
 * shared custom deserializer, while the int, date, decimal and nested fields use Jackson's default
 * handling.
 */
package cz.syralin.api.dto.pudo;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import cz.syralin.api.json.EmptyObjectToStringDeserializer;

import lombok.Data;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.List;

/**
 * The generated equals and hashCode cover all fields, so nested photos and opening hours take part
 * through their own equals and hashCode.
 */
@Data
public class Branch {
    /**
     * A primitive int cannot hold null, so an id missing from the JSON stays 0 and looks the same
     * as an explicit 0.
     */
    private int id;
    @JsonDeserialize(using = EmptyObjectToStringDeserializer.class)
    private String name;
    @JsonDeserialize(using = EmptyObjectToStringDeserializer.class)
    private String special;
    @JsonDeserialize(using = EmptyObjectToStringDeserializer.class)
    private String place;
    @JsonDeserialize(using = EmptyObjectToStringDeserializer.class)
    private String street;
    @JsonDeserialize(using = EmptyObjectToStringDeserializer.class)
    private String city;
    @JsonDeserialize(using = EmptyObjectToStringDeserializer.class)
    private String zip;
    @JsonDeserialize(using = EmptyObjectToStringDeserializer.class)
    private String country;
    @JsonDeserialize(using = EmptyObjectToStringDeserializer.class)
    private String currency;
    @JsonDeserialize(using = EmptyObjectToStringDeserializer.class)
    private Status status;
    private int displayFrontend;
    /**
     * Jackson can read LocalDate only when its Java time support is registered on the mapper;
     * without it these fields fail to deserialize.
     */
    private LocalDate exportedUntil;
    private LocalDate enterableUntil;
    private LocalDate openUntil;
    private LocalDate openSince;
    @JsonDeserialize(using = EmptyObjectToStringDeserializer.class)
    private String directions;
    @JsonDeserialize(using = EmptyObjectToStringDeserializer.class)
    private String directionsCar;
    @JsonDeserialize(using = EmptyObjectToStringDeserializer.class)
    private String directionsPublic;
    @JsonDeserialize(using = EmptyObjectToStringDeserializer.class)
    private String wheelchairAccessible;
    @JsonDeserialize(using = EmptyObjectToStringDeserializer.class)
    private String creditCardPayment;
    private int dressingRoom;
    private int claimAssistant;
    private int packetConsignment;
    /**
     * BigDecimal keeps the coordinates exactly as sent, so 50.0875 stays 50.0875 rather than
     * becoming the nearest double.
     */
    private BigDecimal latitude;
    private BigDecimal longitude;
    @JsonDeserialize(using = EmptyObjectToStringDeserializer.class)
    private String url;
    private int maxWeight;
    private LocalDate holidayStart;
    private LocalDate holidayEnd;
    @JsonDeserialize(using = EmptyObjectToStringDeserializer.class)
    private String labelRouting;
    @JsonDeserialize(using = EmptyObjectToStringDeserializer.class)
    private String labelName;
    /**
     * A missing photos array leaves this null rather than an empty list.
     */
    private List<Photo> photos;
    private OpeningHours openingHours;
}
