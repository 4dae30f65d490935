package com.pelsavik.app.Activity.Main.ui.NewFragment;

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
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.pelsavik.app.Common.PreferenceDeviceId;
import com.pelsavik.app.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Dashboard section that shows today's five prayers (subuh, zohor, asar, maghrib, isyak) as
 * performed or not, along with a count and a percentage ring. The state lives in static fields, so
 * every use shares one set of views.
 */
public class DashboardV2 extends Fragment {

    /**
     * activity and every view field below must be assigned before getDailyTracker runs. The
     * response code dereferences them without null checks.
     */
    public static Activity activity;
    public static String current_date;
    /**
     * Holds the key of the current prayer slot. Recognised values are "subuh", "syuruk", "dhuha",
     * "zohor", "asar", "maghrib", "isyak" and "subuh_tomorrow". An empty value makes the response
     * handler wait.
     */
    public static String current_prayer = "";
    /**
     * Empty string means no signed-in user, which selects the device-id request.
     */
    public static String user_id = "";
    public static LinearLayout linear_subuh, linear_zohor, linear_asar, linear_maghrib, linear_isyak;
    public static ImageView imageView_subuh_tick, imageView_zohor_tick, imageView_asar_tick, imageView_maghrib_tick, imageView_isyak_tick;
    public static LinearLayout linear_1, linear_2, linear_3, linear_4;
    public static CircularProgressBar progressBar_accurarcy;
    public static TextView textView_percent, textView_prayer_tracker;

