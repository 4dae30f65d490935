/*
 * Shows one payment record taken from the launching Intent's extras, and lets the user delete an
 * unpaid record or start paying it. onCreate copies the extras into string fields, fills the
 * views, and picks the paid or not-paid layout from the status extra. The delete button leads to
 * deleteRecord, which posts the record id and then returns to GlobalHistoryActivity. The pay
 * button leads to getPaymentMethod, whose dialog either opens the bank list or calls
 * createdDataStripe to fetch a checkout link for WebViewPaymentActivity. Both buttons show
 * loadingDialogV2 first, and each response and error listener of those requests dismisses it.
 */
package com.pelsavik.app.Activity.Main.ui.GlobalHistory;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.gkemon.XMLtoPDF.PdfGenerator;
import com.gkemon.XMLtoPDF.PdfGeneratorListener;
import com.gkemon.XMLtoPDF.model.FailureResponse;
import com.gkemon.XMLtoPDF.model.SuccessResponse;
import com.pelsavik.app.Activity.Main.ui.Billplz.BankListActivityV2;
import com.pelsavik.app.Activity.Main.ui.Billplz.WebViewPaymentActivity;
import com.pelsavik.app.Adapter.PaymentAdapter;
import com.pelsavik.app.Class.CustomTypefaceSpan;
import com.pelsavik.app.Class.LoadingDialogV2;
import com.pelsavik.app.Class.PaymentClass;
import com.pelsavik.app.Common.PreferenceManagerCountryTabarru;
import com.pelsavik.app.Common.PreferenceManagerLogin;
import com.pelsavik.app.R;
import com.pelsavik.app.ShareClass;
import com.pelsavik.app.Url.Url;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All record data comes from the Intent extras; nothing here fetches the record from the server.
 */
public class GlobalHistoryDetails extends AppCompatActivity {
    @BindView(R.id.textView_campaignName)
    TextView textView_campaignName;
    @BindView(R.id.textView_name)
    TextView textView_name;
    @BindView(R.id.textView_email)
    TextView textView_email;
    @BindView(R.id.textView_phoneNo)
    TextView textView_phoneNo;
    @BindView(R.id.textView_paymentStatus)
    TextView textView_paymentStatus;
    @BindView(R.id.textView_orgName)
    TextView textView_orgName;
    @BindView(R.id.textView_infaqType)
    TextView textView_infaqType;
    @BindView(R.id.textView_amount)
    TextView textView_amount;
    @BindView(R.id.textView_date)
    TextView textView_date;
    @BindView(R.id.textView_orderID)
    TextView textView_orderID;
    @BindView(R.id.org_image)
    CircleImageView org_image;
    @BindView(R.id.linear_main)
    LinearLayout linear_main;
    @BindView(R.id.textView_paymentStatusDateTitle)
    TextView textView_paymentStatusDateTitle;
    /**
     * linear_print1 and linear_print2 are the two sections that print() renders into the PDF by
     * their ids.
     */
    @BindView(R.id.linear_print1)
    LinearLayout linear_print1;
    @BindView(R.id.linear_print2)
    LinearLayout linear_print2;
    @BindView(R.id.button_payment)
    Button button_payment;
    @BindView(R.id.textView_paymentStatusMethod)
    TextView textView_paymentStatusMethod;
    @BindView(R.id.imageView_back)
    ImageView imageView_back;
    @BindView(R.id.textView_paymentStatusDate)
    TextView textView_paymentStatusDate;
    @BindView(R.id.button_delete)
    Button button_delete;
    @BindView(R.id.textView_receipt)
    TextView textView_receipt;

    /**
     * Each of these strings is overwritten in onCreate by getStringExtra, which gives null for a
     * missing extra. status, order_id, paymentMethod and cam_amount are dereferenced or parsed
     * with no null check, so the caller must supply them.
     */
    String org_image_title = "";
    String org_title = "";
    String name = "";
    String email = "";
    String phone = "";
    String status = "";
    String cam_name = "";
    String cam_type = "";
    String cam_amount = "";
    String date = "";
    /**
     * order_id may hold the literal text "null", meaning there is no prefix to show;
     * order_id_yangsebenar must be all digits because deleteRecord parses it into the int tid.
     */
    String order_id = "";
    String paymentMethod = "";
    String date_paid = "";
    String order_id_yangsebenar = "";

