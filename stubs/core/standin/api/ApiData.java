/*
 * Stand-in for the job board's REST API, written for this project: the data the replacement
 * server keeps, in memory, per user. Nothing is canned: a user's profile starts empty (every
 * section present, as the app's models expect) and holds what the app sends.
 */
package standin.api;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ApiData {
    static final ObjectMapper JSON = new ObjectMapper();

    private final Map<String, ObjectNode> profiles = new ConcurrentHashMap<>();

    /** The user's profile (GET /users/me/profile), created empty on first use. */
    public ObjectNode profile(String user) {
        return profiles.computeIfAbsent(user, u -> emptyProfile());
    }

    public void clear() {
        profiles.clear();
    }

    /** The profile document with every section and no content. */
    static ObjectNode emptyProfile() {
        ObjectNode profile = JSON.createObjectNode();
        ObjectNode personal = profile.putObject("personalInformation");
        personal.put("firstName", "");
        personal.put("lastName", "");
        personal.put("phone", "");
        personal.put("countryId", 0);
        personal.put("location", "");
        personal.put("birthday", "");
        personal.put("jobTitle", "");
        personal.put("email", "");
        profile.putArray("agreements");
        profile.putArray("employmentHistory");
        profile.putArray("educationHistory");
        profile.putArray("languages");
        profile.putArray("skills");
        profile.putObject("employmentSummary").put("summary", "");
        ObjectNode expectations = profile.putObject("expectations");
        expectations.put("salary", 0);
        expectations.put("isReadyToRemoteWork", false);
        expectations.putArray("locations");
        profile.putObject("hobby").put("text", "");
        profile.putArray("links");
        profile.putArray("courses");
        profile.putArray("organizations");
        return profile;
    }
}
