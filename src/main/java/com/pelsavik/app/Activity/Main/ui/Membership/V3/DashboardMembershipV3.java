/*
 * Shows the membership tier carousel and runs the subscribe, unsubscribe and payment flows against
 * the app's REST API through Volley. Each onResume calls getProfile, which copies the current
 * subscription's id, tier, currency, end date and status into static fields, restyles header views
 * owned by MainActivityV2, and then calls getPlan to load the tiers and mark the subscribed one.
 * popup picks a price and currency for a tier, dialogSubscribe confirms and calls submit, and
 * submit either hands the order number to createdDataStripe, which opens the payment link in
 * WebViewPaymentActivity, or refreshes the profile directly. The public static methods read fields
 * that onCreate sets (activity, dialogs, views, preference helpers), so they work only once
 * onCreate has run.
 */
package com.pelsavik.app.Activity.Main.ui.Membership.V3;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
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
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.pelsavik.app.ShareClass;
import com.mancj.slideup.SlideUp;
import com.mancj.slideup.SlideUpBuilder;
import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.Activity.Main.ui.Billplz.WebViewPaymentActivity;
import com.pelsavik.app.Adapter.MembershipAdapterV2;
import com.pelsavik.app.Class.LoadingDialogV2;
import com.pelsavik.app.Class.MembershipClass;
import com.pelsavik.app.Class.SnapHelperOneByOne;
import com.pelsavik.app.Common.PreferenceManagerCountryTabarru;
import com.pelsavik.app.Common.PreferenceManagerLogin;
import com.pelsavik.app.Common.PreferenceManagerProfile;
import com.pelsavik.app.R;
import com.pelsavik.app.Url.Url;

import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Almost all state is static, so the public static methods can be called without an instance; each
 * onCreate overwrites activity and the view fields, so the statics refer to the most recently
 * created instance.
 */
public class DashboardMembershipV3 extends AppCompatActivity {
    /**
     * Replaced by a new adapter and list on every getPlan call, and bound to rv_plan there.
     */
    public static MembershipAdapterV2 adapter_membership;
    public static List<MembershipClass> membershipClasses;
    LinearLayout linear_main_profile;
    /**
     * Bottom panel built in onCreate over linear_main_profile; popup fills textView_price_dialog
     * and then shows it.
     */
    public static SlideUp slideUp_profile;
    public static TextView textView_price_dialog;
    /**
     * Set to this in onCreate and used by every static method as the Context for dialogs, the
     * Volley queue and intents, so none of them can run before onCreate.
     */
    public static Activity activity;
    public static Button button_subsribe, button_subsribe_dismiss, button3;
    public static ImageView imageView_title;
    ImageView imageView_back;
    public static RecyclerView rv_plan;
    /**
     * Shared loading dialog; it is often shown by one request and dismissed by a later request in
     * the same chain, for example shown in getProfile's error path and dismissed in getPlan's
     * response.
     */
    public static LoadingDialogV2 loadingDialogV2;
    public static PreferenceManagerLogin session;
    public static PreferenceManagerCountryTabarru sessionCountry;
    AlertDialog.Builder filterBuilderPayment;
    /**
     * Result dialog inflated once from payment_sub; both the status_payment check in onCreate and
     * the direct-success path in submit fill and show this same instance.
     */
    public static AlertDialog paymentDialog;

