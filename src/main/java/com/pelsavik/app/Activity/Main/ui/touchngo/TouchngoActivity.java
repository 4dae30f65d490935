/*
 * Shows a swipeable pager of card products fetched from the server, lets the user add the card in
 * view to a cart held in static fields, and opens an info web page for that card's type. onCreate
 * binds the views, sets fonts and click handlers, then queues the product request. onResume queues
 * a profile lookup that fills user_id. When the product response arrives, its parsed rows become
 * the pager's list, and scrolling binds the text views and buy button to the current page while
 * also setting status_member and card_id. Because the cart (array_buy and count_all_click) is
 * static, it carries over when the screen is reopened, and the cart icons open checkout only while
 * the count is nonzero.
 */
package com.pelsavik.app.Activity.Main.ui.touchngo;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.pelsavik.app.ShareClass;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.Adapter.TouchngoAdapterV2;
import com.pelsavik.app.Class.TouchngoClassV2;
import com.pelsavik.app.Common.PreferenceLanguage;
import com.pelsavik.app.Common.PreferenceManagerLogin;
import com.pelsavik.app.Common.PreferenceManagerProfile;
import com.pelsavik.app.R;
import com.pelsavik.app.Url.Url;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TouchngoActivity extends AppCompatActivity {
    /**
     * Counts buy taps across all products, not distinct cart entries. It is static, so it outlives
     * this instance and decides in onCreate whether the cart bar is shown.
     */
    public static int count_all_click;
    TextView textView_member,textView_price,textView_sign, textView_instruction, textView_limited;
    ImageView imageView_back, imageView_history, imageView_info;
    Button button_buy, button_ads;
    public static TextView textView_count;
    ViewPager viewPager;
    DotsIndicator dotsIndicator;
    /**
     * Cart entries, one JSON object per added product with productVariant, name, image, quantity,
     * unitPrice and priceUnit. Being static, a reopened screen keeps appending to the same array.
     */
    public static JSONArray array_buy = new JSONArray();
    public static DecimalFormat df2 = new DecimalFormat("#.##");
    LinearLayout linear_add_cart;
    ImageView imageView_cart;

    AlertDialog.Builder tngBuilder;
    AlertDialog tngInfoDialog;
    /**
     * Card type of the page in view, filled by the scroll listener and read when choosing the info
     * page variant. Like user_id and card_id below, it is static and keeps its last value until
     * overwritten.
     */
    public static String status_member = "";
    public static String user_id = "";
    public static String card_id = "";

    /**
     * Sized to the response's item count when products load, and marked at a pager position the
     * first time that product is added as a new entry.
     */
    boolean[] status_click;
    PreferenceManagerLogin session;

    private TouchngoAdapterV2 adapter;
    /**
     * Products parsed from the response, in response order; pager positions index this list.
     */
    private List<TouchngoClassV2> tnglist;
    int[] images = { };
    JSONArray array = new JSONArray();
    public static int count_all_card;
    int count_click = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_touchngo);

        session = new PreferenceManagerLogin(getApplicationContext());

        textView_limited = findViewById(R.id.textView_limited);
        textView_sign = findViewById(R.id.textView_sign);
        textView_member = findViewById(R.id.textView_member);
        textView_price = findViewById(R.id.textView_price);
        textView_count = findViewById(R.id.textView_count);
        textView_instruction = findViewById(R.id.textView_instruction);
        button_buy = findViewById(R.id.button_buy);
        button_ads = findViewById(R.id.button_ads);
        imageView_back = findViewById(R.id.imageView_back);
        imageView_history = findViewById(R.id.imageView_history);
        imageView_info = findViewById(R.id.imageView_info);

        // The ads button is shown only when the global membership status is set and is not
        // "active"; a null status hides it, just as an active one does.
        if(MainActivityV2.membership_status_global!=null) {
            if (MainActivityV2.membership_status_global.equals("active")) {
                button_ads.setVisibility(View.GONE);
            } else {
                button_ads.setVisibility(View.VISIBLE);
            }
        }else{
            button_ads.setVisibility(View.GONE);
        }

        dotsIndicator = (DotsIndicator) findViewById(R.id.dots_indicator);
        viewPager = (ViewPager)findViewById(R.id.viewPager);
        linear_add_cart = findViewById(R.id.linear_add_cart);
        imageView_cart = findViewById(R.id.imageView_cart);

        textView_limited.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Heavy-05.ttf"));
        textView_count.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Heavy-05.ttf"));
        textView_sign.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Black-03.ttf"));
        textView_member.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Light-07.ttf"));
        textView_price.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Black-03.ttf"));
        textView_instruction.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Book-01.ttf"));
        button_buy.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Medium-09.ttf"));


        // Restores the cart bar from the static counter. For example, after three taps in an
        // earlier visit it shows "3" at once.
        if(count_all_click!=0){
            linear_add_cart.setVisibility(View.VISIBLE);
            textView_count.setText(String.valueOf(count_all_click));
        }else{
            linear_add_cart.setVisibility(View.GONE);
        }

        imageView_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            onBackPressed();
            }
        });
        // The response comes back asynchronously, so the pager fills only after onCreate has
        // returned.
        getTouchNGoCard();

        // Both the bar and the cart icon open checkout, and both do nothing while the counter is
        // zero.
        linear_add_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(count_all_click!=0) {
                    Intent intent = new Intent(getApplicationContext(), TouchnGoBuyActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
            }
        });

        imageView_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(count_all_click!=0) {
                    Intent intent = new Intent(getApplicationContext(), TouchnGoBuyActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
            }
        });

        imageView_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), HistoryTngActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        imageView_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Builds a fresh dialog only when none is showing, so repeated taps do not stack
                // dialogs.
                if ( (tngInfoDialog == null) || ( tngInfoDialog != null && !tngInfoDialog.isShowing()) ) {
                    Context context = getApplicationContext();

                    // The language code saved in preferences is passed to the page URL as lang.
                    PreferenceLanguage session_language = new PreferenceLanguage(context);
                    HashMap<String, String> languagepref = session_language.getUserDetails();
                    String ic_language = languagepref.get("KEY_LANGUAGE");

                    tngBuilder = new AlertDialog.Builder(TouchngoActivity.this, R.style.DialogNotiTNG);
                    ViewGroup viewGroup = v.findViewById(android.R.id.content);
                    View dialogView = LayoutInflater.from(v.getContext()).inflate(R.layout.dialog_info_tngo, viewGroup, false);
                    dialogView.setVisibility(View.VISIBLE);
                    tngBuilder.setView(dialogView);
                    tngInfoDialog = tngBuilder.create();
                    // A transparent window background means only the inflated layout's own
                    // background is drawn.
                    tngInfoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    ImageView dimageView_back = (ImageView) dialogView.findViewById(R.id.imageView_back);
                    dimageView_back.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tngInfoDialog.dismiss();
                        }
                    });

                    final WebView webView = (WebView)dialogView.findViewById(R.id.webview);
                    webView.setVerticalScrollBarEnabled(false);
                    webView.getSettings().setDisplayZoomControls(false);
                    webView.getSettings().setJavaScriptEnabled(true); // enable java script
                    webView.getSettings().setDatabaseEnabled(true);
                    webView.getSettings().setDomStorageEnabled(true);
                    webView.getSettings().setSupportZoom(false);
                    webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                    webView.getSettings().setBuiltInZoomControls(false);
                    // Consuming long presses, together with setLongClickable(false), keeps the
                    // page's text selection menu from opening.
                    webView.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            return true;
                        }
                    });

                    webView.setLongClickable(false);
                    webView.setHapticFeedbackEnabled(false);
                    // Geolocation is enabled here, and the chrome client set below asks the user
                    // for each origin.
                    webView.getSettings().setGeolocationEnabled(true);
                    webView.setWebViewClient(new WebViewClient() {

                        @Override
                        public void onPageStarted(WebView view, String url, Bitmap favicon) {
                            super.onPageStarted(view, url, favicon);
                        }

                        @Override
                        public void onPageFinished(WebView view, String url) {
                            super.onPageFinished(view, url);
                        }

                        @Override
                        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                            // never load a page whose certificate failed validation
                            handler.cancel();
                        }

                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            return false; // let the WebView load the URL itself
                        }
                    });

                    // The page variant follows status_member, taken from the last page reported by
                    // the scroll listener. Any other value, such as the initial empty one, loads
                    // no URL and leaves the web view blank. user_id is "na" here if the profile
                    // request failed.
                    if(status_member.equals("Silver")){
                        webView.loadUrl(Url.url_pelsavik + "vendor.example/my/benefits-app?v=Silver&uid="+user_id+"&cid="+card_id+"&lang="+ic_language);
                    }

                    if(status_member.equals("Platinum")){
                        webView.loadUrl(Url.url_pelsavik + "vendor.example/my/benefits-app?v=Platinum&uid="+user_id+"&cid="+card_id+"&lang="+ic_language);
                    }

                    if(status_member.equals("Gold")){
                        webView.loadUrl(Url.url_pelsavik + "vendor.example/my/benefits-app?v=Gold&uid="+user_id+"&cid="+card_id+"&lang="+ic_language);
                    }

                    webView.setWebChromeClient(new WebChromeClient() {
                        @Override
                        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                            // Asks the user before the page gets the location.
                            ShareClass.askLocation(TouchngoActivity.this, origin, callback);
                        }

                    });

                    tngInfoDialog.show();
                }

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();

        // The profile lookup runs on every resume, not only on creation. It reaches the network
        // only when no profile JSON is cached.
        getProfile();
    }

    private void getProfile() {
        // The token comes from the login preferences and is sent as a bearer Authorization header.
        final String token = session.getUserDetails().get("token");
        final PreferenceManagerProfile session_profile = new PreferenceManagerProfile(getApplicationContext());

        if(session_profile.getUserDetails().get("KEY_JSON")==null) {
            StringRequest stringRequest = new StringRequest(Request.Method.GET, Url.url_pelsavik_app+"users/me",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                JSONObject jsonObject1 = new JSONObject(response);
                                // If the response has no id, the catch leaves user_id as it was,
                                // and the response is not cached.
                                user_id = jsonObject1.getString("id");
                                session_profile.createLoginSession(response);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On a network or HTTP error the id becomes "na", and that value goes into the
                    // info URL as uid.
                    user_id = "na";
                }
            }) {
                private String url_pelsavik_app;

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("Authorization", "bearer " + token);
                    params.put("Accept", "application/json");
                    return params;
                }

                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    HashMap<String, String> params = new HashMap<>();
                    return params;
                }
            };

            // Uses the queue shared through ShareClass rather than creating a new one per call.
            RequestQueue requestQueue = ShareClass.getRequestQueue(getApplicationContext());
            requestQueue.add(stringRequest);
        }else{

            // The cached branch parses the stored response synchronously, so user_id is set before
            // onResume returns. A cache without an id leaves user_id unchanged.
            String employeeJSON = session_profile.getUserDetails().get("KEY_JSON");
            try {
                JSONObject jsonObject1 = new JSONObject(employeeJSON);
                user_id = jsonObject1.getString("id");
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the reverse of the slide used when screens are opened forward.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Scans the static cart linearly, comparing each productVariant with the given product id;
     * entries that are not objects are skipped through optJSONObject. Because the cart is static,
     * this also returns true for a product added during an earlier visit.
     */
    private boolean isInCart(String productVariant) {
        for (int i = 0; i < array_buy.length(); i++) {
            JSONObject item = array_buy.optJSONObject(i);
            if (item != null && productVariant.equals(item.optString("productVariant"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Fetches the card products and wires the pager, its dots and the per-page buy and ads
     * handlers once the response arrives. Nothing is shown until then.
     */
    private void getTouchNGoCard() {
        tnglist = new ArrayList<>();
        final String token = session.getUserDetails().get("token");

        // Asks only for the first page of up to 100 items, so products beyond that are never
        // fetched. The ld+json Accept header makes the body carry the hydra:member array read
        // below.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, Url.url_pelsavik_app+"commerce/products/tng?page=1&itemsPerPage=100",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {

                            JSONObject jsonObject = new JSONObject(response);
                            // If hydra:member is missing or malformed, the outer catch abandons
                            // the whole parse and the pager stays empty.
                            JSONArray array_data = new JSONArray(jsonObject.getString("hydra:member"));

                            for (int i = 0; i<array_data.length(); i++){
                                JSONObject jsonObject1 = array_data.getJSONObject(i);
                                 // Only the first image is used. An empty images array makes
                                 // getString(0) throw, and only that product is skipped.
                                TouchngoClassV2 consultation;
                                // This catch also skips a product that lacks any of the other
                                // fields, and the loop moves on to the next item.
                                try {
                                 JSONArray arrays_image = new JSONArray(jsonObject1.getString("images"));

                                consultation = new TouchngoClassV2(jsonObject1.getString("@id"),
                                        jsonObject1.getString("name"),
                                        jsonObject1.getString("description"),
                                        jsonObject1.getString("cardType"),
                                        arrays_image.getString(0),
                                        jsonObject1.getString("price"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    continue;
                                }

                                tnglist.add(consultation);

                                // The adapter and page listener are rebuilt for every kept
                                // product, so after the last iteration the pager holds the full
                                // list. Skipped items shrink the list but not status_click: five
                                // items with one skipped give four pages and five flags.
                                adapter = new TouchngoAdapterV2(tnglist, TouchngoActivity.this);
                                viewPager.setAdapter(adapter);

                                dotsIndicator.setViewPager(viewPager);

                                status_click = new boolean[array_data.length()];

                                viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                    @Override
                                    public void onPageScrolled(final int position, float positionOffset, int positionOffsetPixels) {


                                        // position is the leftmost page in view, so during a
                                        // forward swipe the bound page stays the old one until the
                                        // new page settles.
                                        status_member = tnglist.get(position).getCardType();
                                        card_id = tnglist.get(position).getId();

                                        textView_sign.setText(tnglist.get(position).getName());
                                        textView_member.setText(tnglist.get(position).getCardType());
                                        textView_price.setText("MYR " +tnglist.get(position).getPrice());
                                        textView_instruction.setText(tnglist.get(position).getDescription());

                                        // Both button listeners are replaced on every scroll
                                        // callback, so a tap always acts on the page last reported
                                        // here.
                                        button_ads.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                showDialogPremium();
                                            }
                                        });
                                        button_buy.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                                // Shown on any tap, since the counter becomes
                                                // nonzero in every branch below.
                                                linear_add_cart.setVisibility(View.VISIBLE);

                                                // status_click records which pager positions have
                                                // been added. A tap appends a new cart entry unless
                                                // the shared cart already holds that product; then
                                                // it merges into the entry with the same
                                                // productVariant.
                                                if(isInCart(tnglist.get(position).getId())){
                                                    // When the product is already in the cart but the
                                                    // counter is zero, a second entry with quantity 1 is
                                                    // appended next to the existing one. Its unitPrice
                                                    // is rounded to two decimals, for example "12.5"
                                                    // becomes "12.50" and then 12.5; Locale.US keeps the
                                                    // decimal separator a dot so parseDouble can read it
                                                    // back.
                                                    if(count_all_click==0){
                                                        count_all_click += 1;
                                                        JSONObject jsonObject  = new JSONObject();
                                                        try {
                                                            jsonObject.put("productVariant",tnglist.get(position).getId());
                                                            jsonObject.put("name",tnglist.get(position).getName());
                                                            jsonObject.put("image",tnglist.get(position).getImages());
                                                            jsonObject.put("quantity",1);
                                                            jsonObject.put("unitPrice", Double.parseDouble(String.format(Locale.US, "%.2f", Double.valueOf(tnglist.get(position).getPrice()))));
                                                            jsonObject.put("priceUnit",tnglist.get(position).getPrice());

                                                            array_buy.put(jsonObject);

                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }else{
                                                        // Merge path: every entry with a matching
                                                        // productVariant is updated, and unitPrice
                                                        // accumulates the line total rather than the
                                                        // per-unit price. For example, quantity 1 with
                                                        // unitPrice 12.5 and price "12.5" becomes quantity 2
                                                        // with unitPrice 25.0.
                                                        count_all_click += 1;
                                                        try {
                                                           for (int i = 0; i < array_buy.length(); i++) {
                                                               JSONObject jsonObject1 = array_buy.getJSONObject(i);

                                                               if(tnglist.get(position).getId().equals(jsonObject1.getString("productVariant"))){

                                                                   // getString returns the stored number as text, for
                                                                   // example 1 as "1", before it is parsed back.
                                                                   int qnty = Integer.parseInt(jsonObject1.getString("quantity"));
                                                                   double price = Double.parseDouble(jsonObject1.getString("unitPrice")) + Double.parseDouble(tnglist.get(position).getPrice());

                                                                   jsonObject1.remove("quantity");
                                                                   jsonObject1.remove("unitPrice");

                                                                   jsonObject1.put("quantity", qnty+1);
                                                                   jsonObject1.put("unitPrice", Double.parseDouble(String.format(Locale.US, "%.2f", Double.valueOf(price))));
                                                               }
                                                           }


                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                        }

                                                        }

                                                }else{
                                                    // New-entry path: marks the position, adds to the
                                                    // counter, stores unitPrice as the parsed price
                                                    // without rounding, and keeps the raw price string
                                                    // in priceUnit.
                                                    status_click[position] = true;
                                                    count_all_click += 1;

                                                 JSONObject jsonObject  = new JSONObject();
                                                    try {
                                                        jsonObject.put("productVariant",tnglist.get(position).getId());
                                                        jsonObject.put("name",tnglist.get(position).getName());
                                                        jsonObject.put("image",tnglist.get(position).getImages());
                                                        jsonObject.put("quantity",1);
                                                        jsonObject.put("unitPrice",Double.parseDouble(tnglist.get(position).getPrice()));
                                                        jsonObject.put("priceUnit",tnglist.get(position).getPrice());

                                                        array_buy.put(jsonObject);

                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                    }
                                                }

                                                // The counter shows total taps. Two taps on one
                                                // product and one on another display 3.
                                                textView_count.setText(String.valueOf(count_all_click));
                                            }
                                        });
                                    }

                                    int mCurrentSelectedScreen;
                                    int mNextSelectedScreen;
                                    boolean checkDirection = false;
                                    // at creation make the flag true
                                    private boolean scrollStarted = true;

                                    static final float thresholdOffset = 0.5f;
                                    @Override
                                    public void onPageScrollStateChanged(int state){
                                        // Reaching the settling state while scrollStarted is false
                                        // sets both scrollStarted and checkDirection. Any other
                                        // state, including a second settling report, clears
                                        // scrollStarted.
                                        if ((scrollStarted == false) && (state == ViewPager.SCROLL_STATE_SETTLING)) {
                                            scrollStarted = true;
                                            checkDirection = true;
                                        } else {
                                            scrollStarted = false;
                                        }

                                    }

                                    @Override
                                    public void onPageSelected(int pos) {
                                    }

                                    ArrayList<Integer> comp_ary= new ArrayList<>();


                                });
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            // Errors are ignored, so the pager stays empty and the user sees no message.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<>();
                params.put("Authorization", "bearer " + token);
                params.put("Accept", "application/ld+json");
                return params;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<>();
                return params;
            }
        };

        RequestQueue requestQueue = ShareClass.getRequestQueue(getApplicationContext());
        requestQueue.add(stringRequest);
    }


    /**
     * Shows a cancelable membership dialog with coloured promotional text. Its button returns to
     * the main screen.
     */
    private void showDialogPremium() {
        AlertDialog.Builder builder = new AlertDialog.Builder(TouchngoActivity.this,R.style.NewDialogsss);
        View dialog = getLayoutInflater().inflate(R.layout.dialog_membership_status, null);
        builder.setView(dialog);
        final AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(true);
        alertDialog.show();

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        TextView textView_cibai = dialog.findViewById(R.id.textView_cibai);
        Button button3 = dialog.findViewById(R.id.button3);

        // Each span's end index equals its segment's length (14, 104, 66 and 73), so every colour
        // covers its whole segment. Editing a text without changing its index makes setSpan throw
        // IndexOutOfBoundsException when the text gets shorter.
        SpannableString ss1=  new SpannableString("PlusCommunity ");
        ss1.setSpan(new ForegroundColorSpan(Color.parseColor("#EC198B")), 0, 14, 0);
        spannableStringBuilder.append(ss1);

        SpannableString ss2 =  new SpannableString("is a loyalty program designed for individuals seeking to embrace Muslim lifestyle. Be a member to enjoy ");
        ss2.setSpan(new ForegroundColorSpan(Color.parseColor("#0B0B0B")), 0, 104, 0);
        spannableStringBuilder.append(ss2);

        SpannableString ss3 =  new SpannableString("auto-donation*, free Takaful, products and merchant discounts. \n \n");
        ss3.setSpan(new ForegroundColorSpan(Color.parseColor("#EC198B")), 0, 66, 0);
        spannableStringBuilder.append(ss3);

        SpannableString ss4 =  new SpannableString("To enjoy full version of Mushaf reciter, register as PlusCommunity today!");
        ss4.setSpan(new ForegroundColorSpan(Color.parseColor("#0B0B0B")), 0, 73, 0);
        spannableStringBuilder.append(ss4);

        // The SPANNABLE buffer type keeps the colour spans on the displayed text.
        textView_cibai.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);

        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                // The global flag is set to "yes" only when it is already non-null, so a null
                // value stays null.
                if(MainActivityV2.click_popup_design!=null) {
                    MainActivityV2.click_popup_design = "yes";
                }
                Intent intent = new Intent(TouchngoActivity.this, MainActivityV2.class);
                // CLEAR_TOP with SINGLE_TOP reuses an existing main screen in the task and
                // finishes every activity above it, this one included.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        });
    }


}
