/*
 * Tests account creation from the introduction, the later mail confirmation, and the refusal of a
 * mail that already has an account. The form is filled through the ProfileScreens helpers, and
 * agreement rows are found by their own index. Confirmation links are read from Core and passed to
 * the confirmation fragment's handler. Registration signs the user in straight away, before the
 * mail is confirmed, and only the newest confirmation link succeeds. The static helpers are
 * package-visible, and installMailApp is also used by the password reset test.
 */
package pl.cyvofen.pracuj.fragments.authorization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.cyvofen.pracuj.fragments.profile.ProfileScreens.active;
import static pl.cyvofen.pracuj.fragments.profile.ProfileScreens.tap;
import static pl.cyvofen.pracuj.fragments.profile.ProfileScreens.type;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPackageManager;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.OldMainActivity;
import pl.cyvofen.pracuj.controller.PersonalOffersController;
import pl.cyvofen.pracuj.data.MainDataManager;
import pl.cyvofen.pracuj.fragments.profile.ProfileScreens;
import pl.cyvofen.pracuj.widget.ExpandableCheckBoxView;
import pl.cyvofen.pracuj.widget.URLCustomClickSpan;
import pl.cyvofen.pracuj.widget.dialogs.AppChooser;
import pl.cyvofen.pracuj.widget.dialogs.WebViewDialog;
import standin.core.Core;
import standin.start.Launcher;

