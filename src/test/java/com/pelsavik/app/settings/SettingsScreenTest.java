package com.pelsavik.app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.pelsavik.app.AppRobolectric;

import org.junit.Test;

public class SettingsScreenTest extends AppRobolectric {

    /** From the prayer tab the Quran section is hidden, and every label follows the app language (Malay here). */
    @Test
    public void prayerSettingsInTheAppLanguage() {
        Settings.fromPrayerTab(driver, "ms");
        assertEquals(View.GONE, driver.view("linear_hide_1").getVisibility());
        assertTrue(driver.describe(), driver.shows("Waktu Solat"));
        assertTrue(driver.shows("Pengiraan Waktu Solat"));
        assertTrue(driver.shows("Notifikasi Azan"));
    }
}
