/*
 * Stand-in for the native core, written for this project: the apply form's e-mail item (read only: the profile's
 * contact e-mail or the account's mail); the other inputs' shadows extend this one.
 */
package standin.core;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "pl.cyvofen.pracuj.controller.ApplyItemInputEmail")
public class ShadowApplyItemInputEmail extends ShadowApplyItem {
    @Implementation
    protected String value() {
        return item.value;
    }
}
