/*
 * Records a reading position as seven strings in the private file last_read_position.
 * createLoginSession writes all seven in a single commit, and getUserDetails reads each one back
 * under the same constant into a PreferenceDetails. logoutUser wipes the whole record.
 */
package com.pelsavik.app.Common;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceLastReadPosition {
    // Shared pref file name
    private static final String PREF_NAME = "last_read_position";


    // All Shared Preferences Keys
    public static final String KEY_SURAH = "KEY_SURAH";
    public static final String KEY_SURAH_ID = "KEY_SURAH_ID";
    public static final String KEY_AYAT = "KEY_AYAT";
    public static final String KEY_AYAT_ID = "KEY_AYAT_ID";
    /**
     * The stored key is COUNT_LAST_READ without the KEY_ prefix, and the same is true of
     * STATUS_PLAY below. Code reading the file must go through these constants, not through the
     * constant names.
     */
    public static final String KEY_COUNT_LAST_READ = "COUNT_LAST_READ";
    public static final String KEY_STATUS_PLAY = "STATUS_PLAY";
    public static final String KEY_TRANSLATION_GLOBAL = "KEY_TRANSLATION_GLOBAL";

    Context context;
    /**
     * 0 is the value of Context.MODE_PRIVATE.
     */
    int PRIVATE_MODE = 0;
    SharedPreferences pref;
    SharedPreferences.Editor edit;

    // Constructor
    public PreferenceLastReadPosition(Context context){
        this.context = context;
        pref = this.context.getSharedPreferences(PREF_NAME,PRIVATE_MODE);
        edit = pref.edit();
    }

    /**
     * All seven keys are rewritten on every call. A caller that changes one field must pass the
     * current values of the others, or they are replaced, and a null argument removes that key.
     */
    public void createLoginSession(String key_surah, String key_surah_id, String key_ayat, String key_ayat_id, String count_last_read, String status_play, String key_translation_global){
        edit.putString(KEY_SURAH, key_surah);
        edit.putString(KEY_SURAH_ID, key_surah_id);
        edit.putString(KEY_AYAT, key_ayat);
        edit.putString(KEY_AYAT_ID, key_ayat_id);
        edit.putString(KEY_COUNT_LAST_READ, count_last_read);
        edit.putString(KEY_STATUS_PLAY, status_play);
        edit.putString(KEY_TRANSLATION_GLOBAL, key_translation_global);
        // All seven puts are applied by this one commit, so a reader never sees a position with
        // some fields old and some new.
        edit.commit();
    }

    public PreferenceDetails getUserDetails(){
        PreferenceDetails user = new PreferenceDetails();
        // Every field is a string that defaults to null, so ids and counts have to be parsed and
        // null-checked by the caller.
        user.put(KEY_SURAH, pref.getString(KEY_SURAH, null));
        user.put(KEY_SURAH_ID, pref.getString(KEY_SURAH_ID, null));
        user.put(KEY_AYAT, pref.getString(KEY_AYAT, null));
        user.put(KEY_AYAT_ID, pref.getString(KEY_AYAT_ID, null));
        user.put(KEY_COUNT_LAST_READ, pref.getString(KEY_COUNT_LAST_READ, null));
        user.put(KEY_STATUS_PLAY, pref.getString(KEY_STATUS_PLAY, null));
        user.put(KEY_TRANSLATION_GLOBAL, pref.getString(KEY_TRANSLATION_GLOBAL, null));
        return user;
    }

    public void logoutUser(){
        edit.clear();
        edit.commit();
    }
}
