/*
 * Tests the Hisnul Muslim screens. One case opens category 2's chapters through Duas.screen,
 * filters them, opens a chapter's duas, shares one, keeps it and then reads the kept JSON from
 * PreferenceFavDetailsHisnulMuslim. The other starts the splash screen as a guest with a view
 * intent that wraps a link to dua 9, then waits for the routed dua and the category it remembers.
 */
package com.pelsavik.app.duas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.pelsavik.app.Activity.Main.FragmentActivityKhas;
import com.pelsavik.app.Activity.SplashScreen;
import com.pelsavik.app.AppRobolectric;
import com.pelsavik.app.Common.PreferenceFavDetailsHisnulMuslim;

import org.json.JSONArray;
import org.junit.Test;

public class HisnulMuslimTest extends AppRobolectric {

    /** The chapters of the chosen category, searched; one chapter's duas with Arabic, meaning and source, shared and kept. */
    @Test
    public void chaptersOfACategoryThenItsDuas() throws Exception {
        driver.start(Duas.screen(driver, "hisnulmuslim").putExtra("category_id", "2").putExtra("title", "home and mosque").putExtra("content_url", ""));
        driver.until("the chapters", 10000, () -> driver.shows("Entering And Leaving The Mosque"));
        assertTrue(driver.shows("home and mosque"));

        driver.type("sv", "mosque");
        assertFalse(driver.shows("Leaving The Home"));

        driver.item("rv", 0);
        driver.until("the duas", 5000, () -> driver.shows("اللهم افتح لي أبواب رحمتك"));
        assertTrue(driver.shows("O Allah, open the gates of Your mercy for me."));

        driver.tap("imageView_share");
        assertTrue(driver.log.toString().contains("outside intent Intent { act=" + Intent.ACTION_CHOOSER));

        driver.tap("imageView_fav");
        JSONArray fav = new JSONArray(new PreferenceFavDetailsHisnulMuslim(driver.app()).getUserDetails().get("KEY_FAV_DETAILS"));
        // The kept entry is dua id 6 with source "Muslim", the dua this chapter shows.
        assertEquals("6", fav.getJSONObject(0).getString("id"));
        assertEquals("Muslim", fav.getJSONObject(0).getString("source"));
    }

    /** A link to one dua (…/hisnulmuslim?id=9) starts the app, whose dashboard routes it: that dua, its category remembered. */
    @Test
    public void oneDuaFromALink() {
        guest(driver.app());
        // Uri.encode keeps the inner link's id=9 query inside the link parameter rather than
        // letting it become a parameter of the outer URL.
        driver.start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/?link=" + Uri.encode("https://app.example/hisnulmuslim?id=9")))
                .setClass(driver.app(), SplashScreen.class).putExtra("notification", ""));
        // The 30 s limit covers the splash screen, the dashboard's routing and loading the dua.
        driver.until("the dua", 30000, () -> driver.shows("الحمد لله الذي أطعمني هذا ورزقنيه من غير حول مني ولا قوة"));
        assertTrue(driver.shows("After eating"));
        // Category "3" is the category the routed dua belongs to, kept in FragmentActivityKhas's
        // static field.
        assertEquals("3", FragmentActivityKhas.category_id);
    }
}
