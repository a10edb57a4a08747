/*
 * Drives the Settings tab and the push settings screen under Robolectric, finding each row by its
 * tv_label text and reading the switch inside it. The tests cover the tab's rows and its
 * fingerprint switch, the terms dialog, logging in and out, push kinds saved through the core and
 * shown again, and a push that is received after vibration was turned off. Other tests block
 * notifications on the shadow NotificationManager to reach the reminder dialog, or save profile
 * visibility from the expectations form and then read the push switches. Pushes are handed to
 * MessagingService with SDK_INT set to 25 for the call only, and restored afterwards.
 */
package pl.cyvofen.pracuj.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.cyvofen.pracuj.fragments.profile.ProfileScreens.active;
import static pl.cyvofen.pracuj.fragments.profile.ProfileScreens.idle;
import static pl.cyvofen.pracuj.fragments.profile.ProfileScreens.tap;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import pl.cyvofen.pracuj.BuildConfig;
import pl.cyvofen.pracuj.MessagingService;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.OldMainActivity;
import pl.cyvofen.pracuj.fragments.ProfileFragment;
import pl.cyvofen.pracuj.fragments.authorization.LoginFragment;
import pl.cyvofen.pracuj.fragments.profile.ExpectationsDetailsFragment;
import pl.cyvofen.pracuj.fragments.profile.ProfileScreens;
import pl.cyvofen.pracuj.widget.dialogs.DialogWithImageOnTop;
import pl.cyvofen.pracuj.widget.dialogs.WebViewDialog;
import standin.api.ApiServer;
import standin.start.Launcher;

