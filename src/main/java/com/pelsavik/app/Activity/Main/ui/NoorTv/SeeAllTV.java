/*
 * Shows a paged vertical list of TV videos for one category, under a horizontal strip of
 * categories that starts with an "All" entry. onCreate reads the category from the intent and
 * calls getProfile. getProfile finds the user id from a cached or freshly fetched profile, then
 * starts both getCategories and getAllCategories; if the profile can't be read, both start with
 * the device id instead. Picking a strip entry, or scrolling to the bottom, calls getCategories or
 * getAll depending on status_all, and both append to listCategories. The fields page, total_pages,
 * category_id and status_all are shared state that these requests read and write, and one
 * non-cancelable loading dialog covers each request.
 */
package com.pelsavik.app.Activity.Main.ui.NoorTv;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.Adapter.SeeAllCategoriesTvAdapter;
import com.pelsavik.app.Adapter.SeeAllTvAdapter;
import com.pelsavik.app.Class.LoadingDialogV2;
import com.pelsavik.app.Class.TVCategoriesAllClass;
import com.pelsavik.app.Class.TVCategoriesSubClass;
import com.pelsavik.app.Common.PreferenceLanguage;
import com.pelsavik.app.Common.PreferenceManagerLogin;
import com.pelsavik.app.Common.PreferenceManagerProfile;
import com.pelsavik.app.R;
import com.pelsavik.app.ShareClass;
import com.pelsavik.app.Url.Url;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps all paging and selection state in instance fields, so the adapters, the scroll listener
 * and every response callback work on the same two lists.
 */
