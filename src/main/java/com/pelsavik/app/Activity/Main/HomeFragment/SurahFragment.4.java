package com.pelsavik.app.Activity.Main.HomeFragment;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.pelsavik.app.Adapter.SurahFragmentAdapter;
import com.pelsavik.app.Common.PreferenceLanguage;
import com.pelsavik.app.Common.PreferenceManagerSurahFont;
import com.pelsavik.app.R;
import com.pelsavik.app.Url.Url;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment for the surah list. The adapter, context and surah array are static so other classes
 * and the callbacks here can reach them without a fragment instance.
 */
public class SurahFragment extends Fragment {

    /**
     * Must be assigned before any font row is clicked. Each selection calls notifyDataSetChanged
     * on it so visible rows rebind with the newly stored font key.
     */
    public static SurahFragmentAdapter surahFragmentAdapter;
    /**
     * Context used to build the Volley queue in getAllSurahsss. It must be set before that method
     * runs, since Volley reads the cache directory from it.
     */
    public static Context surahFrgmntCtx;
    /**
     * Starts empty and is replaced as a whole only when a response parses. Readers see an empty
     * array until then.
     */
    public static JSONArray array_all_surah = new JSONArray();
    /**
     * Dismissed together with the font dialog on every font selection, so it must be non-null by
     * the time a row is clicked.
     */
    AlertDialog filterDialog;

    AlertDialog.Builder filterFontBuilder;
    AlertDialog filterFontDialog;
    /**
     * Read at the end of loadFontType and written by every font row. It must be assigned before
     * loadFontType is called.
     */
    PreferenceManagerSurahFont surahFontManager;
    TextView textView_title_font;

