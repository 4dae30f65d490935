/*
 * Shows the signed-in user's takaful purchase history as a vertical list. onCreate shows a
 * non-cancelable loading dialog and calls getProfile, which sets the user_id field either from a
 * cached profile JSON or by fetching the profile with the login token; only then does it call
 * getData. getData posts user_id, the device_id field and the fixed product id, then fills the
 * RecyclerView or shows the no-data panel. getData must therefore run after getProfile, since it
 * reads user_id at the moment it builds the request body. Back navigation returns to
 * DashboardTakaful when the screen was opened with a "payment" extra.
 */
package com.pelsavik.app.Activity.Main.ui.Takaful;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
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
import com.pelsavik.app.Adapter.TenangHistoryAdapter;
import com.pelsavik.app.Class.LoadingDialog;
import com.pelsavik.app.Class.TenangHistoryClass;
import com.pelsavik.app.Common.PreferenceManagerLogin;
import com.pelsavik.app.Common.PreferenceManagerProfile;
import com.pelsavik.app.R;
import com.pelsavik.app.Response.response;
import com.pelsavik.app.ShareClass;
import com.pelsavik.app.Url.Url;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Views, adapter and list are assigned in onCreate and getData; user_id and device_id carry state
 * from onCreate and getProfile into the request body built in getData.
 */
public class TenangHistory extends AppCompatActivity {
    ImageView imageView_back;
    RecyclerView rv_history;
    LinearLayout linear_no_data;
    TextView textView81;
    private TenangHistoryAdapter adapter;
    private List<TenangHistoryClass> listHistory;

    PreferenceManagerLogin session;
    String insurans_id;
    LoadingDialog loadingDialog;
    /**
     * Starts empty and stays empty if the profile request fails or the cached JSON has no readable
     * "id", in which case getData sends an empty pelsavik_userid.
     */
    String user_id="";
    /**
     * Set once in onCreate to "android:" followed by Settings.Secure.ANDROID_ID; for example an id
     * of "abc123" gives "android:abc123".
     */
    String device_id="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tenang_history);

        // Sent unchanged as takaful_main_id in the history request body.
        insurans_id = "2";

        String android_id = Settings.Secure.getString(getContentResolver(),Settings.Secure.ANDROID_ID);
        String deviceId = "android:" + android_id;
        device_id=deviceId;

        //session
        session=new PreferenceManagerLogin(getApplicationContext());

        //loadingDialog
        loadingDialog = new LoadingDialog(TenangHistory.this);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Not cancelable, so the dialog stays up until one of the response or error listeners in
        // getProfile or getData dismisses it.
        loadingDialog.setCancelable(false);

        rv_history=findViewById(R.id.rv_history);
        linear_no_data=findViewById(R.id.linear_no_data);
        textView81=findViewById(R.id.textView81);
        imageView_back=findViewById(R.id.imageView_back);

