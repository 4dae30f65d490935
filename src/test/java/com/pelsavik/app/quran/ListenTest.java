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

        driver.tap("imageView_play");
        assertEquals("2", SurahFragment.status_play_surah);
        assertTrue(!SurahFragment.exoPlayer.isPlaying());
    }
}
