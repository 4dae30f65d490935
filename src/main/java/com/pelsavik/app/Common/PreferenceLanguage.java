/*
 * Keeps the chosen language as one string under KEY_LANGUAGE in the private file language. It is
 * written by createLoginSession, read by getUserDetails, and wiped by logoutUser.
 */
package com.pelsavik.app.Common;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceLanguage {
    // Shared pref file name
    private static final String PREF_NAME = "language";


    // All Shared Preferences Keys
    public static final String KEY_LANGUAGE = "KEY_LANGUAGE";

    Context context;
    /**
     * 0 is the value of Context.MODE_PRIVATE.
     */
    int PRIVATE_MODE = 0;
    SharedPreferences pref;
    SharedPreferences.Editor edit;

    // Constructor
    public PreferenceLanguage(Context context){
        this.context = context;
        pref = this.context.getSharedPreferences(PREF_NAME,PRIVATE_MODE);
        edit = pref.edit();
    }

    public void createLoginSession(String key_language){
        edit.putString(KEY_LANGUAGE, key_language);
        edit.commit();
    }

    public PreferenceDetails getUserDetails(){
        PreferenceDetails user = new PreferenceDetails();
        // The value comes back exactly as stored. getString throws ClassCastException if another
        // writer put a non-string value under this key.
        user.put(KEY_LANGUAGE, pref.getString(KEY_LANGUAGE, null));
        return user;
    }

    public void logoutUser(){
        // After this clear and commit, getUserDetails reports null for KEY_LANGUAGE until a new
        // value is stored.
        edit.clear();
        edit.commit();
    }
}
