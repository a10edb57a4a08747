/*
 * Stand-in for the native core, written for this project: ListingSavedController's natives, the
 * saved offers and job alerts. Page 0 is the saved offers, pages from 1 the job-alert listings;
 * the active page is kept, and a change answers callbackSubmoduleActiveChanged. There are no saved
 * offers or job alerts yet.
 */
package standin.core;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "pl.cyvofen.pracuj.controller.ListingSavedController")
public class ShadowListingSavedController extends ShadowListingController {
    @Implementation
    protected void nativeCallbacksListingSaved(long pointer) {
        Core.module(pointer).owner = controller;
    }

    @Implementation
    protected boolean nativeJABadge(long pointer) {
        return false;
    }

    @Implementation
    protected void nativeJobAlertAdd(long pointer) {
        Core.callLater(controller, "callbackJobAlertAddOpen", Core.newModule("jobalert-edit"));
    }

    @Implementation
    protected int nativeJobAlertTotalCount(long pointer) {
        return 0;
    }

    @Implementation
    protected int nativeOffersTotalCount(long pointer) {
        return 0;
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
