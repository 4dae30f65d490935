/*
 * Shows one user's recitation results for a single surah: the header comes from the launching
 * intent's extras, and the list below is fetched from the server. onCreate reads the extras, fills
 * the header and then calls getDetailsList. getDetailsList attaches an adapter over an empty list
 * and queues an authorized GET whose response fills that same list. onBackPressed stops a
 * recording that the adapter is still playing before the screen leaves. The surah_id extra must
 * hold a whole number, and the public static gender keeps the last value passed in.
 */
package com.pelsavik.app.Activity.Main.ui.demo;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.squareup.picasso.Picasso;
import com.pelsavik.app.Adapter.DetailsLeaderboardAdapter;
import com.pelsavik.app.Class.DetailsLeaderboardClass;
import com.pelsavik.app.Common.PreferenceManagerLogin;
import com.pelsavik.app.R;
import com.pelsavik.app.ShareClass;
import com.pelsavik.app.Url.Url;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LeaderboardDetailsActivity extends AppCompatActivity {

    @BindView(R.id.linear_bg_all)
    LinearLayout linear_bg_all;
    @BindView(R.id.imageView_back)
    ImageView imageView_back;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.profile_image)
    CircleImageView profile_image;
    @BindView(R.id.textView_name)
    TextView textView_name;
    @BindView(R.id.textView_score)
    TextView textView_score;
    @BindView(R.id.textView_rank)
    TextView textView_rank;

    /**
     * Header values are copied from the intent extras in onCreate; an extra that was not supplied
     * leaves its field null.
     */
    String profile_url;
    String name;
    String score;
    String rank;
    String user_id;
    String surah_id;
    /**
     * Static, so it holds the gender of the most recently created instance and can be read without
     * a reference to one.
     */
    public static String gender;

    /**
     * Backing list shared with the adapter; the response listener adds to this same object rather
     * than replacing it.
     */
    List<DetailsLeaderboardClass> list;
    DetailsLeaderboardAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leaderboard_details);
        // Binding has to follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);

        profile_url = getIntent().getStringExtra("profile_url");
        name = getIntent().getStringExtra("name");
        score = getIntent().getStringExtra("score");
        rank = getIntent().getStringExtra("rank");
        user_id = getIntent().getStringExtra("user_id");
        surah_id = getIntent().getStringExtra("surah_id");
        gender = getIntent().getStringExtra("gender");

        ShareClass.linearLayoutMainBackground(linear_bg_all, LeaderboardDetailsActivity.this);

        Picasso.get().load(profile_url).into(profile_image);
        // A rank extra of "3" makes the label read "Rank 3".
        textView_rank.setText("Rank "+rank);
        textView_name.setText(name);
        textView_score.setText(score);

        imageView_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Runs last, after the header is filled, so only the list waits on the network.
        getDetailsList();
    }


    private void getDetailsList() {
        list = new ArrayList<>();


        // The adapter is attached to the still empty list, so no rows appear until the response
        // adds entries and notifies the adapter.
        adapter = new DetailsLeaderboardAdapter(list, LeaderboardDetailsActivity.this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(LeaderboardDetailsActivity.this, RecyclerView.VERTICAL, false);
        rv.setLayoutManager(mLayoutManager);
        rv.setAdapter(adapter);

        // the API numbers surahs from 1
        int surah_id = Integer.parseInt(this.surah_id)+1;
        // A surah_id extra of "4" requests surahNumber=5 together with the user_id extra. parseInt
        // throws NumberFormatException if the extra is not a whole number, and then no request is
        // queued.
        StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.GET,  Url.url_pelsavik_app+"quran/recite/results?surahNumber="+surah_id+"&userId="+user_id,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // Results sit under the JSON-LD key "hydra:member". A missing key or a
                            // wrong type throws JSONException. Items added before the failing
                            // entry stay in the list and are shown by the catch block.
                            JSONObject jsonObject = new JSONObject(response);

                            JSONArray jsonArray = new JSONArray(jsonObject.getString("hydra:member"));
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object = jsonArray.getJSONObject(i);

                                // Every entry must carry all eleven named keys. isBookmarked and
                                // isLoveReacted must be JSON booleans, and the other nine are read
                                // with getString.
                                DetailsLeaderboardClass bean = new DetailsLeaderboardClass(object.getString("id"), object.getString("surahName"), object.getString("verseRange"),
                                        object.getString("score"), object.getString("audioUrl"), false,object.getString("accuracy"), object.getString("completeness"),
                                        object.getString("recitedAt"), object.getString("loveReactionCount"), object.getBoolean("isBookmarked"), object.getBoolean("isLoveReacted"),"","");
                                list.add(bean);
                            }
                            // One notify after the loop redraws the whole batch at once.
                            adapter.notifyDataSetChanged();


                        } catch (JSONException e) {
                            e.printStackTrace();
                            adapter.notifyDataSetChanged();
                            Toast.makeText(LeaderboardDetailsActivity.this, "Could not load results", Toast.LENGTH_SHORT).show();
                        }


                    }




                }

                ,
                new com.android.volley.Response.ErrorListener() {
                    // On a network or HTTP error nothing is added, so the list stays empty and a toast says so.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(LeaderboardDetailsActivity.this, "Could not load results", Toast.LENGTH_SHORT).show();

                    }
                }
        ) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Volley asks for the headers when it sends the request, so the token is read from
                // the stored login details at that point rather than when the request object is
                // built.
                Map<String, String> headers = new HashMap<String, String>();
                // Asks for the JSON-LD form, because the parser depends on that form's
                // hydra:member array.
                headers.put("Accept", "application/ld+json");
                String token = "bearer "+ new PreferenceManagerLogin(LeaderboardDetailsActivity.this.getApplicationContext()).getUserDetails().get("token");
                headers.put("Authorization", token);
                return headers;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // No form parameters are sent; the GET carries everything it needs in its query
                // string.
                Map<String, String> params = new HashMap<String, String>();

                return params;
            }
        };

        // Volley delivers both listeners on the main thread, so they can update the adapter and
        // show toasts directly.
        RequestQueue requestQueue = ShareClass.getRequestQueue(this.getApplicationContext());
        requestQueue.add(stringRequest);

    }

    @Override
    public void onBackPressed() {
        // The player is a static field on the adapter; stop is called only when that player exists
        // and reports that it is playing.
        if (DetailsLeaderboardAdapter.playRecord != null){
            if (DetailsLeaderboardAdapter.playRecord.isPlaying()) {
                DetailsLeaderboardAdapter.playRecord.stop();
            }
        }

        // The transition override comes after super.onBackPressed so that it applies to this exit,
        // which slides the screen out to the right.
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
