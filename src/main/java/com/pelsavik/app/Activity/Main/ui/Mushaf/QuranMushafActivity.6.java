package com.pelsavik.app.Activity.Main.ui.Mushaf;

import android.app.Activity;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Environment;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.pelsavik.app.Activity.Main.HomeFragment.SurahFragment;
import com.pelsavik.app.Adapter.MushafAdapter;
import com.pelsavik.app.Class.MushafMainClass;
import com.pelsavik.app.Common.PreferenceMushafImage;
import com.pelsavik.app.Url.Url;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All state lives in static fields shared with MushafAdapter and SurahFragment. activity, the
 * views, sessionImages and receiter_id must be set before any request method runs, because the
 * callbacks read them directly.
 */
public class QuranMushafActivity extends AppCompatActivity {

    public static List<MushafMainClass> tnglist;

    public static JSONObject jsonObjectGunaSini;
    public static MushafAdapter mAdapterMushaf;
    public static PreferenceMushafImage sessionImages;
    public static RecyclerView viewPagerRV;
    public static SeekBar seekBar;
    public static TextView textView_surah_what, textView_pages_number, textView_surah_juzud;
    public static TextView textView_surah_juzud_no;

    public static int pages_numbers = 1;
    public static boolean status_scroll = true;
    public static String click = "no";
    public static int total_download_images = 0;
    public static String loadImagesfromstorage = "no";
    public static String receiter_id;
    public static int surah_id = -1;
    public static int verseNumber = -1;

    public static Activity activity;

    public static String status_play_surah = "0";
    public static String current_surah_id_play = "0";

    public static String status_click_language = "no";
    public static String jump_next_from_button = "no";

