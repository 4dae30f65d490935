/*
 * Lists the morning or evening zikirs of one category and filters them as the user types.
 * onCreateView builds menuList, wraps it in ZikirSearchAdapter and connects the SearchView's text
 * to the adapter's filter. Only then does it call getDetails, whose Volley GET appends the rows to
 * that same list and notifies the adapter. The category comes from
 * FragmentActivityKhas.category_id when that activity hosts the fragment, and from
 * DuaFragment.category_id otherwise. After loading, the list scrolls to the position held in
 * ListingDuaFragment.zikir_click_number, so the caller must set that field (or leave it "") before
 * this fragment loads.
 */
package com.pelsavik.app.Activity.Main.HomeFragment;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.pelsavik.app.Activity.Main.FragmentActivityKhas;
import com.pelsavik.app.Adapter.ZikirSearchAdapter;
import com.pelsavik.app.Class.ZikirClass;
import com.pelsavik.app.R;
import com.pelsavik.app.ShareClass;
import com.pelsavik.app.Url.Url;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The zikirs of the category in DuaFragment.category_id ("1" morning, "2" evening), each with its
 * Arabic, meaning, source, share, favourite and audio (ZikirSearchAdapter), filtered by the
 * SearchView. Opened from the More screen, from FragmentActivityKhas ("zikir", its category_id),
 * and from ListingDuaFragment, whose tapped zikir (ListingDuaFragment.zikir_click_number) is
 * scrolled to.
 */
public class ZikirDetailsFragment extends Fragment {

    RecyclerView rv;
    SearchView sv;
    ZikirSearchAdapter mAdapter;
    /**
     * Starts empty. getDetails appends every fetched zikir to this instance and then calls
     * notifyDataSetChanged on the adapter that was built with it.
     */
    List<ZikirClass> menuList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_listing_dua, container, false);
        rv = v.findViewById(R.id.rv);
        sv = v.findViewById(R.id.sv);

        menuList = new ArrayList<>();
        // The adapter is attached before any data exists, so the screen shows an empty list until
        // the request in getDetails answers.
        mAdapter = new ZikirSearchAdapter(rv, menuList, getActivity(), new ZikirSearchAdapter.onClickJobByMonth() {
            @Override
            public void onClick(ZikirClass zikirClass) {
                // already the details: the row itself holds the share, favourite and audio buttons
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(mAdapter);

        // Ties the SearchView to the host activity's searchable configuration; getSearchableInfo
        // returns null when the activity declares none.
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        sv.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        // Lifts the SearchView's default width cap so the expanded field can span the toolbar.
        sv.setMaxWidth(Integer.MAX_VALUE);
        sv.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                mAdapter.getFilter().filter(query);
                // Returning false lets the SearchView carry on with its default submit handling
                // after the filter has been applied.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Every keystroke refilters the adapter, including the keystroke that clears the
                // query. The rows shown for an empty query depend on the adapter's filter.
                mAdapter.getFilter().filter(query);
                return false;
            }
        });

        // Runs last, because the response writes into menuList and notifies mAdapter, and both
        // must already exist.
        getDetails();
        return v;
    }

    private void getDetails() {
        // FragmentActivityKhas ("zikir") keeps the category it was opened with in its own field.
        String category = getActivity() instanceof FragmentActivityKhas ? FragmentActivityKhas.category_id : DuaFragment.category_id;
        // The category id is appended directly to the query string; for example, category "2"
        // requests zikirs/morning-evenings?categoryId=2.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, Url.url_pelsavik_app + "zikirs/morning-evenings?categoryId=" + category, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // The items sit under the "hydra:member" key. If that key is missing,
                            // a JSONException is thrown and the catch below leaves the list empty.
                            JSONArray jsonArray = new JSONArray(response.getString("hydra:member"));
                            // Rows take 1-based display numbers in response order, so the item at
                            // i = 2 is numbered "3". If getString throws on a missing field, the
                            // rows already added stay in the list, but the notify below is
                            // skipped.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object = jsonArray.getJSONObject(i);
                                menuList.add(new ZikirClass(String.valueOf(i + 1), object.getString("id"), object.getString("title"), object.getString("method"),
                                        object.getString("text"), object.getString("textArab"), object.getString("source"), object.getString("audioUrl"), false, false));
                            }
                            // A single full refresh after the loop, rather than one per row.
                            mAdapter.notifyDataSetChanged();
                            // the zikir tapped in the list comes first on screen
                            if (!ListingDuaFragment.zikir_click_number.equals("")) {
                                // zikir_click_number uses the same 1-based numbering as the rows,
                                // so "3" scrolls to adapter index 2.
                                rv.scrollToPosition(Integer.parseInt(ListingDuaFragment.zikir_click_number) - 1);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The error can arrive after the fragment has detached. In that case getActivity()
                // is null and no toast is shown.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "Could not load the list", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The request goes to the queue that ShareClass returns for this context. Volley calls the
        // listeners above later, on the main thread.
        ShareClass.getRequestQueue(getActivity()).add(request);
    }
}
