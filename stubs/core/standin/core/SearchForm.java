/*
 * Stand-in for the native core, written for this project: the search form the core keeps for the
 * search screens (the Search tab, advanced search, the results, the map, a filter's screen, and
 * a job alert's edit screen, which is advanced search's form). A form lives in a module's values:
 * the keyword and the location (one each: selecting another replaces it), the radius, the
 * dictionaries' selected values, the least salary, the publication period and the remote toggle.
 * criteria(module) turns it into the Offers.Criteria that Offers.filter applies; fill(module,
 * criteria) puts criteria back into a form (a last search chosen again, a form copied). A search
 * that names anything is kept as the user's last search. It also holds the places of the location
 * dictionary and the values of the filters' dictionaries (the offers' categories among them), which
 * the filter screens offer.
 */
package standin.core;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import pl.cyvofen.hermes.ext.jni.ObjectNative;

public final class SearchForm {
    private SearchForm() {
    }

    static final String VALUE = "pl.cyvofen.pracuj.controller.BaseOfferSearchController$EValue";
    /** The dictionaries a form filters by (Offers.Criteria.filters), in the order advanced search shows them. */
    public static final List<String> DICTIONARIES = Arrays.asList("categories", "contracttypes", "workschedules", "employmentlevels", "workmodes");
    /** How many last searches the user keeps. */
    public static final int LAST_SEARCHES = 5;

    public static int keywordTag() {
        return NativeFill.value(VALUE, "Keyword");
    }

    public static int locationTag() {
        return NativeFill.value(VALUE, "Location");
    }

    /** The form's values of a value type (BaseOfferSearchController.EValue): keywords or locations. */
    @SuppressWarnings("unchecked")
    public static List<String> values(Core.Module form, int tag) {
        return (List<String>) form.values.computeIfAbsent("values" + tag, k -> new ArrayList<String>());
    }

    /** Sets the form's keyword or location ("" drops it). */
    public static void set(Core.Module form, int tag, String value) {
        List<String> values = values(form, tag);
        values.clear();
        if (!value.isEmpty()) {
            values.add(value);
        }
    }

    static String first(Core.Module form, int tag) {
        List<String> values = values(form, tag);
        return values.isEmpty() ? "" : values.get(0);
    }

    /** The selected values of a dictionary (ids, or work-mode keys). */
    @SuppressWarnings("unchecked")
    public static Set<Object> selected(Core.Module form, String dictionary) {
        return (Set<Object>) form.values.computeIfAbsent("filter:" + dictionary, k -> new LinkedHashSet<Object>());
    }

    /** The criteria the form's values make. */
    public static Offers.Criteria criteria(Core.Module form) {
        Offers.Criteria c = new Offers.Criteria();
        c.keyword = first(form, keywordTag());
        c.location = first(form, locationTag());
        c.radius = form.get("radius", 0);
        for (String dictionary : DICTIONARIES) {
            Set<Object> selected = selected(form, dictionary);
            if (!selected.isEmpty()) {
                c.filters.put(dictionary, new LinkedHashSet<>(selected));
            }
        }
        c.salary = form.get("salary", 0);
        c.days = form.get("days", 0);
        c.remote = form.get("remote", false);
        return c;
    }

    /** Puts the criteria into the form, in place of what it held. */
    public static void fill(Core.Module form, Offers.Criteria c) {
        set(form, keywordTag(), c.keyword);
        set(form, locationTag(), c.location);
        form.values.put("radius", c.radius);
        for (String dictionary : DICTIONARIES) {
            Set<Object> selected = selected(form, dictionary);
            selected.clear();
            selected.addAll(c.filters.getOrDefault(dictionary, new LinkedHashSet<>()));
        }
        form.values.put("salary", c.salary);
        form.values.put("days", c.days);
        form.values.put("remote", c.remote);
    }

    /** Drops the filters (the dictionaries, salary, period, remote); keyword, location and radius stay. */
    public static void clearFilters(Core.Module form) {
        for (String dictionary : DICTIONARIES) {
            selected(form, dictionary).clear();
        }
        form.values.put("salary", 0);
        form.values.put("days", 0);
        form.values.put("remote", false);
    }

    /** How many filters the form sets: each selected value, the salary, the period and the remote toggle. */
    public static int filterCount(Core.Module form) {
        Offers.Criteria c = criteria(form);
        int count = 0;
        for (Set<Object> values : c.filters.values()) {
            count += values.size();
        }
        return count + (c.salary > 0 ? 1 : 0) + (c.days > 0 ? 1 : 0) + (c.remote ? 1 : 0);
    }

    /** The offers the form's criteria find, newest first. */
    public static List<Offers.Offer> offers(Core.Module form) {
        return Offers.filter(criteria(form));
    }

