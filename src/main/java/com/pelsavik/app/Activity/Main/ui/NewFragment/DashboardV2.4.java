package com.pelsavik.app.Activity.Main.ui.NewFragment;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.pelsavik.app.Class.LoadingDialogV2;
import com.pelsavik.app.R;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment whose state lives in public static fields, so the callback below reads whatever values
 * other code has put there by the time the response arrives, not the values present when the
 * request was sent.
 */
public class DashboardV2 extends Fragment {

    /**
     * An empty string means no signed-in user, and the event then carries only deviceId. Any other
     * value must parse as a decimal int, or Integer.parseInt throws NumberFormatException out of
     * the sender.
     */
    public static String user_id = "";
    public static String current_date;
    /**
     * An empty string means the current prayer is not known yet; the response handler keeps
     * polling until it is set.
     */
    public static String current_prayer = "";
    /**
     * Must be set before sentClickAnalyticYesterday runs. It supplies the ContentResolver for
     * ANDROID_ID, the RequestQueue context and the drawables.
     */
    public static Activity activity;
    public static String device_id_public;
    /**
     * These five flags are overwritten from the server reply on each successful call, so they hold
     * the last parsed result, not a local choice.
     */
    public static boolean subuh_status;
    public static boolean zohor_status;
    public static boolean asar_status;
    public static boolean maghrib_status;
    public static boolean isha_status;

    //layout prayers
    public static LinearLayout linear_1, linear_2, linear_3, linear_4, linear_subuh, linear_zohor, linear_asar, linear_maghrib, linear_isyak;
    /**
     * The tiles, ticks and linear_1..linear_4 must be bound before the delayed repaint runs,
     * because it touches them without null checks.
     */
    public static ImageView imageView_subuh_tick, imageView_zohor_tick, imageView_asar_tick, imageView_maghrib_tick, imageView_isyak_tick;

    /**
     * Dismissed on both success and error, so it must be non-null whenever this request completes.
     */
    public static LoadingDialogV2 loadingDialog;

