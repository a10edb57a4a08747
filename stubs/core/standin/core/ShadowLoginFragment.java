/*
 * Stand-in for the native core, written for this project: LoginFragment's natives, the core's
 * sign-in with mail and password, with Facebook and with a fingerprint.
 *
 * The core checks the form as the login screen expects (callbackValidation with the field and the
 * name of the message): a mail is required and must look like one (name@domain.tld), a password
 * is required. An account that has a password (Core.passwords) takes only that one: another
 * answers callbackErrorDeprecated(CredentialsInvalid, Heimdallr, "error_heimdallr_credentials_invalid").
 * Otherwise what passes is accepted: the account of that mail (made on its first sign-in, with
 * that password) becomes the session, and on the main looper the core answers
 * callbackUserLoggedIn and signs the user in (SignIn.signedIn: the sign-in screens close, the
 * activity hears callbackUserChanged(user id), and what the login was asked for runs: the action
 * of nativeLoginOrAction, or the tab that asked for a user). Back (nativeClose) closes the screen
 * and runs nothing.
 *
 * Fingerprint: the core lets fingerprints be used (nativeCanUseBiometrics) until the user says
 * otherwise (nativeSetUseBiometrics, from the dialog's switch). When Java says a mail sign-in may
 * save its data for the fingerprint (nativeBiometricsAvailable), the core first asks
 * callbackBiometricsSave with a task and completes the sign-in once Java finishes that task
 * (nativeExecuteFinish). The data itself is kept by Java (tools/biometric), never by the core.
 *
 * Facebook: nativeLoginFacebookUser signs in the account of the Facebook user's mail; a mail with
 * no account answers callbackErrorDeprecated(ExternalNotConnected, Heimdallr), for which the
 * screen offers registration. The token is not checked: there is no Facebook service here.
 */
package standin.core;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.hermes.ext.tuple.Pair;

@Implements(className = "pl.cyvofen.pracuj.fragments.authorization.LoginFragment")
public class ShadowLoginFragment extends ShadowTitanFragment {
    static final String INPUT_TYPE = "pl.cyvofen.pracuj.fragments.authorization.LoginFragment$EInputType";
    private static final String HEIMDALLR = "pl.cyvofen.pracuj.data.errors.EErrorHeimdallr";
    /** EErrorHeimdallr.CredentialsInvalid: the holder fixes it at 0. */
    private static final int CREDENTIALS_INVALID = 0;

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
        return !Boolean.FALSE.equals(Core.preferences.get("use_biometrics"));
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
        Object fragment = controller;
        if (!Core.accounts.containsKey(email)) {
            Core.callLater(fragment, "callbackErrorDeprecated", NativeFill.value(HEIMDALLR, "ExternalNotConnected"),
                NativeFill.value(SignIn.DOMAIN, "Heimdallr"), "error_heimdallr_external_not_connected", null);
            return true;
        }
        Core.preferences.put("login_mail", email);
        int user = Core.signIn(email);
        Core.log("signed in " + email + " with Facebook as user " + user);
        Runnable after = Core.module(modulePointer).get(AFTER, null);
        Core.post(() -> {
            Core.call(fragment, "callbackUserLoggedIn");
            SignIn.signedIn(fragment, user, after);
        });
        return true;
    }

    @Implementation
    protected void nativeLoginPressed(long modulePointer, String mail, String password) {
        Core.Module module = Core.module(modulePointer);
        List<Pair<Integer, String>> errors = new ArrayList<>();
        int mailField = NativeFill.value(INPUT_TYPE, "Mail");
        int passwordField = NativeFill.value(INPUT_TYPE, "Password");
        if (mail == null || mail.isEmpty()) {
            errors.add(new Pair<>(mailField, "reset_password_label_message_input_email"));
        } else if (SignIn.mailError(mail) != null) {
            errors.add(new Pair<>(mailField, "reset_password_label_message_input_email"));
        }
        if (password == null || password.isEmpty()) {
            errors.add(new Pair<>(passwordField, "reset_password_label_message_input_password"));
        }
        Object fragment = controller;
        if (!errors.isEmpty()) {
            @SuppressWarnings("unchecked")
            Pair<Integer, String>[] array = errors.toArray(new Pair[0]);
            Core.callLater(fragment, "callbackValidation", (Object) array);
            return;
        }
        String known = Core.passwords.get(mail);
        if (known != null && !known.equals(password)) {
            Core.log("wrong password for " + mail);
            Core.callLater(fragment, "callbackErrorDeprecated", CREDENTIALS_INVALID, NativeFill.value(SignIn.DOMAIN, "Heimdallr"),
                "error_heimdallr_credentials_invalid", null);
            return;
        }

        Core.preferences.put("login_mail", mail);
        Core.passwords.putIfAbsent(mail, password);
        int user = Core.signIn(mail);
        Core.log("signed in " + mail + " as user " + user);
        Runnable after = module.get(AFTER, null);
        Runnable signedIn = () -> {
            Core.call(fragment, "callbackUserLoggedIn");
            SignIn.signedIn(fragment, user, after);
        };
        if (Boolean.TRUE.equals(module.values.get("biometrics"))) {
            ObjectNative task = Core.newModule("task");
            Core.module(task).values.put(AFTER, signedIn);
            Core.callLater(fragment, "callbackBiometricsSave", task);
        } else {
            Core.post(signedIn);
        }
    }

    @Implementation
    protected void nativeClose(long modulePointer) {
        Object fragment = controller;
        Core.post(() -> SignIn.close(fragment));
    }

    /** Java has finished the task the core gave it: the core goes on with what waited for it. */
    @Implementation
    protected void nativeExecuteFinish(long callbackPointer) {
        Core.Module task = Core.findModule(callbackPointer);
        Runnable next = task != null ? task.get(AFTER, null) : null;
        if (next != null) {
            task.values.remove(AFTER);
            Core.post(next);
        }
    }

    @Implementation
    protected void nativeRegisterOpen(long modulePointer) {
        Object fragment = controller;
        ObjectNative register = ShadowRegisterFragment.newRegisterModule(Core.module(modulePointer).get(AFTER, null));
        Core.callLater(fragment, "callbackRegisterOpen", register);
    }

    @Implementation
    protected void nativePasswordResetOpen(long modulePointer) {
        Object fragment = controller;
        ObjectNative reset = Core.newModule("password-reset");
        Core.callLater(fragment, "callbackPasswordResetOpen", reset);
    }
}
