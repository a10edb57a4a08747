/*
 * Converts objects to pretty-printed JSON, and JSON back to objects, with the shared ObjectMapper
 * from BasicService. Both methods log a processing failure and return null instead of throwing.
 */
package pl.cyvofen.pracuj.tools;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectReader;
import com.fasterxml.jackson.databind.ObjectWriter;
import com.fasterxml.jackson.databind.type.TypeFactory;

import java.io.IOException;
import java.lang.reflect.Type;

import pl.cyvofen.pracuj.network.services.BasicService;

@Deprecated
public class JsonTool {

    static final String TAG = "JsonTool";

    public static <T> String fromObjectToJson(T object)
    {
        ObjectWriter ow = BasicService.getObjectMapper().writer().withDefaultPrettyPrinter();
        String json = null;
        try {
            json = ow.writeValueAsString(object);
        } catch (JsonProcessingException e) {
            Logger.e(TAG,"fromObjectToJson processing error");
        }
        return json;
    }

    public static <T> T fromJsonToObject(Type t, String json)
    {
        TypeFactory factory = BasicService.getObjectMapper().getTypeFactory();
        JavaType type = factory.constructType(t);
        // Building a JavaType from the reflective Type keeps generic parameters, so a list's
        // element type survives deserialisation.
        ObjectReader reader = BasicService.getObjectMapper().readerFor(type);
        T object = null;
        try {
            object = reader.readValue(json);
        } catch (IOException e) {
            Logger.e(TAG,"fromJsonToObject processing error");
        }
        // The cast to T is unchecked, so a type that differs from the caller's expectation only
        // fails where the result is used.
        return object;
    }


}
