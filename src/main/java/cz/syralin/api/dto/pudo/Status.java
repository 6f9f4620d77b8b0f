package cz.syralin.api.dto.pudo;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Represents the status of a branch as the feed sends it.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class Status {
	private String statusId;
	private String description;
}
