package com.google.firebase.messaging;

/*
 * Stand-in for Firebase Cloud Messaging's FirebaseMessagingService, which is not served here. A
 * service that takes the messaging intents the system would deliver: action
 * com.google.firebase.MESSAGING_EVENT (extras = the message) goes to onMessageReceived, and
 * com.google.firebase.messaging.NEW_TOKEN (extra "token") to onNewToken, on a background thread as
 * with the real service.
 */

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, final int startId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (intent != null && ACTION_NEW_TOKEN.equals(intent.getAction())) {
                    onNewToken(intent.getStringExtra("token"));
                } else if (intent != null) {
                    onMessageReceived(new RemoteMessage(intent.getExtras()));
                }
                stopSelf(startId);
            }
        }).start();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
