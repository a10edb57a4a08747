/*
 * Stand-in for the native core, written for this project: the apply form's text inputs (names, the message).
 */
package standin.core;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "pl.cyvofen.pracuj.controller.ApplyItemInputText")
public class ShadowApplyItemInputText extends ShadowApplyItemInputEmail {
    @Implementation
    protected boolean multiline() {
        return item.multiline;
    }

    @Implementation
    protected void value(String value) {
        item.value = value != null ? value : "";
    }
}
