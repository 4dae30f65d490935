package com.pelsavik.app.quran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelsavik.app.Activity.Main.HomeFragment.SurahFragment;
import com.pelsavik.app.AppRobolectric;

import org.junit.Test;

public class ReadSurahTest extends AppRobolectric {

    @Test
    public void readAlFatihahThenPickAnotherSurahFromTheSearchableList() {
        Quran.user(driver.app());
        Quran.openReader(driver);
        assertTrue(driver.shows("بسم الله الرحمن الرحيم"));
        assertTrue(driver.shows("Bismillahir rahmanir rahim"));

        driver.tap("imageView_drop");
        driver.until("the surah list", 10000, () -> driver.shows("Surah List") && driver.shows("الفاتحة"));
        Quran.search(driver, "sv", "ikhlas");
        driver.item("rv", 0);
        driver.until("Al-Ikhlas", 10000, () -> driver.shows("Say: He is Allah, the One,"));
        assertEquals("112", SurahFragment.surah_id);
        assertTrue(driver.shows("قل هو الله أحد"));
    }
}
