package com.pelsavik.app.donations;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsavik.app.Activity.Main.ui.Tabarru.V2.TabarruDashboardV2;
import com.pelsavik.app.AppRobolectric;

import org.junit.Before;
import org.robolectric.Robolectric;

/** Shared steps of the donations tests. */
abstract class DonationsTestBase extends AppRobolectric {

    @Before
    public void picasso() {
        // Picasso.get() takes its context from its provider, which Robolectric does not create
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
    }

    int rows(String id) {
        RecyclerView rv = (RecyclerView) driver.view(id);
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    String text(String id) {
        return ((TextView) driver.view(id)).getText().toString();
    }

    boolean onScreen(Class<?> activity) {
        return driver.activity() != null && driver.activity().getClass() == activity;
    }

    /** The dashboard, as intent://tabarru opens it, with its organisations loaded. */
    void dashboard() {
        driver.start(new Intent(driver.app(), TabarruDashboardV2.class));
        driver.until("organisations", 15000, () -> rows("rv_fivecampaign") == 2 && rows("rv_donate_now") == 5);
    }

    void waitFor(Class<?> activity) {
        driver.until(activity.getSimpleName(), 10000, () -> onScreen(activity));
    }

    boolean visible(String id) {
        return driver.view(id).getVisibility() == View.VISIBLE;
    }
}
