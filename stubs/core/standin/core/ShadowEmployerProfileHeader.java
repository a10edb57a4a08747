/*
 * Stand-in for the native core, written for this project: EmployerProfileHeader's natives, the
 * top of an employer's profile: its name, no images, and the button of a job alert for the
 * employer's new offers: the user's job alert whose keyword is the employer's name, made and
 * dropped behind the login gate; with as many alerts as the core keeps (JobAlerts.LIMIT), the
 * profile shows the job-alert limit dialog, whose redirect opens the user's alerts.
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

    /** The user's job alert for the employer's offers, or null. */
    static JobAlerts.Alert alert(int employerId) {
        Offers.Employer employer = Offers.employer(employerId);
        synchronized (UserData.current().jobAlerts) {
            for (JobAlerts.Alert alert : UserData.current().jobAlerts) {
                if (employer != null && employer.name.equals(alert.criteria.keyword)) {
                    return alert;
                }
            }
        }
        return null;
    }

    @Implementation
    protected int nativeJobAlertState(long modelPointer) {
        return alert(employerId(modelPointer)) != null ? EActionState.ACTIVE : EActionState.INACTIVE;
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
        Object profile = Core.module(Core.module(modelPointer).get("profile", 0L)).owner;
        Runnable toggle = () -> {
            JobAlerts.Alert alert = alert(employer);
            if (alert != null) {
                JobAlerts.delete(alert.id);
            } else if (JobAlerts.limitReached()) {
                // The dialog's image (a drawable's name), its message, then the close and the redirect buttons' words.
                Core.call(profile, "callbackJobAlertDialogShow", "ic_ja_active",
                    "You have " + JobAlerts.LIMIT + " job alerts. Remove one of them to get this employer's new offers.", "Cancel", "Go to job alerts");
                return;
            } else {
                Offers.Criteria criteria = new Offers.Criteria();
                criteria.keyword = Offers.employer(employer).name;
                UserData.current().jobAlerts.add(new JobAlerts.Alert(criteria));
            }
            Core.call(target, "callbackJobAlertStateChanged", nativeJobAlertState(modelPointer));
        };
        ShadowMainActivity.loginOrAction(activity, "tn_login_description_job_alert", toggle);
    }
}
