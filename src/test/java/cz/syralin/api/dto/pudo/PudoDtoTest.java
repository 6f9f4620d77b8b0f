/*
 * Checks the pick-up point DTOs' validate methods. Each input breaks one rule at a time, and the
 * test matches the exact IllegalArgumentException message, so each test also fixes which check
 * runs first. The RegularOpeningHours case instead compares the normalised map its constructor
 * builds, and shows that the constructor itself rejects a badly formatted day.
 */
package cz.syralin.api.dto.pudo;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

class PudoDtoTest {

  /**
   * Lower-case keys: the regular-hours test shows that a capitalised Monday key is not picked up.
   */
  private static final String[] DAYS = {"monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday"};

  private static void assertFails(String message, Executable validate) {
    assertEquals(message, assertThrows(IllegalArgumentException.class, validate).getMessage());
  }

  private static Map<String, String> week(String hours) {
    Map<String, String> week = new HashMap<>();
    for (String day : DAYS) {
      week.put(day, hours);
    }
    return week;
  }

  @Test
  void carrierChecksItsFieldsInOrder() {
    // Each setter clears one failing check, so the next message appears only if validate checks
    // id, name, country, currency and max weight in that order. A blank name counts as missing.
    Carrier carrier = new Carrier();
    assertFails("ID must be greater than zero.", carrier::validate);
    carrier.setId(1);
    carrier.setName(" ");
    assertFails("Carrier name must not be null or blank.", carrier::validate);
    carrier.setName("Courier");
    assertFails("Country code must not be null or blank.", carrier::validate);
    carrier.setCountry("cz");
    assertFails("Currency code must not be null or blank.", carrier::validate);
    carrier.setCurrency("CZK");
    assertFails("Max weight must be greater than zero.", carrier::validate);
    carrier.setMaxWeight(1);
    assertDoesNotThrow(carrier::validate);
  }

  @Test
  void photoChecksBlanksBeforeUrls() {
    assertFails("thumbnail must not be null or blank.", new Photo(" ", null)::validate);
    // The thumbnail here is an ftp URL, yet the message is about the blank normal image, so both
    // blank checks run before any URL check.
    assertFails("normal must not be null or blank.", new Photo("ftp://x/t.jpg", "")::validate);
    assertFails("Invalid thumbnail URL: ftp://x/t.jpg", new Photo("ftp://x/t.jpg", "https://x/n.jpg")::validate);
    assertFails("Invalid normal image URL: x/n.jpg", new Photo("http://x/t.jpg", "x/n.jpg")::validate);
    // The ftp case above fails while http and https pass, and a query string is accepted.
    assertDoesNotThrow(new Photo("http://x/t.jpg", "https://x/n.jpg?size=2")::validate);
  }

  @Test
  void upcomingHoursNeedAllDaysInFormatAndAStartDate() {
    LocalDate start = LocalDate.of(2027, 1, 4);
    assertFails("Opening hours must not be null or empty.", new UpcomingOpeningHours(Map.of(), start)::validate);
    assertFails("Start date must not be null.", new UpcomingOpeningHours(week("08:00-16:00"), null)::validate);
    assertDoesNotThrow(new UpcomingOpeningHours(week("08:00-16:00"), start)::validate);

    Map<String, String> closedSunday = week("08:00-16:00");
    closedSunday.put("sunday", "Closed");
    // Closed is rejected here, although RegularOpeningHours uses it for an idle day.
    assertFails("Invalid or missing hours for: sunday", new UpcomingOpeningHours(closedSunday, start)::validate);
    Map<String, String> noMonday = week("08:00-16:00");
    noMonday.remove("monday");
    assertFails("Invalid or missing hours for: monday", new UpcomingOpeningHours(noMonday, start)::validate);
  }

  @Test
  void regularHoursAreNormalised() {
    assertEquals(week("Closed"), new RegularOpeningHours(null).getRegular());

    // Monday with a capital is not matched, so the expected map keeps monday as Closed. The padded
    // tuesday is trimmed, and the blank wednesday and the absent days become Closed.
    Map<String, String> input = new HashMap<>(Map.of("Monday", "08:00-16:00", "tuesday", " 09:00-17:00 ",
      "wednesday", " ", "friday", "10:00-12:00"));
    Map<String, String> expected = week("Closed");
    expected.put("tuesday", "09:00-17:00");
    expected.put("friday", "10:00-12:00");
    assertEquals(expected, new RegularOpeningHours(input).getRegular());

    input.put("thursday", "8:00-16:00");
    // A one-digit hour fails, and it is the constructor that throws.
    assertFails("Invalid hours format for: thursday (8:00-16:00)", () -> new RegularOpeningHours(input));
  }
}
