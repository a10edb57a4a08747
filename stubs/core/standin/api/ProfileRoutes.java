/*
 * Stand-in for the job board's REST API, written for this project: the routes of the profile
 * (network/interfaces/ProfileInterface and the profile's part of PracujInterface), answered from
 * what ApiData keeps for the user named by the bearer token.
 *
 * - GET /users/me/profile: the profile document (ProfileResponse's shape); its agreements hold the
 *   visibility agreement, its personal information the mail of the account (the core's sign-in).
 * - Sections replaced whole: PUT /v2/users/me/profile/personal-information, employment-summary,
 *   hobby, languages (at most MAX_LANGUAGES, else 2103), skills (each gets an id, kept for a name
 *   already there; answers the list), expectations/salary, remote-work and job-locations
 *   (GET /users/me/profile/expectations answers salary and remote work).
 * - Lists of items: POST employment-history, education-history (HistoryResponse {id}), courses,
 *   organizations, links (NewIdResponse {id}); PUT and DELETE .../{id} (1003 when the user has
 *   no such item). A date of an item in the future is refused with 2005 and the field
 *   (dates.from or dates.to), a date the server cannot read with 2001.
 * - Visibility for employers (GET/PUT {isActive}); excluded employers (GET/PUT the list); the
 *   employer search (GET /search/excluded-employers?query=: the job board's employers and those
 *   users excluded, by a part of the name); the skill search (GET /search/skills?query=: skills
 *   users have put, by a part of the name); agreement texts (GET /agreements/content?codes=).
 * - The avatar: PUT /users/me/profile/photo keeps the picture and gives it an ETag; GET answers
 *   it with its ETag, 304 when If-None-Match names it, 404 (1003) when there is none.
 * - The CV: POST /users/me/profile/cv makes a PDF of the profile as a temporary file ({id});
 *   GET /users/me/files/temporary/{guid} answers it; POST /users/me/files/temporary/save moves it
 *   into the account ({guid}), refused with 3203 when the account holds its limit of CVs.
 * - The account's files: GET /users/me/files/metadata (FileMetaData list), GET
 *   /users/me/files/{guid}/content, DELETE /users/me/files/{guid}; POST /users/me/files?typeId=
 *   (the bytes, the name in Content-Disposition, as the core uploads a file from the device)
 *   keeps a file and answers its FileMetaData, refused with 2001 when empty or unnamed and 3203
 *   when the account holds its limit of files of that kind (CVs, other files).
 */
package standin.api;

import static standin.api.ApiServer.error;
import static standin.api.ApiServer.ok;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

final class ProfileRoutes {
    static final int ERROR_RESOURCE_NOT_FOUND = 1003;
    static final int ERROR_INVALID_VALUE = 2001;
    static final int ERROR_OVER_RANGE_LIMIT = 2005;
    static final int ERROR_MAX_LANG_LIMIT_REACHED = 2103;
    static final int ERROR_TOO_MANY_FILES = 3203;
    static final int MAX_LANGUAGES = 10;
    /** FileData.FileType ids: a CV. */
    static final int FILE_TYPE_CV = 6;

    private static final String ME = "/users/me/profile";
    private static final String ID = "/(\\d+)";
    private static final String VISIBILITY = "visibility-for-employers";

    private ProfileRoutes() {
    }

