/*
 * Exercises highlighting on the first verse row of the Quran reader. Long-pressing the translation
 * or the Arabic text opens a popup whose highlight and clear actions store word ranges and colours
 * as JSON in preferences. Those ranges are drawn as background spans. The static
 * MainActivityV2.membership_status_global flag is set directly to switch between member and
 * non-member behaviour. Rows are fetched again after each change because the adapter can rebind
 * them.
 */
package com.pelsavik.app.quran;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.widget.TextView;

import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.AppRobolectric;
import com.pelsavik.app.Common.PreferencesHighlighTranslation;
import com.pelsavik.app.Common.PreferencesHighlight;

import org.junit.Test;

public class HighlightTest extends AppRobolectric {

    @Test
    public void selectedTranslationIsHighlightedInTheChosenColourOnlyForMembers() throws Exception {
        Quran.user(driver.app());
        Quran.openReader(driver);
        // the colour is chosen in the verse's colour dialog
        driver.tap("icon_more");
        driver.tap("imageView_color");
        driver.tap("linear_color_2");

        // With the flag "inactive", choosing highlight shows the upgrade prompt instead, and back
        // closes it before the member case runs.
        MainActivityV2.membership_status_global = "inactive";
        rowView("textView_translation").performLongClick();
        driver.run(500);
        Quran.popupView(driver, "tv_highlight").performClick();
        driver.run(500);
        assertTrue(driver.describe(), driver.shows("To enjoy full version of Mushaf reciter"));
        driver.back();

        MainActivityV2.membership_status_global = "active";
        TextView translation = rowView("textView_translation");
        translation.performLongClick();
        driver.run(500);
        Quran.popupView(driver, "tv_highlight").performClick();
        driver.run(500);
        // The stored translation highlight must carry colour "2", the one picked in the colour
        // dialog above.
        String stored = new PreferencesHighlighTranslation(driver.app()).getUserDetails().get("KEY_VALUE");
        assertNotNull(stored);
        assertTrue(stored, stored.contains("\"color\":\"2\""));
        System.out.println(stored);
        // Re-fetched because the highlight redraws the row, and the earlier reference can hold
        // stale text.
        translation = rowView("textView_translation");
        BackgroundColorSpan[] spans = ((Spanned) translation.getText()).getSpans(0, translation.length(), BackgroundColorSpan.class);
        assertTrue(spans.length > 0);
    }

    @Test
    public void aWordOfTheArabicTextIsHighlightedAndKept() throws Exception {
        Quran.user(driver.app());
        Quran.openReader(driver);
        MainActivityV2.membership_status_global = "active";
        TextView arabic = rowView("textView_surah");
        arabic.performLongClick();
        driver.run(300);
        driver.tap("tv_highlight");
        String stored = new PreferencesHighlight(driver.app()).getUserDetails().get("KEY_VALUE");
        // the word under the finger (here the line's left end: the last word of verse 1), in the stored colour
        assertTrue(stored, stored.contains("{\"Al-Fatihah\":[{\"1\":[{\"first\":16,\"last\":22,\"color\":\"1\"}]}]}"));
        // Forces a rebind so the row's text is rebuilt from the stored ranges. The span check then
        // proves the ranges are applied on display, not only saved.
        com.pelsavik.app.Activity.Main.HomeFragment.SurahFragment.surahFragmentAdapter.notifyDataSetChanged();
        driver.run(300);
        arabic = rowView("textView_surah");
        assertTrue(((Spanned) arabic.getText()).getSpans(0, arabic.length(), BackgroundColorSpan.class).length > 0);
    }

    @Test
    public void aClearedWordIsNotOfferedToBeClearedAgain() throws Exception {
        Quran.user(driver.app());
        Quran.openReader(driver);
        MainActivityV2.membership_status_global = "active";
        rowView("textView_surah").performLongClick();
        driver.run(300);
        driver.tap("tv_highlight");
        rowView("textView_surah").performLongClick();
        driver.run(300);
        driver.tap("tv_clear_highlight");
        driver.run(300);
        rowView("textView_surah").performLongClick();
        driver.run(300);
        assertNotNull(Quran.popupView(driver, "tv_highlight"));
        assertNull(Quran.popupView(driver, "tv_clear_highlight"));
    }

    /** A view of the first verse's row (the header has views of the same id names). */
    private TextView rowView(String idName) {
        // Resolves the id name at runtime with getIdentifier inside the holder at adapter position
        // 0. That holder is null when the row is not laid out, and this line would then throw.
        androidx.recyclerview.widget.RecyclerView rv = (androidx.recyclerview.widget.RecyclerView) driver.view("recylerview_surah");
        return rv.findViewHolderForAdapterPosition(0).itemView.findViewById(
                driver.app().getResources().getIdentifier(idName, "id", driver.app().getPackageName()));
    }
}
