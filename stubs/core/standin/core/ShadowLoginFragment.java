/*
 * Stand-in for the native core, written for this project: LoginFragment's natives, the core's
 * sign-in with mail and password.
 *
 * The core checks the form as the login screen expects (callbackValidation with the field and the
 * name of the message): a mail is required and must look like one (name@domain.tld), a password
 * is required. What passes is accepted: the account of that mail (made on its first sign-in)
 * becomes the session, and on the main looper the core answers callbackUserLoggedIn, closes the
 * login screen, tells the activity callbackUserChanged(user id), and runs what the login was asked
 * for (the action of nativeLoginOrAction, or the tab that asked for a user). Back (nativeClose)
 * closes the screen and runs nothing; a tab's login closed so shows the tab selected before. Facebook and biometric sign-in are not offered: the core
 * never stores biometric data and nativeLoginFacebookUser answers false.
 */
package standin.core;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.hermes.ext.tuple.Pair;
import pl.cyvofen.pracuj.activities.MainActivity;
import pl.cyvofen.pracuj.controller.Controller;
import pl.cyvofen.pracuj.controller.ControllerHandler;

@Implements(className = "pl.cyvofen.pracuj.fragments.authorization.LoginFragment")
public class ShadowLoginFragment extends ShadowTitanFragment {
    static final String INPUT_TYPE = "pl.cyvofen.pracuj.fragments.authorization.LoginFragment$EInputType";
    private static final Pattern MAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s.]+");

    /** Module values: the description's resource name and what to run once a user is signed in. */
    static final String DESCRIPTION = "description";
    static final String AFTER = "after";

    /** A login module that will run the action once a user signs in. */
    static ObjectNative newLoginModule(String description, Runnable after) {
        ObjectNative handle = Core.newModule("login");
        Core.Module module = Core.module(handle);
        module.values.put(DESCRIPTION, description);
        if (after != null) {
            module.values.put(AFTER, after);
        }
        return handle;
    }

    @Implementation
    protected void nativeSetCallbacks(long modulePointer) {
        Core.module(modulePointer).owner = controller;
    }

    @Implementation
    protected String nativeDescription(long modulePointer) {
        return Core.module(modulePointer).get(DESCRIPTION, "tn_login_description_default");
    }

    @Implementation
    protected String nativeMail(long modulePointer) {
        Object mail = Core.preferences.get("login_mail");
        return mail != null ? mail.toString() : "";
    }

    @Implementation
    protected boolean nativeCanUseBiometrics() {
        return Boolean.TRUE.equals(Core.preferences.get("use_biometrics"));
    }

    @Implementation
    protected void nativeSetUseBiometrics(boolean value) {
        Core.preferences.put("use_biometrics", value);
    }

    @Implementation
    protected void nativeBiometricsAvailable(long modulePointer, boolean available) {
        Core.module(modulePointer).values.put("biometrics", available);
    }

    @Implementation
    protected boolean nativeLoginFacebookUser(long modulePointer, String token, String email, String facebookId) {
        return false;
    }

    @Implementation
    protected void nativeLoginPressed(long modulePointer, String mail, String password) {
        Core.Module module = Core.module(modulePointer);
        List<Pair<Integer, String>> errors = new ArrayList<>();
        int mailField = NativeFill.value(INPUT_TYPE, "Mail");
        int passwordField = NativeFill.value(INPUT_TYPE, "Password");
        if (mail == null || mail.isEmpty()) {
            errors.add(new Pair<>(mailField, "reset_password_label_message_input_email"));
        } else if (!MAIL.matcher(mail).matches()) {
            errors.add(new Pair<>(mailField, "reset_password_label_message_input_email"));
        }
        if (password == null || password.isEmpty()) {
            errors.add(new Pair<>(passwordField, "reset_password_label_message_input_password"));
        }
        Object fragment = controller;
        if (!errors.isEmpty()) {
            @SuppressWarnings("unchecked")
            Pair<Integer, String>[] array = errors.toArray(new Pair[0]);
            Core.post(() -> Core.call(fragment, "callbackValidation", (Object) array));
            return;
        }

        Core.preferences.put("login_mail", mail);
        int user = Core.signIn(mail);
        Core.log("signed in " + mail + " as user " + user);
        Core.post(() -> {
            Core.call(fragment, "callbackUserLoggedIn");
            MainActivity activity = close(fragment);
            if (activity != null) {
                Core.call(activity, "callbackUserChanged", user);
            }
            Runnable after = module.get(AFTER, null);
            if (after != null) {
                after.run();
            }
        });
    }

    @Implementation
    protected void nativeClose(long modulePointer) {
        Object fragment = controller;
        Core.post(() -> {
            MainActivity activity = close(fragment);
            // A tab's login alone in its group leaves no screen: the tab selected in the menu shows.
            if (activity != null && activity.getControllerHandler().getActiveIndex() < 0) {
                activity.getControllerHandler().setActiveIndex(activity.getMenuView().getIndexSelected());
            }
        });
    }

    @Implementation
    protected void nativeExecuteFinish(long callbackPointer) {
    }

    /** Takes the login screen off its group's stack; the activity it was on. */
    static MainActivity close(Object fragment) {
        MainActivity activity = (MainActivity) Core.field(fragment, "mActivity");
        if (activity == null) {
            return null;
        }
        ControllerHandler handler = activity.getControllerHandler();
        int group = (Integer) Core.field(fragment, "mPrimaryIndex");
        if (group >= 0 && group < handler.getPrimaryCount()) {
            int level = handler.getSecondaryCount(group);
            Controller top = level > 0 ? handler.get(group, level - 1) : null;
            if (top == fragment) {
                handler.pop(group);
            }
        }
        return activity;
    }
}
