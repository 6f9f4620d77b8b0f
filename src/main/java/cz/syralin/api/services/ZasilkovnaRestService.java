/*
 * Turns each typed request object into XML, sends it over HTTP and turns the XML reply into the
 * matching response object. The public methods differ only in which request and response classes
 * they pass, and all of them delegate to postRequest. That method marshals, posts, reads, logs,
 * checks the status and unmarshals, in that order, on the calling thread. The only state is the
 * immutable baseUrl, so one instance can serve concurrent callers.
 */
package cz.syralin.api.services;

import cz.syralin.api.dto.labels.PacketCourierLabelPdfRequest;
import cz.syralin.api.dto.labels.PacketCourierLabelPdfResponse;
import cz.syralin.api.dto.labels.PacketCourierLabelPngRequest;
import cz.syralin.api.dto.labels.PacketCourierLabelPngResponse;
import cz.syralin.api.dto.labels.PacketCourierLabelZplRequest;
import cz.syralin.api.dto.labels.PacketCourierLabelZplResponse;
import cz.syralin.api.dto.labels.PacketLabelPdfRequest;
import cz.syralin.api.dto.labels.PacketLabelPdfResponse;
import cz.syralin.api.dto.labels.PacketLabelZplRequest;
import cz.syralin.api.dto.labels.PacketLabelZplResponse;
import cz.syralin.api.dto.labels.PacketsCourierLabelsPdfRequest;
import cz.syralin.api.dto.labels.PacketsCourierLabelsPdfResponse;
import cz.syralin.api.dto.labels.PacketsLabelsPdfRequest;
import cz.syralin.api.dto.labels.PacketsLabelsPdfResponse;
import cz.syralin.api.dto.packet.CreateCarrierPacketRequest;
import cz.syralin.api.dto.packet.CreateHomeDeliveryPacketRequest;
import cz.syralin.api.dto.packet.CreateHomeDeliveryWithCustomsPacketRequest;
import cz.syralin.api.dto.packet.CreatePacketRequest;
import cz.syralin.api.dto.packet.PacketResponse;
import cz.syralin.api.dto.tracking.PacketStatusRequest;
import cz.syralin.api.dto.tracking.PacketStatusResponse;
import cz.syralin.api.dto.tracking.PacketTrackingRequest;
import cz.syralin.api.dto.tracking.PacketTrackingResponse;

import jakarta.xml.bind.JAXBContext;
import jakarta.xml.bind.JAXBException;
import jakarta.xml.bind.Marshaller;
import jakarta.xml.bind.Unmarshaller;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Client for the Syralin XML API. Every call POSTs a JAXB-marshalled request to baseUrl plus "/"
 * and unmarshals the reply into a fixed response type. Every failure reaches the caller as a
 * RuntimeException.
 */
public class ZasilkovnaRestService {

  private static final Logger log = LoggerFactory.getLogger(ZasilkovnaRestService.class);

  /**
   * The path "/" is appended directly, so a baseUrl ending in "/api" posts to ".../api/", while
   * one already ending in "/" yields a double slash.
   */
  private final String baseUrl;

  public ZasilkovnaRestService(String baseUrl) {
    this.baseUrl = baseUrl;
  }

  /**
   * Java picks among the createPacket overloads by the argument's static type. Passing the class
   * explicitly lets the JAXB context be built for that exact request type, not for a supertype.
   */
  public PacketResponse createPacket(CreatePacketRequest packet) {
    return postRequest("/", packet, CreatePacketRequest.class, PacketResponse.class);
  }

  public PacketResponse createPacket(CreateCarrierPacketRequest packet) {
    return postRequest("/", packet, CreateCarrierPacketRequest.class, PacketResponse.class);
  }

  public PacketResponse createPacket(CreateHomeDeliveryPacketRequest packet) {
    return postRequest("/", packet, CreateHomeDeliveryPacketRequest.class, PacketResponse.class);
  }

  public PacketResponse createPacket(CreateHomeDeliveryWithCustomsPacketRequest packet) {
    return postRequest("/", packet, CreateHomeDeliveryWithCustomsPacketRequest.class, PacketResponse.class);
  }

  /**
   * Every label variant posts to the same endpoint, so the marshalled root element is what tells
   * the requests apart.
   */
  public PacketLabelPdfResponse generateLabelPdf(PacketLabelPdfRequest request) {
    return postRequest("/", request, PacketLabelPdfRequest.class, PacketLabelPdfResponse.class);
  }

  public PacketsLabelsPdfResponse generateLabelsPdf(PacketsLabelsPdfRequest request) {
    return postRequest("/", request, PacketsLabelsPdfRequest.class, PacketsLabelsPdfResponse.class);
  }

  public PacketLabelZplResponse generateLabelZpl(PacketLabelZplRequest request) {
    return postRequest("/", request, PacketLabelZplRequest.class, PacketLabelZplResponse.class);
  }

  public PacketCourierLabelPdfResponse generateCourierLabelPdf(PacketCourierLabelPdfRequest request) {
    return postRequest("/", request, PacketCourierLabelPdfRequest.class, PacketCourierLabelPdfResponse.class);
  }

