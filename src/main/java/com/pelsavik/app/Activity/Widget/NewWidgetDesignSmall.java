/*
 * Home-screen widget that shows the day's five prayer times from a JSON array cached in
 * preferences, marks the upcoming prayer, and opens MainActivityV2 when tapped. onUpdate runs
 * updateAppWidget once per widget id; the framework calls it, and onReceive also calls it for
 * ACTION_AUTO_UPDATE_WIDGET. updateAppWidget picks a layout and labels from the stored language
 * code, then finds the array entry dated today and fills in its times. It then chooses a
 * background and a highlighted row from where the clock falls between those times, and calls
 * checkPrayerTime to fill the next-prayer line. The static helpers parse, reformat or compare
 * strings in the yyyy-MM-dd'T'HH:mm:ss form the entries use. Each call builds fresh RemoteViews
 * and pushes them once at the end, and the class has no instance state.
 */
package com.pelsavik.app.Activity.Widget;

import static android.util.TypedValue.COMPLEX_UNIT_SP;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.RemoteViews;

import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.Common.PreferenceLanguage;
import com.pelsavik.app.Common.PreferenceManagerTheme;
import com.pelsavik.app.Common.PreferenceManagerWaktuSolatAllDay;
import com.pelsavik.app.Common.PreferenceManagerWidget;
import com.pelsavik.app.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Android may create a new receiver instance for each broadcast, so every value used here is read
 * again from the preference classes on each update rather than held in fields.
 */
public class NewWidgetDesignSmall extends AppWidgetProvider {

    /**
     * Intent action compared with equals in onReceive; an intent carrying exactly this string
     * makes every placed instance of this widget refresh through onUpdate.
     */
    public static String ACTION_AUTO_UPDATE_WIDGET = "ACTION_AUTO_UPDATE_WIDGET";

    /**
     * Builds the complete RemoteViews for one widget id from the stored language, the cached
     * prayer-time array and the widget and theme preferences, then hands them to the manager.
     * Language labels are set first and prayer data second, so data-driven text overwrites the
     * plain labels of the highlighted row. If the cached array is absent or fails to parse as
     * JSON, only the labels and click intent are pushed and the time fields keep whatever the
     * layout defines.
     */
    void updateAppWidget(Context context, final AppWidgetManager appWidgetManager, final int appWidgetId) {

        RemoteViews views;

        PreferenceLanguage preferenceLanguage = new PreferenceLanguage(context);

        // String.valueOf turns a missing language into the text "null", which falls to the default
        // branch, so only the exact code "ar" selects the right-to-left layout and every other
        // value, including none, uses the left-to-right one.
        switch (String.valueOf(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE"))) {
            default:
                views = new RemoteViews(context.getPackageName(), R.layout.new_widget_design_small);
                break;
            case "ar":
                views = new RemoteViews(context.getPackageName(), R.layout.new_widget_design_small_rtl);
                break;
        }

        // The extra travels with the launch intent to MainActivityV2; this method does not read it
        // back.
        Intent appIntent = new Intent(context, MainActivityV2.class);
        appIntent.putExtra("notification", "azan");
        PendingIntent deleteIntent;

        // Apps targeting API level S and above must state whether a PendingIntent is mutable, so
        // the immutable flag is added only on those releases and older ones keep the plain update
        // flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Request code 0 with FLAG_UPDATE_CURRENT means all widget instances share one
            // PendingIntent whose extras are replaced on each update, which is harmless here
            // because every instance builds the same intent.
            deleteIntent = PendingIntent.getActivity(context, 0, appIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            deleteIntent = PendingIntent.getActivity(context, 0, appIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        // The whole root view is the tap target, so a tap anywhere on the widget opens the
        // activity.
        views.setOnClickPendingIntent(R.id.layout_main, deleteIntent);

        // With no stored language the labels fall back to English, the same text the "en" branch
        // sets.
        if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE") == null) {
            views.setTextViewText(R.id.textView_prayer, "Next Prayer");
            views.setTextViewText(R.id.textView_subuh, context.getString(R.string.prayer_subuh_en));
            views.setTextViewText(R.id.textView_zohor, context.getString(R.string.prayer_zohor_en));
            views.setTextViewText(R.id.textView_asar, context.getString(R.string.prayer_asar_en));
            views.setTextViewText(R.id.textView_maghrib, context.getString(R.string.prayer_maghrib_en));
            views.setTextViewText(R.id.textView_isyak, context.getString(R.string.prayer_isyak_en));
        } else {

            // Each language is tested by its own if rather than else-if; the codes are distinct,
            // so at most one block runs. A code outside en, ms, id, ar, tk, ta and zh matches none
            // of them and leaves the layout's own label text in place. The header text is a
            // literal string per language, while the prayer names come from string resources.
            if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                views.setTextViewText(R.id.textView_prayer, "Next Prayer");
                views.setTextViewText(R.id.textView_subuh, context.getString(R.string.prayer_subuh_en));
                views.setTextViewText(R.id.textView_zohor, context.getString(R.string.prayer_zohor_en));
                views.setTextViewText(R.id.textView_asar, context.getString(R.string.prayer_asar_en));
                views.setTextViewText(R.id.textView_maghrib, context.getString(R.string.prayer_maghrib_en));
                views.setTextViewText(R.id.textView_isyak, context.getString(R.string.prayer_isyak_en));
            }

            if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                views.setTextViewText(R.id.textView_prayer, "Solat Seterusnya");
                views.setTextViewText(R.id.textView_subuh, context.getString(R.string.prayer_subuh_ms));
                views.setTextViewText(R.id.textView_zohor, context.getString(R.string.prayer_zohor_ms));
                views.setTextViewText(R.id.textView_asar, context.getString(R.string.prayer_asar_ms));
                views.setTextViewText(R.id.textView_maghrib, context.getString(R.string.prayer_maghrib_ms));
                views.setTextViewText(R.id.textView_isyak, context.getString(R.string.prayer_isyak_ms));
            }

            if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                views.setTextViewText(R.id.textView_prayer, "Sholat Berikutnya");
                views.setTextViewText(R.id.textView_subuh, context.getString(R.string.prayer_subuh_id));
                views.setTextViewText(R.id.textView_zohor, context.getString(R.string.prayer_zohor_id));
                views.setTextViewText(R.id.textView_asar, context.getString(R.string.prayer_asar_id));
                views.setTextViewText(R.id.textView_maghrib, context.getString(R.string.prayer_maghrib_id));
                views.setTextViewText(R.id.textView_isyak, context.getString(R.string.prayer_isyak_id));
            }

            if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                views.setTextViewText(R.id.textView_prayer, "الصلاة القادمة");
                views.setTextViewText(R.id.textView_subuh, context.getString(R.string.prayer_subuh_ar));
                views.setTextViewText(R.id.textView_zohor, context.getString(R.string.prayer_zohor_ar));
                views.setTextViewText(R.id.textView_asar, context.getString(R.string.prayer_asar_ar));
                views.setTextViewText(R.id.textView_maghrib, context.getString(R.string.prayer_maghrib_ar));
                views.setTextViewText(R.id.textView_isyak, context.getString(R.string.prayer_isyak_ar));
            }

