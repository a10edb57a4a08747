/*
 * Stand-in for the native core, written for this project: a text of the apply form (literal).
 */
package standin.core;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "pl.cyvofen.pracuj.controller.ApplyItemLiteral")
public class ShadowApplyItemLiteral extends ShadowApplyItem {
    @Implementation
    protected Object description() {
        return ApplyForms.expandable(item.options.get(0)[0], item.options.get(0)[1]);
    }

    @Implementation
    protected void selectText() {
    }
}
