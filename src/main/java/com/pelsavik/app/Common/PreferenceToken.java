/*
 * Keeps one string under KEY_TOKEN in the private preferences file "token". createLoginSession
 * overwrites it with a synchronous commit, getUserDetails returns it in a new PreferenceDetails
 * (null if never stored), and logoutUser removes it along with anything else in the file.
 */
package com.pelsavik.app.Common;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceToken {
    // Shared pref file name
    private static final String PREF_NAME = "token";


    // All Shared Preferences Keys
    public static final String KEY_TOKEN = "KEY_TOKEN";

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
    public PreferenceToken(Context context){
        this.context = context;
        pref = this.context.getSharedPreferences(PREF_NAME,PRIVATE_MODE);
        edit = pref.edit();
    }

    public void createLoginSession(String key_token){
        edit.putString(KEY_TOKEN, key_token);
        edit.commit();
    }

    public PreferenceDetails getUserDetails(){
        PreferenceDetails user = new PreferenceDetails();
        user.put(KEY_TOKEN, pref.getString(KEY_TOKEN, null));
        return user;
    }

    public void logoutUser(){
        edit.clear();
        edit.commit();
    }
}
