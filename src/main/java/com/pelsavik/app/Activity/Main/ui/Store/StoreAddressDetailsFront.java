/*
 * Collects a delivery address for a store order and saves it to the address preference store
 * before returning to the previous screen. On create, the form is filled from two sources in turn.
 * Name and phone come from the signed-in user's profile, read from a cached JSON copy or fetched
 * once from the users/me endpoint and then cached. The address fields come from any previously
 * saved address. The country field opens a picker whose chosen name comes back through
 * onActivityResult. The payment button checks that every field has text, replaces the saved
 * address and closes the screen, and the background follows the stored theme on each resume.
 */
package com.pelsavik.app.Activity.Main.ui.Store;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.pelsavik.app.ShareClass;
import com.jdev.countryutil.CountryUtil;
import com.pelsavik.app.Adapter.PaymentAdapter;
import com.pelsavik.app.Class.LoadingDialog;
import com.pelsavik.app.Class.PaymentClass;
import com.pelsavik.app.Common.PreferenceAddressDetails;
import com.pelsavik.app.Common.PreferenceManagerFlipperCart;
import com.pelsavik.app.Common.PreferenceManagerLogin;
import com.pelsavik.app.Common.PreferenceManagerProfile;
import com.pelsavik.app.Common.PreferenceManagerTheme;
import com.pelsavik.app.R;
import com.pelsavik.app.Url.Url;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class StoreAddressDetailsFront extends AppCompatActivity {

    LinearLayout linear_background;
    ImageView imageView_back;
    Button button_payment;
    EditText editText_name,editText_phone,editText_poscode,editText_unit_no,editText_address,edittext_state,edittext_country,
            edittext_payment_method;
    PreferenceManagerLogin session;
    PreferenceAddressDetails addressDetailsSession;
    LoadingDialog loadingDialog;
    TextView textView_total,textView_total_price;
    AlertDialog.Builder dialog;
    /**
     * Both start empty and nothing in this class assigns them, so an address saved from this
     * screen always carries an empty payment code and payment id.
     */
    String payment_code = "",payment_id="";

    String price;
    String email;

    private List<PaymentClass> paymentClassList;
    private PaymentAdapter paymentAdapter;

    PreferenceManagerFlipperCart sessionFlpper;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_address_details_front);

        session = new PreferenceManagerLogin(getApplicationContext());
        addressDetailsSession = new PreferenceAddressDetails(getApplicationContext());

        linear_background = (LinearLayout) findViewById(R.id.linear_background);
        imageView_back = (ImageView)findViewById(R.id.imageView_back);
        editText_name = (EditText)findViewById(R.id.editText_name);
        editText_phone = (EditText)findViewById(R.id.editText_phone);
        editText_poscode = (EditText)findViewById(R.id.editText_poscode);
        editText_unit_no = (EditText)findViewById(R.id.editText_unit_no);
        editText_address = (EditText)findViewById(R.id.editText_address);
        button_payment = (Button) findViewById(R.id.button_payment);
        edittext_state = (EditText)findViewById(R.id.edittext_state);
        edittext_country = (EditText)findViewById(R.id.edittext_country);

        editText_name.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Medium-09.ttf"));
        editText_phone.setTypeface(Typeface.createFromAsset(getAssets(),"Avenir-Medium-09.ttf"));
        editText_poscode.setTypeface(Typeface.createFromAsset(getAssets(),"Avenir-Medium-09.ttf"));
        editText_unit_no.setTypeface(Typeface.createFromAsset(getAssets(),"Avenir-Medium-09.ttf"));
        editText_address.setTypeface(Typeface.createFromAsset(getAssets(),"Avenir-Medium-09.ttf"));
        button_payment.setTypeface(Typeface.createFromAsset(getAssets(),"Avenir-Medium-09.ttf"));
        edittext_country.setTypeface(Typeface.createFromAsset(getAssets(),"Avenir-Medium-09.ttf"));
        edittext_state.setTypeface(Typeface.createFromAsset(getAssets(),"Avenir-Medium-09.ttf"));




        imageView_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Default country; it is replaced further down if a saved address exists, or later by the
        // picker result.
        edittext_country.setText("Malaysia");
        edittext_country.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The country field is not changed here; onActivityResult sets it when a result
                // for request code 1203 arrives.
                new CountryUtil(StoreAddressDetailsFront.this)
                        .setTitle("Select Country")
                        .build();
            }
        });

        button_payment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fields are checked in turn and the first empty one shows the same toast, so the
                // message never says which field is missing. The test is for an exactly empty
                // string, so a field holding only spaces passes.
                if(editText_name.getText().toString().equals("")){
                    Toast.makeText(getApplicationContext(), "Please fill in all the information",Toast.LENGTH_SHORT).show();
                }
                else if(editText_phone.getText().toString().equals("")){
                    Toast.makeText(getApplicationContext(), "Please fill in all the information",Toast.LENGTH_SHORT).show();
                }
                else if(editText_unit_no.getText().toString().equals("")){
                    Toast.makeText(getApplicationContext(), "Please fill in all the information",Toast.LENGTH_SHORT).show();
                }
                else if(editText_address.getText().toString().equals("")){
                    Toast.makeText(getApplicationContext(), "Please fill in all the information",Toast.LENGTH_SHORT).show();
                }
                else if(editText_poscode.getText().toString().equals("")){
                    Toast.makeText(getApplicationContext(), "Please fill in all the information",Toast.LENGTH_SHORT).show();
                }
                else if(edittext_state.getText().toString().equals("")){
                    Toast.makeText(getApplicationContext(), "Please fill in all the information",Toast.LENGTH_SHORT).show();
                }
                else if(edittext_country.getText().toString().equals("")){
                    Toast.makeText(getApplicationContext(), "Please fill in all the information",Toast.LENGTH_SHORT).show();
                }
                else{

                        // Clears the earlier saved address so the next call writes the complete
                        // set of fields afresh.
                        addressDetailsSession.logoutUser();
                        // Argument order is unit number, address, postcode, state, country, an
                        // empty string, payment code, payment id. Name and phone are validated
                        // above but are not passed here.
                        addressDetailsSession.createLoginSession(
                                editText_unit_no.getText().toString(),
                                editText_address.getText().toString(),
                                editText_poscode.getText().toString(),
                                edittext_state.getText().toString(),
                                edittext_country.getText().toString(),
                                "",
                                payment_code,
                                payment_id);
                    // Closes through the overridden onBackPressed, so saving uses the same slide
                    // animation as the back arrow.
                    onBackPressed();
                }

            }
        });


        // Runs before the saved address is restored; the two fill different fields. A cached
        // profile fills name and phone at once, while a network fetch fills them later when the
        // response arrives.
        getProfile();

        // KEY_ADDRESS serves as the marker that an address was saved; when present, all five
        // fields are copied back, overwriting the default country set above.
        if(addressDetailsSession.getUserDetails().get("KEY_ADDRESS") != null) {
            editText_unit_no.setText((CharSequence) addressDetailsSession.getUserDetails().get("KEY_UNIT_NO"));
            editText_address.setText((CharSequence) addressDetailsSession.getUserDetails().get("KEY_ADDRESS"));
            editText_poscode.setText((CharSequence) addressDetailsSession.getUserDetails().get("KEY_POSCODE"));
            edittext_state.setText((CharSequence) addressDetailsSession.getUserDetails().get("KEY_STATE"));
            edittext_country.setText((CharSequence) addressDetailsSession.getUserDetails().get("KEY_COUNTRY"));
        }



    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the country picker
        if (requestCode == 1203){
            try{
                // If data is null the call throws inside the try and the exception is caught,
                // leaving the country field as it was.
                edittext_country.setText(data.getStringExtra("KEY_COUNTRY_NAME"));
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        PreferenceManagerTheme themeSession= new PreferenceManagerTheme(getApplicationContext());

        HashMap<String,String> userDetails = themeSession.getUserDetails();
        // With no stored theme, theme 1 is saved as the default and its background applied, so
        // later resumes take the else branch.
        if(userDetails.get("key") == null){
            themeSession.createLoginSession("1","Noor Theme");
            Drawable drawable = getResources().getDrawable(R.drawable.bg_theme_1);
            linear_background.setBackgroundDrawable(drawable);
        }
        else {
            // Only keys 1 to 6 and 8 have a matching background; any other stored key leaves the
            // background as the layout or an earlier resume set it.
            String theme_key = userDetails.get("key");
            if(theme_key.equals("1")){
                Drawable drawable = getResources().getDrawable(R.drawable.bg_theme_1);
                linear_background.setBackgroundDrawable(drawable);
            }
            if(theme_key.equals("2")){
                Drawable drawable = getResources().getDrawable(R.drawable.bg_theme_2);
                linear_background.setBackgroundDrawable(drawable);
            }
            if(theme_key.equals("3")){
                Drawable drawable = getResources().getDrawable(R.drawable.bg_theme_3);
                linear_background.setBackgroundDrawable(drawable);
            }
            if(theme_key.equals("4")){
                Drawable drawable = getResources().getDrawable(R.drawable.bg_theme_4);
                linear_background.setBackgroundDrawable(drawable);
            }
            if(theme_key.equals("5")){
                Drawable drawable = getResources().getDrawable(R.drawable.bg_theme_5);
                linear_background.setBackgroundDrawable(drawable);
            }
            if(theme_key.equals("6")){
                Drawable drawable = getResources().getDrawable(R.drawable.bg_theme_6);
                linear_background.setBackgroundDrawable(drawable);
            }
            if(theme_key.equals("8")){
                Drawable drawable = getResources().getDrawable(R.drawable.bg_theme_8);
                linear_background.setBackgroundDrawable(drawable);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super so the closing transition uses the slide-in-from-left,
        // slide-out-to-right pair instead of the default animation.
        this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Fills the name and phone fields from the user profile, using the cached JSON in
     * PreferenceManagerProfile and requesting users/me only when nothing is cached. Both paths
     * parse the same shape: a root object with name and email, plus a profile field holding a
     * nested object with phoneMobile. Once cached, the profile is reused on every later visit
     * without a refresh.
     */
    private void getProfile(){

        // Captured by getHeaders below; a missing token is concatenated as the text "null" in the
        // header.
        String token = session.getUserDetails().get("token");


        final PreferenceManagerProfile session_profile = new PreferenceManagerProfile(getApplicationContext());

        if(session_profile.getUserDetails().get("KEY_JSON") == null){
            StringRequest stringRequest = new StringRequest(Request.Method.GET, Url.url_pelsavik_app+"users/me",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                // The raw response is cached only after it parses, so a
                                // response of the wrong shape is fetched again next time.
                                JSONObject rootObject = new JSONObject(response);


                                // The profile value is read as a string and parsed again, which
                                // works whether it arrives as a nested object or as a JSON-encoded
                                // string.
                                JSONObject object_profile = new JSONObject(rootObject.getString("profile"));
                                email = rootObject.getString("email");
                                editText_name.setText(rootObject.getString("name"));

                                // A JSON null comes back from getString as the text "null", so
                                // this check leaves the phone field empty instead of showing that
                                // word.
                                if(!object_profile.getString("phoneMobile").equals("null")){
                                    editText_phone.setText(object_profile.getString("phoneMobile"));
                                }

                                session_profile.createLoginSession(response);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    },
                    new Response.ErrorListener() {
                        // Failures are ignored here, so name and phone stay as they are until the
                        // user types them.
                        @Override
                        public void onErrorResponse(VolleyError error) {
                        }
                    })
            {

                //This is for Headers If You Needed
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();

                    // Sends the stored token as a bearer credential and asks for a JSON reply.
                    params.put("Authorization", "bearer " + token);
                    params.put("Accept", "application/json");
                    return params;
                }



                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();


                    return params;
                }

            };

            // Volley delivers the callbacks on the main thread, which lets onResponse set the
            // EditTexts directly.
            RequestQueue requestQueue = ShareClass.getRequestQueue(getApplicationContext());
            requestQueue.add(stringRequest);
        }
        else {

            // Same parsing as the network path, but run synchronously during onCreate.
            String json = session_profile.getUserDetails().get("KEY_JSON");
            try {

                JSONObject rootObject = new JSONObject(json);


                    JSONObject object_profile = new JSONObject(rootObject.getString("profile"));
                    email = rootObject.getString("email");
                    editText_name.setText(rootObject.getString("name"));

                    if(!object_profile.getString("phoneMobile").equals("null")){
                        editText_phone.setText(object_profile.getString("phoneMobile"));
                    }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }




    }


    /**
     * Shows the server's error text when a failed response carries a body: the body is decoded as
     * UTF-8, parsed as JSON, and its hydra:description value is shown in a toast. With no network
     * response, such as a timeout or no connection, a generic retry toast appears instead. A body
     * that is not JSON or lacks that key is caught with no toast at all.
     */
    public  void  parseVolleyError(VolleyError error){
        try {
            if (error.networkResponse != null) {
                String responseBody = new String(error.networkResponse.data, "utf-8");
                JSONObject data = new JSONObject(responseBody);
                String message = data.getString("hydra:description");
                Toast.makeText(getApplicationContext(),message.toString(),Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getApplicationContext(),"Please try again",Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException | UnsupportedEncodingException e) {
        }
    }



}
