/*
 * Shows a paged, two-column product list for one sort order, with a side filter panel that toggles
 * the storesWithSplitOnly flag. onCreate wires the views and listeners and then calls getTabs. The
 * getTabs response picks the tab whose name equals the "category" extra, stores its value in code
 * and passes it to getProduct. getProduct replaces the whole list with page one (40 items), and
 * scrolling to the bottom calls getProductPaging, which appends the page named by next_page. All
 * state lives in static fields, so the public static loaders work only after onCreate has set
 * activity and the views; Apply and Reset reload page one with the current split_status.
 */
package com.pelsavik.app.Activity.Main.ui.Store;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.Adapter.StoreSeeAllAdapter;
import com.pelsavik.app.Adapter.StoreTabsAdapter;
import com.pelsavik.app.Class.LoadingDialogV2;
import com.pelsavik.app.Class.SplitCommerceClass;
import com.pelsavik.app.Class.StoreTabsClass;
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
 * Keeps its state in static fields shared by the instance callbacks and the public static loaders,
 * so a newer instance overwrites the views and activity those loaders use.
 */
public class SeeAllActivity extends AppCompatActivity {

    /**
     * Recreated, together with a new empty seeAllClass, on every getProduct response;
     * getProductPaging only appends to that list and then notifies this adapter.
     */
    public static StoreSeeAllAdapter seeAllAdapter;
    public static List<SplitCommerceClass> seeAllClass;

