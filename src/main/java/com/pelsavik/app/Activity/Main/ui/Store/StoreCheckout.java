/*
 * Runs the store checkout screen. It shows the delivery details passed in by the launching screen,
 * asks the server for payment methods and shipping costs for the cart held in
 * PreferenceManagerFlipperCart, and submits the order group. onResume fires the payment-method and
 * shipping requests. Only a successful shipping reply fills shippingMethod and the store list
 * through getData, and the checkout tap is ignored until then. checkout rebuilds the same
 * per-store orders, adds the first offered shipping method and the displayed total, then hands off
 * to a bank list or a split installment flow according to payment_method_code.
 */
package com.pelsavik.app.Activity.Main.ui.Store;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.pelsavik.app.ShareClass;
import com.pelsavik.app.Activity.Main.ui.Billplz.BankListActivityV2;
import com.pelsavik.app.Activity.Main.ui.Split.SplitActivity;
import com.pelsavik.app.Adapter.PaymentAdapter;
import com.pelsavik.app.Adapter.StoreMainCheckoutAdapter;
import com.pelsavik.app.Class.LoadingDialog;
import com.pelsavik.app.Class.PaymentClass;
import com.pelsavik.app.Class.StoreMainCheckoutClass;
import com.pelsavik.app.Common.PreferenceCurrency;
import com.pelsavik.app.Common.PreferenceManagerFlipperCart;
import com.pelsavik.app.Common.PreferenceManagerLogin;
import com.pelsavik.app.Common.PreferenceManagerTheme;
import com.pelsavik.app.R;
import com.pelsavik.app.Url.Url;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StoreCheckout extends AppCompatActivity {

    /**
     * Delivery and contact details copied from the launching intent in onCreate;
     * calculateShippingFee and checkout send them as each order's shippingAddress.
     */
    String name;
    String email;
    String phone_number;
    String unit_no;
    String address;
    String postcode;
    String state;
    String country;
    /**
     * payment_id is sent as paymentMethod in checkout, and payment_method_code picks the flow
     * after the order is created; both start from the intent and are replaced when the user picks
     * an entry in the payment dialog.
     */
    String payment_id;
    String payment_method;
    String payment_method_code;
    String price;

    PreferenceManagerLogin session;

    TextView textView_name;
    TextView textView_phone;
    TextView textView_address;
    TextView textView_name_payment;
    TextView textView_total_payment;

    ImageView imageView_back;
    ImageView imageView_edit_address;

    LinearLayout linear_background;
    LinearLayout linear_checkout;

    LoadingDialog loadingDialog;

    PreferenceManagerFlipperCart sessionFlipper;
    PreferenceCurrency sessionCurrency;

    RecyclerView rv;

    /**
     * Orders array from the shipping reply, with one entry per cart store in the same position; it
     * stays null until calculateShippingFee succeeds, and the checkout tap returns early while it
     * is null.
     */
    JSONArray shippingMethod;

    /**
     * Payment-method picker, built only when getPaymentMethodV2 gets a reply; before that, tapping
     * the payment name does nothing.
     */
    AlertDialog.Builder dialog;

    /**
     * Static, so the store list and its adapter are shared across instances of this screen;
     * getData replaces both on each successful shipping reply.
     */
    public static StoreMainCheckoutAdapter storeMainCheckoutAdapter;
    public static List<StoreMainCheckoutClass> storeMainClasse;

    /**
     * Payment methods offered by the server; the list is recreated on every onResume, and the
     * picker's click positions index straight into it.
     */
    private PaymentAdapter paymentAdapter;
    private List<PaymentClass> paymentClassList;

    /**
     * Wires the screen once: copies the intent extras into fields, fills the header views and sets
     * the click handlers; network work is left to onResume so it reruns each time the screen comes
     * back.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_checkout);

        linear_background = findViewById(R.id.linear_background);

        //token
        session = new PreferenceManagerLogin(getApplicationContext());

        // The dialog cannot be cancelled, so it stays up until a request callback dismisses it;
        // the transparent window shows only its content.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.setCancelable(false);

        //get intent string
        payment_id = getIntent().getStringExtra("payment_id");
        price = getIntent().getStringExtra("price");
        name = getIntent().getStringExtra("name");
        email = getIntent().getStringExtra("email");
        phone_number = getIntent().getStringExtra("phone_number");
        unit_no = getIntent().getStringExtra("unit_no");
        address = getIntent().getStringExtra("address");
        postcode = getIntent().getStringExtra("postcode");
        state = getIntent().getStringExtra("state");
        country = getIntent().getStringExtra("country");
        payment_method = getIntent().getStringExtra("payment_method");
        payment_method_code = getIntent().getStringExtra("payment_method_code");

        //find view
        textView_name = findViewById(R.id.textView_name);
        textView_phone = findViewById(R.id.textView_phone);
        textView_address = findViewById(R.id.textView_address);
        textView_total_payment = findViewById(R.id.textView_total_payment);

        imageView_edit_address = findViewById(R.id.imageView_edit_address);
        imageView_back = findViewById(R.id.imageView_back);

        rv = findViewById(R.id.rv);

        linear_checkout = findViewById(R.id.linear_checkout);

        textView_name_payment = findViewById(R.id.textView_name_payment);

        //input to textview
        textView_name.setText(name);
        textView_phone.setText(phone_number);
        // Joins the address parts with fixed separators, e.g. unit U, address A, postcode P, state
        // S and country C give "U A , P S , C".
        textView_address.setText(unit_no + " " + address + " , " + postcode + " " + state + " , " + country );
        textView_name_payment.setText(payment_method);

        // Underlines the method name so it reads as a link that opens the payment picker.
        setUnderLineText(textView_name_payment, payment_method);

        textView_name_payment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null) {
                    dialog.show();
                }
            }
        });

        //onClick to go back
        imageView_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        //onClick to edit address
        imageView_edit_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        linear_checkout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each order needs a shipping method from the shipping reply, so taps before
                // calculateShippingFee succeeds are dropped; the loading dialog shown next is
                // dismissed by checkout's callbacks.
                if (shippingMethod == null) {
                    return;
                }
                loadingDialog.show();
                checkout();
            }
        });
    }

    //handle back pressed
    @Override
    public void onBackPressed() {
        // Adds the slide-right exit animation to every back navigation, including the one made
        // when shipping is unavailable.
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Searches the view's current text for name with indexOf, restarting just after each match,
     * sets an UnderlineSpan over the match and reapplies the text as spannable. The flag 33 is
     * Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. If name is absent, indexOf gives -1 and no span is set.
     * Example: text "Card" with name "Card" matches at 0 and spans 0 to 4; the next search starts
     * at 1, finds nothing and the loop stops.
     */
    public void setUnderLineText(TextView tv, String name){
        String tvt=tv.getText().toString();
        int ssb = tvt.indexOf(name,0);
        UnderlineSpan underlineSpan = new UnderlineSpan();
        SpannableString ss = new SpannableString(tv.getText());
        for (int ssbi=0;ssbi<tvt.length() && ssb !=-1;ssbi=ssb+1) {
            ssb = tvt.indexOf(name, ssbi);
            if (ssb == -1)
                break;
            ss.setSpan(underlineSpan, ssb, ssb + name.length(), 33);
            tv.setText(ss, TextView.BufferType.SPANNABLE);
        }
    }


    /**
     * Runs on every return to the screen: shows the loading dialog, applies the saved theme
     * background, then starts the payment-method and shipping requests together; whichever reply
     * comes first dismisses the shared loading dialog.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadingDialog.show();

        PreferenceManagerTheme sessionTheme = new PreferenceManagerTheme(getApplicationContext());
        HashMap<String, String> theme = sessionTheme.getUserDetails();

        // No saved theme: stores key "1" and uses the first background, so later visits take the
        // else branch.
        if (theme.get("key") == null) {
            sessionTheme.createLoginSession("1","Noor Theme");
            Drawable drawable = getResources().getDrawable(R.drawable.bg_theme_1);
            linear_background.setBackgroundDrawable(drawable);
        } else {
            String key = theme.get("key");

            // Keys 1 to 6 and 8 each select their own background; any other key leaves the
            // background unchanged.
            if (key.equals("1")) {
                Drawable drawable = getResources().getDrawable(R.drawable.bg_theme_1);
                linear_background.setBackgroundDrawable(drawable);
            }
            if (key.equals("2")) {
                Drawable drawable = getResources().getDrawable(R.drawable.bg_theme_2);
                linear_background.setBackgroundDrawable(drawable);
            }
            if (key.equals("3")) {
                Drawable drawable = getResources().getDrawable(R.drawable.bg_theme_3);
                linear_background.setBackgroundDrawable(drawable);
            }
            if (key.equals("4")) {
                Drawable drawable = getResources().getDrawable(R.drawable.bg_theme_4);
                linear_background.setBackgroundDrawable(drawable);
            }
            if (key.equals("5")) {
                Drawable drawable = getResources().getDrawable(R.drawable.bg_theme_5);
                linear_background.setBackgroundDrawable(drawable);
            }
            if (key.equals("6")) {
                Drawable drawable = getResources().getDrawable(R.drawable.bg_theme_6);
                linear_background.setBackgroundDrawable(drawable);
            }
            if (key.equals("8")) {
                Drawable drawable = getResources().getDrawable(R.drawable.bg_theme_8);
                linear_background.setBackgroundDrawable(drawable);
            }
        }

        getPaymentMethodV2();
        calculateShippingFee();
    }

    //get payment method
    private void getPaymentMethodV2() {
        // Asks the server which payment methods fit the cart's orders and the stored currency,
        // then builds the picker dialog from the reply. Each cart entry becomes one order holding
        // its variant IRIs and quantities. Its store is set inside the shop loop, so when one
        // entry has several shops, the last store_id wins. A JSON error while building skips the
        // remaining puts, and the request is still sent with whatever the body holds.
        paymentClassList = new ArrayList<>();
        paymentAdapter = new PaymentAdapter(paymentClassList, getApplicationContext());

        // The login token goes into the bearer Authorization header of the request below.
        HashMap<String, String> user = session.getUserDetails();
        String token = user.get("token");

        PreferenceCurrency sessionCurrency = new PreferenceCurrency(getApplicationContext());

        PreferenceManagerFlipperCart sessionFlipper = new PreferenceManagerFlipperCart(getApplicationContext());
        HashMap<String, String> details = sessionFlipper.getUserDetails();

        // The cart is a JSON array string: each entry has store fields and a shop array, and each
        // shop element holds a variants array whose items carry @id and quantity.
        String cart = details.get("KEY_DETAILS");

        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();

        try {
            JSONArray jsonArray2 = new JSONArray(cart);
            for (int a = 0; a < jsonArray2.length(); a++) {
                JSONObject jsonObject1 = jsonArray2.getJSONObject(a);
                JSONObject jsonObject2 = new JSONObject();
                JSONArray jsonArray_order_items = new JSONArray();
                JSONObject jsonArray_shipping_address = new JSONObject();
                JSONArray jsonArray3 = new JSONArray(jsonObject1.getString("shop"));
                for (int b = 0; b < jsonArray3.length(); b++) {
                    JSONObject jsonObject3 = jsonArray3.getJSONObject(b);
                    JSONArray jsonArray4 = new JSONArray(jsonObject3.getString("variants"));

                    for (int c = 0; c < jsonArray4.length(); c++) {

                        JSONObject jsonObject4 = jsonArray4.getJSONObject(c);
                        JSONObject jsonObject5 = new JSONObject();

                        jsonObject5.put("productVariant", jsonObject4.getString("@id"));
                        jsonObject5.put("quantity", jsonObject4.getInt("quantity"));
                        jsonArray_order_items.put(jsonObject5);
                    }
                    jsonObject2.put("store", jsonObject3.getString("store_id"));
                }
                jsonObject2.put("orderItems", jsonArray_order_items);
                jsonArray.put(jsonObject2);
            }

            // Tells the server which gateways this client can handle: mobi, split and billplz.
            JSONArray jsonArray5 = new JSONArray();
            jsonArray5.put("mobi");
            jsonArray5.put("split");
            jsonArray5.put("billplz");

            jsonObject.put("clientGatewaySupports", jsonArray5);
            // The currency code comes from PreferenceCurrency, which getData sets to MYR after
            // each successful shipping reply.
            jsonObject.put("currencyCode", sessionCurrency.getUserDetails().get("KEY_CODE"));
            jsonObject.put("orders", jsonArray);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Url.url_pelsavik_app + "commerce/payments/methods/order-group",
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {

                        loadingDialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(response);

                            // Hydra collection: each member becomes a PaymentClass of @id, @type,
                            // id, code and name, added in reply order so dialog positions match
                            // list indexes.
                            JSONArray jsonArray1 = new JSONArray(jsonObject.getString("hydra:member"));
                            for (int a = 0; a < jsonArray1.length(); a++) {
                                JSONObject jsonObject1 = jsonArray1.getJSONObject(a);

                                PaymentClass paymentClass = new PaymentClass(jsonObject1.getString("@id"),
                                        jsonObject1.getString("@type"),
                                        jsonObject1.getString("id"),
                                        jsonObject1.getString("code"),
                                        jsonObject1.getString("name")
                                );
                                paymentClassList.add(paymentClass);
                            }

                            // Replaces any earlier builder, so after each onResume the picker
                            // shows the latest list.
                            dialog = new AlertDialog.Builder(StoreCheckout.this);
                            dialog.create();
                            dialog.setTitle("Select Payment Method");
                            dialog.setAdapter(paymentAdapter, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int position) {
                                    // Picking a method updates payment_id, which is sent as
                                    // paymentMethod, and payment_method_code, which decides the
                                    // flow after checkout, then shows and underlines the method's
                                    // name.
                                    PaymentClass paymentClass1 = paymentClassList.get(position);

                                    payment_method_code = paymentClass1.getCode();
                                    payment_id = paymentClass1.getId();

                                    textView_name_payment.setText(paymentClassList.get(position).getName());
                                    setUnderLineText(textView_name_payment, paymentClassList.get(position).getName());
                                }
                            });
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        loadingDialog.dismiss();

                        parseVolleyError(error);
                    }
                }
        ) {
            // Sends the JSON built above as UTF-8 bytes; the content type and the accept header
            // are both application/ld+json.
            @Override
            public byte[] getBody() {
                try {
                    return jsonObject == null ? null : jsonObject.toString().getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", jsonObject.toString(), "utf-8");
                    return null;
                }
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("accept", "application/ld+json");
                params.put("Authorization", "bearer " + token);
                return params;
            }

            @Override
            public String getBodyContentType() {
                return "application/ld+json";
            }
        };
        // Uses the app-wide queue from ShareClass instead of creating one per request.
        RequestQueue requestQueue = ShareClass.getRequestQueue(getApplicationContext());
        requestQueue.add(stringRequest);
    }

    //recyclerview
    private void getData(JSONArray jsonArray) {

        // Fills the store list and the grand total from the cart and the shipping orders passed
        // in. Cart entry a is paired with reply order a by position, so the reply must keep cart
        // order. Prices and shipping values are integer amounts in hundredths. Only the price
        // entry whose currency matches the stored code counts, multiplied by the quantity, and
        // each store uses its first available shipping method. Example: two units at value 1500
        // plus shipping value 800 give 30.00 + 8.00, shown as MYR 38.00.
        sessionFlipper = new PreferenceManagerFlipperCart(getApplicationContext());
        sessionCurrency = new PreferenceCurrency(getApplicationContext());
        // Sets the stored currency to MYR, so the currency matching below and later requests use
        // that code.
        sessionCurrency.createLoginSession("MYR");

        storeMainClasse = new ArrayList<>();
        storeMainCheckoutAdapter = new StoreMainCheckoutAdapter(storeMainClasse, StoreCheckout.this);

        // Nested scrolling is off, so the list scrolls with its parent instead of on its own.
        rv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rv.setNestedScrollingEnabled(false);
        rv.setAdapter(storeMainCheckoutAdapter);

        HashMap<String, String> details = sessionFlipper.getUserDetails();
        String cart = details.get("KEY_DETAILS");

        int sum_total = 0;
        int price_max = 0;
        int price_max_shipping = 0;

        try {
            JSONArray jsonArray1 = new JSONArray(cart);
            String currency = "";
            String shipping_currency = "";

            double total_each_store_shipping = 0;
            for (int a = 0; a < jsonArray1.length(); a++) {
                JSONObject jsonObject = jsonArray1.getJSONObject(a);
                JSONObject jsonObject_shipping = jsonArray.getJSONObject(a);

                JSONArray jsonArray2 = new JSONArray(jsonObject.getString("shop"));
                JSONArray jsonArray_shipping = new JSONArray(jsonObject_shipping.getString("availableShippingMethods"));

                //total price
                for (int b = 0; b < jsonArray2.length(); b++) {
                    JSONObject jsonObject1 = jsonArray2.getJSONObject(b);
                    JSONArray jsonArray3 = new JSONArray(jsonObject1.getString("variants"));

                    for (int c = 0; c < jsonArray3.length(); c++) {
                        JSONObject jsonObject2 = jsonArray3.getJSONObject(c);
                        JSONArray jsonArray4 = new JSONArray(jsonObject2.getString("price"));
                        // Reset for each variant: if no price entry matches the currency, the
                        // variant adds 0 to the sum.
                        price_max = 0;

                        for (int d = 0; d < jsonArray4.length(); d++) {
                            JSONObject jsonObject3 = jsonArray4.getJSONObject(d);

                            // When several price entries share the currency, the last one wins.
                            if (jsonObject3.getString("currency").equals(sessionCurrency.getUserDetails().get("KEY_CODE"))) {
                                price_max = Integer.parseInt(jsonObject3.getString("value"));
                                currency = jsonObject3.getString("currency");
                            }
                        }

                        // quantity is read as a string and parsed; sum_total stays in hundredths
                        // until it is divided below.
                        sum_total += Integer.parseInt(jsonObject2.getString("quantity")) * price_max;
                    }
                }

                //shipping total
                JSONArray jsonArray5 = new JSONArray(jsonArray_shipping.getJSONObject(0).getString("shippingTotal"));
                // Prices only the first available shipping method, the same one checkout submits;
                // the last entry matching the currency sets the fee.
                for (int b = 0; b < jsonArray5.length(); b++) {
                    JSONObject jsonObject3 = jsonArray5.getJSONObject(b);
                    if (jsonObject3.getString("currency").equals(sessionCurrency.getUserDetails().get("KEY_CODE"))) {
                        price_max_shipping = Integer.parseInt(jsonObject3.getString("value"));
                        shipping_currency = jsonObject3.getString("currency");
                    }
                }

                // Converts hundredths to a decimal amount, e.g. 800 becomes 8.0; String.format
                // below writes it with two decimals in the device locale.
                Double total_shipping = ((double) price_max_shipping) / 100;

                // Each store row gets its id, name, code, formatted shipping fee, first shipping
                // method IRI, shipping currency, the order's shippingAvailable flag and the raw
                // shop array.
                StoreMainCheckoutClass storeMainClass = new StoreMainCheckoutClass(
                        jsonObject.getString("store_id"),
                        jsonObject.getString("store_name"),
                        jsonObject.getString("store_code"),
                        String.format("%.2f", total_shipping),
                        jsonArray_shipping.getJSONObject(0).getJSONObject("shippingMethod").getString("@id"),
                        shipping_currency,
                        jsonObject_shipping.getBoolean("shippingAvailable"),
                        jsonArray2
                );
                storeMainClasse.add(storeMainClass);

                total_each_store_shipping = total_each_store_shipping + total_shipping;

            }

            // Adds the item subtotal to the summed shipping fees. The label uses Locale.US so the
            // decimal point stays a dot, which checkout depends on when it parses this text back.
            double def = ((double) sum_total) / 100;
            total_each_store_shipping = total_each_store_shipping + def;
            textView_total_payment.setText(currency.toUpperCase() + " " + String.format(Locale.US, "%.2f", total_each_store_shipping));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Posts each cart entry as an order of variant IRIs and quantities, plus the intent's delivery
     * address, to get shipping options. If the reply says all orders can ship, its orders array is
     * kept in shippingMethod and passed to getData; otherwise a toast is shown and the screen
     * closes. A network error only dismisses the loading dialog, so shippingMethod stays null and
     * checkout taps stay ignored.
     */
    private void calculateShippingFee() {
        HashMap<String, String> user = session.getUserDetails();
        String token = user.get("token");

        sessionFlipper = new PreferenceManagerFlipperCart(getApplicationContext());
        HashMap<String, String> details = sessionFlipper.getUserDetails();
        String cart = details.get("KEY_DETAILS");

        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();

        try {
            JSONArray jsonArray4 = new JSONArray(cart);
            for (int a = 0; a < jsonArray4.length(); a++) {
                JSONObject jsonObject2 = jsonArray4.getJSONObject(a);
                JSONObject jsonObject3 = new JSONObject();

                JSONArray jsonArray5 = new JSONArray();
                JSONObject jsonObject4 = new JSONObject();

                JSONArray jsonArray6 = new JSONArray(jsonObject2.getString("shop"));
                for (int b = 0; b < jsonArray6.length(); b++) {
                    JSONObject jsonObject5 = jsonArray6.getJSONObject(b);
                    JSONArray jsonArray7 = new JSONArray(jsonObject5.getString("variants"));

                    for (int c = 0; c < jsonArray7.length(); c++) {
                        JSONObject jsonObject7 = jsonArray7.getJSONObject(c);
                        JSONObject jsonObject6 = new JSONObject();

                        jsonObject6.put("productVariant", jsonObject7.getString("@id"));
                        jsonObject6.put("quantity", jsonObject7.getInt("quantity"));

                        jsonArray5.put(jsonObject6);
                    }
                }

                // The same address is attached to every order, so all stores ship to one
                // destination.
                jsonObject4.put("name", name);
                jsonObject4.put("phoneNumber", phone_number);
                jsonObject4.put("unitNo", unit_no);
                jsonObject4.put("address", address);
                jsonObject4.put("postcode", postcode);
                jsonObject4.put("state", state);
                jsonObject4.put("country", country);

                jsonObject3.put("orderItems", jsonArray5);
                jsonObject3.put("shippingAddress", jsonObject4);

                jsonArray.put(jsonObject3);
            }

            jsonObject.put("orders", jsonArray);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        StringRequest stringRequest = new StringRequest(Request.Method.POST, Url.url_pelsavik_app + "commerce/shipping/calculate/order-group",
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        loadingDialog.dismiss();

                        try {
                            JSONObject jsonObject = new JSONObject(response);

                            // One flag for the whole group: a single store that cannot ship sends
                            // the user back.
                            boolean allOrdersHaveShippingAvailable = jsonObject.getBoolean("allOrdersHaveShippingAvailable");

                            if (allOrdersHaveShippingAvailable) {

                                JSONArray jsonArray_shipping_method = new JSONArray(jsonObject.getString("orders"));
                                // Parsed twice from the same string, so shippingMethod and the
                                // array given to getData are separate objects.
                                shippingMethod = new JSONArray(jsonObject.getString("orders"));

                                getData(jsonArray_shipping_method);

                            } else {
                                Toast.makeText(getApplicationContext(), "Shipping not available for the selected address", Toast.LENGTH_SHORT).show();
                                onBackPressed();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // No toast here, unlike the other requests; the screen stays with an empty
                        // store list and no total.
                        loadingDialog.dismiss();
                    }
                }
        ) {
            @Override
            public byte[] getBody() {
                try {
                    return jsonObject == null ? null : jsonObject.toString().getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", jsonObject.toString(), "utf-8");
                    return null;
                }
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("accept", "application/ld+json");
                params.put("Authorization", "bearer " + token);
                return params;
            }

            @Override
            public String getBodyContentType() {
                return "application/ld+json";
            }
        };

        RequestQueue requestQueue = ShareClass.getRequestQueue(getApplicationContext());
        requestQueue.add(stringRequest);
    }

    //checkout
    private void checkout() {
        // Builds the order group to submit: one order per cart entry with its items, store_id, the
        // first shipping method from shippingMethod at the same position and the shared address,
        // plus the chosen payment method, the displayed total and the currency code. On success,
        // the number in the reply drives the next step according to payment_method_code; for any
        // other code, the reply only closes the loading dialog.
        HashMap<String, String> user = session.getUserDetails();
        String token = user.get("token");

        sessionFlipper = new PreferenceManagerFlipperCart(getApplicationContext());
        HashMap<String, String> details = sessionFlipper.getUserDetails();
        String cart = details.get("KEY_DETAILS");

        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();

        try {
            JSONArray jsonArray4 = new JSONArray(cart);

            for (int a = 0; a < jsonArray4.length(); a++) {
                JSONObject jsonArray_object = jsonArray4.getJSONObject(a);
                // Expects shippingMethod to hold one entry per cart entry in the same order, as
                // returned by calculateShippingFee.
                JSONObject jsonArray_shipping_method_object = shippingMethod.getJSONObject(a);
                JSONArray jsonArray_shipping_method = new JSONArray(jsonArray_shipping_method_object.getString("availableShippingMethods"));

                JSONObject jsonObject2 = new JSONObject();
                JSONArray jsonArray5 = new JSONArray();
                JSONObject jsonObject4 = new JSONObject();

                JSONArray jsonArray6 = new JSONArray(jsonArray_object.getString("shop"));
                for (int b = 0; b < jsonArray6.length(); b++) {
                    JSONObject jsonObject5 = jsonArray6.getJSONObject(b);
                    JSONArray jsonArray7 = new JSONArray(jsonObject5.getString("variants"));

                    for (int c = 0; c < jsonArray7.length(); c++) {
                        JSONObject jsonObject7 = jsonArray7.getJSONObject(c);
                        JSONObject jsonObject6 = new JSONObject();

                        jsonObject6.put("productVariant", jsonObject7.getString("@id"));
                        jsonObject6.put("quantity", jsonObject7.getInt("quantity"));

                        jsonArray5.put(jsonObject6);
                    }
                }

                jsonObject4.put("name", name);
                jsonObject4.put("phoneNumber", phone_number);
                jsonObject4.put("unitNo", unit_no);
                jsonObject4.put("address", address);
                jsonObject4.put("postcode", postcode);
                jsonObject4.put("state", state);
                jsonObject4.put("country", country);

                jsonObject2.put("orderItems", jsonArray5);
                jsonObject2.put("store", jsonArray_object.getString("store_id"));
                jsonObject2.put("shippingMethod", jsonArray_shipping_method.getJSONObject(0).getJSONObject("shippingMethod").getString("@id"));
                jsonObject2.put("shippingAddress", jsonObject4);
                jsonArray.put(jsonObject2);
            }

            jsonObject.put("orders", jsonArray);
            jsonObject.put("paymentMethod", payment_id);
            // paymentAmount is parsed back from the total label: the currency code is removed and
            // the rest trimmed, e.g. "MYR 38.00" becomes 38.0. This works because getData writes
            // the code in upper case, followed by a Locale.US number.
            jsonObject.put("paymentAmount", Double.parseDouble(textView_total_payment.getText().toString().replace(sessionCurrency.getUserDetails().get("KEY_CODE"), "").trim()));
            jsonObject.put("currencyCode", sessionCurrency.getUserDetails().get("KEY_CODE"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        StringRequest stringRequest = new StringRequest(Request.Method.POST, Url.url_pelsavik_app + "commerce/order-groups",
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        loadingDialog.dismiss();

                        // FPX direct: the cart is cleared before leaving, then the bank list opens
                        // with the order number and a store_checkout status marker.
                        if (payment_method_code.equals("billplz-fpx-direct")) {
                            sessionFlipper.logoutUser();

                            try {
                                JSONObject jsonObject = new JSONObject(response);

                                Intent intent = new Intent(getApplicationContext(), BankListActivityV2.class);
                                intent.putExtra("orderNumber", jsonObject.getString("number"));
                                intent.putExtra("status", "store_checkout");
                                startActivity(intent);
                                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                            } catch (JSONException ex) {
                                ex.printStackTrace();
                            }
                        } else if (payment_method_code.equals("split")) {
                            // Split: the loading dialog is shown again while createSplit requests
                            // the installment link; the cart is cleared only if that link comes
                            // back OK.
                            try {
                                JSONObject jsonObject1 = new JSONObject(response);
                                String orderNumber = jsonObject1.getString("number");

                                loadingDialog.show();
                                createSplit(orderNumber);
                            } catch (JSONException ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        loadingDialog.dismiss();

                        parseVolleyError(error);
                    }
                }
        ) {
            @Override
            public byte[] getBody() {
                try {
                    return jsonObject == null ? null : jsonObject.toString().getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", jsonObject.toString(), "utf-8");
                    return null;
                }
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("accept", "application/ld+json");
                params.put("Authorization", "bearer " + token);
                return params;
            }

            @Override
            public String getBodyContentType() {
                return "application/ld+json";
            }
        };
        RequestQueue requestQueue = ShareClass.getRequestQueue(getApplicationContext());
        requestQueue.add(stringRequest);
    }

    //create split
    private void createSplit(String orderNumber) {
        // Asks the split gateway to start an installment payment for the order number. When status
        // is OK, it clears the cart and opens SplitActivity on the returned paymentLink with the
        // order number. Any other status shows an error toast and keeps the cart.
        String token = session.getUserDetails().get("token");

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderNumber", orderNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        StringRequest stringRequest = new StringRequest(Request.Method.POST, Url.url_pelsavik_app + "commerce/payment-gateways/split/init-installment-payment",
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {

                        loadingDialog.dismiss();

                        try {
                            JSONObject jsonObject = new JSONObject(response);

                            String status = jsonObject.getString("status");
                            String paymentLink = jsonObject.getString("paymentLink");

                            if (status.equals("OK")) {
                                sessionFlipper.logoutUser();
                                Intent intent = new Intent(getApplicationContext(), SplitActivity.class);
                                intent.putExtra("url", paymentLink);
                                intent.putExtra("orderNumber", orderNumber);
                                startActivity(intent);

                            } else {
                                Toast.makeText(getApplicationContext(), "Split payment error", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        loadingDialog.dismiss();

                        parseVolleyError(error);
                    }
                }
        ) {
            @Override
            public byte[] getBody() {
                try {
                    return jsonObject == null ? null : jsonObject.toString().getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", jsonObject.toString(), "utf-8");
                    return null;
                }
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("accept", "application/ld+json");
                params.put("Authorization", "bearer " + token);
                return params;
            }

            @Override
            public String getBodyContentType() {
                return "application/ld+json";
            }
        };
        RequestQueue requestQueue = ShareClass.getRequestQueue(getApplicationContext());
        requestQueue.add(stringRequest);
    }

    /**
     * Shows the first violation message from an error body shaped as an object with a violations
     * array; with no network response, it shows a generic retry toast. A body that does not parse
     * in that shape is caught, and nothing is shown.
     */
    public void parseVolleyError(VolleyError error) {
        try {
            if (error.networkResponse != null) {
                String responseBody = new String(error.networkResponse.data, "utf-8");

                JSONObject errors = new JSONObject(responseBody);

                String errorMsg = errors.getJSONArray("violations").getJSONObject(0).getString("message");
                Toast.makeText(getApplicationContext(), errorMsg, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getApplicationContext(), "Please try again", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException | UnsupportedEncodingException ex) {
        }
    }
}
