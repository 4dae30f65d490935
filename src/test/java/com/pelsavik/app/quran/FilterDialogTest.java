/*
 * Seeds one bookmark or one note for Al-Ikhlas straight into the backend store, keyed by owner and
 * verse key. It then opens the reader's filter dialog, picks the bookmark or notes tab and taps
 * the first row. Finally it waits until SurahFragment's static state shows surah 112 at that
 * verse.
 */
package com.pelsavik.app.quran;

import static org.junit.Assert.assertEquals;

import com.pelsavik.app.Activity.Main.HomeFragment.SurahFragment;
import com.pelsavik.app.AppRobolectric;
import com.pelsavik.stub.Backend;

import org.junit.Test;

public class FilterDialogTest extends AppRobolectric {

    @Test
    public void theFilterListsTheServerBookmarksAndJumpsToTheVerse() {
        Quran.user(driver.app());
        Backend.insert("quran_bookmarks", Backend.obj("key", "user:token-aisha|112:3", "owner", "user:token-aisha", "verseKey", "112:3"));
        Quran.openReader(driver);
        driver.tap("icon_filter");
        driver.tap("linear_bookmark");
        driver.until("the bookmark row", 10000, () -> driver.shows("Ayah number: 3"));
        driver.item("rv", 0);
        // Waits on static fields for the surah id and the reached position. It also requires a
        // list long enough that get(position_play) below stays in range.
        driver.until("Al-Ikhlas at verse 3", 20000, () -> SurahFragment.surah_id.equals("112") && SurahFragment.position_play == 3
                && SurahFragment.menuList.size() > 3);
        // The row at position 3 must carry id "3", so list positions and verse numbers line up in
        // the loaded surah.
        assertEquals("3", SurahFragment.menuList.get(SurahFragment.position_play).getId());
    }

    @Test
    public void theFilterListsTheNotesAndJumpsToTheVerse() {
        Quran.user(driver.app());
        Backend.insert("quran_notes", Backend.obj("key", "user:token-aisha|112:2", "owner", "user:token-aisha", "verseKey", "112:2", "text", "Ask for help"));
        Quran.openReader(driver);
        driver.tap("icon_filter");
        driver.tap("linear_notes");
        driver.until("the note row", 10000, () -> driver.shows("- Ask for help"));
        driver.item("rv", 0);
        driver.until("Al-Ikhlas at verse 2", 20000, () -> SurahFragment.surah_id.equals("112") && SurahFragment.position_play == 2
                && SurahFragment.menuList.size() > 2);
        assertEquals("2", SurahFragment.menuList.get(SurahFragment.position_play).getId());
    }
}
