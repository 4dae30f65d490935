/*
 * Plays a radio stream through RadioService from a single play/pause button, keeping its state and
 * views in public static fields shared with other classes. Starting the radio first stops any
 * Quran or hadith playback held in the static fields of SurahFragment, AlquranFragment and
 * HadithDetailsFragment. It then shows a loading dialog, marks the state as playing and starts the
 * service. Stopping reverses this: it cancels the animations, stops the service and player, and
 * resets the title. onResume redraws the button and wave animations from the stored state, which
 * outlives any one instance of this activity.
 */
package com.pelsavik.app.Activity.Main.ui.Radio;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.pelsavik.app.Activity.Main.HomeFragment.AlquranFragment;
import com.pelsavik.app.Activity.Main.HomeFragment.HadithDetailsFragment;
import com.pelsavik.app.Activity.Main.HomeFragment.SurahFragment;
import com.pelsavik.app.Class.LoadingDialogLottie;
import com.pelsavik.app.R;
import com.pelsavik.app.Service.AlQuranPlayerService;
import com.pelsavik.app.Service.RadioService;

public class RadioActivity extends AppCompatActivity {

    ImageView icon_menu_back;
    TextView textView_title;

    /**
     * Public and static so code outside this activity can reach the dialog and views. Each
     * onCreate replaces them with the newest instance's objects.
     */
    public static LoadingDialogLottie loadingDialog;
    public static ImageView imageView_play;
    /**
     * Play state kept as a string, where "0" means stopped and "1" means playing. The button
     * handler acts only on these two values, so any other value makes a tap do nothing.
     */
    public static String status_play_radio = "0";
    public static LottieAnimationView lottieAnimationView_wave;
    public static LottieAnimationView lottieAnimationView_wave2;
    public static TextView textView_title_playing;
    /**
     * Not assigned in this class. The stop branch calls stop on it directly, so it must already be
     * set by the time the radio is stopped.
     */
    public static SimpleExoPlayer exoPlayer;
    public static String which_one_play = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_radio);

        // The transparent window background leaves only the dialog's own content visible. Setting
        // it cancelable lets the user dismiss it with back.
        loadingDialog = new LoadingDialogLottie(this);
        loadingDialog.getWindow().setBackgroundDrawable(new
                ColorDrawable(Color.TRANSPARENT));
        loadingDialog.setCancelable(true);

        textView_title = (TextView) findViewById(R.id.textView_title);
        icon_menu_back = (ImageView) findViewById(R.id.icon_menu_back);
        imageView_play = (ImageView) findViewById(R.id.imageView_play);
        lottieAnimationView_wave = (LottieAnimationView) findViewById(R.id.lottieAnimationView_wave);
        lottieAnimationView_wave2 = (LottieAnimationView) findViewById(R.id.lottieAnimationView_wave2);
        textView_title_playing = (TextView) findViewById(R.id.textView_title_playing);

        textView_title.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-BookOblique-02.ttf"));

        icon_menu_back.setOnClickListener(view -> {
            onBackPressed();
        });

        imageView_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Before starting, each other player found active is shut down, so only one audio
                // source plays at a time.
                if(status_play_radio.equals("0")){

                    //kalau ada lagu sedang dimainkan
                    //STOP others playing!

                    //SurahFragment
                    if(!SurahFragment.status_play_surah.equals("0")){
                        // The surah screen's position, counters and timers are all reset so it
                        // starts over, and its button is set back to the small play icon.
                        SurahFragment.status_play_surah = "0";
                        //kill music
                        if (SurahFragment.exoPlayer != null)
                            SurahFragment.exoPlayer.stop();
                        if (SurahFragment.exoPlayer_translation != null)
                            SurahFragment.exoPlayer_translation.stop();
                        SurahFragment.position_play = -1;
                        if(SurahFragment.timer != null)
                            SurahFragment.timer.cancel();
                        SurahFragment.click_last_read = 0;
                        SurahFragment.surah_length_counting = 0;
                        SurahFragment.surah_length_temp_counting = 0;
                        SurahFragment.count_global = 0;
                        SurahFragment.count_surah_read = 0;
                        Drawable drawable = getResources().getDrawable(R.drawable.icon_small_play);
                        SurahFragment.imageView_play.setImageDrawable(drawable);
                        if(SurahFragment.timer_translation != null)
                            SurahFragment.timer_translation.cancel();

                        //stop translator
                        if(SurahFragment.exoPlayer_translator != null)
                            SurahFragment.exoPlayer_translator.stop();
                    }

                    //AlQuranFragment
                    if(!AlquranFragment.status_play_surah.equals("0")){

                        // Stops the player service, then returns the fragment's player, seek bar,
                        // play icon, list and elapsed-time label to their stopped look.
                        stopService(new Intent(getApplicationContext(), AlQuranPlayerService.class));

                        AlquranFragment.status_play_surah = "0";
                        AlquranFragment.current_play_position = -1;
                        AlquranFragment.surah_play_right_now = -1;
                        AlquranFragment.exoPlayer.stop();

                        AlquranFragment.seekBar.setProgress(0);
                        Drawable drawable = getResources().getDrawable(R.drawable.icon_play);
                        AlquranFragment.imageView_play_pause.setImageDrawable(drawable);
                        AlquranFragment.mAdapter.notifyDataSetChanged();//reset ui

                        if(AlquranFragment.yourCountDownTimer != null) {
                            AlquranFragment.yourCountDownTimer.cancel();
                            AlquranFragment.textView_begining.setText("00:00");
                        }
                    }

                    //HadithDetailsFragment
                    if(HadithDetailsFragment.status_play_hadis) {
                        HadithDetailsFragment.playHadis.stop();
                        HadithDetailsFragment.status_play_hadis = false;
                        if(HadithDetailsFragment.yourCountDownTimer != null)
                            HadithDetailsFragment.yourCountDownTimer.cancel();//cancel timer if there is
                        HadithDetailsFragment.count_surah_read = 0;
                    }

                    // The state becomes "1" before the service starts, so a second tap takes the
                    // stop branch even while the stream is still loading.
                    loadingDialog.show();
                    status_play_radio = "1";

                    Intent intent = new Intent(getApplicationContext(), RadioService.class);
                    startService(intent);
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_pause_big);
                    imageView_play.setImageDrawable(drawable);

                }else if(status_play_radio.equals("1")){
                    // Stopping cancels both wave animations, stops the service and player, and
                    // removes pending messages with what 0 from RadioService.hanlder so none
                    // queued under that code are delivered. The title then shows "--".
                    lottieAnimationView_wave.cancelAnimation();
                    lottieAnimationView_wave2.cancelAnimation();
                    status_play_radio = "0";
                    stopService(new Intent(getApplicationContext(), RadioService.class));
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_play);
                    imageView_play.setImageDrawable(drawable);
                    exoPlayer.stop();
                    RadioService.hanlder.removeMessages(0);
                    textView_title_playing.setText("--");
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();

        // The static state outlives this activity, so on return the button and waves are redrawn
        // from it rather than from a default.
        if(status_play_radio.equals("1")){
            lottieAnimationView_wave.playAnimation();
            lottieAnimationView_wave2.playAnimation();
            Drawable drawable = getResources().getDrawable(R.drawable.icon_pause_big);
            imageView_play.setImageDrawable(drawable);
        }else{
            textView_title_playing.setText("--");
            Drawable drawable = getResources().getDrawable(R.drawable.icon_play);
            imageView_play.setImageDrawable(drawable);
        }


    }

    /**
     * Plays the reverse slide. Nothing here stops the service, so leaving the screen leaves the
     * radio in its current state.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
