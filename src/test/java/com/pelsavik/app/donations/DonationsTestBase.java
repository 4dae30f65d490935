package com.pelsavik.app.donations;

import android.content.Intent;
import android.view.View;

import com.pelsavik.app.Activity.Main.ui.Tabarru.V2.TabarruDashboardV2;
import com.pelsavik.app.AppRobolectric;

/** Shared steps of the donations tests. */
abstract class DonationsTestBase extends AppRobolectric {

    boolean onScreen(Class<?> activity) {
        return driver.activity() != null && driver.activity().getClass() == activity;
    }

    /** The dashboard, as intent://tabarru opens it, with its organisations loaded. */
    void dashboard() {
        driver.start(new Intent(driver.app(), TabarruDashboardV2.class));
        driver.until("organisations", 15000, () -> rows("rv_fivecampaign") == 2 && rows("rv_donate_now") == 5);
    }

    /** A campaign page as the organisation page opens it. */
    void campaign(String orgId, String campaignId) {
        Intent i = new Intent(driver.app(), com.pelsavik.app.Activity.Main.ui.Tabarru.V2.CampaignActivity.class);
        i.putExtra("org_id", orgId);
        i.putExtra("campaign_id", campaignId);
        i.putExtra("type", "intent");
        driver.start(i);
        driver.until("campaign", 10000, () -> !text("textView_title").isEmpty());
    }

    void donor() {
        driver.type("editText_name", "Aminah");
        driver.type("editText_phone", "0123456789");
        driver.type("editText_email", "aminah@mail.example");
    }

    /** A quick donation made through the dashboard and the donate-now screen; its order id. */
    String donated(int amount) throws Exception {
        dashboard();
        int before = com.pelsavik.stub.Backend.table("tabarru_orders").length();
        driver.type("editText_price", "MYR " + amount);
        driver.tap("button_donate_now");
        waitFor(com.pelsavik.app.Activity.Main.ui.Tabarru.V2.DonateNowActivity.class);
        driver.until("split", 10000, () -> rows("rv_details") == 2);
        donor();
        driver.tap("button_donate");
        driver.tap("button_action");
        driver.until("order stored", 10000, () -> com.pelsavik.stub.Backend.table("tabarru_orders").length() == before + 2);
        return com.pelsavik.stub.Backend.table("tabarru_orders").getJSONObject(before).getString("order_group_id");
    }

    /** The payment service reports the order paid (only a test does this). */
    void paid(String orderId) {
        com.pelsavik.stub.Backend.insert("payment_bills", com.pelsavik.stub.Backend.obj("orderNumber", orderId,
                "type", "tabarru_global", "paid", true));
    }

    boolean visible(String id) {
        return driver.view(id).getVisibility() == View.VISIBLE;
    }
}
