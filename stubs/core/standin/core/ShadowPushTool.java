/*
 * Stand-in for the native core, written for this project: PushTool's natives. Turning a push on
 * keeps its setting on (the preference that ApplicationManager.nativePushSettingGet reads) and
 * answers the success callback; there is no push service to refuse it.
 */
package standin.core;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "pl.cyvofen.pracuj.tools.PushTool")
public class ShadowPushTool {
    @Implementation
    protected static void nativeTurnOnPush(int regionId, Runnable resultOk, Runnable resultBad) {
        Core.preferences.put("push_setting_" + regionId, true);
        Core.post(resultOk);
    }

    @Implementation
    protected static void nativeTurnOnPushes(int[] regionIds, Runnable resultOk, Runnable resultBad) {
        for (int id : regionIds) {
            Core.preferences.put("push_setting_" + id, true);
        }
        Core.post(resultOk);
    }
}
