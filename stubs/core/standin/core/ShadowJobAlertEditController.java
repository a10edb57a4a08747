/*
 * Stand-in for the native core, written for this project: JobAlertEditController's natives, a job
 * alert's editor over the advanced search form (SearchForm: the module's values are the form,
 * filled with the alert's criteria when it edits one). It keeps the active switch and each
 * channel's frequency (Daily or Weekly; tapping the chosen one turns the channel off) until save.
 * Save refuses criteria that search for nothing (callbackJobAlertCantBeEmpty) and criteria that
 * another of the user's alerts has (error_job_alert_duplicate), keeps the alert and closes the
 * editor; a new alert shows on the Saved tab's active alerts. Delete removes the alert and closes
 * the editor and the alert's details.
 */
package standin.core;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.hermes.ext.tuple.Pair;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.controller.ControllerHandler;
import pl.cyvofen.pracuj.controller.JobAlertDetailsController;
import pl.cyvofen.pracuj.data.veles;

@Implements(className = "pl.cyvofen.pracuj.controller.JobAlertEditController")
public class ShadowJobAlertEditController extends ShadowAdvancedOfferSearchController {
    /** The frequencies a channel offers, in the order the editor shows them. */
    static int[] frequencies() {
        return new int[] {veles.jobalert.EFrequency.Daily, veles.jobalert.EFrequency.Weekly};
    }

    /** A module for an alert's editor (a new alert's when alert is null): the form, the switch and the frequencies. */
    static ObjectNative editorModule(JobAlerts.Alert alert) {
        ObjectNative handle = Core.newModule("jobalert-edit");
        Core.Module module = Core.module(handle);
        if (alert != null) {
            module.values.put("alertId", alert.id);
            SearchForm.fill(module, alert.criteria);
            module.values.put("active", alert.active);
            alert.frequency.forEach((channel, frequency) -> module.values.put("frequency" + channel, frequency));
        }
        return handle;
    }

    static int frequency(Core.Module module, int channel) {
        return module.get("frequency" + channel, JobAlerts.defaultFrequency(channel));
    }

    @Implementation
    protected void nativeCallbacksJobAlertEdit(long module) {
        Core.module(module).owner = controller;
    }

    @Implementation
    protected boolean nativeAlertActive(long module) {
        return Core.module(module).get("active", true);
    }

    @Implementation
    protected void nativeAlertActiveToggle(long module) {
        boolean active = !nativeAlertActive(module);
        Core.module(module).values.put("active", active);
        Core.callLater(controller, "callbackJobAlertActiveChanged", active);
    }

    @Implementation
    protected int nativeFrequencyCount(long module, int channel) {
        return frequencies().length;
    }

    @Implementation
    protected Pair<Integer, Boolean> nativeFrequency(long module, int channel, int index) {
        int value = frequencies()[index];
        return new Pair<>(value, frequency(Core.module(module), channel) == value);
    }

    @Implementation
    protected void nativeFrequencyToggle(long module, int channel, int index) {
        Core.Module m = Core.module(module);
        int value = frequencies()[index];
        m.values.put("frequency" + channel, frequency(m, channel) == value ? veles.jobalert.EFrequency.None : value);
        Core.callLater(controller, "callbackJobAlertChannelChanged", channel);
    }

    @Implementation
    protected void nativeAlertSave(long module, Runnable error) {
        Core.Module m = Core.module(module);
        Offers.Criteria criteria = SearchForm.criteria(m);
        JobAlerts.Alert alert = JobAlerts.get(m.get("alertId", 0));
        UserData user = UserData.current();
        if (SearchForm.isEmpty(criteria) || JobAlerts.name(criteria).isEmpty()) {
            Core.callLater(controller, "callbackJobAlertCantBeEmpty");
            return;
        }
        synchronized (user.jobAlerts) {
            for (JobAlerts.Alert other : user.jobAlerts) {
                if (other != alert && SearchForm.key(other.criteria).equals(SearchForm.key(criteria))) {
                    Core.callLater(controller, "callbackErrorDeprecated", 0, 0, "error_job_alert_duplicate", null);
                    return;
                }
            }
            if (alert == null && user.jobAlerts.size() >= JobAlerts.LIMIT) {
                Core.callLater(controller, "callbackErrorDeprecated", 0, 0, "error_job_alerts_max_limit_reached", null);
                return;
            }
            if (alert == null) {
                alert = new JobAlerts.Alert(criteria);
                user.jobAlerts.add(alert);
            }
        }
        alert.criteria = criteria;
        alert.active = nativeAlertActive(module);
        for (int channel : alert.frequency.keySet()) {
            alert.frequency.put(channel, frequency(m, channel));
        }
        alert.updated = System.currentTimeMillis();
        boolean added = !m.values.containsKey("alertId");
        boolean active = alert.active;
        Object editor = controller;
        Core.post(() -> {
            ShadowOfferDetailsController.close(editor);
            if (added) {
                JobAlerts.showAlerts(active);
            }
            Listings.changed();
        });
    }

    @Implementation
    protected void nativeAlertDelete(long module, Runnable error) {
        JobAlerts.delete(Core.module(module).get("alertId", 0));
        Object editor = controller;
        Core.post(() -> {
            MainActivity activity = ShadowOfferDetailsController.close(editor);
            ControllerHandler handler = activity.getControllerHandler();
            int group = handler.getActiveIndex();
            int level = group >= 0 ? handler.getSecondaryCount(group) : 0;
            if (level > 0 && handler.get(group, level - 1) instanceof JobAlertDetailsController) {
                handler.pop(group);
            }
            Listings.changed();
        });
    }
}