    /**
     * Builds and shows the font picker dialog. Row N, preview textView_N and stored key "N" all
     * refer to the same font, for N from 1 to 11. Picking a row stores the key, refreshes the list
     * and closes both this dialog and filterDialog.
     */
    private void loadFontType(View dialogView) {
        filterFontBuilder = new android.app.AlertDialog.Builder(getActivity(), R.style.DialogNoti);
        // The content frame is only the layout parent for inflation, and attachToRoot is false.
        // Layout params are resolved without adding the view there. If the frame is not found,
        // inflation proceeds with a null parent.
        ViewGroup viewGroup = dialogView.findViewById(android.R.id.content);
        View dialog1View = LayoutInflater.from(dialogView.getContext()).inflate(R.layout.dialog_font_surah, viewGroup, false);
        dialog1View.setVisibility(View.VISIBLE);
        filterFontBuilder.setView(dialog1View);

        filterFontDialog = filterFontBuilder.create();
        // A transparent window background lets the layout draw its own background instead of the
        // default dialog frame. getWindow() is non-null once create() has run.
        filterFontDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        filterFontDialog.show();

        // This local shadows the field of the same name, so the field is not assigned here.
        TextView textView_title_font = dialog1View.findViewById(R.id.textView_title_font);

        PreferenceLanguage languagePref = new PreferenceLanguage(getActivity());
        HashMap<String, String> lanPref = languagePref.getUserDetails();
        // A null value throws at the first equals. A code outside these seven leaves the title
        // with the text from the layout.
        String lanPreference = lanPref.get("KEY_LANGUAGE");
        if (lanPreference.equals("ms")){
            textView_title_font.setText(R.string.setting_font_title_ms);
        }
        if (lanPreference.equals("en")){
            textView_title_font.setText(R.string.setting_font_title_en);
        }
        if (lanPreference.equals("ar")){
            textView_title_font.setText(R.string.setting_font_title_ar);
        }
        if (lanPreference.equals("id")){
            textView_title_font.setText(R.string.setting_font_title_id);
        }
        if (lanPreference.equals("ta")){
            textView_title_font.setText(R.string.setting_font_title_ta);
        }
        if (lanPreference.equals("tk")){
            textView_title_font.setText(R.string.setting_font_title_tk);
        }
        if (lanPreference.equals("zh")){
            textView_title_font.setText(R.string.setting_font_title_zh);
        }

        ImageView imageView_back = dialog1View.findViewById(R.id.imageView_back);
        imageView_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filterFontDialog.dismiss();
            }
        });

        TextView textView_1 = dialog1View.findViewById(R.id.textView_1);
        TextView textView_2 = dialog1View.findViewById(R.id.textView_2);
        TextView textView_3 = dialog1View.findViewById(R.id.textView_3);
        TextView textView_4 = dialog1View.findViewById(R.id.textView_4);
        TextView textView_5 = dialog1View.findViewById(R.id.textView_5);
        TextView textView_6 = dialog1View.findViewById(R.id.textView_6);
        TextView textView_7 = dialog1View.findViewById(R.id.textView_7);
        TextView textView_8 = dialog1View.findViewById(R.id.textView_8);
        TextView textView_9 = dialog1View.findViewById(R.id.textView_9);
        TextView textView_10 = dialog1View.findViewById(R.id.textView_10);
        TextView textView_11 = dialog1View.findViewById(R.id.textView_11);
        TextView textView_sample_1 = dialog1View.findViewById(R.id.textView111);
        TextView textView_sample_2 = dialog1View.findViewById(R.id.textView22);
        TextView textView_sample_3 = dialog1View.findViewById(R.id.textView33);
        TextView textView_sample_4 = dialog1View.findViewById(R.id.textView44);
        TextView textView_sample_5 = dialog1View.findViewById(R.id.textView55);
        TextView textView_sample_6 = dialog1View.findViewById(R.id.textView66);
        TextView textView_sample_7 = dialog1View.findViewById(R.id.textView77);
        TextView textView_sample_8 = dialog1View.findViewById(R.id.textView88);
        TextView textView_sample_9 = dialog1View.findViewById(R.id.textView99);
        TextView textView_sample_10 = dialog1View.findViewById(R.id.textView1010);
        TextView textView_sample_11 = dialog1View.findViewById(R.id.textView1111);

        // Sample labels share one Latin font, while textView_1 to textView_11 each preview a
        // different Quran font. Every asset name must exist in the assets folder or
        // createFromAsset throws.
        textView_sample_1.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "Avenir-Roman-12.ttf"));
        textView_sample_2.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "Avenir-Roman-12.ttf"));
        textView_sample_3.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "Avenir-Roman-12.ttf"));
        textView_sample_4.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "Avenir-Roman-12.ttf"));
        textView_sample_5.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "Avenir-Roman-12.ttf"));
        textView_sample_6.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "Avenir-Roman-12.ttf"));
        textView_sample_7.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "Avenir-Roman-12.ttf"));
        textView_sample_8.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "Avenir-Roman-12.ttf"));
        textView_sample_9.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "Avenir-Roman-12.ttf"));
        textView_sample_10.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "Avenir-Roman-12.ttf"));
        textView_sample_11.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "Avenir-Roman-12.ttf"));

        // The asset order here must stay aligned with the keys written by the linear_N listeners.
        // For example, textView_10 shows noorehira.ttf and linear_10 stores "10".
        textView_1.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "_PDMS_Saleem_QuranFont.ttf"));
        textView_2.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "majeed.ttf"));
        textView_3.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "AlQalamQuran.ttf"));
        textView_4.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "uthman_1.ttf"));
        textView_5.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "uthman_2.otf"));
        textView_6.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "maddina.ttf"));
        textView_7.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "me_quran.ttf"));
        textView_8.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "noorehidayat.ttf"));
        textView_9.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "noorehuda.ttf"));
        textView_10.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "noorehira.ttf"));
        textView_11.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "ScheherazadeRegOT.ttf"));

        LinearLayout linear_1 = dialog1View.findViewById(R.id.linear_1);
        LinearLayout linear_10 = dialog1View.findViewById(R.id.linear_10);
        LinearLayout linear_2 = dialog1View.findViewById(R.id.linear_2);
        LinearLayout linear_3 = dialog1View.findViewById(R.id.linear_3);
        LinearLayout linear_4 = dialog1View.findViewById(R.id.linear_4);
        LinearLayout linear_5 = dialog1View.findViewById(R.id.linear_5);
        LinearLayout linear_6 = dialog1View.findViewById(R.id.linear_6);
        LinearLayout linear_7 = dialog1View.findViewById(R.id.linear_7);
        LinearLayout linear_8 = dialog1View.findViewById(R.id.linear_8);
        LinearLayout linear_9 = dialog1View.findViewById(R.id.linear_9);
        LinearLayout linear_11 = dialog1View.findViewById(R.id.linear_11);

        // Each row follows the same order: show the font name in SettingFragment, persist the key,
        // refresh the list, then close both dialogs. The pressed flags set afterwards apply to
        // views of the dialog just closed. The next call inflates new rows and marks the choice
        // from the stored key.
        linear_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SettingFragment.textview_font.setText("Polydimethylsiloxane Saleem (PDMS)");
                // The key written here is the value compared with getUserDetails() "key" at the
                // end of this method, so keys must stay the strings "1" to "11".
                surahFontManager.createLoginSession("1");
                surahFragmentAdapter.notifyDataSetChanged();
                filterFontDialog.dismiss();
                filterDialog.dismiss();

                linear_1.setPressed(true);
                linear_2.setPressed(false);
                linear_3.setPressed(false);
                linear_4.setPressed(false);
                linear_5.setPressed(false);
                linear_6.setPressed(false);
                linear_7.setPressed(false);
                linear_8.setPressed(false);
                linear_9.setPressed(false);
                linear_10.setPressed(false);
                linear_11.setPressed(false);
            }
        });
        // The order of listeners does not matter. Each listener sets its own row pressed and
        // clears the other ten.
        linear_10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SettingFragment.textview_font.setText("Noorehira");
                surahFontManager.createLoginSession("10");
                surahFragmentAdapter.notifyDataSetChanged();
                filterFontDialog.dismiss();
                filterDialog.dismiss();

                linear_10.setPressed(true);
                linear_2.setPressed(false);
                linear_3.setPressed(false);
                linear_4.setPressed(false);
                linear_5.setPressed(false);
                linear_6.setPressed(false);
                linear_7.setPressed(false);
                linear_8.setPressed(false);
                linear_9.setPressed(false);
                linear_1.setPressed(false);
                linear_11.setPressed(false);
            }
        });
        linear_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SettingFragment.textview_font.setText("Al Qalam Quran Majeed");
                surahFontManager.createLoginSession("2");
                surahFragmentAdapter.notifyDataSetChanged();
                filterFontDialog.dismiss();
                filterDialog.dismiss();

                linear_2.setPressed(true);
                linear_1.setPressed(false);
                linear_3.setPressed(false);
                linear_4.setPressed(false);
                linear_5.setPressed(false);
                linear_6.setPressed(false);
                linear_7.setPressed(false);
                linear_8.setPressed(false);
                linear_9.setPressed(false);
                linear_10.setPressed(false);
                linear_11.setPressed(false);
            }
        });
        linear_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This row and rows 4, 8 and 9 store their key without updating
                // SettingFragment.textview_font.
                surahFontManager.createLoginSession("3");
                surahFragmentAdapter.notifyDataSetChanged();
                filterFontDialog.dismiss();
                filterDialog.dismiss();

                linear_3.setPressed(true);
                linear_1.setPressed(false);
                linear_2.setPressed(false);
                linear_4.setPressed(false);
                linear_5.setPressed(false);
                linear_6.setPressed(false);
                linear_7.setPressed(false);
                linear_8.setPressed(false);
                linear_9.setPressed(false);
                linear_10.setPressed(false);
                linear_11.setPressed(false);
            }
        });
        linear_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                surahFontManager.createLoginSession("4");
                surahFragmentAdapter.notifyDataSetChanged();
                filterFontDialog.dismiss();
                filterDialog.dismiss();

                linear_4.setPressed(true);
                linear_1.setPressed(false);
                linear_2.setPressed(false);
                linear_3.setPressed(false);
                linear_5.setPressed(false);
                linear_6.setPressed(false);
                linear_7.setPressed(false);
                linear_8.setPressed(false);
                linear_9.setPressed(false);
                linear_10.setPressed(false);
                linear_11.setPressed(false);
            }
        });
        linear_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SettingFragment.textview_font.setText("Uthmani Script HAFS");
                surahFontManager.createLoginSession("5");
                surahFragmentAdapter.notifyDataSetChanged();
                filterFontDialog.dismiss();
                filterDialog.dismiss();

                linear_5.setPressed(true);
                linear_1.setPressed(false);
                linear_2.setPressed(false);
                linear_3.setPressed(false);
                linear_4.setPressed(false);
                linear_6.setPressed(false);
                linear_7.setPressed(false);
                linear_8.setPressed(false);
                linear_9.setPressed(false);
                linear_10.setPressed(false);
                linear_11.setPressed(false);
            }
        });
        linear_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SettingFragment.textview_font.setText("Quran Madina");
                surahFontManager.createLoginSession("6");
                surahFragmentAdapter.notifyDataSetChanged();
                filterFontDialog.dismiss();
                filterDialog.dismiss();

                linear_6.setPressed(true);
                linear_1.setPressed(false);
                linear_2.setPressed(false);
                linear_3.setPressed(false);
                linear_4.setPressed(false);
                linear_5.setPressed(false);
                linear_7.setPressed(false);
                linear_8.setPressed(false);
                linear_9.setPressed(false);
                linear_10.setPressed(false);
                linear_11.setPressed(false);
            }
        });
        linear_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SettingFragment.textview_font.setText("Standard (me_quran)");
                surahFontManager.createLoginSession("7");
                surahFragmentAdapter.notifyDataSetChanged();
                filterFontDialog.dismiss();
                filterDialog.dismiss();

                linear_7.setPressed(true);
                linear_1.setPressed(false);
                linear_2.setPressed(false);
                linear_3.setPressed(false);
                linear_4.setPressed(false);
                linear_5.setPressed(false);
                linear_6.setPressed(false);
                linear_8.setPressed(false);
                linear_9.setPressed(false);
                linear_10.setPressed(false);
                linear_11.setPressed(false);
            }
        });
        linear_8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                surahFontManager.createLoginSession("8");
                surahFragmentAdapter.notifyDataSetChanged();
                filterFontDialog.dismiss();
                filterDialog.dismiss();

                linear_8.setPressed(true);
                linear_1.setPressed(false);
                linear_2.setPressed(false);
                linear_3.setPressed(false);
                linear_4.setPressed(false);
                linear_5.setPressed(false);
                linear_6.setPressed(false);
                linear_7.setPressed(false);
                linear_9.setPressed(false);
                linear_10.setPressed(false);
                linear_11.setPressed(false);
            }
        });
        linear_9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                surahFontManager.createLoginSession("9");
                surahFragmentAdapter.notifyDataSetChanged();
                filterFontDialog.dismiss();
                filterDialog.dismiss();

                linear_9.setPressed(true);
                linear_1.setPressed(false);
                linear_2.setPressed(false);
                linear_3.setPressed(false);
                linear_4.setPressed(false);
                linear_5.setPressed(false);
                linear_6.setPressed(false);
                linear_7.setPressed(false);
                linear_8.setPressed(false);
                linear_10.setPressed(false);
                linear_11.setPressed(false);
            }
        });
        linear_11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SettingFragment.textview_font.setText("Scheherazade");
                surahFontManager.createLoginSession("11");
                surahFragmentAdapter.notifyDataSetChanged();
                filterFontDialog.dismiss();
                filterDialog.dismiss();

                linear_11.setPressed(true);
                linear_1.setPressed(false);
                linear_2.setPressed(false);
                linear_3.setPressed(false);
                linear_4.setPressed(false);
                linear_5.setPressed(false);
                linear_6.setPressed(false);
                linear_7.setPressed(false);
                linear_8.setPressed(false);
                linear_9.setPressed(false);
                linear_10.setPressed(false);
            }
        });

        // The stored key selects which row starts pressed. A null key throws at equals. A value
        // outside "1" to "11" leaves every row unpressed. The else-if chain marks at most one row.
        String key_font_ = (String) surahFontManager.getUserDetails().get("key");
        if (key_font_.equals("1")) {
            linear_1.setPressed(true);
        }else if (key_font_.equals("2")) {
            linear_2.setPressed(true);
        }else if (key_font_.equals("3")) {
            linear_3.setPressed(true);
        }else if (key_font_.equals("4")) {
            linear_4.setPressed(true);
        }
        else if (key_font_.equals("5")) {
            linear_5.setPressed(true);
        }
        else if (key_font_.equals("6")) {
            linear_6.setPressed(true);
        }
        else if (key_font_.equals("7")) {
            linear_7.setPressed(true);
        }
        else if (key_font_.equals("8")) {
            linear_8.setPressed(true);
        }
        else if (key_font_.equals("9")) {
            linear_9.setPressed(true);
        }
        else if (key_font_.equals("10")) {
            linear_10.setPressed(true);
        }
        else if (key_font_.equals("11")) {
            linear_11.setPressed(true);
        }
    }

    /** GET ALL THE SURAH **/
    private void getAllSurahsss() {
        JSONObject jsonObject = new JSONObject();
        // GET request whose body is an empty JSON object. The response is expected to be a JSON
        // object carrying the list.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET,
                Url.url_pelsavik_app +"quran/surahs?page=1&itemsPerPage=115",
                jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // "hydra:member" holds the items of a Hydra collection response. On
                            // JSONException the previous array is kept, so a malformed reply never
                            // clears already loaded data.
                            array_all_surah = new JSONArray(response.getString("hydra:member"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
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
        new DefaultRetryPolicy(0, -1, 1.0F);
        // A new queue is built on every call from surahFrgmntCtx. Each request therefore runs on
        // its own queue.
        RequestQueue requestQueue = Volley.newRequestQueue(surahFrgmntCtx);
        requestQueue.add(request);
    }
}
