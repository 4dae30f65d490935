/*
 * Browses the store as the member that StoreTestBase signs in. It covers the home screen, the
 * redirect to sign-in for a guest, the currency switch, search by keyword and by store, the
 * product list with its sort and filter, and the store directory. Each screen is started directly
 * by an intent. Each check waits for the stub backend's replies by counting recycler rows or by
 * looking for shown text.
 */
package com.pelsavik.app.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.SearchView;

import androidx.viewpager.widget.ViewPager;

import com.pelsavik.app.Activity.Main.ui.Store.SearchActivity;
import com.pelsavik.app.Activity.Main.ui.Store.SeeAllActivity;
import com.pelsavik.app.Activity.Main.ui.Store.StoreActivity;
import com.pelsavik.app.Activity.Main.ui.Store.StoreActivityV2;
import com.pelsavik.app.Activity.Main.ui.Store.StoreDetailsActivity;
import com.pelsavik.app.Common.PreferenceCurrency;

import org.junit.Test;

public class StoreBrowseTest extends StoreTestBase {

    private void home() {
        driver.start(new Intent(driver.app(), StoreActivityV2.class));
        // Home is ready once all three categories and at least one popular product are listed; the
        // later checks rely on both lists.
        driver.until("home", 15000, () -> rows("recyclerView_category") == 3 && rows("recyclerView_popular") > 0);
    }

    @Test
    public void homeShowsCategoriesPublishedBannersAndProducts() {
        home();
        driver.until("banners", 5000, () -> ((ViewPager) driver.view("viewPager")).getAdapter() != null);
        // Only the two published banners are paged.
        assertEquals(2, ((ViewPager) driver.view("viewPager")).getAdapter().getCount());
        assertTrue(driver.shows("Fashion"));
    }

    @Test
    public void aGuestIsSentToSignIn() {
        // With isLogin set to false, the store sends the user to sign in, even though
        // StoreTestBase has already signed a user in.
        driver.start(new Intent(driver.app(), StoreActivityV2.class).putExtra("isLogin", false));
        waitFor(com.pelsavik.app.Activity.Login.LoginActivity.class);
    }

    @Test
    public void switchingToUsdPricesProductsInUsd() {
        home();
        driver.until("MYR prices", 5000, () -> driver.shows("MYR "));
        driver.tap("imageView_setting");
        // One tap on the currency row switches the store from MYR to USD. The code is stored at
        // once, while the prices only change after a wait.
        driver.tap("linear_currency");
        assertEquals("USD", new PreferenceCurrency(driver.app()).getUserDetails().get("KEY_CODE"));
        driver.until("USD prices", 5000, () -> driver.shows("USD "));
    }

    @Test
    public void searchOffersMatchesAndOpensTheProductList() {
        driver.start(new Intent(driver.app(), SearchActivity.class));
        ((SearchView) driver.view("sv")).setQuery("kurma", false);
        // The search "kurma" matches exactly one keyword row, and tapping that row opens the
        // product list for the keyword.
        driver.until("results", 10000, () -> rows("rv_key") == 1);
        driver.item("rv_key", 0);
        waitFor(SeeAllActivity.class);
        driver.until("products", 10000, () -> driver.shows("Kurma Ajwa 500g"));
    }

    @Test
    public void aStoreFoundBySearchOpensItsPage() {
        driver.start(new Intent(driver.app(), SearchActivity.class));
        ((SearchView) driver.view("sv")).setQuery("pustaka", false);
        driver.until("store", 10000, () -> rows("rv_shop") == 1);
        driver.item("rv_shop", 0);
        waitFor(StoreDetailsActivity.class);
        driver.until("store products", 10000, () -> driver.shows("Mushaf Tajwid A5"));
    }

    @Test
    public void productListIsSortedAndFiltersSplitOnlyStores() {
        Intent i = new Intent(driver.app(), SeeAllActivity.class);
        i.putExtra("category", "Popular Products");
        driver.start(i);
        driver.until("products", 10000, () -> rows("rv_product") == 6);
        // The list is sorted so that the Mushaf comes before the Telekung in the shown texts. With
        // the split-only filter applied, the six products drop to three.
        assertTrue(driver.texts().indexOf("Mushaf Tajwid A5") < driver.texts().indexOf("Telekung Sutera"));
        driver.tap("imageView_filter");
        driver.tap("linear_split_yes");
        driver.tap("linear_apply");
        driver.until("split only", 10000, () -> rows("rv_product") == 3);
    }

    @Test
    public void theStoreDirectoryOpensAStorePage() {
        // as the search screen's "see all" opens it
        driver.start(new Intent(driver.app(), StoreActivity.class).putExtra("isLogin", true));
        driver.until("stores", 10000, () -> rows("rv_store") == 2);
        // Row 1 is the second of the two stores, and its page lists Kisah Para Nabi.
        driver.item("rv_store", 1);
        waitFor(StoreDetailsActivity.class);
        driver.until("store products", 10000, () -> driver.shows("Kisah Para Nabi"));
    }
}
