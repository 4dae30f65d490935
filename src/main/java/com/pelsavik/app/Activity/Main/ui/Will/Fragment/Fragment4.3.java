package com.pelsavik.app.Activity.Main.ui.Will.Fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.pelsavik.app.Class.LoadingDialogV2;
import com.pelsavik.app.Common.PreferenceFragmentAssetValue;
import com.pelsavik.app.Common.PreferenceLanguage;
import com.pelsavik.app.R;
import com.pelsavik.app.Url.Url;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Step of the will flow that sends the wasiyyah list for calculation and shows the estate value
 * left to distribute. Its fields are static, so every instance shares them and only the views
 * bound last get updated.
 */
public class Fragment4 extends Fragment {
    public static Button button_next,button_back,button_skip;
    public static TextView textView_sum;
    /**
     * Holds the raw "left_assets" string from the last successful calculation, not the formatted
     * text. It stays empty until a response arrives.
     */
    public static String wassiah_number="";
    TextView textView_1,textView_2,textView_3,textView_4,textView_5,textView_6;
    PreferenceFragmentAssetValue session_asset;
    LoadingDialogV2 loadingDialog;

    /**
     * Each language method sets the same nine views from its own string set, so a new label must
     * be added to all seven. button_next gets the "calculate" label here and changes to "next"
     * only after a successful response.
     */
    private void english() {
        textView_1.setText(R.string.fragment_4_textview_1_en);
        textView_2.setText(R.string.fragment_4_textview_2_en);
        textView_3.setText(R.string.fragment_4_textview_3_en);
        textView_4.setText(R.string.fragment_4_textview_4_en);
        textView_5.setText(R.string.fragment_4_textview_5_en);
        textView_6.setText(R.string.fragment_4_textview_6_en);
        button_skip.setText(R.string.fragment_4_button_skip_en);
        button_back.setText(R.string.fragment_4_button_back_en);
        button_next.setText(R.string.fragment_4_button_calculate_en);
    }

    private void malay() {
        textView_1.setText(R.string.fragment_4_textview_1_ms);
        textView_2.setText(R.string.fragment_4_textview_2_ms);
        textView_3.setText(R.string.fragment_4_textview_3_ms);
        textView_4.setText(R.string.fragment_4_textview_4_ms);
        textView_5.setText(R.string.fragment_4_textview_5_ms);
        textView_6.setText(R.string.fragment_4_textview_6_ms);
        button_skip.setText(R.string.fragment_4_button_skip_ms);
        button_back.setText(R.string.fragment_4_button_back_ms);
        button_next.setText(R.string.fragment_4_button_calculate_ms);
    }

    private void chinese() {
        textView_1.setText(R.string.fragment_4_textview_1_zh);
        textView_2.setText(R.string.fragment_4_textview_2_zh);
        textView_3.setText(R.string.fragment_4_textview_3_zh);
        textView_4.setText(R.string.fragment_4_textview_4_zh);
        textView_5.setText(R.string.fragment_4_textview_5_zh);
        textView_6.setText(R.string.fragment_4_textview_6_zh);
        button_skip.setText(R.string.fragment_4_button_skip_zh);
        button_back.setText(R.string.fragment_4_button_back_zh);
        button_next.setText(R.string.fragment_4_button_calculate_zh);
    }

    private void turkey() {
        textView_1.setText(R.string.fragment_4_textview_1_tk);
        textView_2.setText(R.string.fragment_4_textview_2_tk);
        textView_3.setText(R.string.fragment_4_textview_3_tk);
        textView_4.setText(R.string.fragment_4_textview_4_tk);
        textView_5.setText(R.string.fragment_4_textview_5_tk);
        textView_6.setText(R.string.fragment_4_textview_6_tk);
        button_skip.setText(R.string.fragment_4_button_skip_tk);
        button_back.setText(R.string.fragment_4_button_back_tk);
        button_next.setText(R.string.fragment_4_button_calculate_tk);
    }

