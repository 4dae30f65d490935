/*
 * Checks the prayer time settings reached from the prayer tab. The tests cover manual calculation
 * with a method picked from the list, which is stored, shown and then found in the stored times of
 * the days. They also cover the method list closed right after reopening, and the alert mode of a
 * single prayer.
 */
package com.pelsavik.app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsavik.app.AppRobolectric;
import com.pelsavik.app.Common.PreferenceManageManualCalculation;
import com.pelsavik.app.Common.PreferenceManagerWaktuSolatAllDay;
import com.pelsavik.app.Common.PreferenceNotiSubuh;

import org.json.JSONArray;
import org.junit.Test;

public class PrayerCalculationTest extends AppRobolectric {

    /** Manual calculation with a method picked from the stand-in's list (Custom left out): stored, and the times computed by it. */
    @Test
    public void manualMethodRecomputesTheTimes() throws Exception {
        Settings.fromPrayerTab(driver, "en");
        ((Switch) driver.view("switch_prayer_time_method")).setChecked(false);
        assertEquals("1", new PreferenceManageManualCalculation(driver.app()).getUserDetails().get("KEY_STATUS"));

        driver.tap("linear_calculation_method");
        driver.until("the methods", 10000, () -> driver.shows("Islamic Society of North America"));
        // The method list leaves out "Custom".
        assertFalse(driver.shows("Custom"));
        driver.tapText("Islamic Society of North America");
        // Picking a method stores its code, "ISNA" for this one, and shows its name in the row.
        assertEquals("ISNA", new PreferenceManageManualCalculation(driver.app()).getUserDetails().get("KEY_CALCULATION_CODE"));
        assertTrue(driver.shows("Islamic Society of North America"));

        // The wait reads the stored days as a JSON array and compares the first day's "method" to
        // the picked name. Missing or unparsable text counts as not yet.
        driver.until("the times by that method", 10000, () -> {
            String days = new PreferenceManagerWaktuSolatAllDay(driver.app()).getUserDetails().get("KEY_STATUS");
            try {
                return days != null && new JSONArray(days).getJSONObject(0).getString("method").equals("Islamic Society of North America");
            } catch (Exception e) {
                return false;
            }
        });
    }

    /** The method list reopened and closed at once: the rows to mark were never laid out, and nothing throws. */
    @Test
    public void methodListClosedAtOnce() {
        Settings.fromPrayerTab(driver, "en");
        ((Switch) driver.view("switch_prayer_time_method")).setChecked(false);
        driver.tap("linear_calculation_method");
        driver.until("the methods", 10000, () -> driver.shows("Islamic Society of North America"));
        ((RecyclerView) driver.view("rv")).scrollToPosition(15);
        driver.run(300).tapText("Spiritual Administration of Muslims of Russia");
        // The list is opened again and closed with back straight away. Advancing 500 ms runs the
        // pending work, which must not throw, and the picked method is still shown afterwards.
        driver.view("linear_calculation_method").performClick();
        driver.back().advance(500);
        assertTrue(driver.shows("Spiritual Administration of Muslims of Russia"));
    }

    /** The alert of one prayer: Subuh set to silent ("2"). */
    @Test
    public void alertModeOfOnePrayer() {
        Settings.fromPrayerTab(driver, "en");
        driver.tap("linear_prayer_notification");
        // linear_1 opens Subuh's alert choices and linear_22 is the option that stores "2",
        // silent.
        driver.tap("linear_1");
        driver.tap("linear_22");
        assertEquals("2", new PreferenceNotiSubuh(driver.app()).getUserDetails().get("KEY_STATUS"));
    }
}
