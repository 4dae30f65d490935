/*
 * Remembers one currency code string in its own private preferences file. createLoginSession saves
 * it and commits at once, getUserDetails returns it in a new map, and logoutUser clears it.
 */
package com.pelsavik.app.Common;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceCurrency {
    // Shared pref file name
    private static final String PREF_NAME = "currency";


    // All Shared Preferences Keys
    public static final String KEY_CODE = "KEY_CODE";

    Context context;
    /**
     * 0 is the value of Context.MODE_PRIVATE.
     */
    int PRIVATE_MODE = 0;
    SharedPreferences pref;
    SharedPreferences.Editor edit;

    // Constructor
    public PreferenceCurrency(Context context){
        this.context = context;
        pref = this.context.getSharedPreferences(PREF_NAME,PRIVATE_MODE);
        edit = pref.edit();
    }

    public void createLoginSession(String key_code){
        edit.putString(KEY_CODE, key_code);
        edit.commit();
    }

    public PreferenceDetails getUserDetails(){
        PreferenceDetails user = new PreferenceDetails();
        // Before any save this yields null, so callers must supply any default themselves.
        user.put(KEY_CODE, pref.getString(KEY_CODE, null));
        return user;
    }

    public void logoutUser(){
        edit.clear();
        edit.commit();
    }
}
