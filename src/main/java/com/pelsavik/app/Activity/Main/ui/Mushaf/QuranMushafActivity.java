/*
 * Runs the page-image mushaf reader: a horizontal, reversed, page-snapping RecyclerView shows
 * pages 1 to 604, taking each page image either from a remote URL or from a p<n>.png file already
 * stored on the device, while each page's verse data comes from requests on the app's shared
 * Volley queue. Almost all state is static and is read and written together with MushafAdapter,
 * ViewPagerMushaf, SurahFragment and AlquranFragment, so a page number, verse number or play flag
 * set by one method changes what the others do next. Recitation runs from
 * playSurahRollTranslationGetDataOnly2 to PlaySurah to ExoPlayer. The player's listener starts a
 * one-second CountDownTimer that drives playSurahRoll, which follows the recited verse and turns
 * pages, and the listener moves on to the next surah when the audio ends. onCreate must run first,
 * because it assigns the static views, dialogs and activity that every static method relies on.
 */
package com.pelsavik.app.Activity.Main.ui.Mushaf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.util.LruCache;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.github.gfx.android.rvp.ReversibleViewPager;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.makeramen.roundedimageview.RoundedImageView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.pelsavik.app.Activity.Main.HomeFragment.SurahFragment;
import com.pelsavik.app.Adapter.BookmarkAdapter;
import com.pelsavik.app.Adapter.MushafAdapter;
import com.pelsavik.app.Adapter.ReciterAdapter;
import com.pelsavik.app.Adapter.SearchSurahMushafAdapter;
import com.pelsavik.app.Adapter.ViewPagerMushaf;
import com.pelsavik.app.Class.BookmarkClass;
import com.pelsavik.app.Class.LoadingDialog;
import com.pelsavik.app.Class.MushafMainClass;
import com.pelsavik.app.Class.ReciterClass;
import com.pelsavik.app.Class.SurahMushafClass;
import com.pelsavik.app.Common.PreferenceManagerLogin;
import com.pelsavik.app.Common.PreferenceManagerReciter;
import com.pelsavik.app.Common.PreferenceManagerTheme;
import com.pelsavik.app.Common.PreferenceManagerTranslation;
import com.pelsavik.app.Common.PreferenceMushafImage;
import com.pelsavik.app.Common.PreferenceMushafSurah;
import de.hdodenhof.circleimageview.CircleImageView;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.Manifest;
import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.SnapHelper;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.squareup.picasso.Picasso;
import com.pelsavik.app.Activity.Main.HomeFragment.AlquranFragment;
import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.Common.PreferenceLanguage;
import com.pelsavik.app.R;
import com.pelsavik.app.Url.Url;
import com.pelsavik.app.ShareClass;
import java.io.File;
import java.util.HashMap;
import java.util.Map;
import android.content.ClipData;
import android.content.Intent;
import android.widget.Toast;
import com.pelsavik.app.Activity.Main.ui.Notes.NotesActivity;
import android.os.StatFs;
import android.provider.Settings;
import android.widget.Button;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.pelsavik.app.Activity.Login.LoginActivity;
import com.pelsavik.app.Class.DownloadImages;
import java.io.IOException;
import java.io.InputStream;
import android.net.Uri;
import androidx.core.content.FileProvider;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

/*
 * Shared static state for the mushaf screen (views, adapters, player and playback
 * flags) and the ExoPlayer listener that advances playback from one surah to the next.
 */
public class QuranMushafActivity extends AppCompatActivity {

    /**
     * Holds whichever notes or bookmark list dialog was opened last. It is rebuilt on every open,
     * and the delayed header-hiding runnable from triggerCount checks it so that the header is not
     * hidden while that list is on screen.
     */
    public static AlertDialog bookmarkDialog;
    String quran_font = "quran_font" + System.currentTimeMillis() + ".ttf";
    TextView textView_title_font;

    ImageView imageView_back;
    LinearLayout linear_bar;

    public static Bitmap bitmap,bitmap_images;
    /**
     * The idle action that hides the header, seek bar and bottom panel. startHandler posts it on
     * handler_real, and stopHandler removes it again.
     */
    Runnable r_real;
    public static AlertDialog.Builder reciterBuilder;
    public static AlertDialog reciterDialog;
    PreferenceManagerTheme themeSession;

    SearchView sv;
    LinearLayout linear_main;
    public static CircleImageView imageView_profile;
    /**
     * handler_real delays the idle runnable r_real. handler_scroll holds the five-second page-sync
     * check scheduled by startScrollFunction; it is replaced on each call and cleared by every
     * stop path.
     */
    public static Handler handler_real, handler_scroll;
    public static ImageView imageView_stop_footer;
    public static PreferenceManagerReciter sessionReciter;
    public static PreferenceMushafImage sessionImages;
    String device_id, token;
    ImageView imageView_theme;
    ImageView imageView_list;
    ImageView imageView_more, imageView_dropdown;
    PreferenceManagerLogin session;
    /**
     * After onCreate this points at the list inside the surah search dialog, because it is
     * reassigned there. The notes and bookmark dialogs use their own local RecyclerView with the
     * same name.
     */
    public static RecyclerView rv;
    RecyclerView rv_reciter;
    /**
     * The page strip. Item position equals page number minus one, so page 1 is position 0 and page
     * 604 is position 603.
     */
    public static RecyclerView viewPagerRV;
    public static SeekBar seekBar;
    public static PreferenceMushafSurah sessionSurah;
    AlertDialog.Builder lanBuilder;
    AlertDialog lanDialog;
    AlertDialog.Builder surahBuilder;
    AlertDialog surahDialog;
    AlertDialog.Builder filterBuilder;
    public static AlertDialog filterDialog;
    AlertDialog.Builder bookmarkBuilder;
    LinearLayout linear_search_surah;
    public static LinearLayout linearjuz;
    RoundedImageView reciter_image;
    public static LinearLayout linear_seekbar, dragView;
    public static RelativeLayout relative_drag;
    /**
     * Flags stored as "yes"/"no" strings. change_surah becomes "yes" when playSurahRoll turns the
     * page in the middle of a recitation, and next_position keeps that verse's start.
     * go_next_surah "yes" makes loadPageNumber skip its lookup. play_jump holds a verse start to
     * seek to, with "no" meaning none. current_surah_id_play is the id of the surah loaded into
     * the player.
     */
    public static String change_surah = "no", next_position = "0", go_next_surah = "no",play_jump="no",current_surah_id_play="0";
    /**
     * Set to "yes" or "yes_back" by the forward and backward buttons on a page edge. The next
     * getSurahTranslationV3 response then highlights the first or the last verse of the new page
     * and resets the value to "no".
     */
    public static String jump_next_from_button = "no";
    public static SlidingUpPanelLayout linear_main_two;
    public static SlidingUpPanelLayout.PanelState state_panel;
    public static  LinearLayout linear_show, linear_footer;
    public static TextView textView_footer_surah,textView_footer_reciter,textView_reciter;
    /**
     * mushaf_pages_play is the page of the verse being recited, kept as a string. It is "0" until
     * playSurahRoll matches the first verse of a recitation.
     */
    public static String image_profile_receiter, receiter_name, receiter_id,mushaf_pages_play="0";
    /**
     * Toggled between "1" and "2" by the theme icon. The idle runnables read it to choose between
     * the bt_white colour and the fixed dark colour for linear_background3.
     */
    public static String status_theme = "1";
    /**
     * Set to true when an idle runnable hides the header. Set to false when the notes or bookmark
     * list opens, which also restores the header.
     */
    public static boolean status_hide_header;
    /**
     * array_surah is a one-element wrapper whose index 0 holds the verse array of the surah loaded
     * into the player; playSurahRoll reads it through getJSONArray(0).
     */
    public static JSONArray array_surah,mushaf_images;
    public static ReciterAdapter reciterAdapter;
    public static TextView textView_surah;
    public static ImageView linear_highlight;
    public static LinearLayout linear_background, linear_background2, linear_background3;

    public static ImageView imageView_play_pause, imageView_backward, imageView_forward, imageView_tseting, imageView_play_footer, imageView_notes, imageView_bookmark, imageView_translation, imageView_share, imageView_copy, imageView_close, imageView_icon;
    PorterShapeImageView images;
    public static LinearLayout highlighter;
    public static List<Object> data_big;
    public static List<Integer> data_string;
    public static List<Bitmap> data_bitmap;
    private List<ReciterClass> reciterList;
    public static List<MushafMainClass> tnglist;
    public static List<SurahMushafClass> menuListt;
    public static ViewPagerMushaf adapter;
    public static ReversibleViewPager viewPager;
    public static TextView textView_surah_juzud_no;
    public static TextView textView_pages_number, textView_surah_juzud;
    public static TextView textView_surah_name,textView_surah_name_2, textView_surah_meaning, textView_surah_what;
    public static List<Bitmap> imgList = new ArrayList<>();
    /**
     * pages_numbers is the current 1-based page, and nearly every scroll uses pages_numbers - 1 as
     * the position. total_download_images records how far the startup file check got, and storage
     * mode builds that many page entries.
     */
    public static int pages_numbers = 1, currentsize = 0, total_download_images = 0,orientation;
    /**
     * Every programmatic page jump writes false here first. It becomes true when the initial page
     * load finishes or when a page request fails.
     */
    public static boolean status_scroll = true;
    /**
     * "yes" builds page entries from files stored on the device; "no" builds them from remote
     * image URLs only.
     */
    public static String loadImagesfromstorage = "no";

    public static LoadingDialog loadingDialog;
    public static ProgressDialog progressDialog;
    public static MushafAdapter mAdapterMushaf;
    public static SearchSurahMushafAdapter mAdapter;
    /**
     * The last page response received. moveTranslationDialog, playSurahRoll and the swipe-up
     * handler look up that page's verses through it.
     */
    public static JSONObject jsonObjectGunaSini;
    /**
     * Starts empty and is filled by getAllSurahV2, from the network or from the cached copy. The
     * notes and bookmark lists look a surah up at index id - 1, which assumes the list is ordered
     * by id.
     */
    public static JSONArray array_all_surah = new JSONArray();
    /**
     * Gate for loadTitleSurah. The title is rewritten only while this is "no", and loadTitleSurah
     * sets it to "yes" after running once.
     */
    public static String click = "no";
    public static int height, width, position_ayat = -1, surah_id = -1;
    public static Handler handlers = new Handler();
    /**
     * "no" means the download offer has not been shown yet. The first missing page file shows the
     * offer and sets this to "yes". onBackPressed resets it, so the next visit can offer the
     * download again.
     */
    public static String is_new = "no";
    public static List<Rect> retangles = new ArrayList<>();
    /**
     * The header-hiding runnable built by triggerCount and posted on handlers. The panel listener
     * removes it whenever the panel leaves the COLLAPSED state.
     */
    public static Runnable finalizer;
    public static boolean isPreparing = false;
    /**
     * Playback state as a string: "0" stopped, "1" playing, "2" paused. Pausing sets "2", resuming
     * sets "1", and every stop path sets "0".
     */
    public static String status_play_surah = "0";
    /**
     * count_global is the playback position in the same units as the verses' startMiliseconds and
     * endMiliseconds values. Seeks set it to a verse start, each timer tick adds 1, and stop paths
     * set it to -1. count_surah_read only counts ticks.
     */
    public static double count_surah_read = 0, count_global = 0;
    public static int surah_length = 0;
    public static CountDownTimer timer;
    /**
     * The verse to highlight, compared with the "verseNumber" fields of page data. Stop paths set
     * it to -2 and onPause/onStop set it to -1, so that no real verse matches until a new one is
     * chosen.
     */
    public static int verseNumber = -1;
    /**
     * The start of the last verse that playSurahRoll acted on, so each verse triggers page and
     * highlight updates only once while count_global stays inside it.
     */
    public static double start_surah_11 = -1;
    public static SimpleExoPlayer exoPlayer;
    public static BookmarkAdapter bookmarkAdapter;
    public static List<BookmarkClass> bookmarkClassList;
    public static boolean view_pager_ontouch;
    private LruCache<String, Bitmap> memoryCache;
    String surah_font = "surah_font" + System.currentTimeMillis() + ".ttf";
    String bismillah_font = "bismillah_font" + System.currentTimeMillis() + ".ttf";
    /**
     * The last seek bar progress reported while the user drags; the jump itself reads
     * getProgress() when the touch ends.
     */
    int positions = 0;
    /**
     * onBackPressed leaves the screen only while this is true. Only the back and list icons set
     * it.
     */
    boolean can_go_back = false;

    /**
     * Listener shared by every player that PlaySurah creates. The forward and backward buttons add
     * it again after seeking, so the progress timer restarts once the player reports READY.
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

            // isPreparing is set by whichever code just prepared or sought the player, and it is
            // cleared here on the first READY with playWhenReady. Later READY events, for example
            // after buffering, therefore do not start a second timer. Any earlier timer is
            // cancelled before the new one is built.
            if (isPreparing && playbackState == Player.STATE_READY && exoPlayer.getPlayWhenReady()) {
                isPreparing = false;
                if (timer != null) {
                    timer.cancel();
                }
                // Ticks once per second while the surah plays to keep the page scrolled to the recited verse
                timer = new CountDownTimer(exoPlayer.getDuration(), 1000) {

                    public void onTick(long millisUntilFinished) {
                        // Counters advance only while state is "1"; pausing also cancels the
                        // timer. Each tick adds 1 to count_global. After seeking to a verse that
                        // starts at 34.2, three ticks give 37.2, which playSurahRoll compares with
                        // each verse's start and end. In landscape the counters still advance but
                        // the page does not follow.
                        if (status_play_surah.equals("1")) {
                            count_surah_read = count_surah_read + 1;
                            count_global = count_global + 1;
                            if(activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
                                // no scrolling in landscape
                            }else if(activity.getResources().getConfiguration().orientation
                                    == Configuration.ORIENTATION_PORTRAIT){
                                playSurahRoll(surah_id);
                            }

                        }
                    }

                    public void onFinish() {

                    }

                }.start();

            }

            // When the current surah ends, move on to the next one (up to surah 114)
            if (playbackState == Player.STATE_ENDED) {
                // Reset tracking before moving on: with verseNumber -2 and both counters at -1, no
                // verse matches until the next surah's timer ticks begin.
                status_scroll = false;
                status_play_surah = "0";
                verseNumber = -2;
                count_global = -1;
                count_surah_read = -1;
                // The id "114" is treated as the last surah. Below it, for example at "113",
                // playback continues with the next id; at "114" the else branch ends playback.
                if (!current_surah_id_play.equals("114")) {
                    go_next_surah = "yes";
                    loadingDialog.show();
                    // Advances the playing id, for example "2" to "3". The SurahFragment id
                    // written on the next line is overwritten inside the loop as soon as the
                    // matching surah entry is found.
                    current_surah_id_play = String.valueOf(Integer.parseInt(current_surah_id_play) + 1);
                    SurahFragment.surah_id = String.valueOf(Integer.parseInt(current_surah_id_play) + 1);
                    // Linear scan of array_all_surah by its string "id", stopping at the first
                    // match. If nothing matches, for example because the list is empty, the
                    // labels, page and audio stay unchanged and the loading dialog shown above
                    // remains open.
                    for (int i = 0; i < array_all_surah.length(); i++) {
                        try {
                            JSONObject jsonObject = array_all_surah.getJSONObject(i);
                            if (jsonObject.getString("id").equals(current_surah_id_play)) {

                                // mushafV1Pages is stored as a JSON string that holds the surah's
                                // "start" and "end" pages, so it is parsed again here.
                                JSONObject jsonObject_surah = new JSONObject(jsonObject.getString("mushafV1Pages"));
                                SurahFragment.surah_id = jsonObject.getString("id");
                                current_surah_id_play = jsonObject.getString("id");
                                pages_numbers = jsonObject_surah.getInt("start");
                                textView_footer_surah.setText(jsonObject.getString("name"));
                                textView_surah_name_2.setText(jsonObject.getString("name"));
                                // The meaning label follows the stored translation code. A code
                                // outside the seven handled here leaves the label as it was.
                                PreferenceManagerTranslation session_get_translation = new PreferenceManagerTranslation(activity);
                                if (session_get_translation.getUserDetails().get("code").equals("ms")) {
                                    textView_surah_meaning.setText(jsonObject.getString("malayName") + " (" + jsonObject.getString("totalVerses") + ")");
                                }
                                if (session_get_translation.getUserDetails().get("code").equals("en")) {
                                    textView_surah_meaning.setText(jsonObject.getString("englishName") + " (" + jsonObject.getString("totalVerses") + ")");
                                }
                                if (session_get_translation.getUserDetails().get("code").equals("ar")) {
                                    textView_surah_meaning.setText(" - " + jsonObject.getString("arabicName") + " (" + jsonObject.getString("totalVerses") + ")");
                                }
                                if (session_get_translation.getUserDetails().get("code").equals("id")) {
                                    textView_surah_meaning.setText(jsonObject.getString("indonesianName") + " (" + jsonObject.getString("totalVerses") + ")");
                                }
                                if (session_get_translation.getUserDetails().get("code").equals("ta")) {
                                    textView_surah_meaning.setText(jsonObject.getString("tamilName") + " (" + jsonObject.getString("totalVerses") + ")");
                                }
                                if (session_get_translation.getUserDetails().get("code").equals("tk")) {
                                    textView_surah_meaning.setText(jsonObject.getString("turkiName") + " (" + jsonObject.getString("totalVerses") + ")");
                                }
                                if (session_get_translation.getUserDetails().get("code").equals("zh")) {
                                    textView_surah_meaning.setText(jsonObject.getString("chineseName") + " (" + jsonObject.getString("totalVerses") + ")");
                                }

                                // The new surah starts on the page already being recited, for
                                // example mushaf_pages_play "49" and start 49. No scroll or page
                                // request is needed, so only the verses and audio are fetched one
                                // second later.
                                if(Integer.parseInt(mushaf_pages_play) == pages_numbers){
                                    status_scroll = false;
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            playSurahRollTranslationGetDataOnly2(current_surah_id_play,receiter_id);
                                        }
                                    }, 1000);
                                }else {
                                    // The new surah starts on another page, for example start 50.
                                    // go_next_surah goes back to "no", both page fields become 50,
                                    // page 50's data is requested, the strip scrolls to position
                                    // 49, and the audio fetch follows one second later.
                                    go_next_surah = "no";
                                    mushaf_pages_play = jsonObject_surah.getString("start");
                                    status_scroll = false;
                                    pages_numbers = Integer.parseInt(mushaf_pages_play);
                                    getSurahTranslationV3(String.valueOf(pages_numbers));
                                    viewPagerRV.scrollToPosition(pages_numbers - 1);
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            playSurahRollTranslationGetDataOnly2(SurahFragment.surah_id,receiter_id);
                                        }
                                    }, 1000);
                                }
                                break;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                } else {
                    // After the last surah nothing more is queued: pages are redrawn and the
                    // progress timer stops.
                    go_next_surah = "no";
                    mAdapterMushaf.notifyDataSetChanged();
                    timer.cancel();
                }
            }
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            Log.i("EXO", "onPlaybackError: " + error.getMessage());
        }
    };

    /**
     * 1 means a jump request is pending. PlaySurah then prepares the player, seeks to play_jump
     * and resets this to 0; with any other value it does not prepare a player for a pending jump.
     */
    public static int playback = 0;

    /**
     * When status_long is "yes", the panel's play button starts recitation from the verse shown in
     * the panel. That button and the swipe-up handler set it back to "no".
     */
    public static String status_long = "", long_click = "no";

    /**
     * "yes" tells the next page response to replace only the page's text data while keeping the
     * highlight. getSurahTranslationV3 resets it to "no".
     */
    public static String status_click_language = "no";
    /**
     * The most recent instance of this screen. Static methods use it as their Context and to read
     * resources and assets.
     */
    public static Activity activity;

