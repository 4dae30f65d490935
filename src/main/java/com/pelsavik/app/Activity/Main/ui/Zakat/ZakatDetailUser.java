/*
 * Collects a payer's identity and contact details for a zakat payment and turns them into an order
 * on the server. onCreateView pre-fills the form from SharedPreferences, shows the amount from the
 * fragment arguments with a currency prefix, and wires the remember checkbox and the Pay Now
 * button. Pay Now validates every field, then opens a bottom pop-up with the intention text, and
 * its payment button calls performPayment. performPayment posts the order as JSON and, on a
 * successful reply, opens BankListActivityV2 with the server's order id, email, name and total.
 * The selected zakat type, state, haul, country, user id and device id are read from static fields
 * of ZakatDetails, ZakatActivityV2 and DashboardV2, so those screens must set them before this
 * fragment is shown.
 */
package com.pelsavik.app.Activity.Main.ui.Zakat;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.pelsavik.app.ShareClass;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelsavik.app.Activity.Main.ui.Billplz.BankListActivityV2;
import com.pelsavik.app.Activity.Main.ui.NewFragment.DashboardV2;
import com.pelsavik.app.R;
import com.pelsavik.app.Response.response;
import com.pelsavik.app.Url.Url;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the form views and the payment values shared by the click listeners and performPayment.
 */
