/*
 * Walks the surah leaderboard. Opening a surah from the list shows its rankings, which switch
 * between male and female lists. A ranked user's recitation can be liked and bookmarked, and the
 * bookmark removed again from the saved screen. Before each test the static
 * SavedActivity.saved_active is cleared so no earlier value remains. The text helper flattens a
 * row into one string that assertions search and print on failure.
 */
package com.pelsavik.app.membership;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsavik.app.Activity.Main.ui.demo.LeaderboardActivity;
import com.pelsavik.app.Activity.Main.ui.demo.LeaderboardDetailsActivity;
import com.pelsavik.app.Activity.Main.ui.demo.ListSurahActivity;
import com.pelsavik.app.Activity.Main.ui.demo.SavedActivity;
import com.pelsavik.app.AppRobolectric;
import com.pelsavik.app.R;
import com.pelsavik.app.takaful.TmmUser;
import com.pelsavik.stub.Backend;

import org.junit.Test;

public class LeaderboardTest extends AppRobolectric {

    /**
     * Lays the named list out at 1080 wide and up to 1920 tall so the holder at n exists, then
     * returns its view.
     */
    private View row(String list, int n) {
        RecyclerView rv = (RecyclerView) driver.view(list);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(n).itemView;
    }

    private static String text(View v) {
        // Each TextView adds its text plus a space, so neighbouring texts do not run together.
        if (v instanceof android.widget.TextView) return ((android.widget.TextView) v).getText() + " ";
        StringBuilder b = new StringBuilder();
        if (v instanceof android.view.ViewGroup) {
            // Recurses depth-first through the children; a view that is neither a TextView nor a
            // group adds nothing.
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) b.append(text(((android.view.ViewGroup) v).getChildAt(i)));
        }
        return b.toString();
    }

    @Test
    public void rankingsLikesAndSavedRecitations() {
        TmmUser.signIn(driver.app());
        SavedActivity.saved_active = null;
        driver.start(new Intent(driver.app(), ListSurahActivity.class)).run(2500);
        // Position 111 is the 112th surah, Al-Ikhlas, whose recitations later show as "Al-Ikhlas,
        // 1-4".
        driver.item("rv", 111).run(2500);
        assertTrue(driver.activity() instanceof LeaderboardActivity);
        assertEquals(3, rows("rv_list_user"));
        assertTrue(text(row("rv_list_user", 0)), text(row("rv_list_user", 0)).contains("Ahmad Faiz"));
        // On the female list, Nur Iman is at position 1; the male list is selected again before
        // opening position 0.
        driver.tap("linear_select_female").run(500);
        assertTrue(text(row("rv_list_user", 1)), text(row("rv_list_user", 1)).contains("Nur Iman"));
        driver.tap("linear_select_male").run(500);

        driver.item("rv_list_user", 0).run(1500);
        assertTrue(driver.activity() instanceof LeaderboardDetailsActivity);
        assertTrue(driver.texts(), driver.shows("Al-Ikhlas, 1-4"));
        row("rv", 0).findViewById(R.id.imageView_like).performClick();
        row("rv", 0).findViewById(R.id.imageView_bookmark).performClick();
        driver.run(1500);
        // One like and one bookmark each add exactly one row to their tables.
        assertEquals(1, Backend.table("recite_reactions").length());
        assertEquals(1, Backend.table("recite_bookmarks").length());

        driver.start(new Intent(driver.app(), SavedActivity.class)).run(1500);
        assertTrue(driver.texts(), driver.shows("Al-Ikhlas, 1-4"));
        // Tapping the bookmark on the saved screen removes it: the empty view appears and the
        // table is empty again.
        row("rv", 0).findViewById(R.id.imageView_bookmark).performClick();
        driver.run(1500);
        assertEquals(View.VISIBLE, driver.view("linear_no_data").getVisibility());
        assertEquals(0, Backend.table("recite_bookmarks").length());
    }

    @Test
    public void afterALikeTheRankingsReloadForTheSurahShown() {
        TmmUser.signIn(driver.app());
        SavedActivity.saved_active = null;
        driver.start(new Intent(driver.app(), ListSurahActivity.class)).run(2500);
        driver.item("rv", 111).run(2500);
        driver.item("rv_list_user", 0).run(1500);
        assertTrue(driver.texts(), driver.shows("Al-Ikhlas, 1-4"));
        row("rv", 0).findViewById(R.id.imageView_like).performClick();
        driver.run(1500);

        // back on the rankings, which reload after the like: still Al-Ikhlas
        driver.back().run(2500);
        assertTrue(driver.activity() instanceof LeaderboardActivity);
        driver.item("rv_list_user", 0).run(1500);
        assertTrue(driver.texts(), driver.shows("Al-Ikhlas, 1-4"));
    }
}
