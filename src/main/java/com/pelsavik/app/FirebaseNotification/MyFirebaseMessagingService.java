/*
 * Turns each incoming cloud message into one status-bar notification. A message with any data
 * entries is read from its data map; otherwise its notification part is used. The title and body
 * (and for data messages an extra data string and a downloaded picture) go into a
 * NotificationClass, which NotificationUtils then shows. The picture is fetched synchronously
 * before the notification is built, so a slow image host delays it.
 */
package com.pelsavik.app.FirebaseNotification;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.pelsavik.app.Activity.Main.MainActivityV2;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgingService";

    private static final String TITLE = "title";
    private static final String MESSAGE = "body";
    private static final String IMAGE = "image";
    private static final String DATA = "data";
    private static final String ACTION = "action";
    private static final String ACTION_DESTINATION = "action_destination";
    private static final String EMPTY = "";


    public MyFirebaseMessagingService(){

    }

    /**
     * A data payload takes precedence: when a message carries both data and a notification part,
     * only the data map is read. A message with neither produces no notification.
     */
    @Override
    public void onMessageReceived(RemoteMessage message) {

        /**
         * Check if message contains a data payload
         */
        if(message.getData().size() > 0){
            handleData(message.getData());
        }else if(message.getNotification() != null){
            handleNotification(message.getNotification());
        }

    }

    /**
     * Handle FCM message
     * @param notification -> message
     */
    private void handleNotification(RemoteMessage.Notification notification) {
        String message = notification.getBody();
        String title = notification.getTitle();

        NotificationClass nc = new NotificationClass();
        nc.setTitle(title);
        nc.setMessage(message);

        Intent resultIntent = new Intent(getApplicationContext(), MainActivityV2.class);

        NotificationUtils notificationUtils = new NotificationUtils(getApplicationContext());
        notificationUtils.displayNotification(nc,resultIntent);
    }

    private void handleData(Map<String,String> data){

        String title2 = data.get(TITLE);
        String message = data.get(MESSAGE);
        String dataku = data.get(DATA);

        NotificationClass nc = new NotificationClass();
        nc.setTitle(title2);
        nc.setMessage(message);
        nc.setData(dataku);

        // The image is downloaded here on the calling thread; if the download fails the bitmap is
        // null and NotificationUtils uses its text-only layout.
        String url_image = data.get(IMAGE);
        Bitmap bitmap_image = getBitmapFromURL(url_image);

        nc.setBitmap(bitmap_image);
        nc.setUrl_image(url_image);

        Intent resultIntent = new Intent(getApplicationContext(), MainActivityV2.class);

        NotificationUtils notificationUtils = new NotificationUtils(getApplicationContext());
        notificationUtils.displayNotification(nc,resultIntent);
    }

    /**
     * Decodes the whole response stream into a bitmap and closes the stream before disconnecting,
     * because the inner finally runs first. A malformed URL or any I/O failure ends in the catch
     * and yields null, and BitmapFactory also returns null for data it cannot decode.
     */
    public static Bitmap getBitmapFromURL(String strURL) {
        try {
            URL url = new URL(strURL);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            try {
                connection.setDoInput(true);
                connection.connect();
                InputStream input = connection.getInputStream();
                try {
                    Bitmap myBitmap = BitmapFactory.decodeStream(input);
                    return myBitmap;
                } finally {
                    input.close();
                }
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
