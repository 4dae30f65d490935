/*
 * Shows Hisnul Muslim duas in a vertical list: either one dua fetched from the server, or the
 * whole list handed over by the listing screen. onCreateView picks the path from the static
 * MainActivityV2.hisnul_id. A non-empty id sends a GET for that single dua; an empty one parses
 * the JSON text held in ListingHisnulMuslimDataFragment.array_dua. Both paths create a fresh
 * menuList and adapter and attach them to the RecyclerView before any items are added. The loading
 * dialog is shown before either path and is closed when that path finishes or its request fails.
 */
package com.pelsavik.app.Activity.Main.HomeFragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.pelsavik.app.Activity.Main.FragmentActivityKhas;
import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.Adapter.adapterDuaDetails;
import com.pelsavik.app.Class.DuaDetailsClass;
import com.pelsavik.app.Class.LoadingDialog;
import com.pelsavik.app.Common.PreferenceFavDetailsHisnulMuslim;
import com.pelsavik.app.Common.PreferenceManagerSurahFont;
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

public class DuaDetailsFragment extends Fragment {
    RecyclerView rv;
    adapterDuaDetails mAdapter;
    /**
     * Backing list handed to the adapter. Each load path replaces the list and the adapter
     * together, so items always go into the list that the current adapter holds.
     */
    List<DuaDetailsClass> menuList;
    String mp3 = "";

    PreferenceManagerSurahFont surahFontManager;

    TextView textView_arabic, textView_meaning, textView_details;
    ImageView imageView_share, imageView_fav, imageView_play;
    boolean status_fav = false;
    public static boolean status_play_hadis;
    TextView textView_title_hadith, textView_count;

    public static MediaPlayer playHadis;
    LoadingDialog loadingDialog;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dua_details, container, false);
        // The dialog window gets a transparent background so that only the dialog's own content
        // shows over the screen.
        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        surahFontManager = new PreferenceManagerSurahFont(getActivity());

        rv = view.findViewById(R.id.rv);

        // A non-empty id is used once. It and ShareClass.hisnul_world are cleared right after the
        // request is queued, so the next time this view is created it falls back to the local list
        // unless the id is set again.
        if (!MainActivityV2.hisnul_id.equals("")) {
            loadingDialog.show();
            getDetailsJSON(MainActivityV2.hisnul_id);
            MainActivityV2.hisnul_id = "";
            ShareClass.hisnul_world = "";
        } else {
            loadingDialog.show();
            getDetails();
        }
        return view;
    }


    private void getDetails() {
        // Parsing here is synchronous, so the dialog the caller has just shown is dismissed at
        // once.
        loadingDialog.dismiss();
        menuList = new ArrayList<>();
        mAdapter = new adapterDuaDetails(rv, menuList, getActivity(), new adapterDuaDetails.onClickJobByMonth() {
            @Override
            public void onClick(DuaDetailsClass carr) {
            }
        });
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(mLayoutManager);
        rv.setAdapter(mAdapter);
        try {
            // array_dua holds a JSON array as text. Each element needs id, title, text, textArab
            // and source. A missing key throws JSONException, which skips the notify below and
            // leaves the items added so far in the list.
            JSONArray jsonArray = new JSONArray(ListingHisnulMuslimDataFragment.array_dua);
            int i = 0;
            while (i < jsonArray.length()) {
                JSONObject obj = jsonArray.getJSONObject(i);
                // The first argument is a 1-based row number: the element at index 0 becomes row
                // "1", and the one at index 4 becomes row "5".
                DuaDetailsClass c = new DuaDetailsClass(String.valueOf(i + 1), obj.getString("id"),
                        obj.getString("title"), obj.getString("text"), obj.getString("textArab"), obj.getString("source"), false);
                menuList.add(c);
                i++;
            }


            // Mark the duas saved as favourites, matched by id
            JSONArray jsonArray1 = new JSONArray(ListingHisnulMuslimDataFragment.array_dua);
            for (int j = 0; j < jsonArray1.length(); j++) {
                JSONObject obj = jsonArray1.getJSONObject(j);
                // Favourites are stored as JSON array text under KEY_FAV_DETAILS. When that key is
                // absent, no item is marked and every dua keeps status false.
                PreferenceFavDetailsHisnulMuslim preferenceFavDetailsHisnulMuslim = new PreferenceFavDetailsHisnulMuslim(getActivity());
                if (preferenceFavDetailsHisnulMuslim.getUserDetails().get("KEY_FAV_DETAILS") != null) {
                    String ads = preferenceFavDetailsHisnulMuslim.getUserDetails().get("KEY_FAV_DETAILS");
                    JSONArray j123 = new JSONArray(ads);
                    for (int k = 0; k < j123.length(); k++) {
                        JSONObject s = j123.getJSONObject(k);
                        if (obj.getString("id").equals(s.getString("id"))) {
                            // The dua's place in this list (j) picks the item: the stored row is
                            // its place in the list it was saved from, which may be another one.
                            menuList.get(j).setStatus_fav(true);
                        }
                    }
                }
            }
            mAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    private void getDetailsJSON(String id) {
        // The list starts empty so the RecyclerView is attached before the asynchronous response
        // arrives; the response adds its single item later.
        menuList = new ArrayList<>();
        mAdapter = new adapterDuaDetails(rv, menuList, getActivity(), new adapterDuaDetails.onClickJobByMonth() {
            @Override
            public void onClick(DuaDetailsClass carr) {
            }
        });
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(mLayoutManager);
        rv.setAdapter(mAdapter);

        PreferenceManagerTranslation translation = new PreferenceManagerTranslation(getActivity());
        // The saved translation code becomes the locale query parameter. For example, id "12" with
        // code "en" requests hisnul_muslims/12?locale=en under the base URL.
        String trans = translation.getUserDetails().get("code");

        JSONObject object = new JSONObject();
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, Url.url_pelsavik_app + "hisnul_muslims/" + id + "?locale=" + trans, object, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The dialog is dismissed before parsing, so a malformed response still closes it.
                loadingDialog.dismiss();

                try {
                    // The fetched dua is always row "1" and starts unmarked; favourites are not
                    // checked on this path.
                    DuaDetailsClass c = new DuaDetailsClass(String.valueOf(1), response.getString("id"),
                            response.getString("title"), response.getString("text"), response.getString("textArab"), response.getString("source"), false);

                    // category arrives as a nested object, and its id goes into the static
                    // FragmentActivityKhas.category_id. This step comes before the add, so a
                    // response without category leaves the list empty.
                    JSONObject categoryObj = new JSONObject(response.getString("category"));

                    FragmentActivityKhas.category_id = categoryObj.getString("id");


                    menuList.add(c);
                    mAdapter.notifyDataSetChanged();

                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or HTTP error only the dialog is closed, and the list stays empty.
                loadingDialog.dismiss();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // The GET carries only a JSON Content-Type header.
                Map<String, String> headers = new HashMap<String, String>();

                headers.put("Content-Type", "application/json");

                return headers;
            }
        };

        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(
                0,
                -1,
                1.0f);
        // The request is queued on ShareClass's shared queue, which calls one of the listeners
        // above once a response or an error arrives.
        ShareClass.getRequestQueue(getActivity()).add(jsonObjectRequest);
    }
}
