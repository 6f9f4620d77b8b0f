package cz.syralin.api.json;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import cz.syralin.api.dto.pudo.Branch;
import cz.syralin.api.dto.pudo.Status;

import io.vertx.core.json.Json;

import org.junit.jupiter.api.Test;

class JsonDeserializersTest {

  @Test
  void emptyObjectBecomesEmptyStringOnStringFieldsAndNullElsewhere() throws Exception {
    Branch empty = Json.mapper.readValue("{\"name\":{},\"status\":{},\"city\":\"Brno\"}", Branch.class);
    assertEquals("", empty.getName());
    assertNull(empty.getStatus());
    assertEquals("Brno", empty.getCity());

    Branch withStatus = Json.mapper.readValue("{\"status\":{\"statusId\":\"1\",\"description\":\"open\"}}", Branch.class);
    assertEquals(new Status("1", "open"), withStatus.getStatus());
  }
}
