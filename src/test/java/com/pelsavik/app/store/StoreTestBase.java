package com.pelsavik.app.store;

import android.content.Intent;

import com.pelsavik.app.Activity.Main.ui.Store.StoreDetailsProductActivity;
import com.pelsavik.app.AppRobolectric;

import org.junit.Before;

/** Shared steps of the store tests: a signed-in user (the store is for members of the app). */
abstract class StoreTestBase extends AppRobolectric {

    static final String TOKEN = "store-test-token";

    @Before
    public void signedIn() {
        com.pelsavik.stub.Backend.put(user(driver.app(), "Aminah", "aminah@mail.example", TOKEN), "profile",
                com.pelsavik.stub.Backend.obj("phoneMobile", "0123456789"));
    }

    /** A product page as a product card opens it. */
    void product(String code, String store) {
        Intent in = new Intent(driver.app(), StoreDetailsProductActivity.class);
        in.putExtra("variant_code", code);
        in.putExtra("product_code", store);
        in.putExtra("store_id", "/app/commerce/stores/" + store);
        in.putExtra("store_name", store.equals("kedai-amanah") ? "Kedai Amanah" : "Pustaka Nur");
        in.putExtra("header_url", "");
        driver.start(in);
        driver.until("product", 10000, () -> !text("textView_name").isEmpty());
    }
}
