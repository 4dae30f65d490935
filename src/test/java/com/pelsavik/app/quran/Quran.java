package com.pelsavik.app.quran;

import android.content.Context;
import android.content.Intent;

import com.pelsavik.app.Activity.Main.FragmentActivityKhas;
import com.pelsavik.app.Activity.Main.HomeFragment.AlquranFragment;
import com.pelsavik.app.Activity.Main.HomeFragment.SurahFragment;
import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.Activity.Main.ui.Mushaf.QuranMushafActivity;
import com.pelsavik.app.AppRobolectric;
import com.pelsavik.app.Common.PreferenceHighlightColorSelection;
import com.pelsavik.app.Driver;

/** What the quran tests share: a signed-in English user in Kuala Lumpur, and the screens opened as the app opens them. */
final class Quran {

    private Quran() {
    }

    static void user(Context c) {
        freshProcess();
        AppRobolectric.user(c, "Aisha", "aisha@example.com", "token-aisha");
        new PreferenceHighlightColorSelection(c).createLoginSession("1");
    }

    /** The quran screens keep their state in statics: each test starts as a new process would. */
    static void freshProcess() {
        if (SurahFragment.exoPlayer != null) SurahFragment.exoPlayer.release();
        if (SurahFragment.timer != null) SurahFragment.timer.cancel();
        SurahFragment.exoPlayer = null;
        SurahFragment.surah_id = "1";
        SurahFragment.reciter_id = "1";
        SurahFragment.search_or_not = "";
        SurahFragment.from_quran_mushaf = "no";
        SurahFragment.status_play_surah = "0";
        SurahFragment.status_play_translation = "0";
        SurahFragment.status_play_translation_only = "0";
        SurahFragment.position_play = -1;
        SurahFragment.count_global = 0;
        SurahFragment.count_surah_read = 0;
        SurahFragment.start_surah_11 = -1;
        SurahFragment.mushaf_pages = "-1";
        SurahFragment.isPreparing = false;
        SurahFragment.status_click_play_surah = false;
        QuranMushafActivity.pages_numbers = 1;
        QuranMushafActivity.is_new = "no";
        if (AlquranFragment.exoPlayer != null) AlquranFragment.exoPlayer.release();
        if (AlquranFragment.yourCountDownTimer != null) AlquranFragment.yourCountDownTimer.cancel();
        AlquranFragment.exoPlayer = null;
        AlquranFragment.status_play_surah = "0";
        AlquranFragment.receiter_id = "1";
        AlquranFragment.copy_id_surah = "";
        AlquranFragment.current_play_position = -1;
        AlquranFragment.which_current_play = -1;
        AlquranFragment.surah_play_right_now = -1;
        MainActivityV2.membership_status_global = null;
    }

    /** The main screen on the Quran tab, run until the first surah's verses show. */
    static void openReader(Driver d) {
        d.start(new Intent(d.app(), MainActivityV2.class));
        d.run(1000);
        d.tap("linear_quran");
        d.until("the verses", 20000, () -> d.shows("In the name of Allah, the Most Gracious"));
    }

    /** The view with this id name in the popup windows on screen (the translation's selection menu, under its handles), or null. */
    @SuppressWarnings("unchecked")
    static android.view.View popupView(Driver d, String idName) throws Exception {
        int id = d.app().getResources().getIdentifier(idName, "id", d.app().getPackageName());
        Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        java.lang.reflect.Field f = global.getClass().getDeclaredField("mViews");
        f.setAccessible(true);
        for (android.view.View root : new java.util.ArrayList<>((java.util.List<android.view.View>) f.get(global))) {
            android.view.View v = root.findViewById(id);
            if (v != null && v.isShown()) return v;
        }
        return null;
    }

    /** FragmentActivityKhas with a status, as the shortcuts and the more tab open it. */
    static void khas(Driver d, String status) {
        d.start(new Intent(d.app(), FragmentActivityKhas.class).putExtra("status", status));
    }
}
