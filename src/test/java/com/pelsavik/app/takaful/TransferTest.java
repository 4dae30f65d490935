package com.pelsavik.app.takaful;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Spinner;

import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.Activity.Main.ui.Transfer.ExistingAccActivity;
import com.pelsavik.app.Activity.Main.ui.Transfer.NewUserActivity;
import com.pelsavik.app.Activity.Main.ui.Transfer.TransferActivity;
import com.pelsavik.app.Activity.Main.ui.Transfer.TransferWebViewActivity;
import com.pelsavik.app.AppRobolectric;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class TransferTest extends AppRobolectric {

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
        driver.item("rv_explore", 0).item("rv_explore", 2).run(500);
        driver.tapText("Money Transfer").run(300);
        assertTrue(driver.activity() instanceof TransferActivity);
    }

    @Test
    public void signInToAnExistingAccount() {
        driver.tap("imageView_exs_acc").run(300);
        assertTrue(driver.activity() instanceof ExistingAccActivity);
        driver.type("editText_email", "aisyah@example.com").tap("image_login");
        assertEquals("Please fill in all the information", ShadowToast.getTextOfLatestToast());
        driver.type("editText_password", "s3cret").tap("image_login").run(300);
        assertTrue(driver.activity() instanceof TransferWebViewActivity);
        Intent web = driver.activity().getIntent();
        assertEquals("login", web.getStringExtra("type"));
        assertEquals("s3cret", web.getStringExtra("password"));
    }

    @Test
    public void registerWithTheTermsAgreed() {
        driver.tap("imageView_new_acc").run(300);
        assertTrue(driver.activity() instanceof NewUserActivity);
        driver.type("editText_name", "Aisyah Rahman").type("editText_id_type", "NRIC").type("editText_id_type_no", "900115101234")
                .type("editText_gender", "F").type("editText_dob", "15-01-1990").type("editText_nationality", "Malaysian")
                .type("editText_mobile", "0123456789").type("editText_email", "aisyah@example.com").type("editText_address", "12 Jalan Ampang")
                .type("editText_city", "Kuala Lumpur");
        driver.tap("imageView_button");
        assertEquals("Please fill in all the information", ShadowToast.getTextOfLatestToast());
        driver.type("editText_poscode", "50450").tap("imageView_button");
        assertEquals("Please tick term and condition", ShadowToast.getTextOfLatestToast());
        ((Spinner) driver.view("spinner_state")).setSelection(3);
        driver.tap("checkBox_agree").tap("imageView_button").run(300);
        assertTrue(driver.activity() instanceof TransferWebViewActivity);
        assertEquals("KUALA_LUMPUR", driver.activity().getIntent().getStringExtra("state"));
        assertEquals("register", driver.activity().getIntent().getStringExtra("type"));
    }
}
