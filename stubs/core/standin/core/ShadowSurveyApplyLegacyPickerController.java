/*
 * Stand-in for the native core, written for this project: the picker of the older survey's
 * single-answer question (SurveyApplyLegacyPickerController over a module that holds the
 * question's section). The answer chosen is the question's; the question's row is told and the
 * picker closes.
 */
package standin.core;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "pl.cyvofen.pracuj.controller.SurveyApplyLegacyPickerController")
public class ShadowSurveyApplyLegacyPickerController extends ShadowController {
    private static long section(long module) {
        return Core.module(module).get("section", 0L);
    }

    @Implementation
    protected String nativeQuestion(long controllerId) {
        return Surveys.question(section(controllerId)).text;
    }

    @Implementation
    protected int nativeAnswersCount(long controllerId) {
        return Surveys.question(section(controllerId)).answers.size();
    }

    @Implementation
    protected String nativeAnswer(long controllerId, int index) {
        return Surveys.question(section(controllerId)).answers.get(index);
    }

    @Implementation
    protected void nativeAnswerChoose(long controllerId, int index) {
        ShadowSurveyApplyPickerController.choose(controller, section(controllerId), index);
    }

    @Implementation
    protected int nativeIndexChosen(long controllerId) {
        return Surveys.question(section(controllerId)).chosen;
    }
}
