package com.pelsavik.app.duas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.pelsavik.app.Activity.Main.HomeFragment.HadithDetailsFragment;
import com.pelsavik.app.AppRobolectric;
import com.pelsavik.app.Common.PreferenceFavDetails;
import com.pelsavik.app.Url.Url;
import com.pelsavik.stub.Backend;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

public class HadithTest extends AppRobolectric {

    /** The 40 hadith in the chosen translation, searched, one opened: Arabic, text, narration, audio, share, favourite. */
    @Test
    public void browseSearchAndReadOne() throws Exception {
        List<DataSource> played = new ArrayList<>();
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(1500, 0);
        });
        driver.start(Duas.screen(driver, "hadith"));
        driver.until("the hadith list", 10000, () -> driver.shows("Actions are by intentions"));

        driver.type("sv", "angry");
        assertTrue(driver.shows("Do not become angry"));
        assertFalse(driver.shows("Actions are by intentions"));

        driver.item("rv", 0);
        driver.until("the hadith", 10000, () -> driver.shows("لا تغضب"));
        assertTrue(driver.describe(), driver.shows("Related by al-Bukhari"));

        driver.tap("imageView_play");
        assertEquals(DataSource.toDataSource(Url.url_pelsavik + "media/duas/hadith-16.wav"), played.get(0));

        driver.tap("imageView_share");
        assertTrue(driver.log.toString(), driver.log.toString().contains("outside intent Intent { act=" + Intent.ACTION_CHOOSER));

        driver.tap("imageView_fav");
        JSONArray fav = new JSONArray(new PreferenceFavDetails(driver.app()).getUserDetails().get("KEY_FAV_DETAILS"));
        assertEquals("16", fav.getJSONObject(0).getString("number"));
    }

    /** A second tap while the recording still loads pauses it instead of crashing; a third plays it. */
    @Test
    public void tapAgainWhileTheRecordingLoads() {
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(60000, 600000));
        HadithDetailsFragment.yourCountDownTimer = null; // as in a fresh process: nothing played yet
        driver.start(Duas.screen(driver, "hadith"));
        driver.until("the hadith list", 10000, () -> driver.shows("Actions are by intentions"));
        driver.item("rv", 0);
        driver.until("the hadith", 10000, () -> driver.shows("Related by al-Bukhari"));
        driver.tap("imageView_play");
        driver.tap("imageView_play");
        driver.tap("imageView_play");
        assertTrue(HadithDetailsFragment.status_play_hadis);
    }

    /** Back to the list while the server is slow: the hadith's late reply is dropped, the list stays. */
    @Test
    public void leavingBeforeTheHadithReply() {
        driver.start(Duas.screen(driver, "hadith"));
        driver.until("the hadith list", 10000, () -> driver.shows("Actions are by intentions"));
        synchronized (Backend.class) {  // the stand-in waits for this lock
            driver.item("rv", 0);
            driver.back().back(); // the loading dialog, then the hadith
        }
        driver.run(1000);
        assertTrue(driver.describe(), driver.shows("Leaving what does not concern you"));
    }

    /** A hadith without a recording says so instead of playing. */
    @Test
    public void noRecordingSaysSo() {
        driver.start(Duas.screen(driver, "hadith"));
        driver.until("the hadith list", 10000, () -> driver.shows("Leaving what does not concern you"));
        driver.item("rv", 1);
        driver.until("the hadith", 10000, () -> driver.shows("من حسن إسلام المرء تركه ما لا يعنيه."));
        driver.tap("imageView_play");
        assertTrue(driver.describe(), driver.shows("No sound available for temporary"));
    }
}
