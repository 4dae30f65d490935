/*
 * Checks the prayer tab's promotional banner by app language. In English a membership banner
 * appears and its button opens the membership panel; in "zh" there is none and its container is
 * GONE. A "ta" banner stored without a button title still leaves the countdown showing. Each test
 * sets the language before the tab opens.
 */
package com.pelsavik.app.prayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.Common.PreferenceLanguage;
import com.pelsavik.stub.Backend;

import org.junit.Test;

public class BannerTest extends PrayerTest {

    @Test
    public void bannerForTheLanguageOpensTheMembershipPanel() {
        english(driver.app());
        Prayer.openPrayerTab(driver);
        driver.until("the banner", 10000, () -> driver.shows("Become a member and support the app"));
        assertTrue(driver.shows("Membership"));
        assertTrue(driver.shows("Join now"));

        driver.tap("button_donate_ads");
        // The button's effect is read from the static slideUp_membership panel on MainActivityV2.
        assertTrue(MainActivityV2.slideUp_membership.isVisible());
    }

    @Test
    public void noBannerForALanguageWithoutOne() {
        english(driver.app());
        new PreferenceLanguage(driver.app()).createLoginSession("zh");
        Prayer.openPrayerTab(driver);
        driver.run(1500);
        assertEquals(View.GONE, driver.view("relative_hide").getVisibility());
    }

    @Test
    public void aBannerWithoutAButtonTitleLeavesTheTabRunning() {
        english(driver.app());
        new PreferenceLanguage(driver.app()).createLoginSession("ta");
        // The inserted banner has a title, a type and colours, but no button title field.
        Backend.insert("prayer_ads", Backend.obj("lang", "ta", "title", "Support the app", "type", "DONATION",
                "text_accent_color", "#FFFFFF", "accent_color", "#1B5E20"));
        Prayer.openPrayerTab(driver);
        driver.until("the banner", 10000, () -> driver.shows("Support the app"));
        // The extra run lets any work after the banner is bound take place; a countdown still on
        // screen means the tab kept running.
        driver.run(1500);
        assertTrue(driver.shows("Countdown"));
    }
}