    LoadingDialogV2 loadingDialogV2;
    /**
     * Supplies the "currency" value used in the amount format, the payment-method query and the
     * Stripe request body.
     */
    PreferenceManagerCountryTabarru sessionCurrency;
    /**
     * Rebuilt on each getPaymentMethod call and shared with paymentAdapter; the dialog click
     * handler indexes it by row position, so its order must match the adapter's rows.
     */
    private List<PaymentClass> paymentClassList;
    private PaymentAdapter paymentAdapter;
    AlertDialog.Builder dialog;
    PreferenceManagerLogin session;
    /**
     * Set from the row the user picks in the payment dialog; only payment_method_code decides
     * which branch runs.
     */
    String payment_id;
    String payment_method_code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_global_history_details);
        // Must come after setContentView so the views being bound already exist.
        ButterKnife.bind(this);

        // set progress dialog
        loadingDialogV2 = new LoadingDialogV2(GlobalHistoryDetails.this);
        loadingDialogV2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Not cancelable, so the user cannot dismiss it while a request is running; only the
        // request listeners close it.
        loadingDialogV2.setCancelable(false);

        session = new PreferenceManagerLogin(getApplicationContext());
        sessionCurrency = new PreferenceManagerCountryTabarru(getApplicationContext());

        org_image_title = getIntent().getStringExtra("org_image");
        org_title = getIntent().getStringExtra("org_title");
        name = getIntent().getStringExtra("name");
        email = getIntent().getStringExtra("email");
        phone = getIntent().getStringExtra("phone");
        status = getIntent().getStringExtra("status");
        cam_name = getIntent().getStringExtra("cam_name");
        cam_type = getIntent().getStringExtra("cam_type");
        cam_amount = getIntent().getStringExtra("cam_amount");
        date = getIntent().getStringExtra("date");
        order_id = getIntent().getStringExtra("order_id");
        order_id_yangsebenar = getIntent().getStringExtra("order_id_yangsebenar");
        paymentMethod = getIntent().getStringExtra("paymentMethod");
        date_paid = getIntent().getStringExtra("date_paid");

        // Glide is given the application context, so the image load is not tied to this activity's
        // lifecycle.
        Glide.with(getApplicationContext()).load(org_image_title).into(org_image);
        textView_orgName.setText(org_title);
        textView_name.setText(name);
        textView_email.setText(email);
        textView_phoneNo.setText(phone);
        textView_campaignName.setText(cam_name);
        textView_infaqType.setText(cam_type);

        // When order_id is the text "null", only the second id is shown, e.g. "#42". Otherwise
        // both are joined, e.g. order_id "A1" and "42" give "#A1-42".
        if (order_id.equals("null")) {
            textView_orderID.setText("#" + order_id_yangsebenar);
        } else {
            textView_orderID.setText("#" + order_id + "-" + order_id_yangsebenar);
        }

        String currency = sessionCurrency.getUserDetails().get("currency");
        BigDecimal value = new BigDecimal(cam_amount);
        // Locale.US fixes ',' as the grouping mark and '.' as the decimal mark whatever the device
        // locale is. With currency "MYR" and amount "1234.5" this shows "MYR 1,234.50". With
        // amount "0.5" it shows "MYR 0.50", since the pattern has an integer zero. The currency
        // text becomes part of the pattern, so it must not contain pattern characters such as # 0
        // , or '.'.
        DecimalFormat formatter = new DecimalFormat(currency + " #,##0.00", new DecimalFormatSymbols(Locale.US));
        textView_amount.setText(formatter.format(value));

        // convertDate returns null when the date does not match its input pattern.
        textView_date.setText(convertDate(date));

        // on click button delete
        button_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shown before deleteRecord; it stays up until that request's response or error
                // listener dismisses it.
                loadingDialogV2.show();
                deleteRecord();
            }
        });


        // status "2" means the payment has been made
        if (status.equals("2")) {

            // The paid layout shows the receipt, paid date and method, and hides both the delete
            // and pay buttons.
            textView_receipt.setVisibility(View.VISIBLE);

            button_delete.setVisibility(View.GONE);
            textView_paymentStatusDateTitle.setVisibility(View.VISIBLE);
            textView_paymentStatusDate.setText(convertDate(date_paid));

            // set text view payment method
            if (paymentMethod.equals("null")) {
                // The literal text "null" in the method extra hides the method row rather than
                // showing that text.
                textView_paymentStatusMethod.setVisibility(View.GONE);
            } else {
                textView_paymentStatusMethod.setVisibility(View.VISIBLE);
                textView_paymentStatusMethod.setText(paymentMethod);
            }
            textView_paymentStatusDate.setVisibility(View.VISIBLE);
            button_payment.setVisibility(View.GONE);

            textView_paymentStatus.setText("PAID");
            textView_paymentStatus.setTextColor(Color.parseColor("#19E621"));

            String receipt_value = "This is the payment receipt on-behalf of " + org_title + ". Thank you for the payment made.";

            Typeface font = Typeface.createFromAsset(getAssets(), "Avenir-Black-03.ttf");
            SpannableString SpanString = new SpannableString(receipt_value);
            // Offset 41 is the length of "This is the payment receipt on-behalf of ", where
            // org_title starts. The end adds the org-name view's text length, which was set from
            // org_title, so only the organisation name is set in the bold font.
            SpanString.setSpan(new CustomTypefaceSpan("", font), 41, 41 + textView_orgName.getText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            textView_receipt.setText(SpanString);

        } else {

            // Any status other than "2", including an empty one, gets the unpaid layout with the
            // delete and pay buttons.
            textView_receipt.setVisibility(View.GONE);

            button_delete.setVisibility(View.VISIBLE);
            textView_paymentStatusDateTitle.setVisibility(View.GONE);
            textView_paymentStatusDate.setVisibility(View.GONE);
            textView_paymentStatusMethod.setVisibility(View.GONE);
            button_payment.setVisibility(View.VISIBLE);

            textView_paymentStatus.setText("NOT PAID");
            textView_paymentStatus.setTextColor(Color.parseColor("#ED1111"));
        }

        // on click back button
        imageView_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // on click button payment
        button_payment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shown before the method list is requested; getPaymentMethod's listeners dismiss
                // it.
                loadingDialogV2.show();

                // api get payment method
                getPaymentMethod();
            }
        });
    }

    /**
     * Posts the record id as {"tid": n} with a bearer token. On success it returns to the history
     * screen; on error it only closes the loading dialog.
     */
    private void deleteRecord() {
        JSONObject jsonBig = new JSONObject();

        try {
            // A non-numeric id throws NumberFormatException, which the JSONException catch does
            // not cover.
            jsonBig.put("tid", Integer.parseInt(order_id_yangsebenar));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // post form data
        final JSONObject finalJsonBig = jsonBig;
        final String mRequestBody = finalJsonBig.toString();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Url.url_pelsavik_integrate_api + "tabarru/delete-payment",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        loadingDialogV2.dismiss();

                        // Resets the month array held statically by GlobalHistoryActivity to an
                        // empty array, then calls that activity's static getProfile; both happen
                        // before the navigation below.
                        GlobalHistoryActivity.array_month = new JSONArray();
                        GlobalHistoryActivity.getProfile();

                        Intent intent = new Intent(getApplicationContext(), GlobalHistoryActivity.class);
                        // CLEAR_TOP with SINGLE_TOP makes an existing history activity in the task
                        // come to the front and receive this intent, finishing the activities
                        // above it, this one included.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the record stays in place and no message is shown.
                loadingDialogV2.dismiss();

            }
        }) {
//            headers
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // The token comes from the static Url.token_wills, not from the login session.
                Map<String, String> params = new HashMap<String, String>();
                params.put("accept", "application/json");
                params.put("Content-Type", "application/json");
                params.put("Authorization", "Bearer " + Url.token_wills);
                return params;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public byte[] getBody() {
                try {
                    // mRequestBody is the JSON text built above, so it is not null here and the
                    // body is its UTF-8 bytes.
                    return mRequestBody == null ? null : mRequestBody.getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", mRequestBody, "utf-8");
                    return null;
                }
            }
        };
        // Zero retries, so a delete that fails or times out is not sent a second time by Volley.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                0,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        ));
        // Uses the request queue shared through ShareClass rather than creating a new one per
        // call.
        RequestQueue requestQueue = ShareClass.getRequestQueue(getApplicationContext());
        requestQueue.add(stringRequest);

    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" and formats it as day, short month name, year and 12-hour time,
     * so a time of 14:05:00 becomes "02:05 PM". Both formats use the device's default locale, so
     * month names and am/pm markers follow it. The replace only uppercases markers that come out
     * as lowercase "am" or "pm". Returns null on a parse failure.
     */
    private String convertDate(String datestring) {
        SimpleDateFormat inputDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat outputDateFormat = new SimpleDateFormat("dd MMM yyyy hh:mm aa");
        String date = null;

        try {
            date = outputDateFormat.format(inputDateFormat.parse(datestring));
            date = date.replace("am", "AM").replace("pm", "PM");
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date;
    }


    /**
     * Loads the payment methods for the session currency and shows them in a pick-one dialog; the
     * chosen method's code decides between Billplz FPX and Stripe checkout.
     */
    private void getPaymentMethod() {
        paymentClassList = new ArrayList<>();
        paymentAdapter = new PaymentAdapter(paymentClassList, getApplicationContext());
        String currency = sessionCurrency.getUserDetails().get("currency");

        String token = session.getUserDetails().get("token");
        // %5B%5D is the URL-encoded "[]", so the query sends three client_gateway_support[] values
        // plus currency_code.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, Url.url_pelsavik_app + "payments/methods?client_gateway_support%5B%5D=mobi&client_gateway_support%5B%5D=billplz&client_gateway_support%5B%5D=stripe&currency_code=" + currency,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        loadingDialogV2.dismiss();
                        try {
                            // The response must be a JSON array. A missing key in any element
                            // throws JSONException, which skips the dialog and shows the toast
                            // instead.
                            JSONArray jsonArray = new JSONArray(response);
                            for (int i = 0; i <= jsonArray.length() - 1; i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                // The "id" value fills both the first and the third constructor
                                // argument.
                                PaymentClass paymentClass = new PaymentClass(
                                        jsonObject.getString("id"),
                                        jsonObject.getString("type"),
                                        jsonObject.getString("id"),
                                        jsonObject.getString("code"),
                                        jsonObject.getString("name")
                                );
                                paymentClassList.add(paymentClass);

                            }
                            dialog = new AlertDialog.Builder(GlobalHistoryDetails.this);
                            dialog.create();
                            dialog.setTitle("Select Payment Method");
                            // The adapter was built on the same list that was just filled, so its
                            // rows appear in the list's order.
                            dialog.setAdapter(paymentAdapter, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // which is the tapped row's position and indexes
                                    // paymentClassList directly.
                                    PaymentClass paymentClass = paymentClassList.get(which);
                                    payment_id = paymentClass.getId();
                                    payment_method_code = paymentClass.getCode();


                                    // Only "billplz-fpx-direct" and "stripe-checkout" lead
                                    // anywhere; any other code closes the dialog and does nothing.
                                    if (payment_method_code.equals("billplz-fpx-direct")) {
                                        Intent intent = new Intent(getApplicationContext(), BankListActivityV2.class);
                                        intent.putExtra("orderNumber", order_id);
                                        intent.putExtra("status", "tabarru_global");
                                        intent.putExtra("amount", cam_amount);
                                        intent.putExtra("email", email);
                                        intent.putExtra("nameOnCard", name);
                                        startActivity(intent);
                                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                    } else if (payment_method_code.equals("stripe-checkout")) {
                                        // The loading dialog was dismissed when the method list
                                        // arrived, so it is shown again for the Stripe request.
                                        loadingDialogV2.show();
                                        try {
                                            createdDataStripe();
                                        } catch (JSONException e) {
                                            // A JSONException while building the Stripe body is
                                            // rethrown unchecked, which ends the click handler
                                            // with an uncaught exception.
                                            throw new RuntimeException(e);
                                        }
                                    }
                                }
                            });
                            dialog.show();

                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Unable to load payment methods", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loadingDialogV2.dismiss();

                // no response body when the request failed without reaching the server
                if (error.networkResponse == null) {
                    // With no networkResponse there is no body to read, so only the dialog
                    // dismissal happens.
                    return;
                }
                try {
                    String responseBody = new String(error.networkResponse.data, "utf-8");
                    JSONObject jsonObj = new JSONObject(responseBody);

                } catch (JSONException e) {
                    //Handle a malformed json response
                } catch (UnsupportedEncodingException error2) {

                }
            }
        }) {
            //            headers
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // No Authorization header is sent for this request.
                Map<String, String> params = new HashMap<String, String>();
                params.put("accept", "application/json");
                return params;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                return params;
            }

        };
        RequestQueue requestQueue = ShareClass.getRequestQueue(getApplicationContext());
        requestQueue.add(stringRequest);
    }

    /**
     * Shortens large numbers with a suffix. For 1,500,000, floor(log10) is 6 and base is 6/3 = 2,
     * so the result is "1.50M". For 2,500 it is "2.50K". Below 1,000 the exponent is under 3, so
     * 999 gives the grouped "999.00". The blank at index 0 is never picked, because a base of 0
     * always takes the grouped branch. Any fraction is dropped by longValue first.
     */
    public String prettyCount(Number number) {
        char[] suffix = {' ', 'K', 'M', 'B', 'T', 'P', 'E'};
        long numValue = number.longValue();
        int value = (int) Math.floor(Math.log10(numValue));
        int base = value / 3;
        if (value >= 3 && base < suffix.length) {
            return new DecimalFormat("#0.00").format(numValue / Math.pow(10, base * 3)) + suffix[base];
        } else {
            return new DecimalFormat("#,##0.00").format(numValue);
        }
    }

    /**
     * Posts the order, payer, amount, type and currency to the Stripe initiate endpoint. A
     * returned paymentLink opens in WebViewPaymentActivity with the order number.
     */
    private void createdDataStripe() throws JSONException {
        String currency = sessionCurrency.getUserDetails().get("currency");

        JSONObject object_big = new JSONObject();
        object_big.put("orderNumber", order_id);
        object_big.put("email", email);
        object_big.put("name", name);
        // The amount is sent as a JSON number, so "50" becomes 50.0. A non-numeric amount throws
        // NumberFormatException here.
        object_big.put("amount", Double.parseDouble(cam_amount));
        object_big.put("type", "tabarru_global");
        object_big.put("currency", currency);


        // post form data
        final JSONObject finalObject_big = object_big;
        final String mRequestBody = finalObject_big.toString();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Url.url_pelsavik_app + "commerce/payment-gateways/stripe/initiate-payment",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        loadingDialogV2.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // A response without paymentLink only dismisses the loading dialog and
                            // shows nothing else.
                            if (jsonObject.has("paymentLink")) {

                                String paymentLink = jsonObject.getString("paymentLink");
                                Intent intent = new Intent(getApplicationContext(), WebViewPaymentActivity.class);
                                intent.putExtra("url", paymentLink);
                                intent.putExtra("orderNumber", order_id);
                                intent.putExtra("status", "tabarru_global");
                                startActivity(intent);
                                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "Unable to start payment", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loadingDialogV2.dismiss();
                // no response body when the request failed without reaching the server
                if (error.networkResponse == null) {
                    return;
                }
                try {
                    String responseBody = new String(error.networkResponse.data, "utf-8");
                    JSONObject jsonObj = new JSONObject(responseBody);

                    // Shows the server's "message" field. If the body is not JSON or has no
                    // message, the JSONException is caught and nothing is shown.
                    Toast.makeText(getApplicationContext(), jsonObj.getString("message"), Toast.LENGTH_SHORT).show();
                } catch (JSONException e) {
                    //Handle a malformed json response
                } catch (UnsupportedEncodingException error2) {

                }
            }
        }) {
//            headers
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // The Accept and Content-Type headers ask for JSON-LD, while getBodyContentType
                // separately reports application/json.
                Map<String, String> params = new HashMap<String, String>();
                params.put("accept", "application/ld+json");
                params.put("Content-Type", "application/ld+json");
                return params;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public byte[] getBody() {
                try {
                    return mRequestBody == null ? null : mRequestBody.getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", mRequestBody, "utf-8");
                    return null;
                }
            }
        };
        // Zero retries, so a failed initiate request is not repeated.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                0,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        ));
        RequestQueue requestQueue = ShareClass.getRequestQueue(getApplicationContext());
        requestQueue.add(stringRequest);

    }

    /**
     * Builds a PDF from the linear_print1 and linear_print2 views of this activity. The file is
     * named "#" plus order_id and goes in the "tabarruthenoor" folder. The listener only passes
     * its callbacks to the default implementations.
     */
    private void print() {

        PdfGenerator.getBuilder()
                .setContext(GlobalHistoryDetails.this)
                .fromViewIDSource()
                .fromViewID(
                        GlobalHistoryDetails.this,
                        R.id.linear_print1,
                        R.id.linear_print2)
                .setFileName("#" + order_id)
                .setFolderNameOrPath("tabarruthenoor")
                .build(new PdfGeneratorListener() {
                    @Override
                    public void onFailure(FailureResponse failureResponse) {
                        super.onFailure(failureResponse);
                    }

                    @Override
                    public void showLog(String log) {
                        super.showLog(log);
                    }

                    @Override
                    public void onSuccess(SuccessResponse response) {
                        super.onSuccess(response);

                    }

                    @Override
                    public void onStartPDFGeneration() {
                        /*When PDF generation begins to start*/

                    }

                    @Override
                    public void onFinishPDFGeneration() {
                        /*When PDF generation is finished*/

                    }

                });
    }
}
