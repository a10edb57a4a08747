/*
 * Stand-in for the native core, written for this project: a survey's open question
 * (SurveyApplyController.SectionOpen), whose answer is kept up to its limit.
 */
package standin.core;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "pl.cyvofen.pracuj.controller.SurveyApplyController$SectionOpen")
public class ShadowSurveyApplySectionOpen {
    @Implementation
    protected String nativeQuestion(long pointer) {
        return Surveys.question(pointer).text;
    }

    @Implementation
    protected boolean nativeAnswerSet(long pointer, String value) {
        Surveys.Question question = Surveys.question(pointer);
        String answer = value == null ? "" : value;
        question.open = answer.length() > question.limit ? answer.substring(0, question.limit) : answer;
        return answer.length() <= question.limit;
    }

    @Implementation
    protected String nativeAnswerGet(long pointer) {
        return Surveys.question(pointer).open;
    }

    @Implementation
    protected int nativeAnswerLimit(long pointer) {
        return Surveys.question(pointer).limit;
    }
}
