package com.pelsavik.app.quran;

import android.content.Intent;

import com.pelsavik.app.Activity.Main.ui.Mushaf.QuranMushafActivity;
import com.pelsavik.app.AppRobolectric;

import org.junit.Test;

public class MushafTest extends AppRobolectric {

    @Test
    public void mushaf() {
        Quran.user(driver.app());
        driver.start(new Intent(driver.app(), QuranMushafActivity.class));
        driver.run(4000);
        System.out.println(driver.describe());
        driver.tapText("Cancel");
        driver.run(4000);
        System.out.println(driver.describe());
        System.out.println(com.pelsavik.app.Adapter.MushafAdapter.menuList.size());
    }
}
