/*
 * Shows a video dashboard made of a looping highlight carousel, a "continue watching" row rebuilt
 * from preferences, a horizontal category strip and a list of categories with their videos.
 * Startup resolves the profile first. The user id comes from a cached profile JSON or from a GET
 * to users/me, and only after that step are the highlight and category-strip POSTs sent, each
 * carrying that user id or, failing it, the device id. A successful strip response, and every
 * later tap on a strip entry, triggers the categories-videos POST that fills the lower list. The
 * shared user_id field, the lists and the loading dialog tie these callbacks together, while a
 * handler advances the carousel every 10 seconds unless a drag is under way.
 */
package com.pelsavik.app.Activity.Main.ui.NoorTv;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.Adapter.NoorTVHighlightAdapter;
import com.pelsavik.app.Adapter.SeeAllCategoriesTvAdapter;
import com.pelsavik.app.Adapter.TVCategoriesAdapter;
import com.pelsavik.app.Adapter.TVCategoriesSubAdapter;
import com.pelsavik.app.Class.LoadingDialogV2;
import com.pelsavik.app.Class.NoorTVHighlightClass;
import com.pelsavik.app.Class.TVCategoriesAllClass;
import com.pelsavik.app.Class.TVCategoriesClass;
import com.pelsavik.app.Class.TVCategoriesSubClass;
import com.pelsavik.app.Common.PreferenceLanguage;
import com.pelsavik.app.Common.PreferenceManagerLogin;
import com.pelsavik.app.Common.PreferenceManagerProfile;
import com.pelsavik.app.Common.PreferenceTV;
import com.pelsavik.app.R;
import com.pelsavik.app.ShareClass;
import com.pelsavik.app.Url.Url;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter;
import com.yarolegovich.discretescrollview.transform.Pivot;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity whose annotated view fields are filled by ButterKnife.bind in onCreate, so they stay
 * null until that call has run.
 */
public class DashboardTv extends AppCompatActivity{
    @BindView(R.id.imageView_back)
    ImageView imageView_back;
    @BindView(R.id.imageView_history)
    ImageView imageView_history;
    @BindView(R.id.imageView_search)
    ImageView imageView_search;
    @BindView(R.id.picker)
    DiscreteScrollView picker;
    @BindView(R.id.rv_continue)
    ShimmerRecyclerView rv_continue;
    @BindView(R.id.rv_categories)
    ShimmerRecyclerView rv_categories;
    @BindView(R.id.rv_categories_details)
    RecyclerView rv_categories_details;
    @BindView(R.id.linear_hidden)
    LinearLayout linear_hidden;

    /**
     * Adapter and backing list for the continue-watching row; onResume replaces both on every
     * resume.
     */
    private TVCategoriesSubAdapter adapter;
    private List<TVCategoriesSubClass> list;
    /**
     * Adapter and list for the vertical list of categories with their videos; each getCategories
     * call creates them anew.
     */
    private TVCategoriesAdapter adapterCategories;
    private List<TVCategoriesClass> listCategories;
    /**
     * Adapter and list for the horizontal category strip; after a successful response, the first
     * element is the "All" entry with id "-1" added ahead of the server's categories.
     */
    private SeeAllCategoriesTvAdapter adapterAllCategories;
    private List<TVCategoriesAllClass> listAllCategories;

    /**
     * An empty user_id makes every list request send "did" instead of "uid"; device_id is built in
     * onCreate as "android:" followed by the secure ANDROID_ID.
     */
    String user_id = "", device_id = "";
    /**
     * current_page is sent as "page" in highlight requests and stays 1 here. total_page keeps
     * last_page from the latest highlight response. position_first numbers highlights across every
     * response, since nothing here resets it, so two responses of 3 items give positions 1 to 6.
     */
    int current_page = 1, total_page = -1, position_first = 0;
    /**
     * total_length is set to the item count of the latest getHighlightAdapter response.
     */
    int auto_scroll_position = 0, total_length = 0;

    PreferenceManagerLogin session;