    /**
     * Builds the whole page list in one pass. It fills the header, creates one MushafMainClass per
     * page, installs a new adapter and adds a scroll listener. Later page changes go through
     * getSurahTranslationV3 and getSurahTranslationclick, which only update single entries of this
     * list.
     */
    public static void getSurahTranslationV2(final String pageNumber, final Typeface typesurah,
            final Typeface typefacebissmillah, final Typeface typefacewords) {

        // The lists are replaced before the request is sent, so they stay empty until the response
        // arrives. Code that indexes menuList in that gap finds no entries.
        MushafAdapter.menuList = new ArrayList<>();
        textView_pages_number.setText(String.valueOf(pageNumber));
        // pageNumber is 1-based and must be numeric; Integer.parseInt throws before any request is
        // queued otherwise.
        pages_numbers = Integer.parseInt(pageNumber);
        tnglist = new ArrayList<>();
        seekBar.setProgress(Integer.parseInt(pageNumber));

        JSONObject jso = new JSONObject();


        com.android.volley.toolbox.JsonObjectRequest jsonobj = new com.android.volley.toolbox.JsonObjectRequest(
                Request.Method.GET, Url.url_pelsavik_app + "quran/mushaf/images/format_for_apps?pageNumber=" + pageNumber + "&pageRange=0&quranRecitationId=" + receiter_id + "&languageCode=" + SurahFragment.sub_lan + "&quranTranslationRecitationId=1&pageStyle=v1", jso,
                new com.android.volley.Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject responseobj) {
                        // The raw response is stored before parsing, so it is kept even when the
                        // parsing below fails.
                        sessionImages.createLoginSession(responseobj.toString());
                        jsonObjectGunaSini = responseobj;

                        try {
                            // 1. page header (juz and surah name)
                            JSONObject pages = new JSONObject(responseobj.getString("pages"));
                            JSONArray array_member = new JSONArray(pages.getString("hydra:member"));
                            for (int i = 0; i < array_member.length(); i++) {
                                JSONObject jsnotis = array_member.getJSONObject(i);

                                textView_surah_juzud.setText(jsnotis.getString("pageJuzInArabic"));

                                JSONArray jsonArray_pageSurahs = new JSONArray(jsnotis.getString("pageSurahs"));

                                for (int j = 0; j < jsonArray_pageSurahs.length(); j++) {
                                    JSONObject jsnotis_pageSurahs = jsonArray_pageSurahs.getJSONObject(j);
                                    // Only the first surah of each page names the header. On a
                                    // page where a second surah starts, the label keeps the
                                    // earlier one.
                                    if (j == 0) {
                                        textView_surah_what.setText(jsnotis_pageSurahs.getString("arabicName"));
                                        textView_surah_what.setTypeface(Typeface.createFromAsset(activity.getAssets(), "uthman_1.ttf"));

                                    }
                                }
                            }


                            // 2. build the page list, either from remote images or from downloaded files
                            if (loadImagesfromstorage.equals("no")) {
                                // One entry per mushaf page, so page i sits at list position i -
                                // 1. Every later get(pageNumber - 1) and
                                // notifyItemChanged(pageNumber - 1) relies on this mapping.
                                for (int i = 1; i <= 604; i++) {
                                    String imageUrl = "https://cdn.mushafpages.example/assets/quran/mushaf/p" + i + ".png";
                                    MushafMainClass mushafMainClass = new MushafMainClass(responseobj, typesurah,
                                            typefacebissmillah, typefacewords, null, imageUrl,
                                            loadImagesfromstorage, false, null, null, true, false);
                                    tnglist.add(mushafMainClass);
                                    MushafAdapter.menuList.add(mushafMainClass);
                                }
                            } else {
                                // In this branch the list holds total_download_images entries, so
                                // later page numbers must not exceed that count.
                                for (int i = 1; i <= total_download_images; i++) {
                                    // Page i is read from <external
                                    // storage>/Android/data/<package>/Files/p<i>.png, for example
                                    // p12.png for page 12. FileProvider.getUriForFile throws
                                    // IllegalArgumentException for a path outside its configured
                                    // roots. That exception is unchecked, so the JSONException
                                    // handler does not catch it.
                                    File file = new File(Environment.getExternalStorageDirectory() + "/Android/data/"
                                            + activity.getPackageName() + "/Files" + File.separator + "p" + i + ".png");
                                    Uri uriForFile = FileProvider.getUriForFile(activity,
                                            "com.pelsavik.app.fileprovider", file);
                                    // Each entry carries both the local URI and the remote URL for
                                    // the same page.
                                    String imageUrl = "https://cdn.mushafpages.example/assets/quran/mushaf/p" + i + ".png";
                                    MushafMainClass mushafMainClass = new MushafMainClass(responseobj, typesurah,
                                            typefacebissmillah, typefacewords, uriForFile, imageUrl,
                                            loadImagesfromstorage, false, null, null, true, false);
                                    tnglist.add(mushafMainClass);
                                    MushafAdapter.menuList.add(mushafMainClass);
                                }
                            }

                            mAdapterMushaf = new MushafAdapter(viewPagerRV, MushafAdapter.menuList, activity, new MushafAdapter.onClickJobByMonth() {
                                @Override
                                public void onClick(MushafMainClass mushafAdapterClass) {
                                }
                            });
                            // Positions are 0-based, so page 1 is position 0.
                            viewPagerRV.scrollToPosition(pages_numbers - 1);
                            viewPagerRV.setNestedScrollingEnabled(false);
                            viewPagerRV.setAdapter(mAdapterMushaf);
                            mAdapterMushaf.notifyDataSetChanged();


                            // 3. react to highlight
                            JSONObject object;
                            // The highlight step reads the response just stored and searches only
                            // the first member's verses.
                            object = jsonObjectGunaSini;
                            try {
                                JSONObject pagesObject = new JSONObject(object.getString("pages"));
                                JSONArray array_pages = new JSONArray(pagesObject.getString("hydra:member"));
                                // An empty member or verses array throws here. The handler below
                                // catches it, so only the highlight is skipped and the list stays
                                // installed.
                                JSONArray array_verses = new JSONArray(array_pages.getJSONObject(0).getString("verses"));

                                boolean foundInPage = false;
                                for (int i = 0; i < array_verses.length(); i++) {
                                    JSONObject jsnotis = array_verses.getJSONObject(i);
                                    if (verseNumber == jsnotis.getInt("verseNumber")) {
                                        declareLayoutBottom(jsnotis, array_verses);
                                        foundInPage = true;
                                        break;
                                    }
                                }

                                if (!foundInPage) {
                                    // fall back to the first verse of the page
                                    declareLayoutBottom(array_verses.getJSONObject(0), array_verses);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // This runs outside the try blocks, so the title loads even when parsing
                        // failed.
                        loadTitleSurah();

                        viewPagerRV.addOnScrollListener(new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                super.onScrollStateChanged(recyclerView, newState);
                                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                    // The page is derived from the adapter position, for example
                                    // position 9 gives page 10. The page's data is then fetched
                                    // through getSurahTranslationV3.
                                    pages_numbers = getCurrentItem() + 1;
                                    startScrollFunction();
                                    click = "no";
                                    loadTitleSurah();
                                    // Cleared before the fetch. The V3 response keeps it false and
                                    // the V3 error handler sets it back to true.
                                    status_scroll = false;
                                    getSurahTranslationV3(String.valueOf(pages_numbers));
                                }
                            }
                        });

                        // Set synchronously at the end of the handler, after the scroll listener
                        // is in place.
                        status_scroll = true;
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                    }
                }
        ) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/ld+json");
                return super.getHeaders();
            }


        };

        DefaultRetryPolicy policy = new DefaultRetryPolicy(
                0,
                -1,
                1.0f
        );


        RequestQueue MyRequestQueue = Volley.newRequestQueue(activity);
        MyRequestQueue.add(jsonobj);

    }

    /**
     * Refreshes the data of one page without rebuilding the list. It requires that
     * getSurahTranslationV2 has already filled menuList and created mAdapterMushaf, and that
     * pageNumber is a 1-based page present in that list.
     */
    public static void getSurahTranslationclick(final String pageNumber) {


        JSONObject jso = new JSONObject();


        com.android.volley.toolbox.JsonObjectRequest jsonobj = new com.android.volley.toolbox.JsonObjectRequest(
                Request.Method.GET, Url.url_pelsavik_app + "quran/mushaf/images/format_for_apps?pageNumber=" + pageNumber + "&pageRange=0&quranRecitationId=" + receiter_id + "&languageCode=" + SurahFragment.sub_lan + "&quranTranslationRecitationId=1&pageStyle=v1", jso,
                new com.android.volley.Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject responseobj) {
                        jsonObjectGunaSini = responseobj;

                        status_scroll = false;

                        if (status_click_language.equals("yes")) {
                            // After a language change the page's highlight state is left as it
                            // was. Every other call clears it.
                            MushafAdapter.menuList.get(Integer.parseInt(pageNumber) - 1).setObject(responseobj);
                            mAdapterMushaf.notifyItemChanged(Integer.parseInt(pageNumber) - 1);
                        } else {
                            MushafAdapter.menuList.get(Integer.parseInt(pageNumber) - 1).setObject(responseobj);
                            MushafAdapter.menuList.get(Integer.parseInt(pageNumber) - 1).setHighlight(false);
                            mAdapterMushaf.notifyItemChanged(Integer.parseInt(pageNumber) - 1);
                        }


                        try {
                            // A JSONException here is only logged. The page entry was already
                            // updated above.
                            moveTranslationDialog(jsonObjectGunaSini);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // On a failed request status_scroll returns to true.
                        status_scroll = true;

                    }
                }
        ) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/ld+json");
                return super.getHeaders();
            }


        };

        DefaultRetryPolicy policy = new DefaultRetryPolicy(
                0,
                -1,
                1.0f
        );


        RequestQueue MyRequestQueue = Volley.newRequestQueue(activity);
        MyRequestQueue.add(jsonobj);

    }

    /**
     * Loads a page reached by scrolling or by the next/back buttons. The header labels and the
     * seek bar update right away from pageNumber, and the page's data is applied when the response
     * arrives.
     */
    public static void getSurahTranslationV3(final String pageNumber) {


        loadTitleSurah();
        textView_pages_number.setText(String.valueOf(pageNumber));
        seekBar.setProgress(Integer.parseInt(pageNumber));


        JSONObject jso = new JSONObject();


        com.android.volley.toolbox.JsonObjectRequest jsonobj = new com.android.volley.toolbox.JsonObjectRequest(
                Request.Method.GET, Url.url_pelsavik_app + "quran/mushaf/images/format_for_apps?pageNumber=" + pageNumber + "&pageRange=0&quranRecitationId=" + receiter_id + "&languageCode=" + SurahFragment.sub_lan + "&quranTranslationRecitationId=1&pageStyle=v1", jso,
                new com.android.volley.Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject responseobj) {
                        jsonObjectGunaSini = responseobj;

                        status_scroll = false;


                        // 1. set object

                        if (status_click_language.equals("yes")) {
                            // The flag is reset here, so only the first response after a language
                            // change takes this branch.
                            status_click_language = "no";
                            for (int i = 0; i < MushafAdapter.menuList.size(); i++) {
                                MushafAdapter.menuList.get(Integer.parseInt(pageNumber) - 1).setObject(responseobj);
                                mAdapterMushaf.notifyItemChanged(Integer.parseInt(pageNumber) - 1);
                            }

                            // Rebinds every visible page, not just the one requested.
                            mAdapterMushaf.notifyDataSetChanged();
                        } else {
                            MushafAdapter.menuList.get(Integer.parseInt(pageNumber) - 1).setObject(responseobj);
                            MushafAdapter.menuList.get(Integer.parseInt(pageNumber) - 1).setHighlight(false);
                            mAdapterMushaf.notifyItemChanged(Integer.parseInt(pageNumber) - 1);
                        }


                        // 2. react to highlight
                        JSONObject object;
                        object = jsonObjectGunaSini;
                        try {

                            JSONObject pages = new JSONObject(object.getString("pages"));
                            JSONArray array_member = new JSONArray(pages.getString("hydra:member"));
                            JSONArray array_verses = new JSONArray(array_member.getJSONObject(0).getString("verses"));

                            JSONArray pageSurahs = new JSONArray(array_member.getJSONObject(0).getString("pageSurahs"));

                            JSONObject verseEntry = pageSurahs.getJSONObject(0);
                            String id = verseEntry.getString("id");
                            // Defaults to the page's first surah. The jump branches below override
                            // it with the surahNumber of the verse they select.
                            SurahFragment.surah_id = id;

                            // "yes" selects the first verse of the new page and "yes_back" selects
                            // the last. Each branch resets the flag to "no", so a jump applies to
                            // one response only.
                            if (jump_next_from_button.equals("yes")) {
                                // get first array on next page
                                jump_next_from_button = "no";
                                // verseNumber must be set before the search loop below, so that
                                // the loop finds and shows the verse chosen here.
                                verseNumber = array_verses.getJSONObject(0).getInt("verseNumber");

                                SurahFragment.surah_id = array_verses.getJSONObject(0).getString("surahNumber");
                                MushafAdapter.menuList.get(Integer.parseInt(pageNumber) - 1).setHighlight(true);
                                MushafAdapter.menuList.get(Integer.parseInt(pageNumber) - 1).setFirst_time(false);
                                MushafAdapter.menuList.get(Integer.parseInt(pageNumber) - 1).setVerses(array_verses.getJSONObject(0));
                                MushafAdapter.menuList.get(Integer.parseInt(pageNumber) - 1).setVerses_old(array_verses.getJSONObject(0));
                                mAdapterMushaf.notifyItemChanged(Integer.parseInt(pageNumber) - 1);

                            }

                            if (jump_next_from_button.equals("yes_back")) {
                                // With an empty verses array the index is -1 and getJSONObject
                                // throws. The handler catches it, and the juz label and the verse
                                // search are then skipped.
                                verseNumber = array_verses.getJSONObject(array_verses.length() - 1).getInt("verseNumber");
                                SurahFragment.surah_id = array_verses.getJSONObject(array_verses.length() - 1).getString("surahNumber");

                                jump_next_from_button = "no";
                                MushafAdapter.menuList.get(Integer.parseInt(pageNumber) - 1).setHighlight(true);
                                MushafAdapter.menuList.get(Integer.parseInt(pageNumber) - 1).setFirst_time(false);
                                MushafAdapter.menuList.get(Integer.parseInt(pageNumber) - 1).setVerses(array_verses.getJSONObject(array_verses.length() - 1));
                                MushafAdapter.menuList.get(Integer.parseInt(pageNumber) - 1).setVerses_old(array_verses.getJSONObject(array_verses.length() - 1));
                                mAdapterMushaf.notifyItemChanged(Integer.parseInt(pageNumber) - 1);


                            }


                            // The numeric juz comes from "pageJuz", while the Arabic label further
                            // down uses "pageJuzInArabic".
                            textView_surah_juzud_no.setText("Juz " + array_member.getJSONObject(0).getString("pageJuz"));

                            boolean notFoundInPage = false; //true once the verse is found on the page
                            for (int i = 0; i < array_verses.length(); i++) {
                                JSONObject jsnotis = array_verses.getJSONObject(i);
                                if (verseNumber == jsnotis.getInt("verseNumber")) {

                                    declareLayoutBottom(jsnotis, array_verses);
                                    notFoundInPage = true;
                                    break;
                                }
                            }


                            if (!notFoundInPage) {
                                // fall back to the first verse of the page
                                declareLayoutBottom(array_verses.getJSONObject(0), array_verses);

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                        // 3. move to translation

                        try {
                            // If this throws, the header labels in the same try block are not
                            // updated for this page.
                            moveTranslationDialog(responseobj);

                            JSONObject pages = new JSONObject(responseobj.getString("pages"));
                            JSONArray array_member = new JSONArray(pages.getString("hydra:member"));
                            for (int i = 0; i < array_member.length(); i++) {
                                JSONObject jsnotis = array_member.getJSONObject(i);

                                textView_surah_juzud.setText(jsnotis.getString("pageJuzInArabic"));

                                JSONArray jsonArray_pageSurahs = new JSONArray(jsnotis.getString("pageSurahs"));

                                for (int j = 0; j < jsonArray_pageSurahs.length(); j++) {
                                    JSONObject jsnotis_pageSurahs = jsonArray_pageSurahs.getJSONObject(j);
                                    if (j == 0) {
                                        textView_surah_what.setText(jsnotis_pageSurahs.getString("arabicName"));
                                        textView_surah_what.setTypeface(Typeface.createFromAsset(activity.getAssets(), "uthman_1.ttf"));

                                    }
                                }
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        status_scroll = true;

                    }
                }
        ) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/ld+json");
                return super.getHeaders();
            }


        };

        DefaultRetryPolicy policy = new DefaultRetryPolicy(
                0,
                -1,
                1.0f
        );


        RequestQueue MyRequestQueue = Volley.newRequestQueue(activity);
        MyRequestQueue.add(jsonobj);

    }

    /**
     * Selects the verse whose verseKey is "<surah>:<verseNumber>", for example "2:255" for surah 2
     * and verse 255. If the translation dialog is showing, it is refreshed with the same verse.
     * Missing keys or an empty member array throw JSONException to the caller.
     */
    public static void moveTranslationDialog(JSONObject object) throws JSONException {


        JSONObject pages = new JSONObject(object.getString("pages"));
        JSONArray array_member = new JSONArray(pages.getString("hydra:member"));
        JSONArray array_verses = new JSONArray(array_member.getJSONObject(0).getString("verses"));
        boolean notFoundInPage = false; //true when the page was searched without a match

        for (int i = 0; i < array_verses.length(); i++) {
            JSONObject jsnotis = array_verses.getJSONObject(i);

            // When status_play_surah is "0" the key uses SurahFragment.surah_id. Any other value
            // uses current_surah_id_play.
            if (status_play_surah.equals("0")) {
                if (jsnotis.getString("verseKey").equals(SurahFragment.surah_id + ":" + verseNumber)) {
                    declareLayoutBottom(jsnotis, array_verses);
                    notFoundInPage = false;
                    break;
                }
            } else {
                if (jsnotis.getString("verseKey").equals(current_surah_id_play + ":" + verseNumber)) {
                    declareLayoutBottom(jsnotis, array_verses);
                    notFoundInPage = false;
                    break;
                }
            }
            // The flag is set after every verse that does not match, and a match resets it and
            // breaks. So true after the loop means no match. With an empty verses array the loop
            // never runs, the flag stays false and no fallback call is made.
            notFoundInPage = true;
        }


        if (notFoundInPage) {
            // fall back to the first verse of the page
            if (status_play_surah.equals("0")) {
                declareLayoutBottom(array_verses.getJSONObject(0), array_verses);
            } else {
                declareLayoutBottom(array_verses.getJSONObject(0), array_verses);
            }
        }


        // The dialog is updated only when it exists and is currently showing.
        if (MushafAdapter.bottomDialogTranslation != null) {
            if (MushafAdapter.bottomDialogTranslation.isShowing()) {
                if (MushafAdapter.bottomDialogTranslation != null) {
                    // This uses the same no-match logic as the page search above.
                    boolean notFoundInDialog = false; //true when the page was searched without a match

                    for (int i = 0; i < array_verses.length(); i++) {
                        JSONObject jsnotis = array_verses.getJSONObject(i);
                        if (status_play_surah.equals("0")) {
                            if (jsnotis.getString("verseKey").equals(SurahFragment.surah_id + ":" + verseNumber)) {
                                MushafAdapter.showDialogTranslation(jsnotis, MushafAdapter.bottomDialog, SurahFragment.surah_id);
                                notFoundInDialog = false;
                                break;
                            }
                            notFoundInDialog = true;

                        } else {
                            if (jsnotis.getString("verseKey").equals(current_surah_id_play + ":" + verseNumber)) {
                                MushafAdapter.showDialogTranslation(jsnotis, MushafAdapter.bottomDialog, current_surah_id_play);
                                notFoundInDialog = false;
                                break;
                            }
                            notFoundInDialog = true;
                        }
                    }


                    if (notFoundInDialog) {
                        // fall back to the first verse of the page

                        if (status_play_surah.equals("0")) {
                            MushafAdapter.showDialogTranslation(array_verses.getJSONObject(0), MushafAdapter.bottomDialog, SurahFragment.surah_id);
                        } else {
                            MushafAdapter.showDialogTranslation(array_verses.getJSONObject(0), MushafAdapter.bottomDialog, current_surah_id_play);
                        }
                    }

                }
            }
        }

    }


}
