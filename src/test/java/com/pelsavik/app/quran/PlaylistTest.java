package com.pelsavik.app.quran;

import com.pelsavik.app.AppRobolectric;

import org.junit.Test;

public class PlaylistTest extends AppRobolectric {

    @Test
    public void playlist() {
        Quran.user(driver.app());
        Quran.khas(driver, "playlist");
        driver.run(3000);
        System.out.println(driver.describe());
        driver.item("rv", 0);
        driver.run(3000);
        System.out.println(driver.describe());
    }
}
