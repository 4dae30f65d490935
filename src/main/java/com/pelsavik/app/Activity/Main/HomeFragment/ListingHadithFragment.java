/*
 * Shows a searchable list of hadith titles in the user's translation language, loaded from the
 * server, and opens a details screen when one is tapped. onCreateView styles the container from
 * the stored theme, sets a search hint, shows a loading dialog and calls getDetails. getDetails
 * builds the adapter and queues a GET request, and either the response or the error dismisses the
 * dialog. Half a second after the view is created, a non-empty MainActivityV2.hadith_id opens the
 * details screen without a tap. A tap goes through FragmentActivityKhas's static manager when that
 * activity is the host, and through the parent fragment manager and DashboardFragment.active
 * otherwise.
 */
package com.pelsavik.app.Activity.Main.HomeFragment;

import android.app.SearchManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SearchView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.pelsavik.app.Activity.Main.FragmentActivityKhas;
import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.Activity.Main.ui.dashboard.DashboardFragment;
import com.pelsavik.app.Adapter.HadithSearchAdapter;
import com.pelsavik.app.Class.HadithClass;
import com.pelsavik.app.Class.LoadingDialog;
import com.pelsavik.app.Common.PreferenceManagerTheme;
import com.pelsavik.app.Common.PreferenceManagerTranslation;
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

public class ListingHadithFragment extends Fragment {

