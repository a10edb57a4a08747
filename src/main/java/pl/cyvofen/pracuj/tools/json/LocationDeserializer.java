/*
 * Turns a JSON array of location objects into elements of the shared LocationDictionary held by
 * DataManager. Each item is dispatched on its "locationType" text to a city, region or country
 * lookup. Found elements are appended in input order; misses are logged and skipped. A non-array
 * input gives an empty list, and any typed item needs DataManager to already hold the dictionary,
 * since it is dereferenced without a null check.
 */
package pl.cyvofen.pracuj.tools.json;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import pl.cyvofen.pracuj.common.EDataType;
import pl.cyvofen.pracuj.data.DataManager;
import pl.cyvofen.pracuj.data.LocationDictionary;
import pl.cyvofen.pracuj.network.models.Location;
import pl.cyvofen.pracuj.tools.Logger;

/**
 * Common class for location deserialization
 */

@Deprecated
public class LocationDeserializer extends JsonDeserializer
{
    @Override
    public List<LocationDictionary.Element> deserialize(JsonParser jsonParser, DeserializationContext context) throws IOException
    {
        List<LocationDictionary.Element> results = new ArrayList<>();
        // readTree consumes the whole current value, so the parser ends up past the array whatever
        // the outcome below.
        JsonNode binaryTree = jsonParser.getCodec().readTree(jsonParser);

        if(binaryTree.isArray() == false)
            return results;

        // The dictionary is fetched once per call and reused for every item.
        LocationDictionary dictionary = (LocationDictionary) DataManager.getInstance().get(EDataType.LocationDictionary.toInt());
        for(JsonNode node : binaryTree)
        {
            // Items without a "locationType" field are skipped with no log entry.
            if(node.has("locationType"))
            {
                // valueOf throws IllegalArgumentException for text that matches no constant,
                // including the empty default, which aborts the whole deserialization rather than
                // skipping the item.
                Location.LocationType locationType = Location.LocationType.valueOf(node.get("locationType").asText(""));
                switch (locationType)
                {
                    case CITY:
                    {
                        String name = node.get("cityName").asText();
                        JsonNode cityNode = node.get("cityId");
                        boolean save = false;
                        // A missing cityId becomes -1, which in practice sends the match loop
                        // below to its first-city fallback.
                        int id = cityNode != null ? cityNode.asInt() : -1;
                        List<LocationDictionary.City> cities = null;

                        // Names of zero or one character are never looked up, so they always end
                        // in the log branch below.
                        if(name.length() > 1)
                            cities = dictionary.getCityByName(name);

                        // Several cities can share a name, so the id picks among them: for cities
                        // with ids 5 and 9, cityId 9 adds the id-9 city, while cityId 7 matches
                        // neither and the first, id 5, is added.
                        if(cities != null && cities.size() > 0)
                        {
                            for (int i = 0; i < cities.size(); ++i)
                            {
                                if (cities.get(i).getId() == id)
                                {
                                    results.add(cities.get(i));
                                    save = true;
                                    break;
                                }
                            }

                            if (save == false)
                                results.add(cities.get(0));
                        }
                        else
                            Logger.e("LocationDeserializer", "Couldn't get city \"" + id + "\" at location deserializer step.");

                        break;
                    }

                    case REGION:
                    {
                        // The region is resolved by id only; any name in the JSON is ignored.
                        int regionId = node.get("regionId").asInt();
                        LocationDictionary.Region region = dictionary.getRegionById(regionId);

                        if(region != null)
                            results.add(region);
                        else
                            Logger.e("LocationDeserializer", "Couldn't get region \"" + regionId + "\" at location deserializer step.");
                        break;
                    }

                    case COUNTRY:
                    {
                        // Countries, like regions, are resolved by id only.
                        int countryId = node.get("countryId").asInt();
                        LocationDictionary.Country country = dictionary.getCountryById(countryId);

                        if(country != null)
                            results.add(country);
                        else
                            Logger.e("LocationDeserializer", "Couldn't get country \"" + countryId + "\" at location deserializer step.");
                        break;
                    }
                }
            }
        }

        return results;
    }
}
