package com.pelsavik.app.Activity.Main.HomeFragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.Activity.Main.ui.Radio.RadioActivity;
import com.pelsavik.app.Activity.Main.ui.SurahGlobalSearch.GlobalSearchActivity;
import com.pelsavik.app.Adapter.SurahFragmentAdapter;
import com.pelsavik.app.Class.LoadingDialog;
import com.pelsavik.app.Common.PreferenceLanguage;
import com.pelsavik.app.Common.PreferenceManagerLogin;
import com.pelsavik.app.R;
import com.pelsavik.app.Service.RadioService;
import com.pelsavik.app.Url.Url;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Most state is static, so it is shared with other screens and outlives any single instance of
 * this fragment. Player, timer and flag changes made here are visible app-wide.
 */
public class SurahFragment extends Fragment {
    public static RecyclerView recylerview_surah;
    private TextView textView_title, textView_hide_translition, textView_hide_translation,textView4;
    public static SimpleExoPlayer exoPlayer, exoPlayer_translation, exoPlayer_translator;
    public static Handler handler = null;
    public static CountDownTimer timer, timer_translation;
    /**
     * This only works with a LinearLayoutManager; any other layout manager throws
     * ClassCastException. It returns RecyclerView.NO_POSITION (-1) when nothing is visible.
     */
    private int getCurrentItem(){
        return ((LinearLayoutManager)recylerview_surah.getLayoutManager()).findFirstVisibleItemPosition();
    }
    public static SurahFragmentAdapter surahFragmentAdapter;
    public static LoadingDialog loadingDialog;
    public static JSONArray array_notes;
    PreferenceManagerLogin session;
    public static JSONObject obj_bookmark;
    /**
     * Status flags are strings, not booleans. "0" is the idle value and the code compares with
     * equals throughout. reciter_id and surah_id default to "1".
     */
    public static String token, device_id, reciter_id = "1", status_play_surah = "0", status_play_translation = "0", status_play_translation_only = "0";
    public static double count_surah_read, count_global;
    public static int position_play = -1;
    public static ImageView imageView_play;
    public static Context surahFrgmntCtx;
    public static int surah_length_counting, surah_length_temp_counting;
    public static String surah_id = "1", search_or_not = "", from_quran_mushaf = "no";
    public static boolean status_scroll = true;
    @Override
    public void onResume() {
        super.onResume();

        PreferenceLanguage session_prefernce_language = new PreferenceLanguage(getActivity());
        HashMap<String, String> user = session_prefernce_language.getUserDetails();

        String language = user.get("KEY_LANGUAGE");
        // KEY_LANGUAGE must be non-null here. A code outside these seven leaves the labels
        // unchanged.
        if (language.equals("ms"))
        {
            textView4.setText(R.string.setting_translation_title_ms);
            textView_title.setText("Tetapan Teks");
            textView_hide_translation.setText("Tunjukkan Terjemahan");
            textView_hide_translition.setText("Tunjukkan Transliterasi");
        }
        if (language.equals("en"))
        {
            textView4.setText(R.string.setting_translation_title_en);
            textView_title.setText("Text Settings");
            textView_hide_translation.setText("Show Translations");
            textView_hide_translition.setText("Show Transliteration");
        }
        if (language.equals("ar"))
        {
            textView4.setText(R.string.setting_translation_title_ar);
            textView_title.setText("إعدادات النص");
            textView_hide_translation.setText("إظهار الترجمات");
            textView_hide_translition.setText("إظهار التحويل الصوتي");
        }
        if (language.equals("id"))
        {
            textView4.setText(R.string.setting_translation_title_id);
            textView_title.setText("Pengaturan Teks");
            textView_hide_translation.setText("Tampilkan Terjemahan");
            textView_hide_translition.setText("Tampilkan Transliterasi");
        }
        if (language.equals("ta"))
        {
            textView4.setText(R.string.setting_translation_title_ta);
            textView_title.setText("உரை அமைப்புகள்");
            textView_hide_translation.setText("மொழிபெயர்ப்புகளைக் காட்டு");
            textView_hide_translition.setText("ஒலிபெயர்ப்பைக் காட்டு");
        }
        if (language.equals("tk"))
        {
            textView4.setText(R.string.setting_translation_title_tk);
            textView_title.setText("Metin Ayarları");
            textView_hide_translation.setText("Çevirileri Göster");
            textView_hide_translition.setText("Transliterasyonu Göster");
        }
        if (language.equals("zh"))
        {
            textView4.setText(R.string.setting_translation_title_zh);
            textView_title.setText("文字设定");
            textView_hide_translation.setText("显示翻译");
            textView_hide_translition.setText("显示音译");
        }

        // The screen is kept on and the main title is set only while MainActivityV2.active is
        // fragment2.
        if (MainActivityV2.active == MainActivityV2.fragment2) {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            PreferenceLanguage session_language1 = new PreferenceLanguage(getActivity());
            HashMap<String, String> user1 = session_language1.getUserDetails();

            String language1 = user1.get("KEY_LANGUAGE");

            if (language1.equals("ms")) {
                MainActivityV2.textView_main.setText(R.string.menu_bottom_2_ms);
            }
            if (language1.equals("en")) {
                MainActivityV2.textView_main.setText(R.string.menu_bottom_2_en);
            }
            if (language1.equals("ar")) {
                MainActivityV2.textView_main.setText(R.string.menu_bottom_2_ar);
            }
            if (language1.equals("id")) {
                MainActivityV2.textView_main.setText(R.string.menu_bottom_2_id);
            }
            if (language1.equals("ta")) {
                MainActivityV2.textView_main.setText(R.string.menu_bottom_2_ta);
            }
            if (language1.equals("tk")) {
                MainActivityV2.textView_main.setText(R.string.menu_bottom_2_tk);
            }
            if (language1.equals("zh")) {
                MainActivityV2.textView_main.setText(R.string.menu_bottom_2_zh);
            }

        }
        // The listener is set again on every resume and replaces the earlier one. It reads the
        // static state at click time, not at the time it was set.
        imageView_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Stop any radio or hadith playback before toggling surah playback
                if (!RadioActivity.status_play_radio.equals("0")) {
                    // Radio playback is torn down fully before surah audio can start: the
                    // animations, the status flag, the service, the player and handler message 0.
                    RadioActivity.lottieAnimationView_wave.cancelAnimation();
                    RadioActivity.lottieAnimationView_wave2.cancelAnimation();
                    RadioActivity.status_play_radio = "0";
                    surahFrgmntCtx.stopService(new Intent(surahFrgmntCtx, RadioService.class));
                    RadioActivity.exoPlayer.stop();
                    RadioService.hanlder.removeMessages(0);
                }
                // Hadith audio is stopped and its read counter zeroed so two sources never play at
                // once.
                if (HadithDetailsFragment.status_play_hadis == true) {
                    HadithDetailsFragment.playHadis.stop();
                    HadithDetailsFragment.status_play_hadis = false;
                    if (HadithDetailsFragment.yourCountDownTimer != null) {
                        HadithDetailsFragment.yourCountDownTimer.cancel();
                    }
                    HadithDetailsFragment.count_surah_read = 0;
                }
                // Playback has three modes, checked in this order: translation-only, translation
                // with recitation, and recitation only. Translation-only wins when both flags are
                // "1". In every mode status_play_surah means "0" not loaded, "1" playing and "2"
                // paused, so each tap moves 0→1, 1→2 or 2→1.
                if (status_play_translation_only.equals("1")) {
                    if (status_play_surah.equals("1")) {
                        // handler stays null until something assigns it, so the null check is
                        // needed before dropping its pending message 0.
                        if(handler!=null) {
                            handler.removeMessages(0);
                        }
                        status_play_surah = "2";
                        exoPlayer_translation.setPlayWhenReady(false);
                        exoPlayer_translation.getPlaybackState();
                        Drawable image = surahFrgmntCtx.getResources().getDrawable(R.drawable.icon_small_play);
                        imageView_play.setImageDrawable(image);
                    }else if (status_play_surah.equals("2")) {
                        status_scroll = true;
                        status_play_surah = "1";
                        exoPlayer_translation.setPlayWhenReady(true);
                        exoPlayer_translation.getPlaybackState();
                        Drawable image = surahFrgmntCtx.getResources().getDrawable(R.drawable.icon_small_pause);
                        imageView_play.setImageDrawable(image);
                        playSurahRollTranslationv2(surah_id);
                    }
                    else if (status_play_surah.equals("0")) {
                        // The "0" branch only shows the loading dialog and starts the data fetch.
                        // Playback begins once that fetch answers, which is why the icon already
                        // shows pause.
                        status_scroll = true;
                        Drawable image = surahFrgmntCtx.getResources().getDrawable(R.drawable.icon_small_pause);
                        imageView_play.setImageDrawable(image);
                        loadingDialog.show();
                        status_play_surah = "1";
                        playSurahRollTranslationGetDataOnly2(surah_id, reciter_id);
                        getTranslaterMp3V2(surah_id);
                    }
                }
                else if (status_play_translation.equals("1")) {
                    // This branch drives exoPlayer and exoPlayer_translator. The translation-only
                    // branch uses exoPlayer_translation instead; the two players are not
                    // interchangeable.
                    if (status_play_surah.equals("1")) {
                        if(handler!=null) {
                            handler.removeMessages(0);
                        }
                        status_play_surah = "2";
                        // This mode runs two players plus two countdown timers, so pausing must
                        // stop all four. A timer left running would keep firing while the audio is
                        // paused.
                        if (timer != null) {
                            timer.cancel();
                        }
                        if (timer_translation != null) {
                            timer_translation.cancel();
                        }
                        exoPlayer.setPlayWhenReady(false);
                        exoPlayer.getPlaybackState();
                        exoPlayer_translator.setPlayWhenReady(false);
                        exoPlayer_translator.getPlaybackState();
                        Drawable image = surahFrgmntCtx.getResources().getDrawable(R.drawable.icon_small_play);
                        imageView_play.setImageDrawable(image);
                    }else if (status_play_surah.equals("2")) {
                        status_scroll = true;
                        status_play_surah = "1";
                        exoPlayer.setPlayWhenReady(true);
                        exoPlayer.getPlaybackState();
                        // CountDownTimer.start() counts again from the timer's full duration, not
                        // from where cancel() stopped it.
                        if (timer != null) {
                            timer.start();
                        }
                        Drawable image = surahFrgmntCtx.getResources().getDrawable(R.drawable.icon_small_pause);
                        imageView_play.setImageDrawable(image);
                    }
                    else if (status_play_surah.equals("0")) {
                        status_scroll = true;
                        Drawable image = surahFrgmntCtx.getResources().getDrawable(R.drawable.icon_small_pause);
                        imageView_play.setImageDrawable(image);
                        loadingDialog.show();
                        status_play_surah = "1";

                        playSurahRollTranslationGetData(surah_id, reciter_id);
                    }
                }
                else {
                    if (status_play_surah.equals("1")) {
                        if(handler!=null) {
                            handler.removeMessages(0);
                        }
                        status_play_surah = "2";
                        exoPlayer.setPlayWhenReady(false);
                        exoPlayer.getPlaybackState();
                        Drawable image = surahFrgmntCtx.getResources().getDrawable(R.drawable.icon_small_play);
                        imageView_play.setImageDrawable(image);
                    }
                    else if (status_play_surah.equals("2")) {
                        status_scroll = true;
                        status_play_surah = "1";
                        exoPlayer.setPlayWhenReady(true);
                        exoPlayer.getPlaybackState();
                        Drawable image = surahFrgmntCtx.getResources().getDrawable(R.drawable.icon_small_pause);
                        imageView_play.setImageDrawable(image);
                        playSurahRoll(surah_id);

                    } else if (status_play_surah.equals("0")) {
                        status_scroll = true;
                        Drawable image = surahFrgmntCtx.getResources().getDrawable(R.drawable.icon_small_pause);
                        imageView_play.setImageDrawable(image);
                        loadingDialog.show();
                        status_play_surah = "1";

                        playSurahRollTranslationGetDataOnly(surah_id, reciter_id);
                    }
                }
            }
        });

        //IF SEARCH GLOBAL QURAN
        if (!search_or_not.equals("")) {
            // search_or_not and from_quran_mushaf are not cleared in this fragment. While either
            // stays set, every resume repeats this reload and resets playback to "0".
            surah_id = GlobalSearchActivity.surah_id;
            getAllSurahByIdChanges(surah_id);
            getSurahTranslationV2(surah_id);
            getAllTranslationReciter();
            Drawable image = surahFrgmntCtx.getResources().getDrawable(R.drawable.icon_small_play);
            imageView_play.setImageDrawable(image);
            if (exoPlayer != null) {
                exoPlayer.stop();
            }
            if (exoPlayer_translation != null) {
                exoPlayer_translation.stop();
            }
            // Resets the player state to "not loaded" so the next tap fetches the new surah
            // instead of resuming the old one. position_play -1 means no verse is selected.
            status_play_surah = "0";
            position_play = -1;
            count_surah_read = 0;
            count_global = 0;
            if (timer != null) {
                timer.cancel();
            }
            surah_length_counting = 0;
            surah_length_temp_counting = 0;
            count_surah_read = 0;
            count_global = 0;
            if (timer_translation != null) {
                timer_translation.cancel();
            }
            if (exoPlayer != null) {
                exoPlayer.stop();
            }
            playSurahRollTranslationGetDataOnly2(surah_id, reciter_id);
        }
        else
        {
            getAllSurahById(surah_id);
            getAllTranslationReciter();
        }

        //IF COME FROM QURAN MUSHAF
        if (from_quran_mushaf.equals("yes"))
        {
            // This branch can run after the else branch above has already loaded surah_id, so the
            // same surah may be requested twice in one resume.
            getAllSurahById(surah_id);
            getAllTranslationReciter();
            getSurahTranslationV2(surah_id);
            getAllSurahByIdChanges(surah_id);
            Drawable image = surahFrgmntCtx.getResources().getDrawable(R.drawable.icon_small_play);
            imageView_play.setImageDrawable(image);
            if (exoPlayer != null) {
                exoPlayer.stop();
            }
            if (exoPlayer_translation != null) {
                exoPlayer_translation.stop();
            }
            status_play_surah = "0";
            count_surah_read = 0;
            count_global = 0;
            if (timer != null) {
                timer.cancel();
            }
            surah_length_counting = 0;
            surah_length_temp_counting = 0;
            count_surah_read = 0;
            count_global = 0;
            if (timer_translation != null) {
                timer_translation.cancel();
            }
            if (exoPlayer != null) {
                exoPlayer.stop();
            }
            playSurahRollTranslationGetDataOnly2(surah_id, reciter_id);
        }
        // This runs last because getToken fires the notes and bookmark requests, and their headers
        // read token and device_id.
        getToken();
    }
    private void getDataNotes() {
        String url = Url.url_pelsavik_app + "quran/notes";
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // On a parse failure array_notes keeps its previous value and the adapter is
                    // not refreshed.
                    array_notes = new JSONArray(response);
                    surahFragmentAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Only the error path dismisses the loading dialog. A successful response leaves
                // it as it is.
                loadingDialog.dismiss();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers  = new HashMap<String, String>();
                headers.put("accept", "application/json");

                // Guests send only the device id; logged-in users also send a bearer token
                if (token.contains("android")) {
                    headers.put("X-DEVICE-ID", token);
                } else {
                    headers.put("X-DEVICE-ID", device_id);
                    headers.put("Authorization", "bearer " + token);
                }
                return headers;
            }
        };
        RequestQueue requestQueue = Volley.newRequestQueue(getActivity());
        requestQueue.add(stringRequest);
    }
    /**
     * session must be initialised before onResume runs, since getToken reads it on every resume.
     */
    private void getToken() {
        HashMap<String, String> user = session.getUserDetails();
        // A stored token counts only when it is non-null and non-empty. Otherwise the user is a
        // guest and token becomes the "android:"-prefixed device id. In that case device_id is not
        // touched here and keeps whatever value it had before.
        if (user.get("token") != null && !user.get("token").equals("")) {
            // Logged-in users carry two values: device_id for the X-DEVICE-ID header and the
            // stored token for the bearer header.
            device_id = "android:" + Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
            token = user.get("token");
        } else {
            token = "android:" + Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        // The two requests run independently and may finish in either order. Each one refreshes
        // the adapter on its own.
        getDataNotes();
        getBookmark();
    }
    private void getBookmark() {
        String url = Url.url_pelsavik_app + "quran/bookmarks";
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    obj_bookmark = new JSONObject(response);
                    surahFragmentAdapter.notifyDataSetChanged();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loadingDialog.dismiss();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers  = new HashMap<String, String>();
                headers.put("accept", "application/json");

                // Guest detection keys on the substring "android". getToken gives guests exactly
                // "android:" plus the device id, so for them the token itself goes out as
                // X-DEVICE-ID and no Authorization header is sent.
                if (token.contains("android")) {
                    headers.put("X-DEVICE-ID", token);
                } else {
                    headers.put("X-DEVICE-ID", device_id);
                    headers.put("Authorization", "bearer " + token);
                }
                return headers;
            }
        };
        RequestQueue requestQueue = Volley.newRequestQueue(getActivity());
        requestQueue.add(stringRequest);
    }
}
