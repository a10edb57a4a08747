/*
 * Stand-in for the native core, written for this project: DialogMessage's native, which runs the
 * action behind one of an announcement's buttons (ShadowMainActivity hands them out). The login
 * action opens the login form when nobody is signed in (the activity's callbackLoginOpen); both
 * actions then close the dialog.
 */
package standin.core;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import pl.cyvofen.hermes.ext.jni.ObjectNative;

@Implements(className = "pl.cyvofen.pracuj.widget.dialogs.DialogMessage")
public class ShadowDialogMessage extends ShadowDialog {
    static final String LOGIN = "login";
    static final String CLOSE = "close";

    /** An action module for a button; its owner is the activity the action reaches. */
    static ObjectNative newAction(String action, Object activity) {
        ObjectNative handle = Core.newModule("action");
        Core.Module module = Core.module(handle);
        module.values.put("action", action);
        module.owner = activity;
        return handle;
    }

    @Implementation
    protected boolean nativeAction(long pointer) {
        Core.Module action = Core.module(pointer);
        if (LOGIN.equals(action.get("action", "")) && Core.userId == 0) {
            Core.callLater(action.owner, "callbackLoginOpen",
                ShadowLoginFragment.newLoginModule("tn_login_description_default", null));
        }
        return true;
    }
}