    private void tamil() {
        textView_1.setText(R.string.fragment_4_textview_1_ta);
        textView_2.setText(R.string.fragment_4_textview_2_ta);
        textView_3.setText(R.string.fragment_4_textview_3_ta);
        textView_4.setText(R.string.fragment_4_textview_4_ta);
        textView_5.setText(R.string.fragment_4_textview_5_ta);
        textView_6.setText(R.string.fragment_4_textview_6_ta);
        button_skip.setText(R.string.fragment_4_button_skip_ta);
        button_back.setText(R.string.fragment_4_button_back_ta);
        button_next.setText(R.string.fragment_4_button_calculate_ta);
    }

    private void indonesia() {
        textView_1.setText(R.string.fragment_4_textview_1_id);
        textView_2.setText(R.string.fragment_4_textview_2_id);
        textView_3.setText(R.string.fragment_4_textview_3_id);
        textView_4.setText(R.string.fragment_4_textview_4_id);
        textView_5.setText(R.string.fragment_4_textview_5_id);
        textView_6.setText(R.string.fragment_4_textview_6_id);
        button_skip.setText(R.string.fragment_4_button_skip_id);
        button_back.setText(R.string.fragment_4_button_back_id);
        button_next.setText(R.string.fragment_4_button_calculate_id);
    }

    private void arab() {
        textView_1.setText(R.string.fragment_4_textview_1_ar);
        textView_2.setText(R.string.fragment_4_textview_2_ar);
        textView_3.setText(R.string.fragment_4_textview_3_ar);
        textView_4.setText(R.string.fragment_4_textview_4_ar);
        textView_5.setText(R.string.fragment_4_textview_5_ar);
        textView_6.setText(R.string.fragment_4_textview_6_ar);
        button_skip.setText(R.string.fragment_4_button_skip_ar);
        button_back.setText(R.string.fragment_4_button_back_ar);
        button_next.setText(R.string.fragment_4_button_calculate_ar);
    }

