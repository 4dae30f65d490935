/*
 * Covers the zakat flow against the backend. Bodies are listed by country, a body's scheme is
 * opened, and payer details plus the niat pop-up create an order that ends on the bank list. The
 * history screen is checked for its totals, receipt and delete. Popup views are searched through
 * Robolectric's window manager shadow, because they sit outside the activity's own view tree.
 * order() inserts orders straight into the backend and marks them paid with a matching
 * payment_bills row, so history totals can be checked at exact times.
 */
package com.pelsavik.app.zakat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.Activity.Main.ui.Billplz.BankListActivityV2;
import com.pelsavik.app.Activity.Main.ui.NewFragment.DashboardV2;
import com.pelsavik.app.Activity.Main.ui.Zakat.ZakatActivityV2;
import com.pelsavik.app.Activity.Main.ui.Zakat.ZakatDetails;
import com.pelsavik.app.AppRobolectric;
import com.pelsavik.app.Common.PreferenceLanguage;
import com.pelsavik.stub.Backend;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** The zakat jobs: a body by country, its scheme, payer details and payment, history and receipt. */
public class ZakatTest extends AppRobolectric {

    private RecyclerView list(String id) {
        return (RecyclerView) driver.view(id);
    }

    /**
     * Opens the zakat screen, waits for the bodies to load, picks the body at this index, then
     * waits until the scheme page shows its verse reference.
     */
    private void openScheme(int body) {
        driver.start(new Intent(driver.app(), ZakatActivityV2.class));
        driver.until("zakat bodies", 10000, () -> list("recyclerView").getAdapter().getItemCount() > 0);
        driver.item("recyclerView", body);
        driver.until("scheme", 10000, () -> driver.shows("Surah At-Tawbah 9:103"));
    }

    /** A view of a popup window (the country sheet, the niat confirmation). */
    private View popup(String idName) {
        // Each popup lives in its own window, so every root the window manager holds is searched
        // in turn.
        int id = driver.app().getResources().getIdentifier(idName, "id", driver.app().getPackageName());
        ShadowWindowManagerImpl wm = Shadow.extract(driver.activity().getWindowManager());
        for (View root : wm.getViews()) {
            View v = root.findViewById(id);
            // Only a shown view counts, so a hidden copy left by a popup that has closed is
            // skipped.
            if (v != null && v.isShown()) return v;
        }
        // Reaching here means no window held a visible view with this id, so the popup never
        // opened.
        throw new AssertionError("no popup view " + idName);
    }

    /** The scheme's direct payment: payer details, niat, order; ends on the bank list. */
    private void payDirect(String digits) {
        openScheme(0);
        pay(digits);
        driver.until("bank list", 10000, () -> driver.activity() instanceof BankListActivityV2);
    }

    /** On the scheme shown: the amount, payer details, niat; make payment tapped. */
    private void pay(String digits) {
        // The amount field takes typed digits as cents: 15000 shows as MYR 150.00, as
        // paysKnownAmountAfterPayerDetails checks.
        driver.type("et_totalPaid", digits);
        driver.tap("btn_direcPay");
        driver.type("et_idNumber", "900101-14-5678");
        driver.type("et_fullname", "Aminah Binti Ali");
        driver.type("et_mobileNo", "0123456789");
        driver.type("et_emailadd", "aminah@example.com");
        driver.type("et_address", "12 Jalan Damai");
        driver.type("et_postCode", "50450");
        // Pay now opens the niat popup, and its make-payment button sends the order.
        driver.tap("btn_payNow");
        popup("btn_makePayment").performClick();
    }

    @Test
    public void choosesBodyByCountry() {
        driver.start(new Intent(driver.app(), ZakatActivityV2.class));
        // Four bodies in all at the start, with the first country shown as Malaysia.
        driver.until("zakat bodies", 10000, () -> list("recyclerView").getAdapter().getItemCount() == 4);
        assertEquals("Malaysia", text("country_name"));
        chooseIndonesia();
        assertEquals("Indonesia", text("country_name"));
    }

    @Test
    public void readsSchemeTypeAndHaul() {
        openScheme(1);
        assertTrue(driver.shows("Take from their wealth a charity"));
        assertTrue(driver.shows("MYR 24,700.00"));
        // The scheme's chosen haul and type are kept in static fields of ZakatDetails, which later
        // steps read.
        assertEquals("1447H", ZakatDetails.selectNisab);
        assertEquals(1, ZakatDetails.selectedTypeId);
    }

