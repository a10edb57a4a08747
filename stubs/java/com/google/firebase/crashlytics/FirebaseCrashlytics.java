// Stand-in for the crash-report breadcrumb log of the Firebase crash-reporting library. No registry
// that this build reaches serves that library, so this holds only what the app calls
// (pl.cyvofen.pracuj.Crashlytics), and keeps every line it is given in memory, where a test can
// read it.
package com.google.firebase.crashlytics;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Records the breadcrumb lines that would go with the next crash report. */
public final class FirebaseCrashlytics {

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private final List<String> lines = new ArrayList<>();

    private FirebaseCrashlytics() {
    }

    @NonNull
    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void log(@NonNull String message) {
        synchronized (lines) {
            lines.add(message);
        }
    }

    /** The lines logged so far, oldest first. */
    @NonNull
    public List<String> getLog() {
        synchronized (lines) {
            return Collections.unmodifiableList(new ArrayList<>(lines));
        }
    }
}
