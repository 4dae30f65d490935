package com.pelsavik.app.Activity.Main.HomeFragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.Class.LoadingDialog;
import com.pelsavik.app.Common.PreferenceManagerReciter;
import com.pelsavik.app.R;
import com.pelsavik.app.Url.Url;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared state is static so the static request methods can reach the context, session and results;
 * surahFrgmntCtx and sessionReciter must be set before either request method runs.
 */
public class SurahFragment extends Fragment {

    public static Context surahFrgmntCtx;
    public static Activity activityV2;
    public static String surah_id = "1";
    public static String sub_lan = "";

    public static JSONArray array_surah;

    public static LoadingDialog loadingDialog;

    public static PreferenceManagerReciter sessionReciter;

    AlertDialog reciterDialog;

    /**
     * Fetches the verses for a surah with the saved reciter, stores them in array_surah, then
     * calls getTranslaterMp3 with the static surah_id rather than the surahnumber argument.
     */
    public static void playSurahRollTranslationGetData(String surahnumber, String surahtranslater){
        HashMap<String, String> user = sessionReciter.getUserDetails();
        String getReciter = user.get("key");
        // With no saved reciter key, recitation id "1" is used.
        if (getReciter == null) {
            getReciter = "1";
        }

        JSONObject jsonObject = new JSONObject();
        // sub_lan is appended as it stands, so an empty value sends an empty languageCode
        // parameter.
        JsonObjectRequest objectRequest = new JsonObjectRequest
                (Request.Method.GET, Url.url_pelsavik_app + "quran/surahs/verses/format_for_apps?quranRecitationId=" + getReciter + "&surahNumber=" + surahnumber+"&languageCode="+sub_lan,
                        jsonObject, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // A missing "hydra:member" key or a value that is not an array throws
                            // here, so array_surah keeps its previous contents.
                            JSONArray jsonArray = new JSONArray(response.getString("hydra:member"));
                            array_surah = new JSONArray();
                            // array_surah holds one element, the verse array at index 0, so
                            // readers must call getJSONArray(0) first.
                            array_surah.put(jsonArray);
                            getTranslaterMp3(surah_id);


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                return super.getHeaders();
            }
        };
        new DefaultRetryPolicy(
                0,
                -1,
                1);

        // Volley.newRequestQueue builds and starts a fresh queue on every call.
        RequestQueue requestQueue = Volley.newRequestQueue(surahFrgmntCtx);
        requestQueue.add(objectRequest);
    }

    /**
     * Same request as above, but it dismisses loadingDialog as soon as a response arrives, before
     * parsing, and then calls PlaySurah.
     */
    public static void playSurahRollTranslationGetDataOnly(String surahnumber, String surahtranslater){
        HashMap<String, String> user = sessionReciter.getUserDetails();
        String getReciter = user.get("key");
        if (getReciter == null) {
            getReciter = "1";
        }

        JSONObject jsonObject = new JSONObject();
        JsonObjectRequest objectRequest = new JsonObjectRequest
                (Request.Method.GET, Url.url_pelsavik_app + "quran/surahs/verses/format_for_apps?quranRecitationId=" + getReciter + "&surahNumber=" + surahnumber + "&languageCode=" + sub_lan,
                        jsonObject, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        loadingDialog.dismiss();
                        try {
                            JSONArray jsonArray = new JSONArray(response.getString("hydra:member"));
                            array_surah = new JSONArray();
                            array_surah.put(jsonArray);
                            PlaySurah(surah_id);


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                return super.getHeaders();
            }
        };
        new DefaultRetryPolicy(
                0,
                -1,
                1);

        RequestQueue requestQueue = Volley.newRequestQueue(surahFrgmntCtx);
        requestQueue.add(objectRequest);
    }

    /**
     * Shows the membership prompt, whose button returns to MainActivityV2.
     */
    private void showDialogPremium() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activityV2, R.style.NewDialogsss);
        final View paymentFreemium = getLayoutInflater().inflate(R.layout.dialog_membership_status, null);
        builder.setView(paymentFreemium);
        final AlertDialog dialog = builder.create();
        dialog.setCancelable(true);
        dialog.show();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        TextView textview_premium = paymentFreemium.findViewById(R.id.textView_cibai);
        Button bt_try = paymentFreemium.findViewById(R.id.button3);

        SpannableString noor = new SpannableString("NoorCommunity ");
        ForegroundColorSpan fcsNoor = new ForegroundColorSpan(Color.parseColor("#EC198B"));
        // Each span end equals its text length, here 14 and later 104, 66 and 73, so editing any
        // text means updating its end, and an end past the length throws.
        noor.setSpan(fcsNoor, 0, 14, 0);
        spannableStringBuilder.append(noor);

        SpannableString des = new SpannableString("is a loyalty program designed for individuals seeking to embrace Muslim lifestyle. Be a member to enjoy ");
        ForegroundColorSpan fcsdes = new ForegroundColorSpan(Color.parseColor("#0B0B0B"));
        des.setSpan(fcsdes, 0, 104, 0);
        spannableStringBuilder.append(des);

        SpannableString year = new SpannableString("auto-donation*, free Takaful, products and merchant discounts. \n \n");
        ForegroundColorSpan fcsyear = new ForegroundColorSpan(Color.parseColor("#EC198B"));
        year.setSpan(fcsyear, 0, 66, 0);
        spannableStringBuilder.append(year);

        SpannableString year2 = new SpannableString("To enjoy full version of Mushaf reciter, register as NoorCommunity today!");
        ForegroundColorSpan fcsyear2 = new ForegroundColorSpan(Color.parseColor("#0B0B0B"));
        year2.setSpan(fcsyear2, 0, 73, 0);
        spannableStringBuilder.append(year2);

        textview_premium.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);

        bt_try.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the reciter dialog underneath as well as this one.
                reciterDialog.dismiss();
                dialog.dismiss();
                // The flag is only switched to "yes" when it already holds a value.
                if (MainActivityV2.click_popup_design != null) {
                    MainActivityV2.click_popup_design = "yes";
                }
                Intent intent = new Intent(activityV2, MainActivityV2.class);
                // With CLEAR_TOP and SINGLE_TOP, an existing MainActivityV2 is reused through
                // onNewIntent and every activity above it is closed.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                activityV2.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);


            }
        });


    }
}
