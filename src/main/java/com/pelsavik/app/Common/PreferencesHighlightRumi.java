/*
 * Keeps one string under KEY_VALUE in the private preferences file "highlight_rumi".
 * SelectableTextView2's VerseSelection stores its whole JSON array of verse highlights here
 * through createLoginSession and reads it back with getUserDetails. Each save replaces the
 * previous value, and logoutUser erases every stored highlight.
 */
package com.pelsavik.app.Common;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesHighlightRumi {
    // Shared pref file name
    private static final String PREF_NAME = "highlight_rumi";


    // All Shared Preferences Keys
    public static final String KEY_VALUE = "KEY_VALUE";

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
    public PreferencesHighlightRumi(Context context){
        this.context = context;
        pref = this.context.getSharedPreferences(PREF_NAME,PRIVATE_MODE);
        edit = pref.edit();
    }

    public void createLoginSession(String key_value){
        edit.putString(KEY_VALUE, key_value);
        edit.commit();
    }

    public PreferenceDetails getUserDetails(){
        PreferenceDetails user = new PreferenceDetails();
        user.put(KEY_VALUE, pref.getString(KEY_VALUE, null));
        return user;
    }

    public void logoutUser(){
        edit.clear();
        edit.commit();
    }
}
