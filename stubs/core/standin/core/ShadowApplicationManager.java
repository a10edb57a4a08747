/*
 * Stand-in for the native core, written for this project: ApplicationManager's natives.
 *
 * The real core also checks the app's signing certificate during nativeInitialize and writes the
 * result into ApplicationManager.mIsSignatureValid. This stand-in has no certificate to check and
 * never writes that field: it stays false, so the app shows its security alert at start.
 */
package standin.core;

import android.content.Context;
import android.content.res.AssetManager;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "pl.cyvofen.pracuj.ApplicationManager")
public class ShadowApplicationManager {
    /** What nativeInitialize was told (device, app version, locale ...), by name. */
    static final Map<String, Object> environment = Collections.synchronizedMap(new HashMap<>());

    @Implementation
    protected void nativeInitialize(ClassLoader loader, String deviceInfo, String deviceId, String sourceId,
                                    int appVersion, String platformName, String platformVendor, int platformVersion,
                                    String dataDir, String locale, int timeZoneOffset, Context context,
                                    AssetManager assetManager) {
        environment.put("deviceInfo", deviceInfo);
        environment.put("deviceId", deviceId);
        environment.put("sourceId", sourceId);
        environment.put("appVersion", appVersion);
        environment.put("platformName", platformName);
        environment.put("platformVendor", platformVendor);
        environment.put("platformVersion", platformVersion);
        environment.put("dataDir", dataDir);
        environment.put("locale", locale);
        environment.put("timeZoneOffset", timeZoneOffset);
        Core.initialized = true;
    }

    @Implementation
    protected static boolean nativeInitialized() {
        return Core.initialized;
    }

    @Implementation
    protected void nativeConfigureTracker() {
    }

    @Implementation
    protected static void nativeNotificationBadge(int seconds, int id, String value) {
        // MessagingService hands over the push's user id, badge and resource.
        Core.log("notification badge " + id + " = " + value);
        Inbox.received(seconds, value);
    }

    @Implementation
    protected static void nativeNotificationEvent(String event) {
        Core.log("notification event " + event);
    }

    @Implementation
    protected static boolean nativePushSettingGet(int setting) {
        // The push settings screen writes them; one never written reads as on.
        Object value = Core.preferences.get(ShadowSettingsPushesController.propertyKey(setting));
        return !(value instanceof Boolean) || (Boolean) value;
    }

    @Implementation
    protected void nativeTagExternal(String value) {
    }

    /** The push token the app handed over last (nativeTokenPushRefresh), or null. */
    public static String pushToken() {
        return (String) environment.get("pushToken");
    }

    @Implementation
    protected void nativeTokenPushRefresh(String token) {
        environment.put("pushToken", token);
    }
}
