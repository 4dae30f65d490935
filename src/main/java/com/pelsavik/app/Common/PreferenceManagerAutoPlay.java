/*
 * Keeps an auto-play status as one string under KEY_STATUS_AUTO_PLAY in the private file
 * auto_play. createLoginSession sets it, getUserDetails reads it, and logoutUser clears it.
 */
package com.pelsavik.app.Common;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceManagerAutoPlay {
    // Shared pref file name
    private static final String PREF_NAME = "auto_play";


    // All Shared Preferences Keys
    public static final String KEY_STATUS_AUTO_PLAY = "KEY_STATUS_AUTO_PLAY";

    Context context;
    /**
     * 0 is the value of Context.MODE_PRIVATE.
     */
    int PRIVATE_MODE = 0;
    SharedPreferences pref;
    SharedPreferences.Editor edit;

    // Constructor
    public PreferenceManagerAutoPlay(Context context){
        this.context = context;
        pref = this.context.getSharedPreferences(PREF_NAME,PRIVATE_MODE);
        edit = pref.edit();
    }

    public void createLoginSession(String key_status_auto_play){
        edit.putString(KEY_STATUS_AUTO_PLAY, key_status_auto_play);
        // commit writes synchronously before returning, so a read made right after this call sees
        // the new value.
        edit.commit();
    }

    public PreferenceDetails getUserDetails(){
        PreferenceDetails user = new PreferenceDetails();
        // The string is returned as stored, and unset reads as null. Any meaning given to
        // particular values belongs to the callers.
        user.put(KEY_STATUS_AUTO_PLAY, pref.getString(KEY_STATUS_AUTO_PLAY, null));
        return user;
    }

    public void logoutUser(){
        edit.clear();
        edit.commit();
    }
}
