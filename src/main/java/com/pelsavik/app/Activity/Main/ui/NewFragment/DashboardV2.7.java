package com.pelsavik.app.Activity.Main.ui.NewFragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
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
import com.pelsavik.app.R;
import com.pelsavik.app.Url.Url;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The views and state are static fields shared across every instance of this fragment. Both
 * tracker methods are static and read them directly, so activity and every view must be assigned
 * before either request completes.
 */
public class DashboardV2 extends Fragment {
    /**
     * This field is used as the Context for preferences, resources, Glide and the request queues
     * in this class.
     */
    public static Activity activity;
    public static String current_date;
    /**
     * An empty string means the current prayer is not known yet. The daily tracker waits on this
     * before applying its result.
     */
    public static String current_prayer = "";
    public static ImageView imageView_asar_tick;
    public static ImageView imageView_isyak_tick;
    public static ImageView imageView_maghrib_tick;
    public static ImageView imageView_subuh_tick;
    public static ImageView imageView_zakat_four;
    public static ImageView imageView_zakat_one;
    public static ImageView imageView_zakat_three;
    public static ImageView imageView_zakat_two;
    public static ImageView imageView_zohor_tick;
    public static LinearLayout linear_1;
    public static LinearLayout linear_2;
    public static LinearLayout linear_3;
    public static LinearLayout linear_4;
    public static LinearLayout linear_asar;
    public static LinearLayout linear_isyak;
    public static LinearLayout linear_maghrib;
    public static LinearLayout linear_subuh;
    public static LinearLayout linear_zakat_four;
    public static LinearLayout linear_zakat_one;
    public static LinearLayout linear_zakat_tambah;
    public static LinearLayout linear_zakat_three;
    public static LinearLayout linear_zakat_two;
    public static LinearLayout linear_zohor;
    public static CircularProgressBar progressBar_accurarcy;
    public static TextView textView_next_zakat_analytic;
    public static TextView textView_percent;
    public static TextView textView_prayer_tracker;
    public static TextView textView_zakat_tracker;
    /**
     * An empty string selects the device-id form of the daily tracker request.
     */
    public static String user_id = "";

