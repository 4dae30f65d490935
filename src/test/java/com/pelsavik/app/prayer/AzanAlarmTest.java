/*
 * Checks the azan alarm chain. Once the prayer tab has stored the timetable and the device
 * reboots, a single alarm targets the next prayer, and firing it posts the azan notification,
 * plays the clip and leaves one alarm pending again. timetableThenBoot() prepares the state and
 * runs first in each test: media that can be prepared, English, a stored timetable and no leftover
 * alarms. nextPrayer() works out from the same stored timetable which prayer and time the alarm
 * should have. allPrayers() writes the per-prayer status that decides whether firing posts nothing
 * or a silent notification.
 */
package com.pelsavik.app.prayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.Common.PreferenceNotiAsar;
import com.pelsavik.app.R;
import com.pelsavik.app.Common.PreferenceNotiIsyak;
import com.pelsavik.app.Common.PreferenceNotiMaghrib;
import com.pelsavik.app.Common.PreferenceNotiSubuh;
import com.pelsavik.app.Common.PreferenceNotiZohor;
import com.pelsavik.app.Service.AzanReceiver;
import com.pelsavik.app.Service.NotificationUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AzanAlarmTest extends PrayerTest {

    private static final String[] PRAYERS = {"subuh", "zohor", "asar", "maghrib", "isyak"};

    /** The timetable stored by the prayer tab, the alarms the tab's fetch set dropped, then the phone restarts. */
    private void timetableThenBoot() {
        // Every media source reports an 800 ms duration and no preparation delay, so the azan clip
        // can be prepared and played under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(800, 0));
        english(driver.app());
        Prayer.openPrayerTab(driver);
        driver.until("the timetable", 20000, () -> new com.pelsavik.app.Common.PreferenceManagerWaktuSolatAllDay(driver.app()).getUserDetails().get("KEY_STATUS") != null);
        // Alarms set during the tab's fetch are dropped, so after the boot only the alarm
        // scheduled by the boot path remains.
        alarmManager().cancelAll();
        driver.boot();
    }

    private AlarmManager alarmManager() {
        return (AlarmManager) driver.app().getSystemService(Context.ALARM_SERVICE);
    }

    private ShadowAlarmManager.ScheduledAlarm onlyAlarm() {
        List<ShadowAlarmManager.ScheduledAlarm> alarms = shadowOf(alarmManager()).getScheduledAlarms();
        // Fails unless exactly one alarm is pending.
        assertEquals(1, alarms.size());
        return alarms.get(0);
    }

    private static Intent intentOf(ShadowAlarmManager.ScheduledAlarm a) {
        return shadowOf(a.operation).getSavedIntent();
    }

    /** The first of the five prayers still ahead (today's, else tomorrow's subuh), from the stored timetable. */
    private String[] nextPrayer() throws Exception {
        // Finds the day whose date starts with today's yyyy-MM-dd and returns the first of the
        // five prayers whose time is still ahead; if all five are past, it returns the next
        // entry's subuh. For example, at 21:00 with isyak at 20:30, the following day's subuh is
        // returned. Times are parsed in the default zone, which PrayerTest sets to Kuala Lumpur.
        JSONArray days = Prayer.timetable(driver.app());
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        for (int i = 0; i < days.length(); i++) {
            JSONObject day = days.getJSONObject(i);
            if (!day.getString("date").startsWith(today)) continue;
            for (String p : PRAYERS) {
                if (f.parse(day.getString(p)).getTime() > System.currentTimeMillis()) return new String[]{p, day.getString(p)};
            }
            return new String[]{"subuh", days.getJSONObject(i + 1).getString("subuh")};
        }
        throw new AssertionError("no today in the timetable");
    }

    private Notification azanNotification() {
        NotificationManager nm = (NotificationManager) driver.app().getSystemService(Context.NOTIFICATION_SERVICE);
        // The azan notification is looked up by NotificationUtils.NOTIFICATION_ID; a null result
        // means none is showing.
        return shadowOf(nm).getNotification(NotificationUtils.NOTIFICATION_ID);
    }

    private static void allPrayers(Context c, String status) {
        // The same status is written for all five prayers. The second test shows that "1" posts
        // nothing and "2" posts a notification without the stop action.
        new PreferenceNotiSubuh(c).createLoginSession(status);
        new PreferenceNotiZohor(c).createLoginSession(status);
        new PreferenceNotiAsar(c).createLoginSession(status);
        new PreferenceNotiMaghrib(c).createLoginSession(status);
        new PreferenceNotiIsyak(c).createLoginSession(status);
    }

    @Test
    public void bootSchedulesTheNextPrayerWhichPostsTheAzanAndSetsTheNextAlarm() throws Exception {
        timetableThenBoot();
        String[] next = nextPrayer();
        ShadowAlarmManager.ScheduledAlarm alarm = onlyAlarm();
        assertEquals(AzanReceiver.class.getName(), intentOf(alarm).getComponent().getClassName());
        assertEquals(next[0], intentOf(alarm).getStringExtra("waktu"));
        // The trigger time equals the prayer's stored local time, parsed to the millisecond.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(next[1]).getTime(), alarm.getTriggerAtMs());

        // Two days of alarms are fired: 2 * 24 * 3600 * 1000 = 172,800,000 ms.
        driver.alarms(2 * 24 * 3600 * 1000L);

        Notification n = azanNotification();
        assertNotNull("azan notification", n);
        assertEquals("Azan", n.extras.getString(Notification.EXTRA_TITLE));
        assertTrue(n.extras.getCharSequence(Notification.EXTRA_TEXT).toString().contains("Kuala Lumpur"));
        assertEquals("stop adhan", n.actions[0].title.toString());
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(MainActivityV2.class.getName(), tap.getComponent().getClassName());
        assertEquals("azan", tap.getStringExtra("notification"));
        int voice = next[0].equals("subuh") ? R.raw.azan_subuh : R.raw.azan; // voice 1, full clip: nothing chosen yet
        // The static player NotificationUtils.r was given the raw resource as an android.resource
        // URI.
        assertEquals(DataSource.toDataSource("android.resource://com.pelsavik.app/" + voice), shadowOf(NotificationUtils.r).getDataSource());
        // After firing, exactly one alarm is pending again, and it names the same prayer as the
        // first alarm.
        assertEquals(next[0], intentOf(onlyAlarm()).getStringExtra("waktu"));

        // Sending the stop action's PendingIntent removes the notification and clears the static
        // player r.
        n.actions[0].actionIntent.send();
        driver.run(300);
        assertNull(azanNotification());
        assertNull(NotificationUtils.r);

        driver.start(tap); // the tap opens the main screen on the prayer tab
        driver.until("the prayer tab", 10000, () -> driver.describe().contains("fragments: PrayerFragment") && driver.shows("Countdown"));
    }

    @Test
    public void prayerSetOffPostsNothingAndSilentHasNoStopAction() throws Exception {
        timetableThenBoot();
        // With every prayer set to "1", two days of alarms post no azan notification.
        allPrayers(driver.app(), "1");
        driver.alarms(2 * 24 * 3600 * 1000L);
        assertNull(azanNotification());

        // Status "2" posts the notification, but with no actions, so it has no stop button.
        allPrayers(driver.app(), "2");
        driver.alarms(2 * 24 * 3600 * 1000L);
        Notification silent = azanNotification();
        assertNotNull(silent);
        assertTrue(silent.actions == null || silent.actions.length == 0);
    }
}
