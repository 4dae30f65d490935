/*
 * Runs at app start: it applies the saved UI language before inflating the layout, stores any
 * dynamic-link or notification payload in public static fields, and enables the launcher alias
 * that matches the stored membership status. It also seeds or resets several preferences and calls
 * the banner API. It then queues two Volley requests on a shared queue: a device registration POST
 * whose reply is ignored, and a GET for prayer-time backgrounds whose listeners fill the static
 * per-prayer arrays and counts. Both listeners of that GET post a 2000 ms delayed start of
 * IntroScreen, so this screen only moves on once that request completes or fails.
 */
package com.pelsavik.app.Activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.pelsavik.app.ShareClass;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.pelsavik.app.Activity.Introduction.IntroScreen;
import com.pelsavik.app.Class.DownloadImagesBg;
import com.pelsavik.app.Common.PreferenceBGSolat;
import com.pelsavik.app.Common.PreferenceCurrentVersion;
import com.pelsavik.app.Common.PreferenceHighlightColorSelection;
import com.pelsavik.app.Common.PreferenceLanguage;
import com.pelsavik.app.Common.PreferenceManageManualCalculation;
import com.pelsavik.app.Common.PreferenceManagerAutoPlay;
import com.pelsavik.app.Common.PreferenceStatusMembership;
import com.pelsavik.app.R;
import com.pelsavik.app.Response.api;
import com.pelsavik.app.Url.Url;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashScreen extends AppCompatActivity {

    /**
     * Takes the "notification" string extra from the launching intent. Because it is static, it
     * keeps the value from an earlier launch in the same process when a new intent has no such
     * extra.
     */
    public static String intent_data = "";
    /**
     * Filled asynchronously by the dynamic-link success listener, so it can still be empty when
     * onCreate returns.
     */
    public static String intent_data_from_fx = "";
    /**
     * Assigned in setLanguage; onCreate declares a separate local of the same name and does not
     * touch this field.
     */
    PreferenceLanguage sessionLanguage;
    /**
     * Must be assigned in onCreate because the background listeners read it. They cannot run
     * earlier: Volley delivers responses on the main thread, and that thread is busy in onCreate
     * until it returns.
     */
    PreferenceBGSolat sessionBG;

    /**
     * Per-prayer background data written by downloadBgImages: each array holds the server's list
     * for that prayer, and each total is that list's length or the count restored from
     * preferences.
     */
    public static int total_subuh;
    /**
     * None of the status flags are assigned in this file, so they stay at their default of false
     * unless set elsewhere.
     */
    public static boolean status_subuh;
    public static JSONArray subuh_arr;

    public static int total_zohor;
    public static boolean status_zohor;
    public static JSONArray zohor_arr;

    public static int total_asar;
    public static boolean status_asar;
    public static JSONArray asar_arr;

    public static int total_maghrib;
    public static boolean status_maghrib;
    public static JSONArray maghrib_arr;

    public static int total_isyak;
    public static boolean status_isyak;
    public static JSONArray isyak_arr;
    /**
     * Replaced by a new Handler each time a background listener schedules the move to IntroScreen.
     */
    Handler handler;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The locale must be applied before setContentView so the layout inflates with strings and
        // resources for the chosen language.
        setLanguage();
        setContentView(R.layout.activity_splash_screen_v2);

        // The dynamic link is only looked up when the launching intent carries extras and a data
        // URI.
        if (getIntent().getExtras() != null) {

            // handle intent data
            Intent intent = getIntent();
            Uri data = intent.getData();

            if (null != data) {
                data.toString();

                // Passing the activity as the first argument ties both listeners to its lifecycle,
                // and the result arrives after onCreate has moved on.
                FirebaseDynamicLinks.getInstance()
                        .getDynamicLink(getIntent())
                        .addOnSuccessListener(this, new OnSuccessListener<PendingDynamicLinkData>() {
                            @Override
                            public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                                // Get deep link from result (may be null if no link is found)
                                if (pendingDynamicLinkData != null) {
                                    Uri deepLink = pendingDynamicLinkData.getLink();
                                    // If the resolved link is null, String.valueOf stores the text
                                    // "null" rather than leaving the field empty.
                                    intent_data_from_fx = String.valueOf(deepLink);


                                }

                            }
                        })
                        .addOnFailureListener(this, new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                // A failure is only logged, and intent_data_from_fx keeps its
                                // previous value.
                                Log.w("TAG", "getDynamicLink:onFailure", e);
                            }
                        });
            }
        }


        if (getIntent().hasExtra("notification")) {
            intent_data = getIntent().getStringExtra("notification");
        }

        // Preferences are read through the application context, while the package manager and
        // component names come from this activity.
        changeIconLauncher(getApplicationContext(), this);

