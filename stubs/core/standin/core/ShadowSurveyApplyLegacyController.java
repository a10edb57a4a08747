/*
 * Stand-in for the native core, written for this project: the older survey in two steps
 * (SurveyApplyLegacyController over a "survey" module with the offer's id, Surveys). The first
 * step asks the questions; next, with a required question unanswered, answers callbackValidation,
 * else opens the final step (a new module holding the same answers), which shows them to confirm;
 * its next keeps the answers with the application. Skip keeps none. Each step closes as the next
 * screen opens; the last opens the thank-you page. Sections are built as the core builds them
 * (SectionLegacySingle, SectionLegacyMulti, with a module that holds the survey and the question).
 */
package standin.core;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.hermes.ext.tuple.Pair;
import pl.cyvofen.pracuj.controller.SurveyApplyLegacyController.ESectionVariant;

@Implements(className = "pl.cyvofen.pracuj.controller.SurveyApplyLegacyController")
public class ShadowSurveyApplyLegacyController extends ShadowController {
    private static final String SECTION = "pl.cyvofen.pracuj.controller.SurveyApplyLegacyController$SectionLegacy";

    @Implementation
    protected void nativeCallbacks(long id) {
        Core.module(id).owner = controller;
    }

    @Implementation
    protected int nativeSectionsCount(long id) {
        return Surveys.questions(id).size();
    }

    @Implementation
    protected Object nativeSection(long id, int index) {
        Surveys.Question question = Surveys.questions(id).get(index);
        ObjectNative handle = Core.newModule("survey-section");
        Core.module(handle).values.put("survey", id);
        Core.module(handle).values.put("index", index);
        boolean multi = question.type.equals("multi");
        try {
            Class<?> type = Class.forName(SECTION + (multi ? "Multi" : "Single"), true, getClass().getClassLoader());
            return Listings.build(type, handle, multi ? ESectionVariant.Multi : ESectionVariant.Single);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @Implementation
    protected boolean nativeStepFinal(long id) {
        return Core.module(id).get("final", false);
    }

    @Implementation
    protected void nativeNext(long id) {
        Object survey = controller;
        long[] unanswered = Surveys.unanswered(id);
        if (unanswered.length > 0) {
            Core.callLater(survey, "callbackValidation", new Pair<>(ShadowSurveyApplyController.UNANSWERED, unanswered));
            return;
        }
        Core.Module step = Core.module(id);
        if (step.get("final", false)) {
            Surveys.keep(id);
            ShadowSurveyApplyController.done(survey, id);
            return;
        }
        ObjectNative last = Core.newModule("survey");
        Core.module(last).values.put("offerId", step.get("offerId", 0));
        Core.module(last).values.put("questions", Surveys.questions(id));
        Core.module(last).values.put("final", true);
        Core.post(() -> {
            ShadowOfferDetailsController.close(survey);
            Core.call(survey, "callbackSurveyApplyLegacyOpen", last);
        });
    }

    @Implementation
    protected void nativeSkip(long id) {
        ShadowSurveyApplyController.done(controller, id);
    }
}
