package com.pelsavik.app.Activity.Main.ui.Settings;
import android.content.Context;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.pelsavik.app.Common.PreferenceAlarmVolume;
import com.pelsavik.app.Common.PreferenceLanguage;
import com.pelsavik.app.Common.PreferenceManageManualCalculation;
import com.pelsavik.app.Common.PreferenceManagerFontSize;
import com.pelsavik.app.R;
import java.util.HashMap;

/**
 * Settings screen whose onResume refreshes every label, the alarm volume switch and the displayed
 * setting values in the language stored under KEY_LANGUAGE. Supported codes are ms, en, ar, id,
 * ta, tk and zh, and each one uses the string resources with that suffix.
 */
public class SettingsActivity extends AppCompatActivity {

    private TextView textView_header;
    /**
     * Public and static, so it can be read or replaced from outside this activity. onResume passes
     * it to PreferenceManageManualCalculation, so it must hold a context before the first resume.
     */
    public static Context settingCtx;
    /**
     * Public and static, so one view reference is shared by every instance of this activity.
     * onResume writes the font size label into it, so it must be bound before the first resume.
     */
    public static TextView textview_font_size;
    /**
     * The latitude adjustment name is read through this field in onResume, but onResume never
     * assigns it. It must be set before the first resume. It is a separate instance from the one
     * built from settingCtx for KEY_STATUS.
     */
    PreferenceManageManualCalculation sessionManualCalculation;
    /**
     * A fresh PreferenceManagerFontSize is assigned to this field on every resume.
     */
    PreferenceManagerFontSize sessionFontSize;

    /**
     * Every one of these views is relabeled on each resume without a null check, so all must be
     * bound before onResume first runs.
     */
    TextView textView_prayer_method_value, textView_calculation_latitude_adjustment_value,
            textView_prayer_notification_value,textView_autoStart,textView_autoStart_value,textView_alarm_volume,textView_calculation_method,
            textView_prayer_method, textView_calculation_latitude_adjustment, textView_1,textView_silent,textView_asar_shadow_factor,
            textView_2, textView_3, textView_4, textView_5,textView_6, textView7,
            textView_9, textView_8, textView_prayer_time_manual_adjustment, textView_11, textView_111,textView_1111,
            textView_12,textView_prayer_notification;

    /**
     * Its checked state follows KEY_STATUS_ALARM: unchecked only for "0", checked otherwise.
     * onResume sets it on every resume.
     */
    Switch switch_alarm_volume;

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
            String names = (String) sessionManualCalculation.getUserDetails().get("KEY_LATITUDE_ADJUSTMENT_NAME");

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

}
