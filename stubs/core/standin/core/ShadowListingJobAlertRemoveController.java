/*
 * Stand-in for the native core, written for this project: ListingJobAlertRemoveController's
 * natives, the screen that makes room for a new job alert once the user has JobAlerts.LIMIT of
 * them. It lists the alerts; a tap on an alert's remove icon marks it (its row goes); Add removes
 * the marked alerts and opens a new alert's editor in place of this screen, or, while that leaves
 * no room, says that the limit is reached.
 */
package standin.core;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.controller.ControllerHandler;

@Implements(className = "pl.cyvofen.pracuj.controller.ListingJobAlertRemoveController")
public class ShadowListingJobAlertRemoveController extends ShadowListingController {
    @Override
    int itemsType(Core.Module module, int listingIndex) {
        return JobAlerts.REMOVE_LIST;
    }

    @Implementation
    protected void nativeCallbacksListingJobAlertRemove(long pointer) {
        Core.module(pointer).owner = controller;
    }

    @Implementation
    protected boolean nativeAddAllow(long pointer) {
        return true;
    }

    @Implementation
    protected void nativeAdd(long pointer) {
        Core.Module module = Core.module(pointer);
        UserData user = UserData.current();
        int left = (int) user.jobAlerts.stream().filter(a -> !JobAlerts.marked(module).contains(a.id)).count();
        Object screen = controller;
        if (left >= JobAlerts.LIMIT) {
            Core.callLater(screen, "callbackErrorDeprecated", 0, 0, "error_job_alerts_max_limit_reached", null);
            return;
        }
        user.jobAlerts.removeIf(a -> JobAlerts.marked(module).contains(a.id));
        Core.post(() -> {
            Core.call(screen, "callbackJobAlertAddOpen", ShadowJobAlertEditController.editorModule(null));
            // The editor is on top: this screen, under it, goes.
            ControllerHandler handler = ((MainActivity) Core.field(screen, "mActivity")).getControllerHandler();
            int group = (Integer) Core.field(screen, "mPrimaryIndex");
            int level = (Integer) Core.field(screen, "mSecondaryIndex");
            if (group >= 0 && level >= 0) {
                handler.erase(group, level, 1);
            }
        });
    }
}
