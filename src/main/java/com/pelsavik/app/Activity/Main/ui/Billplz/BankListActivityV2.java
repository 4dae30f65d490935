/*
 * Lists the Billplz gateway's online banks and pays one order through the bank the user picks.
 * onCreate reads the order details from the intent, with every missing extra defaulting to "",
 * shows the order number and amount, and loads the bank list into a three-column grid. A tap shows
 * the loading dialog and calls initiatePayment, which posts a JSON-LD body built from the same
 * order fields. The returned payment link opens in WebViewPaymentActivity, and this screen closes.
 * Both requests share headers(), which adds the bearer token only when a user is logged in.
 */
package com.pelsavik.app.Activity.Main.ui.Billplz;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.Adapter.BankAdapter;
import com.pelsavik.app.Class.BankClass;
import com.pelsavik.app.Class.LoadingDialogV2;
import com.pelsavik.app.Common.PreferenceManagerLogin;
import com.pelsavik.app.R;
import com.pelsavik.app.Response.response;
import com.pelsavik.app.ShareClass;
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
 * Online banking (FPX through Billplz) for an order of any part: lists the gateway's online banks;
 * the chosen bank initiates the payment of the order (extras orderNumber, status, amount, email,
 * nameOnCard, reference1) and the returned bill page opens in WebViewPaymentActivity, which takes
 * the user back to the caller's history or success screen.
 */
public class BankListActivityV2 extends AppCompatActivity {

    RecyclerView recyclerView_bank;
    ImageView imageView_back;
    TextView textView_amount, textView_order;
    BankAdapter bankAdapter;
    List<BankClass> bankClassList = new ArrayList<>();
    LoadingDialogV2 loadingDialogV2;

