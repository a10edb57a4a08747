// Stand-in for the sign-in result of the social-network sign-in SDK that activities/FBActivity
// uses, under the shortened name the code calls. That SDK is not served in that form, so its
// pieces the code uses are stood in for together: com.facebook.*, c0.*, d.*.
package c0;

import androidx.annotation.NonNull;

import com.facebook.AccessToken;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** What a successful sign-in gives: the token, and the permissions the user declined. */
public final class r_2 {

    private final AccessToken token;
    private final Set<String> declined;

    public r_2(@NonNull AccessToken token, @NonNull Set<String> declinedPermissions) {
        this.token = token;
        this.declined = Collections.unmodifiableSet(new HashSet<>(declinedPermissions));
    }

    /** The access token. */
    @NonNull
    public AccessToken a() {
        return token;
    }

    /** The requested permissions the user declined. */
    @NonNull
    public Set<String> b() {
        return declined;
    }
}
