/*
 * Renders a home-screen widget that shows the five daily prayer times, the next prayer still to
 * come, and a line of hijri date, location and country, all read from values cached in shared
 * preferences. Updates enter through onUpdate, which the framework calls and onReceive also calls
 * when it gets the custom auto-update action. onUpdate calls updateAppWidget once for each widget
 * id. updateAppWidget builds a fresh RemoteViews: click intent, background from the widget and
 * theme preferences, labels in the chosen language, then today's times from a stored JSON array,
 * passing today's entry and the next one to checkPrayerTime. The static helpers parse the stored
 * "yyyy-MM-dd'T'HH:mm:ss" strings, and no state is kept between updates.
 */
package com.pelsavik.app.Activity.Widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.Common.PreferenceLanguage;
import com.pelsavik.app.Common.PreferenceManagerTheme;
import com.pelsavik.app.Common.PreferenceManagerWaktuSolatAllDay;
import com.pelsavik.app.Common.PreferenceManagerWidget;
import com.pelsavik.app.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * An AppWidgetProvider is a broadcast receiver, so the framework may create a new instance for
 * each broadcast; everything needed is reread from preferences on every update rather than held in
 * fields.
 */
public class WaktuSolatWidgetSmall extends AppWidgetProvider {

    /**
     * Action string that onReceive compares against to trigger a refresh of every placed instance;
     * it is public and static so a sender can build an intent with exactly this action.
     */
    public static String ACTION_AUTO_UPDATE_WIDGET = "ACTION_AUTO_UPDATE_WIDGET";

    /**
     * Builds the whole view state from scratch and publishes it with a single
     * appWidgetManager.updateAppWidget call at the end, so every setter below must run before that
     * call to be shown. Views whose branch is skipped (unknown theme or language, no stored
     * schedule, no matching day) keep whatever the layout defines.
     */
    void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {

        Intent resultIntent = new Intent(context, MainActivityV2.class);
        // The opened activity receives this extra, so a tap on the widget can be told apart from a
        // plain launch.
        resultIntent.putExtra("notification", "azan");

        PendingIntent resultPendingIntent;

        // From API 31 every PendingIntent must state whether it is mutable, so FLAG_IMMUTABLE is
        // added there; older releases get only FLAG_UPDATE_CURRENT. Request code 0 with
        // FLAG_UPDATE_CURRENT means all widget instances share one PendingIntent whose extras are
        // replaced on each update.
        if(Build.VERSION.SDK_INT >= 31) {
            resultPendingIntent =
                    PendingIntent.getActivity(
                            context,
                            0,
                            resultIntent,
                            PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
                    );
        } else {
            resultPendingIntent =
                    PendingIntent.getActivity(
                            context,
                            0,
                            resultIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT
                    );
        }

        // Construct the RemoteViews object
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.waktu_solat_widget_small);
        // The whole root element is the tap target, so a tap anywhere on the widget opens the main
        // activity.
        views.setOnClickPendingIntent(R.id.layout_main, resultPendingIntent);

