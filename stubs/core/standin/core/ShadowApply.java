/*
 * Stand-in for the native core, written for this project: the Apply bridge of the apply form
 * (ApplyController). What the screen registers (the variantApplyItem* factories, the callbacks) is
 * kept on the module's form (ApplyForms); fetch hands the items to the factories, file takes a file
 * from the device, send checks and sends the form.
 */
package standin.core;

import org.robolectric.annotation.ClassName;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

import pl.cyvofen.pracuj.controller.ApplyController;

/**
 * Keeps each callback and item factory the screen registers in a map on the form that ApplyForms
 * gives for this object's pointer, under a fixed name per method. fetch, send and file hand their
 * work to ApplyForms and never use their callback argument. fetch also ignores force and always
 * returns true.
 */
@Implements(className = "pl.cyvofen.pracuj.controller.Apply")
public class ShadowApply extends ShadowBase {
    private static final String F = "pl.cyvofen.pracuj.controller.Apply$Function";

    private ApplyForms.Form form() {
        return ApplyForms.form(pointer);
    }

    @Implementation
    protected boolean fetch(boolean force, @ClassName(F + "0") Object callback) {
        ApplyForms.fetch(form());
        return true;
    }

    /** The form's kind: the job board's own (Strefa). */
    @Implementation
    protected int applyType() {
        return ApplyController.EApply.Strefa;
    }

    @Implementation
    protected void send(@ClassName(F + "0") Object callback) {
        ApplyForms.send(form());
    }

    /** A file from the device for the form's file item, checked against the CV policy. */
    @Implementation
    protected boolean file(String name, @ClassName("pl.cyvofen.pracuj.controller.BufferBytes") Object data, @ClassName(F + "0") Object callback) {
        ShadowBufferBytes buffer = Shadow.extract(data);
        return ApplyForms.deviceFile(form(), name, buffer.content);
    }

    @Implementation
    protected void callbackValidation(@ClassName(F + "3") Object callback) {
        form().callbacks.put("Validation", callback);
    }

    @Implementation
    protected void callbackFileProvider(@ClassName(F + "0") Object callback) {
        form().callbacks.put("FileProvider", callback);
    }

    @Implementation
    protected void callbackFileDownload(@ClassName(F + "1") Object callback) {
        form().callbacks.put("FileDownload", callback);
    }

    @Implementation
    protected void callbackSurveyApplyOpen(@ClassName(F + "2") Object callback) {
        form().callbacks.put("SurveyApplyOpen", callback);
    }

    @Implementation
    protected void callbackUserDocumentsOpen(@ClassName(F + "2") Object callback) {
        form().callbacks.put("UserDocumentsOpen", callback);
    }

    @Implementation
    protected void callbackApplyLocationOpen(@ClassName(F + "2") Object callback) {
        form().callbacks.put("ApplyLocationOpen", callback);
    }

    @Implementation
    protected void callbackProfileOpen(@ClassName(F + "2") Object callback) {
        form().callbacks.put("ProfileOpen", callback);
    }

    @Implementation
    protected void callbackListingOpen(@ClassName(F + "2") Object callback) {
        form().callbacks.put("ListingOpen", callback);
    }

    @Implementation
    protected void variantApplyItemAutocompleteCity(@ClassName(F + "4") Object func) {
        form().factories.put("AutocompleteCity", func);
    }

    @Implementation
    protected void variantApplyItemCheckbox(@ClassName(F + "5") Object func) {
        form().factories.put("Checkbox", func);
    }

    @Implementation
    protected void variantApplyItemClause(@ClassName(F + "6") Object func) {
        form().factories.put("Clause", func);
    }

    @Implementation
    protected void variantApplyItemDatePicker(@ClassName(F + "7") Object func) {
        form().factories.put("DatePicker", func);
    }

    @Implementation
    protected void variantApplyItemFile(@ClassName(F + "8") Object func) {
        form().factories.put("File", func);
    }

    @Implementation
    protected void variantApplyItemHeader(@ClassName(F + "9") Object func) {
        form().factories.put("Header", func);
    }

    @Implementation
    protected void variantApplyItemInputEmail(@ClassName(F + "10") Object func) {
        form().factories.put("InputEmail", func);
    }

    @Implementation
    protected void variantApplyItemInputPhone(@ClassName(F + "11") Object func) {
        form().factories.put("InputPhone", func);
    }

    @Implementation
    protected void variantApplyItemInputText(@ClassName(F + "12") Object func) {
        form().factories.put("InputText", func);
    }

    @Implementation
    protected void variantApplyItemLiteral(@ClassName(F + "13") Object func) {
        form().factories.put("Literal", func);
    }

    @Implementation
    protected void variantApplyItemPanel(@ClassName(F + "14") Object func) {
        form().factories.put("Panel", func);
    }

    @Implementation
    protected void variantApplyItemRadio(@ClassName(F + "15") Object func) {
        form().factories.put("Radio", func);
    }

    @Implementation
    protected void variantApplyItemWeb(@ClassName(F + "16") Object func) {
        form().factories.put("Web", func);
    }
}
