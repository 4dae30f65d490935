/*
 * Collects the buyer's contact and shipping details, loads the payment methods the server offers
 * for the current cart, and forwards everything to StoreCheckout. onCreate wires the views and
 * listeners, fills name, email and phone from a cached profile or a GET to users/me, posts the
 * cart as an order group to get payment methods, and refills any saved address. The payment picker
 * dialog, payment_code, payment_id and email are set by network callbacks after onCreate returns,
 * so the checkout button reads whatever they hold when it is pressed. Checkout goes ahead only
 * when every field is filled and a payment method has been picked.
 */
package com.pelsavik.app.Activity.Main.ui.Store;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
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
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.pelsavik.app.ShareClass;
import com.jdev.countryutil.CountryUtil;
import com.pelsavik.app.Adapter.PaymentAdapter;
import com.pelsavik.app.Class.LoadingDialog;
import com.pelsavik.app.Class.PaymentClass;
import com.pelsavik.app.Common.PreferenceAddressDetails;
import com.pelsavik.app.Common.PreferenceCurrency;
import com.pelsavik.app.Common.PreferenceManagerFlipperCart;
import com.pelsavik.app.Common.PreferenceManagerLogin;
import com.pelsavik.app.Common.PreferenceManagerProfile;
import com.pelsavik.app.Common.PreferenceManagerTheme;
import com.pelsavik.app.R;
import com.pelsavik.app.Url.Url;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StoreAddressDetails extends AppCompatActivity {

    LinearLayout linear_background;

    ImageView imageView_back;

    /**
     * Shipping and contact inputs; all seven must be non-empty before checkout proceeds, and the
     * five from unit number to country are also written to the address preferences.
     */
    EditText editText_name, editText_phone, editText_unit_no, editText_address, editText_poscode, edittext_state, edittext_country;

    LoadingDialog loadingDialog;

    PreferenceManagerLogin session;
    PreferenceAddressDetails addressDetailsSession;
    PreferenceManagerFlipperCart sessionFlpper;

    Button button_payment;

    TextView textView_total_price, textView_total;

    /**
     * Total passed in by the caller under the "price" extra and shown unchanged; it stays null
     * when the extra is absent.
     */
    String price;

    /**
     * Set from the profile JSON by getProfile and forwarded to checkout; null until the profile is
     * read or fetched.
     */
    String email;

    /**
     * Empty string means no payment method has been chosen; the dialog's click handler sets it,
     * and the checkout button refuses to continue while it is empty.
     */
    String payment_code = "";

    /**
     * Server id of the chosen payment method, set together with payment_code and forwarded with
     * it.
     */
    String payment_id = "";

    /**
     * Built only inside the payment-methods response handler, so it stays null if that request
     * fails or its JSON does not parse.
     */
    AlertDialog.Builder dialog;

    /**
     * Backing list shared with paymentAdapter; the dialog's "which" index is used directly as a
     * position in this list, so both must refer to the same instance.
     */
    private List<PaymentClass> paymentClassList;
    private PaymentAdapter paymentAdapter;

    /**
     * Shows the chosen method's name; tapping it opens the picker dialog.
     */
    EditText edittext_payment_method;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_address_details);

        // Without the extra, price stays null and the total view is set to null.
        if (getIntent().hasExtra("price")){
            price = getIntent().getStringExtra("price");
        }

        session = new PreferenceManagerLogin(getApplicationContext());
        addressDetailsSession = new PreferenceAddressDetails(getApplicationContext());
        sessionFlpper = new PreferenceManagerFlipperCart(getApplicationContext());

        // Transparent, non-cancelable loading dialog; the payment-methods callbacks dismiss it on
        // both success and error.
        loadingDialog = new LoadingDialog(StoreAddressDetails.this);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.setCancelable(false);

        linear_background = findViewById(R.id.linear_background);

        imageView_back = findViewById(R.id.imageView_back);

        editText_name = findViewById(R.id.editText_name);
        editText_phone = findViewById(R.id.editText_phone);
        editText_poscode = findViewById(R.id.editText_poscode);
        editText_unit_no = findViewById(R.id.editText_unit_no);
        editText_address = findViewById(R.id.editText_address);

        button_payment = findViewById(R.id.button_payment);

        textView_total_price = findViewById(R.id.textView_total_price);
        textView_total = findViewById(R.id.textView_total);

        edittext_payment_method = findViewById(R.id.edittext_payment_method);

        edittext_state = findViewById(R.id.edittext_state);
        edittext_country = findViewById(R.id.edittext_country);

        editText_name.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Medium-09.ttf"));
        editText_phone.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Medium-09.ttf"));
        editText_poscode.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Medium-09.ttf"));
        editText_unit_no.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Medium-09.ttf"));
        editText_address.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Medium-09.ttf"));

        button_payment.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Medium-09.ttf"));

        edittext_country.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Medium-09.ttf"));
        edittext_state.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Medium-09.ttf"));

        textView_total_price.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Book-01.ttf"));
        textView_total.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Black-03.ttf"));

        // The total view is also the source of the "price" extra sent to checkout, so this is the
        // value forwarded.
        textView_total_price.setText(price);

        imageView_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Default only; a saved address restored at the end of onCreate or a country picker result
        // replaces it.
        edittext_country.setText("Malaysia");

        // The picker is expected to report back through onActivityResult, which writes the chosen
        // country name into this field.
        edittext_country.setOnClickListener(v -> {
            new CountryUtil(StoreAddressDetails.this)
                    .setTitle("Select Country")
                    .build();
        });

        edittext_payment_method.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog only exists once the payment methods have been loaded
                if (dialog != null) {
                    dialog.show();
                }
            }
        });

        // Fields are checked in form order and the first empty one stops the chain with the same
        // toast; whitespace-only text counts as filled.
        button_payment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    if (editText_name.getText().toString().equals("")){
                        Toast.makeText(getApplicationContext(), "Please fill in all the information", Toast.LENGTH_SHORT).show();
                    }
                    else if (editText_phone.getText().toString().equals("")){
                        Toast.makeText(getApplicationContext(), "Please fill in all the information", Toast.LENGTH_SHORT).show();
                    }
                    else if (editText_unit_no.getText().toString().equals("")){
                        Toast.makeText(getApplicationContext(), "Please fill in all the information", Toast.LENGTH_SHORT).show();
                    }
                    else if (editText_address.getText().toString().equals("")){
                        Toast.makeText(getApplicationContext(), "Please fill in all the information", Toast.LENGTH_SHORT).show();
                    }
                    else if (editText_poscode.getText().toString().equals("")){
                        Toast.makeText(getApplicationContext(), "Please fill in all the information", Toast.LENGTH_SHORT).show();
                    }
                    else if (edittext_state.getText().toString().equals("")){
                        Toast.makeText(getApplicationContext(), "Please fill in all the information", Toast.LENGTH_SHORT).show();
                    }
                    else if (edittext_country.getText().toString().equals("")){
                        Toast.makeText(getApplicationContext(), "Please fill in all the information", Toast.LENGTH_SHORT).show();
                    }
                    else {

                        // Reached once every field is non-empty: the address record is reset and
                        // rewritten before the payment check, so the address is kept even when the
                        // user still has to pick a method. Name and phone are not part of it.
                        addressDetailsSession.logoutUser();

                        // The values stored here are the ones onCreate reads back through
                        // getUserDetails on a later visit to prefill the form.
                        addressDetailsSession.createLoginSession(editText_unit_no.getText().toString(),
                                editText_address.getText().toString(),
                                editText_poscode.getText().toString(),
                                edittext_state.getText().toString(),
                                edittext_country.getText().toString(),
                                edittext_payment_method.getText().toString(),
                                payment_code,
                                payment_id);

                        // payment_code is non-empty only after a tap in the picker dialog, which
                        // exists only after the methods request succeeded.
                        if (!payment_code.equals("")) {

                            Intent intent = new Intent(getApplicationContext(), StoreCheckout.class);
                            // The price comes from the total view rather than the field, so it
                            // matches what the user saw.
                            intent.putExtra("price", textView_total_price.getText().toString());
                            intent.putExtra("name", editText_name.getText().toString());
                            intent.putExtra("email", email);
                            intent.putExtra("phone_number", editText_phone.getText().toString());
                            intent.putExtra("unit_no", editText_unit_no.getText().toString());
                            intent.putExtra("address", editText_address.getText().toString());
                            intent.putExtra("postcode", editText_poscode.getText().toString());
                            intent.putExtra("state", edittext_state.getText().toString());
                            intent.putExtra("country", edittext_country.getText().toString());
                            intent.putExtra("payment_method", edittext_payment_method.getText().toString());
                            intent.putExtra("payment_method_code", payment_code);
                            intent.putExtra("payment_id", payment_id);
                            startActivity(intent);
                            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                        } else if (payment_code.equals("")){
                            Toast.makeText(getApplicationContext(), "Please select payment method", Toast.LENGTH_SHORT).show();
                        }

                    }

            }
        });

        // Both calls start network work that finishes later; only the cached-profile branch of
        // getProfile fills fields before the next line runs.
        getProfile();

        getPaymentMethodV2();

        // The saved address is restored only when an address was stored; this overrides the
        // "Malaysia" default but leaves name and phone to getProfile.
        if (addressDetailsSession.getUserDetails().get("KEY_ADDRESS") != null){
            editText_unit_no.setText(addressDetailsSession.getUserDetails().get("KEY_UNIT_NO"));
            editText_address.setText(addressDetailsSession.getUserDetails().get("KEY_ADDRESS"));
            editText_poscode.setText(addressDetailsSession.getUserDetails().get("KEY_POSCODE"));
            edittext_state.setText(addressDetailsSession.getUserDetails().get("KEY_STATE"));
            edittext_country.setText(addressDetailsSession.getUserDetails().get("KEY_COUNTRY"));
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result of the country picker started by CountryUtil
        if (requestCode == 1203){
            // If the picker returns without an Intent, data is null and the call throws; the catch
            // leaves the previous country in place.
            try {
                edittext_country.setText(data.getStringExtra("KEY_COUNTRY_NAME"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * The background is chosen on every resume, so a theme changed on another screen takes effect
     * on return.
     */
    protected void onResume() {
        super.onResume();

        PreferenceManagerTheme sessionTheme = new PreferenceManagerTheme(getApplicationContext());
        HashMap<String, String> user1 = sessionTheme.getUserDetails();

        // With no stored key, theme "1" is saved as the default and its background is applied at
        // once.
        if (user1.get("key") == null) {
            sessionTheme.createLoginSession("1","Noor Theme");

            Drawable drawable = getResources().getDrawable(R.drawable.bg_theme_1);
            linear_background.setBackgroundDrawable(drawable);
        } else {
            String key_value = user1.get("key");

            // Each key is compared on its own; a stored value that matches none of these checks
            // leaves the layout's own background.
            if (key_value.equals("1")){

                Drawable drawable = getResources().getDrawable(R.drawable.bg_theme_1);
                linear_background.setBackgroundDrawable(drawable);

            }
            if (key_value.equals("2")){

                    Drawable drawable = getResources().getDrawable(R.drawable.bg_theme_2);
                    linear_background.setBackgroundDrawable(drawable);

                }
            if (key_value.equals("3")){

                    Drawable drawable = getResources().getDrawable(R.drawable.bg_theme_3);
                linear_background.setBackgroundDrawable(drawable);

                }
            if (key_value.equals("4")){

                    Drawable drawable = getResources().getDrawable(R.drawable.bg_theme_4);
                linear_background.setBackgroundDrawable(drawable);
                }
            if (key_value.equals("5")){

                    Drawable drawable = getResources().getDrawable(R.drawable.bg_theme_5);
                linear_background.setBackgroundDrawable(drawable);
                }
            if (key_value.equals("6")){

                    Drawable drawable = getResources().getDrawable(R.drawable.bg_theme_6);
                linear_background.setBackgroundDrawable(drawable);
                }
            if (key_value.equals("8")){

                    Drawable drawable = getResources().getDrawable(R.drawable.bg_theme_8);
                linear_background.setBackgroundDrawable(drawable);
                }
        }

    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        // Slides opposite to the forward transition used when opening checkout.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Fills email, name and phone either from the cached users/me JSON or, if none is cached, from
     * a fresh GET whose body is then cached.
     */
    private void getProfile() {

        // Bearer token from the login preferences; it is captured here and sent in the request
        // headers.
        String token = session.getUserDetails().get("token");

        PreferenceManagerProfile session_profile = new PreferenceManagerProfile(getApplicationContext());

        // A stored KEY_JSON skips the network entirely, so the fields come from the last cached
        // profile even if it has since changed on the server.
        if (session_profile.getUserDetails().get("KEY_JSON") == null) {

            StringRequest request = new StringRequest(Request.Method.GET, Url.url_pelsavik_app + "users/me",
                    new com.android.volley.Response.Listener<String>() {
                        @Override
                        public void onResponse(String s) {

                            try {

                                // The response is cached only after it parses, so a response
                                // of the wrong shape is fetched again next time.
                                JSONObject json = new JSONObject(s);

                                // "profile" is read as a string and parsed again, so it may arrive
                                // as a nested object or as JSON text.
                                JSONObject profile = new JSONObject(json.getString("profile"));

                                email = json.getString("email");

                                editText_name.setText(json.getString("name"));

                                // org.json's getString turns a JSON null into the text "null";
                                // this check leaves the phone field empty in that case. A missing
                                // phoneMobile key throws instead and skips the caching below.
                                if (!profile.getString("phoneMobile").equals("null")){
                                    editText_phone.setText(profile.getString("phoneMobile"));
                                }

                                // The raw response string is cached only after every read above
                                // succeeded.
                                session_profile.createLoginSession(s);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }, new com.android.volley.Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {

                    // Shows the server's error description or a generic retry message.
                    parseVolleyError(volleyError);

                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<>();
                    headers.put("Authorization", "bearer " + token);
                    headers.put("Accept","application/json");
                    return headers;
                }

                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();
                    return params;
                }
            };

            ShareClass.getRequestQueue(getApplicationContext()).add(request);

        } else {

            // Same parsing as the network branch, but it runs synchronously within onCreate.
            String json = session_profile.getUserDetails().get("KEY_JSON");

            try {
                JSONObject json_ = new JSONObject(json);

                JSONObject profile = new JSONObject(json_.getString("profile"));

                email = json_.getString("email");

                editText_name.setText(json_.getString("name"));

                if (!profile.getString("phoneMobile").equals("null")){
                    editText_phone.setText(profile.getString("phoneMobile"));
                }

            } catch (JSONException ex) {
                ex.printStackTrace();
            }

        }
    }



    private void getPaymentMethod() {

        paymentClassList = new ArrayList<>();

        paymentAdapter = new PaymentAdapter(paymentClassList, getApplicationContext());

        String token = session.getUserDetails().get("token");

        StringRequest request = new StringRequest(Request.Method.GET, Url.url_pelsavik_app + "commerce/payments/methods",
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {

                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "bearer " + token );
                headers.put("accept","application/ld+json");
                return headers;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                return params;
            }
        };

        ShareClass.getRequestQueue(getApplicationContext()).add(request);

    }

    /**
     * Builds the order-group body from the cart JSON stored under KEY_DETAILS, posts it, and turns
     * the returned methods into the picker dialog.
     */
    private void getPaymentMethodV2() {

        // A new list and adapter are made on each call; the dialog built in the response handler
        // uses this adapter, so the "which" index lines up with this list.
        paymentClassList = new ArrayList<>();

        paymentAdapter = new PaymentAdapter(paymentClassList, getApplicationContext());

        String token = session.getUserDetails().get("token");

        // Supplies the currency code sent with the order group.
        PreferenceCurrency sessionCurrency = new PreferenceCurrency(getApplicationContext());

        PreferenceManagerFlipperCart sessionCart = new PreferenceManagerFlipperCart(getApplicationContext());
        String s = sessionCart.getUserDetails().get("KEY_DETAILS");

        JSONObject checkoutOrderInputJsonObject = new JSONObject();

        JSONArray checkoutOrderInputArray = new JSONArray();

        // If parsing fails anywhere in the loop, none of the three top-level keys is added and the
        // body is sent as an empty object.
        try {

            JSONArray items = new JSONArray(s);

            // One order per cart entry, carrying its variants and store
            for (int index = 0; index < items.length(); index++) {

                JSONObject itemObj = items.getJSONObject(index);

                JSONObject checkoutOrderInputValueLoop = new JSONObject();

                JSONArray orderitemsJsonArray = new JSONArray();

                JSONArray itemDetailsJsonArray = new JSONArray(itemObj.getString("shop"));

                // When one entry holds several shop objects, their variants go into a single
                // orderItems list, and "store" ends up holding the last shop's store_id.
                for (int index1 = 0; index1 < itemDetailsJsonArray.length(); index1++) {

                    JSONObject itemDetailsJsonObject = itemDetailsJsonArray.getJSONObject(index1);
                    JSONArray variantNewJsonArray = new JSONArray(itemDetailsJsonObject.getString("variants"));

                    for (int i = 0; i < variantNewJsonArray.length(); i++) {

                        JSONObject temp = variantNewJsonArray.getJSONObject(i);

                        JSONObject temp2 = new JSONObject();

                        temp2.put("productVariant", temp.getString("@id"));
                        // getInt throws if quantity is missing or not numeric, which abandons the
                        // whole body.
                        temp2.put("quantity", temp.getInt("quantity"));

                        orderitemsJsonArray.put(temp2);

                    }

                    checkoutOrderInputValueLoop.put("store", itemDetailsJsonObject.getString("store_id"));

                }

                checkoutOrderInputValueLoop.put("orderItems", orderitemsJsonArray);

                checkoutOrderInputArray.put(checkoutOrderInputValueLoop);

            }

            // Payment gateway identifiers sent as "clientGatewaySupports"; the server may consider
            // them when deciding which methods to return.
            JSONArray array = new JSONArray();
            array.put("mobi");
            array.put("split");
            array.put("billplz");

            checkoutOrderInputJsonObject.put("clientGatewaySupports",array);
            // A missing currency code makes put receive null, which leaves the key out of the
            // body.
            checkoutOrderInputJsonObject.put("currencyCode",sessionCurrency.getUserDetails().get("KEY_CODE"));
            checkoutOrderInputJsonObject.put("orders", checkoutOrderInputArray);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        StringRequest request = new StringRequest(Request.Method.POST, Url.url_pelsavik_app + "commerce/payments/methods/order-group",
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {

                        loadingDialog.dismiss();

                        try {
                            JSONObject object = new JSONObject(s);

                            // The methods arrive under "hydra:member"; each must have @id, @type,
                            // id, code and name, or the loop throws and no dialog is built.
                            JSONArray array = new JSONArray(object.getString("hydra:member"));

                            for (int i = 0; i < array.length(); i++){

                                JSONObject object1 = array.getJSONObject(i);

                                PaymentClass paymentClass = new PaymentClass(
                                        object1.getString("@id"),
                                        object1.getString("@type"),
                                        object1.getString("id"),
                                        object1.getString("code"),
                                        object1.getString("name")
                                );

                                paymentClassList.add(paymentClass);

                            }

                            // The builder is kept in the field and shown from the payment-method
                            // field's click handler.
                            dialog = new AlertDialog.Builder(StoreAddressDetails.this);
                            dialog.create();
                            dialog.setTitle("Select Payment Method");
                            dialog.setAdapter(paymentAdapter, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    // "which" is the tapped row; it indexes paymentClassList
                                    // because the adapter wraps that same list.
                                    PaymentClass paymentClass =  paymentClassList.get(which);

                                    // These two fields are what the checkout button checks and
                                    // forwards.
                                    payment_code = paymentClass.getCode();

                                    payment_id = paymentClass.getId();

                                    edittext_payment_method.setText(paymentClassList.get(which).getName());

                                }
                            });

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

                loadingDialog.dismiss();

                parseVolleyError(volleyError);

            }
        }) {
            @Override
            public byte[] getBody() {
                try {
                    return checkoutOrderInputJsonObject.toString() == null ? null : checkoutOrderInputJsonObject.toString().getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", new Object[]{checkoutOrderInputJsonObject.toString(), "utf-8"}); return null;
                }
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Requests a JSON-LD response, which is what carries the hydra keys read above.
                Map<String, String> headers = new HashMap<>();
                headers.put("accept","application/ld+json");
                headers.put("Authorization", "bearer " + token);
                return headers;
            }

            @Override
            public String getBodyContentType() {
                return "application/ld+json";
            }
        };

        ShareClass.getRequestQueue(getApplicationContext()).add(request);

    }

    /**
     * A response body is decoded as UTF-8 JSON and its "hydra:description" is shown; with no
     * network response a generic retry toast is shown. A body that is not JSON or has no such key
     * shows nothing.
     */
    public void parseVolleyError(VolleyError error) {

        try {
            if (error.networkResponse != null) {

                String responseBody = new String(error.networkResponse.data, "utf-8");
                JSONObject jsonObject = new JSONObject(responseBody);

                Toast.makeText(getApplicationContext(), jsonObject.getString("hydra:description").toString(), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getApplicationContext(), "Please try again", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException exception) {
        } catch (UnsupportedEncodingException e) {
        }
    }


}
