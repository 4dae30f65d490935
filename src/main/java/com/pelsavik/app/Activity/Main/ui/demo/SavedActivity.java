/*
 * Loads the user's bookmarked recitations with one authorized GET and turns each hydra:member
 * entry into a DetailsLeaderboardClass. It shows them through DetailsLeaderboardAdapter, which
 * works on the same list object. Two public statics share state with that adapter: saved_active
 * and the empty-state view linear_no_data. onCreate sets both statics before the request starts.
 * onBackPressed stops the adapter's static player and resets the flag, and both the back image and
 * the system back key go through it.
 */
package com.pelsavik.app.Activity.Main.ui.demo;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.pelsavik.app.Adapter.DetailsLeaderboardAdapter;
import com.pelsavik.app.Class.DetailsLeaderboardClass;
import com.pelsavik.app.Common.PreferenceManagerLogin;
import com.pelsavik.app.R;
import com.pelsavik.app.ShareClass;
import com.pelsavik.app.Url.Url;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The recitations the user bookmarked (quran/recite/bookmarks), in the rows of the leaderboard
 * details. While this screen is open saved_active is "yes", so a bookmark tap removes the row.
 */
public class SavedActivity extends AppCompatActivity {

    /**
     * "yes" while this screen is open and "no" once it is left; DetailsLeaderboardAdapter reads it.
     */
    public static String saved_active;
    /**
     * Shown when no bookmark is left; DetailsLeaderboardAdapter shows it after the last removal.
     */
    public static View linear_no_data;

    LinearLayout linear_bg_all;
    ImageView imageView_back;
    RecyclerView rv;

    List<DetailsLeaderboardClass> list;
    DetailsLeaderboardAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved);

        linear_bg_all = findViewById(R.id.linear_bg_all);
        imageView_back = findViewById(R.id.imageView_back);
        rv = findViewById(R.id.rv);
        // Stored in a static so the adapter can show it. It points at this activity's view until
        // another instance of this screen replaces it.
        linear_no_data = findViewById(R.id.linear_no_data);

        // Set before any row is bound, so the adapter sees this screen as open from the first row.
        saved_active = "yes";
        ShareClass.linearLayoutMainBackground(linear_bg_all, SavedActivity.this);

        imageView_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the back image through onBackPressed, so the player stop and the flag
                // reset also run for it.
                onBackPressed();
            }
        });

        // The adapter holds this same list object, which the response fills, so
        // notifyDataSetChanged below is enough to show the new rows.
        list = new ArrayList<>();
        adapter = new DetailsLeaderboardAdapter(list, SavedActivity.this);
        rv.setLayoutManager(new LinearLayoutManager(SavedActivity.this, RecyclerView.VERTICAL, false));
        rv.setAdapter(adapter);

        getSavedList();
    }

    private void getSavedList() {
        StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.GET, Url.url_pelsavik_app + "quran/recite/bookmarks",
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // Expects the JSON-LD collection form that the Accept header asks for,
                            // with entries under hydra:member.
                            JSONArray jsonArray = new JSONObject(response).getJSONArray("hydra:member");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object = jsonArray.getJSONObject(i);
                                // Every key is required. A missing key throws JSONException, which
                                // ends the loop: the rows already added stay in the list, but the
                                // notify call and the empty-state update below do not run.
                                list.add(new DetailsLeaderboardClass(object.getString("id"), object.getString("surahName"), object.getString("verseRange"),
                                        object.getString("score"), object.getString("audioUrl"), false, object.getString("accuracy"), object.getString("completeness"),
                                        object.getString("recitedAt"), object.getString("loveReactionCount"), object.getBoolean("isBookmarked"), object.getBoolean("isLoveReacted"), "", ""));
                            }
                            // An empty hydra:member shows the empty-state view, and any rows hide
                            // it.
                            linear_no_data.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
                            adapter.notifyDataSetChanged();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Any network or HTTP error shows the empty state, with no message.
                        linear_no_data.setVisibility(View.VISIBLE);
                    }
                }
        ) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Accept", "application/ld+json");
                // The token is read from the stored login details when Volley asks for the
                // headers, not when the request object is created.
                headers.put("Authorization", "bearer " + new PreferenceManagerLogin(SavedActivity.this.getApplicationContext()).getUserDetails().get("token"));
                return headers;
            }
        };
        RequestQueue requestQueue = ShareClass.getRequestQueue(this.getApplicationContext());
        requestQueue.add(stringRequest);
    }

    @Override
    public void onBackPressed() {
        // playRecord is a static shared with the adapter. It is stopped only if it exists and is
        // playing, so back with no playback does nothing extra.
        if (DetailsLeaderboardAdapter.playRecord != null && DetailsLeaderboardAdapter.playRecord.isPlaying()) {
            DetailsLeaderboardAdapter.playRecord.stop();
        }
        // Reset before super.onBackPressed() finishes the activity, so the adapter reads "no" once
        // this screen is left.
        saved_active = "no";
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
