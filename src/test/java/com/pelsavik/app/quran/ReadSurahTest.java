/*
 * Drives the Quran reader as a signed-in user under Robolectric. Each test first resets the
 * reader's static state through Quran.user and opens the Quran tab. It then acts through the
 * driver's taps, typing and waits, and checks both the text on screen and the static fields of
 * SurahFragment. A surah change is confirmed through the string surah_id.
 */
package com.pelsavik.app.quran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelsavik.app.Activity.Main.HomeFragment.SurahFragment;
import com.pelsavik.app.AppRobolectric;
import com.pelsavik.app.Common.PreferenceLastReadPosition;
import com.pelsavik.app.Common.PreferenceManagerFontSize;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import org.junit.Test;

public class ReadSurahTest extends AppRobolectric {

    @Test
    public void readAlFatihahThenPickAnotherSurahFromTheSearchableList() {
        Quran.user(driver.app());
        Quran.openReader(driver);
        assertTrue(driver.shows("بسم الله الرحمن الرحيم"));
        assertTrue(driver.shows("Bismillahir rahmanir rahim"));

        // The drop arrow opens the surah list. The wait needs both the title and the first surah's
        // Arabic name, so the list is filled and not just shown.
        driver.tap("imageView_drop");
        driver.until("the surah list", 10000, () -> driver.shows("Surah List") && driver.shows("الفاتحة"));
        // Typing "ikhlas" into the list's search view narrows the list so that row 0 is the match,
        // and tapping it loads surah 112.
        driver.type("sv", "ikhlas");
        driver.item("rv", 0);
        driver.until("Al-Ikhlas", 10000, () -> driver.shows("Say: He is Allah, the One,"));
        assertEquals("112", SurahFragment.surah_id);
        assertTrue(driver.shows("قل هو الله أحد"));
    }

    @Test
    public void pullingAtTheTopOfAlFatihahGoesToAnNasAndAtTheBottomBackToAlFatihah() throws Exception {
        Quran.user(driver.app());
        Quran.openReader(driver);
        // A pull at the top of the first surah offers the last one, 114, so the list wraps around;
        // a pull at the bottom of 114 then wraps back to 1.
        pull(SwipyRefreshLayoutDirection.TOP);
        driver.until("the question", 10000, () -> driver.shows("Are you sure you want to change to Surah An-Nas?"));
        driver.tapText("Confirm");
        driver.until("An-Nas", 10000, () -> driver.shows("Say: I seek refuge in the Lord of mankind,"));
        assertEquals("114", SurahFragment.surah_id);
        pull(SwipyRefreshLayoutDirection.BOTTOM);
        driver.until("the question", 10000, () -> driver.shows("Are you sure you want to change to Surah Al-Fatihah?"));
        driver.tapText("Confirm");
        driver.until("Al-Fatihah", 10000, () -> driver.shows("In the name of Allah, the Most Gracious"));
        assertEquals("1", SurahFragment.surah_id);
    }

    /** Last read kept on the device (Al-Ikhlas verse 4, its row 4) while the reader opens on Al-Fatihah: listed and opened at verse 4. */
    @Test
    public void lastReadOpensAtTheStoredVerse() {
        Quran.user(driver.app());
        // Stores Al-Ikhlas, id "112", at verse 4 and row 4 before the reader opens. The surah list
        // then shows it as the name with the verse in brackets.
        new PreferenceLastReadPosition(driver.app()).createLoginSession("Al-Ikhlas", "112", "4", "4", "6", "0", "6");
        Quran.openReader(driver);
        driver.tap("imageView_drop");
        driver.until("the last read", 10000, () -> driver.shows("Al-Ikhlas (4)"));
        driver.tap("linear_last_read");
        // A menuList of five rows tells Al-Ikhlas apart from the Al-Fatihah list the reader opened
        // on. position_play leaves its reset value of -1 only once the reader has picked a row to
        // go to.
        driver.until("Al-Ikhlas at a verse", 10000, () -> SurahFragment.menuList.size() == 5 && SurahFragment.position_play != -1);
        // The extra second lets pending work finish before the row at position_play is read. That
        // row's id must be the stored verse, "4".
        driver.run(1000);
        assertEquals("4", SurahFragment.menuList.get(SurahFragment.position_play).getId());
    }

    /** A pull on the verse list, as the swipe layout reports it. */
    private void pull(SwipyRefreshLayoutDirection direction) throws Exception {
        // The pull skips touch gestures: it calls the layout's private mListener through
        // reflection with the direction, as a drag would report it. The 300 ms afterwards lets the
        // confirm dialog come up.
        SwipyRefreshLayout swipe = (SwipyRefreshLayout) driver.view("swipe_container");
        java.lang.reflect.Field f = SwipyRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipyRefreshLayout.OnRefreshListener) f.get(swipe)).onRefresh(direction);
        driver.run(300);
    }

    @Test
    public void makingTheTextSmallerKeepsATranslationSize() {
        Quran.user(driver.app());
        Quran.openReader(driver);
        // The filter icon opens the size controls. Twelve taps on decrease go past the smallest
        // Arabic size, and the test requires that the translation size and the stored "AC" value
        // stay above zero.
        driver.tap("icon_filter");
        // from the default sizes (Arabic 30, translation 11) down to the Arabic's smallest
        for (int i = 0; i < 12; i++) driver.tap("linear_decrease");
        assertTrue(SurahFragment.textSizeTranslation > 0);
        assertTrue(Integer.parseInt(new PreferenceManagerFontSize(driver.app()).getUserDetails().get("AC")) > 0);
    }
}
