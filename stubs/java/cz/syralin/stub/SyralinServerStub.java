/*
 * Runs a loopback HTTP server with one synchronized handler. GET requests go to the feed, which
 * checks the key and then serves the file named by the path and the lang parameter; POST requests
 * go to the XML dispatcher in answer. All calls share the in-memory packet map and the id counter
 * starting at 1000000001, so a packet must be created before any label, tracking or status call
 * names it, and an unknown id gives a fault. Faults, such as a wrong password or an unknown call,
 * still return HTTP 200 with status fault, while a body that is not XML gets 400 and any other
 * method gets 405.
 */
package cz.syralin.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Stand-in for the carrier's servers, for the README's example and the tests: the carrier's own
 * servers can't be reached here. It serves both APIs the library calls, on 127.0.0.1 only:
 * - the XML packet API: POST {base}/, the request's root element naming the call;
 * - the JSON pick-up point feed: GET {base}/{apiKey}/{branch|carrier|box}.json?lang={locale},
 *   answered from stubs/data/{locale}/ (read relative to the working directory).
 * Packets are kept in memory. Labels are plain hand-built PDFs, a bar-drawn PNG and ZPL text.
 * Run: java stubs/java/cz/syralin/stub/SyralinServerStub.java <port> <apiKey> <apiPassword>
 */
public class SyralinServerStub {

  private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
  private static final Pattern FEED_PATH = Pattern.compile("/([^/]+)/(branch|carrier|box)\\.json");
  private static final Pattern LANG = Pattern.compile("(?:^|&)lang=([a-z]{2})(?:&|$)");
  private static final int LABELS_PER_PAGE = 4;

  private record Event(String dateTime, int statusCode, String codeText, String statusText, int branchId,
                       int destinationBranchId) {
  }

  private record Packet(String id, Map<String, String> attributes, List<Event> events) {
    String barcode() {
      return "Z" + id;
    }

    String barcodeText() {
      return "Z " + id.substring(0, 3) + " " + id.substring(3, 7) + " " + id.substring(7);
    }

    String recipient() {
      return (attributes.getOrDefault("name", "") + " " + attributes.getOrDefault("surname", "")).trim();
    }
  }

  /** Thrown for a fault the API reports as status "fault" with this message as result. */
  private static class Fault extends Exception {
    Fault(String message) {
      super(message);
    }
  }

  private final HttpServer server;
  private final String apiKey;
  private final String apiPassword;
  private final Path dataDir = Path.of("stubs", "data");
  private final Map<String, Packet> packets = new HashMap<>();
  private long nextId = 1000000001L;

  private SyralinServerStub(int port, String apiKey, String apiPassword) throws IOException {
    this.apiKey = apiKey;
    this.apiPassword = apiPassword;
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    server.createContext("/", this::handle);
  }

  /** Starts a stand-in on the given port (0 for a free one) of 127.0.0.1. */
  public static SyralinServerStub start(int port, String apiKey, String apiPassword) throws IOException {
    SyralinServerStub stub = new SyralinServerStub(port, apiKey, apiPassword);
    stub.server.start();
    return stub;
  }

  public int port() {
    return server.getAddress().getPort();
  }

  public void stop() {
    server.stop(0);
  }

  public static void main(String[] args) throws IOException {
    if (args.length != 3) {
      System.err.println("usage: SyralinServerStub <port> <apiKey> <apiPassword>");
      System.exit(2);
    }
    SyralinServerStub stub = start(Integer.parseInt(args[0]), args[1], args[2]);
    System.out.println("Syralin stand-in listening on http://127.0.0.1:" + stub.port());
  }

  private synchronized void handle(HttpExchange exchange) throws IOException {
    try {
      if ("GET".equals(exchange.getRequestMethod())) {
        handleFeed(exchange);
      } else if ("POST".equals(exchange.getRequestMethod())) {
        handleXml(exchange);
      } else {
        send(exchange, 405, "text/plain", new byte[0]);
      }
    } finally {
      exchange.close();
    }
  }

