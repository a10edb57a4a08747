package pl.cyvofen.pracuj.tools.json;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Class responsible for converting employers from Json object to the string ArrayList.
 */

@Deprecated
public class EmployersDeserializer extends JsonDeserializer
{
    /**
     * Overrides deserialize method so it returns string list of employers.
     */
    @Override
    public List<String> deserialize(JsonParser jsonParser,
                                    DeserializationContext context) throws IOException {
        List<String> results = new ArrayList<>();

        // Reads the whole value as a tree. Anything other than an array yields an empty list,
        // never null.
        JsonNode binaryTree = jsonParser.getCodec().readTree(jsonParser);
        if (binaryTree.isArray() == true) {
            for (JsonNode node : binaryTree) {
                // Each array element contributes its "Name" text, in array order. A JSON null Name
                // becomes an empty string.
                results.add(node.get("Name").asText(""));
            }
        }

        return results;
    }
}
