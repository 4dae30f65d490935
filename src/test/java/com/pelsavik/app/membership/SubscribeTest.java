/*
 * Exercises membership purchase, renewal, plan-card content and the feature intro against the stub
 * backend. Every test starts from a signed-in user on the main screen with the default zone set to
 * Kuala Lumpur. card(n) forces the plans list through layout so that its view holder at n exists,
 * and confirm() presses the positive button of the latest dialog. Both purchase and cancellation
 * follow the same steps: a card click, then confirm. Membership state is read back through
 * MainActivityV2.getProfile(), which updates the static membership_status_global, so each read is
 * followed by a run to let the reply arrive.
 */
package com.pelsavik.app.membership;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.Activity.Main.ui.Billplz.WebViewPaymentActivity;
import com.pelsavik.app.Activity.Main.ui.Membership.DashboardMembershipV2;
import com.pelsavik.app.Activity.Main.ui.Membership.MembershipInfo;
import com.pelsavik.app.Activity.Main.ui.Membership.V3.DashboardMembershipV3;
import com.pelsavik.app.AppRobolectric;
import com.pelsavik.app.R;
import com.pelsavik.app.takaful.TmmUser;
import com.pelsavik.stub.Backend;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class SubscribeTest extends AppRobolectric {

    @Before
    public void user() {
        // The zone is set before the main screen starts, so any time logic the screens run uses
        // this zone.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kuala_Lumpur"));
        TmmUser.signIn(driver.app());
        driver.start(new Intent(driver.app(), MainActivityV2.class)).run(3000);
    }

    /** The button of tier card N on the membership panel. */
    private Button card(int n) {
        // The list is measured at 1080 px wide with height capped at 1920, laid out, scrolled to
        // n, then measured and laid out again. The second pass binds the holder at position n;
        // without it, findViewHolderForAdapterPosition returns null for a card that was off
        // screen.
        RecyclerView plans = (RecyclerView) driver.view("rv_plan");
        plans.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        plans.layout(0, 0, 1080, plans.getMeasuredHeight());
        plans.scrollToPosition(n);
        plans.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        plans.layout(0, 0, 1080, plans.getMeasuredHeight());
        return plans.findViewHolderForAdapterPosition(n).itemView.findViewById(R.id.button_sub);
    }

    /**
     * Presses the positive button of the most recent dialog, then waits 1.5 s for the request it
     * sends.
     */
    private void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        driver.run(1500);
    }

    @Test
    public void subscribingIsAPurchase() throws Exception {
        assertEquals("Subscribe Now", text("txt_member_status"));
        card(2).performClick();
        confirm();
        // Confirming card position 2 creates the first subscription row with tier "3" and currency
        // MYR, so card position and tier value differ by one here.
        JSONObject sub = Backend.table("subscriptions").getJSONObject(0);
        assertEquals("3", sub.getString("tier"));
        assertEquals("MYR", sub.getString("currencyCode"));
        assertTrue(driver.activity() instanceof WebViewPaymentActivity);
        assertEquals("membership", driver.activity().getIntent().getStringExtra("status"));

        // leaving the gateway unpaid: the plans screen says so, and the subscription grants nothing
        driver.back();
        // Backing out of the gateway unpaid lands on the plans dashboard with a Failed dialog,
        // which is dismissed before the test waits for the plan prices.
        assertTrue(driver.activity() instanceof DashboardMembershipV3);
        assertTrue(driver.texts(), driver.shows("Failed"));
        ShadowDialog.getLatestDialog().dismiss();
        driver.until("the plan prices", 10000, () -> driver.shows("RM 19.90"));
        driver.back();
        assertTrue(driver.activity() instanceof MainActivityV2);
        // getProfile() refreshes membership_status_global; until the bill is paid it reads
        // pending_payment.
        MainActivityV2.getProfile();
        driver.run(1500);
        assertEquals("pending_payment", MainActivityV2.membership_status_global);

        // Paying against the subscription's number at the stub turns the next profile fetch to
        // active, and card 2's button then reads Unsubscribe.
        TmmUser.pay("", sub.getString("number"));
        MainActivityV2.getProfile();
        driver.run(1500);
        assertEquals("active", MainActivityV2.membership_status_global);
        assertEquals("Subscribed", text("txt_member_status"));
        assertEquals("Unsubscribe", card(2).getText().toString());

        // Clicking the same card again and confirming only sets isPendingCancellation on the row;
        // the status stays active, so the request by itself does not end the membership.
        card(2).performClick();
        confirm();
        assertTrue(Backend.table("subscriptions").getJSONObject(0).getBoolean("isPendingCancellation"));
        assertEquals("active", MainActivityV2.membership_status_global);
    }

    @Test
    public void aLapsedPaidPlanAsksForRenewal() throws Exception {
        // A paid subscription with an old created_at makes the profile report cancel. Continue
        // then opens the gateway with status membership_update for a new membership_renewal bill,
        // whose orderNumber is the subscription number and whose id ends the loaded URL.
        Backend.insert("subscriptions", Backend.obj("owner", TmmUser.ID, "tier", "3", "currencyCode", "MYR",
                "created_at", "2020-01-01 10:00:00", "isPendingCancellation", false, "number", "SUB000009"));
        TmmUser.pay("", "SUB000009");
        MainActivityV2.getProfile();
        driver.until("the renewal asked", 10000, () -> "cancel".equals(MainActivityV2.membership_status_global));
        driver.tap("button_continue");
        assertTrue(driver.activity() instanceof WebViewPaymentActivity);
        assertEquals("membership_update", driver.activity().getIntent().getStringExtra("status"));
        JSONObject renewal = Backend.where("payment_bills", "type", "membership_renewal").get(0);
        assertEquals("SUB000009", renewal.getString("orderNumber"));
        assertTrue(driver.activity().getIntent().getStringExtra("url").endsWith("payments.example/bill/" + renewal.get("id")));
    }

    @Test
    public void planCardsDescribeTheirFeatures() {
        // card(2) is called here only to bind position 2's holder; the titles of its feature rows
        // are then collected one by one.
        card(2);
        RecyclerView features = ((RecyclerView) driver.view("rv_plan")).findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.rv_item_features);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < features.getChildCount(); i++) {
            shown.add(((TextView) features.getChildAt(i).findViewById(R.id.textView_title)).getText().toString());
        }
        assertTrue(shown.toString(), shown.contains("Watch every NoorTV programme"));
        assertTrue(shown.toString(), shown.contains("Checks a day"));
    }

    @Test
    public void featureIntroAndCardCarousel() {
        // The intro entry opens MembershipInfo; after four Next taps the same button reads Finish.
        driver.tap("ll_sub_noorCommunity").run(500);
        assertTrue(driver.activity() instanceof MembershipInfo);
        assertTrue(driver.texts(), driver.shows("Premium NoorTV videos"));
        for (int i = 0; i < 4; i++) driver.tap("nextTextView");
        assertEquals("Finish", text("nextTextView"));

        // The older dashboard is started directly and shows its first card after a short 300 ms
        // run.
        driver.start(new Intent(driver.app(), DashboardMembershipV2.class)).run(300);
        assertTrue(driver.texts(), driver.shows("Card 1"));
    }
}
