/*
 * Stand-in for the native core, written for this project: the picker of a survey's
 * single-answer question (SurveyApplyPickerController over a module that holds the question's
 * section). The answer chosen is the question's; the question's row is told
 * (callbackAnswerUpdated) and the picker closes.
 */
package standin.core;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "pl.cyvofen.pracuj.controller.SurveyApplyPickerController")
public class ShadowSurveyApplyPickerController extends ShadowController {
    private static long section(long module) {
        return Core.module(module).get("section", 0L);
    }

    @Implementation
    protected String nativeAnswer(long module, int index) {
        return Surveys.question(section(module)).answers.get(index);
    }

    @Implementation
    protected void nativeAnswerChoose(long module, int index) {
        choose(controller, section(module), index);
    }

    /** The answer is the question's: the picker closes and the question's row is told. */
    static void choose(Object picker, long section, int index) {
        Surveys.Question question = Surveys.question(section);
        question.chosen = index;
        Object row = Core.module(section).owner;
        Core.post(() -> {
            ShadowOfferDetailsController.close(picker);
            if (row != null) {
                Core.call(row, "callbackAnswerUpdated", question.answers.get(index));
            }
        });
    }

    @Implementation
    protected int nativeAnswersCount(long module) {
        return Surveys.question(section(module)).answers.size();
    }

    @Implementation
    protected int nativeIndexChosen(long module) {
        return Surveys.question(section(module)).chosen;
    }

    @Implementation
    protected String nativeQuestion(long module) {
        return Surveys.question(section(module)).text;
    }
}
