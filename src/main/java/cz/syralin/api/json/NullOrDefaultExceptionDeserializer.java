package cz.syralin.api.json;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;

import io.vertx.core.json.Json;

import java.io.IOException;

/**
 * Custom deserializer for {@link Exception} objects.
 * This deserializer checks if the JSON value is neither `null` nor an object or array.
 * If valid, it converts the JSON value into a {@link Exception} instance.
 */
public class NullOrDefaultExceptionDeserializer extends JsonDeserializer<Exception> {

  @Override
  public Exception deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
    // A missing parser or token, or the start of an object or array, yields null. Only scalar
    // values reach the conversion below.
    if (p == null || p.currentToken() == null || p.currentToken().isStructStart()) {
      if (p != null) {
        // Moves the parser past the object or array, so its tokens are not read as the following
        // properties.
        p.skipChildren();
      }
      return null;
    }

    // Read the entire JSON input into a tree structure
    JsonNode node = p.getCodec().readTree(p);

    // Convert the JSON tree representation into an Exception instance
    return Json.mapper.convertValue(node, Exception.class);
  }
}
