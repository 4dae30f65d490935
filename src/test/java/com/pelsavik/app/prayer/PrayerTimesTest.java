/*
 * Checks the prayer tab's timetable. A first open fetches sixty days for the stored place and
 * shows the next prayer with its time. A later open restores the stored days, method and weather,
 * and fetches again when the list is stored under an older date. After isyak, the next prayer
 * shown is tomorrow's subuh with the stored manual offset applied.
 */
package com.pelsavik.app.prayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsavik.app.Activity.Main.HomeFragment.PrayerFragment;
import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.Common.PreferenceManagerWaktuSolatAllDay;

import org.json.JSONArray;
import org.junit.Test;


public class PrayerTimesTest extends PrayerTest {

    @Test
    public void nextPrayerCountdownAndSixtyDaysForTheStoredPlace() throws Exception {
        english(driver.app());
        Prayer.openPrayerTab(driver);
        driver.until("the 60 days", 20000, () -> {
            RecyclerView rv = (RecyclerView) driver.view("recyclerView");
            return rv.getAdapter() != null && rv.getAdapter().getItemCount() == 60;
        });

        assertEquals("Kuala Lumpur, Malaysia", text("textView_location"));
        assertTrue(text("textView_which_prayer").endsWith("Prayer"));
        // The time is shown as h:mm with AM or PM, for example 7:05 PM or 12:30 AM.
        assertTrue(text("textView_time_prayer").matches("\\d{1,2}:\\d\\d [AP]M"));
        JSONArray days = Prayer.timetable(driver.app());
        assertEquals(60, days.length());
        assertEquals("Jabatan Kemajuan Islam Malaysia (JAKIM)", days.getJSONObject(0).getString("method"));
    }

    /** A later start (today's times stored): the list, method and weather come back; a list of an earlier day is fetched again. */
    @Test
    public void aLaterStartShowsTheStoredDaysAndRenewsAnOldList() {
        english(driver.app());
        Prayer.openPrayerTab(driver);
        driver.until("the 60 days", 20000, () -> new PreferenceManagerWaktuSolatAllDay(driver.app()).getUserDetails().get("KEY_STATUS") != null);
        for (String day : new String[]{"today", "2020-01-01"}) {
            // On the second pass the stored list is replaced by an empty one under an old date, so
            // the tab has to fetch the sixty days again.
            if (!day.equals("today")) new PreferenceManagerWaktuSolatAllDay(driver.app()).createLoginSession("[]", day);
            // Clearing the weather and the fragment statics makes the next open behave like a
            // fresh process, so the wait below sees this open's results.
            PrayerFragment.weatherDescription = null;
            MainActivityV2.fragment = MainActivityV2.fragment2 = MainActivityV2.fragment3 = MainActivityV2.fragment6 = null;
            Prayer.openPrayerTab(driver);
            driver.until("the days and the weather", 20000, () -> PrayerFragment.weatherDescription != null
                    && ((RecyclerView) driver.view("recyclerView")).getAdapter() != null && rows("recyclerView") == 60);
            assertEquals("Jabatan Kemajuan Islam Malaysia (JAKIM)", text("textView_method_value"));
        }
        // After the refetch, the stored KEY_DATE matches PrayerFragment.current_date.
        assertEquals(PrayerFragment.current_date, new PreferenceManagerWaktuSolatAllDay(driver.app()).getUserDetails().get("KEY_DATE"));
    }

    /** After isyak, tomorrow's subuh keeps the stored manual settings (here a subuh offset of 30 minutes) as today's times do. */
    @Test
    public void afterIsyakTomorrowsSubuhKeepsTheManualSettings() throws Exception {
        english(driver.app());
        // The helper stores the manual subuh offset and returns tomorrow's expected subuh; the
        // wait compares its 12-hour form, upper-cased to match the label.
        String subuh = afterIsyakWithASubuhOffset(driver.app());
        Prayer.openPrayerTab(driver);
        driver.until("tomorrow's subuh", 20000, () -> text("textView_time_prayer").equals(PrayerFragment.convertDateToTime12hour(subuh).toUpperCase()));
    }
}
