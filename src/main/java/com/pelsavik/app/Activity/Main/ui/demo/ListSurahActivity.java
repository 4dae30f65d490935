/*
 * Lists the surah leaderboards fetched from the server, with a search box that filters the list
 * and a button that opens an info dialog. onCreate stores this instance, its list view, a loading
 * dialog and the login session in public static fields, then calls the static
 * getSurahListLeaderboard. That method builds a new adapter, queues an authorized GET and, when a
 * response arrives, closes the dialog and fills the list. Tapping a row opens LeaderboardActivity
 * for that surah. The loader reads only the static fields, so they must be set before it runs;
 * onDestroy clears the ones it owns only while they still point to the instance being destroyed.
 */
package com.pelsavik.app.Activity.Main.ui.demo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;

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
import com.pelsavik.app.Adapter.SurahListAdapter;
import com.pelsavik.app.Class.LeaderboardClass;
import com.pelsavik.app.Class.LoadingDialog;
import com.pelsavik.app.Common.PreferenceManagerLogin;
import com.pelsavik.app.Common.PreferencesListSurah;
import com.pelsavik.app.R;
import com.pelsavik.app.ShareClass;
import com.pelsavik.app.Url.Url;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListSurahActivity extends AppCompatActivity {

    @BindView(R.id.linear_bg_all)
    LinearLayout linear_bg_all;
    @BindView(R.id.imageView_info)
    ImageView imageView_info;
    @BindView(R.id.imageView_back)
    ImageView imageView_back;
    @BindView(R.id.sv)
    SearchView sv;

    PreferencesListSurah sessionListSurah;
    /**
     * These public static fields let the static getSurahListLeaderboard reach the views and
     * session of the most recently created instance. Its onDestroy clears the views and dialog.
     */
    public static JSONArray all_leaderboard;

    public static Activity activity;
    public static LoadingDialog loadingDialog;
    public static PreferenceManagerLogin session;
    public static SurahListAdapter adapterSurah;
    /**
     * Found with findViewById in onCreate instead of being bound like the fields above, because
     * ButterKnife binds only instance fields.
     */
    public static RecyclerView rv;
    public static List<LeaderboardClass> listSurah;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_surah);
        ButterKnife.bind(this);

        // Must come first: every static the loader reads (activity, rv, loadingDialog and session)
        // is assigned before getSurahListLeaderboard runs at the end of onCreate.
        activity = ListSurahActivity.this;
        rv = findViewById(R.id.rv);

        loadingDialog = new LoadingDialog(ListSurahActivity.this);
        // The transparent window background leaves only the dialog's own layout visible. The
        // dialog is cancelable, so the user can close it with back if no response comes.
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.setCancelable(true);
        loadingDialog.show();

        // The loader reads its token from this session straight away, so it has to be set before
        // the call at the end of onCreate.
        session = new PreferenceManagerLogin(getApplicationContext());
        sessionListSurah = new PreferencesListSurah(getApplicationContext());

        ShareClass.linearLayoutMainBackground(linear_bg_all, ListSurahActivity.this);

        imageView_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        imageView_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogInfo();
            }
        });

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        sv.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        sv.setQueryHint("Search for Surah Content");
        // Integer.MAX_VALUE removes the width limit so the search box can stretch across its
        // container.
        sv.setMaxWidth(Integer.MAX_VALUE);

        sv.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            // Both callbacks pass the text to the adapter's filter. adapterSurah is already set by
            // the time anyone types, because onCreate calls the loader synchronously. Returning
            // false leaves the default handling to the SearchView.
            @Override
            public boolean onQueryTextSubmit(String query) {
                adapterSurah.getFilter().filter(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                adapterSurah.getFilter().filter(newText);
                return false;
            }
        });

        getSurahListLeaderboard();
    }

    /**
     * Shows the info layout in a dialog that closes through its dismiss button or, since it is
     * cancelable, through back.
     */
    private void dialogInfo() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(ListSurahActivity.this, R.style.QrDialog2);
        final View dialogView = getLayoutInflater().inflate(R.layout.dialog_info, null);
        builder.setView(dialogView);
        final AlertDialog reciterDialog = builder.create();
        reciterDialog.setCancelable(true);
        reciterDialog.show();

        //click
        ((Button) dialogView.findViewById(R.id.button_dismiss)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reciterDialog.dismiss();
            }
        });


    }

    /**
     * Static, so it works only on the static fields: session must be non-null for the token, and
     * activity and rv must point to a live instance. Each call replaces listSurah and adapterSurah
     * with fresh objects and attaches the new adapter. Rows from an earlier load therefore
     * disappear until the new response arrives.
     */
    public static void getSurahListLeaderboard() {
        // The token is read once here and captured by getHeaders below, so a later change to the
        // session does not affect this request.
        String token = session.getUserDetails().get("token");

        listSurah = new ArrayList<>();
        // The response fills the list, dialog and adapter of this call, not those of a newer
        // instance.
        final LoadingDialog dialog = loadingDialog;
        final List<LeaderboardClass> list = listSurah;

        // A tapped row opens LeaderboardActivity with the surah's name as the surah_name extra,
        // sliding in from the right.
        adapterSurah = new SurahListAdapter(rv, listSurah, activity, new SurahListAdapter.onClickJobByMonth() {
            @Override
            public void onClick(LeaderboardClass bean) {
                Intent intent = new Intent(activity, LeaderboardActivity.class);
                intent.putExtra("surah_name", bean.getName());
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        final SurahListAdapter adapter = adapterSurah;

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        rv.setLayoutManager(mLayoutManager);
        rv.setAdapter(adapterSurah);

        // GET of all leaderboards; the Accept header below asks for JSON-LD, which puts the
        // results under hydra:member.
        StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.GET, Url.url_pelsavik_app+"quran/recite/leaderboards",
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        Log.d("MainActivity", "devlog: " + response);
                        // Closed before parsing, so a body that fails to parse still ends the
                        // loading state.
                        dialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Replaces the public static array with this response's entries,
                            // whether or not the loop below completes.
                            all_leaderboard = new JSONArray(jsonObject.getString("hydra:member"));
                            for (int i = 0; i < all_leaderboard.length(); i++) {
                                JSONObject object = all_leaderboard.getJSONObject(i);

                                // Each entry needs the seven named keys, and maleRankings and
                                // femaleRankings must be JSON arrays.
                                LeaderboardClass bean = new LeaderboardClass(object.getString("name"), object.getString("arabicName"), object.getString("surahNumber"),
                                        object.getString("totalSubmissions"), object.getString("position"),object.getJSONArray("maleRankings"), object.getJSONArray("femaleRankings"));

                                list.add(bean);

                            }

                            // Reached only when every entry parsed; on a JSONException the catch
                            // below only prints the trace.
                            adapter.notifyDataSetChanged();


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On a network or HTTP error nothing is added, and the dialog stays up
                        // until it is cancelled or the activity is destroyed.
                        Log.d("MainActivity", "onErrorResponse: " + error);
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Authorization", "bearer " + token);
                headers.put("Accept", "application/ld+json");
                return headers;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Empty, because the GET carries no form parameters.
                Map<String, String> params = new HashMap<String, String>();

                return params;
            }
        };

        // Queued with the static activity as its context; Volley runs the listeners on the main
        // thread.
        RequestQueue requestQueue = ShareClass.getRequestQueue(activity);
        requestQueue.add(stringRequest);
    }


    @Override
    protected void onDestroy() {
        // Only the current instance clears the statics, so destroying an older copy leaves a newer
        // one's views and dialog in place; session, listSurah and all_leaderboard are not cleared.
        if (activity == this) {
            loadingDialog.dismiss();
            activity = null;
            loadingDialog = null;
            adapterSurah = null;
            rv = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The transition override follows super.onBackPressed so that it applies to this exit.
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
