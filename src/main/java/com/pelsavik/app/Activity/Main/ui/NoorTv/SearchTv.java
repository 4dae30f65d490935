/*
 * Runs a title search against the NoorTV search endpoint and lists the matches; tapping a match
 * opens VideoDetailsActivity. The search icon and the keyboard's search key both call search().
 * search() posts the keyword together with a device id and the stored language. The response
 * listener then refills the one list the adapter was built on. Because the adapter holds that same
 * list object, results appear only by clearing and refilling it in place and then notifying the
 * adapter.
 */
package com.pelsavik.app.Activity.Main.ui.NoorTv;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.pelsavik.app.Adapter.SearchTvAdapter;
import com.pelsavik.app.Class.SearchTvClass;
import com.pelsavik.app.Common.PreferenceLanguage;
import com.pelsavik.app.R;
import com.pelsavik.app.ShareClass;
import com.pelsavik.app.Url.Url;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Searches the NoorTV videos by title (noortv/search); a result opens the video.
 */
public class SearchTv extends AppCompatActivity {

    ImageView imageView_back, imageView_search;
    EditText editText_search;
    TextView textView_no_data;
    RecyclerView rv;

    /**
     * Built once in onCreate over listSearch and keeps that reference, so listSearch must be
     * changed in place and never reassigned, or the adapter would keep showing the old list.
     */
    private SearchTvAdapter adapter;
    private List<SearchTvClass> listSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_tv);

        imageView_back = findViewById(R.id.imageView_back);
        imageView_search = findViewById(R.id.imageView_search);
        editText_search = findViewById(R.id.editText_search);
        textView_no_data = findViewById(R.id.textView_no_data);
        rv = findViewById(R.id.rv);

        listSearch = new ArrayList<>();
        // A tapped row passes its id, not its video_id field, as the "video_id" extra of the
        // details screen.
        adapter = new SearchTvAdapter(listSearch, SearchTv.this, new SearchTvAdapter.onClickJobByMonth() {
            @Override
            public void onClick(SearchTvClass item) {
                Intent iMenu = new Intent(SearchTv.this, VideoDetailsActivity.class);
                iMenu.putExtra("video_id", item.getId());
                startActivity(iMenu);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(SearchTv.this, LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(adapter);

        imageView_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        imageView_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search(editText_search.getText().toString().trim());
            }
        });
        // The keyboard's search key runs the same trimmed search as the icon; returning true
        // consumes only that action, and any other editor action falls through to the default
        // handling.
        editText_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(editText_search.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Leaving plays the reverse slide of the one used when this screen opens the details screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * A keyword that is empty after trimming, for example "   ", only puts an error on the field
     * and sends nothing; otherwise the request is queued and results appear when the listener
     * runs.
     */
    private void search(String keyword) {
        if (keyword.equals("")) {
            editText_search.setError("Enter a title to search");
            return;
        }
        // Final so the anonymous request's getBody can read it; it is turned into text only when
        // Volley asks for the body.
        final JSONObject postData = new JSONObject();
        try {
            postData.put("keyword", keyword);
            // The device id is ANDROID_ID with "android:" in front. When no language is stored,
            // put with a null value leaves "lang" out of the body instead of sending null.
            postData.put("did", "android:" + Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
            postData.put("lang", new PreferenceLanguage(getApplicationContext()).getUserDetails().get("KEY_LANGUAGE"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Url.url_pelsavik_integrate_api + "noortv/search",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject object = new JSONObject(response);
                            // Only the text "true" in success replaces the results; any other
                            // value leaves the previous list and no-data state as they were.
                            if (object.getString("success").equals("true")) {
                                // Cleared only after a successful reply, so a failed search keeps
                                // the earlier results on screen.
                                listSearch.clear();
                                JSONArray array = object.getJSONArray("data");
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject v = array.getJSONObject(i);
                                    // Every field is read with getString, so a row missing any of
                                    // them throws and ends the loop; rows added before it stay in
                                    // the list, but the visibility update and notify below are
                                    // skipped.
                                    listSearch.add(new SearchTvClass(v.getString("id"), v.getString("video_id"), v.getString("title"),
                                            v.getString("video_link"), v.getString("category_id"), v.getString("thumbnail"),
                                            v.getString("date_release"), v.getString("description"), v.getString("material_link"),
                                            v.getString("duration"), v.getString("enabled"), v.getString("is_highlight"),
                                            v.getString("updated_at"), v.getString("created_at")));
                                }
                                // An empty data array, such as a keyword with no matches, shows
                                // the no-data text over an empty list.
                                textView_no_data.setVisibility(listSearch.size() == 0 ? View.VISIBLE : View.GONE);
                                adapter.notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or HTTP error the no-data text is shown, but the list is not
                // cleared, so earlier results can remain under it.
                textView_no_data.setVisibility(View.VISIBLE);
            }
        }) {
            @Override
            public byte[] getBody() {
                try {
                    // The body is the JSON object encoded as UTF-8, matching the application/json
                    // content type declared below.
                    return postData.toString().getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", postData.toString(), "utf-8");
                    return null;
                }
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("accept", "application/json");
                // Authorizes with the fixed token from Url, not with a signed-in user's token such
                // as the one ProfileActivity reads from PreferenceManagerLogin.
                headers.put("Authorization", "Bearer " + Url.token_wills);
                return headers;
            }
        };
        // Zero retries: a failed search is reported once to the error listener instead of being
        // sent again.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 0, 1f));
        // Uses the app's shared queue from ShareClass rather than creating a queue for each
        // search.
        RequestQueue requestQueue = ShareClass.getRequestQueue(getApplicationContext());
        requestQueue.add(stringRequest);
    }
}
