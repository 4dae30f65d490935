package com.pelsavik.app.whole;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelsavik.app.AppRobolectric;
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

        ShareClass.postRead("2", "Al-Baqarah", "2", "en", "2:5", "5", driver.activity());
        driver.run(1000);
        assertEquals(0, Backend.where("analytics_events", "type", "read_surah").size());
        driver.until("the read event", 30000, () -> Backend.where("analytics_events", "type", "read_surah").size() == 1);
        JSONObject read = Backend.where("analytics_events", "type", "read_surah").get(0);
        JSONObject data = read.getJSONObject("data");
        assertEquals("2:5", data.getString("verse_key"));
        assertEquals(2, data.getInt("page"));
        assertEquals(5, data.getInt("verse_number"));
        assertTrue(read.getString("device_id").startsWith("android:"));

        ShareClass.postListen("36", "Ya-Sin", driver.activity());
        driver.until("the listen event", 5000, () -> Backend.where("analytics_events", "type", "listen_to_surah").size() == 1);
        List<JSONObject> listen = Backend.where("analytics_events", "type", "listen_to_surah");
        assertEquals("Ya-Sin", listen.get(0).getJSONObject("data").getString("surah_name"));
        assertEquals(36, listen.get(0).getJSONObject("data").getInt("surah_number"));
    }
}
