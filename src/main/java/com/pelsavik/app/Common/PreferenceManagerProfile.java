/*
 * Keeps a single string under KEY_JSON in the private file profile. It is written by
 * createLoginSession, returned by getUserDetails, and removed by logoutUser.
 */
package com.pelsavik.app.Common;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceManagerProfile {
    // Shared pref file name
    private static final String PREF_NAME = "profile";


    // All Shared Preferences Keys
    public static final String KEY_JSON = "KEY_JSON";

    Context context;
    /**
     * 0 is the value of Context.MODE_PRIVATE.
     */
    int PRIVATE_MODE = 0;
    SharedPreferences pref;
    SharedPreferences.Editor edit;

    // Constructor
    public PreferenceManagerProfile(Context context){
        this.context = context;
        pref = this.context.getSharedPreferences(PREF_NAME,PRIVATE_MODE);
        edit = pref.edit();
    }

    public void createLoginSession(String key_json){
        // The string is stored as given, with no parsing or checking.
        edit.putString(KEY_JSON, key_json);
        edit.commit();
    }

    public PreferenceDetails getUserDetails(){
        PreferenceDetails user = new PreferenceDetails();
        // Returns the raw stored string, or null if none has been saved.
        user.put(KEY_JSON, pref.getString(KEY_JSON, null));
        return user;
    }

    public void logoutUser(){
        edit.clear();
        edit.commit();
    }
}
