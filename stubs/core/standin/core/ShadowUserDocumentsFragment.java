/*
 * Stand-in for the native core, written for this project: UserDocumentsFragment's natives, the
 * user's documents.
 *
 * The documents are the files of the signed-in user's account on the API server's replacement
 * (the CVs saved from the profile are among them): the core reaches them as it sends the app's
 * requests (OkHttp, the session's bearer token) and answers on the main looper.
 * - A fetch reads GET /users/me/files/metadata into the module and answers callbackFetchData
 *   (without a user the core has no documents). The sections follow the module's mode: CVs and
 *   other files (Full), only CVs (ApplyCV, DeleteCV) or only other files (ApplyOther,
 *   DeleteOther). Each file is shown with its name, date and type (FileData.FileType id ->
 *   EPolicyDescriptor); the default CV is the one the user chose.
 * - The file policy: CVs as pdf, doc, docx, odt or rtf, other files (cover letters among them)
 *   also as txt, jpg or png, each at most SIZE_LIMIT_MB; the add options are those of the
 *   module's sections (none in the delete modes).
 * - An upload is checked against the policy (callbackFileValidation: Valid, Extension, or Size for
 *   an empty file or one over the limit); a valid one is sent (POST /users/me/files) and answered
 *   by callbackFileUpload. A CV from the profile: the profile is read first (without a name and
 *   some experience or education the core answers callbackOpenProfile), then the CV is made
 *   (POST /users/me/profile/cv) and saved (POST /users/me/files/temporary/save).
 * - When the account is full (3203) the core opens the same screen in the delete mode of the
 *   file's section (callbackOpenRemove); a file removed there closes it, the screen it was opened
 *   from lists the account's files again (callbackFetchData) and the add goes on.
 * - Preview downloads the file into the app's "downloaded" folder (callbackFileDownload); default
 *   (callbackFileUpdate, kept in the user's UserData) and remove (DELETE /users/me/files/{guid},
 *   callbackFileRemove) act on the row. Other errors come back as callbackErrorDeprecated with the
 *   message's name.
 */
package standin.core;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.hermes.ext.tuple.Pair;
import pl.cyvofen.pracuj.fragments.files.UserDocumentsFragment;

@Implements(className = "pl.cyvofen.pracuj.fragments.files.UserDocumentsFragment")
public class ShadowUserDocumentsFragment extends ShadowTitanFragment {
    private static final String MODE = "pl.cyvofen.pracuj.fragments.files.UserDocumentsFragment$EDocumentsMode";
    private static final String POLICY = "pl.cyvofen.pracuj.data.veles$file$EPolicy";
    private static final String DESCRIPTOR = "pl.cyvofen.pracuj.data.veles$file$EPolicyDescriptor";
    static final String VALIDATION = "pl.cyvofen.pracuj.data.veles$file$EValidation";
    private static final ObjectMapper JSON = new ObjectMapper();

    /** The largest file the job board takes, in MB. */
    static final int SIZE_LIMIT_MB = 5;
    static final String[] CV_EXTENSIONS = {"pdf", "doc", "docx", "odt", "rtf"};
    static final String[] OTHER_EXTENSIONS = {"pdf", "doc", "docx", "odt", "rtf", "txt", "jpg", "png"};
    /** FileData.FileType ids by descriptor name (the server's typeId). */
    private static final String[][] TYPE_IDS = {
        {"CoverLetter", "1"}, {"Portfolio", "2"}, {"Reference", "3"}, {"Certificate", "4"}, {"Other", "5"}, {"CV", "6"}};

    /** Module values: the files last read, the mode, and what a removal in a delete mode goes on with and the module it came from. */
    private static final String FILES = "files";
    private static final String AFTER_REMOVE = "afterRemove";
    private static final String FROM = "from";

    interface Answer {
        void on(int status, byte[] body) throws IOException;
    }

    @Implementation
    protected void nativeSetCallbacks(long module, boolean clear) {
        Core.module(module).owner = controller;
    }

