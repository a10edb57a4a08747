/*
 * Stand-in for the native core, written for this project: OfferDetailsController's natives, an
 * offer's details. The module (Core.newModule("offer")) holds the offer's id ("offerId") and,
 * when opened from a listing, where from ("listingIndex", "position"). A load answers one
 * callbackSectionReady per section the offer's data has (Details.sections), then callbackFinished
 * and callbackApplyReady with the offer's apply mask; an id the core does not hold answers
 * callbackErrorDeprecated with error_resource_not_found and no retry, whose dialog closes the
 * screen (nativeClose). nativeSection builds a section by its callbackSectionXxx with a new
 * module for it that holds the offer's id and the details' module ("details"). The legal texts
 * sit in a group whose header opens and closes them (nativeGroup, nativeGroupToggle).
 *
 * Save keeps the offer in the user's saved offers (UserData) behind the login gate and tells the
 * details and their actions section; the note opens behind the login gate, and what the note
 * dialog reports (nativeRefreshNote) is the note status the details show. Share hands on the
 * offer's title, employer and address; call the offer's phone. A one-click offer names the
 * user's default (or newest) CV among the account's files on the API server, and its download
 * (nativeDownloadFile) fetches it into the app's files. The apply button's nativeApply is
 * answered in apply(): the one place where the way to apply is picked.
 */
package standin.core;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.hermes.ext.tuple.Pair;
import pl.cyvofen.hermes.ext.tuple.Quintuple;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.controller.Controller;
import pl.cyvofen.pracuj.controller.ControllerHandler;
import pl.cyvofen.pracuj.controller.OfferDetailsController.EOfferDetailsApplyOneClickSetup;
import pl.cyvofen.pracuj.widget.offer.OfferDetailsActions;

@Implements(className = "pl.cyvofen.pracuj.controller.OfferDetailsController")
public class ShadowOfferDetailsController extends ShadowController {
    static int offerId(long pointer) {
        return Core.module(pointer).get("offerId", 0);
    }

    /** The offer a details (or section) module shows, or null when the core does not hold it. */
    static Offers.Offer offer(long pointer) {
        return Offers.get(offerId(pointer));
    }

    private static List<Details.Section> sections(long pointer) {
        Offers.Offer offer = offer(pointer);
        return offer != null ? Details.sections(offer) : new java.util.ArrayList<>();
    }

    @Implementation
    protected void nativeCallbacks(long pointer) {
        Core.module(pointer).owner = controller;
    }

    @Implementation
    protected int nativeCount(long pointer) {
        return sections(pointer).size();
    }

    @Implementation
    protected void nativeLoad(long pointer, String initialState, String showLess, String showMore, Runnable stateChanged) {
        Object target = controller;
        Offers.Offer offer = offer(pointer);
        if (offer == null) {
            Core.log("no offer " + offerId(pointer));
            Core.callLater(target, "callbackErrorDeprecated", 0, 0, "error_resource_not_found", null);
            return;
        }
        List<Details.Section> sections = Details.sections(offer);
        Core.post(() -> {
            for (int index = 0; index < sections.size(); index++) {
                Details.Section section = sections.get(index);
                Core.call(target, "callbackSectionReady", index, section.group, section.group >= 0);
            }
            Core.call(target, "callbackFinished");
        });
        String token = Core.sessionToken();
        Core.Module module = Core.module(pointer);
        if ("oneClick".equals(offer.apply) && token != null) {
            new Thread(() -> {
                Pair<Integer, String> setup = oneClickSetup(token, module);
                Core.post(() -> Core.call(target, "callbackApplyReady", Details.applyMask(offer), setup));
            }, "core-offer-cv").start();
        } else {
            Core.post(() -> Core.call(target, "callbackApplyReady", Details.applyMask(offer),
                new Pair<>("oneClick".equals(offer.apply) ? EOfferDetailsApplyOneClickSetup.FileMissing : EOfferDetailsApplyOneClickSetup.None, "")));
        }
    }

    /** The files-metadata type of a CV. */
    static final int FILE_TYPE_CV = 6;
    private static final OkHttpClient http = new OkHttpClient();

    /**
     * The CV a one-click application sends: the user's default CV, or else the newest CV, among the
     * account's files on the API server (kept in the module as "cv"); FileMissing without one.
     */
    private static Pair<Integer, String> oneClickSetup(String token, Core.Module module) {
        byte[] answer = get(token, "/users/me/files/metadata");
        JsonNode cv;
        try {
            cv = oneClickCv(new ObjectMapper().readTree(answer == null ? "[]".getBytes() : answer));
        } catch (IOException e) {
            cv = null;
        }
        if (cv == null) {
            return new Pair<>(EOfferDetailsApplyOneClickSetup.FileMissing, "");
        }
        module.values.put("cv", cv.path("guid").asText());
        module.values.put("cvName", cv.path("name").asText());
        return new Pair<>(EOfferDetailsApplyOneClickSetup.FileAvailable, cv.path("name").asText());
    }

