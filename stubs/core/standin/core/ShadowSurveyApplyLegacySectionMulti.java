/*
 * Stand-in for the native core, written for this project: a multiple-answer question of the
 * older survey (SurveyApplyLegacyController.SectionLegacyMulti).
 */
package standin.core;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import pl.cyvofen.hermes.ext.tuple.Pair;

/**
 * Reads the section's question from Surveys; a toggle removes a checked answer index, else adds
 * it.
 */
@Implements(className = "pl.cyvofen.pracuj.controller.SurveyApplyLegacyController$SectionLegacyMulti")
public class ShadowSurveyApplyLegacySectionMulti {
    @Implementation
    protected String nativeQuestion(long sectionId) {
        return Surveys.question(sectionId).text;
    }

    @Implementation
    protected int nativeAnswersCount(long sectionId) {
        return Surveys.question(sectionId).answers.size();
    }

    @Implementation
    protected Pair<String, Boolean> nativeAnswer(long sectionId, int index) {
        Surveys.Question question = Surveys.question(sectionId);
        return new Pair<>(question.answers.get(index), question.checked.contains(index));
    }

    @Implementation
    protected void nativeAnswerToggle(long sectionId, int index) {
        Surveys.Question question = Surveys.question(sectionId);
        if (!question.checked.remove(index)) {
            question.checked.add(index);
        }
    }
}
