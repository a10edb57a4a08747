/*
 * Stand-in for the native core, written for this project: what an offer's details and its
 * employer's pages show, worked out from stubs/core/data/offers.json. An offer's details hold the
 * sections its data has and no others (a salary strip only with a salary, a clause only with one,
 * recruitment stages only with stages, a phone button only with a phone ...); the similar offers
 * are the same employer's or the same city's other offers; an employer's offers are those of
 * offers.json with its id. The fields Offers does not read (clause, stages, gallery, phone, estimate; an employer's
 * address, colour, languages and translations, profilePage) are read here from the same file.
 */
package standin.core;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.MissingNode;

import java.io.IOException;
import java.nio.file.Path;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import pl.cyvofen.hermes.ext.tuple.Pair;
import pl.cyvofen.pracuj.controller.OfferDetailsController;
import pl.cyvofen.pracuj.controller.OfferDetailsController.EApplyMask;

public final class Details {
    private Details() {
    }

    /** A section of an offer's details: the Java callback that builds it and its group (-1: none). */
    static final class Section {
        final String callback;
        final int group;

        Section(String callback, int group) {
            this.callback = callback;
            this.group = group;
        }
    }

    /** The one group of the details: the legal texts, shown collapsed under a header. */
    static final int GROUP_LEGAL = 0;
    static final String GROUP_LEGAL_LABEL = "offer_details_group_legal";

    static final int BLUE = 0xFF1565C0;
    static final int WHITE = 0xFFFFFFFF;
    static final int DARK = 0xFF262626;

    /** The offer's entry in offers.json (missing for a test's own offer). */
    static JsonNode offerNode(int offerId) {
        for (JsonNode offer : Offers.root().path("offers")) {
            if (offer.path("id").asInt() == offerId) {
                return offer;
            }
        }
        return MissingNode.getInstance();
    }

    static JsonNode employerNode(int employerId) {
        for (JsonNode employer : Offers.root().path("employers")) {
            if (employer.path("id").asInt() == employerId) {
                return employer;
            }
        }
        return MissingNode.getInstance();
    }

    /** The offer's address on the app's site, as a share hands it on (a link that opens it again, see DeepLinks). */
    public static String address(int offerId) {
        return "https://" + DeepLinks.HOST + "/offer/" + offerId;
    }

    /** The offer's phone, or "". */
    static String phone(Offers.Offer offer) {
        return offerNode(offer.id).path("phone").asText("");
    }

    /** The sections of the offer's details, in order. */
    static List<Section> sections(Offers.Offer offer) {
        JsonNode node = offerNode(offer.id);
        List<Section> sections = new ArrayList<>();
        sections.add(new Section("callbackSectionHeader", -1));
        if (!offer.salary.isEmpty()) {
            sections.add(new Section("callbackSectionSalaryEmployer", -1));
        } else if (node.has("estimate")) {
            sections.add(new Section("callbackSectionSalaryEstimate", -1));
        }
        sections.add(new Section("callbackSectionMetrics", -1));
        sections.add(new Section("callbackSectionActions", -1));
        if (UserData.current().hasApplied(offer.id)) {
            sections.add(new Section("callbackSectionApplicationInfo", -1));
        }
        if (!offer.description.isEmpty() || !offer.benefits.isEmpty() || node.has("stages") || node.has("gallery")) {
            sections.add(new Section("callbackSekcjaDona", -1));
        }
        if (node.has("clause")) {
            sections.add(new Section("callbackSectionClause", GROUP_LEGAL));
        }
        if (offer.employer() != null) {
            sections.add(new Section("callbackSectionEmployer", -1));
        }
        if (offer.lat != 0 || offer.lon != 0) {
            sections.add(new Section("callbackSectionMap", -1));
        }
        if (!similar(offer).isEmpty()) {
            sections.add(new Section("callbackSectionListingRecommendationsSimilarOffer", -1));
        }
        return sections;
    }

    /** How many sections of the offer belong to the group. */
    static int groupSize(Offers.Offer offer, int group) {
        return (int) sections(offer).stream().filter(s -> s.group == group).count();
    }

    /** The apply mask: how the offer is applied for, whether the user did, and what else the bar shows. */
    static int applyMask(Offers.Offer offer) {
        int mask = 0;
        if (offer.expires.isBefore(java.time.LocalDate.now())) {
            mask |= EApplyMask.Archival | EApplyMask.NotAvailable;
        } else if ("post".equals(offer.apply)) {
            mask |= EApplyMask.Letter;
        } else if ("oneClick".equals(offer.apply)) {
            mask |= EApplyMask.OneClick;
        } else if (!UserData.current().hasApplied(offer.id)) {
            // Applied instead: the button then reads "apply again" (a later Apply would overwrite it).
            mask |= EApplyMask.Apply;
        }
        if (UserData.current().hasApplied(offer.id)) {
            mask |= EApplyMask.Applied;
        }
        if (offer.optionalCv) {
            mask |= EApplyMask.CVOptional;
        }
        if (!phone(offer).isEmpty()) {
            mask |= EApplyMask.Call;
        }
        return mask;
    }

