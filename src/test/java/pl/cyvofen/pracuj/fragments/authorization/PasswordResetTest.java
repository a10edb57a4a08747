/*
 * Tests the forgotten-password flow from start to finish. It starts at the signed-out login screen
 * and goes to the reset screen. There it checks the mail field, the check-your-mail state with its
 * mail-app chooser, a resend that outdates the first mailed link, and the new password. Links are
 * read from Core by the account's mail and passed straight to the fragment's resetLinkHandle, so
 * the order matters: the first link has to be read before the resend replaces it. The test ends by
 * signing in with the old password, which must be refused, and then with the new one.
 */
package pl.cyvofen.pracuj.fragments.authorization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static pl.cyvofen.pracuj.fragments.profile.ProfileScreens.active;
import static pl.cyvofen.pracuj.fragments.profile.ProfileScreens.tap;
import static pl.cyvofen.pracuj.fragments.profile.ProfileScreens.text;
import static pl.cyvofen.pracuj.fragments.profile.ProfileScreens.type;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.OldMainActivity;
import pl.cyvofen.pracuj.data.MainDataManager;
import pl.cyvofen.pracuj.fragments.ProfileFragment;
import pl.cyvofen.pracuj.fragments.profile.ProfileScreens;
import pl.cyvofen.pracuj.widget.dialogs.AppChooser;
import standin.core.Core;
import standin.start.Launcher;

/** The reset of a forgotten password from the login screen, through the link the core mails. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Launcher.QUALIFIERS)
public class PasswordResetTest {

    @Test
    public void theNewestResetLinkSetsANewPasswordThatTheLoginThenTakes() {
        OldMainActivity activity = ProfileScreens.startWithAccountSignedOut("ada@example.org");
        ProfileScreens.tapProfileTab(activity);
        tap(active(activity).getMainView(), R.id.tv_remind_password);
        PasswordResetFragment reset = ProfileScreens.waitForScreen(activity, PasswordResetFragment.class);
        View root = reset.getMainView();
        assertEquals(activity.getString(R.string.reset_password_label_title_input_email), text(root, R.id.tv_title));

        // A malformed mail, then one without an account.
        type(root, R.id.et_login, "ada.example.org");
        // The mail without an at sign is expected to fail as a field error on til_login, not as a
        // shown text.
        tap(root, R.id.tv_action);
        assertEquals(activity.getString(R.string.reset_password_label_message_input_email), ProfileScreens.error(root, R.id.til_login));
        type(root, R.id.et_login, "bob@example.org");
        tap(root, R.id.tv_action);
        // A well-formed mail that has no account is refused with a shown error text instead of a
        // field error.
        assertTrue(Launcher.shownTexts(root).contains(activity.getString(R.string.error_user_does_not_exist)));

        type(root, R.id.et_login, "ada@example.org");
        tap(root, R.id.tv_action);
        assertEquals(activity.getString(R.string.reset_password_label_title_check_email), text(root, R.id.tv_title));
        assertEquals(activity.getString(R.string.reset_password_label_message_check_email, "ada@example.org"), text(root, R.id.tv_message));
        // Two mail apps are installed so the check-mail action has more than one to offer and
        // opens the chooser. The dialog is dismissed so that later taps reach the screen.
        RegistrationTest.installMailApp("com.google.android.gm");
        RegistrationTest.installMailApp("pl.onet.mail");
        tap(root, R.id.tv_action);
        assertTrue(Launcher.topDialog() instanceof AppChooser);
        Launcher.topDialog().dismiss();

        // Sent again: the first link has expired, and the screen offers to send a new one.
        String first = Core.lastMailedLink("ada@example.org");
        // The first link was read before this resend, because lastMailedLink afterwards returns
        // the newer link.
        tap(root, R.id.tv_send_again_part_two);
        assertTrue(Launcher.shownTexts(root).contains(activity.getString(R.string.mail_confirmation_label_link_sent)));
        // The outdated link switches the screen to its expired state. That state shows the mail
        // field again so that a new link can be asked for.
        reset.resetLinkHandle(first);
        ProfileScreens.idle();
        assertEquals(activity.getString(R.string.reset_password_label_title_url_expired), text(root, R.id.tv_title));
        assertEquals(View.VISIBLE, root.findViewById(R.id.til_login).getVisibility());

        // Only the latest link opens the password input.
        reset.resetLinkHandle(Core.lastMailedLink("ada@example.org"));
        ProfileScreens.idle();
        assertEquals(activity.getString(R.string.reset_password_label_title_input_password), text(root, R.id.tv_title));
        type(root, R.id.et_password, "secret");
        tap(root, R.id.tv_action);
        // "secret" alone fails the strength rule, and "secret-9" then passes it.
        assertEquals(activity.getString(R.string.error_veles_password_not_strong_enough), ProfileScreens.error(root, R.id.til_password));
        type(root, R.id.et_password, "secret-9");
        tap(root, R.id.tv_action);

        // Back on the login screen: the old password no longer opens the account, the new one does.
        ProfileScreens.waitForScreen(activity, LoginFragment.class);
        // secret-1 is the password the other tests sign this account in with. After the reset it
        // must be refused and leave no session open.
        ProfileScreens.logIn(activity, "ada@example.org", "secret-1");
        assertTrue(Launcher.shownTexts(active(activity).getMainView()).contains(activity.getString(R.string.error_heimdallr_credentials_invalid)));
        assertFalse(MainDataManager.isUserLogged());
        ProfileScreens.logIn(activity, "ada@example.org", "secret-9");
        ProfileScreens.waitForScreen(activity, ProfileFragment.class);
        assertTrue(MainDataManager.isUserLogged());
    }
}
