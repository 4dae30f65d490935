/*
 * Shows a list of recitation entries as rows with the reciter's photo and name, surah and verse,
 * score, accuracy and completeness bars, like count and date. Taps on a row's like and bookmark
 * icons flip flags on the item, redraw the row, and POST the change with the bearer token from the
 * login preferences. The play button streams the row's audio through the one static MediaPlayer,
 * using currentPosition and each item's play flag to decide whether to stop, restart or switch
 * rows. It reads and writes static fields on LeaderboardActivity, LeaderboardDetailsActivity and
 * SavedActivity. Those fields decide whether playback is allowed and how a bookmark tap behaves,
 * and one is set to "yes" after a like or bookmark change.
 */
package com.pelsavik.app.Adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.pelsavik.app.Activity.Main.ui.demo.LeaderboardActivity;
import com.pelsavik.app.Activity.Main.ui.demo.LeaderboardDetailsActivity;
import com.pelsavik.app.Activity.Main.ui.demo.SavedActivity;
import com.pelsavik.app.Class.DetailsLeaderboardClass;
import com.pelsavik.app.Class.LikeClass;
import com.pelsavik.app.Common.PreferenceManagerLogin;
import com.pelsavik.app.R;
import com.pelsavik.app.ShareClass;
import com.pelsavik.app.Url.Url;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Binds DetailsLeaderboardClass items to the adapter_details_leaderboard layout. Every click
 * listener is created during binding and captures that bind's item and position, so rows rely on
 * being rebound after list changes to get the right ones.
 */
public class DetailsLeaderboardAdapter extends RecyclerView.Adapter<DetailsLeaderboardAdapter.MyViewHolder> {

    /**
     * The same List object the caller passed in, not a copy, so removals made here by removeItem
     * or a successful bookmark removal also change the caller's list.
     */
    private List<DetailsLeaderboardClass> menuList;
    /**
     * The Activity passed to this adapter, used for resources, Glide and dialogs.
     */
    public Activity activity ;
    /**
     * Adapter position of the row whose play button was tapped last; -1 means none yet, so the
     * first tap on any row takes the "different row" branch. Removing rows does not shift this
     * value.
     */
    private int currentPosition = -1;
    /**
     * Static, so one player is shared by all rows and all instances of this adapter. A new player
     * replaces it on each start, and the previous one is released first.
     */
    public static MediaPlayer playRecord ;

