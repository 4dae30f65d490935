/*
 * Exercises the reader's per-verse menu: copy and share through icon_more, bookmarking through the
 * swipe helper's underlay button, and reopening the menu after a surah change and after a copy.
 * Rows are reached through the RecyclerView's view holders, so each row is scrolled to and run
 * before its views are looked up. A bookmark is read back from PreferenceBookmark's stored JSON
 * text, then checked again after freshProcess and a reload of the reader.
 */
package com.pelsavik.app.quran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsavik.app.Activity.Main.HomeFragment.SurahFragment;
import com.pelsavik.app.AppRobolectric;
import com.pelsavik.app.Class.SwipeHelperV2;
import com.pelsavik.app.Common.PreferenceBookmark;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class VerseMenuTest extends AppRobolectric {

    @Test
    public void theVerseMenuCopiesAndSharesTheVerseWithItsTranslation() {
        Quran.user(driver.app());
        Quran.openReader(driver);
        // driver.tap hits the first icon_more on screen, which belongs to verse 1, so the copy
        // takes that verse with its translation.
        driver.tap("icon_more");
        driver.tap("imageView_copy");
        ClipboardManager clip = (ClipboardManager) driver.app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clip.getPrimaryClip().getItemAt(0).getText().toString().contains("In the name of Allah, the Most Gracious"));

        driver.tap("icon_more");
        // The share view is clicked directly. The chooser intent wraps the share intent, whose
        // EXTRA_TEXT must hold the translation and the ": Ayah 1" label.
        driver.view("imageView_share").performClick();
        Intent chooser = shadowOf(driver.activity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("In the name of Allah, the Most Gracious") && text.contains(": Ayah 1"));
    }

    @Test
    public void aSwipedVerseIsBookmarkedOnTheDeviceAndMarkedWhenTheSurahLoadsAgain() {
        Quran.user(driver.app());
        Quran.openReader(driver);
        RecyclerView rv = (RecyclerView) driver.view("recylerview_surah");
        List<SwipeHelperV2.UnderlayButton> buttons = new ArrayList<>();
        // Builds row 1's underlay buttons the way the swipe helper builds them during a swipe,
        // with no drag gesture.
        SurahFragment.swipeHelper.instantiateUnderlayButton(rv.findViewHolderForAdapterPosition(1), buttons);
        // The button is drawn into a 200 by 100 rectangle before the click at its centre, 100,50,
        // as it would be during a real swipe.
        buttons.get(0).onDraw(new Canvas(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)), new RectF(0, 0, 200, 100), 1);
        buttons.get(0).onClick(100, 50);
        // The bookmark listing is stored as JSON text. The check looks for surah id "1" and for
        // row 1's verse number, which is read from menuList rather than written out.
        String stored = new PreferenceBookmark(driver.app()).getUserDetails().get("KEY_BOOKMARK_LISTING");
        assertTrue(stored, stored.contains("\"surah_id\":\"1\"") && stored.contains("\"verseNumber\":\"" + SurahFragment.menuList.get(1).getId() + "\""));

        // freshProcess clears the statics, so the reopened reader rebuilds menuList. A true
        // status_bookmark on row 1 then has to come from the stored bookmark.
        Quran.freshProcess();
        Quran.openReader(driver);
        assertTrue(SurahFragment.menuList.get(1).getStatus_bookmark());
    }

    /**
     * The verse menu (icon_more) still opens after the last verse of Al-Fatihah had it open and a
     * shorter surah was chosen, and again on a verse just copied from it.
     */
    @Test
    public void theVerseMenuOpensAgainInAShorterSurahAndAfterACopy() {
        Quran.user(driver.app());
        Quran.openReader(driver);
        // Row 6 is the last verse of Al-Fatihah. Its menu is left open while the reader moves to
        // Al-Ikhlas, a list that has no row 6.
        rowView(6, "icon_more").performClick();
        driver.run(300);
        assertEquals(View.VISIBLE, rowView(6, "linear_more").getVisibility());

        driver.tap("imageView_drop");
        driver.until("the surah list", 10000, () -> driver.shows("Surah List") && driver.shows("الفاتحة"));
        driver.type("sv", "ikhlas");
        driver.item("rv", 0);
        driver.until("Al-Ikhlas", 10000, () -> driver.shows("Say: He is Allah, the One,"));
        rowView(1, "icon_more").performClick();
        driver.run(300);
        assertEquals(View.VISIBLE, rowView(1, "linear_more").getVisibility());

        // Copying closes the row's menu to GONE, and the next click on the same row must open it
        // again.
        rowView(1, "imageView_copy").performClick();
        driver.run(300);
        assertEquals(View.GONE, rowView(1, "linear_more").getVisibility());
        rowView(1, "icon_more").performClick();
        driver.run(300);
        assertEquals(View.VISIBLE, rowView(1, "linear_more").getVisibility());
    }

    /** A view of the verse list's row, scrolled to. */
    private View rowView(int row, String idName) {
        // Scrolls to the row and runs 300 ms before the lookup, because
        // findViewHolderForAdapterPosition returns null for a row that has not been laid out.
        RecyclerView rv = (RecyclerView) driver.view("recylerview_surah");
        rv.scrollToPosition(row);
        driver.run(300);
        return rv.findViewHolderForAdapterPosition(row).itemView.findViewById(
                driver.app().getResources().getIdentifier(idName, "id", driver.app().getPackageName()));
    }
}
