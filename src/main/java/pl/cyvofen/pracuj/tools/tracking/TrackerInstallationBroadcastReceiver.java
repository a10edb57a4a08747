/*
 * Receives the Play Store install-referrer broadcast, lets the Google Analytics campaign receiver
 * process it first, then stores the URL-decoded referrer as installation information and fires the
 * after-installation conversion event. Broadcasts with another action or an empty referrer stop
 * after the campaign receiver.
 */
package pl.cyvofen.pracuj.tools.tracking;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.analytics.CampaignTrackingReceiver;

import java.net.URLDecoder;

import pl.cyvofen.pracuj.ApplicationManager;
import pl.cyvofen.pracuj.tools.Logger;

public class TrackerInstallationBroadcastReceiver extends CampaignTrackingReceiver
{
    @Override
    public void onReceive(Context context, Intent intent)
    {
        Log.e("Broadcast test", "test");
        // The parent receiver sees every broadcast, before the action and referrer filters below.
        super.onReceive(context, intent);

        if (intent == null || !"com.android.vending.INSTALL_REFERRER".equals(intent.getAction())) {
            return ;
        }

        String referrer = intent.getStringExtra("referrer");
        if (TextUtils.isEmpty(referrer)) {
            return ;
        }

        // The application manager is initialised with the application context ahead of the
        // TrackerManager calls that follow.
        ApplicationManager.getInstance().init(context.getApplicationContext());

        String refDecode = referrer;
        try {
            // If decoding or storing fails the error is logged and no installation information is
            // saved, yet the conversion event below is still sent.
            refDecode = URLDecoder.decode(referrer, "utf-8");
            TrackerManager.getInstance().setInstallationInformation(
                    context.getApplicationContext(), refDecode);
        } catch (Exception e) {
            Logger.e("TrackerInstallationBroadcastReceiver", "Referrer: (" + referrer + ") exception: " + e.getMessage());
        }

        // Sent once per accepted broadcast, after the referrer has been stored so ConvertersEvent
        // can read its subid.
        TrackerManager.getInstance().sendEvent(ETrackerEvent.ConversionAfterInstallation, ETrackerMask.Conversion);


    }
}
