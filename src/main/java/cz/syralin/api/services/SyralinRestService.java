package cz.syralin.api.services;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;

import cz.syralin.api.dto.pudo.Box;
import cz.syralin.api.dto.pudo.Branch;
import cz.syralin.api.dto.pudo.Carrier;

import io.vertx.core.json.Json;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Client for the Syralin JSON feed of pick-up points. Every call GETs
 * {baseUrl}/{apiKey}/{list}.json?lang={locale} and reads the JSON array with Vert.x's shared
 * Json.mapper, so the deserializers configured there apply. Every failure reaches the caller as a
 * RuntimeException.
 */
public class SyralinRestService {

  private static final Logger log = LoggerFactory.getLogger(SyralinRestService.class);

  private final String baseUrl;

  public SyralinRestService(String baseUrl) {
    // Joined to the path by plain concatenation and not validated here.
    this.baseUrl = baseUrl;
  }

  public List<Branch> getBranchList(String apiKey, String locale) {
    return getList("/" + apiKey + "/branch.json?lang=" + locale, Branch.class);
  }

  public List<Carrier> getCarrierList(String apiKey, String locale) {
    return getList("/" + apiKey + "/carrier.json?lang=" + locale, Carrier.class);
  }

  public List<Box> getBoxList(String apiKey, String locale) {
    return getList("/" + apiKey + "/box.json?lang=" + locale, Box.class);
  }

  /**
   * Does one round trip with no retry. It wraps JsonProcessingException and IOException in
   * RuntimeException.
   */
  private <T> List<T> getList(String path, Class<T> itemType) {

    try {
      URL url = new URL(baseUrl + path);

      HttpURLConnection connection = (HttpURLConnection) url.openConnection();
      connection.setRequestMethod("GET");
      connection.setConnectTimeout(30000);
      connection.setReadTimeout(30000);
      connection.setRequestProperty("Accept", "application/json");

      // Any status other than exactly 200 is rejected, including other 2xx codes.
      int statusCode = connection.getResponseCode();
      if (statusCode != 200) {
        throw new RuntimeException("HTTP request failed with status: " + statusCode);
      }

      try (InputStream inputStream = connection.getInputStream()) {
        String responseJson = new String(inputStream.readAllBytes(), StandardCharsets.UTF_8);
        log.info(String.format("Response for GET call [%s%s]: %s", baseUrl, path, responseJson));

        // The list DTOs hold LocalDate fields, which need java.time support on the mapper.
        // Registering the same module again is ignored.
        Json.mapper.registerModule(new JavaTimeModule());
        return Json.mapper.readValue(responseJson,
          Json.mapper.getTypeFactory().constructCollectionType(List.class, itemType));
      }

    } catch (JsonProcessingException e) {
      log.error("Failed to decode JSON: {}", e.getMessage());
      throw new RuntimeException("Failed to decode JSON: " + e.getMessage(), e);
    } catch (IOException e) {
      log.error("I/O error during the HTTP request: {}", e.getMessage());
      throw new RuntimeException("I/O error during the HTTP request: " + e.getMessage(), e);
    }

  }

}
