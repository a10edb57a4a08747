// Stand-in for the request response of the social-network sign-in SDK that activities/FBActivity
// uses, under the shortened name the code calls (passed to o_2.d_2.onCompleted). That SDK is not
// served in that form, so its pieces the code uses are stood in for together: com.facebook.*,
// c0.*, d.*.
package d;

import androidx.annotation.Nullable;

import org.json.JSONObject;

/** The answer to one o_2 request. */
public final class r_2 {

    @Nullable
    private final JSONObject body;

    r_2(@Nullable JSONObject body) {
        this.body = body;
    }

    @Override
    public String toString() {
        return "response " + body;
    }
}
