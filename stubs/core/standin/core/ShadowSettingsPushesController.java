/*
 * Stand-in for the native core, written for this project: SettingsPushesController's natives, the
 * core's push settings.
 *
 * The rows: a title over each group, a switch for each kind of push (EFluffyPush: offers for you,
 * last-minute offers, job alerts, a saved offer expiring, application status, messages, profile
 * viewed, profile bought) and for how a push is shown (SettingsPushesController.EProperty:
 * vibration, light, sound). The values belong to the device and are kept in the core's
 * preferences: a kind of push is off until turned on (here or through PushTool), a property on until
 * turned off; ApplicationManager.nativePushSettingGet reads the properties. A toggle is saved as the
 * core saves it: callbackProcessingStateChanged(true) at once, then, on the main looper, the value
 * kept, callbackProcessingStateChanged(false) and callbackRefresh; a setting turned on asks the
 * activity to check that the system lets the app notify (callbackBlockedNotificationCheck) until
 * the user says not to remind again (MainActivity.nativeBlockedNotificationDisable). The header
 * (shown by Java while the app's notifications are blocked) and the footer are resource names; the
 * footer's tap opens the system's notification settings for the app (the activity's
 * openNotificationSettings).
 */
package standin.core;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "pl.cyvofen.pracuj.controller.SettingsPushesController")
public class ShadowSettingsPushesController extends ShadowController {
    private static final String ITEM = "pl.cyvofen.pracuj.controller.SettingsPushesController$EItem";
    private static final String PROPERTY = "pl.cyvofen.pracuj.controller.SettingsPushesController$EProperty";
    private static final String KIND = "pl.cyvofen.pracuj.data.EFluffyPush";
    /** The preference that MainActivity.nativeBlockedNotificationDisable sets. */
    static final String CHECK_DISABLED = "blocked_notification_check_disabled";

    /** The rows: a title, a kind of push (EFluffyPush) or a property (EProperty), with the label's resource name. */
    private static final String[][] ROWS = {
        {"title", "", "tn_settings_pushes_title_offers"},
        {"kind", "Daily", "tn_settings_pushes_daily"},
        {"kind", "LastMinute", "tn_settings_pushes_last_minute"},
        {"kind", "JobAlerts", "tn_settings_pushes_job_alerts"},
        {"kind", "SavedOfferExpires", "tn_settings_pushes_saved_offer_expires"},
        {"title", "", "tn_settings_pushes_title_applications"},
        {"kind", "ApplicationStatus", "tn_settings_pushes_application_status"},
        {"kind", "Conversation", "tn_settings_pushes_conversation"},
        {"title", "", "tn_settings_pushes_title_profile"},
        {"kind", "ProfileViewed", "tn_settings_pushes_profile_viewed"},
        {"kind", "ProfileBought", "tn_settings_pushes_profile_bought"},
        {"title", "", "tn_settings_pushes_title_style"},
        {"property", "Vibration", "tn_settings_pushes_vibration"},
        {"property", "LedBlink", "tn_settings_pushes_led_blink"},
        {"property", "Sound", "tn_settings_pushes_sound"},
    };

    /** The preference of a kind of push (an EFluffyPush value). */
    static String kindKey(int kind) {
        return "push_kind_" + kind;
    }

    /** The preference of a property (an EProperty value), as nativePushSettingGet reads it. */
    static String propertyKey(int property) {
        return "push_setting_" + property;
    }

    /** The row's preference and the value it has until set, or null for a title. */
    private static String key(int index) {
        if (index < 0 || index >= ROWS.length) {
            return null;
        }
        String[] row = ROWS[index];
        switch (row[0]) {
            case "kind":
                return kindKey(NativeFill.value(KIND, row[1]));
            case "property":
                return propertyKey(NativeFill.value(PROPERTY, row[1]));
            default:
                return null;
        }
    }

    private static boolean value(int index) {
        String key = key(index);
        Object value = key != null ? Core.preferences.get(key) : null;
        return value instanceof Boolean ? (Boolean) value : key != null && ROWS[index][0].equals("property");
    }

    @Implementation
    protected void nativeSetCallbacks(long module) {
        Core.module(module).owner = controller;
    }

    @Implementation
    protected String nativeHeader(long module) {
        return "tn_settings_pushes_header";
    }

    @Implementation
    protected String nativeFooter(long module) {
        return "tn_settings_pushes_footer";
    }

    @Implementation
    protected void nativeFooterRedirect(long module) {
        Core.callLater(Core.field(controller, "mActivity"), "openNotificationSettings");
    }

    @Implementation
    protected int nativeCount(long module) {
        return ROWS.length;
    }

    @Implementation
    protected int nativeType(long module, int index) {
        return NativeFill.value(ITEM, key(index) == null ? "Title" : "Switch");
    }

    @Implementation
    protected String nativeLabel(long module, int index) {
        return index >= 0 && index < ROWS.length ? ROWS[index][2] : "";
    }

    @Implementation
    protected String nativeInformation(long module, int index) {
        return "";
    }

    @Implementation
    protected boolean nativeChecked(long module, int index) {
        return value(index);
    }

    @Implementation
    protected void nativeToggle(long module, int index) {
        String key = key(index);
        if (key == null) {
            return;
        }
        boolean on = !value(index);
        Object screen = controller;
        Object activity = Core.field(screen, "mActivity");
        Core.call(screen, "callbackProcessingStateChanged", true);
        Core.post(() -> {
            Core.preferences.put(key, on);
            Core.call(screen, "callbackProcessingStateChanged", false);
            Core.call(screen, "callbackRefresh");
            if (on && !Boolean.TRUE.equals(Core.preferences.get(CHECK_DISABLED)) && activity != null) {
                Core.call(activity, "callbackBlockedNotificationCheck");
            }
        });
    }
}