    @Implementation
    protected boolean nativeIsEmpty(long module) {
        for (int section : sections(Core.module(module))) {
            if (!files(Core.module(module), section).isEmpty()) {
                return false;
            }
        }
        return true;
    }

    @Implementation
    protected int nativeMode(long module) {
        return mode(Core.module(module));
    }

    @Implementation
    protected int[] nativeAddOptions(long module) {
        Core.Module m = Core.module(module);
        if (mode(m) == mode("DeleteCV") || mode(m) == mode("DeleteOther")) {
            return new int[0];
        }
        List<Integer> options = new ArrayList<>();
        for (int section : sections(m)) {
            for (String name : section == policy("ProfileCV") ? new String[] {"LocalProfileCV", "CV"}
                    : new String[] {"CoverLetter", "Other"}) {
                options.add(descriptor(name));
            }
        }
        return options.stream().mapToInt(Integer::intValue).toArray();
    }

    @Implementation
    protected void nativeDefaultFile(long module, int fileType, int index, Runnable callback) {
        JsonNode file = file(Core.module(module), fileType, index);
        if (file == null || Core.sessionToken() == null) {
            return;
        }
        UserData.current().defaultCv = file.path("guid").asText();
        Object owner = controller;
        Pair<?, ?>[] changed = {new Pair<>(fileType, new Integer[] {index})};
        Core.callLater(owner, "callbackFileUpdate", (Object) changed);
    }

    @Implementation
    protected String[] nativeGetExtensions(long module, int fileType, int index) {
        return (fileType == policy("ProfileCV") ? CV_EXTENSIONS : OTHER_EXTENSIONS).clone();
    }

    @Implementation
    protected Object nativeGet(long module, int fileType, int index) {
        JsonNode file = file(Core.module(module), fileType, index);
        if (file == null) {
            return null;
        }
        UserDocumentsFragment.FileInfo info = info(file);
        ApplyForms.Item applying = Core.module(module).get("applyItem", null);
        if (applying != null && applying.files.stream().anyMatch(f -> file.path("guid").asText().equals(f.guid))) {
            return new UserDocumentsFragment.FileInfo(info.getName(), info.getDate(), info.getType(), info.isDefault(), true);
        }
        return info;
    }

    @Implementation
    protected int nativeCount(long module, int fileType) {
        return files(Core.module(module), fileType).size();
    }

    @Implementation
    protected int nativeGetPolicy(long module, int fileType) {
        return policyOf(fileType);
    }

    @Implementation
    protected void nativeFetchData(long module, boolean clear, Runnable callback) {
        Core.Module m = Core.module(module);
        Object owner = controller;
        if (Core.sessionToken() == null) {
            m.values.put(FILES, new ArrayList<JsonNode>());
            Core.callLater(owner, "callbackFetchData");
            return;
        }
        fetch(m, owner, () -> Core.call(owner, "callbackFetchData"));
    }

    @Implementation
    protected void nativeDownloadFile(long module, int fileType, int index, Runnable callback) {
        JsonNode file = file(Core.module(module), fileType, index);
        if (file == null) {
            return;
        }
        Object owner = controller;
        send("GET", "/users/me/files/" + file.path("guid").asText() + "/content", null, null, (status, body) -> {
            if (status / 100 != 2) {
                fail(owner, status, body);
                return;
            }
            android.content.Context context = (android.content.Context) Core.field(owner, "mActivity");
            File folder = new File(context.getFilesDir().getParentFile(), "downloaded");
            folder.mkdirs();
            File saved = new File(folder, file.path("name").asText());
            try (FileOutputStream out = new FileOutputStream(saved)) {
                out.write(body);
            }
            Core.call(owner, "callbackFileDownload", saved.getPath(), fileType, index);
        });
    }

