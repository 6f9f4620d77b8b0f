/*
 * Holds one carrier's settings as a Lombok bean with generated accessors, equals, hashCode and
 * constructors, plus a validate method that checks the required fields and throws
 * IllegalArgumentException on the first one that fails.
 */
package cz.syralin.api.dto.pudo;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Represents a carrier with its properties.
 * This class provides validation and getters/setters for its fields.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class Carrier {
	private int id;
	private String name;
	private boolean available;
	private boolean pickupPoints;
	private boolean apiAllowed;
	private boolean separateHouseNumber;
	private boolean customsDeclarations;
	private boolean requiresEmail;
	private boolean requiresPhone;
	private boolean requiresSize;
	private boolean disallowsCod;
	private String country;
	private String currency;
	private int maxWeight;
	private String labelRouting;
	private String labelName;

	/**
	 * Validates the carrier's data.
	 *
	 * @throws IllegalArgumentException if the data is invalid
	 */
	public void validate() {
		// Checks run in the order id, name, country, currency, maxWeight, so only the first
		// problem is reported; for example, id 0 with a blank name reports the id error.
		if (id <= 0) {
			throw new IllegalArgumentException("ID must be greater than zero.");
		}
		if (name == null || name.isBlank()) {
			throw new IllegalArgumentException("Carrier name must not be null or blank.");
		}
		if (country == null || country.isBlank()) {
			throw new IllegalArgumentException("Country code must not be null or blank.");
		}
		if (currency == null || currency.isBlank()) {
			throw new IllegalArgumentException("Currency code must not be null or blank.");
		}
		// An instance from the no-arg constructor keeps maxWeight at 0 and fails here; the boolean
		// flags and label fields are never checked.
		if (maxWeight <= 0) {
			throw new IllegalArgumentException("Max weight must be greater than zero.");
		}
	}
}
