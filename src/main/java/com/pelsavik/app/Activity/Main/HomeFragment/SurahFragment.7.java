package com.pelsavik.app.Activity.Main.HomeFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.pelsavik.app.Class.LoadingDialog;
import com.pelsavik.app.Common.PreferenceLanguage;
import com.pelsavik.app.R;
import com.pelsavik.app.Url.Url;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Playback and position state lives in static fields, so every instance and any other class
 * touching them share one copy. Reset them together when the surah changes.
 */
public class SurahFragment extends Fragment {

    /**
     * Must be set before getAllSurahSwipeDown runs, because the response handler uses it for
     * preferences, drawables and the request queue.
     */
    public static Context surahFrgmntCtx;
    public static LoadingDialog loadingDialog;

    // Exo Surah
    public static SimpleExoPlayer exoPlayer;

    // Exo Translation
    public static SimpleExoPlayer exoPlayer_translation;

    // Exo Translation Translator
    public static SimpleExoPlayer exoPlayer_translator;

    public static CountDownTimer timer;
    public static CountDownTimer timer_translation;

    /**
     * Surah and reciter ids are kept as numeric strings. The swipe-down handler parses surah_id
     * with Integer.parseInt, so it must always hold a whole number.
     */
    public static String reciter_id = "1";
    public static String status_play_surah = "0";
    public static String surah_id = "1"; // Surah number
    /**
     * -1 is the starting value, and a surah change restores it.
     */
    public static int position_play = -1;
    public static double count_global = 0;
    public static double count_surah_read = 0;
    public static int click_last_read = 0;
    String surah_name_scroll = "";

    public static int surah_length_counting = 0;
    public static int surah_length_temp_counting = 0;

    public static ImageView imageView_play;

    // Fetches the surah's name and asks the user to confirm switching to the next surah
    private void getAllSurahSwipeDown(String id) {
        JSONObject postData = new JSONObject();
        // GET request for one surah. The id goes into the path, and the empty JSON object is sent
        // as the body.
        JsonObjectRequest getRequest = new JsonObjectRequest(com.android.volley.Request.Method.GET, Url.url_pelsavik_app + "quran/surahs/" + id, postData, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // The default display name. Arabic and Turkish replace it below with
                    // "arabicName" and "turkiName". If any of these keys is missing, getString
                    // throws and no dialog is shown.
                    surah_name_scroll = response.getString("name");

                    String string_title_malay = "";
                    String string_message_malay = "";
                    String string_yes_malay = "";
                    String string_no_malay = "";

                    final PreferenceLanguage preferenceLanguage = new PreferenceLanguage(surahFrgmntCtx);

                    // Each language block fills only its own four strings and leaves the others
                    // empty. Joining all seven sets later therefore yields just the selected
                    // language. With an unlisted code, the title, message and buttons all come out
                    // blank. KEY_LANGUAGE must be present, or equals() on null throws
                    // NullPointerException, which the catch below does not handle.
                    if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                        string_title_malay = "Tukar Surah ?";
                        string_message_malay = "Adakah anda pasti mahu menukar ke Surah " + surah_name_scroll + "?";
                        string_yes_malay = "Sahkan";
                        string_no_malay = "Batal";
                    }

                    String string_title_english = "";
                    String string_message_english = "";
                    String string_yes_english = "";
                    String string_no_english = "";

                    if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                        string_title_english = "Change Surah ?";
                        string_message_english = "Are you sure you want to change to Surah " + surah_name_scroll + "?";
                        string_yes_english = "Confirm";
                        string_no_english = "Cancel";
                    }


                    String string_title_arabic = "";
                    String string_message_arabic = "";
                    String string_yes_arabic = "";
                    String string_no_arabic = "";

                    if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {

                        surah_name_scroll = response.getString("arabicName");

                        string_title_arabic = "تغيير السورة؟";
                        string_message_arabic = "هل أنت متأكد أنك تريد التغيير إلى سورة " + surah_name_scroll + "؟";
                        string_yes_arabic = "يتأكد";
                        string_no_arabic = "يلغي";


                    }


                    String string_title_indonesia = "";
                    String string_message_indonesia = "";
                    String string_yes_indonesia = "";
                    String string_no_indonesia = "";

