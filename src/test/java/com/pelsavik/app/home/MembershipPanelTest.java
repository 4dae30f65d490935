package com.pelsavik.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.Activity.Main.ui.Billplz.WebViewPaymentActivity;
import com.pelsavik.app.AppRobolectric;
import com.pelsavik.app.R;
import com.pelsavik.stub.Backend;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class MembershipPanelTest extends AppRobolectric {

    /** The loyalty link opens the plans panel; subscribing to a paid tier creates the order and opens its payment, unpaid. */
    @Test
    public void subscribeGoesToPayment() {
        Home.signedIn(driver);
        driver.start(new Intent(driver.app(), MainActivityV2.class).putExtra("key_name", "slideup"));
        driver.until("the plans", 10000, () -> MainActivityV2.slideUp_membership.isVisible() && MainActivityV2.rv_plan.getAdapter().getItemCount() > 1);
        RecyclerView rv = MainActivityV2.rv_plan;
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 1920);
        rv.scrollToPosition(1);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 1920);
        ((Button) rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.button_sub)).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        driver.until("the payment page", 10000, () -> driver.activity() instanceof WebViewPaymentActivity);
        assertEquals("membership", driver.activity().getIntent().getStringExtra("status"));
        assertEquals(1, Backend.table("subscriptions").length());
        assertTrue(!"active".equals(MainActivityV2.membership_status_global));
    }
}
