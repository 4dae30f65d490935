package com.pelsavik.app.quran;

import com.pelsavik.app.AppRobolectric;

import org.junit.Test;

public class FavouritesTest extends AppRobolectric {

    @Test
    public void favourites() {
        Quran.user(driver.app());
        Quran.khas(driver, "favorite");
        driver.run(3000);
        System.out.println(driver.describe());
    }
}