    static void add(ApiServer server, ApiData data) {
        server.add("GET", ME, true, call -> {
            ApiData.Account account = data.account(call.user);
            synchronized (account) {
                ObjectNode profile = account.profile.deepCopy();
                // The account's mail, which the sign-in knows.
                String mail = standin.core.Core.mailOf(call.user);
                if (!mail.isEmpty()) {
                    ((ObjectNode) profile.get("personalInformation")).put("email", mail);
                }
                return ok(profile);
            }
        });

        // Sections replaced whole.
        server.add("PUT", "/v2" + ME + "/personal-information", true,
            call -> putSection(data, call, "personalInformation"));
        server.add("PUT", ME + "/employment-summary", true, call -> putSection(data, call, "employmentSummary"));
        server.add("PUT", ME + "/hobby", true, call -> putSection(data, call, "hobby"));
        server.add("PUT", ME + "/languages", true, call -> {
            JsonNode body = call.json();
            if (!body.isArray()) {
                return invalid("languages", "a list of languages");
            }
            if (body.size() > MAX_LANGUAGES) {
                return error(400, ERROR_MAX_LANG_LIMIT_REACHED, "MaxLanguagesLimitReached",
                    "At most " + MAX_LANGUAGES + " languages", "languages", "validation");
            }
            return putSection(data, call, "languages");
        });
        server.add("PUT", ME + "/skills", true, call -> putSkills(data, call));
        server.add("GET", ME + "/expectations", true, call -> {
            ApiData.Account account = data.account(call.user);
            synchronized (account) {
                JsonNode expectations = account.profile.get("expectations");
                ObjectNode answer = ApiData.JSON.createObjectNode();
                answer.set("salary", expectations.get("salary"));
                answer.set("isReadyToRemoteWork", expectations.get("isReadyToRemoteWork"));
                return ok(answer);
            }
        });
        server.add("PUT", ME + "/expectations/salary", true, call -> putExpectation(data, call, "salary", "salary"));
        server.add("PUT", ME + "/expectations/remote-work", true,
            call -> putExpectation(data, call, "isReadyToRemoteWork", "isReadyToRemoteWork"));
        server.add("PUT", ME + "/expectations/job-locations", true, call -> putExpectation(data, call, "locations", null));

        // Lists of items.
        items(server, data, "employment-history", "employmentHistory");
        items(server, data, "education-history", "educationHistory");
        items(server, data, "courses", "courses");
        items(server, data, "organizations", "organizations");
        items(server, data, "links", "links");

        // Visibility for employers and the employers left out.
        server.add("GET", ME + "/agreements/" + VISIBILITY, true, call -> {
            ApiData.Account account = data.account(call.user);
            synchronized (account) {
                return ok(ApiData.JSON.createObjectNode().put("isActive", account.visibleForEmployers));
            }
        });
        server.add("PUT", ME + "/agreements/" + VISIBILITY, true, call -> {
            JsonNode active = call.json().get("isActive");
            if (active == null || !active.isBoolean()) {
                return invalid("isActive", "true or false");
            }
            ApiData.Account account = data.account(call.user);
            synchronized (account) {
                account.visibleForEmployers = active.booleanValue();
                ArrayNode agreements = account.profile.putArray("agreements");
                agreements.addObject().put("name", VISIBILITY).put("isActive", account.visibleForEmployers);
            }
            return ApiServer.noContent();
        });
        server.add("GET", ME + "/excluded-employers", true, call -> {
            ApiData.Account account = data.account(call.user);
            synchronized (account) {
                return ok(account.excludedEmployers.deepCopy());
            }
        });
        server.add("PUT", ME + "/excluded-employers", true, call -> {
            JsonNode body = call.json();
            if (!body.isArray()) {
                return invalid("employers", "a list of employers");
            }
            ApiData.Account account = data.account(call.user);
            synchronized (account) {
                account.excludedEmployers.removeAll();
                account.excludedEmployers.addAll((ArrayNode) body);
            }
            return ApiServer.noContent();
        });
        server.add("GET", "/search/excluded-employers", false, call -> searchEmployers(data, call));
        server.add("GET", "/search/skills", false, call -> searchSkills(data, call));
        server.add("GET", "/agreements/content", false, call -> {
            ArrayNode answer = ApiData.JSON.createArrayNode();
            for (String codes : call.queryValues("codes")) {
                for (String code : codes.split(",")) {
                    JsonNode content = data.agreementContent(code.trim());
                    if (content != null) {
                        answer.add(content.deepCopy());
                    }
                }
            }
            return ok(answer);
        });

        // The avatar.
        server.add("PUT", ME + "/photo", true, call -> {
            if (call.body.length == 0) {
                return invalid("photo", "a picture");
            }
            ApiData.Account account = data.account(call.user);
            synchronized (account) {
                account.photo = call.body.clone();
                account.photoETag = "\"" + sha1(account.photo) + "\"";
            }
            return ApiServer.noContent();
        });
        server.add("GET", ME + "/photo", true, call -> {
            ApiData.Account account = data.account(call.user);
            synchronized (account) {
                if (account.photo == null) {
                    return notFound("photo");
                }
                if (account.photoETag.equals(call.header("If-None-Match"))) {
                    return new ApiServer.Reply(304, null).header("ETag", account.photoETag);
                }
                return ApiServer.bytes(200, account.photo, "image/jpeg").header("ETag", account.photoETag);
            }
        });

        // The CV made from the profile, and the account's files.
        server.add("POST", ME + "/cv", true, call -> {
            ApiData.Account account = data.account(call.user);
            synchronized (account) {
                String guid = UUID.randomUUID().toString();
                ObjectNode meta = fileMeta(cvName(account.profile), guid, FILE_TYPE_CV);
                account.temporaryFiles.put(guid, new ApiData.StoredFile(meta, Pdf.of(cvLines(account.profile))));
                return ok(ApiData.JSON.createObjectNode().put("id", guid));
            }
        });
        server.add("GET", "/users/me/files/temporary/([^/]+)", true, call -> {
            ApiData.Account account = data.account(call.user);
            synchronized (account) {
                ApiData.StoredFile file = account.temporaryFiles.get(call.match.group(1));
                return file == null ? notFound("temporary file") : ApiServer.bytes(200, file.content, "application/pdf");
            }
        });
        server.add("POST", "/users/me/files/temporary/save", true, call -> {
            JsonNode id = call.json().get("temporaryFileId");
            ApiData.Account account = data.account(call.user);
            synchronized (account) {
                ApiData.StoredFile file = id == null ? null : account.temporaryFiles.get(id.asText());
                if (file == null) {
                    return notFound("temporary file");
                }
                if (filesOfKind(account, FILE_TYPE_CV) >= data.fileLimit()) {
                    return error(400, ERROR_TOO_MANY_FILES, "TooManyFiles",
                        "The account holds " + data.fileLimit() + " files", "", "basic");
                }
                account.temporaryFiles.remove(id.asText());
                String guid = UUID.randomUUID().toString();
                ObjectNode meta = file.meta.deepCopy().put("guid", guid);
                account.files.put(guid, new ApiData.StoredFile(meta, file.content));
                return ok(ApiData.JSON.createObjectNode().put("guid", guid));
            }
        });
        server.add("POST", "/users/me/files", true, call -> {
            String name = fileName(call.header("Content-Disposition"));
            List<String> type = call.queryValues("typeId");
            if (call.body.length == 0 || name.isEmpty() || type.isEmpty() || !type.get(0).matches("\\d+")) {
                return invalid("file", "a named file of a type");
            }
            ApiData.Account account = data.account(call.user);
            synchronized (account) {
                if (filesOfKind(account, Integer.parseInt(type.get(0))) >= data.fileLimit()) {
                    return error(400, ERROR_TOO_MANY_FILES, "TooManyFiles",
                        "The account holds " + data.fileLimit() + " files", "", "basic");
                }
                String guid = UUID.randomUUID().toString();
                ObjectNode meta = fileMeta(name, guid, Integer.parseInt(type.get(0)));
                account.files.put(guid, new ApiData.StoredFile(meta, call.body.clone()));
                return ok(meta.deepCopy());
            }
        });
        server.add("GET", "/users/me/files/metadata", true, call -> {
            ApiData.Account account = data.account(call.user);
            synchronized (account) {
                ArrayNode answer = ApiData.JSON.createArrayNode();
                for (ApiData.StoredFile file : account.files.values()) {
                    answer.add(file.meta.deepCopy());
                }
                return ok(answer);
            }
        });
        server.add("GET", "/users/me/files/([^/]+)/content", true, call -> {
            ApiData.Account account = data.account(call.user);
            synchronized (account) {
                ApiData.StoredFile file = account.files.get(call.match.group(1));
                return file == null ? notFound("file") : ApiServer.bytes(200, file.content, "application/pdf");
            }
        });
        server.add("DELETE", "/users/me/files/([^/]+)", true, call -> {
            ApiData.Account account = data.account(call.user);
            synchronized (account) {
                return account.files.remove(call.match.group(1)) == null ? notFound("file") : ApiServer.noContent();
            }
        });
    }

