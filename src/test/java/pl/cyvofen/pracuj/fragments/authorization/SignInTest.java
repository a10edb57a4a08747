/*
 * Tests the ways into an account from a fresh start: the introduction and its exits, and sign-in
 * by mail, by Facebook and by fingerprint. It also covers the login gate in front of the
 * notifications tab, and log out followed by another user's sign-in. Each test launches the
 * activity through Launcher, moves around with ProfileScreens taps, and checks the active
 * controller, the menu state and MainDataManager's session flag. The fingerprint tests call
 * enrollFingerprint before the login screen opens and answer each prompt with touchSensor, which
 * reaches Robolectric's and androidx's internals through reflection. The Facebook tests set a
 * result through p_2 before each tap on a Facebook button.
 */
package pl.cyvofen.pracuj.fragments.authorization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.cyvofen.pracuj.fragments.profile.ProfileScreens.active;
import static pl.cyvofen.pracuj.fragments.profile.ProfileScreens.tap;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.biometrics.BiometricManager;
import android.hardware.biometrics.BiometricPrompt;
import android.hardware.fingerprint.FingerprintManager;
import android.os.SystemClock;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.facebook.AccessToken;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collections;

import javax.crypto.Cipher;

import androidx.lifecycle.ViewModelProvider;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

import c0.p_2;
import c0.r_2;
import d.o_2;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.OldMainActivity;
import pl.cyvofen.pracuj.controller.OfferSearchController;
import pl.cyvofen.pracuj.controller.PersonalOffersController;
import pl.cyvofen.pracuj.data.MainDataManager;
import pl.cyvofen.pracuj.fragments.ProfileFragment;
import pl.cyvofen.pracuj.fragments.profile.ProfileScreens;
import pl.cyvofen.pracuj.widget.MenuView;
import standin.start.Launcher;

