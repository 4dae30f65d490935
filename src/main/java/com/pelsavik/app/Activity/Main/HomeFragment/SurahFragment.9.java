package com.pelsavik.app.Activity.Main.HomeFragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.widget.ImageView;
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
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.squareup.picasso.Picasso;
import com.pelsavik.app.Adapter.ReciterAdapterSurah;
import com.pelsavik.app.Adapter.SurahAdapterSurahFragment;
import com.pelsavik.app.Adapter.SurahFragmentAdapter;
import com.pelsavik.app.Class.DialogCaller;
import com.pelsavik.app.Class.LoadingDialog;
import com.pelsavik.app.Class.ReciterClass;
import com.pelsavik.app.Common.PreferenceLanguage;
import com.pelsavik.app.Common.PreferenceLastReadPosition;
import com.pelsavik.app.Common.PreferenceManagerReciter;
import com.pelsavik.app.R;
import com.pelsavik.app.Service.AlQuranPlayerService;
import com.pelsavik.app.ShareClass;
import com.pelsavik.app.Url.Url;

import de.hdodenhof.circleimageview.CircleImageView;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment whose state lives in static fields, so the static methods can reach it. surahFrgmntCtx
 * must be set before any of them runs.
 */
public class SurahFragment extends Fragment {

    public static int surah_length;
    public static JSONArray array_surah;
    /**
     * Current playback time in milliseconds, compared with the verse startMiliseconds and
     * endMiliseconds.
     */
    public static double count_global;
    public static SurahAdapterSurahFragment mAdapter;
    public static ReciterAdapterSurah reciterAdapter;
    /**
     * The status flags are strings: "1" means on and "0" means off.
     */
    public static String status_play_surah = "0";
    /**
     * -1 means no verse has been scrolled to yet.
     */
    public static double start_surah_11 = -1;
    public static String status_play_translation = "0";
    public static String status_play_translation_only = "0";
    public static String sub_lan = "";
    public static LoadingDialog loadingDialog;
    public static String reciter_translation_id = "";
    public static String mp3_translation;
    public static SurahFragmentAdapter surahFragmentAdapter;
    public static Context surahFrgmntCtx;
    public static SimpleExoPlayer exoPlayer, exoPlayer_translator;
    public static boolean isPreparing, isPreparing_translator;
    public static TextView textView_surah, textView_translation, textView_translation_dialog;
    public static Activity activityyyyy, activityV2;
    public static ImageView imageView_play;
    public static CircleImageView profile_translation, profile_translation_dialog;
    public static String reciter_id = "1";
    /**
     * Index of the verse being heard, or -1 before any match.
     */
    public static int position_play = -1;
    public static RecyclerView recylerview_surah;
    public static PreferenceManagerReciter sessionReciter;
    public static boolean status_scroll = true;
    public static String surah_id = "1";
    int i = 0;

