package com.pelsavik.app.duas;

import static org.junit.Assert.assertTrue;

import com.pelsavik.app.AppRobolectric;

import org.junit.Test;

public class FavouritesTest extends AppRobolectric {

    /** A dua kept on the Hisnul Muslim screen is listed under the favourites' du'a tab. */
    @Test
    public void aKeptDuaShowsInFavourites() {
        driver.start(Duas.screen(driver, "hisnulmuslim").putExtra("category_id", "1").putExtra("title", "daily life").putExtra("content_url", ""));
        driver.until("the chapters", 10000, () -> driver.shows("Before Sleeping"));
        driver.item("rv", 1);
        driver.until("the dua", 5000, () -> driver.shows("باسمك اللهم أموت وأحيا"));
        driver.tap("imageView_fav");

        driver.start(Duas.screen(driver, "favorite"));
        driver.tap("linear_doa");
        driver.until("the kept dua", 5000, () -> driver.shows("In Your name, O Allah, I die and I live."));
    }
}
