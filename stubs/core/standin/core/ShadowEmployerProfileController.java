/*
 * Stand-in for the native core, written for this project: EmployerProfileController's natives,
 * an employer's profile (module value "employerId") from the employer's data in offers.json. A
 * fetch answers, on the main looper, one callbackSectionReady per section (the header with the
 * job-alert button (see ShadowEmployerProfileHeader), the basic information: the profile lines, address and phone, and the
 * employer's offers) and callbackLoadFinished; nativeSection builds each through its
 * variantSectionXxx with a new module that holds the employer's id and the language. The colour
 * is the employer's; the languages are those of its profile, and setting one fetches again in
 * it.
 */
package standin.core;

import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.hermes.ext.tuple.Pair;

@Implements(className = "pl.cyvofen.pracuj.controller.EmployerProfileController")
public class ShadowEmployerProfileController extends ShadowController {
    static final String[] SECTIONS = {"variantSectionHeader", "variantSectionBasicInformation", "variantSectionOffers"};

    static int employerId(long pointer) {
        return Core.module(pointer).get("employerId", 0);
    }

    /** The language the module shows (the employer's own until one is set). */
    static String language(long pointer) {
        return Core.module(pointer).get("language", Details.languages(employerId(pointer)).get(0));
    }

    @Implementation
    protected void nativeCallbacksEmployerProfile(long pointer) {
        Core.module(pointer).owner = controller;
    }

    @Implementation
    protected void nativeFetch(long pointer, int company, Runnable onFailed) {
        Object target = controller;
        boolean known = Offers.employer(employerId(pointer)) != null;
        Core.post(() -> {
            if (!known) {
                Core.call(target, "callbackErrorDeprecated", 0, 0, "error_resource_not_found", null);
                return;
            }
            for (int index = 0; index < SECTIONS.length; index++) {
                Core.call(target, "callbackSectionReady", index);
            }
            Core.call(target, "callbackLoadFinished");
        });
    }

    @Implementation
    protected Object nativeSection(long pointer, int section) {
        if (section < 0 || section >= SECTIONS.length) {
            return null;
        }
        ObjectNative module = Core.newModule("employer-section");
        Core.module(module).values.put("employerId", employerId(pointer));
        Core.module(module).values.put("language", language(pointer));
        Core.module(module).values.put("profile", pointer);
        return Core.call(controller, SECTIONS[section], module);
    }

    @Implementation
    protected Pair<Integer, Integer> nativeColour(long pointer) {
        return new Pair<>(Details.employerColour(employerId(pointer)), Details.WHITE);
    }

    @Implementation
    protected int nativeLanguageCount(long pointer) {
        return Details.languages(employerId(pointer)).size();
    }

    @Implementation
    protected String nativeLanguage(long pointer, int which) {
        List<String> languages = Details.languages(employerId(pointer));
        return which >= 0 && which < languages.size() ? languages.get(which) : "";
    }

    @Implementation
    protected int nativeLanguageCurrentIndex(long pointer) {
        return Math.max(0, Details.languages(employerId(pointer)).indexOf(language(pointer)));
    }

    @Implementation
    protected void nativeLanguageSet(long pointer, int which, Runnable onFailed) {
        Core.module(pointer).values.put("language", nativeLanguage(pointer, which));
        nativeFetch(pointer, 0, onFailed);
    }

    /** The job-alert limit dialog's redirect: the user's job alerts. */
    @Implementation
    protected void nativeRedirectToJobAlert(long pointer) {
        pl.cyvofen.pracuj.activities.MainActivity activity = (pl.cyvofen.pracuj.activities.MainActivity) Core.field(controller, "mActivity");
        Core.post(() -> JobAlerts.redirect(activity.getMenuView()));
    }

    @Implementation
    protected void nativeClose(long pointer) {
        Object screen = controller;
        Core.post(() -> ShadowOfferDetailsController.close(screen));
    }
}
