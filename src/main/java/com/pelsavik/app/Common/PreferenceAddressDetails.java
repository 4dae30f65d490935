/*
 * Saves an address and the chosen payment method, code and id as eight strings in one private
 * preferences file. createLoginSession takes all eight at once and overwrites every key in a
 * single commit, so no single field can be updated alone here. getUserDetails returns all eight in
 * a new map, with null for any value never saved, and logoutUser empties the file.
 */
package com.pelsavik.app.Common;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceAddressDetails {
    // Shared pref file name
    private static final String PREF_NAME = "address_details";


    // All Shared Preferences Keys
    public static final String KEY_UNIT_NO = "KEY_UNIT_NO";
    public static final String KEY_ADDRESS = "KEY_ADDRESS";
    public static final String KEY_POSCODE = "KEY_POSCODE";
    public static final String KEY_STATE = "KEY_STATE";
    public static final String KEY_COUNTRY = "KEY_COUNTRY";
    public static final String KEY_PAYMENT_METHOD = "KEY_PAYMENT_METHOD";
    public static final String KEY_PAYMENT_CODE = "KEY_PAYMENT_CODE";
    public static final String KEY_PAYMENT_ID = "KEY_PAYMENT_ID";

    Context context;
    /**
     * 0 is the value of Context.MODE_PRIVATE.
     */
    int PRIVATE_MODE = 0;
    SharedPreferences pref;
    SharedPreferences.Editor edit;

    // Constructor
    public PreferenceAddressDetails(Context context){
        this.context = context;
        pref = this.context.getSharedPreferences(PREF_NAME,PRIVATE_MODE);
        edit = pref.edit();
    }

    /**
     * The arguments are positional strings of the same type, so swapping two of them, such as code
     * and id, still compiles and stores each under the wrong key.
     */
    public void createLoginSession(String key_unit_no, String key_address, String key_poscode, String key_state, String key_country, String key_payment_method, String key_payment_code, String key_payment_id){
        edit.putString(KEY_UNIT_NO, key_unit_no);
        edit.putString(KEY_ADDRESS, key_address);
        edit.putString(KEY_POSCODE, key_poscode);
        edit.putString(KEY_STATE, key_state);
        edit.putString(KEY_COUNTRY, key_country);
        edit.putString(KEY_PAYMENT_METHOD, key_payment_method);
        edit.putString(KEY_PAYMENT_CODE, key_payment_code);
        edit.putString(KEY_PAYMENT_ID, key_payment_id);
        // A null argument removes its key, so the next read returns null for it.
        edit.commit();
    }

    public PreferenceDetails getUserDetails(){
        PreferenceDetails user = new PreferenceDetails();
        user.put(KEY_UNIT_NO, pref.getString(KEY_UNIT_NO, null));
        user.put(KEY_ADDRESS, pref.getString(KEY_ADDRESS, null));
        user.put(KEY_POSCODE, pref.getString(KEY_POSCODE, null));
        user.put(KEY_STATE, pref.getString(KEY_STATE, null));
        user.put(KEY_COUNTRY, pref.getString(KEY_COUNTRY, null));
        user.put(KEY_PAYMENT_METHOD, pref.getString(KEY_PAYMENT_METHOD, null));
        user.put(KEY_PAYMENT_CODE, pref.getString(KEY_PAYMENT_CODE, null));
        // The map uses the key constants above, so callers should look values up with those
        // constants rather than with literal text.
        user.put(KEY_PAYMENT_ID, pref.getString(KEY_PAYMENT_ID, null));
        return user;
    }

    public void logoutUser(){
        edit.clear();
        edit.commit();
    }
}
