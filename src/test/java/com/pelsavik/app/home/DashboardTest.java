package com.pelsavik.app.home;

import static org.junit.Assert.assertTrue;

import com.pelsavik.app.AppRobolectric;

import org.junit.Test;

public class DashboardTest extends AppRobolectric {

    /** The home tab of a signed-in user: name, prayer tracker, Quran progress and the banners from the stand-in. */
    @Test
    public void dashboardShowsTrackersAndBanners() {
        Home.signedIn(driver);
        driver.until("the banners", 20000, () -> driver.shows("Read the Quran daily"));
        System.out.println(driver.describe());
        assertTrue(driver.shows("0/5"));
        assertTrue(driver.shows("Demo User"));
    }
}
