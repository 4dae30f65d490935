/*
 * Keeps one detail string in the private preferences file will_fragment_asset_value.
 * createLoginSession replaces it with an immediate commit, getUserDetails returns it in a new map
 * or null if it was never saved, and logoutUser clears it.
 */
package com.pelsavik.app.Common;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceFragmentAssetValue {
    // Shared pref file name
    private static final String PREF_NAME = "will_fragment_asset_value";


    // All Shared Preferences Keys
    public static final String KEY_DETAILS = "KEY_DETAILS";

    Context context;
    /**
     * 0 is the value of Context.MODE_PRIVATE.
     */
    int PRIVATE_MODE = 0;
    SharedPreferences pref;
    SharedPreferences.Editor edit;

    // Constructor
    public PreferenceFragmentAssetValue(Context context){
        this.context = context;
        pref = this.context.getSharedPreferences(PREF_NAME,PRIVATE_MODE);
        edit = pref.edit();
    }

    public void createLoginSession(String key_details){
        // The value is kept as text exactly as passed, with no parsing or checking here.
        edit.putString(KEY_DETAILS, key_details);
        edit.commit();
    }

    public PreferenceDetails getUserDetails(){
        PreferenceDetails user = new PreferenceDetails();
        user.put(KEY_DETAILS, pref.getString(KEY_DETAILS, null));
        return user;
    }

    public void logoutUser(){
        edit.clear();
        edit.commit();
    }
}
