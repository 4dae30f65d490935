package com.pelsavik.app.Activity.Main.ui.NewFragment;

import android.app.Activity;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.Common.PreferenceDeviceId;
import com.pelsavik.app.Common.PreferenceManagerLogin;
import com.pelsavik.app.Common.PreferenceQuranPageRead;
import com.pelsavik.app.Common.PreferenceQuranPageReadListen;
import com.pelsavik.app.Url.Url;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Dashboard fragment whose views and state are all static. The three tracker methods write into
 * these static views, so `activity` and every view they touch must be assigned before any of them
 * is called.
 */
public class DashboardV2 extends Fragment {

    //Activity
    public static Activity activity;

    /**
     * An empty value means no signed-in user. The read and listen requests then identify the
     * device instead of the user.
     */
    public static String user_id = "";

    /**
     * Set to "1" whenever no reading progress is available. Otherwise it is taken from the latest
     * server response or the cached one.
     */
    public static String last_surah_number;

    public static String last_surah_verse;

    //String
    public static String current_date;

    //Textview
    public static TextView textView_next_surah_analytic;

    public static TextView textView_next_listen_analytic;

    public static TextView textView_percent_surah;

    public static TextView textView_surah_tracker;

    public static TextView textView_next_tabbaru_analytic;

    public static TextView textView_listen_tracker;

    public static TextView textView_tabbaru_tracker;

    public static TextView textView_percent_listen;

    //CircularProgressBar
    public static CircularProgressBar progressBar_accurarcy_read;

    public static CircularProgressBar progressBar_accurarcy_listen;

    //Linear
    public static LinearLayout linear_tabbaru_tambah;

    public static LinearLayout linear_tabbaru_one;

    public static LinearLayout linear_tabbaru_two;

    public static LinearLayout linear_tabbaru_three;

    public static LinearLayout linear_tabbaru_four;

    //ImageView
    public static ImageView imageView_tabbaru_one;

    public static ImageView imageView_tabbaru_two;

    public static ImageView imageView_tabbaru_three;

    public static ImageView imageView_tabbaru_four;

