/*
 * The host's part, written for this project: whether the device has Google Play services, as
 * GoogleApiAvailability (play-services-base) answers the app. Robolectric's device has none, and so
 * this answers SERVICE_MISSING, until a test's own call says the device has them (present(true)),
 * with their maps module (PlayServicesMaps); CoreShadows.reset forgets that. Nothing else of the
 * library is changed.
 */
package standin.core;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.google.android.gms.common.GoogleApiAvailability")
public class ShadowGoogleApiAvailability {
    private static volatile boolean present;

    /** The device has (or has not) Google Play services. */
    public static void present(boolean value) {
        present = value;
        PlayServicesMaps.install(value);
    }

    static void reset() {
        if (present) {
            present(false);
        }
    }

    @Implementation
    protected int isGooglePlayServicesAvailable(Context context) {
        return present ? ConnectionResult.SUCCESS : ConnectionResult.SERVICE_MISSING;
    }

    @Implementation
    protected int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
        return isGooglePlayServicesAvailable(context);
    }
}
