package com.pelsavik.app.Activity.Main.ui.Mushaf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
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
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.makeramen.roundedimageview.RoundedImageView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.squareup.picasso.Picasso;
import com.pelsavik.app.Activity.Main.HomeFragment.AlquranFragment;
import com.pelsavik.app.Activity.Main.HomeFragment.SurahFragment;
import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.Adapter.BookmarkAdapter;
import com.pelsavik.app.Adapter.MushafAdapter;
import com.pelsavik.app.Adapter.ReciterAdapter;
import com.pelsavik.app.Adapter.SearchSurahMushafAdapter;
import com.pelsavik.app.Class.BookmarkClass;
import com.pelsavik.app.Class.LoadingDialog;
import com.pelsavik.app.Class.ReciterClass;
import com.pelsavik.app.Common.PreferenceLanguage;
import com.pelsavik.app.Common.PreferenceManagerLogin;
import com.pelsavik.app.Common.PreferenceManagerReciter;
import com.pelsavik.app.Common.PreferenceManagerTheme;
import com.pelsavik.app.Common.PreferenceManagerTranslation;
import com.pelsavik.app.Common.PreferenceMushafImage;
import com.pelsavik.app.Common.PreferenceMushafSurah;
import com.pelsavik.app.R;
import com.pelsavik.app.Url.Url;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuranMushafActivity extends AppCompatActivity {

    public static Activity activity;
    public static BookmarkAdapter bookmarkAdapter;
    public static List<BookmarkClass> bookmarkClassList;
    public static AlertDialog bookmarkDialog;
    public static LinearLayout dragView;
    public static SimpleExoPlayer exoPlayer;
    public static AlertDialog filterDialog;
    public static Runnable finalizer;
    public static Handler handler_real;
    public static Handler handler_scroll;
    public static ImageView imageView_backward;
    public static ImageView imageView_bookmark;
    public static ImageView imageView_close;
    public static ImageView imageView_copy;
    public static ImageView imageView_forward;
    public static ImageView imageView_icon;
    public static ImageView imageView_notes;
    public static ImageView imageView_play_footer;
    public static ImageView imageView_play_pause;
    public static CircleImageView imageView_profile;
    public static ImageView imageView_share;
    public static ImageView imageView_stop_footer;
    public static ImageView imageView_translation;
    public static ImageView imageView_tseting;
    public static String image_profile_receiter;
    public static LinearLayout linear_background;
    public static LinearLayout linear_background2;
    public static LinearLayout linear_background3;
    public static LinearLayout linear_footer;
    public static ImageView linear_highlight;
    public static SlidingUpPanelLayout linear_main_two;
    public static LinearLayout linear_seekbar;
    public static LinearLayout linear_show;
    public static LinearLayout linearjuz;
    public static LoadingDialog loadingDialog;
    static public SearchSurahMushafAdapter mAdapter;
    static public MushafAdapter mAdapterMushaf;
    public static JSONArray mushaf_images;
    public static int pages_numbers = 1;
    public static ProgressDialog progressDialog;
    public static String receiter_id;
    public static String receiter_name;
    public static ReciterAdapter reciterAdapter;
    public static AlertDialog.Builder reciterBuilder;
    public static AlertDialog reciterDialog;
    public static RelativeLayout relative_drag;
    public static RecyclerView rv;
    public static SeekBar seekBar;
    static public PreferenceMushafImage sessionImages;
    public static PreferenceManagerReciter sessionReciter;
    public static PreferenceMushafSurah sessionSurah;
    public static SlidingUpPanelLayout.PanelState state_panel;
    public static boolean status_hide_header = false;
    public static boolean status_scroll = true;
    public static String status_theme = "1";
    public static TextView textView_footer_reciter;
    public static TextView textView_footer_surah;
    public static TextView textView_pages_number;
    public static TextView textView_reciter;
    public static TextView textView_surah;
    public static TextView textView_surah_juzud;
    public static TextView textView_surah_juzud_no;
    public static TextView textView_surah_meaning;
    public static TextView textView_surah_name;
    public static TextView textView_surah_name_2;
    public static TextView textView_surah_what;
    public static CountDownTimer timer;
    public static RecyclerView viewPagerRV;
    static public JSONArray array_all_surah = new JSONArray();
    public static String click = "no";
    public static int total_download_images = 0;
    public static String loadImagesfromstorage = "no";
    public static int surah_id = -1;
    public static Handler handlers = new Handler();
    public static String is_new = "no";
    public static String status_play_surah = "0";
    public static double count_surah_read = 0;
    public static double count_global = 0;
    public static int verseNumber = -1;
    public static String status_click_language = "no";
    AlertDialog.Builder bookmarkBuilder;
    AlertDialog.Builder filterBuilder;
    ImageView imageView_back;
    ImageView imageView_dropdown;
    ImageView imageView_list;
    ImageView imageView_more;
    ImageView imageView_theme;
    PorterShapeImageView images;
    AlertDialog.Builder lanBuilder;
    AlertDialog lanDialog;
    LinearLayout linear_bar;
    LinearLayout linear_main;
    Runnable r_real;
    private List<ReciterClass> reciterList;
    RoundedImageView reciter_image;
    RecyclerView rv_reciter;
    PreferenceManagerLogin session;
    AlertDialog.Builder surahBuilder;
    AlertDialog surahDialog;
    SearchView sv;
    TextView textView_title_font;
    PreferenceManagerTheme themeSession;
    int positions = 0;
    boolean can_go_back = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quran_mushaf);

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

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);

        // Request code 1. The result arrives later, so the code below does not wait for it.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);

        session = new PreferenceManagerLogin(getApplicationContext());
        sessionReciter = new PreferenceManagerReciter(getApplicationContext());

        // The static activity must be set before any dialog or LoadingDialog below is built,
        // because they take it as their context.
        activity = QuranMushafActivity.this;
        progressDialog = new ProgressDialog(QuranMushafActivity.activity);
        progressDialog.setCancelable(false);

        sessionImages = new PreferenceMushafImage(getApplicationContext());
        sessionSurah = new PreferenceMushafSurah(getApplicationContext());

        mushaf_images = new JSONArray();


        // A fresh start reads the target page from the intent. After a rotation (the sensor
        // orientation allows one), the static page number has kept its value, so only the surah
        // titles are rebuilt.
        if (savedInstanceState == null) {
            if(getIntent().hasExtra("click"))
            {
                click = getIntent().getStringExtra("click");

                // Whenever "click" is present, "mushaf_pages" must be present and numeric, or
                // parseInt throws NumberFormatException. The value -1 means "no page given" and
                // falls back to page 1.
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
            loadTitleSurahRotate();
        }

        linear_bar = findViewById(R.id.linear_bar);
        linear_footer = findViewById(R.id.linear_footer);
        linear_main_two = findViewById(R.id.linear_main_two);

        // A tap on the drag view only re-applies EXPANDED when the panel is already expanded. It
        // never opens a collapsed panel.
        dragView.setOnClickListener(view -> {
            if (state_panel == SlidingUpPanelLayout.PanelState.EXPANDED) {
                linear_main_two.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);

            }

        });

        // The footer fades out as the panel opens and the expanded view fades in. For example,
        // offset 0.25 gives footer alpha 0.75 and view alpha 0.25. The footer play button is
        // hidden only when the panel is fully open.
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
                // While the panel is anything other than collapsed, any pending finalizer on
                // handlers is removed.
                state_panel = newState;
                if (state_panel != SlidingUpPanelLayout.PanelState.COLLAPSED) {
                    handlers.removeCallbacks(finalizer);
                }

            }
        });

        imageView_tseting = findViewById(R.id.imageView_tseting);



        themeSession = new PreferenceManagerTheme(getApplicationContext());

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

        // Pages are laid out horizontally in reverse, so adapter position 0 (page 1) sits at the
        // right and later pages follow to the left. PagerSnapHelper settles the list on exactly
        // one page after each fling. Throughout this class, adapter position equals page number
        // minus 1.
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

        // The hide timer is stopped so the header stays visible behind the menu.
        imageView_more.setOnClickListener(view -> {
            stopHandler();
            filterDialog.show();
        });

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

        // Every language option follows the same steps. It saves the translation code, tells
        // SurahFragment to use it, turns off auto-scroll, and reloads the translation for the
        // current page.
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

        // Marks the saved translation code in the language dialog: ms = 1, en = 2, id = 3, ta = 4,
        // zh = 5. Any other code leaves the marks as they were last set.
        linear_language.setOnClickListener(view -> {

            PreferenceManagerTranslation sessionTranslation = new PreferenceManagerTranslation(activity);
            HashMap<String, String> detailsTranslation = sessionTranslation.getUserDetails();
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

            filterDialog.dismiss();

            lanDialog.show();
        });

        linear_notes.setOnClickListener(view -> {

            filterDialog.dismiss();

            stopHandler();
            // This undoes what r_real does: it shows the header again, hides the seek bar and juz
            // bar, and restores the panel height to 320. That way the layout behind the dialog is
            // in its normal state.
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
            // The checks are independent ifs, not else-if, so only the branch matching the saved
            // theme runs. Theme "8" is the only one with a different box background.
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

            // The notes title is fixed English text and does not follow the app language.
            textView_title_bookmark.setText("Note List");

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

            bookmarkAdapter = new BookmarkAdapter(rv, bookmarkClassList, activity, jobByMonthClass -> {


                status_play_surah = "0";
                status_scroll = false;

                // These sentinels reset playback tracking, the same way as the stop button. The
                // player, the countdown timer and pending scroll messages are halted before the
                // play icon is shown.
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
                // The whole surah's verse list is fetched only to find the mushaf page of the
                // selected verse. The match compares verseNumber as a string against the row's
                // verse number.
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
                                        // The first verse whose number matches decides the page,
                                        // and the break stops the search there. If nothing
                                        // matches, the page stays unchanged and the dialog stays
                                        // open.
                                        pages_numbers = obj_data_3.getInt("mushafV1Page");

                                        click = "no";

                                        loadingDialog.show();

                                        // Page N is adapter position N - 1. The jump happens
                                        // before the translation for that page is requested.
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
                RequestQueue requestQueue3 = Volley.newRequestQueue(activity);
                requestQueue3.add(jsonObjectRequest3);


            });
            rv.setLayoutManager(new LinearLayoutManager(QuranMushafActivity.activity, RecyclerView.VERTICAL, false));
            rv.setAdapter(bookmarkAdapter);

            LinearLayout linear_no_bookmark = dialogView_bookmarks.findViewById(R.id.linear_no_bookmark);
            TextView textView_no_bookmark = dialogView_bookmarks.findViewById(R.id.textView_no_bookmark);

            // Notes come from SurahFragment.array_notes. Each entry is an object with "verseKey"
            // and "text". Both null and an empty array show "Empty List".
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
                                // A verse key has the form "surah:verse" and is split at the first
                                // colon. For example, "2:255" gives surah "2" and verse "255".
                                // Each key must contain a colon with a numeric part before it.
                                // Otherwise surah_id stays empty and the parseInt below throws
                                // NumberFormatException, which the JSONException catch does not
                                // handle.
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
                                // array_all_surah must hold surah n at index n - 1, so surah 1
                                // maps to index 0. An index out of range throws JSONException.
                                // That ends the loop before notifyDataSetChanged, so rows already
                                // added are not announced. Row ids are 1-based (i + 1), and the
                                // verse number fills both verse fields. Note rows carry the note's
                                // text.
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

        linear_bookmark.setOnClickListener(view -> {

            filterDialog.dismiss();

            stopHandler();
            // Same header restore as in the notes list, so the bookmark dialog opens over the
            // normal layout rather than the hidden one.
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

            bookmarkAdapter = new BookmarkAdapter(rv, bookmarkClassList, activity, jobByMonthClass -> {

                // Choosing a bookmark restarts the inactivity timer, which the notes list does not
                // do. So the header can hide again 10 seconds after the jump.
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
                                        // Same page lookup as for notes. The first matching verse
                                        // wins, and position is the page number minus 1.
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
                RequestQueue requestQueue3 = Volley.newRequestQueue(activity);
                requestQueue3.add(jsonObjectRequest3);


            });
            rv.setLayoutManager(new LinearLayoutManager(QuranMushafActivity.activity, RecyclerView.VERTICAL, false));
            rv.setAdapter(bookmarkAdapter);

            LinearLayout linear_no_bookmark = dialogView_bookmarks.findViewById(R.id.linear_no_bookmark);
            TextView textView_no_bookmark = dialogView_bookmarks.findViewById(R.id.textView_no_bookmark);

            // Bookmarks come from the "verseKeys" array in SurahFragment.obj_bookmark. A null
            // object or a missing key shows the empty state instead of the list.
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
                            // Same "surah:verse" split as for notes. Here each entry of
                            // "verseKeys" is a plain string rather than an object.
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
                            // Bookmarks have no note text, so the last field is empty. The same n
                            // - 1 index rule on array_all_surah applies.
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

        surahBuilder = new AlertDialog.Builder(activity,R.style.DialogNoti);
        ViewGroup viewGroup_register = findViewById(android.R.id.content);
        View dialogView_surah = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialog_search_surah_mushaf, viewGroup_register, false);
        dialogView_surah.setVisibility(View.VISIBLE);
        surahBuilder.setView(dialogView_surah);
        surahDialog = surahBuilder.create();
        surahDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The static rv now points at the surah search dialog's list. The note and bookmark
        // dialogs use their own local rv instead.
        rv = dialogView_surah.findViewById(R.id.rv);

        images = dialogView_surah.findViewById(R.id.images);
        textView_title_font = dialogView_surah.findViewById(R.id.textView_title_font);
        ImageView imageView_back_surah = dialogView_surah.findViewById(R.id.imageView_back);

        sv = dialogView_surah.findViewById(R.id.sv);

        imageView_theme.setOnClickListener(view -> {

            // The page theme toggles only between "1" and "2". notifyDataSetChanged makes the
            // adapter redraw every page in the new theme, and any other value leaves the toggle
            // inert.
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

        // The seek bar spans mushaf pages 1 to 604. setMin exists only from API 26, so on older
        // devices the minimum stays 0 and progress 0 can be reached.
        seekBar.setProgress(pages_numbers);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            seekBar.setMin(1);
        }
        seekBar.setMax(604);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is only recorded while dragging. The page loads once, on release,
                // rather than on every step.
                positions = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                status_scroll = false;
                // Order on release: set the page, jump to position page - 1, request that page's
                // translation, refresh the page number label, then restart scrolling.
                pages_numbers = positions;
                click = "no";

                loadingDialog.show();

                viewPagerRV.scrollToPosition(pages_numbers -1);

                getSurahTranslationV3(String.valueOf(pages_numbers));
                status_scroll = false;
                loadPageNumber();

                startScrollFunction();
            }
        });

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

        // Reciter access rule: list positions up to 6 are always selectable. Higher positions need
        // membership_status_global to equal "active". A null membership status allows only
        // positions up to 6.
        reciterAdapter = new ReciterAdapter(reciterList, QuranMushafActivity.this, rc -> {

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
                // The choice is saved to preferences and copied into AlquranFragment and
                // SurahFragment. Their static views and adapters must already exist when a reciter
                // is picked here.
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

                // Changing reciter stops any playback in progress. It resets the counters to the
                // same sentinels as the stop button and redraws the pages. It then returns to the
                // current page (position = page - 1).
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

                // Keeps the reader on the current page after the pages are redrawn. Position is
                // page - 1.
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

        getAllReciter();

        reciter_image.setOnClickListener(view -> reciterDialog.show());
        textView_reciter.setOnClickListener(view -> reciterDialog.show());

        // Restores the last chosen reciter from preferences. The "key" entry holds the reciter id,
        // and nothing is restored when it is null.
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
            total_download_images = i;
            // Pages are looked up as pN.png, numbered 1 to 604, under the external storage root
            // plus "/Android/data/<package>/Files". The permission request made at startup is
            // asynchronous, so this check can run before the user has answered it.
            File y = new File(Environment.getExternalStorageDirectory() + "/Android/data/" + activity.getPackageName() + "/Files" + File.separator + "p"+i+".png");


            if (!y.exists()) {
                loadingDialog.dismiss();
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

        // Stop fully resets playback: the state goes to "0", the tracking counters go to their
        // sentinels, and the player, countdown and scroll messages are halted. mAdapterMushaf may
        // still be null here if the pages have not loaded yet.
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

            // Play button state machine: "0" means stopped and starts a fresh fetch and play. "1"
            // means playing and pauses, moving to "2". "2" means paused and resumes, moving back
            // to "1".
            if(status_play_surah.equals("0"))
            {
                loadingDialog.show();
                // Playback uses SurahFragment.surah_id, not this class's own surah_id field.
                playSurahRollTranslationGetDataOnly2(SurahFragment.surah_id,receiter_id);
            }
            else
            {
                if(status_play_surah.equals("1"))
                {

                    status_play_surah = "2";

                    // The countdown is cancelled together with the player so the verse tracking
                    // does not run on while audio is paused.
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
                        // CountDownTimer.start begins again from its full duration, not from where
                        // cancel left off.
                        timer.start();
                    }

                    Drawable drawable = activity.getResources().getDrawable(R.drawable.icon_small_pause);
                    imageView_play_footer.setImageDrawable(drawable);

                    startScrollFunction();
                }
            }
        });

        handler_real = new Handler();
        // Inactivity action: marks the header as hidden, collapses the sliding panel to height 0,
        // and shows the seek bar and juz bar. It also paints linear_background3 to match the page
        // theme. Any theme value other than "1" or "2" leaves the background unchanged.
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

                // Removes any finalizer posted on handler_real once the header has been hidden.
                handler_real.removeCallbacks(finalizer);

            }
        };
        startHandler();

        getToken();

    }

    /**
     * reset handler on user interaction.
     */
    @Override
    public void onUserInteraction() {
        // The system calls onUserInteraction before the touch reaches any view listener. A
        // listener that calls stopHandler therefore still cancels the timer this method has just
        // restarted. Touches inside a dialog go to the dialog's own window and do not reach this
        // method, so the timer stays stopped while a dialog is open.
        super.onUserInteraction();
        // Removing first keeps at most one r_real pending. postDelayed on its own would queue a
        // fresh copy on every touch, and each copy would fire.
        stopHandler();//stop first and then start
        startHandler();
    }

    public void stopHandler() {
        handler_real.removeCallbacks(r_real);
    }

    public void startHandler() {
        // After 10 seconds with no touch, r_real hides the header and footer. Every call to
        // stopHandler pushes that moment back.
        handler_real.postDelayed(r_real, 10 * 1000);//for 10 seconds
    }
}
