package cz.syralin.api.dto.pudo;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Represents one day whose opening hours depart from the regular ones.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class ExceptionContent {
	private String date;
	private String hours;
}
