/*
 * Hosts the store screen: ExploreFragment sits in a frame layout, a bottom bar opens the cart and
 * address screens, and a settings dialog switches the stored currency. onCreate may open the login
 * screen first, builds the dialogs once, makes sure a currency code is stored (MYR if none), and
 * adds or recovers the fragment under tag "1". The static fm and fragment_explore let other code
 * reach this screen's fragment; onDestroy clears them only when they still belong to this
 * instance. onResume reapplies the saved background theme and rebuilds the cart badge from JSON
 * kept in preferences. Back navigation starts MainActivityV2.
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
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.pelsavik.app.Activity.Login.LoginActivity;
import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.Activity.Main.ui.Store.StoreFragment.ExploreFragment;
import com.pelsavik.app.Class.CurrencyLoadingDialog;
import com.pelsavik.app.Class.CurrencyLoadingDialogUsd;
import com.pelsavik.app.Common.PreferenceCurrency;
import com.pelsavik.app.Common.PreferenceManagerFlipperCart;
import com.pelsavik.app.Common.PreferenceManagerTheme;
import com.pelsavik.app.R;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StoreActivityV2 extends AppCompatActivity {

    FrameLayout frame_layout;
    LinearLayout bottom_one, bottom_two, bottom_three;
    /**
     * These are static, so they point to the most recently created instance of this activity
     * until that instance is destroyed.
     */
    public static FragmentManager fm;
    /**
     * Holds either a fresh ExploreFragment or the one the fragment manager restored under tag "1";
     * it is nulled together with fm in onDestroy.
     */
    public static Fragment fragment_explore;

    PreferenceManagerTheme themeSession;
    RelativeLayout linear_background;

    /**
     * Created in onCreate so it exists before the first onResume, which reads the cart JSON from
     * it.
     */
    PreferenceManagerFlipperCart sessionFlipper;
    TextView textView_count;

    LinearLayout linear_add_cart;

    ImageView imageView_back, imageView_setting;

    AlertDialog.Builder builderSettings;
    /**
     * Inflated only once, so each time the gear icon is tapped the same dialog views are looked up
     * again and their click listeners are replaced rather than stacked.
     */
    View dialoglayouts;
    AlertDialog settingsDialog;

    /**
     * Both dialogs are shown for one second right after the currency is switched to MYR or USD.
     */
    CurrencyLoadingDialog myrCurrency;
    CurrencyLoadingDialogUsd  usdCurrency;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_v2);

        // The login screen opens only when the extra is present and explicitly false; this
        // activity still finishes creating itself beneath it.
        if (getIntent().hasExtra("isLogin"))
            if (!getIntent().getBooleanExtra("isLogin", true))
            {
                Intent i = new Intent(getApplicationContext(), LoginActivity.class);
                startActivity(i);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }

        myrCurrency = new CurrencyLoadingDialog(StoreActivityV2.this);
        // A transparent window background means only the dialog's own layout is visible.
        myrCurrency.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        myrCurrency.setCancelable(true);

        usdCurrency = new CurrencyLoadingDialogUsd(StoreActivityV2.this);
        usdCurrency.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        usdCurrency.setCancelable(true);

        // Start Settings Dialog
        {
            builderSettings = new AlertDialog.Builder(this, R.style.NewDialogSettings);
            dialoglayouts = getLayoutInflater().inflate(R.layout.layout_settings, null);
            builderSettings.setView(dialoglayouts);
            settingsDialog = builderSettings.create();
            settingsDialog.setCancelable(true);
        }
        // End Settings Dialog

        // Start Currency Conversion
        {
            final PreferenceCurrency session = new PreferenceCurrency(getApplicationContext());
            // Storing MYR when no code exists means the settings handler below normally finds a
            // value under KEY_CODE.
            if (session.getUserDetails().get("KEY_CODE") == null) {
                session.createLoginSession("MYR");
            }
        }
        // End Currency Conversion

        imageView_setting = findViewById(R.id.imageView_setting);
        imageView_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                settingsDialog.show();

                final LinearLayout linear_currency = dialoglayouts.findViewById(R.id.linear_currency);
                final TextView linear_history = dialoglayouts.findViewById(R.id.linear_history);
                final TextView textView_currency = dialoglayouts.findViewById(R.id.textView_currency);

                Button button_dismiss = dialoglayouts.findViewById(R.id.button_dismiss);
                button_dismiss.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        settingsDialog.dismiss();
                    }
                });

                final PreferenceCurrency session = new PreferenceCurrency(getApplicationContext());
                // The label is synced to the stored code each time the dialog opens; a code other
                // than MYR or USD leaves the label's previous text in place.
                if (session.getUserDetails().get("KEY_CODE") == null) {
                    session.createLoginSession("MYR");
                    textView_currency.setText("MYR");
                }
                else if (session.getUserDetails().get("KEY_CODE").equals("MYR"))
                    textView_currency.setText("MYR");
                else if (session.getUserDetails().get("KEY_CODE").equals("USD"))
                    textView_currency.setText("USD");

                // Start Currency Conversion
                {
                    linear_currency.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The toggle goes by the label text, which was just synced from the
                            // preference. For example, a label of "MYR" stores USD, relabels to
                            // "USD" and shows the USD dialog for 1000 ms; a second tap reverses
                            // it.
                            if (textView_currency.getText().toString().equals("MYR"))
                            {
                                session.createLoginSession("USD");
                                textView_currency.setText("USD");

                                usdCurrency.show();
                                // The Handler is created on the main thread inside a click
                                // callback, so the dismiss also runs there, 1000 ms later.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        usdCurrency.dismiss();
                                    }}, 1000);

                                // These adapters are static fields on ExploreFragment; notifying
                                // them rebinds their rows after the currency preference has
                                // changed.
                                ExploreFragment.splitCommerceAdapter.notifyDataSetChanged();
                                ExploreFragment.recentAdapter.notifyDataSetChanged();
                                ExploreFragment.popularAdapter.notifyDataSetChanged();
                            }
                            else if (textView_currency.getText().toString().equals("USD"))
                            {
                                session.createLoginSession("MYR");
                                textView_currency.setText("MYR");

                                myrCurrency.show();
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        myrCurrency.dismiss();
                                    }}, 1000);

                                ExploreFragment.splitCommerceAdapter.notifyDataSetChanged();
                                ExploreFragment.recentAdapter.notifyDataSetChanged();
                                ExploreFragment.popularAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                }
                // End Currency Conversion

                linear_history.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the purchase history screen from the settings dialog; the dialog
                        // itself is left open.
                        Intent history = new Intent(getApplicationContext(), StoreHistory.class);
                        startActivity(history);
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    }
                });
            }
        });

        // Start Flipper Cart
        {
            sessionFlipper = new PreferenceManagerFlipperCart(getApplicationContext());
        }
        // End Flipper Cart

        imageView_back = findViewById(R.id.imageView_back);

        bottom_one = findViewById(R.id.bottom_one);
        bottom_two = findViewById(R.id.bottom_two);
        bottom_three = findViewById(R.id.bottom_three);

        linear_add_cart = findViewById(R.id.linear_add_cart);
        textView_count = findViewById(R.id.textView_count);

        linear_background = findViewById(R.id.linear_background);

        // Assigned to this instance's manager so onDestroy can tell whether the static still
        // points here.
        fm = getSupportFragmentManager();

        frame_layout = findViewById(R.id.frame_layout);

