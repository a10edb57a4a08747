/*
 * Builds and posts a push notification that opens OldMainActivity, with the raw push JSON passed
 * as an extra. It creates the default channel on newer Android versions if it is missing, and
 * builds a PendingIntent keyed by uid. Light, vibration and sound are applied only when the
 * matching native push setting is on. The built notification then goes to PushNotifier before
 * being posted with the NotificationManager.
 */
package pl.cyvofen.pracuj.tools;

import notifier.PushNotifier;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import pl.cyvofen.pracuj.ApplicationManager;
import pl.cyvofen.pracuj.R;
import pl.cyvofen.pracuj.activities.OldMainActivity;
import pl.cyvofen.pracuj.controller.SettingsPushesController;

public class NotificationsTool
{
    public static final String DEFAULT_CHANNEL = "default";
    /**
     * Extra key under which the push JSON reaches the opened activity.
     */
    public final static String PUSH_JSON_CONTENT = "push_json_content";

    public static void showNotification(Context context, String summary, String body, String groupName, int uid, int messageId, String jsonContent)
    {
        Intent notificationIntent = new Intent(context, OldMainActivity.class);
        notificationIntent.putExtra(PUSH_JSON_CONTENT, jsonContent);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            // The channel is created only once; later calls find the existing channel and reuse
            // it.
            if(manager.getNotificationChannel(DEFAULT_CHANNEL) == null)
            {
                manager.createNotificationChannel(
                        new NotificationChannel(DEFAULT_CHANNEL, context.getString(R.string.default_notifications_channel_name), NotificationManager.IMPORTANCE_DEFAULT));
            }
        }

        PendingIntent pendingIntent;
        // Android 12 and newer require an explicit mutability flag. Because uid is the request
        // code, each uid keeps its own PendingIntent, and FLAG_UPDATE_CURRENT refreshes its JSON
        // extra.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
        {
            pendingIntent = PendingIntent.getActivity(context, uid, notificationIntent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        }
        else
        {
            pendingIntent = PendingIntent.getActivity(context, uid, notificationIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
        }

        NotificationCompat.Builder notification =
                new NotificationCompat.Builder(context, DEFAULT_CHANNEL)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(summary)
                        .setContentText(body)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                        .setAutoCancel(true)
                        .setGroup(groupName)
                        .setContentIntent(pendingIntent);

        if (ApplicationManager.nativePushSettingGet(SettingsPushesController.EProperty.LedBlink))
        {
            // The light stays on for 500 ms and off for 400 ms.
            notification.setLights(ContextCompat.getColor(context, R.color.color_primary_color), 500, 400);
        }

        if (ApplicationManager.nativePushSettingGet(SettingsPushesController.EProperty.Vibration))
        {
            // The first value is the delay before vibrating: wait 500 ms, vibrate 500, pause 100,
            // then vibrate 500.
            notification.setVibrate(new long[]{500, 500, 100, 500});
        }

        if (ApplicationManager.nativePushSettingGet(SettingsPushesController.EProperty.Sound))
        {
            notification.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        }

        // This small icon replaces the launcher icon set in the builder above.
        notification.setColor(ContextCompat.getColor(context, R.color.color_primary_dark_color))
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                .setSmallIcon(R.drawable.ico_push_recommendation);

        Notification compact = notification.build();

        // The manufacturer match ignores case. Only this branch passes the built notification; the
        // other branch passes just the context and the message id.
        if(Build.MANUFACTURER.equalsIgnoreCase("Xiaomi"))
        {
            PushNotifier.notifyXiaomi(context.getApplicationContext(), compact, messageId);
        }
        else
        {
            PushNotifier.notifyDefault(context, messageId);
        }

        // uid is the notification id, so a later call with the same uid replaces this
        // notification; messageId is used only by PushNotifier.
        manager.notify(uid, compact);
    }
}
