/*
 * Starting the service records it in instance, takes the shared request queue, makes sure a player
 * exists and fetches now-playing with start=true. Only that first reply prepares the stream; later
 * ticks pass false and only refresh the title. State is shared through RadioActivity's statics:
 * status_play_radio must be "1" for any title update, playback or tick, and the player, title
 * view, dialog and wave views belong to that screen. The tick chain starts when the player first
 * reports READY and ends when status_play_radio changes, when the instance is gone, or when
 * onDestroy removes the messages.
 */
package com.pelsavik.app.Service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.pelsavik.app.ShareClass;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.pelsavik.app.Activity.Main.ui.Radio.RadioActivity;
import com.pelsavik.app.Url.Url;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Plays the radio stream for RadioActivity. It asks the server for the stream and the programme on
 * air (radio/now-playing), plays the stream in RadioActivity.exoPlayer and, once it plays, stops
 * the loading dialog and starts the waves. Every tick (what=0 on hanlder) the programme title on
 * RadioActivity is refreshed; the screens that stop the radio remove those messages.
 */
public class RadioService extends Service {

    /**
     * Refreshes the programme title while the radio plays. Created with the class, so callers may
     * remove its messages before the service has ever run.
     */
    public static Handler hanlder = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // If any check fails the chain ends, because the next tick is only queued from this
            // branch.
            if (msg.what == 0 && instance != null && RadioActivity.status_play_radio.equals("1")) {
                instance.getNowPlaying(false);
                // Queued right after the request is sent rather than after its reply, so a failed
                // request does not stop later ticks.
                sendEmptyMessageDelayed(0, 30000);
            }
        }
    };

    /**
     * Set in onStartCommand and cleared in onDestroy, so the static handler can only call a
     * service that has started and not been destroyed.
     */
    private static RadioService instance;
    private RequestQueue requestQueue;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        instance = this;
        requestQueue = ShareClass.getRequestQueue(getApplicationContext());
        // Made at once: RadioActivity stops it without a null check, even while loading.
        if (RadioActivity.exoPlayer == null) {
            RadioActivity.exoPlayer = ExoPlayerFactory.newSimpleInstance(getApplicationContext(), new DefaultTrackSelector(), new DefaultLoadControl());
        }
        getNowPlaying(true);
        // The system does not recreate the service after killing it, so the radio stays off until
        // it is started again.
        return START_NOT_STICKY;
    }

    private void getNowPlaying(final boolean start) {
        StringRequest stringRequest = new StringRequest(Request.Method.GET, Url.url_pelsavik_integrate_api + "radio/now-playing",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject object = new JSONObject(response);
                            if (RadioActivity.textView_title_playing != null && RadioActivity.status_play_radio.equals("1")) {
                                RadioActivity.textView_title_playing.setText(object.getString("title"));
                            }
                            if (start && RadioActivity.status_play_radio.equals("1")) {
                                play(object.getString("stream_url"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A reply that is not JSON, or that lacks a field read above, still
                            // closes the loading dialog, but nothing plays.
                            stopLoading();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and HTTP errors also just close the dialog; no retry is made.
                stopLoading();
            }
        });
        requestQueue.add(stringRequest);
    }

    private void play(String stream_url) {
        RadioActivity.exoPlayer.addListener(new Player.EventListener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // READY with playWhenReady is the first moment audio actually plays, so the dialog
                // stays up while the stream buffers.
                if (playbackState == Player.STATE_READY && playWhenReady) {
                    stopLoading();
                    if (RadioActivity.lottieAnimationView_wave != null) {
                        RadioActivity.lottieAnimationView_wave.playAnimation();
                        RadioActivity.lottieAnimationView_wave2.playAnimation();
                    }
                    // Removing before sending keeps a single pending tick when READY is reported
                    // again, for example after rebuffering.
                    hanlder.removeMessages(0);
                    hanlder.sendEmptyMessageDelayed(0, 30000);
                }
            }
        });
        RadioActivity.exoPlayer.prepare(new ExtractorMediaSource(Uri.parse(stream_url),
                new DefaultDataSourceFactory(getApplicationContext(), "PelsaVik", null),
                new DefaultExtractorsFactory(), null, null));
        RadioActivity.exoPlayer.setPlayWhenReady(true);
    }

    private void stopLoading() {
        if (RadioActivity.loadingDialog != null && RadioActivity.loadingDialog.isShowing()) {
            RadioActivity.loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        hanlder.removeMessages(0);
        if (RadioActivity.exoPlayer != null) {
            // The player is stopped but not released: it stays in RadioActivity.exoPlayer, and the
            // next onStartCommand reuses it.
            RadioActivity.exoPlayer.stop();
        }
        instance = null;
        super.onDestroy();
    }
}
