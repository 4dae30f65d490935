/*
 * Lists order groups. Each row shows the group's date and id, and shipping and total taken from
 * the "formatted" field of their JSON text. It also holds a nested list of the group's orders
 * built as FlipperHistoryClass items. The payment button shows a loading dialog and fetches the
 * group's payment methods into a chooser. There, billplz-fpx-direct opens BankListActivityV2 and
 * split calls createSplit, which POSTs the order number and opens SplitActivity with the returned
 * link. The nested adapter, its list, the loading dialog and the payment list are fields that each
 * bind or request overwrites, so they always hold the most recent one.
 */
package com.pelsavik.app.Adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.pelsavik.app.ShareClass;
import com.pelsavik.app.Activity.Main.ui.Billplz.BankListActivityV2;
import com.pelsavik.app.Activity.Main.ui.Split.SplitActivity;
import com.pelsavik.app.Class.CompletedClass;
import com.pelsavik.app.Class.FlipperHistoryClass;
import com.pelsavik.app.Class.LoadingDialog;
import com.pelsavik.app.Class.PaymentClass;
import com.pelsavik.app.Common.PreferenceCurrency;
import com.pelsavik.app.Common.PreferenceManagerLogin;
import com.pelsavik.app.R;
import com.pelsavik.app.Url.Url;

