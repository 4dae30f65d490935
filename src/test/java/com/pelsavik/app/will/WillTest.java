package com.pelsavik.app.will;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.Activity.Main.ui.Will.IntroScreenWill;
import com.pelsavik.app.Activity.Main.ui.Will.WillAboutYouActivity;
import com.pelsavik.app.Activity.Main.ui.Will.WillMainActivity;
import com.pelsavik.app.AppRobolectric;
import com.pelsavik.app.Common.PreferenceLanguage;
import com.pelsavik.app.Common.PreferenceManagerLogin;
import com.pelsavik.app.Common.PreferenceManagerSplashScreenWill;
import com.pelsavik.stub.Backend;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The will jobs: the service and its intro, the wizard, create and pay, history and the PDF. */
public class WillTest extends AppRobolectric {

    @Before
    public void signedIn() {
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        new PreferenceLanguage(driver.app()).createLoginSession("en");
        Backend.insert("users", Backend.obj("name", "Aminah Binti Ali", "email", "aminah@example.com", "token", "tok-will"));
        new PreferenceManagerLogin(driver.app()).createLoginSession("Aminah Binti Ali", "aminah@example.com", "tok-will");
        MainActivityV2.isLogin = true;
        MainActivityV2.membership_status_global = "active";
    }

    @Test
    public void opensServiceAfterIntro() {
        new PreferenceManagerSplashScreenWill(driver.app()).setIsFirstTimeLaunch(true);
        driver.start(new Intent(driver.app(), IntroScreenWill.class));
        driver.tap("button_next").tap("button_next").tap("button_next");
        assertTrue(driver.shows("Get Started"));
        driver.tap("button_next");
        assertTrue(driver.activity() instanceof WillMainActivity);
        assertFalse(new PreferenceManagerSplashScreenWill(driver.app()).isFirstTimeLaunching());
        driver.tap("linear_1");
        driver.until("wizard", 10000, () -> driver.activity() instanceof WillAboutYouActivity && WillAboutYouActivity.viewPager.getAdapter() != null);
        driver.run(500);
        System.out.println(driver.describe());
    }
}