        PreferenceManagerWidget preferenceManagerWidget = new PreferenceManagerWidget(context);
        // A missing widget preference and a value of "0" take the same path, where the background
        // follows the app theme; any other stored value takes the final branch, which clears the
        // image.
        if(preferenceManagerWidget.getUserDetails().get("key")==null){
            PreferenceManagerTheme preferenceManagerTheme = new PreferenceManagerTheme(context);
            // Theme keys 1 to 6 and 8 each select the matching widget_medium_theme drawable. Any
            // other key sets no image, so the layout's own background stays.
            if(preferenceManagerTheme.getUserDetails().get("key").equals("1")){
                views.setImageViewResource(R.id.layout_main, R.drawable.widget_medium_theme_1);
            }
            if(preferenceManagerTheme.getUserDetails().get("key").equals("2")){
                views.setImageViewResource(R.id.layout_main, R.drawable.widget_medium_theme_2);
            }
            if(preferenceManagerTheme.getUserDetails().get("key").equals("3")){
                views.setImageViewResource(R.id.layout_main, R.drawable.widget_medium_theme_3);
            }
            if(preferenceManagerTheme.getUserDetails().get("key").equals("4")){
                views.setImageViewResource(R.id.layout_main, R.drawable.widget_medium_theme_4);
            }
            if(preferenceManagerTheme.getUserDetails().get("key").equals("5")){
                views.setImageViewResource(R.id.layout_main, R.drawable.widget_medium_theme_5);
            }
            if(preferenceManagerTheme.getUserDetails().get("key").equals("6")){
                views.setImageViewResource(R.id.layout_main, R.drawable.widget_medium_theme_6);
            }
            if(preferenceManagerTheme.getUserDetails().get("key").equals("8")){
                views.setImageViewResource(R.id.layout_main, R.drawable.widget_medium_theme_8);
            }

        } else if(preferenceManagerWidget.getUserDetails().get("key").equals("0")) {
            PreferenceManagerTheme preferenceManagerTheme = new PreferenceManagerTheme(context);
            if(preferenceManagerTheme.getUserDetails().get("key").equals("1")){
                views.setImageViewResource(R.id.layout_main, R.drawable.widget_medium_theme_1);
            }
            if(preferenceManagerTheme.getUserDetails().get("key").equals("2")){
                views.setImageViewResource(R.id.layout_main, R.drawable.widget_medium_theme_2);
            }
            if(preferenceManagerTheme.getUserDetails().get("key").equals("3")){
                views.setImageViewResource(R.id.layout_main, R.drawable.widget_medium_theme_3);
            }
            if(preferenceManagerTheme.getUserDetails().get("key").equals("4")){
                views.setImageViewResource(R.id.layout_main, R.drawable.widget_medium_theme_4);
            }
            if(preferenceManagerTheme.getUserDetails().get("key").equals("5")){
                views.setImageViewResource(R.id.layout_main, R.drawable.widget_medium_theme_5);

            }
            if(preferenceManagerTheme.getUserDetails().get("key").equals("6")){
                views.setImageViewResource(R.id.layout_main, R.drawable.widget_medium_theme_6);

            }
            if(preferenceManagerTheme.getUserDetails().get("key").equals("8")){
                views.setImageViewResource(R.id.layout_main, R.drawable.widget_medium_theme_8);
            }

        } else {
            // Passing a null bitmap clears the image on the root element, leaving it with no
            // themed background.
            views.setImageViewBitmap(R.id.layout_main, null);
        }


