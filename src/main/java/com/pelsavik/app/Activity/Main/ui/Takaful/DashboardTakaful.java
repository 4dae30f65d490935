/*
 * Lists the takaful providers as logos from takaful/list and opens the policy history only for a
 * signed-in user. onCreate binds an empty list to the adapter, shows the loading dialog and starts
 * a single fetch. Both the success and error handlers dismiss the dialog first; the success
 * handler then appends to that same list and notifies the adapter. Nothing fetches again, so the
 * list reflects the reply received when the screen was created.
 */
package com.pelsavik.app.Activity.Main.ui.Takaful;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.Adapter.TakafulListAdapter;
import com.pelsavik.app.Class.LoadingDialog;
import com.pelsavik.app.Class.TakafulListClass;
import com.pelsavik.app.R;
import com.pelsavik.app.ShareClass;
import com.pelsavik.app.Url.Url;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The takaful products: one logo per product (TakafulListAdapter), from takaful/list. The history
 * icon opens the user's policies.
 */
public class DashboardTakaful extends AppCompatActivity {

    ImageView imageView_back, imageView_history;
    RecyclerView rv;
    LoadingDialog loadingDialog;

    private TakafulListAdapter adapter;
    /**
     * The list is filled only in the success handler. The adapter holds this same list, so items
     * are appended to it rather than a new list being set.
     */
    private List<TakafulListClass> listTakaful;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard_takaful);

        imageView_back = findViewById(R.id.imageView_back);
        imageView_history = findViewById(R.id.imageView_history);
        rv = findViewById(R.id.rv);

        loadingDialog = new LoadingDialog(DashboardTakaful.this);
        // The transparent window background lets only the dialog's own content show over the
        // screen.
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Because the dialog is cancelable, back can close the spinner while the request runs. The
        // reply still fills the list when it arrives.
        loadingDialog.setCancelable(true);

        listTakaful = new ArrayList<>();
        adapter = new TakafulListAdapter(listTakaful, DashboardTakaful.this);
        rv.setLayoutManager(new LinearLayoutManager(DashboardTakaful.this, LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(adapter);

        imageView_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        imageView_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // History needs a signed-in user, read from the static MainActivityV2.isLogin
                // flag. Otherwise only a toast is shown and nothing opens.
                if (MainActivityV2.isLogin) {
                    startActivity(new Intent(getApplicationContext(), TakafulHistory.class));
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                } else {
                    Toast.makeText(getApplicationContext(), "Please login first", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The dialog is shown before the request is queued, so it covers the whole wait.
        loadingDialog.show();
        getData();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    private void getData() {
        StringRequest stringRequest = new StringRequest(Request.Method.GET, Url.url_pelsavik_integrate_api + "takaful/list",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        loadingDialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // success is read as text, so both a JSON boolean true and the string
                            // "true" pass. Any other value leaves the list empty without a
                            // message.
                            if (jsonObject.getString("success").equals("true")) {
                                JSONArray jsonArray = jsonObject.getJSONArray("data");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject object = jsonArray.getJSONObject(i);
                                    // Every field is required. A missing one throws, stops the
                                    // loop and shows the failure toast, and notifyDataSetChanged
                                    // is then skipped.
                                    listTakaful.add(new TakafulListClass(object.getString("id"),
                                            object.getString("company"),
                                            object.getString("logo_path"),
                                            object.getString("logo_path_ms"),
                                            object.getString("is_active"),
                                            object.getString("created_at"),
                                            object.getString("updated_at")));
                                }
                                adapter.notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Failed to load data, please try again", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loadingDialog.dismiss();
                // HTTP errors and lost connections both land here, and the list stays empty.
                Toast.makeText(getApplicationContext(), "Network error, please try again", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("accept", "application/json");
                // This uses the fixed integration token, not the user's login token, so the list
                // is requested without any sign-in check.
                headers.put("Authorization", "Bearer " + Url.token_wills);
                return headers;
            }
        };
        RequestQueue requestQueue = ShareClass.getRequestQueue(getApplicationContext());
        requestQueue.add(stringRequest);
    }
}
