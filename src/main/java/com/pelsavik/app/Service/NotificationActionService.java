package com.pelsavik.app.Service;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the actions of the app's notifications (extra "action"): "stop" stops the azan that
 * NotificationUtils plays and removes the azan notification; "player" and "radioPlayer" stop the
 * Quran player and the recorder services whose notification was dismissed.
 */
public class NotificationActionService extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getStringExtra("action");
        if (action == null) {
            return;
        }
        if (action.equals("stop")) {
            if (NotificationUtils.r != null) {
                try {
                    NotificationUtils.r.stop();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                NotificationUtils.r.release();
                NotificationUtils.r = null;
            }
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.cancel(NotificationUtils.NOTIFICATION_ID);
        } else if (action.equals("player")) {
            context.stopService(new Intent(context, AlQuranPlayerService.class));
        } else if (action.equals("radioPlayer")) {
            context.stopService(new Intent(context, AudioRecordService.class));
        }
    }
}
