package com.pelsavik.app.home;

import android.content.Context;
import android.content.Intent;

import com.pelsavik.app.Activity.Login.LoginActivity;
import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.Common.PreferenceLanguage;
import com.pelsavik.app.Common.PreferenceLocation;
import com.pelsavik.app.Common.PreferenceManagerIntroLanguage;
import com.pelsavik.app.Common.PreferenceManagerSkipLogin;
import com.pelsavik.app.Common.PreferenceManagerTranslation;
import com.pelsavik.app.Driver;

import java.util.TimeZone;

/** What the home tests share: a user with a language and a stored place, on the main screen. */
final class Home {

    static final String KL_LAT = "3.139003", KL_LNG = "101.686852";

    private Home() {
    }

    /** A later run of a guest: English, intro done, login skipped, the place stored. */
    static void guest(Context c) {
        new PreferenceLanguage(c).createLoginSession("en");
        new PreferenceManagerTranslation(c).createLoginSession("0", "English Language", "en");
        new PreferenceManagerIntroLanguage(c).setIsFirstTimeLaunch(false);
        new PreferenceManagerSkipLogin(c).createLoginSession("1");
        new PreferenceLocation(c).createLoginSession("1", KL_LAT, KL_LNG, "Kuala Lumpur", TimeZone.getDefault().getID());
    }

    /** The demo user signs in on the login screen, which opens the main screen; run until the dashboard shows its tracker. */
    static void signedIn(Driver d) {
        guest(d.app());
        signIn(d);
    }

    /** The demo user signs in (whatever place is stored) and the dashboard shows its tracker. */
    static void signIn(Driver d) {
        new PreferenceManagerSkipLogin(d.app()).logoutUser();
        d.start(new Intent(d.app(), LoginActivity.class));
        d.type("et_email", "demo@app.example");
        d.type("et_password", "demo1234");
        d.tap("button_sign_in");
        d.until("the dashboard", 20000, () -> d.activity() instanceof MainActivityV2 && d.shows("/5"));
    }

    /** The main screen as the login and language screens open it, run until the dashboard shows its tracker. */
    static void mainScreen(Driver d) {
        d.start(new Intent(d.app(), MainActivityV2.class));
        d.until("the dashboard", 20000, () -> d.shows("/5"));
    }
}
