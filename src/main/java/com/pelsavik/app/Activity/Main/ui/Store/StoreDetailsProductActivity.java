/*
 * Loads one store product, lets the user pick a variant and a quantity, and merges the choice into
 * the cart stored as a JSON string. getProduct fills in the name, image and options. A product
 * without options selects its single variant directly; otherwise selection is left to the option
 * rows, which write into the static fields. addToCart runs only once the product has loaded and a
 * variant id is set. It updates the nested store, product and variant entries and then saves the
 * whole cart back. onCreate resets the statics shared with Optionadapter each time the screen
 * opens.
 */
package com.pelsavik.app.Activity.Main.ui.Store;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.pelsavik.app.ShareClass;
import com.bumptech.glide.Glide;
import com.pelsavik.app.Adapter.Optionadapter;
import com.pelsavik.app.Class.OptionClass;
import com.pelsavik.app.Common.PreferenceCurrency;
import com.pelsavik.app.Common.PreferenceManagerFlipperCart;
import com.pelsavik.app.R;
import com.pelsavik.app.Url.Url;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Product page of the store. Extras: variant_code (the product code), product_code (the store
 * code), store_id, store_name and header_url. The option rows (Optionadapter) pick the variant and
 * publish its code, id and price through the statics below; "Add to cart" appends the variant to
 * the PreferenceManagerFlipperCart cart in the shape the cart screens read:
 * [{store_id, store_name, store_code, shop:[{@id, store_id, code, name, contentUrl, total, variants:[{@id,
 * code, quantity, values, price}]}]}].
 */
public class StoreDetailsProductActivity extends AppCompatActivity {

    /**
     * Static so Optionadapter can read the variants and set the selection without a reference to
     * this activity; they outlive any one instance, which is why onCreate clears them.
     */
    public static JSONArray variants = new JSONArray();
    public static String variant_code_selected = "";
    public static String variant_id_selected = "";
    /**
     * Static so the option rows can update the shown price; it points at the view of the most
     * recently created screen.
     */
    public static TextView textView_price;
    public static Optionadapter optionadapter;