    /**
     * Stores the views in static fields, builds the language, filter, surah and reciter dialogs,
     * requests surahs, reciters and notes, checks the stored page files to choose a page source,
     * and starts the ten-second idle timer. activity is assigned before any dialog or
     * LoadingDialog is created because those take it as context.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quran_mushaf);
        AlquranFragment.keepLabels(this);

        relative_drag = findViewById(R.id.relative_drag);
        linear_show = findViewById(R.id.linear_show);
        dragView = findViewById(R.id.dragView);
        imageView_profile = findViewById(R.id.imageView_profile);
        textView_reciter = findViewById(R.id.textView_reciter);
        textView_surah_name = findViewById(R.id.textView_surah_name);

        imageView_bookmark = findViewById(R.id.imageView_bookmark);

        imageView_close = findViewById(R.id.imageView_close);
        imageView_translation = findViewById(R.id.imageView_translation);
        imageView_share = findViewById(R.id.imageView_share);
        imageView_copy = findViewById(R.id.imageView_copy);
        imageView_notes = findViewById(R.id.imageView_notes);
        imageView_play_pause = findViewById(R.id.imageView_play_pause);
        imageView_forward = findViewById(R.id.imageView_forward);
        imageView_backward = findViewById(R.id.imageView_backward);

        // Lets the sensor rotate the screen. A rotation recreates the activity, which takes the
        // savedInstanceState branch below.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);

        // Asks for storage permissions with request code 1. The file check further down runs right
        // away and does not wait for the answer.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);

        session = new PreferenceManagerLogin(getApplicationContext());
        sessionReciter = new PreferenceManagerReciter(getApplicationContext());

        activity = QuranMushafActivity.this;
        progressDialog = new ProgressDialog(QuranMushafActivity.activity);
        progressDialog.setCancelable(false);

        sessionImages = new PreferenceMushafImage(getApplicationContext());
        sessionSurah = new PreferenceMushafSurah(getApplicationContext());

        mushaf_images = new JSONArray();

        // On the first creation the page comes from the extras "click" and "mushaf_pages". "-1",
        // or no "click" extra at all, gives page 1; "77" opens page 77.
        if (savedInstanceState == null) {
            if(getIntent().hasExtra("click"))
            {
                click = getIntent().getStringExtra("click");

                pages_numbers = Integer.parseInt(getIntent().getStringExtra("mushaf_pages"));
                if(pages_numbers == -1)
                {
                    pages_numbers = 1;
                }
            }
            else
            {
                pages_numbers = 1;
            }
        } else {
            // After recreation pages_numbers still holds the page from the previous instance
            // because it is static, so only the surah labels are written again.
            loadTitleSurahRotate();
        }

        linear_bar = findViewById(R.id.linear_bar);
        linear_footer = findViewById(R.id.linear_footer);
        linear_main_two = findViewById(R.id.linear_main_two);

        dragView.setOnClickListener(view -> {
            if (state_panel == SlidingUpPanelLayout.PanelState.EXPANDED) {
                linear_main_two.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);

            }

        });

        // Cross-fades the collapsed footer and the expanded content as the panel slides. At offset
        // 0.25 the footer alpha is 0.75 and the content alpha is 0.25; at exactly 1 the footer
        // play button is hidden.
        linear_main_two.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                linear_footer.setAlpha(1 - slideOffset);
                linear_show.setAlpha(slideOffset);

                if (slideOffset == 1) {
                    imageView_play_footer.setVisibility(View.GONE);
                } else {
                    imageView_play_footer.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                // Any state other than COLLAPSED cancels the pending finalizer, so the header is
                // not hidden while the panel is open.
                state_panel = newState;
                if (state_panel != SlidingUpPanelLayout.PanelState.COLLAPSED) {
                    handlers.removeCallbacks(finalizer);
                }

            }
        });

        imageView_tseting = findViewById(R.id.imageView_tseting);

        themeSession = new PreferenceManagerTheme(getApplicationContext());

        // Modal spinner shown around page, surah and audio requests; it cannot be cancelled, so
        // each path has to dismiss it.
        loadingDialog = new LoadingDialog(activity);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.setCancelable(false);

        linear_highlight = findViewById(R.id.linear_highlight);

        imageView_theme = findViewById(R.id.imageView_theme);
        imageView_list = findViewById(R.id.imageView_list);
        imageView_more = findViewById(R.id.imageView_more);
        rv = findViewById(R.id.rv);

        linear_main = findViewById(R.id.linear_main);

        viewPagerRV = findViewById(R.id.viewPagerRV);

        // A reversed horizontal layout puts position 0 (page 1) at the right-hand edge with higher
        // pages to its left. PagerSnapHelper makes every fling settle on exactly one page.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
        SnapHelper helper = new PagerSnapHelper();
        linearLayoutManager.setReverseLayout(true);
        viewPagerRV.setLayoutManager(linearLayoutManager);
        helper.attachToRecyclerView(viewPagerRV);

        linear_background2 = findViewById(R.id.linear_background2);

        linear_background3 = findViewById(R.id.linear_background3);

        linearjuz = findViewById(R.id.linearjuz);

        linear_seekbar = findViewById(R.id.linear_seekbar);

        linear_background = findViewById(R.id.linear_background);

        textView_surah = findViewById(R.id.textView_surah);
        textView_surah_meaning = findViewById(R.id.textView_surah_meaning);
        imageView_dropdown = findViewById(R.id.imageView_dropdown);
        textView_surah_what = findViewById(R.id.textView_surah_what);

        textView_surah_juzud = findViewById(R.id.textView_surah_juzud);

        textView_pages_number = findViewById(R.id.textView_pages_number);

        textView_surah_name_2 = findViewById(R.id.textView_surah_name_2);

        textView_surah_juzud_no = findViewById(R.id.textView_surah_juzud_no);

        textView_footer_reciter = findViewById(R.id.textView_footer_reciter);
        textView_footer_surah = findViewById(R.id.textView_footer_surah);

        seekBar = findViewById(R.id.seekBar);
        imageView_icon = findViewById(R.id.imageView_icon);
        imageView_back = findViewById(R.id.imageView_back);

        reciter_image = findViewById(R.id.reciter_image);
        imageView_play_footer = findViewById(R.id.imageView_play);
        imageView_stop_footer = findViewById(R.id.imageView_stop);

        // The back and list icons are the only controls that set can_go_back, which onBackPressed
        // requires before it leaves. Both stop the idle timer first.
        imageView_back.setOnClickListener(view -> {
            stopHandler();
            can_go_back = true;
            onBackPressed();
        });

        imageView_list.setOnClickListener(view -> {
            stopHandler();
            can_go_back = true;
            onBackPressed();
        });

        imageView_more.setOnClickListener(view -> {
            stopHandler();
            filterDialog.show();
        });

        // The language dialog is built once here and reused each time the filter menu's language
        // row opens it.
        lanBuilder = new AlertDialog.Builder(QuranMushafActivity.activity);
        ViewGroup viewGroup_register_6 = findViewById(android.R.id.content);
        View dialogView_2 = LayoutInflater.from(QuranMushafActivity.activity).inflate(R.layout.dialog_language, viewGroup_register_6, false);
        LinearLayout linear_malay = dialogView_2.findViewById(R.id.linear_malay);
        LinearLayout linear_english = dialogView_2.findViewById(R.id.linear_english);
        LinearLayout linear_indonesia = dialogView_2.findViewById(R.id.linear_indonesia);
        LinearLayout linear_tamil = dialogView_2.findViewById(R.id.linear_tamil);
        LinearLayout linear_chinese = dialogView_2.findViewById(R.id.linear_chinese);

        TextView textView4 = dialogView_2.findViewById(R.id.textView4);
        Typeface fonts2_1 = Typeface.createFromAsset(getAssets(), "Avenir-Black-03.ttf");
        textView4.setTypeface(fonts2_1);

        TextView textView3 = dialogView_2.findViewById(R.id.textView3);
        Typeface fonts3_1 = Typeface.createFromAsset(getAssets(), "Avenir-Medium-09.ttf");
        textView3.setTypeface(fonts3_1);

        TextView textView5 = dialogView_2.findViewById(R.id.textView5);
        Typeface fonts5_1 = Typeface.createFromAsset(getAssets(), "Avenir-Medium-09.ttf");
        textView5.setTypeface(fonts5_1);

        TextView textView6 = dialogView_2.findViewById(R.id.textView6);
        Typeface fonts6_1 = Typeface.createFromAsset(getAssets(), "Avenir-Medium-09.ttf");
        textView6.setTypeface(fonts6_1);

        TextView textView7 = dialogView_2.findViewById(R.id.textView7);
        Typeface fonts7_1 = Typeface.createFromAsset(getAssets(), "Avenir-Medium-09.ttf");
        textView7.setTypeface(fonts7_1);

        TextView textView8 = dialogView_2.findViewById(R.id.textView8);
        Typeface fonts8_1 = Typeface.createFromAsset(getAssets(), "Avenir-Medium-09.ttf");
        textView8.setTypeface(fonts8_1);

        lanBuilder.setView(dialogView_2);
        lanDialog = lanBuilder.create();
        lanDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        LinearLayout linear_select_5 = dialogView_2.findViewById(R.id.linear_select_5);
        LinearLayout linear_select_4 = dialogView_2.findViewById(R.id.linear_select_4);
        LinearLayout linear_select_3 = dialogView_2.findViewById(R.id.linear_select_3);
        LinearLayout linear_select_2 = dialogView_2.findViewById(R.id.linear_select_2);
        LinearLayout linear_select_1 = dialogView_2.findViewById(R.id.linear_select_1);

        // The five language rows differ only in code and label. Each stores the choice, marks
        // status_click_language so the page keeps its highlight, sets click to "no" so the title
        // can be relabelled, and then requests the current page again in the new language.
        linear_malay.setOnClickListener(view -> {
            status_click_language = "yes";
            PreferenceManagerTranslation sessionTranslation = new PreferenceManagerTranslation(getApplicationContext());
            SurahFragment.sub_lan = "ms";
            sessionTranslation.createLoginSession("0", "Malay Language", "ms");

            status_scroll = false;

            click = "no";
            getSurahTranslationclick(String.valueOf(pages_numbers));

            lanDialog.dismiss();
        });

        linear_english.setOnClickListener(view -> {
            status_click_language = "yes";
            PreferenceManagerTranslation sessionTranslation = new PreferenceManagerTranslation(getApplicationContext());
            SurahFragment.sub_lan = "en";
            sessionTranslation.createLoginSession("0", "English Language", "en");
            status_scroll = false;

            click = "no";
            getSurahTranslationclick(String.valueOf(pages_numbers));

            lanDialog.dismiss();
        });

        linear_tamil.setOnClickListener(view -> {
            status_click_language = "yes";
            PreferenceManagerTranslation sessionTranslation = new PreferenceManagerTranslation(getApplicationContext());
            SurahFragment.sub_lan = "ta";
            sessionTranslation.createLoginSession("0", "Tamil Language", "ta");

            status_scroll = false;

            click = "no";
            getSurahTranslationclick(String.valueOf(pages_numbers));

            lanDialog.dismiss();
        });

        linear_indonesia.setOnClickListener(view -> {
            status_click_language = "yes";
            PreferenceManagerTranslation sessionTranslation = new PreferenceManagerTranslation(getApplicationContext());
            SurahFragment.sub_lan = "id";
            sessionTranslation.createLoginSession("0", "Indonesian Language", "id");
            status_scroll = false;
            click = "no";
            getSurahTranslationclick(String.valueOf(pages_numbers));

            lanDialog.dismiss();
        });

        linear_chinese.setOnClickListener(view -> {
            status_click_language = "yes";
            PreferenceManagerTranslation sessionTranslation = new PreferenceManagerTranslation(getApplicationContext());
            SurahFragment.sub_lan = "zh";
            sessionTranslation.createLoginSession("0", "Chinese Language", "zh");

            status_scroll = false;
            click = "no";
            getSurahTranslationclick(String.valueOf(pages_numbers));

            lanDialog.dismiss();
        });

        textView4.setText(R.string.setting_translation_title_en);

        filterBuilder = new AlertDialog.Builder(activity,R.style.dialogFilterSurahsMushaf);
        ViewGroup viewGroup_register_5 = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_filter_surah_mushaf, viewGroup_register_5, false);
        LinearLayout linear_bookmark = dialogView.findViewById(R.id.linear_bookmark);
        LinearLayout linear_notes = dialogView.findViewById(R.id.linear_notes);
        LinearLayout linear_language = dialogView.findViewById(R.id.linear_language);

        linear_language.setOnClickListener(view -> {

            PreferenceManagerTranslation sessionTranslation = new PreferenceManagerTranslation(activity);
            HashMap<String, String> detailsTranslation = sessionTranslation.getUserDetails();
            // Shows the check row that matches the stored code: ms shows select_1, en select_2, id
            // select_3, ta select_4, zh select_5. Any other code leaves the rows as they were the
            // last time.
            String name_translation = detailsTranslation.get("code");
            if(name_translation.equals("ms"))
            {
                linear_select_5.setVisibility(View.GONE);
                linear_select_4.setVisibility(View.GONE);
                linear_select_3.setVisibility(View.GONE);
                linear_select_2.setVisibility(View.GONE);
                linear_select_1.setVisibility(View.VISIBLE);
            }
            if(name_translation.equals("en"))
            {
                linear_select_5.setVisibility(View.GONE);
                linear_select_4.setVisibility(View.GONE);
                linear_select_3.setVisibility(View.GONE);
                linear_select_2.setVisibility(View.VISIBLE);
                linear_select_1.setVisibility(View.GONE);
            }
            if(name_translation.equals("id"))
            {
                linear_select_5.setVisibility(View.GONE);
                linear_select_4.setVisibility(View.GONE);
                linear_select_3.setVisibility(View.VISIBLE);
                linear_select_2.setVisibility(View.GONE);
                linear_select_1.setVisibility(View.GONE);
            }
            if(name_translation.equals("ta"))
            {
                linear_select_5.setVisibility(View.GONE);
                linear_select_4.setVisibility(View.VISIBLE);
                linear_select_3.setVisibility(View.GONE);
                linear_select_2.setVisibility(View.GONE);
                linear_select_1.setVisibility(View.GONE);
            }
            if(name_translation.equals("zh"))
            {
                linear_select_5.setVisibility(View.VISIBLE);
                linear_select_4.setVisibility(View.GONE);
                linear_select_3.setVisibility(View.GONE);
                linear_select_2.setVisibility(View.GONE);
                linear_select_1.setVisibility(View.GONE);
            }

            // The filter dialog is closed before the language dialog opens, so only one of them is
            // on screen.
            filterDialog.dismiss();

            lanDialog.show();
        });

        // Opens the notes list. It stops the idle timer, brings the header back with a panel
        // height of 320 and the footer visible, and builds a new dialog every time.
        linear_notes.setOnClickListener(view -> {

            filterDialog.dismiss();

            stopHandler();
            status_hide_header = false;

            linearjuz.setVisibility(View.INVISIBLE);
            linear_background2.setVisibility(View.VISIBLE);
            linear_seekbar.setVisibility(View.INVISIBLE);
            linear_main_two.setPanelHeight(320);
            linear_footer.setVisibility(View.VISIBLE);
            linear_background3.setBackgroundColor(activity.getColor(R.color.zxing_transparent));

            // The dialog is stored in the static bookmarkDialog, which the header-hiding runnable
            // from triggerCount checks.
            bookmarkBuilder = new AlertDialog.Builder(QuranMushafActivity.activity,R.style.DialogNoti);
            ViewGroup viewGroup_register = findViewById(android.R.id.content);
            View dialogView_bookmarks = LayoutInflater.from(QuranMushafActivity.activity).inflate(R.layout.dialog_bookmark_list, viewGroup_register, false);
            dialogView_bookmarks.setVisibility(View.VISIBLE);
            bookmarkBuilder.setView(dialogView_bookmarks);
            bookmarkDialog = bookmarkBuilder.create();
            bookmarkDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            bookmarkDialog.show();

            LinearLayout linear_box_playlist = dialogView_bookmarks.findViewById(R.id.linear_box_playlist);
            PreferenceManagerTheme sessionTheme = new PreferenceManagerTheme(QuranMushafActivity.activity);
            HashMap<String, String> detailsTheme = sessionTheme.getUserDetails();
            String name_theme_2 = detailsTheme.get("key");
            // A missing key or keys 1 to 6 give the standard list background, key 8 gives the
            // yellow one, and any other key keeps the layout's default.
            if(name_theme_2 == null)
            {
                linear_box_playlist.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_linear_surah_fragment));
            }
            else {
                if (name_theme_2.equals("1")) {
                    linear_box_playlist.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_linear_surah_fragment));
                } if (name_theme_2.equals("2")) {
                    linear_box_playlist.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_linear_surah_fragment));
                } if (name_theme_2.equals("3")) {
                    linear_box_playlist.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_linear_surah_fragment));
                } if (name_theme_2.equals("4")) {
                    linear_box_playlist.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_linear_surah_fragment));
                } if (name_theme_2.equals("5")) {
                    linear_box_playlist.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_linear_surah_fragment));
                } if (name_theme_2.equals("6")) {
                    linear_box_playlist.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_linear_surah_fragment));
                } if (name_theme_2.equals("8")) {
                    linear_box_playlist.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_linear_surah_fragment_yellow));
                }
            }

            TextView textView_title_bookmark = dialogView_bookmarks.findViewById(R.id.textView_title_font);
            PreferenceLanguage sessionLanguage_notes = new PreferenceLanguage(QuranMushafActivity.activity);

            textView_title_bookmark.setText("Note List");

            PorterShapeImageView images_bookmark = dialogView_bookmarks.findViewById(R.id.images);
            PreferenceManagerTheme sessionTheme_2 = new PreferenceManagerTheme(QuranMushafActivity.activity);
            HashMap<String, String> detailsTheme_2 = sessionTheme_2.getUserDetails();
            String name_theme = detailsTheme_2.get("key");
            // The header image uses bg_theme_1 to bg_theme_6 for keys 1 to 6. A missing key falls
            // back to theme 1, and any other key keeps the layout's default.
            if(name_theme == null)
            {
                images_bookmark.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_theme_1));
            }
            else {
                if (name_theme.equals("1")) {
                    images_bookmark.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_theme_1));
                } if (name_theme.equals("2")) {
                    images_bookmark.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_theme_2));
                } if (name_theme.equals("3")) {
                    images_bookmark.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_theme_3));
                } if (name_theme.equals("4")) {
                    images_bookmark.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_theme_4));
                } if (name_theme.equals("5")) {
                    images_bookmark.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_theme_5));
                } if (name_theme.equals("6")) {
                    images_bookmark.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_theme_6));
                }
            }

            ImageView imageView_back_bookmark = dialogView_bookmarks.findViewById(R.id.imageView_back);
            imageView_back_bookmark.setOnClickListener(view1 -> {
                bookmarkDialog.dismiss();
            });

            SearchView sv_bookmark = dialogView_bookmarks.findViewById(R.id.sv);
            SearchManager searchManager = (SearchManager) QuranMushafActivity.this.getSystemService(Context.SEARCH_SERVICE);

            sv_bookmark.setSearchableInfo(searchManager.getSearchableInfo(QuranMushafActivity.this.getComponentName()));
            sv_bookmark.setMaxWidth(Integer.MAX_VALUE);

            // Filters the list on each keystroke and on submit. Returning false lets the
            // SearchView also apply its own handling.
            sv_bookmark.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // this is your adapter that will be filtered

                    bookmarkAdapter.getFilter().filter(query);

                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    bookmarkAdapter.getFilter().filter(newText);
                    return false;
                }
            });

            RecyclerView rv = dialogView_bookmarks.findViewById(R.id.rv);
            bookmarkClassList = new ArrayList<>();

            // A tapped note first stops any playback. It then requests that surah's verses
            // (recitation 1, language ms) to find the page that holds the noted verse.
            bookmarkAdapter = new BookmarkAdapter(rv, bookmarkClassList, activity, jobByMonthClass -> {

                status_play_surah = "0";
                status_scroll = false;

                verseNumber = -2;
                count_global = -1;
                count_surah_read = -1;

                // Standard stop sequence, also used by the other controls: stop the player, cancel
                // the progress timer, and drop any pending page-sync check.
                if(exoPlayer!=null)
                {
                    exoPlayer.stop();
                }

                if(timer!=null)
                {
                    timer.cancel();
                }

                if(handler_scroll!=null)
                {
                    handler_scroll.removeMessages(0);
                }

                status_scroll = false;
                Drawable drawable = activity.getResources().getDrawable(R.drawable.icon_small_play);
                imageView_play_footer.setImageDrawable(drawable);

                JSONObject jsonBody3 = new JSONObject();
                String URL_verses_3 = Url.url_pelsavik_app + "quran/surahs/verses/format_for_apps?quranRecitationId=1&surahNumber="+jobByMonthClass.getSurah_id()+"&languageCode=ms";
                JsonObjectRequest jsonObjectRequest3 = new JsonObjectRequest(Request.Method.GET, URL_verses_3, jsonBody3,

                        response -> {
                            try {
                                JSONArray array_verses = new JSONArray(response.getString("hydra:member"));

                                for (int i = 0; i < array_verses.length(); i++) {
                                    JSONObject obj_data_3 = array_verses.getJSONObject(i);
                                    String verse_number = obj_data_3.getString("verseNumber");

                                    // Verse numbers are compared as strings. A match with
                                    // mushafV1Page 42 sets the page to 42, scrolls to position 41,
                                    // requests page 42, updates SurahFragment's page fields and
                                    // closes the list.
                                    if(verse_number.equals(jobByMonthClass.getVerseNumber()))
                                    {
                                        pages_numbers = obj_data_3.getInt("mushafV1Page");

                                        click = "no";

                                        loadingDialog.show();

                                        viewPagerRV.scrollToPosition(pages_numbers -1);

                                        getSurahTranslationV3(String.valueOf(pages_numbers));

                                        status_scroll = false;
                                        loadPageNumber();

                                        bookmarkDialog.dismiss();

                                        break;
                                    }

                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        },
                        error -> {}) {
                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("Content-Type", "application/json");
                        return super.getHeaders();
                    }
                };

                // the policy is built but never set on the request
                int socketTimeout = 0;
                RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, -1,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
                RequestQueue requestQueue3 = ShareClass.getRequestQueue(activity);
                requestQueue3.add(jsonObjectRequest3);

            });
            rv.setLayoutManager(new LinearLayoutManager(QuranMushafActivity.activity, RecyclerView.VERTICAL, false));
            rv.setAdapter(bookmarkAdapter);

            LinearLayout linear_no_bookmark = dialogView_bookmarks.findViewById(R.id.linear_no_bookmark);
            TextView textView_no_bookmark = dialogView_bookmarks.findViewById(R.id.textView_no_bookmark);

            // A null or empty notes array shows the "Empty List" placeholder instead of items.
            if(SurahFragment.array_notes == null)
            {
                linear_no_bookmark.setVisibility(View.VISIBLE);

                textView_no_bookmark.setText("Empty List");
            }
            else
            {
                if(SurahFragment.array_notes.length() == 0)
                {
                    linear_no_bookmark.setVisibility(View.VISIBLE);
                    textView_no_bookmark.setText("Empty List");
                }
                else
                {
                    try
                    {
                        if(SurahFragment.array_notes.length() != 0)
                        {
                            linear_no_bookmark.setVisibility(View.GONE);

                            for(int i=0;i<SurahFragment.array_notes.length();i++)
                            {
                                JSONObject obj_bookmarks = SurahFragment.array_notes.getJSONObject(i);
                                String versekey = obj_bookmarks.getString("verseKey");
                                String surah_id="";
                                String verse_number_before="";
                                // Splits the verse key at its first ':', so "2:255" gives surah
                                // "2" and verse "255".
                                for(int j=0;j<versekey.length();j++)
                                {
                                    if (versekey.charAt(j)==':')
                                    {
                                        surah_id = versekey.substring(0,j).replace(":","");
                                        verse_number_before = versekey.substring(j,versekey.length()).replace(":","");
                                        break;
                                    }
                                }
                                // The surah's names are read at index surah - 1 of
                                // array_all_surah, so surah "2" is read from index 1.
                                int surah_id_14 =Integer.parseInt(surah_id);
                                String verse_number = verse_number_before;

                                BookmarkClass bookmarkClass = null;
                                bookmarkClass = new BookmarkClass(String.valueOf(i+1), surah_id, array_all_surah.getJSONObject(surah_id_14-1).getString("name"), verse_number, verse_number, array_all_surah.getJSONObject(surah_id_14-1).getString("arabicName"), obj_bookmarks.getString("text"));

                                bookmarkClassList.add(bookmarkClass);
                            }

                            bookmarkAdapter.notifyDataSetChanged();
                        }
                        else
                        {
                            linear_no_bookmark.setVisibility(View.VISIBLE);
                            textView_no_bookmark.setText("Empty List");
                        }

                    } catch (JSONException e) { e.printStackTrace(); }
                }
            }
        });

        // Opens the bookmark list. It works like the notes list, but entries come from the
        // "verseKeys" strings in SurahFragment.obj_bookmark, the title follows the UI language,
        // and each entry's text is empty.
        linear_bookmark.setOnClickListener(view -> {

            filterDialog.dismiss();

            stopHandler();
            status_hide_header = false;

            linearjuz.setVisibility(View.INVISIBLE);
            linear_background2.setVisibility(View.VISIBLE);
            linear_seekbar.setVisibility(View.INVISIBLE);
            linear_main_two.setPanelHeight(320);
            linear_footer.setVisibility(View.VISIBLE);
            linear_background3.setBackgroundColor(activity.getColor(R.color.zxing_transparent));

            bookmarkBuilder = new AlertDialog.Builder(QuranMushafActivity.activity,R.style.DialogNoti);
            ViewGroup viewGroup_register = findViewById(android.R.id.content);
            View dialogView_bookmarks = LayoutInflater.from(QuranMushafActivity.activity).inflate(R.layout.dialog_bookmark_list, viewGroup_register, false);
            dialogView_bookmarks.setVisibility(View.VISIBLE);
            bookmarkBuilder.setView(dialogView_bookmarks);
            bookmarkDialog = bookmarkBuilder.create();
            bookmarkDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            bookmarkDialog.show();

            LinearLayout linear_box_playlist = dialogView_bookmarks.findViewById(R.id.linear_box_playlist);
            PreferenceManagerTheme sessionTheme = new PreferenceManagerTheme(QuranMushafActivity.activity);
            HashMap<String, String> detailsTheme = sessionTheme.getUserDetails();
            String name_theme_2 = detailsTheme.get("key");
            if(name_theme_2 == null)
            {
                linear_box_playlist.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_linear_surah_fragment));
            }
            else {
                if (name_theme_2.equals("1")) {
                    linear_box_playlist.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_linear_surah_fragment));
                } if (name_theme_2.equals("2")) {
                    linear_box_playlist.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_linear_surah_fragment));
                } if (name_theme_2.equals("3")) {
                    linear_box_playlist.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_linear_surah_fragment));
                } if (name_theme_2.equals("4")) {
                    linear_box_playlist.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_linear_surah_fragment));
                } if (name_theme_2.equals("5")) {
                    linear_box_playlist.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_linear_surah_fragment));
                } if (name_theme_2.equals("6")) {
                    linear_box_playlist.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_linear_surah_fragment));
                } if (name_theme_2.equals("8")) {
                    linear_box_playlist.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_linear_surah_fragment_yellow));
                }
            }

            TextView textView_title_bookmark = dialogView_bookmarks.findViewById(R.id.textView_title_font);
            PreferenceLanguage sessionLanguage_notes = new PreferenceLanguage(QuranMushafActivity.activity);
            // Title text chosen by the stored UI language, one branch per code.
            if(sessionLanguage_notes.getUserDetails().get("KEY_LANGUAGE").equals("ms"))
            {
                textView_title_bookmark.setText("Senarai Penanda");
            }
            if(sessionLanguage_notes.getUserDetails().get("KEY_LANGUAGE").equals("en"))
            {
                textView_title_bookmark.setText("Bookmark List");
            }
            if(sessionLanguage_notes.getUserDetails().get("KEY_LANGUAGE").equals("ar"))
            {
                textView_title_bookmark.setText("قائمة الإشارات المرجعية");
            }
            if(sessionLanguage_notes.getUserDetails().get("KEY_LANGUAGE").equals("id"))
            {
                textView_title_bookmark.setText("Daftar Bookmark");
            }
            if(sessionLanguage_notes.getUserDetails().get("KEY_LANGUAGE").equals("ta"))
            {
                textView_title_bookmark.setText("புக்மார்க் பட்டியல்");
            }
            if(sessionLanguage_notes.getUserDetails().get("KEY_LANGUAGE").equals("tk"))
            {
                textView_title_bookmark.setText("Yer imi listesi");
            }
            if(sessionLanguage_notes.getUserDetails().get("KEY_LANGUAGE").equals("zh"))
            {
                textView_title_bookmark.setText("书签清单");
            }

            PorterShapeImageView images_bookmark = dialogView_bookmarks.findViewById(R.id.images);
            PreferenceManagerTheme sessionTheme_2 = new PreferenceManagerTheme(QuranMushafActivity.activity);
            HashMap<String, String> detailsTheme_2 = sessionTheme_2.getUserDetails();
            String name_theme = detailsTheme_2.get("key");
            if(name_theme == null)
            {
                images_bookmark.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_theme_1));
            }
            else {
                if (name_theme.equals("1")) {
                    images_bookmark.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_theme_1));
                } if (name_theme.equals("2")) {
                    images_bookmark.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_theme_2));
                } if (name_theme.equals("3")) {
                    images_bookmark.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_theme_3));
                } if (name_theme.equals("4")) {
                    images_bookmark.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_theme_4));
                } if (name_theme.equals("5")) {
                    images_bookmark.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_theme_5));
                } if (name_theme.equals("6")) {
                    images_bookmark.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_theme_6));
                }
            }

            ImageView imageView_back_bookmark = dialogView_bookmarks.findViewById(R.id.imageView_back);
            imageView_back_bookmark.setOnClickListener(view1 -> {
                bookmarkDialog.dismiss();
            });

            SearchView sv_bookmark = dialogView_bookmarks.findViewById(R.id.sv);
            SearchManager searchManager = (SearchManager) QuranMushafActivity.this.getSystemService(Context.SEARCH_SERVICE);

            sv_bookmark.setSearchableInfo(searchManager.getSearchableInfo(QuranMushafActivity.this.getComponentName()));
            sv_bookmark.setMaxWidth(Integer.MAX_VALUE);

            sv_bookmark.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // this is your adapter that will be filtered

                    bookmarkAdapter.getFilter().filter(query);

                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    bookmarkAdapter.getFilter().filter(newText);
                    return false;
                }
            });

            RecyclerView rv = dialogView_bookmarks.findViewById(R.id.rv);
            bookmarkClassList = new ArrayList<>();

            // Works like a tapped note, except that it first restarts the idle timer, so the
            // header can hide again after ten seconds.
            bookmarkAdapter = new BookmarkAdapter(rv, bookmarkClassList, activity, jobByMonthClass -> {

                startHandler();

                status_play_surah = "0";
                status_scroll = false;
                status_play_surah = "0";

                verseNumber = -2;
                count_global = -1;
                count_surah_read = -1;

                if(exoPlayer!=null)
                {
                    exoPlayer.stop();
                }

                if(timer!=null)
                {
                    timer.cancel();
                }

                if(handler_scroll!=null)
                {
                    handler_scroll.removeMessages(0);
                }

                status_scroll = false;
                Drawable drawable = activity.getResources().getDrawable(R.drawable.icon_small_play);
                imageView_play_footer.setImageDrawable(drawable);

                JSONObject jsonBody3 = new JSONObject();
                String URL_verses_3 = Url.url_pelsavik_app + "quran/surahs/verses/format_for_apps?quranRecitationId=1&surahNumber="+jobByMonthClass.getSurah_id()+"&languageCode=ms";
                JsonObjectRequest jsonObjectRequest3 = new JsonObjectRequest(Request.Method.GET, URL_verses_3, jsonBody3,

                        response -> {
                            try {
                                JSONArray array_verses = new JSONArray(response.getString("hydra:member"));

                                for (int i = 0; i < array_verses.length(); i++) {
                                    JSONObject obj_data_3 = array_verses.getJSONObject(i);
                                    String verse_number = obj_data_3.getString("verseNumber");

                                    if(verse_number.equals(jobByMonthClass.getVerseNumber()))
                                    {
                                        pages_numbers = obj_data_3.getInt("mushafV1Page");

                                        click = "no";

                                        loadingDialog.show();

                                        viewPagerRV.scrollToPosition(pages_numbers -1);

                                        getSurahTranslationV3(String.valueOf(pages_numbers));

                                        status_scroll = false;
                                        loadPageNumber();

                                        bookmarkDialog.dismiss();

                                        break;
                                    }

                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        },
                        error -> {}) {
                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("Content-Type", "application/json");
                        return super.getHeaders();
                    }
                };

                // the policy is built but never set on the request
                int socketTimeout = 0;
                RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, -1,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
                RequestQueue requestQueue3 = ShareClass.getRequestQueue(activity);
                requestQueue3.add(jsonObjectRequest3);

            });
            rv.setLayoutManager(new LinearLayoutManager(QuranMushafActivity.activity, RecyclerView.VERTICAL, false));
            rv.setAdapter(bookmarkAdapter);

            LinearLayout linear_no_bookmark = dialogView_bookmarks.findViewById(R.id.linear_no_bookmark);
            TextView textView_no_bookmark = dialogView_bookmarks.findViewById(R.id.textView_no_bookmark);

            // The empty state is shown when there is no bookmark object or when it has no
            // "verseKeys" field.
            if(SurahFragment.obj_bookmark == null || !SurahFragment.obj_bookmark.has("verseKeys"))
            {
                linear_no_bookmark.setVisibility(View.VISIBLE);

                if(sessionLanguage_notes.getUserDetails().get("KEY_LANGUAGE") == null) {
                    textView_no_bookmark.setText("No bookmarks found");
                }
                if(sessionLanguage_notes.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                    textView_no_bookmark.setText("Penanda tidak dijumpai");
                }
                if(sessionLanguage_notes.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                    textView_no_bookmark.setText("No bookmarks found");
                }
                if(sessionLanguage_notes.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                    textView_no_bookmark.setText("لم يتم العثور على إشارات مرجعية");
                }
                if(sessionLanguage_notes.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                    textView_no_bookmark.setText("Tidak ada bookmark yang ditemukan");
                }
                if(sessionLanguage_notes.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                    textView_no_bookmark.setText("புக்மார்க்குகள் எதுவும் கிடைக்கவில்லை");
                }
                if(sessionLanguage_notes.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                    textView_no_bookmark.setText("Yer işareti bulunamadı");
                }
                if(sessionLanguage_notes.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                    textView_no_bookmark.setText("找不到书签");
                }

            }
            else
            {
                try
                {
                    // verseKeys is stored as a JSON array inside a string, so it is parsed before
                    // use.
                    JSONArray array_notes = new JSONArray(SurahFragment.obj_bookmark.getString("verseKeys"));

                    if(array_notes.length() == 0)
                    {
                        linear_no_bookmark.setVisibility(View.VISIBLE);
                        if(sessionLanguage_notes.getUserDetails().get("KEY_LANGUAGE") == null) {
                            textView_no_bookmark.setText("No bookmarks found");
                        }
                        if(sessionLanguage_notes.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                            textView_no_bookmark.setText("Penanda tidak dijumpai");
                        }
                        if(sessionLanguage_notes.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                            textView_no_bookmark.setText("No bookmarks found");
                        }
                        if(sessionLanguage_notes.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                            textView_no_bookmark.setText("لم يتم العثور على إشارات مرجعية");
                        }
                        if(sessionLanguage_notes.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                            textView_no_bookmark.setText("Tidak ada bookmark yang ditemukan");
                        }
                        if(sessionLanguage_notes.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                            textView_no_bookmark.setText("புக்மார்க்குகள் எதுவும் கிடைக்கவில்லை");
                        }
                        if(sessionLanguage_notes.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                            textView_no_bookmark.setText("Yer işareti bulunamadı");
                        }
                        if(sessionLanguage_notes.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                            textView_no_bookmark.setText("找不到书签");
                        }
                    }
                    else
                    {
                        linear_no_bookmark.setVisibility(View.GONE);

                        for(int i=0;i<array_notes.length();i++)
                        {
                            String versekey = array_notes.getString(i);

                            String surah_id="";
                            String verse_number_before="";
                            for(int j=0;j<versekey.length();j++)
                            {
                                if (versekey.charAt(j)==':')
                                {
                                    surah_id = versekey.substring(0,j).replace(":","");
                                    verse_number_before = versekey.substring(j,versekey.length()).replace(":","");
                                    break;
                                }
                            }
                            int surah_id_14 =Integer.parseInt(surah_id);
                            String verse_number = verse_number_before;

                            BookmarkClass bookmarkClass = null;
                            bookmarkClass = new BookmarkClass(String.valueOf(i+1), surah_id, array_all_surah.getJSONObject(surah_id_14-1).getString("name"), verse_number, verse_number, array_all_surah.getJSONObject(surah_id_14-1).getString("arabicName"), "");

                            bookmarkClassList.add(bookmarkClass);
                        }

                        bookmarkAdapter.notifyDataSetChanged();
                    }

                } catch (JSONException e) { e.printStackTrace(); }
            }
        });

        filterBuilder.setView(dialogView);
        filterDialog = filterBuilder.create();
        filterDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        filterDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });

        // The surah search dialog is built once and reused. Its list becomes the static rv that
        // getAllSurahV2 fills.
        surahBuilder = new AlertDialog.Builder(activity,R.style.DialogNoti);
        ViewGroup viewGroup_register = findViewById(android.R.id.content);
        View dialogView_surah = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialog_search_surah_mushaf, viewGroup_register, false);
        dialogView_surah.setVisibility(View.VISIBLE);
        surahBuilder.setView(dialogView_surah);
        surahDialog = surahBuilder.create();
        surahDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        rv = dialogView_surah.findViewById(R.id.rv);

        images = dialogView_surah.findViewById(R.id.images);
        textView_title_font = dialogView_surah.findViewById(R.id.textView_title_font);
        ImageView imageView_back_surah = dialogView_surah.findViewById(R.id.imageView_back);

        sv = dialogView_surah.findViewById(R.id.sv);

        // Switches status_theme between "1" and "2", redraws every page so the adapter can apply
        // it, and swaps the theme icon.
        imageView_theme.setOnClickListener(view -> {

            if(status_theme.equals("1"))
            {
                status_theme = "2";
                status_scroll = false;
                mAdapterMushaf.notifyDataSetChanged();
                imageView_theme.setImageDrawable(getResources().getDrawable(R.drawable.icon_mushaf_theme_white));
            }
            else if(status_theme.equals("2"))
            {
                status_theme = "1";
                status_scroll = false;
                mAdapterMushaf.notifyDataSetChanged();
                imageView_theme.setImageDrawable(getResources().getDrawable(R.drawable.icon_mushaf_theme));
            }

        });

        // setMin exists only from API 26, so on older devices the bar's minimum stays at the
        // platform default. The maximum of 604 matches the page count used throughout this class.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            seekBar.setMin(1);
        }
        seekBar.setMax(604);
        seekBar.setProgress(pages_numbers);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                positions = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // Releasing the thumb jumps to that page. Progress 300 gives position 299, a request
            // for page 300 and updated SurahFragment page fields. During playback,
            // startScrollFunction then brings the view back to the page being recited after five
            // seconds.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                status_scroll = false;
                pages_numbers = seekBar.getProgress();
                click = "no";

                loadingDialog.show();

                viewPagerRV.scrollToPosition(pages_numbers -1);

                getSurahTranslationV3(String.valueOf(pages_numbers));
                status_scroll = false;
                loadPageNumber();

                startScrollFunction();
            }
        });

        // The surah title, dropdown and meaning label all open the surah dialog. They also stop
        // the idle timer so the header stays visible.
        textView_surah.setOnClickListener(view -> {
            stopHandler();
            surahDialog.show();

            linear_background2.setVisibility(View.VISIBLE);
            linearjuz.setVisibility(View.INVISIBLE);
        });

        imageView_dropdown.setOnClickListener(view -> {
            stopHandler();
            surahDialog.show();

            linear_background2.setVisibility(View.VISIBLE);
            linearjuz.setVisibility(View.INVISIBLE);
        });

        textView_surah_meaning.setOnClickListener(view -> {
            stopHandler();
            surahDialog.show();

            linear_background2.setVisibility(View.VISIBLE);
            linearjuz.setVisibility(View.INVISIBLE);
        });

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);

        sv.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        sv.setMaxWidth(Integer.MAX_VALUE);

        // Filters the surah list on each keystroke and on submit.
        sv.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // this is your adapter that will be filtered

                mAdapter.getFilter().filter(query);

                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                mAdapter.getFilter().filter(newText);
                return false;
            }
        });

        // getAllSurahV2 fills array_all_surah asynchronously. The loadTitleSurahRotate call right
        // after it works with whatever the static list already holds: nothing on a cold start, the
        // previous list after recreation.
        getAllSurahV2();

        loadTitleSurahRotate();

        reciterBuilder = new AlertDialog.Builder(this,R.style.dialogReciterPlayer);
        ViewGroup viewGroup2 = findViewById(android.R.id.content);
        View dialogView2 = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialog_receiter, viewGroup2, false);
        TextView textView_title = dialogView2.findViewById(R.id.textView_title);
        Typeface fonts = Typeface.createFromAsset(getAssets(),"Avenir-Roman-12.ttf");
        textView_title.setTypeface(fonts);
        rv_reciter = dialogView2.findViewById(R.id.rv_reciter_list);
        PreferenceLanguage sessionLanguage = new PreferenceLanguage(getApplicationContext());
        // Dialog title chosen by the UI language, one branch per code.
        if(sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms"))
        {
            textView_title.setText(R.string.al_quran_select_reciter_ms);
        }
        if(sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en"))
        {
            textView_title.setText(R.string.al_quran_select_reciter_en);
        }
        if(sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar"))
        {
            textView_title.setText(R.string.al_quran_select_reciter_ar);
        }
        if(sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id"))
        {
            textView_title.setText(R.string.al_quran_select_reciter_id);
        }
        if(sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta"))
        {
            textView_title.setText(R.string.al_quran_select_reciter_ta);
        }
        if(sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk"))
        {
            textView_title.setText(R.string.al_quran_select_reciter_tk);
        }
        if(sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh"))
        {
            textView_title.setText(R.string.al_quran_select_reciter_zh);
        }

        rv_reciter.setNestedScrollingEnabled(false);

        rv_reciter.setHasFixedSize(false);

        reciterList = new ArrayList<>();

        reciterAdapter = new ReciterAdapter(reciterList, QuranMushafActivity.this, rc -> {

            // Reciters at positions 1 to 6 (getAllReciter numbers them i + 1) can be chosen by
            // anyone; later ones need an "active" membership. Position 7 without membership opens
            // the premium dialog.
            boolean status_global = false;

            if(MainActivityV2.membership_status_global != null) {
                status_global = MainActivityV2.membership_status_global.equals("active") || rc.getPosition() <= 6;
            }
            else
            {
                status_global = rc.getPosition() <= 6;
            }

            if(status_global)
            {
                // The choice is saved in preferences and copied into AlquranFragment's and
                // SurahFragment's statics and into this class's fields. Any playback is then
                // stopped and the pages redrawn, so the next start uses the new reciter id.
                sessionReciter.createLoginSession(rc.getId(), rc.getName(), rc.getImage_url());
                reciterAdapter.notifyDataSetChanged();
                AlquranFragment.receiter_id = rc.getId();
                AlquranFragment.textView_receiter_name.setText(rc.getName());
                AlquranFragment.receiter_name = rc.getName();
                Picasso.get().load(rc.getImage_url()).into(AlquranFragment.profile_image);

                SurahFragment.reciter_id = rc.getId();
                SurahFragment.reciterAdapter.notifyDataSetChanged();

                receiter_id = rc.getId();
                receiter_name = rc.getName();
                image_profile_receiter = rc.getImage_url();
                textView_footer_reciter.setText(receiter_name);
                textView_reciter.setText(receiter_name);
                sessionReciter.createLoginSession(rc.getId(), rc.getName(), rc.getImage_url());
                Picasso.get().load(image_profile_receiter).into(reciter_image);
                Picasso.get().load(image_profile_receiter).into(imageView_profile);

                reciterDialog.dismiss();

                status_scroll = false;
                status_play_surah = "0";

                verseNumber = -2;
                count_global = -1;
                count_surah_read = -1;

                if(exoPlayer!=null)
                {
                    exoPlayer.stop();
                }

                if(timer!=null)
                {
                    timer.cancel();
                }

                if(handler_scroll!=null)
                {
                    handler_scroll.removeMessages(0);
                }

                status_scroll = false;
                mAdapterMushaf.notifyDataSetChanged();

                viewPagerRV.scrollToPosition(pages_numbers -1);

                Drawable drawable = activity.getResources().getDrawable(R.drawable.icon_small_play);
                imageView_play_footer.setImageDrawable(drawable);
            }
            else
            {
                showDialogPremium();
            }

        });

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(QuranMushafActivity.this,
                LinearLayoutManager.HORIZONTAL, false);
        rv_reciter.setLayoutManager(mLayoutManager);
        rv_reciter.setAdapter(reciterAdapter);

        reciterBuilder.setView(dialogView2);
        reciterDialog = reciterBuilder.create();
        reciterDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Fills reciterList asynchronously. Its response also dismisses the loading dialog shown
        // further down.
        getAllReciter();

        reciter_image.setOnClickListener(view -> reciterDialog.show());
        textView_reciter.setOnClickListener(view -> reciterDialog.show());

        // Restores the reciter saved in preferences, if any, so later audio requests use its id.
        HashMap<String, String> detailsReciter = sessionReciter.getUserDetails();
        String id_global_reciter = detailsReciter.get("key");

        if(id_global_reciter != null)
        {
            SurahFragment.reciter_id = detailsReciter.get("key");
            receiter_id = detailsReciter.get("key");
            receiter_name = detailsReciter.get("name");
            image_profile_receiter = detailsReciter.get("image");
            textView_footer_reciter.setText(receiter_name);
            Picasso.get().load(image_profile_receiter).into(reciter_image);

        }

        loadingDialog.show();

        // all 604 page images must already be stored locally, otherwise they are offered for download
        for(int i=1;i<=604;i++)
        {
            // Checks p1.png, p2.png and so on in turn. If p1 to p199 exist and p200 is missing,
            // the loop stops at 200 in remote mode. If all 604 exist, storage mode is used with
            // total_download_images at 604.
            total_download_images = i;
            File y = new File(Environment.getExternalStorageDirectory() + "/Android/data/" + activity.getPackageName() + "/Files" + File.separator + "p"+i+".png");

            if (!y.exists()) {
                loadingDialog.dismiss();
                // The first missing file in this run offers the download. Later runs load remote
                // pages directly.
                if(is_new.equals("no"))
                {
                    is_new = "yes";
                    displayDialogutDownload();
                }
                else
                {
                    loadImagesfromstorage = "no";
                    getSurahTranslationV2(String.valueOf(pages_numbers),null,null,null);
                }

                break;
            }
            else {
                if(i == 604)
                {
                    loadImagesfromstorage = "yes";
                    getSurahTranslationV2(String.valueOf(pages_numbers),null,null,null);
                }
            }
        }

        // Stops playback completely. The pages are redrawn, which clears the recitation highlight,
        // and the play icon returns.
        imageView_stop_footer.setOnClickListener(view -> {
            status_scroll = false;
            status_play_surah = "0";

            verseNumber = -2;
            count_global = -1;
            count_surah_read = -1;

            if(exoPlayer!=null)
            {
                exoPlayer.stop();
            }

            if(timer!=null)
            {
                timer.cancel();
            }

            if(handler_scroll!=null)
            {
                handler_scroll.removeMessages(0);
            }

            status_scroll = false;
            if(mAdapterMushaf!=null)
            {
                mAdapterMushaf.notifyDataSetChanged();
            }

            Drawable drawable = activity.getResources().getDrawable(R.drawable.icon_small_play);
            imageView_play_footer.setImageDrawable(drawable);
        });

        imageView_play_footer.setOnClickListener(view -> {

            // Stopped: request the verses and audio for SurahFragment.surah_id with the current
            // reciter. Playing: pause and cancel the timer. Paused: resume. timer.start() runs a
            // fresh full-length countdown, so only count_global carries the position across a
            // pause.
            if(status_play_surah.equals("0"))
            {
                loadingDialog.show();
                playSurahRollTranslationGetDataOnly2(SurahFragment.surah_id,receiter_id);
            }
            else
            {
                if(status_play_surah.equals("1"))
                {

                    status_play_surah = "2";

                    if(timer!=null)
                    {
                        timer.cancel();
                    }

                    exoPlayer.setPlayWhenReady(false);
                    exoPlayer.getPlaybackState();
                    exoPlayer.pause();

                    Drawable drawable = activity.getResources().getDrawable(R.drawable.icon_small_play);
                    imageView_play_footer.setImageDrawable(drawable);
                }
                else if(status_play_surah.equals("2"))
                {
                    status_play_surah = "1";

                    exoPlayer.setPlayWhenReady(true);
                    exoPlayer.getPlaybackState();

                    if(timer!=null)
                    {
                        timer.start();
                    }

                    Drawable drawable = activity.getResources().getDrawable(R.drawable.icon_small_pause);
                    imageView_play_footer.setImageDrawable(drawable);

                    startScrollFunction();
                }
            }
        });

        handler_real = new Handler();
        // After ten idle seconds this hides the header and bottom panel, shows the seek bar and
        // juz row, and paints linear_background3 according to status_theme.
        r_real = new Runnable() {
            public void run() {
                status_hide_header = true;

                linear_background2.setVisibility(View.INVISIBLE);
                linear_seekbar.setVisibility(View.VISIBLE);
                linear_main_two.setPanelHeight(0);

                linearjuz.setVisibility(View.VISIBLE);

                if(status_theme.equals("1"))
                {
                    linear_background3.setBackgroundColor(activity.getColor(R.color.bt_white));
                }
                else if(status_theme.equals("2"))
                {
                    linear_background3.setBackgroundColor(Color.parseColor("#1C1919"));
                }

                handler_real.removeCallbacks(finalizer);

            }
        };
        // First arming of the idle timer. onUserInteraction re-arms it after every touch.
        startHandler();

        // getToken chooses the request identity and then requests the notes list.
        getToken();

    }

    /**
     * reset handler on user interaction.
     */
    @Override
    public void onUserInteraction() {
        // Each touch cancels the pending hide and posts a new one, so the header hides ten seconds
        // after the last touch. Touches at 0 s and 7 s hide it at 17 s.
        super.onUserInteraction();
        stopHandler();//stop first and then start
        startHandler();
    }

