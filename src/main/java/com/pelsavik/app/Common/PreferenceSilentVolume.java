/*
 * Keeps one string under KEY_STATUS_SILENT in the private preferences file "silent_volume".
 * createLoginSession overwrites and commits it, getUserDetails returns it in a new
 * PreferenceDetails (null if it was never written), and logoutUser clears the file.
 */
package com.pelsavik.app.Common;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceSilentVolume {
    // Shared pref file name
    private static final String PREF_NAME = "silent_volume";


    // All Shared Preferences Keys
    public static final String KEY_STATUS_SILENT = "KEY_STATUS_SILENT";

    Context context;
    /**
     * 0 is the value of Context.MODE_PRIVATE.
     */
    int PRIVATE_MODE = 0;
    SharedPreferences pref;
    /**
     * Created once and reused by every write and clear.
     */
    SharedPreferences.Editor edit;

    // Constructor
    public PreferenceSilentVolume(Context context){
        this.context = context;
        pref = this.context.getSharedPreferences(PREF_NAME,PRIVATE_MODE);
        edit = pref.edit();
    }

    public void createLoginSession(String key_status_silent){
        edit.putString(KEY_STATUS_SILENT, key_status_silent);
        edit.commit();
    }

    public PreferenceDetails getUserDetails(){
        PreferenceDetails user = new PreferenceDetails();
        user.put(KEY_STATUS_SILENT, pref.getString(KEY_STATUS_SILENT, null));
        return user;
    }

    public void logoutUser(){
        edit.clear();
        // Without this commit the clear would stay pending until the next write commits it.
        edit.commit();
    }
}
