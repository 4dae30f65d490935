/*
 * Caches eleven strings in the private preferences file "waktu_solat": five values under
 * KEY_SUBUH, KEY_ZOHOR, KEY_ASAR, KEY_MAGHRIB and KEY_ISYAK, one under KEY_LOCATION, and five more
 * under the matching _12 keys. createLoginSession replaces the whole set in one commit.
 * getUserDetails returns all eleven entries, with null where a key was never written, so callers
 * must check each value. logoutUser empties the file. getSharedPreferences hands back the same
 * object for the same name within a process, so separate instances see each other's committed
 * writes.
 */
package com.pelsavik.app.Common;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceManagerWaktuSolat {
    // Shared pref file name
    private static final String PREF_NAME = "waktu_solat";


    // All Shared Preferences Keys
    public static final String KEY_SUBUH = "KEY_SUBUH";
    public static final String KEY_ZOHOR = "KEY_ZOHOR";
    public static final String KEY_ASAR = "KEY_ASAR";
    public static final String KEY_MAGHRIB = "KEY_MAGHRIB";
    public static final String KEY_ISYAK = "KEY_ISYAK";
    public static final String KEY_LOCATION = "KEY_LOCATION";
    public static final String KEY_SUBUH_12 = "KEY_SUBUH_12";
    public static final String KEY_ZOHOR_12 = "KEY_ZOHOR_12";
    public static final String KEY_ASAR_12 = "KEY_ASAR_12";
    public static final String KEY_MAGHRIB_12 = "KEY_MAGHRIB_12";
    public static final String KEY_ISYAK_12 = "KEY_ISYAK_12";

    Context context;
    /**
     * 0 is the value of Context.MODE_PRIVATE.
     */
    int PRIVATE_MODE = 0;
    SharedPreferences pref;
    SharedPreferences.Editor edit;

    // Constructor
    public PreferenceManagerWaktuSolat(Context context){
        this.context = context;
        pref = this.context.getSharedPreferences(PREF_NAME,PRIVATE_MODE);
        edit = pref.edit();
    }

    /**
     * The eleven positional Strings map one to one onto the keys in declaration order, so a
     * swapped argument lands under the wrong key without any error. A null argument removes that
     * key rather than storing null.
     */
    public void createLoginSession(String key_subuh, String key_zohor, String key_asar, String key_maghrib, String key_isyak, String key_location, String key_subuh_12, String key_zohor_12, String key_asar_12, String key_maghrib_12, String key_isyak_12){
        edit.putString(KEY_SUBUH, key_subuh);
        edit.putString(KEY_ZOHOR, key_zohor);
        edit.putString(KEY_ASAR, key_asar);
        edit.putString(KEY_MAGHRIB, key_maghrib);
        edit.putString(KEY_ISYAK, key_isyak);
        edit.putString(KEY_LOCATION, key_location);
        edit.putString(KEY_SUBUH_12, key_subuh_12);
        edit.putString(KEY_ZOHOR_12, key_zohor_12);
        edit.putString(KEY_ASAR_12, key_asar_12);
        edit.putString(KEY_MAGHRIB_12, key_maghrib_12);
        edit.putString(KEY_ISYAK_12, key_isyak_12);
        // One synchronous commit covers all eleven puts, so no reader sees a half-updated set.
        edit.commit();
    }

    /**
     * Example: after createLoginSession with only key_location null, this returns ten strings and
     * KEY_LOCATION mapped to null.
     */
    public PreferenceDetails getUserDetails(){
        PreferenceDetails user = new PreferenceDetails();
        user.put(KEY_SUBUH, pref.getString(KEY_SUBUH, null));
        user.put(KEY_ZOHOR, pref.getString(KEY_ZOHOR, null));
        user.put(KEY_ASAR, pref.getString(KEY_ASAR, null));
        user.put(KEY_MAGHRIB, pref.getString(KEY_MAGHRIB, null));
        user.put(KEY_ISYAK, pref.getString(KEY_ISYAK, null));
        user.put(KEY_LOCATION, pref.getString(KEY_LOCATION, null));
        user.put(KEY_SUBUH_12, pref.getString(KEY_SUBUH_12, null));
        user.put(KEY_ZOHOR_12, pref.getString(KEY_ZOHOR_12, null));
        user.put(KEY_ASAR_12, pref.getString(KEY_ASAR_12, null));
        user.put(KEY_MAGHRIB_12, pref.getString(KEY_MAGHRIB_12, null));
        user.put(KEY_ISYAK_12, pref.getString(KEY_ISYAK_12, null));
        return user;
    }

    public void logoutUser(){
        edit.clear();
        edit.commit();
    }
}
