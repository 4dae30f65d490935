/*
 * Checks the Quran events posted to the analytics service. A verse read is posted only after a
 * delay, while a surah listened to is posted at once. A guest's events carry a device id prefixed
 * android:, and a signed-in user's events carry the numeric user_id in its place. Events are read
 * back from the backend's analytics_events table by type.
 */
package com.pelsavik.app.whole;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.pelsavik.app.Activity.Login.LoginActivity;
import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.Activity.Main.ui.NewFragment.DashboardV2;
import com.pelsavik.app.AppRobolectric;
import com.pelsavik.app.Common.PreferenceManagerSkipLogin;
import com.pelsavik.app.ShareClass;
import com.pelsavik.stub.Backend;

import org.json.JSONObject;
import org.junit.Test;

import java.util.List;

public class QuranLogTest extends AppRobolectric {

    /** A verse read is posted to the analytics service after 15 s; a surah listened to at once; a guest by device id. */
    @Test
    public void readAndListenArePosted() throws Exception {
        Whole.mainScreen(driver);

        // The page, verse key and verse number are passed here as strings.
        ShareClass.postRead("2", "Al-Baqarah", "2", "en", "2:5", "5", driver.activity());
        driver.run(1000);
        // One second after the read, nothing has been posted yet, which shows the post is delayed.
        assertEquals(0, Backend.where("analytics_events", "type", "read_surah").size());
        // The 30 s limit covers the 15 s delay with room for the request.
        driver.until("the read event", 30000, () -> Backend.where("analytics_events", "type", "read_surah").size() == 1);
        JSONObject read = Backend.where("analytics_events", "type", "read_surah").get(0);
        JSONObject data = read.getJSONObject("data");
        assertEquals("2:5", data.getString("verse_key"));
        // The page and verse number come out as numbers, 2 and 5, although they were passed in as
        // strings.
        assertEquals(2, data.getInt("page"));
        assertEquals(5, data.getInt("verse_number"));
        assertTrue(read.getString("device_id").startsWith("android:"));

        ShareClass.postListen("36", "Ya-Sin", driver.activity());
        driver.until("the listen event", 5000, () -> Backend.where("analytics_events", "type", "listen_to_surah").size() == 1);
        List<JSONObject> listen = Backend.where("analytics_events", "type", "listen_to_surah");
        assertEquals("Ya-Sin", listen.get(0).getJSONObject("data").getString("surah_name"));
        assertEquals(36, listen.get(0).getJSONObject("data").getInt("surah_number"));
    }

    /** A signed-in reader's events carry the user's id from users/me instead of the device. */
    @Test
    public void signedInReaderIsNamed() throws Exception {
        guest(driver.app());
        // The static user id is cleared and any saved session is logged out, so the wait below
        // passes only once this sign-in has loaded the profile.
        DashboardV2.user_id = "";
        new PreferenceManagerSkipLogin(driver.app()).logoutUser();
        driver.start(new Intent(driver.app(), LoginActivity.class));
        driver.type("et_email", "demo@app.example");
        driver.type("et_password", "demo1234");
        driver.tap("button_sign_in");
        driver.until("the profile", 20000, () -> driver.activity() instanceof MainActivityV2 && !DashboardV2.user_id.isEmpty());

        ShareClass.postListen("1", "Al-Fatihah", driver.activity());
        driver.until("the listen event", 5000, () -> Backend.where("analytics_events", "type", "listen_to_surah").size() == 1);
        JSONObject listen = Backend.where("analytics_events", "type", "listen_to_surah").get(0);
        // The users row's id is normalised through String.valueOf and parseInt, whatever type the
        // row holds it in, before it is compared with the event's numeric user_id.
        assertEquals(Integer.parseInt(String.valueOf(Backend.where("users", "email", "demo@app.example").get(0).get("id"))), listen.getInt("user_id"));
        assertFalse(listen.has("device_id"));
    }
}
