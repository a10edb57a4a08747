// Stand-in for the state object of the Firebase remote-settings library. No registry that this
// build reaches serves that library, so this holds only what the app reads
// (pl.cyvofen.pracuj.RemoteConfig, widget/dialogs/ATSDialog).
package com.google.firebase.remoteconfig;

/** The state of a {@link FirebaseRemoteConfig}. */
public interface FirebaseRemoteConfigInfo {

    /** One of the {@code FirebaseRemoteConfig.LAST_FETCH_STATUS_*} values. */
    int getLastFetchStatus();
}