    /** The metrics rows: where, the contract, the schedule, the level, the work modes and until when. */
    static List<OfferDetailsController.Metric> metrics(Offers.Offer offer) {
        List<OfferDetailsController.Metric> metrics = new ArrayList<>();
        metrics.add(new OfferDetailsController.MetricArrayStringString("tn_offer_details_metric_icon_workplace", BLUE, false,
            new String[] {offer.city + ", " + offer.region}, offer.employerName()));
        for (String text : new String[] {
            Offers.dictionaryValue("contracttypes", offer.contractType),
            Offers.dictionaryValue("workschedules", offer.schedule),
            Offers.dictionaryValue("employmentlevels", offer.level),
            offer.workModesText()}) {
            if (!text.isEmpty()) {
                metrics.add(new OfferDetailsController.MetricString("tn_offer_details_metric_icon_info", BLUE, false, text));
            }
        }
        metrics.add(new OfferDetailsController.MetricStringPair("tn_offer_details_metric_icon_date", BLUE, false,
            new Pair<>("valid until " + offer.expires.format(DateTimeFormatter.ofPattern("dd.MM.yyyy")), "")));
        return metrics;
    }

    /** The offer's clause: its reference number, short and long text. */
    static JsonNode clause(Offers.Offer offer) {
        return offerNode(offer.id).path("clause");
    }

    /** The salary estimate of an offer without a salary: its range, currency and rate. */
    static JsonNode estimate(Offers.Offer offer) {
        return offerNode(offer.id).path("estimate");
    }

    static List<String> stages(Offers.Offer offer) {
        List<String> stages = new ArrayList<>();
        offerNode(offer.id).path("stages").forEach(s -> stages.add(s.asText()));
        return stages;
    }

    /** The addresses of the offer's gallery images (its data's gallery: files of stubs/core/data/images). */
    static List<String> gallery(Offers.Offer offer) {
        List<String> images = new ArrayList<>();
        offerNode(offer.id).path("gallery").forEach(i -> images.add("https://jobboard.example/images/" + i.asText()));
        return images;
    }

    /** An image the core downloads, by its address: the file of that name in stubs/core/data/images, or null. */
    static byte[] image(String address) {
        Path file = ShadowDataManagerTool.dataDir().resolve("images").resolve(address.substring(address.lastIndexOf('/') + 1));
        try {
            return java.nio.file.Files.readAllBytes(file);
        } catch (IOException e) {
            return null;
        }
    }

    /** The same employer's other offers, then the same city's, newest first. */
    static List<Offers.Offer> similar(Offers.Offer offer) {
        List<Offers.Offer> similar = Offers.all().stream()
            .filter(o -> o.id != offer.id && o.employerId == offer.employerId).collect(Collectors.toList());
        Offers.all().stream()
            .filter(o -> o.id != offer.id && o.employerId != offer.employerId && o.city.equals(offer.city))
            .forEach(similar::add);
        return similar;
    }

    /** The employer's offers, newest first. */
    static List<Offers.Offer> employerOffers(int employerId) {
        return Offers.all().stream().filter(o -> o.employerId == employerId).collect(Collectors.toList());
    }

    public static String employerAddress(int employerId) {
        return employerNode(employerId).path("address").asText("");
    }

    /** The employer's colour (ARGB), or the app's blue. */
    static int employerColour(int employerId) {
        String colour = employerNode(employerId).path("colour").asText("");
        return colour.startsWith("#") ? (int) (0xFF000000L | Long.parseLong(colour.substring(1), 16)) : BLUE;
    }

    /** The languages of the employer's profile, the first one its own. */
    public static List<String> languages(int employerId) {
        List<String> languages = new ArrayList<>();
        employerNode(employerId).path("languages").forEach(l -> languages.add(l.asText()));
        if (languages.isEmpty()) {
            languages.add("en");
        }
        return languages;
    }

    /** The employer's profile lines in a language (its own language: the profile lines). */
    public static List<String> profile(int employerId, String language) {
        Offers.Employer employer = Offers.employer(employerId);
        if (employer == null) {
            return new ArrayList<>();
        }
        JsonNode translation = employerNode(employerId).path("translations").path(language);
        if (translation.isMissingNode()) {
            return new ArrayList<>(employer.profile);
        }
        List<String> lines = new ArrayList<>();
        translation.forEach(l -> lines.add(l.asText()));
        return lines;
    }

    /** Whether the employer's profile is the job board's older profile page. */
    static boolean profilePage(int employerId) {
        return employerNode(employerId).path("profilePage").asBoolean(false);
    }
}
