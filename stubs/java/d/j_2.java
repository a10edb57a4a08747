// Stand-in for the activity-result router of the social-network sign-in SDK that
// activities/FBActivity uses, under the shortened names the code calls (j_2.a_2.a() = create,
// a(requestCode, resultCode, data) = hand over an activity result). That SDK is not served in that
// form, so its pieces the code uses are stood in for together: com.facebook.*, c0.*, d.*.
package d;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Takes the activity results that belong to the SDK's own screens. */
public final class j_2 {

    private j_2() {
    }

    /**
     * Hands over an activity result; true when it belonged to the SDK. This stand-in opens no
     * screens of its own (c0.p_2 reports sign-ins directly), so no result is ever its.
     */
    public boolean a(int requestCode, int resultCode, @Nullable Intent data) {
        return false;
    }

    /** Creates managers. */
    public static final class a_2 {

        private a_2() {
        }

        @NonNull
        public static j_2 a() {
            return new j_2();
        }
    }
}
