/*
 * Shows the chapters of one dua category as a searchable vertical list. The list is fetched from
 * the server for a category id and the saved translation language. onCreateView finds the views
 * and creates the dialog first. It then either opens a DuaDetailsFragment at once, when
 * ShareClass.hisnul_world is "yes", or calls getDetails, whose response fills menuList, the title
 * and the icon. State is shared through static fields: the category id from FragmentActivityKhas,
 * MoreFragment or MainActivityV2, the fragment bookkeeping of FragmentActivityKhas or
 * DashboardFragment, and array_dua, which carries the tapped chapter's duas out of this class.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.squareup.picasso.Picasso;
import com.pelsavik.app.Activity.Main.FragmentActivityKhas;
import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.Activity.Main.ui.dashboard.DashboardFragment;
import com.pelsavik.app.Adapter.ListingHisnulMuslimAdapterV2;
import com.pelsavik.app.Class.HisnulMuslimClassV2;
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

public class ListingHisnulMuslimDataFragment extends Fragment {

    /**
     * Static, so the JSON text of the tapped chapter's duas stays readable from other classes
     * after this instance is gone; it is assigned before the details fragment is created.
     */
    public static String array_dua = "";
    ImageView imageView_icon;
    LinearLayout linear_theme;
    TextView textView_title;
    LoadingDialog loadingDialog;

    SearchView sv;
    RecyclerView rv;
    List<HisnulMuslimClassV2> menuList;
    ListingHisnulMuslimAdapterV2 mAdapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_listing_hisnul_muslim_data, container, false);

        // The theme key picks the panel background: no key and the values "1" to "6" all give
        // custom_linear_surah_fragment, "8" gives the yellow variant, and any other value, such as
        // "7", keeps the background from the layout.
        LinearLayout linear_box_playlist = view.findViewById(R.id.linear_box_playlist);
        PreferenceManagerTheme prefs = new PreferenceManagerTheme(getActivity());
        HashMap<String, String> user = prefs.getUserDetails();
        String string = user.get("key");
        if (user.get("key")==null){
            linear_box_playlist.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_linear_surah_fragment));

        }else{

            if (string.equals("1")){
                linear_box_playlist.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_linear_surah_fragment));
            }
            if (string.equals("2")){
                linear_box_playlist.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_linear_surah_fragment));
            }
            if (string.equals("3")){
                linear_box_playlist.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_linear_surah_fragment));
            }
            if (string.equals("4")){
                linear_box_playlist.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_linear_surah_fragment));
            }
            if (string.equals("5")){
                linear_box_playlist.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_linear_surah_fragment));
            }
            if (string.equals("6")){
                linear_box_playlist.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_linear_surah_fragment));

            }
            if (string.equals("8")){
                linear_box_playlist.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_linear_surah_fragment_yellow));
            }
        }
        // The transparent window background leaves only the dialog's own content visible.
        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        textView_title = view.findViewById(R.id.textView_title);
        // Starting title only; a successful response replaces it with the category name read from
        // the first chapter.
        textView_title.setText(FragmentActivityKhas.title);

        sv = view.findViewById(R.id.sv);
        rv = view.findViewById(R.id.rv);
        linear_theme = view.findViewById(R.id.linear_theme);
        imageView_icon = view.findViewById(R.id.imageView_icon);

        // The dialog is shown before the branch. The direct-details path closes it at once because
        // it sends no request, while getDetails closes it in its response or error listener.
        loadingDialog.show();
        if (ShareClass.hisnul_world.equals("yes")){
            loadingDialog.dismiss();

            // Opens the details screen directly: it is added to frame_layout with tag "13",
            // fragment_hisnul is hidden, and the new fragment is recorded as
            // FragmentActivityKhas.active.
            FragmentActivityKhas.fragment_hisnul_details = new DuaDetailsFragment();
            FragmentActivityKhas.active = FragmentActivityKhas.fragment_hisnul_details;
            FragmentActivityKhas.fm.beginTransaction().add(R.id.frame_layout, FragmentActivityKhas.fragment_hisnul_details,"13").hide(FragmentActivityKhas.fragment_hisnul).commit();
        }else {
            getDetails();
        }

        SearchManager searchManager = (SearchManager)getActivity().getSystemService(Context.SEARCH_SERVICE);
        sv.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        sv.setMaxWidth(Integer.MAX_VALUE);

        // listening to search query text change
        sv.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            // Both listeners hand the text to the adapter's filter and return false, leaving the
            // SearchView's default handling in place; a submit and each keystroke filter the same
            // way.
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
        // The hint follows the translation code; a code other than the seven listed keeps the hint
        // from the layout.
        PreferenceManagerTranslation prefs1 = new PreferenceManagerTranslation(getActivity());
        if (prefs1.getUserDetails().get("code").equals("ms")){
            sv.setQueryHint("Cari Doa");
        }
        if (prefs1.getUserDetails().get("code").equals("en")){
            sv.setQueryHint("Search for Du'a");
        }
        if (prefs1.getUserDetails().get("code").equals("ar")){
            sv.setQueryHint("ابحث عن دعاء");
        }
        if (prefs1.getUserDetails().get("code").equals("id")){
            sv.setQueryHint("Cari Doa");
        }
        if (prefs1.getUserDetails().get("code").equals("ta")){
            sv.setQueryHint("துஆவைத் தேடுங்கள்");
        }
        if (prefs1.getUserDetails().get("code").equals("tk")){
            sv.setQueryHint("Du'a için ara");
        }
        if (prefs1.getUserDetails().get("code").equals("zh")){
            sv.setQueryHint("搜索杜阿");
        }
        // An icon URL already held by MoreFragment is shown straight away; an empty one leaves the
        // image unset until a response supplies the category's own URL.
        if (!MoreFragment.content_url.isEmpty()){
            Picasso.get()
                    .load(MoreFragment.content_url)
                    .into(imageView_icon);
        }
        return view;
    }
    /**
     * Creates the list and adapter, settles which category to request, then queues a GET whose
     * response appends one row per chapter. It must run after onCreateView has found rv,
     * textView_title and imageView_icon and created loadingDialog, because it and its listeners
     * use them.
     */
    private void getDetails(){
        menuList = new ArrayList<>();
        mAdapter = new ListingHisnulMuslimAdapterV2(rv, menuList, getActivity(), new ListingHisnulMuslimAdapterV2.onClickJobByMonth() {
            @Override
            public void onClick(HisnulMuslimClassV2 hisnulMuslimClassV2) {
                // The chapter's raw hisnulMuslims text is stored before the details fragment is
                // added. The host decides which manager adds it: under FragmentActivityKhas the
                // static fm adds it and hides fragment_hisnul, otherwise the parent fragment
                // manager adds it and hides whatever DashboardFragment.active was.
                array_dua = hisnulMuslimClassV2.getJsonArray();
                if (getActivity() instanceof FragmentActivityKhas) {
                FragmentActivityKhas.fragment_hisnul_details = new DuaDetailsFragment();
                FragmentActivityKhas.active = FragmentActivityKhas.fragment_hisnul_details;
                FragmentActivityKhas.fm.beginTransaction().add(R.id.frame_layout, FragmentActivityKhas.fragment_hisnul_details,"13").hide(FragmentActivityKhas.fragment_hisnul).commit();
                } else {
                    // Hosted by the More screen: the duas open in its manager as
                    // MoreFragment.duaDetailsFragment, the screen its back handler returns from.
                    MoreFragment.duaDetailsFragment = new DuaDetailsFragment();
                    getParentFragmentManager().beginTransaction().add(R.id.frame_layout, MoreFragment.duaDetailsFragment, "13").hide(DashboardFragment.active).commit();
                    // Assigned only after the transaction is built, so the hide above still
                    // targets the previous screen.
                    DashboardFragment.active = MoreFragment.duaDetailsFragment;
                }
            }
        });
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(),RecyclerView.VERTICAL,false);
        rv.setLayoutManager(mLayoutManager);
        rv.setAdapter(mAdapter);


        PreferenceManagerTranslation prefs = new PreferenceManagerTranslation(getActivity());
        // Translation code that becomes the locale parameter of the request.
        String language = prefs.getUserDetails().get("code");

        // A category id handed over by MainActivityV2 is used once and then cleared. Later opens
        // fall back to the current FragmentActivityKhas.category_id.
        // Hosted by the More screen, the category is the one its category dialog stored.
        if (!(getActivity() instanceof FragmentActivityKhas)) {
            FragmentActivityKhas.category_id = MoreFragment.category_id;
        }
        // Checked after the More-screen assignment, so a pending MainActivityV2 value wins over
        // it; for example "7" is requested once and reset to "".
        if (!MainActivityV2.hisnul_category_id.equals("")){
            FragmentActivityKhas.category_id = MainActivityV2.hisnul_category_id;
            MainActivityV2.hisnul_category_id = "";
        }

        JSONObject obj =  new JSONObject();
        // Both values are appended unencoded. For example, categoryId 5 with locale "en" requests
        // url_pelsavik_app + "hisnul_muslims?categoryId=5&locale=en".
        JsonObjectRequest reqblog = new JsonObjectRequest(Request.Method.GET,Url.url_pelsavik_app+"hisnul_muslims?categoryId="+FragmentActivityKhas.category_id+"&locale="+language,obj,new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The dialog closes before parsing, so a malformed body still dismisses it.
                loadingDialog.dismiss();
                try {
                    // hydra:member holds one object per chapter, each with a chapter name and a
                    // hisnulMuslims array of duas.
                    JSONArray json_array = new JSONArray(response.getString("hydra:member"));
                    for (int i = 0 ; i < json_array.length() ; i++){
                        JSONObject jsonObject = json_array.getJSONObject(i);
                        // Each row gets its 1-based position as text (the third chapter is "3"),
                        // the chapter name passed through ListingHisnulMuslimFragment.capitalize,
                        // and the unparsed hisnulMuslims text that a tap later copies into
                        // array_dua.
                        HisnulMuslimClassV2 hisnulMuslimClassV2 = new HisnulMuslimClassV2(String.valueOf(i + 1),ListingHisnulMuslimFragment.capitalize(jsonObject.getString("chapter")),jsonObject.getString("hisnulMuslims"));
                        JSONArray c = new JSONArray(jsonObject.getString("hisnulMuslims"));
                        // Only the first chapter sets the header: the category object inside its
                        // first dua gives the title and the icon URL. An empty member array leaves
                        // the header as it was.
                        if (i==0){
                            JSONObject jsonObject1 = new JSONObject(c.getJSONObject(0).getString("category"));
                            textView_title.setText(jsonObject1.getString("name"));
                            Picasso.get()
                                    .load(jsonObject1.getString("contentUrl"))
                                    .into(imageView_icon);

                        }
                        menuList.add(hisnulMuslimClassV2);



                    }
                    // The adapter is told once, after all rows are in; a JSONException part way
                    // stops the loop and skips this call.
                    mAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or server error only the dialog closes; the list stays empty.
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
        // The queue comes from ShareClass instead of a new Volley queue per request.
        RequestQueue queue = ShareClass.getRequestQueue(getActivity());
        queue.add(reqblog);

    }

}
