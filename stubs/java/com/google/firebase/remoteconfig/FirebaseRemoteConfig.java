// Stand-in for the Firebase remote-settings library. No registry that this build reaches serves
// that library, so this holds only what the app calls (pl.cyvofen.pracuj.RemoteConfig,
// widget/dialogs/ATSDialog). There is no settings server here: the values are the defaults the app
// sets from its XML resource (<defaultsMap><entry><key/><value/></entry>...), and a fetch completes
// successfully with no new values, unless a test stands for the server (setServerValues).
package com.google.firebase.remoteconfig;

import android.app.ActivityThread;
import android.content.Context;
import android.content.res.XmlResourceParser;

import androidx.annotation.NonNull;
import androidx.annotation.XmlRes;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** Key-value settings: the active values over the defaults. */
public final class FirebaseRemoteConfig {

    public static final int LAST_FETCH_STATUS_SUCCESS = -1;
    private static final int LAST_FETCH_STATUS_NO_FETCH_YET = 0;

    private static FirebaseRemoteConfig instance;
    /** What the settings server holds: nothing, unless a test stands for the server. */
    private static final Map<String, String> server = new HashMap<>();

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();
    private final Map<String, String> fetched = new HashMap<>();
    private int lastFetchStatus = LAST_FETCH_STATUS_NO_FETCH_YET;
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    private FirebaseRemoteConfig() {
    }

    /** Stands for the settings server: the next fetch brings these values. */
    public static void setServerValues(@NonNull Map<String, String> values) {
        synchronized (server) {
            server.clear();
            server.putAll(values);
        }
    }

    @NonNull
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    @NonNull
    public Task<Void> setConfigSettingsAsync(@NonNull FirebaseRemoteConfigSettings settings) {
        synchronized (this) {
            this.settings = settings;
        }
        return Tasks.forResult(null);
    }

    /** Replaces the defaults with the entries of the XML resource. */
    @NonNull
    public Task<Void> setDefaultsAsync(@XmlRes int resourceId) {
        Map<String, String> parsed;
        try {
            parsed = readDefaults(applicationContext(), resourceId);
        } catch (XmlPullParserException | IOException e) {
            return Tasks.forException(e);
        }
        synchronized (this) {
            defaults.clear();
            defaults.putAll(parsed);
        }
        return Tasks.forResult(null);
    }

    /**
     * Asks for new values: what the server holds. With no settings server there are none: the
     * fetch succeeds and leaves nothing new to activate.
     */
    @NonNull
    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        synchronized (this) {
            fetched.clear();
            synchronized (server) {
                fetched.putAll(server);
            }
            lastFetchStatus = LAST_FETCH_STATUS_SUCCESS;
        }
        return Tasks.forResult(null);
    }

    /** Makes the fetched values active; the result tells whether there was anything to activate. */
    @NonNull
    public Task<Boolean> activate() {
        boolean changed;
        synchronized (this) {
            changed = !fetched.isEmpty();
            if (changed) {
                active.clear();
                active.putAll(fetched);
                fetched.clear();
            }
        }
        return Tasks.forResult(changed);
    }

    @NonNull
    public FirebaseRemoteConfigInfo getInfo() {
        final int status;
        synchronized (this) {
            status = lastFetchStatus;
        }
        return () -> status;
    }

    public boolean getBoolean(@NonNull String key) {
        String value = value(key);
        if (value == null) {
            return false;
        }
        switch (value.trim().toLowerCase(Locale.ROOT)) {
            case "1":
            case "true":
            case "t":
            case "yes":
            case "y":
            case "on":
                return true;
            default:
                return false;
        }
    }

    public double getDouble(@NonNull String key) {
        String value = value(key);
        if (value == null) {
            return 0d;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0d;
        }
    }

    public long getLong(@NonNull String key) {
        String value = value(key);
        if (value == null) {
            return 0L;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    @NonNull
    public String getString(@NonNull String key) {
        String value = value(key);
        return value == null ? "" : value;
    }

    private synchronized String value(String key) {
        String value = active.get(key);
        return value != null ? value : defaults.get(key);
    }

    /** The library is reached without a context, so the application is asked of the framework. */
    private static Context applicationContext() {
        Context context = ActivityThread.currentApplication();
        if (context == null) {
            throw new IllegalStateException("No application is running to read the defaults from");
        }
        return context;
    }

    private static Map<String, String> readDefaults(Context context, int resourceId)
            throws XmlPullParserException, IOException {
        Map<String, String> entries = new HashMap<>();
        try (XmlResourceParser parser = context.getResources().getXml(resourceId)) {
            String tag = null;
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                    if ("entry".equals(tag)) {
                        key = null;
                        value = null;
                    }
                } else if (event == XmlPullParser.TEXT) {
                    if ("key".equals(tag)) {
                        key = parser.getText();
                    } else if ("value".equals(tag)) {
                        value = parser.getText();
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null) {
                        entries.put(key.trim(), value == null ? "" : value);
                    }
                    tag = null;
                }
            }
        }
        return entries;
    }
}