    /** The CV a one-click application names and sends among the account's files (oldest first): the default CV, else the newest; or null. */
    static JsonNode oneClickCv(JsonNode files) {
        JsonNode cv = null;
        String chosen = UserData.current().defaultCv;
        for (JsonNode file : files) {
            if (file.path("typeId").asInt() == FILE_TYPE_CV && (cv == null || !cv.path("guid").asText().equals(chosen))) {
                cv = file;
            }
        }
        return cv;
    }

    /** The body of the API server's answer to the user's GET, or null when it fails. */
    private static byte[] get(String token, String path) {
        Request request = new Request.Builder().url(ShadowRequestObject.baseUrl() + path)
            .header("Authorization", "Bearer " + token).build();
        try (Response response = http.newCall(request).execute()) {
            return response.isSuccessful() && response.body() != null ? response.body().bytes() : null;
        } catch (IOException e) {
            return null;
        }
    }

    /** Downloads the CV of the one-click application into the app's files and hands its path to the details. */
    @Implementation
    protected void nativeDownloadFile(long pointer, Runnable callback) {
        Object target = controller;
        Core.Module module = Core.module(pointer);
        String token = Core.sessionToken();
        String guid = module.get("cv", "");
        java.io.File file = new java.io.File(((android.content.Context) Core.field(target, "mActivity")).getFilesDir(), module.get("cvName", "cv.pdf"));
        new Thread(() -> {
            byte[] content = token == null || guid.isEmpty() ? null : get(token, "/users/me/files/" + guid + "/content");
            try {
                if (content != null) {
                    java.nio.file.Files.write(file.toPath(), content);
                }
            } catch (IOException e) {
                Core.log("cannot write " + file + ": " + e);
            }
            Core.post(() -> Core.call(target, "callbackApplyFileDownload", file.getPath()));
        }, "core-offer-cv-download").start();
    }

    @Implementation
    protected Object nativeSection(long pointer, int index) {
        List<Details.Section> sections = sections(pointer);
        if (index < 0 || index >= sections.size()) {
            return null;
        }
        ObjectNative section = Core.newModule("offer-section");
        Core.Module module = Core.module(section);
        module.values.put("offerId", offerId(pointer));
        module.values.put("details", pointer);
        if (sections.get(index).callback.equals("callbackSectionListingRecommendationsSimilarOffer")) {
            module.listings.add(pl.cyvofen.pracuj.controller.ListingController.E.SimilarToOffer);
        }
        return Core.call(controller, sections.get(index).callback, section);
    }

    @Implementation
    protected int nativeOfferId(long pointer) {
        return offerId(pointer);
    }

    @Implementation
    protected int nativeApplyMask(long pointer) {
        Offers.Offer offer = offer(pointer);
        return offer != null ? Details.applyMask(offer) : 0;
    }

    @Implementation
    protected boolean nativeSaved(long pointer) {
        return UserData.current().isSaved(offerId(pointer));
    }

    @Implementation
    protected void nativeSaveToggle(long pointer) {
        saveToggle(Core.field(controller, "mActivity"), offerId(pointer));
    }

    /** Saves or drops the offer behind the login gate; tells the details and their actions on screen. */
    static void saveToggle(Object activity, int id) {
        Runnable toggle = () -> {
            boolean saved = UserData.current().toggleSaved(id);
            for (Core.Module module : Core.modules()) {
                Object owner = module.owner;
                boolean details = owner instanceof pl.cyvofen.pracuj.controller.OfferDetailsController
                    && ((Controller) owner).getMainView() != null;
                if ((details || owner instanceof OfferDetailsActions) && module.get("offerId", 0) == id) {
                    Core.call(owner, "callbackSave", saved);
                }
            }
            Listings.changed();
        };
        ShadowMainActivity.loginOrAction(activity, "tn_login_description_save_offer", toggle);
    }

    @Implementation
    protected int nativeNoteStatus(long pointer) {
        return noteStatus(offerId(pointer));
    }

    static int noteStatus(int offerId) {
        return UserData.current().notes.contains(offerId) ? Controller.ENoteStatus.Edit : Controller.ENoteStatus.Add;
    }

    @Implementation
    protected void nativeNoteOpen(long pointer) {
        noteOpen(controller, offerId(pointer));
    }

