/*
 * Collects the applicant's fields, checks them on the apply tap, and only then calls postApply.
 * postApply builds one JSON body from the cached profile id, the device id, the insurans_id extra
 * and the form fields, and posts it through the shared request queue. The loading dialog is shown
 * before the post, and both the response listener and the error listener dismiss it. On a
 * "success" of "true", the returned order number, email, full name and amount go to
 * BankListActivityV2 with status "tenang". Any other answer shows the server's message.
 */
package com.pelsavik.app.Activity.Main.ui.Takaful;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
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
import com.pelsavik.app.Activity.Main.ui.Billplz.BankListActivityV2;
import com.pelsavik.app.Class.LoadingDialog;
import com.pelsavik.app.Common.PreferenceManagerProfile;
import com.pelsavik.app.R;
import com.pelsavik.app.ShareClass;
import com.pelsavik.app.Url.Url;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * The MyTenang Care application form (extras insurans_id and price): the applicant's details and
 * the agreement. Apply sends takaful/apply, which answers the unpaid application; its payment goes
 * on to the bank list.
 */
public class TenangDetailsActivity extends AppCompatActivity {

    ImageView imageView_back;
    TextView textView_price;
    EditText editText_name, editText_id_no, editText_email, editText_phone, editText_address, editText_state, editText_postcode;
    RadioButton radioButton_nric, radioButton_passport;
    CheckBox checkBox_agree;
    Button button_apply;
    /**
     * A non-cancelable progress dialog that covers the request. The apply listener shows it, and
     * only postApply's two listeners dismiss it.
     */
    LoadingDialog loadingDialog;

