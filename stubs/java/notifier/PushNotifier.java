// Stand-in for a launcher-badge helper library (package notifier) that tools/NotificationsTool
// calls when it posts a push notification. No registry serves it in the form the code calls, so
// this holds only those calls. It keeps the badge count it is given (and, for launchers that take
// the count through the notification, that notification), where a test can read them.
package notifier;

import android.app.Notification;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Sets the number shown on the app's launcher icon. */
public final class PushNotifier {

    private static int badgeCount;
    @Nullable
    private static Notification badgeNotification;

    private PushNotifier() {
    }

    /** For launchers that read the count from the notification being posted. */
    public static synchronized void notifyXiaomi(@NonNull Context context, @NonNull Notification notification, int count) {
        badgeCount = Math.max(count, 0);
        badgeNotification = notification;
    }

    /** For the other launchers. */
    public static synchronized void notifyDefault(@NonNull Context context, int count) {
        badgeCount = Math.max(count, 0);
        badgeNotification = null;
    }

    /** The count the badge shows now; 0 means no badge. */
    public static synchronized int getBadgeCount() {
        return badgeCount;
    }

    /** The notification that carried the count, when the launcher takes it that way. */
    @Nullable
    public static synchronized Notification getBadgeNotification() {
        return badgeNotification;
    }
}
