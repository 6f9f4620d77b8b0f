package cz.syralin.api.json;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;

import cz.syralin.api.dto.pudo.UpcomingOpeningHours;

import io.vertx.core.json.Json;

import java.io.IOException;
import java.util.Map;

/**
 * Custom deserializer for {@link UpcomingOpeningHours} objects.
 * This deserializer checks if the JSON value is neither `null` nor an array.
 * If valid, it converts the JSON value into a {@link UpcomingOpeningHours} instance.
 * Empty values yield null instead of an {@link UpcomingOpeningHours} instance
 * with null or default properties.
 */
public class NullOrDefaultUpcomingDeserializer extends JsonDeserializer<UpcomingOpeningHours> {

  @Override
  public UpcomingOpeningHours deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
    // | "upcoming" is null or an array |
    if (p == null || p.getCurrentToken() == null || p.currentToken() == JsonToken.START_ARRAY) {
      if (p != null) {
        // Arrays never reach the map conversion. The parser is moved past them, so their tokens
        // are not read as the following properties.
        p.skipChildren();
      }
      return null;
    }

    // Read the entire JSON input into a tree structure and convert it to a generic map
    JsonNode tree = p.getCodec().readTree(p);
    Map<String, Object> map = Json.mapper.convertValue(tree, Map.class);
    // An empty object converts to an empty map. It yields null instead of an
    // UpcomingOpeningHours whose fields are all null.
    if (null == map || map.isEmpty()) {
      return null;
    }

    // Convert the tree into a UpcomingOpeningHours instance. The map's nested objects may have been
    // read as null by a configured Json.mapper, so it is not used here.
    return Json.mapper.convertValue(tree, UpcomingOpeningHours.class);
  }

}
