package com.pelsavik.app.Activity.Main.ui.NewFragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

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
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.pelsavik.app.Class.LoadingDialogV2;
import com.pelsavik.app.R;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

public class DashboardV2 extends Fragment {

    public static String user_id = "", device_id_public;
    public static TextView textView_prayer_tracker, textView_percent;
    public static Activity activity;
    public static LoadingDialogV2 loadingDialog;

    public static CircularProgressBar progressBar_accurarcy;
    public static boolean subuh_status, zohor_status, asar_status, maghrib_status, isha_status;
    public static String current_prayer = "";

    public static String replaceDomain(String url, String newDomain) {
        try {
            URL oldUrl = new URL(url);
            String path = oldUrl.getPath();
            String query = oldUrl.getQuery();
            String newUrl = newDomain + path;
            // An empty query is skipped so the result never ends in a bare "?".
            if (query != null && !query.isEmpty()) {
                newUrl += "?" + query;
            }

            return newUrl;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The dialog can be closed with the back key, by touching outside it, or with the dismiss
     * button.
     */
    private void displayDialogAlrajhi() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.alRajhi);
        View view = getLayoutInflater().inflate(R.layout.dialog_alrajhi, null);
        builder.setView(view);
        AlertDialog predictionDialog = builder.create();
        predictionDialog.setCancelable(true);
        predictionDialog.show();

        Button button_dismiss = view.findViewById(R.id.button_dismiss2);
        button_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                predictionDialog.dismiss();
            }
        });
    }

    /**
     * Reads the static activity and views, so they must be set before this is called. An empty
     * switchToDate logs the current date and time; any other value is sent as the date with a
     * fixed time of 23:59.
     */
    private static void sentClickAnalytic(String sholatType, String switchToDate) {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        String todayDate = dateFormat.format(date);

        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        String time = sdf.format(new Date());

        JSONObject postData = new JSONObject();
        JSONObject postData2 = new JSONObject();
        try {

            postData.put("type", "perform_solat");

            // Both branches send the same device id and store it in device_id_public. A non-empty
            // user_id must parse as an int, or parseInt throws.
            if (user_id.equals("")) {
                postData.put("deviceId",
                        device_id_public = "android:" + Settings.Secure.
                                getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
            } else {
                postData.put("deviceId",
                        device_id_public = "android:" + Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
                postData.put("user_id", Integer.parseInt(user_id));
            }

            postData2.put("solat_type", sholatType);

            if (switchToDate.equals("")) {
                postData2.put("local_date", todayDate);
                postData2.put("local_time", time);
            } else {
                postData2.put("local_date", switchToDate);
                postData2.put("local_time", "23:59");
            }

            postData.put("data", postData2);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        StringRequest request = new StringRequest(Request.Method.POST,
                "https://analytics.prayerapp.example/api/sync_event",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        JSONObject resp = null;
                        try {
                            resp = new JSONObject(response);

                            // getBoolean throws JSONException when any of the five keys is
                            // missing, so no view is updated. The server reports isha under the
                            // key "isyak".
                            subuh_status = resp.getBoolean("subuh");
                            zohor_status = resp.getBoolean("zohor");
                            asar_status = resp.getBoolean("asar");
                            maghrib_status = resp.getBoolean("maghrib");
                            isha_status = resp.getBoolean("isyak");
                            // Each index checks exactly one flag, so value ends as the count of
                            // true flags, from 0 to 5.
                            double value = 0.0;
                            for (int x = 0; x < 5; x++) {
                                if (x == 0) {
                                    if (subuh_status) value++;
                                }
                                if (x == 1) {
                                    if (zohor_status) value++;
                                }
                                if (x == 2) {
                                    if (asar_status) value++;
                                }
                                if (x == 3) {
                                    if (maghrib_status) value++;
                                }
                                if (x == 4) {
                                    if (isha_status) value++;
                                }
                            }
                            // 5 is the total number of prayers solat to be completed
                            double output = (value / 5) * 100;//calculate the out of percentage

                            // "%.0f" rounds away stray binary fractions before parsing. For
                            // example, 3 completed gives 60.0, which shows as "3/5" and "60%".
                            // Only multiples of 20 can occur.
                            int outputInteger = Integer.parseInt(String.format("%.0f", output));

                            textView_prayer_tracker.setText(String.format("%.0f", value) + "/5");
                            progressBar_accurarcy.setProgress(outputInteger);
                            textView_percent.setText(outputInteger + "%");

                            String message = "";

                            if (current_prayer.equals("subuh") || current_prayer.equals("subuh_tomorrow")) {
                                message = activity.getString(R.string.prayer_subuh_latest);
                            } else if (current_prayer.equals("syuruk")) {
                                message = activity.getString(R.string.prayer_syuruk_latest);
                            } else if (current_prayer.equals("dhuha")) {
                                message = activity.getString(R.string.prayer_dhuha_latest);
                            } else if (current_prayer.equals("zohor")) {
                                message = activity.getString(R.string.prayer_zohor_latest);
                            } else if (current_prayer.equals("asar")) {
                                message = activity.getString(R.string.prayer_asar_latest);
                            } else if (current_prayer.equals("maghrib")) {
                                message = activity.getString(R.string.prayer_maghrib_latest);
                            } else if (current_prayer.equals("isha")) {
                                message = activity.getString(R.string.prayer_isyak_latest);
                            }
                            setLanguage(current_prayer);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Only the error path dismisses the loading dialog here.
                        loadingDialog.dismiss();
                    }
                }) {
            @Override
            public byte[] getBody() {
                try {
                    // The JSON text is encoded as UTF-8 to match the content type declared below.
                    return postData.toString() == null ? null : postData.toString().getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", postData.toString(), "utf-8");
                    return null;
                }
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Only Accept is set here. Volley takes Content-Type from getBodyContentType.
                Map<String, String> params = new HashMap<String, String>();
                params.put("accept", "application/json");
                return params;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }
        };
        // The policy is built but never attached to the request
        new DefaultRetryPolicy(
                0,
                -1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        RequestQueue queue = Volley.newRequestQueue(activity);
        queue.add(request);
    }

    /**
     * Calendar.add rolls across month and year boundaries, so the first of a month yields the last
     * day of the previous month. The date is formatted in the device's default time zone.
     */
    public static String YesterDayDate() {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -1);
        return dateFormat.format(cal.getTime());
    }
}
