/*
 * Shows per-surah leaderboards: a horizontal, endlessly scrolling picker of surahs built from the
 * shared ListSurahActivity.all_leaderboard array, and below it a vertical list of ranked users for
 * the centered surah and the chosen gender. Scrolling the picker or picking Male/Female from the
 * dropdown calls getListUser, which rebuilds the list and fills a details row from the entry
 * flagged isCurrentUser. The fields position (the selected index in listSurah, as a string),
 * current_gender and the static surah_int carry the selection between these handlers. getProfile
 * reads the user's gender from cached profile JSON, or fetches it once. When the static update
 * flag is "yes" at onResume, getDataSUrah refetches every leaderboard and getAllLeaderboardUpdate
 * rebuilds the picker, selecting again the surah named by surah_int.
 */
package com.pelsavik.app.Activity.Main.ui.demo;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.squareup.picasso.Picasso;
import com.pelsavik.app.Adapter.ListingLeaderboardAdapter;
import com.pelsavik.app.Adapter.ListingListLeaderboardAdapter;
import com.pelsavik.app.Class.LeaderboardClassV2;
import com.pelsavik.app.Class.LeaderboardListClass;
import com.pelsavik.app.Common.PreferenceManagerLogin;
import com.pelsavik.app.Common.PreferenceManagerProfile;
import com.pelsavik.app.R;
import com.pelsavik.app.ShareClass;
import com.pelsavik.app.Url.Url;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter;
import com.yarolegovich.discretescrollview.transform.Pivot;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LeaderboardActivity extends AppCompatActivity {

    @BindView(R.id.picker)
    DiscreteScrollView picker;

    @BindView(R.id.rv_list_user)
    RecyclerView rv_list_user;

    ListingLeaderboardAdapter adapterSurah;
    ListingListLeaderboardAdapter adapterUser;
    /**
     * Wraps adapterSurah so the picker scrolls endlessly. Wrapper positions are not listSurah
     * indexes, so an index must go through getClosestPosition before it is scrolled to.
     */
    InfiniteScrollAdapter wrapper;
    /**
     * Surahs in server order. Each entry holds its male and female ranking arrays and a selection
     * flag, and an index into this list is what position stores as a string.
     */
    List<LeaderboardClassV2> listSurah;
    List<LeaderboardListClass> listUser;

    @BindView(R.id.textView_number)
    TextView textView_number;
    @BindView(R.id.textView_name)
    TextView textView_name;
    @BindView(R.id.textView_scoring)
    TextView textView_scoring;

    /**
     * Bound by hand in onCreate rather than by ButterKnife. getAllLeaderboardUpdate and the
     * list-item click read its text, "Male" or "Female", rather than current_gender, so the two
     * must be kept in step.
     */
    public TextView textView_gender;
    @BindView(R.id.textView_select_female)
    TextView textView_select_female;
    @BindView(R.id.textView_select_male)
    TextView textView_select_male;

    @BindView(R.id.linear_select_male)
    LinearLayout linear_select_male;
    @BindView(R.id.linear_select_female)
    LinearLayout linear_select_female;
    @BindView(R.id.linear_select)
    LinearLayout linear_select;
    @BindView(R.id.linear_details)
    LinearLayout linear_details;
    @BindView(R.id.linear_bg_all)
    LinearLayout linear_bg_all;
    @BindView(R.id.linear_no_data)
    LinearLayout linear_no_data;

    @BindView(R.id.imageView_leaderboard_status)
    ImageView imageView_leaderboard_status;

    @BindView(R.id.imageView_back)
    ImageView imageView_back;

    @BindView(R.id.linear_gender)
    LinearLayout linear_gender;

    @BindView(R.id.profile_image)
    CircleImageView profile_image;

    @BindView(R.id.button_user_view_details)
    Button button_user_view_details;

    PreferenceManagerLogin session;

    /**
     * Values of the current user's row, saved by the last getListUser call and sent to the details
     * screen by button_user_view_details.
     */
    String profileImage,name,score,rank;

    /**
     * True while the gender dropdown linear_select is shown. linear_gender toggles it; choosing a
     * gender or tapping the background clears it.
     */
    boolean status_open = false;
    /**
     * Index of the selected surah in listSurah, as a string. The gender handlers parse it to find
     * the rankings to show, and it is sent as the "surah_id" extra.
     */
    String position;
    String surah_name;
    /**
     * Either "Male" or "Female"; onScrollEnd uses it to choose which ranking array to show.
     */
    String current_gender = "Male";
    ImageView imageView_saved;

    /**
     * Name of the last selected surah. It is static, so it outlives this activity instance and
     * lets getAllLeaderboardUpdate select that surah again after a refetch.
     */
    public static String surah_int = "";

    /**
     * Lowercased gender from the user's profile, written by getProfile.
     */
    public static String user_gender = "";
    /**
     * userId of the current user's row from the last getListUser call, sent by the details button.
     */
    String user_id = "";
    /**
     * Static refresh flag. When onResume finds "yes", it resets the flag to "no" and refetches, so
     * each time the flag is set triggers one refresh.
     */
    public static String update = "no";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leaderboard);
        // Must follow setContentView, because the @BindView fields are looked up in the inflated
        // layout.
        ButterKnife.bind(this);

        textView_gender = findViewById(R.id.textView_gender);

        session = new PreferenceManagerLogin(getApplicationContext());

        // This value from the intent is replaced by getAllLeaderboard when a surah whose name
        // equals surah_name is found.
        position = getIntent().getStringExtra("position");
        surah_name = getIntent().getStringExtra("surah_name");

        imageView_saved = findViewById(R.id.imageView_saved);
        imageView_saved.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentLeader = new Intent(getApplicationContext(), SavedActivity.class);
                startActivity(intentLeader);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        ShareClass.linearLayoutMainBackground(linear_bg_all,LeaderboardActivity.this);

        // Runs before the listeners below are wired, because those listeners index into the
        // listSurah and adapterSurah it creates.
        getAllLeaderboard();

        picker.setSlideOnFling(true);
        picker.addScrollStateChangeListener(new DiscreteScrollView.ScrollStateChangeListener<RecyclerView.ViewHolder>() {
            @Override
            public void onScrollStart(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

            }

            @Override
            public void onScrollEnd(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
                // Matches the surah by the name shown in the centered item's view rather than by
                // i, since i is a position in the infinite wrapper and not a listSurah index. The
                // name is also kept in surah_int for later refreshes.
                View View = picker.findViewHolderForAdapterPosition(i).itemView;
                TextView textView = View.findViewById(R.id.textView_surah_name);
                String name = surah_int = textView.getText().toString();
                // Clears every selection flag first so only the matched surah stays marked. For
                // example, moving from index 2 to index 5 unsets 2 and then sets 5.
                for(int ff = 0; ff < listSurah.size(); ff++){
                    listSurah.get(ff).setStatus_click(false);
                }
                for(int ff = 0; ff < listSurah.size(); ff++){
                    String surah_name_ = listSurah.get(ff).getName();
                    if(surah_name_.equals(name)){

                        position = String.valueOf(ff);

                        listSurah.get(ff).setStatus_click(true);
                        adapterSurah.notifyItemChanged(ff);
                        // Keeps the current gender choice when the surah changes.
                        if(current_gender.equals("Male")){
                            getListUser(listSurah.get(ff).getMaleRankings());
                        }else{
                            getListUser(listSurah.get(ff).getFemaleRankings());
                        }
                        break;
                    }
                }
            }

            @Override
            public void onScroll(float v, int i, int i1, @Nullable RecyclerView.ViewHolder viewHolder, @Nullable RecyclerView.ViewHolder t1) {

            }
        });

        linear_gender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap on the gender header flips the dropdown between shown and hidden.
                if(status_open==false){
                    status_open=true;
                    linear_select.setVisibility(View.VISIBLE);
                }else{
                    status_open=false;
                    linear_select.setVisibility(View.GONE);
                }

            }
        });

        linear_select_male.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                current_gender = "Male";
                textView_gender.setText("Male");
                status_open=false;
                linear_select.setVisibility(View.GONE);
                // Reuses position, so switching gender reloads the rankings of the same surah.
                getListUser(listSurah.get(Integer.parseInt(position)).getMaleRankings());
            }
        });

        linear_select_female.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                current_gender = "Female";
                textView_gender.setText("Female");
                status_open=false;
                linear_select.setVisibility(View.GONE);
                getListUser(listSurah.get(Integer.parseInt(position)).getFemaleRankings());
            }
        });

        // A tap on the background closes the dropdown only if it is open.
        linear_bg_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(status_open){
                    status_open=false;
                    linear_select.setVisibility(View.GONE);
                }
            }
        });

        // Starts the label as "Male" to match current_gender, since later code compares this
        // label's text.
        textView_gender.setText(current_gender);

        imageView_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        getProfile();

        // Opens the details screen for the current user's own row, using the values getListUser
        // saved. Unlike a list-item click, it sends no "gender" extra.
        button_user_view_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), LeaderboardDetailsActivity.class);
                intent.putExtra("user_id",user_id);
                intent.putExtra("surah_id",position);
                intent.putExtra("name",name);
                intent.putExtra("score",score);
                intent.putExtra("rank",rank);
                intent.putExtra("profile_url",profileImage);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the reverse of the slide used when opening screens from here.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Builds the picker from the shared ListSurahActivity.all_leaderboard, then selects, scrolls
     * to and lists the male rankings of the surah whose name equals the intent's surah_name. If no
     * name matches, no surah is marked and no user list is built.
     */
    private void getAllLeaderboard(){

        listSurah = new ArrayList<LeaderboardClassV2>();
        adapterSurah = new ListingLeaderboardAdapter(picker,listSurah, LeaderboardActivity.this, new ListingLeaderboardAdapter.onClickJobByMonth() {
            @Override
            public void onClick(LeaderboardClassV2 item) {

            }
        });

        wrapper = InfiniteScrollAdapter.wrap(adapterSurah);
        picker.setAdapter(wrapper);
        // The centered item is drawn at 1.05 times its size, and items moving away shrink toward
        // 0.7, each scaled about its own center.
        picker.setItemTransformer(new ScaleTransformer.Builder()
                .setMaxScale(1.05f)
                .setMinScale(0.7f)
                .setPivotX(Pivot.X.CENTER)
                .setPivotY(Pivot.Y.CENTER)
                .build());

        try {
            JSONObject jsonObject = null;
            // Every key read here must exist. A missing one throws JSONException, which ends the
            // loop, and the entries added so far stay in listSurah.
            for (int i = 0; i < ListSurahActivity.all_leaderboard.length(); i++) {
                jsonObject = ListSurahActivity.all_leaderboard.getJSONObject(i);
                LeaderboardClassV2 listLeader = new LeaderboardClassV2(
                        jsonObject.getString("name"),
                        jsonObject.getString("arabicName"),
                        jsonObject.getString("surahNumber"),
                        jsonObject.getString("totalSubmissions"),
                        jsonObject.getString("position"),
                        jsonObject.getJSONArray("maleRankings"),
                        jsonObject.getJSONArray("femaleRankings"),
                        false);
                listSurah.add(listLeader);
            }
            for(int ff = 0; ff < listSurah.size(); ff++){
                String surah_name_ = listSurah.get(ff).getName();
                if(surah_name_.equals(surah_name)){

                    position = String.valueOf(ff);
                    surah_int = surah_name_;

                    listSurah.get(ff).setStatus_click(true);
                    adapterSurah.notifyDataSetChanged();
                    // Maps the listSurah index to the nearest wrapper position holding that item,
                    // so the picker lands on the right surah.
                    int pos = wrapper.getClosestPosition(Integer.parseInt(position));
                    picker.scrollToPosition(pos);
                    // Shows male rankings because current_gender always starts as "Male" in
                    // onCreate.
                    getListUser(listSurah.get(ff).getMaleRankings());
                    break;
                }
            }

        } catch (JSONException e) {
            // If an error occurs, this prints the error to the log
            e.printStackTrace();
        }
    }


    /**
     * Each call builds a new adapter and layout manager, fills the rows from jsonArray, switches
     * the empty-state panel, and finds the current user's row for the details bar.
     */
    private void getListUser(JSONArray jsonArray) {

        listUser = new ArrayList<LeaderboardListClass>();
        adapterUser = new ListingListLeaderboardAdapter(rv_list_user, listUser, LeaderboardActivity.this, new ListingListLeaderboardAdapter.onClickJobByMonth() {
            @Override
            public void onClick(LeaderboardListClass item) {

                Intent intent = new Intent(getApplicationContext(), LeaderboardDetailsActivity.class);
                intent.putExtra("user_id",item.getUserId());
                intent.putExtra("surah_id",position);
                intent.putExtra("name",item.getName());
                intent.putExtra("score",item.getScore());
                intent.putExtra("rank",item.getPosition());
                intent.putExtra("profile_url",item.getProfileImageUrl());
                // Gender is taken from the label, so the details screen sees the gender currently
                // shown.
                intent.putExtra("gender",textView_gender.getText().toString());
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(LeaderboardActivity.this, LinearLayoutManager.VERTICAL, false);
        rv_list_user.setLayoutManager(layoutManager);
        rv_list_user.setAdapter(adapterUser);


        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // Every field is read as a string, including isCurrentUser; it is read again as a
                // boolean in the loop below.
                LeaderboardListClass listLeader = new LeaderboardListClass(
                        jsonObject.getString("userId"),
                        jsonObject.getString("position"),
                        jsonObject.getString("name"),
                        jsonObject.getString("profileImageUrl"),
                        jsonObject.getString("score"),
                        jsonObject.getString("movement"),
                        jsonObject.getString("isCurrentUser"),
                        jsonObject.getString("reactionLoveCount"));
                listUser.add(listLeader);
            }

            adapterUser.notifyDataSetChanged();

            // An empty ranking hides the details bar and shows the no-data panel. Otherwise the
            // no-data panel is hidden, and the loop below decides whether the details bar is
            // shown.
            if(jsonArray.length()==0){
                linear_details.setVisibility(View.GONE);
                linear_no_data.setVisibility(View.VISIBLE);
            }else{
                linear_no_data.setVisibility(View.GONE);
            }

            // Each row before the current user's hides the details bar. The matching row shows it
            // and ends the loop, so if no row is flagged the bar ends hidden.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // org.json's getBoolean also accepts the strings "true" and "false", so either
                // JSON form of the flag works here.
                Boolean status = jsonObject.getBoolean("isCurrentUser");
                if(status){
                    linear_details.setVisibility(View.VISIBLE);

                    // Any movement other than "up", including an empty string, shows the red icon.
                    if(jsonObject.getString("movement").equals("up")){
                        Drawable res = getDrawable(R.drawable.icon_leaderboard_up_green);
                        imageView_leaderboard_status.setBackground(res);
                    }else{
                        Drawable res = getDrawable(R.drawable.icon_leaderboard_up_red);
                        imageView_leaderboard_status.setBackground(res);
                    }

                    name = jsonObject.getString("name");
                    score = jsonObject.getString("score");
                    rank = jsonObject.getString("position");
                    profileImage = jsonObject.getString("profileImageUrl");

                    textView_number.setText(jsonObject.getString("position"));
                    textView_name.setText(jsonObject.getString("name"));
                    textView_scoring.setText(jsonObject.getString("score"));
                    // Picasso loads the image asynchronously, so the avatar may appear after the
                    // text fields are set.
                    Picasso.get().load(jsonObject.getString("profileImageUrl")).into(profile_image);

                    user_id = jsonObject.getString("userId");

                    break;
                }else{
                    linear_details.setVisibility(View.GONE);
                }
            }

        } catch (JSONException e) {
            // If an error occurs, this prints the error to the log
            e.printStackTrace();
        }
    }

    /**
     * Gets the user's gender from the profile JSON cached under "KEY_JSON". Only when nothing is
     * cached does it GET users/me with the bearer token, cache the raw response, and read the
     * gender from it.
     */
    private void getProfile(){

        // pref
        String token = session.getUserDetails().get("token");
        PreferenceManagerProfile session_profile = new PreferenceManagerProfile(getApplicationContext());
        HashMap<String, String> hashmap = session_profile.getUserDetails();
        String getProfile = hashmap.get("KEY_JSON");
        // Network errors are ignored, so on failure user_gender keeps its earlier value and
        // nothing is cached.
        if(getProfile==null){
            StringRequest getRe = new StringRequest(Request.Method.GET, Url.url_pelsavik_app+"users/"+"me",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                session_profile.createLoginSession(response);
                                JSONObject obj = new JSONObject(response);
                                // getString returns a nested object as its JSON text, so reparsing
                                // it works whether "profile" is an object or a string of JSON.
                                JSONObject profile = new JSONObject(obj.getString("profile"));

                                user_gender = profile.getString("gender").toLowerCase();

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                        }
                    })
            {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String>  params = new HashMap<String, String>();
                    // The token is captured when getProfile runs, not when the request is sent.
                    params.put("Authorization", "bearer " + token);
                    params.put("Accept", "application/json");
                    return params;
                }
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String>  params = new HashMap<>();
                    return params;
                }
            };

            RequestQueue requestQueue = ShareClass.getRequestQueue(getApplicationContext());
            requestQueue.add(getRe);
        }else{
            try {
                JSONObject jsonObject = new JSONObject(getProfile);
                JSONObject jsonObject_obj = new JSONObject(jsonObject.getString("profile"));
                // Lowercased, so a cached "Male" and a fetched "male" give the same value.
                user_gender = jsonObject_obj.getString("gender").toLowerCase();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is reset before fetching, so a later resume refetches only if the flag is set
        // to "yes" again.
        if(update.equals("yes")){
            update = "no";
            getDataSUrah();
        }
    }

    /**
     * Fetches all leaderboards with the current token. The "hydra:member" array from the response
     * replaces the shared ListSurahActivity.all_leaderboard and is passed to
     * getAllLeaderboardUpdate to rebuild the picker.
     */
    public void getDataSUrah(){

        StringRequest getRe = new StringRequest(Request.Method.GET,Url.url_pelsavik_app+
                "quran/recite/leaderboards",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // getString on an array value returns its JSON text, which is parsed
                            // again into a JSONArray. Storing it in the static field means other
                            // screens reading it also see the new data.
                            ListSurahActivity.all_leaderboard = new JSONArray(jsonObject.getString("hydra:member"));
                            getAllLeaderboardUpdate(ListSurahActivity.all_leaderboard);


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                })
        {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String>  params = new HashMap<String, String>();
                params.put("Authorization", "bearer " + session.getUserDetails().get("token"));
                // The response is expected to wrap the leaderboard list in the "hydra:member"
                // field parsed above.
                params.put("Accept", "application/ld+json");
                return params;
            }
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String>  params = new HashMap<>();
                return params;
            }
        };

        RequestQueue requestQueue = ShareClass.getRequestQueue(getApplicationContext());
        requestQueue.add(getRe);


    }

    /**
     * Same construction as getAllLeaderboard, but it reads the given array and selects by
     * surah_int rather than the intent's surah name. It picks male or female rankings from the
     * gender label, so the gender shown before the refresh is kept.
     */
    private void getAllLeaderboardUpdate(JSONArray jsonArray){

        listSurah = new ArrayList<LeaderboardClassV2>();
        adapterSurah = new ListingLeaderboardAdapter(picker,listSurah, LeaderboardActivity.this, new ListingLeaderboardAdapter.onClickJobByMonth() {
            @Override
            public void onClick(LeaderboardClassV2 item) {

            }
        });

        wrapper = InfiniteScrollAdapter.wrap(adapterSurah);
        picker.setAdapter(wrapper);
        picker.setItemTransformer(new ScaleTransformer.Builder()
                .setMaxScale(1.05f)
                .setMinScale(0.7f)
                .setPivotX(Pivot.X.CENTER)
                .setPivotY(Pivot.Y.CENTER)
                .build());

        try {
            JSONObject jsonObject = null;
            for (int i = 0; i < jsonArray.length(); i++) {
                jsonObject = jsonArray.getJSONObject(i);
                LeaderboardClassV2 listLeader = new LeaderboardClassV2(
                        jsonObject.getString("name"),
                        jsonObject.getString("arabicName"),
                        jsonObject.getString("surahNumber"),
                        jsonObject.getString("totalSubmissions"),
                        jsonObject.getString("position"),
                        jsonObject.getJSONArray("maleRankings"),
                        jsonObject.getJSONArray("femaleRankings"),
                        false);
                listSurah.add(listLeader);
            }
            // If the remembered name is no longer in the fetched list, no surah is marked and the
            // old user list stays on screen.
            if(!surah_int.equals("")){
                for(int ff = 0; ff < listSurah.size(); ff++){
                    String surah_name_ = listSurah.get(ff).getName();
                    if(surah_name_.equals(surah_int)){

                        position = String.valueOf(ff);

                        listSurah.get(ff).setStatus_click(true);
                        adapterSurah.notifyDataSetChanged();
                        int pos = wrapper.getClosestPosition(Integer.parseInt(position));
                        picker.scrollToPosition(pos);
                        if(textView_gender.getText().toString().equals("Male")){
                            getListUser(listSurah.get(ff).getMaleRankings());
                        }else{
                            getListUser(listSurah.get(ff).getFemaleRankings());
                        }
                        break;
                    }
                }
            }else{
                // With no surah chosen earlier, the first surah is selected. An empty array makes
                // listSurah.get(0) throw IndexOutOfBoundsException, which the JSONException
                // handler does not catch.
                int ff = 0;

                position = String.valueOf(ff);

                listSurah.get(ff).setStatus_click(true);
                adapterSurah.notifyDataSetChanged();
                // As in getAllLeaderboard, index 0 is mapped to its nearest wrapper position
                // before scrolling.
                int pos = wrapper.getClosestPosition(Integer.parseInt(position));
                picker.scrollToPosition(pos);
                if(textView_gender.getText().toString().equals("Male")){
                    getListUser(listSurah.get(ff).getMaleRankings());
                }else{
                    getListUser(listSurah.get(ff).getFemaleRankings());
                }
            }


        } catch (JSONException e) {
            // If an error occurs, this prints the error to the log
            e.printStackTrace();
        }


    }
}