    /** A text that tells criteria apart (two searches with the same text are the same search). */
    public static String key(Offers.Criteria c) {
        return c.keyword.trim().toLowerCase() + "|" + c.location + "|" + c.radius + "|" + new TreeMap<>(c.filters) + "|" + c.salary + "|" + c.days + "|" + c.remote;
    }

    /** Whether the criteria name nothing: no keyword, no location and no filter. */
    public static boolean isEmpty(Offers.Criteria c) {
        return key(c).equals(key(new Offers.Criteria()));
    }

    /**
     * Keeps a search as the user's last search (first, once; at most LAST_SEARCHES) and has the
     * Search tab refresh them. A search that names nothing is not kept.
     */
    public static void remember(Offers.Criteria c) {
        if (isEmpty(c)) {
            return;
        }
        UserData user = UserData.current();
        synchronized (user.lastSearched) {
            user.lastSearched.removeIf(s -> key(s).equals(key(c)));
            user.searched(c);
            while (user.lastSearched.size() > LAST_SEARCHES) {
                user.lastSearched.remove(user.lastSearched.size() - 1);
            }
        }
        tell(tab(), "callbackSearchRefresh");
    }

    // ---- screens ----

    /** The module of the Search tab (the form that opens every other), or null. */
    static Core.Module tab() {
        for (Core.Module module : Core.modules()) {
            if ("Search".equals(module.kind)) {
                return module;
            }
        }
        return null;
    }

    /** Opens a new module of that kind on the owner's screen through the named callback; the new module. */
    static Core.Module open(Object owner, String callback, String kind) {
        ObjectNative handle = Core.newModule(kind);
        if (owner != null) {
            Core.callLater(owner, callback, handle);
        }
        return Core.module(handle);
    }

    /** Calls the Java side of a module later, when it has one. */
    static void tell(Core.Module module, String callback, Object... args) {
        Object owner = module != null ? module.owner : null;
        if (owner != null) {
            Core.callLater(owner, callback, args);
        }
    }

    // ---- what the filters offer ----

    /** A place of the location dictionary: a city (with its region's name) or a region. */
    public static final class Place {
        public final String name;
        public final String region;
        public final boolean city;
        public final int population;

        Place(String name, String region, boolean city, int population) {
            this.name = name;
            this.region = region;
            this.city = city;
            this.population = population;
        }
    }

    private static List<Place> places;

    /** The regions and cities of dictionary-location.txt (see the README there), regions first. */
    public static synchronized List<Place> places() {
        if (places == null) {
            Path file = ShadowDataManagerTool.dataDir().resolve("dictionary-location.txt");
            String[] f;
            try {
                f = new String(Files.readAllBytes(file), StandardCharsets.UTF_8).trim().split("\\|", -1);
            } catch (IOException e) {
                throw new IllegalStateException("location dictionary " + file.toAbsolutePath() + " cannot be read", e);
            }
            List<Place> list = new ArrayList<>();
            List<String> regions = new ArrayList<>();
            int i = 0;
            int regionCount = Integer.parseInt(f[i++]);
            for (int r = 0; r < regionCount; r++) {
                regions.add(f[i + 1]);
                list.add(new Place(f[i + 1], "", false, 0));
                i += 3;
            }
            for (int cell = 0; cell < 26 * 26; cell++) {
                int cities = Integer.parseInt(f[i++]);
                for (int c = 0; c < cities; c++) {
                    list.add(new Place(f[i + 1], regions.get(Integer.parseInt(f[i + 4])), true, Integer.parseInt(f[i + 3])));
                    i += 5;
                }
            }
            places = list;
        }
        return places;
    }

    private static Map<String, Map<Object, String>> dictionaries;

    /** The values of a filter's dictionary: id (or work-mode key) to name, in the file's order. */
    public static synchronized Map<Object, String> dictionary(String name) {
        if (dictionaries == null) {
            dictionaries = new LinkedHashMap<>();
            Path file = ShadowDataManagerTool.dataDir().resolve("dictionary-simple.json");
            try {
                for (JsonNode d : new ObjectMapper().readTree(file.toFile())) {
                    Map<Object, String> values = new LinkedHashMap<>();
                    d.path("items").forEach(item -> values.put(item.path("id").asInt(), item.path("value").asText()));
                    dictionaries.put(d.path("name").asText(), values);
                }
            } catch (IOException e) {
                throw new IllegalStateException("dictionary file " + file.toAbsolutePath() + " cannot be read", e);
            }
            dictionaries.put("workmodes", new LinkedHashMap<>(Offers.workModes()));
        }
        if (name.equals("categories")) {
            Map<Object, String> categories = new LinkedHashMap<>();
            Offers.categories().forEach(c -> categories.put(c, c));
            return categories;
        }
        return dictionaries.getOrDefault(name, new LinkedHashMap<>());
    }
}
