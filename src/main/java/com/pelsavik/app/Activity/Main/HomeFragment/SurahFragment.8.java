package com.pelsavik.app.Activity.Main.HomeFragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.Activity.Main.ui.Radio.RadioActivity;
import com.pelsavik.app.Activity.Main.ui.SurahGlobalSearch.GlobalSearchActivity;
import com.pelsavik.app.Adapter.SurahFragmentAdapter;
import com.pelsavik.app.Class.LoadingDialog;
import com.pelsavik.app.Class.SurahFragmentClass;
import com.pelsavik.app.Class.SwipeHelperV2;
import com.pelsavik.app.Common.PreferenceBookmark;
import com.pelsavik.app.Common.PreferenceLastReadPosition;
import com.pelsavik.app.R;
import com.pelsavik.app.Service.RadioService;
import com.pelsavik.app.Url.Url;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared state for the surah reader is held in static fields, so the adapter callbacks, the
 * players and other screens all read and write one copy.
 */
public class SurahFragment extends Fragment {

    /**
     * Treated as seconds: every seek passes count_global * 1000 to ExoPlayer, which takes
     * milliseconds.
     */
    public static double count_global;
    public static double count_surah_read;
    public static SimpleExoPlayer exoPlayer;
    public static SimpleExoPlayer exoPlayer_translator;
    public static Handler handler;
    public static JSONArray jsonArraySelectableTextHelper;
    public static LoadingDialog loadingDialog;

    public static List<SurahFragmentClass> menuList;
    public static SurahFragmentAdapter surahFragmentAdapter;
    // Context of activity/fragment
    public static Context surahFrgmntCtx;
    public static RecyclerView recylerview_surah;

    public static ImageView imageView_play;

    /**
     * "1" shows the pause icon and "2" the play icon once verses load; "0" leaves the icon as it
     * is.
     */
    public static String status_play_surah = "0";
    public static String status_play_translation = "0";

    /**
     * When "1", a tap takes its position from the verse's translation timing instead of its
     * recitation timing.
     */
    public static String status_play_translation_only = "0";


    public static boolean isPreparing = false;

    public static boolean isPreparing_translator_v2 = false;

    public static String reciter_id = "1";
    public static boolean status_click_play_surah;
    public static boolean status_scroll = true;
    public static String sub_lan = "";
    public static String surah_id = "1";
    public static int surah_length;
    public static int surah_length_counting;
    public static int textSizeSurah;
    public static int textSizeTranslation;
    public static CountDownTimer timer;
    public static CountDownTimer timer_translation;


    /**
     * -1 means no bookmark jump is pending; any other value is a row index, consumed once after
     * the next load.
     */
    public static int bookmark_click = -1;
    /**
     * "" means no search jump; "yes_depan" scrolls to position_play, and any other value scrolls
     * to GlobalSearchActivity.verse_number.
     */
    public static String search_or_not = "";
    public static String from_quran_mushaf = "no";



    /**
     * Row index of the verse to scroll to or highlight; -1 means none.
     */
    public static int position_play = -1;

    public static SwipeHelperV2 swipeHelper;

    int i = 0;




