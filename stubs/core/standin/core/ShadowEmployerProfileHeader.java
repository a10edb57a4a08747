/*
 * Stand-in for the native core, written for this project: EmployerProfileHeader's natives, the
 * top of an employer's profile: its name, no images, and the button of a job alert for the
 * employer's new offers, which the user turns on and off behind the login gate (kept in the
 * user's data).
 */
package standin.core;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import pl.cyvofen.hermes.ext.tuple.Pair;
import pl.cyvofen.pracuj.controller.EmployerProfileController.EActionState;

@Implements(className = "pl.cyvofen.pracuj.widget.employer.EmployerProfileHeader")
public class ShadowEmployerProfileHeader extends org.robolectric.shadows.ShadowViewGroup {
    @RealObject
    private Object header;

    static int employerId(long pointer) {
        return Core.module(pointer).get("employerId", 0);
    }

    @Implementation
    protected void nativeCallbacksEmployerProfileHeader(long modelPointer) {
        Core.module(modelPointer).owner = header;
    }

    @Implementation
    protected int nativeJobAlertState(long modelPointer) {
        return UserData.current().employerAlerts.contains(employerId(modelPointer)) ? EActionState.ACTIVE : EActionState.INACTIVE;
    }

    @Implementation
    protected String nativeCompanyName(long modelPointer) {
        Offers.Employer employer = Offers.employer(employerId(modelPointer));
        return employer != null ? employer.name : "";
    }

    @Implementation
    protected Pair<String, String> nativeButtonLabel(long modelPointer) {
        return new Pair<>("Get this employer's new offers", "You get this employer's new offers");
    }

    @Implementation
    protected void nativeToggleJobAlert(long modelPointer, Runnable callback) {
        Object target = header;
        int employer = employerId(modelPointer);
        Object activity = Core.call(target, "getActivity");
        Runnable toggle = () -> {
            java.util.Set<Integer> alerts = UserData.current().employerAlerts;
            if (!alerts.remove(employer)) {
                alerts.add(employer);
            }
            Core.call(target, "callbackJobAlertStateChanged", nativeJobAlertState(modelPointer));
        };
        ShadowMainActivity.loginOrAction(activity, "tn_login_description_job_alert", toggle);
    }
}
