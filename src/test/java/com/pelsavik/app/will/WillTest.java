/*
 * Covers the will screens for a signed-in member. The intro pager leads into the will menu and on
 * to the wizard, the history list writes a will's PDF, and the promo banner shows when the
 * membership flag is empty. Setup stores a user and sets MainActivityV2's static membership flag.
 * A test that wants another status sets the flag itself before starting a screen, as
 * promoForNonMembers does.
 */
package com.pelsavik.app.will;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.Activity.Main.ui.Will.IntroScreenWill;
import com.pelsavik.app.Activity.Main.ui.Will.WillAboutYouActivity;
import com.pelsavik.app.Activity.Main.ui.Will.WillHistoryActivity;
import com.pelsavik.app.Activity.Main.ui.Will.WillMainActivity;
import com.pelsavik.app.AppRobolectric;
import com.pelsavik.app.Common.PreferenceManagerSplashScreenWill;
import com.pelsavik.stub.Backend;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

/** The will jobs: the service and its intro, the history with the PDF, the membership promo. */
public class WillTest extends AppRobolectric {

    @Before
    public void signedIn() {
        // The token ties this user to the backend row that historyDownloadsThePdf later finds by
        // the same token.
        user(driver.app(), "Aminah Binti Ali", "aminah@example.com", "tok-will");
        // The flag is static, so it is set before every test and a value left by another test does
        // not carry over.
        MainActivityV2.membership_status_global = "active";
    }

    @Test
    public void opensServiceAfterIntro() {
        // Forces the first-launch flag on; the test later checks that finishing the intro turned
        // it off.
        new PreferenceManagerSplashScreenWill(driver.app()).setIsFirstTimeLaunch(true);
        driver.start(new Intent(driver.app(), IntroScreenWill.class));
        // Three Next taps walk the intro to its last page, where the button reads Get Started.
        driver.tap("button_next").tap("button_next").tap("button_next");
        assertTrue(driver.shows("Get Started"));
        driver.tap("button_next");
        assertTrue(driver.activity() instanceof WillMainActivity);
        assertFalse(new PreferenceManagerSplashScreenWill(driver.app()).isFirstTimeLaunching());
        assertEquals(View.GONE, driver.view("linear_bg_ads_main").getVisibility());   // a member sees no promo
        driver.tap("linear_3");
        // Waits for both the wizard activity and its static pager's adapter, because the pages
        // exist only once the adapter is set.
        driver.until("wizard", 10000, () -> driver.activity() instanceof WillAboutYouActivity && WillAboutYouActivity.viewPager.getAdapter() != null);
        assertTrue(driver.shows("Step 1 of 6: About You"));
    }

    @Test
    public void historyDownloadsThePdf() throws Exception {
        // The stored user's id, found through the setup token, makes the inserted will belong to
        // this user.
        String userId = String.valueOf(Backend.where("users", "token", "tok-will").get(0).get("id"));
        Backend.insert("wills", Backend.obj("name", "Aminah Binti Ali", "nric_passport", "800101-10-1111", "pelsavik_userid", userId,
                "created_at", "2026-12-01 10:00:00", "beneficiaries", new JSONArray().put(Backend.obj("name", "Umar", "nric_passport", "01"))));
        driver.start(new Intent(driver.app(), WillMainActivity.class));
        driver.tap("imageView_history");
        driver.until("history", 10000, () -> driver.activity() instanceof WillHistoryActivity
                && rows("recyclerView") == 1);
        assertTrue(driver.shows("Created on 2026-12-01 10:00:00"));
        RecyclerView list = (RecyclerView) driver.view("recyclerView");
        // The list is measured and laid out by hand at phone size, so the view holder for row 0
        // exists and its download button can be clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(
                driver.app().getResources().getIdentifier("imageView_download", "id", driver.app().getPackageName())).performClick();
        // The file is expected in the app's external Downloads folder, named will_1.pdf for the
        // one will inserted.
        File pdf = new File(driver.app().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "will_1.pdf");
        // Waits until the file has content, then runs on so the writer can finish before the file
        // is read.
        driver.until("pdf written", 10000, () -> pdf.length() > 0);
        driver.run(500);
        // ISO-8859-1 maps each byte to one char, so the PDF header and text can be searched as a
        // plain string.
        String text = new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1");
        assertTrue(text.startsWith("%PDF-1.4"));
        assertTrue(text.contains("OF AMINAH BINTI ALI"));
        assertTrue(text.contains("1. Umar"));
    }

    @Test
    public void promoForNonMembers() {
        // An empty status counts as no membership, so the will menu shows the promo instead of
        // hiding it.
        MainActivityV2.membership_status_global = "";
        driver.start(new Intent(driver.app(), WillMainActivity.class));
        // the banner is laid out shown: wait for the promo's text
        driver.until("promo", 10000, () -> driver.shows("Become a member"));
    }
}
