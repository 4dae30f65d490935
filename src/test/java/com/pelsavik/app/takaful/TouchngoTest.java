/*
 * Exercises the Touch 'n Go card screens: buying cards into a cart, checking out, and seeing the
 * order in history. It also covers the camera permission asked for before the activation scanner,
 * and scanning a QR frame that activates a card. The cart is the static JSONArray
 * TouchngoActivity.array_buy, and the tap count is the static count_all_click. Both outlive any
 * one activity, so they are reset before every test. The scan test feeds a generated QR image to
 * the scanner's camera as one preview frame.
 */
package com.pelsavik.app.takaful;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.hardware.Camera;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.pelsavik.app.Activity.LanguageActivity;
import com.pelsavik.app.Activity.Main.ui.Billplz.BankListActivityV2;
import com.pelsavik.app.Activity.Main.ui.QrCode.QrCodeTngActivationActivity;
import com.pelsavik.app.Activity.Main.ui.touchngo.HistoryTngActivity;
import com.pelsavik.app.Activity.Main.ui.touchngo.TngActivationActivity;
import com.pelsavik.app.Activity.Main.ui.touchngo.TouchnGoBuyActivity;
import com.pelsavik.app.Activity.Main.ui.touchngo.TouchngoActivity;
import com.pelsavik.app.AppRobolectric;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;

import java.util.Locale;

import static org.robolectric.Shadows.shadowOf;

public class TouchngoTest extends AppRobolectric {

    /**
     * Static fields keep their values across tests run in the same JVM. Without this reset, a
     * previous test's cards would change the counts and totals asserted here.
     */
    @Before
    public void user() {
        TmmUser.signIn(driver.app());
        TouchngoActivity.array_buy = new JSONArray();
        TouchngoActivity.count_all_click = 0;
    }

    @Test
    public void buyTwoCardsAndSeeTheOrder() {
        driver.start(new Intent(driver.app(), TouchngoActivity.class)).run(1500);
        assertEquals("PelsaVik Silver Card", text("textView_sign"));
        // Two taps on Buy add two cards to the cart.
        driver.tap("button_buy").tap("button_buy");
        assertEquals("2", text("textView_count"));

        driver.tap("imageView_cart").run(300);
        assertTrue(driver.activity() instanceof TouchnGoBuyActivity);
        // Two cards give MYR 30.00, so each card costs 15.00 here (2 × 15.00).
        assertTrue(driver.texts(), driver.shows("Total : MYR 30.00"));
        driver.tap("button_checkout").run(1500);
        assertTrue(driver.activity() instanceof BankListActivityV2);
        assertEquals("TNG000001", driver.activity().getIntent().getStringExtra("orderNumber"));
        // Checkout resets the tap counter to zero.
        assertEquals(0, TouchngoActivity.count_all_click);

        driver.start(new Intent(driver.app(), HistoryTngActivity.class)).run(1500);
        // No payment was completed for this order, so history lists it with its total and a failed
        // payment.
        assertTrue(driver.texts(), driver.shows("TNG000001") && driver.shows("Total Price : MYR 30.00") && driver.shows("Payment Failed"));
    }

    /** A card bought again after the screen was left and reopened adds to its cart line, not a second line. */
    @Test
    public void cardBoughtAgainAfterReopeningAddsToItsLine() {
        // One card is bought before the screen is left, so the cart holds a line that was created
        // earlier.
        driver.start(new Intent(driver.app(), TouchngoActivity.class)).run(1500);
        driver.tap("button_buy");
        driver.back().run(300);
        driver.start(new Intent(driver.app(), TouchngoActivity.class)).run(1500);
        driver.tap("button_buy").tap("button_buy");
        // 1 + 2 taps give a count of 3, all on a single cart line.
        assertEquals("3", text("textView_count"));
        assertEquals(1, TouchngoActivity.array_buy.length());

        driver.tap("imageView_cart").run(300);
        // 3 × 15.00 = 45.00, so all three cards are priced on that one line.
        assertTrue(driver.texts(), driver.shows("Total : MYR 45.00"));
    }