    /**
     * Rebuilds the verse list and adapter for surah id, then fetches the verses with their
     * recitation and translation timings for reciter_id and sub_lan. recylerview_surah,
     * surahFrgmntCtx, loadingDialog, imageView_play and swipeHelper must be set before the call.
     */
    public static void getSurahTranslationV2(String id){


        menuList = new ArrayList<>();
        menuList.clear();

        // The adapter is attached to the empty list now and filled when the response arrives.
        surahFragmentAdapter = new SurahFragmentAdapter(recylerview_surah, menuList, surahFrgmntCtx, new SurahFragmentAdapter.onClickJobByMonth() {

            @Override
            public void onClick(SurahFragmentClass sk) {

                // Radio playback is stopped first so that only one audio source plays once the
                // tapped verse starts.
                if(!RadioActivity.status_play_radio.equals("0")){

                    RadioActivity.lottieAnimationView_wave.cancelAnimation();
                    RadioActivity.lottieAnimationView_wave2.cancelAnimation();
                    RadioActivity.status_play_radio = "0";
                    surahFrgmntCtx.stopService(new Intent(surahFrgmntCtx, RadioService.class));

                    RadioActivity.exoPlayer.stop();
                    RadioService.hanlder.removeMessages(0);



                }

                // Hadith playback is stopped for the same reason, and its read counter is reset.
                if(HadithDetailsFragment.status_play_hadis){

                    HadithDetailsFragment.playHadis.stop();
                    HadithDetailsFragment.status_play_hadis = false;
                    if (HadithDetailsFragment.yourCountDownTimer != null) HadithDetailsFragment.yourCountDownTimer.cancel();

                    // ✅ Reset the variable
                    HadithDetailsFragment.count_surah_read = 0;



                }



                status_scroll = true;

                // Clears the highlight on the previously tapped row before the new verse starts.
                if (SurahFragmentAdapter.click_position != -1) {
                    menuList.get(SurahFragmentAdapter.click_position).setStatus(false);
                    surahFragmentAdapter.notifyDataSetChanged();
                }

                // Surah audio is already playing: restart from the tapped verse without starting a
                // new player.
                if (status_play_surah.equals("1")) {


                    // "0" means the combined recitation-plus-translation mode is off.
                    if(status_play_translation.equals("0")){

                        if(status_play_translation_only.equals("1")){

                            loadingDialog.show();
                            // Drops pending what=0 messages on handler so the earlier position
                            // does not keep advancing after the restart.
                            handler.removeMessages(0);
                            count_surah_read = Double.parseDouble(sk.getTranslation_start());
                            // Seeks one unit ahead of the verse start, e.g. a start of "12" gives
                            // count_global 11 and a seek to 11000 ms.
                            count_global = Double.parseDouble(sk.getTranslation_start()) - 1;

                            playSurahRollTranslationGetDataOnly2(surah_id, reciter_id);

                            status_click_play_surah = true;


                            Drawable drawable = surahFrgmntCtx.getResources().getDrawable(R.drawable.icon_small_pause);


                            imageView_play.setImageDrawable(drawable);


                            loadingDialog.show();
                            status_play_surah = "1";


                            // Marks the translation player as preparing so the seek is handled as
                            // a fresh start.
                            isPreparing_translator_v2 = true;

                            // The seek happens only if a player already exists.
                            if(exoPlayer != null){
                                exoPlayer.seekTo((long) (count_global * 1000));
                            }

                            // The old countdown is cancelled so it cannot fire with the previous
                            // position.
                            if (timer != null)
                            {
                                timer.cancel();
                            }

                        }
                        else{

                            loadingDialog.show();
                            handler.removeMessages(0);
                            count_surah_read = Double.parseDouble(sk.getStartTime());
                            count_global = Double.parseDouble(sk.getStartTime()) - 1;

                            playSurahRollTranslationGetDataOnly2(surah_id, reciter_id);

                            status_click_play_surah = true;


                            Drawable drawable = surahFrgmntCtx.getResources().getDrawable(R.drawable.icon_small_pause);


                            imageView_play.setImageDrawable(drawable);


                            status_play_surah = "1";


                            isPreparing = true;

                            if(exoPlayer != null){
                                exoPlayer.seekTo((long) (count_global * 1000));
                            }

                            if (timer != null)
                            {
                                timer.cancel();
                            }

                        }


                    }
                    else{

                        // Combined mode: both players and both timers are fully reset, then
                        // playback is restarted from the tapped verse.
                        position_play = -1;
                        count_surah_read = 0;
                        count_global = 0;
                        status_play_surah = "0";

                        if (exoPlayer != null){
                            exoPlayer.stop();
                        }

                        if (timer != null)
                        {
                            timer.cancel();
                        }

                        if (exoPlayer_translator != null){
                            exoPlayer_translator.stop();
                        }

                        if (timer_translation != null)
                        {
                            timer_translation.cancel();
                        }

                        status_click_play_surah = true;
                        // Unlike the other branches, no one is subtracted here, so playback begins
                        // exactly at the verse start.
                        count_global = Double.parseDouble(sk.getStartTime());
                        surah_length_counting = sk.getCurrent_size();

                        Drawable drawable = surahFrgmntCtx.getResources().getDrawable(R.drawable.icon_small_pause);
                        imageView_play.setImageDrawable(drawable);

                        loadingDialog.show();
                        status_play_surah = "1";

                        playSurahRollTranslationGetData(surah_id, reciter_id);
                    }


                }
                else if (!status_play_surah.equals("1")){

                    // Nothing is playing yet, so besides setting the position, a player is
                    // started.
                    if(status_play_translation.equals("0")){

                        if(status_play_translation_only.equals("1")){

                            handler.removeMessages(0);
                            Double.parseDouble(sk.getTranslation_start());
                            count_surah_read = Double.parseDouble(sk.getTranslation_start());
                            count_global = Double.parseDouble(sk.getTranslation_start()) - 1;

                            playSurahRollTranslationGetDataOnly2(surah_id, reciter_id);

                            status_click_play_surah = true;


                            Drawable drawable = surahFrgmntCtx.getResources().getDrawable(R.drawable.icon_small_pause);

                            imageView_play.setImageDrawable(drawable);


                            loadingDialog.show();
                            status_play_surah = "1";
                            // Starts the translation audio from count_global.
                            getTranslaterMp3V2(surah_id);
                        }
                        else{

                            handler.removeMessages(0);
                            Double.parseDouble(sk.getStartTime());
                            count_surah_read = Double.parseDouble(sk.getStartTime());
                            count_global = Double.parseDouble(sk.getStartTime()) - 1;

                            playSurahRollTranslationGetDataOnly2(surah_id, reciter_id);

                            status_click_play_surah = true;


                            Drawable drawable = surahFrgmntCtx.getResources().getDrawable(R.drawable.icon_small_pause);


                            imageView_play.setImageDrawable(drawable);


                            status_play_surah = "1";
                            // Starts the recitation audio from count_global.
                            PlaySurah(surah_id);
                        }

                    }
                    else{

                        position_play = -1;
                        count_surah_read = 0;
                        count_global = 0;
                        status_play_surah = "0";

                        if (exoPlayer != null){
                            exoPlayer.stop();
                        }

                        if (timer != null)
                        {
                            timer.cancel();
                        }

                        if (exoPlayer_translator != null){
                            exoPlayer_translator.stop();
                        }

                        if (timer_translation != null)
                        {
                            timer_translation.cancel();
                        }

                        status_click_play_surah = true;
                        count_global = Double.parseDouble(sk.getStartTime());
                        surah_length_counting = sk.getCurrent_size();

                        Drawable drawable = surahFrgmntCtx.getResources().getDrawable(R.drawable.icon_small_pause);
                        imageView_play.setImageDrawable(drawable);

                        loadingDialog.show();
                        status_play_surah = "1";

                        playSurahRollTranslationGetData(surah_id, reciter_id);
                    }

                }

            }


        });

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(surahFrgmntCtx, LinearLayoutManager.VERTICAL, false);
        recylerview_surah.setLayoutManager(mLayoutManager);
        recylerview_surah.setAdapter(surahFragmentAdapter);


        JSONObject jsonBody = new JSONObject();

        // The response lists the verses under "hydra:member", each with recitation and
        // translationRecitation timing objects.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, Url.url_pelsavik_app + "quran/surahs/verses/format_for_apps?quranRecitationId="+reciter_id+"&surahNumber="+ id + "&languageCode="+sub_lan, jsonBody, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                // Dismissed before parsing, so a JSON error cannot leave the dialog showing.
                loadingDialog.dismiss();

                JSONArray array1 = null;
                JSONArray array2 = null;
                try {
                    // Parsed twice so that jsonArraySelectableTextHelper is a separate array
                    // instance from the one read below.
                    array1 = new JSONArray(response.getString("hydra:member"));
                    array2 = new JSONArray(response.getString("hydra:member"));


                    jsonArraySelectableTextHelper = array2;



                    surah_length = array1.length();

                    for (int i = 0; i < array1.length(); i++) {
                        JSONObject jsonObject = array1.getJSONObject(i);


                        JSONObject object_recitation = new JSONObject(jsonObject.getString("recitation"));
                        JSONObject object_translation_recitation = new JSONObject(jsonObject.getString("translationRecitation"));




                        // The first argument is the row index i; bookmarks and the last-read
                        // position refer to verses by this index.
                        SurahFragmentClass surahFragmentClass = new SurahFragmentClass(i, jsonObject.getString("verseNumber"),jsonObject.getString("translatedText"), jsonObject.getString("text"),object_recitation.getString("startMiliseconds"),object_recitation.getString("endMiliseconds"),String.valueOf(textSizeSurah),String.valueOf(textSizeTranslation),object_translation_recitation.getString("startMiliseconds"),object_translation_recitation.getString("endMiliseconds"), false, id, false, jsonObject.getString("transliterationText"), false, "", jsonObject.getString("mushafPage"));
                        menuList.add(surahFragmentClass);

                    }

                    surahFragmentAdapter.notifyDataSetChanged();


                    // get data list bookmark di sharepreference
                    PreferenceBookmark preferenceBookmark = new PreferenceBookmark(surahFrgmntCtx);


                    // Bookmarks for every surah are stored as one JSON array; only entries whose
                    // surah_id matches id are marked.
                    if (preferenceBookmark.getUserDetails().get("KEY_BOOKMARK_LISTING") != null) {
                        String bookmark_listing = (String) preferenceBookmark.getUserDetails().get("KEY_BOOKMARK_LISTING");


                        JSONArray jsonArray = new JSONArray(bookmark_listing);

                        for (int q = 0; q < jsonArray.length(); q++) {
                            JSONObject object = jsonArray.getJSONObject(q);


                            if(object.getString("surah_id").equals(id)){
                                // "row" must be a valid index into menuList for this surah, or
                                // this throws an index error that the JSONException handler does
                                // not catch.
                                menuList.get(Integer.parseInt(object.getString("row"))).setStatus_bookmark(true);

                            }


                        }

                    }


                    // checking data di preferen last position ada tak data
                    PreferenceLastReadPosition preferenceLastReadPosition = new PreferenceLastReadPosition(surahFrgmntCtx);

                    // If a last-read entry exists, it is rewritten with the timings from this
                    // response so they match the current reciter and language.
                    if (preferenceLastReadPosition.getUserDetails().get("KEY_AYAT_ID") != null) {


                        // Bring value di preference
                        int ayat = Integer.parseInt((String) preferenceLastReadPosition.getUserDetails().get("KEY_AYAT"));
                        String surah_name = (String) preferenceLastReadPosition.getUserDetails().get("KEY_SURAH");
                        String status_playing = (String) preferenceLastReadPosition.getUserDetails().get("STATUS_PLAY");
                        // This local surah_id hides the static field only inside this block; the
                        // checks further down read the static field.
                        String surah_id = (String) preferenceLastReadPosition.getUserDetails().get("KEY_SURAH_ID");





                        // KEY_AYAT is used as a row index into this response, so it must be below
                        // surah_length.
                        JSONObject jsonObject = array1.getJSONObject(ayat);
                        JSONObject object_recitation = new JSONObject(jsonObject.getString("recitation"));
                        JSONObject object_translation_recitation = new JSONObject(jsonObject.getString("translationRecitation"));

                        preferenceLastReadPosition.createLoginSession(surah_name, surah_id, String.valueOf(ayat), jsonObject.getString("verseNumber"),object_recitation.getString("startMiliseconds"),status_playing,object_translation_recitation.getString("startMiliseconds"));

                    }




                    if (status_play_surah.equals("1")) {
                        Drawable drawable = surahFrgmntCtx.getResources().getDrawable(R.drawable.icon_small_pause);
                        imageView_play.setImageDrawable(drawable);

                    } else if (status_play_surah.equals("2")) {
                        Drawable drawable = surahFrgmntCtx.getResources().getDrawable(R.drawable.icon_small_play);
                        imageView_play.setImageDrawable(drawable);

                    }



                    // Applied once: the row is scrolled to and highlighted, and bookmark_click is
                    // reset afterwards.
                    if (bookmark_click != -1){

                        ((LinearLayoutManager)recylerview_surah.getLayoutManager()).scrollToPositionWithOffset(bookmark_click, 0);

                        position_play = bookmark_click;



                        // The rebind runs 100 ms after the scroll request so the highlight is
                        // applied once the new rows are laid out.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                surahFragmentAdapter.notifyDataSetChanged();
                                bookmark_click = -1;
                            }
                        }, 100);


                    }


                    if(!search_or_not.equals("")){

                        if (search_or_not.equals("yes_depan")) {

                            search_or_not = "";

                            // For surah "1" the target row is one less than for other surahs, e.g.
                            // position_play 5 scrolls to row 4 in surah 1 and row 5 elsewhere.
                            if (surah_id.equals("1")){

                                ((LinearLayoutManager)recylerview_surah.getLayoutManager()).scrollToPositionWithOffset(position_play - 1, 0);


                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {

                                        surahFragmentAdapter.notifyDataSetChanged();

                                    }
                                }, 100);

                            }
                            else{

                                ((LinearLayoutManager)recylerview_surah.getLayoutManager()).scrollToPositionWithOffset(position_play, 0);


                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {

                                        surahFragmentAdapter.notifyDataSetChanged();

                                    }
                                }, 100);

                            }

                        }
                        else{

                            search_or_not = "";

                            // verse_number must parse as an int; e.g. "5" selects row 4 in surah 1
                            // and row 5 in other surahs.
                            if (surah_id.equals("1")){

                                ((LinearLayoutManager)recylerview_surah.getLayoutManager()).scrollToPositionWithOffset(Integer.parseInt(GlobalSearchActivity.verse_number) - 1, 0);

                                position_play = Integer.parseInt(GlobalSearchActivity.verse_number) - 1;

                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {

                                        surahFragmentAdapter.notifyDataSetChanged();

                                    }
                                }, 100);
                            }
                            else{

                                ((LinearLayoutManager)recylerview_surah.getLayoutManager()).scrollToPositionWithOffset(Integer.parseInt(GlobalSearchActivity.verse_number), 0);

                                position_play = Integer.parseInt(GlobalSearchActivity.verse_number);

                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {

                                        surahFragmentAdapter.notifyDataSetChanged();

                                    }
                                }, 100);


                            }

                        }


                    }

                    // The flag is reset first so the jump to position_play happens only once.
                    if (from_quran_mushaf.equals("yes")){

                        from_quran_mushaf = "no";

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {


                                ((LinearLayoutManager)recylerview_surah.getLayoutManager()).scrollToPositionWithOffset(position_play, 0);


                                surahFragmentAdapter.notifyDataSetChanged();


                            }
                        }, 100);


                    }


                    // Same one-shot jump as above, triggered by the main activity's search flag.
                    if (!MainActivityV2.search_or_not.equals("")){
                        MainActivityV2.search_or_not = "";

                        if (surah_id.equals("1")){

                            ((LinearLayoutManager)recylerview_surah.getLayoutManager()).scrollToPositionWithOffset(Integer.parseInt(GlobalSearchActivity.verse_number) - 1, 0);

                            position_play = Integer.parseInt(GlobalSearchActivity.verse_number) - 1;

                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    surahFragmentAdapter.notifyDataSetChanged();

                                }
                            }, 100);
                        }
                        else{

                            ((LinearLayoutManager)recylerview_surah.getLayoutManager()).scrollToPositionWithOffset(Integer.parseInt(GlobalSearchActivity.verse_number), 0);

                            position_play = Integer.parseInt(GlobalSearchActivity.verse_number);

                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    surahFragmentAdapter.notifyDataSetChanged();

                                }
                            }, 100);


                        }


                    }


                    // Swipe handling is attached only after the rows exist.
                    swipeHelper.attachSwipe();

                } catch (JSONException e) {
                    // On a parse error, rows added before the failure stay in menuList, and none
                    // of the scroll or bookmark steps run.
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

        // Created but never applied to the request
        new DefaultRetryPolicy(0, -1, 1.0F);
        // A new request queue is created on every call.
        Volley.newRequestQueue(surahFrgmntCtx).add(jsonObjectRequest);

    }

}
