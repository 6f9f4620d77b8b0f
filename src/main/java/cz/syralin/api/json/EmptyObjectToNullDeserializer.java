package cz.syralin.api.json;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.deser.std.UntypedObjectDeserializer;
import com.fasterxml.jackson.databind.module.SimpleModule;

import io.vertx.core.json.Json;

import java.io.IOException;

/**
 * Once registered for Object.class, every Object-typed property maps an object or array value to
 * null. Scalars pass through as plain values.
 */
public class EmptyObjectToNullDeserializer extends JsonDeserializer<Object> {
  @Override
  public Object deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {

    // Skip over objects/arrays and treat them as null
    if (p.currentToken().isStructStart()) {
      // Moves the parser to the matching end token. Without this, the nested tokens would be read
      // as the following properties.
      p.skipChildren();
      return null;
    }

    // For scalars return their value. Read directly, since going back through the mapper would
    // reach this deserializer again.
    return UntypedObjectDeserializer.Vanilla.std.deserialize(p, ctxt);
  }

  /**
   * Configures Vert.x's internal mapper (`Json.mapper`) to use this deserializer
   * for `Object.class` fields. By registering a module with this custom
   * deserializer, object and array JSON values (such as `{}`) will be turned
   * into `null`.
   * <p>
   * Note: this method directly modifies the shared Vert.x mapper. Call it at
   * application startup before objects are deserialized.
   */
  public static void configureVertxDeserializer() {
    // Changes every later use of Json.mapper, not only Syralin DTOs.
    Json.mapper.registerModule(new SimpleModule()
      .addDeserializer(Object.class, new EmptyObjectToNullDeserializer()));
  }
}
