package com.pelsavik.app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.pelsavik.app.AppRobolectric;
import com.pelsavik.app.Activity.LanguageActivity;
import com.pelsavik.app.Common.PreferenceHideTranslation;
import com.pelsavik.app.Common.PreferenceLanguage;
import com.pelsavik.app.Common.PreferenceManagerIntroLanguage;

import org.junit.Test;

/** Choosing the language on first run: stored, and the next screens (login, banners) speak it. */
public class LanguageTest extends AppRobolectric {

    @Test
    public void choiceIsStoredAndUsed() {
        driver.start(new Intent(driver.app(), LanguageActivity.class));
        driver.tap("textView_language");
        driver.tap("linear_1");
        assertEquals("ms", new PreferenceLanguage(driver.app()).getUserDetails().get("KEY_LANGUAGE"));
        assertEquals("1", new PreferenceHideTranslation(driver.app()).getUserDetails().get("KEY_STATUS"));
        driver.tap("button_next");
        driver.until("the login screen", 5000, () -> Start.activity(driver).equals("LoginActivity"));
        assertTrue(driver.shows("Dengan membuat akaun"));
        assertTrue(!new PreferenceManagerIntroLanguage(driver.app()).isFirstTimeLaunching());
        // and the main screen's banners come in it
        driver.tap("textView_skip");
        driver.until("the banners in Malay", 15000, () -> driver.shows("Sumbangan Ramadan"));
    }
}