/**
 * The Settings tab and the push settings: rows from the core, a switch kept and read where it is
 * used, link rows, log in and out; pushes turned on here or from other screens, how a received push
 * is shown, the system settings, and the reminder when the system blocks the app's notifications.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Launcher.QUALIFIERS)
public class SettingsTest {

    private static SettingsController openSettings(OldMainActivity activity) {
        // Lets pending main-looper work run for a second before the menu tab is tapped.
        Launcher.idle(Duration.ofSeconds(1));
        activity.getMenuView().onClick(activity.getMenuView().findViewById(R.id.mb_menu_settings));
        return ProfileScreens.waitForScreen(activity, SettingsController.class);
    }

    private static SettingsPushesController openPushes(OldMainActivity activity) {
        // Opens the push screen from its row on the Settings tab.
        tap(row(openSettings(activity).getMainView(), "Push notifications"));
        return ProfileScreens.waitForScreen(activity, SettingsPushesController.class);
    }

    /** The row whose label is that text, in the screen's list of rows. */
    private static View row(View screen, String label) {
        ViewGroup rows = screen.findViewById(R.id.ll_settings_container);
        if (rows == null) {
            // The Settings tab keeps its rows in ll_settings_container and the push screen in
            // ll_pushes_container, so one lookup serves both.
            rows = screen.findViewById(R.id.ll_pushes_container);
        }
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView text = rows.getChildAt(i).findViewById(R.id.tv_label);
            if (text != null && text.getText().toString().equals(label)) {
                return rows.getChildAt(i);
            }
        }
        // Throws when no row matches, so a bare call also acts as an assertion.
        throw new AssertionError("no row " + label + " in " + ProfileScreens.texts(rows));
    }

    private static CompoundButton switchOf(View screen, String label) {
        return row(screen, label).findViewById(R.id.sc_switch);
    }

    private static Intent nextStarted(OldMainActivity activity) {
        // Robolectric removes the intent it returns from its queue, so a call drains one earlier
        // start before the next tap.
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * From API 26 the notification channel decides whether a push vibrates, blinks or sounds, and
     * NotificationCompat drops the builder's settings; the host has API 35 alone, so the push is
     * received as on an API 25 device, where the notification carries them.
     */
    private static void receivePushAsOnApi25(RemoteMessage message) {
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is a static final field, so it is changed by reflection for this call only.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 25);
        try {
            // Builds and creates the service and calls onMessageReceived directly, without
            // Firebase delivering the message.
            Robolectric.buildService(MessagingService.class).create().get().onMessageReceived(message);
        } finally {
            // Restored in finally, so code that runs after the push sees the host's level even if
            // the service throws.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void theSettingsTabShowsItsRowsKeepsItsSwitchOpensItsLinksAndLogsInAndOut() {
        OldMainActivity activity = Launcher.launch();
        View view = openSettings(activity).getMainView();
        List<String> texts = ProfileScreens.texts(view);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList(
            "Push notifications", "Log in with fingerprint", "Log in", "Terms of service", BuildConfig.VERSION_NAME)));
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.startsWith("Personal data is processed") && t.contains("privacy policy")));
        // Nobody is logged in, so the logout button is hidden.
        assertEquals(View.GONE, view.findViewById(R.id.tv_logout).getVisibility());
        assertEquals(View.VISIBLE, row(view, "Push notifications").findViewById(R.id.iv_arrow).getVisibility());

        // The fingerprint switch: kept when the tab is left and shown again, and read by the login screen.
        assertTrue(switchOf(view, "Log in with fingerprint").isChecked());
        // Tapping the row, not the switch itself, flips the switch.
        tap(row(view, "Log in with fingerprint"));
        assertFalse(switchOf(view, "Log in with fingerprint").isChecked());
        activity.getMenuView().onClick(activity.getMenuView().findViewById(R.id.mb_menu_search));
        idle();
        view = openSettings(activity).getMainView();
        // Leaving through the search tab and coming back keeps the switch off.
        assertFalse(switchOf(view, "Log in with fingerprint").isChecked());
        tap(row(view, "Log in with fingerprint"));
        // The switch is turned back on before the login screen reads it.
        assertTrue(switchOf(view, "Log in with fingerprint").isChecked());

        tap(row(view, "Terms of service"));
        Dialog terms = Launcher.topDialog();
        assertTrue(String.valueOf(terms), terms instanceof WebViewDialog);
        terms.dismiss();
        idle();

        tap(row(view, "Log in"));
        LoginFragment login = ProfileScreens.waitForScreen(activity, LoginFragment.class);
        // A finger is enrolled, but no login is stored, so the biometric button shows the message
        // for missing stored data.
        pl.cyvofen.pracuj.fragments.authorization.SignInTest.enrollFingerprint(activity);
        tap(login.getMainView(), R.id.iv_biometrics);
        assertTrue(ProfileScreens.texts(login.getMainView()).toString(),
            ProfileScreens.texts(login.getMainView()).contains(activity.getString(R.string.fingerprint_message_missing_stored_data)));
        // Without a finger enrolled the mail login asks nothing about the fingerprint.
        ((org.robolectric.shadows.ShadowBiometricManager) org.robolectric.shadow.api.Shadow.extract(
            activity.getSystemService(android.hardware.biometrics.BiometricManager.class))).setCanAuthenticate(false);
        // Once biometrics cannot authenticate, the mail login goes straight back to Settings with
        // no fingerprint question.
        ProfileScreens.logIn(activity, "ada@example.org", "secret-1");
        View signedIn = ProfileScreens.waitForScreen(activity, SettingsController.class).getMainView();
        ProfileScreens.waitFor(activity, "log out", () -> signedIn.findViewById(R.id.tv_logout).getVisibility() == View.VISIBLE);
        // Logged in, the "Log in" row is gone from the list.
        assertFalse(ProfileScreens.texts(signedIn.findViewById(R.id.ll_settings_container)).contains("Log in"));

        tap(signedIn, R.id.tv_logout);
        assertEquals(View.GONE, signedIn.findViewById(R.id.tv_logout).getVisibility());
        // Logged out again, row() finds "Log in", or fails.
        row(signedIn, "Log in");
    }

    @Test
    public void aPushKindTurnedOnIsKeptAndAPushAfterVibrationWasTurnedOffComesWithoutIt() {
        OldMainActivity activity = Launcher.launch();
        SettingsPushesController pushes = openPushes(activity);
        View view = pushes.getMainView();
        // Notifications are allowed, so the warning header stays hidden.
        assertEquals(View.GONE, view.findViewById(R.id.tv_header_text).getVisibility());
        assertTrue(ProfileScreens.texts(view).toString(), ProfileScreens.texts(view).containsAll(Arrays.asList(
            "Offers", "Applications", "Profile", "How notifications come", "Messages from employers")));

        CompoundButton daily = switchOf(view, "Offers for me, once a day");
        assertFalse(daily.isChecked());
        // Clicks the switch itself rather than its row.
        daily.performClick();
        // The overlay covers the screen while the core saves, and Back waits.
        assertEquals(View.VISIBLE, view.findViewById(R.id.fl_progress).getVisibility());
        // While the overlay shows, Back is consumed: onBackPressed returns true.
        assertTrue(pushes.onBackPressed());
        // Idling lets the save finish, and the overlay goes.
        idle();
        assertEquals(View.GONE, view.findViewById(R.id.fl_progress).getVisibility());

        tap(view, R.id.iv_back);
        ProfileScreens.waitForScreen(activity, SettingsController.class);
        tap(row(active(activity).getMainView(), "Push notifications"));
        view = ProfileScreens.waitForScreen(activity, SettingsPushesController.class).getMainView();
        // After leaving and coming back, the kind turned on stays checked and the other one stays
        // off.
        assertTrue(switchOf(view, "Offers for me, once a day").isChecked());
        assertFalse(switchOf(view, "Last-minute offers").isChecked());

        assertTrue(switchOf(view, "Vibration").isChecked());
        tap(row(view, "Vibration"));
        // Vibration is turned off before the push arrives.
        assertFalse(switchOf(view, "Vibration").isChecked());

        receivePushAsOnApi25(new RemoteMessage.Builder("app@push.example")
            .addData("ps_title", "New offers").addData("ps_message", "3 offers for you").addData("newsid", "41").build());
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is posted under the id sent in the "newsid" data, 41.
        Notification shown = shadowOf(manager).getNotification(41);
        assertNotNull(shown);
        assertEquals("New offers", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // With vibration off the notification carries no vibration pattern, while its sound is
        // kept.
        assertNull(shown.vibrate);
        assertNotNull(shown.sound);

        // The footer opens the system's notification settings for the app.
        nextStarted(activity);
        // The call just before this drains any earlier start, so the next intent is the footer's.
        tap(view, R.id.tv_footer_text);
        Intent settings = nextStarted(activity);
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        // The intent names the app's package, so the system opens that app's notification
        // settings.
        assertEquals(activity.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }

    @Test
    public void withNotificationsBlockedTurningAPushOnRemindsUntilTheUserSaysNotTo() {
        OldMainActivity activity = Launcher.launch();
        // Notifications are blocked before the push screen opens.
        shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        View view = openPushes(activity).getMainView();
        // Blocked, the screen shows its warning header.
        assertEquals(activity.getString(R.string.tn_settings_pushes_header), ProfileScreens.text(view, R.id.tv_header_text));
        assertEquals(View.VISIBLE, view.findViewById(R.id.tv_header_text).getVisibility());

        // Turning a push on while notifications are blocked raises the reminder dialog.
        tap(row(view, "Last-minute offers"));
        Dialog reminder = Launcher.topDialog();
        assertTrue(String.valueOf(reminder), reminder instanceof DialogWithImageOnTop);
        assertEquals(activity.getString(R.string.notification_reminder_title), ((TextView) reminder.findViewById(R.id.tv_title)).getText().toString());
        nextStarted(activity);
        tap(reminder.findViewById(R.id.tv_positive));
        // The reminder's positive button opens the system notification settings.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, nextStarted(activity).getAction());

        // Turning one off asks nothing; turning one on asks again, until "do not remind me again".
        tap(row(view, "Sound"));
        // Turning Sound off raises no reminder.
        assertNull(Launcher.topDialog());
        tap(row(view, "New offers from my job alerts"));
        reminder = Launcher.topDialog();
        assertNotNull(reminder);
        // The negative button stops the reminders; Sound turned back on then asks nothing and
        // stays checked.
        tap(reminder.findViewById(R.id.tv_negative));
        assertNull(Launcher.topDialog());
        tap(row(view, "Sound"));
        assertNull(Launcher.topDialog());
        assertTrue(switchOf(view, "Sound").isChecked());
    }

    @Test
    public void pushesTurnedOnWithTheProfileVisibleToEmployersShowInThePushSettings() {
        // Seeds the server with the agreement text shown for the employer visibility switch.
        ApiServer.start().data().putAgreementContent(7, "available-for-employer", "Employers may see my profile.", "");
        ProfileFragment profile = ProfileScreens.startSignedIn("ada@example.org");
        OldMainActivity activity = (OldMainActivity) profile.getActivity();
        ProfileScreens.tapAdd(ProfileScreens.widget(profile, R.id.widget_expandable_expectations));
        View form = ProfileScreens.waitForScreen(activity, ExpectationsDetailsFragment.class).getMainView();
        // Waits until the form has loaded before tapping its switch.
        ProfileScreens.waitFor(() -> !ProfileScreens.progressShown(activity));
        tap(form, R.id.sw_visibility_for_employers);
        // Saving visibility for employers returns to the profile.
        tap(form, R.id.common_save_expectation_details_button);
        ProfileScreens.waitForScreen(activity, ProfileFragment.class);

        View view = openPushes(activity).getMainView();
        // Both employer pushes are on after the save, while an unrelated kind stays off.
        assertTrue(switchOf(view, "An employer viewed my profile").isChecked());
        assertTrue(switchOf(view, "An employer unlocked my profile").isChecked());
        assertFalse(switchOf(view, "Offers for me, once a day").isChecked());
    }
}
