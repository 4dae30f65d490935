package com.pelsavik.app.Activity.Main.HomeFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.pelsavik.app.Class.LoadingDialog;
import com.pelsavik.app.Common.PreferenceLanguage;
import com.pelsavik.app.Common.PreferenceManagerTranslation;
import com.pelsavik.app.R;
import com.pelsavik.app.Url.Url;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Playback and display state lives in static fields so that static helpers and dialog callbacks
 * can reach it without a fragment instance. surahFrgmntCtx, sessionTranslation, loadingDialog,
 * imageView_play and the three title views must be assigned before any request or surah change
 * runs, or the callbacks throw NullPointerException.
 */
public class SurahFragment extends Fragment {

    /**
     * Reset to 0 whenever the surah is changed from the swipe dialog.
     */
    public static int click_last_read;
    public static double count_global;
    public static double count_surah_read;
    public static String current_play_surah_string = "";
    public static SimpleExoPlayer exoPlayer;
    public static SimpleExoPlayer exoPlayer_translation;
    public static SimpleExoPlayer exoPlayer_translator;
    public static ImageView imageView_play;
    public static LoadingDialog loadingDialog;
    /**
     * -1 is the reset value used when a surah change stops playback.
     */
    public static int position_play = -1;
    /**
     * Passed along with surah_id when loading the next surah's data.
     */
    public static String reciter_id = "1";
    public static PreferenceManagerTranslation sessionTranslation;
    /**
     * Set back to "0" when a surah change stops all players.
     */
    public static String status_play_surah = "0";
    public static Context surahFrgmntCtx;
    /**
     * Decimal string from "1" to "114". Stepping back from "1" wraps to "114".
     */
    public static String surah_id = "1";
    public static int surah_length_counting;
    public static int surah_length_temp_counting;
    public static TextView textView_surah;
    public static TextView textView_surah_2;
    public static TextView textView_surah_en;
    public static CountDownTimer timer;
    public static CountDownTimer timer_translation;

    /**
     * Name shown in the swipe confirmation dialog. For Arabic and Turkish it is replaced by the
     * localized name.
     */
    String surah_name_scroll = "";

