package pl.cyvofen.pracuj.data;

import pl.cyvofen.pracuj.network.models.UserData;

/**
 * The user session. Native code keeps it (it logs the user in and out); Java only reads it, and
 * writes back the avatar ETag. Only static members; the private constructor keeps it from being
 * instantiated.
 */
@Deprecated
public class MainDataManager {
    private MainDataManager() {
    }

    /**
     * A user id of 0 means that nobody is logged in.
     */
    public static boolean isUserLogged() {
        return nativeUserId() != 0;
    }

    /**
     * The logged-in user's data (names, tokens, avatar ETag), built by native code; null when
     * there is no user.
     */
    public static native UserData getUserData();

    public static native int nativeUserId();
    public static native String nativeFirstName();
    public static native String nativeLastName();

    /**
     * ETag of the user's avatar: read for If-None-Match on the photo request, and stored again
     * from each photo response (or set to a new value after an upload).
     */
    public static native String nativeETag();
    public static native void nativeETag(String eTag);
}
