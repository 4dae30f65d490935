package com.pelsavik.app.Activity.Main.ui.Mushaf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.pelsavik.app.Activity.Main.HomeFragment.SurahFragment;
import com.pelsavik.app.Adapter.SearchSurahMushafAdapter;
import com.pelsavik.app.Class.LoadingDialog;
import com.pelsavik.app.Class.SurahMushafClass;
import com.pelsavik.app.Common.PreferenceLanguage;
import com.pelsavik.app.Common.PreferenceManagerTheme;
import com.pelsavik.app.Common.PreferenceManagerTranslation;
import com.pelsavik.app.Common.PreferenceMushafSurah;
import com.pelsavik.app.R;
import com.pelsavik.app.Url.Url;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Mushaf reader. Views and playback state live in static fields, so other classes can reach them
 * and they survive beyond a single activity instance for as long as the class stays loaded.
 */
public class QuranMushafActivity extends AppCompatActivity {

    public static RecyclerView viewPagerRV;
    public static RecyclerView rv;
    public static TextView textView_surah;
    public static TextView textView_surah_what;
    public static ImageView imageView_play_footer;
    public static Handler handler_scroll;
    public static JSONArray array_all_surah = new JSONArray();
    public static List<SurahMushafClass> menuListt;
    public static SearchSurahMushafAdapter mAdapter;
    public static TextView textView_pages_number;
    public static TextView textView_footer_surah;
    public static TextView textView_surah_name_2;
    public static LoadingDialog loadingDialog;
    public static Activity activity;
    public static TextView textView_surah_meaning;
    public static String click = "no";
    public static PreferenceMushafSurah sessionSurah;
    public static int surah_id = -1;
    public static String status_play_surah = "0";
    public static double count_surah_read = 0;
    public static double count_global = 0;
    public static int verseNumber = -1;
    public static String go_next_surah = "no";
    /**
     * This is the current 1-based mushaf page, shared by the page label, the seek bar and the
     * scroll position.
     */
    public static int pages_numbers = 1;

    public static String current_surah_id_play = "0";
    public static SeekBar seekBar;
    public static boolean status_scroll = true;

    LinearLayout linear_main;
    AlertDialog surahDialog;
    SearchView sv;
    TextView textView_title_font;
    public static CountDownTimer timer;
    public static SimpleExoPlayer exoPlayer;
    PreferenceManagerTheme themeSession;
    PorterShapeImageView images;