    // ---- sections ----

    private static ApiServer.Reply putSection(ApiData data, ApiServer.Call call, String section) throws java.io.IOException {
        JsonNode body = call.json();
        JsonNode current = data.profile(call.user).get(section);
        if (body == null || body.isNull() || body.getNodeType() != current.getNodeType()) {
            return invalid(section, "the section's fields");
        }
        ApiData.Account account = data.account(call.user);
        synchronized (account) {
            account.profile.set(section, body);
        }
        return ApiServer.noContent();
    }

    private static ApiServer.Reply putExpectation(ApiData data, ApiServer.Call call, String key, String field)
            throws java.io.IOException {
        JsonNode body = call.json();
        JsonNode value = field == null ? body : body.get(field);
        JsonNode current = data.profile(call.user).get("expectations").get(key);
        if (value == null || value.getNodeType() != current.getNodeType()) {
            return invalid(key, "a value like " + current);
        }
        if (value.isNumber() && value.intValue() < 0) {
            return error(400, ERROR_OVER_RANGE_LIMIT, "OverRangeLimit", key + " below 0", key, "validation");
        }
        ApiData.Account account = data.account(call.user);
        synchronized (account) {
            ((ObjectNode) account.profile.get("expectations")).set(key, value);
        }
        return ApiServer.noContent();
    }

