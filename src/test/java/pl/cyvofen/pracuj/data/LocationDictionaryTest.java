/*
 * Tests for LocationDictionary that build both of its inputs by hand: a countries JSON array and
 * the '|'-separated locations string that locations() writes. load gives every test the same four
 * countries, three regions and seven cities, so the ids, populations and region positions asserted
 * below all come from that fixture. The tests cover loading, the id and name lookups, the
 * most-populated list and autoComplete with its filtering, mask and count.
 */
package pl.cyvofen.pracuj.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** LocationDictionary: countries from JSON, regions and cities from the '|' string, and the lookups. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LocationDictionaryTest {
    /**
     * The countries group sits next to another group, and it includes Polska with id 11, which
     * loading requires according to countriesNeedPoland.
     */
    private static final String COUNTRIES = "[{\"name\":\"languages\",\"items\":[]},"
        + "{\"name\":\"countries\",\"items\":[{\"id\":10,\"value\":\"Niemcy\"},{\"id\":11,\"value\":\"Polska\"},"
        + "{\"id\":12,\"value\":\"Norwegia\"},{\"id\":13,\"value\":\"Mazedonia\"}]}]";

    private LocationDictionary dictionary;

    /** Regions, then for each first-two-letter cell (a..z by a..z) its cities: id, name, lowercase, population, region position. */
    private static String locations(String[] regions, Object[][] cities) {
        StringBuilder out = new StringBuilder();
        // The header is the region count, then each region as its position plus one as the id,
        // then its name twice; so małopolskie, at index 1, gets id 2.
        out.append(regions.length).append('|');
        for (int i = 0; i < regions.length; i++) {
            out.append(i + 1).append('|').append(regions[i]).append('|').append(regions[i]).append('|');
        }
        // All 676 cells are written in a..z by a..z order, an empty one as just its count 0.
        for (int first = 0; first < 26; first++) {
            for (int second = 0; second < 26; second++) {
                List<Object[]> cell = new ArrayList<>();
                for (Object[] city : cities) {
                    // Lowercasing uses the Polish locale, and letter() folds diacritics, so "Łódź"
                    // becomes "łódź" and lands in cell l,o (11,14).
                    String lower = ((String) city[1]).toLowerCase(new Locale("pl", "PL"));
                    if (letter(lower.charAt(0)) == first && letter(lower.charAt(1)) == second) {
                        cell.add(city);
                    }
                }
                out.append(cell.size()).append('|');
                for (Object[] city : cell) {
                    String name = (String) city[1];
                    // Each city row holds the id, the name, the lowercase name, the population and
                    // the region's 0-based position.
                    out.append(city[0]).append('|').append(name).append('|')
                        .append(name.toLowerCase(new Locale("pl", "PL"))).append('|')
                        .append(city[2]).append('|').append(city[3]).append('|');
                }
            }
        }
        return out.toString();
    }

    private static int letter(char c) {
        // A Polish letter maps to the plain letter at the same index in the second string, with
        // both ź and ż going to z; any other char is offset from 'a'. For example, 'ł' becomes
        // 'l', which is 11.
        int plain = "ąćęłńóśźż".indexOf(c);
        return plain >= 0 ? "acelnoszz".charAt(plain) - 'a' : c - 'a';
    }

    private static List<String> names(List<LocationDictionary.Element> elements) {
        List<String> names = new ArrayList<>();
        for (LocationDictionary.Element element : elements) {
            names.add(element.getName());
        }
        return names;
    }

    @Before
    public void load() throws Exception {
        dictionary = new LocationDictionary(0);
        assertTrue(dictionary.deserializeCountries(new JSONArray(COUNTRIES)));
        assertTrue(dictionary.deserializeLocations(locations(
            new String[] {"mazowieckie", "małopolskie", "łódzkie"},
            new Object[][] {
                {100, "Warszawa", 1863056, 0},
                {101, "Warka", 11830, 0},
                {102, "Kraków", 804237, 1},
                {103, "Łódź", 658444, 2},
                {104, "Maków", 9500, 0},
                {105, "Maków", 6100, 1},
                {106, "Radom", 202628, 0},
            }), 3));
    }

    @Test
    public void countriesNeedPoland() throws Exception {
        // Polska's id comes from the fixture; the country name lookup ignores case, so "MAZEDONIA"
        // finds id 13.
        assertEquals(11, dictionary.getPolandId());
        assertEquals("Norwegia", dictionary.getCountryById(12).getName());
        assertEquals(13, dictionary.getCountryByName("MAZEDONIA").getId());

        LocationDictionary withoutPoland = new LocationDictionary(0);
        // Without Polska, deserializeCountries returns false and none of the countries read can be
        // looked up.
        assertFalse(withoutPoland.deserializeCountries(new JSONArray("[{\"name\":\"countries\",\"items\":[{\"id\":10,\"value\":\"Niemcy\"}]}]")));
        assertNull(withoutPoland.getCountryById(10));
    }

    @Test
    public void locationsGiveRegionsCitiesAndTheMostPopulated() {
        assertEquals("małopolskie", dictionary.getRegionById(2).getName());
        // The region name lookup ignores case: "Łódzkie" finds łódzkie, id 3.
        assertEquals(3, dictionary.getRegionByName("Łódzkie").getId());

        LocationDictionary.City krakow = dictionary.getCityById(102);
        assertEquals("Kraków", krakow.getName());
        assertSame(dictionary.getRegionById(2), krakow.getRegion());
        // Two cities share the name Maków, so getCityByName returns a collection, here of size 2.
        assertEquals(2, dictionary.getCityByName("maków").size());
        assertEquals(List.of("Łódź"), names(new ArrayList<>(dictionary.getCityByName("łódź"))));

        // The three largest, largest first.
        assertEquals(List.of("Warszawa", "Kraków", "Łódź"), names(new ArrayList<>(dictionary.getMostPopulated())));

        // Loading from an empty string fails and leaves the earlier regions gone.
        assertFalse(dictionary.deserializeLocations("", 3));
        assertNull(dictionary.getRegionById(2));
    }

    @Test
    public void autoCompleteListsCitiesByPopulationThenRegionsThenCountriesWithoutPoland() {
        // The All mask lets cities, regions and countries into the results together.
        int all = ELocationMask.All.toInt();

        // Cities are listed by population, highest first: Warszawa at 1863056 comes before Warka
        // at 11830.
        assertEquals(List.of("Warszawa", "Warka"), names(dictionary.autoComplete("wa", false, 0, all)));
        // Diacritics may be left out of the phrase.
        assertEquals(List.of("Łódź", "łódzkie"), names(dictionary.autoComplete("lodz", false, 0, all)));
        // Cities come first (the Maków with 9500, then the one with 6100), then the regions, then
        // the countries.
        assertEquals(List.of("Maków", "Maków", "małopolskie", "mazowieckie", "Mazedonia"),
            names(dictionary.autoComplete("ma", false, 0, all)));

        // Filtering keeps one city per name, the most populated.
        List<LocationDictionary.Element> filtered = dictionary.autoComplete("ma", true, 0, all);
        assertEquals(List.of("Maków", "małopolskie", "mazowieckie", "Mazedonia"), names(filtered));
        // The kept Maków is 104, whose population of 9500 beats 6100 for 105.
        assertEquals(104, filtered.get(0).getId());

        // The mask picks the kinds; count limits the list; Poland is never offered.
        assertEquals(List.of("Mazedonia"), names(dictionary.autoComplete("ma", false, 0, ELocationMask.Country.toInt())));
        // A count of 1 cuts the list after its first entry, while 0 above meant no limit.
        assertEquals(List.of("Maków"), names(dictionary.autoComplete("ma", false, 1, all)));
        // Polska matches "po" but is left out of the countries.
        assertEquals(List.of(), names(dictionary.autoComplete("po", false, 0, ELocationMask.Country.toInt())));
    }
}
