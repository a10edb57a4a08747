/*
 * Reads a JSON object whose field values are statistic objects and collects them into a
 * UserStatistic model keyed by field name. Each value must carry "sameAsYou", "moreThanYou" and
 * "lessThanYou"; values missing any of them are skipped.
 */
package pl.cyvofen.pracuj.tools.json;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

import pl.cyvofen.pracuj.network.models.UserSpecificStatus;
import pl.cyvofen.pracuj.network.models.UserStatistic;

/**
 * Class responsible converting user statistics in JSON format to the UserStatistic model.
 */

@Deprecated
public class UserStatistictsDeserializer extends JsonDeserializer
{
    /**
     * Overrides deserialize method so it returns UserStatistic model filled from the JSON fields.
     */
    @Override
    public UserStatistic deserialize(JsonParser jsonParser,
                                     DeserializationContext context) throws IOException {
        UserStatistic userStatistic = new UserStatistic();

        JsonNode binaryTree = jsonParser.getCodec().readTree(jsonParser);
        // fields() yields nothing for an array or scalar root, so such input returns an empty
        // UserStatistic.
        Iterator<Map.Entry<String,JsonNode>> fieldsIterator = binaryTree.fields();

        while (fieldsIterator.hasNext()) {
            Map.Entry<String,JsonNode> entry = fieldsIterator.next();
            JsonNode node = entry.getValue();

            // All three counts are required together; {"a":{"sameAsYou":1,"moreThanYou":2}} adds
            // nothing.
            if (node.has("sameAsYou") == true && node.has("moreThanYou") == true
                    && node.has("lessThanYou") == true) {
                // asDouble gives 0.0 for non-numeric values, so malformed counts are stored as
                // zero rather than rejected.
                UserSpecificStatus userSpecificStatus =
                        new UserSpecificStatus(node.get("sameAsYou").asDouble(),
                                node.get("moreThanYou").asDouble(),
                                node.get("lessThanYou").asDouble());

                // The JSON field name becomes the status key.
                userStatistic.addStatus(entry.getKey(), userSpecificStatus);
            }
        }

        return userStatistic;
    }
}
