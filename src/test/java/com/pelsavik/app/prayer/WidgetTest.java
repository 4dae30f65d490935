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
import com.pelsavik.app.Common.PreferenceManagerWidget;
import com.pelsavik.app.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

public class WidgetTest extends PrayerTest {

    private View widget(Class<?> provider) {
        AppWidgetManager awm = AppWidgetManager.getInstance(driver.app());
        int[] ids = awm.getAppWidgetIds(new ComponentName(driver.app(), provider));
        return shadowOf(awm).getViewFor(ids[0]);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void everyWidgetShowsTodaysTimesAndATapOpensTheApp() throws Exception {
        english(driver.app());
        Prayer.openPrayerTab(driver);
        driver.until("the timetable", 20000, () -> new com.pelsavik.app.Common.PreferenceManagerWaktuSolatAllDay(driver.app()).getUserDetails().get("KEY_STATUS") != null);
        driver.widgets();

        JSONObject today = null;
        JSONArray days = Prayer.timetable(driver.app());
        String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        for (int i = 0; i < days.length(); i++) if (days.getJSONObject(i).getString("date").startsWith(date)) today = days.getJSONObject(i);
        String subuh = WaktuSolatWidget.convertDateToTime12hour(today.getString("subuh"));
        String isyak = WaktuSolatWidget.convertDateToTime12hour(today.getString("isyak"));

        for (Class<?> p : new Class<?>[]{WaktuSolatWidget.class, NewWidgetDesignLarge.class, NewWidgetDesignNormal.class, NewAppWidget.class}) {
            View v = widget(p);
            assertEquals(p.getSimpleName(), "Kuala Lumpur, Malaysia", text(v, R.id.textView_location));
            assertEquals(p.getSimpleName(), subuh, text(v, R.id.textView_waktu_subuh));
            assertEquals(p.getSimpleName(), isyak, text(v, R.id.textView__waktu_isya));
        }
        for (Class<?> p : new Class<?>[]{WaktuSolatWidgetSmall.class, NewWidgetDesignSmall.class}) {
            View v = widget(p);
            assertEquals(p.getSimpleName(), subuh, text(v, R.id.textView_subuh_value));
            assertEquals(p.getSimpleName(), isyak, text(v, R.id.textView_isyak_value));
        }

        widget(WaktuSolatWidget.class).findViewById(R.id.layout_main).performClick();
        Intent opened = shadowOf((android.app.Application) driver.app()).getNextStartedActivity();
        assertEquals(MainActivityV2.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void widgetLookFollowsTheThemeAndTheWidgetSetting() {
        english(driver.app());
        Prayer.openPrayerTab(driver);
        new PreferenceManagerTheme(driver.app()).createLoginSession("2", "theme 2");
        driver.widgets();
        View themed = widget(WaktuSolatWidget.class);
        assertEquals(View.VISIBLE, themed.findViewById(R.id.linear_border).getVisibility());
        assertEquals(R.drawable.widget_big_theme_2, shadowOf(((ImageView) themed.findViewById(R.id.layout_main)).getDrawable()).getCreatedFromResId());

        // the system's update of this one provider (Robolectric hands an update meant for one provider to all six)
        new PreferenceManagerWidget(driver.app()).createLoginSession("1", "plain");
        AppWidgetManager awm = AppWidgetManager.getInstance(driver.app());
        new WaktuSolatWidget().onUpdate(driver.app(), awm, awm.getAppWidgetIds(new ComponentName(driver.app(), WaktuSolatWidget.class)));
        assertEquals(View.GONE, widget(WaktuSolatWidget.class).findViewById(R.id.linear_border).getVisibility());
    }
}
