/*
 * Tests the money-transfer screens. These cover reaching them from the explore panel, signing in
 * to an existing account through the web-view screen, and deriving a date of birth from an NRIC.
 * They also cover registering a new account whose chosen values land in the backend's
 * transfer_accounts table. Each test begins signed in on TransferActivity. The class-wide shadow
 * makes WebView.postUrl send its body over HTTP, so a form posted from a web view reaches the
 * backend.
 */
package com.pelsavik.app.takaful;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.Activity.Main.ui.Transfer.ExistingAccActivity;
import com.pelsavik.app.Activity.Main.ui.Transfer.TransferActivity;
import com.pelsavik.app.Activity.Main.ui.Transfer.TransferWebViewActivity;
import com.pelsavik.app.AppRobolectric;
import com.pelsavik.stub.Backend;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * This Config applies the posting shadow to every WebView in every test of this class.
 */
@Config(shadows = TransferTest.PostingWebView.class)
public class TransferTest extends AppRobolectric {

    /** A WebView that sends its form post, as a device's does (Robolectric's drops it). */
    @Implements(WebView.class)
    public static class PostingWebView extends ShadowWebView {
        @Implementation
        protected void postUrl(String url, byte[] form) throws Exception {
            // A new connection is opened for each post, with output enabled so the form bytes go
            // out as the request body.
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setDoOutput(true);
            c.getOutputStream().write(form);
            // HttpURLConnection sends lazily. Asking for the response code makes it send the
            // request and wait for the reply.
            c.getResponseCode();
        }
    }

    /**
     * Every test starts signed in on the transfer screen. The explore test starts the main screen
     * on top of it.
     */
    @Before
    public void user() {
        TmmUser.signIn(driver.app());
        driver.start(new Intent(driver.app(), TransferActivity.class)).run(300);
    }

    @Test
    public void theExplorePanelOpensMoneyTransfer() {
        driver.start(new Intent(driver.app(), MainActivityV2.class)).run(2000);
        driver.tap("linear_explore");
        driver.until("the categories", 10000, () -> driver.shows("Worship"));
        // The first and then the third entries of the explore list are picked before the Money
        // Transfer text is tapped.
        driver.item("rv_explore", 0).item("rv_explore", 2).run(500);
        driver.tapText("Money Transfer").run(300);
        assertTrue(driver.activity() instanceof TransferActivity);
    }

    @Test
    public void signInToAnExistingAccount() {
        driver.tap("imageView_exs_acc").run(300);
        assertTrue(driver.activity() instanceof ExistingAccActivity);
        // An email without a password is refused with a toast before any screen change.
        driver.type("editText_email", "aisyah@example.com").tap("image_login");
        assertEquals("Please fill in all the information", ShadowToast.getTextOfLatestToast());
        driver.type("editText_password", "s3cret").tap("image_login").run(300);
        assertTrue(driver.activity() instanceof TransferWebViewActivity);
        Intent web = driver.activity().getIntent();
        assertEquals("login", web.getStringExtra("type"));
        // The sign-in reaches the web-view screen as intent extras: the type is login and the
        // password is passed as typed.
        assertEquals("s3cret", web.getStringExtra("password"));
    }

    @Test
    public void aPastedOrCorrectedNricGivesItsDateOfBirth() {
        // Choosing NRIC as the identity type makes the id number fill in the date of birth.
        driver.tap("imageView_new_acc").tap("editText_id_type").tap("textView_nric");
        // The first six digits are read as YYMMDD: 90 03 05 becomes 05-03-1990.
        driver.type("editText_id_type_no", "900305101234");
        assertEquals("05-03-1990", ((EditText) driver.view("editText_dob")).getText().toString());
        ((EditText) driver.view("editText_id_type_no")).getText().replace(3, 4, "4");
        assertEquals("05-04-1990", ((EditText) driver.view("editText_dob")).getText().toString());
    }

    @Test
    public void registerWithTheTermsAgreed() throws Exception {
        driver.tap("imageView_new_acc").tap("editText_id_type").tap("textView_passport").tap("editText_gender").tap("textView_female").tap("editText_dob");
        DatePickerDialog dob = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months count from 0, so month 0 is January, and the date is stored as
        // 15-01-1990.
        dob.updateDate(1990, 0, 15);
        dob.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        driver.tap("editText_nationality");
        // the nationality search dialog (stubs/ir/mirrajabi): its search field, then its list of countries.json's rows
        ViewGroup search = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) search.getChildAt(1)).setText("malay");
        // After filtering by "malay", the first row is the match that gets clicked.
        ListView rows = (ListView) search.getChildAt(2);
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        driver.type("editText_name", "Aisyah Rahman").type("editText_id_type_no", "A12345678").type("editText_mobile", "0123456789")
                .type("editText_email", "aisyah@example.com").type("editText_address", "12 Jalan Ampang").type("editText_city", "Kuala Lumpur");
        // The postcode is still empty, so the information toast comes first.
        driver.tap("imageView_button");
        assertEquals("Please fill in all the information", ShadowToast.getTextOfLatestToast());
        // With every field filled but the terms unticked, the terms toast is shown instead.
        driver.type("editText_poscode", "50450").tap("imageView_button");
        assertEquals("Please tick term and condition", ShadowToast.getTextOfLatestToast());
        // Spinner position 3 gives the KUALA_LUMPUR state value asserted below.
        driver.item("spinner_state", 3);
        driver.tap("checkBox_agree").tap("imageView_button").run(300);
        JSONObject sent = Backend.table("transfer_accounts").getJSONObject(0);
        // The five fields are joined into one string so a failure shows all of them at once.
        // Gender comes out as F, and nationality as the picked country's name.
        assertEquals("Passport F 15-01-1990 Malaysian KUALA_LUMPUR", sent.getString("identityType") + " " + sent.getString("gender") + " "
                + sent.getString("dob") + " " + sent.getString("nationality") + " " + sent.getString("state"));
    }
}