            if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                views.setTextViewText(R.id.textView_prayer, "Sonraki dua");
                views.setTextViewText(R.id.textView_subuh, context.getString(R.string.prayer_subuh_tk));
                views.setTextViewText(R.id.textView_zohor, context.getString(R.string.prayer_zohor_tk));
                views.setTextViewText(R.id.textView_asar, context.getString(R.string.prayer_asar_tk));
                views.setTextViewText(R.id.textView_maghrib, context.getString(R.string.prayer_maghrib_tk));
                views.setTextViewText(R.id.textView_isyak, context.getString(R.string.prayer_isyak_tk));
            }

            if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                views.setTextViewText(R.id.textView_prayer, "அடுத்த பிரார்த்தனை");
                views.setTextViewText(R.id.textView_subuh, context.getString(R.string.prayer_subuh_ta));
                views.setTextViewText(R.id.textView_zohor, context.getString(R.string.prayer_zohor_ta));
                views.setTextViewText(R.id.textView_asar, context.getString(R.string.prayer_asar_ta));
                views.setTextViewText(R.id.textView_maghrib, context.getString(R.string.prayer_maghrib_ta));
                views.setTextViewText(R.id.textView_isyak, context.getString(R.string.prayer_isyak_ta));
            }

            if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                views.setTextViewText(R.id.textView_prayer, "下一个祈祷");
                views.setTextViewText(R.id.textView_subuh, context.getString(R.string.prayer_subuh_zh));
                views.setTextViewText(R.id.textView_zohor, context.getString(R.string.prayer_zohor_zh));
                views.setTextViewText(R.id.textView_asar, context.getString(R.string.prayer_asar_zh));
                views.setTextViewText(R.id.textView_maghrib, context.getString(R.string.prayer_maghrib_zh));
                views.setTextViewText(R.id.textView_isyak, context.getString(R.string.prayer_isyak_zh));
            }
        }

        // This preference holds the cached prayer schedule under KEY_STATUS as a JSON array
        // string. Each element is read for date, subuh, zohor, asar, maghrib, isyak, hijriDate,
        // location and country, with the five time fields and date in yyyy-MM-dd'T'HH:mm:ss form.
        PreferenceManagerWaktuSolatAllDay preferenceManagerWaktuSolatAllDay = new PreferenceManagerWaktuSolatAllDay(context);

        // Without a cached schedule the whole data section is skipped and the widget shows only
        // labels and the click target.
        if (preferenceManagerWaktuSolatAllDay.getUserDetails().get("KEY_STATUS") != null) {

            // Today's date in the device's default time zone, in the same yyyy-MM-dd form
            // convertDateToNormal produces, so a plain string comparison picks today's entry.
            String todayDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

            try {

                // Malformed JSON throws here and lands in the outer catch, skipping all data but
                // still reaching the final updateAppWidget call.
                JSONArray jsonArray = new JSONArray(preferenceManagerWaktuSolatAllDay.getUserDetails().get("KEY_STATUS"));

                // The loop does not stop at the first match; if two entries carry today's date,
                // each rewrites the same views and the later one's values win.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);


                    // convertDateToNormal returns null for a date it cannot parse, and equals on
                    // today's string then returns false, so such entries are silently skipped.
                    if (todayDate.equals(convertDateToNormal(jsonObject.getString("date")))) {

                        // toUpperCase leaves the digits, dashes, colons and the 'T' of these
                        // stamps unchanged, so parsing is unaffected; the helper turns a time part
                        // of 13:05:00 into "01:05 PM".
                        views.setTextViewText(R.id.textView_subuh_value, convertDateToTime12hour(jsonObject.getString("subuh").toUpperCase()));
                        views.setTextViewText(R.id.textView_zohor_value, convertDateToTime12hour(jsonObject.getString("zohor").toUpperCase()));
                        views.setTextViewText(R.id.textView_asar_value, convertDateToTime12hour(jsonObject.getString("asar").toUpperCase()));
                        views.setTextViewText(R.id.textView_maghrib_value, convertDateToTime12hour(jsonObject.getString("maghrib").toUpperCase()));
                        views.setTextViewText(R.id.textView_isyak_value, convertDateToTime12hour(jsonObject.getString("isyak").toUpperCase()));

                        // Default footer text is today's Hijri date with location and country; the
                        // maghrib and isyak branches below may replace the Hijri part with the
                        // next entry's.
                        views.setTextViewText(R.id.textView_time, jsonObject.getString("hijriDate") + ", " + jsonObject.getString("location") + ", " + jsonObject.getString("country"));

                        // The same 12-hour strings are kept in variables because they are needed
                        // twice: parsed back to build today's comparison calendars, and wrapped in
                        // bold spans for the highlighted row.
                        String perSubuh = convertDateToTime12hour(jsonObject.getString("subuh"));
                        String perZohor = convertDateToTime12hour(jsonObject.getString("zohor"));
                        String perAsar = convertDateToTime12hour(jsonObject.getString("asar"));
                        String perMaghrib = convertDateToTime12hour(jsonObject.getString("maghrib"));
                        String perIsyak = convertDateToTime12hour(jsonObject.getString("isyak"));

                        // A ParseException anywhere in this block skips background selection and
                        // highlighting, but the catch sits inside the match branch, so
                        // checkPrayerTime below still runs for this entry.
                        try {
                            // format12Hour reads back what convertDateToTime12hour wrote, so the
                            // two patterns and the default locale's AM/PM markers must stay in
                            // step or parsing fails.
                            SimpleDateFormat format12Hour = new SimpleDateFormat("hh:mm a");
                            SimpleDateFormat format24Hour = new SimpleDateFormat("HH:mm");

                            String subuh24Hour, zohor24Hour, asar24Hour, maghrib24Hour, isyak24Hour;

                            // Round trip from 12-hour text to 24-hour text; for example "01:05 PM"
                            // becomes "13:05", which the next steps parse again as a bare time.
                            subuh24Hour = format24Hour.format(format12Hour.parse(perSubuh));
                            zohor24Hour = format24Hour.format(format12Hour.parse(perZohor));
                            asar24Hour = format24Hour.format(format12Hour.parse(perAsar));
                            maghrib24Hour = format24Hour.format(format12Hour.parse(perMaghrib));
                            isyak24Hour = format24Hour.format(format12Hour.parse(perIsyak));

                            // currentTime keeps the current seconds and milliseconds, while the
                            // prayer calendars built below have both at zero.
                            Calendar currentTime = Calendar.getInstance();
                            int currentHour = currentTime.get(Calendar.HOUR_OF_DAY);
                            int currentMinute = currentTime.get(Calendar.MINUTE);

                            Calendar startTimeSubuh = Calendar.getInstance();
                            // Parsing a bare "HH:mm" gives a Date on the epoch day with zero
                            // seconds; copying today's year, month and day over it yields today at
                            // the prayer time. For example, subuh "05:48" becomes today
                            // 05:48:00.000, and a current time of 05:48:30 counts as after it.
                            Date date = format24Hour.parse(subuh24Hour);
                            startTimeSubuh.setTime(date); // Set the start time
                            // Set the current date
                            startTimeSubuh.set(Calendar.DAY_OF_MONTH, currentTime.get(Calendar.DAY_OF_MONTH));
                            startTimeSubuh.set(Calendar.MONTH, currentTime.get(Calendar.MONTH));
                            startTimeSubuh.set(Calendar.YEAR, currentTime.get(Calendar.YEAR));

                            // Despite its generic name, startTime holds today's zohor time and is
                            // the upper bound of the subuh window below.
                            Calendar startTime = Calendar.getInstance();
                            date = format24Hour.parse(zohor24Hour);
                            startTime.setTime(date);
                            startTime.set(Calendar.DAY_OF_MONTH, currentTime.get(Calendar.DAY_OF_MONTH));
                            startTime.set(Calendar.MONTH, currentTime.get(Calendar.MONTH));
                            startTime.set(Calendar.YEAR, currentTime.get(Calendar.YEAR));

                            Calendar startTimeAsar = Calendar.getInstance();
                            date = format24Hour.parse(asar24Hour);
                            startTimeAsar.setTime(date);
                            startTimeAsar.set(Calendar.DAY_OF_MONTH, currentTime.get(Calendar.DAY_OF_MONTH));
                            startTimeAsar.set(Calendar.MONTH, currentTime.get(Calendar.MONTH));
                            startTimeAsar.set(Calendar.YEAR, currentTime.get(Calendar.YEAR));

                            Calendar startTimeMaghrib = Calendar.getInstance();
                            date = format24Hour.parse(maghrib24Hour);
                            startTimeMaghrib.setTime(date);
                            startTimeMaghrib.set(Calendar.DAY_OF_MONTH, currentTime.get(Calendar.DAY_OF_MONTH));
                            startTimeMaghrib.set(Calendar.MONTH, currentTime.get(Calendar.MONTH));
                            startTimeMaghrib.set(Calendar.YEAR, currentTime.get(Calendar.YEAR));

                            Calendar startTimeIsyak = Calendar.getInstance();
                            date = format24Hour.parse(isyak24Hour);
                            startTimeIsyak.setTime(date);
                            startTimeIsyak.set(Calendar.DAY_OF_MONTH, currentTime.get(Calendar.DAY_OF_MONTH));
                            startTimeIsyak.set(Calendar.MONTH, currentTime.get(Calendar.MONTH));
                            startTimeIsyak.set(Calendar.YEAR, currentTime.get(Calendar.YEAR));

                            // The widget preference picks the background mode: no stored value
                            // uses the chosen app theme image, "0" uses an image for the current
                            // prayer period, and any other value removes the image and hides the
                            // border.
                            PreferenceManagerWidget preferenceManagerWidget = new PreferenceManagerWidget(context);
                            // With no widget preference the border is shown and the background
                            // follows the app theme preference.
                            if (preferenceManagerWidget.getUserDetails().get("key") == null) {
                                views.setViewVisibility(R.id.linear_border, View.VISIBLE);
                                PreferenceManagerTheme preferenceManagerTheme = new PreferenceManagerTheme(context);
                                // Theme values 1 to 6 and 8 each map to one drawable; any other
                                // value leaves the image the layout defines.
                                if (preferenceManagerTheme.getUserDetails().get("key").equals("1")) {
                                    views.setImageViewResource(R.id.layout_main, R.drawable.widget_big_theme_1);
                                }
                                if (preferenceManagerTheme.getUserDetails().get("key").equals("2")) {
                                    views.setImageViewResource(R.id.layout_main, R.drawable.widget_big_theme_2);
                                }
                                if (preferenceManagerTheme.getUserDetails().get("key").equals("3")) {
                                    views.setImageViewResource(R.id.layout_main, R.drawable.widget_big_theme_3);
                                }
                                if (preferenceManagerTheme.getUserDetails().get("key").equals("4")) {
                                    views.setImageViewResource(R.id.layout_main, R.drawable.widget_big_theme_4);
                                }
                                if (preferenceManagerTheme.getUserDetails().get("key").equals("5")) {
                                    views.setImageViewResource(R.id.layout_main, R.drawable.widget_big_theme_5);
                                }
                                if (preferenceManagerTheme.getUserDetails().get("key").equals("6")) {
                                    views.setImageViewResource(R.id.layout_main, R.drawable.widget_big_theme_6);
                                }
                                if (preferenceManagerTheme.getUserDetails().get("key").equals("8")) {
                                    views.setImageViewResource(R.id.layout_main, R.drawable.widget_big_theme_8);
                                }
                            } else if (preferenceManagerWidget.getUserDetails().get("key").equals("0")) {

                                views.setViewVisibility(R.id.linear_border, View.VISIBLE);
                                PreferenceManagerTheme preferenceManagerTheme = new PreferenceManagerTheme(context);

                                // Each window runs from one prayer (inclusive) to the next
                                // (exclusive). For today's times in ascending order the windows do
                                // not overlap, so at most one image is set. For example at 14:00
                                // with zohor 13:05 and asar 16:20, only the zohor-to-asar test
                                // passes and medium_widget_asar is used.
                                if (currentTime.after(startTimeSubuh) || currentTime.equals(startTimeSubuh)) {
                                    if (currentTime.before(startTime)) {
                                        views.setImageViewResource(R.id.layout_main, R.drawable.medium_widget_zohor);
                                    }
                                }

                                if (currentTime.after(startTime) || currentTime.equals(startTime)) {
                                    if (currentTime.before(startTimeAsar)) {
                                        views.setImageViewResource(R.id.layout_main, R.drawable.medium_widget_asar);
                                    }
                                }

                                if (currentTime.after(startTimeAsar) || currentTime.equals(startTimeAsar)) {
                                    if (currentTime.before(startTimeMaghrib)) {

                                        views.setImageViewResource(R.id.layout_main, R.drawable.medium_widget_maghrib);
                                    }
                                }

                                if (currentTime.after(startTimeMaghrib) || currentTime.equals(startTimeMaghrib)) {
                                    if (currentTime.before(startTimeIsyak)) {

                                        views.setImageViewResource(R.id.layout_main, R.drawable.medium_widget_isyak);
                                    }
                                }

                                // The subuh image covers the span that wraps midnight: from isyak
                                // onward and also before today's subuh, such as 22:30 or 04:10.
                                if (currentTime.after(startTimeIsyak) || currentTime.equals(startTimeIsyak) || currentTime.before(startTimeSubuh)) {

                                    views.setImageViewResource(R.id.layout_main, R.drawable.medium_widget_subuh);
                                }


                            } else {

                                // Clearing the bitmap removes any image, and GONE also releases
                                // the border's layout space.
                                views.setImageViewBitmap(R.id.layout_main, null);
                                views.setViewVisibility(R.id.linear_border, View.GONE);

                            }

                            // Highlight the upcoming prayer
                            if ((currentTime.after(startTimeSubuh) || currentTime.equals(startTimeSubuh)) && currentTime.before(startTime)) {

                                // These else-if windows match the background tests above, so
                                // exactly one branch runs and only the upcoming prayer's row stays
                                // visible. For example at 06:30 with subuh 05:48 and zohor 13:05,
                                // this branch runs and the zohor row is the only one shown.
                                views.setViewVisibility(R.id.subuh, View.GONE);
                                views.setViewVisibility(R.id.zohor, View.VISIBLE);
                                views.setViewVisibility(R.id.asar, View.GONE);
                                views.setViewVisibility(R.id.maghrib, View.GONE);
                                views.setViewVisibility(R.id.isyak, View.GONE);

                                // The bold span covers the whole time string from index 0 to its
                                // length; SPAN_EXCLUSIVE_EXCLUSIVE keeps it from spreading to text
                                // inserted at either edge.
                                SpannableStringBuilder spannableString = new SpannableStringBuilder(perZohor);
                                spannableString.setSpan(
                                        new StyleSpan(Typeface.BOLD), // Span to make text bold
                                        0, // Start
                                        perZohor.length(), // End
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                );

                                // All five sizes are set in every branch, 14sp for the upcoming
                                // prayer and 12sp for the rest, so the result does not depend on
                                // any size applied earlier.
                                views.setTextViewTextSize(R.id.textView_subuh_value, COMPLEX_UNIT_SP, 12);
                                views.setTextViewTextSize(R.id.textView_zohor_value, COMPLEX_UNIT_SP, 14);
                                views.setTextViewTextSize(R.id.textView_asar_value, COMPLEX_UNIT_SP, 12);
                                views.setTextViewTextSize(R.id.textView_maghrib_value, COMPLEX_UNIT_SP, 12);
                                views.setTextViewTextSize(R.id.textView_isyak_value, COMPLEX_UNIT_SP, 12);

                                views.setTextViewText(R.id.textView_zohor_value, spannableString);

                                // Starts empty; a language code outside the seven handled below
                                // leaves it empty, and the label is then replaced with empty bold
                                // text.
                                String prayerText = "";

                                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                                    prayerText = context.getString(R.string.prayer_zohor_en);
                                }

                                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                                    prayerText = context.getString(R.string.prayer_zohor_ms);
                                }

                                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                                    prayerText = context.getString(R.string.prayer_zohor_id);
                                }

                                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                                    prayerText = context.getString(R.string.prayer_zohor_ar);
                                }

                                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                                    prayerText = context.getString(R.string.prayer_zohor_tk);
                                }

                                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                                    prayerText = context.getString(R.string.prayer_zohor_ta);
                                }

                                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                                    prayerText = context.getString(R.string.prayer_zohor_zh);
                                }

                                // The prayer name gets the same whole-string bold span as its time
                                // so the highlighted row reads as one unit.
                                SpannableStringBuilder spannableString2 = new SpannableStringBuilder(prayerText);
                                spannableString2.setSpan(
                                        new StyleSpan(Typeface.BOLD), // Span to make text bold
                                        0, // Start
                                        prayerText.length(), // End
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                );
                                views.setTextViewTextSize(R.id.textView_subuh, COMPLEX_UNIT_SP, 12);
                                views.setTextViewTextSize(R.id.textView_zohor, COMPLEX_UNIT_SP, 14);
                                views.setTextViewTextSize(R.id.textView_asar, COMPLEX_UNIT_SP, 12);
                                views.setTextViewTextSize(R.id.textView_maghrib, COMPLEX_UNIT_SP, 12);
                                views.setTextViewTextSize(R.id.textView_isyak, COMPLEX_UNIT_SP, 12);
                                views.setTextViewText(R.id.textView_zohor, spannableString2);

                            } else if ((currentTime.after(startTime) || currentTime.equals(startTime)) && currentTime.before(startTimeAsar)) {

                                // Window from zohor up to asar: asar is next, and only its row is
                                // shown, enlarged and bold.
                                views.setViewVisibility(R.id.subuh, View.GONE);
                                views.setViewVisibility(R.id.zohor, View.GONE);
                                views.setViewVisibility(R.id.asar, View.VISIBLE);
                                views.setViewVisibility(R.id.maghrib, View.GONE);
                                views.setViewVisibility(R.id.isyak, View.GONE);

                                SpannableStringBuilder spannableString = new SpannableStringBuilder(perAsar);
                                spannableString.setSpan(
                                        new StyleSpan(Typeface.BOLD), // Span to make text bold
                                        0, // Start
                                        perAsar.length(), // End
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                );

                                views.setTextViewTextSize(R.id.textView_subuh_value, COMPLEX_UNIT_SP, 12);
                                views.setTextViewTextSize(R.id.textView_zohor_value, COMPLEX_UNIT_SP, 12);
                                views.setTextViewTextSize(R.id.textView_asar_value, COMPLEX_UNIT_SP, 14);
                                views.setTextViewTextSize(R.id.textView_maghrib_value, COMPLEX_UNIT_SP, 12);
                                views.setTextViewTextSize(R.id.textView_isyak_value, COMPLEX_UNIT_SP, 12);

                                views.setTextViewText(R.id.textView_asar_value, spannableString);

                                String prayerText = "";

                                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                                    prayerText = context.getString(R.string.prayer_asar_en);
                                }

                                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                                    prayerText = context.getString(R.string.prayer_asar_ms);
                                }

                                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                                    prayerText = context.getString(R.string.prayer_asar_id);
                                }

                                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                                    prayerText = context.getString(R.string.prayer_asar_ar);
                                }

                                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                                    prayerText = context.getString(R.string.prayer_asar_tk);
                                }

                                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                                    prayerText = context.getString(R.string.prayer_asar_ta);
                                }

                                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                                    prayerText = context.getString(R.string.prayer_asar_zh);
                                }

                                SpannableStringBuilder spannableString2 = new SpannableStringBuilder(prayerText);
                                spannableString2.setSpan(
                                        new StyleSpan(Typeface.BOLD), // Span to make text bold
                                        0, // Start
                                        prayerText.length(), // End
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                );
                                views.setTextViewTextSize(R.id.textView_subuh, COMPLEX_UNIT_SP, 12);
                                views.setTextViewTextSize(R.id.textView_zohor, COMPLEX_UNIT_SP, 12);
                                views.setTextViewTextSize(R.id.textView_asar, COMPLEX_UNIT_SP, 14);
                                views.setTextViewTextSize(R.id.textView_maghrib, COMPLEX_UNIT_SP, 12);
                                views.setTextViewTextSize(R.id.textView_isyak, COMPLEX_UNIT_SP, 12);
                                views.setTextViewText(R.id.textView_asar, spannableString2);

                            } else if ((currentTime.after(startTimeAsar) || currentTime.equals(startTimeAsar)) && currentTime.before(startTimeMaghrib)) {

                                // Window from asar up to maghrib: maghrib is next, and only its
                                // row is shown, enlarged and bold.
                                views.setViewVisibility(R.id.subuh, View.GONE);
                                views.setViewVisibility(R.id.zohor, View.GONE);
                                views.setViewVisibility(R.id.asar, View.GONE);
                                views.setViewVisibility(R.id.maghrib, View.VISIBLE);
                                views.setViewVisibility(R.id.isyak, View.GONE);

                                SpannableStringBuilder spannableString = new SpannableStringBuilder(perMaghrib);
                                spannableString.setSpan(
                                        new StyleSpan(Typeface.BOLD), // Span to make text bold
                                        0, // Start
                                        perMaghrib.length(), // End
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                );

                                views.setTextViewTextSize(R.id.textView_subuh_value, COMPLEX_UNIT_SP, 12);
                                views.setTextViewTextSize(R.id.textView_zohor_value, COMPLEX_UNIT_SP, 12);
                                views.setTextViewTextSize(R.id.textView_asar_value, COMPLEX_UNIT_SP, 12);
                                views.setTextViewTextSize(R.id.textView_maghrib_value, COMPLEX_UNIT_SP, 14);
                                views.setTextViewTextSize(R.id.textView_isyak_value, COMPLEX_UNIT_SP, 12);

                                views.setTextViewText(R.id.textView_maghrib_value, spannableString);

                                //time
                                if (i + 1 < jsonArray.length()) {
                                    // In this window the footer switches to the next array entry's
                                    // Hijri date while keeping today's location and country. The
                                    // index check keeps the footer on today's Hijri date when
                                    // today's entry is the last in the array.
                                    views.setTextViewText(R.id.textView_time, jsonArray.getJSONObject(i + 1).getString("hijriDate") + ", " + jsonObject.getString("location") + ", " + jsonObject.getString("country"));
                                }

                                String prayerText = "";

                                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                                    prayerText = context.getString(R.string.prayer_maghrib_en);
                                }

                                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                                    prayerText = context.getString(R.string.prayer_maghrib_ms);
                                }

                                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                                    prayerText = context.getString(R.string.prayer_maghrib_id);
                                }

                                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                                    prayerText = context.getString(R.string.prayer_maghrib_ar);
                                }

                                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                                    prayerText = context.getString(R.string.prayer_maghrib_tk);
                                }

                                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                                    prayerText = context.getString(R.string.prayer_maghrib_ta);
                                }

                                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                                    prayerText = context.getString(R.string.prayer_maghrib_zh);
                                }

                                SpannableStringBuilder spannableString2 = new SpannableStringBuilder(prayerText);
                                spannableString2.setSpan(
                                        new StyleSpan(Typeface.BOLD), // Span to make text bold
                                        0, // Start
                                        prayerText.length(), // End
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                );
                                views.setTextViewTextSize(R.id.textView_subuh, COMPLEX_UNIT_SP, 12);
                                views.setTextViewTextSize(R.id.textView_zohor, COMPLEX_UNIT_SP, 12);
                                views.setTextViewTextSize(R.id.textView_asar, COMPLEX_UNIT_SP, 12);
                                views.setTextViewTextSize(R.id.textView_maghrib, COMPLEX_UNIT_SP, 14);
                                views.setTextViewTextSize(R.id.textView_isyak, COMPLEX_UNIT_SP, 12);
                                views.setTextViewText(R.id.textView_maghrib, spannableString2);

                            } else if ((currentTime.after(startTimeMaghrib) || currentTime.equals(startTimeMaghrib)) && currentTime.before(startTimeIsyak)) {

                                // Window from maghrib up to isyak: isyak is next, and its row is
                                // the only one shown.
                                views.setViewVisibility(R.id.subuh, View.GONE);
                                views.setViewVisibility(R.id.zohor, View.GONE);
                                views.setViewVisibility(R.id.asar, View.GONE);
                                views.setViewVisibility(R.id.maghrib, View.GONE);
                                views.setViewVisibility(R.id.isyak, View.VISIBLE);

                                SpannableStringBuilder spannableString = new SpannableStringBuilder(perIsyak);
                                spannableString.setSpan(
                                        new StyleSpan(Typeface.BOLD), // Span to make text bold
                                        0, // Start
                                        perAsar.length(), // End
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                );

                                views.setTextViewTextSize(R.id.textView_subuh_value, COMPLEX_UNIT_SP, 12);
                                views.setTextViewTextSize(R.id.textView_zohor_value, COMPLEX_UNIT_SP, 12);
                                views.setTextViewTextSize(R.id.textView_asar_value, COMPLEX_UNIT_SP, 12);
                                views.setTextViewTextSize(R.id.textView_maghrib_value, COMPLEX_UNIT_SP, 12);
                                views.setTextViewTextSize(R.id.textView_isyak_value, COMPLEX_UNIT_SP, 14);

                                views.setTextViewText(R.id.textView_isyak_value, spannableString);

                                //time
                                if (i + 1 < jsonArray.length()) {
                                    // Same next-entry Hijri date swap as in the maghrib window,
                                    // again skipped when no following entry exists. After isyak
                                    // the final branch runs and the footer keeps today's Hijri
                                    // date.
                                    views.setTextViewText(R.id.textView_time, jsonArray.getJSONObject(i + 1).getString("hijriDate") + ", " + jsonObject.getString("location") + ", " + jsonObject.getString("country"));
                                }

                                String prayerText = "";

                                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                                    prayerText = context.getString(R.string.prayer_isyak_en);
                                }

                                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                                    prayerText = context.getString(R.string.prayer_isyak_ms);
                                }

                                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                                    prayerText = context.getString(R.string.prayer_isyak_id);
                                }

                                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                                    prayerText = context.getString(R.string.prayer_isyak_ar);
                                }

                                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                                    prayerText = context.getString(R.string.prayer_isyak_tk);
                                }

                                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                                    prayerText = context.getString(R.string.prayer_isyak_ta);
                                }

                                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                                    prayerText = context.getString(R.string.prayer_isyak_zh);
                                }

                                SpannableStringBuilder spannableString2 = new SpannableStringBuilder(prayerText);
                                spannableString2.setSpan(
                                        new StyleSpan(Typeface.BOLD), // Span to make text bold
                                        0, // Start
                                        prayerText.length(), // End
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                );
                                views.setTextViewTextSize(R.id.textView_subuh, COMPLEX_UNIT_SP, 12);
                                views.setTextViewTextSize(R.id.textView_zohor, COMPLEX_UNIT_SP, 12);
                                views.setTextViewTextSize(R.id.textView_asar, COMPLEX_UNIT_SP, 12);
                                views.setTextViewTextSize(R.id.textView_maghrib, COMPLEX_UNIT_SP, 12);
                                views.setTextViewTextSize(R.id.textView_isyak, COMPLEX_UNIT_SP, 14);
                                views.setTextViewText(R.id.textView_isyak, spannableString2);

                            } else {

                                // Reached from isyak onward or before today's subuh, for example
                                // 21:00 or 03:00; subuh is treated as next and its row is
                                // highlighted.
                                views.setViewVisibility(R.id.subuh, View.VISIBLE);
                                views.setViewVisibility(R.id.zohor, View.GONE);
                                views.setViewVisibility(R.id.asar, View.GONE);
                                views.setViewVisibility(R.id.maghrib, View.GONE);
                                views.setViewVisibility(R.id.isyak, View.GONE);

                                SpannableStringBuilder spannableString = new SpannableStringBuilder(perSubuh);
                                spannableString.setSpan(
                                        new StyleSpan(Typeface.BOLD), // Span to make text bold
                                        0, // Start
                                        perSubuh.length(), // End
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                );
                                views.setTextViewTextSize(R.id.textView_subuh_value, COMPLEX_UNIT_SP, 14);
                                views.setTextViewTextSize(R.id.textView_zohor_value, COMPLEX_UNIT_SP, 12);
                                views.setTextViewTextSize(R.id.textView_asar_value, COMPLEX_UNIT_SP, 12);
                                views.setTextViewTextSize(R.id.textView_maghrib_value, COMPLEX_UNIT_SP, 12);
                                views.setTextViewTextSize(R.id.textView_isyak_value, COMPLEX_UNIT_SP, 12);
                                views.setTextViewText(R.id.textView_subuh_value, spannableString);

                                String prayerText = "";

                                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                                    prayerText = context.getString(R.string.prayer_subuh_en);
                                }

                                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                                    prayerText = context.getString(R.string.prayer_subuh_ms);
                                }

                                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                                    prayerText = context.getString(R.string.prayer_subuh_id);
                                }

                                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                                    prayerText = context.getString(R.string.prayer_subuh_ar);
                                }

                                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                                    prayerText = context.getString(R.string.prayer_subuh_tk);
                                }

                                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                                    prayerText = context.getString(R.string.prayer_subuh_ta);
                                }

                                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                                    prayerText = context.getString(R.string.prayer_subuh_zh);
                                }

                                SpannableStringBuilder spannableString2 = new SpannableStringBuilder(prayerText);
                                spannableString2.setSpan(
                                        new StyleSpan(Typeface.BOLD), // Span to make text bold
                                        0, // Start
                                        prayerText.length(), // End
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                );
                                views.setTextViewTextSize(R.id.textView_subuh, COMPLEX_UNIT_SP, 14);
                                views.setTextViewTextSize(R.id.textView_zohor, COMPLEX_UNIT_SP, 12);
                                views.setTextViewTextSize(R.id.textView_asar, COMPLEX_UNIT_SP, 12);
                                views.setTextViewTextSize(R.id.textView_maghrib, COMPLEX_UNIT_SP, 12);
                                views.setTextViewTextSize(R.id.textView_isyak, COMPLEX_UNIT_SP, 12);
                                views.setTextViewText(R.id.textView_subuh, spannableString2);
                            }

                        } catch (ParseException e) {
                            // A time that will not parse is only logged; the labels, raw time
                            // values and footer already set are still pushed.
                            e.printStackTrace();

                        }

                        // The following entry is passed in as tomorrow. If today's entry is the
                        // last, an empty object is passed, so only the case that needs the next
                        // subuh ends in the JSONException caught below, while the rest of the
                        // built views are still pushed.
                        checkPrayerTime(views, jsonObject, (i + 1 < jsonArray.length()) ? jsonArray.getJSONObject(i + 1) : new JSONObject(), preferenceLanguage, context);

                    }
                }

            } catch (JSONException e) {
                // Covers a malformed cached array, a missing field in an entry and the empty
                // tomorrow object; the loop stops at that point, but the views built so far are
                // still pushed below.
                e.printStackTrace();
            }
        }

        // The only push to the host, reached on every path that does not throw an unchecked
        // exception, so the widget always gets at least the labels and the click intent.
        appWidgetManager.updateAppWidget(appWidgetId, views);

    }

    /**
     * Fills textView_prayer_value with "time - name" for the first of today's prayers whose full
     * timestamp is still ahead of now, trying them in order from subuh to isyak. When all five
     * have passed, it uses subuh from jsonObjectTomorrow. Because checktimings compares whole
     * date-time stamps, the text depends on the dates stored in the entry as well as the clock.
     */
    private void checkPrayerTime(RemoteViews views, JSONObject jsonObject, JSONObject jsonObjectTomorrow, PreferenceLanguage preferenceLanguage, Context context) throws JSONException {

        // Now is formatted in the same pattern as the stored stamps so checktimings can parse both
        // strings the same way.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        String currentDateandTime = sdf.format(new Date());

        // Worked case: at 12:00 with subuh 05:48 and zohor 13:05 on today's date, the subuh test
        // is false and the zohor test is true, so the text becomes "01:05 PM - " followed by the
        // zohor name in the chosen language.
        if (checktimings(currentDateandTime, jsonObject.getString("subuh"))) {

            // As with the labels, a missing language falls back to English, and an unrecognised
            // code leaves the field with the layout's text.
            if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE") == null) {
                views.setTextViewText(R.id.textView_prayer_value, convertDateToTime12hour(jsonObject.getString("subuh").toUpperCase()) + " - " + context.getString(R.string.prayer_subuh_en));
            } else {

                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                    views.setTextViewText(R.id.textView_prayer_value, convertDateToTime12hour(jsonObject.getString("subuh").toUpperCase()) + " - " + context.getString(R.string.prayer_subuh_en));
                }

                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                    views.setTextViewText(R.id.textView_prayer_value, convertDateToTime12hour(jsonObject.getString("subuh").toUpperCase()) + " - " + context.getString(R.string.prayer_subuh_ms));
                }

                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                    views.setTextViewText(R.id.textView_prayer_value, convertDateToTime12hour(jsonObject.getString("subuh").toUpperCase()) + " - " + context.getString(R.string.prayer_subuh_id));
                }

                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                    views.setTextViewText(R.id.textView_prayer_value, convertDateToTime12hour(jsonObject.getString("subuh").toUpperCase()) + " - " + context.getString(R.string.prayer_subuh_ar));
                }

                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                    views.setTextViewText(R.id.textView_prayer_value, convertDateToTime12hour(jsonObject.getString("subuh").toUpperCase()) + " - " + context.getString(R.string.prayer_subuh_tk));
                }

                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                    views.setTextViewText(R.id.textView_prayer_value, convertDateToTime12hour(jsonObject.getString("subuh").toUpperCase()) + " - " + context.getString(R.string.prayer_subuh_ta));
                }

                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                    views.setTextViewText(R.id.textView_prayer_value, convertDateToTime12hour(jsonObject.getString("subuh").toUpperCase()) + " - " + context.getString(R.string.prayer_subuh_zh));
                }
            }


        } else if (checktimings(currentDateandTime, jsonObject.getString("zohor"))) {

            // Reached only when subuh has passed or its stamp failed to parse, since checktimings
            // returns false in both cases.
            if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE") == null) {
                views.setTextViewText(R.id.textView_prayer_value, convertDateToTime12hour(jsonObject.getString("zohor").toUpperCase()) + " - " + context.getString(R.string.prayer_zohor_en));
            } else {

                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                    views.setTextViewText(R.id.textView_prayer_value, convertDateToTime12hour(jsonObject.getString("zohor").toUpperCase()) + " - " + context.getString(R.string.prayer_zohor_en));
                }

                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                    views.setTextViewText(R.id.textView_prayer_value, convertDateToTime12hour(jsonObject.getString("zohor").toUpperCase()) + " - " + context.getString(R.string.prayer_zohor_ms));
                }

                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                    views.setTextViewText(R.id.textView_prayer_value, convertDateToTime12hour(jsonObject.getString("zohor").toUpperCase()) + " - " + context.getString(R.string.prayer_zohor_id));
                }

                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                    views.setTextViewText(R.id.textView_prayer_value, convertDateToTime12hour(jsonObject.getString("zohor").toUpperCase()) + " - " + context.getString(R.string.prayer_zohor_ar));
                }

                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                    views.setTextViewText(R.id.textView_prayer_value, convertDateToTime12hour(jsonObject.getString("zohor").toUpperCase()) + " - " + context.getString(R.string.prayer_zohor_tk));
                }

                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                    views.setTextViewText(R.id.textView_prayer_value, convertDateToTime12hour(jsonObject.getString("zohor").toUpperCase()) + " - " + context.getString(R.string.prayer_zohor_ta));
                }

                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                    views.setTextViewText(R.id.textView_prayer_value, convertDateToTime12hour(jsonObject.getString("zohor").toUpperCase()) + " - " + context.getString(R.string.prayer_zohor_zh));
                }
            }


        } else if (checktimings(currentDateandTime, jsonObject.getString("asar"))) {

            // Reached once subuh and zohor are both behind the current time.
            if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE") == null) {
                views.setTextViewText(R.id.textView_prayer_value, convertDateToTime12hour(jsonObject.getString("asar").toUpperCase()) + " - " + context.getString(R.string.prayer_asar_en));
            } else {

                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                    views.setTextViewText(R.id.textView_prayer_value, convertDateToTime12hour(jsonObject.getString("asar").toUpperCase()) + " - " + context.getString(R.string.prayer_asar_en));
                }

                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                    views.setTextViewText(R.id.textView_prayer_value, convertDateToTime12hour(jsonObject.getString("asar").toUpperCase()) + " - " + context.getString(R.string.prayer_asar_ms));
                }

                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                    views.setTextViewText(R.id.textView_prayer_value, convertDateToTime12hour(jsonObject.getString("asar").toUpperCase()) + " - " + context.getString(R.string.prayer_asar_id));
                }

                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                    views.setTextViewText(R.id.textView_prayer_value, convertDateToTime12hour(jsonObject.getString("asar").toUpperCase()) + " - " + context.getString(R.string.prayer_asar_ar));
                }

                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                    views.setTextViewText(R.id.textView_prayer_value, convertDateToTime12hour(jsonObject.getString("asar").toUpperCase()) + " - " + context.getString(R.string.prayer_asar_tk));
                }

                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                    views.setTextViewText(R.id.textView_prayer_value, convertDateToTime12hour(jsonObject.getString("asar").toUpperCase()) + " - " + context.getString(R.string.prayer_asar_ta));
                }

                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                    views.setTextViewText(R.id.textView_prayer_value, convertDateToTime12hour(jsonObject.getString("asar").toUpperCase()) + " - " + context.getString(R.string.prayer_asar_zh));
                }
            }


        } else if (checktimings(currentDateandTime, jsonObject.getString("maghrib"))) {

            // Reached once subuh, zohor and asar are all behind the current time.
            if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE") == null) {
                views.setTextViewText(R.id.textView_prayer_value, convertDateToTime12hour(jsonObject.getString("maghrib").toUpperCase()) + " - " + context.getString(R.string.prayer_maghrib_en));
            } else {

                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                    views.setTextViewText(R.id.textView_prayer_value, convertDateToTime12hour(jsonObject.getString("maghrib").toUpperCase()) + " - " + context.getString(R.string.prayer_maghrib_en));
                }

                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                    views.setTextViewText(R.id.textView_prayer_value, convertDateToTime12hour(jsonObject.getString("maghrib").toUpperCase()) + " - " + context.getString(R.string.prayer_maghrib_ms));
                }

                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                    views.setTextViewText(R.id.textView_prayer_value, convertDateToTime12hour(jsonObject.getString("maghrib").toUpperCase()) + " - " + context.getString(R.string.prayer_maghrib_id));
                }

                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                    views.setTextViewText(R.id.textView_prayer_value, convertDateToTime12hour(jsonObject.getString("maghrib").toUpperCase()) + " - " + context.getString(R.string.prayer_maghrib_ar));
                }

                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                    views.setTextViewText(R.id.textView_prayer_value, convertDateToTime12hour(jsonObject.getString("maghrib").toUpperCase()) + " - " + context.getString(R.string.prayer_maghrib_tk));
                }

                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                    views.setTextViewText(R.id.textView_prayer_value, convertDateToTime12hour(jsonObject.getString("maghrib").toUpperCase()) + " - " + context.getString(R.string.prayer_maghrib_ta));
                }

                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                    views.setTextViewText(R.id.textView_prayer_value, convertDateToTime12hour(jsonObject.getString("maghrib").toUpperCase()) + " - " + context.getString(R.string.prayer_maghrib_zh));
                }
            }


        } else if (checktimings(currentDateandTime, jsonObject.getString("isyak"))) {

            // Last prayer of today's entry; once it passes, the final branch moves on to the next
            // entry.
            if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE") == null) {
                views.setTextViewText(R.id.textView_prayer_value, convertDateToTime12hour(jsonObject.getString("isyak").toUpperCase()) + " - " + context.getString(R.string.prayer_isyak_en));
            } else {

                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                    views.setTextViewText(R.id.textView_prayer_value, convertDateToTime12hour(jsonObject.getString("isyak").toUpperCase()) + " - " + context.getString(R.string.prayer_isyak_en));
                }

                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                    views.setTextViewText(R.id.textView_prayer_value, convertDateToTime12hour(jsonObject.getString("isyak").toUpperCase()) + " - " + context.getString(R.string.prayer_isyak_ms));
                }

                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                    views.setTextViewText(R.id.textView_prayer_value, convertDateToTime12hour(jsonObject.getString("isyak").toUpperCase()) + " - " + context.getString(R.string.prayer_isyak_id));
                }

                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                    views.setTextViewText(R.id.textView_prayer_value, convertDateToTime12hour(jsonObject.getString("isyak").toUpperCase()) + " - " + context.getString(R.string.prayer_isyak_ar));
                }

                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                    views.setTextViewText(R.id.textView_prayer_value, convertDateToTime12hour(jsonObject.getString("isyak").toUpperCase()) + " - " + context.getString(R.string.prayer_isyak_tk));
                }

                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                    views.setTextViewText(R.id.textView_prayer_value, convertDateToTime12hour(jsonObject.getString("isyak").toUpperCase()) + " - " + context.getString(R.string.prayer_isyak_ta));
                }

                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                    views.setTextViewText(R.id.textView_prayer_value, convertDateToTime12hour(jsonObject.getString("isyak").toUpperCase()) + " - " + context.getString(R.string.prayer_isyak_zh));
                }
            }


        } else {

            // Every prayer of today has passed, so the next one is tomorrow's subuh from the
            // following array entry.
            if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE") == null) {
                // When no following entry exists, the caller passes an empty object and getString
                // throws JSONException here, leaving the field with whatever it held before.
                views.setTextViewText(R.id.textView_prayer_value, convertDateToTime12hour(jsonObjectTomorrow.getString("subuh").toUpperCase()) + " - " + context.getString(R.string.prayer_subuh_en));
            } else {

                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                    views.setTextViewText(R.id.textView_prayer_value, convertDateToTime12hour(jsonObjectTomorrow.getString("subuh").toUpperCase()) + " - " + context.getString(R.string.prayer_subuh_en));
                }

                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                    views.setTextViewText(R.id.textView_prayer_value, convertDateToTime12hour(jsonObjectTomorrow.getString("subuh").toUpperCase()) + " - " + context.getString(R.string.prayer_subuh_ms));
                }

                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                    views.setTextViewText(R.id.textView_prayer_value, convertDateToTime12hour(jsonObjectTomorrow.getString("subuh").toUpperCase()) + " - " + context.getString(R.string.prayer_subuh_id));
                }

                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                    views.setTextViewText(R.id.textView_prayer_value, convertDateToTime12hour(jsonObjectTomorrow.getString("subuh").toUpperCase()) + " - " + context.getString(R.string.prayer_subuh_ar));
                }

                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                    views.setTextViewText(R.id.textView_prayer_value, convertDateToTime12hour(jsonObjectTomorrow.getString("subuh").toUpperCase()) + " - " + context.getString(R.string.prayer_subuh_tk));
                }

                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                    views.setTextViewText(R.id.textView_prayer_value, convertDateToTime12hour(jsonObjectTomorrow.getString("subuh").toUpperCase()) + " - " + context.getString(R.string.prayer_subuh_ta));
                }

                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                    views.setTextViewText(R.id.textView_prayer_value, convertDateToTime12hour(jsonObjectTomorrow.getString("subuh").toUpperCase()) + " - " + context.getString(R.string.prayer_subuh_zh));
                }
            }


        }

    }

    /**
     * Turns a yyyy-MM-dd'T'HH:mm:ss stamp into a long date with the weekday name, two-digit day,
     * month name and four-digit year, worded in the default locale. It returns null when the input
     * does not match the pattern.
     */
    public static String convertDateToTime(String string) {

        DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        DateFormat targetFormat = new SimpleDateFormat("EEEE, dd MMMM yyyy");
        Date date;
        String formattedDate = null;

        try {
            date = originalFormat.parse(string);
            formattedDate = targetFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return formattedDate;

    }

    /**
     * Returns true only when currentime is strictly earlier than targettime, with both parsed in
     * yyyy-MM-dd'T'HH:mm:ss. For example 12:59:59 against 13:05:00 on the same day gives true,
     * while an equal stamp gives false, so a prayer counts as passed from its exact second.
     */
    public static boolean checktimings(String currentime, String targettime) {

        boolean selecttime = false;

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

        Date currentDate = null;
        try {
            currentDate = simpleDateFormat.parse(currentime);
        } catch (ParseException e) {
            e.printStackTrace();
            // A parse failure reads as "not ahead", which makes checkPrayerTime move on to the
            // next prayer instead of stopping.
            return false;
        }
        Date targetDate = null;
        try {
            targetDate = simpleDateFormat.parse(targettime);
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }

        // Date.before compares the millisecond instants, so the date part weighs as much as the
        // time: a target on the previous day is always false.
        selecttime = currentDate.before(targetDate);
        return selecttime;
    }

    /**
     * Formats the time part of a yyyy-MM-dd'T'HH:mm:ss stamp as 12-hour text with two-digit hour
     * and minute and an AM/PM marker, dropping seconds and the date; for example 13:05:00 gives
     * "01:05 PM".
     */
    public static String convertDateToTime12hour(String string) {

        SimpleDateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        SimpleDateFormat targetFormat = new SimpleDateFormat("hh:mm aa");
        Date date;
        String formattedDate = null;

        try {
            date = originalFormat.parse(string);
            formattedDate = targetFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Uppercasing keeps the marker in one case whatever the locale's formatter returns, which
        // is the form the "hh:mm a" parser in updateAppWidget reads back.
        return formattedDate.toUpperCase();

    }

    /**
     * Keeps only the date part of a yyyy-MM-dd'T'HH:mm:ss stamp, so a stamp at 05:48:00 yields its
     * yyyy-MM-dd date alone; this is the value compared with today's date. Returns null if the
     * input does not parse.
     */
    public static String convertDateToNormal(String string) {

        DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        DateFormat targetFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date;
        String formattedDate = null;

        try {
            date = originalFormat.parse(string);
            formattedDate = targetFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return formattedDate;

    }

    /**
     * Called with every id the update concerns; each widget is rebuilt on its own, with no state
     * shared between the calls.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

        // There may be multiple widgets active, so update all of them

        for (int appWidgetId : appWidgetIds) {
            // Each id gets its own RemoteViews built from the same preferences, so all instances
            // end up showing the same content.
            updateAppWidget(context, appWidgetManager, appWidgetId);
        }
    }

    /**
     * No setup is needed when the first instance is placed, since every update reads its data
     * afresh.
     */
    @Override
    public void onEnabled(Context context) {
    }

    /**
     * Nothing to release when the last instance is removed, because no state or schedule is held
     * here.
     */
    @Override
    public void onDisabled(Context context) {
    }

    /**
     * Besides the standard widget broadcasts, reacts to ACTION_AUTO_UPDATE_WIDGET by refreshing
     * every instance of this provider at once.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // The base class dispatches the framework's own widget actions, such as the periodic
        // update, to onUpdate and the other callbacks, so it must run before the custom check.
        super.onReceive(context, intent);
        if (intent.getAction().equals(ACTION_AUTO_UPDATE_WIDGET)) {
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context.getApplicationContext());
            // The ids come from the component name rather than the intent, so the custom action
            // needs no extras and still reaches every placed instance.
            int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context.getApplicationContext(), NewWidgetDesignSmall.class));

            // With no instances placed there is nothing to draw, so the update is skipped.
            if (appWidgetIds != null && appWidgetIds.length > 0) {
                onUpdate(context, appWidgetManager, appWidgetIds);
            }
        }
    }
}
