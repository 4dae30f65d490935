/*
 * Caches two strings, KEY_TEMPRATURE and KEY_ICON, in the private preferences file
 * "weather_dashboard". createLoginSession saves both at once, getUserDetails reads both, and
 * logoutUser erases them.
 */
package com.pelsavik.app.Common;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceManagerWeatherDashboard {
    // Shared pref file name
    private static final String PREF_NAME = "weather_dashboard";


    // All Shared Preferences Keys
    public static final String KEY_TEMPRATURE = "KEY_TEMPRATURE";
    public static final String KEY_ICON = "KEY_ICON";

    Context context;
    /**
     * 0 is the value of Context.MODE_PRIVATE.
     */
    int PRIVATE_MODE = 0;
    SharedPreferences pref;
    SharedPreferences.Editor edit;

    // Constructor
    public PreferenceManagerWeatherDashboard(Context context){
        this.context = context;
        // Opening the file and editor here lets every later call reuse them. getSharedPreferences
        // returns the same object for the same name, so other instances read these writes.
        pref = this.context.getSharedPreferences(PREF_NAME,PRIVATE_MODE);
        edit = pref.edit();
    }

    /**
     * Both values go out in one commit, so the pair stays consistent.
     */
    public void createLoginSession(String key_temprature, String key_icon){
        edit.putString(KEY_TEMPRATURE, key_temprature);
        edit.putString(KEY_ICON, key_icon);
        edit.commit();
    }

    public PreferenceDetails getUserDetails(){
        PreferenceDetails user = new PreferenceDetails();
        user.put(KEY_TEMPRATURE, pref.getString(KEY_TEMPRATURE, null));
        user.put(KEY_ICON, pref.getString(KEY_ICON, null));
        return user;
    }

    public void logoutUser(){
        edit.clear();
        edit.commit();
    }
}
