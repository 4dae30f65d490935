/*
 * Fills the cart with products from two stores, then checks several things: the cart total in two
 * currencies, the address form, checkout by FPX with shipping, the order group that checkout
 * creates, and the history's to-pay and completed lists. The helpers fillCart and toCheckoutByFpx
 * chain these steps. Product pages open through StoreTestBase.product, and the cart and checkout
 * screens are started by intent. The backend tables are read or written directly. Each test sets
 * the currency preference before it fills the cart, because the prices it waits for are shown in
 * that currency.
 */
package com.pelsavik.app.store;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.pelsavik.app.Activity.Main.ui.Billplz.BankListActivityV2;
import com.pelsavik.app.Activity.Main.ui.Split.SplitActivity;
import com.pelsavik.app.Activity.Main.ui.Store.StoreAddressDetailsFront;
import com.pelsavik.app.Activity.Main.ui.Store.StoreCartActivity;
import com.pelsavik.app.Activity.Main.ui.Store.StoreCheckout;
import com.pelsavik.app.Activity.Main.ui.Store.StoreHistory;
import com.pelsavik.app.Common.PreferenceAddressDetails;
import com.pelsavik.app.Common.PreferenceCurrency;
import com.pelsavik.app.Common.PreferenceManagerFlipperCart;
import com.pelsavik.stub.Backend;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

public class StoreCartTest extends StoreTestBase {

    /** Jubah Harian size L (MYR 125.00) twice, and one Mushaf Tajwid (MYR 45.00). */
    private void fillCart() {
        product("jubah-harian", "kedai-amanah");
        driver.until("options", 5000, () -> rows("rv_option") == 1);
        driver.until("sizes", 5000, () -> rows("rv") == 3);
        // Of the three sizes, row 1 is L. Choosing it changes the shown price to MYR 125.00, and
        // one tap on add raises the quantity to two.
        driver.item("rv", 1);
        driver.until("price of L", 5000, () -> text("textView_price").equals("MYR 125.00"));
        driver.tap("imageView_add");
        driver.tap("button_add_to_cart");
        product("mushaf-tajwid", "pustaka-nur");
        driver.until("price", 5000, () -> text("textView_price").equals("MYR 45.00"));
        driver.tap("button_add_to_cart");
    }

    @Test
    public void theCartTotalIsQuantityTimesPriceInTheChosenCurrency() {
        new PreferenceCurrency(driver.app()).createLoginSession("MYR");
        fillCart();
        driver.start(new Intent(driver.app(), StoreCartActivity.class));
        // Two jubah at 125.00 plus one Mushaf at 45.00 gives 250.00 + 45.00 = 295.00.
        assertEquals("MYR 295.00", text("textView_total_price"));
        new PreferenceCurrency(driver.app()).createLoginSession("USD");
        // The cart is started again after the currency change, so that it shows its total in USD.
        driver.start(new Intent(driver.app(), StoreCartActivity.class));
        // 2 x 26.25 + 9.45
        assertEquals("USD 61.95", text("textView_total_price"));
    }

    @Test
    public void theDeliveryAddressNeedsEveryFieldAndIsSaved() {
        driver.start(new Intent(driver.app(), StoreAddressDetailsFront.class));
        // The name is cleared first, so the form is submitted with one empty field.
        driver.type("editText_name", "");
        driver.tap("button_payment");
        assertEquals("Please fill in all the information", ShadowToast.getTextOfLatestToast());
        driver.type("editText_name", "Aminah");
        driver.type("editText_phone", "0123456789");
        driver.type("editText_unit_no", "12");
        driver.type("editText_address", "Jalan Damai");
        driver.type("editText_poscode", "50000");
        driver.type("edittext_state", "Kuala Lumpur");
        driver.tap("button_payment");
        assertEquals("Jalan Damai", new PreferenceAddressDetails(driver.app()).getUserDetails().get("KEY_ADDRESS"));
    }

    /** The filled cart checked out to an address with FPX chosen: the checkout screen. */
    private void toCheckoutByFpx() {
        new PreferenceCurrency(driver.app()).createLoginSession("MYR");
        fillCart();
        driver.start(new Intent(driver.app(), StoreCartActivity.class)).tap("button_checkout");
        driver.type("editText_unit_no", "12").type("editText_address", "Jalan Damai").type("editText_poscode", "50000").type("edittext_state", "Kuala Lumpur");
        driver.tap("edittext_payment_method");
        pick("Online Banking (FPX)");
        driver.tap("button_payment");
        waitFor(StoreCheckout.class);
    }

    @Test
    public void checkoutAddsShippingCreatesTheOrderGroupAndListsItToPay() throws Exception {
        toCheckoutByFpx();
        // two stores, MYR 8.00 shipping each
        driver.until("total", 10000, () -> text("textView_total_payment").equals("MYR 311.00"));
        driver.tap("linear_checkout");
        waitFor(BankListActivityV2.class);
        assertEquals(1, Backend.table("store_order_groups").length());
        // Checking out empties the stored cart details.
        assertEquals(null, new PreferenceManagerFlipperCart(driver.app()).getUserDetails().get("KEY_DETAILS"));

        driver.start(new Intent(driver.app(), StoreHistory.class));
        driver.until("to pay", 10000, () -> rows("rv") == 1);
        // pay the unpaid group again, by split payment
        driver.tap("button_payment");
        pick("Split Payment (Instalment)");
        waitFor(SplitActivity.class);
        String number = Backend.table("store_order_groups").getJSONObject(0).getString("number");
        // A paid store_checkout bill for the group's number is written straight into the backend.
        // When the history is reopened, no unpaid row is left, and the completed tab lists the
        // group under its number followed by "-1".
        Backend.insert("payment_bills", Backend.obj("orderNumber", number, "type", "store_checkout", "paid", true));
        driver.start(new Intent(driver.app(), StoreHistory.class));
        driver.until("paid", 10000, () -> rows("rv") == 0);
        driver.until("in the completed tab", 5000, () -> driver.shows(number + "-1"));
    }

    @Test
    public void aProductAddedFromAnEmptyCartShowsInTheCart() {
        new PreferenceCurrency(driver.app()).createLoginSession("MYR");
        driver.start(new Intent(driver.app(), StoreCartActivity.class));
        assertEquals(View.VISIBLE, driver.view("linear_no_data").getVisibility());
        product("mushaf-tajwid", "pustaka-nur");
        driver.until("price", 5000, () -> text("textView_price").equals("MYR 45.00"));
        driver.tap("button_add_to_cart");
        driver.back();
        waitFor(StoreCartActivity.class);
        // Coming back from the product page, the cart must show the new item and its price instead
        // of the empty view it opened with.
        assertEquals(View.GONE, driver.view("linear_no_data").getVisibility());
        assertEquals("MYR 45.00", text("textView_total_price"));
    }

    @Test
    public void checkoutWorksInALanguageWithADecimalComma() {
        Locale before = Locale.getDefault();
        // as LanguageActivity sets it for Bahasa Indonesia
        Locale.setDefault(new Locale("id"));
        try {
            toCheckoutByFpx();
            driver.until("total", 10000, () -> text("textView_total_payment").startsWith("MYR 311"));
            driver.tap("linear_checkout");
            waitFor(BankListActivityV2.class);
            assertEquals(1, Backend.table("store_order_groups").length());
        } finally {
            // The default locale is shared by the whole JVM; restoring it in finally keeps later
            // tests in the usual number format.
            Locale.setDefault(before);
        }
    }
}