    /**
     * All six fields are filled once in onCreate and read later by initiatePayment; they start as
     * "" so the equality checks below never meet null.
     */
    String orderNumber = "", status = "", amount = "", email = "", nameOnCard = "", reference1 = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_list_v2);

        recyclerView_bank = findViewById(R.id.recyclerView_bank);
        imageView_back = findViewById(R.id.imageView_back);
        textView_amount = findViewById(R.id.textView_amount);
        textView_order = findViewById(R.id.textView_order);
        loadingDialogV2 = new LoadingDialogV2(this);

        orderNumber = extra("orderNumber");
        status = extra("status");
        amount = extra("amount");
        email = extra("email");
        nameOnCard = extra("nameOnCard");
        reference1 = extra("reference1");

        textView_order.setText("Order #" + orderNumber);
        // Without an amount the label stays blank instead of showing "MYR " alone.
        textView_amount.setText(amount.equals("") ? "" : "MYR " + amount);

        // The loading dialog shown here is dismissed by both the success and the error listener of
        // initiatePayment.
        bankAdapter = new BankAdapter(bankClassList, this, new BankAdapter.onClickJobByMonth() {
            @Override
            public void onClick(BankClass bc) {
                loadingDialogV2.show();
                initiatePayment(bc.getBankCode());
            }
        });
        // A vertical grid with three banks per row.
        recyclerView_bank.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        recyclerView_bank.setAdapter(bankAdapter);

        imageView_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        getBankList();
    }

    /**
     * Turns a missing extra into "", so callers can use equals("") and string concatenation
     * without null checks.
     */
    private String extra(String name) {
        String value = getIntent().getStringExtra(name);
        return value == null ? "" : value;
    }

    /**
     * The gateway's banks; offline ones are left out.
     */
    private void getBankList() {
        StringRequest stringRequest = new StringRequest(Request.Method.GET, Url.url_pelsavik_app + "commerce/payment-gateways/billplz/payment-methods",
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // The banks arrive as a JSON-LD collection, whose items sit under
                            // "hydra:member".
                            JSONArray array = new JSONObject(response).getJSONArray("hydra:member");
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject object = array.getJSONObject(i);
                                if (object.getBoolean("isOnline")) {
                                    // The name string is passed twice, once for each of two
                                    // BankClass parameters; "@id" is the bank's JSON-LD
                                    // identifier.
                                    bankClassList.add(new BankClass(object.getString("code"), object.getString("name"),
                                            object.getString("name"), object.getString("@id"), object.getString("imageUrl")));
                                }
                            }
                            // The adapter is told once, after the whole array has been read.
                            bankAdapter.notifyDataSetChanged();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the grid stays empty; only the toast tells the user.
                Toast.makeText(getApplicationContext(), "Unable to load the bank list", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return headers();
            }
        };
        RequestQueue requestQueue = ShareClass.getRequestQueue(getApplicationContext());
        requestQueue.add(stringRequest);
    }

    /**
     * Initiates the payment of the order with the chosen bank, then opens the returned bill page.
     */
    private void initiatePayment(String bankCode) {
        // The keys are put in order, so a thrown exception leaves every key after the failing one
        // unset.
        JSONObject body = new JSONObject();
        try {
            body.put("orderNumber", orderNumber);
            body.put("bankCode", bankCode);
            body.put("email", email);
            body.put("name", nameOnCard);
            if (!amount.equals("")) {
                // Thousands separators are removed before parsing, so "1,250.50" is sent as the
                // number 1250.5; a value that still fails to parse throws NumberFormatException,
                // which skips "amount", "type" and "reference1".
                body.put("amount", Double.parseDouble(amount.replace(",", "")));
            }
            // The order's status extra is sent as the payment type.
            body.put("type", status);
            // reference1 is left out of the body when no value was given.
            if (!reference1.equals("")) {
                body.put("reference1", reference1);
            }
        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
        }

        StringRequest stringRequest = new StringRequest(Request.Method.POST, Url.url_pelsavik_app + "commerce/payment-gateways/billplz/initiate-payment",
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The dialog is closed before parsing, so it also closes when the response
                        // has no paymentLink.
                        loadingDialogV2.dismiss();
                        try {
                            JSONObject object = new JSONObject(response);
                            Intent intent = new Intent(getApplicationContext(), WebViewPaymentActivity.class);
                            // The status goes on to the web view, which uses it to choose the
                            // screen shown after payment.
                            intent.putExtra("url", object.getString("paymentLink"));
                            intent.putExtra("orderNumber", orderNumber);
                            intent.putExtra("status", status);
                            startActivity(intent);
                            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            // Finishing removes the bank list from the back stack, so leaving the
                            // web view does not return here.
                            finish();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loadingDialogV2.dismiss();
                // Turning the error into a user message is left to the shared response helper.
                response.parseVolleyErrorBankList(error, getApplicationContext());
            }
        }) {
            @Override
            public byte[] getBody() {
                // The JSON body is sent as UTF-8 bytes, which keeps non-ASCII names intact.
                return body.toString().getBytes(StandardCharsets.UTF_8);
            }

            @Override
            public String getBodyContentType() {
                // The body is declared as JSON-LD, the same type the headers accept.
                return "application/ld+json";
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return headers();
            }
        };
        RequestQueue requestQueue = ShareClass.getRequestQueue(getApplicationContext());
        requestQueue.add(stringRequest);
    }

    /**
     * The bearer token goes along only when a user is logged in.
     */
    private Map<String, String> headers() {
        // A new map on each call, with JSON-LD as the accepted response type.
        Map<String, String> headers = new HashMap<>();
        headers.put("accept", "application/ld+json");
        if (MainActivityV2.isLogin) {
            HashMap<String, String> user = new PreferenceManagerLogin(getApplicationContext()).getUserDetails();
            // The token is read from the login preferences on every request, so the current stored
            // token is always the one sent.
            headers.put("Authorization", "bearer " + user.get("token"));
        }
        return headers;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The slide pair is set after the activity finishes, so the exit animates left to right.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
