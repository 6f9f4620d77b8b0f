/*
 * Exercises the project's Jackson deserializers through Vert.x's shared Json.mapper. An empty
 * object on a string field becomes an empty string, and a mismatched shape in opening hours
 * becomes null while the later fields still read. One test swaps in a fresh mapper to check the
 * global rule installed by EmptyObjectToNullDeserializer.configureVertxDeserializer, and another
 * calls CustomExceptionDeserializer directly.
 */
package cz.syralin.api.json;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;

import cz.syralin.api.dto.pudo.Branch;
import cz.syralin.api.dto.pudo.ExceptionContent;
import cz.syralin.api.dto.pudo.OpeningHours;
import cz.syralin.api.dto.pudo.Status;

import io.vertx.core.json.Json;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class JsonDeserializersTest {

  @BeforeAll
  static void registerJavaTime() {
    // As SyralinRestService does before it reads the feed; the mapper caches what it built without it.
    Json.mapper.registerModule(new JavaTimeModule());
  }

  @Test
  void emptyObjectBecomesEmptyStringOnStringFieldsAndNullElsewhere() throws Exception {
    // From the same empty object, name gets an empty string and status gets null, and the city
    // field after them is still read.
    Branch empty = Json.mapper.readValue("{\"name\":{},\"status\":{},\"city\":\"Brno\"}", Branch.class);
    assertEquals("", empty.getName());
    assertNull(empty.getStatus());
    assertEquals("Brno", empty.getCity());

    Branch withStatus = Json.mapper.readValue("{\"status\":{\"statusId\":\"1\",\"description\":\"open\"}}", Branch.class);
    assertEquals(new Status("1", "open"), withStatus.getStatus());
  }

  @ParameterizedTest
  @CsvSource(delimiter = '|', value = {
    "[]|[{\"date\":\"2027-01-01\",\"hours\":\"10:00-12:00\"}]",
    "{}|{\"date\":[\"2027-01-01\"]}"
  })
  void arraysAndEmptyObjectsInOpeningHoursReadAsNullAndAreSkipped(String upcoming, String exceptions) throws Exception {
    // The first case gives arrays for both upcoming and exceptions; the second gives an empty
    // object and an object holding an array. All of these must read as null, and regular and the
    // trailing city must still parse, so each bad value is skipped whole.
    Branch branch = Json.mapper.readValue("{\"openingHours\":{\"upcoming\":" + upcoming + ",\"exceptions\":" + exceptions
      + ",\"regular\":{\"regular\":{\"monday\":\"08:00-16:00\"}}},\"city\":\"Brno\"}", Branch.class);
    OpeningHours hours = branch.getOpeningHours();
    assertNull(hours.getUpcoming());
    assertNull(hours.getExceptions());
    assertEquals("08:00-16:00", hours.getRegular().getRegular().get("monday"));
    assertEquals("Brno", branch.getCity());
  }

  @Test
  void upcomingObjectAndScalarExceptionAreRead() throws Exception {
    // A plain string for exceptions becomes the message of the exception content, and a null
    // regular is accepted.
    OpeningHours hours = Json.mapper.readValue("{\"upcoming\":{\"openingHours\":{\"monday\":\"09:00-17:00\"},"
      + "\"startDate\":\"2027-01-04\"},\"exceptions\":\"x\",\"regular\":null}", OpeningHours.class);
    assertEquals(LocalDate.of(2027, 1, 4), hours.getUpcoming().getStartDate());
    assertEquals("09:00-17:00", hours.getUpcoming().getOpeningHours().get("monday"));
    assertEquals("x", hours.getExceptions().getMessage());
  }

  @Test
  void configuredVertxMapperReadsNestedObjectsAndArraysAsNullAndKeepsScalarsAndUpcomingHours() throws Exception {
    // Json.mapper is a static field that every test shares, so it is swapped for a bare mapper and
    // restored in finally.
    ObjectMapper shared = Json.mapper;
    Json.mapper = new ObjectMapper();
    try {
      EmptyObjectToNullDeserializer.configureVertxDeserializer();
      // Any object or array value, even the non-empty d, reads as null in a plain Map, while
      // strings, numbers and booleans are kept.
      Map<?, ?> map = Json.mapper.readValue("{\"a\":{},\"b\":[],\"c\":\"x\",\"d\":{\"e\":[1]},\"f\":2,\"g\":true}", Map.class);
      assertNull(map.get("a"));
      assertNull(map.get("b"));
      assertNull(map.get("d"));
      assertEquals("x", map.get("c"));
      assertEquals(2, map.get("f"));
      assertEquals(true, map.get("g"));

      // Needed for the LocalDate startDate. The upcoming object itself still reads despite the
      // nested-object rule checked above.
      Json.mapper.registerModule(new JavaTimeModule());
      OpeningHours hours = Json.mapper.readValue("{\"upcoming\":{\"openingHours\":{\"monday\":\"09:00-17:00\"},"
        + "\"startDate\":\"2027-01-04\"}}", OpeningHours.class);
      assertEquals("09:00-17:00", hours.getUpcoming().getOpeningHours().get("monday"));
    } finally {
      Json.mapper = shared;
    }
  }

  @Test
  void customExceptionDeserializerReplacesNullEntries() throws Exception {
    List<ExceptionContent> list = new CustomExceptionDeserializer().deserialize(
      Json.mapper.createParser("[{\"date\":\"2027-01-01\",\"hours\":\"10:00-12:00\"}, null]"),
      Json.mapper.getDeserializationContext());
    // The null array entry becomes an ExceptionContent with both fields null instead of a null
    // element, so the list keeps its length of two.
    assertEquals(List.of(new ExceptionContent("2027-01-01", "10:00-12:00"), new ExceptionContent(null, null)), list);
  }
}
