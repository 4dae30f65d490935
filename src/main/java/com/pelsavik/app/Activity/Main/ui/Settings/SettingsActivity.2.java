package com.pelsavik.app.Activity.Main.ui.Settings;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.judemanutd.autostarter.AutoStartPermissionHelper;
import com.pelsavik.app.Activity.Main.HomeFragment.PrayerFragment;
import com.pelsavik.app.Activity.Main.ui.NewFragment.DashboardV2;
import com.pelsavik.app.Adapter.CalculationMethodAdapter;
import com.pelsavik.app.Class.CalculationMethodClass;
import com.pelsavik.app.Class.GpsTracker;
import com.pelsavik.app.Common.PreferenceAlarmVolume;
import com.pelsavik.app.Common.PreferenceLanguage;
import com.pelsavik.app.Common.PreferenceLocation;
import com.pelsavik.app.Common.PreferenceManageManualCalculation;
import com.pelsavik.app.Common.PreferenceManagerAutoPlay;
import com.pelsavik.app.Common.PreferenceManagerAzan;
import com.pelsavik.app.Common.PreferenceManagerAzanType;
import com.pelsavik.app.Common.PreferenceManagerFontSize;
import com.pelsavik.app.Common.PreferenceManagerReciter;
import com.pelsavik.app.Common.PreferenceManagerSurahFont;
import com.pelsavik.app.Common.PreferenceManagerTheme;
import com.pelsavik.app.Common.PreferenceManagerTranslation;
import com.pelsavik.app.Common.PreferenceManagerWaktuSolat;
import com.pelsavik.app.Common.PreferenceManagerWaktuSolatAllDay;
import com.pelsavik.app.Common.PreferenceNotiAsar;
import com.pelsavik.app.Common.PreferenceNotiIsyak;
import com.pelsavik.app.Common.PreferenceNotiMaghrib;
import com.pelsavik.app.Common.PreferenceNotiSubuh;
import com.pelsavik.app.Common.PreferenceNotiZohor;
import com.pelsavik.app.Common.PreferenceSilentVolume;
import com.pelsavik.app.R;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

