/*
 * Drives the takaful screens for a user that TmmUser signs in before each test. The tests cover
 * the product list, buying a twelve-month plan by FPX, and the policy history with its details.
 * The policy helper makes policies by inserting a paid order into the stub backend and passing its
 * id to TmmUser.pay. The history shows these orders as active or inactive and leaves unpaid orders
 * out. The last test sets the JVM's default time zone to one whose clocks change before the policy
 * ends, and puts the zone back afterwards.
 */
package com.pelsavik.app.takaful;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.pelsavik.app.Activity.Main.ui.Billplz.BankListActivityV2;
import com.pelsavik.app.Activity.Main.ui.Takaful.DashboardTakaful;
import com.pelsavik.app.Activity.Main.ui.Takaful.TakafulActivity;
import com.pelsavik.app.Activity.Main.ui.Takaful.TakafulHistory;
import com.pelsavik.app.Activity.Main.ui.Takaful.TakafulHistoryDetailsActivity;
import com.pelsavik.app.AppRobolectric;
import com.pelsavik.stub.Backend;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class TakafulTest extends AppRobolectric {

    @Before
    public void user() {
        TmmUser.signIn(driver.app());
    }

    private void open() {
        driver.start(new Intent(driver.app(), DashboardTakaful.class)).run(1500);
    }

    @Test
    public void productsOpenTheirScreens() {
        open();
        // Rows 2 and 3 only show a toast, while row 0 opens the purchase screen.
        driver.item("rv", 2);
        assertEquals("Coming soon !!! ", ShadowToast.getTextOfLatestToast());
        driver.item("rv", 3);
        assertEquals("Currently not available", ShadowToast.getTextOfLatestToast());
        driver.item("rv", 0).run(1000);
        assertTrue(driver.activity() instanceof TakafulActivity);
    }

    @Test
    public void buyTheTwelveMonthPlan() {
        open();
        driver.item("rv", 0).run(1500);
        driver.tap("button_pay");
        assertEquals("Please fill in all the information", ShadowToast.getTextOfLatestToast());

        // This row chooses the twelve-month plan, as the order's months and the payment amount
        // below confirm.
        driver.tap("linear_takaful_three");
        driver.type("editText_name", "Aisyah Rahman").type("editText_phone", "0123456789").type("editText_email", "aisyah@example.com");
        driver.tap("editText_id_type").tap("textView_nric");
        String nric = "900115101234";
        // Each longer prefix of the number is typed in turn, as a keyboard types it, so anything
        // that reacts to each change sees every length up to twelve digits.
        for (int i = 1; i <= nric.length(); i++) driver.type("editText_id_type_no", nric.substring(0, i));
        // The date of birth is filled from the number's first six digits (year, month, day). The
        // field shows it day first, and the order stores it year first.
        assertEquals("15-01-1990", text("editText_dob"));
        driver.tap("editText_gender").tap("textView_female");
        driver.tap("edittext_payment_method");
        pick("Online Banking (FPX)");
        driver.tap("button_pay").run(1500);

        JSONObject order = Backend.table("takaful_orders").optJSONObject(0);
        assertEquals("12", order.optString("protection_month"));
        assertEquals("1990-01-15", order.optString("birth_date"));
        assertTrue(driver.activity() instanceof BankListActivityV2);
        Intent pay = driver.activity().getIntent();
        // The payment screen receives the order's backend id as its order number, the takaful
        // status, and the amount as text with two decimals.
        assertEquals(String.valueOf(order.opt("id")), pay.getStringExtra("orderNumber"));
        assertEquals("takaful", pay.getStringExtra("status"));
        assertEquals("12.00", pay.getStringExtra("amount"));
    }

    @Test
    public void policiesAreActiveUntilValidUntil() {
        // One six-month policy is paid at a fixed past time and one twelve-month policy is paid
        // now. The third order has no paid_at and must not be listed.
        policy("2024-01-02 10:00:00", "6");
        policy(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()), "12");
        Backend.insert("takaful_orders", Backend.obj("uid", TmmUser.ID, "did", "", "name", "Unpaid", "gender", "Male", "birth_date", "1990-01-15",
                "id_type", "NRIC No", "id_number", "900115101234", "phone_number", "0123", "email", "a@b.c", "protection_month", "6",
                "total_payment", "10.00", "payment_method", "billplz-fpx-direct", "created_at", "2026-01-01 10:00:00"));

        driver.start(new Intent(driver.app(), TakafulHistory.class)).run(1500);
        assertTrue(driver.texts(), driver.shows("Active Policy"));
        assertTrue(driver.texts(), driver.shows("Inactive Policy"));
        assertTrue(driver.texts(), !driver.shows("Unpaid"));
        driver.item("rv", 1).run(500);
        assertTrue(driver.activity() instanceof TakafulHistoryDetailsActivity);
        assertTrue(driver.texts(), driver.shows("NTPA000002") && driver.shows("Activated"));
        driver.view("imageView_download").performClick();
        assertTrue(org.robolectric.Shadows.shadowOf(driver.activity()).getNextStartedActivity().getDataString().startsWith(com.pelsavik.app.Url.Url.url_pelsavik));
    }

    @Test
    public void daysLeftCountEveryDayOverAClockChange() {
        java.util.TimeZone before = java.util.TimeZone.getDefault();
        try {
            // a zone whose clocks go forward between today and the policy's end: its midnights are an hour short of whole days
            java.time.LocalDate today = null, end = null;
            // Four zones are tried in turn, because any one zone may have no forward clock change
            // in the year ahead.
            for (String id : new String[]{"America/New_York", "Australia/Sydney", "Europe/London", "Africa/Cairo"}) {
                java.time.ZoneId z = java.time.ZoneId.of(id);
                today = java.time.LocalDate.now(z);
                for (java.time.LocalDate d = today.plusDays(1); end == null && d.isBefore(today.plusYears(1)); d = d.plusDays(1)) {
                    // A day qualifies when the UTC offset at its midnight is greater than today's,
                    // which means the clocks went forward in between. Days after the 28th are
                    // skipped so that going back six months and forward again returns to the same
                    // day. The first match sets the default zone and ends both loops.
                    if (d.getDayOfMonth() <= 28 && z.getRules().getOffset(d.atStartOfDay(z).toInstant()).getTotalSeconds()
                            > z.getRules().getOffset(today.atStartOfDay(z).toInstant()).getTotalSeconds()) {
                        end = d;
                        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone(id));
                    }
                }
                if (end != null) break;
            }
            // Paid six months before the chosen day, the policy ends on that day. Across one
            // forward change the midnights are 24n − 1 hours apart, so dividing the elapsed
            // milliseconds by a day's length would give n − 1. The shown count must be n.
            policy(end.minusMonths(6) + " 10:00:00", "6");
            driver.start(new Intent(driver.app(), TakafulHistory.class)).run(1500);
            driver.item("rv", 0).run(500);
            assertEquals(String.valueOf(java.time.temporal.ChronoUnit.DAYS.between(today, end)), text("textView_days"));
        } finally {
            // The default zone is shared by every test in the JVM, so it is restored in finally.
            java.util.TimeZone.setDefault(before);
        }
    }

    private static void policy(String paidAt, String months) {
        JSONObject o = Backend.insert("takaful_orders", Backend.obj("uid", TmmUser.ID, "did", "", "name", "Aisyah Rahman", "gender", "Female",
                "birth_date", "1990-01-15", "id_type", "NRIC No", "id_number", "900115101234", "phone_number", "0123456789",
                "email", TmmUser.EMAIL, "protection_month", months, "total_payment", "10.00", "payment_method", "billplz-fpx-direct",
                "created_at", paidAt, "paid_at", paidAt));
        TmmUser.pay("takaful", o.opt("id"));
    }
}
