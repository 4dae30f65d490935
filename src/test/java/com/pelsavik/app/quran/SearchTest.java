/*
 * Searches the whole Quran from the reader's search icon and opens the first result. It checks
 * that each matching verse is listed once and that the reader comes back on that verse's surah,
 * 112.
 */
package com.pelsavik.app.quran;

import static org.junit.Assert.assertEquals;

import com.pelsavik.app.Activity.Main.HomeFragment.SurahFragment;
import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.AppRobolectric;

import org.junit.Test;

public class SearchTest extends AppRobolectric {

    @Test
    public void aSearchResultOpensThatVerseInTheReader() {
        Quran.user(driver.app());
        Quran.openReader(driver);
        driver.tap("icon_search_global");
        driver.type("sv", "refuge");
        driver.until("the results", 10000, () -> driver.shows("Allah, the Eternal Refuge."));
        // The extra second lets both searches finish, the one from the text change and the one
        // from the submit. Any duplicate rows would then show up in the count of three.
        driver.run(1000);
        // the text change and the submit each search: each verse is listed once (Al-Ikhlas 2, Al-Falaq 1, An-Nas 1)
        assertEquals(3, rows("rv"));
        // Row 0 is the Al-Ikhlas verse. The wait also requires MainActivityV2 to be in front
        // again, not just the text.
        driver.item("rv", 0);
        driver.until("the reader on Al-Ikhlas", 15000, () -> driver.activity() instanceof MainActivityV2
                && driver.shows("Al-Ikhlas") && driver.shows("Allah, the Eternal Refuge."));
        assertEquals("112", SurahFragment.surah_id);
    }
}
