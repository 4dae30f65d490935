/*
 * Keeps a KEY_ARRAY string in the private preferences file "quran_page_read_listen". This file is
 * separate from "quran_page_read", though the key name is the same.
 */
package com.pelsavik.app.Common;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceQuranPageReadListen {
    // Shared pref file name
    private static final String PREF_NAME = "quran_page_read_listen";


    // All Shared Preferences Keys
    public static final String KEY_ARRAY = "KEY_ARRAY";

    Context context;
    /**
     * 0 is the value of Context.MODE_PRIVATE.
     */
    int PRIVATE_MODE = 0;
    SharedPreferences pref;
    SharedPreferences.Editor edit;

    // Constructor
    public PreferenceQuranPageReadListen(Context context){
        this.context = context;
        pref = this.context.getSharedPreferences(PREF_NAME,PRIVATE_MODE);
        edit = pref.edit();
    }

    /**
     * Each call overwrites the full string in one synchronous commit, with no merge with the
     * earlier value.
     */
    public void createLoginSession(String key_array){
        edit.putString(KEY_ARRAY, key_array);
        edit.commit();
    }

    /**
     * Null for KEY_ARRAY means nothing has been stored yet or the file was cleared.
     */
    public PreferenceDetails getUserDetails(){
        PreferenceDetails user = new PreferenceDetails();
        user.put(KEY_ARRAY, pref.getString(KEY_ARRAY, null));
        return user;
    }

    public void logoutUser(){
        edit.clear();
        edit.commit();
    }
}
