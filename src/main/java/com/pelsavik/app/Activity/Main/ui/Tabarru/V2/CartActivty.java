/*
 * Shows the donation cart kept in preferences, grouped by organisation, and runs its checkout. The
 * static getSplitCache reads the cart entries from sessionAddToCart, groups them by org_id, takes
 * each group's name and image from sessionAddToCartData, and fills the static list, adapter and
 * RecyclerView. Checkout runs in a chain: the donate button opens a slide-up panel, its confirm
 * button builds a donations body and calls postData, a successful reply leads to getPaymentMethod,
 * and the chosen method either opens BankListActivityV2 or calls createdDataStripe, which opens
 * WebViewPaymentActivity with the returned link. onResume loads the profile into user_id, email
 * and name, and the checkout bodies read those fields. onCreate must assign the static views and
 * preference sessions before getSplitCache runs.
 */
package com.pelsavik.app.Activity.Main.ui.Tabarru.V2;

import android.app.Activity;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mancj.slideup.SlideUp;
import com.mancj.slideup.SlideUpBuilder;
import com.pelsavik.app.Activity.Main.ui.Billplz.BankListActivityV2;
import com.pelsavik.app.Activity.Main.ui.Billplz.WebViewPaymentActivity;
import com.pelsavik.app.Adapter.AdapterCartMainTabaru;
import com.pelsavik.app.Adapter.PaymentAdapter;
import com.pelsavik.app.Class.CartMainTabaru;
import com.pelsavik.app.Class.LoadingDialogV2;
import com.pelsavik.app.Class.PaymentClass;
import com.pelsavik.app.Common.CacheDataTabarruDashboardV2;
import com.pelsavik.app.Common.PreferenceAddTocartTabaru;
import com.pelsavik.app.Common.PreferenceAddTocartTabaruData;
import com.pelsavik.app.Common.PreferenceLanguage;
import com.pelsavik.app.Common.PreferenceManagerCountryTabarru;
import com.pelsavik.app.Common.PreferenceManagerLogin;
import com.pelsavik.app.Common.PreferenceManagerProfile;
import com.pelsavik.app.R;
import com.pelsavik.app.ShareClass;
import com.pelsavik.app.Url.Url;