    @Implementation
    protected void nativeSelectFile(long module, int fileType, int index) {
        JsonNode file = file(Core.module(module), fileType, index);
        ApplyForms.Item applying = Core.module(module).get("applyItem", null);
        if (file != null && applying != null) {
            ApplyForms.selected(controller, applying, file);
        }
    }

    @Implementation
    protected void nativeRemoveFile(long module, int fileType, int index, Runnable callback) {
        Core.Module m = Core.module(module);
        JsonNode file = file(m, fileType, index);
        if (file == null) {
            return;
        }
        Object owner = controller;
        String guid = file.path("guid").asText();
        send("DELETE", "/users/me/files/" + guid, null, null, (status, body) -> {
            if (status / 100 != 2) {
                fail(owner, status, body);
                return;
            }
            files(m).remove(file);
            if (guid.equals(UserData.current().defaultCv)) {
                UserData.current().defaultCv = null;
            }
            Core.call(owner, "callbackFileRemove", fileType, index);
            Runnable after = m.get(AFTER_REMOVE, null);
            if (after != null) {
                // The screen the delete mode was opened from lists what the account holds now.
                Core.Module from = m.get(FROM, null);
                fetch(from, from.owner, () -> {
                    Core.call(from.owner, "callbackFetchData");
                    SignIn.close(owner);
                    after.run();
                });
            }
        });
    }

    @Implementation
    protected int nativeGetSizeLimit(long module, int fileType, int index) {
        return SIZE_LIMIT_MB;
    }

    @Implementation
    protected int[] nativeSections(long module) {
        return sections(Core.module(module));
    }

    @Implementation
    protected void nativeGenerateCV(long module, Runnable callback) {
        Core.Module m = Core.module(module);
        Object owner = controller;
        send("GET", "/users/me/profile", null, null, (status, body) -> {
            if (status / 100 != 2) {
                fail(owner, status, body);
                return;
            }
            JsonNode profile = JSON.readTree(body);
            JsonNode personal = profile.path("personalInformation");
            boolean named = !personal.path("firstName").asText("").isEmpty() && !personal.path("lastName").asText("").isEmpty();
            boolean experienced = profile.path("employmentHistory").size() > 0 || profile.path("educationHistory").size() > 0;
            if (!named || !experienced) {
                Core.call(owner, "callbackOpenProfile", Core.newModule("profile"));
                return;
            }
            send("POST", "/users/me/profile/cv", new byte[0], null, (made, id) -> {
                if (made / 100 != 2) {
                    fail(owner, made, id);
                } else {
                    saveCv(m, owner, JSON.readTree(id).path("id").asText());
                }
            });
        });
    }

    @Implementation
    protected int nativeUploadFile(long module, byte[] fileBuffer, String fileName, int policyId, Runnable finish) {
        Core.Module m = Core.module(module);
        Object owner = controller;
        int result = validate(fileBuffer, fileName, policyId);
        Core.callLater(owner, "callbackFileValidation", result);
        if (result == NativeFill.value(VALIDATION, "Valid")) {
            upload(m, owner, fileBuffer, fileName, policyId);
        }
        return result;
    }

    // ---- the documents ----

    private static void upload(Core.Module m, Object owner, byte[] bytes, String name, int descriptor) {
        String path = "/users/me/files?typeId=" + typeId(descriptor);
        String disposition = "attachment; filename=\"" + name.replace("\"", "") + "\"";
        send("POST", path, bytes, disposition, (status, body) -> {
            if (status / 100 == 2) {
                JsonNode meta = JSON.readTree(body);
                fetch(m, owner, () -> uploaded(m, owner, meta.path("guid").asText()));
            } else if (code(body) == NetworkCodes.TOO_MANY_FILES) {
                openRemove(m, owner, policyOf(descriptor), () -> upload(m, owner, bytes, name, descriptor));
            } else {
                fail(owner, status, body);
            }
        });
    }

