package com.pelsavik.app.Activity.Main.HomeFragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.squareup.picasso.Picasso;
import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.Activity.Main.ui.Mushaf.QuranMushafActivity;
import com.pelsavik.app.Activity.Main.ui.SurahGlobalSearch.GlobalSearchActivity;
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
import com.pelsavik.app.Common.PreferenceBookmark;
import com.pelsavik.app.Common.PreferenceHideTranslation;
import com.pelsavik.app.Common.PreferenceHideTranslition;
import com.pelsavik.app.Common.PreferenceLanguage;
import com.pelsavik.app.Common.PreferenceLastReadPosition;
import com.pelsavik.app.Common.PreferenceManagerFontSize;
import com.pelsavik.app.Common.PreferenceManagerLogin;
import com.pelsavik.app.Common.PreferenceManagerReciter;
import com.pelsavik.app.Common.PreferenceManagerSurahFont;
import com.pelsavik.app.Common.PreferenceManagerTheme;
import com.pelsavik.app.Common.PreferenceManagerTranslation;
import com.pelsavik.app.R;
import com.pelsavik.app.ShareClass;
import com.pelsavik.app.Url.Url;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This fragment shows one surah's verses with recitation and translation audio. It also provides
 * dialogs for language, display options, notes, bookmarks, reciter and surah choice. Nearly all
 * state is public static, so it outlives any one view and is shared by every instance of this
 * fragment.
 */
