/*
 * Stand-in for the native core, written for this project: SurveyApplyController's natives, the
 * survey after an application (Surveys). A fetch answers callbackFetch; each question is built
 * by the screen's variantSection* factory for its kind with a new module that holds the survey
 * and the question's position. Finish with a required question unanswered answers
 * callbackValidation with the message and the questions' positions; otherwise, and on skip, the
 * survey closes and the thank-you page opens.
 */
package standin.core;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.hermes.ext.tuple.Pair;

@Implements(className = "pl.cyvofen.pracuj.controller.SurveyApplyController")
public class ShadowSurveyApplyController extends ShadowController {
    /** The message of an unanswered required question (a string's name). */
    static final String UNANSWERED = "survey_apply_validation";

    @Implementation
    protected void nativeCallbacks(long module) {
        Core.module(module).owner = controller;
    }

    @Implementation
    protected void nativeFetch(long module, Runnable callback) {
        Surveys.questions(module);
        Core.callLater(controller, "callbackFetch");
    }

    @Implementation
    protected void nativeFinish(long module, Runnable callback) {
        long[] unanswered = Surveys.unanswered(module);
        if (unanswered.length > 0) {
            Core.callLater(controller, "callbackValidation", new Pair<>(UNANSWERED, unanswered));
            return;
        }
        Surveys.keep(module);
        done(controller, module);
    }

    @Implementation
    protected void nativeSkip(long module) {
        done(controller, module);
    }

    /** Takes the survey off and opens the thank-you page. */
    static void done(Object survey, long module) {
        Offers.Offer offer = ShadowOfferDetailsController.offer(module);
        Core.post(() -> {
            ShadowOfferDetailsController.close(survey);
            if (offer != null) {
                Core.call(survey, "callbackListingOpen", ApplyForms.thankYouModule(offer));
            }
        });
    }

    @Implementation
    protected int nativeSectionsCount(long module) {
        return Surveys.questions(module).size();
    }

    @Implementation
    protected Object nativeSection(long module, int section) {
        Surveys.Question question = Surveys.questions(module).get(section);
        ObjectNative handle = Core.newModule("survey-section");
        Core.module(handle).values.put("survey", module);
        Core.module(handle).values.put("index", section);
        String kind = question.type.equals("single") ? "Single" : question.type.equals("multi") ? "Multi" : "Open";
        return Core.call(controller, "variantSection" + kind, handle);
    }

    @Implementation
    protected int nativeEmployerCount(long module) {
        return ShadowOfferDetailsController.offer(module) != null ? 1 : 0;
    }

    @Implementation
    protected byte[] nativeLogo(long module, int section) {
        return new byte[0];
    }

    @Implementation
    protected String nativeEmployer(long module, int section) {
        return ShadowOfferDetailsController.offer(module).employerName();
    }

    @Implementation
    protected byte[] nativeBanner(long module, int section) {
        return new byte[0];
    }
}
