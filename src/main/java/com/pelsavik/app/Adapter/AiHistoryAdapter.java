/*
 * Lists a user's past recitation results in a RecyclerView and plays their audio. Binding fills
 * each row from an AiHistoryClass entry and, when the entry has verses, fetches its surah name
 * over the network; the row's play icon streams the user's recording through a MediaPlayer.
 * Tapping a row fills AiHistoryActivity's slide-up panel and wires its two buttons, one playing
 * the reference audio through ExoPlayer from the verses' audioStart to audioEnd, one the
 * recording. Players, play flags and panel views live in static fields of AiHistoryActivity,
 * shared by every handler here. Without an active membership only entries whose getPosition is at
 * most 5 respond; other taps show a membership dialog.
 */
package com.pelsavik.app.Adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.Activity.Main.ui.demo.AiHistoryActivity;
import com.pelsavik.app.Class.AiHistoryClass;
import com.pelsavik.app.Common.PreferenceManagerLogin;
import com.pelsavik.app.R;
import com.pelsavik.app.ShareClass;
import com.pelsavik.app.Url.Url;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The adapter keeps two kinds of index apart: access gating compares each entry's own getPosition
 * value, while play state and notify calls use the adapter position passed to onBindViewHolder.
 */
public class AiHistoryAdapter extends RecyclerView.Adapter<AiHistoryAdapter.MyViewHolder> {

    /**
     * Static because the static eventListener can reach only static members; each new adapter
     * overwrites it, so the listener and every handler use the activity given to the most recently
     * constructed adapter.
     */
    public static Activity activity;
    /**
     * Held by reference and shared with callers through getData; removeItem changes it in place.
     * The status_play flag of each entry decides which icon its row shows at bind time.
     */
    private List<AiHistoryClass> menuList;

    /**
     * Stores the caller's list as is, without copying it, and replaces the shared static activity.
     */
    public AiHistoryAdapter(List<AiHistoryClass> menuList, Activity installationActivity) {
        this.menuList = menuList;
        this.activity = installationActivity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself; the parent is
        // still passed so the layout's parameters are resolved against it.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_ai_history_v2, parent, false);

        return new MyViewHolder(v);
    }

    /**
     * Runs for every row as it scrolls into view or after a notifyItemChanged, so the icon choice
     * below is where a row's play state becomes visible; each call also starts a surah-name
     * request and installs fresh click listeners.
     */
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        AiHistoryClass menu = menuList.get(position);

        // True only when the global status text is exactly "active"; a null status counts as not a
        // member instead of throwing.
        boolean aBoolean = MainActivityV2.membership_status_global != null && MainActivityV2.membership_status_global.equals("active") ? true : false;

        // For members the icon follows status_play alone and linear_bg_main is not touched, so it
        // keeps whatever background the view already had.
        if(aBoolean) {
            if(menu.getStatus_play()) {
                Drawable d=activity.getDrawable(R.drawable.icon_stop_azan);

                holder.imageView_play.setImageDrawable(d);
            } else {
                Drawable d=activity.getDrawable(R.drawable.icon_play_azan);

                holder.imageView_play.setImageDrawable(d);
            }
        } else {
            // Non-members see entries with getPosition up to 5 with the normal background and a
            // play or stop icon; entries above 5 get the second background and the yellow play
            // icon whatever their status_play is.
            if(menu.getPosition() <= 5) {
                Drawable background1 = activity.getResources().getDrawable(R.drawable.custom_bg_details_leaderboard);

                holder.linear_bg_main.setBackgroundDrawable(background1);

                if(menu.getStatus_play()) {
                    Drawable d=activity.getDrawable(R.drawable.icon_stop_azan);

                    holder.imageView_play.setImageDrawable(d);
                } else {
                    Drawable d=activity.getDrawable(R.drawable.icon_play_azan);

                    holder.imageView_play.setImageDrawable(d);
                }
            } else {
                if(menu.getPosition() > 5) {
                    Drawable d=activity.getDrawable(R.drawable.icon_play_yellow);

                    holder.imageView_play.setImageDrawable(d);

                    Drawable background1 = activity.getResources().getDrawable(R.drawable.custom_bg_details_leaderboard_v2);

                    holder.linear_bg_main.setBackgroundDrawable(background1);
                }
            }
        }

        holder.textView_score.setText(menu.getOverallScore());
        holder.textView_date.setText(ShareClass.convertDate(menu.getRecitedAt()));
        holder.textView_completeness.setText("Completeness " + menu.getOverallCompleteness() + "%");
        // Both percentage texts are shown as received, including the text "null"; only the
        // progress bars below guard against it.
        holder.textView_accurarcy.setText(menu.getOverallAccuracy() + "%");

        // The server value can be the string "null"; parseInt would throw on it, so the bar keeps
        // the progress it already had. Any text that is not a whole number still makes parseInt
        // throw.
        if(!menu.getOverallCompleteness().equals("null")) {
            holder.progressBar_completeness.setProgress(Integer.parseInt(menu.getOverallCompleteness()));
        }

        if(!menu.getOverallAccuracy().equals("null")) {
            holder.progressBar_accurarcy.setProgress(Integer.parseInt(menu.getOverallAccuracy()));
        }

        // mutate() gives this bar its own drawable state so the green filter does not spread to
        // other views loaded from the same drawable resource; SRC_IN keeps the bar's shape and
        // replaces its colour.
        Drawable progressDrawable = holder.progressBar_completeness.getProgressDrawable().mutate();
        progressDrawable.setColorFilter(Color.parseColor("#6FCF97"), PorterDuff.Mode.SRC_IN);
        holder.progressBar_completeness.setProgressDrawable(progressDrawable);

        // Built from the verse array of getResult and handed, through the final copies below, to
        // the row-click handler for the detail panel.
        String text_display = "";
        String translation = "";
        String surah_name = "";
        String surah_id = "";

        // A fresh token for each bind. getAllSurah captures it when it sends its request and
        // compares it when the reply arrives, so a reply meant for an earlier entry cannot rename
        // a row that has since been recycled for another one.
        holder.textView_surah_name.setTag(new Object());

