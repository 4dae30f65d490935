/*
 * Stores a cart array, a donation value and a token together in one private preferences file.
 * createLoginSession writes all three in one commit. getUserDetails returns them in a new map,
 * with null for any value never saved, and logoutUser wipes the file.
 */
package com.pelsavik.app.Common;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceAddTocartTabaru {
    // Shared pref file name
    private static final String PREF_NAME = "add_to_cart_tabaru";


    // All Shared Preferences Keys
    public static final String KEY_ARRAY = "array";
    public static final String KEY_DONATE = "donate";
    public static final String KEY_TOKEN = "token";

    Context context;
    /**
     * 0 is the value of Context.MODE_PRIVATE.
     */
    int PRIVATE_MODE = 0;
    SharedPreferences pref;
    SharedPreferences.Editor edit;

    // Constructor
    public PreferenceAddTocartTabaru(Context context){
        this.context = context;
        pref = this.context.getSharedPreferences(PREF_NAME,PRIVATE_MODE);
        edit = pref.edit();
    }

    public void createLoginSession(String array, String donate, String token){
        edit.putString(KEY_ARRAY, array);
        edit.putString(KEY_DONATE, donate);
        // Passing null for any argument removes that key instead of storing a null value.
        edit.putString(KEY_TOKEN, token);
        edit.commit();
    }

    public PreferenceDetails getUserDetails(){
        PreferenceDetails user = new PreferenceDetails();
        user.put(KEY_ARRAY, pref.getString(KEY_ARRAY, null));
        user.put(KEY_DONATE, pref.getString(KEY_DONATE, null));
        user.put(KEY_TOKEN, pref.getString(KEY_TOKEN, null));
        return user;
    }

    public void logoutUser(){
        // Clears every key of this file, and other objects on the same file name then see it empty
        // too.
        edit.clear();
        edit.commit();
    }
}
