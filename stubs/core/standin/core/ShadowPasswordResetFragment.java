/*
 * Stand-in for the native core, written for this project: PasswordResetFragment's natives, the
 * reset of a forgotten password.
 *
 * nativeLinkSendMail checks the mail (callbackValidation(true, message) for one that does not look
 * like a mail; callbackErrorDeprecated with "error_user_does_not_exist" for one without an
 * account), mails a reset link (Core.mailLink; it ends the older ones) and answers
 * callbackLinkSent; the screen reads the mail back (nativeMail). Resend (nativeLinkSend) mails a
 * new link and answers callbackMessage. A link (nativeLinkHandle, or the link of the module the
 * screen was opened with: see newResetModule) that still works answers callbackPasswordInput; any
 * other answers callbackErrorDeprecated(TokenInvalid, Veles, "error_veles_token_invalid"), the
 * expired-link state. nativePasswordChange checks the new password by SignIn's rule
 * (callbackValidation(false, message)); a good one becomes the account's password, uses the link
 * up and closes the screen, with the mail kept for the login screen, which then shows (a new one
 * when the reset was not opened from a login).
 */
package standin.core;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.pracuj.activities.OldMainActivity;
import pl.cyvofen.pracuj.fragments.authorization.LoginFragment;

@Implements(className = "pl.cyvofen.pracuj.fragments.authorization.PasswordResetFragment")
public class ShadowPasswordResetFragment extends ShadowTitanFragment {
    static final String KIND = "password-reset";
    private static final String MESSAGE = "pl.cyvofen.pracuj.controller.Controller$EMessage";
    /** EErrorVeles.ResourceNotFound: the holder fixes it at 0. */
    private static final int RESOURCE_NOT_FOUND = 0;

    /** A reset module for a reset link (the deep link: the activity's callbackPasswordResetOpen with this module). */
    public static ObjectNative newResetModule(String link) {
        ObjectNative handle = Core.newModule(KIND);
        Core.module(handle).values.put("link", link);
        return handle;
    }

    @Implementation
    protected void nativeCallbacksSet(long pointer) {
        Core.Module module = Core.module(pointer);
        module.owner = controller;
        String link = module.get("link", null);
        if (link != null) {
            nativeLinkHandle(pointer, link);
        }
    }

    @Implementation
    protected String nativeMail(long pointer) {
        return Core.module(pointer).get("mail", "");
    }

    @Implementation
    protected void nativeLinkSendMail(long pointer, String mail) {
        Object fragment = controller;
        String error = SignIn.mailError(mail);
        if (error != null) {
            Core.callLater(fragment, "callbackValidation", true, error);
            return;
        }
        if (!Core.accounts.containsKey(mail)) {
            Core.callLater(fragment, "callbackErrorDeprecated", RESOURCE_NOT_FOUND,
                NativeFill.value(SignIn.DOMAIN, "Veles"), "error_user_does_not_exist", null);
            return;
        }
        Core.module(pointer).values.put("mail", mail);
        Core.mailLink(mail, KIND);
        Core.callLater(fragment, "callbackLinkSent");
    }

    @Implementation
    protected void nativeLinkSend(long pointer) {
        Object fragment = controller;
        String mail = Core.module(pointer).get("mail", "");
        if (!mail.isEmpty()) {
            Core.mailLink(mail, KIND);
            Core.callLater(fragment, "callbackMessage", "mail_confirmation_label_link_sent",
                NativeFill.value(MESSAGE, "Success"));
        }
    }

    @Implementation
    protected void nativeMailCheck(long pointer) {
        Core.log("mail check");
    }

    @Implementation
    protected void nativeLinkHandle(long pointer, String link) {
        Object fragment = controller;
        String mail = Core.linkMail(link, KIND);
        if (mail == null) {
            SignIn.linkExpired(fragment);
            return;
        }
        Core.Module module = Core.module(pointer);
        module.values.put("mail", mail);
        module.values.put("link", link);
        Core.callLater(fragment, "callbackPasswordInput");
    }

    @Implementation
    protected void nativePasswordChange(long pointer, String password) {
        Object fragment = controller;
        Core.Module module = Core.module(pointer);
        String error = SignIn.newPasswordError(password);
        if (error != null) {
            Core.callLater(fragment, "callbackValidation", false, error);
            return;
        }
        String link = module.get("link", null);
        String mail = Core.linkMail(link, KIND);
        if (mail == null) {
            SignIn.linkExpired(fragment);
            return;
        }
        Core.workingLinks.remove(link);
        Core.passwords.put(mail, password);
        Core.preferences.put("login_mail", mail);
        Core.log("new password for " + mail);
        Core.post(() -> {
            OldMainActivity activity = (OldMainActivity) SignIn.activity(fragment);
            SignIn.close(fragment);
            // A finished reset leaves the user on the login: the one it was opened from, or a new one.
            if (activity != null && Core.userId == 0 && !(activity.getActiveController() instanceof LoginFragment)) {
                Core.call(activity, "callbackLoginOpen", ShadowLoginFragment.newLoginModule("tn_login_description_default", null));
            }
        });
    }

    @Implementation
    protected void nativeClose(long pointer) {
        Object fragment = controller;
        Core.post(() -> SignIn.close(fragment));
    }
}
