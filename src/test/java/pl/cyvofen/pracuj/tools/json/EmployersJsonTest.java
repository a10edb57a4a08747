package pl.cyvofen.pracuj.tools.json;

import static org.junit.Assert.assertEquals;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.module.SimpleModule;

import org.junit.Test;

import java.io.StringWriter;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class EmployersJsonTest {

    private final ObjectMapper mapper = new ObjectMapper().registerModule(new SimpleModule()
            .addSerializer((Class) List.class, new EmployersSerializer())
            .addDeserializer((Class) List.class, new EmployersDeserializer()));

    @Test
    public void employerNamesRoundTripThroughNameObjects() throws Exception {
        String json = mapper.writeValueAsString(Arrays.asList("Acme", "Globex"));
        assertEquals("[{\"Name\":\"Acme\"},{\"Name\":\"Globex\"}]", json);
        List<String> back = mapper.readValue(json, new TypeReference<List<String>>() {});
        assertEquals(Arrays.asList("Acme", "Globex"), back);
    }

    @Test
    public void nullListIsWrittenEmptyAndNonArrayReadsEmpty() throws Exception {
        StringWriter out = new StringWriter();
        try (JsonGenerator generator = mapper.getFactory().createGenerator(out)) {
            new EmployersSerializer().serialize(null, generator, null);
        }
        assertEquals("[]", out.toString());
        assertEquals(Collections.emptyList(), mapper.readValue("{\"Name\":\"Acme\"}", new TypeReference<List<String>>() {}));
    }
}