    /**
     * Posts the wasiyyah entries together with the stored asset details. On success the button
     * switches from "calculate" to "next" and the sum is shown. If a put fails, the request is
     * still sent with whatever keys were added before it.
     */
    private void calculateAsset(JSONArray jsonArray){
        session_asset = new PreferenceFragmentAssetValue(getActivity());

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("wassiyahs",jsonArray);
            jsonObject.put("left_assets",session_asset.getUserDetails().get("KEY_DETAILS"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A final copy is needed so the anonymous request class can read the body in getBody().
        final JSONObject finalJsonObject = jsonObject;

        final Response.Listener<String> responseListener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                // The dialog is dismissed first, so it closes even when the parsing below fails.
                loadingDialog.dismiss();

                    Drawable wills_back = getResources().getDrawable(R.drawable.button_intro_v2);
                    button_next.setBackground(wills_back);

                PreferenceLanguage sessionLanguage = new PreferenceLanguage(getActivity());

                // Only one of these branches can match. A language code outside these seven leaves
                // the button text unchanged.
                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")){
                    button_next.setText(R.string.fragment_4_button_next_ms);
                }
                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")){
                    button_next.setText(R.string.fragment_4_button_next_en);
                }
                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")){
                    button_next.setText(R.string.fragment_4_button_next_ar);
                }
                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")){
                    button_next.setText(R.string.fragment_4_button_next_id);
                }
                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")){
                    button_next.setText(R.string.fragment_4_button_next_ta);
                }
                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")){
                    button_next.setText(R.string.fragment_4_button_next_tk);
                }
                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")){
                    button_next.setText(R.string.fragment_4_button_next_zh);
                }

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getString returns a nested object as its JSON text, so "data" parses whether
                    // it arrives as an object or as a JSON string.
                    JSONObject jsonObject1 = new JSONObject(jsonObject.getString("data"));

                    // The double is used only for display, while the raw string is kept with the
                    // server's precision. For example, "1234567.5" shows as "1,234,567.50", and
                    // 0.5 shows as ".50" because the integer part uses '#'.
                    double harta = Double.parseDouble(jsonObject1.getString("left_assets"));

                    DecimalFormat formatter = new DecimalFormat("#,###.00");
                    Fragment4.wassiah_number = (jsonObject1.getString("left_assets"));
                    textView_sum.setText("Total estate value to be distributed to wasiyyah beneficiaries is: RM " + formatter.format(harta));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };

        final Response.ErrorListener responseError = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                loadingDialog.dismiss();

                parseVolleyError(error);
            }
        };

        // The JSON goes out as the raw request body by overriding getBody and getBodyContentType,
        // instead of as form parameters.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Url.url_pelsavik_wills + "kira-wassiyahs", responseListener, responseError){

            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public byte[] getBody() {
                try {
                    // UTF-8 is always supported on the JVM, so the catch branch is not expected to
                    // run. If it did, returning null would send no body.
                    return finalJsonObject.toString() == null ? null : finalJsonObject.toString().getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", finalJsonObject.toString(), "utf-8");
                    return null;
                }
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // Asks for a JSON reply and authenticates with the bearer token from
                // Url.token_wills.
                params.put("accept", "application/json");
                params.put("Authorization", "Bearer " + Url.token_wills);
                return params;
            }
        };

        // Every call creates a new request queue.
        RequestQueue requestQueue = Volley.newRequestQueue(getActivity());
        requestQueue.add(stringRequest);
    }

    /**
     * Fills the currency spinner. Position 0 is a prompt in the current language, so spinner
     * position i (for i >= 1) matches jsonArray entry i - 1. If the language is not one of the
     * seven, no prompt is added and the positions line up with the array directly.
     */
    private void resouces(JSONArray jsonArray,SearchableSpinner spinner) {
        List<String> resources = new ArrayList<String>();
        List<String> ID = new ArrayList<String>();

        PreferenceLanguage languageSession = new PreferenceLanguage(getActivity());

        if (languageSession.getUserDetails().get("KEY_LANGUAGE").equals("ms")){
            resources.add("Pilih Mata Wang");
        }
        if (languageSession.getUserDetails().get("KEY_LANGUAGE").equals("en")){
            resources.add("Select Currency");
        }
        if (languageSession.getUserDetails().get("KEY_LANGUAGE").equals("ar")){
            resources.add("اختر العملة");
        }
        if (languageSession.getUserDetails().get("KEY_LANGUAGE").equals("id")){
            resources.add("Pilih Mata Uang");
        }
        if (languageSession.getUserDetails().get("KEY_LANGUAGE").equals("ta")){
            resources.add("\u0ba8\u0bbe\u0ba3\u0baf\u0ba4\u0bcd\u0ba4\u0bc8\u0ba4\u0bcd \u0ba4\u0bc7\u0bb0\u0bcd\u0ba8\u0bcd\u0ba4\u0bc6\u0b9f\u0bc1\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd");
        }
        if (languageSession.getUserDetails().get("KEY_LANGUAGE").equals("tk")){
            resources.add("Para birimini seçin");
        }
        if (languageSession.getUserDetails().get("KEY_LANGUAGE").equals("zh")){
            resources.add("选择货币");
        }

        // If an entry fails to parse, the loop stops there, and the codes added before it still
        // appear in the list.
        try {
            for (int i=0;i<jsonArray.length();i++){
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                resources.add(jsonObject.getString("code"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        ArrayAdapter aa = new ArrayAdapter(getActivity(),android.R.layout.simple_spinner_dropdown_item,resources);
        spinner.setAdapter(aa);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Every selection resets the button to the "calculate" look, including the prompt at
            // position 0. A new currency therefore needs a fresh calculation before moving on.
            // getChildAt(0) is the view showing the current choice in the closed spinner.
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                ((TextView) adapterView.getChildAt(0)).setTextColor(Color.BLACK);

                Drawable wills_back = getResources().getDrawable(R.drawable.button_calculate);
                button_next.setBackground(wills_back);

                PreferenceLanguage sessionLanguage = new PreferenceLanguage(getActivity());

                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")){
                    button_next.setText(R.string.fragment_4_button_calculate_ms);
                }
                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")){
                    button_next.setText(R.string.fragment_4_button_calculate_en);
                }
                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")){
                    button_next.setText(R.string.fragment_4_button_calculate_ar);
                }
                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")){
                    button_next.setText(R.string.fragment_4_button_calculate_id);
                }
                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")){
                    button_next.setText(R.string.fragment_4_button_calculate_ta);
                }
                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")){
                    button_next.setText(R.string.fragment_4_button_calculate_tk);
                }
                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")){
                    button_next.setText(R.string.fragment_4_button_calculate_zh);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }
}