  // JSON feed

  private void handleFeed(HttpExchange exchange) throws IOException {
    Matcher path = FEED_PATH.matcher(exchange.getRequestURI().getPath());
    if (!path.matches()) {
      send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
      return;
    }
    if (!path.group(1).equals(apiKey)) {
      send(exchange, 401, "text/plain", "Invalid API key".getBytes(StandardCharsets.UTF_8));
      return;
    }
    String query = exchange.getRequestURI().getQuery();
    Matcher lang = LANG.matcher(query == null ? "" : query);
    Path file = lang.find() ? dataDir.resolve(lang.group(1)).resolve(path.group(2) + ".json") : null;
    if (file == null || !Files.isRegularFile(file)) {
      send(exchange, 404, "text/plain", "No data for this language".getBytes(StandardCharsets.UTF_8));
      return;
    }
    send(exchange, 200, "application/json", Files.readAllBytes(file));
  }

  // XML API

  private void handleXml(HttpExchange exchange) throws IOException {
    Element request;
    try {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      request = factory.newDocumentBuilder().parse(exchange.getRequestBody()).getDocumentElement();
    } catch (Exception e) {
      send(exchange, 400, "text/plain", ("Not XML: " + e.getMessage()).getBytes(StandardCharsets.UTF_8));
      return;
    }
    String response;
    try {
      response = "<status>ok</status>" + answer(request);
    } catch (Fault fault) {
      response = "<status>fault</status>" + element("result", fault.getMessage());
    }
    send(exchange, 200, "application/xml; charset=utf-8",
      ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><response>" + response + "</response>").getBytes(StandardCharsets.UTF_8));
  }

  /** Returns the result element of a successful call. */
  private String answer(Element request) throws Fault {
    if (!apiPassword.equals(child(request, "apiPassword"))) {
      throw new Fault("Incorrect API password.");
    }
    String call = request.getTagName();
    String packetId = child(request, "packetId");
    String courierNumber = child(request, "courierNumber");
    switch (call) {
      case "createPacket":
        return createPacket(request);
      case "packetLabelPdf":
        return base64Result(pdf(List.<String[]>of(label(packetId, null)), child(request, "format"), intChild(request, "offset")));
      case "packetsLabelsPdf": {
        List<String[]> labels = new ArrayList<>();
        for (Element id : children(firstChild(request, "packetIds"), "id")) {
          labels.add(label(id.getTextContent().trim(), null));
        }
        return base64Result(pdf(labels, child(request, "format"), intChild(request, "offset")));
      }
      case "packetCourierLabelPdf":
        return base64Result(pdf(List.<String[]>of(label(packetId, courierNumber)), null, 0));
      case "packetsCourierLabelsPdf": {
        List<String[]> labels = new ArrayList<>();
        for (Element item : children(firstChild(request, "packetIdsWithCourierNumbers"), "packetIdWithCourierNumber")) {
          labels.add(label(child(item, "packetId"), child(item, "courierNumber")));
        }
        return base64Result(pdf(labels, child(request, "format"), intChild(request, "offset")));
      }
      case "packetCourierLabelPng":
        return base64Result(png(requirePacket(packetId).barcode() + courierNumber));
      case "packetLabelZpl":
        return element("result", zpl(requirePacket(packetId), null, intChild(request, "dpi")));
      case "packetCourierLabelZpl":
        return element("result", zpl(requirePacket(packetId), courierNumber, intChild(request, "dpi")));
      case "packetTracking": {
        StringBuilder records = new StringBuilder();
        for (Event event : requirePacket(packetId).events()) {
          records.append("<record>").append(eventElements(event)).append("</record>");
        }
        return "<result>" + records + "</result>";
      }
      case "packetStatus": {
        List<Event> events = requirePacket(packetId).events();
        return "<result>" + eventElements(events.get(events.size() - 1))
          + "<isReturning>false</isReturning><storedUntil></storedUntil><carrierId>0</carrierId><carrierName></carrierName></result>";
      }
      default:
        throw new Fault("Unknown call: " + call);
    }
  }

  private String createPacket(Element request) throws Fault {
    Map<String, String> attributes = new LinkedHashMap<>();
    Element packetAttributes = firstChild(request, "packetAttributes");
    if (packetAttributes != null) {
      for (Element attribute : children(packetAttributes, null)) {
        attributes.put(attribute.getTagName(), attribute.getTextContent().trim());
      }
    }
    for (String required : new String[] {"number", "name"}) {
      if (attributes.getOrDefault(required, "").isBlank()) {
        throw new Fault("Packet attribute '" + required + "' is required.");
      }
    }
    String id = String.valueOf(nextId++);
    int addressId = parseInt(attributes.get("addressId"));
    Packet packet = new Packet(id, attributes, new ArrayList<>());
    packet.events().add(new Event(LocalDateTime.now().format(DATE_TIME), 1, "received data",
      "We have received the packet data. Freshly created packet.", 0, addressId));
    packets.put(id, packet);
    return "<result>" + element("id", id) + element("barcode", packet.barcode())
      + element("barcodeText", packet.barcodeText()) + "</result>";
  }

  private Packet requirePacket(String id) throws Fault {
    Packet packet = id == null ? null : packets.get(id);
    if (packet == null) {
      throw new Fault("Packet " + id + " not found.");
    }
    return packet;
  }

  /** The text lines of one label: barcode text, recipient and, on courier labels, the courier number. */
  private String[] label(String id, String courierNumber) throws Fault {
    Packet packet = requirePacket(id);
    return courierNumber == null
      ? new String[] {packet.barcodeText(), packet.recipient()}
      : new String[] {packet.barcodeText(), packet.recipient(), "Courier: " + courierNumber};
  }

  private static String eventElements(Event event) {
    return element("dateTime", event.dateTime()) + element("statusCode", String.valueOf(event.statusCode()))
      + element("codeText", event.codeText()) + element("statusText", event.statusText())
      + element("branchId", String.valueOf(event.branchId()))
      + element("destinationBranchId", String.valueOf(event.destinationBranchId()))
      + element("externalTrackingCode", "");
  }

  // Labels

  /**
   * A plain text PDF, LABELS_PER_PAGE label places a page from top to bottom. The first offset
   * places stay empty; the format, where one is asked for, is written at the top of every page.
   */
  private static byte[] pdf(List<String[]> labels, String format, int offset) {
    List<StringBuilder> pages = new ArrayList<>();
    for (int i = 0; i < labels.size(); i++) {
      int place = Math.max(offset, 0) + i;
      while (pages.size() <= place / LABELS_PER_PAGE) {
        pages.add(new StringBuilder(format == null ? "" : text(40, 810, 10, "Format: " + format)));
      }
      int top = 770 - (place % LABELS_PER_PAGE) * 190;
      String[] lines = labels.get(i);
      for (int line = 0; line < lines.length; line++) {
        pages.get(place / LABELS_PER_PAGE).append(text(60, top - line * 20, line == 0 ? 16 : 12, lines[line]));
      }
    }
    List<String> objects = new ArrayList<>();
    StringBuilder kids = new StringBuilder();
    objects.add("<< /Type /Catalog /Pages 2 0 R >>");
    objects.add(null);
    objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
    for (StringBuilder page : pages) {
      int pageNumber = objects.size() + 1;
      kids.append(pageNumber).append(" 0 R ");
      objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents "
        + (pageNumber + 1) + " 0 R >>");
      objects.add("<< /Length " + page.length() + " >>\nstream\n" + page + "\nendstream");
    }
    objects.set(1, "<< /Type /Pages /Kids [" + kids + "] /Count " + pages.size() + " >>");
    StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
    StringBuilder xref = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
    for (int i = 0; i < objects.size(); i++) {
      xref.append(String.format("%010d 00000 n \n", pdf.length()));
      pdf.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
    }
    int xrefOffset = pdf.length();
    pdf.append(xref).append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
      .append(xrefOffset).append("\n%%EOF\n");
    return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
  }

