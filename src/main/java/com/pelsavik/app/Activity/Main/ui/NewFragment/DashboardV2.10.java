package com.pelsavik.app.Activity.Main.ui.NewFragment;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.hrskrs.instadotlib.InstaDotView;
import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.Adapter.BannerAdapter;
import com.pelsavik.app.Adapter.RecentlyAdapter;
import com.pelsavik.app.Class.BannerClass;
import com.pelsavik.app.Class.LockableNestedScrollView;
import com.pelsavik.app.Class.RecentlyClass;
import com.pelsavik.app.Common.PreferenceManagerLogin;
import com.pelsavik.app.Common.PreferenceManagerProfile;
import com.pelsavik.app.Common.PreferenceRecentlyAccessV2;
import com.pelsavik.app.ShareClass;
import com.pelsavik.app.Url.Url;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Dashboard with three banner pagers, each on its own 6000 ms auto-slider, and a horizontal
 * recently-accessed row.
 */
public class DashboardV2 extends Fragment {
    public static Activity activity;

    ViewPager viewPager_banner, viewPager_adapter_new_top;
    private BannerAdapter adapter, adapter2, adapter3;
    private List<BannerClass> tnglist, tnglist2, tnglist3;

    InstaDotView dotsIndicator;

    public static ViewPager viewPager_adapter_new;

    private boolean scrollStarted = true;

    PreferenceManagerLogin session;

    public static Context context;

    /**
     * Each handler is bound to the looper of the thread that creates the fragment, and all slider
     * ticks run there.
     */
    Handler handlers = new Handler();
    Handler handlers_news = new Handler();

    Handler handlers_newsTop = new Handler();

    /**
     * While this is true, every slider skips its page change but keeps its loop running.
     */
    public static boolean view_pager_ontouch;
    /**
     * These are written by getBanner from the published banner counts in each position.
     */
    public static int total_banner_length, total_banner_length_whatsNew, kira_ni_cibai, total_banner_length_top;

    public static List<RecentlyClass> recentlyClasses, recentlyClasses2nd;
    public static RecentlyAdapter adapterRecently;

    public static RecyclerView rv_recently;

    public static LockableNestedScrollView sv;

