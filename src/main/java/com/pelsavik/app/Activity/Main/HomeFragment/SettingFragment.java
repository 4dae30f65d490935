package com.pelsavik.app.Activity.Main.HomeFragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.libraries.places.api.model.Place;
import com.pelsavik.app.Activity.Main.ui.NewFragment.DashboardV2;
import com.pelsavik.app.Activity.Main.ui.Settings.SettingsActivity;
import com.pelsavik.app.Common.PreferenceLocation;
import com.pelsavik.app.Common.PreferenceManagerFontSize;
import com.pelsavik.app.Common.PreferenceManagerReciter;
import com.pelsavik.app.Common.PreferenceManagerTranslation;
import com.pelsavik.app.R;

import java.util.ArrayList;
import java.util.TimeZone;

/**
 * The settings tab: the fragment twin of SettingsActivity, on the same layout. It shows the
 * current Quran and location settings, and a tap on any row opens SettingsActivity with every
 * section (the Quran section included). Its static views are the ones the Quran and prayer screens
 * write their labels into, and getTImeZone stores a new location for them.
 */
public class SettingFragment extends Fragment {

    /**
     * Static, so the Quran and prayer screens can update these labels; they point at the views of
     * the last created instance.
     */
    public static TextView textview_default_reciter, textview_font, textview_font_size, textView_translations, textView_location_automatic;
    public static Switch switch_location;
    public static LinearLayout linear_location;
    public static Context settingCtx;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_settings, container, false);
        settingCtx = getActivity();

        textview_font = v.findViewById(R.id.textview_font);
        textview_default_reciter = v.findViewById(R.id.textview_default_reciter);
        textview_font_size = v.findViewById(R.id.textview_font_size);
        textView_translations = v.findViewById(R.id.textView_translation);
        textView_location_automatic = v.findViewById(R.id.textView_location_automatic);
        switch_location = v.findViewById(R.id.switch_location);
        linear_location = v.findViewById(R.id.linear_location);

        // The host activity has its own header and back icon.
        v.findViewById(R.id.icon_menu_back).setVisibility(View.GONE);
        v.findViewById(R.id.textView_settings_title).setVisibility(View.GONE);

        View.OnClickListener openSettings = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), SettingsActivity.class));
            }
        };
        int[] rows = {R.id.linear_font, R.id.linear_font_size, R.id.linear_translation, R.id.linear_default_reciter,
                R.id.linear_play_audio, R.id.linear_location, R.id.linear_prayer_method, R.id.linear_calculation_method,
                R.id.linear_asar_shadow_location, R.id.linear_latitude__adjustment, R.id.linear_prayer_time_manual,
                R.id.linear_notification, R.id.linear_prayer_notification, R.id.linear_reminder};
        for (int row : rows) {
            v.findViewById(row).setOnClickListener(openSettings);
        }
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        showSettings();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) showSettings();
    }

    /** Shows the stored values; a value never stored keeps the label the Quran screen wrote. */
    private void showSettings() {
        if (getActivity() == null) return;
        String size = new PreferenceManagerFontSize(getActivity()).getUserDetails().get("AD");
        if (size != null) textview_font_size.setText(size);
        String translation = new PreferenceManagerTranslation(getActivity()).getUserDetails().get("name");
        if (translation != null) textView_translations.setText(translation);
        String reciter = new PreferenceManagerReciter(getActivity()).getUserDetails().get("name");
        if (reciter != null) textview_default_reciter.setText(reciter);
        PreferenceLocation location = new PreferenceLocation(getActivity());
        switch_location.setChecked(!"0".equals(location.getUserDetails().get("KEY_AUTO_DETECT_STATUS")));
        linear_location.setVisibility(switch_location.isChecked() ? View.GONE : View.VISIBLE);
    }

    /**
     * Stores the location as SettingsActivity.getTImeZone does ("1" auto-detect when the switch is
     * on) and refreshes the prayer screen; a searched place ("searching") takes the device's zone
     * and also refreshes the dashboard.
     */
    public static void getTImeZone(double latitude, double longitude, Place place, TextView textView, String time_zones) {
        String zone = time_zones.equals("searching") ? TimeZone.getDefault().getID() : time_zones;
        PreferenceLocation sesionLocation = new PreferenceLocation(settingCtx);
        sesionLocation.logoutUser();
        sesionLocation.createLoginSession(switch_location.isChecked() ? "1" : "0", String.valueOf(latitude), String.valueOf(longitude), "", zone);

        if (PrayerFragment.menuList != null) {
            PrayerFragment.menuList = new ArrayList<>();
        }
        if (PrayerFragment.textView_countdown != null) {
            PrayerFragment.textView_countdown.setText("");
        }
        if (PrayerFragment.prayerFrgmntCtx != null) {
            PrayerFragment.getWeather(latitude, longitude);
            PrayerFragment.getWaktuSolatBasedOnLatLngToday(latitude, longitude, zone);
            PrayerFragment.getWaktuSolatBasedOnLatLng(latitude, longitude, zone);
        }
        if (time_zones.equals("searching")) {
            DashboardV2.getWaktuSolatBasedOnLatLngToday(latitude, longitude, zone);
            DashboardV2.getWeather(latitude, longitude);
        }
    }
}
