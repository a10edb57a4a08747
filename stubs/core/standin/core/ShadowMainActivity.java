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
 * when the selected tab needs a user the menu goes back to the first tab; the tabs that need a user
 * lose their screens and get new modules, and ask for login again (ShadowMenuView).
 *
 * nativeNotificationProceed (a push tapped) opens what the push's notification names (Inbox).
 *
 * nativeNavigate opens the screen a link names (DeepLinks lists the address forms).
 *
 * nativeResume, as the app comes to the front, asks for a rating (callbackRating) once per install
 * when the signed-in user has sent RATING_AFTER_APPLICATIONS applications (UserData.applications),
 * and shows the oldest announcement from the server that it has not shown yet (callbackAnnouncement;
 * a test's own announce call stands for the server). An announcement's buttons are actions the core
 * runs (ShadowDialogMessage): one that opens the login form when nobody is signed in, if it has
 * one, and Close.
 *
 * nativeVersionCheck answers only when a test has set the store's answer with setStoreVersion (its
 * version and the days an older version may still be used): callbackVersionCheck(status, days
 * left), the status UpToDate when the store's version is not newer than the app version handed to
 * nativeInitialize, NeedsUpdate when it is and days are left, LockAndRedirectToStore when none
 * are. Without a store version the core has nothing to compare and does not answer, so the check
 * stays pending.
 */
package standin.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.hermes.ext.tuple.Pair;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.widget.MenuView;

@Implements(className = "pl.cyvofen.pracuj.activities.MainActivity")
public class ShadowMainActivity extends ShadowActivity {
    private static final String VERSION_STATUS = "pl.cyvofen.pracuj.activities.MainActivity$EApplicationVersionStatus";

    /** Sent applications after which the core asks for a rating. */
    public static final int RATING_AFTER_APPLICATIONS = 3;
    private static final String RATING_ASKED = "rating_asked";

    /** Announcements from the server not shown yet, oldest first: title, message, login button's label or null. */
    private static final List<String[]> announcements = Collections.synchronizedList(new ArrayList<>());

    private static volatile Integer storeVersion;
    private static volatile int storeDaysLeft;

    @RealObject
    private Object mainActivity;

    static void resetCore() {
        storeVersion = null;
        announcements.clear();
    }

    /**
     * An announcement from the server, shown at the app's next resume; with a login button's
     * label it offers the login form.
     */
    public static void announce(String title, String message, String loginButton) {
        announcements.add(new String[] {title, message, loginButton});
    }

    /** The version the store offers (null for none) and the days an older version may still be used. */
    public static void setStoreVersion(Integer version, int daysLeft) {
        storeVersion = version;
        storeDaysLeft = daysLeft;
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
            ShadowMenuView.renewUserTabs(activity);
        });
    }

    @Implementation
    protected void nativeNavigate(String url) {
        Core.log("navigate " + url);
        DeepLinks.open(mainActivity, url);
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
    @SuppressWarnings("unchecked")
    protected void nativeResume() {
        Core.paused = false;
        if (UserData.current().applications.size() >= RATING_AFTER_APPLICATIONS && !Core.preferences.containsKey(RATING_ASKED)) {
            Core.preferences.put(RATING_ASKED, true);
            Core.callLater(mainActivity, "callbackRating");
        }
        if (!announcements.isEmpty()) {
            String[] announcement = announcements.remove(0);
            List<Pair<ObjectNative, String>> actions = new ArrayList<>();
            Object activity = mainActivity;
            if (announcement[2] != null) {
                actions.add(new Pair<>(ShadowDialogMessage.action(() -> {
                    if (Core.userId == 0) {
                        Core.callLater(activity, "callbackLoginOpen", ShadowLoginFragment.newLoginModule("tn_login_description_default", null));
                    }
                }), announcement[2]));
            }
            // An empty label is the dialog's Close button.
            actions.add(new Pair<>(ShadowDialogMessage.action(() -> { }), ""));
            Core.callLater(mainActivity, "callbackAnnouncement", announcement[0], announcement[1], null, actions.toArray(new Pair[0]));
        }
    }

    @Implementation
    protected void nativeVersionCheck() {
        Integer store = storeVersion;
        if (store == null) {
            return;
        }
        Object appVersion = ShadowApplicationManager.environment.get("appVersion");
        int current = appVersion instanceof Integer ? (Integer) appVersion : 0;
        int days = storeDaysLeft;
        int status = store <= current ? NativeFill.value(VERSION_STATUS, "UpToDate")
            : days > 0 ? NativeFill.value(VERSION_STATUS, "NeedsUpdate")
            : NativeFill.value(VERSION_STATUS, "LockAndRedirectToStore");
        Core.callLater(mainActivity, "callbackVersionCheck", status, days);
    }
}
