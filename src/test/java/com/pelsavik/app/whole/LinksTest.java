package com.pelsavik.app.whole;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.pelsavik.app.Activity.Login.LoginActivity;
import com.pelsavik.app.Activity.Main.FragmentActivityKhas;
import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.Activity.Main.ui.Mushaf.QuranMushafActivity;
import com.pelsavik.app.Activity.Main.ui.NoorTv.VideoDetailsActivity;
import com.pelsavik.app.AppRobolectric;
import com.pelsavik.app.ShareClass;

import org.json.JSONObject;
import org.junit.Test;

public class LinksTest extends AppRobolectric {

    private void open(String link) {
        ShareClass.intentNext(link, "", "", driver.activity(), "");
        driver.run(300);
    }

    /** Closes the screens over the main screen. */
    private void home() {
        while (!(driver.activity() instanceof MainActivityV2)) {
            driver.activity().finish();
            driver.run(300);
        }
    }

    /** Links open the screen they name with the ids they carry, and each is counted in the recently-used list. */
    @Test
    public void linksOpenTheirScreensAndAreRemembered() throws Exception {
        Whole.mainScreen(driver);

        open("intent://noor_tv?id=5");
        assertTrue(driver.activity() instanceof VideoDetailsActivity);
        assertEquals("5", driver.activity().getIntent().getStringExtra("video_id"));
        driver.back();
        open("intent://noor_tv?id=5");
        JSONObject tv = Whole.recent(driver, "intent://noor_tv?id=5");
        assertEquals("android_view_noortv", tv.getString("name"));
        assertEquals(2, tv.getInt("count"));
        home();

        open("intent://hadith?id=2");
        assertTrue(driver.activity() instanceof FragmentActivityKhas);
        assertEquals("hadith", driver.activity().getIntent().getStringExtra("status"));
        driver.until("the hadith", 5000, () -> driver.describe().contains("HadithDetailsFragment"));
        home();

        // the mushaf link is logged once, under its own name (not again as the Quran link)
        open("intent://quran_mushaf?page=5");
        assertTrue(driver.activity() instanceof QuranMushafActivity);
        assertEquals("5", driver.activity().getIntent().getStringExtra("mushaf_pages"));
        JSONObject mushaf = Whole.recent(driver, "intent://quran_mushaf?page=5");
        assertEquals("android_view_quran_mushaf", mushaf.getString("name"));
        assertEquals(1, mushaf.getInt("count"));
        home();

        // tab links switch the main screen's tab
        open("intent://prayer");
        assertTrue(driver.activity() instanceof MainActivityV2);
        driver.until("the prayer tab", 5000, () -> driver.describe().contains("PrayerFragment"));
        assertEquals(1, Whole.recent(driver, "intent://prayer").getInt("count"));
    }

    /** A guest following a link to a signed-in service (wills) is sent to sign in; the visit is still logged. */
    @Test
    public void guestIsSentToSignIn() throws Exception {
        Whole.mainScreen(driver);
        open("intent://will");
        assertTrue(driver.activity() instanceof LoginActivity);
        assertEquals("Will_&_Faraid_Page_android", Whole.recent(driver, "intent://will").getString("name"));
    }

    /** A signed-in user's visit through the wills link is counted once, under the link's name. */
    @Test
    public void signedInWillLinkIsCountedOnce() throws Exception {
        user(driver.app(), "Demo", "demo@app.example", "tok-demo");
        driver.start(new Intent(driver.app(), MainActivityV2.class));
        driver.until("the dashboard", 20000, () -> driver.shows("/5"));
        open("intent://will");
        JSONObject will = Whole.recent(driver, "intent://will");
        assertEquals("Will_&_Faraid_Page_android", will.getString("name"));
        assertEquals(1, will.getInt("count"));
    }
}
