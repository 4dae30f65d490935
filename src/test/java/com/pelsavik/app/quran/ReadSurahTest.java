package com.pelsavik.app.quran;

import android.content.Intent;

import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.AppRobolectric;

import org.junit.Test;

public class ReadSurahTest extends AppRobolectric {

    @Test
    public void read() {
        Quran.user(driver.app());
        driver.start(new Intent(driver.app(), MainActivityV2.class));
        driver.run(3000);
        driver.tap("linear_quran");
        driver.run(5000);
        System.out.println(driver.describe());
    }
}