        imageView_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Shown before getProfile starts; the network listeners run later on the main thread, so
        // the dialog covers the whole wait.
        loadingDialog.show();
        getProfile();

    }

    @Override
    public void onBackPressed() {
        // Only the presence of the "payment" extra is checked, not its value. CLEAR_TOP with
        // NEW_TASK brings an existing DashboardTakaful to the front and removes the activities
        // above it, instead of just finishing this screen.
        if (getIntent().hasExtra("payment")){
            Intent i = new Intent(getApplicationContext(), DashboardTakaful.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }else {
            super.onBackPressed();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
    }

    /**
     * Each of the three paths ends in exactly one getData call: cached JSON, network success (even
     * when parsing fails), and network error.
     */
    private void getProfile() {
        HashMap<String, String> user = session.getUserDetails();
        final String token = user.get("token");

        PreferenceManagerProfile session_profile=new PreferenceManagerProfile(getApplicationContext());
        HashMap<String, String> user_profile = session_profile.getUserDetails();
        String getJson_profile = user_profile.get("KEY_JSON");

        // A null KEY_JSON means no profile has been cached yet, so the profile is fetched from
        // users/me.
        if (getJson_profile==null){
            StringRequest request = new StringRequest(Request.Method.GET, Url.url_pelsavik_app+"users/me",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                JSONObject jsonObject= new JSONObject(response);
                                user_id=jsonObject.getString("id");
                                // Create login session
                                session_profile.createLoginSession(response);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Called outside the try, so the history request still goes out when
                            // "id" cannot be parsed; user_id then keeps its previous value.
                            getData();
                        }
                    },new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Dismisses the dialog before getData's request has finished, and clears
                    // user_id so the history request is sent with an empty id.
                    loadingDialog.dismiss();
                    user_id="";
                    getData();
                }
            })
            {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String,String> map=new HashMap<>();
                    map.put("Authorization","bearer "+token);
                    map.put("Accept","application/json");
                    return map;
                }
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String,String> map=new HashMap<>();
                    return map;
                }
            };
            // Uses the queue returned by ShareClass rather than creating a new one for each
            // request.
            RequestQueue queue= ShareClass.getRequestQueue(getApplicationContext());
            queue.add(request);
        }else {
            loadingDialog.dismiss();
            String getJson= user_profile.get("KEY_JSON");
            try {
                JSONObject jsonObject=new JSONObject(getJson);
                // A parse failure leaves user_id at its initial empty string before getData runs.
                user_id=jsonObject.getString("id");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            getData();
        }
    }

    /**
     * Rebuilds the list and adapter on every call, then posts the JSON body to takaful/history.
     * Rows are added only when "success" reads as "true"; any other value leaves the list empty
     * and both panels unchanged.
     */
    private void getData() {
        //list
        listHistory = new ArrayList<>();
        // The row click callback is empty, so tapping a history item does nothing.
        adapter = new TenangHistoryAdapter(listHistory, TenangHistory.this, new TenangHistoryAdapter.onClickJobByMonth() {
            @Override
            public void onClick(TenangHistoryClass thc) {

            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(TenangHistory.this, LinearLayoutManager.VERTICAL, false);
        rv_history.setLayoutManager(linearLayoutManager);
        rv_history.setAdapter(adapter);


        // Built once here; the getBody override below turns it into UTF-8 bytes when Volley sends
        // the request.
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("pelsavik_userid",user_id);
            jsonBody.put("pelsavik_deviceid",device_id);
            jsonBody.put("takaful_main_id",insurans_id);
        }catch (JSONException e){
            e.printStackTrace();
        }

        StringRequest stringRequest = new StringRequest(Request.Method.POST, Url.url_pelsavik_integrate_api + "takaful/history",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        loadingDialog.dismiss();

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Android's JSONObject.getString coerces non-string values, so both a
                            // boolean true and the string "true" pass this check.
                            if (jsonObject.getString("success").equals("true")) {

                                // "data" is read as text and parsed again, which works because
                                // getString returns an array value as its JSON text.
                                JSONArray jsonArray=new JSONArray(jsonObject.getString("data"));
                                // An empty array shows the no-data panel and hides textView81; a
                                // non-empty array does the reverse before rows are added.
                                if (jsonArray.length()==0){
                                    linear_no_data.setVisibility(View.VISIBLE);
                                    textView81.setVisibility(View.GONE);
                                }else {
                                    linear_no_data.setVisibility(View.GONE);
                                    textView81.setVisibility(View.VISIBLE);

                                    for (int i=0;i<jsonArray.length();i++){
                                        JSONObject jsonObject1=jsonArray.getJSONObject(i);

                                        // Each getString throws JSONException if its key is
                                        // absent; control then jumps to the catch, so later items
                                        // are not added and the notify call below is not reached.
                                        TenangHistoryClass tp=new TenangHistoryClass(
                                                jsonObject1.getString("id"),
                                                jsonObject1.getString("pelsavik_userid"),
                                                jsonObject1.getString("takaful_main_id"),
                                                jsonObject1.getString("takaful_type_id"),
                                                jsonObject1.getString("fullname"),
                                                jsonObject1.getString("fullname"),
                                                jsonObject1.getString("id_type"),
                                                jsonObject1.getString("id_no"),
                                                jsonObject1.getString("email"),
                                                jsonObject1.getString("phone_no"),
                                                jsonObject1.getString("address"),
                                                jsonObject1.getString("state"),
                                                jsonObject1.getString("postcode"),
                                                jsonObject1.getString("is_agreed"),
                                                jsonObject1.getString("status"),
                                                jsonObject1.getString("is_paid"),
                                                jsonObject1.getString("policy_no"),
                                                jsonObject1.getString("amount"),
                                                jsonObject1.getString("paid_at"),
                                                jsonObject1.getString("start_at"),
                                                jsonObject1.getString("end_at"),
                                                jsonObject1.getString("created_at"),
                                                jsonObject1.getString("updated_at")
                                        );

                                        listHistory.add(tp);
                                    }
                                    // A single notify after the loop refreshes the RecyclerView
                                    // with all parsed rows at once.
                                    adapter.notifyDataSetChanged();
                                }

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        loadingDialog.dismiss();

                        // Turning the Volley error into user feedback is left to
                        // response.parseErrorVolleyTenang, called with the application context.
                        response.parseErrorVolleyTenang(error,getApplicationContext());

                    }
                }
        ) {

            @Override
            public byte[] getBody() {
                try {
                    // jsonBody is always non-null here, so the body is the UTF-8 encoding of the
                    // request JSON.
                    return jsonBody == null ? null : jsonBody.toString().getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", jsonBody.toString(), "utf-8");
                    return null;
                }
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("accept", "application/json");
                // Authenticates with Url.token_wills, not the login-session token that getProfile
                // sends.
                headers.put("Authorization", "Bearer " + Url.token_wills);
                return headers;
            }

            @Override
            public String getBodyContentType() {
                // Declares JSON so the server reads the getBody bytes as a JSON object and not as
                // form fields.
                return "application/json";
            }

        };
        RequestQueue queue= ShareClass.getRequestQueue(getApplicationContext());
        queue.add(stringRequest);

    }

}
