package com.pelsavik.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.pelsavik.app.Activity.Main.HomeFragment.AsmaFragment;
import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.Activity.Main.ui.dashboard.DashboardFragment;
import com.pelsavik.app.AppRobolectric;

import org.junit.Test;

public class MoreMenuTest extends AppRobolectric {

    /** More → Asmaul Husna lists the 99 names with the title; the back arrow returns to More and its title. */
    @Test
    public void asmaulHusnaAndBack() {
        Home.signedIn(driver);
        driver.tap("linear_setting");
        driver.until("the More menu", 10000, () -> MainActivityV2.textView_main.getText().toString().equals("More"));
        driver.tap("linear_asma");
        driver.until("the names", 10000, () -> driver.shows("Ar-Rahman") && driver.shows("The Most Gracious"));
        assertTrue(DashboardFragment.active instanceof AsmaFragment);
        assertEquals(View.VISIBLE, MainActivityV2.icon_menu_back.getVisibility());
        driver.tap("icon_menu_back");
        assertEquals("More", MainActivityV2.textView_main.getText().toString());
        assertEquals(View.GONE, MainActivityV2.icon_menu_back.getVisibility());
    }

    /** An app shortcut (MainActivityV2.shorcut) opens its More screen by itself. */
    @Test
    public void shortcutOpensAsmaulHusna() {
        Home.signedIn(driver);
        driver.start(new Intent(driver.app(), MainActivityV2.class).setAction("com.asma"));
        driver.until("the names", 20000, () -> driver.shows("Ar-Rahman"));
        assertEquals("", MainActivityV2.shorcut);
    }

    /** The Quran shortcut opens the main screen on its Quran tab. */
    @Test
    public void quranShortcutOpensQuranTab() {
        Home.signedIn(driver);
        driver.start(new Intent(driver.app(), MainActivityV2.class).setAction("com.alquran"));
        driver.until("the Quran tab", 20000, () -> MainActivityV2.active == MainActivityV2.fragment2 && MainActivityV2.fragment2.isVisible());
    }
}
