/*
 * Groups a pickup point's regular, upcoming and exception hours for JSON binding, where upcoming
 * and exceptions are read by custom Jackson deserializers and regular uses default binding.
 */
package cz.syralin.api.dto.pudo;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import cz.syralin.api.json.NullOrDefaultExceptionDeserializer;
import cz.syralin.api.json.NullOrDefaultUpcomingDeserializer;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Represents the opening hours of a pickup point.
 * This class includes regular, upcoming, and exceptional opening hours.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class OpeningHours {
	private RegularOpeningHours regular;
	/**
	 * Jackson hands this property to the named deserializer class instead of binding it directly.
	 */
	@JsonDeserialize(using = NullOrDefaultUpcomingDeserializer.class)
	private UpcomingOpeningHours upcoming;
	@JsonDeserialize(using = NullOrDefaultExceptionDeserializer.class)
	private Exception exceptions;

	public RegularOpeningHours getRegular() {
		return regular;
	}

	public UpcomingOpeningHours getUpcoming() {
		return upcoming;
	}

	public Exception getExceptions() {
		return exceptions;
	}

	public void setRegular(RegularOpeningHours regular) {
		this.regular = regular;
	}

	public void setUpcoming(UpcomingOpeningHours upcoming) {
		this.upcoming = upcoming;
	}

	public void setExceptions(Exception exceptions) {
		this.exceptions = exceptions;
	}
}
