/*
 * Keeps a favourites string in a separate private preferences file of its own. createLoginSession
 * replaces it with an immediate commit, getUserDetails returns it in a new map or null if it was
 * never saved, and logoutUser clears it.
 */
package com.pelsavik.app.Common;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceFavDetailsHisnulMuslim {
    // Shared pref file name
    private static final String PREF_NAME = "fav_details_hisnul_muslim";


    // All Shared Preferences Keys
    public static final String KEY_FAV_DETAILS = "KEY_FAV_DETAILS";

    Context context;
    /**
     * 0 is the value of Context.MODE_PRIVATE.
     */
    int PRIVATE_MODE = 0;
    SharedPreferences pref;
    SharedPreferences.Editor edit;

    // Constructor
    public PreferenceFavDetailsHisnulMuslim(Context context){
        this.context = context;
        pref = this.context.getSharedPreferences(PREF_NAME,PRIVATE_MODE);
        edit = pref.edit();
    }

    public void createLoginSession(String key_fav_details){
        // The whole favourites string is replaced on each call, so callers write the full updated
        // value.
        edit.putString(KEY_FAV_DETAILS, key_fav_details);
        edit.commit();
    }

    public PreferenceDetails getUserDetails(){
        PreferenceDetails user = new PreferenceDetails();
        user.put(KEY_FAV_DETAILS, pref.getString(KEY_FAV_DETAILS, null));
        return user;
    }

    public void logoutUser(){
        edit.clear();
        edit.commit();
    }
}
