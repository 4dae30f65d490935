package com.pelsavik.app.Activity.Main.HomeFragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.pelsavik.app.Adapter.BookmarkAdapter;
import com.pelsavik.app.Adapter.ReciterAdapterSurah;
import com.pelsavik.app.Adapter.SurahAdapterSurahFragment;
import com.pelsavik.app.Adapter.SurahFragmentAdapter;
import com.pelsavik.app.Class.BookmarkClass;
import com.pelsavik.app.Class.LoadingDialog;
import com.pelsavik.app.Class.ReciterClass;
import com.pelsavik.app.Class.SurahClass;
import com.pelsavik.app.Class.SurahFragmentClass;
import com.pelsavik.app.Class.SwipeHelperV2;
import com.pelsavik.app.Common.PreferenceLastReadPosition;
import com.pelsavik.app.Common.PreferenceManagerLogin;
import com.pelsavik.app.Common.PreferenceManagerReciter;
import com.pelsavik.app.Common.PreferenceManagerSurahFont;
import com.pelsavik.app.Common.PreferenceManagerTranslation;
import com.pelsavik.app.R;

import de.hdodenhof.circleimageview.CircleImageView;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The playback state is held in static fields shared by the four listeners below. Each listener
 * reads and resets the same counters, so a change in one affects the others.
 */
public class SurahFragment extends Fragment {

    AlertDialog lanDialog;
    AlertDialog.Builder lanBuilder;

    AlertDialog surahDialog;
    AlertDialog.Builder surahBuilder;

    AlertDialog reciterDialog;
    AlertDialog.Builder reciterBuilder;

    ImageView imageView_filter, imageView_flag, icon_search_global, icon_mushaf_quran;
    ImageView imageView_translator;
    public static ImageView imageView_play;
    public static ImageView imageView_drop;
    PorterShapeImageView images;
    private TextView textView_title;
    TextView textView_last_read;
    public static TextView textView_surah, textView_surah_2;
    private TextView textView_title_reciter;
    TextView textView_title_font;
    public static TextView textView_surah_en;
    private TextView textView4, textView12, textView_translation_only, textView_hide_translation;
    private TextView textView_hide_translition;
    public static TextView textView_translation, textView_translation_dialog;
    public static CircleImageView profile_translation, profile_translation_dialog;
    private Button button_hide_translation, button_hide_transliteration, button_reset;
    LinearLayout linear_translator;
    private Switch switch_hide, switch_hide_translition;
    public static Switch translation_ony_button;
    public static Switch translation_button;
    PreferenceManagerSurahFont surahFontManager;
    PreferenceManagerLogin session;
    public static PreferenceManagerReciter sessionReciter;
    RecyclerView rv_reciter;
    public static RecyclerView rv, recylerview_surah;
    public static SurahAdapterSurahFragment mAdapter;
    public static SurahFragmentAdapter surahFragmentAdapter;
    public static ReciterAdapterSurah reciterAdapter;
    private List<ReciterClass> reciterList;
    AlertDialog filterDialog;
    AlertDialog.Builder filterBuilder;

    public static SwipeHelperV2 swipeHelper;

    AlertDialog filterFontDialog;
    AlertDialog.Builder filterFontBuilder;

    @SuppressLint("StaticFieldLeak")
    public static Context surahFrgmntCtx;
    public static List<SurahFragmentClass> menuList;
    public static List<SurahClass> menuListt;
    public static PreferenceManagerTranslation sessionTranslation;

    public static String reciter_translation_id = "";
    /**
     * The flags are "1" while playing and "0" otherwise. The timers compare them as strings.
     */
    public static String status_play_surah = "0";
    public static String status_play_translation = "0";
    public static String status_play_translation_only = "0";
    public static String reciter_id = "1";
    public static String surah_id = "1";

