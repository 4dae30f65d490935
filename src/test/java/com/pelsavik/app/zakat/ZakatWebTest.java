/*
 * Tests, under Robolectric, the zakat web screens, with a backend stub and a user signed in before
 * each test. The payment test stores an unpaid order and opens ZakatHistory. It then fetches the
 * URL the WebView was given and finds that order's createPayment intent link in the HTML. The
 * WebView's client must claim that link and open the bank list with the order's amount. The
 * explore test only checks which URLs the WebView is told to load.
 */
package com.pelsavik.app.zakat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.Activity.Main.ui.Billplz.BankListActivityV2;
import com.pelsavik.app.Activity.Main.ui.Zakat.ZakatHistory;
import com.pelsavik.app.AppRobolectric;
import com.pelsavik.app.Url.Url;
import com.pelsavik.stub.Backend;

import org.junit.Before;
import org.junit.Test;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The web zakat history and its payment link; the fidyah and sadaqah pages. */
public class ZakatWebTest extends AppRobolectric {

    @Before
    public void signedIn() {
        user(driver.app(), "Aminah Binti Ali", "aminah@example.com", "tok-zakat");
    }

    /**
     * Robolectric's WebView only records the URL it is asked to load, so the page is fetched again
     * from that URL and decoded as UTF-8; it throws if no URL has been loaded yet.
     */
    private String page(WebView web) throws Exception {
        try (InputStream in = new URL(shadowOf(web).getLastLoadedUrl()).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void webHistoryPaysUnpaidOrder() throws Exception {
        // The order must belong to the user signed in above, so its user_id is the id of the first
        // users row holding that token, turned into a string.
        String uid = String.valueOf(Backend.where("users", "token", "tok-zakat").get(0).get("id"));
        // The total of 52.50 in MYR is the figure the page must list as unpaid and the amount the
        // bank list must receive.
        Backend.insert("zakat_orders", Backend.obj("user_id", uid, "device_id", "", "fullname", "Aminah Binti Ali", "email", "aminah@example.com",
                "phone_no", "0123456789", "zakat_id", 2, "zakat_type_id", "2", "haul_year", "1447H", "address", "12 Jalan Damai",
                "postcode", "50450", "state", "Zakat Selangor", "total_payment", "52.50", "currency_code", "MYR"));
        driver.start(new Intent(driver.app(), ZakatHistory.class));
        // The page is given to the WebView only after the activity starts, so this waits, with a
        // limit of 10000, until a URL has been loaded.
        driver.until("portal page", 10000, () -> shadowOf((WebView) driver.view("webview")).getLastLoadedUrl() != null);
        WebView web = (WebView) driver.view("webview");
        String html = page(web);
        assertTrue(html.contains("MYR 52.50 - Unpaid"));
        Matcher m = Pattern.compile("href=\"(intent://createPayment[^\"]+)\"").matcher(html);
        assertTrue(m.find());
        // the link is the app's: the WebView stays on the page
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, m.group(1)));
        driver.until("bank list", 10000, () -> driver.activity() instanceof BankListActivityV2);
        // The bank list learns what it pays for only from the intent extras: status zakat, and the
        // amount as the same text as the stored total.
        assertEquals("zakat", driver.activity().getIntent().getStringExtra("status"));
        assertEquals("52.50", driver.activity().getIntent().getStringExtra("amount"));
    }

    /** The explore grid's Fidyah and Sadaqah open the app's web pages for them. */
    @Test
    public void fidyahAndSadaqahFromTheExploreGrid() {
        driver.start(new Intent(driver.app(), MainActivityV2.class)).tap("linear_explore");
        driver.until("the categories", 10000, () -> driver.shows("Giving"));
        driver.item("rv_explore", 0).item("rv_explore", 1);
        driver.until("the giving items", 10000, () -> driver.shows("Fidyah"));
        driver.tapText("Fidyah");
        // Only the requested URL is compared, the base web URL plus the page name, so these pages
        // are never fetched.
        assertEquals(Url.url_pelsavik_web + "fidyah", shadowOf((WebView) driver.view("webview")).getLastLoadedUrl());
        // Going back returns to the explore grid so that Sadaqah can be tapped in the same list.
        driver.back().tapText("Sadaqah");
        assertEquals(Url.url_pelsavik_web + "sadaqah", shadowOf((WebView) driver.view("webview")).getLastLoadedUrl());
    }
}
