/*
 * Keeps one device id string in its own private preferences file. createLoginSession saves it with
 * an immediate commit, getUserDetails returns it in a new map or null if none was saved, and
 * logoutUser removes it.
 */
package com.pelsavik.app.Common;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceDeviceId {
    // Shared pref file name
    private static final String PREF_NAME = "device_id";


    // All Shared Preferences Keys
    public static final String KEY_DEVICE_ID = "KEY_DEVICE_ID";

    Context context;
    /**
     * 0 is the value of Context.MODE_PRIVATE.
     */
    int PRIVATE_MODE = 0;
    SharedPreferences pref;
    SharedPreferences.Editor edit;

    // Constructor
    public PreferenceDeviceId(Context context){
        this.context = context;
        pref = this.context.getSharedPreferences(PREF_NAME,PRIVATE_MODE);
        edit = pref.edit();
    }

    public void createLoginSession(String key_device_id){
        // Each call replaces any id stored before, and nothing here generates an id.
        edit.putString(KEY_DEVICE_ID, key_device_id);
        edit.commit();
    }

    public PreferenceDetails getUserDetails(){
        PreferenceDetails user = new PreferenceDetails();
        user.put(KEY_DEVICE_ID, pref.getString(KEY_DEVICE_ID, null));
        return user;
    }

    public void logoutUser(){
        edit.clear();
        edit.commit();
    }
}