    /**
     * Subscription state copied from the users/me response by getProfile. The fields stay empty
     * until the first successful call and keep their old values when the response has no
     * subscription. submit compares tier_idd and sub_currency, getPlan passes several of them into
     * each MembershipClass, and cancelPlan uses id_subs; selected_currency is written by popup
     * instead.
     */
    public static String tier_idd = "", id_subs = "", sub_currency = "", isPendingCancellation = "", validate_date = "", tier_idd_next = "", selected_currency = "", status_pending = "", bg_tier;
    /**
     * Written by popup together with selected_currency when a price entry is chosen.
     */
    public static String selected_tier = "";
    public static TextView textView_payment_status, textView_zzzz;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard_membership_v3);

        // The result dialog is built before the intent check because that check shows it straight
        // away, and submit later reuses it through the static fields.
        filterBuilderPayment = new AlertDialog.Builder(DashboardMembershipV3.this, R.style.NewDialog);
        final View dialogLayoutPayment = getLayoutInflater().inflate(R.layout.payment_sub, null);
        filterBuilderPayment.setView(dialogLayoutPayment);
        paymentDialog = filterBuilderPayment.create();
        paymentDialog.setCancelable(true);

        imageView_title = dialogLayoutPayment.findViewById(R.id.imageView_title);
        button3 = dialogLayoutPayment.findViewById(R.id.button3);
        textView_payment_status = dialogLayoutPayment.findViewById(R.id.textView_payment_status);
        textView_zzzz = dialogLayoutPayment.findViewById(R.id.textView_zzzz);

        // When the screen is started with a status_payment extra, only the exact string success
        // selects the success icon and text; any other value selects the failure icon and text.
        if (getIntent().hasExtra("status_payment")) {
            if (getIntent().getStringExtra("status_payment").equals("success")) {
                Drawable myDrawable = getResources().getDrawable(R.drawable.icon_success_payment_membership);
                imageView_title.setBackground(myDrawable);
                textView_payment_status.setText("Success");
                textView_zzzz.setText("Congratulations! Your subscription plan payment has been successfully confirmed");
            } else {
                Drawable myDrawable = getResources().getDrawable(R.drawable.icon_failed_payment_membership);
                imageView_title.setBackground(myDrawable);
                textView_payment_status.setText("Failed");
                textView_zzzz.setText("We regret to inform you that your subscription plan payment has failed. Please resubmit your payment for further processing.");
            }

            paymentDialog.show();
            // The button only dismisses the dialog; no data is refreshed from here.
            button3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    paymentDialog.dismiss();
                }
            });

        }

        // activity must be set before onResume, whose getProfile call and everything it chains
        // into use it as their Context.
        activity = this;
        loadingDialogV2 = new LoadingDialogV2(DashboardMembershipV3.this);
        // Transparent window background so that only the dialog's own layout is visible.
        loadingDialogV2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialogV2.setCancelable(true);
        session = new PreferenceManagerLogin(getApplicationContext());
        sessionCountry = new PreferenceManagerCountryTabarru(getApplicationContext());
        imageView_back = findViewById(R.id.imageView_back);
        rv_plan = findViewById(R.id.rv_plan);

        // The snap helper is attached before rv_plan has a layout manager or adapter; getPlan
        // supplies both later.
        SnapHelperOneByOne mSnapHelper = new SnapHelperOneByOne();
        mSnapHelper.attachToRecyclerView(rv_plan);

        linear_main_profile = findViewById(R.id.linear_main_profile);
        textView_price_dialog = findViewById(R.id.textView_price_dialog);
        button_subsribe = findViewById(R.id.button_subsribe);
        button_subsribe_dismiss = findViewById(R.id.button_subsribe_dismiss);

        // Wires the back arrow so it follows the same path as the system back action.
        click();

        // The panel starts hidden at the bottom with drag gestures enabled; its listener callbacks
        // are empty, and popup is the only code in this class that shows it.
        slideUp_profile = new SlideUpBuilder(linear_main_profile).withListeners(new SlideUp.Listener.Events() {
            @Override
            public void onSlide(float percent) {
            }

            @Override
            public void onVisibilityChanged(int visibility) {

            }
        }).withStartGravity(Gravity.BOTTOM)
                .withLoggingEnabled(true)
                .withGesturesEnabled(true)
                .withStartState(SlideUp.State.HIDDEN)
                .build();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including after the payment web view, so
        // subscription state and the tier list are fetched again each time; getProfile chains into
        // getPlan.
        getProfile();
    }

    /**
     * Asks for confirmation before calling submit with tier s and the given currency. The loading
     * dialog shown on Yes is dismissed by whichever step ends the chain: the currency-mismatch
     * branch or error listener of submit, createdDataStripe's response, or getPlan after
     * getProfile.
     */
    public static void dialogSubscribe(String s, String currency) {
        new androidx.appcompat.app.AlertDialog.Builder(activity)
                .setTitle("NoorCommunity")
                .setMessage("Are you sure you want to subscribe ?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        loadingDialogV2.show();
                        submit(s, currency);

                    }
                }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Confirmation before cancelPlan; cancelPlan calls show on the loading dialog again, which
     * makes no difference while it is already showing.
     */
    public static void dialogUnSubscribe() {
        new androidx.appcompat.app.AlertDialog.Builder(activity)
                .setTitle("NoorCommunity")
                .setMessage("Are you sure you want to unsubscribe ?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        loadingDialogV2.show();
                        cancelPlan();

                    }
                }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Chooses which entry of a tier's price array to display, stores s as selected_tier with the
     * entry's currency, and opens the bottom panel. With no saved country currency it looks for
     * MYR and falls back to the first entry; with a saved currency it takes the first entry whose
     * code matches it, ignoring case. An empty array does nothing, not even open the panel.
     */
    public static void popup(String s, JSONArray jsonArray) {
        if (jsonArray.length() != 0) {
            boolean check_country = false;
            // The saved currency from the country preferences decides which branch runs; null
            // means none has been stored.
            Object cc = sessionCountry.getUserDetails().get("currency");
            if (cc == null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    try {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        // Lower-casing the server's code makes MYR, Myr and myr all match.
                        if (jsonObject.getString("currency").toLowerCase().equals("myr")) {
                            textView_price_dialog.setText(jsonObject.getString("formatted"));
                            double val_price = jsonObject.getInt("value");
                            int price = (int) (val_price / 100);
                            selected_tier = s;
                            selected_currency = jsonObject.getString("currency");
                            check_country = true;
                            break;
                        }

                    } catch (JSONException e) {
                        // A malformed entry aborts the whole method with a RuntimeException
                        // instead of moving on to the next entry.
                        throw new RuntimeException(e);
                    }
                }
                // Example: prices only in USD and SGD find no MYR entry, so the entry at index 0
                // is displayed and selected.
                if (!check_country) {

                    try {
                        JSONObject jsonObject = jsonArray.getJSONObject(0);

                        textView_price_dialog.setText(jsonObject.getString("formatted"));
                        double val_price = jsonObject.getInt("value");
                        int price = (int) (val_price / 100);
                        selected_tier = s;
                        selected_currency = jsonObject.getString("currency");

                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }


                }
            } else {
                // Example: a saved SGD with entries MYR then SGD selects index 1. If no entry
                // matches, the price text, selected_tier and selected_currency keep their values
                // from the previous popup call and the panel still opens.
                String currency = sessionCountry.getUserDetails().get("currency");
                for (int i = 0; i < jsonArray.length(); i++) {
                    try {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        if (jsonObject.getString("currency").toLowerCase().equals(currency.toLowerCase())) {

                            textView_price_dialog.setText(jsonObject.getString("formatted"));
                            double price = jsonObject.getDouble("value");
                            selected_tier = s;
                            selected_currency = jsonObject.getString("currency");
                            break;
                        }

                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }

                }
            }

            slideUp_profile.show();
        }

    }


    private void click() {
        // Routing through onBackPressed keeps the arrow and the system back action identical.
        imageView_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * super is not called, so this activity does not finish here by itself; the navigation relies
     * on the intent flags below.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(getApplicationContext(), MainActivityV2.class);
        // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivityV2 in the task and removes the
        // activities above it, including this one, instead of stacking a new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Loads every tier from the server, builds one MembershipClass per tier using the subscription
     * state that getProfile stored, marks the tier matching tier_idd as subscribed and scrolls to
     * it.
     */
    public static void getPlan() {
        // A fresh list and adapter are created on each call, so tiers from an earlier load are
        // never merged with new ones; the adapter's click callback is empty.
        membershipClasses = new ArrayList<>();
        membershipClasses.clear();
        adapter_membership = new MembershipAdapterV2(membershipClasses, activity, new MembershipAdapterV2.onClickJobByMonth() {
            @Override
            public void onClick(MembershipClass m) {
            }
        });
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        rv_plan.setLayoutManager(linearLayoutManager2);
        rv_plan.setAdapter(adapter_membership);


        // The response body is a bare JSON array of tier objects.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, Url.url_pelsavik_app + "subscriptions/tiers",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Dismisses the loading dialog that getProfile's error path or submit's
                        // direct-success path left open.
                        loadingDialogV2.dismiss();
                        try {
                            JSONArray jsonArray = new JSONArray(response);
                            // po stays -1 when no tier id equals tier_idd, which turns off the
                            // scroll below.
                            int po = -1;
                            for (int a = 0; a < jsonArray.length(); a++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(a);
                                // There is no break here, so po ends on the last tier whose id
                                // equals tier_idd.
                                if (jsonObject.getString("id").equals(tier_idd)) {
                                    po = a;
                                }
                                // Each entry combines the tier's server fields with the stored
                                // subscription state; the last argument is the string true or
                                // false, depending on whether
                                // MainActivityV2.membership_status_global equals active. A missing
                                // key throws JSONException, which stops the loop and leaves only
                                // the tiers built so far.
                                MembershipClass membershipClass = new MembershipClass(jsonObject.getString("backgroundColor"),
                                        jsonObject.getString("@id"),
                                        jsonObject.getString("id"),
                                        jsonObject.getString("name"),
                                        jsonObject.getJSONArray("monthlyPrice"),
                                        jsonObject.getJSONArray("yearlyPrice"),
                                        jsonObject.getJSONArray("features"),
                                        false,
                                        jsonObject.getBoolean("isRecommended"),
                                        jsonObject.getBoolean("isCurrentlySubscribed"),
                                        jsonObject.getBoolean("isFreeTier"),
                                        tier_idd,
                                        isPendingCancellation,
                                        validate_date,
                                        tier_idd_next,
                                        "monthly",
                                        String.valueOf("active".equals(MainActivityV2.membership_status_global))
                                );
                                membershipClasses.add(membershipClass);
                            }

                            adapter_membership.notifyDataSetChanged();
                            // The server's isCurrentlySubscribed is overridden: every flag is
                            // cleared, then only the first tier whose id equals tier_idd is set.
                            // Example: tiers A, B, C with tier_idd equal to B's id leave only B
                            // flagged and give po = 1; with tier_idd empty, no tier is flagged and
                            // there is no scroll unless some tier has an empty id.
                            for (int i = 0; i < membershipClasses.size(); i++) {
                                MembershipClass b = membershipClasses.get(i);
                                b.setCurrentlySubscribed(false);
                            }
                            adapter_membership.notifyDataSetChanged();

                            for (int i = 0; i < membershipClasses.size(); i++) {
                                MembershipClass b = membershipClasses.get(i);
                                if (b.getId().equals(tier_idd)) {
                                    b.setCurrentlySubscribed(true);
                                    break;
                                }
                            }
                            adapter_membership.notifyDataSetChanged();
                            if (po != -1) {
                                rv_plan.smoothScrollToPosition(po);
                            }

                        } catch (JSONException e) {
                            // On a parse error the list keeps the tiers added so far and the
                            // loading dialog has already been dismissed.
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Accept", "application/json");
                if (MainActivityV2.isLogin) {
                    headers.put("Authorization", "bearer " + session.getUserDetails().get("token"));
                }


                return headers;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();

                return params;
            }
        };

        RequestQueue requestQueue = ShareClass.getRequestQueue(activity);
        requestQueue.add(stringRequest);
    }

    /**
     * Creates or changes the subscription for tier s in currency, and continues either to the
     * payment-link request or straight to a success dialog, depending on the returned status.
     */
    public static void submit(String s, String currency) {
        // An existing subscription can only be changed in the currency it was paid with
        boolean pp = tier_idd.equals("") || sub_currency.equals(currency);
        if (pp) {
            try {
                JSONObject jsonBig = new JSONObject();
                jsonBig.put("tier", s);
                jsonBig.put("currencyCode", currency);
                // The POST body is the JSON object holding tier and currencyCode, sent through the
                // getBody override below.
                StringRequest stringRequest = new StringRequest(Request.Method.POST, Url.url_pelsavik_app + "subscriptions/subscriptions",
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    // Only the statuses new and pending_payment lead to
                                    // createdDataStripe. The currency passed there is the static
                                    // selected_currency written by popup, not this method's
                                    // currency argument.
                                    if (jsonObject.getString("status").equals("new") || jsonObject.getString("status").equals("pending_payment")) {
                                        createdDataStripe(jsonObject.getString("number"), selected_currency);
                                    } else {
                                        // Any other status goes to the success dialog: the loading
                                        // dialog is shown again and stays until getPlan, reached
                                        // through getProfile, dismisses it.
                                        loadingDialogV2.show();

                                        Drawable myDrawable = activity.getDrawable(R.drawable.icon_success_payment_membership);
                                        imageView_title.setBackground(myDrawable);
                                        textView_payment_status.setText("Success");
                                        textView_zzzz.setText("Congratulations! Your subscription plan payment has been successfully confirmed");

                                        button3.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                paymentDialog.dismiss();
                                            }
                                        });

                                        paymentDialog.show();
                                        getProfile();
                                    }
                                } catch (JSONException e) {
                                    // A response that isn't a JSON object with these keys throws a
                                    // RuntimeException out of the listener.
                                    throw new RuntimeException(e);
                                }


                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        loadingDialogV2.dismiss();

                    }
                }) {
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
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        Map<String, String> headers = new HashMap<>();
                        // The subscription endpoint is asked for a JSON-LD response; status and
                        // number are read from it above.
                        headers.put("accept", "application/ld+json");
                        if (MainActivityV2.isLogin) {
                            headers.put("Authorization", "bearer " + session.getUserDetails().get("token"));
                        }
                        return headers;
                    }

                    @Override
                    public String getBodyContentType() {
                        return "application/json";
                    }


                };
                RequestQueue requestQueue = ShareClass.getRequestQueue(activity);
                requestQueue.add(stringRequest);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // The mismatch branch never reaches the network, so it dismisses the loading dialog
            // itself. validate_date in the message is the text convertDate produced, or null if
            // that parse failed.
            loadingDialogV2.dismiss();
            Toast.makeText(activity, "Can't use " + currency.toUpperCase() + " currency, Please use " + sub_currency.toUpperCase() + " currency or renew with diff currency after " + validate_date, Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Asks the payment-initiation endpoint for a payment link for order number and opens it in
     * WebViewPaymentActivity with extras url, orderNumber and status membership. The declared
     * JSONException can only come from building the request body.
     */
    public static void createdDataStripe(String number, String selected_currency) throws JSONException {

        JSONObject object_big = new JSONObject();
        object_big.put("orderNumber", number);
        object_big.put("currency", selected_currency);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, Url.url_pelsavik_app + "commerce/payment-gateways/stripe/initiate-payment",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        loadingDialogV2.dismiss();
                        try {
                            JSONObject jObj = new JSONObject(response);
                            // A response without paymentLink ends the flow with nothing shown
                            // beyond dismissing the loading dialog.
                            if (jObj.has("paymentLink")) {
                                String url = jObj.getString("paymentLink");
                                Intent intent = new Intent(activity, WebViewPaymentActivity.class);
                                intent.putExtra("url", url);
                                intent.putExtra("orderNumber", number);
                                intent.putExtra("status", "membership");
                                activity.startActivity(intent);
                                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            }

                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loadingDialogV2.dismiss();
                // Errors without an HTTP response, such as no connection or a timeout, end
                // silently.
                if (error.networkResponse == null) {
                    return;
                }
                try {
                    // The error body is read as JSON with a message field; if it can't be decoded
                    // or parsed, no toast is shown.
                    String responseBody = new String(error.networkResponse.data, "utf-8");
                    JSONObject jObj = new JSONObject(responseBody);
                    Toast.makeText(activity, jObj.getString("message"), Toast.LENGTH_SHORT).show();
                } catch (JSONException | UnsupportedEncodingException jsonException) {

                }

            }
        }) {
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
                Map<String, String> headers = new HashMap<>();
                headers.put("accept", "application/ld+json");
                headers.put("Content-Type", "application/ld+json");
                if (MainActivityV2.isLogin) {
                    headers.put("Authorization", "bearer " + session.getUserDetails().get("token"));
                }

                return headers;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }


        };
        // A timeout of 0 and zero retries make Volley send this POST once and never resend it
        // after a timeout; cancelPlan and getProfile use the same policy.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 0, 1.0f));
        RequestQueue requestQueue = ShareClass.getRequestQueue(activity);
        requestQueue.add(stringRequest);
    }

    /**
     * Deletes the current subscription identified by id_subs and then reloads the profile and
     * tiers.
     */
    public static void cancelPlan() {
        loadingDialogV2.show();

        // id_subs comes from the last getProfile that found a subscription; if none did, it is
        // empty and the URL ends with a slash.
        StringRequest stringRequest = new StringRequest(Request.Method.DELETE, Url.url_pelsavik_app + "subscriptions/subscriptions/" + id_subs,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        loadingDialogV2.dismiss();
                        // Reloading the profile updates the stored state and, through getPlan, the
                        // tier cards.
                        getProfile();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Only the loading dialog is dismissed on failure; the stored subscription state
                // is left as it was.
                loadingDialogV2.dismiss();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                if (MainActivityV2.isLogin) {
                    headers.put("Authorization", "bearer " + session.getUserDetails().get("token"));
                }
                headers.put("Accept", "application/json");
                return headers;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();

                return params;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 0, 1.0f));
        RequestQueue requestQueue = ShareClass.getRequestQueue(activity);
        requestQueue.add(stringRequest);
    }

    /**
     * Fetches the signed-in user, stores the raw JSON in profile preferences, copies subscription
     * fields into the statics, restyles MainActivityV2's header views, and always ends by calling
     * getPlan.
     */
    public static void getProfile() {
        PreferenceManagerProfile session_profile = new PreferenceManagerProfile(activity);

        StringRequest stringRequest = new StringRequest(Request.Method.GET, Url.url_pelsavik_app + "users/me",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            // The raw response is stored before any parsing, so it is saved even
                            // when later parsing fails.
                            session_profile.createLoginSession(response);
                            JSONObject jsonObject = new JSONObject(response);
                            // org.json returns the string null for a JSON null, so this skips
                            // users with no subscription; the static fields and header views then
                            // stay as they were, while getPlan still runs.
                            if (!jsonObject.getString("subscription").equals("null")) {
                                // The nested subscription object is read as a string and parsed
                                // again as its own JSONObject; tier and pendingTierUpdate are
                                // handled the same way.
                                JSONObject jsonObject_sub = new JSONObject(jsonObject.getString("subscription"));
                                id_subs = jsonObject_sub.getString("id");
                                validate_date = convertDate(jsonObject_sub.getString("endDate"));
                                status_pending = jsonObject_sub.getString("status");
                                isPendingCancellation = jsonObject_sub.getString("isPendingCancellation");
                                sub_currency = jsonObject_sub.getString("currencyCode");
                                JSONObject jsonObject_tier = new JSONObject(jsonObject_sub.getString("tier"));
                                tier_idd = jsonObject_tier.getString("id");
                                // tier_idd_next stores the pending tier's name, not its id, and is
                                // reset to empty when no update is pending.
                                if (!jsonObject_sub.getString("pendingTierUpdate").equals("null")) {
                                    JSONObject jsonObject_next = new JSONObject(jsonObject_sub.getString("pendingTierUpdate"));
                                    tier_idd_next = jsonObject_next.getString("name");
                                } else {
                                    tier_idd_next = "";
                                }
                                // A local dialog from payment_sub_cc, separate from the static
                                // paymentDialog. Because getProfile runs on every onResume, this
                                // dialog opens again on each resume for as long as the flag stays
                                // true.
                                if (jsonObject_sub.getBoolean("isNeedRenewalPayment")) {
                                    String link = jsonObject_sub.getString("renewalPaymentUrl");

                                    AlertDialog.Builder filterBuilderPayment = new AlertDialog.Builder(activity, R.style.NewDialog);
                                    final View dialogLayoutPayment = activity.getLayoutInflater().inflate(R.layout.payment_sub_cc, null);
                                    filterBuilderPayment.setView(dialogLayoutPayment);
                                    AlertDialog paymentDialog = filterBuilderPayment.create();
                                    paymentDialog.setCancelable(true);
                                    paymentDialog.show();
                                    Button button_continue = dialogLayoutPayment.findViewById(R.id.button_continue);
                                    button_continue.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(activity, WebViewPaymentActivity.class);
                                            intent.putExtra("url", link);
                                            intent.putExtra("status", "membership_update");
                                            activity.startActivity(intent);
                                            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                        }
                                    });
                                }

                                bg_tier = jsonObject_tier.getString("backgroundColor");

                                // Color.parseColor throws IllegalArgumentException for text it
                                // can't read, and the JSONException handler below does not catch
                                // that.
                                int backg = Color.parseColor(bg_tier);

                                String status_sub = jsonObject_sub.getString("status");
                                // active, cancel and every other status map to three header
                                // styles: subscribed with the tier colour, expired, and a
                                // subscribe prompt.
                                if (status_sub.equals("active")) {
                                    Drawable backgg = MainActivityV2.context.getResources().getDrawable(R.drawable.round_sub_border);
                                    LayerDrawable layerDrawable = (LayerDrawable) backgg;
                                    // Layer index 1 of round_sub_border must be a
                                    // GradientDrawable; it gets a 3-pixel stroke in the tier
                                    // colour.
                                    GradientDrawable gradientDrawable = (GradientDrawable) layerDrawable.getDrawable(1);
                                    gradientDrawable.setStroke(3, backg);

                                    // These MainActivityV2 static views must already exist, so
                                    // this assumes MainActivityV2 has created its layout.
                                    MainActivityV2.txt_member_status.setText("Subscribed");
                                    MainActivityV2.bg_change2.setImageDrawable(backgg);
                                    MainActivityV2.txt_member_status.setTextColor(Color.parseColor("#33075D"));
                                    MainActivityV2.bg_change.setBackgroundColor(backg);
                                    MainActivityV2.image_noorCom.setImageResource(R.drawable.noor_icon);


                                } else if (status_sub.equals("cancel")) {
                                    MainActivityV2.txt_member_status.setText("Expired");
                                    MainActivityV2.txt_member_status.setTextColor(Color.parseColor("#F44D4D"));
                                    MainActivityV2.ll_sub_noorCommunity.setBackgroundResource(R.drawable.sub_bg_three);
                                    MainActivityV2.image_noorCom.setImageResource(R.drawable.noor_icon_two);

                                } else {
                                    MainActivityV2.txt_member_status.setText("Subscribe Now");
                                    // The typeface is loaded from the asset avenirblack.ttf each
                                    // time this branch runs.
                                    Typeface myTypeface = Typeface.createFromAsset(activity.getAssets(), "avenirblack.ttf");
                                    MainActivityV2.txt_member_status.setTypeface(myTypeface);
                                    MainActivityV2.txt_member_status.setTextColor(Color.parseColor("#DB0491"));
                                    MainActivityV2.ll_sub_noorCommunity.setBackgroundResource(R.drawable.sub_bg_one);
                                    MainActivityV2.image_noorCom.setImageResource(R.drawable.noor_icon_two);

                                }


                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Called after the try block, so tiers load even when the profile could
                        // not be parsed.
                        getPlan();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the loading dialog is shown and the tiers load anyway with whatever
                // state is already stored; getPlan's success response dismisses the dialog.
                loadingDialogV2.show();
                getPlan();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                if (MainActivityV2.isLogin) {
                    headers.put("Authorization", "bearer " + session.getUserDetails().get("token"));
                }
                headers.put("Accept", "application/json");
                return headers;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();

                return params;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 0, 1.0f));
        RequestQueue requestQueue = ShareClass.getRequestQueue(activity);
        requestQueue.add(stringRequest);

    }

    /**
     * Turns the API's endDate into display text such as a month abbreviation, a zero-padded day, a
     * literal th suffix, a comma and the year.
     */
    public static String convertDate(String endDate) {
        String inputPattern = "yyyy-MM-dd'T'HH:mm:ss";
        String outputPattern = "MMM dd'th',yyyy";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);
        Date date = null;
        String str = null;

        try {
            // parse reads only the leading date-time, so extra text such as fractional seconds or
            // a zone offset is ignored; the month name follows the device's default locale, and
            // text that can't be parsed makes the method return null.
            date = inputFormat.parse(endDate);
            str = outputFormat.format(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }
}
