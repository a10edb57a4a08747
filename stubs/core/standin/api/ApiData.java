/*
 * Stand-in for the job board's REST API, written for this project: the data the replacement
 * server keeps, in memory, per user. Nothing is canned: a user's profile starts empty (every
 * section present, as the app's models expect) and holds what the app sends; the avatar, the
 * files in the account and the temporary files (the CVs made from the profile) are what was sent
 * or made from it. What the job board itself holds (its employers, the texts of its agreements,
 * the number of files an account may hold) is put in by whoever runs the server.
 */
package standin.api;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ApiData {
    static final ObjectMapper JSON = new ObjectMapper();

    /** The files of a kind (CVs, other files) an account may hold when nobody has set another limit. */
    public static final int DEFAULT_FILE_LIMIT = 10;

    /** A file: its metadata as GET /users/me/files/metadata lists it, and its content. */
    static final class StoredFile {
        final ObjectNode meta;
        final byte[] content;

        StoredFile(ObjectNode meta, byte[] content) {
            this.meta = meta;
            this.content = content;
        }
    }

    /** What the server keeps for one user. */
    static final class Account {
        final ObjectNode profile = emptyProfile();
        final ArrayNode excludedEmployers = JSON.createArrayNode();
        boolean visibleForEmployers;
        byte[] photo;
        String photoETag;
        final Map<String, StoredFile> files = new LinkedHashMap<>();
        final Map<String, StoredFile> temporaryFiles = new LinkedHashMap<>();
        /** Notes on offers (NoteResponse's shape), by offer id. */
        final Map<Integer, ObjectNode> notes = new LinkedHashMap<>();
        int lastId;

        int nextId() {
            return ++lastId;
        }
    }

    private final Map<String, Account> accounts = new ConcurrentHashMap<>();
    private final java.util.Set<String> deletedUsers = ConcurrentHashMap.newKeySet();
    private final List<String> employers = new ArrayList<>();
    private final Map<String, ObjectNode> agreementContents = new LinkedHashMap<>();
    private volatile int fileLimit = DEFAULT_FILE_LIMIT;

    /** The user's data, created empty on first use. */
    Account account(String user) {
        return accounts.computeIfAbsent(user, u -> new Account());
    }

    /** Deletes the user's account (as done elsewhere, on the job board's site): its data goes. */
    public void deleteAccount(String user) {
        deletedUsers.add(user);
        accounts.remove(user);
    }

    boolean isDeleted(String user) {
        return deletedUsers.contains(user);
    }

    /** The users the server has data for. */
    List<String> users() {
        return new ArrayList<>(accounts.keySet());
    }

    /** The user's profile (GET /users/me/profile), created empty on first use. */
    public ObjectNode profile(String user) {
        return account(user).profile;
    }

    /** The user's avatar as it was sent, or null. */
    public byte[] photo(String user) {
        Account account = account(user);
        synchronized (account) {
            return account.photo == null ? null : account.photo.clone();
        }
    }

    /** How many files the user's account holds. */
    public int fileCount(String user) {
        Account account = account(user);
        synchronized (account) {
            return account.files.size();
        }
    }

    /** The guids of the files in the user's account, oldest first. */
    public List<String> fileGuids(String user) {
        Account account = account(user);
        synchronized (account) {
            return new ArrayList<>(account.files.keySet());
        }
    }

    /** The text of the user's note on the offer, or null. */
    public String note(String user, int offerId) {
        Account account = account(user);
        synchronized (account) {
            ObjectNode note = account.notes.get(offerId);
            return note == null ? null : note.path("text").asText();
        }
    }

    /** Deletes the user's note on the offer (as done elsewhere, on the job board's site). */
    public void deleteNote(String user, int offerId) {
        Account account = account(user);
        synchronized (account) {
            account.notes.remove(offerId);
        }
    }

    /** An employer of the job board, found by the employer search. */
    public synchronized void addEmployer(String name) {
        if (!employers.contains(name)) {
            employers.add(name);
        }
    }

    synchronized List<String> employers() {
        return new ArrayList<>(employers);
    }

    /** The text of one of the job board's agreements, served by GET /agreements/content. */
    public synchronized void putAgreementContent(int id, String code, String text, String extendedText) {
        ObjectNode content = JSON.createObjectNode();
        content.put("Id", id);
        content.put("Text", text);
        content.put("ExtendedText", extendedText);
        content.put("Code", code);
        content.putArray("Links");
        agreementContents.put(code, content);
    }

    synchronized JsonNode agreementContent(String code) {
        return agreementContents.get(code);
    }

    /** How many files of a kind (CVs, other files) an account may hold. */
    public void setFileLimit(int limit) {
        fileLimit = limit;
    }

    int fileLimit() {
        return fileLimit;
    }

    public synchronized void clear() {
        accounts.clear();
        deletedUsers.clear();
        employers.clear();
        agreementContents.clear();
        fileLimit = DEFAULT_FILE_LIMIT;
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