    public static String mp3_translation;
    public static int textSizeSurah;
    public static int textSizeTranslation;
    public static Handler handler;
    public static int miles_seekTo_trans = -1;
    public static int miles_seekTos = -1;
    public static SimpleExoPlayer exoPlayer,exoPlayer_translator, exoPlayer_translation;
    public static Handler handler_delay_scroll = new Handler();
    public static LoadingDialog loadingDialog;
    public static Activity activityyyyy;
    public static MediaPlayer mPlayer, mPlayer_translation;
    /**
     * A value of -1 means no row is marked as playing. The end-of-playback handlers set it back to
     * -1 before refreshing the adapter.
     */
    public static int position_play = -1;
    public static int surah_length, surah_length_temp_counting, surah_length_counting;
    public static boolean isPreparing, isPreparingDua, isPreparing_translator, isPreparing_translator_v2;
    public static double count_global = 0;
    public static double count_surah_read = 0;
    public static double start_surah, end_surah;
    public static double start_surah_1, end_surah_1;
    public static CountDownTimer timer, timer_translation;
    public static boolean status_scroll = true;
    public static boolean status_click_play_surah = false;
    public static String current_play_surah_string = "";
    public static int bookmark_click = -1;
    public static int click_last_read = 0;
    public static int is_first_time = 0;
    public static String sub_lan = "";
    public static BookmarkAdapter bookmarkAdapter;
    public static JSONObject obj_bookmark;
    public static List<BookmarkClass> bookmarkClassList;
    AlertDialog bookmarkDialog;
    AlertDialog.Builder bookmarkBuilder;
    public static JSONArray jsonArraySelectableTextHelper;

    public static String search_or_not = "";
    SwipyRefreshLayout swipe_container;
    public static String from_quran_mushaf = "no";
    public static int lastPosition = 604;
    public static String mushaf_pages = "-1";
    SearchView sv;

    public static JSONArray array_surah;
    public static Activity activityV2;
    public static String device_id;
    public static String token;

    public static JSONArray array_all_surah = new JSONArray();
    public static double start_surah_11 = -1;

    public static JSONArray array_notes;


    int temp_translation_surah, temp_start_surah, temp_end_surah;
    int temp_end_translation_surah;

    int as = 0;
    boolean stass = false;
    int i = 0;
    String surah_name_scroll = "";

