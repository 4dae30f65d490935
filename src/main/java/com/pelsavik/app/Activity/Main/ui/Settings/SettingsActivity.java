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
}
