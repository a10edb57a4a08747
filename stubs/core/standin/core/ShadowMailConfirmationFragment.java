/*
 * Stand-in for the native core, written for this project: MailConfirmationFragment's natives, the
 * confirmation of a new account's mail.
 *
 * The screen shows the mail the link went to (nativeMail). Resend (nativeConfirmationMailResend)
 * mails a new link, which ends the older ones, and answers callbackConfirmationLinkSent. A link
 * (nativeConfirmationLinkHandle, or the link of the module the screen was opened with: see
 * newConfirmationModule) that still works confirms the mail (callbackConfirmationSuccessful) and
 * is used up; any other answers callbackErrorDeprecated(TokenInvalid, Veles,
 * "error_veles_token_invalid"), for which the screen shows its expired panel. Close
 * (nativeClose) takes the screen off its stack and runs what the sign-in was asked for.
 */
package standin.core;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import pl.cyvofen.hermes.ext.jni.ObjectNative;

@Implements(className = "pl.cyvofen.pracuj.fragments.authorization.MailConfirmationFragment")
public class ShadowMailConfirmationFragment extends ShadowTitanFragment {
    static final String KIND = "confirm";

    /**
     * A confirmation module for the mail, or for a confirmation link (the deep link: the activity's
     * callbackMailConfirmationOpen with this module), and what runs once the screen closes.
     */
    public static ObjectNative newConfirmationModule(String mail, String link, Runnable after) {
        ObjectNative handle = Core.newModule("mail-confirmation");
        Core.Module module = Core.module(handle);
        String linkMail = link != null ? mailOf(link) : null;
        module.values.put("mail", mail != null ? mail : linkMail != null ? linkMail : "");
        if (link != null) {
            module.values.put("link", link);
        }
        if (after != null) {
            module.values.put(ShadowLoginFragment.AFTER, after);
        }
        return handle;
    }

    /** The mail a link (working or not) was sent to, or null. */
    static String mailOf(String link) {
        synchronized (Core.mailbox) {
            for (String[] sent : Core.mailbox) {
                if (sent[1].equals(link)) {
                    return sent[0];
                }
            }
        }
        return null;
    }

    @Implementation
    protected void nativeCallbacksSet(long pointer) {
        Core.Module module = Core.module(pointer);
        module.owner = controller;
        String link = module.get("link", null);
        if (link != null) {
            handle(pointer, link);
        }
    }

    @Implementation
    protected String nativeMail(long pointer) {
        return Core.module(pointer).get("mail", "");
    }

    @Implementation
    protected boolean nativeProcessing(long pointer) {
        return false;
    }

    @Implementation
    protected void nativeMailCheck(long pointer) {
        Core.log("mail check");
    }

    @Implementation
    protected void nativeConfirmationMailResend(long pointer) {
        Object fragment = controller;
        String mail = Core.module(pointer).get("mail", "");
        if (!mail.isEmpty()) {
            Core.mailLink(mail, KIND);
            Core.callLater(fragment, "callbackConfirmationLinkSent");
        }
    }

    @Implementation
    protected void nativeConfirmationLinkHandle(long pointer, String link) {
        handle(pointer, link);
    }

    private void handle(long pointer, String link) {
        Object fragment = controller;
        String mail = Core.linkMail(link, KIND);
        if (mail == null) {
            SignIn.linkExpired(fragment);
            return;
        }
        Core.workingLinks.remove(link);
        Core.module(pointer).values.put("mail", mail);
        Core.log("confirmed " + mail);
        Core.callLater(fragment, "callbackConfirmationSuccessful");
    }

    @Implementation
    protected void nativeClose(long pointer) {
        Object fragment = controller;
        Runnable after = Core.module(pointer).get(ShadowLoginFragment.AFTER, null);
        Core.post(() -> {
            SignIn.close(fragment);
            if (after != null) {
                after.run();
            }
        });
    }
}
