/*
 * Loads the current user from the app API into editable fields and sends the edited values back.
 * The PreferenceManagerProfile cache is updated with each reply from the server. onCreate wires
 * the views and starts getProfile at once. The save button calls save only after the name check,
 * and a successful save closes the screen. Both requests authorize with the token stored by
 * PreferenceManagerLogin, which is read each time the headers are built.
 */
package com.pelsavik.app.Activity.Main.ui.Profile;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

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

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The signed-in user's profile: shows users/me (name, email, phone) and saves the edited name and
 * phone with PATCH users/me. An empty name is refused.
 */
public class ProfileActivity extends AppCompatActivity {

    EditText editText_name, editText_phone;
    TextView textView_email;
    /**
     * Login session that holds the bearer token; it is created before any request is queued, since
     * both header builders read it.
     */
    PreferenceManagerLogin session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        session = new PreferenceManagerLogin(getApplicationContext());
        editText_name = findViewById(R.id.editText_name);
        editText_phone = findViewById(R.id.editText_phone);
        textView_email = findViewById(R.id.textView_email);
        ImageView imageView_back = findViewById(R.id.imageView_back);
        Button button_save = findViewById(R.id.button_save);
        imageView_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        button_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is trimmed first, so a name of only spaces counts as empty and nothing
                // is sent.
                if (editText_name.getText().toString().trim().equals("")) {
                    editText_name.setError("Please enter your name");
                    return;
                }
                save();
            }
        });
        // Fetched each time the screen is created, so the fields start blank until the reply
        // arrives, and anything typed before then is overwritten.
        getProfile();
    }

    private void getProfile() {
        StringRequest stringRequest = new StringRequest(Request.Method.GET, Url.url_pelsavik_app + "users/me",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The raw reply is cached before it is parsed, so the profile cache
                        // changes even when the body later fails to parse.
                        new PreferenceManagerProfile(getApplicationContext()).createLoginSession(response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            editText_name.setText(jsonObject.optString("name"));
                            textView_email.setText(jsonObject.optString("email"));
                            // The phone sits in a nested profile object; a missing profile gives
                            // an empty phone.
                            JSONObject profile = jsonObject.optJSONObject("profile");
                            String phone = profile == null ? "" : profile.optString("phoneMobile", "");
                            // optString turns a JSON null into the text "null", which is shown as
                            // an empty field instead.
                            editText_phone.setText(phone.equals("null") ? "" : phone);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getApplicationContext(), "Unable to load your profile", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Accept", "application/json");
                // The token is looked up from the session when the headers are built, so the
                // request uses whatever token is stored at send time.
                headers.put("Authorization", "bearer " + session.getUserDetails().get("token"));
                return headers;
            }
        };
        RequestQueue requestQueue = ShareClass.getRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    /**
     * Writes the phone under a top-level phoneNumber key, while getProfile reads it from
     * profile.phoneMobile.
     */
    private void save() {
        JSONObject body = new JSONObject();
        try {
            body.put("name", editText_name.getText().toString().trim());
            // An empty phone field is sent as an empty string rather than left out of the body.
            body.put("phoneNumber", editText_phone.getText().toString().trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StringRequest stringRequest = new StringRequest(Request.Method.PATCH, Url.url_pelsavik_app + "users/me",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The PATCH reply replaces the cached profile, just as the GET reply does,
                        // before the screen closes.
                        new PreferenceManagerProfile(getApplicationContext()).createLoginSession(response);
                        Toast.makeText(getApplicationContext(), "Profile updated", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the screen stays open with the edits still in the fields, so saving
                // can be tried again.
                Toast.makeText(getApplicationContext(), "Unable to update your profile", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            public byte[] getBody() {
                try {
                    return body.toString().getBytes("utf-8");
                } catch (UnsupportedEncodingException e) {
                    return null;
                }
            }

            @Override
            public String getBodyContentType() {
                // With the merge-patch type, only the fields present in the body are meant to
                // change on the server.
                return "application/merge-patch+json";
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Accept", "application/json");
                headers.put("Authorization", "bearer " + session.getUserDetails().get("token"));
                return headers;
            }
        };
        RequestQueue requestQueue = ShareClass.getRequestQueue(this);
        requestQueue.add(stringRequest);
    }
}
