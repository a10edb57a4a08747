/*
 * Wraps the shared FirebaseRemoteConfig instance: the constructor applies library-default fetch
 * settings and the XML defaults, fetch refreshes values from the backend, and the typed getters
 * read whatever values are currently active. Until a fetch has completed and been activated, the
 * getters return the defaults or previously activated values.
 */
package pl.cyvofen.pracuj;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public class RemoteConfig {

    /**
     * One instance per process comes from getInstance, so settings applied by each new
     * RemoteConfig affect every other user of the same instance.
     */
    private FirebaseRemoteConfig mInstance = FirebaseRemoteConfig.getInstance();

    public RemoteConfig () {
        // An empty builder keeps the library's default settings; the interval passed to fetch
        // governs cache expiry for that call.
        mInstance.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder().build());
        mInstance.setDefaultsAsync(R.xml.remote_config_defaults);
    }

    public void fetch (@NonNull Activity activity, @NonNull Runnable postFetchAction) {
        // Runs first so callers can use the current values without waiting for the network; the
        // same action runs again after a successful activation, so it must tolerate being called
        // twice (or once when the fetch fails).
        postFetchAction.run();
        mInstance
                // Cache expiration period of an hour
                .fetch(3600)
                .addOnCompleteListener(activity, task -> {

                    // After config data is successfully fetched, it must be activated before newly
                    // fetched values are returned. Call activate.
                    if (task.isSuccessful()) {
                        // The action runs whenever activation finishes, whether or not it changed
                        // any values; activity-scoped listeners are dropped once the activity
                        // stops.
                        mInstance.activate().addOnCompleteListener(activity,
                                activateTask -> postFetchAction.run());
                    } else {
                        Log.e ("RemoteConfig", "Fetch remote config failed: " + task.getException());
                    }
                });
    }

    public boolean statusLastFetch () {
        // False when no fetch has happened yet, or when the most recent fetch failed or was
        // throttled.
        return mInstance.getInfo().getLastFetchStatus() == FirebaseRemoteConfig.LAST_FETCH_STATUS_SUCCESS;
    }

    public boolean valueBoolean (@NonNull String key) {
        // A key with neither a fetched nor a default value yields the library's static default for
        // the type, such as false here and 0 for the numeric getters.
        return mInstance.getBoolean(key);
    }

    public double valueDouble (@NonNull String key) {
        return mInstance.getDouble(key);
    }

    public long valueLong (@NonNull String key) {
        return mInstance.getLong(key);
    }

    public String valueString (@NonNull String key) {
        return mInstance.getString(key);
    }
}
