/*
 * Stand-in for the native core, written for this project: what the core's sign-in screens share
 * (introduction, login, registration, mail confirmation, password reset). Sign-in is a service
 * that is not rebuilt: the accounts are Core.accounts and Core.passwords, in memory.
 *
 * The core's rules: a mail must look like one (name@domain.tld); a new password (registration,
 * reset) needs at least 8 characters with a letter and a digit. When a user signs in (mail,
 * Facebook, fingerprint, registration) the core closes the sign-in screens on the stacks (the
 * introduction, login and registration), tells the activity and every screen callbackUserChanged
 * with the user id, and runs what the sign-in was asked for. A screen's close (nativeClose) takes
 * that screen off its stack; when that leaves no screen to show, the first tab shows.
 */
package standin.core;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.controller.Controller;
import pl.cyvofen.pracuj.controller.ControllerHandler;

final class SignIn {
    private SignIn() {
    }

    static final Pattern MAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s.]+");
    static final String VELES = "pl.cyvofen.pracuj.data.errors.EErrorVeles";
    static final String DOMAIN = "pl.cyvofen.pracuj.data.errors.EErrorDomain";
    private static final String SCREENS = "pl.cyvofen.pracuj.fragments.authorization.";

    /** The message key for a mail the core does not take, or null. */
    static String mailError(String mail) {
        return mail == null || !MAIL.matcher(mail).matches() ? "reset_password_label_message_input_email" : null;
    }

    /** The message key for a new password the core does not take, or null. */
    static String newPasswordError(String password) {
        if (password == null || password.isEmpty()) {
            return "reset_password_label_message_input_password";
        }
        boolean letter = password.chars().anyMatch(Character::isLetter);
        boolean digit = password.chars().anyMatch(Character::isDigit);
        return password.length() < 8 || !letter || !digit ? "error_veles_password_not_strong_enough" : null;
    }

    /**
     * A link the core mailed, followed from outside the app (a deep link, MainActivity.nativeNavigate):
     * a mail confirmation link opens the mail confirmation, which confirms the mail (or shows its
     * expired panel); a password reset link opens the password reset in its new-password state (or
     * its expired-link state). A screen of that kind already open comes to the front and takes the
     * link instead. False for any other URL.
     */
    static boolean openMailedLink(Object activity, String url) {
        boolean confirm = url.startsWith("https://example.com/account/" + ShadowMailConfirmationFragment.KIND + "?");
        if (!confirm && !url.startsWith("https://example.com/account/" + ShadowPasswordResetFragment.KIND + "?")) {
            return false;
        }
        Core.post(() -> {
            Controller open = front((MainActivity) activity, SCREENS + (confirm ? "MailConfirmationFragment" : "PasswordResetFragment"));
            if (open != null) {
                Core.call(open, confirm ? "confirmationLinkHandle" : "resetLinkHandle", url);
            } else if (confirm) {
                Core.call(activity, "callbackMailConfirmationOpen", ShadowMailConfirmationFragment.newConfirmationModule(null, url, null));
            } else {
                Core.call(activity, "callbackPasswordResetOpen", ShadowPasswordResetFragment.newResetModule(url));
            }
        });
        return true;
    }

    /** The screen of the class open on the activity's stacks, brought to the front (the screens over it closed), or null. */
    private static Controller front(MainActivity activity, String name) {
        ControllerHandler handler = activity.getControllerHandler();
        for (int group = 0; group < handler.getPrimaryCount(); group++) {
            for (int level = 0; level < handler.getSecondaryCount(group); level++) {
                if (handler.get(group, level).getClass().getName().equals(name)) {
                    handler.erase(group, level + 1, handler.getSecondaryCount(group) - level - 1);
                    if (handler.getActiveIndex() != group) {
                        ShadowMenuView.select(activity.getMenuView(), group);
                    }
                    return handler.get(group, level);
                }
            }
        }
        return null;
    }

    /** Answers the screen that its mailed link no longer works: TokenInvalid of Veles, its expired-link state. */
    static void linkExpired(Object screen) {
        Core.callLater(screen, "callbackErrorDeprecated", NativeFill.value(VELES, "TokenInvalid"),
            NativeFill.value(DOMAIN, "Veles"), "error_veles_token_invalid", null);
    }

    /** The activity the screen is on, or null once it has left. */
    static MainActivity activity(Object screen) {
        return (MainActivity) Core.field(screen, "mActivity");
    }

    /** Takes the screen off its stack, wherever it is on it. */
    static void close(Object screen) {
        MainActivity activity = activity(screen);
        if (activity == null) {
            return;
        }
        ControllerHandler handler = activity.getControllerHandler();
        int group = (Integer) Core.field(screen, "mPrimaryIndex");
        int level = (Integer) Core.field(screen, "mSecondaryIndex");
        if (group >= 0 && group < handler.getPrimaryCount() && level >= 0 && level < handler.getSecondaryCount(group)
            && handler.get(group, level) == screen) {
            handler.erase(group, level);
            if (handler.getActiveIndex() < 0) {
                ShadowMenuView.select(activity.getMenuView(), Math.max(ShadowMenuView.FIRST_INDEX, activity.getMenuView().getIndexSelected()));
            }
        }
    }

    /** The session of the user starts: see the top of this file. */
    static void signedIn(Object screen, int user, Runnable after) {
        MainActivity activity = activity(screen);
        if (activity != null) {
            ControllerHandler handler = activity.getControllerHandler();
            List<Controller> screens = new ArrayList<>();
            for (int group = handler.getPrimaryCount() - 1; group >= 0; group--) {
                for (int level = handler.getSecondaryCount(group) - 1; level >= 0; level--) {
                    String name = handler.get(group, level).getClass().getName();
                    if (name.equals(SCREENS + "IntroductionFragment") || name.equals(SCREENS + "LoginFragment")
                        || name.equals(SCREENS + "RegisterFragment")) {
                        screens.add(handler.get(group, level));
                    }
                }
            }
            for (Controller signInScreen : screens) {
                close(signInScreen);
            }
            userChanged(activity, user);
        }
        if (after != null) {
            after.run();
        }
    }

    /** Tells the activity and every screen that registered for a module's callbacks. */
    static void userChanged(MainActivity activity, int user) {
        Core.call(activity, "callbackUserChanged", user);
        for (Object owner : Core.owners()) {
            if (owner instanceof Controller) {
                Core.call(owner, "callbackUserChanged", user);
            }
        }
        // The badges show the unread notifications and conversations of the user signed in now.
        Inbox.badges(UserData.current());
    }
}
