package pl.cyvofen.pracuj.fragments.authorization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static pl.cyvofen.pracuj.fragments.profile.ProfileScreens.active;
import static pl.cyvofen.pracuj.fragments.profile.ProfileScreens.tap;
import static pl.cyvofen.pracuj.fragments.profile.ProfileScreens.type;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.OldMainActivity;
import pl.cyvofen.pracuj.controller.Controller;
import pl.cyvofen.pracuj.fragments.profile.ProfileScreens;
import standin.core.Core;
import standin.start.Launcher;

/** The links the core mails, followed from the mail app: they bring the app to the front on their screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Launcher.QUALIFIERS)
public class MailedLinkTest {

    /** The mail app opens the link: the system hands it to the running app (singleTask); the screen it shows. */
    private static <T extends Controller> T follow(OldMainActivity activity, String link, Class<T> screen) {
        Core.call(activity, "onNewIntent", new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        ProfileScreens.idle();
        return ProfileScreens.waitForScreen(activity, screen);
    }

    @Test
    public void theConfirmationLinkConfirmsTheMailAndTheResetLinkAsksForTheNewPassword() {
        OldMainActivity activity = Launcher.launchFirstStart();
        tap(active(activity).getMainView(), R.id.b_intro_register);
        View form = ProfileScreens.waitForScreen(activity, RegisterFragment.class).getMainView();
        type(form, R.id.et_login, "eve@example.org");
        type(form, R.id.et_password, "secret-1");
        tap(RegistrationTest.checkBox(RegistrationTest.agreement(form, 0)));
        tap(form, R.id.tv_register);
        ProfileScreens.waitForScreen(activity, MailConfirmationFragment.class);

        MailConfirmationFragment confirmed = follow(activity, Core.lastMailedLink("eve@example.org"), MailConfirmationFragment.class);
        assertEquals(View.VISIBLE, confirmed.getMainView().findViewById(R.id.ll_success).getVisibility());

        // Signed out, the user asks for a reset link from the login screen and follows it.
        activity.nativeLogout();
        ProfileScreens.idle();
        ProfileScreens.tapProfileTab(activity);
        tap(active(activity).getMainView(), R.id.tv_remind_password);
        View reset = ProfileScreens.waitForScreen(activity, PasswordResetFragment.class).getMainView();
        type(reset, R.id.et_login, "eve@example.org");
        tap(reset, R.id.tv_action);
        String link = Core.lastMailedLink("eve@example.org");
        assertTrue(link, link.contains("/account/password-reset?"));

        PasswordResetFragment newPassword = follow(activity, link.replace("https://example.com/", "pracuj://"), PasswordResetFragment.class);
        assertEquals(activity.getString(R.string.reset_password_label_title_input_password),
            ProfileScreens.text(newPassword.getMainView(), R.id.tv_title));
        // The link took the reset screen that was open: the new password leads back to the login.
        type(newPassword.getMainView(), R.id.et_password, "secret-9");
        tap(newPassword.getMainView(), R.id.tv_action);
        ProfileScreens.waitForScreen(activity, LoginFragment.class);
    }
}
