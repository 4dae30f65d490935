package com.pelsavik.app.Class;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceManagerSplashScreenWill {
    // Shared pref file name

    private static final String PREF_NAME = "welcome_screen_will";

    // All Shared Preferences Keys
    private static final String IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";
    Context context;
    /**
     * 0 is the value of Context.MODE_PRIVATE.
     */
    int PRIVATE_MODE = 0;
    SharedPreferences pref;
    SharedPreferences.Editor edit;

    // Constructor
    public PreferenceManagerSplashScreenWill(Context context){
        this.context = context;
        pref = this.context.getSharedPreferences(PREF_NAME,PRIVATE_MODE);
        edit = pref.edit();

    }

    public void setIsFirstTimeLaunch(boolean isFirstTime){//This function will set isFirstTimeLaunch in editor file
        edit.putBoolean(IS_FIRST_TIME_LAUNCH,isFirstTime);
        // commit writes to disk synchronously on the calling thread before returning.
        edit.commit();
    }

    public boolean isFirstTimeLaunching(){//This function will get value of isFirstTimeLaunch from editor
        // Defaults to true, so a fresh install or cleared data reads as first launch until false
        // is stored.
        return pref.getBoolean(IS_FIRST_TIME_LAUNCH,true);
    }

}
