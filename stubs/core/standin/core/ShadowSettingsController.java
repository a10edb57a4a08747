/*
 * Stand-in for the native core, written for this project: SettingsController's natives, the
 * core's settings list.
 *
 * The rows, in order: push notifications (a redirect: callbackSettingsPushesOpen with a new
 * module, ShadowSettingsPushesController), fingerprint login (a switch; the same value that the
 * login screen reads through nativeCanUseBiometrics), log in (a redirect to the login screen, only
 * while nobody is signed in; log out is the screen's own button, MainActivity.nativeLogout), the
 * terms of service and the legal note (the privacy policy), both opened in the controller's
 * WebViewDialog (callbackWebViewOpen). Texts are resource names. What the rows set belongs to the
 * device and is kept in the core's preferences.
 */
package standin.core;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "pl.cyvofen.pracuj.controller.SettingsController")
public class ShadowSettingsController extends ShadowController {
    private static final String ITEM = "pl.cyvofen.pracuj.controller.SettingsController$EItem";
    /** The core's addresses of its legal pages. */
    static final String TERMS_URL = "https://example.com/terms";
    static final String PRIVACY_URL = "https://example.com/privacy";
    /** The preference that the login screen reads through nativeCanUseBiometrics. */
    static final String BIOMETRICS = "use_biometrics";

    /** The rows shown now, by name. */
    private static List<String> rows() {
        List<String> rows = new ArrayList<>();
        rows.add("pushes");
        rows.add("biometrics");
        if (Core.userId == 0) {
            rows.add("login");
        }
        rows.add("terms");
        rows.add("legal");
        return rows;
    }

    private static String row(int index) {
        List<String> rows = rows();
        return index >= 0 && index < rows.size() ? rows.get(index) : "";
    }

    @Implementation
    protected void nativeSetCallbacks(long module) {
        Core.module(module).owner = controller;
    }

    @Implementation
    protected int nativeCount(long module) {
        return rows().size();
    }

    @Implementation
    protected int nativeType(long module, int index) {
        switch (row(index)) {
            case "biometrics":
                return NativeFill.value(ITEM, "Switch");
            case "legal":
                return NativeFill.value(ITEM, "Legal");
            default:
                return NativeFill.value(ITEM, "Redirect");
        }
    }

    @Implementation
    protected String nativeLabel(long module, int index) {
        return "tn_settings_item_" + row(index);
    }

    @Implementation
    protected String nativeInformation(long module, int index) {
        return row(index).equals("biometrics") ? "tn_settings_item_biometrics_information" : "";
    }

    @Implementation
    protected boolean nativeChecked(long module, int index) {
        return row(index).equals("biometrics") && !Boolean.FALSE.equals(Core.preferences.get(BIOMETRICS));
    }

    @Implementation
    protected void nativeToggle(long module, int index) {
        if (row(index).equals("biometrics")) {
            Core.preferences.put(BIOMETRICS, Boolean.FALSE.equals(Core.preferences.get(BIOMETRICS)));
        }
        Core.callLater(controller, "callbackRefresh");
    }

    @Implementation
    protected void nativeSelect(long module, int index) {
        switch (row(index)) {
            case "pushes":
                Core.callLater(controller, "callbackSettingsPushesOpen", Core.newModule("pushes"));
                break;
            case "login":
                Core.callLater(Core.field(controller, "mActivity"), "callbackLoginOpen",
                    ShadowLoginFragment.newLoginModule("tn_login_description_default", null));
                break;
            case "terms":
                Core.callLater(controller, "callbackWebViewOpen", TERMS_URL);
                break;
            case "legal":
                Core.callLater(controller, "callbackWebViewOpen", PRIVACY_URL);
                break;
            default:
                break;
        }
    }
}