    @Test
    public void paysKnownAmountAfterPayerDetails() throws Exception {
        openScheme(0);
        driver.type("et_totalPaid", "15000");
        // The typed digits fill from the right as cents: 15000 becomes 150.00.
        assertEquals("MYR 150.00", text("et_totalPaid"));
        driver.tap("btn_direcPay");
        // Pay now with empty payer details is refused on the first required field, the ID number,
        // and no order is stored.
        driver.tap("btn_payNow");
        assertEquals("ID Number is required.", ((EditText) driver.view("et_idNumber")).getError().toString());
        assertEquals(0, Backend.table("zakat_orders").length());

        // Back closes the payer details; payDirect then starts again from a fresh scheme.
        driver.back();
        payDirect("15000");
        Activity bank = driver.activity();
        assertEquals("zakat_global", bank.getIntent().getStringExtra("status"));
        assertEquals("150.00", bank.getIntent().getStringExtra("amount"));
        JSONObject order = Backend.table("zakat_orders").getJSONObject(0);
        // The bank list's order number is the stored order's id.
        assertEquals(String.valueOf(order.get("id")), bank.getIntent().getStringExtra("orderNumber"));
        assertEquals("Aminah Binti Ali", order.getString("fullname"));
        // The order's state field carries the body's name.
        assertEquals("Zakat Wilayah Persekutuan", order.getString("state"));
    }

    /** Make payment closes the niat pop-up: back from the bank list it is gone, no second order. */
    @Test
    public void makePaymentClosesTheNiatPopup() {
        payDirect("15000");
        // The latest popup window is the niat one, and it must have closed once payment was made.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    /** The user leaves the payer details before the order's reply: made or refused, it finds no screen. */
    @Test
    public void leavingBeforeTheOrderReply() {
        guest(driver.app());
        // the dashboard first: its loader is the one an error reply closes
        driver.start(new Intent(driver.app(), MainActivityV2.class));
        // Waits until DashboardV2 has created its static loading dialog, which an error reply is
        // expected to close.
        driver.until("dashboard", 10000, () -> DashboardV2.loadingDialog != null);
        openScheme(0);
        payAndLeave();
        // The first order is stored even though its payer screen was gone when the reply came, and
        // the app stays on the zakat screen.
        assertEquals(1, Backend.table("zakat_orders").length());
        assertTrue(driver.activity() instanceof ZakatActivityV2);

        // the body withdrawn meanwhile: the server refuses the order
        openScheme(0);
        // Deleting the chosen body on the backend makes the next order fail, so the table still
        // holds one order.
        Backend.delete("zakat_bodies", "id", ZakatDetails.zakadID);
        payAndLeave();
        assertEquals(1, Backend.table("zakat_orders").length());
        assertTrue(driver.activity() instanceof ZakatActivityV2);
    }

    /** Make payment, then back while the server is slow: it answers once the details have gone. */
    private void payAndLeave() {
        synchronized (Backend.class) {  // the stand-in waits for this lock
            // Paying and going back both happen while the lock is held, so the reply cannot come
            // before the payer screen is gone.
            pay("15000");
            driver.back().run(1000);
        }
        // With the lock released, the reply arrives and is handled with no payer screen left to
        // update.
        driver.run(1000);
    }

    @Test
    public void remembersPayerDetailsWhenAsked() {
        openScheme(0);
        driver.type("et_totalPaid", "500");
        driver.tap("btn_direcPay");
        driver.type("et_fullname", "Aminah Binti Ali");
        // Ticking the box saves the payer details at once to the MySharedPref preferences.
        driver.tap("checkBox");
        SharedPreferences p = driver.app().getSharedPreferences("MySharedPref", 0);
        assertEquals("Aminah Binti Ali", p.getString("fullname", ""));
    }

    @Test
    public void historyTotalsReceiptAndDelete() throws Exception {
        payDirect("15000");
        // Two orders are made: 150.00 first, then 50.00.
        payDirect("5000");
        // the bill of the first order paid: only a test may do this
        JSONObject first = Backend.table("zakat_orders").getJSONObject(0);
        // A bill carrying the first order's id marks that order paid; the second order stays
        // unpaid.
        Backend.insert("payment_bills", Backend.obj("orderNumber", String.valueOf(first.get("id")), "type", "zakat_global", "paid", true));

        driver.start(new Intent(driver.app(), ZakatActivityV2.class));
        driver.until("zakat bodies", 10000, () -> list("recyclerView").getAdapter().getItemCount() > 0);
        driver.tap("imageView_history");
        // The history has one month group, and both totals count only the paid 150.00.
        driver.until("history", 10000, () -> list("recyclerViewHistory").getAdapter().getItemCount() == 1);
        assertEquals("RM 150.00", text("tv_totalSpent"));
        assertEquals("RM 150.00", text("tv_totalSpentThisMonth"));

        // the second (unpaid) order's receipt: delete it
        RecyclerView months = list("recyclerViewHistory");
        // Both nested lists are measured and laid out by hand so their view holders exist for
        // clicking.
        months.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        months.layout(0, 0, 1080, 1920);
        RecyclerView rows = months.findViewHolderForAdapterPosition(0).itemView.findViewById(
                driver.app().getResources().getIdentifier("rv_transaction", "id", driver.app().getPackageName()));
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1080, 1920);
        // rows in the order posted: the second is the unpaid one
        assertEquals(2, rows.getAdapter().getItemCount());
        // Opens the receipt of the second row, the unpaid 50.00 order.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        driver.run(500);
        assertTrue(driver.shows("Not Paid"));
        driver.tap("btn_delete");
        // Delete removes that order on the backend, leaving only the paid one.
        driver.until("order deleted", 10000, () -> Backend.table("zakat_orders").length() == 1);
    }

