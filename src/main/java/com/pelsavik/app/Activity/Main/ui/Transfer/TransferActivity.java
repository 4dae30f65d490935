/*
 * Entry screen of the transfer flow. It sends the user to ExistingAccActivity or NewUserActivity
 * when the static MainActivityV2.isLogin flag is set, and to LoginActivity otherwise. Each time it
 * resumes, it resolves the user's id into user_id, either from a cached profile JSON or from a
 * bearer-authenticated GET of "users/me". Both account buttons pass that id on. Because the
 * request is asynchronous, a button tapped before the response arrives passes the value held at
 * that moment, initially "".
 */
package com.pelsavik.app.Activity.Main.ui.Transfer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.pelsavik.app.Activity.Login.LoginActivity;
import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.Common.PreferenceManagerLogin;
import com.pelsavik.app.Common.PreferenceManagerProfile;
import com.pelsavik.app.R;
import com.pelsavik.app.ShareClass;
import com.pelsavik.app.Url.Url;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TransferActivity extends AppCompatActivity {

    WebView webView;
    ImageView imageView_back, imageView_exs_acc, imageView_new_acc, icon_back;
    /**
     * Holds "" until an id is resolved, then the profile's "id" value, or "na" after a failed
     * request.
     */
    String user_id = "";
    /**
     * Supplies the stored token that getProfile puts in the Authorization header.
     */
    PreferenceManagerLogin session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer);

        session = new PreferenceManagerLogin(getApplicationContext());

        imageView_back = findViewById(R.id.imageView_back);
        imageView_new_acc = findViewById(R.id.imageView_new_acc);
        imageView_exs_acc = findViewById(R.id.imageView_exs_acc);

        imageView_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        imageView_exs_acc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routing reads a static flag kept by MainActivityV2 rather than this screen's
                // session. When it is false the user is sent to log in, and no user_id is passed.
                if (MainActivityV2.isLogin) {
                    Intent intent = new Intent(getApplicationContext(), ExistingAccActivity.class);
                    intent.putExtra("user_id", user_id);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                } else {
                    Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }

            }
        });

        imageView_new_acc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MainActivityV2.isLogin) {

                    Intent intent = new Intent(getApplicationContext(), NewUserActivity.class);
                    intent.putExtra("user_id", user_id);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                } else {
                    Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running here rather than in onCreate re-resolves the id every time this screen comes
        // back to the front, e.g. after returning from LoginActivity.
        getProfile();
    }

    private void getProfile() {
        HashMap<String, String> user_login = session.getUserDetails();
        final String token = user_login.get("token");
        PreferenceManagerProfile session_profile = new PreferenceManagerProfile(getApplicationContext());
        // The cached profile JSON is used when present, and the network call runs only when
        // nothing is cached. The response is stored only after its id has been read.
        if (session_profile.getUserDetails().get("KEY_JSON") == null) {
            StringRequest postRequest = new StringRequest(Request.Method.GET, Url.url_pelsavik_app + "users/me",
                    new Response.Listener<String>()
                    {
                        @Override
                        public void onResponse(String response) {
                            try {
                                JSONObject obj = new JSONObject(response);
                                user_id = obj.getString("id");
                                // This runs only after getString("id") succeeds, so a response
                                // without an id throws first and nothing is cached; the next
                                // resume requests the profile again.
                                session_profile.createLoginSession(response);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    },
                    new Response.ErrorListener()
                    {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // "na" marks a failed fetch and is forwarded to the next screen like
                            // any other id.
                            user_id = "na";
                        }
                    }
            ) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String>  params = new HashMap<String, String>();
                    // The header value is "bearer " followed by the token read from
                    // PreferenceManagerLogin.
                    params.put("Authorization", "bearer "+token);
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
            RequestQueue rQueue = ShareClass.getRequestQueue(getApplicationContext());
            // The listeners above run when the queued request completes, after getProfile has
            // already returned.
            rQueue.add(postRequest);
        }else {
            String json = session_profile.getUserDetails().get("KEY_JSON");
            JSONObject obj = null;
            try {
                obj = new JSONObject(json);
                // If the cached JSON has no "id", getString throws and user_id keeps its previous
                // value.
                user_id = obj.getString("id");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after the finish so the exit plays the reverse of the slide used when opening the
        // next screens.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
