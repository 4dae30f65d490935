package com.pelsavik.app.settings;

import static org.junit.Assert.assertTrue;

import com.pelsavik.app.AppRobolectric;

import org.junit.Test;

public class AutoStartTest extends AppRobolectric {

    /** The auto-start row hands the user to the system screen where the app may be let start by itself. */
    @Test
    public void autoStartRowOpensTheSystemScreen() {
        Settings.fromPrayerTab(driver, "en");
        driver.tap("linear_autostart");
        assertTrue(driver.log.toString(), driver.log.toString().contains("outside intent Intent { act=" + android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS + " dat=package:"));
    }
}
