/*
 * Stand-in for the native core, written for this project: a survey's multiple-answer question
 * (SurveyApplyController.SectionMulti).
 */
package standin.core;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import pl.cyvofen.hermes.ext.tuple.Pair;

/**
 * Serves the question Surveys holds for the pointer; a toggle unchecks a checked position, else
 * checks it.
 */
@Implements(className = "pl.cyvofen.pracuj.controller.SurveyApplyController$SectionMulti")
public class ShadowSurveyApplySectionMulti {
    @Implementation
    protected String nativeQuestion(long pointer) {
        return Surveys.question(pointer).text;
    }

    @Implementation
    protected void nativeAnswerToggle(long pointer, int position) {
        Surveys.Question question = Surveys.question(pointer);
        if (!question.checked.remove(position)) {
            question.checked.add(position);
        }
    }

    @Implementation
    protected Pair<String, Boolean> nativeAnswer(long pointer, int position) {
        Surveys.Question question = Surveys.question(pointer);
        return new Pair<>(question.answers.get(position), question.checked.contains(position));
    }

    @Implementation
    protected int nativeAnswersCount(long pointer) {
        return Surveys.question(pointer).answers.size();
    }
}