    private static void PlaySurah(String surah_id) {
        // Any playback in AlquranFragment is stopped and its controls are reset first, so its
        // audio does not run alongside the player built below.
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
            // The timer may never have been started, so it is only cancelled and its label reset
            // when it exists.
            if (AlquranFragment.yourCountDownTimer != null) {
                AlquranFragment.yourCountDownTimer.cancel();
                AlquranFragment.textView_begining.setText("00:00");
            }
        }
        JSONObject jsonBody = new JSONObject();
        // Both the recitation and the surah go in the query string. The JSON body is empty.
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET, Url.url_pelsavik_app + "quran/recitations/surahs?quranRecitation=" + reciter_id + "&quranSurah=" + surah_id, jsonBody, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                String mp3_client = "";
                JSONArray jsonArray;
                try {
                    // The result list is under "hydra:member".
                    jsonArray = new JSONArray(response.getString("hydra:member"));
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObjectdetail = jsonArray.getJSONObject(i);
                        // org.json returns the text "null" for a JSON null, so this picks
                        // contentUrl when no alternative URL is set. The loop overwrites
                        // mp3_client on each pass, so only the last entry's URL is played.
                        mp3_client = jsonObjectdetail.getString("alternativeContentUrl").equals("null") ? jsonObjectdetail.getString("contentUrl") : jsonObjectdetail.getString("alternativeContentUrl");
                    }
                    {
                        // The old player is released before the reference is replaced. Otherwise
                        // it would keep its audio and resources with nothing left to stop it.
                        if (exoPlayer != null) {
                            exoPlayer.release();
                        }
                        DefaultTrackSelector trackSelector1 = new DefaultTrackSelector();
                        DefaultLoadControl loadControl = new DefaultLoadControl();
                        exoPlayer = ExoPlayerFactory.newSimpleInstance(surahFrgmntCtx, trackSelector1, loadControl);
                        DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(surahFrgmntCtx, Util.getUserAgent(surahFrgmntCtx, "audioplayer"), null);
                        ExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
                        MediaSource audioSource = new ExtractorMediaSource(Uri.parse(mp3_client), dataSourceFactory, extractorsFactory, null, null);
                        exoPlayer.addListener(eventListener);
                        // isPreparing is raised before prepare, so it is already set when the
                        // first state callback reaches the listener added above.
                        isPreparing = true;
                        exoPlayer.prepare(audioSource);
                        // Playback starts as soon as enough audio is buffered.
                        exoPlayer.setPlayWhenReady(true);
                    }

                } catch (JSONException e) {
                    // On malformed JSON no player is built, and the previous one, if any, is left
                    // as it was.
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
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json");

                return super.getHeaders();
            }

        };

        int socketTimeout = 0;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        RequestQueue queue = Volley.newRequestQueue(surahFrgmntCtx);
        queue.add(jsonObjReq);
    }

    /**
     * Called with count_global holding the current recitation time in milliseconds. Highlights,
     * scrolls to and saves the verse being heard.
     */
    public static void playSurahRoll(String position_key) {
        try {
            // The verse objects are the first element of array_surah.
            JSONArray jsonArray = array_surah.getJSONArray(0);
            surah_length = jsonArray.length();
            // Nothing is matched unless a surah is playing.
            if (status_play_surah.equals("1")) {
                for (int i = 0; i < surah_length; i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    JSONObject jsonSong = new JSONObject(jsonObject.getString("recitation"));
                    // A verse matches when its window holds the playback time, start exclusive and
                    // end inclusive: with windows 0–4000 and 4000–9000, a time of 4000 picks the
                    // first verse and 4001 the second. Exactly one verse should match a given
                    // time.
                    if (count_global > Double.parseDouble(jsonSong.getString("startMiliseconds"))) {
                        if (count_global <= Double.parseDouble(jsonSong.getString("endMiliseconds"))) {
                            double checkdobuel_count = Double.parseDouble(jsonSong.getString("endMiliseconds"));
                            // start_surah_11 keeps the start of the verse last scrolled to, so the
                            // scroll and list refresh happen once per verse rather than on every
                            // tick. Its initial -1 makes the first match always scroll.
                            if (start_surah_11 != Double.parseDouble(jsonSong.getString("startMiliseconds"))) {
                                start_surah_11 = Double.parseDouble(jsonSong.getString("startMiliseconds"));
                                // With status_scroll false the list is not moved, so the user can
                                // scroll freely during playback.
                                if (status_scroll) {
                                    ((LinearLayoutManager) recylerview_surah.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                                    // The delayed refresh runs after position_play has been set
                                    // below, so the redraw already sees the new verse index. It
                                    // must be posted from a thread with a Looper.
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            surahFragmentAdapter.notifyDataSetChanged();
                                        }
                                    }, 100);
                                }
                            }
                            // The code below runs on every tick that falls inside the verse, not
                            // only when the verse changes, so the saved position and the posted
                            // read repeat while the verse plays.
                            position_play = i;
                            PreferenceLastReadPosition preferenceLastReadPosition = new PreferenceLastReadPosition(surahFrgmntCtx);
                            // Checked before status_play_translation, so translation-only wins
                            // when both flags are "1". The mode is saved as "2", "1" or "0", next
                            // to the recitation start and the translation start.
                            if (status_play_translation_only.equals("1")) {
                                // Every branch parses translationRecitation. A verse without it
                                // throws, and the catch below ends the whole scan for this tick.
                                JSONObject jsonSong_translation = new JSONObject(jsonObject.getString("translationRecitation"));
                                preferenceLastReadPosition.createLoginSession(textView_surah.getText().toString(), surah_id, String.valueOf(i), jsonObject.getString("verseNumber"), jsonSong.getString("startMiliseconds"), "2", jsonSong_translation.getString("startMiliseconds"));
                            } else if (status_play_translation.equals("1")) {
                                JSONObject jsonSong_translation = new JSONObject(jsonObject.getString("translationRecitation"));
                                preferenceLastReadPosition.createLoginSession(textView_surah.getText().toString(), surah_id, String.valueOf(i), jsonObject.getString("verseNumber"), jsonSong.getString("startMiliseconds"), "1", jsonSong_translation.getString("startMiliseconds"));
                            } else {
                                JSONObject jsonSong_translation = new JSONObject(jsonObject.getString("translationRecitation"));
                                preferenceLastReadPosition.createLoginSession(textView_surah.getText().toString(), surah_id, String.valueOf(i), jsonObject.getString("verseNumber"), jsonSong.getString("startMiliseconds"), "0", jsonSong_translation.getString("startMiliseconds"));
                            }

                            // The read is posted only while ShareClass.status_countdown is false.
                            if (!ShareClass.status_countdown) {
                                try {
                                    ShareClass.postRead(surah_id, textView_surah.getText().toString(), jsonObject.getString("mushafPage"), sub_lan, jsonObject.getString("surahNumber") + ":" + jsonObject.getString("verseNumber"), jsonObject.getString("verseNumber"), activityV2);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same scan as playSurahRoll, but count_global is matched against the translation audio's
     * timing. The saved values are swapped back so the recitation start and the translation start
     * land in the same argument slots as in playSurahRoll. No read is posted here.
     */
    public static void playSurahRollTranslationv2(String position_key) {
        try {
            JSONArray jsonArray = array_surah.getJSONArray(0);
            surah_length = jsonArray.length();
            if (status_play_surah.equals("1")) {
                for (int i = 0; i < surah_length; i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    JSONObject jsonSong = new JSONObject(jsonObject.getString("translationRecitation"));
                    if (count_global > Double.parseDouble(jsonSong.getString("startMiliseconds"))) {
                        if (count_global <= Double.parseDouble(jsonSong.getString("endMiliseconds"))) {
                            double checkdobuel_count = Double.parseDouble(jsonSong.getString("endMiliseconds"));
                            if (start_surah_11 != Double.parseDouble(jsonSong.getString("startMiliseconds"))) {
                                start_surah_11 = Double.parseDouble(jsonSong.getString("startMiliseconds"));
                                if (status_scroll) {
                                    ((LinearLayoutManager) recylerview_surah.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            surahFragmentAdapter.notifyDataSetChanged();
                                        }
                                    }, 100);
                                }
                            }
                            position_play = i;
                            PreferenceLastReadPosition preferenceLastReadPosition = new PreferenceLastReadPosition(surahFrgmntCtx);
                            if (status_play_translation_only.equals("1")) {
                                JSONObject jsonSong_translation = new JSONObject(jsonObject.getString("recitation"));
                                preferenceLastReadPosition.createLoginSession(textView_surah.getText().toString(), surah_id, String.valueOf(i), jsonObject.getString("verseNumber"), jsonSong_translation.getString("startMiliseconds"), "2", jsonSong.getString("startMiliseconds"));
                            } else if (status_play_translation.equals("1")) {
                                JSONObject jsonSong_translation = new JSONObject(jsonObject.getString("recitation"));
                                preferenceLastReadPosition.createLoginSession(textView_surah.getText().toString(), surah_id, String.valueOf(i), jsonObject.getString("verseNumber"), jsonSong_translation.getString("startMiliseconds"), "1", jsonSong.getString("startMiliseconds"));
                            } else {
                                JSONObject jsonSong_translation = new JSONObject(jsonObject.getString("recitation"));
                                preferenceLastReadPosition.createLoginSession(textView_surah.getText().toString(), surah_id, String.valueOf(i), jsonObject.getString("verseNumber"), jsonSong_translation.getString("startMiliseconds"), "0", jsonSong.getString("startMiliseconds"));
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private List<ReciterClass> reciterList;

    /**
     * Loads up to 300 recitations from page 1 into reciterList. The list is cleared first so a
     * reload does not append duplicates.
     */
    private void getAllReciter() {
        if (reciterList != null)
            reciterList.clear();
        JSONObject jsonBody = new JSONObject();
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET, Url.url_pelsavik_app + "quran/recitations?page=1&itemsPerPage=300", jsonBody, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                loadingDialog.dismiss();
                JSONArray jsonArray;
                try {
                    jsonArray = new JSONArray(response.getString("hydra:member"));
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObjectdetail = jsonArray.getJSONObject(i);
                        JSONObject object = new JSONObject(jsonObjectdetail.getString("reciter"));
                        // The last argument is a 1-based rank taken from the order the server
                        // returns.
                        ReciterClass authorData = new ReciterClass(jsonObjectdetail.getString("id"), object.getString("name"), object.getString("contentUrl"), i + 1);
                        reciterList.add(authorData);
                    }

                    reciterAdapter.notifyDataSetChanged();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // This runs even when parsing failed, so reciter_id always ends up as the saved
                // "key" after a response.
                HashMap<String, String> sessionReicter = sessionReciter.getUserDetails();
                reciter_id = sessionReicter.get("key");

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json");
                return super.getHeaders();
            }

        };
        int socketTimeout = 0;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        RequestQueue queue = Volley.newRequestQueue(surahFrgmntCtx);
        queue.add(jsonObjReq);
    }

    /**
     * Picks the translation recitation whose languageCode equals sub_lan and shows its reciter. If
     * several match, the last one wins. If none match, reciter_translation_id and the labels keep
     * their previous values.
     */
    public static void getAllTranslationReciter() {
        JSONObject jsonBody = new JSONObject();
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET, Url.url_pelsavik_app + "quran/translations/recitations?page=1&itemsPerPage=300", jsonBody, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                JSONArray jsonArray;
                try {
                    jsonArray = new JSONArray(response.getString("hydra:member"));
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObjectdetail = jsonArray.getJSONObject(i);
                        if (sub_lan.equals(jsonObjectdetail.getString("languageCode"))) {
                            reciter_translation_id = jsonObjectdetail.getString("id");
                            JSONObject object = new JSONObject(jsonObjectdetail.getString("reciter"));

                            PreferenceLanguage prefernce_language = new PreferenceLanguage(surahFrgmntCtx);
                            // The label language follows the app language in KEY_LANGUAGE, not
                            // sub_lan. Codes other than these seven leave the labels unchanged.
                            if (prefernce_language.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                                textView_translation.setText("Terjemahan Suara oleh " + object.getString("name"));
                                textView_translation_dialog.setText("oleh " + object.getString("name"));
                            }
                            if (prefernce_language.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                                textView_translation.setText("Translation Voice over by " + object.getString("name"));
                                textView_translation_dialog.setText("by " + object.getString("name"));
                            }
                            if (prefernce_language.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                                textView_translation.setText(object.getString("name") + "\u0627\u0644\u062a\u0631\u062c\u0645\u0629 \u0627\u0644\u0635\u0648\u062a\u064a\u0629  ");
                                textView_translation_dialog.setText(object.getString("name") + "بواسطة  ");
                            }
                            if (prefernce_language.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                                textView_translation.setText("Terjemahan Suara oleh " + object.getString("name"));
                                textView_translation_dialog.setText("oleh " + object.getString("name"));
                            }
                            if (prefernce_language.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                                textView_translation.setText("மொழிபெயர்ப்பு குரல் ஓவர் " + object.getString("name"));
                                textView_translation_dialog.setText("வழங்கியவர் " + object.getString("name"));
                            }
                            if (prefernce_language.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                                textView_translation.setText("Çeviri Seslendiren " + object.getString("name"));
                                textView_translation_dialog.setText("tarafından " + object.getString("name"));
                            }
                            if (prefernce_language.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                                textView_translation.setText("翻译配音者 " + object.getString("name"));
                                textView_translation_dialog.setText("经过 " + object.getString("name"));
                            }
                            // Picasso loads the image asynchronously into both avatar views.
                            Picasso.get().load(object.getString("contentUrl")).into(profile_translation);
                            Picasso.get().load(object.getString("contentUrl")).into(profile_translation_dialog);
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
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/ld+json");
                return super.getHeaders();
            }

        };
        int socketTimeout = 0;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        RequestQueue queue = Volley.newRequestQueue(surahFrgmntCtx);
        queue.add(jsonObjReq);
    }

    /**
     * Fetches the translation audio for surah_id from the recitation chosen by
     * getAllTranslationReciter, so reciter_translation_id must be set before this runs.
     */
    private static void getTranslaterMp3(String surah_id) {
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

        JSONObject jsonBody = new JSONObject();
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET, Url.url_pelsavik_app + "quran/translations/recitations/" + reciter_translation_id + "/quran_surahs_translation_recitations?quranSurah=" + surah_id + "&page=1&itemsPerPage=300", jsonBody, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                JSONArray jsonArray;
                try {
                    jsonArray = new JSONArray(response.getString("hydra:member"));
                    // No translation audio exists for this surah. The play state and icon are
                    // reset, so the roll methods stop matching, and the user is told.
                    if (jsonArray.length() == 0) {
                        status_play_surah = "0";
                        Drawable img = surahFrgmntCtx.getResources().getDrawable(R.drawable.icon_small_play);
                        imageView_play.setImageDrawable(img);
                        loadingDialog.dismiss();
                        DialogCaller.showDialogError(activityyyyy, "Audio Translation for this surah is not available at this moment. Stay tuned!");
                    } else {
                        // The dialog is dismissed on both branches of a successful response.
                        loadingDialog.dismiss();
                        // Each pass releases and rebuilds the translator player, so only the last
                        // entry stays loaded.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObjectdetail = jsonArray.getJSONObject(i);
                            mp3_translation = jsonObjectdetail.getString("contentUrl");
                            if (exoPlayer_translator != null) {
                                exoPlayer_translator.release();
                            }
                            DefaultTrackSelector trackSelector1 = new DefaultTrackSelector();
                            DefaultLoadControl loadControl = new DefaultLoadControl();
                            exoPlayer_translator = ExoPlayerFactory.newSimpleInstance(surahFrgmntCtx, trackSelector1, loadControl);
                            DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(surahFrgmntCtx, Util.getUserAgent(surahFrgmntCtx, "audioplayer"), null);
                            ExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
                            MediaSource audioSource = new ExtractorMediaSource(Uri.parse(mp3_translation), dataSourceFactory, extractorsFactory, null, null);
                            exoPlayer_translator.addListener(eventListener_translator);
                            isPreparing_translator = true;
                            // playWhenReady is not set here, so the translator player buffers but
                            // does not start by itself.
                            exoPlayer_translator.prepare(audioSource);
                        }
                        // Runs only after preparation of the translator player has begun.
                        PlaySurahV2(SurahFragment.surah_id);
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
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json");

                return super.getHeaders();
            }

        };

        int socketTimeout = 0;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        RequestQueue queue = Volley.newRequestQueue(surahFrgmntCtx);
        queue.add(jsonObjReq);
    }
}
