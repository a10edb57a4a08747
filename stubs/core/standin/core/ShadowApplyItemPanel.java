/*
 * Stand-in for the native core, written for this project: an expandable panel of the apply form
 * (the items whose parent id is its top-level position sit in it); toggle opens or closes it.
 */
package standin.core;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import pl.cyvofen.pracuj.controller.ApplyController.EApplyItemPanelState;

@Implements(className = "pl.cyvofen.pracuj.controller.ApplyItemPanel")
public class ShadowApplyItemPanel extends ShadowApplyItem {
    @Implementation
    protected int state() {
        return item.state;
    }

    @Implementation
    protected Object description() {
        return ApplyForms.expandable(item.options.get(0)[0], item.options.get(0)[1]);
    }

    @Implementation
    protected void toggle() {
        item.state = item.state == EApplyItemPanelState.Closed ? EApplyItemPanelState.Opened : EApplyItemPanelState.Closed;
        ApplyForms.Item panel = item;
        Core.post(() -> ApplyForms.deliver(panel));
    }

    @Implementation
    protected void selectText() {
    }
}