import java.io.UnsupportedEncodingException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CompletedAdapter extends RecyclerView.Adapter<CompletedAdapter.MyViewHolder> {

    private FlipperHistoryAdapterC adapter;
    private List<FlipperHistoryClass> classes;

    private PaymentAdapter paymentAdapter;
    private List<PaymentClass> paymentClassList;

    AlertDialog.Builder dialog;

    private List<CompletedClass> menuList;
    Activity activity;

    /**
     * Replaced on every bind, so any row's payment button shows, and the network callbacks
     * dismiss, the instance made by the latest bind.
     */
    LoadingDialog loadingDialog;

    PreferenceCurrency sessionCurrency;

    public CompletedAdapter(List<CompletedClass> menuList, Activity activity) {
        this.menuList = menuList;
        this.activity = activity;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        RecyclerView rv;

        TextView textView_total_payment;
        TextView textView_orderid;
        TextView textView_date;
        TextView textView_delivery;
        TextView textView_total_price;

        LinearLayout button_payment;

        public MyViewHolder(View view) {
            super(view);
            rv = (RecyclerView) view.findViewById(R.id.rv);

            textView_total_payment = (TextView) view.findViewById(R.id.textView_total_payment);
            textView_orderid = (TextView) view.findViewById(R.id.textView_orderid);
            textView_date = (TextView) view.findViewById(R.id.textView_date);
            textView_delivery = (TextView) view.findViewById(R.id.textView_delivery);
            textView_total_price = (TextView) view.findViewById(R.id.textView_total_price);

            button_payment = (LinearLayout) view.findViewById(R.id.button_payment);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_completed, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        final CompletedClass menu = menuList.get(position);

        loadingDialog = new LoadingDialog(activity);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.setCancelable(false);

        sessionCurrency = new PreferenceCurrency(activity);

        holder.textView_date.setText(menu.getCreatedAt());
        holder.textView_orderid.setText(menu.getId());

        // All steps down to the order loop share one try. A JSONException in any field skips the
        // rest, and this row's later views keep what a recycled holder last showed.
        try {
            JSONObject jsonObject1 = new JSONObject(menu.getShippingTotal());
            JSONObject jsonObject2 = new JSONObject(menu.getTotal());

            holder.textView_delivery.setText(jsonObject1.getString("formatted"));
            holder.textView_total_payment.setText(jsonObject2.getString("formatted"));

            //ADAPTER ORDER
            holder.rv.setNestedScrollingEnabled(false);

            // Each bind gives the row its own new list and FlipperHistoryAdapterC. The adapter is
            // attached while the list is still empty, which is why notifyDataSetChanged follows
            // the loop.
            classes = new ArrayList<>();
            adapter = new FlipperHistoryAdapterC(classes, activity);
            holder.rv.setLayoutManager(new LinearLayoutManager(activity));
            holder.rv.setAdapter(adapter);

            // Each nested value is read with getString and parsed again, which accepts either
            // nested JSON or JSON stored as text. storeImg keeps the whole store object as JSON
            // text, not a single field.
            for (int a = 0; a < menu.getOrders().length(); a++){
                JSONObject jsonObject1a = menu.getOrders().getJSONObject(a);
                JSONObject jsonObject2b = new JSONObject(jsonObject1a.getString("store"));
                JSONArray jsonObject1c = new JSONArray(jsonObject1a.getString("orderItems"));
                JSONObject jsonObject1e = new JSONObject(jsonObject1a.getString("shippingAddress"));
                JSONArray jsonObject1d = new JSONArray(jsonObject1a.getString("orderShipments"));

                String storeImg = jsonObject2b.toString();
                String iri = jsonObject1a.getString("@id");
                String number = jsonObject1a.getString("number");
                String itemTotal = jsonObject1a.getString("itemsTotal");
                String shippingtotal = jsonObject1a.getString("shippingTotal");
                String total = jsonObject1a.getString("total");
                // A createdAt that convertDateToTime cannot parse becomes null here instead of
                // failing the row.
                String createdAt = convertDateToTime(jsonObject1a.getString("createdAt"));
                String paidpayment = jsonObject1a.getString("paidPayment");
                String paidAt = jsonObject1a.getString("paidAt");
                String isPaid = jsonObject1a.getString("isPaid");

                FlipperHistoryClass orderClass = new FlipperHistoryClass("new", storeImg, iri, number, itemTotal, shippingtotal, total, createdAt, paidpayment, paidAt, isPaid, jsonObject1c, jsonObject1d, jsonObject1e);
                classes.add(orderClass);
            }

            adapter.notifyDataSetChanged();


        } catch (JSONException e) {
            e.printStackTrace();
        }

        holder.button_payment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shown before the request is queued; getPaymentMethod's response and error
                // callbacks dismiss it.
                loadingDialog.show();

                try {
                    // The total is parsed only to build the argument; if it is not valid JSON, no
                    // request is sent.
                    JSONObject jsonObject = new JSONObject(menu.getTotal());
                    getPaymentMethod(menu.getOrders(), jsonObject, menu.getId(), menu.getEmail(),menu.getOrderNumber());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Starts an installment payment for one order by POSTing {"orderNumber": ...} as JSON-LD with
     * the saved login token as a bearer header. A reply with status "OK" opens SplitActivity with
     * paymentLink, or an empty string when the reply has none, and the order number. Any other
     * status, or a network error, shows a toast. A reply without a status field throws inside the
     * listener and is only logged.
     */
    private void createSplit(String orderNumber){
        PreferenceManagerLogin sessionManager = new PreferenceManagerLogin(activity);
        HashMap<String, String> user = sessionManager.getUserDetails();
        String mToken = user.get("token");

        String URL = Url.url_pelsavik_app + "commerce/payment-gateways/split/init-installment-payment";

        JSONObject object_big = new JSONObject();

        try {
            object_big.put("orderNumber", orderNumber);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                loadingDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.getString("status");
                    String paymentLink = jsonObject.optString("paymentLink");

                    if (status.equals("OK")){
                        Intent intent = new Intent(activity, SplitActivity.class);
                        intent.putExtra("url", paymentLink);
                        intent.putExtra("orderNumber", orderNumber);

                        activity.startActivity(intent);
                        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    }
                    else {
                        Toast.makeText(activity, "Split payment error", Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loadingDialog.dismiss();
                    Toast.makeText(activity, "Split payment error", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            public byte[] getBody() {
                try {
                    return object_big == null ? null : object_big.toString().getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", object_big.toString(), "utf-8");
                    return null;
                }
            }

            @Override
            public String getBodyContentType() {
                // Sent as the request's Content-Type, matching the ld+json format in the accept
                // header.
                return "application/ld+json";
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("accept", "application/ld+json");
                params.put("Authorization", "bearer " + mToken );

                return params;
            }
        };

        RequestQueue requestQueue = ShareClass.getRequestQueue(activity);
        requestQueue.add(stringRequest);
    }

    /**
     * Fetches the payment methods of order group iri and offers them in a dialog. In the query,
     * %5B%5D is the URL-encoded "[]", so client_gateway_support goes out as an array of mobi,
     * split and billplz. The reply's hydra:member entries become PaymentClass items in
     * paymentClassList. That same list backs PaymentAdapter and the dialog's which index, so the
     * two stay aligned only if the list is not changed while the dialog is open.
     */
    private void getPaymentMethod(final JSONArray jsonArray, final JSONObject jsonObjectPrice, String iri, String mail, String orderNumber) {

        paymentClassList = new ArrayList<>();
        paymentAdapter = new PaymentAdapter(paymentClassList, activity);

        PreferenceManagerLogin sessionManager = new PreferenceManagerLogin(activity);
        HashMap<String, String> user = sessionManager.getUserDetails();
        final String mToken = user.get("token");

        String URL = Url.url_pelsavik_app + "commerce/order-groups/" + iri + "/payment-methods?client_gateway_support%5B%5D=mobi&client_gateway_support%5B%5D=split&client_gateway_support%5B%5D=billplz";

        StringRequest stringRequest = new StringRequest(Request.Method.GET, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Dismissed before parsing, so a malformed reply still closes the loading dialog
                // but shows no chooser.
                loadingDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray membersArray = new JSONArray(jsonObject.getString("hydra:member"));

                    for (int i = 0; i < membersArray.length(); i++) {
                        JSONObject jsonObjectArray = membersArray.getJSONObject(i);

                        PaymentClass paymentClass = new PaymentClass(jsonObjectArray.getString("@id"), jsonObjectArray.getString("@type"), jsonObjectArray.getString("id"), jsonObjectArray.getString("code"),
                                jsonObjectArray.getString("name"));
                        paymentClassList.add(paymentClass);
                    }

                    dialog = new AlertDialog.Builder(activity);
                    dialog.create();
                    dialog.setTitle("Select Payment Method");

                    dialog.setAdapter(paymentAdapter, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            PaymentClass paymentClass = paymentClassList.get(which);
                            // Only two codes lead anywhere: billplz-fpx-direct opens the bank list
                            // with status store_checkout, and split starts createSplit. Picking
                            // any other listed method just closes the dialog.
                            if (paymentClass.getCode().equals("billplz-fpx-direct")) {
                                Intent intent = new Intent(activity, BankListActivityV2.class);
                                intent.putExtra("orderNumber", orderNumber);
                                intent.putExtra("status","store_checkout");
                                activity.startActivity(intent);
                                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            }else if (paymentClass.getCode().equals("split")){
                                createSplit(orderNumber);
                            }
                        }

                    });
                    dialog.show();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed request only closes the loading dialog; no message is shown.
                loadingDialog.dismiss();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", "bearer " + mToken);
                params.put("accept", "application/ld+json");

                return params;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                return params;
            }
        };

        RequestQueue requestQueue = ShareClass.getRequestQueue(activity);
        requestQueue.add(stringRequest);
    }

    @Override
    public int getItemCount() {
        return menuList.size();
    }

    /**
     * Rewrites a yyyy-MM-ddTHH:mm:ss value as weekday, day, month name and year, then a new line
     * and a 12-hour time. parse reads from the start and ignores anything after the seconds, such
     * as a zone offset. Both formats use the device zone, so the clock time is kept: 14:05:09
     * becomes 02:05 PM. The replace calls upper-case a lowercase marker. A string that does not
     * match returns null.
     */
    private String convertDateToTime(String createdAt) {

        DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        DateFormat targetFormat = new SimpleDateFormat("EEEE, dd MMMM yyyy\nhh:mm aa");

        String time = null;

        try {
            time = targetFormat.format(originalFormat.parse(createdAt));
            time = time.replace("am", "AM");
            time = time.replace("pm", "PM");

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return time;
    }

    /**
     * position must be a valid index, or List.remove throws. The range change rebinds the rows
     * from position onward so they match their shifted positions.
     */
    public void removeAt(int position) {
        menuList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, menuList.size());
    }
}
