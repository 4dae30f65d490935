/*
 * Tests the zikir screen opened on category 2, the evening zikir. The first case records every
 * data source the shadow player is asked for. It filters the list by "refuge", plays, shares and
 * keeps, then checks zikir 7's recording URL and the id stored by PreferenceFavZikir. The second
 * case uses ZikirSearchAdapter.playHadis, a static player. It checks that a finished zikir plays
 * again on the next tap, and that after a search a new play leaves the earlier player no longer
 * started.
 */
package com.pelsavik.app.duas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.SearchView;

import com.pelsavik.app.Adapter.ZikirSearchAdapter;
import com.pelsavik.app.AppRobolectric;
import com.pelsavik.app.Common.PreferenceFavZikir;
import com.pelsavik.app.Url.Url;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

public class ZikirTest extends AppRobolectric {

    /** The evening zikir opened as a link opens it: searched, heard, shared and kept. */
    @Test
    public void eveningZikirSearchedHeardSharedKept() throws Exception {
        List<DataSource> played = new ArrayList<>();
        // Each requested source is added to played in order, so played.get(0) is the first
        // recording asked for, and 1500 with 0 means 1.5 s with no loading delay.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(1500, 0);
        });
        driver.start(Duas.screen(driver, "zikir").putExtra("category_id", "2"));
        driver.until("the evening zikir", 10000, () -> driver.shows("أمسينا وأمسى الملك لله والحمد لله"));
        // With category 2, the morning zikir must not be listed.
        assertFalse(driver.shows("أصبحنا وأصبح الملك لله والحمد لله"));

        driver.type("sv", "refuge");
        assertTrue(driver.describe(), driver.shows("Seeking refuge"));
        assertFalse(driver.shows("Reaching the evening"));

        driver.tap("imageView_play");
        // The URL shows that the play button tapped after the filter belongs to zikir 7, the
        // "Seeking refuge" row.
        assertEquals(DataSource.toDataSource(Url.url_pelsavik + "media/duas/zikir-7.wav"), played.get(0));

        driver.tap("imageView_share");
        assertTrue(driver.log.toString().contains("outside intent Intent { act=" + Intent.ACTION_CHOOSER));

        driver.tap("imageView_fav");
        JSONArray fav = new JSONArray(new PreferenceFavZikir(driver.app()).getUserDetails().get("KEY_FAV_DETAILS"));
        assertEquals("7", fav.getJSONObject(0).getString("id"));
    }

    /** A zikir heard to its end plays again on the next tap; after a search, another zikir's play stops the one playing. */
    @Test
    public void zikirPlaysAgainAndOneAtATime() {
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        driver.start(Duas.screen(driver, "zikir").putExtra("category_id", "2"));
        driver.until("the evening zikir", 10000, () -> driver.shows("Reaching the evening"));
        driver.tap("imageView_play");
        driver.advance(5000);
        // The provider now gives 60 s recordings, so the replay is still playing 500 ms later.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        driver.tap("imageView_play");
        driver.advance(500);
        // The first player is kept here because the later checks compare it with the player that
        // ZikirSearchAdapter.playHadis holds after the search.
        MediaPlayer first = ZikirSearchAdapter.playHadis;
        assertTrue(first.isPlaying());

        // typed, not submitted
        ((SearchView) driver.view("sv")).setQuery("refuge", false);
        // The 300 ms run lets the filter apply before the case checks that the evening row is
        // gone.
        driver.run(300);
        assertFalse(driver.shows("Reaching the evening"));
        driver.tap("imageView_play");
        driver.advance(500);
        // This only requires the first player to have left the STARTED state; paused, stopped or
        // released all pass.
        assertNotEquals(ShadowMediaPlayer.State.STARTED, shadowOf(first).getState());
        assertTrue(ZikirSearchAdapter.playHadis.isPlaying());
        assertEquals(DataSource.toDataSource(Url.url_pelsavik + "media/duas/zikir-7.wav"), shadowOf(ZikirSearchAdapter.playHadis).getDataSource());
    }
}
