/*
 * Shows a search screen that sends the typed keyword to the tabarru search endpoint and lists the
 * matching campaigns. onCreate wires the views, reads the device id and calls getProfile, which
 * takes the user id from a cached profile JSON or fetches it from users/me and caches it. Either
 * way control ends in getSearch, which every later text edit also calls. getSearch builds a fresh
 * list and adapter, posts a JSON body, and fills that list when the response arrives. Tapping a
 * result opens CampaignActivity with the campaign and organization ids.
 */
package com.pelsavik.app.Activity.Main.ui.Tabarru.V2;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.pelsavik.app.Adapter.SearchTabarruAdapter;
import com.pelsavik.app.Class.LoadingDialogV2;
import com.pelsavik.app.Class.SearchTabarruClass;
import com.pelsavik.app.Common.PreferenceLanguage;
import com.pelsavik.app.Common.PreferenceManagerLogin;
import com.pelsavik.app.Common.PreferenceManagerProfile;
import com.pelsavik.app.R;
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

public class SearchTabarru extends AppCompatActivity {


    @BindView(R.id.imageView_back)
    ImageView imageView_back;

    @BindView(R.id.editText_search)
    EditText editText_search;

    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Both are replaced by every getSearch call, so they always point at the list and adapter of
     * the latest search.
     */
    private List<SearchTabarruClass> list;
    private SearchTabarruAdapter adapter;

    LoadingDialogV2 loadingDialogV2;

    //login
    PreferenceManagerLogin session;
    /**
     * Stays empty until a profile has been read; getSearch sends "uid" when it is set and "did"
     * otherwise.
     */
    String user_id = "";

