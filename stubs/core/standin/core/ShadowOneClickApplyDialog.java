/*
 * Stand-in for the native core, written for this project: one-click applying
 * (OneClickApplyDialog). For a signed-in user with a CV among the account's documents (the
 * default CV, else the newest) the core asks the offer's details for the countdown
 * (callbackApplyTimer with the "apply" module); without a CV it opens the apply form. When the
 * countdown ends (or the user sends at once) nativeAction keeps the application with that CV and
 * opens the survey (for an offer with one: the older one when the surveys' data says so) or the
 * thank-you page; cancel sends nothing.
 */
package standin.core;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.LinkedHashMap;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import pl.cyvofen.hermes.ext.jni.ObjectNative;

@Implements(className = "pl.cyvofen.pracuj.widget.dialogs.OneClickApplyDialog")
public class ShadowOneClickApplyDialog extends org.robolectric.shadows.ShadowDialog {
    /** The countdown before a one-click application is sent, in ms. */
    static final long COUNTDOWN_MS = 3000;

    /** Reads the account's CVs, then starts the countdown or opens the form. */
    static void start(Object details, Offers.Offer offer, ObjectNative module) {
        ShadowUserDocumentsFragment.send("GET", "/users/me/files/metadata", null, null, (status, body) -> {
            JsonNode cv = status == 200 ? ShadowOfferDetailsController.oneClickCv(new ObjectMapper().readTree(body)) : null;
            if (cv == null) {
                Core.call(details, "callbackApplyOpen", module.pointer());
                return;
            }
            Core.module(module).values.put("cv", cv.path("name").asText());
            Core.module(module).values.put("details", details);
            Core.call(details, "callbackApplyTimer", COUNTDOWN_MS, module);
        });
    }

    @Implementation
    protected void nativeAction(long pointer) {
        Core.Module module = Core.module(pointer);
        Offers.Offer offer = Offers.get(module.get("offerId", 0));
        Object details = module.get("details", null);
        if (offer == null || details == null) {
            return;
        }
        Map<String, Object> values = new LinkedHashMap<>();
        values.put("CV", module.get("cv", ""));
        ApplyForms.applied(offer, values);
        if (offer.survey && Surveys.legacy(offer.id)) {
            Core.callLater(details, "callbackSurveyApplyLegacyOpen", ApplyForms.surveyModule(offer));
        } else if (offer.survey) {
            Core.callLater(details, "callbackSurveyApplyOpen", ApplyForms.surveyModule(offer));
        } else {
            Core.callLater(details, "callbackListingThankYouPageOpen", ApplyForms.thankYouModule(offer));
        }
    }
}
