package com.pelsavik.app.settings;

import android.content.Context;
import android.content.Intent;

import com.pelsavik.app.Activity.Main.HomeFragment.SurahFragment;
import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.Activity.Main.ui.Settings.SettingsActivity;
import com.pelsavik.app.AppRobolectric;
import com.pelsavik.app.Common.PreferenceLanguage;
import com.pelsavik.app.Driver;

/** What the settings tests share: a signed-in user in Kuala Lumpur on the main screen, and the settings opened from its tabs. */
final class Settings {

    private Settings() {
    }

    static void user(Context c, String language) {
        AppRobolectric.user(c, "Aisha", "aisha@example.com", "token-aisha");
        new PreferenceLanguage(c).createLoginSession(language);
    }

    /** The prayer tab's settings icon: the prayer settings (the Quran section hidden). */
    static void fromPrayerTab(Driver d, String language) {
        user(d.app(), language);
        d.start(new Intent(d.app(), MainActivityV2.class));
        d.run(2000);
        d.tap("linear_prayer");
        d.until("the prayer times", 20000, () -> d.shows("Countdown") || d.shows("Kira Detik"));
        d.tap("icon_settings");
        d.until("the settings", 5000, () -> d.activity() instanceof SettingsActivity);
    }

    /** The Quran tab open (the reader loaded), then the settings icon: every section. */
    static void fromQuranTab(Driver d) {
        user(d.app(), "en");
        d.start(new Intent(d.app(), MainActivityV2.class));
        d.run(2000);
        d.tap("linear_quran");
        d.until("the reader", 20000, () -> SurahFragment.surahFragmentAdapter != null);
        d.tap("icon_settings");
        d.until("the settings", 5000, () -> d.activity() instanceof SettingsActivity);
    }
}