    /** Moves the CV made from the profile into the account. */
    private static void saveCv(Core.Module m, Object owner, String temporaryId) {
        byte[] request = ("{\"temporaryFileId\":\"" + temporaryId + "\"}").getBytes(StandardCharsets.UTF_8);
        send("POST", "/users/me/files/temporary/save", request, null, (status, body) -> {
            if (status / 100 == 2) {
                String guid = JSON.readTree(body).path("guid").asText();
                fetch(m, owner, () -> uploaded(m, owner, guid));
            } else if (code(body) == NetworkCodes.TOO_MANY_FILES) {
                openRemove(m, owner, policy("ProfileCV"), () -> saveCv(m, owner, temporaryId));
            } else {
                fail(owner, status, body);
            }
        });
    }

    /** The new file, read back with the others: callbackFileUpload with its row. */
    private static void uploaded(Core.Module m, Object owner, String guid) {
        for (JsonNode file : files(m)) {
            if (file.path("guid").asText().equals(guid)) {
                int policy = policyOf(descriptorOf(file.path("typeId").asInt()));
                Core.call(owner, "callbackFileUpload", info(file), policy, files(m, policy).indexOf(file));
                return;
            }
        }
    }

    /**
     * The same screen in the delete mode of the section; once a file is removed there, the screen
     * of the module it came from reads the account's files again and the add goes on.
     */
    private static void openRemove(Core.Module from, Object owner, int policy, Runnable add) {
        ObjectNative handle = Core.newModule("documents");
        Core.Module remove = Core.module(handle);
        remove.values.put("mode", mode(policy == policy("ProfileCV") ? "DeleteCV" : "DeleteOther"));
        remove.values.put(AFTER_REMOVE, add);
        remove.values.put(FROM, from);
        Core.call(owner, "callbackOpenRemove", handle);
    }

    /** Reads the account's files into the module, then runs then. */
    private static void fetch(Core.Module m, Object owner, Runnable then) {
        send("GET", "/users/me/files/metadata", null, null, (status, body) -> {
            if (status / 100 != 2) {
                fail(owner, status, body);
                return;
            }
            List<JsonNode> files = new ArrayList<>();
            JSON.readTree(body).forEach(files::add);
            m.values.put(FILES, files);
            then.run();
        });
    }

    static int validate(byte[] bytes, String name, int descriptor) {
        String lower = name == null ? "" : name.toLowerCase(Locale.ROOT);
        String extension = lower.contains(".") ? lower.substring(lower.lastIndexOf('.') + 1) : "";
        boolean cv = policyOf(descriptor) == policy("ProfileCV");
        if (!Arrays.asList(cv ? CV_EXTENSIONS : OTHER_EXTENSIONS).contains(extension)) {
            return NativeFill.value(VALIDATION, "Extension");
        }
        if (bytes == null || bytes.length == 0 || bytes.length > SIZE_LIMIT_MB * 1024L * 1024L) {
            return NativeFill.value(VALIDATION, "Size");
        }
        return NativeFill.value(VALIDATION, "Valid");
    }

    /** An error the server answered (or none came): the error dialog with the message's name. */
    private static void fail(Object owner, int status, byte[] body) {
        int code = code(body);
        String message = status == 0 ? "error_connection"
            : code == NetworkCodes.RESOURCE_NOT_FOUND ? "error_resource_not_found"
            : code == NetworkCodes.USER_DOES_NOT_EXIST ? "error_user_does_not_exist"
            : "error_unknown_unknown";
        Core.call(owner, "callbackErrorDeprecated", status, code, message, null);
    }

    /** The code of the first error in an error body, or 0. */
    private static int code(byte[] body) {
        try {
            return JSON.readTree(body).path(0).path("code").asInt(0);
        } catch (IOException e) {
            return 0;
        }
    }

    /** The server's error codes the core tells apart (NetworkTool's). */
    private static final class NetworkCodes {
        static final int USER_DOES_NOT_EXIST = 1002;
        static final int RESOURCE_NOT_FOUND = 1003;
        static final int TOO_MANY_FILES = 3203;
    }

