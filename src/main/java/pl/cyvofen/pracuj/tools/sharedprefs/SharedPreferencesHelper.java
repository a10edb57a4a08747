package pl.cyvofen.pracuj.tools.sharedprefs;

import android.content.Context;

import pl.cyvofen.pracuj.R;

/**
 * Deprecated class
 * Gives access to shared preferences values through native code
 */
@Deprecated
public class SharedPreferencesHelper {
    /**
     * Public sentinel, not read by any method in this class.
     */
    public static final int NON_EXISTS_VALUE = -1;

    /**
     * Static class
     */
    private SharedPreferencesHelper() {
        // Throwing here also blocks instantiation through reflection, not just through normal
        // calls.
        throw new IllegalStateException("Utility class");
    }

    /**
     * Retrieves the last saved version code.
     * @param app Context (usually an {@link android.app.Application} instance)
     * @return saved version code.
     */
    public static int getCurrentVersionCode(Context app) {
        // Reads and writes go through native code keyed by the same resource string, so the getter
        // and setter for one setting must keep using the same resource id.
        return nativeGetInteger(app.getString(R.string.sp_current_version_code));
    }

    /**
     * Returns the visibility state of changelog dialog.
     * @param context Application's context
     * @return boolean value declaring if the changelog should be displayed
     */

    public static boolean isChangelogVisible(Context context) {
        return nativeGetBoolean(context.getString(R.string.sp_changelog_visibility));
    }

    /**
     * Retrieves last saved login from app preferences.
     * @param app Context (usually an {@link android.app.Application} instance)
     * @return Last login
     */
    public static String getUserLogin(Context app) {
        return nativeGetString(app.getString(R.string.sp_user_login));
    }

    /**
     * Saves provided login to app preferences.
     * @param app Context (usually an {@link android.app.Application} instance)
     * @param newLogin User's new login
     */
    public static void saveUserLogin(Context app, String newLogin) {
        // Every setter in this class passes false for immediateCommit.
        nativeSetString(app.getString(R.string.sp_user_login), newLogin, false);
    }

    /**
     * Set value for acquisition dialog
     * @param appContext Context (usually an {@link android.app.Application} instance)
     * @param isDisabled value for a new state dialog
     */
    public static void setAcquisitionDialogDisabled(Context appContext, boolean isDisabled) {
        nativeSetBoolean(appContext.getString(R.string.sp_user_acquisition_dialog_disabled), isDisabled, false);
    }
    /**
     * Changes the current value of the changelog dialog display settings.
     * @param context Application's context
     * @param visibility - new visibility state for changelog dialog. True = is visible; false = is not visible
     */
    public static void setChangelogVisibility(Context context, boolean visibility) {
        nativeSetBoolean(context.getString(R.string.sp_changelog_visibility), visibility, false);
    }

    /**
     * Saves provided version code as the current one.
     * @param app Context (usually an {@link android.app.Application} instance)
     * @param newCode Newer version code
     */
    public static void setCurrentVersionCode(Context app, int newCode) {
        nativeSetInteger(app.getString(R.string.sp_current_version_code), newCode, false);
    }

    /**
     * Declared native, so calling any of these before the native library is loaded throws
     * UnsatisfiedLinkError.
     */
    public static native void nativeInit();
    public static native void nativeSetString(String key, String value, boolean immediateCommit);
    public static native String nativeGetString(String key);
    public static native void nativeSetInteger(String key, int value, boolean immediateCommit);
    public static native int nativeGetInteger(String key);
    public static native void nativeSetLong(String key, long value, boolean immediateCommit);
    public static native long nativeGetLong(String key);
    public static native void nativeSetBoolean(String key, boolean value, boolean immediateCommit);
    public static native boolean nativeGetBoolean(String key);
}
