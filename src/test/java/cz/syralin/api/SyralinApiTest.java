/*
 * Exercises SyralinApi end to end against a SyralinServerStub started once for the whole class,
 * building a fresh client before each test. Most tests first create a packet on the stub and then
 * use its ID for labels, tracking or status. The list tests read the stub's feed. The stub and its
 * packets are shared across tests, and credentials and locale are changed through static setters,
 * so a test that changes them must restore them for the tests after it.
 */
package cz.syralin.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cz.syralin.api.dto.labels.PacketIdWithCourierNumber;
import cz.syralin.api.dto.labels.PacketIds;
import cz.syralin.api.dto.labels.PacketLabelPdfResponse;
import cz.syralin.api.dto.packet.CarrierPacketAttributes;
import cz.syralin.api.dto.packet.HomeDeliveryPacketAttributes;
import cz.syralin.api.dto.packet.HomeDeliveryWithCustomsPacketAttributes;
import cz.syralin.api.dto.packet.Item;
import cz.syralin.api.dto.packet.ItemAttribute;
import cz.syralin.api.dto.packet.PacketAttribute;
import cz.syralin.api.dto.packet.PacketAttributes;
import cz.syralin.api.dto.packet.PacketResponse;
import cz.syralin.api.dto.packet.PacketResponseResult;
import cz.syralin.api.dto.packet.PacketSize;
import cz.syralin.api.dto.pudo.Box;
import cz.syralin.api.dto.pudo.Branch;
import cz.syralin.api.dto.pudo.Carrier;
import cz.syralin.api.dto.pudo.Status;
import cz.syralin.api.dto.tracking.PacketStatusResult;
import cz.syralin.api.dto.tracking.PacketTrackingRecord;
import cz.syralin.api.dto.tracking.PacketTrackingStatus;
import cz.syralin.stub.SyralinServerStub;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.Base64;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SyralinApiTest {

  /**
   * The stub is started with these credentials, and build uses the same pair, so requests
   * authenticate unless a test swaps one out.
   */
  private static final String API_KEY = "test-key";
  private static final String API_PASSWORD = "test-password";

  private static SyralinServerStub stub;
  private static String baseUrl;

  private SyralinApi api;

  @BeforeAll
  static void startStub() throws IOException {
    // Passing 0 and reading port() back means the base URL always matches whatever port the stub
    // reports.
    stub = SyralinServerStub.start(0, API_KEY, API_PASSWORD);
    baseUrl = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + stub.port();
  }

  @AfterAll
  static void stopStub() {
    stub.stop();
  }

  @BeforeEach
  void buildApi() {
    // Each test starts from a client built against the stub with the test credentials and English
    // locale.
    api = SyralinApi.build(baseUrl, baseUrl, API_KEY, API_PASSWORD, "en", "en");
  }

  /**
   * 79 comes back from the stub as the destination branch ID in
   * checkPacketStatusMapsToReceivedData.
   */
  private static PacketAttributes packetAttributes() {
    return new PacketAttributes("order-1", "Jana", "Nova", null, "jana@example.com", "+420123456789",
      79, 0, 120, "CZK", 1.5, "shop");
  }

  private PacketResponseResult createPacket() {
    PacketResponse response = api.createPacket(packetAttributes());
    // Asserting "ok" here means a failed creation is reported at its source rather than later as a
    // missing ID.
    assertEquals("ok", response.getStatus());
    return response.getResult();
  }

  private static String decoded(String base64) {
    // ISO-8859-1 maps each byte to exactly one char, so binary PDF content survives intact and the
    // ASCII checks on "%PDF" and barcode text still work. UTF-8 would replace invalid byte
    // sequences.
    return new String(Base64.getDecoder().decode(base64), StandardCharsets.ISO_8859_1);
  }

  @Test
  void buildConfiguresEveryInstanceAndAnUnreachableServerThrows() throws IOException {
    int closedPort;
    try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
      // The socket closes on leaving the try, so nothing listens on this port afterwards and
      // connections to it fail.
      closedPort = socket.getLocalPort();
    }
    String unreachable = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + closedPort;
    SyralinApi first = SyralinApi.build(unreachable, unreachable, API_KEY, API_PASSWORD, "en", "en");
    assertThrows(RuntimeException.class, () -> first.createPacket(packetAttributes()));
    // Both the packet API and the branch feed report an unreachable server as RuntimeException.
    assertThrows(RuntimeException.class, first::getBranchList);

    // The built instance is discarded. The next line shows that this build also repointed first at
    // the stub, so the configuration is shared by every instance.
    SyralinApi.build(baseUrl, baseUrl, API_KEY, API_PASSWORD, "en", "en");
    assertEquals("ok", first.createPacket(packetAttributes()).getStatus());
  }

  @Test
  void createPacketForPickUpPoint() {
    PacketAttributes attributes = packetAttributes();
    attributes.validate();
    PacketResponseResult result = api.createPacket(attributes).getResult();
    result.validate();
    // The stub's barcode embeds the packet ID.
    assertTrue(result.getBarcode().contains(result.getId()));
    assertNotNull(result.getBarcodeText());
  }

  @Test
  void createCarrierPacketWithSize() {
    // PacketSize takes length, width and height in that field order, here 300 by 200 by 100 mm.
    CarrierPacketAttributes attributes = new CarrierPacketAttributes("order-2", "Tom", "Hill", "tom@example.com",
      "+44123456789", null, 4017, 50, 0, "GBP", 2, "shop", null, null, new PacketSize(300, 200, 100));
    attributes.validate();
    PacketResponse response = api.createCarrierPacket(attributes);
    assertEquals("ok", response.getStatus());
    response.getResult().validate();
  }

  @Test
  void createHomeDeliveryPacket() {
    // The constructor covers only the delivery-address fields, so the inherited packet fields are
    // set one by one below.
    HomeDeliveryPacketAttributes attributes = new HomeDeliveryPacketAttributes("Vodičkova", "2", "Praha", "11000", null);
    attributes.setNumber("order-3");
    attributes.setName("Eva");
    attributes.setSurname("Mala");
    attributes.setEmail("eva@example.com");
    attributes.setPhone("+420987654321");
    attributes.setAddressId(106);
    attributes.setValue(300);
    attributes.setWeight(3);
    attributes.setEshop("shop");
    attributes.validate();
    PacketResponse response = api.createHomeDeliveryPacket(attributes);
    assertEquals("ok", response.getStatus());
    response.getResult().validate();
  }

  @Test
  void createHomeDeliveryPacketWithCustomsItems() {
    // Customs items are lists of key/value attributes, the same shape as the packet-level
    // PacketAttribute list.
    Item item = new Item(List.of(new ItemAttribute("description", "Book"), new ItemAttribute("value", "20")));
    HomeDeliveryWithCustomsPacketAttributes attributes = new HomeDeliveryWithCustomsPacketAttributes("order-4", "Ann",
      "Lee", "ann@example.com", "+44111222333", 4017, "GBP", null, 20, "shop", 0.8, 0, "Baker Street", "221b",
      "London", "NW1 6XE", null, List.of(new PacketAttribute("hsCode", "4901")), List.of(item));
    PacketResponse response = api.createHomeDeliveryWithCustomsPacket(attributes);
    assertEquals("ok", response.getStatus());
    response.getResult().validate();
  }

  @Test
  void labelPdf() {
    PacketResponseResult packet = createPacket();
    PacketLabelPdfResponse response = api.generateLabelPdf(packet.getId(), "A6 on A4", 1);
    response.validate();
    String pdf = decoded(response.getResult());
    assertTrue(pdf.startsWith("%PDF"));
    assertTrue(pdf.contains(packet.getBarcodeText()));
  }

  @Test
  void labelsPdfHoldsEveryPacket() {
    PacketResponseResult first = createPacket();
    PacketResponseResult second = createPacket();
    // Both IDs go into one request, and the single PDF must carry both barcodes.
    String pdf = decoded(api.generateLabelsPdf(new PacketIds(List.of(first.getId(), second.getId())), "A6 on A4", 0).getResult());
    assertTrue(pdf.startsWith("%PDF"));
    assertTrue(pdf.contains(first.getBarcodeText()));
    assertTrue(pdf.contains(second.getBarcodeText()));
  }

  @Test
  void labelZpl() {
    PacketResponseResult packet = createPacket();
    String zpl = api.generateLabelZpl(packet.getId(), 300).getResult();
    // ZPL is returned as plain text with no base64, and a label starts with the ^XA command. It
    // carries the barcode itself rather than barcodeText.
    assertTrue(zpl.startsWith("^XA"));
    assertTrue(zpl.contains(packet.getBarcode()));
  }

  @Test
  void courierLabelPdf() {
    PacketResponseResult packet = createPacket();
    String pdf = decoded(api.generateCourierLabelPdf(packet.getId(), "CN-1").getResult());
    assertTrue(pdf.startsWith("%PDF"));
    assertTrue(pdf.contains(packet.getBarcodeText()));
    assertTrue(pdf.contains("CN-1"));
  }

  @Test
  void courierLabelPng() throws IOException {
    PacketResponseResult packet = createPacket();
    byte[] png = Base64.getDecoder().decode(api.generateCourierLabelPng(packet.getId(), "CN-1").getResult());
    // ImageIO.read returns null when no reader recognizes the bytes, so a non-null result means a
    // decodable image.
    assertNotNull(ImageIO.read(new ByteArrayInputStream(png)));
  }

  @Test
  void courierLabelsPdfHoldsEveryPacket() {
    PacketResponseResult first = createPacket();
    PacketResponseResult second = createPacket();
    // The argument order here is list, offset, format, unlike generateLabelsPdf, which takes
    // format before offset.
    String pdf = decoded(api.generateCourierLabelsPdf(List.of(new PacketIdWithCourierNumber(first.getId(), "CN-1"),
      new PacketIdWithCourierNumber(second.getId(), "CN-2")), 0, "A6 on A4").getResult());
    assertTrue(pdf.startsWith("%PDF"));
    assertTrue(pdf.contains(first.getBarcodeText()) && pdf.contains("CN-1"));
    assertTrue(pdf.contains(second.getBarcodeText()) && pdf.contains("CN-2"));
  }

  @Test
  void courierLabelZpl() {
    PacketResponseResult packet = createPacket();
    String zpl = api.generateCourierLabelZpl(packet.getId(), "CN-1", 203).getResult();
    assertTrue(zpl.startsWith("^XA"));
    assertTrue(zpl.contains(packet.getBarcode()));
    assertTrue(zpl.contains("CN-1"));
  }

  @Test
  void trackPacket() {
    PacketResponseResult packet = createPacket();
    List<PacketTrackingRecord> records = api.trackPacket(packet.getId()).getResult();
    // A newly created packet has exactly one tracking record on the stub: code 1, "received data".
    assertEquals(1, records.size());
    assertEquals(1, records.get(0).getStatusCode());
    assertEquals("received data", records.get(0).getCodeText());
  }

  @Test
  void checkPacketStatusMapsToReceivedData() {
    PacketResponseResult packet = createPacket();
    PacketStatusResult result = api.checkPacketStatus(packet.getId()).getResult();
    result.validate();
    // status() turns the record's code into the PacketTrackingStatus enum.
    assertEquals(PacketTrackingStatus.RECEIVED_DATA, result.status());
    assertEquals(79, result.getDestinationBranchId());
  }

  @Test
  void branchList() {
    List<Branch> branches = api.getBranchList();
    assertEquals(2, branches.size());
    Branch branch = branches.get(0);
    // The date is parsed from the feed's JSON, which works only because SyralinRestService
    // registers JavaTimeModule on the mapper.
    assertEquals(LocalDate.of(2027, 12, 31), branch.getExportedUntil());
    assertEquals(new Status("1", "Open"), branch.getStatus());
    // An empty string is what EmptyObjectToStringDeserializer yields for {} on a String field.
    assertEquals("", branch.getSpecial());
    assertEquals(1, branch.getPhotos().size());
    branch.getPhotos().get(0).validate();
    // Regular hours are a map from lowercase day name to an hours string.
    assertEquals("08:00-18:00", branch.getOpeningHours().getRegular().getRegular().get("monday"));
    assertEquals(LocalDate.of(2027, 1, 4), branch.getOpeningHours().getUpcoming().getStartDate());
    // These nulls match what that deserializer yields for {} on a non-String field.
    assertNull(branches.get(1).getStatus());
    assertNull(branches.get(1).getOpeningHours().getUpcoming());
  }

  @Test
  void carrierList() {
    List<Carrier> carriers = api.getCarrierList();
    assertEquals(2, carriers.size());
    carriers.forEach(Carrier::validate);
    assertTrue(carriers.get(1).isRequiresSize());
    assertEquals("GBP", carriers.get(1).getCurrency());
  }

  @Test
  void boxList() {
    List<Box> boxes = api.getBoxList();
    assertEquals(2, boxes.size());
    // The non-ASCII street survives because the feed body is decoded as UTF-8.
    assertEquals("Plzeňská 8", boxes.get(0).getStreet());
    assertEquals(new Status("2", "Temporarily closed"), boxes.get(1).getStatus());
    assertEquals(LocalDate.of(2027, 2, 1), boxes.get(1).getHolidayStart());
  }

  @Test
  void settersChangeCredentialsAndLocaleAtRunTime() {
    // The packet API reports a wrong password as status "fault" instead of throwing.
    SyralinApi.setApiPassword("wrong");
    assertEquals("fault", api.createPacket(packetAttributes()).getStatus());
    SyralinApi.setApiPassword(API_PASSWORD);
    assertEquals("ok", api.createPacket(packetAttributes()).getStatus());

    SyralinApi.setApiKey("wrong");
    // The feed throws RuntimeException instead, because getList rejects every HTTP status other
    // than 200.
    assertThrows(RuntimeException.class, api::getBranchList);
    SyralinApi.setApiKey(API_KEY);
    SyralinApi.setApiLocale("xx");
    assertThrows(RuntimeException.class, api::getBranchList);
    SyralinApi.setApiLocale("en");
    assertEquals(2, api.getBranchList().size());
  }

  @Test
  void labelOfUnknownPacketIsFaultWithDescription() {
    // "1" was never created, so the stub answers with status "fault" and puts a description, not
    // base64, in result.
    PacketLabelPdfResponse response = api.generateLabelPdf("1", "A6 on A4", 0);
    assertEquals("fault", response.getStatus());
    assertTrue(response.getResult().contains("not found"));
  }
}
