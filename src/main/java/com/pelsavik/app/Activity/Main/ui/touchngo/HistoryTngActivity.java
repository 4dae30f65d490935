/*
 * Lists the signed-in user's Touch 'n Go card orders, which are fetched once in onCreate, and
 * offers a button that opens the QR scanner for activation. getHistory sends an authenticated GET
 * request and turns each order in the response into a HistoryTngClass. Each one is appended to
 * listHistory, which the adapter shares, and then the adapter is refreshed. The loading dialog is
 * shown before the request and dismissed in both callbacks. An empty result or a failed request
 * shows the no-data message.
 */
package com.pelsavik.app.Activity.Main.ui.touchngo;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.pelsavik.app.ShareClass;
import com.pelsavik.app.Class.LoadingDialog;
import com.pelsavik.app.Common.PreferenceManagerLogin;
import com.pelsavik.app.R;
import com.pelsavik.app.Url.Url;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsavik.app.Activity.Main.ui.QrCode.QrCodeTngActivationActivity;
import com.pelsavik.app.Adapter.TngHistroyAdapter;
import com.pelsavik.app.Class.HistoryTngClass;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's Touch 'n Go card orders (commerce/tng/orders), newest first, paid or not. A bought
 * card is activated by scanning its QR code.
 */
public class HistoryTngActivity extends AppCompatActivity {

    ImageView imageView_back;
    RecyclerView rv;
    TextView textView_no_data;
    Button button_activate;
    LoadingDialog loadingDialog;

    private TngHistroyAdapter adapter;
    /**
     * The adapter is built on this same list object, so rows appear by adding to it and calling
     * notifyDataSetChanged. Assigning a new list would leave the adapter showing the old one.
     */
    private List<HistoryTngClass> listHistory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_tng);

        imageView_back = findViewById(R.id.imageView_back);
        rv = findViewById(R.id.rv);
        textView_no_data = findViewById(R.id.textView_no_data);
        button_activate = findViewById(R.id.button_activate);

        loadingDialog = new LoadingDialog(HistoryTngActivity.this);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.setCancelable(true);

        listHistory = new ArrayList<>();
        adapter = new TngHistroyAdapter(listHistory, HistoryTngActivity.this);
        rv.setLayoutManager(new LinearLayoutManager(HistoryTngActivity.this, LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(adapter);

        imageView_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        button_activate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the camera permission is missing, this click only asks for it, with request
                // code 1, and does not open the scanner. The scanner opens on a click made after
                // the permission is granted.
                if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED){
                    ActivityCompat.requestPermissions(HistoryTngActivity.this, new String[]{Manifest.permission.CAMERA}, 1);
                } else{
                    startActivity(new Intent(getApplicationContext(), QrCodeTngActivationActivity.class));
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
            }
        });

        // The dialog is shown before the request starts, and each callback dismisses it exactly
        // once.
        loadingDialog.show();
        getHistory();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    private void getHistory() {
        StringRequest stringRequest = new StringRequest(Request.Method.GET, Url.url_pelsavik_app + "commerce/tng/orders",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        loadingDialog.dismiss();
                        try {
                            // Because the Accept header asks for JSON-LD, the server answers with
                            // an object whose orders sit in the "hydra:member" array, not with a
                            // bare array.
                            JSONArray array = new JSONObject(response).getJSONArray("hydra:member");
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject order = array.getJSONObject(i);
                                // All six fields are read as strings, so numbers and the paid flag
                                // arrive as text. A missing field throws and ends the loop, but
                                // the orders added before it stay in the list.
                                listHistory.add(new HistoryTngClass(order.getString("id"), order.getString("number"),
                                        order.getString("total"), order.getString("quantity"),
                                        order.getString("isPaid"), order.getString("date")));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // For example, zero parsed orders shows the no-data text, and three orders
                        // hide it.
                        textView_no_data.setVisibility(listHistory.size() == 0 ? View.VISIBLE : View.GONE);
                        adapter.notifyDataSetChanged();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loadingDialog.dismiss();
                // Any failure shows the no-data text, and the list stays empty.
                textView_no_data.setVisibility(View.VISIBLE);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Accept", "application/ld+json");
                // The token saved at login is sent as a bearer credential. The server uses it to
                // return only this user's orders.
                headers.put("Authorization", "bearer " + new PreferenceManagerLogin(getApplicationContext()).getUserDetails().get("token"));
                return headers;
            }
        };
        // The request goes on the app-wide queue from ShareClass, not on a new queue for each
        // screen.
        RequestQueue requestQueue = ShareClass.getRequestQueue(getApplicationContext());
        requestQueue.add(stringRequest);
    }
}
