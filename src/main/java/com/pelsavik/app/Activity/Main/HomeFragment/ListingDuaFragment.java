/*
 * Shows a searchable list of zikir entries for one category, loaded from the app's server, and
 * opens a details screen when an entry is tapped. onCreateView inflates the layout, sets a
 * language-dependent search hint and calls getDetails. getDetails builds the adapter over an empty
 * list and queues a GET request whose response fills that list. Because the search box filters
 * through that adapter, getDetails must run before the query listener is attached. A tap stores
 * the chosen entry in public static fields and swaps the visible fragment through static members
 * of HomeFragment, MoreFragment, DashboardFragment and Main2Activity.
 */
package com.pelsavik.app.Activity.Main.HomeFragment;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.SearchView;
import android.widget.Toast;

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
import com.pelsavik.app.Activity.Main.Main2Activity;
import com.pelsavik.app.Activity.Main.ui.dashboard.DashboardFragment;
import com.pelsavik.app.Activity.Main.ui.home.HomeFragment;
import com.pelsavik.app.Adapter.ZikirSearchAdapter;
import com.pelsavik.app.Class.ZikirClass;
import com.pelsavik.app.Common.PreferenceLanguage;
import com.pelsavik.app.R;
import com.pelsavik.app.ShareClass;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListingDuaFragment extends Fragment {

    RecyclerView rv;
    /**
     * Public and static, so other classes can read the id of the last tapped entry; the value
     * outlives this fragment instance until the next tap overwrites it.
     */
    public static String zikir_id = "";
    /**
     * Count of the last tapped entry, taken from ZikirClass.getCount() and set together with
     * zikir_id on each tap.
     */
    public static String zikir_click_number = "";
    ZikirSearchAdapter mAdapter;
    /**
     * The same list object is handed to the adapter in getDetails; it starts empty and the network
     * response appends to it.
     */
    List<ZikirClass> menuList;
    SearchView sv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_listing_dua, container, false);
        rv = v.findViewById(R.id.rv);
        sv = v.findViewById(R.id.sv);

        // Each check below is independent and reads the stored language again. A code not listed
        // keeps the hint from the layout, and the stored value must be non-null because equals is
        // called on it directly.
        PreferenceLanguage preferenceLanguage = new PreferenceLanguage(getActivity());
        if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")){
            sv.setQueryHint("Cari Zikir");
        }
        if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")){
            sv.setQueryHint("Search for Zikir");
        }
        if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")){
            sv.setQueryHint("Search for Zikir");
        }
        if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")){
            sv.setQueryHint("Cari Zikir");
        }
        if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")){
            sv.setQueryHint("Search for Zikir");
        }
        if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")){
            sv.setQueryHint("Search for Zikir");
        }
        if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")){
            sv.setQueryHint("Search for Zikir");
        }

        // Runs before the query listener is attached, so mAdapter already exists when the first
        // filter call arrives.
        getDetails();

        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        // Links the search view to the searchable configuration of the host activity's component.
        sv.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        // Lets the search view stretch to all the width it is given.
        sv.setMaxWidth(Integer.MAX_VALUE);

        sv.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // filter recycler view when query submitted
                mAdapter.getFilter().filter(query);
                // Returning false keeps the search view's default submit handling; the list has
                // already been filtered above.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // filter recycler view when text is changed
                mAdapter.getFilter().filter(query);
                // Filtering runs on every keystroke, so the list narrows as the user types; an
                // empty query is passed to the adapter's filter as well.
                return false;
            }
        });

        return v;
    }


    /**
     * Creates the adapter and layout manager, then queues the category request; rows appear only
     * once the response arrives and notifies the adapter.
     */
    private void getDetails() {

        menuList = new ArrayList<>();
        mAdapter = new ZikirSearchAdapter(rv, menuList, getActivity(), new ZikirSearchAdapter.onClickJobByMonth() {
            @Override
            public void onClick(ZikirClass zikirClass) {

                // Both statics are written before the details fragment is created and added, so
                // they already hold this entry's values when that fragment's lifecycle starts.
                zikir_id = zikirClass.getId();
                zikir_click_number = zikirClass.getCount();

                MoreFragment.zikirDetailsFragment = new ZikirDetailsFragment();

                // Added hidden under tag "15" in frame_layout; a second transaction below shows
                // it, but only when it is not already the active screen.
                HomeFragment.fm.beginTransaction().add(com.pelsavik.app.R.id.frame_layout, MoreFragment.zikirDetailsFragment, "15").hide(MoreFragment.zikirDetailsFragment).commit();

                if (DashboardFragment.active != MoreFragment.zikirDetailsFragment) {
                    // Switches the toolbar to the back icon and hides the settings and menu icons
                    // while the details screen is up.
                    Main2Activity.icon_settings.setVisibility(View.GONE);
                    Main2Activity.icon_menu_back.setVisibility(View.VISIBLE);
                    Main2Activity.icon_menu.setVisibility(View.GONE);
                    HomeFragment.fm.beginTransaction().show(MoreFragment.zikirDetailsFragment).hide(DashboardFragment.active).commit();
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }

                // Reassigned only after the show/hide transaction, so that the hide acts on the
                // previously active fragment rather than the new one.
                DashboardFragment.active = MoreFragment.zikirDetailsFragment;

                PreferenceLanguage preferenceLanguage = new PreferenceLanguage(getActivity());
                // Every listed language sets the same title; a code outside the list leaves the
                // title text as it was.
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                    Main2Activity.textView_main.setText("Zikir");
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                    Main2Activity.textView_main.setText("Zikir");
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                    Main2Activity.textView_main.setText("Zikir");
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                    Main2Activity.textView_main.setText("Zikir");
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                    Main2Activity.textView_main.setText("Zikir");
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                    Main2Activity.textView_main.setText("Zikir");
                }
                if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                    Main2Activity.textView_main.setText("Zikir");
                }

            }
        });
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(mLayoutManager);
        rv.setAdapter(mAdapter);

        PreferenceLanguage preferenceLanguage = new PreferenceLanguage(getContext());
        HashMap<String, String> lang = preferenceLanguage.getUserDetails();
        String language = lang.get("KEY_LANGUAGE");

        JSONObject jsonBody = new JSONObject();

        // The category comes from DuaFragment.category_id at the moment the request is built, and
        // the empty JSON object is passed as the request body.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, com.pelsavik.app.Url.Url.url_pelsavik_app + "zikirs/morning-evenings?categoryId=" + DuaFragment.category_id, jsonBody,

                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        try {

                            JSONArray jsonArray = new JSONArray(response.getString("hydra:member"));
                            int counter = 0;
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object = jsonArray.getJSONObject(i);

                                // counter starts at 0 and is increased before use, so it always
                                // equals i + 1: the first entry gets "1" and the third gets "3".
                                counter = counter + 1;

                                // A missing field throws JSONException and ends the loop. Entries
                                // added before that point stay in menuList, but the adapter is not
                                // notified.
                                ZikirClass menu = new ZikirClass(String.valueOf(counter), object.getString("id"), object.getString("title"), object.getString("method"), object.getString("text"), object.getString("textArab"), object.getString("source"), object.getString("audioUrl"), false,false);
                                menuList.add(menu);

                            }


                            // One notification after the whole loop refreshes all rows at once.
                            mAdapter.notifyDataSetChanged();

                        } catch (JSONException e) {
                            e.printStackTrace();

                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                // The error can arrive after the fragment has been detached, when getActivity()
                // returns null; the toast is skipped in that case.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "Could not load the list", Toast.LENGTH_SHORT).show();
                }
            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json");
                return params;
            }
        };
        int socketTimeout = 0;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        // The request goes onto the queue obtained from ShareClass. Volley delivers both the
        // response and the error callbacks on the main thread.
        RequestQueue queue = ShareClass.getRequestQueue(getActivity());
        queue.add(jsonObjectRequest);


    }
}
