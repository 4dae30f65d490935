package com.pelsavik.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelsavik.app.Activity.Main.ui.NewFragment.DashboardV2;
import com.pelsavik.app.AppRobolectric;
import com.pelsavik.stub.Backend;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PrayerTickTest extends AppRobolectric {

    /** Periods in the order the dashboard names the coming one (current_prayer). */
    private static final List<String> ORDER = Arrays.asList("subuh", "syuruk", "dhuha", "zohor", "asar", "maghrib", "isyak", "subuh_tomorrow");
    private static final String[] PRAYERS = {"subuh", "zohor", "asar", "maghrib", "isyak"};

    /**
     * Today a prayer can be ticked only once its time has passed (the coming period is later);
     * a tick is stored by the stand-in and the count shows it. A prayer still to come stays unticked.
     */
    @Test
    public void tickOnlyAfterThePrayersTime() throws Exception {
        Home.signedIn(driver);
        driver.until("the coming prayer", 20000, () -> !DashboardV2.current_prayer.equals(""));
        // Before subuh (subuh is the coming prayer) the tracker shows yesterday, the prayer day not
        // yet over: the dashboard asks for yesterday's count only once today's has come, and applies
        // each answer a second later. Let that load land first, or it overwrites the tick's count
        // with the count it read before the tick.
        driver.run(3000);
        int coming = ORDER.indexOf(DashboardV2.current_prayer);
        SimpleDateFormat ymd = new SimpleDateFormat("yyyy-MM-dd");
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        String day = DashboardV2.current_date;
        assertEquals(DashboardV2.current_prayer.equals("subuh") ? ymd.format(yesterday.getTime()) : ymd.format(new Date()), day);
        boolean today = day.equals(ymd.format(new Date()));
        String allowed = null, locked = null;
        for (String p : PRAYERS) {
            if (!today || ORDER.indexOf(p) < coming) allowed = allowed == null ? p : allowed;
            else locked = locked == null ? p : locked;
        }
        if (locked != null) {
            driver.tap("linear_" + locked).run(2000);
            assertTrue(Backend.table("solat_performed").length() == 0);
        }
        if (allowed != null) {
            driver.tap("linear_" + allowed);
            driver.until("the tick", 10000, () -> driver.shows("1/5"));
            assertEquals(1, Backend.table("solat_performed").length());
            assertEquals(allowed, Backend.table("solat_performed").getJSONObject(0).getString("solat_type"));
            assertTrue(Backend.table("solat_performed").getJSONObject(0).getBoolean("performed"));
            // the tick is for the day shown, and the count stays
            assertEquals(day, Backend.table("solat_performed").getJSONObject(0).getString("date"));
            driver.run(2000);
            assertTrue(driver.shows("1/5"));
        }
    }
}
