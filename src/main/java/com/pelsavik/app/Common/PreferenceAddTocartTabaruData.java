/*
 * Keeps one cart array string in its own private preferences file, apart from the file
 * PreferenceAddTocartTabaru uses, even though both use the key name array. createLoginSession
 * saves it with an immediate commit, getUserDetails reads it back or null, and logoutUser removes
 * it.
 */
package com.pelsavik.app.Common;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceAddTocartTabaruData {
    // Shared pref file name
    private static final String PREF_NAME = "add_to_cart_tabaru_data";


    // All Shared Preferences Keys
    public static final String KEY_ARRAY = "array";

    Context context;
    /**
     * 0 is the value of Context.MODE_PRIVATE.
     */
    int PRIVATE_MODE = 0;
    SharedPreferences pref;
    SharedPreferences.Editor edit;

    // Constructor
    public PreferenceAddTocartTabaruData(Context context){
        this.context = context;
        pref = this.context.getSharedPreferences(PREF_NAME,PRIVATE_MODE);
        edit = pref.edit();
    }

    public void createLoginSession(String array){
        edit.putString(KEY_ARRAY, array);
        edit.commit();
    }

    public PreferenceDetails getUserDetails(){
        PreferenceDetails user = new PreferenceDetails();
        // Builds a fresh map on each call, so later writes do not change it.
        user.put(KEY_ARRAY, pref.getString(KEY_ARRAY, null));
        return user;
    }

    public void logoutUser(){
        edit.clear();
        edit.commit();
    }
}
