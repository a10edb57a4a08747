/*
 * Stand-in for the native core, written for this project: RegisterFragment's natives, the core's
 * registration.
 *
 * The core offers two agreements (silverstar.agreement items, key-based texts): the terms of
 * service, required, whose text links to the terms' page, and news by mail, optional; it keeps
 * the user's ticks (nativeSetAgreementChecked). Once the screen has registered it answers
 * callbackGetRodo (it has no further agreements, so the screen adds only its data administrator
 * text). nativeRegisterPressed checks the form (SignIn's rules: a mail that looks like one, a
 * password of at least 8 characters with a letter and a digit, every required agreement ticked)
 * and answers callbackValidation with each error; a mail that already has an account answers
 * callbackErrorDeprecated(UserAlreadyExists, Veles, "error_veles_user_already_exists"). Otherwise
 * the account is made with that password, a confirmation link is mailed (Core.mailLink), the user
 * is signed in (SignIn.signedIn) and the mail confirmation opens; what the sign-in was asked for
 * runs when that screen closes. Registering with Facebook makes an account without a password
 * for the Facebook user's mail (or takes the existing one) and signs it in.
 */
package standin.core;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.hermes.ext.tuple.Pair;
import pl.cyvofen.pracuj.data.silverstar;

@Implements(className = "pl.cyvofen.pracuj.fragments.authorization.RegisterFragment")
public class ShadowRegisterFragment extends ShadowTitanFragment {
    static final String INPUT = "pl.cyvofen.pracuj.fragments.authorization.RegisterFragment$EInput";
    static final String TERMS_URL = "https://example.com/terms";
    /** EErrorVeles.UserAlreadyExists: the holder fixes it at 0. */
    private static final int USER_ALREADY_EXISTS = 0;
    /** The agreements: code, required, title, text, extended text, link text (or null). */
    private static final String[][] AGREEMENTS = {
        {"terms", "required", "tn_register_agreement_terms_title", "tn_register_agreement_terms",
            "tn_register_agreement_terms_details", "tn_register_agreement_terms_link"},
        {"news", "optional", "tn_register_agreement_news_title", "tn_register_agreement_news",
            "tn_register_agreement_news_details", null},
    };

    /** A registration module that will run the action once the user has registered. */
    static ObjectNative newRegisterModule(Runnable after) {
        ObjectNative handle = Core.newModule("register");
        if (after != null) {
            Core.module(handle).values.put(ShadowLoginFragment.AFTER, after);
        }
        return handle;
    }

    @Implementation
    protected void nativeSetCallbacks(long module) {
        Core.module(module).owner = controller;
        Object fragment = controller;
        Core.callLater(fragment, "callbackGetRodo");
    }

    @Implementation
    protected long nativeGetCount(long module, boolean isMain) {
        return isMain ? AGREEMENTS.length : 0;
    }

    @Implementation
    protected silverstar.agreement.Item nativeGetAgreement(long module, long index, boolean isMain) {
        if (!isMain || index < 0 || index >= AGREEMENTS.length) {
            return null;
        }
        String[] a = AGREEMENTS[(int) index];
        silverstar.agreement.Link[] links = a[5] == null ? new silverstar.agreement.Link[0]
            : new silverstar.agreement.Link[] {build(silverstar.agreement.Link.class, a[5], TERMS_URL, true)};
        return build(silverstar.agreement.Item.class, (int) index + 1, true, a[0], a[2], a[3], a[4], links);
    }

    @Implementation
    protected void nativeSetAgreementChecked(long module, long index, boolean isMain, boolean isChecked) {
        Core.module(module).values.put("agreement" + index, isChecked);
    }

    @Implementation
    protected void nativeRegisterPressed(long module, String login, String password) {
        Core.Module registration = Core.module(module);
        List<Pair<Integer, String>> errors = new ArrayList<>();
        List<Long> ticked = new ArrayList<>();
        if (SignIn.mailError(login) != null) {
            errors.add(new Pair<>(NativeFill.value(INPUT, "Mail"), SignIn.mailError(login)));
        }
        if (SignIn.newPasswordError(password) != null) {
            errors.add(new Pair<>(NativeFill.value(INPUT, "Password"), SignIn.newPasswordError(password)));
        }
        for (int i = 0; i < AGREEMENTS.length; i++) {
            boolean checked = Boolean.TRUE.equals(registration.values.get("agreement" + i));
            if (AGREEMENTS[i][1].equals("required") && !checked) {
                errors.add(new Pair<>(NativeFill.value(INPUT, "RequiredAgreement"), "error_veles_agreement_required"));
            } else if (checked) {
                ticked.add((long) i);
            }
        }
        Object fragment = controller;
        if (!errors.isEmpty()) {
            @SuppressWarnings("unchecked")
            Pair<Integer, String>[] array = errors.toArray(new Pair[0]);
            long[] changed = ticked.stream().mapToLong(Long::longValue).toArray();
            Core.callLater(fragment, "callbackValidation", array, changed);
            return;
        }
        if (Core.accounts.containsKey(login)) {
            Core.callLater(fragment, "callbackErrorDeprecated", USER_ALREADY_EXISTS,
                NativeFill.value(SignIn.DOMAIN, "Veles"), "error_veles_user_already_exists", null);
            return;
        }

        int user = Core.signIn(login);
        Core.passwords.put(login, password);
        Core.preferences.put("login_mail", login);
        Core.mailLink(login, "confirm");
        Core.log("registered " + login + " as user " + user);
        ObjectNative confirmation = ShadowMailConfirmationFragment.newConfirmationModule(login, null,
            registration.get(ShadowLoginFragment.AFTER, null));
        Core.post(() -> {
            Core.call(fragment, "callbackMailConfirmationOpen", confirmation);
            SignIn.signedIn(fragment, user, null);
        });
    }

    @Implementation
    protected boolean nativeRegisterFacebookUser(long module, String token, String email, String userId) {
        Object fragment = controller;
        Core.preferences.put("login_mail", email);
        int user = Core.signIn(email);
        Core.log("registered " + email + " with Facebook as user " + user);
        Runnable after = Core.module(module).get(ShadowLoginFragment.AFTER, null);
        Core.post(() -> SignIn.signedIn(fragment, user, after));
        return true;
    }

    @Implementation
    protected void nativeLoginOpen(long module) {
        Object fragment = controller;
        ObjectNative login = ShadowLoginFragment.newLoginModule("tn_login_description_default",
            Core.module(module).get(ShadowLoginFragment.AFTER, null));
        Core.callLater(fragment, "callbackLoginOpen", login);
    }

    @Implementation
    protected void nativeClose(long module) {
        Object fragment = controller;
        Core.post(() -> SignIn.close(fragment));
    }

    /** An object built through its private constructor, as JNI builds it. */
    private static <T> T build(Class<T> type, Object... args) {
        for (Constructor<?> constructor : type.getDeclaredConstructors()) {
            if (constructor.getParameterCount() == args.length) {
                try {
                    constructor.setAccessible(true);
                    return type.cast(constructor.newInstance(args));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("cannot build " + type.getName(), e);
                }
            }
        }
        throw new IllegalStateException(type.getName() + " has no constructor of " + args.length);
    }
}
