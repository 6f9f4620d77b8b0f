/*
 * Checks the validate() methods of label request and response DTOs by their exact exception
 * messages. Each request case fills in only the fields before the one expected to fail, which pins
 * down the order of the checks. Any reordering changes which message is thrown. The responses fall
 * into two groups: one where a result may be missing and one where it is always required.
 */
package cz.syralin.api.dto.labels;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;
import java.util.function.BiFunction;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.MethodSource;

class LabelDtoValidationTest {

  /**
   * These messages are shared by several DTOs and must match the production strings character for
   * character.
   */
  private static final String PASSWORD = "API password cannot be null or blank.";
  private static final String PACKET_ID = "Packet ID cannot be null or blank.";
  private static final String COURIER_NUMBER = "Courier number cannot be null or blank.";
  private static final String DPI = "DPI must be a positive number.";
  private static final String FORMAT = "Format cannot be null or blank.";

  private static void assertFails(String message, Executable validate) {
    // Checks both the exception type and its exact message.
    assertEquals(message, assertThrows(IllegalArgumentException.class, validate).getMessage());
  }

  @Test
  void singleLabelRequestsCheckTheirFieldsInOrder() {
    // A blank password fails just as null does, so blank strings are rejected, not only null ones.
    assertFails(PASSWORD, new PacketCourierLabelPdfRequest(" ", null, null)::validate);
    assertFails(PACKET_ID, new PacketCourierLabelPdfRequest("pw", "", null)::validate);
    assertFails(COURIER_NUMBER, new PacketCourierLabelPdfRequest("pw", "1", " ")::validate);
    assertDoesNotThrow(new PacketCourierLabelPdfRequest("pw", "1", "CN")::validate);

    assertFails(PASSWORD, new PacketCourierLabelPngRequest(null, null, null)::validate);
    assertFails(PACKET_ID, new PacketCourierLabelPngRequest("pw", null, null)::validate);
    assertFails(COURIER_NUMBER, new PacketCourierLabelPngRequest("pw", "1", null)::validate);
    assertDoesNotThrow(new PacketCourierLabelPngRequest("pw", "1", "CN")::validate);

    assertFails(PASSWORD, new PacketCourierLabelZplRequest(null, null, null, 0)::validate);
    assertFails(PACKET_ID, new PacketCourierLabelZplRequest("pw", null, null, 0)::validate);
    assertFails(COURIER_NUMBER, new PacketCourierLabelZplRequest("pw", "1", null, 0)::validate);
    // A DPI of 0 fails and 1 passes, so DPI must be strictly positive.
    assertFails(DPI, new PacketCourierLabelZplRequest("pw", "1", "CN", 0)::validate);
    assertDoesNotThrow(new PacketCourierLabelZplRequest("pw", "1", "CN", 1)::validate);

    assertFails(PASSWORD, new PacketLabelZplRequest(null, null, 0)::validate);
    assertFails(PACKET_ID, new PacketLabelZplRequest("pw", " ", 0)::validate);
    assertFails(DPI, new PacketLabelZplRequest("pw", "1", -1)::validate);
    assertDoesNotThrow(new PacketLabelZplRequest("pw", "1", 1)::validate);
  }

  @Test
  void batchLabelRequestsCheckTheirFieldsInOrder() {
    PacketIds ids = new PacketIds(List.of("1"));
    assertFails(PASSWORD, new PacketsLabelsPdfRequest(null, null, null, -1)::validate);
    assertFails("PacketIds cannot be null.", new PacketsLabelsPdfRequest("pw", null, null, -1)::validate);
    // An empty PacketIds gets past this request to the format check, so the request does not check
    // the list's contents before the format.
    assertFails(FORMAT, new PacketsLabelsPdfRequest("pw", new PacketIds(List.of()), " ", -1)::validate);
    // An offset of -1 fails and 0 passes.
    assertFails("Offset cannot be negative.", new PacketsLabelsPdfRequest("pw", ids, "A6", -1)::validate);
    assertDoesNotThrow(new PacketsLabelsPdfRequest("pw", ids, "A6", 0)::validate);

    List<PacketIdWithCourierNumber> packets = List.of(new PacketIdWithCourierNumber("1", "CN"));
    String list = "List of packetIdsWithCourierNumbers cannot be null or empty.";
    assertFails(PASSWORD, new PacketsCourierLabelsPdfRequest(" ", null, 0, null)::validate);
    assertFails(list, new PacketsCourierLabelsPdfRequest("pw", null, 0, null)::validate);
    // Null and empty lists fail with the same message.
    assertFails(list, new PacketsCourierLabelsPdfRequest("pw", List.of(), 0, null)::validate);
    assertFails(FORMAT, new PacketsCourierLabelsPdfRequest("pw", packets, -1, "")::validate);
    // Offset -1 passes here, unlike PacketsLabelsPdfRequest. This request does not check the sign
    // of the offset.
    assertDoesNotThrow(new PacketsCourierLabelsPdfRequest("pw", packets, -1, "A6")::validate);
  }

  @Test
  void packetIdsAndPacketIdWithCourierNumber() {
    assertFails("IDs cannot be null or empty.", new PacketIds(null)::validate);
    assertFails("IDs cannot be null or empty.", new PacketIds(List.of())::validate);
    assertDoesNotThrow(new PacketIds(List.of("1"))::validate);
    assertFails(PACKET_ID, new PacketIdWithCourierNumber(" ", null)::validate);
    assertFails(COURIER_NUMBER, new PacketIdWithCourierNumber("1", "")::validate);
    assertDoesNotThrow(new PacketIdWithCourierNumber("1", "CN")::validate);
  }

  static Stream<BiFunction<String, String, Executable>> okMayHaveEmptyResult() {
    return Stream.of(
      (status, result) -> new PacketLabelPdfResponse(status, result)::validate,
      (status, result) -> new PacketLabelZplResponse(status, result)::validate,
      (status, result) -> new PacketCourierLabelZplResponse(status, result)::validate);
  }

  @ParameterizedTest
  @MethodSource
  void okMayHaveEmptyResult(BiFunction<String, String, Executable> response) {
    assertEquals("Status cannot be null or blank.",
      assertThrows(IllegalArgumentException.class, response.apply(" ", "x")).getMessage());
    // Status "OK" with a null result passes, while "fault" with a blank result fails and "fault"
    // with a message passes.
    assertDoesNotThrow(response.apply("OK", null));
    assertThrows(IllegalArgumentException.class, response.apply("fault", " "));
    assertDoesNotThrow(response.apply("fault", "Packet not found."));
  }

  static Stream<BiFunction<String, String, Executable>> resultIsAlwaysRequired() {
    return Stream.of(
      (status, result) -> new PacketCourierLabelPdfResponse(status, result)::validate,
      (status, result) -> new PacketCourierLabelPngResponse(status, result)::validate,
      (status, result) -> new PacketsCourierLabelsPdfResponse(status, result)::validate,
      (status, result) -> new PacketsLabelsPdfResponse(status, result)::validate);
  }

  @ParameterizedTest
  @MethodSource
  void resultIsAlwaysRequired(BiFunction<String, String, Executable> response) {
    assertFails("Status cannot be null or blank.", response.apply(null, null));
    // Status "ok" with a blank result fails here, unlike the group above, where an OK status
    // accepts even a null result.
    assertFails("Result cannot be null or blank.", response.apply("ok", " "));
    assertDoesNotThrow(response.apply("ok", "JVBERi0="));
  }
}
