package pl.cyvofen.pracuj.tools.sharedprefs;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;

import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.data.models.UserSearchData;
import pl.cyvofen.pracuj.network.services.BasicService;
import pl.cyvofen.pracuj.tools.CommonTools;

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
     * Key of the search history, kept as JSON in native storage.
     */
    private static final String SP_USER_SEARCH_DATA = "key_user_search_data";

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
     * Retrieves the saved search history.
     * @param context Application's context
     * @return saved search history; a new empty one when nothing is saved or it cannot be read.
     */
    public static UserSearchData getUserSearchData(Context context) {
        String json = nativeGetString(SP_USER_SEARCH_DATA);
        if (!TextUtils.isEmpty(json)) {
            try {
                return BasicService.getObjectMapper().readValue(json, UserSearchData.class);
            } catch (IOException e) {
                // A history that cannot be read is replaced by an empty one.
            }
        }
        return new UserSearchData();
    }

    /**
     * Saves the search history as JSON.
     * @param context Application's context
     * @param userSearchData search history to save
     */
    public static void saveUserSearchData(Context context, UserSearchData userSearchData) {
        try {
            nativeSetString(SP_USER_SEARCH_DATA, BasicService.getObjectMapper().writeValueAsString(userSearchData), false);
        } catch (IOException e) {
            // Nothing is saved when the history cannot be written as JSON.
        }
    }

    /**
     * Returns the device id, the same one that is passed to native code at start-up.
     * @param context Application's context
     * @return device id
     */
    public static String getDeviceId(Context context) {
        return CommonTools.generateDeviceId(context);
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
