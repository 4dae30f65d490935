/*
 * Covers video donations and the radio player against the test backend. Before each test a user
 * signs in and the static membership status is reset, so no value remains from another test.
 * Donation checks follow the data from the form into noortv_donations, then to a payment_bills
 * row, then to the web view's URL, and finally to the history screen. The radio test toggles the
 * play button and reads the static state RadioActivity exposes.
 */
package com.pelsavik.app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.Activity.Main.ui.NoorTv.HistoryTv;
import com.pelsavik.app.Activity.Main.ui.NoorTv.VideoDetailsActivity;
import com.pelsavik.app.Activity.Main.ui.Radio.RadioActivity;
import com.pelsavik.app.AppRobolectric;
import com.pelsavik.app.R;
import com.pelsavik.app.Service.RadioService;
import com.pelsavik.app.takaful.TmmUser;
import com.pelsavik.stub.Backend;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

public class DonateAndRadioTest extends AppRobolectric {

    @Before
    public void user() {
        TmmUser.signIn(driver.app());
        // A static field keeps its value between tests, so it is set here before each one.
        MainActivityV2.membership_status_global = "";
    }

    @Test
    public void donateToAVideoThenSeeItInTheHistory() throws Exception {
        driver.start(new Intent(driver.app(), VideoDetailsActivity.class).putExtra("video_id", "2")).run(2500);
        // Tapping linear_two before donate now leads to a stored amount of 10.00, as asserted
        // below.
        driver.tap("linear_two").tap("button_donate_now");
        // The donor name field is expected to be filled in from the signed-in user.
        assertEquals(TmmUser.NAME, text("editText_c_name"));
        driver.tap("button_action").run(1500);
        JSONObject donation = Backend.table("noortv_donations").getJSONObject(0);
        assertEquals("10.00", donation.getString("amount"));
        assertEquals("2", donation.getString("video_id"));

        // Opening row 0 of "rv" is expected to create a bill for the donation and load its page in
        // the web view.
        driver.item("rv", 0).run(1500);
        // The bill is found by orderNumber equal to the donation's id, which links the two tables.
        JSONObject bill = Backend.where("payment_bills", "orderNumber", donation.get("id")).get(0);
        assertEquals("noortv", bill.getString("type"));
        WebView web = (WebView) driver.view("webview");
        // The URL is matched by its suffix with the bill id, so the scheme does not matter; on
        // failure, the URL itself is the message.
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().endsWith("payments.example/bill/" + bill.get("id")));

        // Marks the donation paid before the history opens; its totals and its row are checked
        // next.
        TmmUser.pay("noortv", donation.get("id"));
        driver.start(new Intent(driver.app(), HistoryTv.class)).run(1500);
        // Both totals equal the single 10.00 donation, shown with the MYR prefix.
        assertEquals("MYR 10.00", text("textView_total"));
        assertEquals("MYR 10.00", text("textView_total1"));
        assertTrue(driver.texts(), driver.shows("MYR 10.00"));
        // the row's date, as the history shows it
        assertTrue(driver.texts(), driver.shows(new java.text.SimpleDateFormat("dd MMM yyyy").format(new java.util.Date())));
    }

    /** A paid afternoon donation to a video since removed: its row still shows the amount, and the time on a 12-hour clock. */
    @Test
    public void theHistoryShowsADonationToARemovedVideo() throws Exception {
        // Inserted directly with a fixed afternoon time so the row's format can be checked
        // exactly: 2024-03-03 15:30:00 should show as "03 Mar 2024, 03:30 PM".
        JSONObject donation = Backend.insert("noortv_donations", Backend.obj("uid", TmmUser.ID, "did", "", "video_id", "2",
                "name", TmmUser.NAME, "email", TmmUser.EMAIL, "phone_mobile", "0123456789", "amount", "25.00",
                "created_at", "2024-03-03 15:30:00", "donation_no", "NTV000001"));
        TmmUser.pay("noortv", donation.get("id"));
        // Deleting video 2 afterwards leaves the donation pointing at a video that no longer
        // exists.
        Backend.delete("media_videos", "id", 2);

        driver.start(new Intent(driver.app(), HistoryTv.class)).run(1500);
        RecyclerView rv = (RecyclerView) driver.view("rv_history");
        // The list is measured and laid out by hand at 1080 by 1920; without a layout,
        // findViewHolderForAdapterPosition has no holder to return.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("MYR 25.00", ((TextView) row.findViewById(R.id.textView_amount)).getText().toString());
        assertEquals("03 Mar 2024, 03:30 PM", ((TextView) row.findViewById(R.id.textView_name)).getText().toString());
    }

    @Test
    public void aRefusedDonationLeavesTheVideoOpen() {
        driver.start(new Intent(driver.app(), VideoDetailsActivity.class).putExtra("video_id", "2")).run(2500);
        // With an amount of 0 the donation must be refused: no row is stored and the details
        // screen stays in front.
        driver.type("editText_price", "0").tap("button_donate_now").tap("button_action").run(1500);
        assertEquals(0, Backend.table("noortv_donations").length());
        assertTrue(driver.activity() instanceof VideoDetailsActivity);
        assertTrue(driver.texts(), driver.shows("Gratitude in Hard Times"));
    }

    @Test
    public void theRadioPlaysAndStops() {
        // Starts from the stopped state "0", whatever an earlier test left in this static field.
        RadioActivity.status_play_radio = "0";
        driver.start(new Intent(driver.app(), RadioActivity.class)).run(300);
        driver.tap("imageView_play");
        // The first tap sets the state to "1" at once; the service start and playback are only
        // checked after run(1500).
        assertEquals("1", RadioActivity.status_play_radio);
        driver.run(1500);
        // The driver's log records service starts; this confirms RadioService was started.
        assertTrue(driver.log.toString().contains("service started .Service." + RadioService.class.getSimpleName()));
        assertTrue(RadioActivity.exoPlayer.isPlaying());
        assertTrue(!RadioActivity.loadingDialog.isShowing());
        String onAir = text("textView_title_playing");
        // "--" is the title shown while stopped, so while playing the title must be something else
        // and must not be empty.
        assertTrue(onAir, !onAir.equals("--") && !onAir.isEmpty());

        driver.tap("imageView_play");
        assertEquals("0", RadioActivity.status_play_radio);
        // The second tap stops playback and puts "--" back.
        assertEquals("--", text("textView_title_playing"));
        assertTrue(!RadioActivity.exoPlayer.isPlaying());
    }
}
