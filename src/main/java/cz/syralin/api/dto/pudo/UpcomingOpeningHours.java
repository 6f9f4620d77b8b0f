package cz.syralin.api.dto.pudo;

import java.time.LocalDate;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Represents upcoming opening hours for each day of the week.
 * This class validates the format of the opening hours and ensures that all days are included.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class UpcomingOpeningHours {
	private Map<String, String> openingHours;
	private LocalDate startDate;

	/**
	 * Validates the upcoming opening hours.
	 *
	 * This method ensures that:
	 * - The openingHours map is not null or empty.
	 * - The startDate is not null.
	 * - Each day of the week has valid opening hours (in "HH:mm-HH:mm" format).
	 *
	 * @throws IllegalArgumentException if any validation fails.
	 */
	public void validate() {
		// Unlike RegularOpeningHours, missing days are not defaulted, so all seven must be
		// present.
		if (openingHours == null || openingHours.isEmpty()) {
			throw new IllegalArgumentException("Opening hours must not be null or empty.");
		}

		// Only presence is checked. No rule relates startDate to any other date.
		if (startDate == null) {
			throw new IllegalArgumentException("Start date must not be null.");
		}

		String[] daysOfWeek = {"monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday"};

		for (String day : daysOfWeek) {
			// Keys outside these seven are ignored.
			String hours = openingHours.get(day);
			// Values are not trimmed, and "Closed" fails the format. A closed day has no accepted
			// value here.
			if (hours == null || !isValidHoursFormat(hours)) {
				throw new IllegalArgumentException("Invalid or missing hours for: " + day);
			}
		}
	}

	/**
	 * Helper method to validate "HH:mm-HH:mm" format.
	 * Example format: 12:00-17:00
	 *
	 * @param hours the input hours string
	 * @return true if the format is valid, false otherwise
	 */
	private static boolean isValidHoursFormat(String hours) {
		// Same pattern as RegularOpeningHours, so keep the two in step.
		return hours.matches("\\d{2}:\\d{2}-\\d{2}:\\d{2}");
	}
}
