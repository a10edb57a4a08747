// Stand-in for the launcher-badge clearing helper (package notifications) that
// controller/ListingNotificationsController calls when the notifications list is shown. No
// registry serves it in the form the code calls, so this holds only that call: it takes the
// badge off the launcher icon, i.e. sets the count kept by the notifier.PushNotifier stand-in to 0.
package notifications;

import android.content.Context;

import androidx.annotation.NonNull;

import notifier.PushNotifier;

/** Clears the app's launcher badge. */
public final class NotificationCleaner {

    private NotificationCleaner() {
    }

    public static void clear(@NonNull Context context) {
        PushNotifier.notifyDefault(context, 0);
    }
}
