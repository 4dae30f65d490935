/*
 * Shows one hadith fetched from the server and lets the user play its audio with a seek bar, mark
 * it as a favourite and share it. onCreateView applies the saved theme background and wires the
 * share, play and favourite buttons. It then shows a loading dialog and calls getDetails, whose
 * Volley reply fills the text views, sets the mp3 address and restores the favourite state.
 * Playback runs a MediaPlayer alongside a one-second CountDownTimer, and status_play,
 * status_play_hadis and the static count_surah_read together track idle, playing and paused.
 * Before a fresh start, audio on the surah, Al-Quran and radio screens is stopped through their
 * static fields, and onPause and onStop return any running playback to idle.
 */
package com.pelsavik.app.Activity.Main.HomeFragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.pelsavik.app.ShareClass;
import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.Activity.Main.ui.Radio.RadioActivity;
import com.pelsavik.app.Class.DialogCaller;
import com.pelsavik.app.Class.LoadingDialog;
import com.pelsavik.app.Common.PreferenceFavDetails;
import com.pelsavik.app.Common.PreferenceManagerSurahFont;
import com.pelsavik.app.Common.PreferenceManagerTheme;
import com.pelsavik.app.Common.PreferenceManagerTranslation;
import com.pelsavik.app.R;
import com.pelsavik.app.Service.AlQuranPlayerService;
import com.pelsavik.app.Service.RadioService;
import com.pelsavik.app.Url.Url;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HadithDetailsFragment extends Fragment {

    ImageView imageView_fav,imageView_share,imageView_play;
    TextView textView_count,textView_title_hadith,textView_arabic,textView_meaning,textView_details;
    /**
     * Static, so one player is shared by every instance of this fragment; a new one is created
     * each time playback starts from idle.
     */
    public static MediaPlayer playHadis;
    /**
     * Audio address taken from the reply's contentUrl; it stays empty until getDetails succeeds,
     * and the text "null" means the hadith has no sound.
     */
    String mp3="";
    /**
     * True only while audio is playing; it is set false on pause, on finish, and in onPause and
     * onStop.
     */
    public static  boolean status_play_hadis=false;
    LoadingDialog loadingDialog;
    /**
     * Elapsed playback in seconds, advanced by one on each timer tick and set directly on a seek;
     * the seek bar position is computed from it.
     */
    public static int count_surah_read = 0;
    /**
     * Whether the shown hadith is in the stored favourites; set from the reply in getDetails and
     * flipped by the favourite button.
     */
    boolean status_fav=false;
    /**
     * Play state: 0 is idle, so the next tap builds a new player; 1 means started; 2 means paused,
     * so the next tap resumes the existing player.
     */
    int status_play=0;
    PreferenceManagerSurahFont surahFontManager;
    public static SeekBar seekBar;
    /**
     * Drives the seek bar during playback; it stays null until the first player finishes
     * preparing.
     */
    public static CountDownTimer yourCountDownTimer=null;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_hadith_details, container, false);

        LinearLayout layout_surah=root.findViewById(R.id.linear_box_playlist);

        PreferenceManagerTheme themeManage_class = new PreferenceManagerTheme(getActivity()); // load Preference Manager
        HashMap<String, String> user_locale = themeManage_class.getUserDetails();

        if (user_locale.get("key") == null) { // if theme null or blank value
            Drawable drawable = getResources().getDrawable(R.drawable.custom_linear_surah_fragment);
            layout_surah.setBackgroundDrawable(drawable);
        } else {
            String key;

            // Keys 1 to 6 all get the default drawable and key 8 gets the yellow one; any other
            // key, such as 7, leaves the layout's own background in place.
            key = user_locale.get("key");

            if (key.equals("1")) {
                Drawable drawable = getResources().getDrawable(R.drawable.custom_linear_surah_fragment);
                layout_surah.setBackgroundDrawable(drawable);
            }

            if (key.equals("2")) {
                Drawable drawable = getResources().getDrawable(R.drawable.custom_linear_surah_fragment) ;
                layout_surah.setBackgroundDrawable(drawable);
            }

            if (key.equals("3")) {
                Drawable drawable = getResources().getDrawable(R.drawable.custom_linear_surah_fragment);
                layout_surah.setBackgroundDrawable(drawable);
            }

            if (key.equals("4")) {
                Drawable drawable = getResources().getDrawable(R.drawable.custom_linear_surah_fragment);
                layout_surah.setBackgroundDrawable(drawable);
            }

            if (key.equals("5")) {
                Drawable drawable = getResources().getDrawable(R.drawable.custom_linear_surah_fragment);
                layout_surah.setBackgroundDrawable(drawable);
            }

            if (key.equals("6")) {
                Drawable drawable = getResources().getDrawable(R.drawable.custom_linear_surah_fragment);
                layout_surah.setBackgroundDrawable(drawable);
            }

            if (key.equals("8")) { // yellow background
                Drawable drawable = getResources().getDrawable(R.drawable.custom_linear_surah_fragment_yellow);
                layout_surah.setBackgroundDrawable(drawable);
            }
        }

        loadingDialog = new LoadingDialog(getActivity());
        // The window background is made transparent so only the dialog content shows; the dialog
        // is shown at the end of onCreateView and dismissed by either Volley callback.
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        surahFontManager = new PreferenceManagerSurahFont(getActivity()); // load Preference Manager

        seekBar = (SeekBar)  root.findViewById(R.id.seekBar2);

        textView_count = (TextView)  root.findViewById(R.id.textView_count);
        textView_title_hadith = (TextView)  root.findViewById(R.id.textView_title_hadith);
        textView_arabic = (TextView)  root.findViewById(R.id.textView_arabic);
        textView_meaning = (TextView)  root.findViewById(R.id.textView_meaning);
        textView_details = (TextView)  root.findViewById(R.id.textView_details);
        imageView_share = (ImageView)  root.findViewById(R.id.imageView_share);
        imageView_fav = (ImageView)  root.findViewById(R.id.imageView_fav);
        imageView_play = (ImageView)  root.findViewById(R.id.imageView_play);

        // The Arabic view uses a font loaded from the app assets.
        Typeface typeface = Typeface.createFromAsset(this.getActivity().getAssets(), "uthman_1.ttf");
        textView_arabic.setTypeface(typeface);

        imageView_share.setOnClickListener(new View.OnClickListener() { // share button
            @Override
            public void onClick(View view) {

                // The title is wrapped in bold tags and parsed with Html.fromHtml, then joined as
                // text with the Arabic, meaning and details, with a blank line between blocks, and
                // offered through the system share chooser.
                String concat = "<b>" + textView_title_hadith.getText().toString() + "</b> ";

                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Subject here");
                intent.putExtra(android.content.Intent.EXTRA_TEXT, Html.fromHtml(concat) + "\n \n" +
                        textView_arabic.getText().toString() + "\n \n"+textView_meaning.getText().toString()
                        + "\n \n"+textView_details.getText().toString() + "\n \n" + "www.hadith-app.example");
                getActivity().startActivity(Intent.createChooser(intent, "Hadith 40"));

            }
        });


        // A tap while playing pauses; otherwise status_play chooses between a fresh start (0) and
        // a resume (2).
        imageView_play.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("UseCompatLoadingForDrawables")
            @Override
            public void onClick(View view) {

                // getString yields the text "null" when contentUrl is a JSON null, so those
                // hadiths show an error dialog instead of playing.
                if (!mp3.equals("null")){ // have mp3 file

                    // stop other playback and start this hadith
                    if (status_play_hadis){ // pause
                        status_play=2;
                        playHadis.pause();
                        // CountDownTimer cannot pause. Cancelling here and calling start() on
                        // resume runs a fresh countdown of the full duration, while
                        // count_surah_read keeps the elapsed seconds so progress carries on from
                        // the paused point. It is still null while the first player prepares.
                        if (yourCountDownTimer!=null) yourCountDownTimer.cancel();
                        status_play_hadis=false;
                        Drawable drawable = getResources().getDrawable(R.drawable.icon_play);
                        imageView_play.setImageDrawable(drawable);

                    }else{ // play

                        // A fresh start first silences every other audio source, so the hadith
                        // never plays over a surah, the Al-Quran player or the radio.
                        if (status_play==0){

                            if (!SurahFragment.status_play_surah.equals("0")) { // if there is another surah playing then stop it

                                // Resetting the surah screen's static counters, position and icon
                                // leaves that screen idle and ready to start over.
                                SurahFragment.status_play_surah="0"; // normal state
                                if (SurahFragment.exoPlayer!=null) SurahFragment.exoPlayer.stop(); // stop all media player
                                if (SurahFragment.exoPlayer_translation!=null) SurahFragment.exoPlayer_translation.stop();
                                SurahFragment.position_play=-1; // reset play position

                                if (SurahFragment.timer!=null) SurahFragment.timer.cancel(); // stop all timer
                                SurahFragment.click_last_read=0;
                                SurahFragment.surah_length_counting=0;
                                SurahFragment.surah_length_temp_counting=0;
                                SurahFragment.count_global=0.0;
                                SurahFragment.count_surah_read=0.0;

                                Drawable drawable = getResources().getDrawable(R.drawable.icon_small_play);
                                SurahFragment.imageView_play.setImageDrawable(drawable);

                                if (SurahFragment.timer_translation!=null) SurahFragment.timer_translation.cancel(); // cancel timer translation
                                if (SurahFragment.exoPlayer_translator!=null) SurahFragment.exoPlayer_translator.stop();
                            }

                            if (!AlquranFragment.status_play_surah.equals("0")){ // there are other surah playing on alquran fragment

                                // The Al-Quran screen's service is stopped, its player halted, its
                                // positions cleared to -1 and its list redrawn so no row shows as
                                // playing.
                                getActivity().stopService(new Intent(getActivity(), AlQuranPlayerService.class));
                                AlquranFragment.status_play_surah="0"; // normal state
                                AlquranFragment.current_play_position=-1;
                                AlquranFragment.surah_play_right_now=-1;
                                AlquranFragment.exoPlayer.stop();
                                AlquranFragment.seekBar.setProgress(0);

                                Drawable drawable = getResources().getDrawable(R.drawable.icon_play);
                                AlquranFragment.imageView_play_pause.setImageDrawable(drawable);
                                AlquranFragment.mAdapter.notifyDataSetChanged();

                                // The timer cancelled here is this fragment's own static
                                // yourCountDownTimer, and the Al-Quran elapsed label is reset to
                                // 00:00 alongside it.
                                if (yourCountDownTimer!=null){ // if timer is on
                                    yourCountDownTimer.cancel();
                                    AlquranFragment.textView_begining.setText("00:00");
                                }
                            }

                            if (!RadioActivity.status_play_radio.equals("0")){ // play radio and then need to stop radio

                                // The radio is stopped in both its service and its player, its
                                // wave animations are halted, and pending handler messages with
                                // what 0 are removed.
                                RadioActivity.lottieAnimationView_wave.cancelAnimation();
                                RadioActivity.lottieAnimationView_wave2.cancelAnimation();
                                RadioActivity.status_play_radio="0";
                                getActivity().stopService(new Intent(getActivity(),
                                        RadioService.class));
                                RadioActivity.exoPlayer.stop();
                                RadioService.hanlder.removeMessages(0);
                            }



                            Drawable drawable = getResources().getDrawable(R.drawable.icon_pause_big);
                            imageView_play.setImageDrawable(drawable);

                            // A new player is built for each fresh start, and prepareAsync returns
                            // at once; the listener below starts the audio and the timer only
                            // after preparation completes.
                            playHadis = new MediaPlayer();
                            try {
                                playHadis.setDataSource(mp3);
                                playHadis.prepareAsync();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }


                            playHadis.setOnPreparedListener(new MediaPlayer.OnPreparedListener() { // play mp3 hadith
                                @Override
                                public void onPrepared(MediaPlayer mediaPlayer) {
                                    mediaPlayer.start();



                                    // The timer length equals the track duration in milliseconds,
                                    // with one tick per second, so count_surah_read roughly
                                    // follows elapsed seconds.
                                    yourCountDownTimer = new CountDownTimer(playHadis.getDuration(), 1000) {

                                        public void onTick(long millisUntilFinished) {
                                            count_surah_read++;
                                            // Progress as a percentage: for a 60000 ms track after
                                            // 15 ticks, 15*1000/60000 = 0.25, and times 100 gives
                                            // 25.
                                            float temp = (float) (count_surah_read * 1000) / playHadis.getDuration();
                                            temp = temp * 100;


                                            // The listener is attached again on every tick,
                                            // replacing the previous one, and it acts only on user
                                            // drags (b true).
                                            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                                                @Override
                                                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                                                    if (b){

                                                        float s= Float.parseFloat(String.valueOf(i));
                                                        // Maps the percentage back to seconds: dragging to
                                                        // 50 on a 60000 ms track gives 0.5*60000/1000 = 30,
                                                        // so playback seeks to 30000 ms and count_surah_read
                                                        // becomes 30.
                                                        float size= (s/100) * playHadis.getDuration() /1000;
                                                        playHadis.seekTo((int) (size*1000));
                                                        count_surah_read= (int) size;
                                                        // Restarting runs a full-length countdown again, but
                                                        // progress still follows count_surah_read, and the
                                                        // check below ends playback once the count passes
                                                        // the duration.
                                                        yourCountDownTimer.cancel();
                                                        yourCountDownTimer.start();
                                                    }
                                                }

                                                @Override
                                                public void onStartTrackingTouch(SeekBar seekBar) {

                                                }

                                                @Override
                                                public void onStopTrackingTouch(SeekBar seekBar) {

                                                }
                                            });



                                            // A count past the duration, which can happen after a
                                            // seek or resume, pins the bar at 100 and ends
                                            // playback by calling onFinish directly, which also
                                            // cancels the timer.
                                            if (temp>100){

                                                seekBar.setProgress(100);
                                                yourCountDownTimer.onFinish();

                                            }else{
                                                seekBar.setProgress((int) temp);
                                            }


                                        }

                                        // Returns to idle by resetting the count, status_play and
                                        // status_play_hadis and restoring the play icon, so the
                                        // next tap creates a new player.
                                        public void onFinish() {

                                            if (yourCountDownTimer!=null){
                                                yourCountDownTimer.cancel();
                                            }

                                            count_surah_read=0;
                                            status_play=0;
                                            status_play_hadis=false;

                                            Drawable drawable = getResources().getDrawable(R.drawable.icon_play);
                                            imageView_play.setImageDrawable(drawable);
                                        }

                                    }.start();

                                }
                            });

                            // Set at once, so a later tap counts as a pause or resume rather than
                            // another fresh start.
                            status_play=1;
                        }else if(status_play==2){ // continue
                            // A resume reuses the same player, and MediaPlayer.start continues
                            // from the paused position.
                            status_play=1;
                            playHadis.start();
                            if (yourCountDownTimer!=null) yourCountDownTimer.start();

                            Drawable drawable = getResources().getDrawable(R.drawable.icon_pause_big);
                            imageView_play.setImageDrawable(drawable);
                        }

                        // Reached by both a fresh start and a resume, so the next tap takes the
                        // pause branch.
                        status_play_hadis=true;
                    }


                }else{
                    DialogCaller.showDialogError(getActivity(), "No sound available for temporary");
                }
            }
        });

        // Favourites are one JSON array string kept in PreferenceFavDetails under KEY_FAV_DETAILS
        // and written back whole with createLoginSession; entries are matched by the hadith number
        // shown in textView_count.
        imageView_fav.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("UseCompatLoadingForDrawables")
            @Override
            public void onClick(View view) {

                // Removal deletes the first entry whose number matches and stores the shortened
                // array; if no entry matches, nothing is written.
                if (status_fav){

                    Drawable drawable = getResources().getDrawable(R.drawable.icon_fav_hadis);
                    imageView_fav.setImageDrawable(drawable);

                    // delete fav
                    PreferenceFavDetails favDetails = new PreferenceFavDetails(getActivity());
                    HashMap<String, String> user = favDetails.getUserDetails();
                    String fav_list = user.get("KEY_FAV_DETAILS");

                    try {

                        JSONArray jsonArray = new JSONArray(fav_list);

                        for (int i=0;i<jsonArray.length();i++){

                            JSONObject object = jsonArray.getJSONObject(i);

                            if (textView_count.getText().toString().equals(object.getString("number"))){ // find data that we want

                                jsonArray.remove(i);

                                favDetails.createLoginSession(jsonArray.toString());
                                break;
                            }

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    status_fav=false;

                }else{
                    // status_fav becomes true before storage is touched, so it stays true even if
                    // a JSON error stops the write.
                    status_fav=true;

                    PreferenceFavDetails favDetails = new PreferenceFavDetails(getActivity());
                    HashMap<String, String> user = favDetails.getUserDetails();

                    // No stored list yet, so a new array holding only this hadith is started.
                    if (user.get("KEY_FAV_DETAILS")==null){

                        Drawable drawable = getResources().getDrawable(R.drawable.icon_fav_click);
                        imageView_fav.setImageDrawable(drawable);

                        JSONArray jsonArray = new JSONArray();
                        // Each entry keeps number, title, arab, meaning, reference and mp3, copied
                        // from the views as they are currently shown.
                        JSONObject user_info = new JSONObject();
                        try {
                            // set parameters
                            user_info.put("number", textView_count.getText().toString());
                            user_info.put("title", textView_title_hadith.getText().toString());
                            user_info.put("arab", textView_arabic.getText().toString());
                            user_info.put("meaning", textView_meaning.getText().toString());
                            user_info.put("reference", textView_details.getText().toString());

                            user_info.put("mp3", mp3);

                            jsonArray.put(user_info);

                            favDetails.createLoginSession(jsonArray.toString());



                        } catch (JSONException e) {
                            e.printStackTrace();
                        }




                    }else{ // exist
                        Drawable drawable = getResources().getDrawable(R.drawable.icon_fav_click);
                        imageView_fav.setImageDrawable(drawable);

                        String fav_list = user.get("KEY_FAV_DETAILS");

                        try {

                            JSONArray jsonArray = new JSONArray(fav_list);

                            // The entry is appended only when none has this number, so repeated
                            // taps never store duplicates.
                            boolean fav_exist = false;
                            for (int i=0;i<jsonArray.length();i++){

                                JSONObject object = jsonArray.getJSONObject(i);

                                if (textView_count.getText().toString().equals(object.getString("number"))){ // already fav

                                    fav_exist=true;
                                    break;
                                }
                            }

                            if (!fav_exist){ // not exist, then add fav
                                JSONObject user_info = new JSONObject();
                                user_info.put("number", textView_count.getText().toString());
                                user_info.put("title", textView_title_hadith.getText().toString());
                                user_info.put("arab", textView_arabic.getText().toString());
                                user_info.put("meaning", textView_meaning.getText().toString());
                                user_info.put("reference", textView_details.getText().toString());

                                user_info.put("mp3", mp3);
                                jsonArray.put(user_info);

                                favDetails.createLoginSession(jsonArray.toString());

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }



                }
            }
        });


        // The dialog stays up until the request's success or error callback dismisses it.
        loadingDialog.show(); // show loading icon
        getDetails(); // get information of hadith


        return  root;
    }


    @Override
    public void onPause() {
        super.onPause();

        // Leaving the screen ends playback rather than pausing it: the player stops, the timer is
        // cancelled, the counters and seek bar reset and status_play returns to 0, so coming back
        // starts a new player.
        if (status_play_hadis){ // play
            playHadis.stop();
            status_play_hadis=false;
            if (yourCountDownTimer!=null) yourCountDownTimer.cancel(); // stop timer
            count_surah_read=0; // restart default counting

            Drawable drawable = getResources().getDrawable(R.drawable.icon_play);
            imageView_play.setImageDrawable(drawable);
            status_play=0;
            seekBar.setProgress(0);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // stop the hadith playback
        if (status_play_hadis){ // play
            playHadis.stop();
            status_play_hadis=false;
            if (yourCountDownTimer!=null) yourCountDownTimer.cancel(); // stop timer
            count_surah_read=0; // restart default counting

            Drawable drawable = getResources().getDrawable(R.drawable.icon_play);
            imageView_play.setImageDrawable(drawable);
            status_play=0;
            seekBar.setProgress(0);
        }
    }


    /**
     * Requests the hadith by id, with the saved translation code as the locale, then fills the
     * views, the mp3 address and the favourite state from the JSON reply; a failure only dismisses
     * the loading dialog.
     */
    private void getDetails(){ // get information of hadith

        PreferenceManagerTranslation hideLanguage_class = new PreferenceManagerTranslation(getContext()); // load Preference Manager
        HashMap<String, String> user_locale = hideLanguage_class.getUserDetails();
        String key = user_locale.get("code");

        // An id handed over by the main activity takes precedence and is used once: it is copied
        // into ListingHadithFragment.hadis_id and cleared.
        if (!MainActivityV2.hadith_id.equals("")){ // hadith id handed over by the main activity
            ListingHadithFragment.hadis_id= MainActivityV2.hadith_id;
            MainActivityV2.hadith_id="";
        }

        JSONObject jsonBody = new JSONObject();

        // With id 7 and code en, the address is the base URL from Url followed by
        // hadiths/7?locale=en.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET,
                Url.url_pelsavik_app+"hadiths/"+ListingHadithFragment.hadis_id+"?locale="+key, jsonBody, new Response.Listener < JSONObject > () {
            @Override
            public void onResponse(JSONObject response) {

                // The shared id is cleared when the reply arrives, before the isAdded check, so it
                // is used up even when the screen has already closed.
                ListingHadithFragment.hadis_id="";
                loadingDialog.dismiss();

                // The user may have left this screen before the reply came.
                if (!isAdded()) return;

                try {


                    PreferenceFavDetails favDetails = new PreferenceFavDetails(getActivity());
                    HashMap<String, String> user = favDetails.getUserDetails();

                    // The favourite state is restored by looking for a stored entry whose number
                    // equals the reply's hadithNumber.
                    if (user.get("KEY_FAV_DETAILS")!=null){ // exist

                        String fav_list = user.get("KEY_FAV_DETAILS");

                        try {

                            JSONArray jsonArray = new JSONArray(fav_list);

                            if (jsonArray.length()==0){ // == 0

                                status_fav=false;

                            }else{ // > 0
                                // status_fav is set false after each entry that does not match,
                                // and the loop breaks on a match, so its final value tells whether
                                // any entry matched; only a match changes the icon.
                                for (int i=0;i<jsonArray.length();i++){

                                    JSONObject object = jsonArray.getJSONObject(i);

                                    if (object.getString("number").equals(response.getString("hadithNumber"))){ // already fav

                                        Drawable drawable = getResources().getDrawable(R.drawable.icon_fav_click);
                                        imageView_fav.setImageDrawable(drawable);
                                        status_fav=true;
                                        break;
                                    }

                                    status_fav=false;

                                }

                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }else{ // null
                        status_fav=false;
                    }

                    // A JSON null contentUrl comes back as the text "null", which the play button
                    // treats as no audio.
                    mp3 = response.getString("contentUrl");

                    textView_count.setText(response.getString("hadithNumber"));

                    // locales is an object whose hydra:member array holds one entry per language;
                    // each entry has sanads, and each sanad holds matans.
                    JSONObject jsonObject = new JSONObject(response.getString("locales"));
                    JSONArray jsonArray = new JSONArray(jsonObject.getString("hydra:member"));
                    for (int i=0;i<jsonArray.length();i++){

                        JSONObject object = jsonArray.getJSONObject(i);
                        // The title, meaning and details are taken from the first locale entry and
                        // its first sanad and matan on every pass, whatever i is.
                        textView_title_hadith.setText(jsonArray.getJSONObject(0).getString("title")); // display the title

                        JSONArray jsonArray_sanad = new JSONArray(jsonArray.getJSONObject(0) // bring array of information of hadith
                                .getString("sanads"));

                        JSONArray jsonArray_matan = new JSONArray(jsonArray_sanad.getJSONObject(0)
                                .getString("matans"));

                        // The meaning puts the sanad and the matan text on separate lines.
                        textView_meaning.setText( jsonArray_sanad.getJSONObject(0).getString("sanad") // sanad followed by the matan text
                                + " \n" + jsonArray_matan.getJSONObject(0).getString("text"));
                        textView_details.setText(jsonArray_matan.getJSONObject(0).getString("riwayat")); // bring the riwayat

                        // Only an entry whose locale is ar fills the Arabic view; if several
                        // match, the last one wins, and if none match the view keeps its layout
                        // text.
                        if (object.getString("locale").equals("ar")){ // arabic

                            JSONArray jsonArray_ar = new JSONArray(object.getString("sanads")); // bring information arabic
                            JSONArray jsonArray_matan_ar = new JSONArray(jsonArray_ar.getJSONObject(0)
                                    .getString("matans")); // array of arabic information

                            // Comparing riwayat with the text "null" tells a JSON null apart from
                            // a real value.
                            if (jsonArray_matan_ar.getJSONObject(0).getString("riwayat").equals("null")){ // generate arabic text

                                textView_arabic.setText(jsonArray_ar.getJSONObject(0)
                                        .getString("sanad") + " \n" + jsonArray_matan_ar.getJSONObject(0).getString("text")); // case 1, arabic without riwayat

                            }else{

                                // When a riwayat is present, sanad and text are joined by a space
                                // and the riwayat is appended with no separator.
                                textView_arabic.setText(jsonArray_ar.getJSONObject(0) // case 2, arabic with riwayat
                                        .getString("sanad") + " "+jsonArray_matan_ar.getJSONObject(0).getString("text") +
                                        jsonArray_matan_ar.getJSONObject(0).getString("riwayat"));

                            }

                        }


                    }





                } catch (JSONException e) {
                    // A missing key stops the rest of the parsing, and views already set keep
                    // their new values.
                    e.printStackTrace();
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // On failure the views keep their layout text and mp3 stays empty.
                loadingDialog.dismiss();

            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                return super.getHeaders();
            }
        };


        int socketTimeout = 0;//0 seconds
        new DefaultRetryPolicy(socketTimeout, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        // The request is added to the shared queue obtained from ShareClass.
        ShareClass.getRequestQueue(getActivity()).add(jsonObjectRequest);


    }


}
