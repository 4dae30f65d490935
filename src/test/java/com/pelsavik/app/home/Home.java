package com.pelsavik.app.home;

import android.content.Intent;

import com.pelsavik.app.Activity.Login.LoginActivity;
import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.AppRobolectric;
import com.pelsavik.app.Common.PreferenceManagerSkipLogin;
import com.pelsavik.app.Driver;

/** What the home tests share: a user with a language and a stored place, on the main screen. */
final class Home {

    private Home() {
    }

    /** The demo user signs in on the login screen, which opens the main screen; run until the dashboard shows its tracker. */
    static void signedIn(Driver d) {
        AppRobolectric.guest(d.app());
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
