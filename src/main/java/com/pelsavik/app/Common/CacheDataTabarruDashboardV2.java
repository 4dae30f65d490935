/*
 * Caches four dashboard arrays as strings, one key each, in one private preferences file. Each
 * createCache method stores one string and commits it at once. getUserDetails reads all four back
 * into a new map, and logoutUser empties the file. Because the file name is fixed, every instance
 * in the app reads and writes the same data.
 */
package com.pelsavik.app.Common;

import android.content.Context;
import android.content.SharedPreferences;

public class CacheDataTabarruDashboardV2 {
    // Shared pref file name
    private static final String PREF_NAME = "cache_tabarru_dashboard_v2";

    // All Shared Preferences Keys
    public static final String KEY_CACHE_ARRAY_BANNER = "cache_array_banner";
    public static final String KEY_CACHE_ARRAY_CONTRIBUTION = "cache_array_contribution";
    public static final String KEY_CACHE_ARRAY_FIVE_UNIQUE = "cache_array_five_unique";
    public static final String KEY_CACHE_ARRAY_COUNTRY = "cache_array_country";

    Context context;
    /**
     * 0 is the value of Context.MODE_PRIVATE.
     */
    int PRIVATE_MODE = 0;
    SharedPreferences pref;
    SharedPreferences.Editor edit;

    // Constructor
    public CacheDataTabarruDashboardV2(Context context){
        this.context = context;
        // The editor is created once and reused by every write method, and each of them commits,
        // so no change is left pending between calls.
        pref = this.context.getSharedPreferences(PREF_NAME,PRIVATE_MODE);
        edit = pref.edit();
    }

    public void createCacheBanner(String cache_array_banner){
        edit.putString(KEY_CACHE_ARRAY_BANNER, cache_array_banner);
        // commit writes synchronously before returning, and its success result is not checked.
        edit.commit();
    }

    public void createCacheContribution(String cache_array_contribution){
        edit.putString(KEY_CACHE_ARRAY_CONTRIBUTION, cache_array_contribution);
        edit.commit();
    }

    public void createCacheFiveUnique(String cache_array_five_unique){
        edit.putString(KEY_CACHE_ARRAY_FIVE_UNIQUE, cache_array_five_unique);
        edit.commit();
    }

    public void createCacheCountry(String cache_array_country){
        edit.putString(KEY_CACHE_ARRAY_COUNTRY, cache_array_country);
        edit.commit();
    }

    public PreferenceDetails getUserDetails(){
        PreferenceDetails user = new PreferenceDetails();
        // A key that was never stored comes back as null, and the map still holds that key with a
        // null value.
        user.put(KEY_CACHE_ARRAY_BANNER, pref.getString(KEY_CACHE_ARRAY_BANNER, null));
        user.put(KEY_CACHE_ARRAY_CONTRIBUTION, pref.getString(KEY_CACHE_ARRAY_CONTRIBUTION, null));
        user.put(KEY_CACHE_ARRAY_FIVE_UNIQUE, pref.getString(KEY_CACHE_ARRAY_FIVE_UNIQUE, null));
        user.put(KEY_CACHE_ARRAY_COUNTRY, pref.getString(KEY_CACHE_ARRAY_COUNTRY, null));
        return user;
    }

    public void logoutUser(){
        // Clears every key in this file, not only the cache entries named above.
        edit.clear();
        edit.commit();
    }
}
