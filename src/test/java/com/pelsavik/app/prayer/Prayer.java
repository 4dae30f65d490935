package com.pelsavik.app.prayer;

import android.content.Context;
import android.content.Intent;

import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.Common.PreferenceLanguage;
import com.pelsavik.app.Common.PreferenceLocation;
import com.pelsavik.app.Common.PreferenceManagerWaktuSolatAllDay;
import com.pelsavik.app.Driver;

import org.json.JSONArray;

import java.util.TimeZone;

/** What the prayer tests share: a user with a language and a stored place, and the prayer tab opened as the app opens it. */
final class Prayer {

    static final String KL_LAT = "3.139", KL_LNG = "101.6869";

    private Prayer() {
    }

    /** English, and the place as the location settings store it (zone: the device's, as the app sends it). */
    static void user(Context c, String lat, String lng) {
        new PreferenceLanguage(c).createLoginSession("en");
        new PreferenceLocation(c).createLoginSession("1", lat, lng, "", TimeZone.getDefault().getID());
    }

    /** The main screen, then its prayer tab, run until the countdown runs. */
    static void openPrayerTab(Driver d) {
        d.start(new Intent(d.app(), MainActivityV2.class));
        d.run(500);
        d.tap("linear_prayer");
        d.until("the countdown", 20000, () -> d.shows("Countdown"));
    }

    static JSONArray timetable(Context c) throws Exception {
        String stored = new PreferenceManagerWaktuSolatAllDay(c).getUserDetails().get("KEY_STATUS");
        return stored == null ? null : new JSONArray(stored);
    }
}
