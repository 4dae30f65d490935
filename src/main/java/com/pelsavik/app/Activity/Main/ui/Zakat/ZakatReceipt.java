/*
 * Shows one saved zakat order as a receipt, built from a ZakatDataHistory that newInstance puts
 * into the fragment arguments. The paid flag chooses the status badge and decides whether the
 * bottom text or the delete and payment buttons appear. The payment button starts
 * BankListActivityV2 with the order id, email, name, a status tag and the amount as extras. The
 * delete button posts the order id, the user id from DashboardV2 and the device id from
 * ZakatActivityV2 to the zakat/delete-order endpoint, and pops the back stack when the server
 * reports success. The order's amount is held in the static sendAmount between building the view
 * and the payment click.
 */
package com.pelsavik.app.Activity.Main.ui.Zakat;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.pelsavik.app.ShareClass;
import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.pelsavik.app.Activity.Main.ui.Billplz.BankListActivityV2;
import com.pelsavik.app.Activity.Main.ui.NewFragment.DashboardV2;
import com.pelsavik.app.Activity.Main.ui.Zakat.Class.ZakatDataHistory;
import com.pelsavik.app.R;
import com.pelsavik.app.Response.response;
import com.pelsavik.app.Url.Url;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ZakatReceipt extends Fragment {

    private double amount;
    TextView tv_fullname, tv_zakat_type, tv_invoice, tv_email, tv_address, tv_haul, tv_status, tv_totalpayment;
    LinearLayout ll_status_bg, ll_text_bottom, ll_btn_bottom;
    ShapeableImageView sh_zakat_logo;
    Button btn_delete, btn_make_payment;

    int order_id;
    /**
     * String form of the order id, set in onCreateView and sent as order_id by deleteOrder.
     */
    String orderID;
    /**
     * Static, so all receipt instances share it and it holds the amount of whichever receipt view
     * was built last. The payment click reads it only when clicked.
     */
    public static String sendAmount;

    /**
     * Bundle key that newInstance writes the order under and onCreateView reads it back from.
     */
    private static final String ARG_ZAKAT_DATA = "zakatDataHistory";

    /**
     * The order is stored as a Serializable in the arguments, which the fragment manager keeps
     * when it recreates the fragment.
     */
    public static ZakatReceipt newInstance(ZakatDataHistory zakatData, String paymentMethod) {
        ZakatReceipt fragment = new ZakatReceipt();
        Bundle args = new Bundle();
        args.putSerializable(ARG_ZAKAT_DATA, zakatData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_zakat_receipt, container, false);

        // The arguments and the order are used without null checks, so this fragment must be
        // created through newInstance. The nested getZakat, getType and getAmount objects are also
        // dereferenced directly below.
        ZakatDataHistory zakatData = (ZakatDataHistory) getArguments().getSerializable(ARG_ZAKAT_DATA);

        tv_fullname = view.findViewById(R.id.tv_fullname);
        tv_zakat_type = view.findViewById(R.id.tv_zakat_type);
        tv_invoice = view.findViewById(R.id.tv_invoice);
        tv_email = view.findViewById(R.id.tv_email);
        tv_address = view.findViewById(R.id.tv_address);
        tv_haul = view.findViewById(R.id.tv_haul);
        tv_status = view.findViewById(R.id.tv_status);
        tv_totalpayment = view.findViewById(R.id.tv_totalpayment);
        btn_delete = view.findViewById(R.id.btn_delete);
        btn_make_payment = view.findViewById(R.id.btn_make_payment);
        // Kept as a string because deleteOrder puts it into the JSON body as is.
        orderID = String.valueOf(zakatData.getId());
        ll_status_bg = view.findViewById(R.id.ll_status_bg);
        sh_zakat_logo = view.findViewById(R.id.sh_zakat_logo);
        ll_text_bottom = view.findViewById(R.id.ll_text_bottom);
        ll_btn_bottom = view.findViewById(R.id.ll_btn_bottom);

        // Glide loads the round logo URL from the order's zakat object asynchronously, so the rest
        // of the view fills in without waiting for the image.
        loadImage(sh_zakat_logo, zakatData.getZakat().getLogo_round());

        tv_fullname.setText(zakatData.getFullname());
        tv_zakat_type.setText(zakatData.getType().getTitle());
        tv_invoice.setText(zakatData.getInvoice_no());
        tv_email.setText(zakatData.getEmail());
        tv_address.setText(zakatData.getAddress());
        tv_haul.setText(zakatData.getHaul_year());
        tv_totalpayment.setText(zakatData.getAmount().getFormatted());

        Log.d("MainActivity", "DahBayarKebelum: " + zakatData.getIs_paid());

        // Only 0 counts as unpaid; any other value shows the paid state. Unpaid orders hide the
        // bottom text and show the delete and payment buttons, and paid orders do the reverse.
        if (zakatData.getIs_paid() == 0){
            tv_status.setText("Not Paid");
            ll_status_bg.setBackground(getResources().getDrawable(R.drawable.status_border_corner_unpaid));
            tv_status.setTextColor(Color.parseColor("#FF0000"));
            ll_text_bottom.setVisibility(View.GONE);
            ll_btn_bottom.setVisibility(View.VISIBLE);
        }else{
            tv_status.setText("Paid");
            ll_status_bg.setBackground(getResources().getDrawable(R.drawable.status_border_corner_paid));
            tv_status.setTextColor(Color.parseColor("#01BC6B"));
            ll_text_bottom.setVisibility(View.VISIBLE);
            ll_btn_bottom.setVisibility(View.GONE);
        }

        btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteOrder();
            }
        });

        // Check if the argument is passed
        if (getArguments() != null) {
            amount = getArguments().getDouble("amount", 0.0); // Default to 0.0 if not found
        }

        // Takes the raw numeric value through String.valueOf, not the formatted text shown in
        // tv_totalpayment, so the payment screen receives a plain number string.
        sendAmount = String.valueOf(zakatData.getAmount().getValue());

        btn_make_payment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent is built at click time, so the amount extra is whatever sendAmount
                // holds at that moment. The id and contact details come from this receipt's own
                // order.
                Intent intent = new Intent(getContext(), BankListActivityV2.class);
                intent.putExtra("orderNumber", String.valueOf(zakatData.getId()));
                intent.putExtra("email", zakatData.getEmail());
                intent.putExtra("nameOnCard", zakatData.getFullname());
                intent.putExtra("status", "zakat_global");
                intent.putExtra("amount", sendAmount);
                startActivity(intent);
            }
        });

        return view;
    }

    /**
     * Builds a JSON body with the user id, a fixed "en" language, the device id and this order's
     * id, and queues a Volley POST. Volley hands the reply back on the main thread, where success
     * pops the activity's back stack and failure is only logged.
     */
    private void deleteOrder() {
        try {
            // Create request body JSONObject
            JSONObject jsonBody = new JSONObject();
            // DashboardV2.user_id and ZakatActivityV2.device_id are static values read at call
            // time, so they must already be set when delete is pressed.
            jsonBody.put("uid", DashboardV2.user_id);
            jsonBody.put("lang", "en");
            jsonBody.put("did", ZakatActivityV2.device_id);
            jsonBody.put("order_id", orderID);

            // Create StringRequest
            StringRequest stringRequest = new StringRequest(
                    Request.Method.POST,
                    Url.url_pelsavik_integrate_api + "zakat/delete-order",
                    responseText -> {
                        // The user may have left the receipt before the reply came.
                        if (!isAdded()) return;
                        try {
                            JSONObject jsonResponse = new JSONObject(responseText);

                            // A missing or non-boolean success field counts as failure.
                            boolean success = jsonResponse.optBoolean("success", false);
                            if (success) {
                                jsonResponse.optJSONObject("data");

                                // Go back once the order is deleted
                                getActivity().getSupportFragmentManager().popBackStack();
                            } else {
                                // Failure replies go only to the log; the receipt stays on screen
                                // and the user sees no message.
                                String message = jsonResponse.optString("message", "Unknown error");
                                Log.e("MainActivity", "Error: " + message);
                            }

                        } catch (JSONException e) {
                            // A reply body that is not JSON is logged and otherwise ignored.
                            Log.e("MainActivity", "JSON parsing error: " + e.getMessage());
                        }
                    },
                    error -> {
                        // Network errors close the shared loading dialog and are reported through
                        // response.parseVolleyError while the receipt is still shown.
                        DashboardV2.loadingDialog.dismiss();
                        if (isAdded()) response.parseVolleyError(error, requireContext());
                    }
            ) {
                @Override
                public byte[] getBody() {
                    // Sends the JSON text as UTF-8 bytes. Without this override a StringRequest
                    // would build its body from form parameters, and none are supplied.
                    return jsonBody.toString().getBytes(StandardCharsets.UTF_8);
                }

                @Override
                public Map<String, String> getHeaders() {
                    Map<String, String> headers = new HashMap<>();
                    headers.put("Accept", "application/json");
                    headers.put("Content-Type", "application/json");
                    // The bearer token is read from Url.token_wills when Volley asks for headers,
                    // that is, when the request is sent.
                    headers.put("Authorization", "Bearer " + Url.token_wills);
                    return headers;
                }

                @Override
                public String getBodyContentType() {
                    // Matches the UTF-8 JSON produced by getBody, so the server parses the body as
                    // JSON.
                    return "application/json; charset=utf-8";
                }
            };

            RequestQueue requestQueue = ShareClass.getRequestQueue(requireContext());
            // Adding the request starts it asynchronously; deleteOrder returns before any reply
            // arrives.
            requestQueue.add(stringRequest);

        } catch (JSONException e) {
            // JSONObject.put throws only for values it cannot hold, such as non-finite numbers. In
            // that case no request is built or sent.
            Log.e("MainActivity", "JSON Exception: " + e.getMessage());
        }
    }


    /**
     * Glide ties the load to the image view's context and replaces whatever the view showed before
     * once the image arrives.
     */
    public void loadImage(ImageView imageView, String url) {
        Glide.with(imageView.getContext())
                .load(url)
                .into(imageView);
    }

}