    /** Sends a request to the API server's replacement; the answer (status 0 when none came) runs on the main looper. */
    static void send(String method, String path, byte[] body, String disposition, Answer answer) {
        Request.Builder builder = new Request.Builder().url(ShadowRequestObject.baseUrl() + path);
        String token = Core.sessionToken();
        if (token != null) {
            builder.header("Authorization", "Bearer " + token);
        }
        if (disposition != null) {
            builder.header("Content-Disposition", disposition);
        }
        String type = disposition != null ? "application/octet-stream" : "application/json; charset=utf-8";
        builder.method(method, body == null ? null : RequestBody.create(MediaType.parse(type), body));
        ShadowRequestObject.client().newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                Core.post(() -> run(answer, 0, new byte[0]));
            }

            @Override
            public void onResponse(okhttp3.Call call, Response response) throws IOException {
                byte[] bytes = response.body() != null ? response.body().bytes() : new byte[0];
                int code = response.code();
                response.close();
                Core.post(() -> run(answer, code, bytes));
            }
        });
    }

    private static void run(Answer answer, int status, byte[] body) {
        try {
            answer.on(status, body);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- the model ----

    private static int mode(Core.Module m) {
        return m.get("mode", mode("Full"));
    }

    private static int[] sections(Core.Module m) {
        int mode = mode(m);
        if (mode == mode("ApplyCV") || mode == mode("DeleteCV")) {
            return new int[] {policy("ProfileCV")};
        } else if (mode == mode("ApplyOther") || mode == mode("DeleteOther")) {
            return new int[] {policy("ProfileOther")};
        }
        return new int[] {policy("ProfileCV"), policy("ProfileOther")};
    }

    private static List<JsonNode> files(Core.Module m) {
        return m.get(FILES, new ArrayList<>());
    }

    /** The files of one section, in the account's order. */
    private static List<JsonNode> files(Core.Module m, int policy) {
        List<JsonNode> section = new ArrayList<>();
        for (JsonNode file : files(m)) {
            if (policyOf(descriptorOf(file.path("typeId").asInt())) == policy) {
                section.add(file);
            }
        }
        return section;
    }

    static JsonNode file(Core.Module m, int policy, int index) {
        List<JsonNode> section = files(m, policy);
        return index >= 0 && index < section.size() ? section.get(index) : null;
    }

    private static UserDocumentsFragment.FileInfo info(JsonNode file) {
        int descriptor = descriptorOf(file.path("typeId").asInt());
        boolean isDefault = descriptor == descriptor("CV")
            && file.path("guid").asText().equals(UserData.current().defaultCv);
        return new UserDocumentsFragment.FileInfo(file.path("name").asText(), file.path("createDate").asText(),
            descriptor, isDefault, false);
    }

    /** CVs (and the CV from the profile) go in the CV section, every other type among the other files. */
    private static int policyOf(int descriptor) {
        return descriptor == descriptor("CV") || descriptor == descriptor("LocalProfileCV")
            ? policy("ProfileCV") : policy("ProfileOther");
    }

    /** The server's type of a descriptor; a CV from the profile is a CV, an unknown type another file. */
    private static int typeId(int descriptor) {
        int type = descriptor == descriptor("LocalProfileCV") ? descriptor("CV") : descriptor;
        for (String[] known : TYPE_IDS) {
            if (descriptor(known[0]) == type) {
                return Integer.parseInt(known[1]);
            }
        }
        return typeId(descriptor("Other"));
    }

    private static int descriptorOf(int typeId) {
        for (String[] type : TYPE_IDS) {
            if (Integer.parseInt(type[1]) == typeId) {
                return descriptor(type[0]);
            }
        }
        return descriptor("Other");
    }

    static int mode(String name) {
        return NativeFill.value(MODE, name);
    }

    private static int policy(String name) {
        return NativeFill.value(POLICY, name);
    }

    static int descriptor(String name) {
        return NativeFill.value(DESCRIPTOR, name);
    }
}