    RecyclerView rv;
    LinearLayout linear_bg;
    /**
     * Hadith number of the last tapped row. It is public and static so other classes can read it,
     * and each tap overwrites it.
     */
    public static String hadis_id = "";
    HadithSearchAdapter mAdapter;
    List<HadithClass> menuList;
    SearchView sv;
    LoadingDialog loadingDialog;
    /**
     * Details fragment opened through the parent manager when the host is not
     * FragmentActivityKhas; it stays null until such a tap happens.
     */
    public static Fragment fragmentHadiths;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_listing_hadith, container, false);
        LinearLayout linearLayout = v.findViewById(R.id.linear_box_playlist);

        PreferenceManagerTheme preferenceManagerTheme = new PreferenceManagerTheme(getActivity());
        HashMap<String, String> themes = preferenceManagerTheme.getUserDetails();
        // With no stored theme, the container uses the default background. Themes 1 to 6 use that
        // same drawable and theme 8 uses the yellow one; any other value, such as "7", keeps the
        // layout's own background.
        if (themes.get("key") == null){
            linearLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_linear_surah_fragment));
        }else {
            String theme = themes.get("key");
            if (theme.equals("1")){
                linearLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_linear_surah_fragment));
            }
            if (theme.equals("2")){
                linearLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_linear_surah_fragment));
            }
            if (theme.equals("3")){
                linearLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_linear_surah_fragment));
            }
            if (theme.equals("4")){
                linearLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_linear_surah_fragment));
            }
            if (theme.equals("5")){
                linearLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_linear_surah_fragment));
            }
            if (theme.equals("6")){
                linearLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_linear_surah_fragment));
            }
            if (theme.equals("8")){
                linearLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_linear_surah_fragment_yellow));
            }

        }



        loadingDialog = new LoadingDialog(getActivity());
        // The transparent window background lets only the dialog's own content show over the list.
        loadingDialog.getWindow().setBackgroundDrawable(                                      new ColorDrawable(Color.TRANSPARENT));

        rv = v.findViewById(R.id.rv);
        sv = v.findViewById(R.id.sv);

        PreferenceManagerTranslation preferenceManagerTranslation = new PreferenceManagerTranslation(getActivity());
        // Each listed code sets its own hint and an unlisted code keeps the layout's hint. The
        // stored code must be non-null, since equals is called on it directly.
        if (preferenceManagerTranslation.getUserDetails().get("code").equals("ms")){
            sv.setQueryHint("Cari Hadis");
        }
        if (preferenceManagerTranslation.getUserDetails().get("code").equals("en")){
            sv.setQueryHint("Search for Hadith");
        }
        if (preferenceManagerTranslation.getUserDetails().get("code").equals("ar")){
            sv.setQueryHint("ابحث عن الحديث");
        }
        if (preferenceManagerTranslation.getUserDetails().get("code").equals("id")){
            sv.setQueryHint("Cari Hadis");
        }
        if (preferenceManagerTranslation.getUserDetails().get("code").equals("ta")){
            sv.setQueryHint("ஹதீஸைக் கண்டுபிடி");
        }
        if (preferenceManagerTranslation.getUserDetails().get("code").equals("tk")){
            sv.setQueryHint("Hadisi bul");
        }
        if (preferenceManagerTranslation.getUserDetails().get("code").equals("zh")){
            sv.setQueryHint("找到圣训");
        }
        // Shown before the request is queued and dismissed by both listeners, so it stays up until
        // the server answers or the request fails.
        loadingDialog.show();
        getDetails();

        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        sv.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        sv.setMaxWidth(Integer.MAX_VALUE);

        // mAdapter was created in getDetails just above, so filtering can start as soon as text is
        // typed.
        sv.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // filter recycler view when query submitted
                mAdapter.getFilter().filter(query);
                // Returning false keeps the search view's default handling for submit and text
                // changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // filter recycler view when text is changed
                mAdapter.getFilter().filter(query);
                return false;
            }
        });

        // Created on the main thread during onCreateView, so the runnable runs there once, 500 ms
        // later.
        Handler handlerIslamic = new Handler();
        handlerIslamic.postDelayed(new Runnable() {
            @Override
            public void run() {
                // hadith_id must be non-null because equals is called on it. When it is non-empty,
                // the details fragment is added under tag "8" and fragment_hadith1 is hidden.
                if (!MainActivityV2.hadith_id.equals("")){
                    FragmentActivityKhas.fragmentHadithDetail = new HadithDetailsFragment();
                    FragmentActivityKhas.active = FragmentActivityKhas.fragmentHadithDetail;
                    FragmentActivityKhas.fm.beginTransaction().add(R.id.frame_layout, FragmentActivityKhas.fragmentHadithDetail, "8").hide(FragmentActivityKhas.fragment_hadith1).commit();
                }
            }
        }, 500);

        return v;
    }


    /**
     * Builds the adapter over an empty list, attaches it with a vertical layout manager, then
     * queues the request for the current translation code.
     */
    private void getDetails() {

        menuList = new ArrayList<>();
        mAdapter = new HadithSearchAdapter(rv, menuList, getActivity(), new HadithSearchAdapter.onClickJobByMonth() {@Override
              public void onClick (HadithClass job){
                   // Set before the details fragment is created, so it already holds the tapped
                   // number when that fragment starts.
                   hadis_id = job.getHadithNumber();
                // The host activity decides which fragment manager is used and which record of the
                // active screen is updated.
                if (getActivity() instanceof FragmentActivityKhas) {
                FragmentActivityKhas.fragmentHadithDetail = new HadithDetailsFragment();
                FragmentActivityKhas.active = FragmentActivityKhas.fragmentHadithDetail;
                // Added fragments are visible by default, so only fragment_hadith1 needs hiding.
                // The new fragment is recorded as active before the commit runs.
                FragmentActivityKhas.fm.beginTransaction().add(R.id.frame_layout, FragmentActivityKhas.fragmentHadithDetail, "8").hide(FragmentActivityKhas.fragment_hadith1).commit();
                } else {
                    // Hosted by the More screen: the details open in its manager as fragmentHadiths,
                    // the screen its back handler returns from.
                    fragmentHadiths = new HadithDetailsFragment();
                    // The hide reads DashboardFragment.active before the next line reassigns it,
                    // so the previously shown screen is the one hidden.
                    getParentFragmentManager().beginTransaction().add(R.id.frame_layout, fragmentHadiths, "8").hide(DashboardFragment.active).commit();
                    DashboardFragment.active = fragmentHadiths;
                }

            }
        });
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(mLayoutManager);
        rv.setAdapter(mAdapter);


        PreferenceManagerTranslation preferenceManagerTranslation = new PreferenceManagerTranslation(getActivity());
        HashMap<String, String> lang = preferenceManagerTranslation.getUserDetails();
        // The translation code becomes the locale query parameter; if no code is stored, string
        // concatenation puts the text "null" into the URL.
        String language = lang.get("code");

        JSONObject jsonBody = new JSONObject();

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, Url.url_pelsavik_app + "hadiths?" + "locale=" + language, jsonBody,

                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        // Dismissed before parsing, so the dialog closes even when the JSON is
                        // malformed.
                        loadingDialog.dismiss();

                        try {

                            // The member array is read as a string and parsed again into a
                            // JSONArray.
                            JSONArray jsonArray = new JSONArray(response.getString("hydra:member"));
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object = jsonArray.getJSONObject(i);

                                // only the first locale entry of each hadith is listed
                                JSONArray jsonArray1 = new JSONArray(object.getString("locales"));
                                for (int k = 0; k < 1; k++) {
                                    // A hadith with an empty locales array throws JSONException
                                    // here, which stops the outer loop. Rows already added stay in
                                    // the list, but the adapter is not notified.
                                    JSONObject object1 = jsonArray1.getJSONObject(k);
                                    HadithClass menu = new HadithClass(object.getString("hadithNumber"), object1.getString("title"));
                                    menuList.add(menu);
                                }


                            }


                            // A single notification after the loop redraws all rows.
                            mAdapter.notifyDataSetChanged();

                        } catch (JSONException e) {
                            e.printStackTrace();

                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure only the dialog is closed; the list stays empty and no message is
                // shown.
                loadingDialog.dismiss();
            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json");
                return super.getHeaders();
            }
        };
        int socketTimeout = 0;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        RequestQueue queue = ShareClass.getRequestQueue(getActivity());
        // Uses the queue from ShareClass. Volley runs both listeners on the main thread, so they
        // can touch the dialog and the adapter directly.
        queue.add(jsonObjectRequest);


    }
}
