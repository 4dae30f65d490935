package com.pelsavik.app.Activity.Introduction;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.pelsavik.app.Activity.LanguageActivity;
import com.pelsavik.app.Activity.Login.LoginActivity;
import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.Common.PreferenceManagerIntroLanguage;
import com.pelsavik.app.Common.PreferenceManagerLogin;
import com.pelsavik.app.Common.PreferenceManagerSkipLogin;
import com.pelsavik.app.R;

/**
 * Opened by the splash screen. The first run goes on to LanguageActivity (whose Next clears the
 * first-run flag); a later run goes to the main screen when the user is signed in or chose to
 * continue as a guest, else to the login screen. It finishes itself, so back does not return here.
 */
public class IntroScreen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen_v2);

        PreferenceManagerIntroLanguage sessionIntro = new PreferenceManagerIntroLanguage(getApplicationContext());
        PreferenceManagerLogin session = new PreferenceManagerLogin(getApplicationContext());
        PreferenceManagerSkipLogin sessionSkipLogin = new PreferenceManagerSkipLogin(getApplicationContext());

        Intent intent;
        if (sessionIntro.isFirstTimeLaunching()) {
            intent = new Intent(getApplicationContext(), LanguageActivity.class);
        } else if (!session.checkLogin() || "1".equals(sessionSkipLogin.getUserDetails().get("KEY_STATUS"))) {
            intent = new Intent(getApplicationContext(), MainActivityV2.class);
        } else {
            intent = new Intent(getApplicationContext(), LoginActivity.class);
        }
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        finish();
    }
}
