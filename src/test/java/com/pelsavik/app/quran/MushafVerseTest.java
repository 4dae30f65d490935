/*
 * Long-presses the third verse box on mushaf page 1, then uses the bookmark and play buttons on
 * that choice. The adapter's private fields are read by reflection: the full page bitmap, the
 * ImageView showing it and the list of verse rectangles in bitmap pixels. A box's centre is scaled
 * from bitmap to view coordinates before the touch events are sent.
 */
package com.pelsavik.app.quran;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.Activity.Main.ui.Mushaf.QuranMushafActivity;
import com.pelsavik.app.AppRobolectric;
import com.pelsavik.stub.Backend;

import org.junit.Test;

import java.util.List;

public class MushafVerseTest extends AppRobolectric {

    @SuppressWarnings("unchecked")
    private <T> T field(String name) throws Exception {
        java.lang.reflect.Field f = QuranMushafActivity.mAdapterMushaf.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(QuranMushafActivity.mAdapterMushaf);
    }

    @Test
    public void aLongPressOnAVerseBoxChoosesItForTheBookmarkAndPlayButtons() throws Exception {
        Quran.user(driver.app());
        Quran.openReader(driver);
        MainActivityV2.membership_status_global = "active";
        driver.tap("icon_mushaf_quran");
        driver.until("the mushaf", 10000, () -> driver.activity() instanceof QuranMushafActivity);
        driver.run(1000);
        // The download prompt may or may not be up after the 1 s pause, so it is answered only
        // when shown.
        if (driver.shows("Do you want to download the Quran and use it offline ?")) driver.tapText("Cancel");
        driver.until("the verse boxes of page 1", 20000, () -> {
            // Reflection throws checked exceptions, which the wait lambda cannot declare, so they
            // are rethrown unchecked.
            try {
                return QuranMushafActivity.mAdapterMushaf != null && field("bitmap_quran_kekal") != null && !((List<Rect>) field("retangles")).isEmpty();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        Bitmap page = field("bitmap_quran_kekal");
        ImageView shown = field("testing");
        Rect box = ((List<Rect>) field("retangles")).get(2);
        // Scales each coordinate by view size over bitmap size. A box centred at (400, 300) on a
        // 1000×1500 bitmap shown in a 500×750 view lands at (200, 150).
        float x = box.centerX() * shown.getWidth() / (float) page.getWidth(), y = box.centerY() * shown.getHeight() / (float) page.getHeight();
        long t = SystemClock.uptimeMillis();
        // Down, then 1.5 s of run time, then up at the same point make a long press rather than a
        // tap.
        shown.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        driver.run(1500);
        shown.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        driver.run(300);
        // Rectangle index 2 corresponds to verse 3 on this page.
        assertEquals(3, QuranMushafActivity.verseNumber);

        driver.tap("imageView_bookmark");
        // The bookmark is stored in the backend under verse key 1:3, the verse chosen by the
        // press.
        driver.until("the bookmark", 10000, () -> Backend.where("quran_bookmarks", "verseKey", "1:3").size() == 1);
        driver.tap("imageView_play_pause");
        driver.until("the recitation from verse 3", 20000, () -> "1".equals(QuranMushafActivity.status_play_surah)
                && QuranMushafActivity.exoPlayer != null && QuranMushafActivity.exoPlayer.getPlayWhenReady());
    }
}