//        download all background images latest version
        downloadBgImages();

        PreferenceLanguage sessionLanguage = new PreferenceLanguage(getApplicationContext());
        HashMap<String, String> user = sessionLanguage.getUserDetails();

        String name = user.get("KEY_LANGUAGE");
        // Only a missing language is seeded with "en", which matches the locale setLanguage
        // already applied for the null case.
        if (name == null) {
            sessionLanguage.createLoginSession("en");
        }
        sessionBG = new PreferenceBGSolat(getApplicationContext());

//        default highlight color
        PreferenceHighlightColorSelection sessionHighlightColorSelection = new PreferenceHighlightColorSelection(getApplicationContext());
        HashMap<String, String> user_highlight = sessionHighlightColorSelection.getUserDetails();

        String name_highlight = user_highlight.get("KEY_STATUS");

        // A missing highlight selection is seeded with "1"; an existing value is left unchanged.
        if (name_highlight == null) {
            sessionHighlightColorSelection.createLoginSession("1");
        }

//        reset auto play and manual calculation when the stored version differs
        String versionCode = String.valueOf(92);
        PreferenceCurrentVersion sessionCurrentVersion = new PreferenceCurrentVersion(getApplicationContext());
        HashMap<String, String> user_current_version = sessionCurrentVersion.getUserDetails();
        String current_version = user_current_version.get("KEY_STATUS");

        // Trace: a stored "91" differs from "92", so "92" is written and both autoplay and
        // manual-calculation preferences are cleared. On the next launch "92" matches and nothing
        // is cleared. A null value, as on first run, takes the same path.
        if (current_version == null) {
            sessionCurrentVersion.createLoginSession(versionCode);

            PreferenceManagerAutoPlay sessionAutoPlay = new PreferenceManagerAutoPlay(getApplicationContext());
            sessionAutoPlay.logoutUser();
            PreferenceManageManualCalculation sessionManageManualCalculation = new PreferenceManageManualCalculation(getApplicationContext());
            sessionManageManualCalculation.logoutUser();
        } else if (!user_current_version.get("KEY_STATUS").equals(versionCode)) {
            sessionCurrentVersion.createLoginSession(versionCode);

            PreferenceManagerAutoPlay sessionAutoPlay = new PreferenceManagerAutoPlay(getApplicationContext());
            sessionAutoPlay.logoutUser();
            PreferenceManageManualCalculation sessionManageManualCalculation = new PreferenceManageManualCalculation(getApplicationContext());
            sessionManageManualCalculation.logoutUser();
        }

        // register device
        registerDevice();

        // Called without waiting for a result; the flow to IntroScreen depends only on the
        // background request.
        api.getBannerAPI(SplashScreen.this);
    }

    /**
     * Posts a JSON body with deviceId and type to the base URL plus "devices"; both listeners are
     * empty, so the outcome does not affect navigation.
     */
    private void registerDevice() {

        JSONObject jsonParams = new JSONObject();

        String android_id = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);

        // For example, an ANDROID_ID of "abc123" gives the deviceId "android:abc123".
        String deviceId = "android" + ":" + android_id;

        try {
            jsonParams.put("deviceId", deviceId);
            jsonParams.put("type", "android");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                Url.url_pelsavik_app + "devices", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {

            // Overriding the content type and body makes Volley send the JSON object as raw UTF-8
            // bytes instead of form-encoded parameters.
            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public byte[] getBody() {
                try {
                    return jsonParams.toString() == null ? null : jsonParams.toString().getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", jsonParams.toString(), "utf-8");
                    return null;
                }
            }

            // Only an accept header is sent with this request.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("accept", "application/json");
                return headers;
            }
        };

        // The queue comes from ShareClass, so this request and the background request go through
        // the same queue.
        RequestQueue requestQueue = ShareClass.getRequestQueue(getApplicationContext());
        requestQueue.add(stringRequest);
    }

    /**
     * Left empty so the back button does nothing while the splash screen is showing.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Enables exactly one launcher alias and disables the rest, based on the stored membership
     * status. DONT_KILL_APP keeps the process running while component states change. A non-null
     * status other than the three matched strings changes no component.
     */
    public static void changeIconLauncher(Context context, Activity myActivity) {

        PreferenceStatusMembership sessionMembership = new PreferenceStatusMembership(context);
        HashMap<String, String> map_membership = sessionMembership.getUserDetails();
        String status_membership = map_membership.get("KEY_STATUS");

        // No stored status enables normalAlias and disables silverAlias, goldAlias and
        // platinumAlias.
        if (status_membership == null) {

            // if user subscribe free
            PackageManager p = myActivity.getPackageManager();
            ComponentName componentName = new ComponentName(myActivity, "com.pelsavik.app.silverAlias");
            p.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP);

            ComponentName componentName_gold = new ComponentName(myActivity, "com.pelsavik.app.goldAlias");
            p.setComponentEnabledSetting(componentName_gold, PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP);

            ComponentName componentName_platinum = new ComponentName(myActivity, "com.pelsavik.app.platinumAlias");
            p.setComponentEnabledSetting(componentName_platinum, PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP);

            ComponentName componentName_free = new ComponentName(myActivity, "com.pelsavik.app.normalAlias");
            p.setComponentEnabledSetting(componentName_free, PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP);
        } else {

            // "Silver Membership" enables silverAlias and disables normalAlias, goldAlias and
            // platinumAlias.
            if (map_membership.get("KEY_STATUS").equals("Silver Membership")) { // silver
                PackageManager p = myActivity.getPackageManager();
                ComponentName componentName = new ComponentName(myActivity, "com.pelsavik.app.normalAlias");
                p.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                        PackageManager.DONT_KILL_APP);

                ComponentName componentName_gold = new ComponentName(myActivity, "com.pelsavik.app.goldAlias");
                p.setComponentEnabledSetting(componentName_gold, PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                        PackageManager.DONT_KILL_APP);

                ComponentName componentName_platinum = new ComponentName(myActivity, "com.pelsavik.app.platinumAlias");
                p.setComponentEnabledSetting(componentName_platinum, PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                        PackageManager.DONT_KILL_APP);

                ComponentName componentName_free = new ComponentName(myActivity, "com.pelsavik.app.silverAlias");
                p.setComponentEnabledSetting(componentName_free, PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                        PackageManager.DONT_KILL_APP);
            }

            // "Gold Membership" enables goldAlias and disables normalAlias, silverAlias and
            // platinumAlias; the enabled alias is set third here, not last.
            if (map_membership.get("KEY_STATUS").equals("Gold Membership")) {

                PackageManager p = myActivity.getPackageManager();
                ComponentName componentName = new ComponentName(myActivity, "com.pelsavik.app.normalAlias");
                p.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                        PackageManager.DONT_KILL_APP);

                ComponentName componentName_gold = new ComponentName(myActivity, "com.pelsavik.app.silverAlias");
                p.setComponentEnabledSetting(componentName_gold, PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                        PackageManager.DONT_KILL_APP);

                ComponentName componentName_free = new ComponentName(myActivity, "com.pelsavik.app.goldAlias");
                p.setComponentEnabledSetting(componentName_free, PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                        PackageManager.DONT_KILL_APP);

                ComponentName componentName_platinum = new ComponentName(myActivity, "com.pelsavik.app.platinumAlias");
                p.setComponentEnabledSetting(componentName_platinum, PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                        PackageManager.DONT_KILL_APP);
            }

            // "Platinum Membership" enables platinumAlias after disabling normalAlias, silverAlias
            // and goldAlias.
            if (map_membership.get("KEY_STATUS").equals("Platinum Membership")) {

                PackageManager p = myActivity.getPackageManager();
                ComponentName componentName = new ComponentName(myActivity, "com.pelsavik.app.normalAlias");
                p.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                        PackageManager.DONT_KILL_APP);

                ComponentName componentName_gold = new ComponentName(myActivity, "com.pelsavik.app.silverAlias");
                p.setComponentEnabledSetting(componentName_gold, PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                        PackageManager.DONT_KILL_APP);

                ComponentName componentName_platinum = new ComponentName(myActivity, "com.pelsavik.app.goldAlias");
                p.setComponentEnabledSetting(componentName_platinum, PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                        PackageManager.DONT_KILL_APP);

                ComponentName componentName_free = new ComponentName(myActivity, "com.pelsavik.app.platinumAlias");
                p.setComponentEnabledSetting(componentName_free, PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                        PackageManager.DONT_KILL_APP);
            }
        }

    }

    /**
     * Fetches the background lists and decides, by comparing the stored KEY_DATE with the server's
     * lastUpdated, whether to re-parse and store new counts or to reuse the stored ones. Either
     * way it then posts the move to IntroScreen.
     */
    private void downloadBgImages() {


        StringRequest jsonReq = new StringRequest(Request.Method.GET, Url.url_pelsavik_app + "solat/prayer_times/backgrounds", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONObject resObject = new JSONObject(response);

                    // First run, with no stored date: parse every prayer's array, store
                    // lastUpdated with the five counts as strings, and start a DownloadImagesBg
                    // with the first subuh entry.
                    if (sessionBG.getUserDetails().get("KEY_DATE") == null) {

                        subuh_arr = new JSONArray(resObject.getString("subuh"));
                        total_subuh = subuh_arr.length();
                        zohor_arr = new JSONArray(resObject.getString("zohor"));
                        total_zohor = zohor_arr.length();
                        asar_arr = new JSONArray(resObject.getString("asar"));
                        total_asar = asar_arr.length();
                        maghrib_arr = new JSONArray(resObject.getString("maghrib"));
                        total_maghrib = maghrib_arr.length();
                        isyak_arr = new JSONArray(resObject.getString("isyak"));
                        total_isyak = isyak_arr.length();

                        sessionBG.createLoginSession(resObject.getString("lastUpdated"), String.valueOf(total_subuh), String.valueOf(total_zohor), String.valueOf(total_asar), String.valueOf(total_maghrib), String.valueOf(total_isyak));

                        // The new object is not kept; it is given the first subuh entry's string,
                        // the name "z_subuh_bg_v1" and 1.
                        new DownloadImagesBg(SplashScreen.this, subuh_arr.get(0).toString(), "z_subuh_bg_v1", 1);

                    } else if (sessionBG.getUserDetails().get("KEY_DATE").equals(resObject.getString("lastUpdated"))) {

                        // When the stored date equals lastUpdated, only the counts are restored
                        // from preferences, e.g. a stored "5" becomes total_subuh 5. The static
                        // arrays are not reassigned in this branch.
                        total_subuh = Integer.parseInt(sessionBG.getUserDetails().get("KEY_SUBUH"));
                        total_zohor = Integer.parseInt(sessionBG.getUserDetails().get("KEY_ZOHOR"));
                        total_asar = Integer.parseInt(sessionBG.getUserDetails().get("KEY_ASAR"));
                        total_maghrib = Integer.parseInt(sessionBG.getUserDetails().get("KEY_MAGHRIB"));
                        total_isyak = Integer.parseInt(sessionBG.getUserDetails().get("KEY_ISYAK"));

                    } else {

                        // A different lastUpdated takes the same steps as the first-run branch and
                        // overwrites the stored date and counts.
                        subuh_arr = new JSONArray(resObject.getString("subuh"));
                        total_subuh = subuh_arr.length();
                        zohor_arr = new JSONArray(resObject.getString("zohor"));
                        total_zohor = zohor_arr.length();
                        asar_arr = new JSONArray(resObject.getString("asar"));
                        total_asar = asar_arr.length();
                        maghrib_arr = new JSONArray(resObject.getString("maghrib"));
                        total_maghrib = maghrib_arr.length();
                        isyak_arr = new JSONArray(resObject.getString("isyak"));
                        total_isyak = isyak_arr.length();

                        sessionBG.createLoginSession(resObject.getString("lastUpdated"), String.valueOf(total_subuh), String.valueOf(total_zohor), String.valueOf(total_asar), String.valueOf(total_maghrib), String.valueOf(total_isyak));

                        new DownloadImagesBg(SplashScreen.this, subuh_arr.get(0).toString(), "z_subuh_bg_v1", 1);

                    }

                } catch (JSONException e) {
                    // A missing key or malformed array stops parsing at that point. Fields
                    // assigned before it keep their new values, and if the failure comes before
                    // the preference write, the stored date stays as it was.
                    e.printStackTrace();
                }

                // The move to IntroScreen is posted 2000 ms later on the main thread, also when
                // parsing above threw.
                handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        Intent intentMain = new Intent(getApplicationContext(), IntroScreen.class);
                        startActivity(intentMain);
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    }
                }, 2000); //2 seconds
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // On a network or server error, counts are restored only when a date was stored
                // earlier; otherwise the totals keep whatever values they already had.
                if (sessionBG.getUserDetails().get("KEY_DATE") != null) {
                    total_subuh = Integer.parseInt(sessionBG.getUserDetails().get("KEY_SUBUH"));
                    total_zohor = Integer.parseInt(sessionBG.getUserDetails().get("KEY_ZOHOR"));
                    total_asar = Integer.parseInt(sessionBG.getUserDetails().get("KEY_ASAR"));
                    total_maghrib = Integer.parseInt(sessionBG.getUserDetails().get("KEY_MAGHRIB"));
                    total_isyak = Integer.parseInt(sessionBG.getUserDetails().get("KEY_ISYAK"));
                }

                handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        Intent intentMain = new Intent(getApplicationContext(), IntroScreen.class);
                        startActivity(intentMain);
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    }
                }, 2000); //2 seconds

            }
        }) {
            // Asks for a JSON reply; the response is still read as a string and parsed with
            // JSONObject.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> topic = new HashMap<String, String>();
                topic.put("Accept", "application/json");
                return topic;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> topic = new HashMap<String, String>();
                return topic;
            }
        };

        RequestQueue requestQueue = ShareClass.getRequestQueue(SplashScreen.this.getApplicationContext());
        requestQueue.add(jsonReq);

    }

    /**
     * Maps the stored language code to a Locale, sets it as the JVM default, and pushes it into
     * the base context's resource configuration. A stored code outside the seven checked values
     * changes nothing.
     */
    private void setLanguage() {

        sessionLanguage = new PreferenceLanguage(getApplicationContext());
        HashMap<String, String> user = sessionLanguage.getUserDetails();

        String name = user.get("KEY_LANGUAGE");

        // No stored language falls back to English, matching the "en" default that onCreate writes
        // afterwards.
        if (name == null) {
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        } else {

            if (user.get("KEY_LANGUAGE").equals("en")) {
                Locale locale = new Locale("en");
                Locale.setDefault(locale);
                Configuration config = new Configuration();
                config.locale = locale;
                getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            }

            if (user.get("KEY_LANGUAGE").equals("ms")) {
                Locale locale = new Locale("ms");
                Locale.setDefault(locale);
                Configuration config = new Configuration();
                config.locale = locale;
                getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            }

            if (user.get("KEY_LANGUAGE").equals("id")) {
                // The stored code "id" builds Locale("in"), not Locale("id").
                Locale locale = new Locale("in");
                Locale.setDefault(locale);
                Configuration config = new Configuration();
                config.locale = locale;
                getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            }

            if (user.get("KEY_LANGUAGE").equals("ar")) {
                Locale locale = new Locale("ar");
                Locale.setDefault(locale);
                Configuration config = new Configuration();
                config.locale = locale;
                getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
                // For Arabic the decor view is kept left-to-right on API 17 and above, where
                // setLayoutDirection exists.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                }
            }

            if (user.get("KEY_LANGUAGE").equals("tk")) {
                // The stored code "tk" builds Locale("tr").
                Locale locale = new Locale("tr");
                Locale.setDefault(locale);
                Configuration config = new Configuration();
                config.locale = locale;
                getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            }

            if (user.get("KEY_LANGUAGE").equals("zh")) {
                Locale locale = new Locale("zh");
                Locale.setDefault(locale);
                Configuration config = new Configuration();
                config.locale = locale;
                getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            }

            if (user.get("KEY_LANGUAGE").equals("ta")) {
                Locale locale = new Locale("ta");
                Locale.setDefault(locale);
                Configuration config = new Configuration();
                config.locale = locale;
                getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            }
        }


    }

}
