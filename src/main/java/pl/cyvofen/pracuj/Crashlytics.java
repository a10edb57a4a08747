/*
 * Forwards breadcrumb messages to Firebase Crashlytics, which attaches them to crash reports.
 */
package pl.cyvofen.pracuj;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class Crashlytics {

    public static void log(String msg) {
        FirebaseCrashlytics.getInstance().log(msg);
    }

}
