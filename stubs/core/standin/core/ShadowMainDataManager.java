/*
 * Stand-in for the native core, written for this project: MainDataManager's natives, the user
 * session the core keeps. Nobody is logged in until a login sets the session (user id 0).
 */
package standin.core;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "pl.cyvofen.pracuj.data.MainDataManager")
public class ShadowMainDataManager {
    /** The logged-in user's data; the core builds it only for a session, so null without one. */
    @Implementation
    protected static Object getUserData() {
        return null;
    }

    @Implementation
    protected static int nativeUserId() {
        return Core.userId;
    }

    @Implementation
    protected static String nativeFirstName() {
        return Core.firstName;
    }

    @Implementation
    protected static String nativeLastName() {
        return Core.lastName;
    }

    @Implementation
    protected static String nativeETag() {
        return Core.eTag;
    }

    @Implementation
    protected static void nativeETag(String eTag) {
        Core.eTag = eTag == null ? "" : eTag;
    }
}