    /**
     * Loads one surah's metadata and writes its titles into the shared views, choosing the field
     * by the translation "code". The codes are distinct, so at most one branch runs. An unknown
     * code leaves textView_surah_2 and textView_surah_en showing the previous surah. A null code
     * throws NullPointerException at the first equals.
     */
    private void getAllSurahById(String surahId) {

        String loadUrl = Url.url_pelsavik_app+"quran/surahs/"+surahId;
        JSONObject sendObj = new JSONObject();

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, loadUrl, sendObj,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            current_play_surah_string = response.getString("name");
                            textView_surah.setText(response.getString("name"));

                            if(sessionTranslation.getUserDetails().get("code").equals("ms")) {
                                // Only the Malay branch trims the name and verse count. With
                                // totalVerses "7", textView_surah_2 reads " - <malayName> (7)" and
                                // textView_surah_en reads "<malayName> (7)".
                                textView_surah_2.setText(" - "+response.getString("malayName").trim()+" ("+response.getString("totalVerses").trim()+")");

                                textView_surah_en.setText(response.getString("malayName")+" ("+response.getString("totalVerses")+")");
                            }

                            if(sessionTranslation.getUserDetails().get("code").equals("en")) {
                                textView_surah_2.setText(" - "+response.getString("englishName")+" ("+response.getString("totalVerses")+")");

                                textView_surah_en.setText(response.getString("englishName")+" ("+response.getString("totalVerses")+")");
                            }

                            if(sessionTranslation.getUserDetails().get("code").equals("ar")) {
                                // For Arabic the roles swap: textView_surah drops the plain name
                                // set above and takes " - <arabicName> (7)", while
                                // textView_surah_2 takes the plain name.
                                textView_surah.setText(" - "+response.getString("arabicName") +" ("+response.getString("totalVerses")+")");

                                textView_surah_2.setText(response.getString("name"));

                                textView_surah_en.setText(" - "+ response.getString("arabicName")+" ("+response.getString("totalVerses")+")");

                            }

                            if(sessionTranslation.getUserDetails().get("code").equals("id")) {
                                textView_surah_2.setText(" - "+response.getString("indonesianName")+" ("+response.getString("totalVerses")+")");

                                textView_surah_en.setText(response.getString("indonesianName")+" ("+response.getString("totalVerses")+")");
                            }

                            if(sessionTranslation.getUserDetails().get("code").equals("ta")) {
                                textView_surah_2.setText(" - "+response.getString("tamilName")+" ("+response.getString("totalVerses")+")");

                                textView_surah_en.setText(response.getString("tamilName")+" ("+response.getString("totalVerses")+")");
                            }

                            if(sessionTranslation.getUserDetails().get("code").equals("tk")) {
                                textView_surah_2.setText(" - "+response.getString("turkiName")+" ("+response.getString("totalVerses")+")");

                                textView_surah_en.setText(response.getString("turkiName")+" ("+response.getString("totalVerses")+")");
                            }

                            if(sessionTranslation.getUserDetails().get("code").equals("zh")) {
                                textView_surah_2.setText(" - "+response.getString("chineseName")+" ("+response.getString("totalVerses")+")");

                                textView_surah_en.setText(response.getString("chineseName")+" ("+response.getString("totalVerses")+")");
                            }

                        } catch (JSONException e) {
                            // A missing key stops the updates midway. Views set before the failing
                            // getString keep their new text, and the rest keep the old surah's.
                            e.printStackTrace();
                        }
                    }

                },new Response.ErrorListener() {
            // Network errors are dropped, so the views keep showing the previous surah.
            @Override
            public void onErrorResponse(VolleyError error) {

            }

        }

        )
        {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/json");

                return super.getHeaders();
            }


        };

        new DefaultRetryPolicy(0, -1, 1.0f);

        // Every call builds its own queue from surahFrgmntCtx, so that context has to be set
        // first.
        RequestQueue queue = Volley.newRequestQueue(surahFrgmntCtx);
        queue.add(request);


    }



    /**
     * Static copy of getAllSurahById with the same language rules. It exists so the confirmation
     * dialog callback can refresh the titles after surah_id changes.
     */
    public static void getAllSurahByIdChanges(String surahId) {

        String loadUrl = Url.url_pelsavik_app+"quran/surahs/"+surahId;
        JSONObject sendObj = new JSONObject();


        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, loadUrl, sendObj,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            current_play_surah_string = response.getString("name");
                            textView_surah.setText(response.getString("name"));

                            PreferenceLanguage sessionLanguage = new PreferenceLanguage(surahFrgmntCtx);
                            if(sessionTranslation.getUserDetails().get("code").equals("ms")) {
                                textView_surah_2.setText(" - "+response.getString("malayName")+" ("+response.getString("totalVerses")+")");

                                textView_surah_en.setText(response.getString("malayName")+" ("+response.getString("totalVerses")+")");
                            }

                            if(sessionTranslation.getUserDetails().get("code").equals("en")) {
                                textView_surah_2.setText(" - "+response.getString("englishName")+" ("+response.getString("totalVerses")+")");

                                textView_surah_en.setText(response.getString("englishName")+" ("+response.getString("totalVerses")+")");
                            }

                            if(sessionTranslation.getUserDetails().get("code").equals("ar")) {
                                textView_surah.setText(" - "+response.getString("arabicName") +" ("+response.getString("totalVerses")+")");

                                textView_surah_2.setText(response.getString("name"));

                                textView_surah_en.setText(" - "+ response.getString("arabicName")+" ("+response.getString("totalVerses")+")");

                            }

                            if(sessionTranslation.getUserDetails().get("code").equals("id")) {
                                textView_surah_2.setText(" - "+response.getString("indonesianName")+" ("+response.getString("totalVerses")+")");

                                textView_surah_en.setText(response.getString("indonesianName")+" ("+response.getString("totalVerses")+")");
                            }

                            if(sessionTranslation.getUserDetails().get("code").equals("ta")) {
                                textView_surah_2.setText(" - "+response.getString("tamilName")+" ("+response.getString("totalVerses")+")");

                                textView_surah_en.setText(response.getString("tamilName")+" ("+response.getString("totalVerses")+")");
                            }

                            if(sessionTranslation.getUserDetails().get("code").equals("tk")) {
                                textView_surah_2.setText(" - "+response.getString("turkiName")+" ("+response.getString("totalVerses")+")");

                                textView_surah_en.setText(response.getString("turkiName")+" ("+response.getString("totalVerses")+")");
                            }

                            if(sessionTranslation.getUserDetails().get("code").equals("zh")) {
                                textView_surah_2.setText(" - "+response.getString("chineseName")+" ("+response.getString("totalVerses")+")");

                                textView_surah_en.setText(response.getString("chineseName")+" ("+response.getString("totalVerses")+")");
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                },new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }

        }

        )
        {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/json");

                return super.getHeaders();
            }


        };

        new DefaultRetryPolicy(0, -1, 1.0f);

        RequestQueue queue = Volley.newRequestQueue(surahFrgmntCtx);
        queue.add(request);


    }




    /**
     * Fetches surahId only to name it in a confirmation dialog. Confirming always steps back from
     * the current surah_id, not from surahId, and wraps 1 to 114. Cancelling only closes the
     * dialog. A failed request shows no dialog at all.
     */
    private void getAllSurahSwipe(String surahId) {

        String loadUrl = Url.url_pelsavik_app+"quran/surahs/"+surahId;
        JSONObject sendObj = new JSONObject();


        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, loadUrl, sendObj,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            surah_name_scroll = response.getString("name");

                            PreferenceLanguage sessionLanguage = new PreferenceLanguage(surahFrgmntCtx);
                            String title= "";
                            String message = "";
                            String yes = "";
                            String no = "";

                            // Dialog wording follows KEY_LANGUAGE from PreferenceLanguage, not the
                            // translation "code" used for the title views. A language matching
                            // none of these branches leaves title, message and both buttons as
                            // empty strings.
                            if(sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms"))
                            {
                                title = "Tukar Surah ?";
                                message = "Adakah anda pasti mahu menukar ke Surah " + surah_name_scroll + "?";
                                yes = "Sahkan";
                                no = "Batal";

                            }

                            if(sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en"))
                            {
                                title = "Change Surah ?";
                                message = "Are you sure you want to change to Surah " + surah_name_scroll + "?";
                                yes = "Confirm";
                                no = "Cancel";

                            }

                            if(sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar"))
                            {
                                // Arabic and Turkish (and nothing else) replace the surah's "name"
                                // with the localized name in the message.
                                surah_name_scroll = response.getString("arabicName");
                                title = "تغيير السورة؟";
                                message = "هل أنت متأكد أنك تريد التغيير إلى سورة " + surah_name_scroll + "؟";
                                yes = "يتأكد";
                                no = "يلغي";

                            }

                            if(sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id"))
                            {
                                title = "Tukar Surah ?";
                                message = "Apakah Anda yakin ingin mengubah ke Surah " + surah_name_scroll + "?";
                                yes = "Konfirmasi";
                                no = "Membatalkan";

                            }

                            if(sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta"))
                            {
                                // Tamil keeps the scrolled name from "name" and appends it after
                                // the question.
                                title = "சூராவை மாற்றவா?";
                                message = "நீங்கள் நிச்சயமாக சூராவுக்கு மாற விரும்புகிறீர்களா " + surah_name_scroll + "?";
                                yes = "உறுதிப்படுத்தவும்";
                                no = "ரத்துசெய்";

                            }

                            if(sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk"))
                            {
                                surah_name_scroll = response.getString("turkiName");

                                title = "Sura değiştirilsin mi?";
                                // Turkish puts the surah name first in the sentence.
                                message =  surah_name_scroll+" olarak değiştirmek istediğinizden emin misiniz?";

                                yes = "Onaylamak";
                                no = "İptal etmek";

                            }

                            if(sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh"))
                            {
                                title = "改变苏拉？";
                                message = "您确定要更改为Surah "+ surah_name_scroll +"?";

                                yes = "确认";
                                no = "取消";

                            }

                            // getActivity() is read when the response arrives, so the fragment
                            // must still be attached by then.
                            new AlertDialog.Builder(getActivity()).setTitle(title).setMessage(message).setPositiveButton(yes, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {

                                    // Going back from the first surah wraps around to the last one
                                    if(surah_id.equals("1"))
                                    {

                                        click_last_read = 0;
                                        // surah_id must be updated before the calls below, because
                                        // each of them is passed the new id.
                                        surah_id = "114";

                                        getAllSurahByIdChanges(surah_id);

                                        playSurahRollTranslationGetDataOnly2(surah_id, reciter_id);

                                        // The button goes back to the play icon because every
                                        // player is stopped below.
                                        Drawable myIcon = surahFrgmntCtx.getResources().getDrawable(R.drawable.icon_small_play);

                                        imageView_play.setImageDrawable(myIcon);

                                        // STOP ALL - Surah BEING PLAYED
                                        if(exoPlayer != null) {
                                            exoPlayer.stop();
                                        }

                                        // STOP ALL - Translation BEING PLAYED
                                        if(exoPlayer_translation!=null) {
                                            exoPlayer_translation.stop();
                                        }

                                        // RESET ALL
                                        status_play_surah = "0";

                                        // reset all
                                        position_play = -1;

                                        // count_global and count_surah_read are doubles, so 0L
                                        // widens to 0.0.
                                        count_global = 0L;
                                        count_surah_read = 0L;

                                        // reset timer
                                        if(timer!=null) {
                                            timer.cancel();
                                        }
                                        // reset count word read
                                        surah_length_counting = 0;
                                        surah_length_temp_counting = 0;

                                        count_global = 0L;
                                        count_surah_read = 0L;

                                        if(timer_translation!=null) {
                                            timer_translation.cancel();
                                        }

                                        if(exoPlayer_translator!=null) {
                                            exoPlayer_translator.stop();
                                        }

                                        // The loading dialog is shown just before
                                        // getSurahTranslationV2 is asked for the new surah.
                                        loadingDialog.show();
                                        getSurahTranslationV2(surah_id);

                                    }else {
                                        click_last_read = 0;

                                        // surah_id stays a decimal string from "1" to "114". For
                                        // example, "5" becomes "4" here. A non-numeric value makes
                                        // parseInt throw NumberFormatException.
                                        surah_id = String.valueOf(Integer.parseInt(surah_id) - 1);

                                        getAllSurahByIdChanges(surah_id);

                                        playSurahRollTranslationGetDataOnly2(surah_id, reciter_id);

                                        Drawable myIcon = surahFrgmntCtx.getResources().getDrawable(R.drawable.icon_small_play);

                                        imageView_play.setImageDrawable(myIcon);

                                        // STOP ALL - Surah BEING PLAYED
                                        if(exoPlayer != null) {
                                            exoPlayer.stop();
                                        }

                                        // STOP ALL - Translation BEING PLAYED
                                        if(exoPlayer_translation!=null) {
                                            exoPlayer_translation.stop();
                                        }

                                        // RESET ALL
                                        status_play_surah = "0";

                                        // reset all
                                        position_play = -1;

                                        count_global = 0L;
                                        count_surah_read = 0L;

                                        // reset timer
                                        if(timer!=null) {
                                            timer.cancel();
                                        }
                                        // reset count word read
                                        surah_length_counting = 0;
                                        surah_length_temp_counting = 0;

                                        count_global = 0L;
                                        count_surah_read = 0L;

                                        if(timer_translation!=null) {
                                            timer_translation.cancel();
                                        }

                                        if(exoPlayer_translator!=null) {
                                            exoPlayer_translator.stop();
                                        }

                                        loadingDialog.show();
                                        getSurahTranslationV2(surah_id);



                                    }

                                    // Dismissed only after the new surah's requests are sent and
                                    // all playback state is reset.
                                    dialog.dismiss();
                                }
                            }).setNegativeButton(no, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).show();


                        } catch (JSONException e) {
                            e.printStackTrace();

                        }
                    }

                },new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }

        }

        )
        {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/json");

                return super.getHeaders();
            }


        };

        new DefaultRetryPolicy(0, -1, 1.0f);

        RequestQueue queue = Volley.newRequestQueue(surahFrgmntCtx);
        queue.add(request);


    }





}
