/*
 * Shows the user's notification history from a notify-history endpoint in one of two layouts, and
 * pages in more results as the user scrolls to the bottom. onCreate picks the layout from a stored
 * status flag. getProfile then resolves the user id, either from a cached profile JSON or from a
 * users/me request, and hands off to getMessageHistory, which builds three adapters and loads the
 * first page. Scroll listeners call loadMessageHistoryPaging for each later page. The paging
 * counters current_page, start_page, total_pages and total_length, and the isLoadingPage flag, are
 * shared between these callbacks and must be reset together before a new first page loads. Tapping
 * an item marks it read through readNoti and opens displayNotification, a dialog that can share
 * the notification or follow its action link.
 */
package com.pelsavik.app.Activity.Main.ui.Notification;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.squareup.picasso.Picasso;
import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.Activity.Main.ui.Store.StoreDetailsActivity;
import com.pelsavik.app.Adapter.NotificationAdapter;
import com.pelsavik.app.Adapter.NotificationAdapterDua;
import com.pelsavik.app.Adapter.NotificationAdapterTiga;
import com.pelsavik.app.Class.LoadingDialog;
import com.pelsavik.app.Class.NotificationClass;
import com.pelsavik.app.Common.PreferenceManagerLogin;
import com.pelsavik.app.Common.PreferenceManagerProfile;
import com.pelsavik.app.Common.PreferenceNotificationLayout;
import com.pelsavik.app.R;
import com.pelsavik.app.ShareClass;
import com.pelsavik.app.Url.Url;

import java.io.UnsupportedEncodingException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Volley delivers responses on the main thread, so the shared paging fields and lists are read and
 * written from UI callbacks alone.
 */
public class NotificationActivity extends AppCompatActivity {

