/*
 * Opens general settings after signing in, goes to the feedback form and checks both outcomes of
 * its submit button. With an empty message the field gets an error and the backend feedbacks table
 * stays empty. With text, exactly one row is stored and it carries that text. The email field must
 * already hold the address Home.signedIn used.
 */
package com.pelsavik.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.EditText;

import com.pelsavik.app.Activity.Main.ui.FeedBack.FeedBackActivity;
import com.pelsavik.app.Activity.Main.ui.General.GeneralActivity;
import com.pelsavik.app.AppRobolectric;
import com.pelsavik.stub.Backend;

import org.junit.Test;

public class FeedBackTest extends AppRobolectric {

    /** Help & feedback from general settings: an empty message is refused, a written one is sent with the user's email. */
    @Test
    public void feedbackNeedsAMessage() throws Exception {
        Home.signedIn(driver);
        driver.start(new Intent(driver.app(), GeneralActivity.class));
        driver.tap("linear_feedback");
        driver.until("the feedback form", 10000, () -> driver.activity() instanceof FeedBackActivity);
        assertEquals("demo@app.example", text("editText_email"));
        driver.tap("button_submit");
        // getError is non-null only once an error has been set on the field, which is how the
        // refusal appears.
        assertNotNull(((EditText) driver.view("editText_message")).getError());
        assertEquals(0, Backend.table("feedbacks").length());
        driver.type("editText_message", "The qiblah arrow is great");
        driver.tap("button_submit");
        // Polls the table count instead of reading it right after the tap, since the row may not
        // be stored yet.
        driver.until("the sent feedback", 10000, () -> Backend.table("feedbacks").length() == 1);
        assertEquals("The qiblah arrow is great", Backend.table("feedbacks").getJSONObject(0).getString("message"));
    }
}