/** Registration from the introduction, and the confirmation of the new account's mail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Launcher.QUALIFIERS)
public class RegistrationTest {

    @Test
    public void registrationChecksTheFormThenConfirmsTheMailThroughTheNewestLink() {
        OldMainActivity activity = Launcher.launchFirstStart();
        tap(active(activity).getMainView(), R.id.b_intro_register);
        RegisterFragment register = ProfileScreens.waitForScreen(activity, RegisterFragment.class);
        View root = register.getMainView();
        List<String> texts = ProfileScreens.texts(root.findViewById(R.id.ll_agreements_container));
        // Each of the four agreement and privacy texts must appear among the texts collected from
        // the agreements container.
        for (int text : new int[] {R.string.tn_register_agreement_terms_title, R.string.tn_register_agreement_news_title,
            R.string.register_rodo_first_info, R.string.register_rodo_second_info}) {
            assertTrue(texts.contains(activity.getString(text)));
        }

        // The terms' link opens them in the web view dialog.
        TextView terms = findText(agreement(root, 0), activity.getString(R.string.tn_register_agreement_terms));
        // The terms row's text is a Spanned that carries URLCustomClickSpan objects. The first
        // span must hold the terms page, and calling onClick on it directly takes the place of a
        // touch on the link.
        URLCustomClickSpan[] links = ((Spanned) terms.getText()).getSpans(0, terms.length(), URLCustomClickSpan.class);
        assertEquals("https://example.com/terms", links[0].getURL());
        links[0].onClick(terms);
        assertTrue(Launcher.topDialog() instanceof WebViewDialog);
        Launcher.topDialog().dismiss();

        // A malformed mail, a weak password and the required agreement left unticked.
        type(root, R.id.et_login, "eve.example.org");
        type(root, R.id.et_password, "secret");
        // One tap is expected to report all three problems at once: two field errors and a shown
        // text for the unticked required agreement. No session may be opened.
        tap(root, R.id.tv_register);
        assertEquals(activity.getString(R.string.reset_password_label_message_input_email), ProfileScreens.error(root, R.id.til_login));
        assertEquals(activity.getString(R.string.error_veles_password_not_strong_enough), ProfileScreens.error(root, R.id.til_password));
        assertTrue(Launcher.shownTexts(root).contains(activity.getString(R.string.error_veles_agreement_required)));
        assertFalse(MainDataManager.isUserLogged());

        type(root, R.id.et_login, "eve@example.org");
        type(root, R.id.et_password, "secret-1");
        // Only agreement 0 is ticked, and the test expects that to be enough to register.
        tap(checkBox(agreement(root, 0)));
        tap(root, R.id.tv_register);
        MailConfirmationFragment confirmation = ProfileScreens.waitForScreen(activity, MailConfirmationFragment.class);
        View panel = confirmation.getMainView();
        // The session already exists here, before the mail is confirmed.
        assertTrue(MainDataManager.isUserLogged());
        assertEquals(activity.getString(R.string.mail_confirmation_label_description, "eve@example.org"),
            ProfileScreens.text(panel, R.id.tv_description));

        // Two mail apps: the chooser offers them.
        installMailApp("com.google.android.gm");
        installMailApp("com.android.email");
        tap(panel, R.id.tv_mail_check);
        assertTrue(Launcher.topDialog() instanceof AppChooser);
        Launcher.topDialog().dismiss();

        // Resend: a new link, and the first one no longer works.
        String first = Core.lastMailedLink("eve@example.org");
        // The first link was read before this resend, and the two links must differ.
        tap(panel, R.id.tv_link_resend);
        assertTrue(Launcher.shownTexts(panel).contains(activity.getString(R.string.mail_confirmation_label_link_sent)));
        String second = Core.lastMailedLink("eve@example.org");
        assertNotEquals(first, second);
        // The outdated link shows the expired panel and hides the resend panel. The newest link
        // then shows the success panel and hides the expired one.
        confirmation.confirmationLinkHandle(first);
        ProfileScreens.idle();
        assertEquals(View.VISIBLE, panel.findViewById(R.id.ll_expired).getVisibility());
        assertEquals(View.GONE, panel.findViewById(R.id.ll_resend).getVisibility());

        confirmation.confirmationLinkHandle(second);
        ProfileScreens.idle();
        assertEquals(View.VISIBLE, panel.findViewById(R.id.ll_success).getVisibility());
        assertEquals(View.GONE, panel.findViewById(R.id.ll_expired).getVisibility());

        // Closing the confirmation lands on the personal offers and keeps the user signed in.
        tap(panel, R.id.iv_close);
        ProfileScreens.waitForScreen(activity, PersonalOffersController.class);
        assertTrue(MainDataManager.isUserLogged());
    }

    @Test
    public void aMailThatHasAnAccountCannotRegisterAgain() {
        OldMainActivity activity = ProfileScreens.startWithAccountSignedOut("ada@example.org");

        ProfileScreens.tapProfileTab(activity);
        tap(active(activity).getMainView(), R.id.tv_register);
        RegisterFragment register = ProfileScreens.waitForScreen(activity, RegisterFragment.class);
        View root = register.getMainView();
        type(root, R.id.et_login, "ada@example.org");
        type(root, R.id.et_password, "secret-2");
        tap(checkBox(agreement(root, 0)));
        tap(root, R.id.tv_register);
        // The existing account's mail is refused with a shown error. The register screen stays
        // active and no session is opened.
        assertTrue(Launcher.shownTexts(root).contains(activity.getString(R.string.error_veles_user_already_exists)));
        assertTrue(active(activity) instanceof RegisterFragment);
        assertFalse(MainDataManager.isUserLogged());
    }

    /** The agreement row of that index. */
    static ExpandableCheckBoxView agreement(View root, long index) {
        // Only the container's direct children are scanned. They are matched by
        // ExpandableCheckBoxView.getIndex() against index, not by child position, so other kinds
        // of child are skipped. If none matches, an AssertionError naming the index is thrown.
        ViewGroup container = root.findViewById(R.id.ll_agreements_container);
        for (int i = 0; i < container.getChildCount(); i++) {
            View row = container.getChildAt(i);
            if (row instanceof ExpandableCheckBoxView && ((ExpandableCheckBoxView) row).getIndex() == index) {
                return (ExpandableCheckBoxView) row;
            }
        }
        throw new AssertionError("no agreement " + index);
    }

    /**
     * Takes the row's first child as its CheckBox; the cast throws ClassCastException if something
     * else is first.
     */
    static CheckBox checkBox(ViewGroup row) {
        return (CheckBox) row.getChildAt(0);
    }

    /**
     * Searches depth-first in child order, testing each view before its children. It returns the
     * first TextView whose whole text equals text, or null when nothing matches.
     */
    static TextView findText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Installs an app with a launcher activity (a mail app the chooser knows by its package). */
    static void installMailApp(String name) {
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // The activity class is the package name plus ".Main". For example, "com.android.email"
        // gives "com.android.email.Main" with a MAIN and LAUNCHER filter.
        ComponentName main = new ComponentName(name, name + ".Main");
        packages.addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(main, filter);
    }
}
