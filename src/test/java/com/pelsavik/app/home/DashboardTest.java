package com.pelsavik.app.home;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.AppRobolectric;
import com.pelsavik.app.Common.PreferenceLocation;
import com.pelsavik.app.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class DashboardTest extends AppRobolectric {

    /** The home tab of a signed-in user: name, prayer tracker, Quran progress and the banners from the stand-in. */
    @Test
    public void dashboardShowsTrackersAndBanners() {
        Home.signedIn(driver);
        driver.until("the banners", 20000, () -> driver.shows("Read the Quran daily"));
        assertTrue(driver.shows("0/5"));
        assertTrue(driver.shows("Demo User"));
    }

    /** A premium video (index 6 of the latest ten) is locked for a non-member: the dialog leads to the membership plans. */
    @Test
    public void premiumVideoNeedsMembership() {
        Home.signedIn(driver);
        driver.until("the latest videos", 20000, () -> driver.shows("Stories of the Prophets: Yunus"));
        driver.item("rv_latest_video", 6);
        Dialog premium = ShadowDialog.getLatestDialog();
        premium.findViewById(R.id.button3).performClick();
        driver.until("the plans", 10000, () -> MainActivityV2.slideUp_membership.isVisible());
    }

    /** With no stored place (and no GPS fix) the dashboard falls back to Kuala Lumpur for prayer times and weather. */
    @Test
    public void noPlaceFallsBackToKualaLumpur() {
        Home.guest(driver.app());
        new PreferenceLocation(driver.app()).logoutUser();
        Home.signIn(driver);
        driver.until("the place", 20000, () -> driver.shows("Kuala Lumpur, Malaysia"));
    }
}
