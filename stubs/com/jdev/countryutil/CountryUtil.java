/*
 * Stand-in for com.jdev.countryutil.CountryUtil (library not served): opens a country picker for
 * result (request code 1203); the chosen name comes back as the extra "KEY_COUNTRY_NAME".
 */
package com.jdev.countryutil;

import android.app.Activity;
import android.content.Intent;

public class CountryUtil {

    public static final int REQUEST_CODE = 1203;
    public static final String KEY_COUNTRY_NAME = "KEY_COUNTRY_NAME";
    public static final String KEY_COUNTRY_CODE = "KEY_COUNTRY_CODE";

    private final Activity activity;
    private String title = "";

    public CountryUtil(Activity activity) {
        this.activity = activity;
    }

    public CountryUtil setTitle(String title) {
        this.title = title;
        return this;
    }

    public void build() {
        Intent intent = new Intent(activity, CountryListActivity.class);
        intent.putExtra("title", title);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
