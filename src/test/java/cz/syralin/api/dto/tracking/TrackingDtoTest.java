/*
 * Checks the tracking DTOs' validate methods by their exact IllegalArgumentException messages, and
 * checks that PacketTrackingStatus.fromCode maps every status code back to its constant.
 */
package cz.syralin.api.dto.tracking;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.EnumSource;

class TrackingDtoTest {

  private static void assertFails(String message, Executable validate) {
    assertEquals(message, assertThrows(IllegalArgumentException.class, validate).getMessage());
  }

  @Test
  void requestsCheckThePasswordBeforeThePacketId() {
    // Both fields are bad in the first call of each pair, so the password message proves the
    // password is checked before the packet ID.
    assertFails("API password cannot be null or blank.", new PacketStatusRequest(" ", null)::validate);
    assertFails("Packet ID cannot be null or blank.", new PacketStatusRequest("pw", "")::validate);
    assertDoesNotThrow(new PacketStatusRequest("pw", "1")::validate);
    assertFails("API password cannot be null or blank.", new PacketTrackingRequest(null, null)::validate);
    assertFails("Packet ID cannot be null or blank.", new PacketTrackingRequest("pw", " ")::validate);
    assertDoesNotThrow(new PacketTrackingRequest("pw", "1")::validate);
  }

  @Test
  void trackingResponseNeedsRecords() {
    assertFails("Status cannot be null or blank.", new PacketTrackingResponse("", null)::validate);
    assertFails("Result cannot be null or empty.", new PacketTrackingResponse("ok", null)::validate);
    assertFails("Result cannot be null or empty.", new PacketTrackingResponse("ok", List.of())::validate);
    // A default-constructed record is enough here; only a null or empty result list fails.
    assertDoesNotThrow(new PacketTrackingResponse("ok", List.of(new PacketTrackingRecord()))::validate);
  }

  @Test
  void statusResultNeedsDateTimeAndNonNegativeCode() {
    PacketStatusResult result = new PacketStatusResult();
    result.setDateTime(" ");
    assertFails("DateTime cannot be null or blank.", result::validate);
    result.setDateTime("2027-01-04 10:00:00");
    // Minus one fails and zero passes, so zero is the lowest accepted status code.
    result.setStatusCode(-1);
    assertFails("StatusCode must be a non-negative value.", result::validate);
    result.setStatusCode(0);
    assertDoesNotThrow(result::validate);
  }

  @ParameterizedTest
  @EnumSource(PacketTrackingStatus.class)
  void fromCodeFindsEachStatus(PacketTrackingStatus status) {
    // Runs once per constant, so two constants sharing a code would make one of these runs fail.
    assertEquals(status, PacketTrackingStatus.fromCode(status.getStatusCode()));
  }

  @Test
  void fromCodeGivesUnknownForACodeWithoutStatus() {
    // Eight matches no constant and gives UNKNOWN rather than null or an exception.
    assertEquals(PacketTrackingStatus.UNKNOWN, PacketTrackingStatus.fromCode(8));
  }
}
