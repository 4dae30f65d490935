/*
 * Holds one KEY_STATUS string in the private preferences file "noti_asar". createLoginSession sets
 * it, getUserDetails reads it, and logoutUser removes it.
 */
package com.pelsavik.app.Common;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceNotiAsar {
    // Shared pref file name
    private static final String PREF_NAME = "noti_asar";


    // All Shared Preferences Keys
    public static final String KEY_STATUS = "KEY_STATUS";

    Context context;
    /**
     * 0 is the value of Context.MODE_PRIVATE.
     */
    int PRIVATE_MODE = 0;
    SharedPreferences pref;
    SharedPreferences.Editor edit;

    // Constructor
    public PreferenceNotiAsar(Context context){
        this.context = context;
        pref = this.context.getSharedPreferences(PREF_NAME,PRIVATE_MODE);
        edit = pref.edit();
    }

    /**
     * The status is stored as text, not a boolean, so readers must compare with the same string
     * that was written here.
     */
    public void createLoginSession(String key_status){
        edit.putString(KEY_STATUS, key_status);
        edit.commit();
    }

    /**
     * Null in the result means no status has been committed yet.
     */
    public PreferenceDetails getUserDetails(){
        PreferenceDetails user = new PreferenceDetails();
        user.put(KEY_STATUS, pref.getString(KEY_STATUS, null));
        return user;
    }

    public void logoutUser(){
        edit.clear();
        edit.commit();
    }
}
