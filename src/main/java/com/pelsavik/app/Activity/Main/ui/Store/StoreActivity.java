/*
 * Lists the available stores in a three-column grid loaded from commerce/stores?pagination=false
 * and routes taps by login state, which is read once from the "isLogin" intent extra. The currency
 * icon toggles the stored code between MYR and USD, confirming each switch with a dialog that
 * closes after one second. On every resume the stored theme sets the background and the cart badge
 * is recomputed from the stored cart JSON. A scroll listener hides the cart controls while the
 * grid moves, and the cart and history buttons open their screens or, when not logged in, the
 * login screen.
 */
package com.pelsavik.app.Activity.Main.ui.Store;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.pelsavik.app.ShareClass;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pelsavik.app.Activity.Login.LoginActivity;
import com.pelsavik.app.Activity.Main.ui.touchngo.TouchngoActivity;
import com.pelsavik.app.Adapter.CurrencyAdapter;
import com.pelsavik.app.Adapter.StoreAdapter;
import com.pelsavik.app.Class.CurrencyClass;
import com.pelsavik.app.Class.CurrencyLoadingDialog;
import com.pelsavik.app.Class.CurrencyLoadingDialogUsd;
import com.pelsavik.app.Class.LoadingDialog;
import com.pelsavik.app.Class.StoreClass;
import com.pelsavik.app.Common.PreferenceCurrency;
import com.pelsavik.app.Common.PreferenceManagerFlipperCart;
import com.pelsavik.app.Common.PreferenceManagerLogin;
import com.pelsavik.app.Common.PreferenceManagerTheme;
import com.pelsavik.app.R;
import com.pelsavik.app.Url.Url;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StoreActivity extends AppCompatActivity {

    ImageView imageView_back, imageView_currency, imageView_history;
    RecyclerView rv_store;
    RelativeLayout linear_background;
    private StoreAdapter adapterStore;
    private List<StoreClass> storeClasses;
    LoadingDialog loadingDialog;
    CurrencyLoadingDialog myrCurrency;
    boolean isLogin;
    PreferenceManagerFlipperCart sessionFlipper;
    FloatingActionButton floatingActionButton;
    TextView textView_count, textView_header;
    LinearLayout linear_add_cart;

    AlertDialog currencyDialog;
    AlertDialog.Builder currencyBuilder;
    CurrencyAdapter currencyAdapter;

    CurrencyLoadingDialogUsd usdCurrency;
    PreferenceCurrency sessionCurrency;
    List<CurrencyClass> currencyClasses;

    RecyclerView rv_currency;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store);

        myrCurrency = new CurrencyLoadingDialog(StoreActivity.this);
        myrCurrency.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        myrCurrency.setCancelable(true);


        usdCurrency = new CurrencyLoadingDialogUsd(StoreActivity.this);
        usdCurrency.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        usdCurrency.setCancelable(true);

        sessionCurrency = new PreferenceCurrency (getApplicationContext());
        sessionFlipper = new PreferenceManagerFlipperCart(getApplicationContext());

        // Seeds "MYR" when no code is stored, because the icon setup and the toggle below call
        // equals on this value and would throw on null.
        if(sessionCurrency.getUserDetails().get("KEY_CODE") == null)
        {
            sessionCurrency.createLoginSession("MYR");
        }

        // Without the extra, isLogin stays false, so every store tap, the cart button and the
        // history button lead to LoginActivity.
        if(getIntent().hasExtra("isLogin")) {
            isLogin = getIntent().getBooleanExtra("isLogin", false);
        }

        linear_background = findViewById(R.id.linear_background);
        imageView_back = findViewById(R.id.imageView_back);
        imageView_currency = findViewById(R.id.imageView_currency);
        imageView_history = findViewById(R.id.imageView_history);
        rv_store = findViewById(R.id.rv_store);
        floatingActionButton = findViewById(R.id.floatingActionButton);
        textView_count = findViewById(R.id.textView_count);
        linear_add_cart = findViewById(R.id.linear_add_cart);

        imageView_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();

            }
        });

        // Picks the icon for the stored code; any code other than MYR or USD keeps the layout's
        // default icon.
        if(sessionCurrency.getUserDetails().get("KEY_CODE").equals("MYR")) {
            Drawable d = getResources().getDrawable(R.drawable.icon_myr);
            imageView_currency.setImageDrawable(d);
        }
        else  if(sessionCurrency.getUserDetails().get("KEY_CODE").equals("USD")) {
            Drawable d = getResources().getDrawable(R.drawable.icon_usd);
            imageView_currency.setImageDrawable(d);
        }

        // Toggle between MYR and USD, showing a short confirmation dialog
        imageView_currency.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(sessionCurrency.getUserDetails().get("KEY_CODE").equals("MYR")) {

                    // The new code is stored before the dialog appears, so any screen opened
                    // afterward reads USD.
                    sessionCurrency.createLoginSession("USD");

                    usdCurrency.show();

                    Drawable d = getResources().getDrawable(R.drawable.icon_usd);
                    imageView_currency.setImageDrawable(d);

                    // Handler() binds to the looper of the click thread, which is the main thread,
                    // so the dismiss runs there after 1000 ms.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run()
                        {
                            usdCurrency.dismiss();
                        }
                    }, 1000);
                }
                else  if(sessionCurrency.getUserDetails().get("KEY_CODE").equals("USD")) {

                    sessionCurrency.createLoginSession("MYR");

                    myrCurrency.show();

                    Drawable d = getResources().getDrawable(R.drawable.icon_myr);
                    imageView_currency.setImageDrawable(d);

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run()
                        {
                            myrCurrency.dismiss();
                        }
                    }, 1000);
                }
            }
        });

        floatingActionButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {

                // Logged in with a stored cart opens the cart; logged in with no stored cart does
                // nothing; not logged in opens the login screen.
                if(isLogin) {
                    if(sessionFlipper.getUserDetails().get("KEY_DETAILS") != null) {

                        Intent intent = new Intent(getApplicationContext(), StoreCartActivity.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                    }
                } else {

                    Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                }
            }
        });

        imageView_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // History is shown only to logged-in users; everyone else is sent to log in first.
                if(isLogin) {

                    Intent intent = new Intent(getApplicationContext(), StoreHistory.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                } else {

                    Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                }
            }
        });

        // Called only from onCreate, so coming back to this screen keeps the loaded grid instead
        // of fetching it again.
        getStore();

    }

    @Override
    protected void onResume() {
        super.onResume();

        PreferenceManagerTheme themeSession = new PreferenceManagerTheme(getApplicationContext());
        HashMap<String, String> userTheme = themeSession.getUserDetails();

        // With no theme stored yet, key "1" is saved and theme 1 is painted, so later resumes take
        // the else branch.
        if(userTheme.get("key") == null)
        {
            themeSession.createLoginSession("1","Noor Theme");

            Drawable d = getResources().getDrawable(R.drawable.bg_theme_1);
            linear_background.setBackgroundDrawable(d);
        } else {
            // At most one of these checks can match; a key matching none of them keeps the
            // layout's own background.
            String theme = userTheme.get("key");

            if(theme.equals("1")) {
                Drawable d = getResources().getDrawable(R.drawable.bg_theme_1);
                linear_background.setBackgroundDrawable(d);
            }

            if(theme.equals("2")) {
                Drawable d = getResources().getDrawable(R.drawable.bg_theme_2);
                linear_background.setBackgroundDrawable(d);
            }

            if(theme.equals("3")) {
                Drawable d = getResources().getDrawable(R.drawable.bg_theme_3);
                linear_background.setBackgroundDrawable(d);
            }

            if(theme.equals("4")) {
                Drawable d = getResources().getDrawable(R.drawable.bg_theme_4);
                linear_background.setBackgroundDrawable(d);
            }

            if(theme.equals("5")) {
                Drawable d = getResources().getDrawable(R.drawable.bg_theme_5);
                linear_background.setBackgroundDrawable(d);
            }

            if(theme.equals("6")) {
                Drawable d = getResources().getDrawable(R.drawable.bg_theme_6);
                linear_background.setBackgroundDrawable(d);
            }

            if(theme.equals("8")) {
                Drawable d = getResources().getDrawable(R.drawable.bg_theme_8);
                linear_background.setBackgroundDrawable(d);
            }

        }

        // Sum the item totals of every shop in the stored cart
        if(sessionFlipper.getUserDetails().get("KEY_DETAILS") != null) {
            // The stored value is a JSON array of entries, each holding a "shop" array. For
            // example, one entry with shop totals "2" and "3" and another with "1" gives a badge
            // of 6.
            String requestJson = sessionFlipper.getUserDetails().get("KEY_DETAILS");
            JSONArray leaveOverview;
            try {
                leaveOverview = new JSONArray(requestJson);

                // An empty cart array still shows the badge, with "0", while a missing cart key
                // hides both the badge and the cart panel.
                if (leaveOverview.length() == 0) {
                    textView_count.setVisibility(View.VISIBLE);
                    linear_add_cart.setVisibility(View.VISIBLE);
                    textView_count.setText("0");
                } else {


                    int total = 0;
                    JSONObject jsonObject;
                    JSONObject object;
                    JSONArray jsonArray;
                    for (int i = 0; i < leaveOverview.length(); i++) {
                        object = leaveOverview.getJSONObject(i);

                        jsonArray = new JSONArray(object.getString("shop"));

                        for (int j = 0; j < jsonArray.length(); j++) {
                            jsonObject = jsonArray.getJSONObject(j);

                            // "total" is read as a string and parsed as an int, so each shop line
                            // must hold a whole-number string.
                            total = total + Integer.parseInt(jsonObject.getString("total"));

                        }
                    }

                    textView_count.setVisibility(View.VISIBLE);
                    linear_add_cart.setVisibility(View.VISIBLE);
                    textView_count.setText(String.valueOf(total));
                }

            } catch (JSONException e) {
                // On malformed cart JSON the badge keeps its previous text and visibility.
                e.printStackTrace();
            }
        }
        else if(sessionFlipper.getUserDetails().get("KEY_DETAILS") == null)
        {
            textView_count.setVisibility(View.GONE);
            linear_add_cart.setVisibility(View.GONE);
        }

        // Hide the cart button while the list is scrolling
        rv_store.setOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState)
            {
                super.onScrollStateChanged(recyclerView, newState);

                // Only the idle state shows the controls; dragging and settling both hide them
                // until the scroll stops.
                if(newState == RecyclerView.SCROLL_STATE_IDLE)
                {
                    floatingActionButton.setVisibility(View.VISIBLE);
                    linear_add_cart.setVisibility(View.VISIBLE);
                    textView_count.setVisibility(View.VISIBLE);
                } else{
                    floatingActionButton.setVisibility(View.GONE);
                    linear_add_cart.setVisibility(View.GONE);
                    textView_count.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    private void getStore()
    {
        PreferenceManagerLogin loginSession = new PreferenceManagerLogin(getApplicationContext());
        final String token;
        // With no stored token an empty string is used, so the Authorization header becomes just
        // "bearer ".
        if(loginSession.getUserDetails().get("token") != null) {
            token = loginSession.getUserDetails().get("token");
        } else {
            token = "";
        }


        // The adapter is attached to an empty list before the request, so rows appear as the
        // response fills that same list.
        storeClasses = new ArrayList<>();
        adapterStore = new StoreAdapter(storeClasses, StoreActivity.this, new StoreAdapter.onClickJobByMonth() {
            @Override
            public void onClick(StoreClass storeClass) {


                if(isLogin) {
                    // A store whose id equals "touch" opens TouchngoActivity; every other store
                    // opens StoreDetailsActivity with its code, id, name and header logo URL.
                    if (storeClass.getId().equals("touch")) {
                        Intent intent = new Intent(getApplicationContext(), TouchngoActivity.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                    } else {

                        Intent intent = new Intent(getApplicationContext(), StoreDetailsActivity.class);
                        intent.putExtra("store_code", storeClass.getCode());
                        intent.putExtra("store_id", storeClass.getId());
                        intent.putExtra("store_name", storeClass.getName());
                        intent.putExtra("header_url", storeClass.getHeaderLogoUrl());
                        startActivity(intent);
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    }

                } else {

                    Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                }

            }
        });

        // Three columns, so for example seven stores fill two full rows and a third row with one
        // store.
        rv_store.setLayoutManager(new GridLayoutManager(StoreActivity.this, 3, GridLayoutManager.VERTICAL,false));
        rv_store.setAdapter(adapterStore);

        StringRequest request = new StringRequest(com.android.volley.Request.Method.GET, Url.url_pelsavik_app + "commerce/stores?pagination=false",
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject object = new JSONObject(response);
                            JSONArray jsonArray;
                            JSONObject jsonObject;

                            // The body is parsed from its string form and its "hydra:member" array
                            // walked in order; stores keep the server's order in the grid.
                            jsonArray = new JSONArray(object.getString("hydra:member"));

                            for (int i = 0; i < jsonArray.length(); i++)
                            {
                                jsonObject = jsonArray.getJSONObject(i);

                                // Every field is required: getString or getBoolean on a missing
                                // key throws, which ends the loop, and stores added before that
                                // point stay shown.
                                StoreClass storeClass = new StoreClass(
                                        jsonObject.getString("@id"),
                                        jsonObject.getString("@type"),
                                        jsonObject.getString("name"),
                                        jsonObject.getString("description"),
                                        jsonObject.getString("code"),
                                        jsonObject.getString("contentUrl"),
                                        jsonObject.getString("website"),
                                        jsonObject.getString("phoneNumber"),
                                        jsonObject.getString("headerLogoUrl"),
                                        jsonObject.getBoolean("isSplitPaymentEnabled")
                                );

                                storeClasses.add(storeClass);
                                // Notifying after each add refreshes the whole grid once per
                                // store; the last call leaves it showing every parsed store.
                                adapterStore.notifyDataSetChanged();

                            }

                        } catch (JSONException e) {
                            // Malformed JSON is only logged, so the user sees an empty or partial
                            // grid with no message.
                            e.printStackTrace();
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(StoreActivity.this, "Unable to load stores", Toast.LENGTH_SHORT).show();
            }
        })
        {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                // Requests the JSON-LD form, whose collection wraps items in "hydra:member" as
                // read above; the token is sent even when it is empty.
                headers.put("Accept", "application/ld+json");
                headers.put("Authorization", "bearer " + token);
                return headers;
            }
            @Override
            protected Map<String, String> getParams() throws AuthFailureError
            {
                // Volley puts params into the body only for POST and PUT, so for this GET the
                // empty map has no effect.
                Map<String,String> MyData = new HashMap<String, String>();

                return MyData;
            }
        };

        // The app's one request queue serves every call.
        ShareClass.getRequestQueue(getApplicationContext()).add(request);
    }

}