        // Labels come from string resources chosen by a suffix per language code. The "next
        // prayer" header is a literal in code for each language. A missing language preference
        // falls back to English.
        PreferenceLanguage preferenceLanguage = new PreferenceLanguage(context);
        if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE")==null){
            views.setTextViewText(R.id.textView_prayer, "Next Prayer");
            views.setTextViewText(R.id.textView_subuh, context.getString(R.string.prayer_subuh_en));
            views.setTextViewText(R.id.textView_zohor, context.getString(R.string.prayer_zohor_en));
            views.setTextViewText(R.id.textView_asar, context.getString(R.string.prayer_asar_en));
            views.setTextViewText(R.id.textView_maghrib, context.getString(R.string.prayer_maghrib_en));
            views.setTextViewText(R.id.textView_isyak, context.getString(R.string.prayer_isyak_en));
        } else {
            // The codes en, ms, id, ar, tk, ta and zh are checked one by one. An unknown code
            // matches none of them, and the labels keep the layout text.
            if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")){
                views.setTextViewText(R.id.textView_prayer, "Next Prayer");
                views.setTextViewText(R.id.textView_subuh, context.getString(R.string.prayer_subuh_en));
                views.setTextViewText(R.id.textView_zohor, context.getString(R.string.prayer_zohor_en));
                views.setTextViewText(R.id.textView_asar, context.getString(R.string.prayer_asar_en));
                views.setTextViewText(R.id.textView_maghrib, context.getString(R.string.prayer_maghrib_en));
                views.setTextViewText(R.id.textView_isyak, context.getString(R.string.prayer_isyak_en));
            }
            if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")){
                views.setTextViewText(R.id.textView_prayer, "Solat Seterusnya");
                views.setTextViewText(R.id.textView_subuh, context.getString(R.string.prayer_subuh_ms));
                views.setTextViewText(R.id.textView_zohor, context.getString(R.string.prayer_zohor_ms));
                views.setTextViewText(R.id.textView_asar, context.getString(R.string.prayer_asar_ms));
                views.setTextViewText(R.id.textView_maghrib, context.getString(R.string.prayer_maghrib_ms));
                views.setTextViewText(R.id.textView_isyak, context.getString(R.string.prayer_isyak_ms));
            }
            if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")){
                views.setTextViewText(R.id.textView_prayer, "Sholat Berikutnya");
                views.setTextViewText(R.id.textView_subuh, context.getString(R.string.prayer_subuh_id));
                views.setTextViewText(R.id.textView_zohor, context.getString(R.string.prayer_zohor_id));
                views.setTextViewText(R.id.textView_asar, context.getString(R.string.prayer_asar_id));
                views.setTextViewText(R.id.textView_maghrib, context.getString(R.string.prayer_maghrib_id));
                views.setTextViewText(R.id.textView_isyak, context.getString(R.string.prayer_isyak_id));
            }
            if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")){
                views.setTextViewText(R.id.textView_prayer, "الصلاة القادمة");
                views.setTextViewText(R.id.textView_subuh, context.getString(R.string.prayer_subuh_ar));
                views.setTextViewText(R.id.textView_zohor, context.getString(R.string.prayer_zohor_ar));
                views.setTextViewText(R.id.textView_asar, context.getString(R.string.prayer_asar_ar));
                views.setTextViewText(R.id.textView_maghrib, context.getString(R.string.prayer_maghrib_ar));
                views.setTextViewText(R.id.textView_isyak, context.getString(R.string.prayer_isyak_ar));
            }
            if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")){
                views.setTextViewText(R.id.textView_prayer, "Sonraki dua");
                views.setTextViewText(R.id.textView_subuh, context.getString(R.string.prayer_subuh_tk));
                views.setTextViewText(R.id.textView_zohor, context.getString(R.string.prayer_zohor_tk));
                views.setTextViewText(R.id.textView_asar, context.getString(R.string.prayer_asar_tk));
                views.setTextViewText(R.id.textView_maghrib, context.getString(R.string.prayer_maghrib_tk));
                views.setTextViewText(R.id.textView_isyak, context.getString(R.string.prayer_isyak_tk));
            }
            if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")){
                views.setTextViewText(R.id.textView_prayer, "அடுத்த பிரார்த்தனை");
                views.setTextViewText(R.id.textView_subuh, context.getString(R.string.prayer_subuh_ta));
                views.setTextViewText(R.id.textView_zohor, context.getString(R.string.prayer_zohor_ta));
                views.setTextViewText(R.id.textView_asar, context.getString(R.string.prayer_asar_ta));
                views.setTextViewText(R.id.textView_maghrib, context.getString(R.string.prayer_maghrib_ta));
                views.setTextViewText(R.id.textView_isyak, context.getString(R.string.prayer_isyak_ta));
            }
            if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")){
                views.setTextViewText(R.id.textView_prayer, "下一个祈祷");
                views.setTextViewText(R.id.textView_subuh, context.getString(R.string.prayer_subuh_zh));
                views.setTextViewText(R.id.textView_zohor, context.getString(R.string.prayer_zohor_zh));
                views.setTextViewText(R.id.textView_asar, context.getString(R.string.prayer_asar_zh));
                views.setTextViewText(R.id.textView_maghrib, context.getString(R.string.prayer_maghrib_zh));
                views.setTextViewText(R.id.textView_isyak, context.getString(R.string.prayer_isyak_zh));
            }
        }



        // KEY_STATUS holds a JSON array of day entries, each with a date, five prayer times,
        // hijriDate, location and country. When it is absent, the time and location views are left
        // as the layout defines them.
        PreferenceManagerWaktuSolatAllDay preferenceManagerWaktuSolatAllDay = new PreferenceManagerWaktuSolatAllDay(context);
        if(preferenceManagerWaktuSolatAllDay.getUserDetails().get("KEY_STATUS")!=null){
            // Today's date is formatted in the device's default time zone and locale. Each entry's
            // timestamp is cut down to the same "yyyy-MM-dd" form, so the two can be compared as
            // plain strings.
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
            String currentTime = sdf1.format(new Date());
            try {
                JSONArray allData = new JSONArray(preferenceManagerWaktuSolatAllDay.getUserDetails().get("KEY_STATUS"));

                // Every entry is checked, not just the first match. If two entries carry today's
                // date, the later one's values overwrite the earlier one's.
                for (int i = 0; i < allData.length(); i++) {
                    JSONObject jsonObject = allData.getJSONObject(i);
                    // convertDateToNormal returns null for an unparsable date. Calling equals with
                    // null is false, so a malformed entry is skipped instead of ending the loop.
                    if(currentTime.equals( convertDateToNormal(jsonObject.getString("date")))) {

                        // Upper-casing before parsing turns a lowercase 't' separator into the 'T'
                        // that the parse pattern expects as a literal. Digits and dashes are
                        // unchanged. For example, a value whose time part is 05:48:00 is shown as
                        // "05:48 AM".
                        views.setTextViewText(R.id.textView_subuh_value, convertDateToTime12hour(jsonObject.getString("subuh").toUpperCase()));
                        views.setTextViewText(R.id.textView_zohor_value, convertDateToTime12hour(jsonObject.getString("zohor").toUpperCase()));
                        views.setTextViewText(R.id.textView_asar_value, convertDateToTime12hour(jsonObject.getString("asar").toUpperCase()));
                        views.setTextViewText(R.id.textView_maghrib_value, convertDateToTime12hour(jsonObject.getString("maghrib").toUpperCase()));
                        views.setTextViewText(R.id.textView_isyak_value, convertDateToTime12hour(jsonObject.getString("isyak").toUpperCase()));

                        // getString throws JSONException if any of these keys is missing. That
                        // ends the whole loop through the catch below, but views already set stay
                        // and the widget is still published.
                        views.setTextViewText(R.id.textView_time, jsonObject.getString("hijriDate")+", "+jsonObject.getString("location")+", "+jsonObject.getString("country"));


                        // The entry after today's is passed in as tomorrow. If the stored array
                        // holds no day after the current one, null is passed and only the
                        // after-isyak line is left unset.
                        checkPrayerTime(views,
                                jsonObject,
                                allData.optJSONObject((i + 1)),
                                preferenceLanguage,
                                context
                                );
                    }
                }

            } catch (JSONException e) {
                // JSON errors, whether from the stored text or a missing key, are only logged.
                // Execution continues to the final updateAppWidget, so a partly filled widget is
                // still shown.
                e.printStackTrace();
            }
        }

        // Instruct the widget manager to update the widget
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

    /**
     * Picks the first of today's prayers whose timestamp is still after now, checked in the order
     * subuh, zohor, asar, maghrib, isyak. It writes "time - name" into textView_prayer_value. This
     * relies on the five times being in ascending order. For example, at 13:00 with subuh at 05:50
     * and zohor at 13:15, subuh fails the test, zohor passes, and the text becomes "01:15 PM - "
     * plus the zohor label. A missing key throws JSONException to the caller.
     */
    private void checkPrayerTime(RemoteViews views,
                                 JSONObject jsonObjectToday,
                                 JSONObject jsonObjectTomorrow,
                                 PreferenceLanguage preferenceLanguage,
                                 Context context) throws JSONException {
        // Now is formatted with the same full pattern as the stored values, so the comparison
        // covers date and time. Fractional seconds are dropped in this round trip.
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        String currentTime = sdf1.format(new Date());

        // checktimings is false both when the prayer has passed and when its string cannot be
        // parsed. An unparsable time therefore falls through to the next prayer instead of
        // stopping the chain.
        if(checktimings(currentTime, jsonObjectToday.getString("subuh"))){
            // The language branches mirror the label block above. A missing preference uses
            // English, and an unknown code leaves the next-prayer text unchanged from the layout.
            if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE") == null){
                views.setTextViewText(R.id.textView_prayer_value, convertDateToTime12hour(jsonObjectToday.getString("subuh").toUpperCase())+" - " +context.getString(R.string.prayer_subuh_en));
            } else {
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                    views.setTextViewText(R.id.textView_prayer_value, convertDateToTime12hour(jsonObjectToday.getString("subuh").toUpperCase()) + " - " +context.getString(R.string.prayer_subuh_en));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                    views.setTextViewText(R.id.textView_prayer_value, convertDateToTime12hour(jsonObjectToday.getString("subuh").toUpperCase()) + " - " +context.getString(R.string.prayer_subuh_ms));
                }

                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                    views.setTextViewText(R.id.textView_prayer_value, convertDateToTime12hour(jsonObjectToday.getString("subuh").toUpperCase()) + " - " +context.getString(R.string.prayer_subuh_id));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                    views.setTextViewText(R.id.textView_prayer_value, convertDateToTime12hour(jsonObjectToday.getString("subuh").toUpperCase()) + " - " +context.getString(R.string.prayer_subuh_ar));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                    views.setTextViewText(R.id.textView_prayer_value, convertDateToTime12hour(jsonObjectToday.getString("subuh").toUpperCase()) + " - " +context.getString(R.string.prayer_subuh_tk));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                    views.setTextViewText(R.id.textView_prayer_value, convertDateToTime12hour(jsonObjectToday.getString("subuh").toUpperCase()) + " - " +context.getString(R.string.prayer_subuh_ta));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                    views.setTextViewText(R.id.textView_prayer_value, convertDateToTime12hour(jsonObjectToday.getString("subuh").toUpperCase()) + " - " +context.getString(R.string.prayer_subuh_zh));
                }
            }

        } else if(checktimings(currentTime,jsonObjectToday.getString("zohor"))){
            if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE") == null){
                views.setTextViewText(R.id.textView_prayer_value, convertDateToTime12hour(jsonObjectToday.getString("zohor").toUpperCase())+ " - " +context.getString(R.string.prayer_zohor_en));
            } else {
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                    views.setTextViewText(R.id.textView_prayer_value, convertDateToTime12hour(jsonObjectToday.getString("zohor").toUpperCase())+ " - " +context.getString(R.string.prayer_zohor_en));

                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                    views.setTextViewText(R.id.textView_prayer_value, convertDateToTime12hour(jsonObjectToday.getString("zohor").toUpperCase())+ " - " +context.getString(R.string.prayer_zohor_ms));
                }

                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                    views.setTextViewText(R.id.textView_prayer_value, convertDateToTime12hour(jsonObjectToday.getString("zohor").toUpperCase())+ " - " +context.getString(R.string.prayer_zohor_id));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                    views.setTextViewText(R.id.textView_prayer_value, convertDateToTime12hour(jsonObjectToday.getString("zohor").toUpperCase())+ " - " +context.getString(R.string.prayer_zohor_ar));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                    views.setTextViewText(R.id.textView_prayer_value, convertDateToTime12hour(jsonObjectToday.getString("zohor").toUpperCase())+ " - " +context.getString(R.string.prayer_zohor_tk));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                    views.setTextViewText(R.id.textView_prayer_value, convertDateToTime12hour(jsonObjectToday.getString("zohor").toUpperCase())+ " - " +context.getString(R.string.prayer_zohor_ta));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                    views.setTextViewText(R.id.textView_prayer_value, convertDateToTime12hour(jsonObjectToday.getString("zohor").toUpperCase())+ " - " +context.getString(R.string.prayer_zohor_zh));
                }
            }

        } else if(checktimings(currentTime,jsonObjectToday.getString("asar"))){
            if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE") == null){
                views.setTextViewText(R.id.textView_prayer_value, convertDateToTime12hour(jsonObjectToday.getString("asar").toUpperCase())+ " - " +context.getString(R.string.prayer_asar_en));
            } else {
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                    views.setTextViewText(R.id.textView_prayer_value, convertDateToTime12hour(jsonObjectToday.getString("asar").toUpperCase())+ " - " +context.getString(R.string.prayer_asar_en));

                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                    views.setTextViewText(R.id.textView_prayer_value, convertDateToTime12hour(jsonObjectToday.getString("asar").toUpperCase())+ " - " +context.getString(R.string.prayer_asar_ms));
                }

                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                    views.setTextViewText(R.id.textView_prayer_value, convertDateToTime12hour(jsonObjectToday.getString("asar").toUpperCase())+ " - " +context.getString(R.string.prayer_asar_id));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                    views.setTextViewText(R.id.textView_prayer_value, convertDateToTime12hour(jsonObjectToday.getString("asar").toUpperCase())+ " - " +context.getString(R.string.prayer_asar_ar));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                    views.setTextViewText(R.id.textView_prayer_value, convertDateToTime12hour(jsonObjectToday.getString("asar").toUpperCase())+ " - " +context.getString(R.string.prayer_asar_tk));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                    views.setTextViewText(R.id.textView_prayer_value, convertDateToTime12hour(jsonObjectToday.getString("asar").toUpperCase())+ " - " +context.getString(R.string.prayer_asar_ta));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                    views.setTextViewText(R.id.textView_prayer_value, convertDateToTime12hour(jsonObjectToday.getString("asar").toUpperCase())+ " - " +context.getString(R.string.prayer_asar_zh));
                }
            }

        } else if(checktimings(currentTime,jsonObjectToday.getString("maghrib"))){
            if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE") == null){
                views.setTextViewText(R.id.textView_prayer_value, convertDateToTime12hour(jsonObjectToday.getString("maghrib").toUpperCase())+ " - " +context.getString(R.string.prayer_maghrib_en));
            } else {
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                    views.setTextViewText(R.id.textView_prayer_value, convertDateToTime12hour(jsonObjectToday.getString("maghrib").toUpperCase())+ " - " +context.getString(R.string.prayer_maghrib_en));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                    views.setTextViewText(R.id.textView_prayer_value, convertDateToTime12hour(jsonObjectToday.getString("maghrib").toUpperCase())+ " - " +context.getString(R.string.prayer_maghrib_ms));
                }

                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                    views.setTextViewText(R.id.textView_prayer_value, convertDateToTime12hour(jsonObjectToday.getString("maghrib").toUpperCase())+ " - " +context.getString(R.string.prayer_maghrib_id));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                    views.setTextViewText(R.id.textView_prayer_value, convertDateToTime12hour(jsonObjectToday.getString("maghrib").toUpperCase())+ " - " +context.getString(R.string.prayer_maghrib_ar));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                    views.setTextViewText(R.id.textView_prayer_value, convertDateToTime12hour(jsonObjectToday.getString("maghrib").toUpperCase())+ " - " +context.getString(R.string.prayer_maghrib_tk));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                    views.setTextViewText(R.id.textView_prayer_value, convertDateToTime12hour(jsonObjectToday.getString("maghrib").toUpperCase())+ " - " +context.getString(R.string.prayer_maghrib_ta));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                    views.setTextViewText(R.id.textView_prayer_value, convertDateToTime12hour(jsonObjectToday.getString("maghrib").toUpperCase())+ " - " +context.getString(R.string.prayer_maghrib_zh));
                }
            }

        } else if(checktimings(currentTime,jsonObjectToday.getString("isyak"))){
            if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE") == null){
                views.setTextViewText(R.id.textView_prayer_value, convertDateToTime12hour(jsonObjectToday.getString("isyak").toUpperCase())+ " - " +context.getString(R.string.prayer_isyak_en));
            } else {
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                    views.setTextViewText(R.id.textView_prayer_value, convertDateToTime12hour(jsonObjectToday.getString("isyak").toUpperCase())+ " - " +context.getString(R.string.prayer_isyak_en));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                    views.setTextViewText(R.id.textView_prayer_value, convertDateToTime12hour(jsonObjectToday.getString("isyak").toUpperCase())+ " - " +context.getString(R.string.prayer_isyak_ms));
                }

                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                    views.setTextViewText(R.id.textView_prayer_value, convertDateToTime12hour(jsonObjectToday.getString("isyak").toUpperCase())+ " - " +context.getString(R.string.prayer_isyak_id));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                    views.setTextViewText(R.id.textView_prayer_value, convertDateToTime12hour(jsonObjectToday.getString("isyak").toUpperCase())+ " - " +context.getString(R.string.prayer_isyak_ar));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                    views.setTextViewText(R.id.textView_prayer_value, convertDateToTime12hour(jsonObjectToday.getString("isyak").toUpperCase())+ " - " +context.getString(R.string.prayer_isyak_tk));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                    views.setTextViewText(R.id.textView_prayer_value, convertDateToTime12hour(jsonObjectToday.getString("isyak").toUpperCase())+ " - " +context.getString(R.string.prayer_isyak_ta));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                    views.setTextViewText(R.id.textView_prayer_value, convertDateToTime12hour(jsonObjectToday.getString("isyak").toUpperCase())+ " - " +context.getString(R.string.prayer_isyak_zh));
                }


            }

        } else if (jsonObjectTomorrow != null) {
            // All of today's prayers have passed, so show tomorrow's subuh
            if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE") == null){
                // Tomorrow's subuh is formatted the same way as today's prayers. Its stored
                // timestamp carries the next day's date, but only the hh:mm part is shown.
                views.setTextViewText(R.id.textView_prayer_value, convertDateToTime12hour(jsonObjectTomorrow.getString("subuh").toUpperCase())+ " - " + context.getString(R.string.prayer_subuh_en));
            } else {
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                    views.setTextViewText(R.id.textView_prayer_value, convertDateToTime12hour(jsonObjectTomorrow.getString("subuh").toUpperCase())+ " - " + context.getString(R.string.prayer_subuh_en));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                    views.setTextViewText(R.id.textView_prayer_value, convertDateToTime12hour(jsonObjectTomorrow.getString("subuh").toUpperCase())+ " - " + context.getString(R.string.prayer_subuh_ms));
                }

                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                    views.setTextViewText(R.id.textView_prayer_value, convertDateToTime12hour(jsonObjectTomorrow.getString("subuh").toUpperCase())+ " - " + context.getString(R.string.prayer_subuh_id));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                    views.setTextViewText(R.id.textView_prayer_value, convertDateToTime12hour(jsonObjectTomorrow.getString("subuh").toUpperCase())+ " - " + context.getString(R.string.prayer_subuh_ar));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                    views.setTextViewText(R.id.textView_prayer_value, convertDateToTime12hour(jsonObjectTomorrow.getString("subuh").toUpperCase())+ " - " + context.getString(R.string.prayer_subuh_tk));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                    views.setTextViewText(R.id.textView_prayer_value, convertDateToTime12hour(jsonObjectTomorrow.getString("subuh").toUpperCase())+ " - " + context.getString(R.string.prayer_subuh_ta));
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                    views.setTextViewText(R.id.textView_prayer_value, convertDateToTime12hour(jsonObjectTomorrow.getString("subuh").toUpperCase())+ " - " + context.getString(R.string.prayer_subuh_zh));
                }


            }
        }
    }

    /**
     * Returns true only when currentTime is strictly earlier than scheduledTime. At the exact
     * scheduled second the result is already false. For example, a current time part of 13:14:59
     * against 13:15:00 gives true, while 13:15:00 against 13:15:00 gives false.
     */
    public static boolean checktimings (String currentTime, String scheduledTime) {
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        // Stays false if either string fails to parse, so a bad value reads the same as a prayer
        // already passed.
        boolean pass = false;

        try {
            // Both strings are read in the default time zone. DateFormat.parse reads from the
            // start of the text and may ignore trailing characters, so a suffix such as an offset
            // does not change the result.
            pass = sdf1.parse(currentTime).before(sdf1.parse(scheduledTime));
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        return pass;
    }

    /**
     * Turns a full stored timestamp into a 12-hour clock string and drops the date. For example, a
     * value whose time part is 17:05:00 becomes "05:05 PM". It returns null when the input cannot
     * be parsed.
     */
    public static String convertDateToTime12hour(String s) {
        String output = null;
        SimpleDateFormat parseFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        // The am/pm marker comes from the device's default locale, so its text can vary by
        // language. The final upper-casing only affects letters.
        SimpleDateFormat displayFormat = new SimpleDateFormat("hh:mm aa");
        try {
            output = displayFormat.format(parseFormat.parse(s));
        } catch (ParseException e) {
            // Invalid date was entered
            e.printStackTrace();
        }
        // Null is passed through unchanged, so a parse failure shows up to callers as a null
        // string rather than an exception.
        return output == null ? null : output.toUpperCase();
    }

    /**
     * Keeps only the "yyyy-MM-dd" part of a stored timestamp, so updateAppWidget can compare it
     * with today's formatted date. It returns null when the input cannot be parsed, and that null
     * never equals today's date.
     */
    public static String convertDateToNormal(String s) {
        String output = null;
        SimpleDateFormat parseFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        SimpleDateFormat displayFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            output = displayFormat.format(parseFormat.parse(s));
        } catch (ParseException e) {
            // Invalid date was entered
            e.printStackTrace();
        }
        return output;
    }

    /**
     * Each id gets its own RemoteViews built by the same code. All instances therefore show the
     * same data, but each is published separately.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // There may be multiple widgets active, so update all of them
        for (int appWidgetId : appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId);
        }
    }

    /**
     * Nothing is set up when the first instance is placed. Refreshes arrive only through onUpdate,
     * either from the framework or by way of onReceive.
     */
    @Override
    public void onEnabled(Context context) {
    }

    /**
     * Nothing needs cleaning up when the last instance is removed, because this class keeps no
     * state or registrations of its own.
     */
    @Override
    public void onDisabled(Context context) {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Calling the superclass first lets the standard widget broadcasts reach onUpdate,
        // onEnabled and onDisabled. The custom action check below adds a refresh path that those
        // broadcasts do not use.
        super.onReceive(context, intent);

        // Only the custom action is handled here. Standard update broadcasts were already passed
        // to onUpdate by the superclass, so they are not refreshed twice.
        if (intent.getAction().equals(ACTION_AUTO_UPDATE_WIDGET)){
            AppWidgetManager gm = AppWidgetManager.getInstance(context.getApplicationContext());
            // The custom broadcast carries no widget ids, so the ids of all placed instances of
            // this provider are looked up from the manager.
            int[] appWidgetIds = gm.getAppWidgetIds(new ComponentName(context.getApplicationContext(), WaktuSolatWidgetSmall.class));

            // When no instance of this widget is placed, the lookup gives an empty array and no
            // update work is done.
            if (appWidgetIds != null && appWidgetIds.length > 0) {
                this.onUpdate(context, gm, appWidgetIds);
            }
        }
    }
}