    /**
     * Writes the whole buffer to the path in filename, replacing what was there. Any failure is
     * printed and swallowed, so the caller cannot tell whether the write happened.
     */
    private void send(ByteArrayOutputStream outputStream, String filename) {
        File file = new File(filename);

        try {
            FileOutputStream fout_bitmap = new FileOutputStream(file);
            outputStream.writeTo(fout_bitmap);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches which of today's prayers the server has recorded for this user or device. It then
     * redraws the slot backgrounds, the tick icons, the four connector bars, the "n/5" text and
     * the percentage ring.
     */
    private static void getDailyTracker() {

        // The date is formatted with the device's default time zone, so "today" is the local
        // calendar day, for example "2024-03-09"-style yyyy-MM-dd. current_date keeps this value
        // after the call.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        current_date = dateFormat.format(date);

        String url;

        // An empty user_id means no signed-in user, so the request is keyed by a device id.
        // Otherwise the request is keyed by user_id.
        if (user_id.equals("")) {

            PreferenceDeviceId session = new PreferenceDeviceId(activity);

            // The device id is created once and saved through createLoginSession. Later calls read
            // it back, so the server keeps seeing the same id for this device.
            if (session.getUserDetails().get("KEY_DEVICE_ID") == null) {

                // The id is the platform ANDROID_ID with the prefix "android:".
                String deviceId = "android:" + Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
                session.createLoginSession(deviceId);

                url = "https://analytics.app.example/api/stats/solat_performed?device_id=" + deviceId + "&date=" + current_date;
            } else {
                url = "https://analytics.app.example/api/stats/solat_performed?device_id=" + session.getUserDetails().get("KEY_DEVICE_ID") + "&date=" + current_date;
            }
        } else {
            // All parameters go in the query string. Volley does not add getParams to a GET
            // request.
            url = "https://analytics.app.example/api/stats/solat_performed?date=" + current_date + "&user_id=" + user_id;
        }

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String responseTracker) {

                // Volley delivers onResponse on the main thread, so this Handler is bound to the
                // main looper. That makes the view updates in the runnable run on the UI thread.
                Handler handler = new Handler();
                final Runnable runnable = new Runnable() {
                    public void run() {

                        // The response is not applied until current_prayer is non-empty, because
                        // every branch below keys on it. The runnable re-posts itself every 1000
                        // ms, and it keeps doing so for as long as current_prayer stays empty.
                        if (current_prayer.equals("")) {
                            // wait until the current prayer is known
                            handler.postDelayed(this, 1000);
                        } else {
                            handler.removeMessages(0);

                            try {
                                // getBoolean throws if any of the five keys is missing or not a
                                // boolean. In that case the exception is only printed, no view
                                // changes, and there is no retry.
                                JSONObject objectTracker = new JSONObject(responseTracker);
                                boolean subuh = objectTracker.getBoolean("subuh");
                                boolean zohor = objectTracker.getBoolean("zohor");
                                boolean asar = objectTracker.getBoolean("asar");
                                boolean maghrib = objectTracker.getBoolean("maghrib");
                                boolean isyak = objectTracker.getBoolean("isyak");

                                // When all five flags are true, every slot and all four bars are
                                // set to the performed look before any per-prayer branch runs.
                                // This is the only styling a current_prayer outside the listed
                                // values gets, such as "subuh".
                                if (subuh && zohor && asar && maghrib && isyak) {
                                    Drawable d = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                                    linear_subuh.setBackgroundDrawable(d);
                                    linear_zohor.setBackgroundDrawable(d);
                                    linear_asar.setBackgroundDrawable(d);
                                    linear_maghrib.setBackgroundDrawable(d);
                                    linear_isyak.setBackgroundDrawable(d);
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

                                // Zohor, syuruk and dhuha share one layout. Only subuh counts as
                                // already past, so a missed subuh gets the _tick_tick_tick
                                // background. Zohor and every later slot that is not performed get
                                // _not_tick and #D7DDD7.
                                if (current_prayer.equals("zohor") || current_prayer.equals("syuruk") || current_prayer.equals("dhuha")) {
                                    if (subuh) {
                                        Drawable d = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                                        linear_subuh.setBackgroundDrawable(d);
                                        imageView_subuh_tick.setVisibility(View.VISIBLE);
                                    } else {
                                        // A missed prayer that is already past uses a different
                                        // background from one that is not yet due.
                                        Drawable d = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick_tick);
                                        linear_subuh.setBackgroundDrawable(d);
                                        imageView_subuh_tick.setVisibility(View.GONE);
                                    }

                                    if (zohor) {
                                        Drawable d = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                                        linear_zohor.setBackgroundDrawable(d);
                                        imageView_zohor_tick.setVisibility(View.VISIBLE);
                                        // linear_1 through linear_4 follow zohor, asar, maghrib
                                        // and isyak in that order. Subuh has no bar of its own. A
                                        // performed prayer always sets its bar to #00AC70.
                                        linear_1.setBackgroundColor(Color.parseColor("#00AC70"));
                                    } else {
                                        Drawable d = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick);
                                        linear_zohor.setBackgroundDrawable(d);
                                        imageView_zohor_tick.setVisibility(View.GONE);
                                        linear_1.setBackgroundColor(Color.parseColor("#D7DDD7"));
                                    }

                                    if (asar) {
                                        Drawable d = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                                        linear_asar.setBackgroundDrawable(d);
                                        imageView_asar_tick.setVisibility(View.VISIBLE);
                                        linear_2.setBackgroundColor(Color.parseColor("#00AC70"));
                                    } else {
                                        Drawable d = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick);
                                        linear_asar.setBackgroundDrawable(d);
                                        imageView_asar_tick.setVisibility(View.GONE);
                                        linear_2.setBackgroundColor(Color.parseColor("#D7DDD7"));
                                    }

                                    if (maghrib) {
                                        Drawable d = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                                        linear_maghrib.setBackgroundDrawable(d);
                                        imageView_maghrib_tick.setVisibility(View.VISIBLE);
                                        linear_3.setBackgroundColor(Color.parseColor("#00AC70"));
                                    } else {
                                        Drawable d = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick);
                                        linear_maghrib.setBackgroundDrawable(d);
                                        imageView_maghrib_tick.setVisibility(View.GONE);
                                        linear_3.setBackgroundColor(Color.parseColor("#D7DDD7"));
                                    }

                                    if (isyak) {
                                        Drawable d = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                                        linear_isyak.setBackgroundDrawable(d);
                                        imageView_isyak_tick.setVisibility(View.VISIBLE);
                                        linear_4.setBackgroundColor(Color.parseColor("#00AC70"));
                                    } else {
                                        Drawable d = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick);
                                        linear_isyak.setBackgroundDrawable(d);
                                        imageView_isyak_tick.setVisibility(View.GONE);
                                        linear_4.setBackgroundColor(Color.parseColor("#D7DDD7"));
                                    }
                                }

                                // At asar, subuh and zohor count as past. A missed past slot gets
                                // _tick_tick_tick, and its bar gets #9FD9A2. Asar and later slots
                                // that are not performed get _not_tick and #D7DDD7.
                                if (current_prayer.equals("asar")) {
                                    if (subuh) {
                                        Drawable d = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                                        linear_subuh.setBackgroundDrawable(d);
                                        imageView_subuh_tick.setVisibility(View.VISIBLE);
                                    } else {
                                        Drawable d = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick_tick);
                                        linear_subuh.setBackgroundDrawable(d);
                                        imageView_subuh_tick.setVisibility(View.GONE);
                                    }

                                    if (zohor) {
                                        Drawable d = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                                        linear_zohor.setBackgroundDrawable(d);
                                        imageView_zohor_tick.setVisibility(View.VISIBLE);
                                        linear_1.setBackgroundColor(Color.parseColor("#00AC70"));
                                    } else {
                                        Drawable d = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick_tick);
                                        linear_zohor.setBackgroundDrawable(d);
                                        imageView_zohor_tick.setVisibility(View.GONE);
                                        linear_1.setBackgroundColor(Color.parseColor("#9FD9A2"));
                                    }

                                    if (asar) {
                                        Drawable d = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                                        linear_asar.setBackgroundDrawable(d);
                                        imageView_asar_tick.setVisibility(View.VISIBLE);
                                        linear_2.setBackgroundColor(Color.parseColor("#00AC70"));
                                    } else {
                                        Drawable d = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick);
                                        linear_asar.setBackgroundDrawable(d);
                                        imageView_asar_tick.setVisibility(View.GONE);
                                        linear_2.setBackgroundColor(Color.parseColor("#D7DDD7"));
                                    }

                                    if (maghrib) {
                                        Drawable d = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                                        linear_maghrib.setBackgroundDrawable(d);
                                        imageView_maghrib_tick.setVisibility(View.VISIBLE);
                                        linear_3.setBackgroundColor(Color.parseColor("#00AC70"));
                                    } else {
                                        Drawable d = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick);
                                        linear_maghrib.setBackgroundDrawable(d);
                                        imageView_maghrib_tick.setVisibility(View.GONE);
                                        linear_3.setBackgroundColor(Color.parseColor("#D7DDD7"));
                                    }