        // An empty verse array shows "-" and sends no request; the strings above stay empty and
        // are what the detail panel later receives for this entry.
        if(menu.getResult().length() == 0) {
            holder.textView_surah_name.setText("-");
        } else {
            try {
                // The label is the first verse number alone, or the first and last joined by " -
                // ". For example, verses 5, 6 and 7 give "5 - 7", and a single verse 5 gives "5".
                if(menu.getResult().length() <= 1) {
                    surah_name = menu.getResult().getJSONObject(0).getString("verseNumber");
                } else {
                    surah_name = menu.getResult().getJSONObject(0).getString("verseNumber") + " - "  + menu.getResult().getJSONObject(menu.getResult().length() - 1).getString("verseNumber");
                }

                // Each verse adds a space and its text to text_display, and a blank line, its
                // translation and its verse number in brackets to translation; translations A and
                // B for verses 5 and 6 give "\n\nA (5)\n\nB (6)". surah_id ends as the last
                // verse's surahNumber. A verse missing a field is logged and skipped from that
                // field on, and the loop moves to the next verse.
                for(int i = 0; i < menu.getResult().length(); i++) {
                    try {
                        JSONObject jsonObject = menu.getResult().getJSONObject(i);

                        surah_id = jsonObject.getString("surahNumber");
                        text_display += " " + jsonObject.getString("text");
                        translation += "\n\n" + jsonObject.getString("translation") +  " (" +jsonObject.getString("verseNumber") + ")";
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // Runs on every bind, so scrolling back to a row sends the request again; Volley
                // delivers the reply later on the main thread.
                getAllSurah(holder.textView_surah_name, surah_id, surah_name);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // position and menu are captured at bind time; the row is rebound after each
        // notifyItemChanged, which installs a new listener with current values.
        holder.imageView_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Members may open every entry, others only the first five
                boolean aBoolean = MainActivityV2.membership_status_global != null ? MainActivityV2.membership_status_global.equals("active") ? true : menu.getPosition() > 5 ?
                        false : true : menu.getPosition() > 5 ? false : true;

                // The check above repeats the membership test at tap time, so a status change
                // after binding takes effect without rebinding.
                if(aBoolean) {
                    // A missing recording arrives as the text "null"; only a toast is shown and no
                    // flag changes.
                    if(menu.getRecordUrl().equals("null")) {
                        Toast.makeText(activity, "No mp3 File", Toast.LENGTH_SHORT).show();
                    } else {
                        // Tapping the row that is playing clears its flag, redraws its icon and
                        // stops the MediaPlayer without releasing it.
                        if(menu.getStatus_play()) {
                            menu.setStatus_play(false);

                            notifyItemChanged(position);

                            stopRecord();
                        } else {
                            // Stops whatever recording is playing before the flags move to the new
                            // row; playSurahRecord then releases and replaces the player.
                            if(AiHistoryActivity.mediaPlayer_record != null) {
                                AiHistoryActivity.mediaPlayer_record.stop();
                            }

                            // previous_position remembers the row last marked as playing, -1
                            // before any. For example, after playing row 2, a tap on row 4 clears
                            // row 2's flag, redraws both rows and stores 4; tapping row 4 again
                            // after stopping it takes the middle branch and only sets its flag.
                            if(previous_position == -1) {
                                previous_position = position;

                                menu.setStatus_play(true);

                                notifyItemChanged(position);
                            } else if(position == previous_position) {
                                previous_position = position;

                                menu.setStatus_play(true);

                                notifyItemChanged(position);
                            } else if(position != previous_position) {
                                // removeItem does not move previous_position, so it can point past
                                // the end of a shorter list; the size check keeps get() from
                                // throwing in that case.
                                if(previous_position < menuList.size()) {
                                    menuList.get(previous_position).setStatus_play(false);

                                    notifyItemChanged(previous_position);
                                }

                                menu.setStatus_play(true);

                                notifyItemChanged(position);

                                previous_position = position;
                            }

                            // Called after the flags and icons change; on failure playSurahRecord
                            // clears the flag of the row at previous_position, which at this point
                            // is the tapped row.
                            playSurahRecord(menu.getRecordUrl());
                        }
                    }

                } else {
                    showDialogPremium();
                }
            }
        });

        // The anonymous listener can capture only effectively final locals, and these four strings
        // were reassigned while being built, so copies are taken.
        String finalSurah_id = surah_id;
        String finalTranslation = translation;
        String finalSurah_name = surah_name;
        String finalText_display = text_display;
        // Opening the detail panel replaces the listeners on its two shared buttons each time, so
        // they always act on the entry opened last.
        holder.linear_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean aBoolean = MainActivityV2.membership_status_global != null ? MainActivityV2.membership_status_global.equals("active") ? true : menu.getPosition() > 5 ?
                        false : true : menu.getPosition() > 5 ? false : true;

                if(aBoolean) {
                    // Plays or stops the reference audio. A recording that is still playing is
                    // stopped and its button icon reset first, so the two players do not sound
                    // together.
                    AiHistoryActivity.imageView_play.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(AiHistoryActivity.mediaPlayer_record != null && AiHistoryActivity.mediaPlayer_record.isPlaying()) {
                                AiHistoryActivity.mediaPlayer_record.stop();

                                Drawable d = activity.getDrawable(R.drawable.icon_play_azan);

                                AiHistoryActivity.imageView_play_record.setImageDrawable(d);
                            }

                            // status_play is the panel's own flag for the reference audio and is
                            // separate from the per-row status_play flags in the list.
                            if(!AiHistoryActivity.status_play) {
                                AiHistoryActivity.status_play = true;

                                Drawable d = activity.getDrawable(R.drawable.icon_stop_azan);

                                AiHistoryActivity.imageView_play.setImageDrawable(d);

                                // playSurah resets this flag and icon itself when the verse array
                                // has no usable audio fields.
                                playSurah(menu.getResult());

                            } else {
                                // stop() keeps the player object; the next start goes through
                                // playSurah, which releases it and builds a new one.
                                if(AiHistoryActivity.exoPlayer != null) {
                                    AiHistoryActivity.exoPlayer.stop();
                                }

                                AiHistoryActivity.status_play = false;

                                Drawable d = activity.getDrawable(R.drawable.icon_play_azan);

                                AiHistoryActivity.imageView_play.setImageDrawable(d);
                            }
                        }
                    });

                    // Mirror of the button above for the recording: it stops the ExoPlayer if it
                    // is playing, then toggles status_play_record.
                    AiHistoryActivity.imageView_play_record.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(AiHistoryActivity.exoPlayer != null && AiHistoryActivity.exoPlayer.isPlaying()) {
                                AiHistoryActivity.exoPlayer.stop();

                                Drawable d = activity.getDrawable(R.drawable.icon_play_azan);

                                AiHistoryActivity.imageView_play.setImageDrawable(d);
                            }

                            if(!AiHistoryActivity.status_play_record) {
                                AiHistoryActivity.status_play_record = true;

                                Drawable d = activity.getDrawable(R.drawable.icon_stop_azan);

                                AiHistoryActivity.imageView_play_record.setImageDrawable(d);

                                // This path changes no row flag or previous_position; if the
                                // recording fails, playSurahRecord resets the row stored in
                                // previous_position, the row last played from the list.
                                playSurahRecord(menu.getRecordUrl());
                            } else {
                                AiHistoryActivity.status_play_record = false;

                                Drawable d = activity.getDrawable(R.drawable.icon_play_azan);

                                AiHistoryActivity.imageView_play_record.setImageDrawable(d);

                                stopRecord();
                            }
                        }
                    });

                    // Fills the panel's twelve accuracy bars from the same text shown in the
                    // percentage label below.
                    displayAccuracy(menu.getOverallAccuracy());

                    // Unlike the row label, this lookup has no tag check, so when the panel is
                    // opened for several entries quickly, whichever reply arrives last sets the
                    // title.
                    getAllSurahV2(AiHistoryActivity.textView_surah, finalSurah_id, finalSurah_name);

                    AiHistoryActivity.slideUp.show();

                    AiHistoryActivity.textView_translation.setText(finalTranslation);

                    AiHistoryActivity.textView_rate.setText("Completeness rate" + " (" + menu.getOverallCompleteness() + "%)");
                    AiHistoryActivity.textView_percentage_accuracy.setText(menu.getOverallAccuracy() + "%");
                    AiHistoryActivity.textView_word_result.setText(finalText_display);

                    // Builds text for Html.fromHtml from each verse's textWithMistakes. With one
                    // verse its text is used as is; with more, every verse, the first included, is
                    // preceded by a red bar character inside a coloured span, so verses A and B
                    // give bar, A, bar, B.
                    String word_colour = "";

                    for(int i = 0; i < menu.getResult().length(); i++) {
                        try {
                            JSONObject jsonObject = menu.getResult().getJSONObject(i);

                            if(menu.getResult().length() == 1) {
                                word_colour += jsonObject.getString("textWithMistakes");
                            } else {
                                word_colour += " <span style='color: #E93C4A;'>|</span> " + jsonObject.getString("textWithMistakes");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    AiHistoryActivity.textView_word.setText(Html.fromHtml(word_colour));

                    try {
                        // These are instance fields, so they are emptied before each panel fill;
                        // otherwise words from previously opened entries would be appended again.
                        extra = "";
                        missed = "";
                        incorrect = "";

                        // Each mistake has a type and a wordsHtml value holding a JSON array as
                        // text. The words of one mistake are joined with leading spaces and closed
                        // by a comma; two extra mistakes with words a, b and then c give " a b,
                        // c,". Types other than the three checked are ignored.
                        JSONArray jsonArray = menu.getMistakes();

                        if(jsonArray.length() != 0) {
                            for(int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);

                                if(jsonObject.getString("type").equals("extra")) {
                                    JSONArray array = new JSONArray(jsonObject.getString("wordsHtml"));

                                    for(int j = 0; j < array.length(); j++) {
                                        extra += " " + array.get(j).toString();
                                    }

                                    extra += ",";
                                }

                                if(jsonObject.getString("type").equals("missed")) {
                                    JSONArray array = new JSONArray(jsonObject.getString("wordsHtml"));

                                    for(int j = 0; j < array.length(); j++) {
                                        missed += " " + array.get(j).toString();
                                    }

                                    missed += ",";
                                }

                                if(jsonObject.getString("type").equals("incorrect")) {
                                    JSONArray array = new JSONArray(jsonObject.getString("wordsHtml"));

                                    for(int j = 0; j < array.length(); j++) {
                                        incorrect += " " + array.get(j).toString();
                                    }

                                    incorrect += ",";
                                }
                            }
                        }

                        // Missed words go to textView_word_extra and extra words to
                        // textView_word_extra_two. These calls sit inside the try, so a
                        // JSONException in any mistake leaves all three views with the text they
                        // had before.
                        AiHistoryActivity.textView_word_extra_two.setText(Html.fromHtml(extra));
                        AiHistoryActivity.textView_word_extra.setText(Html.fromHtml(missed));
                        AiHistoryActivity.textView_word_extra_incorrect.setText(Html.fromHtml(incorrect));

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    // Same membership dialog as the play icon shows.
                    showDialogPremium();
                }
            }
        });
    }

    /**
     * Filled only by the row-click handler and cleared at the start of each panel fill.
     */
    String extra = "", missed = "", incorrect = "";

    /**
     * Static, so the value is shared by all adapter instances and survives a new adapter being
     * created; read by the play-icon handler and by the failure path of playSurahRecord.
     */
    public static int previous_position = -1;

    /**
     * Streams the recording through a new MediaPlayer. The headers go to setDataSource with the
     * URI, so they are sent with the HTTP request: a bearer token from the stored login details
     * when signed in, otherwise the device's ANDROID_ID prefixed with "android:". The Cookie
     * header is added in both cases.
     */
    private void playSurahRecord(String urlSurah) {
        Map<String, String> headers = new HashMap<>();

        PreferenceManagerLogin preferenceManagerLogin = new PreferenceManagerLogin(activity);

        headers.put("Accept", "application/json");

        if(MainActivityV2.isLogin) {
            String android_id = Settings.Secure.getString(activity.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            headers.put("Authorization", "Bearer " + preferenceManagerLogin.getUserDetails().get("token"));
        } else {
            String android_id = Settings.Secure.getString(activity.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            headers.put("X-DEVICE-ID", "android:" + android_id);
        }

        headers.put("Cookie", "CloudFront-Policy=xxx; CloudFront-Signature=xxx; CloudFront-Key-Pair-Id=xxx; Domain=xx; Path=xxx\r\n");

        // The old player is released before the static field points at a new one, so its native
        // resources are freed instead of left behind.
        try {
            if(AiHistoryActivity.mediaPlayer_record != null) {
                AiHistoryActivity.mediaPlayer_record.release();
            }

            AiHistoryActivity.mediaPlayer_record = new MediaPlayer();
            AiHistoryActivity.mediaPlayer_record.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // Uri.parse does not validate the text; a bad address surfaces as an exception from
            // setDataSource or prepare, handled by the inner catch.
            Uri uri = Uri.parse(urlSurah);

            try {
                AiHistoryActivity.mediaPlayer_record.setDataSource(activity, uri, headers);
                // prepare() is synchronous, so start() runs only once the source is ready. Any
                // failure is printed and the play flags and icons are reset, since nothing starts.
                AiHistoryActivity.mediaPlayer_record.prepare();
                AiHistoryActivity.mediaPlayer_record.start();
            } catch (Exception e) {
                e.printStackTrace();

                // previous_position is the row the play icon marked as playing just before this
                // call; the range check skips the reset when no row has been played yet or the
                // list has shrunk.
                if(previous_position >= 0 && previous_position < menuList.size()) {
                    menuList.get(previous_position).setStatus_play(false);

                    notifyItemChanged(previous_position);
                }

                AiHistoryActivity.status_play_record = false;

                AiHistoryActivity.imageView_play_record.setImageDrawable(activity.getDrawable(R.drawable.icon_play_azan));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops without releasing; the stopped player stays in the static field until playSurahRecord
     * releases it on the next play.
     */
    private void stopRecord() {
        if(AiHistoryActivity.mediaPlayer_record != null) {
            AiHistoryActivity.mediaPlayer_record.stop();
        }
    }

    /**
     * Plays the reference audio for the verses in the array. Only the first verse's audioUrl is
     * loaded; playback starts at its audioStart, and the tick counter in eventListener stops it
     * after the last verse's audioEnd, both in seconds. A first verse starting at 30.0 and a last
     * verse ending at 41.2 seek to 30000 ms and stop on the thirteenth tick, about twelve seconds
     * after the timer starts.
     */
    private void playSurah(JSONArray urlSurah) {
        String audioUrl = "";

        try {
            // getJSONObject(0) throws JSONException on an empty array, so an entry without verses
            // ends in the reset below instead of a crash.
            audioUrl = urlSurah.getJSONObject(0).getString("audioUrl");

            AiHistoryActivity.start_position = urlSurah.getJSONObject(0).getDouble("audioStart");

            // count_surah_read starts at the playback start so eventListener can compare it with
            // last_position in seconds.
            AiHistoryActivity.count_surah_read = AiHistoryActivity.start_position;

            AiHistoryActivity.last_position = urlSurah.getJSONObject(urlSurah.length() - 1).getDouble("audioEnd");
        } catch (JSONException e) {
            e.printStackTrace();

            AiHistoryActivity.status_play = false;

            AiHistoryActivity.imageView_play.setImageDrawable(activity.getDrawable(R.drawable.icon_play_azan));

            return;
        }

        // Releases the previous reference player before the static field is replaced, so only one
        // ExoPlayer holds audio resources.
        if(AiHistoryActivity.exoPlayer != null) {
            AiHistoryActivity.exoPlayer.release();
        }

        TrackSelector trackSelector = new DefaultTrackSelector();
        LoadControl loadControl = new DefaultLoadControl();
        // Each play builds a new player with default track selection and buffering.
        AiHistoryActivity.exoPlayer = ExoPlayerFactory.newSimpleInstance(activity, trackSelector, loadControl);

        // Util.getUserAgent builds the HTTP user agent from the given name and the app's package
        // details.
        DataSource.Factory dataSourceFactory =
                new DefaultDataSourceFactory(activity, Util.getUserAgent(activity, "audioplayer"), null);
        ExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();

        ExtractorMediaSource extractorMediaSource = new ExtractorMediaSource(Uri.parse(audioUrl),
                dataSourceFactory, extractorsFactory, null, null);

        // The same static listener is added to each new player; isPreparing is set before prepare
        // so the first ready state starts the stop timer exactly once.
        AiHistoryActivity.exoPlayer.addListener(eventListener);
        AiHistoryActivity.isPreparing = true;
        AiHistoryActivity.exoPlayer.prepare(extractorMediaSource);
        AiHistoryActivity.exoPlayer.setPlayWhenReady(true);

        // seekTo takes milliseconds; the cast drops any fraction, so 30.0 s becomes 30000 and
        // 12.3456 s becomes 12345.
        AiHistoryActivity.exoPlayer.seekTo((long) (AiHistoryActivity.start_position * 1000));
    }

    /**
     * Static and shared by every player this adapter creates; it reaches the player, timer, flags
     * and views through AiHistoryActivity's static fields, and the static activity for drawables.
     */
    public static Player.EventListener eventListener = new Player.EventListener() {
        @Override
        public void onTimelineChanged(Timeline timeline, int reason) {
            Log.i("EXO", "onTimelineChanged");
        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

        }

        @Override
        public void onLoadingChanged(boolean isLoading) {

        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            // isPreparing limits the timer setup to the first STATE_READY with playWhenReady set;
            // later ready states after buffering or seeking do not restart the count.
            if (AiHistoryActivity.isPreparing) {
                if (playbackState == Player.STATE_READY && AiHistoryActivity.exoPlayer.getPlayWhenReady()) {
                    AiHistoryActivity.isPreparing = false;

                    // A timer from an earlier play is cancelled so two timers never advance the
                    // same counter.
                    if (AiHistoryActivity.countDownTimer != null) {
                        AiHistoryActivity.countDownTimer.cancel();
                    }

                    // Counts playback seconds and stops once the last recited verse has ended
                    AiHistoryActivity.countDownTimer = new CountDownTimer(AiHistoryActivity.exoPlayer.getDuration(), 1000) {
                        // The timer length is the player's reported duration and onFinish does
                        // nothing, so the counter check alone ends playback; the counter follows
                        // elapsed ticks, not the position the player reports.
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // The counter stands in for the playback position in seconds, starting
                            // at start_position. The first tick comes as soon as the timer starts,
                            // so each tick compares before adding one. For example, with audioStart
                            // 12.0 and audioEnd 15.5, the fifth tick finds 16.0, which passes
                            // 15.5 and stops playback.
                            if(AiHistoryActivity.count_surah_read > AiHistoryActivity.last_position) {
                                // Cancelling from inside onTick stops further ticks; the counter
                                // goes back to 0.0, and playSurah sets it again from audioStart
                                // before the next play.
                                AiHistoryActivity.countDownTimer.cancel();

                                AiHistoryActivity.exoPlayer.stop();

                                Drawable d = activity.getDrawable(R.drawable.icon_play_azan);

                                AiHistoryActivity.imageView_play.setImageDrawable(d);

                                AiHistoryActivity.status_play = false;

                                AiHistoryActivity.count_surah_read = 0.0;
                            } else {
                                AiHistoryActivity.count_surah_read = (AiHistoryActivity.count_surah_read + 1);
                            }
                        }

                        @Override
                        public void onFinish() {
                        }
                    }.start();
                }
            }

            // Reached when the audio file itself ends before the counter passes last_position; the
            // panel button and flag are reset here too.
            if(playbackState == Player.STATE_ENDED) {
                Drawable d = activity.getDrawable(R.drawable.icon_play_azan);

                AiHistoryActivity.imageView_play.setImageDrawable(d);

                AiHistoryActivity.status_play = false;
            }
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            // Playback errors are only logged; status_play and the button icon keep their playing
            // state.
            Log.i("EXO", "onPlaybackError: " + error.getMessage());
        }

        @Override
        public void onPositionDiscontinuity(int reason) {

        }
    };

    /**
     * Looks up the surah name for the detail panel title. It requests the first page of the surah
     * list with up to 115 items and writes "name, verse range" for the entry whose id text equals
     * surah_id; id "2" with range "5 - 7" gives that surah's name followed by ", 5 - 7". With no
     * match or a parse error the title keeps its earlier text, and network errors are ignored.
     */
    private void getAllSurahV2(TextView textView_surah, String surah_id, String surah_name) {
        JSONObject jsonObject = new JSONObject();

        String url = Url.url_pelsavik_app + "quran/surahs?page=1&itemsPerPage=115";

        JsonObjectRequest jsonArrayRequest = new JsonObjectRequest(Request.Method.GET, url, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObjectResponse) {
                        try {
                            // The member list is read as text and parsed again into an array.
                            JSONArray jsonArray = new JSONArray(jsonObjectResponse.getString("hydra:member"));

                            for(int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);

                                // Ids are compared as strings, so the match depends on the
                                // surahNumber text and the id text being written the same way.
                                if(jsonObject.getString("id").equals(surah_id)) {
                                    textView_surah.setText(jsonObject.getString("name") + ", " + surah_name);

                                    break;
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
            // Returns the base request's headers.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> header = new HashMap<>();

                header.put("Content-Type", "application/json");

                return super.getHeaders();
            }
        };

        new DefaultRetryPolicy(
                0,
                -1,
                1.0f);

        // The request goes through the queue obtained from ShareClass, and its reply is delivered
        // on the main thread, where the TextView may be changed.
        RequestQueue requestQueue = ShareClass.getRequestQueue(activity);
        requestQueue.add(jsonArrayRequest);
    }

    /**
     * This is the same lookup as getAllSurahV2, used for the row label instead of the detail
     * panel. The text is skipped when the row has been bound again since the request.
     */
    private void getAllSurah(TextView textView_surah, String surah_id, String surah_name) {
        // The token set in onBindViewHolder, captured at request time.
        Object requestTag = textView_surah.getTag();

        JSONObject jsonObject = new JSONObject();

        String url = Url.url_pelsavik_app + "quran/surahs?page=1&itemsPerPage=115";

        JsonObjectRequest jsonArrayRequest = new JsonObjectRequest(Request.Method.GET, url, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObjectResponse) {
                        try {
                            JSONArray jsonArray = new JSONArray(jsonObjectResponse.getString("hydra:member"));

                            for(int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);

                                // Compared by identity: if onBindViewHolder has run again for this
                                // view, the tag is a new object and the reply is dropped even when
                                // the ids match.
                                if(textView_surah.getTag() == requestTag && jsonObject.getString("id").equals(surah_id)) {
                                    textView_surah.setText(jsonObject.getString("name") + ", " + surah_name);

                                    break;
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
                Map<String, String> header = new HashMap<>();

                header.put("Content-Type", "application/json");

                return super.getHeaders();
            }
        };

        new DefaultRetryPolicy(
                0,
                -1,
                1.0f);

        RequestQueue requestQueue = ShareClass.getRequestQueue(activity);
        requestQueue.add(jsonArrayRequest);
    }

    /**
     * The value must be numeric text or the string "null", which is shown as 0%. An empty string
     * makes Double.parseDouble throw before any bar changes.
     */
    private void displayAccuracy(String display_percentage) {
        // parseDouble accepts decimal text such as 87.5, unlike the parseInt used for the row's
        // progress bars.
        double percentage = display_percentage.equals("null") ? 0 : Double.parseDouble(display_percentage);

        // Accuracy mapped onto twelve bars
        double percentagee = (percentage / 100) * 12;

        // Each band colours one more bar, and a band includes its upper bound. For example, 4%
        // gives 0.48 and colours only bar 1, and 50% gives exactly 6.0, which falls in the band
        // above 5 up to 6 and colours six bars. A negative value matches no band, so the bars keep
        // their earlier backgrounds. The checks are separate ifs, but the bands do not overlap, so
        // at most one runs.
        if(percentagee >= 0 && percentagee <= 1) {
            Drawable d = activity.getDrawable(R.drawable.custom_bg_mushaf_demo_loading_green);
            Drawable d2 = activity.getDrawable(R.drawable.custom_bg_mushaf_demo_loading_silver);

            AiHistoryActivity.linear_bar_1.setBackgroundDrawable(percentagee > 0 ? d : d2);

            AiHistoryActivity.linear_bar_2.setBackgroundDrawable(d2);
            AiHistoryActivity.linear_bar_3.setBackgroundDrawable(d2);
            AiHistoryActivity.linear_bar_4.setBackgroundDrawable(d2);
            AiHistoryActivity.linear_bar_5.setBackgroundDrawable(d2);
            AiHistoryActivity.linear_bar_6.setBackgroundDrawable(d2);
            AiHistoryActivity.linear_bar_7.setBackgroundDrawable(d2);
            AiHistoryActivity.linear_bar_8.setBackgroundDrawable(d2);
            AiHistoryActivity.linear_bar_9.setBackgroundDrawable(d2);
            AiHistoryActivity.linear_bar_10.setBackgroundDrawable(d2);
            AiHistoryActivity.linear_bar_11.setBackgroundDrawable(d2);
            AiHistoryActivity.linear_bar_12.setBackgroundDrawable(d2);
        }

        // 15% gives 1.8, two green bars.
        if(percentagee > 1 && percentagee <= 2) {
            Drawable d = activity.getDrawable(R.drawable.custom_bg_mushaf_demo_loading_green);
            Drawable d2 = activity.getDrawable(R.drawable.custom_bg_mushaf_demo_loading_silver);

            AiHistoryActivity.linear_bar_1.setBackgroundDrawable(d);
            AiHistoryActivity.linear_bar_2.setBackgroundDrawable(d);

            AiHistoryActivity.linear_bar_3.setBackgroundDrawable(d2);
            AiHistoryActivity.linear_bar_4.setBackgroundDrawable(d2);
            AiHistoryActivity.linear_bar_5.setBackgroundDrawable(d2);
            AiHistoryActivity.linear_bar_6.setBackgroundDrawable(d2);
            AiHistoryActivity.linear_bar_7.setBackgroundDrawable(d2);
            AiHistoryActivity.linear_bar_8.setBackgroundDrawable(d2);
            AiHistoryActivity.linear_bar_9.setBackgroundDrawable(d2);
            AiHistoryActivity.linear_bar_10.setBackgroundDrawable(d2);
            AiHistoryActivity.linear_bar_11.setBackgroundDrawable(d2);
            AiHistoryActivity.linear_bar_12.setBackgroundDrawable(d2);
        }

        // 25% gives exactly 3.0, which belongs to this band rather than the next: three green
        // bars.
        if(percentagee > 2 && percentagee <= 3) {
            Drawable d = activity.getDrawable(R.drawable.custom_bg_mushaf_demo_loading_green);
            Drawable d2 = activity.getDrawable(R.drawable.custom_bg_mushaf_demo_loading_silver);

            AiHistoryActivity.linear_bar_1.setBackgroundDrawable(d);
            AiHistoryActivity.linear_bar_2.setBackgroundDrawable(d);
            AiHistoryActivity.linear_bar_3.setBackgroundDrawable(d);

            AiHistoryActivity.linear_bar_4.setBackgroundDrawable(d2);
            AiHistoryActivity.linear_bar_5.setBackgroundDrawable(d2);
            AiHistoryActivity.linear_bar_6.setBackgroundDrawable(d2);
            AiHistoryActivity.linear_bar_7.setBackgroundDrawable(d2);
            AiHistoryActivity.linear_bar_8.setBackgroundDrawable(d2);
            AiHistoryActivity.linear_bar_9.setBackgroundDrawable(d2);
            AiHistoryActivity.linear_bar_10.setBackgroundDrawable(d2);
            AiHistoryActivity.linear_bar_11.setBackgroundDrawable(d2);
            AiHistoryActivity.linear_bar_12.setBackgroundDrawable(d2);
        }

        // 30% gives 3.6, four green bars.
        if(percentagee > 3 && percentagee <= 4) {
            Drawable d = activity.getDrawable(R.drawable.custom_bg_mushaf_demo_loading_green);
            Drawable d2 = activity.getDrawable(R.drawable.custom_bg_mushaf_demo_loading_silver);

            AiHistoryActivity.linear_bar_1.setBackgroundDrawable(d);
            AiHistoryActivity.linear_bar_2.setBackgroundDrawable(d);
            AiHistoryActivity.linear_bar_3.setBackgroundDrawable(d);
            AiHistoryActivity.linear_bar_4.setBackgroundDrawable(d);

            AiHistoryActivity.linear_bar_5.setBackgroundDrawable(d2);
            AiHistoryActivity.linear_bar_6.setBackgroundDrawable(d2);
            AiHistoryActivity.linear_bar_7.setBackgroundDrawable(d2);
            AiHistoryActivity.linear_bar_8.setBackgroundDrawable(d2);
            AiHistoryActivity.linear_bar_9.setBackgroundDrawable(d2);
            AiHistoryActivity.linear_bar_10.setBackgroundDrawable(d2);
            AiHistoryActivity.linear_bar_11.setBackgroundDrawable(d2);
            AiHistoryActivity.linear_bar_12.setBackgroundDrawable(d2);
        }

        // 40% gives 4.8, five green bars.
        if(percentagee > 4 && percentagee <= 5) {
            Drawable d = activity.getDrawable(R.drawable.custom_bg_mushaf_demo_loading_green);
            Drawable d2 = activity.getDrawable(R.drawable.custom_bg_mushaf_demo_loading_silver);

            AiHistoryActivity.linear_bar_1.setBackgroundDrawable(d);
            AiHistoryActivity.linear_bar_2.setBackgroundDrawable(d);
            AiHistoryActivity.linear_bar_3.setBackgroundDrawable(d);
            AiHistoryActivity.linear_bar_4.setBackgroundDrawable(d);
            AiHistoryActivity.linear_bar_5.setBackgroundDrawable(d);

            AiHistoryActivity.linear_bar_6.setBackgroundDrawable(d2);
            AiHistoryActivity.linear_bar_7.setBackgroundDrawable(d2);
            AiHistoryActivity.linear_bar_8.setBackgroundDrawable(d2);
            AiHistoryActivity.linear_bar_9.setBackgroundDrawable(d2);
            AiHistoryActivity.linear_bar_10.setBackgroundDrawable(d2);
            AiHistoryActivity.linear_bar_11.setBackgroundDrawable(d2);
            AiHistoryActivity.linear_bar_12.setBackgroundDrawable(d2);
        }

        // 45% gives 5.4, six green bars.
        if(percentagee > 5 && percentagee <= 6) {
            Drawable d = activity.getDrawable(R.drawable.custom_bg_mushaf_demo_loading_green);
            Drawable d2 = activity.getDrawable(R.drawable.custom_bg_mushaf_demo_loading_silver);

            AiHistoryActivity.linear_bar_1.setBackgroundDrawable(d);
            AiHistoryActivity.linear_bar_2.setBackgroundDrawable(d);
            AiHistoryActivity.linear_bar_3.setBackgroundDrawable(d);
            AiHistoryActivity.linear_bar_4.setBackgroundDrawable(d);
            AiHistoryActivity.linear_bar_5.setBackgroundDrawable(d);
            AiHistoryActivity.linear_bar_6.setBackgroundDrawable(d);

            AiHistoryActivity.linear_bar_7.setBackgroundDrawable(d2);
            AiHistoryActivity.linear_bar_8.setBackgroundDrawable(d2);
            AiHistoryActivity.linear_bar_9.setBackgroundDrawable(d2);
            AiHistoryActivity.linear_bar_10.setBackgroundDrawable(d2);
            AiHistoryActivity.linear_bar_11.setBackgroundDrawable(d2);
            AiHistoryActivity.linear_bar_12.setBackgroundDrawable(d2);
        }

        // 55% gives 6.6, seven green bars.
        if(percentagee > 6 && percentagee <= 7) {
            Drawable d = activity.getDrawable(R.drawable.custom_bg_mushaf_demo_loading_green);
            Drawable d2 = activity.getDrawable(R.drawable.custom_bg_mushaf_demo_loading_silver);

            AiHistoryActivity.linear_bar_1.setBackgroundDrawable(d);
            AiHistoryActivity.linear_bar_2.setBackgroundDrawable(d);
            AiHistoryActivity.linear_bar_3.setBackgroundDrawable(d);
            AiHistoryActivity.linear_bar_4.setBackgroundDrawable(d);
            AiHistoryActivity.linear_bar_5.setBackgroundDrawable(d);
            AiHistoryActivity.linear_bar_6.setBackgroundDrawable(d);
            AiHistoryActivity.linear_bar_7.setBackgroundDrawable(d);

            AiHistoryActivity.linear_bar_8.setBackgroundDrawable(d2);
            AiHistoryActivity.linear_bar_9.setBackgroundDrawable(d2);
            AiHistoryActivity.linear_bar_10.setBackgroundDrawable(d2);
            AiHistoryActivity.linear_bar_11.setBackgroundDrawable(d2);
            AiHistoryActivity.linear_bar_12.setBackgroundDrawable(d2);
        }

        // 65% gives 7.8, eight green bars.
        if(percentagee > 7 && percentagee <= 8) {
            Drawable d = activity.getDrawable(R.drawable.custom_bg_mushaf_demo_loading_green);
            Drawable d2 = activity.getDrawable(R.drawable.custom_bg_mushaf_demo_loading_silver);

            AiHistoryActivity.linear_bar_1.setBackgroundDrawable(d);
            AiHistoryActivity.linear_bar_2.setBackgroundDrawable(d);
            AiHistoryActivity.linear_bar_3.setBackgroundDrawable(d);
            AiHistoryActivity.linear_bar_4.setBackgroundDrawable(d);
            AiHistoryActivity.linear_bar_5.setBackgroundDrawable(d);
            AiHistoryActivity.linear_bar_6.setBackgroundDrawable(d);
            AiHistoryActivity.linear_bar_7.setBackgroundDrawable(d);
            AiHistoryActivity.linear_bar_8.setBackgroundDrawable(d);

            AiHistoryActivity.linear_bar_9.setBackgroundDrawable(d2);
            AiHistoryActivity.linear_bar_10.setBackgroundDrawable(d2);
            AiHistoryActivity.linear_bar_11.setBackgroundDrawable(d2);
            AiHistoryActivity.linear_bar_12.setBackgroundDrawable(d2);
        }

        // 75% gives exactly 9.0, the top of this band: nine green bars.
        if(percentagee > 8 && percentagee <= 9) {
            Drawable d = activity.getDrawable(R.drawable.custom_bg_mushaf_demo_loading_green);
            Drawable d2 = activity.getDrawable(R.drawable.custom_bg_mushaf_demo_loading_silver);

            AiHistoryActivity.linear_bar_1.setBackgroundDrawable(d);
            AiHistoryActivity.linear_bar_2.setBackgroundDrawable(d);
            AiHistoryActivity.linear_bar_3.setBackgroundDrawable(d);
            AiHistoryActivity.linear_bar_4.setBackgroundDrawable(d);
            AiHistoryActivity.linear_bar_5.setBackgroundDrawable(d);
            AiHistoryActivity.linear_bar_6.setBackgroundDrawable(d);
            AiHistoryActivity.linear_bar_7.setBackgroundDrawable(d);
            AiHistoryActivity.linear_bar_8.setBackgroundDrawable(d);
            AiHistoryActivity.linear_bar_9.setBackgroundDrawable(d);

            AiHistoryActivity.linear_bar_10.setBackgroundDrawable(d2);
            AiHistoryActivity.linear_bar_11.setBackgroundDrawable(d2);
            AiHistoryActivity.linear_bar_12.setBackgroundDrawable(d2);
        }

        // 80% gives 9.6, ten green bars.
        if(percentagee > 9 && percentagee <= 10) {
            Drawable d = activity.getDrawable(R.drawable.custom_bg_mushaf_demo_loading_green);
            Drawable d2 = activity.getDrawable(R.drawable.custom_bg_mushaf_demo_loading_silver);

            AiHistoryActivity.linear_bar_1.setBackgroundDrawable(d);
            AiHistoryActivity.linear_bar_2.setBackgroundDrawable(d);
            AiHistoryActivity.linear_bar_3.setBackgroundDrawable(d);
            AiHistoryActivity.linear_bar_4.setBackgroundDrawable(d);
            AiHistoryActivity.linear_bar_5.setBackgroundDrawable(d);
            AiHistoryActivity.linear_bar_6.setBackgroundDrawable(d);
            AiHistoryActivity.linear_bar_7.setBackgroundDrawable(d);
            AiHistoryActivity.linear_bar_8.setBackgroundDrawable(d);
            AiHistoryActivity.linear_bar_9.setBackgroundDrawable(d);
            AiHistoryActivity.linear_bar_10.setBackgroundDrawable(d);

            AiHistoryActivity.linear_bar_11.setBackgroundDrawable(d2);
            AiHistoryActivity.linear_bar_12.setBackgroundDrawable(d2);
        }

        // This band spans two units and excludes 12, so everything above 10 and below 12 shows
        // eleven green bars; 95% gives 11.4 and 99.9% gives 11.988, both eleven.
        if(percentagee > 10 && percentagee < 12) {
            Drawable d = activity.getDrawable(R.drawable.custom_bg_mushaf_demo_loading_green);
            Drawable d2 = activity.getDrawable(R.drawable.custom_bg_mushaf_demo_loading_silver);

            AiHistoryActivity.linear_bar_1.setBackgroundDrawable(d);
            AiHistoryActivity.linear_bar_2.setBackgroundDrawable(d);
            AiHistoryActivity.linear_bar_3.setBackgroundDrawable(d);
            AiHistoryActivity.linear_bar_4.setBackgroundDrawable(d);
            AiHistoryActivity.linear_bar_5.setBackgroundDrawable(d);
            AiHistoryActivity.linear_bar_6.setBackgroundDrawable(d);
            AiHistoryActivity.linear_bar_7.setBackgroundDrawable(d);
            AiHistoryActivity.linear_bar_8.setBackgroundDrawable(d);
            AiHistoryActivity.linear_bar_9.setBackgroundDrawable(d);
            AiHistoryActivity.linear_bar_10.setBackgroundDrawable(d);
            AiHistoryActivity.linear_bar_11.setBackgroundDrawable(d);

            AiHistoryActivity.linear_bar_12.setBackgroundDrawable(d2);
        }

        // All twelve bars turn green only at exactly 100%. At 0% every bar is silver. Above 100%
        // no band matches, and the bars keep whatever backgrounds they already had.
        if(percentagee == 12) {
            // Text "100" parses to 100.0, and 100.0 / 100 * 12 is exactly 12.0, so the equality
            // test holds; no silver drawable is needed here.
            Drawable d = activity.getDrawable(R.drawable.custom_bg_mushaf_demo_loading_green);
            AiHistoryActivity.linear_bar_1.setBackgroundDrawable(d);
            AiHistoryActivity.linear_bar_2.setBackgroundDrawable(d);
            AiHistoryActivity.linear_bar_3.setBackgroundDrawable(d);
            AiHistoryActivity.linear_bar_4.setBackgroundDrawable(d);
            AiHistoryActivity.linear_bar_5.setBackgroundDrawable(d);
            AiHistoryActivity.linear_bar_6.setBackgroundDrawable(d);
            AiHistoryActivity.linear_bar_7.setBackgroundDrawable(d);
            AiHistoryActivity.linear_bar_8.setBackgroundDrawable(d);
            AiHistoryActivity.linear_bar_9.setBackgroundDrawable(d);
            AiHistoryActivity.linear_bar_10.setBackgroundDrawable(d);
            AiHistoryActivity.linear_bar_11.setBackgroundDrawable(d);
            AiHistoryActivity.linear_bar_12.setBackgroundDrawable(d);
        }
    }

    @Override
    public int getItemCount() {
        // Size of the shared list, so changes made through getData show only after a notify call.
        return menuList.size();
    }

    /**
     * Removes by adapter position and animates the removal; previous_position is left as it was.
     */
    public void removeItem(int position) {
        menuList.remove(position);

        notifyItemRemoved(position);
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<AiHistoryClass> getData() {
        return menuList;
    }

    /**
     * Builds the membership prompt from four coloured text parts and a button that returns to
     * MainActivityV2. The dialog is cancelable, so the back key closes it.
     */
    private void showDialogPremium() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.NewDialogsss);
        View view1 = activity.getLayoutInflater().inflate(R.layout.dialog_membership_status, null);
        builder.setView(view1);

        AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(true);

        alertDialog.show();

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();    //combined string

        TextView textView_cibai = view1.findViewById(R.id.textView_cibai);
        Button button = view1.findViewById(R.id.button3);

        SpannableString spannableString1 = new SpannableString("NoorCommunity ");
        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#EC198B"));
        // Each span's end index equals the length of its text (14, 104, 66 and 73 characters), so
        // every part is coloured in full; editing a text without changing its end index leaves
        // characters uncoloured or makes setSpan throw when the end exceeds the length.
        spannableString1.setSpan(foregroundColorSpan1, 0,14,0);
        spannableStringBuilder.append(spannableString1);

        SpannableString spannableString4 = new SpannableString("is a loyalty program designed for individuals seeking to embrace Muslim lifestyle. Be a member to enjoy ");
        ForegroundColorSpan foregroundColorSpan4 = new ForegroundColorSpan(Color.parseColor("#0B0B0B"));
        spannableString4.setSpan(foregroundColorSpan4, 0,104,0);
        spannableStringBuilder.append(spannableString4);

        SpannableString spannableString2 = new SpannableString("auto-donation*, free Takaful, products and merchant discounts. \n \n");
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#EC198B"));
        spannableString2.setSpan(foregroundColorSpan2, 0,66,0);
        spannableStringBuilder.append(spannableString2);

        SpannableString spannableString3 = new SpannableString("To enjoy full version of Mushaf reciter, register as NoorCommunity today!");
        ForegroundColorSpan foregroundColorSpan3 = new ForegroundColorSpan(Color.parseColor("#0B0B0B"));
        spannableString3.setSpan(foregroundColorSpan3, 0,73,0);
        spannableStringBuilder.append(spannableString3);

        textView_cibai.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is set to "yes" only when it already holds a value; a null flag stays
                // null.
                if(MainActivityV2.click_popup_design != null) {
                    MainActivityV2.click_popup_design = "yes";
                }

                Intent intent = new Intent(activity, MainActivityV2.class);

                // CLEAR_TOP with SINGLE_TOP returns to an existing MainActivityV2 in the task,
                // closing the screens above it and handing it the intent through onNewIntent
                // instead of creating another instance.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_SINGLE_TOP);

                activity.startActivity(intent);

                // Applies the slide transition to this switch; it has to follow startActivity to
                // take effect.
                activity.overridePendingTransition(R.anim.slide_in_left,
                        R.anim.slide_out_right);
            }
        });
    }

    /**
     * Inner class that finds each view once per inflated row, so onBindViewHolder does not search
     * the layout again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView textView_surah_name, textView_score, textView_accurarcy, textView_completeness, textView_date;
        /**
         * Accuracy ring from the circularprogressbar library, while completeness uses a standard
         * ProgressBar tinted green at bind.
         */
        com.mikhaellopez.circularprogressbar.CircularProgressBar progressBar_accurarcy;
        ProgressBar progressBar_completeness;
        RelativeLayout linear_all;
        ImageView imageView_play;
        LinearLayout linear_bg_main;

        public MyViewHolder(View convertView) {
            super(convertView);

            textView_surah_name = convertView.findViewById(R.id.textView_surah_name);

            textView_score = convertView.findViewById(R.id.textView_score);

            imageView_play = convertView.findViewById(R.id.imageView_play);

            textView_accurarcy = convertView.findViewById(R.id.textView_accurarcy);

            textView_completeness = convertView.findViewById(R.id.textView_completeness);

            progressBar_accurarcy = convertView.findViewById(R.id.progressBar_accurarcy);

            progressBar_completeness = convertView.findViewById(R.id.progressBar_completeness);

            textView_date = convertView.findViewById(R.id.textView_date);

            linear_all = convertView.findViewById(R.id.linear_all);

            linear_bg_main = convertView.findViewById(R.id.linear_bg_main);
        }
    }
}
