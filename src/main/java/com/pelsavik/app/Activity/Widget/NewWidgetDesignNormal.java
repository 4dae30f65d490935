/*
 * Renders a home-screen widget showing today's prayer timetable, taken from a JSON array saved in
 * preferences, and redraws it whenever the platform or the app's own broadcast asks. onUpdate
 * calls updateAppWidget once per widget id. That method picks a left-to-right or right-to-left
 * layout by the stored language, sets localized labels, and finds the array entry dated today. It
 * writes that entry's five times, then compares the current clock with them to pick a background
 * and highlight the next prayer. For today's entry, checkPrayerTime fills a separate name-and-time
 * pair. The static helpers all read the same "yyyy-MM-dd'T'HH:mm:ss" text and reformat it, and the
 * finished RemoteViews is pushed to the AppWidgetManager at the end of each update.
 */
package com.pelsavik.app.Activity.Widget;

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
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;

import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.Common.PreferenceLanguage;
import com.pelsavik.app.Common.PreferenceManagerTheme;
import com.pelsavik.app.Common.PreferenceManagerWaktuSolatAllDay;
import com.pelsavik.app.Common.PreferenceManagerWidget;
import com.pelsavik.app.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no fields of its own. Everything an update needs comes from preference wrappers built
 * inside updateAppWidget and from the system clock, so successive updates share no state through
 * the object.
 */
public class NewWidgetDesignNormal extends AppWidgetProvider {

    /**
     * Action string checked in onReceive; a broadcast carrying exactly this action makes the
     * provider redraw every placed instance. It is public and static but not final, so code that
     * reassigns it changes which action onReceive accepts.
     */
    public static String ACTION_AUTO_UPDATE_WIDGET = "ACTION_AUTO_UPDATE_WIDGET";

