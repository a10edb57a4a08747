// Stand-in for the error type of the social-network sign-in SDK that activities/FBActivity uses.
// That SDK is not served under the (partly shortened) names the code calls, so its pieces the
// code uses are stood in for together: com.facebook.*, c0.*, d.*.
package com.facebook;

/** A sign-in or request failure. */
public class FacebookException extends RuntimeException {

    public FacebookException(String message) {
        super(message);
    }
}
