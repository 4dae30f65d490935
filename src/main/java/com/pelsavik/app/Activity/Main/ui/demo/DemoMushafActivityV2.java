/*
 * Runs Arabic speech recognition behind a mic button and shows the running transcript. A tap mutes
 * the notification, alarm, music, ring and system streams and starts the SpeechRecognizer with
 * partial results on; a second tap stops it and unmutes them. The callbacks share words_partial,
 * words_simpan and status_read: partial results overwrite words_partial and redraw the text after
 * the stored utterances, end of speech appends it to words_simpan, and an error, while the
 * recognizer exists, restores the streams and recreates the recognizer. The background comes from
 * the saved theme key.
 */
package com.pelsavik.app.Activity.Main.ui.demo;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.pelsavik.app.Common.PreferenceManagerTheme;
import com.pelsavik.app.R;

import java.util.ArrayList;
import java.util.HashMap;

public class DemoMushafActivityV2 extends AppCompatActivity implements RecognitionListener {

    /**
     * Replaced by a new recognizer in onError and set to null in onDestroy.
     */
    private SpeechRecognizer mSpeech = null;
    private Intent mIntent;
    /**
     * Only passed as the request code of the audio permission prompt below.
     */
    private static final int REQUEST_CODE_SPEECH_INPUT = 1;
    ImageView imageView_mic;
    TextView textView_word;
    LinearLayout linear_main_background;
    /**
     * Chooses the mic tap branch: true after a start tap, and back to false on a stop tap, at end
     * of speech or on an error.
     */
    Boolean status_read = false;
    /**
     * Finished utterances in order; nothing in this class clears it, so the shown text keeps all
     * of them while the activity lives.
     */
    ArrayList<String> words_simpan = new ArrayList<>();
    /** The current utterance's latest partial result, without the earlier ones shown before it. */
    String words_partial = "";
    private String LOG_TAG = "VoiceRecognitionActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demo_mushaf_v2);

        // Returns before the user answers, so the rest of setup runs while the prompt may still be
        // showing.
        ActivityCompat.requestPermissions(
                this,
                new String[]{Manifest.permission.RECORD_AUDIO},
                REQUEST_CODE_SPEECH_INPUT
        );

        linear_main_background = findViewById(R.id.linear_main_background);
        imageView_mic = findViewById(R.id.imageView_mic);
        textView_word = findViewById(R.id.textView_word);

