/*
 * Posts one replaceable prayer-time notification and plays prayer audio through a single shared
 * MediaPlayer. displayNotification builds the notification from a NotificationClass, sends its
 * delete and stop actions as a broadcast to NotificationActionService, opens MainActivityV2 on
 * tap, and briefly wakes a dark screen. The reminder methods play a user-chosen audio URI read
 * from a per-prayer preference store. The azan methods choose between two bundled raw resources
 * based on a stored azan-type value. Every playback method first releases the static player r and
 * then builds a new one, routed to the alarm or music output by a stored alarm-volume value, so at
 * most one player created here is alive at a time; errors in the playback steps are printed and
 * swallowed.
 */
package com.pelsavik.app.Service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;

import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.Common.PreferenceAlarmVolume;
import com.pelsavik.app.Common.PreferenceManagerAzanType;
import com.pelsavik.app.Common.PreferenceReminderAsar;
import com.pelsavik.app.Common.PreferenceReminderIsyak;
import com.pelsavik.app.Common.PreferenceReminderMaghrib;
import com.pelsavik.app.Common.PreferenceReminderSubuh;
import com.pelsavik.app.Common.PreferenceReminderZohor;
import com.pelsavik.app.R;

import java.util.HashMap;
import java.util.Map;

/**
 * One instance serves both notification posting and audio playback for the Context it was given.
 * The MediaPlayer is static, so every instance, and any other class, sees the same player, and a
 * sound started through one instance is cut off by a playback call on another.
 */
public class NotificationUtils {

    //ID for the notification
    public static final int NOTIFICATION_ID = 200;

    //channelName will be displayed in the app Notification settings
    private static final String CHANNEL_NAME = "myChannelName";
    /**
     * Used both by the builder and by the channel created in displayNotification. The two must
     * match, because on Android O and above a notification posted to a channel that does not exist
     * is not shown.
     */
    public static final String CHANNEL_ID = "myChannel"; //unique identifier for the notification channel
    /**
     * Every method reads this context to build intents, open the preference stores, resolve raw
     * resources and get system services. The constructor sets it and nothing in this class
     * reassigns it.
     */
    private Context mContext; //app Context to access resources

    private static final String URL = "url";

    private static final String ACTIVITY = "activity";

    private static final String PUSH_NOTIFICATION = "pushNotification";

    //Create a constructor for the NotificationUtils class that will accept the Application Context
    public NotificationUtils(Context context) {
        // Every later method dereferences this context, so it must be non-null.
        this.mContext = context;
    }

    /**
     * The one player shared by all playback methods. It is public and static, so other classes can
     * reach it, for example to stop playback. Each playback method reassigns it to a new player,
     * and releasePlayer sets it back to null.
     */
    public static MediaPlayer r;

    /**
     * Frees the current player, which also stops any sound it is playing, and clears the field.
     * Each playback method calls this first, so starting a new sound always ends the previous one
     * instead of letting two players overlap.
     */
    private static void releasePlayer() {
        // When nothing has played yet, or the last player was already released, r is null and this
        // method does nothing, so calling it twice in a row is harmless.
        if (r != null) {
            r.release();
            // Clearing the field stops later code from calling into a released player, which
            // cannot be reused.
            r = null;
        }
    }

    Map<String, Class> activityMap = new HashMap<>();


    /**
     * Builds and posts the notification, then wakes the screen if it is off. The title and message
     * come from nc. silent must be non-null, because equals is called on it, and only the exact
     * value "silent" selects the dismissible, soundless variant.
     */
    @SuppressLint("MissingPermission")
    public void displayNotification(NotificationClass nc, Intent i, String silent) {

        //get the message body
        String message = nc.getMessage();
        String title = nc.getTitle();


        //use NotificationCompat.Builder to set up the notification properties like its icon and title
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, CHANNEL_ID);

        //create an InboxStyle notification
        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
        inboxStyle.addLine(message);

        // Explicit intent to NotificationActionService with action=stop. One PendingIntent serves
        // as the delete intent and, in the audible variant, as the stop button, so swiping the
        // notification away and pressing the button send the same broadcast.
        Intent intent = new Intent(mContext, NotificationActionService.class);
        intent.putExtra("action", "stop");

        PendingIntent actionPending2;
        // Android 12 (API 31) and above require every PendingIntent to declare mutability, so
        // FLAG_IMMUTABLE is passed there. Older releases get FLAG_UPDATE_CURRENT instead.
        if (Build.VERSION.SDK_INT >= 31) {
            // The request code is 1 and the intent is the same on every call, so repeated calls
            // get back one matching PendingIntent. The stop extra never changes, so which flags it
            // carries makes no visible difference to the broadcast.
            actionPending2 = PendingIntent.getBroadcast(mContext, 1, intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            actionPending2 = PendingIntent.getBroadcast(mContext, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }


        //a silent notification can be swiped away, otherwise it stays and offers a stop action
        Notification notification;
        // A case-sensitive comparison. "silent" takes the first branch; any other value, such as
        // "Silent" or "azan", takes the audible variant.
        if (silent.equals("silent")) {
            // Dismissible variant: tapping it removes it (auto-cancel), it has no action button,
            // and setSound(null) removes any sound from the builder. The second setWhen replaces
            // the 0 set earlier, so the timestamp shown is the time of the build.
            notification =
                    builder.setSmallIcon(R.drawable.icon_notification_the_noor) //set icon for notification
                            .setTicker(title)
                            .setWhen(0)
                            .setDeleteIntent(actionPending2)
                            .setAutoCancel(true)
                            .setContentTitle(title)
                            .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                            .setContentText(message)
                            .setWhen(System.currentTimeMillis()) //set the time that the message is received
                            .setNotificationSilent()
                            .setSound(null)
                            .build();
        } else {
            // Persistent variant: auto-cancel is off, so a tap leaves it in place, and it carries
            // the lower-cased stop action. It is still marked silent, so the notification makes no
            // sound itself; the audible adhan comes from the MediaPlayer methods of this class.
            notification =
                    builder.setSmallIcon(R.drawable.icon_notification_the_noor) //set icon for notification
                            .setTicker(title)
                            .setWhen(0)
                            .setDeleteIntent(actionPending2)
                            .setAutoCancel(false)
                            .setContentTitle(title)
                            .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                            .setContentText(message)
                            .setWhen(System.currentTimeMillis()) //set the time that the message is received
                            .setNotificationSilent()
                            .addAction(0, "Stop Adhan".toLowerCase(), actionPending2)
                            .build();
        }


        // Tapping either variant opens MainActivityV2 with the extra notification=azan, whatever
        // title or message was shown.
        Intent intent2 = new Intent(mContext, MainActivityV2.class);
        intent2.putExtra("notification", "azan");
        // contentIntent is set on the built Notification, so it replaces anything the builder had
        // set. On API 31+ FLAG_IMMUTABLE is added because a mutability flag is required there.
        // FLAG_UPDATE_CURRENT refreshes the extras of an existing PendingIntent with request code
        // 0.
        if (Build.VERSION.SDK_INT >= 31) {
            notification.contentIntent = PendingIntent.getActivity(mContext, 0, intent2, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            notification.contentIntent = PendingIntent.getActivity(mContext, 0, intent2, PendingIntent.FLAG_UPDATE_CURRENT);
        }


        // The service is fetched on each call; nothing is cached between notifications.
        NotificationManager notificationManager =
                (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);


        //for Android Oreo and above, we need to create a notification CHANNEL before we can display a notification
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This importance applies only when the channel is first created. Creating the same
            // channel ID again on later calls does not change the importance the channel already
            // has.
            int importance = NotificationManager.IMPORTANCE_DEFAULT; //Set the importance level
            // The ID must equal the one passed to the builder above; the name is what users see in
            // the app's notification settings.
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance);

            // Runs on every display. Creating a channel that already exists is allowed and does
            // not add a duplicate, so no existence check is needed.
            notificationManager.createNotificationChannel(notificationChannel);

        }

        //display the notification
        notificationManager.notify(NOTIFICATION_ID, notification);


        /**Wakeup the device when the message is received**/
        //get instance of the PowerManager system service
        PowerManager pm = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
        // isInteractive exists from API 20 onward, so older releases fall back to isScreenOn. If
        // the screen is already on, no wake lock is taken.
        boolean isScreenAwake = (Build.VERSION.SDK_INT < 20 ? pm.isScreenOn() : pm.isInteractive());

        // Only a dark screen is woken. If the user is already looking at the device, the
        // notification appears without extra screen handling.
        if (!isScreenAwake) {
            // ACQUIRE_CAUSES_WAKEUP turns the screen on as soon as the lock is acquired, and
            // SCREEN_DIM_WAKE_LOCK keeps it at least dimly lit. The tag names the lock in system
            // diagnostics.
            PowerManager.WakeLock wl = pm.newWakeLock(
                    PowerManager.ACQUIRE_CAUSES_WAKEUP
                            | PowerManager.SCREEN_DIM_WAKE_LOCK
                    , "myApp:notificationLock");
            // With a timeout the system releases the lock itself after 3000 ms (3 seconds), so no
            // release call is needed and the lock cannot outlive that window even if this object
            // is dropped.
            wl.acquire(3000);
        }
    }

