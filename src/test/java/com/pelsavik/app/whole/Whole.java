package com.pelsavik.app.whole;

import android.content.Intent;

import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.AppRobolectric;
import com.pelsavik.app.Common.PreferenceRecentlyAccessV2;
import com.pelsavik.app.Driver;

import org.json.JSONArray;
import org.json.JSONObject;

/** What the whole-app tests share: an English guest on the main screen, and the recently-used list. */
final class Whole {

    private Whole() {
    }

    /** An English guest on the main screen, run until the dashboard shows its prayer tracker. */
    static void mainScreen(Driver d) {
        AppRobolectric.guest(d.app());
        d.start(new Intent(d.app(), MainActivityV2.class));
        d.until("the dashboard", 20000, () -> d.shows("/5"));
    }

    /** The entry of the recently-used list for this link, or null. */
    static JSONObject recent(Driver d, String intentLink) throws Exception {
        String stored = new PreferenceRecentlyAccessV2(d.app()).getUserDetails().get("KEY_STATUS");
        JSONArray a = new JSONArray(stored == null ? "[]" : stored);
        for (int i = 0; i < a.length(); i++) {
            if (a.getJSONObject(i).getString("intentLink").equals(intentLink)) return a.getJSONObject(i);
        }
        return null;
    }
}
