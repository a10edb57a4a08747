/*
 * Stand-in for the native core, written for this project: MainActivity's natives (the start, the
 * session, navigation and the store's version check).
 *
 * nativeInit answers, on the main looper (ahead of the next frame, see Core.postFirst), with
 * callbackMenuOpen and a new menu module; the menu builds its tabs from there (ShadowMenuView).
 *
 * On the first start of a new install the menu then opens the introduction (ShadowIntroductionFragment).
 *
 * nativeLoginOrAction runs the action (posted) when a user is logged in, and otherwise opens the
 * login screen (callbackLoginOpen with a new module), which runs the action once a user signs in
 * (ShadowLoginFragment).
 *
 * nativeLogout ends the session: the activity and every screen hear callbackUserChanged(0), and
 * when the selected tab needs a user the menu goes back to the first tab; a tab that needs a user
 * then asks for login again (ShadowMenuView).
 *
 * nativeNotificationProceed (a push tapped) opens what the push's notification names (Inbox).
 *
 * nativeVersionCheck answers only when a test has set a store version with setStoreVersion:
 * callbackVersionCheck(status, that version), the status NeedsUpdate when the store's version is
 * newer than the app version handed to nativeInitialize and UpToDate otherwise. Without a store
 * version the core has nothing to compare and does not answer, so the check stays pending.
 */
package standin.core;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.widget.MenuView;

@Implements(className = "pl.cyvofen.pracuj.activities.MainActivity")
public class ShadowMainActivity extends ShadowActivity {
    private static final String VERSION_STATUS = "pl.cyvofen.pracuj.activities.MainActivity$EApplicationVersionStatus";

    private static volatile Integer storeVersion;

    @RealObject
    private Object mainActivity;

    static void resetCore() {
        storeVersion = null;
    }

    /** The version the store offers, for the version check; null for none. */
    public static void setStoreVersion(Integer version) {
        storeVersion = version;
    }

    @Implementation
    protected void nativeInit(Context context) {
        Object activity = mainActivity;
        Object menu = Core.newModule("menu");
        ShadowIntroductionFragment.checkFirstStart(Core.module((ObjectNative) menu));
        Core.postFirst(() -> Core.call(activity, "callbackMenuOpen", menu));
    }

    @Implementation
    protected void nativeLoginOrAction(String text, Runnable action) {
        loginOrAction(mainActivity, text, action);
    }

    /** Runs the action (posted) for a signed-in user; otherwise opens the activity's login screen, which runs it after a sign-in. */
    static void loginOrAction(Object activity, String text, Runnable action) {
        if (Core.userId != 0) {
            Core.post(action);
        } else {
            Core.log("login needed: " + text);
            Core.callLater(activity, "callbackLoginOpen", ShadowLoginFragment.newLoginModule(text, action));
        }
    }

    @Implementation
    protected void nativeLogout() {
        Core.userId = 0;
        Core.firstName = "";
        Core.lastName = "";
        Core.eTag = "";
        MainActivity activity = (MainActivity) mainActivity;
        Core.post(() -> {
            SignIn.userChanged(activity, 0);
            MenuView menu = activity.getMenuView();
            if (ShadowMenuView.USER_TABS.contains(ShadowMenuView.TABS.get(Math.max(0, menu.getIndexSelected())))) {
                ShadowMenuView.select(menu, ShadowMenuView.FIRST_INDEX);
            }
        });
    }

    @Implementation
    protected void nativeNavigate(String url) {
        Core.log("navigate " + url);
    }

    @Implementation
    protected void nativeNotificationProceed(String id) {
        Core.log("notification " + id);
        Inbox.proceed(mainActivity, id);
    }

    @Implementation
    protected void nativeBlockedNotificationDisable() {
        Core.preferences.put("blocked_notification_check_disabled", true);
    }

    @Implementation
    protected void nativePause() {
        Core.paused = true;
    }

    @Implementation
    protected void nativeResume() {
        Core.paused = false;
    }

    @Implementation
    protected void nativeVersionCheck() {
        Integer store = storeVersion;
        if (store == null) {
            return;
        }
        Object appVersion = ShadowApplicationManager.environment.get("appVersion");
        int current = appVersion instanceof Integer ? (Integer) appVersion : 0;
        int status = store > current
            ? NativeFill.value(VERSION_STATUS, "NeedsUpdate")
            : NativeFill.value(VERSION_STATUS, "UpToDate");
        Core.callLater(mainActivity, "callbackVersionCheck", status, store);
    }
}
