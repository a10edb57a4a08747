/*
 * Stand-in for the native core, written for this project: SharedPreferencesHelper's natives. The
 * core keeps the preferences; here they live in memory, per key, for the life of a test. A key
 * never set reads as the type's zero value (null for a string), but the changelog's visibility,
 * which reads true until the changelog's "don't show again" is ticked.
 */
package standin.core;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "pl.cyvofen.pracuj.tools.sharedprefs.SharedPreferencesHelper")
public class ShadowSharedPreferencesHelper {
    @Implementation
    protected static void nativeInit() {
    }

    @Implementation
    protected static void nativeSetString(String key, String value, boolean immediateCommit) {
        Core.preferences.put(key, value);
    }

    @Implementation
    protected static String nativeGetString(String key) {
        Object v = Core.preferences.get(key);
        return v instanceof String ? (String) v : null;
    }

    @Implementation
    protected static void nativeSetInteger(String key, int value, boolean immediateCommit) {
        Core.preferences.put(key, value);
    }

    @Implementation
    protected static int nativeGetInteger(String key) {
        Object v = Core.preferences.get(key);
        return v instanceof Integer ? (Integer) v : 0;
    }

    @Implementation
    protected static void nativeSetLong(String key, long value, boolean immediateCommit) {
        Core.preferences.put(key, value);
    }

    @Implementation
    protected static long nativeGetLong(String key) {
        Object v = Core.preferences.get(key);
        return v instanceof Long ? (Long) v : 0L;
    }

    @Implementation
    protected static void nativeSetBoolean(String key, boolean value, boolean immediateCommit) {
        Core.preferences.put(key, value);
    }

    @Implementation
    protected static boolean nativeGetBoolean(String key) {
        Object v = Core.preferences.get(key);
        return v instanceof Boolean ? (Boolean) v : key.equals("key_changelog_visibility");
    }
}
