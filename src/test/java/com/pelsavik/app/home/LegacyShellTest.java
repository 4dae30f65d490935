/*
 * Signs in, then starts the older drawer-based main activity directly. It checks that the activity
 * reaches its dashboard, using the "/5" tracker text as the sign that it is ready, and that it
 * shows the demo user's name.
 */
package com.pelsavik.app.home;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.pelsavik.app.Activity.Main.Main2Activity;
import com.pelsavik.app.AppRobolectric;

import org.junit.Test;

public class LegacyShellTest extends AppRobolectric {

    /** The older drawer shell opens on its dashboard page (DashboardFragment holding the dashboard). */
    @Test
    public void olderShellOpens() {
        Home.signedIn(driver);
        driver.start(new Intent(driver.app(), Main2Activity.class));
        driver.until("the dashboard page", 20000, () -> driver.shows("/5"));
        assertTrue(driver.activity() instanceof Main2Activity);
        assertTrue(driver.shows("Demo User"));
    }
}
