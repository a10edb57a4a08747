/*
 * Stand-in for Google Analytics' legacy install-referrer receiver (play-services-analytics): no
 * registry serves a version that still has it. The app's receiver extends it and calls onReceive;
 * the referrer itself is read by the app's own code.
 */
package com.google.android.gms.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CampaignTrackingReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
