/*
 * Stand-in for the native core, written for this project: JobAlertDetailsController's natives,
 * one job alert's offers (see JobAlerts): listing 0 its new offers, listing 1 all of them, each
 * under the alert's own row. It opens on the new offers while an active alert has some, otherwise
 * on all. Edit opens the alert's editor.
 */
package standin.core;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "pl.cyvofen.pracuj.controller.JobAlertDetailsController")
public class ShadowJobAlertDetailsController extends ShadowListingController {
    @Implementation
    protected void nativeCallbacksJobAlertDetails(long pointer) {
        Core.module(pointer).owner = controller;
    }

    @Implementation
    protected int nativeDefaultListingIndex(long pointer) {
        JobAlerts.Alert alert = JobAlerts.get(Core.module(pointer).get("alertId", 0));
        return alert != null && alert.active && !alert.newOffers().isEmpty() ? 0 : 1;
    }

    @Implementation
    protected void nativeEdit(long pointer) {
        JobAlerts.Alert alert = JobAlerts.get(Core.module(pointer).get("alertId", 0));
        if (alert != null) {
            Core.callLater(controller, "callbackJobAlertEditOpen", ShadowJobAlertEditController.editorModule(alert));
        }
    }
}
