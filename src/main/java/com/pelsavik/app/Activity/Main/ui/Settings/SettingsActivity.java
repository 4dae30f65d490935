package com.pelsavik.app.Activity.Main.ui.Settings;

import android.app.AlertDialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.pelsavik.app.Adapter.CalculationMethodAdapter;
import com.pelsavik.app.Adapter.ReciterAdapter;
import com.pelsavik.app.Class.CalculationMethodClass;
import com.pelsavik.app.Class.ReciterClass;
import com.pelsavik.app.Common.PreferenceLocation;
import com.pelsavik.app.Common.PreferenceManageManualCalculation;
import com.pelsavik.app.Common.PreferenceManagerAzanType;
import com.pelsavik.app.Common.PreferenceManagerFontSize;
import com.pelsavik.app.Common.PreferenceManagerReciter;
import com.pelsavik.app.Common.PreferenceManagerSurahFont;
import com.pelsavik.app.Common.PreferenceManagerTheme;
import com.pelsavik.app.Common.PreferenceManagerTranslation;
import com.pelsavik.app.Common.PreferenceManagerWaktuSolat;
import com.pelsavik.app.Common.PreferenceManagerWaktuSolatAllDay;
import com.pelsavik.app.Common.PreferenceReminderAsar;
import com.pelsavik.app.Common.PreferenceReminderIsyak;
import com.pelsavik.app.Common.PreferenceReminderMaghrib;
import com.pelsavik.app.Common.PreferenceReminderSubuh;
import com.pelsavik.app.Common.PreferenceReminderZohor;
import java.util.List;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.judemanutd.autostarter.AutoStartPermissionHelper;
import com.pelsavik.app.Activity.Main.HomeFragment.PrayerFragment;
import com.pelsavik.app.Activity.Main.ui.NewFragment.DashboardV2;
import com.pelsavik.app.Class.GpsTracker;
import com.pelsavik.app.Common.PreferenceAlarmVolume;
import com.pelsavik.app.Common.PreferenceLanguage;
import com.pelsavik.app.Common.PreferenceManagerAutoPlay;
import com.pelsavik.app.Common.PreferenceManagerAzan;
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
import java.util.TimeZone;
import android.content.Intent;
import android.provider.MediaStore;
import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.Service.BootBroadcastReceiverV2;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.CursorLoader;
import android.view.WindowManager;
import androidx.annotation.Nullable;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.pelsavik.app.ShareClass;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.pelsavik.app.Activity.Main.HomeFragment.SurahFragment;
import com.pelsavik.app.Activity.Widget.NewAppWidget;
import com.pelsavik.app.Activity.Widget.WaktuSolatWidget;
import com.pelsavik.app.Activity.Widget.WaktuSolatWidgetSmall;
import com.pelsavik.app.Url.Url;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.location.Address;
import android.location.Geocoder;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.pelsavik.app.Activity.Main.HomeFragment.AlquranFragment;
import java.util.Arrays;
import java.util.Locale;
import com.android.volley.DefaultRetryPolicy;
import com.squareup.picasso.Picasso;
import com.pelsavik.app.Service.AlQuranPlayerService;
import android.widget.SeekBar;
import com.pelsavik.app.Common.PreferenceHideTranslation;
import com.pelsavik.app.Common.PreferenceHideTranslition;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.Button;

/**
 * Settings screen. Declares the shared views, dialogs, media players, preference
 * sessions and state fields used by the screen's location, calculation, reciter,
 * reminder and font settings.
 */
public class SettingsActivity extends AppCompatActivity {

    TextView textView_1, textView_12, textView_11, textView_111, textView_1111,textView_10, textView_2, textView_3, textView_4, textView_5, textView_6, textView7, textView_8, textView_9;
    /**
     * Static, so other classes can update these views without holding this activity; they point at
     * whichever instance last assigned them.
     */
    public static TextView textview_default_reciter,textview_font,textview_font_size,textView_translations ;
    LinearLayout linear_default_reciter,linear_font,linear_font_size,linear_translation,linear_prayer_notification , linear_latitude__adjustment;
    TextView textView_calculation_method,textView_calculation_method_value,textView_calculation_latitude_adjustment, textView_calculation_latitude_adjustment_value;
    TextView textView_prayer_notification ;
    TextView textView_prayer_method ,textView_prayer_notification_value ,textView_prayer_method_value;
    TextView textView_prayer_time_manual_adjustment_value ;
    /**
     * Static for the same reason; the reference survives recreation of the screen until it is
     * reassigned.
     */
    public static RecyclerView rv_calculation_method ;
    PreferenceManageManualCalculation sessionManualCalculation ;

    /**
     * Static like the views above, so code outside this class can read or toggle the location
     * switch directly.
     */
    public static Switch switch_location;
    Switch switch_prayer_time_method ,switch_azan_type,switch_silent,switch_audio, switch_alarm_volume   ;

    LinearLayout linear_reminder , linear_autostart, linear_calculation_method , linear_play_audio , linear_notification, linear_asar_shadow_location,linear_prayer_time_manual;
    private TextView textView_header;

    RecyclerView rv_reciter ;
    private ReciterAdapter reciterAdapter ;
    private List<ReciterClass> reciterList ;

    PreferenceManagerReciter sessionReciter ;
    PreferenceManagerSurahFont surahFontManager  ;
    PreferenceManagerFontSize sessionFontSize;
    PreferenceManagerTranslation sessionTranslation;
    PreferenceManagerTheme themeSession ;
    PreferenceManagerAzanType sessionAzanType;

    PreferenceReminderSubuh reminderSubuhSession;
    PreferenceReminderZohor reminderZohorSession;
    PreferenceReminderAsar reminderAsarSession;
    PreferenceReminderMaghrib reminderMaghribSession;
    PreferenceReminderIsyak reminderIsyakSession;

    PreferenceManagerWaktuSolatAllDay sessionAllDay;
    int lastFontSurah = 0 , lastFontTranslation = 0;

    TextView textView_subuh_filename, textView_zohor_filename , textView_asar_filename , textView_maghrib_filename , textView_isyak_filename , textView_short_azan, textView_audio_azan,textView_asar_shadow_factor, textView_asar_shadow_factor_value;
    TextView textView_alarm_volume,textView_alarm_volume_value;
    TextView textView_autoStart , textView_autoStart_value;

    TextView textView_prayer_time_manual_adjustment;

    TextView textView_silent, textView_location ;


    /**
     * Shared by every instance of the screen and initialised non-null, so they can be read before
     * any method has been selected.
     */
    public static String method_selection_name = "", method_selection_code = "";
    /**
     * Static session and context, held by the class rather than the instance, so they outlive any
     * one activity.
     */
    public static PreferenceLocation sesionLocation;
    public static Context settingCtx;
    public static PreferenceManagerWaktuSolat sessionWaktuSolat;

    /**
     * Each MediaPlayer keeps its own playback resources until release() is called on it.
     */
    MediaPlayer satu , dua , tiga, empat , lima;
    public static String  time_zone = "" ;

    /**
     * Java defaults these to false until assigned.
     */
    boolean status3 , status4 ,status_1, status_2;

    public static TextView textView_location_automatic;
    public static LinearLayout linear_location;

    private static final int GOOGLE_API_CLIENT_ID = 0 ;

    /**
     * Each builder here pairs by position with the dialog declared on the next line.
     */
    AlertDialog.Builder calculationMethodBuilder, lanBuilder, azanBuilder, reminderBuilder , reciterBuilder , prayerTimeBuilder,prayerNotiBuilder,prayerNotiSelectionBuilder ;
    AlertDialog calculationMethodDialog, lanDialog , azanDialog, reminderDialog , reciterDialog , prayerTimeDialog,prayerNotiDialog, prayerNotiSelectionDialog ;

    List<CalculationMethodClass> calculationMethodClasses;
    CalculationMethodAdapter calculationMethodAdapter ;

    AlertDialog.Builder filterFontBuilder , filterFontDisplay ;
    AlertDialog filterFontDialog , fileterFontDisplayDialog ;

    /**
     * Explicit false matches the Java default for the flags declared above.
     */
    boolean status5 = false;

    String file = "" ;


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
                                // not bound yet (or a dialog already closed): no marker then.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        RecyclerView.ViewHolder mq = rv_calculation_method.findViewHolderForAdapterPosition(finalI);
                                        if (mq != null) {
                                            LinearLayout linear_visibility =  mq.itemView.findViewById(R.id.linear_visibility);
                                            linear_visibility.setVisibility(View.VISIBLE);
                                        }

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
                                        if (mq1 != null) {
                                            LinearLayout linear_visibility1 = mq1.itemView.findViewById(R.id.linear_visibility);
                                            linear_visibility1.setVisibility(View.GONE);
                                        }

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
                                        if (mq != null) {
                                            LinearLayout linear_visibility = mq.itemView.findViewById(R.id.linear_visibility);
                                            linear_visibility.setVisibility(View.VISIBLE);
                                        }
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



    //prayer reminder

