/*
 * Stand-in for the native core, written for this project: the offers and employers the core
 * lists, read from stubs/core/data/offers.json (see the README there), and the filter that
 * search, job alerts and the personal sections use. Dates in the file are days from today, so the
 * data stays current. A test may add offers of its own (add); they are dropped by Core.reset.
 * No ranking: every list is in date order, newest first.
 */
package standin.core;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public final class Offers {
    private Offers() {
    }

    /** An employer: its profile texts are what its profile page shows. */
    public static final class Employer {
        public final int id;
        public final String name;
        public final List<String> profile;
        public final String phone;

        public Employer(int id, String name, List<String> profile, String phone) {
            this.id = id;
            this.name = name;
            this.profile = profile;
            this.phone = phone;
        }
    }

    /** A link to apply through. */
    public static final class Link {
        public final String label;
        public final String url;
        public final boolean eRecruiter;

        public Link(String label, String url, boolean eRecruiter) {
            this.label = label;
            this.url = url;
            this.eRecruiter = eRecruiter;
        }
    }

    /**
     * An offer. Dictionary values: contractType (contracttypes), schedule (workschedules), level
     * (employmentlevels) are ids of the simple dictionary; workModes are keys of the file's
     * workModes. apply is "form", "oneClick", "links" or "post".
     */
    public static final class Offer {
        public int id;
        public String category = "";
        public String title = "";
        public int employerId;
        public String city = "";
        public int cityId;
        public String region = "";
        public double lat;
        public double lon;
        public String salary = "";
        public int contractType;
        public int schedule;
        public int level;
        public List<String> workModes = new ArrayList<>();
        public boolean remote;
        public LocalDate published = LocalDate.now();
        public LocalDate expires = LocalDate.now().plusDays(30);
        public List<String> description = new ArrayList<>();
        public List<String> benefits = new ArrayList<>();
        public String apply = "form";
        public List<Link> links = new ArrayList<>();
        public String address = "";
        public boolean survey;
        public boolean oneClick;
        public boolean optionalCv;
        public boolean superOffer;

        public Employer employer() {
            return Offers.employer(employerId);
        }

        /** The employer's name, or "" for an employer the file does not hold. */
        public String employerName() {
            Employer employer = employer();
            return employer != null ? employer.name : "";
        }

        /** The work modes' names, joined as a row shows them. */
        public String workModesText() {
            return workModes.stream().map(m -> data().workModes.getOrDefault(m, m)).collect(Collectors.joining(", "));
        }
    }

    /** What a search hands the core; unset criteria match every offer. */
    public static final class Criteria {
        public String keyword = "";
        /** A city of the location dictionary (its coordinates come from the data file), or "". */
        public String location = "";
        /** Kilometres around the location; 0 = the city itself. */
        public int radius;
        /** Or a point (with radius) instead of a city. */
        public Double lat;
        public Double lon;
        /** Selected dictionary values by dictionary name (categories, contracttypes, workschedules, employmentlevels, workmodes). */
        public final Map<String, Set<Object>> filters = new HashMap<>();
        public boolean remote;
        /** The least monthly salary (zł) an offer must state, or 0. */
        public int salary;
        /** Published in the last so many days, or 0. */
        public int days;

        /** The text that names the search, as the last-searched section's subtitle shows it. */
        public String describe() {
            List<String> parts = new ArrayList<>();
            if (!keyword.isEmpty()) {
                parts.add(keyword);
            }
            if (!location.isEmpty()) {
                parts.add(radius > 0 ? location + " + " + radius + " km" : location);
            }
            if (remote) {
                parts.add("remote");
            }
            return String.join(", ", parts);
        }
    }

    private static final class Data {
        final List<Offer> offers = new ArrayList<>();
        final Map<Integer, Employer> employers = new LinkedHashMap<>();
        final Map<String, double[]> cities = new HashMap<>();
        final Map<String, String> workModes = new LinkedHashMap<>();
        String agreementText = "";
        String agreementExtendedText = "";
        Path file;
        JsonNode root;
    }

    private static Data data;
    private static final List<Offer> added = Collections.synchronizedList(new ArrayList<>());

    /** The data of the file in the data folder (read again when the folder is another). */
    static synchronized Data data() {
        Path file = ShadowDataManagerTool.dataDir().resolve("offers.json");
        if (data == null || !data.file.equals(file)) {
            data = load(file);
        }
        return data;
    }

    private static Data load(Path file) {
        JsonNode root;
        try {
            root = new ObjectMapper().readTree(file.toFile());
        } catch (IOException e) {
            throw new IllegalStateException("offers file " + file.toAbsolutePath() + " cannot be read", e);
        }
        Data d = new Data();
        d.file = file;
        d.root = root;
        JsonNode onboarding = root.path("onboarding");
        d.agreementText = onboarding.path("agreement").path("text").asText();
        d.agreementExtendedText = onboarding.path("agreement").path("extendedText").asText();
        root.path("cities").fields().forEachRemaining(e ->
            d.cities.put(e.getKey(), new double[] {e.getValue().get(0).asDouble(), e.getValue().get(1).asDouble()}));
        root.path("workModes").fields().forEachRemaining(e -> d.workModes.put(e.getKey(), e.getValue().asText()));
        for (JsonNode e : root.path("employers")) {
            d.employers.put(e.path("id").asInt(), new Employer(e.path("id").asInt(), e.path("name").asText(), strings(e.path("profile")), e.path("phone").asText()));
        }
        LocalDate today = LocalDate.now();
        for (JsonNode o : root.path("offers")) {
            Offer offer = new Offer();
            offer.id = o.path("id").asInt();
            offer.category = o.path("category").asText();
            offer.title = o.path("title").asText();
            offer.employerId = o.path("employerId").asInt();
            offer.city = o.path("city").asText();
            offer.cityId = o.path("cityId").asInt();
            offer.region = o.path("region").asText();
            offer.lat = o.path("lat").asDouble();
            offer.lon = o.path("lon").asDouble();
            offer.salary = o.path("salary").asText();
            offer.contractType = o.path("contractType").asInt();
            offer.schedule = o.path("schedule").asInt();
            offer.level = o.path("level").asInt();
            offer.workModes = strings(o.path("workModes"));
            offer.remote = o.path("remote").asBoolean();
            offer.published = today.minusDays(o.path("publishedDaysAgo").asInt());
            offer.expires = today.plusDays(o.path("expiresInDays").asInt());
            offer.description = strings(o.path("description"));
            offer.benefits = strings(o.path("benefits"));
            JsonNode apply = o.path("apply");
            offer.apply = apply.path("type").asText("form");
            for (JsonNode l : apply.path("links")) {
                offer.links.add(new Link(l.path("label").asText(), l.path("url").asText(), l.path("eRecruiter").asBoolean()));
            }
            offer.address = apply.path("address").asText();
            offer.survey = apply.path("survey").asBoolean();
            offer.oneClick = o.path("oneClick").asBoolean();
            offer.optionalCv = o.path("optionalCv").asBoolean();
            offer.superOffer = o.path("super").asBoolean();
            d.offers.add(offer);
        }
        return d;
    }

    private static List<String> strings(JsonNode array) {
        List<String> list = new ArrayList<>();
        array.forEach(n -> list.add(n.asText()));
        return list;
    }

    static void reset() {
        added.clear();
    }

    /** Adds an offer (a test's own); it is listed with the file's until Core.reset. */
    public static void add(Offer offer) {
        added.add(offer);
    }

    /** Every offer, newest first (then by id). */
    public static List<Offer> all() {
        List<Offer> all = new ArrayList<>(data().offers);
        synchronized (added) {
            all.addAll(added);
        }
        all.sort(Comparator.comparing((Offer o) -> o.published).reversed().thenComparingInt(o -> o.id));
        return all;
    }

    /** The offer with that id, or null. */
    public static Offer get(int id) {
        for (Offer offer : all()) {
            if (offer.id == id) {
                return offer;
            }
        }
        return null;
    }

    public static Employer employer(int id) {
        return data().employers.get(id);
    }

    public static List<Employer> employers() {
        return new ArrayList<>(data().employers.values());
    }

    /** The data file as it was read (the offers' and employers' entries the details read). */
    static JsonNode root() {
        return data().root;
    }

    private static Map<String, Map<Integer, String>> dictionaries;

    /** The value of an id in a dictionary of dictionary-simple.json, or "". */
    public static synchronized String dictionaryValue(String dictionary, int id) {
        if (dictionaries == null) {
            dictionaries = new HashMap<>();
            Path file = ShadowDataManagerTool.dataDir().resolve("dictionary-simple.json");
            try {
                for (JsonNode d : new ObjectMapper().readTree(file.toFile())) {
                    Map<Integer, String> values = new HashMap<>();
                    d.path("items").forEach(i -> values.put(i.path("id").asInt(), i.path("value").asText()));
                    dictionaries.put(d.path("name").asText(), values);
                }
            } catch (IOException e) {
                throw new IllegalStateException("dictionary file " + file.toAbsolutePath() + " cannot be read", e);
            }
        }
        return dictionaries.getOrDefault(dictionary, Collections.emptyMap()).getOrDefault(id, "");
    }

    /** The work modes: key to name, as the file holds them. */
    public static Map<String, String> workModes() {
        return new LinkedHashMap<>(data().workModes);
    }

    /** The highest amount an offer's salary text states (its range's top), or 0 when it states none. */
    public static int salaryTop(Offer offer) {
        int top = 0;
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\d+").matcher(offer.salary.replaceAll("(?<=\\d)\\s(?=\\d{3})", ""));
        while (m.find()) {
            top = Math.max(top, Integer.parseInt(m.group()));
        }
        return top;
    }

    /** The offers' categories, in the order the file first names them. */
    public static List<String> categories() {
        return all().stream().sorted(Comparator.comparingInt(o -> o.id)).map(o -> o.category)
            .filter(c -> !c.isEmpty()).distinct().collect(Collectors.toList());
    }

    /** The onboarding's agreement: its text and its extended text. */
    public static String[] onboardingAgreement() {
        return new String[] {data().agreementText, data().agreementExtendedText};
    }

    /** A city of the location dictionary: name, region, population. */
    public static final class City {
        public final int id;
        public final String name;
        public final String region;
        public final int population;

        City(int id, String name, String region, int population) {
            this.id = id;
            this.name = name;
            this.region = region;
            this.population = population;
        }
    }

    private static List<City> cities;

    /** The cities of dictionary-location.txt. */
    public static synchronized List<City> cities() {
        if (cities == null) {
            String[] t = ShadowDataManagerTool.nativeGetDictionary("location").split("\\|");
            int p = 0;
            int regionCount = Integer.parseInt(t[p++]);
            List<String> regions = new ArrayList<>();
            for (int r = 0; r < regionCount; r++, p += 3) {
                regions.add(t[p + 1]);
            }
            List<City> list = new ArrayList<>();
            for (int cell = 0; cell < 26 * 26 && p < t.length; cell++) {
                int count = Integer.parseInt(t[p++]);
                for (int c = 0; c < count; c++, p += 5) {
                    list.add(new City(Integer.parseInt(t[p]), t[p + 1], regions.get(Integer.parseInt(t[p + 4])), Integer.parseInt(t[p + 3])));
                }
            }
            cities = list;
        }
        return cities;
    }

    /** A city's coordinates from the data file, or null. */
    public static double[] coordinates(String city) {
        return data().cities.get(city);
    }

    /** The offers that meet the criteria, newest first. */
    public static List<Offer> filter(Criteria criteria) {
        return all().stream().filter(o -> matches(o, criteria)).collect(Collectors.toList());
    }

    public static boolean matches(Offer offer, Criteria c) {
        if (!c.keyword.trim().isEmpty()) {
            String text = (offer.title + " " + offer.employerName() + " " + String.join(" ", offer.description)).toLowerCase(Locale.ROOT);
            for (String word : c.keyword.toLowerCase(Locale.ROOT).trim().split("\\s+")) {
                if (!text.contains(word)) {
                    return false;
                }
            }
        }
        double[] point = c.lat != null && c.lon != null ? new double[] {c.lat, c.lon}
            : !c.location.isEmpty() ? coordinates(c.location) : null;
        if (point != null) {
            boolean sameCity = c.location.equalsIgnoreCase(offer.city);
            if (!sameCity && distanceKm(point[0], point[1], offer.lat, offer.lon) > c.radius) {
                return false;
            }
        } else if (!c.location.isEmpty() && !c.location.equalsIgnoreCase(offer.city) && !c.location.equalsIgnoreCase(offer.region)) {
            return false;
        }
        for (Map.Entry<String, Set<Object>> f : c.filters.entrySet()) {
            if (f.getValue() == null || f.getValue().isEmpty()) {
                continue;
            }
            List<Object> values;
            switch (f.getKey()) {
                case "categories":
                    values = Arrays.asList(offer.category);
                    break;
                case "contracttypes":
                    values = Arrays.asList(offer.contractType);
                    break;
                case "workschedules":
                    values = Arrays.asList(offer.schedule);
                    break;
                case "employmentlevels":
                    values = Arrays.asList(offer.level);
                    break;
                case "workmodes":
                    values = new ArrayList<>(offer.workModes);
                    break;
                default:
                    values = Collections.emptyList();
                    break;
            }
            if (values.stream().noneMatch(f.getValue()::contains)) {
                return false;
            }
        }
        if (c.salary > 0 && salaryTop(offer) < c.salary) {
            return false;
        }
        if (c.days > 0 && offer.published.isBefore(LocalDate.now().minusDays(c.days))) {
            return false;
        }
        return !c.remote || offer.remote;
    }

    /** Great-circle distance in kilometres. */
    public static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double dp = p2 - p1;
        double dl = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
