/*
 * Starts by resolving the user id, taken from the cached profile JSON when it is readable and
 * otherwise from users/me with the login token. With the id, getHistory posts to the will
 * service's history. The returned wills replace menuList, the adapter is notified, and the empty
 * message shows when no wills came back. A row tap itself only shows a hint toast.
 */
package com.pelsavik.app.Activity.Main.ui.Will;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.pelsavik.app.ShareClass;
import com.pelsavik.app.Adapter.WillHistoryAdapter;
import com.pelsavik.app.Class.WillHistoryClass;
import com.pelsavik.app.Common.PreferenceManagerLogin;
import com.pelsavik.app.Common.PreferenceManagerProfile;
import com.pelsavik.app.R;
import com.pelsavik.app.Url.Url;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The user's wills (name and creation date), from the will service's history for the user's id;
 * each row's download icon saves the will's PDF (WillHistoryAdapter).
 */
public class WillHistoryActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    ImageView imageView_back;
    TextView textView_empty;
    /**
     * The same list object that is handed to the adapter. getHistory clears and refills it in
     * place and then notifies the adapter.
     */
    List<WillHistoryClass> menuList = new ArrayList<>();
    WillHistoryAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_will_history);

        recyclerView = findViewById(R.id.recyclerView);
        imageView_back = findViewById(R.id.imageView_back);
        textView_empty = findViewById(R.id.textView_empty);

        // Tapping a row does not open anything; it only points the user to the row's download
        // icon.
        mAdapter = new WillHistoryAdapter(menuList, this, new WillHistoryAdapter.onClickJobByMonth() {
            @Override
            public void onClick(WillHistoryClass model) {
                Toast.makeText(getApplicationContext(), model.getName() + ": tap the download icon for the PDF", Toast.LENGTH_SHORT).show();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);

        imageView_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        loadUserId();
    }

    /**
     * The user's id, from the cached profile or from users/me.
     */
    private void loadUserId() {
        PreferenceManagerProfile sessionProfile = new PreferenceManagerProfile(getApplicationContext());
        String json = sessionProfile.getUserDetails().get("KEY_JSON");
        // A profile that is missing or unreadable falls through to the users/me request.
        if (json != null) {
            try {
                getHistory(new JSONObject(json).getString("id"));
                // Returning here skips the network lookup when the cached id was read.
                return;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The app API uses the login token with the "bearer" scheme. The will service calls use
        // Url.token_wills instead.
        final String token = new PreferenceManagerLogin(getApplicationContext()).getUserDetails().get("token");
        StringRequest request = new StringRequest(Request.Method.GET, Url.url_pelsavik_app + "users/me",
                response -> {
                    try {
                        // History is requested before the response is cached. If "id" is missing,
                        // the JSONException skips both steps, so an answer without an id is not
                        // stored as the profile.
                        getHistory(new JSONObject(response).getString("id"));
                        sessionProfile.createLoginSession(response);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                },
                error -> Toast.makeText(getApplicationContext(), "Please log in to see your wills", Toast.LENGTH_SHORT).show()) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "bearer " + token);
                headers.put("Accept", "application/json");
                return headers;
            }
        };
        ShareClass.getRequestQueue(getApplicationContext()).add(request);
    }

    private void getHistory(String userId) {
        // The only field sent is pelsavik_userid.
        JSONObject body = new JSONObject();
        try {
            body.put("pelsavik_userid", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StringRequest request = new StringRequest(Request.Method.POST, Url.url_pelsavik_wills + "history",
                response -> {
                    try {
                        JSONArray data = new JSONObject(response).getJSONArray("data");
                        // Cleared before filling, so a repeated load replaces the rows instead of
                        // appending to them.
                        menuList.clear();
                        for (int i = 0; i < data.length(); i++) {
                            JSONObject will = data.getJSONObject(i);
                            // Each will needs "id", "name" and "created_at"; getString throws on a
                            // missing key.
                            menuList.add(new WillHistoryClass(will.getString("id"), will.getString("name"), will.getString("created_at")));
                        }
                        mAdapter.notifyDataSetChanged();
                        // Visible only when the service returned an empty list. On a request error
                        // the view keeps its layout visibility.
                        textView_empty.setVisibility(menuList.isEmpty() ? View.VISIBLE : View.GONE);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                },
                error -> Toast.makeText(getApplicationContext(), "Unable to load your wills", Toast.LENGTH_SHORT).show()) {
            @Override
            public byte[] getBody() {
                // The body is encoded as UTF-8 bytes, matching the JSON content type.
                return body.toString().getBytes(StandardCharsets.UTF_8);
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("accept", "application/json");
                headers.put("Authorization", "Bearer " + Url.token_wills);
                return headers;
            }
        };
        ShareClass.getRequestQueue(getApplicationContext()).add(request);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