        // The listener is not attached here but at each start tap.
        mSpeech = SpeechRecognizer.createSpeechRecognizer(getApplicationContext());
        mIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        // onResults is empty, so the text on screen comes only from these partial results.
        mIntent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS,true);
        mIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "ar-EG");
        // Requests ten seconds (10000 ms) of silence before the input counts as complete, so short
        // pauses need not end an utterance.
        mIntent.putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_COMPLETE_SILENCE_LENGTH_MILLIS, 10000);
        mIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);

        imageView_mic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!status_read){
                    // Silence the device's sound streams while listening
                    AudioManager mAlramMAnager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                    mAlramMAnager.setStreamMute(AudioManager.STREAM_NOTIFICATION,true);
                    mAlramMAnager.setStreamMute(AudioManager.STREAM_ALARM,true);
                    mAlramMAnager.setStreamMute(AudioManager.STREAM_MUSIC,true);
                    mAlramMAnager.setStreamMute(AudioManager.STREAM_RING,true);
                    mAlramMAnager.setStreamMute(AudioManager.STREAM_SYSTEM,true);

                    status_read = true;
                    Drawable img = getResources().getDrawable(R.drawable.icon_stop_azan);
                    imageView_mic.setBackgroundDrawable(img);
                    // Attached on every start because onError swaps in a new recognizer that has
                    // no listener yet.
                    mSpeech.setRecognitionListener(DemoMushafActivityV2.this);
                    mSpeech.startListening(mIntent);
                }else{
                    status_read = false;
                    // Speech already heard can still be delivered to the callbacks after this
                    // call.
                    mSpeech.stopListening();
                    Drawable img = getResources().getDrawable(R.drawable.icon_mic_demo);
                    imageView_mic.setBackgroundDrawable(img);

                    // Unmutes what the start branch muted; keep this stream list identical to that
                    // one and to the ones in onError and onDestroy.
                    AudioManager mAlramMAnager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                    mAlramMAnager.setStreamMute(AudioManager.STREAM_NOTIFICATION,false);
                    mAlramMAnager.setStreamMute(AudioManager.STREAM_ALARM,false);
                    mAlramMAnager.setStreamMute(AudioManager.STREAM_MUSIC,false);
                    mAlramMAnager.setStreamMute(AudioManager.STREAM_RING,false);
                    mAlramMAnager.setStreamMute(AudioManager.STREAM_SYSTEM,false);
                }
            }
        });

        setBackgroundMain();
    }

    /**
     * Picks the background from the saved theme key: no key stores "1" and uses theme 1, keys "1"
     * to "6" and "8" map to their drawables, and any other value leaves the layout's own
     * background.
     */
    private void setBackgroundMain() {
        PreferenceManagerTheme pmt = new PreferenceManagerTheme(getApplicationContext());
        HashMap<String, String> user_theme = pmt.getUserDetails();

        if (user_theme.get("key")==null){
            pmt.createLoginSession("1","Noor Theme");

            Drawable img = getResources().getDrawable(R.drawable.bg_theme_1);
            linear_main_background.setBackgroundDrawable(img);
        }else {
            String key_theme = user_theme.get("key");

            // The checks are not chained with else, but the keys are distinct, so at most one of
            // them matches.
            if (key_theme.equals("1")) {
                Drawable img = getResources().getDrawable(R.drawable.bg_theme_1);
                linear_main_background.setBackgroundDrawable(img);
            }
            if (key_theme.equals("2")) {
                Drawable img = getResources().getDrawable(R.drawable.bg_theme_2);
                linear_main_background.setBackgroundDrawable(img);
            }
            if (key_theme.equals("3")) {
                Drawable img = getResources().getDrawable(R.drawable.bg_theme_3);
                linear_main_background.setBackgroundDrawable(img);
            }
            if (key_theme.equals("4")) {
                Drawable img = getResources().getDrawable(R.drawable.bg_theme_4);
                linear_main_background.setBackgroundDrawable(img);
            }
            if (key_theme.equals("5")) {
                Drawable img = getResources().getDrawable(R.drawable.bg_theme_5);
                linear_main_background.setBackgroundDrawable(img);
            }
            if (key_theme.equals("6")) {
                Drawable img = getResources().getDrawable(R.drawable.bg_theme_6);
                linear_main_background.setBackgroundDrawable(img);
            }
            if (key_theme.equals("8")) {
                Drawable img = getResources().getDrawable(R.drawable.bg_theme_8);
                linear_main_background.setBackgroundDrawable(img);
            }
        }
    }

    /**
     * Clears the display and the partial text at the start of each listening session; if no
     * partial result follows, onEndOfSpeech stores this empty string.
     */
    @Override
    public void onReadyForSpeech(Bundle params) {
        textView_word.setText("");
        words_partial = "";
    }

    @Override
    public void onBeginningOfSpeech() {
        Log.v( "myapp", "onBeginningOfSpeech" );
    }

    @Override
    public void onRmsChanged(float rmsdB) {

    }

    @Override
    public void onBufferReceived(byte[] buffer) {

    }

    @Override
    public void onEndOfSpeech() {
        // Lets the next tap start a new session; the stop icon and the muted streams are left as
        // they are here.
        status_read = false;
        // Stores this utterance alone. Example: after "a" the list is [a]; a partial "b" then
        // shows "[a] b", and "b" is added next, so the list is [a, b].
        words_simpan.add(words_partial);
    }

    @Override
    public void onError(int error) {
        // Restores the streams and the mic icon; destroy releases the recognizer and a new one
        // replaces it.
        status_read = false;
        // Once onDestroy has nulled mSpeech, a late error skips the unmute and the recreation,
        // which onDestroy has already handled.
        if (mSpeech != null) {
            AudioManager mAlramMAnager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            mAlramMAnager.setStreamMute(AudioManager.STREAM_NOTIFICATION,false);
            mAlramMAnager.setStreamMute(AudioManager.STREAM_ALARM,false);
            mAlramMAnager.setStreamMute(AudioManager.STREAM_MUSIC,false);
            mAlramMAnager.setStreamMute(AudioManager.STREAM_RING,false);
            mAlramMAnager.setStreamMute(AudioManager.STREAM_SYSTEM,false);

            mSpeech.destroy();
            mSpeech = SpeechRecognizer.createSpeechRecognizer(getApplicationContext());
        }
        // Runs even when mSpeech is null, so on every error the icon goes back to the mic image.
        Drawable img = getResources().getDrawable(R.drawable.icon_mic_demo);
        imageView_mic.setBackgroundDrawable(img);
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
        // The first entry is the recognizer's top-ranked guess and becomes words_partial.
        ArrayList<String> matches = partialResults.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        // An empty list keeps the previous words_partial and the text already shown.
        if (matches.size()!=0){
            words_partial = matches.get(0);
            // With nothing stored yet, the partial text is shown alone, without the empty-list
            // brackets.
            if (words_simpan.size() == 0){
                textView_word.setText(matches.get(0));
            }else {
                // Uses the list's bracketed toString form; example: with words_simpan [a, b] and a
                // partial "c", the text becomes "[a, b] c".
                textView_word.setText(words_simpan.toString()+" "+matches.get(0));
            }
        }
    }

    @Override
    public void onEvent(int eventType, Bundle params) {

    }

    @Override
    public void onResults(Bundle results) {

    }

    @Override
    protected void onDestroy() {
        // Releases the recognizer and clears the field, so a late onError skips its null-guarded
        // block.
        if (mSpeech != null) {
            mSpeech.destroy();
            mSpeech = null;
        }
        // Unmutes whether or not a session was running, because end of speech leaves the streams
        // muted.
        AudioManager mAlramMAnager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        mAlramMAnager.setStreamMute(AudioManager.STREAM_NOTIFICATION,false);
        mAlramMAnager.setStreamMute(AudioManager.STREAM_ALARM,false);
        mAlramMAnager.setStreamMute(AudioManager.STREAM_MUSIC,false);
        mAlramMAnager.setStreamMute(AudioManager.STREAM_RING,false);
        mAlramMAnager.setStreamMute(AudioManager.STREAM_SYSTEM,false);
        super.onDestroy();
    }
}
