/*
 * Reads a JSON object whose field values are answer objects and collects them into a UserAnswers
 * model keyed by field name. Each value needs both "level" and "description"; other entries are
 * dropped.
 */
package pl.cyvofen.pracuj.tools.json;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

import pl.cyvofen.pracuj.network.models.UserAnswers;
import pl.cyvofen.pracuj.network.models.UserSpecificAnswer;

/**
 * Class responsible converting user answers in JSON format to the UserAnswers model.
 */

@Deprecated
public class UserAnswerDeserializer extends JsonDeserializer
{
    /**
     * Overrides deserialize method so it returns UserAnswers model filled from the JSON fields.
     */
    @Override
    public UserAnswers deserialize(JsonParser jsonParser,
                                   DeserializationContext context) throws IOException {
        UserAnswers userAnswers = new UserAnswers();

        JsonNode binaryTree = jsonParser.getCodec().readTree(jsonParser);
        // fields() yields nothing for an array or scalar root, so such input returns an empty
        // UserAnswers.
        Iterator<Map.Entry<String,JsonNode>> fieldsIterator = binaryTree.fields();

        while (fieldsIterator.hasNext()) {
            Map.Entry<String,JsonNode> entry = fieldsIterator.next();
            JsonNode node = entry.getValue();

            // For {"q1":{"level":2,"description":"x"},"q2":{"level":1}} only q1 is added, because
            // q2 lacks a description.
            if (node.has("description") == true && node.has("level") == true) {
                // asInt gives 0 for a level that is not numeric, so such an answer is stored with
                // level 0.
                UserSpecificAnswer userSpecificAnswer = new UserSpecificAnswer(node.get("level").asInt(), node.get("description").asText());

                userAnswers.addAnswer(entry.getKey(), userSpecificAnswer);
            }
        }

        return userAnswers;
    }
}
