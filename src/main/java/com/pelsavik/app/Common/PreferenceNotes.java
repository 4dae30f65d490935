/*
 * Saves one string of notes under KEY_NOTES in the private preferences file "notes". The key and
 * the file share the text "notes" but live in different namespaces.
 */
package com.pelsavik.app.Common;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceNotes {
    // Shared pref file name
    private static final String PREF_NAME = "notes";


    // All Shared Preferences Keys
    public static final String KEY_NOTES = "notes";

    Context context;
    /**
     * 0 is the value of Context.MODE_PRIVATE.
     */
    int PRIVATE_MODE = 0;
    SharedPreferences pref;
    SharedPreferences.Editor edit;

    // Constructor
    public PreferenceNotes(Context context){
        this.context = context;
        pref = this.context.getSharedPreferences(PREF_NAME,PRIVATE_MODE);
        edit = pref.edit();
    }

    /**
     * Each call replaces the previous notes entirely rather than adding to them.
     */
    public void createLoginSession(String notes){
        edit.putString(KEY_NOTES, notes);
        edit.commit();
    }

    /**
     * Yields null for KEY_NOTES until notes have been saved.
     */
    public PreferenceDetails getUserDetails(){
        PreferenceDetails user = new PreferenceDetails();
        user.put(KEY_NOTES, pref.getString(KEY_NOTES, null));
        return user;
    }

    public void logoutUser(){
        edit.clear();
        edit.commit();
    }
}
