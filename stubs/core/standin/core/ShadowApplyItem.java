/*
 * Stand-in for the native core, written for this project: the Scapix bridge ApplyItem, one item of the apply form
 * (ApplyForms.Item); the shadows of its subclasses extend this one.
 */
package standin.core;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "pl.cyvofen.pracuj.controller.ApplyItem")
public class ShadowApplyItem {
    ApplyForms.Item item;

    /** The item's error: one error (the message's name) or none. */
    @Implementation
    protected Object error() {
        java.util.List<String[]> errors = new java.util.ArrayList<>();
        if (item.error != null) {
            errors.add(new String[] {item.error});
        }
        return ApplyForms.validation(errors);
    }

    @Implementation
    protected boolean required() {
        return item.required;
    }

    @Implementation
    protected int index() {
        return item.index;
    }

    @Implementation
    protected String title() {
        return item.title;
    }

    @Implementation
    protected int parentId() {
        return item.parent;
    }

    @Implementation
    protected boolean visible() {
        return true;
    }
}
