/*
 * Fragment that, when its view is created, builds a device id from the platform ANDROID_ID, fills
 * user_id from the stored profile or from the server, then builds request parameters for a country
 * lookup. getProfile reads the cached profile JSON first; only when none is stored does it send an
 * authenticated GET to users/me through the shared Volley queue, and the response is also stored
 * as the profile. On that network path user_id is set inside the response callback, after
 * onCreateView has returned, so code run right after getProfile still sees the earlier value.
 */
package com.pelsavik.app.Activity.Main.ui.Zakat;

import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.pelsavik.app.ShareClass;
import com.pelsavik.app.Common.PreferenceManagerLogin;
import com.pelsavik.app.Common.PreferenceManagerProfile;
import com.pelsavik.app.R;
import com.pelsavik.app.Url.Url;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OrganizationList extends Fragment {
    PreferenceManagerLogin session;
    /**
     * Both start empty; user_id stays empty if the profile request fails or its JSON has no id.
     */
    String user_id="",device_id="";

    public OrganizationList() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v= inflater.inflate(R.layout.fragment_organization_list, container, false);
        // Prefixed with "android:" and later put into the request parameters as device_id.
        device_id="android:"+ Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
        getProfile();
        Log.d("MainActivity", "onCreateView: "+user_id);
        RetrieveCountry();


        return v;
    }
    /**
     * Builds uid, lang and device_id into a JSON object; a JSONException is only printed, leaving
     * the keys added before it in place.
     */
    public void RetrieveCountry() {
        JSONObject params = new JSONObject();
        try {
            // Add key/value pairs
            params.put("uid", user_id);
            params.put("lang", "en");
            params.put("device_id", device_id);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    private void getProfile() {
        // The login session supplies the token that is sent as the bearer Authorization header.
        session = new PreferenceManagerLogin(getContext().getApplicationContext());
        HashMap<String, String> user = session.getUserDetails();
        final String token = user.get("token");
        PreferenceManagerProfile session_profile = new PreferenceManagerProfile(getContext().getApplicationContext());
        HashMap<String, String> user_data = session_profile.getUserDetails();
        // A stored KEY_JSON profile skips the network call and is parsed directly for its id.
        if (user_data.get("KEY_JSON")==null) {
            StringRequest getRequestProfile = new StringRequest(Request.Method.GET, Url.url_pelsavik_app+"users/me",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                // The raw response is stored before parsing, so it is saved even
                                // if reading the id below throws.
                                session_profile.createLoginSession(response);

                                JSONObject json_profile = new JSONObject(response);
                                 user_id = json_profile.getString("id");

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On any network or HTTP error user_id is reset to empty.
                    user_id="";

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
                protected Map<String, String> getParams() throws
                        AuthFailureError {

                    Map<String, String> mParams = new HashMap<>();
                    return mParams;
                }
            };
            // The shared queue is fetched with the application context rather than the fragment's.
            RequestQueue requestQueue = ShareClass.getRequestQueue(getContext().getApplicationContext());
            requestQueue.add(getRequestProfile);
        }else{
            String data= user_data.get("KEY_JSON");
            JSONObject dataJson = null;
            try {
                dataJson = new JSONObject(data);
                // A malformed stored profile or one without id is only printed, and user_id keeps
                // its current value.
                user_id= dataJson.getString("id");
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }
}
