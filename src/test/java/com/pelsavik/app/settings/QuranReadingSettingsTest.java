package com.pelsavik.app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.SeekBar;
import android.widget.Switch;

import com.pelsavik.app.Activity.Main.HomeFragment.SurahFragment;
import com.pelsavik.app.AppRobolectric;
import com.pelsavik.app.Common.PreferenceManagerAutoPlay;
import com.pelsavik.app.Common.PreferenceManagerFontSize;
import com.pelsavik.app.Common.PreferenceManagerReciter;
import com.pelsavik.app.Common.PreferenceManagerTranslation;

import org.junit.Test;

public class QuranReadingSettingsTest extends AppRobolectric {

    /** From the reader: the text size slider (stored, named by band, handed to the reader) and auto-play off. */
    @Test
    public void textSizeAndAutoPlay() {
        Settings.fromQuranTab(driver);
        assertEquals(View.VISIBLE, driver.view("linear_hide_1").getVisibility());

        driver.tap("linear_font_size");
        ((SeekBar) driver.view("seekBar_font")).setProgress(20);
        assertEquals("20", new PreferenceManagerFontSize(driver.app()).getUserDetails().get("AB"));
        assertEquals("Medium", new PreferenceManagerFontSize(driver.app()).getUserDetails().get("AD"));
        assertEquals(38, SurahFragment.textSizeSurah);
        driver.back();
        assertEquals("Medium", text("textview_font_size"));

        assertEquals("1", new PreferenceManagerAutoPlay(driver.app()).getUserDetails().get("KEY_STATUS_AUTO_PLAY"));
        ((Switch) driver.view("switch_audio")).setChecked(false);
        assertEquals("0", new PreferenceManagerAutoPlay(driver.app()).getUserDetails().get("KEY_STATUS_AUTO_PLAY"));
    }

    /** The translation language picked in the dialog is stored with its code and shown. */
    @Test
    public void translationLanguage() {
        Settings.fromQuranTab(driver);
        driver.tap("linear_translation");
        driver.tap("linear_malay");
        assertEquals("ms", new PreferenceManagerTranslation(driver.app()).getUserDetails().get("code"));
        assertEquals("Malay Language", text("textView_translation"));
        assertEquals("ms", SurahFragment.sub_lan);
    }

    /** Past the first six free reciters, a user who is no member gets the membership offer; a free one is taken. */
    @Test
    public void memberOnlyReciterOffersMembership() {
        // the reciter the user listens to, as the Quran player stores it
        new PreferenceManagerReciter(driver.app()).createLoginSession("1", "Abdul Basit", "");
        Settings.fromQuranTab(driver);
        driver.tap("linear_default_reciter");
        driver.until("the reciters", 10000, () -> rows("rv_reciter_list") > 7);
        driver.item("rv_reciter_list", 7);
        assertTrue(driver.describe(), driver.shows("To enjoy full version of Mushaf reciter, register as NoorCommunity today!"));
        assertEquals("1", new PreferenceManagerReciter(driver.app()).getUserDetails().get("key"));
        driver.back();

        // a free one is taken, and the reader plays with it
        driver.tap("linear_default_reciter");
        driver.until("the reciters", 10000, () -> rows("rv_reciter_list") > 7);
        driver.item("rv_reciter_list", 1);
        String chosen = new PreferenceManagerReciter(driver.app()).getUserDetails().get("key");
        assertEquals(chosen, SurahFragment.reciter_id);
        assertEquals(new PreferenceManagerReciter(driver.app()).getUserDetails().get("name"), text("textview_default_reciter"));
    }
}
