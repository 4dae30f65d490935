package com.pelsavik.app.Activity.Main.HomeFragment;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.pelsavik.app.Adapter.SurahAdapterSurahFragment;
import com.pelsavik.app.Class.LoadingDialog;
import com.pelsavik.app.Class.SurahClass;
import com.pelsavik.app.Class.SurahClassV2;
import com.pelsavik.app.Common.PreferenceLanguage;
import com.pelsavik.app.Common.PreferenceLastReadPosition;
import com.pelsavik.app.Common.PreferenceManagerTheme;
import com.pelsavik.app.Common.PreferenceManagerTranslation;
import com.pelsavik.app.R;
import com.pelsavik.app.Url.Url;

import ir.mirrajabi.searchdialog.SimpleSearchDialogCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment that lists the surahs and switches the player to the one picked. Most view, player and
 * playback fields are static, so they are shared by every instance and stay set after the fragment
 * is gone.
 */
public class SurahFragment extends Fragment {

    TextView textView_last_read,textView_title_font;
    PorterShapeImageView images;
    AlertDialog surahDialog;
    public static LoadingDialog loadingDialog;
    public static TextView textView_surah,textView_surah_2,textView_surah_en;
    //Main Play Surah
    public static ImageView imageView_play;
    public static SimpleExoPlayer exoPlayer;
    public static SimpleExoPlayer exoPlayer_translator;
    /**
     * Set back to "0", and position_play to -1, each time a new surah is picked from either list.
     */
    public static String status_play_surah = "0";
    public static int position_play = -1;
    public static String surah_id = "1";
    public static String reciter_id = "1";
    public static String current_play_surah_string = "";
    public static int click_last_read;

    //play full surah tracking reciter
    public static double count_surah_read;
    public static CountDownTimer timer;
    public static int  surah_length_counting;
    public static int surah_length_temp_counting;
    public static double count_global;
    public static SimpleExoPlayer exoPlayer_translation;
    public static RecyclerView rv;
    public static CountDownTimer timer_translation;
    public static SurahAdapterSurahFragment mAdapter;
    public static List<SurahClass> menuListt;
    public static Context surahFrgmntCtx;
    SearchView sv;
    public static PreferenceManagerTranslation sessionTranslation;
    //Surah Array
    public static JSONArray array_all_surah = new JSONArray();
    /**
     * Set back to -1 at the start of every getAllSurahV2 call.
     */
    public static double start_surah_11 =-1;
    int i = 0;

