/*
 * Handles Facebook login for subclasses and reports every outcome to an optional
 * LoginByFBListener. onCreateContinue creates callbackManager and registers a result listener,
 * loginUser starts the login request with the profile and email permissions, and onActivityResult
 * forwards each activity result to callbackManager so that listener fires. On success,
 * loginByFacebookSuccess requests the fields in FIELDS_PARAMS and hands the token and returned
 * JSON to the listener only when a non-empty email is present.
 */
package pl.cyvofen.pracuj.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import c0.p_2;
import c0.r_2;

import com.facebook.FacebookException;

import d.j_2;
import d.l_2;
import d.o_2;

import java.util.Arrays;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.interfaces.LoginByFBListener;

@Deprecated
public abstract class FBActivity extends BasicActivity {

    private static final String PERMISSION_EMAIL = "email";
    private static final String PERMISSION_PROFILE = "public_profile";
    private static final String FIELDS = "fields";
    /**
     * Must include email, because the completion callback rejects a response without it.
     */
    private static final String FIELDS_PARAMS = "email, id, last_name, first_name";
    public static final String FIELD_PARAM_EMAIL = "email";
    public static final String FIELD_PARAM_ID = "id";

    protected j_2 callbackManager;
    /**
     * When left null, success, cancel and failure are not reported to any listener; only the
     * missing-email warning toast can still appear.
     */
    protected LoginByFBListener loginByFBListener = null;

    protected void loginByFacebookCanceled () {
        if (loginByFBListener != null) {
            loginByFBListener.onLoginByFBCanceled();
        }
    }

    protected void loginByFacebookFailed (String error) {
        if (loginByFBListener != null) {
            loginByFBListener.onLoginByFBFailed(error);
        }
    }

    protected void loginByFacebookSuccess (final r_2 loginResult) {
        o_2 request = o_2.z(loginResult.a(),
                new o_2.d_2() {
                    @Override
                    public void onCompleted (JSONObject me, d.r_2 response) {
                        if (loginByFBListener != null && me != null) {
                            String authToken = loginResult.a().m();
                            // Stays null when the JSON has no email key, because the JSONException
                            // is only logged, and the empty check then treats it as missing.
                            String email = null;
                            try {
                                email = me.getString("email");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (TextUtils.isEmpty(email)) {
                                Toast.makeText(FBActivity.this, getString(R.string.facebook_missing_email_warning), Toast.LENGTH_LONG).show();
                            } else {
                                loginByFBListener.onLoginByFBSuccess(authToken, me);
                            }
                        } else {
                            // Reached both when no listener is set and when the response JSON is
                            // null, so both cases show the same warning.
                            Toast.makeText(FBActivity.this, getString(R.string.facebook_missing_email_warning), Toast.LENGTH_LONG).show();
                        }
                    }
                });
        Bundle parameters = new Bundle();
        parameters.putString(FIELDS, FIELDS_PARAMS);
        // Parameters must be attached before the request is started on the next line.
        request.F(parameters);
        request.j();
    }

    public void loginUser () {
        p_2.e().j(this, Arrays.asList(PERMISSION_PROFILE, PERMISSION_EMAIL));
    }

    @Override
    protected void onActivityResult (int requestCode, int resultCode, Intent data) {
        // Super runs first so the avatar request codes in BasicActivity are handled; every result,
        // whatever its code, is then also passed to callbackManager.
        super.onActivityResult(requestCode, resultCode, data);
        callbackManager.a(requestCode, resultCode, data);
    }

    @Override
    protected void onCreateContinue () {
        super.onCreateContinue();

        // Must run before any activity result arrives, since onActivityResult uses callbackManager
        // without a null check.
        callbackManager = j_2.a_2.a();

        p_2.e().n(callbackManager, new l_2<r_2>() {
            @Override
            public void onSuccess (r_2 loginResult) {
                Set<String> permissions = loginResult.b();
                // A null or empty set lets login proceed; any element routes to the failure path
                // with the missing-email message.
                if (permissions == null || !(permissions.size() > 0)) {
                    loginByFacebookSuccess(loginResult);
                } else {
                    // some requested permissions were declined
                    loginByFacebookFailed(getString(R.string.facebook_missing_email_warning));
                }
            }

            @Override
            public void onCancel () {
                loginByFacebookCanceled();
            }

            @Override
            public void onError (FacebookException exception) {
                // The exception's details are discarded; the listener only receives a generic
                // connection-error string.
                loginByFacebookFailed(getString(R.string.label_connection_error_message));
            }
        });
    }

    public void setLoginByFBListener (LoginByFBListener loginByFBListener) {
        this.loginByFBListener = loginByFBListener;
    }
}