import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CartActivty extends AppCompatActivity {

    LinearLayout linear_dim;
    ImageView imageView_back;
    private PaymentAdapter paymentAdapter;
    private List<PaymentClass> paymentClassList;
    /**
     * getSplitCache is static and reads this field and the other static fields below, so they hold
     * the views and sessions of whichever instance ran onCreate last.
     */
    public  static  RecyclerView rv_cart_main;
    public  static  AdapterCartMainTabaru adapter;
    public static TextView textView_total_all_amount;
    /**
     * getSplitCache sets this back to 0.0 each time it rebuilds the list.
     */
    public static double total_amount;
    Button button_donate_now;
    public static LinearLayout linear_no_data;
    public static List<CartMainTabaru> list;
    public static String currencyNext;
    PreferenceManagerCountryTabarru sessionCountry;
    /**
     * Set in onCreate. getValue uses it as the Context for the rate cache, getSplitCache uses it
     * for the adapter and layout manager, and postData's error dialog uses it.
     */
    public static Activity activity;
    public static PreferenceAddTocartTabaru sessionAddToCart;
    SlideUp slideUp_dialog;
    LinearLayout linear_main_user_details;
    LoadingDialogV2 loadingDialogV2;
    Button button_action_dismiss,button_action;
    PreferenceManagerLogin session;
    AlertDialog.Builder dialog;
    /**
     * Both come from the row picked in the payment-method dialog; only the code decides which
     * payment path runs.
     */
    String payment_id,payment_method_code;
    public static PreferenceAddTocartTabaruData sessionAddToCartData;
    FirebaseAnalytics firebaseAnalytics;
    /**
     * These stay "" until getProfileDetailsAPI fills them. An empty user_id makes the donate body
     * leave out "uid" and makes the payment bodies take email and name from the first donation.
     */
    String phone = "",user_id="",device_id = "",name="",email="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart_activty);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        linear_dim = (LinearLayout)findViewById(R.id.linear_dim);
        linear_dim.setVisibility(View.GONE);
        imageView_back = (ImageView)findViewById(R.id.imageView_back);
        imageView_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CartActivty.this.onBackPressed();
            }
        });
        linear_main_user_details = (LinearLayout)findViewById(R.id.linear_main_user_details);
        // The panel starts hidden and slides in from the bottom. linear_dim is shown with it and
        // hidden each time it closes, here, in onBackPressed and in both panel buttons.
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

        button_action_dismiss = (Button)findViewById(R.id.button_action_dismiss);
        button_action = (Button)findViewById(R.id.button_action);

        button_action_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linear_dim.setVisibility(View.GONE);
                slideUp_dialog.hide();
            }
        });
        // The confirm button closes the panel, then turns the cart into the donate request body.
        button_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slideUp_dialog.hide();
                linear_dim.setVisibility(View.GONE);
                // With no cart array stored, the click only closes the panel.
                if(sessionAddToCart.getUserDetails().get("array")==null)
                {

                }else{

                    // The loading dialog stays up until postData or getPaymentMethod dismisses it
                    // on every reply or error path.
                    loadingDialogV2.show();
                    PreferenceLanguage sessionLanguage = new PreferenceLanguage(getApplicationContext());
                    HashMap<String, String> user_details_country = sessionLanguage.getUserDetails();
                    String language = user_details_country.get("KEY_LANGUAGE");

                    HashMap<String, String> user_details = sessionCountry.getUserDetails();
                    String countryNext = user_details.get("id");

                    // cache_array holds the cart entries. cache_array_map_data holds per-campaign
                    // records, and each record's "details" is a JSON string whose "id" matches an
                    // entry's campaign_id.
                    String cache_array = sessionAddToCart.getUserDetails().get("array");
                    String cache_array_map_data = sessionAddToCartData.getUserDetails().get("array");


                    // Body fields: uid (only when a profile id is known), lang, did, country_id
                    // and the donations array built below.
                    try {
                        JSONObject obj_big = new JSONObject();
                        if(!user_id.equals("")) {
                            obj_big.put("uid", user_id);
                        }
                        obj_big.put("lang", language);
                        obj_big.put("did", device_id);
                        obj_big.put("country_id", countryNext);

                        JSONArray arrayMap = new JSONArray();
                        // Each cart entry is matched to a campaign record through details.id ==
                        // campaign_id, and the data cache is parsed again for each entry. An entry
                        // with no matching record adds nothing to donations.
                        JSONArray array = new JSONArray(cache_array);
                        for (int T = 0; T < array.length(); T++) {
                            JSONObject obj = array.getJSONObject(T);
                            JSONObject objMap = new JSONObject();

                            JSONArray arrayData = new JSONArray(cache_array_map_data);
                            for (int i = 0; i < arrayData.length(); i++) {
                                JSONObject objData = arrayData.getJSONObject(i);

                                JSONObject objInner = new JSONObject(objData.getString("details"));
                                if(objInner.getString("id").equals(obj.getString("campaign_id")))
                                {
                                    JSONArray arrayDonates = new JSONArray(objInner.getString("donateOptions"));
                                    // A campaign without donate options sends the entry's own
                                    // amount, converted by getValue from the entry's currency into
                                    // the current country currency, for example "10" at rate 4.5
                                    // becomes "45.00".
                                    if(arrayDonates.length()==0){

                                        objMap.put("name", obj.getString("name"));
                                        objMap.put("phone_no", obj.getString("phone_no"));
                                        objMap.put("email", obj.getString("email"));
                                        objMap.put("amount", getValue(obj.getString("currency"),obj.getString("amount")));
                                        objMap.put("campaign_id", obj.getString("campaign_id"));
                                        objMap.put("campaign_option", obj.getString("campaign_option"));
                                        objMap.put("is_anonymous", obj.getBoolean("is_anonymous"));

                                        arrayMap.put(objMap);
                                    }else{
                                        // donateOptions is an array of arrays. The scan looks for
                                        // a list whose element's currency equals the selected
                                        // country currency, ignoring case, and then looks inside
                                        // that list for the option whose id equals the entry's id.
                                        String currencyOld = user_details.get("currency");
                                        for (int j = 0; j< arrayDonates.length(); j++) {
                                            JSONArray nestedArray = arrayDonates.optJSONArray(j);
                                            for (int k = 0; k< nestedArray.length(); k++) {
                                            JSONObject nestedObj = nestedArray.getJSONObject(k);


                                                if(nestedObj.getString("currency").toLowerCase().equals(currencyOld.toLowerCase()))
                                                {
                                                        // array1 is the same list as nestedArray, so the id
                                                        // search runs over the list that just matched the
                                                        // currency.
                                                        JSONArray array1 = arrayDonates.getJSONArray(j);
                                                        for (int y = 0; y< array1.length(); y++) {
                                                     JSONObject arrayAmount = array1.getJSONObject(y);
                                                     JSONObject objInnerAmount = new JSONObject(arrayAmount.getString("amount"));
                                                            if(objInnerAmount.getString("id").equals(obj.getString("id")))
                                                            {
                                                                // When is_ikhlas is "1", the entry's own amount is
                                                                // converted as in the no-options case. Otherwise the
                                                                // option's "value" is sent unchanged, taken from the
                                                                // list already picked for the current currency.
                                                                if(objInnerAmount.getString("is_ikhlas").equals("1"))
                                                                {
                                                                    objMap.put("name", obj.getString("name"));
                                                                    objMap.put("phone_no", obj.getString("phone_no"));
                                                                    objMap.put("email", obj.getString("email"));
                                                                    objMap.put("amount", getValue(obj.getString("currency"),obj.getString("amount")));
                                                                    objMap.put("campaign_id", obj.getString("campaign_id"));
                                                                    objMap.put("campaign_option", obj.getString("campaign_option"));
                                                                    objMap.put("is_anonymous", obj.getBoolean("is_anonymous"));
                                                                }else{
                                                                    objMap.put("name", obj.getString("name"));
                                                                    objMap.put("phone_no", obj.getString("phone_no"));
                                                                    objMap.put("email", obj.getString("email"));
                                                                    objMap.put("amount", objInnerAmount.getString("value"));
                                                                    objMap.put("campaign_id", obj.getString("campaign_id"));
                                                                    objMap.put("campaign_option", obj.getString("campaign_option"));
                                                                    objMap.put("is_anonymous", obj.getBoolean("is_anonymous"));
                                                                }

                                                                // An entry is added only when an option id matches,
                                                                // so a cart entry whose id is in none of that
                                                                // currency's options is left out of donations.
                                                                arrayMap.put(objMap);
                                                                // Stops at the first option whose id matches.
                                                                break;
                                                            }
                                                        }
                                                    // Ends the k loop after the first element whose
                                                    // currency matches, whether or not an id matched;
                                                    // the j loop then goes on to the next list.
                                                    break;
                                                }
                                            }

                                        }
                                    }

                                }
                            }
                        }
                        obj_big.put("donations", arrayMap);

                        postData(obj_big);
                    } catch (JSONException e) {
                        // A JSONException from malformed cache data is rethrown unchecked, so no
                        // request is sent and the loading dialog stays shown.
                        throw new RuntimeException(e);
                    }
                }
            }
        });
        // Created after the listeners are set, which is enough because it is used only from clicks
        // and callbacks. It cannot be cancelled, so it stays until code dismisses it.
        loadingDialogV2 = new LoadingDialogV2(this);
        loadingDialogV2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialogV2.setCancelable(false);

        // Sent as "did" in the donate body: the device's ANDROID_ID with an "android:" prefix.
        device_id = "android:"+ Settings.Secure.getString(getApplicationContext().getContentResolver(),Settings.Secure.ANDROID_ID);

        // Must be assigned before getSplitCache, which passes this Activity to the adapter and
        // layout manager.
        activity = this;
        session = new PreferenceManagerLogin(getApplicationContext());

        sessionCountry = new PreferenceManagerCountryTabarru(getApplicationContext());
        sessionAddToCart = new PreferenceAddTocartTabaru(getApplicationContext());
        sessionAddToCartData = new PreferenceAddTocartTabaruData(getApplicationContext());

        rv_cart_main= (RecyclerView)findViewById(R.id.rv_cart_main);
        textView_total_all_amount = (TextView)findViewById(R.id.textView_total_all_amount);

        button_donate_now = (Button)findViewById(R.id.button_donate_now);
        linear_no_data = (LinearLayout)findViewById(R.id.linear_no_data);
        // The donate button only logs the checkout event and opens the confirm panel; the request
        // is sent from button_action.
        button_donate_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> user_details = sessionCountry.getUserDetails();
                String currency = user_details.get("currency");

                // The adapter has one row per organisation group, so "item" counts organisations,
                // not cart entries; it is 0 before any adapter is set.
                int totalItemCount = rv_cart_main.getAdapter() == null ? 0 : rv_cart_main.getAdapter().getItemCount();
                Bundle payload_cart_view = new Bundle();
                payload_cart_view.putString("item", String.valueOf(totalItemCount));
                payload_cart_view.putString("total", String.valueOf(textView_total_all_amount.getText()));
                payload_cart_view.putString("currency",currency);
                firebaseAnalytics.logEvent("android_click_tabarru_checkout", payload_cart_view);

                linear_dim.setVisibility(View.VISIBLE);
                slideUp_dialog.show();


            }
        });



        // Runs last because it reads the static views and sessions assigned above.
        try {
            getSplitCache();
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

    }

    @Override
    public void onBackPressed() {
        // Back closes the panel and dim overlay first; only when the panel is hidden does it leave
        // the screen.
        if(slideUp_dialog.isVisible())
        {
            slideUp_dialog.hide();
            linear_dim.setVisibility(View.GONE);
        }else{
            super.onBackPressed(); // Call the default back button behavior

        }
    }

    /**
     * Converts amount_old from currency_old into the selected country's currency. It finds the
     * cached country whose currency_code matches currency_old, ignoring case, then takes the
     * currency_rate from that country's exchange_rate list whose code matches the selected
     * currency; if several match, the last one wins.
     */
    private String getValue(String currency_old, String amount_old) {
        CacheDataTabarruDashboardV2 sessionCache = new CacheDataTabarruDashboardV2(activity);

        HashMap<String, String> user_details_cache = sessionCache.getUserDetails();
        String cache_array_country = user_details_cache.get("cache_array_country");

        try {
            JSONArray array = new JSONArray(cache_array_country);
            for(int T = 0; T<array.length(); T++) {
                JSONObject obj = array.getJSONObject(T);
                if(obj.getString("currency_code").toLowerCase().equals(currency_old.toLowerCase()))
                {
                    HashMap<String, String> user_details_country = sessionCountry.getUserDetails();
                    String currency_view = user_details_country.get("currency");
                    JSONArray arrayRate = new JSONArray(obj.getString("exchange_rate"));
                    double exchange_rate=0.0;
                    for(int i = 0; i<arrayRate.length(); i++)
                    {
                        JSONObject objRate = arrayRate.getJSONObject(i);
                        if(objRate.getString("currency_code").toLowerCase().equals(currency_view.toLowerCase()))
                        {
                            exchange_rate=objRate.getDouble("currency_rate");
                        }
                    }
                    // A rate of 0.0, whether absent or stored as zero, returns the amount
                    // unchanged, for example ("USD", "10") with no matching rate returns "10".
                    if(exchange_rate!=0.0)
                    {
                        // The result is rounded to two decimals, so "10" at a rate of 4.5 gives
                        // "45.00".
                        double amount = Double.parseDouble(amount_old)*exchange_rate;
                        // Locale.US keeps a '.' decimal separator on any device locale, so the
                        // server receives "45.00" rather than "45,00".
                        DecimalFormat decimalFormat = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
                        String formattedAmount = decimalFormat.format(amount);
                        return formattedAmount;
                    }
                    else{
                        return amount_old;
                    }

                }


            }

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        // Reached when no cached country has currency_old, so the amount sent is "".
        return "";
    }

    /**
     * Posts the donate body as JSON. On success:true it passes the reply's "data" object (order_id
     * and amount are read later) and the selected currency to getPaymentMethod. Any other reply,
     * or one that fails to parse, dismisses the dialog and shows a toast.
     */
    private void postData(JSONObject obj_big) {
        StringRequest putr_request = new StringRequest(Request.Method.POST, Url.url_pelsavik_integrate_api+"tabarru/donate",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String string) {
                        try {
                            JSONObject objVoucher = new JSONObject(string);
                            if(objVoucher.getBoolean("success"))
                            {
                                HashMap<String, String> user_details = sessionCountry.getUserDetails();
                                String currency = user_details.get("currency");
                                JSONObject data = objVoucher.getJSONObject("data");
                                getPaymentMethod(data, obj_big,currency);
                            }else{
                                loadingDialogV2.dismiss();
                                Toast.makeText(getApplicationContext(),"error create data",Toast.LENGTH_SHORT).show();
                            }


                        } catch (JSONException e) {
                            loadingDialogV2.dismiss();
                            Toast.makeText(getApplicationContext(),"error create data",Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the dialog is dismissed first. A server body with success:false shows
                // its "log" text in an alert, and bodies that cannot be parsed are ignored without
                // a message.
                loadingDialogV2.dismiss();
                // No response body when the request failed before reaching the server
                if (error.networkResponse == null) {
                    return;
                }
                try {
                    String responseBody = new String( error.networkResponse.data, "utf-8" );
                    JSONObject obj = new JSONObject( responseBody );
                    if(!obj.getBoolean("success"))
                    {
                        new androidx.appcompat.app.AlertDialog.Builder( activity )
                                .setIcon(android.R.drawable.ic_dialog_alert )
                                .setTitle( "Error Message" )
                                .setMessage( obj.getString("log") )
                                .setPositiveButton( "Okay", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                } )
                                .show();
                    }

                } catch (JSONException e) {
                } catch (UnsupportedEncodingException er) {
                }
            }
        }){
            @Override
            public byte[] getBody() {
                try {
                    // The body is the JSON text in UTF-8, matching the Content-Type given in
                    // getBodyContentType.
                    return obj_big.toString() != null ? obj_big.toString().getBytes("utf-8") : null;
                } catch (UnsupportedEncodingException uee) {
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", obj_big.toString(), "utf-8");
                    return null;
                }
            }


            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("accept", "application/json");
                headers.put("Content-Type", "application/json");

                // This request is authorised with the fixed token from Url, not the user's login
                // token.
                headers.put("Authorization", "Bearer " + Url.token_wills);
                return headers;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }


        };

        // The policy passes a timeout of 0 ms and 0 retries, so Volley does not resend this
        // request after a failure.
        int socketTimeout = 0;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        putr_request.setRetryPolicy(policy);
        RequestQueue requestQueue = ShareClass.getRequestQueue(getApplicationContext());
        requestQueue.add(putr_request);

    }

    /**
     * Fetches the payment methods for the currency from the donate step and shows them in a list
     * dialog. The query string asks for three gateway-support values plus currency_code, and the
     * reply is a JSON array of methods with id, type, code and name.
     */
    private void getPaymentMethod(final JSONObject data, final JSONObject obj_big, final String currency) {
        paymentClassList = new ArrayList<>();
        paymentAdapter = new PaymentAdapter(paymentClassList,getApplicationContext());
        HashMap<String, String> user = session.getUserDetails();
        String token = user.get("token");

        StringRequest stringRequest = new StringRequest(Request.Method.GET, Url.url_pelsavik_app+"payments/methods?client_gateway_support%5B%5D=mobi&client_gateway_support%5B%5D=billplz&client_gateway_support%5B%5D=stripe&currency_code="+currency,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Dismissed as soon as any reply arrives, before parsing, so a parse
                        // failure only shows the toast below.
                        loadingDialogV2.dismiss();
                        try {
                            JSONArray array = new JSONArray(response);
                            for(int i = 0; i<array.length(); i++)
                            {
                                JSONObject obj = array.getJSONObject(i);
                                // The constructor receives "id" twice, in the first and third
                                // positions; the click handler reads getId and getCode.
                                PaymentClass pc = new PaymentClass(
                                        obj.getString("id"),
                                        obj.getString("type"),
                                        obj.getString("id"),
                                        obj.getString("code"),
                                        obj.getString("name")

                                );
                                paymentClassList.add(pc);

                            }
                            dialog = new AlertDialog.Builder(CartActivty.this);
                            dialog.create();
                            dialog.setTitle("Select Payment Method");
                            // Only two method codes act here. Any other row just closes the dialog
                            // and the order stays unpaid.
                            dialog.setAdapter(paymentAdapter, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    PaymentClass item = paymentClassList.get(which);
                                    payment_id = item.getId();
                                    payment_method_code = item.getCode();
                                    try {
                                        if(payment_method_code.equals("billplz-fpx-direct"))
                                        {
                                            // Both cart preferences get logoutUser before the bank
                                            // list opens. The other path calls it only after a
                                            // payment link comes back.
                                            sessionAddToCart.logoutUser();
                                            sessionAddToCartData.logoutUser();
                                            Intent intent = new Intent(getApplicationContext(), BankListActivityV2.class);
                                            // BankListActivityV2 gets the order id and amount from
                                            // the donate reply, plus the "tabarru_global" status
                                            // tag.
                                            intent.putExtra("orderNumber", data.getString("order_id"));
                                            intent.putExtra("status", "tabarru_global");
                                            intent.putExtra("amount", data.getString("amount"));
                                            if(!user_id.equals("")) {
                                                intent.putExtra("email", email);
                                                intent.putExtra("nameOnCard", name);
                                            }else{
                                                // A guest has no profile email or name, so the first
                                                // donation's values are used; they are also stored
                                                // in the fields for later use.
                                                JSONArray donations = new JSONArray(obj_big.getString("donations"));
                                                email = donations.getJSONObject(0).getString("email");
                                                name = donations.getJSONObject(0).getString("name");
                                                intent.putExtra("email", email);
                                                intent.putExtra("nameOnCard", name);
                                            }
                                            startActivity(intent);
                                            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                        }

                                        else if(payment_method_code.equals("stripe-checkout"))
                                        {
                                            // Shown again because the earlier reply already
                                            // dismissed it; createdDataStripe dismisses it on
                                            // reply or error.
                                            loadingDialogV2.show();
                                            createdDataStripe(data, obj_big, currency);
                                        }

                                    } catch (JSONException e) {
                                        throw new RuntimeException(e);
                                    }
                                }
                            });

                            dialog.show();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(),"error load payment method",Toast.LENGTH_SHORT).show();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loadingDialogV2.dismiss();
                Toast.makeText(getApplicationContext(),"error load payment method",Toast.LENGTH_SHORT).show();
                // No response body when the request failed before reaching the server
                if (error.networkResponse == null) {
                    return;
                }

                try {
                    String responseBody = new String( error.networkResponse.data, "utf-8" );
                    JSONObject obj = new JSONObject( responseBody );

                } catch (JSONException e) {
                } catch (UnsupportedEncodingException er) {
                }
            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String>  params = new HashMap<String, String>();
                params.put("accept", "application/json");
                return params;
            }
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();



                return params;
            }

        };

        RequestQueue requestQueue = ShareClass.getRequestQueue(getApplicationContext());
        requestQueue.add(stringRequest);

    }

    /**
     * Starts a hosted payment for the order. The body carries orderNumber, email, name, the amount
     * parsed to a number from the donate reply, the "tabarru_global" type and the currency. A
     * reply with paymentLink opens WebViewPaymentActivity on that URL; a reply without it only
     * dismisses the dialog.
     */
    private void createdDataStripe(final JSONObject data, final JSONObject obj_big, String currency) throws JSONException {
        JSONObject object_big = new JSONObject();

        JSONArray donations = new JSONArray(obj_big.getString("donations"));
        object_big.put("orderNumber",data.getString("order_id"));
        // Same rule as the bank-list path: a logged-in user's profile fields, otherwise the first
        // donation's, which are also kept in the fields.
        if(!user_id.equals("")) {
            object_big.put("email",email);
            object_big.put("name", name);
        }else{
            email = donations.getJSONObject(0).getString("email");
            name = donations.getJSONObject(0).getString("name");
            object_big.put("email",donations.getJSONObject(0).getString("email"));
            object_big.put("name", donations.getJSONObject(0).getString("name"));
        }

        object_big.put("amount", Double.parseDouble(data.getString("amount")));
        object_big.put("type", "tabarru_global");
        object_big.put("currency", currency);

        StringRequest putr_request = new StringRequest(Request.Method.POST, Url.url_pelsavik_app+"commerce/payment-gateways/stripe/initiate-payment",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String string) {
                        loadingDialogV2.dismiss();
                        try {
                            JSONObject objBilling = new JSONObject(string);
                            if(objBilling.has("paymentLink")) {
                                String invoiceUrl = objBilling.getString("paymentLink");
                                sessionAddToCart.logoutUser();
                                sessionAddToCartData.logoutUser();
                                Intent intent = new Intent(getApplicationContext(), WebViewPaymentActivity.class);
                                intent.putExtra("url",invoiceUrl);
                                intent.putExtra("orderNumber", data.getString("order_id"));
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
                // An error body's "message" field is shown as a toast; bodies that cannot be
                // parsed are ignored without a message.
                loadingDialogV2.dismiss();
                // No response body when the request failed before reaching the server
                if (error.networkResponse == null) {
                    return;
                }
                try {
                    String responseBody = new String( error.networkResponse.data, "utf-8" );
                    JSONObject obj = new JSONObject( responseBody );
                    Toast.makeText(getApplicationContext(), obj.getString("message"), Toast.LENGTH_SHORT).show();

                } catch (JSONException e) {
                } catch (UnsupportedEncodingException er) {
                }
            }
        }){
            @Override
            public byte[] getBody() {
                try {
                    return object_big.toString() != null ? object_big.toString().getBytes("utf-8") : null;
                } catch (UnsupportedEncodingException uee) {
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", object_big.toString(), "utf-8");
                    return null;
                }
            }


            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("accept", "application/ld+json");
                headers.put("Content-Type", "application/ld+json");

                return headers;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }


        };

        int socketTimeout = 0;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        putr_request.setRetryPolicy(policy);
        RequestQueue requestQueue = ShareClass.getRequestQueue(getApplicationContext());
        requestQueue.add(putr_request);

    }

    /**
     * Profile loading runs on every resume so user_id, email and name are ready for checkout. On
     * the network path they change only when users/me answers, and until then they keep their
     * previous values.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getProfile();
    }
    /**
     * Uses the profile JSON cached under KEY_JSON when present. Otherwise it requests users/me
     * with the login token, stores the raw reply with createLoginSession, then parses it; a
     * network error changes nothing.
     */
    private void getProfile() {
        HashMap<String, String> user = session.getUserDetails();
        String token = user.get("token");

        PreferenceManagerProfile session_profile = new PreferenceManagerProfile(getApplicationContext());
        if(session_profile.getUserDetails().get("KEY_JSON")==null)
        {
            StringRequest stringRequest = new StringRequest(Request.Method.GET, Url.url_pelsavik_app+"users/me",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                session_profile.createLoginSession(response);
                                JSONObject obj = new JSONObject(response);
                                getProfileDetailsAPI(obj);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                }
            }) {

                /** Passing some request headers* */
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String>  params = new HashMap<String, String>();
                    params.put("Authorization", "bearer "+ token);
                    params.put("Accept", "application/json");
                    return params;
                }
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();
                    return params;
                }

            };

            int socketTimeout = 0;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            stringRequest.setRetryPolicy(policy);

            RequestQueue requestQueue = ShareClass.getRequestQueue(getApplicationContext());
            requestQueue.add(stringRequest);
        }else{
            String profile = session_profile.getUserDetails().get("KEY_JSON");
            try {
                getProfileDetailsAPI(new JSONObject(profile));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * "profile" is read as a string and parsed as its own JSON object. Missing keys throw, and
     * getProfile's callers catch and print that.
     */
    private void getProfileDetailsAPI(JSONObject obj) throws JSONException {
        user_id = obj.getString("id");
        String profileSt = obj.getString("profile");
        JSONObject profile = new JSONObject(profileSt);
        email = obj.getString("email");
        name =  obj.getString("name");
        // The phone is kept only when phoneMobile is neither the text "null" nor empty; otherwise
        // it is reset to "".
        if(!profile.getString("phoneMobile").equals("null") && !profile.getString("phoneMobile").equals(null) && !profile.getString("phoneMobile").equals(""))
        {
            phone = profile.getString("phoneMobile");
        }else{
            phone="";
        }
    }

    /**
     * Rebuilds the cart list from the two cart preferences. Entries are grouped by org_id, with
     * group order following each org's first entry. Each group becomes one CartMainTabaru with
     * that org's name and image, and the adapter is replaced on each call.
     */
    public static void getSplitCache() throws JSONException {

        total_amount = 0.0;

        // With no stored array only the empty view is shown; the list and adapter from an earlier
        // call are left unchanged.
        if(sessionAddToCart.getUserDetails().get("array")==null)
        {
            linear_no_data.setVisibility(View.VISIBLE);
        }else{
            String cache_array = sessionAddToCart.getUserDetails().get("array");
            String cache_array_donate = sessionAddToCart.getUserDetails().get("donate");

            List<String> org = new ArrayList<>();
            JSONArray array = new JSONArray(cache_array);
            // An empty array shows the empty view but still goes on and installs an empty adapter.
            if(array.length()==0)
            {
                linear_no_data.setVisibility(View.VISIBLE);
            }else{
                linear_no_data.setVisibility(View.GONE);
            }
            for(int T = 0; T<array.length(); T++) {

                String amount = new String();
                JSONObject obj = array.getJSONObject(T);


                // Dedupes org ids ignoring case, comparing each stored id with the trimmed id of
                // the entry. For example, entries with "A1" and "a1" form one group keyed "A1".
                boolean found = false;
                for (int i=0;i<org.size();i++) {
                    String abc = obj.optString("org_id");
                    if (org.get(i).equalsIgnoreCase(abc.trim())) {
                        found = true;
                    }
                }
                if (!found) {
                    org.add(obj.optString("org_id"));
                }
            }

            JSONObject split = new JSONObject();


            // Collects every entry whose trimmed org_id equals the key, ignoring case, into one
            // JSON array stored in split under that key.
            for (String textMobileContact : org) {

                split.put(textMobileContact, new ArrayList<>());


                String amount = new String();
                JSONArray amountBarrecode = new JSONArray();
                for(int T = 0; T<array.length(); T++) {
                    if (
                            textMobileContact.equalsIgnoreCase(array.getJSONObject(T).optString("org_id").trim())) {

                        JSONObject obj = new JSONObject();
                        obj.put("amount",array.get(T));

                        amountBarrecode.put(array.get(T));
                    }
                }
                split.put(textMobileContact, amountBarrecode);

            }

            String cache_array_map_data = sessionAddToCartData.getUserDetails().get("array");

            list = new ArrayList<>();

            adapter  = new AdapterCartMainTabaru(list, activity, new AdapterCartMainTabaru.onClickJobByMonth() {
                @Override
                public void onClick(CartMainTabaru b) {
                }
            });
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
            rv_cart_main.setNestedScrollingEnabled(false);
            rv_cart_main.setLayoutManager(linearLayoutManager);
            rv_cart_main.setAdapter(adapter);

            Iterator<String> iterator = split.keys();
            while (iterator.hasNext()) {

                String key = iterator.next();
                // Entries without org_id give the key "", which is skipped, so they never appear
                // in the list.
                if(!key.equals("")) {

                    JSONArray arrayBarrecode = split.getJSONArray(key);
                    // The data cache is parsed again for each key. The first record whose org_id
                    // equals the key exactly, with case counting here unlike the grouping above,
                    // supplies the name and image; with no record the group is left out.
                    JSONArray arrayData = new JSONArray(cache_array_map_data);
                    for (int i = 0; i < arrayData.length(); i++) {
                        JSONObject objData = arrayData.getJSONObject(i);
                        if (objData.getString("org_id").equals(key)) {
                            CartMainTabaru cg = new CartMainTabaru(key, objData.getString("org_name"), objData.getString("org_image"), arrayBarrecode);
                            list.add(cg);
                            break;

                        }
                    }



                    // Called after each key, so the RecyclerView refreshes as groups are added.
                    adapter.notifyDataSetChanged();

                }
            }
        }
    }

}
