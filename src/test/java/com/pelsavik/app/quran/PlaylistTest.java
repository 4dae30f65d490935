/*
 * Plays surahs from the playlist screen and checks AlquranFragment's static playback fields.
 * status_play_surah reads "1" while playing and "2" when paused, and surah_name, mp3 and
 * copy_id_surah describe the current surah. The first row starts Al-Fatihah. Either the next
 * button or, with auto-play on, the end of a recitation moves on to surah 2.
 */
package com.pelsavik.app.quran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.exoplayer2.Player;
import com.pelsavik.app.Activity.Main.HomeFragment.AlquranFragment;
import com.pelsavik.app.AppRobolectric;
import com.pelsavik.app.Common.PreferenceManagerAutoPlay;

import org.junit.Test;

public class PlaylistTest extends AppRobolectric {

    /** The player service the app asked the system for plays (the driver runs it, as the system would). */
    private void runService() {
        // Waiting for the static player to reach STATE_READY shows that the service has prepared
        // the audio, so isPlaying can be read right after.
        driver.until("the surah playing", 10000, () -> AlquranFragment.exoPlayer != null
                && AlquranFragment.exoPlayer.getPlaybackState() == Player.STATE_READY);
    }

    @Test
    public void aSurahPlaysInTheBackgroundPausesAndMovesToTheNext() {
        Quran.user(driver.app());
        Quran.khas(driver, "playlist");
        driver.until("the surahs", 10000, () -> driver.shows("Al-Fatihah"));
        driver.item("rv", 0);
        driver.until("the recitation address", 10000, () -> AlquranFragment.status_play_surah.equals("1"));
        runService();
        assertTrue(AlquranFragment.exoPlayer.isPlaying());
        assertEquals("Al-Fatihah", AlquranFragment.surah_name);
        // mp3 holds the full address of the recitation being played.
        assertTrue(AlquranFragment.mp3.endsWith("/audio/quran/1/1.wav"));

        driver.tap("imageView_play_pause");
        assertEquals("2", AlquranFragment.status_play_surah);
        assertFalse(AlquranFragment.exoPlayer.isPlaying());

        driver.tap("imageView_next");
        // copy_id_surah changes to "2" once the next surah is chosen, before its player is ready,
        // so runService waits again.
        driver.until("the next surah", 10000, () -> AlquranFragment.copy_id_surah.equals("2"));
        runService();
        assertEquals("Al-Baqarah", AlquranFragment.surah_name);
        assertTrue(AlquranFragment.exoPlayer.isPlaying());
    }

    @Test
    public void aFinishedSurahMovesOnToTheNext() {
        Quran.user(driver.app());
        Quran.khas(driver, "playlist");
        driver.until("the surahs", 10000, () -> driver.shows("Al-Fatihah"));
        driver.item("rv", 0);
        driver.until("the recitation address", 10000, () -> AlquranFragment.status_play_surah.equals("1"));
        runService();

        // auto-play on, as the settings store it; the recitation lasts 60 s here
        new PreferenceManagerAutoPlay(driver.app()).createLoginSession("1");
        // 61 s carries playback 1 s past the 60 s end. The 2 s run after it lets completion
        // handling pick the next surah.
        driver.advance(61000);
        driver.run(2000);
        driver.until("the next surah", 10000, () -> AlquranFragment.copy_id_surah.equals("2"));
    }
}
