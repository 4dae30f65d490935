package com.pelsavik.app.prayer;

import android.content.Context;
import android.content.Intent;

import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.Common.PreferenceManagerWaktuSolatAllDay;
import com.pelsavik.app.Driver;

import org.json.JSONArray;

/** What the prayer tests share: the prayer tab opened as the app opens it. */
final class Prayer {

    private Prayer() {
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
