/*
 * Stand-in for the native core, written for this project: SettingsController's natives. The
 * core's settings list has one row here, the legal note.
 */
package standin.core;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "pl.cyvofen.pracuj.controller.SettingsController")
public class ShadowSettingsController extends ShadowController {
    private static final String ITEM = "pl.cyvofen.pracuj.controller.SettingsController$EItem";

    @Implementation
    protected void nativeSetCallbacks(long module) {
        Core.module(module).owner = controller;
    }

    @Implementation
    protected int nativeCount(long module) {
        return 1;
    }

    @Implementation
    protected int nativeType(long module, int index) {
        return NativeFill.value(ITEM, "Legal");
    }

    @Implementation
    protected String nativeLabel(long module, int index) {
        return "tn_settings_item_legal";
    }

    @Implementation
    protected String nativeInformation(long module, int index) {
        return "";
    }

    @Implementation
    protected boolean nativeChecked(long module, int index) {
        return Core.module(module).get("checked" + index, false);
    }

    @Implementation
    protected void nativeToggle(long module, int index) {
        Core.Module m = Core.module(module);
        m.values.put("checked" + index, !m.get("checked" + index, false));
        Core.callLater(controller, "callbackRefresh");
    }

    @Implementation
    protected void nativeSelect(long module, int index) {
    }
}
