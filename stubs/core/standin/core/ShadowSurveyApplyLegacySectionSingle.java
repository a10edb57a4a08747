/*
 * Stand-in for the native core, written for this project: a single-answer question of the older
 * survey (SurveyApplyLegacyController.SectionLegacySingle); its answer is picked on the picker
 * screen it opens.
 */
package standin.core;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import pl.cyvofen.hermes.ext.jni.ObjectNative;

@Implements(className = "pl.cyvofen.pracuj.controller.SurveyApplyLegacyController$SectionLegacySingle")
public class ShadowSurveyApplyLegacySectionSingle {
    @RealObject
    private Object section;

    @Implementation
    protected void nativeCallbacks(long sectionId) {
        Core.module(sectionId).owner = section;
    }

    @Implementation
    protected String nativeQuestion(long sectionId) {
        return Surveys.question(sectionId).text;
    }

    @Implementation
    protected String nativeAnswer(long sectionId) {
        return (String) Surveys.question(sectionId).answer();
    }

    @Implementation
    protected void nativePickerOpen(long sectionId) {
        ObjectNative picker = Core.newModule("survey-picker");
        Core.module(picker).values.put("section", sectionId);
        Core.callLater(section, "callbackPickerOpen", picker);
    }
}
