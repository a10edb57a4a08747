/*
 * Jackson round-trip tests for SearchKey's employer filter: the list of names is written as
 * selectedEmployers, an array of objects each holding a Name field, and is read back into the same
 * list. A selectedEmployers value that is an object instead of an array reads as an empty list.
 */
package pl.cyvofen.pracuj.data.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.Test;

import java.util.Arrays;

public class SearchKeyJsonTest {

    private final ObjectMapper mapper = new ObjectMapper();

    @Test
    public void selectedEmployersTravelAsNameObjectsAndReadBack() throws Exception {
        SearchKey key = new SearchKey();
        key.setFilterEmployer(Arrays.asList("Acme", "Globex"));

        // The key is serialised and parsed into a tree, so only the selectedEmployers node is
        // compared as text.
        JsonNode json = mapper.readTree(mapper.writeValueAsString(key));
        assertEquals("[{\"Name\":\"Acme\"},{\"Name\":\"Globex\"}]", json.get("selectedEmployers").toString());

        SearchKey back = mapper.readValue(json.toString(), SearchKey.class);
        assertEquals(Arrays.asList("Acme", "Globex"), back.getFilterEmployer());
    }

    @Test
    public void malformedEmployersReadAsEmpty() throws Exception {
        SearchKey back = mapper.readValue("{\"selectedEmployers\":{\"Name\":\"Acme\"}}", SearchKey.class);
        assertTrue(back.getFilterEmployer().isEmpty());
    }
}
