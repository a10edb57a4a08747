/*
 * Stand-in for the native core, written for this project: DialogMessage's natives. A button of
 * the core's dialog holds a module whose action the core runs when it is tapped (action(...)
 * makes one); the dialog then closes.
 */
package standin.core;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import pl.cyvofen.hermes.ext.jni.ObjectNative;

@Implements(className = "pl.cyvofen.pracuj.widget.dialogs.DialogMessage")
public class ShadowDialogMessage extends org.robolectric.shadows.ShadowDialog {
    /** A module for a dialog's button that runs the action. */
    public static ObjectNative action(Runnable action) {
        ObjectNative handle = Core.newModule("dialog-action");
        Core.module(handle).values.put("action", action);
        return handle;
    }

    @Implementation
    protected boolean nativeAction(long pointer) {
        Core.Module module = Core.findModule(pointer);
        Runnable action = module != null ? module.get("action", null) : null;
        if (action != null) {
            action.run();
        }
        return true;
    }
}
