/*
 * Exposes methods to JavaScript running in a WebView under the name in INTERFACE_NAME. The page
 * can read the user's token and report the application result. That result goes back to the
 * fragment given at construction.
 */
package pl.cyvofen.pracuj.network;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import pl.cyvofen.pracuj.data.MainDataManager;
import pl.cyvofen.pracuj.fragments.apply.ErecruiterFragment;

@Deprecated
public class EricInterfaceJS {

    public static final String INTERFACE_NAME = "MobileInterfaceJS";

    private ErecruiterFragment fragment;

    public EricInterfaceJS(ErecruiterFragment fragment) {
        this.fragment = fragment;
    }

    @JavascriptInterface
    public String getHeimdallrToken() {
        // Returns an empty string when no access token is stored and the legacy token has fewer
        // than two space-separated parts.
        String token = "";
        if(TextUtils.isEmpty(MainDataManager.getUserData().getTokenAccess())){
            // The legacy token is split on spaces and its second part is returned; e.g. "X abc"
            // gives "abc".
            String[] token_array = MainDataManager.getUserData().getToken().split(" ");
            if(token_array.length >= 2)
                token = token_array[1];
        }else{
            token = MainDataManager.getUserData().getTokenAccess();
        }
        return token;
    }

    @JavascriptInterface
    public void onApplicationSucceed(int code) {
        // Only code 1 counts as success; any other value reports failure.
        fragment.applySuccess(code == 1);
    }

    @JavascriptInterface
    public void onApplicationSucceed(){

    }
}
