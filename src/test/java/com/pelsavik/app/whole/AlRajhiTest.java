/*
 * Checks the alRajhi partner screen, which loads a partner integration page into the mmob_view web
 * view. The dashboard entry opens it for a guest under the bank header, with a loading cover that
 * clears after a few seconds. A launch dynamic link to fx_motor passes through the splash screen
 * to the same screen under the motor header and logs the link. partnerPage reads the last URL
 * loaded into that web view.
 */
package com.pelsavik.app.whole;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.pelsavik.app.Activity.SplashScreen;
import com.pelsavik.app.Activity.alRajhi;
import com.pelsavik.app.AppRobolectric;
import com.pelsavik.app.Url.Url;

import org.junit.Test;

public class AlRajhiTest extends AppRobolectric {

    /**
     * The URL comes from the shadow's record of the last loadUrl, so no page is actually fetched.
     */
    private String partnerPage() {
        return shadowOf((WebView) driver.view("mmob_view")).getLastLoadedUrl();
    }

    /** The dashboard's partner entry opens the bank integration for the guest, under the bank header, behind a short loading cover. */
    @Test
    public void dashboardOpensTheBankIntegration() {
        Whole.mainScreen(driver);
        driver.tap("imageView_alrajhi");
        assertTrue(driver.activity() instanceof alRajhi);
        // The guest's email is URL-encoded, with @ written as %40.
        assertEquals(Url.url_pelsavik + "mmob/efnetwork/integration?cp_id=YOUR_MMOB_CLIENT_ID"
                + "&cp_deployment_id=YOUR_BANK_DISTRIBUTION_ID&email=guest%40mail.example", partnerPage());
        assertTrue(driver.view("linear_background").isShown());
        assertFalse(driver.view("linear_background_takaful").isShown());
        assertTrue(driver.view("loadingProgressBar").isShown());
        // After 4.5 s the progress cover must be hidden.
        driver.run(4500);
        assertFalse(driver.view("loadingProgressBar").isShown());
    }

    /** A dynamic link to an fx_ product, followed from the launch, reaches the dashboard and opens that product (motor) and logs it. */
    @Test
    public void launchLinkOpensTheMotorProduct() throws Exception {
        guest(driver.app());
        // The link is sent to SplashScreen with a from=link extra, so the launch path is the one
        // that handles it.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://pelsavik.page.link/?link=https://www.app.example/fx_motor"))
                .setClass(driver.app(), SplashScreen.class).putExtra("from", "link");
        driver.start(link);
        // The splash screen and the dashboard come first, so up to 20 s is allowed for the partner
        // screen.
        driver.until("the partner screen", 20000, () -> driver.activity() instanceof alRajhi);
        assertTrue(driver.view("linear_background_motor").isShown());
        assertTrue(partnerPage().contains("&cp_deployment_id=YOUR_MOTOR_DISTRIBUTION_ID&email=guest%40app.example"));
        // The recently-used entry for the fx_motor link records that name.
        assertEquals("fx_motor", Whole.recent(driver, "intent://fx_motor").getString("name"));
    }
}
