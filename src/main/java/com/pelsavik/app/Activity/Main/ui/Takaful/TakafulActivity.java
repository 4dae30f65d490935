/*
 * Collects a buyer's details for a Takaful protection plan, lets them pick one of the priced plan
 * tiles and a payment method, and posts the order as JSON to the takaful-mobile endpoint. onCreate
 * binds the views, preselects the first plan (price 6) and sends every clickable view to the
 * single onClick switch. onResume then loads the payment methods into an AlertDialog builder and
 * resolves user_id from the cached or fetched profile. The ID-type dialog decides how the date of
 * birth is filled: for NRIC a TextWatcher derives it from the first six digits, and for Passport a
 * date picker sets it. Pay checks the fields, shows the blocking loader and calls checkOut, whose
 * success response opens the bank list when the chosen payment code is "billplz-fpx-direct".
 */
package com.pelsavik.app.Activity.Main.ui.Takaful;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.Activity.Main.ui.Billplz.BankListActivityV2;
import com.pelsavik.app.Adapter.PaymentAdapter;
import com.pelsavik.app.Class.CustomTypefaceSpan;
import com.pelsavik.app.Class.DownloadTask;
import com.pelsavik.app.Class.LoadingDialog;
import com.pelsavik.app.Class.PaymentClass;
import com.pelsavik.app.Common.PreferenceManagerLogin;
import com.pelsavik.app.Common.PreferenceManagerProfile;
import com.pelsavik.app.R;
import com.pelsavik.app.ShareClass;
import com.pelsavik.app.Url.Url;

import java.io.UnsupportedEncodingException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One activity holds all state for the form. The string fields below are written by click handlers
 * and by Volley callbacks, which run on the main thread, and checkOut reads them later, so their
 * last written values are what get sent.
 */
