package com.pelsavik.app.quran;

import android.content.Intent;

import com.pelsavik.app.Activity.Main.ui.demo.ListSurahActivity;
import com.pelsavik.app.AppRobolectric;

import org.junit.Test;

public class ListSurahTest extends AppRobolectric {

    @Test
    public void listSurah() {
        Quran.user(driver.app());
        driver.start(new Intent(driver.app(), ListSurahActivity.class));
        driver.run(3000);
        System.out.println(driver.describe());
    }
}