    /** Opens the note of the offer in the details (callbackNoteOpen with a module that holds its id), behind the login gate. */
    static void noteOpen(Object details, int offerId) {
        ShadowMainActivity.loginOrAction(Core.field(details, "mActivity"), "tn_login_description_note", () -> {
            ObjectNative note = Core.newModule("note");
            Core.module(note).values.put("offerId", offerId);
            Core.call(details, "callbackNoteOpen", note);
        });
    }

    @Implementation
    protected void nativeRefreshNote(long pointer, boolean exists) {
        UserData user = UserData.current();
        if (exists) {
            user.notes.add(offerId(pointer));
        } else {
            user.notes.remove(offerId(pointer));
        }
    }

    @Implementation
    protected Quintuple<String, String, Integer, Integer, Boolean> nativeGroup(long pointer, int id) {
        if (id != Details.GROUP_LEGAL) {
            return null;
        }
        return new Quintuple<>("ico_docs", Details.GROUP_LEGAL_LABEL, id, 1, Core.module(pointer).get("group" + id, false));
    }

    @Implementation
    protected void nativeGroupToggle(long pointer, int index) {
        Core.Module module = Core.module(pointer);
        boolean open = !module.get("group" + index, false);
        module.values.put("group" + index, open);
        Offers.Offer offer = offer(pointer);
        int count = offer != null ? Details.groupSize(offer, index) : 0;
        Core.callLater(controller, "callbackGroupToggle", index, index, count, open);
    }

    @Implementation
    protected void nativeShare(long pointer) {
        share(controller, offerId(pointer));
    }

    /** Hands the details the text to share: the title, the employer and the offer's address. */
    static void share(Object details, int offerId) {
        Offers.Offer offer = Offers.get(offerId);
        if (offer != null) {
            Core.callLater(details, "callbackShare", offer.title + " – " + offer.employerName() + "\n" + Details.address(offerId));
        }
    }

    @Implementation
    protected void nativePhoneCall(long pointer) {
        Offers.Offer offer = offer(pointer);
        if (offer != null && !Details.phone(offer).isEmpty()) {
            Core.callLater(controller, "callbackPhoneCall", Details.phone(offer));
        }
    }

    @Implementation
    protected void nativeApply(long pointer, boolean ignoreOnlyLetterTemplate) {
        Offers.Offer offer = offer(pointer);
        if (offer != null) {
            apply(controller, offer, ignoreOnlyLetterTemplate);
        }
    }

    /**
     * The core's answer to the apply button: picks the way to apply for the offer and opens its
     * screen with a new "apply" module that holds the offer's id and the activity. Links and the
     * letter open at once; the form and one-click are the user's own and open behind the login
     * gate. One-click (the fast button, ignoreOnlyLetterTemplate false) starts its countdown for a
     * user with a CV among the account's documents, and opens the form for one without; the CV
     * area's edit opens the form.
     */
    static void apply(Object details, Offers.Offer offer, boolean ignoreOnlyLetterTemplate) {
        Object activity = Core.field(details, "mActivity");
        ObjectNative module = Core.newModule("apply");
        Core.module(module).values.put("offerId", offer.id);
        Core.module(module).values.put("activity", activity);
        Core.log("apply " + offer.id + " by " + offer.apply);
        switch (offer.apply) {
            case "links":
                Core.callLater(details, "callbackApplyMultipleLinksOpen", module);
                break;
            case "post":
                Core.callLater(details, "callbackLetterDetailsOpen", module);
                break;
            case "oneClick":
                if (!ignoreOnlyLetterTemplate) {
                    ShadowMainActivity.loginOrAction(activity, "tn_login_description_apply",
                        () -> ShadowOneClickApplyDialog.start(details, offer, module));
                    break;
                }
                // fall through: the form
            default:
                ShadowMainActivity.loginOrAction(activity, "tn_login_description_apply",
                    () -> Core.call(details, "callbackApplyOpen", module.pointer()));
                break;
        }
    }

    @Implementation
    protected void nativeClose(long pointer) {
        Object details = controller;
        Core.post(() -> close(details));
    }

    /** Takes the screen off its group's stack when it is on top; the activity it was on (null once it has left). */
    static MainActivity close(Object screen) {
        MainActivity activity = (MainActivity) Core.field(screen, "mActivity");
        if (activity == null) {
            return null;
        }
        ControllerHandler handler = activity.getControllerHandler();
        int group = (Integer) Core.field(screen, "mPrimaryIndex");
        if (group >= 0 && group < handler.getPrimaryCount()) {
            int level = handler.getSecondaryCount(group);
            if (level > 0 && handler.get(group, level - 1) == screen) {
                handler.pop(group);
            }
        }
        return activity;
    }

    @Implementation
    protected Pair<Integer, Integer> nativeParentInfo(long pointer) {
        Core.Module m = Core.module(pointer);
        return new Pair<>(m.get("listingIndex", -1), m.get("position", -1));
    }
}
