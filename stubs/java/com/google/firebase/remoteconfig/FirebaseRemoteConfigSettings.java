// Stand-in for the settings object of the Firebase remote-settings library. No registry that this
// build reaches serves that library, so this holds only what pl.cyvofen.pracuj.RemoteConfig calls:
// the builder with no options set.
package com.google.firebase.remoteconfig;

import androidx.annotation.NonNull;

/** Settings of a {@link FirebaseRemoteConfig}; the app sets none, so there is nothing to hold. */
public final class FirebaseRemoteConfigSettings {

    private FirebaseRemoteConfigSettings() {
    }

    public static final class Builder {

        @NonNull
        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