    //sent analytic yesterday
    private static void sentClickAnalyticYesterday(String prayer){

        // This overwrites the shared static current_date as a side effect, so other readers of it
        // see this value after the call.
        current_date = YesterDayDate();

        JSONObject object = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            object.put("type","perform_solat");

            // Both branches send the same deviceId, built from ANDROID_ID with an "android:"
            // prefix. The only difference is that a signed-in user also gets a numeric user_id.
            if (user_id.equals("")){
                device_id_public = "android:"+ Settings.Secure.getString(activity.getContentResolver(),
                        Settings.Secure.ANDROID_ID);
                object.put("deviceId", device_id_public);
            } else{
                device_id_public = "android:"+ Settings.Secure.getString(activity.getContentResolver(),
                        Settings.Secure.ANDROID_ID);
                object.put("deviceId", device_id_public);
                object.put("user_id", Integer.parseInt(user_id));
            }

            data.put("solat_type",prayer);
            data.put("local_date",current_date);
            // The time is always fixed at "00:00" for these backdated events.
            data.put("local_time","00:00");
            object.put("data",data);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String REQUEST_URL = "https://analytics.prayerapp.example/api/sync_event";

        StringRequest stringRequest = new StringRequest(Request.Method.POST, REQUEST_URL,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {

                        // The dialog closes as soon as any reply arrives, before parsing and
                        // before the one-second wait. A parse failure therefore leaves no visible
                        // loading state.
                        loadingDialog.dismiss();

                        // The no-argument Handler binds to the looper of the thread running
                        // onResponse. Volley delivers responses on the main thread, so the views
                        // can be touched in run().
                        final Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                // The repaint depends on current_prayer, so it waits in 1000 ms
                                // steps until that field is non-empty. If it is never set, the
                                // poll keeps going for as long as the handler's looper runs.
                                if (current_prayer.equals("")) {
                                    // current prayer not known yet, check again in 1s
                                    handler.postDelayed(this, 1000);
                                } else {
                                    handler.removeMessages(0);
                                    try {
                                        // The raw response string captured here is parsed only
                                        // once current_prayer is known, so a late current_prayer
                                        // never triggers a second request.
                                        JSONObject jsonObject = new JSONObject(response);

                                        // getBoolean throws JSONException if a key is missing or
                                        // not a boolean. The catch below then skips the whole
                                        // repaint, and any flags already assigned keep their new
                                        // values. The server key "isyak" feeds isha_status.
                                        subuh_status = jsonObject.getBoolean("subuh");
                                        zohor_status = jsonObject.getBoolean("zohor");
                                        asar_status = jsonObject.getBoolean("asar");
                                        maghrib_status = jsonObject.getBoolean("maghrib");
                                        isha_status = jsonObject.getBoolean("isyak");

                                        // When all five are true, every tile gets the ticked
                                        // background and all four connectors get #00AC70, whatever
                                        // current_prayer is. The per-prayer branches below then
                                        // repaint their own tiles again.
                                        if (subuh_status && zohor_status && asar_status && maghrib_status && isha_status) {
                                            Drawable new_back = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                                            linear_subuh.setBackgroundDrawable(new_back);
                                            linear_zohor.setBackgroundDrawable(new_back);
                                            linear_asar.setBackgroundDrawable(new_back);
                                            linear_maghrib.setBackgroundDrawable(new_back);
                                            linear_isyak.setBackgroundDrawable(new_back);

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

                                        // Throughout, a true status gives
                                        // custom_bg_prayer_not_tick_tick plus a visible tick, and
                                        // a false status gives custom_bg_prayer_not_tick_tick_tick
                                        // with the tick GONE. Connector colours follow
                                        // zohor→linear_1, asar→linear_2, maghrib→linear_3 and
                                        // isyak→linear_4: #00AC70 when true, #9FD9A2 when false.
                                        // For zohor, syuruk or dhuha, only the subuh tile is
                                        // repainted, and no connector changes.
                                        if (current_prayer.equals("zohor") || current_prayer.equals("syuruk") || current_prayer.equals("dhuha")) {

                                            if (subuh_status) {
                                                Drawable new_back_ = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                                                linear_subuh.setBackgroundDrawable(new_back_);
                                                imageView_subuh_tick.setVisibility(View.VISIBLE);
                                            } else {
                                                Drawable new_back_ = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick_tick);
                                                linear_subuh.setBackgroundDrawable(new_back_);
                                                imageView_subuh_tick.setVisibility(View.GONE);
                                            }
                                        }

                                        // For asar, the subuh and zohor tiles are repainted, along
                                        // with linear_1.
                                        if (current_prayer.equals("asar")) {

                                            if (subuh_status) {
                                                Drawable new_back_ = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                                                linear_subuh.setBackgroundDrawable(new_back_);
                                                imageView_subuh_tick.setVisibility(View.VISIBLE);
                                            } else {
                                                Drawable new_back_ = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick_tick);
                                                linear_subuh.setBackgroundDrawable(new_back_);
                                                imageView_subuh_tick.setVisibility(View.GONE);
                                            }

                                            if (zohor_status) {
                                                // Unlike its neighbours, this uses
                                                // Activity.getDrawable(int), which needs API level
                                                // 21 or higher.
                                                Drawable new_back_ = activity.getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                                                linear_zohor.setBackgroundDrawable(new_back_);
                                                imageView_zohor_tick.setVisibility(View.VISIBLE);
                                                linear_1.setBackgroundColor(Color.parseColor("#00AC70"));
                                            } else {
                                                Drawable new_back_ = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick_tick);
                                                linear_zohor.setBackgroundDrawable(new_back_);
                                                imageView_zohor_tick.setVisibility(View.GONE);
                                                linear_1.setBackgroundColor(Color.parseColor("#9FD9A2"));
                                            }

                                        }

                                        // For maghrib, subuh, zohor and asar are repainted, along
                                        // with linear_1 and linear_2.
                                        if (current_prayer.equals("maghrib")) {

                                            if (subuh_status) {
                                                Drawable new_back_ = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                                                linear_subuh.setBackgroundDrawable(new_back_);
                                                imageView_subuh_tick.setVisibility(View.VISIBLE);
                                            } else {
                                                Drawable new_back_ = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick_tick);
                                                linear_subuh.setBackgroundDrawable(new_back_);
                                                imageView_subuh_tick.setVisibility(View.GONE);
                                            }

                                            if (zohor_status) {
                                                Drawable new_back_ = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                                                linear_zohor.setBackgroundDrawable(new_back_);
                                                imageView_zohor_tick.setVisibility(View.VISIBLE);
                                                linear_1.setBackgroundColor(Color.parseColor("#00AC70"));
                                            } else {
                                                Drawable new_back_ = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick_tick);
                                                linear_zohor.setBackgroundDrawable(new_back_);
                                                imageView_zohor_tick.setVisibility(View.GONE);
                                                linear_1.setBackgroundColor(Color.parseColor("#9FD9A2"));
                                            }

                                            if (asar_status) {
                                                Drawable new_back_ = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                                                linear_asar.setBackgroundDrawable(new_back_);
                                                imageView_asar_tick.setVisibility(View.VISIBLE);
                                                linear_2.setBackgroundColor(Color.parseColor("#00AC70"));
                                            } else {
                                                Drawable new_back_ = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick_tick);
                                                linear_asar.setBackgroundDrawable(new_back_);
                                                imageView_asar_tick.setVisibility(View.GONE);
                                                linear_2.setBackgroundColor(Color.parseColor("#9FD9A2"));
                                            }


                                        }

