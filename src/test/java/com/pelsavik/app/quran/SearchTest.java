package com.pelsavik.app.quran;

import android.content.Intent;

import com.pelsavik.app.Activity.Main.ui.SurahGlobalSearch.GlobalSearchActivity;
import com.pelsavik.app.AppRobolectric;

import org.junit.Test;

public class SearchTest extends AppRobolectric {

    @Test
    public void search() {
        Quran.user(driver.app());
        driver.start(new Intent(driver.app(), GlobalSearchActivity.class));
        driver.run(2000);
        System.out.println(driver.describe());
        ((android.widget.SearchView) driver.view("sv")).setQuery("refuge", true);
        driver.run(3000);
        System.out.println(driver.describe());
    }
}
