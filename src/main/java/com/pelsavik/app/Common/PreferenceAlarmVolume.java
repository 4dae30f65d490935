/*
 * Remembers one alarm status string in its own private preferences file. createLoginSession saves
 * it with an immediate commit, getUserDetails returns it in a new map or null if it was never
 * saved, and logoutUser clears it.
 */
package com.pelsavik.app.Common;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceAlarmVolume {
    // Shared pref file name
    private static final String PREF_NAME = "alarm_volume";


    // All Shared Preferences Keys
    public static final String KEY_STATUS_ALARM = "KEY_STATUS_ALARM";

    Context context;
    /**
     * 0 is the value of Context.MODE_PRIVATE.
     */
    int PRIVATE_MODE = 0;
    SharedPreferences pref;
    SharedPreferences.Editor edit;

    // Constructor
    public PreferenceAlarmVolume(Context context){
        this.context = context;
        pref = this.context.getSharedPreferences(PREF_NAME,PRIVATE_MODE);
        edit = pref.edit();
    }

    public void createLoginSession(String key_status_alarm){
        // The value is stored as text, so any meaning it carries depends on how the caller parses
        // it.
        edit.putString(KEY_STATUS_ALARM, key_status_alarm);
        edit.commit();
    }

    public PreferenceDetails getUserDetails(){
        PreferenceDetails user = new PreferenceDetails();
        user.put(KEY_STATUS_ALARM, pref.getString(KEY_STATUS_ALARM, null));
        return user;
    }

    public void logoutUser(){
        edit.clear();
        edit.commit();
    }
}
