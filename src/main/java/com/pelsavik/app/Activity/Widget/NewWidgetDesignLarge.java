/*
 * Renders a home-screen widget showing today's prayer times, the location, the Gregorian and Hijri
 * dates, and the next prayer, all taken from a JSON array of daily entries held in preferences.
 * Both onUpdate and onReceive lead to updateAppWidget, which picks a layout and labels from the
 * stored language and finds the entry dated today. It then fills the times, chooses a background,
 * highlights the upcoming prayer and passes the entry to checkPrayerTime for the next-prayer line.
 * The static converters turn the entries' "yyyy-MM-dd'T'HH:mm:ss" strings into display forms, and
 * checktimings compares such strings with the current moment.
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
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementation of App Widget functionality.
 */
public class NewWidgetDesignLarge extends AppWidgetProvider {
    /**
     * Action string that onReceive compares against; a broadcast reaching this receiver with
     * exactly this action re-renders every placed instance of this provider. It is public, static
     * and not final, so any code that reassigns it changes which action onReceive accepts.
     */
    public static String ACTION_AUTO_UPDATE_WIDGET = "ACTION_AUTO_UPDATE_WIDGET";

    /**
     * Builds one complete RemoteViews for a single widget instance and pushes it at the end. Every
     * value comes from the preference helpers on each call, and nothing is cached between calls.
     * The order is: layout from language, tap action, prayer labels, then the JSON entry matching
     * today, which supplies the dates, times, background, highlight and the next-prayer line. A
     * JSON failure stops the work part-way, but the partly filled views are still pushed, because
     * the push sits after the catch.
     */
    void updateAppWidget(Context context, AppWidgetManager appWidgetManager,
                         int appWidgetId) {

        // The stored language code drives the layout choice, every label and the highlighted word.
        // A null value means no choice was stored, and the label blocks then fall back to English.
        PreferenceLanguage preferenceLanguage = new PreferenceLanguage(context);
        String locale = preferenceLanguage.getUserDetails().get("KEY_LANGUAGE");
        int layoutId;
        // A switch on a null String throws NullPointerException, so null is mapped to "en" first.
        // Only "ar" selects the right-to-left layout. Every listed code and any unknown code share
        // the default layout through the fall-through into default.
        switch (locale != null ? locale : "en") {
            case "ar":
                layoutId = R.layout.new_widget_design_large_rtl;
                break;
            case "en":
            case "zh":
            case "tk":
            case "ta":
            case "ms":
            case "id":
            default:
                layoutId = R.layout.new_widget_design_large;
        }
        // A fresh RemoteViews for the chosen layout. Every later set call only records an action
        // on this object, and none of them reaches the screen until
        // appWidgetManager.updateAppWidget runs at the end of this method.
        RemoteViews views = new RemoteViews(context.getPackageName(), layoutId);

        // The intent opens MainActivityV2 with the extra "notification" set to "azan". That same
        // extra is sent on every tap of the widget.
        Intent launchIntent = new Intent(context, MainActivityV2.class);
        launchIntent.putExtra("notification", "azan");
        // From Android 12 (API level S) a PendingIntent must state whether it is mutable, so
        // FLAG_IMMUTABLE is added there. Older versions only get FLAG_UPDATE_CURRENT.
        int pendingFlags = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
                : PendingIntent.FLAG_UPDATE_CURRENT;
        // Request code 0 together with FLAG_UPDATE_CURRENT means every update reuses one matching
        // PendingIntent and replaces its extras rather than creating another. Both arms of the
        // condition end up passing the same flag value that pendingFlags holds.
        PendingIntent pendingIntent = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                ? PendingIntent.getActivity(context, 0, launchIntent, pendingFlags)
                : PendingIntent.getActivity(context, 0, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // The whole widget root acts as one tap target that launches the app.
        views.setOnClickPendingIntent(R.id.layout_main, pendingIntent);


        // Sets the five visible prayer labels in the stored language. With no language stored,
        // English is used. The seven codes are tested one by one, but they are distinct, so at
        // most one block runs. For a code outside these seven, no label is set and the layout's
        // own text stays.
        if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE") == null) {

            views.setTextViewText(R.id.textView_subuh, context.getString(R.string.prayer_subuh_en));
            views.setTextViewText(R.id.textView_dhuha, context.getString(R.string.prayer_dhuha_en));
            views.setTextViewText(R.id.textView_zuhur, context.getString(R.string.prayer_zohor_en));
            views.setTextViewText(R.id.textView_asar, context.getString(R.string.prayer_asar_en));
            views.setTextViewText(R.id.textView_maghrib, context.getString(R.string.prayer_maghrib_en));
            views.setTextViewText(R.id.textView_isya, context.getString(R.string.prayer_isyak_en));

        } else {
            if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                views.setTextViewText(R.id.textView_subuh, context.getString(R.string.prayer_subuh_en));
                views.setTextViewText(R.id.textView_dhuha, context.getString(R.string.prayer_dhuha_en));
                views.setTextViewText(R.id.textView_zuhur, context.getString(R.string.prayer_zohor_en));
                views.setTextViewText(R.id.textView_asar, context.getString(R.string.prayer_asar_en));
                views.setTextViewText(R.id.textView_maghrib, context.getString(R.string.prayer_maghrib_en));
                views.setTextViewText(R.id.textView_isya, context.getString(R.string.prayer_isyak_en));
            }

            if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                views.setTextViewText(R.id.textView_subuh, context.getString(R.string.prayer_subuh_ms));
                views.setTextViewText(R.id.textView_dhuha, context.getString(R.string.prayer_dhuha_ms));
                views.setTextViewText(R.id.textView_zuhur, context.getString(R.string.prayer_zohor_ms));
                views.setTextViewText(R.id.textView_asar, context.getString(R.string.prayer_asar_ms));
                views.setTextViewText(R.id.textView_maghrib, context.getString(R.string.prayer_maghrib_ms));
                views.setTextViewText(R.id.textView_isya, context.getString(R.string.prayer_isyak_ms));
            }
            if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                views.setTextViewText(R.id.textView_subuh, context.getString(R.string.prayer_subuh_id));
                views.setTextViewText(R.id.textView_dhuha, context.getString(R.string.prayer_dhuha_id));
                views.setTextViewText(R.id.textView_zuhur, context.getString(R.string.prayer_zohor_id));
                views.setTextViewText(R.id.textView_asar, context.getString(R.string.prayer_asar_id));
                views.setTextViewText(R.id.textView_maghrib, context.getString(R.string.prayer_maghrib_id));
                views.setTextViewText(R.id.textView_isya, context.getString(R.string.prayer_isyak_id));
            }

            if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                views.setTextViewText(R.id.textView_subuh, context.getString(R.string.prayer_subuh_ar));
                views.setTextViewText(R.id.textView_dhuha, context.getString(R.string.prayer_dhuha_ar));
                views.setTextViewText(R.id.textView_zuhur, context.getString(R.string.prayer_zohor_ar));
                views.setTextViewText(R.id.textView_asar, context.getString(R.string.prayer_asar_ar));
                views.setTextViewText(R.id.textView_maghrib, context.getString(R.string.prayer_maghrib_ar));
                views.setTextViewText(R.id.textView_isya, context.getString(R.string.prayer_isyak_ar));
            }

            if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                views.setTextViewText(R.id.textView_subuh, context.getString(R.string.prayer_subuh_tk));
                views.setTextViewText(R.id.textView_dhuha, context.getString(R.string.prayer_dhuha_tk));
                views.setTextViewText(R.id.textView_zuhur, context.getString(R.string.prayer_zohor_tk));
                views.setTextViewText(R.id.textView_asar, context.getString(R.string.prayer_asar_tk));
                views.setTextViewText(R.id.textView_maghrib, context.getString(R.string.prayer_maghrib_tk));
                views.setTextViewText(R.id.textView_isya, context.getString(R.string.prayer_isyak_tk));
            }

            if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                views.setTextViewText(R.id.textView_subuh, context.getString(R.string.prayer_subuh_ta));
                views.setTextViewText(R.id.textView_dhuha, context.getString(R.string.prayer_dhuha_ta));
                views.setTextViewText(R.id.textView_zuhur, context.getString(R.string.prayer_zohor_ta));
                views.setTextViewText(R.id.textView_asar, context.getString(R.string.prayer_asar_ta));
                views.setTextViewText(R.id.textView_maghrib, context.getString(R.string.prayer_maghrib_ta));
                views.setTextViewText(R.id.textView_isya, context.getString(R.string.prayer_isyak_ta));
            }

            if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                views.setTextViewText(R.id.textView_subuh, context.getString(R.string.prayer_subuh_zh));
                views.setTextViewText(R.id.textView_dhuha, context.getString(R.string.prayer_dhuha_zh));
                views.setTextViewText(R.id.textView_zuhur, context.getString(R.string.prayer_zohor_zh));
                views.setTextViewText(R.id.textView_asar, context.getString(R.string.prayer_asar_zh));
                views.setTextViewText(R.id.textView_maghrib, context.getString(R.string.prayer_maghrib_zh));
                views.setTextViewText(R.id.textView_isya, context.getString(R.string.prayer_isyak_zh));
            }

        }

        // The prayer schedule is a JSON array stored as a string under KEY_STATUS. When it is
        // absent, the widget is pushed with only the labels and the tap action set.
        PreferenceManagerWaktuSolatAllDay preferenceManagerWaktuSolatAllDay = new PreferenceManagerWaktuSolatAllDay(context);

        if (preferenceManagerWaktuSolatAllDay.getUserDetails().get("KEY_STATUS") != null) {
            // Today's date as "yyyy-MM-dd" in the device's default time zone. Each entry's "date"
            // is reduced to the same form, so entries are matched by calendar day only.
            SimpleDateFormat curFormater = new SimpleDateFormat("yyyy-MM-dd");
            Date dateObj = new Date();
            String time = curFormater.format(dateObj);
            try {

                String timeofDayissaved = preferenceManagerWaktuSolatAllDay.getUserDetails().get("KEY_STATUS");
                // Scans every entry in the array. Each entry whose day equals today is rendered;
                // if two entries share today's date, the later one overwrites the views. When no
                // entry matches, the times, dates and highlight keep the layout defaults.
                JSONArray jsonArray = new JSONArray(timeofDayissaved);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);

                    // convertDateToNormal returns null when the entry's date cannot be parsed.
                    // time.equals(null) is false, so such an entry is simply skipped.
                    String convertapi = convertDateToNormal(object.getString("date"));
                    if (time.equals(convertapi)) {

                        // Long date line, for example weekday, day, month name and year, built
                        // from the same "date" field that was matched above.
                        views.setTextViewText(R.id.textView_dates, convertDateToTime(object.getString("date")));
                        // Each time cell shows the 12-hour form produced by
                        // convertDateToTime12hour. For example, a value ending in "T13:10:00" is
                        // shown as "01:10 PM".
                        views.setTextViewText(R.id.textView_waktu_subuh, convertDateToTime12hour(object.getString("subuh").toUpperCase()));
                        views.setTextViewText(R.id.textView_waktu_zuhur, convertDateToTime12hour(object.getString("zohor").toUpperCase()));
                        views.setTextViewText(R.id.textView_waktu_asar, convertDateToTime12hour(object.getString("asar").toUpperCase()));
                        views.setTextViewText(R.id.textView_waktu_maghrib, convertDateToTime12hour(object.getString("maghrib").toUpperCase()));
                        views.setTextViewText(R.id.textView__waktu_isya, convertDateToTime12hour(object.getString("isyak").toUpperCase()));
                        // Location and country are joined with a comma and a space. A missing key
                        // throws JSONException, which ends the whole loop.
                        views.setTextViewText(R.id.textView_location, object.getString("location") + ", " + object.getString("country"));
                        // Today's Hijri date. The maghrib and isyak highlight branches below may
                        // replace it with the next entry's value.
                        views.setTextViewText(R.id.textView_hijri, object.getString("hijriDate"));


                        // The same 12-hour strings are kept for two uses: they are turned back
                        // into comparable times, and they are reused as the bold highlighted time
                        // text.
                        String waktu1 = convertDateToTime12hour(object.getString("subuh"));
                        String waktu2 = convertDateToTime12hour(object.getString("zohor"));
                        String waktu3 = convertDateToTime12hour(object.getString("asar"));
                        String waktu4 = convertDateToTime12hour(object.getString("maghrib"));
                        String waktu5 = convertDateToTime12hour(object.getString("isyak"));


                        try {
                            // Round trip from 12-hour text to 24-hour text to Calendar. For
                            // example, "01:10 PM" is parsed with "hh:mm a" into 13:10 on the epoch
                            // day, then formatted with "HH:mm" as "13:10". That string is parsed
                            // again below, so the result holds hours and minutes only.
                            SimpleDateFormat curFormatter = new SimpleDateFormat("hh:mm a");


                            SimpleDateFormat currentFormatter = new SimpleDateFormat("HH:mm");
                            String tweleveh = currentFormatter.format(curFormatter.parse(waktu1));
                            String tweleveh2 = currentFormatter.format(curFormatter.parse(waktu2));
                            String tweleveh3 = currentFormatter.format(curFormatter.parse(waktu3));
                            String tweleveh4 = currentFormatter.format(curFormatter.parse(waktu4));
                            String tweleveh5 = currentFormatter.format(curFormatter.parse(waktu5));


                            // The current moment keeps its seconds and milliseconds. The prayer
                            // calendars built below have zero seconds, so their equals checks only
                            // match at the exact millisecond, and in practice after and before
                            // decide each boundary.
                            Calendar calendar = Calendar.getInstance();
                            int hoursd = calendar.get(Calendar.HOUR_OF_DAY);
                            int minutesd = calendar.get(Calendar.MINUTE);

                            // Each prayer Calendar starts as hours and minutes on the epoch day
                            // and is then moved onto today's day, month and year, so that it can
                            // be compared directly with now. The three set calls are only resolved
                            // when the calendar is next read, so their order does not change the
                            // result.
                            Calendar cal1 = Calendar.getInstance();
                            cal1.setTime(currentFormatter.parse(tweleveh));
                            cal1.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH));
                            cal1.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
                            cal1.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
                            Calendar cal2 = Calendar.getInstance();
                            cal2.setTime(currentFormatter.parse(tweleveh2));
                            cal2.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH));
                            cal2.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
                            cal2.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
                            Calendar cal3 = Calendar.getInstance();
                            cal3.setTime(currentFormatter.parse(tweleveh3));
                            cal3.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH));
                            cal3.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
                            cal3.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
                            Calendar cal4 = Calendar.getInstance();
                            cal4.setTime(currentFormatter.parse(tweleveh4));
                            cal4.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH));
                            cal4.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
                            cal4.set(Calendar.YEAR, calendar.get(Calendar.YEAR));
                            Calendar cal5 = Calendar.getInstance();
                            cal5.setTime(currentFormatter.parse(tweleveh5));
                            cal5.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH));
                            cal5.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
                            cal5.set(Calendar.YEAR, calendar.get(Calendar.YEAR));

                            // The widget-style preference picks the background mode. A null key
                            // uses the numbered theme images. The value "0" uses backgrounds that
                            // follow the time of day. Any other value clears the background image
                            // and hides the border.
                            PreferenceManagerWidget preferenceManagerWidget = new PreferenceManagerWidget(context);
                            if (preferenceManagerWidget.getUserDetails().get("key") != null) {
                                if (preferenceManagerWidget.getUserDetails().get("key").equals("0")) {
                                    views.setViewVisibility(R.id.linear_border, View.VISIBLE);
                                    PreferenceManagerTheme preferenceManagerTheme = new PreferenceManagerTheme(context);
                                    // Each range runs from one prayer time up to, but not
                                    // including, the next, and it shows the drawable of the
                                    // upcoming prayer. For example, at 14:00 with zohor at 13:10
                                    // and asar at 16:30, only the second test passes and the asar
                                    // drawable is set. The last test covers after isyak and before
                                    // subuh, so when the five times are in ascending order,
                                    // exactly one range matches at any moment.
                                    if ((calendar.after(cal1) || calendar.equals(cal1)) && calendar.before(cal2)) {
                                        views.setImageViewResource(R.id.layout_main, R.drawable.new_widget_design_zuhur);
                                    }

                                    if ((calendar.after(cal2) || calendar.equals(cal2)) && calendar.before(cal3)) {
                                        views.setImageViewResource(R.id.layout_main, R.drawable.new_widget_design_asar);
                                    }
                                    if ((calendar.after(cal3) || calendar.equals(cal3)) && calendar.before(cal4)) {
                                        views.setImageViewResource(R.id.layout_main, R.drawable.new_widget_design_maghrib);
                                    }
                                    if ((calendar.after(cal4) || calendar.equals(cal4)) && calendar.before(cal5)) {
                                        views.setImageViewResource(R.id.layout_main, R.drawable.new_widget_design_isyak);

                                    }
                                    if (calendar.after(cal5) || calendar.equals(cal5) || calendar.before(cal1)) {
                                        views.setImageViewResource(R.id.layout_main, R.drawable.new_widget_design_subuh);
                                    }

                                }else {
                                    // Removes any image on the root and hides the border, leaving
                                    // the layout's plain look for this style value.
                                    views.setImageViewBitmap(R.id.layout_main, null);
                                    views.setViewVisibility(R.id.linear_border, View.GONE);
                                }

                            } else {
                                // Theme numbers "1" to "6" and "8" each select their own large
                                // image. Any other theme value sets no image, and the layout's
                                // default background stays.
                                views.setViewVisibility(R.id.linear_border, View.VISIBLE);
                                PreferenceManagerTheme preferenceManagerTheme = new PreferenceManagerTheme(context);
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

                            }




                            // Highlights the upcoming prayer using the same ranges as the
                            // backgrounds above, but as one else-if chain, so exactly one branch
                            // runs. The final else covers the time after isyak and before subuh.
                            // Each branch does four things: shows only one of the five containers,
                            // makes that prayer's time bold at 18sp with the others at 16sp, does
                            // the same for its label, and in some branches adjusts the Hijri date.
                            if ((calendar.after(cal1) || calendar.equals(cal1)) && calendar.before(cal2)) {
                                // All five container visibilities are set in every branch, so the
                                // result does not depend on which container the layout shows by
                                // default.
                                views.setViewVisibility(R.id.subuh, View.GONE);
                                views.setViewVisibility(R.id.zohor, View.VISIBLE);
                                views.setViewVisibility(R.id.asar, View.GONE);
                                views.setViewVisibility(R.id.maghrib, View.GONE);
                                views.setViewVisibility(R.id.isyak, View.GONE);
                                String imprtnttime = waktu2;
                                // A bold span over the whole time string. SPAN_EXCLUSIVE_EXCLUSIVE
                                // means text inserted at either edge would not take on the bold
                                // style, although nothing is inserted here.
                                SpannableStringBuilder spannable = new SpannableStringBuilder(imprtnttime);
                                spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, imprtnttime.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


                                // All five time sizes are set on each pass, so the previously
                                // highlighted prayer goes back to 16sp while the current one grows
                                // to 18sp.
                                views.setTextViewTextSize(R.id.textView_waktu_subuh, TypedValue.COMPLEX_UNIT_SP, 16);
                                views.setTextViewTextSize(R.id.textView_waktu_zuhur, TypedValue.COMPLEX_UNIT_SP, 18);
                                views.setTextViewTextSize(R.id.textView_waktu_asar, TypedValue.COMPLEX_UNIT_SP, 16);
                                views.setTextViewTextSize(R.id.textView_waktu_maghrib, TypedValue.COMPLEX_UNIT_SP, 16);
                                views.setTextViewTextSize(R.id.textView__waktu_isya, TypedValue.COMPLEX_UNIT_SP, 16);


                                views.setTextViewText(R.id.textView_waktu_zuhur, spannable);

                                // The highlighted label is chosen again from the language code.
                                // For a code outside the seven listed, the word stays empty, and
                                // the label below is set to empty bold text.
                                String imprtntword = "";
                                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                                    imprtntword = context.getString(R.string.prayer_zohor_en);
                                }

                                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                                    imprtntword = context.getString(R.string.prayer_zohor_ms);
                                }

                                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                                    imprtntword = context.getString(R.string.prayer_zohor_id);
                                }

                                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                                    imprtntword = context.getString(R.string.prayer_zohor_ar);
                                }

                                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                                    imprtntword = context.getString(R.string.prayer_zohor_tk);
                                }

                                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                                    imprtntword = context.getString(R.string.prayer_zohor_ta);
                                }

                                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                                    imprtntword = context.getString(R.string.prayer_zohor_zh);
                                }
                                // Wraps the localized word in a bold span, in the same way as the
                                // time above, before it replaces the plain label set earlier in
                                // this method.
                                SpannableStringBuilder builder = new SpannableStringBuilder(imprtntword);
                                builder.setSpan(new StyleSpan(Typeface.BOLD), 0, imprtntword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                // Label sizes mirror the time sizes above, so the highlighted
                                // prayer's name and time are both 18sp.
                                views.setTextViewTextSize(R.id.textView_subuh, TypedValue.COMPLEX_UNIT_SP, 16);
                                views.setTextViewTextSize(R.id.textView_zuhur, TypedValue.COMPLEX_UNIT_SP, 18);
                                views.setTextViewTextSize(R.id.textView_asar, TypedValue.COMPLEX_UNIT_SP, 16);
                                views.setTextViewTextSize(R.id.textView_maghrib, TypedValue.COMPLEX_UNIT_SP, 16);
                                views.setTextViewTextSize(R.id.textView_isya, TypedValue.COMPLEX_UNIT_SP, 16);

                                views.setTextViewText(R.id.textView_zuhur, builder);

                            }

                            //check waktu zohor
                            else if ((calendar.after(cal2) || calendar.equals(cal2)) && calendar.before(cal3)) {
                                // Between zohor and asar: the asar container is the only one
                                // shown, and asar's time and label become bold and 18sp.
                                views.setViewVisibility(R.id.subuh, View.GONE);
                                views.setViewVisibility(R.id.zohor, View.GONE);
                                views.setViewVisibility(R.id.asar, View.VISIBLE);
                                views.setViewVisibility(R.id.maghrib, View.GONE);
                                views.setViewVisibility(R.id.isyak, View.GONE);

                                // waktu3 is asar's 12-hour string, reused as the highlighted text.
                                String imprtnttime = waktu3;
                                SpannableStringBuilder spannable = new SpannableStringBuilder(imprtnttime);
                                spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, imprtnttime.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                views.setTextViewTextSize(R.id.textView_waktu_subuh, TypedValue.COMPLEX_UNIT_SP, 16);
                                views.setTextViewTextSize(R.id.textView_waktu_zuhur, TypedValue.COMPLEX_UNIT_SP, 16);
                                views.setTextViewTextSize(R.id.textView_waktu_asar, TypedValue.COMPLEX_UNIT_SP, 18);
                                views.setTextViewTextSize(R.id.textView_waktu_maghrib, TypedValue.COMPLEX_UNIT_SP, 16);
                                views.setTextViewTextSize(R.id.textView__waktu_isya, TypedValue.COMPLEX_UNIT_SP, 16);

                                views.setTextViewText(R.id.textView_waktu_asar, spannable);

                                // Localized asar word for the bold label. It stays empty for codes
                                // outside the seven handled.
                                String imprtntword = "";
                                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                                    imprtntword = context.getString(R.string.prayer_asar_en);
                                }

                                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                                    imprtntword = context.getString(R.string.prayer_asar_ms);
                                }

                                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                                    imprtntword = context.getString(R.string.prayer_asar_id);
                                }

                                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                                    imprtntword = context.getString(R.string.prayer_asar_ar);
                                }

                                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                                    imprtntword = context.getString(R.string.prayer_asar_tk);
                                }

                                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                                    imprtntword = context.getString(R.string.prayer_asar_ta);
                                }

                                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                                    imprtntword = context.getString(R.string.prayer_asar_zh);
                                }
                                SpannableStringBuilder builder = new SpannableStringBuilder(imprtntword);
                                builder.setSpan(new StyleSpan(Typeface.BOLD), 0, imprtntword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                views.setTextViewTextSize(R.id.textView_subuh, TypedValue.COMPLEX_UNIT_SP, 16);
                                views.setTextViewTextSize(R.id.textView_zuhur, TypedValue.COMPLEX_UNIT_SP, 16);
                                views.setTextViewTextSize(R.id.textView_asar, TypedValue.COMPLEX_UNIT_SP, 18);
                                views.setTextViewTextSize(R.id.textView_maghrib, TypedValue.COMPLEX_UNIT_SP, 16);
                                views.setTextViewTextSize(R.id.textView_isya, TypedValue.COMPLEX_UNIT_SP, 16);

                                views.setTextViewText(R.id.textView_asar, builder);

                            }

                            //check waktu asar
                            else if ((calendar.after(cal3) || calendar.equals(cal3)) && calendar.before(cal4)) {
                                // Between asar and maghrib: only the maghrib container is shown,
                                // and the Hijri line moves to the next entry as the comment below
                                // describes.
                                views.setViewVisibility(R.id.subuh, View.GONE);
                                views.setViewVisibility(R.id.zohor, View.GONE);
                                views.setViewVisibility(R.id.asar, View.GONE);
                                views.setViewVisibility(R.id.maghrib, View.VISIBLE);
                                views.setViewVisibility(R.id.isyak, View.GONE);

                                // waktu4 is maghrib's 12-hour string, which this branch shows in
                                // bold.
                                String imprtnttime = waktu4;
                                SpannableStringBuilder spannable = new SpannableStringBuilder(imprtnttime);
                                spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, imprtnttime.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                views.setTextViewTextSize(R.id.textView_waktu_subuh, TypedValue.COMPLEX_UNIT_SP, 16);
                                views.setTextViewTextSize(R.id.textView_waktu_zuhur, TypedValue.COMPLEX_UNIT_SP, 16);
                                views.setTextViewTextSize(R.id.textView_waktu_asar, TypedValue.COMPLEX_UNIT_SP, 16);
                                views.setTextViewTextSize(R.id.textView_waktu_maghrib, TypedValue.COMPLEX_UNIT_SP, 18);
                                views.setTextViewTextSize(R.id.textView__waktu_isya, TypedValue.COMPLEX_UNIT_SP, 16);

                                views.setTextViewText(R.id.textView_waktu_maghrib, spannable);

                                // From asar until isyak the Hijri date is taken from the following
                                // entry in the array. When today is the last entry, today's date
                                // set above stays.
                                if (i + 1 < jsonArray.length()) {
                                    views.setTextViewText(R.id.textView_hijri, jsonArray.getJSONObject(i + 1).getString("hijriDate"));
                                }


                                // Localized maghrib word for the bold label. It stays empty for
                                // codes outside the seven handled.
                                String imprtntword = "";
                                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                                    imprtntword = context.getString(R.string.prayer_maghrib_en);

                                }

                                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                                    imprtntword = context.getString(R.string.prayer_maghrib_ms);

                                }

                                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                                    imprtntword = context.getString(R.string.prayer_maghrib_id);

                                }
                                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                                    imprtntword = context.getString(R.string.prayer_maghrib_ar);

                                }

                                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                                    imprtntword = context.getString(R.string.prayer_maghrib_tk);

                                }

                                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                                    imprtntword = context.getString(R.string.prayer_maghrib_ta);

                                }

                                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                                    imprtntword = context.getString(R.string.prayer_maghrib_zh);

                                }

                                SpannableStringBuilder builder = new SpannableStringBuilder(imprtntword);
                                builder.setSpan(new StyleSpan(Typeface.BOLD), 0, imprtntword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                views.setTextViewTextSize(R.id.textView_subuh, TypedValue.COMPLEX_UNIT_SP, 16);
                                views.setTextViewTextSize(R.id.textView_zuhur, TypedValue.COMPLEX_UNIT_SP, 16);
                                views.setTextViewTextSize(R.id.textView_asar, TypedValue.COMPLEX_UNIT_SP, 16);
                                views.setTextViewTextSize(R.id.textView_maghrib, TypedValue.COMPLEX_UNIT_SP, 18);
                                views.setTextViewTextSize(R.id.textView_isya, TypedValue.COMPLEX_UNIT_SP, 16);

                                views.setTextViewText(R.id.textView_maghrib, builder);

                            }

                            //check waktu magrib
                            else if ((calendar.after(cal4) || calendar.equals(cal4)) && calendar.before(cal5)) {
                                // This branch sets the isyak drawable on the root again, whichever
                                // background the widget-style block above chose.
                                views.setImageViewResource(R.id.layout_main, R.drawable.new_widget_design_isyak);
                                views.setViewVisibility(R.id.subuh, View.GONE);
                                views.setViewVisibility(R.id.zohor, View.GONE);
                                views.setViewVisibility(R.id.asar, View.GONE);
                                views.setViewVisibility(R.id.maghrib, View.GONE);
                                views.setViewVisibility(R.id.isyak, View.VISIBLE);

                                // waktu5 is isyak's 12-hour string, which this branch shows in
                                // bold.
                                String imprtnttime = waktu5;
                                SpannableStringBuilder spannable = new SpannableStringBuilder(imprtnttime);
                                spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, imprtnttime.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                views.setTextViewTextSize(R.id.textView_waktu_subuh, TypedValue.COMPLEX_UNIT_SP, 16);
                                views.setTextViewTextSize(R.id.textView_waktu_zuhur, TypedValue.COMPLEX_UNIT_SP, 16);
                                views.setTextViewTextSize(R.id.textView_waktu_asar, TypedValue.COMPLEX_UNIT_SP, 16);
                                views.setTextViewTextSize(R.id.textView_waktu_maghrib, TypedValue.COMPLEX_UNIT_SP, 16);
                                views.setTextViewTextSize(R.id.textView__waktu_isya, TypedValue.COMPLEX_UNIT_SP, 18);

                                views.setTextViewText(R.id.textView__waktu_isya, spannable);

                                // Same next-entry Hijri rule as the asar-to-maghrib branch. On the
                                // last entry, the Hijri text set earlier from this entry stays.
                                if (i + 1 < jsonArray.length()) {
                                    views.setTextViewText(R.id.textView_hijri, jsonArray.getJSONObject(i + 1).getString("hijriDate"));
                                }


                                // Localized isyak word for the bold label. It stays empty for
                                // codes outside the seven handled.
                                String imprtntword = "";
                                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                                    imprtntword = context.getString(R.string.prayer_isyak_en);

                                }

                                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                                    imprtntword = context.getString(R.string.prayer_isyak_ms);

                                }

                                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                                    imprtntword = context.getString(R.string.prayer_isyak_id);

                                }

                                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                                    imprtntword = context.getString(R.string.prayer_isyak_ar);

                                }

                                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                                    imprtntword = context.getString(R.string.prayer_isyak_tk);

                                }

                                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                                    imprtntword = context.getString(R.string.prayer_isyak_ta);

                                }

                                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                                    imprtntword = context.getString(R.string.prayer_isyak_zh);

                                }

                                SpannableStringBuilder builder = new SpannableStringBuilder(imprtntword);
                                builder.setSpan(new StyleSpan(Typeface.BOLD), 0, imprtntword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                views.setTextViewTextSize(R.id.textView_subuh, TypedValue.COMPLEX_UNIT_SP, 16);
                                views.setTextViewTextSize(R.id.textView_zuhur, TypedValue.COMPLEX_UNIT_SP, 16);
                                views.setTextViewTextSize(R.id.textView_asar, TypedValue.COMPLEX_UNIT_SP, 16);
                                views.setTextViewTextSize(R.id.textView_maghrib, TypedValue.COMPLEX_UNIT_SP, 16);
                                views.setTextViewTextSize(R.id.textView_isya, TypedValue.COMPLEX_UNIT_SP, 18);

                                views.setTextViewText(R.id.textView_isya, builder);


                            }
                            //check waktu isya
                            else {

                                // Reached after isyak or before subuh, or at an exact boundary
                                // that the tests above miss. Only the subuh container is shown,
                                // and this entry's subuh time is made bold.
                                views.setViewVisibility(R.id.subuh, View.VISIBLE);
                                views.setViewVisibility(R.id.zohor, View.GONE);
                                views.setViewVisibility(R.id.asar, View.GONE);
                                views.setViewVisibility(R.id.maghrib, View.GONE);
                                views.setViewVisibility(R.id.isyak, View.GONE);

                                // waktu1 is this entry's subuh time in 12-hour form.
                                String imprtnttime = waktu1;
                                SpannableStringBuilder spannable = new SpannableStringBuilder(imprtnttime);
                                spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, imprtnttime.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                views.setTextViewTextSize(R.id.textView_waktu_subuh, TypedValue.COMPLEX_UNIT_SP, 18);
                                views.setTextViewTextSize(R.id.textView_waktu_zuhur, TypedValue.COMPLEX_UNIT_SP, 16);
                                views.setTextViewTextSize(R.id.textView_waktu_asar, TypedValue.COMPLEX_UNIT_SP, 16);
                                views.setTextViewTextSize(R.id.textView_waktu_maghrib, TypedValue.COMPLEX_UNIT_SP, 16);
                                views.setTextViewTextSize(R.id.textView__waktu_isya, TypedValue.COMPLEX_UNIT_SP, 16);

                                views.setTextViewText(R.id.textView_waktu_subuh, spannable);


                                // Localized subuh word for the bold label. It stays empty for
                                // codes outside the seven handled.
                                String imprtntword = "";
                                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                                    imprtntword = context.getString(R.string.prayer_subuh_en);

                                }

                                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                                    imprtntword = context.getString(R.string.prayer_subuh_ms);

                                }

                                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                                    imprtntword = context.getString(R.string.prayer_subuh_id);

                                }

                                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                                    imprtntword = context.getString(R.string.prayer_subuh_ar);

                                }

                                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                                    imprtntword = context.getString(R.string.prayer_subuh_tk);

                                }

                                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                                    imprtntword = context.getString(R.string.prayer_subuh_ta);

                                }

                                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                                    imprtntword = context.getString(R.string.prayer_subuh_zh);

                                }

                                SpannableStringBuilder builder = new SpannableStringBuilder(imprtntword);
                                builder.setSpan(new StyleSpan(Typeface.BOLD), 0, imprtntword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                views.setTextViewTextSize(R.id.textView_subuh, TypedValue.COMPLEX_UNIT_SP, 18);
                                views.setTextViewTextSize(R.id.textView_zuhur, TypedValue.COMPLEX_UNIT_SP, 16);
                                views.setTextViewTextSize(R.id.textView_asar, TypedValue.COMPLEX_UNIT_SP, 16);
                                views.setTextViewTextSize(R.id.textView_maghrib, TypedValue.COMPLEX_UNIT_SP, 16);
                                views.setTextViewTextSize(R.id.textView_isya, TypedValue.COMPLEX_UNIT_SP, 16);

                                views.setTextViewText(R.id.textView_subuh, builder);
                            }
                        } catch (ParseException e) {
                            // A parse failure skips the background and highlight work for this
                            // entry only. The loop carries on, and checkPrayerTime below still
                            // runs.
                            e.printStackTrace();
                        }
                        // The following entry supplies the next subuh once all of today's prayers
                        // have passed. On the last entry an empty object is passed, so only the
                        // case that needs the next subuh ends in JSONException.
                        checkPrayerTime(views, object, (i + 1 < jsonArray.length()) ? jsonArray.getJSONObject(i + 1) : new JSONObject(), preferenceLanguage, context);
                    }


                }
            } catch (JSONException e) {
                // Malformed JSON or a missing key, including the empty next-entry object passed on
                // the last day, ends the scan here. The push below still runs with everything set
                // so far.
                e.printStackTrace();
            }
        }


        // Instruct the widget manager to update the widget
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }


    /**
     * Fills the next-prayer label and time. It compares the current moment with each of the
     * entry's five times in order, and the first time not yet reached wins. For example, at 14:00
     * with subuh 05:48, zohor 13:10 and asar 16:30, subuh and zohor fail and asar is shown as
     * "04:30 PM". When all five have passed, the label reads subuh and the time comes from
     * jsonObject, the following day's entry. Methods called here can throw JSONException, which
     * reaches the caller.
     */
    private void checkPrayerTime(RemoteViews views, JSONObject object, JSONObject jsonObject, PreferenceLanguage preferenceLanguage, Context context) throws JSONException {
        // Now is formatted in the same pattern as the stored times, so checktimings parses both
        // strings the same way before comparing them.
        SimpleDateFormat formatterDateEnglish = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        Date nowDate = new Date();
        String dateNow = formatterDateEnglish.format(nowDate);

        // True only while now is strictly earlier than subuh. An unparsable time also gives false,
        // which moves the check on to the next prayer.
        if (checktimings(dateNow, object.getString("subuh"))) {

            // With no stored language, the English "_p" label is used. A code outside the seven
            // leaves textView_prayer as the layout set it, while the time below is still written.
            if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE") == null) {
                views.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_subuh_en_p));
            } else {
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                    views.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_subuh_en_p));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                    views.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_subuh_ms_p));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                    views.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_subuh_id_p));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                    views.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_subuh_ar_p));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                    views.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_subuh_tk_p));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                    views.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_subuh_ta_p));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                    views.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_subuh_zh_p));
                }

            }
            // The 12-hour form of the winning prayer's time. The other branches follow the same
            // pattern.
            views.setTextViewText(R.id.textView_time, convertDateToTime12hour(object.getString("subuh").toUpperCase()));
        } else if (checktimings(dateNow, object.getString("zohor"))) {

            if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE") == null) {
                views.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_zohor_en_p));
            } else {
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                    views.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_zohor_en_p));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                    views.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_zohor_ms_p));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                    views.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_zohor_id_p));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                    views.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_zohor_ar_p));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                    views.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_zohor_tk_p));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                    views.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_zohor_ta_p));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                    views.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_zohor_zh_p));
                }

            }
            views.setTextViewText(R.id.textView_time, convertDateToTime12hour(object.getString("zohor").toUpperCase()));
        } else if (checktimings(dateNow, object.getString("asar"))) {
            if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE") == null) {
                views.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_asar_en_p));
            } else {
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                    views.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_asar_en_p));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                    views.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_asar_ms_p));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                    views.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_asar_id_p));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                    views.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_asar_ar_p));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                    views.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_asar_tk_p));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                    views.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_asar_ta_p));
                }

                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                    views.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_asar_zh_p));
                }

            }
            views.setTextViewText(R.id.textView_time, convertDateToTime12hour(object.getString("asar").toUpperCase()));
        } else if (checktimings(dateNow, object.getString("maghrib"))) {
            if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE") == null) {
                views.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_maghrib_en_p));
            } else {
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                    views.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_maghrib_en_p));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                    views.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_maghrib_ms_p));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                    views.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_maghrib_id_p));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                    views.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_maghrib_ar_p));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                    views.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_maghrib_tk_p));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                    views.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_maghrib_ta_p));
                }

                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                    views.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_maghrib_zh_p));
                }

            }
            views.setTextViewText(R.id.textView_time, convertDateToTime12hour(object.getString("maghrib").toUpperCase()));
        } else if (checktimings(dateNow, object.getString("isyak"))) {
            if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE") == null) {
                views.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_isyak_en_p));
            } else {
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                    views.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_isyak_en_p));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                    views.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_isyak_ms_p));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                    views.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_isyak_id_p));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                    views.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_isyak_ar_p));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                    views.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_isyak_tk_p));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                    views.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_isyak_ta_p));
                }

                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                    views.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_isyak_zh_p));
                }

            }
            views.setTextViewText(R.id.textView_time, convertDateToTime12hour(object.getString("isyak").toUpperCase()));
        } else {

            // Every one of today's prayers has passed, so the next one is the following day's
            // subuh.
            if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE") == null) {

                views.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_subuh_en_p));

            } else {
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")) {

                    views.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_subuh_en_p));

                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {

                    views.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_subuh_ms_p));

                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")) {

                    views.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_subuh_id_p));

                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {

                    views.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_subuh_ar_p));

                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {

                    views.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_subuh_tk_p));

                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {

                    views.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_subuh_ta_p));

                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {

                    views.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_subuh_zh_p));

                }

            }
            // jsonObject is the next array entry, or an empty object on the last entry. An empty
            // object has no "subuh", so getString throws JSONException here.
            views.setTextViewText(R.id.textView_time, convertDateToTime12hour(jsonObject.getString("subuh").toUpperCase()));
        }


    }

    /**
     * Converts a "yyyy-MM-dd'T'HH:mm:ss" string into "EEEE, dd MMMM yyyy", a full weekday name, a
     * two-digit day, a full month name and the year, using the default locale's names. On a parse
     * failure, it prints the stack trace and returns null.
     */
    public static String convertDateToTime(String jdate) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        DateFormat outputformat = new SimpleDateFormat("EEEE, dd MMMM yyyy");
        Date date = null;
        String output = null;
        try{

            date = df.parse(jdate);
            output = outputformat.format(date);
        }
        catch(ParseException pe){
            pe.printStackTrace();
        }
        return output;
    }

    /**
     * Returns true only when currentTime is strictly earlier than starttime. Equal or later
     * moments return false. Both strings must use the "yyyy-MM-dd'T'HH:mm:ss" pattern, and if
     * either fails to parse, the result is false rather than an exception.
     */
    public static boolean checktimings(String currentTime, String starttime) {


        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        try {

            Date startDate = simpleDateFormat.parse(currentTime);
            Date endDate = simpleDateFormat.parse(starttime);

            if (startDate.before(endDate)) {
                return true;
            } else {
                return false;
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Converts a "yyyy-MM-dd'T'HH:mm:ss" string into 12-hour "hh:mm" with an AM/PM marker, then
     * upper-cases the result so the marker is capitalized in every locale. For example, a value
     * ending in "T05:48:00" gives "05:48 AM". These exact strings are parsed back with "hh:mm a"
     * in updateAppWidget, so both patterns have to stay in step.
     */
    public static String convertDateToTime12hour(String jdate) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        DateFormat outputformat = new SimpleDateFormat("hh:mm aa");
        Date date = null;
        String output = null;
        try{

            date = df.parse(jdate);
            output = outputformat.format(date);

        }
        catch(ParseException pe){
            pe.printStackTrace();
        }
        // On a parse failure, output is still null when this line runs.
        output = output.toUpperCase();
        return output;
    }
    /**
     * Keeps only the calendar-day part as "yyyy-MM-dd", so entries can be compared with today's
     * date string by equals. It returns null when the input cannot be parsed.
     */
    public static String convertDateToNormal(String jdate) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        DateFormat outputformat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        String output = null;
        try{

            date = df.parse(jdate);
            output = outputformat.format(date);

        }
        catch(ParseException pe){
            pe.printStackTrace();
        }

        return output;
    }

    /**
     * Renders each requested instance separately. No per-instance settings are read, so every
     * instance gets identical content.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // There may be multiple widgets active, so update all of them
        for (int appWidgetId : appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId);
        }
    }

    /**
     * No setup is needed when the first instance is placed, because every update reads its data
     * fresh from preferences.
     */
    @Override
    public void onEnabled(Context context) {
    }

    /**
     * Nothing is held, so there is nothing to release when the last instance is removed.
     */
    @Override
    public void onDisabled(Context context) {
    }

    /**
     * Handles the custom refresh action in addition to the standard widget broadcasts.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // The base class still dispatches the standard widget broadcasts, such as update, to
        // onUpdate. A broadcast that is both handled there and carries the custom action would
        // render twice.
        super.onReceive(context, intent);
        // Compares the action string; any other action does nothing further here.
        if (intent.getAction().equals(ACTION_AUTO_UPDATE_WIDGET)) {
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context.getApplicationContext());
            // Looks up every instance of this provider currently placed. With none placed, no
            // update is attempted.
            int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context.getApplicationContext(), NewWidgetDesignLarge.class));
            if (appWidgetIds != null && appWidgetIds.length > 0) {
                onUpdate(context, appWidgetManager, appWidgetIds);
            }
        }
    }
}