    /** In a language whose numbers use a decimal comma (Turkish), a second tap on Buy adds the card again. */
    @Test
    public void buyTwiceInTurkish() {
        // The language chosen below can change the JVM-wide default locale. Saving it here, and
        // restoring it in the finally block, keeps later tests on the locale they expect.
        Locale before = Locale.getDefault();
        try {
            driver.start(new Intent(driver.app(), LanguageActivity.class));
            driver.tap("textView_language").tap("linear_2");
            driver.start(new Intent(driver.app(), TouchngoActivity.class)).run(1500);
            driver.tap("button_buy").tap("button_buy");
            assertEquals("2", text("textView_count"));
            assertEquals(1, TouchngoActivity.array_buy.length());
            // The second tap raised the quantity of the existing line to 2 instead of adding a
            // second line.
            assertEquals(2, TouchngoActivity.array_buy.optJSONObject(0).optInt("quantity"));
        } finally {
            Locale.setDefault(before);
        }
    }

    /** Activate asks for the camera first; once it is allowed, it opens the scanner. */
    @Test
    public void activateAsksForTheCameraBeforeTheScanner() {
        // The camera permission has not been granted yet at this point.
        driver.start(new Intent(driver.app(), HistoryTngActivity.class)).run(1000);
        driver.tap("button_activate");
        // Without the permission, the first tap stays on history and only requests CAMERA.
        assertTrue(driver.activity() instanceof HistoryTngActivity);
        assertEquals(android.Manifest.permission.CAMERA, shadowOf(driver.activity()).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(driver.activity()).grantPermissions(android.Manifest.permission.CAMERA);
        // Once the permission is granted, the same tap opens the scanner.
        driver.tap("button_activate");
        assertTrue(driver.activity() instanceof QrCodeTngActivationActivity);
    }

    @Test
    public void scanACardCodeToActivateIt() throws Exception {
        driver.start(new Intent(driver.app(), QrCodeTngActivationActivity.class)).run(300);
        // Reflection reaches the camera held by the activity's private mCodeScanner, so a frame
        // can be pushed straight into its preview callback.
        Camera camera = ReflectionHelpers.getField(ReflectionHelpers.getField(driver.activity(), "mCodeScanner"), "camera");
        int w = 240, h = 240;
        Camera.Parameters p = camera.getParameters();
        // The preview size is set to the frame's size so the scanner reads the buffer as a 240×240
        // image.
        p.setPreviewSize(w, h);
        camera.setParameters(p);
        BitMatrix qr = new QRCodeWriter().encode("TNG-ACT-7F3K9Q", BarcodeFormat.QR_CODE, w, h);
        // An NV21 frame holds w*h luma bytes followed by w*h/2 interleaved chroma bytes. For
        // 240×240 that is 57,600 + 28,800 = 86,400 bytes.
        byte[] nv21 = new byte[w * h * 3 / 2];
        // Each luma byte comes from one QR module: 0 for a dark module, 255 for a light one.
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) nv21[y * w + x] = (byte) (qr.get(x, y) ? 0 : 255);
        // A chroma value of 128 means no colour, so the frame is pure greyscale.
        for (int i = w * h; i < nv21.length; i++) nv21[i] = (byte) 128;
        ShadowCamera shadow = shadowOf(camera);
        shadow.invokePreviewCallback(nv21);
        // The decode and the activation request run asynchronously, so the test polls for up to 10
        // s.
        driver.until("the card activated", 10000, () -> driver.shows("Card 6014 8800 1234 5678 activated"));

        assertTrue(driver.activity() instanceof TngActivationActivity);

        // Opening the activation screen again with the same code must report the card as already
        // activated, not activate it twice.
        driver.start(new Intent(driver.app(), TngActivationActivity.class).putExtra("code", "TNG-ACT-7F3K9Q"));
        driver.until("already activated", 10000, () -> driver.shows("Card 6014 8800 1234 5678 is already activated"));
    }
}