    /** A paid (or unpaid) order of this device, created at this time with this fraction of a second. */
    private void order(int body, String total, String currency, Calendar created, String fraction, boolean paid) throws Exception {
        // The timestamp is written in UTC: the seconds, then the fraction passed in (for example
        // ".999999"), then "Z".
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        String at = utc.format(created.getTime()) + fraction + "Z";
        // The order carries ZakatActivityV2's device id and an empty user id, so it belongs to
        // this device.
        JSONObject o = Backend.insert("zakat_orders", Backend.obj("user_id", "", "device_id", ZakatActivityV2.device_id,
                "fullname", "Aminah Binti Ali", "email", "aminah@example.com", "phone_no", "0123456789", "zakat_id", body,
                "zakat_type_id", "2", "haul_year", "1447H", "address", "12 Jalan Damai", "postcode", "50450", "state", "Zakat",
                "total_payment", total, "currency_code", currency, "created_at", at, "updated_at", at));
        // A paid order gets a payment_bills row keyed by its id, as the server would after
        // payment.
        if (paid) Backend.insert("payment_bills", Backend.obj("orderNumber", String.valueOf(o.get("id")), "type", "zakat_global", "paid", true));
    }

    /** The app in Indonesian, a comma for the decimal mark: the direct amount is the one typed, also after a lone dot. */
    @Test
    public void directAmountInCommaLocaleAndAfterALoneDot() {
        guest(driver.app());
        new PreferenceLanguage(driver.app()).createLoginSession("id");
        driver.launch(3000);
        openScheme(0);
        // A lone dot is typed first; the digits that follow must still read as 150.00.
        driver.type("et_totalPaid", ".");
        driver.type("et_totalPaid", "15000");
        assertEquals("MYR 150.00", text("et_totalPaid"));
        driver.tap("btn_direcPay");
        String shown = text("tv_total_amount");
        // The Indonesian locale may show a comma as the decimal mark, so either mark is accepted.
        assertTrue(shown, shown.matches("RM 150[.,]00"));
    }

    /** The country sheet's second row, Indonesia, and its two bodies. */
    private void chooseIndonesia() {
        driver.tap("linear_country");
        // The country list sits in a popup window, so it is found through popup() and laid out by
        // hand.
        RecyclerView countries = (RecyclerView) popup("rvCountries");
        countries.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        countries.layout(0, 0, 1080, 1920);
        // Row 1 is Indonesia, and its two bodies replace the list.
        countries.findViewHolderForAdapterPosition(1).itemView.performClick();
        driver.until("bodies of Indonesia", 10000, () -> list("recyclerView").getAdapter().getItemCount() == 2);
    }

    /** Indonesia chosen: the scheme's amount in rupiah, and the history of Indonesian orders. */
    @Test
    public void indonesiaSchemeAndHistoryInRupiah() throws Exception {
        driver.start(new Intent(driver.app(), ZakatActivityV2.class));
        driver.until("zakat bodies", 10000, () -> list("recyclerView").getAdapter().getItemCount() == 4);
        // One Malaysian and one Indonesian order, both paid; the Indonesian history must count
        // only the IDR order.
        order(1, "150.00", "MYR", Calendar.getInstance(), ".000000", true);
        order(5, "50000.00", "IDR", Calendar.getInstance(), ".000000", true);
        chooseIndonesia();
        driver.item("recyclerView", 0);
        driver.until("scheme", 10000, () -> driver.shows("Surah At-Tawbah 9:103"));
        // Before anything is typed, the amount shows in the body's currency.
        assertEquals("IDR 0.00", text("et_totalPaid"));
        driver.type("et_totalPaid", "15000");
        assertEquals("IDR 150.00", text("et_totalPaid"));

        driver.tap("imageView_history");
        driver.until("history", 10000, () -> list("recyclerViewHistory").getAdapter().getItemCount() == 1);
        // Only the IDR 50,000.00 is counted; the MYR 150.00 order is left out.
        assertEquals("IDR 50,000.00", text("tv_totalSpent"));
    }

