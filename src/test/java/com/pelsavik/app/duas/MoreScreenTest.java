package com.pelsavik.app.duas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsavik.app.Activity.Main.HomeFragment.ListingHadithFragment;
import com.pelsavik.app.Activity.Main.HomeFragment.MoreFragment;
import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.Activity.Main.ui.dashboard.DashboardFragment;
import com.pelsavik.app.AppRobolectric;
import com.pelsavik.app.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class MoreScreenTest extends AppRobolectric {

    /** From the More tab: a Hisnul Muslim category from its dialog, a chapter of it, its duas in the same screen. */
    @Test
    public void hisnulMuslimFromTheMoreTab() {
        mainScreen();
        driver.tap("linear_setting");
        driver.tap("linear_hisnul_muslim");
        driver.until("the categories", 10000, () -> driver.shows("Food And Travel"));
        driver.tapText("Food And Travel");
        driver.until("its chapters", 10000, () -> driver.shows("For Travel"));
        driver.tapText("For Travel");
        driver.until("the dua", 10000, () -> driver.shows("سبحان الذي سخر لنا هذا وما كنا له مقرنين وإنا إلى ربنا لمنقلبون"));
        assertSame(MoreFragment.duaDetailsFragment, DashboardFragment.active);
    }

    /** Hisnul Muslim tapped twice before its categories arrive: the picker on top lists each category once. */
    @Test
    public void hisnulMuslimTappedTwice() {
        mainScreen();
        driver.tap("linear_setting");
        View tile = driver.view("linear_hisnul_muslim");
        tile.performClick();
        tile.performClick();
        driver.until("the categories", 10000, () -> driver.shows("Food And Travel"));
        driver.run(1000);
        RecyclerView rv = ShadowDialog.getLatestDialog().findViewById(R.id.rv);
        assertEquals(3, rv.getAdapter().getItemCount());
    }

    /** From the More tab: the hadith list, then one hadith opened in the same screen, and back to the list. */
    @Test
    public void hadithFromTheMoreTab() {
        mainScreen();
        driver.tap("linear_setting");
        driver.tap("linear_hadith");
        driver.until("the hadith list", 10000, () -> driver.shows("Love for your brother"));
        driver.item("rv", 2);
        driver.until("the hadith", 10000, () -> driver.shows("لا يؤمن أحدكم حتى يحب لأخيه ما يحب لنفسه."));
        assertSame(ListingHadithFragment.fragmentHadiths, DashboardFragment.active);
        driver.back();
        assertTrue(driver.describe(), driver.shows("Love for your brother"));
    }

    /** A signed-in English reader on the main screen. */
    private void mainScreen() {
        user(driver.app(), "Aisha", "aisha@example.com", "token-aisha");
        driver.start(new Intent(driver.app(), MainActivityV2.class));
        driver.run(2000);
    }
}
