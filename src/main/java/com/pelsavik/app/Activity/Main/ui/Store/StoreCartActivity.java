/*
 * Shows the saved shopping cart grouped by store, with the cart total, and passes that total to
 * the address screen at checkout. The cart is a JSON array stored under KEY_DETAILS in
 * PreferenceManagerFlipperCart. On every resume, getData rebuilds the list and recomputes the
 * total from it, so changes made on other screens show up on return. The total sums quantity times
 * price over each variant of each shop item, using the price entry whose currency matches the code
 * stored in PreferenceCurrency.
 */
package com.pelsavik.app.Activity.Main.ui.Store;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsavik.app.Adapter.StoreMainAdapter;
import com.pelsavik.app.Class.StoreMainClass;
import com.pelsavik.app.Common.PreferenceCurrency;
import com.pelsavik.app.Common.PreferenceManagerFlipperCart;
import com.pelsavik.app.Common.PreferenceManagerTheme;
import com.pelsavik.app.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StoreCartActivity extends AppCompatActivity {

    LinearLayout linear_background;
    RecyclerView rv;
    /**
     * The adapter, its list and the total view are static, so they can be reached without a
     * reference to this activity. getData replaces the adapter and list on each call, so a
     * reference taken before a resume points to the replaced objects.
     */
    public static StoreMainAdapter storeMainAdapter;
    public static List<StoreMainClass> storeMainClasse;
    ImageView imageView_back;
    public static TextView textView_total_price;
    Button button_checkout;
    LinearLayout linear_no_data;

    PreferenceManagerFlipperCart sessionFlipper;
    PreferenceCurrency sessionCurrency;

    private static DecimalFormat df2 = new DecimalFormat("#.##");
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_cart);

        linear_background = (LinearLayout) findViewById(R.id.linear_background);

        sessionFlipper = new PreferenceManagerFlipperCart(getApplicationContext());

        sessionCurrency = new PreferenceCurrency(getApplicationContext());

        rv = (RecyclerView)findViewById(R.id.rv);
        imageView_back = (ImageView)findViewById(R.id.imageView_back);
        textView_total_price = (TextView) findViewById(R.id.textView_total_price);
        button_checkout = (Button) findViewById(R.id.button_checkout);
        linear_no_data = (LinearLayout)findViewById(R.id.linear_no_data);


        imageView_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        button_checkout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The price extra is the total text exactly as displayed, currency code and
                // formatting included, rather than a number. It is an empty string when the cart
                // is empty.
                Intent intent = new Intent(getApplicationContext(),StoreAddressDetails.class);
                intent.putExtra("price",textView_total_price.getText().toString());
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    protected void onResume() {
        super.onResume();

        PreferenceManagerTheme themeSession= new PreferenceManagerTheme(getApplicationContext());

        HashMap<String,String> userDetails = themeSession.getUserDetails();
        if(userDetails.get("key") == null){
            themeSession.createLoginSession("1","Noor Theme");
            Drawable drawable = getResources().getDrawable(R.drawable.bg_theme_1);
            linear_background.setBackgroundDrawable(drawable);
        }
        else {
            String theme_key = userDetails.get("key");
            if(theme_key.equals("1")){
                Drawable drawable = getResources().getDrawable(R.drawable.bg_theme_1);
                linear_background.setBackgroundDrawable(drawable);
            }
            if(theme_key.equals("2")){
                Drawable drawable = getResources().getDrawable(R.drawable.bg_theme_2);
                linear_background.setBackgroundDrawable(drawable);
            }
            if(theme_key.equals("3")){
                Drawable drawable = getResources().getDrawable(R.drawable.bg_theme_3);
                linear_background.setBackgroundDrawable(drawable);
            }
            if(theme_key.equals("4")){
                Drawable drawable = getResources().getDrawable(R.drawable.bg_theme_4);
                linear_background.setBackgroundDrawable(drawable);
            }
            if(theme_key.equals("5")){
                Drawable drawable = getResources().getDrawable(R.drawable.bg_theme_5);
                linear_background.setBackgroundDrawable(drawable);
            }
            if(theme_key.equals("6")){
                Drawable drawable = getResources().getDrawable(R.drawable.bg_theme_6);
                linear_background.setBackgroundDrawable(drawable);
            }
            if(theme_key.equals("8")){
                Drawable drawable = getResources().getDrawable(R.drawable.bg_theme_8);
                linear_background.setBackgroundDrawable(drawable);
            }
        }

        // Called on every resume, not only in onCreate, so the list and total are rebuilt after
        // returning from another screen.
        getData();



    }

    /**
     * Turns the cart JSON into one StoreMainClass per store for the adapter while summing the
     * total in cents. Expected shape: an array of stores with store_id, store_name, store_code and
     * shop. Each shop item has variants, and each variant has a quantity and a price array of
     * currency and value pairs.
     */
    private void getData(){

        if(sessionFlipper.getUserDetails().get("KEY_DETAILS") != null) {

            linear_no_data.setVisibility(View.GONE);
            rv.setNestedScrollingEnabled(false);
            // A fresh list and adapter are made on each call, so items from a previous resume are
            // not listed twice.
            storeMainClasse = new ArrayList<StoreMainClass>();
            storeMainAdapter = new StoreMainAdapter(storeMainClasse, StoreCartActivity.this);
            rv.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            rv.setAdapter(storeMainAdapter);

            String data = sessionFlipper.getUserDetails().get("KEY_DETAILS");

            try {
                JSONArray jsonArray = new JSONArray(data);

                String currency = "";
                int price = 0;
                int total_amount = 0;
                for(int i = 0; i < jsonArray.length(); i++){
                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    // The shop value is read as a string and parsed again; this one parsed array
                    // goes to the store entry and is also walked below for the total.
                    JSONArray jsonArray_shop = new JSONArray(jsonObject.getString("shop"));

                    StoreMainClass storeMainClass = new StoreMainClass(
                            jsonObject.getString("store_id"),
                            jsonObject.getString("store_name"),
                            jsonObject.getString("store_code"),
                            jsonArray_shop);


                    storeMainClasse.add(storeMainClass);


                    for(int a = 0; a < jsonArray_shop.length();a++){
                        JSONObject jsonObject_shop = jsonArray_shop.getJSONObject(a);
                        JSONArray jsonArray_shop_variants = new JSONArray(jsonObject_shop.getString("variants"));

                        for(int b = 0; b < jsonArray_shop_variants.length(); b++){
                            JSONObject jsonObject_shop_variants = jsonArray_shop_variants.getJSONObject(b);
                            JSONArray jsonArray_price = new JSONArray(jsonObject_shop_variants.getString("price"));
                            // Reset for each variant, so a variant with no price in the selected
                            // currency adds nothing instead of reusing the previous variant's
                            // price.
                            price = 0;

                            // Pick the price in the selected currency (in cents)
                            for(int c = 0; c < jsonArray_price.length(); c++){
                                JSONObject jsonObject_price = jsonArray_price.getJSONObject(c);

                                // If several entries match, the last one wins. The currency from
                                // the last match across all variants labels the whole total.
                                if(jsonObject_price.getString("currency").equals(sessionCurrency.getUserDetails().get("KEY_CODE"))){
                                    price = Integer.parseInt(jsonObject_price.getString("value"));
                                    currency = jsonObject_price.getString("currency");


                                }

                            }



                            // Integer math in the smallest unit: quantity 2 at value 1500 adds
                            // 3000, and a second variant of quantity 1 at 250 brings the total to
                            // 3250.
                            int q = Integer.parseInt(jsonObject_shop_variants.getString("quantity"));
                            int total_price = q*price;

                            total_amount = total_amount+total_price;

                        }



                    }

                }
                // Converts cents to whole units: 3250 becomes 32.5 and is shown with two decimals
                // as 32.50 after the uppercased currency code. If no price matched, currency stays
                // empty and the text starts with a space.
                Double pp = Double.valueOf(total_amount)/Double.valueOf(100);
                textView_total_price.setText(currency.toUpperCase()+" "+String.format("%.2f", pp));
            } catch (JSONException e) {
                e.printStackTrace();
            }


        }
        else {
            // With no saved cart, only the empty-state view is shown and any earlier list is removed.
            linear_no_data.setVisibility(View.VISIBLE);
            rv.setAdapter(null);
            textView_total_price.setText("");
        }


    }
}
