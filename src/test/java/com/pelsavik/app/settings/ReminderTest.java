package com.pelsavik.app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.widget.Switch;

import com.pelsavik.app.AppRobolectric;
import com.pelsavik.app.Common.PreferenceReminderSubuh;
import com.pelsavik.app.Service.NotificationUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.util.DataSource;

public class ReminderTest extends AppRobolectric {

    /** Reminders before each prayer: stored with their minutes; closing the dialog reschedules the next alert as a reminder, which comes. A custom sound is for members. */
    @Test
    public void remindersAreStoredAndRescheduled() throws Exception {
        Settings.fromPrayerTab(driver, "en");
        driver.tap("linear_reminder");
        for (int i = 1; i <= 5; i++) ((Switch) driver.view("switch" + i)).setChecked(true);
        driver.tap("imageView_plus_subuh");
        driver.tap("imageView_plus_subuh");
        PreferenceReminderSubuh subuh = new PreferenceReminderSubuh(driver.app());
        assertEquals("3", subuh.getUserDetails().get("min"));
        assertEquals("1", subuh.getUserDetails().get("1"));

        driver.tap("linear_subuh_file");
        assertTrue(driver.describe(), driver.shows("To enjoy full version of Mushaf reciter, register as NoorCommunity today!"));
        driver.back();

        AlarmManager am = (AlarmManager) driver.app().getSystemService(Context.ALARM_SERVICE);
        shadowOf(am).getScheduledAlarms().clear();
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            // the reminder dialog, closed by the user
            if (d.isShowing() && d.findViewById(com.pelsavik.app.R.id.switch1) != null) d.dismiss();
        }
        driver.run(500);
        ShadowAlarmManager.ScheduledAlarm next = shadowOf(am).peekNextScheduledAlarm();
        String reminder = shadowOf(next.operation).getSavedIntent().getStringExtra("reminder");
        // in the 3 minutes before a prayer its reminder has passed, and that prayer's azan comes next
        assertTrue(reminder, "yes".equals(reminder)
                || "no".equals(reminder) && next.triggerAtTime - System.currentTimeMillis() <= 3 * 60000L);
        driver.alarms(2 * 24 * 3600 * 1000L);
        assertTrue(driver.log.toString(), driver.log.toString().contains("notification: Prayer Reminder"));
        // "Default" (sound "") plays the phone's notification sound
        assertEquals(DataSource.toDataSource(driver.app(), android.provider.Settings.System.DEFAULT_NOTIFICATION_URI), shadowOf(NotificationUtils.r).getDataSource());
    }
}