    /**
     * The highlight adapter is wrapped by wrapper, an InfiniteScrollAdapter, so the picker sees a
     * looping sequence and the auto slider can keep scrolling past the last highlight.
     */
    NoorTVHighlightAdapter adapterHighlight;
    List<NoorTVHighlightClass> listHighlight;
    InfiniteScrollAdapter wrapper;

    /**
     * Shown before the first requests and again before each category switch; every response and
     * error listener dismisses it, so whichever request finishes first hides it.
     */
    LoadingDialogV2 loadingDialogV2;

    /**
     * Runs the self-reposting auto-slide runnable that startAutoSlider posts.
     */
    Handler handlers = new Handler();
    /**
     * Set by the picker's touch listener while a drag moves and cleared on release or cancel;
     * while it is true, the auto slider skips its scroll but still reschedules itself.
     */
    boolean slider_touch = false;

    @Override
    public void onBackPressed() {
        // Opens MainActivityV2 with CLEAR_TOP and SINGLE_TOP, so an existing instance in the task
        // is reused and the activities above it are cleared rather than a new copy being stacked.
        Intent back = new Intent(getApplicationContext(), MainActivityV2.class);
        back.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(back);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

    }

    @Override
    public void onStop() {
        super.onStop();
        // Drops pending messages with code 0 from the slider handler when the screen stops;
        // onResume calls startAutoSlider again when the screen returns.
        if(handlers != null){
            handlers.removeMessages(0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard_tv);
        // Binding must come before any listener setup below, because every @BindView field is null
        // until then.
        ButterKnife.bind(this);

        session = new PreferenceManagerLogin(getApplicationContext());
        // device_id is the fallback identity sent as "did" whenever no user id is known.
        device_id =  "android:" + Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        loadingDialogV2 = new LoadingDialogV2(this);
        // The dialog draws over a transparent window background and cannot be dismissed with back,
        // so only the request callbacks close it.
        loadingDialogV2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialogV2.setCancelable(false);

        imageView_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        imageView_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent iMenu = new Intent(DashboardTv.this, SearchTv.class);
                startActivity(iMenu);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        imageView_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent iMenu = new Intent(DashboardTv.this, HistoryTv.class);
                startActivity(iMenu);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        // With slide-on-fling off, a fling moves the picker one item instead of sliding through
        // several.
        picker.setSlideOnFling(false);
        picker.addScrollStateChangeListener(new DiscreteScrollView.ScrollStateChangeListener<RecyclerView.ViewHolder>() {

            @Override
            public void onScrollStart(@NonNull RecyclerView.ViewHolder currentItemHolder, int adapterPosition) {

            }

            @Override
            public void onScrollEnd(@NonNull RecyclerView.ViewHolder currentItemHolder, int adapterPosition) {

            }

            @Override
            public void onScroll(float scrollPosition, int currentPosition, int newPosition, @Nullable RecyclerView.ViewHolder currentHolder, @Nullable RecyclerView.ViewHolder newCurrent) {
            }
        });

        // Pause the auto slider while the user drags the highlight picker
        picker.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int action = motionEvent.getAction();

                // 1 is MotionEvent.ACTION_UP, 3 is ACTION_CANCEL and 2 is ACTION_MOVE. Any other action leaves the
                // flag as it was. Returning false lets the picker still receive the event and
                // scroll itself.
                if (action == 1 || action == 3) {
                    slider_touch = false;
                } else if (action == 2) {
                    slider_touch = true;
                }
                return false;
            }
        });

        // The dialog stays up until the first list request answers; even when the profile lookup
        // fails, its failure paths still start both list requests, so the dialog is not left open
        // by that step.
        loadingDialogV2.show();
        getProfile();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The continue-watching row is rebuilt 1500 ms after each resume from the JSON array
        // stored under KEY_ARRAY; this local handler is not the handlers field, so onStop does not
        // cancel the delayed rebuild.
        PreferenceTV sessionTV = new PreferenceTV(getApplicationContext());
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                // A missing key hides the row; a stored but empty array hides it further below.
                if(sessionTV.getUserDetails().get("KEY_ARRAY") == null){
                    linear_hidden.setVisibility(View.GONE);
                }else {
                    linear_hidden.setVisibility(View.VISIBLE);
                    String arrayJson = sessionTV.getUserDetails().get("KEY_ARRAY");
                    list = new ArrayList<>();
                    // Tapping an item opens VideoDetailsActivity with the video id plus its saved
                    // seek position under "seekto".
                    adapter = new TVCategoriesSubAdapter(list, DashboardTv.this,
                            new TVCategoriesSubAdapter.onClickJobByMonth() {
                                @Override
                                public void onClick(TVCategoriesSubClass itemRowIklan) {
                                    Intent iMenu = new Intent(DashboardTv.this, VideoDetailsActivity.class);
                                    iMenu.putExtra("video_id", itemRowIklan.getId());
                                    iMenu.putExtra("seekto", itemRowIklan.getSeekPositon());
                                    startActivity(iMenu);
                                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                }
                            });

                    LinearLayoutManager horizontalLayoutManager
                            = new LinearLayoutManager(DashboardTv.this, LinearLayoutManager.HORIZONTAL, false);
                    rv_continue.setLayoutManager(horizontalLayoutManager);
                    rv_continue.setAdapter(adapter);

                    try {
                        // Each stored element needs the keys id, title, thumbnail, mSeekPosition,
                        // category_name and duration, because getString throws JSONException on a
                        // missing key and the catch rethrows it as a RuntimeException on the main
                        // thread.
                        JSONArray array = new JSONArray(arrayJson);
                        if (array.length() == 0) {
                            linear_hidden.setVisibility(View.GONE);
                        } else {
                            linear_hidden.setVisibility(View.VISIBLE);
                        }

                        // Most recently watched first
                        for (int a = array.length() - 1; a >= 0; a--) {
                            JSONObject jsonObject = array.getJSONObject(a);

                            // The empty strings fill the constructor slots for which the stored
                            // history has no data.
                            TVCategoriesSubClass itemRowIklan = new TVCategoriesSubClass(jsonObject.getString("id"),
                                    jsonObject.getString("title"), "", jsonObject.getString("thumbnail"),
                                    "", jsonObject.getString("mSeekPosition"), jsonObject.getString("category_name"),
                                    jsonObject.getString("duration"), "");
                            list.add(itemRowIklan);
                        }

                        adapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }, 1500);

        // A new slider runnable is posted on each resume, starting 10 seconds from now.
        startAutoSlider();
    }

    private void getProfile() {
        // The stored login token goes into the users/me Authorization header behind a lower-case
        // "bearer" prefix.
        String token = session.getUserDetails().get("token");
        PreferenceManagerProfile session_profile = new PreferenceManagerProfile(getApplicationContext());
        // The network is only used when no profile JSON is cached. The raw response is cached
        // once its id has been read, so later launches take the else branch.
        if (session_profile.getUserDetails().get("KEY_JSON") == null) {
            // Request a string response from the provided URL.
            StringRequest stringRequest = new StringRequest(Request.Method.GET, Url.url_pelsavik_app + "users/me",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                getProfileDetailsAPI(jsonObject);
                                // If getProfileDetailsAPI throws, control reaches the catch before
                                // this line, so a response without "id" is never cached and the
                                // next launch asks the network again.
                                session_profile.createLoginSession(response);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                getHighlightAdapter();
                                getAllCategories(-11);
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // A network error or the 10 s timeout on users/me still loads both lists,
                    // sending the device id because user_id stays empty.
                    getHighlightAdapter();
                    getAllCategories(-11);
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("Authorization", "bearer " + token);
                    params.put("Accept", "application/json");
                    return params;
                }

                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();
                    return params;
                }
            };
            // A 10 s timeout bounds the wait on the connection. Zero retries means each
            // request is attempted exactly once.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 0, 1f));

            // Add the request to the RequestQueue.
            RequestQueue queue = ShareClass.getRequestQueue(getApplicationContext());
            queue.add(stringRequest);
        } else {
            // The cached path runs synchronously, so with a stored profile the list requests are
            // sent from within onCreate itself.
            String profile_json = session_profile.getUserDetails().get("KEY_JSON");
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(profile_json);
                getProfileDetailsAPI(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
                getHighlightAdapter();
                getAllCategories(-11);
            }
        }
    }

    /**
     * A profile without an "id" throws here before either list request is sent, and the callers
     * then send both list requests without a user id.
     */
    private void getProfileDetailsAPI(JSONObject response) throws JSONException {
        user_id = response.getString("id");

        getHighlightAdapter();
        getAllCategories(-11);
    }

    private void getHighlightAdapter(){
        // A fresh list, adapter and wrapper replace any earlier ones before the request goes out,
        // so the picker is empty until the response fills listHighlight.
        listHighlight = new ArrayList<>();
        // Tapping a highlight opens VideoDetailsActivity with only the video id, without the seek
        // position the continue row passes.
        adapterHighlight = new NoorTVHighlightAdapter(picker, listHighlight, this, new NoorTVHighlightAdapter.onClickJobByMonth() {
            @Override
            public void onClick(NoorTVHighlightClass itemRowIklan) {
                Intent iMenu = new Intent(DashboardTv.this, VideoDetailsActivity.class);
                iMenu.putExtra("video_id", itemRowIklan.getId());
                startActivity(iMenu);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        wrapper = InfiniteScrollAdapter.wrap(adapterHighlight);
        picker.setAdapter(wrapper);
        // The centred item is drawn at up to 1.3 times its size and items moving away shrink
        // toward 0.6, both scaled about their centres.
        picker.setItemTransformer(new ScaleTransformer.Builder()
                .setMaxScale(1.3f)
                .setMinScale(0.6f)
                .setPivotX(Pivot.X.CENTER)
                .setPivotY(Pivot.Y.CENTER)
                .build());

        JSONObject postData = new JSONObject();
        PreferenceLanguage sessionLanguage = new PreferenceLanguage(getApplicationContext());
        // With no stored language this is null, and Android's JSONObject.put removes a key given a
        // null value, so "lang" is then absent from the body.
        String current_language = sessionLanguage.getUserDetails().get("KEY_LANGUAGE");

        try {
            // The body carries either uid or did, never both, depending on whether
            // getProfileDetailsAPI has set user_id.
            if (user_id.equals("")){
                postData.put("did", device_id);
                postData.put("lang", current_language);
            }else {
                postData.put("uid", user_id);
                postData.put("lang", current_language);
            }

            postData.put("page", current_page);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                Url.url_pelsavik_integrate_api + "noortv/highlight", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                loadingDialogV2.dismiss();

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // "success" is read with getString, so both a JSON boolean true and the string
                    // "true" pass this check.
                    if (jsonObject.getString("success").equals("true")) {
                        // The payload is paged: "data" is an object whose own "data" field holds
                        // the items and whose last_page is copied into total_page.
                        JSONObject dataParent = new JSONObject(jsonObject.getString("data"));
                        JSONArray array = new JSONArray(dataParent.getString("data"));

                        total_length = array.length();
                        total_page = dataParent.getInt("last_page");

                        for (int a = 0; a < array.length(); a++) {
                            position_first++;
                            JSONObject jsonObject2 = array.getJSONObject(a);

                            // Each highlight gets the next position_first number and starts with
                            // its boolean flag set to false.
                            NoorTVHighlightClass itemRowIklan = new NoorTVHighlightClass(position_first, jsonObject2.getString("id"),
                                    jsonObject2.getString("thumbnail"), false, jsonObject2.getString("is_premium"));
                            listHighlight.add(itemRowIklan);
                        }
                        adapterHighlight.notifyDataSetChanged();
                    } else {
                        // The toast covers only a "success" value other than "true"; a malformed
                        // body only prints a stack trace, leaving the picker empty.
                        Toast.makeText(getApplicationContext(),"error getHighlightAdapter", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network failure only closes the dialog, so the carousel stays empty with no
                // message.
                loadingDialogV2.dismiss();
            }
        }) {
            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public byte[] getBody() {
                try {
                    // The body is the UTF-8 bytes of postData as filled above; getBodyContentType
                    // and the Content-Type header both declare it as JSON.
                    return postData == null ? null : postData.toString().getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", postData.toString(), "utf-8");
                    return null;
                }
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("accept", "application/json");
                params.put("Content-Type", "application/json");
                // The integrate-API calls authenticate with the fixed Url.token_wills rather than
                // the user's login token.
                params.put("Authorization", "Bearer " + Url.token_wills);
                return params;
            }
        };

        // Add the request to the RequestQueue.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 0, 1f));
        RequestQueue requestQueueSingleton = ShareClass.getRequestQueue(getApplicationContext());
        requestQueueSingleton.add(stringRequest);
    }

    private void startAutoSlider() {
        // Every 10 s the runnable scrolls the picker by its own width and then reposts itself, so
        // the chain keeps running until its messages are removed from handlers; a drag in progress
        // skips only the scroll.
        Runnable runnable = new Runnable() {
            public void run() {
                if (!slider_touch) {
                    picker.smoothScrollBy(picker.getWidth(), 0);
                }
                handlers.postDelayed(this, 10000);// slide every 10 sec
            }
        };
        handlers.postDelayed(runnable, 10000);
    }

    /**
     * Sends the same highlight request as getHighlightAdapter but appends to the existing
     * listHighlight and adapterHighlight instead of recreating them, and leaves total_length
     * untouched, so getHighlightAdapter must have run first for those fields to be non-null.
     */
    private void getHighlightAdapter2() {
        JSONObject postData = new JSONObject();
        PreferenceLanguage sessionLanguage = new PreferenceLanguage(getApplicationContext());
        String current_language = sessionLanguage.getUserDetails().get("KEY_LANGUAGE");

        try {
            if (user_id.equals("")){
                postData.put("did", device_id);
                postData.put("lang", current_language);
            }else {
                postData.put("uid", user_id);
                postData.put("lang", current_language);
            }

            postData.put("page", current_page);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                Url.url_pelsavik_integrate_api + "noortv/highlight", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                loadingDialogV2.dismiss();

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("success").equals("true")) {
                        JSONObject dataParent = new JSONObject(jsonObject.getString("data"));
                        JSONArray array = new JSONArray(dataParent.getString("data"));
                        total_page = dataParent.getInt("last_page");

                        for (int a = 0; a < array.length(); a++) {
                            position_first++;
                            JSONObject jsonObject2 = array.getJSONObject(a);

                            NoorTVHighlightClass itemRowIklan = new NoorTVHighlightClass(position_first, jsonObject2.getString("id"),
                                    jsonObject2.getString("thumbnail"), false, jsonObject2.getString("is_premium"));
                            listHighlight.add(itemRowIklan);
                        }
                        adapterHighlight.notifyDataSetChanged();
                    } else {
                        Toast.makeText(getApplicationContext(),"error getHighlightAdapter", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loadingDialogV2.dismiss();
            }
        }) {
            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public byte[] getBody() {
                try {
                    return postData == null ? null : postData.toString().getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", postData.toString(), "utf-8");
                    return null;
                }
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("accept", "application/json");
                params.put("Content-Type", "application/json");
                params.put("Authorization", "Bearer " + Url.token_wills);
                return params;
            }
        };

        // Add the request to the RequestQueue.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 0, 1f));
        RequestQueue requestQueueSingleton = ShareClass.getRequestQueue(getApplicationContext());
        requestQueueSingleton.add(stringRequest);
    }

    private void getCategories(String category_id) {
        // A new list and adapter replace the previous ones on every call, so any earlier rows
        // disappear until this response arrives.
        listCategories = new ArrayList<>();
        // Taps on a category row are ignored here because the listener body is empty.
        adapterCategories = new TVCategoriesAdapter(listCategories, this, new TVCategoriesAdapter.onClickJobByMonth() {
            @Override
            public void onClick(TVCategoriesClass itemRowIklan) {
            }
        });

        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_categories.setLayoutManager(horizontalLayoutManager);
        rv_categories.setAdapter(adapterCategories);

        JSONObject postData = new JSONObject();
        PreferenceLanguage sessionLanguage = new PreferenceLanguage(getApplicationContext());
        String current_language = sessionLanguage.getUserDetails().get("KEY_LANGUAGE");

        try {
            if (user_id.equals("")){
                postData.put("did", device_id);
                postData.put("lang", current_language);
            }else {
                postData.put("uid", user_id);
                postData.put("lang", current_language);
            }

            // display_video_number is fixed at 4 for every category request.
            postData.put("display_video_number", 4);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                Url.url_pelsavik_integrate_api + "noortv/categories-videos", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                loadingDialogV2.dismiss();

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("success").equals("true")) {
                        JSONArray array = new JSONArray(jsonObject.getString("data"));

                        for (int a = 0; a < array.length(); a++) {
                            JSONObject jsonObject2 = array.getJSONObject(a);

                            // With "all", every category is kept and given "1" as its fourth
                            // constructor value; otherwise only the category whose string id
                            // equals category_id is kept, with that id as the value. For example,
                            // category_id "5" against ids 3, 5 and 7 keeps only the entry for 5.
                            if (category_id.equals("all")){
                                // "videos" is parsed from its string form into a JSONArray and
                                // handed to the row unchanged.
                                JSONArray arrayVideos = new JSONArray(jsonObject2.getString("videos"));
                                TVCategoriesClass itemRowIklan = new TVCategoriesClass(jsonObject2.getString("id"),
                                        jsonObject2.getString("title"), jsonObject2.getString("enabled"), "1", arrayVideos);
                                listCategories.add(itemRowIklan);
                            }else {
                                if (jsonObject2.getString("id").equals(category_id)) {
                                    JSONArray arrayVideos = new JSONArray(jsonObject2.getString("videos"));
                                    TVCategoriesClass itemRowIklan = new TVCategoriesClass(jsonObject2.getString("id"),
                                            jsonObject2.getString("title"), jsonObject2.getString("enabled"), category_id, arrayVideos);
                                    listCategories.add(itemRowIklan);
                                }
                            }
                        }
                        adapterCategories.notifyDataSetChanged();
                    } else {
                        // Only a non-"true" success value shows this toast; JSON errors are
                        // printed and leave the list as cleared above.
                        Toast.makeText(getApplicationContext(),"error getCategories", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loadingDialogV2.dismiss();
            }
        }) {
            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public byte[] getBody() {
                try {
                    return postData == null ? null : postData.toString().getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", postData.toString(), "utf-8");
                    return null;
                }
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("accept", "application/json");
                params.put("Content-Type", "application/json");
                params.put("Authorization", "Bearer " + Url.token_wills);
                return params;
            }
        };

        // Add the request to the RequestQueue.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 0, 1f));
        RequestQueue requestQueueSingleton = ShareClass.getRequestQueue(getApplicationContext());
        requestQueueSingleton.add(stringRequest);
    }

    private void getAllCategories(int category_ids) {
        // Builds the horizontal strip: a new adapter over an empty list, laid out as a single-row
        // horizontal grid, then filled by the noortv/categories response.
        listAllCategories = new ArrayList<>();
        adapterAllCategories = new SeeAllCategoriesTvAdapter(listAllCategories, this, new SeeAllCategoriesTvAdapter.onClickJobByMonth() {
            @Override
            public void onClick(TVCategoriesAllClass itemRowIklan) {
                // A tap clears every entry's click flag, marks the tapped one and reloads the
                // lower list for it, so at most one strip entry is marked after any tap.
                for (int a = 0; a < listAllCategories.size(); a++) {
                    listAllCategories.get(a).setStatus_click(false);
                }
                adapterAllCategories.notifyDataSetChanged();

                itemRowIklan.setStatus_click(true);
                adapterAllCategories.notifyDataSetChanged();

                // The "All" entry with id "-1" asks for every category; any other id narrows the
                // lower list to that category.
                if (itemRowIklan.getId().equals("-1")){
                    // Clearing empties the visible rows at once, although getCategories then
                    // replaces listCategories with a new list as well.
                    listCategories.clear();
                    loadingDialogV2.show();
                    getCategories("all");
                }else {
                    listCategories.clear();
                   loadingDialogV2.show();
                    getCategories(itemRowIklan.getId());
                }
            }
        });
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1,
                GridLayoutManager.HORIZONTAL, false);
        rv_categories_details.setLayoutManager(gridLayoutManager);
        rv_categories_details.setAdapter(adapterAllCategories);

        JSONObject postData = new JSONObject();
        PreferenceLanguage sessionLanguage = new PreferenceLanguage(getApplicationContext());
        String current_language = sessionLanguage.getUserDetails().get("KEY_LANGUAGE");

        try {
            if (user_id.equals("")){
                postData.put("did", device_id);
                postData.put("lang", current_language);
            }else {
                postData.put("uid", user_id);
                postData.put("lang", current_language);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                Url.url_pelsavik_integrate_api + "noortv/categories", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                loadingDialogV2.dismiss();

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("success").equals("true")) {
                        JSONArray array = new JSONArray(jsonObject.getString("data"));

                        // The "All" entry always comes first in the strip, ahead of the server's
                        // categories.
                        TVCategoriesAllClass itemRowIklan2 = new TVCategoriesAllClass("-1",
                                "All", "1", false);
                        listAllCategories.add(itemRowIklan2);

                        for (int a = 0; a < array.length(); a++) {
                            JSONObject jsonObject2 = array.getJSONObject(a);

                            // category_ids is compared with each numeric id to pre-mark one entry.
                            // For example, with argument 5 and ids 3 and 5, entry 5 starts marked
                            // and entry 3 does not; the startup calls pass -11, so an entry is
                            // pre-marked only if its id equals -11.
                            if (category_ids  == jsonObject2.getInt("id")) {
                                TVCategoriesAllClass itemRowIklan = new TVCategoriesAllClass(jsonObject2.getString("id"),
                                        jsonObject2.getString("title"), jsonObject2.getString("enabled"), true);
                                listAllCategories.add(itemRowIklan);
                            }else {
                                TVCategoriesAllClass itemRowIklan = new TVCategoriesAllClass(jsonObject2.getString("id"),
                                        jsonObject2.getString("title"), jsonObject2.getString("enabled"), false);
                                listAllCategories.add(itemRowIklan);
                            }
                        }

                        // The "All" entry is then marked as well, so after a pre-marked match two
                        // entries carry the flag until the next tap resets them.
                        for (int a = 0; a < listAllCategories.size(); a++) {
                            if (listAllCategories.get(a).getId().equals("-1")){
                                listAllCategories.get(a).setStatus_click(true);
                            }
                        }
                        adapterAllCategories.notifyDataSetChanged();
                        adapterAllCategories.notifyDataSetChanged();
                        // The lower list is first requested only here, so a failed or malformed
                        // strip response leaves it empty until the user taps an entry.
                        getCategories("all");
                    } else {
                        Toast.makeText(getApplicationContext(),"error getCategories", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors only close the dialog; the strip stays empty and getCategories is not
                // called.
                loadingDialogV2.dismiss();
            }
        }) {
            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public byte[] getBody() {
                try {
                    return postData == null ? null : postData.toString().getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", postData.toString(), "utf-8");
                    return null;
                }
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("accept", "application/json");
                params.put("Content-Type", "application/json");
                params.put("Authorization", "Bearer " + Url.token_wills);
                return params;
            }
        };

        // Add the request to the RequestQueue.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 0, 1f));
        RequestQueue requestQueueSingleton = ShareClass.getRequestQueue(getApplicationContext());
        requestQueueSingleton.add(stringRequest);
    }
}