    private static ApiServer.Reply putSkills(ApiData data, ApiServer.Call call) throws java.io.IOException {
        JsonNode body = call.json();
        if (!body.isArray()) {
            return invalid("skills", "a list of skills");
        }
        ApiData.Account account = data.account(call.user);
        synchronized (account) {
            ArrayNode skills = ApiData.JSON.createArrayNode();
            for (JsonNode skill : body) {
                String name = skill.path("name").asText("").trim();
                if (name.isEmpty()) {
                    return invalid("name", "a skill's name");
                }
                int id = 0;
                for (JsonNode old : account.profile.get("skills")) {
                    if (old.path("name").asText().equalsIgnoreCase(name)) {
                        id = old.path("id").asInt();
                    }
                }
                skills.addObject().put("id", id != 0 ? id : account.nextId()).put("name", name);
            }
            account.profile.set("skills", skills);
            return ok(skills.deepCopy());
        }
    }

    // ---- items ----

    private static void items(ApiServer server, ApiData data, String path, String section) {
        server.add("POST", ME + "/" + path, true, call -> {
            JsonNode body = call.json();
            ApiServer.Reply refused = checkItem(body);
            if (refused != null) {
                return refused;
            }
            ApiData.Account account = data.account(call.user);
            synchronized (account) {
                ObjectNode item = ((ObjectNode) body).put("id", account.nextId());
                ((ArrayNode) account.profile.get(section)).add(item);
                return ok(ApiData.JSON.createObjectNode().put("id", item.get("id").intValue()));
            }
        });
        server.add("PUT", ME + "/" + path + ID, true, call -> {
            JsonNode body = call.json();
            ApiServer.Reply refused = checkItem(body);
            if (refused != null) {
                return refused;
            }
            int id = Integer.parseInt(call.match.group(1));
            ApiData.Account account = data.account(call.user);
            synchronized (account) {
                ArrayNode items = (ArrayNode) account.profile.get(section);
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).path("id").asInt() == id) {
                        items.set(i, ((ObjectNode) body).put("id", id));
                        return ApiServer.noContent();
                    }
                }
            }
            return notFound(path + " " + id);
        });
        server.add("DELETE", ME + "/" + path + ID, true, call -> {
            int id = Integer.parseInt(call.match.group(1));
            ApiData.Account account = data.account(call.user);
            synchronized (account) {
                Iterator<JsonNode> items = account.profile.get(section).elements();
                while (items.hasNext()) {
                    if (items.next().path("id").asInt() == id) {
                        items.remove();
                        return ApiServer.noContent();
                    }
                }
            }
            return notFound(path + " " + id);
        });
    }

    /** An item must be an object; its dates (dates.from, dates.to) readable and not in the future. */
    private static ApiServer.Reply checkItem(JsonNode body) {
        if (body == null || !body.isObject()) {
            return invalid("item", "an object");
        }
        JsonNode dates = body.path("dates");
        for (String field : new String[] {"from", "to"}) {
            String value = dates.path(field).asText("");
            if (value.isEmpty()) {
                continue;
            }
            LocalDateTime date;
            try {
                date = LocalDateTime.parse(value, DateTimeFormatter.ISO_LOCAL_DATE_TIME);
            } catch (DateTimeParseException e) {
                return error(400, ERROR_INVALID_VALUE, "InvalidValue", "Not a date: " + value, "dates." + field, "validation");
            }
            if (date.isAfter(LocalDateTime.now())) {
                return error(400, ERROR_OVER_RANGE_LIMIT, "OverRangeLimit", "The date is in the future",
                    "dates." + field, "validation");
            }
        }
        return null;
    }

    // ---- searches ----

    private static ApiServer.Reply searchEmployers(ApiData data, ApiServer.Call call) {
        String query = first(call.queryValues("query")).toLowerCase(Locale.ROOT);
        Set<String> names = new LinkedHashSet<>(data.employers());
        for (String user : data.users()) {
            ApiData.Account account = data.account(user);
            synchronized (account) {
                for (JsonNode employer : account.excludedEmployers) {
                    names.add(employer.path("name").asText());
                }
            }
        }
        ArrayNode answer = ApiData.JSON.createArrayNode();
        for (String name : names) {
            if (!query.isEmpty() && name.toLowerCase(Locale.ROOT).contains(query)) {
                ObjectNode employer = answer.addObject();
                employer.put("commonOfferId", 0);
                employer.put("isArchive", false);
                employer.put("name", name);
                employer.put("jobTitle", "");
            }
        }
        return ok(answer);
    }

    private static ApiServer.Reply searchSkills(ApiData data, ApiServer.Call call) {
        String query = first(call.queryValues("query")).toLowerCase(Locale.ROOT);
        Set<String> names = new LinkedHashSet<>();
        for (String user : data.users()) {
            ApiData.Account account = data.account(user);
            synchronized (account) {
                for (JsonNode skill : account.profile.get("skills")) {
                    names.add(skill.path("name").asText());
                }
            }
        }
        ArrayNode answer = ApiData.JSON.createArrayNode();
        for (String name : names) {
            if (!query.isEmpty() && name.toLowerCase(Locale.ROOT).contains(query)) {
                answer.addObject().put("name", name);
            }
        }
        return ok(answer);
    }

    // ---- the CV ----

    private static String cvName(JsonNode profile) {
        JsonNode personal = profile.path("personalInformation");
        String name = (personal.path("firstName").asText("") + "_" + personal.path("lastName").asText("")).trim();
        return "CV_" + name.replaceAll("\\s+", "_") + ".pdf";
    }

    /** The CV's lines: the name, the job title, then each section that has content. */
    private static List<String> cvLines(JsonNode profile) {
        List<String> lines = new ArrayList<>();
        JsonNode personal = profile.path("personalInformation");
        lines.add(personal.path("firstName").asText("") + " " + personal.path("lastName").asText(""));
        addIfPresent(lines, personal.path("jobTitle").asText(""));
        addIfPresent(lines, personal.path("email").asText(""));
        addIfPresent(lines, personal.path("phone").asText(""));
        addIfPresent(lines, personal.path("location").asText(""));
        addIfPresent(lines, profile.path("employmentSummary").path("summary").asText(""));
        section(lines, "Experience", profile.path("employmentHistory"), "position", "company");
        section(lines, "Education", profile.path("educationHistory"), "school", "specialization");
        section(lines, "Courses", profile.path("courses"), "name", "organizer");
        section(lines, "Organizations", profile.path("organizations"), "name", "place");
        section(lines, "Skills", profile.path("skills"), "name", null);
        section(lines, "Links", profile.path("links"), "url", null);
        if (!profile.path("hobby").path("text").asText("").isEmpty()) {
            lines.add("Interests");
            lines.add(profile.path("hobby").path("text").asText());
        }
        return lines;
    }

    private static void section(List<String> lines, String title, JsonNode items, String first, String second) {
        if (items.size() == 0) {
            return;
        }
        lines.add(title);
        for (JsonNode item : items) {
            String line = item.path(first).asText("");
            if (second != null && !item.path(second).asText("").isEmpty()) {
                line += ", " + item.path(second).asText();
            }
            lines.add("- " + line);
        }
    }

    private static void addIfPresent(List<String> lines, String text) {
        if (!text.isEmpty()) {
            lines.add(text);
        }
    }

    private static ObjectNode fileMeta(String name, String guid, int type) {
        ObjectNode meta = ApiData.JSON.createObjectNode();
        meta.put("name", name);
        meta.put("createDate", LocalDateTime.now().withNano(0).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME));
        meta.put("languageName", "");
        meta.put("guid", guid);
        meta.put("typeId", type);
        return meta;
    }

    // ---- helpers ----

    /** How many files of the type's kind (CVs, or other files) the account holds. */
    private static int filesOfKind(ApiData.Account account, int type) {
        int count = 0;
        for (ApiData.StoredFile file : account.files.values()) {
            if ((file.meta.path("typeId").asInt() == FILE_TYPE_CV) == (type == FILE_TYPE_CV)) {
                count++;
            }
        }
        return count;
    }

    /** The file name of a Content-Disposition value (attachment; filename="CV.pdf"), or "". */
    private static String fileName(String disposition) {
        java.util.regex.Matcher name = java.util.regex.Pattern.compile("filename=\"?([^\";]*)\"?").matcher(
            disposition == null ? "" : disposition);
        return name.find() ? name.group(1).trim() : "";
    }

    private static String first(List<String> values) {
        return values.isEmpty() ? "" : values.get(0).trim();
    }

    private static ApiServer.Reply notFound(String what) {
        return error(404, ERROR_RESOURCE_NOT_FOUND, "ResourceNotFound", "No " + what, "", "basic");
    }

    private static ApiServer.Reply invalid(String field, String expected) {
        return error(400, ERROR_INVALID_VALUE, "InvalidValue", "Expected " + expected, field, "validation");
    }

    private static String sha1(byte[] bytes) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-1").digest(bytes));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A one-page PDF of lines of text (Helvetica), as small as a reader accepts. */
    static final class Pdf {
        private Pdf() {
        }

        static byte[] of(List<String> lines) {
            StringBuilder text = new StringBuilder("BT /F1 11 Tf 50 790 Td 14 TL\n");
            for (String line : lines) {
                String ascii = line.replaceAll("[^\\x20-\\x7e]", "?").replace("\\", "\\\\")
                    .replace("(", "\\(").replace(")", "\\)");
                text.append('(').append(ascii).append(") Tj T*\n");
            }
            text.append("ET");
            String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
            };
            StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
            int[] offsets = new int[objects.length];
            for (int i = 0; i < objects.length; i++) {
                offsets[i] = pdf.length();
                pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
            }
            int xref = pdf.length();
            pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
            for (int offset : offsets) {
                pdf.append(String.format(Locale.ROOT, "%010d 00000 n \n", offset));
            }
            pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
            return pdf.toString().getBytes(StandardCharsets.US_ASCII);
        }
    }
}
