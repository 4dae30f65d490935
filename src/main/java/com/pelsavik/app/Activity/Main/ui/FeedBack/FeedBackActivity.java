/*
 * Collects an email and a feedback message and posts them as JSON to the server's feedbacks
 * endpoint. onCreate may prefill the email from the login preferences. The submit handler
 * validates the email first and then the message, and calls send only when both are non-blank.
 * send closes the screen on success and keeps it open with the typed text on error.
 */
package com.pelsavik.app.Activity.Main.ui.FeedBack;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.pelsavik.app.R;
import com.pelsavik.app.Url.Url;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the user's feedback (email and message) to the server. Both fields are required; the
 * email is prefilled for a signed-in user.
 */
public class FeedBackActivity extends AppCompatActivity {

    EditText editText_email, editText_message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        editText_email = findViewById(R.id.editText_email);
        editText_message = findViewById(R.id.editText_message);
        Button button_submit = findViewById(R.id.button_submit);
        ImageView imageView_back = findViewById(R.id.imageView_back);
        PreferenceManagerLogin session = new PreferenceManagerLogin(getApplicationContext());
        // The prefill runs only when checkLogin() returns false and an email is stored; otherwise
        // the field starts empty.
        if (!session.checkLogin() && session.getUserDetails().get("email") != null) {
            editText_email.setText(session.getUserDetails().get("email"));
        }
        imageView_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        button_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each check returns at once, so only one field error shows at a time and send is
                // never reached with a blank field.
                if (editText_email.getText().toString().trim().equals("")) {
                    editText_email.setError("Please enter your email");
                    return;
                }
                if (editText_message.getText().toString().trim().equals("")) {
                    editText_message.setError("Please enter your feedback");
                    return;
                }
                send();
            }
        });
    }

    private void send() {
        // Trimmed values are sent, matching the trimmed text the validation checked.
        JSONObject body = new JSONObject();
        try {
            body.put("email", editText_email.getText().toString().trim());
            body.put("message", editText_message.getText().toString().trim());
            body.put("device", "android");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Url.url_pelsavik_app + "feedbacks",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The screen closes only after the server accepts the feedback.
                        Toast.makeText(getApplicationContext(), "Thank you for your feedback", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The screen stays open with the typed text, so the user can submit again.
                Toast.makeText(getApplicationContext(), "Unable to send your feedback, please try again", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            public byte[] getBody() {
                try {
                    // UTF-8 is a charset every Java platform must support, so the null branch is
                    // not reached in practice.
                    return body.toString().getBytes("utf-8");
                } catch (UnsupportedEncodingException e) {
                    return null;
                }
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                // No Authorization header is added, so feedback is sent the same way whether or
                // not a user is signed in.
                headers.put("Accept", "application/json");
                return headers;
            }
        };
        RequestQueue requestQueue = ShareClass.getRequestQueue(this);
        requestQueue.add(stringRequest);
    }
}
