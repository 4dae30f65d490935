package com.pelsavik.app.settings;

import android.content.Context;
import android.content.Intent;

import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.Common.PreferenceLanguage;
import com.pelsavik.app.Common.PreferenceLocation;
import com.pelsavik.app.Activity.Main.ui.Settings.SettingsActivity;
import com.pelsavik.app.Driver;
import com.squareup.picasso.Picasso;

import java.util.TimeZone;

/** What the settings tests share: an English user with a stored place, and the settings screen opened from the prayer tab. */
final class Settings {

    private Settings() {
    }

    static void user(Context c) {
        new PreferenceLanguage(c).createLoginSession("en");
        new PreferenceLocation(c).createLoginSession("1", "3.139", "101.6869", "", TimeZone.getDefault().getID());
        try {
            // images load through Picasso, whose context the test host does not hand it
            Picasso.setSingletonInstance(new Picasso.Builder(c).build());
        } catch (IllegalStateException e) {
            // already given by an earlier test
        }
    }

    /** The settings screen as the main screen's settings icon opens it (every section). */
    static void openAll(Driver d) {
        user(d.app());
        d.start(new Intent(d.app(), SettingsActivity.class));
    }

    /** The main screen on the prayer tab, then its settings icon. */
    static void open(Driver d) {
        user(d.app());
        d.start(new Intent(d.app(), MainActivityV2.class).putExtra("notification", "azan"));
        d.until("the countdown", 20000, () -> d.shows("Countdown"));
        d.tap("icon_settings");
        d.until("the settings screen", 5000, () -> d.activity().getClass().getSimpleName().equals("SettingsActivity"));
    }
}
