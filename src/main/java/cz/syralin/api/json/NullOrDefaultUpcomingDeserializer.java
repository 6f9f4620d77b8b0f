package cz.syralin.api.json;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import cz.syralin.api.dto.pudo.UpcomingOpeningHours;

import io.vertx.core.json.Json;

import java.io.IOException;
import java.util.Map;

/**
 * Custom deserializer for {@link UpcomingOpeningHours} objects.
 * This deserializer checks if the JSON value is neither `null` nor an object or array.
 * If valid, it converts the JSON value into a {@link UpcomingOpeningHours} instance.
 * Empty values yield null instead of an {@link UpcomingOpeningHours} instance
 * with null or default properties.
 */
public class NullOrDefaultUpcomingDeserializer extends JsonDeserializer<UpcomingOpeningHours> {

  @Override
  public UpcomingOpeningHours deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
    // | "upcoming" is null, an object or an array |
    if (p == null || p.getCurrentToken() == null || p.currentToken().isStructStart()) {
      // Objects and arrays never reach the map conversion.
      return null;
    }

    // Read the entire JSON input into a tree structure and convert it to a generic map
    Map<String, Object> tmp = Json.mapper.convertValue(p.getCodec().readTree(p), Map.class);
    // Some values convert to null or an empty map. They yield null instead of an
    // UpcomingOpeningHours whose fields are all null.
    if (null == tmp || tmp.isEmpty()) {
      return null;
    }

    // Convert the map representation into a UpcomingOpeningHours instance
    return Json.mapper.convertValue(tmp, UpcomingOpeningHours.class);
  }

}
