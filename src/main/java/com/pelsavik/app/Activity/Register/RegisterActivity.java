/*
 * Collects sign-up details, checks them locally in a fixed order, and posts them as JSON to the
 * users endpoint without an Authorization header. The first check that fails shows its toast and
 * stops, so each tap shows at most one message. The phone field is not checked and is only sent in
 * the body. The loading dialog is shown before the request, and both callbacks dismiss it. Success
 * then closes the screen, and an error is passed to response.parseVolleyErrorRegister.
 */
package com.pelsavik.app.Activity.Register;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import java.util.HashMap;
import java.util.Map;

/**
 * Sign-up screen, opened from the login screen. Name, email, phone and a password typed twice are
 * checked for empty fields and a matching confirmation, then posted to "users"; the server's
 * "hydra:description" is shown when it refuses. A created account goes back to the login screen,
 * where the user signs in.
 */
public class RegisterActivity extends AppCompatActivity {

    EditText editText_name, editText_email, editText_phone, editText_password, editText_confirm_password;
    Button button_register;
    TextView textView_login;
    ImageView imageView_back;
    LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        editText_name = findViewById(R.id.editText_name);
        editText_email = findViewById(R.id.editText_email);
        editText_phone = findViewById(R.id.editText_phone);
        editText_password = findViewById(R.id.editText_password);
        editText_confirm_password = findViewById(R.id.editText_confirm_password);
        button_register = findViewById(R.id.button_register);
        textView_login = findViewById(R.id.textView_login);
        imageView_back = findViewById(R.id.imageView_back);

        loadingDialog = new LoadingDialog(RegisterActivity.this);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.setCancelable(false);

        button_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in order and stop at the first failure. For example, an empty
                // name and an empty password together show only the name message.
                if (editText_name.getText().toString().trim().equals("")) {
                    Toast.makeText(getApplicationContext(), "Please insert your name", Toast.LENGTH_SHORT).show();
                } else if (editText_email.getText().toString().trim().equals("")) {
                    Toast.makeText(getApplicationContext(), "Please insert valid email", Toast.LENGTH_SHORT).show();
                } else if (editText_password.getText().toString().equals("")) {
                    Toast.makeText(getApplicationContext(), "Please insert valid password", Toast.LENGTH_SHORT).show();
                } else if (!editText_password.getText().toString().equals(editText_confirm_password.getText().toString())) {
                    Toast.makeText(getApplicationContext(), "Passwords do not match", Toast.LENGTH_SHORT).show();
                } else {
                    loadingDialog.show();
                    register();
                }
            }
        });

        // One listener serves both the login link and the back arrow. Finishing returns to the
        // screen that opened this one.
        View.OnClickListener toLogin = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        };
        textView_login.setOnClickListener(toLogin);
        imageView_back.setOnClickListener(toLogin);
    }

    private void register() {
        final JSONObject jsonBody = new JSONObject();
        try {
            // The name, email and phone are trimmed as the checks trimmed them. The password below
            // is sent untrimmed, matching the comparison made above.
            jsonBody.put("name", editText_name.getText().toString().trim());
            jsonBody.put("email", editText_email.getText().toString().trim());
            // The phone number goes under the key "phoneMobile" and may be empty.
            jsonBody.put("phoneMobile", editText_phone.getText().toString().trim());
            jsonBody.put("password", editText_password.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        StringRequest request = new StringRequest(Request.Method.POST, Url.url_pelsavik_app + "users", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                loadingDialog.dismiss();
                Toast.makeText(getApplicationContext(), "Your account has been created. Please sign in.", Toast.LENGTH_SHORT).show();
                // Success does not sign the user in. Closing the screen leaves the user to log in
                // with the new details.
                finish();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loadingDialog.dismiss();
                // Reading the server's refusal is handed to the shared response helper, which is
                // given the application context.
                response.parseVolleyErrorRegister(error, getApplicationContext());
            }
        }) {
            @Override
            public byte[] getBody() {
                // StandardCharsets.UTF_8 throws no checked exception, so this getBody needs no
                // try/catch.
                return jsonBody.toString().getBytes(StandardCharsets.UTF_8);
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                // No Authorization header is sent, because the user has no token before the
                // account exists.
                headers.put("Accept", "application/ld+json");
                return headers;
            }
        };
        ShareClass.getRequestQueue(getApplicationContext()).add(request);
    }
}
