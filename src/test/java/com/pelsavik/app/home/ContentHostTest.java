package com.pelsavik.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.pelsavik.app.Activity.Main.FragmentActivityKhas;
import com.pelsavik.app.Activity.Main.HomeFragment.AsmaFragment;
import com.pelsavik.app.AppRobolectric;

import org.junit.Test;

public class ContentHostTest extends AppRobolectric {

    /** The content host as the feature router opens it: status asmaulhusna shows the names with the title. */
    @Test
    public void hostsAsmaulHusna() {
        Home.guest(driver.app());
        driver.start(new Intent(driver.app(), FragmentActivityKhas.class).putExtra("status", "asmaulhusna"));
        driver.until("the names", 10000, () -> driver.shows("Ar-Rahman") && driver.shows("The Most Gracious"));
        assertTrue(FragmentActivityKhas.active instanceof AsmaFragment);
        assertTrue(driver.shows("الرَّحْمَنُ"));
    }

    /** Status hadith shows the forty hadith listing from the stand-in. */
    @Test
    public void hostsHadith() {
        Home.guest(driver.app());
        driver.start(new Intent(driver.app(), FragmentActivityKhas.class).putExtra("status", "hadith"));
        driver.until("the hadith list", 10000, () -> driver.shows("Actions are by intentions"));
        assertEquals("hadith", driver.activity().getIntent().getStringExtra("status"));
    }
}
