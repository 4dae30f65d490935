package com.pelsavik.app.quran;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.pelsavik.app.Activity.Main.ui.demo.DemoMushafActivityV2;
import com.pelsavik.app.Activity.Main.ui.demo.ListSurahActivity;
import com.pelsavik.app.AppRobolectric;

import org.junit.Test;

public class ListSurahTest extends AppRobolectric {

    @Test
    public void theRecitationLeaderboardListsTheSurahsWithTheirSubmissions() {
        Quran.user(driver.app());
        driver.start(new Intent(driver.app(), ListSurahActivity.class));
        driver.until("the surahs", 10000, () -> driver.shows("Submission(s)"));
        assertTrue(driver.shows("Al-Fatihah"));

        // the speech demo starts as the code has it
        driver.start(new Intent(driver.app(), DemoMushafActivityV2.class));
        assertTrue(driver.activity() instanceof DemoMushafActivityV2);
    }
}