    public static StoreTabsAdapter storeTabsAdapter;
    public static List<StoreTabsClass> storeTabsClasses;
    /**
     * Tab name to select, taken from the "category" extra; because the field is static, an intent
     * without the extra leaves the value set by an earlier instance.
     */
    public static String category;
    /**
     * Server path of the next page from hydra:next. It is null until a product response sets it,
     * and then the bottom-of-list check shows "No more items". An empty string marks that the last
     * page was reached, and further scrolling then does nothing.
     */
    public static String next_page;
    public static LoadingDialogV2 loadingDialog;
    public static int lastpage;
    public static ShimmerRecyclerView rv_product;
    public static SearchView sv;
    public static LinearLayout linear_no_product;
    /**
     * Adds storesWithSplitOnly=true to the getProduct URL when set. Being static, it keeps its
     * last value across instances; onCreate only ever sets it to true (on a "split" extra), so
     * false comes from the initializer or the No and Reset buttons.
     */
    public static Boolean split_status = false;
    /**
     * Sort value of the selected tab, sent as orderBy. If no tab name equals category, it keeps
     * its previous value, which before any match is null and is concatenated into the URL as the
     * text "null".
     */
    public static String code;
    public static boolean status_click_tab = false;
    public static RecyclerView rv_tabs;
    /**
     * Set in onCreate; the static methods use it for toasts, the login token, the launching
     * intent's extras and the request queue.
     */
    public static Activity activity;
    /**
     * Blocks a second page request while one is in flight; set just before getProductPaging and
     * cleared by both of its listeners.
     */
    private static boolean paging_loading = false;
    LinearLayout linear_shadow, linear_filter, linear_split_yes, linear_split_no, linear_reset, linear_apply;
    ImageView imageView_filter, imageView_back;
    RelativeLayout sv_relative, linear_header;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_see_all);

        activity = this;

        // Product listeners dismiss it on success and on error; it is shown before paging, Apply
        // and Reset requests but not before the first load, where the shimmer rows stand in.
        loadingDialog = new LoadingDialogV2(activity);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Cancelable, so a back press can close the dialog while the request it covers keeps
        // running.
        loadingDialog.setCancelable(true);

        if (getIntent().hasExtra("category")) {
            category = getIntent().getStringExtra("category");
        }

        sv = (SearchView) findViewById(R.id.sv);
        sv_relative = (RelativeLayout) findViewById(R.id.sv_relative);
        rv_product = (ShimmerRecyclerView) findViewById(R.id.rv_product);
        rv_tabs = (RecyclerView) findViewById(R.id.rv_tabs);
        linear_filter = (LinearLayout) findViewById(R.id.linear_filter);
        linear_shadow = (LinearLayout) findViewById(R.id.linear_shadow);
        imageView_filter = (ImageView) findViewById(R.id.imageView_filter);
        imageView_back = (ImageView) findViewById(R.id.imageView_back);
        linear_header = (RelativeLayout) findViewById(R.id.linear_header);
        linear_split_yes = (LinearLayout) findViewById(R.id.linear_split_yes);
        linear_split_no = (LinearLayout) findViewById(R.id.linear_split_no);
        linear_reset = (LinearLayout) findViewById(R.id.linear_reset);
        linear_apply = (LinearLayout) findViewById(R.id.linear_apply);

        // Placeholder rows stay until getProduct's response installs the real adapter or its error
        // listener hides them.
        rv_product.showShimmerAdapter();

        linear_no_product = (LinearLayout) findViewById(R.id.linear_no_product);

        // Starts with the Yes option marked; throughout this class #D6D6D6 marks the chosen option
        // and #E8E8E8 the other one.
        if (getIntent().hasExtra("split")) {
            split_status = true;
            linear_split_yes.setBackgroundColor(Color.parseColor("#D6D6D6"));
            linear_split_no.setBackgroundColor(Color.parseColor("#E8E8E8"));
        }

        // Load the next page once the product list is scrolled to the bottom
        rv_product.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollVertically(1) is false once the list can't move further down, so the
                // check runs whenever the scroll state changes while at the bottom.
                if (!recyclerView.canScrollVertically(1)) {
                    // null means no page has loaded yet; an empty string means the last page was
                    // reached, and then the inner test fails and nothing happens.
                    if (next_page == null) {
                        Toast.makeText(activity, "No more items", Toast.LENGTH_SHORT).show();
                    } else {
                        if (!next_page.equals("") && !paging_loading) {
                            // Set before the request so repeated scroll events at the bottom don't
                            // queue the same page twice.
                            paging_loading = true;
                            loadingDialog.show();
                            getProductPaging(code);
                        }
                    }
                }
            }
        });

        // Slides the filter panel in with the shadow behind it; the shadow, the panel background,
        // Back, Reset and Apply each close it, and only when it is visible.
        imageView_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linear_shadow.setVisibility(View.VISIBLE);
                linear_filter.startAnimation(AnimationUtils.loadAnimation(SeeAllActivity.this, R.anim.anim_left));
                linear_filter.setVisibility(View.VISIBLE);
            }
        });

        // Tapping the dimmed area outside the panel closes it.
        linear_shadow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (linear_filter.getVisibility() == View.VISIBLE) {
                    linear_shadow.setVisibility(View.INVISIBLE);
                    linear_filter.startAnimation(AnimationUtils.loadAnimation(SeeAllActivity.this, R.anim.anim_right));
                    linear_filter.setVisibility(View.INVISIBLE);
                }
            }
        });

        // A tap on the panel background closes it too; the option buttons inside consume their own
        // taps.
        linear_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (linear_filter.getVisibility() == View.VISIBLE) {
                    linear_shadow.setVisibility(View.INVISIBLE);
                    linear_filter.startAnimation(AnimationUtils.loadAnimation(SeeAllActivity.this, R.anim.anim_right));
                    linear_filter.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Goes through onBackPressed so an open filter panel is closed before the screen is left.
        imageView_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Only changes split_status and the highlight; nothing reloads until Apply or Reset is
        // tapped.
        linear_split_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                split_status = true;
                linear_split_yes.setBackgroundColor(Color.parseColor("#D6D6D6"));
                linear_split_no.setBackgroundColor(Color.parseColor("#E8E8E8"));
            }
        });

        linear_split_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                split_status = false;
                linear_split_yes.setBackgroundColor(Color.parseColor("#E8E8E8"));
                linear_split_no.setBackgroundColor(Color.parseColor("#D6D6D6"));
            }
        });

        // Clears the split filter, closes the panel and reloads page one with the current code.
        linear_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                split_status = false;
                linear_split_yes.setBackgroundColor(Color.parseColor("#E8E8E8"));
                linear_split_no.setBackgroundColor(Color.parseColor("#D6D6D6"));

                if (linear_filter.getVisibility() == View.VISIBLE) {
                    linear_shadow.setVisibility(View.INVISIBLE);
                    linear_filter.startAnimation(AnimationUtils.loadAnimation(SeeAllActivity.this, R.anim.anim_right));
                    linear_filter.setVisibility(View.INVISIBLE);
                }
                loadingDialog.show();
                getProduct(code);
            }
        });

        // Repaints both options from split_status, closes the panel and reloads page one;
        // getProduct reads split_status to choose between the two URL forms.
        linear_apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (split_status) {
                    linear_split_yes.setBackgroundColor(Color.parseColor("#D6D6D6"));
                    linear_split_no.setBackgroundColor(Color.parseColor("#E8E8E8"));
                } else {
                    linear_split_yes.setBackgroundColor(Color.parseColor("#E8E8E8"));
                    linear_split_no.setBackgroundColor(Color.parseColor("#D6D6D6"));
                }

                if (linear_filter.getVisibility() == View.VISIBLE) {
                    linear_shadow.setVisibility(View.INVISIBLE);
                    linear_filter.startAnimation(AnimationUtils.loadAnimation(SeeAllActivity.this, R.anim.anim_right));
                    linear_filter.setVisibility(View.INVISIBLE);
                }
                loadingDialog.show();
                getProduct(code);
            }
        });

        // Fills the search box with the search extra; getProduct reads the same extra on its own
        // to add the name filter.
        if (getIntent().hasExtra("search")) {
            sv.setQuery(getIntent().getStringExtra("search"), true);
        }
        sv.setQueryHint("Search for shops or items");
        // Taps on the search area open SearchActivity rather than searching on this screen.
        sv_relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), SearchActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        // Tabs must load first, because their response supplies code, which getProduct sends as
        // orderBy.
        getTabs();
    }

    /**
     * Runs on every return to the screen, so a theme chosen elsewhere is applied to the header.
     */
    @Override
    protected void onResume() {
        super.onResume();

        PreferenceManagerTheme preferenceManagerTheme = new PreferenceManagerTheme(getApplicationContext());
        HashMap<String, String> map = preferenceManagerTheme.getUserDetails();

        // With no saved theme key, theme "1" is saved and its background used.
        if (map.get("key") == null) {
            preferenceManagerTheme.createLoginSession("1", "Noor Theme");
            Drawable d = getResources().getDrawable(R.drawable.bg_theme_1);
            linear_header.setBackgroundDrawable(d);
        } else {
            // Each key picks its header drawable; any key other than 1 to 6 and 8 leaves the
            // current background as it is.
            String key = map.get("key");
            if (key.equals("1")) {
                Drawable d = getResources().getDrawable(R.drawable.bg_theme_1);
                linear_header.setBackgroundDrawable(d);
            }

            if (key.equals("2")) {
                Drawable d = getResources().getDrawable(R.drawable.bg_theme_2);
                linear_header.setBackgroundDrawable(d);
            }

            if (key.equals("3")) {
                Drawable d = getResources().getDrawable(R.drawable.bg_theme_3);
                linear_header.setBackgroundDrawable(d);
            }

            if (key.equals("4")) {
                Drawable d = getResources().getDrawable(R.drawable.bg_theme_4);
                linear_header.setBackgroundDrawable(d);
            }

            if (key.equals("5")) {
                Drawable d = getResources().getDrawable(R.drawable.bg_theme_5);
                linear_header.setBackgroundDrawable(d);
            }

            if (key.equals("6")) {
                Drawable d = getResources().getDrawable(R.drawable.bg_theme_6);
                linear_header.setBackgroundDrawable(d);
            }

            if (key.equals("8")) {
                Drawable d = getResources().getDrawable(R.drawable.bg_theme_8);
                linear_header.setBackgroundDrawable(d);
            }

        }

    }

    /**
     * Back first closes an open filter panel; only a second press leaves the screen.
     */
    @Override
    public void onBackPressed() {
        if (linear_filter.getVisibility() == View.VISIBLE) {
            linear_shadow.setVisibility(View.INVISIBLE);
            linear_filter.startAnimation(AnimationUtils.loadAnimation(SeeAllActivity.this, R.anim.anim_right));
            linear_filter.setVisibility(View.INVISIBLE);
        } else {
            // Returns to StoreActivityV2, passing MainActivityV2.isLogin as the "clear" extra.
            Intent intent = new Intent(getApplicationContext(), StoreActivityV2.class);
            intent.putExtra("clear", MainActivityV2.isLogin);
            // With CLEAR_TOP and SINGLE_TOP, an existing StoreActivityV2 in the task is brought
            // back and gets this intent without being recreated, and the activities above it, this
            // one included, are finished. If none exists, a new one starts on top; super is never
            // called, so this method doesn't finish the screen itself.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
    }

    /**
     * Appends the page named by next_page to seeAllClass. It relies on getProduct having already
     * created seeAllClass and seeAllAdapter. The URL is url_pelsavik plus "app" plus the
     * server-returned path.
     */
    public static void getProductPaging(String code) {

        // An empty JSON object is passed as the body of this GET.
        JSONObject jsonBody = new JSONObject();
        // next_page holds the path of the next page as returned in "hydra:next"
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                Request.Method.GET,
                Url.url_pelsavik + "app" + next_page,
                jsonBody,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        loadingDialog.dismiss();
                        // Cleared before parsing, so a parse failure below doesn't block later
                        // bottom scrolls.
                        paging_loading = false;
                        try {
                            // hydra:view is required; without it the whole page is dropped by the
                            // catch below and next_page keeps its old value.
                            JSONObject view = new JSONObject(response.getString("hydra:view"));
                            if (view.has("hydra:next")) {
                                next_page = view.getString("hydra:next");
                            } else {
                                next_page = "";
                                Toast.makeText(activity, "No more items", Toast.LENGTH_SHORT).show();
                            }

                            // There is no per-item catch here, unlike getProduct. The first item
                            // that fails to parse ends the loop, and the items added before it
                            // stay in the list without a notify call.
                            JSONArray jsonArray = new JSONArray(response.getString("hydra:member"));
                            for (int b = 0; b < jsonArray.length(); b++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(b);
                                JSONObject store = new JSONObject(jsonObject.getString("store"));
                                JSONArray priceRange = new JSONArray(jsonObject.getString("priceRange"));
                                JSONArray varian = new JSONArray(jsonObject.getString("variants"));

                                SplitCommerceClass splitCommerceClass = new SplitCommerceClass(
                                        jsonObject.getString("@id"),
                                        jsonObject.getString("code"),
                                        jsonObject.getString("type"),
                                        jsonObject.getString("name"),
                                        jsonObject.getString("description"),
                                        new JSONArray(jsonObject.getString("images")).getJSONObject(0).getString("contentUrl"),
                                        store,
                                        priceRange,
                                        varian
                                );
                                seeAllClass.add(splitCommerceClass);
                            }

                            // Notifies the adapter of the whole list, not only the appended range.
                            seeAllAdapter.notifyDataSetChanged();

                        } catch (JSONException jsonException) {
                            jsonException.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Cleared so the next bottom scroll can retry the same next_page.
                        paging_loading = false;
                        loadingDialog.dismiss();
                        Toast.makeText(activity, "Failed to load items", Toast.LENGTH_SHORT).show();
                    }
                }) {
            // Headers for every paged request: the JSON-LD content type and the saved login token;
            // a missing token gives "bearer null".
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/ld+json");
                PreferenceManagerLogin sessions = new PreferenceManagerLogin(activity);
                HashMap<String, String> user = sessions.getUserDetails();
                String token = user.get("token");
                headers.put("Authorization", "bearer " + token);
                return headers;
            }
        };

        // With -1 retries Volley makes a single attempt and sends the first failure straight to
        // the error listener; the 0 is passed as the request timeout.
        int socketTimeout = 0;
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(socketTimeout, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Every call uses the app's one request queue.
        ShareClass.getRequestQueue(activity).add(jsonObjectRequest);
    }

    /**
     * Reloads page one of 40 products sorted by productCategory and discards the current list. A
     * "categorys" extra adds productCategory and overrides a "search" extra's name filter, because
     * it is assigned last. Example with split off and search "red shoes":
     * commerce/store-products?orderBy=<productCategory>&page=1&itemsPerPage=40&name=red%20shoes.
     * The response also sets next_page for getProductPaging.
     */
    public static void getProduct(String productCategory) {
        String url;

        if (split_status) {
            url = Url.url_pelsavik_app + "commerce/store-products?storesWithSplitOnly=true&orderBy=" + productCategory + "&page=1&itemsPerPage=40";
            // Uri.encode percent-encodes the search text, so a space becomes %20.
            if (activity.getIntent().hasExtra("search")) {
                url = Url.url_pelsavik_app + "commerce/store-products?storesWithSplitOnly=true&orderBy=" + productCategory + "&page=1&itemsPerPage=40&name=" + Uri.encode(activity.getIntent().getStringExtra("search"));
            }

            if (activity.getIntent().hasExtra("categorys")) {
                url = Url.url_pelsavik_app + "commerce/store-products?storesWithSplitOnly=true&orderBy=" + productCategory + "&page=1&itemsPerPage=40&productCategory=" + activity.getIntent().getStringExtra("categorys");
                // Also writes the category's display name, from the "categorys_name" extra, into
                // the search box.
                sv.setQuery("Category : " + activity.getIntent().getStringExtra("categorys_name"), true);
            }

        } else {
            url = Url.url_pelsavik_app + "commerce/store-products?orderBy=" + productCategory + "&page=1&itemsPerPage=40";
            if (activity.getIntent().hasExtra("search")) {
                url = Url.url_pelsavik_app + "commerce/store-products?orderBy=" + productCategory + "&page=1&itemsPerPage=40&name=" + Uri.encode(activity.getIntent().getStringExtra("search"));
            }

            if (activity.getIntent().hasExtra("categorys")) {
                url = Url.url_pelsavik_app + "commerce/store-products?orderBy=" + productCategory + "&page=1&itemsPerPage=40&productCategory=" + activity.getIntent().getStringExtra("categorys");
                sv.setQuery("Category " + activity.getIntent().getStringExtra("categorys_name"), true);
            }
        }

        StringRequest request = new StringRequest(
                Request.Method.GET,
                url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The grid, the fresh list and the adapter are installed before parsing,
                        // so even a failed parse leaves an empty list on screen.
                        loadingDialog.dismiss();
                        rv_product.setNestedScrollingEnabled(false);
                        rv_product.setHasFixedSize(false);

                        // Each response starts a new list, which is how Apply and Reset drop the
                        // old results; getProductPaging later appends to this same list.
                        seeAllClass = new ArrayList<>();
                        seeAllAdapter = new StoreSeeAllAdapter(seeAllClass, activity);
                        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(activity, 2, RecyclerView.VERTICAL, false);
                        rv_product.setLayoutManager(layoutManager);

                        rv_product.setAdapter(seeAllAdapter);


                        try {
                            JSONObject jsonObject = new JSONObject(response);

                            JSONObject view = new JSONObject(jsonObject.getString("hydra:view"));

                            if (view.has("hydra:next")) {
                                next_page = view.getString("hydra:next");
                            } else {
                                next_page = "";
                            }

                            JSONArray jsonArray = new JSONArray(jsonObject.getString("hydra:member"));
                            // An empty page hides the grid and shows the no-products view.
                            if (jsonArray.length() == 0) {
                                linear_no_product.setVisibility(View.VISIBLE);
                                rv_product.setVisibility(View.GONE);
                            } else {
                                linear_no_product.setVisibility(View.GONE);
                                rv_product.setVisibility(View.VISIBLE);
                                for (int b = 0; b < jsonArray.length(); b++) {
                                    try {
                                    JSONObject jsonObjects = jsonArray.getJSONObject(b);
                                    JSONObject store = new JSONObject(jsonObjects.getString("store"));
                                    JSONArray priceRange = new JSONArray(jsonObjects.getString("priceRange"));
                                    JSONArray varian = new JSONArray(jsonObjects.getString("variants"));
                                    // Each item needs at least one image. An empty images array
                                    // throws at getJSONObject(0), and only that item is skipped.
                                    JSONArray image = new JSONArray(jsonObjects.getString("images"));

                                    SplitCommerceClass splitCommerceClass = new SplitCommerceClass(
                                            jsonObjects.getString("@id"),
                                            jsonObjects.getString("code"),
                                            jsonObjects.getString("type"),
                                            jsonObjects.getString("name"),
                                            jsonObjects.getString("description"),
                                            image.getJSONObject(0).getString("contentUrl"),
                                            store,
                                            priceRange,
                                            varian
                                    );
                                    seeAllClass.add(splitCommerceClass);
                                    } catch (JSONException jsonException) {
                                        jsonException.printStackTrace();
                                    }
                                }

                                // Called once after the loop; items that failed to parse are
                                // simply absent.
                                seeAllAdapter.notifyDataSetChanged();
                            }

                        } catch (JSONException jsonException) {
                            // Reached when hydra:view or hydra:member is missing or malformed; the
                            // grid stays empty and the no-products view keeps its previous
                            // visibility.
                            jsonException.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        loadingDialog.dismiss();
                        // Removes the placeholder rows, since no data will replace them after a
                        // failure.
                        rv_product.hideShimmerAdapter();
                        Toast.makeText(activity, "Failed to load items", Toast.LENGTH_SHORT).show();
                    }
                }) {

            // Adds no form parameters; all filters travel in the query string built above.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                return params;
            }

            // Unlike the other two requests, this one sends no Content-Type header, only the
            // bearer token from the login preferences.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                PreferenceManagerLogin sessions = new PreferenceManagerLogin(activity);
                HashMap<String, String> user = sessions.getUserDetails();
                String token = user.get("token");
                params.put("Authorization", "bearer " + token);
                return params;
            }
        };

        ShareClass.getRequestQueue(activity).add(request);
    }

    /**
     * Fetches the sort options shown as horizontal tabs, then starts the first product load from
     * inside its response.
     */
    private void getTabs() {
        JSONObject jsonBody = new JSONObject();
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                Request.Method.GET,
                Url.url_pelsavik_app + "commerce/store-products/order-by-values",
                jsonBody,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        rv_tabs.setNestedScrollingEnabled(false);
                        rv_tabs.setHasFixedSize(false);

                        // Builds a fresh tab list and adapter on every response, with every tab
                        // starting unselected.
                        storeTabsClasses = new ArrayList<>();
                        storeTabsAdapter = new StoreTabsAdapter(storeTabsClasses, SeeAllActivity.this);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(SeeAllActivity.this, RecyclerView.HORIZONTAL, false);
                        rv_tabs.setLayoutManager(layoutManager);

                        rv_tabs.setAdapter(storeTabsAdapter);

                        try {
                            JSONArray jsonArray = new JSONArray(response.getString("hydra:member"));
                            for (int b = 0; b < jsonArray.length(); b++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(b);

                                // All five fields are read as required strings; one missing key
                                // ends the loop through the catch below, and the tabs parsed so
                                // far are kept.
                                StoreTabsClass storeTabsClass = new StoreTabsClass(
                                        jsonObject.getString("@id"),
                                        jsonObject.getString("@type"),
                                        jsonObject.getString("value"),
                                        jsonObject.getString("name"),
                                        jsonObject.getString("position"),
                                        false
                                );
                                storeTabsClasses.add(storeTabsClass);
                            }

                            storeTabsAdapter.notifyDataSetChanged();

                        } catch (JSONException jsonException) {
                            jsonException.printStackTrace();
                        }

                        // Select the tab matching the requested category and use its sort value
                        for (int x = 0; x < storeTabsClasses.size(); x++) {
                            StoreTabsClass item = storeTabsClasses.get(x);

                            // Compared by name against category; a null category matches no tab,
                            // so nothing is selected and code keeps its previous value.
                            if (item.getName().equals(category)) {
                                code = item.getValue();
                                item.setSelect(true);
                                break;
                            }
                        }

                        storeTabsAdapter.notifyDataSetChanged();
                        // Runs even when no tab matched or parsing failed, using whatever value
                        // code holds.
                        getProduct(code);
                    }
                },
                new Response.ErrorListener() {
                    // Failures are silent: no toast and no product load, and the list keeps its
                    // shimmer rows.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/ld+json");
                PreferenceManagerLogin sessions = new PreferenceManagerLogin(activity);
                HashMap<String, String> user = sessions.getUserDetails();
                String token = user.get("token");
                headers.put("Authorization", "bearer " + token);
                return headers;
            }
        };

        // Uses the same single-attempt retry policy as getProductPaging.
        int socketTimeout = 0;
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(socketTimeout, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        ShareClass.getRequestQueue(this).add(jsonObjectRequest);
    }
}
