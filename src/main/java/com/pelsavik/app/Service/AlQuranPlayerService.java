/*
 * Plays one surah's audio in a foreground service using ExoPlayer, and exposes it to the system
 * through a media session and a notification with previous, play/pause, next and cancel actions.
 * onCreate builds the session and its metadata, then startService replaces the shared
 * AlquranFragment.exoPlayer with a new player and prepares the URL in AlquranFragment.mp3, with
 * this service as the player's listener. On the first READY state, onPlayerStateChanged starts a
 * one-second CountDownTimer that drives the fragment's elapsed-time text, seek bar and waveform.
 * On ENDED, the auto-play preference and the repeat and shuffle flags decide whether to stop,
 * replay, pick a random surah or advance. All playback state is shared through AlquranFragment's
 * static fields and views, which the service and its session callback both read and write
 * directly.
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
import android.graphics.drawable.Drawable;
import android.media.MediaMetadata;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.core.app.NotificationCompat;
import androidx.media.session.MediaButtonReceiver;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.pelsavik.app.Activity.Main.HomeFragment.AlquranFragment;
import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.Common.PreferenceManagerAutoPlay;
import com.pelsavik.app.R;

import java.util.HashMap;
import java.util.Timer;

import rm.com.audiowave.OnProgressListener;

public class AlQuranPlayerService extends Service implements Player.EventListener {
    /**
     * Set to the service itself in onCreate and used wherever a Context is needed, including the
     * stopService intents that target this class.
     */
    private Context ctx;
    private SimpleExoPlayer player;
    private MediaSessionCompat.Token token;
    private MediaSource mediaSource;
    /**
     * Used both as the notification builder's channel and as the id of the channel created on
     * Android O and later, so the two must stay equal.
     */
    String CHANNEL_ID = "com.pelsavik.app";
    /**
     * The last playback state published to the session, handed to showNotification to pick the
     * play or pause icon; it stays null until the player first reports READY.
     */
    PlaybackStateCompat state;
    /**
     * Static so that MediaReceiver can route media-button intents to it; each new service instance
     * overwrites it in onCreate.
     */
    public static MediaSessionCompat mMediaSession;
    /**
     * Holds this instance's own session, so onDestroy releases the session this instance created
     * even after a newer instance has replaced the static mMediaSession.
     */
    private MediaSessionCompat ownSession;
    /**
     * Reassigned on every showNotification call; onStop reads it to cancel a notification.
     */
    public static NotificationManager mNotificationManager;
    /**
     * Kept as a field so the advertised actions survive each later setState call, which only
     * changes state, position and speed before the next build().
     */
    private PlaybackStateCompat.Builder mStateBuilder;
    private Handler mainHandler;
    private BandwidthMeter bandwidthMeter;
    private DataSource.Factory dataSourceFactory;
    private ExtractorsFactory extractorsFactory;
    private TrackSelection.Factory trackSelectionFactory;
    private TrackSelector trackSelector;
    private LoadControl loadControl;
    private RenderersFactory renderersFactory;

    /**
     * Builds and activates the session and publishes metadata before startService creates the
     * player, so controllers see a session before any state change arrives.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        ctx = this;
        mMediaSession = new MediaSessionCompat(ctx, this.getClass().getSimpleName());
        ownSession = mMediaSession;
        // Lets the session receive hardware media buttons and transport controls, which are
        // delivered to MySessionCallback.
        mMediaSession.setFlags(
                MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS |
                        MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
        mMediaSession.setMediaButtonReceiver(null);
        // These six actions are what controllers may offer; each maps to a MySessionCallback
        // method (play/pause to onPlay or onPause, skip to the two skip methods, stop to onStop).
        mStateBuilder = new PlaybackStateCompat.Builder()
                .setActions(
                        PlaybackStateCompat.ACTION_STOP |
                                PlaybackStateCompat.ACTION_PAUSE |
                                PlaybackStateCompat.ACTION_PLAY |
                                PlaybackStateCompat.ACTION_PLAY_PAUSE |
                                PlaybackStateCompat.ACTION_SKIP_TO_NEXT |
                                PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS);
        // No state has been set on the builder yet, so the first published state carries only the
        // action mask.
        mMediaSession.setPlaybackState(mStateBuilder.build());
        mMediaSession.setCallback(new MySessionCallback());
        mMediaSession.setActive(true);
        sendBluetooth();
        startService();
    }

    /**
     * Copies the fragment's current surah name and reciter name into session metadata as title and
     * artist, which connected controllers such as Bluetooth devices display; it runs once per
     * service instance, from onCreate.
     */
    private void sendBluetooth() {
        MediaMetadata metadata = new MediaMetadata.Builder()
                .putString(MediaMetadata.METADATA_KEY_TITLE, AlquranFragment.surah_name)
                .putString(MediaMetadata.METADATA_KEY_ARTIST, AlquranFragment.receiter_name)
                .build();
        mMediaSession.setMetadata(MediaMetadataCompat.fromMediaMetadata(metadata));
    }

    private final IBinder binder = new LocalBinder();

    /**
     * getService is package-private, so only code in this package can reach the service through
     * the binder.
     */
    public class LocalBinder extends Binder {
        AlQuranPlayerService getService() {

            return AlQuranPlayerService.this;
        }
    }

    /**
     * Promotes the service to the foreground with notification id 1 right away; state is usually
     * still null here, so the notification starts with the pause icon. START_NOT_STICKY means the
     * system won't recreate the service after killing it.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startForeground(1, showNotification(state));
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Deactivates and releases only the session this instance created, through ownSession rather
     * than the shared static.
     */
    @Override
    public void onDestroy() {
        ownSession.setActive(false);
        ownSession.release();
        super.onDestroy();
    }

    /**
     * True from prepare() until the first READY report, so the timer and duration setup in
     * onPlayerStateChanged runs once per prepared source and not on every later READY (for example
     * after a pause).
     */
    private boolean isPreparing = false;

    /**
     * Releases any player left in the shared static field first so two players never play at once,
     * then builds a new one over the same static field that the fragment and the session callback
     * use.
     */
    private void startService() {

        if (AlquranFragment.exoPlayer != null) {
            AlquranFragment.exoPlayer.release();
        }


        trackSelector = new DefaultTrackSelector();
        loadControl = new DefaultLoadControl();
        AlquranFragment.exoPlayer = ExoPlayerFactory.newSimpleInstance(ctx, trackSelector, loadControl);

        // Audio is fetched over a default data source with the user agent built from
        // "audioplayer", and extracted as a progressive stream from the URL currently in
        // AlquranFragment.mp3.
        dataSourceFactory = new DefaultDataSourceFactory(ctx,
                Util.getUserAgent(ctx, "audioplayer"), null);
        extractorsFactory = new DefaultExtractorsFactory();
        MediaSource audioSource = new ExtractorMediaSource(Uri.parse(AlquranFragment.mp3),
                dataSourceFactory, extractorsFactory, null,
                null);
        // Registering this service as listener is what makes onPlayerStateChanged run, which
        // drives the timer, the notification and the end-of-track logic.
        AlquranFragment.exoPlayer.addListener(this);
        AlquranFragment.exoPlayer.setForegroundMode(true);
        // Must be set before prepare(), because the READY report it waits for can only come after
        // prepare.
        isPreparing = true;
        AlquranFragment.exoPlayer.prepare(audioSource);
        // Playback starts on its own as soon as enough data is buffered; no separate play call is
        // needed.
        AlquranFragment.exoPlayer.setPlayWhenReady(true);


    }

    static private Timer timer = new Timer();


    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {

    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    /**
     * Handles three separate cases in order: first READY after prepare (timer setup), ENDED (what
     * to play next), and every READY (publish playing or paused to the session and notification).
     * The first and third can both run on the same call.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

        // isPreparing limits this block to the first READY of this source.
        if (isPreparing && playbackState == Player.STATE_READY) {
            isPreparing = false;
            mMediaSession.setPlaybackState(mStateBuilder.build());
            state = mStateBuilder.build();
            super.onCreate();
            // Refreshes the foreground notification now that state is no longer null, so its icon
            // follows the real state.
            startForeground(1, showNotification(state));

            // A timer from a previous surah may still be ticking, and it would keep moving the
            // shared views and counter if it were not cancelled.
            if (AlquranFragment.yourCountDownTimer != null) {
                AlquranFragment.yourCountDownTimer.cancel();
            }
            // count_surah_read is the elapsed time in whole seconds; the timer counts it up by one
            // each tick instead of reading the player position.
            AlquranFragment.count_surah_read = 0;
            // Duration is in milliseconds; divided by 1000 gives seconds for formatElapsedTime,
            // e.g. 185000 ms becomes 185 s and shows as 03:05.
            String audio_length = DateUtils.formatElapsedTime(AlquranFragment.exoPlayer.getDuration() / 1000);
            AlquranFragment.textView_audio_length.setText(audio_length);

            // Ticks once per second to advance the elapsed time, seek bar and waveform
            AlquranFragment.yourCountDownTimer = new CountDownTimer(AlquranFragment.exoPlayer.getDuration(), 1000) {
                public void onTick(long millisUntilFinished) {
                    // Each tick adds one second, so the shown time follows tick count and not the
                    // player's real position.
                    AlquranFragment.count_surah_read = AlquranFragment.count_surah_read + 1;
                    // count * 1000 / 1000 equals count, so this formats the elapsed seconds, e.g.
                    // 65 shows as 01:05.
                    AlquranFragment.textView_begining.setText(String.valueOf(DateUtils.formatElapsedTime(AlquranFragment.count_surah_read * 1000 / 1000)));
                    // Percent of the track played: with 37 s elapsed and a 185000 ms duration,
                    // 37000 / 185000 * 100 = 20.0.
                    float progress = ((float) (AlquranFragment.count_surah_read * 1000) / (float) AlquranFragment.exoPlayer.getDuration()) * 100.0f;
                    // count_global mirrors the counter for other code that reads the fragment's
                    // static fields.
                    AlquranFragment.count_global = AlquranFragment.count_surah_read;

                    // Both listeners are created again on every tick, and each one replaces the
                    // previous one. They read the shared exoPlayer directly, so they follow
                    // whichever player is current, and do nothing once it is released.
                    AlquranFragment.wave.setOnProgressListener(new OnProgressListener() {
                        @Override
                        public void onStartTracking(float v) {
                        }

                        @Override
                        public void onStopTracking(float v) {
                        }

                        @Override
                        public void onProgressChanged(float v, boolean b) {
                            if (b && AlquranFragment.exoPlayer != null) {
                                // Turns a dragged waveform percent into whole seconds, e.g. 50 on
                                // a 185000 ms track gives 92; only the counter moves here, and no
                                // seekTo is issued.
                                AlquranFragment.count_surah_read = (int) ((v / 100) * AlquranFragment.exoPlayer.getDuration() / 1000);
                            }
                        }
                    });

                    AlquranFragment.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {


                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                            // Only user drags seek; setProgress calls from the tick below report
                            // fromUser false and fall through.
                            if (fromUser && AlquranFragment.exoPlayer != null) {

                                String number = String.valueOf(progress);
                                float number_float = Float.parseFloat(number);
                                // The bar's progress is treated as a percent: 40 on a 185000 ms
                                // track gives 74 s, which becomes a seek to 74000 ms.
                                float total_surah_read = ((number_float / 100) * AlquranFragment.exoPlayer.getDuration()) / 1000;
                                float laaa = total_surah_read * 1000;
                                AlquranFragment.exoPlayer.seekTo((int) laaa);
                                AlquranFragment.count_surah_read = (int) total_surah_read;
                                // start() after cancel() begins a fresh countdown of the full
                                // duration, but the elapsed counter was already moved to the seek
                                // point, so the display continues from there.
                                AlquranFragment.yourCountDownTimer.cancel();
                                AlquranFragment.yourCountDownTimer.start();
                            }
                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {

                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {

                        }
                    });

                    // Because the counter is advanced by ticks, it can pass the real duration
                    // after seeks or restarts; the percent is then clamped to 100 and the finish
                    // handler resets the display.
                    if (progress > 100.0f) {
                        AlquranFragment.seekBar.setProgress(100);
                        AlquranFragment.wave.setProgress(100.0f);
                        AlquranFragment.yourCountDownTimer.onFinish();
                    } else {
                        AlquranFragment.seekBar.setProgress((int) progress);
                        AlquranFragment.wave.setProgress(progress);
                    }
                }


                // Resets the elapsed text and counter; the cancel stops any countdown still
                // running when onFinish is reached from the tick above instead of from the timer
                // itself.
                public void onFinish() {
                    AlquranFragment.textView_begining.setText("00:00");
                    AlquranFragment.count_surah_read = 0;
                    if (AlquranFragment.yourCountDownTimer != null) {
                        AlquranFragment.yourCountDownTimer.cancel();
                    }


                }
            }.start();
        }

        // End of track: the service stops itself first, and then the auto-play preference, repeat
        // flag and shuffle flag pick the next step; repeat and shuffle are checked separately, so
        // each flag set to "1" runs its own branch.
        if (playbackState == Player.STATE_ENDED) {

            stopService(new Intent(ctx, AlQuranPlayerService.class));

            PreferenceManagerAutoPlay preferenceManagerAutoPlay = new PreferenceManagerAutoPlay(ctx);
            HashMap<String, String> user = preferenceManagerAutoPlay.getUserDetails();
            String status_auto_play = user.get("KEY_STATUS_AUTO_PLAY");
            // No stored preference yet: "0" is saved, and the same choice as auto-play off is
            // applied.
            if (status_auto_play == null) {

                preferenceManagerAutoPlay.createLoginSession("0");

                // Neither repeat nor shuffle: playback ends here. The row indicator is hidden on
                // current_play_position, or on which_current_play when that row isn't bound, since
                // findViewHolderForAdapterPosition returns null for rows not currently laid out.
                if (AlquranFragment.status_repeated.equals("0") && AlquranFragment.status_shuffle.equals("0")) {
                    if (AlquranFragment.rv.findViewHolderForAdapterPosition(AlquranFragment.current_play_position) == null) {
                        if (AlquranFragment.rv.findViewHolderForAdapterPosition(AlquranFragment.which_current_play) != null) {
                            View v5 = AlquranFragment.rv.findViewHolderForAdapterPosition(AlquranFragment.which_current_play).itemView;
                            ImageView pic = v5.findViewById(R.id.imageView_play);
                            LinearLayout linear = v5.findViewById(R.id.linear_selected_surah);
                            pic.setVisibility(View.INVISIBLE);
                            linear.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        View v5 = AlquranFragment.rv.findViewHolderForAdapterPosition(AlquranFragment.current_play_position).itemView;
                        ImageView pic = v5.findViewById(R.id.imageView_play);
                        LinearLayout linear = v5.findViewById(R.id.linear_selected_surah);
                        pic.setVisibility(View.INVISIBLE);
                        linear.setVisibility(View.INVISIBLE);
                    }

                    // Clears the fragment's now-playing fields to -1, resets the bar and the big
                    // button icon, and releases the player, leaving the shared player field null.
                    AlquranFragment.status_play_surah = "0";
                    AlquranFragment.current_play_position = -1;
                    AlquranFragment.which_current_play = -1;
                    if (AlquranFragment.yourCountDownTimer != null) {
                        AlquranFragment.yourCountDownTimer.cancel();
                    }
                    AlquranFragment.seekBar.setProgress(0);
                    Drawable playIcon = getResources().getDrawable(R.drawable.icon_play);
                    AlquranFragment.imageView_play_pause.setImageDrawable(playIcon);
                    AlquranFragment.exoPlayer.release();
                    AlquranFragment.exoPlayer = null;
                }
                // Repeat replays the same surah id kept in copy_id_surah.
                if (AlquranFragment.status_repeated.equals("1")) {
                    AlquranFragment.status_play_surah = "0";
                    stopService(new Intent(ctx, AlQuranPlayerService.class));
                    AlquranFragment.PlaySurah(AlquranFragment.copy_id_surah);

                }
                if (AlquranFragment.status_shuffle.equals("1")) {
                    int min = 1;
                    int max = 115;
                    // Math.random() is in [0, 1), so b = (int)(r * 114 + 1) is from 1 to 114; b -
                    // 1 turns it into a zero-based adapter position.
                    int b = (int) (Math.random() * (max - min) + min);
                    AlquranFragment.which_current_play = b - 1;
                    // The first delay scrolls the chosen row into view and marks it; the second,
                    // nested delay gives the list time to lay out after the scroll before the
                    // holder lookup decides how to start it.
                    Handler handler7 = new Handler();
                    handler7.postDelayed(new Runnable() {
                        public void run() {

                            LinearLayoutManager llm = (LinearLayoutManager) AlquranFragment.rv.getLayoutManager();
                            llm.scrollToPositionWithOffset(AlquranFragment.which_current_play, 0);

                            if (AlquranFragment.rv.findViewHolderForAdapterPosition(AlquranFragment.which_current_play) != null) {
                                View v5 = AlquranFragment.rv.findViewHolderForAdapterPosition(AlquranFragment.which_current_play).itemView;
                                ImageView pic = v5.findViewById(R.id.imageView_play);
                                LinearLayout linear = v5.findViewById(R.id.linear_selected_surah);
                                pic.setVisibility(View.VISIBLE);
                                linear.setVisibility(View.VISIBLE);
                            }

                            Handler handler7 = new Handler();
                            handler7.postDelayed(new Runnable() {
                                public void run() {
                                    AlquranFragment.status_play_surah = "0";

                                    // If the row still isn't bound, the surah is played by number
                                    // (position + 1); otherwise the row is clicked so its own
                                    // click handling starts it.
                                    if (AlquranFragment.rv.findViewHolderForAdapterPosition(AlquranFragment.which_current_play) == null) {
                                        stopService(new Intent(ctx, AlQuranPlayerService.class));
                                        AlquranFragment.PlaySurah(String.valueOf(AlquranFragment.which_current_play + 1));

                                    } else {
                                        stopService(new Intent(ctx, AlQuranPlayerService.class));
                                        AlquranFragment.rv.findViewHolderForAdapterPosition(AlquranFragment.which_current_play).itemView.performClick();


                                    }
                                }
                            }, 500);
                        }
                    }, 700);
                }

            } else {
                // A stored value of "0" means auto-play is off, and the same three branches as the
                // null case follow, except that the repeat branch here doesn't call stopService
                // again.
                if (user.get("KEY_STATUS_AUTO_PLAY").equals("0")) {
                    if (AlquranFragment.status_repeated.equals("0") && AlquranFragment.status_shuffle.equals("0")) {
                        if (AlquranFragment.rv.findViewHolderForAdapterPosition(AlquranFragment.current_play_position) == null) {
                            if (AlquranFragment.rv.findViewHolderForAdapterPosition(AlquranFragment.which_current_play) != null) {
                                View v5 = AlquranFragment.rv.findViewHolderForAdapterPosition(AlquranFragment.which_current_play).itemView;
                                ImageView pic = v5.findViewById(R.id.imageView_play);
                                LinearLayout linear = v5.findViewById(R.id.linear_selected_surah);
                                pic.setVisibility(View.INVISIBLE);
                                linear.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            View v5 = AlquranFragment.rv.findViewHolderForAdapterPosition(AlquranFragment.current_play_position).itemView;
                            ImageView pic = v5.findViewById(R.id.imageView_play);
                            LinearLayout linear = v5.findViewById(R.id.linear_selected_surah);
                            pic.setVisibility(View.INVISIBLE);
                            linear.setVisibility(View.INVISIBLE);
                        }

                        AlquranFragment.status_play_surah = "0";
                        AlquranFragment.current_play_position = -1;
                        AlquranFragment.which_current_play = -1;
                        if (AlquranFragment.yourCountDownTimer != null) {
                            AlquranFragment.yourCountDownTimer.cancel();
                        }
                        AlquranFragment.seekBar.setProgress(0);
                        Drawable playIcon = getResources().getDrawable(R.drawable.icon_play);
                        AlquranFragment.imageView_play_pause.setImageDrawable(playIcon);
                        AlquranFragment.exoPlayer.release();
                        AlquranFragment.exoPlayer = null;
                    }
                    if (AlquranFragment.status_repeated.equals("1")) {
                        AlquranFragment.status_play_surah = "0";
                        AlquranFragment.PlaySurah(AlquranFragment.copy_id_surah);

                    }
                    if (AlquranFragment.status_shuffle.equals("1")) {
                        int min = 1;
                        int max = 115;
                        int b = (int) (Math.random() * (max - min) + min);
                        AlquranFragment.which_current_play = b - 1;
                        Handler handler7 = new Handler();
                        handler7.postDelayed(new Runnable() {
                            public void run() {

                                LinearLayoutManager llm = (LinearLayoutManager) AlquranFragment.rv.getLayoutManager();
                                llm.scrollToPositionWithOffset(AlquranFragment.which_current_play, 0);

                                if (AlquranFragment.rv.findViewHolderForAdapterPosition(AlquranFragment.which_current_play) != null) {
                                    View v5 = AlquranFragment.rv.findViewHolderForAdapterPosition(AlquranFragment.which_current_play).itemView;
                                    ImageView pic = v5.findViewById(R.id.imageView_play);
                                    LinearLayout linear = v5.findViewById(R.id.linear_selected_surah);
                                    pic.setVisibility(View.VISIBLE);
                                    linear.setVisibility(View.VISIBLE);
                                }

                                Handler handler7 = new Handler();
                                handler7.postDelayed(new Runnable() {
                                    public void run() {
                                        AlquranFragment.status_play_surah = "0";

                                        if (AlquranFragment.rv.findViewHolderForAdapterPosition(AlquranFragment.which_current_play) == null) {
                                            stopService(new Intent(ctx, AlQuranPlayerService.class));
                                            AlquranFragment.PlaySurah(String.valueOf(AlquranFragment.which_current_play + 1));

                                        } else {
                                            stopService(new Intent(ctx, AlQuranPlayerService.class));
                                            AlquranFragment.rv.findViewHolderForAdapterPosition(AlquranFragment.which_current_play).itemView.performClick();


                                        }
                                    }
                                }, 500);
                            }
                        }, 700);
                    }
                } else {
                    if (AlquranFragment.status_repeated.equals("0") && AlquranFragment.status_shuffle.equals("0")) {
                        // "3" is a status value set only here; it is replaced once the next surah
                        // starts.
                        AlquranFragment.status_play_surah = "3";
                        // Clears the search text without submitting it and drops focus from the
                        // search view before the list is scrolled.
                        AlquranFragment.sv.setQuery("", false);
                        AlquranFragment.sv.clearFocus();
                        Handler handler7 = new Handler();
                        handler7.postDelayed(new Runnable() {
                            public void run() {
                                LinearLayoutManager llm = (LinearLayoutManager) AlquranFragment.rv.getLayoutManager();
                                // Scrolls to the row after the current one and hides the indicator
                                // on the current row before the next one starts.
                                llm.scrollToPositionWithOffset(AlquranFragment.surah_play_right_now+1, 0);

                                if (AlquranFragment.rv.findViewHolderForAdapterPosition(AlquranFragment.surah_play_right_now) != null) {
                                    View v5 = AlquranFragment.rv.findViewHolderForAdapterPosition(AlquranFragment.surah_play_right_now).itemView;
                                    ImageView pic = v5.findViewById(R.id.imageView_play);
                                    LinearLayout linear = v5.findViewById(R.id.linear_selected_surah);
                                    pic.setVisibility(View.INVISIBLE);
                                    linear.setVisibility(View.INVISIBLE);
                                }

                                Handler handler7 = new Handler();
                                handler7.postDelayed(new Runnable() {
                                    public void run() {
                                        // 114 is the same bound onSkipToNext uses; at it, playback
                                        // stops and resets like the non-auto-play end instead of
                                        // advancing.
                                        if (AlquranFragment.surah_play_now_auto_play == 114) {
                                            AlquranFragment.status_play_surah = "0";
                                            AlquranFragment.current_play_position = -1;
                                            AlquranFragment.which_current_play = -1;
                                            if (AlquranFragment.yourCountDownTimer != null) {
                                                AlquranFragment.yourCountDownTimer.cancel();
                                            }
                                            AlquranFragment.seekBar.setProgress(0);
                                            Drawable playIcon = getResources().getDrawable(R.drawable.icon_play);
                                            AlquranFragment.imageView_play_pause.setImageDrawable(playIcon);
                                            if (AlquranFragment.exoPlayer != null) {
                                                AlquranFragment.exoPlayer.release();
                                                AlquranFragment.exoPlayer = null;
                                            }

                                        } else {
                                            // If the next row isn't bound, the surah number is
                                            // raised by one here and played by number; otherwise
                                            // the next row is clicked.
                                            if (AlquranFragment.rv.findViewHolderForAdapterPosition(AlquranFragment.surah_play_right_now+1) == null) {
                                                AlquranFragment.surah_play_now_auto_play = AlquranFragment.surah_play_now_auto_play + 1;
                                                stopService(new Intent(ctx, AlQuranPlayerService.class));
                                                AlquranFragment.PlaySurah(String.valueOf(AlquranFragment.surah_play_now_auto_play));

                                            } else {
                                                stopService(new Intent(ctx, AlQuranPlayerService.class));
                                                AlquranFragment.rv.findViewHolderForAdapterPosition(AlquranFragment.surah_play_right_now+1).itemView.performClick();


                                            }
                                        }
                                    }
                                }, 500);
                            }
                        }, 700);

                    }
                    if (AlquranFragment.status_repeated.equals("1")) {
                        AlquranFragment.status_play_surah = "0";
                        AlquranFragment.PlaySurah(AlquranFragment.copy_id_surah);

                    }
                    if (AlquranFragment.status_shuffle.equals("1")) {
                        int min = 1;
                        int max = 115;
                        int b = (int) (Math.random() * (max - min) + min);
                        AlquranFragment.which_current_play = b - 1;
                        Handler handler7 = new Handler();
                        handler7.postDelayed(new Runnable() {
                            public void run() {

                                LinearLayoutManager llm = (LinearLayoutManager) AlquranFragment.rv.getLayoutManager();
                                llm.scrollToPositionWithOffset(AlquranFragment.which_current_play, 0);

                                if (AlquranFragment.rv.findViewHolderForAdapterPosition(AlquranFragment.which_current_play) != null) {
                                    View v5 = AlquranFragment.rv.findViewHolderForAdapterPosition(AlquranFragment.which_current_play).itemView;
                                    ImageView pic = v5.findViewById(R.id.imageView_play);
                                    LinearLayout linear = v5.findViewById(R.id.linear_selected_surah);
                                    pic.setVisibility(View.VISIBLE);
                                    linear.setVisibility(View.VISIBLE);
                                }

                                Handler handler7 = new Handler();
                                handler7.postDelayed(new Runnable() {
                                    public void run() {
                                        AlquranFragment.status_play_surah = "0";

                                        if (AlquranFragment.rv.findViewHolderForAdapterPosition(AlquranFragment.which_current_play) == null) {
                                            stopService(new Intent(ctx, AlQuranPlayerService.class));
                                            AlquranFragment.PlaySurah(String.valueOf(AlquranFragment.which_current_play + 1));

                                        } else {
                                            stopService(new Intent(ctx, AlQuranPlayerService.class));
                                            AlquranFragment.rv.findViewHolderForAdapterPosition(AlquranFragment.which_current_play).itemView.performClick();

                                        }
                                    }
                                }, 500);
                            }
                        }, 700);
                    }


                }
            }


        }

        // Every READY report publishes playing or paused with the current position and speed 1 to
        // the session, then rebuilds the foreground notification so its play/pause action matches.
        if (playbackState == Player.STATE_READY && playWhenReady) {
            mStateBuilder.setState(PlaybackStateCompat.STATE_PLAYING, AlquranFragment.exoPlayer.getCurrentPosition(), 1f);
            mMediaSession.setPlaybackState(mStateBuilder.build());
            state = mStateBuilder.build();
            super.onCreate();
            startForeground(1, showNotification(state));
        } else if (playbackState == Player.STATE_READY) {
            mStateBuilder.setState(PlaybackStateCompat.STATE_PAUSED, AlquranFragment.exoPlayer.getCurrentPosition(), 1f);
            mMediaSession.setPlaybackState(mStateBuilder.build());
            state = mStateBuilder.build();
            super.onCreate();
            startForeground(1, showNotification(state));

        }

    }

    @Override
    public void onPlayerError(ExoPlaybackException e) {

    }

    @Override
    public void onPositionDiscontinuity(int reason) {

    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    /**
     * Builds the media notification from the fragment's surah name and reciter name; a null state
     * is treated like playing and shows the pause action. Every call in this class passes the
     * state field, so state and this.state name the same object.
     */
    private Notification showNotification(PlaybackStateCompat state) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(ctx, CHANNEL_ID);
        int icon;
        String play_pause;
        if (state == null) {
            icon = R.drawable.exo_controls_pause;
            play_pause = getString(R.string.pause);
        } else if (this.state.getState() == PlaybackStateCompat.STATE_PLAYING) {
            icon = R.drawable.exo_controls_pause;
            play_pause = getString(R.string.pause);
        } else {
            icon = R.drawable.exo_controls_play;
            play_pause = getString(R.string.play);
        }

        // Each action carries a media-button PendingIntent for one PlaybackStateCompat action;
        // MediaReceiver below hands such intents to the static session, which dispatches them to
        // MySessionCallback.
        NotificationCompat.Action playPauseAction = new NotificationCompat.Action(
                icon, play_pause,
                MediaButtonReceiver.buildMediaButtonPendingIntent(ctx,
                        PlaybackStateCompat.ACTION_PLAY_PAUSE));

        NotificationCompat.Action restartAction = new NotificationCompat.Action
                (R.drawable.exo_controls_previous, getString(R.string.restart),
                        MediaButtonReceiver.buildMediaButtonPendingIntent
                                (ctx, PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS));

        NotificationCompat.Action nextAction = new NotificationCompat.Action
                (R.drawable.exo_controls_next, getString(R.string.next),
                        MediaButtonReceiver.buildMediaButtonPendingIntent
                                (ctx, PlaybackStateCompat.ACTION_SKIP_TO_NEXT));

        NotificationCompat.Action cancelAction = new NotificationCompat.Action
                (R.drawable.icon_cancel, getString(android.R.string.cancel),
                        MediaButtonReceiver.buildMediaButtonPendingIntent
                                (ctx, PlaybackStateCompat.ACTION_STOP));
        PendingIntent contentPendingIntent;
        // From Android 12 on, a PendingIntent must state its mutability, hence FLAG_IMMUTABLE
        // there; earlier versions use no flags for the content intent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            contentPendingIntent = PendingIntent.getActivity(this, 0, new Intent(ctx, MainActivityV2.class), PendingIntent.FLAG_IMMUTABLE);

        } else {
            contentPendingIntent = PendingIntent.getActivity(this, 0, new Intent(ctx, MainActivityV2.class), 0);

        }
        PendingIntent dismissIntent;
        // Delete intent: swiping the notification away broadcasts to NotificationActionService
        // with the extra action=player, using request code 1.
        Intent dismissIntent1 = new Intent(ctx, NotificationActionService.class);
        dismissIntent1.putExtra("action", "player");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            dismissIntent = PendingIntent.getBroadcast(ctx,
                    1,
                    dismissIntent1,
                    PendingIntent.FLAG_IMMUTABLE);
        } else {
            dismissIntent = PendingIntent.getBroadcast(ctx,
                    1,
                    dismissIntent1,
                    PendingIntent.FLAG_UPDATE_CURRENT);
        }

        token = mMediaSession.getSessionToken();
        Bitmap icon2 = BitmapFactory.decodeResource(ctx.getResources(),
                R.drawable.icon_music);
        // Silent, no vibration and public on the lock screen; the actions are added in the order
        // previous, play/pause, next, cancel.
        builder.setContentTitle(AlquranFragment.surah_name)
                .setDeleteIntent(dismissIntent)
                .setNotificationSilent()
                .setVibrate(new long[]{0l})
                .setLargeIcon(icon2)
                .setContentText(AlquranFragment.receiter_name)
                .setSmallIcon(R.drawable.icon_notification_the_noor)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setContentIntent(contentPendingIntent)
                .addAction(restartAction)
                .addAction(playPauseAction)
                .addAction(nextAction)
                .addAction(cancelAction)
                .setStyle(new androidx.media.app.NotificationCompat.DecoratedMediaCustomViewStyle());

        mNotificationManager =
                (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O; the channel is created on every build with low
        // importance, so the notification makes no sound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel mChannel = new NotificationChannel(
                    CHANNEL_ID, "PELSAVIK", importance);
            mChannel.setShowBadge(false);
            mNotificationManager.createNotificationChannel(mChannel);


            builder.setChannelId(CHANNEL_ID);
        }

        return builder.build();
    }

    /**
     * onPlay and onPause have the same toggle body keyed on status_play_surah: "1" pauses and sets
     * "2", "2" resumes and sets "1", "0" starts surah 1. So the result doesn't depend on which of
     * the two the session dispatches for a play/pause press.
     */
    public class MySessionCallback extends MediaSessionCompat.Callback {
        @Override
        public void onPlay() {
            // Pausing cancels the tick timer so the elapsed counter stops, then swaps the big
            // button to the play icon.
            if (AlquranFragment.status_play_surah.equals("1")) {
                if (AlquranFragment.yourCountDownTimer != null) {
                    AlquranFragment.yourCountDownTimer.cancel();
                }
                AlquranFragment.exoPlayer.setPlayWhenReady(false);
                AlquranFragment.exoPlayer.getPlaybackState();
                AlquranFragment.status_play_surah = "2";
                Drawable playIcon = getResources().getDrawable(R.drawable.icon_play);
                AlquranFragment.imageView_play_pause.setImageDrawable(playIcon);
                LinearLayoutManager llm = (LinearLayoutManager) AlquranFragment.rv.getLayoutManager();
                // Scrolls the current row into view, then marks it with the small play icon after
                // 700 ms, once the list has had time to lay out and the holder can be found.
                llm.scrollToPositionWithOffset(AlquranFragment.surah_play_right_now, 0);
                Handler handler7 = new Handler();
                handler7.postDelayed(new Runnable() {
                    public void run() {
                        if (AlquranFragment.rv.findViewHolderForAdapterPosition(AlquranFragment.surah_play_right_now) != null) {
                            View v5 = AlquranFragment.rv.findViewHolderForAdapterPosition(AlquranFragment.surah_play_right_now).itemView;
                            ImageView pic = v5.findViewById(R.id.imageView_play);
                            LinearLayout linear = v5.findViewById(R.id.linear_selected_surah);
                            pic.setImageDrawable(getResources().getDrawable(R.drawable.icon_small_play));
                            pic.setVisibility(View.VISIBLE);
                            linear.setVisibility(View.VISIBLE);
                        }
                    }
                }, 700);
            } else if (AlquranFragment.status_play_surah.equals("2")) {
                // Resuming restarts the countdown; start() counts the full duration again, but
                // ticks add to count_surah_read, so the shown time goes on from where it paused.
                if (AlquranFragment.yourCountDownTimer != null) {
                    AlquranFragment.yourCountDownTimer.start();
                }
                AlquranFragment.exoPlayer.setPlayWhenReady(true);
                AlquranFragment.exoPlayer.getPlaybackState();
                AlquranFragment.status_play_surah = "1";
                Drawable playIcon = getResources().getDrawable(R.drawable.icon_pause_big);
                AlquranFragment.imageView_play_pause.setImageDrawable(playIcon);
                LinearLayoutManager llm = (LinearLayoutManager) AlquranFragment.rv.getLayoutManager();
                llm.scrollToPositionWithOffset(AlquranFragment.surah_play_right_now, 0);
                Handler handler7 = new Handler();
                handler7.postDelayed(new Runnable() {
                    public void run() {
                        if (AlquranFragment.rv.findViewHolderForAdapterPosition(AlquranFragment.surah_play_right_now) != null) {
                            View v5 = AlquranFragment.rv.findViewHolderForAdapterPosition(AlquranFragment.surah_play_right_now).itemView;
                            ImageView pic = v5.findViewById(R.id.imageView_play);
                            LinearLayout linear = v5.findViewById(R.id.linear_selected_surah);
                            pic.setImageDrawable(getResources().getDrawable(R.drawable.icon_small_pause));
                            pic.setVisibility(View.VISIBLE);
                            linear.setVisibility(View.VISIBLE);
                        }
                    }
                }, 700);
            } else if (AlquranFragment.status_play_surah.equals("0")) {
                AlquranFragment.PlaySurah("1");
                AlquranFragment.current_play_position = 0;
                Drawable playIcon = getResources().getDrawable(R.drawable.icon_pause_big);
                AlquranFragment.imageView_play_pause.setImageDrawable(playIcon);
                LinearLayoutManager llm = (LinearLayoutManager) AlquranFragment.rv.getLayoutManager();
                llm.scrollToPositionWithOffset(0, 0);
                Handler handler7 = new Handler();
                handler7.postDelayed(new Runnable() {
                    public void run() {
                        if (AlquranFragment.rv.findViewHolderForAdapterPosition(0) != null) {
                            View v5 = AlquranFragment.rv.findViewHolderForAdapterPosition(0).itemView;
                            ImageView pic = v5.findViewById(R.id.imageView_play);
                            LinearLayout linear = v5.findViewById(R.id.linear_selected_surah);
                            pic.setImageDrawable(getResources().getDrawable(R.drawable.icon_small_pause));
                            pic.setVisibility(View.VISIBLE);
                            linear.setVisibility(View.VISIBLE);
                        }
                    }
                }, 700);
            }
        }

        /**
         * Same toggle as onPlay.
         */
        @Override
        public void onPause() {
            if (AlquranFragment.status_play_surah.equals("1")) {
                if (AlquranFragment.yourCountDownTimer != null) {
                    AlquranFragment.yourCountDownTimer.cancel();
                }
                AlquranFragment.exoPlayer.setPlayWhenReady(false);
                AlquranFragment.exoPlayer.getPlaybackState();
                AlquranFragment.status_play_surah = "2";
                Drawable playIcon = getResources().getDrawable(R.drawable.icon_play);
                AlquranFragment.imageView_play_pause.setImageDrawable(playIcon);
                LinearLayoutManager llm = (LinearLayoutManager) AlquranFragment.rv.getLayoutManager();
                llm.scrollToPositionWithOffset(AlquranFragment.surah_play_right_now, 0);
                Handler handler7 = new Handler();
                handler7.postDelayed(new Runnable() {
                    public void run() {
                        if (AlquranFragment.rv.findViewHolderForAdapterPosition(AlquranFragment.surah_play_right_now) != null) {
                            View v5 = AlquranFragment.rv.findViewHolderForAdapterPosition(AlquranFragment.surah_play_right_now).itemView;
                            ImageView pic = v5.findViewById(R.id.imageView_play);
                            LinearLayout linear = v5.findViewById(R.id.linear_selected_surah);
                            pic.setImageDrawable(getResources().getDrawable(R.drawable.icon_small_play));
                            pic.setVisibility(View.VISIBLE);
                            linear.setVisibility(View.VISIBLE);
                        }
                    }
                }, 700);
            } else if (AlquranFragment.status_play_surah.equals("2")) {
                if (AlquranFragment.yourCountDownTimer != null) {
                    AlquranFragment.yourCountDownTimer.start();
                }
                AlquranFragment.exoPlayer.setPlayWhenReady(true);
                AlquranFragment.exoPlayer.getPlaybackState();
                AlquranFragment.status_play_surah = "1";
                Drawable playIcon = getResources().getDrawable(R.drawable.icon_pause_big);
                AlquranFragment.imageView_play_pause.setImageDrawable(playIcon);
                LinearLayoutManager llm = (LinearLayoutManager) AlquranFragment.rv.getLayoutManager();
                llm.scrollToPositionWithOffset(AlquranFragment.surah_play_right_now, 0);
                Handler handler7 = new Handler();
                handler7.postDelayed(new Runnable() {
                    public void run() {
                        if (AlquranFragment.rv.findViewHolderForAdapterPosition(AlquranFragment.surah_play_right_now) != null) {
                            View v5 = AlquranFragment.rv.findViewHolderForAdapterPosition(AlquranFragment.surah_play_right_now).itemView;
                            ImageView pic = v5.findViewById(R.id.imageView_play);
                            LinearLayout linear = v5.findViewById(R.id.linear_selected_surah);
                            pic.setImageDrawable(getResources().getDrawable(R.drawable.icon_small_pause));
                            pic.setVisibility(View.VISIBLE);
                            linear.setVisibility(View.VISIBLE);
                        }
                    }
                }, 700);
            } else if (AlquranFragment.status_play_surah.equals("0")) {
                AlquranFragment.PlaySurah("1");
                AlquranFragment.current_play_position = 0;
                Drawable playIcon = getResources().getDrawable(R.drawable.icon_pause_big);
                AlquranFragment.imageView_play_pause.setImageDrawable(playIcon);
                LinearLayoutManager llm = (LinearLayoutManager) AlquranFragment.rv.getLayoutManager();
                llm.scrollToPositionWithOffset(0, 0);
                Handler handler7 = new Handler();
                handler7.postDelayed(new Runnable() {
                    public void run() {
                        if (AlquranFragment.rv.findViewHolderForAdapterPosition(0) != null) {
                            View v5 = AlquranFragment.rv.findViewHolderForAdapterPosition(0).itemView;
                            ImageView pic = v5.findViewById(R.id.imageView_play);
                            LinearLayout linear = v5.findViewById(R.id.linear_selected_surah);
                            pic.setImageDrawable(getResources().getDrawable(R.drawable.icon_small_pause));
                            pic.setVisibility(View.VISIBLE);
                            linear.setVisibility(View.VISIBLE);
                        }
                    }
                }, 700);
            }

        }

        @Override
        public void onSkipToPrevious() {
            // surah_play_now_auto_play is a 1-based surah number; at 1 there is no previous surah,
            // so nothing happens.
            if (AlquranFragment.surah_play_now_auto_play != 1) {
                stopService(new Intent(ctx, AlQuranPlayerService.class));
                AlquranFragment.PlaySurah(String.valueOf(AlquranFragment.surah_play_now_auto_play - 1));
            }

        }

        @Override
        public void onSkipToNext() {
            // 114 is the last surah number this code plays; at it, skipping forward does nothing.
            if (AlquranFragment.surah_play_now_auto_play != 114) {
                stopService(new Intent(ctx, AlQuranPlayerService.class));
                AlquranFragment.PlaySurah(String.valueOf(AlquranFragment.surah_play_now_auto_play + 1));
            }


        }


        /**
         * Full stop from the notification's cancel action or a controller: ends the service and
         * session, stops and releases the player, resets the fragment's now-playing state and
         * controls, and redraws the list so row markers are cleared.
         */
        @Override
        public void onStop() {
            super.onStop();

            mNotificationManager.cancel(0);
            stopService(new Intent(getApplicationContext(), AlQuranPlayerService.class));
            mMediaSession.setActive(false);
            AlquranFragment.exoPlayer.stop();
            AlquranFragment.exoPlayer.release();
            AlquranFragment.exoPlayer = null;
            AlquranFragment.status_play_surah = "0";
            AlquranFragment.current_play_position = -1;
            AlquranFragment.surah_play_right_now = -1;
            AlquranFragment.seekBar.setProgress(0);
            Drawable playIcon = getResources().getDrawable(R.drawable.icon_play);
            AlquranFragment.imageView_play_pause.setImageDrawable(playIcon);
            AlquranFragment.mAdapter.notifyDataSetChanged();
            if (AlquranFragment.yourCountDownTimer != null) {
                AlquranFragment.yourCountDownTimer.cancel();
                AlquranFragment.textView_begining.setText("00:00");
            }
        }

    }

    /**
     * Static so it can be created without a service instance; it passes each received intent to
     * the shared session, which turns media-button key events into MySessionCallback calls.
     */
    public static class MediaReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            MediaButtonReceiver.handleIntent(mMediaSession, intent);
        }
    }

}
