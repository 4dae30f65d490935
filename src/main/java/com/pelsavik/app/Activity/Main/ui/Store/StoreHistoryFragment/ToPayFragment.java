/*
 * Lists the signed-in user's order groups in state "new", fetched from commerce/order-groups with
 * the login token. onCreateView builds the list, its CompletedAdapter and the empty-state view
 * once. onResume then fetches again every time the fragment resumes, and the response handler
 * rebuilds that same list in place and notifies the adapter. The empty-state view is shown when
 * the fetch fails or returns no groups.
 */
package com.pelsavik.app.Activity.Main.ui.Store.StoreHistoryFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.pelsavik.app.ShareClass;
import com.pelsavik.app.Adapter.CompletedAdapter;
import com.pelsavik.app.Class.CompletedClass;
import com.pelsavik.app.Common.PreferenceManagerLogin;
import com.pelsavik.app.R;
import com.pelsavik.app.Url.Url;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * "To Pay" tab of the store order history: the user's unpaid order groups, each with its orders
 * and a button to pay it again (CompletedAdapter).
 */
public class ToPayFragment extends Fragment {

    /**
     * These are bound in onCreateView. The adapter keeps a reference to list, so the list is
     * cleared and refilled rather than replaced.
     */
    RecyclerView rv;
    LinearLayout linear_no_data;
    List<CompletedClass> list;
    CompletedAdapter adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_store_history, container, false);
        rv = view.findViewById(R.id.rv);
        linear_no_data = view.findViewById(R.id.linear_no_data);
        list = new ArrayList<>();
        adapter = new CompletedAdapter(list, getActivity());
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(adapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching here, and not only in onCreateView, refreshes the groups every time the
        // fragment resumes.
        getOrderGroups();
    }

    private void getOrderGroups() {
        HashMap<String, String> user = new PreferenceManagerLogin(getActivity()).getUserDetails();
        final String token = user.get("token");
        StringRequest request = new StringRequest(Request.Method.GET, Url.url_pelsavik_app + "commerce/order-groups?state=new",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The reply can arrive after the fragment has left its activity, so
                        // returning early keeps the handler from touching views then.
                        if (getActivity() == null) return;
                        // Clearing first keeps repeated fetches from stacking copies of the same
                        // groups.
                        list.clear();
                        try {
                            // The reply is a JSON-LD (Hydra) collection with its groups under
                            // hydra:member. Scalar fields are read with getString, and the nested
                            // orders and payments arrays are passed on as they are.
                            JSONArray groups = new JSONObject(response).getJSONArray("hydra:member");
                            for (int i = 0; i < groups.length(); i++) {
                                JSONObject g = groups.getJSONObject(i);
                                list.add(new CompletedClass(g.getString("@id"), g.getString("id"), g.getString("state"), g.getString("itemsTotal"),
                                        g.getString("shippingTotal"), g.getString("total"), g.getString("isPaid"),
                                        g.getString("createdAt"), g.getJSONArray("orders"), g.getString("email"),
                                        g.getString("number"), g.getJSONArray("payments")));
                            }
                        } catch (JSONException e) {
                            // A missing field stops the loop there. Groups read before it stay in
                            // the list and are still shown.
                            e.printStackTrace();
                        }
                        // An empty list, whether from no groups or from an early parse failure,
                        // shows the no-data view.
                        linear_no_data.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                        adapter.notifyDataSetChanged();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (getActivity() != null) linear_no_data.setVisibility(View.VISIBLE);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Authorization", "bearer " + token);
                // Requests the JSON-LD form that the hydra:member parsing above expects.
                params.put("accept", "application/ld+json");
                return params;
            }
        };
        RequestQueue requestQueue = ShareClass.getRequestQueue(getActivity());
        requestQueue.add(request);
    }
}