public class SurahFragment extends Fragment {
    public static Activity activityV2;
    public static Activity activityyyyy;
    public static JSONArray array_notes;
    public static JSONArray array_surah;
    public static BookmarkAdapter bookmarkAdapter;
    public static List<BookmarkClass> bookmarkClassList;
    public static int click_last_read;
    public static double count_global;
    public static double count_surah_read;
    public static String current_play_surah_string = "";
    public static SimpleExoPlayer exoPlayer;
    public static SimpleExoPlayer exoPlayer_translation;
    public static SimpleExoPlayer exoPlayer_translator;
    public static Handler handler;
    public static ImageView imageView_drop;
    public static ImageView imageView_play;
    public static LoadingDialog loadingDialog;
    public static SurahAdapterSurahFragment mAdapter;
    public static MediaPlayer mPlayer;
    public static MediaPlayer mPlayer_translation;
    public static List<SurahFragmentClass> menuList;
    public static List<SurahClass> menuListt;
    public static JSONObject obj_bookmark;
    /**
     * -1 means no current verse row; otherwise this is a 0-based row index in recylerview_surah.
     */
    public static int position_play = -1;
    public static CircleImageView profile_translation;
    public static CircleImageView profile_translation_dialog;
    public static ReciterAdapterSurah reciterAdapter;
    public static String reciter_id = "1";
    public static RecyclerView recylerview_surah;
    public static RecyclerView rv;
    public static PreferenceManagerReciter sessionReciter;
    public static PreferenceManagerTranslation sessionTranslation;
    /**
     * "1" while surah playback is on and "0" otherwise. status_play_translation and
     * status_play_translation_only use the same "0"/"1" convention, and "1" in the latter means
     * translation audio only.
     */
    public static String status_play_surah = "0";
    public static String status_play_translation = "0";
    public static String status_play_translation_only = "0";
    /**
     * False while the user scrolls and until the delayed jump back to position_play runs.
     */
    public static boolean status_scroll = true;
    public static String sub_lan = "";
    public static SurahFragmentAdapter surahFragmentAdapter;
    public static Context surahFrgmntCtx;
    /**
     * surah_id is a decimal string from "1" to "114"; the swipe navigation wraps at both ends.
     */
    public static String surah_id = "1";
    public static int surah_length;
    public static int surah_length_counting;
    public static int surah_length_temp_counting;
    public static SwipeHelperV2 swipeHelper;
    /**
     * textSizeSurah is 18 plus the stored offset, and the size buttons keep it between 18 and 60.
     */
    public static int textSizeSurah;
    public static int textSizeTranslation;
    public static TextView textView_surah;
    public static TextView textView_surah_2;
    public static TextView textView_surah_en;
    public static TextView textView_translation;
    public static TextView textView_translation_dialog;
    public static CountDownTimer timer;
    public static CountDownTimer timer_translation;
    public static Switch translation_button;
    public static Switch translation_ony_button;
    /**
     * This handler is static, so jump-backs posted from any instance share one queue.
     */
    public static Handler handler_delay_scroll = new Handler();
    public static int bookmark_click = -1;
    /**
     * This is set to 604 minus the mushaf page when the mushaf view opens.
     */
    public static int lastPosition = 604;
    /**
     * The page is kept as a string and is "-1" until set.
     */
    public static String mushaf_pages = "-1";
    /**
     * This array is indexed by surah number minus one.
     */
    public static JSONArray array_all_surah = new JSONArray();
    AlertDialog.Builder bookmarkBuilder;
    AlertDialog bookmarkDialog;
    private Button button_hide_translation;
    private Button button_hide_transliteration;
    private Button button_reset;
    AlertDialog.Builder filterBuilder;
    AlertDialog filterDialog;
    ImageView icon_mushaf_quran;
    ImageView icon_search_global;
    ImageView imageView_filter;
    ImageView imageView_flag;
    ImageView imageView_translator;
    PorterShapeImageView images;
    AlertDialog.Builder lanBuilder;
    AlertDialog lanDialog;
    LinearLayout linear_translator;
    AlertDialog.Builder reciterBuilder;
    AlertDialog reciterDialog;
    private List<ReciterClass> reciterList;
    RecyclerView rv_reciter;
    PreferenceManagerLogin session;
    AlertDialog.Builder surahBuilder;
    AlertDialog surahDialog;
    PreferenceManagerSurahFont surahFontManager;
    SearchView sv;
    SwipyRefreshLayout swipe_container;
    private Switch switch_hide;
    private Switch switch_hide_translition;
    private TextView textView12;
    private TextView textView4;
    private TextView textView_hide_translation;
    private TextView textView_hide_translition;
    TextView textView_last_read;
    private TextView textView_title;
    TextView textView_title_font;
    private TextView textView_title_reciter;
    private TextView textView_translation_only;
    int i = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_surah, container, false);
        surahFontManager = new PreferenceManagerSurahFont(getContext());
        sessionReciter = new PreferenceManagerReciter(getContext());
        sessionTranslation = new PreferenceManagerTranslation(getContext());
        session = new PreferenceManagerLogin(getContext());
        activityyyyy = getActivity();
        HashMap<String, String> user = surahFontManager.getUserDetails();
        // Key "5" is the default font and is stored on first run. Keys without a branch leave the
        // settings label unchanged. This writes into SettingFragment's static view, which must
        // already be assigned.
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
                if (textSizeSurah > 18) {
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

                        // The row label is the 1-based number given when the list was built, so it
                        // parses as an integer.
                        bookmark_click = Integer.parseInt(jobByMonthClass.getRow());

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
                        RequestQueue queue = Volley.newRequestQueue(surahFrgmntCtx);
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

                        bookmark_click = Integer.parseInt(jobByMonthClass.getRow());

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
                        RequestQueue queue = Volley.newRequestQueue(surahFrgmntCtx);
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
                            ((LinearLayoutManager) recylerview_surah.getLayoutManager()).scrollToPositionWithOffset(position_scroll_to - 1, 0);
                            // This runs 700 ms later, after the switch restores below have already
                            // run. Those listeners set position_play to -1, so this line is what
                            // leaves the restored row as the current one. For example, a stored
                            // ayat id of 5 scrolls to row 4 and sets position_play to 4.
                            position_play = position_scroll_to - 1;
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
                // so every screen shows the same reciter. Those static views must already be
                // assigned when a reciter is picked.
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
                // is empty the save is skipped, but the idle handling below still runs.
                if (array_surah.length() != 0) {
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
}
