package com.pelsavik.app.quran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelsavik.app.Activity.Main.ui.Mushaf.QuranMushafActivity;
import com.pelsavik.app.Adapter.MushafAdapter;
import com.pelsavik.app.AppRobolectric;

import org.junit.Test;

public class MushafTest extends AppRobolectric {

    @Test
    public void theMushafOpensFromTheReaderWithItsPagesFromTheServer() {
        Quran.user(driver.app());
        Quran.openReader(driver);
        driver.tap("icon_mushaf_quran");
        driver.until("the offer to download", 10000, () -> driver.activity() instanceof QuranMushafActivity
                && driver.shows("Do you want to download the Quran and use it offline ?"));
        driver.tapText("Cancel");
        driver.until("page 1", 10000, () -> driver.shows("الجزء ١"));
        assertTrue(driver.shows("Al-Fatihah"));
        assertEquals(604, MushafAdapter.menuList.size());
        assertTrue(MushafAdapter.menuList.get(603).getPageImageUrl().endsWith("/p604.png"));
    }
}
