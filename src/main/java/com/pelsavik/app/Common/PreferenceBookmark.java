/*
 * Keeps the bookmark listing as a single string in its own private preferences file.
 * createLoginSession replaces it with an immediate commit, getUserDetails returns it in a new map
 * or null if it was never saved, and logoutUser removes it.
 */
package com.pelsavik.app.Common;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceBookmark {
    // Shared pref file name
    private static final String PREF_NAME = "bookmark";


    // All Shared Preferences Keys
    public static final String KEY_BOOKMARK_LISTING = "KEY_BOOKMARK_LISTING";

    Context context;
    /**
     * 0 is the value of Context.MODE_PRIVATE.
     */
    int PRIVATE_MODE = 0;
    SharedPreferences pref;
    SharedPreferences.Editor edit;

    // Constructor
    public PreferenceBookmark(Context context){
        this.context = context;
        pref = this.context.getSharedPreferences(PREF_NAME,PRIVATE_MODE);
        edit = pref.edit();
    }

    public void createLoginSession(String key_bookmark_listing){
        // The whole listing is overwritten on each call, so adding one bookmark means the caller
        // writes the full updated string.
        edit.putString(KEY_BOOKMARK_LISTING, key_bookmark_listing);
        edit.commit();
    }

    public PreferenceDetails getUserDetails(){
        PreferenceDetails user = new PreferenceDetails();
        user.put(KEY_BOOKMARK_LISTING, pref.getString(KEY_BOOKMARK_LISTING, null));
        return user;
    }

    public void logoutUser(){
        edit.clear();
        edit.commit();
    }
}
