/*
 * Lists the morning and evening zikir categories fetched from the server and opens a zikir details
 * screen when one is tapped. getDetails attaches an empty adapter, then a GET filtered by the
 * saved language fills the list from the response's hydra:member array. A tap stores the category
 * id in the static category_id and swaps a new ZikirDetailsFragment into HomeFragment.fm's
 * frame_layout. It then records that fragment as DashboardFragment.active and updates the toolbar
 * icons and title in Main2Activity. The swap depends on DashboardFragment.active naming the
 * fragment currently shown, since that is the one it hides.
 */
package com.pelsavik.app.Activity.Main.HomeFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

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
import com.pelsavik.app.Activity.Main.Main2Activity;
import com.pelsavik.app.Activity.Main.ui.dashboard.DashboardFragment;
import com.pelsavik.app.Activity.Main.ui.home.HomeFragment;
import com.pelsavik.app.Adapter.ZikirCategoriesAdapter;
import com.pelsavik.app.Class.ZikirCategoriesClass;
import com.pelsavik.app.Common.PreferenceLanguage;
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

public class DuaFragment extends Fragment {
    RecyclerView rv;
    ZikirCategoriesAdapter mAdapter;
    List<ZikirCategoriesClass> menuList;

    /**
     * Set on each tap before the details fragment is created; empty until the first tap.
     */
    public static String category_id = "";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dua, container, false);

        rv = view.findViewById(R.id.rv);


        getDetails();
        return view;
    }

    private void getDetails() {
        menuList = new ArrayList<>();
        mAdapter = new ZikirCategoriesAdapter(rv, menuList, getActivity(), new ZikirCategoriesAdapter.onClickJobByMonth() {
            @Override
            public void onClick(ZikirCategoriesClass carr) {
                category_id = carr.getId();

                // A new details fragment is created on every tap, replacing the previous one. It is
                // added hidden under tag "14" and then shown in place of the active one.
                if (MoreFragment.zikirDetailsFragment != null && MoreFragment.zikirDetailsFragment.isAdded()
                        && DashboardFragment.active != MoreFragment.zikirDetailsFragment) {
                    // An old instance that is on screen is not removed here; it stays added and is
                    // hidden by the show/hide transaction below. An old instance that is off
                    // screen is dropped.
                    HomeFragment.fm.beginTransaction().remove(MoreFragment.zikirDetailsFragment).commit();
                }
                MoreFragment.zikirDetailsFragment = new ZikirDetailsFragment();
                // The new fragment is added hidden and shown in a second commit, which hides the
                // previous active fragment in the same transaction as the show.
                HomeFragment.fm.beginTransaction().add(R.id.frame_layout, MoreFragment.zikirDetailsFragment, "14")
                        .hide(MoreFragment.zikirDetailsFragment).commit();

                // At this point active still names the previous screen, because it is reassigned
                // only after the swap. A freshly created fragment never equals it, so this block
                // runs on every tap.
                if (DashboardFragment.active != MoreFragment.zikirDetailsFragment) {
                    // The detail screen replaces the settings and menu icons with a back icon.
                    Main2Activity.icon_settings.setVisibility(View.GONE);
                    Main2Activity.icon_menu_back.setVisibility(View.VISIBLE);
                    Main2Activity.icon_menu.setVisibility(View.GONE);

                    HomeFragment.fm.beginTransaction().show(MoreFragment.zikirDetailsFragment).hide(DashboardFragment.active).commit();

                    // Leaving the previous screen also clears the keep-screen-on flag on the
                    // activity window.
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
                // active is reassigned only after the hide above, which needed its previous value.
                DashboardFragment.active = MoreFragment.zikirDetailsFragment;

                PreferenceLanguage languageManager = new PreferenceLanguage(getActivity());
                // Each of the seven listed language codes sets the same title; any other code
                // leaves the title as it was.
                if (languageManager.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                    Main2Activity.textView_main.setText("Zikir");
                }
                if (languageManager.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                    Main2Activity.textView_main.setText("Zikir");
                }
                if (languageManager.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                    Main2Activity.textView_main.setText("Zikir");
                }
                if (languageManager.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                    Main2Activity.textView_main.setText("Zikir");
                }
                if (languageManager.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                    Main2Activity.textView_main.setText("Zikir");
                }
                if (languageManager.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                    Main2Activity.textView_main.setText("Zikir");
                }
                if (languageManager.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                    Main2Activity.textView_main.setText("Zikir");
                }
            }
        });
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(mLayoutManager);
        rv.setAdapter(mAdapter);


        PreferenceLanguage preferenceLanguage = new PreferenceLanguage(getContext());
        String lang = preferenceLanguage.getUserDetails().get("KEY_LANGUAGE");
        JSONObject object = new JSONObject();
        // For example, with KEY_LANGUAGE "ms" the request goes to
        // zikirs/morning-evenings/categories?locale=ms under the base URL.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, Url.url_pelsavik_app + "zikirs/morning-evenings/categories" + "?locale=" + lang, object, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {

                    // hydra:member is read as text and parsed again as an array. Each element
                    // needs id, name, position and contentUrl, and getString turns a numeric
                    // position into text.
                    JSONArray rootArray = new JSONArray(response.getString("hydra:member"));
                    int i = 0;
                    while (i < rootArray.length()) {
                        JSONObject obj = rootArray.getJSONObject(i);
                        ZikirCategoriesClass c = new ZikirCategoriesClass(obj.getString("id"),
                                obj.getString("name"), obj.getString("position"), obj.getString("contentUrl"));
                        menuList.add(c);
                        i++;
                    }

                    // The adapter is notified once, after all items are added. A parse error
                    // notifies it with the items added so far.
                    mAdapter.notifyDataSetChanged();

                } catch (JSONException e) {
                    e.printStackTrace();
                    mAdapter.notifyDataSetChanged();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();

                headers.put("Content-Type", "application/json");

                return super.getHeaders();
            }
        };

        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(
                0,
                -1,
                1.0f);
        // The request is queued on ShareClass's shared queue; the listeners above run when the
        // response or error arrives.
        ShareClass.getRequestQueue(getActivity()).add(jsonObjectRequest);
    }
}