    ImageView imageView_back,imageView_settings;
    RecyclerView rv, rv_dua,rv_tiga;
    /**
     * Every loaded notification, in arrival order, shown by rv.
     */
    private List<NotificationClass> notifcationList;
    /**
     * Notifications at even overall index (0, 2, 4 and so on), shown by rv_dua. Each list holds
     * its own NotificationClass objects, built separately from the same JSON item.
     */
    private List<NotificationClass> notifcationListDua;
    /**
     * Notifications at odd overall index, shown by rv_tiga.
     */
    private List<NotificationClass> notifcationListTiga;
    NestedScrollView nested;
    private NotificationAdapter adapter;
    private NotificationAdapterDua adapterDua;
    private NotificationAdapterTiga adapterTiga;
    String user_id;
    PreferenceManagerLogin session;
    /**
     * Page number sent in each history request. It starts at 1, is incremented before a paging
     * load and decremented again if that load fails.
     */
    int current_page = 1;
    /**
     * start_page is the overall index of the first item of the latest page, advanced by
     * total_pages for each page. total_pages is set to the item count of the first page.
     * total_length counts the items received across all pages. Example: a first page of 10 gives
     * total_pages 10 and total_length 10, and the next bottom scroll sets start_page to 10.
     */
    int start_page = 0, total_pages = 0, total_length = 0;
    LoadingDialog loadingDialog;
    /**
     * Stores the layout choice under KEY_STATUS: "1" shows rv alone, and any other value shows the
     * nested scroll view instead.
     */
    PreferenceNotificationLayout sessionLayout;
    /**
     * Set while a paging request is in flight so that repeated scroll events at the bottom don't
     * queue extra pages. Both callbacks of loadMessageHistoryPaging clear it.
     */
    boolean isLoadingPage = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);

        loadingDialog = new LoadingDialog(this);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Non-cancelable so the user can't dismiss it while a page loads; the paging callbacks
        // dismiss it.
        loadingDialog.setCancelable(false);

        imageView_back = findViewById(R.id.imageView_back);
        session = new PreferenceManagerLogin(getApplicationContext());
        sessionLayout = new PreferenceNotificationLayout(getApplicationContext());

        rv = findViewById(R.id.rv);
        rv_dua = findViewById(R.id.rv_dua);
        rv_tiga = findViewById(R.id.rv_tiga);
        imageView_settings=findViewById(R.id.imageView_settings);
        nested = findViewById(R.id.nested);

        imageView_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // First visit: with no stored choice, "2" is saved and the nested layout is used. Saving
        // here also guarantees that the settings click below, which calls equals on KEY_STATUS,
        // never finds it null.
        if(sessionLayout.getUserDetails().get("KEY_STATUS") == null){
            sessionLayout.createLoginSession("2");
            nested.setVisibility(View.VISIBLE);
            rv.setVisibility(View.GONE);
            Drawable drawable = getResources().getDrawable(R.drawable.icon_notification_settings);
            imageView_settings.setBackground(drawable);
        }else{
            if (sessionLayout.getUserDetails().get("KEY_STATUS").equals("1")){
                nested.setVisibility(View.GONE);
                rv.setVisibility(View.VISIBLE);
                Drawable drawable = getResources().getDrawable(R.drawable.icon_noti_kotak);
                imageView_settings.setBackground(drawable);
            }else {
                nested.setVisibility(View.VISIBLE);
                rv.setVisibility(View.GONE);
                Drawable drawable = getResources().getDrawable(R.drawable.icon_notification_settings);
                imageView_settings.setBackground(drawable);
            }
        }

        // The history requests need user_id, so they are chained from getProfile rather than
        // started directly.
        getProfile();

        imageView_settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Counters return to page one before getProfile, whose history load rebuilds the
                // lists and adapters, so pages loaded earlier are dropped. total_pages is not
                // reset here; it is overwritten when the first page arrives.
                current_page = 1;
                start_page = 0;
                total_length = 0;
                getProfile();
                // Swaps the visible layout for the other one and saves the new choice for the next
                // visit.
                if (sessionLayout.getUserDetails().get("KEY_STATUS").equals("1")){
                    nested.setVisibility(View.VISIBLE);
                    rv.setVisibility(View.GONE);
                    sessionLayout.createLoginSession("2");
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_notification_settings);
                    imageView_settings.setBackground(drawable);
                }else {
                    nested.setVisibility(View.GONE);
                    rv.setVisibility(View.VISIBLE);
                    sessionLayout.createLoginSession("1");
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_noti_kotak);
                    imageView_settings.setBackground(drawable);
                }
            }
        });

        nested.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // on scroll change we are checking when users scroll as bottom.
                if (!isLoadingPage && v.getChildAt(0).getBottom() <= nested.getHeight() + scrollY) {
                    // The condition holds when the content's bottom edge lies within the visible
                    // height plus the scroll offset. The flag is set first so further scroll
                    // events are ignored until the response returns.
                    isLoadingPage = true;
                    loadingDialog.show();
                    current_page = current_page + 1;
                    // Advances the overall offset by the first page's size: with 10 items per
                    // page, page 2 starts at index 10 and page 3 at index 20.
                    start_page = start_page + total_pages;
                    loadMessageHistoryPaging();
                }
            }
        });

        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollVertically(1) returning false means the list can't move further down.
                // Loading also waits for the idle state, so one fling triggers at most one page.
                if (!recyclerView.canScrollVertically(1)) {

                    if (newState == RecyclerView.SCROLL_STATE_IDLE && !isLoadingPage) {
                        isLoadingPage = true;

                        loadingDialog.show();
                        current_page = current_page + 1;
                        start_page = start_page + total_pages;
                        loadMessageHistoryPaging();

                    }

                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the slide-to-the-right exit animation for both the header back icon and the system
        // back.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Resolves user_id, preferring the profile JSON cached in PreferenceManagerProfile and calling
     * users/me only when nothing is cached. Every path that obtains an id continues with
     * getMessageHistory; a JSON error leaves the history unloaded.
     */
    private void getProfile() {
        final String token = session.getUserDetails().get("token");
        PreferenceManagerProfile session_profile = new PreferenceManagerProfile(getApplicationContext());

        if (session_profile.getUserDetails().get("KEY_JSON") == null){
            // Authenticates with the login session token as a bearer header.
            StringRequest stringRequest = new StringRequest(Request.Method.GET, Url.url_pelsavik_app + "users/me", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {

                        // The raw body is cached before parsing so later visits take the else
                        // branch without a network call.
                        session_profile.createLoginSession(response);

                        JSONObject jsonObj = new JSONObject(response);
                        user_id = jsonObj.getString("id");
                        getMessageHistory();

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                    // On a failed profile request the history is still loaded, using the id "2".
                    user_id = "2";
                    getMessageHistory();
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<String, String>();
                    headers.put("Authorization", "bearer " + token);
                    headers.put("Accept", "application/json");

                    return headers;
                }

                @Override
                protected Map<String, String> getParams() throws com.android.volley.AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();

                    return params;
                }
            };

            ShareClass.getRequestQueue(getApplicationContext()).add(stringRequest);

        }else {
            // Cached path: getMessageHistory runs synchronously here, before getProfile returns.
            String response = session_profile.getUserDetails().get("KEY_JSON");

            try {
                JSONObject jsonObject = new JSONObject(response);
                user_id = jsonObject.getString("id");

                getMessageHistory();

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Loads the next page. It relies on the scroll listeners having already advanced current_page
     * and start_page, and on getMessageHistory having created the lists and adapters and set
     * total_pages.
     */
    private void loadMessageHistoryPaging() {
        JSONObject postParam = new JSONObject();
        try {
            postParam.put("user_id",user_id);
            postParam.put("page",current_page);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Same endpoint and body shape as the first load; only the page number differs.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Url.url_pelsavik + "app.example/api/notify-history", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                // The dialog is dismissed and the flag cleared before parsing, so a malformed
                // response can't leave the dialog up or block later pages.
                loadingDialog.dismiss();
                isLoadingPage = false;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray data = new JSONArray(jsonObject.getString("data"));

                    // total_length now marks one past the last overall index of this page. The
                    // loop therefore runs i from start_page to total_length - 1 and reads each
                    // item at i - start_page. Example: with start_page 10, a previous total_length
                    // of 10 and 10 new items, i runs from 10 to 19 and data indices from 0 to 9.
                    // The ranges line up only while every earlier page held total_pages items. An
                    // empty page adds nothing, yet the counters stay advanced.
                    total_length = total_length + data.length();

                    for (int i = start_page; i < total_length; i++) {
                        JSONObject jsonObject1 = data.getJSONObject(i - start_page);

                        NotificationClass jobByMonthClass = new NotificationClass(jsonObject1.getString("id"),
                                jsonObject1.getString("title"),jsonObject1.getString("body"),jsonObject1.getString("image"),jsonObject1.getString("intent_link"),jsonObject1.getString("url_link"),
                                jsonObject1.getString("action_button"),convertDate(jsonObject1.getString("created_at")),jsonObject1.getString("is_read"),0);
                        notifcationList.add(jobByMonthClass);

                        adapter.notifyDataSetChanged();

                        // Parity of the overall index, not the page-local one, picks the list, so
                        // the alternation continues across pages. With 10-item pages, item 10 goes
                        // to the even list just as item 0 did.
                        if (i % 2 == 0){
                            NotificationClass notificationClass = new NotificationClass(jsonObject1.getString("id"),
                                    jsonObject1.getString("title"),jsonObject1.getString("body"),jsonObject1.getString("image"),jsonObject1.getString("intent_link"),jsonObject1.getString("url_link"),
                                    jsonObject1.getString("action_button"),convertDate(jsonObject1.getString("created_at")),jsonObject1.getString("is_read"),0);
                            notifcationListDua.add(notificationClass);

                            adapterDua.notifyDataSetChanged();

                        }else if (i % 2 != 0){
                            NotificationClass notificationClass = new NotificationClass(jsonObject1.getString("id"),
                                    jsonObject1.getString("title"),jsonObject1.getString("body"),jsonObject1.getString("image"),jsonObject1.getString("intent_link"),jsonObject1.getString("url_link"),
                                    jsonObject1.getString("action_button"),convertDate(jsonObject1.getString("created_at")),jsonObject1.getString("is_read"),0);
                            notifcationListTiga.add(notificationClass);

                            adapterTiga.notifyDataSetChanged();

                        }

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loadingDialog.dismiss();
                // Undoes the advance made by the scroll listener so the next bottom scroll
                // requests the same page again.
                current_page = current_page - 1;
                start_page = start_page - total_pages;
                isLoadingPage = false;
            }
        }) {
            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public byte[] getBody() {

                try {
                    // The body is the postParam JSON, encoded as UTF-8.
                    return postParam == null ? null : postParam.toString() == null ? null : postParam.toString().getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s",
                            postParam.toString(), "utf-8");
                    return null;
                }
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("accept", "application/json");
                // Uses the fixed token from Url, not the login session token used for users/me.
                params.put("Authorization", "Bearer " + Url.token_wills);

                return params;
            }
        };

        // The arguments are the initial timeout in milliseconds, the retry count and the backoff
        // multiplier: 10 seconds, one retry, multiplier 1.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy( 10000, 1, 1 ) );
        ShareClass.getRequestQueue(getApplicationContext()).add(stringRequest);
    }

    /**
     * Starts a fresh history. It replaces all three lists and adapters, discarding any loaded
     * items, then requests page current_page and fills the lists from the response. All three
     * adapters share one click behaviour: mark the item read, then open its dialog.
     */
    private void getMessageHistory() {
        notifcationList = new ArrayList<>();
        adapter = new NotificationAdapter(notifcationList, this,
                new NotificationAdapter.onClickJobByMonth() {
                    @Override
                    public void onClick(NotificationClass jobByMonthClass) {

                        readNoti(jobByMonthClass);
                        displayNotification(jobByMonthClass);
                    }
                });
        RecyclerView.LayoutManager mLayoutManager2 = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rv.setLayoutManager(mLayoutManager2);
        // Nested scrolling is off for each list. Paging for rv_dua and rv_tiga is driven by the
        // nested view's listener, since neither list has a scroll listener of its own.
        rv.setNestedScrollingEnabled(false);
        rv.setAdapter(adapter);

        notifcationListDua = new ArrayList<>();
        adapterDua = new NotificationAdapterDua(notifcationListDua, this,
                new NotificationAdapterDua.onClickJobByMonth() {
                    @Override
                    public void onClick(NotificationClass jobByMonthClass) {

                        readNoti(jobByMonthClass);
                        displayNotification(jobByMonthClass);
                    }
                });
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rv_dua.setLayoutManager(layoutManager);
        rv_dua.setNestedScrollingEnabled(false);
        rv_dua.setAdapter(adapterDua);

        notifcationListTiga = new ArrayList<>();
        adapterTiga = new NotificationAdapterTiga(notifcationListTiga, this,
                new NotificationAdapterTiga.onClickJobByMonth() {
                    @Override
                    public void onClick(NotificationClass jobByMonthClass) {

                        readNoti(jobByMonthClass);
                        displayNotification(jobByMonthClass);
                    }
                });
        RecyclerView.LayoutManager layoutManager1 = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rv_tiga.setLayoutManager(layoutManager1);
        rv_tiga.setNestedScrollingEnabled(false);
        rv_tiga.setAdapter(adapterTiga);

        JSONObject postParam = new JSONObject();
        try {
            postParam.put("user_id",user_id);
            postParam.put("page",current_page);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        StringRequest stringRequest = new StringRequest(Request.Method.POST, Url.url_pelsavik + "app.example/api/notify-history", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray data = new JSONArray(jsonObject.getString("data"));

                    // Both counters take the first page's size: total_length as the number of
                    // items loaded so far, and total_pages as the step later added to start_page
                    // for each page.
                    total_length = data.length();
                    total_pages = data.length();

                    // Unlike in the paging loop, overall and page-local indices coincide here
                    // because this is the first page.
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject jsonObject1 = data.getJSONObject(i);

                        NotificationClass jobByMonthClass = new NotificationClass(jsonObject1.getString("id"),
                                jsonObject1.getString("title"),jsonObject1.getString("body"),jsonObject1.getString("image"),jsonObject1.getString("intent_link"),jsonObject1.getString("url_link"),
                                jsonObject1.getString("action_button"),convertDate(jsonObject1.getString("created_at")),jsonObject1.getString("is_read"),0);
                        notifcationList.add(jobByMonthClass);

                        // Each added item triggers a full refresh of the adapters it touches.
                        adapter.notifyDataSetChanged();

                        if (i % 2 == 0){
                            NotificationClass notificationClass = new NotificationClass(jsonObject1.getString("id"),
                                    jsonObject1.getString("title"),jsonObject1.getString("body"),jsonObject1.getString("image"),jsonObject1.getString("intent_link"),jsonObject1.getString("url_link"),
                                    jsonObject1.getString("action_button"),convertDate(jsonObject1.getString("created_at")),jsonObject1.getString("is_read"),0);
                            notifcationListDua.add(notificationClass);

                            adapterDua.notifyDataSetChanged();

                        }else if (i % 2 != 0){
                            NotificationClass notificationClass = new NotificationClass(jsonObject1.getString("id"),
                                    jsonObject1.getString("title"),jsonObject1.getString("body"),jsonObject1.getString("image"),jsonObject1.getString("intent_link"),jsonObject1.getString("url_link"),
                                    jsonObject1.getString("action_button"),convertDate(jsonObject1.getString("created_at")),jsonObject1.getString("is_read"),0);
                            notifcationListTiga.add(notificationClass);

                            adapterTiga.notifyDataSetChanged();

                        }

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            // Failure is ignored: the freshly created lists stay empty and the counters keep their
            // reset values.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public byte[] getBody() {

                try {
                    return postParam == null ? null : postParam.toString() == null ? null : postParam.toString().getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s",
                            postParam.toString(), "utf-8");
                    return null;
                }
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("accept", "application/json");
                params.put("Authorization", "Bearer " + Url.token_wills);

                return params;
            }
        };

        stringRequest.setRetryPolicy(new DefaultRetryPolicy( 10000, 1, 1 ) );
        ShareClass.getRequestQueue(getApplicationContext()).add(stringRequest);
    }

    /**
     * Reports the tapped notification to notify-read. On success it sets is_read to "1" on the
     * passed object and refreshes all three adapters. The copies of that notification in the other
     * lists are separate objects and keep their earlier is_read; errors change nothing.
     */
    private void readNoti(NotificationClass jobByMonthClass) {
        JSONObject postParam = new JSONObject();
        try {
            postParam.put("user_id",user_id);
            postParam.put("notify_id",jobByMonthClass.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        StringRequest stringRequest = new StringRequest(Request.Method.POST, Url.url_pelsavik + "app.example/api/notify-read", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                jobByMonthClass.setIs_read("1");
                adapter.notifyDataSetChanged();
                adapterDua.notifyDataSetChanged();
                adapterTiga.notifyDataSetChanged();

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public byte[] getBody() {

                try {
                    return postParam == null ? null : postParam.toString() == null ? null : postParam.toString().getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s",
                            postParam.toString(), "utf-8");
                    return null;
                }
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("accept", "application/json");
                params.put("Authorization", "Bearer " + Url.token_wills);

                return params;
            }
        };

        stringRequest.setRetryPolicy(new DefaultRetryPolicy( 10000, 1, 1 ) );
        ShareClass.getRequestQueue(getApplicationContext()).add(stringRequest);

    }

    /**
     * Shows the notification in a cancelable dialog with its title, body, an optional image and an
     * optional action button. Image and action count as absent when they are empty or the literal
     * string "null".
     */
    private void displayNotification(NotificationClass jobByMonthClass) {

        AlertDialog.Builder builder= new AlertDialog.Builder(NotificationActivity.this, R.style.QrDialog4);
        View view = getLayoutInflater().inflate(R.layout.dialog_notification,null);
        builder.setView(view);
        final AlertDialog reciterDialog = builder.create();
        reciterDialog.setCancelable(true);
        if (!reciterDialog.isShowing() || reciterDialog == null) {
            reciterDialog.show();
        }

        ImageView imageView_gmbr = view.findViewById(R.id.imageView_gmbr);
        final TextView textView_body = view.findViewById(R.id.textView_body);
        final TextView textView_title = view.findViewById(R.id.textView_title);
        textView_title.setText(jobByMonthClass.getTitle());
        textView_body.setText(jobByMonthClass.getBody());

        ImageView imageView_share = view.findViewById(R.id.imageView_share);
        imageView_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Decided at click time: the image is attached only if one was given and the view
                // already holds a BitmapDrawable, whose bitmap can be extracted. Otherwise a
                // text-only share is sent.
                if (!jobByMonthClass.getImage().equals("") && !jobByMonthClass.getImage().equals("null") && imageView_gmbr.getDrawable() instanceof BitmapDrawable){
                    // insertImage writes the bitmap to the MediaStore images collection and
                    // returns the new entry's URI as a string, which Uri.parse turns into the
                    // EXTRA_STREAM value.
                    Bitmap bitmap = ((BitmapDrawable)imageView_gmbr.getDrawable()).getBitmap();
                    //Save the image in storage and get URI
                    Uri uri = Uri.parse(MediaStore.Images.Media.insertImage(
                            getContentResolver(), bitmap, "title", null));

                    // In both branches the shared text is the title, a blank line, the body, a
                    // blank line and then the site line.
                    String aBodyContentShare = textView_title.getText().toString() +
                            "\n \n" + textView_body.getText().toString() + "\n \nwww.app.example";
                    Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                    // A wildcard type is used because this share carries both an image stream and
                    // text.
                    intent.setType("*/*");
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    intent.putExtra(Intent.EXTRA_TEXT, aBodyContentShare);
                    startActivity(Intent.createChooser(intent, "Notification"));
                }else {

                    String aBodyContentShare = textView_title.getText().toString() +
                            "\n \n" + textView_body.getText().toString() + "\n \nwww.app.example";

                    //sharing implementation here
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Notification");
                    intent.putExtra(Intent.EXTRA_TEXT, aBodyContentShare);
                    startActivity(Intent.createChooser(intent, "Notification"));
                }
            }
        });

        final Button button_action = view.findViewById(R.id.button_action);
        // The button label comes straight from the action_button field; without one the button is
        // hidden.
        if (!jobByMonthClass.getAction_button().equals("") && !jobByMonthClass.getAction_button().equals("null")){
            button_action.setText(jobByMonthClass.getAction_button());
        }else {
            button_action.setVisibility(View.GONE);
        }

        if (!jobByMonthClass.getImage().equals("") && !jobByMonthClass.getImage().equals("null")){
            imageView_gmbr.setVisibility(View.VISIBLE);
            // The image may arrive after the dialog appears; until the view holds the bitmap,
            // sharing sends text only.
            Picasso.get().load(jobByMonthClass.getImage()).into(imageView_gmbr);
        }else {
            imageView_gmbr.setVisibility(View.GONE);
        }

        button_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reciterDialog.dismiss();

                // The loyalty link opens the main screen with key_name "slideup". Every other link
                // is passed, with its URL, to ShareClass.intentNext.
                if (jobByMonthClass.getIntent_link().equals("intent://loyalty")){
                    Intent i = new Intent(NotificationActivity.this, MainActivityV2.class);
                    i.putExtra("key_name","slideup");
                    startActivity(i);
                }else {
                    ShareClass.intentNext(jobByMonthClass.getIntent_link(),jobByMonthClass.getUrl_link(),"false",
                            NotificationActivity.this,"other");
                }

            }
        });

        Button button_dismiss = view.findViewById(R.id.button_dismiss);
        button_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reciterDialog.dismiss();
            }
        });
    }

    /**
     * Looks up a store by code in the full, unpaginated store list and opens StoreDetailsActivity
     * for the first match. Only the store's code is lower-cased before comparing, so a mixed-case
     * argument never matches; with no match nothing opens. loadingDialog is dismissed on both
     * response and error.
     */
    private void checkingStore(final String code) {
        StringRequest stringRequest = new StringRequest(Request.Method.GET, Url.url_pelsavik_app + "commerce/stores?pagination=false", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {

                    loadingDialog.dismiss();

                    JSONObject jsonObject = new JSONObject(response);
                    // Store objects are read from the response's hydra:member array.
                    JSONArray data = new JSONArray(jsonObject.getString("hydra:member"));
                    for (int i = 0; i < data.length(); i++) {

                        JSONObject jsonObject1 = data.getJSONObject(i);

                        if (jsonObject1.getString("code").toLowerCase().equals(code)) {
                            Intent i1 = new Intent(getApplicationContext(), StoreDetailsActivity.class);
                            i1.putExtra("store_code", jsonObject1.getString("code"));
                            i1.putExtra("store_id", jsonObject1.getString("@id"));
                            i1.putExtra("store_name", jsonObject1.getString("name"));
                            i1.putExtra("header_url", jsonObject1.getString("headerLogoUrl"));
                            startActivity(i1);
                            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            // Stops at the first matching store so that only one details screen
                            // opens.
                            break;
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loadingDialog.dismiss();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();

                return headers;
            }

            @Override
            protected Map<String, String> getParams() throws com.android.volley.AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();

                return params;
            }
        };

        ShareClass.getRequestQueue(getApplicationContext()).add(stringRequest);
    }

    /**
     * Reformats a server timestamp for display, using the default locale and time zone for both
     * parsing and formatting, so no zone shift occurs. Example: a time of 14:05:00 is shown as
     * 02:05 PM, after the weekday, day, month and year. Returns null if the input doesn't match
     * the pattern.
     */
    private String convertDate(String stringDate) {
        DateFormat inputDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        DateFormat outputDateFormat = new SimpleDateFormat("EEE dd MMM yyyy, hh:mm aa");

        String outputDateStr = null;
        try {
            Date inputDate = inputDateFormat.parse(stringDate);

            outputDateStr = outputDateFormat.format(inputDate);

            // Locales whose marker is lower-case am or pm are rewritten to AM or PM.
            if (outputDateStr.contains("am")){
                outputDateStr = outputDateStr.replace("am", "AM");
            }else if (outputDateStr.contains("pm")){
                outputDateStr = outputDateStr.replace("pm", "PM");
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return outputDateStr;
    }
}
