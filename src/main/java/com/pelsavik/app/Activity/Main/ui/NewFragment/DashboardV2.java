package com.pelsavik.app.Activity.Main.ui.NewFragment;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.baoyz.widget.PullRefreshLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.hrskrs.instadotlib.InstaDotView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.pelsavik.app.Adapter.BannerAdapter;
import com.pelsavik.app.Adapter.RecentlyAdapter;
import com.pelsavik.app.Adapter.TVCategoriesSubAdapter;
import com.pelsavik.app.Class.BannerClass;
import com.pelsavik.app.Class.LoadingDialogV2;
import com.pelsavik.app.Class.LockableNestedScrollView;
import com.pelsavik.app.Class.RecentlyClass;
import com.pelsavik.app.Class.TVCategoriesSubClass;
import com.pelsavik.app.Common.PreferenceLocation;
import com.pelsavik.app.Common.PreferenceManagerLogin;
import com.pelsavik.app.Common.PreferenceManagerWaktuSolatAllDay;
import com.pelsavik.app.Common.PreferenceManagerWaktuSolatDashboard;
import com.pelsavik.app.Common.PreferenceManagerWeatherDashboard;
import com.pelsavik.app.Common.PreferenceRecentlyAccessV2;
import com.pelsavik.app.Common.PreferenceStatusMembership;

import de.hdodenhof.circleimageview.CircleImageView;
import java.util.List;

/**
 * Most fields here are static, so every instance of this fragment shares them, and other classes
 * can read them without holding a fragment reference.
 */
public class DashboardV2 extends Fragment {

    InstaDotView dotsIndicator;
    ViewPager viewPager_banner;
    ViewPager viewPager_adapter_new_top;
    /**
     * Static view references point at the views of whichever instance assigned them last.
     */
    public static LockableNestedScrollView sv;

    private FirebaseAnalytics firebaseAnalytics;
    RequestQueue requestQueue;
    StringRequest stringRequest;
    private boolean scrollStarted = true;


    /**
     * Built when the fragment object is constructed, so each handler posts to the looper of the
     * constructing thread. The no-argument constructor throws if that thread has no looper.
     */
    Handler handlers = new Handler();
    Handler handlers_news = new Handler();
    Handler handlers_newsTop = new Handler();
    public static ViewPager viewPager_adapter_new;

    //recyclerview
    public static RecyclerView rv_recently;
    public static List<RecentlyClass> recentlyClasses;
    public static List<RecentlyClass> recentlyClasses2nd;

    /**
     * Shared by all instances, so these hold whatever the last assignment stored, not necessarily
     * the host of the current fragment.
     */
    public static Activity activity;
    public static Context context;
    /**
     * Only user_id starts as an empty string; current_date and device_id_public stay null until
     * assigned.
     */
    public static String current_date, user_id = "";
    public static String device_id_public;
    /**
     * Static flags default to false until set.
     */
    public static boolean view_pager_ontouch;

    //PreferenceManager
    public static String token_public, last_surah_number, last_surah_verse;
    PreferenceManagerLogin session;
    public static PreferenceManagerWaktuSolatDashboard sessionWaktuSolat;
    public static PreferenceManagerWaktuSolatAllDay sessionWaktuSolatAll;
    public static PreferenceManagerWeatherDashboard sessionWeather;
    PreferenceStatusMembership sessionMembership;
    PreferenceRecentlyAccessV2 sessionRecently;
    PreferenceLocation sesionLocation;

    //ready same data
    TextView textView_name;
    CircleImageView image_icon;

    /**
     * Start empty rather than null, so string calls on them do not throw before they are filled.
     */
    String qrcode = "";
    String status_membership = "";

    //recentky adapter
    public static RecentlyAdapter adapterRecently;
    /**
     * Counts default to 0 until assigned.
     */
    public static int total_banner_length;

    //preference manager today tracker
    public static boolean zohor_status, asar_status, maghrib_status, isha_status, subuh_status;

    //today tracker
    public static LinearLayout linear_zohor, linear_asar, linear_maghrib, linear_isyak, linear_subuh,
            linear_1, linear_2, linear_3, linear_4;
    LinearLayout linear_zohor_one, linear_asar_one, linear_maghrib_one, linear_isyak_one, linear_subuh_one;
    public static PullRefreshLayout layout;
    public static ImageView imageView_zohor_tick, imageView_asar_tick, imageView_maghrib_tick, imageView_isyak_tick, imageView_subuh_tick;
    public static boolean status_load_latest_count;
    public static TextView textView_kone, textView_ktwo, textView_kthree, textView_kfour, textView_kfive, textView_listen_tracker;

    /**
     * Not allocated here; null until an array is assigned.
     */
    boolean[] status_click;
    public static ImageView imageView_zakat_one, imageView_zakat_two, imageView_zakat_three, imageView_zakat_four;
    public static LinearLayout linear_zakat_one, linear_zakat_two, linear_zakat_three, linear_zakat_four, linear_zakat_tambah;
    public static LinearLayout linear_profile;
    public static RelativeLayout linear_bg;
    public static int kira_ni_cibai;

    public static String from_analytic = "no";
    public static TextView textView_next_tabbaru_analytic, textView_next_prayer_analytic, textView_next_surah_analytic, textView_next_listen_analytic, textView_next_zakat_analytic;

    //tabbaru one
    public static ImageView imageView_tabbaru_one, imageView_tabbaru_two, imageView_tabbaru_three, imageView_tabbaru_four;
    public static LinearLayout linear_tabbaru_one, linear_tabbaru_two, linear_tabbaru_three, linear_tabbaru_four, linear_tabbaru_tambah;
    LinearLayout icon_notification_show;

    public static TextView textView_title_zakat, textView_title_tabbaru, textView_title_recently, textView_title_listen_audio, textView_title_read, textView_title_listen, textView_title_my_analytic,
            textView_title_whats_new, textView_title_perform_today, textView_title_daily_tracker, textView_title_read_pages, textView_title_perform;

    LinearLayout click_view_all_video;

    /**
     * Adapters and lists are null until created, so they must be set before use.
     */
    private BannerAdapter adapter, adapter2, adapter3;
    private List<BannerClass> tnglist, tnglist2, tnglist3;
    private TVCategoriesSubAdapter adapter_latest_video;
    private List<TVCategoriesSubClass> listVideo;
    RecyclerView rv_latest_video;
    public static boolean endpage;
    public static int total_banner_length_top;
    public static int total_banner_length_whatsNew;
    public static ViewPager view_pager_horizontal;

    //surah trakcer
    public static TextView textView_surah_tracker;

    public static TextView textView_prayer_tracker, textView_zakat_tracker, textView_percent,
            textView_percent_surah, textView_percent_listen, textView_place;

    public static TextView textView_tabbaru_tracker;
    /**
     * Starts empty, not null.
     */
    public static String current_prayer = "";
    public static LoadingDialogV2 loadingDialog;
    /**
     * Only one timer is referenced at a time. Replacing it without cancelling leaves the old one
     * ticking with nothing left to stop it.
     */
    public static CountDownTimer cdt;
    LinearLayout linear_alrajhi;
    ImageView imageView_alrajhi;
    LinearLayout linear_analytic_tabbaru, linear_analytic_playlist, linear_analytic_read, linear_analytic_prayer, linear_analytic_zakat;

    //trakcer same for all
    public static CircularProgressBar progressBar_accurarcy, progressBar_accurarcy_read, progressBar_accurarcy_listen;
    public static RelativeLayout relative_noti;

    CircleImageView profile_image;

}
