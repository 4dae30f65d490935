/*
 * Stores a manual prayer-time calculation setup as twelve strings in the private file
 * manual_calculation. These are a status, a calculation code and name, an Asar shadow factor, a
 * latitude-adjustment name and code, and one adjustment for each of six prayers.
 * createLoginSession writes the full set in a single commit, and getUserDetails returns each value
 * under its constant. Nothing here checks or interprets the values, so parsing and validation fall
 * to the callers.
 */
package com.pelsavik.app.Common;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceManageManualCalculation {
    // Shared pref file name
    private static final String PREF_NAME = "manual_calculation";


    // All Shared Preferences Keys
    public static final String KEY_STATUS = "KEY_STATUS";
    /**
     * The calculation code and name are two independent keys. Because they are written in the same
     * call, they stay paired unless something else edits the file.
     */
    public static final String KEY_CALCULATION_CODE = "KEY_CALCULATION_CODE";
    public static final String KEY_CALCULATION_NAME = "KEY_CALCULATION_NAME";
    /**
     * Like every setting here, the shadow factor is stored as text, so a caller must parse it
     * after reading and handle null.
     */
    public static final String KEY_ASAR_SHADOW_FACTOR = "KEY_ASAR_SHADOW_FACTOR";
    /**
     * The latitude adjustment is also kept as a separate name and code pair. They are written
     * together and read back independently.
     */
    public static final String KEY_LATITUDE_ADJUSTMENT_NAME = "KEY_LATITUDE_ADJUSTMENT_NAME";
    public static final String KEY_LATITUDE_ADJUSTMENT_CODE = "KEY_LATITUDE_ADJUSTMENT_CODE";
    /**
     * Six per-prayer adjustments follow, one key each. They are plain strings, so any unit or sign
     * convention lives with the code that writes and reads them.
     */
    public static final String KEY_ADJUSTMENT_TIME_PRAYER_SUBUH = "KEY_ADJUSTMENT_TIME_PRAYER_SUBUH";
    public static final String KEY_ADJUSTMENT_TIME_PRAYER_SYURUK = "KEY_ADJUSTMENT_TIME_PRAYER_SYURUK";
    public static final String KEY_ADJUSTMENT_TIME_PRAYER_ZOHOR = "KEY_ADJUSTMENT_TIME_PRAYER_ZOHOR";
    public static final String KEY_ADJUSTMENT_TIME_PRAYER_ASAR = "KEY_ADJUSTMENT_TIME_PRAYER_ASAR";
    public static final String KEY_ADJUSTMENT_TIME_PRAYER_MAGHRIB = "KEY_ADJUSTMENT_TIME_PRAYER_MAGHRIB";
    public static final String KEY_ADJUSTMENT_TIME_PRAYER_ISYAK = "KEY_ADJUSTMENT_TIME_PRAYER_ISYAK";

    Context context;
    /**
     * 0 is the value of Context.MODE_PRIVATE.
     */
    int PRIVATE_MODE = 0;
    SharedPreferences pref;
    SharedPreferences.Editor edit;

    // Constructor
    public PreferenceManageManualCalculation(Context context){
        this.context = context;
        pref = this.context.getSharedPreferences(PREF_NAME,PRIVATE_MODE);
        edit = pref.edit();
    }

    /**
     * The twelve parameters map one-to-one, in order, to the twelve keys above. Since all of them
     * are strings, swapping two arguments still compiles and stores values under the wrong keys.
     * Every key is rewritten on each call, and a null argument removes that key.
     */
    public void createLoginSession(String key_status, String key_calculation_code, String key_calculation_name, String key_asar_shadow_factor, String key_latitude_adjustment_name, String key_latitude_adjustment_code, String key_adjustment_time_prayer_subuh, String key_adjustment_time_prayer_syuruk, String key_adjustment_time_prayer_zohor, String key_adjustment_time_prayer_asar, String key_adjustment_time_prayer_maghrib, String key_adjustment_time_prayer_isyak){
        edit.putString(KEY_STATUS, key_status);
        edit.putString(KEY_CALCULATION_CODE, key_calculation_code);
        edit.putString(KEY_CALCULATION_NAME, key_calculation_name);
        edit.putString(KEY_ASAR_SHADOW_FACTOR, key_asar_shadow_factor);
        edit.putString(KEY_LATITUDE_ADJUSTMENT_NAME, key_latitude_adjustment_name);
        edit.putString(KEY_LATITUDE_ADJUSTMENT_CODE, key_latitude_adjustment_code);
        edit.putString(KEY_ADJUSTMENT_TIME_PRAYER_SUBUH, key_adjustment_time_prayer_subuh);
        edit.putString(KEY_ADJUSTMENT_TIME_PRAYER_SYURUK, key_adjustment_time_prayer_syuruk);
        edit.putString(KEY_ADJUSTMENT_TIME_PRAYER_ZOHOR, key_adjustment_time_prayer_zohor);
        edit.putString(KEY_ADJUSTMENT_TIME_PRAYER_ASAR, key_adjustment_time_prayer_asar);
        edit.putString(KEY_ADJUSTMENT_TIME_PRAYER_MAGHRIB, key_adjustment_time_prayer_maghrib);
        edit.putString(KEY_ADJUSTMENT_TIME_PRAYER_ISYAK, key_adjustment_time_prayer_isyak);
        // This single commit applies all twelve puts together, blocking until the file is written.
        // A reader never sees some adjustments updated and others not.
        edit.commit();
    }

    public PreferenceDetails getUserDetails(){
        PreferenceDetails user = new PreferenceDetails();
        // A key that was never stored, or was cleared by logoutUser, comes back as null. Callers
        // must check for that before parsing any of these values.
        user.put(KEY_STATUS, pref.getString(KEY_STATUS, null));
        user.put(KEY_CALCULATION_CODE, pref.getString(KEY_CALCULATION_CODE, null));
        user.put(KEY_CALCULATION_NAME, pref.getString(KEY_CALCULATION_NAME, null));
        user.put(KEY_ASAR_SHADOW_FACTOR, pref.getString(KEY_ASAR_SHADOW_FACTOR, null));
        user.put(KEY_LATITUDE_ADJUSTMENT_NAME, pref.getString(KEY_LATITUDE_ADJUSTMENT_NAME, null));
        user.put(KEY_LATITUDE_ADJUSTMENT_CODE, pref.getString(KEY_LATITUDE_ADJUSTMENT_CODE, null));
        user.put(KEY_ADJUSTMENT_TIME_PRAYER_SUBUH, pref.getString(KEY_ADJUSTMENT_TIME_PRAYER_SUBUH, null));
        user.put(KEY_ADJUSTMENT_TIME_PRAYER_SYURUK, pref.getString(KEY_ADJUSTMENT_TIME_PRAYER_SYURUK, null));
        user.put(KEY_ADJUSTMENT_TIME_PRAYER_ZOHOR, pref.getString(KEY_ADJUSTMENT_TIME_PRAYER_ZOHOR, null));
        user.put(KEY_ADJUSTMENT_TIME_PRAYER_ASAR, pref.getString(KEY_ADJUSTMENT_TIME_PRAYER_ASAR, null));
        user.put(KEY_ADJUSTMENT_TIME_PRAYER_MAGHRIB, pref.getString(KEY_ADJUSTMENT_TIME_PRAYER_MAGHRIB, null));
        user.put(KEY_ADJUSTMENT_TIME_PRAYER_ISYAK, pref.getString(KEY_ADJUSTMENT_TIME_PRAYER_ISYAK, null));
        return user;
    }

    public void logoutUser(){
        // Clearing removes all twelve settings at once, so getUserDetails then returns null for
        // every key.
        edit.clear();
        edit.commit();
    }
}
