package com.pelsavik.app.donations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.pelsavik.app.Activity.Main.ui.GlobalHistory.GlobalHistoryActivity;
import com.pelsavik.app.Activity.Main.ui.GlobalHistory.GlobalHistoryDetails;
import com.pelsavik.stub.Backend;

import org.junit.Test;

public class PaymentHistoryTest extends DonationsTestBase {

    @Test
    public void historyGroupsByMonthAndTotalsOnlyPaidRecords() throws Exception {
        paid(donated(20));
        donated(30);
        driver.start(new Intent(driver.app(), GlobalHistoryActivity.class));
        driver.until("months", 10000, () -> rows("rv_history") == 1);
        assertEquals("MYR 20", text("textView_total"));
        driver.item("rv_history", 0);
        driver.until("records", 5000, () -> rows("rv") == 4);
    }

    @Test
    public void totalsAreRightWhereTheDecimalIsAComma() throws Exception {
        paid(donated(20));
        java.util.Locale before = java.util.Locale.getDefault();
        java.util.Locale.setDefault(java.util.Locale.GERMANY);
        try {
            driver.start(new Intent(driver.app(), GlobalHistoryActivity.class));
            driver.until("months", 10000, () -> rows("rv_history") == 1);
            assertEquals("MYR 20", text("textView_total"));
            assertEquals("MYR 20", text("textView_total1"));
        } finally {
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
        assertTrue(visible("button_payment"));
        driver.tap("button_payment");
        pick("Online Banking (FPX)");
        waitFor(com.pelsavik.app.Activity.Main.ui.Billplz.BankListActivityV2.class);
        driver.back();
        waitFor(GlobalHistoryDetails.class);
        driver.tap("button_delete");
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
        assertEquals(android.view.View.GONE, driver.view("button_delete").getVisibility());
    }
}
