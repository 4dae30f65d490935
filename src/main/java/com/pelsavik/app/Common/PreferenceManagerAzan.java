/*
 * Keeps an azan selection as two strings in the private file azan: a value under KEY and a name
 * under KEY_NAME. Both are written together by createLoginSession and read back together by
 * getUserDetails.
 */
package com.pelsavik.app.Common;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceManagerAzan {
    // Shared pref file name
    private static final String PREF_NAME = "azan";


    // All Shared Preferences Keys
    public static final String KEY = "KEY";
    /**
     * The stored key names are the literal strings KEY and NAME, so the value and its label sit
     * side by side in the file.
     */
    public static final String KEY_NAME = "NAME";

    Context context;
    /**
     * 0 is the value of Context.MODE_PRIVATE.
     */
    int PRIVATE_MODE = 0;
    SharedPreferences pref;
    SharedPreferences.Editor edit;

    // Constructor
    public PreferenceManagerAzan(Context context){
        this.context = context;
        pref = this.context.getSharedPreferences(PREF_NAME,PRIVATE_MODE);
        edit = pref.edit();
    }

    /**
     * Both strings go into one commit, so the value and its name are always replaced as a pair.
     */
    public void createLoginSession(String key_value, String name){
        edit.putString(KEY, key_value);
        edit.putString(KEY_NAME, name);
        edit.commit();
    }

    public PreferenceDetails getUserDetails(){
        PreferenceDetails user = new PreferenceDetails();
        // Either entry can be null on its own if it was stored as null or never written.
        user.put(KEY, pref.getString(KEY, null));
        user.put(KEY_NAME, pref.getString(KEY_NAME, null));
        return user;
    }

    public void logoutUser(){
        edit.clear();
        edit.commit();
    }
}
