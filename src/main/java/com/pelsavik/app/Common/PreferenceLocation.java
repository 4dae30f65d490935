/*
 * Keeps a location setting in the private file location as five strings: an auto-detect status,
 * latitude, longitude, address and tokenss24232. createLoginSession replaces all five together,
 * and getUserDetails returns them under the same keys.
 */
package com.pelsavik.app.Common;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceLocation {
    // Shared pref file name
    private static final String PREF_NAME = "location";


    // All Shared Preferences Keys
    public static final String KEY_AUTO_DETECT_STATUS = "KEY_AUTO_DETECT_STATUS";
    public static final String KEY_LATITUDE = "KEY_LATITUDE";
    public static final String KEY_LONGITUDE = "KEY_LONGITUDE";
    public static final String KEY_ADDRESS = "KEY_ADDRESS";
    /**
     * Unlike the other keys in this file, the stored name tokenss24232 has no KEY_ prefix.
     */
    public static final String KEY_TOKENSS24232 = "tokenss24232";

    Context context;
    /**
     * 0 is the value of Context.MODE_PRIVATE.
     */
    int PRIVATE_MODE = 0;
    SharedPreferences pref;
    SharedPreferences.Editor edit;

    // Constructor
    public PreferenceLocation(Context context){
        this.context = context;
        pref = this.context.getSharedPreferences(PREF_NAME,PRIVATE_MODE);
        edit = pref.edit();
    }

    /**
     * Latitude and longitude are stored as text, so a caller must format them when writing and
     * parse them when reading. Each call overwrites all five keys, and a null argument deletes
     * that key.
     */
    public void createLoginSession(String key_auto_detect_status, String key_latitude, String key_longitude, String key_address, String tokenss24232){
        edit.putString(KEY_AUTO_DETECT_STATUS, key_auto_detect_status);
        edit.putString(KEY_LATITUDE, key_latitude);
        edit.putString(KEY_LONGITUDE, key_longitude);
        edit.putString(KEY_ADDRESS, key_address);
        edit.putString(KEY_TOKENSS24232, tokenss24232);
        // A single commit writes the five values together, so the coordinates and the address stay
        // in step.
        edit.commit();
    }

    public PreferenceDetails getUserDetails(){
        PreferenceDetails user = new PreferenceDetails();
        // Each value is null if it was never stored or was cleared.
        user.put(KEY_AUTO_DETECT_STATUS, pref.getString(KEY_AUTO_DETECT_STATUS, null));
        user.put(KEY_LATITUDE, pref.getString(KEY_LATITUDE, null));
        user.put(KEY_LONGITUDE, pref.getString(KEY_LONGITUDE, null));
        user.put(KEY_ADDRESS, pref.getString(KEY_ADDRESS, null));
        user.put(KEY_TOKENSS24232, pref.getString(KEY_TOKENSS24232, null));
        return user;
    }

    public void logoutUser(){
        edit.clear();
        // This removes all five keys at once, leaving the file as it was before the first write.
        edit.commit();
    }
}
