/*
 * Stand-in for the native core, written for this project: the application's state in an applied
 * offer's details (OfferDetailsApplicationInfo over the section's module, which holds the offer's
 * id). It reads the user's application (UserData.applications): one status, sent, on the day it
 * was sent, the files sent with it and, where the form's agreement was given, the consents: a row
 * that opens AgreementsController (ShadowAgreementsController) over a module holding the offer's id.
 * The job board's later statuses, a workplace and withdrawing the application are not the core's to
 * know here.
 */
package standin.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import pl.cyvofen.pracuj.controller.Controller;
import pl.cyvofen.pracuj.controller.OfferDetailsController.ApplicationStatus;
import pl.cyvofen.hermes.ext.jni.ObjectNative;

@Implements(className = "pl.cyvofen.pracuj.widget.offer.OfferDetailsApplicationInfo")
public class ShadowOfferDetailsApplicationInfo extends org.robolectric.shadows.ShadowViewGroup {
    @RealObject
    private Object info;

    private static Map<String, Object> application(long pointer) {
        return UserData.current().applications.get(Core.module(pointer).get("offerId", 0));
    }

    /** The names of the files sent with the application. */
    private static List<String> files(long pointer) {
        List<String> files = new ArrayList<>();
        Map<String, Object> application = application(pointer);
        Object cv = application != null ? application.get("CV") : null;
        if (cv instanceof Collection) {
            ((Collection<?>) cv).forEach(f -> files.add(String.valueOf(f)));
        } else if (cv instanceof String && ((String) cv).contains(".")) {
            files.add((String) cv);
        }
        return files;
    }

    @Implementation
    protected void nativeCallbacksOfferDetailsApplicationInfo(long pointer) {
    }

    /** The consents given with the application: the form's agreement and the offer's clause, if it has one. */
    static List<String> agreements(int offerId) {
        List<String> agreements = new ArrayList<>();
        Map<String, Object> application = UserData.current().applications.get(offerId);
        if (application != null && Boolean.TRUE.equals(application.get("Agreements"))) {
            Offers.Offer offer = Offers.get(offerId);
            agreements.add(ApplyForms.agreement(offer));
            String clause = Details.clause(offer).path("short").asText("");
            if (!clause.isEmpty()) {
                agreements.add(clause);
            }
        }
        return agreements;
    }

    @Implementation
    protected void nativeAgreementsOpen(long pointer) {
        ObjectNative module = Core.newModule("agreements");
        Core.module(module).values.put("offerId", Core.module(pointer).get("offerId", 0));
        Core.callLater(info, "callbackAgreementsOpen", module);
    }

    @Implementation
    protected boolean nativeAgreementsVisible(long pointer) {
        return !agreements(Core.module(pointer).get("offerId", 0)).isEmpty();
    }

    @Implementation
    protected void nativeApplicationRemove(long pointer, Runnable callback) {
    }

    @Implementation
    protected boolean nativeApplicationRemoveAllow(long pointer) {
        return false;
    }

    @Implementation
    protected String nativeFile(long pointer, int index) {
        return files(pointer).get(index);
    }

    @Implementation
    protected int nativeFileCount(long pointer) {
        return files(pointer).size();
    }

    @Implementation
    protected boolean nativeFileError(long pointer) {
        return false;
    }

    @Implementation
    protected boolean nativeFilesVisible(long pointer) {
        return application(pointer) != null;
    }

    @Implementation
    protected void nativeOpen(long pointer) {
    }

    @Implementation
    protected ApplicationStatus nativeStatus(long pointer, int index) {
        return nativeStatusActive(pointer);
    }

    @Implementation
    protected ApplicationStatus nativeStatusActive(long pointer) {
        Map<String, Object> application = application(pointer);
        if (application == null) {
            return null;
        }
        return new ApplicationStatus(true, Controller.EColourApplicationStatus.Green, String.valueOf(application.getOrDefault(ApplyForms.SENT, "")),
            "Application sent");
    }

    @Implementation
    protected int nativeStatusCount(long pointer) {
        return application(pointer) != null ? 1 : 0;
    }

    @Implementation
    protected String nativeWorkplaceName(long pointer) {
        return "";
    }

    @Implementation
    protected boolean nativeWorkplaceVisible(long pointer) {
        return false;
    }
}
