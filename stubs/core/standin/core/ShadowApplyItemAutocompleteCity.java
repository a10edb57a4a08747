/*
 * Stand-in for the native core, written for this project: the apply form's city; open asks the
 * screen to open the city picker (ApplyLocation) for it.
 */
package standin.core;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import pl.cyvofen.hermes.ext.jni.ObjectNative;

@Implements(className = "pl.cyvofen.pracuj.controller.ApplyItemAutocompleteCity")
public class ShadowApplyItemAutocompleteCity extends ShadowApplyItem {
    @Implementation
    protected void open() {
        ObjectNative picker = Core.newModule("apply-location");
        Core.module(picker).values.put("item", item);
        ApplyForms.Form form = item.form;
        Core.post(() -> Core.call(form.callbacks.get("ApplyLocationOpen"), "call", picker.pointer()));
    }

    @Implementation
    protected String value() {
        return item.value;
    }
}
