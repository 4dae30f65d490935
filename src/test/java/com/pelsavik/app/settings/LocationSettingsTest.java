/*
 * Checks the location settings. With automatic location on, the stored place comes from the
 * device's fix and the search row is hidden. With it off, a place picked in the Places
 * autocomplete screen is stored with its coordinates and the default time zone, and the result is
 * handed back by calling SettingsActivity.onActivityResult directly.
 */
package com.pelsavik.app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.Switch;

import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.pelsavik.app.Activity.Main.ui.Settings.SettingsActivity;
import com.pelsavik.app.AppRobolectric;
import com.pelsavik.app.Common.PreferenceLocation;

import org.junit.Test;

import java.util.TimeZone;

public class LocationSettingsTest extends AppRobolectric {

    /** Automatic location turned back on takes the device's fix: stored as auto-detected, and the search row hidden. */
    @Test
    public void automaticLocationTakesTheFix() {
        Settings.fromPrayerTab(driver, "en");
        ((Switch) driver.view("switch_location")).setChecked(false);
        // Automatic location is switched off before the fix is set. Switching it back on is then a
        // real change, and the fix's latitude 1.3521 is expected as stored text.
        driver.gps(1.3521, 103.8198);

        ((Switch) driver.view("switch_location")).setChecked(true);
        // The second of running lets the fix be delivered and stored before the values are read.
        driver.run(1000);
        assertEquals(View.GONE, driver.view("linear_location").getVisibility());
        PreferenceLocation stored = new PreferenceLocation(driver.app());
        assertEquals("1", stored.getUserDetails().get("KEY_AUTO_DETECT_STATUS"));
        assertEquals("1.3521", stored.getUserDetails().get("KEY_LATITUDE"));
    }

    /** Automatic location off, a place searched by name: its coordinates are stored and the prayer times asked for there. */
    @Test
    public void aSearchedPlaceIsStored() {
        Settings.fromPrayerTab(driver, "en");
        // The settings activity is kept before the search screen starts, because driver.activity()
        // returns the search screen after that.
        SettingsActivity settings = (SettingsActivity) driver.activity();
        ((Switch) driver.view("switch_location")).setChecked(false);
        assertEquals(View.VISIBLE, driver.view("linear_location").getVisibility());

        driver.tap("linear_location");
        assertTrue(driver.activity() instanceof AutocompleteActivity);
        Activity places = driver.activity();
        driver.type("places_search", "shah");
        driver.until("the suggestions", 5000, () -> driver.shows("Shah Alam, Malaysia"));
        driver.item("places_list", 0);
        // Tapping the suggestion sets RESULT_OK on the places screen, and its result intent
        // carries the chosen place.
        assertEquals(Activity.RESULT_OK, shadowOf(places).getResultCode());

        // the system hands the search screen's answer back to the settings screen
        settings.onActivityResult(0, Activity.RESULT_OK, shadowOf(places).getResultIntent());
        driver.run(1000);
        PreferenceLocation stored = new PreferenceLocation(driver.app());
        assertEquals("0", stored.getUserDetails().get("KEY_AUTO_DETECT_STATUS"));
        // A searched place stores KEY_AUTO_DETECT_STATUS as "0". Its coordinates are stored as
        // text, here 3.0733 and 101.5185.
        assertEquals("3.0733", stored.getUserDetails().get("KEY_LATITUDE"));
        assertEquals("101.5185", stored.getUserDetails().get("KEY_LONGITUDE"));
        // The key under which the time zone is stored must hold the JVM's default zone id.
        assertEquals(TimeZone.getDefault().getID(), stored.getUserDetails().get("tokenss24232"));
    }
}
