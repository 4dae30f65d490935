/*
 * Drives the notification inbox, incoming push messages and token refresh through the app under
 * Robolectric, checking both what the user sees and what reaches the stub backend. The inbox tests
 * sign a user in first, then open the screen either from the main screen's bell or directly. The
 * push test needs no sign-in and inspects the shadow NotificationManager instead of the screen.
 * Each UI step is paired with driver.run or driver.until so that queued work and backend replies
 * settle before the assertions read state.
 */
package com.pelsavik.app.membership;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.core.widget.NestedScrollView;

import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.Activity.Main.ui.Notification.NotificationActivity;
import com.pelsavik.app.Activity.Main.ui.Radio.RadioActivity;
import com.pelsavik.app.AppRobolectric;
import com.pelsavik.app.Common.PreferenceNotificationLayout;
import com.pelsavik.app.FirebaseNotification.MyFirebaseInstanceIdService;
import com.pelsavik.app.takaful.TmmUser;
import com.pelsavik.stub.Backend;

import org.junit.Test;

public class NotificationsTest extends AppRobolectric {

    @Test
    public void inboxLayoutReadAndAction() {
        TmmUser.signIn(driver.app());
        // The 3000 ms run lets the main screen settle before its notification entry is tapped.
        driver.start(new Intent(driver.app(), MainActivityV2.class)).run(3000);
        driver.tap("relative_noti").run(2000);
        assertTrue(driver.activity() instanceof NotificationActivity);
        // The stored layout status reads "2" when the inbox opens and "1" after the settings icon
        // is tapped. In that state the rows are counted in the single list rv, while the
        // two-column inbox in the last test splits them over rv_dua and rv_tiga.
        assertEquals("2", new PreferenceNotificationLayout(driver.app()).getUserDetails().get("KEY_STATUS"));
        driver.tap("imageView_settings").run(1500);
        assertEquals("1", new PreferenceNotificationLayout(driver.app()).getUserDetails().get("KEY_STATUS"));
        assertTrue(driver.texts(), driver.shows("App update"));
        // Ten rows are the first page; the last test shows that loading the next page brings the
        // total to twelve.
        assertEquals(10, rows("rv"));

        // Opening the row at position 6 shows that notification's text and records exactly one row
        // in notify_reads for notify_id "7". Its action button then leads to the radio screen.
        driver.item("rv", 6).run(500);
        assertTrue(driver.texts(), driver.shows("Listen to PelsaVik Radio live."));
        assertEquals(1, Backend.where("notify_reads", "notify_id", "7").size());
        driver.tap("button_action").run(500);
        assertTrue(driver.activity() instanceof RadioActivity);
    }

    @Test
    public void aPushBecomesANotificationThatOpensTheApp() {
        Bundle data = new Bundle();
        data.putString("title", "New on NoorTV");
        data.putString("body", "Surah Al-Mulk recitation is now on NoorTV.");
        data.putString("data", "intent://noor_tv");
        // The push carries a title, a body and a data string; the test then waits up to 5 s for a
        // notification to be posted.
        driver.push(data);
        NotificationManager nm = (NotificationManager) driver.app().getSystemService(Context.NOTIFICATION_SERVICE);
        driver.until("the notification", 5000, () -> !shadowOf(nm).getAllNotifications().isEmpty());
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("New on NoorTV", n.extras.getString(Notification.EXTRA_TITLE));
        // The saved Intent behind the content intent shows where a tap goes: the main screen, with
        // notificationFirebase set to "yes" and the push's data extra passed through unchanged.
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(MainActivityV2.class.getName(), open.getComponent().getClassName());
        assertEquals("yes", open.getStringExtra("notificationFirebase"));
        assertEquals("intent://noor_tv", open.getStringExtra("data"));

        // The token service is started directly with the NEW_TOKEN action and a token extra; the
        // result is observed only through the default shared preferences key registration_id.
        driver.app().startService(new Intent("com.google.firebase.messaging.NEW_TOKEN").setClass(driver.app(), MyFirebaseInstanceIdService.class).putExtra("token", "fcm-token-1"));
        driver.until("the token", 5000, () -> "fcm-token-1".equals(
                PreferenceManager.getDefaultSharedPreferences(driver.app()).getString("registration_id", null)));
    }

    /** Nudged at its end while the next page loads, the two-column inbox loads that page once and shows every notification. */
    @Test
    public void scrolledToTheEndShowsTheNextPage() {
        TmmUser.signIn(driver.app());
        driver.start(new Intent(driver.app(), NotificationActivity.class)).run(3000);
        // Before any scrolling, the first page of ten is split across the two columns.
        assertEquals(10, rows("rv_dua") + rows("rv_tiga"));
        NestedScrollView nested = (NestedScrollView) driver.view("nested");
        // end is the largest scroll offset, content height minus viewport height; for example,
        // 3000 - 1800 = 1200. Scrolling to 1200, then 1190, then 1200 again reaches the end twice
        // while the page is loading. A total of twelve, not fourteen, shows that the page was
        // appended once.
        int end = nested.getChildAt(0).getHeight() - nested.getHeight();
        nested.scrollTo(0, end);
        nested.scrollTo(0, end - 10);
        nested.scrollTo(0, end);
        driver.run(2000);
        assertEquals(12, rows("rv_dua") + rows("rv_tiga"));
    }
}