  public PacketCourierLabelPngResponse generateCourierLabelPng(PacketCourierLabelPngRequest request) {
    return postRequest("/", request, PacketCourierLabelPngRequest.class, PacketCourierLabelPngResponse.class);
  }

  public PacketsCourierLabelsPdfResponse generateCourierLabelsPdf(PacketsCourierLabelsPdfRequest request) {
    return postRequest("/", request, PacketsCourierLabelsPdfRequest.class, PacketsCourierLabelsPdfResponse.class);
  }

  public PacketCourierLabelZplResponse generateCourierLabelZpl(PacketCourierLabelZplRequest request) {
    return postRequest("/", request, PacketCourierLabelZplRequest.class, PacketCourierLabelZplResponse.class);
  }

  /**
   * Tracking and status checks go through the same single POST path as packet creation.
   */
  public PacketTrackingResponse trackPacket(PacketTrackingRequest request) {
    return postRequest("/", request, PacketTrackingRequest.class, PacketTrackingResponse.class);
  }

  public PacketStatusResponse checkPacketStatus(PacketStatusRequest request) {
    return postRequest("/", request, PacketStatusRequest.class, PacketStatusResponse.class);
  }


  /**
   * Both Class arguments are needed because generics are erased: requestType builds the
   * marshalling context, and responseType builds the unmarshalling context and checks the result's
   * type.
   */
  private <REQ, RESP> RESP postRequest(String path, REQ requestBody, Class<REQ> requestType, Class<RESP> responseType) {

    try {
      // Marshal the request object to XML
      StringWriter writer = new StringWriter();
      // A new JAXBContext is created on every call for each type, so no context is shared between
      // requests.
      JAXBContext requestContext = JAXBContext.newInstance(requestType);
      Marshaller marshaller = requestContext.createMarshaller();
      // Formatted output only adds indentation to the XML and does not change its content.
      marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
      marshaller.marshal(requestBody, writer);
      String requestXml = writer.toString();

      // Send the HTTP POST request
      URL url = new URL(baseUrl + path);


      HttpURLConnection connection = (HttpURLConnection) url.openConnection();
      connection.setRequestMethod("POST");
      // Both limits are 30000 ms, i.e. 30 seconds for connecting and 30 seconds per read.
      // Exceeding either raises a SocketTimeoutException, which the IOException handler wraps.
      connection.setConnectTimeout(30000);
      connection.setReadTimeout(30000);
      connection.setDoOutput(true);
      connection.setDoInput(true);
      connection.setRequestProperty("Content-Type", "application/xml; charset=utf-8");
      connection.setRequestProperty("Accept", "application/xml");

      // Closing the stream before getInputStream is called finishes the request body so the reply
      // can be read.
      try (OutputStream outputStream = connection.getOutputStream()) {
        outputStream.write(requestXml.getBytes(StandardCharsets.UTF_8));
        outputStream.flush();
      }


      // For statuses of 400 or above, getInputStream throws an IOException, so those replies are
      // never read here and end up in the IOException handler.
      try (InputStream inputStream = connection.getInputStream();
           BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8))) {
        StringBuilder responseBuilder = new StringBuilder();
        String line;
        // readLine strips line terminators, so a multi-line reply is joined into one string with
        // no newlines.
        while ((line = reader.readLine()) != null) {
          responseBuilder.append(line);
        }
        String responseXml = responseBuilder.toString();
        log.info(String.format("Response for POST call [%s%s]: %s", baseUrl, path, responseXml));

        // Check for non-200 response
        int statusCode = connection.getResponseCode();
        // This branch is only reached by status codes below 400 other than 200, such as 201 or
        // 204, because higher codes already failed at getInputStream.
        if (statusCode != 200) {
          throw new RuntimeException("HTTP request failed with status: " + statusCode);
        }

        // Unmarshal the response XML into the response object
        JAXBContext responseContext = JAXBContext.newInstance(responseType);
        // The unmarshaller reads the buffered string, not the stream, because the stream has
        // already been consumed for logging.
        Unmarshaller unmarshaller = responseContext.createUnmarshaller();

        // If the reply's root element maps to a different class, cast throws a ClassCastException,
        // which is not caught here.
        return responseType.cast(unmarshaller.unmarshal(new StringReader(responseXml)));
      }


    } catch (JAXBException e) {
      // A JAXBException can come from creating a context, from marshalling the request or from
      // unmarshalling the reply.
      log.error("Failed to encode or decode XML: {}", e.getMessage());
      throw new RuntimeException("Failed to encode or decode XML: " + e.getMessage(), e);
    } catch (IOException e) {
      // Covers connection failures, timeouts, HTTP error statuses and a malformed baseUrl, since
      // MalformedURLException is an IOException.
      log.error("I/O error during the HTTP request: {}", e.getMessage());
      throw new RuntimeException("I/O error during the HTTP request: " + e.getMessage(), e);
    }

  }

}
