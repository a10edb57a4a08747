/*
 * Stand-in for the native core, written for this project: the apply form's information clause (the offer's).
 */
package standin.core;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "pl.cyvofen.pracuj.controller.ApplyItemClause")
public class ShadowApplyItemClause extends ShadowApplyItem {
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
}
