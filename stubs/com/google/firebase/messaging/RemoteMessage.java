package com.google.firebase.messaging;

/*
 * Stand-in for Firebase Cloud Messaging's RemoteMessage, which is not served here: one push message
 * read from the extras of the delivered intent. Fields gcm.notification.title / .body make up the
 * notification part; every other field that is not a transport field is a data field.
 */

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {

    private final Map<String, String> data = new HashMap<>();
    private Notification notification;

    public RemoteMessage(Bundle extras) {
        String title = null, body = null;
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object v = extras.get(key);
                if (key.equals("gcm.notification.title")) title = String.valueOf(v);
                else if (key.equals("gcm.notification.body")) body = String.valueOf(v);
                else if (!key.startsWith("gcm.") && !key.startsWith("google.") && !key.equals("from")
                        && !key.equals("collapse_key") && v != null) data.put(key, String.valueOf(v));
            }
        }
        if (title != null || body != null) notification = new Notification(title, body);
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
