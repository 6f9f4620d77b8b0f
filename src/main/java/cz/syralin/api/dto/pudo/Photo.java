package cz.syralin.api.dto.pudo;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Represents a photo with thumbnail and normal image URLs.
 * This class is a Data Transfer Object (DTO) for storing photo information in a pudo response.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class Photo {
	private String thumbnail;
	private String normal;

	/**
	 * Validates the photo data. Ensures that both thumbnail and normal URLs are valid.
	 * If any validation fails, an {@link IllegalArgumentException} is thrown.
	 */
	public void validate() {
		// Both blank checks come before the URL checks, so isValidUrl never receives null. A blank
		// normal is reported before a malformed thumbnail.
		if (thumbnail == null || thumbnail.isBlank()) {
			throw new IllegalArgumentException("thumbnail must not be null or blank.");
		}

		if (normal == null || normal.isBlank()) {
			throw new IllegalArgumentException("normal must not be null or blank.");
		}

		if (!isValidUrl(thumbnail)) {
			throw new IllegalArgumentException("Invalid thumbnail URL: " + thumbnail);
		}

		if (!isValidUrl(normal)) {
			throw new IllegalArgumentException("Invalid normal image URL: " + normal);
		}
	}

	private static boolean isValidUrl(String url) {
		final String regex = "https?://[\\w\\-._~:/?#[\\\\]@!$&'()*+,;=%]+";
		return url.matches(regex);
	}

	public String getThumbnail() {
		return thumbnail;
	}

	public String getNormal() {
		return normal;
	}

	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}

	public void setNormal(String normal) {
		this.normal = normal;
	}
}
