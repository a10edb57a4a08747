package pl.cyvofen.pracuj.tools.json;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;
import java.util.List;

/**
 * Class responsible converting employers from the string ArrayList to the Json object.
 */

@Deprecated
public class EmployersSerializer extends JsonSerializer<List<String>>
{
    /**
     * Overrides serialize method so it returns Json object of employers.
     */
    @Override
    public void serialize(List<String> employers,
                          JsonGenerator generator,
                          SerializerProvider serializers) throws IOException {
        // This mirrors EmployersDeserializer. Each name is written as an object {"Name": name}, so
        // the output reads back into the same list.
        generator.writeStartArray();

        // A null list is written as an empty array rather than as JSON null.
        if (employers != null) {
            for (String employer: employers) {
                generator.writeStartObject();
                generator.writeStringField("Name", employer);
                generator.writeEndObject();
            }
        }

        generator.writeEndArray();
    }
}