    //Zakat Tracker
    public static void getZakatTracker() {
        PreferenceManagerLogin pre = new PreferenceManagerLogin(activity);
        HashMap<String, String> user = pre.getUserDetails();
        String token = user.get("token");
        String format = "yyyy-MM-dd";
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        Date date = new Date();
        current_date = dateFormat.format(date);
        // The URL has no query parameters. The server learns who is asking only from the headers
        // built in getHeaders.
        String url = Url.url_pelsavik_app + "stats/zakat_contributions";
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The field is read as a string and parsed again. This accepts either a JSON
                    // array or a string that holds array text.
                    String recent_organization_logo = jsonObject.getString("recent_organization_logos");
                    JSONArray jsonArray = new JSONArray(recent_organization_logo);
                    // An empty logo list shows the add placeholder. The four slots are set to
                    // INVISIBLE rather than GONE, so they keep their layout space, and the totals
                    // are reset to "MYR 0.00" and "-".
                    if (jsonArray.length() == 0) {
                        linear_zakat_tambah.setVisibility(View.VISIBLE);
                        linear_zakat_one.setVisibility(View.INVISIBLE);
                        linear_zakat_two.setVisibility(View.INVISIBLE);
                        linear_zakat_three.setVisibility(View.INVISIBLE);
                        linear_zakat_four.setVisibility(View.INVISIBLE);
                        textView_zakat_tracker.setText("MYR 0.00");
                        textView_next_zakat_analytic.setText("-");
                    } else {
                        // This branch only turns slots on. A slot whose entry is JSON null, or
                        // beyond the array length, keeps whatever visibility it had before.
                        linear_zakat_tambah.setVisibility(View.GONE);
                        textView_zakat_tracker.setText(jsonObject.getString("total_amount"));
                        textView_next_zakat_analytic.setText("Last Contributed " + jsonObject.getString("last_amount") + " to " + jsonObject.getString("last_organization_name"));
                        // Show up to four organisation logos
                        if (jsonArray.length() <= 1) {
                            // A JSON null entry stringifies to "null" and is skipped, leaving its
                            // slot unchanged. The length buckets below repeat this check for each
                            // index, up to four entries.
                            if (!jsonArray.get(0).toString().equals("null")) {
                                //zakat 1
                                linear_zakat_one.setVisibility(View.VISIBLE);
                                Glide.with(activity).load(jsonArray.getString(0).toString()).into(imageView_zakat_one);
                            }
                        } else {
                            if (jsonArray.length() <= 2) {
                                if (!jsonArray.get(0).toString().equals("null")) {
                                    //zakat 1
                                    linear_zakat_one.setVisibility(View.VISIBLE);
                                    Glide.with(activity).load(jsonArray.getString(0).toString()).into(imageView_zakat_one);
                                }

                                if (!jsonArray.get(1).toString().equals("null")) {
                                    //zakat 2
                                    linear_zakat_two.setVisibility(View.VISIBLE);
                                    Glide.with(activity).load(jsonArray.getString(1).toString()).into(imageView_zakat_two);
                                }

                            } else {
                                if (jsonArray.length() <= 3) {
                                    if (!jsonArray.get(0).toString().equals("null")) {
                                        //zakat 1
                                        linear_zakat_one.setVisibility(View.VISIBLE);
                                        Glide.with(activity).load(jsonArray.getString(0).toString()).into(imageView_zakat_one);
                                    }

                                    if (!jsonArray.get(1).toString().equals("null")) {
                                        //zakat 2
                                        linear_zakat_two.setVisibility(View.VISIBLE);
                                        Glide.with(activity).load(jsonArray.getString(1).toString()).into(imageView_zakat_two);
                                    }

                                    if (!jsonArray.get(2).toString().equals("null")) {
                                        //zakat 3
                                        linear_zakat_three.setVisibility(View.VISIBLE);
                                        Glide.with(activity).load(jsonArray.getString(2).toString()).into(imageView_zakat_three);
                                    }

                                } else {
                                    if (jsonArray.length() <= 4) {
                                        if (!jsonArray.get(0).toString().equals("null")) {
                                            //zakat 1
                                            linear_zakat_one.setVisibility(View.VISIBLE);
                                            Glide.with(activity).load(jsonArray.getString(0).toString()).into(imageView_zakat_one);
                                        }

                                        if (!jsonArray.get(1).toString().equals("null")) {
                                            //zakat 2
                                            linear_zakat_two.setVisibility(View.VISIBLE);
                                            Glide.with(activity).load(jsonArray.getString(1).toString()).into(imageView_zakat_two);
                                        }

                                        if (!jsonArray.get(2).toString().equals("null")) {
                                            //zakat 3
                                            linear_zakat_three.setVisibility(View.VISIBLE);
                                            Glide.with(activity).load(jsonArray.getString(2).toString()).into(imageView_zakat_three);
                                        }

                                        if (!jsonArray.get(3).toString().equals("null")) {
                                            //zakat 4
                                            linear_zakat_four.setVisibility(View.VISIBLE);
                                            Glide.with(activity).load(jsonArray.getString(3).toString()).into(imageView_zakat_four);
                                        }

                                    } else {
                                        // With more than four logos only the first four are shown,
                                        // one per slot. On this path entries are not checked for
                                        // "null".
                                        if (jsonArray.length() > 4) {
                                            for (int i = 0; i < 4; i++) {
                                                if (i == 0) {
                                                    //zakat 1
                                                    linear_zakat_one.setVisibility(View.VISIBLE);
                                                    Glide.with(activity).load(jsonArray.getString(0).toString()).into(imageView_zakat_one);
                                                }

                                                if (i == 1) {
                                                    //zakat 2
                                                    linear_zakat_two.setVisibility(View.VISIBLE);
                                                    Glide.with(activity).load(jsonArray.getString(1).toString()).into(imageView_zakat_two);
                                                }

                                                if (i == 2) {
                                                    //zakat 3
                                                    linear_zakat_three.setVisibility(View.VISIBLE);
                                                    Glide.with(activity).load(jsonArray.getString(2).toString()).into(imageView_zakat_three);
                                                }

                                                if (i == 3) {
                                                    //zakat 4
                                                    linear_zakat_four.setVisibility(View.VISIBLE);
                                                    Glide.with(activity).load(jsonArray.getString(3).toString()).into(imageView_zakat_four);
                                                }
                                            }

                                        }
                                    }
                                }
                            }
                        }

                    }

                } catch (JSONException e) {
                    // A malformed body only logs the stack trace. Totals and logos keep their
                    // previous values.
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            // Network and HTTP errors are ignored, so the zakat views keep their previous content.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> header = new HashMap<>();
                header.put("accept", "application/json");
                // A logged-out user is identified only by the X-DEVICE-ID header. A logged-in user
                // is identified only by the bearer token read from preferences when
                // getZakatTracker started.
                if (MainActivityV2.isLogin == false) {
                    PreferenceDeviceId preferenceDeviceId = new PreferenceDeviceId(activity);
                    HashMap<String, String> user = preferenceDeviceId.getUserDetails();
                    if (user.get("KEY_DEVICE_ID") == null) {
                        // Stores the generated id so the next request sends the same value. The id
                        // always carries the "android:" prefix, matching the daily tracker query.
                        @SuppressLint("HardwareIds") String android_id = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
                        preferenceDeviceId.createLoginSession("android:" + android_id);
                        header.put("X-DEVICE-ID", "android:" + android_id);
                    } else {
                        header.put("X-DEVICE-ID", user.get("KEY_DEVICE_ID"));
                    }
                } else {
                    header.put("Authorization", "bearer " + token);
                }
                return header;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // For a GET request Volley does not send these params, so the request carries no
                // body; identity travels only in the headers.
                Map<String, String> params = new HashMap<>();
                return params;
            }
        };
        // A new RequestQueue is created on each call. It is built from the static activity, so
        // activity must be set before this method runs.
        RequestQueue requestQueue = Volley.newRequestQueue(activity);
        requestQueue.add(stringRequest);


    }
    //------------------------------------------------------------------------

    private static void getDailyTrackerTomorrow() {
        String url;
        // current_date is a static field shared with getZakatTracker, which sets it to today's
        // date. Whichever of the two ran last decides its value, and here it holds the
        // YesterDayDate() result.
        current_date = YesterDayDate();
        HashMap<String, String> user1 = null;
        // An empty user_id means no logged-in user. The request is then keyed by device id in the
        // query string; otherwise user_id is sent. In both cases no auth header is sent, unlike
        // getZakatTracker.
        if (user_id.equals("")) {
            PreferenceDeviceId preferenceDeviceId = new PreferenceDeviceId(activity);
            user1 = preferenceDeviceId.getUserDetails();
            // The first call that finds no stored device id saves "android:" plus ANDROID_ID.
            // Later calls, and the zakat request headers, reuse that same stored value.
            if (user1.get("KEY_DEVICE_ID") == null) {
                @SuppressLint("HardwareIds") String android_id = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
                preferenceDeviceId.createLoginSession("android:" + android_id);
                url = "https://analytics.example/api/stats/solat_performed?device_id=" + "android:" + android_id + "&date=" + current_date;
            } else {
                url = "https://analytics.example/api/stats/solat_performed?device_id=" + user1.get("KEY_DEVICE_ID") + "&date=" + current_date;
            }
        } else {
            url = "https://analytics.example/api/stats/solat_performed?date=" + current_date + "&user_id=" + user_id;
        }
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Volley delivers onResponse on the main thread, so this Handler is bound to the
                // main looper. Every retry and view update below therefore runs on the UI thread.
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Wait until the current prayer is known, then apply the result
                        if (current_prayer.equals("")) {
                            // Re-posts itself every 1000 ms for as long as current_prayer stays
                            // empty, so none of the response is applied until another part of the
                            // screen has set the current prayer. Until then, the response string
                            // is held by this Runnable.
                            handler.postDelayed(this, 1000);
                        } else {
                            handler.removeMessages(0);
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                boolean subuh = jsonObject.getBoolean("subuh");
                                boolean zohor = jsonObject.getBoolean("zohor");
                                boolean asar = jsonObject.getBoolean("asar");
                                boolean maghrib = jsonObject.getBoolean("maghrib");
                                boolean isyak = jsonObject.getBoolean("isyak");
                                // When all five prayers are true, every prayer box and all four
                                // connectors are painted as done, whatever current_prayer is. When
                                // current_prayer is not "subuh" and any flag is false, this method
                                // restyles nothing and only updates the counts below.
                                if (subuh && zohor && asar && maghrib && isyak) {
                                    Drawable drawable1 = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                                    linear_subuh.setBackgroundDrawable(drawable1);
                                    linear_zohor.setBackgroundDrawable(drawable1);
                                    linear_asar.setBackgroundDrawable(drawable1);
                                    linear_maghrib.setBackgroundDrawable(drawable1);
                                    linear_isyak.setBackgroundDrawable(drawable1);

                                    //ticked V nya
                                    imageView_subuh_tick.setVisibility(View.VISIBLE);
                                    imageView_zohor_tick.setVisibility(View.VISIBLE);
                                    imageView_asar_tick.setVisibility(View.VISIBLE);
                                    imageView_maghrib_tick.setVisibility(View.VISIBLE);
                                    imageView_isyak_tick.setVisibility(View.VISIBLE);

                                    linear_1.setBackgroundColor(Color.parseColor("#00AC70"));
                                    linear_2.setBackgroundColor(Color.parseColor("#00AC70"));
                                    linear_3.setBackgroundColor(Color.parseColor("#00AC70"));
                                    linear_4.setBackgroundColor(Color.parseColor("#00AC70"));

                                }


                                // Per-prayer styling, both done and not done, is applied only when
                                // current_prayer is "subuh". Each linear_N connector follows the
                                // prayer after it: linear_1 follows zohor and linear_4 follows
                                // isyak. Done is colored #00AC70 and not done is #9FD9A2.
                                if (current_prayer.equals("subuh")) {
                                    if (subuh) {
                                        Drawable drawable1 = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                                        linear_subuh.setBackgroundDrawable(drawable1);
                                        //ticked V(ini buat visible)
                                        imageView_subuh_tick.setVisibility(View.VISIBLE);

                                    } else {
                                        Drawable drawable1 = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick_tick);
                                        linear_subuh.setBackgroundDrawable(drawable1);
                                        imageView_subuh_tick.setVisibility(View.GONE);
                                    }

                                    if (zohor) {
                                        Drawable drawable1 = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                                        linear_zohor.setBackgroundDrawable(drawable1);
                                        //ticked V(ini buat visible)
                                        imageView_zohor_tick.setVisibility(View.VISIBLE);
                                        linear_1.setBackgroundColor(Color.parseColor("#00AC70"));

                                    } else {
                                        Drawable drawable1 = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick_tick);
                                        linear_zohor.setBackgroundDrawable(drawable1);
                                        imageView_zohor_tick.setVisibility(View.GONE);
                                        linear_1.setBackgroundColor(Color.parseColor("#9FD9A2"));
                                    }

                                    if (asar) {
                                        Drawable drawable1 = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                                        linear_asar.setBackgroundDrawable(drawable1);
                                        //ticked V(ini buat visible)
                                        imageView_asar_tick.setVisibility(View.VISIBLE);
                                        linear_2.setBackgroundColor(Color.parseColor("#00AC70"));

                                    } else {
                                        Drawable drawable1 = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick_tick);
                                        linear_asar.setBackgroundDrawable(drawable1);
                                        imageView_asar_tick.setVisibility(View.GONE);
                                        linear_2.setBackgroundColor(Color.parseColor("#9FD9A2"));
                                    }

                                    if (maghrib) {
                                        Drawable drawable1 = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                                        linear_maghrib.setBackgroundDrawable(drawable1);
                                        //ticked V(ini buat visible)
                                        imageView_maghrib_tick.setVisibility(View.VISIBLE);
                                        linear_3.setBackgroundColor(Color.parseColor("#00AC70"));

                                    } else {
                                        Drawable drawable1 = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick_tick);
                                        linear_maghrib.setBackgroundDrawable(drawable1);
                                        imageView_maghrib_tick.setVisibility(View.GONE);
                                        linear_3.setBackgroundColor(Color.parseColor("#9FD9A2"));
                                    }

                                    if (isyak) {
                                        Drawable drawable1 = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                                        linear_isyak.setBackgroundDrawable(drawable1);
                                        //ticked V(ini buat visible)
                                        imageView_isyak_tick.setVisibility(View.VISIBLE);
                                        linear_4.setBackgroundColor(Color.parseColor("#00AC70"));

                                    } else {
                                        Drawable drawable1 = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick_tick);
                                        linear_isyak.setBackgroundDrawable(drawable1);
                                        imageView_isyak_tick.setVisibility(View.GONE);
                                        linear_4.setBackgroundColor(Color.parseColor("#9FD9A2"));
                                    }
                                }
                                // Counts how many of the five flags are true. The loop index only
                                // picks which flag to test, so the order of the checks does not
                                // matter.
                                double fardhu = 0;
                                for (int i = 0; i < 5; i++) {
                                    if (i == 0) {
                                        if (subuh) {
                                            fardhu = fardhu + 1;
                                        }
                                    }
                                    if (i == 1) {
                                        if (zohor) {
                                            fardhu = fardhu + 1;
                                        }
                                    }
                                    if (i == 2) {
                                        if (asar) {
                                            fardhu = fardhu + 1;
                                        }
                                    }
                                    if (i == 3) {
                                        if (maghrib) {
                                            fardhu = fardhu + 1;
                                        }
                                    }
                                    if (i == 4) {
                                        if (isyak) {
                                            fardhu = fardhu + 1;
                                        }
                                    }


                                }

                                // With a count of 3: percent is 0.6, perTotalPercent is "60", the
                                // tracker shows "3/5", the bar is set to 60 and the label shows
                                // "60%". Because the count is 0 to 5, the percentage is always a
                                // multiple of 20 and "%.0f" never has to round.
                                double percent = fardhu / 5;
                                String perTotalPercent = String.format("%.0f", percent * 100);
                                String intTotalPercent = String.format("%.0f", fardhu);
                                int accuracyPercent = Integer.parseInt(perTotalPercent);
                                textView_prayer_tracker.setText(intTotalPercent + "/5");
                                progressBar_accurarcy.setProgress(accuracyPercent);
                                textView_percent.setText(accuracyPercent + "%");
                                // Runs only after the count, the percentage and the progress bar
                                // have been written.
                                setLanguage(current_prayer);

                            } catch (JSONException e) {
                                // A missing or non-boolean prayer key aborts the update after the
                                // wait. None of the counts are changed.
                                e.printStackTrace();
                            }
                        }


                    }
                }, 1000);
            }
        }, new Response.ErrorListener() {
            // Request failures are ignored, so the tracker keeps whatever it showed before and the
            // wait loop is never started.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> header = new HashMap<>();
                header.put("accept", "application/json");
                return header;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                return params;
            }
        };
        RequestQueue requestQueue = Volley.newRequestQueue(activity);
        requestQueue.add(stringRequest);
    }
}
