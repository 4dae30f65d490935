/*
 * Takes an email, posts it as a JSON body through the app's shared Volley queue and reports the
 * outcome with a toast. A non-cancelable loading dialog covers the wait; it is shown just before
 * the request is queued and dismissed in both the success and the error callback, so every
 * finished request clears it.
 */
package com.pelsavik.app.Activity.Login;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.pelsavik.app.ShareClass;
import com.pelsavik.app.Class.LoadingDialog;
import com.pelsavik.app.R;
import com.pelsavik.app.Response.response;
import com.pelsavik.app.Url.Url;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Forgot-password screen, opened from the login screen. The email is posted to
 * "users/forgot_password"; the server's "message" is shown, whether it sent the reset link or
 * refused, and a sent link closes the screen.
 */
public class ForgotPassword extends AppCompatActivity {

    EditText editText_email;
    Button button_submit;
    ImageView imageView_back;
    LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);

        editText_email = findViewById(R.id.editText_email);
        button_submit = findViewById(R.id.button_submit);
        imageView_back = findViewById(R.id.imageView_back);

        // Built once per screen and reused for every submit; the transparent window background
        // leaves only the dialog's own layout visible, and making it non-cancelable keeps back and
        // outside taps from hiding it while the request is pending.
        loadingDialog = new LoadingDialog(ForgotPassword.this);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.setCancelable(false);

        button_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only emptiness is checked: "   " trims to "" and is refused, while any other
                // text is sent without its surrounding spaces.
                if (editText_email.getText().toString().trim().equals("")) {
                    Toast.makeText(getApplicationContext(), "Please insert valid email", Toast.LENGTH_SHORT).show();
                } else {
                    loadingDialog.show();
                    sendResetLink();
                }
            }
        });

        imageView_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void sendResetLink() {
        final JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("email", editText_email.getText().toString().trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Volley routes 2xx replies here and everything else, including timeouts and 4xx or 5xx
        // refusals, to the error listener below.
        StringRequest request = new StringRequest(Request.Method.POST, Url.url_pelsavik_app + "users/forgot_password", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                loadingDialog.dismiss();
                try {
                    // If the body is not JSON or lacks "message", the exception is only logged and
                    // no toast appears, but the screen still closes.
                    Toast.makeText(getApplicationContext(), new JSONObject(s).getString("message"), Toast.LENGTH_SHORT).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                finish();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loadingDialog.dismiss();
                // The screen stays open on this path, so the user can correct the email and submit
                // again.
                response.parseVolleyError(error, getApplicationContext());
            }
        }) {
            @Override
            public byte[] getBody() {
                // A StringRequest would otherwise send form parameters; overriding the body and
                // its content type sends {"email": ...} as UTF-8 JSON.
                return jsonBody.toString().getBytes(StandardCharsets.UTF_8);
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };
        ShareClass.getRequestQueue(getApplicationContext()).add(request);
    }
}