public class ZakatDetailUser extends Fragment {
    Spinner sp_id_type;
    EditText et_idNumber,et_fullname,et_mobileNo,et_emailadd,et_address,et_postCode;
    TextView tv_state,tv_total_amount;
    Button btn_payNow;
    /**
     * Read once from the "amount" argument and reused for the displayed total, the pop-up text,
     * the analytics event and the order body.
     */
    private double amount;
    /**
     * Stays empty unless the country id is 7 or 8, in which case it becomes the prefix of both the
     * total label and the pop-up amount.
     */
    String currentSymbol="";
    /**
     * Copied from ZakatActivityV2 in onCreateView; performPayment reads this copy to choose the
     * currency code.
     */
    int getCountryId;
    FirebaseAnalytics firebaseAnalytics;
    CheckBox checkBox;
    TextView tv_zakatTittle;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {




        View rootView = inflater.inflate(R.layout.fragment_zakat_detail_user, container, false);

        sp_id_type=rootView.findViewById(R.id.sp_id_type);
        et_idNumber =rootView.findViewById(R.id.et_idNumber);
        et_fullname =rootView.findViewById(R.id.et_fullname);
        et_mobileNo =rootView.findViewById(R.id.et_mobileNo);
        et_emailadd =rootView.findViewById(R.id.et_emailadd);
        et_address =rootView.findViewById(R.id.et_address);
        et_postCode =rootView.findViewById(R.id.et_postCode);
        tv_state =rootView.findViewById(R.id.tv_state);
        btn_payNow =rootView.findViewById(R.id.btn_payNow);
         tv_total_amount =rootView.findViewById(R.id.tv_total_amount);
        tv_zakatTittle =rootView.findViewById(R.id.tv_zakatTittle);
        tv_state.setText(ZakatDetails.zakatName);
        checkBox = rootView.findViewById(R.id.checkBox);
        firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        // The same private preferences file holds the remembered form values and the checkbox
        // state, so both are restored together.
        SharedPreferences sharedPreferences = requireActivity().getSharedPreferences("MySharedPref", Context.MODE_PRIVATE);
        boolean isChecked = sharedPreferences.getBoolean("isChecked", false);
        checkBox.setChecked(isChecked);

        // A removed key reads back as "", which leaves the matching field blank.
        String idNumber = sharedPreferences.getString("idNumber", "");
        String fullname = sharedPreferences.getString("fullname", "");
        String mobileNo = sharedPreferences.getString("mobileNo", "");
        String emailadd = sharedPreferences.getString("emailadd", "");
        String address = sharedPreferences.getString("address", "");
        String postCode = sharedPreferences.getString("postCode", "");

        // Set empty values if fields are blank in SharedPreferences
        if (idNumber.isEmpty()) {
            idNumber = "";
        }
        if (fullname.isEmpty()) {
            fullname = "";
        }
        if (mobileNo.isEmpty()) {
            mobileNo = "";
        }
        if (emailadd.isEmpty()) {
            emailadd = "";
        }
        if (address.isEmpty()) {
            address = "";
        }
        if (postCode.isEmpty()) {
            postCode = "";
        }


        // Fields are filled before the listeners are attached, so restoring values triggers no
        // save.
        et_idNumber.setText(idNumber);
        et_fullname.setText(fullname);
        et_mobileNo.setText(mobileNo);
        et_emailadd.setText(emailadd);
        et_address.setText(address);
        et_postCode.setText(postCode);

        // Values are saved only at the moment the box is ticked; edits made afterwards are not
        // stored unless the box is unticked and ticked again.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkBox.isChecked()) {
                    String idNumber = et_idNumber.getText().toString();
                    String fullname = et_fullname.getText().toString();
                    String mobileNo = et_mobileNo.getText().toString();
                    String emailadd = et_emailadd.getText().toString();
                    String address = et_address.getText().toString();
                    String postCode = et_postCode.getText().toString();

                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("idNumber", idNumber);
                    editor.putString("fullname", fullname);
                    editor.putString("mobileNo", mobileNo);
                    editor.putString("emailadd", emailadd);
                    editor.putString("address", address);
                    editor.putString("postCode", postCode);
                    editor.putBoolean("isChecked", true);
                    editor.apply();
                } else {
                    // Unticking removes every saved field, so the next visit opens with an empty
                    // form and an unticked box.
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.remove("idNumber");
                    editor.remove("fullname");
                    editor.remove("mobileNo");
                    editor.remove("emailadd");
                    editor.remove("address");
                    editor.remove("postCode");
                    editor.putBoolean("isChecked", false);
                    editor.apply();
                }
            }
        });
        Log.d("MainActivity","zakattittle: "+ZakatDetails.selectedTypeId+ZakatDetails.selectedTypeTitle+ZakatDetails.selectNisab);
        String title = "Total amount for " +ZakatDetails.selectedTypeTitle;
        tv_zakatTittle.setText(title);

        // Without arguments the amount stays 0.0 and is shown as "0.00" after the prefix.
        if (getArguments() != null) {
            amount = getArguments().getDouble("amount",0.0);
        }

        // Example: amount 125.5 with country 7 gives "RM 125.50". Any other country id leaves the
        // total label as the layout sets it. String.format uses the device's default locale, so
        // the decimal separator follows it.
        getCountryId= ZakatActivityV2.selectedCountryId;
        if (getCountryId==7){
            currentSymbol = "RM ";
            String formattedAmount = String.format("%.2f",amount);
            String formattedAmount2 = currentSymbol + formattedAmount;
            tv_total_amount.setText(formattedAmount2);
        }
        if (getCountryId==8){
            currentSymbol = "IDR ";
            String formattedAmount = String.format("%.2f",amount);
            String formattedAmount2 = currentSymbol + formattedAmount;
            tv_total_amount.setText(formattedAmount2);
        }

        btn_payNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All checks run without an early return, so every empty field shows its error in
                // the same tap.
                boolean isValid = true;


                // isEmpty trims first, so a field holding only spaces counts as empty.
                if (isEmpty(et_idNumber)) {
                    et_idNumber.setError("ID Number is required.");
                    isValid = false;
                }

                if (isEmpty(et_fullname)) {
                    et_fullname.setError("Full Name is required.");
                    isValid = false;
                }

                if (isEmpty(et_mobileNo)) {
                    et_mobileNo.setError("Mobile Number is required.");
                    isValid = false;
                }

                if (isEmpty(et_emailadd)) {
                    et_emailadd.setError("Email Address is required.");
                    isValid = false;
                }

                if (isEmpty(et_address)) {
                    et_address.setError("Address is required.");
                    isValid = false;
                }

                if (isEmpty(et_postCode)) {
                    et_postCode.setError("Post Code is required.");
                    isValid = false;
                }

                // The spinner has no error text of its own, so its selected item view is cast to
                // TextView and its label is replaced with red text; the selection itself is
                // unchanged.
                if (sp_id_type.getSelectedItem() == null || sp_id_type.getSelectedItem().toString().trim().isEmpty()) {
                    TextView spinnerErrorText = (TextView) sp_id_type.getSelectedView();
                    if (spinnerErrorText != null) {
                        spinnerErrorText.setError("");
                        spinnerErrorText.setTextColor(Color.RED);
                        spinnerErrorText.setText("State is required.");
                    }
                    isValid = false;
                }

                if (isValid) {

                    // The pop-up and both animations are built anew on each valid tap, so no state
                    // carries between pop-ups.
                    View customView = LayoutInflater.from(v.getContext()).inflate(R.layout.dialog_zakat_niat, null);
                    PopupWindow popupWindow = new PopupWindow(
                            customView,
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);

                    Animation slideUp = AnimationUtils.loadAnimation(v.getContext(), R.anim.slide_up_two);
                    Animation slideDown = AnimationUtils.loadAnimation(v.getContext(), R.anim.slide_out_bottom);

                    // Show the overlay behind the pop-up window
                    View overlayView = v.getRootView().findViewById(R.id.overlay_view);
                    overlayView.setVisibility(View.VISIBLE);

                    // Every way the pop-up closes goes through this listener, so the overlay is
                    // hidden whether the user pays, closes or dismisses it.
                    popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            // Hide the overlay when the pop-up window is dismissed
                            overlayView.setVisibility(View.GONE);
                            customView.startAnimation(slideDown);
                        }
                    });

                    TextView tv_niat = customView.findViewById(R.id.tv_niat);

                    // The symbol is joined into the format pattern itself, so with country 7 and
                    // amount 125.5 the text reads niat1, "RM 125.50", then niat2, separated by
                    // spaces.
                    tv_niat.setText(ZakatDetails.niat1+" "+String.format(currentSymbol+"%.2f", amount) +" "+ZakatDetails.niat2);

                    TextView tv_zakat_type = customView.findViewById(R.id.tv_zakat_type);
                    tv_zakat_type.setText(ZakatDetails.selectedTypeTitle);

                    Button btn_makePayment = popupWindow.getContentView().findViewById(R.id.btn_makePayment);
                    btn_makePayment.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // performPayment only queues the request and returns, so the analytics
                            // event below is logged on every tap, whatever the server later
                            // answers.
                            performPayment();
                            Bundle params = new Bundle();
                            params.putString("type", String.valueOf(ZakatDetails.selectedTypeTitle));
                            params.putString("amount", String.valueOf(amount));
                            firebaseAnalytics.logEvent("android_click_zakat_payment", params);
                            // The pop-up closes, so a second tap cannot post a second order.
                            customView.startAnimation(slideDown);
                            popupWindow.dismiss();

                        }
                    });

                    Button btn_close = popupWindow.getContentView().findViewById(R.id.btn_close);
                    btn_close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Dismissal waits for the slide-down to end, so the pop-up stays
                            // visible while it animates out.
                            slideDown.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {}

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    popupWindow.dismiss();
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {}
                            });
                            customView.startAnimation(slideDown);
                        }
                    });

                    // A focusable pop-up receives key events such as back while shown; update
                    // applies the new flag to the window.
                    popupWindow.setFocusable(true);
                    popupWindow.update();

                    // Anchored to the bottom of the window that holds the tapped button, with no
                    // offset; the slide-up then animates the content into place.
                    popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                    customView.startAnimation(slideUp);
                }
            }
        });
        return rootView;
    }

    // Helper method to check if an EditText is empty
    private boolean isEmpty(EditText editText) {
        return editText.getText().toString().trim().isEmpty();
    }

    /**
     * Builds the order body from the form and the shared static selections, posts it with a bearer
     * token, and on success hands the server's order data to the bank list screen.
     */
    private void performPayment() {



        try {
            JSONObject jsonBody = new JSONObject();

            // User and device ids come from static fields on other screens and are sent as they
            // stand at the time of the tap.
            jsonBody.put("uid", DashboardV2.user_id);
            jsonBody.put("lang", "en");
            jsonBody.put("did", ZakatActivityV2.device_id);
            jsonBody.put("zakat_id", ZakatDetails.zakadID);
            // Country 8's amounts are in rupiah, as shown above; the others in ringgit.
            jsonBody.put("currency_code", getCountryId == 8 ? "IDR" : "MYR");
            jsonBody.put("id_type", sp_id_type.getSelectedItem());
            // The EditText values are Editable objects, which are written out as their text when
            // the body is serialised.
            jsonBody.put("id_number", et_idNumber.getText());
            jsonBody.put("email", et_emailadd.getText());
            jsonBody.put("fullname", et_fullname.getText());
            jsonBody.put("phone_no", et_mobileNo.getText());
            jsonBody.put("zakat_type_id", ZakatDetails.selectedTypeId);
            jsonBody.put("haul", ZakatDetails.selectNisab);
            jsonBody.put("fitrah_rate", "");
            jsonBody.put("fitrah_person", "");
            jsonBody.put("address", et_address.getText());
            jsonBody.put("postcode", et_postCode.getText());
            jsonBody.put("state", ZakatDetails.zakatName);
            // Sent as a number, while the server's reply returns total_payment as a string, which
            // is what gets passed on.
            jsonBody.put("total_payment", amount);
            jsonBody.put("payment_method", "totam");
            jsonBody.put("is_paid", false);


            // Volley delivers both listeners on the main thread, so they may touch views and start
            // activities directly.
            StringRequest stringRequest = new StringRequest(Request.Method.POST,Url.url_pelsavik_integrate_api+"zakat/order",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String s) {
                            // The user may have left this screen before the reply came.
                            if (!isAdded()) return;

                            try {


                                JSONObject json = new JSONObject(s);
                                // When success is false, the message is read but nothing is shown
                                // and no screen opens.
                                if (json.getBoolean("success")) {
                                    JSONObject dataObject = json.getJSONObject("data");

                                    // Each getString or getInt throws JSONException when its key
                                    // is missing, so a reply lacking any listed key falls into the
                                    // catch and no activity starts.
                                    dataObject.getString("user_id");
                                    dataObject.getString("device_id");
                                    String fullname = dataObject.getString("fullname");
                                    dataObject.getString("id_type");
                                    dataObject.getString("id_number");
                                    String email = dataObject.getString("email");
                                    dataObject.getString("phone_no");
                                    dataObject.getString("zakat_state");
                                    dataObject.getString("zakat_type_id");
                                    dataObject.getString("haul_year");
                                    dataObject.getString("address");
                                    dataObject.getString("postcode");
                                    dataObject.getString("state");
                                    String totalPayment = dataObject.getString("total_payment");
                                    dataObject.getString("currency_code");
                                    dataObject.getString("payment_method");
                                    dataObject.getInt("is_paid");
                                    dataObject.getString("updated_at");
                                    dataObject.getString("created_at");
                                    // The server-assigned id becomes the order number passed on as
                                    // a string.
                                    int id = dataObject.getInt("id");


                                    // The bank list screen receives the order number, email, name,
                                    // a "zakat_global" status tag and the server's total.
                                    Intent intent = new Intent(getContext(), BankListActivityV2.class);
                                    intent.putExtra("orderNumber", String.valueOf(id));
                                    intent.putExtra("email", email);
                                    intent.putExtra("nameOnCard", fullname);
                                    intent.putExtra("status", "zakat_global");
                                    intent.putExtra("amount", totalPayment);
                                    startActivity(intent);

                                } else {
                                    json.getString("message");

                                }



                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // DashboardV2.loadingDialog is dismissed on every error, whether or not the
                    // fragment is still attached.
                    DashboardV2.loadingDialog.dismiss();


                    // Shown only while the fragment is attached: the user may have left.
                    if (isAdded()) response.parseVolleyError(error,requireContext()
                    );

                }
            }
            ) {
                @Override
                public byte[] getBody() {
                    try {
                        return jsonBody.toString().getBytes("utf-8");
                    } catch (UnsupportedEncodingException uee) {
                        VolleyLog.wtf("Unsupported Encoding: " + uee.getMessage());
                        return null;
                    }
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<>();
                    headers.put("accept", "application/json");
                    headers.put("Content-Type", "application/json");
                    headers.put("Authorization", "Bearer " + Url.token_wills);
                    return headers;
                }

                @Override
                public String getBodyContentType() {
                    return "application/json; charset=utf-8";
                }
            };

            // requireContext throws if the fragment is detached; the call runs from a pop-up tap,
            // while the fragment is still attached.
            ShareClass.getRequestQueue(requireContext ()).add(stringRequest);

        } catch (JSONException e) {
            // A JSONException here, for example from a non-finite amount, is only printed and no
            // request is queued.
            e.printStackTrace();
        }



    }
}
