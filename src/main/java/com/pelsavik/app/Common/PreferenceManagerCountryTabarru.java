/*
 * Keeps a selected country record in the private file country_tabarru as five strings: id, code,
 * image, currency and exchange rate. createLoginSession replaces the whole record in one commit,
 * and getUserDetails returns it under the same short keys.
 */
package com.pelsavik.app.Common;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceManagerCountryTabarru {
    // Shared pref file name
    private static final String PREF_NAME = "country_tabarru";


    // All Shared Preferences Keys
    public static final String KEY_ID = "id";
    public static final String KEY_CODE = "code";
    public static final String KEY_IMAGE = "image";
    public static final String KEY_CURRENCY = "currency";
    /**
     * The exchange rate is kept as text, not as a number, so a caller must parse it and handle
     * null before doing any arithmetic with it.
     */
    public static final String KEY_EXCHANGE_RATE = "exchange_rate";

    Context context;
    /**
     * 0 is the value of Context.MODE_PRIVATE.
     */
    int PRIVATE_MODE = 0;
    SharedPreferences pref;
    SharedPreferences.Editor edit;

    // Constructor
    public PreferenceManagerCountryTabarru(Context context){
        this.context = context;
        pref = this.context.getSharedPreferences(PREF_NAME,PRIVATE_MODE);
        edit = pref.edit();
    }

    /**
     * All five fields are overwritten on every call, so a partial update has to pass the unchanged
     * fields back in. Any null argument removes that key.
     */
    public void createLoginSession(String id, String code, String image, String currency, String exchange_rate){
        edit.putString(KEY_ID, id);
        edit.putString(KEY_CODE, code);
        edit.putString(KEY_IMAGE, image);
        edit.putString(KEY_CURRENCY, currency);
        edit.putString(KEY_EXCHANGE_RATE, exchange_rate);
        // A single commit writes the record as a unit, so the currency and its exchange rate
        // cannot be stored out of step by this method.
        edit.commit();
    }

    public PreferenceDetails getUserDetails(){
        PreferenceDetails user = new PreferenceDetails();
        // Each field defaults to null when absent.
        user.put(KEY_ID, pref.getString(KEY_ID, null));
        user.put(KEY_CODE, pref.getString(KEY_CODE, null));
        user.put(KEY_IMAGE, pref.getString(KEY_IMAGE, null));
        user.put(KEY_CURRENCY, pref.getString(KEY_CURRENCY, null));
        user.put(KEY_EXCHANGE_RATE, pref.getString(KEY_EXCHANGE_RATE, null));
        return user;
    }

    public void logoutUser(){
        edit.clear();
        edit.commit();
    }
}
