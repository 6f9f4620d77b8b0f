package cz.syralin.api.json;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import cz.syralin.api.dto.pudo.ExceptionContent;

import io.vertx.core.json.jackson.DatabindCodec;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Custom deserializer for handling exceptions in the Syralin API JSON responses.
 * See {@link DatabindCodec} for more information.
 */
public class CustomExceptionDeserializer extends JsonDeserializer<List<ExceptionContent>> {
  @Override
  public List<ExceptionContent> deserialize(JsonParser p, DeserializationContext ctx) throws IOException {

    // Reads with the mapper from DatabindCodec rather than ctx, so that mapper's modules and
    // settings govern how each element is parsed.
    List<ExceptionContent> rawList = DatabindCodec.mapper().readValue(p, new TypeReference<List<ExceptionContent>>() {
    });

    // The output keeps the input's size and order, and callers never see null entries.
    List<ExceptionContent> validatedList = new ArrayList<>();

    for (ExceptionContent item : rawList) {
      // If the element is not null, add it to the list for further processing
      if (item != null) {
        // A JSON null element becomes ExceptionContent(null, null).
        validatedList.add(item);
      } else {
        // Add an empty ExceptionContent instance instead of null
        validatedList.add(new ExceptionContent(null, null));
      }
    }

    // Return the validated list (with null elements replaced)
    return validatedList;
  }
}
