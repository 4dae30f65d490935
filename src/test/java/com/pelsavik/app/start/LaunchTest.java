/*
 * Launches the app from the splash with different stored state, then checks where it routes and
 * what it stored on the way. A first run ends on the language screen; by then the splash has set
 * English, added one device row in the stub backend, and saved the subuh background count and
 * image. A later run, with the first-launch flag cleared beforehand, ends on login. Other tests
 * launch against stub data whose subuh count is zero, and check that the stored membership
 * switches the launcher alias.
 */
package com.pelsavik.app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.pelsavik.app.AppRobolectric;
import com.pelsavik.app.Activity.SplashScreen;
import com.pelsavik.app.Common.PreferenceBGSolat;
import com.pelsavik.app.Common.PreferenceLanguage;
import com.pelsavik.app.Common.PreferenceManagerIntroLanguage;
import com.pelsavik.app.Common.PreferenceStatusMembership;
import com.pelsavik.stub.Backend;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

/** Launch: the splash seeds its defaults, registers the device, loads the backgrounds, then the intro routes on. */
public class LaunchTest extends AppRobolectric {

    @Test
    public void firstRunGoesToLanguage() {
        driver.launch(1000);
        driver.until("the language screen", 15000, () -> Start.activity(driver).equals("LanguageActivity"));
        assertEquals("en", new PreferenceLanguage(driver.app()).getUserDetails().get("KEY_LANGUAGE"));
        assertEquals(1, Backend.table("devices").length());
        // The number of subuh backgrounds is kept in two places: as text in the preference, and in
        // the splash's static total_subuh.
        assertEquals("3", new PreferenceBGSolat(driver.app()).getUserDetails().get("KEY_SUBUH"));
        assertEquals(3, SplashScreen.total_subuh);
        // The first background is saved under the app's folder on external storage. The save can
        // finish after the language screen shows, so the test waits for the file.
        File bg = new File(Environment.getExternalStorageDirectory(), "Android/data/" + driver.app().getPackageName() + "/Files/z_subuh_bg_v1.png");
        driver.until("the subuh background saved", 5000, bg::isFile);
        assertTrue(driver.shows("English"));
    }

    /** The server has no subuh background yet (an empty list): the splash still moves on. */
    @Test
    public void anEmptyBackgroundListStillGoesOn() throws Exception {
        Path data = Files.createTempDirectory("stubdata");
        try (java.util.stream.Stream<Path> files = Files.list(new File("stubs/data").toPath())) {
            for (Path f : (Iterable<Path>) files::iterator) Files.copy(f, data.resolve(f.getFileName()));
        }
        Path bgs = data.resolve("start_backgrounds.json");
        // A regex that allows any spaces after the colon rewrites each "subuh": N in the copied
        // file to 0. The other entries are left as they were.
        Files.write(bgs, new String(Files.readAllBytes(bgs), "UTF-8").replaceAll("\"subuh\": *\\d+", "\"subuh\": 0").getBytes("UTF-8"));
        System.setProperty("pelsavik.stubdata", data.toString());
        try {
            driver.launch(1000);
            driver.until("the language screen", 15000, () -> Start.activity(driver).equals("LanguageActivity"));
            assertEquals("0", new PreferenceBGSolat(driver.app()).getUserDetails().get("KEY_SUBUH"));
        } finally {
            // System properties are shared by the whole JVM. Clearing this one in finally keeps it
            // from reaching later tests, even when an assertion fails.
            System.clearProperty("pelsavik.stubdata");
        }
    }

    @Test
    public void laterRunGoesToLogin() {
        new PreferenceManagerIntroLanguage(driver.app()).setIsFirstTimeLaunch(false);
        driver.launch(1000);
        driver.until("the login screen", 15000, () -> Start.activity(driver).equals("LoginActivity"));
        assertFalse(new PreferenceManagerIntroLanguage(driver.app()).isFirstTimeLaunching());
    }

    @Test
    public void membershipPicksLauncherIcon() {
        // The "Gold Membership" status enables the gold launcher alias and disables the normal
        // one.
        new PreferenceStatusMembership(driver.app()).createLoginSession("Gold Membership");
        driver.launch(500);
        PackageManager pm = driver.app().getPackageManager();
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                pm.getComponentEnabledSetting(new ComponentName(driver.app(), "com.pelsavik.app.goldAlias")));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                pm.getComponentEnabledSetting(new ComponentName(driver.app(), "com.pelsavik.app.normalAlias")));
    }
}
