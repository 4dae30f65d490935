/*
 * Runs the donation checkout for an amount passed in by intent. On start, getProfile loads the
 * user from the cached profile or from the users/me endpoint, fills the contact fields and then
 * calls getListDonate, which fills the breakdown list from the server. The donate button checks
 * the fields and opens a slide-up confirmation panel. Confirming calls donateNow, which posts the
 * donation and chains into getPaymentMethod. The chosen payment method then opens a bank list
 * screen or goes through createdDataStripe to a web checkout. user_id and list are set during
 * loading and read later by donateNow, and the single loading dialog is shown before each chain
 * and dismissed in its callbacks.
 */
package com.pelsavik.app.Activity.Main.ui.Tabarru.V2;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.mancj.slideup.SlideUp;
import com.mancj.slideup.SlideUpBuilder;
import com.pelsavik.app.Activity.Main.ui.Billplz.BankListActivityV2;
import com.pelsavik.app.Activity.Main.ui.Billplz.WebViewPaymentActivity;
import com.pelsavik.app.Activity.Main.ui.GlobalHistory.GlobalHistoryActivity;
import com.pelsavik.app.Adapter.DonateNowAdapter;
import com.pelsavik.app.Adapter.PaymentAdapter;
import com.pelsavik.app.Class.DonateNowClass;
import com.pelsavik.app.Class.LoadingDialogV2;
import com.pelsavik.app.Class.PaymentClass;
import com.pelsavik.app.Common.PreferenceLanguage;
import com.pelsavik.app.Common.PreferenceManagerCountryTabarru;
import com.pelsavik.app.Common.PreferenceManagerLogin;
import com.pelsavik.app.Common.PreferenceManagerProfile;
import com.pelsavik.app.R;
import com.pelsavik.app.ShareClass;
import com.pelsavik.app.Url.Url;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DonateNowActivity extends AppCompatActivity {
    ImageView imageView_history, imageView_back;
    RecyclerView rv_details;
    EditText editText_email, editText_name, editText_phone;
    Button button_donate, button_action, button_action_dismiss;
    /**
     * user_id stays empty unless a profile was parsed. When it is empty, each request identifies
     * the caller by device_id under "did" instead of "uid". amount holds the intent extra with
     * commas stripped.
     */
    String user_id = "", device_id = "", amount = "";
    /**
     * Breakdown rows rebuilt by getListDonate. donateNow reads them later to build its "cid"
     * array, so it depends on getListDonate having run first.
     */
    private List<DonateNowClass> list;
    PreferenceManagerLogin session;
    PreferenceManagerCountryTabarru sessionCountry;
    LoadingDialogV2 loadingDialogV2;
    private DonateNowAdapter adapter;
    RadioButton radioButton_anonymouse;
    /**
     * Toggled by the anonymous radio button and sent as the JSON boolean "is_anonymous".
     */
    boolean status_anonymous = false;
    SlideUp slideUp_dialog;
    LinearLayout linear_main_user_details, linear_dim;
    AlertDialog.Builder dialog;
    /**
     * Set from the entry picked in the payment-method dialog. Only payment_method_code decides
     * what happens next.
     */
    String payment_id, payment_method_code;
    private List<PaymentClass> paymentClassList;
    private PaymentAdapter paymentAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_donate_now);
        // Strips grouping commas so the server receives a plain number, e.g. "1,250.00" becomes
        // "1250.00".
        amount = getIntent().getStringExtra("amount").replace(",", "");
        // The "android:" prefix is kept as part of the identifier sent under "did".
        device_id = "android:" + Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        session = new PreferenceManagerLogin(getApplicationContext());
        sessionCountry = new PreferenceManagerCountryTabarru(getApplicationContext());
        loadingDialogV2 = new LoadingDialogV2(this);
        // The transparent window shows only the dialog's own layout. Making it non-cancelable
        // keeps it on screen until a request callback dismisses it.
        loadingDialogV2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialogV2.setCancelable(false);

        imageView_history = findViewById(R.id.imageView_history);
        imageView_back = findViewById(R.id.imageView_back);
        rv_details = findViewById(R.id.rv_details);
        editText_email = findViewById(R.id.editText_email);
        editText_name = findViewById(R.id.editText_name);
        editText_phone = findViewById(R.id.editText_phone);
        button_donate = findViewById(R.id.button_donate);
        radioButton_anonymouse = findViewById(R.id.radioButton_anonymouse);
        button_action_dismiss = findViewById(R.id.button_action_dismiss);
        button_action = findViewById(R.id.button_action);
        linear_main_user_details = findViewById(R.id.linear_main_user_details);
        linear_dim = findViewById(R.id.linear_dim);
        // The dim overlay stays hidden until the donate button opens the confirmation panel, and
        // each path that hides the panel hides it again.
        linear_dim.setVisibility(View.GONE);

        imageView_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), GlobalHistoryActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        // The confirmation panel starts hidden and slides in from the bottom. Both listener
        // callbacks are empty, so visibility is tracked only through slideUp_dialog.isVisible().
        slideUp_dialog = new SlideUpBuilder(linear_main_user_details)
                .withListeners(new SlideUp.Listener.Events() {
                    @Override
                    public void onSlide(float percent) {
                    }

                    @Override
                    public void onVisibilityChanged(int visibility) {
                    }
                })
                .withStartGravity(Gravity.BOTTOM)
                .withLoggingEnabled(true)
                .withGesturesEnabled(true)
                .withStartState(SlideUp.State.HIDDEN)
                .build();


        // Shows the loader before closing the panel. The loader stays up through donateNow and
        // getPaymentMethod until the payment-methods request answers or one of the requests fails.
        button_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadingDialogV2.show();
                linear_dim.setVisibility(View.GONE);
                slideUp_dialog.hide();
                donateNow();
            }
        });

        button_action_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                linear_dim.setVisibility(View.GONE);
                slideUp_dialog.hide();
            }
        });

        imageView_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        // The selected flag serves as the toggle state, because clicking a RadioButton by itself
        // only ever checks it. With this, a second click clears both the check mark and
        // status_anonymous.
        radioButton_anonymouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!radioButton_anonymouse.isSelected()) {
                    status_anonymous = true;
                    radioButton_anonymouse.setChecked(true);
                    radioButton_anonymouse.setSelected(true);
                } else {
                    status_anonymous = false;
                    radioButton_anonymouse.setChecked(false);
                    radioButton_anonymouse.setSelected(false);
                }
            }
        });


        // Fields are checked in the order name, phone, email, and only the first empty one gets
        // the error. A value of only spaces is not equal to "" and passes.
        button_donate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (editText_name.getText().toString().equals("")) {
                    editText_name.setError("Enter value");
                } else if (editText_phone.getText().toString().equals("")) {
                    editText_phone.setError("Enter value");
                } else if (editText_email.getText().toString().equals("")) {
                    editText_email.setError("Enter value");
                } else {

                    linear_dim.setVisibility(View.VISIBLE);
                    slideUp_dialog.show();

                }
            }
        });


        // The loader shown here is dismissed by getListDonate's callbacks. Every path out of
        // getProfile, success or failure, ends in getListDonate.
        loadingDialogV2.show();

        getProfile();
    }

    @Override
    public void onBackPressed() {

        // Back closes the confirmation panel first, so a second back press is needed to leave the
        // screen.
        if (slideUp_dialog.isVisible()) {
            slideUp_dialog.hide();
            linear_dim.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
    }

    /**
     * Sends the donation with the contact fields, the anonymity flag, the country, the amount and
     * the organisation pay types shown in the list. On success it moves on to payment-method
     * selection.
     */
    private void donateNow() {
        PreferenceLanguage session_language = new PreferenceLanguage(getApplicationContext());
        HashMap<String, String> subLanguage = session_language.getUserDetails();
        String id_language = subLanguage.get("KEY_LANGUAGE");

        HashMap<String, String> subscriberCountry = sessionCountry.getUserDetails();
        String countryId = subscriberCountry.get("id");

        JSONObject jsonBig = new JSONObject();
        try {
            // Same identity rule as getListDonate: a logged-in user is sent as "uid", a guest as
            // "did". "lang" is sent in both cases.
            if (user_id.equals("")) {
                jsonBig.put("did", device_id);
                jsonBig.put("lang", id_language);
            } else {
                jsonBig.put("uid", user_id);
                jsonBig.put("lang", id_language);
            }
            jsonBig.put("name", editText_name.getText().toString());
            jsonBig.put("email", editText_email.getText().toString());
            jsonBig.put("phone_no", editText_phone.getText().toString());
            jsonBig.put("is_anonymous", status_anonymous);
            jsonBig.put("country_id", countryId);
            jsonBig.put("amount", amount);

            // Collects each row's orgPayType in list order. For rows with pay types A and B, "cid"
            // becomes ["A","B"].
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < list.size(); i++) {
                jsonArray.put(list.get(i).getOrgPayType());
            }

            // A JSONException here is only printed, so the request still goes out with whatever
            // keys were put before the failure.
            jsonBig.put("cid", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // On success the loader is not dismissed here. The currency is read from the country
        // preferences and passed with the returned "data" object, which carries order_id and
        // amount, to getPaymentMethod.
        StringRequest request = new StringRequest(Request.Method.POST,
                Url.url_pelsavik_integrate_api + "tabarru/donate-now",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            boolean status = jsonObject.getBoolean("success");
                            if (status) {
                                HashMap<String, String> subscriberCountry = sessionCountry.getUserDetails();
                                String currency = subscriberCountry.get("currency");
                                JSONObject jsonObject_data = jsonObject.getJSONObject("data");
                                getPaymentMethod(jsonObject_data, currency);
                            } else {
                                loadingDialogV2.dismiss();
                                Toast.makeText(getApplicationContext(), "error create data", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            // A response that is not JSON or has no boolean "success" is rethrown
                            // unchecked from the callback.
                            throw new RuntimeException(e);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The loader is dismissed first so it cannot stay up on any failure. A server body
                // with "success" false has its "log" text shown in an alert. Other bodies are
                // dropped silently.
                loadingDialogV2.dismiss();
                // No response body when the request failed before reaching the server
                if (error.networkResponse == null) {
                    return;
                }
                try {
                    String error_response = new String(error.networkResponse.data, "utf-8");
                    JSONObject object = new JSONObject(error_response);
                    Boolean sucess = object.getBoolean("success");
                    if (sucess == false) {
                        new androidx.appcompat.app.AlertDialog.Builder(DonateNowActivity.this)
                                // set message, title, and icon
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .setTitle("Error Message")
                                .setMessage(object.getString("log"))
                                .setPositiveButton("Okay", (dialog, whichButton) -> {
                                })
                                .show();

                    }
                } catch (JSONException | UnsupportedEncodingException e) {

                }

            }
        })

        {
            @Override
            public byte[] getBody() {
                try {
                    // The body is the JSON built above, encoded as UTF-8.
                    return jsonBig == null ? null : jsonBig.toString().getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", jsonBig.toString(), "utf-8");
                    return null;
                }
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("accept", "application/json");
                params.put("Content-Type", "application/json");
                // Uses the fixed token from Url, not the logged-in user's token.
                params.put("Authorization", "Bearer " + Url.token_wills);
                return params;
            }
        };
        // Sets zero retries, so Volley does not resend this donation POST after a timeout or
        // failure.
        request.setRetryPolicy(new DefaultRetryPolicy(0, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Requests go through the queue shared by ShareClass instead of a queue created per call.
        RequestQueue requestQueue = ShareClass.getRequestQueue(getApplicationContext());
        requestQueue.add(request);
    }


    /**
     * Builds a new list and adapter on each call, so repeated confirmations never mix in earlier
     * methods. The adapter wraps the same list that the response loop fills.
     */
    private void getPaymentMethod(JSONObject jsonObject_data, String currency) {
        paymentClassList = new ArrayList<>();
        paymentAdapter = new PaymentAdapter(paymentClassList, getApplicationContext());

        HashMap<String, String> subscriber = session.getUserDetails();
        String token = subscriber.get("token");


        // Each %5B%5D is the URL-encoded "[]" of a repeated array parameter. The server receives
        // the three gateways mobi, billplz and stripe plus the currency code.
        StringRequest request = new StringRequest(Request.Method.GET, Url.url_pelsavik_app + "payments/methods?" + "client_gateway_support%5B%5D=mobi" +
                "&client_gateway_support%5B%5D=billplz"+
                "&client_gateway_support%5B%5D=stripe"

                + "&currency_code=" + currency, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // This dismissal ends the loading that began when the confirmation button was
                // tapped.
                loadingDialogV2.dismiss();
                try {
                    JSONArray result = new JSONArray(response);
                    for (int i = 0; i < result.length(); i++) {
                        JSONObject json = result.getJSONObject(i);
                        // Each entry's "id" fills both the first and third constructor arguments.
                        // A missing key in any entry aborts the whole list and goes to the toast
                        // below.
                        PaymentClass paymentClass = new PaymentClass(json.getString("id"), json.getString("type"), json.getString("id"), json.getString("code"), json.getString("name"));
                        paymentClassList.add(paymentClass);
                    }

                    dialog = new AlertDialog.Builder(DonateNowActivity.this);
                    dialog.create();
                    dialog.setTitle("Select Payment Method");
                    // The dialog rows come from paymentAdapter. pos indexes paymentClassList,
                    // which backs that adapter, so both refer to the same entry.
                    dialog.setAdapter(paymentAdapter, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int pos) {
                            PaymentClass paymentClass = paymentClassList.get(pos);
                            payment_id = paymentClass.getId();
                            payment_method_code = paymentClass.getCode();

                            try {

                                // Only these two codes lead anywhere. Choosing any other method
                                // closes the dialog with no further action.
                                if (payment_method_code.equals("billplz-fpx-direct")) {
                                    Intent intent = new Intent(getApplicationContext(), BankListActivityV2.class);
                                    // Order number and amount come from the server's donate-now
                                    // response, not from the local amount field. "tabarru_global"
                                    // tells the next screen which kind of payment this is.
                                    intent.putExtra("orderNumber", jsonObject_data.getString("order_id"));
                                    intent.putExtra("email", editText_email.getText().toString());
                                    intent.putExtra("nameOnCard", editText_name.getText().toString());
                                    intent.putExtra("status", "tabarru_global");
                                    intent.putExtra("amount", jsonObject_data.getString("amount"));
                                    startActivity(intent);
                                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                } else if (payment_method_code.equals("stripe-checkout")) {
                                    // The loader is shown again and stays up until the Stripe
                                    // initiation request answers.
                                    loadingDialogV2.show();
                                    createdDataStripe(jsonObject_data, currency);


                                }


                            } catch (JSONException e) {
                                // A "data" object without order_id or amount is rethrown unchecked
                                // from the click handler.
                                throw new RuntimeException(e);
                            }
                        }
                    });

                    dialog.show();
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A payment-methods body that is not a JSON array, or an entry missing a key,
                    // ends here without opening the dialog.
                    Toast.makeText(getApplicationContext(), "error load payment method", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network or HTTP failure also dismisses the loader, so the screen becomes
                // usable again.
                loadingDialogV2.dismiss();
                Toast.makeText(getApplicationContext(), "error load payment method", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("accept", "application/json");
                return headers;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> subParam = new HashMap<>();
                return subParam;
            }
        };
        RequestQueue queue = ShareClass.getRequestQueue(getApplicationContext());
        queue.add(request);
    }


    /**
     * Starts a Stripe checkout for the created order. The amount string is converted to a number,
     * so "25.50" is sent as 25.5. A successful reply opens its paymentLink in
     * WebViewPaymentActivity.
     */
    private void createdDataStripe(JSONObject jsonObject_data, String currency) throws JSONException {
        JSONObject object_big = new JSONObject();
        object_big.put("orderNumber", jsonObject_data.getString("order_id"));
        object_big.put("email", editText_email.getText().toString());
        object_big.put("name", editText_name.getText().toString());
        object_big.put("amount", Double.parseDouble(jsonObject_data.getString("amount")));
        object_big.put("type", "tabarru_global");
        object_big.put("currency", currency);
        StringRequest request = new StringRequest(Request.Method.POST,
                Url.url_pelsavik_app + "commerce/payment-gateways/stripe/initiate-payment",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        loadingDialogV2.dismiss();
                        try {
                            JSONObject object = new JSONObject(response);
                            // Without a "paymentLink" key the loader is still dismissed, but
                            // nothing opens and nothing is shown.
                            if (object.has("paymentLink")) {
                                String paymentLink = object.getString("paymentLink");

                                Intent intent = new Intent(getApplicationContext(), WebViewPaymentActivity.class);
                                intent.putExtra("url", paymentLink);
                                // The order number is passed along with the link so the web
                                // payment screen can refer back to this donation.
                                intent.putExtra("orderNumber", jsonObject_data.getString("order_id"));
                                intent.putExtra("status", "tabarru_global");
                                startActivity(intent);
                                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            }


                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }

                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // A failure with a JSON body shows the server's "message" in a toast. Bodies
                // without that key are ignored.
                loadingDialogV2.dismiss();
                // No response body when the request failed before reaching the server
                if (error.networkResponse == null) {
                    return;
                }
                try {
                    String error_string = new String(error.networkResponse.data, "utf-8");
                    JSONObject object = new JSONObject(error_string);
                    Toast.makeText(getApplicationContext(), object.getString("message"), Toast.LENGTH_SHORT).show();
                } catch (JSONException | UnsupportedEncodingException e) {

                }

            }
        }

        ) {
            @Override
            public byte[] getBody() {
                try {
                    return object_big == null ? null : object_big.toString().getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", object_big.toString(), "utf-8");
                    return null;
                }
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("accept", "application/ld+json");
                params.put("Content-Type", "application/ld+json");

                return params;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }
        };
        // Again zero retries, so the initiation POST is not resent automatically.
        request.setRetryPolicy(new DefaultRetryPolicy(0, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue
                requestQueue = ShareClass.getRequestQueue(getApplicationContext());
        requestQueue.add(request);

    }


    /**
     * Uses the cached profile JSON when one exists. Otherwise it fetches users/me with the session
     * token. On a network error or unparsable JSON, it still calls getListDonate, so the list
     * loads as a guest request keyed by device_id.
     */
    private void getProfile() {
        HashMap<String, String> subscriber = session.getUserDetails();
        String token = subscriber.get("token");


        PreferenceManagerProfile session_profile = new PreferenceManagerProfile(getApplicationContext());
        HashMap<String, String> subProfile = session_profile.getUserDetails();
        if (subProfile.get("KEY_JSON") == null) {

            StringRequest request = new StringRequest(Request.Method.GET, Url.url_pelsavik_app + "users/me",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {

                            try {
                                // The raw response is stored before it is parsed. Later visits
                                // then read it from the cache and take the else branch without a
                                // request.
                                session_profile.createLoginSession(response);
                                JSONObject jsonObject = new JSONObject(response);
                                getProfileDetailsAPI(jsonObject);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                getListDonate();
                            }

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    getListDonate();
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("Authorization", "bearer " + token);
                    params.put("Accept", "application/json");
                    return params;
                }

                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> subParam = new HashMap<>();
                    return subParam;
                }
            };
            RequestQueue queue = ShareClass.getRequestQueue(getApplicationContext());
            queue.add(request);
        } else {
            // Cached profile text goes through the same parse and fallback path as a fresh
            // response.
            String json_string = subProfile.get("KEY_JSON");
            try {
                JSONObject jsonObject = new JSONObject(json_string);
                getProfileDetailsAPI(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
                getListDonate();
            }
        }

    }

    /**
     * user_id is assigned before the other keys are read. For example, if "phoneMobile" is
     * missing, user_id, email and name are already set when the exception reaches the caller. The
     * caller then runs getListDonate with "uid" instead of "did".
     */
    private void getProfileDetailsAPI(JSONObject jsonObject) throws JSONException {
        user_id = jsonObject.getString("id");
        // "profile" is read as a string and parsed again. This works whether the server sends it
        // as a nested object or as a JSON-encoded string.
        JSONObject object_profile = new JSONObject(jsonObject.getString("profile"));
        editText_email.setText(jsonObject.getString("email"));
        editText_name.setText(jsonObject.getString("name"));
        editText_phone.setText(object_profile.getString("phoneMobile"));
        getListDonate();
    }


    /**
     * Replaces list and adapter and binds them to the RecyclerView before the request is sent. The
     * screen shows an empty list until the response arrives, and donateNow always sees the latest
     * rows.
     */
    private void getListDonate() {
        JSONObject jsonBig = new JSONObject();

        PreferenceLanguage session_language = new PreferenceLanguage(getApplicationContext());
        HashMap<String, String> subLanguage = session_language.getUserDetails();
        String id_language = subLanguage.get("KEY_LANGUAGE");

        HashMap<String, String> subscriberCountry = sessionCountry.getUserDetails();
        String countryId = subscriberCountry.get("id");

        list = new ArrayList<>();
        // Row clicks are handled by an empty callback, so tapping a row does nothing.
        adapter = new DonateNowAdapter(list, DonateNowActivity.this, new DonateNowAdapter.onClickJobByMonth() {
            @Override
            public void onClick(DonateNowClass donateNowClass) {
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_details.setLayoutManager(layoutManager);
        rv_details.setAdapter(adapter);


        try {
            if (user_id.equals("")) {
                jsonBig.put("did", device_id);
                jsonBig.put("lang", id_language);
            } else {
                jsonBig.put("uid", user_id);
                jsonBig.put("lang", id_language);
            }
            // The amount is sent as the comma-stripped string, not as a number.
            jsonBig.put("amount", amount);
            jsonBig.put("country_id", countryId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        StringRequest request = new StringRequest(Request.Method.POST,
                Url.url_pelsavik_integrate_api + "tabarru/donate-now-info",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        loadingDialogV2.dismiss();
                        try {
                            JSONObject object = new JSONObject(response);
                            // getString turns a JSON boolean true into "true", so both a boolean
                            // and the string "true" count as success.
                            Boolean status = object.getString("success").equals("true");
                            if (status) {
                                // "data" is read as text and parsed again, which accepts an array
                                // sent either directly or as a JSON-encoded string.
                                JSONArray jsonArray = new JSONArray(object.getString("data"));

                                // Rows are numbered from "1" in response order. For three entries
                                // the ids are "1", "2" and "3".
                                int id = 0;
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject json = jsonArray.getJSONObject(i);
                                    DonateNowClass donateNowClass = new DonateNowClass(
                                            String.valueOf(++id),
                                            json.getString("orgPayType"),
                                            json.getString("total_amount"),
                                            json.getString("active"),
                                            json.getString("typeName"),
                                            json.getString("orgTitleOfficial"),
                                            json.getString("each_received")


                                    );
                                    list.add(donateNowClass);
                                }

                                // The adapter is notified once, after every row has been added.
                                adapter.notifyDataSetChanged();
                            } else {
                                // The loader has already been dismissed above, so a false
                                // "success" leaves the screen usable with an empty list.
                                Toast.makeText(getApplicationContext(), "error banner getListDonate", Toast.LENGTH_SHORT).show();
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The loader is dismissed on any failure. The error body is parsed but not shown
                // to the user.
                loadingDialogV2.dismiss();
                // No response body when the request failed before reaching the server
                if (error.networkResponse == null) {
                    return;
                }
                try {
                    String error_response = new String(error.networkResponse.data, "utf-8");
                    JSONObject object = new JSONObject(error_response);

                } catch (JSONException | UnsupportedEncodingException e) {

                }

            }
        })

        {
            @Override
            public byte[] getBody() {
                try {
                    return jsonBig == null ? null : jsonBig.toString().getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", jsonBig.toString(), "utf-8");
                    return null;
                }
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("accept", "application/json");
                params.put("Content-Type", "application/json");
                params.put("Authorization", "Bearer " + Url.token_wills);
                return params;
            }
        };
        // No retry policy is set, so Volley's default policy applies to this request, unlike the
        // two payment POSTs.
        RequestQueue requestQueue = ShareClass.getRequestQueue(getApplicationContext());
        requestQueue.add(request);
    }

}
