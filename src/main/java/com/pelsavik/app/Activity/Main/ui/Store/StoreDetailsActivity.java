/*
 * Shows the products of one store in a searchable two-column grid. The launching intent supplies
 * the store code, id, name and header image URL, and the header image goes into the top banner.
 * getProduct then fetches the store's whole product list with the saved login token, picks each
 * product's price in the saved currency, and fills adapterOne. Tapping a product opens
 * StoreDetailsProductActivity with the store extras forwarded. Every onResume reapplies the saved
 * theme background and rebuilds the cart badge count from the cart JSON kept in
 * PreferenceManagerFlipperCart.
 */
package com.pelsavik.app.Activity.Main.ui.Store;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.pelsavik.app.ShareClass;
import com.squareup.picasso.Picasso;
import com.pelsavik.app.Adapter.FlipperAdapterOne;
import com.pelsavik.app.Adapter.FlipperAdapterTwo;
import com.pelsavik.app.Class.FlipperClass;
import com.pelsavik.app.Class.LoadingDialog;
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

public class StoreDetailsActivity extends AppCompatActivity {

    PreferenceManagerLogin session;
    SearchView sv;
    ImageView imageView_back, imageView_cart, imageView_history, icon_flipper;
    PreferenceCurrency sessionCurrency;
    LinearLayout linear_add_cart, linear_background;
    /**
     * Set from the launching intent only when it carries a store_code extra, and otherwise left
     * null; store_code builds the request URL and all four are forwarded when a product is tapped.
     */
    String store_code, store_id, store_name, header_url;
    LoadingDialog loadingDialog;
    RecyclerView recyclerView_one, recyclerView_two ;
    TextView textView_count;
    PreferenceManagerFlipperCart sessionFlipper;

    /**
     * Backing list for adapterOne; the adapter is given this same list, so adding to it and then
     * calling notifyDataSetChanged is what makes new products appear.
     */
    private List<FlipperClass> flipperClassListOne;
    private List<FlipperClass> flipperClassListTwo;

