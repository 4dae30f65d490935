/*
 * Stores a date and five more strings, keyed subuh, zohor, asar, maghrib and isyak, in one private
 * preferences file. createLoginSession writes all six in one commit. getUserDetails returns them
 * in a new map, with null for any value never saved, and logoutUser empties the file.
 */
package com.pelsavik.app.Common;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceBGSolat {
    // Shared pref file name
    private static final String PREF_NAME = "bg_solat";


    // All Shared Preferences Keys
    public static final String KEY_DATE = "KEY_DATE";
    public static final String KEY_SUBUH = "KEY_SUBUH";
    public static final String KEY_ZOHOR = "KEY_ZOHOR";
    public static final String KEY_ASAR = "KEY_ASAR";
    public static final String KEY_MAGHRIB = "KEY_MAGHRIB";
    public static final String KEY_ISYAK = "KEY_ISYAK";

    Context context;
    /**
     * 0 is the value of Context.MODE_PRIVATE.
     */
    int PRIVATE_MODE = 0;
    SharedPreferences pref;
    SharedPreferences.Editor edit;

    // Constructor
    public PreferenceBGSolat(Context context){
        this.context = context;
        pref = this.context.getSharedPreferences(PREF_NAME,PRIVATE_MODE);
        edit = pref.edit();
    }

    public void createLoginSession(String key_date, String key_subuh, String key_zohor, String key_asar, String key_maghrib, String key_isyak){
        // The date is written in the same commit as the five values, so this method always
        // replaces all six together.
        edit.putString(KEY_DATE, key_date);
        edit.putString(KEY_SUBUH, key_subuh);
        edit.putString(KEY_ZOHOR, key_zohor);
        edit.putString(KEY_ASAR, key_asar);
        edit.putString(KEY_MAGHRIB, key_maghrib);
        edit.putString(KEY_ISYAK, key_isyak);
        edit.commit();
    }

    public PreferenceDetails getUserDetails(){
        PreferenceDetails user = new PreferenceDetails();
        // Each key is read separately, and a key absent from the file gives a null value under its
        // name in the map.
        user.put(KEY_DATE, pref.getString(KEY_DATE, null));
        user.put(KEY_SUBUH, pref.getString(KEY_SUBUH, null));
        user.put(KEY_ZOHOR, pref.getString(KEY_ZOHOR, null));
        user.put(KEY_ASAR, pref.getString(KEY_ASAR, null));
        user.put(KEY_MAGHRIB, pref.getString(KEY_MAGHRIB, null));
        user.put(KEY_ISYAK, pref.getString(KEY_ISYAK, null));
        return user;
    }

    public void logoutUser(){
        edit.clear();
        edit.commit();
    }
}
