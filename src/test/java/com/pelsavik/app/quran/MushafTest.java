package com.pelsavik.app.quran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.pelsavik.app.Activity.Main.ui.Mushaf.QuranMushafActivity;
import com.pelsavik.app.Adapter.MushafAdapter;
import com.pelsavik.app.AppRobolectric;

import org.junit.Test;

public class MushafTest extends AppRobolectric {

    private void openMushaf() {
        Quran.user(driver.app());
        Quran.openReader(driver);
        driver.tap("icon_mushaf_quran");
        driver.until("the offer to download", 10000, () -> driver.activity() instanceof QuranMushafActivity
                && driver.shows("Do you want to download the Quran and use it offline ?"));
        driver.tapText("Cancel");
        driver.until("page 1", 10000, () -> driver.shows("الجزء ١"));
    }

    @Test
    public void theMushafOpensFromTheReaderWithItsPagesFromTheServer() {
        openMushaf();
        assertTrue(driver.shows("Al-Fatihah"));
        assertEquals(604, MushafAdapter.menuList.size());
        assertTrue(MushafAdapter.menuList.get(603).getPageImageUrl().endsWith("/p604.png"));
    }

    @Test
    public void aSurahChosenInTheMushafShowsItsPageAndJuz() {
        openMushaf();
        driver.tap("textView_surah");
        driver.item("rv", 113);
        TextView juz = (TextView) driver.view("textView_surah_juzud");
        driver.until("An-Nas's juz", 10000, () -> juz.getText().toString().equals("الجزء ٣٠"));
        assertEquals("604", text("textView_pages_number"));
    }
}