    /**
     * Plays the audio URI stored under "audio" in the Subuh reminder store. KEY_STATUS_ALARM
     * chooses the output: missing passes "1" to createLoginSession and uses alarm usage, "0" uses
     * the music stream, and any other value uses alarm usage. Example: stored "0" → STREAM_MUSIC
     * at media volume; stored "1" or "5" → USAGE_ALARM.
     */
    public void subuh_reminder() {
        // Stops and frees whatever this class was playing, including an azan started by another
        // method, before a new player is built.
        releasePlayer();
        try {
            // A new player is created on every call and r is reassigned to it. A player from an
            // earlier call is released first.
            r = new MediaPlayer();
            PreferenceAlarmVolume session = new PreferenceAlarmVolume(mContext);
            HashMap<String, String> user = session.getUserDetails();
            // The key may be absent, for example on first use; the branch below handles that as
            // the alarm default.
            String data_alarm = user.get("KEY_STATUS_ALARM");

            // No alarm setting stored yet: "1" is passed to createLoginSession, and this call
            // takes alarm usage, the same routing a stored "1" picks in the else branch.
            if (data_alarm == null) {
                session.createLoginSession("1");
                // Audio attributes must be set while the player is still idle, before
                // setDataSource and prepare, which is why routing is decided before the source is
                // loaded.
                r.setAudioAttributes(
                        new AudioAttributes.Builder()
                                .setUsage(AudioAttributes.USAGE_ALARM)
                                .build()
                );
            } else {
                // Only the exact string "0" selects the music stream; the comparison is case- and
                // whitespace-sensitive.
                if (data_alarm.equals("0")) {
                    r.setAudioStreamType(AudioManager.STREAM_MUSIC);
                } else {
                    r.setAudioAttributes(
                            new AudioAttributes.Builder()
                                    .setUsage(AudioAttributes.USAGE_ALARM)
                                    .build()
                    );
                }
            }

            // Each prayer has its own preference class, and this one supplies the Subuh audio
            // choice. The alarm routing above comes from a separate store shared by all prayers.
            PreferenceReminderSubuh reminder = new PreferenceReminderSubuh(mContext);
            HashMap<String, String> reminderUser = reminder.getUserDetails();
            String get_user = reminderUser.get("audio");
            // get_user is whatever URI string the store holds for "audio". A failure here, or
            // while reading the stores above, is caught by the outer catch, and nothing plays.
            Uri Uri_user = Uri.parse(get_user);
            try {
                // setDataSource, prepare and start must run in this order. prepare is synchronous
                // and blocks the calling thread until the source is ready, which can take a while
                // for a remote or large file.
                r.setDataSource(mContext, Uri_user);
                r.prepare();
                r.start();
            } catch (Exception e) {
                // If loading or starting fails, the new player stays in r but is never started;
                // the next releasePlayer call frees it.
                e.printStackTrace();
            }
        } catch (Exception e) {
            // Covers failures in building the player and reading the preference stores, so this
            // method never throws to its caller.
            e.printStackTrace();
        }

    }


