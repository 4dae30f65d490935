package com.pelsavik.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.Activity.Main.ui.Notification.NotificationActivity;
import com.pelsavik.app.Activity.Main.ui.NewFragment.DashboardV2;
import com.pelsavik.app.Activity.SplashScreen;
import com.pelsavik.app.Adapter.CustomPagerAdapter;
import com.pelsavik.app.AppRobolectric;
import com.pelsavik.app.Common.PreferenceLanguage;
import com.pelsavik.app.Common.PreferenceLocation;
import com.pelsavik.app.ShareClass;
import com.pelsavik.app.Url.Url;
import com.pelsavik.app.takaful.TmmUser;
import com.pelsavik.stub.Backend;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DashboardTest extends AppRobolectric {

    /** The home tab of a signed-in user: name, prayer tracker, Quran progress and the banners from the stand-in. */
    @Test
    public void dashboardShowsTrackersAndBanners() {
        Home.signedIn(driver);
        driver.until("the banners", 20000, () -> driver.shows("Read the Quran daily"));
        assertTrue(driver.shows("0/5"));
        assertTrue(driver.shows("Demo User"));
    }

    /** The summary cards of a signed-in user: paid zakat and tabarru (organisations given to, total) and an active takaful policy. */
    @Test
    public void summaryCardsShowPaidGivingAndTakaful() {
        TmmUser.signIn(driver.app());
        Backend.insert("zakat_orders", Backend.obj("id", 7, "user_id", TmmUser.ID, "zakat_id", 1, "total_payment", "52.50", "created_at", "2025-01-01"));
        TmmUser.pay("zakat", 7);
        for (String org : new String[]{"1", "2"}) {
            Backend.insert("tabarru_orders", Backend.obj("userID", TmmUser.ID, "order_group_id", "G" + org, "totalPayment", "10.00",
                    "org_name", "Org " + org, "org_image_path", "logo" + org, "creationDate", "2025-01-0" + org));
            TmmUser.pay("tabarru_global", "G" + org);
        }
        Backend.insert("takaful_orders", Backend.obj("id", 9, "uid", TmmUser.ID, "did", "", "name", TmmUser.NAME, "gender", "Female", "birth_date", "1990-01-15",
                "id_type", "NRIC No", "id_number", "900115101234", "phone_number", "0123456789", "email", TmmUser.EMAIL, "protection_month", "12",
                "total_payment", "10.00", "created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())));
        TmmUser.pay("takaful", 9);
        Home.mainScreen(driver);
        driver.until("the takaful card", 20000, () -> CustomPagerAdapter.textView_status_c.getText().toString().equals("Activated"));
        assertEquals("1 MYR 52.50", CustomPagerAdapter.textView_zakat_c.getText() + " " + CustomPagerAdapter.textView_zakat_cc.getText());
        assertEquals("2 MYR 20.00", CustomPagerAdapter.textView_tabbaru_c.getText() + " " + CustomPagerAdapter.textView_tabbaru_cc.getText());
    }

    /** A premium video (index 6 of the latest ten) is locked for a non-member: the dialog leads to the membership plans. */
    @Test
    public void premiumVideoNeedsMembership() {
        Home.signedIn(driver);
        driver.until("the latest videos", 20000, () -> driver.shows("Stories of the Prophets: Yunus"));
        driver.item("rv_latest_video", 6);
        driver.tap("button3");
        driver.until("the plans", 10000, () -> MainActivityV2.slideUp_membership.isVisible());
    }

    /** With no stored place (and no GPS fix) the dashboard falls back to Kuala Lumpur for prayer times and weather. */
    @Test
    public void noPlaceFallsBackToKualaLumpur() {
        guest(driver.app());
        new PreferenceLocation(driver.app()).logoutUser();
        Home.signIn(driver);
        driver.until("the place", 20000, () -> driver.shows("Kuala Lumpur, Malaysia"));
    }

    /** Back on the dashboard from another screen, the main banners still move one page every 6 s. */
    @Test
    public void bannersMoveOnePagePerTickAfterReturning() {
        Home.signedIn(driver);
        driver.until("the banners", 20000, () -> driver.shows("Read the Quran daily"));
        driver.tap("relative_noti");
        waitFor(NotificationActivity.class);
        driver.back();
        waitFor(MainActivityV2.class);
        driver.run(1000);
        ViewPager banners = (ViewPager) driver.view("viewPager_adapter");
        int pages = banners.getAdapter().getCount(), page = banners.getCurrentItem();
        driver.advance(6000);
        assertEquals((page + 1) % pages, banners.getCurrentItem());
    }

    /** A pending thinkquran link is opened in the app once: the loading cover closes and the link is forgotten. */
    @Test
    public void thinkquranLinkOpensOnce() {
        SplashScreen.intent_data_from_fx = Url.url_pelsavik + "www.thinkquran.example/";
        Home.signedIn(driver);
        driver.until("the link", 10000, () -> ShareClass.bankIslamDialog != null && ShareClass.bankIslamDialog.isShowing());
        assertEquals("", SplashScreen.intent_data_from_fx);
        assertTrue(!DashboardV2.loadingDialog.isShowing());
    }

    /** With no language saved yet (e.g. opened from a launcher shortcut) the dashboard shows in English. */
    @Test
    public void noLanguageSavedShowsEnglish() {
        guest(driver.app());
        new PreferenceLanguage(driver.app()).logoutUser();
        Home.signIn(driver);
        driver.until("the next prayer", 20000, () -> driver.shows("Next Prayer is"));
    }

    /** After isyak, tomorrow's subuh keeps the stored manual settings (here a subuh offset of 30 minutes) as today's times do. */
    @Test
    public void afterIsyakTomorrowsSubuhKeepsTheManualSettings() throws Exception {
        guest(driver.app());
        String subuh = afterIsyakWithASubuhOffset(driver.app());
        Home.signIn(driver);
        driver.until("tomorrow's subuh", 20000, () -> DashboardV2.current_prayer.equals("subuh_tomorrow")
                && CustomPagerAdapter.textView_prayer_time.getText().toString().equals("Fajr, " + DashboardV2.convertDateToTime12hour(subuh).toUpperCase()));
    }

    /** After isyak, tomorrow's subuh comes from the stored times when the dashboard opens again and the times can't be fetched. */
    @Test
    public void afterIsyakTomorrowsSubuhFromTheStoredTimesWhenOffline() throws Exception {
        guest(driver.app());
        String fajr = "Fajr, " + DashboardV2.convertDateToTime12hour(afterIsyakWithASubuhOffset(driver.app())).toUpperCase();
        Home.signIn(driver);
        driver.until("tomorrow's subuh", 20000, () -> CustomPagerAdapter.textView_prayer_time.getText().toString().equals(fajr));
        String online = Url.url_pelsavik_app;
        Url.url_pelsavik_app = Url.host + "offline/";
        try {
            driver.start(new Intent(driver.app(), MainActivityV2.class));
            driver.until("tomorrow's subuh, stored", 10000, () -> driver.shows(fajr));
        } finally {
            Url.url_pelsavik_app = online;
        }
    }

    /** A guest who leaves the dashboard at once (before its 500 ms after resuming are up): nothing runs on the closed screen. */
    @Test
    public void guestLeavingAtOnceRunsNothingAfter() {
        guest(driver.app());
        driver.start(new Intent(driver.app(), MainActivityV2.class)).back().run(1000);
    }
}