    /**
     * Loads the surah list into the RecyclerView and shows surahDialog once it is filled. The
     * views, sv, surahDialog, loadingDialog, sessionTranslation and surahFrgmntCtx must already be
     * set. loadingDialog is dismissed on success and on error.
     */
    private void getAllSurahV2() {
        start_surah_11 = -1;
        // Takes focus off the search field before the list is rebuilt.
        sv.clearFocus();

        PreferenceLastReadPosition session = new PreferenceLastReadPosition(getActivity());
        //get user data from session
        HashMap<String, String> user = session.getUserDetails();
        // With no saved KEY_AYAT, the header shows the surah now on screen with verse 0, e.g.
        // "Al-Fatihah (0)".
        if (user.get("KEY_AYAT") == null) {
            textView_last_read.setText(textView_surah.getText().toString() + " (0)");
        } else {
            String surah = user.get("KEY_SURAH");
            String ayat = user.get("KEY_AYAT_ID");
            textView_last_read.setText(surah + " (" + ayat + ")");
        }

        PreferenceManagerTheme session_theme = new PreferenceManagerTheme(getActivity());
        HashMap<String, String> user_theme = session_theme.getUserDetails();
        // With no saved theme, bg_theme_1 is used. A stored key other than "1" to "6" leaves the
        // background unchanged.
        if (user_theme.get("key") == null) {
            Drawable img_maksud = getResources().getDrawable(R.drawable.bg_theme_1);
            images.setBackgroundDrawable(img_maksud);
        } else {
            String key_get = user_theme.get("key");

            if (key_get.equals("1")) {
                Drawable img_maksud = getResources().getDrawable(R.drawable.bg_theme_1);
                images.setBackgroundDrawable(img_maksud);
            }
            if (key_get.equals("2")) {
                Drawable img_maksud = getResources().getDrawable(R.drawable.bg_theme_2);
                images.setBackgroundDrawable(img_maksud);
            }
            if (key_get.equals("3")) {
                Drawable img_maksud = getResources().getDrawable(R.drawable.bg_theme_3);
                images.setBackgroundDrawable(img_maksud);
            }
            if (key_get.equals("4")) {
                Drawable img_maksud = getResources().getDrawable(R.drawable.bg_theme_4);
                images.setBackgroundDrawable(img_maksud);
            }
            if (key_get.equals("5")) {
                Drawable img_maksud = getResources().getDrawable(R.drawable.bg_theme_5);
                images.setBackgroundDrawable(img_maksud);
            }
            if (key_get.equals("6")) {
                Drawable img_maksud = getResources().getDrawable(R.drawable.bg_theme_6);
                images.setBackgroundDrawable(img_maksud);
            }
        }

        PreferenceLanguage sessionLanguge = new PreferenceLanguage(getActivity());
        // KEY_LANGUAGE must be stored, because calling equals on a null value throws here. A code
        // not listed keeps the hint and title from the layout. "id" reuses the Malay text.
        if (sessionLanguge.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
            sv.setQueryHint("Cari Surah");
            textView_title_font.setText("Senarai Surah");
        }
        if (sessionLanguge.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
            sv.setQueryHint("Search for Surah");
            textView_title_font.setText("Surah List");
        }
        if (sessionLanguge.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
            sv.setQueryHint("ابحث عن السورة");
            textView_title_font.setText("قائمة السورة");
        }
        if (sessionLanguge.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
            sv.setQueryHint("Cari Surah");
            textView_title_font.setText("Senarai Surah");
        }
        if (sessionLanguge.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
            sv.setQueryHint("சூராவைத் தேடுங்கள்");
            textView_title_font.setText("சூரா பட்டியல்");
        }
        if (sessionLanguge.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
            sv.setQueryHint("Sureyi ara");
            textView_title_font.setText("Sure Listesi");
        }
        if (sessionLanguge.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
            sv.setQueryHint("搜索古兰经");
            textView_title_font.setText("古兰经清单");
        }

        // A new list and adapter are made on each call, so repeated loads do not stack items.
        // Other code reading the static mAdapter or menuListt gets the new pair.
        menuListt = new ArrayList<>();
        mAdapter = new SurahAdapterSurahFragment(rv, menuListt, getActivity(),
                new SurahAdapterSurahFragment.onClickJobByMonth() {
                    @Override
                    public void onClick(SurahClass lists) {
                        // Cleared on every pick from this list.
                        click_last_read = 0;
                        current_play_surah_string = lists.getName();
                        textView_surah.setText(lists.getName());
                        // The name shown depends on the translation code, which must be stored.
                        // For "ar" the Arabic name goes into textView_surah and the plain name
                        // moves to textView_surah_2. A code not listed leaves textView_surah_2 and
                        // textView_surah_en showing the previous surah.
                        if (sessionTranslation.getUserDetails().get("code").equals("ms")) {
                            textView_surah_2.setText(" - " + lists.getMalay() + " (" + lists.getTotalVerses() + ")");
                            textView_surah_en.setText(lists.getMalay() + " (" + lists.getTotalVerses() + ")");
                        }
                        if (sessionTranslation.getUserDetails().get("code").equals("en")) {
                            textView_surah_2.setText(" - " + lists.getEnglishName() + " (" + lists.getTotalVerses() + ")");
                            textView_surah_en.setText(lists.getEnglishName() + " (" + lists.getTotalVerses() + ")");
                        }
                        if (sessionTranslation.getUserDetails().get("code").equals("ar")) {
                            textView_surah.setText(" - " + lists.getArabicName() + " (" + lists.getTotalVerses() + ")");
                            textView_surah_2.setText(lists.getName());
                            textView_surah_en.setText(" - " + lists.getArabicName() + " (" + lists.getTotalVerses() + ")");
                        }
                        if (sessionTranslation.getUserDetails().get("code").equals("id")) {
                            textView_surah_2.setText(" - " + lists.getIndonesia() + " (" + lists.getTotalVerses() + ")");
                            textView_surah_en.setText(lists.getIndonesia() + " (" + lists.getTotalVerses() + ")");
                        }
                        if (sessionTranslation.getUserDetails().get("code").equals("ta")) {
                            textView_surah_2.setText(" - " + lists.getTamil() + " (" + lists.getTotalVerses() + ")");
                            textView_surah_en.setText(lists.getTamil() + " (" + lists.getTotalVerses() + ")");
                        }
                        if (sessionTranslation.getUserDetails().get("code").equals("tk")) {
                            textView_surah_2.setText(" - " + lists.getTurkiName() + " (" + lists.getTotalVerses() + ")");
                            textView_surah_en.setText(lists.getTurkiName() + " (" + lists.getTotalVerses() + ")");
                        }
                        if (sessionTranslation.getUserDetails().get("code").equals("zh")) {
                            textView_surah_2.setText(" - " + lists.getChina() + " (" + lists.getTotalVerses() + ")");
                            textView_surah_en.setText(lists.getChina() + " (" + lists.getTotalVerses() + ")");
                        }

                        surah_id = lists.getId();
                        playSurahRollTranslationGetDataOnly2(surah_id, reciter_id);
                        Drawable img_play = surahFrgmntCtx.getResources().getDrawable(R.drawable.icon_small_play);
                        // The icon is set back to play because both players are stopped just
                        // below.
                        imageView_play.setImageDrawable(img_play);

                        // Stop audio, cancel timers and zero the counters, so nothing from the
                        // previous surah keeps running or counting into the new one.
                        if (exoPlayer != null) {
                            exoPlayer.stop();
                        }

                        if (exoPlayer_translation != null) {
                            exoPlayer_translation.stop();
                        }

                        status_play_surah = "0";
                        position_play = -1;
                        count_global = 0;
                        count_surah_read = 0;

                        if (timer != null) {
                            timer.cancel();
                        }
                        surah_length_counting = 0;
                        surah_length_temp_counting = 0;

                        //get Translation
                        count_global = 0;
                        count_surah_read = 0;
                        if (timer_translation != null) {
                            timer_translation.cancel();
                        }
                        if (exoPlayer_translator != null) {
                            exoPlayer_translator.stop();
                        }

                        // Shown before the translation request for the picked surah.
                        loadingDialog.show();
                        getSurahTranslationV2(lists.getId());

                        // The list dialog closes only after the new surah's state is in place.
                        surahDialog.dismiss();
                    }
                });

        // Vertical and not reversed, so the first surah from the response is at the top.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(surahFrgmntCtx, RecyclerView.VERTICAL, false);
        rv.setLayoutManager(mLayoutManager);
        rv.setAdapter(mAdapter);
        // itemsPerPage=115 asks for every surah in a single page, so only one request is made.
        final String url = Url.url_pelsavik_app + "quran/surahs?page=1&itemsPerPage=115";
        JSONObject jsonBody = new JSONObject();
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET, url, jsonBody,
                new Response.Listener<JSONObject>() {
                    @Override

                    public void onResponse(JSONObject response) {
                        // Dismissed before parsing, so it closes even when the body cannot be
                        // parsed.
                        loadingDialog.dismiss();
                        try {
                            // A missing "hydra:member" throws JSONException. The catch then leaves
                            // the list empty and surahDialog stays hidden.
                            JSONArray scorlist = new JSONArray(response.getString("hydra:member"));
                            // Parsed a second time into its own array, so array_all_surah does not
                            // share an object with the list used in the loop.
                            array_all_surah = new JSONArray(response.getString("hydra:member"));
                            for (int o = 0; o < scorlist.length(); o++) {
                                JSONObject scorenum = scorlist.getJSONObject(o);
                                // Any missing field throws and ends the loop. Surahs added before
                                // that stay in the list, but surahDialog is not shown.
                                SurahClass lists = new SurahClass(
                                        scorenum.getString("@id"),
                                        scorenum.getString("@type"),
                                        scorenum.getString("id"),
                                        scorenum.getString("number"),
                                        "",
                                        scorenum.getString("arabicName"),
                                        scorenum.getString("name"),
                                        scorenum.getString("englishName"),
                                        scorenum.getString("haveBismillah"),
                                        "",
                                        scorenum.getString("totalVerses"),
                                        scorenum.getString("chineseName"),
                                        scorenum.getString("tamilName"),
                                        scorenum.getString("malayName"),
                                        scorenum.getString("indonesianName"),
                                        scorenum.getString("turkiName")

                                );
                                menuListt.add(lists);
                                mAdapter.notifyDataSetChanged();
                            }

                            // Shown only after every item parsed.
                            surahDialog.show();

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a failed request the list stays empty and surahDialog is not shown.
                loadingDialog.dismiss();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json");
                return super.getHeaders();
            }
        };

        int timeout = 0;
        RetryPolicy policy = new DefaultRetryPolicy(timeout, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        Volley.newRequestQueue(surahFrgmntCtx).add(jsonObjReq);
    }

    /**
     * Fetches the same endpoint as getAllSurahV2, but shows the surahs in a searchable dialog
     * instead of the RecyclerView.
     */
    private void getAllSurah() {

        JSONObject jsonBody = new JSONObject();
        final String url = Url.url_pelsavik_app + "quran/surahs?page=1&itemsPerPage=115";
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET, url, jsonBody,
                new Response.Listener<JSONObject>() {
                    @Override

                    public void onResponse(JSONObject response) {
                        loadingDialog.dismiss();
                        // Built fresh for each response, so the search dialog holds only this
                        // load's surahs.
                        ArrayList<SurahClassV2> itemz = new ArrayList<SurahClassV2>();
                        try {
                            JSONArray scorlist = new JSONArray(response.getString("hydra:member"));

                            for (int o = 0; o < scorlist.length(); o++) {
                                JSONObject scorenum = scorlist.getJSONObject(o);

                                itemz.add(new SurahClassV2(scorenum.getString("name"), scorenum.getString("id"),
                                        scorenum.getString("englishName"), scorenum.getString("arabicName"),
                                        scorenum.getString("chineseName"), scorenum.getString("tamilName"),
                                        scorenum.getString("malayName"), scorenum.getString("indonesianName"),
                                        scorenum.getString("totalVerses"), scorenum.getString("turkiName")));


                            }

                            // The search dialog opens on top of surahDialog. It is shown only when
                            // every item parsed.
                            surahDialog.show();
                            new SimpleSearchDialogCompat<>(surahFrgmntCtx, "Search...",
                                    "Search Surah...", null, itemz,
                                    (dialog, item, position) -> {
                                        // Closed first, so the rest of the pick runs with the
                                        // dialog gone.
                                        dialog.dismiss();
                                        current_play_surah_string = item.getTitle();
                                        textView_surah.setText(item.getTitle());

                                        new PreferenceLanguage(surahFrgmntCtx);

                                        // Same name rules as the list click: "ar" swaps the Arabic
                                        // name into textView_surah, and codes not listed keep the
                                        // old secondary text.
                                        if (sessionTranslation.getUserDetails().get("code").equals("ms")) {
                                            textView_surah_2.setText(" - " + item.getMalay() + " (" + item.getTotalVerses() + ")");
                                            textView_surah_en.setText(item.getMalay() + " (" + item.getTotalVerses() + ")");
                                        }
                                        if (sessionTranslation.getUserDetails().get("code").equals("en")) {
                                            textView_surah_2.setText(" - " + item.getEnglish_name() + " (" + item.getTotalVerses() + ")");
                                            textView_surah_en.setText(item.getEnglish_name() + " (" + item.getTotalVerses() + ")");
                                        }
                                        if (sessionTranslation.getUserDetails().get("code").equals("ar")) {
                                            textView_surah.setText(" - " + item.getArabic() + " (" + item.getTotalVerses() + ")");
                                            textView_surah_2.setText(item.getTitle());
                                            textView_surah_en.setText(" - " + item.getArabic() + " (" + item.getTotalVerses() + ")");
                                        }
                                        if (sessionTranslation.getUserDetails().get("code").equals("id")) {
                                            textView_surah_2.setText(" - " + item.getIndonesia() + " (" + item.getTotalVerses() + ")");
                                            textView_surah_en.setText(item.getIndonesia() + " (" + item.getTotalVerses() + ")");
                                        }
                                        if (sessionTranslation.getUserDetails().get("code").equals("ta")) {
                                            textView_surah_2.setText(" - " + item.getTamil() + " (" + item.getTotalVerses() + ")");
                                            textView_surah_en.setText(item.getTamil() + " (" + item.getTotalVerses() + ")");
                                        }
                                        if (sessionTranslation.getUserDetails().get("code").equals("tk")) {
                                            textView_surah_2.setText(" - " + item.getTurkiName() + " (" + item.getTotalVerses() + ")");
                                            textView_surah_en.setText(item.getTurkiName() + " (" + item.getTotalVerses() + ")");
                                        }
                                        if (sessionTranslation.getUserDetails().get("code").equals("zh")) {
                                            textView_surah_2.setText(" - " + item.getChina() + " (" + item.getTotalVerses() + ")");
                                            textView_surah_en.setText(item.getChina() + " (" + item.getTotalVerses() + ")");
                                        }

                                        surah_id = item.getId();
                                        Drawable img_play = surahFrgmntCtx.getResources().getDrawable(R.drawable.icon_small_play);
                                        imageView_play.setImageDrawable(img_play);

                                        // Same reset as the list click, so neither path leaves
                                        // audio, timers or counters from the previous surah
                                        // running.
                                        if (exoPlayer != null) {
                                            exoPlayer.stop();
                                        }

                                        if (exoPlayer_translation != null) {
                                            exoPlayer_translation.stop();
                                        }
                                        status_play_surah = "0";
                                        position_play = -1;
                                        count_global = 0;
                                        count_surah_read = 0;

                                        if (timer != null) {
                                            timer.cancel();
                                        }
                                        surah_length_counting = 0;
                                        surah_length_temp_counting = 0;

                                        //get Translation
                                        count_global = 0;
                                        count_surah_read = 0;
                                        if (timer_translation != null) {
                                            timer_translation.cancel();
                                        }
                                        if (exoPlayer_translator != null) {
                                            exoPlayer_translator.stop();
                                        }

                                        // Shown before the translation for the picked surah is
                                        // requested.
                                        loadingDialog.show();
                                        getSurahTranslationV2(item.getId());
                                    }).show();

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
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json");
                return super.getHeaders();
            }
        };

        int timeout = 0;
        RetryPolicy policy = new DefaultRetryPolicy(timeout, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        Volley.newRequestQueue(surahFrgmntCtx).add(jsonObjReq);
    }

}
