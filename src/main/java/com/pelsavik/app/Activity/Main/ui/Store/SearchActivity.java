/*
 * Runs the store search screen. Each change to the query text sends a keyword search to the
 * commerce backend, and the results are split into two lists: one for products and product
 * categories, one for stores. Submitting the query, or tapping a product or category result, opens
 * SeeAllActivity with the search text or the category in extras. Tapping a store result first
 * downloads the full store list to look up that store's code, name and header logo, then opens
 * StoreDetailsActivity. A loading dialog covers that lookup, and onResume paints the header
 * background from the saved theme key.
 */
package com.pelsavik.app.Activity.Main.ui.Store;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.pelsavik.app.ShareClass;
import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.Adapter.SearchCommerceAdapter;
import com.pelsavik.app.Class.LoadingDialog;
import com.pelsavik.app.Class.SearchCommerceClass;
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

/**
 * Views are bound once in onCreate, while the result lists and their adapters are rebuilt by each
 * search response that passes the stale-query check.
 */
public class SearchActivity extends AppCompatActivity {
    SearchView sv;
    LinearLayout imageView_back;
    LoadingDialog loadingDialog;
    TextView textView_see_all;
    RecyclerView rv_key,rv_shop;
    /**
     * Both lists are replaced, not cleared, on every accepted response, so each adapter always
     * holds the list created in the same response.
     */
    private List<SearchCommerceClass>shopClasses,keyClasses;
    private SearchCommerceAdapter adapterShop,adapterKey;
    RelativeLayout linear_background;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        // Clears the static split_status flag on SeeAllActivity each time this screen is created,
        // before any navigation to it from here.
        SeeAllActivity.split_status=false;

        // The dialog gets a transparent window and cannot be cancelled, so it stays up until the
        // store lookup's success or error callback dismisses it.
        loadingDialog = new LoadingDialog(SearchActivity.this);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.setCancelable(false);


        linear_background = (RelativeLayout) findViewById(R.id.linear_header);
        rv_key = findViewById(R.id.rv_key);
        rv_shop=findViewById(R.id.rv_shop);

        sv=findViewById(R.id.sv);
        textView_see_all=findViewById(R.id.textView_see_all);
        imageView_back=findViewById(R.id.imageView_back);

        sv.setQueryHint("Search for shops or items");