                                    if (isyak) {
                                        Drawable d = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                                        linear_isyak.setBackgroundDrawable(d);
                                        imageView_isyak_tick.setVisibility(View.VISIBLE);
                                        linear_4.setBackgroundColor(Color.parseColor("#00AC70"));
                                    } else {
                                        Drawable d = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick);
                                        linear_isyak.setBackgroundDrawable(d);
                                        imageView_isyak_tick.setVisibility(View.GONE);
                                        linear_4.setBackgroundColor(Color.parseColor("#D7DDD7"));
                                    }
                                }

                                // At maghrib, subuh through asar count as past. Maghrib and isyak,
                                // if not performed, get _not_tick and #D7DDD7.
                                if (current_prayer.equals("maghrib")) {
                                    if (subuh) {
                                        Drawable d = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                                        linear_subuh.setBackgroundDrawable(d);
                                        imageView_subuh_tick.setVisibility(View.VISIBLE);
                                    } else {
                                        Drawable d = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick_tick);
                                        linear_subuh.setBackgroundDrawable(d);
                                        imageView_subuh_tick.setVisibility(View.GONE);
                                    }

                                    if (zohor) {
                                        Drawable d = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                                        linear_zohor.setBackgroundDrawable(d);
                                        imageView_zohor_tick.setVisibility(View.VISIBLE);
                                        linear_1.setBackgroundColor(Color.parseColor("#00AC70"));
                                    } else {
                                        Drawable d = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick_tick);
                                        linear_zohor.setBackgroundDrawable(d);
                                        imageView_zohor_tick.setVisibility(View.GONE);
                                        linear_1.setBackgroundColor(Color.parseColor("#9FD9A2"));
                                    }

                                    if (asar) {
                                        Drawable d = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                                        linear_asar.setBackgroundDrawable(d);
                                        imageView_asar_tick.setVisibility(View.VISIBLE);
                                        linear_2.setBackgroundColor(Color.parseColor("#00AC70"));
                                    } else {
                                        Drawable d = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick_tick);
                                        linear_asar.setBackgroundDrawable(d);
                                        imageView_asar_tick.setVisibility(View.GONE);
                                        linear_2.setBackgroundColor(Color.parseColor("#9FD9A2"));
                                    }

                                    if (maghrib) {
                                        Drawable d = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                                        linear_maghrib.setBackgroundDrawable(d);
                                        imageView_maghrib_tick.setVisibility(View.VISIBLE);
                                        linear_3.setBackgroundColor(Color.parseColor("#00AC70"));
                                    } else {
                                        Drawable d = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick);
                                        linear_maghrib.setBackgroundDrawable(d);
                                        imageView_maghrib_tick.setVisibility(View.GONE);
                                        linear_3.setBackgroundColor(Color.parseColor("#D7DDD7"));
                                    }

                                    if (isyak) {
                                        Drawable d = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                                        linear_isyak.setBackgroundDrawable(d);
                                        imageView_isyak_tick.setVisibility(View.VISIBLE);
                                        linear_4.setBackgroundColor(Color.parseColor("#00AC70"));
                                    } else {
                                        Drawable d = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick);
                                        linear_isyak.setBackgroundDrawable(d);
                                        imageView_isyak_tick.setVisibility(View.GONE);
                                        linear_4.setBackgroundColor(Color.parseColor("#D7DDD7"));
                                    }
                                }

                                // At isyak, every slot before isyak counts as past. Only a missed
                                // isyak keeps _not_tick and #D7DDD7.
                                if (current_prayer.equals("isyak")) {
                                    if (subuh) {
                                        Drawable d = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                                        linear_subuh.setBackgroundDrawable(d);
                                        imageView_subuh_tick.setVisibility(View.VISIBLE);
                                    } else {
                                        Drawable d = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick_tick);
                                        linear_subuh.setBackgroundDrawable(d);
                                        imageView_subuh_tick.setVisibility(View.GONE);
                                    }

                                    if (zohor) {
                                        Drawable d = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                                        linear_zohor.setBackgroundDrawable(d);
                                        imageView_zohor_tick.setVisibility(View.VISIBLE);
                                        linear_1.setBackgroundColor(Color.parseColor("#00AC70"));
                                    } else {
                                        Drawable d = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick_tick);
                                        linear_zohor.setBackgroundDrawable(d);
                                        imageView_zohor_tick.setVisibility(View.GONE);
                                        linear_1.setBackgroundColor(Color.parseColor("#9FD9A2"));
                                    }

                                    if (asar) {
                                        Drawable d = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                                        linear_asar.setBackgroundDrawable(d);
                                        imageView_asar_tick.setVisibility(View.VISIBLE);
                                        linear_2.setBackgroundColor(Color.parseColor("#00AC70"));
                                    } else {
                                        Drawable d = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick_tick);
                                        linear_asar.setBackgroundDrawable(d);
                                        imageView_asar_tick.setVisibility(View.GONE);
                                        linear_2.setBackgroundColor(Color.parseColor("#9FD9A2"));
                                    }

                                    if (maghrib) {
                                        Drawable d = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                                        linear_maghrib.setBackgroundDrawable(d);
                                        imageView_maghrib_tick.setVisibility(View.VISIBLE);
                                        linear_3.setBackgroundColor(Color.parseColor("#00AC70"));
                                    } else {
                                        Drawable d = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick_tick);
                                        linear_maghrib.setBackgroundDrawable(d);
                                        imageView_maghrib_tick.setVisibility(View.GONE);
                                        linear_3.setBackgroundColor(Color.parseColor("#9FD9A2"));
                                    }

                                    if (isyak) {
                                        Drawable d = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                                        linear_isyak.setBackgroundDrawable(d);
                                        imageView_isyak_tick.setVisibility(View.VISIBLE);
                                        linear_4.setBackgroundColor(Color.parseColor("#00AC70"));
                                    } else {
                                        Drawable d = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick);
                                        linear_isyak.setBackgroundDrawable(d);
                                        imageView_isyak_tick.setVisibility(View.GONE);
                                        linear_4.setBackgroundColor(Color.parseColor("#D7DDD7"));
                                    }
                                }

                                // After isyak the whole day counts as past, so every missed slot,
                                // isyak included, gets _tick_tick_tick and #9FD9A2.
                                if (current_prayer.equals("subuh_tomorrow")) {
                                    if (subuh) {
                                        Drawable d = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                                        linear_subuh.setBackgroundDrawable(d);
                                        imageView_subuh_tick.setVisibility(View.VISIBLE);
                                    } else {
                                        Drawable d = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick_tick);
                                        linear_subuh.setBackgroundDrawable(d);
                                        imageView_subuh_tick.setVisibility(View.GONE);
                                    }

                                    if (zohor) {
                                        Drawable d = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                                        linear_zohor.setBackgroundDrawable(d);
                                        imageView_zohor_tick.setVisibility(View.VISIBLE);
                                        linear_1.setBackgroundColor(Color.parseColor("#00AC70"));
                                    } else {
                                        Drawable d = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick_tick);
                                        linear_zohor.setBackgroundDrawable(d);
                                        imageView_zohor_tick.setVisibility(View.GONE);
                                        linear_1.setBackgroundColor(Color.parseColor("#9FD9A2"));
                                    }

                                    if (asar) {
                                        Drawable d = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                                        linear_asar.setBackgroundDrawable(d);
                                        imageView_asar_tick.setVisibility(View.VISIBLE);
                                        linear_2.setBackgroundColor(Color.parseColor("#00AC70"));
                                    } else {
                                        Drawable d = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick_tick);
                                        linear_asar.setBackgroundDrawable(d);
                                        imageView_asar_tick.setVisibility(View.GONE);
                                        linear_2.setBackgroundColor(Color.parseColor("#9FD9A2"));
                                    }

                                    if (maghrib) {
                                        Drawable d = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                                        linear_maghrib.setBackgroundDrawable(d);
                                        imageView_maghrib_tick.setVisibility(View.VISIBLE);
                                        linear_3.setBackgroundColor(Color.parseColor("#00AC70"));
                                    } else {
                                        Drawable d = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick_tick);
                                        linear_maghrib.setBackgroundDrawable(d);
                                        imageView_maghrib_tick.setVisibility(View.GONE);
                                        linear_3.setBackgroundColor(Color.parseColor("#9FD9A2"));
                                    }

                                    if (isyak) {
                                        Drawable d = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                                        linear_isyak.setBackgroundDrawable(d);
                                        imageView_isyak_tick.setVisibility(View.VISIBLE);
                                        linear_4.setBackgroundColor(Color.parseColor("#00AC70"));
                                    } else {
                                        Drawable d = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick_tick);
                                        linear_isyak.setBackgroundDrawable(d);
                                        imageView_isyak_tick.setVisibility(View.GONE);
                                        linear_4.setBackgroundColor(Color.parseColor("#9FD9A2"));
                                    }
                                }

                                // No per-prayer branch above matches "subuh". Apart from the
                                // all-five block, nothing is restyled from this response, and
                                // getDailyTrackerTomorrow is called instead.
                                if (current_prayer.equals("subuh")) {
                                    getDailyTrackerTomorrow();
                                }

                                // Counts how many of the five flags are true, in the order subuh,
                                // zohor, asar, maghrib, isyak. Each flag adds 0 or 1, so tracker
                                // ends up between 0.0 and 5.0.
                                int tracker_subuh = 0;
                                int tracker_zohor = 0;
                                int tracker_asar = 0;
                                int tracker_maghrib = 0;
                                int tracker_isyak = 0;
                                double tracker = 0.0;
                                for (int i = 0; i < 5; i++) {
                                    if (i == 0) {
                                        if (subuh) tracker_subuh = 1;
                                        tracker = tracker + tracker_subuh;
                                    }
                                    if (i == 1) {
                                        if (zohor) tracker_zohor = 1;
                                        tracker = tracker + tracker_zohor;
                                    }
                                    if (i == 2) {
                                        if (asar) tracker_asar = 1;
                                        tracker = tracker + tracker_asar;
                                    }
                                    if (i == 3) {
                                        if (maghrib) tracker_maghrib = 1;
                                        tracker = tracker + tracker_maghrib;
                                    }
                                    if (i == 4) {
                                        if (isyak) tracker_isyak = 1;
                                        tracker = tracker + tracker_isyak;
                                    }
                                }

                                // tracker / 5 * 100 is always a multiple of 20. For example,
                                // subuh, zohor and asar true gives 3 / 5 * 100 = 60.0.
                                double calc = tracker / 5 * 100;
                                // "%.0f" turns 60.0 into "60", so the ring gets 60 and the labels
                                // read "3/5" and "60%". With no prayer performed they read "0/5"
                                // and "0%".
                                int progress_bar = Integer.parseInt(String.format("%.0f", calc));

                                textView_prayer_tracker.setText(String.format("%.0f", tracker) + "/5");
                                progressBar_accurarcy.setProgress(progress_bar);
                                textView_percent.setText(progress_bar + "%");

                                // This is reached only after a successful parse and with a known
                                // current_prayer, once all the views above are set.
                                setLanguage(current_prayer);


                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                };
                // The first check runs 1000 ms after the response arrives, even if current_prayer
                // is already known.
                handler.postDelayed(runnable, 1000);


            }
        }, new Response.ErrorListener() {
            // A network or HTTP failure leaves all dashboard views as they were, and no retry is
            // scheduled.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("accept", "application/json");
                return headers;
            }

            // Returns an empty map. For a GET request Volley does not send these params, so adding
            // entries here would not reach the server.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                return params;
            }
        };
        RequestQueue requestQueue = Volley.newRequestQueue(activity);
        requestQueue.add(stringRequest);
    }

}
