package cz.syralin.api.dto.pudo;

import java.util.HashMap;
import java.util.Map;

import lombok.Data;
import lombok.Getter;
import lombok.NoArgsConstructor;

/**
 * Represents regular opening hours for each day of the week.
 * This class validates the format of the opening hours and ensures that all days are included.
 */
@Data
@NoArgsConstructor
@Getter
public class RegularOpeningHours {
	private Map<String, String> regular;

	/**
	 * Constructs a RegularOpeningHours instance and validates the map.
	 *
	 * @param regular a map where keys are weekdays (e.g., "monday") and values are opening hours in the format "HH:mm-HH:mm"
	 * @throws IllegalArgumentException if a weekday has an invalid opening hours format
	 */
	public RegularOpeningHours(Map<String, String> regular) {
		// A null map yields all seven days as "Closed". The no-arg constructor and the @Data
		// setter skip this and normalize.
		if (regular == null) {
			// Default values if no hours are provided
			this.regular = Map.of(
					"monday", "Closed", "tuesday", "Closed", "wednesday", "Closed",
					"thursday", "Closed", "friday", "Closed", "saturday", "Closed",
					"sunday", "Closed"
			);
		} else {
			this.regular = normalize(regular);
		}

	}

	/**
	 * Ensures that all weekdays are present in the regular opening hours and validates their format.
	 * Missing or empty days are marked as "Closed".
	 *
	 * @param input the input map containing opening hours
	 * @return a normalized map with validated opening hours
	 * @throws IllegalArgumentException if an invalid time format is encountered
	 */
	private static Map<String, String> normalize(Map<String, String> input) {
		Map<String, String> normalizedMap = new HashMap<>();
		String[] daysOfWeek = {"monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday"};

		// Only these seven lowercase keys are read. Other keys, such as "Monday", are dropped, and
		// that day becomes "Closed".
		for (String day : daysOfWeek) {
			// Missing or blank days become "Closed". Surrounding whitespace is trimmed, so "
			// 08:00-16:00 " is stored as "08:00-16:00".
			String hours = input.getOrDefault(day, "").trim();
			if (hours.isEmpty()) {
				normalizedMap.put(day, "Closed");
			} else if (isValidHoursFormat(hours)) {
				normalizedMap.put(day, hours);
			} else {
				// One bad day aborts the whole construction.
				throw new IllegalArgumentException("Invalid hours format for: " + day + " (" + hours + ")");
			}
		}

		// The stored map is immutable, both here and in the null branch.
		return Map.copyOf(normalizedMap);
	}

	/**
	 * Validates if a given time format is in the form "HH:mm-HH:mm".
	 *
	 * @param hours the string representing the time range
	 * @return true if the format is valid, false otherwise
	 */
	private static boolean isValidHoursFormat(String hours) {
		// Only the shape is checked: "99:99-00:00" passes, while "8:00-16:00" fails.
		return hours.matches("\\d{2}:\\d{2}-\\d{2}:\\d{2}");
	}
}
