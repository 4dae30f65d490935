/*
 * Shows the donation dashboard: a promo card, highlighted campaign banners, recent contributors,
 * organisation entries with type filter buttons, a country and currency picker in a slide-up
 * panel, and an amount field fed by preset tiles and server-provided donate-now options. Loading
 * starts in onCreate with getProfile, which either fills user_id or leaves it empty so that
 * requests go out keyed by device id, and on every path then reaches getListCountryFirstTime and
 * getCache. Those pick or restore the saved country and fire the banner, contributor, organisation
 * and donate-now requests. Sections with a persisted cache are drawn from it first and redrawn
 * when the network reply arrives. The static prefix holds the saved currency code and links the
 * text watcher, the preset and option taps and the donate check, which all treat the field text as
 * prefix, space and grouped number.
 */
package com.pelsavik.app.Activity.Main.ui.Tabarru.V2;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mancj.slideup.SlideUp;
import com.mancj.slideup.SlideUpBuilder;
import com.squareup.picasso.Picasso;
import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.Activity.Main.ui.GlobalHistory.GlobalHistoryActivity;
import com.pelsavik.app.Adapter.CampaignAdapter;
import com.pelsavik.app.Adapter.CountryAdapter;
import com.pelsavik.app.Adapter.TabarruBannerAdapter;
import com.pelsavik.app.Adapter.TabarruContributionAdapter;
import com.pelsavik.app.Adapter.TabarruDonateNowOptionAdapter;
import com.pelsavik.app.Class.CampaignClass;
import com.pelsavik.app.Class.CountryClass;
import com.pelsavik.app.Class.CustomTypefaceSpan;
import com.pelsavik.app.Class.LoadingDialogV2;
import com.pelsavik.app.Class.SBEditText;
import com.pelsavik.app.Class.TabarruBannerClass;
import com.pelsavik.app.Class.TabarruDonateNowOptionClass;
import com.pelsavik.app.Class.TabarruRecentlyContributionClass;
import com.pelsavik.app.Common.CacheDataTabarruDashboardV2;
import com.pelsavik.app.Common.PreferenceAddTocartTabaru;
import com.pelsavik.app.Common.PreferenceLanguage;
import com.pelsavik.app.Common.PreferenceManagerCountryTabarru;
import com.pelsavik.app.Common.PreferenceManagerLogin;
import com.pelsavik.app.Common.PreferenceManagerProfile;
import com.pelsavik.app.R;
import com.pelsavik.app.ShareClass;
import com.pelsavik.app.Url.Url;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity behind the dashboard. onCreate wires views and listeners and starts loading; onResume
 * refreshes the promo card and cart badge each time the screen comes back; onBackPressed closes
 * the country panel before it leaves the screen.
 */
public class TabarruDashboardV2 extends AppCompatActivity {

    EditText editText_search;
    RelativeLayout root_view;
    LinearLayout linear_five,linear_four,linear_three,linear_two,linear_one,linear_search,linear_add_cart,
            linear_curr,linear_main_user_details,linear_bg_ads,linear_bg_ads_main;
    TextView textView_count,textView_curr,textView_myr5,textView_myr10,textView_myr20,textView_myr50,textView_myr100;
    RecyclerView rv_country;
    HorizontalScrollView sv_horizontal;
    /**
     * Preference wrappers: the login one supplies the auth token; the country one holds the chosen
     * country id, code, flag, currency and exchange rates; the cart one holds the cart JSON array
     * under "array"; the cache one persists the last banner, contributor, organisation and country
     * arrays.
     */
    PreferenceManagerLogin session;
    PreferenceManagerCountryTabarru sessionCountry;
    PreferenceAddTocartTabaru sessionAddToCart;
    CacheDataTabarruDashboardV2 sessionDataTabaru;
    /**
     * Each load builds a new list and a new adapter and stores them in these fields, so code that
     * reads them sees the objects attached most recently, not the ones created at startup.
     */
    private List<TabarruRecentlyContributionClass> listContribution;
    private List<CampaignClass> listCampaign;
    private TabarruContributionAdapter adapter_contribution;
    private CampaignAdapter adapter_campaign;
    private TabarruBannerAdapter adapter_banner;
    private CountryAdapter adapter_country;
    JSONArray array_country;
    /**
     * Empty until the profile supplies an id. The banner, contributor, organisation, country and
     * donate-now request bodies send uid when this is set and did otherwise, so it has to be
     * settled before those requests are built.
     */
    String user_id = "";
    /**
     * Set in onCreate from the ANDROID_ID secure setting with "android:" in front; requests send
     * it as did while user_id is empty.
     */
    String device_id = "";
    TextView textView_title_one_ads,textView_title_two_ads;
    /**
     * One flag per preset tile, all false at start so the first tap on any tile restyles all five.
     * Nothing else resets them, so typing a new amount or tapping a donate-now option leaves the
     * last tile's flag set.
     */
    boolean status_click_one = false;
    boolean status_click_two = false;
    boolean status_click_three = false;
    boolean status_click_four = false;
    boolean status_click_five = false;
    Button button_donate_now,btn_auto_donate;
    SBEditText editText_price;
    FirebaseAnalytics firebaseAnalytics;
    private List<TabarruBannerClass> listClassBanner;
    /**
     * Static, so the last arrays received outlive this activity instance within the process. Each
     * is also written to sessionDataTabaru, and getListCountryFirstTime reads that persisted copy
     * back to draw a section before its request returns.
     */
    public static JSONArray cache_array_contribution,cache_array_banner,cache_array_five_unique = null;
    /**
     * Read by getCache: when it is non-null, the picker is filled from it at once and then
     * refreshed. It is set only from a successful countries reply in getListCountry.
     */
    public static JSONArray cache_data_array_country;
    /**
     * The settings dialog and its inflated layout are created once in onCreate and reused; the
     * settings click listener looks up the inner views and rebinds their listeners each time the
     * dialog opens.
     */
    AlertDialog.Builder builderSettings;
    AlertDialog settingsDialog;
    View dialoglayouts;
    ImageView imageView_cart,imageView_settings,imageView_back;
    ViewPager view_pager_banner;
    ShimmerRecyclerView rv_contribution;
    LoadingDialogV2 loadingDialogV2;
    SlideUp slideUp_dialog;
    /**
     * Filter button currently styled as selected. It is null until the first filter tap, so no
     * filter looks selected when the row is first built.
     */
    private Button currentSelectedButton = null;
    ShimmerRecyclerView rv_donate_now,rv_fivecampaign;
    /**
     * Upper bound on the fraction digits kept by formatDecimal. With 2, typing 12.345 shows 12.34,
     * because RoundingMode.DOWN cuts the extra digit instead of rounding it.
     */
    private static final int MAX_DECIMAL = 2;
    /**
     * Currency code of the saved country, put in front of the amount as in "MYR 1,234". It is
     * static and is rewritten from PreferenceManagerCountryTabarru in onTextChanged,
     * getListCountryFirstTime and the country picker. While it is empty, onTextChanged leaves the
     * field text exactly as typed.
     */
    private static String prefix = "";
    private TabarruDonateNowOptionAdapter adapter_donateNow;
    private List<TabarruDonateNowOptionClass> listDonateNow;
    CircleImageView imageView_country;
    private List<CountryClass> listCountry;
    /**
     * Formats a whole amount with the prefix and thousands grouping, using US symbols: " 1234"
     * with prefix MYR gives "MYR 1,234", since the letters before the number in the pattern are
     * kept as literal text. Input that is not a number, such as a lone space after the prefix,
     * makes BigDecimal throw NumberFormatException and yields just the prefix and a space, which
     * onTextChanged then writes back.
     */
    private String formatInteger(String str){
        try {
            BigDecimal parsed = new BigDecimal(str.trim());
            DecimalFormat formatter = new DecimalFormat(prefix + " #,###",
                    new DecimalFormatSymbols(Locale.US));
            return formatter.format(parsed);
        } catch (NumberFormatException e) {
            return prefix + " ";
        }
    }

    /**
     * Formats an amount that contains a point. It keeps as many fraction digits as were typed, up
     * to MAX_DECIMAL, and cuts the rest. Traces: "1234.5" gives "MYR 1,234.5"; "12.345" gives "MYR
     * 12.34"; "12." gives the pattern "#,###." with no fraction digits, which keeps the separator
     * shown as "MYR 12." so the user can go on typing after the point.
     */
    private String formatDecimal(String str) {
        try {
            // BigDecimal cannot parse a lone point, so it is answered directly; this result has no
            // space between the prefix and the point.
            if (str.equals(".")) {
                return prefix + ".";
            }
            BigDecimal parsed = new BigDecimal(str.trim());
            DecimalFormat formatter = new DecimalFormat(prefix + " #,###." + getDecimalPattern(str),
                    new DecimalFormatSymbols(Locale.US));
            // DOWN truncates toward zero, so a third typed decimal is dropped instead of changing
            // the second one.
            formatter.setRoundingMode(RoundingMode.DOWN);
            return formatter.format(parsed);
        } catch (NumberFormatException e) {
            return prefix + " ";
        }
    }

    /**
     * Returns one 0 for each digit after the first point, capped at MAX_DECIMAL. For "12.3" the
     * length is 4 and the point index is 2, so 4 - 2 - 1 = 1 and the pattern is "0"; "12." gives 0
     * digits and an empty pattern. It is called only with text that contains a point.
     */
    private String getDecimalPattern(String str) {
        int decimalCount = str.length() - str.indexOf(".") - 1;
        StringBuilder decimalPattern = new StringBuilder();
        for (int i = 0; i < decimalCount && i < MAX_DECIMAL; i++) {
            decimalPattern.append("0");
        }
        return decimalPattern.toString();
    }