                                        // For isyak, every tile except isyak is repainted, along
                                        // with linear_1 to linear_3.
                                        if (current_prayer.equals("isyak")) {

                                            if (subuh_status) {
                                                Drawable new_back_ = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                                                linear_subuh.setBackgroundDrawable(new_back_);
                                                imageView_subuh_tick.setVisibility(View.VISIBLE);
                                            } else {
                                                Drawable new_back_ = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick_tick);
                                                linear_subuh.setBackgroundDrawable(new_back_);
                                                imageView_subuh_tick.setVisibility(View.GONE);
                                            }

                                            if (zohor_status) {
                                                Drawable new_back_ = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                                                linear_zohor.setBackgroundDrawable(new_back_);
                                                imageView_zohor_tick.setVisibility(View.VISIBLE);
                                                linear_1.setBackgroundColor(Color.parseColor("#00AC70"));
                                            } else {
                                                Drawable new_back_ = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick_tick);
                                                linear_zohor.setBackgroundDrawable(new_back_);
                                                imageView_zohor_tick.setVisibility(View.GONE);
                                                linear_1.setBackgroundColor(Color.parseColor("#9FD9A2"));
                                            }

                                            if (asar_status) {
                                                Drawable new_back_ = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                                                linear_asar.setBackgroundDrawable(new_back_);
                                                imageView_asar_tick.setVisibility(View.VISIBLE);
                                                linear_2.setBackgroundColor(Color.parseColor("#00AC70"));
                                            } else {
                                                Drawable new_back_ = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick_tick);
                                                linear_asar.setBackgroundDrawable(new_back_);
                                                imageView_asar_tick.setVisibility(View.GONE);
                                                linear_2.setBackgroundColor(Color.parseColor("#9FD9A2"));
                                            }

                                            if (maghrib_status) {
                                                Drawable new_back_ = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                                                linear_maghrib.setBackgroundDrawable(new_back_);
                                                imageView_maghrib_tick.setVisibility(View.VISIBLE);
                                                linear_3.setBackgroundColor(Color.parseColor("#00AC70"));
                                            } else {
                                                Drawable new_back_ = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick_tick);
                                                linear_maghrib.setBackgroundDrawable(new_back_);
                                                imageView_maghrib_tick.setVisibility(View.GONE);
                                                linear_3.setBackgroundColor(Color.parseColor("#9FD9A2"));
                                            }

                                        }

                                        // For subuh_tomorrow, all five tiles and all four
                                        // connectors are repainted.
                                        if (current_prayer.equals("subuh_tomorrow")) {

                                            if (subuh_status) {
                                                Drawable new_back_ = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                                                linear_subuh.setBackgroundDrawable(new_back_);
                                                imageView_subuh_tick.setVisibility(View.VISIBLE);
                                            } else {
                                                Drawable new_back_ = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick_tick);
                                                linear_subuh.setBackgroundDrawable(new_back_);
                                                imageView_subuh_tick.setVisibility(View.GONE);
                                            }

                                            if (zohor_status) {
                                                Drawable new_back_ = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                                                linear_zohor.setBackgroundDrawable(new_back_);
                                                imageView_zohor_tick.setVisibility(View.VISIBLE);
                                                linear_1.setBackgroundColor(Color.parseColor("#00AC70"));
                                            } else {
                                                Drawable new_back_ = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick_tick);
                                                linear_zohor.setBackgroundDrawable(new_back_);
                                                imageView_zohor_tick.setVisibility(View.GONE);
                                                linear_1.setBackgroundColor(Color.parseColor("#9FD9A2"));
                                            }

                                            if (asar_status) {
                                                Drawable new_back_ = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                                                linear_asar.setBackgroundDrawable(new_back_);
                                                imageView_asar_tick.setVisibility(View.VISIBLE);
                                                linear_2.setBackgroundColor(Color.parseColor("#00AC70"));
                                            } else {
                                                Drawable new_back_ = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick_tick);
                                                linear_asar.setBackgroundDrawable(new_back_);
                                                imageView_asar_tick.setVisibility(View.GONE);
                                                linear_2.setBackgroundColor(Color.parseColor("#9FD9A2"));
                                            }

                                            if (maghrib_status) {
                                                Drawable new_back_ = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                                                linear_maghrib.setBackgroundDrawable(new_back_);
                                                imageView_maghrib_tick.setVisibility(View.VISIBLE);
                                                linear_3.setBackgroundColor(Color.parseColor("#00AC70"));
                                            } else {
                                                Drawable new_back_ = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick_tick);
                                                linear_maghrib.setBackgroundDrawable(new_back_);
                                                imageView_maghrib_tick.setVisibility(View.GONE);
                                                linear_3.setBackgroundColor(Color.parseColor("#9FD9A2"));
                                            }

                                            if (isha_status) {
                                                Drawable new_back_ = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                                                linear_isyak.setBackgroundDrawable(new_back_);
                                                imageView_isyak_tick.setVisibility(View.VISIBLE);
                                                linear_4.setBackgroundColor(Color.parseColor("#00AC70"));
                                            } else {
                                                Drawable new_back_ = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick_tick);
                                                linear_isyak.setBackgroundDrawable(new_back_);
                                                imageView_isyak_tick.setVisibility(View.GONE);
                                                linear_4.setBackgroundColor(Color.parseColor("#9FD9A2"));
                                            }

                                        }

                                        // For subuh, the same full repaint as subuh_tomorrow is
                                        // applied. Any current_prayer value not matched by these
                                        // branches leaves only the all-done block above in effect.
                                        if (current_prayer.equals("subuh")) {

                                            if (subuh_status) {
                                                Drawable new_back_ = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                                                linear_subuh.setBackgroundDrawable(new_back_);
                                                imageView_subuh_tick.setVisibility(View.VISIBLE);
                                            } else {
                                                Drawable new_back_ = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick_tick);
                                                linear_subuh.setBackgroundDrawable(new_back_);
                                                imageView_subuh_tick.setVisibility(View.GONE);
                                            }

                                            if (zohor_status) {
                                                Drawable new_back_ = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                                                linear_zohor.setBackgroundDrawable(new_back_);
                                                imageView_zohor_tick.setVisibility(View.VISIBLE);
                                                linear_1.setBackgroundColor(Color.parseColor("#00AC70"));
                                            } else {
                                                Drawable new_back_ = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick_tick);
                                                linear_zohor.setBackgroundDrawable(new_back_);
                                                imageView_zohor_tick.setVisibility(View.GONE);
                                                linear_1.setBackgroundColor(Color.parseColor("#9FD9A2"));
                                            }

                                            if (asar_status) {
                                                Drawable new_back_ = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                                                linear_asar.setBackgroundDrawable(new_back_);
                                                imageView_asar_tick.setVisibility(View.VISIBLE);
                                                linear_2.setBackgroundColor(Color.parseColor("#00AC70"));
                                            } else {
                                                Drawable new_back_ = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick_tick);
                                                linear_asar.setBackgroundDrawable(new_back_);
                                                imageView_asar_tick.setVisibility(View.GONE);
                                                linear_2.setBackgroundColor(Color.parseColor("#9FD9A2"));
                                            }

                                            if (maghrib_status) {
                                                Drawable new_back_ = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                                                linear_maghrib.setBackgroundDrawable(new_back_);
                                                imageView_maghrib_tick.setVisibility(View.VISIBLE);
                                                linear_3.setBackgroundColor(Color.parseColor("#00AC70"));
                                            } else {
                                                Drawable new_back_ = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick_tick);
                                                linear_maghrib.setBackgroundDrawable(new_back_);
                                                imageView_maghrib_tick.setVisibility(View.GONE);
                                                linear_3.setBackgroundColor(Color.parseColor("#9FD9A2"));
                                            }

                                            if (isha_status) {
                                                Drawable new_back_ = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                                                linear_isyak.setBackgroundDrawable(new_back_);
                                                imageView_isyak_tick.setVisibility(View.VISIBLE);
                                                linear_4.setBackgroundColor(Color.parseColor("#00AC70"));
                                            } else {
                                                Drawable new_back_ = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick_tick);
                                                linear_isyak.setBackgroundDrawable(new_back_);
                                                imageView_isyak_tick.setVisibility(View.GONE);
                                                linear_4.setBackgroundColor(Color.parseColor("#9FD9A2"));
                                            }

                                        }

                                    } catch (JSONException e) {
                                        // A malformed body only logs the trace; tiles keep
                                        // whatever state they had before.
                                        e.printStackTrace();
                                    }

                                }

                            }
                        },1000);


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // On failure, the dialog is closed and nothing else happens. There is no repaint,
                // and the status flags keep their previous values.
                loadingDialog.dismiss();

            }
        }
        ) {

            @Override
            public byte[] getBody() {
                try {
                    // The body is the JSON text of object encoded as UTF-8. object is always
                    // assigned above, so the null branch never runs here.
                    return object == null ? null : object.toString().getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s",
                            object.toString(), "utf-8");
                    return null;
                }
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                Map<String, String> params = new HashMap<String, String>();
                // Requests a JSON reply, which the success path needs because it parses the body
                // with JSONObject.
                params.put("accept", "application/json");

                return params;
            }

            @Override
            public String getBodyContentType() {
                // Declares the body as JSON with no charset parameter, even though getBody always
                // encodes UTF-8.
                return "application/json";
            }

        };

        int DEFAULT_TIMEOUT = 0;
        //how many times did it retry before the call was dropped (in case of multiple attempts)
        int DEFAULT_MAX_RETRIES = -1;
        //how much of a back-off multiplier should be used to determine time in-between retries
        float DEFAULT_BACKOFF_MULT = 1f;

        DefaultRetryPolicy defaultRetryPolicy = new DefaultRetryPolicy(
                DEFAULT_TIMEOUT,
                DEFAULT_MAX_RETRIES,
                DEFAULT_BACKOFF_MULT);

        // Volley.newRequestQueue creates and starts a new queue with its own worker threads on
        // every call to this method.
        RequestQueue queue = Volley.newRequestQueue(activity);
        queue.add(stringRequest);

    }
}
