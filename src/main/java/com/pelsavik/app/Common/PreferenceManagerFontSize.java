/*
 * Keeps three string values under the keys AB, AC and AD in the private file font_size.
 * createLoginSession writes all three in one commit, and getUserDetails reads them back under the
 * same keys.
 */
package com.pelsavik.app.Common;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceManagerFontSize {
    // Shared pref file name
    private static final String PREF_NAME = "font_size";


    // All Shared Preferences Keys
    public static final String KEY_AB = "AB";
    public static final String KEY_AC = "AC";
    public static final String KEY_AD = "AD";

    Context context;
    /**
     * 0 is the value of Context.MODE_PRIVATE.
     */
    int PRIVATE_MODE = 0;
    SharedPreferences pref;
    SharedPreferences.Editor edit;

    // Constructor
    public PreferenceManagerFontSize(Context context){
        this.context = context;
        pref = this.context.getSharedPreferences(PREF_NAME,PRIVATE_MODE);
        edit = pref.edit();
    }

    /**
     * The parameters map in order to AB, AC and AD. Passing them in the wrong order still compiles
     * but stores values under the wrong keys, and a null removes that key.
     */
    public void createLoginSession(String ab, String ac, String ad){
        edit.putString(KEY_AB, ab);
        edit.putString(KEY_AC, ac);
        edit.putString(KEY_AD, ad);
        edit.commit();
    }

    public PreferenceDetails getUserDetails(){
        PreferenceDetails user = new PreferenceDetails();
        // The values are strings, so a caller needing numbers must parse them and handle null for
        // keys never written.
        user.put(KEY_AB, pref.getString(KEY_AB, null));
        user.put(KEY_AC, pref.getString(KEY_AC, null));
        user.put(KEY_AD, pref.getString(KEY_AD, null));
        return user;
    }

    public void logoutUser(){
        // Clearing removes all three keys together.
        edit.clear();
        edit.commit();
    }
}
