/*
 * Drives share links through ShareClass.intentNext from the main screen and checks where each one
 * lands. A link marked "true" opens in the in-app web dialog, and a link marked "false" goes out
 * as a VIEW intent that the driver logs. The dialog's page is read back from Robolectric's shadow
 * of the webview. Use counts come from the recently-used list through Whole.recent.
 */
package com.pelsavik.app.whole;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.pelsavik.app.AppRobolectric;
import com.pelsavik.app.ShareClass;
import com.pelsavik.app.Url.Url;

import org.junit.Test;

public class WebDialogsTest extends AppRobolectric {

    /**
     * Returns the address the webview was last asked to load, as Robolectric's shadow records it.
     * This reads the dialog's current page without rendering anything.
     */
    private String dialogPage() {
        return shadowOf((WebView) driver.view("webview")).getLastLoadedUrl();
    }

    /** An in-app web link opens its page in the in-app dialog (logged by its address); the Bank Islam link opens the bank's page in the reader's language. */
    @Test
    public void webLinksOpenInAppDialogs() throws Exception {
        Whole.mainScreen(driver);

        String khutbah = Url.url_pelsavik + "web/khutbah";
        ShareClass.intentNext("", khutbah, "true", driver.activity(), "");
        driver.run(300);
        assertTrue(ShareClass.bankIslamDialog.isShowing());
        assertEquals(khutbah, dialogPage());
        // The entry is looked up by the same first argument that was passed to intentNext, which
        // is how the in-app page is keyed in the list.
        assertEquals("Jumuah_Page_android", Whole.recent(driver, "").getString("name"));
        driver.tap("imageView_back");
        // The back arrow must close the dialog, so the next link starts with no dialog showing.
        assertFalse(ShareClass.bankIslamDialog.isShowing());

        ShareClass.intentNext("intent://bankIslam", "", "", driver.activity(), "");
        driver.run(300);
        assertTrue(driver.shows("Bank Islam"));
        assertTrue(dialogPage().startsWith(Url.url_pelsavik + "www.app.example/my/bank-islam-app?uid="));
        assertTrue(dialogPage().endsWith("&lang=en&device=android"));
        // The intent link gets its own entry in the list with a use count, and one open here makes
        // it exactly 1.
        assertEquals(1, Whole.recent(driver, "intent://bankIslam").getInt("count"));
    }

    /** A web link not marked in-app goes to the outside browser. */
    @Test
    public void otherWebLinksGoToTheBrowser() {
        Whole.mainScreen(driver);
        ShareClass.intentNext("", "https://www.example.org/news", "false", driver.activity(), "");
        driver.run(300);
        assertTrue(driver.log.toString().contains("outside intent Intent { act=android.intent.action.VIEW dat=https://www.example.org"));
    }
}