public class SeeAllTV extends AppCompatActivity {
    ImageView imageView_back;
    private SeeAllTvAdapter adapterCategories;
    ShimmerRecyclerView rv_categories;
    RecyclerView rv_all_categories;
    private SeeAllCategoriesTvAdapter adapterAllCategories;
    private List<TVCategoriesSubClass> listCategories;
    private List<TVCategoriesAllClass>listAllCategories;
    /**
     * Public and static, so any class can read it and it holds the name of the last category
     * opened; onCreate sets it from the intent.
     */
    public static String category_name = "";
    /**
     * Category sent as category_id by getCategories; it starts from the intent and each strip
     * click replaces it, with -1 standing for the All entry.
     */
    int category_id;
    PreferenceManagerLogin session;
    /**
     * Empty until getProfileDetailsAPI sets it; while it is empty, every list request identifies
     * the caller with device_id under "did" instead of "uid".
     */
    String user_id = "";
    /**
     * Built in onCreate as "android:" followed by the platform's ANDROID_ID setting.
     */
    String device_id = "";
    LoadingDialogV2 loadingDialogV2;
    /**
     * 1-based page of the list now shown; reset to 1 on each strip pick and raised by one before
     * each scroll-triggered request.
     */
    int page = 1;
    /**
     * -1 means there is no further page to load. It starts at -1, each response sets it to
     * last_page, and it goes back to -1 when the loaded page equals last_page. Example: last_page
     * 3 after loading page 2 leaves 3, so the next bottom scroll loads page 3; that response sets
     * -1, and the scroll after it shows "No more videos".
     */
    int total_pages = -1;
    /**
     * True while the All entry is picked, so paging goes to getAll instead of getCategories.
     */
    boolean status_all = false;
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the reverse of the slide-in used when video details are opened from here.
        this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_see_all_tv);
        category_name = getIntent().getStringExtra("category_name");
        // The id arrives as a String extra and is parsed here; getAllCategories later matches it
        // against the integer ids from the server to choose which strip entry starts selected.
        category_id = Integer.parseInt(getIntent().getStringExtra("category_id"));
        session=new PreferenceManagerLogin(getApplicationContext());
        device_id= "android:"+ Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
        loadingDialogV2=new LoadingDialogV2(this);
        // A transparent window background leaves only the dialog's own layout visible.
        loadingDialogV2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The user can't dismiss it; every response and error callback below dismisses it instead.
        loadingDialogV2.setCancelable(false);
        rv_all_categories=findViewById(R.id.rv_all_categories);
        rv_categories = findViewById(R.id.rv_categories);
        imageView_back = findViewById(R.id.imageView_back);
        // Load the next page when the list is scrolled to the bottom
        rv_categories.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollVertically(1) is false only when the list can't move further down, that
                // is, at the bottom.
                if (!recyclerView.canScrollVertically(1)) {
                    if (status_all) {
                        // Both branches use the same stop test: -1 covers both the case where no
                        // response has arrived yet and the case where the last page is already
                        // loaded.
                        if (total_pages == -1 || page >= total_pages) {
                            Toast.makeText(SeeAllTV.this, "No more videos", Toast.LENGTH_SHORT).show();
                        } else {
                            // The dialog goes up before the page is raised; the request's response
                            // or error listener takes it down.
                            loadingDialogV2.show();
                            page = page + 1;
                            getAll(page);
                        }
                    } else {
                        if (total_pages == -1 || page >= total_pages) {
                            Toast.makeText(SeeAllTV.this, "No more videos", Toast.LENGTH_SHORT).show();
                        } else {
                            loadingDialogV2.show();
                            page = page + 1;
                            getCategories(page);
                        }
                    }
                }
            }
        });
        // Covers the profile lookup and the first two list loads; the first of those responses to
        // arrive dismisses it.
        loadingDialogV2.show();
        imageView_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        listCategories=new ArrayList<>();
        // Members whose status is "active" can open any video. Other users get the membership
        // dialog for videos whose is_premium is "1", and the details screen for the rest.
        adapterCategories=new SeeAllTvAdapter(listCategories, this, new SeeAllTvAdapter.onClickJobByMonth() {
            @Override
            public void onClick(TVCategoriesSubClass obj) {
                if (MainActivityV2.membership_status_global.equals("active")) {
                    // The details screen gets only the video id and loads the rest itself.
                    Intent intent = new Intent(SeeAllTV.this, VideoDetailsActivity.class);
                    intent.putExtra("video_id", obj.getId());
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                } else {
                    if (obj.getIs_premium().equals("1")) {
                        showDialogPremium();
                    } else {
                        Intent intent = new Intent(SeeAllTV.this, VideoDetailsActivity.class);
                        intent.putExtra("video_id", obj.getId());
                        startActivity(intent);
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    }
                }
            }
        });
        // A grid with one column, laid out vertically, behaves as a plain vertical list.
        rv_categories.setLayoutManager(new GridLayoutManager(this,1, GridLayoutManager.VERTICAL,false));
        rv_categories.setAdapter(adapterCategories);
        // Runs last because the network callbacks it starts add to listCategories and notify
        // adapterCategories, so both must exist first.
        getProfile();
    }
    /**
     * Builds a cancelable dialog whose text is made of four colored spans, two in each color in
     * turn, and whose button returns to the main activity.
     */
    private void showDialogPremium() {
        AlertDialog.Builder builderr = new AlertDialog.Builder(SeeAllTV.this,R.style.NewDialogsss);
        LayoutInflater inflaterr = getLayoutInflater();
        View dialogViews = inflaterr.inflate(R.layout.dialog_membership_status,null);
        builderr.setView(dialogViews);
        AlertDialog dialogInfos = builderr.create();
        dialogInfos.setCancelable(true);
        dialogInfos.show();
        // Each piece of text gets its own ForegroundColorSpan over its full length, and the pieces
        // are appended in order into one builder.
        final SpannableStringBuilder sb = new SpannableStringBuilder();
        TextView textView_cibai = dialogViews.findViewById(R.id.textView_cibai);
        Button button3 = dialogViews.findViewById(R.id.button3);
        final String yes = "NoorCommunity ";
        final SpannableString yess = new SpannableString(yes);
        yess.setSpan(new ForegroundColorSpan(Color.parseColor("#EC198B")), 0, yes.length(), 0);
        sb.append(yess);
        final String pull = "is a loyalty program designed for individuals seeking to embrace Muslim lifestyle. Be a member to enjoy ";
        final SpannableString pullss = new SpannableString(pull);
        pullss.setSpan(new ForegroundColorSpan(Color.parseColor("#0B0B0B")), 0, pull.length(), 0);
        sb.append(pullss);
        final String gai = "auto-donation*, free Takaful, products and merchant discounts. \n \n";
        final SpannableString gaii = new SpannableString(gai);
        gaii.setSpan(new ForegroundColorSpan(Color.parseColor("#EC198B")), 0, gai.length(), 0);
        sb.append(gaii);
        final String kau = "To enjoy full version of Mushaf reciter, register as NoorCommunity today!";
        final SpannableString kauu = new SpannableString(kau);
        kauu.setSpan(new ForegroundColorSpan(Color.parseColor("#0B0B0B")), 0, kau.length(), 0);
        sb.append(kauu);
        // BufferType.SPANNABLE keeps the color spans on the text the view shows.
        textView_cibai.setText(sb,TextView.BufferType.SPANNABLE);

        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only replaces the shared flag when it already holds a value, so a null flag
                // stays null.
                if (MainActivityV2.click_popup_design != null) {
                    MainActivityV2.click_popup_design = "yes";
                }
                Intent intent = new Intent(getApplicationContext(), MainActivityV2.class);
                // With CLEAR_TOP plus SINGLE_TOP, if the main activity is already in the task, the
                // activities above it, this one included, are finished, and the existing instance
                // receives the intent instead of a new one being created.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        });
    }
    /**
     * Uses the profile JSON cached under KEY_JSON when it exists; otherwise it fetches users/me
     * with the login token. Either way the two list loads start, through getProfileDetailsAPI on
     * success, or directly with an empty user_id on a parse or network error.
     */
    private void getProfile() {
        HashMap<String, String> user = session.getUserDetails();
        final String token = user.get("token");
        final PreferenceManagerProfile session_profile=new PreferenceManagerProfile(getApplicationContext());
        if(session_profile.getUserDetails().get("KEY_JSON") == null){
            StringRequest strReq = new StringRequest(Request.Method.GET,
                    Url.url_pelsavik_app + "users/me", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        // The raw response goes to the profile preferences before it is parsed, so
                        // this step runs even when the body later fails to parse.
                        session_profile.createLoginSession(response);
                        JSONObject objects = new JSONObject(response);
                        getProfileDetailsAPI(objects);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        getCategories(page);
                        getAllCategories(category_id);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    getCategories(page);
                    getAllCategories(category_id);
                }
            }){
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();
                    // Authenticates with the user's login token under a lowercase "bearer" scheme,
                    // unlike the list requests, which use a fixed token from Url.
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
            // Zero retries, so a failed request is never resent. A 10 s timeout bounds the wait
            // on the connection.
            strReq.setRetryPolicy(new DefaultRetryPolicy(
                    10000,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            ShareClass.getRequestQueue(getApplicationContext()).add(strReq);
        }else{
            String profileDetails = session_profile.getUserDetails().get("KEY_JSON");
            try {
                JSONObject objects = new JSONObject(profileDetails);
                getProfileDetailsAPI(objects);
            } catch (JSONException e) {
                e.printStackTrace();
                getCategories(page);
                getAllCategories(category_id);
            }
        }
    }
    /**
     * The "id" field must be present, or a JSONException is thrown before any list request is
     * made; the callers then request the lists with the device id.
     */
    private void getProfileDetailsAPI(JSONObject data_profile) throws JSONException {
        // Set before the loads start so their request bodies carry "uid" instead of "did".
        user_id = data_profile.getString("id");
        getCategories(page);
        getAllCategories(category_id);
    }
    /**
     * Rebuilds the category strip: it creates a fresh list and adapter, attaches them, then posts
     * to noortv/categories. The list is filled with an "All" entry followed by the returned
     * categories, and the one whose id equals category_id_request is marked selected.
     */
    private void getAllCategories(int category_id_request) {
        listAllCategories = new ArrayList<>();
        adapterAllCategories= new SeeAllCategoriesTvAdapter(listAllCategories, this, new SeeAllCategoriesTvAdapter.onClickJobByMonth() {
            @Override
            public void onClick(TVCategoriesAllClass obj) {
                // Clears every entry's selection, then marks the tapped one, so only one entry is
                // highlighted at a time.
                for(int j = 0; j<listAllCategories.size(); j++) {
                    listAllCategories.get(j).setStatus_click(false);
                }
                adapterAllCategories.notifyDataSetChanged();
                obj.setStatus_click(true);
                adapterAllCategories.notifyDataSetChanged();
                // "-1" is the id given to the added All entry in the response handler below.
                if(obj.getId().equals("-1")) {
                    status_all = true;
                    // Emptied before the request so the new selection's pages replace the old
                    // videos instead of being added after them.
                    listCategories.clear();
                    loadingDialogV2.show();
                    // Parses to -1 here; getAll doesn't send category_id, so this value only
                    // matters if paging later goes back through getCategories.
                    category_id = Integer.parseInt(obj.getId());
                    // Paging restarts from the first page; total_pages keeps its old value until
                    // this request's response overwrites it.
                    page = 1;
                    getAll(page);
                }else {
                    status_all = false;
                    listCategories.clear();
                    loadingDialogV2.show();
                    category_id = Integer.parseInt(obj.getId());
                    page = 1;
                    getCategories(page);
                }
            }
        });
        // A one-row grid laid out horizontally gives the side-scrolling strip of categories.
        rv_all_categories.setLayoutManager(new GridLayoutManager(this,1,GridLayoutManager.HORIZONTAL,false));
        rv_all_categories.setAdapter(adapterAllCategories);
        final JSONObject jsonBig = new JSONObject();
        PreferenceLanguage session_language=new PreferenceLanguage(getApplicationContext());
        String lang = session_language.getUserDetails().get("KEY_LANGUAGE");
        try {
            // An empty user_id means no profile id was read, so the device id is sent under "did";
            // otherwise the user id is sent under "uid". Both carry the saved language.
            if (user_id.equals("")) {
                jsonBig.put("did", device_id);
                jsonBig.put("lang", lang);
            } else {
                jsonBig.put("uid", user_id);
                jsonBig.put("lang", lang);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StringRequest strReq = new StringRequest(Request.Method.POST,
                Url.url_pelsavik_integrate_api + "noortv/categories", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Dismissed before parsing, so the dialog closes even if the body turns out to be
                // malformed.
                loadingDialogV2.dismiss();
                try {
                    JSONObject JsonResp = new JSONObject(response);
                    // Only a "success" value that reads as "true" fills the strip; any other value
                    // shows the error toast and leaves the new list empty.
                    if (JsonResp.getString("success").equals("true")) {
                        // "data" is read as a string and parsed again as an array.
                        JSONArray array_data = new JSONArray(JsonResp.getString("data"));
                        // Added entry with id "-1", title "All" and enabled "1". It always comes
                        // first and starts unselected until the match check below.
                        TVCategoriesAllClass headerobj = new TVCategoriesAllClass("-1", "All","1",false);
                        listAllCategories.add(headerobj);
                        // Whether the requested category is in the list
                        boolean category_found = false;
                        for (int i = 0; i < array_data.length(); i++) {
                            JSONObject jsonObject = array_data.getJSONObject(i);
                            // Compared as an integer with the requested id. Example: opened with
                            // category_id "5", the returned entry with id 5 is created already
                            // selected and every other entry is not.
                            int category_id_looping = jsonObject.getInt("id");
                            if (category_id_request == category_id_looping) {
                                category_found = true;
                                TVCategoriesAllClass obj = new TVCategoriesAllClass(jsonObject.getString("id"), jsonObject.getString("title"),jsonObject.getString("enabled"), true);
                                listAllCategories.add(obj);
                            } else {
                                TVCategoriesAllClass obj = new TVCategoriesAllClass(jsonObject.getString("id"), jsonObject.getString("title"),jsonObject.getString("enabled"), false);
                                listAllCategories.add(obj);
                            }
                        }
                        // When no returned id matched, for example after All was picked (-1) or
                        // for an id the server didn't return, the All entry is selected instead.
                        if(category_found == false) {
                            for (int j = 0; j < listAllCategories.size(); j++) {
                                if (listAllCategories.get(j).getId().equals("-1")) {
                                    listAllCategories.get(j).setStatus_click(true);
                                }
                            }
                            adapterAllCategories.notifyDataSetChanged();
                        }
                        adapterAllCategories.notifyDataSetChanged();
                    } else {
                        Toast.makeText(getApplicationContext(), "error getCategories", Toast.LENGTH_SHORT).show();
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
                    // Sends the payload built above as UTF-8 JSON bytes.
                    return jsonBig == null ? null : jsonBig.toString().getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", jsonBig.toString(), "utf-8");
                    return null;
                }
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("accept", "application/json");
                params.put("Content-Type", "application/json");
                // Authorizes with a fixed token taken from Url, not with the user's login token.
                params.put("Authorization", "Bearer " +Url.token_wills);
                return params;
            }
        };
        // Zero retries means one attempt. With Volley's default HttpURLConnection stack, a zero
        // timeout means no time limit, so the dialog stays up until the server answers or the
        // connection fails.
        strReq.setRetryPolicy(new DefaultRetryPolicy(
                0,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        ShareClass.getRequestQueue(getApplicationContext()).add(strReq);
    }
    /**
     * Posts one page of videos for the current category_id to noortv/video-by-categories and
     * appends them to listCategories. The response holds an array of categories, each carrying a
     * paginated "videos" object.
     */
    private void getCategories(int pagessss) {
        final JSONObject jsonBig = new JSONObject();
        PreferenceLanguage session_language=new PreferenceLanguage(getApplicationContext());
        String lang = session_language.getUserDetails().get("KEY_LANGUAGE");
        try {
            if(user_id.equals("")){
                jsonBig.put("did", device_id);
                jsonBig.put("lang", lang);
            }else{
                jsonBig.put("uid", user_id);
                jsonBig.put("lang", lang);
            }
            // Read from the field, not from a parameter, so it always reflects the latest strip
            // pick.
            jsonBig.put("category_id", category_id);
            jsonBig.put("page", pagessss);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StringRequest strReq = new StringRequest(Request.Method.POST,
                Url.url_pelsavik_integrate_api + "noortv/video-by-categories", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                loadingDialogV2.dismiss();
                try {
                    JSONObject JsonResp = new JSONObject(response);
                    if (JsonResp.getString("success").equals("true")) {
                        JSONArray array_data = new JSONArray(JsonResp.getString("data"));
                        for (int i = 0; i < array_data.length(); i++) {
                            JSONObject jsonObject = array_data.getJSONObject(i);
                            // The nested "videos" object comes back as a string and is parsed
                            // again; its last_page drives the end-of-list check in the scroll
                            // listener.
                            JSONObject videos = new JSONObject(jsonObject.getString("videos"));
                            // Set inside the outer loop, so when several categories come back, the
                            // last one's last_page is the one kept.
                            total_pages = videos.getInt("last_page");
                            if(total_pages==pagessss) total_pages = -1;
                            JSONArray arr_video = new JSONArray(videos.getString("data"));
                            for(int j = 0; j<arr_video.length(); j++) {
                                JSONObject object = arr_video.getJSONObject(j);
                                // The description slot gets "" and the category name comes from
                                // the enclosing category object, not from the video itself.
                                TVCategoriesSubClass obj=new TVCategoriesSubClass(object.getString("id"),object.getString("title"),
                                        object.getString("video_link"),object.getString("thumbnail"),object.getString("views")
                                        ,"",jsonObject.getString("title"),object.getString("duration"),object.getString("is_premium"));
                                listCategories.add(obj);
                            }
                        } adapterCategories.notifyDataSetChanged();
                    } else {
                        Toast.makeText(getApplicationContext(), "error getCategories", Toast.LENGTH_SHORT).show();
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
        })
        {
            @Override
            public String getBodyContentType()
            {
                return "application/json";
            }

            @Override
            public byte[] getBody() {
                try {
                    return jsonBig == null ? null : jsonBig.toString().getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", jsonBig.toString(), "utf-8");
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
        strReq.setRetryPolicy(new DefaultRetryPolicy(
                0,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        ShareClass.getRequestQueue(getApplicationContext()).add(strReq);
    }
    /**
     * Loads one page of videos across all categories from noortv while the All entry is selected.
     * Its body has no category_id, and its "data" is a single paginated object instead of a
     * per-category array.
     */
    private void getAll(int pagessss) {
        final JSONObject jsonBig = new JSONObject();
        PreferenceLanguage session_language=new PreferenceLanguage(getApplicationContext());
        String lang = session_language.getUserDetails().get("KEY_LANGUAGE");
        try {
            if (user_id.equals("")) {
                jsonBig.put("did", device_id);
                jsonBig.put("lang", lang);
            } else {
                jsonBig.put("uid", user_id);
                jsonBig.put("lang", lang);
            }
            // Only the page changes between calls; language and identity come from the same rule
            // the other requests use.
            jsonBig.put("page", pagessss);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StringRequest strReq = new StringRequest(Request.Method.POST,
                Url.url_pelsavik_integrate_api + "noortv", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                loadingDialogV2.dismiss();
                try {
                    JSONObject JsonResp = new JSONObject(response);
                    if (JsonResp.getString("success").equals("true")) {
                        JSONObject jsonObject = new JSONObject(JsonResp.getString("data"));
                        JSONArray jsonArray = new JSONArray(jsonObject.getString("data"));
                        // Same end-of-list rule as in getCategories: when the page just loaded is
                        // the last one, total_pages becomes -1 and scrolling to the bottom shows
                        // the toast.
                        total_pages = jsonObject.getInt("last_page");
                        if(total_pages==pagessss) total_pages = -1;
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            // Each video carries its own category_name here, because the items
                            // come from several categories.
                            TVCategoriesSubClass obj = new TVCategoriesSubClass(object.getString("id"), object.getString("title"),
                                    object.getString("video_link"), object.getString("thumbnail"), object.getString("views")
                                    , "", object.getString("category_name"), object.getString("duration"),object.getString("is_premium"));
                            listCategories.add(obj);
                        }
                        // One notify after the whole page is added, so the list redraws once per
                        // response.
                        adapterCategories.notifyDataSetChanged();
                    } else {
                        Toast.makeText(getApplicationContext(), "error getCategories", Toast.LENGTH_SHORT).show();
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
                    return jsonBig == null ? null : jsonBig.toString().getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", jsonBig.toString(), "utf-8");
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
        strReq.setRetryPolicy(new DefaultRetryPolicy(
                0,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        ShareClass.getRequestQueue(getApplicationContext()).add(strReq);
    }
}
