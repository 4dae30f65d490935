/*
 * Lists subscription tiers, lets the user pick a paid tier, and starts a payment for it. On each
 * resume getProfile fetches users/me and stores the current subscription's id, end date, status
 * and tier id in static fields, then calls getPlan, which loads the tiers and marks the one whose
 * id matches as current. Picking a non-free tier calls popup, which picks a price by currency and
 * shows the slide-up panel; its subscribe button runs submit, which posts the order and passes the
 * returned number to createdDataStripe to open the payment page. Most state lives in static fields
 * shared by the static methods and callbacks, so onCreate must set them first.
 */
package com.pelsavik.app.Activity.Main.ui.Membership;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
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
import com.pelsavik.app.Adapter.MembershipAdapter;
import com.pelsavik.app.Class.LoadingDialogV2;
import com.pelsavik.app.Class.MembershipClass;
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

public class DashboardMembership extends AppCompatActivity {

    @BindView(R.id.imageView_back)
    ImageView imageView_back;

    /**
     * Panel that slideUp_profile slides in and out; it holds the price text and the subscribe and
     * dismiss buttons.
     */
    LinearLayout linear_main_profile;

    /**
     * Set in onCreate; the static methods use it as the context for the adapter, layout manager,
     * request queue and profile preferences.
     */
    public static Activity activity;

    /**
     * Replaced with a new list on every getPlan call, and the tier adapter is rebuilt around it.
     */
    public static List<MembershipClass> membershipClasses;

    public static MembershipAdapter adapter_membership;

    public static Button button_subsribe, button_subsribe_dismiss;

    public static RecyclerView rv_plan;
    /**
     * Subscription id from the last profile that had one; cancelPlan appends it to the delete URL.
     * It is not cleared when a later profile has no subscription, so it keeps the earlier value.
     */
    public static String id_subs = "";

    public static PreferenceManagerLogin session;
    public static SlideUp slideUp_profile;

    public static PreferenceManagerCountryTabarru sessionCountry;

    public static LoadingDialogV2 loadingDialogV2;

    /**
     * End date as formatted by convertDate; null if that date failed to parse.
     */
    public static String validate_date = "";

    /**
     * Tier id of the current subscription; getPlan compares it with each tier's getId() to mark
     * the current tier. While empty, no tier matches.
     */
    public static String tier_idd = "";

    public static TextView textView_price_dialog;

    public static String status_pending = "";

    @BindView(R.id.imageView_history)
    ImageView imageView_history;

