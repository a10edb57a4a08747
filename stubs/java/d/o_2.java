// Stand-in for the profile request of the social-network sign-in SDK that activities/FBActivity
// uses, under the shortened names the code calls (z(token, callback) = a request for the signed-in
// user's profile, F(Bundle) = set its parameters, j() = run it in the background). That SDK is not
// served in that form, so its pieces the code uses are stood in for together: com.facebook.*,
// c0.*, d.*. There is no profile service here: a request answers from the profiles a test stored
// with putProfile, and with no profile (null) for any other token.
package d;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.AccessToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/** A request for the profile of the user a token belongs to. */
public final class o_2 {

    /** Hears the answer to a profile request. */
    public interface d_2 {
        void onCompleted(@Nullable JSONObject object, r_2 response);
    }

    private static final Map<String, JSONObject> PROFILES = new HashMap<>();

    private final AccessToken token;
    private final d_2 callback;
    private Bundle parameters = new Bundle();

    private o_2(AccessToken token, d_2 callback) {
        this.token = token;
        this.callback = callback;
    }

    /** A request for the profile of the token's user. */
    @NonNull
    public static o_2 z(@NonNull AccessToken token, @NonNull d_2 callback) {
        return new o_2(token, callback);
    }

    /** Sets the parameters; "fields" (comma-separated) limits the profile fields returned. */
    public void F(@NonNull Bundle parameters) {
        this.parameters = new Bundle(parameters);
    }

    /** Runs the request; the callback hears the answer on the main thread. */
    public void j() {
        JSONObject profile;
        synchronized (PROFILES) {
            profile = PROFILES.get(token.m());
        }
        final JSONObject answer = profile == null ? null : select(profile, parameters.getString("fields"));
        new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(answer, new r_2(answer)));
    }

    /** Stores the profile of the user a token belongs to. */
    public static void putProfile(@NonNull String token, @NonNull JSONObject profile) {
        synchronized (PROFILES) {
            PROFILES.put(token, profile);
        }
    }

    private static JSONObject select(JSONObject profile, @Nullable String fields) {
        JSONObject out = new JSONObject();
        try {
            if (fields == null || fields.trim().isEmpty()) {
                for (Iterator<String> keys = profile.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    out.put(key, profile.get(key));
                }
            } else {
                for (String field : fields.split(",")) {
                    String key = field.trim();
                    if (!key.isEmpty() && profile.has(key)) {
                        out.put(key, profile.get(key));
                    }
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return out;
    }
}