    private FlipperAdapterOne adapterOne;
    private FlipperAdapterTwo adapterTwo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_details);

        loadingDialog = new LoadingDialog(StoreDetailsActivity.this);
        // A transparent window background leaves only the dialog's own content visible, and
        // setCancelable(true) lets the user close it with back while the request is still running.
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.setCancelable(true);

        sessionCurrency = new PreferenceCurrency(getApplicationContext());
        session = new PreferenceManagerLogin(getApplicationContext());
        sessionFlipper = new PreferenceManagerFlipperCart(getApplicationContext());

        // getProduct matches each price range's currency against KEY_CODE, so a currency has to be
        // stored before the request runs; otherwise no price would ever match.
        HashMap<String, String> userCurrency = sessionCurrency.getUserDetails();
        if (userCurrency.get("KEY_CODE") == null) {
            // no currency stored yet, default to MYR
            sessionCurrency.createLoginSession("MYR");
        }

        icon_flipper = findViewById(R.id.icon_flipper);
        // All four extras are read only when store_code is present; Picasso loads the header image
        // asynchronously into the banner.
        if (getIntent().hasExtra("store_code")) {
            store_code = getIntent().getStringExtra("store_code");
            store_id = getIntent().getStringExtra("store_id");
            store_name = getIntent().getStringExtra("store_name");
            header_url = getIntent().getStringExtra("header_url");

            Picasso.get().load(header_url).into(icon_flipper);
        }

        linear_background = findViewById(R.id.linear_background);
        linear_add_cart = findViewById(R.id.linear_add_cart);
        textView_count = findViewById(R.id.textView_count);
        imageView_back = findViewById(R.id.imageView_back);
        imageView_cart = findViewById(R.id.imageView_cart);
        recyclerView_one = findViewById(R.id.recyclerView_one);
        recyclerView_two = findViewById(R.id.recyclerView_two);
        imageView_history = findViewById(R.id.imageView_history);


        sv = findViewById(R.id.sv);
        sv.setQueryHint("Search");
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // Uses this activity's searchable configuration, and the maximum width lets the search
        // view expand across the whole toolbar.
        sv.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        sv.setMaxWidth(Integer.MAX_VALUE);

        // listening to search query text change
        sv.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // filter recycler view when query submitted
                adapterOne.getFilter().filter(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // filter recycler view when text is changed
                adapterOne.getFilter().filter(query);
                return false;
            }
        });

        imageView_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent k = new Intent(getApplicationContext(), StoreHistory.class);
                startActivity(k);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        imageView_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        imageView_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cart screen opens only when cart JSON has been stored; with no stored cart
                // the tap does nothing.
                if (sessionFlipper.getUserDetails().get("KEY_DETAILS") != null) {
                    Intent k = new Intent(getApplicationContext(), StoreCartActivity.class);
                    startActivity(k);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
            }
        });

        // Runs last so every view, including recyclerView_one, is already bound when the adapter
        // is attached.
        getProduct();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A missing theme key saves theme "1" and shows bg_theme_1; otherwise keys 1 to 6 and 8
        // each pick the drawable with the same number, and any other value leaves the background
        // as the layout set it.
        PreferenceManagerTheme sessionTheme = new PreferenceManagerTheme(getApplicationContext());
        HashMap<String, String> userTheme = sessionTheme.getUserDetails();
        if (userTheme.get("key") == null) {
            sessionTheme.createLoginSession("1","Noor Theme");
            Drawable dra = getResources().getDrawable(R.drawable.bg_theme_1);
            linear_background.setBackgroundDrawable(dra);
        } else {
            String key = userTheme.get("key");
            if (key.equals("1")) {
                Drawable dra = getResources().getDrawable(R.drawable.bg_theme_1);
                linear_background.setBackgroundDrawable(dra);
            }
            if (key.equals("2")) {
                Drawable dra = getResources().getDrawable(R.drawable.bg_theme_2);
                linear_background.setBackgroundDrawable(dra);
            }
            if (key.equals("3")) {
                Drawable dra = getResources().getDrawable(R.drawable.bg_theme_3);
                linear_background.setBackgroundDrawable(dra);
            }
            if (key.equals("4")) {
                Drawable dra = getResources().getDrawable(R.drawable.bg_theme_4);
                linear_background.setBackgroundDrawable(dra);
            }
            if (key.equals("5")) {
                Drawable dra = getResources().getDrawable(R.drawable.bg_theme_5);
                linear_background.setBackgroundDrawable(dra);
            }
            if (key.equals("6")) {
                Drawable dra = getResources().getDrawable(R.drawable.bg_theme_6);
                linear_background.setBackgroundDrawable(dra);
            }
            if (key.equals("8")) {
                Drawable dra = getResources().getDrawable(R.drawable.bg_theme_8);
                linear_background.setBackgroundDrawable(dra);
            }
        }

        // Badge count is the sum of the "total" field across every shop entry of every cart entry.
        // Example: two cart entries whose shops hold totals [2, 3] and [1] give 2 + 3 + 1 = 6.
        // With no stored cart the badge keeps its layout state.
        if (sessionFlipper.getUserDetails().get("KEY_DETAILS") != null) {
            String jsonObj =  sessionFlipper.getUserDetails().get("KEY_DETAILS");
            try {
                JSONArray array = new JSONArray(jsonObj);
                // An empty stored array still shows the badge, with the text "0".
                if (array.length() == 0) {
                    textView_count.setVisibility(View.VISIBLE);
                    linear_add_cart.setVisibility(View.VISIBLE);
                    textView_count.setText("0");
                } else {
                    int total = 0;
                    for (int i =0; i<array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        JSONArray jsonArray = new JSONArray(object.getString("shop"));
                        for (int j =0; j<jsonArray.length(); j++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(j);
                            total += Integer.parseInt(jsonObject.getString("total"));
                        }
                    }
                    textView_count.setVisibility(View.VISIBLE);
                    linear_add_cart.setVisibility(View.VISIBLE);
                    textView_count.setText(String.valueOf(total));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super so the slide-back animation replaces the default exit transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    private void getProduct() {
        // The dialog stays up until one of the two request callbacks dismisses it.
        loadingDialog.show();

        // Each call builds a fresh list and adapter and replaces the one on recyclerView_one, so
        // earlier results are not kept.
        flipperClassListOne = new ArrayList<>();
        adapterOne = new FlipperAdapterOne(flipperClassListOne, this, new FlipperAdapterOne.onClickJobByMonth() {
            @Override
            public void onClick(FlipperClass fc) {
                Intent k = new Intent(getApplicationContext(), StoreDetailsProductActivity.class);
                k.putExtra("variant_code", fc.getCode());
                // The store code is sent under the "product_code" key, while "variant_code"
                // carries the tapped product's own code.
                k.putExtra("product_code", store_code);
                k.putExtra("store_id", store_id);
                k.putExtra("store_name", store_name);
                k.putExtra("header_url", header_url);
                startActivity(k);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
        recyclerView_one.setAdapter(adapterOne);
        recyclerView_one.setLayoutManager(new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false));

        HashMap<String, String> userPictureProfile = session.getUserDetails();
        // The token from the login store goes into the Authorization header below as a bearer
        // token.
        final String token = userPictureProfile.get("token");

        // pagination=false asks for the store's full product list in one response instead of
        // pages.
        final StringRequest request = new StringRequest(com.android.volley.Request.Method.GET,  Url.url_pelsavik_app +"commerce/stores/"+store_code+"/products?pagination=false", new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(final String response) {
                loadingDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Each element of "hydra:member" must contain images, priceRange, @id, name,
                    // contentUrl, description and code; a missing field throws JSONException,
                    // which ends the loop but keeps the products already added.
                    JSONArray jsonArray = new JSONArray(jsonObject.getString("hydra:member"));
                    for(int i=0;i<jsonArray.length();i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        JSONArray jsonArray1 = new JSONArray(object.getString("images"));
                        JSONArray jsonArray2 = new JSONArray(object.getString("priceRange"));

                        // Example: priceRange [{currency "USD"}, {currency "MYR", minPrice
                        // {formatted "10.00"}}] with KEY_CODE "MYR" gives amount "10.00". If
                        // nothing matches, amount stays "", and if several entries match, the last
                        // one wins.
                        String amount = "";
                        for(int j=0;j<jsonArray2.length();j++) {
                            JSONObject object2 = jsonArray2.getJSONObject(j);
                            String code = object2.getString("currency");
                            if (code.equals(sessionCurrency.getUserDetails().get("KEY_CODE"))) {
                                JSONObject jsonObject1 = new JSONObject(object2.getString("minPrice"));
                                amount = jsonObject1.getString("formatted");
                            }
                        }

                        // "@id" fills two constructor slots, and each item also receives its own
                        // images array and the whole member array.
                        FlipperClass fc =new FlipperClass(
                                object.getString("@id"),
                                object.getString("name"),
                                object.getString("contentUrl"),
                                amount,
                                object.getString("description"),
                                object.getString("code"),
                                object.getString("@id"),
                                jsonArray1,
                                jsonArray);
                        flipperClassListOne.add(fc);
                        // The grid is refreshed after every single add, not once after the loop.
                        adapterOne.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed request only closes the dialog, which leaves the grid empty.
                loadingDialog.dismiss();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // below line we are creating a map for
                // storing our values in key and value pair
                Map<String, String> params = new HashMap<String, String>();
                // on below line we are passing our key
                // and value pair to our parameters.
                params.put("Authorization","bearer "+token);
                // The JSON-LD Accept header is what produces the "hydra:member" wrapper that
                // onResponse parses.
                params.put("Accept", "application/ld+json");
                // at last we are
                // returning our params.
                return params;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                return params;
            }
        };
        // The request goes onto the queue that ShareClass returns for the application context, not
        // onto a queue created by this screen.
        RequestQueue requestQueue = ShareClass.getRequestQueue(getApplicationContext());
        requestQueue.add(request);
    }
}
