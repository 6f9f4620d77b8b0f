package cz.syralin.api.json;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.BeanProperty;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.deser.ContextualDeserializer;

import java.io.IOException;

/**
 * The feed sends an empty object `{}` where a value is missing. On a String field it becomes "",
 * on any other field null. Every other value is read as the field's own declared type.
 */
public class EmptyObjectToStringDeserializer extends JsonDeserializer<Object> implements ContextualDeserializer {

  private final JavaType type;

  public EmptyObjectToStringDeserializer() {
    this(null);
  }

  private EmptyObjectToStringDeserializer(JavaType type) {
    this.type = type;
  }

  @Override
  public JsonDeserializer<?> createContextual(DeserializationContext ctxt, BeanProperty property) {
    // The declared type of the annotated field decides what "{}" and the other values become.
    return new EmptyObjectToStringDeserializer(property != null ? property.getType() : ctxt.getContextualType());
  }

  @Override
  public Object deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
    JsonNode node = ctxt.readTree(p);
    if (node.isObject() && node.isEmpty()) {
      return type.hasRawClass(String.class) ? "" : null;
    }
    return ctxt.readTreeAsValue(node, type);
  }
}