    /**
     * Relies on handler_real, which onCreate assigns before any touch can arrive.
     */
    public void stopHandler() {
        handler_real.removeCallbacks(r_real);
    }

    /**
     * Posts the idle hide 10 000 ms ahead on handler_real.
     */
    public void startHandler() {
        handler_real.postDelayed(r_real, 10 * 1000);//for 10 seconds
    }

    /**
     * Binds the bottom panel to one verse object taken from a page's verses array. With either
     * argument null nothing happens. Each call replaces the panel's click listeners, so buttons
     * always act on the verse passed last.
     */
    public static void declareLayoutBottom(final JSONObject objectBottom,final JSONArray verses) {
        if(objectBottom!=null && verses!=null){

            imageView_profile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    linear_main_two.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                    reciterDialog.show();
                }
            });

            // Shows the reciter saved in preferences on the panel and mirrors its id into
            // SurahFragment.
            HashMap<String, String> user = new PreferenceManagerReciter(activity).getUserDetails();
            if (user.get("key") != null) {
                SurahFragment.reciter_id = user.get("key");
                final String reciter_id = user.get("key");
                String reciter_name = user.get("name");
                String reciter_image = user.get("image");

                textView_reciter.setText(reciter_name);
                Picasso.get().load(reciter_image).into(imageView_profile);
            }

            try {
                // find surah
                JSONObject mainObject = new JSONObject(readJSONFromAsset());
                JSONArray jsonArray = mainObject.getJSONArray("pages");
                // Scans mushaf.json for the page named by the verse's mushafPage to find which
                // surah name to show.
                for(int i=0;i<jsonArray.length();i++){
                    JSONObject object = jsonArray.getJSONObject(i);
                    int pageNumber = object.getInt("pageNumber");

                    Boolean status_search_surah = false;
                    if(pageNumber==objectBottom.getInt("mushafPage")){
                        // find surah
                        JSONArray pageSurahs = new JSONArray(object.getString("pageSurahs"));
                        for(int p = 0;p<pageSurahs.length();p++){
                            JSONObject objectPageSurahs = pageSurahs.getJSONObject(p);
                            // In states "0" and "2" the surah is matched by
                            // SurahFragment.surah_id; while playing, by current_surah_id_play. The
                            // first surah on the page with that id supplies the name.
                            if(status_play_surah.equals("0")){

                                if(SurahFragment.surah_id.equals(objectPageSurahs.getString("id"))){
                                    textView_surah_name.setText(objectPageSurahs.getString("name"));
                                    SurahFragment.surah_id = objectPageSurahs.getString("id");
                                    status_search_surah = false; break;
                                }else {
                                    status_search_surah = true;
                                }

                            }else if(status_play_surah.equals("1")){

                                if(current_surah_id_play.equals(objectPageSurahs.getString("id"))){
                                    textView_surah_name.setText(objectPageSurahs.getString("name"));
                                    SurahFragment.surah_id = objectPageSurahs.getString("id");
                                    status_search_surah = false; break;
                                }else {
                                    status_search_surah = true;
                                }

                            }else if(status_play_surah.equals("2")){

                                if(SurahFragment.surah_id.equals(objectPageSurahs.getString("id"))){
                                    textView_surah_name.setText(objectPageSurahs.getString("name"));
                                    SurahFragment.surah_id = objectPageSurahs.getString("id");
                                    status_search_surah = false; break;
                                }else {
                                    status_search_surah = true;
                                }

                            }
                        }

                        // No surah on that page matched, so the name is copied from the footer
                        // label.
                        if(status_search_surah){
                            textView_surah_name.setText(textView_footer_surah.getText().toString());
                        }

                        break;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            imageView_bookmark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Bookmarking is limited to members whose status is "active"; everyone else
                    // sees the premium dialog.
                    String membership_status_global = MainActivityV2.membership_status_global;

                    Boolean status_premium = membership_status_global != null && MainActivityV2.membership_status_global.equals("active");
                    if(status_premium){
                        try {
                            Boolean bookmark = false;
                            if(SurahFragment.obj_bookmark!=null){
                                if(SurahFragment.obj_bookmark.has("verseKeys")){

                                    // A verse counts as bookmarked when its verseKey appears in
                                    // the stored verseKeys array. A bookmarked verse asks for
                                    // confirmation before removal; any other verse is saved at
                                    // once.
                                    JSONArray jsonArray = new JSONArray(SurahFragment.obj_bookmark.getString("verseKeys"));
                                    if(jsonArray.length()!=0){
                                        for(int i=0;i<jsonArray.length();i++){
                                            String verseKey = jsonArray.getString(i);
                                            if(verseKey.equals(objectBottom.getString("verseKey"))){
                                                bookmark = true;
                                                break;
                                            }
                                        }
                                    }
                                }
                            }

                            if(bookmark){
                                // remove bookmark
                                new androidx.appcompat.app.AlertDialog.Builder(activity)
                                        .setIcon(android.R.drawable.ic_dialog_alert)
                                        .setTitle("Remove Bookmark")
                                        .setMessage("Are you sure want to remove this bookmark?")
                                        .setPositiveButton("Confirm", new DialogInterface.OnClickListener()
                                        {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                                try {
                                                    MushafAdapter.clearBookmark(objectBottom.getString("verseKey"),MushafAdapter.bottomDialog);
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
                            }else {
                                // save bookmark
                                MushafAdapter.saveDataAPI(objectBottom.getString("verseKey"),MushafAdapter.bottomDialog);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }else {
                        showDialogPremium();
                    }
                }
            });

            imageView_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    linear_main_two.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                }
            });

            imageView_translation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MushafAdapter.showDialogTranslation(objectBottom,MushafAdapter.bottomDialog,SurahFragment.surah_id);
                }
            });

            imageView_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Shares the Arabic text, the translation and the verse key as plain text. If
                    // a field is missing, the chooser still opens, but without EXTRA_TEXT.
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject here");
                    String share = null;
                    try {
                        share = objectBottom.getString("text")+"\n \n"+objectBottom.getString("translatedText")+"\n \n: Ayah "+objectBottom.getString("verseKey")+"\n \nwww.quran-reader.example";
                        sendIntent.putExtra(Intent.EXTRA_TEXT, share);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    activity.startActivity(Intent.createChooser(sendIntent, "Sharing Option"));

                }
            });

            imageView_copy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Before API 11 the older text clipboard is used; otherwise a plain-text
                    // ClipData. Either way the toast appears and the panel collapses.
                    if (Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB) {
                        android.text.ClipboardManager clipboard = (android.text.ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                        try {
                            clipboard.setText(objectBottom.getString("text")+"\n \n"+objectBottom.getString("translatedText"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = null;
                        try {
                            clip = android.content.ClipData.newPlainText("WordKeeper", objectBottom.getString("text")+"\n \n"+objectBottom.getString("translatedText"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        clipboard.setPrimaryClip(clip);
                    }
                    Toast.makeText(activity, "Text Copied", Toast.LENGTH_SHORT).show();
                    linear_main_two.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                }
            });

            imageView_notes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A running recitation is paused before the notes screen opens, so audio does
                    // not continue behind it.
                    if(status_play_surah.equals("1")){
                        status_play_surah = "2";
                        if(timer!=null){
                            timer.cancel();
                        }
                        exoPlayer.setPlayWhenReady(false);
                        int playbackState = exoPlayer.getPlaybackState();
                        exoPlayer.pause();

                        Drawable img= activity.getResources().getDrawable( R.drawable.icon_small_play);
                        imageView_play_footer.setImageDrawable(img);

                        Drawable img2= activity.getResources().getDrawable( R.drawable.icon_small_play);
                        imageView_play_pause.setImageDrawable(img2);
                    }

                    Boolean status_exist_notes = false;
                    String notes = "";
                    // Looks up an existing note by the verse's verseKey. The two launches below
                    // differ only in the note text passed: the saved text, or "" for a new note.
                    if(SurahFragment.array_notes!=null){
                        if(SurahFragment.array_notes.length()!=0){
                            try {
                                for(int i = 0;i<SurahFragment.array_notes.length();i++){
                                    JSONObject object = SurahFragment.array_notes.getJSONObject(i);
                                    if(object.getString("verseKey").equals(objectBottom.getString("verseKey"))){
                                        status_exist_notes = true;
                                        notes = object.getString("text");
                                        break;
                                    }
                                }
                            }catch (JSONException e){
                                e.printStackTrace();
                            }
                        }
                    }

                    if(status_exist_notes){
                        Intent intent = new Intent(activity, NotesActivity.class);
                        intent.putExtra("notes",notes);
                        intent.putExtra("surah_name",textView_surah_name.getText().toString());
                        try {
                            intent.putExtra("verse_no",objectBottom.getString("verseNumber"));
                            intent.putExtra("verseKey",objectBottom.getString("verseKey"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        activity.startActivity(intent);
                    }else {
                        Intent intent = new Intent(activity, NotesActivity.class);
                        intent.putExtra("notes","");
                        intent.putExtra("surah_name",textView_surah_name.getText().toString());
                        try {
                            intent.putExtra("verse_no",objectBottom.getString("verseNumber"));
                            intent.putExtra("verseKey",objectBottom.getString("verseKey"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        activity.startActivity(intent);
                    }

                }
            });

            // Brings both play icons into line with the current playback state each time the panel
            // is rebound.
            if(status_play_surah.equals("1")){
                Drawable img= activity.getResources().getDrawable( R.drawable.icon_small_pause);
                imageView_play_footer.setImageDrawable(img);

                Drawable img2= activity.getResources().getDrawable( R.drawable.icon_small_pause);
                imageView_play_pause.setImageDrawable(img2);
            }else {
                Drawable img= activity.getResources().getDrawable( R.drawable.icon_small_play);
                imageView_play_footer.setImageDrawable(img);

                Drawable img2= activity.getResources().getDrawable( R.drawable.icon_small_play);
                imageView_play_pause.setImageDrawable(img2);
            }

            imageView_play_pause.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // stop scroll
                    status_scroll = false;
                    // Clears the highlight on the current page item, at index pages_numbers - 1,
                    // before the state is decided.
                    MushafAdapter.menuList.get(pages_numbers-1).setHighlight(false);
                    MushafAdapter.menuList.get(pages_numbers-1).setFirst_time(false);
                    mAdapterMushaf.notifyItemChanged(pages_numbers-1);

                    if(status_long.equals("yes")){ // first status
                        status_long = "no";

                        Drawable img= activity.getResources().getDrawable( R.drawable.icon_small_pause);
                        imageView_play_footer.setImageDrawable(img);

                        Drawable img2= activity.getResources().getDrawable( R.drawable.icon_small_pause);
                        imageView_play_pause.setImageDrawable(img2);

                        // playback = 1 together with play_jump tells PlaySurah to seek to this
                        // verse once the audio is fetched. A startMiliseconds of "12.5" becomes
                        // seekTo(12500) with count_global 12.5.
                        playback = 1;
                        if(timer!=null){
                            timer.cancel();
                        }

                        if(status_play_surah.equals("0")){
                            try {
                                status_scroll = false;
                                JSONObject jsonObject = new JSONObject(objectBottom.getString("recitation"));
                                play_jump = jsonObject.getString("startMiliseconds");
                                verseNumber = objectBottom.getInt("verseNumber");
                                loadingDialog.show();
                                SurahFragment.surah_id = objectBottom.getString("surahNumber");
                                playSurahRollTranslationGetDataOnly2(SurahFragment.surah_id,receiter_id);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }else {
                            try {
                                status_scroll = false;
                                JSONObject jsonObject = new JSONObject(objectBottom.getString("recitation"));
                                play_jump = jsonObject.getString("startMiliseconds");
                                verseNumber = objectBottom.getInt("verseNumber");
                                loadingDialog.show();
                                SurahFragment.surah_id = objectBottom.getString("surahNumber");
                                playSurahRollTranslationGetDataOnly2(SurahFragment.surah_id,receiter_id);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }else if(status_play_surah.equals("1")){

                        // Playing: pause the player and timer and show play icons.
                        status_play_surah = "2";
                        if(timer!=null){
                            timer.cancel();
                        }
                        exoPlayer.setPlayWhenReady(false);
                        int playbackState = exoPlayer.getPlaybackState();
                        exoPlayer.pause();

                        Drawable img= activity.getResources().getDrawable( R.drawable.icon_small_play);
                        imageView_play_footer.setImageDrawable(img);

                        Drawable img2= activity.getResources().getDrawable( R.drawable.icon_small_play);
                        imageView_play_pause.setImageDrawable(img2);

                    }else if(status_play_surah.equals("2")){

                        Drawable img= activity.getResources().getDrawable( R.drawable.icon_small_pause);
                        imageView_play_footer.setImageDrawable(img);

                        Drawable img2= activity.getResources().getDrawable( R.drawable.icon_small_pause);
                        imageView_play_pause.setImageDrawable(img2);

                        // Paused: resume, restart the progress timer, and schedule the five-second
                        // page-sync check.
                        status_play_surah = "1";
                        exoPlayer.setPlayWhenReady(true);
                        int playbackState = exoPlayer.getPlaybackState();
                        if(timer!=null){
                            timer.start();
                        }

                        startScrollFunction();

                    }else if(status_play_surah.equals("0")){

                        // Stopped: start recitation from this verse, as in the first branch, but
                        // collapse the panel first.
                        Drawable img= activity.getResources().getDrawable( R.drawable.icon_small_pause);
                        imageView_play_footer.setImageDrawable(img);

                        Drawable img2= activity.getResources().getDrawable( R.drawable.icon_small_pause);
                        imageView_play_pause.setImageDrawable(img2);

                        playback = 1;
                        if(timer!=null){
                            timer.cancel();
                        }

                        if(status_play_surah.equals("0")){
                            try {
                                linear_main_two.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                                status_scroll = false;
                                JSONObject jsonObject = new JSONObject(objectBottom.getString("recitation"));
                                play_jump = jsonObject.getString("startMiliseconds");
                                verseNumber = objectBottom.getInt("verseNumber");
                                loadingDialog.show();
                                SurahFragment.surah_id = objectBottom.getString("surahNumber");
                                playSurahRollTranslationGetDataOnly2(SurahFragment.surah_id,receiter_id);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }else {
                            try {
                                linear_main_two.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                                status_scroll = false;
                                JSONObject jsonObject = new JSONObject(objectBottom.getString("recitation"));
                                play_jump = jsonObject.getString("startMiliseconds");
                                verseNumber = objectBottom.getInt("verseNumber");
                                loadingDialog.show();
                                SurahFragment.surah_id = objectBottom.getString("surahNumber");
                                playSurahRollTranslationGetDataOnly2(SurahFragment.surah_id,receiter_id);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                    }

                }
            });

            // jump to next ayah
            imageView_forward.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // While playing, the next verse is reached by seeking inside the current
                    // audio. In manual mode the highlight moves instead.
                    if(status_play_surah.equals("1")){ // listen surah
                        // find current verses
                        for(int i=0;i<verses.length();i++){
                            try {
                                JSONObject object = verses.getJSONObject(i);
                                // The current verse is found through a key built from
                                // SurahFragment.surah_id and the panel's verse number, for example
                                // "2:5", compared with each entry's "verseKey".
                                String verseKey = SurahFragment.surah_id+":"+objectBottom.getString("verseNumber");
                                if(object.getString("verseKey").equals(verseKey)){ // jump
                                    // The last verse on the page while playing does nothing,
                                    // because playSurahRoll handles page turns during recitation.
                                    if((i+1)!=verses.length()){
                                        JSONObject object_next = verses.getJSONObject(i+1);
                                        verseNumber = object_next.getInt("verseNumber");
                                        status_scroll = false;
                                        mAdapterMushaf.notifyDataSetChanged();

                                        declareLayoutBottom(object_next,verses); // bottom dialog

                                        JSONObject jsonObject = new JSONObject(object_next.getString("recitation"));
                                        // A next start of "34.2" seeks to 34 200 ms and sets
                                        // count_global to 34.2. The listener and isPreparing then
                                        // restart the progress timer once the player is ready.
                                        double next_start = Double.parseDouble(jsonObject.getString("startMiliseconds"))*1000;
                                        exoPlayer.seekTo((long) next_start);
                                        count_global = Double.parseDouble(jsonObject.getString("startMiliseconds"));

                                        exoPlayer.addListener(eventListener_dua);
                                        isPreparing = true;
                                        change_surah = "no";
                                        status_play_surah = "1";
                                        exoPlayer.setPlayWhenReady(true);
                                    }
                                    break;
                                }
                            }catch (JSONException e){
                                e.printStackTrace();
                            }
                        }

                    }else { // manual
                        // find current verses
                        for(int i=0;i<verses.length();i++){
                            try {
                                JSONObject object = verses.getJSONObject(i);
                                String verseKey = SurahFragment.surah_id+":"+objectBottom.getString("verseNumber");
                                if(object.getString("verseKey").equals(verseKey)){ // jump
                                    if((i+1)!=verses.length()){
                                        JSONObject object_next = verses.getJSONObject(i+1);

                                        String verseKey_next = SurahFragment.surah_id+":"+object_next.getString("verseNumber");
                                        // Within the same surah the highlight simply moves on.
                                        // Across a surah boundary on the page,
                                        // SurahFragment.surah_id also switches to the next verse's
                                        // surah.
                                        if(SurahFragment.surah_id.equals(object_next.getString("surahNumber"))){ // same surah
                                            if(object_next.getString("verseKey").equals(verseKey_next)){ // jump
                                                verseNumber = object_next.getInt("verseNumber");

                                                // Every item in MushafAdapter.menuList gets the same
                                                // target verse, and the full refresh redraws
                                                // whichever page is shown.
                                                for(int s=0;s<MushafAdapter.menuList.size();s++){
                                                    MushafMainClass mmc = MushafAdapter.menuList.get(s);
                                                    mmc.setHighlight(true);
                                                    mmc.setFirst_time(false);
                                                    mmc.setVerses(verses.getJSONObject(i+1)); // set next jump
                                                    mmc.setVerses_old(verses.getJSONObject(i+1));
                                                }
                                                status_scroll = false;
                                                mAdapterMushaf.notifyDataSetChanged();

                                                declareLayoutBottom(object_next,verses); // bottom dialog
                                            }
                                        }else {// different surah

                                            verseNumber = object_next.getInt("verseNumber");
                                            SurahFragment.surah_id = object_next.getString("surahNumber");
                                            for(int s=0;s<MushafAdapter.menuList.size();s++){
                                                MushafMainClass mmc = MushafAdapter.menuList.get(s);
                                                mmc.setHighlight(true);
                                                mmc.setFirst_time(false);
                                                mmc.setVerses(verses.getJSONObject(i+1)); // set next jump
                                                mmc.setVerses_old(verses.getJSONObject(i+1));
                                            }
                                            status_scroll = false;
                                            mAdapterMushaf.notifyDataSetChanged();

                                            declareLayoutBottom(object_next,verses); // bottom dialog
                                        }
                                    }else if((i+1)==verses.length() && pages_numbers<604 && pages_numbers>=1){
                                        jump_next_from_button = "yes";
                                        viewPagerRV.scrollToPosition(pages_numbers);

                                        mAdapterMushaf.notifyItemChanged(pages_numbers-1);
                                        pages_numbers = pages_numbers+1;
                                        startScrollFunction(); // change page
                                        click = "no";
                                        loadTitleSurah();
                                        status_scroll = false;
                                        getSurahTranslationV3(String.valueOf(pages_numbers));
                                    }

                                    break;
                                }
                            }catch (JSONException e){
                                e.printStackTrace();
                            }
                        }

                    }

                }
            });

            // jump to previous ayah
            imageView_backward.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if(status_play_surah.equals("1")){ // listen surah
                        // find current verses
                        for(int i=0;i<verses.length();i++){
                            try {
                                JSONObject object = verses.getJSONObject(i);
                                String verseKey = SurahFragment.surah_id+":"+objectBottom.getString("verseNumber");
                                if(object.getString("verseKey").equals(verseKey)){ // jump
                                    // The first verse on the page while playing does nothing;
                                    // earlier pages are reached only in manual mode.
                                    if((i-1)!=-1){
                                        JSONObject object_next = verses.getJSONObject(i-1);
                                        verseNumber = object_next.getInt("verseNumber");
                                        status_scroll = false;
                                        mAdapterMushaf.notifyDataSetChanged();

                                        declareLayoutBottom(object_next,verses); // bottom dialog

                                        JSONObject jsonObject = new JSONObject(object_next.getString("recitation"));
                                        double next_start = Double.parseDouble(jsonObject.getString("startMiliseconds"))*1000;
                                        exoPlayer.seekTo((long) next_start);
                                        count_global = Double.parseDouble(jsonObject.getString("startMiliseconds"));

                                        exoPlayer.addListener(eventListener_dua);
                                        isPreparing = true;
                                        change_surah = "no";
                                        status_play_surah = "1";
                                        exoPlayer.setPlayWhenReady(true);
                                    }
                                    break;
                                }
                            }catch (JSONException e){
                                e.printStackTrace();
                            }
                        }

                    }else { // manual
                        // find current verses
                        for(int i=0;i<verses.length();i++){
                            try {
                                JSONObject object = verses.getJSONObject(i);
                                String verseKey = SurahFragment.surah_id+":"+objectBottom.getString("verseNumber");
                                if(object.getString("verseKey").equals(verseKey)){ // jump
                                    if((i-1)!=-1){
                                        JSONObject object_next = verses.getJSONObject(i-1);

                                        String verseKey_next = SurahFragment.surah_id+":"+object_next.getString("verseNumber");
                                        // Mirror of the forward case: the highlight moves to the
                                        // previous verse, and SurahFragment.surah_id switches when
                                        // that verse belongs to another surah.
                                        if(SurahFragment.surah_id.equals(object_next.getString("surahNumber"))){ // same surah
                                            if(object_next.getString("verseKey").equals(verseKey_next)){ // jump
                                                verseNumber = object_next.getInt("verseNumber");

                                                for(int s=0;s<MushafAdapter.menuList.size();s++){
                                                    MushafMainClass mmc = MushafAdapter.menuList.get(s);
                                                    mmc.setHighlight(true);
                                                    mmc.setFirst_time(false);
                                                    mmc.setVerses(verses.getJSONObject(i-1)); // set previous jump
                                                    mmc.setVerses_old(verses.getJSONObject(i-1));
                                                }
                                                status_scroll = false;
                                                mAdapterMushaf.notifyDataSetChanged();

                                                declareLayoutBottom(object_next,verses); // bottom dialog

                                            }
                                        }else {// different surah

                                            verseNumber = object_next.getInt("verseNumber");
                                            SurahFragment.surah_id = object_next.getString("surahNumber");
                                            for(int s=0;s<MushafAdapter.menuList.size();s++){
                                                MushafMainClass mmc = MushafAdapter.menuList.get(s);
                                                mmc.setHighlight(true);
                                                mmc.setFirst_time(false);
                                                mmc.setVerses(verses.getJSONObject(i-1)); // set previous jump
                                                mmc.setVerses_old(verses.getJSONObject(i-1));
                                            }
                                            status_scroll = false;
                                            mAdapterMushaf.notifyDataSetChanged();

                                            declareLayoutBottom(object_next,verses); // bottom dialog

                                        }
                                    }else if((i-1)==-1 && pages_numbers<=604 && pages_numbers>1){
                                        jump_next_from_button = "yes_back";
                                        viewPagerRV.scrollToPosition(pages_numbers-2);

                                        pages_numbers = pages_numbers-1;
                                        mAdapterMushaf.notifyItemChanged(pages_numbers-1);
                                        startScrollFunction(); // change page
                                        click = "no";
                                        loadTitleSurah();
                                        status_scroll = false;
                                        getSurahTranslationV3(String.valueOf(pages_numbers));
                                    }

                                    break;
                                }
                            }catch (JSONException e){
                                e.printStackTrace();
                            }
                        }
                    }

                }
            });

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        status_scroll = false;
        status_play_surah = "0";
        verseNumber = -1;
        count_global = -1;
        count_surah_read = -1;
        if (exoPlayer != null) {
            exoPlayer.stop();
        }
        if (timer != null) {
            timer.cancel();
        }
        if (handler_scroll != null) {
            handler_scroll.removeMessages(0);
        }
        Drawable myDrawable = activity.getResources().getDrawable(R.drawable.icon_small_play);
        imageView_play_footer.setImageDrawable(myDrawable);
    }

    @Override
    protected void onStop() {
        super.onStop();
        status_scroll = false;
        status_play_surah = "0";
        verseNumber = -1;
        count_global = -1;
        count_surah_read = -1;
        if (exoPlayer != null) {
            exoPlayer.stop();
        }
        if (timer != null) {
            timer.cancel();
        }
        if (handler_scroll != null) {
            handler_scroll.removeMessages(0);
        }
        Drawable myDrawable = activity.getResources().getDrawable(R.drawable.icon_small_play);
        imageView_play_footer.setImageDrawable(myDrawable);
    }

    /**
     * Reads the mushaf.json asset in a single read sized by available() and returns null on an
     * IOException. Callers parse the whole file again on every lookup.
     */
    public static String readJSONFromAsset() {
        String json = null;
        try {
            InputStream is = activity.getAssets().open("mushaf.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * Same single-read approach for mushaf_line.json.
     */
    public static String readJSONFromAssetLine() {
        String json = null;
        try {
            InputStream is = activity.getAssets().open("mushaf_line.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }
    /**
     * Guest prompt that cannot be cancelled: only its dismiss button closes it, while sign-up
     * opens LoginActivity on top.
     */
    private void displayActive(){
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity,R.style.QrDialog2);

        LayoutInflater inflater = getLayoutInflater();

        View dialogLayout = inflater.inflate(R.layout.guest_user_layout, null);

        alertDialog.setView(dialogLayout);

        final AlertDialog reciterDialog = alertDialog.create();

        reciterDialog.setCancelable(false);

        reciterDialog.show();

        Button button_signup = dialogLayout.findViewById(R.id.button_signup);
        Button button_dismiss = dialogLayout.findViewById(R.id.button_dismiss);
        button_signup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        button_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reciterDialog.dismiss();
            }
        });

    }

    private void getAllReciter(){

        // Clears the previous list so a repeated call does not duplicate reciters. Up to 100
        // recitations are requested from page 1.
        if(this.reciterList!=null){
            this.reciterList.clear();
        }
        JSONObject obj = new JSONObject();
        JsonObjectRequest stringRequest = new JsonObjectRequest(Request.Method.GET, Url.url_pelsavik_app+"quran/recitations?page=1&itemsPerPage=100",obj,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        loadingDialog.dismiss();
                        try {

                            JSONArray array = new JSONArray(response.getString("hydra:member"));

                            for(int i=0;i<array.length();i++){
                                JSONObject object = array.getJSONObject(i);
                                // Each member's "reciter" field is a JSON string holding the name
                                // and image URL. i + 1 becomes the position that the free-reciter
                                // check in onCreate compares with 6.
                                JSONObject recitation = new JSONObject(object.getString("reciter"));
                                ReciterClass rc = new ReciterClass(object.getString("id"),recitation.getString("name"),recitation.getString("contentUrl"),i+1);
                                reciterList.add(rc);
                            }

                            reciterAdapter.notifyDataSetChanged();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                })

        {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String,String> params = new HashMap<>();

                params.put("Content-Type","application/json");

                return super.getHeaders();
            }
        };

        new DefaultRetryPolicy(0, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        // Every call reuses the app's one request queue.
        RequestQueue requestQueue = ShareClass.getRequestQueue(getApplicationContext());
        requestQueue.add(stringRequest);
    }
    /**
     * Runs only while click is "no" and sets it to "yes" afterwards. Callers reset click before
     * each page change that should relabel the title.
     */
    public static void loadTitleSurah() {
        if (click.equals("no")){
            for (int a = 0; a < array_all_surah.length(); a++) {
                try {
                    JSONObject jsonObject = array_all_surah.getJSONObject(a);
                    JSONObject chapter = new JSONObject(jsonObject.getString("mushafV1Pages"));
                    int start = chapter.getInt("start");
                    int end = chapter.getInt("end");
                    // A page matches the first surah, in list order, whose start to end range
                    // contains it. A surah with start 50 and end 76 matches page 60. On a page
                    // shared by two surahs the earlier list entry wins.
                    if (start <= pages_numbers && end >= pages_numbers) {
                        textView_surah.setText(jsonObject.getString("name"));
                        textView_surah_name_2.setText(jsonObject.getString("name"));
                        textView_footer_surah.setText(jsonObject.getString("name"));
                        PreferenceManagerTranslation managerTranslation = new PreferenceManagerTranslation(activity);
                        if (managerTranslation.getUserDetails().get("code").equals("ms")){
                            textView_surah_meaning.setText(jsonObject.getString("malayName") + " (" + jsonObject.getString("totalVerses") + ")");
                        }
                        if (managerTranslation.getUserDetails().get("code").equals("en")){
                            textView_surah_meaning.setText(jsonObject.getString("englishName") + " (" + jsonObject.getString("totalVerses") + ")");
                        }
                        if (managerTranslation.getUserDetails().get("code").equals("ar")){
                            textView_surah_meaning.setText(" - " + jsonObject.getString("arabicName") + " (" + jsonObject.getString("totalVerses") + ")");
                        }
                        if (managerTranslation.getUserDetails().get("code").equals("id")){
                            textView_surah_meaning.setText(jsonObject.getString("indonesianName") + " (" + jsonObject.getString("totalVerses") + ")");
                        }
                        if (managerTranslation.getUserDetails().get("code").equals("ta")){
                            textView_surah_meaning.setText(jsonObject.getString("tamilName") + " (" + jsonObject.getString("totalVerses") + ")");
                        }
                        if (managerTranslation.getUserDetails().get("code").equals("tk")){
                            textView_surah_meaning.setText(jsonObject.getString("turkiName") + " (" + jsonObject.getString("totalVerses") + ")");
                        }
                        if (managerTranslation.getUserDetails().get("code").equals("zh")){
                            textView_surah_meaning.setText(jsonObject.getString("chineseName") + " (" + jsonObject.getString("totalVerses") + ")");
                        }
                        break;

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            click = "yes";
        }

    }

    /**
     * Same labelling as loadTitleSurah without the click gate, used at startup and after rotation.
     * With an empty array_all_surah nothing changes.
     */
    public static void loadTitleSurahRotate() {
        for (int a = 0; a < array_all_surah.length(); a++) {
            try {
                JSONObject jsonObject = array_all_surah.getJSONObject(a);
                JSONObject chapter = new JSONObject(jsonObject.getString("mushafV1Pages"));
                int start = chapter.getInt("start");
                int end = chapter.getInt("end");
                if (start <= pages_numbers && end >= pages_numbers) {

                    textView_surah.setText(jsonObject.getString("name"));
                    textView_surah_name_2.setText(jsonObject.getString("name"));
                    textView_footer_surah.setText(jsonObject.getString("name"));
                    PreferenceManagerTranslation managerTranslation = new PreferenceManagerTranslation(activity);
                    if (managerTranslation.getUserDetails().get("code").equals("ms")){
                        textView_surah_meaning.setText(jsonObject.getString("malayName") + " (" + jsonObject.getString("totalVerses") + ")");
                    }
                    if (managerTranslation.getUserDetails().get("code").equals("en")){
                        textView_surah_meaning.setText(jsonObject.getString("englishName") + " (" + jsonObject.getString("totalVerses") + ")");
                    }
                    if (managerTranslation.getUserDetails().get("code").equals("ar")){
                        textView_surah_meaning.setText(" - " + jsonObject.getString("arabicName") + " (" + jsonObject.getString("totalVerses") + ")");
                    }
                    if (managerTranslation.getUserDetails().get("code").equals("id")){
                        textView_surah_meaning.setText(jsonObject.getString("indonesianName") + " (" + jsonObject.getString("totalVerses") + ")");
                    }
                    if (managerTranslation.getUserDetails().get("code").equals("ta")){
                        textView_surah_meaning.setText(jsonObject.getString("tamilName") + " (" + jsonObject.getString("totalVerses") + ")");
                    }
                    if (managerTranslation.getUserDetails().get("code").equals("tk")){
                        textView_surah_meaning.setText(jsonObject.getString("turkiName") + " (" + jsonObject.getString("totalVerses") + ")");
                    }
                    if (managerTranslation.getUserDetails().get("code").equals("zh")){
                        textView_surah_meaning.setText(jsonObject.getString("chineseName") + " (" + jsonObject.getString("totalVerses") + ")");
                    }

                    break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Unless go_next_surah is "yes", copies the current page's data from mushaf.json into
     * SurahFragment: the page number, the first surah on the page, the "yes" source flag and the
     * page's first verse number.
     */
    public static void loadPageNumber() {
        if (!go_next_surah.equals("yes")) {
            try {
                JSONObject obj = new JSONObject(readJSONFromAsset());
                JSONArray array = obj.getJSONArray("pages");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    if (pages_numbers == object.getInt("pageNumber")) {
                        JSONArray surah = new JSONArray(object.getString("pageSurahs"));
                        SurahFragment.mushaf_pages = object.getString("pageNumber");
                        SurahFragment.surah_id = surah.getJSONObject(0).getString("id");
                        SurahFragment.from_quran_mushaf = "yes";
                        SurahFragment.position_play = object.getInt("pageFirstVerseNumber");
                        break;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    private void displayDialogutDownload(){
        new AlertDialog.Builder(QuranMushafActivity.this)
                .setTitle("Quran Download")
                .setMessage("Do you want to download the Quran and use it offline ?")
                // Specifying a listener allows you to take an action before dismissing the dialog.
                // The dialog is automatically dismissed when a dialog button is clicked.
                .setPositiveButton("Cancel", new DialogInterface.OnClickListener() {
                    // The button labelled "Cancel" keeps remote page images and loads the current
                    // page.
                    public void onClick(DialogInterface dialog, int which) {
                        loadImagesfromstorage = "no";
                        getSurahTranslationV2(String.valueOf(pages_numbers),null,null,null);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("Yes", new DialogInterface.OnClickListener() {
                    // The button labelled "Yes" switches to storage mode and starts the download
                    // if enough space is free.
                    public void onClick(DialogInterface dialog, int which) {
                        loadImagesfromstorage = "yes";
                        progressDialog.show();
                        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
                        // Free space is block size times available blocks, divided by 1 048 576.
                        // For example 4096-byte blocks times 50 000 give 204 800 000 bytes, or
                        // 195, which passes the check below.
                        long bytesAvailable = stat.getBlockSizeLong() * stat.getAvailableBlocksLong();
                        long megAvailable = bytesAvailable / 1048576;

                        // More than 180 of those units are required. Otherwise a toast reports too
                        // little space and the progress dialog stays shown.
                        if (megAvailable > 180){
                            progressDialog.setMessage("Loading quran pages 1");
                            // Only page 1 is handed to DownloadImages here, with its name "p1" and
                            // index 1.
                            new DownloadImages(activity, Url.url_pelsavik + "cdn.mushafapp.example/assets/quran/mushaf/p1.png"
                                    , "p1", 1);
                        }else {
                            Toast.makeText(getApplicationContext(),"Sorry your memory is not enough to download",Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .show();
    }
    /**
     * Each call builds a new finalizer and posts it on handlers for 10 000 ms. When it fires while
     * no notes or bookmark list is showing, it hides the header just as r_real does.
     */
    public static void triggerCount() {
        finalizer = new Runnable() {
            public void run() {
                if (bookmarkDialog == null || !bookmarkDialog.isShowing()){
                    status_hide_header = true;
                    linear_background2.setVisibility(View.INVISIBLE);
                    linear_seekbar.setVisibility(View.VISIBLE);
                    linear_main_two.setPanelHeight(0);
                    linearjuz.setVisibility(View.VISIBLE);

                    if (status_theme.equals("1")){
                        linear_background3.setBackgroundColor(activity.getColor(R.color.bt_white));
                    }else if (status_theme.equals("2")){
                        linear_background3.setBackgroundColor(Color.parseColor("#1C1919"));
                    }

                    handlers.removeCallbacks(finalizer);
                }
            }
        };

        handlers.postDelayed(finalizer, 10000);
    }

    @Override
    public void onBackPressed() {
        if (can_go_back){
            is_new = "no";
            can_go_back = false;
            super.onBackPressed();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        setTheme();
    }

    /**
     * Without a saved token, the device id prefixed with "android:" serves as the token and the
     * guest prompt appears. With one, the device id and the token are kept separately.
     */
    private void getToken() {
        HashMap<String, String> user = session.getUserDetails();
        // token
        if(user.get("token")==null || user.get("token").equals("")){
            token = "android:"+Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            displayActive();
        }else{
            device_id = "android:"+Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            token = user.get("token");
        }

        getDataNotes();
    }

    /**
     * Stores the notes array in SurahFragment.array_notes, where the notes list and the panel's
     * notes button read it. A failure only dismisses the loading dialog.
     */
    private void getDataNotes() {
        StringRequest stringRequest = new StringRequest(Request.Method.GET, Url.url_pelsavik_app+"quran/notes", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    SurahFragment.array_notes = new JSONArray(response);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loadingDialog.dismiss();
            }
        }){
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String,String> header = new HashMap<>();
                header.put("accept","application/json");
                // Any token containing "android" is sent as the device id alone; any other token
                // is sent as a bearer token together with the device id.
                if(token.contains("android")){
                    header.put("X-DEVICE-ID", token);
                }else{
                    header.put("X-DEVICE-ID", device_id);
                    header.put("Authorization", "bearer "+token);
                }
                return header;
            }
        };
        RequestQueue requestQueue = ShareClass.getRequestQueue(getApplicationContext());
        requestQueue.add(stringRequest);
    }

    /**
     * Themes the surah dialog, localises its texts, sets up its adapter, and loads the surah list
     * into both array_all_surah and the adapter, using the cached copy if the request fails.
     */
    private void getAllSurahV2() {
        sv.clearFocus();
        HashMap<String, String> user_theme = new PreferenceManagerTheme(activity).getUserDetails();
        if (user_theme.get("key") == null) {
            Drawable d = getResources().getDrawable(R.drawable.bg_theme_1);
            images.setBackgroundDrawable(d);
        }else{
            String key_theme_mushaf = user_theme.get("key");
            if (key_theme_mushaf.equals("1")) {
                Drawable d = getResources().getDrawable(R.drawable.bg_theme_1);
                images.setBackgroundDrawable(d);
            }
            if (key_theme_mushaf.equals("2")) {
                Drawable d = getResources().getDrawable(R.drawable.bg_theme_2);
                images.setBackgroundDrawable(d);
            }
            if (key_theme_mushaf.equals("3")) {
                Drawable d = getResources().getDrawable(R.drawable.bg_theme_3);
                images.setBackgroundDrawable(d);
            }
            if (key_theme_mushaf.equals("4")) {
                Drawable d = getResources().getDrawable(R.drawable.bg_theme_4);
                images.setBackgroundDrawable(d);
            }
            if (key_theme_mushaf.equals("5")) {
                Drawable d = getResources().getDrawable(R.drawable.bg_theme_5);
                images.setBackgroundDrawable(d);
            }
            if (key_theme_mushaf.equals("6")) {
                Drawable d = getResources().getDrawable(R.drawable.bg_theme_6);
                images.setBackgroundDrawable(d);
            }
        }

        PreferenceLanguage preferenceLanguage = new PreferenceLanguage(activity);
        HashMap<String, String> user = preferenceLanguage.getUserDetails();
        String codes = user.get("KEY_LANGUAGE");
        // Search hint and title follow the UI language; "id" uses the same texts as "ms".
        if (codes.equals("ms")){
            sv.setQueryHint("Cari Surah");
            textView_title_font.setText("Senarai Surah");
        }if (codes.equals("en")){
            sv.setQueryHint("Search for Surah");
            textView_title_font.setText("Surah List");
        }
        if (codes.equals("ar")){
            sv.setQueryHint("ابحث عن السورة");
            textView_title_font.setText("قائمة السورة");
        }
        if (codes.equals("id")){
            sv.setQueryHint("Cari Surah");
            textView_title_font.setText("Senarai Surah");
        }
        if (codes.equals("ta")){
            sv.setQueryHint("சூராவைத் தேடுங்கள்");
            textView_title_font.setText("சூரா பட்டியல்");
        }
        if (codes.equals("tk")){
            sv.setQueryHint("Sureyi ara");
            textView_title_font.setText("Sure Listesi");
        }
        if (codes.equals("zh")){
            sv.setQueryHint("搜索古兰经");
            textView_title_font.setText("古兰经清单");
        }

        //---------------------------------------------
        // Initially Surah For List
        menuListt = new ArrayList<>();
        mAdapter = new SearchSurahMushafAdapter(rv, menuListt, activity, new SearchSurahMushafAdapter.onClickJobByMonth() {
            @Override
            public void onClick(SurahMushafClass menu) {

                // click "yes" makes loadTitleSurah skip, so the labels set here stay.
                // go_next_surah "yes", set further down, makes loadPageNumber skip as well.
                click = "yes";
                status_scroll = false;

                PreferenceManagerTranslation preferenceManagerTranslation = new PreferenceManagerTranslation(activity);
                HashMap<String, String> user = preferenceManagerTranslation.getUserDetails();
                String code = user.get("code");
                if (code.equals("ms")) {
                    textView_surah_meaning.setText(menu.getMalay() + " (" + menu.getTotalVerses() +")");
                }
                if (code.equals("en")) {
                    textView_surah_meaning.setText(menu.getEnglishName()+" ("+menu.getTotalVerses()+")");
                }
                if (code.equals("ar")) {
                    textView_surah_meaning.setText(" - " + menu.getArabicName()+" ("+menu.getTotalVerses()+")");
                }
                if (code.equals("id")) {
                    textView_surah_meaning.setText(menu.getIndonesia()+" ("+menu.getTotalVerses()+")");
                }
                if (code.equals("ta")) {
                    textView_surah_meaning.setText(menu.getTamil() + " (" + menu.getTotalVerses() +")");
                }
                if (code.equals("tk")) {
                    textView_surah_meaning.setText(menu.getTurkiName()+" ("+menu.getTotalVerses()+")");
                }
                if (code.equals("zh")) {
                    textView_surah_meaning.setText(menu.getChina()+" ("+menu.getTotalVerses()+")");
                }

                // Any playback is stopped before switching, and SurahFragment's page, surah and
                // play position are pointed at the chosen surah's first verse.
                status_play_surah = "0";

                status_play_surah = "0";
                verseNumber = -2;
                count_global = -1;
                count_surah_read = -1;

                if (exoPlayer != null) {
                    exoPlayer.stop();
                }

                if (timer != null) {
                    timer.cancel();
                }

                if (handler_scroll!=null){
                    handler_scroll.removeMessages(0);
                }

                SurahFragment.mushaf_pages = String.valueOf(pages_numbers);
                SurahFragment.surah_id = menu.getId();
                current_surah_id_play = menu.getId();
                SurahFragment.position_play = 1;
                Drawable d = activity.getResources().getDrawable(R.drawable.icon_small_play);
                imageView_play_footer.setImageDrawable(d);

                textView_surah.setText(menu.getName());

                textView_surah_what.setText(menu.getArabicName());
                Typeface face = Typeface.createFromAsset(activity.getAssets(), "uthman_1.ttf");
                textView_surah_what.setTypeface(face);

                textView_surah_name_2.setText(menu.getName());
                textView_footer_surah.setText(menu.getName());

                go_next_surah = "yes";

                surahDialog.dismiss();

                try {
                    // The surah's start page drives everything: start "50" sets page 50, position
                    // 49 and seek bar 50, then requests page 50's text through
                    // getSurahTranslationclick.
                    pages_numbers = Integer.parseInt(menu.getMushafV1Pages().getString("start"));
                    textView_pages_number.setText(String.valueOf(pages_numbers));
                    loadingDialog.show();
                    viewPagerRV.scrollToPosition(pages_numbers-1);
                    seekBar.setProgress(pages_numbers);
                    getSurahTranslationclick(String.valueOf(pages_numbers));
                }catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(manager);
        rv.setAdapter(mAdapter);

        JSONObject jsonBody = new JSONObject();
        JsonObjectRequest jsonOblogin = new JsonObjectRequest(
                Request.Method.GET, Url.url_pelsavik_app + "quran/surahs?page=1&itemsPerPage=115", jsonBody,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // The raw response is cached so the error branch below can rebuild the
                        // list offline.
                        sessionSurah.createLoginSession(response.toString());
                        try {
                            array_all_surah = new JSONArray(response.getString("hydra:member"));
                            JSONArray array = new JSONArray(response.getString("hydra:member"));
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject jsonObject = array.getJSONObject(i);

                                JSONObject jsonObject_v1 = new JSONObject(jsonObject.getString("mushafV1Pages"));
                                JSONObject jsonObject_v2 = new JSONObject(jsonObject.getString("mushafV2Pages"));

                                SurahMushafClass menu = new SurahMushafClass(
                                        jsonObject.getString("@id"),
                                        jsonObject.getString("@type"),
                                        jsonObject.getString("id"),
                                        jsonObject.getString("number"),
                                        "",
                                        jsonObject.getString("arabicName"),
                                        jsonObject.getString("name"),
                                        jsonObject.getString("englishName"),
                                        jsonObject.getString("haveBismillah"),
                                        "",
                                        jsonObject.getString("totalVerses"),
                                        jsonObject.getString("chineseName"),
                                        jsonObject.getString("tamilName"),
                                        jsonObject.getString("malayName"),
                                        jsonObject.getString("indonesianName"),
                                        jsonObject.getString("turkiName"),
                                        jsonObject_v1, jsonObject_v2);
                                menuListt.add(menu);
                                // The adapter is notified after each added surah, not once at the
                                // end.
                                mAdapter.notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Fall back to the cached surah list when the request fails
                if (sessionSurah.getUserDetails().get("KEY_DETAILS") != null) {
                    try {
                        JSONObject response = new JSONObject(sessionSurah.getUserDetails().get("KEY_DETAILS"));
                        array_all_surah = new JSONArray(response.getString("hydra:member"));
                        JSONArray array = new JSONArray(response.getString("hydra:member"));
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject jsonObject = array.getJSONObject(i);

                            JSONObject jsonObject_v1 = new JSONObject(jsonObject.getString("mushafV1Pages"));
                            JSONObject jsonObject_v2 = new JSONObject(jsonObject.getString("mushafV2Pages"));

                            SurahMushafClass menu = new SurahMushafClass(
                                    jsonObject.getString("@id"),
                                    jsonObject.getString("@type"),
                                    jsonObject.getString("id"),
                                    jsonObject.getString("number"),
                                    "",
                                    jsonObject.getString("arabicName"),
                                    jsonObject.getString("name"),
                                    jsonObject.getString("englishName"),
                                    jsonObject.getString("haveBismillah"),
                                    "",
                                    jsonObject.getString("totalVerses"),
                                    jsonObject.getString("chineseName"),
                                    jsonObject.getString("tamilName"),
                                    jsonObject.getString("malayName"),
                                    jsonObject.getString("indonesianName"),
                                    jsonObject.getString("turkiName"),
                                    jsonObject_v1, jsonObject_v2);
                            menuListt.add(menu);
                            mAdapter.notifyDataSetChanged();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                return super.getHeaders();
            }
        };

        // Adding request to request queue
        new DefaultRetryPolicy(0, -1, 1.0f);
        RequestQueue requestQueue = ShareClass.getRequestQueue(activity);
        requestQueue.add(jsonOblogin);
    }

    void setTheme(){
        // A missing theme key is saved as "1" so later reads find a value. Keys 1 to 6 and 8
        // select their backgrounds; any other key keeps the current one.
        HashMap<String, String> user_theme = themeSession.getUserDetails();
        if (user_theme.get("key") == null) {

            themeSession.createLoginSession("1", "Noor Theme");
            Drawable d = getResources().getDrawable(R.drawable.bg_theme_1);
            linear_main.setBackgroundDrawable(d);
        }else{
            String key_theme_mushaf = user_theme.get("key");
            if (key_theme_mushaf.equals("1")) {
                Drawable d = getResources().getDrawable(R.drawable.bg_theme_1);
                linear_main.setBackgroundDrawable(d);
            }
            if (key_theme_mushaf.equals("2")) {
                Drawable d = getResources().getDrawable(R.drawable.bg_theme_2);
                linear_main.setBackgroundDrawable(d);
            }
            if (key_theme_mushaf.equals("3")) {
                Drawable d = getResources().getDrawable(R.drawable.bg_theme_3);
                linear_main.setBackgroundDrawable(d);
            }
            if (key_theme_mushaf.equals("4")) {
                Drawable d = getResources().getDrawable(R.drawable.bg_theme_4);
                linear_main.setBackgroundDrawable(d);
            }
            if (key_theme_mushaf.equals("5")) {
                Drawable d = getResources().getDrawable(R.drawable.bg_theme_5);
                linear_main.setBackgroundDrawable(d);
            }
            if (key_theme_mushaf.equals("6")) {
                Drawable d = getResources().getDrawable(R.drawable.bg_theme_6);
                linear_main.setBackgroundDrawable(d);
            }
            if (key_theme_mushaf.equals("8")) {
                Drawable d = getResources().getDrawable(R.drawable.bg_theme_8);
                linear_main.setBackgroundDrawable(d);
            }
        }
    }

    /**
     * Builds the full page list and its adapter from one page response: sets the header labels,
     * fills one MushafMainClass per page, attaches MushafAdapter, binds the panel to the
     * highlighted verse, and adds the scroll listener that requests each page the user settles on.
     */
    public static void getSurahTranslationV2(final String pageNumber, final Typeface typesurah,
            final Typeface typefacebissmillah, final Typeface typefacewords) {

        MushafAdapter.menuList = new ArrayList<>();
        textView_pages_number.setText(String.valueOf(pageNumber));
        pages_numbers = Integer.parseInt(pageNumber);
        tnglist = new ArrayList<>();
        seekBar.setProgress(Integer.parseInt(pageNumber));

        JSONObject jso = new JSONObject();

        com.android.volley.toolbox.JsonObjectRequest jsonobj = new com.android.volley.toolbox.JsonObjectRequest(
                Request.Method.GET, Url.url_pelsavik_app + "quran/mushaf/images/format_for_apps?pageNumber=" + pageNumber + "&pageRange=0&quranRecitationId=" + receiter_id + "&languageCode=" + SurahFragment.sub_lan + "&quranTranslationRecitationId=1&pageStyle=v1", jso,
                new com.android.volley.Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject responseobj) {
                        // The response is cached in preferences and kept as the current page data
                        // for later highlight and panel lookups.
                        sessionImages.createLoginSession(responseobj.toString());
                        jsonObjectGunaSini = responseobj;

                        try {
                            // 1. page header (juz and surah name)
                            JSONObject pages = new JSONObject(responseobj.getString("pages"));
                            JSONArray array_member = new JSONArray(pages.getString("hydra:member"));
                            // With pageRange=0 one member is expected. For each member the juz
                            // label is set and the Arabic name of the first surah on the page is
                            // shown.
                            for (int i = 0; i < array_member.length(); i++) {
                                JSONObject jsnotis = array_member.getJSONObject(i);

                                textView_surah_juzud.setText(jsnotis.getString("pageJuzInArabic"));

                                JSONArray jsonArray_pageSurahs = new JSONArray(jsnotis.getString("pageSurahs"));

                                for (int j = 0; j < jsonArray_pageSurahs.length(); j++) {
                                    JSONObject jsnotis_pageSurahs = jsonArray_pageSurahs.getJSONObject(j);
                                    if (j == 0) {
                                        textView_surah_what.setText(jsnotis_pageSurahs.getString("arabicName"));
                                        textView_surah_what.setTypeface(Typeface.createFromAsset(activity.getAssets(), "uthman_1.ttf"));

                                    }
                                }
                            }

                            // 2. build the page list, either from remote images or from downloaded files
                            if (loadImagesfromstorage.equals("no")) {
                                // Remote mode creates exactly 604 entries, all sharing this
                                // response object and each with its own page image URL.
                                for (int i = 1; i <= 604; i++) {
                                    String imageUrl = Url.url_pelsavik + "cdn.mushafpages.example/assets/quran/mushaf/p" + i + ".png";
                                    MushafMainClass mushafMainClass = new MushafMainClass(responseobj, typesurah,
                                            typefacebissmillah, typefacewords, null, imageUrl,
                                            loadImagesfromstorage, false, null, null, true, false);
                                    tnglist.add(mushafMainClass);
                                    MushafAdapter.menuList.add(mushafMainClass);
                                }
                            } else {
                                // Storage mode creates total_download_images entries, each with a
                                // content URI for its stored file. getUriForFile requires the
                                // authority to match a provider whose paths include these files,
                                // and throws otherwise.
                                for (int i = 1; i <= total_download_images; i++) {
                                    File file = new File(Environment.getExternalStorageDirectory() + "/Android/data/"
                                            + activity.getPackageName() + "/Files" + File.separator + "p" + i + ".png");
                                    Uri uriForFile = FileProvider.getUriForFile(activity,
                                            "com.pelsavik.app.fileprovider", file);
                                    String imageUrl = Url.url_pelsavik + "cdn.mushafpages.example/assets/quran/mushaf/p" + i + ".png";
                                    MushafMainClass mushafMainClass = new MushafMainClass(responseobj, typesurah,
                                            typefacebissmillah, typefacewords, uriForFile, imageUrl,
                                            loadImagesfromstorage, false, null, null, true, false);
                                    tnglist.add(mushafMainClass);
                                    MushafAdapter.menuList.add(mushafMainClass);
                                }
                            }

                            // A new adapter is created on every call, with a click callback that
                            // does nothing.
                            mAdapterMushaf = new MushafAdapter(viewPagerRV, MushafAdapter.menuList, activity, new MushafAdapter.onClickJobByMonth() {
                                @Override
                                public void onClick(MushafMainClass mushafAdapterClass) {
                                }
                            });
                            viewPagerRV.scrollToPosition(pages_numbers - 1);
                            viewPagerRV.setNestedScrollingEnabled(false);
                            viewPagerRV.setAdapter(mAdapterMushaf);
                            mAdapterMushaf.notifyDataSetChanged();

                            // 3. react to highlight
                            JSONObject object;
                            object = jsonObjectGunaSini;
                            try {
                                JSONObject pagesObject = new JSONObject(object.getString("pages"));
                                JSONArray array_pages = new JSONArray(pagesObject.getString("hydra:member"));
                                JSONArray array_verses = new JSONArray(array_pages.getJSONObject(0).getString("verses"));

                                // Binds the panel to the verse numbered verseNumber on this page,
                                // or to the page's first verse when none matches.
                                boolean foundInPage = false;
                                for (int i = 0; i < array_verses.length(); i++) {
                                    JSONObject jsnotis = array_verses.getJSONObject(i);
                                    if (verseNumber == jsnotis.getInt("verseNumber")) {
                                        declareLayoutBottom(jsnotis, array_verses);
                                        foundInPage = true;
                                        break;
                                    }
                                }

                                if (!foundInPage) {
                                    // fall back to the first verse of the page
                                    declareLayoutBottom(array_verses.getJSONObject(0), array_verses);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        loadTitleSurah();

                        viewPagerRV.addOnScrollListener(new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                super.onScrollStateChanged(recyclerView, newState);
                                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                    // When scrolling settles, the page is the first visible
                                    // position plus one, so position 9 gives page 10. That page's
                                    // data is requested and the title relabelled.
                                    pages_numbers = getCurrentItem() + 1;
                                    startScrollFunction();
                                    click = "no";
                                    loadTitleSurah();
                                    status_scroll = false;
                                    getSurahTranslationV3(String.valueOf(pages_numbers));
                                }
                            }
                        });

                        status_scroll = true;
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // On failure the spinner is dismissed and a toast is shown; the page list
                        // is not built.
                        loadingDialog.dismiss();
                        Toast.makeText(activity, "error loading this page", Toast.LENGTH_SHORT).show();
                    }
                }
        ) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/ld+json");
                return super.getHeaders();
            }

        };

        DefaultRetryPolicy policy = new DefaultRetryPolicy(
                0,
                -1,
                1.0f
        );

        RequestQueue MyRequestQueue = ShareClass.getRequestQueue(activity);
        MyRequestQueue.add(jsonobj);

    }

    /**
     * Requests one page again, usually after a language or surah change, and replaces only that
     * item's data. It does not rebuild the list.
     */
    public static void getSurahTranslationclick(final String pageNumber) {

        JSONObject jso = new JSONObject();

        com.android.volley.toolbox.JsonObjectRequest jsonobj = new com.android.volley.toolbox.JsonObjectRequest(
                Request.Method.GET, Url.url_pelsavik_app + "quran/mushaf/images/format_for_apps?pageNumber=" + pageNumber + "&pageRange=0&quranRecitationId=" + receiter_id + "&languageCode=" + SurahFragment.sub_lan + "&quranTranslationRecitationId=1&pageStyle=v1", jso,
                new com.android.volley.Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject responseobj) {
                        jsonObjectGunaSini = responseobj;

                        status_scroll = false;

                        // After a language change the highlight is kept; otherwise it is cleared
                        // along with the data swap.
                        if (status_click_language.equals("yes")) {
                            MushafAdapter.menuList.get(Integer.parseInt(pageNumber) - 1).setObject(responseobj);
                            mAdapterMushaf.notifyItemChanged(Integer.parseInt(pageNumber) - 1);
                        } else {
                            MushafAdapter.menuList.get(Integer.parseInt(pageNumber) - 1).setObject(responseobj);
                            MushafAdapter.menuList.get(Integer.parseInt(pageNumber) - 1).setHighlight(false);
                            mAdapterMushaf.notifyItemChanged(Integer.parseInt(pageNumber) - 1);
                        }

                        try {
                            // Updates the juz label from the first page member, then moves the
                            // panel and any open translation dialog to the current verse.
                            textView_surah_juzud.setText(new JSONArray(new JSONObject(responseobj.getString("pages")).getString("hydra:member")).getJSONObject(0).getString("pageJuzInArabic"));
                            moveTranslationDialog(jsonObjectGunaSini);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // A failed request only sets status_scroll back to true; the page keeps
                        // its old data.
                        status_scroll = true;

                    }
                }
        ) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/ld+json");
                return super.getHeaders();
            }

        };

        DefaultRetryPolicy policy = new DefaultRetryPolicy(
                0,
                -1,
                1.0f
        );

        RequestQueue MyRequestQueue = ShareClass.getRequestQueue(activity);
        MyRequestQueue.add(jsonobj);

    }

    /**
     * Requests fresh data for the page being shown. It relabels the title first, then on response
     * updates that item, handles the jump flags from the forward and backward buttons, binds the
     * panel, and refreshes the header texts.
     */
    public static void getSurahTranslationV3(final String pageNumber) {

        loadTitleSurah();
        textView_pages_number.setText(String.valueOf(pageNumber));
        seekBar.setProgress(Integer.parseInt(pageNumber));

        JSONObject jso = new JSONObject();

        com.android.volley.toolbox.JsonObjectRequest jsonobj = new com.android.volley.toolbox.JsonObjectRequest(
                Request.Method.GET, Url.url_pelsavik_app + "quran/mushaf/images/format_for_apps?pageNumber=" + pageNumber + "&pageRange=0&quranRecitationId=" + receiter_id + "&languageCode=" + SurahFragment.sub_lan + "&quranTranslationRecitationId=1&pageStyle=v1", jso,
                new com.android.volley.Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject responseobj) {
                        jsonObjectGunaSini = responseobj;

                        status_scroll = false;

                        // 1. set object

                        if (status_click_language.equals("yes")) {
                            status_click_language = "no";
                            // Each pass stores the response on the current page's item only. The
                            // full refresh after the loop redraws every visible page.
                            for (int i = 0; i < MushafAdapter.menuList.size(); i++) {
                                MushafAdapter.menuList.get(Integer.parseInt(pageNumber) - 1).setObject(responseobj);
                                mAdapterMushaf.notifyItemChanged(Integer.parseInt(pageNumber) - 1);
                            }

                            mAdapterMushaf.notifyDataSetChanged();
                        } else {
                            MushafAdapter.menuList.get(Integer.parseInt(pageNumber) - 1).setObject(responseobj);
                            MushafAdapter.menuList.get(Integer.parseInt(pageNumber) - 1).setHighlight(false);
                            mAdapterMushaf.notifyItemChanged(Integer.parseInt(pageNumber) - 1);
                        }

                        // 2. react to highlight
                        JSONObject object;
                        object = jsonObjectGunaSini;
                        try {

                            JSONObject pages = new JSONObject(object.getString("pages"));
                            JSONArray array_member = new JSONArray(pages.getString("hydra:member"));
                            JSONArray array_verses = new JSONArray(array_member.getJSONObject(0).getString("verses"));

                            JSONArray pageSurahs = new JSONArray(array_member.getJSONObject(0).getString("pageSurahs"));

                            JSONObject verseEntry = pageSurahs.getJSONObject(0);
                            String id = verseEntry.getString("id");
                            // The first surah on the page becomes SurahFragment.surah_id. A
                            // pending jump flag may replace it with the surah of the first or last
                            // verse.
                            SurahFragment.surah_id = id;

                            // "yes" highlights the page's first verse and "yes_back" its last one,
                            // each marked on this page's item only. Both reset the flag so later
                            // responses do not repeat the jump.
                            if (jump_next_from_button.equals("yes")) {
                                // get first array on next page
                                jump_next_from_button = "no";
                                verseNumber = array_verses.getJSONObject(0).getInt("verseNumber");

                                SurahFragment.surah_id = array_verses.getJSONObject(0).getString("surahNumber");
                                MushafAdapter.menuList.get(Integer.parseInt(pageNumber) - 1).setHighlight(true);
                                MushafAdapter.menuList.get(Integer.parseInt(pageNumber) - 1).setFirst_time(false);
                                MushafAdapter.menuList.get(Integer.parseInt(pageNumber) - 1).setVerses(array_verses.getJSONObject(0));
                                MushafAdapter.menuList.get(Integer.parseInt(pageNumber) - 1).setVerses_old(array_verses.getJSONObject(0));
                                mAdapterMushaf.notifyItemChanged(Integer.parseInt(pageNumber) - 1);

                            }

                            if (jump_next_from_button.equals("yes_back")) {
                                verseNumber = array_verses.getJSONObject(array_verses.length() - 1).getInt("verseNumber");
                                SurahFragment.surah_id = array_verses.getJSONObject(array_verses.length() - 1).getString("surahNumber");

                                jump_next_from_button = "no";
                                MushafAdapter.menuList.get(Integer.parseInt(pageNumber) - 1).setHighlight(true);
                                MushafAdapter.menuList.get(Integer.parseInt(pageNumber) - 1).setFirst_time(false);
                                MushafAdapter.menuList.get(Integer.parseInt(pageNumber) - 1).setVerses(array_verses.getJSONObject(array_verses.length() - 1));
                                MushafAdapter.menuList.get(Integer.parseInt(pageNumber) - 1).setVerses_old(array_verses.getJSONObject(array_verses.length() - 1));
                                mAdapterMushaf.notifyItemChanged(Integer.parseInt(pageNumber) - 1);

                            }

                            // Shows the page's juz number from "pageJuz" next to the Arabic label
                            // set further down.
                            textView_surah_juzud_no.setText("Juz " + array_member.getJSONObject(0).getString("pageJuz"));

                            boolean notFoundInPage = false; //true once the verse is found on the page
                            for (int i = 0; i < array_verses.length(); i++) {
                                JSONObject jsnotis = array_verses.getJSONObject(i);
                                if (verseNumber == jsnotis.getInt("verseNumber")) {

                                    declareLayoutBottom(jsnotis, array_verses);
                                    notFoundInPage = true;
                                    break;
                                }
                            }

                            if (!notFoundInPage) {
                                // fall back to the first verse of the page
                                declareLayoutBottom(array_verses.getJSONObject(0), array_verses);

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // 3. move to translation

                        try {
                            // Moves the panel and any open translation dialog to the current
                            // verse, then writes the juz and Arabic surah labels again from the
                            // page members.
                            moveTranslationDialog(responseobj);

                            JSONObject pages = new JSONObject(responseobj.getString("pages"));
                            JSONArray array_member = new JSONArray(pages.getString("hydra:member"));
                            for (int i = 0; i < array_member.length(); i++) {
                                JSONObject jsnotis = array_member.getJSONObject(i);

                                textView_surah_juzud.setText(jsnotis.getString("pageJuzInArabic"));

                                JSONArray jsonArray_pageSurahs = new JSONArray(jsnotis.getString("pageSurahs"));

                                for (int j = 0; j < jsonArray_pageSurahs.length(); j++) {
                                    JSONObject jsnotis_pageSurahs = jsonArray_pageSurahs.getJSONObject(j);
                                    if (j == 0) {
                                        textView_surah_what.setText(jsnotis_pageSurahs.getString("arabicName"));
                                        textView_surah_what.setTypeface(Typeface.createFromAsset(activity.getAssets(), "uthman_1.ttf"));

                                    }
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        status_scroll = true;

                    }
                }
        ) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/ld+json");
                return super.getHeaders();
            }

        };

        DefaultRetryPolicy policy = new DefaultRetryPolicy(
                0,
                -1,
                1.0f
        );

        RequestQueue MyRequestQueue = ShareClass.getRequestQueue(activity);
        MyRequestQueue.add(jsonobj);

    }

    /**
     * Finds the current verse on a page response and rebinds the bottom panel to it, falling back
     * to the page's first verse. If the translation dialog is showing, it refreshes that dialog
     * with the same verse.
     */
    public static void moveTranslationDialog(JSONObject object) throws JSONException {

        JSONObject pages = new JSONObject(object.getString("pages"));
        JSONArray array_member = new JSONArray(pages.getString("hydra:member"));
        JSONArray array_verses = new JSONArray(array_member.getJSONObject(0).getString("verses"));
        boolean notFoundInPage = false; //true when the page was searched without a match

        for (int i = 0; i < array_verses.length(); i++) {
            JSONObject jsnotis = array_verses.getJSONObject(i);

            // When stopped the key uses SurahFragment.surah_id; otherwise current_surah_id_play.
            // Playing id "2" with verseNumber 255 looks for "2:255".
            if (status_play_surah.equals("0")) {
                if (jsnotis.getString("verseKey").equals(SurahFragment.surah_id + ":" + verseNumber)) {
                    declareLayoutBottom(jsnotis, array_verses);
                    notFoundInPage = false;
                    break;
                }
            } else {
                if (jsnotis.getString("verseKey").equals(current_surah_id_play + ":" + verseNumber)) {
                    declareLayoutBottom(jsnotis, array_verses);
                    notFoundInPage = false;
                    break;
                }
            }
            // Set to true after every entry that did not match. A match resets it to false and
            // leaves the loop, so it ends true only when the search ran to the end without a
            // match.
            notFoundInPage = true;
        }

        if (notFoundInPage) {
            // fall back to the first verse of the page
            if (status_play_surah.equals("0")) {
                declareLayoutBottom(array_verses.getJSONObject(0), array_verses);
            } else {
                declareLayoutBottom(array_verses.getJSONObject(0), array_verses);
            }
        }

        // The translation dialog is refreshed only while it is open, using the same key rule and
        // the same first-verse fallback.
        if (MushafAdapter.bottomDialogTranslation != null) {
            if (MushafAdapter.bottomDialogTranslation.isShowing()) {
                if (MushafAdapter.bottomDialogTranslation != null) {
                    boolean notFoundInDialog = false; //true when the page was searched without a match

                    for (int i = 0; i < array_verses.length(); i++) {
                        JSONObject jsnotis = array_verses.getJSONObject(i);
                        if (status_play_surah.equals("0")) {
                            if (jsnotis.getString("verseKey").equals(SurahFragment.surah_id + ":" + verseNumber)) {
                                MushafAdapter.showDialogTranslation(jsnotis, MushafAdapter.bottomDialog, SurahFragment.surah_id);
                                notFoundInDialog = false;
                                break;
                            }
                            notFoundInDialog = true;

                        } else {
                            if (jsnotis.getString("verseKey").equals(current_surah_id_play + ":" + verseNumber)) {
                                MushafAdapter.showDialogTranslation(jsnotis, MushafAdapter.bottomDialog, current_surah_id_play);
                                notFoundInDialog = false;
                                break;
                            }
                            notFoundInDialog = true;
                        }
                    }

                    if (notFoundInDialog) {
                        // fall back to the first verse of the page

                        if (status_play_surah.equals("0")) {
                            MushafAdapter.showDialogTranslation(array_verses.getJSONObject(0), MushafAdapter.bottomDialog, SurahFragment.surah_id);
                        } else {
                            MushafAdapter.showDialogTranslation(array_verses.getJSONObject(0), MushafAdapter.bottomDialog, current_surah_id_play);
                        }
                    }

                }
            }
        }

    }

    /**
     * Requests one surah's verses for the given reciter, wraps them in array_surah for
     * playSurahRoll, and then calls PlaySurah to fetch the audio. A failure dismisses the spinner
     * and shows a toast.
     */
    public static void playSurahRollTranslationGetDataOnly2(String surah_id, String recitation_id) {
        JSONObject jsonObject = new JSONObject();
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET,
                Url.url_pelsavik_app + "quran/surahs/verses/format_for_apps?quranRecitationId="+recitation_id+"&surahNumber="+surah_id+"&languageCode="+SurahFragment.sub_lan, jsonObject,
                new Response.Listener<JSONObject>() {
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
                loadingDialog.dismiss();
                Toast.makeText(activity, "error playing this surah", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/json");
                return super.getHeaders();
            }
        };
        int socketTimeout = 0;
        // The policy is built but never applied to the request.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        RequestQueue requestQueue = ShareClass.getRequestQueue(activity);
        requestQueue.add(jsonObjectRequest);
    }

    /**
     * With page snapping a single page fills the strip at rest, so the first visible position is
     * the current page minus one.
     */
    private static int getCurrentItem() {
        return ((LinearLayoutManager) viewPagerRV.getLayoutManager())
                .findFirstVisibleItemPosition();
    }

    /**
     * Fetches the audio URL for a surah and reciter and replaces the player with a new ExoPlayer
     * for it. It either seeks to a pending verse jump or plays from the start and schedules the
     * page-sync check.
     */
    private static void PlaySurah(String surah_id) {
        current_surah_id_play = surah_id;
        JSONObject jsonObject = new JSONObject();
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET,
                Url.url_pelsavik_app + "quran/recitations/surahs?quranRecitation=" + receiter_id + "&quranSurah=" + surah_id, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // State becomes "1" as soon as any response arrives, before the player
                            // exists.
                            status_play_surah = "1";
                            String content_url = "";
                            JSONArray jsonArray = new JSONArray(response.getString("hydra:member"));
                            // The last member's URL wins. "alternativeContentUrl" is used unless
                            // it reads "null", which is what org.json's getString returns for a
                            // JSON null.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                if (jsonObject1.getString("alternativeContentUrl").equals("null")) {
                                    content_url = jsonObject1.getString("contentUrl");
                                } else {
                                    content_url = jsonObject1.getString("alternativeContentUrl");
                                }

                            }
                            // The previous player is released before a new one is built, so only
                            // one plays at a time.
                            if (exoPlayer != null) {
                                exoPlayer.release();
                            }

                            TrackSelector trackSelector =
                                    new DefaultTrackSelector();

                            LoadControl loadControl = new DefaultLoadControl();

                            exoPlayer = ExoPlayerFactory.newSimpleInstance(activity,
                                    trackSelector, loadControl);

                            DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(
                                    activity, Util.getUserAgent(activity, "audioplayer"), null);

                            // Produces Extractor instances for parsing the media data.
                            ExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();

                            // This is the MediaSource representing the media to be played.
                            Uri uri = Uri.parse(content_url);

                            MediaSource audioSource = new ExtractorMediaSource(uri,
                                    dataSourceFactory, extractorsFactory, null, null);

                            if (!play_jump.equals("no")) {
                                // A pending jump plays only when playback is 1. It then prepares,
                                // seeks to play_jump times 1000 ms, aligns count_global, and
                                // clears both markers.
                                if (playback == 1) {
                                    exoPlayer.addListener(eventListener_dua);
                                    isPreparing = true;
                                    exoPlayer.prepare(audioSource);
                                    playback = 0;
                                    double time = Double.parseDouble(play_jump) * 1000;
                                    exoPlayer.seekTo((long) time);
                                    count_global = Double.parseDouble(play_jump);
                                    exoPlayer.setPlayWhenReady(true);
                                    play_jump = "no";
                                }
                            } else {
                                // Without a jump the surah plays from the start, and the page-sync
                                // check is scheduled.
                                exoPlayer.addListener(eventListener_dua);
                                isPreparing = true;
                                exoPlayer.prepare(audioSource);
                                exoPlayer.setPlayWhenReady(true);
                                startScrollFunction();
                            }

                            Drawable img = activity.getResources().getDrawable(R.drawable.icon_small_pause);

                            imageView_play_footer.setImageDrawable(img);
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
                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/json");
                return super.getHeaders();
            }
        };
        int socketTimeout = 0;
        // The policy is built but never applied to the request.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        RequestQueue requestQueue = ShareClass.getRequestQueue(activity);
        requestQueue.add(jsonObjectRequest);
    }

    /**
     * Only while playing, schedules a check five seconds ahead that brings the strip back to the
     * page being recited. Any earlier pending check is dropped first.
     */
    public static void startScrollFunction() {
        if (status_play_surah.equals("1")) {
            if (handler_scroll != null) {
                handler_scroll.removeMessages(0);
            }
            handler_scroll = new Handler();
            handler_scroll.postDelayed(new Runnable() {
                public void run() {
                    // If the user browsed to page 10 while page 12 is being recited, the strip
                    // returns to position 11 and page 12's data is requested again.
                    if (!String.valueOf(pages_numbers).equals(mushaf_pages_play)) {
                        status_scroll = false;
                        pages_numbers = Integer.parseInt(mushaf_pages_play);
                        viewPagerRV.scrollToPosition(pages_numbers - 1);
                        getSurahTranslationV3(String.valueOf(pages_numbers));
                        try {
                            // Relabels the header from mushaf.json using the playing surah's entry
                            // on that page. The meaning label here has no verse count.
                            JSONObject jsonObject1 = new JSONObject(readJSONFromAsset());
                            JSONArray receiver_array = jsonObject1.getJSONArray("pages");
                            for (int i = 0; i < receiver_array.length(); i++) {
                                JSONObject jsonObject = receiver_array.getJSONObject(i);
                                int page_number = jsonObject.getInt("pageNumber");
                                if (pages_numbers == page_number) {
                                    JSONArray jsonArray = new JSONArray(jsonObject.getString("pageSurahs"));
                                    for (int j = 0; j < jsonArray.length(); j++) {
                                        JSONObject jsonObject2 = jsonArray.getJSONObject(j);
                                        if (current_surah_id_play.equals(jsonObject2.getString("id"))) {
                                            String get_surah_name = jsonObject2.getString("name");
                                            textView_surah.setText(get_surah_name);
                                            textView_surah_name_2.setText(get_surah_name);
                                            textView_footer_surah.setText(get_surah_name);
                                            textView_surah_what.setText(jsonObject2.getString("arabicName"));
                                            textView_surah_what.setTypeface(Typeface.createFromAsset(activity.getAssets(), "uthman_1.ttf"));
                                            PreferenceManagerTranslation preferenceManagerTranslation = new PreferenceManagerTranslation(activity);
                                            HashMap<String, String> user = preferenceManagerTranslation.getUserDetails();
                                            String code = user.get("code");
                                            if (code.equals("ms")) {
                                                textView_surah_meaning.setText(jsonObject2.getString("malayName"));
                                            }
                                            if (code.equals("en")) {
                                                textView_surah_meaning.setText(jsonObject2.getString("englishName"));
                                            }
                                            if (code.equals("ar")) {
                                                textView_surah_meaning.setText(" - " + jsonObject2.getString("arabicName"));
                                            }
                                            if (code.equals("id")) {
                                                textView_surah_meaning.setText(jsonObject2.getString("indonesianName"));
                                            }
                                            if (code.equals("ta")) {
                                                textView_surah_meaning.setText(jsonObject2.getString("tamilName"));
                                            }
                                            if (code.equals("tk")) {
                                                textView_surah_meaning.setText(jsonObject2.getString("turkiName"));
                                            }
                                            if (code.equals("zh")) {
                                                textView_surah_meaning.setText(jsonObject2.getString("chineseName"));
                                            }
                                        }
                                    }
                                    break;
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }, 5000);

        }
    }

    /**
     * Called on every timer tick. It finds the verse whose range holds count_global, updates
     * verseNumber, turns the page when the verse lies on another page, and moves the panel to the
     * new verse.
     */
    public static void playSurahRoll(int duration) {

        try {
            JSONArray jsonArray = array_surah.getJSONArray(0);
            surah_length = jsonArray.length();

            if (status_play_surah.equals("1")) {
                for (int i = 0; i < surah_length; i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    JSONObject jsonObject2 = new JSONObject(jsonObject.getString("recitation"));
                    double start_surah = Double.parseDouble(jsonObject2.getString("startMiliseconds"));
                    double end_surah = Double.parseDouble(jsonObject2.getString("endMiliseconds"));
                    // A verse matches when count_global is above its start and at or below its
                    // end. With start 12.5 and end 20.0, count_global 13 matches and 12.5 does
                    // not.
                    if (count_global > start_surah && count_global <= end_surah) {
                        // Acts once per verse: later ticks inside the same verse are skipped until
                        // a verse with another start matches.
                        if (start_surah_11 != Double.parseDouble(jsonObject2.getString("startMiliseconds"))) {
                            start_surah_11 = Double.parseDouble(jsonObject2.getString("startMiliseconds"));
                            verseNumber = Integer.parseInt(jsonObject.getString("verseNumber"));

                            // The first matched verse of a recitation fixes the playing page and
                            // requests its data.
                            if (mushaf_pages_play.equals("0")) {
                                mushaf_pages_play = jsonObject.getString("mushafV1Page");
                                pages_numbers = Integer.parseInt(mushaf_pages_play);
                                getSurahTranslationV3(String.valueOf(pages_numbers));
                                status_scroll = false;
                            } else {
                                // The verse is on another page: count_global snaps to the verse
                                // start, and the player and timer are paused, with state "2". The
                                // new page is then requested and shown. This method does not
                                // resume playback.
                                if (!mushaf_pages_play.equals(jsonObject.getString("mushafV1Page"))) {
                                    count_global = Double.parseDouble(jsonObject2.getString("startMiliseconds"));
                                    mushaf_pages_play = jsonObject.getString("mushafV1Page");
                                    change_surah = "yes";
                                    next_position = jsonObject2.getString("startMiliseconds");
                                    if (status_play_surah.equals("1")) {
                                        status_play_surah = "2";
                                        if (timer != null) {
                                            timer.cancel();
                                        }
                                        exoPlayer.setPlayWhenReady(false);
                                        exoPlayer.getPlaybackState();
                                        exoPlayer.pause();
                                    }
                                    pages_numbers = Integer.parseInt(mushaf_pages_play);
                                    getSurahTranslationV3(String.valueOf(pages_numbers));
                                    viewPagerRV.scrollToPosition(pages_numbers - 1);
                                    status_scroll = false;
                                } else {
                                    // Same page: only the current page item is redrawn so the
                                    // highlight moves to the new verse.
                                    if (mushaf_pages_play.equals(jsonObject.getString("mushafV1Page"))) {
                                        mushaf_pages_play = jsonObject.getString("mushafV1Page");
                                        verseNumber = Integer.parseInt(jsonObject.getString("verseNumber"));
                                        status_scroll = false;
                                        mAdapterMushaf.notifyItemChanged(Integer.parseInt(mushaf_pages_play) - 1);

                                    }
                                }
                            }
                            moveTranslationDialog(jsonObjectGunaSini);

                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the membership prompt as four appended text segments, each coloured by a span that
     * starts at index 0 of its segment. The button returns to MainActivityV2.
     */
    private static void showDialogPremium() {
        AlertDialog.Builder localAlertDialog = new AlertDialog.Builder(activity, R.style.NewDialogsss);
        final View view = activity.getLayoutInflater().inflate(R.layout.dialog_membership_status, null);
        localAlertDialog.setView(view);
        final AlertDialog alertDialog = localAlertDialog.create();
        alertDialog.setCancelable(true);
        alertDialog.show();
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        TextView textView_cibai = (TextView) view.findViewById(R.id.textView_cibai);
        Button button = (Button) view.findViewById(R.id.button3);
        SpannableString str1 = new SpannableString(("SampleMembers "));
        str1.setSpan(new ForegroundColorSpan(Color.parseColor("#EC198B")), 0, 14, 0);
        ssb.append(str1);
        SpannableString str2 = new SpannableString(("is a loyalty program designed for individuals seeking to embrace Muslim lifestyle. Be a member to enjoy "));
        str2.setSpan(new ForegroundColorSpan(Color.parseColor("#0B0B0B")), 0, 104, 0);
        ssb.append(str2);
        SpannableString str3 = new SpannableString(("auto-donation*, free Takaful, products and merchant discounts. \n \n"));
        str3.setSpan(new ForegroundColorSpan(Color.parseColor("#EC198B")), 0, 66, 0);
        ssb.append(str3);
        SpannableString str4 = new SpannableString(("To enjoy full version of Mushaf reciter, register as SampleMembers today!"));
        str4.setSpan(new ForegroundColorSpan(Color.parseColor("#0B0B0B")), 0, 73, 0);
        ssb.append(str4);

        textView_cibai.setText(ssb, TextView.BufferType.SPANNABLE);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is set to "yes" only when it already holds a value.
                if (MainActivityV2.click_popup_design != null) {
                    MainActivityV2.click_popup_design = "yes";
                }
                Intent intent = new Intent(activity, MainActivityV2.class);
                // CLEAR_TOP with SINGLE_TOP brings an existing MainActivityV2 back to the front
                // and closes the screens above it, instead of stacking a new copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        });
    }

    /**
     * Turns a touch, read from ACTION_DOWN to ACTION_UP, into one of four swipes. Horizontal
     * movement is checked first, so a diagonal past the threshold on both axes counts as
     * horizontal.
     */
    public class LinearLayoutTouchListener implements View.OnTouchListener {
        private Activity activity;
        static final String logTag = "ActivitySwipeDetector";

        public LinearLayoutTouchListener(Activity activity) {
            this.activity = activity;
        }

        /**
         * Minimum movement in pixels, as reported by MotionEvent, for a swipe to count.
         */
        static final int MIN_DISTANCE = 100;
        private float downX, downY, upX, upY;

        /**
         * The horizontal swipes only log and show a toast.
         */
        public void onRightToLeftSwipe() {
            Log.i(logTag, "RightToLeftSwipe!");

            Toast.makeText(activity, "RightToLeftSwipe", Toast.LENGTH_SHORT).show();
        }

        public void onLeftToRightSwipe() {
            Log.i(logTag, "LeftToRightSwipe!");

            Toast.makeText(activity, "LeftToRightSwipe", Toast.LENGTH_SHORT).show();
        }

        /**
         * Swiping down closes the adapter's bottom dialog if it is showing.
         */
        public void onTopToBottomSwipe() {
            if (MushafAdapter.bottomDialog != null) {
                if (MushafAdapter.bottomDialog.isShowing()) {
                    MushafAdapter.bottomDialog.dismiss();
                }
            }
        }

        public void onBottomToTopSwipe() {
            // Swiping up opens the second bottom dialog for the highlighted verse of the current
            // page, or for the page's first verse.
            status_long = "no";
            boolean atala = false;
            JSONObject jsonPagesss = jsonObjectGunaSini;

            try {
                JSONObject jsonObjectPages = new JSONObject(jsonPagesss.getString("pages"));
                JSONArray jsonArray1 = new JSONArray(jsonObjectPages.getString("hydra:member"));
                JSONObject jsonObject1 = jsonArray1.getJSONObject(0);
                JSONArray jsonArrayVerses = new JSONArray(jsonObject1.getString("verses"));
                for (int g = 0; g < jsonArrayVerses.length(); g++) {
                    JSONObject jsonObject = jsonArrayVerses.getJSONObject(g);
                    if (jsonObject.getInt("verseNumber") == verseNumber) {
                        atala = true;
                        ViewPagerMushaf.showSecondBottomDialog(jsonObject,jsonArrayVerses);
                        break;
                    }
                }
                // No verse matched the playing one: fall back to the first verse of the page
                if (!atala) {
                    JSONObject jsonObject = jsonArrayVerses.getJSONObject(0);
                    ViewPagerMushaf.showSecondBottomDialog(jsonObject,jsonArrayVerses);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                // Returning true for ACTION_DOWN is needed so the view goes on to receive
                // ACTION_UP.
                case MotionEvent.ACTION_DOWN: {
                    downX = event.getX();
                    downY = event.getY();
                    return true;
                }
                case MotionEvent.ACTION_UP: {
                    upX = event.getX();
                    upY = event.getY();

                    // Deltas are measured from down to up. Down at (300, 500) and up at (150, 480)
                    // gives deltaX 150, which is more than 100 and positive, so it is a
                    // right-to-left swipe. Down at y 500 and up at y 300 gives deltaY 200, a
                    // bottom-to-top swipe.
                    float deltaX = downX - upX;
                    float deltaY = downY - upY;

                    // swipe horizontal?
                    if (Math.abs(deltaX) > MIN_DISTANCE) {
                        // left or right
                        if (deltaX < 0) {
                            this.onLeftToRightSwipe();
                            return true;
                        }
                        if (deltaX > 0) {
                            this.onRightToLeftSwipe();
                            return true;
                        }
                    } else {
                        Log.i(logTag, "Swipe was only " + Math.abs(deltaX) + " long horizontally, need at least " + MIN_DISTANCE);
                    }

                    // swipe vertical?
                    if (Math.abs(deltaY) > MIN_DISTANCE) {
                        // top or down
                        if (deltaY < 0) {
                            this.onTopToBottomSwipe();
                            return true;
                        }
                        if (deltaY > 0) {
                            this.onBottomToTopSwipe();
                            return true;
                        }
                    } else {
                        Log.i(logTag, "Swipe was only " + Math.abs(deltaY) + " long vertically, need at least " + MIN_DISTANCE);
                        return false; // We don't consume the event
                    }

                    return false;
                }
            }
            return false;
        }

    }
}
