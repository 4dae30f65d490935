/*
 * Sends a scanned Touch 'n Go card code to the server once, as the screen opens, and shows the
 * outcome in a result label. The code comes from the "code" extra, is displayed, and is wrapped as
 * {"code": ...} in an authenticated JSON POST. On success the label shows the returned card
 * number. On an error it shows the server's "message" when the error body carries one. The back
 * arrow and Done both leave through onBackPressed.
 */
package com.pelsavik.app.Activity.Main.ui.touchngo;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.pelsavik.app.ShareClass;
import com.pelsavik.app.Class.LoadingDialog;
import com.pelsavik.app.Common.PreferenceManagerLogin;
import com.pelsavik.app.R;
import com.pelsavik.app.Url.Url;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * Activates a Touch 'n Go card from its scanned code (extra "code"): the code is sent to
 * commerce/tng/activations and the answer (the card activated, or why not) is shown.
 */
public class TngActivationActivity extends AppCompatActivity {

    ImageView imageView_back;
    TextView textView_code, textView_result;
    Button button_done;
    LoadingDialog loadingDialog;
    /**
     * The empty default is replaced by the intent extra in onCreate, before postActivation reads
     * it.
     */
    String code = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tng_activation);

        imageView_back = findViewById(R.id.imageView_back);
        textView_code = findViewById(R.id.textView_code);
        textView_result = findViewById(R.id.textView_result);
        button_done = findViewById(R.id.button_done);

        loadingDialog = new LoadingDialog(TngActivationActivity.this);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.setCancelable(true);

        // The code must be read before postActivation runs, because the request body is built from
        // this field.
        code = getIntent().getStringExtra("code");
        textView_code.setText(code);

        imageView_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        button_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        loadingDialog.show();
        postActivation();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    private void postActivation() {
        // The body is built once here and captured by getBody, so every time Volley asks for the
        // body it gets the same bytes.
        final JSONObject object_big = new JSONObject();
        try {
            object_big.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Url.url_pelsavik_app + "commerce/tng/activations",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        loadingDialog.dismiss();
                        try {
                            JSONObject data = new JSONObject(response);
                            // A reply of {"cardNumber":"123"} shows "Card 123 activated". A reply
                            // that is not JSON, or that has no cardNumber, falls to the generic
                            // success text below.
                            textView_result.setText("Card " + data.getString("cardNumber") + " activated");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            textView_result.setText("Card activated");
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loadingDialog.dismiss();
                // This default stays when there is no HTTP response at all, as with a timeout, or
                // when the error body is not JSON or has no "message".
                String message = "Activation failed";
                try {
                    if (error.networkResponse != null) {
                        // The raw error body bytes are decoded as UTF-8 and parsed as JSON, so the
                        // text written by the server is shown to the user as it is.
                        message = new JSONObject(new String(error.networkResponse.data, "utf-8")).getString("message");
                    }
                } catch (JSONException | UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                textView_result.setText(message);
            }
        }) {
            @Override
            public byte[] getBody() {
                try {
                    // The bytes are UTF-8, which matches the JSON content type declared below.
                    return object_big.toString().getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", object_big.toString(), "utf-8");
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
                // This endpoint is asked for plain JSON, not JSON-LD, so the success reply carries
                // cardNumber at its top level.
                headers.put("Accept", "application/json");
                headers.put("Authorization", "bearer " + new PreferenceManagerLogin(getApplicationContext()).getUserDetails().get("token"));
                return headers;
            }
        };
        RequestQueue requestQueue = ShareClass.getRequestQueue(getApplicationContext());
        requestQueue.add(stringRequest);
    }
}
