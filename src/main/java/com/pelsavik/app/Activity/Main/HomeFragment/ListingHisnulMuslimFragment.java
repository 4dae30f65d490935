/*
 * Shows the dua categories for the saved app language as a searchable three-column grid and opens
 * the chosen category's chapter list. onCreateView shows the loading dialog and calls getDetails,
 * which builds the adapter and queues a GET whose response fills menuList. The title and search
 * hint are set from the same language preference. A tap adds a new ListingHisnulMuslimDataFragment
 * through the static HomeFragment.fm, makes it DashboardFragment.active and switches the
 * Main2Activity toolbar to its back icon. capitalize is static and also formats chapter names in
 * ListingHisnulMuslimDataFragment.
 */
package com.pelsavik.app.Activity.Main.HomeFragment;

import android.app.SearchManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.pelsavik.app.Activity.Main.Main2Activity;
import com.pelsavik.app.Activity.Main.ui.dashboard.DashboardFragment;
import com.pelsavik.app.Activity.Main.ui.home.HomeFragment;
import com.pelsavik.app.Adapter.ListingHisnulMuslimAdapter;
import com.pelsavik.app.Class.HisnulMuslimClass;
import com.pelsavik.app.Class.LoadingDialog;
import com.pelsavik.app.Common.PreferenceLanguage;
import com.pelsavik.app.R;
import com.pelsavik.app.ShareClass;
import com.pelsavik.app.Url.Url;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListingHisnulMuslimFragment extends Fragment {

    TextView textView_title;
    LoadingDialog loadingDialog;

    SearchView sv;
    RecyclerView rv;
    List<HisnulMuslimClass> menuList;
    ListingHisnulMuslimAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_listing_hisnul_muslim, container, false);
        loadingDialog = new LoadingDialog(getActivity());
        // Transparent window so only the dialog's content shows.
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        textView_title = view.findViewById(R.id.textView_title);

        sv = view.findViewById(R.id.sv);
        rv = view.findViewById(R.id.rv);


        // Shown before getDetails queues the request; that request's response and error listeners
        // are where it is dismissed.
        loadingDialog.show();

        getDetails();
        // Binds the search widget to the hosting activity's searchable configuration and lets it
        // take the full available width.
        SearchManager searchManager = (SearchManager)getActivity().getSystemService(Context.SEARCH_SERVICE);
        sv.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        sv.setMaxWidth(Integer.MAX_VALUE);

        // listening to search query text change
        sv.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            // Each submit and each text change run the adapter's filter; returning false keeps the
            // SearchView's default handling.
            @Override
            public boolean onQueryTextSubmit(String query) {
                // filter recycler view when query submitted
                mAdapter.getFilter().filter(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // filter recycler view when text is changed
                mAdapter.getFilter().filter(query);
                return false;
            }
        });

        // Title and search hint both follow KEY_LANGUAGE; a code outside the seven listed leaves
        // the layout's text and hint.
        PreferenceLanguage prefs = new PreferenceLanguage(getActivity());
        if (prefs.getUserDetails().get("KEY_LANGUAGE").equals("ms")){
            textView_title.setText("Doa Harian");
        }
        if (prefs.getUserDetails().get("KEY_LANGUAGE").equals("en")){
            textView_title.setText("Daily Du'a");
        }
        if (prefs.getUserDetails().get("KEY_LANGUAGE").equals("ar")){
            textView_title.setText("صلاة يومية");
        }
        if (prefs.getUserDetails().get("KEY_LANGUAGE").equals("id")){
            textView_title.setText("Doa Harian");
        }
        if (prefs.getUserDetails().get("KEY_LANGUAGE").equals("ta")){
            textView_title.setText("தினசரி துஆ");
        }
        if (prefs.getUserDetails().get("KEY_LANGUAGE").equals("tk")){
            textView_title.setText("GünlükDu'a");
        }
        if (prefs.getUserDetails().get("KEY_LANGUAGE").equals("zh")){
            textView_title.setText("每日杜阿");
        }
        if (prefs.getUserDetails().get("KEY_LANGUAGE").equals("ms")){
            sv.setQueryHint("Cari Doa");
        }
        if (prefs.getUserDetails().get("KEY_LANGUAGE").equals("en")){
            sv.setQueryHint("Search for Du'a");
        }
        if (prefs.getUserDetails().get("KEY_LANGUAGE").equals("ar")){
            sv.setQueryHint("ابحث عن دعاء");
        }
        if (prefs.getUserDetails().get("KEY_LANGUAGE").equals("id")){
            sv.setQueryHint("Cari Doa");
        }
        if (prefs.getUserDetails().get("KEY_LANGUAGE").equals("ta")){
            sv.setQueryHint("துஆவைத் தேடுங்கள்");
        }
        if (prefs.getUserDetails().get("KEY_LANGUAGE").equals("tk")){
            sv.setQueryHint("Du'a için ara");
        }
        if (prefs.getUserDetails().get("KEY_LANGUAGE").equals("zh")){
            sv.setQueryHint("搜索杜阿");
        }

        return view;
    }
    private void getDetails(){
        menuList = new ArrayList<>();
        mAdapter = new ListingHisnulMuslimAdapter(rv, menuList, getActivity(), new ListingHisnulMuslimAdapter.onClickJobByMonth() {
            @Override
            public void onClick(HisnulMuslimClass hisnulMuslimClass) {


                // The new fragment is first added hidden with tag "12"; a second transaction then
                // shows it, hides the screen that was active and adds FLAG_KEEP_SCREEN_ON to the
                // activity window.
                MoreFragment.listingHisnulMuslimDataFragment = new ListingHisnulMuslimDataFragment();
                HomeFragment.fm.beginTransaction().add(R.id.frame_layout, MoreFragment.listingHisnulMuslimDataFragment,"12").hide(MoreFragment.listingHisnulMuslimDataFragment).commit();
                if (DashboardFragment.active != MoreFragment.listingHisnulMuslimDataFragment) {
                    // The toolbar swaps the menu icon for the back icon only on this path.
                    Main2Activity.icon_menu_back.setVisibility(View.VISIBLE);
                    Main2Activity.icon_menu.setVisibility(View.GONE);
                    HomeFragment.fm.beginTransaction().show(MoreFragment.listingHisnulMuslimDataFragment).hide(DashboardFragment.active).commit();
                    getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
                // Recorded as active after both transactions, so the hide above targeted the
                // previous screen.
                DashboardFragment.active = MoreFragment.listingHisnulMuslimDataFragment;
                PreferenceLanguage prefs = new PreferenceLanguage(getContext());
                // The toolbar text follows KEY_LANGUAGE; other codes keep its current text.
                if (prefs.getUserDetails().get("KEY_LANGUAGE").equals("ms")){
                    Main2Activity.textView_main.setText("Doa");
                }
                if (prefs.getUserDetails().get("KEY_LANGUAGE").equals("en")){
                    Main2Activity.textView_main.setText("Du'a");
                }
                if (prefs.getUserDetails().get("KEY_LANGUAGE").equals("ar")){
                    Main2Activity.textView_main.setText("صلاة يومية");
                }
                if (prefs.getUserDetails().get("KEY_LANGUAGE").equals("id")){
                    Main2Activity.textView_main.setText("Doa");
                }
                if (prefs.getUserDetails().get("KEY_LANGUAGE").equals("ta")){
                    Main2Activity.textView_main.setText("தினசரி துஆ");
                }
                if (prefs.getUserDetails().get("KEY_LANGUAGE").equals("tk")){
                    Main2Activity.textView_main.setText("GünlükDu'a");
                }
                if (prefs.getUserDetails().get("KEY_LANGUAGE").equals("zh")){
                    Main2Activity.textView_main.setText("每日杜阿");
                }

            }
        });
        // Three categories per row; fixed size lets the RecyclerView skip re-measuring itself when
        // the adapter's contents change.
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(),3);

        rv.setLayoutManager(mLayoutManager);
        rv.setHasFixedSize(true);
        rv.setAdapter(mAdapter);


        PreferenceLanguage prefs = new PreferenceLanguage(getActivity());
        // Language code sent as the locale parameter.
        String language = prefs.getUserDetails().get("KEY_LANGUAGE");


        JSONObject obj =  new JSONObject();
        // For example, locale "en" requests url_pelsavik_app +
        // "hisnul_muslims/categories?locale=en".
        JsonObjectRequest reqblog = new JsonObjectRequest(Request.Method.GET,Url.url_pelsavik_app+"hisnul_muslims/categories?locale="+language,obj,new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Dismissed before parsing so a malformed body still closes the dialog.
                loadingDialog.dismiss();
                try {
                    // Each element of hydra:member is one category.
                    JSONArray json_array = new JSONArray(response.getString("hydra:member"));
                    for (int i = 0 ; i < json_array.length() ; i++){
                        JSONObject jsonObject = json_array.getJSONObject(i);
                        // A row holds the category id, its capitalized name, its 1-based position
                        // as text and its image URL; for the second category the position is "2".
                        HisnulMuslimClass hisnulMuslimClass = new HisnulMuslimClass(jsonObject.getString("id"),capitalize(jsonObject.getString("name")),String.valueOf(i+1),jsonObject.getString("contentUrl"));
                        menuList.add(hisnulMuslimClass);

                    }
                    // One notification after all rows are added; a JSONException stops the loop
                    // and skips it.
                    mAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // An error only closes the dialog, leaving the grid empty.
                loadingDialog.dismiss();
            }
        }){
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                return headers;
            }
        };

        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(
                0,
                -1,
                1.0F);
        // Shared queue from ShareClass, the same one the chapter list uses.
        RequestQueue queue = ShareClass.getRequestQueue(getActivity());
        queue.add(reqblog);

    }
    /**
     * Capitalizes each run of ASCII letters: the pattern is case-insensitive without Unicode case
     * folding, so it matches only A–Z and a–z. The first letter of a run is upper-cased and the
     * rest lower-cased, while other characters, such as digits, apostrophes and non-Latin script,
     * pass through unchanged. For example "MORNING and evening" becomes "Morning And Evening", and
     * "du'a" becomes "Du'A" because the apostrophe splits it into two runs. An empty string
     * returns empty.
     */
    public static String capitalize(String inputString) {
        StringBuffer stringBuffer = new StringBuffer();
        Pattern pattern = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(inputString);
        while (matcher.find()) {
            // The replacement text is letters only, so appendReplacement's special handling of $
            // and backslash never applies; appendTail then adds whatever follows the last run.
            matcher.appendReplacement(stringBuffer, matcher.group(1).toUpperCase() + matcher.group(2).toLowerCase());
        }
        return matcher.appendTail(stringBuffer).toString();
    }
}