    /**
     * Builds the surah picker: tints the dialog image, localizes the search box, attaches a fresh
     * adapter to rv, and fills it from the server, or from the cached response if the request
     * fails.
     */
    private void getAllSurahV2() {
        sv.clearFocus();
        HashMap<String, String> user_theme = new PreferenceManagerTheme(activity).getUserDetails();
        // A missing theme key falls back to theme 1. An unknown key leaves the image background as
        // it was. Only keys 1 to 6 are mapped here, while setTheme also maps 8.
        if (user_theme.get("key") == null) {
            Drawable d = getResources().getDrawable(R.drawable.bg_theme_1);
            images.setBackgroundDrawable(d);
        }else{
            String key_theme_mushaf = user_theme.get("key");
            if (key_theme_mushaf.equals("1")) {
                Drawable d = getResources().getDrawable(R.drawable.bg_theme_1);
                images.setBackgroundDrawable(d);
            }
            if (key_theme_mushaf.equals("2")) {
                Drawable d = getResources().getDrawable(R.drawable.bg_theme_2);
                images.setBackgroundDrawable(d);
            }
            if (key_theme_mushaf.equals("3")) {
                Drawable d = getResources().getDrawable(R.drawable.bg_theme_3);
                images.setBackgroundDrawable(d);
            }
            if (key_theme_mushaf.equals("4")) {
                Drawable d = getResources().getDrawable(R.drawable.bg_theme_4);
                images.setBackgroundDrawable(d);
            }
            if (key_theme_mushaf.equals("5")) {
                Drawable d = getResources().getDrawable(R.drawable.bg_theme_5);
                images.setBackgroundDrawable(d);
            }
            if (key_theme_mushaf.equals("6")) {
                Drawable d = getResources().getDrawable(R.drawable.bg_theme_6);
                images.setBackgroundDrawable(d);
            }
        }

        PreferenceLanguage preferenceLanguage = new PreferenceLanguage(activity);
        HashMap<String, String> user = preferenceLanguage.getUserDetails();
        String codes = user.get("KEY_LANGUAGE");
        // A null KEY_LANGUAGE throws here. An unmatched code keeps the layout's default hint and
        // title. "ms" and "id" share the same strings.
        if (codes.equals("ms")){
            sv.setQueryHint("Cari Surah");
            textView_title_font.setText("Senarai Surah");
        }if (codes.equals("en")){
            sv.setQueryHint("Search for Surah");
            textView_title_font.setText("Surah List");
        }
        if (codes.equals("ar")){
            sv.setQueryHint("ابحث عن السورة");
            textView_title_font.setText("قائمة السورة");
        }
        if (codes.equals("id")){
            sv.setQueryHint("Cari Surah");
            textView_title_font.setText("Senarai Surah");
        }
        if (codes.equals("ta")){
            sv.setQueryHint("சூராவைத் தேடுங்கள்");
            textView_title_font.setText("சூரா பட்டியல்");
        }
        if (codes.equals("tk")){
            sv.setQueryHint("Sureyi ara");
            textView_title_font.setText("Sure Listesi");
        }
        if (codes.equals("zh")){
            sv.setQueryHint("搜索古兰经");
            textView_title_font.setText("古兰经清单");
        }

        //---------------------------------------------
        // Initially Surah For List
        menuListt = new ArrayList<>();
        mAdapter = new SearchSurahMushafAdapter(rv, menuListt, activity, new SearchSurahMushafAdapter.onClickJobByMonth() {
            @Override
            public void onClick(SurahMushafClass menu) {

                click = "yes";
                status_scroll = false;

                PreferenceManagerTranslation preferenceManagerTranslation = new PreferenceManagerTranslation(activity);
                HashMap<String, String> user = preferenceManagerTranslation.getUserDetails();
                // This uses the translation preference, which is separate from the UI language
                // used for the search hint. A null "code" throws here, and an unmatched code
                // leaves the meaning label unchanged.
                String code = user.get("code");
                if (code.equals("ms")) {
                    textView_surah_meaning.setText(menu.getMalay() + " (" + menu.getTotalVerses() +")");
                }
                if (code.equals("en")) {
                    textView_surah_meaning.setText(menu.getEnglishName()+" ("+menu.getTotalVerses()+")");
                }
                if (code.equals("ar")) {
                    // Only the Arabic label gets a leading " - " separator.
                    textView_surah_meaning.setText(" - " + menu.getArabicName()+" ("+menu.getTotalVerses()+")");
                }
                if (code.equals("id")) {
                    textView_surah_meaning.setText(menu.getIndonesia()+" ("+menu.getTotalVerses()+")");
                }
                if (code.equals("ta")) {
                    textView_surah_meaning.setText(menu.getTamil() + " (" + menu.getTotalVerses() +")");
                }
                if (code.equals("tk")) {
                    textView_surah_meaning.setText(menu.getTurkiName()+" ("+menu.getTotalVerses()+")");
                }
                if (code.equals("zh")) {
                    textView_surah_meaning.setText(menu.getChina()+" ("+menu.getTotalVerses()+")");
                }

                status_play_surah = "0";

                status_play_surah = "0";
                // The playback state is reset before the player, timer and scroll handler are
                // stopped. verseNumber gets -2 here, not its initial -1.
                verseNumber = -2;
                count_global = -1;
                count_surah_read = -1;

                if (exoPlayer != null) {
                    exoPlayer.stop();
                }

                if (timer != null) {
                    timer.cancel();
                }

                if (handler_scroll!=null){
                    // This drops pending messages with what 0 on the scroll handler, so any queued
                    // auto-scroll step does not run after the jump.
                    handler_scroll.removeMessages(0);
                }

                // This takes pages_numbers before the reassignment below, so SurahFragment gets
                // the page shown before the jump, not the new start page.
                SurahFragment.mushaf_pages = String.valueOf(pages_numbers);
                SurahFragment.surah_id = menu.getId();
                current_surah_id_play = menu.getId();
                SurahFragment.position_play = 1;
                // Playback was stopped above, so the footer goes back to the play icon.
                Drawable d = activity.getResources().getDrawable(R.drawable.icon_small_play);
                imageView_play_footer.setImageDrawable(d);

                textView_surah.setText(menu.getName());

                textView_surah_what.setText(menu.getArabicName());
                // The Uthmani font is loaded from assets on every pick.
                Typeface face = Typeface.createFromAsset(activity.getAssets(), "uthman_1.ttf");
                textView_surah_what.setTypeface(face);

                textView_surah_name_2.setText(menu.getName());
                textView_footer_surah.setText(menu.getName());

                go_next_surah = "yes";

                // The dialog is closed before the loading dialog is shown and the translation for
                // the new page is requested.
                surahDialog.dismiss();

                try {
                    // mushafV1Pages.start is a 1-based page number, while RecyclerView positions
                    // are 0-based. For example, start "3" scrolls to position 2 and sets the seek
                    // bar and the page label to 3. A non-numeric start throws
                    // NumberFormatException, which this JSONException catch does not take.
                    pages_numbers = Integer.parseInt(menu.getMushafV1Pages().getString("start"));
                    textView_pages_number.setText(String.valueOf(pages_numbers));
                    loadingDialog.show();
                    viewPagerRV.scrollToPosition(pages_numbers-1);
                    seekBar.setProgress(pages_numbers);
                    getSurahTranslationclick(String.valueOf(pages_numbers));
                }catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(manager);
        rv.setAdapter(mAdapter);

        JSONObject jsonBody = new JSONObject();
        JsonObjectRequest jsonOblogin = new JsonObjectRequest(
                Request.Method.GET, Url.url_pelsavik_app + "quran/surahs?page=1&itemsPerPage=115", jsonBody,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // The raw response is stored before parsing, so the error listener can
                        // rebuild the list offline from this exact text.
                        sessionSurah.createLoginSession(response.toString());
                        try {
                            // array_all_surah and the loop array are parsed separately from the
                            // same string, so they are independent copies.
                            array_all_surah = new JSONArray(response.getString("hydra:member"));
                            JSONArray array = new JSONArray(response.getString("hydra:member"));
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject jsonObject = array.getJSONObject(i);

                                // getString followed by re-parsing accepts the page ranges whether
                                // the server sends them as a nested object or as a JSON string.
                                JSONObject jsonObject_v1 = new JSONObject(jsonObject.getString("mushafV1Pages"));
                                JSONObject jsonObject_v2 = new JSONObject(jsonObject.getString("mushafV2Pages"));

                                SurahMushafClass menu = new SurahMushafClass(
                                        jsonObject.getString("@id"),
                                        jsonObject.getString("@type"),
                                        jsonObject.getString("id"),
                                        jsonObject.getString("number"),
                                        "",
                                        jsonObject.getString("arabicName"),
                                        jsonObject.getString("name"),
                                        jsonObject.getString("englishName"),
                                        jsonObject.getString("haveBismillah"),
                                        "",
                                        jsonObject.getString("totalVerses"),
                                        jsonObject.getString("chineseName"),
                                        jsonObject.getString("tamilName"),
                                        jsonObject.getString("malayName"),
                                        jsonObject.getString("indonesianName"),
                                        jsonObject.getString("turkiName"),
                                        jsonObject_v1, jsonObject_v2);
                                // Entries are appended to the list created above. Volley calls
                                // only one listener per request, so a single call of this method
                                // never fills the list twice.
                                menuListt.add(menu);
                                mAdapter.notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Fall back to the cached surah list when the request fails
                if (sessionSurah.getUserDetails().get("KEY_DETAILS") != null) {
                    try {
                        // This parse mirrors onResponse. Both must change together if the surah
                        // JSON shape changes.
                        JSONObject response = new JSONObject((String) sessionSurah.getUserDetails().get("KEY_DETAILS"));
                        array_all_surah = new JSONArray(response.getString("hydra:member"));
                        JSONArray array = new JSONArray(response.getString("hydra:member"));
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject jsonObject = array.getJSONObject(i);

                            JSONObject jsonObject_v1 = new JSONObject(jsonObject.getString("mushafV1Pages"));
                            JSONObject jsonObject_v2 = new JSONObject(jsonObject.getString("mushafV2Pages"));

                            SurahMushafClass menu = new SurahMushafClass(
                                    jsonObject.getString("@id"),
                                    jsonObject.getString("@type"),
                                    jsonObject.getString("id"),
                                    jsonObject.getString("number"),
                                    "",
                                    jsonObject.getString("arabicName"),
                                    jsonObject.getString("name"),
                                    jsonObject.getString("englishName"),
                                    jsonObject.getString("haveBismillah"),
                                    "",
                                    jsonObject.getString("totalVerses"),
                                    jsonObject.getString("chineseName"),
                                    jsonObject.getString("tamilName"),
                                    jsonObject.getString("malayName"),
                                    jsonObject.getString("indonesianName"),
                                    jsonObject.getString("turkiName"),
                                    jsonObject_v1, jsonObject_v2);
                            menuListt.add(menu);
                            mAdapter.notifyDataSetChanged();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                return super.getHeaders();
            }
        };

        // Adding request to request queue
        new DefaultRetryPolicy(0, -1, 1.0f);
        RequestQueue requestQueue = Volley.newRequestQueue(activity);
        requestQueue.add(jsonOblogin);
    }

    /**
     * Applies the stored mushaf theme to the main layout. On first run it saves theme 1 so that
     * later reads find a key. An unknown key leaves the background unchanged.
     */
    void setTheme(){
        HashMap<String, String> user_theme = themeSession.getUserDetails();
        if (user_theme.get("key") == null) {

            // The default is persisted here, unlike in getAllSurahV2, which only displays theme 1
            // without saving it.
            themeSession.createLoginSession("1", "Noor Theme");
            Drawable d = getResources().getDrawable(R.drawable.bg_theme_1);
            linear_main.setBackgroundDrawable(d);
        }else{
            String key_theme_mushaf = user_theme.get("key");
            if (key_theme_mushaf.equals("1")) {
                Drawable d = getResources().getDrawable(R.drawable.bg_theme_1);
                linear_main.setBackgroundDrawable(d);
            }
            if (key_theme_mushaf.equals("2")) {
                Drawable d = getResources().getDrawable(R.drawable.bg_theme_2);
                linear_main.setBackgroundDrawable(d);
            }
            if (key_theme_mushaf.equals("3")) {
                Drawable d = getResources().getDrawable(R.drawable.bg_theme_3);
                linear_main.setBackgroundDrawable(d);
            }
            if (key_theme_mushaf.equals("4")) {
                Drawable d = getResources().getDrawable(R.drawable.bg_theme_4);
                linear_main.setBackgroundDrawable(d);
            }
            if (key_theme_mushaf.equals("5")) {
                Drawable d = getResources().getDrawable(R.drawable.bg_theme_5);
                linear_main.setBackgroundDrawable(d);
            }
            if (key_theme_mushaf.equals("6")) {
                Drawable d = getResources().getDrawable(R.drawable.bg_theme_6);
                linear_main.setBackgroundDrawable(d);
            }
            if (key_theme_mushaf.equals("8")) {
                Drawable d = getResources().getDrawable(R.drawable.bg_theme_8);
                linear_main.setBackgroundDrawable(d);
            }
        }
    }
}