    /**
     * Rebuilds the recently-accessed row from stored history and the explore list. This is static,
     * so activity, context and rv_recently must already be set before it is called.
     */
    public static void getRecently() {
        recentlyClasses = new ArrayList<>();
        recentlyClasses2nd = new ArrayList<>();
        adapterRecently = new RecentlyAdapter(recentlyClasses, activity, new RecentlyAdapter.onClickJobByMonth() {
            @Override
            public void onClick(RecentlyClass rc) {
                // Clicks are ignored while a dialog is showing.
                if (!MainActivityV2.status_dialog_show) {
                    if (MainActivityV2.array_expore.length() != 0) {
                        for (int i = 0; i < MainActivityV2.array_expore.length(); i++) {
                            try {
                                JSONArray jsonArray = MainActivityV2.array_expore.getJSONObject(i).getJSONArray("items");
                                for (int j = 0; j < jsonArray.length(); j++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(j);
                                    // The break leaves only this group's loop. A link listed in
                                    // more than one group is opened once per group.
                                    if (jsonObject.getString("intentLink").equals(rc.getIntentLink())) {
                                        ShareClass.intentNext(jsonObject.getString("intentLink"), jsonObject.getString("websiteUrl"), jsonObject.getString("inApp"), activity, "");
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

        // Nested scrolling is off so the horizontal list does not take vertical scroll from the
        // outer scroll view.
        rv_recently.setLayoutManager(new SpeedyLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rv_recently.setNestedScrollingEnabled(false);

        rv_recently.setAdapter(adapterRecently);

        PreferenceRecentlyAccessV2 pref = new PreferenceRecentlyAccessV2(activity);

        // With no stored history, the list is built only from explore items marked default. Each
        // gets count "1" and an empty date.
        if (pref.getUserDetails().get("KEY_STATUS") == null) {

            if (MainActivityV2.array_expore.length() != 0) {
                for (int i = 0; i < MainActivityV2.array_expore.length(); i++) {
                    try {
                        JSONArray jsonArray = MainActivityV2.array_expore.getJSONObject(i).getJSONArray("items");
                        for (int j = 0; j < jsonArray.length(); j++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(j);

                            if (jsonObject.getString("isDefault").equals("true")) {
                                RecentlyClass rc = new RecentlyClass(jsonObject.getString("title"), String.valueOf(1), jsonObject.getString("intentLink"), jsonObject.getString("websiteUrl"), "");
                                recentlyClasses.add(rc);
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                // Every default entry has the same count here. The sort is stable, so they keep
                // their order from the explore list.
                Collections.sort(recentlyClasses, new Comparator<RecentlyClass>() {
                    @Override
                    public int compare(RecentlyClass t1, RecentlyClass t2) {
                        return t2.getCount().compareTo(t1.getCount());
                    }
                });

                adapterRecently.notifyDataSetChanged();
            }
        } else {
            // Stored history is a JSON array of objects with name, count, intentLink, websiteUrl
            // and date.
            String data = (String) pref.getUserDetails().get("KEY_STATUS");

            try {
                JSONArray jsonArray = new JSONArray(data);

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    RecentlyClass rc = new RecentlyClass(jsonObject.getString("name"), jsonObject.getString("count"), jsonObject.getString("intentLink"), jsonObject.getString("websiteUrl"), jsonObject.getString("date"));
                    recentlyClasses2nd.add(rc);
                }

                // keep only stored entries whose link still exists in the explore list
                for (int k = 0; k < recentlyClasses2nd.size(); k++) {
                    String link = recentlyClasses2nd.get(k).getIntentLink();
                    String domain = recentlyClasses2nd.get(k).getWebsiteUrl();
                    Boolean true_false = false;
                    // This loop has no try of its own. One malformed explore group ends the whole
                    // stored-history branch, so the adapter is not notified.
                    for (int i = 0; i < MainActivityV2.array_expore.length(); i++) {
                        JSONArray jsonArray1 = MainActivityV2.array_expore.getJSONObject(i).getJSONArray("items");

                        for (int j = 0; j < jsonArray1.length(); j++) {
                            JSONObject jsonObject = jsonArray1.getJSONObject(j);

                            if (jsonObject.getString("intentLink").equals(link)) {
                                true_false = true;
                                break;
                            }
                        }
                    }

                    if (true_false) {
                        RecentlyClass rc = new RecentlyClass(recentlyClasses2nd.get(k).getName(), recentlyClasses2nd.get(k).getCount(), recentlyClasses2nd.get(k).getIntentLink(), recentlyClasses2nd.get(k).getWebsiteUrl(), recentlyClasses2nd.get(k).getDate());
                        recentlyClasses.add(rc);
                    }
                }

                // add default entries that are not yet in the list
                for (int i = 0; i < MainActivityV2.array_expore.length(); i++) {
                    try {
                        JSONArray jsonArray1 = MainActivityV2.array_expore.getJSONObject(i).getJSONArray("items");
                        for (int j = 0; j < jsonArray1.length(); j++) {
                            JSONObject jsonObject = jsonArray1.getJSONObject(j);

                            if (jsonObject.getString("isDefault").equals("true")) {
                                Boolean true_false = false;

                                for (int k = 0; k < recentlyClasses.size(); k++) {
                                    if (recentlyClasses.get(k).getIntentLink().equals(jsonObject.getString("intentLink"))) {
                                        true_false = true;
                                        break;
                                    }
                                }

                                if (!true_false) {
                                    RecentlyClass rc = new RecentlyClass(jsonObject.getString("title"), String.valueOf(1), jsonObject.getString("intentLink"), jsonObject.getString("websiteUrl"), "");
                                    recentlyClasses.add(rc);
                                }
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                Collections.sort(recentlyClasses, new Comparator<RecentlyClass>() {
                    @Override
                    public int compare(RecentlyClass t1, RecentlyClass t2) {
                        // Newest date first, compared as text. Defaults added with an empty date
                        // sort after every dated entry.
                        return t2.getDate().compareTo(t1.getDate());
                    }
                });

                adapterRecently.notifyDataSetChanged();
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Gets the user id for the banner request, either from the cached profile or from users/me.
     */
    private void getProfileBanner() {
        String id_user = (String) session.getUserDetails().get("token");
        PreferenceManagerProfile session_profile = new PreferenceManagerProfile(context);

        // Fetch the profile only when none is cached; otherwise take the banner user id from the
        // cached JSON.
        if (session_profile.getUserDetails().get("KEY_JSON") == null) {
            StringRequest getJabatanRequest = new StringRequest(Request.Method.GET, Url.url_pelsavik_app + "users/me", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        // The raw response is cached before parsing. A body that fails to parse is
                        // still stored, and later runs read it from the cache instead of fetching
                        // again.
                        session_profile.createLoginSession(response);

                        JSONObject jsonResponse = new JSONObject(response);

                        getBanner(jsonResponse.getString("id"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Both counts run after every successful profile response, even if the id
                    // could not be read. The cached-profile path does not call them.
                    getCountDashboard();
                    getCountSaddah();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // If the profile request fails, banners are loaded for user id "2".
                    getBanner("2");
                }
            }) {

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {

                    HashMap<String, String> headers = new HashMap<String, String>();
                    // The login token is sent with a "bearer " prefix.
                    headers.put("Authorization", "bearer " + id_user);
                    headers.put("Accept", "application/json");
                    return headers;
                }

                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    HashMap<String, String> params = new HashMap<String, String>();
                    return params;
                }

            };

            Volley.newRequestQueue(getActivity()).add(getJabatanRequest);
        } else {
            String data = (String) session_profile.getUserDetails().get("KEY_JSON");
            try {
                JSONObject jsonObject = new JSONObject(data);
                getBanner(jsonObject.getString("id"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fetches banners for the given user id, splits them by position into three pagers, and starts
     * one auto-slider for each.
     */
    private void getBanner(String id_user) {
        tnglist = new ArrayList<>();
        tnglist2 = new ArrayList<>();
        tnglist3 = new ArrayList<>();

        StringRequest getJabatanRequest = new StringRequest(Request.Method.GET, Url.url_pelsavik_web + "json-app-banner?uid=" + id_user + "&device=android&lang=en", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // "banner" is read as text and parsed again, so both a JSON array and a string
                    // holding one are accepted.
                    JSONArray json = new JSONArray(jsonObject.getString("banner"));
                    int count = 0, count_whatsNew = 0, kira_top = 0;
                    for (int i = 0; i < json.length(); i++) {
                        JSONObject jsonx = json.getJSONObject(i);

                        // Only published banners are kept. Position "1" goes to the main pager,
                        // "0" to what's new and "2" to the top pager, and any other position is
                        // dropped.
                        if (jsonx.getString("publish").equals("1")) {
                            if (jsonx.getString("position").equals("1")) {
                                count += 1;

                                BannerClass tann = new BannerClass(jsonx.getString("id"), jsonx.getString("title"),
                                        jsonx.getString("image"), jsonx.getString("intent_link")
                                        , jsonx.getString("website_url"), jsonx.getString("inapp"), jsonx.getString("publish"), jsonx.getString("description"), jsonx.getString("position"));

                                tnglist.add(tann);
                            } else if (jsonx.getString("position").equals("0")) {
                                count_whatsNew += 1;

                                BannerClass tann = new BannerClass(jsonx.getString("id"), jsonx.getString("title"),
                                        jsonx.getString("image"), jsonx.getString("intent_link")
                                        , jsonx.getString("website_url"), jsonx.getString("inapp"), jsonx.getString("publish"), jsonx.getString("description"), jsonx.getString("position"));

                                tnglist2.add(tann);
                            } else if (jsonx.getString("position").equals("2")) {
                                kira_top += 1;

                                BannerClass tann = new BannerClass(jsonx.getString("id"), jsonx.getString("title"),
                                        jsonx.getString("image"), jsonx.getString("intent_link")
                                        , jsonx.getString("website_url"), jsonx.getString("inapp"), jsonx.getString("publish"), jsonx.getString("description"), jsonx.getString("position"));

                                tnglist3.add(tann);
                            }

                        }

                    }
                    // Show at most 10 dots even when there are more pages. The page count itself
                    // is not capped.
                    if (count > 10) {
                        dotsIndicator.setVisibleDotCounts(10);
                    } else {
                        dotsIndicator.setVisibleDotCounts(count);
                    }
                    dotsIndicator.setNoOfPages(count);
                    adapter = new BannerAdapter(tnglist, getActivity());
                    viewPager_banner.setAdapter(adapter);

                    viewPager_banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        private static final float thresholdOffset = 0.5f;
                        private int mCurrentSelectedScreen;
                        private int mNextSelectedScreen;
                        private boolean checkDirection = false;
                        ArrayList<Integer> comp_ary = new ArrayList<Integer>();

                        @Override
                        public void onPageScrolled(int i, float positionOffset, int positionOffsetPixels) {

                            dotsIndicator.onPageChange(i);
                        }

                        @Override
                        public void onPageSelected(int i) {

                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {


                            // This flag is shared by all three pagers. Tracing from its initial
                            // true: dragging re-enables the scroll view, the settling that follows
                            // disables it, and idle re-enables it. So vertical scrolling is locked
                            // only while a page settles.
                            if (!scrollStarted && state == ViewPager.SCROLL_STATE_SETTLING) {
                                scrollStarted = true;
                                checkDirection = true;

                                sv.setEnabled(false);
                            } else {
                                scrollStarted = false;

                                sv.setEnabled(true);
                            }
                        }
                    });

                    total_banner_length = count;
                    total_banner_length_whatsNew = count_whatsNew;
                    total_banner_length_top = kira_top;
                    // Only the main and top pagers are hidden when empty. The what's-new pager
                    // keeps its visibility whatever its count.
                    if (total_banner_length == 0) {
                        viewPager_banner.setVisibility(View.GONE);
                    } else {
                        viewPager_banner.setVisibility(View.VISIBLE);
                    }

                    if (total_banner_length_top == 0) {
                        viewPager_adapter_new_top.setVisibility(View.GONE);
                    } else {
                        viewPager_adapter_new_top.setVisibility(View.VISIBLE);
                    }

                    // The three sliders start before the second and third pagers get their
                    // adapters. Their first tick is 6000 ms away, and the adapters are set later
                    // in this same callback.
                    startAutoSlider(count);
                    startAutoSliderNews(count_whatsNew);
                    startAutoSliderNewsTop(kira_top);

                    adapter2 = new BannerAdapter(tnglist2, getActivity());
                    viewPager_adapter_new.setAdapter(adapter2);

                    viewPager_adapter_new.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        private static final float thresholdOffset = 0.5f;
                        private int mCurrentSelectedScreen;
                        private int mNextSelectedScreen;
                        private boolean checkDirection = false;
                        ArrayList<Integer> comp_ary = new ArrayList<Integer>();

                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int i) {

                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {
                            if (!scrollStarted && state == ViewPager.SCROLL_STATE_SETTLING) {
                                scrollStarted = true;
                                checkDirection = true;

                                sv.setEnabled(false);
                            } else {
                                scrollStarted = false;

                                sv.setEnabled(true);
                            }
                        }
                    });


                    adapter3 = new BannerAdapter(tnglist3, getActivity());
                    viewPager_adapter_new_top.setAdapter(adapter3);

                    viewPager_adapter_new_top.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        private static final float thresholdOffset = 0.5f;
                        private int mCurrentSelectedScreen;
                        private int mNextSelectedScreen;
                        private boolean checkDirection = false;
                        ArrayList<Integer> comp_ary = new ArrayList<Integer>();

                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int i) {

                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {
                            if (!scrollStarted && state == ViewPager.SCROLL_STATE_SETTLING) {
                                scrollStarted = true;
                                checkDirection = true;

                                sv.setEnabled(false);
                            } else {
                                scrollStarted = false;

                                sv.setEnabled(true);
                            }
                        }
                    });

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();

                // The banner endpoint is asked for JSON-LD.
                headers.put("Accept", "application/ld+json");
                return headers;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<String, String>();
                return params;
            }

        };

        Volley.newRequestQueue(getActivity()).add(getJabatanRequest);
    }

    /**
     * Moves the main banner pager forward every 6000 ms. A count of 0 starts nothing.
     */
    private void startAutoSlider(final int count) {
        if (count != 0) {
            final Runnable r = new Runnable() {
                public void run() {
                    if (!view_pager_ontouch) {
                        int i = viewPager_banner.getCurrentItem();

                        // Wrap to the first page by setting i to -1 so the shared i + 1 below
                        // gives 0. With 4 pages the order is 0, 1, 2, 3, 0.
                        if (i + 1 >= count) {
                            i = -1;

                            // On wrap the dots are reset: 10 visible above 10 pages, all of them
                            // for 7 to 10. For 6 or fewer, the visible count set when the banners
                            // loaded stays.
                            if (count > 10) {
                                dotsIndicator.setVisibleDotCounts(10);
                            } else if (count > 6) {
                                dotsIndicator.setVisibleDotCounts(count);
                            }

                            dotsIndicator.setNoOfPages(count);
                        }

                        viewPager_banner.setCurrentItem(i + 1, true);
                    }

                    // The loop always reschedules itself, even while a pager is touched. A touched
                    // tick only skips the page change. Each call of this method starts one more
                    // loop on the same handler.
                    handlers.postDelayed(this, 6000);
                }
            };
            handlers.postDelayed(r, 6000);
        }
    }

    /**
     * Same 6000 ms loop for the what's-new pager, wrapping to page 0 after its last page.
     */
    private void startAutoSliderNews(final int count_whatsNew) {
        if (count_whatsNew != 0) {
            final Runnable r_news = new Runnable() {
                public void run() {
                    if (!view_pager_ontouch) {
                        int i_news = viewPager_adapter_new.getCurrentItem();

                        if (i_news + 1 >= count_whatsNew) {
                            i_news = -1;
                        }

                        viewPager_adapter_new.setCurrentItem(i_news + 1, true);
                    }

                    handlers_news.postDelayed(this, 6000);
                }
            };

            handlers_news.postDelayed(r_news, 6000);
        }
    }

    /**
     * Moves the top pager every 6000 ms, using the static tick counter to decide when to wrap.
     */
    private void startAutoSliderNewsTop(final int count_whatsNew) {
        if (count_whatsNew != 0) {
            final Runnable r_news = new Runnable() {
                public void run() {
                    if (!view_pager_ontouch) {
                        // The next page is always current plus one. Only the tick counter below
                        // decides when to go back to the start.
                        int i_news = viewPager_adapter_new_top.getCurrentItem() + 1;

                        // wraps back to the first page once the tick counter passes the page count
                        ++kira_ni_cibai;

                        // The tick counter is separate from the page the pager shows, so a manual
                        // swipe does not move the wrap point. With 3 pages, ticks 1 to 3 each ask
                        // for the next page, and tick 4 resets the counter and jumps to page 0.
                        if (kira_ni_cibai > count_whatsNew) {
                            kira_ni_cibai = 0;

                            i_news = 0;
                        }

                        viewPager_adapter_new_top.setCurrentItem(i_news, true);
                    }

                    handlers_newsTop.postDelayed(this, 6000);
                }
            };

            handlers_newsTop.postDelayed(r_news, 6000);
        }
    }

}