    /**
     * Builds and shows the prayer reminder dialog. Each of the five prayers gets a switch, a
     * minute-offset row and an audio file row, all backed by that prayer's preference store. The
     * order matters: views are looked up, saved state is restored, and only then are listeners
     * attached.
     */
    public void reminderDialogV2(){

        reminderBuilder = new AlertDialog.Builder(this, R.style.NewDialog);
        // The view is inflated without a parent because the dialog supplies the container. As a
        // result, layout params on the root of layout_reminder are not applied.
        View layoutView = getLayoutInflater().inflate(R.layout.layout_reminder, null);

        reminderBuilder.setView(layoutView);
        reminderDialog = reminderBuilder.create();
        reminderDialog.setCancelable(true);
        reminderDialog.show();
        // This runs on every dismissal, including a back press or a tap outside, because the
        // dialog is cancelable. Each time, it sends an explicit broadcast to
        // BootBroadcastReceiverV2, so the receiver runs again after whatever the switches and
        // buttons have saved. Registering it after show() still catches every dismissal, since a
        // dismissal can only come later.
        reminderDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                Intent intent = new Intent(getApplicationContext(), BootBroadcastReceiverV2.class);
                getApplicationContext().sendBroadcast(intent);
            }
        });

        Switch switchSubuh = (Switch) layoutView.findViewById(R.id.switch1);
        Switch switchZohor = (Switch) layoutView.findViewById(R.id.switch2);
        Switch switchAsar = (Switch) layoutView.findViewById(R.id.switch3);
        Switch switchMaghrib = (Switch) layoutView.findViewById(R.id.switch4);
        Switch switchIsyak = (Switch) layoutView.findViewById(R.id.switch5);

        LinearLayout linear_subuh_time = (LinearLayout) layoutView.findViewById(R.id.linear_subuh_time);
        LinearLayout linear_zohor_time = (LinearLayout) layoutView.findViewById(R.id.linear_zohor_time);
        LinearLayout linear_asar_time = (LinearLayout) layoutView.findViewById(R.id.linear_asar_time);
        LinearLayout linear_maghrib_time = (LinearLayout) layoutView.findViewById(R.id.linear_maghrib_time);
        LinearLayout linear_isyak_time = (LinearLayout) layoutView.findViewById(R.id.linear_isyak_time);

        LinearLayout linearSubuhAlarm = (LinearLayout) layoutView.findViewById(R.id.linear_subuh_alarm);

        LinearLayout linearSubuhFile = (LinearLayout) layoutView.findViewById(R.id.linear_subuh_file);
        LinearLayout linearZohorFile = (LinearLayout) layoutView.findViewById(R.id.linear_zohor_file);
        LinearLayout linearAsarFile = (LinearLayout) layoutView.findViewById(R.id.linear_asar_file);
        LinearLayout linearMaghribFile = (LinearLayout) layoutView.findViewById(R.id.linear_maghrib_file);
        LinearLayout linearIsyakFile = (LinearLayout) layoutView.findViewById(R.id.linear_isyak_file);

        textView_subuh_filename = (TextView) layoutView.findViewById(R.id.textView_subuh_filename);
        textView_zohor_filename = (TextView) layoutView.findViewById(R.id.textView_zohor_filename);
        textView_asar_filename = (TextView) layoutView.findViewById(R.id.textView_asar_filename);
        textView_maghrib_filename = (TextView) layoutView.findViewById(R.id.textView_maghrib_filename);
        textView_isyak_filename = (TextView) layoutView.findViewById(R.id.textView_isyak_filename);

        ImageView imageMinusSubuh = (ImageView) layoutView.findViewById(R.id.imageView_minus_subuh);
        ImageView imagePlusSubuh = (ImageView) layoutView.findViewById(R.id.imageView_plus_subuh);
        TextView textView_min_subuh = (TextView) layoutView.findViewById(R.id.textView_min_subuh);

        ImageView imageMinusZohor = (ImageView) layoutView.findViewById(R.id.imageView_minus_zohor);
        ImageView imagePlusZohor = (ImageView) layoutView.findViewById(R.id.imageView_plus_zohor);
        TextView textView_min_zohor = (TextView) layoutView.findViewById(R.id.textView_min_zohor);

        ImageView imageMinusAsar = (ImageView) layoutView.findViewById(R.id.imageView_minus_asar);
        ImageView imagePlusAsar = (ImageView) layoutView.findViewById(R.id.imageView_plus_asar);
        TextView textView_min_asar = (TextView) layoutView.findViewById(R.id.textView_min_asar);

        ImageView imageMinusMaghrib = (ImageView) layoutView.findViewById(R.id.imageView_minus_maghrib);
        ImageView imagePlusMaghrib = (ImageView) layoutView.findViewById(R.id.imageView_plus_maghrib);
        TextView textView_min_maghrib = (TextView) layoutView.findViewById(R.id.textView_min_maghrib);

        ImageView imageMinusIsyak = (ImageView) layoutView.findViewById(R.id.imageView_minus_isyak);
        ImageView imagePlusIsyak = (ImageView) layoutView.findViewById(R.id.imageView_plus_isyak);
        TextView textView_min_isyak = (TextView) layoutView.findViewById(R.id.textView_min_isyak);

        reminderSubuhSession = new PreferenceReminderSubuh(this);
        // A prayer's row is restored only when a minute value is stored and the flag under key "1"
        // equals "1". Every write in this dialog goes through createLoginSession with all three
        // values at once, so a stored "min" comes with a stored flag. A disabled or never-set
        // reminder keeps the layout's defaults.
        if(reminderSubuhSession.getUserDetails().get("min") != null) {
            if (reminderSubuhSession.getUserDetails().get("1").equals("1")) {
                switchSubuh.setChecked(true);
                linear_subuh_time.setVisibility(View.VISIBLE);
                textView_subuh_filename.setText(reminderSubuhSession.getUserDetails().get("audio"));
                textView_min_subuh.setText(reminderSubuhSession.getUserDetails().get("min") + " Min");
            }
        }

        reminderZohorSession = new PreferenceReminderZohor(this);
        // Same restore rule as Subuh: a stored "min" and a flag of "1".
        if(reminderZohorSession.getUserDetails().get("min") != null) {
            if (reminderZohorSession.getUserDetails().get("1").equals("1")) {
                switchZohor.setChecked(true);
                linear_zohor_time.setVisibility(View.VISIBLE);
                textView_zohor_filename.setText(reminderZohorSession.getUserDetails().get("audio"));
                textView_min_zohor.setText(reminderZohorSession.getUserDetails().get("min") + " Min");
            }
        }

        reminderAsarSession = new PreferenceReminderAsar(this);
        if(reminderAsarSession.getUserDetails().get("min") != null) {
            if (reminderAsarSession.getUserDetails().get("1").equals("1")) {
                switchAsar.setChecked(true);
                linear_asar_time.setVisibility(View.VISIBLE);
                textView_asar_filename.setText(reminderAsarSession.getUserDetails().get("audio"));
                textView_min_asar.setText(reminderAsarSession.getUserDetails().get("min") + " Min");
            }
        }

        reminderMaghribSession = new PreferenceReminderMaghrib(this);
        if(reminderMaghribSession.getUserDetails().get("min") != null) {
            if (reminderMaghribSession.getUserDetails().get("1").equals("1")) {
                switchMaghrib.setChecked(true);
                linear_maghrib_time.setVisibility(View.VISIBLE);
                textView_maghrib_filename.setText(reminderMaghribSession.getUserDetails().get("audio"));
                textView_min_maghrib.setText(reminderMaghribSession.getUserDetails().get("min") + " Min");
            }
        }

        reminderIsyakSession = new PreferenceReminderIsyak(this);
        if(reminderIsyakSession.getUserDetails().get("min") != null) {
            if (reminderIsyakSession.getUserDetails().get("1").equals("1")) {
                switchIsyak.setChecked(true);
                linear_isyak_time.setVisibility(View.VISIBLE);
                textView_isyak_filename.setText(reminderIsyakSession.getUserDetails().get("audio"));
                textView_min_isyak.setText(reminderIsyakSession.getUserDetails().get("min") + " Min");
            }
        }

        imageMinusSubuh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored value is read fresh on each tap, not taken from the label. The
                // allowed range is 1 to 10 minutes; at 1 this tap does nothing and nothing is
                // written.
                int count = Integer.parseInt(reminderSubuhSession.getUserDetails().get("min"));
                if (count > 1) {
                    count--;
                    // createLoginSession writes all three values at once. The current audio and
                    // flag are therefore passed back unchanged, and only the minute count moves,
                    // e.g. 3 becomes 2.
                    reminderSubuhSession.createLoginSession(String.valueOf(count), reminderSubuhSession.getUserDetails().get("audio"), reminderSubuhSession.getUserDetails().get("1"));
                    textView_min_subuh.setText(count + " Min");
                }
            }
        });
        imagePlusSubuh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = Integer.parseInt(reminderSubuhSession.getUserDetails().get("min"));
                // The upper bound is 10 minutes, e.g. 9 becomes 10, and a further tap leaves it at
                // 10 without writing.
                if (count < 10) {
                    count++;
                    reminderSubuhSession.createLoginSession(String.valueOf(count), reminderSubuhSession.getUserDetails().get("audio"), reminderSubuhSession.getUserDetails().get("1"));
                    textView_min_subuh.setText(count + " Min");
                }
            }
        });

        imageMinusZohor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same 1 to 10 range and single write as the Subuh minus button.
                int count = Integer.parseInt(reminderZohorSession.getUserDetails().get("min"));
                if (count > 1) {
                    count--;
                    reminderZohorSession.createLoginSession(String.valueOf(count), reminderZohorSession.getUserDetails().get("audio"), reminderZohorSession.getUserDetails().get("1"));
                    textView_min_zohor.setText(count + " Min");
                }
            }
        });
        imagePlusZohor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same upper bound of 10 as the Subuh plus button.
                int count = Integer.parseInt(reminderZohorSession.getUserDetails().get("min"));
                if (count < 10) {
                    count++;
                    reminderZohorSession.createLoginSession(String.valueOf(count), reminderZohorSession.getUserDetails().get("audio"), reminderZohorSession.getUserDetails().get("1"));
                    textView_min_zohor.setText(count + " Min");
                }
            }
        });

        imageMinusAsar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same 1 to 10 range and single write as the Subuh minus button.
                int count = Integer.parseInt(reminderAsarSession.getUserDetails().get("min"));
                if (count > 1) {
                    count--;
                    reminderAsarSession.createLoginSession(String.valueOf(count), reminderAsarSession.getUserDetails().get("audio"), reminderAsarSession.getUserDetails().get("1"));
                    textView_min_asar.setText(count + " Min");
                }
            }
        });
        imagePlusAsar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same upper bound of 10 as the Subuh plus button.
                int count = Integer.parseInt(reminderAsarSession.getUserDetails().get("min"));
                if (count < 10) {
                    count++;
                    reminderAsarSession.createLoginSession(String.valueOf(count), reminderAsarSession.getUserDetails().get("audio"), reminderAsarSession.getUserDetails().get("1"));
                    textView_min_asar.setText(count + " Min");
                }
            }
        });

        imageMinusMaghrib.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same 1 to 10 range and single write as the Subuh minus button.
                int count = Integer.parseInt(reminderMaghribSession.getUserDetails().get("min"));
                if (count > 1) {
                    count--;
                    reminderMaghribSession.createLoginSession(String.valueOf(count), reminderMaghribSession.getUserDetails().get("audio"), reminderMaghribSession.getUserDetails().get("1"));
                    textView_min_maghrib.setText(count + " Min");
                }
            }
        });
        imagePlusMaghrib.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same upper bound of 10 as the Subuh plus button.
                int count = Integer.parseInt(reminderMaghribSession.getUserDetails().get("min"));
                if (count < 10) {
                    count++;
                    reminderMaghribSession.createLoginSession(String.valueOf(count), reminderMaghribSession.getUserDetails().get("audio"), reminderMaghribSession.getUserDetails().get("1"));
                    textView_min_maghrib.setText(count + " Min");
                }
            }
        });

        imageMinusIsyak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same 1 to 10 range and single write as the Subuh minus button.
                int count = Integer.parseInt(reminderIsyakSession.getUserDetails().get("min"));
                if (count > 1) {
                    count--;
                    reminderIsyakSession.createLoginSession(String.valueOf(count), reminderIsyakSession.getUserDetails().get("audio"), reminderIsyakSession.getUserDetails().get("1"));
                    textView_min_isyak.setText(count + " Min");
                }
            }
        });
        imagePlusIsyak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same upper bound of 10 as the Subuh plus button.
                int count = Integer.parseInt(reminderIsyakSession.getUserDetails().get("min"));
                if (count < 10) {
                    count++;
                    reminderIsyakSession.createLoginSession(String.valueOf(count), reminderIsyakSession.getUserDetails().get("audio"), reminderIsyakSession.getUserDetails().get("1"));
                    textView_min_isyak.setText(count + " Min");
                }
            }
        });

        linearSubuhFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the exact status "active" unlocks picking a file. A null status counts as
                // not a member and shows the premium dialog instead. The null test comes first, so
                // equals is never called on null.
                Boolean membership = MainActivityV2.membership_status_global != null && (MainActivityV2.membership_status_global.equals("active"));
                if(membership){
                    // Records which prayer this pick is for. All five pickers use request code 1,
                    // so this field is the only thing that tells a returned pick apart. A later
                    // tap on another file row overwrites it.
                    file = "subuh";
                    Intent i = new Intent(Intent.ACTION_PICK,

                            android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);

                    // ACTION_PICK on the external audio collection lets the user choose a track
                    // from shared media. The result comes back to this activity, not to the
                    // dialog.
                    startActivityForResult(i, 1);
                }
                else{
                    showDialogPremium();
                }
            }
        });
        linearZohorFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Boolean membership = MainActivityV2.membership_status_global != null && (MainActivityV2.membership_status_global.equals("active"));
                if(membership){
                    // Shares request code 1 with the other pickers, so this name is what
                    // identifies the returned pick.
                    file = "zohor";
                    Intent i = new Intent(Intent.ACTION_PICK,
                            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);

                    startActivityForResult(i, 1);
                }
                else{
                    showDialogPremium();
                }
            }
        });
        linearAsarFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Boolean membership = MainActivityV2.membership_status_global != null && (MainActivityV2.membership_status_global.equals("active"));
                if(membership){
                    // Shares request code 1 with the other pickers, so this name is what
                    // identifies the returned pick.
                    file = "asar";
                    Intent i = new Intent(Intent.ACTION_PICK,
                            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);

                    startActivityForResult(i, 1);
                }
                else{
                    showDialogPremium();
                }
            }
        });

        linearMaghribFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Boolean membership = MainActivityV2.membership_status_global != null && (MainActivityV2.membership_status_global.equals("active"));
                if(membership){
                    // Shares request code 1 with the other pickers, so this name is what
                    // identifies the returned pick.
                    file = "maghrib";
                    Intent i = new Intent(Intent.ACTION_PICK,
                            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);

                    startActivityForResult(i, 1);
                }
                else{
                    showDialogPremium();
                }
            }
        });
        linearIsyakFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Boolean membership = MainActivityV2.membership_status_global != null && (MainActivityV2.membership_status_global.equals("active"));
                if(membership){
                    // Shares request code 1 with the other pickers, so this name is what
                    // identifies the returned pick.
                    file = "isyak";
                    Intent i = new Intent(Intent.ACTION_PICK,
                            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);

                    startActivityForResult(i, 1);
                }
                else{
                    showDialogPremium();
                }
            }
        });

        // These listeners are attached only after the restore blocks above have called
        // setChecked(true). If they were attached earlier, restoring a saved state would fire them
        // and rewrite the preferences during setup.
        switchSubuh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean status) {
                if(status){
                    linear_subuh_time.setVisibility(View.VISIBLE);
                    // A null audio value means this prayer has never been saved. It is seeded with
                    // 1 minute and an empty file name, so the minus and plus handlers have a
                    // number to parse.
                    if(reminderSubuhSession.getUserDetails().get("audio") == null){
                        reminderSubuhSession.createLoginSession("1","","1");
                        textView_min_subuh.setText("1 Min");
                    }else{
                        textView_min_subuh.setText(reminderSubuhSession.getUserDetails().get("min")+" Min");
                        textView_subuh_filename.setText(reminderSubuhSession.getUserDetails().get("audio"));
                        // A saved prayer keeps its minutes and file, and only the flag "1"
                        // changes. Turning a reminder off and on again therefore brings back its
                        // earlier settings.
                        reminderSubuhSession.createLoginSession(reminderSubuhSession.getUserDetails().get("min"),reminderSubuhSession.getUserDetails().get("audio"),"1");
                    }
                }else{
                    // Turning a reminder off hides the time row but still writes, with flag "0".
                    // The saved minutes and file stay for the next time it is turned on.
                    linear_subuh_time.setVisibility(View.GONE);
                    if(reminderSubuhSession.getUserDetails().get("audio") == null){
                        reminderSubuhSession.createLoginSession("1","","0");
                        textView_min_subuh.setText("1 Min");
                    }else{
                        textView_min_subuh.setText(reminderSubuhSession.getUserDetails().get("min")+" MIN");
                        textView_subuh_filename.setText(reminderSubuhSession.getUserDetails().get("audio"));
                        reminderSubuhSession.createLoginSession(reminderSubuhSession.getUserDetails().get("min"),reminderSubuhSession.getUserDetails().get("audio"),"0");
                    }
                }
            }
        });
        switchZohor.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean status) {
                if(status){
                    linear_zohor_time.setVisibility(View.VISIBLE);
                    // Same seeding as Subuh: a prayer never saved starts at 1 minute with an empty
                    // file name.
                    if(reminderZohorSession.getUserDetails().get("audio") == null){
                        reminderZohorSession.createLoginSession("1","","1");
                        textView_min_zohor.setText("1 Min");
                    }else{
                        textView_min_zohor.setText(reminderZohorSession.getUserDetails().get("min")+" Min");
                        textView_zohor_filename.setText(reminderZohorSession.getUserDetails().get("audio"));
                        reminderZohorSession.createLoginSession(reminderZohorSession.getUserDetails().get("min"),reminderZohorSession.getUserDetails().get("audio"),"1");
                    }
                }else{
                    linear_zohor_time.setVisibility(View.GONE);
                    if(reminderZohorSession.getUserDetails().get("audio") == null){
                        reminderZohorSession.createLoginSession("1","","0");
                        textView_min_zohor.setText("1 Min");
                    }else{
                        textView_min_zohor.setText(reminderZohorSession.getUserDetails().get("min")+" MIN");
                        textView_zohor_filename.setText(reminderZohorSession.getUserDetails().get("audio"));
                        reminderZohorSession.createLoginSession(reminderZohorSession.getUserDetails().get("min"),reminderZohorSession.getUserDetails().get("audio"),"0");
                    }
                }
            }
        });
        switchAsar.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean status) {
                if(status){
                    linear_asar_time.setVisibility(View.VISIBLE);
                    // Same seeding as Subuh: a prayer never saved starts at 1 minute with an empty
                    // file name.
                    if(reminderAsarSession.getUserDetails().get("audio") == null){
                        reminderAsarSession.createLoginSession("1","","1");
                        textView_min_asar.setText("1 Min");
                    }else{
                        textView_min_asar.setText(reminderAsarSession.getUserDetails().get("min")+" Min");
                        textView_asar_filename.setText(reminderAsarSession.getUserDetails().get("audio"));
                        reminderAsarSession.createLoginSession(reminderAsarSession.getUserDetails().get("min"),reminderAsarSession.getUserDetails().get("audio"),"1");
                    }
                }else{
                    linear_asar_time.setVisibility(View.GONE);
                    if(reminderAsarSession.getUserDetails().get("audio") == null){
                        reminderAsarSession.createLoginSession("1","","0");
                        textView_min_asar.setText("1 Min");
                    }else{
                        textView_min_asar.setText(reminderAsarSession.getUserDetails().get("min")+" MIN");
                        textView_asar_filename.setText(reminderAsarSession.getUserDetails().get("audio"));
                        reminderAsarSession.createLoginSession(reminderAsarSession.getUserDetails().get("min"),reminderAsarSession.getUserDetails().get("audio"),"0");
                    }
                }
            }
        });
        switchMaghrib.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean status) {
                if(status){
                    linear_maghrib_time.setVisibility(View.VISIBLE);
                    // Same seeding as Subuh: a prayer never saved starts at 1 minute with an empty
                    // file name.
                    if(reminderMaghribSession.getUserDetails().get("audio") == null){
                        reminderMaghribSession.createLoginSession("1","","1");
                        textView_min_maghrib.setText("1 Min");
                    }else{
                        textView_min_maghrib.setText(reminderMaghribSession.getUserDetails().get("min")+" Min");
                        textView_maghrib_filename.setText(reminderMaghribSession.getUserDetails().get("audio"));
                        reminderMaghribSession.createLoginSession(reminderMaghribSession.getUserDetails().get("min"),reminderMaghribSession.getUserDetails().get("audio"),"1");
                    }
                }else{
                    linear_maghrib_time.setVisibility(View.GONE);
                    if(reminderMaghribSession.getUserDetails().get("audio") == null){
                        reminderMaghribSession.createLoginSession("1","","0");
                        textView_min_maghrib.setText("1 Min");
                    }else{
                        textView_min_maghrib.setText(reminderMaghribSession.getUserDetails().get("min")+" MIN");
                        textView_maghrib_filename.setText(reminderMaghribSession.getUserDetails().get("audio"));
                        reminderMaghribSession.createLoginSession(reminderMaghribSession.getUserDetails().get("min"),reminderMaghribSession.getUserDetails().get("audio"),"0");
                    }
                }
            }
        });
        switchIsyak.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean status) {
                if(status){
                    linear_isyak_time.setVisibility(View.VISIBLE);
                    // Same seeding as Subuh: a prayer never saved starts at 1 minute with an empty
                    // file name.
                    if(reminderIsyakSession.getUserDetails().get("audio") == null){
                        reminderIsyakSession.createLoginSession("1","","1");
                        textView_min_isyak.setText("1 Min");
                    }else{
                        textView_min_isyak.setText(reminderIsyakSession.getUserDetails().get("min")+" Min");
                        textView_isyak_filename.setText(reminderIsyakSession.getUserDetails().get("audio"));
                        reminderIsyakSession.createLoginSession(reminderIsyakSession.getUserDetails().get("min"),reminderIsyakSession.getUserDetails().get("audio"),"1");
                    }
                }else{
                    linear_isyak_time.setVisibility(View.GONE);
                    if(reminderIsyakSession.getUserDetails().get("audio") == null){
                        reminderIsyakSession.createLoginSession("1","","0");
                        textView_min_isyak.setText("1 Min");
                    }else{
                        textView_min_isyak.setText(reminderIsyakSession.getUserDetails().get("min")+" MIN");
                        textView_isyak_filename.setText(reminderIsyakSession.getUserDetails().get("audio"));
                        reminderIsyakSession.createLoginSession(reminderIsyakSession.getUserDetails().get("min"),reminderIsyakSession.getUserDetails().get("audio"),"0");
                    }
                }
            }
        });

    }



    // Returns the display name of a content URI, or the URI path when no name is available.
    public static String getFileName(Context context, Uri uri) {
        String name = null;
        if(uri.getScheme().equals("content")) {
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
            try {
                if(cursor != null && cursor.moveToFirst()) {
                    // Only the first row's display name is used.
                    name = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                }
            } finally {
                // Closing in finally releases the cursor even if reading the column throws.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        // Non-content schemes, or an empty query result, fall back to the raw path, which may
        // include directory segments.
        if (name == null) {
            name = uri.getPath();
        }
        return name;
    }

    private void setAlarmSoundLanguage(){
        PreferenceLanguage sessionManager = new PreferenceLanguage(getApplicationContext());
        // The language is read from stored preferences on every call, so a change takes effect the
        // next time this runs.
        String mKeyLanguage = sessionManager.getUserDetails().get("KEY_LANGUAGE");

        // The checks are separate ifs, but the codes differ, so at most one matches; an unlisted
        // code leaves the current text unchanged.
        if(mKeyLanguage.equals("ms")) {
            textView_alarm_volume_value.setText(R.string.text_alarm_volume_alarm_ms);
        }

        if(mKeyLanguage.equals("en")) {
            textView_alarm_volume_value.setText(R.string.text_alarm_volume_alarm_en);
        }

        if(mKeyLanguage.equals("ar")) {
            textView_alarm_volume_value.setText(R.string.text_alarm_volume_alarm_ar);
        }

        if(mKeyLanguage.equals("id")) {
            textView_alarm_volume_value.setText(R.string.text_alarm_volume_alarm_id);
        }

        if(mKeyLanguage.equals("ta")) {
            textView_alarm_volume_value.setText(R.string.text_alarm_volume_alarm_ta);
        }

        if(mKeyLanguage.equals("tk")) {
            textView_alarm_volume_value.setText(R.string.text_alarm_volume_alarm_tk);
        }

        if(mKeyLanguage.equals("zh")) {
            textView_alarm_volume_value.setText(R.string.text_alarm_volume_alarm_zh);
        }
    }

    /**
     * Writes the media-volume wording into the same TextView as setAlarmSoundLanguage, so
     * whichever of the two runs last decides the label.
     */
    private void setMediaSoundLanguage(){
        PreferenceLanguage sessionManager = new PreferenceLanguage(getApplicationContext());
        String mKeyLanguage = sessionManager.getUserDetails().get("KEY_LANGUAGE");

        if(mKeyLanguage.equals("ms")) {
            textView_alarm_volume_value.setText(R.string.text_alarm_volume_media_ms);
        }

        if(mKeyLanguage.equals("en")) {
            textView_alarm_volume_value.setText(R.string.text_alarm_volume_media_en);
        }

        if(mKeyLanguage.equals("ar")) {
            textView_alarm_volume_value.setText(R.string.text_alarm_volume_media_ar);
        }

        if(mKeyLanguage.equals("id")) {
            textView_alarm_volume_value.setText(R.string.text_alarm_volume_media_id);
        }

        if(mKeyLanguage.equals("ta")) {
            textView_alarm_volume_value.setText(R.string.text_alarm_volume_media_ta);
        }

        if(mKeyLanguage.equals("tk")) {
            textView_alarm_volume_value.setText(R.string.text_alarm_volume_media_tk);
        }

        if(mKeyLanguage.equals("zh")) {
            textView_alarm_volume_value.setText(R.string.text_alarm_volume_media_zh);
        }
    }





    @Override
    public void onResume() {
        super.onResume();

        // All of onResume runs on every return to this screen. The switch, the labels and the
        // current setting values are rebuilt from the stored preferences each time, so changes
        // saved elsewhere appear once the screen resumes.
        PreferenceAlarmVolume preferenceAlarmVolume = new PreferenceAlarmVolume(getApplicationContext());

        // A missing KEY_STATUS_ALARM is treated as on, so a first visit shows the switch checked
        // and calls setAlarmSoundLanguage.
        if (preferenceAlarmVolume.getUserDetails().get("KEY_STATUS_ALARM") == null) {
            preferenceAlarmVolume.createLoginSession("1");
            switch_alarm_volume.setChecked(true);
            setAlarmSoundLanguage();
        } else {
            String text = preferenceAlarmVolume.getUserDetails().get("KEY_STATUS_ALARM");
            // Only the exact string "0" turns the alarm switch off. A missing value and every
            // other string, not just "1", take the on path. Each branch then calls
            // createLoginSession with either "0" or "1", so after any resume the value passed back
            // is one of those two, whatever was read.
            if(text.equals("0")){
                preferenceAlarmVolume.createLoginSession("0");
                switch_alarm_volume.setChecked(false);
                setMediaSoundLanguage();
            }else{
                // Reached for "1" and also for any value that is neither null nor "0". It passes
                // "1" whatever was read.
                preferenceAlarmVolume.createLoginSession("1");
                switch_alarm_volume.setChecked(true);
                setAlarmSoundLanguage();
            }
        }

        PreferenceLanguage sessionLanguage = new PreferenceLanguage(getApplicationContext());

        // Each language is tested with a separate if rather than else-if. Because the codes are
        // distinct literals, at most one block runs. A code outside ms, en, ar, id, ta, tk and zh
        // matches none, and the header keeps whatever text it already had. A null KEY_LANGUAGE
        // makes equals throw NullPointerException here. Every later block in onResume depends on
        // the same non-null value.
        if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
            // The header uses the calculation method title resources, the same ones set on
            // textView_calculation_method further down.
            textView_header.setText(R.string.setting_calculationmethod_title_ms);
        }
        if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
            textView_header.setText(R.string.setting_calculationmethod_title_en);
        }
        if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
            textView_header.setText(R.string.setting_calculationmethod_title_ar);
        }
        if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
            textView_header.setText(R.string.setting_calculationmethod_title_id);
        }
        if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
            textView_header.setText(R.string.setting_calculationmethod_title_ta);
        }
        if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
            textView_header.setText(R.string.setting_calculationmethod_title_tk);
        }
        if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
            textView_header.setText(R.string.setting_calculationmethod_title_zh);
        }

        //text title setting
        if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
            // Each language block sets the same 24 views. A view added to one block needs the
            // matching line in all seven blocks. Otherwise it keeps the text of the previous
            // language when the user switches to a language that lacks the line. textView_1111
            // takes setting_azannreminder_*, which has no _title part, while textView_111 takes
            // the _title form.
            textView_1.setText(R.string.setting_alquran_title_ms);
            textView_2.setText(R.string.setting_font_title_ms);
            textView_3.setText(R.string.setting_reciter_title_ms);
            textView_4.setText(R.string.setting_font_size_title_ms);
            textView_5.setText(R.string.setting_auto_play_title_ms);
            textView_6.setText(R.string.setting_transation_title_ms);
            textView7.setText(R.string.setting_prayertime_title_ms);
            textView_9.setText(R.string.setting_autodetectlocation_title_ms);
            textView_8.setText(R.string.setting_location_title_ms);
            textView_prayer_method.setText(R.string.setting_prayertimemethod_title_ms);
            textView_calculation_method.setText(R.string.setting_calculationmethod_title_ms);
            textView_asar_shadow_factor.setText(R.string.setting_asarshadow_title_ms);
            textView_calculation_latitude_adjustment.setText(R.string.setting_calculationlatitude_title_ms);
            textView_prayer_time_manual_adjustment.setText(R.string.setting_prayertimemanual_title_ms);
            textView_11.setText(R.string.setting_azannotification_title_ms);
            textView_111.setText(R.string.setting_azannreminder_title_ms);
            textView_1111.setText(R.string.setting_azannreminder_ms);
            textView_12.setText(R.string.setting_azannotificationaudio_title_ms);
            textView_prayer_notification.setText(R.string.setting_prayernotification_title_ms);
            textView_prayer_notification_value.setText(R.string.setting_prayernotificationsetting_title_ms);
            textView_alarm_volume.setText(R.string.text_alarm_volume_ms);
            textView_silent.setText(R.string.text_silent_volume_ms);
            textView_autoStart.setText(R.string.text_auto_start_ms);
            textView_autoStart_value.setText(R.string.text_auto_start_allow_ms);
        }
        if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
            textView_1.setText(R.string.setting_alquran_title_en);
            textView_2.setText(R.string.setting_font_title_en);
            textView_3.setText(R.string.setting_reciter_title_en);
            textView_4.setText(R.string.setting_font_size_title_en);
            textView_5.setText(R.string.setting_auto_play_title_en);
            textView_6.setText(R.string.setting_transation_title_en);
            textView7.setText(R.string.setting_prayertime_title_en);
            textView_9.setText(R.string.setting_autodetectlocation_title_en);
            textView_8.setText(R.string.setting_location_title_en);
            textView_prayer_method.setText(R.string.setting_prayertimemethod_title_en);
            textView_calculation_method.setText(R.string.setting_calculationmethod_title_en);
            textView_asar_shadow_factor.setText(R.string.setting_asarshadow_title_en);
            textView_calculation_latitude_adjustment.setText(R.string.setting_calculationlatitude_title_en);
            textView_prayer_time_manual_adjustment.setText(R.string.setting_prayertimemanual_title_en);
            textView_11.setText(R.string.setting_azannotification_title_en);
            textView_111.setText(R.string.setting_azannreminder_title_en);
            textView_1111.setText(R.string.setting_azannreminder_en);
            textView_12.setText(R.string.setting_azannotificationaudio_title_en);
            textView_prayer_notification.setText(R.string.setting_prayernotification_title_en);
            textView_prayer_notification_value.setText(R.string.setting_prayernotificationsetting_title_en);
            textView_alarm_volume.setText(R.string.text_alarm_volume_en);
            textView_silent.setText(R.string.text_silent_volume_en);
            textView_autoStart.setText(R.string.text_auto_start_en);
            textView_autoStart_value.setText(R.string.text_auto_start_allow_en);
        }
        if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
            textView_1.setText(R.string.setting_alquran_title_ar);
            textView_2.setText(R.string.setting_font_title_ar);
            textView_3.setText(R.string.setting_reciter_title_ar);
            textView_4.setText(R.string.setting_font_size_title_ar);
            textView_5.setText(R.string.setting_auto_play_title_ar);
            textView_6.setText(R.string.setting_transation_title_ar);
            textView7.setText(R.string.setting_prayertime_title_ar);
            textView_9.setText(R.string.setting_autodetectlocation_title_ar);
            textView_8.setText(R.string.setting_location_title_ar);
            textView_prayer_method.setText(R.string.setting_prayertimemethod_title_ar);
            textView_calculation_method.setText(R.string.setting_calculationmethod_title_ar);
            textView_asar_shadow_factor.setText(R.string.setting_asarshadow_title_ar);
            textView_calculation_latitude_adjustment.setText(R.string.setting_calculationlatitude_title_ar);
            textView_prayer_time_manual_adjustment.setText(R.string.setting_prayertimemanual_title_ar);
            textView_11.setText(R.string.setting_azannotification_title_ar);
            textView_111.setText(R.string.setting_azannreminder_title_ar);
            textView_1111.setText(R.string.setting_azannreminder_ar);
            textView_12.setText(R.string.setting_azannotificationaudio_title_ar);
            textView_prayer_notification.setText(R.string.setting_prayernotification_title_ar);
            textView_prayer_notification_value.setText(R.string.setting_prayernotificationsetting_title_ar);
            textView_alarm_volume.setText(R.string.text_alarm_volume_ar);
            textView_silent.setText(R.string.text_silent_volume_ar);
            textView_autoStart.setText(R.string.text_auto_start_ar);
            textView_autoStart_value.setText(R.string.text_auto_start_allow_ar);
        }
        if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
            textView_1.setText(R.string.setting_alquran_title_id);
            textView_2.setText(R.string.setting_font_title_id);
            textView_3.setText(R.string.setting_reciter_title_id);
            textView_4.setText(R.string.setting_font_size_title_id);
            textView_5.setText(R.string.setting_auto_play_title_id);
            textView_6.setText(R.string.setting_transation_title_id);
            textView7.setText(R.string.setting_prayertime_title_id);
            textView_9.setText(R.string.setting_autodetectlocation_title_id);
            textView_8.setText(R.string.setting_location_title_id);
            textView_prayer_method.setText(R.string.setting_prayertimemethod_title_id);
            textView_calculation_method.setText(R.string.setting_calculationmethod_title_id);
            textView_asar_shadow_factor.setText(R.string.setting_asarshadow_title_id);
            textView_calculation_latitude_adjustment.setText(R.string.setting_calculationlatitude_title_id);
            textView_prayer_time_manual_adjustment.setText(R.string.setting_prayertimemanual_title_id);
            textView_11.setText(R.string.setting_azannotification_title_id);
            textView_111.setText(R.string.setting_azannreminder_title_id);
            textView_1111.setText(R.string.setting_azannreminder_id);
            textView_12.setText(R.string.setting_azannotificationaudio_title_id);
            textView_prayer_notification.setText(R.string.setting_prayernotification_title_id);
            textView_prayer_notification_value.setText(R.string.setting_prayernotificationsetting_title_id);
            textView_alarm_volume.setText(R.string.text_alarm_volume_id);
            textView_silent.setText(R.string.text_silent_volume_id);
            textView_autoStart.setText(R.string.text_auto_start_id);
            textView_autoStart_value.setText(R.string.text_auto_start_allow_id);
        }
        if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
            textView_1.setText(R.string.setting_alquran_title_ta);
            textView_2.setText(R.string.setting_font_title_ta);
            textView_3.setText(R.string.setting_reciter_title_ta);
            textView_4.setText(R.string.setting_font_size_title_ta);
            textView_5.setText(R.string.setting_auto_play_title_ta);
            textView_6.setText(R.string.setting_transation_title_ta);
            textView7.setText(R.string.setting_prayertime_title_ta);
            textView_9.setText(R.string.setting_autodetectlocation_title_ta);
            textView_8.setText(R.string.setting_location_title_ta);
            textView_prayer_method.setText(R.string.setting_prayertimemethod_title_ta);
            textView_calculation_method.setText(R.string.setting_calculationmethod_title_ta);
            textView_asar_shadow_factor.setText(R.string.setting_asarshadow_title_ta);
            textView_calculation_latitude_adjustment.setText(R.string.setting_calculationlatitude_title_ta);
            textView_prayer_time_manual_adjustment.setText(R.string.setting_prayertimemanual_title_ta);
            textView_11.setText(R.string.setting_azannotification_title_ta);
            textView_111.setText(R.string.setting_azannreminder_title_ta);
            textView_1111.setText(R.string.setting_azannreminder_ta);
            textView_12.setText(R.string.setting_azannotificationaudio_title_ta);
            textView_prayer_notification.setText(R.string.setting_prayernotification_title_ta);
            textView_prayer_notification_value.setText(R.string.setting_prayernotificationsetting_title_ta);
            textView_alarm_volume.setText(R.string.text_alarm_volume_ta);
            textView_silent.setText(R.string.text_silent_volume_ta);
            textView_autoStart.setText(R.string.text_auto_start_ta);
            textView_autoStart_value.setText(R.string.text_auto_start_allow_ta);
        }
        if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
            textView_1.setText(R.string.setting_alquran_title_tk);
            textView_2.setText(R.string.setting_font_title_tk);
            textView_3.setText(R.string.setting_reciter_title_tk);
            textView_4.setText(R.string.setting_font_size_title_tk);
            textView_5.setText(R.string.setting_auto_play_title_tk);
            textView_6.setText(R.string.setting_transation_title_tk);
            textView7.setText(R.string.setting_prayertime_title_tk);
            textView_9.setText(R.string.setting_autodetectlocation_title_tk);
            textView_8.setText(R.string.setting_location_title_tk);
            textView_prayer_method.setText(R.string.setting_prayertimemethod_title_tk);
            textView_calculation_method.setText(R.string.setting_calculationmethod_title_tk);
            textView_asar_shadow_factor.setText(R.string.setting_asarshadow_title_tk);
            textView_calculation_latitude_adjustment.setText(R.string.setting_calculationlatitude_title_tk);
            textView_prayer_time_manual_adjustment.setText(R.string.setting_prayertimemanual_title_tk);
            textView_11.setText(R.string.setting_azannotification_title_tk);
            textView_111.setText(R.string.setting_azannreminder_title_tk);
            textView_1111.setText(R.string.setting_azannreminder_tk);
            textView_12.setText(R.string.setting_azannotificationaudio_title_tk);
            textView_prayer_notification.setText(R.string.setting_prayernotification_title_tk);
            textView_prayer_notification_value.setText(R.string.setting_prayernotificationsetting_title_tk);
            textView_alarm_volume.setText(R.string.text_alarm_volume_tk);
            textView_silent.setText(R.string.text_silent_volume_tk);
            textView_autoStart.setText(R.string.text_auto_start_tk);
            textView_autoStart_value.setText(R.string.text_auto_start_allow_tk);
        }
        if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
            textView_1.setText(R.string.setting_alquran_title_zh);
            textView_2.setText(R.string.setting_font_title_zh);
            textView_3.setText(R.string.setting_reciter_title_zh);
            textView_4.setText(R.string.setting_font_size_title_zh);
            textView_5.setText(R.string.setting_auto_play_title_zh);
            textView_6.setText(R.string.setting_transation_title_zh);
            textView7.setText(R.string.setting_prayertime_title_zh);
            textView_9.setText(R.string.setting_autodetectlocation_title_zh);
            textView_8.setText(R.string.setting_location_title_zh);
            textView_prayer_method.setText(R.string.setting_prayertimemethod_title_zh);
            textView_calculation_method.setText(R.string.setting_calculationmethod_title_zh);
            textView_asar_shadow_factor.setText(R.string.setting_asarshadow_title_zh);
            textView_calculation_latitude_adjustment.setText(R.string.setting_calculationlatitude_title_zh);
            textView_prayer_time_manual_adjustment.setText(R.string.setting_prayertimemanual_title_zh);
            textView_11.setText(R.string.setting_azannotification_title_zh);
            textView_111.setText(R.string.setting_azannreminder_title_zh);
            textView_1111.setText(R.string.setting_azannreminder_zh);
            textView_12.setText(R.string.setting_azannotificationaudio_title_zh);
            textView_prayer_notification.setText(R.string.setting_prayernotification_title_zh);
            textView_prayer_notification_value.setText(R.string.setting_prayernotificationsetting_title_zh);
            textView_alarm_volume.setText(R.string.text_alarm_volume_zh);
            textView_silent.setText(R.string.text_silent_volume_zh);
            textView_autoStart.setText(R.string.text_auto_start_zh);
            textView_autoStart_value.setText(R.string.text_auto_start_allow_zh);
        }
        //end text title setting

        sessionFontSize = new PreferenceManagerFontSize(getApplicationContext());

        HashMap<String, String> dataFontSize = sessionFontSize.getUserDetails();
        // Only whether "AB" is present decides this branch; its value does not choose the label.
        // With no "AB" the label shows the small title, the same as the lowest band below.
        if (dataFontSize.get("AB") == null) {
            if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                textview_font_size.setText(R.string.setting_font_small_title_ms);
            }
            if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                textview_font_size.setText(R.string.setting_font_small_title_en);
            }
            if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                textview_font_size.setText(R.string.setting_font_small_title_ar);
            }
            if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                textview_font_size.setText(R.string.setting_font_small_title_id);
            }
            if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                textview_font_size.setText(R.string.setting_font_small_title_ta);
            }
            if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                textview_font_size.setText(R.string.setting_font_small_title_tk);
            }
            if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                textview_font_size.setText(R.string.setting_font_small_title_zh);
            }
        } else {
            String getTextFormTab = dataFontSize.get("AB");
            String fontsize24 = dataFontSize.get("AC");
            // The branch was chosen because "AB" is present, but the size is read from "AC". A
            // store holding "AB" without "AC" therefore reaches Integer.parseInt with null and
            // throws NumberFormatException. A non-numeric value throws the same way, and so does a
            // number beyond int range such as "3000000000". The bands include their upper edge: 14
            // or less is small, 15 to 34 is medium, and 35 or more is big. For example, 14 gives
            // small, 34 gives medium and 35 gives big. Zero and negative values also fall into
            // small.
            if (Integer.parseInt(fontsize24) <= 14) {
                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                    textview_font_size.setText(R.string.setting_font_small_title_ms);
                }
                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                    textview_font_size.setText(R.string.setting_font_small_title_en);
                }
                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                    textview_font_size.setText(R.string.setting_font_small_title_ar);
                }
                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                    textview_font_size.setText(R.string.setting_font_small_title_id);
                }
                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                    textview_font_size.setText(R.string.setting_font_small_title_ta);
                }
                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                    textview_font_size.setText(R.string.setting_font_small_title_tk);
                }
                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                    textview_font_size.setText(R.string.setting_font_small_title_zh);
                }
            } else if (Integer.parseInt(fontsize24) > 14 && Integer.parseInt(fontsize24) <= 34) {
                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                    textview_font_size.setText(R.string.setting_font_medium_title_ms);
                }
                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                    textview_font_size.setText(R.string.setting_font_medium_title_en);
                }
                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                    textview_font_size.setText(R.string.setting_font_medium_title_ar);
                }
                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                    textview_font_size.setText(R.string.setting_font_medium_title_id);
                }
                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                    textview_font_size.setText(R.string.setting_font_medium_title_ta);
                }
                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                    textview_font_size.setText(R.string.setting_font_medium_title_tk);
                }
                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                    textview_font_size.setText(R.string.setting_font_medium_title_zh);
                }
            } else {
                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                    textview_font_size.setText(R.string.setting_font_big_title_ms);
                }
                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                    textview_font_size.setText(R.string.setting_font_big_title_en);
                }
                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                    textview_font_size.setText(R.string.setting_font_big_title_ar);
                }
                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                    textview_font_size.setText(R.string.setting_font_big_title_id);
                }
                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                    textview_font_size.setText(R.string.setting_font_big_title_ta);
                }
                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                    textview_font_size.setText(R.string.setting_font_big_title_tk);
                }
                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                    textview_font_size.setText(R.string.setting_font_big_title_zh);
                }
            }
        }
        //Untuk menetapkan nilai kaedah sembahyang auto calculation atau manual calculation

        HashMap<String, String> prayerManualCalculation = new PreferenceManageManualCalculation(settingCtx).getUserDetails();


        // This store is opened with the static settingCtx, not getApplicationContext() like the
        // other stores in this method, so settingCtx must be assigned before the first onResume.
        // Only a missing KEY_STATUS or the exact string "0" shows the auto calculation label; any
        // other value shows manual.
        if (prayerManualCalculation.get("KEY_STATUS") == null) {
            //jika data tiada dalam session status manual calculation
            if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                textView_prayer_method_value.setText(R.string.setting_auto_calculation_title_ms);
            }
            if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                textView_prayer_method_value.setText(R.string.setting_auto_calculation_title_en);
            }
            if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                textView_prayer_method_value.setText(R.string.setting_auto_calculation_title_ar);
            }
            if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                textView_prayer_method_value.setText(R.string.setting_auto_calculation_title_id);
            }
            if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                textView_prayer_method_value.setText(R.string.setting_auto_calculation_title_ta);
            }
            if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                textView_prayer_method_value.setText(R.string.setting_auto_calculation_title_tk);
            }
            if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                textView_prayer_method_value.setText(R.string.setting_auto_calculation_title_zh);
            }

        } else {
            String status = prayerManualCalculation.get("KEY_STATUS");
            // Any status other than "0" falls through to the manual label, not only one particular
            // value.
            if (status.equals("0")) {

                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                    textView_prayer_method_value.setText(R.string.setting_auto_calculation_title_ms);
                }
                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                    textView_prayer_method_value.setText(R.string.setting_auto_calculation_title_en);
                }
                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                    textView_prayer_method_value.setText(R.string.setting_auto_calculation_title_ar);
                }
                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                    textView_prayer_method_value.setText(R.string.setting_auto_calculation_title_id);
                }
                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                    textView_prayer_method_value.setText(R.string.setting_auto_calculation_title_ta);
                }
                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                    textView_prayer_method_value.setText(R.string.setting_auto_calculation_title_tk);
                }
                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                    textView_prayer_method_value.setText(R.string.setting_auto_calculation_title_zh);
                }

            } else {
                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                    textView_prayer_method_value.setText(R.string.setting_manual_calculation_title_ms);
                }
                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                    textView_prayer_method_value.setText(R.string.setting_manual_calculation_title_en);
                }
                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                    textView_prayer_method_value.setText(R.string.setting_manual_calculation_title_ar);
                }
                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                    textView_prayer_method_value.setText(R.string.setting_manual_calculation_title_id);
                }
                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                    textView_prayer_method_value.setText(R.string.setting_manual_calculation_title_ta);
                }
                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                    textView_prayer_method_value.setText(R.string.setting_manual_calculation_title_tk);
                }
                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                    textView_prayer_method_value.setText(R.string.setting_manual_calculation_title_zh);
                }
            }

        }


        //untuk menetapkan latitude adjustment
        if (sessionManualCalculation.getUserDetails().get("KEY_LATITUDE_ADJUSTMENT_NAME") == null) {
            // A missing name shows the same text as a stored "None", so the two cases cannot be
            // told apart on screen.
            if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                textView_calculation_latitude_adjustment_value.setText("Tiada");
            }
            if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                textView_calculation_latitude_adjustment_value.setText("None");
            }
            if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                textView_calculation_latitude_adjustment_value.setText("ولا شيء");
            }
            if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                textView_calculation_latitude_adjustment_value.setText("Tiada");
            }
            if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                textView_calculation_latitude_adjustment_value.setText("எதுவுமில்லை");
            }
            if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                textView_calculation_latitude_adjustment_value.setText("yok");
            }
            if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                textView_calculation_latitude_adjustment_value.setText("没有");
            }
        } else {
            // The stored name is compared against English literals: "None", "1/7 Night", "1/2
            // Night" and "Angle Based". The comparison is exact and case-sensitive. A name with
            // any other spelling or spacing matches no branch, and the view keeps its previous
            // text. The English literal is what is kept in the store; the other languages only
            // change what is displayed.
            String names = sessionManualCalculation.getUserDetails().get("KEY_LATITUDE_ADJUSTMENT_NAME");

            // The display text for each latitude adjustment is written inline here rather than
            // taken from string resources. Adding a language means adding an if to the null group
            // and to each of the four name groups.
            if (names.equals("None")) {
                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                    textView_calculation_latitude_adjustment_value.setText("Tiada");
                }
                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                    textView_calculation_latitude_adjustment_value.setText("None");
                }
                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                    textView_calculation_latitude_adjustment_value.setText("ولا شيء");
                }
                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                    textView_calculation_latitude_adjustment_value.setText("Tiada");
                }
                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                    textView_calculation_latitude_adjustment_value.setText("எதுவுமில்லை");
                }
                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                    textView_calculation_latitude_adjustment_value.setText("yok");
                }
                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                    textView_calculation_latitude_adjustment_value.setText("没有");
                }
            } else if (names.equals("1/7 Night")) {
                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                    textView_calculation_latitude_adjustment_value.setText("1/7 Malam");
                }
                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                    textView_calculation_latitude_adjustment_value.setText("1/7 Night");
                }
                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                    textView_calculation_latitude_adjustment_value.setText("1/7 ليل");
                }
                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                    textView_calculation_latitude_adjustment_value.setText("1/7 Malam");
                }
                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                    textView_calculation_latitude_adjustment_value.setText("1/7 இரவு");
                }
                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                    textView_calculation_latitude_adjustment_value.setText("1/7 Gece");
                }
                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                    textView_calculation_latitude_adjustment_value.setText("1/7 夜晚");
                }
            } else if (names.equals("1/2 Night")) {
                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                    textView_calculation_latitude_adjustment_value.setText("1/2 Malam");
                }
                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                    textView_calculation_latitude_adjustment_value.setText("1/2 Night");
                }
                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                    textView_calculation_latitude_adjustment_value.setText("1/2 ليل");
                }
                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                    textView_calculation_latitude_adjustment_value.setText("1/2 Malam");
                }
                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                    textView_calculation_latitude_adjustment_value.setText("1/2 இரவு");
                }
                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                    textView_calculation_latitude_adjustment_value.setText("1/2 Gece");
                }
                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                    textView_calculation_latitude_adjustment_value.setText("1/2 夜晚");
                }

            } else if (names.equals("Angle Based")) {
                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                    textView_calculation_latitude_adjustment_value.setText("Berasaskan Sudut");
                }
                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                    textView_calculation_latitude_adjustment_value.setText("Angle Based");
                }
                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                    textView_calculation_latitude_adjustment_value.setText("زاوية الأساس");
                }
                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                    textView_calculation_latitude_adjustment_value.setText("Berasaskan Sudut");
                }
                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                    textView_calculation_latitude_adjustment_value.setText("அடிப்படை கோணம்");
                }
                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                    textView_calculation_latitude_adjustment_value.setText("Açı Bazlı");
                }
                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                    textView_calculation_latitude_adjustment_value.setText("基本角度");
                }
            }
        }
    }








    /**
     * Builds and shows the notification choice dialog for one prayer. waktu_solat is both the
     * header text and the key that picks which preference store gets written. selection is the
     * stored choice, "1" to "4", that is marked on opening. Neither may be null, since both are
     * compared with equals.
     */
    private void createDialogSelectionNotiPrayer(View view, String waktu_solat, String selection) {

        prayerNotiSelectionBuilder = new AlertDialog.Builder(this, R.style.DialogNoti);
        // The content view is passed only so the inflated root gets layout params. attachToRoot is
        // false, so the view goes into the dialog, not the activity.
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_choose_noti, viewGroup, false);
        dialogView.setVisibility(View.VISIBLE);


        prayerNotiSelectionBuilder.setView(dialogView);
        prayerNotiSelectionDialog = prayerNotiSelectionBuilder.create();
        // A transparent window background hides the default dialog frame, so only the inflated
        // layout's own background shows.
        prayerNotiSelectionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The dialog is shown before its texts and listeners are set. These calls run in the same
        // UI-thread pass, so they take effect before the user can interact.
        prayerNotiSelectionDialog.show();

        //bind the views here from the dialog_choose_noti.xml
        TextView textView_header_noti = dialogView.findViewById(R.id.textView_header);
        TextView textView4 = dialogView.findViewById(R.id.textView4);
        TextView textView3 = dialogView.findViewById(R.id.textView3);
        TextView textView2 = dialogView.findViewById(R.id.textView2);
        TextView textView1 = dialogView.findViewById(R.id.textView1);
        ImageView imageView_back = dialogView.findViewById(R.id.imageView_back);


        //back btn
        imageView_back.setOnClickListener(new View.OnClickListener() {
            // This reads the field when clicked, not when created. It therefore dismisses
            // whichever selection dialog was built last.
            @Override
            public void onClick(View v) {
                //dismiss dialog
                prayerNotiSelectionDialog.dismiss();
            }
        });


        textView_header_noti.setText(waktu_solat);
        // The asset name must match a file in assets, or createFromAsset throws at runtime. Each
        // call loads a new Typeface.
        textView_header_noti.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Black-03.ttf"));

        // All four option texts share the book weight. Only the header uses the black weight.
        textView1.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Book-01.ttf"));
        textView2.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Book-01.ttf"));
        textView3.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Book-01.ttf"));
        textView4.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Book-01.ttf"));

        PreferenceLanguage preferenceLanguage = new PreferenceLanguage(getApplicationContext());
        final HashMap<String, String> user = preferenceLanguage.getUserDetails();
        // The stored language must contain KEY_LANGUAGE, or equals is called on null. A code other
        // than the seven checked here leaves the option texts as the layout defines them.
        if (user.get("KEY_LANGUAGE").equals("ms")) {
            textView1.setText(R.string.setting_disable_noti_title_ms);
            textView2.setText(R.string.setting_disable_noti_2_title_ms);
            textView3.setText(R.string.setting_disable_noti_3_title_ms);
            textView4.setText(R.string.setting_disable_noti_4_title_ms);
        }

        if (user.get("KEY_LANGUAGE").equals("en")) {
            textView1.setText(R.string.setting_disable_noti_title_en);
            textView2.setText(R.string.setting_disable_noti_2_title_en);
            textView3.setText(R.string.setting_disable_noti_3_title_en);
            textView4.setText(R.string.setting_disable_noti_4_title_en);
        }

        if (user.get("KEY_LANGUAGE").equals("ar")) {
            textView1.setText(R.string.setting_disable_noti_title_ar);
            textView2.setText(R.string.setting_disable_noti_2_title_ar);
            textView3.setText(R.string.setting_disable_noti_3_title_ar);
            textView4.setText(R.string.setting_disable_noti_4_title_ar);
        }

        if (user.get("KEY_LANGUAGE").equals("id")) {
            textView1.setText(R.string.setting_disable_noti_title_id);
            textView2.setText(R.string.setting_disable_noti_2_title_id);
            textView3.setText(R.string.setting_disable_noti_3_title_id);
            textView4.setText(R.string.setting_disable_noti_4_title_id);
        }

        if (user.get("KEY_LANGUAGE").equals("ta")) {
            textView1.setText(R.string.setting_disable_noti_title_ta);
            textView2.setText(R.string.setting_disable_noti_2_title_ta);
            textView3.setText(R.string.setting_disable_noti_3_title_ta);
            textView4.setText(R.string.setting_disable_noti_4_title_ta);
        }

        if (user.get("KEY_LANGUAGE").equals("tk")) {
            textView1.setText(R.string.setting_disable_noti_title_tk);
            textView2.setText(R.string.setting_disable_noti_2_title_tk);
            textView3.setText(R.string.setting_disable_noti_3_title_tk);
            textView4.setText(R.string.setting_disable_noti_4_title_tk);
        }

        if (user.get("KEY_LANGUAGE").equals("zh")) {
            textView1.setText(R.string.setting_disable_noti_title_zh);
            textView2.setText(R.string.setting_disable_noti_2_title_zh);
            textView3.setText(R.string.setting_disable_noti_3_title_zh);
            textView4.setText(R.string.setting_disable_noti_4_title_zh);
        }


        //selection indicators
        LinearLayout linear_1 = dialogView.findViewById(R.id.linear_1);
        LinearLayout linear_2 = dialogView.findViewById(R.id.linear_2);
        LinearLayout linear_3 = dialogView.findViewById(R.id.linear_3);
        LinearLayout linear_4 = dialogView.findViewById(R.id.linear_4);

        //clickable layout
        LinearLayout linear_11 = dialogView.findViewById(R.id.linear_11);
        LinearLayout linear_22 = dialogView.findViewById(R.id.linear_22);
        LinearLayout linear_33 = dialogView.findViewById(R.id.linear_33);
        LinearLayout linear_44 = dialogView.findViewById(R.id.linear_44);


        // Any selection other than "1" to "4" leaves the four indicators as the layout defines
        // them, so no row appears chosen.
        if (selection.equals("1")) {
            linear_1.setVisibility(View.VISIBLE);

            linear_2.setVisibility(View.INVISIBLE);
            linear_3.setVisibility(View.INVISIBLE);
            linear_4.setVisibility(View.INVISIBLE);
        } else if (selection.equals("2")) {
            linear_2.setVisibility(View.VISIBLE);

            linear_1.setVisibility(View.INVISIBLE);
            linear_3.setVisibility(View.INVISIBLE);
            linear_4.setVisibility(View.INVISIBLE);
        } else if (selection.equals("3")) {
            linear_3.setVisibility(View.VISIBLE);

            linear_1.setVisibility(View.INVISIBLE);
            linear_2.setVisibility(View.INVISIBLE);
            linear_4.setVisibility(View.INVISIBLE);
        } else if (selection.equals("4")) {
            linear_4.setVisibility(View.VISIBLE);

            linear_1.setVisibility(View.INVISIBLE);
            linear_2.setVisibility(View.INVISIBLE);
            linear_3.setVisibility(View.INVISIBLE);
        }


        // Each of the four handlers marks its own row, saves its own number ("1" to "4") for the
        // matched prayer, then dismisses. They differ only in that number and the visible row, so
        // any change must be made in all four.
        linear_11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linear_1.setVisibility(View.VISIBLE);
                linear_2.setVisibility(View.INVISIBLE);
                linear_3.setVisibility(View.INVISIBLE);
                linear_4.setVisibility(View.INVISIBLE);

                // The prayer is found by matching the displayed name against every accepted
                // spelling. A name in none of the five lists saves nothing, but the dialog is
                // still dismissed. Repeated spellings in a list match the same way as a single
                // one. A new language or spelling must be added to this list in all four click
                // handlers.
                if (waktu_solat.equals("Subuh") || waktu_solat.equals("Fajr") ||
                        waktu_solat.equals("Sabah") || waktu_solat.equals("法吉尔") ||
                        waktu_solat.equals("Fajr") || waktu_solat.equals("ஃபஜ்ர்") ||
                        waktu_solat.equals("الفجر")) {

                    PreferenceNotiSubuh preferenceNotiSubuh = new PreferenceNotiSubuh(getApplicationContext());
                    preferenceNotiSubuh.createLoginSession("1");
                }

                if (waktu_solat.equals("Zohor") || waktu_solat.equals("Dhuhr") ||
                        waktu_solat.equals("Öğle") || waktu_solat.equals("杜尔") ||
                        waktu_solat.equals("Dzuhur") || waktu_solat.equals("துஹ்ர்") ||
                        waktu_solat.equals("الظهر")){

                    PreferenceNotiZohor preferenceNotiZohor = new PreferenceNotiZohor(getApplicationContext());
                    preferenceNotiZohor.createLoginSession("1");
                }

                if (waktu_solat.equals("Asar") || waktu_solat.equals("Asr") ||
                        waktu_solat.equals("İkindi") || waktu_solat.equals("Asr") ||
                        waktu_solat.equals("Ashar") || waktu_solat.equals("அஸ்ர்") ||
                        waktu_solat.equals("العصر")) {

                    PreferenceNotiAsar preferenceNotiAsar = new PreferenceNotiAsar(getApplicationContext());
                    preferenceNotiAsar.createLoginSession("1");
                }

                // Only one of the five blocks can match, because no spelling appears in two lists.
                // This means exactly one preference store is written per click.
                if (waktu_solat.equals("Maghrib") || waktu_solat.equals("Maghrib") ||
                        waktu_solat.equals("Akşam") || waktu_solat.equals("马格里布") ||
                        waktu_solat.equals("Maghrib") || waktu_solat.equals("மக்ரிப்") ||
                        waktu_solat.equals("المغرب")) {

                    PreferenceNotiMaghrib preferenceNotiMaghrib = new PreferenceNotiMaghrib(getApplicationContext());
                    preferenceNotiMaghrib.createLoginSession("1");
                }

                if (waktu_solat.equals("Isyak") || waktu_solat.equals("Isha") ||
                        waktu_solat.equals("Yatsı") || waktu_solat.equals("伊莎") ||
                        waktu_solat.equals("Isha") || waktu_solat.equals("இஷா") ||
                        waktu_solat.equals("العشاء")){

                    PreferenceNotiIsyak preferenceNotiIsyak = new PreferenceNotiIsyak(getApplicationContext());
                    preferenceNotiIsyak.createLoginSession("1");
                }

                //dismiss dialog
                prayerNotiSelectionDialog.dismiss();
            }
        });

        linear_22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linear_1.setVisibility(View.INVISIBLE);
                linear_2.setVisibility(View.VISIBLE);
                linear_3.setVisibility(View.INVISIBLE);
                linear_4.setVisibility(View.INVISIBLE);

                if (waktu_solat.equals("Subuh") || waktu_solat.equals("Fajr") ||
                        waktu_solat.equals("Sabah") || waktu_solat.equals("法吉尔") ||
                        waktu_solat.equals("Fajr") || waktu_solat.equals("ஃபஜ்ர்") ||
                        waktu_solat.equals("الفجر")){

                    PreferenceNotiSubuh preferenceNotiSubuh = new PreferenceNotiSubuh(getApplicationContext());
                    preferenceNotiSubuh.createLoginSession("2");
                }

                if (waktu_solat.equals("Zohor") || waktu_solat.equals("Dhuhr") ||
                        waktu_solat.equals("Öğle") || waktu_solat.equals("杜尔") ||
                        waktu_solat.equals("Dzuhur") || waktu_solat.equals("துஹ்ர்") ||
                        waktu_solat.equals("الظهر")){

                    PreferenceNotiZohor preferenceNotiZohor = new PreferenceNotiZohor(getApplicationContext());
                    preferenceNotiZohor.createLoginSession("2");
                }

                if (waktu_solat.equals("Asar") || waktu_solat.equals("Asr") ||
                        waktu_solat.equals("İkindi") || waktu_solat.equals("Asr") ||
                        waktu_solat.equals("Ashar") || waktu_solat.equals("அஸ்ர்") ||
                        waktu_solat.equals("العصر")){

                    PreferenceNotiAsar preferenceNotiAsar = new PreferenceNotiAsar(getApplicationContext());
                    preferenceNotiAsar.createLoginSession("2");
                }

                if (waktu_solat.equals("Maghrib") || waktu_solat.equals("Maghrib") ||
                        waktu_solat.equals("Akşam") || waktu_solat.equals("马格里布") ||
                        waktu_solat.equals("Maghrib") || waktu_solat.equals("மக்ரிப்") ||
                        waktu_solat.equals("المغرب")){

                    PreferenceNotiMaghrib preferenceNotiMaghrib = new PreferenceNotiMaghrib(getApplicationContext());
                    preferenceNotiMaghrib.createLoginSession("2");
                }

                if (waktu_solat.equals("Isyak") || waktu_solat.equals("Isha") ||
                        waktu_solat.equals("Yatsı") || waktu_solat.equals("伊莎") ||
                        waktu_solat.equals("Isha") || waktu_solat.equals("இஷா") ||
                        waktu_solat.equals("العشاء")){

                    PreferenceNotiIsyak preferenceNotiIsyak = new PreferenceNotiIsyak(getApplicationContext());
                    preferenceNotiIsyak.createLoginSession("2");
                }

                //dismiss dialog
                prayerNotiSelectionDialog.dismiss();
            }
        });

        linear_33.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linear_1.setVisibility(View.INVISIBLE);
                linear_2.setVisibility(View.INVISIBLE);
                linear_3.setVisibility(View.VISIBLE);
                linear_4.setVisibility(View.INVISIBLE);

                if (waktu_solat.equals("Subuh") || waktu_solat.equals("Fajr") ||
                        waktu_solat.equals("Sabah") || waktu_solat.equals("法吉尔") ||
                        waktu_solat.equals("Fajr") || waktu_solat.equals("ஃபஜ்ர்") ||
                        waktu_solat.equals("الفجر")){

                    PreferenceNotiSubuh preferenceNotiSubuh = new PreferenceNotiSubuh(getApplicationContext());
                    preferenceNotiSubuh.createLoginSession("3");
                }

                if (waktu_solat.equals("Zohor") || waktu_solat.equals("Dhuhr") ||
                        waktu_solat.equals("Öğle") || waktu_solat.equals("杜尔") ||
                        waktu_solat.equals("Dzuhur") || waktu_solat.equals("துஹ்ர்") ||
                        waktu_solat.equals("الظهر")){

                    PreferenceNotiZohor preferenceNotiZohor = new PreferenceNotiZohor(getApplicationContext());
                    preferenceNotiZohor.createLoginSession("3");
                }

                if (waktu_solat.equals("Asar") || waktu_solat.equals("Asr") ||
                        waktu_solat.equals("İkindi") || waktu_solat.equals("Asr") ||
                        waktu_solat.equals("Ashar") || waktu_solat.equals("அஸ்ர்") ||
                        waktu_solat.equals("العصر")){

                    PreferenceNotiAsar preferenceNotiAsar = new PreferenceNotiAsar(getApplicationContext());
                    preferenceNotiAsar.createLoginSession("3");
                }

                if (waktu_solat.equals("Maghrib") || waktu_solat.equals("Maghrib") ||
                        waktu_solat.equals("Akşam") || waktu_solat.equals("马格里布") ||
                        waktu_solat.equals("Maghrib") || waktu_solat.equals("மக்ரிப்") ||
                        waktu_solat.equals("المغرب")){

                    PreferenceNotiMaghrib preferenceNotiMaghrib = new PreferenceNotiMaghrib(getApplicationContext());
                    preferenceNotiMaghrib.createLoginSession("3");
                }

                if (waktu_solat.equals("Isyak") || waktu_solat.equals("Isha") ||
                        waktu_solat.equals("Yatsı") || waktu_solat.equals("伊莎") ||
                        waktu_solat.equals("Isha") || waktu_solat.equals("இஷா") ||
                        waktu_solat.equals("العشاء")){
                    PreferenceNotiIsyak preferenceNotiIsyak = new PreferenceNotiIsyak(getApplicationContext());
                    preferenceNotiIsyak.createLoginSession("3");
                }

                //dismiss dialog
                prayerNotiSelectionDialog.dismiss();
            }
        });

        linear_44.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linear_1.setVisibility(View.INVISIBLE);
                linear_2.setVisibility(View.INVISIBLE);
                linear_3.setVisibility(View.INVISIBLE);
                linear_4.setVisibility(View.VISIBLE);


                if (waktu_solat.equals("Subuh") || waktu_solat.equals("Fajr") ||
                        waktu_solat.equals("Sabah") || waktu_solat.equals("法吉尔") ||
                        waktu_solat.equals("Fajr") || waktu_solat.equals("ஃபஜ்ர்") ||
                        waktu_solat.equals("الفجر")) {

                    PreferenceNotiSubuh preferenceNotiSubuh = new PreferenceNotiSubuh(getApplicationContext());
                    preferenceNotiSubuh.createLoginSession("4");
                }

                if (waktu_solat.equals("Zohor") || waktu_solat.equals("Dhuhr") ||
                        waktu_solat.equals("Öğle") || waktu_solat.equals("杜尔") ||
                        waktu_solat.equals("Dzuhur") || waktu_solat.equals("துஹ்ர்") ||
                        waktu_solat.equals("الظهر")){

                    PreferenceNotiZohor preferenceNotiZohor = new PreferenceNotiZohor(getApplicationContext());
                    preferenceNotiZohor.createLoginSession("4");
                }

                if (waktu_solat.equals("Asar") || waktu_solat.equals("Asr") ||
                        waktu_solat.equals("İkindi") || waktu_solat.equals("Asr") ||
                        waktu_solat.equals("Ashar") || waktu_solat.equals("அஸ்ர்") ||
                        waktu_solat.equals("العصر")){

                    PreferenceNotiAsar preferenceNotiAsar = new PreferenceNotiAsar(getApplicationContext());
                    preferenceNotiAsar.createLoginSession("4");
                }

                if (waktu_solat.equals("Maghrib") || waktu_solat.equals("Maghrib") ||
                        waktu_solat.equals("Akşam") || waktu_solat.equals("马格里布") ||
                        waktu_solat.equals("Maghrib") || waktu_solat.equals("மக்ரிப்") ||
                        waktu_solat.equals("المغرب")){

                    PreferenceNotiMaghrib preferenceNotiMaghrib = new PreferenceNotiMaghrib(getApplicationContext());
                    preferenceNotiMaghrib.createLoginSession("4");
                }

                if (waktu_solat.equals("Isyak") || waktu_solat.equals("Isha") ||
                        waktu_solat.equals("Yatsı") || waktu_solat.equals("伊莎") ||
                        waktu_solat.equals("Isha") || waktu_solat.equals("இஷா") ||
                        waktu_solat.equals("العشاء")){

                    PreferenceNotiIsyak preferenceNotiIsyak = new PreferenceNotiIsyak(getApplicationContext());
                    preferenceNotiIsyak.createLoginSession("4");
                }

                //dismiss dialog
                prayerNotiSelectionDialog.dismiss();
            }
        });


    }

    /**
     * Builds the calculation method dialog without showing it. It wires the back button, stores
     * the RecyclerView and header, then loads the method data.
     */
    private void declareCalculationMethodLinear() {


        calculationMethodBuilder = new AlertDialog.Builder(this, R.style.DialogNoti);
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_calculation_method, viewGroup, false);
        dialogView.setVisibility(View.VISIBLE);


        calculationMethodBuilder.setView(dialogView);
        calculationMethodDialog = calculationMethodBuilder.create();
        // Same transparent background as the prayer dialog, so both dialogs look the same.
        calculationMethodDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        ImageView imageView_back = dialogView.findViewById(R.id.imageView_back);
        imageView_back.setOnClickListener(view1 -> calculationMethodDialog.dismiss());


        //declare rv calc method
        rv_calculation_method = dialogView.findViewById(R.id.rv);
        textView_header = dialogView.findViewById(R.id.textView_header);

        //get calc method data
        getCalculationMethodData();

        // The header font is set after the data load, on the same view stored in textView_header.
        textView_header.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Book-01.ttf"));

    }






    /**
     * Each azanN call builds a fresh player and keeps it in its own field. prepare() blocks until
     * the source is ready. Any failure is only logged and nothing plays.
     */
    public void azan1(){
        satu = new MediaPlayer();
        Uri uri =Uri.parse("android.resource://"+ getApplicationContext().getPackageName()+"/"+R.raw.azan);
        try{
            satu.setDataSource(getApplicationContext(),uri);
            satu.prepare();
            satu.start();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public void azan2(){
        dua = new MediaPlayer();
        Uri uri =Uri.parse("android.resource://"+ getApplicationContext().getPackageName()+"/"+R.raw.azan_ahmad_al_ajmi);
        try{
            dua.setDataSource(getApplicationContext(),uri);
            dua.prepare();
            dua.start();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public void azan3(){
        tiga = new MediaPlayer();
        Uri uri =Uri.parse("android.resource://"+ getApplicationContext().getPackageName()+"/"+R.raw.azan_ahmed_mukhtar);
        try{
            tiga.setDataSource(getApplicationContext(),uri);
            tiga.prepare();
            tiga.start();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public void azan4(){
        empat = new MediaPlayer();
        Uri uri =Uri.parse("android.resource://"+ getApplicationContext().getPackageName()+"/"+R.raw.azan_sami_yusuf);
        try{
            empat.setDataSource(getApplicationContext(),uri);
            empat.prepare();
            empat.start();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public void azan5(){
        lima = new MediaPlayer();
        Uri uri =Uri.parse("android.resource://"+ getApplicationContext().getPackageName()+"/"+R.raw.azan_nasheed_el_madina);
        try{
            lima.setDataSource(getApplicationContext(),uri);
            lima.prepare();
            lima.start();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Builds the method list with an empty backing list, then fills that same list when the
     * response arrives. Rows only appear if items are added to this exact list instance before
     * notifyDataSetChanged.
     */
    private void getCalculationMethodData() {
        calculationMethodClasses = new ArrayList<>();

        calculationMethodAdapter = new CalculationMethodAdapter(rv_calculation_method, calculationMethodClasses, getApplicationContext(), new CalculationMethodAdapter.onClickJobByMonth() {
            @Override
            public void onClick(final CalculationMethodClass cmc) {
                // Stores status "1", which makes setWaktuSolatAzan take its manual-calculation
                // branch. The latitude adjustment and the six prayer offsets are copied back from
                // the saved values, so only the method and the shadow factor change.
                sessionManualCalculation = new PreferenceManageManualCalculation(getApplicationContext());
                method_selection_code = cmc.getCode();
                method_selection_name = cmc.getName();
                textView_calculation_method_value.setText(method_selection_name);

                HashMap<String, String> user = sessionManualCalculation.getUserDetails();
                sessionManualCalculation.createLoginSession("1", method_selection_code, method_selection_name,
                        textView_asar_shadow_factor_value.getText().toString().toLowerCase(),
                        user.get("KEY_LATITUDE_ADJUSTMENT_NAME"),
                        user.get("KEY_LATITUDE_ADJUSTMENT_CODE"),
                        user.get("KEY_ADJUSTMENT_TIME_PRAYER_SUBUH"),
                        user.get("KEY_ADJUSTMENT_TIME_PRAYER_SYURUK"),
                        user.get("KEY_ADJUSTMENT_TIME_PRAYER_ZOHOR"),
                        user.get("KEY_ADJUSTMENT_TIME_PRAYER_ASAR"),
                        user.get("KEY_ADJUSTMENT_TIME_PRAYER_MAGHRIB"),
                        user.get("KEY_ADJUSTMENT_TIME_PRAYER_ISYAK"));

                // calculationMethodDialog must already be shown and assigned before any row can be
                // clicked.
                calculationMethodDialog.dismiss();

                // With no saved latitude, times are refreshed only if GPS can give a position;
                // otherwise nothing is requested.
                if (sesionLocation.getUserDetails().get("KEY_LATITUDE") == null) {
                    GpsTracker gpsTracker = new GpsTracker(SettingsActivity.this);
                    if (gpsTracker.canGetLocation()) {
                        TimeZone thisTimezone = TimeZone.getDefault();
                        getTImeZone(gpsTracker.getLatitude(), gpsTracker.getLongitude(), null, textView_location_automatic, thisTimezone.getID());
                    }
                } else {
                    // Once a latitude is saved, KEY_AUTO_DETECT_STATUS must be non-null, or
                    // equals() throws.
                    if (sesionLocation.getUserDetails().get("KEY_AUTO_DETECT_STATUS").equals("1")) {
                        GpsTracker gpsTracker = new GpsTracker(SettingsActivity.this);
                        if (gpsTracker.canGetLocation()) {
                            // A fix of exactly 0,0 is treated as no fix and gets the same fixed
                            // fallback coordinates and zone as when GPS is unavailable.
                            if (gpsTracker.getLatitude() == 0.000000 && gpsTracker.getLongitude() == 0.000000) {
                                getTImeZone(3.139003, 101.686852, null, textView_location, "Asia/Kuala_Lumpur");
                            } else {
                                TimeZone thisTimezone = TimeZone.getDefault();
                                getTImeZone(gpsTracker.getLatitude(), gpsTracker.getLongitude(), null, textView_location_automatic, thisTimezone.getID());
                            }
                        } else {
                            getTImeZone(3.139003, 101.686852, null, textView_location, "Asia/Kuala_Lumpur");
                        }
                    } else {
                        textView_location.setText(sesionLocation.getUserDetails().get("KEY_ADDRESS"));
                        // Manual location: both stored coordinates must parse as doubles. The
                        // value under "tokenss24232" is passed in the time-zone argument slot.
                        getTImeZone(Double.parseDouble(sesionLocation.getUserDetails().get("KEY_LATITUDE")),
                                Double.parseDouble(sesionLocation.getUserDetails().get("KEY_LONGITUDE")), null, textView_location, sesionLocation.getUserDetails().get("tokenss24232"));
                    }
                }
            }
        });
        LinearLayoutManager layoutManager
                = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);

        rv_calculation_method.setLayoutManager(layoutManager);
        rv_calculation_method.setAdapter(calculationMethodAdapter);


        StringRequest stringRequest = new StringRequest(Request.Method.GET, Url.url_pelsavik_app + "solat/prayer_times/calculation_methods", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONObject top = new JSONObject(response);
                    // The ld+json Accept header below makes the list arrive under "hydra:member".
                    JSONArray myArray = new JSONArray(top.getString("hydra:member"));
                    for (int i = 0; i < myArray.length(); i++) {
                        JSONObject myobject = myArray.getJSONObject(i);
                        // The "Custom" entry is left out of the list. Every other field is
                        // required; one missing key throws and ends the whole parse.
                        if (!myobject.getString("name").equals("Custom")) {
                            CalculationMethodClass cmc = new CalculationMethodClass(
                                    myobject.getString("@id"),
                                    myobject.getString("@type"),
                                    myobject.getString("code"),
                                    myobject.getString("name"),
                                    myobject.getString("subuhAngle"),
                                    myobject.getString("maghribAngleOrMins"),
                                    myobject.getString("isyakAngleOrMins"),
                                    myobject.getString("midnightMode"),
                                    myobject.getString("latitude"),
                                    myobject.getString("longitude")
                            );

                            calculationMethodClasses.add(cmc);
                        }
                    }
                    // Called only after the full array is read.
                    calculationMethodAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("accept", "application/ld+json");
                return params;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Volley sends getParams only as a POST/PUT body, so for this GET it has no
                // effect.
                Map<String, String> params = new HashMap<String, String>();
                return params;
            }
        };

        RequestQueue requestQueue = ShareClass.getRequestQueue(getApplicationContext());
        requestQueue.add(stringRequest);
    }

    /**
     * Converts an ISO-style local time to 12-hour text. For example, an input ending T13:05:00
     * gives 01:05 PM. The AM/PM text follows the default locale. Text after the seconds, such as
     * an offset, is ignored by parse, and both formats use the default zone, so the clock time is
     * kept as written. Unparseable input returns null.
     */
    public static String convertDateToTime12hours(String tarikh) {
        DateFormat inFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

        DateFormat outputformat = new SimpleDateFormat("hh:mm aa");
        String output = null;
        try {
            output = outputformat.format(inFormat.parse(tarikh));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return output;


    }


    /**
     * settingCtx and sessionWaktuSolat must be set before this static call, and
     * DashboardV2.textView_place must be non-null when the response arrives.
     */
    public static void setWaktuSolatAzan(double latitude, double longitude, TextView textView_place, String timeZone) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String date = sdf.format(new Date());
        PreferenceManageManualCalculation smc = new PreferenceManageManualCalculation(settingCtx);
        String finalUrl = "";
        HashMap<String, String> user = smc.getUserDetails();
        // A missing status and "0" build the same automatic-calculation URL.
        if (user.get("KEY_STATUS") == null) {
            // "%2C%20" is an encoded ", ". For example, 3.1 and 101.6 become
            // coordinates=3.1%2C%20101.6.
            finalUrl = Url.url_pelsavik_app + "solat/prayer_times/by_coordinates?coordinates=" + latitude + "%2C%20" + longitude + "&period=today&timezone=" + timeZone + "&date=" + date + "&useManualCalculation=false";
        } else if (user.get("KEY_STATUS").equals("0")) {
            finalUrl = Url.url_pelsavik_app + "solat/prayer_times/by_coordinates?coordinates=" + latitude + "%2C%20" + longitude + "&period=today&timezone=" + timeZone + "&date=" + date + "&useManualCalculation=false";
        } else {
            String methodCode = user.get("KEY_CALCULATION_CODE");
            // In the manual branch, KEY_ASAR_SHADOW_FACTOR must be present, or toLowerCase throws.
            String asarShadowFactor = user.get("KEY_ASAR_SHADOW_FACTOR").toLowerCase();
            String latitudeMethod = user.get("KEY_LATITUDE_ADJUSTMENT_CODE");
            // The offset list has ten comma-separated slots. Slots 0, 3, 7 and 9 are always 0, and
            // the rest come from the saved prayer offsets. For example, subuh 2, syuruk 0, zohor
            // 1, asar 0, maghrib 3, isyak 0 gives 0,2,0,0,1,0,3,0,0,0. A missing offset becomes
            // the text "null".
            String adjustmentTime = "0%2C" + user.get("KEY_ADJUSTMENT_TIME_PRAYER_SUBUH") + "%2C" + user.get("KEY_ADJUSTMENT_TIME_PRAYER_SYURUK") + "%2C0%2C" +
                    user.get("KEY_ADJUSTMENT_TIME_PRAYER_ZOHOR") + "%2C" + user.get("KEY_ADJUSTMENT_TIME_PRAYER_ASAR") + "%2C" + user.get("KEY_ADJUSTMENT_TIME_PRAYER_MAGHRIB") + "%2C0%2C" + user.get("KEY_ADJUSTMENT_TIME_PRAYER_ISYAK") + "%2C0";
            finalUrl = Url.url_pelsavik_app + "solat/prayer_times/by_coordinates?coordinates=" + latitude + "%2C%20" + longitude + "&period=today&timezone=" + timeZone + "&date=" + date + "&useManualCalculation=true&manualCalculationMethodCode=" + methodCode + "&manualCalculationAsarShadowFactorSchoolType=" + asarShadowFactor + "&manualCalculationLatitudeAdjustmentMethod=" + latitudeMethod + "&manualCalculationOffset=" + adjustmentTime;
        }
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, finalUrl, new JSONObject(), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    JSONArray myArray = new JSONArray(response.getString("hydra:member"));
                    new SimpleDateFormat("HH:mm:ss").format(new Date());
                    for (int i = 0; i < myArray.length(); i++) {
                        JSONObject myobject = myArray.getJSONObject(i);
                        DashboardV2.textView_place.setText(myobject.getString("location") + ", " + myobject.getString("country"));
                        textView_place.setText(myobject.getString("location") + ", " + myobject.getString("country"));
                        // The saved times are cleared and rewritten for every member, so with
                        // several members the last one wins.
                        sessionWaktuSolat.logoutUser();
                        sessionWaktuSolat.createLoginSession(myobject.getString("subuh"), myobject.getString("zohor"), myobject.getString("asar"),
                                myobject.getString("maghrib"), myobject.getString("isyak"), myobject.getString("location"),
                                SettingsActivity.convertDateToTime12hours(myobject.getString("subuh")),
                                SettingsActivity.convertDateToTime12hours(myobject.getString("zohor")),
                                SettingsActivity.convertDateToTime12hours(myobject.getString("asar")),
                                SettingsActivity.convertDateToTime12hours(myobject.getString("maghrib")),
                                SettingsActivity.convertDateToTime12hours(myobject.getString("isyak")));

                        // Explicit update broadcasts to each widget provider, carrying the ids of
                        // its placed widgets. With none placed, the id array is empty.
                        Intent intentWidget = new Intent(settingCtx, WaktuSolatWidgetSmall.class);
                        intentWidget.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                        int[] ids = AppWidgetManager.getInstance(settingCtx).getAppWidgetIds(new ComponentName(settingCtx, WaktuSolatWidgetSmall.class));
                        intentWidget.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
                        settingCtx.sendBroadcast(intentWidget);

                        Intent intentWidget2 = new Intent(settingCtx, NewAppWidget.class);
                        intentWidget2.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                        int[] ids2 = AppWidgetManager.getInstance(settingCtx).getAppWidgetIds(new ComponentName(settingCtx, NewAppWidget.class));
                        intentWidget2.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids2);
                        settingCtx.sendBroadcast(intentWidget2);

                        Intent intentWidget3 = new Intent(settingCtx, WaktuSolatWidget.class);
                        intentWidget3.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                        int[] ids3 = AppWidgetManager.getInstance(settingCtx).getAppWidgetIds(new ComponentName(settingCtx, WaktuSolatWidget.class));
                        intentWidget3.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids3);
                        settingCtx.sendBroadcast(intentWidget3);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure this dismisses SurahFragment.loadingDialog, which must exist by then.
                SurahFragment.loadingDialog.dismiss();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json");
                return super.getHeaders();
            }
        };
        RequestQueue requestQueue = ShareClass.getRequestQueue(settingCtx);
        requestQueue.add(jsonObjectRequest);
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 is the sound picker, and data must be non-null here. The picked URI string
        // replaces the stored sound, while the saved "min" and "1" values are written back
        // unchanged.
        if (requestCode == 1 && resultCode == RESULT_OK) {

            if (file.equals("subuh")) {
                reminderSubuhSession = new PreferenceReminderSubuh(this);
                textView_subuh_filename.setText(data.getData().toString());
                reminderSubuhSession.createLoginSession(reminderSubuhSession.getUserDetails().get("min"), data.getData().toString(), reminderSubuhSession.getUserDetails().get("1"));
                file = "";
            }
            if (file.equals("zohor")) {
                reminderZohorSession = new PreferenceReminderZohor(this);
                textView_zohor_filename.setText(data.getData().toString());
                reminderZohorSession.createLoginSession(reminderZohorSession.getUserDetails().get("min"), data.getData().toString(), reminderZohorSession.getUserDetails().get("1"));
                file = "";
            }
            if (file.equals("asar")) {
                reminderAsarSession = new PreferenceReminderAsar(this);
                textView_asar_filename.setText(data.getData().toString());
                reminderAsarSession.createLoginSession(reminderAsarSession.getUserDetails().get("min"), data.getData().toString(), reminderAsarSession.getUserDetails().get("1"));
                file = "";
            }
            if (file.equals("maghrib")) {
                reminderMaghribSession = new PreferenceReminderMaghrib(this);
                textView_maghrib_filename.setText(data.getData().toString());
                reminderMaghribSession.createLoginSession(reminderMaghribSession.getUserDetails().get("min"), data.getData().toString(), reminderMaghribSession.getUserDetails().get("1"));
                file = "";
            }
            if (file.equals("isyak")) {
                reminderIsyakSession = new PreferenceReminderIsyak(this);
                textView_isyak_filename.setText(data.getData().toString());
                reminderIsyakSession.createLoginSession(reminderIsyakSession.getUserDetails().get("min"), data.getData().toString(), reminderIsyakSession.getUserDetails().get("1"));
                file = "";
            }
        }

        if (requestCode == 0 && resultCode == RESULT_OK) {
            // Keeps the keyboard hidden when returning from the place search.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            Place place = Autocomplete.getPlaceFromIntent(data);
            // LatLng text has the form "lat/lng: (3.1,101.6)". After stripping, "3.1,101.6" splits
            // into latitude and longitude.
            String ss = place.getLatLng().toString().replace("lat/lng:", "").replace("(", "").replace(")", "").trim();
            String[] separated = ss.split(",");
            // "searching" is passed in the time-zone argument slot for a searched place.
            getTImeZone(Double.parseDouble(separated[0]), Double.parseDouble(separated[1]), place, textView_location, "searching");
        }
    }

    private String getAudioPath(Uri uri) {
        String[] data = {MediaStore.Audio.Media.DATA};
        CursorLoader loader = new CursorLoader(getApplicationContext(), uri, data, null, null, null);
        // loadInBackground runs the query on the calling thread. If the cursor is empty,
        // moveToFirst fails and getString throws.
        Cursor cursor = loader.loadInBackground();
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }

    private String getRealPathFromURI(Uri contentUri) {
        String result;
        String[] projection = {MediaStore.Audio.Media.DATA};
        CursorLoader cursorLoader = new CursorLoader(getApplicationContext(), contentUri, projection, null, null, null);
        Cursor cursor = cursorLoader.loadInBackground();
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA);
        cursor.moveToFirst();
        result = cursor.getString(column_index);
        // The cursor is closed only after the value is read.
        cursor.close();
        return result;
    }





    // "searching" stores the device's default time zone right away; any other value is stored after a short delay.
    public static void getTImeZone(double latitudess, double longitudess, Place place, TextView textView, String time_zones) {


        // A null time_zones throws here. The "searching" branch uses the existing sesionLocation
        // and switch_location, so both must be set before this call.
        if (time_zones.equals("searching")) {
            final String timeZoneID = TimeZone.getDefault().getID();
            // logoutUser runs before createLoginSession, so the new coordinates and time zone are
            // written last.
            sesionLocation.logoutUser();
            // The first argument records the switch state as "1" when checked and "0" otherwise.
            // The coordinates are stored as decimal strings, e.g. 3.139 becomes "3.139".
            if (switch_location.isChecked())
                sesionLocation.createLoginSession("1", String.valueOf(latitudess), String.valueOf(longitudess), "", timeZoneID);
            else
                sesionLocation.createLoginSession("0", String.valueOf(latitudess), String.valueOf(longitudess), "", timeZoneID);

            // A list that already exists is replaced with a fresh empty one. A null list stays
            // null.
            if (PrayerFragment.menuList != null) {
                PrayerFragment.menuList = new ArrayList<>();
            }

            // The countdown is blanked, if its view exists, before the refresh calls below.
            if (PrayerFragment.textView_countdown != null) {
                PrayerFragment.textView_countdown.setText("");
            }
            // This branch refreshes both PrayerFragment and DashboardV2 with the device time zone
            // id. The delayed branch refreshes only PrayerFragment.
            // The prayer screen is refreshed only once it exists; it reads the stored place when created.
            if (PrayerFragment.prayerFrgmntCtx != null) {
                PrayerFragment.getWeather(latitudess, longitudess);
                PrayerFragment.getWaktuSolatBasedOnLatLngToday(latitudess, longitudess, timeZoneID);
                PrayerFragment.getWaktuSolatBasedOnLatLng(latitudess, longitudess, timeZoneID);
            }
            DashboardV2.getWaktuSolatBasedOnLatLngToday(latitudess, longitudess, timeZoneID);
            DashboardV2.getWeather(latitudess, longitudess);
        } else {
            // new Handler() with no argument binds to the calling thread's Looper, so getTImeZone
            // must run on a thread that has one, such as the main thread. The Runnable then runs
            // on that same thread after 500 ms.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // This branch rebuilds the session object from AlquranFragment.activitys, so
                    // it does not need sesionLocation to be set already. While the Quran tab has
                    // never been opened that context is null, and this screen's own is used.
                    sesionLocation = new PreferenceLocation(AlquranFragment.activitys != null ? AlquranFragment.activitys : settingCtx);

                    sesionLocation.logoutUser();
                    // The switch is read when the Runnable runs, 500 ms later, not when
                    // getTImeZone was called.
                    if (switch_location.isChecked())
                        sesionLocation.createLoginSession("1", String.valueOf(latitudess), String.valueOf(longitudess), "", time_zones);
                    else
                        sesionLocation.createLoginSession("0", String.valueOf(latitudess), String.valueOf(longitudess), "", time_zones);

                    if (PrayerFragment.menuList != null) {
                        PrayerFragment.menuList = new ArrayList<>();
                    }

                    if (PrayerFragment.textView_countdown != null) {
                        PrayerFragment.textView_countdown.setText("");
                    }
                    if (PrayerFragment.prayerFrgmntCtx != null) {
                        PrayerFragment.getWeather(latitudess, longitudess);
                        // In this branch the time zone passed in is stored and used as given.
                        PrayerFragment.getWaktuSolatBasedOnLatLngToday(latitudess, longitudess, time_zones);
                        PrayerFragment.getWaktuSolatBasedOnLatLng(latitudess, longitudess, time_zones);
                    }
                }
            }, 500);

        }
    }


    /**
     * Opens the full-screen Places autocomplete with request code 0. name is passed to
     * Places.initialize only when Places is not yet initialized, so later calls keep the key from
     * the first call.
     */
    public void onSearchCalled(String name) {
        // Set the fields to specify which types of place data to return.


        if (!Places.isInitialized()) {
            Places.initialize(getApplicationContext(), name);
        }
        // The returned Place carries only these four fields. Add a field here before reading it
        // from the result.
        List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS, Place.Field.LAT_LNG);
        Intent intent = new Autocomplete.IntentBuilder(
                AutocompleteActivityMode.FULLSCREEN, fields).build(getApplicationContext());
        // The chosen place comes back through the activity result with request code 0.
        startActivityForResult(intent, 0);
        // Called right after startActivityForResult so the slide animation applies to this
        // transition.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * Reverse-geocodes one point to "adminArea,countryName", e.g. "Selangor,Malaysia". If either
     * part is null, Java string concatenation writes "null" in its place. Any exception is printed
     * and "" is returned.
     */
    private String getCompleteAddressString(double LATITUDE, double LONGITUDE) {
        String strAdd = "";
        Geocoder geocoder = new Geocoder(getApplicationContext(), Locale.getDefault());
        try {
            // Asks for at most one result, so only index 0 is read. An empty list makes get(0)
            // throw, and the catch below turns that into "".
            List<Address> addresses = geocoder.getFromLocation(LATITUDE, LONGITUDE, 1);
            if (addresses != null) {
                Address returnedAddress = addresses.get(0);

                for (int i = 0; i <= returnedAddress.getMaxAddressLineIndex(); i++) {
                    returnedAddress.getAddressLine(i);
                }
                strAdd = returnedAddress.getAdminArea() + "," + returnedAddress.getCountryName();
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return strAdd;
    }


    /**
     * Builds and shows the Quran font picker. Clicking a row stores that row's number, "1" to
     * "11", in surahFontManager, closes the dialog, refreshes SurahFragment's adapter and marks
     * only that row pressed. surahFontManager and textview_font must be set before this runs.
     */
    private void declareFontSurahDialog() {
        filterFontBuilder = new AlertDialog.Builder(SettingsActivity.this, R.style.DialogNoti);
        ViewGroup viewGroupFont = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(SettingsActivity.this).inflate(R.layout.dialog_font_surah, viewGroupFont, false);
        dialogView.setVisibility(View.VISIBLE);
        filterFontBuilder.setView(dialogView);
        filterFontDialog = filterFontBuilder.create();
        // The transparent window background leaves only the inflated layout's own background
        // visible.
        filterFontDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        filterFontDialog.show();
        ImageView imageView_back = dialogView.findViewById(R.id.imageView_back);

        imageView_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterFontDialog.dismiss();
            }
        });

        TextView textView_title = dialogView.findViewById(R.id.textView_title_font);
        PreferenceLanguage langu = new PreferenceLanguage(getApplicationContext());


        // If KEY_LANGUAGE matches none of the seven codes, the title keeps the layout's text. A
        // null value throws on equals.
        if (langu.getUserDetails().get("KEY_LANGUAGE").equals("ms"))
            textView_title.setText(R.string.setting_font_title_ms);
        if (langu.getUserDetails().get("KEY_LANGUAGE").equals("en"))
            textView_title.setText(R.string.setting_font_title_en);

        if (langu.getUserDetails().get("KEY_LANGUAGE").equals("ar"))
            textView_title.setText(R.string.setting_font_title_ar);
        if (langu.getUserDetails().get("KEY_LANGUAGE").equals("id"))
            textView_title.setText(R.string.setting_font_title_id);
        if (langu.getUserDetails().get("KEY_LANGUAGE").equals("ta"))
            textView_title.setText(R.string.setting_font_title_ta);
        if (langu.getUserDetails().get("KEY_LANGUAGE").equals("tk"))
            textView_title.setText(R.string.setting_font_title_tk);

        if (langu.getUserDetails().get("KEY_LANGUAGE").equals("zh"))
            textView_title.setText(R.string.setting_font_title_zh);


        TextView textView_1 = dialogView.findViewById(R.id.textView_1);
        TextView textView_2 = dialogView.findViewById(R.id.textView_2);
        TextView textView_3 = dialogView.findViewById(R.id.textView_3);
        TextView textView_4 = dialogView.findViewById(R.id.textView_4);
        TextView textView_5 = dialogView.findViewById(R.id.textView_5);
        TextView textView_6 = dialogView.findViewById(R.id.textView_6);
        TextView textView_7 = dialogView.findViewById(R.id.textView_7);
        TextView textView_8 = dialogView.findViewById(R.id.textView_8);
        TextView textView_9 = dialogView.findViewById(R.id.textView_9);
        TextView textView_10 = dialogView.findViewById(R.id.textView_10);
        TextView textView_11 = dialogView.findViewById(R.id.textView_11);

        TextView textView111 = dialogView.findViewById(R.id.textView111);
        TextView textView22 = dialogView.findViewById(R.id.textView22);
        TextView textView33 = dialogView.findViewById(R.id.textView33);
        TextView textView44 = dialogView.findViewById(R.id.textView44);
        TextView textView55 = dialogView.findViewById(R.id.textView55);
        TextView textView66 = dialogView.findViewById(R.id.textView66);
        TextView textView88 = dialogView.findViewById(R.id.textView88);
        TextView textView99 = dialogView.findViewById(R.id.textView99);
        TextView textView1010 = dialogView.findViewById(R.id.textView1010);
        TextView textView1111 = dialogView.findViewById(R.id.textView1111);
        TextView textView77 = dialogView.findViewById(R.id.textView77);

        // createFromAsset builds a new Typeface on every call, so each of these lines loads the
        // file again.
        textView111.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Roman-12.ttf"));
        textView22.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Roman-12.ttf"));
        textView33.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Roman-12.ttf"));
        textView44.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Roman-12.ttf"));
        textView55.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Roman-12.ttf"));
        textView66.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Roman-12.ttf"));
        textView88.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Roman-12.ttf"));
        textView99.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Roman-12.ttf"));
        textView1010.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Roman-12.ttf"));
        textView1111.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Roman-12.ttf"));
        textView77.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Roman-12.ttf"));

        // Each name must match a file under assets; createFromAsset throws if the asset is
        // missing.
        textView_1.setTypeface(Typeface.createFromAsset(getAssets(), "_PDMS_Saleem_QuranFont.ttf"));
        textView_2.setTypeface(Typeface.createFromAsset(getAssets(), "majeed.ttf"));
        textView_3.setTypeface(Typeface.createFromAsset(getAssets(), "AlQalamQuran.ttf"));
        textView_4.setTypeface(Typeface.createFromAsset(getAssets(), "uthman_1.ttf"));
        textView_5.setTypeface(Typeface.createFromAsset(getAssets(), "uthman_2.otf"));
        textView_6.setTypeface(Typeface.createFromAsset(getAssets(), "maddina.ttf"));
        textView_7.setTypeface(Typeface.createFromAsset(getAssets(), "me_quran.ttf"));
        textView_8.setTypeface(Typeface.createFromAsset(getAssets(), "noorehidayat.ttf"));
        textView_9.setTypeface(Typeface.createFromAsset(getAssets(), "noorehuda.ttf"));
        textView_10.setTypeface(Typeface.createFromAsset(getAssets(), "noorehira.ttf"));
        textView_11.setTypeface(Typeface.createFromAsset(getAssets(), "ScheherazadeRegOT.ttf"));


        // The pressed state of these rows marks the current font. Every click handler sets its own
        // row true and the other ten false, so at most one row stays marked.
        final LinearLayout linear_1 = dialogView.findViewById(R.id.linear_1);
        final LinearLayout linear_10 = dialogView.findViewById(R.id.linear_10);
        final LinearLayout linear_2 = dialogView.findViewById(R.id.linear_2);
        final LinearLayout linear_3 = dialogView.findViewById(R.id.linear_3);
        final LinearLayout linear_4 = dialogView.findViewById(R.id.linear_4);
        final LinearLayout linear_5 = dialogView.findViewById(R.id.linear_5);
        final LinearLayout linear_6 = dialogView.findViewById(R.id.linear_6);
        final LinearLayout linear_7 = dialogView.findViewById(R.id.linear_7);
        final LinearLayout linear_8 = dialogView.findViewById(R.id.linear_8);
        final LinearLayout linear_9 = dialogView.findViewById(R.id.linear_9);
        final LinearLayout linear_11 = dialogView.findViewById(R.id.linear_11);

        View.OnClickListener view_ =new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                textview_font.setText("Polydimethylsiloxane Saleem (PDMS)");
                // The stored string is read back with equals in the block at the end of this
                // method, so both places must use the same "1" to "11" values.
                surahFontManager.createLoginSession("1");
                filterFontDialog.dismiss();
                // The adapter is notified after the new choice is saved, so rows rebound now see
                // it. SurahFragment.surahFragmentAdapter must be non-null when a row is clicked.
                SurahFragment.surahFragmentAdapter.notifyDataSetChanged();

                linear_1.setPressed(true);
                linear_2.setPressed(false);
                linear_3.setPressed(false);
                linear_4.setPressed(false);
                linear_5.setPressed(false);
                linear_6.setPressed(false);
                linear_7.setPressed(false);
                linear_8.setPressed(false);
                linear_9.setPressed(false);
                linear_10.setPressed(false);
                linear_11.setPressed(false);

            }
        };
        linear_1.setOnClickListener(view_);
        View.OnClickListener view_2 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textview_font.setText("Al Qalam Quran Majeed");
                surahFontManager.createLoginSession("2");
                filterFontDialog.dismiss();
                SurahFragment.surahFragmentAdapter.notifyDataSetChanged();

                linear_2.setPressed(true);
                linear_1.setPressed(false);
                linear_3.setPressed(false);
                linear_4.setPressed(false);
                linear_5.setPressed(false);
                linear_6.setPressed(false);
                linear_7.setPressed(false);
                linear_8.setPressed(false);
                linear_9.setPressed(false);
                linear_10.setPressed(false);
                linear_11.setPressed(false);
            }
        };
        linear_2.setOnClickListener(view_2);
        View.OnClickListener view_3 =new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                surahFontManager.createLoginSession("3");
                filterFontDialog.dismiss();
                SurahFragment.surahFragmentAdapter.notifyDataSetChanged();

                linear_3.setPressed(true);
                linear_1.setPressed(false);
                linear_2.setPressed(false);
                linear_4.setPressed(false);
                linear_5.setPressed(false);
                linear_6.setPressed(false);
                linear_7.setPressed(false);
                linear_8.setPressed(false);
                linear_9.setPressed(false);
                linear_10.setPressed(false);
                linear_11.setPressed(false);
            }
        };
        linear_3.setOnClickListener(view_3);

        View.OnClickListener view_4 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                surahFontManager.createLoginSession("4");
                filterFontDialog.dismiss();
                SurahFragment.surahFragmentAdapter.notifyDataSetChanged();

                linear_4.setPressed(true);
                linear_1.setPressed(false);
                linear_2.setPressed(false);
                linear_3.setPressed(false);
                linear_5.setPressed(false);
                linear_6.setPressed(false);
                linear_7.setPressed(false);
                linear_8.setPressed(false);
                linear_9.setPressed(false);
                linear_10.setPressed(false);
                linear_11.setPressed(false);
            }
        };
        linear_4.setOnClickListener(view_4);

        View.OnClickListener view_5 =new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textview_font.setText("Uthmani Script HAFS");
                surahFontManager.createLoginSession("5");
                filterFontDialog.dismiss();
                SurahFragment.surahFragmentAdapter.notifyDataSetChanged();

                linear_5.setPressed(true);
                linear_1.setPressed(false);
                linear_2.setPressed(false);
                linear_3.setPressed(false);
                linear_4.setPressed(false);
                linear_6.setPressed(false);
                linear_7.setPressed(false);
                linear_8.setPressed(false);
                linear_9.setPressed(false);
                linear_10.setPressed(false);
                linear_11.setPressed(false);
            }
        };
        linear_5.setOnClickListener(view_5);

        View.OnClickListener view_6 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textview_font.setText("Quran Madina");
                surahFontManager.createLoginSession("6");
                filterFontDialog.dismiss();
                SurahFragment.surahFragmentAdapter.notifyDataSetChanged();

                linear_6.setPressed(true);
                linear_1.setPressed(false);
                linear_2.setPressed(false);
                linear_3.setPressed(false);
                linear_4.setPressed(false);
                linear_5.setPressed(false);
                linear_7.setPressed(false);
                linear_8.setPressed(false);
                linear_9.setPressed(false);
                linear_10.setPressed(false);
                linear_11.setPressed(false);
            }
        };
        linear_6.setOnClickListener(view_6);

        View.OnClickListener view_7 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textview_font.setText("Standard (me_quran)");
                surahFontManager.createLoginSession("7");
                filterFontDialog.dismiss();
                SurahFragment.surahFragmentAdapter.notifyDataSetChanged();

                linear_7.setPressed(true);
                linear_1.setPressed(false);
                linear_2.setPressed(false);
                linear_3.setPressed(false);
                linear_4.setPressed(false);
                linear_5.setPressed(false);
                linear_6.setPressed(false);
                linear_8.setPressed(false);
                linear_9.setPressed(false);
                linear_10.setPressed(false);
                linear_11.setPressed(false);
            }
        };
        linear_7.setOnClickListener(view_7);

        View.OnClickListener view_8 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                surahFontManager.createLoginSession("8");
                filterFontDialog.dismiss();
                SurahFragment.surahFragmentAdapter.notifyDataSetChanged();

                linear_8.setPressed(true);
                linear_1.setPressed(false);
                linear_2.setPressed(false);
                linear_3.setPressed(false);
                linear_4.setPressed(false);
                linear_5.setPressed(false);
                linear_6.setPressed(false);
                linear_7.setPressed(false);
                linear_9.setPressed(false);
                linear_10.setPressed(false);
                linear_11.setPressed(false);
            }
        };
        linear_8.setOnClickListener(view_8);


        View.OnClickListener view_9 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                surahFontManager.createLoginSession("9");
                filterFontDialog.dismiss();
                SurahFragment.surahFragmentAdapter.notifyDataSetChanged();

                linear_9.setPressed(true);
                linear_1.setPressed(false);
                linear_2.setPressed(false);
                linear_3.setPressed(false);
                linear_4.setPressed(false);
                linear_5.setPressed(false);
                linear_6.setPressed(false);
                linear_7.setPressed(false);
                linear_8.setPressed(false);
                linear_10.setPressed(false);
                linear_11.setPressed(false);
            }
        };
        linear_9.setOnClickListener(view_9);


        linear_10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textview_font.setText("Noorehira");
                surahFontManager.createLoginSession("10");
                filterFontDialog.dismiss();
                SurahFragment.surahFragmentAdapter.notifyDataSetChanged();

                linear_10.setPressed(true);
                linear_2.setPressed(false);
                linear_3.setPressed(false);
                linear_4.setPressed(false);
                linear_5.setPressed(false);
                linear_6.setPressed(false);
                linear_7.setPressed(false);
                linear_8.setPressed(false);
                linear_9.setPressed(false);
                linear_1.setPressed(false);
                linear_11.setPressed(false);
            }
        });
        View.OnClickListener view_11 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textview_font.setText("Scheherazade");
                surahFontManager.createLoginSession("11");
                filterFontDialog.dismiss();
                SurahFragment.surahFragmentAdapter.notifyDataSetChanged();

                linear_11.setPressed(true);
                linear_1.setPressed(false);
                linear_2.setPressed(false);
                linear_3.setPressed(false);
                linear_4.setPressed(false);
                linear_5.setPressed(false);
                linear_6.setPressed(false);
                linear_7.setPressed(false);
                linear_8.setPressed(false);
                linear_9.setPressed(false);
                linear_10.setPressed(false);
            }
        };
        linear_11.setOnClickListener(view_11);

        // Show the currently saved font as selected.
        String cc = surahFontManager.getUserDetails().get("key");
        // A null stored value throws here. A value outside "1" to "11" leaves every row unmarked
        // and the label unchanged.
        if (cc.equals("1")) {
            textview_font.setText("Polydimethylsiloxane Saleem (PDMS)");
            linear_1.setPressed(true);

        } else if (cc.equals("2")) {
            textview_font.setText("Al Qalam Quran Majeed");
            linear_2.setPressed(true);
        } else if (cc.equals("3")) {
            linear_3.setPressed(true);
        } else if (cc.equals("4")) {
            linear_4.setPressed(true);
        } else if (cc.equals("5")) {
            textview_font.setText("Uthmani Script HAFS");
            linear_5.setPressed(true);
        } else if (cc.equals("6")) {
            textview_font.setText("Quran Madina");
            linear_6.setPressed(true);
        } else if (cc.equals("7")) {
            textview_font.setText("Standard (me_quran)");
            linear_7.setPressed(true);
        } else if (cc.equals("8")) {
            linear_8.setPressed(true);
        } else if (cc.equals("9")) {
            linear_9.setPressed(true);
        } else if (cc.equals("10")) {
            textview_font.setText("Noorehira");
            linear_10.setPressed(true);
        } else if (cc.equals("11")) {
            textview_font.setText("Scheherazade");
            linear_11.setPressed(true);
        }


    }



    //Dialog Reciter

    private void declareReciter() {
        reciterBuilder = new AlertDialog.Builder(this, R.style.dialogReciterPlayer);
        ViewGroup viewGroup = findViewById(android.R.id.content);

        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_receiter, viewGroup, false);
        TextView textView_title = dialogView.findViewById(R.id.textView_title);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "Avenir-Roman-12.ttf");
        textView_title.setTypeface(typeface);
        rv_reciter = dialogView.findViewById(R.id.rv_reciter_list);

        PreferenceLanguage avoidbatteryOptimization = new PreferenceLanguage(getApplicationContext());
        if (avoidbatteryOptimization.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
            textView_title.setText(R.string.al_quran_select_reciter_ms);
        }
        if (avoidbatteryOptimization.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
            textView_title.setText(R.string.al_quran_select_reciter_en);
        }
        if (avoidbatteryOptimization.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
            textView_title.setText(R.string.al_quran_select_reciter_ar);
        }
        if (avoidbatteryOptimization.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
            textView_title.setText(R.string.al_quran_select_reciter_id);
        }
        if (avoidbatteryOptimization.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
            textView_title.setText(R.string.al_quran_select_reciter_ta);
        }
        if (avoidbatteryOptimization.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
            textView_title.setText(R.string.al_quran_select_reciter_tk);
        }
        if (avoidbatteryOptimization.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
            textView_title.setText(R.string.al_quran_select_reciter_zh);
        }

        rv_reciter.setNestedScrollingEnabled(false);
        rv_reciter.setHasFixedSize(false);
        reciterList  = new ArrayList<>();
        reciterAdapter = new ReciterAdapter(reciterList, SettingsActivity.this, reciterClass -> {

            boolean premium_user = false;
            if (MainActivityV2.membership_status_global != null) {
                if (MainActivityV2.membership_status_global.equals("active")) {
                    premium_user = true;
                    // premium user may pick any reciter
                } else {
                    if (reciterClass.getPosition() <= 6) {
                        premium_user = true;
                        // display the sample reciter
                    }
                }
            } else {
                if (reciterClass.getPosition() <= 6) {
                    // display the sample reciter
                    premium_user = true;
                }
            }

            if (premium_user) {

                sessionReciter.createLoginSession(reciterClass.getId(), reciterClass.getName(), reciterClass.getImage_url());
                HashMap<String, String> user = sessionReciter.getUserDetails();
                String name = user.get("name");
                String key = user.get("key");
                String image_reciter = user.get("image");

                textview_default_reciter.setText(name);

                //Change the data
                AlquranFragment.receiter_id = key;
                SurahFragment.reciter_id = key;
                AlquranFragment.textView_receiter_name.setText(name);
                AlquranFragment.receiter_name = name;
                Picasso.get().load(image_reciter).into(AlquranFragment.profile_image);
                reciterDialog.dismiss();

                /*
                Stop All Service in Alquran List View
                */
                if (!AlquranFragment.status_play_surah.equals("0")) {

                    //Stop The Service
                    Context context = getApplicationContext();
                    context.stopService(new Intent(context, AlQuranPlayerService.class));

                    //Restart
                    AlquranFragment.status_play_surah = "0";
                    AlquranFragment.current_play_position = -1;
                    AlquranFragment.surah_play_right_now = -1;
                    AlquranFragment.exoPlayer.stop();
                    AlquranFragment.seekBar.setProgress(0);
                    Drawable dPlay = context.getResources().getDrawable(R.drawable.icon_play);
                    AlquranFragment.imageView_play_pause.setImageDrawable(dPlay);
                    AlquranFragment.mAdapter.notifyDataSetChanged();

                    //Timer
                    if (AlquranFragment.yourCountDownTimer != null) {
                        AlquranFragment.yourCountDownTimer.cancel();
                        AlquranFragment.textView_begining.setText("00:00");
                    }
                }

                /*
                Stop All Service in Surah List View
                 */
                if (!SurahFragment.status_play_surah.equals("0")) {
                    SurahFragment.status_play_surah = "0";

                    //Media Exo Player
                    if (SurahFragment.exoPlayer!=null){
                        SurahFragment.exoPlayer.stop();
                    }
                    if (SurahFragment.exoPlayer_translation!=null){
                        SurahFragment.exoPlayer_translation.stop();
                    }

                    SurahFragment.position_play = -1;
                    // Remove Timer
                    SurahFragment.timer.cancel();

                    //Reset
                    SurahFragment.click_last_read = 0;
                    SurahFragment.surah_length_counting = 0;
                    SurahFragment.surah_length_temp_counting = 0;
                    SurahFragment.count_global = 0;
                    SurahFragment.count_surah_read = 0;

                    //Button Reset
                    Drawable dPlay = getApplicationContext().getResources().getDrawable(R.drawable.icon_small_play);
                    SurahFragment.imageView_play.setImageDrawable(dPlay);

                    //Remove Timer Outside
                    if (SurahFragment.timer_translation!=null){
                        SurahFragment.timer_translation.cancel();
                    }

                    //Exoplayer Translation
                    if (SurahFragment.exoPlayer_translator!=null){
                        SurahFragment.exoPlayer_translator.stop();
                    }

                    /*
                    Load Again the New Translation Roll Based on Reciter
                    */
                    SurahFragment.playSurahRollTranslationGetDataOnly2(SurahFragment.surah_id, SurahFragment.reciter_id);
                    SurahFragment.getSurahTranslationV2(SurahFragment.surah_id);
                }
            } else {
                showDialogPremium();
            }


        });

        //Set it to HORIZONTAL
        LinearLayoutManager horizontalLayoutManager1 = new LinearLayoutManager(SettingsActivity.this, LinearLayoutManager.HORIZONTAL, false);
        rv_reciter.setLayoutManager(horizontalLayoutManager1);
        rv_reciter.setAdapter(reciterAdapter);


        reciterBuilder.setView(dialogView);
        reciterDialog = reciterBuilder.create();
        reciterDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        reciterDialog.show();
        getAllReciter();

        if (SurahFragment.reciterAdapter!=null) {
            SurahFragment.reciterAdapter.notifyDataSetChanged();
        }
        if (AlquranFragment.reciterAdapter!=null) {
            AlquranFragment.reciterAdapter.notifyDataSetChanged();
        }

    }

    private void getAllReciter() {
        if (reciterList != null) {
            reciterList.clear();
        }

        JSONObject reciter_data = new JSONObject();

        JsonObjectRequest reciter = new JsonObjectRequest(Request.Method.GET, Url.url_pelsavik_app + "quran/recitations?page=1&itemsPerPage=100", reciter_data, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    JSONArray surah_array = new JSONArray(response.getString("hydra:member"));
                    int count_array = surah_array.length();
                    for (int i=0; i<count_array; i++) {
                        JSONObject obj = surah_array.getJSONObject(i);
                        JSONObject obj2 = new JSONObject(obj.getString("reciter"));
                        ReciterClass reciterClass = new ReciterClass(obj.getString("id"), obj2.getString("name"), obj2.getString("contentUrl"), i+1);
                        reciterList.add(reciterClass);

                    }
                    reciterAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");
                return super.getHeaders();
            }
        };

        new DefaultRetryPolicy(0, -1, 1.0F);

        RequestQueue requestQueue = ShareClass.getRequestQueue(getApplicationContext());
        requestQueue.add(reciter);
    }





    /*ENGINE FONT DISPLAY*/
    private void declareFontDisplay(){

        filterFontDisplay = new AlertDialog.Builder(SettingsActivity.this);
        ViewGroup viewGroup = findViewById(android.R.id.content);
        // The content view is passed only to supply layout params; attachToRoot is false because
        // the dialog, not the activity, owns this view.
        View dialogView = LayoutInflater.from(SettingsActivity.this).inflate(R.layout.dialog_font_surah_v2, viewGroup, false);
        filterFontDisplay.setView(dialogView);
        fileterFontDisplayDialog = filterFontDisplay.create();
        // Transparent window background so only the layout's own background is drawn. getWindow()
        // is non-null here because create() has run.
        fileterFontDisplayDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        fileterFontDisplayDialog.show();

        TextView textView_surah = dialogView.findViewById(R.id.textView_surah);
        TextView textView_translation = dialogView.findViewById(R.id.textView_translation);
        TextView txt_small = dialogView.findViewById(R.id.textView_small);
        TextView txt_medium = dialogView.findViewById(R.id.textView_medium);
        TextView txt_large = dialogView.findViewById(R.id.textView_large);

        // The asset must exist; createFromAsset throws RuntimeException otherwise. The font is
        // loaded again on every call.
        Typeface appleText = Typeface.createFromAsset(getAssets(), "Avenir-Book-01.ttf");
        textView_surah.setTypeface(appleText);
        textView_translation.setTypeface(appleText);
        txt_small.setTypeface(appleText);
        txt_medium.setTypeface(appleText);
        txt_large.setTypeface(appleText);

        PreferenceLanguage preferenceLanguage;
        preferenceLanguage = new PreferenceLanguage(getApplicationContext());

        /* KEY LANGUAGE */
        if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
            txt_small.setText(R.string.setting_font_small_title_ms);
            txt_medium.setText(R.string.setting_font_medium_title_ms);
            txt_large.setText(R.string.setting_font_big_title_ms);
        }

        if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
            txt_small.setText(R.string.setting_font_small_title_en);
            txt_medium.setText(R.string.setting_font_medium_title_en);
            txt_large.setText(R.string.setting_font_big_title_en);
        }

        if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
            txt_small.setText(R.string.setting_font_small_title_ar);
            txt_medium.setText(R.string.setting_font_medium_title_ar);
            txt_large.setText(R.string.setting_font_big_title_ar);
        }

        if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
            txt_small.setText(R.string.setting_font_small_title_id);
            txt_medium.setText(R.string.setting_font_medium_title_id);
            txt_large.setText(R.string.setting_font_big_title_id);
        }

        if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
            txt_small.setText(R.string.setting_font_small_title_ta);
            txt_medium.setText(R.string.setting_font_medium_title_ta);
            txt_large.setText(R.string.setting_font_big_title_ta);
        }

        if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
            txt_small.setText(R.string.setting_font_small_title_tk);
            txt_medium.setText(R.string.setting_font_medium_title_tk);
            txt_large.setText(R.string.setting_font_big_title_tk);
        }

        if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
            txt_small.setText(R.string.setting_font_small_title_zh);
            txt_medium.setText(R.string.setting_font_medium_title_zh);
            txt_large.setText(R.string.setting_font_big_title_zh);
        }

        SeekBar seekBar_translation = dialogView.findViewById(R.id.seekBar_font);

        /* SESSION FONT SURAH V2 */
        sessionFontSize = new PreferenceManagerFontSize(getApplicationContext());
        HashMap<String, String> detailFontSize = sessionFontSize.getUserDetails();

        // A missing "AB" means no font size has been saved yet, so defaults are written and shown.
        String sessionFont_AB = detailFontSize.get("AB");

        // The defaults are stored only when the language is one of the seven codes; for any other
        // code nothing is saved, and this branch runs again on the next open.
        if(sessionFont_AB == null){

            if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                sessionFontSize.createLoginSession("12", "11", getString(R.string.setting_font_small_title_ms));
            }

            if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                sessionFontSize.createLoginSession("12", "11", getString(R.string.setting_font_small_title_en));
            }

            if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                sessionFontSize.createLoginSession("12", "11", getString(R.string.setting_font_small_title_ar));
            }

            if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                sessionFontSize.createLoginSession("12", "11", getString(R.string.setting_font_small_title_id));
            }

            if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                sessionFontSize.createLoginSession("12", "11", getString(R.string.setting_font_small_title_ta));
            }

            if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                sessionFontSize.createLoginSession("12", "11", getString(R.string.setting_font_small_title_tk));
            }

            if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                sessionFontSize.createLoginSession("12", "11", getString(R.string.setting_font_small_title_zh));
            }

            // First-run sizes are set directly rather than through progress + 18: progress 11
            // would give a surah size of 29, but 30 is shown.
            textView_surah.setTextSize(30);
            textView_translation.setTextSize(11);
            seekBar_translation.setProgress(11);

        } else {

            // "AB" and "AC" must both be present and numeric, or parseInt throws
            // NumberFormatException.
            String sessionFont_AB_value = detailFontSize.get("AB");
            String sessionFont_AC_value = detailFontSize.get("AC");

            // Values saved by the listener are raw slider progress, so the surah size adds 18 when
            // read. For example, a stored "20" gives surah 38 and translation 20.
            textView_surah.setTextSize(Integer.parseInt(sessionFont_AB_value) + 18);
            textView_translation.setTextSize(Integer.parseInt(sessionFont_AC_value));
            // This progress is set before the listener is attached, so restoring the saved value
            // does not save it again or touch textview_font_size.
            seekBar_translation.setProgress(Integer.parseInt(sessionFont_AC_value));

        }

        // Fires on every progress change after this point, from the user or from code. Each change
        // saves the size and refreshes the surah list.
        seekBar_translation.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // The surah text is always 18 larger than the translation. For example, progress
                // 14 gives surah 32 and translation 14.
                int seekBarProgressSurah = progress + 18;
                // The static fields pass the new sizes to SurahFragment, which reads them when the
                // adapter rebinds its items.
                SurahFragment.textSizeSurah = seekBarProgressSurah;
                SurahFragment.textSizeTranslation = progress;

                lastFontSurah = seekBarProgressSurah;
                textView_surah.setTextSize(lastFontSurah);
                textView_translation.setTextSize(progress);

                // Size bands: progress up to 14 is small, 15 to 34 is medium, and 35 and above is
                // big. For example, 14 is small, 15 is medium and 35 is big.
                if(progress <= 14){

                    // Both stored sizes are written as the same progress value; the band label is
                    // saved alongside them in the current language.
                    if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                        sessionFontSize.createLoginSession(String.valueOf(progress), String.valueOf(progress), getString(R.string.setting_font_small_title_ms));
                        textview_font_size.setText(R.string.setting_font_small_title_ms);
                    }

                    if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                        sessionFontSize.createLoginSession(String.valueOf(progress), String.valueOf(progress), getString(R.string.setting_font_small_title_en));
                        textview_font_size.setText(R.string.setting_font_small_title_en);
                    }

                    if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                        sessionFontSize.createLoginSession(String.valueOf(progress), String.valueOf(progress), getString(R.string.setting_font_small_title_ar));
                        textview_font_size.setText(R.string.setting_font_small_title_ar);
                    }

                    if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                        sessionFontSize.createLoginSession(String.valueOf(progress), String.valueOf(progress), getString(R.string.setting_font_small_title_id));
                        textview_font_size.setText(R.string.setting_font_small_title_id);
                    }

                    if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                        sessionFontSize.createLoginSession(String.valueOf(progress), String.valueOf(progress), getString(R.string.setting_font_small_title_ta));
                        textview_font_size.setText(R.string.setting_font_small_title_ta);
                    }

                    if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                        sessionFontSize.createLoginSession(String.valueOf(progress), String.valueOf(progress), getString(R.string.setting_font_small_title_tk));
                        textview_font_size.setText(R.string.setting_font_small_title_tk);
                    }

                    if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                        sessionFontSize.createLoginSession(String.valueOf(progress), String.valueOf(progress), getString(R.string.setting_font_small_title_zh));
                        textview_font_size.setText(R.string.setting_font_small_title_zh);
                    }

                } else if(progress > 14 && progress <= 34){

                    if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                        sessionFontSize.createLoginSession(String.valueOf(progress), String.valueOf(progress), getString(R.string.setting_font_medium_title_ms));
                        textview_font_size.setText(R.string.setting_font_medium_title_ms);
                    }

                    if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                        sessionFontSize.createLoginSession(String.valueOf(progress), String.valueOf(progress), getString(R.string.setting_font_medium_title_en));
                        textview_font_size.setText(R.string.setting_font_medium_title_en);
                    }

                    if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                        sessionFontSize.createLoginSession(String.valueOf(progress), String.valueOf(progress), getString(R.string.setting_font_medium_title_ar));
                        textview_font_size.setText(R.string.setting_font_medium_title_ar);
                    }

                    if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                        sessionFontSize.createLoginSession(String.valueOf(progress), String.valueOf(progress), getString(R.string.setting_font_medium_title_id));
                        textview_font_size.setText(R.string.setting_font_medium_title_id);
                    }

                    if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                        sessionFontSize.createLoginSession(String.valueOf(progress), String.valueOf(progress), getString(R.string.setting_font_medium_title_ta));
                        textview_font_size.setText(R.string.setting_font_medium_title_ta);
                    }

                    if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                        sessionFontSize.createLoginSession(String.valueOf(progress), String.valueOf(progress), getString(R.string.setting_font_medium_title_tk));
                        textview_font_size.setText(R.string.setting_font_medium_title_tk);
                    }

                    if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                        sessionFontSize.createLoginSession(String.valueOf(progress), String.valueOf(progress), getString(R.string.setting_font_medium_title_zh));
                        textview_font_size.setText(R.string.setting_font_medium_title_zh);
                    }

                } else {

                    if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                        sessionFontSize.createLoginSession(String.valueOf(progress), String.valueOf(progress), getString(R.string.setting_font_big_title_ms));
                        textview_font_size.setText(R.string.setting_font_big_title_ms);
                    }

                    if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                        sessionFontSize.createLoginSession(String.valueOf(progress), String.valueOf(progress), getString(R.string.setting_font_big_title_en));
                        textview_font_size.setText(R.string.setting_font_big_title_en);
                    }

                    if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                        sessionFontSize.createLoginSession(String.valueOf(progress), String.valueOf(progress), getString(R.string.setting_font_big_title_ar));
                        textview_font_size.setText(R.string.setting_font_big_title_ar);
                    }

                    if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                        sessionFontSize.createLoginSession(String.valueOf(progress), String.valueOf(progress), getString(R.string.setting_font_big_title_id));
                        textview_font_size.setText(R.string.setting_font_big_title_id);
                    }

                    if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                        sessionFontSize.createLoginSession(String.valueOf(progress), String.valueOf(progress), getString(R.string.setting_font_big_title_ta));
                        textview_font_size.setText(R.string.setting_font_big_title_ta);
                    }

                    if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                        sessionFontSize.createLoginSession(String.valueOf(progress), String.valueOf(progress), getString(R.string.setting_font_big_title_tk));
                        textview_font_size.setText(R.string.setting_font_big_title_tk);
                    }

                    if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                        sessionFontSize.createLoginSession(String.valueOf(progress), String.valueOf(progress), getString(R.string.setting_font_big_title_zh));
                        textview_font_size.setText(R.string.setting_font_big_title_zh);
                    }
                }
                // SurahFragment.surahFragmentAdapter must be non-null while this dialog is open;
                // the rebind makes the list use the sizes set just above.
                SurahFragment.surahFragmentAdapter.notifyDataSetChanged();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

    }







    /**
     * Builds and shows the translation settings dialog, then wires its two switches and five
     * language rows. sessionTranslation must already be assigned, because its "code" entry is read
     * below without a null check.
     */
    private void declareDialogLanguageTranslate() {

        lanBuilder = new AlertDialog.Builder(SettingsActivity.this);
        ViewGroup viewGroup = findViewById(android.R.id.content);
        final View view = LayoutInflater.from(SettingsActivity.this)
                .inflate(R.layout.dialog_language, viewGroup, false);

        final LinearLayout malay_layout = (LinearLayout) view.findViewById(R.id.linear_malay);
        final LinearLayout english_layout = (LinearLayout) view.findViewById(R.id.linear_english);
        final LinearLayout indonesian_layout = (LinearLayout) view.findViewById(R.id.linear_indonesia);
        final LinearLayout tamil_layout = (LinearLayout) view.findViewById(R.id.linear_tamil);
        final LinearLayout chinese_layout = (LinearLayout) view.findViewById(R.id.linear_chinese);

        TextView textView4 = (TextView) view.findViewById(R.id.textView4);
        textView4.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Black-03.ttf"));

        TextView textView3 = (TextView) view.findViewById(R.id.textView3);
        textView3.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Medium-09.ttf"));

        TextView textView5 = (TextView) view.findViewById(R.id.textView5);
        textView5.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Medium-09.ttf"));

        TextView textView6 = (TextView) view.findViewById(R.id.textView6);
        textView6.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Medium-09.ttf"));

        // This local shadows the field of the same name, so the field textView7 is not touched
        // here.
        TextView textView7 = (TextView) view.findViewById(R.id.textView7);
        textView7.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Medium-09.ttf"));

        TextView textView8 = (TextView) view.findViewById(R.id.textView8);
        textView8.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Medium-09.ttf"));

        lanBuilder.setView(view);
        lanDialog = lanBuilder.create();
        // The window only exists after create(). Clearing its background lets the dialog_language
        // layout's own background show instead of the default dialog frame.
        lanDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        lanDialog.show();

        // Both switches get their starting state before any listener is attached further down.
        // Because of this, the setChecked calls do not write preferences, refresh the list or stop
        // playback.
        final Switch switch_hide = view.findViewById(R.id.switch_hide);
        final Switch switch_hide_translition = view.findViewById(R.id.switch_hide_translition);

        final PreferenceHideTranslation sessionTranslationHide = new PreferenceHideTranslation(getApplicationContext());

        // A null KEY_STATUS means nothing was ever stored. The switch then defaults to on, and "1"
        // is saved so later reads take the else branch. A stored value other than "1" or "0"
        // leaves the switch as the layout set it.
        if (sessionTranslationHide.getUserDetails().get("KEY_STATUS") == null){
            switch_hide.setChecked(true);
            sessionTranslationHide.createLoginSession("1");
        }else {
            if (sessionTranslationHide.getUserDetails().get("KEY_STATUS").equals("1")){
                switch_hide.setChecked(true);
            }
            if (sessionTranslationHide.getUserDetails().get("KEY_STATUS").equals("0")){
                switch_hide.setChecked(false);
            }
        }

        final PreferenceHideTranslition sessiontranlition = new PreferenceHideTranslition(getApplicationContext());

        // Same defaulting as the translation switch: no stored status means on, and "1" is
        // persisted.
        if (sessiontranlition.getUserDetails().get("KEY_STATUS") == null){
            switch_hide_translition.setChecked(true);
            sessiontranlition.createLoginSession("1");
        }else {
            if (sessiontranlition.getUserDetails().get("KEY_STATUS").equals("1")){
                switch_hide_translition.setChecked(true);
            }
            if (sessiontranlition.getUserDetails().get("KEY_STATUS").equals("0")){
                switch_hide_translition.setChecked(false);
            }
        }

        // Saves the translation switch as "1" (on) or "0" (off) and redraws the surah list. Any
        // status_play_surah other than "0" counts as playing, so playback is stopped and its
        // counters are cleared.
        switch_hide.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked){
                    sessionTranslationHide.createLoginSession("1");
                }else{
                    sessionTranslationHide.createLoginSession("0");
                }

                // SurahFragment.surahFragmentAdapter must be non-null here, because this call has
                // no guard.
                SurahFragment.surahFragmentAdapter.notifyDataSetChanged();

                if (!SurahFragment.status_play_surah.equals("0")){
                    // The status is set to "0" before the players are stopped, so a later toggle
                    // skips this reset.
                    SurahFragment.status_play_surah = "0";
                    if (SurahFragment.exoPlayer != null){
                        SurahFragment.exoPlayer.stop();
                    }

                    if (SurahFragment.exoPlayer_translation != null){
                        SurahFragment.exoPlayer_translation.stop();
                    }

                    // List positions start at 0, so -1 cannot match any row.
                    SurahFragment.position_play = -1;
                    // Unlike timer_translation below, timer is not null-checked. It must exist
                    // whenever status_play_surah is not "0".
                    SurahFragment.timer.cancel();
                    SurahFragment.surah_length_counting = 0;
                    SurahFragment.surah_length_temp_counting = 0;
                    SurahFragment.count_global = 0;
                    SurahFragment.count_surah_read = 0;
                    // The shared play button goes back to the play icon so it matches the stopped
                    // state.
                    Drawable icon_play = getApplicationContext().getResources().getDrawable(R.drawable.icon_small_play);
                    SurahFragment.imageView_play.setImageDrawable(icon_play);

                    if (SurahFragment.timer_translation != null){
                        SurahFragment.timer_translation.cancel();
                    }
                    if (SurahFragment.exoPlayer_translator != null){
                        SurahFragment.exoPlayer_translator.stop();
                    }
                }

            }
        });

        // Same flow as the translation switch, but it stores the transliteration status in
        // PreferenceHideTranslition.
        switch_hide_translition.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked){
                    sessiontranlition.createLoginSession("1");
                }else{
                    sessiontranlition.createLoginSession("0");
                }

                SurahFragment.surahFragmentAdapter.notifyDataSetChanged();

                if (!SurahFragment.status_play_surah.equals("0")){
                    SurahFragment.status_play_surah = "0";
                    if (SurahFragment.exoPlayer != null){
                        SurahFragment.exoPlayer.stop();
                    }

                    if (SurahFragment.exoPlayer_translation != null){
                        SurahFragment.exoPlayer_translation.stop();
                    }

                    SurahFragment.position_play = -1;
                    SurahFragment.timer.cancel();
                    SurahFragment.surah_length_counting = 0;
                    SurahFragment.surah_length_temp_counting = 0;
                    SurahFragment.count_global = 0;
                    SurahFragment.count_surah_read = 0;
                    Drawable icon_play = getApplicationContext().getResources().getDrawable(R.drawable.icon_small_play);
                    SurahFragment.imageView_play.setImageDrawable(icon_play);

                    if (SurahFragment.timer_translation != null){
                        SurahFragment.timer_translation.cancel();
                    }
                    if (SurahFragment.exoPlayer_translator != null){
                        SurahFragment.exoPlayer_translator.stop();
                    }
                }

            }
        });

        TextView textView_hide_translation = (TextView) view.findViewById(R.id.textView_hide_translation);
        textView_hide_translation.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Medium-09.ttf"));

        TextView textView_hide_translition = (TextView) view.findViewById(R.id.textView_hide_translition);
        textView_hide_translition.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Medium-09.ttf"));


        // Only one selection marker is shown, matching the stored translation code: select_1 is
        // "ms", select_2 "en", select_3 "id", select_4 "ta", select_5 "zh". An unknown code leaves
        // every marker as the layout set it. A null code throws, because equals is called on the
        // result of get.
        final LinearLayout select_5 = view.findViewById(R.id.linear_select_5);
        final LinearLayout select_4 = view.findViewById(R.id.linear_select_4);
        final LinearLayout select_3 = view.findViewById(R.id.linear_select_3);
        final LinearLayout select_2 = view.findViewById(R.id.linear_select_2);
        final LinearLayout select_1 = view.findViewById(R.id.linear_select_1);

        // Mark the currently selected translation language
        if (sessionTranslation.getUserDetails().get("code").equals("ms")){
            select_5.setVisibility(view.GONE);
            select_4.setVisibility(view.GONE);
            select_3.setVisibility(view.GONE);
            select_2.setVisibility(view.GONE);
            select_1.setVisibility(view.VISIBLE);
        }

        if (sessionTranslation.getUserDetails().get("code").equals("en")){
            select_5.setVisibility(view.GONE);
            select_4.setVisibility(view.GONE);
            select_3.setVisibility(view.GONE);
            select_2.setVisibility(view.VISIBLE);
            select_1.setVisibility(view.GONE);
        }

        if (sessionTranslation.getUserDetails().get("code").equals("id")){
            select_5.setVisibility(view.GONE);
            select_4.setVisibility(view.GONE);
            select_3.setVisibility(view.VISIBLE);
            select_2.setVisibility(view.GONE);
            select_1.setVisibility(view.GONE);
        }

        if (sessionTranslation.getUserDetails().get("code").equals("ta")){
            select_5.setVisibility(view.GONE);
            select_4.setVisibility(view.VISIBLE);
            select_3.setVisibility(view.GONE);
            select_2.setVisibility(view.GONE);
            select_1.setVisibility(view.GONE);
        }

        if (sessionTranslation.getUserDetails().get("code").equals("zh")){
            select_5.setVisibility(view.VISIBLE);
            select_4.setVisibility(view.GONE);
            select_3.setVisibility(view.GONE);
            select_2.setVisibility(view.GONE);
            select_1.setVisibility(view.GONE);
        }

        // The interface language (KEY_LANGUAGE) is separate from the translation language above.
        // It also covers "ar" and "tk", which have no translation row here. KEY_LANGUAGE must be
        // non-null. Any value not listed below leaves the layout's default texts.
        final PreferenceLanguage sessionLanguage = new PreferenceLanguage(getApplicationContext());

        if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")){
            textView4.setText(R.string.setting_translation_title_ms);
            textView_hide_translation.setText("Tunjukkan Terjemahan");
            textView_hide_translition.setText("Tunjukkan Transliterasi");
        }

        if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")){
            textView4.setText(R.string.setting_translation_title_en);
            textView_hide_translation.setText("Show Translations");
            textView_hide_translition.setText("Show Transliteration");
        }

        if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")){
            textView4.setText(R.string.setting_translation_title_ar);
            textView_hide_translation.setText("إظهار الترجمات");
            textView_hide_translition.setText("إظهار التحويل الصوتي");
        }

        if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")){
            textView4.setText(R.string.setting_translation_title_id);
            textView_hide_translation.setText("Tampilkan Terjemahan");
            textView_hide_translition.setText("Tampilkan Transliterasi");
        }

        if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")){
            textView4.setText(R.string.setting_translation_title_ta);
            textView_hide_translation.setText("மொழிபெயர்ப்புகளைக் காட்டு");
            textView_hide_translition.setText("ஒலிபெயர்ப்பைக் காட்டு");
        }

        if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")){
            textView4.setText(R.string.setting_translation_title_tk);
            textView_hide_translation.setText("Çevirileri Göster");
            textView_hide_translition.setText("Transliterasyonu Göster");
        }

        if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")){
            textView4.setText(R.string.setting_translation_title_zh);
            textView_hide_translation.setText("显示翻译");
            textView_hide_translition.setText("显示音译");
        }

        // Each language row runs the same sequence in this order. First it records the code in
        // sub_lan and stores it. Next it relabels the settings screen and turns off and resets
        // translation playback. It then reloads the current surah's translation and the reciter
        // list. Finally it stops any surah playback still running.
        malay_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SurahFragment.sub_lan = "ms";
                // The third argument is the code that the marker checks above compare against. The
                // second argument is the label shown in textView_translations.
                sessionTranslation.createLoginSession("0", "Malay Language", "ms");
                // textView_translations is static and is not assigned in this class. It must be
                // set before a row is tapped.
                textView_translations.setText("Malay Language");

                // translation_button is unchecked and status_play_translation is set to "0" before
                // the refetch, so translation audio is treated as off for the new language.
                SurahFragment.translation_button.setChecked(false);

                SurahFragment.status_play_translation = "0";
                // The refetch uses the surah that is currently open, through
                // SurahFragment.surah_id. It runs after sub_lan has already been changed.
                SurahFragment.getSurahTranslationV2(SurahFragment.surah_id);
                // The dialog closes before the reciter list is reloaded. Playback is stopped after
                // that reload.
                lanDialog.dismiss();
                SurahFragment.getAllTranslationReciter();

                // This is the same stop-and-reset block as in the switch listeners. timer must be
                // non-null whenever this branch runs.
                if (!SurahFragment.status_play_surah.equals("0")){
                    SurahFragment.status_play_surah = "0";
                    if (SurahFragment.exoPlayer != null){
                        SurahFragment.exoPlayer.stop();
                    }

                    if (SurahFragment.exoPlayer_translation != null){
                        SurahFragment.exoPlayer_translation.stop();
                    }

                    SurahFragment.position_play = -1;
                    SurahFragment.timer.cancel();
                    SurahFragment.surah_length_counting = 0;
                    SurahFragment.surah_length_temp_counting = 0;
                    SurahFragment.count_global = 0;
                    SurahFragment.count_surah_read = 0;
                    Drawable icon_play = getApplicationContext().getResources().getDrawable(R.drawable.icon_small_play);
                    SurahFragment.imageView_play.setImageDrawable(icon_play);

                    if (SurahFragment.timer_translation != null){
                        SurahFragment.timer_translation.cancel();
                    }
                    if (SurahFragment.exoPlayer_translator != null){
                        SurahFragment.exoPlayer_translator.stop();
                    }
                }

            }
        });

        // Same sequence as the Malay row, using code "en" and label "English Language".
        english_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SurahFragment.sub_lan = "en";
                sessionTranslation.createLoginSession("0", "English Language", "en");
                textView_translations.setText("English Language");

                SurahFragment.translation_button.setChecked(false);

                SurahFragment.status_play_translation = "0";
                SurahFragment.getSurahTranslationV2(SurahFragment.surah_id);
                lanDialog.dismiss();
                SurahFragment.getAllTranslationReciter();

                if (!SurahFragment.status_play_surah.equals("0")){
                    SurahFragment.status_play_surah = "0";
                    if (SurahFragment.exoPlayer != null){
                        SurahFragment.exoPlayer.stop();
                    }

                    if (SurahFragment.exoPlayer_translation != null){
                        SurahFragment.exoPlayer_translation.stop();
                    }

                    SurahFragment.position_play = -1;
                    SurahFragment.timer.cancel();
                    SurahFragment.surah_length_counting = 0;
                    SurahFragment.surah_length_temp_counting = 0;
                    SurahFragment.count_global = 0;
                    SurahFragment.count_surah_read = 0;
                    Drawable icon_play = getApplicationContext().getResources().getDrawable(R.drawable.icon_small_play);
                    SurahFragment.imageView_play.setImageDrawable(icon_play);

                    if (SurahFragment.timer_translation != null){
                        SurahFragment.timer_translation.cancel();
                    }
                    if (SurahFragment.exoPlayer_translator != null){
                        SurahFragment.exoPlayer_translator.stop();
                    }
                }

            }
        });

        // Same sequence as the Malay row, using code "ta" and label "Tamil Language".
        tamil_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SurahFragment.sub_lan = "ta";
                sessionTranslation.createLoginSession("0", "Tamil Language", "ta");
                textView_translations.setText("Tamil Language");

                SurahFragment.translation_button.setChecked(false);

                SurahFragment.status_play_translation = "0";
                SurahFragment.getSurahTranslationV2(SurahFragment.surah_id);
                lanDialog.dismiss();
                SurahFragment.getAllTranslationReciter();

                if (!SurahFragment.status_play_surah.equals("0")){
                    SurahFragment.status_play_surah = "0";
                    if (SurahFragment.exoPlayer != null){
                        SurahFragment.exoPlayer.stop();
                    }

                    if (SurahFragment.exoPlayer_translation != null){
                        SurahFragment.exoPlayer_translation.stop();
                    }

                    SurahFragment.position_play = -1;
                    SurahFragment.timer.cancel();
                    SurahFragment.surah_length_counting = 0;
                    SurahFragment.surah_length_temp_counting = 0;
                    SurahFragment.count_global = 0;
                    SurahFragment.count_surah_read = 0;
                    Drawable icon_play = getApplicationContext().getResources().getDrawable(R.drawable.icon_small_play);
                    SurahFragment.imageView_play.setImageDrawable(icon_play);

                    if (SurahFragment.timer_translation != null){
                        SurahFragment.timer_translation.cancel();
                    }
                    if (SurahFragment.exoPlayer_translator != null){
                        SurahFragment.exoPlayer_translator.stop();
                    }
                }

            }
        });

        // Same sequence as the Malay row, using code "id" and label "Indonesian Language".
        indonesian_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SurahFragment.sub_lan = "id";
                sessionTranslation.createLoginSession("0", "Indonesian Language", "id");
                textView_translations.setText("Indonesian Language");

                SurahFragment.translation_button.setChecked(false);

                SurahFragment.status_play_translation = "0";
                SurahFragment.getSurahTranslationV2(SurahFragment.surah_id);
                lanDialog.dismiss();
                SurahFragment.getAllTranslationReciter();

                if (!SurahFragment.status_play_surah.equals("0")){
                    SurahFragment.status_play_surah = "0";
                    if (SurahFragment.exoPlayer != null){
                        SurahFragment.exoPlayer.stop();
                    }

                    if (SurahFragment.exoPlayer_translation != null){
                        SurahFragment.exoPlayer_translation.stop();
                    }

                    SurahFragment.position_play = -1;
                    SurahFragment.timer.cancel();
                    SurahFragment.surah_length_counting = 0;
                    SurahFragment.surah_length_temp_counting = 0;
                    SurahFragment.count_global = 0;
                    SurahFragment.count_surah_read = 0;
                    Drawable icon_play = getApplicationContext().getResources().getDrawable(R.drawable.icon_small_play);
                    SurahFragment.imageView_play.setImageDrawable(icon_play);

                    if (SurahFragment.timer_translation != null){
                        SurahFragment.timer_translation.cancel();
                    }
                    if (SurahFragment.exoPlayer_translator != null){
                        SurahFragment.exoPlayer_translator.stop();
                    }
                }

            }
        });

        // Same sequence as the Malay row, using code "zh" and label "Chinese Language".
        chinese_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SurahFragment.sub_lan = "zh";
                sessionTranslation.createLoginSession("0", "Chinese Language", "zh");
                textView_translations.setText("Chinese Language");

                SurahFragment.translation_button.setChecked(false);

                SurahFragment.status_play_translation = "0";
                SurahFragment.getSurahTranslationV2(SurahFragment.surah_id);
                lanDialog.dismiss();
                SurahFragment.getAllTranslationReciter();

                if (!SurahFragment.status_play_surah.equals("0")){
                    SurahFragment.status_play_surah = "0";
                    if (SurahFragment.exoPlayer != null){
                        SurahFragment.exoPlayer.stop();
                    }

                    if (SurahFragment.exoPlayer_translation != null){
                        SurahFragment.exoPlayer_translation.stop();
                    }

                    SurahFragment.position_play = -1;
                    SurahFragment.timer.cancel();
                    SurahFragment.surah_length_counting = 0;
                    SurahFragment.surah_length_temp_counting = 0;
                    SurahFragment.count_global = 0;
                    SurahFragment.count_surah_read = 0;
                    Drawable icon_play = getApplicationContext().getResources().getDrawable(R.drawable.icon_small_play);
                    SurahFragment.imageView_play.setImageDrawable(icon_play);

                    if (SurahFragment.timer_translation != null){
                        SurahFragment.timer_translation.cancel();
                    }
                    if (SurahFragment.exoPlayer_translator != null){
                        SurahFragment.exoPlayer_translator.stop();
                    }
                }

            }
        });

    }



    private void showDialogPremium() {
        AlertDialog.Builder builder = new AlertDialog.Builder(SettingsActivity.this, R.style.NewDialogsss);
        View view = getLayoutInflater().inflate(R.layout.dialog_membership_status, null);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        dialog.setCancelable(true);
        dialog.show();
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        TextView Tagline = view.findViewById(R.id.textView_cibai);
        Button btnToc = view.findViewById(R.id.button3);

        SpannableString deck = new SpannableString("NoorCommunity ");
        // Each span's end index must equal its text's length, or setSpan throws. "NoorCommunity "
        // is 14 characters, and the later pieces are 104, 66 and 73.
        deck.setSpan(new ForegroundColorSpan(Color.parseColor("#EC198B")), 0, 14, 0);
        ssb.append(deck);

        SpannableString desc = new SpannableString("is a loyalty program designed for individuals seeking to embrace Muslim lifestyle. Be a member to enjoy ");
        desc.setSpan(new ForegroundColorSpan(Color.parseColor("#0B0B0B")), 0, 104, 0);
        ssb.append(desc);

        SpannableString partner = new SpannableString("auto-donation*, free Takaful, products and merchant discounts. \n \n");
        partner.setSpan(new ForegroundColorSpan(Color.parseColor("#EC198B")), 0, 66, 0);
        ssb.append(partner);

        SpannableString call = new SpannableString("To enjoy full version of Mushaf reciter, register as NoorCommunity today!");
        call.setSpan(new ForegroundColorSpan(Color.parseColor("#0B0B0B")), 0, 73, 0);
        ssb.append(call);
        Tagline.setText(ssb, TextView.BufferType.SPANNABLE);

        btnToc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is only overwritten when it is already set; a null flag stays null.
                if(MainActivityV2.click_popup_design!=null){
                    MainActivityV2.click_popup_design="yes";
                }
                Intent intent = new Intent(SettingsActivity.this, MainActivityV2.class);
                // These flags bring an existing MainActivityV2 forward through onNewIntent and
                // close the activities above it, including this one, instead of stacking a new
                // copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The transition must be set right after the back press finishes this activity to take
        // effect.
        this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