    ImageView imageView_back, imageView_product, imageView_add, imageView_minus;
    TextView textView_name, textView_store_name, textView_description, textView_quantity;
    Button button_add_to_cart, button_cart;
    RecyclerView rv_option;
    List<OptionClass> optionClasses;
    PreferenceCurrency sessionCurrency;
    PreferenceManagerFlipperCart sessionFlipper;
    /**
     * The loaded product; it stays null until getProduct succeeds, and while null, Add to cart is
     * refused.
     */
    JSONObject product;
    /**
     * Starts at one and is not reset after adding, so tapping Add to cart twice adds the same
     * amount twice.
     */
    int quantity = 1;
    String product_code, store_code, store_id, store_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_details_product);

        sessionCurrency = new PreferenceCurrency(getApplicationContext());
        sessionFlipper = new PreferenceManagerFlipperCart(getApplicationContext());

        product_code = getIntent().getStringExtra("variant_code");
        store_code = getIntent().getStringExtra("product_code");
        store_id = getIntent().getStringExtra("store_id");
        store_name = getIntent().getStringExtra("store_name");

        // Clears the last screen's selection; otherwise a variant chosen on an earlier product
        // would let Add to cart pass its check before this product's options are picked.
        variants = new JSONArray();
        variant_code_selected = "";
        variant_id_selected = "";

        imageView_back = findViewById(R.id.imageView_back);
        imageView_product = findViewById(R.id.imageView_product);
        imageView_add = findViewById(R.id.imageView_add);
        imageView_minus = findViewById(R.id.imageView_minus);
        textView_name = findViewById(R.id.textView_name);
        textView_store_name = findViewById(R.id.textView_store_name);
        textView_description = findViewById(R.id.textView_description);
        textView_quantity = findViewById(R.id.textView_quantity);
        textView_price = findViewById(R.id.textView_price);
        button_add_to_cart = findViewById(R.id.button_add_to_cart);
        button_cart = findViewById(R.id.button_cart);
        rv_option = findViewById(R.id.rv_option);

        textView_store_name.setText(store_name);
        textView_quantity.setText(String.valueOf(quantity));

        optionClasses = new ArrayList<>();
        // The row click callback is empty; the choice reaches this screen only through the static
        // fields.
        optionadapter = new Optionadapter(optionClasses, StoreDetailsProductActivity.this, new Optionadapter.onClickJobByMonth() {
            @Override
            public void onClick(OptionClass option) {
            }
        });
        rv_option.setNestedScrollingEnabled(false);
        rv_option.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rv_option.setAdapter(optionadapter);

        imageView_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        imageView_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quantity++;
                textView_quantity.setText(String.valueOf(quantity));
            }
        });
        // The quantity never goes below one.
        imageView_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (quantity > 1) {
                    quantity--;
                    textView_quantity.setText(String.valueOf(quantity));
                }
            }
        });
        button_add_to_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both checks are needed: product is null until loading finishes, and the variant
                // id stays empty until an option row or the single-variant path sets it.
                if (product == null || variant_id_selected.equals("")) {
                    Toast.makeText(getApplicationContext(), "Please select the product option", Toast.LENGTH_SHORT).show();
                } else {
                    addToCart();
                    Toast.makeText(getApplicationContext(), "Added to cart", Toast.LENGTH_SHORT).show();
                }
            }
        });
        button_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), StoreCartActivity.class));
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        getProduct();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    private void getProduct() {
        // The endpoint is keyed by the code taken from the variant_code extra, and no
        // authorization header is sent.
        StringRequest request = new StringRequest(Request.Method.GET, Url.url_pelsavik_app + "commerce/store-products/" + product_code,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            product = new JSONObject(response);
                            textView_name.setText(product.getString("name"));
                            textView_description.setText(product.optString("description"));
                            Glide.with(getApplicationContext()).load(product.optString("contentUrl")).into(imageView_product);

                            // Kept in the static field so the option rows and addToCart look
                            // variants up in the same array.
                            variants = product.getJSONArray("variants");
                            JSONArray options = product.optJSONArray("options");
                            // A missing options key and an empty options array are treated the
                            // same. An empty variants array makes getJSONObject(0) throw, and the
                            // catch below swallows it, leaving nothing selected.
                            if (options == null || options.length() == 0) {
                                // A product without options has one variant, chosen at once.
                                selectVariant(variants.getJSONObject(0));
                            } else {
                                for (int i = 0; i < options.length(); i++) {
                                    JSONObject option = options.getJSONObject(i);
                                    optionClasses.add(new OptionClass(option.getString("code"), option.getString("name"),
                                            "", option.getJSONArray("values"), true));
                                }
                                // The rows are appended to the list the adapter holds, and a
                                // single notify then shows them all.
                                optionadapter.notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getApplicationContext(), "Product not available", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("accept", "application/ld+json");
                return params;
            }
        };
        RequestQueue requestQueue = ShareClass.getRequestQueue(getApplicationContext());
        requestQueue.add(request);
    }

    private void selectVariant(JSONObject variant) throws JSONException {
        variant_code_selected = variant.getString("code");
        variant_id_selected = variant.getString("@id");
        JSONArray price = variant.getJSONArray("price");
        for (int k = 0; k < price.length(); k++) {
            if (price.getJSONObject(k).getString("currency").equals(sessionCurrency.getUserDetails().get("KEY_CODE"))) {
                textView_price.setText(price.getJSONObject(k).getString("formatted"));
            }
        }
    }

    /**
     * Adds the chosen variant and quantity to its store's entry, creating the store and product
     * entries when missing. The product's "total" is the sum of its variants' quantities.
     */
    private void addToCart() {
        try {
            // Finds the chosen variant by @id in the loaded variants; if several share the id, the
            // last one wins.
            JSONObject variant = null;
            for (int i = 0; i < variants.length(); i++) {
                if (variants.getJSONObject(i).getString("@id").equals(variant_id_selected)) {
                    variant = variants.getJSONObject(i);
                }
            }
            String saved = sessionFlipper.getUserDetails().get("KEY_DETAILS");
            // With no saved cart this starts an empty array; a saved string that is not a JSON
            // array throws, which ends the add and leaves the stored cart unchanged.
            JSONArray cart = saved == null ? new JSONArray() : new JSONArray(saved);

            JSONObject store = null;
            // Matching by store_id keeps one entry per store. A new store object is appended to
            // cart itself, so it is saved along with the rest.
            for (int i = 0; i < cart.length(); i++) {
                if (cart.getJSONObject(i).getString("store_id").equals(store_id)) {
                    store = cart.getJSONObject(i);
                }
            }
            if (store == null) {
                store = new JSONObject();
                store.put("store_id", store_id);
                store.put("store_name", store_name);
                store.put("store_code", store_code);
                store.put("shop", new JSONArray());
                cart.put(store);
            }
            // getString returns the array's JSON text, so this parses a separate copy; edits to
            // shop do not reach store until it is put back near the end.
            JSONArray shop = new JSONArray(store.getString("shop"));
            JSONObject item = null;
            for (int i = 0; i < shop.length(); i++) {
                // Products are matched by the product's @id within that store's list.
                if (shop.getJSONObject(i).getString("@id").equals(product.getString("@id"))) {
                    item = shop.getJSONObject(i);
                }
            }
            if (item == null) {
                item = new JSONObject();
                item.put("@id", product.getString("@id"));
                item.put("store_id", store_id);
                item.put("code", product.getString("code"));
                item.put("name", product.getString("name"));
                item.put("contentUrl", product.optString("contentUrl"));
                item.put("total", 0);
                item.put("variants", new JSONArray());
                shop.put(item);
            }
            // Same copy pattern as shop: itemVariants is written back into item after the quantity
            // changes.
            JSONArray itemVariants = new JSONArray(item.getString("variants"));
            JSONObject line = null;
            for (int i = 0; i < itemVariants.length(); i++) {
                if (itemVariants.getJSONObject(i).getString("@id").equals(variant_id_selected)) {
                    line = itemVariants.getJSONObject(i);
                }
            }
            if (line == null) {
                line = new JSONObject();
                line.put("@id", variant.getString("@id"));
                line.put("code", variant.getString("code"));
                line.put("quantity", 0);
                // A variant without values gets an empty array, so every saved line has a values
                // key.
                line.put("values", variant.optJSONArray("values") == null ? new JSONArray() : variant.getJSONArray("values"));
                line.put("price", variant.getJSONArray("price"));
                itemVariants.put(line);
            }
            // Example: a line already at 3 with a chosen quantity of 2 becomes 5, and a product
            // total of 4 becomes 6, so the total stays the sum of the product's lines.
            line.put("quantity", line.getInt("quantity") + quantity);
            item.put("total", item.getInt("total") + quantity);
            // The copies are written back from the inside out, variants into item and then shop
            // into store; item and store themselves are already held by reference in shop and
            // cart.
            item.put("variants", itemVariants);
            store.put("shop", shop);
            // The whole cart array replaces the saved string in one write.
            sessionFlipper.createLoginSession(cart.toString());
        } catch (JSONException e) {
            // A JSON error at any point before the write leaves the saved cart as it was.
            e.printStackTrace();
        }
    }
}
