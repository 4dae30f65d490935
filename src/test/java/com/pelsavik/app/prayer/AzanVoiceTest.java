package com.pelsavik.app.prayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import com.pelsavik.app.Common.PreferenceManagerAzan;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

public class AzanVoiceTest extends PrayerTest {

    @Test
    public void previewAVoiceThenChooseIt() {
        List<DataSource> played = new ArrayList<>();
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(800, 0);
        });
        Prayer.user(driver.app(), Prayer.KL_LAT, Prayer.KL_LNG);
        Prayer.openPrayerTab(driver);

        driver.tap("imageView_azan_reciter");
        assertTrue(driver.shows("Sheikh Idris Sulaiman"));
        driver.tap("imageView_play_2");
        assertEquals(DataSource.toDataSource("android.resource://com.pelsavik.app/2131755029"), played.get(played.size() - 1));

        driver.tap("textView_3");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("3", new PreferenceManagerAzan(driver.app()).getUserDetails().get("KEY"));
        assertEquals("Yasin Sulaiman", new PreferenceManagerAzan(driver.app()).getUserDetails().get("NAME"));
    }

    /** The raw ids the code writes as numbers name the voices' files. */
    @Test
    public void numberedRawIdsNameTheVoiceFiles() {
        Resources r = driver.app().getResources();
        assertEquals("azan", r.getResourceEntryName(2131755030));
        assertEquals("azan_ahmad_al_ajmi", r.getResourceEntryName(2131755029));
        assertEquals("azan_ahmed_mukhtar", r.getResourceEntryName(2131755031));
        assertEquals("azan_sami_yusuf", r.getResourceEntryName(2131755041));
        assertEquals("azan_nasheed_el_madina", r.getResourceEntryName(2131755074));
        assertEquals("azan_short_4", r.getResourceEntryName(2131755038));
        assertEquals("azan_short_3", r.getResourceEntryName(2131755040));
        assertEquals("raw", r.getResourceTypeName(2131755040));
    }
}
