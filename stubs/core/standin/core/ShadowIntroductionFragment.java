/*
 * Stand-in for the native core, written for this project: IntroductionFragment's natives, the
 * introduction the core opens on the first start of a new install.
 *
 * The rule: at its start (MainActivity.nativeInit) the core opens the introduction when its
 * preferences hold no app version code yet (key_current_version_code, which the app stores at every
 * start, BasicActivity.checkIfAppVersionChanged), that is on the first start of a new install.
 * The menu then opens it in place of the first tab (callbackIntroductionOpen with a new module, in
 * a group after the tabs'). It shows three elements (icon, text); login and register open those
 * screens over it (it closes once a user signs in, SignIn.signedIn); skip closes it and shows the
 * search form (callbackSkip with the Search tab's module, which becomes that tab's screen); the
 * "for employers" link hands the browser the employers' page. When it closes with nothing else
 * to show, the first tab shows (SignIn.close).
 */
package standin.core;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import pl.cyvofen.hermes.ext.jni.ObjectNative;
import pl.cyvofen.hermes.ext.tuple.Triple;
import pl.cyvofen.pracuj.activities.MainActivity;

@Implements(className = "pl.cyvofen.pracuj.fragments.authorization.IntroductionFragment")
public class ShadowIntroductionFragment extends ShadowTitanFragment {
    /** The preference the app keeps its version code under. */
    static final String VERSION_KEY = "key_current_version_code";
    static final String EMPLOYERS_URL = "https://example.com/employers";
    /** The elements: icon (drawable name), text (string name). */
    private static final String[][] ELEMENTS = {
        {"ico_menu_search", "tn_introduction_search"},
        {"ico_menu_saved", "tn_introduction_saved"},
        {"ico_menu_profile", "tn_introduction_profile"},
    };

    /** At the core's start: marks the menu to open the introduction when this is a new install's first start. */
    static void checkFirstStart(Core.Module menu) {
        if (!Core.preferences.containsKey(VERSION_KEY)) {
            menu.values.put("introduction", true);
        }
    }

    /** When the menu appears: opens the introduction if the start asked for it; whether it did. */
    static boolean openOnFirstStart(Core.Module menu, Object menuView) {
        if (!Boolean.TRUE.equals(menu.values.get("introduction"))) {
            return false;
        }
        Core.log("first start: introduction");
        ObjectNative introduction = Core.newModule("introduction");
        Core.module(introduction).primary = ShadowMenuView.TABS.size();
        Core.call(((android.view.View) menuView).getContext(), "callbackIntroductionOpen", introduction);
        return true;
    }

    @Implementation
    protected void nativeCallbacksSet(long modulePointer) {
        Core.module(modulePointer).owner = controller;
    }

    @Implementation
    protected int nativeIntroductionElementCount(long modulePointer) {
        return ELEMENTS.length;
    }

    @Implementation
    protected Triple<String, String, Integer> nativeIntroductionElementGet(long modulePointer, int elementIndex) {
        return new Triple<>(ELEMENTS[elementIndex][0], ELEMENTS[elementIndex][1], 0);
    }

    @Implementation
    protected void nativeLoginOpen(long modulePointer) {
        Object fragment = controller;
        ObjectNative login = ShadowLoginFragment.newLoginModule("tn_login_description_default", null);
        Core.callLater(fragment, "callbackLoginOpen", login);
    }

    @Implementation
    protected void nativeRegisterOpen(long modulePointer) {
        Object fragment = controller;
        ObjectNative register = ShadowRegisterFragment.newRegisterModule(null);
        Core.callLater(fragment, "callbackRegisterOpen", register);
    }

    @Implementation
    protected void nativeSkip(long modulePointer) {
        Object fragment = controller;
        int search = ShadowMenuView.TABS.indexOf("Search");
        ObjectNative searchModule = ShadowMenuView.tabModule("Search", search);
        Core.post(() -> {
            MainActivity activity = SignIn.activity(fragment);
            Core.call(fragment, "callbackSkip", searchModule);
            SignIn.close(fragment);
            if (activity != null) {
                ShadowMenuView.select(activity.getMenuView(), search);
            }
        });
    }

    @Implementation
    protected void nativeEmployerRedirect(long modulePointer) {
        Object fragment = controller;
        Core.callLater(fragment, "callbackEployerRedirect", EMPLOYERS_URL);
    }
}
