/*
 * Handles Firebase push messages. A push arriving within 5 seconds of the last accepted one is
 * dropped; otherwise medium, user id, badge and resource go to ApplicationManager, and a JSON
 * payload built from the data map is shown as a notification. replaceFields turns numeric string
 * fields into ints and the nested payload string into an object before the payload is serialized.
 * onNewToken forwards refreshed push tokens to ApplicationManager.
 */
package pl.cyvofen.pracuj;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONException;
import org.json.JSONObject;

import pl.cyvofen.pracuj.tools.Logger;
import pl.cyvofen.pracuj.tools.NotificationsTool;

public class MessagingService extends FirebaseMessagingService {
    private static final String KEY_BADGE = "badge";
    private static final String KEY_MESSAGE = "ps_message";
    private static final String KEY_MEDIUM = "medium";
    private static final String KEY_NEWS_ID = "newsid";
    private static final String KEY_PAYLOAD = "payload";
    private static final String KEY_RESOURCE = "resource";
    private static final String KEY_TITLE = "ps_title";
    private static final String KEY_USER_ID = "userid";

    private static long lastTimePushReceived = 0;
    /**
     * Window in milliseconds. A push whose gap to the last accepted one is at most this is
     * dropped; for example, with pushes at 0 and 4000 ms only the first is kept, while one at 5001
     * ms passes.
     */
    private static long minTimeBetweenPush = 5000;

    private JSONObject replaceFields(JSONObject payload) throws JSONException {
        // Each numeric field that is present is replaced by an int, and an empty or non-digit
        // value becomes 0; for example, "7" gives 7 and "7a" gives 0. Digits beyond the int range
        // throw NumberFormatException to the caller.
        if (payload.has(KEY_USER_ID)) {
            String userId = payload.getString(KEY_USER_ID);
            userId = userId != null && !userId.isEmpty() && TextUtils.isDigitsOnly(userId) ? userId : "0";

            payload.remove(KEY_USER_ID);
            payload.put(KEY_USER_ID, Integer.valueOf(userId));
        }

        if (payload.has(KEY_BADGE)) {
            String badge = payload.getString(KEY_BADGE);
            badge = badge != null && !badge.isEmpty() && TextUtils.isDigitsOnly(badge) ? badge : "0";

            payload.remove(KEY_BADGE);
            payload.put(KEY_BADGE, Integer.valueOf(badge));
        }

        if (payload.has(KEY_NEWS_ID)) {
            String newsID = payload.getString(KEY_NEWS_ID);
            newsID = newsID != null && !newsID.isEmpty() && TextUtils.isDigitsOnly(newsID) ? newsID : "0";

            payload.remove(KEY_NEWS_ID);
            payload.put(KEY_NEWS_ID, Integer.valueOf(newsID));
        }

        // The nested payload string is parsed into an object, so a value that is not a JSON object
        // throws JSONException.
        if (payload.has(KEY_PAYLOAD)) {
            JSONObject nestedPayload = new JSONObject(payload.getString(KEY_PAYLOAD));
            payload.remove(KEY_PAYLOAD);
            payload.put(KEY_PAYLOAD, nestedPayload);
        }

        return payload;
    }

    static synchronized void setPushTime(long newValue) {
        lastTimePushReceived = newValue;
    }

    String getOrDefault(java.util.Map<String, String> dataMap, String key, String defaultValue) {
        String value = dataMap.get(key);

        // The default is used only when the key is absent; a key present with a null value returns
        // null.
        return value == null && !dataMap.containsKey(key) ? defaultValue : value;
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        // The time is stored only for pushes that pass this check, so dropped pushes do not extend
        // the window.
        if (System.currentTimeMillis() - lastTimePushReceived <= minTimeBetweenPush) return;

        // Initializes the manager with the application context before any of the native calls
        // below.
        ApplicationManager.getInstance().init(getApplicationContext());
        setPushTime(System.currentTimeMillis());

        java.util.Map<String, String> data = message.getData();
        ApplicationManager.nativeNotificationEvent(getOrDefault(data, KEY_MEDIUM, ""));

        // Badge data goes to the native side only once it is initialized; missing or non-numeric
        // ids and badges arrive as 0.
        if (ApplicationManager.nativeInitialized()) {
            ApplicationManager.nativeNotificationBadge(
                getOrDefault(data, KEY_USER_ID, 0),
                getOrDefault(data, KEY_BADGE, 0),
                getOrDefault(data, KEY_RESOURCE, "")
            );
        }

        JSONObject payload = null;
        try {
            // Built from the string data map, so every value stays a string until replaceFields
            // converts it.
            payload = new JSONObject(data);
        }
        catch (Exception e) {
            Logger.e("MessagingService", "Unable to create JSON object from: " + data.toString());
        }

        if (payload != null) {
            try {
                // A conversion failure is logged and the notification still shows, carrying
                // whatever fields were converted before the failure.
                replaceFields(payload);
            } catch (JSONException | NumberFormatException e) {
                Logger.e("MessagingService", "Unable to convert payload: " + e.toString());
            }

            // When newsid is missing or not a valid int, the current time cast to int is passed in
            // its place.
            NotificationsTool.showNotification(
                getApplicationContext(),
                getOrDefault(data, KEY_TITLE, ""),
                getOrDefault(data, KEY_MESSAGE, ""),
                getOrDefault(data, KEY_MEDIUM, ""),
                getOrDefault(data, KEY_NEWS_ID, (int) System.currentTimeMillis()),
                getOrDefault(data, KEY_BADGE, 0),
                payload.toString()
            );
        }
    }

    @Override
    public void onNewToken(@NonNull String newToken) {
        super.onNewToken(newToken);

        ApplicationManager.getInstance().nativeTokenPushRefresh(newToken);
    }

    int getOrDefault(java.util.Map<String, String> dataMap, String key, int defaultValue) {
        String value = dataMap.get(key);

        // Digits beyond the int range make Integer.valueOf throw NumberFormatException, and the
        // default is returned instead.
        try {
            return value != null && !value.isEmpty() && TextUtils.isDigitsOnly(value) ? Integer.valueOf(value) : defaultValue;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