    /** The user leaves the receipt before the delete reply: the order is gone, the history shows. */
    @Test
    public void leavingTheReceiptBeforeTheDeleteReply() throws Exception {
        driver.start(new Intent(driver.app(), ZakatActivityV2.class));
        driver.until("zakat bodies", 10000, () -> list("recyclerView").getAdapter().getItemCount() > 0);
        order(1, "150.00", "MYR", Calendar.getInstance(), ".000000", false);
        driver.tap("imageView_history");
        driver.until("history", 10000, () -> list("recyclerViewHistory").getAdapter().getItemCount() == 1);
        // Opens the receipt of the one unpaid order.
        driver.item("rv_transaction", 0);
        driver.view("btn_delete").performClick();
        // Back right after delete, so the reply arrives once the receipt has gone.
        driver.back();
        driver.until("order deleted", 10000, () -> Backend.table("zakat_orders").length() == 0).run(500);
        // The history screen is still showing after the late reply.
        assertTrue(driver.shows("Zakat History"));
    }

    /** An order made for an Indonesian body is in rupiah, as its amounts are shown. */
    @Test
    public void indonesianOrderIsInRupiah() throws Exception {
        driver.start(new Intent(driver.app(), ZakatActivityV2.class));
        driver.until("zakat bodies", 10000, () -> list("recyclerView").getAdapter().getItemCount() == 4);
        chooseIndonesia();
        driver.item("recyclerView", 0);
        driver.until("scheme", 10000, () -> driver.shows("Surah At-Tawbah 9:103"));
        pay("15000");
        driver.until("bank list", 10000, () -> driver.activity() instanceof BankListActivityV2);
        // An order made for an Indonesian body is stored with the IDR currency code.
        assertEquals("IDR", Backend.table("zakat_orders").getJSONObject(0).getString("currency_code"));
    }

    /** Last month's total: the paid orders from its first to its last moment, not the unpaid one. */
    @Test
    public void historyLastMonthCountsItsPaidOrders() throws Exception {
        driver.start(new Intent(driver.app(), ZakatActivityV2.class));
        driver.until("zakat bodies", 10000, () -> list("recyclerView").getAdapter().getItemCount() > 0);
        // The first order is set at 00:00:01 on the first day of last month; milliseconds are left
        // as they were.
        Calendar first = Calendar.getInstance();
        first.add(Calendar.MONTH, -1);
        first.set(Calendar.DAY_OF_MONTH, 1);
        first.set(Calendar.HOUR_OF_DAY, 0);
        first.set(Calendar.MINUTE, 0);
        first.set(Calendar.SECOND, 1);
        // The middle order, an unpaid 1000.00 on the 15th, must not be counted.
        Calendar middle = (Calendar) first.clone();
        middle.set(Calendar.DAY_OF_MONTH, 15);
        Calendar last = (Calendar) first.clone();
        // The last order falls on the last day of last month at 23:50, with a fraction of .999999.
        last.set(Calendar.DAY_OF_MONTH, last.getActualMaximum(Calendar.DAY_OF_MONTH));
        last.set(Calendar.HOUR_OF_DAY, 23);
        last.set(Calendar.MINUTE, 50);
        order(1, "50.00", "MYR", first, ".000000", true);
        order(1, "1000.00", "MYR", middle, ".000000", false);
        order(1, "100.00", "MYR", last, ".999999", true);

        driver.tap("imageView_history");
        // The paid orders add up to 50 + 100 = 150. This month's total is 0.00, and a single month
        // group is listed.
        driver.until("history", 10000, () -> text("tv_totalSpent").equals("RM 150.00"));
        assertEquals("RM 150.00", text("tv_totalSpentThisLastMonth"));
        assertEquals("0.00", text("tv_totalSpentThisMonth"));
        assertEquals(1, list("recyclerViewHistory").getAdapter().getItemCount());
    }
}
