/*
 * Renders a home-screen widget that shows today's prayer times, the next prayer still to come with
 * its time, the place and the Hijri date, all read from values the app has already stored in
 * preferences. onUpdate and onReceive both lead into updateAppWidget, which builds one RemoteViews
 * per widget id. That view gets a tap target that opens MainActivityV2, a background chosen from
 * the widget and theme preferences, prayer labels in the saved language, and times taken from the
 * JSON array entry whose date is today. checkPrayerTime then picks the first prayer not yet
 * reached by comparing the current clock with each stored time through checktimings. The static
 * converters share one input pattern, yyyy-MM-dd'T'HH:mm:ss, and return null when a string does
 * not fit it, and every refresh rereads the preferences instead of keeping state in fields.
 */
package com.pelsavik.app.Activity.Widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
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
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementation of App Widget functionality.
 */
public class WaktuSolatWidget extends AppWidgetProvider {

    /**
     * Custom broadcast action that onReceive treats as a request to redraw every placed instance
     * of this widget. It is matched exactly with equals, so any sender must use this same string.
     */
    public static String ACTION_AUTO_UPDATE_WIDGET = "ACTION_AUTO_UPDATE_WIDGET";

    /**
     * Builds the full view for one widget id and pushes it with updateAppWidget at the end. Every
     * section writes into the same RemoteViews, so a section whose stored value matches no case
     * leaves the layout's own value in place rather than clearing it. Fresh preference readers are
     * created on each call, so the widget shows whatever is stored at the moment it is refreshed.
     */
    void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {

            // The view tree is rebuilt from the layout on every refresh, so any view not set below
            // falls back to what waktu_solat_widget defines.
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.waktu_solat_widget);

            Intent intent = new Intent(context, MainActivityV2.class);
            // The extra tells MainActivityV2 it was opened with the value azan under the key
            // notification; what the activity does with it is decided there.
            intent.putExtra("notification", "azan");

            PendingIntent pendingIntent;
            // From Android 12 (API 31) a PendingIntent must state its mutability, so the immutable
            // flag is added there; older releases get only FLAG_UPDATE_CURRENT.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {

