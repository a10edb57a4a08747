/*
 * Static helpers around Google Play services: availability checks, one of which also shows
 * Google's error dialog, a store redirect to this app's own page, and fixed platform names.
 */
package pl.cyvofen.pracuj;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public class MobileServices {
    public static boolean available(@NonNull Context context) {
        final GoogleApiAvailability gooleAPI = GoogleApiAvailability.getInstance();
        int result = gooleAPI.isGooglePlayServicesAvailable(context);

        return result == ConnectionResult.SUCCESS;
    }

    public static boolean availableGPS(@NonNull Activity activity) {
        final GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(activity);
        // Shows the dialog for the result code when one is returned; the method still reports only
        // whether the result is SUCCESS.
        Dialog dialog = googleAPI.getErrorDialog(activity, result, 0);
        if (dialog != null) {
            dialog.show();
        }
        return (result == ConnectionResult.SUCCESS);
    }

    public static void redirectToStore(@NonNull Context context) {
        final String appPackageName = context.getPackageName();
        try {
            // Opens this app's own store page through a market link; if no app can handle the
            // link, nothing happens.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (ActivityNotFoundException anfe) {
            // No store app can handle the link
        }
    }

    /**
     * Fixed platform strings that do not depend on the device.
     */
    public static String platformName() {
        return "Android";
    }

    public static String platformVendor() {
        return "Google";
    }
}
