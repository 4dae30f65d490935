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

/*
 * Shared static state for the mushaf screen (views, adapters, player and playback
 * flags) and the ExoPlayer listener that advances playback from one surah to the next.
 */
public class QuranMushafActivity extends AppCompatActivity {

    public static AlertDialog bookmarkDialog;
    /**
     * The timestamp suffix gives each instance its own font file name.
     */
    String quran_font = "quran_font" + System.currentTimeMillis() + ".ttf";
    TextView textView_title_font;

    ImageView imageView_back;
    LinearLayout linear_bar;

    public static Bitmap bitmap,bitmap_images;
    Runnable r_real;
    public static AlertDialog.Builder reciterBuilder;
    public static AlertDialog reciterDialog;
    PreferenceManagerTheme themeSession;

    SearchView sv;
    LinearLayout linear_main;
    public static CircleImageView imageView_profile;
    public static Handler handler_real, handler_scroll;
    public static ImageView imageView_stop_footer;
    public static PreferenceManagerReciter sessionReciter;
    public static PreferenceMushafImage sessionImages;
    String device_id, token;
    ImageView imageView_theme;
    ImageView imageView_list;
    ImageView imageView_more, imageView_dropdown;
    PreferenceManagerLogin session;
    public static RecyclerView rv;
    RecyclerView rv_reciter;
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
     * These flags hold "yes"/"no" or numeric text and are compared with equals, so the exact
     * spelling matters. current_surah_id_play must stay a parseable integer string.
     */
    public static String change_surah = "no", next_position = "0", go_next_surah = "no",play_jump="no",current_surah_id_play="0";
    public static String jump_next_from_button = "no";
    public static SlidingUpPanelLayout linear_main_two;
    public static SlidingUpPanelLayout.PanelState state_panel;
    public static  LinearLayout linear_show, linear_footer;
    public static TextView textView_footer_surah,textView_footer_reciter,textView_reciter;
    /**
     * mushaf_pages_play is parsed as an integer when a surah ends, so it must always hold digits.
     */
    public static String image_profile_receiter, receiter_name, receiter_id,mushaf_pages_play="0";
    public static String status_theme = "1";
    public static boolean status_hide_header;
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
    public static int pages_numbers = 1, currentsize = 0, total_download_images = 0,orientation;
    public static boolean status_scroll = true;
    public static String loadImagesfromstorage = "no";

    public static LoadingDialog loadingDialog;
    public static ProgressDialog progressDialog;
    public static MushafAdapter mAdapterMushaf;
    public static SearchSurahMushafAdapter mAdapter;
    public static JSONObject jsonObjectGunaSini;
    public static JSONArray array_all_surah = new JSONArray();
    public static String click = "no";
    /**
     * -1 marks no verse or surah selected.
     */
    public static int height, width, position_ayat = -1, surah_id = -1;
    public static Handler handlers = new Handler();
    public static String is_new = "no";
    public static List<Rect> retangles = new ArrayList<>();
    public static Runnable finalizer;
    public static boolean isPreparing = false;
    public static String status_play_surah = "0";
    public static double count_surah_read = 0, count_global = 0;
    public static int surah_length = 0;
    public static CountDownTimer timer;
    /**
     * -1 means no verse selected. End of playback sets it to -2, a value distinct from that.
     */
    public static int verseNumber = -1;
    public static double start_surah_11 = -1;
    public static SimpleExoPlayer exoPlayer;
    public static BookmarkAdapter bookmarkAdapter;
    public static List<BookmarkClass> bookmarkClassList;
    public static boolean view_pager_ontouch;
    private LruCache<String, Bitmap> memoryCache;
    String surah_font = "surah_font" + System.currentTimeMillis() + ".ttf";
    String bismillah_font = "bismillah_font" + System.currentTimeMillis() + ".ttf";
    int positions = 0;
    boolean can_go_back = false;

