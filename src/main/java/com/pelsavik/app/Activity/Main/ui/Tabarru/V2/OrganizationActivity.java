/*
 * Shows one charity organisation with its name, logo and a two-column grid of its active
 * campaigns. onCreate reads the organisation from the Intent extras, then getProfile runs.
 * getProfile settles the user id from a cached profile or the users/me request and hands off to
 * getDetailsOrganizationData. That request fetches the organisation's name, logo and type, and
 * only on success calls getDetailsOrganizationLoad, which fetches the campaigns and fills the
 * grid. onResume separately refreshes the cart badge from the stored cart JSON each time the
 * screen returns to view.
 */
package com.pelsavik.app.Activity.Main.ui.Tabarru.V2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.pelsavik.app.ShareClass;
import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelsavik.app.Activity.Main.ui.GlobalHistory.GlobalHistoryActivity;
import com.pelsavik.app.Adapter.CampaignSubAdapterTwo;
import com.pelsavik.app.Class.CampaignSubClass;
import com.pelsavik.app.Common.PreferenceAddTocartTabaru;
import com.pelsavik.app.Common.PreferenceLanguage;
import com.pelsavik.app.Common.PreferenceManagerCountryTabarru;
import com.pelsavik.app.Common.PreferenceManagerLogin;
import com.pelsavik.app.Common.PreferenceManagerProfile;
import com.pelsavik.app.R;
import com.pelsavik.app.Url.Url;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrganizationActivity extends AppCompatActivity {

    ImageView imageView_back, imageView_history, imageView_cart;
    TextView textView_count,textView_campaign_name,textView_total_campaign;
    LinearLayout linear_add_cart;
    /**
     * This screen; Glide loads are bound to it in onCreate and in the organisation-detail
     * callback.
     */
    public Activity activity;
    /**
     * Holds the cart as JSON array text under the "array" key; onResume reads it only to count
     * entries for the badge.
     */
    PreferenceAddTocartTabaru sessionAddToCart;
    CircleImageView icon_campaign;
    RecyclerView rv_campaign;
    /**
     * Backing list shared by reference with adapter; each load method replaces both, so rows added
     * later must go into the current list before notifyDataSetChanged.
     */
    private List<CampaignSubClass> list;
    private CampaignSubAdapterTwo adapter;
    PreferenceManagerLogin session;
    /**
     * user_id stays empty until a profile id is known, and that emptiness decides whether requests
     * identify the caller by "did" or "uid". The org_* fields start from the Intent and are
     * overwritten by the organisation-detail reply.
     */
    String user_id = "", device_id = "", org_name = "" , org_image = "", org_type = "", org_id = "";
    PreferenceManagerCountryTabarru sessionCountry;
    /**
     * Parsed only when the Intent has no "type" extra; getDetailsOrganization reads campaigns from
     * here instead of the network.
     */
    JSONArray active_campaing;
    FirebaseAnalytics firebaseAnalytics;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_organization);

        activity = this;

        sessionCountry = new PreferenceManagerCountryTabarru(getApplicationContext());

        sessionAddToCart = new PreferenceAddTocartTabaru(getApplicationContext());

        session = new PreferenceManagerLogin(getApplicationContext());

        // Prefixed device id sent as "did" whenever no user id is known, so anonymous requests
        // still name a caller.
        device_id = "android:"+ Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        imageView_back = findViewById(R.id.imageView_back);
        imageView_history = findViewById(R.id.imageView_history);
        imageView_cart = findViewById(R.id.imageView_cart);
        linear_add_cart = findViewById(R.id.linear_add_cart);
        textView_count = findViewById(R.id.textView_count);
        textView_campaign_name = findViewById(R.id.textView_campaign_name);
        textView_total_campaign = findViewById(R.id.textView_total_campaign);
        icon_campaign = findViewById(R.id.icon_campaign);
        rv_campaign = findViewById(R.id.rv_campaign);

        imageView_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        imageView_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(), GlobalHistoryActivity.class);
                startActivity(i);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        // A "type" extra means only org_id arrives, so name, logo and type are left for the
        // organisation-detail reply to fill. Without it, the caller passes the full organisation
        // and its campaign list.
        if(getIntent().hasExtra("type")){
            org_id = getIntent().getStringExtra("org_id");
        }


        else{
            org_id = getIntent().getStringExtra("org_id");
            org_name = getIntent().getStringExtra("org_name");
            org_image = getIntent().getStringExtra("org_image");
            org_type = getIntent().getStringExtra("org_type");

            textView_campaign_name.setText(org_name);

            Glide.with(activity).load(org_image)
                    .into(icon_campaign);

            try {
                // The campaign list arrives as JSON array text; malformed text ends the activity
                // with a RuntimeException rather than showing an empty grid.
                active_campaing = new JSONArray(getIntent().getStringExtra("active_campaing"));

            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }

        imageView_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(), CartActivty.class);
                startActivity(i);
            }
        });

        // Starts the request chain; nothing on screen beyond the Intent data updates until the
        // profile and organisation-detail steps finish.
        getProfile();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the reverse of the slide used when screens are opened from here, so leaving slides
        // the other way.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every return to this screen, so items added to the cart elsewhere update the
        // badge without a reload.
        HashMap<String, Object> user = sessionAddToCart.getUserDetails();

        // A missing key means no cart has been stored yet; the badge is hidden, the same as for an
        // empty array.
        if(user.get("array")==null){
            linear_add_cart.setVisibility(View.GONE);
        }
        else{

            String id=(String) user.get("array");

            JSONArray array_cart_details = null;
            try {
                array_cart_details = new JSONArray(id);
                if(array_cart_details.length()==0){
                    linear_add_cart.setVisibility(View.GONE);
                }
                else{
                    linear_add_cart.setVisibility(View.VISIBLE);
                    // Badge shows the number of array entries, e.g. stored text with two objects
                    // gives "2"; malformed text throws a RuntimeException.
                    textView_count.setText(array_cart_details.length()+"");
                }
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }

        }

    }

    /**
     * The cached profile JSON is preferred; the network is used only when none is stored. On
     * network failure the chain still continues with an empty user_id, so the device id is sent
     * instead.
     */
    private void getProfile() {
        HashMap<String, Object> user = session.getUserDetails();
        final String token = (String) user.get("token");
        final PreferenceManagerProfile session_profile = new PreferenceManagerProfile(getApplicationContext());
        HashMap<String, Object> user_profile = session_profile.getUserDetails();
        final String array_profile = (String) user_profile.get("KEY_JSON");

        if(array_profile==null){
            // Authenticates with the logged-in user's token, unlike the organisation requests,
            // which use a fixed app token.
            StringRequest jsonObjectRequest = new StringRequest(Request.Method.GET, Url.url_pelsavik_app + "users/me", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {

                        // Caches the raw reply before parsing it, so later screens take the cached
                        // branch. If parsing fails after this, the stack trace is printed and the
                        // organisation requests are never made.
                        session_profile.createLoginSession(response);
                        JSONObject obj = new JSONObject(response);

                        getProfileDetailsAPI(obj);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                    // Both branches make the same call; user_id is still empty here, so the
                    // organisation request identifies the caller by device id.
                    if(getIntent().hasExtra("type")){

                        getDetailsOrganizationData();
                    }

                    else{

                        getDetailsOrganizationData();
                    }


                }
            }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    // Supplies no form parameters; the request carries only the headers below.
                    return new HashMap<String, String>();
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    HashMap<String, String> headers = new HashMap<>();
                    headers.put("Authorization", "bearer " + token);
                    headers.put("Accept", "application/json");
                    return headers;
                }
            };

            RequestQueue requestQueue = ShareClass.getRequestQueue(getApplicationContext());
            requestQueue.add(jsonObjectRequest);
        }
        else{
            // Same cached value as array_profile, read again and parsed so the same handler runs
            // as for a fresh network reply.
            String array_profile1 = (String) user_profile.get("KEY_JSON");
            try {
                JSONObject obj = new JSONObject(array_profile1);
                getProfileDetailsAPI(obj);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Declared to throw so a profile without an "id" reaches the caller's catch, which prints it
     * and stops the chain.
     */
    private void getProfileDetailsAPI(JSONObject obj) throws JSONException {

        // Setting user_id before the next call matters: getDetailsOrganizationData reads it to
        // choose between "uid" and "did".
        user_id = obj.getString("id");

        if(getIntent().hasExtra("type")){

            getDetailsOrganizationData();
        }

        else{

            getDetailsOrganizationData();
        }

    }

    /**
     * Posts the caller, language, organisation and country as JSON. On success it stores the
     * organisation's name, logo and type, updates the header, then chains to the campaign load.
     * Failures, including a reply missing any of the three fields, stop the chain without any
     * message.
     */
    private void getDetailsOrganizationData() {
        final JSONObject jsonBody = new JSONObject();

        PreferenceLanguage language = new PreferenceLanguage(getApplicationContext());
        HashMap<String, Object> user_language = language.getUserDetails();
        String array = (String) user_language.get("KEY_LANGUAGE");

        try {
            // An empty user_id means the profile step failed or has not produced an id, so the
            // request is keyed by device id; otherwise by user id.
            if(user_id.equals("")){
                jsonBody.put("did", device_id);
                jsonBody.put("lang", array);
            }
            else{
                jsonBody.put("uid", user_id);
                jsonBody.put("lang", array);
            }
            jsonBody.put("org_id", org_id);
            // The stored country id is text and must parse as a decimal integer; a
            // NumberFormatException is not caught by the JSONException handler. A JSONException
            // from an earlier put is printed, and the request is still sent with whatever was
            // added before it.
            jsonBody.put("country_id", Integer.parseInt(sessionCountry.getUserDetails().get("id")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StringRequest getRequest = new StringRequest(Request.Method.POST, Url.url_pelsavik_integrate_api + "tabarru/organisation-detail",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject obj = new JSONObject(response);

                            JSONObject object = obj.getJSONObject("data");

                            // These fields replace any values from the Intent, so CampaignActivity
                            // receives the server's version when a campaign is opened.
                            org_name = object.getString("orgTitleOfficial");
                            org_image = object.getString("logoIcon");
                            org_type = object.getString("type");

                            textView_campaign_name.setText(org_name);

                            // Glide refuses a destroyed activity: the user may have left before
                            // this reply came.
                            if (!activity.isDestroyed()) {
                                Glide.with(activity).load(org_image)
                                        .into(icon_campaign);
                            }

                            // Called only after org_type is set above, because the campaign load
                            // decides from org_type whether to show the count label.
                            getDetailsOrganizationLoad();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    // Errors are ignored: the header keeps the Intent values or stays blank, and
                    // the grid is never filled.
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }
        )
        {
            @Override
            public byte[] getBody() {
                try {
                    // Sends the JSON text as UTF-8 bytes, so the server receives the object built
                    // before the request was queued.
                    return jsonBody == null ? null : jsonBody.toString().getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    // Logs the failure and returns null, which sends the request with no body.
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", jsonBody.toString(), "utf-8");
                    return null;
                }
            }

            @Override
            public String getBodyContentType() {
                // Overrides Volley's default form content type so the server parses the body as
                // JSON.
                return "application/json";
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("accept", "application/json");
                headers.put("Content-Type", "application/json");
                // Uses the fixed token from Url rather than the user's session token, so the call
                // works for anonymous users too.
                headers.put("Authorization", "Bearer " + Url.token_wills);
                return headers;
            }
        };

        RequestQueue requestQueue = ShareClass.getRequestQueue(getApplicationContext());
        requestQueue.add(getRequest);
    }

    /**
     * Fills the grid from active_campaing from the Intent instead of the network. It shares the
     * row mapping and count label logic with getDetailsOrganizationLoad, but its click handler
     * logs no analytics event.
     */
    private void getDetailsOrganization() {

        list = new ArrayList<>();

        adapter = new CampaignSubAdapterTwo(list, OrganizationActivity.this, new CampaignSubAdapterTwo.onClickJobByMonth() {
            @Override
            public void onClick(CampaignSubClass csc) {

                Intent i = new Intent(getApplicationContext(), CampaignActivity.class);
                i.putExtra("campaign_id", csc.getId());
                i.putExtra("org_id", org_id);
                i.putExtra("org_name", org_name);
                i.putExtra("org_image", org_image);
                i.putExtra("org_type", org_type);
                startActivity(i);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

            }
        });

        // Two columns scrolling vertically; a new layout manager and adapter are attached on each
        // call.
        rv_campaign.setLayoutManager(new GridLayoutManager(OrganizationActivity.this, 2, RecyclerView.VERTICAL, false));
        rv_campaign.setAdapter(adapter);

        JSONArray data_pool = active_campaing;

        // The label is set only for type "organisation"; other types leave it untouched. The
        // plural is chosen by length greater than one: 3 gives "3 Campaigns", 1 gives "1
        // Campaign", and 0 gives "0 Campaign".
        if(org_type.equals("organisation")){
            if(data_pool.length()>1){
                textView_total_campaign.setText(data_pool.length()+" Campaigns");
            }
            else{
                textView_total_campaign.setText(data_pool.length()+" Campaign");
            }
        }

        for (int i = 0; i < data_pool.length(); i++) {
            try {
                JSONObject jsonObject = data_pool.getJSONObject(i);

                JSONArray donate_options = new JSONArray();

                // Resolves to the server's donateOptions array when it is present and non-empty,
                // and to a fresh empty array otherwise. A value present but not an array throws,
                // and that ends in the RuntimeException below.
                if(jsonObject.has("donateOptions")){

                    if(jsonObject.getJSONArray("donateOptions").length() == 0){
                        donate_options = new JSONArray();
                    }
                    else{
                        donate_options = jsonObject.getJSONArray("donateOptions");
                    }

                }
                else{
                    donate_options = new JSONArray();
                }

                // Each listed key must exist or getString throws; org.json's getString also turns
                // numbers, booleans and nested JSON into their text form, so non-string fields
                // reach the constructor as text.
                CampaignSubClass src = new CampaignSubClass(
                        jsonObject.getString("id"),
                        jsonObject.getString("orgID"),
                        jsonObject.getString("orgCode"),
                        jsonObject.getString("typeName"),
                        jsonObject.getString("description"),
                        jsonObject.getString("options"),
                        jsonObject.getString("optionsTitle"),
                        jsonObject.getString("optionsAmount"),
                        jsonObject.getString("isCampaign"),
                        jsonObject.getString("totalCampaign"),
                        jsonObject.getString("collectedCampaign"),
                        jsonObject.getString("mediaCampaignImages"),
                        jsonObject.getString("quantityItems"),
                        jsonObject.getString("productPrice"),
                        jsonObject.getString("productImage"),
                        jsonObject.getString("minAmount"),
                        jsonObject.getString("active"),
                        jsonObject.getString("campaignEnd"),
                        jsonObject.getString("commission"),
                        jsonObject.getString("bucket"),
                        jsonObject.getString("isHighlight"),
                        jsonObject.getString("bannerImage"),
                        jsonObject.getString("donate_amount"),
                        donate_options
                );
                list.add(src);
            } catch (JSONException e) {
                // One bad campaign entry stops the activity instead of skipping that row.
                throw new RuntimeException(e);
            }
        }
        // Needed because rows were added to the list after the adapter was attached.
        adapter.notifyDataSetChanged();
    }

    /**
     * Attaches an empty grid at once, then posts the same caller, language, organisation and
     * country body to the campaigns endpoint. When the reply reports success it fills the shared
     * list and refreshes the grid. Transport errors leave the grid empty with no message.
     */
    private void getDetailsOrganizationLoad() {

        final JSONObject jsonBody = new JSONObject();

        PreferenceLanguage language = new PreferenceLanguage(getApplicationContext());
        HashMap<String, Object> user_language = language.getUserDetails();
        String array = (String) user_language.get("KEY_LANGUAGE");

        // A fresh list and adapter replace any earlier ones, so a repeated load starts from an
        // empty grid rather than appending duplicates.
        list = new ArrayList<>();

        adapter = new CampaignSubAdapterTwo(list, OrganizationActivity.this, new CampaignSubAdapterTwo.onClickJobByMonth() {
            @Override
            public void onClick(CampaignSubClass csc) {

                // Logs an analytics event built from the tapped campaign's id and the
                // organisation's type and name, then opens the campaign with the same extras as
                // getDetailsOrganization.
                Bundle params = new Bundle();
                params.putString("org_name", csc.getId());
                params.putString("org_type", org_type);
                params.putString("campaign_name", org_name);
                firebaseAnalytics.logEvent("android_click_tabarru_campaign", params);

                Intent i = new Intent(getApplicationContext(), CampaignActivity.class);
                i.putExtra("campaign_id", csc.getId());
                i.putExtra("org_id", org_id);
                i.putExtra("org_name", org_name);
                i.putExtra("org_image", org_image);
                i.putExtra("org_type", org_type);
                startActivity(i);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

            }
        });

        rv_campaign.setLayoutManager(new GridLayoutManager(OrganizationActivity.this, 2, RecyclerView.VERTICAL, false));
        // Attached before the request is queued, so the grid is empty until the reply arrives.
        rv_campaign.setAdapter(adapter);

        try {
            if(user_id.equals("")){
                jsonBody.put("did", device_id);
                jsonBody.put("lang", array);
            }
            else{
                jsonBody.put("uid", user_id);
                jsonBody.put("lang", array);
            }
            jsonBody.put("org_id", org_id);
            jsonBody.put("country_id", Integer.parseInt(sessionCountry.getUserDetails().get("id")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StringRequest getRequest = new StringRequest(Request.Method.POST, Url.url_pelsavik_integrate_api + "tabarru/organisation-campaigns",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject obj = new JSONObject(response);

                            // Compared as text: getString turns a JSON boolean true into "true",
                            // so a boolean or a string value both match.
                            if(obj.getString("success").equals("true")){

                                // Reading "data" as a string and re-parsing it accepts either a
                                // real JSON array or a string holding array text.
                                JSONArray data_pool = new JSONArray(obj.getString("data"));

                                // org_type here is the value set from the organisation-detail
                                // reply just before this request, so the label follows the
                                // server's type.
                                if(org_type.equals("organisation")){
                                    if(data_pool.length()>1){
                                        textView_total_campaign.setText(data_pool.length()+" Campaigns");
                                    }
                                    else{
                                        textView_total_campaign.setText(data_pool.length()+" Campaign");
                                    }
                                }

                                // Rows are built exactly as in getDetailsOrganization: the
                                // donateOptions fallback, required keys, and text conversion all
                                // apply the same way.
                                for (int i = 0; i < data_pool.length(); i++) {
                                    try {
                                        JSONObject jsonObject = data_pool.getJSONObject(i);

                                        JSONArray donate_options = new JSONArray();

                                        if(jsonObject.has("donateOptions")){

                                            if(jsonObject.getJSONArray("donateOptions").length() == 0){
                                                donate_options = new JSONArray();
                                            }
                                            else{
                                                donate_options = jsonObject.getJSONArray("donateOptions");
                                            }

                                        }
                                        else{
                                            donate_options = new JSONArray();
                                        }

                                        CampaignSubClass src = new CampaignSubClass(
                                                jsonObject.getString("id"),
                                                jsonObject.getString("orgID"),
                                                jsonObject.getString("orgCode"),
                                                jsonObject.getString("typeName"),
                                                jsonObject.getString("description"),
                                                jsonObject.getString("options"),
                                                jsonObject.getString("optionsTitle"),
                                                jsonObject.getString("optionsAmount"),
                                                jsonObject.getString("isCampaign"),
                                                jsonObject.getString("totalCampaign"),
                                                jsonObject.getString("collectedCampaign"),
                                                jsonObject.getString("mediaCampaignImages"),
                                                jsonObject.getString("quantityItems"),
                                                jsonObject.getString("productPrice"),
                                                jsonObject.getString("productImage"),
                                                jsonObject.getString("minAmount"),
                                                jsonObject.getString("active"),
                                                jsonObject.getString("campaignEnd"),
                                                jsonObject.getString("commission"),
                                                jsonObject.getString("bucket"),
                                                jsonObject.getString("isHighlight"),
                                                jsonObject.getString("bannerImage"),
                                                jsonObject.getString("donate_amount"),
                                                donate_options
                                        );
                                        list.add(src);
                                    } catch (JSONException e) {
                                        throw new RuntimeException(e);
                                    }
                                }
                                // Refreshes once after all rows are added, not per row.
                                adapter.notifyDataSetChanged();

                            }
                            else{
                                // A reply whose success is anything but "true" leaves the grid
                                // empty and shows only a short toast.
                                Toast.makeText(getApplicationContext(), "error five campaign response", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }
        )
        {
            @Override
            public byte[] getBody() {
                try {
                    return jsonBody == null ? null : jsonBody.toString().getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", jsonBody.toString(), "utf-8");
                    return null;
                }
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("accept", "application/json");
                headers.put("Content-Type", "application/json");
                headers.put("Authorization", "Bearer " + Url.token_wills);
                return headers;
            }
        };

        // Uses the app-wide queue from ShareClass, as the other requests here do, rather than a
        // queue created for this screen.
        RequestQueue requestQueue = ShareClass.getRequestQueue(getApplicationContext());
        requestQueue.add(getRequest);
    }
}
