/*
 * Reaches general settings the way a user does, through the menu icon and the profile slide-up. It
 * then checks two settings: a picked theme is written to the theme preferences, and a confirmed
 * log out resets the login, profile and membership state. Each test must call openGeneral first,
 * because it performs the sign-in.
 */
package com.pelsavik.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.Activity.Main.ui.General.GeneralActivity;
import com.pelsavik.app.AppRobolectric;
import com.pelsavik.app.Common.PreferenceManagerLogin;
import com.pelsavik.app.Common.PreferenceManagerProfile;
import com.pelsavik.app.Common.PreferenceManagerTheme;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class GeneralTest extends AppRobolectric {

    /**
     * Shared opening for both tests; it returns only once general settings is the foreground
     * activity, so later taps reach that screen.
     */
    private void openGeneral() {
        Home.signedIn(driver);
        driver.tap("icon_menu");
        driver.until("the profile", 10000, () -> driver.shows("Demo User") && MainActivityV2.slideUp_profile.isVisible());
        driver.tap("button_general");
        driver.until("general settings", 10000, () -> driver.activity() instanceof GeneralActivity);
    }

    /** A theme picked in general settings is stored (the playlist it restyles never opened). */
    @Test
    public void themeIsStored() {
        openGeneral();
        driver.tap("linear_select_theme");
        // run(200) lets the choice be written before the preference is read back; linear_2 is
        // expected to store the key "2".
        driver.tap("linear_2").run(200);
        assertEquals("2", new PreferenceManagerTheme(driver.app()).getUserDetails().get("key"));
    }

    /** Log out (after the confirmation) clears the login, the profile and the membership state. */
    @Test
    public void logoutClearsLoginProfileAndMembership() {
        openGeneral();
        driver.tap("linear_logout");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The 500 ms run after the dialog's positive button lets the logout finish before the
        // three stores are read.
        driver.run(500);
        // The test treats checkLogin() returning true, together with a missing profile JSON and
        // the "null" membership string, as the logged-out state.
        assertTrue(new PreferenceManagerLogin(driver.app()).checkLogin());
        assertNull(new PreferenceManagerProfile(driver.app()).getUserDetails().get("KEY_JSON"));
        assertEquals("null", MainActivityV2.membership_status_global);
    }
}