    /**
     * Finds the views, builds the reusable dialogs and the slide-up panel, attaches every
     * listener, puts shimmer placeholders in the three lists, and then calls getProfile, which
     * starts all network loading.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabarru_dashboard_v2);

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Selected and unselected backgrounds for the five preset tiles. All the tiles share these
        // two Drawable instances, and each tap sets custom on one tile and custom2 on the other
        // four.
        Drawable custom = getResources().getDrawable(R.drawable.custom_bg_donation_click);
        Drawable custom2= getResources().getDrawable(R.drawable.custom_bg_donation);


        // Only show and dismiss are called on this dialog later, so the layout inflated here is
        // the one whose views the settings listener looks up on every open.
        builderSettings = new AlertDialog.Builder(this, R.style.NewDialogSettings);
        dialoglayouts = getLayoutInflater().inflate(R.layout.layout_settings_tabarru, null);
        builderSettings.setView(dialoglayouts);
        settingsDialog = builderSettings.create();
        settingsDialog.setCancelable(true);


        // Loading dialog with a transparent window that the user cannot cancel. The country,
        // organisation and donate-now response and error handlers dismiss it.
        loadingDialogV2 = new LoadingDialogV2(this);
        loadingDialogV2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialogV2.setCancelable(false);

        device_id = "android:" + Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        session = new PreferenceManagerLogin(getApplicationContext());
        sessionCountry = new PreferenceManagerCountryTabarru(getApplicationContext());
        sessionDataTabaru = new CacheDataTabarruDashboardV2(getApplicationContext());
        sessionAddToCart = new PreferenceAddTocartTabaru(getApplicationContext());

        linear_bg_ads = findViewById(R.id.linear_bg_ads);
        linear_bg_ads_main = findViewById(R.id.linear_bg_ads_main);
        textView_title_two_ads = findViewById(R.id.textView_title_two_ads);
        textView_title_one_ads = findViewById(R.id.textView_title_one_ads);
        linear_add_cart = findViewById(R.id.linear_add_cart);
        textView_count = findViewById(R.id.textView_count);
        editText_search = findViewById(R.id.editText_search);
        linear_search = findViewById(R.id.linear_search);
        textView_curr = findViewById(R.id.textView_curr);
        linear_curr = findViewById(R.id.linear_curr);
        imageView_settings = findViewById(R.id.imageView_settings);
        imageView_cart = findViewById(R.id.imageView_cart);
        imageView_back = findViewById(R.id.imageView_back);
        root_view = findViewById(R.id.root_view);
        view_pager_banner = findViewById(R.id.view_pager_banner);
        rv_contribution = findViewById(R.id.rv_contribution);
        rv_fivecampaign = findViewById(R.id.rv_fivecampaign);
        rv_donate_now = findViewById(R.id.rv_donate_now);
        rv_country = findViewById(R.id.rv_country);
        linear_one = findViewById(R.id.linear_one);
        linear_two = findViewById(R.id.linear_two);
        linear_three = findViewById(R.id.linear_three);
        linear_four = findViewById(R.id.linear_four);
        linear_five = findViewById(R.id.linear_five);
        editText_price = findViewById(R.id.editText_price);
        button_donate_now = findViewById(R.id.button_donate_now);
        btn_auto_donate = findViewById(R.id.btn_auto_donate);
        sv_horizontal = findViewById(R.id.sv_horizontal);
        textView_myr5 = findViewById(R.id.textView_myr5);
        textView_myr10 = findViewById(R.id.textView_myr10);
        textView_myr20 = findViewById(R.id.textView_myr20);
        textView_myr50 = findViewById(R.id.textView_myr50);
        textView_myr100 = findViewById(R.id.textView_myr100);
        linear_main_user_details = findViewById(R.id.linear_main_user_details);
        imageView_country = findViewById(R.id.imageView_country);

        root_view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int ROOT_HEIGHT = root_view.getHeight();
                int ROOT_WIDHT = root_view.getWidth();
            }
        });

        // Checks the typed amount against the minimum for the saved currency before it opens
        // DonateNowActivity.
        button_donate_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty field is rejected. After the watcher has run once with a saved
                // currency, the field normally holds at least the prefix, because onTextChanged
                // puts the prefix back when the text gets shorter than it.
                if (editText_price.getText().toString().equals("")) {
                    Toast.makeText(getApplicationContext(), "Please enter amount to donate now", Toast.LENGTH_SHORT).show();
                } else {

                    // Rejects the bare prefix and the prefix followed by " 0". Other zero forms
                    // such as "MYR 0.00" pass this check and reach the minimum comparison below.
                    if(editText_price.getText().toString().trim().equals(prefix)
                            || editText_price.getText().toString().trim().equals(prefix + " " + "0")){
                        Toast.makeText(getApplicationContext(), "Please enter amount to donate now", Toast.LENGTH_SHORT).show();
                    }else{
                        // The minimum is read from the currency entry that matches this saved
                        // currency code.
                        String code = sessionCountry.getUserDetails().get("currency");

                        // Strips the prefix and the grouping commas; parseDouble ignores the
                        // leading space that is left, so "MYR 1,250.50" becomes 1250.5. Text that
                        // does not parse as a number throws NumberFormatException at this point.
                        Double number2 = Double.parseDouble(editText_price.getText().toString().replace(prefix,"").replace(",",""));

                        // Only the first donate-now option is consulted, and only its first two
                        // currency entries. If neither entry matches the saved currency, or the
                        // options have not loaded yet, the tap does nothing.
                        for(int i = 0 ; listDonateNow != null && !listDonateNow.isEmpty() && i < 2 && i < listDonateNow.get(0).getData().length() ;  i++){
                            try {
                                JSONObject jsonObject_get = listDonateNow.get(0).getData().getJSONObject(i);

                                if (jsonObject_get.getString("currency").toLowerCase().equals(code.toLowerCase())) {

                                    // The amount field is itself JSON text and is parsed again
                                    // here; value is compared as a number and formatted is shown
                                    // in the minimum message.
                                    JSONObject amountObj = new JSONObject(jsonObject_get.getString("amount"));

                                    // Equal or larger amounts open DonateNowActivity, and a
                                    // smaller one shows the minimum. With a value of 10, typing 10
                                    // or 25 proceeds, while typing 5 shows "Minimum amount to
                                    // donate is" followed by the formatted 10.
                                    if (amountObj.getDouble("value")==number2) {

                                        Intent intent = new Intent(getApplicationContext(), DonateNowActivity.class);
                                        // The extra is the field text with the prefix removed, so
                                        // it keeps the leading space and the grouping commas, for
                                        // example " 1,250.50".
                                        intent.putExtra("amount",editText_price.getText().toString().replace(prefix,""));
                                        startActivity(intent);
                                        // Every branch breaks, so a tap produces at most one
                                        // activity start or one toast.
                                        break;

                                    }else if(amountObj.getDouble("value") > number2 ){

                                        Toast.makeText(getApplicationContext(), "Minimum amount to donate is " + amountObj.getString("formatted"), Toast.LENGTH_SHORT).show();
                                        break;

                                    }else{
                                        Intent intent = new Intent(getApplicationContext(), DonateNowActivity.class);
                                        intent.putExtra("amount",editText_price.getText().toString().replace(prefix,""));
                                        startActivity(intent);
                                        break;
                                    }

                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                }
            }
        });

        // Logs the tap to Firebase Analytics, starts MainActivityV2 with key_name2 set to
        // "slideup", and shows the membership panel held in MainActivityV2's static
        // slideUp_membership field.
        btn_auto_donate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle params = new Bundle();
                firebaseAnalytics.logEvent("android_click_tabarru_autodonate", params);

                Intent intent = new Intent(TabarruDashboardV2.this, MainActivityV2.class);
                intent.putExtra("key_name2", "slideup");
                startActivity(intent);
                // Runs as soon as startActivity returns, on whatever panel object the static field
                // holds at that moment.
                MainActivityV2.slideUp_membership.show();

            }
        });



        // Not focusable, so a tap fires the click listener and opens SearchTabarru instead of
        // bringing up the keyboard on this screen.
        editText_search.setFocusable(false);
        editText_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(), SearchTabarru.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

            }
        });

        // The currency row opens the same country panel as the flag image.
        linear_curr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                slideUp_dialog.show();

            }
        });


        // The dialog layout is reused, so its views are looked up again and their listeners
        // rebound on every open; setOnClickListener replaces the earlier listener, so the
        // listeners do not pile up.
        imageView_settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                settingsDialog.show();
                LinearLayout linear_currency = dialoglayouts.findViewById(R.id.linear_currency);
                TextView textView_currency = dialoglayouts.findViewById(R.id.textView_currency);
                Button button_dismiss = dialoglayouts.findViewById(R.id.button_dismiss);
                LinearLayout linear_view_all = dialoglayouts.findViewById(R.id.linear_view_all);
                LinearLayout linear_history = dialoglayouts.findViewById(R.id.linear_history);

                linear_history.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(getApplicationContext(), GlobalHistoryActivity.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                    }
                });
                linear_view_all.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(getApplicationContext(), ViewAll.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                    }
                });

                button_dismiss.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        settingsDialog.dismiss();

                    }
                });


                // A fresh preference reader makes the label show the currency saved most recently,
                // for example after a pick in the country panel. If no currency is saved, the
                // label keeps its previous text.
                PreferenceManagerCountryTabarru session = new PreferenceManagerCountryTabarru(getApplicationContext());

                if(session.getUserDetails().get("currency")!= null){
                    textView_currency.setText(session.getUserDetails().get("currency"));
                }

                // Dismisses the dialog first so that it does not cover the slide-up panel, which
                // lives in the activity's own layout.
                linear_currency.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        settingsDialog.dismiss();
                        slideUp_dialog.show();
                    }
                });
            }
        });

        imageView_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getApplicationContext(), CartActivty.class);
                startActivity(intent);

            }
        });

        // On Enter or the IME Done action, pads the amount to two decimals. The setText calls
        // below pass through the text watcher, which reformats the amount and keeps the prefix.
        editText_price.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Java precedence groups this as (event is not null and its key is Enter) or the
                // action is Done.
                if(null != event && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        || actionId==EditorInfo.IME_ACTION_DONE) {

                    if(editText_price.getText().toString().contains(".")){


                        // With a point present, the text without the prefix is tested against
                        // digits, an optional point with one digit, then more digits. "12.5"
                        // matches and is left alone; "12." fails and becomes "12.00"; "1,234.5"
                        // fails on its comma, gets "00" appended, and formatDecimal then cuts it
                        // to "MYR 1,234.50".
                        Pattern pattern = Pattern.compile("^\\d+(\\.\\d)?\\d*$");
                        Matcher matcher = pattern.matcher(editText_price.getText().toString().replace(prefix,"").trim());

                        if(!matcher.find()){
                            editText_price.setText(editText_price.getText().toString() + "00");
                        }

                    }else{
                        // With no point, ".00" is appended, so "MYR 12" becomes "MYR 12.00" once
                        // the watcher has reformatted it.
                        editText_price.setText(editText_price.getText().toString() + ".00");
                    }

                }
                // Returns false so the event is not consumed and the framework's default handling
                // of the action still runs.
                return false;
            }
        });

        // Keeps the field in the form prefix, space and grouped amount, and highlights the
        // donate-now option whose amount equals what is typed.
        editText_price.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {

                // Here prefix is refreshed only when a currency is saved; with none saved, code
                // stays empty for the comparisons below.
                PreferenceManagerCountryTabarru session = new PreferenceManagerCountryTabarru(getApplicationContext());

                String code = "";
                if(session.getUserDetails().get("currency") == null){
                    code = "";
                }else{
                    code = session.getUserDetails().get("currency");
                    prefix = session.getUserDetails().get("currency");
                }


                // Skips matching while the field is empty and until donateNowOption has delivered
                // its list.
                if(!s.toString().equals("") && listDonateNow != null){

                    for(int wr = 0 ; wr < listDonateNow.size() ; wr++){

                        JSONArray jsonArray = listDonateNow.get(wr).getData();

                        for(int i = 0 ; i < jsonArray.length() ; i++){

                            try {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);

                                // Within each option only the first entry in the saved currency is
                                // examined; the break at the end of this branch ends the inner
                                // loop whether or not that entry matched.
                                if(jsonObject.getString("currency").toLowerCase().equals(code.toLowerCase())){


                                    JSONObject amountObj = new JSONObject(jsonObject.getString("amount"));

                                    DecimalFormat df = new DecimalFormat("0.00");
                                    String f=df.format (Double.parseDouble(amountObj.getString("formatted").replace(prefix,"").replace(",","")));


                                    // Accepts three forms: the formatted text without commas, the
                                    // raw value, and the formatted amount re-rendered with two
                                    // decimals. For an option formatted as "MYR 10" with prefix
                                    // MYR, f is "10.00", so typing "MYR 10.00" matches through the
                                    // third form.
                                    if(amountObj.getString("formatted").replace(",","").equals(s.toString().replace(",",""))
                                        || amountObj.getString("value").equals(s.toString().replace(prefix,"").trim() )
                                            || f.equals(s.toString().replace(prefix,"").replace(",","").trim())  ){

                                        // The outer loop visits every option, so each option that
                                        // has an entry in the saved currency ends with its flag
                                        // set only when its amount matches the typed text.
                                        for (int y = 0 ; y < listDonateNow.size() ; y++){

                                            listDonateNow.get(wr).setStatus_click(false);

                                        }
                                        adapter_donateNow.notifyDataSetChanged();
                                        listDonateNow.get(wr).setStatus_click(true);
                                        adapter_donateNow.notifyDataSetChanged();



                                        // Scrolls the horizontal option list so the matched option
                                        // is in view.
                                        rv_donate_now.scrollToPosition(wr);
                                        break;
                                    }else{
                                        for (int y = 0 ; y < listDonateNow.size() ; y++){

                                            listDonateNow.get(wr).setStatus_click(false);

                                        }
                                        adapter_donateNow.notifyDataSetChanged();
                                    }
                                    break;

                                }

                            } catch (JSONException e) {
                                // A malformed option entry surfaces as a RuntimeException thrown
                                // from inside the watcher.
                                throw new RuntimeException(e);
                            }

                        }
                    }


                }


            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            // Reformats the whole field on every change. It reads prefix from the saved country
            // each time, so a new pick in the country panel takes effect on the next edit.
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

                PreferenceManagerCountryTabarru session = new PreferenceManagerCountryTabarru(getApplicationContext());

                if(session.getUserDetails().get("currency") == null){
                    prefix = "";
                }else{
                    prefix = session.getUserDetails().get("currency");
                }

                // With no saved currency the text is left exactly as typed and nothing is
                // formatted.
                if(!prefix.equals("")){

                    String userInput = s.toString();

                    // Deleting into the prefix restores it: with prefix MYR, "MY" is replaced by
                    // "MYR" and the cursor goes to the end. That setText runs this method again,
                    // and the second pass stops at the equality check below.
                    if (userInput.length() < prefix.length()) {
                        editText_price.setText(prefix);
                        editText_price.setSelection(prefix.length());
                        return;
                    }

                    if (userInput.equals(prefix)) {
                        return;
                    }

                    // Drops the prefix and the grouping commas. A leading space remains, and the
                    // format helpers trim it before parsing.
                    userInput = userInput.replace(prefix, "").replaceAll("[,]", "");

                    if (!userInput.equals("") && !userInput.isEmpty()) {

                        String formattedString;

                        if (userInput.contains(".")) {

                            formattedString = formatDecimal(userInput);

                        } else {

                            formattedString = formatInteger(userInput);
                        }

                        //setting text after format to EditText
                        editText_price.removeTextChangedListener(this);




                        // The listener was detached just above so that the setText below does not
                        // call back into this method; it is attached again once the cursor is
                        // placed. The font is loaded from assets on each reformat.
                        Typeface font = Typeface.createFromAsset(getAssets(),"Avenir-Black-03.ttf");

                        Spannable text = new SpannableString(formattedString);
                        // Applies the font to the first three characters, which with a
                        // three-letter code such as MYR is exactly the prefix; setSpan needs the
                        // formatted string to be at least three characters long.
                        text.setSpan(new CustomTypefaceSpan("", font), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        editText_price.setText(text);



                        // Puts the cursor after the last character so that typing continues at the
                        // end of the reformatted amount.
                        editText_price.setSelection(editText_price.getText().length());
                        editText_price.addTextChangedListener(this);
                    }
                }
            }
        });


        // Preset amounts set the prefixed amount, as the text watcher expects (it resets text
        // shorter than the prefix to the bare prefix). The flags keep exactly one preset
        // highlighted. Tapping the active preset again only rewrites the amount.
        linear_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The watcher reformats this text, so the field reads for example "MYR 5".
                editText_price.setText(prefix + " 5");

                // Marks tile one as selected and paints the other four tiles with the unselected
                // background and dark text.
                if(!status_click_one){
                    status_click_one= true;
                    status_click_two= false;
                    status_click_three= false;
                    status_click_four= false;
                    status_click_five= false;
                    linear_one.setBackground(custom);
                    textView_myr5.setTextColor(Color.parseColor("#FFFFFF"));

                    linear_two.setBackground(custom2);
                    textView_myr10.setTextColor(Color.parseColor("#343434"));

                    linear_three.setBackground(custom2);
                    textView_myr20.setTextColor(Color.parseColor("#343434"));

                    linear_four.setBackground(custom2);
                    textView_myr50.setTextColor(Color.parseColor("#343434"));

                    linear_five.setBackground(custom2);
                    textView_myr100.setTextColor(Color.parseColor("#343434"));
                }

            }
        });

        linear_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same as the first tile, with 10 as the amount and tile two as the selected one.
                editText_price.setText(prefix + " 10");

                if(!status_click_two){
                    status_click_one= false;
                    status_click_two= true;
                    status_click_three= false;
                    status_click_four= false;
                    status_click_five= false;
                    linear_one.setBackground(custom2);
                    textView_myr5.setTextColor(Color.parseColor("#343434"));

                    linear_two.setBackground(custom);
                    textView_myr10.setTextColor(Color.parseColor("#FFFFFF"));

                    linear_three.setBackground(custom2);
                    textView_myr20.setTextColor(Color.parseColor("#343434"));

                    linear_four.setBackground(custom2);
                    textView_myr50.setTextColor(Color.parseColor("#343434"));

                    linear_five.setBackground(custom2);
                    textView_myr100.setTextColor(Color.parseColor("#343434"));
                }

            }
        });

        linear_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same pattern, with 20 as the amount and tile three selected.
                editText_price.setText(prefix + " 20");

                if(!status_click_three){
                    status_click_one= false;
                    status_click_two= false;
                    status_click_three= true;
                    status_click_four= false;
                    status_click_five= false;
                    linear_one.setBackground(custom2);
                    textView_myr5.setTextColor(Color.parseColor("#343434"));

                    linear_two.setBackground(custom2);
                    textView_myr10.setTextColor(Color.parseColor("#343434"));

                    linear_three.setBackground(custom);
                    textView_myr20.setTextColor(Color.parseColor("#FFFFFF"));

                    linear_four.setBackground(custom2);
                    textView_myr50.setTextColor(Color.parseColor("#343434"));

                    linear_five.setBackground(custom2);
                    textView_myr100.setTextColor(Color.parseColor("#343434"));
                }
            }
        });

        linear_four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same pattern, with 50 as the amount and tile four selected.
                editText_price.setText(prefix + " 50");

                if(!status_click_four){
                    status_click_one= false;
                    status_click_two= false;
                    status_click_three= false;
                    status_click_four= true;
                    status_click_five= false;
                    linear_one.setBackground(custom2);
                    textView_myr5.setTextColor(Color.parseColor("#343434"));

                    linear_two.setBackground(custom2);
                    textView_myr10.setTextColor(Color.parseColor("#343434"));

                    linear_three.setBackground(custom2);
                    textView_myr20.setTextColor(Color.parseColor("#343434"));

                    linear_four.setBackground(custom);
                    textView_myr50.setTextColor(Color.parseColor("#FFFFFF"));

                    linear_five.setBackground(custom2);
                    textView_myr100.setTextColor(Color.parseColor("#343434"));
                }
            }
        });

        linear_five.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The watcher adds the prefix itself: with prefix MYR, "100" is as long as the
                // prefix but not equal to it, so it is formatted to "MYR 100".
                editText_price.setText("100");

                if(!status_click_five){
                    status_click_one= false;
                    status_click_two= false;
                    status_click_three= false;
                    status_click_four= false;
                    status_click_five= true;

                    linear_one.setBackground(custom2);
                    textView_myr5.setTextColor(Color.parseColor("#343434"));

                    linear_two.setBackground(custom2);
                    textView_myr10.setTextColor(Color.parseColor("#343434"));

                    linear_three.setBackground(custom2);
                    textView_myr20.setTextColor(Color.parseColor("#343434"));

                    linear_four.setBackground(custom2);
                    textView_myr50.setTextColor(Color.parseColor("#343434"));

                    linear_five.setBackground(custom);
                    textView_myr100.setTextColor(Color.parseColor("#FFFFFF"));

                }

            }


        });


        // Slide-up panel built on linear_main_user_details, starting hidden at the bottom and
        // draggable by gesture. It is opened from the currency row, the flag image and the
        // settings dialog, and hidden again after a country pick or on back.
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

        imageView_country.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slideUp_dialog.show();
            }
        });

        imageView_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The placeholders stay until each list's real adapter is set by the matching response
        // handler or cache loader.
        rv_contribution.showShimmerAdapter();
        rv_fivecampaign.showShimmerAdapter();
        rv_donate_now.showShimmerAdapter();


        // Starts the load chain; the country and list requests wait on it so that user_id is
        // settled before they are built.
        getProfile();
    }

    /**
     * Back first closes the country panel. Otherwise it returns to MainActivityV2 with CLEAR_TOP
     * and SINGLE_TOP, which reuses an instance already in the task and clears the activities above
     * it; super is not called.
     */
    @Override
    public void onBackPressed() {
        if (slideUp_dialog.isVisible()) {
            slideUp_dialog.hide();
        } else {
            Intent intent = new Intent(getApplicationContext(), MainActivityV2.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }

    }
    /**
     * Fills the country picker. When an earlier reply left the static array, the picker is drawn
     * from it at once and then refreshed through getListCountry; without the array only the
     * request is made.
     */
    public void getCache(){



        if(cache_data_array_country == null){
            getListCountry();
        }else{
            getListCountryCache();
            getListCountry();
        }


    }



    /**
     * Resolves the signed-in user id from the cached profile JSON or from GET users/me, then
     * continues to getListCountryFirstTime and getCache on every path. After parse errors and
     * network failures user_id stays empty, so the requests go out keyed by device id.
     */
    private void getProfile(){

        final String token = session.getUserDetails().get("token");

        PreferenceManagerProfile session_profile = new PreferenceManagerProfile(getApplicationContext());

        // A stored profile skips the network call entirely.
        if(session_profile.getUserDetails().get("KEY_JSON") == null){

            StringRequest request = new StringRequest(Request.Method.GET, Url.url_pelsavik_app + "users/me",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {

                            try {

                                JSONObject jsonObject = new JSONObject(response);

                                // Runs before the response is stored, so a reply without id
                                // throws, is caught below, and is never cached.
                                getProfileDetailsAPI(jsonObject);

                                session_profile.createLoginSession(response);

                            } catch (JSONException e) {
                                e.printStackTrace();
                                getListCountryFirstTime();
                                getCache();
                            }

                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {

                            // On a network failure the screen still loads, keyed by device id.
                            getListCountryFirstTime();
                            getCache();

                        }
                    }
            )
            {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("Authorization", "bearer " + token);
                    params.put("Accept", "application/json");
                    return params;
                }

                @Override
                protected Map<String, String> getParams() throws AuthFailureError {

                    HashMap<String, String> postParams = new HashMap<>();

                    return postParams;
                }

            };

            // Zero retries: a failed request goes straight to the error listener.
            request.setRetryPolicy(new DefaultRetryPolicy(0, 0, 1.0f));


            // The request is added to the queue obtained from ShareClass with the application
            // context.
            RequestQueue queue = ShareClass.getRequestQueue(getApplicationContext());
            queue.add(request);
        }else{

            String json = session_profile.getUserDetails().get("KEY_JSON");

            try {
                JSONObject jsonObject = new JSONObject(json);
                getProfileDetailsAPI(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
                getListCountryFirstTime();
                getCache();
            }

        }



    }


    /**
     * Fetches the promo card with a POST whose body is an empty JSON object, then fills or hides
     * linear_bg_ads_main. Errors are ignored and leave the card as it was.
     */
    public void getAdds() throws JSONException {

        JSONObject jsonObject_request = new JSONObject();
        StringRequest request = new StringRequest(Request.Method.POST,Url.url_pelsavik_integrate_api + "general/promo-banner",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject jsonObject_response = new JSONObject(response);

                            // org.json returns the text "null" for a JSON null, and that is how a
                            // missing promo is detected.
                            if(jsonObject_response.getString("data").equals("null")){
                                linear_bg_ads_main.setVisibility(View.GONE);
                            }else{
                                linear_bg_ads_main.setVisibility(View.VISIBLE);
                                // data arrives as JSON text and is parsed a second time into its
                                // own object.
                                JSONObject jsonObject = new JSONObject(jsonObject_response.getString("data"));

                                GradientDrawable drawable = new GradientDrawable();
                                drawable.setCornerRadius(15);
                                // Builds an ARGB colour by putting the alpha byte 1A in front of
                                // the theme's hex digits, so the theme "#FF0000" becomes
                                // "#1AFF0000", a faint translucent tint of the same colour. A
                                // theme that is not six hex digits makes parseColor throw.
                                drawable.setColor(Color.parseColor( "#1A"+jsonObject.getString("theme").replace("#","")));
                                linear_bg_ads.setBackground(drawable);
                                textView_title_two_ads.setText(jsonObject.getString("body"));
                                textView_title_one_ads.setText(jsonObject.getString("title"));


                                // Tapping the card opens the membership dialog rather than a
                                // campaign.
                                linear_bg_ads.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        showDialogPremium();

                                    }
                                });

                            }

                        } catch (JSONException e) {
                            // A reply that cannot be parsed surfaces as a RuntimeException.
                            throw new RuntimeException(e);
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {


                    }
                }
        ) {
            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public byte[] getBody() {
                try {
                    // jsonObject_request is created above and never reassigned, so the body sent
                    // is always "{}" in UTF-8.
                    return jsonObject_request == null ? null : jsonObject_request.toString().getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", jsonObject_request.toString(), "utf-8");
                    return null;
                }
            }


            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("accept", "application/json");
                headers.put("Content-Type", "application/json");
                // The bearer token comes from the Url class, not from the user's login session.
                headers.put("Authorization", "Bearer " + Url.token_wills );
                return headers;
            }
        };

        RequestQueue queue= ShareClass.getRequestQueue(getApplicationContext());
        queue.add(request);



    }

    /**
     * Shows the membership dialog with coloured text spans; its proceed button returns to
     * MainActivityV2.
     */
    private void showDialogPremium() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.NewDialogsss);
        // Get the layout inflater
        LayoutInflater inflater = getLayoutInflater();
        View dView = inflater.inflate(R.layout.dialog_membership_status,null);
        builder.setView(dView);
        AlertDialog dialog = builder.create();

        dialog.setCancelable(true);
        dialog.show();

        SpannableStringBuilder builderNow = new SpannableStringBuilder();

        TextView textView_cibai = dView.findViewById(R.id.textView_cibai);
        Button button_proceed = dView.findViewById(R.id.button3);

        SpannableString redSpannable= new SpannableString("NoorCommunity ");
        // Each span's end index equals its segment's length (14, 104, 66 and 73), so every segment
        // is coloured in full. Editing a string means updating its number too, because setSpan
        // throws when the end passes the text length.
        redSpannable.setSpan(new ForegroundColorSpan(Color.parseColor("#EC198B")), 0, 14, 0);
        builderNow.append(redSpannable);

        SpannableString blackSpannable= new SpannableString("is a loyalty program designed for individuals seeking to embrace Muslim lifestyle. Be a member to enjoy ");
        blackSpannable.setSpan(new ForegroundColorSpan(Color.parseColor("#0B0B0B")), 0, 104, 0);
        builderNow.append(blackSpannable);

        SpannableString greenSpannable= new SpannableString("auto-donation*, free Takaful, products and merchant discounts. \n \n");
        greenSpannable.setSpan(new ForegroundColorSpan(Color.parseColor("#EC198B")), 0, 66, 0);
        builderNow.append(greenSpannable);

        SpannableString whiteSpannable= new SpannableString("To enjoy full version of Mushaf reciter, register as NoorCommunity today!");
        whiteSpannable.setSpan(new ForegroundColorSpan(Color.parseColor("#0B0B0B")), 0, 73, 0);
        builderNow.append(whiteSpannable);

        // The builder holds the four segments in order, each keeping its own colour span.
        textView_cibai.setText(builderNow, TextView.BufferType.SPANNABLE);


        button_proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

                // The static flag is set to "yes" only when it already holds a value; a null flag
                // is left null.
                if(MainActivityV2.click_popup_design != null){
                    MainActivityV2.click_popup_design = "yes";
                }

                // Same return path as back: CLEAR_TOP with SINGLE_TOP reuses an existing
                // MainActivityV2 in the task.
                Intent intent = new Intent(TabarruDashboardV2.this, MainActivityV2.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        });
    }

    /**
     * Runs on the first show and whenever the user comes back, so the promo card and the cart
     * badge reflect changes made on other screens.
     */
    @Override
    protected void onResume(){
        super.onResume();


        try {
            // Active members get no promo card; anyone else triggers a fresh getAdds on every
            // resume.
            if(MainActivityV2.membership_status_global.equals("active")){
                linear_bg_ads_main.setVisibility(View.GONE);
            }else{
                getAdds();
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }


        // The badge shows the number of entries in the stored cart array and is hidden when
        // nothing is stored or the array is empty. A stored value that is not a JSON array throws
        // a RuntimeException.
        if(sessionAddToCart.getUserDetails().get("array") == null){
            linear_add_cart.setVisibility(View.GONE);
        }else{
            String array_json = sessionAddToCart.getUserDetails().get("array");

            try {
                JSONArray jsonArray = new JSONArray(array_json);

                if(jsonArray.length() == 0){
                    linear_add_cart.setVisibility(View.GONE);
                }else{
                    linear_add_cart.setVisibility(View.VISIBLE);
                    textView_count.setText(jsonArray.length() + "");
                }

            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }

    }

    /**
     * Records the profile id, then starts the country and list loading; the id must be set first
     * because each of those requests chooses between uid and did from it.
     */
    private void getProfileDetailsAPI(JSONObject profile) throws JSONException {

        user_id = profile.getString("id");

        getListCountryFirstTime();
        getCache();

    }

    /**
     * Loads the highlighted campaign banners into the ViewPager. The body carries only uid or did
     * and lang, no country, so a country change does not reload it.
     */
    private void getBanner(){

        JSONObject jsonObject = new JSONObject();

        PreferenceLanguage session_language = new PreferenceLanguage(getApplicationContext());

        String language = session_language.getUserDetails().get("KEY_LANGUAGE");

        // A new list is created when the request is sent and filled when its reply arrives.
        listClassBanner = new ArrayList<>();



        try {

            if(user_id.equals("")){
                jsonObject.put("did", device_id);
                jsonObject.put("lang", language);
            }else{
                jsonObject.put("uid", user_id);
                jsonObject.put("lang", language);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        StringRequest request = new StringRequest(Request.Method.POST,Url.url_pelsavik_integrate_api + "tabarru/organizations/campaigns/highlight",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject jsonObject_response = new JSONObject(response);

                            // success is read as text, so a boolean true in the reply compares as
                            // "true".
                            if(jsonObject_response.getString("success").equals("true")){

                                JSONArray jsonArray = new JSONArray(jsonObject_response.getString("data"));

                                // The array is kept in memory and persisted before its items are
                                // parsed, so a reply with a bad item is still cached and is read
                                // again later by getListCountryFirstTime.
                                cache_array_banner = jsonArray;

                                sessionDataTabaru.createCacheBanner(cache_array_banner.toString());

                                for(int i = 0 ; i < jsonArray.length() ; i++){

                                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                                    TabarruBannerClass tabarruBannerClass = new TabarruBannerClass(jsonObject.getString("id"),jsonObject.getString("orgID"),
                                            jsonObject.getString("isHighlight"),jsonObject.getString("bannerImage"),
                                            jsonObject.getString("bucket"));

                                    listClassBanner.add(tabarruBannerClass);

                                }

                                // A new adapter is set for each reply, replacing any adapter set
                                // earlier from the cache.
                                adapter_banner = new TabarruBannerAdapter(listClassBanner,TabarruDashboardV2.this);
                                view_pager_banner.setAdapter(adapter_banner);

                            }else{
                                Toast.makeText(getApplicationContext(), "error banner response", Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {



                    }
                }
        ) {
            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public byte[] getBody() {
                try {
                    // The JSON body built above is sent as UTF-8; the same body, content type and
                    // header pattern repeats in each request of this class except users/me.
                    return jsonObject == null ? null : jsonObject.toString().getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", jsonObject.toString(), "utf-8");
                    return null;
                }
            }


            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("accept", "application/json");
                headers.put("Content-Type", "application/json");
                headers.put("Authorization", "Bearer " + Url.token_wills);
                return headers;
            }
        };

        request.setRetryPolicy(new DefaultRetryPolicy(0, 0, 1.0f));


        RequestQueue queue=ShareClass.getRequestQueue(getApplicationContext());
        queue.add(request);


    }


    /**
     * Redraws the banner pager from a stored array. A JSONException on any item stops the loop
     * before setAdapter, so the pager keeps what it showed before.
     */
    private void getBannerCache(JSONArray array){


        listClassBanner = new ArrayList<>();

        try {

            for(int i = 0 ; i < array.length() ; i++){

                JSONObject jsonObject = array.getJSONObject(i);

                TabarruBannerClass tabarruBannerClass = new TabarruBannerClass(jsonObject.getString("id"),jsonObject.getString("orgID"),
                        jsonObject.getString("isHighlight"),jsonObject.getString("bannerImage"),
                        jsonObject.getString("bucket"));

                listClassBanner.add(tabarruBannerClass);

            }

            adapter_banner = new TabarruBannerAdapter(listClassBanner,TabarruDashboardV2.this);
            view_pager_banner.setAdapter(adapter_banner);

        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * Loads recent contributors for the given country into the horizontal rv_contribution and
     * persists the reply.
     */
    private void getContribution(String country_id){

        JSONObject jsonObject = new JSONObject();

        PreferenceLanguage session_language = new PreferenceLanguage(getApplicationContext());

        String language = session_language.getUserDetails().get("KEY_LANGUAGE");


        try {

            if(user_id.equals("")){
                jsonObject.put("did", device_id);
                jsonObject.put("lang", language);

            }else{
                jsonObject.put("uid", user_id);
                jsonObject.put("lang", language);

            }
            // country_id comes from the saved country or from a pick in the panel.
            jsonObject.put("country_id", country_id);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        StringRequest request = new StringRequest(Request.Method.POST,Url.url_pelsavik_integrate_api + "tabarru/recent/contributors",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // The list and adapter are attached before the reply is parsed, so the
                        // shimmer placeholder is replaced even when success is not true or parsing
                        // fails; in those cases the list is empty or holds the items parsed before
                        // the failure.
                        listContribution = new ArrayList<>();
                        adapter_contribution = new TabarruContributionAdapter(listContribution, TabarruDashboardV2.this, new TabarruContributionAdapter.onClickJobByMonth() {
                            @Override
                            public void onClick(TabarruRecentlyContributionClass classx) {


                            }
                        });
                        LinearLayoutManager horizontalLayoutManagaer
                                = new LinearLayoutManager(TabarruDashboardV2.this, LinearLayoutManager.HORIZONTAL, false);
                        rv_contribution.setLayoutManager(horizontalLayoutManagaer);
                        rv_contribution.setAdapter(adapter_contribution);


                        try {
                            JSONObject jsonObject_response = new JSONObject(response);

                            if(jsonObject_response.getString("success").equals("true")){

                                JSONArray jsonArray = new JSONArray(jsonObject_response.getString("data"));

                                cache_array_contribution = jsonArray;

                                sessionDataTabaru.createCacheContribution(cache_array_contribution.toString());

                                for(int i = 0 ; i < jsonArray.length() ; i++){

                                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                                    // Only userID, totalPayment, org_image_path, fullname and
                                    // image_path are read; the constructor's other text slots
                                    // receive empty strings.
                                    TabarruRecentlyContributionClass date
                                            = new TabarruRecentlyContributionClass("",jsonObject.getString("userID"),
                                            jsonObject.getJSONArray("totalPayment"),"","",jsonObject.getString("org_image_path"),jsonObject.getString("fullname"),jsonObject.getString("image_path")
                                    );
                                    listContribution.add(date);

                                }

                                adapter_contribution.notifyDataSetChanged();

                            }else{
                                Toast.makeText(getApplicationContext(), "error banner response", Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {



                    }
                }
        ) {
            @Override
            public String getBodyContentType() {
                return "application/json";
            }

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
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("accept", "application/json");
                headers.put("Content-Type", "application/json");
                headers.put("Authorization", "Bearer " + Url.token_wills);
                return headers;
            }
        };

        request.setRetryPolicy(new DefaultRetryPolicy(0, 0, 1.0f));


        RequestQueue queue=ShareClass.getRequestQueue(getApplicationContext());
        queue.add(request);


    }

    /**
     * Rebuilds the contributor list from the stored array, which holds the last contributor reply;
     * getContribution's reply later replaces it.
     */
    private void getContributionCache(String country_id,JSONArray jsonArray){

        listContribution = new ArrayList<>();
        adapter_contribution = new TabarruContributionAdapter(listContribution, TabarruDashboardV2.this, new TabarruContributionAdapter.onClickJobByMonth() {
            @Override
            public void onClick(TabarruRecentlyContributionClass classx) {


            }
        });
        LinearLayoutManager horizontalLayoutManagaer
                = new LinearLayoutManager(TabarruDashboardV2.this, LinearLayoutManager.HORIZONTAL, false);
        rv_contribution.setLayoutManager(horizontalLayoutManagaer);
        rv_contribution.setAdapter(adapter_contribution);



        try {


            for(int i = 0 ; i < jsonArray.length() ; i++){

                JSONObject jsonObject = jsonArray.getJSONObject(i);

                TabarruRecentlyContributionClass date
                        = new TabarruRecentlyContributionClass("",jsonObject.getString("userID"),
                        jsonObject.getJSONArray("totalPayment"),"","",jsonObject.getString("org_image_path"),jsonObject.getString("fullname"),jsonObject.getString("image_path")
                );
                listContribution.add(date);

            }

            adapter_contribution.notifyDataSetChanged();

        } catch (JSONException e) {
            e.printStackTrace();
        }



    }



    /**
     * Loads the organisation entries for a country into the vertical rv_fivecampaign, persists
     * them, and rebuilds the type filter row.
     */
    private void getFiveUniqueCampain(String country_id){

        JSONObject jsonObject = new JSONObject();

        PreferenceLanguage session_language = new PreferenceLanguage(getApplicationContext());

        String language = session_language.getUserDetails().get("KEY_LANGUAGE");


        try {

            if(user_id.equals("")){
                jsonObject.put("did", device_id);
                jsonObject.put("lang", language);

            }else{
                jsonObject.put("uid", user_id);
                jsonObject.put("lang", language);

            }
            jsonObject.put("country_id", country_id);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        StringRequest request = new StringRequest(Request.Method.POST,Url.url_pelsavik_integrate_api + "tabarru/five-organisation-and-all-campaigns",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {


                        listCampaign = new ArrayList<>();
                        adapter_campaign = new CampaignAdapter(listCampaign, TabarruDashboardV2.this, new CampaignAdapter.onClickJobByMonth() {
                            @Override
                            public void onClick(CampaignClass classx) {

                                // Opens OrganizationActivity with the organisation's id, official
                                // title, logo, type and its active_campaigns array as JSON text
                                // under the key active_campaing.
                                Intent intent = new Intent(getApplicationContext(), OrganizationActivity.class);
                                intent.putExtra("org_id",classx.getId());
                                intent.putExtra("org_name",classx.getOrgTitleOfficial());
                                intent.putExtra("org_image",classx.getLogoIcon());
                                intent.putExtra("org_type",classx.getType());
                                intent.putExtra("active_campaing",classx.getActive_campaigns().toString());
                                startActivity(intent);
                                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                            }
                        });
                        LinearLayoutManager horizontalLayoutManagaer
                                = new LinearLayoutManager(TabarruDashboardV2.this, LinearLayoutManager.VERTICAL, false);
                        rv_fivecampaign.setLayoutManager(horizontalLayoutManagaer);
                        rv_fivecampaign.setAdapter(adapter_campaign);
                        // The loading dialog is dismissed as soon as a reply arrives, before any
                        // parsing.
                        loadingDialogV2.dismiss();

                        try {
                            JSONObject jsonObject_response = new JSONObject(response);

                            if(jsonObject_response.getString("success").equals("true")){

                                JSONArray jsonArray = new JSONArray(jsonObject_response.getString("data"));

                                cache_array_five_unique = jsonArray;

                                sessionDataTabaru.createCacheFiveUnique(cache_array_five_unique.toString());


                                for(int i = 0 ; i < jsonArray.length() ; i++){

                                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                                    // Every key here has to be present: a missing one throws
                                    // JSONException, which stops the loop and skips
                                    // notifyDataSetChanged and the filter buttons.
                                    CampaignClass date
                                            = new CampaignClass(jsonObject.getString("id"),jsonObject.getString("orgCode"),
                                            jsonObject.getString("orgTitle"),jsonObject.getString("orgTitleOfficial"),jsonObject.getString("orgTwitter"),jsonObject.getString("orgFacebook"),jsonObject.getString("orgInstagram")
                                            ,jsonObject.getString("orgTikTok"),jsonObject.getString("orgWebsite"),jsonObject.getString("orgEmail"),jsonObject.getString("orgContact"),jsonObject.getString("logoIcon")
                                            ,jsonObject.getString("logoGeneral"),jsonObject.getString("bucket"),jsonObject.getString("activate"),jsonObject.getJSONArray("active_campaigns"),jsonObject.getString("type")
                                            ,jsonObject.getString("total_campaigns"),jsonObject.getString("country_id")
                                    );
                                    listCampaign.add(date);

                                }

                                adapter_campaign.notifyDataSetChanged();
                                // The filter row is built only here, after a network reply, from
                                // the complete listCampaign.
                                generateDynamicButtons();

                            }else{
                                Toast.makeText(getApplicationContext(), "error five campaign response", Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        loadingDialogV2.dismiss();

                    }
                }
        ) {
            @Override
            public String getBodyContentType() {
                return "application/json";
            }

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
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("accept", "application/json");
                headers.put("Content-Type", "application/json");
                headers.put("Authorization", "Bearer " + Url.token_wills );
                return headers;
            }
        };

        request.setRetryPolicy(new DefaultRetryPolicy(0, 0, 1.0f));


        RequestQueue queue=ShareClass.getRequestQueue(getApplicationContext());
        queue.add(request);


    }
    /**
     * Rebuilds the filter row: an All button first, then one button per distinct type in
     * listCampaign. The types come from a HashSet, so their order follows the set's iteration, not
     * the list, and repeated types collapse to one button.
     */
    private void generateDynamicButtons() {
        Set<String> orgTypes = new HashSet<>();
        for (CampaignClass item : listCampaign) {
            orgTypes.add(item.getType());
        }

        LinearLayout buttonContainer = findViewById(R.id.buttonContainer);
        // Returns without changes when the layout has no buttonContainer.
        if (buttonContainer == null) {
            return;
        }
        // Cleared first so that repeated replies, such as after a country change, do not stack
        // extra buttons.
        buttonContainer.removeAllViews();

        // Tambah butang "All" di hadapan
        Button button = new Button(this);
        configureButtonAppearance(button, "All");
        button.setOnClickListener(v -> {
            handleButtonClick(button);
            filterListByOrgType("All");
        });
        buttonContainer.addView(button);
        // Generate butang untuk setiap orgType
        for (String orgType : orgTypes) {
            Button dynamicButton = new Button(this);
            configureButtonAppearance(dynamicButton, orgType);
            dynamicButton.setOnClickListener(v -> {
                handleButtonClick(dynamicButton);
                // The tag holds the raw type, so filtering compares the exact server value and not
                // the capitalised label.
                filterListByOrgType((String) v.getTag());
            });
            buttonContainer.addView(dynamicButton);
        }
    }

    // Method untuk configure appearance butang
    private void configureButtonAppearance(Button button, String orgType) {
        // Keeps the label's own casing instead of the button style's all-caps text.
        button.setAllCaps(false);
        // Upper-cases the first letter and lower-cases the rest, so "aBC" becomes "Abc"; an empty
        // type gives an empty label instead of a charAt failure.
        button.setText(orgType.isEmpty() ? "" : Character.toUpperCase(orgType.charAt(0)) + orgType.substring(1).toLowerCase());
        button.setTag(orgType); // Tag untuk nilai orgType

        // Set latar belakang menggunakan drawable
        button.setBackgroundResource(R.drawable.button_outro); // Nyahaktif (default)
        button.setTextColor(Color.GRAY);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // The same bundled font used for the amount prefix, loaded again for every button.
        Typeface avenirBlack = Typeface.createFromAsset(getAssets(), "Avenir-Black-03.ttf");
        button.setTypeface(avenirBlack);

        // Set layout parameters
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                100
        );
        // The height is a constant 100 pixels, and margins and padding are pixel values too, so
        // the size on screen changes with display density.
        layoutParams.setMargins(10, 10, 10, 10);
        button.setLayoutParams(layoutParams);
        button.setPadding(20, 10, 20, 10);
    }

    // Handle klik butang
    private void handleButtonClick(Button clickedButton) {
        // Single selection: the previously selected button returns to the outline style with grey
        // text, and the clicked one gets the filled style with white text. Clicking the selected
        // button again just reapplies the selected style.
        if (currentSelectedButton != null) {
            currentSelectedButton.setBackgroundResource(R.drawable.button_outro); // Nyahaktif butang sebelumnya
            currentSelectedButton.setTextColor(Color.GRAY);
        }

        // Update currentSelectedButton
        clickedButton.setBackgroundResource(R.drawable.button_intro); // Aktifkan butang yang diklik
        clickedButton.setTextColor(Color.WHITE);
        currentSelectedButton = clickedButton;
    }

    /**
     * Shows listCampaign as it is for All, otherwise a new list of the items whose type equals
     * name exactly, case included. This method never removes items from listCampaign, so each
     * filter starts from all entries.
     */
    private void filterListByOrgType(String name) {
        List<CampaignClass> filteredList = new ArrayList<>();

        if ("All".equals(name)) {
            // Jika butang "All" diklik, tunjukkan semua item
            adapter_campaign.updateData(listCampaign);
        } else {
            // Tapis senarai berdasarkan jenis organisasi
            for (CampaignClass item : listCampaign) {
                if (name.equals(item.getType())) {
                    filteredList.add(item);
                }
            }
            adapter_campaign.updateData(filteredList);
        }
    }
    /**
     * Draws the organisation entries from the stored array with the same parsing and click
     * handling as the network reply, but does not build the filter row.
     */
    private void getFiveUniqueCampainCache(String country_id,JSONArray jsonArray){

        listCampaign = new ArrayList<>();
        adapter_campaign = new CampaignAdapter(listCampaign, TabarruDashboardV2.this, new CampaignAdapter.onClickJobByMonth() {
            @Override
            public void onClick(CampaignClass classx) {

                Intent intent = new Intent(getApplicationContext(), OrganizationActivity.class);
                intent.putExtra("org_id",classx.getId());
                intent.putExtra("org_name",classx.getOrgTitleOfficial());
                intent.putExtra("org_image",classx.getLogoIcon());
                intent.putExtra("org_type",classx.getType());
                intent.putExtra("active_campaing",classx.getActive_campaigns().toString());
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
        LinearLayoutManager horizontalLayoutManagaer
                = new LinearLayoutManager(TabarruDashboardV2.this, LinearLayoutManager.VERTICAL, false);
        rv_fivecampaign.setLayoutManager(horizontalLayoutManagaer);
        rv_fivecampaign.setAdapter(adapter_campaign);
        // Dismissed here as well, so cached content does not wait behind the loading dialog.
        loadingDialogV2.dismiss();

        try {


            for(int i = 0 ; i < jsonArray.length() ; i++){

                JSONObject jsonObject = jsonArray.getJSONObject(i);

                CampaignClass date
                        = new CampaignClass(jsonObject.getString("id"),jsonObject.getString("orgCode"),
                        jsonObject.getString("orgTitle"),jsonObject.getString("orgTitleOfficial"),jsonObject.getString("orgTwitter"),jsonObject.getString("orgFacebook"),jsonObject.getString("orgInstagram")
                        ,jsonObject.getString("orgTikTok"),jsonObject.getString("orgWebsite"),jsonObject.getString("orgEmail"),jsonObject.getString("orgContact"),jsonObject.getString("logoIcon")
                        ,jsonObject.getString("logoGeneral"),jsonObject.getString("bucket"),jsonObject.getString("activate"),jsonObject.getJSONArray("active_campaigns"),jsonObject.getString("type")
                        ,jsonObject.getString("total_campaigns"),jsonObject.getString("country_id")
                );
                listCampaign.add(date);

            }

            adapter_campaign.notifyDataSetChanged();

        } catch (JSONException e) {
            e.printStackTrace();
        }



    }


    /**
     * Chooses the country on first use and then loads the sections. Without a saved country code
     * it requests the countries list and saves one; with a saved code it restores the flag and
     * currency and draws each cached section before refreshing it.
     */
    private void getListCountryFirstTime(){

        if(sessionCountry.getUserDetails().get("code") == null) {

            JSONObject jsonObject = new JSONObject();

            PreferenceLanguage session_language = new PreferenceLanguage(getApplicationContext());

            String language = session_language.getUserDetails().get("KEY_LANGUAGE");


            try {

                if (user_id.equals("")) {
                    jsonObject.put("did", device_id);
                    jsonObject.put("lang", language);

                } else {
                    jsonObject.put("uid", user_id);
                    jsonObject.put("lang", language);

                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

            StringRequest request = new StringRequest(Request.Method.POST, Url.url_pelsavik_integrate_api + "tabarru/countries",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {


                            // Dismissed before parsing, so a bad reply does not leave the dialog
                            // on screen.
                            loadingDialogV2.dismiss();
                            try {
                                JSONObject jsonObject_response = new JSONObject(response);

                                if (jsonObject_response.getString("success").equals("true")) {

                                    JSONArray jsonArray = new JSONArray(jsonObject_response.getString("data"));

                                    for(int i = 0 ; i < jsonArray.length() ; i++){
                                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                                        // Checked on each pass, so once a country has been saved
                                        // the remaining entries are skipped; each matching branch
                                        // also breaks right after saving.
                                        if(sessionCountry.getUserDetails().get("code") == null) {

                                            // Time zone IDs are matched by lower-cased substring.
                                            // "Asia/Kuala_Lumpur" contains "kuala_lumpur" and
                                            // selects the entry with country_code my; any ID
                                            // containing "europe", such as "Europe/Paris", selects
                                            // the entry with country_code tk.
                                            TimeZone tz = TimeZone.getDefault();

                                            if (tz.getID().toLowerCase().contains("kuala_lumpur") || tz.getID().toLowerCase().contains("kota_bharu")
                                                    || tz.getID().toLowerCase().contains("kuching") || tz.getID().toLowerCase().contains("kota_kinabalu")) {

                                                if (jsonObject.getString("country_code").toLowerCase().equals("my")) {

                                                    // Saves the id, code, flag, currency and exchange
                                                    // rates, then shows the flag and the country code;
                                                    // after the loop the label is overwritten with the
                                                    // currency.
                                                    sessionCountry.createLoginSession(jsonObject.getString("country_id"), jsonObject.getString("country_code"), jsonObject.getString("flag_path"),
                                                            jsonObject.getString("currency_code"), jsonObject.getJSONArray("exchange_rate").toString());
                                                    Picasso.get().load(jsonObject.getString("flag_path")).into(imageView_country);
                                                    textView_curr.setText(jsonObject.getString("country_code"));
                                                    break;
                                                }

                                            }else if (tz.getID().toLowerCase().contains("jakarta") || tz.getID().toLowerCase().contains("jayapura")
                                                    || tz.getID().toLowerCase().contains("makassar") || tz.getID().toLowerCase().contains("pontianak")) {

                                                if (jsonObject.getString("country_code").toLowerCase().equals("id")) {

                                                    sessionCountry.createLoginSession(jsonObject.getString("country_id"), jsonObject.getString("country_code"), jsonObject.getString("flag_path"),
                                                            jsonObject.getString("currency_code"), jsonObject.getJSONArray("exchange_rate").toString());
                                                    Picasso.get().load(jsonObject.getString("flag_path")).into(imageView_country);
                                                    textView_curr.setText(jsonObject.getString("country_code"));
                                                    break;
                                                }

                                            } else if (tz.getID().toLowerCase().contains("ankara") || tz.getID().toLowerCase().contains("ashgabat")
                                                    || tz.getID().toLowerCase().contains("cockburn_town") || tz.getID().toLowerCase().contains("istanbul")
                                                    || tz.getID().toLowerCase().contains("europe")) {

                                                if (jsonObject.getString("country_code").toLowerCase().equals("tk")) {

                                                    sessionCountry.createLoginSession(jsonObject.getString("country_id"), jsonObject.getString("country_code"), jsonObject.getString("flag_path"),
                                                            jsonObject.getString("currency_code"), jsonObject.getJSONArray("exchange_rate").toString());
                                                    Picasso.get().load(jsonObject.getString("flag_path")).into(imageView_country);
                                                    textView_curr.setText(jsonObject.getString("country_code"));
                                                    break;
                                                }
                                            }

                                        }

                                    }

                                    // Fall back to the first country when none matches the device time zone
                                    if (sessionCountry.getUserDetails().get("code") == null && jsonArray.length() > 0) {
                                        // An empty data array saves nothing here, and the session
                                        // lookups below then return null.
                                        sessionCountry.createLoginSession(jsonArray.getJSONObject(0).getString("country_id"), jsonArray.getJSONObject(0).getString("country_code"), jsonArray.getJSONObject(0).getString("flag_path"),
                                                jsonArray.getJSONObject(0).getString("currency_code"), jsonArray.getJSONObject(0).getJSONArray("exchange_rate").toString());
                                        Picasso.get().load(jsonArray.getJSONObject(0).getString("flag_path")).into(imageView_country);
                                        textView_curr.setText(jsonArray.getJSONObject(0).getString("country_code"));
                                    }

                                } else {
                                    Toast.makeText(getApplicationContext(), "error five campaign response", Toast.LENGTH_SHORT).show();
                                }

                                // The four loads below run whether or not success was true, using
                                // whatever the session now holds. On the first run getCache also
                                // posts to the countries endpoint, to fill the picker.
                                String code = sessionCountry.getUserDetails().get("code");
                                String country_id = sessionCountry.getUserDetails().get("id");
                                prefix = sessionCountry.getUserDetails().get("currency");
                                textView_curr.setText(prefix);

                                // The banner goes first and is the only load here that ignores the
                                // country.
                                getBanner();
                                getContribution(country_id);

                                getFiveUniqueCampain(country_id);

                                donateNowOption(country_id);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {

                            loadingDialogV2.dismiss();

                        }
                    }
            ) {
                @Override
                public String getBodyContentType() {
                    return "application/json";
                }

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
                    Map<String, String> headers = new HashMap<String, String>();
                    headers.put("accept", "application/json");
                    headers.put("Content-Type", "application/json");
                    headers.put("Authorization", "Bearer " + Url.token_wills );
                    return headers;
                }
            };

            request.setRetryPolicy(new DefaultRetryPolicy(0, 0, 1.0f));


            RequestQueue queue = ShareClass.getRequestQueue(getApplicationContext());
            queue.add(request);



        }else{

            // With a saved country, the flag and currency come straight from preferences and no
            // countries request is made here; getCache handles the picker.
            String country_id = sessionCountry.getUserDetails().get("id");
            String code = sessionCountry.getUserDetails().get("code");
            String image = sessionCountry.getUserDetails().get("image");
            prefix = sessionCountry.getUserDetails().get("currency");
            Picasso.get().load(image).into(imageView_country);
            textView_curr.setText(prefix);

            // Each cached section is drawn at once and then refreshed from the network; a section
            // without a cache waits for its request alone.
            if(sessionDataTabaru.getUserDetails().get("cache_array_banner") == null){
                getBanner();
            }else{

                String array_json = sessionDataTabaru.getUserDetails().get("cache_array_banner");

                try {
                    cache_array_banner = new JSONArray(array_json);
                    getBannerCache(cache_array_banner);

                } catch (JSONException e) {
                    // A stored banner value that is not a JSON array throws a RuntimeException.
                    throw new RuntimeException(e);
                }

                getBanner();

            }



            if(sessionDataTabaru.getUserDetails().get("cache_array_contribution") == null){
                getContribution(country_id);
            }else{

                String array_json_contribution = sessionDataTabaru.getUserDetails().get("cache_array_contribution");

                try {
                    cache_array_contribution = new JSONArray(array_json_contribution);
                    getContributionCache(country_id,cache_array_contribution);

                } catch (JSONException e) {
                    // Same handling as the banner cache: a corrupt stored contributor array is
                    // fatal.
                    throw new RuntimeException(e);
                }

                getContribution(country_id);

            }



            if(sessionDataTabaru.getUserDetails().get("cache_array_five_unique") == null){
                getFiveUniqueCampain(country_id);
            }else{
                String array_json_campaign = sessionDataTabaru.getUserDetails().get("cache_array_five_unique");

                try {
                    cache_array_five_unique = new JSONArray(array_json_campaign);
                    getFiveUniqueCampainCache(code,cache_array_five_unique);

                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }

                getFiveUniqueCampain(country_id);
            }

            // Donate-now options are never cached and are fetched on every call.
            donateNowOption(country_id);

        }


    }

    /**
     * Loads the donate-now amount options for a country, rebuilds their horizontal list, and may
     * prefill the amount from the option marked default.
     */
    private void donateNowOption(String country_id){

        JSONObject jsonObject = new JSONObject();

        PreferenceLanguage session_language = new PreferenceLanguage(getApplicationContext());

        String language = session_language.getUserDetails().get("KEY_LANGUAGE");


        try {

            if(user_id.equals("")){
                jsonObject.put("did", device_id);
                jsonObject.put("lang", language);

            }else{
                jsonObject.put("uid", user_id);
                jsonObject.put("lang", language);

            }
            jsonObject.put("country_id", country_id);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        StringRequest request = new StringRequest(Request.Method.POST,Url.url_pelsavik_integrate_api + "tabarru/donate-now-options",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        listDonateNow = new ArrayList<>();
                        // Tapping an option selects it alone, then writes its amount in the saved
                        // currency to the field as plain two-decimal text, which the watcher
                        // prefixes and groups.
                        adapter_donateNow = new TabarruDonateNowOptionAdapter(listDonateNow, TabarruDashboardV2.this, new TabarruDonateNowOptionAdapter.onClickJobByMonth() {
                            @Override
                            public void onClick(TabarruDonateNowOptionClass classes) {

                                    for (int i = 0 ; i < listDonateNow.size() ; i++){

                                        listDonateNow.get(i).setStatus_click(false);

                                    }
                                    adapter_donateNow.notifyDataSetChanged();
                                    classes.setStatus_click(true);
                                    adapter_donateNow.notifyDataSetChanged();


                                    PreferenceManagerCountryTabarru session = new PreferenceManagerCountryTabarru(getApplicationContext());

                                    if(session.getUserDetails().get("currency") != null){
                                              String code = session.getUserDetails().get("currency");

                                        for(int i = 0 ; i < classes.getData().length() ; i++){

                                            try {
                                                JSONObject jsonObject_get = classes.getData().getJSONObject(i);

                                                if (jsonObject_get.getString("currency").toLowerCase().equals(code.toLowerCase())) {

                                                    JSONObject amountObj = new JSONObject(jsonObject_get.getString("amount"));

                                                    DecimalFormat df = new DecimalFormat("0.00");
                                                    // For formatted "MYR 1,000" with prefix MYR: "
                                                    // 1,000" becomes " 1000", then 1000.0, then
                                                    // "1000.00", and the watcher shows "MYR 1,000.00".
                                                    // DecimalFormat("0.00") uses the default locale's
                                                    // symbols, while formatInteger and formatDecimal pin
                                                    // US symbols.
                                                    String f=df.format (Double.parseDouble(amountObj.getString("formatted").replace(prefix,"").replace(",","")));
                                                    editText_price.setText( f);
                                                    break;
                                                }

                                            } catch (JSONException e) {
                                                throw new RuntimeException(e);
                                            }

                                        }

                                    }

                            }
                        });
                        LinearLayoutManager horizontalLayoutManagaer
                                = new LinearLayoutManager(TabarruDashboardV2.this, LinearLayoutManager.HORIZONTAL, false);
                        rv_donate_now.setLayoutManager(horizontalLayoutManagaer);

                        rv_donate_now.setAdapter(adapter_donateNow);

                        // Clears the previous amount; the watcher sees text shorter than the
                        // prefix and puts back the bare prefix, for example "MYR".
                        editText_price.setText("");
                        loadingDialogV2.dismiss();
                        try {
                            JSONObject jsonObject_response = new JSONObject(response);

                            if(jsonObject_response.getString("success").equals("true")){

                                // data is an array of options, and each option is itself an array
                                // of per-currency entries.
                                JSONArray jsonArray = new JSONArray(jsonObject_response.getString("data"));


                                for(int i = 0 ; i < jsonArray.length() ; i++){

                                    PreferenceManagerCountryTabarru session = new PreferenceManagerCountryTabarru(getApplicationContext());

                                    // Options are added only while a currency is saved; with none
                                    // saved the list stays empty.
                                    if(session.getUserDetails().get("currency") != null){
                                        String code = session.getUserDetails().get("currency");

                                        String value = "";
                                        boolean status = false;
                                        // If several entries share the saved currency, the last
                                        // one decides status and value; with no match, status
                                        // stays false and value stays empty.
                                        for(int w = 0 ; w < jsonArray.getJSONArray(i).length() ; w++){

                                            try {
                                                JSONObject jsonObject_get = jsonArray.getJSONArray(i).getJSONObject(w);

                                                if (jsonObject_get.getString("currency").toLowerCase().equals(code.toLowerCase())) {

                                                    JSONObject amountObj = new JSONObject(jsonObject_get.getString("amount"));
                                                    status = amountObj.getBoolean("is_default");
                                                    value = amountObj.getString("formatted");

                                                }

                                            } catch (JSONException e) {
                                                throw new RuntimeException(e);
                                            }

                                        }

                                        // A default option fills the field; when several options
                                        // are default, the last one processed wins.
                                        if(status){
                                            DecimalFormat df = new DecimalFormat("0.00");
                                            String f=df.format (Double.parseDouble(value.replace(prefix,"").replace(",","")));
                                            editText_price.setText( f);
                                        }


                                        // status also serves as the option's initial highlighted
                                        // state in the list.
                                        TabarruDonateNowOptionClass date
                                                = new TabarruDonateNowOptionClass(jsonArray.getJSONArray(i),status);
                                        listDonateNow.add(date);

                                    }

                                }

                                adapter_donateNow.notifyDataSetChanged();

                            }else{
                                Toast.makeText(getApplicationContext(), "error donateNow response", Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        loadingDialogV2.dismiss();

                    }
                }
        ) {
            @Override
            public String getBodyContentType() {
                return "application/json";
            }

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
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("accept", "application/json");
                headers.put("Content-Type", "application/json");
                headers.put("Authorization", "Bearer " + Url.token_wills );
                return headers;
            }
        };

        request.setRetryPolicy(new DefaultRetryPolicy(0, 0, 1.0f));


        RequestQueue queue=ShareClass.getRequestQueue(getApplicationContext());
        queue.add(request);



    }




    /**
     * Requests the countries list and, only on success, swaps a freshly built list and adapter
     * into rv_country, so a failed request leaves the cached picker in place. The reply is also
     * kept in the static array and persisted.
     */
    private void getListCountry(){

        final List<CountryClass> listCountryNew = new ArrayList<>();
        final CountryAdapter adapter_countryNew = new CountryAdapter(listCountryNew, TabarruDashboardV2.this, new CountryAdapter.onClickJobByMonth() {
            @Override
            public void onClick(CountryClass classx) {



                // prefix and the saved country change first, so the three reloads below send the
                // new country id and later formatting uses the new currency.
                prefix = classx.getCurrency_code();
                sessionCountry.createLoginSession(classx.getCountry_id(),classx.getCountry_code(),
                        classx.getFlag_path(),classx.getCurrency_code(),classx.getExchange_rate_arr().toString());
                Picasso.get().load(classx.getFlag_path()).into(imageView_country);


                // listCountry is the list behind the adapter whose row was tapped, because this
                // adapter is attached only together with that assignment.
                for(int w = 0 ; w < listCountry.size(); w++){

                    listCountry.get(w).setStatus_click(false);

                }
                adapter_country.notifyDataSetChanged();
                classx.setStatus_click(true);
                adapter_country.notifyDataSetChanged();

                // Hides the panel, shows placeholders and reloads contributors, organisations and
                // donate-now options for the new country; the banner request carries no country,
                // so banners are not reloaded.
                slideUp_dialog.hide();
                rv_fivecampaign.showShimmerAdapter();
                rv_contribution.showShimmerAdapter();
                rv_donate_now.showShimmerAdapter();
                getContribution(classx.getCountry_id());
                getFiveUniqueCampain(classx.getCountry_id());
                donateNowOption(classx.getCountry_id());
                textView_curr.setText(classx.getCurrency_code());

            }
        });
        LinearLayoutManager horizontalLayoutManagaer
                = new LinearLayoutManager(TabarruDashboardV2.this, LinearLayoutManager.VERTICAL, false);
        rv_country.setLayoutManager(horizontalLayoutManagaer);

        JSONObject jsonObject = new JSONObject();

        PreferenceLanguage session_language = new PreferenceLanguage(getApplicationContext());

        String language = session_language.getUserDetails().get("KEY_LANGUAGE");


        try {

            if(user_id.equals("")){
                jsonObject.put("did", device_id);
                jsonObject.put("lang", language);

            }else{
                jsonObject.put("uid", user_id);
                jsonObject.put("lang", language);

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        StringRequest request = new StringRequest(Request.Method.POST,Url.url_pelsavik_integrate_api + "tabarru/countries",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {



                        // Dismissed before parsing, as in the other country request.
                        loadingDialogV2.dismiss();
                        try {
                            JSONObject jsonObject_response = new JSONObject(response);

                            if(jsonObject_response.getString("success").equals("true")){

                                JSONArray jsonArray = new JSONArray(jsonObject_response.getString("data"));

                                // Persisted and kept in the static field before the rows are
                                // built, so getCache can draw the picker from it next time.
                                sessionDataTabaru.createCacheCountry(jsonArray.toString());
                                cache_data_array_country = jsonArray;

                                for(int i = 0 ; i < jsonArray.length() ; i++){

                                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                                    boolean status_click = false;

                                    // A row starts highlighted when its country_code equals the
                                    // saved code.
                                    if(jsonObject.getString("country_code").equals(sessionCountry.getUserDetails().get("code"))){
                                        status_click = true;
                                    }


                                    CountryClass date
                                            = new CountryClass(jsonObject.getString("country_id"),jsonObject.getString("name"),
                                            jsonObject.getString("country_code"),jsonObject.getString("currency_code"),jsonObject.getString("flag_path"),
                                            status_click,jsonObject.getJSONArray("exchange_rate")
                                    );
                                    listCountryNew.add(date);

                                }

                                // Assigned only here, after the list is complete, so the fields
                                // never point at a half-built picker.
                                listCountry = listCountryNew;
                                adapter_country = adapter_countryNew;
                                rv_country.setAdapter(adapter_country);
                                adapter_country.notifyDataSetChanged();


                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        loadingDialogV2.dismiss();

                    }
                }
        ) {


            @Override
            public String getBodyContentType() {
                return "application/json";
            }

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
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("accept", "application/json");
                headers.put("Content-Type", "application/json");
                headers.put("Authorization", "Bearer " + Url.token_wills );
                return headers;
            }
        };

        request.setRetryPolicy(new DefaultRetryPolicy(0, 0, 1.0f));


        RequestQueue queue=ShareClass.getRequestQueue(getApplicationContext());
        queue.add(request);



    }
    /**
     * Fills the picker from cache_data_array_country, which has to be non-null; getCache checks
     * that before calling. The picker is replaced when getListCountry's reply arrives. Its pick
     * handler saves the country and reloads the same three sections; onTextChanged reads the new
     * currency from preferences on the next edit.
     */
    private void getListCountryCache(){

        listCountry = new ArrayList<>();
        adapter_country = new CountryAdapter(listCountry, TabarruDashboardV2.this, new CountryAdapter.onClickJobByMonth() {
            @Override
            public void onClick(CountryClass classx) {

                sessionCountry.createLoginSession(classx.getCountry_id(),classx.getCountry_code(),
                        classx.getFlag_path(),classx.getCurrency_code(),classx.getExchange_rate_arr().toString());
                Picasso.get().load(classx.getFlag_path()).into(imageView_country);






                for(int w = 0 ; w < listCountry.size(); w++){

                    listCountry.get(w).setStatus_click(false);

                }
                adapter_country.notifyDataSetChanged();
                classx.setStatus_click(true);
                adapter_country.notifyDataSetChanged();

                slideUp_dialog.hide();
                rv_fivecampaign.showShimmerAdapter();
                rv_contribution.showShimmerAdapter();
                rv_donate_now.showShimmerAdapter();
                getContribution(classx.getCountry_id());
                getFiveUniqueCampain(classx.getCountry_id());
                donateNowOption(classx.getCountry_id());
            }
        });
        LinearLayoutManager horizontalLayoutManagaer
                = new LinearLayoutManager(TabarruDashboardV2.this, LinearLayoutManager.VERTICAL, false);
        rv_country.setLayoutManager(horizontalLayoutManagaer);
        rv_country.setAdapter(adapter_country);

        try {


            for(int i = 0 ; i < cache_data_array_country.length() ; i++){

                JSONObject jsonObject = cache_data_array_country.getJSONObject(i);

                boolean status_click = false;

                // Same highlight rule as the network list: the row whose code equals the saved
                // code starts selected.
                if(jsonObject.getString("country_code").equals(sessionCountry.getUserDetails().get("code"))){
                    status_click = true;
                }

                CountryClass date
                        = new CountryClass(jsonObject.getString("country_id"),jsonObject.getString("name"),
                        jsonObject.getString("country_code"),jsonObject.getString("currency_code"),jsonObject.getString("flag_path"),
                        status_click,jsonObject.getJSONArray("exchange_rate")
                );
                listCountry.add(date);

            }

            adapter_country.notifyDataSetChanged();

        } catch (JSONException e) {
            e.printStackTrace();
        }



    }



}
