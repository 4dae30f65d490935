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
import android.app.SearchManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.squareup.picasso.Picasso;
import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.Activity.Main.ui.Mushaf.QuranMushafActivity;
import com.pelsavik.app.Activity.Main.ui.SurahGlobalSearch.GlobalSearchActivity;
import com.pelsavik.app.Common.PreferenceBookmark;
import com.pelsavik.app.Common.PreferenceHideTranslation;
import com.pelsavik.app.Common.PreferenceHideTranslition;
import com.pelsavik.app.Common.PreferenceLanguage;
import com.pelsavik.app.Common.PreferenceManagerFontSize;
import com.pelsavik.app.Common.PreferenceManagerTheme;
import com.pelsavik.app.ShareClass;
import com.pelsavik.app.Url.Url;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONException;
import android.provider.Settings;
import android.view.WindowManager;
import com.android.volley.toolbox.StringRequest;
import com.pelsavik.app.Activity.Main.ui.Radio.RadioActivity;
import com.pelsavik.app.Service.RadioService;
import com.android.volley.RetryPolicy;
import com.pelsavik.app.Class.SurahClassV2;
import ir.mirrajabi.searchdialog.SimpleSearchDialogCompat;
import android.net.Uri;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.pelsavik.app.Class.DialogCaller;
import com.pelsavik.app.Service.AlQuranPlayerService;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_surah, container, false);
        surahFontManager = new PreferenceManagerSurahFont(getContext());
        sessionReciter = new PreferenceManagerReciter(getContext());
        sessionTranslation = new PreferenceManagerTranslation(getContext());
        session = new PreferenceManagerLogin(getContext());
        activityyyyy = getActivity();
        AlquranFragment.keepLabels(getActivity());
        HashMap<String, String> user = surahFontManager.getUserDetails();
        // Key "5" is the default font and is stored on first run. Keys without a branch leave the
        // settings label unchanged. This writes into SettingFragment's static view (a detached one
        // when the settings tab is not built).
        if (user.get("key") == null) {
            surahFontManager.createLoginSession("5");
            SettingFragment.textview_font.setText("Uthmani Script HAFS");
        } else {
            String key = user.get("key");
            if (key.equals("1")) {
                SettingFragment.textview_font.setText("Polydimethylsiloxane Saleem (PDMS)");
            }
            if (key.equals("2")) {
                SettingFragment.textview_font.setText("Al Qalam Quran Majeed");
            }
            if (key.equals("5")) {
                SettingFragment.textview_font.setText("Uthmani Script HAFS");
            }
            if (key.equals("6")) {
                SettingFragment.textview_font.setText("Quran Madina");
            }
            if (key.equals("7")) {
                SettingFragment.textview_font.setText("Standard (me_quran)");
            }
            if (key.equals("10")) {
                SettingFragment.textview_font.setText("Noorehira");
            }
            if (key.equals("11")) {
                SettingFragment.textview_font.setText("Scheherazade");
            }
        }

        // "AB" holds the surah size minus 18, and "AC" holds the translation size. The defaults
        // "12" and "11" give textSizeSurah 30 and textSizeTranslation 11, the same values the
        // reset button sets. A stored value that is not a number throws NumberFormatException
        // here.
        PreferenceManagerFontSize surahFontSize = new PreferenceManagerFontSize(getActivity());
        HashMap<String, String> user2 = surahFontSize.getUserDetails();
        if (user2.get("AB") == null) {
            surahFontSize.createLoginSession("12", "11", "Small");
            textSizeSurah = 30;
            textSizeTranslation = 11;
        } else {
            String text_title = user2.get("AB");
            String text_translation = user2.get("AC");
            textSizeSurah = 18 + Integer.parseInt(text_title);
            textSizeTranslation = Integer.parseInt(text_translation);
        }
        handler = new Handler();
        // The players are static and created only once, so a recreated view reuses the same
        // MediaPlayer instances.
        if (mPlayer == null) {
            mPlayer = new MediaPlayer();
        }
        if (mPlayer_translation == null) {
            mPlayer_translation = new MediaPlayer();
        }
        surahFrgmntCtx = getActivity();
        activityV2 = getActivity();
        getAllSurahsss();
        lanBuilder = new AlertDialog.Builder(getActivity());
        ViewGroup viewGroup1 = v.findViewById(android.R.id.content);
        profile_translation = v.findViewById(R.id.profile_translation);

        textView_translation = v.findViewById(R.id.textView_translation);
        textView_translation.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "Avenir-Book-01.ttf"));

        View dialogView = LayoutInflater.from(v.getContext()).inflate(R.layout.dialog_language, viewGroup1, false);
        LinearLayout linear_malay = dialogView.findViewById(R.id.linear_malay);
        LinearLayout linear_english = dialogView.findViewById(R.id.linear_english);

        LinearLayout linear_indonesia = dialogView.findViewById(R.id.linear_indonesia);
        LinearLayout linear_tamil = dialogView.findViewById(R.id.linear_tamil);
        LinearLayout linear_chinese = dialogView.findViewById(R.id.linear_chinese);
        textView4 = dialogView.findViewById(R.id.textView4);
        textView4.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "Avenir-Black-03.ttf"));
        TextView textView3 = dialogView.findViewById(R.id.textView3);
        textView3.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "Avenir-Medium-09.ttf"));
        TextView textView5 = dialogView.findViewById(R.id.textView5);
        textView5.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "Avenir-Medium-09.ttf"));
        TextView textView6 = dialogView.findViewById(R.id.textView6);
        textView6.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "Avenir-Medium-09.ttf"));
        TextView textView7 = dialogView.findViewById(R.id.textView7);
        textView7.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "Avenir-Medium-09.ttf"));
        TextView textView8 = dialogView.findViewById(R.id.textView8);
        textView8.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "Avenir-Medium-09.ttf"));
        textView_hide_translation = dialogView.findViewById(R.id.textView_hide_translation);
        textView_hide_translition = dialogView.findViewById(R.id.textView_hide_translition);
        textView_hide_translation.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "Avenir-Medium-09.ttf"));
        textView_hide_translition.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "Avenir-Medium-09.ttf"));

        lanBuilder.setView(dialogView);
        lanDialog = lanBuilder.create();
        // The transparent window background means only the inflated layout's own background is
        // visible.
        lanDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        imageView_translator = v.findViewById(R.id.imageView_translator);

        switch_hide = dialogView.findViewById(R.id.switch_hide);
        switch_hide_translition = dialogView.findViewById(R.id.switch_hide_translition);

        LinearLayout linear_select_5 = dialogView.findViewById(R.id.linear_select_5);
        LinearLayout linear_select_4 = dialogView.findViewById(R.id.linear_select_4);
        LinearLayout linear_select_3 = dialogView.findViewById(R.id.linear_select_3);
        LinearLayout linear_select_2 = dialogView.findViewById(R.id.linear_select_2);
        LinearLayout linear_select_1 = dialogView.findViewById(R.id.linear_select_1);
        PreferenceHideTranslation sessionTranslationHide = new PreferenceHideTranslation(getActivity());
        HashMap<String, String> userTranslationHide = sessionTranslationHide.getUserDetails();

        // KEY_STATUS "1" means translations are shown (switch on, button reads "Hide
        // Translations"), and "0" means hidden. A missing value is stored as "1". Any other value
        // leaves the switch at its layout default.
        if (userTranslationHide.get("KEY_STATUS") == null) {
            switch_hide.setChecked(true);
            sessionTranslationHide.createLoginSession("1");
        } else {
            if ((userTranslationHide.get("KEY_STATUS")).equals("1")) {
                switch_hide.setChecked(true);
            }
            if ((userTranslationHide.get("KEY_STATUS")).equals("0")) {
                switch_hide.setChecked(false);
            }
        }

        // Transliteration uses the same "1" shown, "0" hidden convention, with "1" stored when the
        // value is missing.
        PreferenceHideTranslition sessiontranlition = new PreferenceHideTranslition(getActivity());
        HashMap<String, String> usertranlition = sessiontranlition.getUserDetails();

        if (usertranlition.get("KEY_STATUS") == null) {
            switch_hide_translition.setChecked(true);
            sessiontranlition.createLoginSession("1");
        } else {
            if ((usertranlition.get("KEY_STATUS")).equals("1")) {
                switch_hide_translition.setChecked(true);
            }
            if ((usertranlition.get("KEY_STATUS")).equals("0")) {
                switch_hide_translition.setChecked(false);
            }
        }

        // These listeners are attached after the initial setChecked calls above, so restoring the
        // stored state does not stop playback. A later toggle stores the new value, redraws the
        // verse list and resets playback, because the row layout changes under any playing
        // position.
        switch_hide.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    sessionTranslationHide.createLoginSession("1");
                } else {
                    sessionTranslationHide.createLoginSession("0");
                }
                surahFragmentAdapter.notifyDataSetChanged();

                Drawable myDrawable = surahFrgmntCtx.getResources().getDrawable(R.drawable.icon_small_play);
                imageView_play.setImageDrawable(myDrawable);
                if (exoPlayer != null) {
                    exoPlayer.stop();
                }
                if (exoPlayer_translation != null) {
                    exoPlayer_translation.stop();
                }
                // This is the playback reset used throughout: the play icon goes back to play,
                // both players stop, the timers are cancelled, position_play becomes -1 and every
                // counter returns to zero.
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
                if (exoPlayer != null) {
                    exoPlayer.stop();
                }
            }
        });

        switch_hide_translition.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    sessiontranlition.createLoginSession("1");
                } else {
                    sessiontranlition.createLoginSession("0");
                }
                surahFragmentAdapter.notifyDataSetChanged();
                Drawable myDrawable = surahFrgmntCtx.getResources().getDrawable(R.drawable.icon_small_play);
                imageView_play.setImageDrawable(myDrawable);
                if (exoPlayer != null) {
                    exoPlayer.stop();
                }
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
                if (exoPlayer != null) {
                    exoPlayer.stop();
                }
            }
        });

        linear_malay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // sub_lan must be set before translation_button.setChecked(false). If that switch
                // was on, its listener rewrites the translation session from sub_lan and must see
                // the new code. The "0" stored as the session key turns the voice-over off,
                // matching the switch.
                sub_lan = "ms";
                sessionTranslation.createLoginSession("0", "Malay Language", "ms");
                SettingFragment.textView_translations.setText("Malay Language");
                translation_button.setChecked(false);
                status_play_translation = "0";
                getSurahTranslationV2(surah_id);
                lanDialog.dismiss();
                getAllTranslationReciter();
                getAllSurahById(surah_id);
                Drawable myDrawable = surahFrgmntCtx.getResources().getDrawable(R.drawable.icon_small_play);
                imageView_play.setImageDrawable(myDrawable);
                if (exoPlayer != null) {
                    exoPlayer.stop();
                }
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
                if (exoPlayer != null) {
                    exoPlayer.stop();
                }
                // Exactly one of the five selection marks stays visible. The mapping is ms to 1,
                // en to 2, id to 3, ta to 4 and zh to 5, and the language-dialog opener uses the
                // same mapping.
                linear_select_5.setVisibility(View.GONE);
                linear_select_4.setVisibility(View.GONE);
                linear_select_3.setVisibility(View.GONE);
                linear_select_2.setVisibility(View.GONE);
                linear_select_1.setVisibility(View.VISIBLE);

                playSurahRollTranslationGetDataOnly2(surah_id, reciter_id);

            }
        });

        linear_english.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This is the same sequence as the Malay entry, for English. sub_lan is set first
                // for the same reason.
                sub_lan = "en";
                sessionTranslation.createLoginSession("0", "English Language", "en");
                SettingFragment.textView_translations.setText("English Language");
                translation_button.setChecked(false);
                status_play_translation = "0";
                getSurahTranslationV2(surah_id);
                getAllSurahById(surah_id);
                lanDialog.dismiss();
                getAllTranslationReciter();
                Drawable myDrawable = surahFrgmntCtx.getResources().getDrawable(R.drawable.icon_small_play);
                imageView_play.setImageDrawable(myDrawable);
                if (exoPlayer != null) {
                    exoPlayer.stop();
                }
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
                if (exoPlayer != null) {
                    exoPlayer.stop();
                }
                linear_select_5.setVisibility(View.GONE);
                linear_select_4.setVisibility(View.GONE);
                linear_select_3.setVisibility(View.GONE);
                linear_select_2.setVisibility(View.VISIBLE);
                linear_select_1.setVisibility(View.GONE);

                playSurahRollTranslationGetDataOnly2(surah_id, reciter_id);
            }
        });

        linear_tamil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This is the same sequence as the Malay entry, for Tamil (mark 4).
                sub_lan = "ta";
                sessionTranslation.createLoginSession("0", "Tamil Language", "ta");
                SettingFragment.textView_translations.setText("Tamil Language");
                translation_button.setChecked(false);
                status_play_translation = "0";
                getSurahTranslationV2(surah_id);
                getAllSurahById(surah_id);
                lanDialog.dismiss();
                getAllTranslationReciter();
                Drawable myDrawable = surahFrgmntCtx.getResources().getDrawable(R.drawable.icon_small_play);
                imageView_play.setImageDrawable(myDrawable);
                if (exoPlayer != null) {
                    exoPlayer.stop();
                }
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
                if (exoPlayer != null) {
                    exoPlayer.stop();
                }
                linear_select_5.setVisibility(View.GONE);
                linear_select_4.setVisibility(View.VISIBLE);
                linear_select_3.setVisibility(View.GONE);
                linear_select_2.setVisibility(View.GONE);
                linear_select_1.setVisibility(View.GONE);

                playSurahRollTranslationGetDataOnly2(surah_id, reciter_id);
            }
        });

        linear_indonesia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This is the same sequence as the Malay entry, for Indonesian (mark 3).
                sub_lan = "id";
                sessionTranslation.createLoginSession("0", "Indonesian Language", "id");
                SettingFragment.textView_translations.setText("Indonesian Language");
                translation_button.setChecked(false);
                status_play_translation = "0";
                getSurahTranslationV2(surah_id);
                getAllSurahById(surah_id);
                lanDialog.dismiss();
                getAllTranslationReciter();
                Drawable myDrawable = surahFrgmntCtx.getResources().getDrawable(R.drawable.icon_small_play);
                imageView_play.setImageDrawable(myDrawable);
                if (exoPlayer != null) {
                    exoPlayer.stop();
                }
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
                if (exoPlayer != null) {
                    exoPlayer.stop();
                }
                linear_select_5.setVisibility(View.GONE);
                linear_select_4.setVisibility(View.GONE);
                linear_select_3.setVisibility(View.VISIBLE);
                linear_select_2.setVisibility(View.GONE);
                linear_select_1.setVisibility(View.GONE);

                playSurahRollTranslationGetDataOnly2(surah_id, reciter_id);

            }
        });

        linear_chinese.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This is the same sequence as the Malay entry, for Chinese (mark 5).
                sub_lan = "zh";
                sessionTranslation.createLoginSession("0", "Chinese Language", "zh");
                SettingFragment.textView_translations.setText("Chinese Language");
                translation_button.setChecked(false);
                status_play_translation = "0";
                getSurahTranslationV2(surah_id);
                getAllSurahById(surah_id);
                lanDialog.dismiss();
                getAllTranslationReciter();
                Drawable myDrawable = surahFrgmntCtx.getResources().getDrawable(R.drawable.icon_small_play);
                imageView_play.setImageDrawable(myDrawable);
                if (exoPlayer != null) {
                    exoPlayer.stop();
                }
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
                if (exoPlayer != null) {
                    exoPlayer.stop();
                }
                linear_select_5.setVisibility(View.VISIBLE);
                linear_select_4.setVisibility(View.GONE);
                linear_select_3.setVisibility(View.GONE);
                linear_select_2.setVisibility(View.GONE);
                linear_select_1.setVisibility(View.GONE);

                playSurahRollTranslationGetDataOnly2(surah_id, reciter_id);

            }
        });

        filterBuilder = new AlertDialog.Builder(getActivity(), R.style.dialogFilterSurahs);
        ViewGroup viewGroupFilter = v.findViewById(android.R.id.content);
        View dialogViewFilter = LayoutInflater.from(v.getContext()).inflate(R.layout.dialog_filter_surah, viewGroupFilter, false);

        textView_title = dialogViewFilter.findViewById(R.id.textView);
        textView_title.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "Avenir-Black-03.ttf"));
        LinearLayout linear_decrease = dialogViewFilter.findViewById(R.id.linear_decrease);
        LinearLayout lineart_increase = dialogViewFilter.findViewById(R.id.linear_increase);
        LinearLayout linear_language = dialogViewFilter.findViewById(R.id.linear_language);
        LinearLayout linear_bookmark = dialogViewFilter.findViewById(R.id.linear_bookmark);
        LinearLayout linear_tajweed = dialogViewFilter.findViewById(R.id.linear_tajweed);
        LinearLayout linear_notes = dialogViewFilter.findViewById(R.id.linear_notes);
        imageView_flag = dialogViewFilter.findViewById(R.id.imageView_flag);

        button_reset = dialogViewFilter.findViewById(R.id.button_reset);
        button_hide_translation = dialogViewFilter.findViewById(R.id.button_hide_translation);
        button_hide_transliteration = dialogViewFilter.findViewById(R.id.button_hide_transliteration);

        button_reset.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "Avenir-Roman-12.ttf"));

        // This flips the stored flag between "0" and "1". It reads KEY_STATUS without a null
        // check, relying on onCreateView having stored a default; any other value is left as is.
        // switch_hide is not updated here, so the language dialog re-reads the flag when it opens.
        button_hide_translation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PreferenceHideTranslation sessionTranslationHide = new PreferenceHideTranslation(surahFrgmntCtx.getApplicationContext());
                if ((sessionTranslationHide.getUserDetails().get("KEY_STATUS")).equals("0")) {
                    sessionTranslationHide.createLoginSession("1");
                } else if ((sessionTranslationHide.getUserDetails().get("KEY_STATUS")).equals("1")) {
                    sessionTranslationHide.createLoginSession("0");
                }
                surahFragmentAdapter.notifyDataSetChanged();

                Drawable myDrawable = surahFrgmntCtx.getResources().getDrawable(R.drawable.icon_small_play);
                imageView_play.setImageDrawable(myDrawable);
                if (exoPlayer != null) {
                    exoPlayer.stop();
                }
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
                if (exoPlayer != null) {
                    exoPlayer.stop();
                }

                filterDialog.dismiss();
            }
        });

        // This flips the transliteration flag the same way and resets playback.
        button_hide_transliteration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PreferenceHideTranslition sessiontranlition = new PreferenceHideTranslition(surahFrgmntCtx.getApplicationContext());
                if ((sessiontranlition.getUserDetails().get("KEY_STATUS")).equals("0")) {
                    sessiontranlition.createLoginSession("1");
                } else if ((sessiontranlition.getUserDetails().get("KEY_STATUS")).equals("1")) {
                    sessiontranlition.createLoginSession("0");
                }
                surahFragmentAdapter.notifyDataSetChanged();

                Drawable myDrawable = surahFrgmntCtx.getResources().getDrawable(R.drawable.icon_small_play);
                imageView_play.setImageDrawable(myDrawable);
                if (exoPlayer != null) {
                    exoPlayer.stop();
                }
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
                if (exoPlayer != null) {
                    exoPlayer.stop();
                }
                filterDialog.dismiss();
            }
        });

        button_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PreferenceManagerFontSize sessionFontSize = new PreferenceManagerFontSize(getActivity());
                sessionFontSize.createLoginSession("12", "11", "Small");
                textSizeSurah = 30;
                textSizeTranslation = 11;
                surahFragmentAdapter.notifyDataSetChanged();
                surahFontManager.createLoginSession("5");
                surahFragmentAdapter.notifyDataSetChanged();
                filterDialog.dismiss();

                // Reset restores size offsets "12"/"11" (30/11), font key "5", and English with
                // the voice-over off. sub_lan is set to "en" before translation_button is
                // unchecked, so its listener writes English back to the session.
                sub_lan = "en";
                getSurahTranslationV2(surah_id);
                getAllTranslationReciter();

                sessionTranslation.createLoginSession("0", "English Language", "en");
                SettingFragment.textView_translations.setText("English Language");
                translation_button.setChecked(false);
                status_play_translation = "0";
                getSurahTranslationV2(surah_id);
                getAllTranslationReciter();
                Drawable myDrawable = surahFrgmntCtx.getResources().getDrawable(R.drawable.icon_small_play);
                imageView_play.setImageDrawable(myDrawable);
                if (exoPlayer != null) {
                    exoPlayer.stop();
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
                if (exoPlayer_translator != null) {
                    exoPlayer_translator.stop();
                }

            }

        });

        linear_decrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both sizes move by one together, so the gap between them never changes. The
                // surah size never goes below 18 here, so the stored offset never goes below "0".
                if (textSizeSurah > 18 && textSizeTranslation > 1) {
                    textSizeSurah = textSizeSurah - 1;
                    textSizeTranslation = textSizeTranslation - 1;

                    surahFragmentAdapter.notifyDataSetChanged();

                    PreferenceManagerFontSize sessionFontSize = new PreferenceManagerFontSize(getActivity());
                    // The label follows the translation size: 14 or less is Small, 15 to 34 is
                    // Medium, and above 34 is Large. For example, from the defaults 30/11, four
                    // steps up give 34/15, change the label to Medium and store the offset "16".
                    if (textSizeTranslation <= 14) {
                        SettingFragment.textview_font_size.setText("Small");
                        sessionFontSize.createLoginSession(String.valueOf(textSizeSurah - 18), String.valueOf(textSizeTranslation), "Small");
                    } else if (textSizeTranslation > 14 && textSizeTranslation <= 34) {
                        SettingFragment.textview_font_size.setText("Medium");
                        sessionFontSize.createLoginSession(String.valueOf(textSizeSurah - 18), String.valueOf(textSizeTranslation), "Medium");
                    } else {
                        SettingFragment.textview_font_size.setText("Large");
                        sessionFontSize.createLoginSession(String.valueOf(textSizeSurah - 18), String.valueOf(textSizeTranslation), "Large");
                    }

                }
            }
        });

        lineart_increase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The surah size is capped at 60, so the stored offset tops out at "42".
                if (textSizeSurah < 60) {
                    textSizeSurah = textSizeSurah + 1;
                    textSizeTranslation = textSizeTranslation + 1;
                    surahFragmentAdapter.notifyDataSetChanged();
                    PreferenceManagerFontSize sessionFontSize = new PreferenceManagerFontSize(getActivity());
                    if (textSizeTranslation <= 14) {
                        SettingFragment.textview_font_size.setText("Small");
                        sessionFontSize.createLoginSession(String.valueOf(textSizeSurah - 18), String.valueOf(textSizeTranslation), "Small");

                    } else if (textSizeTranslation > 14 && textSizeTranslation <= 34) {
                        SettingFragment.textview_font_size.setText("Medium");
                        sessionFontSize.createLoginSession(String.valueOf(textSizeSurah - 18), String.valueOf(textSizeTranslation), "Medium");
                    } else {
                        SettingFragment.textview_font_size.setText("Large");
                        sessionFontSize.createLoginSession(String.valueOf(textSizeSurah - 18), String.valueOf(textSizeTranslation), "Large");
                    }
                }
            }
        });

        // The hide flag is re-read first because the filter dialog's hide button changes it
        // without touching switch_hide. If the switch changes here, its listener runs and resets
        // playback.
        linear_language.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PreferenceHideTranslation sessionTranslationHide = new PreferenceHideTranslation(getActivity());
                HashMap<String, String> userTranslationHide = sessionTranslationHide.getUserDetails();
                if (userTranslationHide.get("KEY_STATUS") == null) {
                    switch_hide.setChecked(true);
                    sessionTranslationHide.createLoginSession("1");
                } else {
                    if ((userTranslationHide.get("KEY_STATUS")).equals("1")) {
                        switch_hide.setChecked(true);
                    }
                    if ((userTranslationHide.get("KEY_STATUS")).equals("0")) {
                        switch_hide.setChecked(false);
                    }
                }

                // The selection mark follows the stored translation code. "ar" or "tk" leaves the
                // marks as they were last set.
                if ((sessionTranslation.getUserDetails().get("code")).equals("ms")) {
                    linear_select_5.setVisibility(View.GONE);
                    linear_select_4.setVisibility(View.GONE);
                    linear_select_3.setVisibility(View.GONE);
                    linear_select_2.setVisibility(View.GONE);
                    linear_select_1.setVisibility(View.VISIBLE);
                }
                if ((sessionTranslation.getUserDetails().get("code")).equals("en")) {
                    linear_select_5.setVisibility(View.GONE);
                    linear_select_4.setVisibility(View.GONE);
                    linear_select_3.setVisibility(View.GONE);
                    linear_select_2.setVisibility(View.VISIBLE);
                    linear_select_1.setVisibility(View.GONE);
                }
                if ((sessionTranslation.getUserDetails().get("code")).equals("id")) {
                    linear_select_5.setVisibility(View.GONE);
                    linear_select_4.setVisibility(View.GONE);
                    linear_select_3.setVisibility(View.VISIBLE);
                    linear_select_2.setVisibility(View.GONE);
                    linear_select_1.setVisibility(View.GONE);
                }
                if ((sessionTranslation.getUserDetails().get("code")).equals("ta")) {
                    linear_select_5.setVisibility(View.GONE);
                    linear_select_4.setVisibility(View.VISIBLE);
                    linear_select_3.setVisibility(View.GONE);
                    linear_select_2.setVisibility(View.GONE);
                    linear_select_1.setVisibility(View.GONE);
                }
                if ((sessionTranslation.getUserDetails().get("code")).equals("zh")) {
                    linear_select_5.setVisibility(View.VISIBLE);
                    linear_select_4.setVisibility(View.GONE);
                    linear_select_3.setVisibility(View.GONE);
                    linear_select_2.setVisibility(View.GONE);
                    linear_select_1.setVisibility(View.GONE);
                }

                lanDialog.show();
                filterDialog.dismiss();
            }
        });

        linear_tajweed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadFontType(v);
            }
        });

        linear_notes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filterDialog.dismiss();
                bookmarkBuilder = new AlertDialog.Builder(getActivity(), R.style.DialogNoti);
                ViewGroup viewGroupBookmark = view.findViewById(android.R.id.content);
                View dialogViewBookmark = LayoutInflater.from(view.getContext()).inflate(R.layout.dialog_bookmark_list, viewGroupBookmark, false);
                dialogViewBookmark.setVisibility(View.VISIBLE);
                bookmarkBuilder.setView(dialogViewBookmark);
                bookmarkDialog = bookmarkBuilder.create();
                bookmarkDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                bookmarkDialog.show();

                LinearLayout linear_box_playlist = dialogViewBookmark.findViewById(R.id.linear_box_playlist);
                PreferenceManagerTheme sessionTheme = new PreferenceManagerTheme(getActivity());
                HashMap<String, String> user = sessionTheme.getUserDetails();
                if (user.get("key") == null) {
                    linear_box_playlist.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_linear_surah_fragment));
                } else {
                    String key = user.get("key");
                    if (key.equals("1")) {
                        linear_box_playlist.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_linear_surah_fragment));
                    }
                    if (key.equals("2")) {
                        linear_box_playlist.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_linear_surah_fragment));
                    }
                    if (key.equals("3")) {
                        linear_box_playlist.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_linear_surah_fragment));
                    }
                    if (key.equals("4")) {
                        linear_box_playlist.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_linear_surah_fragment));
                    }
                    if (key.equals("5")) {
                        linear_box_playlist.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_linear_surah_fragment));
                    }
                    if (key.equals("6")) {
                        linear_box_playlist.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_linear_surah_fragment));
                    }
                    if (key.equals("8")) {
                        linear_box_playlist.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_linear_surah_fragment_yellow));
                    }
                }

                TextView textView_title_font = dialogViewBookmark.findViewById(R.id.textView_title_font);
                PreferenceLanguage sessionLanguage = new PreferenceLanguage(surahFrgmntCtx);
                HashMap<String, String> userLanguage = sessionLanguage.getUserDetails();
                if ((userLanguage.get("KEY_LANGUAGE")).equals("ms")) {
                    textView_title_font.setText("Senarai Nota");
                }
                if ((userLanguage.get("KEY_LANGUAGE")).equals("en")) {
                    textView_title_font.setText("Note List");
                }
                if ((userLanguage.get("KEY_LANGUAGE")).equals("ar")) {
                    textView_title_font.setText("قائمة الملاحظات");
                }
                if ((userLanguage.get("KEY_LANGUAGE")).equals("id")) {
                    textView_title_font.setText("Senarai Nota");
                }
                if ((userLanguage.get("KEY_LANGUAGE")).equals("ta")) {
                    textView_title_font.setText("புக்மார்க் பட்டியல்");
                }
                if ((userLanguage.get("KEY_LANGUAGE")).equals("tk")) {
                    textView_title_font.setText("Yer imi listesi");
                }
                if ((userLanguage.get("KEY_LANGUAGE")).equals("zh")) {
                    textView_title_font.setText("书签清单");
                }

                PorterShapeImageView images = dialogViewBookmark.findViewById(R.id.images);
                PreferenceManagerTheme preferenceManagerTheme = new PreferenceManagerTheme(getActivity());
                HashMap<String, String> userPreference = preferenceManagerTheme.getUserDetails();
                if (userPreference.get("key") == null) {
                    images.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_theme_1));
                } else {
                    String key = userPreference.get("key");
                    if (key.equals("1")) {
                        images.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_theme_1));
                    }
                    if (key.equals("2")) {
                        images.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_theme_2));
                    }
                    if (key.equals("3")) {
                        images.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_theme_3));
                    }
                    if (key.equals("4")) {
                        images.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_theme_4));
                    }
                    if (key.equals("5")) {
                        images.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_theme_5));
                    }
                    if (key.equals("6")) {
                        images.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_theme_6));
                    }
                }

                ImageView imageView_back = dialogViewBookmark.findViewById(R.id.imageView_back);
                imageView_back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        bookmarkDialog.dismiss();
                    }
                });

                SearchView sv = dialogViewBookmark.findViewById(R.id.sv);
                SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
                sv.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
                // Integer.MAX_VALUE removes SearchView's default maximum width so it fills its
                // container.
                sv.setMaxWidth(Integer.MAX_VALUE);
                sv.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String query) {
                        bookmarkAdapter.getFilter().filter(query);
                        return false;
                    }

                    @Override
                    public boolean onQueryTextChange(String newText) {
                        bookmarkAdapter.getFilter().filter(newText);
                        return false;
                    }
                });

                RecyclerView rv = dialogViewBookmark.findViewById(R.id.rv);
                // Each opening builds a fresh list and adapter and stores them in the static
                // fields. Entries never carry over between openings, and the search box filters
                // only this dialog's list.
                bookmarkClassList = new ArrayList<>();
                bookmarkAdapter = new BookmarkAdapter(rv, bookmarkClassList, getActivity(), new BookmarkAdapter.onClickJobByMonth() {
                    @Override
                    public void onClick(BookmarkClass jobByMonthClass) {
                        loadingDialog.show();

                        // The row label is the verse number; as in the global search, surah 1 has
                        // no Bismillah row, so its verse n is row n - 1.
                        bookmark_click = Integer.parseInt(jobByMonthClass.getRow()) - (jobByMonthClass.getSurah_id().equals("1") ? 1 : 0);

                        JSONObject param = new JSONObject();

                        // This fetches the whole surah list in one page to look up the bookmark's
                        // surah by id.
                        JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.GET, Url.url_pelsavik_app + "quran/surahs?page=1&itemsPerPage=115", param,
                                new Response.Listener<JSONObject>() {
                                    @Override
                                    public void onResponse(JSONObject response) {

                                        loadingDialog.dismiss();
                                        try {
                                            JSONArray jsonArray = new JSONArray(response.getString("hydra:member"));

                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                JSONObject jobjj = jsonArray.getJSONObject(i);

                                                if (jobjj.getString("id").equals(jobByMonthClass.getSurah_id())) {

                                                    // Only the entry whose id equals the bookmark's
                                                    // surah is applied. If none matches, nothing changes
                                                    // apart from the closed loading dialog.
                                                    click_last_read = 0;

                                                    current_play_surah_string = jobByMonthClass.getSurah_name();
                                                    textView_surah.setText(jobByMonthClass.getSurah_name());
                                                    if (sessionTranslation.getUserDetails().get("code").equals("ms")) {
                                                        textView_surah_2.setText(" - " + jobjj.getString("malayName") + " (" + jobjj.getString("totalVerses") + ")");
                                                        textView_surah_en.setText(jobjj.getString("malayName") + " (" + jobjj.getString("totalVerses") + ")");
                                                    }
                                                    if (sessionTranslation.getUserDetails().get("code").equals("en")) {
                                                        textView_surah_2.setText(" - " + jobByMonthClass.getSurah_name() + " (" + jobjj.getString("totalVerses") + ")");
                                                        textView_surah_en.setText(jobByMonthClass.getSurah_name() + " (" + jobjj.getString("totalVerses") + ")");
                                                    }
                                                    // For "ar", the Arabic name goes into textView_surah
                                                    // and the plain name into textView_surah_2, the
                                                    // reverse of the other codes. A code with no branch
                                                    // keeps the previous surah's secondary header lines;
                                                    // only textView_surah is updated.
                                                    if (sessionTranslation.getUserDetails().get("code").equals("ar")) {
                                                        textView_surah.setText(" - " + jobjj.getString("arabicName") + " (" + jobjj.getString("totalVerses") + ")");
                                                        textView_surah_2.setText(jobjj.getString("name"));
                                                        textView_surah_en.setText(" - " + jobjj.getString("arabicName") + " (" + jobjj.getString("totalVerses") + ")");
                                                    }
                                                    if (sessionTranslation.getUserDetails().get("code").equals("id")) {
                                                        textView_surah_2.setText(" - " + jobjj.getString("indonesianName") + " (" + jobjj.getString("totalVerses") + ")");
                                                        textView_surah_en.setText(jobjj.getString("indonesianName") + " (" + jobjj.getString("totalVerses") + ")");
                                                    }
                                                    if (sessionTranslation.getUserDetails().get("code").equals("ta")) {
                                                        textView_surah_2.setText(" - " + jobjj.getString("tamilName") + " (" + jobjj.getString("totalVerses") + ")");
                                                        textView_surah_en.setText(jobjj.getString("tamilName") + " (" + jobjj.getString("totalVerses") + ")");
                                                    }
                                                    if (sessionTranslation.getUserDetails().get("code").equals("tk")) {
                                                        textView_surah_2.setText(" - " + jobjj.getString("turkiName") + " (" + jobjj.getString("totalVerses") + ")");
                                                        textView_surah_en.setText(jobjj.getString("turkiName") + " (" + jobjj.getString("totalVerses") + ")");
                                                    }
                                                    if (sessionTranslation.getUserDetails().get("code").equals("zh")) {
                                                        textView_surah_2.setText(" - " + jobjj.getString("chineseName") + " (" + jobjj.getString("totalVerses") + ")");
                                                        textView_surah_en.setText(jobjj.getString("chineseName") + " (" + jobjj.getString("totalVerses") + ")");
                                                    }

                                                    // surah_id is set before
                                                    // playSurahRollTranslationGetDataOnly2 reads it and
                                                    // before playback state is cleared, so the new surah
                                                    // starts with no current row.
                                                    surah_id = jobByMonthClass.getSurah_id();
                                                    playSurahRollTranslationGetDataOnly2(surah_id, reciter_id);
                                                    Drawable myDrawable = surahFrgmntCtx.getResources().getDrawable(R.drawable.icon_small_play);
                                                    imageView_play.setImageDrawable(myDrawable);
                                                    if (exoPlayer != null) {
                                                        exoPlayer.stop();
                                                    }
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
                                                    if (exoPlayer_translator != null) {
                                                        exoPlayer_translator.stop();
                                                    }

                                                    // The loading dialog is shown again for the load
                                                    // started by getSurahTranslationV2.
                                                    loadingDialog.show();
                                                    getSurahTranslationV2(jobByMonthClass.getSurah_id());
                                                }
                                            }

                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }

                                    }
                                }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                loadingDialog.dismiss();
                            }
                        }
                        ) {

                            @Override
                            public Map<String, String> getHeaders() throws AuthFailureError {
                                Map<String, String> headers = new HashMap<>();
                                headers.put("Content-Type", "application/json");

                                return super.getHeaders();
                            }
                        };

                        // the retry policy is built but never applied to the request
                        new DefaultRetryPolicy(0,
                                -1,
                                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
                        RequestQueue queue = ShareClass.getRequestQueue(surahFrgmntCtx);
                        queue.add(postRequest);

                        // Both dialogs close as soon as the request is queued; the header updates
                        // later, when the response arrives.
                        filterDialog.dismiss();
                        bookmarkDialog.dismiss();
                    }
                });

                rv.setLayoutManager(new LinearLayoutManager(surahFrgmntCtx, LinearLayoutManager.VERTICAL, false));
                rv.setAdapter(bookmarkAdapter);

                LinearLayout linear_no_bookmark = dialogViewBookmark.findViewById(R.id.linear_no_bookmark);
                TextView textView_no_bookmark = dialogViewBookmark.findViewById(R.id.textView_no_bookmark);
                // A null or empty array_notes shows the empty state. Otherwise each note becomes
                // one row.
                if (array_notes == null) {
                    linear_no_bookmark.setVisibility(View.VISIBLE);
                    textView_no_bookmark.setText("Empty List");
                } else {
                    if (array_notes.length() == 0) {
                        linear_no_bookmark.setVisibility(View.VISIBLE);
                        textView_no_bookmark.setText("Empty List");
                    } else {
                        try {
                            if (array_notes.length() != 0) {
                                linear_no_bookmark.setVisibility(View.GONE);

                                for (int i = 0; i < array_notes.length(); i++) {
                                    JSONObject jobjj = array_notes.getJSONObject(i);
                                    String id = jobjj.getString("verseKey");

                                    // split "surah:verse" into its two numbers
                                    String id1 = "";
                                    String id2 = "";
                                    // The key is split at the first colon only: "2:255" gives id1
                                    // "2" and id2 "255". A key without a colon leaves id1 empty,
                                    // and the parseInt below then throws NumberFormatException,
                                    // which the JSONException catch does not handle.
                                    for (int i2 = 0; i2 < id.length(); i2++) {
                                        if (id.charAt(i2) == ':') {
                                            id1 = id.substring(0, i2);
                                            id2 = id.substring(i2, id.length());

                                            id1 = id1.replace(":", "");
                                            id2 = id2.replace(":", "");

                                            break;
                                        }
                                    }
                                    // array_all_surah is indexed by surah number minus one, so it
                                    // must hold every surah in surah order; for example, id1 "2"
                                    // reads index 1. The row label is 1-based (i + 1), the verse
                                    // number fills two slots, and the note text goes last.
                                    BookmarkClass jobByMonthClass = new BookmarkClass(String.valueOf(i + 1), id1, array_all_surah.getJSONObject(Integer.parseInt(id1) - 1).getString("name"), id2, id2, array_all_surah.getJSONObject(Integer.parseInt(id1) - 1).getString("arabicName"), jobjj.getString("text"));
                                    bookmarkClassList.add(jobByMonthClass);
                                }
                                bookmarkAdapter.notifyDataSetChanged();
                            } else {
                                linear_no_bookmark.setVisibility(View.VISIBLE);
                                textView_no_bookmark.setText("Empty List");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

            }
        });

        linear_bookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filterDialog.dismiss();
                bookmarkBuilder = new AlertDialog.Builder(getActivity(), R.style.DialogNoti);
                ViewGroup viewGroupBookmark = view.findViewById(android.R.id.content);
                View dialogViewBookmark = LayoutInflater.from(view.getContext()).inflate(R.layout.dialog_bookmark_list, viewGroupBookmark, false);
                dialogViewBookmark.setVisibility(View.VISIBLE);
                bookmarkBuilder.setView(dialogViewBookmark);
                bookmarkDialog = bookmarkBuilder.create();
                bookmarkDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                bookmarkDialog.show();

                LinearLayout linear_box_playlist = dialogViewBookmark.findViewById(R.id.linear_box_playlist);
                PreferenceManagerTheme sessionTheme = new PreferenceManagerTheme(getActivity());
                HashMap<String, String> user = sessionTheme.getUserDetails();
                if (user.get("key") == null) {
                    linear_box_playlist.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_linear_surah_fragment));
                } else {
                    String key = user.get("key");
                    if (key.equals("1")) {
                        linear_box_playlist.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_linear_surah_fragment));
                    }
                    if (key.equals("2")) {
                        linear_box_playlist.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_linear_surah_fragment));
                    }
                    if (key.equals("3")) {
                        linear_box_playlist.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_linear_surah_fragment));
                    }
                    if (key.equals("4")) {
                        linear_box_playlist.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_linear_surah_fragment));
                    }
                    if (key.equals("5")) {
                        linear_box_playlist.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_linear_surah_fragment));
                    }
                    if (key.equals("6")) {
                        linear_box_playlist.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_linear_surah_fragment));
                    }
                    if (key.equals("8")) {
                        linear_box_playlist.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_linear_surah_fragment_yellow));
                    }
                }

                TextView textView_title_font = dialogViewBookmark.findViewById(R.id.textView_title_font);
                PreferenceLanguage sessionLanguage = new PreferenceLanguage(surahFrgmntCtx);
                HashMap<String, String> userLanguage = sessionLanguage.getUserDetails();
                if ((userLanguage.get("KEY_LANGUAGE")).equals("ms")) {
                    textView_title_font.setText("Senarai Penanda");
                }
                if ((userLanguage.get("KEY_LANGUAGE")).equals("en")) {
                    textView_title_font.setText("Bookmark List");
                }
                if ((userLanguage.get("KEY_LANGUAGE")).equals("ar")) {
                    textView_title_font.setText("قائمة الإشارات المرجعية");
                }
                if ((userLanguage.get("KEY_LANGUAGE")).equals("id")) {
                    textView_title_font.setText("Daftar Bookmark");
                }
                if ((userLanguage.get("KEY_LANGUAGE")).equals("ta")) {
                    textView_title_font.setText("புக்மார்க் பட்டியல்");
                }
                if ((userLanguage.get("KEY_LANGUAGE")).equals("tk")) {
                    textView_title_font.setText("Yer imi listesi");
                }
                if ((userLanguage.get("KEY_LANGUAGE")).equals("zh")) {
                    textView_title_font.setText("书签清单");
                }

                PorterShapeImageView images = dialogViewBookmark.findViewById(R.id.images);
                PreferenceManagerTheme preferenceManagerTheme = new PreferenceManagerTheme(getActivity());
                HashMap<String, String> userPreference = preferenceManagerTheme.getUserDetails();
                if (userPreference.get("key") == null) {
                    images.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_theme_1));
                } else {
                    String key = userPreference.get("key");
                    if (key.equals("1")) {
                        images.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_theme_1));
                    }
                    if (key.equals("2")) {
                        images.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_theme_2));
                    }
                    if (key.equals("3")) {
                        images.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_theme_3));
                    }
                    if (key.equals("4")) {
                        images.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_theme_4));
                    }
                    if (key.equals("5")) {
                        images.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_theme_5));
                    }
                    if (key.equals("6")) {
                        images.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_theme_6));
                    }
                }

                ImageView imageView_back = dialogViewBookmark.findViewById(R.id.imageView_back);
                imageView_back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        bookmarkDialog.dismiss();
                    }
                });

                SearchView sv = dialogViewBookmark.findViewById(R.id.sv);
                SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
                sv.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
                sv.setMaxWidth(Integer.MAX_VALUE);
                sv.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String query) {
                        bookmarkAdapter.getFilter().filter(query);
                        return false;
                    }

                    @Override
                    public boolean onQueryTextChange(String newText) {
                        bookmarkAdapter.getFilter().filter(newText);
                        return false;
                    }
                });

                RecyclerView rv = dialogViewBookmark.findViewById(R.id.rv);
                // This builds a fresh list and adapter on each opening, the same as the notes
                // dialog.
                bookmarkClassList = new ArrayList<>();
                bookmarkAdapter = new BookmarkAdapter(rv, bookmarkClassList, getActivity(), new BookmarkAdapter.onClickJobByMonth() {
                    @Override
                    public void onClick(BookmarkClass jobByMonthClass) {
                        loadingDialog.show();

                        bookmark_click = Integer.parseInt(jobByMonthClass.getRow()) - (jobByMonthClass.getSurah_id().equals("1") ? 1 : 0);

                        JSONObject param = new JSONObject();

                        // This performs the same surah lookup and playback reset as the notes
                        // list.
                        JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.GET, Url.url_pelsavik_app + "quran/surahs?page=1&itemsPerPage=115", param,
                                new Response.Listener<JSONObject>() {
                                    @Override
                                    public void onResponse(JSONObject response) {

                                        loadingDialog.dismiss();
                                        try {
                                            JSONArray jsonArray = new JSONArray(response.getString("hydra:member"));

                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                JSONObject jobjj = jsonArray.getJSONObject(i);

                                                if (jobjj.getString("id").equals(jobByMonthClass.getSurah_id())) {

                                                    click_last_read = 0;

                                                    current_play_surah_string = jobByMonthClass.getSurah_name();
                                                    textView_surah.setText(jobByMonthClass.getSurah_name());
                                                    if (sessionTranslation.getUserDetails().get("code").equals("ms")) {
                                                        textView_surah_2.setText(" - " + jobjj.getString("malayName") + " (" + jobjj.getString("totalVerses") + ")");
                                                        textView_surah_en.setText(jobjj.getString("malayName") + " (" + jobjj.getString("totalVerses") + ")");
                                                    }
                                                    if (sessionTranslation.getUserDetails().get("code").equals("en")) {
                                                        textView_surah_2.setText(" - " + jobByMonthClass.getSurah_name() + " (" + jobjj.getString("totalVerses") + ")");
                                                        textView_surah_en.setText(jobByMonthClass.getSurah_name() + " (" + jobjj.getString("totalVerses") + ")");
                                                    }
                                                    if (sessionTranslation.getUserDetails().get("code").equals("ar")) {
                                                        textView_surah.setText(" - " + jobjj.getString("arabicName") + " (" + jobjj.getString("totalVerses") + ")");
                                                        textView_surah_2.setText(jobjj.getString("name"));
                                                        textView_surah_en.setText(" - " + jobjj.getString("arabicName") + " (" + jobjj.getString("totalVerses") + ")");
                                                    }
                                                    if (sessionTranslation.getUserDetails().get("code").equals("id")) {
                                                        textView_surah_2.setText(" - " + jobjj.getString("indonesianName") + " (" + jobjj.getString("totalVerses") + ")");
                                                        textView_surah_en.setText(jobjj.getString("indonesianName") + " (" + jobjj.getString("totalVerses") + ")");
                                                    }
                                                    if (sessionTranslation.getUserDetails().get("code").equals("ta")) {
                                                        textView_surah_2.setText(" - " + jobjj.getString("tamilName") + " (" + jobjj.getString("totalVerses") + ")");
                                                        textView_surah_en.setText(jobjj.getString("tamilName") + " (" + jobjj.getString("totalVerses") + ")");
                                                    }
                                                    if (sessionTranslation.getUserDetails().get("code").equals("tk")) {
                                                        textView_surah_2.setText(" - " + jobjj.getString("turkiName") + " (" + jobjj.getString("totalVerses") + ")");
                                                        textView_surah_en.setText(jobjj.getString("turkiName") + " (" + jobjj.getString("totalVerses") + ")");
                                                    }
                                                    if (sessionTranslation.getUserDetails().get("code").equals("zh")) {
                                                        textView_surah_2.setText(" - " + jobjj.getString("chineseName") + " (" + jobjj.getString("totalVerses") + ")");
                                                        textView_surah_en.setText(jobjj.getString("chineseName") + " (" + jobjj.getString("totalVerses") + ")");
                                                    }

                                                    surah_id = jobByMonthClass.getSurah_id();
                                                    playSurahRollTranslationGetDataOnly2(surah_id, reciter_id);
                                                    Drawable myDrawable = surahFrgmntCtx.getResources().getDrawable(R.drawable.icon_small_play);
                                                    imageView_play.setImageDrawable(myDrawable);
                                                    if (exoPlayer != null) {
                                                        exoPlayer.stop();
                                                    }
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
                                                    if (exoPlayer_translator != null) {
                                                        exoPlayer_translator.stop();
                                                    }

                                                    loadingDialog.show();
                                                    getSurahTranslationV2(jobByMonthClass.getSurah_id());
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
                        }
                        ) {

                            @Override
                            public Map<String, String> getHeaders() throws AuthFailureError {
                                Map<String, String> headers = new HashMap<>();
                                headers.put("Content-Type", "application/json");

                                return super.getHeaders();
                            }
                        };

                        // the retry policy is built but never applied to the request
                        new DefaultRetryPolicy(0,
                                -1,
                                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
                        RequestQueue queue = ShareClass.getRequestQueue(surahFrgmntCtx);
                        queue.add(postRequest);

                        filterDialog.dismiss();
                        bookmarkDialog.dismiss();
                    }
                });

                rv.setLayoutManager(new LinearLayoutManager(surahFrgmntCtx, LinearLayoutManager.VERTICAL, false));
                rv.setAdapter(bookmarkAdapter);

                LinearLayout linear_no_bookmark = dialogViewBookmark.findViewById(R.id.linear_no_bookmark);
                TextView textView_no_bookmark = dialogViewBookmark.findViewById(R.id.textView_no_bookmark);
                if (obj_bookmark == null) {
                    linear_no_bookmark.setVisibility(View.VISIBLE);
                    if ((userLanguage.get("KEY_LANGUAGE")) == null) {
                        textView_no_bookmark.setText("No bookmarks found");
                    }
                    if ((userLanguage.get("KEY_LANGUAGE")).equals("ms")) {
                        textView_no_bookmark.setText("Penanda tidak dijumpai");
                    }
                    if ((userLanguage.get("KEY_LANGUAGE")).equals("en")) {
                        textView_no_bookmark.setText("No bookmarks found");
                    }
                    if ((userLanguage.get("KEY_LANGUAGE")).equals("ar")) {
                        textView_no_bookmark.setText("لم يتم العثور على إشارات مرجعية");
                    }
                    if ((userLanguage.get("KEY_LANGUAGE")).equals("id")) {
                        textView_no_bookmark.setText("Tidak ada bookmark yang ditemukan");
                    }
                    if ((userLanguage.get("KEY_LANGUAGE")).equals("ta")) {
                        textView_no_bookmark.setText("புக்மார்க்குகள் எதுவும் கிடைக்கவில்லை");
                    }
                    if ((userLanguage.get("KEY_LANGUAGE")).equals("tk")) {
                        textView_no_bookmark.setText("Yer işareti bulunamadı");
                    }
                    if ((userLanguage.get("KEY_LANGUAGE")).equals("zh")) {
                        textView_no_bookmark.setText("找不到书签");
                    }
                } else {
                    // "verseKeys" is an array of "surah:verse" strings with no note text, so the
                    // last row field is empty. A null object, a missing key and an empty array all
                    // show the empty message.
                    if (obj_bookmark.has("verseKeys")) {
                        try {
                            JSONArray jsonArray = new JSONArray(obj_bookmark.getString("verseKeys"));
                            if (jsonArray.length() != 0) {
                                linear_no_bookmark.setVisibility(View.GONE);

                                for (int i = 0; i < jsonArray.length(); i++) {
                                    String id = jsonArray.getString(i);

                                    // split "surah:verse" into its two numbers
                                    String id1 = "";
                                    String id2 = "";
                                    for (int i2 = 0; i2 < id.length(); i2++) {
                                        if (id.charAt(i2) == ':') {
                                            id1 = id.substring(0, i2);
                                            id2 = id.substring(i2, id.length());

                                            id1 = id1.replace(":", "");
                                            id2 = id2.replace(":", "");

                                            break;
                                        }
                                    }
                                    // This uses the same surah-number indexing into
                                    // array_all_surah as the notes list; for example, "3:7" reads
                                    // index 2.
                                    BookmarkClass jobByMonthClass = new BookmarkClass(String.valueOf(i + 1), id1, array_all_surah.getJSONObject(Integer.parseInt(id1) - 1).getString("name"), id2, id2, array_all_surah.getJSONObject(Integer.parseInt(id1) - 1).getString("arabicName"), "");
                                    bookmarkClassList.add(jobByMonthClass);
                                }
                                bookmarkAdapter.notifyDataSetChanged();
                            } else {
                                linear_no_bookmark.setVisibility(View.VISIBLE);

                                if ((userLanguage.get("KEY_LANGUAGE")) == null) {
                                    textView_no_bookmark.setText("No bookmarks found");
                                }
                                if ((userLanguage.get("KEY_LANGUAGE")).equals("ms")) {
                                    textView_no_bookmark.setText("Penanda tidak dijumpai");
                                }
                                if ((userLanguage.get("KEY_LANGUAGE")).equals("en")) {
                                    textView_no_bookmark.setText("No bookmarks found");
                                }
                                if ((userLanguage.get("KEY_LANGUAGE")).equals("ar")) {
                                    textView_no_bookmark.setText("لم يتم العثور على إشارات مرجعية");
                                }
                                if ((userLanguage.get("KEY_LANGUAGE")).equals("id")) {
                                    textView_no_bookmark.setText("Tidak ada bookmark yang ditemukan");
                                }
                                if ((userLanguage.get("KEY_LANGUAGE")).equals("ta")) {
                                    textView_no_bookmark.setText("புக்மார்க்குகள் எதுவும் கிடைக்கவில்லை");
                                }
                                if ((userLanguage.get("KEY_LANGUAGE")).equals("tk")) {
                                    textView_no_bookmark.setText("Yer işareti bulunamadı");
                                }
                                if ((userLanguage.get("KEY_LANGUAGE")).equals("zh")) {
                                    textView_no_bookmark.setText("找不到书签");
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        linear_no_bookmark.setVisibility(View.VISIBLE);

                        if ((userLanguage.get("KEY_LANGUAGE")) == null) {
                            textView_no_bookmark.setText("No bookmarks found");
                        }
                        if ((userLanguage.get("KEY_LANGUAGE")).equals("ms")) {
                            textView_no_bookmark.setText("Penanda tidak dijumpai");
                        }
                        if ((userLanguage.get("KEY_LANGUAGE")).equals("en")) {
                            textView_no_bookmark.setText("No bookmarks found");
                        }
                        if ((userLanguage.get("KEY_LANGUAGE")).equals("ar")) {
                            textView_no_bookmark.setText("لم يتم العثور على إشارات مرجعية");
                        }
                        if ((userLanguage.get("KEY_LANGUAGE")).equals("id")) {
                            textView_no_bookmark.setText("Tidak ada bookmark yang ditemukan");
                        }
                        if ((userLanguage.get("KEY_LANGUAGE")).equals("ta")) {
                            textView_no_bookmark.setText("புக்மார்க்குகள் எதுவும் கிடைக்கவில்லை");
                        }
                        if ((userLanguage.get("KEY_LANGUAGE")).equals("tk")) {
                            textView_no_bookmark.setText("Yer işareti bulunamadı");
                        }
                        if ((userLanguage.get("KEY_LANGUAGE")).equals("zh")) {
                            textView_no_bookmark.setText("找不到书签");
                        }
                    }
                }
            }
        });

        filterBuilder.setView(dialogViewFilter);
        filterDialog = filterBuilder.create();
        filterDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // This dialog is not cancelable, so only a dismiss() call closes it.
        loadingDialog = new LoadingDialog(surahFrgmntCtx);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.setCancelable(false);

        textView_surah = v.findViewById(R.id.textView_surah);
        textView_surah_en = v.findViewById(R.id.textView_surah_en);
        textView_surah_2 = v.findViewById(R.id.textView_surah_2);
        imageView_drop = v.findViewById(R.id.imageView_drop);
        imageView_play = v.findViewById(R.id.imageView_play);
        imageView_filter = v.findViewById(R.id.imageView_filter);

        textView_surah.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "Avenir-Black-03.ttf"));
        textView_surah_en.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "Avenir-Book-01.ttf"));

        recylerview_surah = v.findViewById(R.id.recylerview_surah);

        surahBuilder = new AlertDialog.Builder(getActivity(), R.style.DialogNoti);
        ViewGroup viewGroupSurah = v.findViewById(android.R.id.content);
        View dialogViewSurah = LayoutInflater.from(v.getContext()).inflate(R.layout.dialog_search_surah, viewGroupSurah, false);
        dialogViewSurah.setVisibility(View.VISIBLE);
        surahBuilder.setView(dialogViewSurah);
        surahDialog = surahBuilder.create();
        surahDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        textView_last_read = dialogViewSurah.findViewById(R.id.textView_last_read);
        rv = dialogViewSurah.findViewById(R.id.rv);
        images = dialogViewSurah.findViewById(R.id.images);
        textView_title_font = dialogViewSurah.findViewById(R.id.textView_title_font);
        ImageView imageView_back = dialogViewSurah.findViewById(R.id.imageView_back);
        sv = dialogViewSurah.findViewById(R.id.sv);

        LinearLayout linear_box_playlist = dialogViewSurah.findViewById(R.id.linear_box_playlist);
        PreferenceManagerTheme sessionTheme = new PreferenceManagerTheme(getActivity());
        HashMap<String, String> userTheme = sessionTheme.getUserDetails();
        // Theme key "8" selects the yellow panel; every other key, or no key, keeps the default
        // panel.
        if (userTheme.get("key") == null) {
            linear_box_playlist.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_linear_surah_fragment));
        } else {
            String key = userTheme.get("key");
            if (key.equals("1")) {
                linear_box_playlist.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_linear_surah_fragment));
            }
            if (key.equals("2")) {
                linear_box_playlist.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_linear_surah_fragment));
            }
            if (key.equals("3")) {
                linear_box_playlist.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_linear_surah_fragment));
            }
            if (key.equals("4")) {
                linear_box_playlist.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_linear_surah_fragment));
            }
            if (key.equals("5")) {
                linear_box_playlist.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_linear_surah_fragment));
            }
            if (key.equals("6")) {
                linear_box_playlist.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_linear_surah_fragment));
            }
            // Themes 1 to 6 share one panel drawable, and only "8" differs.
            if (key.equals("8")) {
                linear_box_playlist.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_linear_surah_fragment_yellow));
            }
        }

        LinearLayout linear_last_read = dialogViewSurah.findViewById(R.id.linear_last_read);
        linear_last_read.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This flag is set to 1 here and by the scroll listener. The bookmark and reciter
                // paths set it back to 0.
                click_last_read = 1;
                PreferenceLastReadPosition sessionLastRead = new PreferenceLastReadPosition(getActivity());
                // Nothing happens until a last-read record exists. Only KEY_AYAT is checked;
                // KEY_SURAH_ID and KEY_AYAT_ID are parsed after it without a check. KEY_SURAH_ID
                // is a 1-based surah number and indexes menuListt at surah_number - 1, so
                // menuListt must hold every surah in order. For example, surah "2" reads
                // menuListt.get(1). A non-numeric stored id throws NumberFormatException.
                if (sessionLastRead.getUserDetails().get("KEY_AYAT") != null) {
                    String last_surah_id = sessionLastRead.getUserDetails().get("KEY_SURAH_ID");
                    String last_ayat_id = sessionLastRead.getUserDetails().get("KEY_AYAT_ID");
                    int surah_number = Integer.parseInt(last_surah_id);
                    int position_scroll_to = Integer.parseInt(last_ayat_id);
                    SurahClass surahClass = menuListt.get(surah_number - 1);
                    surah_id = last_surah_id;
                    playSurahRollTranslationGetDataOnly2(surah_id, reciter_id);
                    current_play_surah_string = surahClass.getName();
                    textView_surah.setText(surahClass.getName());
                    new PreferenceLanguage(surahFrgmntCtx);
                    if (sessionTranslation.getUserDetails().get("code").equals("ms")) {
                        textView_surah_2.setText(" - " + surahClass.getMalay() + " (" + surahClass.getTotalVerses() + ")");
                        textView_surah_en.setText(surahClass.getMalay() + " (" + surahClass.getTotalVerses() + ")");
                    }
                    if (sessionTranslation.getUserDetails().get("code").equals("en")) {
                        textView_surah_2.setText(" - " + surahClass.getEnglishName() + " (" + surahClass.getTotalVerses() + ")");
                        textView_surah_en.setText(surahClass.getEnglishName() + " (" + surahClass.getTotalVerses() + ")");
                    }
                    if (sessionTranslation.getUserDetails().get("code").equals("ar")) {
                        textView_surah.setText(" - " + surahClass.getArabicName() + " (" + surahClass.getTotalVerses() + ")");
                        textView_surah_2.setText(surahClass.getName());
                        textView_surah_en.setText(" - " + surahClass.getArabicName() + " (" + surahClass.getTotalVerses() + ")");
                    }
                    if (sessionTranslation.getUserDetails().get("code").equals("id")) {
                        textView_surah_2.setText(" - " + surahClass.getIndonesia() + " (" + surahClass.getTotalVerses() + ")");
                        textView_surah_en.setText(surahClass.getIndonesia() + " (" + surahClass.getTotalVerses() + ")");
                    }
                    if (sessionTranslation.getUserDetails().get("code").equals("ta")) {
                        textView_surah_2.setText(" - " + surahClass.getTamil() + " (" + surahClass.getTotalVerses() + ")");
                        textView_surah_en.setText(surahClass.getTamil() + " (" + surahClass.getTotalVerses() + ")");
                    }
                    if (sessionTranslation.getUserDetails().get("code").equals("tk")) {
                        textView_surah_2.setText(" - " + surahClass.getTurkiName() + " (" + surahClass.getTotalVerses() + ")");
                        textView_surah_en.setText(surahClass.getTurkiName() + " (" + surahClass.getTotalVerses() + ")");
                    }
                    if (sessionTranslation.getUserDetails().get("code").equals("zh")) {
                        textView_surah_2.setText(" - " + surahClass.getChina() + " (" + surahClass.getTotalVerses() + ")");
                        textView_surah_en.setText(surahClass.getChina() + " (" + surahClass.getTotalVerses() + ")");
                    }
                    Drawable myDrawable = surahFrgmntCtx.getResources().getDrawable(R.drawable.icon_small_play);
                    imageView_play.setImageDrawable(myDrawable);
                    if (exoPlayer != null) {
                        exoPlayer.stop();
                    }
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
                    if (exoPlayer_translator != null) {
                        exoPlayer_translator.stop();
                    }
                    // getSurahTranslationV2 gets last_surah_id directly; surah_id was set to the
                    // same value above.
                    loadingDialog.show();
                    getSurahTranslationV2(last_surah_id);
                    surahDialog.dismiss();
                    // wait for the surah list to load before scrolling to the last read verse
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ((LinearLayoutManager) recylerview_surah.getLayoutManager()).scrollToPositionWithOffset(position_scroll_to - (surah_number == 1 ? 1 : 0), 0);
                            // This runs 700 ms later, after the switch restores below have already
                            // run. Those listeners set position_play to -1, so this line is what
                            // leaves the restored row as the current one. As in the global search,
                            // surah 1 has no Bismillah row: a stored ayat id of 5 is row 4 there
                            // and row 5 elsewhere.
                            position_play = position_scroll_to - (surah_number == 1 ? 1 : 0);
                            surahFragmentAdapter.notifyDataSetChanged();
                        }
                    }, 700);
                    // STATUS_PLAY uses the codes the scroll listener writes: "2" is translation
                    // only, "1" is recitation with the translation voice-over, and "0" is
                    // recitation alone. Checking a switch runs its listener, which stops playback;
                    // for translation_button it also calls getTranslaterMp3CheckStatus. A switch
                    // already in the target state fires nothing, and for "0" both switches stay as
                    // they are.
                    if (sessionLastRead.getUserDetails().get("STATUS_PLAY").equals("2")) {
                        status_play_translation_only = "1";
                        translation_ony_button.setChecked(true);
                    } else if (sessionLastRead.getUserDetails().get("STATUS_PLAY").equals("1")) {
                        translation_button.setChecked(true);
                    } else if (sessionLastRead.getUserDetails().get("STATUS_PLAY").equals("0")) {
                        status_play_translation = "0";
                    }
                }
            }
        });

        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        sv.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        sv.setMaxWidth(Integer.MAX_VALUE);
        sv.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // The list filters on submit and on every keystroke. Returning false leaves the
                // SearchView's default submit handling in place.
                mAdapter.getFilter().filter(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                mAdapter.getFilter().filter(newText);
                return false;
            }
        });

        imageView_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                surahDialog.dismiss();
            }
        });

        // All three header views open the surah picker the same way: show the loading dialog, then
        // call getAllSurahV2.
        textView_surah.setOnClickListener(view -> {
            loadingDialog.show();
            getAllSurahV2();
        });
        textView_surah_2.setOnClickListener(view -> {
            loadingDialog.show();
            getAllSurahV2();
        });
        imageView_drop.setOnClickListener(view -> {
            loadingDialog.show();
            getAllSurahV2();
        });

        // The listener is set on MainActivityV2's shared filter icon, so each new view of this
        // fragment replaces the previous handler. Before the dialog shows, the button labels are
        // refreshed from the stored flags, and missing flags are stored as "1".
        MainActivityV2.icon_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PreferenceHideTranslition sessiontranlition = new PreferenceHideTranslition(surahFrgmntCtx.getApplicationContext());
                if (sessiontranlition.getUserDetails().get("KEY_STATUS") == null) {
                    button_hide_transliteration.setText("Hide Transliterations");
                    sessiontranlition.createLoginSession("1");
                } else {
                    if ((sessiontranlition.getUserDetails().get("KEY_STATUS")).equals("1")) {
                        button_hide_transliteration.setText("Hide Transliterations");
                    }
                    if ((sessiontranlition.getUserDetails().get("KEY_STATUS")).equals("0")) {
                        button_hide_transliteration.setText("Show Transliterations");
                    }
                }
                PreferenceHideTranslation sessionTranslationHide = new PreferenceHideTranslation(surahFrgmntCtx.getApplicationContext());
                if (sessionTranslationHide.getUserDetails().get("KEY_STATUS") == null) {
                    button_hide_translation.setText("Hide Translations");
                    sessionTranslationHide.createLoginSession("1");
                } else {
                    if ((sessionTranslationHide.getUserDetails().get("KEY_STATUS")).equals("1")) {
                        button_hide_translation.setText("Hide Translations");
                    }
                    if ((sessionTranslationHide.getUserDetails().get("KEY_STATUS")).equals("0")) {
                        button_hide_translation.setText("Show Translations");
                    }
                }
                PreferenceLanguage sessionLanguage = new PreferenceLanguage(getActivity());
                HashMap<String, String> userLanguage = sessionLanguage.getUserDetails();
                if ((userLanguage.get("KEY_LANGUAGE")).equals("ms")) {
                    button_reset.setText(R.string.reset_setting_ms);
                }
                if ((userLanguage.get("KEY_LANGUAGE")).equals("en")) {
                    button_reset.setText(R.string.reset_setting_en);
                }
                if ((userLanguage.get("KEY_LANGUAGE")).equals("ar")) {
                    button_reset.setText(R.string.reset_setting_ar);
                }
                if ((userLanguage.get("KEY_LANGUAGE")).equals("id")) {
                    button_reset.setText(R.string.reset_setting_id);
                }
                if ((userLanguage.get("KEY_LANGUAGE")).equals("ta")) {
                    button_reset.setText(R.string.reset_setting_ta);
                }
                if ((userLanguage.get("KEY_LANGUAGE")).equals("tk")) {
                    button_reset.setText(R.string.reset_setting_tk);
                }
                if ((userLanguage.get("KEY_LANGUAGE")).equals("zh")) {
                    button_reset.setText(R.string.reset_setting_zh);
                }
                filterDialog.show();
            }
        });

        reciterBuilder = new AlertDialog.Builder(getActivity(), R.style.dialogReciterPlayer);
        ViewGroup viewGroupReciter = v.findViewById(android.R.id.content);
        View dialogViewReciter = LayoutInflater.from(v.getContext()).inflate(R.layout.dialog_receiter_surah, viewGroupReciter, false);

        textView_title_reciter = dialogViewReciter.findViewById(R.id.textView_title);
        textView_title_reciter.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "Avenir-Roman-12.ttf"));
        rv_reciter = dialogViewReciter.findViewById(R.id.rv_reciter_list);

        translation_button = dialogViewReciter.findViewById(R.id.translation_button);
        translation_ony_button = dialogViewReciter.findViewById(R.id.translation_ony_button);

        // This runs before either switch listener is attached, so it changes the switch without
        // resetting playback or writing the session.
        translation_button.setChecked(false);
        status_play_translation_only = "0";

        // Any change to this switch, on or off, first resets playback.
        translation_ony_button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Drawable myDrawable = surahFrgmntCtx.getResources().getDrawable(R.drawable.icon_small_play);
                imageView_play.setImageDrawable(myDrawable);
                if (exoPlayer != null) {
                    exoPlayer.stop();
                }
                if (exoPlayer_translation != null) {
                    exoPlayer_translation.stop();
                }
                status_play_surah = "0";
                position_play = -1;
                surah_length_counting = 0;
                surah_length_temp_counting = 0;
                count_global = 0;
                count_surah_read = 0;

                if (timer_translation != null) {
                    timer_translation.cancel();
                }
                if (exoPlayer_translator != null) {
                    exoPlayer_translator.stop();
                }

                count_global = 0;
                count_surah_read = 0;
                if (timer != null) {
                    timer.cancel();
                }

                // Checking this switch also unchecks translation_button, and that runs
                // translation_button's own listener. That listener stops playback again, rewrites
                // the translation session with key "0" and sets status_play_translation to "0". As
                // a result the two switches are never both on.
                if (isChecked) {
                    translation_button.setChecked(false);
                    status_play_translation = "0";
                    status_play_translation_only = "1";
                } else {
                    status_play_translation_only = "0";
                }
            }
        });

        translation_button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                Drawable myDrawable = surahFrgmntCtx.getResources().getDrawable(R.drawable.icon_small_play);
                imageView_play.setImageDrawable(myDrawable);
                if (exoPlayer != null) {
                    exoPlayer.stop();
                }
                if (exoPlayer_translation != null) {
                    exoPlayer_translation.stop();
                }
                status_play_surah = "0";
                position_play = -1;
                surah_length_counting = 0;
                surah_length_temp_counting = 0;
                count_global = 0;
                count_surah_read = 0;

                if (timer_translation != null) {
                    timer_translation.cancel();
                }
                if (exoPlayer_translator != null) {
                    exoPlayer_translator.stop();
                }

                count_global = 0;
                count_surah_read = 0;
                if (timer != null) {
                    timer.cancel();
                }

                // Unchecking translation_ony_button runs its listener, which resets playback a
                // second time and leaves status_play_translation_only at "0". This branch does not
                // set status_play_translation itself; getTranslaterMp3CheckStatus is the only
                // other call made here.
                if (isChecked) {
                    status_play_translation_only = "0";
                    translation_ony_button.setChecked(false);
                    getTranslaterMp3CheckStatus(surah_id);
                } else {

                    // Switching the voice-over off writes key "0" back under the current sub_lan.
                    // onCreateView reads that key into status_play_translation, so the next start
                    // matches the switch. A sub_lan outside the five codes leaves the stored
                    // session untouched.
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

                    status_play_translation = "0";
                }
            }
        });

        textView_translation_only = dialogViewReciter.findViewById(R.id.textView_translation_only);
        textView12 = dialogViewReciter.findViewById(R.id.textView12);
        textView_translation_dialog = dialogViewReciter.findViewById(R.id.textView_translation_dialog);
        textView12.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "Avenir-Black-03.ttf"));

        textView_translation_only.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "Avenir-Black-03.ttf"));
        textView_translation_dialog.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "Avenir-Roman-12.ttf"));

        profile_translation_dialog = dialogViewReciter.findViewById(R.id.profile_translation_dialog);

        textView_translation_dialog.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "Avenir-Roman-12.ttf"));

        rv_reciter.setNestedScrollingEnabled(false);
        rv_reciter.setHasFixedSize(false);
        reciterList = new ArrayList<>();
        // Tapping a reciter either applies it everywhere and reloads the current surah, or calls
        // showDialogPremium when the position is locked.
        reciterAdapter = new ReciterAdapterSurah(reciterList, getActivity(), jobByMonthClass -> {
            // reciters after the seventh need an active membership
            boolean status = false;
            // A null membership status is treated the same as a non-active one.
            if (MainActivityV2.membership_status_global != null) {
                if (!MainActivityV2.membership_status_global.equals("active")) {
                    if (jobByMonthClass.getPosition() > 6) {
                        status = false;
                    } else {
                        status = true;
                    }
                } else {
                    status = true;
                }
            } else {
                if (jobByMonthClass.getPosition() > 6) {
                    status = false;
                } else {
                    status = true;
                }
            }

            if (status) {
                sessionReciter.createLoginSession(jobByMonthClass.getId(), jobByMonthClass.getName(), jobByMonthClass.getImage_url());
                SettingFragment.textview_default_reciter.setText(jobByMonthClass.getName());

                // The choice is pushed into the settings label and AlquranFragment's static fields
                // so every screen shows the same reciter. Those static views are assigned by
                // onCreateView at the latest (AlquranFragment.keepLabels).
                AlquranFragment.receiter_id = jobByMonthClass.getId();
                AlquranFragment.textView_receiter_name.setText(jobByMonthClass.getName());
                AlquranFragment.receiter_name = jobByMonthClass.getName();
                Picasso.get().load(jobByMonthClass.getImage_url()).into(AlquranFragment.profile_image);

                Drawable myDrawable = surahFrgmntCtx.getResources().getDrawable(R.drawable.icon_small_play);
                imageView_play.setImageDrawable(myDrawable);

                reciter_id = jobByMonthClass.getId();
                // Unlike the other reset paths, this one releases the players instead of only
                // stopping them. A released ExoPlayer cannot be prepared again, and the fields
                // still hold the released instances.
                if (exoPlayer != null) {
                    exoPlayer.stop();
                    exoPlayer.release();
                }
                if (exoPlayer_translator != null) {
                    exoPlayer_translator.stop();
                    exoPlayer_translator.release();
                }
                if (exoPlayer_translation != null) {
                    exoPlayer_translation.stop();
                }
                if (timer != null) {
                    timer.cancel();
                }
                if (timer_translation != null) {
                    timer_translation.cancel();
                }

                // This clears the last-read flag and all playback counters, so the new reciter
                // starts with no current row.
                click_last_read = 0;
                status_play_surah = "0";
                position_play = -1;
                surah_length_counting = 0;
                surah_length_temp_counting = 0;
                count_global = 0;
                count_surah_read = 0;
                loadingDialog.show();
                reciterDialog.dismiss();
                reciterAdapter.notifyDataSetChanged();
                AlquranFragment.reciterAdapter.notifyDataSetChanged();
                // This reloads the current surah with the new reciter. The loading dialog shown
                // above covers that load.
                getSurahTranslationV2(surah_id);
            } else {
                showDialogPremium();
            }
        });

        HashMap<String, String> userSession = sessionTranslation.getUserDetails();
        // On first run, English is stored with the voice-over off. The switch is already
        // unchecked, so this setChecked(false) runs no listener.
        if (userSession.get("code") == null) {
            translation_button.setChecked(false);
            sessionTranslation.createLoginSession("0", "English Language", "en");
            SettingFragment.textView_translations.setText("English Language");
            sub_lan = "en";
            getAllTranslationReciter();
        } else {
            sub_lan = userSession.get("code");
            String translator = userSession.get("name");
            // The "key" entry is the voice-over flag. Every language choice writes "0" there, and
            // switching translation_button off writes "0" as well.
            status_play_translation = userSession.get("key");

            getAllTranslationReciter();
            SettingFragment.textView_translations.setText(translator);

            // The listener is attached by now. Setting the switch to true fires it, which resets
            // playback and calls getTranslaterMp3CheckStatus. Setting it to false fires nothing,
            // because the switch is already unchecked and CompoundButton only notifies on a real
            // change.
            if (status_play_translation.equals("0")) {
                translation_button.setChecked(false);
            } else {
                translation_button.setChecked(true);
            }
        }

        // The reciter defaults to "1" unless one is stored.
        HashMap<String, String> reciterSession = sessionReciter.getUserDetails();
        if (reciterSession.get("key") != null) {
            reciter_id = reciterSession.get("key");
        }
        getAllReciter();

        LinearLayoutManager lLayout2 = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rv_reciter.setLayoutManager(lLayout2);
        rv_reciter.setAdapter(reciterAdapter);

        reciterBuilder.setView(dialogViewReciter);
        reciterDialog = reciterBuilder.create();
        reciterDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Both entry points localize the reciter dialog's texts from the app language before
        // showing it. An unknown language code keeps the texts from the previous opening.
        linear_translator = v.findViewById(R.id.linear_translator);
        linear_translator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PreferenceLanguage sessionLanguage = new PreferenceLanguage(getActivity());
                HashMap<String, String> userLanguage = sessionLanguage.getUserDetails();
                if ((userLanguage.get("KEY_LANGUAGE")).equals("ms")) {
                    textView_title_reciter.setText(R.string.al_quran_select_reciter_ms);
                    textView12.setText("Suara Terjemahan");
                    textView_translation_only.setText("Mainkan Terjemahan sahaja");
                }
                if ((userLanguage.get("KEY_LANGUAGE")).equals("en")) {
                    textView_title_reciter.setText(R.string.al_quran_select_reciter_en);
                    textView12.setText("Translation Voice Over");
                    textView_translation_only.setText("Play Translation Only");
                }
                if ((userLanguage.get("KEY_LANGUAGE")).equals("ar")) {
                    textView_title_reciter.setText(R.string.al_quran_select_reciter_ar);
                    textView12.setText("صوت الترجمة");
                    textView_translation_only.setText("تلعب الترجمة فقط");
                }
                if ((userLanguage.get("KEY_LANGUAGE")).equals("id")) {
                    textView_title_reciter.setText(R.string.al_quran_select_reciter_id);
                    textView12.setText("Suara Terjemahan");
                    textView_translation_only.setText("Mainkan Hanya Terjemahan");
                }
                if ((userLanguage.get("KEY_LANGUAGE")).equals("ta")) {
                    textView_title_reciter.setText(R.string.al_quran_select_reciter_ta);
                    textView12.setText("மொழிபெயர்ப்பு குரல்");
                    textView_translation_only.setText("மொழிபெயர்ப்பை மட்டும் இயக்கு");
                }
                if ((userLanguage.get("KEY_LANGUAGE")).equals("tk")) {
                    textView_title_reciter.setText(R.string.al_quran_select_reciter_tk);
                    textView12.setText("Çeviri Sesi");
                    textView_translation_only.setText("Yalnızca Çeviriyi Oynat");
                }
                if ((userLanguage.get("KEY_LANGUAGE")).equals("zh")) {
                    textView_title_reciter.setText(R.string.al_quran_select_reciter_zh);
                    textView12.setText("翻译声音");
                    textView_translation_only.setText("仅播放翻译");
                }

                reciterDialog.show();
            }

        });
        imageView_translator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PreferenceLanguage sessionLanguage = new PreferenceLanguage(getActivity());
                HashMap<String, String> userLanguage = sessionLanguage.getUserDetails();
                if ((userLanguage.get("KEY_LANGUAGE")).equals("ms")) {
                    textView_title_reciter.setText(R.string.al_quran_select_reciter_ms);
                    textView12.setText("Suara Terjemahan");
                    textView_translation_only.setText("Mainkan Terjemahan sahaja");
                }
                if ((userLanguage.get("KEY_LANGUAGE")).equals("en")) {
                    textView_title_reciter.setText(R.string.al_quran_select_reciter_en);
                    textView12.setText("Translation Voice Over");
                    textView_translation_only.setText("Play Translation Only");
                }
                if ((userLanguage.get("KEY_LANGUAGE")).equals("ar")) {
                    textView_title_reciter.setText(R.string.al_quran_select_reciter_ar);
                    textView12.setText("صوت الترجمة");
                    textView_translation_only.setText("تلعب الترجمة فقط");
                }
                if ((userLanguage.get("KEY_LANGUAGE")).equals("id")) {
                    textView_title_reciter.setText(R.string.al_quran_select_reciter_id);
                    textView12.setText("Suara Terjemahan");
                    textView_translation_only.setText("Mainkan Hanya Terjemahan");
                }
                if ((userLanguage.get("KEY_LANGUAGE")).equals("ta")) {
                    textView_title_reciter.setText(R.string.al_quran_select_reciter_ta);
                    textView12.setText("மொழிபெயர்ப்பு குரல்");
                    textView_translation_only.setText("மொழிபெயர்ப்பை மட்டும் இயக்கு");
                }
                if ((userLanguage.get("KEY_LANGUAGE")).equals("tk")) {
                    textView_title_reciter.setText(R.string.al_quran_select_reciter_tk);
                    textView12.setText("Çeviri Sesi");
                    textView_translation_only.setText("Yalnızca Çeviriyi Oynat");
                }
                if ((userLanguage.get("KEY_LANGUAGE")).equals("zh")) {
                    textView_title_reciter.setText(R.string.al_quran_select_reciter_zh);
                    textView12.setText("翻译声音");
                    textView_translation_only.setText("仅播放翻译");
                }

                reciterDialog.show();
            }
        });

        // The translation load runs only on a fresh creation and is skipped on restore.
        // playSurahRollTranslationGetDataOnly2 below runs in both cases.
        if (savedInstanceState == null) {
            getSurahTranslationV2(surah_id);
        }

        playSurahRollTranslationGetDataOnly2(surah_id, reciter_id);

        recylerview_surah.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // This runs on every scroll-state change (drag, settle and idle). One gesture can
                // therefore save the last-read position and post postRead several times.
                int currentItem = getCurrentItem();
                click_last_read = 1;
                // array_surah holds the loaded verse array as its first element. When array_surah
                // is null or empty the save is skipped, but the idle handling below still runs.
                if (array_surah != null && array_surah.length() != 0) {
                    try {
                        JSONArray jsonArray = array_surah.getJSONArray(0);
                        surah_length = jsonArray.length();
                        // The loop body runs exactly once, with i equal to currentItem.
                        for (int i = currentItem; i == currentItem; i++) {
                            JSONObject obj = jsonArray.getJSONObject(i);
                            JSONObject json_recitation = new JSONObject(obj.getString("recitation"));

                            position_play = i;
                            PreferenceLastReadPosition sessionLastRead = new PreferenceLastReadPosition(surahFrgmntCtx);
                            // The saved STATUS_PLAY is "2" when translation-only is on, "1" when
                            // the voice-over is on, and "0" otherwise. Translation-only is checked
                            // first, so it wins if both flags are "1". Every branch reads
                            // translationRecitation; a verse without it throws JSONException, and
                            // nothing is saved for that state change.
                            if ((status_play_translation_only.equals("1"))) {
                                JSONObject json_recitation_translation = new JSONObject(obj.getString("translationRecitation"));
                                sessionLastRead.createLoginSession(textView_surah.getText().toString(), surah_id, String.valueOf(currentItem), obj.getString("verseNumber"), json_recitation.getString("startMiliseconds"), "2", json_recitation_translation.getString("startMiliseconds"));
                            } else if (status_play_translation.equals("1")) {
                                JSONObject json_recitation_translation = new JSONObject(obj.getString("translationRecitation"));
                                sessionLastRead.createLoginSession(textView_surah.getText().toString(), surah_id, String.valueOf(currentItem), obj.getString("verseNumber"), json_recitation.getString("startMiliseconds"), "1", json_recitation_translation.getString("startMiliseconds"));
                            } else {
                                JSONObject json_recitation_translation = new JSONObject(obj.getString("translationRecitation"));
                                sessionLastRead.createLoginSession(textView_surah.getText().toString(), surah_id, String.valueOf(currentItem), obj.getString("verseNumber"), json_recitation.getString("startMiliseconds"), "0", json_recitation_translation.getString("startMiliseconds"));
                            }

                            // postRead runs 100 ms later and is skipped while
                            // ShareClass.status_countdown is true. It uses the verse object
                            // captured now, so a later scroll does not change what this post
                            // reports.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (!ShareClass.status_countdown) {
                                        try {
                                            ShareClass.postRead(surah_id, textView_surah.getText().toString(), obj.getString("mushafPage"), sub_lan, obj.getString("surahNumber") + ":" + obj.getString("verseNumber"), obj.getString("verseNumber"), getActivity());
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        surahFragmentAdapter.notifyDataSetChanged();
                                    }
                                }
                            }, 100);

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // When scrolling stops during surah playback, the list jumps back to the playing
                // row after 3 s. status_scroll stays false until that jump runs.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    status_scroll = false;
                    if ((status_play_surah.equals("1"))) {
                        handler_delay_scroll.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                status_scroll = true;
                                ((LinearLayoutManager) recylerview_surah.getLayoutManager()).scrollToPositionWithOffset(position_play, 0);
                            }
                        }, 3000);
                    }
                } else {
                    // Any new drag or settle cancels a pending jump-back.
                    // removeCallbacksAndMessages(null) clears everything on handler_delay_scroll,
                    // which is static and shared by every instance.
                    status_scroll = false;
                    if (handler_delay_scroll != null) {
                        handler_delay_scroll.removeCallbacksAndMessages(null);
                    }
                }

            }
        });

        // Each verse row gets three swipe actions: bookmark, copy and share. Each action resolves
        // its row by adapter position.
        swipeHelper = new SwipeHelperV2(getActivity(), recylerview_surah) {
            @Override
            public void instantiateUnderlayButton(RecyclerView.ViewHolder viewHolder, List<UnderlayButton> underlayButtons) {
                underlayButtons.add(new UnderlayButton(
                        "",
                        R.drawable.icon_bookmark_small,
                        Color.parseColor("#012f43"),
                        new SwipeHelperV2.UnderlayButtonClickListener() {
                            @Override
                            public void onClick(int position) {
                                SurahFragmentClass jobByMonthClass = menuList.get(position);
                                PreferenceBookmark sessionBookmark = new PreferenceBookmark(surahFrgmntCtx);
                                HashMap<String, String> userBookmark = sessionBookmark.getUserDetails();
                                // The local bookmark list is one JSON-array string under
                                // KEY_BOOKMARK_LISTING. Each entry holds surah_id, surah_name,
                                // verseNumber, row and arabText, and the first bookmark creates
                                // the array.
                                if ((userBookmark.get("KEY_BOOKMARK_LISTING")) == null) {
                                    JSONArray jsonArray = new JSONArray();
                                    JSONObject obj = new JSONObject();
                                    try {
                                        obj.put("surah_id", jobByMonthClass.getSurah_id());
                                        // surah_name is the header text at bookmarking time, so it
                                        // follows the translation language in use then.
                                        obj.put("surah_name", textView_surah.getText().toString());
                                        obj.put("verseNumber", jobByMonthClass.getId());
                                        obj.put("row", jobByMonthClass.getCurrent_size());
                                        obj.put("arabText", jobByMonthClass.getTranslation_arab());
                                        jsonArray.put(obj);
                                        sessionBookmark.createLoginSession(jsonArray.toString());
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    jobByMonthClass.setStatus_bookmark(true);
                                    surahFragmentAdapter.notifyDataSetChanged();
                                } else {
                                    HashMap<String, String> userBookmarkListing = sessionBookmark.getUserDetails();
                                    String bookmarkListing = userBookmarkListing.get("KEY_BOOKMARK_LISTING");

                                    try {
                                        JSONArray jobjj = new JSONArray(bookmarkListing);

                                        // Removing a bookmarked verse asks for confirmation;
                                        // adding one never asks.
                                        if (jobByMonthClass.getStatus_bookmark()) {
                                            new androidx.appcompat.app.AlertDialog.Builder(getActivity())
                                                    .setIcon(android.R.drawable.ic_dialog_alert)
                                                    .setTitle("Remove Bookmark")
                                                    .setMessage("Are you sure want to remove this bookmark?")
                                                    .setPositiveButton("Confirm", new DialogInterface.OnClickListener() {

                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {

                                                            PreferenceBookmark sessionBookmark = new PreferenceBookmark(getActivity());
                                                            HashMap<String, String> userBookmarkListing = sessionBookmark.getUserDetails();
                                                            String bookmarkListing = userBookmarkListing.get("KEY_BOOKMARK_LISTING");
                                                            try {
                                                                JSONArray jsonArray = new JSONArray(bookmarkListing);
                                                                for (int i = 0; i < jsonArray.length(); i++) {
                                                                    JSONObject jobjj2 = jsonArray.getJSONObject(i);
                                                                    // Entries match on surah_id plus verseNumber, and
                                                                    // only the first match is removed. The row is marked
                                                                    // unbookmarked even when no entry matched.
                                                                    if (jobjj2.getString("surah_id").equals(jobByMonthClass.getSurah_id()) && jobjj2.getString("verseNumber").equals(jobByMonthClass.getId())) {
                                                                        jsonArray.remove(i);
                                                                        sessionBookmark.createLoginSession(jsonArray.toString());
                                                                        break;
                                                                    }
                                                                }
                                                                jobByMonthClass.setStatus_bookmark(false);
                                                                surahFragmentAdapter.notifyDataSetChanged();
                                                            } catch (JSONException e) {
                                                                e.printStackTrace();
                                                            }
                                                            dialog.dismiss();
                                                        }

                                                    })
                                                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.dismiss();
                                                        }
                                                    })
                                                    .show();

                                        } else {
                                            // This appends to the stored array and writes the
                                            // whole string back without checking for an existing
                                            // entry. The row's status_bookmark flag is what sends
                                            // a second swipe to removal.
                                            JSONObject obj = new JSONObject();
                                            try {
                                                obj.put("surah_id", jobByMonthClass.getSurah_id());
                                                obj.put("surah_name", textView_surah.getText().toString());
                                                obj.put("verseNumber", jobByMonthClass.getId());
                                                obj.put("row", jobByMonthClass.getCurrent_size());
                                                obj.put("arabText", jobByMonthClass.getTranslation_arab());
                                                jobjj.put(obj);
                                                sessionBookmark.createLoginSession(jobjj.toString());
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                            jobByMonthClass.setStatus_bookmark(true);
                                            surahFragmentAdapter.notifyDataSetChanged();
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                ));

                underlayButtons.add(new UnderlayButton(
                        "",
                        R.drawable.icon_copy_second_new,
                        Color.parseColor("#015B70"),
                        new SwipeHelperV2.UnderlayButtonClickListener() {
                            @Override
                            public void onClick(int position) {
                                // With no stored hide flag, or "1", the Arabic text is copied
                                // together with the translation; with "0", only the Arabic text is
                                // copied. Text is read from the bound row view, so a position
                                // whose row is not on screen copies nothing.
                                PreferenceHideTranslation sessionTranslationHide = new PreferenceHideTranslation(surahFrgmntCtx.getApplicationContext());
                                if (sessionTranslationHide.getUserDetails().get("KEY_STATUS") == null) {
                                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                                        android.text.ClipboardManager clipboard1 = (android.text.ClipboardManager) surahFrgmntCtx.getSystemService(Context.CLIPBOARD_SERVICE);

                                        if (recylerview_surah.findViewHolderForAdapterPosition(position) != null) {
                                            View view = recylerview_surah.findViewHolderForAdapterPosition(position).itemView;
                                            TextView del_txt = (TextView) view.findViewById(R.id.textView_surah);
                                            TextView del_txt1 = (TextView) view.findViewById(R.id.textView_translation);

                                            clipboard1.setText(del_txt.getText().toString() + "\n \n" + del_txt1.getText().toString());
                                        }

                                    } else {
                                        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) surahFrgmntCtx.getSystemService(Context.CLIPBOARD_SERVICE);
                                        if (recylerview_surah.findViewHolderForAdapterPosition(position) != null) {
                                            View view = recylerview_surah.findViewHolderForAdapterPosition(position).itemView;
                                            TextView del_txt = (TextView) view.findViewById(R.id.textView_surah);
                                            TextView del_txt1 = (TextView) view.findViewById(R.id.textView_translation);
                                            android.content.ClipData clip = android.content.ClipData.newPlainText("WordKeeper", del_txt.getText().toString() + "\n \n" + del_txt1.getText().toString());
                                            clipboard.setPrimaryClip(clip);

                                        }
                                    }
                                } else {
                                    if ((sessionTranslationHide.getUserDetails().get("KEY_STATUS")).equals("1")) {
                                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                                            android.text.ClipboardManager clipboard1 = (android.text.ClipboardManager) surahFrgmntCtx.getSystemService(Context.CLIPBOARD_SERVICE);

                                            if (recylerview_surah.findViewHolderForAdapterPosition(position) != null) {
                                                View view = recylerview_surah.findViewHolderForAdapterPosition(position).itemView;
                                                TextView del_txt = (TextView) view.findViewById(R.id.textView_surah);
                                                TextView del_txt1 = (TextView) view.findViewById(R.id.textView_translation);

                                                clipboard1.setText(del_txt.getText().toString() + "\n \n" + del_txt1.getText().toString());
                                            }

                                        } else {
                                            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) surahFrgmntCtx.getSystemService(Context.CLIPBOARD_SERVICE);
                                            if (recylerview_surah.findViewHolderForAdapterPosition(position) != null) {
                                                View view = recylerview_surah.findViewHolderForAdapterPosition(position).itemView;
                                                TextView del_txt = (TextView) view.findViewById(R.id.textView_surah);
                                                TextView del_txt1 = (TextView) view.findViewById(R.id.textView_translation);
                                                android.content.ClipData clip = android.content.ClipData.newPlainText("WordKeeper", del_txt.getText().toString() + "\n \n" + del_txt1.getText().toString());
                                                clipboard.setPrimaryClip(clip);

                                            }
                                        }
                                    }
                                    if ((sessionTranslationHide.getUserDetails().get("KEY_STATUS")).equals("0")) {
                                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                                            android.text.ClipboardManager clipboard1 = (android.text.ClipboardManager) surahFrgmntCtx.getSystemService(Context.CLIPBOARD_SERVICE);

                                            if (recylerview_surah.findViewHolderForAdapterPosition(position) != null) {
                                                View view = recylerview_surah.findViewHolderForAdapterPosition(position).itemView;
                                                TextView del_txt = (TextView) view.findViewById(R.id.textView_surah);
                                                TextView del_txt1 = (TextView) view.findViewById(R.id.textView_translation);

                                                clipboard1.setText(del_txt.getText().toString());
                                            }

                                        } else {
                                            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) surahFrgmntCtx.getSystemService(Context.CLIPBOARD_SERVICE);
                                            if (recylerview_surah.findViewHolderForAdapterPosition(position) != null) {
                                                View view = recylerview_surah.findViewHolderForAdapterPosition(position).itemView;
                                                TextView del_txt = (TextView) view.findViewById(R.id.textView_surah);
                                                TextView del_txt1 = (TextView) view.findViewById(R.id.textView_translation);
                                                android.content.ClipData clip = android.content.ClipData.newPlainText("WordKeeper", del_txt.getText().toString());
                                                clipboard.setPrimaryClip(clip);

                                            }
                                        }
                                    }

                                }

                                Toast.makeText(surahFrgmntCtx, "Text Copied", Toast.LENGTH_SHORT).show();
                                surahFragmentAdapter.notifyDataSetChanged();
                            }
                        }
                ));

                underlayButtons.add(new UnderlayButton(
                        "",
                        R.drawable.icon_share_small,
                        Color.parseColor("#8c9e9e"),
                        new SwipeHelperV2.UnderlayButtonClickListener() {
                            @Override
                            public void onClick(int position) {
                                // This follows the same rule as copy: the translation is included
                                // unless the hide flag is "0", and text comes only from an
                                // on-screen row. The shared text ends with the surah header and
                                // "Ayah" followed by the verse id.
                                SurahFragmentClass jobByMonthClass = menuList.get(position);
                                PreferenceHideTranslation sessionTranslationHide = new PreferenceHideTranslation(surahFrgmntCtx);
                                if (sessionTranslationHide.getUserDetails().get("KEY_STATUS") == null) {
                                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                                    sharingIntent.setType("text/plain");
                                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject here");
                                    if (recylerview_surah.findViewHolderForAdapterPosition(position) != null) {
                                        View view = recylerview_surah.findViewHolderForAdapterPosition(position).itemView;
                                        TextView del_txt = (TextView) view.findViewById(R.id.textView_surah);
                                        TextView del_txt1 = (TextView) view.findViewById(R.id.textView_translation);

                                        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, del_txt.getText().toString() + "\n \n" + del_txt1.getText().toString() + "\n \n" + textView_surah.getText().toString() + ": Ayah " + jobByMonthClass.getId() + "\n \nwww.pelsavik.co");
                                    }
                                    surahFrgmntCtx.startActivity(Intent.createChooser(sharingIntent, "Sharing Option"));
                                } else {
                                    if ((sessionTranslationHide.getUserDetails().get("KEY_STATUS")).equals("1")) {
                                        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                                        sharingIntent.setType("text/plain");
                                        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject here");
                                        if (recylerview_surah.findViewHolderForAdapterPosition(position) != null) {
                                            View view = recylerview_surah.findViewHolderForAdapterPosition(position).itemView;
                                            TextView del_txt = (TextView) view.findViewById(R.id.textView_surah);
                                            TextView del_txt1 = (TextView) view.findViewById(R.id.textView_translation);

                                            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, del_txt.getText().toString() + "\n \n" + del_txt1.getText().toString() + "\n \n" + textView_surah.getText().toString() + ": Ayah " + jobByMonthClass.getId() + "\n \nwww.pelsavik.co");
                                        }
                                        surahFrgmntCtx.startActivity(Intent.createChooser(sharingIntent, "Sharing Option"));
                                    }
                                    if ((sessionTranslationHide.getUserDetails().get("KEY_STATUS")).equals("0")) {
                                        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                                        sharingIntent.setType("text/plain");
                                        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject here");
                                        if (recylerview_surah.findViewHolderForAdapterPosition(position) != null) {
                                            View view = recylerview_surah.findViewHolderForAdapterPosition(position).itemView;
                                            TextView del_txt = (TextView) view.findViewById(R.id.textView_surah);
                                            TextView del_txt1 = (TextView) view.findViewById(R.id.textView_translation);

                                            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, del_txt.getText().toString() + "\n \n" + textView_surah.getText().toString() + ": Ayah " + jobByMonthClass.getId() + "\n \nwww.pelsavik.co");
                                        }
                                        surahFrgmntCtx.startActivity(Intent.createChooser(sharingIntent, "Sharing Option"));
                                    }
                                }

                                surahFragmentAdapter.notifyDataSetChanged();
                            }
                        }
                ));
            }
        };

        swipe_container = v.findViewById(R.id.swipe_container);
        swipe_container.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // The spinner is cleared first, because the swipe only triggers a surah change.
                swipe_container.setRefreshing(false);
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    // Pulling at the top goes to the previous surah and wraps around: "1" goes to
                    // "114", and "5" goes to "4".
                    if (surah_id.equals("1")) {
                        getAllSurahSwipe("114");
                    } else {
                        int i = Integer.parseInt(surah_id) - 1;
                        getAllSurahSwipe(String.valueOf(i));
                    }
                } else if (direction == SwipyRefreshLayoutDirection.BOTTOM) {
                    // Pulling at the bottom goes to the next surah and wraps around: "114" goes to
                    // "1", and "5" goes to "6".
                    if (surah_id.equals("114")) {
                        getAllSurahSwipeDown("1");
                    } else {
                        int i = Integer.parseInt(surah_id) + 1;
                        getAllSurahSwipeDown(String.valueOf(i));
                    }
                }
            }
        });

        MainActivityV2.icon_search_global.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent svc = new Intent(getActivity(), GlobalSearchActivity.class);
                startActivity(svc);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

            }
        });
        icon_mushaf_quran = v.findViewById(R.id.icon_mushaf_quran);
        icon_mushaf_quran.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A "quran_mushaf" analytics event is logged before the page view opens.
                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
                Bundle bundle = new Bundle();
                bundle.putString("quran_mushaf", "quran_mushaf_button");
                mFirebaseAnalytics.logEvent("quran_mushaf", bundle);

                Intent svc = new Intent(getActivity(), QuranMushafActivity.class);
                // position_play is -1 when no verse row is current.
                svc.putExtra("position_ayat", position_play);
                svc.putExtra("mushaf_pages", mushaf_pages);
                svc.putExtra("click", "no");
                // lastPosition counts down from 604: mushaf_pages "10" gives 594, and the default
                // "-1" gives 605. A non-numeric value throws NumberFormatException before the
                // activity starts.
                lastPosition = 604 - Integer.parseInt(mushaf_pages);
                startActivity(svc);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        return v;
    }

    /**
     * This only works with a LinearLayoutManager; any other layout manager throws
     * ClassCastException. It returns RecyclerView.NO_POSITION (-1) when nothing is visible.
     */
    private int getCurrentItem(){
        return ((LinearLayoutManager)recylerview_surah.getLayoutManager()).findFirstVisibleItemPosition();
    }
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
        RequestQueue requestQueue = ShareClass.getRequestQueue(getActivity());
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
        RequestQueue requestQueue = ShareClass.getRequestQueue(getActivity());
        requestQueue.add(stringRequest);
    }

    /**
     * Builds and shows the font picker dialog. Row N, preview textView_N and stored key "N" all
     * refer to the same font, for N from 1 to 11. Picking a row stores the key, refreshes the list
     * and closes both this dialog and filterDialog.
     */
    private void loadFontType(View dialogView) {
        filterFontBuilder = new android.app.AlertDialog.Builder(getActivity(), R.style.DialogNoti);
        // The content frame is only the layout parent for inflation, and attachToRoot is false.
        // Layout params are resolved without adding the view there. If the frame is not found,
        // inflation proceeds with a null parent.
        ViewGroup viewGroup = dialogView.findViewById(android.R.id.content);
        View dialog1View = LayoutInflater.from(dialogView.getContext()).inflate(R.layout.dialog_font_surah, viewGroup, false);
        dialog1View.setVisibility(View.VISIBLE);
        filterFontBuilder.setView(dialog1View);

        filterFontDialog = filterFontBuilder.create();
        // A transparent window background lets the layout draw its own background instead of the
        // default dialog frame. getWindow() is non-null once create() has run.
        filterFontDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        filterFontDialog.show();

        // This local shadows the field of the same name, so the field is not assigned here.
        TextView textView_title_font = dialog1View.findViewById(R.id.textView_title_font);

        PreferenceLanguage languagePref = new PreferenceLanguage(getActivity());
        HashMap<String, String> lanPref = languagePref.getUserDetails();
        // A null value throws at the first equals. A code outside these seven leaves the title
        // with the text from the layout.
        String lanPreference = lanPref.get("KEY_LANGUAGE");
        if (lanPreference.equals("ms")){
            textView_title_font.setText(R.string.setting_font_title_ms);
        }
        if (lanPreference.equals("en")){
            textView_title_font.setText(R.string.setting_font_title_en);
        }
        if (lanPreference.equals("ar")){
            textView_title_font.setText(R.string.setting_font_title_ar);
        }
        if (lanPreference.equals("id")){
            textView_title_font.setText(R.string.setting_font_title_id);
        }
        if (lanPreference.equals("ta")){
            textView_title_font.setText(R.string.setting_font_title_ta);
        }
        if (lanPreference.equals("tk")){
            textView_title_font.setText(R.string.setting_font_title_tk);
        }
        if (lanPreference.equals("zh")){
            textView_title_font.setText(R.string.setting_font_title_zh);
        }

        ImageView imageView_back = dialog1View.findViewById(R.id.imageView_back);
        imageView_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filterFontDialog.dismiss();
            }
        });

        TextView textView_1 = dialog1View.findViewById(R.id.textView_1);
        TextView textView_2 = dialog1View.findViewById(R.id.textView_2);
        TextView textView_3 = dialog1View.findViewById(R.id.textView_3);
        TextView textView_4 = dialog1View.findViewById(R.id.textView_4);
        TextView textView_5 = dialog1View.findViewById(R.id.textView_5);
        TextView textView_6 = dialog1View.findViewById(R.id.textView_6);
        TextView textView_7 = dialog1View.findViewById(R.id.textView_7);
        TextView textView_8 = dialog1View.findViewById(R.id.textView_8);
        TextView textView_9 = dialog1View.findViewById(R.id.textView_9);
        TextView textView_10 = dialog1View.findViewById(R.id.textView_10);
        TextView textView_11 = dialog1View.findViewById(R.id.textView_11);
        TextView textView_sample_1 = dialog1View.findViewById(R.id.textView111);
        TextView textView_sample_2 = dialog1View.findViewById(R.id.textView22);
        TextView textView_sample_3 = dialog1View.findViewById(R.id.textView33);
        TextView textView_sample_4 = dialog1View.findViewById(R.id.textView44);
        TextView textView_sample_5 = dialog1View.findViewById(R.id.textView55);
        TextView textView_sample_6 = dialog1View.findViewById(R.id.textView66);
        TextView textView_sample_7 = dialog1View.findViewById(R.id.textView77);
        TextView textView_sample_8 = dialog1View.findViewById(R.id.textView88);
        TextView textView_sample_9 = dialog1View.findViewById(R.id.textView99);
        TextView textView_sample_10 = dialog1View.findViewById(R.id.textView1010);
        TextView textView_sample_11 = dialog1View.findViewById(R.id.textView1111);

        // Sample labels share one Latin font, while textView_1 to textView_11 each preview a
        // different Quran font. Every asset name must exist in the assets folder or
        // createFromAsset throws.
        textView_sample_1.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "Avenir-Roman-12.ttf"));
        textView_sample_2.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "Avenir-Roman-12.ttf"));
        textView_sample_3.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "Avenir-Roman-12.ttf"));
        textView_sample_4.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "Avenir-Roman-12.ttf"));
        textView_sample_5.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "Avenir-Roman-12.ttf"));
        textView_sample_6.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "Avenir-Roman-12.ttf"));
        textView_sample_7.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "Avenir-Roman-12.ttf"));
        textView_sample_8.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "Avenir-Roman-12.ttf"));
        textView_sample_9.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "Avenir-Roman-12.ttf"));
        textView_sample_10.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "Avenir-Roman-12.ttf"));
        textView_sample_11.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "Avenir-Roman-12.ttf"));

        // The asset order here must stay aligned with the keys written by the linear_N listeners.
        // For example, textView_10 shows noorehira.ttf and linear_10 stores "10".
        textView_1.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "_PDMS_Saleem_QuranFont.ttf"));
        textView_2.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "majeed.ttf"));
        textView_3.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "AlQalamQuran.ttf"));
        textView_4.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "uthman_1.ttf"));
        textView_5.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "uthman_2.otf"));
        textView_6.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "maddina.ttf"));
        textView_7.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "me_quran.ttf"));
        textView_8.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "noorehidayat.ttf"));
        textView_9.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "noorehuda.ttf"));
        textView_10.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "noorehira.ttf"));
        textView_11.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "ScheherazadeRegOT.ttf"));

        LinearLayout linear_1 = dialog1View.findViewById(R.id.linear_1);
        LinearLayout linear_10 = dialog1View.findViewById(R.id.linear_10);
        LinearLayout linear_2 = dialog1View.findViewById(R.id.linear_2);
        LinearLayout linear_3 = dialog1View.findViewById(R.id.linear_3);
        LinearLayout linear_4 = dialog1View.findViewById(R.id.linear_4);
        LinearLayout linear_5 = dialog1View.findViewById(R.id.linear_5);
        LinearLayout linear_6 = dialog1View.findViewById(R.id.linear_6);
        LinearLayout linear_7 = dialog1View.findViewById(R.id.linear_7);
        LinearLayout linear_8 = dialog1View.findViewById(R.id.linear_8);
        LinearLayout linear_9 = dialog1View.findViewById(R.id.linear_9);
        LinearLayout linear_11 = dialog1View.findViewById(R.id.linear_11);

        // Each row follows the same order: show the font name in SettingFragment, persist the key,
        // refresh the list, then close both dialogs. The pressed flags set afterwards apply to
        // views of the dialog just closed. The next call inflates new rows and marks the choice
        // from the stored key.
        linear_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SettingFragment.textview_font.setText("Polydimethylsiloxane Saleem (PDMS)");
                // The key written here is the value compared with getUserDetails() "key" at the
                // end of this method, so keys must stay the strings "1" to "11".
                surahFontManager.createLoginSession("1");
                surahFragmentAdapter.notifyDataSetChanged();
                filterFontDialog.dismiss();
                filterDialog.dismiss();

                linear_1.setPressed(true);
                linear_2.setPressed(false);
                linear_3.setPressed(false);
                linear_4.setPressed(false);
                linear_5.setPressed(false);
                linear_6.setPressed(false);
                linear_7.setPressed(false);
                linear_8.setPressed(false);
                linear_9.setPressed(false);
                linear_10.setPressed(false);
                linear_11.setPressed(false);
            }
        });
        // The order of listeners does not matter. Each listener sets its own row pressed and
        // clears the other ten.
        linear_10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SettingFragment.textview_font.setText("Noorehira");
                surahFontManager.createLoginSession("10");
                surahFragmentAdapter.notifyDataSetChanged();
                filterFontDialog.dismiss();
                filterDialog.dismiss();

                linear_10.setPressed(true);
                linear_2.setPressed(false);
                linear_3.setPressed(false);
                linear_4.setPressed(false);
                linear_5.setPressed(false);
                linear_6.setPressed(false);
                linear_7.setPressed(false);
                linear_8.setPressed(false);
                linear_9.setPressed(false);
                linear_1.setPressed(false);
                linear_11.setPressed(false);
            }
        });
        linear_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SettingFragment.textview_font.setText("Al Qalam Quran Majeed");
                surahFontManager.createLoginSession("2");
                surahFragmentAdapter.notifyDataSetChanged();
                filterFontDialog.dismiss();
                filterDialog.dismiss();

                linear_2.setPressed(true);
                linear_1.setPressed(false);
                linear_3.setPressed(false);
                linear_4.setPressed(false);
                linear_5.setPressed(false);
                linear_6.setPressed(false);
                linear_7.setPressed(false);
                linear_8.setPressed(false);
                linear_9.setPressed(false);
                linear_10.setPressed(false);
                linear_11.setPressed(false);
            }
        });
        linear_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This row and rows 4, 8 and 9 store their key without updating
                // SettingFragment.textview_font.
                surahFontManager.createLoginSession("3");
                surahFragmentAdapter.notifyDataSetChanged();
                filterFontDialog.dismiss();
                filterDialog.dismiss();

                linear_3.setPressed(true);
                linear_1.setPressed(false);
                linear_2.setPressed(false);
                linear_4.setPressed(false);
                linear_5.setPressed(false);
                linear_6.setPressed(false);
                linear_7.setPressed(false);
                linear_8.setPressed(false);
                linear_9.setPressed(false);
                linear_10.setPressed(false);
                linear_11.setPressed(false);
            }
        });
        linear_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                surahFontManager.createLoginSession("4");
                surahFragmentAdapter.notifyDataSetChanged();
                filterFontDialog.dismiss();
                filterDialog.dismiss();

                linear_4.setPressed(true);
                linear_1.setPressed(false);
                linear_2.setPressed(false);
                linear_3.setPressed(false);
                linear_5.setPressed(false);
                linear_6.setPressed(false);
                linear_7.setPressed(false);
                linear_8.setPressed(false);
                linear_9.setPressed(false);
                linear_10.setPressed(false);
                linear_11.setPressed(false);
            }
        });
        linear_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SettingFragment.textview_font.setText("Uthmani Script HAFS");
                surahFontManager.createLoginSession("5");
                surahFragmentAdapter.notifyDataSetChanged();
                filterFontDialog.dismiss();
                filterDialog.dismiss();

                linear_5.setPressed(true);
                linear_1.setPressed(false);
                linear_2.setPressed(false);
                linear_3.setPressed(false);
                linear_4.setPressed(false);
                linear_6.setPressed(false);
                linear_7.setPressed(false);
                linear_8.setPressed(false);
                linear_9.setPressed(false);
                linear_10.setPressed(false);
                linear_11.setPressed(false);
            }
        });
        linear_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SettingFragment.textview_font.setText("Quran Madina");
                surahFontManager.createLoginSession("6");
                surahFragmentAdapter.notifyDataSetChanged();
                filterFontDialog.dismiss();
                filterDialog.dismiss();

                linear_6.setPressed(true);
                linear_1.setPressed(false);
                linear_2.setPressed(false);
                linear_3.setPressed(false);
                linear_4.setPressed(false);
                linear_5.setPressed(false);
                linear_7.setPressed(false);
                linear_8.setPressed(false);
                linear_9.setPressed(false);
                linear_10.setPressed(false);
                linear_11.setPressed(false);
            }
        });
        linear_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SettingFragment.textview_font.setText("Standard (me_quran)");
                surahFontManager.createLoginSession("7");
                surahFragmentAdapter.notifyDataSetChanged();
                filterFontDialog.dismiss();
                filterDialog.dismiss();

                linear_7.setPressed(true);
                linear_1.setPressed(false);
                linear_2.setPressed(false);
                linear_3.setPressed(false);
                linear_4.setPressed(false);
                linear_5.setPressed(false);
                linear_6.setPressed(false);
                linear_8.setPressed(false);
                linear_9.setPressed(false);
                linear_10.setPressed(false);
                linear_11.setPressed(false);
            }
        });
        linear_8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                surahFontManager.createLoginSession("8");
                surahFragmentAdapter.notifyDataSetChanged();
                filterFontDialog.dismiss();
                filterDialog.dismiss();

                linear_8.setPressed(true);
                linear_1.setPressed(false);
                linear_2.setPressed(false);
                linear_3.setPressed(false);
                linear_4.setPressed(false);
                linear_5.setPressed(false);
                linear_6.setPressed(false);
                linear_7.setPressed(false);
                linear_9.setPressed(false);
                linear_10.setPressed(false);
                linear_11.setPressed(false);
            }
        });
        linear_9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                surahFontManager.createLoginSession("9");
                surahFragmentAdapter.notifyDataSetChanged();
                filterFontDialog.dismiss();
                filterDialog.dismiss();

                linear_9.setPressed(true);
                linear_1.setPressed(false);
                linear_2.setPressed(false);
                linear_3.setPressed(false);
                linear_4.setPressed(false);
                linear_5.setPressed(false);
                linear_6.setPressed(false);
                linear_7.setPressed(false);
                linear_8.setPressed(false);
                linear_10.setPressed(false);
                linear_11.setPressed(false);
            }
        });
        linear_11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SettingFragment.textview_font.setText("Scheherazade");
                surahFontManager.createLoginSession("11");
                surahFragmentAdapter.notifyDataSetChanged();
                filterFontDialog.dismiss();
                filterDialog.dismiss();

                linear_11.setPressed(true);
                linear_1.setPressed(false);
                linear_2.setPressed(false);
                linear_3.setPressed(false);
                linear_4.setPressed(false);
                linear_5.setPressed(false);
                linear_6.setPressed(false);
                linear_7.setPressed(false);
                linear_8.setPressed(false);
                linear_9.setPressed(false);
                linear_10.setPressed(false);
            }
        });

        // The stored key selects which row starts pressed. A null key throws at equals. A value
        // outside "1" to "11" leaves every row unpressed. The else-if chain marks at most one row.
        String key_font_ = surahFontManager.getUserDetails().get("key");
        if (key_font_.equals("1")) {
            linear_1.setPressed(true);
        }else if (key_font_.equals("2")) {
            linear_2.setPressed(true);
        }else if (key_font_.equals("3")) {
            linear_3.setPressed(true);
        }else if (key_font_.equals("4")) {
            linear_4.setPressed(true);
        }
        else if (key_font_.equals("5")) {
            linear_5.setPressed(true);
        }
        else if (key_font_.equals("6")) {
            linear_6.setPressed(true);
        }
        else if (key_font_.equals("7")) {
            linear_7.setPressed(true);
        }
        else if (key_font_.equals("8")) {
            linear_8.setPressed(true);
        }
        else if (key_font_.equals("9")) {
            linear_9.setPressed(true);
        }
        else if (key_font_.equals("10")) {
            linear_10.setPressed(true);
        }
        else if (key_font_.equals("11")) {
            linear_11.setPressed(true);
        }
    }

    /** GET ALL THE SURAH **/
    private void getAllSurahsss() {
        JSONObject jsonObject = new JSONObject();
        // GET request whose body is an empty JSON object. The response is expected to be a JSON
        // object carrying the list.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET,
                Url.url_pelsavik_app +"quran/surahs?page=1&itemsPerPage=115",
                jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // "hydra:member" holds the items of a Hydra collection response. On
                            // JSONException the previous array is kept, so a malformed reply never
                            // clears already loaded data.
                            array_all_surah = new JSONArray(response.getString("hydra:member"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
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
        new DefaultRetryPolicy(0, -1, 1.0F);
        // Every call reuses the app's one queue (ShareClass.getRequestQueue).
        RequestQueue requestQueue = ShareClass.getRequestQueue(surahFrgmntCtx);
        requestQueue.add(request);
    }

    /**
     * Loads the surah list into the RecyclerView and shows surahDialog once it is filled. The
     * views, sv, surahDialog, loadingDialog, sessionTranslation and surahFrgmntCtx must already be
     * set. loadingDialog is dismissed on success and on error.
     */
    private void getAllSurahV2() {
        start_surah_11 = -1;
        // Takes focus off the search field before the list is rebuilt.
        sv.clearFocus();

        PreferenceLastReadPosition session = new PreferenceLastReadPosition(getActivity());
        //get user data from session
        HashMap<String, String> user = session.getUserDetails();
        // With no saved KEY_AYAT, the header shows the surah now on screen with verse 0, e.g.
        // "Al-Fatihah (0)".
        if (user.get("KEY_AYAT") == null) {
            textView_last_read.setText(textView_surah.getText().toString() + " (0)");
        } else {
            String surah = user.get("KEY_SURAH");
            String ayat = user.get("KEY_AYAT_ID");
            textView_last_read.setText(surah + " (" + ayat + ")");
        }

        PreferenceManagerTheme session_theme = new PreferenceManagerTheme(getActivity());
        HashMap<String, String> user_theme = session_theme.getUserDetails();
        // With no saved theme, bg_theme_1 is used. A stored key other than "1" to "6" leaves the
        // background unchanged.
        if (user_theme.get("key") == null) {
            Drawable img_maksud = getResources().getDrawable(R.drawable.bg_theme_1);
            images.setBackgroundDrawable(img_maksud);
        } else {
            String key_get = user_theme.get("key");

            if (key_get.equals("1")) {
                Drawable img_maksud = getResources().getDrawable(R.drawable.bg_theme_1);
                images.setBackgroundDrawable(img_maksud);
            }
            if (key_get.equals("2")) {
                Drawable img_maksud = getResources().getDrawable(R.drawable.bg_theme_2);
                images.setBackgroundDrawable(img_maksud);
            }
            if (key_get.equals("3")) {
                Drawable img_maksud = getResources().getDrawable(R.drawable.bg_theme_3);
                images.setBackgroundDrawable(img_maksud);
            }
            if (key_get.equals("4")) {
                Drawable img_maksud = getResources().getDrawable(R.drawable.bg_theme_4);
                images.setBackgroundDrawable(img_maksud);
            }
            if (key_get.equals("5")) {
                Drawable img_maksud = getResources().getDrawable(R.drawable.bg_theme_5);
                images.setBackgroundDrawable(img_maksud);
            }
            if (key_get.equals("6")) {
                Drawable img_maksud = getResources().getDrawable(R.drawable.bg_theme_6);
                images.setBackgroundDrawable(img_maksud);
            }
        }

        PreferenceLanguage sessionLanguge = new PreferenceLanguage(getActivity());
        // KEY_LANGUAGE must be stored, because calling equals on a null value throws here. A code
        // not listed keeps the hint and title from the layout. "id" reuses the Malay text.
        if (sessionLanguge.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
            sv.setQueryHint("Cari Surah");
            textView_title_font.setText("Senarai Surah");
        }
        if (sessionLanguge.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
            sv.setQueryHint("Search for Surah");
            textView_title_font.setText("Surah List");
        }
        if (sessionLanguge.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
            sv.setQueryHint("ابحث عن السورة");
            textView_title_font.setText("قائمة السورة");
        }
        if (sessionLanguge.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
            sv.setQueryHint("Cari Surah");
            textView_title_font.setText("Senarai Surah");
        }
        if (sessionLanguge.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
            sv.setQueryHint("சூராவைத் தேடுங்கள்");
            textView_title_font.setText("சூரா பட்டியல்");
        }
        if (sessionLanguge.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
            sv.setQueryHint("Sureyi ara");
            textView_title_font.setText("Sure Listesi");
        }
        if (sessionLanguge.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
            sv.setQueryHint("搜索古兰经");
            textView_title_font.setText("古兰经清单");
        }

        // A new list and adapter are made on each call, so repeated loads do not stack items.
        // Other code reading the static mAdapter or menuListt gets the new pair.
        menuListt = new ArrayList<>();
        mAdapter = new SurahAdapterSurahFragment(rv, menuListt, getActivity(),
                new SurahAdapterSurahFragment.onClickJobByMonth() {
                    @Override
                    public void onClick(SurahClass lists) {
                        // Cleared on every pick from this list.
                        click_last_read = 0;
                        current_play_surah_string = lists.getName();
                        textView_surah.setText(lists.getName());
                        // The name shown depends on the translation code, which must be stored.
                        // For "ar" the Arabic name goes into textView_surah and the plain name
                        // moves to textView_surah_2. A code not listed leaves textView_surah_2 and
                        // textView_surah_en showing the previous surah.
                        if (sessionTranslation.getUserDetails().get("code").equals("ms")) {
                            textView_surah_2.setText(" - " + lists.getMalay() + " (" + lists.getTotalVerses() + ")");
                            textView_surah_en.setText(lists.getMalay() + " (" + lists.getTotalVerses() + ")");
                        }
                        if (sessionTranslation.getUserDetails().get("code").equals("en")) {
                            textView_surah_2.setText(" - " + lists.getEnglishName() + " (" + lists.getTotalVerses() + ")");
                            textView_surah_en.setText(lists.getEnglishName() + " (" + lists.getTotalVerses() + ")");
                        }
                        if (sessionTranslation.getUserDetails().get("code").equals("ar")) {
                            textView_surah.setText(" - " + lists.getArabicName() + " (" + lists.getTotalVerses() + ")");
                            textView_surah_2.setText(lists.getName());
                            textView_surah_en.setText(" - " + lists.getArabicName() + " (" + lists.getTotalVerses() + ")");
                        }
                        if (sessionTranslation.getUserDetails().get("code").equals("id")) {
                            textView_surah_2.setText(" - " + lists.getIndonesia() + " (" + lists.getTotalVerses() + ")");
                            textView_surah_en.setText(lists.getIndonesia() + " (" + lists.getTotalVerses() + ")");
                        }
                        if (sessionTranslation.getUserDetails().get("code").equals("ta")) {
                            textView_surah_2.setText(" - " + lists.getTamil() + " (" + lists.getTotalVerses() + ")");
                            textView_surah_en.setText(lists.getTamil() + " (" + lists.getTotalVerses() + ")");
                        }
                        if (sessionTranslation.getUserDetails().get("code").equals("tk")) {
                            textView_surah_2.setText(" - " + lists.getTurkiName() + " (" + lists.getTotalVerses() + ")");
                            textView_surah_en.setText(lists.getTurkiName() + " (" + lists.getTotalVerses() + ")");
                        }
                        if (sessionTranslation.getUserDetails().get("code").equals("zh")) {
                            textView_surah_2.setText(" - " + lists.getChina() + " (" + lists.getTotalVerses() + ")");
                            textView_surah_en.setText(lists.getChina() + " (" + lists.getTotalVerses() + ")");
                        }

                        surah_id = lists.getId();
                        playSurahRollTranslationGetDataOnly2(surah_id, reciter_id);
                        Drawable img_play = surahFrgmntCtx.getResources().getDrawable(R.drawable.icon_small_play);
                        // The icon is set back to play because both players are stopped just
                        // below.
                        imageView_play.setImageDrawable(img_play);

                        // Stop audio, cancel timers and zero the counters, so nothing from the
                        // previous surah keeps running or counting into the new one.
                        if (exoPlayer != null) {
                            exoPlayer.stop();
                        }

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

                        //get Translation
                        count_global = 0;
                        count_surah_read = 0;
                        if (timer_translation != null) {
                            timer_translation.cancel();
                        }
                        if (exoPlayer_translator != null) {
                            exoPlayer_translator.stop();
                        }

                        // Shown before the translation request for the picked surah.
                        loadingDialog.show();
                        getSurahTranslationV2(lists.getId());

                        // The list dialog closes only after the new surah's state is in place.
                        surahDialog.dismiss();
                    }
                });

        // Vertical and not reversed, so the first surah from the response is at the top.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(surahFrgmntCtx, RecyclerView.VERTICAL, false);
        rv.setLayoutManager(mLayoutManager);
        rv.setAdapter(mAdapter);
        // itemsPerPage=115 asks for every surah in a single page, so only one request is made.
        final String url = Url.url_pelsavik_app + "quran/surahs?page=1&itemsPerPage=115";
        JSONObject jsonBody = new JSONObject();
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET, url, jsonBody,
                new Response.Listener<JSONObject>() {
                    @Override

                    public void onResponse(JSONObject response) {
                        // Dismissed before parsing, so it closes even when the body cannot be
                        // parsed.
                        loadingDialog.dismiss();
                        try {
                            // A missing "hydra:member" throws JSONException. The catch then leaves
                            // the list empty and surahDialog stays hidden.
                            JSONArray scorlist = new JSONArray(response.getString("hydra:member"));
                            // Parsed a second time into its own array, so array_all_surah does not
                            // share an object with the list used in the loop.
                            array_all_surah = new JSONArray(response.getString("hydra:member"));
                            for (int o = 0; o < scorlist.length(); o++) {
                                JSONObject scorenum = scorlist.getJSONObject(o);
                                // Any missing field throws and ends the loop. Surahs added before
                                // that stay in the list, but surahDialog is not shown.
                                SurahClass lists = new SurahClass(
                                        scorenum.getString("@id"),
                                        scorenum.getString("@type"),
                                        scorenum.getString("id"),
                                        scorenum.getString("number"),
                                        "",
                                        scorenum.getString("arabicName"),
                                        scorenum.getString("name"),
                                        scorenum.getString("englishName"),
                                        scorenum.getString("haveBismillah"),
                                        "",
                                        scorenum.getString("totalVerses"),
                                        scorenum.getString("chineseName"),
                                        scorenum.getString("tamilName"),
                                        scorenum.getString("malayName"),
                                        scorenum.getString("indonesianName"),
                                        scorenum.getString("turkiName")

                                );
                                menuListt.add(lists);
                                mAdapter.notifyDataSetChanged();
                            }

                            // Shown only after every item parsed.
                            surahDialog.show();

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a failed request the list stays empty and surahDialog is not shown.
                loadingDialog.dismiss();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json");
                return super.getHeaders();
            }
        };

        int timeout = 0;
        RetryPolicy policy = new DefaultRetryPolicy(timeout, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        ShareClass.getRequestQueue(surahFrgmntCtx).add(jsonObjReq);
    }

    /**
     * Fetches the same endpoint as getAllSurahV2, but shows the surahs in a searchable dialog
     * instead of the RecyclerView.
     */
    private void getAllSurah() {

        JSONObject jsonBody = new JSONObject();
        final String url = Url.url_pelsavik_app + "quran/surahs?page=1&itemsPerPage=115";
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET, url, jsonBody,
                new Response.Listener<JSONObject>() {
                    @Override

                    public void onResponse(JSONObject response) {
                        loadingDialog.dismiss();
                        // Built fresh for each response, so the search dialog holds only this
                        // load's surahs.
                        ArrayList<SurahClassV2> itemz = new ArrayList<SurahClassV2>();
                        try {
                            JSONArray scorlist = new JSONArray(response.getString("hydra:member"));

                            for (int o = 0; o < scorlist.length(); o++) {
                                JSONObject scorenum = scorlist.getJSONObject(o);

                                itemz.add(new SurahClassV2(scorenum.getString("name"), scorenum.getString("id"),
                                        scorenum.getString("englishName"), scorenum.getString("arabicName"),
                                        scorenum.getString("chineseName"), scorenum.getString("tamilName"),
                                        scorenum.getString("malayName"), scorenum.getString("indonesianName"),
                                        scorenum.getString("totalVerses"), scorenum.getString("turkiName")));

                            }

                            // The search dialog opens on top of surahDialog. It is shown only when
                            // every item parsed.
                            surahDialog.show();
                            new SimpleSearchDialogCompat<>(surahFrgmntCtx, "Search...",
                                    "Search Surah...", null, itemz,
                                    (dialog, item, position) -> {
                                        // Closed first, so the rest of the pick runs with the
                                        // dialog gone.
                                        dialog.dismiss();
                                        current_play_surah_string = item.getTitle();
                                        textView_surah.setText(item.getTitle());

                                        new PreferenceLanguage(surahFrgmntCtx);

                                        // Same name rules as the list click: "ar" swaps the Arabic
                                        // name into textView_surah, and codes not listed keep the
                                        // old secondary text.
                                        if (sessionTranslation.getUserDetails().get("code").equals("ms")) {
                                            textView_surah_2.setText(" - " + item.getMalay() + " (" + item.getTotalVerses() + ")");
                                            textView_surah_en.setText(item.getMalay() + " (" + item.getTotalVerses() + ")");
                                        }
                                        if (sessionTranslation.getUserDetails().get("code").equals("en")) {
                                            textView_surah_2.setText(" - " + item.getEnglish_name() + " (" + item.getTotalVerses() + ")");
                                            textView_surah_en.setText(item.getEnglish_name() + " (" + item.getTotalVerses() + ")");
                                        }
                                        if (sessionTranslation.getUserDetails().get("code").equals("ar")) {
                                            textView_surah.setText(" - " + item.getArabic() + " (" + item.getTotalVerses() + ")");
                                            textView_surah_2.setText(item.getTitle());
                                            textView_surah_en.setText(" - " + item.getArabic() + " (" + item.getTotalVerses() + ")");
                                        }
                                        if (sessionTranslation.getUserDetails().get("code").equals("id")) {
                                            textView_surah_2.setText(" - " + item.getIndonesia() + " (" + item.getTotalVerses() + ")");
                                            textView_surah_en.setText(item.getIndonesia() + " (" + item.getTotalVerses() + ")");
                                        }
                                        if (sessionTranslation.getUserDetails().get("code").equals("ta")) {
                                            textView_surah_2.setText(" - " + item.getTamil() + " (" + item.getTotalVerses() + ")");
                                            textView_surah_en.setText(item.getTamil() + " (" + item.getTotalVerses() + ")");
                                        }
                                        if (sessionTranslation.getUserDetails().get("code").equals("tk")) {
                                            textView_surah_2.setText(" - " + item.getTurkiName() + " (" + item.getTotalVerses() + ")");
                                            textView_surah_en.setText(item.getTurkiName() + " (" + item.getTotalVerses() + ")");
                                        }
                                        if (sessionTranslation.getUserDetails().get("code").equals("zh")) {
                                            textView_surah_2.setText(" - " + item.getChina() + " (" + item.getTotalVerses() + ")");
                                            textView_surah_en.setText(item.getChina() + " (" + item.getTotalVerses() + ")");
                                        }

                                        surah_id = item.getId();
                                        Drawable img_play = surahFrgmntCtx.getResources().getDrawable(R.drawable.icon_small_play);
                                        imageView_play.setImageDrawable(img_play);

                                        // Same reset as the list click, so neither path leaves
                                        // audio, timers or counters from the previous surah
                                        // running.
                                        if (exoPlayer != null) {
                                            exoPlayer.stop();
                                        }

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

                                        //get Translation
                                        count_global = 0;
                                        count_surah_read = 0;
                                        if (timer_translation != null) {
                                            timer_translation.cancel();
                                        }
                                        if (exoPlayer_translator != null) {
                                            exoPlayer_translator.stop();
                                        }

                                        // Shown before the translation for the picked surah is
                                        // requested.
                                        loadingDialog.show();
                                        getSurahTranslationV2(item.getId());
                                    }).show();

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
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json");
                return super.getHeaders();
            }
        };

        int timeout = 0;
        RetryPolicy policy = new DefaultRetryPolicy(timeout, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        ShareClass.getRequestQueue(surahFrgmntCtx).add(jsonObjReq);
    }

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

        // The app's one queue is reached through surahFrgmntCtx, so that context has to be set
        // first.
        RequestQueue queue = ShareClass.getRequestQueue(surahFrgmntCtx);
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

        RequestQueue queue = ShareClass.getRequestQueue(surahFrgmntCtx);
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
                            new androidx.appcompat.app.AlertDialog.Builder(getActivity()).setTitle(title).setMessage(message).setPositiveButton(yes, new DialogInterface.OnClickListener() {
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

        RequestQueue queue = ShareClass.getRequestQueue(surahFrgmntCtx);
        queue.add(request);

    }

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

        // The app's one RequestQueue is reused, reached through the static context.
        RequestQueue requestQueue = ShareClass.getRequestQueue(surahFrgmntCtx);
        requestQueue.add(getRequest);
    }

    /**
     * Rebuilds the verse list and adapter for surah id, then fetches the verses with their
     * recitation and translation timings for reciter_id and sub_lan. recylerview_surah,
     * surahFrgmntCtx, loadingDialog, imageView_play and swipeHelper must be set before the call.
     */
    public static void getSurahTranslationV2(String id){

        menuList = new ArrayList<>();
        menuList.clear();

        // The adapter is attached to the empty list now and filled when the response arrives.
        surahFragmentAdapter = new SurahFragmentAdapter(recylerview_surah, menuList, surahFrgmntCtx, new SurahFragmentAdapter.onClickJobByMonth() {

            @Override
            public void onClick(SurahFragmentClass sk) {

                // Radio playback is stopped first so that only one audio source plays once the
                // tapped verse starts.
                if(!RadioActivity.status_play_radio.equals("0")){

                    RadioActivity.lottieAnimationView_wave.cancelAnimation();
                    RadioActivity.lottieAnimationView_wave2.cancelAnimation();
                    RadioActivity.status_play_radio = "0";
                    surahFrgmntCtx.stopService(new Intent(surahFrgmntCtx, RadioService.class));

                    RadioActivity.exoPlayer.stop();
                    RadioService.hanlder.removeMessages(0);

                }

                // Hadith playback is stopped for the same reason, and its read counter is reset.
                if(HadithDetailsFragment.status_play_hadis){

                    HadithDetailsFragment.playHadis.stop();
                    HadithDetailsFragment.status_play_hadis = false;
                    if (HadithDetailsFragment.yourCountDownTimer != null) HadithDetailsFragment.yourCountDownTimer.cancel();

                    // ✅ Reset the variable
                    HadithDetailsFragment.count_surah_read = 0;

                }

                status_scroll = true;

                // Clears the highlight on the previously tapped row before the new verse starts.
                if (SurahFragmentAdapter.click_position != -1 && SurahFragmentAdapter.click_position < menuList.size()) {
                    menuList.get(SurahFragmentAdapter.click_position).setStatus(false);
                    surahFragmentAdapter.notifyDataSetChanged();
                }

                // Surah audio is already playing: restart from the tapped verse without starting a
                // new player.
                if (status_play_surah.equals("1")) {

                    // "0" means the combined recitation-plus-translation mode is off.
                    if(status_play_translation.equals("0")){

                        if(status_play_translation_only.equals("1")){

                            loadingDialog.show();
                            // Drops pending what=0 messages on handler so the earlier position
                            // does not keep advancing after the restart.
                            handler.removeMessages(0);
                            count_surah_read = Double.parseDouble(sk.getTranslation_start());
                            // Seeks one unit ahead of the verse start, e.g. a start of "12" gives
                            // count_global 11 and a seek to 11000 ms.
                            count_global = Double.parseDouble(sk.getTranslation_start()) - 1;

                            playSurahRollTranslationGetDataOnly2(surah_id, reciter_id);

                            status_click_play_surah = true;

                            Drawable drawable = surahFrgmntCtx.getResources().getDrawable(R.drawable.icon_small_pause);

                            imageView_play.setImageDrawable(drawable);

                            loadingDialog.show();
                            status_play_surah = "1";

                            // Marks the translation player as preparing so the seek is handled as
                            // a fresh start.
                            isPreparing_translator_v2 = true;

                            // The seek happens only if a player already exists.
                            if(exoPlayer != null){
                                exoPlayer.seekTo((long) (count_global * 1000));
                            }

                            // The old countdown is cancelled so it cannot fire with the previous
                            // position.
                            if (timer != null)
                            {
                                timer.cancel();
                            }

                        }
                        else{

                            loadingDialog.show();
                            handler.removeMessages(0);
                            count_surah_read = Double.parseDouble(sk.getStartTime());
                            count_global = Double.parseDouble(sk.getStartTime()) - 1;

                            playSurahRollTranslationGetDataOnly2(surah_id, reciter_id);

                            status_click_play_surah = true;

                            Drawable drawable = surahFrgmntCtx.getResources().getDrawable(R.drawable.icon_small_pause);

                            imageView_play.setImageDrawable(drawable);

                            status_play_surah = "1";

                            isPreparing = true;

                            if(exoPlayer != null){
                                exoPlayer.seekTo((long) (count_global * 1000));
                            }

                            if (timer != null)
                            {
                                timer.cancel();
                            }

                        }

                    }
                    else{

                        // Combined mode: both players and both timers are fully reset, then
                        // playback is restarted from the tapped verse.
                        position_play = -1;
                        count_surah_read = 0;
                        count_global = 0;
                        status_play_surah = "0";

                        if (exoPlayer != null){
                            exoPlayer.stop();
                        }

                        if (timer != null)
                        {
                            timer.cancel();
                        }

                        if (exoPlayer_translator != null){
                            exoPlayer_translator.stop();
                        }

                        if (timer_translation != null)
                        {
                            timer_translation.cancel();
                        }

                        status_click_play_surah = true;
                        // Unlike the other branches, no one is subtracted here, so playback begins
                        // exactly at the verse start.
                        count_global = Double.parseDouble(sk.getStartTime());
                        surah_length_counting = sk.getCurrent_size();

                        Drawable drawable = surahFrgmntCtx.getResources().getDrawable(R.drawable.icon_small_pause);
                        imageView_play.setImageDrawable(drawable);

                        loadingDialog.show();
                        status_play_surah = "1";

                        playSurahRollTranslationGetData(surah_id, reciter_id);
                    }

                }
                else if (!status_play_surah.equals("1")){

                    // Nothing is playing yet, so besides setting the position, a player is
                    // started.
                    if(status_play_translation.equals("0")){

                        if(status_play_translation_only.equals("1")){

                            handler.removeMessages(0);
                            Double.parseDouble(sk.getTranslation_start());
                            count_surah_read = Double.parseDouble(sk.getTranslation_start());
                            count_global = Double.parseDouble(sk.getTranslation_start()) - 1;

                            playSurahRollTranslationGetDataOnly2(surah_id, reciter_id);

                            status_click_play_surah = true;

                            Drawable drawable = surahFrgmntCtx.getResources().getDrawable(R.drawable.icon_small_pause);

                            imageView_play.setImageDrawable(drawable);

                            loadingDialog.show();
                            status_play_surah = "1";
                            // Starts the translation audio from count_global.
                            getTranslaterMp3V2(surah_id);
                        }
                        else{

                            handler.removeMessages(0);
                            Double.parseDouble(sk.getStartTime());
                            count_surah_read = Double.parseDouble(sk.getStartTime());
                            count_global = Double.parseDouble(sk.getStartTime()) - 1;

                            playSurahRollTranslationGetDataOnly2(surah_id, reciter_id);

                            status_click_play_surah = true;

                            Drawable drawable = surahFrgmntCtx.getResources().getDrawable(R.drawable.icon_small_pause);

                            imageView_play.setImageDrawable(drawable);

                            status_play_surah = "1";
                            // Starts the recitation audio from count_global.
                            PlaySurah(surah_id);
                        }

                    }
                    else{

                        position_play = -1;
                        count_surah_read = 0;
                        count_global = 0;
                        status_play_surah = "0";

                        if (exoPlayer != null){
                            exoPlayer.stop();
                        }

                        if (timer != null)
                        {
                            timer.cancel();
                        }

                        if (exoPlayer_translator != null){
                            exoPlayer_translator.stop();
                        }

                        if (timer_translation != null)
                        {
                            timer_translation.cancel();
                        }

                        status_click_play_surah = true;
                        count_global = Double.parseDouble(sk.getStartTime());
                        surah_length_counting = sk.getCurrent_size();

                        Drawable drawable = surahFrgmntCtx.getResources().getDrawable(R.drawable.icon_small_pause);
                        imageView_play.setImageDrawable(drawable);

                        loadingDialog.show();
                        status_play_surah = "1";

                        playSurahRollTranslationGetData(surah_id, reciter_id);
                    }

                }

            }

        });

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(surahFrgmntCtx, LinearLayoutManager.VERTICAL, false);
        recylerview_surah.setLayoutManager(mLayoutManager);
        recylerview_surah.setAdapter(surahFragmentAdapter);

        JSONObject jsonBody = new JSONObject();

        // The response lists the verses under "hydra:member", each with recitation and
        // translationRecitation timing objects.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, Url.url_pelsavik_app + "quran/surahs/verses/format_for_apps?quranRecitationId="+reciter_id+"&surahNumber="+ id + "&languageCode="+sub_lan, jsonBody, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                // Dismissed before parsing, so a JSON error cannot leave the dialog showing.
                loadingDialog.dismiss();

                JSONArray array1 = null;
                JSONArray array2 = null;
                try {
                    // Parsed twice so that jsonArraySelectableTextHelper is a separate array
                    // instance from the one read below.
                    array1 = new JSONArray(response.getString("hydra:member"));
                    array2 = new JSONArray(response.getString("hydra:member"));

                    jsonArraySelectableTextHelper = array2;

                    surah_length = array1.length();

                    for (int i = 0; i < array1.length(); i++) {
                        JSONObject jsonObject = array1.getJSONObject(i);

                        JSONObject object_recitation = new JSONObject(jsonObject.getString("recitation"));
                        JSONObject object_translation_recitation = new JSONObject(jsonObject.getString("translationRecitation"));

                        // The first argument is the row index i; bookmarks and the last-read
                        // position refer to verses by this index.
                        SurahFragmentClass surahFragmentClass = new SurahFragmentClass(i, jsonObject.getString("verseNumber"),jsonObject.getString("translatedText"), jsonObject.getString("text"),object_recitation.getString("startMiliseconds"),object_recitation.getString("endMiliseconds"),String.valueOf(textSizeSurah),String.valueOf(textSizeTranslation),object_translation_recitation.getString("startMiliseconds"),object_translation_recitation.getString("endMiliseconds"), false, id, false, jsonObject.getString("transliterationText"), false, "", jsonObject.getString("mushafPage"));
                        menuList.add(surahFragmentClass);

                    }

                    surahFragmentAdapter.notifyDataSetChanged();

                    // get data list bookmark di sharepreference
                    PreferenceBookmark preferenceBookmark = new PreferenceBookmark(surahFrgmntCtx);

                    // Bookmarks for every surah are stored as one JSON array; only entries whose
                    // surah_id matches id are marked.
                    if (preferenceBookmark.getUserDetails().get("KEY_BOOKMARK_LISTING") != null) {
                        String bookmark_listing = preferenceBookmark.getUserDetails().get("KEY_BOOKMARK_LISTING");

                        JSONArray jsonArray = new JSONArray(bookmark_listing);

                        for (int q = 0; q < jsonArray.length(); q++) {
                            JSONObject object = jsonArray.getJSONObject(q);

                            if(object.getString("surah_id").equals(id)){
                                // "row" must be a valid index into menuList for this surah, or
                                // this throws an index error that the JSONException handler does
                                // not catch.
                                menuList.get(Integer.parseInt(object.getString("row"))).setStatus_bookmark(true);

                            }

                        }

                    }

                    // checking data di preferen last position ada tak data
                    PreferenceLastReadPosition preferenceLastReadPosition = new PreferenceLastReadPosition(surahFrgmntCtx);

                    // If a last-read entry of this surah exists, it is rewritten with the timings
                    // from this response so they match the current reciter and language.
                    if (preferenceLastReadPosition.getUserDetails().get("KEY_AYAT_ID") != null && id.equals(preferenceLastReadPosition.getUserDetails().get("KEY_SURAH_ID"))) {

                        // Bring value di preference
                        int ayat = Integer.parseInt(preferenceLastReadPosition.getUserDetails().get("KEY_AYAT"));
                        String surah_name = preferenceLastReadPosition.getUserDetails().get("KEY_SURAH");
                        String status_playing = preferenceLastReadPosition.getUserDetails().get("STATUS_PLAY");
                        // This local surah_id hides the static field only inside this block; the
                        // checks further down read the static field.
                        String surah_id = preferenceLastReadPosition.getUserDetails().get("KEY_SURAH_ID");

                        // KEY_AYAT is used as a row index into this response, so it must be below
                        // surah_length.
                        JSONObject jsonObject = array1.getJSONObject(ayat);
                        JSONObject object_recitation = new JSONObject(jsonObject.getString("recitation"));
                        JSONObject object_translation_recitation = new JSONObject(jsonObject.getString("translationRecitation"));

                        preferenceLastReadPosition.createLoginSession(surah_name, surah_id, String.valueOf(ayat), jsonObject.getString("verseNumber"),object_recitation.getString("startMiliseconds"),status_playing,object_translation_recitation.getString("startMiliseconds"));

                    }

                    if (status_play_surah.equals("1")) {
                        Drawable drawable = surahFrgmntCtx.getResources().getDrawable(R.drawable.icon_small_pause);
                        imageView_play.setImageDrawable(drawable);

                    } else if (status_play_surah.equals("2")) {
                        Drawable drawable = surahFrgmntCtx.getResources().getDrawable(R.drawable.icon_small_play);
                        imageView_play.setImageDrawable(drawable);

                    }

                    // Applied once: the row is scrolled to and highlighted, and bookmark_click is
                    // reset afterwards.
                    if (bookmark_click != -1){

                        ((LinearLayoutManager)recylerview_surah.getLayoutManager()).scrollToPositionWithOffset(bookmark_click, 0);

                        position_play = bookmark_click;

                        // The rebind runs 100 ms after the scroll request so the highlight is
                        // applied once the new rows are laid out.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                surahFragmentAdapter.notifyDataSetChanged();
                                bookmark_click = -1;
                            }
                        }, 100);

                    }

                    if(!search_or_not.equals("")){

                        if (search_or_not.equals("yes_depan")) {

                            search_or_not = "";

                            // For surah "1" the target row is one less than for other surahs, e.g.
                            // position_play 5 scrolls to row 4 in surah 1 and row 5 elsewhere.
                            if (surah_id.equals("1")){

                                ((LinearLayoutManager)recylerview_surah.getLayoutManager()).scrollToPositionWithOffset(position_play - 1, 0);

                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {

                                        surahFragmentAdapter.notifyDataSetChanged();

                                    }
                                }, 100);

                            }
                            else{

                                ((LinearLayoutManager)recylerview_surah.getLayoutManager()).scrollToPositionWithOffset(position_play, 0);

                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {

                                        surahFragmentAdapter.notifyDataSetChanged();

                                    }
                                }, 100);

                            }

                        }
                        else{

                            search_or_not = "";

                            // verse_number must parse as an int; e.g. "5" selects row 4 in surah 1
                            // and row 5 in other surahs.
                            if (surah_id.equals("1")){

                                ((LinearLayoutManager)recylerview_surah.getLayoutManager()).scrollToPositionWithOffset(Integer.parseInt(GlobalSearchActivity.verse_number) - 1, 0);

                                position_play = Integer.parseInt(GlobalSearchActivity.verse_number) - 1;

                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {

                                        surahFragmentAdapter.notifyDataSetChanged();

                                    }
                                }, 100);
                            }
                            else{

                                ((LinearLayoutManager)recylerview_surah.getLayoutManager()).scrollToPositionWithOffset(Integer.parseInt(GlobalSearchActivity.verse_number), 0);

                                position_play = Integer.parseInt(GlobalSearchActivity.verse_number);

                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {

                                        surahFragmentAdapter.notifyDataSetChanged();

                                    }
                                }, 100);

                            }

                        }

                    }

                    // The flag is reset first so the jump to position_play happens only once.
                    if (from_quran_mushaf.equals("yes")){

                        from_quran_mushaf = "no";

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                ((LinearLayoutManager)recylerview_surah.getLayoutManager()).scrollToPositionWithOffset(position_play, 0);

                                surahFragmentAdapter.notifyDataSetChanged();

                            }
                        }, 100);

                    }

                    // Same one-shot jump as above, triggered by the main activity's search flag.
                    if (!MainActivityV2.search_or_not.equals("")){
                        MainActivityV2.search_or_not = "";

                        if (surah_id.equals("1")){

                            ((LinearLayoutManager)recylerview_surah.getLayoutManager()).scrollToPositionWithOffset(Integer.parseInt(GlobalSearchActivity.verse_number) - 1, 0);

                            position_play = Integer.parseInt(GlobalSearchActivity.verse_number) - 1;

                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    surahFragmentAdapter.notifyDataSetChanged();

                                }
                            }, 100);
                        }
                        else{

                            ((LinearLayoutManager)recylerview_surah.getLayoutManager()).scrollToPositionWithOffset(Integer.parseInt(GlobalSearchActivity.verse_number), 0);

                            position_play = Integer.parseInt(GlobalSearchActivity.verse_number);

                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    surahFragmentAdapter.notifyDataSetChanged();

                                }
                            }, 100);

                        }

                    }

                    // Swipe handling is attached only after the rows exist.
                    swipeHelper.attachSwipe();

                } catch (JSONException e) {
                    // On a parse error, rows added before the failure stay in menuList, and none
                    // of the scroll or bookmark steps run.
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
                Map<String, String> params = new HashMap<String, String>();

                params.put("Content-Type", "application/json");

                return super.getHeaders();
            }
        };

        // Created but never applied to the request
        new DefaultRetryPolicy(0, -1, 1.0F);
        // The shared request queue is reused on every call.
        ShareClass.getRequestQueue(surahFrgmntCtx).add(jsonObjectRequest);

    }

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
        RequestQueue queue = ShareClass.getRequestQueue(surahFrgmntCtx);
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
                // This runs even when parsing failed, so reciter_id ends up as the saved "key",
                // when one exists, after a response.
                HashMap<String, String> sessionReicter = sessionReciter.getUserDetails();
                if (sessionReicter.get("key") != null) {
                    reciter_id = sessionReicter.get("key");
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
        RequestQueue queue = ShareClass.getRequestQueue(surahFrgmntCtx);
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
        RequestQueue queue = ShareClass.getRequestQueue(surahFrgmntCtx);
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
        RequestQueue queue = ShareClass.getRequestQueue(surahFrgmntCtx);
        queue.add(jsonObjReq);
    }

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

        // Every call reuses the shared RequestQueue.
        RequestQueue queue = ShareClass.getRequestQueue(surahFrgmntCtx);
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

        RequestQueue queue = ShareClass.getRequestQueue(surahFrgmntCtx);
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

        RequestQueue queue = ShareClass.getRequestQueue(surahFrgmntCtx);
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
        RequestQueue queue = ShareClass.getRequestQueue(surahFrgmntCtx);
        queue.add(stringRequest);
    }

    /**
     * Fetches the verses for a surah with the saved reciter, stores them in array_surah, then
     * calls getTranslaterMp3 with the static surah_id rather than the surahnumber argument.
     */
    public static void playSurahRollTranslationGetData(String surahnumber, String surahtranslater){
        HashMap<String, String> user = sessionReciter.getUserDetails();
        String getReciter = user.get("key");
        // With no saved reciter key, recitation id "1" is used.
        if (getReciter == null) {
            getReciter = "1";
        }

        JSONObject jsonObject = new JSONObject();
        // sub_lan is appended as it stands, so an empty value sends an empty languageCode
        // parameter.
        JsonObjectRequest objectRequest = new JsonObjectRequest
                (Request.Method.GET, Url.url_pelsavik_app + "quran/surahs/verses/format_for_apps?quranRecitationId=" + getReciter + "&surahNumber=" + surahnumber+"&languageCode="+sub_lan,
                        jsonObject, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // A missing "hydra:member" key or a value that is not an array throws
                            // here, so array_surah keeps its previous contents.
                            JSONArray jsonArray = new JSONArray(response.getString("hydra:member"));
                            array_surah = new JSONArray();
                            // array_surah holds one element, the verse array at index 0, so
                            // readers must call getJSONArray(0) first.
                            array_surah.put(jsonArray);
                            getTranslaterMp3(surah_id);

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
        new DefaultRetryPolicy(
                0,
                -1,
                1);

        // ShareClass.getRequestQueue builds and starts the app's one queue once and then reuses it.
        RequestQueue requestQueue = ShareClass.getRequestQueue(surahFrgmntCtx);
        requestQueue.add(objectRequest);
    }

    /**
     * Same request as above, but it dismisses loadingDialog as soon as a response arrives, before
     * parsing, and then calls PlaySurah.
     */
    public static void playSurahRollTranslationGetDataOnly(String surahnumber, String surahtranslater){
        HashMap<String, String> user = sessionReciter.getUserDetails();
        String getReciter = user.get("key");
        if (getReciter == null) {
            getReciter = "1";
        }

        JSONObject jsonObject = new JSONObject();
        JsonObjectRequest objectRequest = new JsonObjectRequest
                (Request.Method.GET, Url.url_pelsavik_app + "quran/surahs/verses/format_for_apps?quranRecitationId=" + getReciter + "&surahNumber=" + surahnumber + "&languageCode=" + sub_lan,
                        jsonObject, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        loadingDialog.dismiss();
                        try {
                            JSONArray jsonArray = new JSONArray(response.getString("hydra:member"));
                            array_surah = new JSONArray();
                            array_surah.put(jsonArray);
                            PlaySurah(surah_id);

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
        new DefaultRetryPolicy(
                0,
                -1,
                1);

        RequestQueue requestQueue = ShareClass.getRequestQueue(surahFrgmntCtx);
        requestQueue.add(objectRequest);
    }

    /**
     * Shows the membership prompt, whose button returns to MainActivityV2.
     */
    private void showDialogPremium() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activityV2, R.style.NewDialogsss);
        final View paymentFreemium = getLayoutInflater().inflate(R.layout.dialog_membership_status, null);
        builder.setView(paymentFreemium);
        final AlertDialog dialog = builder.create();
        dialog.setCancelable(true);
        dialog.show();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        TextView textview_premium = paymentFreemium.findViewById(R.id.textView_cibai);
        Button bt_try = paymentFreemium.findViewById(R.id.button3);

        SpannableString noor = new SpannableString("NoorCommunity ");
        ForegroundColorSpan fcsNoor = new ForegroundColorSpan(Color.parseColor("#EC198B"));
        // Each span end equals its text length, here 14 and later 104, 66 and 73, so editing any
        // text means updating its end, and an end past the length throws.
        noor.setSpan(fcsNoor, 0, 14, 0);
        spannableStringBuilder.append(noor);

        SpannableString des = new SpannableString("is a loyalty program designed for individuals seeking to embrace Muslim lifestyle. Be a member to enjoy ");
        ForegroundColorSpan fcsdes = new ForegroundColorSpan(Color.parseColor("#0B0B0B"));
        des.setSpan(fcsdes, 0, 104, 0);
        spannableStringBuilder.append(des);

        SpannableString year = new SpannableString("auto-donation*, free Takaful, products and merchant discounts. \n \n");
        ForegroundColorSpan fcsyear = new ForegroundColorSpan(Color.parseColor("#EC198B"));
        year.setSpan(fcsyear, 0, 66, 0);
        spannableStringBuilder.append(year);

        SpannableString year2 = new SpannableString("To enjoy full version of Mushaf reciter, register as NoorCommunity today!");
        ForegroundColorSpan fcsyear2 = new ForegroundColorSpan(Color.parseColor("#0B0B0B"));
        year2.setSpan(fcsyear2, 0, 73, 0);
        spannableStringBuilder.append(year2);

        textview_premium.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);

        bt_try.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the reciter dialog underneath as well as this one.
                reciterDialog.dismiss();
                dialog.dismiss();
                // The flag is only switched to "yes" when it already holds a value.
                if (MainActivityV2.click_popup_design != null) {
                    MainActivityV2.click_popup_design = "yes";
                }
                Intent intent = new Intent(activityV2, MainActivityV2.class);
                // With CLEAR_TOP and SINGLE_TOP, an existing MainActivityV2 is reused through
                // onNewIntent and every activity above it is closed.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                activityV2.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

            }
        });

    }
}
