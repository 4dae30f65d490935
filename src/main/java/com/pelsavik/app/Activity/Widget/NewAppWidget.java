/*
 * Redraws each placed home-screen widget from prayer times stored on the device, without any
 * network request. onUpdate calls updateAppWidget once for each widget id. That method sets a tap
 * action that opens MainActivityV2 with the extra "notification" set to "azan" and fills the five
 * prayer labels from string resources. It then searches the stored JSON array for the entry dated
 * today and writes that entry's date, location and times. When nothing is stored or no entry
 * matches, only the labels and the tap action are set.
 */
package com.pelsavik.app.Activity.Widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.Common.PreferenceManagerWaktuSolatAllDay;
import com.pelsavik.app.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementation of App Widget functionality: today's five prayer times and the location, read from
 * the stored 60-day timetable (PreferenceManagerWaktuSolatAllDay). A tap opens the main screen.
 */
public class NewAppWidget extends AppWidgetProvider {

    static void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.new_app_widget);

        Intent intent = new Intent(context, MainActivityV2.class);
        intent.putExtra("notification", "azan");
        PendingIntent pendingIntent;
        // From Android 12 (API S) on, a PendingIntent must declare whether it can be changed, so
        // FLAG_IMMUTABLE is added there and left out on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Request code 0 with FLAG_UPDATE_CURRENT gives every widget the same PendingIntent,
            // whose extras are refreshed on each update.
            pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        views.setOnClickPendingIntent(R.id.layout_main, pendingIntent);

        views.setTextViewText(R.id.textView_subuh, context.getString(R.string.prayer_subuh_en));
        views.setTextViewText(R.id.textView_zuhur, context.getString(R.string.prayer_zohor_en));
        views.setTextViewText(R.id.textView_asar, context.getString(R.string.prayer_asar_en));
        views.setTextViewText(R.id.textView_maghrib, context.getString(R.string.prayer_maghrib_en));
        views.setTextViewText(R.id.textView_isya, context.getString(R.string.prayer_isyak_en));

        String allDay = new PreferenceManagerWaktuSolatAllDay(context).getUserDetails().get("KEY_STATUS");
        if (allDay != null) {
            // Today's date is formatted in the device's default time zone and compared with each
            // stored date after WaktuSolatWidget.convertDateToNormal. The two texts match only if
            // that method produces the same yyyy-MM-dd pattern.
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            try {
                JSONArray days = new JSONArray(allDay);
                // The loop does not stop at a match, so if several entries carry today's date, the
                // last one sets the shown values.
                for (int i = 0; i < days.length(); i++) {
                    JSONObject day = days.getJSONObject(i);
                    if (today.equals(WaktuSolatWidget.convertDateToNormal(day.getString("date")))) {
                        views.setTextViewText(R.id.textView_dates, WaktuSolatWidget.convertDateToTime(day.getString("date")));
                        views.setTextViewText(R.id.textView_location, day.getString("location") + ", " + day.getString("country"));
                        views.setTextViewText(R.id.textView_waktu_subuh, WaktuSolatWidget.convertDateToTime12hour(day.getString("subuh")));
                        views.setTextViewText(R.id.textView_waktu_zuhur, WaktuSolatWidget.convertDateToTime12hour(day.getString("zohor")));
                        views.setTextViewText(R.id.textView_waktu_asar, WaktuSolatWidget.convertDateToTime12hour(day.getString("asar")));
                        views.setTextViewText(R.id.textView_waktu_maghrib, WaktuSolatWidget.convertDateToTime12hour(day.getString("maghrib")));
                        views.setTextViewText(R.id.textView__waktu_isya, WaktuSolatWidget.convertDateToTime12hour(day.getString("isyak")));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The views are applied only to this widget id, so the other widgets are updated by their
        // own calls from onUpdate.
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId);
        }
    }
}
