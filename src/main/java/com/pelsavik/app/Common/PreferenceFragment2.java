/*
 * Saves three detail strings in the private preferences file will_fragment2. createLoginSession
 * writes all three in one commit. getUserDetails returns them in a new map, with null for any
 * value never saved, and logoutUser empties the file.
 */
package com.pelsavik.app.Common;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceFragment2 {
    // Shared pref file name
    private static final String PREF_NAME = "will_fragment2";


    // All Shared Preferences Keys
    public static final String KEY_DETAILS = "KEY_DETAILS";
    public static final String KEY_DETAILS_2 = "KEY_DETAILS_2";
    public static final String KEY_DETAILS_3 = "KEY_DETAILS_3";

    Context context;
    /**
     * 0 is the value of Context.MODE_PRIVATE.
     */
    int PRIVATE_MODE = 0;
    SharedPreferences pref;
    SharedPreferences.Editor edit;

    // Constructor
    public PreferenceFragment2(Context context){
        this.context = context;
        pref = this.context.getSharedPreferences(PREF_NAME,PRIVATE_MODE);
        edit = pref.edit();
    }

    /**
     * All three values are rewritten on each call, and a null argument removes its key, so keeping
     * one value means passing its current content back in.
     */
    public void createLoginSession(String key_details, String key_details_2, String key_details_3){
        edit.putString(KEY_DETAILS, key_details);
        edit.putString(KEY_DETAILS_2, key_details_2);
        edit.putString(KEY_DETAILS_3, key_details_3);
        edit.commit();
    }

    public PreferenceDetails getUserDetails(){
        // A fresh map is built on each call, so it does not follow later writes.
        PreferenceDetails user = new PreferenceDetails();
        user.put(KEY_DETAILS, pref.getString(KEY_DETAILS, null));
        user.put(KEY_DETAILS_2, pref.getString(KEY_DETAILS_2, null));
        user.put(KEY_DETAILS_3, pref.getString(KEY_DETAILS_3, null));
        return user;
    }

    public void logoutUser(){
        edit.clear();
        edit.commit();
    }
}
