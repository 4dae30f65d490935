/*
 * Stores a set of three strings, KEY_MIN, KEY_AUDIO and KEY_1, in the private preferences file
 * "reminder_maghrib". The constructor opens the file and one editor, which createLoginSession and
 * logoutUser share for writes.
 */
package com.pelsavik.app.Common;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceReminderMaghrib {
    // Shared pref file name
    private static final String PREF_NAME = "reminder_maghrib";


    // All Shared Preferences Keys
    public static final String KEY_MIN = "min";
    public static final String KEY_AUDIO = "audio";
    public static final String KEY_1 = "1";

    Context context;
    /**
     * 0 is the value of Context.MODE_PRIVATE.
     */
    int PRIVATE_MODE = 0;
    SharedPreferences pref;
    SharedPreferences.Editor edit;

    // Constructor
    public PreferenceReminderMaghrib(Context context){
        this.context = context;
        pref = this.context.getSharedPreferences(PREF_NAME,PRIVATE_MODE);
        edit = pref.edit();
    }

    /**
     * Replaces all three values in one commit. min is kept as text, so a caller reading it as a
     * number must parse it.
     */
    public void createLoginSession(String min, String audio, String value_1){
        edit.putString(KEY_MIN, min);
        edit.putString(KEY_AUDIO, audio);
        edit.putString(KEY_1, value_1);
        edit.commit();
    }

    public PreferenceDetails getUserDetails(){
        PreferenceDetails user = new PreferenceDetails();
        user.put(KEY_MIN, pref.getString(KEY_MIN, null));
        user.put(KEY_AUDIO, pref.getString(KEY_AUDIO, null));
        user.put(KEY_1, pref.getString(KEY_1, null));
        return user;
    }

    /**
     * Removes every key in "reminder_maghrib", so getUserDetails afterwards returns three nulls.
     */
    public void logoutUser(){
        edit.clear();
        edit.commit();
    }
}
