/*
 * Checks the azan sound settings reached from the prayer tab. An azan voice is previewed and then
 * chosen, and the choice is stored in PreferenceManagerAzan. The switches for the alarm sound
 * channel and the azan length are each read back from their own preference.
 */
package com.pelsavik.app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Switch;

import com.pelsavik.app.AppRobolectric;
import com.pelsavik.app.Common.PreferenceAlarmVolume;
import com.pelsavik.app.Common.PreferenceManagerAzan;
import com.pelsavik.app.Common.PreferenceManagerAzanType;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

public class AzanSoundSettingsTest extends AppRobolectric {

    /** An azan voice heard then chosen; the sound channel and the azan length switches stored. */
    @Test
    public void azanVoiceChannelAndLength() {
        Settings.fromPrayerTab(driver, "en");
        List<String> played = new ArrayList<>();
        // Robolectric's ShadowMediaPlayer asks this provider for media info on each data source.
        // It records the source and answers with an 800 ms clip, so one tap on play_3 must add
        // exactly one entry.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> {
            played.add(source.toString());
            return new ShadowMediaPlayer.MediaInfo(800, 0);
        });

        driver.tap("linear_notification");
        driver.tap("imageView_play_3");
        assertEquals(1, played.size());
        driver.tap("textView_3");
        assertEquals("3", new PreferenceManagerAzan(driver.app()).getUserDetails().get("KEY"));
        assertEquals("Yasin Sulaiman", new PreferenceManagerAzan(driver.app()).getUserDetails().get("NAME"));

        assertEquals("1", new PreferenceAlarmVolume(driver.app()).getUserDetails().get("KEY_STATUS_ALARM"));
        ((Switch) driver.view("switch_alarm_volume")).setChecked(false);
        assertEquals("0", new PreferenceAlarmVolume(driver.app()).getUserDetails().get("KEY_STATUS_ALARM"));
        assertTrue(driver.shows("Media volume"));

        ((Switch) driver.view("switch_azan_type")).setChecked(false);
        assertEquals("1", new PreferenceManagerAzanType(driver.app()).getUserDetails().get("KEY_STATUS"));
        assertTrue(driver.shows("Azan is set to a standard full audio clip"));
    }
}
