package com.pelsavik.app.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.Activity.Main.ui.Billplz.BankListActivityV2;
import com.pelsavik.app.Activity.Main.ui.Billplz.WebViewPaymentActivity;
import com.pelsavik.app.Activity.Main.ui.Takaful.PaymentBankSuccessTakafulActivity;
import com.pelsavik.app.Activity.Main.ui.Zakat.PaymentBankSuccessZakatActivity;
import com.pelsavik.app.Activity.Main.ui.Zakat.ZakatActivityV2;
import com.pelsavik.app.AppRobolectric;
import com.pelsavik.app.Url.Url;
import com.pelsavik.stub.Backend;

import org.json.JSONObject;
import org.junit.Test;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The payment screens: a bank payment of an order, and the gateway page with its return link. */
public class PaymentTest extends AppRobolectric {

    /** The gateway: the bill page the WebView shows links back to the app; the user follows it. */
    private void followGatewayReturn() throws Exception {
        WebView web = (WebView) driver.view("webview");
        String page;
        try (InputStream in = new URL(shadowOf(web).getLastLoadedUrl()).openStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Matcher m = Pattern.compile("href=\"([^\"]+)\"").matcher(page);
        assertTrue(page, m.find());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, m.group(1));
        driver.run(500);
    }

    @Test
    public void paysOrderByBankAndStaysUnpaid() throws Exception {
        Intent pay = new Intent(driver.app(), BankListActivityV2.class)
                .putExtra("orderNumber", "41").putExtra("status", "zakat_global").putExtra("amount", "150.00")
                .putExtra("email", "aminah@example.com").putExtra("nameOnCard", "Aminah");
        driver.start(pay);
        driver.until("banks", 10000, () -> rows("recyclerView_bank") > 0);
        assertEquals(7, rows("recyclerView_bank"));  // online banks only
        driver.item("recyclerView_bank", 0);
        driver.until("gateway", 10000, () -> driver.activity() instanceof WebViewPaymentActivity);

        JSONObject bill = Backend.table("payment_bills").getJSONObject(0);
        assertEquals("41", bill.getString("orderNumber"));
        assertEquals("MB2U0227", bill.getString("bankCode"));
        assertEquals(150.0, bill.getDouble("amount"), 0.001);
        assertTrue(shadowOf((WebView) driver.view("webview")).getLastLoadedUrl().contains("payments.example/bill/"));

        followGatewayReturn();
        // unpaid: back to the zakat history
        assertTrue(driver.activity() instanceof ZakatActivityV2);
        assertTrue(driver.activity().getIntent().getBooleanExtra("openZakatHistory", false));
    }

    @Test
    public void cardGatewayReturnsToSuccessWhenPaid() throws Exception {
        // the card gateway's page for an order, as a caller opens it from stripe/initiate-payment
        Backend.insert("payment_bills", Backend.obj("orderNumber", "77", "type", "zakat_global", "paid", false));
        Object id = Backend.table("payment_bills").getJSONObject(0).get("id");
        driver.start(new Intent(driver.app(), WebViewPaymentActivity.class)
                .putExtra("url", Url.url_pelsavik + "payments.example/bill/" + id)
                .putExtra("orderNumber", "77").putExtra("status", "zakat_global"));
        // paid at the gateway: only a test may do this
        Backend.table("payment_bills").getJSONObject(0).put("paid", true);
        followGatewayReturn();
        assertTrue(driver.activity() instanceof PaymentBankSuccessZakatActivity);
        assertEquals("77", driver.activity().getIntent().getStringExtra("ZID"));
        assertTrue(driver.shows("Zakat Payment Made Successfully"));
    }

    /** Each success screen's back icon (zakat, takaful): the main screen, and the success screen closed (it does not come back). */
    @Test
    public void successBackIconClosesIt() {
        guest(driver.app());
        for (Intent shown : new Intent[] {
                new Intent(driver.app(), PaymentBankSuccessZakatActivity.class).putExtra("ZID", "77").putExtra("ZAKAT_TYPE", "Zakat"),
                new Intent(driver.app(), PaymentBankSuccessTakafulActivity.class).putExtra("TID", "78")}) {
            driver.start(shown);
            Activity success = driver.activity();
            driver.tap("imageView_back");
            waitFor(MainActivityV2.class);
            assertTrue(success.isFinishing());
            // the dashboard's replies arrive here, not in the next test
            driver.until("the dashboard", 20000, () -> driver.shows("Next Prayer is"));
        }
    }
}
