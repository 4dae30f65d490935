/*
 * Keeps a signed-in state in the private file login: a boolean flag plus name, email and token
 * strings. createLoginSession sets the flag together with the three strings, isLoggedIn and
 * checkLogin read the flag, and logoutUser clears everything.
 */
package com.pelsavik.app.Common;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceManagerLogin {
    // Shared pref file name
    private static final String PREF_NAME = "login";


    // All Shared Preferences Keys
    public static final String KEY_FULLNAME = "fullname";
    public static final String KEY_EMAIL = "email";
    public static final String KEY_TOKEN = "token";
    /**
     * Because this key is private, it can only be set or read through the methods below.
     */
    private static final String IS_LOGIN = "IsLoggedIn";

    Context context;
    /**
     * 0 is the value of Context.MODE_PRIVATE.
     */
    int PRIVATE_MODE = 0;
    SharedPreferences pref;
    SharedPreferences.Editor edit;

    // Constructor
    public PreferenceManagerLogin(Context context){
        this.context = context;
        pref = this.context.getSharedPreferences(PREF_NAME,PRIVATE_MODE);
        edit = pref.edit();
    }

    public void createLoginSession(String fullname, String email, String token){
        // The flag is set in the same commit as the three strings, so isLoggedIn turns true only
        // once they have been stored too.
        edit.putBoolean(IS_LOGIN, true);
        edit.putString(KEY_FULLNAME, fullname);
        edit.putString(KEY_EMAIL, email);
        edit.putString(KEY_TOKEN, token);
        edit.commit();
    }

    public PreferenceDetails getUserDetails(){
        PreferenceDetails user = new PreferenceDetails();
        user.put(KEY_FULLNAME, pref.getString(KEY_FULLNAME, null));
        user.put(KEY_EMAIL, pref.getString(KEY_EMAIL, null));
        // getUserDetails leaves out the flag. The token and the other fields are null when no
        // session has been stored.
        user.put(KEY_TOKEN, pref.getString(KEY_TOKEN, null));
        return user;
    }

    public boolean isLoggedIn(){
        // The false default means a fresh install, or one after logoutUser, reads as not logged
        // in.
        return pref.getBoolean(IS_LOGIN, false);
    }

    // True when nobody is signed in, so the caller sends the user to the login screen.
    public boolean checkLogin(){
        return !this.isLoggedIn();
    }

    public void logoutUser(){
        // clear removes the flag along with the strings, so isLoggedIn returns false afterwards.
        edit.clear();
        edit.commit();
    }
}
