/*
 * Stand-in for the native core, written for this project: PushTool's natives, turning kinds of push
 * (EFluffyPush values) on from other screens (the push-acquisition view, the expectations). The
 * core keeps them on, as the push settings show them (ShadowSettingsPushesController), and runs
 * resultOk on the main looper.
 */
package standin.core;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "pl.cyvofen.pracuj.tools.PushTool")
public class ShadowPushTool {
    @Implementation
    protected static void nativeTurnOnPush(int regionId, Runnable resultOk, Runnable resultBad) {
        nativeTurnOnPushes(new int[] {regionId}, resultOk, resultBad);
    }

    @Implementation
    protected static void nativeTurnOnPushes(int[] regionIds, Runnable resultOk, Runnable resultBad) {
        Core.post(() -> {
            for (int kind : regionIds) {
                Core.preferences.put(ShadowSettingsPushesController.kindKey(kind), true);
            }
            if (resultOk != null) {
                resultOk.run();
            }
        });
    }
}
