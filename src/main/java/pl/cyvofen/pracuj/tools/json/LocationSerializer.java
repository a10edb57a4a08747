/*
 * Writes a list of dictionary elements as a JSON array of objects, each tagged with a
 * "locationType" named after the constants LocationDeserializer switches on, plus an id field and
 * a lower-cased name field. addLocation frames each object and runs a callback that fills the
 * fields between its start and end. A null list produces an empty array.
 */
package pl.cyvofen.pracuj.tools.json;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;
import java.util.List;

import pl.cyvofen.pracuj.data.LocationDictionary;
import pl.cyvofen.pracuj.network.models.Location;
import pl.cyvofen.pracuj.tools.utils.function.Consumer;

/**
 * Common class for location serialization
 */

@Deprecated
public class LocationSerializer extends JsonSerializer<List<LocationDictionary.Element>>
{
    /**
     * The callback runs after locationType is written and before the object closes, so whatever
     * fields it writes land inside this object; it must write fields only, not start new values.
     */
    public void addLocation(JsonGenerator generator, String locationType, Consumer callback) throws IOException
    {
        generator.writeStartObject();
        generator.writeStringField("locationType", locationType);
        callback.apply();
        generator.writeEndObject();
    }

    @Override
    public void serialize(List<LocationDictionary.Element> values, JsonGenerator generator, SerializerProvider serializers) throws IOException
    {
        generator.writeStartArray();

        if (values != null)
        {
            for(LocationDictionary.Element element : values)
            {
                // Element types other than the three handled cases produce no output for that
                // element.
                switch (element.getType())
                {
                    case Country:
                    {
                        // Consumer cannot throw the checked IOException, so write errors inside
                        // the lambda are caught and discarded there, and the object may be closed
                        // without its id or name.
                        addLocation(generator, Location.LocationType.COUNTRY.name(), () ->
                        {
                            try
                            {
                                generator.writeNumberField("countryId", element.getId());
                                // Names are written lower-cased, so a round trip through the
                                // deserializer looks cities up by the lower-cased name.
                                generator.writeStringField("countryName", element.getNameLowerCase());
                            }
                            catch (IOException e) { }
                        });

                        break;
                    }

                    case Region:
                    {
                        addLocation(generator, Location.LocationType.REGION.name(), () ->
                        {
                            try
                            {
                                generator.writeNumberField("regionId", element.getId());
                                generator.writeStringField("regionName", element.getNameLowerCase());
                            }
                            catch (IOException e) { }
                        });

                        break;
                    }

                    case City:
                    {
                        addLocation(generator, Location.LocationType.CITY.name(), () ->
                        {
                            try
                            {
                                generator.writeNumberField("cityId", element.getId());
                                generator.writeStringField("cityName", element.getNameLowerCase());
                            }
                            catch (IOException e) { }
                        });

                        break;
                    }
                }
            }
        }

        // The array is closed even when values is null, keeping the output valid JSON.
        generator.writeEndArray();
    }
}
