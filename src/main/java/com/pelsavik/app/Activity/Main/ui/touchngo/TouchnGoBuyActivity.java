/*
 * Shows the cart held in TouchngoActivity's static fields, with one text row per item and a summed
 * total, and turns the cart into an order at checkout. onCreate reads array_buy once to build the
 * rows and the total. The checkout button tests count_all_click for an empty cart and then calls
 * postOrder, which sends each item's productVariant and quantity. When the order succeeds, the
 * shared cart is reset and the order's number, email, name and total go to BankListActivityV2 with
 * status "tng". This screen then closes.
 */
package com.pelsavik.app.Activity.Main.ui.touchngo;

import android.content.Intent;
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

import com.pelsavik.app.Activity.Main.ui.Billplz.BankListActivityV2;

/**
 * The Touch 'n Go cart (TouchngoActivity.array_buy): each card with its quantity and line total
 * ("unitPrice" holds the running line total, "priceUnit" the card price). Checkout places the
 * order at commerce/tng/orders, empties the cart and goes on to pay the unpaid order.
 */
public class TouchnGoBuyActivity extends AppCompatActivity {

    ImageView imageView_back;
    LinearLayout linear_items;
    TextView textView_total;
    Button button_checkout;
    LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_touchngo_buy);

        imageView_back = findViewById(R.id.imageView_back);
        linear_items = findViewById(R.id.linear_items);
        textView_total = findViewById(R.id.textView_total);
        button_checkout = findViewById(R.id.button_checkout);

        loadingDialog = new LoadingDialog(TouchnGoBuyActivity.this);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A non-cancelable dialog stays up until a callback dismisses it, so checkout cannot be
        // tapped again while an order is pending.
        loadingDialog.setCancelable(false);

        // The total is the sum of each item's "unitPrice", which already holds the line total. For
        // example, lines of 10.00 and 25.50 show "Total : MYR 35.50".
        double total = 0;
        try {
            for (int i = 0; i < TouchngoActivity.array_buy.length(); i++) {
                JSONObject item = TouchngoActivity.array_buy.getJSONObject(i);
                TextView row = new TextView(this);
                row.setPadding(0, 8, 0, 8);
                row.setText(item.getString("name") + "  x" + item.getString("quantity") + "  MYR "
                        + String.format("%.2f", item.getDouble("unitPrice")));
                linear_items.addView(row);
                // Adding unitPrice and not priceUnit times quantity is correct because unitPrice
                // is already the running line total.
                total += item.getDouble("unitPrice");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        textView_total.setText("Total : MYR " + String.format("%.2f", total));

        imageView_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        button_checkout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cart counts as empty by the click counter, not by the length of array_buy,
                // so both fields must be kept in step wherever the cart changes.
                if (TouchngoActivity.count_all_click == 0) {
                    Toast.makeText(getApplicationContext(), "Your cart is empty", Toast.LENGTH_SHORT).show();
                } else {
                    loadingDialog.show();
                    postOrder();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    private void postOrder() {
        final JSONObject object_big = new JSONObject();
        try {
            JSONArray items = new JSONArray();
            for (int i = 0; i < TouchngoActivity.array_buy.length(); i++) {
                JSONObject item = TouchngoActivity.array_buy.getJSONObject(i);
                // Only the variant and the quantity are sent. The names and prices shown on this
                // screen are not part of the request.
                items.put(new JSONObject().put("productVariant", item.getString("productVariant")).put("quantity", item.getInt("quantity")));
            }
            object_big.put("items", items);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Url.url_pelsavik_app + "commerce/tng/orders",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        loadingDialog.dismiss();
                        try {
                            JSONObject order = new JSONObject(response);
                            // The order is placed: the cart starts again empty.
                            TouchngoActivity.array_buy = new JSONArray();
                            // The counter is reset together with the array, so a later checkout
                            // test sees an empty cart.
                            TouchngoActivity.count_all_click = 0;

                            Intent intent = new Intent(getApplicationContext(), BankListActivityV2.class);
                            // The payment screen gets the order's values as the server returned
                            // them, not the totals computed on this screen.
                            intent.putExtra("orderNumber", order.getString("number"));
                            intent.putExtra("status", "tng");
                            intent.putExtra("email", order.getString("email"));
                            intent.putExtra("nameOnCard", order.getString("name"));
                            intent.putExtra("amount", order.getString("total"));
                            startActivity(intent);
                            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            // Closing this screen means Back from the payment screen does not
                            // return to a cart that is now empty.
                            finish();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loadingDialog.dismiss();
                // On failure the cart is left as it was, so the user can tap checkout again.
                Toast.makeText(getApplicationContext(), "Order failed, please try again", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            public byte[] getBody() {
                try {
                    return object_big.toString().getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", object_big.toString(), "utf-8");
                    return null;
                }
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Accept", "application/json");
                headers.put("Authorization", "bearer " + new PreferenceManagerLogin(getApplicationContext()).getUserDetails().get("token"));
                return headers;
            }
        };
        RequestQueue requestQueue = ShareClass.getRequestQueue(getApplicationContext());
        requestQueue.add(stringRequest);
    }
}
