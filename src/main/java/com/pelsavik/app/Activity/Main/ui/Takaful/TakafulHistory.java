/*
 * Lists the signed-in user's Takaful policies fetched from the server and opens a detail screen
 * for a tapped entry. Each onResume calls getProfile, which takes the user id from the cached
 * profile JSON. When none is cached, it fetches users/me and caches the reply. Only after that
 * does getHistory run, so the history request carries the id resolved in that step. getHistory
 * rebuilds the list and adapter, posts uid and device id as JSON, and adds one row per entry whose
 * status is 2. Back goes to the Takaful dashboard when the screen was opened with a payment extra.
 */
package com.pelsavik.app.Activity.Main.ui.Takaful;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.pelsavik.app.Adapter.TakafulHistoryAdapter;
import com.pelsavik.app.Class.TakafulHistoryClass;
import com.pelsavik.app.Common.PreferenceManagerLogin;
import com.pelsavik.app.Common.PreferenceManagerProfile;
import com.pelsavik.app.R;
import com.pelsavik.app.ShareClass;
import com.pelsavik.app.Url.Url;

import java.io.UnsupportedEncodingException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TakafulHistory extends AppCompatActivity {

    /**
     * The adapter and its backing list are both replaced on every getHistory call.
     */
    private TakafulHistoryAdapter adapter;
    private List<TakafulHistoryClass> historyClasses;
    RecyclerView rv;
    TextView textView51, textView15;
    ImageView imageView_back;
    LinearLayout linear_no_data;
    /**
     * getProfile sets user_id before getHistory reads it. device_id is set once in onCreate.
     */
    String user_id = "", device_id = "";

    PreferenceManagerLogin session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_takaful_history);
        session = new PreferenceManagerLogin(getApplicationContext());
        // The prefixed ANDROID_ID is the value sent as "did" in the history request.
        device_id = "android:" + Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        linear_no_data = findViewById(R.id.linear_no_data);
        textView51 = findViewById(R.id.textView51);
        textView15 = findViewById(R.id.textView15);
        textView15.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-BookOblique-02.ttf"));
        imageView_back = findViewById(R.id.imageView_back);
        rv = findViewById(R.id.rv);
        imageView_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading in onResume refreshes the history each time the screen comes back to the front,
        // for example after the detail screen closes.
        getProfile();
    }

    @Override
    public void onBackPressed() {
        // When opened with a "payment" extra, back goes to the Takaful dashboard instead of the
        // previous screen, and CLEAR_TOP removes any activities above an existing dashboard
        // instance.
        if (getIntent().hasExtra("payment")){
            Intent intent = new Intent(getApplicationContext(), DashboardTakaful.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }else {
            super.onBackPressed();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
    }

    private void getHistory(){
        // A fresh list and adapter on each call keep rows from an earlier load from appearing
        // twice when onResume runs again.
        historyClasses = new ArrayList<>();
        adapter = new TakafulHistoryAdapter(historyClasses, TakafulHistory.this,
                new TakafulHistoryAdapter.onClickJobByMonth() {
                    @Override
                    public void onClick(TakafulHistoryClass thc) {
                        Intent intent = new Intent(getApplicationContext(), TakafulHistoryDetailsActivity.class);
                        intent.putExtra("status_active", thc.getStatus_valid());
                        intent.putExtra("valid_date", thc.getValid_until());
                        intent.putExtra("month_protection", thc.getProtection_month());
                        intent.putExtra("fullname", thc.getName());
                        intent.putExtra("id_no", thc.getId_number());
                        intent.putExtra("gender", thc.getGender());
                        intent.putExtra("dob", thc.getBirth_date());
                        intent.putExtra("is_paid", thc.getIs_paid());
                        intent.putExtra("paid_at", thc.getPaid_at());
                        intent.putExtra("policy_no", thc.getPolicy_no());
                        startActivity(intent);
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    }
                });
        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(llm);
        rv.setAdapter(adapter);
        // The request body holds uid from getProfile, which is empty when the profile lookup
        // failed, and did from onCreate.
        JSONObject jsonBig = new JSONObject();
        try {
            jsonBig.put("uid", user_id);
            jsonBig.put("did", device_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Url.url_pelsavik + "app.example/api/takaful-mobile-history", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    Log.d("error", response);
                    JSONObject object = new JSONObject(response);
                    // success is compared as text, so a JSON true and the string "true" both pass.
                    // A JSON null data field reads as the text "null" and switches to the
                    // empty-state view.
                    if (object.getString("success").equals("true")){
                        boolean data = object.getString("data").equals("null");
                        if (data) {
                            linear_no_data.setVisibility(View.VISIBLE);
                            textView51.setVisibility(View.GONE);
                            rv.setVisibility(View.GONE);
                        }else {
                            linear_no_data.setVisibility(View.GONE);
                            textView51.setVisibility(View.VISIBLE);
                            rv.setVisibility(View.VISIBLE);
                        }
                        // data is parsed from its text form. When data was "null", this parse
                        // throws and the catch below ends the handler, which leaves the empty
                        // state shown.
                        JSONArray jsonArray = new JSONArray(object.getString("data"));
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject history = jsonArray.getJSONObject(i);
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                            String status_valid = "";
                            String paid_at = "";
                            String total_payment = "";
                            Date date = null;
                            try {
                                // A JSON null or empty valid_until marks the entry inactive.
                                // Otherwise the date is parsed at midnight: a policy valid until
                                // 2030-01-31 is active on 2030-01-30 but inactive at any time on
                                // 2030-01-31, because now is after that midnight. A date that
                                // fails to parse counts as active.
                                if (history.getString("valid_until").equals("null") || history.getString("valid_until").equals("") || history.getString("valid_until").equals(null)){
                                    status_valid = "false";
                                }else {
                                    date = format.parse(history.getString("valid_until"));
                                    if (new Date().after(date)) {
                                        status_valid = "false";
                                    }else {
                                        status_valid = "true";
                                    }
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                                status_valid = "true";
                            }
                            // Only entries whose status is the text "2" become rows; every other
                            // entry is skipped.
                            if (history.getString("status").equals("2")){
                                all:{
                                    // paid_at takes the phone_number field and total_payment its
                                    // own field, and each falls back to null when its key is
                                    // absent. The remaining fields use plain getString, which
                                    // throws on a missing key and ends the whole response handling
                                    // through the catch below.
                                    if (history.has("phone_number")){
                                        paid_at = history.getString("phone_number");
                                    }else {
                                        paid_at = null;
                                    }
                                    if (history.has("total_payment")){
                                        total_payment = history.getString("total_payment");
                                    }else {
                                        total_payment = null;
                                    }
                                    // valid_until goes through convertDate, so rows hold it as
                                    // dd/MM/yyyy, or as null when it did not parse (for example
                                    // the text "null").
                                    TakafulHistoryClass thc = new TakafulHistoryClass(history.getString("id"), history.getString("name"),
                                            convertDate(history.getString("valid_until")), history.getString("protection_month"),
                                            history.getString("is_paid"), status_valid, history.getString("gender"), history.getString("birth_date"),
                                            history.getString("id_type"), history.getString("id_number"), paid_at, history.getString("email"), total_payment,
                                            history.getString("start_at"), history.getString("policy_no"));
                                    historyClasses.add(thc);
                                    // The adapter is notified after each addition, so rows added
                                    // so far stay visible even if a later entry throws.
                                    adapter.notifyDataSetChanged();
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
                // Errors are only logged. The list stays empty because its adapter was already
                // replaced above.
                Log.d("error", error.toString());
            }
        }){
            @Override
            public byte[] getBody() {
                try {
                    // Sends the JSON built above as UTF-8 text, which getBodyContentType labels as
                    // application/json.
                    return jsonBig == null ? null : jsonBig.toString().getBytes("utf-8");
                } catch (UnsupportedEncodingException e) {
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", new Object[]{jsonBig.toString(), "utf-8"});
                    return null;
                }
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> namePairs = new HashMap<>();
                namePairs.put("accept", "application/ld+json");
                // This request authenticates with the app-wide integration token, not the user's
                // login token that getProfile uses.
                namePairs.put("Authorization", "Bearer " + Url.integrate_token);
                return namePairs;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }
        };
        RequestQueue requestQueue = ShareClass.getRequestQueue(getApplicationContext());
        requestQueue.add(stringRequest);
    }

    private void getProfile(){
        // Login token for the users/me call; it is captured here and read later, when Volley
        // builds the headers.
        String token = session.getUserDetails().get("token");
        PreferenceManagerProfile session_profile = new PreferenceManagerProfile(getApplicationContext());
        // With no cached profile JSON, the id is looked up over the network; otherwise the cached
        // id is used without any request.
        if (session_profile.getUserDetails().get("KEY_JSON") == null){
            StringRequest stringRequest = new StringRequest(Request.Method.GET, Url.url_pelsavik_app + "users/me", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject object = new JSONObject(response);
                        user_id = object.getString("id");
                        // The raw reply is cached, so later calls take the cached branch below.
                        session_profile.createLoginSession(response);
                        getHistory();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On failure the history is still requested, but with an empty uid.
                    user_id = "";
                    getHistory();
                }
            }){
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    params.put("Authorization", "bearer " + token);
                    params.put("Accept", "application/json");
                    return params;
                }

                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    // The GET sends no form parameters, so an empty map is returned.
                    return new HashMap<>();
                }
            };
            ShareClass.getRequestQueue(getApplicationContext()).add(stringRequest);
        }else {
            String json = session_profile.getUserDetails().get("KEY_JSON");
            try {
                JSONObject object = new JSONObject(json);
                // If the cached JSON has no id, getString throws and no history request is made on
                // this resume.
                user_id = object.getString("id");
                getHistory();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Turns yyyy-MM-dd into dd/MM/yyyy: for example, 2030-01-31 becomes 31/01/2030. Returns null
     * when the text does not parse, such as "null".
     */
    private String convertDate(String date){
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat newDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        String convertionDate = null;

        try {
            Date dateObj = dateFormat.parse(date);
            convertionDate = newDateFormat.format(dateObj);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return convertionDate;
    }
}