    /**
     * Both values are set from the intent extras in onCreate. insurans_id is sent as
     * takaful_main_id, and price is only displayed, prefixed with "MYR".
     */
    String insurans_id = "";
    String price = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tenang_details);

        imageView_back = findViewById(R.id.imageView_back);
        textView_price = findViewById(R.id.textView_price);
        editText_name = findViewById(R.id.editText_name);
        radioButton_nric = findViewById(R.id.radioButton_nric);
        radioButton_passport = findViewById(R.id.radioButton_passport);
        editText_id_no = findViewById(R.id.editText_id_no);
        editText_email = findViewById(R.id.editText_email);
        editText_phone = findViewById(R.id.editText_phone);
        editText_address = findViewById(R.id.editText_address);
        editText_state = findViewById(R.id.editText_state);
        editText_postcode = findViewById(R.id.editText_postcode);
        checkBox_agree = findViewById(R.id.checkBox_agree);
        button_apply = findViewById(R.id.button_apply);

        loadingDialog = new LoadingDialog(TenangDetailsActivity.this);
        // A transparent window background, so only the dialog's own layout shows and not the
        // default dialog frame.
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back presses and outside taps cannot close the dialog while the request runs.
        loadingDialog.setCancelable(false);

        insurans_id = getIntent().getStringExtra("insurans_id");
        price = getIntent().getStringExtra("price");
        textView_price.setText("MYR " + price);
        // NRIC is the default. postApply sends "NRIC" while this button is checked and "Passport"
        // otherwise.
        radioButton_nric.setChecked(true);

        // Prefill from the cached profile
        String json = new PreferenceManagerProfile(getApplicationContext()).getUserDetails().get("KEY_JSON");
        // The profile JSON is cached under KEY_JSON. When it is absent, the name and email start
        // empty. optString returns "" for a missing key, so a profile without these keys leaves
        // the fields blank instead of throwing.
        if (json != null) {
            try {
                JSONObject profile = new JSONObject(json);
                editText_name.setText(profile.optString("name"));
                editText_email.setText(profile.optString("email"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        imageView_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        button_apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All seven text fields must differ from "" before the agreement is checked. The
                // user sees only the first failing message, so empty fields are reported before
                // the missing agreement.
                if (editText_name.getText().toString().equals("") || editText_id_no.getText().toString().equals("")
                        || editText_email.getText().toString().equals("") || editText_phone.getText().toString().equals("")
                        || editText_address.getText().toString().equals("") || editText_state.getText().toString().equals("")
                        || editText_postcode.getText().toString().equals("")) {
                    Toast.makeText(getApplicationContext(), "Please fill in all the details", Toast.LENGTH_SHORT).show();
                } else if (!checkBox_agree.isChecked()) {
                    Toast.makeText(getApplicationContext(), "Please agree to the terms and conditions", Toast.LENGTH_SHORT).show();
                } else {
                    // The dialog is shown before the request is queued, so it covers the whole
                    // round trip.
                    loadingDialog.show();
                    postApply();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // This is the reverse of the slide used when the bank list is opened from this screen.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    private void postApply() {
        // Stays "" when there is no cached profile or its "id" cannot be read, and is then sent as
        // an empty pelsavik_userid.
        String user_id = "";
        String json = new PreferenceManagerProfile(getApplicationContext()).getUserDetails().get("KEY_JSON");
        if (json != null) {
            try {
                user_id = new JSONObject(json).getString("id");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        final JSONObject object_big = new JSONObject();
        try {
            object_big.put("pelsavik_userid", user_id);
            // The device is identified as "android:" followed by the Settings.Secure ANDROID_ID.
            object_big.put("pelsavik_deviceid", "android:" + Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
            object_big.put("takaful_main_id", insurans_id);
            object_big.put("fullname", editText_name.getText().toString());
            object_big.put("id_type", radioButton_nric.isChecked() ? "NRIC" : "Passport");
            object_big.put("id_no", editText_id_no.getText().toString());
            object_big.put("email", editText_email.getText().toString());
            object_big.put("phone_no", editText_phone.getText().toString());
            object_big.put("address", editText_address.getText().toString());
            object_big.put("state", editText_state.getText().toString());
            object_big.put("postcode", editText_postcode.getText().toString());
            // Always "1", because the apply listener reaches postApply only when the agreement box
            // is checked.
            object_big.put("is_agreed", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A POST to the integrate API base plus "takaful/apply". The body comes from getBody and
        // is sent with a JSON content type.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Url.url_pelsavik_integrate_api + "takaful/apply",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Dismissed first, so the dialog closes whether the answer parses, fails
                        // or moves on to the bank list.
                        loadingDialog.dismiss();
                        try {
                            JSONObject data = new JSONObject(response);
                            // getString turns a JSON boolean true into "true", so both a string
                            // and a boolean success pass this test.
                            if (data.getString("success").equals("true")) {
                                JSONObject data_big = data.getJSONObject("data");
                                Intent intent = new Intent(getApplicationContext(), BankListActivityV2.class);
                                // These extras are what the bank list receives. The value "tenang"
                                // under "status" marks the payment as belonging to this
                                // application.
                                intent.putExtra("orderNumber", data_big.getString("order_no"));
                                intent.putExtra("status", "tenang");
                                intent.putExtra("email", data_big.getString("email"));
                                intent.putExtra("nameOnCard", data_big.getString("fullname"));
                                intent.putExtra("amount", data_big.getString("amount"));
                                startActivity(intent);
                                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            } else {
                                Toast.makeText(getApplicationContext(), data.getString("message"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The dialog is also released on a network or HTTP error, so the user can tap
                // apply again.
                loadingDialog.dismiss();
                Toast.makeText(getApplicationContext(), "Network error, please try again", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            public byte[] getBody() {
                try {
                    // Serialised when Volley asks for the body, from object_big, which was filled
                    // before the request was built.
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
                headers.put("accept", "application/json");
                // The will service requests in this document authenticate with the same
                // Url.token_wills bearer token.
                headers.put("Authorization", "Bearer " + Url.token_wills);
                return headers;
            }
        };
        // The request goes through the queue shared by ShareClass, obtained with the application
        // context.
        RequestQueue requestQueue = ShareClass.getRequestQueue(getApplicationContext());
        requestQueue.add(stringRequest);
    }
}
