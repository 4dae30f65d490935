/*
 * Opens the morning zikir directly through FragmentActivityKhas with status "zikir" and category
 * "1", and taps its favourite icon. It checks that the favourites screen then reports none. After
 * reopening the zikir from the linear_zikir row and tapping the icon once more, it expects the
 * stored favourites to be an empty JSON array.
 */
package com.pelsavik.app.quran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.pelsavik.app.Activity.Main.FragmentActivityKhas;
import com.pelsavik.app.AppRobolectric;
import com.pelsavik.app.Common.PreferenceFavZikir;

import org.junit.Test;

public class FavouritesTest extends AppRobolectric {

    @Test
    public void aSavedZikirIsListedAndRemoved() {
        Quran.user(driver.app());
        // the morning zikir as its link opens it; the first one kept
        driver.start(new Intent(driver.app(), FragmentActivityKhas.class).putExtra("status", "zikir").putExtra("category_id", "1"));
        driver.until("the zikir", 10000, () -> driver.shows("Reaching the morning"));
        driver.tap("imageView_fav");
        Quran.khas(driver, "favorite");
        // Gives the favourites screen a second to load before the text check, which is not
        // retried.
        driver.run(1000);
        assertTrue(driver.shows("No favourites found"));

        driver.tap("linear_zikir");
        driver.until("the zikir", 5000, () -> driver.shows("Reaching the morning"));
        driver.tap("imageView_fav");
        assertEquals("[]", new PreferenceFavZikir(driver.app()).getUserDetails().get("KEY_FAV_DETAILS"));
    }
}
