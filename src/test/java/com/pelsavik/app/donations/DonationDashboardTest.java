/*
 * Tests the donation dashboard: what it loads, how choosing a country switches the currency, the
 * minimum amount check, and how donate-now splits an amount into an order. Most tests open the
 * dashboard directly and wait for its organisations and five presets. One test instead goes
 * through the opening screens to the main screen. Results are read from screen text, toasts, the
 * country preference and the Backend's "tabarru_orders" table.
 */
package com.pelsavik.app.donations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.Activity.Main.ui.Tabarru.V2.DonateNowActivity;
import com.pelsavik.app.Common.PreferenceManagerCountryTabarru;
import com.pelsavik.stub.Backend;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class DonationDashboardTest extends DonationsTestBase {

    @Test
    public void dashboardShowsTheStandInsOrganisationsPresetsAndCountry() {
        dashboard();
        // MYR is both the shown currency and the one stored in the country preference.
        assertEquals("MYR", text("textView_curr"));
        assertTrue(driver.shows("Yayasan Kasih Malaysia"));
        assertEquals("MYR", new PreferenceManagerCountryTabarru(driver.app()).getUserDetails().get("currency"));
        // the membership promo, for a user who is no member
        driver.until("promo", 5000, () -> text("textView_title_one_ads").equals("Become a member"));
        assertTrue(visible("linear_bg_ads_main"));
    }

    @Test
    public void autoDonateLeadsToTheMainScreensMembershipPanel() {
        // the dashboard is reached from the main screen, whose membership panel auto-donate shows
        driver.launch(3000).tapText("Next").tapText("Skip");
        waitFor(MainActivityV2.class);
        dashboard();
        driver.tap("btn_auto_donate");
        waitFor(MainActivityV2.class);
        // The panel is read through the static slideUp_membership field of MainActivityV2.
        assertTrue(MainActivityV2.slideUp_membership.isVisible());
    }

    @Test
    public void choosingACountryStoresItAndReloadsInItsCurrency() {
        dashboard();
        driver.until("countries", 5000, () -> rows("rv_country") == 3);
        // Row 1 of the three countries is the one whose currency is IDR.
        driver.item("rv_country", 1);
        assertEquals("IDR", new PreferenceManagerCountryTabarru(driver.app()).getUserDetails().get("currency"));
        // The presets reload in IDR, with a thousands comma in the formatting, which can take up
        // to 15 seconds.
        driver.until("presets in IDR", 15000, () -> rows("rv_donate_now") == 5 && driver.shows("IDR 17,482.52"));
    }

    @Test
    public void anAmountBelowTheMinimumIsRefused() {
        dashboard();
        driver.type("editText_price", "MYR 2");
        driver.tap("button_donate_now");
        // MYR 2 is under the dashboard minimum of MYR 5.00, so a toast appears and the screen
        // stays on the dashboard.
        assertEquals("Minimum amount to donate is MYR 5.00", ShadowToast.getTextOfLatestToast());
        assertTrue(onScreen(com.pelsavik.app.Activity.Main.ui.Tabarru.V2.TabarruDashboardV2.class));
    }

    @Test
    public void donateNowSplitsTheAmountAndCreatesTheOrder() throws Exception {
        dashboard();
        driver.tap("linear_three");
        // The third preset fills the field with "MYR 20".
        assertEquals("MYR 20", text("editText_price"));
        driver.type("editText_price", "MYR 3000");
        driver.tap("button_donate_now");
        waitFor(DonateNowActivity.class);
        driver.until("split", 10000, () -> rows("rv_details") == 2);
        // MYR 3000 is split over two detail rows, 3000 / 2 = 1500.00 each; the screen's texts
        // serve as the failure message.
        assertTrue(driver.texts(), driver.shows("MYR 1500.00"));
        driver.type("editText_name", "Aminah");
        driver.type("editText_phone", "0123456789");
        driver.type("editText_email", "aminah@mail.example");
        driver.tap("button_donate");
        driver.tap("button_action");
        driver.until("order stored", 10000, () -> Backend.table("tabarru_orders").length() == 2);
        // Two rows are stored: row 0 carries the split amount 1500.0 and row 1 carries the donor's
        // name.
        assertEquals("1500.0", Backend.table("tabarru_orders").getJSONObject(0).getString("totalPayment"));
        assertEquals("Aminah", Backend.table("tabarru_orders").getJSONObject(1).getString("fullname"));
    }
}
