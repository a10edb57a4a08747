/*
 * Stand-in for the native core, written for this project: the apply form's single choice.
 */
package standin.core;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "pl.cyvofen.pracuj.controller.ApplyItemRadio")
public class ShadowApplyItemRadio extends ShadowApplyItem {
    @Implementation
    protected void select(int position) {
        item.selected = position >= 0 && position < item.options.size() ? position : -1;
    }

    @Implementation
    protected int selected() {
        return item.selected;
    }

    @Implementation
    protected String item(int i) {
        return i >= 0 && i < item.options.size() ? item.options.get(i)[0] : "";
    }

    @Implementation
    protected int itemsCount() {
        return item.options.size();
    }
}
