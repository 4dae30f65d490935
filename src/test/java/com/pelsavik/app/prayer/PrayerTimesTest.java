package com.pelsavik.app.prayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
}
