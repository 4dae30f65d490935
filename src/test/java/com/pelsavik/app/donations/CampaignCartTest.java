/*
 * Exercises the campaign search, organisation list, campaign page and cart screens by driving them
 * through the driver and the Backend data. Most tests first open the dashboard and wait for its
 * lists. Each step waits with driver.until, which polls a condition up to a limit, on a row count
 * or a text. Results are then checked on screen, in toasts, in the cart stored by
 * PreferenceAddTocartTabaru, or in the Backend's "tabarru_orders" table. The expected names,
 * counts and amounts all come from the Backend's fixed data.
 */
package com.pelsavik.app.donations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.pelsavik.app.Activity.Main.ui.Billplz.BankListActivityV2;
import com.pelsavik.app.Activity.Main.ui.Tabarru.V2.CampaignActivity;
import com.pelsavik.app.Activity.Main.ui.Tabarru.V2.CartActivty;
import com.pelsavik.app.Activity.Main.ui.Tabarru.V2.OrganizationActivity;
import com.pelsavik.app.Activity.Main.ui.Tabarru.V2.SearchTabarru;
import com.pelsavik.app.Common.PreferenceAddTocartTabaru;
import com.pelsavik.stub.Backend;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class CampaignCartTest extends DonationsTestBase {

    @Test
    public void searchFindsACampaignAndOpensIt() {
        dashboard();
        driver.tap("editText_search");
        waitFor(SearchTabarru.class);
        driver.type("editText_search", "orphan");
        // The query "orphan" matches exactly one campaign in the Backend data, so the list settles
        // at one row.
        driver.until("results", 10000, () -> rows("rv") == 1);
        driver.item("rv", 0);
        waitFor(CampaignActivity.class);
        driver.until("campaign", 10000, () -> text("textView_title").equals("Feed the Orphans"));
        assertEquals("Yayasan Kasih Malaysia", text("textView_org_name"));
    }

    @Test
    public void theOrganisationListOpensAnOrganisationsCampaigns() {
        dashboard();
        driver.tap("imageView_settings");
        driver.tap("linear_view_all");
        waitFor(com.pelsavik.app.Activity.Main.ui.Tabarru.V2.ViewAll.class);
        driver.until("organisations", 5000, () -> rows("rv") == 2);
        driver.item("rv", 0);
        waitFor(OrganizationActivity.class);
        // The first organisation lists two campaigns; row 1 is "Clean Water Wells".
        driver.until("campaigns", 10000, () -> rows("rv_campaign") == 2);
        assertEquals("Yayasan Kasih Malaysia", text("textView_campaign_name"));
        driver.item("rv_campaign", 1);
        waitFor(CampaignActivity.class);
        driver.until("campaign", 10000, () -> text("textView_title").equals("Clean Water Wells"));
    }

    @Test
    public void anOrganisationLeftBeforeItsDetailsCameTakesThemWithoutACrash() {
        dashboard();
        // a slow network: the organisation's details come after its screen is closed
        com.android.volley.RequestQueue queue = com.pelsavik.app.ShareClass.getRequestQueue(driver.app());
        // Stopping the shared Volley queue holds the organisation request, so its reply cannot
        // arrive while the screen is still open.
        queue.stop();
        driver.start(new Intent(driver.app(), OrganizationActivity.class).putExtra("org_id", "11").putExtra("type", "intent"));
        // The TextView is taken before leaving, because the closed activity can no longer be
        // looked up afterwards.
        android.widget.TextView name = (android.widget.TextView) driver.view("textView_campaign_name");
        driver.back();
        // Restarting the queue delivers the held reply to the closed screen; the test passes only
        // if it fills the name without throwing.
        queue.start();
        driver.until("the details", 10000, () -> name.getText().toString().equals("Yayasan Kasih Malaysia"));
    }

    @Test
    public void theOrganisationListShowsTheCountryFlag() {
        dashboard();
        driver.tap("imageView_settings");
        driver.tap("linear_view_all");
        waitFor(com.pelsavik.app.Activity.Main.ui.Tabarru.V2.ViewAll.class);
        driver.until("organisations", 5000, () -> rows("rv") == 2);
        assertTrue(visible("icon_country"));
    }

    @Test
    public void cartTotalsEntriesInTheChosenCurrencyAndCheckoutClearsIt() throws Exception {
        dashboard();
        // Campaign 101 has three options, and option 1 is added with the donor's details.
        campaign("11", "101");
        driver.until("options", 5000, () -> rows("rv_option") == 3);
        driver.item("rv_option", 1);
        donor();
        driver.tap("button_add_cart");
        campaign("11", "102");
        donor();
        driver.type("editText_amount", "5");
        driver.tap("button_add_cart");
        // A custom amount of 5 is below this campaign's minimum of MYR 10.00, so it is refused and
        // nothing is added.
        assertEquals("Minimum amount to donate is MYR 10.00", ShadowToast.getTextOfLatestToast());
        driver.type("editText_amount", "15");
        driver.tap("button_add_cart");
        // The cart is stored as a JSON array string under "array", and it holds two entries, not
        // three, because the refused amount was never added.
        assertEquals(2, new JSONArray(new PreferenceAddTocartTabaru(driver.app()).getUserDetails().get("array")).length());

        driver.start(new Intent(driver.app(), CartActivty.class));
        // The total is the option plus the custom amount: 35 + 15 = MYR 50.00.
        driver.until("total", 5000, () -> text("textView_total_all_amount").equals("MYR 50.00"));
        driver.tap("button_donate_now");
        driver.tap("button_action");
        driver.until("order", 10000, () -> Backend.table("tabarru_orders").length() == 2);
        pick("Online Banking (FPX)");
        waitFor(BankListActivityV2.class);
        // Only once a payment method is picked and the bank list opens is the stored cart gone.
        assertNull(new PreferenceAddTocartTabaru(driver.app()).getUserDetails().get("array"));
        // The first order row carries 35.0, the amount of the first cart entry.
        assertEquals("35.0", Backend.table("tabarru_orders").getJSONObject(0).getString("totalPayment"));
    }

    @Test
    public void anEmptyCartsCheckoutOpensTheSheet() {
        dashboard();
        driver.tap("imageView_cart");
        waitFor(CartActivty.class);
        assertTrue(visible("linear_no_data"));
        driver.tap("button_donate_now");
        // The sheet still opens when the cart is empty, shown by its dim background becoming
        // visible.
        assertTrue(visible("linear_dim"));
    }

    @Test
    public void removingAnEntryRewritesTheCart() throws Exception {
        dashboard();
        campaign("12", "201");
        driver.until("options", 5000, () -> rows("rv_option") == 2);
        driver.item("rv_option", 0);
        donor();
        driver.tap("button_add_cart");
        // Adding the same option twice makes two separate entries of 20 each, so the total is 40,
        // not one merged entry.
        driver.tap("button_add_cart");
        driver.start(new Intent(driver.app(), CartActivty.class));
        driver.until("total", 5000, () -> text("textView_total_all_amount").equals("MYR 40.00"));
        driver.tap("imageView_remove");
        driver.until("one left", 5000, () -> text("textView_total_all_amount").equals("MYR 20.00"));
        assertEquals(1, new JSONArray(new PreferenceAddTocartTabaru(driver.app()).getUserDetails().get("array")).length());
        // The remaining entry's name is still listed after the rewrite.
        assertTrue(driver.shows("Masjid Al-Falah"));
    }
}