    /**
     * Builds a complete RemoteViews for one widget id from scratch and pushes it with
     * appWidgetManager.updateAppWidget at the end, so nothing from an earlier render carries over
     * and every property that can vary has to be set on each call. JSONException and
     * ParseException are caught inside. A bad timetable entry therefore still ends in the final
     * push.
     */
    void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        PreferenceLanguage preferenceLanguage = new PreferenceLanguage(context);
        int layoutId;
        // String.valueOf turns a missing language into the text "null", so the switch never
        // receives a null and falls to the default layout. Only the exact code "ar" selects the
        // right-to-left layout; every other code, known or not, gets the left-to-right one.
        switch (String.valueOf(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE"))) {
            case "ar":
                layoutId = R.layout.new_widget_design_normal_rtl;
                break;
            default:
                layoutId = R.layout.new_widget_design_normal;
                break;
        }
        // Both layouts must define the same view ids, because every setter below addresses ids
        // such as R.id.textView_subuh without knowing which layout was chosen. RemoteViews only
        // records these setters and applies them when the view is inflated, so a missing id is not
        // detected at this point.
        RemoteViews view = new RemoteViews(context.getPackageName(), layoutId);
        // Tapping the widget opens MainActivityV2 with the extra "notification" set to "azan".
        Intent intent = new Intent(context, MainActivityV2.class);
        intent.putExtra("notification", "azan");
        PendingIntent pendingIntent;
        // On API 31 (VERSION_CODES.S) and newer the PendingIntent is marked FLAG_IMMUTABLE, since
        // that release requires apps targeting it to state mutability explicitly. Request code 0
        // with the same component means all instances share one PendingIntent, and
        // FLAG_UPDATE_CURRENT refreshes its extras in place instead of keeping stale ones.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        // The click target and the background image share R.id.layout_main, so the later
        // setImageViewResource and setImageViewBitmap calls on that id change the picture without
        // replacing this click handler.
        view.setOnClickPendingIntent(R.id.layout_main, pendingIntent);
        // With no stored language the six labels get the English strings, matching the "en" case
        // below, so a fresh install reads the same as an explicit English choice.
        if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE") == null) {
            view.setTextViewText(R.id.textView_subuh, context.getString(R.string.prayer_subuh_en));
            view.setTextViewText(R.id.textView_dhuha, context.getString(R.string.prayer_dhuha_en));
            view.setTextViewText(R.id.textView_zuhur, context.getString(R.string.prayer_zohor_en));
            view.setTextViewText(R.id.textView_asar, context.getString(R.string.prayer_asar_en));
            view.setTextViewText(R.id.textView_maghrib, context.getString(R.string.prayer_maghrib_en));
            view.setTextViewText(R.id.textView_isya, context.getString(R.string.prayer_isyak_en));
        } else {
            // These are independent ifs, not an else-if chain, but at most one can match because
            // each tests a different exact code. An unrecognised code matches none, and the labels
            // keep whatever text the layout declares. Dhuha gets a label here although no dhuha
            // time is set anywhere in this method.
            if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                view.setTextViewText(R.id.textView_subuh, context.getString(R.string.prayer_subuh_en));
                view.setTextViewText(R.id.textView_dhuha, context.getString(R.string.prayer_dhuha_en));
                view.setTextViewText(R.id.textView_zuhur, context.getString(R.string.prayer_zohor_en));
                view.setTextViewText(R.id.textView_asar, context.getString(R.string.prayer_asar_en));
                view.setTextViewText(R.id.textView_maghrib, context.getString(R.string.prayer_maghrib_en));
                view.setTextViewText(R.id.textView_isya, context.getString(R.string.prayer_isyak_en));
            }
            if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                view.setTextViewText(R.id.textView_subuh, context.getString(R.string.prayer_subuh_ms));
                view.setTextViewText(R.id.textView_dhuha, context.getString(R.string.prayer_dhuha_ms));
                view.setTextViewText(R.id.textView_zuhur, context.getString(R.string.prayer_zohor_ms));
                view.setTextViewText(R.id.textView_asar, context.getString(R.string.prayer_asar_ms));
                view.setTextViewText(R.id.textView_maghrib, context.getString(R.string.prayer_maghrib_ms));
                view.setTextViewText(R.id.textView_isya, context.getString(R.string.prayer_isyak_ms));
            }
            if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                view.setTextViewText(R.id.textView_subuh, context.getString(R.string.prayer_subuh_id));
                view.setTextViewText(R.id.textView_dhuha, context.getString(R.string.prayer_dhuha_id));
                view.setTextViewText(R.id.textView_zuhur, context.getString(R.string.prayer_zohor_id));
                view.setTextViewText(R.id.textView_asar, context.getString(R.string.prayer_asar_id));
                view.setTextViewText(R.id.textView_maghrib, context.getString(R.string.prayer_maghrib_id));
                view.setTextViewText(R.id.textView_isya, context.getString(R.string.prayer_isyak_id));
            }
            if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                view.setTextViewText(R.id.textView_subuh, context.getString(R.string.prayer_subuh_ar));
                view.setTextViewText(R.id.textView_dhuha, context.getString(R.string.prayer_dhuha_ar));
                view.setTextViewText(R.id.textView_zuhur, context.getString(R.string.prayer_zohor_ar));
                view.setTextViewText(R.id.textView_asar, context.getString(R.string.prayer_asar_ar));
                view.setTextViewText(R.id.textView_maghrib, context.getString(R.string.prayer_maghrib_ar));
                view.setTextViewText(R.id.textView_isya, context.getString(R.string.prayer_isyak_ar));
            }
            if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                view.setTextViewText(R.id.textView_subuh, context.getString(R.string.prayer_subuh_tk));
                view.setTextViewText(R.id.textView_dhuha, context.getString(R.string.prayer_dhuha_tk));
                view.setTextViewText(R.id.textView_zuhur, context.getString(R.string.prayer_zohor_tk));
                view.setTextViewText(R.id.textView_asar, context.getString(R.string.prayer_asar_tk));
                view.setTextViewText(R.id.textView_maghrib, context.getString(R.string.prayer_maghrib_tk));
                view.setTextViewText(R.id.textView_isya, context.getString(R.string.prayer_isyak_tk));
            }
            if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                view.setTextViewText(R.id.textView_subuh, context.getString(R.string.prayer_subuh_ta));
                view.setTextViewText(R.id.textView_dhuha, context.getString(R.string.prayer_dhuha_ta));
                view.setTextViewText(R.id.textView_zuhur, context.getString(R.string.prayer_zohor_ta));
                view.setTextViewText(R.id.textView_asar, context.getString(R.string.prayer_asar_ta));
                view.setTextViewText(R.id.textView_maghrib, context.getString(R.string.prayer_maghrib_ta));
                view.setTextViewText(R.id.textView_isya, context.getString(R.string.prayer_isyak_ta));
            }
            if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                view.setTextViewText(R.id.textView_subuh, context.getString(R.string.prayer_subuh_zh));
                view.setTextViewText(R.id.textView_dhuha, context.getString(R.string.prayer_dhuha_zh));
                view.setTextViewText(R.id.textView_zuhur, context.getString(R.string.prayer_zohor_zh));
                view.setTextViewText(R.id.textView_asar, context.getString(R.string.prayer_asar_zh));
                view.setTextViewText(R.id.textView_maghrib, context.getString(R.string.prayer_maghrib_zh));
                view.setTextViewText(R.id.textView_isya, context.getString(R.string.prayer_isyak_zh));
            }
        }
        // The saved timetable is a JSON array stored under KEY_STATUS. Without it the whole
        // timetable section is skipped, and the widget is pushed with only its labels and click
        // target.
        PreferenceManagerWaktuSolatAllDay preferenceManagerWaktuSolatAllDay3 = new PreferenceManagerWaktuSolatAllDay(context);
        // The gate is only a null check, so malformed text still enters the try and ends in the
        // JSONException handler below, which leads straight to the final push.
        if (preferenceManagerWaktuSolatAllDay3.getUserDetails().get("KEY_STATUS") != null) {
            String datePattern = "yyyy-MM-dd";
            SimpleDateFormat df = new SimpleDateFormat(datePattern);
            // Today is rendered as "yyyy-MM-dd" in the device's default time zone, the same shape
            // convertDateToNormal returns. The two strings can therefore be compared with a plain
            // equals.
            String todaysDate = df.format(new Date());
            try {
                String strResp = preferenceManagerWaktuSolatAllDay3.getUserDetails().get("KEY_STATUS");
                JSONArray jsonArr = new JSONArray(strResp);
                // Every entry is scanned; the loop does not stop at the first match, so if two
                // entries carry today's date the later one's values overwrite the earlier one's.
                // The index j is also used inside the match to peek at the following entry.
                for (int j = 0; j < jsonArr.length(); j++) {
                    JSONObject obj = jsonArr.getJSONObject(j);
                    // convertDateToNormal drops the time part of "date". If the text doesn't fit
                    // "yyyy-MM-dd'T'HH:mm:ss" it returns null, equals fails and the entry is
                    // skipped. A missing "date" key instead throws JSONException, which ends the
                    // whole scan.
                    String convertDate = convertDateToNormal(obj.getString("date"));
                    if (todaysDate.equals(convertDate)) { // today's entry

                        // Each time field holds a full "yyyy-MM-dd'T'HH:mm:ss" string, and
                        // convertDateToTime12hour keeps only the clock part. For example, a value
                        // ending in T13:15:00 is shown as "01:15 PM".
                        view.setTextViewText(R.id.textView_waktu_subuh, convertDateToTime12hour(obj.getString("subuh").toUpperCase()));
                        view.setTextViewText(R.id.textView_waktu_zuhur, convertDateToTime12hour(obj.getString("zohor").toUpperCase()));
                        view.setTextViewText(R.id.textView_waktu_asar, convertDateToTime12hour(obj.getString("asar").toUpperCase()));
                        view.setTextViewText(R.id.textView_waktu_maghrib, convertDateToTime12hour(obj.getString("maghrib").toUpperCase()));
                        view.setTextViewText(R.id.textView__waktu_isya, convertDateToTime12hour(obj.getString("isyak").toUpperCase()));
                        // The location line joins "location" and "country" with a comma and a
                        // space. Both keys are required; a missing one throws JSONException before
                        // the remaining fields are set, though the view is still pushed
                        // afterwards.
                        view.setTextViewText(R.id.textView_location, obj.getString("location") + ", " + obj.getString("country"));
                        // Today's Hijri date is set first; the maghrib and isyak branches further
                        // down may replace it with the following entry's value.
                        view.setTextViewText(R.id.textView_bulan, obj.getString("hijriDate"));


                        // Convert the 12-hour time string to 24-hour format
                        SimpleDateFormat hour12Format = new SimpleDateFormat("hh:mm a"); // "a" for AM/PM marker
                        // hour24Format is used twice: first to format a parsed time as "HH:mm",
                        // then to parse that text back into a Date for the calendars below.
                        SimpleDateFormat hour24Format = new SimpleDateFormat("HH:mm");

                        // These are the same 12-hour texts shown in the rows above, kept unstyled
                        // so they can be parsed back to clock times and also wrapped in a bold
                        // span for the highlighted prayer.
                        String subuh = convertDateToTime12hour(obj.getString("subuh"));
                        String zohor = convertDateToTime12hour(obj.getString("zohor"));
                        String asar = convertDateToTime12hour(obj.getString("asar"));
                        String maghrib = convertDateToTime12hour(obj.getString("maghrib"));
                        String isyak = convertDateToTime12hour(obj.getString("isyak"));

                        try {
                            // hour12Format uses the default locale, as convertDateToTime12hour
                            // did, so the AM/PM marker it wrote is the one parse expects. A
                            // mismatch throws ParseException and skips all of the background and
                            // highlight work below. For example, "01:15 PM" parses to 13:15 and
                            // reformats as "13:15".
                            Date date = hour12Format.parse(subuh);
                            String subuhTime = hour24Format.format(date);
                            String zohorTime = hour24Format.format(hour12Format.parse(zohor));
                            String asarTime = hour24Format.format(hour12Format.parse(asar));
                            String maghribTime = hour24Format.format(hour12Format.parse(maghrib));
                            String isyakTime = hour24Format.format(hour12Format.parse(isyak));

                            // Get the current time
                            Calendar currentCal = Calendar.getInstance();
                            int currentHour = currentCal.get(Calendar.HOUR_OF_DAY);
                            int currentMinute = currentCal.get(Calendar.MINUTE);

                            // Place each prayer time on today's date
                            Calendar subuhCal = Calendar.getInstance();
                            // Parsing an "HH:mm" text yields a Date on the epoch day, so setTime
                            // alone would put the prayer decades in the past. The three set calls
                            // below move it onto today's day, month and year while keeping the
                            // hour and minute. Seconds and milliseconds stay zero, whereas
                            // currentCal keeps the live values.
                            subuhCal.setTime(hour24Format.parse(subuhTime));

                            // Calendar resolves set fields lazily, so the combined date is
                            // computed at the first after or before call, once all three fields
                            // are in place. Because currentCal carries seconds and milliseconds,
                            // equals matches a prayer only at its exact millisecond, and at any
                            // other moment the after test decides the boundary.
                            subuhCal.set(Calendar.DAY_OF_MONTH, currentCal.get(Calendar.DAY_OF_MONTH));
                            subuhCal.set(Calendar.MONTH, currentCal.get(Calendar.MONTH));
                            subuhCal.set(Calendar.YEAR, currentCal.get(Calendar.YEAR));

                            Calendar zohorCal = Calendar.getInstance();
                            zohorCal.setTime(hour24Format.parse(zohorTime));

                            zohorCal.set(Calendar.DAY_OF_MONTH, currentCal.get(Calendar.DAY_OF_MONTH));
                            zohorCal.set(Calendar.MONTH, currentCal.get(Calendar.MONTH));
                            zohorCal.set(Calendar.YEAR, currentCal.get(Calendar.YEAR));

                            Calendar asarCal = Calendar.getInstance();
                            asarCal.setTime(hour24Format.parse(asarTime));

                            asarCal.set(Calendar.DAY_OF_MONTH, currentCal.get(Calendar.DAY_OF_MONTH));
                            asarCal.set(Calendar.MONTH, currentCal.get(Calendar.MONTH));
                            asarCal.set(Calendar.YEAR, currentCal.get(Calendar.YEAR));

                            Calendar maghribCal = Calendar.getInstance();
                            maghribCal.setTime(hour24Format.parse(maghribTime));

                            maghribCal.set(Calendar.DAY_OF_MONTH, currentCal.get(Calendar.DAY_OF_MONTH));
                            maghribCal.set(Calendar.MONTH, currentCal.get(Calendar.MONTH));
                            maghribCal.set(Calendar.YEAR, currentCal.get(Calendar.YEAR));

                            Calendar isyakCal = Calendar.getInstance();
                            isyakCal.setTime(hour24Format.parse(isyakTime));

                            isyakCal.set(Calendar.DAY_OF_MONTH, currentCal.get(Calendar.DAY_OF_MONTH));
                            isyakCal.set(Calendar.MONTH, currentCal.get(Calendar.MONTH));
                            isyakCal.set(Calendar.YEAR, currentCal.get(Calendar.YEAR));


                            // Background depends on the chosen widget type
                            PreferenceManagerWidget preferenceManagerWidget = new PreferenceManagerWidget(context);
                            // The widget type is read from PreferenceManagerWidget under "key".
                            // Whether it is present decides between the time-of-day backgrounds
                            // and the numbered theme backgrounds below.
                            if (preferenceManagerWidget.getUserDetails().get("key") != null) {
                                String Typewidget = preferenceManagerWidget.getUserDetails().get("key");
                                // Type "0" picks the background by the current period. Any other
                                // stored type clears the image and hides the border.
                                if (Typewidget.equals("0")) {
                                    view.setViewVisibility(R.id.linear_border, View.VISIBLE);
                                    PreferenceManagerTheme preferenceManagerTheme = new PreferenceManagerTheme(context);
                                    // The windows are half-open, including their start and
                                    // excluding their end, and each drawable is named for the
                                    // prayer that comes next: from subuh until zohor the zuhur
                                    // image shows. For example, at 14:00 with zohor 13:15 and asar
                                    // 16:30 only the second test matches, so the asar image is
                                    // set. This relies on the five times ascending through the
                                    // day; otherwise several tests can match and the last matching
                                    // call wins.
                                    if ((currentCal.after(subuhCal) || currentCal.equals(subuhCal)) && currentCal.before(zohorCal)) {
                                        view.setImageViewResource(R.id.layout_main, R.drawable.new_widget_design_zuhur);
                                    }
                                    if ((currentCal.after(zohorCal) || currentCal.equals(zohorCal)) && currentCal.before(asarCal)) {
                                        view.setImageViewResource(R.id.layout_main, R.drawable.new_widget_design_asar);
                                    }
                                    if ((currentCal.after(asarCal) || currentCal.equals(asarCal)) && currentCal.before(maghribCal)) {
                                        view.setImageViewResource(R.id.layout_main, R.drawable.new_widget_design_maghrib);
                                    }
                                    if ((currentCal.after(maghribCal) || currentCal.equals(maghribCal)) && currentCal.before(isyakCal)) {
                                        view.setImageViewResource(R.id.layout_main, R.drawable.new_widget_design_isyak);
                                    }
                                    // The last window wraps past midnight. At or after isyak, or
                                    // before subuh, the subuh image shows, so late evening and
                                    // early morning share it.
                                    if (currentCal.after(isyakCal) || currentCal.equals(isyakCal) || currentCal.before(subuhCal)) {
                                        view.setImageViewResource(R.id.layout_main, R.drawable.new_widget_design_subuh);
                                    }
                                } else {
                                    // Passing a null bitmap empties the image view that serves as
                                    // the background, so no picture is drawn behind the content
                                    // for this widget type.
                                    view.setImageViewBitmap(R.id.layout_main, null);
                                    view.setViewVisibility(R.id.linear_border, View.GONE);
                                }
                            } else {
                                // With no widget type saved, the border shows and the background
                                // follows the theme number stored by PreferenceManagerTheme under
                                // "key".
                                view.setViewVisibility(R.id.linear_border, View.VISIBLE);
                                PreferenceManagerTheme preferenceManagerTheme = new PreferenceManagerTheme(context);
                                // Theme values "1" to "6" and "8" each map to their own
                                // widget_big_theme drawable. Any other value matches none of the
                                // tests, and the layout's own background stays.
                                if (preferenceManagerTheme.getUserDetails().get("key").equals("1")) {
                                    view.setImageViewResource(R.id.layout_main, R.drawable.widget_big_theme_1);
                                }
                                if (preferenceManagerTheme.getUserDetails().get("key").equals("2")) {
                                    view.setImageViewResource(R.id.layout_main, R.drawable.widget_big_theme_2);
                                }
                                if (preferenceManagerTheme.getUserDetails().get("key").equals("3")) {
                                    view.setImageViewResource(R.id.layout_main, R.drawable.widget_big_theme_3);
                                }
                                if (preferenceManagerTheme.getUserDetails().get("key").equals("4")) {
                                    view.setImageViewResource(R.id.layout_main, R.drawable.widget_big_theme_4);
                                }
                                if (preferenceManagerTheme.getUserDetails().get("key").equals("5")) {
                                    view.setImageViewResource(R.id.layout_main, R.drawable.widget_big_theme_5);
                                }
                                if (preferenceManagerTheme.getUserDetails().get("key").equals("6")) {
                                    view.setImageViewResource(R.id.layout_main, R.drawable.widget_big_theme_6);
                                }
                                if (preferenceManagerTheme.getUserDetails().get("key").equals("8")) {
                                    view.setImageViewResource(R.id.layout_main, R.drawable.widget_big_theme_8);
                                }
                            }
                            // Highlight the next upcoming prayer
                            if ((currentCal.after(subuhCal) || currentCal.equals(subuhCal)) && currentCal.before(zohorCal)) {
                                view.setViewVisibility(R.id.subuh, View.GONE);
                                view.setViewVisibility(R.id.zohor, View.VISIBLE);
                                view.setViewVisibility(R.id.asar, View.GONE);
                                view.setViewVisibility(R.id.maghrib, View.GONE);
                                view.setViewVisibility(R.id.isyak, View.GONE);

                                // The highlighted time is wrapped in a SpannableStringBuilder with
                                // a bold StyleSpan over its full length. setTextViewText accepts a
                                // CharSequence, so the style reaches the widget along with the
                                // text.
                                SpannableStringBuilder spanBuilderForJak = new SpannableStringBuilder(zohor);
                                spanBuilderForJak.setSpan(new StyleSpan(Typeface.BOLD), 0, zohor.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                // All five time views are reset to 12sp in every branch, so their
                                // sizes match whatever the layout declares, and only the weight of
                                // the highlighted one differs.
                                view.setTextViewTextSize(R.id.textView_waktu_subuh, TypedValue.COMPLEX_UNIT_SP, 12);
                                view.setTextViewTextSize(R.id.textView_waktu_zuhur, TypedValue.COMPLEX_UNIT_SP, 12);
                                view.setTextViewTextSize(R.id.textView_waktu_asar, TypedValue.COMPLEX_UNIT_SP, 12);
                                view.setTextViewTextSize(R.id.textView_waktu_maghrib, TypedValue.COMPLEX_UNIT_SP, 12);
                                view.setTextViewTextSize(R.id.textView__waktu_isya, TypedValue.COMPLEX_UNIT_SP, 12);
                                // Replaces the plain zohor time set earlier with the bold copy;
                                // the other four rows keep their plain text.
                                view.setTextViewText(R.id.textView_waktu_zuhur, spanBuilderForJak);

                                // The label is picked again by language so it can be bolded. key
                                // starts empty, so a code outside the seven listed leaves the
                                // zohor label blank.
                                String key = "";
                                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                                    key = context.getString(R.string.prayer_zohor_en);
                                }
                                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                                    key = context.getString(R.string.prayer_zohor_ms);
                                }
                                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                                    key = context.getString(R.string.prayer_zohor_id);
                                }
                                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                                    key = context.getString(R.string.prayer_zohor_ar);
                                }
                                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                                    key = context.getString(R.string.prayer_zohor_tk);
                                }
                                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                                    key = context.getString(R.string.prayer_zohor_ta);
                                }
                                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                                    key = context.getString(R.string.prayer_zohor_zh);
                                }
                                SpannableStringBuilder spanBuilderForJak1 = new SpannableStringBuilder(key);
                                spanBuilderForJak1.setSpan(new StyleSpan(Typeface.BOLD), 0, key.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                // Label sizes get the same 12sp reset as the times, keeping the
                                // row of names uniform.
                                view.setTextViewTextSize(R.id.textView_subuh, TypedValue.COMPLEX_UNIT_SP, 12);
                                view.setTextViewTextSize(R.id.textView_zuhur, TypedValue.COMPLEX_UNIT_SP, 12);
                                view.setTextViewTextSize(R.id.textView_asar, TypedValue.COMPLEX_UNIT_SP, 12);
                                view.setTextViewTextSize(R.id.textView_maghrib, TypedValue.COMPLEX_UNIT_SP, 12);
                                view.setTextViewTextSize(R.id.textView_isya, TypedValue.COMPLEX_UNIT_SP, 12);
                                // Only the zohor label receives the bold span; the other labels
                                // keep the plain text set near the top of this method.
                                view.setTextViewText(R.id.textView_zuhur, spanBuilderForJak1);
                            } else if ((currentCal.after(zohorCal) || currentCal.equals(zohorCal)) && currentCal.before(asarCal)) {
                                view.setViewVisibility(R.id.subuh, View.GONE);
                                view.setViewVisibility(R.id.zohor, View.GONE);
                                view.setViewVisibility(R.id.asar, View.VISIBLE);
                                view.setViewVisibility(R.id.maghrib, View.GONE);
                                view.setViewVisibility(R.id.isyak, View.GONE);

                                SpannableStringBuilder spanBuilderForJak = new SpannableStringBuilder(asar);
                                spanBuilderForJak.setSpan(new StyleSpan(Typeface.BOLD), 0, asar.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                view.setTextViewTextSize(R.id.textView_waktu_subuh, TypedValue.COMPLEX_UNIT_SP, 12);
                                view.setTextViewTextSize(R.id.textView_waktu_zuhur, TypedValue.COMPLEX_UNIT_SP, 12);
                                view.setTextViewTextSize(R.id.textView_waktu_asar, TypedValue.COMPLEX_UNIT_SP, 12);
                                view.setTextViewTextSize(R.id.textView_waktu_maghrib, TypedValue.COMPLEX_UNIT_SP, 12);
                                view.setTextViewTextSize(R.id.textView__waktu_isya, TypedValue.COMPLEX_UNIT_SP, 12);
                                view.setTextViewText(R.id.textView_waktu_asar, spanBuilderForJak);

                                String key = "";
                                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                                    key = context.getString(R.string.prayer_asar_en);
                                }
                                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                                    key = context.getString(R.string.prayer_asar_ms);
                                }
                                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                                    key = context.getString(R.string.prayer_asar_id);
                                }
                                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                                    key = context.getString(R.string.prayer_asar_ar);
                                }
                                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                                    key = context.getString(R.string.prayer_asar_tk);
                                }
                                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                                    key = context.getString(R.string.prayer_asar_ta);
                                }
                                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                                    key = context.getString(R.string.prayer_asar_zh);
                                }
                                SpannableStringBuilder spanBuilderForJak1 = new SpannableStringBuilder(key);
                                spanBuilderForJak1.setSpan(new StyleSpan(Typeface.BOLD), 0, key.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                view.setTextViewTextSize(R.id.textView_subuh, TypedValue.COMPLEX_UNIT_SP, 12);
                                view.setTextViewTextSize(R.id.textView_zuhur, TypedValue.COMPLEX_UNIT_SP, 12);
                                view.setTextViewTextSize(R.id.textView_asar, TypedValue.COMPLEX_UNIT_SP, 12);
                                view.setTextViewTextSize(R.id.textView_maghrib, TypedValue.COMPLEX_UNIT_SP, 12);
                                view.setTextViewTextSize(R.id.textView_isya, TypedValue.COMPLEX_UNIT_SP, 12);
                                view.setTextViewText(R.id.textView_asar, spanBuilderForJak1);
                            } else if ((currentCal.after(asarCal) || currentCal.equals(asarCal)) && currentCal.before(maghribCal)) {
                                view.setViewVisibility(R.id.subuh, View.GONE);
                                view.setViewVisibility(R.id.zohor, View.GONE);
                                view.setViewVisibility(R.id.asar, View.GONE);
                                view.setViewVisibility(R.id.maghrib, View.VISIBLE);
                                view.setViewVisibility(R.id.isyak, View.GONE);

                                SpannableStringBuilder spanBuilderForJak = new SpannableStringBuilder(maghrib);
                                spanBuilderForJak.setSpan(new StyleSpan(Typeface.BOLD), 0, maghrib.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                view.setTextViewTextSize(R.id.textView_waktu_subuh, TypedValue.COMPLEX_UNIT_SP, 12);
                                view.setTextViewTextSize(R.id.textView_waktu_zuhur, TypedValue.COMPLEX_UNIT_SP, 12);
                                view.setTextViewTextSize(R.id.textView_waktu_asar, TypedValue.COMPLEX_UNIT_SP, 12);
                                view.setTextViewTextSize(R.id.textView_waktu_maghrib, TypedValue.COMPLEX_UNIT_SP, 12);
                                view.setTextViewTextSize(R.id.textView__waktu_isya, TypedValue.COMPLEX_UNIT_SP, 12);
                                view.setTextViewText(R.id.textView_waktu_maghrib, spanBuilderForJak);
                                // In this branch and the next, the Hijri date is taken from the
                                // entry after today's. If today is the last entry, today's date
                                // set above stays.
                                if (j + 1 < jsonArr.length()) {
                                    view.setTextViewText(R.id.textView_bulan, jsonArr.getJSONObject(j + 1).getString("hijriDate"));
                                }

                                String key = "";
                                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                                    key = context.getString(R.string.prayer_maghrib_en);
                                }
                                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                                    key = context.getString(R.string.prayer_maghrib_ms);
                                }
                                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                                    key = context.getString(R.string.prayer_maghrib_id);
                                }
                                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                                    key = context.getString(R.string.prayer_maghrib_ar);
                                }
                                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                                    key = context.getString(R.string.prayer_maghrib_tk);
                                }
                                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                                    key = context.getString(R.string.prayer_maghrib_ta);
                                }
                                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                                    key = context.getString(R.string.prayer_maghrib_zh);
                                }
                                SpannableStringBuilder spanBuilderForJak1 = new SpannableStringBuilder(key);
                                spanBuilderForJak1.setSpan(new StyleSpan(Typeface.BOLD), 0, key.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                view.setTextViewTextSize(R.id.textView_subuh, TypedValue.COMPLEX_UNIT_SP, 12);
                                view.setTextViewTextSize(R.id.textView_zuhur, TypedValue.COMPLEX_UNIT_SP, 12);
                                view.setTextViewTextSize(R.id.textView_asar, TypedValue.COMPLEX_UNIT_SP, 12);
                                view.setTextViewTextSize(R.id.textView_maghrib, TypedValue.COMPLEX_UNIT_SP, 12);
                                view.setTextViewTextSize(R.id.textView_isya, TypedValue.COMPLEX_UNIT_SP, 12);
                                view.setTextViewText(R.id.textView_maghrib, spanBuilderForJak1);
                            } else if ((currentCal.after(maghribCal) || currentCal.equals(maghribCal)) && currentCal.before(isyakCal)) {
                                view.setViewVisibility(R.id.subuh, View.GONE);
                                view.setViewVisibility(R.id.zohor, View.GONE);
                                view.setViewVisibility(R.id.asar, View.GONE);
                                view.setViewVisibility(R.id.maghrib, View.GONE);
                                view.setViewVisibility(R.id.isyak, View.VISIBLE);

                                SpannableStringBuilder spanBuilderForJak = new SpannableStringBuilder(isyak);
                                spanBuilderForJak.setSpan(new StyleSpan(Typeface.BOLD), 0, asar.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                view.setTextViewTextSize(R.id.textView_waktu_subuh, TypedValue.COMPLEX_UNIT_SP, 12);
                                view.setTextViewTextSize(R.id.textView_waktu_zuhur, TypedValue.COMPLEX_UNIT_SP, 12);
                                view.setTextViewTextSize(R.id.textView_waktu_asar, TypedValue.COMPLEX_UNIT_SP, 12);
                                view.setTextViewTextSize(R.id.textView_waktu_maghrib, TypedValue.COMPLEX_UNIT_SP, 12);
                                view.setTextViewTextSize(R.id.textView__waktu_isya, TypedValue.COMPLEX_UNIT_SP, 12);
                                view.setTextViewText(R.id.textView__waktu_isya, spanBuilderForJak);
                                // Next entry's Hijri date again, when an entry follows today's.
                                if (j + 1 < jsonArr.length()) {
                                    view.setTextViewText(R.id.textView_bulan, jsonArr.getJSONObject(j + 1).getString("hijriDate"));
                                }

                                String key = "";
                                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                                    key = context.getString(R.string.prayer_isyak_en);
                                }
                                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                                    key = context.getString(R.string.prayer_isyak_ms);
                                }
                                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                                    key = context.getString(R.string.prayer_isyak_id);
                                }
                                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                                    key = context.getString(R.string.prayer_isyak_ar);
                                }
                                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                                    key = context.getString(R.string.prayer_isyak_tk);
                                }
                                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                                    key = context.getString(R.string.prayer_isyak_ta);
                                }
                                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                                    key = context.getString(R.string.prayer_isyak_zh);
                                }
                                SpannableStringBuilder spanBuilderForJak1 = new SpannableStringBuilder(key);
                                spanBuilderForJak1.setSpan(new StyleSpan(Typeface.BOLD), 0, key.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                view.setTextViewTextSize(R.id.textView_subuh, TypedValue.COMPLEX_UNIT_SP, 12);
                                view.setTextViewTextSize(R.id.textView_zuhur, TypedValue.COMPLEX_UNIT_SP, 12);
                                view.setTextViewTextSize(R.id.textView_asar, TypedValue.COMPLEX_UNIT_SP, 12);
                                view.setTextViewTextSize(R.id.textView_maghrib, TypedValue.COMPLEX_UNIT_SP, 12);
                                view.setTextViewTextSize(R.id.textView_isya, TypedValue.COMPLEX_UNIT_SP, 12);
                                view.setTextViewText(R.id.textView_isya, spanBuilderForJak1);
                            } else {
                                view.setViewVisibility(R.id.subuh, View.VISIBLE);
                                view.setViewVisibility(R.id.zohor, View.GONE);
                                view.setViewVisibility(R.id.asar, View.GONE);
                                view.setViewVisibility(R.id.maghrib, View.GONE);
                                view.setViewVisibility(R.id.isyak, View.GONE);

                                SpannableStringBuilder spanBuilderForJak = new SpannableStringBuilder(subuh);
                                spanBuilderForJak.setSpan(new StyleSpan(Typeface.BOLD), 0, subuh.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                view.setTextViewTextSize(R.id.textView_waktu_subuh, TypedValue.COMPLEX_UNIT_SP, 12);
                                view.setTextViewTextSize(R.id.textView_waktu_zuhur, TypedValue.COMPLEX_UNIT_SP, 12);
                                view.setTextViewTextSize(R.id.textView_waktu_asar, TypedValue.COMPLEX_UNIT_SP, 12);
                                view.setTextViewTextSize(R.id.textView_waktu_maghrib, TypedValue.COMPLEX_UNIT_SP, 12);
                                view.setTextViewTextSize(R.id.textView__waktu_isya, TypedValue.COMPLEX_UNIT_SP, 12);
                                view.setTextViewText(R.id.textView_waktu_subuh, spanBuilderForJak);
                                String key = "";
                                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                                    key = context.getString(R.string.prayer_subuh_en);
                                }
                                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                                    key = context.getString(R.string.prayer_subuh_ms);
                                }
                                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                                    key = context.getString(R.string.prayer_subuh_id);
                                }
                                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                                    key = context.getString(R.string.prayer_subuh_ar);
                                }
                                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                                    key = context.getString(R.string.prayer_subuh_tk);
                                }
                                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                                    key = context.getString(R.string.prayer_subuh_ta);
                                }
                                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                                    key = context.getString(R.string.prayer_subuh_zh);
                                }
                                SpannableStringBuilder spanBuilderForJak1 = new SpannableStringBuilder(key);
                                spanBuilderForJak1.setSpan(new StyleSpan(Typeface.BOLD), 0, key.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                view.setTextViewTextSize(R.id.textView_subuh, TypedValue.COMPLEX_UNIT_SP, 12);
                                view.setTextViewTextSize(R.id.textView_zuhur, TypedValue.COMPLEX_UNIT_SP, 12);
                                view.setTextViewTextSize(R.id.textView_asar, TypedValue.COMPLEX_UNIT_SP, 12);
                                view.setTextViewTextSize(R.id.textView_maghrib, TypedValue.COMPLEX_UNIT_SP, 12);
                                view.setTextViewTextSize(R.id.textView_isya, TypedValue.COMPLEX_UNIT_SP, 12);
                                view.setTextViewText(R.id.textView_subuh, spanBuilderForJak1);
                            }
                        } catch (java.text.ParseException e) {
                            e.printStackTrace();
                        }
                        // Fills the single prayer name and time views with today's first prayer
                        // not yet reached, falling back to the next entry's subuh. On the last
                        // entry an empty object is passed, so only the case that needs the next
                        // subuh ends in JSONException. The view is still pushed below either way.
                        checkPrayerTime(view, obj, (j + 1 < jsonArr.length()) ? jsonArr.getJSONObject(j + 1) : new JSONObject(), preferenceLanguage, context);
                    }
                }
            } catch (JSONException err) {
                // A missing key or a malformed array ends the scan where it occurs. Fields already
                // set keep their values, and control still reaches the push below.
                err.printStackTrace();
            }
        }
        // Reached after both catch blocks, so a JSON or parse failure still sends the widget at
        // least its layout, labels and click target.
        appWidgetManager.updateAppWidget(appWidgetId, view);
    }

    /**
     * Sets textView_prayer and textView_time to the first of today's five prayers whose timestamp
     * is still after now; dhuha is not considered. For example, at 14:00 with zohor at 13:15 and
     * asar at 16:30 on the same date, subuh and zohor fail checktimings and asar passes, so the
     * asar name and "04:30 PM" are shown. Names come from the "_p" string variants, separate from
     * the row labels. A missing key propagates JSONException to the caller.
     */
    private void checkPrayerTime(RemoteViews view, final JSONObject obj, final JSONObject obj2, PreferenceLanguage preferenceLanguage, Context context) throws JSONException {
        // Now is formatted in the pattern the JSON uses, so checktimings can parse both sides the
        // same way. The round trip drops milliseconds, which cannot change a strictly-before test
        // against whole-second prayer times.
        String datePattern = "yyyy-MM-dd'T'HH:mm:ss";
        SimpleDateFormat df = new SimpleDateFormat(datePattern);
        Date d = new Date();
        String todaysDate = df.format(d);
        // The comparison includes the date part of each field, so it relies on obj being today's
        // entry, which updateAppWidget ensures by matching dates before calling.
        if (checktimings(todaysDate, obj.getString("subuh"))) {
            // A null language shows English, as in the label block of updateAppWidget; the same
            // seven-code pattern repeats in each branch below.
            if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE") == null) {
                view.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_subuh_en_p));
            } else {
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                    view.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_subuh_en_p));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                    view.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_subuh_ms_p));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                    view.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_subuh_id_p));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                    view.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_subuh_ar_p));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                    view.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_subuh_tk_p));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                    view.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_subuh_ta_p));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                    view.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_subuh_zh_p));
                }
            }
            // The time shown is the field that just passed checktimings, formatted by
            // convertDateToTime12hour exactly as in the timetable rows.
            view.setTextViewText(R.id.textView_time, convertDateToTime12hour(obj.getString("subuh").toUpperCase()));
        } else if (checktimings(todaysDate, obj.getString("zohor"))) {
            if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE") == null) {
                view.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_zohor_en_p));
            } else {
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                    view.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_zohor_en_p));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                    view.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_zohor_ms_p));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                    view.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_zohor_id_p));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                    view.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_zohor_ar_p));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                    view.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_zohor_tk_p));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                    view.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_zohor_ta_p));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                    view.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_zohor_zh_p));
                }
            }
            view.setTextViewText(R.id.textView_time, convertDateToTime12hour(obj.getString("zohor").toUpperCase()));
        } else if (checktimings(todaysDate, obj.getString("asar"))) {
            if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE") == null) {
                view.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_asar_en_p));
            } else {
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                    view.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_asar_en_p));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                    view.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_asar_ms_p));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                    view.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_asar_id_p));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                    view.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_asar_ar_p));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                    view.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_asar_tk_p));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                    view.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_asar_ta_p));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                    view.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_asar_zh_p));
                }
            }
            view.setTextViewText(R.id.textView_time, convertDateToTime12hour(obj.getString("asar").toUpperCase()));
        } else if (checktimings(todaysDate, obj.getString("maghrib"))) {
            if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE") == null) {
                view.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_maghrib_en_p));
            } else {
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                    view.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_maghrib_en_p));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                    view.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_maghrib_ms_p));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                    view.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_maghrib_id_p));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                    view.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_maghrib_ar_p));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                    view.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_maghrib_tk_p));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                    view.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_maghrib_ta_p));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                    view.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_maghrib_zh_p));
                }
            }
            view.setTextViewText(R.id.textView_time, convertDateToTime12hour(obj.getString("maghrib").toUpperCase()));
        } else if (checktimings(todaysDate, obj.getString("isyak"))) {
            if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE") == null) {
                view.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_isyak_en_p));
            } else {
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                    view.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_isyak_en_p));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                    view.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_isyak_ms_p));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                    view.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_isyak_id_p));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                    view.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_isyak_ar_p));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                    view.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_isyak_tk_p));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                    view.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_isyak_ta_p));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                    view.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_isyak_zh_p));
                }
            }
            view.setTextViewText(R.id.textView_time, convertDateToTime12hour(obj.getString("isyak").toUpperCase()));
        } else {
            // Reached once all five of today's timestamps are at or before now. The label reads
            // subuh, but the time comes from obj2, the following entry.
            if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE") == null) {
                view.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_subuh_en_p));
            } else {
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                    view.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_subuh_en_p));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                    view.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_subuh_ms_p));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                    view.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_subuh_id_p));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                    view.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_subuh_ar_p));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                    view.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_subuh_tk_p));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                    view.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_subuh_ta_p));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                    view.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_subuh_zh_p));
                }
            }
            view.setTextViewText(R.id.textView_time, convertDateToTime12hour(obj2.getString("subuh").toUpperCase()));
        }
    }

    /**
     * Makes the same selection as checkPrayerTime, but the reference moment is now plus one day.
     * With obj being the following day's entry, it picks the first of that day's prayers later
     * than the current clock time on that day, falling back to obj2's subuh. It shares the
     * language pattern and the "_p" strings with checkPrayerTime.
     */
    private void NextDayPrayerTime(RemoteViews view, final JSONObject obj, final JSONObject obj2, PreferenceLanguage preferenceLanguage, Context context) throws JSONException {
        String datePattern = "yyyy-MM-dd'T'HH:mm:ss";
        SimpleDateFormat df = new SimpleDateFormat(datePattern);
        Date d = new Date();

        Calendar c = Calendar.getInstance();
        c.setTime(d); // Now use today date.
        // Adding to DAY_OF_YEAR rolls the month and year as needed, so a call on the last day of a
        // month or year still yields the correct following day.
        c.add(Calendar.DAY_OF_YEAR, 1); // Adding 1 day

        // The string compared below is the following day's date at the current clock time, in the
        // same pattern as the JSON fields.
        String todaysDate = df.format(c.getTime());
        if (checktimings(todaysDate, obj.getString("subuh"))) {
            if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE") == null) {
                view.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_subuh_en_p));
            } else {
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                    view.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_subuh_en_p));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                    view.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_subuh_ms_p));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                    view.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_subuh_id_p));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                    view.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_subuh_ar_p));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                    view.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_subuh_tk_p));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                    view.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_subuh_ta_p));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                    view.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_subuh_zh_p));
                }
            }
            view.setTextViewText(R.id.textView_time, convertDateToTime12hour(obj.getString("subuh").toUpperCase()));
        } else if (checktimings(todaysDate, obj.getString("zohor"))) {
            if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE") == null) {
                view.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_zohor_en_p));
            } else {
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                    view.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_zohor_en_p));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                    view.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_zohor_ms_p));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                    view.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_zohor_id_p));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                    view.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_zohor_ar_p));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                    view.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_zohor_tk_p));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                    view.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_zohor_ta_p));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                    view.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_zohor_zh_p));
                }
            }
            view.setTextViewText(R.id.textView_time, convertDateToTime12hour(obj.getString("zohor").toUpperCase()));
        } else if (checktimings(todaysDate, obj.getString("asar"))) {
            if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE") == null) {
                view.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_asar_en_p));
            } else {
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                    view.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_asar_en_p));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                    view.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_asar_ms_p));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                    view.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_asar_id_p));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                    view.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_asar_ar_p));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                    view.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_asar_tk_p));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                    view.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_asar_ta_p));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                    view.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_asar_zh_p));
                }
            }
            view.setTextViewText(R.id.textView_time, convertDateToTime12hour(obj.getString("asar").toUpperCase()));
        } else if (checktimings(todaysDate, obj.getString("maghrib"))) {
            if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE") == null) {
                view.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_maghrib_en_p));
            } else {
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                    view.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_maghrib_en_p));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                    view.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_maghrib_ms_p));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                    view.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_maghrib_id_p));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                    view.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_maghrib_ar_p));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                    view.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_maghrib_tk_p));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                    view.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_maghrib_ta_p));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                    view.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_maghrib_zh_p));
                }
            }
            view.setTextViewText(R.id.textView_time, convertDateToTime12hour(obj.getString("maghrib").toUpperCase()));
        } else if (checktimings(todaysDate, obj.getString("isyak"))) {
            if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE") == null) {
                view.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_isyak_en_p));
            } else {
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                    view.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_isyak_en_p));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                    view.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_isyak_ms_p));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                    view.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_isyak_id_p));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                    view.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_isyak_ar_p));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                    view.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_isyak_tk_p));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                    view.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_isyak_ta_p));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                    view.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_isyak_zh_p));
                }
            }
            view.setTextViewText(R.id.textView_time, convertDateToTime12hour(obj.getString("isyak").toUpperCase()));
        } else {
            if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE") == null) {
                view.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_subuh_en_p));
            } else {
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                    view.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_subuh_en_p));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                    view.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_subuh_ms_p));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                    view.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_subuh_id_p));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                    view.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_subuh_ar_p));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                    view.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_subuh_tk_p));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                    view.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_subuh_ta_p));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                    view.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_subuh_zh_p));
                }
            }
            view.setTextViewText(R.id.textView_time, convertDateToTime12hour(obj2.getString("subuh").toUpperCase()));
        }
    }

    /**
     * Turns a "yyyy-MM-dd'T'HH:mm:ss" string into a long date in the default locale: weekday name,
     * two-digit day, full month name and year, with the time dropped. It returns null when the
     * input doesn't parse, after printing the stack trace, so callers must check for null.
     */
    public static String convertDateToTime(String dateStr) {
        SimpleDateFormat fromUser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        SimpleDateFormat myFormat = new SimpleDateFormat("EEEE, dd MMMM yyyy");
        String reformattedStr = null;
        try {
            reformattedStr = myFormat.format(fromUser.parse(dateStr));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return reformattedStr;
    }

    /**
     * Returns true when time1 is strictly earlier than time2, both read with the
     * "yyyy-MM-dd'T'HH:mm:ss" pattern in the default time zone. Equal instants give false, and so
     * does text that fails to parse, so a caller cannot tell the two apart. For example, T05:40:00
     * against T05:45:00 on the same date gives true.
     */
    public static boolean checktimings(String time1, String time2) {

        // Built per call rather than shared, since SimpleDateFormat keeps mutable parse state and
        // is not meant to be shared across threads.
        SimpleDateFormat sdf_24_hour_format_AM = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

        Date time_value_in_Date_format_AM;
        Date time_value_Date_24_hour_format;


        try {
            // parse reads from the start of the text and ignores anything after the seconds field,
            // so extra trailing characters do not cause a ParseException.
            time_value_in_Date_format_AM = sdf_24_hour_format_AM.parse(time1);

            time_value_Date_24_hour_format = sdf_24_hour_format_AM.parse(time2);

            // before is strict, so at the exact second a prayer starts it already counts as
            // passed, and the caller moves on to the next prayer.
            if (time_value_in_Date_format_AM.before(time_value_Date_24_hour_format)) {
                return true;
            } else {
                return false;
            }

        } catch (ParseException ex) {
            ex.printStackTrace();
            return false;
        }

    }


    /**
     * Reduces a "yyyy-MM-dd'T'HH:mm:ss" string to its clock time as "hh:mm aa" and upper-cases the
     * result. For example, T05:07:00 becomes "05:07 AM" and T18:30:00 becomes "06:30 PM". Hours
     * run 01 to 12, so noon reads "12:00 PM" and midnight "12:00 AM", and the AM/PM text follows
     * the default locale.
     */
    static public String convertDateToTime12hour(String dateStr) {
        SimpleDateFormat fromUser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        SimpleDateFormat myFormat = new SimpleDateFormat("hh:mm aa");
        String reformattedStr = null;
        try {
            reformattedStr = myFormat.format(fromUser.parse(dateStr));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return reformattedStr.toUpperCase();
    }

    /**
     * Keeps only the date part of a "yyyy-MM-dd'T'HH:mm:ss" string, in the "yyyy-MM-dd" form
     * updateAppWidget builds for today. It returns null when parsing fails, and the caller's
     * equals then treats the entry as not matching.
     */
    static public String convertDateToNormal(String dateStr) {
        SimpleDateFormat fromUser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd");
        String reformattedStr = null;
        try {
            reformattedStr = myFormat.format(fromUser.parse(dateStr));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return reformattedStr;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // super.onReceive runs first so the standard widget broadcasts still reach onUpdate,
        // onEnabled, onDisabled and the rest; this override only adds the custom action on top.
        super.onReceive(context, intent);

        // On the custom action the provider looks up every placed instance of itself and runs the
        // normal onUpdate path, so this broadcast redraws exactly what a system update would.
        if (intent.getAction().equals(ACTION_AUTO_UPDATE_WIDGET)) {
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context.getApplicationContext());
            ComponentName thisAppWidgetComponentName = new ComponentName(context.getApplicationContext(), NewWidgetDesignNormal.class);
            // getAppWidgetIds returns the ids bound to this provider class. An empty result means
            // no instance is placed, and the guard then skips the update.
            int[] appWidgetIds = appWidgetManager.getAppWidgetIds(thisAppWidgetComponentName);
            if (appWidgetIds != null && appWidgetIds.length > 0) {
                this.onUpdate(context, appWidgetManager, appWidgetIds);
            }
        }

    }

    /**
     * Nothing is set up when the first instance is added, because updateAppWidget reads everything
     * it needs on each call.
     */
    @Override
    public void onEnabled(Context context) {

    }


    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // There may be multiple widgets active, so update all of them
        for (int appWidgetId : appWidgetIds) {
            // Each id is rendered separately, but all read the same preferences, so with identical
            // settings every instance shows the same content. Both the system's update broadcast
            // and the custom action from onReceive end here.
            updateAppWidget(context, appWidgetManager, appWidgetId);
        }
    }

    @Override
    public void onDisabled(Context context) {
        // Enter relevant functionality for when the last widget is disabled
    }


}
