package com.pelsavik.app.Activity.Main.HomeFragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.pelsavik.app.Adapter.SurahAdapterSurahFragment;
import com.pelsavik.app.Adapter.SurahFragmentAdapter;
import com.pelsavik.app.Class.DialogCaller;
import com.pelsavik.app.Class.LoadingDialog;
import com.pelsavik.app.Common.PreferenceLastReadPosition;
import com.pelsavik.app.Common.PreferenceManagerReciter;
import com.pelsavik.app.Common.PreferenceManagerTranslation;
import com.pelsavik.app.R;
import com.pelsavik.app.Service.AlQuranPlayerService;
import com.pelsavik.app.Url.Url;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

    /**
     * All state in this fragment is static, so every instance shares one set of players, views and
     * flags, and the held Context, Activity and views must be reassigned whenever the fragment is
     * recreated.
     */
    public class SurahFragment extends Fragment {
    public static PreferenceManagerReciter sessionReciter;
    public static JSONArray array_surah;
    @SuppressLint("StaticFieldLeak")
    public static SurahFragmentAdapter surahFragmentAdapter;
    int i = 0;
    public static int surah_length = 0;
    public static double start_surah = 0.0;
    public static double end_surah = 0.0;

    @SuppressLint("StaticFieldLeak")
    public static SurahAdapterSurahFragment mAdapter;
    public static String surah_id = "1";
    public static double count_global = 0.0;
    /**
     * Playback flags use the strings "0" for stopped and "1" for playing.
     */
    public static String status_play_surah = "0";
    public static String reciter_translation_id = "";
    public static double count_surah_read = 0;
    /**
     * Holds the start time of the last verse that was scrolled to; it starts at -1 so that the
     * first verse always counts as a change.
     */
    public static double start_surah_11 = -1;
    public static int surah_length_counting = 0;
    @SuppressLint("StaticFieldLeak")
    public static Context surahFrgmntCtx;
    @SuppressLint("StaticFieldLeak")
    public static Switch translation_button;
    public static String status_play_translation = "0";
    public static double start_surah_1 = 0.0;
    public static double end_surah_1 = 0.0;
    /**
     * -1 means no verse jump has been requested.
     */
    public static int miles_seekTos = -1;
    public static String sub_lan = "";
    public static PreferenceManagerTranslation sessionTranslation;
    //exoplayer
    public static SimpleExoPlayer exoPlayer;
    //exolpayer_translation
    public static SimpleExoPlayer exoPlayer_translation;
    public static String mp3_translation;
    /**
     * Index of the verse currently playing, or -1 when none is.
     */
    public static int position_play = -1;
    public static SimpleExoPlayer exoPlayer_translator;
    public static boolean isPreparing_translator_v2 = false;
    public static String reciter_id = "1";
    public static int surah_length_temp_counting = 0;
    @SuppressLint("StaticFieldLeak")
    public static ImageView imageView_play;
    public static boolean isPreparingDua = false;

    @SuppressLint("StaticFieldLeak")
    public static Activity activityyyyy;
    @SuppressLint("StaticFieldLeak")
    public static TextView textView_surah;
    public static int click_last_read = 0;
    @SuppressLint("StaticFieldLeak")
    public static RecyclerView recylerview_surah;
    public static boolean status_scroll = true;

    @SuppressLint("StaticFieldLeak")
    public static LoadingDialog loadingDialog;

    public static String status_play_translation_only = "0";

    public static CountDownTimer timer_translation, timer;

    /**
     * Stops any AlquranFragment playback, fetches the translation audio for the surah and plays it
     * through a newly created exoPlayer_translation.
     */
    public static void getTranslaterMp3V2(String id_surah) {
        // Any playback in AlquranFragment is stopped and its UI reset first, so the two screens
        // never play audio at the same time.
        if (!AlquranFragment.status_play_surah.equals("0")) {
            surahFrgmntCtx.stopService(new Intent(surahFrgmntCtx, AlQuranPlayerService.class));
            AlquranFragment.status_play_surah = "0";
            AlquranFragment.current_play_position = -1;
            AlquranFragment.surah_play_right_now = -1;
            AlquranFragment.exoPlayer.stop();
            AlquranFragment.seekBar.setProgress(0);
            Drawable img = surahFrgmntCtx.getResources().getDrawable(R.drawable.icon_play);
            AlquranFragment.imageView_play_pause.setImageDrawable(img);
            AlquranFragment.mAdapter.notifyDataSetChanged();

            if (AlquranFragment.yourCountDownTimer != null) {
                AlquranFragment.yourCountDownTimer.cancel();
                AlquranFragment.textView_begining.setText("00:00");

            }
        }

        JSONObject jsonobj = new JSONObject();
        // Only page 1 is requested, so at most 300 translation entries come back.
        JsonObjectRequest stringRequest = new JsonObjectRequest(Request.Method.GET, Url.url_pelsavik_app + "quran/translations/recitations/" + reciter_translation_id + "/quran_surahs_translation_recitations?quranSurah=" + id_surah + "&page=1" + "&itemsPerPage=300", jsonobj, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    JSONArray array = new JSONArray(response.getString("hydra:member"));
                    // An empty member list means no translation audio exists for this surah, so
                    // the play state and icon are reset before the message is shown.
                    if (array.length() == 0) {
                        status_play_surah = "0";
                        Drawable img = surahFrgmntCtx.getResources().getDrawable(R.drawable.icon_small_play);
                        imageView_play.setImageDrawable(img);
                        loadingDialog.dismiss();
                        DialogCaller.showDialogError(activityyyyy, "Audio Translation for this surah is not available at this moment. Stay tuned!");
                    } else {
                        loadingDialog.dismiss();
                        // Each pass overwrites mp3_translation, so after the loop it holds the
                        // contentUrl of the last entry.
                        for (int x = 0; x < array.length(); x++) {
                            JSONObject jsonobject = array.getJSONObject(x);
                            mp3_translation = jsonobject.getString("contentUrl");
                        }

                        // The previous translation player is released before it is replaced, so
                        // its resources are freed.
                        if (exoPlayer_translation != null) {
                            exoPlayer_translation.release();
                        }

                        TrackSelector trackSelectorDef = new DefaultTrackSelector();
                        LoadControl loadControl = new DefaultLoadControl();

                        exoPlayer_translation = ExoPlayerFactory.newSimpleInstance(surahFrgmntCtx, trackSelectorDef, loadControl);

                        // Produces DataSource instances through which media data is loaded.
                        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory

                                (surahFrgmntCtx, Util.getUserAgent(surahFrgmntCtx, "audioplayer"), null);
                        ExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
                        MediaSource mediaSource = new ExtractorMediaSource(Uri.parse(mp3_translation), dataSourceFactory, extractorsFactory, null, null);
                        exoPlayer_translation.addListener(eventListener_translation);
                        // The flag is raised before prepare(), so it is already set when the
                        // player starts reporting state changes.
                        isPreparing_translator_v2 = true;
                        exoPlayer_translation.prepare(mediaSource);
                        // Playback starts on its own as soon as enough media has buffered.
                        exoPlayer_translation.setPlayWhenReady(true);
                    }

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

        int socketTimeout = 0;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        // Every call creates its own RequestQueue.
        RequestQueue queue = Volley.newRequestQueue(surahFrgmntCtx);
        queue.add(stringRequest);
    }

    /**
     * Checks whether translation audio exists for the surah, then saves the result under the
     * current language and updates the translation switch.
     */
    private void getTranslaterMp3CheckStatus(String id_surah) {
        JSONObject jsonobj = new JSONObject();
        JsonObjectRequest stringRequest = new JsonObjectRequest(Request.Method.GET, Url.url_pelsavik_app + "quran/translations/recitations/" + reciter_translation_id + "/quran_surahs_translation_recitations?quranSurah=" + id_surah + "&page=1" + "&itemsPerPage=300", jsonobj, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    JSONArray array = new JSONArray(response.getString("hydra:member"));
                    if (array.length() == 0) {
                        DialogCaller.showDialogError(activityyyyy, "Audio Translation for this surah is not available at this moment. Stay tuned!");
                        translation_button.setChecked(false);
                        // Only "ms", "en", "id", "ta" and "zh" are handled; for any other language
                        // code the saved translation setting is left unchanged.
                        if (sub_lan.equals("ms")) {
                            sessionTranslation.createLoginSession("0", "Malay Language", "ms");
                        }
                        if (sub_lan.equals("en")) {
                            sessionTranslation.createLoginSession("0", "English Language", "en");
                        }
                        if (sub_lan.equals("id")) {
                            sessionTranslation.createLoginSession("0", "Indonesian Language", "id");
                        }
                        if (sub_lan.equals("ta")) {
                            sessionTranslation.createLoginSession("0", "Tamil Language", "ta");
                        }
                        if (sub_lan.equals("zh")) {
                            sessionTranslation.createLoginSession("0", "Chinese Language", "zh");
                        }

                    } else {
                        // status_play_translation is set only when audio exists; the empty branch
                        // turns off the switch but does not change this field.
                        status_play_translation = "1";
                        if (sub_lan.equals("ms")) {
                            sessionTranslation.createLoginSession("1", "Malay Language", "ms");
                        }
                        if (sub_lan.equals("en")) {
                            sessionTranslation.createLoginSession("1", "English Language", "en");
                        }
                        if (sub_lan.equals("id")) {
                            sessionTranslation.createLoginSession("1", "Indonesian Language", "id");
                        }
                        if (sub_lan.equals("ta")) {
                            sessionTranslation.createLoginSession("1", "Tamil Language", "ta");
                        }
                        if (sub_lan.equals("zh")) {
                            sessionTranslation.createLoginSession("1", "Chinese Language", "zh");
                        }
                    }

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

        int socketTimeout = 0;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        RequestQueue queue = Volley.newRequestQueue(surahFrgmntCtx);
        queue.add(stringRequest);
    }

    /**
     * Stops any AlquranFragment playback, then fetches the recitation of one surah by the current
     * reciter_id and plays it through exoPlayer.
     */
    private static void PlaySurahV2(String surah_postition) {
        // Any playback in AlquranFragment is stopped and its UI reset first, so the two screens
        // never play audio at the same time.
        if (!AlquranFragment.status_play_surah.equals("0")) {
            surahFrgmntCtx.stopService(new Intent(surahFrgmntCtx, AlQuranPlayerService.class));
            AlquranFragment.status_play_surah = "0";
            AlquranFragment.current_play_position = -1;
            AlquranFragment.surah_play_right_now = -1;
            AlquranFragment.exoPlayer.stop();
            AlquranFragment.seekBar.setProgress(0);
            Drawable img = surahFrgmntCtx.getResources().getDrawable(R.drawable.icon_play);
            AlquranFragment.imageView_play_pause.setImageDrawable(img);
            AlquranFragment.mAdapter.notifyDataSetChanged();

            if (AlquranFragment.yourCountDownTimer != null) {
                AlquranFragment.yourCountDownTimer.cancel();
                AlquranFragment.textView_begining.setText("00:00");

            }
        }

        JSONObject jsonobj = new JSONObject();
        JsonObjectRequest stringRequest = new JsonObjectRequest(Request.Method.GET, Url.url_pelsavik_app + "quran/recitations/surahs?quranRecitation=" + reciter_id + "&quranSurah=" + surah_postition, jsonobj, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                try {
                    JSONArray array = new JSONArray(response.getString("hydra:member"));
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonobject = array.getJSONObject(i);
                        String alternative_content_url = jsonobject.getString("alternativeContentUrl");
                        // org.json returns JSON null from getString as the text "null", so this
                        // falls back to contentUrl when there is no alternative URL.
                        if (alternative_content_url.equals("null")) {
                            alternative_content_url = jsonobject.getString("contentUrl");
                        }

                        JSONObject quran_surah = new JSONObject(jsonobject.getString("quranSurah"));

                        // Each entry releases the player created for the previous one, so with
                        // several entries the player left running belongs to the last entry.
                        if (exoPlayer != null) {
                            exoPlayer.release();
                        }

                        TrackSelector trackSelectorDef = new DefaultTrackSelector();
                        LoadControl loadControl = new DefaultLoadControl();

                        exoPlayer = ExoPlayerFactory.newSimpleInstance(surahFrgmntCtx, trackSelectorDef, loadControl);

                        // Produces DataSource instances through which media data is loaded.
                        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory

                                (surahFrgmntCtx, Util.getUserAgent(surahFrgmntCtx, "audioplayer"), null);
                        // Produces Extractor instances for parsing the media data.
                        ExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
                        // This is the MediaSource representing the media to be played.
                        MediaSource mediaSource = new ExtractorMediaSource(Uri.parse(alternative_content_url), dataSourceFactory, extractorsFactory, null, null);
                        // Prepare the player with the source.


                        exoPlayer.addListener(eventListener_dua);

                        // The flag is raised before prepare(), so it is already set when the
                        // player starts reporting state changes.
                        isPreparingDua = true;
                        exoPlayer.prepare(mediaSource);
                        exoPlayer.setPlayWhenReady(true);
                    }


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

        int socketTimeout = 0;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        RequestQueue queue = Volley.newRequestQueue(surahFrgmntCtx);
        queue.add(stringRequest);
    }


    /**
     * Loads the recitation and translation timings of the current verse into the static fields and
     * saves it as the last-read position.
     */
    private static void playSurahRollTranslation(final String id_surah) {
        try {
                // A value other than -1 is a requested verse index to jump to; -1 means playback
                // continues from surah_length_counting.
                if (miles_seekTos!=-1){
                    int current_index = miles_seekTos;
                    surah_length_counting = current_index;
                    // array_surah always holds one element, which is the verse array stored by
                    // playSurahRollTranslationGetDataOnly2, so index 0 is the list of verses.
                    JSONObject object = array_surah.getJSONArray(0).getJSONObject(miles_seekTos);
                    JSONObject recitation_object = new JSONObject(object.getString("recitation"));
                    start_surah = Double.parseDouble(recitation_object.getString("startMiliseconds"));
                    end_surah = Double.parseDouble(recitation_object.getString("endMiliseconds"));

                    JSONObject translation_recitation_object = new JSONObject(object.getString("translationRecitation"));
                    start_surah_1 = Double.parseDouble(translation_recitation_object.getString("startMiliseconds"));
                    end_surah_1 = Double.parseDouble(translation_recitation_object.getString("endMiliseconds"));

                    PreferenceLastReadPosition sessionlastread = new PreferenceLastReadPosition(surahFrgmntCtx);
                    // The mode saved with the last-read position is "2" for translation only, "1"
                    // for recitation plus translation and "0" for recitation only.
                    if (status_play_translation_only.equals("1")) {
                        // On a jump, the third value saved is the verse number; the sequential
                        // branch saves the list index there instead.
                        sessionlastread.createLoginSession(textView_surah.getText().toString(), surah_id, object.getString("verseNumber"), object.getString("verseNumber"), recitation_object.getString("startMiliseconds"), "2", translation_recitation_object.getString("startMiliseconds"));
                    } else {
                        if (status_play_translation.equals("1")) {
                            sessionlastread.createLoginSession(textView_surah.getText().toString(), surah_id, object.getString("verseNumber"), object.getString("verseNumber"), recitation_object.getString("startMiliseconds"), "1", translation_recitation_object.getString("startMiliseconds"));
                        } else {
                            sessionlastread.createLoginSession(textView_surah.getText().toString(), surah_id, object.getString("verseNumber"), object.getString("verseNumber"), recitation_object.getString("startMiliseconds"), "0", translation_recitation_object.getString("startMiliseconds"));
                        }
                    }
                    position_play = miles_seekTos;
                }else{
                    JSONArray array = array_surah.getJSONArray(0);
                    surah_length = array.length();
                    // Only reads a verse while the index is inside the list and recitation is
                    // marked as playing ("1").
                    if (surah_length_counting < surah_length && status_play_surah.equals("1")) {
                        // Runs exactly once, for the verse at index surah_length_counting.
                        for (int i = surah_length_counting; i < surah_length_counting + 1; i++) {
                            JSONObject object = array.getJSONObject(i);
                            JSONObject recitation_object = new JSONObject(object.getString("recitation"));
                            start_surah = Double.parseDouble(recitation_object.getString("startMiliseconds"));
                            end_surah = Double.parseDouble(recitation_object.getString("endMiliseconds"));

                            PreferenceLastReadPosition sessionlastread = new PreferenceLastReadPosition(surahFrgmntCtx);


                            if (status_play_translation_only.equals("1")) {
                                JSONObject translation_recitation_object = new JSONObject(object.getString("translationRecitation"));
                                sessionlastread.createLoginSession(textView_surah.getText().toString(), surah_id, String.valueOf(surah_length_counting), object.getString("verseNumber"), recitation_object.getString("startMiliseconds"), "2", translation_recitation_object.getString("startMiliseconds"));
                            } else {
                                if (status_play_translation.equals("1")) {
                                    JSONObject translation_recitation_object = new JSONObject(object.getString("translationRecitation"));
                                    sessionlastread.createLoginSession(textView_surah.getText().toString(), surah_id, String.valueOf(surah_length_counting), object.getString("verseNumber"), recitation_object.getString("startMiliseconds"), "1", translation_recitation_object.getString("startMiliseconds"));
                                } else {
                                    JSONObject translation_recitation_object = new JSONObject(object.getString("translationRecitation"));
                                    sessionlastread.createLoginSession(textView_surah.getText().toString(), surah_id, String.valueOf(surah_length_counting), object.getString("verseNumber"), recitation_object.getString("startMiliseconds"), "0", translation_recitation_object.getString("startMiliseconds"));
                                }
                            }
                            position_play = i;
                        }
                    }
                }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the translation timing of the current verse, scrolls the list to it, and ends all
     * playback once the counter passes the last verse.
     */
    private static void playSurahRollTranslationV2(final String id_surah) {
        try {
            JSONArray array = array_surah.getJSONArray(0);
            surah_length = array.length();
            if (surah_length_counting < surah_length) {
                if (status_play_surah.equals("1")) {
                    // Runs exactly once, for the verse at index surah_length_counting.
                    for (int i = surah_length_counting; i < surah_length_counting + 1; i++) {
                        JSONObject object = array.getJSONObject(i);
                        // This reads translationRecitation, so the timings go into start_surah_1
                        // and end_surah_1 rather than start_surah and end_surah.
                        JSONObject recitation_object = new JSONObject(object.getString("translationRecitation"));

                        // fall back to "start"/"end" when the millisecond values are missing
                        if (recitation_object.getString("startMiliseconds").equals("null") || recitation_object.getString("startMiliseconds").equals(null)) {
                            start_surah_1 = Double.parseDouble(recitation_object.getString("start"));
                            end_surah_1 = Double.parseDouble(recitation_object.getString("end"));
                        } else {
                            start_surah_1 = Double.parseDouble(recitation_object.getString("startMiliseconds"));
                            end_surah_1 = Double.parseDouble(recitation_object.getString("endMiliseconds"));
                        }

                        if (start_surah_11 != start_surah_1) {
                            // Scrolling and the adapter refresh run only when the verse start time
                            // changes, not on every call while the same verse is playing.
                            start_surah_11 = start_surah_1;
                            if (status_scroll) {
                                // This cast assumes the list was given a LinearLayoutManager.
                                LinearLayoutManager lm = (LinearLayoutManager) recylerview_surah.getLayoutManager();
                                lm.scrollToPositionWithOffset(i, 0);
                                Handler refresh = new Handler();
                                // The refresh is posted 100 ms after the scroll, on the Looper of
                                // the calling thread, so this method must be called from a thread
                                // that has a Looper.
                                refresh.postDelayed(new Runnable() {
                                    public void run() {
                                        surahFragmentAdapter.notifyDataSetChanged();
                                    }
                                }, 100);
                            }
                        }
                        position_play = i;
                    }
                }
            } else if (surah_length_counting > surah_length) {
                // Seeking to the end before stop(true) leaves the translation player at its end
                // position, and stop(true) also resets the media source.
                exoPlayer_translator.seekTo(exoPlayer_translator.getDuration());
                exoPlayer_translator.stop(true);
                exoPlayer.stop(true);
                click_last_read = 0;
                position_play = -1;
                count_surah_read = 0;
                count_global = 0;
                status_play_surah = "0";
                surah_length_counting = 0;
                surah_length_temp_counting = 0;
                surahFragmentAdapter.notifyDataSetChanged();
                // Both timers must already have been created by the time the end of the surah is
                // reached.
                timer.cancel();
                timer_translation.cancel();
                Drawable img = surahFrgmntCtx.getResources().getDrawable(R.drawable.icon_small_play);
                imageView_play.setImageDrawable(img);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the verse list with timings for a surah in the language sub_lan, using the saved
     * reciter or "1" when none is saved.
     */
    public static void playSurahRollTranslationGetDataOnly2(String id_surah, String translation_sub_id) {
        HashMap<String, String> user_reviter = sessionReciter.getUserDetails();
        String reviter_id_local = "1";
        if (user_reviter.get("key") != null) {
            reviter_id_local = user_reviter.get("key");
        }

        JSONObject jsonobj = new JSONObject();
        JsonObjectRequest stringRequest = new JsonObjectRequest(Request.Method.GET, Url.url_pelsavik_app + "quran/surahs/verses/format_for_apps?quranRecitationId=" + reviter_id_local + "&surahNumber=" + id_surah + "&languageCode=" + sub_lan, jsonobj, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The loading dialog is dismissed before parsing, so it closes even when the
                // response cannot be parsed.
                loadingDialog.dismiss();
                try {
                    JSONArray array = new JSONArray(response.getString("hydra:member"));
                    // Any earlier verse data is replaced; the new list is wrapped as the only
                    // element, matching the getJSONArray(0) reads.
                    array_surah = new JSONArray();
                    array_surah.put(array);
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
        int socketTimeout = 0;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        RequestQueue queue = Volley.newRequestQueue(surahFrgmntCtx);
        queue.add(stringRequest);
    }

}