    /**
     * Set by popup from the chosen price entry and read by submit and createdDataStripe; they stay
     * empty until popup finds a matching price.
     */
    public static String selected_tier = "";
    public static String selected_currency = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard_membership);

        // Fills imageView_back and imageView_history; it must run before click(), which sets
        // listeners on them.
        ButterKnife.bind(this);

        // Must be assigned before getProfile runs in onResume, because that method and getPlan use
        // it.
        activity = DashboardMembership.this;

        loadingDialogV2 = new LoadingDialogV2(this);
        // A transparent window background so only the dialog's own content shows.
        loadingDialogV2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialogV2.setCancelable(true);

        session = new PreferenceManagerLogin(getApplicationContext());
        sessionCountry = new PreferenceManagerCountryTabarru(getApplicationContext());

        rv_plan = findViewById(R.id.rv_plan);

        linear_main_profile = findViewById(R.id.linear_main_profile);

        textView_price_dialog = findViewById(R.id.textView_price_dialog);
        button_subsribe = findViewById(R.id.button_subsribe);
        button_subsribe_dismiss = findViewById(R.id.button_subsribe_dismiss);


        click();

        // Starts hidden at the bottom and is shown only by popup.
        slideUp_profile = new SlideUpBuilder(linear_main_profile)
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

        // The loading dialog shown here is dismissed by submit's error handler or by either
        // response handler in createdDataStripe.
        button_subsribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                slideUp_profile.hide();
                loadingDialogV2.show();
                submit();
            }
        });

        button_subsribe_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                slideUp_profile.hide();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, including coming back from the payment page, so the
        // subscription state and the tier list are reloaded each time.
        getProfile();
    }

    /**
     * Picks the price entry to show for tier idd. With no stored currency it takes the first entry
     * whose currency is MYR (case-insensitive), else the first entry. With a stored currency it
     * takes the entry matching it. For example, entries [USD, myr] with no stored currency select
     * the second, so selected_currency becomes "myr" exactly as sent. An empty array shows nothing
     * and leaves the panel hidden.
     */
    @SuppressLint("SetTextI18n")
    public static void popup(String idd, JSONArray price) {

        if (price.length() != 0) {

            String myr = "";
            boolean found = false;

            HashMap<String, String> user_country = sessionCountry.getUserDetails();

            if (user_country.get("currency") == null) {
                for (int i = 0; i < price.length(); i++) { //view and add price currency default MYR
                    try {
                        JSONObject price_one = price.getJSONObject(i);
                        if (price_one.getString("currency").toLowerCase().equals("myr")) {
                            textView_price_dialog.setText(price_one.getString("formatted"));
                            int integer = (price_one.getInt("value") / 100);

                            selected_tier = idd;
                            selected_currency = price_one.getString("currency");

                            found = true;

                            break;
                        }
                    } catch (JSONException e) {
                        // Any malformed entry is rethrown unchecked, so popup stops before the
                        // panel is shown.
                        throw new RuntimeException(e);
                    }
                }
                // No MYR entry was found, so the first entry, index 0, is used; the array is known
                // to be non-empty here.
                if (!found) { //currency myr not found then get first data
                    try {
                        JSONObject price_one = price.getJSONObject(0);
                        textView_price_dialog.setText(price_one.getString("formatted"));
                        int integer = (price_one.getInt("value") / 100);

                        selected_tier = idd;
                        selected_currency = price_one.getString("currency");

                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                }
            } else {
                myr = user_country.get("currency");

                for (int i = 0; i < price.length(); i++) {
                    try {
                        JSONObject price_one = price.getJSONObject(i);
                        // If no entry matches the stored currency, the text and the selected_*
                        // fields keep their previous values, but the panel below is still shown.
                        if (price_one.getString("currency").toLowerCase().equals(myr.toLowerCase())) {
                            textView_price_dialog.setText(price_one.getString("formatted"));
                            double value = price_one.getDouble("value");

                            selected_tier = idd;
                            selected_currency = price_one.getString("currency");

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
        imageView_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        imageView_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The history icon only shows a toast.
                Toast.makeText(getApplicationContext(),"History",Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Does not call super. CLEAR_TOP with SINGLE_TOP reuses an existing MainActivityV2 in the
        // task and finishes the activities above it, this one included.
        Intent intent = new Intent(getApplicationContext(), MainActivityV2.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }


    /**
     * Rebuilds the tier list and its adapter, attaches them to rv_plan, then fetches the tiers. It
     * is called after every profile load.
     */
    public static void getPlan() {

        membershipClasses = new ArrayList<>();
        membershipClasses.clear();

        // Tapping a tier keeps a single selection: every tier's flag is cleared, then the tapped
        // one is set. Free tiers close the panel if it is open; paid tiers open it through popup.
        adapter_membership = new MembershipAdapter(membershipClasses, activity, new MembershipAdapter.onClickJobByMonth() {
            @Override
            public void onClick(MembershipClass membershipClass) {

                for (int i = 0; i < membershipClasses.size(); i++) {
                    membershipClasses.get(i).setStatus_select(false);
                }
                adapter_membership.notifyDataSetChanged();

                membershipClass.setStatus_select(true);
                adapter_membership.notifyDataSetChanged();

                if (membershipClass.getFreeTier()) {
                    if (slideUp_profile.isVisible()) {
                        slideUp_profile.hide();
                    }
                } else {
                    popup(membershipClass.getIdd(), membershipClass.getPrice());
                }
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        rv_plan.setLayoutManager(linearLayoutManager);
        rv_plan.setAdapter(adapter_membership);

        StringRequest rod_string = new StringRequest(Request.Method.GET,
                Url.url_pelsavik_app + "subscriptions/tiers",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Closes the loading dialog that getProfile's error path may have shown.
                        loadingDialogV2.dismiss();

                        try {
                            JSONArray jsonArray = new JSONArray(response);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject obj = jsonArray.getJSONObject(i);
                                // Each new tier starts unselected; the empty strings fill
                                // constructor slots with no data from this response.
                                MembershipClass membershipClass = new MembershipClass(
                                        "",
                                        obj.getString("@id"),
                                        obj.getString("id"),
                                        obj.getString("name"),
                                        obj.getJSONArray("price"),
                                        obj.getJSONArray("yearlyPrice"),
                                        obj.getJSONArray("features"),
                                        false,
                                        obj.getBoolean("isRecommended"),
                                        obj.getBoolean("isCurrentlySubscribed"),
                                        obj.getBoolean("isFreeTier"),
                                        "", "", "", "",
                                        "", "");

                                membershipClasses.add(membershipClass);

                            }
                            adapter_membership.notifyDataSetChanged();


                            // The server's isCurrentlySubscribed flags are overwritten: all are
                            // cleared, then only the first tier whose id equals tier_idd is
                            // marked. For example, with tier_idd "2" and tiers with ids 1, 2 and
                            // 3, only the second is marked; with tier_idd empty, none is.
                            for (int i = 0; i < membershipClasses.size(); i++) {
                                membershipClasses.get(i).setCurrentlySubscribed(false);
                            }
                            adapter_membership.notifyDataSetChanged();
                            for (int i = 0; i < membershipClasses.size(); i++) {
                                MembershipClass membershipClass = membershipClasses.get(i);
                                if (membershipClass.getId().equals(tier_idd)) {
                                    membershipClass.setCurrentlySubscribed(true);
                                    break;
                                }
                            }

                            adapter_membership.notifyDataSetChanged();

                        } catch (JSONException e) {
                            // Parsing stops at the first entry missing a field or of the wrong
                            // type; tiers already added stay in the list.
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    // Errors are ignored, and the list stays empty.
                    @Override
                    public void onErrorResponse(VolleyError e) {
                    }
                }) {

            @SuppressLint("SuspiciousIndentation")
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Accept", "application/json");

                // The bearer token from the login preferences is sent only while MainActivityV2
                // reports a login.
                if (MainActivityV2.isLogin) {
                    HashMap<String, String> user = session.getUserDetails();
                    String token = user.get("token");
                    headers.put("Authorization", "bearer " + token);
                }

                return headers;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<>();
                return params;
            }
        };

        ShareClass.getRequestQueue(activity).add(rod_string);
    }

    /**
     * Posts the tier and currency last chosen by popup to create the subscription order. On
     * success, the returned order number is handed to createdDataStripe, and the loading dialog
     * stays up until that call finishes.
     */
    private void submit() {

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("tier", selected_tier);
            jsonObject.put("currencyCode", selected_currency);

            StringRequest rq = new StringRequest(Request.Method.POST,
                    Url.url_pelsavik_app + "subscriptions/subscriptions",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {

                            try {
                                JSONObject jsonObject1 = new JSONObject(response);
                                // A missing "number" throws here as an unchecked exception, and no
                                // payment is started.
                                String number = jsonObject1.getString("number");
                                createdDataStripe(number, selected_currency);

                            } catch (JSONException e) {
                                throw new RuntimeException(e);
                            }


                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Closes the dialog only on failure; on success it stays until the
                            // payment request finishes.
                            loadingDialogV2.dismiss();
                        }
                    }) {
                @Override
                public byte[] getBody() {
                    try {
                        // Sends the JSON text of the tier and currency as UTF-8 bytes.
                        return jsonObject.toString() == null ? null : jsonObject.toString().getBytes("utf-8");
                    } catch (UnsupportedEncodingException uee) {
                        VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", jsonObject.toString(), "utf-8");
                        return null;
                    }
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    HashMap<String, String> headers = new HashMap<>();
                    headers.put("accept", "application/ld+json");
                    if (MainActivityV2.isLogin) {
                        HashMap<String, String> user = session.getUserDetails();
                        String token = user.get("token");
                        headers.put("Authorization", "bearer " + token);
                    }
                    return headers;
                }

                @Override
                public String getBodyContentType() {
                    return "application/json";
                }
            };
            ShareClass.getRequestQueue(getApplicationContext()).add(rq);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the Stripe gateway endpoint to start payment for order number in currency. If the reply
     * has a paymentLink, it opens WebViewPaymentActivity with the link, the order number and the
     * status "membership"; a reply without one only closes the dialog.
     */
    private void createdDataStripe(String number, String currency) throws JSONException {

        JSONObject jsonObject_big = new JSONObject();
        jsonObject_big.put("orderNumber", number);
        jsonObject_big.put("currency", currency);

        StringRequest rq = new StringRequest(Request.Method.POST,
                Url.url_pelsavik_app + "commerce/payment-gateways/stripe/initiate-payment",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        loadingDialogV2.dismiss();

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.has("paymentLink")) {
                                String paymentLinkUrl = jsonObject.getString("paymentLink");
                                Intent mIntent = new Intent(getApplicationContext(), WebViewPaymentActivity.class);
                                mIntent.putExtra("url", paymentLinkUrl);
                                mIntent.putExtra("orderNumber", number);
                                mIntent.putExtra("status", "membership");
                                startActivity(mIntent);
                                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                // Leaves at once after starting the payment screen.
                                return;
                            }

                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Reaching the server with an error shows its "message" as a toast. Bodies
                        // that are not JSON or have no message are ignored.
                        loadingDialogV2.dismiss();
                        // no response body when the request failed without reaching the server
                        if (error.networkResponse == null) {
                            return;
                        }
                        try {
                            String responseBody = new String(error.networkResponse.data, "utf-8");
                            JSONObject jsonObject = new JSONObject(responseBody);
                            Toast.makeText(getApplicationContext(), jsonObject.getString("message"), Toast.LENGTH_SHORT).show();

                        } catch (JSONException | UnsupportedEncodingException e) {
                        }
                    }
                }) {
            @Override
            public byte[] getBody() {
                try {
                    return jsonObject_big.toString() == null ? null : jsonObject_big.toString().getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", jsonObject_big.toString(), "utf-8");
                    return null;
                }
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("accept", "application/ld+json");
                headers.put("Content-Type", "application/ld+json");
                if (MainActivityV2.isLogin) {
                    HashMap<String, String> user = session.getUserDetails();
                    String token = user.get("token");
                    headers.put("Authorization", "bearer " + token);
                }
                return headers;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }
        };
        // Zero retries, so a failed request is not sent again and the payment is started at most
        // once per call.
        rq.setRetryPolicy(new DefaultRetryPolicy(0,
                0, 1));
        ShareClass.getRequestQueue(getApplicationContext()).add(rq);
    }

    /**
     * Loads the signed-in user, saves the raw response in the profile preferences, and copies the
     * subscription fields into the static state when present. Success and failure both go on to
     * getPlan, so the tier list is always rebuilt afterwards.
     */
    public static void getProfile() {
        PreferenceManagerProfile session_profile = new PreferenceManagerProfile(activity);

        StringRequest rod_string = new StringRequest(Request.Method.GET,
                Url.url_pelsavik_app + "users/me",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            session_profile.createLoginSession(response);

                            JSONObject jsonObject = new JSONObject(response);
                            // org.json returns the text "null" for a JSON null, which is how a
                            // missing subscription is detected here.
                            String subcription = jsonObject.getString("subscription");
                            if (!subcription.equals("null")) {
                                // getString returns the nested object's JSON text, which is parsed
                                // again as an object.
                                JSONObject jsonObject_subs = new JSONObject(jsonObject.getString("subscription"));

                                id_subs = jsonObject_subs.getString("id");

                                validate_date = convertDate(jsonObject_subs.getString("endDate"));

                                String status = jsonObject_subs.getString("status");
                                status_pending = status;

                                JSONObject jsonObject_tier = new JSONObject(jsonObject_subs.getString("tier"));
                                tier_idd = jsonObject_tier.getString("id");
                            }
                        } catch (JSONException e) {
                            // If a field is missing, the values set before it keep their new
                            // contents, the rest keep their earlier ones, and getPlan still runs.
                            e.printStackTrace();
                        }
                        // Called after the fields above are set, so getPlan compares the tiers
                        // with the current tier_idd.
                        getPlan();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError e) {
                        // The dialog shown here is closed by getPlan's success handler.
                        loadingDialogV2.show();
                        getPlan();
                    }
                }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                if (MainActivityV2.isLogin) {
                    HashMap<String, String> user = session.getUserDetails();
                    String token = user.get("token");
                    headers.put("Authorization", "bearer " + token);
                }
                headers.put("Accept", "application/json");
                return headers;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<>();
                return params;
            }
        };

        // Zero retries, so the profile is fetched at most once per call.
        rod_string.setRetryPolicy(new DefaultRetryPolicy(0,
                0, 1));
        ShareClass.getRequestQueue(activity).add(rod_string);
    }

    /**
     * Reformats an ISO-style timestamp "yyyy-MM-dd'T'HH:mm:ss" as a short month name, a two-digit
     * day with a literal "th" suffix, then a comma and the year. Text after the seconds, such as a
     * zone offset, is ignored. Both formats use the default locale and time zone, and on a parse
     * failure the result is null.
     */
    public static String convertDate(String val) {
        String newDateString = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        Date d = null;
        try {
            SimpleDateFormat sdf1 = new SimpleDateFormat("MMM dd'th',yyyy");
            d = sdf.parse(val);
            newDateString = sdf1.format(d);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return newDateString;
    }

    /**
     * Deletes the subscription with id id_subs and then reloads the profile and tiers. With
     * id_subs empty, the URL ends in a slash.
     */
    public static void cancelPlan() {

        loadingDialogV2.show();

        StringRequest rod_string = new StringRequest(Request.Method.DELETE,
                Url.url_pelsavik_app + "subscriptions/subscriptions/" + id_subs,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        loadingDialogV2.dismiss();
                        getProfile();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError e) {
                        loadingDialogV2.dismiss();
                    }
                }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                if (MainActivityV2.isLogin) {
                    HashMap<String, String> user = session.getUserDetails();
                    String token = user.get("token");
                    headers.put("Authorization", "bearer " + token);
                }
                headers.put("Accept", "application/json");
                return headers;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<>();
                return params;
            }
        };

        // Zero retries, so the delete is sent at most once per call.
        rod_string.setRetryPolicy(new DefaultRetryPolicy(0,
                0, 1));
        ShareClass.getRequestQueue(activity).add(rod_string);
    }
}