    /**
     * Fetches today's page-read stats and fills the read views. The date is the device's local
     * date in yyyy-MM-dd form, so the server sees a different day around local midnight than it
     * would with UTC.
     */
    public static void getReadTracker() {
        String uri_api_stats;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        current_date = dateFormat.format(date);
        // A device id is created once, stored, and reused on later calls. Other methods in this
        // class read it through the same preference key.
        if (user_id.equals("")) {
            PreferenceDeviceId preferenceDeviceId = new PreferenceDeviceId(activity);
            HashMap<String, String> user_map = preferenceDeviceId.getUserDetails();
            if (user_map.get("KEY_DEVICE_ID") == null) {
                // The stored id is "android:" followed by the platform ANDROID_ID. The same format
                // is built in the listen tracker and the tabarru header, so change all of them
                // together.
                String device_id = "android:" + Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
                preferenceDeviceId.createLoginSession(device_id);
                uri_api_stats = "https://analytics.reader-app.example/api/stats/quran_page_read?device_id=" + device_id + "&date=" + current_date;
            } else {
                uri_api_stats = "https://analytics.reader-app.example/api/stats/quran_page_read?device_id=" + user_map.get("KEY_DEVICE_ID") + "&date=" + current_date;
            }
        } else {
            uri_api_stats = "https://analytics.reader-app.example/api/stats/quran_page_read?date=" + current_date + "&user_id=" + user_id;
        }
        // Volley delivers the listener on the main thread, which is why the views can be updated
        // directly here.
        StringRequest request = new StringRequest(Request.Method.GET, uri_api_stats, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                PreferenceQuranPageRead preferenceQuranPageRead = new PreferenceQuranPageRead(activity);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String last_surah_number_default = jsonObject.getString("total_page_read");
                    // Only the exact string "0" counts as no reading today. In that case the views
                    // are reset first and then overwritten from the last cached non-zero response,
                    // if one exists.
                    if (last_surah_number_default.equals("0")) {
                        textView_percent_surah.setText("0%");
                        progressBar_accurarcy_read.setProgress(0);
                        textView_next_surah_analytic.setText("Last Page"+", -");
                        last_surah_number = "1";
                        last_surah_verse = "1";
                        textView_surah_tracker.setText("0/"+"604");
                        HashMap<String, String> user_map = preferenceQuranPageRead.getUserDetails();
                        if (user_map.get("KEY_ARRAY") != null) {
                            String myData = user_map.get("KEY_ARRAY");
                            JSONObject jsonObject_pref = new JSONObject(myData);
                            // The share of 604 pages, as a percentage. For example, 151 pages
                            // gives 25.00 and 1 page gives 0.1655…, shown as "0.17".
                            double pecentage = jsonObject_pref.getDouble("total_page_read") / 604.0 * 100;
                            DecimalFormat decimalFormat = new DecimalFormat("0.00");
                            String surat_percentage_date = decimalFormat.format(pecentage);

                            // The formatted two-decimal string is parsed back. A value that rounds
                            // to 0.00 is therefore treated the same as no reading.
                            if (Float.parseFloat(surat_percentage_date) == 0) {
                                textView_percent_surah.setText("0%");
                                progressBar_accurarcy_read.setProgress(0);
                                textView_next_surah_analytic.setText("Last Page"+", -");
                                last_surah_number = "1";
                                last_surah_verse = "1";
                            } else {
                                textView_percent_surah.setText(surat_percentage_date+"%");
                                progressBar_accurarcy_read.setProgress(Float.parseFloat(surat_percentage_date));
                                last_surah_number = jsonObject_pref.getString("last_surah_number");
                                last_surah_verse = jsonObject_pref.getString("last_verse_number");
                                textView_next_surah_analytic.setText("Last Page"+", "+jsonObject_pref.getString("last_surah_name")+": "+jsonObject_pref.getString("last_verse_number"));
                            }
                            // Runs in both branches, so the cached page count is shown even when
                            // its percentage rounds to zero.
                            textView_surah_tracker.setText(jsonObject_pref.getString("total_page_read")+"/"+"604");
                        }
                    } else {
                        double pecentage = jsonObject.getDouble("total_page_read") / 604.0 * 100;
                        DecimalFormat decimalFormat = new DecimalFormat("0.00");
                        String surat_percentage_date = decimalFormat.format(pecentage);
                        // Only non-zero responses are stored. The cache therefore always holds the
                        // most recent response that had progress.
                        preferenceQuranPageRead.createLoginSession(response);
                        textView_percent_surah.setText(surat_percentage_date+"%");
                        progressBar_accurarcy_read.setProgress(Float.parseFloat(surat_percentage_date));
                        last_surah_number = jsonObject.getString("last_surah_number");
                        last_surah_verse = jsonObject.getString("last_verse_number");
                        textView_next_surah_analytic.setText("Last Page"+", "+jsonObject.getString("last_surah_name")+": "+jsonObject.getString("last_verse_number"));
                        textView_surah_tracker.setText(jsonObject.getString("total_page_read")+"/"+"604");
                    }
                } catch (JSONException e) {
                    // A missing field or malformed JSON is only logged. Views keep whatever was
                    // set before the failing line, which can leave the zero-branch defaults on
                    // screen.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            // Network and HTTP errors are ignored, and the views keep their previous values.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            // Empty because Volley only sends params as a request body, which a GET request does
            // not carry.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> header = new HashMap<String, String>();
                header.put("accept", "application/json");
                return header;
            }
        };
        // A new queue is created on every call rather than reusing a shared one.
        RequestQueue requestQueue = Volley.newRequestQueue(activity);
        requestQueue.add(request);
    }

    /**
     * Same flow as getReadTracker, but for surahs listened, out of 114. For example, 57 surahs
     * gives 50.00%.
     */
    public static void getListenTracker() {
        String uri_api_stats = null;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        current_date = dateFormat.format(date);
        if (user_id.equals("")) {
            PreferenceDeviceId preferenceDeviceId = new PreferenceDeviceId(activity);
            HashMap<String, String> user_map = preferenceDeviceId.getUserDetails();
            if (user_map.get("KEY_DEVICE_ID") == null) {
                String device_id = "android:" + Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
                preferenceDeviceId.createLoginSession(device_id);
                uri_api_stats = "https://analytics.reader-app.example/api/stats/surah_listened?device_id=" + device_id + "&date=" + current_date;
            } else {
                uri_api_stats = "https://analytics.reader-app.example/api/stats/surah_listened?device_id=" + user_map.get("KEY_DEVICE_ID") + "&date=" + current_date;
            }
        } else {
            uri_api_stats = "https://analytics.reader-app.example/api/stats/surah_listened?date=" + current_date + "&user_id=" + user_id;
        }
        StringRequest request = new StringRequest(Request.Method.GET, uri_api_stats, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                PreferenceQuranPageReadListen preferenceQuranPageRead = new PreferenceQuranPageReadListen(activity);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String last_surah_number_default = jsonObject.getString("total_surah_listened");
                    if (last_surah_number_default.equals("0")) {
                        textView_percent_listen.setText("0%");
                        progressBar_accurarcy_listen.setProgress(0);
                        textView_next_listen_analytic.setText("Last audio"+", -");
                        // Unlike the read tracker, this count is replaced from the cache only when
                        // the cached percentage is non-zero. Otherwise it stays at "0/114".
                        textView_listen_tracker.setText("0/"+"114");
                        HashMap<String, String> user_map = preferenceQuranPageRead.getUserDetails();
                        if (user_map.get("KEY_ARRAY") != null) {
                            String myData = user_map.get("KEY_ARRAY");
                            JSONObject jsonObject_pref = new JSONObject(myData);
                            // One surah gives 0.877…, shown as "0.88".
                            double pecentage = 100 * (jsonObject_pref.getDouble("total_surah_listened") / 114.0);
                            DecimalFormat decimalFormat = new DecimalFormat("0.00");
                            String surat_percentage_date = decimalFormat.format(pecentage);
                            if (Float.parseFloat(surat_percentage_date) == 0) {
                                textView_percent_listen.setText("0%");
                                progressBar_accurarcy_listen.setProgress(0);
                                textView_next_listen_analytic.setText("Last audio"+", -");
                            } else {
                                textView_percent_listen.setText(surat_percentage_date+"%");
                                progressBar_accurarcy_listen.setProgress(Float.parseFloat(surat_percentage_date));
                                textView_next_listen_analytic.setText("Last audio"+", "+jsonObject_pref.getString("last_surah_name"));
                                textView_listen_tracker.setText(jsonObject_pref.getString("total_surah_listened")+"/"+"114");
                            }
                        }
                    } else {
                        double pecentage = jsonObject.getDouble("total_surah_listened") / 114.0 * 100;
                        DecimalFormat decimalFormat = new DecimalFormat("0.00");
                        String surat_percentage_date = decimalFormat.format(pecentage);
                        // Only non-zero listen responses are cached. That cached response is what
                        // the zero branch above falls back to.
                        preferenceQuranPageRead.createLoginSession(response);
                        textView_percent_listen.setText(surat_percentage_date+"%");
                        progressBar_accurarcy_listen.setProgress(Float.parseFloat(surat_percentage_date));
                        textView_next_listen_analytic.setText("Last audio"+", "+jsonObject.getString("last_surah_name"));
                        textView_listen_tracker.setText(jsonObject.getString("total_surah_listened")+"/"+"114");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> header = new HashMap<String, String>();
                header.put("accept", "application/json");
                return header;
            }
        };
        RequestQueue requestQueue = Volley.newRequestQueue(activity);
        requestQueue.add(request);
    }

    /**
     * Fills the tabarru total, the last contribution and up to four organization logos. The login
     * token is read now, when the method is called, and is sent only if MainActivityV2.isLogin is
     * true when the headers are built.
     */
    public static void getTabbaruTracker() {
        PreferenceManagerLogin preferenceManagerLogin = new PreferenceManagerLogin(activity);
        HashMap<String, String> user = preferenceManagerLogin.getUserDetails();
        String token = user.get("token");
        String uri_endorse = Url.url_pelsavik_app + "stats/tabarru_contributions";
        StringRequest request = new StringRequest(Request.Method.GET, uri_endorse, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The logo list is read as a string and then parsed again as an array.
                    JSONArray jsonArray = new JSONArray(jsonObject.getString("recent_organization_logos"));
                    // With no logos, the add placeholder is shown. The four slots become
                    // INVISIBLE, which hides them but keeps their layout space.
                    if (jsonArray.length() == 0) {
                        //LINEAR TAMBAH
                        linear_tabbaru_tambah.setVisibility(View.VISIBLE);
                        //LINEAR TABBARU ITEM
                        linear_tabbaru_one.setVisibility(View.INVISIBLE);
                        linear_tabbaru_two.setVisibility(View.INVISIBLE);
                        linear_tabbaru_three.setVisibility(View.INVISIBLE);
                        linear_tabbaru_four.setVisibility(View.INVISIBLE);
                        //TRACKER TABBARU
                        textView_tabbaru_tracker.setText("MYR 0.00");
                        textView_next_tabbaru_analytic.setText("-");
                    } else {
                        // Slots are not reset here. A slot whose entry is skipped keeps whatever
                        // visibility and image it had before.
                        linear_tabbaru_tambah.setVisibility(View.GONE);
                        textView_tabbaru_tracker.setText(jsonObject.getString("total_amount"));
                        textView_next_tabbaru_analytic.setText("Last Contributed "+jsonObject.getString("last_amount")+" to "+jsonObject.getString("last_organization_name"));
                        // With one to four logos, each present entry fills its own slot. An entry
                        // whose string form is "null" is skipped, which covers both a JSON null
                        // and the literal text "null".
                        if (jsonArray.length() <= 1) {
                            if (!jsonArray.get(0).toString().equals("null")) {
                                linear_tabbaru_one.setVisibility(View.VISIBLE);
                                Glide.with(activity).load(jsonArray.getString(0).toString()).into(imageView_tabbaru_one);
                            }
                        } else if (jsonArray.length() <= 2) {
                            if (!jsonArray.get(0).toString().equals("null")) {
                                linear_tabbaru_one.setVisibility(View.VISIBLE);
                                Glide.with(activity).load(jsonArray.getString(0).toString()).into(imageView_tabbaru_one);
                            }
                            if (!jsonArray.get(1).toString().equals("null")) {
                                linear_tabbaru_two.setVisibility(View.VISIBLE);
                                Glide.with(activity).load(jsonArray.getString(1).toString()).into(imageView_tabbaru_two);
                            }
                        } else if (jsonArray.length() <= 3) {
                            if (!jsonArray.get(0).toString().equals("null")) {
                                linear_tabbaru_one.setVisibility(View.VISIBLE);
                                Glide.with(activity).load(jsonArray.getString(0).toString()).into(imageView_tabbaru_one);
                            }
                            if (!jsonArray.get(1).toString().equals("null")) {
                                linear_tabbaru_two.setVisibility(View.VISIBLE);
                                Glide.with(activity).load(jsonArray.getString(1).toString()).into(imageView_tabbaru_two);
                            }
                            if (!jsonArray.get(2).toString().equals("null")) {
                                linear_tabbaru_three.setVisibility(View.VISIBLE);
                                Glide.with(activity).load(jsonArray.getString(2).toString()).into(imageView_tabbaru_three);
                            }
                        } else if (jsonArray.length() <= 4) {
                            if (!jsonArray.get(0).toString().equals("null")) {
                                linear_tabbaru_one.setVisibility(View.VISIBLE);
                                Glide.with(activity).load(jsonArray.getString(0).toString()).into(imageView_tabbaru_one);
                            }
                            if (!jsonArray.get(1).toString().equals("null")) {
                                linear_tabbaru_two.setVisibility(View.VISIBLE);
                                Glide.with(activity).load(jsonArray.getString(1).toString()).into(imageView_tabbaru_two);
                            }
                            if (!jsonArray.get(2).toString().equals("null")) {
                                linear_tabbaru_three.setVisibility(View.VISIBLE);
                                Glide.with(activity).load(jsonArray.getString(2).toString()).into(imageView_tabbaru_three);
                            }
                            if (!jsonArray.get(3).toString().equals("null")) {
                                linear_tabbaru_four.setVisibility(View.VISIBLE);
                                Glide.with(activity).load(jsonArray.getString(3).toString()).into(imageView_tabbaru_four);
                            }
                        } else if (jsonArray.length() > 4) {
                            // With more than four logos, only the first four are shown, and no
                            // entry is checked for "null".
                            for (int s = 0; s < 4; s++) {
                                if (s == 0) {
                                    linear_tabbaru_one.setVisibility(View.VISIBLE);
                                    Glide.with(activity).load(jsonArray.getString(0).toString()).into(imageView_tabbaru_one);
                                }
                                if (s == 1) {
                                    linear_tabbaru_two.setVisibility(View.VISIBLE);
                                    Glide.with(activity).load(jsonArray.getString(1).toString()).into(imageView_tabbaru_two);
                                }
                                if (s == 2) {
                                    linear_tabbaru_three.setVisibility(View.VISIBLE);
                                    Glide.with(activity).load(jsonArray.getString(2).toString()).into(imageView_tabbaru_three);
                                }
                                if (s == 3) {
                                    linear_tabbaru_four.setVisibility(View.VISIBLE);
                                    Glide.with(activity).load(jsonArray.getString(3).toString()).into(imageView_tabbaru_four);
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> header = new HashMap<String, String>();
                header.put("accept", "application/json");
                // Evaluated when Volley sends the request, not when it is built. Signed-out
                // devices are identified by X-DEVICE-ID, and a missing id is created and stored at
                // that moment.
                if (!MainActivityV2.isLogin) {
                    PreferenceDeviceId preferenceDeviceId = new PreferenceDeviceId(activity);
                    HashMap<String, String> user_map = preferenceDeviceId.getUserDetails();
                    if (user_map.get("KEY_DEVICE_ID") == null) {
                        String device_id = "android:" + Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
                        preferenceDeviceId.createLoginSession(device_id);
                        header.put("X-DEVICE-ID", device_id);
                    } else {
                        header.put("X-DEVICE-ID", user_map.get("KEY_DEVICE_ID"));
                    }
                } else {
                    // Uses the token read at the start of getTabbaruTracker.
                    header.put("Authorization", "Bearer " + token);
                }
                return header;
            }
        };
        RequestQueue requestQueue = Volley.newRequestQueue(activity);
        requestQueue.add(request);
    }
}
