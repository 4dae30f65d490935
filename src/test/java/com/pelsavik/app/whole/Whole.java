package com.pelsavik.app.whole;

import android.content.Context;
import android.content.Intent;

import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.Common.PreferenceLanguage;
import com.pelsavik.app.Common.PreferenceLocation;
import com.pelsavik.app.Common.PreferenceManagerIntroLanguage;
import com.pelsavik.app.Common.PreferenceManagerSkipLogin;
import com.pelsavik.app.Common.PreferenceManagerTranslation;
import com.pelsavik.app.Common.PreferenceRecentlyAccessV2;
import com.pelsavik.app.Driver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.TimeZone;

/** What the whole-app tests share: an English guest on the main screen, and the recently-used list. */
final class Whole {

    private Whole() {
    }

    /** The guest below on the main screen, run until the dashboard shows its prayer tracker. */
    static void mainScreen(Driver d) {
        guest(d.app());
        d.start(new Intent(d.app(), MainActivityV2.class));
        d.until("the dashboard", 20000, () -> d.shows("/5"));
    }

    /** An English guest who has been here before (intro done, login skipped, Kuala Lumpur stored). */
    static void guest(Context c) {
        new PreferenceLanguage(c).createLoginSession("en");
        new PreferenceManagerTranslation(c).createLoginSession("0", "English Language", "en");
        new PreferenceManagerIntroLanguage(c).setIsFirstTimeLaunch(false);
        new PreferenceManagerSkipLogin(c).createLoginSession("1");
        new PreferenceLocation(c).createLoginSession("1", "3.139003", "101.686852", "Kuala Lumpur", TimeZone.getDefault().getID());
    }

    /** The entry of the recently-used list for this link, or null. */
    static JSONObject recent(Driver d, String intentLink) throws Exception {
        String stored = (String) new PreferenceRecentlyAccessV2(d.app()).getUserDetails().get("KEY_STATUS");
        JSONArray a = new JSONArray(stored == null ? "[]" : stored);
        for (int i = 0; i < a.length(); i++) {
            if (a.getJSONObject(i).getString("intentLink").equals(intentLink)) return a.getJSONObject(i);
        }
        return null;
    }
}
