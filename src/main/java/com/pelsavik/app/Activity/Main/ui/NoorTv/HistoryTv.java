/*
 * Shows a user's NoorTv donation history in a list with three totals: everything paid, paid in the
 * current month and paid in the previous month. onCreate builds the two month labels, shows a
 * non-cancelable loading dialog and calls getProfile. getProfile takes the user id from a cached
 * profile or from a users/me request and hands over to getHistory through getProfileDetailsAPI.
 * Every failure along the profile path also ends in getHistory, which then asks for history by
 * device id instead. getHistory posts the request, fills the list newest first, sums paid amounts
 * by month and dismisses the dialog.
 */
package com.pelsavik.app.Activity.Main.ui.NoorTv;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.pelsavik.app.Adapter.HistoryTvAdapter;
import com.pelsavik.app.Class.HistoryTvClass;
import com.pelsavik.app.Class.LoadingDialogV2;
import com.pelsavik.app.Common.PreferenceLanguage;
import com.pelsavik.app.Common.PreferenceManagerLogin;
import com.pelsavik.app.Common.PreferenceManagerProfile;
import com.pelsavik.app.R;
import com.pelsavik.app.ShareClass;
import com.pelsavik.app.Url.Url;

import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HistoryTv extends AppCompatActivity {

    @BindView(R.id.textView_total)
    TextView textView_total;
    @BindView(R.id.textView_total1)
    TextView textView_total1;
    @BindView(R.id.textView_total2)
    TextView textView_total2;
    @BindView(R.id.imageView_back)
    ImageView imageView_back;

    @BindView(R.id.rv_history)
    RecyclerView rv_history;
    /**
     * Replaced with a fresh list and adapter on each getHistory call; the response handler fills
     * it.
     */
    private List<HistoryTvClass> list;
    private HistoryTvAdapter adapter;
    LoadingDialogV2 loadingDialogV2;
    PreferenceManagerLogin session;

    /**
     * Stays empty unless a profile with an "id" was read; an empty value selects the "did" body
     * key in getHistory.
     */
    String user_id = "";
    String device_id = "";

    /**
     * Labels made of the full month name and year in the default locale; getHistory compares each
     * paid record's month label to them.
     */
    String date_current = "";
    String date_last = "";

    /**
     * Running sums in the amount's own units; they start at zero and are added to in getHistory's
     * response handler.
     */
    double total_current_month = 0;
    double total_last_month = 0;
    double total_all = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_tv);
        ButterKnife.bind(this);

        // The month name follows the default locale, and the per-record labels in getHistory use
        // these same patterns, so matches hold within one locale.
        java.text.DateFormat df = new SimpleDateFormat("MMMM");
        java.text.DateFormat inf = new SimpleDateFormat("yyyy");
        Date c = new Date();
        date_current = df.format(c)+" "+inf.format(c);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        Calendar calendar = Calendar.getInstance();
        // Calendar rolls the year back with the month, so in January the previous-month label
        // carries the prior year.
        calendar.add(Calendar.MONTH, -1);
        date_last = df.format(calendar.getTime())+" "+inf.format(calendar.getTime());

        session = new PreferenceManagerLogin(getApplicationContext());

        // This prefixed ANDROID_ID is sent as "did" when no user id is known.
        device_id = "android:" + Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        loadingDialogV2 = new LoadingDialogV2(this);
        loadingDialogV2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Only getHistory's response and error listeners dismiss the dialog, and every path out of
        // getProfile reaches getHistory.
        loadingDialogV2.setCancelable(false);

        imageView_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        loadingDialogV2.show();
        getProfile();
    }


    /**
     * Returns to DashboardTv. With CLEAR_TOP and SINGLE_TOP, an existing DashboardTv in the task
     * is reused and the activities above it, this one included, are closed. The default back
     * handling is not called.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(getApplicationContext(), DashboardTv.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    private void getProfile() {

        // Login token, sent only with the users/me request.
        String token = session.getUserDetails().get("token");
        PreferenceManagerProfile session_profile;
        session_profile = new PreferenceManagerProfile(getApplicationContext());

        // A missing cached profile JSON means a network fetch; otherwise the cached text is parsed
        // locally with the same hand-over to getHistory.
        if (session_profile.getUserDetails().get("KEY_JSON") == null) {

            StringRequest request = new StringRequest(
                    Request.Method.GET,
                    Url.url_pelsavik_app + "users/me",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {

                            try {
                                // The raw response is stored once it parses with an id, so later
                                // visits read it from the cache.
                                JSONObject object = new JSONObject(response);

                                // getHistory starts before the cache is written; a missing "id"
                                // throws here, and the catch below requests history by device id.
                                getProfileDetailsAPI(object);

                                session_profile.createLoginSession(response);

                            } catch (JSONException e) {
                                e.printStackTrace();
                                getHistory();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // A failed profile fetch still loads history, keyed by device id since
                            // user_id is empty.
                            getHistory();
                        }
                    }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<>();
                    headers.put("Authorization", "bearer " + token);
                    headers.put("Accept", "application/json");

                    return headers;
                }

                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String,String>  params = new HashMap<String, String>();
                    return params;
                }
            };

            // Zero retries means a single attempt. A 10 s timeout bounds the wait on the
            // connection.
            request.setRetryPolicy(new DefaultRetryPolicy(10000,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            RequestQueue queue = ShareClass.getRequestQueue(getApplicationContext());
            queue.add(request);
        } else {

            String profile = session_profile.getUserDetails().get("KEY_JSON");
            try {

                JSONObject object = new JSONObject(profile);
                getProfileDetailsAPI(object);
            } catch (JSONException e) {
                e.printStackTrace();
                getHistory();
            }
        }
    }

    /**
     * Throws JSONException when "id" is absent, and the callers then request history by device id.
     * user_id must be set first so the body carries "uid".
     */
    private void getProfileDetailsAPI(JSONObject object) throws JSONException {
        // The id is read as text; getString also converts a numeric id.
        user_id = object.getString("id");
        getHistory();
    }

    /**
     * Each call rebuilds the list, adapter and layout manager and issues one POST; the dialog is
     * dismissed on its reply or error.
     */
    private void getHistory() {
        list = new ArrayList<>();
        adapter = new HistoryTvAdapter(list, this, new HistoryTvAdapter.onClickJobByMonth() {
            @Override
            public void onClick(HistoryTvClass model) {

            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(
                this,
                LinearLayoutManager.VERTICAL,
                false);
        rv_history.setLayoutManager(layoutManager);
        rv_history.setAdapter(adapter);

        // The body is {"did", "lang"} or {"uid", "lang"}; a null language leaves "lang" out,
        // because org.json drops a key put with null.
        JSONObject jsonBig = new JSONObject();
        PreferenceLanguage session_language = new PreferenceLanguage(getApplicationContext());
        String language = session_language.getUserDetails().get("KEY_LANGUAGE");
        try {
            if (user_id.equals("")) {
                jsonBig.put("did", device_id);
                jsonBig.put("lang", language);
            } else {
                jsonBig.put("uid", user_id);
                jsonBig.put("lang", language);
            }
        }catch (JSONException e) {
            e.printStackTrace();
        }

        StringRequest request = new StringRequest(
                Request.Method.POST,
                Url.url_pelsavik_integrate_api+"noortv/donation-history",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Dismissed first, so the dialog closes even when parsing below fails.
                        loadingDialogV2.dismiss();
                        try {
                            JSONObject object = new JSONObject(response);
                            // getString renders a JSON boolean true as "true", so both a boolean
                            // flag and a string flag pass.
                            if (object.getString("success").equals("true")){
                                // Reading data as a string and reparsing accepts either an array
                                // or a string holding one.
                                JSONArray array = new JSONArray(object.getString("data"));


                                if (array.length() == 0){
                                    textView_total.setText("MYR 0.00");
                                    textView_total1.setText("MYR 0.00");
                                    textView_total2.setText("MYR 0.00");
                                }

                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject job = array.getJSONObject(i);

                                    // getString renders JSON null as "null"; such records are
                                    // still listed below but are left out of all totals.
                                    if (!job.getString("paid_at").equals("null")){
                                        String dateString = job.getString("paid_at");
                                        // paid_at must match yyyy-MM-dd HH:mm:ss, or the
                                        // ParseException is rethrown below after the dialog was
                                        // already dismissed.
                                        SimpleDateFormat converter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                        java.util.Date date = converter.parse(dateString);
                                        java.text.DateFormat df = new SimpleDateFormat("MMMM");
                                        java.text.DateFormat inf = new SimpleDateFormat("yyyy");
                                        // Built with the same patterns as date_current, so
                                        // equality selects the month; upper-casing the year text
                                        // leaves its digits unchanged.
                                        String str_date = df.format(date)+" "+inf.format(date).toUpperCase();

                                        // Only is_paid "1" counts. For example, 10.00 paid this
                                        // month, 5.50 paid last month and 3.00 unpaid give an
                                        // overall total of 15.50, a current-month total of 10.00
                                        // and a last-month total of 5.50.
                                        if (job.getString("is_paid").equals("1")){
                                            total_all += Double.parseDouble(job.getString("amount"));
                                        }

                                        if (date_current.equals(str_date) && job.getString("is_paid").equals("1")){
                                            total_current_month += Double.parseDouble(job.getString("amount"));
                                        }

                                        if (date_last.equals(str_date) && job.getString("is_paid").equals("1")){
                                            total_last_month += Double.parseDouble(job.getString("amount"));
                                        }

                                    }

                                    // Every record is listed, paid or not. A missing field, or a
                                    // "video" or "user" that is not an array, throws a
                                    // JSONException that is caught below, so the rest of the
                                    // reply, the sort, the notify and the total labels are all
                                    // skipped.
                                    HistoryTvClass model =new HistoryTvClass(
                                            job.getString("id"),
                                            job.getString("video_id"),
                                            job.getString("amount"),
                                            job.getString("created_at"),
                                            job.getString("is_paid"),
                                            job.getString("donation_no"),
                                            job.getJSONArray("video"),
                                            job.getJSONArray("user"));

                                    list.add(model);
                                }

                                // Newest first
                                Collections.sort(list, new Comparator<HistoryTvClass>(){
                                    @Override
                                    public int compare(final HistoryTvClass object1, final HistoryTvClass object2) {
                                        // Compares created_at as text, which matches time order
                                        // only while every value shares one fixed-width format.
                                        return object2.getCreated_at().compareTo(object1.getCreated_at());
                                    }
                                });

                                adapter.notifyDataSetChanged();

                                if (total_current_month != 0){
                                    // For example, 1234.5 gives "1,234.50" and 0.5 gives "0.50".
                                    // Zero takes the literal branch.
                                    DecimalFormat format = new DecimalFormat("#,##0.00");
                                    textView_total1.setText("MYR "+format.format(total_current_month));
                                }else {
                                    textView_total1.setText("MYR 0.00");
                                }

                                if (total_last_month != 0){
                                    DecimalFormat format = new DecimalFormat("#,##0.00");
                                    textView_total2.setText("MYR "+format.format(total_last_month));

                                }else {
                                    textView_total2.setText("MYR 0.00");
                                }

                                if (total_all != 0){
                                    DecimalFormat format = new DecimalFormat("#,##0.00");
                                    textView_total.setText("MYR "+format.format(total_all));
                                }else {
                                    textView_total.setText("MYR 0.00");
                                }



                            }else{
                                // A success flag other than "true" shows a toast and leaves the
                                // list and totals unchanged.
                                Toast.makeText(getApplicationContext(), "error getCategories", Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (ParseException e) {
                            throw new RuntimeException(e);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        loadingDialogV2.dismiss();
                    }
                }){
            @Override
            public String getBodyContentType() {
                return "application/json";
            }
            @Override
            public byte[] getBody() {
                try {
                    // jsonBig is always set here, so the body is its UTF-8 JSON text.
                    return jsonBig == null ? null : jsonBig.toString().getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", jsonBig.toString(), "utf-8");
                    return null;
                }
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("accept", "application/json");
                headers.put("Content-Type", "application/json");
                // Uses the fixed Url.token_wills rather than the login token read in getProfile.
                headers.put("Authorization", "Bearer "+ Url.token_wills);

                return headers;
            }
        };

        // Zero retries means a single attempt; the 0 ms timeout is passed to the HTTP stack, and
        // HttpURLConnection treats 0 as no time limit.
        request.setRetryPolicy(new DefaultRetryPolicy(0,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        RequestQueue queue = ShareClass.getRequestQueue(getApplicationContext());
        queue.add(request);
    }

    /**
     * Shortens a count with a power-of-thousand suffix. For 1500, log10 is 3.18, its floor is 3
     * and base is 1, so 1500/1000 prints "1.50K"; 2,500,000 gives base 2 and "2.50M". Below 1000
     * the grouped format applies, so 999 gives "999.00". Zero and negative values also land there,
     * because their log is never at least 3.
     */
    public static String prettyCount(Number number) {
        char[] suffix = {' ', 'K', 'M', 'B', 'T', 'P', 'E'};
        long numValue = number.longValue();
        int value = (int) Math.floor(Math.log10(numValue));
        int base = value / 3;
        if (value >= 3 && base < suffix.length) {
            return new DecimalFormat("#0.00").format(numValue / Math.pow(10, base * 3)) + suffix[base];
        } else {
            return new DecimalFormat("#,##0.00").format(numValue);
        }
    }

}
