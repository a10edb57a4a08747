/*
 * Tests for SimpleDictionary that load small JSON arrays of named groups and check which group is
 * read, the two key schemas, prefix autocomplete, the id and name lookups, and erasing. The
 * dictionary() helper builds one from a group name and fails the test if loading returns false.
 * The names() helper reads each result's element name in order.
 */
package pl.cyvofen.pracuj.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** SimpleDictionary: reading the dictionary JSON, prefix search and lookups. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SimpleDictionaryTest {

    private static SimpleDictionary dictionary(String json, String name) throws Exception {
        SimpleDictionary dictionary = new SimpleDictionary(1);
        assertTrue(dictionary.deserialize(new JSONArray(json), name));
        return dictionary;
    }

    private static List<String> names(List<SimpleDictionary.Result> results) {
        List<String> names = new ArrayList<>();
        for (SimpleDictionary.Result result : results) {
            names.add(result.mElement.mName);
        }
        return names;
    }

    @Test
    public void deserializeReadsOnlyTheNamedDictionaryInEitherSchema() throws Exception {
        String json = "[{\"name\":\"languages\",\"items\":[{\"id\":1,\"value\":\"angielski\"}]},"
            + "{\"name\":\"languagelevels\",\"items\":[{\"id\":7,\"value\":\"biegły\"},{\"id\":8,\"value\":\"ojczysty\"}]}]";
        SimpleDictionary levels = dictionary(json, "languagelevels");
        assertEquals(2, levels.count());
        // Items keep their JSON order: index 0 is the item with id 7.
        assertEquals("biegły", levels.get(0).mName);

        SimpleDictionary missing = new SimpleDictionary(2);
        assertFalse(missing.deserialize(new JSONArray(json), "countries"));
        // A group that is not in the array makes deserialize return false and leaves the
        // dictionary empty.
        assertEquals(0, missing.count());

        // The old schema, with capitalised keys, is read when the new one does not parse.
        String old = "[{\"Name\":\"languages\",\"Items\":[{\"Id\":3,\"Value\":\"Niemiecki\"}]}]";
        SimpleDictionary languages = dictionary(old, "languages");
        assertEquals(3, languages.get(0).mId);
        // mUserData holds the lowercased value, so "Niemiecki" becomes "niemiecki".
        assertEquals("niemiecki", languages.get(0).mUserData);
    }

    @Test
    public void autoCompleteMatchesThePrefixInPolishOrderWithoutDuplicates() throws Exception {
        SimpleDictionary dictionary = dictionary("[{\"name\":\"d\",\"items\":["
            + "{\"id\":1,\"value\":\"Łowicz\"},{\"id\":2,\"value\":\"lublin\"},{\"id\":3,\"value\":\"Lublin\"},"
            + "{\"id\":4,\"value\":\"Lwów\"},{\"id\":5,\"value\":\"Mława\"}]}]", "d");
        List<SimpleDictionary.Result> results = new ArrayList<>();

        // With sorting on, "L" matches regardless of case and diacritics, the results are in
        // Polish collation order, and "lublin" and "Lublin" count once, keeping the first.
        dictionary.autoComplete("L", results, true, 0);
        assertEquals(List.of("lublin", "Lwów", "Łowicz"), names(results));

        // The phrase may leave the diacritics out.
        dictionary.autoComplete("low", results, true, 0);
        // Each call replaces the list's contents rather than appending, since the assertion sees
        // only the new match.
        assertEquals(List.of("Łowicz"), names(results));

        // Without the collator the dictionary's order stays, duplicates included; 0 means no limit.
        dictionary.autoComplete("l", results, false, 2);
        // A limit of 2 keeps the first two matches in file order.
        assertEquals(List.of("Łowicz", "lublin"), names(results));

        dictionary.autoComplete("", results, false, 0);
        // An empty phrase matches all five items.
        assertEquals(5, results.size());
    }

    @Test
    public void lookupsAndErasingFindTheFirstMatch() throws Exception {
        SimpleDictionary dictionary = dictionary("[{\"name\":\"d\",\"items\":["
            + "{\"id\":1,\"value\":\"umowa o pracę\"},{\"id\":2,\"value\":\"umowa zlecenie\"},{\"id\":2,\"value\":\"kontrakt B2B\"}]}]", "d");

        // Two items share id 2, and the lookup returns the first of them.
        assertEquals("umowa zlecenie", dictionary.getById(2).mName);
        assertEquals(1, dictionary.getByName("umowa o pracę").mId);
        // The name lookup is case-sensitive.
        assertNull(dictionary.getByName("Umowa o pracę"));
        assertNull(dictionary.getById(9));

        // eraseById removes only the first match, so the second item with id 2 is then found.
        dictionary.eraseById(2);
        assertEquals("kontrakt B2B", dictionary.getById(2).mName);
        dictionary.eraseByName("umowa o pracę");
        assertEquals(1, dictionary.count());
    }
}