        sv.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // A submitted query goes to SeeAllActivity as free text under "search", with
                // "Relevance" as the sort category.
                Intent intent=new Intent(getApplicationContext(), SeeAllActivity.class);
                intent.putExtra("category","Relevance");
                intent.putExtra("search",query);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                // Returning false leaves SearchView free to run its own default submit handling as
                // well.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                // Every keystroke sends its own request, including an empty query. Responses may
                // arrive out of order; only one matching the current query text updates the lists.
                getSearchData(newText);
                return false;
            }
        });


        textView_see_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "See all" opens the full store list, passing the static login flag held by
                // MainActivityV2.
                Intent intent =new Intent(getApplicationContext(), StoreActivity.class);
                intent.putExtra("isLogin", MainActivityV2.isLogin);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        imageView_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routes through onBackPressed so the reverse slide animation below also runs for
                // the on-screen back button.
                SearchActivity.this.onBackPressed();
            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Mirrors the forward slide-in-right transition used when screens are opened from here.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Sends one GET search for key and, on a current response, rebuilds both result lists and
     * their adapters from scratch; network errors are ignored and leave the previous results
     * shown.
     */
    private void getSearchData(String key) {
        JSONObject jsonObject = new JSONObject();
        // Uri.encode keeps spaces and symbols from breaking the query string, so "red shoes" is
        // sent as keyword=red%20shoes.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, Url.url_pelsavik_app+"commerce/search?keyword="+Uri.encode(key), jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // For example, typing "a" then "ab" sends two requests; if the "a" reply
                        // lands after the "ab" one, it no longer matches the box and is dropped.
                        if (!key.equals(sv.getQuery().toString())) {
                            return;
                        }

                        // Nested scrolling is off and the size is not fixed, because the row count
                        // changes with every response.
                        rv_key.setNestedScrollingEnabled(false);
                        rv_key.setHasFixedSize(false);
                        keyClasses = new ArrayList<>();
                        adapterKey = new SearchCommerceAdapter(keyClasses, SearchActivity.this,
                                new SearchCommerceAdapter.onClickJobByMonth() {
                                    @Override
                                    public void onClick(SearchCommerceClass jobClass) {

                                        // Only product and product_category items enter this list,
                                        // so the else branch handles categories by passing their
                                        // id and name instead of free search text.
                                        if (jobClass.getType().equals("product")) {
                                            Intent intent = new Intent(getApplicationContext(), SeeAllActivity.class);
                                            intent.putExtra("category", "Relevance");
                                            intent.putExtra("search", jobClass.getContent());
                                            startActivity(intent);
                                            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                        }else {
                                            Intent intent = new Intent(getApplicationContext(), SeeAllActivity.class);
                                            intent.putExtra("category", "Relevance");
                                            intent.putExtra("categorys", jobClass.getIdd());
                                            intent.putExtra("categorys_name", jobClass.getContent());
                                            startActivity(intent);
                                            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                        }
                                    }

                                });
                        rv_key.setLayoutManager(new GridLayoutManager(SearchActivity.this, 1, GridLayoutManager.VERTICAL, false));
                        rv_key.setAdapter(adapterKey);

                        rv_shop.setNestedScrollingEnabled(false);
                        rv_shop.setHasFixedSize(false);
                        shopClasses = new ArrayList<>();
                        adapterShop = new SearchCommerceAdapter(shopClasses, SearchActivity.this,
                                new SearchCommerceAdapter.onClickJobByMonth() {
                                    @Override
                                    public void onClick(SearchCommerceClass jobClass) {

                                        // Shown before the asynchronous lookup; checkingStore
                                        // dismisses it in both its success and error paths.
                                        loadingDialog.show();
                                        checkingStore(jobClass.getIdd());

                                    }

                                });
                        rv_shop.setLayoutManager(new GridLayoutManager(SearchActivity.this, 1, GridLayoutManager.VERTICAL, false));
                        rv_shop.setAdapter(adapterShop);


                        try {
                            // The search results sit under the "hydra:member" key, read as a
                            // string and parsed into an array.
                            JSONArray jsonArray = new JSONArray(response.getString("hydra:member"));
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject job = jsonArray.getJSONObject(i);
                                // Routing is by type: product and product_category go to the
                                // keyword list, store goes to the shop list, and any other type is
                                // dropped.
                                if (job.getString("type").equals("product") || job.getString("type").equals("product_category")){

                                    // getString throws if any of the five fields is missing, which
                                    // ends the loop and skips both notify calls below.
                                    SearchCommerceClass jobClasses = new SearchCommerceClass(
                                            job.getString("@id"),
                                            job.getString("content"),
                                            job.getString("type"),
                                            job.getString("imageUrl"),
                                            job.getString("matchingScore"));
                                    keyClasses.add(jobClasses);

                                }
                                  if(job.getString("type").equals("store")){

                                    SearchCommerceClass jobClasses = new SearchCommerceClass(
                                            job.getString("@id"),
                                            job.getString("content"),
                                            job.getString("type"),
                                            job.getString("imageUrl"),
                                            job.getString("matchingScore"));
                                    shopClasses.add(jobClasses);

                                }
                            }
                            // Both adapters are notified once, after the whole array has been
                            // sorted into the two lists.
                            adapterKey.notifyDataSetChanged();
                            adapterShop.notifyDataSetChanged();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }){
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // The JSON-LD content type and the bearer token are rebuilt on every request, so a
                // token saved after login is picked up on the next keystroke.
                HashMap<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/ld+json");
                params.put("Authorization", "bearer " + new PreferenceManagerLogin(getApplicationContext()).getUserDetails().get("token"));
                return params;
            }
        };
        DefaultRetryPolicy policy = new DefaultRetryPolicy(
                0,
                -1,
                1.0f);

        // Requests go through the queue shared by the app's ShareClass rather than a queue made
        // for this screen.
        ShareClass.getRequestQueue(getApplicationContext()).add(jsonObjectRequest);

    }

    private void checkingStore(String index){// finds the store with the given id and opens its details

        StringRequest stringRequest = new StringRequest(Request.Method.GET, Url.url_pelsavik_app+"commerce/stores?pagination=false",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Dismissed before parsing, so the dialog closes whether a match is found,
                        // none is found, or the JSON is malformed.
                        loadingDialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray jsonArray = new JSONArray(jsonObject.getString("hydra:member"));
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject job_show = jsonArray.getJSONObject(i);

                                // The store's @id is lowercased before comparison, while index is
                                // compared as given; if no store matches, the method ends with no
                                // screen and no message.
                                if (job_show.getString("@id").toLowerCase().equals(index)) {
                                    // Opens the store page with the code, id, name and header logo
                                    // taken from the matched store's record.
                                    Intent intent = new Intent(getApplicationContext(), StoreDetailsActivity.class);
                                    intent.putExtra("store_code", job_show.getString("code"));
                                    intent.putExtra("store_id", job_show.getString("@id"));
                                    intent.putExtra("store_name", job_show.getString("name"));
                                    intent.putExtra("header_url", job_show.getString("headerLogoUrl"));
                                    startActivity(intent);
                                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                    // Stops at the first match, so any later store with the same
                                    // id is not considered.
                                    return;
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Parse failures show the same toast as network errors, so the user
                            // sees one message for either cause.
                            Toast.makeText(getApplicationContext(), "Error show store page ", Toast.LENGTH_SHORT).show();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loadingDialog.dismiss();

                // A network or server error only closes the dialog and shows a toast; the search
                // screen stays as it was.
                Toast.makeText(getApplicationContext(), "Error show store page ", Toast.LENGTH_SHORT).show();
            }
        }){
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();

                // Unlike the search request, only the bearer token is sent here, with no content
                // type header.
                params.put("Authorization", "bearer " + new PreferenceManagerLogin(getApplicationContext()).getUserDetails().get("token"));
                return params;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();

                return params;
            }
        };
        ShareClass.getRequestQueue(getApplicationContext()).add(stringRequest);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so a theme changed on another screen shows as soon as the user
        // returns here.
        PreferenceManagerTheme prefTheme = new PreferenceManagerTheme(getApplicationContext());
        HashMap<String, String> user = prefTheme.getUserDetails();

        String key = user.get("key");
        Drawable drawable;
        // With no saved key, theme "1" is written to preferences as the default and its background
        // is applied.
        if (key == null) {
            prefTheme.createLoginSession("1", "Noor Theme");
            drawable = getResources().getDrawable(R.drawable.bg_theme_1);
            linear_background.setBackgroundDrawable(drawable);
        } else {

            // Each key is checked separately against its own drawable, so a key with no branch
            // here, such as "7", leaves the header background unchanged.
            if (key.equals("1")) {
                drawable = getResources().getDrawable(R.drawable.bg_theme_1);
                linear_background.setBackgroundDrawable(drawable);
            }
            if (key.equals("2")) {
                drawable = getResources().getDrawable(R.drawable.bg_theme_2);
                linear_background.setBackgroundDrawable(drawable);
            }
            if (key.equals("3")) {
                drawable = getResources().getDrawable(R.drawable.bg_theme_3);
                linear_background.setBackgroundDrawable(drawable);
            }
            if (key.equals("4")) {
                drawable = getResources().getDrawable(R.drawable.bg_theme_4);
                linear_background.setBackgroundDrawable(drawable);
            }
            if (key.equals("5")) {
                drawable = getResources().getDrawable(R.drawable.bg_theme_5);
                linear_background.setBackgroundDrawable(drawable);
            }
            if (key.equals("6")) {
                drawable = getResources().getDrawable(R.drawable.bg_theme_6);
                linear_background.setBackgroundDrawable(drawable);
            }

            // Key "8" maps to bg_theme_8, following the same pattern as keys "1" to "6".
            if (key.equals("8")) {
                drawable = getResources().getDrawable(R.drawable.bg_theme_8);
                linear_background.setBackgroundDrawable(drawable);
            }


        }

    }
}
