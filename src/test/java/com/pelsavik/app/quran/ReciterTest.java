/*
 * Checks the reciter picker opened from the reader's linear_translator row. A free reciter is
 * stored in PreferenceManagerReciter and becomes SurahFragment.reciter_id. With
 * membership_status_global set to "inactive", a locked reciter leaves the stored reciter unchanged
 * and shows the membership offer instead.
 */
package com.pelsavik.app.quran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelsavik.app.Activity.Main.HomeFragment.SurahFragment;
import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.AppRobolectric;
import com.pelsavik.app.Common.PreferenceManagerReciter;

import org.junit.Test;

public class ReciterTest extends AppRobolectric {

    @Test
    public void aFreeReciterIsStoredAndUsedALockedOneAsksForMembership() {
        Quran.user(driver.app());
        Quran.openReader(driver);
        driver.tap("linear_translator");
        driver.until("the reciters", 10000, () -> driver.shows("Mishary Rashid Alafasy"));
        // Row 3 holds the reciter with id "4". The wait ends when the reader's reciter_id switches
        // to it.
        driver.item("rv_reciter_list", 3);
        driver.until("the new reciter's surah", 10000, () -> "4".equals(SurahFragment.reciter_id));
        assertEquals("Saad Al-Ghamdi", new PreferenceManagerReciter(driver.app()).getUserDetails().get("name"));

        // the eighth reciter is past the free ones
        MainActivityV2.membership_status_global = "inactive";
        // With the status now "inactive", row 7 is locked. The stored key must still be "4", from
        // the first pick.
        driver.tap("linear_translator");
        driver.until("the reciters", 10000, () -> driver.shows("Select Reciter"));
        driver.item("rv_reciter_list", 7);
        assertEquals("4", new PreferenceManagerReciter(driver.app()).getUserDetails().get("key"));
        assertTrue(driver.describe(), driver.shows("To enjoy full version of Mushaf reciter"));
    }

    @Test
    public void aNonMemberSeesTheNamesOfTheLockedReciters() {
        Quran.user(driver.app());
        Quran.openReader(driver);
        MainActivityV2.membership_status_global = "inactive";
        driver.tap("linear_translator");
        driver.until("the reciters", 10000, () -> driver.shows("Mishary Rashid Alafasy"));
        // Scrolling to the end of the list shows that a non-member still sees the locked reciters
        // by name.
        driver.scroll("rv_reciter_list");
        driver.until("the last, locked, reciter", 10000, () -> driver.shows("Ahmed Al-Ajmi"));
    }
}