/** The introduction, sign-in with mail and with Facebook, the login gate and log out, from the program's start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Launcher.QUALIFIERS)
public class SignInTest {

    @Test
    public void aFirstStartShowsTheIntroductionWhoseSkipOpensTheSearchForm() {
        OldMainActivity activity = Launcher.launchFirstStart();
        View intro = active(activity).getMainView();
        assertEquals(activity.getString(R.string.tn_introduction_search), ProfileScreens.text(intro, R.id.tv_introduction_message));
        // While the introduction shows, the bottom menu is hidden. It becomes visible once the
        // search form opens.
        assertEquals(View.GONE, activity.getMenuView().getVisibility());

        // For employers: the browser gets the employers' page.
        tap(intro, R.id.tv_employer_redirect);
        // The employer link leaves the app: the next started activity is a VIEW intent whose data
        // is the employers' page.
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.com/employers", browser.getDataString());

        // Login opens over it, and back comes back to it.
        tap(intro, R.id.b_intro_login);
        LoginFragment login = ProfileScreens.waitForScreen(activity, LoginFragment.class);
        // Going back from the login returns to the same introduction, so the intro view read
        // earlier still takes the later tap.
        tap(login.getMainView(), R.id.iv_back);
        ProfileScreens.waitForScreen(activity, IntroductionFragment.class);

        tap(intro, R.id.b_intro_step_in);
        OfferSearchController search = ProfileScreens.waitForScreen(activity, OfferSearchController.class);
        // The search tab's index is its position among the menu view's children. Both the
        // controller handler's active index and the menu's selection must equal it.
        int searchTab = activity.getMenuView().indexOfChild(activity.getMenuView().findViewById(R.id.mb_menu_search));
        assertEquals(searchTab, activity.getControllerHandler().getActiveIndex());
        assertEquals(searchTab, activity.getMenuView().getIndexSelected());
        assertEquals(View.VISIBLE, activity.getMenuView().getVisibility());
        assertSame(search, activity.getControllerHandler().get(searchTab, 0));
        // Every group and each of its levels is checked, so the introduction must have been
        // removed from the stack and not just covered.
        for (int group = 0; group < activity.getControllerHandler().getPrimaryCount(); group++) {
            for (int level = 0; level < activity.getControllerHandler().getSecondaryCount(group); level++) {
                assertFalse(activity.getControllerHandler().get(group, level) instanceof IntroductionFragment);
            }
        }
    }

    @Test
    public void signingInFromTheIntroductionClosesItAndShowsTheFirstTab() {
        OldMainActivity activity = Launcher.launchFirstStart();
        tap(active(activity).getMainView(), R.id.b_intro_login);
        ProfileScreens.waitForScreen(activity, LoginFragment.class);
        ProfileScreens.logIn(activity, "ada@example.org", "secret-1");
        ProfileScreens.waitForScreen(activity, PersonalOffersController.class);
        assertTrue(MainDataManager.isUserLogged());
        // There is one group with one level: the introduction is gone and only the first tab
        // remains.
        assertEquals(1, activity.getControllerHandler().getPrimaryCount());
        assertEquals(1, activity.getControllerHandler().getSecondaryCount(0));
    }

    @Test
    public void aWrongPasswordForAnExistingAccountIsRefusedAndTheEyeShowsThePassword() {
        OldMainActivity activity = ProfileScreens.startWithAccountSignedOut("ada@example.org");

        ProfileScreens.tapProfileTab(activity);
        // secret-2 is refused for this account; secret-1, used further down, gets in.
        ProfileScreens.logIn(activity, "ada@example.org", "secret-2");
        LoginFragment login = ProfileScreens.waitForScreen(activity, LoginFragment.class);
        assertTrue(Launcher.shownTexts(login.getMainView()).contains(activity.getString(R.string.error_heimdallr_credentials_invalid)));
        assertFalse(MainDataManager.isUserLogged());

        // The mail of the last sign-in is offered; the eye shows the password and hides it again.
        assertEquals("ada@example.org", ProfileScreens.text(login.getMainView(), R.id.et_login));
        // The login field keeps the mail of the failed attempt.
        EditText password = login.getMainView().findViewById(R.id.et_password);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        // Each tap on the eye switches between PasswordTransformationMethod and unmasked text.
        tapEye(password);
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        tapEye(password);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);

        ProfileScreens.logIn(activity, "ada@example.org", "secret-1");
        ProfileScreens.waitForScreen(activity, ProfileFragment.class);
        assertTrue(MainDataManager.isUserLogged());
    }

    @Test
    public void facebookSignsInOnlyAnAccountItKnowsAndOffersRegistrationForAnother() throws Exception {
        OldMainActivity activity = Launcher.launch();
        ProfileScreens.tapProfileTab(activity);
        LoginFragment login = (LoginFragment) active(activity);

        // No sign-in result: the service ends it as cancelled, the screen stays.
        tap(login.getMainView(), R.id.tv_fb_login);
        // The first Facebook tap, made before any result is set through p_2, leaves the login
        // screen active with its progress overlay hidden.
        assertSame(login, active(activity));
        assertEquals(View.GONE, login.getMainView().findViewById(R.id.fl_progress).getVisibility());

        // Declined the mail permission: the screen says it needs the mail.
        p_2.e().setNextResult(new r_2(new AccessToken("fb-token-0"), Collections.singleton("email")));
        // A result whose set holds email leads to the missing-mail toast and no session. The later
        // results, with an empty set, go on to the account lookup.
        tap(login.getMainView(), R.id.tv_fb_login);
        assertEquals(activity.getString(R.string.facebook_missing_email_warning), ShadowToast.getTextOfLatestToast());
        assertFalse(MainDataManager.isUserLogged());

        // A Facebook user whose mail has no account: the screen offers registration.
        o_2.putProfile("fb-token-1", new JSONObject(Collections.singletonMap("email", "eve@example.org")).put("id", "77"));
        // The profile put for fb-token-1 carries a mail that has no account, so the tap ends in
        // the registration question dialog. Confirming it opens the register screen.
        p_2.e().setNextResult(new r_2(new AccessToken("fb-token-1"), Collections.emptySet()));
        tap(login.getMainView(), R.id.tv_fb_login);
        assertEquals(activity.getString(R.string.login_register_redirect), ProfileScreens.dialogMessage());
        assertFalse(MainDataManager.isUserLogged());
        ProfileScreens.confirmDialog();
        RegisterFragment register = ProfileScreens.waitForScreen(activity, RegisterFragment.class);

        // Registering with Facebook makes the account and signs it in; the tab that asked for a user shows.
        p_2.e().setNextResult(new r_2(new AccessToken("fb-token-1"), Collections.emptySet()));
        // The same token on the register screen creates the account and signs it in, landing on
        // the profile tab that asked for a user.
        tap(register.getMainView(), R.id.iv_fb_register);
        ProfileScreens.waitForScreen(activity, ProfileFragment.class);
        assertTrue(MainDataManager.isUserLogged());

        // Next time Facebook signs that account in at once.
        activity.nativeLogout();
        // The account is now linked, so after log out the same token signs in directly, without
        // the question dialog.
        ProfileScreens.idle();
        ProfileScreens.tapProfileTab(activity);
        p_2.e().setNextResult(new r_2(new AccessToken("fb-token-1"), Collections.emptySet()));
        tap(active(activity).getMainView(), R.id.tv_fb_login);
        ProfileScreens.waitForScreen(activity, ProfileFragment.class);
        assertTrue(MainDataManager.isUserLogged());
    }

    @Test
    public void theNotificationsIconAsksForLoginAndOpensNotificationsAfterIt() {
        OldMainActivity activity = Launcher.launch();
        tap(active(activity).getMainView(), R.id.iv_notification);
        LoginFragment login = ProfileScreens.waitForScreen(activity, LoginFragment.class);
        // The login screen's subtitle names why it was opened, which here is the notifications.
        assertEquals(activity.getString(R.string.tn_login_description_notification),
            ProfileScreens.text(login.getMainView(), R.id.tv_subtitle));
        ProfileScreens.logIn(activity, "ada@example.org", "secret-1");
        MenuView menu = activity.getMenuView();
        int notifications = menu.indexOfChild(menu.findViewById(R.id.mb_menu_notifications));
        // After sign-in, the active controller index must move to the notifications item's
        // position in the menu.
        ProfileScreens.waitFor(() -> activity.getControllerHandler().getActiveIndex() == notifications);
        assertTrue(MainDataManager.isUserLogged());
    }

    @Test
    public void logOutEndsTheSessionAndTheProfileTabAsksForLoginAgain() {
        ProfileFragment profile = ProfileScreens.startSignedIn("ada@example.org");
        OldMainActivity activity = (OldMainActivity) profile.getActivity();

        // Log out must show the offers tab, select menu index 0 and leave no session.
        activity.nativeLogout();
        ProfileScreens.waitForScreen(activity, PersonalOffersController.class);
        assertFalse(MainDataManager.isUserLogged());
        assertEquals(0, activity.getMenuView().getIndexSelected());

        // One second of app time passes before the profile tab is tapped again.
        Launcher.idle(java.time.Duration.ofSeconds(1));
        ProfileScreens.tapProfileTab(activity);
        LoginFragment login = ProfileScreens.waitForScreen(activity, LoginFragment.class);
        ProfileScreens.logIn(activity, "bob@example.org", "secret-2");
        ProfileFragment bobs = ProfileScreens.waitForScreen(activity, ProfileFragment.class);
        // The second account's id is 2, while the account in the fingerprint test has id 1.
        assertEquals(2, MainDataManager.nativeUserId());
        assertNotNull(login);
        // The tab shows the new user's own profile, not the one signed out.
        ProfileScreens.waitForLoaded(bobs);
        // The profile is waited on until it has loaded before its mail is read, so the check sees
        // the new user's data.
        assertEquals("bob@example.org", ProfileScreens.text(bobs.getMainView(), R.id.tv_user_email));
    }

    @Test
    public void aFingerprintSavedAfterAMailLoginSignsInAtTheNextLogin() throws Exception {
        OldMainActivity activity = Launcher.launch();
        enrollFingerprint(activity);
        ProfileScreens.tapProfileTab(activity);
        LoginFragment login = (LoginFragment) active(activity);
        // With enrollFingerprint done before the tab opened, the biometrics icon shows. Nothing is
        // stored yet, so tapping it only shows the missing-data message.
        assertEquals(View.VISIBLE, login.getMainView().findViewById(R.id.iv_biometrics).getVisibility());
        tap(login.getMainView(), R.id.iv_biometrics);
        assertTrue(Launcher.shownTexts(login.getMainView()).contains(activity.getString(R.string.fingerprint_message_missing_stored_data)));

        // After the mail login the screen asks; yes and a finger save the login behind the fingerprint.
        ProfileScreens.logIn(activity, "ada@example.org", "secret-1");
        // The question appears over the login screen, which stays the active screen until it is
        // answered.
        assertEquals(activity.getString(R.string.fingerprint_dialog_question), ProfileScreens.dialogMessage());
        assertSame(login, active(activity));
        // Confirming starts the biometric prompt. touchSensor answers it, and only then does the
        // profile open.
        ProfileScreens.confirmDialog();
        touchSensor(activity);
        ProfileScreens.waitForScreen(activity, ProfileFragment.class);
        activity.nativeLogout();
        ProfileScreens.idle();

        // The next login screen asks for the finger at once, and the finger signs in.
        ProfileScreens.tapProfileTab(activity);
        // The next login screen shows the prompt without a tap on the icon, so touchSensor answers
        // it directly.
        ProfileScreens.waitForScreen(activity, LoginFragment.class);
        touchSensor(activity);
        ProfileScreens.waitForScreen(activity, ProfileFragment.class);
        assertEquals(1, MainDataManager.nativeUserId());
    }

    @Test
    public void noWithTheSwitchOffStopsTheFingerprintOffers() {
        OldMainActivity activity = Launcher.launch();
        enrollFingerprint(activity);
        ProfileScreens.tapProfileTab(activity);
        ProfileScreens.logIn(activity, "ada@example.org", "secret-1");
        android.app.Dialog question = Launcher.topDialog();
        // The switch in the question dialog starts unchecked, and the negative answer is given
        // with it left that way.
        assertFalse(((CompoundButton) question.findViewById(R.id.sc_switch)).isChecked());
        tap(question.findViewById(R.id.tv_negative));
        ProfileScreens.waitForScreen(activity, ProfileFragment.class);
        activity.nativeLogout();
        ProfileScreens.idle();

        ProfileScreens.tapProfileTab(activity);
        LoginFragment login = ProfileScreens.waitForScreen(activity, LoginFragment.class);
        // After that answer, the icon shows the settings message instead of a prompt, and a later
        // mail login shows no question dialog.
        tap(login.getMainView(), R.id.iv_biometrics);
        assertTrue(Launcher.shownTexts(login.getMainView()).contains(activity.getString(R.string.fingerprint_message_cant_use_biometrics_settings)));
        ProfileScreens.logIn(activity, "ada@example.org", "secret-1");
        ProfileScreens.waitForScreen(activity, ProfileFragment.class);
        assertNull(ProfileScreens.dialogMessage());
    }

    /** The phone gets a fingerprint sensor with a finger enrolled. */
    public static void enrollFingerprint(OldMainActivity activity) {
        ((ShadowBiometricManager) Shadow.extract(activity.getSystemService(BiometricManager.class))).setCanAuthenticate(true);
        // Together with the two shadows around it, this gives the device a fingerprint feature,
        // detected hardware and a BiometricManager that can authenticate. All three are set before
        // the login screen opens.
        shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ((ShadowFingerprintManager) Shadow.extract(activity.getSystemService(FingerprintManager.class))).setIsHardwareDetected(true);
    }

    /**
     * Answers the biometric prompt on screen with an enrolled finger, as the device does: with the
     * crypto object the app asked to unlock (Robolectric's own answer leaves it out).
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static void touchSensor(OldMainActivity activity) throws Exception {
        // currentAuthenticateSession is a private static field of ShadowBiometricPrompt that holds
        // the shown prompt's session. When it is null, no prompt is waiting and the assertion
        // below fails.
        Field current = ShadowBiometricPrompt.class.getDeclaredField("currentAuthenticateSession");
        current.setAccessible(true);
        Object session = current.get(null);
        assertNotNull("no biometric prompt", session);
        // Clearing the field means a second call fails unless a new prompt has been shown, instead
        // of answering this one twice.
        current.set(null, null);
        Field callback = session.getClass().getDeclaredField("callback");
        callback.setAccessible(true);

        // The androidx BiometricViewModel is reached by class name from the activity's
        // ViewModelProvider. Its getCryptoObject is called through reflection to get the cipher
        // the app asked to unlock.
        Class model = Class.forName("androidx.biometric.BiometricViewModel");
        Object viewModel = new ViewModelProvider(activity).get(model);
        Method crypto = model.getDeclaredMethod("getCryptoObject");
        crypto.setAccessible(true);
        Cipher cipher = ((androidx.biometric.BiometricPrompt.CryptoObject) crypto.invoke(viewModel)).getCipher();
        // The platform AuthenticationResult constructor taking (CryptoObject, int) is opened
        // through reflection. The result wraps the same cipher in a platform CryptoObject with the
        // biometric result type.
        Constructor<BiometricPrompt.AuthenticationResult> result =
            BiometricPrompt.AuthenticationResult.class.getDeclaredConstructor(BiometricPrompt.CryptoObject.class, int.class);
        result.setAccessible(true);
        ((BiometricPrompt.AuthenticationCallback) callback.get(session)).onAuthenticationSucceeded(
            result.newInstance(new BiometricPrompt.CryptoObject(cipher), BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC));
        ProfileScreens.idle();
    }

    /** Taps the eye at the password field's right end. */
    static void tapEye(EditText field) {
        // The touch lands one pixel in from the right edge and one pixel down from the top; for a
        // field 600 pixels wide, x is 599. The down and up events share one timestamp, making an
        // instant tap.
        float x = field.getWidth() - 1;
        long now = SystemClock.uptimeMillis();
        field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 1, 0));
        field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 1, 0));
    }
}
