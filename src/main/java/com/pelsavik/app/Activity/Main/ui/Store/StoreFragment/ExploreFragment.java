/*
 * Builds the store's explore screen. It inflates the layout, puts shimmer placeholders on every
 * list, and sends five independent Volley GET requests for categories, recently added, popular and
 * recently sold products, and banners. Each response fills its section from the "hydra:member"
 * array. init has to run before any request, because every callback writes into views that it
 * looks up. Each product callback builds fresh lists and adapters and draws four random products.
 * Taps on the search bar and the see-all links open other activities with the same slide
 * transition.
 */
package com.pelsavik.app.Activity.Main.ui.Store.StoreFragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.pelsavik.app.ShareClass;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.hrskrs.instadotlib.InstaDotView;
import com.pelsavik.app.Activity.Main.ui.Store.SearchActivity;
import com.pelsavik.app.Activity.Main.ui.Store.SeeAllActivity;
import com.pelsavik.app.Activity.Main.ui.Store.SeeAllCategory;
import com.pelsavik.app.Adapter.BannerAdapterCommerce;
import com.pelsavik.app.Adapter.StoreCategoryAdapter;
import com.pelsavik.app.Adapter.StoreSeeAllAdapter;
import com.pelsavik.app.Class.BannerClass;
import com.pelsavik.app.Class.SplitCommerceClass;
import com.pelsavik.app.Class.StoreCategoryClass;
import com.pelsavik.app.R;
import com.pelsavik.app.Response.response;
import com.pelsavik.app.Url.Url;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExploreFragment extends Fragment {

    /**
     * Public and static, so these adapters belong to the class rather than to one fragment. Each
     * new response for the matching section replaces them.
     */
    public static StoreSeeAllAdapter recentAdapter, popularAdapter, splitCommerceAdapter;
    /**
     * These views start with a shimmer placeholder from init, which stays until a response
     * attaches a real adapter or an error hides it.
     */
    ShimmerRecyclerView recyclerView_category, recyclerView_split, recyclerView_split_2;
    ShimmerRecyclerView recyclerView_recent, recyclerView_recent2;
    ShimmerRecyclerView recyclerView_popular, recyclerView_popular2;
    LinearLayout linear_banner;
    SearchView sv;
    RelativeLayout sv_relative;
    /**
     * Each list is created inside its own response callback, so it is null until that request
     * answers.
     */
    private List<SplitCommerceClass> splitCommerceClasses, recentClasses, popularClasses, recentClasses2, popularClasses2, splitCommerceClasses2;
    private StoreSeeAllAdapter recentAdapter2, popularAdapter2, splitCommerceAdapter2;
    private List<StoreCategoryClass> storeCategoryClasses;
    private StoreCategoryAdapter storeCategoryAdapter;
    private List<BannerClass> bannerClassList;
    private BannerAdapterCommerce adapterBanner;
    ViewPager viewPager;
    InstaDotView dotsIndicator;
    TextView textView_see_all_categories;
    LinearLayout textView_see_all_split,textView_seeAll_popular,textView_seeAll_recently;

    public ExploreFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The inflated root is passed to init and returned at the end, so every view lookup and
        // listener below works on this one hierarchy.
        View layoutHeader = inflater.inflate(R.layout.fragment_explore, container, false);

        init(layoutHeader);

        // With TYPE_NULL the search field takes no typed input; searching happens in
        // SearchActivity, which the surrounding layout opens on a tap.
        sv.setQueryHint("Search for shops or items");
        sv.setInputType(InputType.TYPE_NULL);
        // The click is handled on the wrapping RelativeLayout, not on the SearchView itself.
        sv_relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                getActivity().startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        // The five requests go out back to back and their responses can arrive in any order; each
        // one touches only its own section's views, so the order does not matter.
        getCategory();
        getSplit();
        getPopular();
        getRecent();
        getBanner();

        // Each see-all link passes a section title under the "category" extra. "Popular Products"
        // matches orderBy=popular, "Recently Bought" matches recently_sold, and "Recently Added"
        // matches recently_added.
        textView_seeAll_popular.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), SeeAllActivity.class);
                intent.putExtra("category","Popular Products");
                getActivity().startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        textView_seeAll_recently.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), SeeAllActivity.class);
                intent.putExtra("category","Recently Bought");
                getActivity().startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        textView_see_all_split.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), SeeAllActivity.class);
                intent.putExtra("category","Recently Added");
                getActivity().startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        // The categories link opens a separate activity and passes no extra.
        textView_see_all_categories.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), SeeAllCategory.class);
                getActivity().startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        return layoutHeader;
    }

    /**
     * Looks up every view the listeners and response callbacks use, then starts the shimmer on all
     * seven lists. Calling any get method before this would leave those fields null.
     */
    private void init(View layoutHeader) {

        recyclerView_category = layoutHeader.findViewById(R.id.recyclerView_category);
        sv = layoutHeader.findViewById(R.id.sv);
        sv_relative = layoutHeader.findViewById(R.id.sv_relative);

        viewPager = layoutHeader.findViewById(R.id.viewPager);
        dotsIndicator = layoutHeader.findViewById(R.id.dots_indicator);

        recyclerView_split = layoutHeader.findViewById(R.id.recyclerView_split);
        recyclerView_split_2 = layoutHeader.findViewById(R.id.recyclerView_split_2);
        recyclerView_popular = layoutHeader.findViewById(R.id.recyclerView_popular);
        recyclerView_popular2 = layoutHeader.findViewById(R.id.recyclerView_popular2);
        recyclerView_recent = layoutHeader.findViewById(R.id.recyclerView_recent);
        recyclerView_recent2 = layoutHeader.findViewById(R.id.recyclerView_recent2);

        linear_banner = layoutHeader.findViewById(R.id.linear_banner);

        textView_seeAll_popular = layoutHeader.findViewById(R.id.textView_seeAll_popular);
        textView_seeAll_recently = layoutHeader.findViewById(R.id.textView_seeAll_recently);

        textView_see_all_categories = layoutHeader.findViewById(R.id.textView_see_all_categories);
        textView_see_all_split = layoutHeader.findViewById(R.id.textView_see_all_split);

        // The placeholders are shown before any request is sent, so they are visible while the
        // network calls are pending.
        recyclerView_category.showShimmerAdapter();
        recyclerView_split.showShimmerAdapter();
        recyclerView_split_2.showShimmerAdapter();
        recyclerView_popular.showShimmerAdapter();
        recyclerView_popular2.showShimmerAdapter();
        recyclerView_recent.showShimmerAdapter();
        recyclerView_recent2.showShimmerAdapter();
    }

    /**
     * Loads product categories into a horizontal strip. The request sends an empty JSON object as
     * its body, and the Content-Type header is set in getHeaders below.
     */
    private void getCategory() {
        JSONObject json = new JSONObject();
        // On a failed request the strip drops its placeholder and keeps whatever it was showing.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, Url.url_pelsavik_app + "commerce/product-categories", json, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject json) {
                // The layout manager and adapter are set up only when a response arrives, so until
                // then the strip shows only the shimmer placeholder.
                recyclerView_category.setNestedScrollingEnabled(false);
                recyclerView_category.setHasFixedSize(false);
                // A new list is made on every response, so results are never appended to those of
                // an earlier call.
                storeCategoryClasses = new ArrayList<>();
                storeCategoryAdapter = new StoreCategoryAdapter(storeCategoryClasses, getActivity());
                LinearLayoutManager layoutManager3 = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
                recyclerView_category.setLayoutManager(layoutManager3);
                recyclerView_category.setAdapter(storeCategoryAdapter);
                try {
                    // The collection is read as a string and parsed again into a JSONArray. A
                    // missing key throws JSONException, which is caught below.
                    JSONArray ary = new JSONArray(json.getString("hydra:member"));
                    int g = 0;
                    // at most the first 10 categories
                    while (g < 10 && g < ary.length()) {

                        JSONObject obj = ary.getJSONObject(g);
                        // The subcategories are handed on as a raw JSONArray, and the final false
                        // goes to the constructor as is.
                        JSONArray ary4 = new JSONArray(obj.getString("subcategories"));

                        StoreCategoryClass bc = new StoreCategoryClass(obj.getString("@id"),
                                obj.getString("@type"),
                                obj.getString("code"),
                                obj.getString("name"),
                                obj.getString("position"),
                                obj.getString("image"),
                                ary4,
                                false);
                        storeCategoryClasses.add(bc);
                        g++;
                    }
                    // The adapter was attached while its list was still empty, so this call makes
                    // the strip show the items added in the loop.
                    storeCategoryAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    // A missing or malformed field stops the loop and skips the notify call; the
                    // exception is only printed. Categories parsed before the failure stay in the
                    // list.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                recyclerView_category.hideShimmerAdapter();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/ld+json");
                return params;
            }
        };
        new DefaultRetryPolicy(0, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        // Requests go to the queue that ShareClass returns for this activity, and Volley delivers
        // the listeners on the main thread, which is why they can touch views directly.
        RequestQueue requestQueue = ShareClass.getRequestQueue(getActivity());
        requestQueue.add(request);
    }

    /**
     * Fetches up to 30 products ordered by recently_added for the "Recently Added" section, which
     * is laid out as two-column grids.
     */
    private void getSplit() {
        JSONObject json = new JSONObject();
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, Url.url_pelsavik_app + "commerce/store-products?orderBy=recently_added&page=1&itemsPerPage=30", json, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject json) {
                recyclerView_split.setNestedScrollingEnabled(false);
                recyclerView_split.setHasFixedSize(false);
                // The first grid gets its own list and adapter, and only that list receives the
                // parsed items below.
                splitCommerceClasses = new ArrayList<>();
                splitCommerceAdapter = new StoreSeeAllAdapter(splitCommerceClasses, getActivity());
                recyclerView_split.setLayoutManager(new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false));
                recyclerView_split.setAdapter(splitCommerceAdapter);

                recyclerView_split_2.setNestedScrollingEnabled(false);
                recyclerView_split_2.setHasFixedSize(false);
                // The second grid gets its own list, adapter and grid layout.
                splitCommerceClasses2 = new ArrayList<>();
                splitCommerceAdapter2 = new StoreSeeAllAdapter(splitCommerceClasses2, getActivity());
                recyclerView_split_2.setLayoutManager(new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false));
                recyclerView_split_2.setAdapter(splitCommerceAdapter2);
                try {
                    // Only the first page of 30 is requested, so the random picks below come from
                    // at most 30 products.
                    JSONArray ary = new JSONArray(json.getString("hydra:member"));
                    int min = 0;
                    // With 30 products, max is 29 and nextInt(29 - 0 + 1) + 0 gives an index from
                    // 0 to 29. The length check on the loop matters: on an empty array, nextInt(0)
                    // would throw.
                    int max = ary.length() - 1;
                    int g = 0;
                    // four random picks from the returned products
                    while (g < 4 && ary.length() > 0) {
                        Random random = new Random();
                        // Each pick is drawn independently, so the same product can be picked more
                        // than once. With a single product, all four slots hold it.
                        int x = random.nextInt(max - min + 1) + min;
                        JSONObject obj = ary.getJSONObject(x);
                        // The store, price range and variants are kept as parsed JSON rather than
                        // flattened, and are passed to SplitCommerceClass.
                        JSONObject ary2 = new JSONObject(obj.getString("store"));
                        JSONArray ary3 = new JSONArray(obj.getString("priceRange"));
                        JSONArray ary4 = new JSONArray(obj.getString("variants"));
                        SplitCommerceClass bc = new SplitCommerceClass(obj.getString("@id"),
                                obj.getString("code"),
                                obj.getString("type"),
                                obj.getString("name"),
                                obj.getString("description"),
                                obj.getString("contentUrl"),
                                ary2,
                                ary3,
                                ary4);
                        // The loop always runs four times when the array is not empty, so this
                        // list ends up with exactly four entries.
                        splitCommerceClasses.add(bc);
                        g++;
                    }
                    // Both adapters are notified because both were attached to their grids before
                    // any items were added.
                    splitCommerceAdapter.notifyDataSetChanged();
                    splitCommerceAdapter2.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On error both grids drop their placeholders. Because no adapter was attached,
                // they are left without product cards.
                recyclerView_split.hideShimmerAdapter();
                recyclerView_split_2.hideShimmerAdapter();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/ld+json");
                return params;
            }
        };
        new DefaultRetryPolicy(0, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        RequestQueue requestQueue = ShareClass.getRequestQueue(getActivity());
        requestQueue.add(request);
    }

    /**
     * Same flow as getSplit, but ordered by popularity, writing into the popular grids, and opened
     * from the "Popular Products" link.
     */
    private void getPopular() {
        JSONObject json = new JSONObject();
        // Only the orderBy value in the query string differs from the other product requests.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, Url.url_pelsavik_app + "commerce/store-products?orderBy=popular&page=1&itemsPerPage=30", json, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject json) {
                recyclerView_popular.setNestedScrollingEnabled(false);
                recyclerView_popular.setHasFixedSize(false);
                popularClasses = new ArrayList<>();
                popularAdapter = new StoreSeeAllAdapter(popularClasses, getActivity());
                recyclerView_popular.setLayoutManager(new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false));
                recyclerView_popular.setAdapter(popularAdapter);

                recyclerView_popular2.setNestedScrollingEnabled(false);
                recyclerView_popular2.setHasFixedSize(false);
                popularClasses2 = new ArrayList<>();
                popularAdapter2 = new StoreSeeAllAdapter(popularClasses2, getActivity());
                recyclerView_popular2.setLayoutManager(new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false));
                recyclerView_popular2.setAdapter(popularAdapter2);
                try {
                    JSONArray ary = new JSONArray(json.getString("hydra:member"));
                    int min = 0;
                    int max = ary.length() - 1;
                    int g = 0;
                    // four random picks from the returned products
                    while (g < 4 && ary.length() > 0) {
                        Random random = new Random();
                        int x = random.nextInt(max - min + 1) + min;
                        JSONObject obj = ary.getJSONObject(x);
                        JSONObject ary2 = new JSONObject(obj.getString("store"));
                        JSONArray ary3 = new JSONArray(obj.getString("priceRange"));
                        JSONArray ary4 = new JSONArray(obj.getString("variants"));
                        SplitCommerceClass bc = new SplitCommerceClass(obj.getString("@id"),
                                obj.getString("code"),
                                obj.getString("type"),
                                obj.getString("name"),
                                obj.getString("description"),
                                obj.getString("contentUrl"),
                                ary2,
                                ary3,
                                ary4);
                        // Four independent random picks from the returned page end up here;
                        // duplicates are possible, as in getSplit.
                        popularClasses.add(bc);
                        g++;
                    }
                    popularAdapter.notifyDataSetChanged();
                    popularAdapter2.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Hides both popular placeholders and leaves the grids without items.
                recyclerView_popular.hideShimmerAdapter();
                recyclerView_popular2.hideShimmerAdapter();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/ld+json");
                return params;
            }
        };
        new DefaultRetryPolicy(0, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        RequestQueue requestQueue = ShareClass.getRequestQueue(getActivity());
        requestQueue.add(request);
    }

    /**
     * Same flow again, with orderBy=recently_sold feeding the recent grids that sit under the
     * "Recently Bought" link.
     */
    private void getRecent() {
        JSONObject json = new JSONObject();
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, Url.url_pelsavik_app + "commerce/store-products?orderBy=recently_sold&page=1&itemsPerPage=30", json, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject json) {
                recyclerView_recent.setNestedScrollingEnabled(false);
                recyclerView_recent.setHasFixedSize(false);
                recentClasses = new ArrayList<>();
                // This assignment replaces the public static recentAdapter each time a response
                // arrives.
                recentAdapter = new StoreSeeAllAdapter(recentClasses, getActivity());
                recyclerView_recent.setLayoutManager(new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false));
                recyclerView_recent.setAdapter(recentAdapter);

                recyclerView_recent2.setNestedScrollingEnabled(false);
                recyclerView_recent2.setHasFixedSize(false);
                recentClasses2 = new ArrayList<>();
                recentAdapter2 = new StoreSeeAllAdapter(recentClasses2, getActivity());
                recyclerView_recent2.setLayoutManager(new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false));
                recyclerView_recent2.setAdapter(recentAdapter2);
                try {
                    JSONArray ary = new JSONArray(json.getString("hydra:member"));
                    int min = 0;
                    int max = ary.length() - 1;
                    int g = 0;
                    // four random picks from the returned products
                    while (g < 4 && ary.length() > 0) {
                        Random random = new Random();
                        int x = random.nextInt(max - min + 1) + min;
                        JSONObject obj = ary.getJSONObject(x);
                        JSONObject ary2 = new JSONObject(obj.getString("store"));
                        JSONArray ary3 = new JSONArray(obj.getString("priceRange"));
                        JSONArray ary4 = new JSONArray(obj.getString("variants"));
                        SplitCommerceClass bc = new SplitCommerceClass(obj.getString("@id"),
                                obj.getString("code"),
                                obj.getString("type"),
                                obj.getString("name"),
                                obj.getString("description"),
                                obj.getString("contentUrl"),
                                ary2,
                                ary3,
                                ary4);
                        // The empty-array guard on the loop also protects this section from
                        // nextInt(0).
                        recentClasses.add(bc);
                        g++;
                    }
                    recentAdapter.notifyDataSetChanged();
                    recentAdapter2.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                recyclerView_recent.hideShimmerAdapter();
                recyclerView_recent2.hideShimmerAdapter();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/ld+json");
                return params;
            }
        };
        new DefaultRetryPolicy(0, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        RequestQueue requestQueue = ShareClass.getRequestQueue(getActivity());
        requestQueue.add(request);
    }

    /**
     * Loads banners into the ViewPager with a dot indicator. The banner section is hidden when the
     * server returns no banners, or none with publish equal to "1".
     */
    private void getBanner() {
        // The list is created before the request is sent and is filled only from inside its
        // callback.
        bannerClassList = new ArrayList<>();
        JSONObject json = new JSONObject();
        // pagination=false asks for all banners in one response, and the code below relies on that
        // because it reads the whole array at once.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, Url.url_pelsavik_app + "commerce/banners?pagination=false", json, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject json) {

                try {
                    JSONArray ary = new JSONArray(json.getString("hydra:member"));
                    // An empty collection hides the whole banner block and skips the adapter
                    // setup, so the ViewPager keeps no adapter.
                    if (ary.length() == 0) {
                        linear_banner.setVisibility(View.GONE);
                    } else {
                        linear_banner.setVisibility(View.VISIBLE);
                        // The visible dot count is capped at 10 and is based on every returned
                        // banner, published or not. For example, 15 banners give 10 dots and 7
                        // give 7; with 5 or fewer, setVisibleDotCounts is not called at all.
                        if (ary.length() > 10) {
                            dotsIndicator.setVisibleDotCounts(10);
                        } else if (ary.length() > 5) {
                            dotsIndicator.setVisibleDotCounts(ary.length());
                        }
                        for (int g = 0; g < ary.length(); g++) {
                            JSONObject obj = ary.getJSONObject(g);
                            // getString coerces a numeric publish value to text, so both 1 and "1"
                            // pass. Any other value leaves the banner out of the list and out of
                            // the page count.
                            if (obj.getString("publish").equals("1")) {
                                // The last two constructor arguments are always passed as empty
                                // strings.
                                BannerClass bc = new BannerClass(obj.getString("id"),
                                        obj.getString("title"),
                                        obj.getString("image"),
                                        obj.getString("intent_link"),
                                        obj.getString("website_url"),
                                        obj.getString("inapp"),
                                        obj.getString("publish"),
                                        "", "");
                                bannerClassList.add(bc);
                            }
                        }
                        // The page count uses only the published banners kept by the filter above.
                        dotsIndicator.setNoOfPages(bannerClassList.size());
                        // If banners arrived but none is published, the block is hidden again
                        // after it was set visible above.
                        if (bannerClassList.isEmpty()) {
                            linear_banner.setVisibility(View.GONE);
                        }
                        // The adapter is built from the filtered list, so the pager pages match
                        // the dot indicator's page count.
                        adapterBanner = new BannerAdapterCommerce(bannerClassList, getActivity());
                        viewPager.setAdapter(adapterBanner);
                        // Only onPageScrolled does any work: it moves the indicator to the current
                        // position on every scroll callback. The other two callbacks are left
                        // empty.
                        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                            private int mCurrentSelectedScreen, mNextSelectedScreen;
                            private boolean checkDirection = false;
                            private static final float thresholdOffset = 0.5f;
                            ArrayList<Integer> comp_ary = new ArrayList<>();

                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                                // The position passed here is the leftmost visible page, so the
                                // indicator follows it while the user drags.
                                dotsIndicator.onPageChange(position);
                            }

                            @Override
                            public void onPageSelected(int page) {

                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            // A failed banner request leaves the block in its layout-defined visibility, with no
            // adapter on the ViewPager.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/ld+json");
                return params;
            }
        };
        new DefaultRetryPolicy(0, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        RequestQueue requestQueue = ShareClass.getRequestQueue(getActivity());
        requestQueue.add(request);
        if (response.banner_response.equals("")){

        }
    }

}
