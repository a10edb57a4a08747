/*
 * Login outcome callbacks: failure with a message, success with a JSONObject, or cancellation.
 */
package pl.cyvofen.pracuj.interfaces;

import org.json.JSONObject;

@Deprecated
public interface LoginByFBListener {
    void onLoginByFBFailed(String error);
    void onLoginByFBSuccess(String error, JSONObject jsonObject);
    void onLoginByFBCanceled();
}
