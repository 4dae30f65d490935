package com.pelsavik.app.store;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsavik.app.Activity.Main.ui.Store.StoreDetailsProductActivity;
import com.pelsavik.app.AppRobolectric;
import com.pelsavik.app.Common.PreferenceManagerLogin;

import org.junit.Before;

/** Shared steps of the store tests: a signed-in user (the store is for members of the app). */
abstract class StoreTestBase extends AppRobolectric {

    static final String TOKEN = "store-test-token";

    @Before
    public void signedIn() {
        new PreferenceManagerLogin(driver.app()).createLoginSession("Aminah", "aminah@mail.example", TOKEN);
        com.pelsavik.app.Activity.Main.MainActivityV2.isLogin = true;
        com.pelsavik.stub.Backend.insert("users", com.pelsavik.stub.Backend.obj("name", "Aminah", "email", "aminah@mail.example",
                "token", TOKEN, "profile", com.pelsavik.stub.Backend.obj("phoneMobile", "0123456789")));
    }

    int rows(String id) {
        RecyclerView rv = (RecyclerView) driver.view(id);
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    String text(String id) {
        return ((TextView) driver.view(id)).getText().toString();
    }

    void waitFor(Class<?> activity) {
        driver.until(activity.getSimpleName(), 10000, () -> driver.activity() != null && driver.activity().getClass() == activity);
    }

    /** Picks row N of the list in the showing alert dialog (the payment methods). */
    void pickInDialog(int n) {
        driver.until("payment methods", 10000, () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        android.widget.ListView list = ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView();
        list.performItemClick(list.getAdapter().getView(n, null, list), n, n);
        driver.run(500);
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