public class TakafulActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Each plan tile has four labels that are recoloured together: tile one uses textView_1 to 3
     * and textView_333, tile two textView_4 to 6 and textView_444, tile three textView_7 to 9 and
     * textView_555, and tile four textView_four_1 to 3 and textView_666.
     */
    TextView textView_hi,textView_id_type_no
            ,textView15,textView_1,textView_2,textView_3,textView_4,textView_5,textView_6,textView_7,textView_8,textView_9,
            textView_four_1,textView_four_2,textView_four_3,textView_444,textView_333,textView_555,textView_666;
    EditText editText_phone,editText_email,editText_name,editText_id_type,editText_id_type_no,editText_gender,editText_dob,edittext_payment_method;
    ImageView imageView_back,imageView_history;
    LinearLayout linear_takaful_one,linear_takaful_two,linear_takaful_three,linear_takaful_four,linear_benefit_four;
    Button button_pay,button_ads;
    PreferenceManagerLogin session;
    LoadingDialog loadingDialog;
    /**
     * total_payment holds the selected tile's price as a string ("6", "12" or "36") and is sent as
     * both protection_month and total_payment. status_id_type is "0" for NRIC and "1" for
     * Passport, and starts at "0". payment_code and payment_method_id come from the chosen payment
     * entry. year, month and day carry the NRIC digits between successive watcher calls.
     */
    String status_click="0",status_id_type="0",total_payment="0",payment_code="",payment_method_id="",user_id="",
            device_id="",year="",month="",day="";
    /**
     * Built only after a payment methods response is parsed, so it stays null until then and
     * tapping the payment field does nothing.
     */
    AlertDialog.Builder dialog;
    /**
     * A single watcher instance is created in onCreate, so the remove and add calls in the ID-type
     * dialog always act on the same object.
     */
    TextWatcher tw;
    /**
     * Rebuilt with a new list and adapter on every getPaymentMethod call; the dialog listener
     * looks up entries by the row position the adapter shows.
     */
    private List<PaymentClass> paymentClassList;
    private PaymentAdapter paymentAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_takaful);
        // Storage permissions are requested with request code 1 as soon as the screen opens.
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                1);
        textView_hi=findViewById(R.id.textView_hi);
        // Sent as "did" in checkOut; the "android:" prefix is part of the value the server
        // receives.
        device_id = "android:" + Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // Must run after textView_hi is found, because setCustomFont writes the styled sentence
        // into it.
        setCustomFont();

        textView15 = findViewById(R.id.textView15);
        // The oblique Avenir face is loaded from the assets folder; Typeface.createFromAsset
        // throws if the file is not there.
        Typeface type = Typeface.createFromAsset(getAssets(),"Avenir-BookOblique-02.ttf");
        textView15.setTypeface(type);

        session = new PreferenceManagerLogin(getApplicationContext());
        loadingDialog = new LoadingDialog(this);
        // A zero colour makes the loader's window background transparent, and setCancelable(false)
        // keeps it on screen until a checkOut callback dismisses it.
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        loadingDialog.setCancelable(false);

        textView_1=findViewById(R.id.textView_1);
        textView_2=findViewById(R.id.textView_2);
        textView_3=findViewById(R.id.textView_3);
        textView_4=findViewById(R.id.textView_4);
        textView_5=findViewById(R.id.textView_5);
        textView_6=findViewById(R.id.textView_6);
        textView_7=findViewById(R.id.textView_7);
        textView_8=findViewById(R.id.textView_8);
        textView_9=findViewById(R.id.textView_9);

        textView_four_1 = findViewById(R.id.textView_four_1);
        textView_four_2 = findViewById(R.id.textView_four_2);
        textView_four_3 = findViewById(R.id.textView_four_3);

        textView_333 =findViewById(R.id.textView_333);
        textView_444=findViewById(R.id.textView_444);
        textView_555=findViewById(R.id.textView_555);
        textView_666=findViewById(R.id.textView_666);

        linear_takaful_one=findViewById(R.id.linear_takaful_one);
        linear_takaful_two=findViewById(R.id.linear_takaful_two);
        linear_takaful_three=findViewById(R.id.linear_takaful_three);
        linear_takaful_four=findViewById(R.id.linear_takaful_four);
        linear_benefit_four=findViewById(R.id.linear_benefit_four);

        imageView_history=findViewById(R.id.imageView_history);
        // Created here but not yet attached; it is attached to editText_id_type_no only when NRIC
        // is chosen in the ID-type dialog.
        tw = ValidationBirthday();
        editText_phone=findViewById(R.id.editText_phone);
        editText_email=findViewById(R.id.editText_email);
        editText_name=findViewById(R.id.editText_name);
        editText_id_type=findViewById(R.id.editText_id_type);
        editText_id_type_no=findViewById(R.id.editText_id_type_no);
        textView_id_type_no=findViewById(R.id.textView_id_type_no);
        editText_gender=findViewById(R.id.editText_gender);
        editText_dob=findViewById(R.id.editText_dob);
        imageView_back=findViewById(R.id.imageView_back);
        edittext_payment_method=findViewById(R.id.edittext_payment_method);
        button_pay=findViewById(R.id.button_pay);
        button_ads=findViewById(R.id.button_ads);

        // The promotion button is shown only when the global membership status is known and is not
        // "active". A null status hides it, and so does "active".
        if (MainActivityV2.membership_status_global != null){
            if (MainActivityV2.membership_status_global.equals("active")){
                button_ads.setVisibility(View.GONE);
            }else{
                button_ads.setVisibility(View.VISIBLE);
            }
        }else{
            button_ads.setVisibility(View.GONE);
        }

        imageView_back.setOnClickListener(this);
        editText_dob.setOnClickListener(this);
        editText_gender.setOnClickListener(this);
        editText_id_type.setOnClickListener(this);
        edittext_payment_method.setOnClickListener(this);
        imageView_history.setOnClickListener(this);
        linear_takaful_three.setOnClickListener(this);
        linear_takaful_two.setOnClickListener(this);
        linear_takaful_one.setOnClickListener(this);
        linear_takaful_four.setOnClickListener(this);
        button_pay.setOnClickListener(this);
        button_ads.setOnClickListener(this);

        // The first tile is preselected with price 6, the highlighted drawable and white labels,
        // matching what the linear_takaful_one click case applies; status_click keeps its initial
        // "0".
        total_payment="6";
        Drawable drawableOne = getResources().getDrawable(R.drawable.custom_bg_takful_click);
        linear_takaful_one.setBackground(drawableOne);
        textView_1.setTextColor(Color.parseColor("#FFFFFF"));
        textView_2.setTextColor(Color.parseColor("#FFFFFF"));
        textView_3.setTextColor(Color.parseColor("#FFFFFF"));
        textView_333.setTextColor(Color.parseColor("#FFFFFF"));

        // Builds the document URL from Url.url_pelsavik plus a fixed path whose spaces are already
        // encoded as %20, and hands it to DownloadTask together with this activity.
        linear_benefit_four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = Url.url_pelsavik + "app-host.example/api/modules/media/takaful/GT_Nurani%20Takaful%20PA_PDS_BI_BM_Final_20210726.pdf";
                DownloadTask downloadTask = new DownloadTask(TakafulActivity.this,url);

            }
        });
    }
    private void setCustomFont(){
        String content = "Get protected with Nurani Takaful (PA) as low as" + " MYR 0.033 " + "a day";
        Typeface avenir = Typeface.createFromAsset(getAssets(), "Avenir-Black-03.ttf");
        Spannable spannableContent = new SpannableString(content);
        // Offsets 49 to 59 select "MYR 0.033 " in the sentence. The prefix ending in "as low as"
        // is 48 characters long and the inserted part starts with a space, so index 49 is the M
        // and 59 is the "a" of "a day". Changing any wording before or inside the price means
        // recounting both offsets.
        spannableContent.setSpan(new CustomTypefaceSpan("", avenir), 49, 59, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView_hi.setText(spannableContent);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Both requests run on every resume, so returning from the history or bank screens reloads
        // the payment list and re-reads user_id. The payment dialog builder is replaced only once
        // the new response has been parsed.
        getPaymentMethod();
        getProfile();
    }
    /**
     * Shows a cancelable promotion dialog whose text is built from four coloured pieces appended
     * in order; its button leaves for MainActivityV2.
     */
    private void showDialogPremium() {
        AlertDialog.Builder builder = new AlertDialog.Builder(TakafulActivity.this, R.style.NewDialogsss);

        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_membership_status, null);
        builder.setView(dialogView);

        final AlertDialog paymentDialog = builder.create();
        paymentDialog.setCancelable(true);
        paymentDialog.show();

        // Each piece gets a ForegroundColorSpan over its own full length before it is appended, so
        // the spans land on consecutive ranges of the combined text, alternating pink and
        // near-black.
        SpannableStringBuilder builders = new SpannableStringBuilder();
        TextView textView_cibai = (TextView)dialogView.findViewById(R.id.textView_cibai);
        Button button3 = (Button)dialogView.findViewById(R.id.button3);

        SpannableString textOne = new SpannableString("NoorCommunity ");
        textOne.setSpan(new ForegroundColorSpan(Color.parseColor("#EC198B")), 0, textOne.length(), 0);
        builders.append(textOne);

        SpannableString textTwo = new SpannableString("is a loyalty program designed for individuals seeking to embrace Muslim lifestyle. Be a member to enjoy ");
        textTwo.setSpan(new ForegroundColorSpan(Color.parseColor("#0B0B0B")), 0, textTwo.length(), 0);
        builders.append(textTwo);

        SpannableString textThree = new SpannableString("auto-donation*, free Takaful, products and merchant discounts. \n \n");
        textThree.setSpan(new ForegroundColorSpan(Color.parseColor("#EC198B")), 0, textThree.length(), 0);
        builders.append(textThree);

        SpannableString textFour = new SpannableString("To enjoy full version of Mushaf reciter, register as NoorCommunity today!");
        textFour.setSpan(new ForegroundColorSpan(Color.parseColor("#0B0B0B")), 0, textFour.length(), 0);
        builders.append(textFour);

        textView_cibai.setText(builders, TextView.BufferType.SPANNABLE);
        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paymentDialog.dismiss();
                // The flag is set to "yes" only when it already holds a value; a null flag stays
                // null.
                if (MainActivityV2.click_popup_design != null){
                    MainActivityV2.click_popup_design = "yes";
                }
                Intent intent = new Intent(TakafulActivity.this, MainActivityV2.class);
                // CLEAR_TOP together with SINGLE_TOP brings an existing MainActivityV2 to the
                // front and finishes the activities above it, this one included, instead of
                // stacking a new copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
            }
        });
    }
    /**
     * Every clickable view on this screen shares this one dispatcher, keyed by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_pay:
                // Checks only that each of the eight fields is non-empty. The loader is shown
                // before checkOut so it covers the screen while the POST is pending; both checkOut
                // callbacks dismiss it.
                if (editText_id_type.getText().toString().equals("") || editText_id_type_no.getText().toString().equals("") ||
                        editText_gender.getText().toString().equals("") || editText_dob.getText().toString().equals("") ||
                        edittext_payment_method.getText().toString().equals("") || editText_name.getText().toString().equals("")
                        || editText_phone.getText().toString().equals("") || editText_email.getText().toString().equals("")
                ){
                    Toast.makeText(getApplicationContext(), "Please fill in all the information", Toast.LENGTH_SHORT).show();
                }else{
                    loadingDialog.show();
                    checkOut();
                }
                break;
            case R.id.imageView_back:
                // Goes through onBackPressed so the back arrow gets the same slide animation as
                // the system back key.
                onBackPressed();
                break;
            case R.id.imageView_history:
                // History opens on top of this screen; coming back triggers onResume, which
                // reloads the payment methods and the profile.
                Intent intent = new Intent(getApplicationContext(), TakafulHistory.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;
            // Selecting a tile sets its price and repaints all four tiles. The chosen tile gets
            // custom_bg_takful_click with white labels and the rest get custom_bg_takful with
            // black labels. For example, tapping tile three sets total_payment to "12", so
            // checkOut later sends 12 for both protection_month and total_payment.
            case R.id.linear_takaful_one:
                status_click="0";
                total_payment="6";
                Drawable drawableOne = getResources().getDrawable(R.drawable.custom_bg_takful_click);
                linear_takaful_one.setBackground(drawableOne);
                textView_1.setTextColor(Color.parseColor("#FFFFFF"));
                textView_2.setTextColor(Color.parseColor("#FFFFFF"));
                textView_3.setTextColor(Color.parseColor("#FFFFFF"));
                textView_333.setTextColor(Color.parseColor("#FFFFFF"));

                Drawable drawableTwo = getResources().getDrawable(R.drawable.custom_bg_takful);
                linear_takaful_two.setBackground(drawableTwo);
                textView_4.setTextColor(Color.parseColor("#000000"));
                textView_5.setTextColor(Color.parseColor("#000000"));
                textView_6.setTextColor(Color.parseColor("#000000"));
                textView_444.setTextColor(Color.parseColor("#000000"));

                Drawable drawableThree = getResources().getDrawable(R.drawable.custom_bg_takful);
                linear_takaful_three.setBackground(drawableThree);
                textView_7.setTextColor(Color.parseColor("#000000"));
                textView_8.setTextColor(Color.parseColor("#000000"));
                textView_9.setTextColor(Color.parseColor("#000000"));
                textView_555.setTextColor(Color.parseColor("#000000"));

                Drawable drawableFour = getResources().getDrawable(R.drawable.custom_bg_takful);
                linear_takaful_four.setBackground(drawableFour);
                textView_four_1.setTextColor(Color.parseColor("#000000"));
                textView_four_2.setTextColor(Color.parseColor("#000000"));
                textView_four_3.setTextColor(Color.parseColor("#000000"));
                textView_666.setTextColor(Color.parseColor("#000000"));

                break;
            // Tile two only shows a toast; the previous selection and total_payment stay
            // unchanged.
            case R.id.linear_takaful_two:
                Toast.makeText(getApplicationContext(), "Currently not available", Toast.LENGTH_SHORT).show();
                break;
            case R.id.button_ads:
                showDialogPremium();
                break;
            case R.id.linear_takaful_three:
                status_click="2";
                total_payment="12";
                Drawable drawableOne1 = getResources().getDrawable(R.drawable.custom_bg_takful);
                linear_takaful_one.setBackground(drawableOne1);
                textView_1.setTextColor(Color.parseColor("#000000"));
                textView_2.setTextColor(Color.parseColor("#000000"));
                textView_3.setTextColor(Color.parseColor("#000000"));
                textView_333.setTextColor(Color.parseColor("#000000"));

                Drawable drawableTwo1 = getResources().getDrawable(R.drawable.custom_bg_takful);
                linear_takaful_two.setBackground(drawableTwo1);
                textView_4.setTextColor(Color.parseColor("#000000"));
                textView_5.setTextColor(Color.parseColor("#000000"));
                textView_6.setTextColor(Color.parseColor("#000000"));
                textView_444.setTextColor(Color.parseColor("#000000"));

                Drawable drawableThree1 = getResources().getDrawable(R.drawable.custom_bg_takful_click);
                linear_takaful_three.setBackground(drawableThree1);
                textView_7.setTextColor(Color.parseColor("#FFFFFF"));
                textView_8.setTextColor(Color.parseColor("#FFFFFF"));
                textView_9.setTextColor(Color.parseColor("#FFFFFF"));
                textView_555.setTextColor(Color.parseColor("#FFFFFF"));

                Drawable drawableFour1 = getResources().getDrawable(R.drawable.custom_bg_takful);
                linear_takaful_four.setBackground(drawableFour1);
                textView_four_1.setTextColor(Color.parseColor("#000000"));
                textView_four_2.setTextColor(Color.parseColor("#000000"));
                textView_four_3.setTextColor(Color.parseColor("#000000"));
                textView_666.setTextColor(Color.parseColor("#000000"));
                break;
            // Tile four sets status_click to "3" and the price to "36", and ends up as the only
            // highlighted tile.
            case R.id.linear_takaful_four:
                status_click="3";
                total_payment="36";
                Drawable drawableOne2 = getResources().getDrawable(R.drawable.custom_bg_takful);
                linear_takaful_one.setBackground(drawableOne2);
                textView_1.setTextColor(Color.parseColor("#000000"));
                textView_2.setTextColor(Color.parseColor("#000000"));
                textView_3.setTextColor(Color.parseColor("#000000"));
                textView_333.setTextColor(Color.parseColor("#000000"));

                Drawable drawableTwo2 = getResources().getDrawable(R.drawable.custom_bg_takful);
                linear_takaful_two.setBackground(drawableTwo2);
                textView_4.setTextColor(Color.parseColor("#000000"));
                textView_5.setTextColor(Color.parseColor("#000000"));
                textView_6.setTextColor(Color.parseColor("#000000"));
                textView_444.setTextColor(Color.parseColor("#000000"));

                Drawable drawableThree2 = getResources().getDrawable(R.drawable.custom_bg_takful);
                linear_takaful_three.setBackground(drawableThree2);
                textView_7.setTextColor(Color.parseColor("#000000"));
                textView_8.setTextColor(Color.parseColor("#000000"));
                textView_9.setTextColor(Color.parseColor("#000000"));
                textView_555.setTextColor(Color.parseColor("#000000"));

                Drawable drawableFour2 = getResources().getDrawable(R.drawable.custom_bg_takful_click);
                linear_takaful_four.setBackground(drawableFour2);
                textView_four_1.setTextColor(Color.parseColor("#FFFFFF"));
                textView_four_2.setTextColor(Color.parseColor("#FFFFFF"));
                textView_four_3.setTextColor(Color.parseColor("#FFFFFF"));
                textView_666.setTextColor(Color.parseColor("#FFFFFF"));
                break;
            // dialog is null until getPaymentMethod has parsed a response; after that, each tap
            // shows the latest list.
            case R.id.edittext_payment_method:
                if (dialog != null) {
                    dialog.show();
                }
                break;
            case R.id.editText_id_type:
                displayIdTypeDialog();
                break;
            case R.id.editText_gender:
                displayGenderDialog();
                break;
            case R.id.editText_dob:
                // for NRIC the date of birth is filled in from the ID number
                if (status_id_type.equals("0")){

                }else{
                    // With Passport ("1") the date is picked by hand. Because status_id_type
                    // starts at "0", the picker opens only after Passport has been chosen in the
                    // ID-type dialog.
                    displayCalendar();
                }
                break;
        }
    }
    /**
     * Reads user_id from the cached profile JSON when there is one. Otherwise it fetches
     * "users/me", reads the id from it and then caches the raw response. On a network error
     * user_id is set to "".
     */
    private void getProfile(){
        // The login session supplies the bearer token for the users/me request.
        HashMap<String, String> user = session.getUserDetails();
        String token = user.get("token");

        PreferenceManagerProfile session_profile = new PreferenceManagerProfile(getApplicationContext());

        HashMap<String, String> user_profile = session_profile.getUserDetails();
        // KEY_JSON holds the raw users/me response stored by createLoginSession below, so after
        // one successful fetch every later resume takes the else branch.
        if (user_profile.get("KEY_JSON") == null) {

            StringRequest stringRequest = new StringRequest(Request.Method.GET, Url.url_pelsavik_app + "users/me",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                JSONObject data = new JSONObject(response);
                                // A response without "id" throws here, before createLoginSession
                                // is reached. It is then neither cached nor assigned, user_id
                                // keeps its previous value, and the next resume fetches again.
                                user_id = data.getString("id");
                                session_profile.createLoginSession(response);


                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    user_id = "";
                }
            }) {
                // Authenticates with the user's login token; checkOut uses Url.integrate_token
                // instead.
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<>();
                    headers.put("Authorization", "bearer " + token);
                    headers.put("Accept","application/json");
                    return headers;
                }

                // Returns an empty map; Volley builds a body from params only for POST, PUT and
                // PATCH, so this GET sends none.
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    return params;
                }
            };
            RequestQueue requestQueue = ShareClass.getRequestQueue(getApplicationContext());
            requestQueue.add(stringRequest);

        }else{
            String jsonResponse = user_profile.get("KEY_JSON");
            try {
                JSONObject data = new JSONObject(jsonResponse);
                // A cached JSON without "id" leaves user_id unchanged, because the exception is
                // only printed.
                user_id = data.getString("id");

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Rewrites a dd-MM-yyyy display date as yyyy-MM-dd for the API, so "12-05-1990" becomes
     * "1990-05-12". A single-digit day such as "5-03-1990" from the date picker still parses and
     * gives "1990-03-05". Text that does not parse yields null, and JSONObject.put with a null
     * value leaves birth_date out of the payload.
     */
    private String convertDate(String getDate){
        String setDate = null;
        DateFormat delieveryDateFormat = new SimpleDateFormat("dd-MM-yyyy");
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            setDate = format.format(delieveryDateFormat.parse(getDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return setDate;
    }
    private void checkOut(){
        // Every field is read from the form when checkOut runs, so the payload reflects the latest
        // dialog choices. user_id is still "" if the profile fetch has not completed or has
        // failed.
        final JSONObject object_big = new JSONObject();
        try {
            object_big.put("uid", user_id);
            object_big.put("did", device_id);
            object_big.put("fullname", editText_name.getText().toString());
            object_big.put("gender", editText_gender.getText().toString());
            object_big.put("birth_date", convertDate(editText_dob.getText().toString()));
            object_big.put("id_type", editText_id_type.getText().toString());
            object_big.put("id_number", editText_id_type_no.getText().toString());
            object_big.put("phone_number", editText_phone.getText().toString());
            object_big.put("email", editText_email.getText().toString());
            // is_free is always the string "false", and protection_month repeats total_payment;
            // with tile four selected, both carry "36".
            object_big.put("is_free", "false");
            object_big.put("protection_month", total_payment);
            object_big.put("total_payment", total_payment);
            // payment_code is the code string of the chosen payment entry, set by the payment
            // dialog's listener.
            object_big.put("payment_method",payment_code);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Posts to the takaful-mobile path on Url.url_pelsavik. Volley delivers the response on
        // the main thread, so the handler can touch views and start activities directly.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Url.url_pelsavik + "app-host.example/api/takaful-mobile",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The loader is dismissed before parsing, so it closes whatever the
                        // response contains, including unparsable JSON.
                        loadingDialog.dismiss();

                        try {
                            JSONObject data = new JSONObject(response);
                            // success is compared as text. This works whether the server sends a
                            // boolean or the string "true", because getString converts either to
                            // "true".
                            if (data.getString("success").equals("true")){
                                // data is parsed again from its string form, so it must be a JSON
                                // object or a string holding one.
                                JSONObject data_big = new JSONObject(data.getString("data"));
                                // Only the "billplz-fpx-direct" code leads to a next screen.
                                // BankListActivityV2 receives the order number, the "takaful"
                                // status tag, and the email, name and amount from the server's
                                // data object rather than from the form. For any other code,
                                // nothing follows the dismissed loader.
                                if (payment_code.equals("billplz-fpx-direct")){
                                    Intent intent = new Intent(getApplicationContext(), BankListActivityV2.class);
                                    intent.putExtra("orderNumber",data_big.getString("takaful_id"));
                                    intent.putExtra("status","takaful");
                                    intent.putExtra("email",data_big.getString("email"));
                                    intent.putExtra("nameOnCard",data_big.getString("name"));
                                    intent.putExtra("amount",data_big.getString("total_payment"));
                                    startActivity(intent);
                                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                }

                            }else{
                                // A failed order shows the server's message as a toast; a response
                                // without "message" only prints the exception.
                                Toast.makeText(getApplicationContext(), data.getString("message"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and HTTP errors only dismiss the loader; the form stays filled, so Pay
                // can be pressed again.
                loadingDialog.dismiss();
            }
        }) {
            // Sends the JSON payload as UTF-8 bytes instead of form params, and getBodyContentType
            // declares it as application/json.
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
                return "application/json";
            }
            // Authenticates with the app-wide Url.integrate_token rather than the user's login
            // token.
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("accept", "application/json");
                headers.put("Authorization", "Bearer " + Url.integrate_token);
                return headers;
            }
        };

        RequestQueue requestQueue = ShareClass.getRequestQueue(getApplicationContext());
        requestQueue.add(stringRequest);
    }
    /**
     * Requests the payment methods for the mobi, split and billplz gateway values; %5B%5D is an
     * encoded [], so the query parameter repeats as an array. The first group inside hydra:member
     * becomes the PaymentClass entries for the selection dialog.
     */
    private void getPaymentMethod(){
        paymentClassList = new ArrayList<>();
        paymentAdapter = new PaymentAdapter(paymentClassList, getApplicationContext());
        // methods keeps this call's list, so the dialog listener indexes the same list this call's
        // adapter displays.
        final List<PaymentClass> methods = paymentClassList;
        PreferenceManagerLogin session = new PreferenceManagerLogin(getApplicationContext());
        HashMap<String, String> user = session.getUserDetails();
        String token = user.get("token");
        StringRequest stringRequest = new StringRequest(Request.Method.GET, Url.url_pelsavik_app+"commerce/payments/methods?client_gateway_support%5B%5D=mobi&client_gateway_support%5B%5D=split&client_gateway_support%5B%5D=billplz",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject data = new JSONObject(response);
                            // hydra:member must be an array whose first element is itself the
                            // array of methods. An empty hydra:member throws, and no dialog is
                            // built from this response.
                            JSONArray data_hydra = new JSONArray(data.getString("hydra:member"));
                            JSONArray data_mind = new JSONArray(data_hydra.getJSONArray(0).toString());

                            // A method missing any of @id, @type, id, code or name ends the loop
                            // through a JSONException. The entries added before it stay in the
                            // list, but no new dialog is built.
                            for (int a = 0; a < data_mind.length(); a++) {
                                JSONObject data_big = data_mind.getJSONObject(a);
                                PaymentClass paymentClass = new PaymentClass(
                                        data_big.getString("@id"),
                                        data_big.getString("@type"),
                                        data_big.getString("id"),
                                        data_big.getString("code"),
                                        data_big.getString("name")
                                );
                                paymentClassList.add(paymentClass);
                            }
                            // A builder is kept rather than a created dialog, so each tap on the
                            // payment field creates and shows a fresh dialog from it.
                            dialog= new AlertDialog.Builder(TakafulActivity.this);
                            dialog.create();
                            dialog.setTitle("Select Payment Method");
                            dialog.setAdapter(paymentAdapter, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // which is the tapped row's position, used to find the same
                                    // entry in methods. The name fills the field that the Pay
                                    // check requires to be non-empty, and payment_code is what
                                    // checkOut sends.
                                    PaymentClass paymentMethodCLass = methods.get(which);
                                    edittext_payment_method.setText(paymentMethodCLass.getName());
                                    payment_code = paymentMethodCLass.getCode();
                                    payment_method_id = paymentMethodCLass.getId();

                                }
                            });
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            // Errors are ignored, so dialog keeps its previous value (null on a first load) and
            // the payment field may not open.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "bearer " + token);
                // The ld+json accept type matches the hydra:member, @id and @type keys the parser
                // above reads.
                headers.put("accept","application/ld+json");
                return headers;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                return params;
            }
        };
        RequestQueue requestQueue = ShareClass.getRequestQueue(getApplicationContext());
        requestQueue.add(stringRequest);
    }
    /**
     * Adds the reverse slide animation to the default back behaviour; the back arrow also calls
     * this method.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
    /**
     * Shows a cancelable two-choice dialog. Each choice clears the ID number and date of birth, so
     * values from the other ID type don't carry over.
     */
    private void displayIdTypeDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(TakafulActivity.this, R.style.NewDialog);

        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.id_type_dialog, null);
        builder.setView(dialogView);

        final AlertDialog reciterDialog = builder.create();
        reciterDialog.setCancelable(true);
        reciterDialog.show();

        TextView textView_nric = (TextView)dialogView.findViewById(R.id.textView_nric);
        TextView textView_passport = (TextView)dialogView.findViewById(R.id.textView_passport);

        textView_nric.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The birthday watcher is attached only for NRIC and removed for Passport, so the
                // date of birth is auto-filled from the ID number only for NRIC. Choosing NRIC
                // again first removes the watcher, so it is attached only once.
                editText_id_type_no.removeTextChangedListener(tw);
                editText_id_type_no.addTextChangedListener(tw);
                status_id_type="0";
                reciterDialog.dismiss();
                editText_id_type.setText("NRIC No");
                textView_id_type_no.setText("NRIC No.");
                editText_id_type_no.setHint("Enter your NRIC No.");
                // Clearing the text with the watcher attached has no effect on the date, because
                // length 0 matches none of the watcher's 2, 4 or 6 checks.
                editText_id_type_no.setText("");
                // NRIC numbers are capped at 12 characters with a phone keypad, and the watcher
                // fills the date of birth once six are typed.
                editText_id_type_no.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
                editText_id_type_no.setInputType(InputType.TYPE_CLASS_PHONE);
                editText_dob.setText("");
            }
        });
        textView_passport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing the watcher stops Passport input from overwriting the date of birth,
                // and status_id_type "1" makes the DOB field open the date picker.
                editText_id_type_no.removeTextChangedListener(tw);
                status_id_type="1";
                reciterDialog.dismiss();
                editText_id_type.setText("Passport No");
                textView_id_type_no.setText("Passport No.");
                editText_id_type_no.setHint("Enter your Passport No.");
                editText_id_type_no.setText("");
                // Passport numbers allow up to 50 characters with a text keyboard.
                editText_id_type_no.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
                editText_id_type_no.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                editText_dob.setText("");
            }
        });
    }
    /**
     * Writes the fixed text "Male" or "Female" into the gender field, which checkOut sends
     * unchanged.
     */
    private void displayGenderDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(TakafulActivity.this, R.style.NewDialog);

        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.gender_dialog, null);
        builder.setView(dialogView);

        final AlertDialog reciterDialog = builder.create();
        reciterDialog.setCancelable(true);
        reciterDialog.show();

        TextView textView_male = (TextView)dialogView.findViewById(R.id.textView_male);
        TextView textView_female = (TextView)dialogView.findViewById(R.id.textView_female);


        textView_male.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reciterDialog.dismiss();
                editText_gender.setText("Male");
            }
        });
        textView_female.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reciterDialog.dismiss();
                editText_gender.setText("Female");
            }
        });

    }
    /**
     * Opens a date picker starting at today and writes the choice as day-month-year, padding only
     * the month. Picking 5 March 1990 gives "5-03-1990", which convertDate later turns into
     * "1990-03-05".
     */
    private void displayCalendar() {
        final Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {

                        int plurals_intval = monthOfYear + 1; // month is zero-based
                        if (plurals_intval < 10){
                            editText_dob.setText(dayOfMonth + "-0" + plurals_intval + "-" + year);
                        }else{
                            editText_dob.setText(dayOfMonth + "-" + plurals_intval + "-" + year);
                        }


                    }
                }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }
    /**
     * Returns a watcher that reads the NRIC as it is typed. At length 2 it keeps the year digits,
     * at 4 the month and at 6 the day, then formats the date into editText_dob. Typing "900512"
     * stores "90", "05" and "12", builds "12-05-90", parses it with dd-MM-yy and writes
     * "12-05-1990".
     */
    private TextWatcher ValidationBirthday(){
        TextWatcher tw = new TextWatcher() {
            public void afterTextChanged(Editable s) {

            }
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            // the first six NRIC digits are the birth date as YYMMDD
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // At lengths of 7 or more nothing changes, so the remaining NRIC digits leave the
                // date as it is. Deleting back to 6 or fewer characters re-runs the matching step.
                if (s.length()<7) {
                    if (s.length() == 2) {
                        year = s.toString();
                    }
                    if (s.length()==4) {
                        month= s.toString().substring(2,4);
                    }
                    if (s.length() == 6) {
                        day= s.toString().substring(4,6);
                        String str = day + "-" + month + "-" + year;
                        // SimpleDateFormat resolves a two-digit year to within 80 years before and
                        // 20 years after the moment the formatter is created, so "90" becomes 1990
                        // and "05" becomes 2005.
                        SimpleDateFormat formatter6=new SimpleDateFormat("dd-MM-yy");
                        final String inputString = str;
                        Date date6 = null;
                        try {
                            // Parsing is lenient by default, so an impossible value rolls over
                            // instead of failing: "12-13-90" becomes "12-01-1991". Non-digit text
                            // throws a ParseException and leaves the date unchanged.
                            date6 = formatter6.parse(inputString);
                            SimpleDateFormat front = new SimpleDateFormat("dd-MM-yyyy");
                            String Newdate = front.format(date6);
                            editText_dob.setText(Newdate);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }

            }
        };
        return tw;
    }

}