public class SettingsActivity extends AppCompatActivity {
    public static LinearLayout linear_location;
    public static RecyclerView rv_calculation_method;
    public static PreferenceLocation sesionLocation;
    public static PreferenceManagerWaktuSolat sessionWaktuSolat;
    public static Context settingCtx;
    public static Switch switch_location;
    public static TextView textView_location_automatic;
    public static TextView textView_translations;
    public static TextView textview_default_reciter;
    public static TextView textview_font;
    public static TextView textview_font_size;
    AlertDialog.Builder azanBuilder;
    AlertDialog azanDialog;
    CalculationMethodAdapter calculationMethodAdapter;
    List<CalculationMethodClass> calculationMethodClasses;
    AlertDialog calculationMethodDialog;
    MediaPlayer dua;
    MediaPlayer empat;
    MediaPlayer lima;
    LinearLayout linear_asar_shadow_location;
    LinearLayout linear_autostart;
    LinearLayout linear_calculation_method;
    LinearLayout linear_default_reciter;
    LinearLayout linear_font;
    LinearLayout linear_font_size;
    LinearLayout linear_latitude__adjustment;
    LinearLayout linear_notification;
    LinearLayout linear_play_audio;
    LinearLayout linear_prayer_notification;
    LinearLayout linear_prayer_time_manual;
    LinearLayout linear_reminder;
    LinearLayout linear_translation;
    AlertDialog.Builder prayerNotiBuilder;
    AlertDialog prayerNotiDialog;
    AlertDialog.Builder prayerTimeBuilder;
    AlertDialog prayerTimeDialog;
    MediaPlayer satu;
    PreferenceManagerWaktuSolatAllDay sessionAllDay;
    PreferenceManagerAzanType sessionAzanType;
    PreferenceManagerFontSize sessionFontSize;
    PreferenceManageManualCalculation sessionManualCalculation;
    PreferenceManagerReciter sessionReciter;
    PreferenceManagerTranslation sessionTranslation;
    boolean status3;
    boolean status4;
    boolean status_1;
    boolean status_2;
    PreferenceManagerSurahFont surahFontManager;
    Switch switch_alarm_volume;
    Switch switch_audio;
    Switch switch_azan_type;
    Switch switch_prayer_time_method;
    Switch switch_silent;
    TextView textView7;
    TextView textView_1;
    TextView textView_11;
    TextView textView_111;
    TextView textView_1111;
    TextView textView_12;
    TextView textView_2;
    TextView textView_3;
    TextView textView_4;
    TextView textView_5;
    TextView textView_6;
    TextView textView_8;
    TextView textView_9;
    TextView textView_alarm_volume;
    TextView textView_alarm_volume_value;
    TextView textView_asar_shadow_factor;
    TextView textView_asar_shadow_factor_value;
    TextView textView_audio_azan;
    TextView textView_autoStart;
    TextView textView_autoStart_value;
    TextView textView_calculation_latitude_adjustment;
    TextView textView_calculation_latitude_adjustment_value;
    TextView textView_calculation_method;
    TextView textView_calculation_method_value;
    TextView textView_location;
    TextView textView_prayer_method;
    TextView textView_prayer_method_value;
    TextView textView_prayer_notification;
    TextView textView_prayer_notification_value;
    TextView textView_prayer_time_manual_adjustment;
    TextView textView_prayer_time_manual_adjustment_value;
    TextView textView_short_azan;
    TextView textView_silent;
    PreferenceManagerTheme themeSession;
    MediaPlayer tiga;
    boolean status5 = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        // Only the presence of the "hide" extra matters, not its value.
        if (getIntent().hasExtra("hide")) {
            LinearLayout linear_hide_1 = findViewById(R.id.linear_hide_1);
            linear_hide_1.setVisibility(View.GONE);
        }
        ImageView icon_menu_back = findViewById(R.id.icon_menu_back);
        icon_menu_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        LinearLayout linear_bg = findViewById(R.id.linear_bg);
        themeSession = new PreferenceManagerTheme(getApplicationContext());
        HashMap<String, String> theme_user = themeSession.getUserDetails();
        // A missing theme key stores "1" with its name and uses the first background.
        if (theme_user.get("key") == null){
            themeSession.createLoginSession("1","Noor Theme");
            linear_bg.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_theme_1));

        }else{
            // Keys "1" to "6" and "8" select a background. Any other key, such as "7", leaves the
            // layout's own background.
            String str = theme_user.get("key");
            if (str.equals("1")){
                linear_bg.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_theme_1));
            }
            if (str.equals("2")){
                linear_bg.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_theme_2));
            }  if (str.equals("3")){
                linear_bg.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_theme_3));
            }   if (str.equals("4")){
                linear_bg.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_theme_4));
            }   if (str.equals("5")){
                linear_bg.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_theme_5));
            }   if (str.equals("6")){
                linear_bg.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_theme_6));
            }    if (str.equals("8")){
                linear_bg.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_theme_8));
            } }
        // The static fields are reassigned on every onCreate, so they refer to the views and
        // context of the most recently created instance.
        settingCtx = SettingsActivity.this;
        sessionWaktuSolat = new PreferenceManagerWaktuSolat(getApplicationContext());
        textView_1 = findViewById(R.id.textView_1);
        textView_2 = findViewById(R.id.textView_2);
        textView_3 = findViewById(R.id.textView_3);
        textView_4 = findViewById(R.id.textView_4);
        textView_5 = findViewById(R.id.textView_5);
        textView_6 = findViewById(R.id.textView_6);
        textView7 = findViewById(R.id.textView_7);
        textView_8 = findViewById(R.id.textView_8);
        textView_9 = findViewById(R.id.textView_9);
        textView_11 = findViewById(R.id.textView_11);
        textView_111 = findViewById(R.id.textView_111);
        textView_1111 = findViewById(R.id.textView_1111);
        textView_12 = findViewById(R.id.textView_12);
        textView_prayer_notification = findViewById(R.id.textView_prayer_notification);
        textView_prayer_notification_value = findViewById(R.id.textView_prayer_notification_value);
        textview_font = findViewById(R.id.textview_font);
        textview_default_reciter = findViewById(R.id.textview_default_reciter);
        textview_font_size = findViewById(R.id.textview_font_size);
        textView_translations = findViewById(R.id.textView_translation);
        textView_location = findViewById(R.id.textView_location);
        textView_location_automatic = findViewById(R.id.textView_location_automatic);

        textView_prayer_method = findViewById(R.id.textView_prayer_method);
        textView_audio_azan = findViewById(R.id.textView_audio_azan);
        textView_prayer_method_value = findViewById(R.id.textView_prayer_method_value);
        textView_calculation_method = findViewById(R.id.textView_calculation_method);
        textView_calculation_method_value = findViewById(R.id.textView_calculation_method_value);
        textView_asar_shadow_factor = findViewById(R.id.textView_asar_shadow_factor);
        textView_asar_shadow_factor_value = findViewById(R.id.textView_asar_shadow_factor_value);
        textView_calculation_latitude_adjustment = findViewById(R.id.textView_calculation_latitude_adjustment);
        textView_calculation_latitude_adjustment_value = findViewById(R.id.textView_calculation_latitude_adjustment_value);
        textView_prayer_time_manual_adjustment = findViewById(R.id.textView_prayer_time_manual_adjustment);
        textView_prayer_time_manual_adjustment_value = findViewById(R.id.textView_prayer_time_manual_adjustment_value);
        linear_calculation_method = findViewById(R.id.linear_calculation_method);
        linear_asar_shadow_location = findViewById(R.id.linear_asar_shadow_location);
        linear_latitude__adjustment = findViewById(R.id.linear_latitude__adjustment);
        linear_prayer_time_manual = findViewById(R.id.linear_prayer_time_manual);
        switch_prayer_time_method = findViewById(R.id.switch_prayer_time_method);
        // Avenir-Book-01 is used for body text. Avenir-Black-03 is reserved for the headings
        // textView_1, textView_7 and textView_11.
        textView_prayer_method_value.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Book-01.ttf"));
        textView_calculation_method.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Book-01.ttf"));
        textView_calculation_method_value.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Book-01.ttf"));
        textView_asar_shadow_factor.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Book-01.ttf"));
        textView_asar_shadow_factor_value.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Book-01.ttf"));
        textView_calculation_latitude_adjustment.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Book-01.ttf"));
        textView_calculation_latitude_adjustment_value.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Book-01.ttf"));
        textView_prayer_time_manual_adjustment.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Book-01.ttf"));
        textView_prayer_time_manual_adjustment_value.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Book-01.ttf"));
        textview_font.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Book-01.ttf"));
        textview_default_reciter.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Book-01.ttf"));
        textview_font_size.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Book-01.ttf"));
        textView_translations.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Book-01.ttf"));
        textView_location.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Book-01.ttf"));
        textView_location_automatic.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Book-01.ttf"));
        textView_prayer_method.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Book-01.ttf"));
        textView_audio_azan.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Book-01.ttf"));
        textView_prayer_notification.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Book-01.ttf"));
        textView_prayer_notification_value.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Book-01.ttf"));
        textView_1.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Black-03.ttf"));
        textView_2.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Book-01.ttf"));
        textView_3.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Book-01.ttf"));
        textView_4.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Book-01.ttf"));
        textView_5.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Book-01.ttf"));
        textView_6.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Book-01.ttf"));
        textView7.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Black-03.ttf"));
        textView_8.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Book-01.ttf"));
        textView_9.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Book-01.ttf"));
        textView_11.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Black-03.ttf"));
        textView_12.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Book-01.ttf"));
        linear_font = findViewById(R.id.linear_font);
        surahFontManager = new PreferenceManagerSurahFont(this);
        linear_font.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                declareFontSurahDialog();
            }
        });

        // A missing font key is stored as "5", and the default label for that key is set at once.
        HashMap<String, String> font_surah = surahFontManager.getUserDetails();
        String key_cal = "";
        if (font_surah.get("key") == null) {
            key_cal = "5";
            surahFontManager.createLoginSession("5");
            textview_font.setText("Uthmani Script HAFS");
        } else {
            key_cal = font_surah.get("key");
        }

        // keys 3, 4, 8 and 9 leave the label unchanged
        if (key_cal.equals("1")) {
            textview_font.setText("Polydimethylsiloxane Saleem (PDMS)");
        } else if (key_cal.equals("2")) {
            textview_font.setText("Al Qalam Quran Majeed");
        } else if (key_cal.equals("3")) {
        } else if (key_cal.equals("4")) {
        } else if (key_cal.equals("5")) {
            textview_font.setText("Uthmani Script HAFS");
        } else if (key_cal.equals("6")) {
            textview_font.setText("Quran Madina");
        } else if (key_cal.equals("7")) {
            textview_font.setText("Standard (me_quran)");
        } else if (key_cal.equals("8")) {
        } else if (key_cal.equals("9")) {
        } else if (key_cal.equals("10")) {
            textview_font.setText("Noorehira");
        } else if (key_cal.equals("11")) {
            textview_font.setText("Scheherazade");
        }
        sessionReciter = new PreferenceManagerReciter(this);
        HashMap<String, String> reciter_user = sessionReciter.getUserDetails();
        // If no reciter name is stored this is null, and setText(null) leaves the label empty.
        String name = reciter_user.get("name");

        textview_default_reciter.setText(name);
        linear_default_reciter = findViewById(R.id.linear_default_reciter);
        linear_default_reciter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                declareReciter();
            }
        });
        linear_play_audio = findViewById(R.id.linear_play_audio);
        switch_audio = findViewById(R.id.switch_audio);
        final PreferenceManagerAutoPlay sessionAutoPlay = new PreferenceManagerAutoPlay(getApplicationContext());
         HashMap<String, String> autoplay_user = sessionAutoPlay.getUserDetails();
        // A missing autoplay value is stored as "1" and shown as on. Only "0" means off; any other
        // stored value shows on.
        if (autoplay_user.get("KEY_STATUS_AUTO_PLAY") == null) {
            sessionAutoPlay.createLoginSession("1");
            switch_audio.setChecked(true);
        } else {
             if (autoplay_user.get("KEY_STATUS_AUTO_PLAY").equals("0")){
                 switch_audio.setChecked(false);
             }else{
                 switch_audio.setChecked(true);
             }
        }
        // This listener is attached after the initial state is set, so restoring the switch does
        // not write the preference back.
        switch_audio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    sessionAutoPlay.createLoginSession("1");
                } else {
                    sessionAutoPlay.createLoginSession("0");
                }
            }
        });
        linear_font_size = findViewById(R.id.linear_font_size);
        linear_font_size.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                declareFontDisplay();
            }
        });

        sessionFontSize = new PreferenceManagerFontSize(getApplicationContext());
        HashMap<String, String> fontsize_user = sessionFontSize.getUserDetails();
        // The presence of "AB" decides whether a font size exists. The label shown comes from
        // "AD". The defaults "12", "11" and "Small" are stored together.
        if (fontsize_user.get("AB") == null) {
            sessionFontSize.createLoginSession("12", "11", "Small");
            textview_font_size.setText("Small");
        } else {
            String name_font_size = fontsize_user.get("AD");
            textview_font_size.setText(name_font_size);
        }
        linear_translation = findViewById(R.id.linear_translation);
        sessionTranslation = new PreferenceManagerTranslation(getApplicationContext());
        HashMap<String, String> map_translation = sessionTranslation.getUserDetails();
        // A missing translation code stores code "0", language "en" and an English name together,
        // so later readers find all three.
        if (map_translation.get("code") == null) {
            String code_translation = "0";
            String name_translation = "English Language";
            String lang_translation = "en";
            sessionTranslation.createLoginSession(code_translation, name_translation, lang_translation);
            textView_translations.setText("English Language");
            textView_translations.setText("English Language");
        } else {
            String name_translation = map_translation.get("name");
            textView_translations.setText(name_translation);
        }

        linear_translation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                declareDialogLanguageTranslate();
            }
        });
        switch_location = findViewById(R.id.switch_location);
        linear_location = findViewById(R.id.linear_location);
        sesionLocation = new PreferenceLocation(getApplicationContext());
        HashMap<String, String> map = sesionLocation.getUserDetails();
        // No saved latitude means no location has been stored yet. The manual row stays visible
        // and the switch starts off until a GPS fix turns it on.
        if (map.get("KEY_LATITUDE") == null) {
            linear_location.setVisibility(View.VISIBLE);
            switch_location.setChecked(false);

            GpsTracker gpsTracker = new GpsTracker(SettingsActivity.this);
            if (gpsTracker.canGetLocation()) {
                // An exact 0,0 fix is treated as no fix. The switch stays off and the fallback
                // coordinates with the Asia/Kuala_Lumpur zone are used instead.
                if (gpsTracker.getLatitude() == 0 && gpsTracker.getLongitude() == 0) {

                    switch_location.setChecked(false);

                    // This fallback point is always paired with the Asia/Kuala_Lumpur zone id. It
                    // appears at every place where no usable fix exists, and all copies must
                    // change together.
                    double latitude = 3.139003;
                    double longitude = 101.686852;
                    String time_zone_final_status = "Asia/Kuala_Lumpur";
                    // The fallback point goes to the manual label, textView_location. A real GPS
                    // fix goes to textView_location_automatic.
                    getTImeZone(latitude, longitude,null, textView_location, time_zone_final_status);

                } else {

                    switch_location.setChecked(true);
                    TimeZone tz = TimeZone.getDefault();
                    // A GPS fix is paired with the device's current zone id, not a zone looked up
                    // for the fix.
                    getTImeZone(gpsTracker.getLatitude(), gpsTracker.getLongitude(),null, textView_location_automatic, tz.getID());

                }
            } else {
                double latitude = 3.139003;
                double longitude = 101.686852;
                String time_zone_final_status = "Asia/Kuala_Lumpur";
                getTImeZone(latitude, longitude,null, textView_location, time_zone_final_status);
            }

        } else {
            // Once KEY_LATITUDE exists, KEY_AUTO_DETECT_STATUS must also be stored, because a null
            // here would throw on equals. "1" means auto-detect; every other value is treated as
            // manual.
            String str = map.get("KEY_AUTO_DETECT_STATUS");
            if (str.equals("1")) {
                //auto detect
                linear_location.setVisibility(View.GONE);
                switch_location.setChecked(true);

                GpsTracker gpsTracker = new GpsTracker(SettingsActivity.this);
                if (gpsTracker.canGetLocation()) {
                    // In auto mode a 0,0 fix falls back to the saved point and the zone stored
                    // under tokenss24232, not to the fixed fallback point.
                    if (gpsTracker.getLatitude() == 0 && gpsTracker.getLongitude() == 0) {

                        getTImeZone(Double.parseDouble(map.get("KEY_LATITUDE")), Double.parseDouble(map.get("KEY_LONGITUDE")),null
                                , textView_location, map.get("tokenss24232"));
                    } else {

                        // These are final so the posted Runnable below can capture them.
                        // Double.parseDouble throws if the stored KEY_LATITUDE or KEY_LONGITUDE is
                        // not numeric text.
                        final Double latitude_previous = Double.parseDouble(map.get("KEY_LATITUDE"));
                        final Double longitude_previous = Double.parseDouble(map.get("KEY_LONGITUDE"));

                        Location locationA = new Location("");
                        locationA.setLatitude(latitude_previous);
                        locationA.setLongitude(longitude_previous);

                        Location locationB = new Location("");
                        locationB.setLatitude(gpsTracker.getLatitude());
                        locationB.setLongitude(gpsTracker.getLongitude());

                        // distanceTo returns metres, so dividing by 1000 gives kilometres. A saved
                        // point 2,500 m from the new fix gives 2.5 and stays on the cache path
                        // below. A point 3,200 m away gives 3.2 and is refetched for the new fix.
                        float distance = (locationA.distanceTo(locationB)) / 1000;
                        // Within 3 km the saved coordinates stay in use and today's cached times
                        // may be reused. Beyond 3 km the fresh GPS fix and the device zone go to
                        // getTImeZone instead.
                        if (distance <= 3){
                            sessionAllDay = new PreferenceManagerWaktuSolatAllDay(getApplicationContext());
                            HashMap<String,String> waktusolat_day = sessionAllDay.getUserDetails();
                            // With no KEY_STATUS in the all-day store there is no cache to reuse,
                            // so the times are fetched for the fresh fix.
                            if (waktusolat_day.get("KEY_STATUS") == null) {
                                //AMBIL TIME ZONE
                                TimeZone tz = TimeZone.getDefault();
                                getTImeZone(gpsTracker.getLatitude(), gpsTracker.getLongitude(),null, textView_location_automatic, tz.getID());
                            }else{

                                Calendar calendar = Calendar.getInstance();
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                                String date = simpleDateFormat.format(calendar.getTime());

                                if (waktusolat_day.get("KEY_DATE") == null) {
                                    //AMBIL TIME ZONE
                                    TimeZone tz = TimeZone.getDefault();
                                    getTImeZone(gpsTracker.getLatitude(), gpsTracker.getLongitude(),null, textView_location_automatic, tz.getID());
                                }else{

                                    String date_waktu_solat = waktusolat_day.get("KEY_DATE");
                                    // The cache is reused only when KEY_DATE equals today's date
                                    // in the same yyyy-MM-dd pattern, taken from the device
                                    // calendar. A missing date or any other day refetches through
                                    // getTImeZone.
                                    if (date_waktu_solat.equals(date)){
                                        // today's prayer times are cached, reload them from the cache
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                PrayerFragment.getWeather(latitude_previous, longitude_previous);
                                                PrayerFragment.getWaktuSolatCache();
                                                PrayerFragment.getWaktuSolatTodayCache();
                                            }
                                        }, 200);
                                    }else{
                                        //AMBIL TIME ZONE
                                        TimeZone tz = TimeZone.getDefault();
                                        getTImeZone(gpsTracker.getLatitude(), gpsTracker.getLongitude(),null, textView_location_automatic, tz.getID());
                                    }
                                }
                            }
                        }else{
                            TimeZone tz = TimeZone.getDefault();
                            getTImeZone(gpsTracker.getLatitude(), gpsTracker.getLongitude(),null, textView_location_automatic, tz.getID());
                        }
                    }
                }else{

                    // When GPS is unavailable in auto mode, the saved point is kept. The same date
                    // check then decides between the cache and a refetch.
                    final Double latitude_previous = Double.parseDouble(map.get("KEY_LATITUDE"));
                    final Double longitude_previous = Double.parseDouble(map.get("KEY_LONGITUDE"));

                    sessionAllDay = new PreferenceManagerWaktuSolatAllDay(getApplicationContext());
                    HashMap<String,String> waktusolat_day = sessionAllDay.getUserDetails();
                    // Here both refetch paths use the saved point and the zone stored under
                    // tokenss24232, because no fresh fix exists.
                    if (waktusolat_day.get("KEY_STATUS") == null) {
                        //AMBIL TIME ZONE
                        getTImeZone(Double.parseDouble(map.get("KEY_LATITUDE")), Double.parseDouble(map.get("KEY_LONGITUDE")),null
                                , textView_location, map.get("tokenss24232"));
                    }else{

                        Calendar calendar = Calendar.getInstance();
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        String date = simpleDateFormat.format(calendar.getTime());

                        if (waktusolat_day.get("KEY_DATE") == null) {
                            //AMBIL TIME ZONE
                            getTImeZone(Double.parseDouble(map.get("KEY_LATITUDE")), Double.parseDouble(map.get("KEY_LONGITUDE")),null
                                    , textView_location, map.get("tokenss24232"));
                        }else{

                            String date_waktu_solat = waktusolat_day.get("KEY_DATE");
                            if (date_waktu_solat.equals(date)){
                                // today's prayer times are cached, reload them from the cache
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        PrayerFragment.getWeather(latitude_previous, longitude_previous);
                                        PrayerFragment.getWaktuSolatCache();
                                        PrayerFragment.getWaktuSolatTodayCache();
                                    }
                                }, 200);
                            }else{
                                //AMBIL TIME ZONE
                                getTImeZone(Double.parseDouble(map.get("KEY_LATITUDE")), Double.parseDouble(map.get("KEY_LONGITUDE")),null
                                        , textView_location, map.get("tokenss24232"));
                            }
                        }
                    }

                }
            } else {
                //manual
                linear_location.setVisibility(View.VISIBLE);
                switch_location.setChecked(false);

                // In manual mode the saved point and its stored zone are always used. GPS is not
                // consulted.
                getTImeZone(Double.parseDouble(map.get("KEY_LATITUDE")), Double.parseDouble(map.get("KEY_LONGITUDE")),null
                        , textView_location, map.get("tokenss24232"));
            }
        }

        switch_location.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {

                    // The saved location is cleared before a new fix is taken. From here on
                    // KEY_LATITUDE reads as null until something stores a location again, and the
                    // other handlers check for that.
                    sesionLocation.logoutUser();
                    linear_location.setVisibility(View.GONE);


                    GpsTracker gpsTracker = new GpsTracker(SettingsActivity.this);
                    if (gpsTracker.canGetLocation()) {

                        // An exact 0,0 fix counts as no fix. The switch is turned off, the manual
                        // row reappears, and the fallback point is used. The dashboard is then
                        // refreshed with the same fallback point and zone.
                        if (gpsTracker.getLatitude() == 0 && gpsTracker.getLongitude() == 0){

                            // Turning the switch back off from inside its own listener does not
                            // re-enter this listener, because CompoundButton suppresses nested
                            // notifications while it is already notifying. The else branch below
                            // therefore does not run for this change.
                            switch_location.setChecked(false);
                            linear_location.setVisibility(View.VISIBLE);

                            double latitude = 3.139003;
                            double longitude = 101.686852;
                            String time_zone_final_status = "Asia/Kuala_Lumpur";
                            getTImeZone(latitude, longitude,null, textView_location, time_zone_final_status);

                            DashboardV2.getWaktuSolatBasedOnLatLngToday(latitude,longitude,time_zone_final_status);
                            DashboardV2.getWeather(latitude,longitude);

                        }else{

                            switch_location.setChecked(true);

                            TimeZone tz = TimeZone.getDefault();
                            getTImeZone(gpsTracker.getLatitude(), gpsTracker.getLongitude(),null, textView_location_automatic, tz.getID());
                            DashboardV2.getWaktuSolatBasedOnLatLngToday(gpsTracker.getLatitude(),gpsTracker.getLongitude(),tz.getID());
                            DashboardV2.getWeather(gpsTracker.getLatitude(),gpsTracker.getLongitude());
                        }

                    } else {
                        // Without a location provider nothing is fetched. The saved location has
                        // already been cleared and the switch stays on.
                        gpsTracker.showSettingsAlert();
                    }

                } else {
                    // Turning auto-detect off only clears the label and shows the manual row. No
                    // location is saved until one is chosen through the row's search.
                    textView_location.setText("");

                    linear_location.setVisibility(View.VISIBLE);

                }
            }
        });

        // Tapping the row starts a place search. The key string is passed through unchanged.
        linear_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String isp_key = "YOUR_PLACES_API_KEY";
                onSearchCalled(isp_key);

            }
        });

        final PreferenceManagerAzan azanSession = new PreferenceManagerAzan(getApplicationContext());
        // A missing azan choice stores entry "1" with its name. Afterwards the label is read from
        // NAME.
        if (azanSession.getUserDetails().get("KEY") == null) {
            azanSession.createLoginSession("1", "Akbar Azmi");

            textView_audio_azan.setText("Akbar azmi");
        } else {
            textView_audio_azan.setText(azanSession.getUserDetails().get("NAME"));
        }

        linear_notification = findViewById(R.id.linear_notification);


        linear_notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new builder and dialog are created on every tap, and azanDialog always refers
                // to the latest one. The preview flags are fields, so they carry over from earlier
                // openings.
                azanBuilder = new AlertDialog.Builder(SettingsActivity.this, R.style.NewDialog);
                LayoutInflater li = getLayoutInflater();
                View myView = li.inflate(R.layout.layout_azan, null);
                azanBuilder.setView(myView);


                //crate dialog
                azanDialog = azanBuilder.create();
                //set cancelable untuk dialog
                azanDialog.setCancelable(true);
                // set into dialog
                azanDialog.show();

                TextView textView_theme = myView.findViewById(R.id.textView_theme);
                PreferenceLanguage sessionBahasa = new PreferenceLanguage(getApplicationContext());

                // KEY_LANGUAGE must already be stored, because a null value would throw on equals.
                // Only ms, en, ar, id, ta, tk and zh set a title; any other value keeps the layout
                // text.
                if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                    textView_theme.setText(R.string.setting_azan_audio_notification_title_ms);
                } if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                    textView_theme.setText(R.string.setting_azan_audio_notification_title_en);
                } if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                    textView_theme.setText(R.string.setting_azan_audio_notification_title_ar);
                } if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                    textView_theme.setText(R.string.setting_azan_audio_notification_title_id);
                } if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                    textView_theme.setText(R.string.setting_azan_audio_notification_title_ta);
                } if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                    textView_theme.setText(R.string.setting_azan_audio_notification_title_tk);
                } if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                    textView_theme.setText(R.string.setting_azan_audio_notification_title_zh);
                }
                // These locals shadow the activity fields of the same names. They belong to the
                // inflated dialog layout, not to the settings screen.
                TextView textView_1 = myView.findViewById(R.id.textView_1);
                TextView textView_2 = myView.findViewById(R.id.textView_2);
                TextView textView_3 = myView.findViewById(R.id.textView_3);
                TextView textView_4 = myView.findViewById(R.id.textView_4);
                TextView textView_5 = myView.findViewById(R.id.textView_5);
                textView_theme.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Black-03.ttf"));
                textView_1.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Book-01.ttf"));
                textView_2.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Book-01.ttf"));
                textView_3.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Book-01.ttf"));
                textView_4.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Book-01.ttf"));
                textView_5.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Book-01.ttf"));

                // These are final so the click listeners below can update every icon.
                final ImageView imageView_play_1 = myView.findViewById(R.id.imageView_play_1);
                final ImageView imageView_play_2 = myView.findViewById(R.id.imageView_play_2);
                final ImageView imageView_play_3 = myView.findViewById(R.id.imageView_play_3);
                final ImageView imageView_play_4 = myView.findViewById(R.id.imageView_play_4);
                final ImageView imageView_play_5 = myView.findViewById(R.id.imageView_play_5);

                imageView_play_1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // At most one preview plays at a time. Tapping the playing entry stops
                        // every player and resets all five icons to play.
                        if (status_1) {
                            status_1 = false;
                            status_2 = false;
                            status3 = false;
                            status4 = false;
                            status5 = false;

                            // This branch runs only after an earlier tap set status_1 and started
                            // azan1. The other players are null until first used, hence the null
                            // checks.
                            satu.stop();


                            if (dua != null) {
                                dua.stop();
                            }
                            if (tiga != null) {
                                tiga.stop();
                            }
                            if (empat != null) {
                                empat.stop();
                            }
                            if (lima != null) {
                                lima.stop();
                            }

                            Drawable d1 = getApplicationContext().getResources().getDrawable(R.drawable.icon_play_azan);
                            Drawable d2 = getApplicationContext().getResources().getDrawable(R.drawable.icon_play_azan);
                            Drawable d3 = getApplicationContext().getResources().getDrawable(R.drawable.icon_play_azan);
                            Drawable d4 = getApplicationContext().getResources().getDrawable(R.drawable.icon_play_azan);
                            Drawable d5 = getApplicationContext().getResources().getDrawable(R.drawable.icon_play_azan);

                            imageView_play_1.setImageDrawable(d1);
                            imageView_play_2.setImageDrawable(d2);
                            imageView_play_3.setImageDrawable(d3);
                            imageView_play_4.setImageDrawable(d4);
                            imageView_play_5.setImageDrawable(d5);

                        }else{

                            // Starting entry 1 clears the other four flags and stops their
                            // players. Only this icon then shows stop.
                            status_2 = false;
                            status3 = false;
                            status4 = false;
                            status5 = false;

                            if (dua != null) {
                                dua.stop();
                            }
                            if (tiga != null) {
                                tiga.stop();
                            }
                            if (empat != null) {
                                empat.stop();
                            }
                            if (lima != null) {
                                lima.stop();
                            }

                            Drawable d1 = getApplicationContext().getResources().getDrawable(R.drawable.icon_stop_azan);
                            Drawable d2 = getApplicationContext().getResources().getDrawable(R.drawable.icon_play_azan);
                            Drawable d3 = getApplicationContext().getResources().getDrawable(R.drawable.icon_play_azan);
                            Drawable d4 = getApplicationContext().getResources().getDrawable(R.drawable.icon_play_azan);
                            Drawable d5 = getApplicationContext().getResources().getDrawable(R.drawable.icon_play_azan);

                            imageView_play_1.setImageDrawable(d1);
                            imageView_play_2.setImageDrawable(d2);
                            imageView_play_3.setImageDrawable(d3);
                            imageView_play_4.setImageDrawable(d4);
                            imageView_play_5.setImageDrawable(d5);

                            // The flag is set before azan1 starts, so the next tap on this icon
                            // takes the stop branch.
                            status_1 = true;
                            azan1();

                        }


                    }
                });

                imageView_play_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The same toggle is used for entry 2. Its flag alone decides between the
                        // stop branch and the play branch.
                        if (status_2) {

                            status_1 = false;
                            status_2 = false;
                            status3 = false;
                            status4 = false;
                            status5 = false;

                            dua.stop();

                            if (satu != null) {
                                satu.stop();
                            }
                            if (tiga != null) {
                                tiga.stop();
                            }
                            if (empat != null) {
                                empat.stop();
                            }
                            if (lima != null) {
                                lima.stop();
                            }

                            Drawable d1 = getApplicationContext().getResources().getDrawable(R.drawable.icon_play_azan);
                            Drawable d2 = getApplicationContext().getResources().getDrawable(R.drawable.icon_play_azan);
                            Drawable d3 = getApplicationContext().getResources().getDrawable(R.drawable.icon_play_azan);
                            Drawable d4 = getApplicationContext().getResources().getDrawable(R.drawable.icon_play_azan);
                            Drawable d5 = getApplicationContext().getResources().getDrawable(R.drawable.icon_play_azan);

                            imageView_play_2.setImageDrawable(d1);
                            imageView_play_1.setImageDrawable(d2);
                            imageView_play_3.setImageDrawable(d3);
                            imageView_play_4.setImageDrawable(d4);
                            imageView_play_5.setImageDrawable(d5);
                        } else {

                            status_1 = false;
                            status3 = false;
                            status4 = false;
                            status5 = false;

                            status_2 = true;
                            azan2();

                            if (satu != null) {
                                satu.stop();
                            }
                            if (tiga != null) {
                                tiga.stop();
                            }
                            if (empat != null) {
                                empat.stop();
                            }
                            if (lima != null) {
                                lima.stop();
                            }

                            Drawable d1 = getApplicationContext().getResources().getDrawable(R.drawable.icon_stop_azan);
                            Drawable d2 = getApplicationContext().getResources().getDrawable(R.drawable.icon_play_azan);
                            Drawable d3 = getApplicationContext().getResources().getDrawable(R.drawable.icon_play_azan);
                            Drawable d4 = getApplicationContext().getResources().getDrawable(R.drawable.icon_play_azan);
                            Drawable d5 = getApplicationContext().getResources().getDrawable(R.drawable.icon_play_azan);

                            imageView_play_2.setImageDrawable(d1);
                            imageView_play_1.setImageDrawable(d2);
                            imageView_play_3.setImageDrawable(d3);
                            imageView_play_4.setImageDrawable(d4);
                            imageView_play_5.setImageDrawable(d5);

                        }


                    }
                });

                imageView_play_3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The same toggle is used for entry 3.
                        if (status3) {

                            status_1 = false;
                            status_2 = false;
                            status3 = false;
                            status4 = false;
                            status5 = false;

                            tiga.stop();

                            if (satu != null) {
                                satu.stop();
                            }
                            if (dua != null) {
                                dua.stop();
                            }
                            if (empat != null) {
                                empat.stop();
                            }
                            if (lima != null) {
                                lima.stop();
                            }

                            Drawable d1 = getApplicationContext().getResources().getDrawable(R.drawable.icon_play_azan);
                            Drawable d2 = getApplicationContext().getResources().getDrawable(R.drawable.icon_play_azan);
                            Drawable d3 = getApplicationContext().getResources().getDrawable(R.drawable.icon_play_azan);
                            Drawable d4 = getApplicationContext().getResources().getDrawable(R.drawable.icon_play_azan);
                            Drawable d5 = getApplicationContext().getResources().getDrawable(R.drawable.icon_play_azan);

                            imageView_play_3.setImageDrawable(d1);
                            imageView_play_1.setImageDrawable(d2);
                            imageView_play_2.setImageDrawable(d3);
                            imageView_play_4.setImageDrawable(d4);
                            imageView_play_5.setImageDrawable(d5);
                        } else {
                            status_1 = false;
                            status_2 = false;
                            status4 = false;
                            status5 = false;

                            if (satu != null) {
                                satu.stop();
                            }
                            if (dua != null) {
                                dua.stop();
                            }
                            if (empat != null) {
                                empat.stop();
                            }
                            if (lima != null) {
                                lima.stop();
                            }
                            Drawable d1 = getApplicationContext().getResources().getDrawable(R.drawable.icon_stop_azan);
                            Drawable d2 = getApplicationContext().getResources().getDrawable(R.drawable.icon_play_azan);
                            Drawable d3 = getApplicationContext().getResources().getDrawable(R.drawable.icon_play_azan);
                            Drawable d4 = getApplicationContext().getResources().getDrawable(R.drawable.icon_play_azan);
                            Drawable d5 = getApplicationContext().getResources().getDrawable(R.drawable.icon_play_azan);

                            imageView_play_3.setImageDrawable(d1);
                            imageView_play_1.setImageDrawable(d2);
                            imageView_play_2.setImageDrawable(d3);
                            imageView_play_4.setImageDrawable(d4);
                            imageView_play_5.setImageDrawable(d5);

                            status3 = true;
                            azan3();
                        }


                    }
                });

                imageView_play_4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The same toggle is used for entry 4. In the stop branch every icon is
                        // reset to play, so the order of the assignments does not matter.
                        if (status4) {

                            status_1 = false;
                            status_2 = false;
                            status3 = false;
                            status4 = false;
                            status5 = false;

                            empat.stop();
                            if (satu != null) {
                                satu.stop();
                            }
                            if (dua != null) {
                                dua.stop();
                            }
                            if (tiga != null) {
                                tiga.stop();
                            }
                            if (lima != null) {
                                lima.stop();
                            }

                            Drawable d1 = getApplicationContext().getResources().getDrawable(R.drawable.icon_play_azan);
                            Drawable d2 = getApplicationContext().getResources().getDrawable(R.drawable.icon_play_azan);
                            Drawable d3 = getApplicationContext().getResources().getDrawable(R.drawable.icon_play_azan);
                            Drawable d4 = getApplicationContext().getResources().getDrawable(R.drawable.icon_play_azan);
                            Drawable d5 = getApplicationContext().getResources().getDrawable(R.drawable.icon_play_azan);

                            imageView_play_3.setImageDrawable(d1);
                            imageView_play_1.setImageDrawable(d2);
                            imageView_play_2.setImageDrawable(d3);
                            imageView_play_4.setImageDrawable(d4);
                            imageView_play_5.setImageDrawable(d5);
                        } else {

                            status_1 = false;
                            status_2 = false;
                            status3 = false;
                            status5 = false;

                            if (satu != null) {
                                satu.stop();
                            }
                            if (dua != null) {
                                dua.stop();
                            }
                            if (tiga != null) {
                                tiga.stop();
                            }
                            if (lima != null) {
                                lima.stop();
                            }

                            Drawable d1 = getApplicationContext().getResources().getDrawable(R.drawable.icon_stop_azan);
                            Drawable d2 = getApplicationContext().getResources().getDrawable(R.drawable.icon_play_azan);
                            Drawable d3 = getApplicationContext().getResources().getDrawable(R.drawable.icon_play_azan);
                            Drawable d4 = getApplicationContext().getResources().getDrawable(R.drawable.icon_play_azan);
                            Drawable d5 = getApplicationContext().getResources().getDrawable(R.drawable.icon_play_azan);

                            imageView_play_4.setImageDrawable(d1);
                            imageView_play_3.setImageDrawable(d2);
                            imageView_play_1.setImageDrawable(d3);
                            imageView_play_2.setImageDrawable(d4);
                            imageView_play_5.setImageDrawable(d5);

                            status4 = true;
                            azan4();
                        }

                    }
                });

                imageView_play_5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The same toggle is used for entry 5.
                        if (status5) {

                            status_1 = false;
                            status_2 = false;
                            status3 = false;
                            status4 = false;
                            status5 = false;

                            lima.stop();
                            if (satu != null) {
                                satu.stop();
                            }
                            if (dua != null) {
                                dua.stop();
                            }
                            if (tiga != null) {
                                tiga.stop();
                            }
                            if (empat != null) {
                                empat.stop();
                            }

                            Drawable d1 = getApplicationContext().getResources().getDrawable(R.drawable.icon_play_azan);
                            Drawable d2 = getApplicationContext().getResources().getDrawable(R.drawable.icon_play_azan);
                            Drawable d3 = getApplicationContext().getResources().getDrawable(R.drawable.icon_play_azan);
                            Drawable d4 = getApplicationContext().getResources().getDrawable(R.drawable.icon_play_azan);
                            Drawable d5 = getApplicationContext().getResources().getDrawable(R.drawable.icon_play_azan);

                            imageView_play_3.setImageDrawable(d1);
                            imageView_play_1.setImageDrawable(d2);
                            imageView_play_2.setImageDrawable(d3);
                            imageView_play_4.setImageDrawable(d4);
                            imageView_play_5.setImageDrawable(d5);
                        } else {

                            status_1 = false;
                            status_2 = false;
                            status3 = false;
                            status4 = false;

                            if (satu != null) {
                                satu.stop();
                            }
                            if (dua != null) {
                                dua.stop();
                            }
                            if (tiga != null) {
                                tiga.stop();
                            }
                            if (empat != null) {
                                empat.stop();
                            }

                            Drawable d1 = getApplicationContext().getResources().getDrawable(R.drawable.icon_stop_azan);
                            Drawable d2 = getApplicationContext().getResources().getDrawable(R.drawable.icon_play_azan);
                            Drawable d3 = getApplicationContext().getResources().getDrawable(R.drawable.icon_play_azan);
                            Drawable d4 = getApplicationContext().getResources().getDrawable(R.drawable.icon_play_azan);
                            Drawable d5 = getApplicationContext().getResources().getDrawable(R.drawable.icon_play_azan);

                            imageView_play_5.setImageDrawable(d1);
                            imageView_play_3.setImageDrawable(d2);
                            imageView_play_1.setImageDrawable(d3);
                            imageView_play_2.setImageDrawable(d4);
                            imageView_play_4.setImageDrawable(d5);

                            status5 = true;
                            azan5();

                        }

                    }
                });

                // Closing the dialog in any way stops every preview. This includes back, an
                // outside tap, or picking an entry below.
                azanDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (satu != null) {
                            satu.stop();
                        }
                        if (dua != null) {
                            dua.stop();
                        }
                        if (tiga != null) {
                            tiga.stop();
                        }
                        if (empat != null) {
                            empat.stop();
                        }
                        if (lima != null) {
                            lima.stop();
                        }
                    }
                });

                final LinearLayout linear_select_azan_noti_5 = myView.findViewById(R.id.linear_select_azan_noti_5);
                final LinearLayout linear_select_azan_noti_4 = myView.findViewById(R.id.linear_select_azan_noti_4);
                final LinearLayout linear_select_azan_noti_3 = myView.findViewById(R.id.linear_select_azan_noti_3);
                final LinearLayout linear_select_azan_noti_2 = myView.findViewById(R.id.linear_select_azan_noti_2);
                final LinearLayout linear_select_azan_noti_1 = myView.findViewById(R.id.linear_select_azan_noti_1);

                // Only the stored KEY "1" to "5" reveals a selection marker. Any other value
                // leaves all five markers as the layout defines them.
                String str_azan = azanSession.getUserDetails().get("KEY");

                if (str_azan.equals("1")) {

                    linear_select_azan_noti_1.setVisibility(View.VISIBLE);
                    linear_select_azan_noti_2.setVisibility(View.GONE);
                    linear_select_azan_noti_3.setVisibility(View.GONE);
                    linear_select_azan_noti_4.setVisibility(View.GONE);
                    linear_select_azan_noti_5.setVisibility(View.GONE);

                } else if (str_azan.equals("2")) {

                    linear_select_azan_noti_1.setVisibility(View.GONE);
                    linear_select_azan_noti_2.setVisibility(View.VISIBLE);
                    linear_select_azan_noti_3.setVisibility(View.GONE);
                    linear_select_azan_noti_4.setVisibility(View.GONE);
                    linear_select_azan_noti_5.setVisibility(View.GONE);

                } else if (str_azan.equals("3")) {

                    linear_select_azan_noti_1.setVisibility(View.GONE);
                    linear_select_azan_noti_2.setVisibility(View.GONE);
                    linear_select_azan_noti_3.setVisibility(View.VISIBLE);
                    linear_select_azan_noti_4.setVisibility(View.GONE);
                    linear_select_azan_noti_5.setVisibility(View.GONE);

                } else if (str_azan.equals("4")) {

                    linear_select_azan_noti_1.setVisibility(View.GONE);
                    linear_select_azan_noti_2.setVisibility(View.GONE);
                    linear_select_azan_noti_3.setVisibility(View.GONE);
                    linear_select_azan_noti_4.setVisibility(View.VISIBLE);
                    linear_select_azan_noti_5.setVisibility(View.GONE);

                } else if (str_azan.equals("5")) {

                    linear_select_azan_noti_1.setVisibility(View.GONE);
                    linear_select_azan_noti_2.setVisibility(View.GONE);
                    linear_select_azan_noti_3.setVisibility(View.GONE);
                    linear_select_azan_noti_4.setVisibility(View.GONE);
                    linear_select_azan_noti_5.setVisibility(View.VISIBLE);

                }

                textView_1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is dismissed first, so its dismiss listener stops any preview
                        // before the new choice is stored. The id and the label are stored
                        // together.
                        azanDialog.dismiss();
                        azanSession.createLoginSession("1", "Akbar Azmi");
                        textView_audio_azan.setText("Akbar Azmi");

                    }
                });

                textView_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        azanDialog.dismiss();
                        azanSession.createLoginSession("2", "Sheikh Idris Sulaiman");
                        textView_audio_azan.setText("Sheikh Idris Sulaiman");
                    }
                });

                textView_3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        azanDialog.dismiss();
                        azanSession.createLoginSession("3", "Yasin Sulaiman");
                        textView_audio_azan.setText("Yasin Sulaiman");
                    }
                });

                textView_4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        azanDialog.dismiss();
                        azanSession.createLoginSession("4", "Teuku Wisnu");
                        textView_audio_azan.setText("Teuku Wisnu");
                    }
                });

                textView_5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        azanDialog.dismiss();
                        azanSession.createLoginSession("5", "Ridjaal Ahmed");
                        textView_audio_azan.setText("Ridjaal Ahmed");
                    }
                });
             }
        });

        sessionManualCalculation = new PreferenceManageManualCalculation(getApplicationContext());
        HashMap<String, String> calculation = sessionManualCalculation.getUserDetails();

        // With no stored calculation, automatic mode is written and shown, and the four manual
        // rows are hidden.
        if (calculation.get("KEY_STATUS") == null) {
            sessionManualCalculation.createLoginSession("0", "",
                    "", "", "", "",
                    "", "", "", "",
                    "", "");
            // This state is set before the switch listener is attached, so it does not trigger a
            // recompute or a write.
            switch_prayer_time_method.setChecked(true);
            PreferenceLanguage sessionBahasa = new PreferenceLanguage(getApplicationContext());
            if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                textView_prayer_method_value.setText(R.string.setting_auto_calculation_title_ms);
            } if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                textView_prayer_method_value.setText(R.string.setting_auto_calculation_title_en);
            } if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                textView_prayer_method_value.setText(R.string.setting_auto_calculation_title_ar);
            } if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                textView_prayer_method_value.setText(R.string.setting_auto_calculation_title_id);
            } if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                textView_prayer_method_value.setText(R.string.setting_auto_calculation_title_ta);
            } if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                textView_prayer_method_value.setText(R.string.setting_auto_calculation_title_tk);
            } if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                textView_prayer_method_value.setText(R.string.setting_auto_calculation_title_zh);
            }
            linear_calculation_method.setVisibility(View.GONE);
            linear_asar_shadow_location.setVisibility(View.GONE);
            linear_latitude__adjustment.setVisibility(View.GONE);
            linear_prayer_time_manual.setVisibility(View.GONE);

        } else {

            // "0" is automatic and any other status is manual. Manual mode shows the stored
            // method, factor, adjustment and offsets.
            if (calculation.get("KEY_STATUS").equals("0")) {
                ////AUTO
                switch_prayer_time_method.setChecked(true);
                PreferenceLanguage sessionBahasa = new PreferenceLanguage(getApplicationContext());
                if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                    textView_prayer_method_value.setText(R.string.setting_auto_calculation_title_ms);
                } if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                    textView_prayer_method_value.setText(R.string.setting_auto_calculation_title_en);
                } if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                    textView_prayer_method_value.setText(R.string.setting_auto_calculation_title_ar);
                } if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                    textView_prayer_method_value.setText(R.string.setting_auto_calculation_title_id);
                } if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                    textView_prayer_method_value.setText(R.string.setting_auto_calculation_title_ta);
                } if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                    textView_prayer_method_value.setText(R.string.setting_auto_calculation_title_tk);
                } if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                    textView_prayer_method_value.setText(R.string.setting_auto_calculation_title_zh);
                }
                linear_calculation_method.setVisibility(View.GONE);
                linear_asar_shadow_location.setVisibility(View.GONE);
                linear_latitude__adjustment.setVisibility(View.GONE);
                linear_prayer_time_manual.setVisibility(View.GONE);

            } else {
                //MANUAL
                switch_prayer_time_method.setChecked(false);
                PreferenceLanguage sessionBahasa = new PreferenceLanguage(getApplicationContext());
                if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                    textView_prayer_method_value.setText(R.string.setting_manual_calculation_title_ms);
                } if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                    textView_prayer_method_value.setText(R.string.setting_manual_calculation_title_en);
                } if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                    textView_prayer_method_value.setText(R.string.setting_manual_calculation_title_ar);
                } if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                    textView_prayer_method_value.setText(R.string.setting_manual_calculation_title_id);
                } if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                    textView_prayer_method_value.setText(R.string.setting_manual_calculation_title_ta);
                } if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                    textView_prayer_method_value.setText(R.string.setting_manual_calculation_title_tk);
                } if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                    textView_prayer_method_value.setText(R.string.setting_manual_calculation_title_zh);
                }
                // The manual labels show the stored English names, except the asar factor, which
                // is capitalised below.
                textView_calculation_method_value.setText(calculation.get("KEY_CALCULATION_NAME"));
                String s = calculation.get("KEY_ASAR_SHADOW_FACTOR");
                // This capitalises only the first letter, so "hanafi" shows as "Hanafi" and
                // "standard" as "Standard". The stored factor must be non-empty, because
                // substring(0, 1) throws on an empty string.
                textView_asar_shadow_factor_value.setText(s.substring(0, 1).toUpperCase() + s.substring(1).toLowerCase());
                textView_calculation_latitude_adjustment_value.setText(calculation.get("KEY_LATITUDE_ADJUSTMENT_NAME"));

                String s1 = calculation.get("KEY_ADJUSTMENT_TIME_PRAYER_SUBUH");
                String s2 = calculation.get("KEY_ADJUSTMENT_TIME_PRAYER_SYURUK");
                String s3 = calculation.get("KEY_ADJUSTMENT_TIME_PRAYER_ZOHOR");
                String s4 = calculation.get("KEY_ADJUSTMENT_TIME_PRAYER_ASAR");
                String s5 = calculation.get("KEY_ADJUSTMENT_TIME_PRAYER_MAGHRIB");
                String s6 = calculation.get("KEY_ADJUSTMENT_TIME_PRAYER_ISYAK");

                // The six offsets are joined by commas in the order subuh, syuruk, zohor, asar,
                // maghrib, isyak, for example "0,0,2,0,-1,0". The adjustment dialog's dismiss
                // handler writes the same order.
                textView_prayer_time_manual_adjustment_value.setText(s1 + "," + s2 + "," + s3 + "," + s4 + "," + s5 + "," + s6);

                linear_calculation_method.setVisibility(View.VISIBLE);
                linear_asar_shadow_location.setVisibility(View.VISIBLE);
                linear_latitude__adjustment.setVisibility(View.VISIBLE);
                linear_prayer_time_manual.setVisibility(View.VISIBLE);
            }
        }

        switch_prayer_time_method.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Checked means automatic calculation ("0") and unchecked means manual ("1"). The
                // four manual rows are visible only in manual mode.
                if (isChecked) {

                    linear_calculation_method.setVisibility(View.GONE);
                    linear_asar_shadow_location.setVisibility(View.GONE);
                    linear_latitude__adjustment.setVisibility(View.GONE);
                    linear_prayer_time_manual.setVisibility(View.GONE);

                    PreferenceLanguage sessionBahasa = new PreferenceLanguage(getApplicationContext());
                    if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                        textView_prayer_method_value.setText(R.string.setting_auto_calculation_title_ms);
                    } if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                        textView_prayer_method_value.setText(R.string.setting_auto_calculation_title_en);
                    } if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                        textView_prayer_method_value.setText(R.string.setting_auto_calculation_title_ar);
                    } if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                        textView_prayer_method_value.setText(R.string.setting_auto_calculation_title_id);
                    } if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                        textView_prayer_method_value.setText(R.string.setting_auto_calculation_title_ta);
                    } if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                        textView_prayer_method_value.setText(R.string.setting_auto_calculation_title_tk);
                    } if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                        textView_prayer_method_value.setText(R.string.setting_auto_calculation_title_zh);
                    }

                    // The asar label is cleared because the auto state stores no factor. If it
                    // stayed, a later switch to manual would briefly show the old value.
                    textView_asar_shadow_factor_value.setText("");
                    // Status "0" marks automatic calculation, and every manual field is stored
                    // empty. A later switch to manual repopulates them with defaults.
                    sessionManualCalculation.createLoginSession("0", "",
                            "", "", "",
                            "", "", "", "",
                            "", "", "");

                    // After a method change the times are recomputed for the current location.
                    // With nothing saved, GPS is used if available and nothing happens otherwise.
                    // Auto-detect uses GPS with the fallback point on a 0,0 fix or no provider.
                    // Manual uses the saved point and the zone stored under tokenss24232.
                    if (sesionLocation.getUserDetails().get("KEY_LATITUDE") == null) {
                        //get current location
                        GpsTracker gpsTracker = new GpsTracker(SettingsActivity.this);
                        if (gpsTracker.canGetLocation()) {
                            //get time zone
                            TimeZone tz = TimeZone.getDefault();
                            getTImeZone(gpsTracker.getLatitude(), gpsTracker.getLongitude(),null, textView_location_automatic, tz.getID());
                        }
                    } else {
                        String str = sesionLocation.getUserDetails().get("KEY_AUTO_DETECT_STATUS");
                        if (str.equals("1")) {
                            //untuk auto detect location
                            GpsTracker gpsTracker = new GpsTracker(SettingsActivity.this);
                            if (gpsTracker.canGetLocation()) {
                                if (gpsTracker.getLatitude() == 0 && gpsTracker.getLongitude() == 0) {

                                    double latitude = 3.139003;
                                    double longitude = 101.686852;
                                    String time_zone_final_status = "Asia/Kuala_Lumpur";
                                    getTImeZone(latitude, longitude,null, textView_location, time_zone_final_status);

                                } else {

                                    //get time zone
                                    TimeZone tz = TimeZone.getDefault();
                                    getTImeZone(gpsTracker.getLatitude(), gpsTracker.getLongitude(),null, textView_location_automatic, tz.getID());

                                }
                            } else {
                                double latitude = 3.139003;
                                double longitude = 101.686852;
                                String time_zone_final_status = "Asia/Kuala_Lumpur";
                                getTImeZone(latitude, longitude,null, textView_location, time_zone_final_status);
                            }
                        } else {
                            //manual location

                            getTImeZone(Double.parseDouble(sesionLocation.getUserDetails().get("KEY_LATITUDE")),
                                    Double.parseDouble(sesionLocation.getUserDetails().get("KEY_LONGITUDE")),null,
                                    textView_location, sesionLocation.getUserDetails().get("tokenss24232"));

                        }
                    }

                    // -1 means no row is selected in the method list. The adapter is notified only
                    // if it has been created, so the list redraws without a marker.
                    CalculationMethodAdapter.click_adapter = -1;
                    if (calculationMethodAdapter != null){
                        calculationMethodAdapter.notifyDataSetChanged();
                    }

                } else {

                    linear_calculation_method.setVisibility(View.VISIBLE);
                    linear_asar_shadow_location.setVisibility(View.VISIBLE);
                    linear_latitude__adjustment.setVisibility(View.VISIBLE);
                    linear_prayer_time_manual.setVisibility(View.VISIBLE);

                    PreferenceLanguage sessionBahasa = new PreferenceLanguage(getApplicationContext());
                    if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                        textView_prayer_method_value.setText(R.string.setting_manual_calculation_title_ms);
                    } if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                        textView_prayer_method_value.setText(R.string.setting_manual_calculation_title_en);
                    } if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                        textView_prayer_method_value.setText(R.string.setting_manual_calculation_title_ar);
                    } if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                        textView_prayer_method_value.setText(R.string.setting_manual_calculation_title_id);
                    } if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                        textView_prayer_method_value.setText(R.string.setting_manual_calculation_title_ta);
                    } if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                        textView_prayer_method_value.setText(R.string.setting_manual_calculation_title_tk);
                        textView_prayer_method_value.setText(R.string.setting_manual_calculation_title_tk);
                    } if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                        textView_prayer_method_value.setText(R.string.setting_manual_calculation_title_zh);
                    }
                    // Switching to manual always starts from these defaults: MWL, standard asar,
                    // no latitude adjustment and zero offsets. Any earlier manual choices are
                    // replaced.
                    String calculation_code = "MWL";
                    String calculation_name = "Muslim World League";
                    String asar_shadow_name = "standard";
                    String latitude_name = "None";
                    String latitude_code = "none";
                    String prayer_subuh = "0";
                    String prayer_syuruk = "0";
                    String prayer_zohor = "0";
                    String prayer_asar = "0";
                    String prayer_maghrib = "0";
                    String prayer_isyak = "0";

                    // Status "1" marks manual calculation. The labels below are set to match
                    // exactly what is stored here.
                    sessionManualCalculation.createLoginSession("1", calculation_code, calculation_name,
                            asar_shadow_name, latitude_name, latitude_code,
                            prayer_subuh, prayer_syuruk, prayer_zohor, prayer_asar, prayer_maghrib,
                            prayer_isyak);
                    textView_calculation_method_value.setText(calculation_name);

                    // Both positions are reset to 0. The next open of the method dialog then takes
                    // the equal-positions branch and scrolls to the stored method directly.
                    CalculationMethodAdapter.click_adapter = 0;
                    CalculationMethodAdapter.click_adapter_old = 0;

                    textView_asar_shadow_factor_value.setText("Standard");
                    textView_calculation_latitude_adjustment_value.setText("None");
                    textView_prayer_time_manual_adjustment_value.setText("0,0,0,0,0,0");

                    // This uses the same location rules as the auto branch above, so manual
                    // defaults take effect immediately.
                    if (sesionLocation.getUserDetails().get("KEY_LATITUDE") == null) {
                        //get current location
                        GpsTracker gpsTracker = new GpsTracker(SettingsActivity.this);
                        if (gpsTracker.canGetLocation()) {
                            //get time zone
                            TimeZone tz = TimeZone.getDefault();
                            getTImeZone(gpsTracker.getLatitude(), gpsTracker.getLongitude(),null, textView_location_automatic, tz.getID());
                        }
                    } else {
                        String str = sesionLocation.getUserDetails().get("KEY_AUTO_DETECT_STATUS");
                        if (str.equals("1")) {
                            //untuk auto detect location
                            GpsTracker gpsTracker = new GpsTracker(SettingsActivity.this);
                            if (gpsTracker.canGetLocation()) {
                                if (gpsTracker.getLatitude() == 0 && gpsTracker.getLongitude() == 0) {

                                    double latitude = 3.139003;
                                    double longitude = 101.686852;
                                    String time_zone_final_status = "Asia/Kuala_Lumpur";
                                    getTImeZone(latitude, longitude,null, textView_location, time_zone_final_status);

                                } else {

                                    //get time zone
                                    TimeZone tz = TimeZone.getDefault();
                                    getTImeZone(gpsTracker.getLatitude(), gpsTracker.getLongitude(),null, textView_location_automatic, tz.getID());

                                }
                            } else {
                                double latitude = 3.139003;
                                double longitude = 101.686852;
                                String time_zone_final_status = "Asia/Kuala_Lumpur";
                                getTImeZone(latitude, longitude,null, textView_location, time_zone_final_status);
                            }
                        } else {
                            //manual location
                            getTImeZone(Double.parseDouble(sesionLocation.getUserDetails().get("KEY_LATITUDE")),
                                    Double.parseDouble(sesionLocation.getUserDetails().get("KEY_LONGITUDE")),null,
                                    textView_location, sesionLocation.getUserDetails().get("tokenss24232"));

                        }
                    }
                }
            }
        });

        // This is called before the row becomes clickable. The click handler below uses
        // calculationMethodDialog, calculationMethodClasses and rv_calculation_method.
        declareCalculationMethodLinear();
        linear_calculation_method.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog is shown before scrolling so that the list is attached when the
                // posted steps look up its rows.
                calculationMethodDialog.show();
                String calculation_code_new = "";
                HashMap<String, String> calculation = sessionManualCalculation.getUserDetails();
                // With no KEY_STATUS nothing is pre-selected, and the dialog opens at its current
                // scroll position.
                if (calculation.get("KEY_STATUS") != null) {
                    calculation_code_new = calculation.get("KEY_CALCULATION_CODE");
                    // This is a linear scan for the stored KEY_CALCULATION_CODE. Every matching
                    // entry is handled, so the codes in calculationMethodClasses are expected to
                    // be unique.
                    for (int i = 0; i < calculationMethodClasses.size(); i++) {
                       if (calculation_code_new.equals(calculationMethodClasses.get(i).getCode())) {

                            int finalI = i;

                            // When the old and current positions are equal, the stored method's
                            // row only needs scrolling into view and its marker shown. Otherwise
                            // the old row's marker is hidden first, and then the new row is
                            // revealed.
                            if (CalculationMethodAdapter.click_adapter_old == CalculationMethodAdapter.click_adapter) {
                                LinearLayoutManager llm = (LinearLayoutManager) rv_calculation_method.getLayoutManager();
                                llm.scrollToPositionWithOffset(i, 0);

                                // The delay lets the list lay out the row it just scrolled to.
                                // findViewHolderForAdapterPosition returns null for a row that is
                                // not bound yet.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        RecyclerView.ViewHolder mq = rv_calculation_method.findViewHolderForAdapterPosition(finalI);
                                        LinearLayout linear_visibility =  mq.itemView.findViewById(R.id.linear_visibility);
                                        linear_visibility.setVisibility(View.VISIBLE);

                                        // The stored method's position becomes the current
                                        // selection, so the adapter and the next open agree on it.
                                        CalculationMethodAdapter.click_adapter = finalI;
                                    }
                                }, 300);

                            } else {

                                LinearLayoutManager llm = (LinearLayoutManager) rv_calculation_method.getLayoutManager();
                                // The old selection is scrolled into view first so its marker can
                                // be hidden. It is hidden at 300 ms, before the new row is
                                // scrolled to.
                                llm.scrollToPositionWithOffset(CalculationMethodAdapter.click_adapter_old, 0);

                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        RecyclerView.ViewHolder mq1 = rv_calculation_method.findViewHolderForAdapterPosition(CalculationMethodAdapter.click_adapter_old);
                                        LinearLayout linear_visibility1 = mq1.itemView.findViewById(R.id.linear_visibility);
                                        linear_visibility1.setVisibility(View.GONE);

                                        LinearLayoutManager llm = (LinearLayoutManager) rv_calculation_method.getLayoutManager();
                                        llm.scrollToPositionWithOffset(finalI, 0);

                                    }
                                }, 300);

                                 // This runs at 500 ms, after the 300 ms step has hidden the old
                                 // marker and scrolled to finalI. Reversing the two delays would
                                 // reveal the new marker before the old one is cleared.
                                 new Handler().postDelayed(new Runnable() {
                                     @Override
                                     public void run() {
                                        RecyclerView.ViewHolder mq = rv_calculation_method.findViewHolderForAdapterPosition(finalI);
                                        LinearLayout linear_visibility = mq.itemView.findViewById(R.id.linear_visibility);
                                        linear_visibility.setVisibility(View.VISIBLE);
                                        CalculationMethodAdapter.click_adapter = finalI;
                                     }
                                 }, 500);
                            }
                        }
                    }
                } }
        });

        // Index 0 stores "standard" and index 1 stores "hanafi". The labels shown in the list
        // differ from the stored values, so the order of this array must match the which checks
        // below.
        final String[] asar_shadow_factor = {"Standard (Shafie, Maliki, Hanbali)", "Hanafi"};
        linear_asar_shadow_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // setup the alert builder
                AlertDialog.Builder builder = new AlertDialog.Builder(SettingsActivity.this);
                PreferenceLanguage sessionBahasa = new PreferenceLanguage(getApplicationContext());
                if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                    builder.setTitle(R.string.setting_asarshadow_title_ms);
                } if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                    builder.setTitle(R.string.setting_asarshadow_title_en);
                } if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                    builder.setTitle(R.string.setting_asarshadow_title_ar);
                } if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                    builder.setTitle(R.string.setting_asarshadow_title_id);
                } if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                    builder.setTitle(R.string.setting_asarshadow_title_ta);
                } if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                    builder.setTitle(R.string.setting_asarshadow_title_tk);
                } if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                    builder.setTitle(R.string.setting_asarshadow_title_zh);
                }

                builder.setItems(asar_shadow_factor, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        HashMap<String, String> user = sessionManualCalculation.getUserDetails();

                        // Only the asar factor changes here. Every other field is copied unchanged
                        // from the stored calculation.
                        if (which == 0){
                            //standard
                            sessionManualCalculation.createLoginSession(user.get("KEY_STATUS"),user.get("KEY_CALCULATION_CODE"),
                                    user.get("KEY_CALCULATION_NAME"),"standard",user.get("KEY_LATITUDE_ADJUSTMENT_NAME"),
                                    user.get("KEY_LATITUDE_ADJUSTMENT_CODE"),user.get("KEY_ADJUSTMENT_TIME_PRAYER_SUBUH"),
                                    user.get("KEY_ADJUSTMENT_TIME_PRAYER_SYURUK"),user.get("KEY_ADJUSTMENT_TIME_PRAYER_ZOHOR"),
                                    user.get("KEY_ADJUSTMENT_TIME_PRAYER_ASAR"),user.get("KEY_ADJUSTMENT_TIME_PRAYER_MAGHRIB"),
                                    user.get("KEY_ADJUSTMENT_TIME_PRAYER_ISYAK"));
                            textView_asar_shadow_factor_value.setText("Standard");
                        }else{
                            //hanafi
                            sessionManualCalculation.createLoginSession(user.get("KEY_STATUS"),user.get("KEY_CALCULATION_CODE"),
                                    user.get("KEY_CALCULATION_NAME"),"hanafi",user.get("KEY_LATITUDE_ADJUSTMENT_NAME"),
                                    user.get("KEY_LATITUDE_ADJUSTMENT_CODE"),user.get("KEY_ADJUSTMENT_TIME_PRAYER_SUBUH"),
                                    user.get("KEY_ADJUSTMENT_TIME_PRAYER_SYURUK"),user.get("KEY_ADJUSTMENT_TIME_PRAYER_ZOHOR"),
                                    user.get("KEY_ADJUSTMENT_TIME_PRAYER_ASAR"),user.get("KEY_ADJUSTMENT_TIME_PRAYER_MAGHRIB"),
                                    user.get("KEY_ADJUSTMENT_TIME_PRAYER_ISYAK"));
                            textView_asar_shadow_factor_value.setText("Hanafi");
                        }

                        // After a new asar factor is saved, the times are recomputed with the
                        // usual location rules: GPS, the fallback point on a 0,0 fix or no
                        // provider, or the saved manual point.
                        if (sesionLocation.getUserDetails().get("KEY_LATITUDE") == null) {
                            //get current location
                            GpsTracker gpsTracker = new GpsTracker(SettingsActivity.this);
                            if (gpsTracker.canGetLocation()) {
                                //get time zone
                                TimeZone tz = TimeZone.getDefault();
                                getTImeZone(gpsTracker.getLatitude(), gpsTracker.getLongitude(),null, textView_location_automatic, tz.getID());
                            }
                        } else {
                            String str = sesionLocation.getUserDetails().get("KEY_AUTO_DETECT_STATUS");
                            if (str.equals("1")) {
                                //untuk auto detect location
                                GpsTracker gpsTracker = new GpsTracker(SettingsActivity.this);
                                if (gpsTracker.canGetLocation()) {
                                    if (gpsTracker.getLatitude() == 0 && gpsTracker.getLongitude() == 0) {

                                        double latitude = 3.139003;
                                        double longitude = 101.686852;
                                        String time_zone_final_status = "Asia/Kuala_Lumpur";
                                        getTImeZone(latitude, longitude,null, textView_location, time_zone_final_status);


                                    } else {

                                        //get time zone
                                        TimeZone tz = TimeZone.getDefault();
                                        getTImeZone(gpsTracker.getLatitude(), gpsTracker.getLongitude(),null, textView_location_automatic, tz.getID());

                                    }
                                } else {
                                    double latitude = 3.139003;
                                    double longitude = 101.686852;
                                    String time_zone_final_status = "Asia/Kuala_Lumpur";
                                    getTImeZone(latitude, longitude,null, textView_location, time_zone_final_status);
                                }
                            } else {
                                //manual location
                                getTImeZone(Double.parseDouble(sesionLocation.getUserDetails().get("KEY_LATITUDE")),
                                        Double.parseDouble(sesionLocation.getUserDetails().get("KEY_LONGITUDE")),null,
                                        textView_location, sesionLocation.getUserDetails().get("tokenss24232"));

                            }
                        }

                    }
                });

                builder.show();
            }
        });
        linear_latitude__adjustment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The item order must match the which checks below: 0 none, 1 one_seventh, 2
                // middle_of_the_night, 3 angle_based. A language outside the seven handled ones
                // leaves the array empty, and the dialog lists no items.
                String[] latitude_adj = {};
                final PreferenceLanguage sessionBahasa = new PreferenceLanguage(getApplicationContext());
                if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                     latitude_adj = new String[]{"Tiada", "1/7 Malam", "1/2 Malam", "Berasaskan Sudut"};
                } if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                    latitude_adj = new String[]{"None", "1/7 Night", "1/2 Night", "Angle Based"};
                } if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                    latitude_adj = new String[]{"ولا شيء", "1/7 ليل", "1/2 ليل", "زاوية الأساس"};
                } if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                    latitude_adj = new String[]{"Tiada", "1/7 Malam", "1/2 Malam", "Berasaskan Sudut"};
                } if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                    latitude_adj = new String[]{"எதுவுமில்லை", "1/7 இரவு", "1/2 இரவு", "அடிப்படை கோணம்"};
                } if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                    latitude_adj = new String[]{"yok", "1/7 Gece", "1/2 Gece", "Açı Bazlı"};
                } if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                    latitude_adj = new String[]{"没有", "1/7 夜晚", "1/2 夜晚", "基本角度"};
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(SettingsActivity.this);
                if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                    builder.setTitle(R.string.setting_calculationlatitude_title_ms);
                } if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                    builder.setTitle(R.string.setting_calculationlatitude_title_en);
                } if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                     builder.setTitle(R.string.setting_calculationlatitude_title_ar);
                } if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                    builder.setTitle(R.string.setting_calculationlatitude_title_id);
                } if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                    builder.setTitle(R.string.setting_calculationlatitude_title_ta);
                } if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                    builder.setTitle(R.string.setting_calculationlatitude_title_tk);
                } if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                    builder.setTitle(R.string.setting_calculationlatitude_title_zh);
                }
                builder.setItems(latitude_adj, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        HashMap<String, String> user = sessionManualCalculation.getUserDetails();

                        if (which == 0) {
                            // The English name and code are stored whatever the UI language is.
                            // Only the label shown below is localised, so the stored code does not
                            // depend on the display language.
                            sessionManualCalculation.createLoginSession(user.get("KEY_STATUS"), user.get("KEY_CALCULATION_CODE"),
                                    user.get("KEY_CALCULATION_NAME"), user.get("KEY_ASAR_SHADOW_FACTOR"), "None", "none",
                                    user.get("KEY_ADJUSTMENT_TIME_PRAYER_SUBUH"),
                                    user.get("KEY_ADJUSTMENT_TIME_PRAYER_SYURUK"), user.get("KEY_ADJUSTMENT_TIME_PRAYER_ZOHOR"),
                                    user.get("KEY_ADJUSTMENT_TIME_PRAYER_ASAR"), user.get("KEY_ADJUSTMENT_TIME_PRAYER_MAGHRIB"),
                                    user.get("KEY_ADJUSTMENT_TIME_PRAYER_ISYAK"));

                            if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                                textView_calculation_latitude_adjustment_value.setText("Tiada");
                            } if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                                textView_calculation_latitude_adjustment_value.setText("None");
                            } if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                                textView_calculation_latitude_adjustment_value.setText("ولا شيء");
                            } if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                                textView_calculation_latitude_adjustment_value.setText("Tiada");
                            } if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                                textView_calculation_latitude_adjustment_value.setText("எதுவுமில்லை");
                            } if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                                textView_calculation_latitude_adjustment_value.setText("yok");
                            } if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                                textView_calculation_latitude_adjustment_value.setText("没有");
                            }
                        } else if (which == 1) {
                            sessionManualCalculation.createLoginSession(user.get("KEY_STATUS"), user.get("KEY_CALCULATION_CODE"),
                                    user.get("KEY_CALCULATION_NAME"), user.get("KEY_ASAR_SHADOW_FACTOR"), "1/7 Night", "one_seventh",
                                    user.get("KEY_ADJUSTMENT_TIME_PRAYER_SUBUH"),
                                    user.get("KEY_ADJUSTMENT_TIME_PRAYER_SYURUK"), user.get("KEY_ADJUSTMENT_TIME_PRAYER_ZOHOR"),
                                    user.get("KEY_ADJUSTMENT_TIME_PRAYER_ASAR"), user.get("KEY_ADJUSTMENT_TIME_PRAYER_MAGHRIB"),
                                    user.get("KEY_ADJUSTMENT_TIME_PRAYER_ISYAK"));

                            if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                                textView_calculation_latitude_adjustment_value.setText("1/7 Malam");
                            } if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                                textView_calculation_latitude_adjustment_value.setText("1/7 Night");
                            } if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                                textView_calculation_latitude_adjustment_value.setText("1/7 ليل");
                            } if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                                textView_calculation_latitude_adjustment_value.setText("1/7 Malam");
                            } if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                                textView_calculation_latitude_adjustment_value.setText("1/7 இரவு");
                            } if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                                textView_calculation_latitude_adjustment_value.setText("1/7 Gece");
                            } if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                                textView_calculation_latitude_adjustment_value.setText("1/7 夜晚");
                            }
                        } else if (which == 2) {
                            sessionManualCalculation.createLoginSession(user.get("KEY_STATUS"), user.get("KEY_CALCULATION_CODE"),
                                    user.get("KEY_CALCULATION_NAME"), user.get("KEY_ASAR_SHADOW_FACTOR"), "1/2 Night", "middle_of_the_night",
                                    user.get("KEY_ADJUSTMENT_TIME_PRAYER_SUBUH"),
                                    user.get("KEY_ADJUSTMENT_TIME_PRAYER_SYURUK"), user.get("KEY_ADJUSTMENT_TIME_PRAYER_ZOHOR"),
                                    user.get("KEY_ADJUSTMENT_TIME_PRAYER_ASAR"), user.get("KEY_ADJUSTMENT_TIME_PRAYER_MAGHRIB"),
                                    user.get("KEY_ADJUSTMENT_TIME_PRAYER_ISYAK"));
                            if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                                textView_calculation_latitude_adjustment_value.setText("1/2 Malam");
                            } if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                                textView_calculation_latitude_adjustment_value.setText("1/2 Night");
                            } if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                                textView_calculation_latitude_adjustment_value.setText("1/2 ليل");
                            } if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                                textView_calculation_latitude_adjustment_value.setText("1/2 Malam");
                            } if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                                textView_calculation_latitude_adjustment_value.setText("1/2 இரவு");
                            } if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                                textView_calculation_latitude_adjustment_value.setText("1/2 Gece");
                            } if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                                textView_calculation_latitude_adjustment_value.setText("1/2 夜晚");
                            }
                        } else if (which == 3) {
                            sessionManualCalculation.createLoginSession(user.get("KEY_STATUS"), user.get("KEY_CALCULATION_CODE"),
                                    user.get("KEY_CALCULATION_NAME"), user.get("KEY_ASAR_SHADOW_FACTOR"), "Angle Based", "angle_based",
                                    user.get("KEY_ADJUSTMENT_TIME_PRAYER_SUBUH"),
                                    user.get("KEY_ADJUSTMENT_TIME_PRAYER_SYURUK"), user.get("KEY_ADJUSTMENT_TIME_PRAYER_ZOHOR"),
                                    user.get("KEY_ADJUSTMENT_TIME_PRAYER_ASAR"), user.get("KEY_ADJUSTMENT_TIME_PRAYER_MAGHRIB"),
                                    user.get("KEY_ADJUSTMENT_TIME_PRAYER_ISYAK"));

                            if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                                textView_calculation_latitude_adjustment_value.setText("Berasaskan Sudut");
                            } if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                                textView_calculation_latitude_adjustment_value.setText("Angle Based");
                            } if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                                textView_calculation_latitude_adjustment_value.setText("زاوية الأساس");
                            } if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                                textView_calculation_latitude_adjustment_value.setText("Berasaskan Sudut");
                            } if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                                textView_calculation_latitude_adjustment_value.setText("அடிப்படை கோணம்");
                            } if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                                textView_calculation_latitude_adjustment_value.setText("Açı Bazlı");
                            } if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                                textView_calculation_latitude_adjustment_value.setText("基本角度");
                            }

                        }

                        // A new latitude adjustment triggers a recompute with the same location
                        // rules as the other calculation settings.
                        if (sesionLocation.getUserDetails().get("KEY_LATITUDE") == null) {
                            //get current location
                            GpsTracker gpsTracker = new GpsTracker(SettingsActivity.this);
                            if (gpsTracker.canGetLocation()) {
                                //get time zone
                                TimeZone tz = TimeZone.getDefault();
                                getTImeZone(gpsTracker.getLatitude(), gpsTracker.getLongitude(),null, textView_location_automatic, tz.getID());
                            }
                        } else {
                            String str = sesionLocation.getUserDetails().get("KEY_AUTO_DETECT_STATUS");
                            if (str.equals("1")) {
                                //untuk auto detect location
                                GpsTracker gpsTracker = new GpsTracker(SettingsActivity.this);
                                if (gpsTracker.canGetLocation()) {
                                    if (gpsTracker.getLatitude() == 0 && gpsTracker.getLongitude() == 0) {

                                        double latitude = 3.139003;
                                        double longitude = 101.686852;
                                        String time_zone_final_status = "Asia/Kuala_Lumpur";
                                        getTImeZone(latitude, longitude,null, textView_location, time_zone_final_status);

                                    } else {

                                        //get time zone
                                        TimeZone tz = TimeZone.getDefault();
                                        getTImeZone(gpsTracker.getLatitude(), gpsTracker.getLongitude(),null, textView_location_automatic, tz.getID());

                                    }
                                } else {
                                    double latitude = 3.139003;
                                    double longitude = 101.686852;
                                    String time_zone_final_status = "Asia/Kuala_Lumpur";
                                    getTImeZone(latitude, longitude,null, textView_location, time_zone_final_status);
                                }
                            } else {
                                //manual location

                                getTImeZone(Double.parseDouble(sesionLocation.getUserDetails().get("KEY_LATITUDE")),
                                        Double.parseDouble(sesionLocation.getUserDetails().get("KEY_LONGITUDE")),null,
                                        textView_location, sesionLocation.getUserDetails().get("tokenss24232"));

                            }
                        }

                    }
                });

                builder.show();
            }
        });
        linear_prayer_time_manual.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                    // A new dialog is built on every tap, and prayerTimeDialog always refers to
                    // the latest one.
                    prayerTimeBuilder = new AlertDialog.Builder(SettingsActivity.this, R.style.NewDialog);
                    LayoutInflater li = getLayoutInflater();
                    View myView = li.inflate(R.layout.layout_prayer_time_adjustment, null);
                    prayerTimeBuilder.setView(myView);
                    //crate dialog
                    prayerTimeDialog = prayerTimeBuilder.create();
                    //set cancelable untuk dialog
                    prayerTimeDialog.setCancelable(true);
                    // set into dialog
                    prayerTimeDialog.show();

                TextView textView_theme = myView.findViewById(R.id.textView_theme);
                TextView textView_subuh = myView.findViewById(R.id.textView_subuh);
                TextView textView_syuruk = myView.findViewById(R.id.textView_syuruk);
                TextView textView_zohor = myView.findViewById(R.id.textView_zohor);
                TextView textView_asar = myView.findViewById(R.id.textView_asar);
                TextView textView_maghrib = myView.findViewById(R.id.textView_maghrib);
                TextView textView_isyak = myView.findViewById(R.id.textView_isyak);
                PreferenceLanguage sessionBahasa = new PreferenceLanguage(getApplicationContext());
                // Six localised labels cover the six offsets, including syuruk. The notification
                // dialog lists only five prayers.
                if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                    textView_theme.setText(R.string.setting_prayertimemanual_title_ms);

                    textView_subuh.setText(R.string.prayer_subuh_ms);
                    textView_syuruk.setText(R.string.prayer_syuruk_ms);
                    textView_zohor.setText(R.string.prayer_zohor_ms);
                    textView_asar.setText(R.string.prayer_asar_ms);
                    textView_maghrib.setText(R.string.prayer_maghrib_ms);
                    textView_isyak.setText(R.string.prayer_isyak_ms);
                } if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                    textView_theme.setText(R.string.setting_prayertimemanual_title_en);

                    textView_subuh.setText(R.string.prayer_subuh_en);
                    textView_syuruk.setText(R.string.prayer_syuruk_en);
                    textView_zohor.setText(R.string.prayer_zohor_en);
                    textView_asar.setText(R.string.prayer_asar_en);
                    textView_maghrib.setText(R.string.prayer_maghrib_en);
                    textView_isyak.setText(R.string.prayer_isyak_en);
                } if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {

                    textView_theme.setText(R.string.setting_prayertimemanual_title_ar);

                    textView_subuh.setText(R.string.prayer_subuh_ar);
                    textView_syuruk.setText(R.string.prayer_syuruk_ar);
                    textView_zohor.setText(R.string.prayer_zohor_ar);
                    textView_asar.setText(R.string.prayer_asar_ar);
                    textView_maghrib.setText(R.string.prayer_maghrib_ar);
                    textView_isyak.setText(R.string.prayer_isyak_ar);
                } if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                    textView_theme.setText(R.string.setting_prayertimemanual_title_id);

                    textView_subuh.setText(R.string.prayer_subuh_id);
                    textView_syuruk.setText(R.string.prayer_syuruk_id);
                    textView_zohor.setText(R.string.prayer_zohor_id);
                    textView_asar.setText(R.string.prayer_asar_id);
                    textView_maghrib.setText(R.string.prayer_maghrib_id);
                    textView_isyak.setText(R.string.prayer_isyak_id);
                } if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {

                    textView_theme.setText(R.string.setting_prayertimemanual_title_ta);

                    textView_subuh.setText(R.string.prayer_subuh_ta);
                    textView_syuruk.setText(R.string.prayer_syuruk_ta);
                    textView_zohor.setText(R.string.prayer_zohor_ta);
                    textView_asar.setText(R.string.prayer_asar_ta);
                    textView_maghrib.setText(R.string.prayer_maghrib_ta);
                    textView_isyak.setText(R.string.prayer_isyak_ta);
                } if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {

                    textView_theme.setText(R.string.setting_prayertimemanual_title_tk);

                    textView_subuh.setText(R.string.prayer_subuh_tk);
                    textView_syuruk.setText(R.string.prayer_syuruk_tk);
                    textView_zohor.setText(R.string.prayer_zohor_tk);
                    textView_asar.setText(R.string.prayer_asar_tk);
                    textView_maghrib.setText(R.string.prayer_maghrib_tk);
                    textView_isyak.setText(R.string.prayer_isyak_tk);
                } if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {

                    textView_theme.setText(R.string.setting_prayertimemanual_title_zh);

                    textView_subuh.setText(R.string.prayer_subuh_zh);
                    textView_syuruk.setText(R.string.prayer_syuruk_zh);
                    textView_zohor.setText(R.string.prayer_zohor_zh);
                    textView_asar.setText(R.string.prayer_asar_zh);
                    textView_maghrib.setText(R.string.prayer_maghrib_zh);
                    textView_isyak.setText(R.string.prayer_isyak_zh);
                }
                textView_theme.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Black-03.ttf"));
                textView_subuh.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Book-01.ttf"));
                textView_syuruk.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Book-01.ttf"));
                textView_zohor.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Book-01.ttf"));
                textView_asar.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Book-01.ttf"));
                textView_maghrib.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Book-01.ttf"));
                textView_isyak.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Book-01.ttf"));

                ImageView imageView_add1 = myView.findViewById(R.id.imageView_add1);
                final ImageView imageView_add2 = myView.findViewById(R.id.imageView_add2);
                final ImageView imageView_add3 = myView.findViewById(R.id.imageView_add3);
                final ImageView imageView_add4 = myView.findViewById(R.id.imageView_add4);
                final ImageView imageView_add5 = myView.findViewById(R.id.imageView_add5);
                final ImageView imageView_add6 = myView.findViewById(R.id.imageView_add6);
                final ImageView imageView_minus1 = myView.findViewById(R.id.imageView_minus1);
                final ImageView imageView_minus2 = myView.findViewById(R.id.imageView_minus2);
                final ImageView imageView_minus3 = myView.findViewById(R.id.imageView_minus3);
                final ImageView imageView_minus4 = myView.findViewById(R.id.imageView_minus4);
                final ImageView imageView_minus5 = myView.findViewById(R.id.imageView_minus5);
                final ImageView imageView_minus6 = myView.findViewById(R.id.imageView_minus6);
                final TextView textview_value_1 = myView.findViewById(R.id.textview_value_1);
                final TextView textview_value_2 = myView.findViewById(R.id.textview_value_2);
                final TextView textview_value_3 = myView.findViewById(R.id.textview_value_3);
                final TextView textview_value_4 = myView.findViewById(R.id.textview_value_4);
                final TextView textview_value_5 = myView.findViewById(R.id.textview_value_5);
                final TextView textview_value_6 = myView.findViewById(R.id.textview_value_6);

                // This snapshot is taken once, when the dialog opens. On dismiss every non-offset
                // field is written back from it, so the dialog only changes the six offsets.
                final HashMap<String, String> user_user = sessionManualCalculation.getUserDetails();

                String s1 = user_user.get("KEY_ADJUSTMENT_TIME_PRAYER_SUBUH");
                String s2 = user_user.get("KEY_ADJUSTMENT_TIME_PRAYER_SYURUK");
                String s3 = user_user.get("KEY_ADJUSTMENT_TIME_PRAYER_ZOHOR");
                String s4 = user_user.get("KEY_ADJUSTMENT_TIME_PRAYER_ASAR");
                String s5 = user_user.get("KEY_ADJUSTMENT_TIME_PRAYER_MAGHRIB");
                String s6 = user_user.get("KEY_ADJUSTMENT_TIME_PRAYER_ISYAK");

                // The offset texts are filled from storage, so the parse in each tap handler
                // starts from the stored integer.
                textview_value_1.setText(s1);
                textview_value_2.setText(s2);
                textview_value_3.setText(s3);
                textview_value_4.setText(s4);
                textview_value_5.setText(s5);
                textview_value_6.setText(s6);

                imageView_add1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Each tap adds or removes exactly 1 with no bound. "0" becomes "1", and
                        // "-1" becomes "-2". The text must remain a plain integer, because it is
                        // parsed on the next tap and saved as-is on dismiss.
                        int str_now = Integer.parseInt(textview_value_1.getText().toString()) + 1;
                        textview_value_1.setText(String.valueOf(str_now));

                    }
                });

                imageView_minus1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        int str_now = Integer.parseInt(textview_value_1.getText().toString()) - 1;
                        textview_value_1.setText(String.valueOf(str_now));
                    }
                });

                imageView_add2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        int str_now = Integer.parseInt(textview_value_2.getText().toString()) + 1;
                        textview_value_2.setText(String.valueOf(str_now));

                    }
                });

                imageView_minus2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        int str_now = Integer.parseInt(textview_value_2.getText().toString()) - 1;
                        textview_value_2.setText(String.valueOf(str_now));
                    }
                });

                imageView_add3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        int str_now = Integer.parseInt(textview_value_3.getText().toString()) + 1;
                        textview_value_3.setText(String.valueOf(str_now));

                    }
                });

                imageView_minus3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        int str_now = Integer.parseInt(textview_value_3.getText().toString()) - 1;
                        textview_value_3.setText(String.valueOf(str_now));
                    }
                });

                imageView_add4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        int str_now = Integer.parseInt(textview_value_4.getText().toString()) + 1;
                        textview_value_4.setText(String.valueOf(str_now));

                    }
                });

                imageView_minus4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        int str_now = Integer.parseInt(textview_value_4.getText().toString()) - 1;
                        textview_value_4.setText(String.valueOf(str_now));
                    }
                });

                imageView_add5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        int str_now = Integer.parseInt(textview_value_5.getText().toString()) + 1;
                        textview_value_5.setText(String.valueOf(str_now));

                    }
                });

                imageView_minus5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        int str_now = Integer.parseInt(textview_value_5.getText().toString()) - 1;
                        textview_value_5.setText(String.valueOf(str_now));
                    }
                });

                imageView_add6.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        int str_now = Integer.parseInt(textview_value_6.getText().toString()) + 1;
                        textview_value_6.setText(String.valueOf(str_now));

                    }
                });

                imageView_minus6.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        int str_now = Integer.parseInt(textview_value_6.getText().toString()) - 1;
                        textview_value_6.setText(String.valueOf(str_now));
                    }
                });

                // Every way of closing the dialog saves, whether by back, an outside tap or
                // anything else. There is no cancel path, so the values on screen at close are
                // what gets stored.
                prayerTimeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {


                        // The argument order must match createLoginSession: status, calculation
                        // code, calculation name, asar factor, latitude adjustment name and code,
                        // then the six offsets.
                        sessionManualCalculation.createLoginSession(user_user.get("KEY_STATUS"),
                                user_user.get("KEY_CALCULATION_CODE"),
                                user_user.get("KEY_CALCULATION_NAME"),
                                user_user.get("KEY_ASAR_SHADOW_FACTOR"),
                                user_user.get("KEY_LATITUDE_ADJUSTMENT_NAME"),
                                user_user.get("KEY_LATITUDE_ADJUSTMENT_CODE"),
                                textview_value_1.getText().toString(),
                                textview_value_2.getText().toString(),
                                textview_value_3.getText().toString(),
                                textview_value_4.getText().toString(),
                                textview_value_5.getText().toString(),
                                textview_value_6.getText().toString());


                        textView_prayer_time_manual_adjustment_value.setText(textview_value_1.getText().toString()+","+
                                textview_value_2.getText().toString()+","+textview_value_3.getText().toString()+","+
                                textview_value_4.getText().toString()+","+textview_value_5.getText().toString()+","+
                                textview_value_6.getText().toString());

                        // After saving, the prayer times are recomputed using the same location
                        // rules as the other calculation settings.
                        if (sesionLocation.getUserDetails().get("KEY_LATITUDE") == null) {
                            //get current location
                            GpsTracker gpsTracker = new GpsTracker(SettingsActivity.this);
                            if (gpsTracker.canGetLocation()) {
                                //get time zone
                                TimeZone tz = TimeZone.getDefault();
                                getTImeZone(gpsTracker.getLatitude(), gpsTracker.getLongitude(),null, textView_location_automatic, tz.getID());

                            }
                        } else {
                            String str = sesionLocation.getUserDetails().get("KEY_AUTO_DETECT_STATUS");
                            if (str.equals("1")) {
                                //untuk auto detect location
                                GpsTracker gpsTracker = new GpsTracker(SettingsActivity.this);
                                if (gpsTracker.canGetLocation()) {
                                    if (gpsTracker.getLatitude() == 0 && gpsTracker.getLongitude() == 0) {

                                        double latitude = 3.139003;
                                        double longitude = 101.686852;
                                        String time_zone_final_status = "Asia/Kuala_Lumpur";
                                        getTImeZone(latitude, longitude,null, textView_location, time_zone_final_status);

                                    } else {

                                        //get time zone
                                        TimeZone tz = TimeZone.getDefault();
                                        getTImeZone(gpsTracker.getLatitude(), gpsTracker.getLongitude(),null, textView_location_automatic, tz.getID());

                                    }
                                } else {
                                    double latitude = 3.139003;
                                    double longitude = 101.686852;
                                    String time_zone_final_status = "Asia/Kuala_Lumpur";
                                    getTImeZone(latitude, longitude,null, textView_location, time_zone_final_status);
                                }
                            } else {
                                //manual location

                                getTImeZone(Double.parseDouble(sesionLocation.getUserDetails().get("KEY_LATITUDE")),
                                        Double.parseDouble(sesionLocation.getUserDetails().get("KEY_LONGITUDE")),null,
                                        textView_location, sesionLocation.getUserDetails().get("tokenss24232"));

                            }
                        }

                    }
                });
            }
        });
        linear_prayer_notification = findViewById(R.id.linear_prayer_notification);
        linear_prayer_notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                prayerNotiBuilder = new AlertDialog.Builder(SettingsActivity.this, R.style.NewDialog);
                LayoutInflater li = getLayoutInflater();
                View myView = li.inflate(R.layout.layout_prayer_notification, null);
                prayerNotiBuilder.setView(myView);
                //crate dialog
                prayerNotiDialog = prayerNotiBuilder.create();
                //set cancelable untuk dialog
                prayerNotiDialog.setCancelable(true);
                // set into dialog
                prayerNotiDialog.show();

                TextView textView_theme = myView.findViewById(R.id.textView_theme);
                PreferenceLanguage sessionBahasa = new PreferenceLanguage(getApplicationContext());
                if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                    textView_theme.setText(R.string.setting_prayernotification_title_ms);
                } if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                    textView_theme.setText(R.string.setting_prayernotification_title_en);
                } if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                    textView_theme.setText(R.string.setting_prayernotification_title_ar);
                } if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                    textView_theme.setText(R.string.setting_prayernotification_title_id);
                } if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                    textView_theme.setText(R.string.setting_prayernotification_title_ta);
                } if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                    textView_theme.setText(R.string.setting_prayernotification_title_tk);
                } if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                    textView_theme.setText(R.string.setting_prayernotification_title_zh);
                }

                // These locals shadow the activity fields textView_1 to textView_5. They are the
                // prayer labels of the notification dialog.
                final TextView textView_1 = myView.findViewById(R.id.textView_1);
                final TextView textView_2 = myView.findViewById(R.id.textView_2);
                final TextView textView_3 = myView.findViewById(R.id.textView_3);
                final TextView textView_4 = myView.findViewById(R.id.textView_4);
                final TextView textView_5 = myView.findViewById(R.id.textView_5);

                // The five labels run subuh, zohor, asar, maghrib, isyak. This matches linear_1 to
                // linear_5 and the preference class each row opens.
                if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {


                    textView_1.setText(R.string.prayer_subuh_ms);
                    textView_2.setText(R.string.prayer_zohor_ms);
                    textView_3.setText(R.string.prayer_asar_ms);
                    textView_4.setText(R.string.prayer_maghrib_ms);
                    textView_5.setText(R.string.prayer_isyak_ms);
                } if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("en")) {

                    textView_1.setText(R.string.prayer_subuh_en);
                    textView_2.setText(R.string.prayer_zohor_en);
                    textView_3.setText(R.string.prayer_asar_en);
                    textView_4.setText(R.string.prayer_maghrib_en);
                    textView_5.setText(R.string.prayer_isyak_en);
                } if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {

                    textView_1.setText(R.string.prayer_subuh_ar);
                    textView_2.setText(R.string.prayer_zohor_ar);
                    textView_3.setText(R.string.prayer_asar_ar);
                    textView_4.setText(R.string.prayer_maghrib_ar);
                    textView_5.setText(R.string.prayer_isyak_ar);
                } if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("id")) {

                    textView_1.setText(R.string.prayer_subuh_id);
                    textView_2.setText(R.string.prayer_zohor_id);
                    textView_3.setText(R.string.prayer_asar_id);
                    textView_4.setText(R.string.prayer_maghrib_id);
                    textView_5.setText(R.string.prayer_isyak_id);
                } if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {

                    textView_1.setText(R.string.prayer_subuh_ta);
                    textView_2.setText(R.string.prayer_zohor_ta);
                    textView_3.setText(R.string.prayer_asar_ta);
                    textView_4.setText(R.string.prayer_maghrib_ta);
                    textView_5.setText(R.string.prayer_isyak_ta);
                } if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {

                    textView_1.setText(R.string.prayer_subuh_tk);
                    textView_2.setText(R.string.prayer_zohor_tk);
                    textView_3.setText(R.string.prayer_asar_tk);
                    textView_4.setText(R.string.prayer_maghrib_tk);
                    textView_5.setText(R.string.prayer_isyak_tk);
                } if (sessionBahasa.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {

                    textView_1.setText(R.string.prayer_subuh_zh);
                    textView_2.setText(R.string.prayer_zohor_zh);
                    textView_3.setText(R.string.prayer_asar_zh);
                    textView_4.setText(R.string.prayer_maghrib_zh);
                    textView_5.setText(R.string.prayer_isyak_zh);
                }

                textView_theme.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Black-03.ttf"));
                textView_1.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Book-01.ttf"));
                textView_2.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Book-01.ttf"));
                textView_3.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Book-01.ttf"));
                textView_4.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Book-01.ttf"));
                textView_5.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Book-01.ttf"));

                final LinearLayout linear_5 = myView.findViewById(R.id.linear_5);
                final LinearLayout linear_4 = myView.findViewById(R.id.linear_4);
                final LinearLayout linear_3 = myView.findViewById(R.id.linear_3);
                final LinearLayout linear_2 = myView.findViewById(R.id.linear_2);
                final LinearLayout linear_1 = myView.findViewById(R.id.linear_1);
                linear_1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        final PreferenceNotiSubuh preferenceNotiSubuh = new PreferenceNotiSubuh(getApplicationContext());
                        HashMap<String, String> user = preferenceNotiSubuh.getUserDetails();

                        String str_status = "";
                        // A missing notification status is stored as "4" before the selection
                        // dialog opens, so the dialog and storage agree.
                        if (user.get("KEY_STATUS") == null) {
                            str_status = "4";

                            preferenceNotiSubuh.createLoginSession("4");

                        } else {
                            str_status = user.get("KEY_STATUS");
                        }

                        // The localised label text from this dialog is passed along with the
                        // current status.
                        createDialogSelectionNotiPrayer(v,textView_1.getText().toString(),str_status);

                    }
                });

                linear_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final PreferenceNotiZohor preferenceNotiZohor = new PreferenceNotiZohor(getApplicationContext());
                        HashMap<String, String> user = preferenceNotiZohor.getUserDetails();
                        String str_status = "";
                        if (user.get("KEY_STATUS") == null) {
                            str_status = "4";
                            preferenceNotiZohor.createLoginSession("4");
                        } else {
                            str_status = user.get("KEY_STATUS");
                        }
                        createDialogSelectionNotiPrayer(v,textView_2.getText().toString(),str_status);
                    }
                });

                linear_3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        final PreferenceNotiAsar preferenceNotiAsar = new PreferenceNotiAsar(getApplicationContext());
                        HashMap<String, String> user = preferenceNotiAsar.getUserDetails();
                        String str_status = "";
                        if (user.get("KEY_STATUS") == null) {
                            str_status = "4";
                            preferenceNotiAsar.createLoginSession("4");
                        } else {
                            str_status = user.get("KEY_STATUS");
                        }
                        createDialogSelectionNotiPrayer(v,textView_3.getText().toString(),str_status);
                    }
                });

                linear_4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        final PreferenceNotiMaghrib preferenceNotiMaghrib = new PreferenceNotiMaghrib(getApplicationContext());
                        HashMap<String, String> user = preferenceNotiMaghrib.getUserDetails();
                        String str_status = "";
                        if (user.get("KEY_STATUS") == null) {
                            str_status = "4";
                            preferenceNotiMaghrib.createLoginSession("4");
                        } else {
                            str_status = user.get("KEY_STATUS");
                        }
                        createDialogSelectionNotiPrayer(v,textView_4.getText().toString(),str_status);
                    }
                });

                linear_5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        final PreferenceNotiIsyak preferenceNotiIsyak = new PreferenceNotiIsyak(getApplicationContext());
                        HashMap<String, String> user = preferenceNotiIsyak.getUserDetails();
                        String str_status = "";
                        if (user.get("KEY_STATUS") == null) {
                            str_status = "4";
                            preferenceNotiIsyak.createLoginSession("4");
                        } else {
                            str_status = user.get("KEY_STATUS");
                        }
                        createDialogSelectionNotiPrayer(v,textView_5.getText().toString(),str_status);
                    }
                });

            }
        });

        textView_alarm_volume = findViewById(R.id.textView_alarm_volume);
        textView_alarm_volume_value = findViewById(R.id.textView_alarm_volume_value);
        switch_alarm_volume = findViewById(R.id.switch_alarm_volume);
        textView_alarm_volume.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Book-01.ttf"));
        textView_alarm_volume_value.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Book-01.ttf"));
        final PreferenceAlarmVolume sessionAlarmVolume = new PreferenceAlarmVolume(getApplicationContext());
        // A missing alarm value is stored as "1", which selects the alarm sound setting. Only "0"
        // selects the media sound setting.
        if (sessionAlarmVolume.getUserDetails().get("KEY_STATUS_ALARM") == null) {

            sessionAlarmVolume.createLoginSession("1");
            switch_alarm_volume.setChecked(true);
            setAlarmSoundLanguage();
        } else {
            String str_status_alarm = sessionAlarmVolume.getUserDetails().get("KEY_STATUS_ALARM");
            // The value is rewritten on every start, so any stored value other than "0" becomes
            // "1". A stored "2" is saved back as "1".
            if (str_status_alarm.equals("0")){
                sessionAlarmVolume.createLoginSession("0");
                switch_alarm_volume.setChecked(false);
                setMediaSoundLanguage();
            }else{
                sessionAlarmVolume.createLoginSession("1");
                switch_alarm_volume.setChecked(true);
                setAlarmSoundLanguage();
            }
        }

        // Each toggle stores the new value and applies the matching sound setting immediately.
        switch_alarm_volume.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    sessionAlarmVolume.createLoginSession("1");
                    setAlarmSoundLanguage();
                } else {
                    sessionAlarmVolume.createLoginSession("0");
                    setMediaSoundLanguage();
                }
            }
        });
        textView_silent = findViewById(R.id.textView_silent);
        switch_silent = findViewById(R.id.switch_silent);
        textView_silent.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Book-01.ttf"));
        final PreferenceSilentVolume sessionSilent = new PreferenceSilentVolume(getApplicationContext());
        // A missing silent value is stored as "0" and shown off. Any stored value other than "0"
        // is rewritten as "1" and shown on.
        if (sessionSilent.getUserDetails().get("KEY_STATUS_SILENT") == null) {
            sessionSilent.createLoginSession("0");
            switch_silent.setChecked(false);
        } else {
            String silent_name = sessionSilent.getUserDetails().get("KEY_STATUS_SILENT");
            if (silent_name.equals("0")){
                sessionSilent.createLoginSession("0");
                switch_silent.setChecked(false);
            }else{
                sessionSilent.createLoginSession("1");
                switch_silent.setChecked(true);
            }
        }

        switch_silent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    sessionSilent.createLoginSession("1");
                } else {
                    sessionSilent.createLoginSession("0");
                }
            }
        });
        linear_autostart = findViewById(R.id.linear_autostart);
        textView_autoStart = findViewById(R.id.textView_autoStart);
        textView_autoStart_value = findViewById(R.id.textView_autoStart_value);

        // The autostart row is hidden, but its click handler is still attached below.
        linear_autostart.setVisibility(View.GONE);
        textView_autoStart.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Book-01.ttf"));
        textView_autoStart_value.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Book-01.ttf"));
        linear_autostart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This opens the device's autostart settings through the helper library, using the
                // application context.
                AutoStartPermissionHelper.getInstance().getAutoStartPermission(getApplicationContext());

            }
        });
        linear_reminder = findViewById(R.id.linear_reminder);
        linear_reminder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reminderDialogV2();
            }
        });
        textView_short_azan = findViewById(R.id.textView_short_azan);
        switch_azan_type = findViewById(R.id.switch_azan_type);

        sessionAzanType = new PreferenceManagerAzanType(getApplicationContext());
        // A missing azan type is stored as "0", the shorter clip, and the switch is shown on. Only
        // "1" means the full clip; any other value is treated as shorter.
        if (sessionAzanType.getUserDetails().get("KEY_STATUS") == null) {
            sessionAzanType.createLoginSession("0");
            switch_azan_type.setChecked(true);
            textView_short_azan.setText("Azan is set to a shorter audio clip");
        }else{
            String status = sessionAzanType.getUserDetails().get("KEY_STATUS");
            if (status.equals("1")){
                //full
                switch_azan_type.setChecked(false);
                textView_short_azan.setText("Azan is set to a standard full audio clip");
            }else{
                //shorter
                switch_azan_type.setChecked(true);
                textView_short_azan.setText("Azan is set to a shorter audio clip");
            }
        }
        switch_azan_type.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked stores "0", the shorter clip, and unchecked stores "1", the full clip.
                // The label is updated together with the stored value.
                if (isChecked) {
                    //0 = shorter audio clip
                    sessionAzanType.createLoginSession("0");
                    textView_short_azan.setText("Azan is set to a shorter audio clip");
                } else {
                    //1 = standard full audio clip
                    sessionAzanType.createLoginSession("1");
                    textView_short_azan.setText("Azan is set to a standard full audio clip");
                }
            }
        });
    }
}
