/*
 * Checks that the Gson response models read their snake_case JSON names and their date, and that
 * PkgList's bean validation constraints judge the reference number by its length.
 */
package cz.velbetia.api.models.responses;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.text.SimpleDateFormat;
import java.util.Set;

import javax.validation.ConstraintViolation;
import javax.validation.Validation;
import javax.validation.Validator;

import org.junit.jupiter.api.Test;

class VelbetiaModelsTest {

  private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

  /**
   * This Gson reads only fields marked with Expose, and it parses dates with the same pattern that
   * last_change uses below.
   */
  private final Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().setDateFormat(DATE_FORMAT).create();

  @Test
  void pickupPlacesAreReadBySnakeCaseNames() {
    WedoPickupPlaceResponse response = gson.fromJson("{\"pickup_places\":[{\"id\":\"7\",\"name\":\"Depot\","
      + "\"street\":\"Main 1\",\"city\":\"Brno\",\"zip\":\"60200\",\"opening\":\"always\"}]}", WedoPickupPlaceResponse.class);
    PickupPlaceItemResponse place = response.getPickupPlaces().get(0);
    assertEquals("7", place.getId());
    assertEquals("Depot", place.getName());
    assertEquals("Main 1", place.getStreet());
    assertEquals("Brno", place.getCity());
    assertEquals("60200", place.getZip());

    // An object without pickup_places gives an empty list, not null.
    assertTrue(gson.fromJson("{}", WedoPickupPlaceResponse.class).getPickupPlaces().isEmpty());
  }

  @Test
  void packageListIsReadWithItsDateAndChecksSizes() throws Exception {
    PkgList pkg = gson.fromJson("{\"reference_number\":\"123456789012345678901\",\"order_number\":\"O-1\","
      + "\"last_change\":\"2027-01-04 10:15:00\",\"delivered\":\"yes\"}", PkgList.class);
    assertEquals("O-1", pkg.getOrderNumber());
    assertEquals("yes", pkg.getDelivered());
    // Both sides parse the same text with the same pattern in the default time zone, so the two
    // Date values compare equal.
    assertEquals(new SimpleDateFormat(DATE_FORMAT).parse("2027-01-04 10:15:00"), pkg.getLastChange());

    Validator validator = Validation.buildDefaultValidatorFactory().getValidator();
    Set<ConstraintViolation<PkgList>> violations = validator.validate(pkg);
    // The 21-character reference number is the only violation, and cutting it to 20 characters
    // clears it.
    assertEquals(1, violations.size());
    assertEquals("referenceNumber", violations.iterator().next().getPropertyPath().toString());
    pkg.setReferenceNumber("12345678901234567890");
    assertTrue(validator.validate(pkg).isEmpty());
  }
}