                    if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                        string_title_indonesia = "Tukar Surah ?";
                        string_message_indonesia = "Apakah Anda yakin ingin mengubah ke Surah " + surah_name_scroll + "?";
                        string_yes_indonesia = "Konfirmasi";
                        string_no_indonesia = "Membatalkan";
                    }


                    String string_title_tamil = "";
                    String string_message_tamil = "";
                    String string_yes_tamil = "";
                    String string_no_tamil = "";

                    if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                        string_title_tamil = "சூராவை மாற்றவா?";
                        string_message_tamil = "நீங்கள் நிச்சயமாக சூராவுக்கு மாற விரும்புகிறீர்களா " + surah_name_scroll + "?";
                        string_yes_tamil = "உறுதிப்படுத்தவும்";
                        string_no_tamil = "ரத்துசெய்";
                    }


                    String string_title_turki = "";
                    String string_message_turki = "";
                    String string_yes_turki = "";
                    String string_no_turki = "";

                    if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                        surah_name_scroll = response.getString("turkiName");

                        string_title_turki = "Sura değiştirilsin mi?";
                        // The Turkish message shows the surah name without a "Surah" prefix.
                        string_message_turki = surah_name_scroll + " olarak değiştirmek istediğinizden emin misiniz?";
                        string_yes_turki = "Onaylamak";
                        string_no_turki = "İptal etmek";
                    }

                    String string_title_chinese = "";
                    String string_message_chinese = "";
                    String string_yes_chinese = "";
                    String string_no_chinese = "";

                    if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                        string_title_chinese = "改变苏拉？";
                        string_message_chinese = "您确定要更改为Surah " + surah_name_scroll + "?";
                        string_yes_chinese = "确认";
                        string_no_chinese = "取消";
                    }

                    // getActivity() is read when the response arrives, so the fragment must still
                    // be attached at that point.
                    new androidx.appcompat.app.AlertDialog.Builder(getActivity())
                            .setTitle(string_title_malay + string_title_english + string_title_arabic + string_title_indonesia + string_title_tamil + string_title_turki + string_title_chinese)
                            .setMessage(string_message_malay + string_message_english + string_message_arabic + string_message_indonesia + string_message_tamil + string_message_turki + string_message_chinese)
                            .setPositiveButton(string_yes_malay + string_yes_english + string_yes_arabic + string_yes_indonesia + string_yes_tamil + string_yes_turki + string_yes_chinese, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    // Wraps around after the final surah: confirming on 114 goes
                                    // back to 1 instead of 115.
                                    if (surah_id.equals("114")) // Last surah
                                    {

                                        // Both branches run the same reset. Keep them in step when
                                        // changing either one.
                                        click_last_read = 0; // Set back to 0

                                        // surah_id is updated before the loaders below, so they
                                        // all fetch the new surah.
                                        surah_id = "1"; // Restarts to first surah
                                        getAllSurahByIdChanges(surah_id);

                                        playSurahRollTranslationGetDataOnly2(surah_id, reciter_id);

                                        // Playback is stopped below, so the button goes back to
                                        // the play icon.
                                        Drawable drawable_small_play = surahFrgmntCtx.getResources().getDrawable(R.drawable.icon_small_play);
                                        imageView_play.setImageDrawable(drawable_small_play);

                                        // For stopping Exo
                                        if (exoPlayer != null) {
                                            exoPlayer.stop();
                                        }

                                        // Stop Exo Translation
                                        if (exoPlayer_translation != null) {
                                            exoPlayer_translation.stop();
                                        }

                                        // "0" marks the surah as not playing. It is set together
                                        // with the stopped players and cancelled timers, so the
                                        // state matches what is actually happening.
                                        status_play_surah = "0";

                                        position_play = -1;

                                        count_global = 0;
                                        count_surah_read = 0;

                                        if (timer != null) {
                                            timer.cancel();
                                        }
                                        // Length counters restart for the new surah, so progress
                                        // from the previous one is not carried over.
                                        surah_length_counting = 0;
                                        surah_length_temp_counting = 0;

                                        count_global = 0;
                                        count_surah_read = 0;

                                        if (timer_translation != null) {
                                            timer_translation.cancel();
                                        }

                                        // Stop Exo Translation Translator
                                        if (exoPlayer_translator != null) {
                                            exoPlayer_translator.stop();
                                        }

                                        // Shown before the translation request starts, so the user
                                        // sees loading while the new surah's data arrives.
                                        loadingDialog.show();

                                        getSurahTranslationV2(surah_id);

                                    } else {

                                        click_last_read = 0; // Set back to 0

                                        // Advances by one. For example, "2" becomes "3". A
                                        // non-numeric surah_id throws NumberFormatException here.
                                        surah_id = String.valueOf(Integer.parseInt(surah_id) + 1); // Add 1 from current surah
                                        getAllSurahByIdChanges(surah_id);

                                        playSurahRollTranslationGetDataOnly2(surah_id, reciter_id);

                                        Drawable drawable_small_play = surahFrgmntCtx.getResources().getDrawable(R.drawable.icon_small_play);
                                        imageView_play.setImageDrawable(drawable_small_play);

                                        // For stopping Exo
                                        if (exoPlayer != null) {
                                            exoPlayer.stop();
                                        }

                                        // Stop Exo Translation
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

                                        count_global = 0;
                                        count_surah_read = 0;

                                        if (timer_translation != null) {
                                            timer_translation.cancel();
                                        }

                                        // Stop Exo Translation Translator
                                        if (exoPlayer_translator != null) {
                                            exoPlayer_translator.stop();
                                        }

                                        loadingDialog.show();

                                        getSurahTranslationV2(surah_id);

                                    }

                                    // Reached after either branch, so the dialog closes once the
                                    // switch has been started.
                                    dialog.dismiss();
                                }

                            })
                            .setNegativeButton(string_no_malay + string_no_english + string_no_arabic + string_no_indonesia + string_no_tamil + string_no_turki + string_no_chinese, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                } catch (JSONException e) {
                    // A parse failure is only logged; no dialog appears and the current surah
                    // stays.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        })

        {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json");
                return super.getHeaders();
            }
        };

        DefaultRetryPolicy defaultRetryPolicy = new DefaultRetryPolicy(
                0,
                -1,
                1.0F);

        // A new RequestQueue is created on each call, using the static context.
        RequestQueue requestQueue = Volley.newRequestQueue(surahFrgmntCtx);
        requestQueue.add(getRequest);
    }

}
