package com.pelsavik.app.Activity.Main.ui.NewFragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.baoyz.widget.PullRefreshLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.picasso.Picasso;
import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.Activity.Main.ui.Billplz.WebViewPaymentActivity;
import com.pelsavik.app.Activity.Main.ui.NoorTv.VideoDetailsActivity;
import com.pelsavik.app.Adapter.CustomPagerAdapter;
import com.pelsavik.app.Adapter.TVCategoriesSubAdapter;
import com.pelsavik.app.Class.TVCategoriesSubClass;
import com.pelsavik.app.Common.PreferenceLanguage;
import com.pelsavik.app.Common.PreferenceManagerLogin;
import com.pelsavik.app.Common.PreferenceStatusMembership;
import com.pelsavik.app.R;
import com.pelsavik.app.Url.Url;

import de.hdodenhof.circleimageview.CircleImageView;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Dashboard screen: it loads the sadaqah totals, the latest videos, the profile badge and the
 * unread-notification dot. Several fields are static and shared across instances.
 */
public class DashboardV2 extends Fragment {
    RecyclerView  rv_latest_video;
    public static PullRefreshLayout layout;
    private List<TVCategoriesSubClass> listVideo;
    private TVCategoriesSubAdapter adapter_latest_video;
    LinearLayout icon_notification_show;
    RequestQueue requestQueue;
    StringRequest stringRequest;
    String status_membership = "";
    /**
     * An empty string means no signed-in profile has been loaded yet. Requests then identify the
     * caller by device id.
     */
    public static String user_id ="";
    PreferenceManagerLogin session;
    PreferenceStatusMembership sessionMembership;
    /**
     * Must be set before showDialogPremium, getDetailsVideo or the renewal dialog runs, since each
     * dereferences it.
     */
    public static Activity activity;
    TextView textView_name;
    public static String device_id_public;
    CircleImageView image_icon;
    CircleImageView profile_image;

    private void getCountSaddah(){
        HashMap<String, String> user = session.getUserDetails();
        String email=  user.get("email");
        String mEmail = "";
        String email_edit = email;
        // escape "+" so it survives as part of the query string
        String[] newString2 = email_edit.split("");
        for(int i=0;i<newString2.length;i++){
            if(newString2[i].contains("+")){
                String test  = "%2B";
                newString2[i] = test;
            }
            mEmail = mEmail+newString2[i];
        }

        StringRequest stringRequest = new StringRequest(Request.Method.GET, "https://backend.example/api/process/sadaqah-score-count?em="+mEmail,new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // These labels are static fields of the pager adapter and are null until its
                    // pages exist, so the update is skipped rather than crashing.
                    if(CustomPagerAdapter.textView_saddah_c != null){
                        // If SADAQAH_AMOUNT is missing, the count is still shown and only the
                        // amount label stays unchanged.
                        CustomPagerAdapter.textView_saddah_c.setText(jsonObject.getString("SADAQAH_COUNT"));
                    }

                    if(CustomPagerAdapter.textView_saddah_cc != null){
                        CustomPagerAdapter.textView_saddah_cc.setText("MYR " + jsonObject.getString("SADAQAH_AMOUNT"));
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            // Errors are ignored; the labels keep their previous text.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }){
            // The request is a GET, so Volley sends no body. The email travels only in the query
            // string, which is why it is escaped above.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String,String> mHeader = new HashMap<String,String>();
                return mHeader;
            }
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String,String> params = new HashMap<String, String>();
                return params;
            }
        };

