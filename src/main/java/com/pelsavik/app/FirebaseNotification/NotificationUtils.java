/*
 * Builds and posts the status-bar notification for a pushed message held in a NotificationClass.
 * Without a picture it uses an expandable text layout; with one it uses a big-picture layout.
 * Either way, tapping opens MainActivityV2 with the title, body, image URL and data string as
 * extras. The channel is created on Android 8.0 and later, and the notification goes out under one
 * fixed id, so a newer push replaces the one still shown. Afterwards
 * PreferenceNotification.createLoginSession is called with "data".
 */
package com.pelsavik.app.FirebaseNotification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.Common.PreferenceNotification;
import com.pelsavik.app.R;

import java.util.HashMap;
import java.util.Map;

public class NotificationUtils {

    Map<String,Class> activityMap = new HashMap<>();

    private Context mContext;
    /**
     * Fixed id passed to notify, so at most one of these notifications is visible at a time and
     * posting again updates it in place.
     */
    private static final int NOTIFICATION_ID = 201;
    /**
     * The same id is given to the builder and to the channel created below; on Android 8.0 and
     * later a notification whose channel was never created is not shown.
     */
    private static final String CHANNEL_ID = "thenoorpush";
    private static final String CHANNEL_NAME = "thenoorpushname";
    private static final String ACTIVITY = "activity";
    private static final String URL = "url";
    private static final String PUSH_NOTIFICATION = "pushNotification";

    public NotificationUtils(Context mContext) {
        this.mContext = mContext;
    }


    public void displayNotification(NotificationClass nc, Intent resultIntent) {

        String message = nc.getMessage();
        String title = nc.getTitle();

        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, CHANNEL_ID);

        NotificationCompat.InboxStyle inboxStyle =
                new NotificationCompat.InboxStyle();
        // This inbox line only reaches the picture branch, where a later setStyle call replaces
        // it.
        inboxStyle.addLine(message);

        if(nc.getBitmap()==null){
            // The second setWhen overrides the first, so the shown timestamp is the build time;
            // BigTextStyle lets a long body expand past the one-line content text.
            Notification notification = builder
                    .setSmallIcon(R.drawable.icon_notification_the_noor)
                    .setTicker(title)
                    .setWhen(0)
                    .setAutoCancel(true)
                    .setContentTitle(title)
                    .setStyle(new NotificationCompat.BigTextStyle()
                            .bigText(message))
                    .setSmallIcon(R.drawable.icon_notification_the_noor)
                    .setContentText(message)
                    .setWhen(System.currentTimeMillis())
                    .setChannelId(CHANNEL_ID) // required 26=ok
                    .build();

            Intent resultIntents = new Intent(mContext, com.pelsavik.app.Activity.Main.MainActivityV2.class);
            resultIntents.putExtra("notificationFirebase","yes");
            resultIntents.putExtra("title",nc.getTitle());
            resultIntents.putExtra("body",nc.getMessage());
            resultIntents.putExtra("image",nc.getUrl_image());
            resultIntents.putExtra("data",nc.getData());

            // Android 12 and later reject a PendingIntent without an explicit mutability flag,
            // hence FLAG_MUTABLE; older versions use FLAG_ONE_SHOT, so the tap intent is sent
            // once. Request code 0 with FLAG_UPDATE_CURRENT means each new push overwrites the
            // extras of the previous pending intent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                notification.contentIntent = PendingIntent.getActivity(mContext, 0,resultIntents, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
            } else {
                notification.contentIntent = PendingIntent.getActivity(mContext, 0,resultIntents, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_ONE_SHOT);
            }

            NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(
                    Context.NOTIFICATION_SERVICE);

            // Creating a channel that already exists leaves the user's settings for it unchanged,
            // so repeating this on every push only makes sure the channel exists before notify.
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
                NotificationChannel notificationChannel = new NotificationChannel(
                        CHANNEL_ID,
                        CHANNEL_NAME,
                        NotificationManager.IMPORTANCE_DEFAULT
                );
                notificationManager.createNotificationChannel(notificationChannel);
            }

            notificationManager.notify(NOTIFICATION_ID, notification);
        }else{
            // Only the last setStyle call takes effect, so the big-picture layout replaces the
            // inbox style and the bitmap shows when the notification is expanded.
            Notification notification = builder
                    .setSmallIcon(R.drawable.icon_notification_the_noor)
                    .setTicker(title)
                    .setWhen(0)
                    .setAutoCancel(true)
                    .setContentTitle(title)
                    .setStyle(inboxStyle)
                    .setStyle(new NotificationCompat.BigPictureStyle()
                            .bigPicture(nc.getBitmap()))
                    .setSmallIcon(R.drawable.icon_notification_the_noor)
                    .setContentText(message)
                    .setWhen(System.currentTimeMillis())
                    .setChannelId(CHANNEL_ID) // required 26=ok
                    .build();

            Intent resultIntents = new Intent(mContext, MainActivityV2.class);
            resultIntents.putExtra("notificationFirebase","yes");
            resultIntents.putExtra("title",nc.getTitle());
            resultIntents.putExtra("body",nc.getMessage());
            resultIntents.putExtra("image",nc.getUrl_image());
            resultIntents.putExtra("data",nc.getData());

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                notification.contentIntent = PendingIntent.getActivity(mContext, 0,resultIntents, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
            } else {
                notification.contentIntent = PendingIntent.getActivity(mContext, 0,resultIntents, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_ONE_SHOT);
            }

            NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(
                    Context.NOTIFICATION_SERVICE);

            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
                NotificationChannel notificationChannel = new NotificationChannel(
                        CHANNEL_ID,
                        CHANNEL_NAME,
                        NotificationManager.IMPORTANCE_DEFAULT
                );
                notificationManager.createNotificationChannel(notificationChannel);
            }

            notificationManager.notify(NOTIFICATION_ID, notification);
        }


        // Runs after whichever branch posted the notification, with the same fixed argument each
        // time.
        new PreferenceNotification(mContext).createLoginSession("data");
    }
}
