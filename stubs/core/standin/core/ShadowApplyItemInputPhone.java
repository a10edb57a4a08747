/*
 * Stand-in for the native core, written for this project: the apply form's phone input.
 */
package standin.core;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "pl.cyvofen.pracuj.controller.ApplyItemInputPhone")
public class ShadowApplyItemInputPhone extends ShadowApplyItemInputEmail {
    @Implementation
    protected void value(String value) {
        item.value = value != null ? value : "";
    }
}
