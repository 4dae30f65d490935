/* Stand-in for ExoPlayer 2 (com.google.android.exoplayer2), not served: a SimpleExoPlayer with only the
   members the app calls, handing the playback on to android.media.MediaPlayer. */
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.google.android.exoplayer2.source.MediaSource;

import java.util.ArrayList;
import java.util.List;

public class SimpleExoPlayer implements ExoPlayer {
    private final Context context;
    private final List<Player.EventListener> listeners = new ArrayList<>();
    private MediaPlayer mediaPlayer;
    private boolean playWhenReady;
    private int state = STATE_IDLE;
    private long pendingSeek = -1;

    SimpleExoPlayer(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void addListener(Player.EventListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void setForegroundMode(boolean foregroundMode) {
    }

    public void prepare(MediaSource mediaSource) {
        releasePlayer();
        final MediaPlayer mp = new MediaPlayer();
        mediaPlayer = mp;
        mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mp.setOnPreparedListener(p -> {
            if (p != mediaPlayer) return;
            if (pendingSeek >= 0) {
                p.seekTo((int) pendingSeek);
                pendingSeek = -1;
            }
            if (playWhenReady) p.start();
            setState(STATE_READY);
        });
        mp.setOnCompletionListener(p -> {
            if (p == mediaPlayer) setState(STATE_ENDED);
        });
        mp.setOnErrorListener((p, what, extra) -> {
            if (p == mediaPlayer) fail(new RuntimeException("MediaPlayer error " + what + "/" + extra));
            return true;
        });
        try {
            mp.setDataSource(context, mediaSource.getUri());
            setState(STATE_BUFFERING);
            mp.prepareAsync();
        } catch (Exception e) {
            fail(e);
        }
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        boolean changed = this.playWhenReady != playWhenReady;
        this.playWhenReady = playWhenReady;
        if (mediaPlayer != null && state == STATE_READY) {
            if (playWhenReady && !mediaPlayer.isPlaying()) mediaPlayer.start();
            if (!playWhenReady && mediaPlayer.isPlaying()) mediaPlayer.pause();
        }
        if (changed) notifyState();
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public int getPlaybackState() {
        return state;
    }

    public boolean isPlaying() {
        return playWhenReady && state == STATE_READY;
    }

    public void pause() {
        setPlayWhenReady(false);
    }

    public void seekTo(long positionMs) {
        if (mediaPlayer != null && (state == STATE_READY || state == STATE_ENDED)) {
            mediaPlayer.seekTo((int) positionMs);
            if (state == STATE_ENDED) {
                if (playWhenReady) mediaPlayer.start();
                setState(STATE_READY);
            }
        } else {
            pendingSeek = positionMs;
        }
    }

    public long getCurrentPosition() {
        if (mediaPlayer != null && (state == STATE_READY || state == STATE_ENDED)) return mediaPlayer.getCurrentPosition();
        return Math.max(pendingSeek, 0);
    }

    public long getDuration() {
        if (mediaPlayer != null && (state == STATE_READY || state == STATE_ENDED)) return mediaPlayer.getDuration();
        return -9223372036854775807L; // C.TIME_UNSET
    }

    public void stop() {
        releasePlayer();
        setState(STATE_IDLE);
    }

    public void stop(boolean reset) {
        stop();
    }

    public void release() {
        releasePlayer();
        state = STATE_IDLE;
        listeners.clear();
    }

    private void releasePlayer() {
        MediaPlayer mp = mediaPlayer;
        mediaPlayer = null;
        pendingSeek = -1;
        if (mp != null) {
            try {
                mp.reset();
            } catch (IllegalStateException ignored) {
            }
            mp.release();
        }
    }

    private void fail(Exception e) {
        releasePlayer();
        state = STATE_IDLE;
        ExoPlaybackException error = new ExoPlaybackException(e.getMessage(), e);
        for (Player.EventListener l : new ArrayList<>(listeners)) l.onPlayerError(error);
        notifyState();
    }

    private void setState(int newState) {
        if (state == newState) return;
        state = newState;
        notifyState();
    }

    private void notifyState() {
        for (Player.EventListener l : new ArrayList<>(listeners)) l.onPlayerStateChanged(playWhenReady, state);
    }
}
