/*
 * Stand-in for the native core, written for this project: the apply form's checkboxes (the
 * agreements, the languages).
 */
package standin.core;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Options and checked positions come from the ApplyForms item; selectionToggle flips one, and
 * selectText does nothing.
 */
@Implements(className = "pl.cyvofen.pracuj.controller.ApplyItemCheckbox")
public class ShadowApplyItemCheckbox extends ShadowApplyItem {
    @Implementation
    protected boolean agreements() {
        return item.agreements;
    }

    @Implementation
    protected Object item(int i) {
        return ApplyForms.expandable(item.options.get(i)[0], item.options.get(i)[1]);
    }

    @Implementation
    protected int itemsCount() {
        return item.options.size();
    }

    @Implementation
    protected void selectText(int position) {
    }

    @Implementation
    protected boolean selected(int position) {
        return item.checked.contains(position);
    }

    @Implementation
    protected void selectionToggle(int position) {
        if (!item.checked.remove(position)) {
            item.checked.add(position);
        }
    }
}
