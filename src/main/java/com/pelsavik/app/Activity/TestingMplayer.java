/*
 * Streams an MP3 from a URL built from Url.url_pelsavik through a MediaPlayer: it is prepared
 * asynchronously, started in the prepared callback and released in onDestroy.
 */
package com.pelsavik.app.Activity;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.pelsavik.app.R;
import com.pelsavik.app.Url.Url;

import java.io.IOException;

public class TestingMplayer extends AppCompatActivity {

    private MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_testing_mplayer);

        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        try {
            // If setDataSource throws IOException, prepareAsync is skipped, so the prepared
            // listener never fires and nothing plays.
            mediaPlayer.setDataSource(Url.url_pelsavik + "media.example/assets/media/quran_recitations/2/001.mp3");
            // prepareAsync returns before preparation finishes. Playback starts in the prepared
            // listener below.
            mediaPlayer.prepareAsync();

        } catch (IOException e) {
            e.printStackTrace();
        }
        mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            // Buffering progress is received but ignored.
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
            }
        });

        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Releasing frees the player's native resources; setting the field to null means a second
        // call does not release it again.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }
}