    /**
     * The listener is static and shared by every instance. All state it touches is likewise
     * static, so it acts on whatever the screen last assigned.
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

            // A timer is started only on the first READY-while-playing state after a preparation.
            // The flag is cleared at once, so later READY events (for example after buffering) do
            // not restart it. Any earlier timer is cancelled, so only one ever ticks.
            if (isPreparing && playbackState == Player.STATE_READY && exoPlayer.getPlayWhenReady()) {
                isPreparing = false;
                if (timer != null) {
                    timer.cancel();
                }
                // Ticks once per second while the surah plays to keep the page scrolled to the recited verse
                timer = new CountDownTimer(exoPlayer.getDuration(), 1000) {

                    public void onTick(long millisUntilFinished) {
                        // Counters advance only while status_play_surah is "1". Each tick is one
                        // second, so the counters track seconds of recitation heard.
                        if (status_play_surah.equals("1")) {
                            count_surah_read = count_surah_read + 1;
                            count_global = count_global + 1;
                            // Only portrait follows the recited verse. Landscape and any undefined
                            // orientation leave the page where it is.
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
                // These resets run before the next surah is looked up. With the counters at -1,
                // the first tick after ticking resumes brings them to 0.
                status_scroll = false;
                status_play_surah = "0";
                verseNumber = -2;
                count_global = -1;
                count_surah_read = -1;
                // Surah ids are decimal strings. "114" is the last surah, so playback stops there
                // instead of advancing.
                if (!current_surah_id_play.equals("114")) {
                    go_next_surah = "yes";
                    loadingDialog.show();
                    // The id string is parsed and incremented, e.g. "2" becomes "3". A non-numeric
                    // value throws NumberFormatException, which the JSONException handler below
                    // does not catch.
                    current_surah_id_play = String.valueOf(Integer.parseInt(current_surah_id_play) + 1);
                    SurahFragment.surah_id = String.valueOf(Integer.parseInt(current_surah_id_play) + 1);
                    // This is a linear scan matching "id" as a string, stopping at the first
                    // match. If no entry matches, none of the page, text or playback updates below
                    // take place.
                    for (int i = 0; i < array_all_surah.length(); i++) {
                        try {
                            JSONObject jsonObject = array_all_surah.getJSONObject(i);
                            if (jsonObject.getString("id").equals(current_surah_id_play)) {

                                // mushafV1Pages is stored as a JSON string, so it is parsed a
                                // second time. Its "start" is the mushaf page where the surah
                                // begins.
                                JSONObject jsonObject_surah = new JSONObject(jsonObject.getString("mushafV1Pages"));
                                SurahFragment.surah_id = jsonObject.getString("id");
                                current_surah_id_play = jsonObject.getString("id");
                                pages_numbers = jsonObject_surah.getInt("start");
                                textView_footer_surah.setText(jsonObject.getString("name"));
                                textView_surah_name_2.setText(jsonObject.getString("name"));
                                PreferenceManagerTranslation session_get_translation = new PreferenceManagerTranslation(activity);
                                // Only these language codes set the meaning text. Any other code
                                // leaves the previous surah's meaning shown. Arabic alone gets a "
                                // - " prefix, e.g. " - <name> (7)".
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

                                // If the next surah begins on the page already playing, the view
                                // is not moved and go_next_surah stays "yes". Only its data is
                                // fetched.
                                if(Integer.parseInt(mushaf_pages_play) == pages_numbers){
                                    status_scroll = false;
                                    // The fetch runs one second later, on the looper of the thread
                                    // delivering this callback.
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            playSurahRollTranslationGetDataOnly2(current_surah_id_play,receiter_id);
                                        }
                                    }, 1000);
                                }else {
                                    // Otherwise the page changes, so go_next_surah is cleared, and
                                    // the page number and translation are loaded for the surah's
                                    // first page.
                                    go_next_surah = "no";
                                    mushaf_pages_play = jsonObject_surah.getString("start");
                                    status_scroll = false;
                                    pages_numbers = Integer.parseInt(mushaf_pages_play);
                                    getSurahTranslationV3(String.valueOf(pages_numbers));
                                    // RecyclerView positions are zero-based while pages start at
                                    // 1, e.g. page 50 is position 49.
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
                    // After surah 114 nothing is queued. The timer is cancelled and the mushaf
                    // list is refreshed.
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


    public static int playback = 0;

    public static String status_long = "", long_click = "no";

    public static String status_click_language = "no";
    /**
     * This must be assigned before the listener runs. Both tick and end handling read
     * configuration and preferences through it.
     */
    public static Activity activity;

}
