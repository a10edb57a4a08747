/*
 * Tests signing in from the Profile tab. Each test launches the activity, taps the Profile tab to
 * reach the login screen and fills it through ProfileScreens.logIn. The first test follows a
 * sign-in that succeeds through to the loaded profile. It checks the menu's active index, that tab
 * 0's secondary stack is left alone and that no message is shown. The second test checks the field
 * errors for empty and malformed input, that MainDataManager reports nobody signed in, and that
 * the back button returns to the offers screen.
 */
package pl.cyvofen.pracuj.fragments.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static pl.cyvofen.pracuj.fragments.profile.ProfileScreens.active;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.OldMainActivity;
import pl.cyvofen.pracuj.controller.PersonalOffersController;
import pl.cyvofen.pracuj.data.MainDataManager;
import pl.cyvofen.pracuj.fragments.ProfileFragment;
import pl.cyvofen.pracuj.fragments.authorization.LoginFragment;
import standin.start.Launcher;

/** Signing in through the login screen that the Profile tab opens for a user who is not signed in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Launcher.QUALIFIERS)
public class LoginThroughProfileTest {

    @Test
    public void theProfileTabAsksForLoginAndShowsTheProfileOnceSignedIn() {
        // The assertion below needs nobody to be signed in after launch, because tapProfileTab
        // leads to the login screen only in that case.
        OldMainActivity activity = Launcher.launch();
        ProfileScreens.tapProfileTab(activity);
        assertTrue(active(activity) instanceof LoginFragment);
        assertEquals(activity.getString(R.string.tn_login_description_default),
            ProfileScreens.text(active(activity).getMainView(), R.id.tv_subtitle));

        // The spaces around the address are part of the input on purpose: the test expects the
        // sign-in to succeed with them.
        ProfileScreens.logIn(activity, " ada@example.org ", "secret-1");
        // logIn returns after one short idle while the sign-in may take longer, so this polls for
        // up to 20 seconds until the profile screen is the active one.
        ProfileScreens.waitFor(() -> active(activity) instanceof ProfileFragment);
        assertTrue(MainDataManager.isUserLogged());
        // The expected index is the profile button's child position in the menu view rather than a
        // fixed number, so it follows the button wherever it sits.
        assertEquals(activity.getMenuView().indexOfChild(activity.getMenuView().findViewById(R.id.mb_menu_profile)),
            activity.getControllerHandler().getActiveIndex());
        // The login went on the Profile tab's group: the first tab's stack is as it was.
        assertEquals(1, activity.getControllerHandler().getSecondaryCount(0));
        // waitForLoaded polls until the profile's personalInformationResponse and
        // visibilityResponse fields are set and the activity's progress dialog is not showing.
        ProfileScreens.waitForLoaded((ProfileFragment) active(activity));
        // The first tab's message stays with the first tab.
        Launcher.idle(java.time.Duration.ofSeconds(1));
        // The one-second idle above gives a pending message time to appear before its container is
        // checked.
        assertFalse(activity.findViewById(R.id.mv_message_container).isShown());
    }

    @Test
    public void aFormTheLoginChecksRejectShowsTheErrorsAndSignsNobodyIn() {
        OldMainActivity activity = Launcher.launch();
        ProfileScreens.tapProfileTab(activity);
        // With both fields empty, each TextInputLayout is expected to show its own "input"
        // message.
        ProfileScreens.logIn(activity, "", "");
        LoginFragment login = (LoginFragment) active(activity);
        TextInputLayout mail = login.getMainView().findViewById(R.id.til_login);
        TextInputLayout password = login.getMainView().findViewById(R.id.til_password);
        // String.valueOf turns a null error into the text "null", so a missing error fails the
        // comparison instead of throwing.
        assertEquals(activity.getString(R.string.reset_password_label_message_input_email), String.valueOf(mail.getError()));
        assertEquals(activity.getString(R.string.reset_password_label_message_input_password), String.valueOf(password.getError()));
        assertFalse(MainDataManager.isUserLogged());

        // The second try has a mail without "@" and a real password: only the mail error remains,
        // and the password's error is cleared to null.
        ProfileScreens.logIn(activity, "ada.example.org", "secret-1");
        assertEquals(activity.getString(R.string.reset_password_label_message_input_email), String.valueOf(mail.getError()));
        assertEquals(null, password.getError());
        assertTrue(active(activity) instanceof LoginFragment);
        assertFalse(MainDataManager.isUserLogged());

        // Leaving the login shows the tab that was shown before.
        ProfileScreens.tap(login.getMainView(), R.id.iv_back);
        // Back is expected to return to the PersonalOffersController, the screen shown before the
        // Profile tab was tapped.
        assertTrue(active(activity) instanceof PersonalOffersController);
    }
}
