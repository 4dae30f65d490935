package com.pelsavik.app.home;

import static org.junit.Assert.assertEquals;

import com.pelsavik.app.Activity.Main.FragmentActivityKhas;
import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.Activity.Main.ui.GlobalHistory.GlobalHistoryActivity;
import com.pelsavik.app.Activity.Main.ui.Zakat.ZakatHistory;
import com.pelsavik.app.Activity.Main.ui.AnalyicCalendar.MainAnalyticCalendar;
import com.pelsavik.app.Adapter.QuranRecitationAdapter;
import com.pelsavik.app.AppRobolectric;
import com.pelsavik.stub.Backend;

import android.content.Intent;

import com.pelsavik.app.Activity.Login.LoginActivity;
import com.pelsavik.app.Activity.Main.HomeFragment.SurahFragment;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import java.text.SimpleDateFormat;
import java.util.Date;

import static com.pelsavik.stub.Backend.obj;

// The read tile's case runs first: the read tracker's answer stays in DashboardV2's statics for the later cases.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AnalyticTest extends AppRobolectric {

    /** The read tile tapped before the read tracker has answered opens the first surah on the Quran tab. */
    @Test
    public void aReadTileBeforeTheTrackerAnswers() {
        english(driver.app());
        driver.start(new Intent(driver.app(), LoginActivity.class));
        driver.type("et_email", "demo@app.example");
        driver.type("et_password", "demo1234");
        driver.tap("button_sign_in");
        driver.until("the dashboard", 20000, () -> driver.activity() instanceof MainActivityV2 && driver.shows("Next surah analytic"));
        driver.tap("linear_analytic_read");
        driver.until("the Quran tab", 20000, () -> MainActivityV2.active == MainActivityV2.fragment2);
        assertEquals("1", SurahFragment.surah_id);
    }

    /** The calendar lists today's reading; "continue" goes back and opens that surah at that verse on the Quran tab. */
    @Test
    public void calendarContinueResumesTheSurah() {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // what the Quran screen posted while the demo user (id 1) read Al-Baqarah 5 to 7 on page 2
        for (int verse = 5; verse <= 7; verse++) {
            Backend.insert("analytics_events", obj("type", "read_surah", "user_id", 1, "data", obj("local_date", today, "local_time", "08:0" + verse,
                    "surah_id", 2, "surah_number", 2, "surah_name", "Al-Baqarah", "page", 2, "verse_number", verse)));
        }
        Home.signedIn(driver);
        driver.until("the read tracker", 10000, () -> driver.shows("Last Page, Al-Baqarah: 7"));
        driver.tap("imageView_calendar");
        driver.until("the calendar", 10000, () -> driver.activity() instanceof MainAnalyticCalendar && driver.shows("Al-Baqarah, Verse 5-7"));
        driver.tap("button_continue");
        driver.until("the Quran tab", 20000, () -> driver.activity() instanceof MainActivityV2 && MainActivityV2.active == MainActivityV2.fragment2);
        assertEquals(2, QuranRecitationAdapter.surah_analytic);
        assertEquals(5, QuranRecitationAdapter.verse_analytic);
    }

    /** The "My analytic" tiles open the prayer tab, the playlist, the donation history and the zakat history. */
    @Test
    public void analyticTilesOpenTheirScreens() {
        Home.signedIn(driver);
        driver.tap("linear_analytic_prayer");
        assertEquals(MainActivityV2.fragment3, MainActivityV2.active);
        driver.tap("linear_home");
        driver.tap("linear_analytic_playlist");
        driver.until("the playlist", 10000, () -> driver.activity() instanceof FragmentActivityKhas);
        assertEquals("playlist", driver.activity().getIntent().getStringExtra("status"));
        driver.back();
        driver.until("the dashboard", 10000, () -> driver.activity() instanceof MainActivityV2);
        driver.tap("linear_analytic_tabbaru");
        driver.until("the donation history", 10000, () -> driver.activity() instanceof GlobalHistoryActivity);
        driver.back();
        driver.until("the dashboard", 10000, () -> driver.activity() instanceof MainActivityV2);
        driver.tap("linear_analytic_zakat");
        driver.until("the zakat history", 10000, () -> driver.activity() instanceof ZakatHistory);
    }
}
