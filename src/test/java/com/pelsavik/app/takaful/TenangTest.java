/*
 * Drives the Tenang takaful flow for a signed-in user, from the product page to the bank list and
 * then to the application history. The details form is first refused by toasts: once while it is
 * empty and once while the terms are unticked. It then hands the order number and amount to the
 * payment screen. The history screen shows the application as in progress until the bill for that
 * order is marked paid, and then shows it as a success.
 */
package com.pelsavik.app.takaful;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.pelsavik.app.Activity.Main.ui.Billplz.BankListActivityV2;
import com.pelsavik.app.Activity.Main.ui.Takaful.TenangDetailsActivity;
import com.pelsavik.app.Activity.Main.ui.Takaful.TenangHistory;
import com.pelsavik.app.Activity.Main.ui.Takaful.TenangMainActivity;
import com.pelsavik.app.AppRobolectric;
import com.pelsavik.stub.Backend;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class TenangTest extends AppRobolectric {

    @Test
    public void applyThenFollowTheApplication() {
        // Signing in must come before the first screen starts, so that the screen loads with a
        // known user and token.
        TmmUser.signIn(driver.app());
        // The 1500 ms run lets the screen finish loading before its texts are checked. Passing
        // driver.texts() as the assertion message puts what was on screen into any failure.
        driver.start(new Intent(driver.app(), TenangMainActivity.class)).run(1500);
        assertTrue(driver.texts(), driver.shows("MyTenang Care") && driver.shows("Hospital cash") && driver.shows("Malaysian aged 18 to 60"));

        driver.tap("button_next").run(500);
        assertTrue(driver.activity() instanceof TenangDetailsActivity);
        // With every field empty, the completeness check is the first to refuse the form.
        driver.tap("button_apply");
        assertEquals("Please fill in all the details", ShadowToast.getTextOfLatestToast());
        driver.type("editText_name", TmmUser.NAME).type("editText_email", TmmUser.EMAIL).type("editText_id_no", "900115101234").type("editText_phone", "0123456789").type("editText_address", "12 Jalan Ampang")
                .type("editText_state", "Kuala Lumpur").type("editText_postcode", "50450");
        // Every field is now filled, so the terms check is the one that refuses next; the fields
        // are checked before the tick.
        driver.tap("button_apply");
        assertEquals("Please agree to the terms and conditions", ShadowToast.getTextOfLatestToast());
        // Only with the terms ticked does Apply leave for the bank list, carrying the order number
        // and amount as intent extras.
        driver.tap("checkBox_agree").tap("button_apply").run(1500);
        assertTrue(driver.activity() instanceof BankListActivityV2);
        assertEquals("MTC000001", driver.activity().getIntent().getStringExtra("orderNumber"));
        assertEquals("35.00", driver.activity().getIntent().getStringExtra("amount"));

        // History is started fresh, before any payment, so only the in-progress section should
        // show.
        driver.start(new Intent(driver.app(), TenangHistory.class)).run(1500);
        assertEquals(View.VISIBLE, driver.view("linear_in_progress").getVisibility());
        assertTrue(driver.texts(), driver.shows("In progress") && !driver.shows("Success"));

        // TmmUser.pay marks the bill for this order as paid, or inserts a paid bill if none
        // exists. History is then restarted so it reloads the new state.
        TmmUser.pay("tenang", "MTC000001");
        driver.start(new Intent(driver.app(), TenangHistory.class)).run(1500);
        assertEquals(View.VISIBLE, driver.view("linear_success").getVisibility());
        assertTrue(driver.texts(), driver.shows("MTC-P000001") && driver.shows("Success") && !driver.shows("In progress"));
        // Exactly one application row shows that applying once and opening history twice stored a
        // single application.
        assertEquals(1, Backend.table("tenang_applications").length());
    }
}
