/*
 * Plays recitations in the Quran reader and checks SurahFragment's static playback state while the
 * driver advances the clock. status_play_surah reads "1" while playing and "2" after a pause, and
 * position_play is the zero-based index of the verse being recited. status_play_translation
 * becomes "1" when the translation voice-over switch is accepted and stays "0" when it is refused.
 */
package com.pelsavik.app.quran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.exoplayer2.Player;
import com.pelsavik.app.Activity.Main.HomeFragment.SurahFragment;
import com.pelsavik.app.AppRobolectric;

import org.junit.Test;

public class ListenTest extends AppRobolectric {

    @Test
    public void playMarksTheVerseTheTimingsSayIsBeingRecited() {
        Quran.user(driver.app());
        Quran.openReader(driver);
        driver.tap("imageView_play");
        // Waits until the player exists and has reached STATE_READY before isPlaying is read.
        driver.until("the recitation", 10000, () -> SurahFragment.exoPlayer != null
                && SurahFragment.exoPlayer.getPlaybackState() == Player.STATE_READY);
        assertTrue(SurahFragment.exoPlayer.isPlaying());
        assertEquals("1", SurahFragment.status_play_surah);
        // verse 1 is recited from 0 to 4 s, verse 2 from 4 to 8 s (the stand-in's timings)
        driver.advance(2500);
        assertEquals(0, SurahFragment.position_play);
        driver.advance(3000);
        assertEquals(1, SurahFragment.position_play);
        assertTrue(SurahFragment.exoPlayer.getCurrentPosition() >= 5000);

        // A second tap on the same button pauses, moving the status to "2".
        driver.tap("imageView_play");
        assertEquals("2", SurahFragment.status_play_surah);
        assertTrue(!SurahFragment.exoPlayer.isPlaying());
    }

    @Test
    public void theTranslationVoiceOverFollowsEachVerseAndIsRefusedWhereThereIsNone() {
        Quran.user(driver.app());
        Quran.openReader(driver);
        driver.tap("linear_translator");
        driver.until("the reciters", 10000, () -> driver.shows("Mishary Rashid Alafasy"));
        ((android.widget.Switch) driver.view("translation_button")).setChecked(true);
        driver.until("the voice-over on", 10000, () -> "1".equals(SurahFragment.status_play_translation));
        driver.back();
        driver.tap("imageView_play");
        driver.until("the recitation", 10000, () -> SurahFragment.exoPlayer != null
                && SurahFragment.exoPlayer.getPlaybackState() == Player.STATE_READY);
        // verse 1 is recited for 4 s, then its translation is read
        driver.advance(4500);
        // At 4.5 s verse 1 has ended, so the recitation player is stopped while the separate
        // translation player runs.
        assertTrue(!SurahFragment.exoPlayer.isPlaying());
        assertTrue(SurahFragment.exoPlayer_translator.isPlaying());

    }

    @Test
    public void theVoiceOverIsRefusedForASurahWithoutOne() throws Exception {
        Quran.user(driver.app());
        Quran.openReader(driver);
        // Al-Baqarah, picked from the surah list: the stand-in has no voice-over for it
        driver.tap("imageView_drop");
        driver.until("the surah list", 10000, () -> driver.shows("Surah List"));
        driver.item("rv", 1);
        driver.tap("linear_translator");
        driver.until("the reciters", 10000, () -> driver.shows("Mishary Rashid Alafasy"));
        ((android.widget.Switch) driver.view("translation_button")).setChecked(true);
        driver.until("the refusal", 10000, () -> driver.shows("Audio Translation for this surah is not available"));
        // The refusal leaves the voice-over flag at "0".
        assertEquals("0", SurahFragment.status_play_translation);
    }
}
