/*
 * Checks that, with the app in English and the prayer tab open, tapping the settings icon opens
 * SettingsActivity with its "hide" string extra set to "settings".
 */
package com.pelsavik.app.prayer;

import static org.junit.Assert.assertEquals;

import com.pelsavik.app.Activity.Main.ui.Settings.SettingsActivity;

import org.junit.Test;

public class SettingsShortcutTest extends PrayerTest {

    @Test
    public void settingsIconOnThePrayerTabOpensTheSettings() {
        english(driver.app());
        Prayer.openPrayerTab(driver);
        driver.tap("icon_settings");
        assertEquals(SettingsActivity.class, driver.activity().getClass());
        assertEquals("settings", driver.activity().getIntent().getStringExtra("hide"));
    }
}
