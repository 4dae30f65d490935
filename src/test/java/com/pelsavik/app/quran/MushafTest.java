/*
 * Opens the page-image mushaf from the Quran reader and checks QuranMushafActivity and
 * MushafAdapter through their static fields. Each path answers the offline-download prompt.
 * "Cancel" keeps the 604 pages addressed by server URLs, while "Yes" writes page files into the
 * app's external Files folder and marks pages to load from storage. Arrival on page 1 is detected
 * by the label for juz 1.
 */
package com.pelsavik.app.quran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.pelsavik.app.Activity.Main.ui.Mushaf.QuranMushafActivity;
import com.pelsavik.app.Adapter.MushafAdapter;
import com.pelsavik.app.AppRobolectric;
import com.pelsavik.app.R;
import com.pelsavik.app.ShareClass;

import org.junit.Test;

import java.io.File;

public class MushafTest extends AppRobolectric {

    /**
     * The usual path declines the download and waits at most 10 s for page 1.
     */
    private void openMushaf() {
        openMushaf("Cancel", 10000);
    }

    /** Opens the mushaf from the reader, answers the offer to download and waits for page 1. */
    private void openMushaf(String answer, long millis) {
        Quran.user(driver.app());
        Quran.openReader(driver);
        driver.tap("icon_mushaf_quran");
        driver.until("the offer to download", 10000, () -> driver.activity() instanceof QuranMushafActivity
                && driver.shows("Do you want to download the Quran and use it offline ?"));
        driver.tapText(answer);
        driver.until("page 1", millis, () -> driver.shows("الجزء ١"));
    }

    @Test
    public void yesDownloadsThePagesAndTheMushafShowsThemFromStorage() {
        // Downloading all pages gets up to 240 s, far longer than the 10 s used after Cancel.
        openMushaf("Yes", 240000);
        File folder = new File(Environment.getExternalStorageDirectory(), "Android/data/com.pelsavik.app/Files");
        // Only the first and the last page files are checked for content.
        assertTrue(new File(folder, "p1.png").length() > 0 && new File(folder, "p604.png").length() > 0);
        assertEquals(604, MushafAdapter.menuList.size());
        assertEquals("yes", MushafAdapter.menuList.get(0).getLoadImagesfromstorage());
        // The first page's image source names the stored p1.png file.
        assertTrue(MushafAdapter.menuList.get(0).getBitmap().toString().endsWith("/p1.png"));
        assertTrue(driver.shows("Al-Fatihah"));
        driver.until("page 1 drawn from storage", 10000, () -> ((ImageView) driver.view("imageView_quran")).getDrawable() != null);
    }

    @Test
    public void theMushafOpensFromTheReaderWithItsPagesFromTheServer() {
        openMushaf();
        assertTrue(driver.shows("Al-Fatihah"));
        assertEquals(604, MushafAdapter.menuList.size());
        // Index 603 holds page 604, so adapter indices are page numbers minus one.
        assertTrue(MushafAdapter.menuList.get(603).getPageImageUrl().endsWith("/p604.png"));
    }

    @Test
    public void aSurahChosenInTheMushafShowsItsPageAndJuz() {
        openMushaf();
        driver.tap("textView_surah");
        // Row 113 of the zero-based surah list is An-Nas, the 114th surah, which is expected on
        // page 604 in juz 30.
        driver.item("rv", 113);
        TextView juz = (TextView) driver.view("textView_surah_juzud");
        driver.until("An-Nas's juz", 10000, () -> juz.getText().toString().equals("الجزء ٣٠"));
        assertEquals("604", text("textView_pages_number"));
    }

    @Test
    public void aTapOnTheSeekBarWithoutADragStaysOnTheShownPage() {
        openMushaf();
        // a tap where the thumb already stands (page 1): the progress does not change
        long t = SystemClock.uptimeMillis();
        // x 0, y 5 lands at the seek bar's left edge, where the page-1 thumb stands. Down and up
        // 50 ms apart with no move event make a plain tap.
        QuranMushafActivity.seekBar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 5, 0));
        QuranMushafActivity.seekBar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 0, 5, 0));
        driver.run(3000);
        // pages_numbers stays 1, and the page-1 labels remain.
        assertEquals(1, QuranMushafActivity.pages_numbers);
        assertTrue(driver.shows("الجزء ١"));
        assertTrue(driver.shows("Al-Fatihah"));
    }

    /** A mushaf link past page 100 (as a banner or a notification opens it): the page's seek bar stands on that page. */
    @Test
    public void aLinkToAPagePastTheHundredthShowsItOnThePagesSeekBar() {
        Quran.user(driver.app());
        Quran.openReader(driver);
        // ShareClass.intentNext receives the link with page=300 and is expected to open
        // QuranMushafActivity at that page.
        ShareClass.intentNext("intent://quran_mushaf?page=300", "", "", driver.activity(), "");
        driver.until("the offer to download", 10000, () -> driver.activity() instanceof QuranMushafActivity
                && driver.shows("Do you want to download the Quran and use it offline ?"));
        driver.tapText("Cancel");
        // Adapter position 299 is page 300. Waiting for its view holder means the pager has laid
        // that page out before its seek bar is read.
        driver.until("page 300", 10000, () -> QuranMushafActivity.viewPagerRV.findViewHolderForAdapterPosition(299) != null);
        SeekBar pageBar = QuranMushafActivity.viewPagerRV.findViewHolderForAdapterPosition(299).itemView.findViewById(R.id.seekBar);
        // The page's own seek bar counts from 1, so page 300 reads 300.
        assertEquals(300, pageBar.getProgress());
    }
}
