/*
 * Stand-in for the job board's REST API, written for this project: the routes of an offer's
 * details that go through the REST API (PracujInterface), answered from the offers and employers
 * of stubs/core/data/offers.json (standin.core.Offers) and what the user sent.
 *
 * - The note on an offer, per user: GET /users/me/offers/{offerId}/note answers the note
 *   (NoteResponse's shape: text, offerId, userId, insertDate, updateDate), 404 (1003) when there
 *   is none; POST makes it (409 when there is one already), PUT changes it and DELETE drops it
 *   (404, 1003, when there is none). An offer the job board does not hold answers 404 (1003).
 * - An employer's profile page: GET /employers/{id}/profile/{language} (EmployerProfileResponse's
 *   shape): its name and languages in the header, its profile lines (in that language when it
 *   has a translation) as the overview, its address as the contact's head office; 404 (1003) for
 *   an employer the job board does not hold.
 */
package standin.api;

import static standin.api.ApiServer.error;
import static standin.api.ApiServer.ok;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.List;

import standin.core.Details;
import standin.core.Offers;

final class OfferRoutes {
    static final int ERROR_NOTE_EXISTS = 1004;
    private static final String NOTE = "/users/me/offers/(\\d+)/note";

    private OfferRoutes() {
    }

    static void add(ApiServer server, ApiData data) {
        server.add("GET", NOTE, true, call -> {
            ApiData.Account account = data.account(call.user);
            synchronized (account) {
                ObjectNode note = account.notes.get(offerId(call));
                return offerUnknown(call) || note == null ? notFound("note") : ok(note.deepCopy());
            }
        });
        server.add("POST", NOTE, true, call -> {
            ApiData.Account account = data.account(call.user);
            synchronized (account) {
                if (offerUnknown(call)) {
                    return notFound("offer");
                }
                if (account.notes.containsKey(offerId(call))) {
                    return error(409, ERROR_NOTE_EXISTS, "NoteAlreadyExists", "The offer has a note");
                }
                String now = now();
                ObjectNode note = ApiData.JSON.createObjectNode();
                note.put("text", call.json().path("text").asText(""));
                note.put("offerId", offerId(call));
                note.put("userId", call.user.hashCode());
                note.put("insertDate", now);
                note.put("updateDate", now);
                account.notes.put(offerId(call), note);
                return ok(note.deepCopy());
            }
        });
        server.add("PUT", NOTE, true, call -> {
            ApiData.Account account = data.account(call.user);
            synchronized (account) {
                ObjectNode note = account.notes.get(offerId(call));
                if (offerUnknown(call) || note == null) {
                    return notFound("note");
                }
                note.put("text", call.json().path("text").asText(""));
                note.put("updateDate", now());
                return ok(note.deepCopy());
            }
        });
        server.add("DELETE", NOTE, true, call -> {
            ApiData.Account account = data.account(call.user);
            synchronized (account) {
                return account.notes.remove(offerId(call)) == null ? notFound("note") : ApiServer.noContent();
            }
        });

        server.add("GET", "/employers/(\\d+)/profile(?:/([^/]*))?", false, call -> {
            int id = Integer.parseInt(call.match.group(1));
            Offers.Employer employer = Offers.employer(id);
            if (employer == null) {
                return notFound("employer " + id);
            }
            return ok(employerProfile(employer, call.match.group(2)));
        });
    }

    private static int offerId(ApiServer.Call call) {
        return Integer.parseInt(call.match.group(1));
    }

    private static boolean offerUnknown(ApiServer.Call call) {
        return Offers.get(offerId(call)) == null;
    }

    private static String now() {
        return LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME);
    }

    /** The employer's profile page in the language asked for (its own language for "" or one it lacks). */
    private static JsonNode employerProfile(Offers.Employer employer, String asked) {
        List<String> languages = Details.languages(employer.id);
        String language = asked != null && languages.contains(asked) ? asked : languages.get(0);
        List<String> lines = Details.profile(employer.id, language);

        ObjectNode profile = ApiData.JSON.createObjectNode();
        ObjectNode header = profile.putObject("header");
        header.put("title", employer.name);
        header.put("id", employer.id);
        header.put("defaultLanguage", languages.get(0));
        header.put("language", language);
        ArrayNode available = header.putArray("availableLanguages");
        languages.forEach(available::add);

        ObjectNode intro = profile.putObject("overview").putObject("intro");
        intro.put("title", employer.name);
        intro.put("content", "<p>" + String.join("</p><p>", lines) + "</p>");
        ((ObjectNode) profile.get("overview")).putArray("components");

        String address = Details.employerAddress(employer.id);
        if (!address.isEmpty()) {
            ObjectNode contact = profile.putObject("contact");
            ObjectNode office = contact.putObject("headquarters");
            office.put("title", employer.name);
            office.put("content", address);
            contact.putObject("locationsComponent").putArray("content");
        }
        return profile;
    }

    private static ApiServer.Reply notFound(String what) {
        return error(404, ProfileRoutes.ERROR_RESOURCE_NOT_FOUND, "ResourceNotFound", "No " + what, "", "basic");
    }
}