                // Request code 0 with FLAG_UPDATE_CURRENT means all widget instances share one
                // PendingIntent whose extras are replaced on each refresh; since every instance
                // puts the same extra, they all open the same screen.
                pendingIntent = PendingIntent.getActivity
                        (context, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            } else {

                pendingIntent = PendingIntent.getActivity
                        (context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            // The tap target is the root image view, so a tap anywhere on the widget background
            // launches the app.
            views.setOnClickPendingIntent(R.id.layout_main, pendingIntent);



        /* Change Widget Layout  */
        PreferenceManagerWidget preferenceManagerWidget = new PreferenceManagerWidget(context);

        // A widget key that was never saved is handled exactly like "0": both show the border and
        // a theme background. Any other stored value selects the plain style in the last branch.
        if(preferenceManagerWidget.getUserDetails().get("key") == null){
            views.setViewVisibility(R.id.linear_border, View.VISIBLE);

            // Theme keys 1 to 6 and 8 each map to one background drawable; there is no case for 7,
            // and an unlisted key leaves the layout's default image. The checks are separate ifs,
            // but since the key is one string at most one of them can match.
            PreferenceManagerTheme preferenceManagerTheme = new PreferenceManagerTheme(context);

            if(preferenceManagerTheme.getUserDetails().get("key").equals("1")){
                views.setImageViewResource(R.id.layout_main, R.drawable.widget_big_theme_1);
            }
            if(preferenceManagerTheme.getUserDetails().get("key").equals("2")){
                views.setImageViewResource(R.id.layout_main, R.drawable.widget_big_theme_2);
            }
            if(preferenceManagerTheme.getUserDetails().get("key").equals("3")){
                views.setImageViewResource(R.id.layout_main, R.drawable.widget_big_theme_3);
            }
            if(preferenceManagerTheme.getUserDetails().get("key").equals("4")){
                views.setImageViewResource(R.id.layout_main, R.drawable.widget_big_theme_4);
            }
            if(preferenceManagerTheme.getUserDetails().get("key").equals("5")){
                views.setImageViewResource(R.id.layout_main, R.drawable.widget_big_theme_5);
            }
            if(preferenceManagerTheme.getUserDetails().get("key").equals("6")){
                views.setImageViewResource(R.id.layout_main, R.drawable.widget_big_theme_6);
            }
            if(preferenceManagerTheme.getUserDetails().get("key").equals("8")){
                views.setImageViewResource(R.id.layout_main, R.drawable.widget_big_theme_8);
            }
        }else if(preferenceManagerWidget.getUserDetails().get("key").equals("0")){
            views.setViewVisibility(R.id.linear_border, View.VISIBLE);

            PreferenceManagerTheme preferenceManagerTheme = new PreferenceManagerTheme(context);

            if(preferenceManagerTheme.getUserDetails().get("key").equals("1")){
                views.setImageViewResource(R.id.layout_main, R.drawable.widget_big_theme_1);
            }
            if(preferenceManagerTheme.getUserDetails().get("key").equals("2")){
                views.setImageViewResource(R.id.layout_main, R.drawable.widget_big_theme_2);
            }
            if(preferenceManagerTheme.getUserDetails().get("key").equals("3")){
                views.setImageViewResource(R.id.layout_main, R.drawable.widget_big_theme_3);
            }
            if(preferenceManagerTheme.getUserDetails().get("key").equals("4")){
                views.setImageViewResource(R.id.layout_main, R.drawable.widget_big_theme_4);
            }
            if(preferenceManagerTheme.getUserDetails().get("key").equals("5")){
                views.setImageViewResource(R.id.layout_main, R.drawable.widget_big_theme_5);
            }
            if(preferenceManagerTheme.getUserDetails().get("key").equals("6")){
                views.setImageViewResource(R.id.layout_main, R.drawable.widget_big_theme_6);
            }
            if(preferenceManagerTheme.getUserDetails().get("key").equals("8")){
                views.setImageViewResource(R.id.layout_main, R.drawable.widget_big_theme_8);
            }
        }else {
            // Plain style: the image is cleared with a null bitmap and the border is set to GONE,
            // so it no longer takes space in the layout.
            views.setImageViewBitmap(R.id.layout_main, null);
            views.setViewVisibility(R.id.linear_border, View.GONE);

        }

        /* label waktu */
        PreferenceLanguage preferenceLanguage = new PreferenceLanguage(context);

        // A language that was never saved falls back to the English labels; checkPrayerTime
        // applies the same fallback to the next-prayer label.
        if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE") == null){
            views.setTextViewText(R.id.textView_subuh, context.getString(R.string.prayer_subuh_en));
            views.setTextViewText(R.id.textView_dhuha, context.getString(R.string.prayer_dhuha_en));
            views.setTextViewText(R.id.textView_zuhur, context.getString(R.string.prayer_zohor_en));
            views.setTextViewText(R.id.textView_asar, context.getString(R.string.prayer_asar_en));
            views.setTextViewText(R.id.textView_maghrib, context.getString(R.string.prayer_maghrib_en));
            views.setTextViewText(R.id.textView_isya, context.getString(R.string.prayer_isyak_en));
        }else {
            // Seven codes are handled: en, ms, id, ar, tk, ta and zh. A stored code outside this
            // set writes no label, so the six prayer names stay as the layout defines them.
            if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")){
                views.setTextViewText(R.id.textView_subuh, context.getString(R.string.prayer_subuh_en));
                views.setTextViewText(R.id.textView_dhuha, context.getString(R.string.prayer_dhuha_en));
                views.setTextViewText(R.id.textView_zuhur, context.getString(R.string.prayer_zohor_en));
                views.setTextViewText(R.id.textView_asar, context.getString(R.string.prayer_asar_en));
                views.setTextViewText(R.id.textView_maghrib, context.getString(R.string.prayer_maghrib_en));
                views.setTextViewText(R.id.textView_isya, context.getString(R.string.prayer_isyak_en));
            }
            if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")){
                views.setTextViewText(R.id.textView_subuh, context.getString(R.string.prayer_subuh_ms));
                views.setTextViewText(R.id.textView_dhuha, context.getString(R.string.prayer_dhuha_ms));
                views.setTextViewText(R.id.textView_zuhur, context.getString(R.string.prayer_zohor_ms));
                views.setTextViewText(R.id.textView_asar, context.getString(R.string.prayer_asar_ms));
                views.setTextViewText(R.id.textView_maghrib, context.getString(R.string.prayer_maghrib_ms));
                views.setTextViewText(R.id.textView_isya, context.getString(R.string.prayer_isyak_ms));
            }
            if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")){
                views.setTextViewText(R.id.textView_subuh, context.getString(R.string.prayer_subuh_id));
                views.setTextViewText(R.id.textView_dhuha, context.getString(R.string.prayer_dhuha_id));
                views.setTextViewText(R.id.textView_zuhur, context.getString(R.string.prayer_zohor_id));
                views.setTextViewText(R.id.textView_asar, context.getString(R.string.prayer_asar_id));
                views.setTextViewText(R.id.textView_maghrib, context.getString(R.string.prayer_maghrib_id));
                views.setTextViewText(R.id.textView_isya, context.getString(R.string.prayer_isyak_id));
            }
            if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")){
                views.setTextViewText(R.id.textView_subuh, context.getString(R.string.prayer_subuh_ar));
                views.setTextViewText(R.id.textView_dhuha, context.getString(R.string.prayer_dhuha_ar));
                views.setTextViewText(R.id.textView_zuhur, context.getString(R.string.prayer_zohor_ar));
                views.setTextViewText(R.id.textView_asar, context.getString(R.string.prayer_asar_ar));
                views.setTextViewText(R.id.textView_maghrib, context.getString(R.string.prayer_maghrib_ar));
                views.setTextViewText(R.id.textView_isya, context.getString(R.string.prayer_isyak_ar));
            }
            if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")){
                views.setTextViewText(R.id.textView_subuh, context.getString(R.string.prayer_subuh_tk));
                views.setTextViewText(R.id.textView_dhuha, context.getString(R.string.prayer_dhuha_tk));
                views.setTextViewText(R.id.textView_zuhur, context.getString(R.string.prayer_zohor_tk));
                views.setTextViewText(R.id.textView_asar, context.getString(R.string.prayer_asar_tk));
                views.setTextViewText(R.id.textView_maghrib, context.getString(R.string.prayer_maghrib_tk));
                views.setTextViewText(R.id.textView_isya, context.getString(R.string.prayer_isyak_tk));
            }
            if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")){
                views.setTextViewText(R.id.textView_subuh, context.getString(R.string.prayer_subuh_ta));
                views.setTextViewText(R.id.textView_dhuha, context.getString(R.string.prayer_dhuha_ta));
                views.setTextViewText(R.id.textView_zuhur, context.getString(R.string.prayer_zohor_ta));
                views.setTextViewText(R.id.textView_asar, context.getString(R.string.prayer_asar_ta));
                views.setTextViewText(R.id.textView_maghrib, context.getString(R.string.prayer_maghrib_ta));
                views.setTextViewText(R.id.textView_isya, context.getString(R.string.prayer_isyak_ta));
            }
            if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")){
                views.setTextViewText(R.id.textView_subuh, context.getString(R.string.prayer_subuh_zh));
                views.setTextViewText(R.id.textView_dhuha, context.getString(R.string.prayer_dhuha_zh));
                views.setTextViewText(R.id.textView_zuhur, context.getString(R.string.prayer_zohor_zh));
                views.setTextViewText(R.id.textView_asar, context.getString(R.string.prayer_asar_zh));
                views.setTextViewText(R.id.textView_maghrib, context.getString(R.string.prayer_maghrib_zh));
                views.setTextViewText(R.id.textView_isya, context.getString(R.string.prayer_isyak_zh));
            }
        }

        /* Waktu Solat */
        PreferenceManagerWaktuSolatAllDay preferenceManagerWaktuSolatAllDay = new PreferenceManagerWaktuSolatAllDay(context);

        // KEY_STATUS holds the stored prayer schedule as a JSON array string with one object per
        // day. When it is absent, the times, date, place and Hijri text are all left as the layout
        // defines them.
        if(preferenceManagerWaktuSolatAllDay.getUserDetails().get("KEY_STATUS") != null){
            // Current Day Data
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            // Today as yyyy-MM-dd in the device's default time zone. Each entry's date field goes
            // through convertDateToNormal, which drops the time part, so only the calendar day is
            // compared with this string.
            String currentTime = df.format(new Date());

            JSONArray responseArray = null;
            try {
                // Invalid JSON or a missing key in any entry throws JSONException, which is caught
                // below. The loop stops at that point, but the widget is still pushed with
                // whatever was set before the failure.
                responseArray = new JSONArray(preferenceManagerWaktuSolatAllDay.getUserDetails().get("KEY_STATUS"));

                // deals with response
                for (int i = 0; i < responseArray.length(); i++) {
                    // Every entry is visited, not only until the first match, so if the array held
                    // two entries for today the later one's values would be the ones shown.
                    JSONObject responseObj = responseArray.getJSONObject(i);

                    // convertDateToNormal returns null for a date it cannot parse, and
                    // equals(null) is false, so such an entry is skipped instead of stopping the
                    // loop.
                    if (currentTime.equals(convertDateToNormal(responseObj.getString("date")))) {
                        // The full date line uses weekday and month names from the device's
                        // default locale, not from the language preference used for the labels.
                        views.setTextViewText(R.id.textView_dates, convertDateToTime(responseObj.getString("date")));

                        // Each time is upper-cased before parsing, so a lowercase t separator
                        // still matches the quoted 'T' of the input pattern. The result is 12-hour
                        // text, for example 07:25 PM for a stored 19:25:00. Dhuha is listed here
                        // but is never picked as the next prayer in checkPrayerTime.
                        views.setTextViewText(R.id.textView_waktu_subuh, convertDateToTime12hour(responseObj.getString("subuh").toUpperCase()));
                        views.setTextViewText(R.id.textView_waktu_dhuha, convertDateToTime12hour(responseObj.getString("dhuha").toUpperCase()));
                        views.setTextViewText(R.id.textView_waktu_zuhur, convertDateToTime12hour(responseObj.getString("zohor").toUpperCase()));
                        views.setTextViewText(R.id.textView_waktu_asar, convertDateToTime12hour(responseObj.getString("asar").toUpperCase()));
                        views.setTextViewText(R.id.textView_waktu_maghrib, convertDateToTime12hour(responseObj.getString("maghrib").toUpperCase()));
                        views.setTextViewText(R.id.textView__waktu_isya, convertDateToTime12hour(responseObj.getString("isyak").toUpperCase()));
                        // Both location and country must be present in the entry, or getString
                        // throws and the remaining fields for this day are not set.
                        views.setTextViewText(R.id.textView_location, responseObj.getString("location") + ", " + responseObj.getString("country"));
                        views.setTextViewText(R.id.textView_hijri, responseObj.getString("hijriDate"));

                        // When today's entry is the last in the array, this is null, so after
                        // isyak textView_time keeps whatever the layout holds.
                        JSONObject responseObjTomorrow = responseArray.optJSONObject(i+1);

                        // Runs after the list is filled, so the next-prayer label and time come
                        // from the same matching entry. The following array entry is passed along
                        // for the case where isyak has already passed.
                        checkPrayerTime(views, responseObj, responseObjTomorrow, preferenceLanguage, context);
                    }
                }
            } catch (JSONException e) {
                // The failure is only logged; no fallback text is written into the views.
                e.printStackTrace();
            }
        }

        // Instruct the widget manager to update the widget
        appWidgetManager.updateAppWidget(appWidgetId, views);


    }

    /**
     * Picks the next prayer by testing, in day order subuh, zohor, asar, maghrib and isyak,
     * whether now is still before it. The first true test wins, so the else-if chain must keep
     * this order. For example, at 13:05 with subuh at 05:50 and zohor at 13:15, subuh has passed
     * and zohor has not, so the zohor label and 01:15 PM are shown.
     */
    private void checkPrayerTime(RemoteViews views, JSONObject data, JSONObject tmObj, PreferenceLanguage preferenceLanguage, Context context) throws JSONException {
        // The current time uses the same pattern as the stored times so checktimings can parse
        // both with one format. The date part is compared too, which is why today's entry has to
        // be the one passed in.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        String currentDateandTime = df.format(new Date());

        // Get current waktu solat
        if(WaktuSolatWidget.checktimings(currentDateandTime, data.getString("subuh"))){
            // Same language fallback as the prayer list: an unsaved language gives the English
            // label, and an unknown code sets none.
            if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE") == null){
                views.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_subuh_en_p));
            }else {
                if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")){
                    views.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_subuh_en_p));
                }
                if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")){
                    views.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_subuh_ms_p));
                }
                if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")){
                    views.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_subuh_id_p));
                }
                if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")){
                    views.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_subuh_ar_p));
                }
                if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")){
                    views.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_subuh_tk_p));
                }
                if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")){
                    views.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_subuh_ta_p));
                }
                if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")){
                    views.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_subuh_zh_p));
                }
            }
            // The time shown is the same subuh value that was tested above, converted to 12-hour
            // text.
            views.setTextViewText(R.id.textView_time,
                    convertDateToTime12hour(data.getString("subuh").toUpperCase()));

        }else if(checktimings(currentDateandTime, data.getString("zohor"))){
            if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE") == null){
                views.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_zohor_en_p));
            }else {
                if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")){
                    views.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_zohor_en_p));
                }
                if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")){
                    views.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_zohor_ms_p));
                }
                if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")){
                    views.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_zohor_id_p));
                }
                if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")){
                    views.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_zohor_ar_p));
                }
                if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")){
                    views.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_zohor_tk_p));
                }
                if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")){
                    views.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_zohor_ta_p));
                }
                if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")){
                    views.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_zohor_zh_p));
                }
            }
            // Shows zohor's own stored time, so the label and the time always come from the same
            // prayer.
            views.setTextViewText(R.id.textView_time,
                    convertDateToTime12hour(data.getString("zohor").toUpperCase()));

        }else if(checktimings(currentDateandTime, data.getString("asar"))){
            if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE") == null){
                views.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_asar_en_p));
            }else {
                if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")){
                    views.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_asar_en_p));
                }
                if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")){
                    views.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_asar_ms_p));
                }
                if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")){
                    views.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_asar_id_p));
                }
                if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")){
                    views.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_asar_ar_p));
                }
                if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")){
                    views.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_asar_tk_p));
                }
                if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")){
                    views.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_asar_ta_p));
                }
                if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")){
                    views.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_asar_zh_p));
                }
            }
            views.setTextViewText(R.id.textView_time,
                    convertDateToTime12hour(data.getString("asar").toUpperCase()));

        }else if(checktimings(currentDateandTime, data.getString("maghrib"))){
            if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE") == null){
                views.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_maghrib_en_p));
            }else {
                if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")){
                    views.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_maghrib_en_p));
                }
                if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")){
                    views.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_maghrib_ms_p));
                }
                if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")){
                    views.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_maghrib_id_p));
                }
                if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")){
                    views.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_maghrib_ar_p));
                }
                if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")){
                    views.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_maghrib_tk_p));
                }
                if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")){
                    views.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_maghrib_ta_p));
                }
                if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")){
                    views.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_maghrib_zh_p));
                }
            }
            // Maghrib's time is converted the same way as in the list above, so both places show
            // matching text.
            views.setTextViewText(R.id.textView_time,
                    convertDateToTime12hour(data.getString("maghrib").toUpperCase()));

        }else if(checktimings(currentDateandTime, data.getString("isyak"))){
            if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE") == null){
                views.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_isyak_en_p));
            }else {
                if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")){
                    views.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_isyak_en_p));
                }
                if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")){
                    views.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_isyak_ms_p));
                }
                if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")){
                    views.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_isyak_id_p));
                }
                if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")){
                    views.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_isyak_ar_p));
                }
                if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")){
                    views.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_isyak_tk_p));
                }
                if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")){
                    views.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_isyak_ta_p));
                }
                if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")){
                    views.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_isyak_zh_p));
                }
            }
            // Isyak is the last prayer of the day in this chain; once it has passed, control moves
            // to the final branch.
            views.setTextViewText(R.id.textView_time,
                    convertDateToTime12hour(data.getString("isyak").toUpperCase()));

        }else{
            // After isyak: show tomorrow's subuh
            if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE") == null){
                // This branch is also taken when every stored time fails to parse, because
                // checktimings returns false on a parse error, so the subuh label appears in that
                // case too.
                views.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_subuh_en_p));
            }else {
                if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")){
                    views.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_subuh_en_p));
                }
                if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")){
                    views.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_subuh_ms_p));
                }
                if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")){
                    views.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_subuh_id_p));
                }
                if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")){
                    views.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_subuh_ar_p));
                }
                if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")){
                    views.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_subuh_tk_p));
                }
                if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")){
                    views.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_subuh_ta_p));
                }
                if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")){
                    views.setTextViewText(R.id.textView_prayer, context.getString(R.string.prayer_subuh_zh_p));
                }
            }
            // The time comes from the next array entry, which is used as the following day's
            // schedule; its subuh is upper-cased and converted the same way as today's.
            if (tmObj != null) {
                views.setTextViewText(R.id.textView_time, convertDateToTime12hour(tmObj.getString("subuh").toUpperCase()));
            }
        }

    }

    /**
     * Turns a stored timestamp into a long date line: weekday, two-digit day, full month name and
     * four-digit year, with names in the device's default locale. parse(String) reads from the
     * start of the string and does not need to use all of it, so text after the seconds is
     * ignored. A parse failure is logged and null is returned.
     */
    public static String convertDateToTime(String dateIn){
        SimpleDateFormat inFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        SimpleDateFormat outFormatter = new SimpleDateFormat("EEEE, dd MMMM yyyy");
        String output = null;
        try {
            Date date = inFormatter.parse(dateIn);
            output = outFormatter.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return output;
    }

    /**
     * Returns true only when the first timestamp is strictly earlier than the second; equal times
     * give false. Callers pass the current time first and a prayer time second, so true means that
     * prayer is still ahead. A parse failure in either string is logged and also gives false, so
     * the caller treats that prayer as already passed.
     */
    public static boolean checktimings(String fajrtime,String compareTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        try {
            // Both strings are parsed with the same pattern in the default time zone, so the
            // comparison is on the full date and time, not only the clock.
            Date fajrDate = sdf.parse(fajrtime);
            Date currentTime = sdf.parse(compareTime);

            if (fajrDate.before(currentTime)) {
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
     * Gives 12-hour text: hh yields 01 to 12 and aa yields the am/pm marker, so 19:25:00 becomes
     * 07:25 PM and 00:10:00 becomes 12:10 AM. The final upper-casing keeps the marker in capitals
     * whatever the locale returns, and a null result is passed through unchanged.
     */
    public static String convertDateToTime12hour(String dateIn){
        SimpleDateFormat inFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        SimpleDateFormat outFormatter = new SimpleDateFormat("hh:mm aa");
        String output = null;
        try {
            Date date = inFormatter.parse(dateIn);
            output = outFormatter.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return output == null ? null : output.toUpperCase();
    }

    /**
     * Keeps only the calendar day of a stored timestamp, for matching against today's yyyy-MM-dd
     * string. It returns null on a parse failure, and the caller then skips that entry.
     */
    public static String convertDateToNormal(String dateIn){
        SimpleDateFormat inFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        SimpleDateFormat outFormatter = new SimpleDateFormat("yyyy-MM-dd");
        String output = null;
        try {
            Date date = inFormatter.parse(dateIn);
            output = outFormatter.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return output;
    }

    /**
     * Runs for the standard widget update broadcast and is also called by onReceive for the custom
     * action. Each id gets its own view built independently from the same stored preferences.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // There may be multiple widgets active, so update all of them
        for (int appWidgetId : appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // super runs first so that standard widget broadcasts still reach onUpdate and the other
        // callbacks; the custom action is then handled on top of that.
        super.onReceive(context, intent);
        if (intent.getAction().equals(ACTION_AUTO_UPDATE_WIDGET)) {
            // The custom broadcast is answered by asking the manager for every id bound to this
            // provider, not by reading ids from the intent, so one broadcast refreshes all placed
            // instances.
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context.getApplicationContext());
            int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context.getApplicationContext(), WaktuSolatWidget.class));
            // With no instances on the home screen there is nothing to redraw, so onUpdate is
            // skipped.
            if (appWidgetIds != null && appWidgetIds.length > 0) {
                onUpdate(context, appWidgetManager, appWidgetIds);
            }
        }
    }

    /**
     * Nothing is scheduled or stored here, so the first widget's content comes only from onUpdate.
     */
    @Override
    public void onEnabled(Context context) {
        // Enter relevant functionality for when the first widget is created
    }

    /**
     * Nothing is cleared when the last widget is removed; the preferences read by updateAppWidget
     * are left as they are.
     */
    @Override
    public void onDisabled(Context context) {
        // Enter relevant functionality for when the last widget is disabled

    }
}
