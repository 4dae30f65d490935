/*
 * Drives the signed-in app through the explore panel. It waits for the category names, opens one
 * category, then taps an item and checks that the item lands in the content host activity with the
 * expected status extra.
 */
package com.pelsavik.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelsavik.app.Activity.Main.FragmentActivityKhas;
import com.pelsavik.app.AppRobolectric;

import org.junit.Test;

public class ExploreTest extends AppRobolectric {

    /** The explore panel lists the categories, a category opens, and an item opens its feature in the content host. */
    @Test
    public void exploreItemOpensItsFeature() {
        Home.signedIn(driver);
        driver.tap("linear_explore");
        driver.until("the categories", 10000, () -> driver.shows("Worship") && driver.shows("Giving"));
        assertTrue(driver.shows("Hisnul Muslim"));
        // Position 1 is the second entry, which the following wait expects to be the giving
        // category.
        driver.item("rv_explore", 1);
        driver.until("the giving items", 10000, () -> driver.shows("Zakat"));
        driver.tapText("Asmaul Husna");
        driver.until("the content host", 10000, () -> driver.activity() instanceof FragmentActivityKhas);
        driver.until("the names", 10000, () -> driver.shows("Ar-Rahman"));
        // Reads the key the tapped item put in the "status" extra of the intent that started the
        // host activity, not just which screen opened.
        assertEquals("asmaulhusna", driver.activity().getIntent().getStringExtra("status"));
    }
}