    /**
     * Stores both references as given; the list should not be null, since getItemCount and binding
     * call methods on it.
     */
    public DetailsLeaderboardAdapter(List<DetailsLeaderboardClass> moviesList, Activity act) {
        menuList = moviesList;
        activity = act;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself; parent is still
        // passed so the row's layout params come from the list.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_details_leaderboard, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        // Final so the anonymous click listeners below can use this item; they change its fields
        // directly and then ask for a rebind.
        final DetailsLeaderboardClass menu = menuList.get(position);

        // An empty name hides both profile images and the name text. getName() must not be null,
        // since equals is called on it.
        if (menu.getName().equals("")){
            holder.image_profile.setVisibility(View.GONE);
            holder.image_profile2.setVisibility(View.GONE);
            holder.textView_name.setVisibility(View.GONE);
        }else {
            holder.image_profile.setVisibility(View.VISIBLE);
            holder.image_profile2.setVisibility(View.VISIBLE);
            holder.textView_name.setVisibility(View.VISIBLE);
            // Only image_profile gets the photo from Glide; image_profile2 is just made visible
            // here.
            Glide.with(activity).load(menuList.get(position).getProfileImageUrl()).into(holder.image_profile);
            holder.textView_name.setText(menu.getName());
        }

        // Set on every bind, in both branches, so a recycled row never keeps the icon of the item
        // it showed before.
        if (menu.getBookmarked()){
            Drawable myDrawable = activity.getResources().getDrawable(R.drawable.icon_love_aktif);
            holder.imageView_bookmark.setImageDrawable(myDrawable);
        }else {
            Drawable myDrawable = activity.getResources().getDrawable(R.drawable.icon_love_normal);
            holder.imageView_bookmark.setImageDrawable(myDrawable);
        }

        if (menu.getLoveReacted()){
            Drawable myDrawable = activity.getResources().getDrawable(R.drawable.icon_like_aktif);
            holder.imageView_like.setImageDrawable(myDrawable);
        }else {
            Drawable myDrawable = activity.getResources().getDrawable(R.drawable.icon_like_normal);
            holder.imageView_like.setImageDrawable(myDrawable);
        }

        // Likes change locally first. The count is read back from the text view, incremented or
        // decremented, and written to the item and both count views. For example, text "12" with
        // loveReacted true becomes 11, and with false becomes 13. The text must hold a plain
        // integer or parseInt throws NumberFormatException.
        holder.imageView_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets this static flag on LeaderboardActivity to "yes" on every like tap,
                // whichever way the like goes.
                LeaderboardActivity.update = "yes";
                if (menu.getLoveReacted()){
                    menu.setLoveReacted(false);

                    int value = Integer.parseInt(holder.textView_total_likes.getText().toString());
                    value = value - 1;
                    menu.setLoveReactionCount(String.valueOf(value));

                    holder.textView_total_likes.setText(String.valueOf(value));
                    holder.textView_total_likes2.setText(String.valueOf(value));

                } else {
                    menu.setLoveReacted(true);

                    int value = Integer.parseInt(holder.textView_total_likes.getText().toString());
                    value = value + 1;
                    menu.setLoveReactionCount(String.valueOf(value));

                    holder.textView_total_likes.setText(String.valueOf(value));
                    holder.textView_total_likes2.setText(String.valueOf(value));
                }

                // The rebind redraws the heart icon from the new loveReacted flag. The request
                // then sends type "love" in both directions, so the same body is posted for a like
                // and an unlike.
                notifyItemChanged(position);
                postDataLike(menu.getId(),"love");
            }
        });

        // How a bookmark tap works depends on SavedActivity.saved_active. With null or "no", the
        // flag is flipped, the row is redrawn and the bookmark POST is sent. With "yes", only the
        // removal request is sent. Any other value makes the tap do nothing.
        holder.imageView_bookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null check comes first, because calling equals on a null saved_active would
                // throw.
                if (SavedActivity.saved_active == null){
                    LeaderboardActivity.update = "yes";
                    if (menu.getBookmarked()){
                        menu.setBookmarked(false);
                    }else {
                        menu.setBookmarked(true);
                    }
                    notifyItemChanged(position);

                    // update database
                    postDataBookmark(menu.getId());

                }else {
                    if (SavedActivity.saved_active.equals("no")){
                        LeaderboardActivity.update = "yes";
                        if (menu.getBookmarked()){
                            menu.setBookmarked(false);
                        }else {
                            menu.setBookmarked(true);
                        }
                        notifyItemChanged(position);

                        // update database
                        postDataBookmark(menu.getId());

                    }else if (SavedActivity.saved_active.equals("yes")){
                        // The row is not changed locally here. It is removed in the success
                        // callback of postDataBookmarkRemove, by matching its id.
                        postDataBookmarkRemove(menu.getId());
                    }
                }
            }
        });

        // Tapping the likes area opens a dialog that lists who liked this entry. It uses the
        // item's stored count string for its title and the item id for the fetch.
        holder.linear_likes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(menu.getLoveReactionCount(), menu.getId());
            }
        });

        // total like update set
        holder.textView_total_likes.setText(menu.getLoveReactionCount());
        // The second count view gets the same value. The like listener keeps both in step when it
        // changes the count.
        holder.textView_total_likes2.setText(menu.getLoveReactionCount());

        // Joins surah name and verse with a comma, e.g. name "X" and verse "7" show "X, 7".
        holder.textView_surah_name.setText(menu.getSurahName() + ", " + menu.getVerseNumber());

        holder.textView_score.setText(menu.getScore());
        holder.textView_score2.setText(menu.getScore());

        // The completeness value is shown with a label, e.g. "85" becomes "Completeness 85%".
        // Accuracy gets only a percent sign, e.g. "92%".
        holder.textView_completeness.setText("Completeness " + menu.getCompleteness() + "%");
        holder.textView_accurarcy.setText(menu.getAccuracy() + "%");

        // Both values must be integer strings; a decimal such as "85.5" makes parseInt throw
        // NumberFormatException during binding.
        holder.progressBar_completeness.setProgress(Integer.parseInt(menu.getCompleteness()));
        holder.progressBar_accurarcy.setProgress(Integer.parseInt(menu.getAccuracy()));
        // mutate() gives this bar its own drawable state, so the green SRC_IN tint does not spread
        // to other bars loaded from the same resource.
        Drawable bar = holder.progressBar_completeness.getProgressDrawable().mutate();
        bar.setColorFilter(Color.parseColor("#6FCF97"), PorterDuff.Mode.SRC_IN);
        holder.progressBar_completeness.setProgressDrawable(bar);

        // Play taps first pass a gender gate. If LeaderboardDetailsActivity.gender is null,
        // playback always goes ahead. If it is "female" and LeaderboardActivity.user_gender is
        // "male", a notice dialog shows instead. All other cases go ahead. The same toggle logic
        // is written out three times below, once per allowed branch, so a change to playback must
        // be made in all three.
        holder.imageView_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LeaderboardDetailsActivity.gender == null){
                    // Same row as last time: the item's play flag decides whether this tap stops
                    // the audio or starts it again from the beginning.
                    if (currentPosition == position) {
                        if (menu.getStatus_play()){
                            menu.setStatus_play(false);
                            // A full refresh redraws every row's icon from its flag. The player is
                            // stopped but not released; it is released at the next start.
                            notifyDataSetChanged();
                            if (playRecord != null){
                                if (playRecord.isPlaying()){
                                    playRecord.stop();
                                }
                            }
                        }else {
                            menu.setStatus_play(true);
                            notifyDataSetChanged();

                            // The old player is released before a new one is made, so at most one
                            // native player is held through the static field.
                            if (playRecord != null) playRecord.release();
                            playRecord = new MediaPlayer();
                            try {
                                playRecord.setDataSource(menu.getAudioUrl());
                                // prepareAsync returns before the stream is ready, so start()
                                // happens in onPrepared. If setDataSource throws, the error is
                                // only printed and the row keeps its stop icon, but nothing plays.
                                playRecord.prepareAsync();

                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            playRecord.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mp) {
                                    mp.start();
                                }
                            });
                        }
                    }else if (currentPosition != position){
                        currentPosition = position;

                        // Clears every item, not only the old row, so at most one item has its
                        // play flag set after this tap.
                        for(int a = 0; a<menuList.size(); a++){
                            menuList.get(a).setStatus_play(false);
                        }
                        notifyDataSetChanged();

                        if (playRecord != null){
                            if (playRecord.isPlaying()){
                                playRecord.stop();
                            }
                        }

                        // As long as this item is still in menuList, the loop above has just
                        // cleared its flag, so this test passes and playback starts on the first
                        // tap of a new row.
                        if (!menu.getStatus_play()){
                            menuList.get(position).setStatus_play(true);
                            notifyItemChanged(position);

                            if (playRecord != null) playRecord.release();
                            playRecord = new MediaPlayer();
                            try {
                                playRecord.setDataSource(menu.getAudioUrl());
                                playRecord.prepareAsync();

                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            playRecord.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                public void onPrepared(MediaPlayer mp) {
                                    mp.start();
                                }
                            });
                        }
                    }

                }else {
                    // Both genders are compared in lower case, so "Female" and "MALE" also match.
                    // LeaderboardActivity.user_gender must not be null here, or toLowerCase
                    // throws.
                    if (LeaderboardDetailsActivity.gender.toLowerCase().equals("female")){
                        if (LeaderboardActivity.user_gender.toLowerCase().equals("male")){
                            // Only the notice dialog is shown; no flags, currentPosition or player
                            // state change.
                            dialogAvoidClickFemale();
                        }else {
                            if (currentPosition == position) {
                                if (menu.getStatus_play()){
                                    menu.setStatus_play(false);
                                    notifyDataSetChanged();
                                    if (playRecord != null){
                                        if (playRecord.isPlaying()){
                                            playRecord.stop();
                                        }
                                    }
                                }else {
                                    menu.setStatus_play(true);
                                    notifyDataSetChanged();

                                    if (playRecord != null) playRecord.release();
                                    playRecord = new MediaPlayer();
                                    try {
                                        playRecord.setDataSource(menu.getAudioUrl());
                                        playRecord.prepareAsync();

                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                    playRecord.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                        @Override
                                        public void onPrepared(MediaPlayer mp) {
                                            mp.start();
                                        }
                                    });
                                }
                            }else if (currentPosition != position){
                                currentPosition = position;

                                for(int a = 0; a<menuList.size(); a++){
                                    menuList.get(a).setStatus_play(false);
                                }
                                notifyDataSetChanged();

                                if (playRecord != null){
                                    if (playRecord.isPlaying()){
                                        playRecord.stop();
                                    }
                                }

                                if (!menu.getStatus_play()){
                                    menuList.get(position).setStatus_play(true);
                                    notifyItemChanged(position);

                                    if (playRecord != null) playRecord.release();
                                    playRecord = new MediaPlayer();
                                    try {
                                        playRecord.setDataSource(menu.getAudioUrl());
                                        playRecord.prepareAsync();

                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                    playRecord.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                        @Override
                                        public void onPrepared(MediaPlayer mp) {
                                            mp.start();
                                        }
                                    });
                                }
                            }
                        }
                    }else {
                        // Any gender other than "female" gets the same toggle as the null-gender
                        // branch above.
                        if (currentPosition == position) {
                            if (menu.getStatus_play()){
                                menu.setStatus_play(false);
                                notifyDataSetChanged();
                                if (playRecord != null){
                                    if (playRecord.isPlaying()){
                                        playRecord.stop();
                                    }
                                }
                            }else {
                                menu.setStatus_play(true);
                                notifyDataSetChanged();

                                if (playRecord != null) playRecord.release();
                                playRecord = new MediaPlayer();
                                try {
                                    playRecord.setDataSource(menu.getAudioUrl());
                                    playRecord.prepareAsync();

                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                playRecord.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                    @Override
                                    public void onPrepared(MediaPlayer mp) {
                                        mp.start();
                                    }
                                });
                            }
                        }else if (currentPosition != position){
                            currentPosition = position;

                            for(int a = 0; a<menuList.size(); a++){
                                menuList.get(a).setStatus_play(false);
                            }
                            notifyDataSetChanged();

                            if (playRecord != null){
                                if (playRecord.isPlaying()){
                                    playRecord.stop();
                                }
                            }

                            if (!menu.getStatus_play()){
                                menuList.get(position).setStatus_play(true);
                                notifyItemChanged(position);

                                if (playRecord != null) playRecord.release();
                                playRecord = new MediaPlayer();
                                try {
                                    playRecord.setDataSource(menu.getAudioUrl());
                                    playRecord.prepareAsync();

                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                playRecord.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                    @Override
                                    public void onPrepared(MediaPlayer mp) {
                                        mp.start();
                                    }
                                });
                            }
                        }
                    }
                }
            }
        });

        // The icon comes from the item's flag, not from the player, so it shows stop from the
        // moment of the tap, before the audio has been prepared.
        if (menu.getStatus_play()){
            Drawable myDrawable = activity.getResources().getDrawable(R.drawable.icon_stop_azan);
            holder.imageView_play.setBackgroundDrawable(myDrawable);
        }else {
            Drawable myDrawable = activity.getResources().getDrawable(R.drawable.icon_play);
            holder.imageView_play.setBackgroundDrawable(myDrawable);
        }

        // recitedAt goes through ShareClass.convertDate before display; the raw value is not
        // shown.
        holder.textView_date.setText(ShareClass.convertDate(menu.getRecitedAt()));
    }

    /**
     * This sends {"voiceRecitationId": id, "type": type} as a JSON POST with the stored login
     * token. Both listeners are empty, so a failed request leaves the local toggle as it is.
     */
    private void postDataLike(String voiceRecitationId, String type) {
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("voiceRecitationId", voiceRecitationId);
            jsonBody.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Volley runs the request in the background and calls the listeners on the main thread.
        // Both listeners are empty, so the answer is not read and the like count shown is only the
        // local one.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Url.url_pelsavik_app + "quran/recite/reactions",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        })  {

            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                int status_code = response.statusCode;
                return super.parseNetworkResponse(response);
            }

            @Override
            public byte[] getBody() {
                try {
                    // The body is the JSON text encoded as UTF-8, e.g.
                    // {"voiceRecitationId":"5","type":"love"}.
                    return jsonBody.toString() == null ? null : jsonBody.toString().getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", jsonBody.toString(), "utf-8");
                    return null;
                }
            }

            // Replaces StringRequest's form-encoded content type, so the server reads the body as
            // JSON.
            public String getBodyContentType(){
                return "application/json";
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String>  params = new HashMap<String, String>();

                // The token is read from the login preferences each time headers are built. A
                // missing token becomes the text "bearer null" through string joining.
                PreferenceManagerLogin sharedPref = new PreferenceManagerLogin(activity);
                HashMap<String, String> user = sharedPref.getUserDetails();

                String mAuthorization = user.get("token");

                params.put("accept", "application/json");
                params.put("Authorization", "bearer " +mAuthorization);

                return params;
            }
        };

        int socketTimeout = 0;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                -1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        // The request goes to the queue from ShareClass.getRequestQueue with Volley's own retry
        // settings, because the policy built above is not set on the request.
        RequestQueue requestQueue = ShareClass.getRequestQueue(activity);
        requestQueue.add(stringRequest);
    }

    /**
     * Sends {"voiceRecitationId": id} as a JSON POST to the bookmarks endpoint with the bearer
     * token. It is used for both bookmarking and unbookmarking, and the empty listeners leave the
     * local flag as set even when the request fails.
     */
    private void postDataBookmark(String voiceRecitationId) {
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("voiceRecitationId", voiceRecitationId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Url.url_pelsavik_app + "quran/recite/bookmarks",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        })  {

            @Override
            public byte[] getBody() {
                try {
                    // The JSON text is sent as UTF-8 bytes; JSONObject.toString does not return
                    // null for an object built this way.
                    return jsonBody.toString() == null ? null : jsonBody.toString().getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", jsonBody.toString(), "utf-8");
                    return null;
                }
            }

            // Sends the body as JSON instead of Volley's form-encoded default.
            public String getBodyContentType(){
                return "application/json";
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String>  params = new HashMap<String, String>();

                // The token comes from the login preferences, the same way as in the like request.
                PreferenceManagerLogin sharedPref = new PreferenceManagerLogin(activity);
                HashMap<String, String> user = sharedPref.getUserDetails();

                String mAuthorization = user.get("token");

                params.put("accept", "application/json");
                params.put("Authorization", "bearer " +mAuthorization);

                return params;
            }
        };

        int socketTimeout = 0;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                -1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        RequestQueue requestQueue = ShareClass.getRequestQueue(activity);
        requestQueue.add(stringRequest);
    }

    /**
     * Posts the same URL and body as postDataBookmark. It differs only in its success listener,
     * which removes the matching row. A failed request leaves the list unchanged, so the row stays
     * on screen.
     */
    private void postDataBookmarkRemove(String voiceRecitationId) {
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("voiceRecitationId", voiceRecitationId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Url.url_pelsavik_app + "quran/recite/bookmarks",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The row is removed only on a successful response, by matching its id.
                        // When the list becomes empty, the "no data" view on
                        // SavedActivity is shown.
                        for (int i = 0; i < menuList.size(); i++){
                            // Items are matched by id, not by position, because the list may have
                            // changed while the request was in flight. Only the first match is
                            // removed.
                            if (voiceRecitationId.equals(menuList.get(i).getId())){
                                menuList.remove(i);
                                break;
                            }
                        }
                        // SavedActivity.linear_no_data is a static view of that screen; it is made
                        // visible when the last row goes and is not hidden again here.
                        if (menuList.size() == 0){
                            SavedActivity.linear_no_data.setVisibility(View.VISIBLE);
                        }
                        // A full refresh rebinds every row, so the click listeners capture the new
                        // positions after the shift.
                        notifyDataSetChanged();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        })  {

            @Override
            public byte[] getBody() {
                try {
                    // The body is the UTF-8 encoded JSON text, as in the other posts.
                    return jsonBody.toString() == null ? null : jsonBody.toString().getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", jsonBody.toString(), "utf-8");
                    return null;
                }
            }

            // The JSON content type matches the body built above.
            public String getBodyContentType(){
                return "application/json";
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String>  params = new HashMap<String, String>();

                // The bearer header is built the same way as in the other two posts.
                PreferenceManagerLogin sharedPref = new PreferenceManagerLogin(activity);
                HashMap<String, String> user = sharedPref.getUserDetails();

                String mAuthorization = user.get("token");

                params.put("accept", "application/json");
                params.put("Authorization", "bearer " +mAuthorization);

                return params;
            }
        };

        int socketTimeout = 0;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                -1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        RequestQueue requestQueue = ShareClass.getRequestQueue(activity);
        requestQueue.add(stringRequest);
    }

    /**
     * Shows a notice from dialog_avoid_gender when playback is blocked by the gender gate. It has
     * no effect on playback state.
     */
    private void dialogAvoidClickFemale() {
        final AlertDialog.Builder builderBuilding = new AlertDialog.Builder(activity, R.style.QrDialog2);
        // Get the layout inflater
        LayoutInflater inflater = activity.getLayoutInflater();

        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        View dialogView = inflater.inflate(R.layout.dialog_avoid_gender, null);

        builderBuilding.setView(dialogView);
        final AlertDialog reciterDialog = builderBuilding.create();
        // Not cancelable, so the back key and taps outside do not close it; only button_dismiss
        // does.
        reciterDialog.setCancelable(false);
        reciterDialog.show();

        // The button is looked up in the dialog's own view, which exists before show(), so the
        // listener can be set after the dialog appears.
        Button button_dismiss = dialogView.findViewById(R.id.button_dismiss);
        button_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reciterDialog.dismiss();
            }
        });

    }
    @Override
    public int getItemCount() {
        // The row count is always the current size of the shared list.
        return menuList.size();
    }

    /**
     * Removes one item and animates only that row. position must be between 0 and size-1, or
     * List.remove throws IndexOutOfBoundsException. currentPosition is not changed.
     */
    public void removeItem(int position) {
        menuList.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Returns the live list that backs the adapter, so changes made by the caller need a notify
     * call to show.
     */
    public List<DetailsLeaderboardClass> getData() {
        return menuList;
    }

    /**
     * Looks up the row's views once when the row is inflated, so binding does not search the view
     * tree again. The two count views and the two score views always receive the same value during
     * binding.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout linear_likes;
        ImageView imageView_like,imageView_bookmark;
        TextView textView_total_likes, textView_total_likes2, textView_surah_name,textView_score,textView_score2
                ,textView_accurarcy,textView_completeness,textView_date,textView_name;
        CircularProgressBar progressBar_accurarcy;
        ProgressBar progressBar_completeness;
        ImageView imageView_play;
        CircleImageView image_profile,image_profile2;

        public MyViewHolder(View view) {
            super(view);

            linear_likes = view.findViewById(R.id.linear_likes);
            imageView_like = view.findViewById(R.id.imageView_like);
            imageView_bookmark = view.findViewById(R.id.imageView_bookmark);
            textView_total_likes = view.findViewById(R.id.textView_total_likes);
            textView_total_likes2 = view.findViewById(R.id.textView_total_likes2);
            textView_surah_name = view.findViewById(R.id.textView_surah_name);
            textView_score = view.findViewById(R.id.textView_score);
            textView_score2 = view.findViewById(R.id.textView_score2);
            imageView_play = view.findViewById(R.id.imageView_play);
            textView_accurarcy = view.findViewById(R.id.textView_accurarcy);
            textView_completeness = view.findViewById(R.id.textView_completeness);
            progressBar_accurarcy = view.findViewById(R.id.progressBar_accurarcy);
            progressBar_completeness = view.findViewById(R.id.progressBar_completeness);
            textView_date = view.findViewById(R.id.textView_date);
            image_profile = view.findViewById(R.id.image_profile);
            image_profile2 = view.findViewById(R.id.image_profile2);
            textView_name = view.findViewById(R.id.textView_name);
        }
    }

    /**
     * Opens a cancelable dialog titled with the count, e.g. "12" gives "Likes (12)". The title
     * uses the count as the item stores it, not a server value, and the list of people who liked
     * is filled in later by getDataRV.
     */
    private void showDialog(String loveReactionCount, String id) {
        final AlertDialog.Builder builderBuilding = new AlertDialog.Builder(activity, R.style.QrDialog2);
        // Get the layout inflater
        LayoutInflater inflater = activity.getLayoutInflater();

        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        View dialogView = inflater.inflate(R.layout.dialog_likes, null);

        builderBuilding.setView(dialogView);
        final AlertDialog reciterDialog = builderBuilding.create();
        reciterDialog.setCancelable(true);
        reciterDialog.show();

        TextView textView_likes = dialogView.findViewById(R.id.textView_likes);
        textView_likes.setText("Likes ("+loveReactionCount+")");

        // The RecyclerView belongs to the dialog's layout, not to this adapter's rows.
        RecyclerView rv = dialogView.findViewById(R.id.rv);
        getDataRV(rv, id);
    }

    /**
     * The local menuList here hides the adapter's field, so everything in this method, including
     * the response listener, works on the dialog's LikeClass list. The empty list is attached at
     * once and filled when the GET returns.
     */
    private void getDataRV(RecyclerView rv, String id) {
        final List<LikeClass> menuList = new ArrayList<LikeClass>();
        final LikeAdapter adapter = new LikeAdapter(menuList,activity);
        rv.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(adapter);

        // Expects a JSON array of objects that each have "name" and "profileImageUrl".
        StringRequest stringRequest = new StringRequest(Request.Method.GET, Url.url_pelsavik_app + "quran/recite/reactions?id="+id, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // Rows are numbered from 1 in response order, e.g. three elements get "1", "2"
                    // and "3".
                    int no = 0;
                    JSONArray jArray = new JSONArray(response);
                    for (int a = 0; a < jArray.length();a++) {

                        no = no + 1;
                        JSONObject jObject = jArray.getJSONObject(a);

                        LikeClass seller = new LikeClass(
                                String.valueOf(no),
                                jObject.getString("name"),
                                jObject.getString("profileImageUrl")
                        );
                        menuList.add(seller);
                    }
                    // If an element has a missing key, getString throws, the loop stops, and this
                    // notify call is skipped. Any rows already added stay in the list but are not
                    // shown.
                    adapter.notifyDataSetChanged();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            // Uses the same bearer token source as the posts. Header names are case-insensitive in
            // HTTP, so "Accept" here matches "accept" used elsewhere.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Accept", "application/json");
                PreferenceManagerLogin sharedPref = new PreferenceManagerLogin(activity);
                HashMap<String, String> user = sharedPref.getUserDetails();

                String mAuthorization = user.get("token");

                headers.put("Authorization", "bearer " + mAuthorization);
                return headers;

            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();

                return params;
            }
        };
        // Added to the same queue as the posts; an error response leaves the dialog list empty,
        // since the error listener does nothing.
        RequestQueue requestQueue = ShareClass.getRequestQueue(activity);
        requestQueue.add(stringRequest);
    }

}