        // A new request queue is created on every call.
        RequestQueue requestQueue=Volley.newRequestQueue(getContext());
        requestQueue.add(stringRequest);
    }
    private void showDialogPremium(){
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.NewDialogsss);
        LayoutInflater layoutInflater = getLayoutInflater();
        View dialogView = layoutInflater.inflate(R.layout.dialog_membership_status, null);
        builder.setView(dialogView);
        final AlertDialog dialogs2 = builder.create();
        dialogs2.setCancelable(true);
        dialogs2.show();

        SpannableStringBuilder termcondition = new SpannableStringBuilder();
        TextView textView_cibai = (TextView) dialogView.findViewById(R.id.textView_cibai);
        Button button3 = (Button) dialogView.findViewById(R.id.button3);

        SpannableString spannableStringsrs = new SpannableString("NoorCommunity ");
        spannableStringsrs.setSpan(new ForegroundColorSpan(Color.parseColor("#EC198B")), 0, spannableStringsrs.length(), 0);
        termcondition.append(spannableStringsrs);

        String testrs=  "is a loyalty program designed for individuals seeking to embrace Muslim lifestyle. Be a member to enjoy ";
        SpannableString my_colourfullrs=new SpannableString(testrs);
        my_colourfullrs.setSpan(new ForegroundColorSpan(Color.parseColor("#0B0B0B")),0,testrs.length(),0);
        termcondition.append(my_colourfullrs);

        String testrss=  "auto-donation*, free Takaful, products and merchant discounts. \n \n";
        SpannableString my_colourfullrss=new SpannableString(testrss);
        my_colourfullrss.setSpan(new ForegroundColorSpan(Color.parseColor("#EC198B")),0,testrss.length(),0);
        termcondition.append(my_colourfullrss);

        String testrsss=  "To enjoy full version of Mushaf reciter, register as NoorCommunity today!";
        SpannableString my_colourfullrsss=new SpannableString(testrsss);
        my_colourfullrsss.setSpan(new ForegroundColorSpan(Color.parseColor("#0B0B0B")),0,testrsss.length(),0);
        termcondition.append(my_colourfullrsss);

        // SPANNABLE keeps the colour spans set above when the text is displayed.
        textView_cibai.setText(termcondition, TextView.BufferType.SPANNABLE);
        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogs2.dismiss();

                // The flag is overwritten only when it already holds a value; a null value stays
                // null.
                if(MainActivityV2.click_popup_design != null){
                    MainActivityV2.click_popup_design = "yes";
                }
                Intent intent  = new Intent(activity, MainActivityV2.class);
                // CLEAR_TOP with SINGLE_TOP returns to an existing MainActivityV2 and drops the
                // activities above it, instead of stacking a new copy.
                intent.setFlags(intent.FLAG_ACTIVITY_CLEAR_TOP|intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        });
    }
    private void getDetailsVideo(){
        listVideo = new ArrayList<>();
        adapter_latest_video = new TVCategoriesSubAdapter(listVideo, getActivity(), new TVCategoriesSubAdapter.onClickJobByMonth() {
            @Override
            public void onClick(TVCategoriesSubClass cal) {
                // A null membership_status_global throws here. Active members open every video;
                // other users are stopped only for videos whose is_premium is exactly "1".
                if(MainActivityV2.membership_status_global.equals("active")){
                    Intent intent = new Intent(getActivity(), VideoDetailsActivity.class);
                    intent.putExtra("video_id",cal.getId());
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }else{
                    // Any is_premium value other than "1", including "0" or an empty string, is
                    // treated as free.
                    if(cal.getIs_premium().equals("1")){
                        showDialogPremium();
                    }else{
                        Intent intent = new Intent(getActivity(), VideoDetailsActivity.class);
                        intent.putExtra("video_id",cal.getId());
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    }
                }


            }
        });

        RecyclerView.LayoutManager eLayoutManager3 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rv_latest_video.setLayoutManager(eLayoutManager3);
        rv_latest_video.setAdapter(adapter_latest_video);


        JSONObject jsonBody3 = new JSONObject();
        //add data to jsonBody
        PreferenceLanguage localeLang = new PreferenceLanguage(getActivity());
        String status = (String) localeLang.getUserDetails()
                .get("KEY_LANGUAGE");
        // English is used when no language has been saved.
        if(status == null){
            status = "en";
        }
        // The "android:" prefix marks the id as an Android device id for the backend.
        device_id_public = "android:" + Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        try{
            // A guest (empty user_id) is identified only by "did", and a signed-in user only by
            // "uid". The two are never sent together.
            if(user_id.equals("")){
                jsonBody3.put("did",device_id_public);
                jsonBody3.put("lang",status);
            }else{
                jsonBody3.put("uid",user_id);
                jsonBody3.put("lang",status);
            }
            // The server is asked for 10 videos.
            jsonBody3.put("display_video_number",10);

        }catch (JSONException e){
            e.printStackTrace();
        }


        StringRequest stringRequest2 = new StringRequest(Request.Method.POST, Url.url_pelsavik_integrate_api+"noortv/latest-videos", new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try{
                    JSONObject root = new JSONObject(response);


                    // getString turns a JSON boolean true into "true" too, so either form of
                    // "success" passes.
                    if (root.getString("success").equals("true")) {
                        // "data" is read as a string and parsed again into an array.
                        JSONArray item3 = new JSONArray(root.getString("data"));
                        // The list is cleared only after "success" is "true", so a failed response
                        // leaves the previous videos shown. A missing key inside the loop throws
                        // mid-way, and the partly refilled list is not announced to the adapter.
                        listVideo.clear();
                        for (int l = 0; l < item3.length(); l++) {
                            JSONObject getPOSObject3 = item3.getJSONObject(l);
                            // "dashboard" and the two empty strings fill adapter fields that this
                            // response does not supply.
                            TVCategoriesSubClass video = new TVCategoriesSubClass(getPOSObject3.getString("id"),getPOSObject3.getString("title"),"dashboard",
                                    getPOSObject3.getString("thumbnail"),getPOSObject3.getString("views"),"","",
                                    getPOSObject3.getString("duration"),getPOSObject3.getString("is_premium"));
                            listVideo.add(video);
                        }

                        adapter_latest_video.notifyDataSetChanged();
                    }else {
                        Toast.makeText(getActivity(), "error getHighlightAdapter", Toast.LENGTH_SHORT).show();
                    }



                }catch (JSONException ee){
                    ee.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            public byte[] getBody()  {
                try {
                    // UTF-8 is always supported by Java, so the catch below is not reached in
                    // practice.
                    return jsonBody3 == null ? null : jsonBody3.toString().getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", jsonBody3.toString(), "utf-8");
                    return null;
                }
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String,String> params = new HashMap<String, String>();
                params.put("accept", "application/json");
                params.put("Content-Type", "application/json");
                params.put("Authorization", "Bearer " + Url.token_wills);
                return params;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }
        };
        // Zero retries, so a failed or slow request is not sent again and the list keeps whatever
        // it showed before.
        stringRequest2.setRetryPolicy(new DefaultRetryPolicy(0, 0, 1.0f));
        RequestQueue requestQueue=Volley.newRequestQueue(getActivity());
        requestQueue.add(stringRequest2);



    }
    /**
     * user_id must be assigned before getDetailsVideo runs, because that request sends "uid" when
     * user_id is set and the device id otherwise. A missing key throws JSONException out of this
     * method, and any step after that point is skipped.
     */
    private void getProfileDetailsAPI(JSONObject jsonObject) throws JSONException {

        user_id = jsonObject.getString("id");
        getDetailsVideo();
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        mFirebaseAnalytics.setUserId(user_id);

        //check messaging history
        getMessageHistory(user_id);

        textView_name.setText(jsonObject.getString("name"));
        // The string "null" means the user has no photo. Otherwise profileImage is a JSON object
        // string holding "contentUrl".
        if(jsonObject.getString("profileImage").equals("null") || jsonObject.getString("profileImage").equals(null)){
            Drawable image = getActivity().getResources().getDrawable(R.drawable.icon_profile_no_photo);
            profile_image.setImageDrawable(image);
        }else {
            JSONObject jsonObject2 = new JSONObject(jsonObject.getString("profileImage"));
            Picasso.get().load(jsonObject2.getString("contentUrl")).into(profile_image);
        }

        // Above API 22 the badge drawable is set directly; on older versions it goes through
        // Picasso.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {

            if(jsonObject.getString("membership") == null || jsonObject.getString("membership").equals("null")){
                Drawable image2 = getActivity().getResources().getDrawable(R.drawable.icon_the_noor_profile_round);
                image_icon.setImageDrawable(image2);
                status_membership = "";
            }else{

                JSONObject jsonObject2 = new JSONObject(jsonObject.getString("membership"));

                // The level is compared case-insensitively. An unknown level leaves the badge and
                // status_membership unchanged and stores nothing.
                if(jsonObject2.getString("level").toLowerCase().equals("silver")){
                    Drawable image2 = getActivity().getResources().getDrawable(R.drawable.icon_the_noor_profile_round_silver);
                    image_icon.setImageDrawable(image2);
                    status_membership = "Silver Membership";
                    // The membership label is persisted, so it is available outside this fragment.
                    sessionMembership.createLoginSession(status_membership);

                }else if(jsonObject2.getString("level").toLowerCase().equals("gold")){
                    Drawable image2 = getActivity().getResources().getDrawable(R.drawable.icon_the_noor_profile_round_gold);
                    image_icon.setImageDrawable(image2);
                    status_membership = "Gold Membership";
                    sessionMembership.createLoginSession(status_membership);

                }else if(jsonObject2.getString("level").toLowerCase().equals("platinum")){
                    Drawable image2 = getActivity().getResources().getDrawable(R.drawable.icon_the_noor_profile_round_plantinum);
                    image_icon.setImageDrawable(image2);
                    status_membership = "Platinum Membership";
                    sessionMembership.createLoginSession(status_membership);

                }

            }
        }else{

            if(jsonObject.getString("membership") == null){
                Picasso.get().load(R.drawable.icon_the_noor_profile_round).into(image_icon);
                status_membership = "";
            }else{




                JSONObject jsonObject2 = new JSONObject(jsonObject.getString("membership"));

                if(jsonObject2.getString("level").toLowerCase().equals("silver")){
                    Picasso.get().load(R.drawable.icon_the_noor_profile_round_silver).into(image_icon);
                    status_membership = "Silver Membership";
                    sessionMembership.createLoginSession(status_membership);

                }else if(jsonObject2.getString("level").toLowerCase().equals("gold")){
                    Picasso.get().load(R.drawable.icon_the_noor_profile_round_gold).into(image_icon);
                    status_membership = "Gold Membership";
                    sessionMembership.createLoginSession(status_membership);

                }else if(jsonObject2.getString("level").toLowerCase().equals("platinum")){
                    Picasso.get().load(R.drawable.icon_the_noor_profile_round_plantinum).into(image_icon);
                    status_membership = "Platinum Membership";
                    sessionMembership.createLoginSession(status_membership);

                }
            }
        }
        // The string "null" means no subscription. When one exists, "tier" and
        // "isNeedRenewalPayment" must be present or JSONException is thrown.
        if(!jsonObject.getString("subscription").equals("null")){
            JSONObject root5 = new JSONObject(jsonObject.getString("subscription"));
            JSONObject jsonObject3 = new JSONObject(root5.getString("tier"));
            boolean check_s = root5.getBoolean("isNeedRenewalPayment");
            // The renewal dialog appears only when the server flags that payment is needed. Its
            // button opens the renewal URL in the payment web view.
            if(check_s){
                String url = root5.getString("renewalPaymentUrl");
                AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.NewDialog);
                LayoutInflater layoutInflater = getLayoutInflater();
                View dialogView = layoutInflater.inflate(R.layout.payment_sub_cc, null);
                builder.setView(dialogView);
                final AlertDialog dialogs2 = builder.create();
                dialogs2.setCancelable(true);
                if (!dialogs2.isShowing()) {
                    dialogs2.show();
                }
                Button button_continue = dialogView.findViewById(R.id.button_continue);

                button_continue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(activity, WebViewPaymentActivity.class);
                        intent.putExtra("url",url);
                        intent.putExtra("status","membership_update");
                        activity.startActivity(intent);
                        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    }
                });

            }
        }

    }
    /**
     * The dot is shown if any entry has is_read "0". An empty "data" array counts as all read and
     * hides the dot.
     */
    private void getMessageHistory(String user_id){
        JSONObject jsonBody = new JSONObject();
        try{
            jsonBody.put("user_id",user_id);
        }catch (JSONException e){
            e.printStackTrace();
        }
        // Kept in a field, so each call replaces the previous request reference.
        stringRequest = new StringRequest(Request.Method.POST, "https://backend.example/api/notify-history"
                , new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject root = new JSONObject(response);
                    JSONArray item = new JSONArray(root.getString("data"));
                    boolean read_all = true;
                    for(int i =0;i<item.length();i++){
                        JSONObject jsonObject = item.getJSONObject(i);
                        if(jsonObject.getString("is_read").equals("0")){
                            read_all = false;
                        }
                    }
                    if(read_all){

                        icon_notification_show.setVisibility(View.GONE);
                    }else{

                        icon_notification_show.setVisibility(View.VISIBLE);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            public byte[] getBody()  {
                try {
                    return jsonBody == null ? null : jsonBody.toString().getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", jsonBody.toString(), "utf-8");
                    return null;
                }
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String,String> params = new HashMap<String, String>();
                params.put("accept", "application/json");
                params.put("Authorization", "Bearer " + Url.token_wills);

                return params;
            }

            // The JSON content type comes from here; the headers above set none.
            @Override
            public String getBodyContentType() {
                return "application/json";
            }
        };
        // Volley timing: 1000 ms for the first try and one retry, with the timeout grown by
        // timeout × 1.0, so the retry waits 2000 ms.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(1000,1,1.0f));
        requestQueue=Volley.newRequestQueue(getActivity());
        requestQueue.add(stringRequest);
    }
}