    public static Fragment newInstance(Bundle bundle) {
        final SurahFragment fragment = new SurahFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * This listener drives the recitation player. On first readiness it dismisses the loading
     * dialog, picks the start offset and starts the per-second highlighting timer.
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
            // The isPreparing gate makes this setup run once per preparation. It is cleared
            // straight away, so a later READY, such as one after seekTo, does not restart the
            // timer or the seek.
            if (isPreparing && playbackState == ExoPlayer.STATE_READY && exoPlayer.getPlayWhenReady()) {
                loadingDialog.dismiss();
                isPreparing = false;

                // Playback not started by a click starts from zero. Without this reset, a previous
                // surah's counters would carry over into the highlighting.
                if (!status_click_play_surah) {
                    status_click_play_surah = false;
                    count_global = 0;
                    count_surah_read = 0;
                }

                // Last-read resume takes the saved seconds under COUNT_LAST_READ. seekTo takes
                // milliseconds, so 12.0 becomes 12000. The stored value must be a numeric string,
                // otherwise Double.parseDouble throws.
                if (click_last_read == 1) {
                    if (status_click_play_surah) {
                        status_click_play_surah = false;
                        if (exoPlayer != null)
                            exoPlayer.seekTo((long) (count_global * 1000));
                        playSurahRoll(surah_id);
                    } else {
                        PreferenceLastReadPosition position = new PreferenceLastReadPosition(surahFrgmntCtx);
                        count_global = Double.parseDouble(position.getUserDetails().get("COUNT_LAST_READ"));
                        if (exoPlayer != null)
                            exoPlayer.seekTo((long) (count_global * 1000));
                        playSurahRoll(surah_id);
                    }
                } else {
                    if (status_click_play_surah) {
                        status_click_play_surah = false;
                        if (exoPlayer != null)
                            exoPlayer.seekTo((long) (count_global * 1000));
                        playSurahRoll(surah_id);
                    } else {

                        playSurahRoll(surah_id);

                    }
                }

                // The previous timer is cancelled before it is replaced, so two timers never
                // increment count_global at the same time.
                if (timer != null) {
                    timer.cancel();
                }

                // This timer ticks once per second for the whole track. Counters advance only
                // while status_play_surah is "1", so pausing freezes the highlighted position.
                timer = new CountDownTimer(exoPlayer.getDuration(), 1000) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (status_play_surah.equals("1")) {

                            count_surah_read++;
                            count_global++;

                            playSurahRoll(surah_id);
                        }

                    }

                    @Override
                    public void onFinish() {
                        count_surah_read = 0;
                        count_global = 0;
                    }
                }.start();
            }
            // This is checked separately from the preparing branch, so the end of playback always
            // resets the shared state and restores the play icon.
            if (playbackState == ExoPlayer.STATE_ENDED) {
                status_click_play_surah = false;
                position_play = -1;
                surahFragmentAdapter.notifyDataSetChanged();
                count_surah_read = 0;
                count_global = 0;
                click_last_read = 0;
                status_play_surah = "0";
                Drawable myDrawable = surahFrgmntCtx.getResources().getDrawable(R.drawable.icon_small_play);
                imageView_play.setImageDrawable(myDrawable);
            }
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            Log.i("EXO", "onPlaybackError: " + error.getMessage());
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
        }
    };



    /**
     * This listener drives the translation player with the same pattern, but resumes from the
     * KEY_TRANSLATION_GLOBAL offset.
     */
    public static Player.EventListener eventListener_translation = new Player.EventListener() {

        @Override
        public void onTimelineChanged(Timeline timeline, int reason) {
            Log.i("EXO", "onTimelineChanged");
        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        }

        @Override
        public void onLoadingChanged(boolean isLoading) {
            Log.i("EXO", "onLoadingChanged");

        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            if (isPreparing_translator_v2 && playbackState == ExoPlayer.STATE_READY && exoPlayer_translation.getPlayWhenReady()) {
                loadingDialog.dismiss();
                isPreparing_translator_v2 = false;

                if (!status_click_play_surah) {
                    status_click_play_surah = false;
                    count_global = 0;
                    count_surah_read = 0;
                }

                if (click_last_read == 1) {
                    if (status_click_play_surah) {
                        status_click_play_surah = false;
                        exoPlayer_translation.seekTo((long) (count_global * 1000));
                        playSurahRollTranslationv2(surah_id);
                    } else {
                        status_click_play_surah = false;
                        PreferenceLastReadPosition position = new PreferenceLastReadPosition(surahFrgmntCtx);
                        count_global = Double.parseDouble(position.getUserDetails().get("KEY_TRANSLATION_GLOBAL"));
                        exoPlayer_translation.seekTo((long) (count_global * 1000));
                        playSurahRollTranslationv2(surah_id);
                    }
                } else {
                    if (status_click_play_surah) {
                        status_click_play_surah = false;
                        exoPlayer_translation.seekTo((long) (count_global * 1000));
                        playSurahRoll(surah_id);

                    } else {
                        playSurahRoll(surah_id);
                    }
                    playSurahRollTranslationv2(surah_id);
                }

                if (timer != null) {
                    timer.cancel();
                }

                // This reuses the same timer field as the recitation listener, so starting
                // translation playback cancels any recitation ticker.
                timer = new CountDownTimer(exoPlayer_translation.getDuration(), 1000) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (status_play_surah.equals("1")) {
                            count_surah_read++;
                            count_global++;

                            playSurahRollTranslationv2(surah_id);
                        }

                    }

                    @Override
                    public void onFinish() {
                        count_surah_read = 0;
                        count_global = 0;
                    }
                }.start();
            }
            if (playbackState == ExoPlayer.STATE_ENDED) {
                position_play = -1;
                count_surah_read = 0;
                count_global = 0;
                status_play_surah = "0";
                click_last_read = 0;
                status_click_play_surah = false;
                surahFragmentAdapter.notifyDataSetChanged();
                Drawable myDrawable = surahFrgmntCtx.getResources().getDrawable(R.drawable.icon_small_play);
                imageView_play.setImageDrawable(myDrawable);
            }
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            Log.i("EXO", "onPlaybackError: " + error.getMessage());
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
        }
    };




    /**
     * This listener drives the recitation side of verse-by-verse alternation. It plays up to
     * end_surah, then hands over to the translator player.
     */
    public static Player.EventListener eventListener_dua = new Player.EventListener() {

        @Override
        public void onTimelineChanged(Timeline timeline, int reason) {
        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        }

        @Override
        public void onLoadingChanged(boolean isLoading) {

            Log.i("EXO", "onLoadingChanged");
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

            if (isPreparingDua && playbackState == ExoPlayer.STATE_READY && exoPlayer.getPlayWhenReady()) {
                isPreparingDua = false;
                // A click takes precedence over last-read resume. Both paths set is_first_time so
                // the translator listener can react on its first tick.
                if (status_click_play_surah) {
                    is_first_time = 1;
                    status_click_play_surah = false;
                    if (exoPlayer != null) {
                        exoPlayer.seekTo((long) (count_global * 1000));
                    }
                    playSurahRollTranslation(surah_id);
                    playSurahRollTranslationV2(surah_id);

                } else if (click_last_read == 1) {
                    is_first_time = 1;
                    // This restores both the playback offset in seconds and the verse counter from
                    // saved preferences. Each stored value must parse as a number.
                    PreferenceLastReadPosition position = new PreferenceLastReadPosition(surahFrgmntCtx);
                    count_global = Double.parseDouble(position.getUserDetails().get("COUNT_LAST_READ"));
                    Double.parseDouble(position.getUserDetails().get("KEY_TRANSLATION_GLOBAL"));
                    surah_length_counting = Integer.parseInt(position.getUserDetails().get("KEY_AYAT"));

                    if (exoPlayer != null) {
                        exoPlayer.seekTo((long) (count_global * 1000));
                    }

                    playSurahRollTranslation(surah_id);
                    playSurahRollTranslationV2(surah_id);
                } else {
                    playSurahRollTranslation(surah_id);
                    playSurahRollTranslationV2(surah_id);
                }

                if (timer != null) {
                    timer.cancel();
                }

                // This timer ticks every 100 ms, so a verse boundary is detected within a tenth of
                // a second.
                timer = new CountDownTimer(exoPlayer.getDuration(), 100) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        // A position of 0 means the player has not started moving yet. The counter
                        // still advances and the rows are refreshed.
                        if (exoPlayer.getCurrentPosition() != 0) {
                            // The recitation has reached the end of the current verse (end_surah
                            // in seconds, so 7.5 becomes 7500 ms). Seeking to the exact boundary
                            // before pausing makes the next resume continue from there. Cancelling
                            // this timer stops it from firing again, and control passes to the
                            // translator player and its timer.
                            if ((end_surah * 1000) <= exoPlayer.getCurrentPosition()) {

                                exoPlayer.seekTo((long) (end_surah * 1000));
                                exoPlayer.setPlayWhenReady(false);
                                exoPlayer.getPlaybackState();
                                timer.cancel();

                                exoPlayer_translator.setPlayWhenReady(true);
                                if (timer_translation != null) {
                                    timer_translation.start();
                                }

                            } else {
                                exoPlayer.setPlayWhenReady(true);
                                exoPlayer.getPlaybackState();
                                count_global++;
                                playSurahRollTranslation(surah_id);
                            }
                        } else {
                            count_global++;
                            playSurahRollTranslation(surah_id);
                        }


                    }

                    @Override
                    public void onFinish() {
                        count_surah_read = 0;
                        count_global = 0;
                    }
                }.start();
            }
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            Log.i("EXO", "onPlaybackError: " + error.getMessage());
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
        }
    };

    /**
     * This listener drives the translator side. It plays up to end_surah_1, moves to the next
     * verse and hands control back to the recitation timer.
     */
    public static Player.EventListener eventListener_translator = new Player.EventListener() {

        @Override
        public void onTimelineChanged(Timeline timeline, int reason) {
        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        }

        @Override
        public void onLoadingChanged(boolean isLoading) {
            Log.i("EXO", "onLoadingChanged");

        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

            if (isPreparing_translator && playbackState == ExoPlayer.STATE_READY && exoPlayer_translator.getPlayWhenReady()) {
                isPreparing_translator = false;

                // The previous translator timer is cancelled first, so only one ticker drives the
                // alternation between players.
                if (timer_translation != null) {
                    timer_translation.cancel();
                }

                timer_translation = new CountDownTimer(exoPlayer_translator.getDuration(), 100) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (exoPlayer_translator.getCurrentPosition() != 0) {
                            count_surah_read++;
                                // count_surah_read counts 100 ms ticks here, so multiplying by 100
                                // gives the elapsed milliseconds. For example, 50 ticks is 5000
                                // ms, which stops the timer once it reaches the track's duration.
                                if (count_surah_read*100 >= exoPlayer_translator.getDuration()) {
                                    timer_translation.cancel();
                                }

                                // The translator has reached the end of the current verse's
                                // translation (end_surah_1 is in seconds, so 12.4 becomes 12400
                                // ms). The order matters: cancel this timer first so no later tick
                                // re-checks the boundary, pin and pause the player so a resume
                                // starts exactly there, advance surah_length_counting to the next
                                // verse, then restart the recitation timer. CountDownTimer.start()
                                // runs again from its full duration, and timer must already be set
                                // by the recitation listener.
                                if ((end_surah_1 * 1000) <= exoPlayer_translator.getCurrentPosition()) {
                                    timer_translation.cancel();


                                    exoPlayer_translator.seekTo((long) (end_surah_1 * 1000));
                                    exoPlayer_translator.setPlayWhenReady(false);
                                    exoPlayer_translator.getPlaybackState();
                                    surah_length_counting++;
                                    playSurahRollTranslation(surah_id);
                                    playSurahRollTranslationV2(surah_id);

                                    timer.start();

                                } else {
                                    // is_first_time is 1 only when the recitation listener resumed
                                    // from a click or a saved position. Setting it to -1 makes the
                                    // seek to the saved KEY_TRANSLATION_GLOBAL offset happen on
                                    // the first tick only.
                                    if (is_first_time == 1) {
                                        is_first_time = -1;

                                        count_global = Double.parseDouble(new PreferenceLastReadPosition(surahFrgmntCtx).getUserDetails().get("KEY_TRANSLATION_GLOBAL"));
                                        exoPlayer_translator.seekTo((long) (count_global * 1000));
                                        exoPlayer_translator.setPlayWhenReady(true);
                                        exoPlayer_translator.getPlaybackState();
                                        playSurahRollTranslationV2(surah_id);
                                    } else {
                                        exoPlayer_translator.setPlayWhenReady(true);
                                        exoPlayer_translator.getPlaybackState();
                                        playSurahRollTranslationV2(surah_id);
                                    }

                                }


                        } else {

                            playSurahRollTranslationV2(surah_id);
                        }


                    }

                    @Override
                    public void onFinish() {
                        count_surah_read = 0;
                        count_global = 0;
                        // When the timer runs out, the translator player is stopped along with the
                        // counter reset.
                        exoPlayer_translator.stop();

                    }
                }.start();
            }
            // When the translator finishes, both players and both timers are stopped and the verse
            // counters are reset. This requires exoPlayer, timer and timer_translation to be
            // non-null at this point.
            if (playbackState == ExoPlayer.STATE_ENDED) {
                click_last_read = 0;
                position_play = -1;
                count_surah_read = 0;
                count_global = 0;
                status_play_surah = "0";
                surah_length_counting = 0;
                surah_length_temp_counting = 0;
                surahFragmentAdapter.notifyDataSetChanged();
                exoPlayer.stop();
                timer.cancel();
                exoPlayer_translator.stop();
                timer_translation.cancel();
                Drawable myDrawable = surahFrgmntCtx.getResources().getDrawable(R.drawable.icon_small_play);
                imageView_play.setImageDrawable(myDrawable);
            }
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            Log.i("EXO", "onPlaybackError: " + error.getMessage());
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
        }
    };

    boolean waitForTimer = false;

    private int end_translation = -1;



}
