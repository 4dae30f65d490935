/*
 * Broadcast receiver whose onReceive is empty, so every broadcast delivered to it is accepted and
 * ignored.
 */
package com.pelsavik.app.Service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pelsavik.app.Class.GpsTracker;

public class AlarmReceiverSecond extends BroadcastReceiver {

    GpsTracker gpsTracker;

    @Override
    public void onReceive(Context context, Intent intent) {

    }

}
