package com.pelsavik.app.Common;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceManagerIntroLanguage {
    // Shared pref file name
    private static final String PREF_NAME = "intro_language";

    private static final String IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";

    Context context;
    /**
     * 0 is the value of Context.MODE_PRIVATE.
     */
    int PRIVATE_MODE = 0;
    SharedPreferences pref;
    SharedPreferences.Editor edit;

    // Constructor
    public PreferenceManagerIntroLanguage(Context context){
        this.context = context;
        pref = this.context.getSharedPreferences(PREF_NAME,PRIVATE_MODE);
        edit = pref.edit();
    }

    public void setIsFirstTimeLaunch(boolean isFirstTime){
        edit.putBoolean(IS_FIRST_TIME_LAUNCH,isFirstTime);
        edit.commit();
    }

    public boolean isFirstTimeLaunching(){
        // Defaults to true, so a fresh install reads as first launch until false is stored.
        return pref.getBoolean(IS_FIRST_TIME_LAUNCH,true);
    }
}
