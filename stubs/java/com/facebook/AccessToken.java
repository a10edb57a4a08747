// Stand-in for the access token of the social-network sign-in SDK that activities/FBActivity uses
// (reached through c0.r_2.a()). That SDK is not served under the (partly shortened) names the code
// calls, so its pieces the code uses are stood in for together: com.facebook.*, c0.*, d.*.
package com.facebook;

import androidx.annotation.NonNull;

/** The token a sign-in grants. */
public final class AccessToken {

    private final String token;

    public AccessToken(@NonNull String token) {
        this.token = token;
    }

    /** The token string (what FBActivity hands to the native core). */
    @NonNull
    public String m() {
        return token;
    }
}
