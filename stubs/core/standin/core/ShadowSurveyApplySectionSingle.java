/*
 * Stand-in for the native core, written for this project: a survey's single-answer question
 * (SurveyApplyController.SectionSingle); its answer is picked on the picker screen it opens.
 */
package standin.core;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import pl.cyvofen.hermes.ext.jni.ObjectNative;

@Implements(className = "pl.cyvofen.pracuj.controller.SurveyApplyController$SectionSingle")
public class ShadowSurveyApplySectionSingle {
    @RealObject
    private Object section;

    @Implementation
    protected void nativeCallbacks(long pointer) {
        Core.module(pointer).owner = section;
    }

    @Implementation
    protected String nativeQuestion(long pointer) {
        return Surveys.question(pointer).text;
    }

    @Implementation
    protected String nativeAnswer(long pointer) {
        return (String) Surveys.question(pointer).answer();
    }

    @Implementation
    protected void nativePickerOpen(long pointer) {
        ObjectNative picker = Core.newModule("survey-picker");
        Core.module(picker).values.put("section", pointer);
        Core.callLater(section, "callbackPickerOpen", picker);
    }
}
