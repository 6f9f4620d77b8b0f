/*
 * Checks packet DTO validation by exact message, including the order in which fields are reported.
 * assertParentRulesInOrder walks the base PacketAttributes rules and leaves the object valid.
 * Reusing it on HomeDeliveryPacketAttributes shows that the subclass runs every parent rule before
 * its own street, city and ZIP checks. Carrier attributes, create requests and customs items have
 * rules of their own.
 */
package cz.syralin.api.dto.packet;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

class PacketDtoValidationTest {

  private static void assertFails(String message, Executable validate) {
    assertEquals(message, assertThrows(IllegalArgumentException.class, validate).getMessage());
  }

  /** Each step fixes the field the last one reported, while every later field is still invalid. */
  private static void assertParentRulesInOrder(PacketAttributes attributes) {
    assertFails("Packet number cannot be null or blank.", attributes::validate);
    attributes.setNumber("order-1");
    // A blank name is set so that blank, not just null, is shown to fail.
    attributes.setName(" ");
    assertFails("Name cannot be null or blank.", attributes::validate);
    attributes.setName("Jana");
    assertFails("Surname cannot be null or blank.", attributes::validate);
    attributes.setSurname("Nova");
    assertFails("Email cannot be null or blank.", attributes::validate);
    attributes.setEmail("jana@example.com");
    assertFails("Phone cannot be null or blank.", attributes::validate);
    attributes.setPhone("+420123456789");
    // The default address ID of 0 fails, so it must be strictly positive.
    assertFails("Address ID must be greater than zero.", attributes::validate);
    attributes.setAddressId(1);
    assertFails("Value must be greater than zero.", attributes::validate);
    // 0.01 passes, so value only needs to be above zero and may be fractional.
    attributes.setValue(0.01);
    attributes.setWeight(-1);
    assertFails("Weight must be greater than zero.", attributes::validate);
    attributes.setWeight(0.01);
    assertFails("Eshop cannot be null or blank.", attributes::validate);
    // The object is fully valid on return, so callers can go on to check subclass rules.
    attributes.setEshop("shop");
  }

  @Test
  void packetAttributesReportTheFirstFailure() {
    PacketAttributes attributes = new PacketAttributes();
    assertParentRulesInOrder(attributes);
    assertDoesNotThrow(attributes::validate);
  }

  @Test
  void homeDeliveryChecksTheParentFirstThenStreetCityZip() {
    HomeDeliveryPacketAttributes attributes = new HomeDeliveryPacketAttributes();
    assertParentRulesInOrder(attributes);
    assertFails("Street cannot be null or blank.", attributes::validate);
    attributes.setStreet("Street");
    attributes.setCity(" ");
    assertFails("City cannot be null or blank.", attributes::validate);
    attributes.setCity("City");
    assertFails("ZIP code cannot be null or blank.", attributes::validate);
    attributes.setZip("11000");
    assertDoesNotThrow(attributes::validate);
  }

  @Test
  void carrierPacketAttributesRules() {
    CarrierPacketAttributes attributes = new CarrierPacketAttributes();
    // The carrier variant words its first message differently and does not require surname or
    // phone.
    assertFails("Number cannot be null or blank.", attributes::validate);
    attributes.setNumber("order-1");
    assertFails("Name cannot be null or blank.", attributes::validate);
    attributes.setName("Tom");
    assertFails("Email cannot be null or blank.", attributes::validate);
    attributes.setEmail("tom@example.com");
    assertFails("Weight must be a positive integer.", attributes::validate);
    attributes.setWeight(1);
    // The default value of 0 passes here, unlike in PacketAttributes. Only a negative value fails.
    assertDoesNotThrow(attributes::validate);
    attributes.setValue(-0.01);
    assertFails("Value cannot be negative.", attributes::validate);
  }

  @Test
  void createRequestsCheckThePasswordBeforeTheAttributes() {
    String password = "API password cannot be null or blank.";
    assertFails(password, new CreatePacketRequest(null, null)::validate);
    // The password is checked first, so a blank password fails even when attributes are present.
    assertFails(password, new CreatePacketRequest(" ", new PacketAttributes())::validate);
    assertFails("Packet attributes cannot be null.", new CreatePacketRequest("pw", null)::validate);
    assertFails(password, new CreateCarrierPacketRequest(null, null)::validate);
    assertFails("Packet attributes cannot be null.", new CreateCarrierPacketRequest("pw", null)::validate);
    assertFails(password, new CreateHomeDeliveryPacketRequest(null, null)::validate);
    assertFails("Packet attributes cannot be null.", new CreateHomeDeliveryPacketRequest("pw", null)::validate);
    assertFails(password, new CreateHomeDeliveryWithCustomsPacketRequest(null, null)::validate);
    // This request words its null message as "must not be null", not "cannot be null".
    assertFails("Packet attributes must not be null.", new CreateHomeDeliveryWithCustomsPacketRequest("pw", null)::validate);
    // A default PacketAttributes would fail its own validate, so this request checks only that
    // attributes are present.
    assertDoesNotThrow(new CreatePacketRequest("pw", new PacketAttributes())::validate);
  }

  @Test
  void itemAndKeyValueAttributeRules() {
    assertFails("Attributes cannot be null or empty.", new Item(null)::validate);
    assertFails("Attributes cannot be null or empty.", new Item(List.of())::validate);
    // An Item with one default attribute passes, so Item checks only that its list is non-empty,
    // not each entry.
    assertDoesNotThrow(new Item(List.of(new ItemAttribute()))::validate);

    assertFails("Key cannot be null or blank.", new ItemAttribute(" ", null)::validate);
    assertFails("Value cannot be null or blank.", new ItemAttribute("k", " ")::validate);
    assertDoesNotThrow(new ItemAttribute("k", "v")::validate);
    assertFails("Key cannot be null or blank.", new PacketAttribute(null, null)::validate);
    assertFails("Value cannot be null or blank.", new PacketAttribute("k", "")::validate);
    assertDoesNotThrow(new PacketAttribute("k", "v")::validate);
  }
}
