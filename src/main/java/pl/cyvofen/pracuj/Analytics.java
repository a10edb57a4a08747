/*
 * Thin static wrappers that log events to Firebase Analytics through the instance for the given
 * context. Action and screen event names are built by joining parts with underscores and are sent
 * without parameters. Transaction events are logged twice: once as a fixed-name event with a
 * parameter bundle, and once as a name-only event derived from the action source.
 */
package pl.cyvofen.pracuj;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.firebase.analytics.FirebaseAnalytics;

public class Analytics {

    public static void event(@NonNull Context context, String event, Bundle params) {
        FirebaseAnalytics.getInstance(context).logEvent(event, params);
    }

    public static void eventAction(@NonNull Context context, String category, String action, String label) {
        String  event = category + '_' + action + '_' + label;

        // Firebase caps event names at 40 characters, so longer names are logged as errors instead
        // of sent; e.g. "offer", "apply", "button" gives "offer_apply_button" (18 characters),
        // which is sent.
        if (event.length() <= 40) {
            FirebaseAnalytics.getInstance(context).logEvent(event, null);
        } else {
            Log.e("FirebaseAnalytics", "Too long event: " + event);
        }
    }

    public static void eventScreen(@NonNull Context context, String screen) {
        String  event = screen + '_' + "shown";

        FirebaseAnalytics.getInstance(context).logEvent(event, null);
    }

    public static void eventTransaction(@NonNull Context context, int ID, String Title, int OfferID, String OfferTitle, String Action) {
        String  event;
        Bundle  params;

        params = new Bundle();
        params.putString("transactionId", String.valueOf(ID));
        params.putString("offerId", String.valueOf(OfferID));
        params.putString("jobTitle", OfferTitle);
        params.putString("actionSource", Action);

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        firebaseAnalytics.logEvent("ApplyTransaction", params);
        // The second event is named only from the action source; e.g. Action "list" yields
        // "AT_list".
        event = "AT" + '_' + Action;
        firebaseAnalytics.logEvent(event, null);
    }

}
