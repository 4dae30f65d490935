package com.pelsavik.app.start;

import android.content.Context;
import android.content.Intent;

import com.pelsavik.app.Activity.Login.LoginActivity;
import com.pelsavik.app.Common.PreferenceManagerIntroLanguage;
import com.pelsavik.app.Driver;

/** What the start tests share: a later run (language already chosen) on the login screen. */
final class Start {

    private Start() {
    }

    static void loginScreen(Driver d) {
        Context c = d.app();
        new PreferenceManagerIntroLanguage(c).setIsFirstTimeLaunch(false);
        d.start(new Intent(c, LoginActivity.class));
    }

    static String activity(Driver d) {
        return d.activity().getClass().getSimpleName();
    }
}