    /**
     * Same flow as subuh_reminder, but the audio URI comes from the Zohor reminder store. Example:
     * a stored alarm value of "0" plays the chosen Zohor sound on the music stream.
     */
    public void zohor_reminder() {
        // Releasing first means a Zohor reminder cuts off any reminder or azan still playing
        // through the shared player.
        releasePlayer();
        try {
            // r is assigned before any setup, so even if a later step fails, the next
            // releasePlayer call finds and frees this player.
            r = new MediaPlayer();
            PreferenceAlarmVolume session = new PreferenceAlarmVolume(mContext);
            HashMap<String, String> user = session.getUserDetails();
            String data_alarm = user.get("KEY_STATUS_ALARM");

            // First use without an alarm setting: "1" goes to createLoginSession and the player
            // takes alarm usage, matching the non-"0" branch.
            if (data_alarm == null) {
                session.createLoginSession("1");
                r.setAudioAttributes(
                        new AudioAttributes.Builder()
                                .setUsage(AudioAttributes.USAGE_ALARM)
                                .build()
                );
            } else {
                // Music-stream output follows media volume rather than alarm volume.
                if (data_alarm.equals("0")) {
                    r.setAudioStreamType(AudioManager.STREAM_MUSIC);
                } else {
                    r.setAudioAttributes(
                            new AudioAttributes.Builder()
                                    .setUsage(AudioAttributes.USAGE_ALARM)
                                    .build()
                    );
                }
            }

            // The Zohor store is read only for its "audio" entry; its other entries are not used
            // here.
            PreferenceReminderZohor reminder = new PreferenceReminderZohor(mContext);
            HashMap<String, String> reminderUser = reminder.getUserDetails();
            String get_user = reminderUser.get("audio");
            Uri Uri_user = Uri.parse(get_user);
            try {
                // Any exception while loading or starting is printed, and the method returns
                // normally with r unstarted.
                r.setDataSource(mContext, Uri_user);
                r.prepare();
                r.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Same flow as subuh_reminder, reading the audio URI from the Asar reminder store. Example: a
     * missing alarm setting passes "1" to createLoginSession and the Asar sound plays with alarm
     * usage.
     */
    public void asar_reminder() {
        // Only one sound from this class plays at a time; the previous one ends here.
        releasePlayer();
        try {
            r = new MediaPlayer();
            PreferenceAlarmVolume session = new PreferenceAlarmVolume(mContext);
            HashMap<String, String> user = session.getUserDetails();
            // Routing is read fresh on each call, so a change to the alarm setting affects the
            // next reminder without restarting anything.
            String data_alarm = user.get("KEY_STATUS_ALARM");

            if (data_alarm == null) {
                session.createLoginSession("1");
                r.setAudioAttributes(
                        new AudioAttributes.Builder()
                                .setUsage(AudioAttributes.USAGE_ALARM)
                                .build()
                );
            } else {
                // "0" → music stream; "1", or any other non-null value → alarm usage.
                if (data_alarm.equals("0")) {
                    r.setAudioStreamType(AudioManager.STREAM_MUSIC);
                } else {
                    r.setAudioAttributes(
                            new AudioAttributes.Builder()
                                    .setUsage(AudioAttributes.USAGE_ALARM)
                                    .build()
                    );
                }
            }

            // The Asar preference class supplies the URI; the alarm routing above does not depend
            // on which prayer is playing.
            PreferenceReminderAsar reminder = new PreferenceReminderAsar(mContext);
            HashMap<String, String> reminderUser = reminder.getUserDetails();
            String get_user = reminderUser.get("audio");
            Uri Uri_user = Uri.parse(get_user);
            try {
                // prepare blocks the calling thread until the source can play; start then returns
                // immediately while playback continues in the background.
                r.setDataSource(mContext, Uri_user);
                r.prepare();
                r.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Same flow as subuh_reminder, reading the audio URI from the Maghrib reminder store. Example:
     * stored alarm value "2" is not "0", so playback uses alarm usage.
     */
    public void maghrib_reminder() {
        // Ends any earlier playback before the Maghrib sound is loaded.
        releasePlayer();
        try {
            r = new MediaPlayer();
            PreferenceAlarmVolume session = new PreferenceAlarmVolume(mContext);
            HashMap<String, String> user = session.getUserDetails();
            String data_alarm = user.get("KEY_STATUS_ALARM");

            // On first use this passes "1" to createLoginSession, so later calls read a stored
            // value instead of null.
            if (data_alarm == null) {
                session.createLoginSession("1");
                r.setAudioAttributes(
                        new AudioAttributes.Builder()
                                .setUsage(AudioAttributes.USAGE_ALARM)
                                .build()
                );
            } else {
                // The music stream is chosen only for "0"; anything else falls through to alarm
                // usage.
                if (data_alarm.equals("0")) {
                    r.setAudioStreamType(AudioManager.STREAM_MUSIC);
                } else {
                    r.setAudioAttributes(
                            new AudioAttributes.Builder()
                                    .setUsage(AudioAttributes.USAGE_ALARM)
                                    .build()
                    );
                }
            }

            // This reminder's sound comes from the Maghrib store, under the same "audio" key the
            // other reminder stores use.
            PreferenceReminderMaghrib reminder = new PreferenceReminderMaghrib(mContext);
            HashMap<String, String> reminderUser = reminder.getUserDetails();
            String get_user = reminderUser.get("audio");
            Uri Uri_user = Uri.parse(get_user);
            try {
                // If the stored URI cannot be opened, the inner catch prints the error and no
                // sound plays.
                r.setDataSource(mContext, Uri_user);
                r.prepare();
                r.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Same flow as subuh_reminder, reading the audio URI from the Isyak reminder store. Example:
     * stored alarm value "0" → music stream; stored "1" → alarm usage.
     */
    public void isyak_reminder() {
        // The shared player is freed first, so an Isyak reminder replaces anything still playing.
        releasePlayer();
        try {
            r = new MediaPlayer();
            PreferenceAlarmVolume session = new PreferenceAlarmVolume(mContext);
            HashMap<String, String> user = session.getUserDetails();
            String data_alarm = user.get("KEY_STATUS_ALARM");

            // Missing alarm setting: the same first-use default as the other reminders, alarm
            // usage plus "1" passed to createLoginSession.
            if (data_alarm == null) {
                session.createLoginSession("1");
                r.setAudioAttributes(
                        new AudioAttributes.Builder()
                                .setUsage(AudioAttributes.USAGE_ALARM)
                                .build()
                );
            } else {
                // Exact, case-sensitive match on "0" selects the music stream.
                if (data_alarm.equals("0")) {
                    r.setAudioStreamType(AudioManager.STREAM_MUSIC);
                } else {
                    r.setAudioAttributes(
                            new AudioAttributes.Builder()
                                    .setUsage(AudioAttributes.USAGE_ALARM)
                                    .build()
                    );
                }
            }

            // The URI comes from the Isyak store's "audio" entry.
            PreferenceReminderIsyak reminder = new PreferenceReminderIsyak(mContext);
            HashMap<String, String> reminderUser = reminder.getUserDetails();
            String get_user = reminderUser.get("audio");
            Uri Uri_user = Uri.parse(get_user);
            try {
                // Load, prepare and start must happen in this order; a failure at any step leaves
                // r unstarted until the next release.
                r.setDataSource(mContext, Uri_user);
                r.prepare();
                r.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Plays the morning azan chosen by the stored azan type KEY_STATUS. Missing or "1" plays
     * R.raw.azan_subuh; any other value plays a second bundled recording, the same one azan1 uses
     * in that case. Example: KEY_STATUS "2" → the second recording; KEY_STATUS absent → "1" goes
     * to createLoginSession and azan_subuh plays.
     */
    public void azan_subuh_1() {
        // Releases the shared player before reading any preference, so the earlier sound stops
        // even if this call then fails.
        releasePlayer();
        // This read sits outside any try block, so an exception from it reaches the caller, while
        // every step after it is caught.
        PreferenceManagerAzanType session = new PreferenceManagerAzanType(mContext);
        HashMap<String, String> user = session.getUserDetails();
        String data1 = user.get("KEY_STATUS");

        // No azan type stored: "1" is passed to createLoginSession, and the branch plays the same
        // resource as the "1" branch, so a missing value and "1" sound the same.
        if (data1 == null){
            session.createLoginSession("1");

            try {
                r = new MediaPlayer();
                // Alarm routing is read again inside each branch, so a change to the alarm setting
                // takes effect on the next azan.
                PreferenceAlarmVolume session1 = new PreferenceAlarmVolume(mContext);
                HashMap<String, String> user1 = session1.getUserDetails();
                String data_alarm = user1.get("KEY_STATUS_ALARM");

                // On a first run both stores can be empty, so createLoginSession may run twice in
                // one call: once on the azan-type store, once on the alarm-volume store.
                if (data_alarm == null) {
                    session1.createLoginSession("1");
                    r.setAudioAttributes(
                            new AudioAttributes.Builder()
                                    .setUsage(AudioAttributes.USAGE_ALARM)
                                    .build()
                    );
                } else {
                    if (data_alarm.equals("0")) {
                        r.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    } else {
                        r.setAudioAttributes(
                                new AudioAttributes.Builder()
                                        .setUsage(AudioAttributes.USAGE_ALARM)
                                        .build()
                        );
                    }
                }

                Uri media = Uri.parse("android.resource://" + mContext.getPackageName() + "/" + R.raw.azan_subuh);
                try {
                    // If the resource cannot be opened or prepared, the inner catch prints the
                    // error and r keeps an unstarted player until the next releasePlayer.
                    r.setDataSource(mContext, media);
                    r.prepare();
                    r.start();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }

        }
        else if(data1.equals("1")) {
            // Identical to the null branch except that it makes no createLoginSession call on the
            // azan-type store.
            try {
                r = new MediaPlayer();
                PreferenceAlarmVolume session1 = new PreferenceAlarmVolume(mContext);
                HashMap<String, String> user1 = session1.getUserDetails();
                String data_alarm = user1.get("KEY_STATUS_ALARM");

                if (data_alarm == null) {
                    session1.createLoginSession("1");
                    r.setAudioAttributes(
                            new AudioAttributes.Builder()
                                    .setUsage(AudioAttributes.USAGE_ALARM)
                                    .build()
                    );
                } else {
                    if (data_alarm.equals("0")) {
                        r.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    } else {
                        r.setAudioAttributes(
                                new AudioAttributes.Builder()
                                        .setUsage(AudioAttributes.USAGE_ALARM)
                                        .build()
                        );
                    }
                }

                Uri media = Uri.parse("android.resource://" + mContext.getPackageName() + "/" + R.raw.azan_subuh);
                try {
                    r.setDataSource(mContext, media);
                    r.prepare();
                    r.start();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        else {
            // Reached for any stored azan type other than "1", for example "2" or "3".
            try {
                r = new MediaPlayer();
                PreferenceAlarmVolume session1 = new PreferenceAlarmVolume(mContext);
                HashMap<String, String> user1 = session1.getUserDetails();
                String data_alarm = user1.get("KEY_STATUS_ALARM");

                if (data_alarm == null) {
                    session1.createLoginSession("1");
                    r.setAudioAttributes(
                            new AudioAttributes.Builder()
                                    .setUsage(AudioAttributes.USAGE_ALARM)
                                    .build()
                    );
                } else {
                    if (data_alarm.equals("0")) {
                        r.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    } else {
                        r.setAudioAttributes(
                                new AudioAttributes.Builder()
                                        .setUsage(AudioAttributes.USAGE_ALARM)
                                        .build()
                        );
                    }
                }

                // The same resource azan1 plays when KEY_STATUS is not "1".
                Uri media = Uri.parse("android.resource://" + mContext.getPackageName() + "/" + R.raw.azan_subuh_ab_yaser_dosari);
                try {
                    r.setDataSource(mContext, media);
                    r.prepare();
                    r.start();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Same selection rule as azan_subuh_1 with different files. Missing or "1" plays
     * R.raw.azan_takbir; any other value plays the recording azan2 also uses in that case.
     * Example: stored "1" → azan_takbir; stored "3" → the azan2 fallback recording.
     */
    public void azan_subuh_2() {
        // Calling this while another azan plays cuts that azan off, because the shared player is
        // released before anything else happens.
        releasePlayer();
        PreferenceManagerAzanType session = new PreferenceManagerAzanType(mContext);
        HashMap<String, String> user = session.getUserDetails();
        // KEY_STATUS is compared as a string, so a stored "01" does not equal "1" and takes the
        // fallback branch.
        String data1 = user.get("KEY_STATUS");

        if (data1 == null){
            // First-run default: the azan type becomes "1" through createLoginSession, and
            // azan_takbir plays.
            session.createLoginSession("1");

            try {
                r = new MediaPlayer();
                PreferenceAlarmVolume session1 = new PreferenceAlarmVolume(mContext);
                HashMap<String, String> user1 = session1.getUserDetails();
                String data_alarm = user1.get("KEY_STATUS_ALARM");

                if (data_alarm == null) {
                    session1.createLoginSession("1");
                    r.setAudioAttributes(
                            new AudioAttributes.Builder()
                                    .setUsage(AudioAttributes.USAGE_ALARM)
                                    .build()
                    );
                } else {
                    if (data_alarm.equals("0")) {
                        r.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    } else {
                        r.setAudioAttributes(
                                new AudioAttributes.Builder()
                                        .setUsage(AudioAttributes.USAGE_ALARM)
                                        .build()
                        );
                    }
                }

                // The resource is referenced through its generated R id, so renaming or removing
                // the raw file breaks the build here rather than failing at playback.
                Uri media = Uri.parse("android.resource://" + mContext.getPackageName() + "/" + R.raw.azan_takbir);
                try {
                    r.setDataSource(mContext, media);
                    r.prepare();
                    // start returns at once; playback continues after this method returns, until
                    // the file ends or releasePlayer runs.
                    r.start();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }

        }
        else if(data1.equals("1")) {
            // A stored "1" selects azan_takbir without any preference call.
            try {
                r = new MediaPlayer();
                PreferenceAlarmVolume session1 = new PreferenceAlarmVolume(mContext);
                HashMap<String, String> user1 = session1.getUserDetails();
                String data_alarm = user1.get("KEY_STATUS_ALARM");

                if (data_alarm == null) {
                    session1.createLoginSession("1");
                    r.setAudioAttributes(
                            new AudioAttributes.Builder()
                                    .setUsage(AudioAttributes.USAGE_ALARM)
                                    .build()
                    );
                } else {
                    if (data_alarm.equals("0")) {
                        r.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    } else {
                        r.setAudioAttributes(
                                new AudioAttributes.Builder()
                                        .setUsage(AudioAttributes.USAGE_ALARM)
                                        .build()
                        );
                    }
                }

                Uri media = Uri.parse("android.resource://" + mContext.getPackageName() + "/" + R.raw.azan_takbir);
                try {
                    r.setDataSource(mContext, media);
                    r.prepare();
                    r.start();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        else {
            try {
                // Each branch builds its own player, so the three branches are self-contained and
                // differ only in the preference call and the resource.
                r = new MediaPlayer();
                PreferenceAlarmVolume session1 = new PreferenceAlarmVolume(mContext);
                HashMap<String, String> user1 = session1.getUserDetails();
                String data_alarm = user1.get("KEY_STATUS_ALARM");

                if (data_alarm == null) {
                    session1.createLoginSession("1");
                    r.setAudioAttributes(
                            new AudioAttributes.Builder()
                                    .setUsage(AudioAttributes.USAGE_ALARM)
                                    .build()
                    );
                } else {
                    if (data_alarm.equals("0")) {
                        r.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    } else {
                        r.setAudioAttributes(
                                new AudioAttributes.Builder()
                                        .setUsage(AudioAttributes.USAGE_ALARM)
                                        .build()
                        );
                    }
                }

                // Shared with azan2's branch for azan types other than "1".
                Uri media = Uri.parse("android.resource://" + mContext.getPackageName() + "/" + R.raw.azan_subuh_mishary_rashid_alafasy);
                try {
                    r.setDataSource(mContext, media);
                    r.prepare();
                    r.start();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Missing or "1" plays one bundled recording; any other value plays R.raw.azan_short_3, which
     * azan3 also uses for values other than "1". Example: KEY_STATUS "2" → azan_short_3;
     * KEY_STATUS "1" → the first recording.
     */
    public void azan_subuh_3() {
        // The shared player is freed before the azan type is read.
        releasePlayer();
        PreferenceManagerAzanType session = new PreferenceManagerAzanType(mContext);
        HashMap<String, String> user = session.getUserDetails();
        String data1 = user.get("KEY_STATUS");

        if (data1 == null){
            // A missing azan type is treated as "1": it is passed to createLoginSession, and the
            // same recording as the "1" branch plays.
            session.createLoginSession("1");

            try {
                r = new MediaPlayer();
                PreferenceAlarmVolume session1 = new PreferenceAlarmVolume(mContext);
                HashMap<String, String> user1 = session1.getUserDetails();
                String data_alarm = user1.get("KEY_STATUS_ALARM");

                if (data_alarm == null) {
                    session1.createLoginSession("1");
                    r.setAudioAttributes(
                            new AudioAttributes.Builder()
                                    .setUsage(AudioAttributes.USAGE_ALARM)
                                    .build()
                    );
                } else {
                    if (data_alarm.equals("0")) {
                        r.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    } else {
                        r.setAudioAttributes(
                                new AudioAttributes.Builder()
                                        .setUsage(AudioAttributes.USAGE_ALARM)
                                        .build()
                        );
                    }
                }

                // Same resource as the "1" branch below.
                Uri media = Uri.parse("android.resource://" + mContext.getPackageName() + "/" + R.raw.azan_yusra_ali_mulla);
                try {
                    r.setDataSource(mContext, media);
                    r.prepare();
                    r.start();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }

        }
        else if(data1.equals("1")) {
            try {
                r = new MediaPlayer();
                PreferenceAlarmVolume session1 = new PreferenceAlarmVolume(mContext);
                HashMap<String, String> user1 = session1.getUserDetails();
                String data_alarm = user1.get("KEY_STATUS_ALARM");

                if (data_alarm == null) {
                    session1.createLoginSession("1");
                    r.setAudioAttributes(
                            new AudioAttributes.Builder()
                                    .setUsage(AudioAttributes.USAGE_ALARM)
                                    .build()
                    );
                } else {
                    if (data_alarm.equals("0")) {
                        r.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    } else {
                        r.setAudioAttributes(
                                new AudioAttributes.Builder()
                                        .setUsage(AudioAttributes.USAGE_ALARM)
                                        .build()
                        );
                    }
                }

                Uri media = Uri.parse("android.resource://" + mContext.getPackageName() + "/" + R.raw.azan_yusra_ali_mulla);
                // prepare blocks until the bundled file is ready; for a local raw resource that is
                // normally quick, but it still runs on the calling thread.
                try {
                    r.setDataSource(mContext, media);
                    r.prepare();
                    r.start();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        else {
            try {
                r = new MediaPlayer();
                PreferenceAlarmVolume session1 = new PreferenceAlarmVolume(mContext);
                HashMap<String, String> user1 = session1.getUserDetails();
                String data_alarm = user1.get("KEY_STATUS_ALARM");

                if (data_alarm == null) {
                    session1.createLoginSession("1");
                    r.setAudioAttributes(
                            new AudioAttributes.Builder()
                                    .setUsage(AudioAttributes.USAGE_ALARM)
                                    .build()
                    );
                } else {
                    if (data_alarm.equals("0")) {
                        r.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    } else {
                        r.setAudioAttributes(
                                new AudioAttributes.Builder()
                                        .setUsage(AudioAttributes.USAGE_ALARM)
                                        .build()
                        );
                    }
                }

                // azan_short_3 is the fallback this method shares with azan3.
                Uri media = Uri.parse("android.resource://" + mContext.getPackageName() + "/" + R.raw.azan_short_3);
                try {
                    r.setDataSource(mContext, media);
                    r.prepare();
                    r.start();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Missing or "1" plays one bundled recording; any other value plays R.raw.azan_short_4, which
     * azan4 also uses for values other than "1". Example: KEY_STATUS "0" → azan_short_4.
     */
    public void azan_subuh_4() {
        // Any earlier sound from this class stops here.
        releasePlayer();
        PreferenceManagerAzanType session = new PreferenceManagerAzanType(mContext);
        HashMap<String, String> user = session.getUserDetails();
        String data1 = user.get("KEY_STATUS");

        // First run: "1" goes to createLoginSession on the azan-type store, and the "1" recording
        // plays.
        if (data1 == null){
            session.createLoginSession("1");

            try {
                r = new MediaPlayer();
                PreferenceAlarmVolume session1 = new PreferenceAlarmVolume(mContext);
                HashMap<String, String> user1 = session1.getUserDetails();
                String data_alarm = user1.get("KEY_STATUS_ALARM");

                if (data_alarm == null) {
                    session1.createLoginSession("1");
                    r.setAudioAttributes(
                            new AudioAttributes.Builder()
                                    .setUsage(AudioAttributes.USAGE_ALARM)
                                    .build()
                    );
                } else {
                    // A stored alarm value of "0" routes this azan to the music stream; any other
                    // value routes it to alarm usage.
                    if (data_alarm.equals("0")) {
                        r.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    } else {
                        r.setAudioAttributes(
                                new AudioAttributes.Builder()
                                        .setUsage(AudioAttributes.USAGE_ALARM)
                                        .build()
                        );
                    }
                }

                // Same resource as the "1" branch.
                Uri media = Uri.parse("android.resource://" + mContext.getPackageName() + "/" + R.raw.azan_subuh_peshawari);
                try {
                    r.setDataSource(mContext, media);
                    r.prepare();
                    r.start();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }

        }
        else if(data1.equals("1")) {
            try {
                r = new MediaPlayer();
                PreferenceAlarmVolume session1 = new PreferenceAlarmVolume(mContext);
                HashMap<String, String> user1 = session1.getUserDetails();
                String data_alarm = user1.get("KEY_STATUS_ALARM");

                if (data_alarm == null) {
                    session1.createLoginSession("1");
                    r.setAudioAttributes(
                            new AudioAttributes.Builder()
                                    .setUsage(AudioAttributes.USAGE_ALARM)
                                    .build()
                    );
                } else {
                    if (data_alarm.equals("0")) {
                        r.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    } else {
                        r.setAudioAttributes(
                                new AudioAttributes.Builder()
                                        .setUsage(AudioAttributes.USAGE_ALARM)
                                        .build()
                        );
                    }
                }

                Uri media = Uri.parse("android.resource://" + mContext.getPackageName() + "/" + R.raw.azan_subuh_peshawari);
                try {
                    r.setDataSource(mContext, media);
                    r.prepare();
                    r.start();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        else {
            // Reached for any azan type other than "1".
            try {
                r = new MediaPlayer();
                PreferenceAlarmVolume session1 = new PreferenceAlarmVolume(mContext);
                HashMap<String, String> user1 = session1.getUserDetails();
                String data_alarm = user1.get("KEY_STATUS_ALARM");

                if (data_alarm == null) {
                    session1.createLoginSession("1");
                    r.setAudioAttributes(
                            new AudioAttributes.Builder()
                                    .setUsage(AudioAttributes.USAGE_ALARM)
                                    .build()
                    );
                } else {
                    if (data_alarm.equals("0")) {
                        r.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    } else {
                        r.setAudioAttributes(
                                new AudioAttributes.Builder()
                                        .setUsage(AudioAttributes.USAGE_ALARM)
                                        .build()
                        );
                    }
                }

                // azan_short_4 is the fallback shared with azan4.
                Uri media = Uri.parse("android.resource://" + mContext.getPackageName() + "/" + R.raw.azan_short_4);
                try {
                    r.setDataSource(mContext, media);
                    r.prepare();
                    r.start();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Missing or "1" plays one bundled recording; any other value plays R.raw.azan_takbir_default,
     * which azan5 also uses for values other than "1". Example: KEY_STATUS "2" →
     * azan_takbir_default.
     */
    public void azan_subuh_5() {
        // The release happens before the preference read, so an exception from that read still
        // leaves no sound from this class playing.
        releasePlayer();
        PreferenceManagerAzanType session = new PreferenceManagerAzanType(mContext);
        HashMap<String, String> user = session.getUserDetails();
        String data1 = user.get("KEY_STATUS");

        // Missing azan type: "1" is passed to createLoginSession, and the same recording as the
        // "1" branch plays.
        if (data1 == null){
            session.createLoginSession("1");

            try {
                r = new MediaPlayer();
                PreferenceAlarmVolume session1 = new PreferenceAlarmVolume(mContext);
                HashMap<String, String> user1 = session1.getUserDetails();
                String data_alarm = user1.get("KEY_STATUS_ALARM");

                if (data_alarm == null) {
                    session1.createLoginSession("1");
                    r.setAudioAttributes(
                            new AudioAttributes.Builder()
                                    .setUsage(AudioAttributes.USAGE_ALARM)
                                    .build()
                    );
                } else {
                    if (data_alarm.equals("0")) {
                        r.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    } else {
                        r.setAudioAttributes(
                                new AudioAttributes.Builder()
                                        .setUsage(AudioAttributes.USAGE_ALARM)
                                        .build()
                        );
                    }
                }

                // Same resource as the "1" branch below.
                Uri media = Uri.parse("android.resource://" + mContext.getPackageName() + "/" + R.raw.azan_subuh_afghan_adhan);
                try {
                    r.setDataSource(mContext, media);
                    r.prepare();
                    r.start();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }

        }
        else if(data1.equals("1")) {
            try {
                r = new MediaPlayer();
                PreferenceAlarmVolume session1 = new PreferenceAlarmVolume(mContext);
                HashMap<String, String> user1 = session1.getUserDetails();
                String data_alarm = user1.get("KEY_STATUS_ALARM");

                if (data_alarm == null) {
                    session1.createLoginSession("1");
                    r.setAudioAttributes(
                            new AudioAttributes.Builder()
                                    .setUsage(AudioAttributes.USAGE_ALARM)
                                    .build()
                    );
                } else {
                    if (data_alarm.equals("0")) {
                        r.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    } else {
                        r.setAudioAttributes(
                                new AudioAttributes.Builder()
                                        .setUsage(AudioAttributes.USAGE_ALARM)
                                        .build()
                        );
                    }
                }

                Uri media = Uri.parse("android.resource://" + mContext.getPackageName() + "/" + R.raw.azan_subuh_afghan_adhan);
                try {
                    r.setDataSource(mContext, media);
                    r.prepare();
                    r.start();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        else {
            // Fallback branch for any azan type other than "1".
            try {
                r = new MediaPlayer();
                PreferenceAlarmVolume session1 = new PreferenceAlarmVolume(mContext);
                HashMap<String, String> user1 = session1.getUserDetails();
                String data_alarm = user1.get("KEY_STATUS_ALARM");

                if (data_alarm == null) {
                    session1.createLoginSession("1");
                    r.setAudioAttributes(
                            new AudioAttributes.Builder()
                                    .setUsage(AudioAttributes.USAGE_ALARM)
                                    .build()
                    );
                } else {
                    if (data_alarm.equals("0")) {
                        r.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    } else {
                        r.setAudioAttributes(
                                new AudioAttributes.Builder()
                                        .setUsage(AudioAttributes.USAGE_ALARM)
                                        .build()
                        );
                    }
                }

                // azan_takbir_default is the fallback shared with azan5.
                Uri media = Uri.parse("android.resource://" + mContext.getPackageName() + "/" + R.raw.azan_takbir_default);
                try {
                    r.setDataSource(mContext, media);
                    r.prepare();
                    // Failures here are printed; the method returns normally with r holding an
                    // unstarted player.
                    r.start();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Missing or "1" plays R.raw.azan; any other value plays the same recording azan_subuh_1 uses
     * in that case. Example: KEY_STATUS "1" → azan; KEY_STATUS "2" → the shared fallback
     * recording.
     */
    public void azan1() {
        // Frees the shared player, so a Subuh azan or a reminder still playing stops here.
        releasePlayer();
        // Read outside the try blocks, like the other azan methods, so an exception here reaches
        // the caller.
        PreferenceManagerAzanType session = new PreferenceManagerAzanType(mContext);
        HashMap<String, String> user = session.getUserDetails();
        String data1 = user.get("KEY_STATUS");

        // First-run default: "1" goes to createLoginSession and R.raw.azan plays.
        if (data1 == null){
            session.createLoginSession("1");

            try {
                r = new MediaPlayer();
                PreferenceAlarmVolume session1 = new PreferenceAlarmVolume(mContext);
                HashMap<String, String> user1 = session1.getUserDetails();
                String data_alarm = user1.get("KEY_STATUS_ALARM");

                if (data_alarm == null) {
                    session1.createLoginSession("1");
                    r.setAudioAttributes(
                            new AudioAttributes.Builder()
                                    .setUsage(AudioAttributes.USAGE_ALARM)
                                    .build()
                    );
                } else {
                    if (data_alarm.equals("0")) {
                        r.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    } else {
                        r.setAudioAttributes(
                                new AudioAttributes.Builder()
                                        .setUsage(AudioAttributes.USAGE_ALARM)
                                        .build()
                        );
                    }
                }

                // The resource id is turned into a URI string at run time, with the package name
                // taken from the context.
                Uri media = Uri.parse("android.resource://" + mContext.getPackageName() + "/" + R.raw.azan);
                try {
                    r.setDataSource(mContext, media);
                    r.prepare();
                    r.start();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }

        }
        else if(data1.equals("1")) {
            try {
                r = new MediaPlayer();
                PreferenceAlarmVolume session1 = new PreferenceAlarmVolume(mContext);
                HashMap<String, String> user1 = session1.getUserDetails();
                String data_alarm = user1.get("KEY_STATUS_ALARM");

                if (data_alarm == null) {
                    session1.createLoginSession("1");
                    r.setAudioAttributes(
                            new AudioAttributes.Builder()
                                    .setUsage(AudioAttributes.USAGE_ALARM)
                                    .build()
                    );
                } else {
                    if (data_alarm.equals("0")) {
                        r.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    } else {
                        r.setAudioAttributes(
                                new AudioAttributes.Builder()
                                        .setUsage(AudioAttributes.USAGE_ALARM)
                                        .build()
                        );
                    }
                }

                // Identical to the null branch's resource.
                Uri media = Uri.parse("android.resource://" + mContext.getPackageName() + "/" + R.raw.azan);
                try {
                    r.setDataSource(mContext, media);
                    r.prepare();
                    r.start();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        else {
            // Any azan type other than "1" ends up here.
            try {
                r = new MediaPlayer();
                PreferenceAlarmVolume session1 = new PreferenceAlarmVolume(mContext);
                HashMap<String, String> user1 = session1.getUserDetails();
                String data_alarm = user1.get("KEY_STATUS_ALARM");

                if (data_alarm == null) {
                    session1.createLoginSession("1");
                    r.setAudioAttributes(
                            new AudioAttributes.Builder()
                                    .setUsage(AudioAttributes.USAGE_ALARM)
                                    .build()
                    );
                } else {
                    if (data_alarm.equals("0")) {
                        r.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    } else {
                        r.setAudioAttributes(
                                new AudioAttributes.Builder()
                                        .setUsage(AudioAttributes.USAGE_ALARM)
                                        .build()
                        );
                    }
                }

                // Shared with azan_subuh_1's branch for azan types other than "1".
                Uri media = Uri.parse("android.resource://" + mContext.getPackageName() + "/" + R.raw.azan_subuh_ab_yaser_dosari);
                try {
                    r.setDataSource(mContext, media);
                    r.prepare();
                    r.start();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Missing or "1" plays one bundled recording; any other value plays the same recording
     * azan_subuh_2 uses in that case. Example: KEY_STATUS "2" → the recording shared with
     * azan_subuh_2.
     */
    public void azan2() {
        // Ends any earlier playback before the azan type is read.
        releasePlayer();
        PreferenceManagerAzanType session = new PreferenceManagerAzanType(mContext);
        HashMap<String, String> user = session.getUserDetails();
        String data1 = user.get("KEY_STATUS");

        // Missing azan type behaves like "1", after "1" is passed to createLoginSession.
        if (data1 == null){
            session.createLoginSession("1");

            try {
                r = new MediaPlayer();
                PreferenceAlarmVolume session1 = new PreferenceAlarmVolume(mContext);
                HashMap<String, String> user1 = session1.getUserDetails();
                String data_alarm = user1.get("KEY_STATUS_ALARM");

                if (data_alarm == null) {
                    session1.createLoginSession("1");
                    r.setAudioAttributes(
                            new AudioAttributes.Builder()
                                    .setUsage(AudioAttributes.USAGE_ALARM)
                                    .build()
                    );
                } else {
                    if (data_alarm.equals("0")) {
                        r.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    } else {
                        r.setAudioAttributes(
                                new AudioAttributes.Builder()
                                        .setUsage(AudioAttributes.USAGE_ALARM)
                                        .build()
                        );
                    }
                }

                // Same resource as the "1" branch.
                Uri media = Uri.parse("android.resource://" + mContext.getPackageName() + "/" + R.raw.azan_ahmad_al_ajmi);
                try {
                    r.setDataSource(mContext, media);
                    // prepare blocks the calling thread until the file is ready to play.
                    r.prepare();
                    r.start();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }

        }
        else if(data1.equals("1")) {
            try {
                r = new MediaPlayer();
                PreferenceAlarmVolume session1 = new PreferenceAlarmVolume(mContext);
                HashMap<String, String> user1 = session1.getUserDetails();
                String data_alarm = user1.get("KEY_STATUS_ALARM");

                if (data_alarm == null) {
                    session1.createLoginSession("1");
                    r.setAudioAttributes(
                            new AudioAttributes.Builder()
                                    .setUsage(AudioAttributes.USAGE_ALARM)
                                    .build()
                    );
                } else {
                    if (data_alarm.equals("0")) {
                        r.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    } else {
                        r.setAudioAttributes(
                                new AudioAttributes.Builder()
                                        .setUsage(AudioAttributes.USAGE_ALARM)
                                        .build()
                        );
                    }
                }

                Uri media = Uri.parse("android.resource://" + mContext.getPackageName() + "/" + R.raw.azan_ahmad_al_ajmi);
                try {
                    r.setDataSource(mContext, media);
                    r.prepare();
                    r.start();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        else {
            // Fallback branch for any azan type other than "1".
            try {
                r = new MediaPlayer();
                PreferenceAlarmVolume session1 = new PreferenceAlarmVolume(mContext);
                HashMap<String, String> user1 = session1.getUserDetails();
                String data_alarm = user1.get("KEY_STATUS_ALARM");

                if (data_alarm == null) {
                    session1.createLoginSession("1");
                    r.setAudioAttributes(
                            new AudioAttributes.Builder()
                                    .setUsage(AudioAttributes.USAGE_ALARM)
                                    .build()
                    );
                } else {
                    if (data_alarm.equals("0")) {
                        r.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    } else {
                        r.setAudioAttributes(
                                new AudioAttributes.Builder()
                                        .setUsage(AudioAttributes.USAGE_ALARM)
                                        .build()
                        );
                    }
                }

                // The fallback recording shared with azan_subuh_2.
                Uri media = Uri.parse("android.resource://" + mContext.getPackageName() + "/" + R.raw.azan_subuh_mishary_rashid_alafasy);
                try {
                    r.setDataSource(mContext, media);
                    r.prepare();
                    r.start();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Missing or "1" plays one bundled recording; any other value plays R.raw.azan_short_3, shared
     * with azan_subuh_3. Example: KEY_STATUS "2" → azan_short_3.
     */
    public void azan3() {
        // The shared player is freed first, so this azan replaces anything still playing.
        releasePlayer();
        PreferenceManagerAzanType session = new PreferenceManagerAzanType(mContext);
        HashMap<String, String> user = session.getUserDetails();
        String data1 = user.get("KEY_STATUS");

        // First run: "1" is passed to createLoginSession, then the "1" recording plays.
        if (data1 == null){
            session.createLoginSession("1");

            try {
                r = new MediaPlayer();
                PreferenceAlarmVolume session1 = new PreferenceAlarmVolume(mContext);
                HashMap<String, String> user1 = session1.getUserDetails();
                String data_alarm = user1.get("KEY_STATUS_ALARM");

                if (data_alarm == null) {
                    session1.createLoginSession("1");
                    r.setAudioAttributes(
                            new AudioAttributes.Builder()
                                    .setUsage(AudioAttributes.USAGE_ALARM)
                                    .build()
                    );
                } else {
                    if (data_alarm.equals("0")) {
                        r.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    } else {
                        r.setAudioAttributes(
                                new AudioAttributes.Builder()
                                        .setUsage(AudioAttributes.USAGE_ALARM)
                                        .build()
                        );
                    }
                }

                // Same resource as the "1" branch.
                Uri media = Uri.parse("android.resource://" + mContext.getPackageName() + "/" + R.raw.azan_ahmed_mukhtar);
                try {
                    r.setDataSource(mContext, media);
                    r.prepare();
                    r.start();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }

        }
        else if(data1.equals("1")) {
            try {
                r = new MediaPlayer();
                PreferenceAlarmVolume session1 = new PreferenceAlarmVolume(mContext);
                HashMap<String, String> user1 = session1.getUserDetails();
                String data_alarm = user1.get("KEY_STATUS_ALARM");

                if (data_alarm == null) {
                    session1.createLoginSession("1");
                    r.setAudioAttributes(
                            new AudioAttributes.Builder()
                                    .setUsage(AudioAttributes.USAGE_ALARM)
                                    .build()
                    );
                } else {
                    if (data_alarm.equals("0")) {
                        r.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    } else {
                        r.setAudioAttributes(
                                new AudioAttributes.Builder()
                                        .setUsage(AudioAttributes.USAGE_ALARM)
                                        .build()
                        );
                    }
                }

                Uri media = Uri.parse("android.resource://" + mContext.getPackageName() + "/" + R.raw.azan_ahmed_mukhtar);
                // A file that cannot be opened is printed in the inner catch; nothing plays.
                try {
                    r.setDataSource(mContext, media);
                    r.prepare();
                    r.start();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        else {
            // Reached for any azan type other than "1".
            try {
                r = new MediaPlayer();
                PreferenceAlarmVolume session1 = new PreferenceAlarmVolume(mContext);
                HashMap<String, String> user1 = session1.getUserDetails();
                String data_alarm = user1.get("KEY_STATUS_ALARM");

                if (data_alarm == null) {
                    session1.createLoginSession("1");
                    r.setAudioAttributes(
                            new AudioAttributes.Builder()
                                    .setUsage(AudioAttributes.USAGE_ALARM)
                                    .build()
                    );
                } else {
                    if (data_alarm.equals("0")) {
                        r.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    } else {
                        r.setAudioAttributes(
                                new AudioAttributes.Builder()
                                        .setUsage(AudioAttributes.USAGE_ALARM)
                                        .build()
                        );
                    }
                }

                // azan_short_3, also the fallback of azan_subuh_3.
                Uri media = Uri.parse("android.resource://" + mContext.getPackageName() + "/" + R.raw.azan_short_3);
                try {
                    r.setDataSource(mContext, media);
                    r.prepare();
                    r.start();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Missing or "1" plays one bundled recording; any other value plays R.raw.azan_short_4, shared
     * with azan_subuh_4. Example: KEY_STATUS "3" → azan_short_4.
     */
    public void azan4() {
        // Releasing first keeps two azans from overlapping through the shared player.
        releasePlayer();
        PreferenceManagerAzanType session = new PreferenceManagerAzanType(mContext);
        HashMap<String, String> user = session.getUserDetails();
        String data1 = user.get("KEY_STATUS");

        // Missing azan type: "1" is passed to createLoginSession and the "1" recording plays.
        if (data1 == null){
            session.createLoginSession("1");

            try {
                r = new MediaPlayer();
                PreferenceAlarmVolume session1 = new PreferenceAlarmVolume(mContext);
                HashMap<String, String> user1 = session1.getUserDetails();
                String data_alarm = user1.get("KEY_STATUS_ALARM");

                if (data_alarm == null) {
                    session1.createLoginSession("1");
                    r.setAudioAttributes(
                            new AudioAttributes.Builder()
                                    .setUsage(AudioAttributes.USAGE_ALARM)
                                    .build()
                    );
                } else {
                    if (data_alarm.equals("0")) {
                        r.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    } else {
                        r.setAudioAttributes(
                                new AudioAttributes.Builder()
                                        .setUsage(AudioAttributes.USAGE_ALARM)
                                        .build()
                        );
                    }
                }

                // Same resource as the "1" branch.
                Uri media = Uri.parse("android.resource://" + mContext.getPackageName() + "/" + R.raw.azan_sami_yusuf);
                try {
                    r.setDataSource(mContext, media);
                    r.prepare();
                    r.start();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }

        }
        else if(data1.equals("1")) {
            try {
                r = new MediaPlayer();
                PreferenceAlarmVolume session1 = new PreferenceAlarmVolume(mContext);
                HashMap<String, String> user1 = session1.getUserDetails();
                String data_alarm = user1.get("KEY_STATUS_ALARM");

                if (data_alarm == null) {
                    session1.createLoginSession("1");
                    r.setAudioAttributes(
                            new AudioAttributes.Builder()
                                    .setUsage(AudioAttributes.USAGE_ALARM)
                                    .build()
                    );
                } else {
                    if (data_alarm.equals("0")) {
                        r.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    } else {
                        r.setAudioAttributes(
                                new AudioAttributes.Builder()
                                        .setUsage(AudioAttributes.USAGE_ALARM)
                                        .build()
                        );
                    }
                }

                Uri media = Uri.parse("android.resource://" + mContext.getPackageName() + "/" + R.raw.azan_sami_yusuf);
                try {
                    r.setDataSource(mContext, media);
                    r.prepare();
                    r.start();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        else {
            // Fallback branch for any azan type other than "1".
            try {
                r = new MediaPlayer();
                PreferenceAlarmVolume session1 = new PreferenceAlarmVolume(mContext);
                HashMap<String, String> user1 = session1.getUserDetails();
                String data_alarm = user1.get("KEY_STATUS_ALARM");

                if (data_alarm == null) {
                    session1.createLoginSession("1");
                    r.setAudioAttributes(
                            new AudioAttributes.Builder()
                                    .setUsage(AudioAttributes.USAGE_ALARM)
                                    .build()
                    );
                } else {
                    if (data_alarm.equals("0")) {
                        r.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    } else {
                        r.setAudioAttributes(
                                new AudioAttributes.Builder()
                                        .setUsage(AudioAttributes.USAGE_ALARM)
                                        .build()
                        );
                    }
                }

                // azan_short_4, also the fallback of azan_subuh_4.
                Uri media = Uri.parse("android.resource://" + mContext.getPackageName() + "/" + R.raw.azan_short_4);
                try {
                    r.setDataSource(mContext, media);
                    r.prepare();
                    r.start();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Missing or "1" plays one bundled recording; any other value plays R.raw.azan_takbir_default,
     * shared with azan_subuh_5. Example: KEY_STATUS "2" → azan_takbir_default.
     */
    public void azan5() {
        // Any earlier playback from this class ends here.
        releasePlayer();
        PreferenceManagerAzanType session = new PreferenceManagerAzanType(mContext);
        HashMap<String, String> user = session.getUserDetails();
        String data1 = user.get("KEY_STATUS");

        // First run: "1" is passed to createLoginSession and the "1" recording plays.
        if (data1 == null){
            session.createLoginSession("1");

            try {
                r = new MediaPlayer();
                PreferenceAlarmVolume session1 = new PreferenceAlarmVolume(mContext);
                HashMap<String, String> user1 = session1.getUserDetails();
                String data_alarm = user1.get("KEY_STATUS_ALARM");

                if (data_alarm == null) {
                    session1.createLoginSession("1");
                    r.setAudioAttributes(
                            new AudioAttributes.Builder()
                                    .setUsage(AudioAttributes.USAGE_ALARM)
                                    .build()
                    );
                } else {
                    if (data_alarm.equals("0")) {
                        r.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    } else {
                        r.setAudioAttributes(
                                new AudioAttributes.Builder()
                                        .setUsage(AudioAttributes.USAGE_ALARM)
                                        .build()
                        );
                    }
                }

                // Same resource as the "1" branch.
                Uri media = Uri.parse("android.resource://" + mContext.getPackageName() + "/" + R.raw.azan_nasheed_el_madina);
                try {
                    r.setDataSource(mContext, media);
                    r.prepare();
                    r.start();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }

        }
        else if(data1.equals("1")) {
            try {
                r = new MediaPlayer();
                PreferenceAlarmVolume session1 = new PreferenceAlarmVolume(mContext);
                HashMap<String, String> user1 = session1.getUserDetails();
                String data_alarm = user1.get("KEY_STATUS_ALARM");

                if (data_alarm == null) {
                    session1.createLoginSession("1");
                    r.setAudioAttributes(
                            new AudioAttributes.Builder()
                                    .setUsage(AudioAttributes.USAGE_ALARM)
                                    .build()
                    );
                } else {
                    if (data_alarm.equals("0")) {
                        r.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    } else {
                        r.setAudioAttributes(
                                new AudioAttributes.Builder()
                                        .setUsage(AudioAttributes.USAGE_ALARM)
                                        .build()
                        );
                    }
                }

                Uri media = Uri.parse("android.resource://" + mContext.getPackageName() + "/" + R.raw.azan_nasheed_el_madina);
                try {
                    r.setDataSource(mContext, media);
                    r.prepare();
                    r.start();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        else {
            // Reached for any azan type other than "1".
            try {
                r = new MediaPlayer();
                PreferenceAlarmVolume session1 = new PreferenceAlarmVolume(mContext);
                HashMap<String, String> user1 = session1.getUserDetails();
                String data_alarm = user1.get("KEY_STATUS_ALARM");

                if (data_alarm == null) {
                    session1.createLoginSession("1");
                    r.setAudioAttributes(
                            new AudioAttributes.Builder()
                                    .setUsage(AudioAttributes.USAGE_ALARM)
                                    .build()
                    );
                } else {
                    if (data_alarm.equals("0")) {
                        r.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    } else {
                        r.setAudioAttributes(
                                new AudioAttributes.Builder()
                                        .setUsage(AudioAttributes.USAGE_ALARM)
                                        .build()
                        );
                    }
                }

                // azan_takbir_default, also the fallback of azan_subuh_5.
                Uri media = Uri.parse("android.resource://" + mContext.getPackageName() + "/" + R.raw.azan_takbir_default);
                try {
                    r.setDataSource(mContext, media);
                    r.prepare();
                    r.start();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Plays the system's default notification sound once through the shared player. Unlike the
     * other playback methods, it does not read the alarm-volume setting, so the player keeps the
     * audio settings MediaPlayer.create gives it.
     */
    public void defaultNoti() {
        // Any reminder or azan still playing is stopped before the notification sound starts.
        releasePlayer();
        try {
            // This URI resolves to the sound the user chose as the system notification sound, not
            // to a resource bundled with the app.
            Uri notification = Settings.System.DEFAULT_NOTIFICATION_URI;
            // MediaPlayer.create loads and prepares the source itself, so start can follow
            // directly. create returns null when the source cannot be played; start then throws,
            // the catch prints the exception, and r is left null.
            r = MediaPlayer.create(mContext, notification);
            r.start();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