// Run Fragment for first time
        if (savedInstanceState == null) {
            // A restored fragment manager re-adds the fragment on its own, so adding it again
            // after recreation would put a second copy in frame_layout.
            fragment_explore = new ExploreFragment();
            // The explore fragment is added under tag "1" on a fresh start and restored otherwise.
            fm.beginTransaction().add(R.id.frame_layout, fragment_explore,
                    "1").commit();
        } else {
            fragment_explore = fm.findFragmentByTag("1");
        }

        // The cart tab opens a separate activity instead of swapping fragments in frame_layout.
        bottom_two.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), StoreCartActivity.class);
                startActivity(i);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        bottom_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent address = new Intent(getApplicationContext(), StoreAddressDetailsFront.class);
                startActivity(address);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        imageView_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The on-screen back arrow delegates to the override below, so it behaves the same
                // as the system back button.
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back does not finish this activity; it starts the main screen
        // with a reversed slide animation.
        Intent back = new Intent(getApplicationContext(), MainActivityV2.class);
        startActivity(back);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // If a newer instance has already replaced fm, destroying this older one leaves the newer
        // instance's references untouched.
        if (fm == getSupportFragmentManager()) {
            fm = null;
            fragment_explore = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Set View Drawables
        themeSession = new PreferenceManagerTheme(getApplicationContext());
        HashMap<String, String> user = themeSession.getUserDetails();
        String valueKey = user.get("key");
        // With no saved theme, key "1" is stored and bg_theme_1 is applied, matching the explicit
        // "1" branch below.
        if (valueKey == null) {
            themeSession.createLoginSession("1", "Noor Theme");
            Drawable bg = getResources().getDrawable(R.drawable.bg_theme_1);
            linear_background.setBackgroundDrawable(bg);
        }
        else
        {
            // Each key is checked separately; any value other than 1 to 6 or 8 leaves the
            // background as the layout defines it.
            if (valueKey.equals("1")) {
                Drawable bg = getResources().getDrawable(R.drawable.bg_theme_1);
                linear_background.setBackgroundDrawable(bg);
            }
            if (valueKey.equals("2")) {
                Drawable bg = getResources().getDrawable(R.drawable.bg_theme_2);
                linear_background.setBackgroundDrawable(bg);
            }
            if (valueKey.equals("3")) {
                Drawable bg = getResources().getDrawable(R.drawable.bg_theme_3);
                linear_background.setBackgroundDrawable(bg);
            }
            if (valueKey.equals("4")) {
                Drawable bg = getResources().getDrawable(R.drawable.bg_theme_4);
                linear_background.setBackgroundDrawable(bg);
            }
            if (valueKey.equals("5")) {
                Drawable bg = getResources().getDrawable(R.drawable.bg_theme_5);
                linear_background.setBackgroundDrawable(bg);
            }
            if (valueKey.equals("6")) {
                Drawable bg = getResources().getDrawable(R.drawable.bg_theme_6);
                linear_background.setBackgroundDrawable(bg);
            }
            if (valueKey.equals("8")) {
                Drawable bg = getResources().getDrawable(R.drawable.bg_theme_8);
                linear_background.setBackgroundDrawable(bg);
            }
        }

        // KEY_DETAILS holds a JSON array of objects; each object's "shop" value holds another JSON
        // array whose elements carry a "total" string.
        if (sessionFlipper.getUserDetails().get("KEY_DETAILS") != null)
        {
            String MY_TOKEN = sessionFlipper.getUserDetails().get("KEY_DETAILS");

            try {
                // getSupportFragmentManager is not involved here; the badge depends only on this
                // stored string, so it is rebuilt on every resume after cart screens change it.
                JSONArray jsonArray = new JSONArray(MY_TOKEN);

                // An empty cart hides both the badge and the add-cart row and resets the count
                // text to "0".
                if (jsonArray.length() == 0)
                {
                    textView_count.setVisibility(View.GONE);
                    linear_add_cart.setVisibility(View.GONE);
                    textView_count.setText("0");
                }
                else
                {
                    // The badge shows the sum of every item total across all shops. For example,
                    // shops holding totals "2","3" and "1" give 2 + 3 + 1 = 6.
                    int total = 0;
                    for (int i = 0, size = jsonArray.length(); i < size; i++)
                    {
                        JSONObject objectInArray = jsonArray.getJSONObject(i);

                        String myArray = objectInArray.getString("shop");

                        // getString returns the text of the "shop" value, whether it was stored as
                        // an array or as a string, and that text is parsed again as an array.
                        JSONArray jsonArray1 = new JSONArray(myArray);
                        for (int i_sub = 0, size_sub = jsonArray1.length(); i_sub < size_sub; i_sub++) {

                            JSONObject objectInArray_new = jsonArray1.getJSONObject(i_sub);
                            // Each total is stored as a string and parsed as an int before it is
                            // added.
                            total = total + Integer.parseInt(objectInArray_new.getString("total"));
                        }
                    }

                    textView_count.setVisibility(View.VISIBLE);
                    linear_add_cart.setVisibility(View.VISIBLE);
                    textView_count.setText(String.valueOf(total));
                }
            } catch (JSONException e) {
                // With malformed JSON, the badge and the add-cart row keep the visibility and text
                // they had before this resume.
                e.printStackTrace();
            }

        }
        else
        {
            // With no stored cart, both views are hidden; the count text is left as it was.
            textView_count.setVisibility(View.GONE);
            linear_add_cart.setVisibility(View.GONE);
        }
    }
}
