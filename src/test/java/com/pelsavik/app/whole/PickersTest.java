/*
 * Checks two pickers opened by intent links from the main screen. The Hisnul Muslim picker lists
 * categories loaded from the server, and tapping one opens its chapters in FragmentActivityKhas
 * with status, category id and title extras. The zikir picker offers morning and evening, and its
 * evening row opens the evening zikirs with category id 2. Each link is recorded in the
 * recently-used list.
 */
package com.pelsavik.app.whole;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.pelsavik.app.Activity.Main.FragmentActivityKhas;
import com.pelsavik.app.AppRobolectric;
import com.pelsavik.app.ShareClass;

import org.junit.Test;

public class PickersTest extends AppRobolectric {

    /** The duas link shows the Hisnul Muslim categories from the server; a category opens its chapters, titled by its name. */
    @Test
    public void hisnulPickerOpensTheChosenCategory() throws Exception {
        Whole.mainScreen(driver);
        // The link is opened from the current activity, and the picker shows over the main screen.
        ShareClass.intentNext("intent://hisnulmuslim", "", "", driver.activity(), "");
        // The categories come from the server, so the test polls for up to 5 s.
        driver.until("the categories", 5000, () -> driver.shows("Home And Mosque"));
        assertTrue(driver.shows("Daily Du'a"));

        driver.tapText("Home And Mosque");
        driver.until("the chapters", 10000, () -> driver.activity() instanceof FragmentActivityKhas && driver.shows("Entering And Leaving The Mosque"));
        Intent opened = driver.activity().getIntent();
        assertEquals("hisnulmuslim", opened.getStringExtra("status"));
        // The category id travels as a string extra, together with the category's name as the
        // title.
        assertEquals("2", opened.getStringExtra("category_id"));
        assertEquals("Home And Mosque", opened.getStringExtra("title"));
        assertEquals(1, Whole.recent(driver, "intent://hisnulmuslim").getInt("count"));
    }

    /** The zikir link shows the morning/evening choice; evening opens the evening zikirs. */
    @Test
    public void zikirPickerOpensEvening() throws Exception {
        Whole.mainScreen(driver);
        ShareClass.intentNext("intent://zikir", "", "", driver.activity(), "");
        driver.run(300);
        assertTrue(driver.shows("Zikir Morning & Evening"));

        // The second row of the choice is evening.
        driver.tap("linear_2");
        // Loading the zikirs can take time, so the test waits up to 10 s for the evening text on
        // FragmentActivityKhas.
        driver.until("the evening zikir", 10000, () -> driver.activity() instanceof FragmentActivityKhas && driver.shows("أمسينا وأمسى الملك لله والحمد لله"));
        assertEquals("zikir", driver.activity().getIntent().getStringExtra("status"));
        assertEquals("2", driver.activity().getIntent().getStringExtra("category_id"));
        assertEquals("android_view_zikir", Whole.recent(driver, "intent://zikir").getString("name"));
    }
}
