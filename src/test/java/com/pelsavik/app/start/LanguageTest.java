/*
 * Drives the first-run language screen and checks that picking an entry stores the language and
 * that the screens after it use that language. The first test goes on through Next to the login
 * screen, then skips sign-in to reach the main screen. The second builds the screen with its own
 * activity controller so that it can recreate it, as a rotation does. Both tests read the stored
 * choice back through fresh preference objects on the application context.
 */
package com.pelsavik.app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.pelsavik.app.AppRobolectric;
import com.pelsavik.app.Activity.LanguageActivity;
import com.pelsavik.app.Common.PreferenceHideTranslation;
import com.pelsavik.app.Common.PreferenceLanguage;
import com.pelsavik.app.Common.PreferenceManagerIntroLanguage;
import com.pelsavik.app.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Choosing the language on first run: stored, and the next screens (login, banners) speak it. */
public class LanguageTest extends AppRobolectric {

    @Test
    public void choiceIsStoredAndUsed() {
        driver.start(new Intent(driver.app(), LanguageActivity.class));
        driver.tap("textView_language");
        // The first row of the language dialog is Malay: choosing it stores "ms" and also sets the
        // hide-translation status to "1".
        driver.tap("linear_1");
        assertEquals("ms", new PreferenceLanguage(driver.app()).getUserDetails().get("KEY_LANGUAGE"));
        assertEquals("1", new PreferenceHideTranslation(driver.app()).getUserDetails().get("KEY_STATUS"));
        driver.tap("button_next");
        driver.until("the login screen", 5000, () -> Start.activity(driver).equals("LoginActivity"));
        assertTrue(driver.shows("Dengan membuat akaun"));
        // Moving past the language screen clears the first-launch flag, and a launch with that
        // flag cleared goes straight to login.
        assertTrue(!new PreferenceManagerIntroLanguage(driver.app()).isFirstTimeLaunching());
        // and the main screen's banners come in it
        driver.tap("textView_skip");
        driver.until("the banners in Malay", 15000, () -> driver.shows("Sumbangan Ramadan"));
    }

    /** A choice made before Next stays stored and shown when the screen is recreated (rotation). */
    @Test
    public void choiceKeptWhenTheScreenIsRecreated() {
        // The activity is built with Robolectric directly rather than through the driver, so the
        // test holds the controller whose recreate() destroys the activity and builds it again.
        ActivityController<LanguageActivity> screen = Robolectric.buildActivity(LanguageActivity.class).setup();
        screen.get().findViewById(R.id.textView_language).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.linear_1).performClick();
        screen.recreate();
        assertEquals("ms", new PreferenceLanguage(driver.app()).getUserDetails().get("KEY_LANGUAGE"));
        assertEquals("Bahasa Melayu", ((TextView) screen.get().findViewById(R.id.textView_language)).getText().toString());
    }
}
