/*
 * Foreground service that records microphone audio to an M4A file while it runs. onCreate sets up
 * an active media session whose only advertised action is stop, then starts the recorder at once;
 * onStartCommand then puts the service in the foreground with a silent notification. A stop from
 * the session, or the service's destruction, ends the recording through stopRecorder. Media button
 * broadcasts reach the session through MediaReceiver via the static mMediaSession field.
 */
package com.pelsavik.app.Service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaRecorder;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.media.session.MediaButtonReceiver;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.R;

import java.io.File;
import java.io.IOException;

public class AudioRecordService extends Service implements Player.EventListener {

    /**
     * Handed to binding clients; LocalBinder.getService returns this instance directly, so only
     * callers in the same process can use it.
     */
    private final IBinder binder = new LocalBinder();
    private Context ctx;
    MediaRecorder mRecorder;

    /**
     * Static so MediaReceiver, which has no service reference, can reach the session; it is null
     * before onCreate and after onDestroy.
     */
    public static MediaSessionCompat mMediaSession;
    private PlaybackStateCompat.Builder mStateBuilder;
    NotificationCompat.Builder builder;
    public static NotificationManager mNotificationManager;
    String CHANNEL_ID = "com.pelsavik.app.audio";

    private MediaSessionCompat.Token token;

    PlaybackStateCompat state;
    public static Handler hanlder = new Handler();
    int i = 0;

    private boolean isPreparing = false;

    @Override
    public void onCreate() {
        super.onCreate();

        ctx = this;

        mMediaSession = new MediaSessionCompat(ctx, getClass().getSimpleName());
        mMediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
        mMediaSession.setMediaButtonReceiver(null);
        // Only ACTION_STOP is advertised, so controllers offer stop alone, which MySessionCallback
        // turns into stopRecorder.
        mStateBuilder = new PlaybackStateCompat.Builder()
                .setActions(PlaybackStateCompat.ACTION_STOP);
        mMediaSession.setPlaybackState(mStateBuilder.build());
        mMediaSession.setCallback(new MySessionCallback());
        mMediaSession.setActive(true);

        startService();

    }

    @Override
    public void onDestroy() {
        // The recorder is stopped before the session is released, and the static field is cleared
        // so it no longer refers to a released session.
        stopRecorder();
        mMediaSession.release();
        mMediaSession = null;
        super.onDestroy();
    }

    private void stopRecorder() {
        // The null check turns a second stop into a no-op, such as a session stop followed by
        // onDestroy, and covers a recorder that failed to prepare.
        if (mRecorder != null) {
            mRecorder.stop();
            mRecorder.release();
            mRecorder = null;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Notification id 2 ties the foreground notification to this service; START_NOT_STICKY
        // means the system does not recreate the service after killing it, so recording is not
        // resumed.
        startForeground(2, showNotification(state));
        return Service.START_NOT_STICKY;
    }


    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }


    public class LocalBinder extends Binder {
        AudioRecordService getService() {
            return AudioRecordService.this;
        }
    }


    /**
     * Static nested receiver with a public no-argument constructor so the system can instantiate
     * it on its own; it forwards media button intents to the session callback.
     */
    public static class MediaReceiver extends BroadcastReceiver {
        public MediaReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            MediaButtonReceiver.handleIntent(mMediaSession, intent);
        }
    }


    /**
     * Stopping from the session ends the recording but neither stops the service nor removes its
     * notification.
     */
    public class MySessionCallback extends MediaSessionCompat.Callback {
        @Override
        public void onStop() {
            super.onStop();
            stopRecorder();
        }
    }

    private void startService() {


        // Fixed file name under the app's own directory on external storage, so each recording
        // writes to the same path as the last.
        String fileName = Environment.getExternalStorageDirectory()+"/Android/data/"+getPackageName()+"/Files" + File.separator + "AudioRecording.m4a";

        mRecorder = new MediaRecorder();
        // MediaRecorder requires this order: audio source, then output format, then output file
        // and encoder, then prepare before start.
        mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mRecorder.setOutputFile(fileName);
        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);

        try {
            mRecorder.prepare();
        } catch (IOException e) {
            Log.e("TAG", "prepare() failed");
            mRecorder.release();
            mRecorder = null;
            return;
        }

        mRecorder.start();
    }

    private Notification showNotification(PlaybackStateCompat state) {

        PendingIntent contentPendingIntent;
        PendingIntent notficationIntentCancel ;

        // Both swiping the notification away and its Dismiss action send this broadcast to
        // NotificationActionService with action "radioPlayer".
        Intent cancel = new Intent(ctx, NotificationActionService.class);
        cancel.putExtra("action", "radioPlayer");

        builder = new NotificationCompat.Builder(ctx, CHANNEL_ID);

        Intent notificationIntent = new Intent(ctx, MainActivityV2.class);
        // Android 12 and later require an explicit mutability flag on PendingIntents, so
        // FLAG_IMMUTABLE is used there and no flags before.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.S) {
            contentPendingIntent = PendingIntent.getActivity(ctx,0,notificationIntent,PendingIntent.FLAG_IMMUTABLE);
            notficationIntentCancel = PendingIntent.getBroadcast(ctx, 1, cancel, PendingIntent.FLAG_IMMUTABLE);
        } else {
            contentPendingIntent = PendingIntent.getActivity(ctx,0,notificationIntent,0);
            notficationIntentCancel = PendingIntent.getBroadcast(ctx, 1, cancel, 0);
        }


        token = mMediaSession.getSessionToken();

        Bitmap icon = BitmapFactory.decodeResource(ctx.getResources(),
                R.drawable.icon_music);

        builder.setDeleteIntent(notficationIntentCancel)
                .setNotificationSilent()
                .setVibrate(new long[] { 0L })
                .setLargeIcon(icon)
                .setSmallIcon(R.drawable.icon_notification_the_noor)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setContentIntent(contentPendingIntent)
                .addAction(R.drawable.icon_cancel, "Dismiss", notficationIntentCancel)
                .setStyle(new androidx.media.app.NotificationCompat.DecoratedMediaCustomViewStyle());

        mNotificationManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);

        //Android Version 8.0 required
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channel = CHANNEL_ID;
            NotificationChannel mChannel = new NotificationChannel(channel, "THENOORADIO", NotificationManager.IMPORTANCE_LOW);
            mChannel.setShowBadge(false);
            mNotificationManager.createNotificationChannel(mChannel);
            builder.setChannelId(channel);
        }

        return builder.build();
    }

    /**
     * These Player.EventListener callbacks are empty, so player events sent to this listener cause
     * no action.
     */
    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {

    }

    @Override
    public void onPositionDiscontinuity(int reason) {

    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {

    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }
}
