/*
 * Checks the refresh-location icon on the prayer tab. With a GPS fix, the refresh moves the stored
 * place, timetable and weather to the new coordinates. With both providers off, it offers the
 * location settings and keeps the old place. The first test also calls PrayerFragment's static
 * fetchers directly to show that the top day card follows the header.
 */
package com.pelsavik.app.prayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsavik.app.Activity.Main.HomeFragment.PrayerFragment;
import com.pelsavik.app.Common.PreferenceLocation;
import com.pelsavik.app.Common.PreferenceManagerWaktuSolatAllDay;
import com.pelsavik.app.R;

import org.junit.Test;

public class RefreshLocationTest extends PrayerTest {

    private String shownPlace() {
        return text("textView_location");
    }

    @Test
    public void refreshTakesTheFixAndTheTimesAndWeatherFollowTheNewPlace() throws Exception {
        english(driver.app());
        Prayer.openPrayerTab(driver);
        assertEquals("Kuala Lumpur, Malaysia", shownPlace());

        // A fix in Singapore (1.3521, 103.8198) is set before the tap, so the refresh reads it.
        driver.gps(1.3521, 103.8198);

        driver.tap("icon_refresh_location");
        driver.until("the new place", 20000, () -> shownPlace().equals("Singapore, Singapore") && PrayerFragment.weatherDescription != null);

        // The latitude is stored as the text "1.3521", and the timetable's first day names the new
        // location.
        assertEquals("1.3521", new PreferenceLocation(driver.app()).getUserDetails().get("KEY_LATITUDE"));
        assertEquals("Singapore", Prayer.timetable(driver.app()).getJSONObject(0).getString("location"));
        assertNotNull(PrayerFragment.lottieAnimationView_weather.getComposition());
        // a refresh's day list may answer before today's times set the header: the day card follows the header
        String zone = new PreferenceLocation(driver.app()).getUserDetails().get("tokenss24232");
        // The sixty days for Kuala Lumpur (3.139, 101.6869) are fetched and waited for first, then
        // today's times, so the list is stored before the header changes.
        PrayerFragment.getWaktuSolatBasedOnLatLng(3.139, 101.6869, zone);
        driver.until("the days", 20000, () -> new PreferenceManagerWaktuSolatAllDay(driver.app()).getUserDetails().get("KEY_STATUS").contains("Kuala Lumpur")).run(500);
        PrayerFragment.getWaktuSolatBasedOnLatLngToday(3.139, 101.6869, zone);
        driver.until("the header", 20000, () -> shownPlace().equals("Kuala Lumpur, Malaysia")).run(500);
        RecyclerView rv = (RecyclerView) driver.view("recyclerView");
        // The first visible card is the top day, and its location text has to match the header's.
        View card = rv.findViewHolderForAdapterPosition(((LinearLayoutManager) rv.getLayoutManager()).findFirstVisibleItemPosition()).itemView;
        assertEquals("Kuala Lumpur, Malaysia", ((TextView) card.findViewById(R.id.textView_location)).getText().toString());
    }

    @Test
    public void withoutAFixTheLocationSettingsAreOffered() {
        english(driver.app());
        Prayer.openPrayerTab(driver);
        LocationManager lm = (LocationManager) driver.app().getSystemService(Context.LOCATION_SERVICE);
        // With both providers off no fix can be taken, so the tap shows the settings prompt and
        // leaves the place unchanged.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);

        driver.tap("icon_refresh_location");
        assertTrue(driver.texts(), driver.shows("GPS is not enabled. Do you want to go to the settings menu?"));
        assertEquals("Kuala Lumpur, Malaysia", shownPlace());
    }
}
