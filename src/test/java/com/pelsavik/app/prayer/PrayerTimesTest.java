package com.pelsavik.app.prayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsavik.app.Activity.Main.HomeFragment.PrayerFragment;
import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.Common.PreferenceManagerWaktuSolatAllDay;

import org.json.JSONArray;
import org.junit.Test;

public class PrayerTimesTest extends PrayerTest {

    @Test
    public void nextPrayerCountdownAndSixtyDaysForTheStoredPlace() throws Exception {
        Prayer.user(driver.app(), Prayer.KL_LAT, Prayer.KL_LNG);
        Prayer.openPrayerTab(driver);
        driver.until("the 60 days", 20000, () -> {
            RecyclerView rv = (RecyclerView) driver.view("recyclerView");
            return rv.getAdapter() != null && rv.getAdapter().getItemCount() == 60;
        });

        assertEquals("Kuala Lumpur, Malaysia", ((TextView) driver.view("textView_location")).getText().toString());
        assertTrue(((TextView) driver.view("textView_which_prayer")).getText().toString().endsWith("Prayer"));
        assertTrue(((TextView) driver.view("textView_time_prayer")).getText().toString().matches("\\d{1,2}:\\d\\d [AP]M"));
        JSONArray days = Prayer.timetable(driver.app());
        assertEquals(60, days.length());
        assertEquals("Jabatan Kemajuan Islam Malaysia (JAKIM)", days.getJSONObject(0).getString("method"));
    }

    /** A later start (today's times stored): the list, method and weather come back; a list of an earlier day is fetched again. */
    @Test
    public void aLaterStartShowsTheStoredDaysAndRenewsAnOldList() {
        Prayer.user(driver.app(), Prayer.KL_LAT, Prayer.KL_LNG);
        Prayer.openPrayerTab(driver);
        driver.until("the 60 days", 20000, () -> new PreferenceManagerWaktuSolatAllDay(driver.app()).getUserDetails().get("KEY_STATUS") != null);
        for (String day : new String[]{"today", "2020-01-01"}) {
            if (!day.equals("today")) new PreferenceManagerWaktuSolatAllDay(driver.app()).createLoginSession("[]", day);
            PrayerFragment.weatherDescription = null;
            MainActivityV2.fragment = MainActivityV2.fragment2 = MainActivityV2.fragment3 = MainActivityV2.fragment6 = null;
            Prayer.openPrayerTab(driver);
            driver.until("the days and the weather", 20000, () -> PrayerFragment.weatherDescription != null
                    && ((RecyclerView) driver.view("recyclerView")).getAdapter() != null && ((RecyclerView) driver.view("recyclerView")).getAdapter().getItemCount() == 60);
            assertEquals("Jabatan Kemajuan Islam Malaysia (JAKIM)", ((TextView) driver.view("textView_method_value")).getText().toString());
        }
        assertEquals(PrayerFragment.current_date, new PreferenceManagerWaktuSolatAllDay(driver.app()).getUserDetails().get("KEY_DATE"));
    }
}
