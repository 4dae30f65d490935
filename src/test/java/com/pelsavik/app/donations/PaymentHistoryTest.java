/*
 * Tests the payment history screen against orders made through donated() and marked paid through
 * paid(). Each donation adds two rows to "tabarru_orders", and all donations in a test fall in one
 * month, so one month group appears. Tests check that totals count only paid records, how amounts
 * are formatted under another locale and below one unit, what a country with no records shows, and
 * how the detail screen differs for paid and unpaid records.
 */
package com.pelsavik.app.donations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsavik.app.Activity.Main.ui.GlobalHistory.GlobalHistoryActivity;
import com.pelsavik.app.Activity.Main.ui.GlobalHistory.GlobalHistoryDetails;
import com.pelsavik.app.R;
import com.pelsavik.stub.Backend;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class PaymentHistoryTest extends DonationsTestBase {

    @Test
    public void historyGroupsByMonthAndTotalsOnlyPaidRecords() throws Exception {
        // Of the two donations only the 20 is paid, so the total is MYR 20 and not 50, while the
        // month still lists all four order rows.
        paid(donated(20));
        donated(30);
        driver.start(new Intent(driver.app(), GlobalHistoryActivity.class));
        driver.until("months", 10000, () -> rows("rv_history") == 1);
        assertEquals("MYR 20", text("textView_total"));
        driver.item("rv_history", 0);
        driver.until("records", 5000, () -> rows("rv") == 4);
    }

    @Test
    public void aRecordBelowOneUnitShowsItsLeadingZero() throws Exception {
        donated(20);
        // The stored amount is changed in the Backend before the history screen loads it.
        Backend.table("tabarru_orders").getJSONObject(0).put("totalPayment", "0.5");
        driver.start(new Intent(driver.app(), GlobalHistoryActivity.class));
        driver.until("months", 10000, () -> rows("rv_history") == 1);
        // the latest month opens expanded
        driver.until("records", 5000, () -> rows("rv") == 2);
        RecyclerView records = (RecyclerView) driver.view("rv");
        // The RecyclerView creates its row views only during layout, so it is measured and laid
        // out at 1080 by 1920 before children are read.
        records.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        records.layout(0, 0, 1080, 1920);
        List<String> amounts = new ArrayList<>();
        for (int i = 0; i < records.getChildCount(); i++) {
            amounts.add(((TextView) records.getChildAt(i).findViewById(R.id.textView_amount)).getText().toString());
        }
        assertTrue(amounts.toString(), amounts.contains("MYR 0.50"));
    }

    @Test
    public void totalsAreRightWhereTheDecimalIsAComma() throws Exception {
        paid(donated(20));
        java.util.Locale before = java.util.Locale.getDefault();
        // In the German locale the decimal separator is a comma, and the totals must still read
        // MYR 20.
        java.util.Locale.setDefault(java.util.Locale.GERMANY);
        try {
            driver.start(new Intent(driver.app(), GlobalHistoryActivity.class));
            driver.until("months", 10000, () -> rows("rv_history") == 1);
            assertEquals("MYR 20", text("textView_total"));
            assertEquals("MYR 20", text("textView_total1"));
        } finally {
            // The default locale is restored so that later tests are not formatted in German.
            java.util.Locale.setDefault(before);
        }
    }

    @Test
    public void aCountryWithoutRecordsShowsZeroTotals() throws Exception {
        paid(donated(20));
        driver.start(new Intent(driver.app(), GlobalHistoryActivity.class));
        driver.until("months", 10000, () -> rows("rv_history") == 1);
        driver.tap("imageView_settings");
        driver.until("countries", 5000, () -> rows("rv_country") == 3);
        // Switching to the second country, IDR, leaves no records in that currency, so both totals
        // fall to IDR 0.00.
        driver.item("rv_country", 1);
        driver.until("totals", 10000, () -> text("textView_total").equals("IDR 0.00"));
        assertEquals("IDR 0.00", text("textView_total1"));
    }

    @Test
    public void anUnpaidRecordCanBePaidOrDeleted() throws Exception {
        donated(30);
        driver.start(new Intent(driver.app(), GlobalHistoryActivity.class));
        driver.until("months", 10000, () -> rows("rv_history") == 1);
        driver.item("rv_history", 0);
        driver.until("records", 5000, () -> rows("rv") == 2);
        driver.item("rv", 0);
        waitFor(GlobalHistoryDetails.class);
        // An unpaid record offers payment.
        assertTrue(visible("button_payment"));
        driver.tap("button_payment");
        pick("Online Banking (FPX)");
        waitFor(com.pelsavik.app.Activity.Main.ui.Billplz.BankListActivityV2.class);
        // Backing out of the bank list returns to the same details screen, where the record can
        // still be deleted.
        driver.back();
        waitFor(GlobalHistoryDetails.class);
        driver.tap("button_delete");
        // The donation made two order rows and deleting the record removes one of them, leaving 1.
        driver.until("deleted", 5000, () -> Backend.table("tabarru_orders").length() == 1);
    }

    @Test
    public void aPaidRecordShowsItsReceipt() throws Exception {
        paid(donated(20));
        driver.start(new Intent(driver.app(), GlobalHistoryActivity.class));
        driver.until("months", 10000, () -> rows("rv_history") == 1);
        driver.item("rv_history", 0);
        driver.until("records", 5000, () -> rows("rv") == 2);
        driver.item("rv", 0);
        waitFor(GlobalHistoryDetails.class);
        assertTrue(visible("textView_receipt"));
        // A paid record shows its receipt and hides the delete button entirely (GONE).
        assertEquals(android.view.View.GONE, driver.view("button_delete").getVisibility());
    }
}