    /**
     * Sent as "did" in the search body whenever no user id is known.
     */
    String device_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_tabarru);
        ButterKnife.bind(this);

        session = new PreferenceManagerLogin(getApplicationContext());
        // ANDROID_ID is prefixed with "android:", giving a value such as "android:" followed by
        // the id string.
        String deviceId = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        device_id = "android:" + deviceId;

        loadingDialogV2 = new LoadingDialogV2(this);
        // The dialog window background is made transparent so only the dialog's own layout shows
        // around it.
        loadingDialogV2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialogV2.setCancelable(false);

        imageView_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Only afterTextChanged acts. Each edit, including one that empties the field, sends a new
        // search request with the full current text.
        editText_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                getSearch(s.toString());
            }
        });

        // The first search runs from getProfile's result path, not from here, so the user id can
        // be known before the first request.
        getProfile();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the slide-back animation, the reverse of the one used when opening
        // CampaignActivity.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Resolves the user id and then triggers a search. Cached profile JSON is used when present;
     * otherwise users/me is fetched with the login token.
     */
    private void getProfile(){
        final String token = session.getUserDetails().get("token");


        PreferenceManagerProfile session_profile = new PreferenceManagerProfile(getApplicationContext());

        if(session_profile.getUserDetails().get("KEY_JSON") == null) {

            StringRequest postRequest = new StringRequest(Request.Method.GET, Url.url_pelsavik_app + "users/me",
                    new Response.Listener<String>() {

                        @Override
                        public void onResponse(String response) {
                            // response
                            try {

                                // The raw body is stored before parsing, so later opens take the
                                // cached branch instead of calling users/me again.
                                session_profile.createLoginSession(response);

                                JSONObject jsonObject = new JSONObject(response);

                                getProfileDetailsAPI(jsonObject);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    },
                    new Response.ErrorListener() {

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // error

                            getSearch(editText_search.getText().toString());

                        }
                    }
            ) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();
                    // Uses the login token from PreferenceManagerLogin, unlike the search request,
                    // which sends a fixed token from Url.
                    params.put("Authorization", "bearer " + token);
                    params.put("Accept", "application/json");
                    return params;

                }

                @Override
                protected Map<String, String> getParams()
                {
                    Map<String, String>  params = new HashMap<String, String>();
                    return params;
                }

            };

            // Zero retries means each request is attempted once with the default timeout; the
            // backoff multiplier then has no effect.
            int socketTimeout = DefaultRetryPolicy.DEFAULT_TIMEOUT_MS;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            postRequest.setRetryPolicy(policy);
            // The shared queue from ShareClass is used rather than a new queue per request.
            RequestQueue requestQueue = ShareClass.getRequestQueue(getApplicationContext());
            requestQueue.add(postRequest);

        }else{
            String jsonstr = session_profile.getUserDetails().get("KEY_JSON");

            try {
                JSONObject jsonObject = new JSONObject(jsonstr);

                getProfileDetailsAPI(jsonObject);

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * getString throws when "id" is missing; the caller catches it, and in that case no search is
     * started from this path.
     */
    private void getProfileDetailsAPI(JSONObject jsonObject) throws JSONException {

        user_id = jsonObject.getString("id");

        getSearch(editText_search.getText().toString());

    }

    /**
     * Rebinds the RecyclerView to a new empty list and adapter before sending, so the previous
     * results disappear at once and are not merged with the new ones.
     */
    private void getSearch(String keyword){
        list = new ArrayList<>();

        adapter = new SearchTabarruAdapter(list, SearchTabarru.this, new SearchTabarruAdapter.onClickJobByMonth() {
            @Override
            public void onClick(SearchTabarruClass searchTabarruClass) {

                Intent intent = new Intent(getApplicationContext(), CampaignActivity.class);
                intent.putExtra("campaign_id", searchTabarruClass.getId());
                intent.putExtra("org_id", searchTabarruClass.getOrgID());
                intent.putExtra("type", "intent");
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(SearchTabarru.this, RecyclerView.VERTICAL, false);
        rv.setLayoutManager(mLayoutManager);
        rv.setAdapter(adapter);
        // The response listener fills these captured copies rather than the fields. A late reply
        // to an older keyword therefore lands in an adapter that is no longer attached and does
        // not mix into the current results.
        final List<SearchTabarruClass> searchList = list;
        final SearchTabarruAdapter searchAdapter = adapter;

        final JSONObject jsonBig = new JSONObject();

        PreferenceLanguage session_language = new PreferenceLanguage(getApplicationContext());
        String language = session_language.getUserDetails().get("KEY_LANGUAGE");

        try {
            // Identifies the caller by user id when a profile was read, otherwise by device id.
            // Typing "abc" anonymously sends {"did":"android:…","lang":…,"search":"abc"}.
            if(user_id.equals("")){
                jsonBig.put("did", device_id);
                jsonBig.put("lang", language);
            }else{
                jsonBig.put("uid", user_id);
                jsonBig.put("lang", language);
            }
            jsonBig.put("search", keyword);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        StringRequest postRequest = new StringRequest(Request.Method.POST, Url.url_pelsavik_integrate_api + "tabarru/search",
                new Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String response) {
                        // response
                        loadingDialogV2.dismiss();

                        try {
                            JSONObject jsonObject = new JSONObject(response);

                            // Compared as text, so a JSON boolean true and the string "true" both
                            // pass.
                            if(jsonObject.getString("success").equals("true")){

                                // Reading "data" as a string and reparsing it accepts the field as
                                // a JSON array.
                                JSONArray jsonArray_data = new JSONArray(jsonObject.getString("data"));

                                for (int i = 0; i < jsonArray_data.length(); i++) {
                                    JSONObject jsonObject_data = jsonArray_data.getJSONObject(i);
                                    // Each field is read with getString, which throws when a key
                                    // is missing. The catch below then stops the loop; items added
                                    // so far stay in the list, but the adapter is not notified.
                                    SearchTabarruClass searchTabarruClass = new SearchTabarruClass(
                                            jsonObject_data.getString("id"),
                                            jsonObject_data.getString("orgID"),
                                            jsonObject_data.getString("typeName"),
                                            jsonObject_data.getString("description"),
                                            jsonObject_data.getString("productImage"),
                                            jsonObject_data.getString("bucket")
                                    );

                                    searchList.add(searchTabarruClass);

                                }

                                searchAdapter.notifyDataSetChanged();

                            }else{
                                // Shown when "success" is anything other than "true"; the list
                                // stays empty.
                                Toast.makeText(SearchTabarru.this.getApplicationContext(), "error search",
                                        Toast.LENGTH_SHORT).show();

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // error
                        loadingDialogV2.dismiss();

                    }
                }
        ) {
            @Override
            public String getBodyContentType() {
                return "application/json";
            }
            @Override
            public byte[] getBody() {
                try {
                    // The body is the JSON built above, encoded as UTF-8 bytes; getBodyContentType
                    // declares it as application/json.
                    return jsonBig == null ? null : jsonBig.toString().getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", jsonBig.toString(), "utf-8");
                    return null;
                }
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("accept", "application/json");
                params.put("Content-Type", "application/json");
                // Authorizes with the fixed Url.token_wills value, not the user's login token.
                params.put("Authorization", "Bearer " + Url.token_wills);
                return params;
            }

        };

        // Same single-attempt policy as the profile request.
        int socketTimeout = DefaultRetryPolicy.DEFAULT_TIMEOUT_MS;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        postRequest.setRetryPolicy(policy);
        RequestQueue requestQueue = ShareClass.getRequestQueue(getApplicationContext());
        requestQueue.add(postRequest);

    }
}