  private static String text(int x, int y, int size, String text) {
    String escaped = text.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
    return "BT /F1 " + size + " Tf " + x + " " + y + " Td (" + escaped + ") Tj ET\n";
  }

  /** Draws each character's bits as bars: a wide bar for 1, a narrow one for 0. */
  private static byte[] png(String data) {
    int width = 20 + data.length() * 8 * 5;
    BufferedImage image = new BufferedImage(width, 120, BufferedImage.TYPE_BYTE_BINARY);
    Graphics2D graphics = image.createGraphics();
    graphics.setColor(Color.WHITE);
    graphics.fillRect(0, 0, width, 120);
    graphics.setColor(Color.BLACK);
    int x = 10;
    for (char c : data.toCharArray()) {
      for (int bit = 7; bit >= 0; bit--) {
        graphics.fillRect(x, 10, ((c >> bit) & 1) == 1 ? 3 : 1, 100);
        x += 5;
      }
    }
    graphics.dispose();
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    try {
      ImageIO.write(image, "png", out);
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
    return out.toByteArray();
  }

  /** ZPL with positions laid out for 203 dpi and scaled to the asked dpi. */
  private static String zpl(Packet packet, String courierNumber, int dpi) {
    double scale = (dpi > 0 ? dpi : 203) / 203.0;
    StringBuilder zpl = new StringBuilder("^XA");
    zpl.append(String.format("^FO%d,%d^BCN,%d,N,N,N^FD%s^FS", scaled(40, scale), scaled(40, scale), scaled(120, scale), packet.barcode()));
    zpl.append(String.format("^FO%d,%d^A0N,%d,%d^FD%s^FS", scaled(40, scale), scaled(180, scale), scaled(30, scale), scaled(30, scale), packet.barcodeText()));
    zpl.append(String.format("^FO%d,%d^A0N,%d,%d^FD%s^FS", scaled(40, scale), scaled(230, scale), scaled(30, scale), scaled(30, scale), packet.recipient()));
    if (courierNumber != null) {
      zpl.append(String.format("^FO%d,%d^A0N,%d,%d^FD%s^FS", scaled(40, scale), scaled(280, scale), scaled(30, scale), scaled(30, scale), courierNumber));
    }
    return zpl.append("^XZ").toString();
  }

  private static int scaled(int value, double scale) {
    return (int) Math.round(value * scale);
  }

  // XML and HTTP helpers

  private static String base64Result(byte[] data) {
    return element("result", Base64.getEncoder().encodeToString(data));
  }

  private static String element(String name, String text) {
    String escaped = text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    return "<" + name + ">" + escaped + "</" + name + ">";
  }

  /** The child elements of parent, all of them when name is null. */
  private static List<Element> children(Element parent, String name) {
    List<Element> children = new ArrayList<>();
    if (parent != null) {
      NodeList nodes = parent.getChildNodes();
      for (int i = 0; i < nodes.getLength(); i++) {
        if (nodes.item(i).getNodeType() == Node.ELEMENT_NODE
          && (name == null || name.equals(((Element) nodes.item(i)).getTagName()))) {
          children.add((Element) nodes.item(i));
        }
      }
    }
    return children;
  }

  private static Element firstChild(Element parent, String name) {
    List<Element> children = children(parent, name);
    return children.isEmpty() ? null : children.get(0);
  }

  private static String child(Element parent, String name) {
    Element child = firstChild(parent, name);
    return child == null ? null : child.getTextContent().trim();
  }

  private static int intChild(Element parent, String name) {
    return parseInt(child(parent, name));
  }

  private static int parseInt(String value) {
    try {
      return value == null ? 0 : Integer.parseInt(value);
    } catch (NumberFormatException e) {
      return 0;
    }
  }

  private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
    exchange.getResponseHeaders().set("Content-Type", contentType);
    exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(body);
    }
  }
}
