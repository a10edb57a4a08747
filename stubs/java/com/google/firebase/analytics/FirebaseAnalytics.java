// Stand-in for the event log of the Firebase analytics library. No registry that this build
// reaches serves that library, so this holds only what the app calls (pl.cyvofen.pracuj.Analytics,
// widget/dialogs/ATSDialog), and keeps every event it is given in memory, where a test can read it.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Records the events the app logs, in the order they were logged. */
public final class FirebaseAnalytics {

    /** One logged event: its name and a copy of its parameters (null when none were given). */
    public static final class Event {
        public final String name;
        @Nullable
        public final Bundle params;

        Event(String name, @Nullable Bundle params) {
            this.name = name;
            this.params = params;
        }

        @Override
        public String toString() {
            return params == null ? name : name + " " + params;
        }
    }

    private static FirebaseAnalytics instance;

    private final List<Event> events = new ArrayList<>();

    private FirebaseAnalytics() {
    }

    /** The one log of the process, whatever context asks for it. */
    @NonNull
    public static synchronized FirebaseAnalytics getInstance(@NonNull Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    /** Keeps the event; the parameters are copied, so later changes to the bundle do not show. */
    public void logEvent(@NonNull String name, @Nullable Bundle params) {
        synchronized (events) {
            events.add(new Event(name, params == null ? null : new Bundle(params)));
        }
    }

    /** The events logged so far, oldest first. */
    @NonNull
    public List<Event> getEvents() {
        synchronized (events) {
            return Collections.unmodifiableList(new ArrayList<>(events));
        }
    }
}
