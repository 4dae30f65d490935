package com.pelsavik.app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.pelsavik.app.AppRobolectric;

import org.junit.Test;

public class SettingsScreenTest extends AppRobolectric {

    /** From the prayer tab the Quran section is hidden and the prayer settings show in the user's language. */
    @Test
    public void openedFromThePrayerTab() {
        Settings.open(driver);
        assertEquals(View.GONE, driver.view("linear_hide_1").getVisibility());
        assertTrue(driver.describe(), driver.shows("Prayer Time Calculation"));
        assertTrue(driver.shows("Azan Notification"));
    }
}
