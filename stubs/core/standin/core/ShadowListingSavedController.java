/*
 * Stand-in for the native core, written for this project: ListingSavedController's natives, the
 * Saved tab. Page 0 is the saved offers, page 1 the active job alerts and page 2 the inactive ones
 * (see JobAlerts); the active page is kept, and a change answers callbackSubmoduleActiveChanged.
 * The tab's counts are the saved offers and the alerts; the job alerts' tab shows a red dot while
 * an active alert has offers the user has not opened, told whenever the user's data changes and
 * each time the tab shows (Listings.changed). The add button opens a new alert's editor,
 * or, once the user has JobAlerts.LIMIT alerts, the screen to remove some first. Each time the tab
 * shows, its listings are polled again, so that it lists the signed-in user's own.
 */
package standin.core;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "pl.cyvofen.pracuj.controller.ListingSavedController")
public class ShadowListingSavedController extends ShadowListingController {
    static {
        JobAlerts.load();
    }

    @Implementation
    protected void nativeCallbacksListingSaved(long pointer) {
        Core.module(pointer).owner = controller;
    }

    @Override
    @Implementation
    protected void nativeAppear(long pointer) {
        super.nativeAppear(pointer);
        Listings.changed();
    }

    @Implementation
    protected boolean nativeJABadge(long pointer) {
        return JobAlerts.badge();
    }

    @Implementation
    protected void nativeJobAlertAdd(long pointer) {
        if (JobAlerts.limitReached()) {
            Core.callLater(controller, "callbackJobAlertRemoveOpen", JobAlerts.removeModule());
        } else {
            Core.callLater(controller, "callbackJobAlertAddOpen", ShadowJobAlertEditController.editorModule(null));
        }
    }

    @Implementation
    protected int nativeJobAlertTotalCount(long pointer) {
        return UserData.current().jobAlerts.size();
    }

    @Implementation
    protected int nativeOffersTotalCount(long pointer) {
        return UserData.current().saved.size();
    }

    @Implementation
    protected int nativeSubmoduleActiveIndexGet(long pointer) {
        return Core.module(pointer).get("activePage", 0);
    }

    @Implementation
    protected void nativeSubmoduleActiveIndexSet(long pointer, int index) {
        Core.module(pointer).values.put("activePage", index);
        Core.callLater(controller, "callbackSubmoduleActiveChanged", index);
    }
}
