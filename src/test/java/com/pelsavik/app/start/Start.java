package com.pelsavik.app.start;

import com.pelsavik.app.Common.PreferenceManagerIntroLanguage;
import com.pelsavik.app.Driver;

/** What the start tests share: a later run (language chosen before), launched up to the login screen. */
final class Start {

    private Start() {
    }

    static void loginScreen(Driver d) {
        new PreferenceManagerIntroLanguage(d.app()).setIsFirstTimeLaunch(false);
        d.launch(500);
        d.until("the login screen", 15000, () -> activity(d).equals("LoginActivity"));
        // the login screen asks for the location permission as it opens
        d.run(500);
    }

    static String activity(Driver d) {
        return d.activity().getClass().getSimpleName();
    }
}
