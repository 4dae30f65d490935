/*
 * Drives the app to the prayer tab so a prayer timetable gets stored, then has the driver refresh
 * the home-screen widgets and reads their rendered views back through Robolectric's
 * AppWidgetManager shadow. Expected times come from that stored timetable, formatted with
 * WaktuSolatWidget's own 12-hour converter. The assertions therefore compare what each widget
 * shows with today's entry rather than with fixed strings. Theme and widget-style preferences are
 * written directly before a refresh to steer the widgets' look. Two tests move the default time
 * zone to one where the local clock reads 2 AM, which places "now" before subuh.
 */
package com.pelsavik.app.prayer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.Activity.Widget.NewAppWidget;
import com.pelsavik.app.Activity.Widget.NewWidgetDesignLarge;
import com.pelsavik.app.Activity.Widget.NewWidgetDesignNormal;
import com.pelsavik.app.Activity.Widget.NewWidgetDesignSmall;
import com.pelsavik.app.Activity.Widget.WaktuSolatWidget;
import com.pelsavik.app.Activity.Widget.WaktuSolatWidgetSmall;
import com.pelsavik.app.Common.PreferenceManagerTheme;
import com.pelsavik.app.Common.PreferenceManagerWaktuSolatAllDay;
import com.pelsavik.app.Common.PreferenceManagerWidget;
import com.pelsavik.app.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class WidgetTest extends PrayerTest {

    /**
     * Looks up the widget ids registered for the provider class and returns the view rendered for
     * the first one. It relies on at least one id existing; with none, ids[0] throws.
     */
    private View widget(Class<?> provider) {
        AppWidgetManager awm = AppWidgetManager.getInstance(driver.app());
        int[] ids = awm.getAppWidgetIds(new ComponentName(driver.app(), provider));
        return shadowOf(awm).getViewFor(ids[0]);
    }

    /**
     * If the id is absent, findViewById gives null and the getText call throws.
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void everyWidgetShowsTodaysTimesAndATapOpensTheApp() throws Exception {
        english(driver.app());
        Prayer.openPrayerTab(driver);
        // Waits up to 20 s until the stored timetable preference has a KEY_STATUS entry, that is,
        // until the prayer tab has saved its fetch.
        driver.until("the timetable", 20000, () -> new com.pelsavik.app.Common.PreferenceManagerWaktuSolatAllDay(driver.app()).getUserDetails().get("KEY_STATUS") != null);
        driver.widgets();

        JSONObject today = null;
        JSONArray days = Prayer.timetable(driver.app());
        String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // Picks the entry whose date starts with today's yyyy-MM-dd in the default zone. If none
        // matches, today stays null and the next line throws.
        for (int i = 0; i < days.length(); i++) if (days.getJSONObject(i).getString("date").startsWith(date)) today = days.getJSONObject(i);
        String subuh = WaktuSolatWidget.convertDateToTime12hour(today.getString("subuh"));
        String isyak = WaktuSolatWidget.convertDateToTime12hour(today.getString("isyak"));

        // These four providers share the location and time view ids. The provider's simple name is
        // the assertion message, so a failure names the widget.
        for (Class<?> p : new Class<?>[]{WaktuSolatWidget.class, NewWidgetDesignLarge.class, NewWidgetDesignNormal.class, NewAppWidget.class}) {
            View v = widget(p);
            assertEquals(p.getSimpleName(), "Kuala Lumpur, Malaysia", text(v, R.id.textView_location));
            assertEquals(p.getSimpleName(), subuh, text(v, R.id.textView_waktu_subuh));
            assertEquals(p.getSimpleName(), isyak, text(v, R.id.textView__waktu_isya));
        }
        // The small designs use other view ids for the times and are not checked for a location.
        for (Class<?> p : new Class<?>[]{WaktuSolatWidgetSmall.class, NewWidgetDesignSmall.class}) {
            View v = widget(p);
            assertEquals(p.getSimpleName(), subuh, text(v, R.id.textView_subuh_value));
            assertEquals(p.getSimpleName(), isyak, text(v, R.id.textView_isyak_value));
        }

        // The click on layout_main is expected to start MainActivityV2, read from the activities
        // the Application shadow records as started.
        widget(WaktuSolatWidget.class).findViewById(R.id.layout_main).performClick();
        Intent opened = shadowOf((android.app.Application) driver.app()).getNextStartedActivity();
        assertEquals(MainActivityV2.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void widgetLookFollowsTheThemeAndTheWidgetSetting() {
        english(driver.app());
        Prayer.openPrayerTab(driver);
        // Theme "2" is stored before the refresh. The themed WaktuSolatWidget then shows its
        // border and uses the big theme-2 drawable as its main image.
        new PreferenceManagerTheme(driver.app()).createLoginSession("2", "theme 2");
        driver.widgets();
        View themed = widget(WaktuSolatWidget.class);
        assertEquals(View.VISIBLE, themed.findViewById(R.id.linear_border).getVisibility());
        assertEquals(R.drawable.widget_big_theme_2, shadowOf(((ImageView) themed.findViewById(R.id.layout_main)).getDrawable()).getCreatedFromResId());

        // the system's update of this one provider (Robolectric hands an update meant for one provider to all six)
        new PreferenceManagerWidget(driver.app()).createLoginSession("1", "plain");
        AppWidgetManager awm = AppWidgetManager.getInstance(driver.app());
        // Calls onUpdate on a fresh provider instance with only WaktuSolatWidget's own ids. Widget
        // style "1" then hides that widget's border.
        new WaktuSolatWidget().onUpdate(driver.app(), awm, awm.getAppWidgetIds(new ComponentName(driver.app(), WaktuSolatWidget.class)));
        assertEquals(View.GONE, widget(WaktuSolatWidget.class).findViewById(R.id.linear_border).getVisibility());
    }

    /** The timetable stored by the prayer tab, then the phone's clock at 2 AM (before subuh: a zone where it is 2 AM now); today's entry. */
    private JSONObject timetableAtTwoInTheMorning() throws Exception {
        english(driver.app());
        Prayer.openPrayerTab(driver);
        driver.until("the timetable", 20000, () -> new PreferenceManagerWaktuSolatAllDay(driver.app()).getUserDetails().get("KEY_STATUS") != null);
        // Picks the offset that makes local time 2 AM: floorMod(2 - utcHour + 12, 24) - 12, which
        // lies in -12..+11. For example, utcHour 20 gives floorMod(-6, 24) = 18, minus 12 is +6,
        // so "GMT+06:00" and 20 + 6 = 26, which is 2 AM. utcHour 2 gives "GMT+00:00".
        int utcHour = java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC).getHour();
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", Math.floorMod(2 - utcHour + 12, 24) - 12)));
        JSONArray days = Prayer.timetable(driver.app());
        // The date is formatted after the zone change, so "today" is the date at 2 AM in the new
        // zone, which can differ from the UTC date.
        String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        for (int i = 0; i < days.length(); i++) if (days.getJSONObject(i).getString("date").startsWith(date)) return days.getJSONObject(i);
        // Reached only when the stored timetable has no entry for that date.
        throw new AssertionError("no today in the timetable");
    }

    /** On the last day of the stored list the widgets still show the next prayer (today's subuh). */
    @Test
    public void onTheLastStoredDayTheWidgetsShowTheNextPrayer() throws Exception {
        JSONObject today = timetableAtTwoInTheMorning();
        JSONArray days = Prayer.timetable(driver.app());
        // Copies the entries up to and including today in their stored order, so today becomes the
        // last stored day.
        JSONArray upToToday = new JSONArray();
        for (int i = 0; i < days.length(); i++) {
            upToToday.put(days.getJSONObject(i));
            if (days.getJSONObject(i).getString("date").equals(today.getString("date"))) break;
        }
        PreferenceManagerWaktuSolatAllDay stored = new PreferenceManagerWaktuSolatAllDay(driver.app());
        // Rewrites the stored timetable with the shortened list but keeps the stored KEY_DATE
        // value, so only the list changes before the refresh.
        stored.createLoginSession(upToToday.toString(), stored.getUserDetails().get("KEY_DATE"));
        driver.widgets();

        String subuh = WaktuSolatWidget.convertDateToTime12hour(today.getString("subuh"));
        // At 2 AM the next prayer is today's subuh, and no later day is stored. The large designs
        // show that time alone in textView_time.
        for (Class<?> p : new Class<?>[]{WaktuSolatWidget.class, NewWidgetDesignLarge.class, NewWidgetDesignNormal.class}) {
            assertEquals(p.getSimpleName(), subuh, text(widget(p), R.id.textView_time));
        }
        // The small designs append the prayer's English name after " - ".
        for (Class<?> p : new Class<?>[]{WaktuSolatWidgetSmall.class, NewWidgetDesignSmall.class}) {
            assertEquals(p.getSimpleName(), subuh + " - Fajr", text(widget(p), R.id.textView_prayer_value));
        }
    }

    /** The widget setting that follows the time of day shows the subuh picture before subuh. */
    @Test
    public void beforeSubuhTheTimeOfDayWidgetsShowTheSubuhPicture() throws Exception {
        timetableAtTwoInTheMorning();
        // Widget style "0" is stored, and the test expects it to choose the picture by the time of
        // day.
        new PreferenceManagerWidget(driver.app()).createLoginSession("0", "time of day");
        driver.widgets();
        assertEquals(R.drawable.new_widget_design_subuh, picture(NewWidgetDesignLarge.class));
        assertEquals(R.drawable.new_widget_design_subuh, picture(NewWidgetDesignNormal.class));
        assertEquals(R.drawable.medium_widget_subuh, picture(NewWidgetDesignSmall.class));
    }

    /**
     * Maps the drawable on the provider's layout_main ImageView back to the resource id it was
     * created from, through the Drawable shadow.
     */
    private int picture(Class<?> provider) {
        return shadowOf(((ImageView) widget(provider).findViewById(R.id.layout_main)).getDrawable()).getCreatedFromResId();
    }
}
