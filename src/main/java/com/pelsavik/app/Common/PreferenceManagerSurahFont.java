/*
 * Stores one string under KEY in the private preferences file "surah_font". The constructor opens
 * the file and one editor that every write reuses. createLoginSession saves the value,
 * getUserDetails returns it or null, and logoutUser empties the file.
 */
package com.pelsavik.app.Common;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceManagerSurahFont {
    // Shared pref file name
    private static final String PREF_NAME = "surah_font";


    // All Shared Preferences Keys
    public static final String KEY = "key";

    Context context;
    /**
     * 0 is the value of Context.MODE_PRIVATE.
     */
    int PRIVATE_MODE = 0;
    SharedPreferences pref;
    SharedPreferences.Editor edit;

    // Constructor
    public PreferenceManagerSurahFont(Context context){
        this.context = context;
        pref = this.context.getSharedPreferences(PREF_NAME,PRIVATE_MODE);
        edit = pref.edit();
    }

    /**
     * Commits synchronously, so the value is on disk when this returns. Passing null removes KEY
     * instead of storing null.
     */
    public void createLoginSession(String key_value){
        edit.putString(KEY, key_value);
        edit.commit();
    }

    public PreferenceDetails getUserDetails(){
        PreferenceDetails user = new PreferenceDetails();
        user.put(KEY, pref.getString(KEY, null));
        return user;
    }

    public void logoutUser(){
        edit.clear();
        edit.commit();
    }
}
