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
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import butterknife.ButterKnife;
import com.pelsavik.app.Activity.Login.LoginActivity;
import com.pelsavik.app.Activity.Main.HomeFragment.PrayerFragment;
import com.pelsavik.app.Activity.Main.HomeFragment.SurahFragment;
import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.Activity.Main.ui.AnalyicCalendar.MainAnalyticCalendar;
import com.pelsavik.app.Activity.Main.ui.GlobalHistory.GlobalHistoryActivity;
import com.pelsavik.app.Activity.Main.ui.NoorTv.DashboardTv;
import com.pelsavik.app.Activity.Main.ui.Notification.NotificationActivity;
import com.pelsavik.app.Activity.Main.ui.Zakat.ZakatHistory;
import com.pelsavik.app.Activity.SplashScreen;
import com.pelsavik.app.Activity.alRajhi;
import com.pelsavik.app.Adapter.CustomPagerAdapter;
import com.pelsavik.app.Class.GpsTracker;
import com.pelsavik.app.R;
import com.pelsavik.app.ShareClass;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;
import android.app.AlertDialog;
import android.provider.Settings;
import android.widget.Button;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.Volley;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.text.DateFormat;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;
import com.pelsavik.app.Common.PreferenceDeviceId;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import com.bumptech.glide.Glide;
import com.pelsavik.app.Common.PreferenceQuranPageRead;
import com.pelsavik.app.Common.PreferenceQuranPageReadListen;
import com.pelsavik.app.Url.Url;
import java.text.DecimalFormat;
import org.json.JSONArray;
import android.annotation.SuppressLint;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.libraries.places.api.model.Place;
import com.pelsavik.app.Adapter.QuranRecitationAdapter;
import com.pelsavik.app.Common.PreferenceManagerProfile;
import android.os.Build;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.Toast;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.squareup.picasso.Picasso;
import com.pelsavik.app.Activity.Main.ui.Billplz.WebViewPaymentActivity;
import com.pelsavik.app.Activity.Main.ui.NoorTv.VideoDetailsActivity;
import com.pelsavik.app.Common.PreferenceLanguage;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import com.pelsavik.app.Common.PreferenceManageManualCalculation;
import java.text.ParseException;
import java.util.concurrent.TimeUnit;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import androidx.recyclerview.widget.LinearSmoothScroller;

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
    /**
     * user_id: an empty string means no signed-in user, and the event then carries only deviceId. Any other
     * value must parse as a decimal int, or Integer.parseInt throws NumberFormatException out of
     * the sender.
     */
    public static String current_date, user_id = "";
    public static String device_id_public;
    /**
     * Static flags default to false until set.
     */
    public static boolean view_pager_ontouch;

    //PreferenceManager
    // Surah 1, verse 1 until the read tracker answers, as when nothing has been read.
    public static String token_public, last_surah_number = "1", last_surah_verse = "1";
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


    /**
     * Builds the dashboard: looks up every view, wires the click handlers, sets up
     * pull-to-refresh, and schedules handling of a pending deep link. Listeners assigned here
     * replace any set on the same views before.
     */
    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container,

                             Bundle savedInstanceState) {


        View root = inflater.inflate(R.layout.fragment_dashboard_v2, container, false);

        // This binds the host activity, not this fragment's root. The fragment's own views are
        // looked up one by one with findViewById below.
        ButterKnife.bind(getActivity());
        firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());

        ((ImageView)root.findViewById(R.id.imageView86)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                firebaseAnalytics.logEvent("bank_alrajhi", bundle);

                Intent intent = new Intent(getActivity(), alRajhi.class);

                // A missing email means nobody is signed in, so fixed guest values are sent.
                // Otherwise the stored full name and email from the login session are passed on.
                HashMap<String, String> user = session.getUserDetails();
                if(user.get("email") == null) {
                    intent.putExtra("name", "guest");
                    intent.putExtra("email", "guest@mail.example");
                }
                else{
                    String email = user.get("email");
                    String fullname = user.get("fullname");

                    intent.putExtra("name",fullname);
                    intent.putExtra("email",email);

                }

                intent.putExtra("status", "bank");
                startActivity(intent);
            }
        });

        // The dialog is cancelable, so Back can close it even while a deep link is still waiting
        // on the 5 second handler below.
        loadingDialog = new LoadingDialogV2(getContext());
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.setCancelable(true);

        // The flag is set on the activity's window. It stays in force for the whole activity, not
        // just while this fragment is shown.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // An empty builder installs a VM policy with no checks and no penalties. It replaces
        // whatever VM policy was set before.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        // permitAll lets disk and network calls run on the main thread without StrictMode
        // reporting them, for the whole process.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);


        // These are the static handles that the prayer-tick handlers below read through
        // activity.getResources().
        context = getContext();
        activity = getActivity();

        // All six sessions are recreated on each onCreateView and read the activity's stored
        // preferences.
        session = new PreferenceManagerLogin(getActivity());
        sessionRecently = new PreferenceRecentlyAccessV2(getActivity());
        sessionMembership = new PreferenceStatusMembership(getActivity());
        sessionWeather = new PreferenceManagerWeatherDashboard(getActivity());
        sessionWaktuSolat = new PreferenceManagerWaktuSolatDashboard(getActivity());
        sessionWaktuSolatAll = new PreferenceManagerWaktuSolatAllDay(getActivity());


        linear_tabbaru_tambah = (LinearLayout) root.findViewById(R.id.linear_tabbaru_tambah);
        linear_zakat_tambah = (LinearLayout) root.findViewById(R.id.linear_zakat_tambah);
        rv_latest_video = (RecyclerView) root.findViewById(R.id.rv_latest_video);
        textView_title_recently = (TextView) root.findViewById(R.id.textView_title_recently);
        textView_title_daily_tracker = (TextView) root.findViewById(R.id.textView_title_daily_tracker);
        textView_title_whats_new = (TextView) root.findViewById(R.id.textView_title_whats_new);
        textView_title_my_analytic = (TextView) root.findViewById(R.id.textView_title_my_analytic);
        textView_title_perform= (TextView) root.findViewById(R.id.textView_title_perform);
        textView_title_perform_today= (TextView) root.findViewById(R.id.textView_title_perform_today);
        textView_title_read= (TextView) root.findViewById(R.id.textView_title_read);
        textView_title_read_pages= (TextView) root.findViewById(R.id.textView_title_read_pages);
        textView_title_listen= (TextView) root.findViewById(R.id.textView_title_listen);
        textView_title_listen_audio= (TextView) root.findViewById(R.id.textView_title_listen_audio);
        textView_title_tabbaru= (TextView) root.findViewById(R.id.textView_title_tabbaru);
        textView_title_zakat= (TextView) root.findViewById(R.id.textView_title_zakat);

        linear_tabbaru_one  = (LinearLayout)root.findViewById(R.id.linear_tabbaru_one);
        linear_tabbaru_two  = (LinearLayout)root.findViewById(R.id.linear_tabbaru_two);
        linear_tabbaru_three  = (LinearLayout)root.findViewById(R.id.linear_tabbaru_three);
        linear_tabbaru_four  = (LinearLayout)root.findViewById(R.id.linear_tabbaru_four);

        imageView_tabbaru_one  = (ImageView)root.findViewById(R.id.imageView_tabbaru_one);
        imageView_tabbaru_two  = (ImageView)root.findViewById(R.id.imageView_tabbaru_two);
        imageView_tabbaru_three  = (ImageView)root.findViewById(R.id.imageView_tabbaru_three);
        imageView_tabbaru_four  = (ImageView)root.findViewById(R.id.imageView_tabbaru_four);

        textView_tabbaru_tracker = (TextView)root.findViewById(R.id.textView_tabbaru_tracker);
        textView_next_tabbaru_analytic = (TextView) root.findViewById(R.id.textView_next_tabbaru_analytic);


        linear_zakat_one  = (LinearLayout)root.findViewById(R.id.linear_zakat_one);
        linear_zakat_two  = (LinearLayout)root.findViewById(R.id.linear_zakat_two);
        linear_zakat_three  = (LinearLayout)root.findViewById(R.id.linear_zakat_three);
        linear_zakat_four  = (LinearLayout)root.findViewById(R.id.linear_zakat_four);

        imageView_zakat_one  = (ImageView)root.findViewById(R.id.imageView_zakat_one);
        imageView_zakat_two  = (ImageView)root.findViewById(R.id.imageView_zakat_two);
        imageView_zakat_three  = (ImageView)root.findViewById(R.id.imageView_zakat_three);
        imageView_zakat_four  = (ImageView)root.findViewById(R.id.imageView_zakat_four);

        textView_zakat_tracker = (TextView)root.findViewById(R.id.textView_zakat_tracker);
        textView_next_zakat_analytic = (TextView) root.findViewById(R.id.textView_next_zakat_analytic);

        textView_kone = (TextView)root.findViewById(R.id.textView_kone);
        textView_ktwo = (TextView)root.findViewById(R.id.textView_ktwo);
        textView_kthree = (TextView)root.findViewById(R.id.textView_kthree);
        textView_kfour = (TextView)root.findViewById(R.id.textView_kfour);
        textView_kfive = (TextView)root.findViewById(R.id.textView_kfive);

        linear_profile = (LinearLayout) root.findViewById(R.id.linear_profile);
        sv= (LockableNestedScrollView) root.findViewById(R.id.sv);
        linear_bg= (RelativeLayout) root.findViewById(R.id.linear_bg);

        view_pager_horizontal = (ViewPager) root.findViewById(R.id.view_pager_horizontal);


        viewPager_adapter_new = (ViewPager)root.findViewById(R.id.viewPager_adapter_new);
        rv_recently= (RecyclerView)root.findViewById(R.id.rv_recently);

        linear_subuh_one = (LinearLayout)root.findViewById(R.id.linear_subuh_one);
        linear_zohor_one= (LinearLayout)root.findViewById(R.id.linear_zohor_one);
        linear_asar_one= (LinearLayout)root.findViewById(R.id.linear_asar_one);
        linear_maghrib_one= (LinearLayout)root.findViewById(R.id.linear_maghrib_one);
        linear_isyak_one= (LinearLayout)root.findViewById(R.id.linear_isyak_one);

        viewPager_adapter_new_top = (ViewPager)root.findViewById(R.id.viewPager_adapter_new_top);

        viewPager_banner = (ViewPager)root.findViewById(R.id.viewPager_adapter);
        dotsIndicator = root.findViewById(R.id.dots_indicator);

        profile_image = (CircleImageView) root.findViewById(R.id.profile_image);
        image_icon = (CircleImageView) root.findViewById(R.id.image_icon);

        textView_name = (TextView) root.findViewById(R.id.textView_name);

        icon_notification_show = (LinearLayout) root.findViewById(R.id.icon_notification_show);
        relative_noti= (RelativeLayout)root.findViewById(R.id.relative_noti);


        textView_place = (TextView) root.findViewById(R.id.textView_place);


        linear_subuh= (LinearLayout)root.findViewById(R.id.linear_subuh);
        linear_zohor= (LinearLayout)root.findViewById(R.id.linear_zohor);
        linear_asar= (LinearLayout)root.findViewById(R.id.linear_asar);
        linear_maghrib= (LinearLayout)root.findViewById(R.id.linear_maghrib);
        linear_isyak= (LinearLayout)root.findViewById(R.id.linear_isyak);

        imageView_subuh_tick = (ImageView)root.findViewById(R.id.imageView_subuh_tick);
        imageView_zohor_tick = (ImageView)root.findViewById(R.id.imageView_zohor_tick);
        imageView_asar_tick = (ImageView)root.findViewById(R.id.imageView_asar_tick);
        imageView_maghrib_tick = (ImageView)root.findViewById(R.id.imageView_maghrib_tick);
        imageView_isyak_tick = (ImageView)root.findViewById(R.id.imageView_isyak_tick);


        linear_1 = (LinearLayout)root.findViewById(R.id.linear_1);
        linear_2 = (LinearLayout)root.findViewById(R.id.linear_2);
        linear_3 = (LinearLayout)root.findViewById(R.id.linear_3);
        linear_4 = (LinearLayout)root.findViewById(R.id.linear_4);

        progressBar_accurarcy =  (CircularProgressBar) root.findViewById(R.id.progressBar_accurarcy);
        progressBar_accurarcy_read =  (CircularProgressBar) root.findViewById(R.id.progressBar_accurarcy_read);
        progressBar_accurarcy_listen =  (CircularProgressBar) root.findViewById(R.id.progressBar_accurarcy_listen);
        textView_percent = (TextView) root.findViewById(R.id.textView_percent);

        textView_prayer_tracker= (TextView) root.findViewById(R.id.textView_prayer_tracker);
        textView_next_prayer_analytic = (TextView) root.findViewById(R.id.textView_next_prayer_analytic);

        textView_next_surah_analytic = (TextView) root.findViewById(R.id.textView_next_surah_analytic);
        textView_percent_surah = (TextView) root.findViewById(R.id.textView_percent_surah);
        textView_surah_tracker= (TextView) root.findViewById(R.id.textView_surah_tracker);

        textView_next_listen_analytic = (TextView) root.findViewById(R.id.textView_next_listen_analytic);
        textView_percent_listen = (TextView) root.findViewById(R.id.textView_percent_listen);
        textView_listen_tracker= (TextView) root.findViewById(R.id.textView_listen_tracker);


        linear_analytic_prayer= (LinearLayout)root.findViewById(R.id.linear_analytic_prayer);
        linear_analytic_read= (LinearLayout)root.findViewById(R.id.linear_analytic_read);
        linear_analytic_playlist= (LinearLayout)root.findViewById(R.id.linear_analytic_playlist);
        linear_analytic_tabbaru= (LinearLayout)root.findViewById(R.id.linear_analytic_tabbaru);
        linear_analytic_zakat= (LinearLayout)root.findViewById(R.id.linear_analytic_zakat);


        click_view_all_video= (LinearLayout) root.findViewById(R.id.click_view_all_video);


        click_view_all_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(),DashboardTv.class);
                startActivity(intent);

            }
        });


        root.findViewById(R.id.imageView_calendar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), MainAnalyticCalendar.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

            }
        });

        view_pager_horizontal = (ViewPager) root.findViewById(R.id.view_pager_horizontal);

        // The horizontal pager gets a fresh CustomPagerAdapter each time. The guest reset on
        // refresh writes to that adapter's static text views.
        view_pager_horizontal.setAdapter(new CustomPagerAdapter(getActivity()));

        // Set necessary options
        view_pager_horizontal.setOffscreenPageLimit(5);
        // Pages are not clipped at the padding, so neighbouring pages show in the side gutters.
        // The offscreen limit of 5 keeps up to 5 pages on each side attached.
        view_pager_horizontal.setClipToPadding(false);
        // Padding and margin are raw pixels, not dp. The visible gutter is 58 px on the left and
        // 64 px on the right, so it shrinks on dense screens.
        view_pager_horizontal.setPadding(58, 0, 64, 0);
        // The 40 px margin is the gap between adjacent pages, added on top of the side padding.
        view_pager_horizontal.setPageMargin(40);

        relative_noti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                firebaseAnalytics.logEvent("android_click_bell", bundle);
                // While MainActivityV2 reports a dialog showing, a tap on the bell only logs the
                // event and opens nothing.
                if (!MainActivityV2.status_dialog_show) {
                    // endpage marks that the user left the dashboard. The next pull-to-refresh
                    // restarts the three banner sliders and clears it.
                    endpage = true;
                    Intent intent = new Intent(getContext(), NotificationActivity.class);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
            }
        });

        linear_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                firebaseAnalytics.logEvent("android_click_profile", bundle);

                endpage = true;

                // A signed-in user gets the profile sheet in place. A guest is sent to login, with
                // the slide animation running the opposite way to the other screens.
                if(MainActivityV2.isLogin) {
                    MainActivityV2.slideUp_profile.show();
                }else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                }

            }
        });

        // The short rows only log their own event and forward to the main prayer row. The date and
        // current-prayer rules therefore apply the same way to both.
        linear_subuh_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                firebaseAnalytics.logEvent("android_click_prayer_fajr_checking", bundle);
                linear_subuh.performClick();
            }
        });

        linear_zohor_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                firebaseAnalytics.logEvent("android_click_prayer_dhuhr_checking", bundle);
                linear_zohor.performClick();
            }
        });

        linear_asar_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                firebaseAnalytics.logEvent("android_click_prayer_asr_checking", bundle);
                linear_asar.performClick();
            }
        });

        linear_maghrib_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                firebaseAnalytics.logEvent("android_click_prayer_maghrib_checking", bundle);
                linear_maghrib.performClick();
            }
        });

        linear_isyak_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                firebaseAnalytics.logEvent("android_click_prayer_isha_checking", bundle);
                linear_isyak.performClick();
            }
        });

        // Subuh tick toggle. subuh_status is read here, not changed: true means it is ticked now,
        // so the tick is hidden. Subuh has no progress bar segment, unlike the other four.
        linear_subuh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Today's date is formatted as yyyy-MM-dd in the device's default zone.
                // current_date must already be set and use the same format, or every day is
                // treated as a past one.
                Date c = Calendar.getInstance().getTime();
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                String formattedDate = df.format(c);
                // A differing date means a past day is on screen. Past days can be toggled for any
                // prayer and send current_date along with the click.
                if(!current_date.equals(formattedDate)){
                    if (subuh_status) {
                        Drawable myIcon = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick_tick);
                        linear_subuh.setBackgroundDrawable(myIcon);
                        imageView_subuh_tick.setVisibility(View.GONE);
                    } else {
                        Drawable myIcon = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                        linear_subuh.setBackgroundDrawable(myIcon);
                        imageView_subuh_tick.setVisibility(View.VISIBLE);
                    }

                    sentClickAnalytic("subuh",current_date);


                }
                else{

                    // For today, subuh is locked only while subuh itself is the current prayer.
                    // Any other value of current_prayer, including the initial empty string,
                    // allows the tick.
                    if(!current_prayer.equals("subuh")) {

                        if (subuh_status) {
                            Drawable myIcon = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick_tick);
                            linear_subuh.setBackgroundDrawable(myIcon);
                            imageView_subuh_tick.setVisibility(View.GONE);
                        } else {
                            Drawable myIcon = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                            linear_subuh.setBackgroundDrawable(myIcon);
                            imageView_subuh_tick.setVisibility(View.VISIBLE);
                        }

                        // An empty date tells sentClickAnalytic the click is for today. Past days
                        // pass current_date instead.
                        sentClickAnalytic("subuh","");
                    }

                }

            }
        });

        // Zohor tick toggle. It also recolours linear_1, which is the zohor segment of the daily
        // bar.
        linear_zohor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Date c = Calendar.getInstance().getTime();
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                String formattedDate = df.format(c);
                if(!current_date.equals(formattedDate)){
                    if (zohor_status) {
                        Drawable myIcon = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick_tick);
                        linear_zohor.setBackgroundDrawable(myIcon);
                        imageView_zohor_tick.setVisibility(View.GONE);
                        // #9FD9A2 is the unticked segment colour and #00AC70 the ticked one. The
                        // same pair is used for linear_2 to linear_4 below.
                        linear_1.setBackgroundColor(Color.parseColor("#9FD9A2"));
                    } else {
                        Drawable myIcon = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                        linear_zohor.setBackgroundDrawable(myIcon);
                        imageView_zohor_tick.setVisibility(View.VISIBLE);
                        linear_1.setBackgroundColor(Color.parseColor("#00AC70"));
                    }

                    sentClickAnalytic("zohor",current_date);
                }
                else{
                    // Today's prayer can only be ticked once its time has passed
                    if(current_prayer.equals("dhuha") || current_prayer.equals("syuruk") || current_prayer.equals("zohor") || current_prayer.equals("subuh")){
                        return;
                    }

                    // This is reached only when current_prayer is asar or later, or an unlisted
                    // value such as the initial empty string.
                    if (zohor_status) {
                        Drawable myIcon = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick_tick);
                        linear_zohor.setBackgroundDrawable(myIcon);
                        imageView_zohor_tick.setVisibility(View.GONE);
                        linear_1.setBackgroundColor(Color.parseColor("#9FD9A2"));
                    } else {
                        Drawable myIcon = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                        linear_zohor.setBackgroundDrawable(myIcon);
                        imageView_zohor_tick.setVisibility(View.VISIBLE);
                        linear_1.setBackgroundColor(Color.parseColor("#00AC70"));
                    }

                    sentClickAnalytic("zohor","");
                }

            }
        });

        // Asar tick toggle. linear_2 is its bar segment.
        linear_asar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Date c = Calendar.getInstance().getTime();
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                String formattedDate = df.format(c);
                if(!current_date.equals(formattedDate)){
                    if (asar_status) {
                        Drawable myIcon = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick_tick);
                        linear_asar.setBackgroundDrawable(myIcon);
                        imageView_asar_tick.setVisibility(View.GONE);
                        linear_2.setBackgroundColor(Color.parseColor("#9FD9A2"));
                    } else {
                        Drawable myIcon = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                        linear_asar.setBackgroundDrawable(myIcon);
                        imageView_asar_tick.setVisibility(View.VISIBLE);
                        linear_2.setBackgroundColor(Color.parseColor("#00AC70"));
                    }

                    sentClickAnalytic("asar",current_date);
                }
                else{
                    // Asar is locked today while current_prayer is any period up to and including
                    // asar itself. Each later prayer adds its own name to this list.
                    if(current_prayer.equals("dhuha") || current_prayer.equals("syuruk") || current_prayer.equals("asar") || current_prayer.equals("zohor") || current_prayer.equals("subuh")){
                        return;
                    }
                    if (asar_status) {
                        Drawable myIcon = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick_tick);
                        linear_asar.setBackgroundDrawable(myIcon);
                        imageView_asar_tick.setVisibility(View.GONE);
                        linear_2.setBackgroundColor(Color.parseColor("#9FD9A2"));
                    } else {
                        Drawable myIcon = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                        linear_asar.setBackgroundDrawable(myIcon);
                        imageView_asar_tick.setVisibility(View.VISIBLE);
                        linear_2.setBackgroundColor(Color.parseColor("#00AC70"));
                    }

                    sentClickAnalytic("asar","");
                }
            }
        });

        // Maghrib tick toggle. linear_3 is its bar segment.
        linear_maghrib.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Date c = Calendar.getInstance().getTime();
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                String formattedDate = df.format(c);
                if(!current_date.equals(formattedDate)){
                    if (maghrib_status) {
                        Drawable myIcon = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick_tick);
                        linear_maghrib.setBackgroundDrawable(myIcon);
                        imageView_maghrib_tick.setVisibility(View.GONE);
                        linear_3.setBackgroundColor(Color.parseColor("#9FD9A2"));
                    } else {
                        Drawable myIcon = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                        linear_maghrib.setBackgroundDrawable(myIcon);
                        imageView_maghrib_tick.setVisibility(View.VISIBLE);
                        linear_3.setBackgroundColor(Color.parseColor("#00AC70"));
                    }

                    sentClickAnalytic("maghrib",current_date);
                }
                else{
                    // Maghrib opens for today once current_prayer reaches isyak, or holds a value
                    // not in this list.
                    if(current_prayer.equals("dhuha") || current_prayer.equals("syuruk") || current_prayer.equals("maghrib") || current_prayer.equals("asar") || current_prayer.equals("zohor") || current_prayer.equals("subuh")){
                        return;
                    }
                    if (maghrib_status) {
                        Drawable myIcon = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick_tick);
                        linear_maghrib.setBackgroundDrawable(myIcon);
                        imageView_maghrib_tick.setVisibility(View.GONE);
                        linear_3.setBackgroundColor(Color.parseColor("#9FD9A2"));
                    } else {
                        Drawable myIcon = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                        linear_maghrib.setBackgroundDrawable(myIcon);
                        imageView_maghrib_tick.setVisibility(View.VISIBLE);
                        linear_3.setBackgroundColor(Color.parseColor("#00AC70"));
                    }

                    sentClickAnalytic("maghrib","");
                }
            }
        });

        // Isyak tick toggle. linear_4 is its bar segment; the handler sends "isyak" as the prayer
        // key.
        linear_isyak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Date c = Calendar.getInstance().getTime();
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                String formattedDate = df.format(c);
                if(!current_date.equals(formattedDate)){
                    if (isha_status) {
                        Drawable myIcon = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick_tick);
                        linear_isyak.setBackgroundDrawable(myIcon);
                        imageView_isyak_tick.setVisibility(View.GONE);
                        linear_4.setBackgroundColor(Color.parseColor("#9FD9A2"));
                    } else {
                        Drawable myIcon = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                        linear_isyak.setBackgroundDrawable(myIcon);
                        imageView_isyak_tick.setVisibility(View.VISIBLE);
                        linear_4.setBackgroundColor(Color.parseColor("#00AC70"));
                    }

                    sentClickAnalytic("isyak",current_date);
                }
                else{
                    // Every named period is listed here, so isyak can be ticked for today only
                    // when current_prayer holds an unlisted value such as the initial empty
                    // string.
                    if(current_prayer.equals("dhuha") || current_prayer.equals("syuruk") || current_prayer.equals("isyak") || current_prayer.equals("maghrib") || current_prayer.equals("asar") || current_prayer.equals("zohor") || current_prayer.equals("subuh")){
                        return;
                    }
                    if (isha_status) {
                        Drawable myIcon = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick_tick);
                        linear_isyak.setBackgroundDrawable(myIcon);
                        imageView_isyak_tick.setVisibility(View.GONE);
                        linear_4.setBackgroundColor(Color.parseColor("#9FD9A2"));
                    } else {
                        Drawable myIcon = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                        linear_isyak.setBackgroundDrawable(myIcon);
                        imageView_isyak_tick.setVisibility(View.VISIBLE);
                        linear_4.setBackgroundColor(Color.parseColor("#00AC70"));
                    }

                    sentClickAnalytic("isyak","");
                }
            }
        });


        // Hands off to the prayer tab in MainActivityV2 by simulating a tap on its button.
        linear_analytic_prayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                firebaseAnalytics.logEvent("android_click_prayer_myanalytic", bundle);

                MainActivityV2.linear_prayer.performClick();
            }
        });

        linear_analytic_read.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bundle = new Bundle();
                firebaseAnalytics.logEvent("android_click_quran_myanalytic", bundle);

                // Resume playback from the last read surah verse
                SurahFragment.search_or_not = "yes_depan";
                // last_surah_number is used as the surah id, and the surah, its translation and
                // the reciter list are reloaded before playback state is reset.
                SurahFragment.surah_id = last_surah_number;
                SurahFragment.getAllSurahByIdChanges(SurahFragment.surah_id);
                SurahFragment.getSurahTranslationV2(SurahFragment.surah_id);
                SurahFragment.getAllTranslationReciter();

                // The play button is shown in its idle state because all playback is stopped
                // below.
                Drawable myIcon = activity.getResources().getDrawable(R.drawable.icon_small_play);
                SurahFragment.imageView_play.setImageDrawable(myIcon);

                // Both players are stopped before the new surah's data is loaded, so the old audio
                // cannot overlap the new one.
                if(SurahFragment.exoPlayer !=null)
                    SurahFragment.exoPlayer.stop();

                if(SurahFragment.exoPlayer_translation !=null)
                    SurahFragment.exoPlayer_translation.stop();

                SurahFragment.status_play_surah = "0";
                // last_surah_verse must hold a plain integer string. A non-numeric value makes
                // parseInt throw before the tab switch.
                SurahFragment.position_play = Integer.parseInt(last_surah_verse);
                SurahFragment.count_global = 0;
                SurahFragment.count_surah_read = 0;
                // Both timers are cancelled so their counting cannot carry into the reset counters
                // for the new surah.
                if(SurahFragment.timer !=null)
                    SurahFragment.timer.cancel();

                SurahFragment.surah_length_counting = 0;

                SurahFragment.surah_length_temp_counting = 0;

                SurahFragment.count_global = 0;
                SurahFragment.count_surah_read = 0;

                if(SurahFragment.timer_translation ==null)
                {
                }
                else {
                    SurahFragment.timer_translation.cancel();
                }

                if(SurahFragment.exoPlayer !=null)
                    SurahFragment.exoPlayer.stop();


                // This runs only after every player, timer and counter has been reset, and loads
                // with whatever reciter_id SurahFragment already holds.
                SurahFragment.playSurahRollTranslationGetDataOnly2(SurahFragment.surah_id, SurahFragment.reciter_id);

                // The switch to the Quran tab comes last, after SurahFragment's state is ready.
                MainActivityV2.linear_quran.performClick();
            }
        });

        linear_analytic_playlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                firebaseAnalytics.logEvent("android_click_quranaudio_myanalytic", bundle);


                // endpage is set for each screen left through My Analytic. The Quran tap above
                // does not set it, because it stays within MainActivityV2's tabs.
                endpage = true;


                ShareClass.intentNext("intent://playlist","","true",activity,"");
            }
        });


        linear_analytic_tabbaru.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                firebaseAnalytics.logEvent("android_click_tabarru_myanalytic", bundle);

                endpage = true;

                Intent intent = new Intent(getActivity(), GlobalHistoryActivity.class);
                startActivity(intent);

            }
        });

        linear_analytic_zakat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                firebaseAnalytics.logEvent("android_click_zakat_myanalytic", bundle);

                endpage = true;

                Intent intent = new Intent(getActivity(), ZakatHistory.class);
                startActivity(intent);

            }
        });


        // The pull-to-refresh reloads location, language, banners and profile, and resets guest
        // views.
        layout = (PullRefreshLayout) root.findViewById(R.id.swipeRefreshLayout);


        // listen refresh event
        layout.setOnRefreshListener(new PullRefreshLayout.OnRefreshListener(){
            @Override
            public void onRefresh() {


                // The location refresh is started first. setLanguage and getProfileBanner then run
                // at once, without waiting for it.
                PrayerFragment.getLocation();

                setLanguage("");
                getProfileBanner();

                // A 100 ms delay on the main thread lets the refresh gesture settle before the
                // spinner is stopped and the heavier reloads run.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {


                        layout.setRefreshing(false);

                        // The sliders restart only after the user has been away from the
                        // dashboard. endpage is cleared first, so a second refresh does not start
                        // them again.
                        if(endpage){
                            endpage = false;
                            startAutoSlider(total_banner_length);
                            startAutoSliderNews(total_banner_length_whatsNew);
                            startAutoSliderNewsTop(total_banner_length_top);
                        }

                        // A signed-in user reloads the profile and session data. A guest gets the
                        // latest videos and every per-user view reset to zero or N/A.
                        if (MainActivityV2.isLogin){
                            getProfile();
                            getSessionAIDATA();

                        }
                        else{
                            getDetailsVideo();

                            // The guest state hides the bell badge, shows the guest icon and name,
                            // and clears the pager's figures.
                            MainActivityV2.icon_notification_show.setVisibility(View.GONE);

                            Drawable myIcon = getActivity().getResources().getDrawable(R.drawable.icon_guest);
                            profile_image.setImageDrawable(myIcon);
                            textView_name.setText("Guest User");

                            // The pager's text views exist only once its pages have been created,
                            // so each one is null-checked before it is reset.
                            if(CustomPagerAdapter.textView_zakat_c != null){
                                CustomPagerAdapter.textView_zakat_c.setText("0");
                            }

                            if(CustomPagerAdapter.textView_tabbaru_c != null){
                                CustomPagerAdapter.textView_tabbaru_c.setText("0");
                            }

                            if(CustomPagerAdapter.textView_saddah_c != null){
                                CustomPagerAdapter.textView_saddah_c.setText("0");
                            }

                            if(CustomPagerAdapter.textView_zakat_cc != null){
                                // Guest amounts are shown as "MYR 0.00", and status and validity
                                // as "N/A".
                                CustomPagerAdapter.textView_zakat_cc.setText("MYR 0.00");
                            }

                            if(CustomPagerAdapter.textView_tabbaru_cc != null){
                                CustomPagerAdapter.textView_tabbaru_cc.setText("MYR 0.00");
                            }

                            if(CustomPagerAdapter.textView_saddah_cc != null){
                                CustomPagerAdapter.textView_saddah_cc.setText("MYR 0.00");
                            }

                            if(CustomPagerAdapter.textView_status_c != null){
                                CustomPagerAdapter.textView_status_c.setText("N/A");
                            }


                            if(CustomPagerAdapter.textView_validatiy_cc != null){
                                CustomPagerAdapter.textView_validatiy_cc.setText("N/A");
                            }

                        }

                        // The location session is reread on each refresh, so a location saved
                        // since the last one takes effect here.
                        sesionLocation = new PreferenceLocation(getContext());
                        TimeZone tz;

                        // With no saved latitude, the location comes from a live GPS reading. When
                        // that is unavailable, the Kuala Lumpur coordinates and zone are used.
                        if(sesionLocation.getUserDetails().get("KEY_LATITUDE") == null) {

                            GpsTracker gpsTracker = new GpsTracker(getActivity());

                            if (gpsTracker.canGetLocation()) {

                                // No fix yet: fall back to Kuala Lumpur
                                if(gpsTracker.getLatitude() == 0 && gpsTracker.getLongitude()==0){
                                    getTImeZone(3.139003, 101.686852,null,"Asia/Kuala_Lumpur");
                                }
                                else{
                                    tz = TimeZone.getDefault();
                                    getTImeZone(gpsTracker.getLatitude(), gpsTracker.getLongitude(), null,tz.getID());
                                }


                            } else {
                                // GPS is unavailable here, so the same Kuala Lumpur default as a
                                // 0,0 fix is used.
                                getTImeZone(3.139003, 101.686852,null,"Asia/Kuala_Lumpur");
                            }
                        }
                        else if((sesionLocation.getUserDetails().get("KEY_AUTO_DETECT_STATUS")).equals("1")){

                            // With auto-detect on ("1"), a fresh GPS fix wins over the saved
                            // location. This branch dereferences KEY_AUTO_DETECT_STATUS, so it
                            // must be saved whenever KEY_LATITUDE is.
                            GpsTracker gpsTracker = new GpsTracker(getContext());

                            if (gpsTracker.canGetLocation()) {

                                // A 0,0 reading counts as no fix, so the saved coordinates are
                                // used instead of the live ones.
                                if(gpsTracker.getLatitude() == 0 && gpsTracker.getLongitude()==0) {

                                    // The saved coordinates are paired with the zone ID stored
                                    // under "tokenss24232". Both latitude and longitude must parse
                                    // as doubles, or parseDouble throws.
                                    getTImeZone(Double.parseDouble(sesionLocation.getUserDetails().get("KEY_LATITUDE")), Double.parseDouble(sesionLocation.getUserDetails().get("KEY_LONGITUDE")), null, sesionLocation.getUserDetails().get("tokenss24232"));
                                }else {
                                    // A live fix is paired with the device's default time zone,
                                    // not with a zone looked up from the coordinates.
                                    tz = TimeZone.getDefault();
                                    getTImeZone(gpsTracker.getLatitude(), gpsTracker.getLongitude(), null, tz.getID());
                                }
                            } else {
                                getTImeZone(Double.parseDouble(sesionLocation.getUserDetails().get("KEY_LATITUDE")), Double.parseDouble(sesionLocation.getUserDetails().get("KEY_LONGITUDE")),null,sesionLocation.getUserDetails().get("tokenss24232"));
                            }
                        }else{

                            // With auto-detect off, the saved location and zone are always used,
                            // whether or not GPS is available.
                            getTImeZone(Double.parseDouble(sesionLocation.getUserDetails().get("KEY_LATITUDE")), Double.parseDouble(sesionLocation.getUserDetails().get("KEY_LONGITUDE")),null,sesionLocation.getUserDetails().get("tokenss24232"));
                        }


                    }
                }, 100);


            }
        });

        // The same language and banner load as on refresh also runs once when the view is created.
        setLanguage("");
        getProfileBanner();

        imageView_alrajhi = (ImageView)root.findViewById(R.id.imageView_alrajhi);
        linear_alrajhi = (LinearLayout)root.findViewById(R.id.linear_alrajhi);

        imageView_alrajhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                firebaseAnalytics.logEvent("bank_alrajhi", bundle);

                Intent intent = new Intent(getActivity(), alRajhi.class);

                // A guest sends fixed placeholder values. A signed-in user sends the name
                // currently shown on screen and the stored email.
                HashMap<String, String> user = session.getUserDetails();
                if(user.get("email") == null) {
                    intent.putExtra("name", "guest");
                    intent.putExtra("email", "guest@mail.example");
                }
                else{
                    String email = user.get("email");
                    String fullname = user.get("fullname");

                    intent.putExtra("name",textView_name.getText().toString());
                    intent.putExtra("email",email);

                }

                intent.putExtra("status", "bank");
                startActivity(intent);
            }
        });

        linear_alrajhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                firebaseAnalytics.logEvent("bank_alrajhi", bundle);

                Intent intent = new Intent(getActivity(), alRajhi.class);

                // Same launch as the logo tap above, so the row and the image open the bank screen
                // with identical extras.
                HashMap<String, String> user = session.getUserDetails();
                if(user.get("email") == null) {
                    intent.putExtra("name", "guest");
                    intent.putExtra("email", "guest@mail.example");
                }
                else{
                    String email = user.get("email");
                    String fullname = user.get("fullname");

                    intent.putExtra("name",textView_name.getText().toString());
                    intent.putExtra("email",email);

                }

                intent.putExtra("status", "bank");
                startActivity(intent);
            }
        });


        // The loading dialog covers the 5 second wait while a deep link stored by SplashScreen is
        // pending.
        if(SplashScreen.intent_data_from_fx != null && SplashScreen.intent_data_from_fx != null && !SplashScreen.intent_data_from_fx.equals("")){
            loadingDialog.show();
        }

        // Handle a pending deep link once the dashboard has loaded
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                // With no pending link, the delayed run does nothing and the dialog was never
                // shown.
                if (SplashScreen.intent_data_from_fx == null || SplashScreen.intent_data_from_fx == null || SplashScreen.intent_data_from_fx.equals("")) {

                } else {

                    // A link containing "thinkquran" is passed whole as the second argument, then
                    // cleared as in the other branch.
                    if(SplashScreen.intent_data_from_fx.contains("thinkquran")) {

                        ShareClass.intentNext("", SplashScreen.intent_data_from_fx,"true",getActivity(),"");
                        SplashScreen.intent_data_from_fx = "";
                        loadingDialog.dismiss();

                    }
                    else{
                        // Other links are rewritten by replaceDomain with the "intent:/" prefix
                        // before routing, and go as the first argument instead.
                        String data_intent = replaceDomain(SplashScreen.intent_data_from_fx,"intent:/");
                        // The stored link is cleared before routing, so a later onCreateView does
                        // not open it a second time.
                        SplashScreen.intent_data_from_fx = "";
                        loadingDialog.dismiss();
                        Log.d("MainActivity", "mockie: " + data_intent);

                        ShareClass.intentNext(data_intent, "", "",getActivity(), "");
                    }


                }
            }
        }, 5000);

        return root;

    }


    public static String replaceDomain(String url, String newDomain) {
        try {
            URL oldUrl = new URL(url);
            String path = oldUrl.getPath();
            String query = oldUrl.getQuery();
            String newUrl = newDomain + path;
            // An empty query is skipped so the result never ends in a bare "?".
            if (query != null && !query.isEmpty()) {
                newUrl += "?" + query;
            }

            return newUrl;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The dialog can be closed with the back key, by touching outside it, or with the dismiss
     * button.
     */
    private void displayDialogAlrajhi() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.alRajhi);
        View view = getLayoutInflater().inflate(R.layout.dialog_alrajhi, null);
        builder.setView(view);
        AlertDialog predictionDialog = builder.create();
        predictionDialog.setCancelable(true);
        predictionDialog.show();

        Button button_dismiss = view.findViewById(R.id.button_dismiss2);
        button_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                predictionDialog.dismiss();
            }
        });
    }

    /**
     * Reads the static activity and views, so they must be set before this is called. An empty
     * switchToDate logs the current date and time; any other value is sent as the date with a
     * fixed time of 23:59.
     */
    private static void sentClickAnalytic(String sholatType, String switchToDate) {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        String todayDate = dateFormat.format(date);

        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        String time = sdf.format(new Date());

        JSONObject postData = new JSONObject();
        JSONObject postData2 = new JSONObject();
        try {

            postData.put("type", "perform_solat");

            // Both branches send the same device id and store it in device_id_public. A non-empty
            // user_id must parse as an int, or parseInt throws.
            if (user_id.equals("")) {
                postData.put("deviceId",
                        device_id_public = "android:" + Settings.Secure.
                                getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
            } else {
                postData.put("deviceId",
                        device_id_public = "android:" + Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
                postData.put("user_id", Integer.parseInt(user_id));
            }

            postData2.put("solat_type", sholatType);

            if (switchToDate.equals("")) {
                postData2.put("local_date", todayDate);
                postData2.put("local_time", time);
            } else {
                postData2.put("local_date", switchToDate);
                postData2.put("local_time", "23:59");
            }

            postData.put("data", postData2);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        StringRequest request = new StringRequest(Request.Method.POST,
                Url.url_pelsavik + "analytics.prayerapp.example/api/sync_event",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        JSONObject resp = null;
                        try {
                            resp = new JSONObject(response);

                            // getBoolean throws JSONException when any of the five keys is
                            // missing, so no view is updated. The server reports isha under the
                            // key "isyak".
                            subuh_status = resp.getBoolean("subuh");
                            zohor_status = resp.getBoolean("zohor");
                            asar_status = resp.getBoolean("asar");
                            maghrib_status = resp.getBoolean("maghrib");
                            isha_status = resp.getBoolean("isyak");
                            // Each index checks exactly one flag, so value ends as the count of
                            // true flags, from 0 to 5.
                            double value = 0.0;
                            for (int x = 0; x < 5; x++) {
                                if (x == 0) {
                                    if (subuh_status) value++;
                                }
                                if (x == 1) {
                                    if (zohor_status) value++;
                                }
                                if (x == 2) {
                                    if (asar_status) value++;
                                }
                                if (x == 3) {
                                    if (maghrib_status) value++;
                                }
                                if (x == 4) {
                                    if (isha_status) value++;
                                }
                            }
                            // 5 is the total number of prayers solat to be completed
                            double output = (value / 5) * 100;//calculate the out of percentage

                            // "%.0f" rounds away stray binary fractions before parsing. For
                            // example, 3 completed gives 60.0, which shows as "3/5" and "60%".
                            // Only multiples of 20 can occur.
                            int outputInteger = Integer.parseInt(String.format("%.0f", output));

                            textView_prayer_tracker.setText(String.format("%.0f", value) + "/5");
                            progressBar_accurarcy.setProgress(outputInteger);
                            textView_percent.setText(outputInteger + "%");

                            String message = "";

                            if (current_prayer.equals("subuh") || current_prayer.equals("subuh_tomorrow")) {
                                message = activity.getString(R.string.prayer_subuh_latest);
                            } else if (current_prayer.equals("syuruk")) {
                                message = activity.getString(R.string.prayer_syuruk_latest);
                            } else if (current_prayer.equals("dhuha")) {
                                message = activity.getString(R.string.prayer_dhuha_latest);
                            } else if (current_prayer.equals("zohor")) {
                                message = activity.getString(R.string.prayer_zohor_latest);
                            } else if (current_prayer.equals("asar")) {
                                message = activity.getString(R.string.prayer_asar_latest);
                            } else if (current_prayer.equals("maghrib")) {
                                message = activity.getString(R.string.prayer_maghrib_latest);
                            } else if (current_prayer.equals("isyak")) {
                                message = activity.getString(R.string.prayer_isyak_latest);
                            }
                            setLanguage(current_prayer);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Only the error path dismisses the loading dialog here.
                        loadingDialog.dismiss();
                    }
                }) {
            @Override
            public byte[] getBody() {
                try {
                    // The JSON text is encoded as UTF-8 to match the content type declared below.
                    return postData.toString() == null ? null : postData.toString().getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", postData.toString(), "utf-8");
                    return null;
                }
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Only Accept is set here. Volley takes Content-Type from getBodyContentType.
                Map<String, String> params = new HashMap<String, String>();
                params.put("accept", "application/json");
                return params;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }
        };
        // The policy is built but never attached to the request
        new DefaultRetryPolicy(
                0,
                -1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        RequestQueue queue = ShareClass.getRequestQueue(activity);
        queue.add(request);
    }

    /**
     * Calendar.add rolls across month and year boundaries, so the first of a month yields the last
     * day of the previous month. The date is formatted in the device's default time zone.
     */
    public static String YesterDayDate() {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -1);
        return dateFormat.format(cal.getTime());
    }


    //sent analytic yesterday
    private static void sentClickAnalyticYesterday(String prayer){

        // This overwrites the shared static current_date as a side effect, so other readers of it
        // see this value after the call.
        current_date = YesterDayDate();

        JSONObject object = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            object.put("type","perform_solat");

            // Both branches send the same deviceId, built from ANDROID_ID with an "android:"
            // prefix. The only difference is that a signed-in user also gets a numeric user_id.
            if (user_id.equals("")){
                device_id_public = "android:"+ Settings.Secure.getString(activity.getContentResolver(),
                        Settings.Secure.ANDROID_ID);
                object.put("deviceId", device_id_public);
            } else{
                device_id_public = "android:"+ Settings.Secure.getString(activity.getContentResolver(),
                        Settings.Secure.ANDROID_ID);
                object.put("deviceId", device_id_public);
                object.put("user_id", Integer.parseInt(user_id));
            }

            data.put("solat_type",prayer);
            data.put("local_date",current_date);
            // The time is always fixed at "00:00" for these backdated events.
            data.put("local_time","00:00");
            object.put("data",data);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String REQUEST_URL = Url.url_pelsavik + "analytics.prayerapp.example/api/sync_event";

        StringRequest stringRequest = new StringRequest(Request.Method.POST, REQUEST_URL,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {

                        // The dialog closes as soon as any reply arrives, before parsing and
                        // before the one-second wait. A parse failure therefore leaves no visible
                        // loading state.
                        loadingDialog.dismiss();

                        // The no-argument Handler binds to the looper of the thread running
                        // onResponse. Volley delivers responses on the main thread, so the views
                        // can be touched in run().
                        final Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                // The repaint depends on current_prayer, so it waits in 1000 ms
                                // steps until that field is non-empty. If it is never set, the
                                // poll keeps going for as long as the handler's looper runs.
                                if (current_prayer.equals("")) {
                                    // current prayer not known yet, check again in 1s
                                    handler.postDelayed(this, 1000);
                                } else {
                                    handler.removeMessages(0);
                                    try {
                                        // The raw response string captured here is parsed only
                                        // once current_prayer is known, so a late current_prayer
                                        // never triggers a second request.
                                        JSONObject jsonObject = new JSONObject(response);

                                        // getBoolean throws JSONException if a key is missing or
                                        // not a boolean. The catch below then skips the whole
                                        // repaint, and any flags already assigned keep their new
                                        // values. The server key "isyak" feeds isha_status.
                                        subuh_status = jsonObject.getBoolean("subuh");
                                        zohor_status = jsonObject.getBoolean("zohor");
                                        asar_status = jsonObject.getBoolean("asar");
                                        maghrib_status = jsonObject.getBoolean("maghrib");
                                        isha_status = jsonObject.getBoolean("isyak");

                                        // When all five are true, every tile gets the ticked
                                        // background and all four connectors get #00AC70, whatever
                                        // current_prayer is. The per-prayer branches below then
                                        // repaint their own tiles again.
                                        if (subuh_status && zohor_status && asar_status && maghrib_status && isha_status) {
                                            Drawable new_back = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                                            linear_subuh.setBackgroundDrawable(new_back);
                                            linear_zohor.setBackgroundDrawable(new_back);
                                            linear_asar.setBackgroundDrawable(new_back);
                                            linear_maghrib.setBackgroundDrawable(new_back);
                                            linear_isyak.setBackgroundDrawable(new_back);

                                            imageView_subuh_tick.setVisibility(View.VISIBLE);
                                            imageView_zohor_tick.setVisibility(View.VISIBLE);
                                            imageView_asar_tick.setVisibility(View.VISIBLE);
                                            imageView_maghrib_tick.setVisibility(View.VISIBLE);
                                            imageView_isyak_tick.setVisibility(View.VISIBLE);

                                            linear_1.setBackgroundColor(Color.parseColor("#00AC70"));
                                            linear_2.setBackgroundColor(Color.parseColor("#00AC70"));
                                            linear_3.setBackgroundColor(Color.parseColor("#00AC70"));
                                            linear_4.setBackgroundColor(Color.parseColor("#00AC70"));
                                        }

                                        // Throughout, a true status gives
                                        // custom_bg_prayer_not_tick_tick plus a visible tick, and
                                        // a false status gives custom_bg_prayer_not_tick_tick_tick
                                        // with the tick GONE. Connector colours follow
                                        // zohor→linear_1, asar→linear_2, maghrib→linear_3 and
                                        // isyak→linear_4: #00AC70 when true, #9FD9A2 when false.
                                        // For zohor, syuruk or dhuha, only the subuh tile is
                                        // repainted, and no connector changes.
                                        if (current_prayer.equals("zohor") || current_prayer.equals("syuruk") || current_prayer.equals("dhuha")) {

                                            if (subuh_status) {
                                                Drawable new_back_ = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                                                linear_subuh.setBackgroundDrawable(new_back_);
                                                imageView_subuh_tick.setVisibility(View.VISIBLE);
                                            } else {
                                                Drawable new_back_ = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick_tick);
                                                linear_subuh.setBackgroundDrawable(new_back_);
                                                imageView_subuh_tick.setVisibility(View.GONE);
                                            }
                                        }

                                        // For asar, the subuh and zohor tiles are repainted, along
                                        // with linear_1.
                                        if (current_prayer.equals("asar")) {

                                            if (subuh_status) {
                                                Drawable new_back_ = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                                                linear_subuh.setBackgroundDrawable(new_back_);
                                                imageView_subuh_tick.setVisibility(View.VISIBLE);
                                            } else {
                                                Drawable new_back_ = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick_tick);
                                                linear_subuh.setBackgroundDrawable(new_back_);
                                                imageView_subuh_tick.setVisibility(View.GONE);
                                            }

                                            if (zohor_status) {
                                                // Unlike its neighbours, this uses
                                                // Activity.getDrawable(int), which needs API level
                                                // 21 or higher.
                                                Drawable new_back_ = activity.getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                                                linear_zohor.setBackgroundDrawable(new_back_);
                                                imageView_zohor_tick.setVisibility(View.VISIBLE);
                                                linear_1.setBackgroundColor(Color.parseColor("#00AC70"));
                                            } else {
                                                Drawable new_back_ = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick_tick);
                                                linear_zohor.setBackgroundDrawable(new_back_);
                                                imageView_zohor_tick.setVisibility(View.GONE);
                                                linear_1.setBackgroundColor(Color.parseColor("#9FD9A2"));
                                            }

                                        }

                                        // For maghrib, subuh, zohor and asar are repainted, along
                                        // with linear_1 and linear_2.
                                        if (current_prayer.equals("maghrib")) {

                                            if (subuh_status) {
                                                Drawable new_back_ = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                                                linear_subuh.setBackgroundDrawable(new_back_);
                                                imageView_subuh_tick.setVisibility(View.VISIBLE);
                                            } else {
                                                Drawable new_back_ = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick_tick);
                                                linear_subuh.setBackgroundDrawable(new_back_);
                                                imageView_subuh_tick.setVisibility(View.GONE);
                                            }

                                            if (zohor_status) {
                                                Drawable new_back_ = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                                                linear_zohor.setBackgroundDrawable(new_back_);
                                                imageView_zohor_tick.setVisibility(View.VISIBLE);
                                                linear_1.setBackgroundColor(Color.parseColor("#00AC70"));
                                            } else {
                                                Drawable new_back_ = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick_tick);
                                                linear_zohor.setBackgroundDrawable(new_back_);
                                                imageView_zohor_tick.setVisibility(View.GONE);
                                                linear_1.setBackgroundColor(Color.parseColor("#9FD9A2"));
                                            }

                                            if (asar_status) {
                                                Drawable new_back_ = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                                                linear_asar.setBackgroundDrawable(new_back_);
                                                imageView_asar_tick.setVisibility(View.VISIBLE);
                                                linear_2.setBackgroundColor(Color.parseColor("#00AC70"));
                                            } else {
                                                Drawable new_back_ = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick_tick);
                                                linear_asar.setBackgroundDrawable(new_back_);
                                                imageView_asar_tick.setVisibility(View.GONE);
                                                linear_2.setBackgroundColor(Color.parseColor("#9FD9A2"));
                                            }


                                        }

                                        // For isyak, every tile except isyak is repainted, along
                                        // with linear_1 to linear_3.
                                        if (current_prayer.equals("isyak")) {

                                            if (subuh_status) {
                                                Drawable new_back_ = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                                                linear_subuh.setBackgroundDrawable(new_back_);
                                                imageView_subuh_tick.setVisibility(View.VISIBLE);
                                            } else {
                                                Drawable new_back_ = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick_tick);
                                                linear_subuh.setBackgroundDrawable(new_back_);
                                                imageView_subuh_tick.setVisibility(View.GONE);
                                            }

                                            if (zohor_status) {
                                                Drawable new_back_ = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                                                linear_zohor.setBackgroundDrawable(new_back_);
                                                imageView_zohor_tick.setVisibility(View.VISIBLE);
                                                linear_1.setBackgroundColor(Color.parseColor("#00AC70"));
                                            } else {
                                                Drawable new_back_ = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick_tick);
                                                linear_zohor.setBackgroundDrawable(new_back_);
                                                imageView_zohor_tick.setVisibility(View.GONE);
                                                linear_1.setBackgroundColor(Color.parseColor("#9FD9A2"));
                                            }

                                            if (asar_status) {
                                                Drawable new_back_ = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                                                linear_asar.setBackgroundDrawable(new_back_);
                                                imageView_asar_tick.setVisibility(View.VISIBLE);
                                                linear_2.setBackgroundColor(Color.parseColor("#00AC70"));
                                            } else {
                                                Drawable new_back_ = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick_tick);
                                                linear_asar.setBackgroundDrawable(new_back_);
                                                imageView_asar_tick.setVisibility(View.GONE);
                                                linear_2.setBackgroundColor(Color.parseColor("#9FD9A2"));
                                            }

                                            if (maghrib_status) {
                                                Drawable new_back_ = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                                                linear_maghrib.setBackgroundDrawable(new_back_);
                                                imageView_maghrib_tick.setVisibility(View.VISIBLE);
                                                linear_3.setBackgroundColor(Color.parseColor("#00AC70"));
                                            } else {
                                                Drawable new_back_ = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick_tick);
                                                linear_maghrib.setBackgroundDrawable(new_back_);
                                                imageView_maghrib_tick.setVisibility(View.GONE);
                                                linear_3.setBackgroundColor(Color.parseColor("#9FD9A2"));
                                            }

                                        }

                                        // For subuh_tomorrow, all five tiles and all four
                                        // connectors are repainted.
                                        if (current_prayer.equals("subuh_tomorrow")) {

                                            if (subuh_status) {
                                                Drawable new_back_ = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                                                linear_subuh.setBackgroundDrawable(new_back_);
                                                imageView_subuh_tick.setVisibility(View.VISIBLE);
                                            } else {
                                                Drawable new_back_ = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick_tick);
                                                linear_subuh.setBackgroundDrawable(new_back_);
                                                imageView_subuh_tick.setVisibility(View.GONE);
                                            }

                                            if (zohor_status) {
                                                Drawable new_back_ = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                                                linear_zohor.setBackgroundDrawable(new_back_);
                                                imageView_zohor_tick.setVisibility(View.VISIBLE);
                                                linear_1.setBackgroundColor(Color.parseColor("#00AC70"));
                                            } else {
                                                Drawable new_back_ = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick_tick);
                                                linear_zohor.setBackgroundDrawable(new_back_);
                                                imageView_zohor_tick.setVisibility(View.GONE);
                                                linear_1.setBackgroundColor(Color.parseColor("#9FD9A2"));
                                            }

                                            if (asar_status) {
                                                Drawable new_back_ = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                                                linear_asar.setBackgroundDrawable(new_back_);
                                                imageView_asar_tick.setVisibility(View.VISIBLE);
                                                linear_2.setBackgroundColor(Color.parseColor("#00AC70"));
                                            } else {
                                                Drawable new_back_ = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick_tick);
                                                linear_asar.setBackgroundDrawable(new_back_);
                                                imageView_asar_tick.setVisibility(View.GONE);
                                                linear_2.setBackgroundColor(Color.parseColor("#9FD9A2"));
                                            }

                                            if (maghrib_status) {
                                                Drawable new_back_ = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                                                linear_maghrib.setBackgroundDrawable(new_back_);
                                                imageView_maghrib_tick.setVisibility(View.VISIBLE);
                                                linear_3.setBackgroundColor(Color.parseColor("#00AC70"));
                                            } else {
                                                Drawable new_back_ = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick_tick);
                                                linear_maghrib.setBackgroundDrawable(new_back_);
                                                imageView_maghrib_tick.setVisibility(View.GONE);
                                                linear_3.setBackgroundColor(Color.parseColor("#9FD9A2"));
                                            }

                                            if (isha_status) {
                                                Drawable new_back_ = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                                                linear_isyak.setBackgroundDrawable(new_back_);
                                                imageView_isyak_tick.setVisibility(View.VISIBLE);
                                                linear_4.setBackgroundColor(Color.parseColor("#00AC70"));
                                            } else {
                                                Drawable new_back_ = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick_tick);
                                                linear_isyak.setBackgroundDrawable(new_back_);
                                                imageView_isyak_tick.setVisibility(View.GONE);
                                                linear_4.setBackgroundColor(Color.parseColor("#9FD9A2"));
                                            }

                                        }

                                        // For subuh, the same full repaint as subuh_tomorrow is
                                        // applied. Any current_prayer value not matched by these
                                        // branches leaves only the all-done block above in effect.
                                        if (current_prayer.equals("subuh")) {

                                            if (subuh_status) {
                                                Drawable new_back_ = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                                                linear_subuh.setBackgroundDrawable(new_back_);
                                                imageView_subuh_tick.setVisibility(View.VISIBLE);
                                            } else {
                                                Drawable new_back_ = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick_tick);
                                                linear_subuh.setBackgroundDrawable(new_back_);
                                                imageView_subuh_tick.setVisibility(View.GONE);
                                            }

                                            if (zohor_status) {
                                                Drawable new_back_ = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                                                linear_zohor.setBackgroundDrawable(new_back_);
                                                imageView_zohor_tick.setVisibility(View.VISIBLE);
                                                linear_1.setBackgroundColor(Color.parseColor("#00AC70"));
                                            } else {
                                                Drawable new_back_ = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick_tick);
                                                linear_zohor.setBackgroundDrawable(new_back_);
                                                imageView_zohor_tick.setVisibility(View.GONE);
                                                linear_1.setBackgroundColor(Color.parseColor("#9FD9A2"));
                                            }

                                            if (asar_status) {
                                                Drawable new_back_ = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                                                linear_asar.setBackgroundDrawable(new_back_);
                                                imageView_asar_tick.setVisibility(View.VISIBLE);
                                                linear_2.setBackgroundColor(Color.parseColor("#00AC70"));
                                            } else {
                                                Drawable new_back_ = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick_tick);
                                                linear_asar.setBackgroundDrawable(new_back_);
                                                imageView_asar_tick.setVisibility(View.GONE);
                                                linear_2.setBackgroundColor(Color.parseColor("#9FD9A2"));
                                            }

                                            if (maghrib_status) {
                                                Drawable new_back_ = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                                                linear_maghrib.setBackgroundDrawable(new_back_);
                                                imageView_maghrib_tick.setVisibility(View.VISIBLE);
                                                linear_3.setBackgroundColor(Color.parseColor("#00AC70"));
                                            } else {
                                                Drawable new_back_ = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick_tick);
                                                linear_maghrib.setBackgroundDrawable(new_back_);
                                                imageView_maghrib_tick.setVisibility(View.GONE);
                                                linear_3.setBackgroundColor(Color.parseColor("#9FD9A2"));
                                            }

                                            if (isha_status) {
                                                Drawable new_back_ = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                                                linear_isyak.setBackgroundDrawable(new_back_);
                                                imageView_isyak_tick.setVisibility(View.VISIBLE);
                                                linear_4.setBackgroundColor(Color.parseColor("#00AC70"));
                                            } else {
                                                Drawable new_back_ = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick_tick);
                                                linear_isyak.setBackgroundDrawable(new_back_);
                                                imageView_isyak_tick.setVisibility(View.GONE);
                                                linear_4.setBackgroundColor(Color.parseColor("#9FD9A2"));
                                            }

                                        }

                                    } catch (JSONException e) {
                                        // A malformed body only logs the trace; tiles keep
                                        // whatever state they had before.
                                        e.printStackTrace();
                                    }

                                }

                            }
                        },1000);


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // On failure, the dialog is closed and nothing else happens. There is no repaint,
                // and the status flags keep their previous values.
                loadingDialog.dismiss();

            }
        }
        ) {

            @Override
            public byte[] getBody() {
                try {
                    // The body is the JSON text of object encoded as UTF-8. object is always
                    // assigned above, so the null branch never runs here.
                    return object == null ? null : object.toString().getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s",
                            object.toString(), "utf-8");
                    return null;
                }
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                Map<String, String> params = new HashMap<String, String>();
                // Requests a JSON reply, which the success path needs because it parses the body
                // with JSONObject.
                params.put("accept", "application/json");

                return params;
            }

            @Override
            public String getBodyContentType() {
                // Declares the body as JSON with no charset parameter, even though getBody always
                // encodes UTF-8.
                return "application/json";
            }

        };

        int DEFAULT_TIMEOUT = 0;
        //how many times did it retry before the call was dropped (in case of multiple attempts)
        int DEFAULT_MAX_RETRIES = -1;
        //how much of a back-off multiplier should be used to determine time in-between retries
        float DEFAULT_BACKOFF_MULT = 1f;

        DefaultRetryPolicy defaultRetryPolicy = new DefaultRetryPolicy(
                DEFAULT_TIMEOUT,
                DEFAULT_MAX_RETRIES,
                DEFAULT_BACKOFF_MULT);

        RequestQueue queue = ShareClass.getRequestQueue(activity);
        queue.add(stringRequest);

    }


    /**
     * Writes the whole buffer to the path in filename, replacing what was there. Any failure is
     * printed and swallowed, so the caller cannot tell whether the write happened.
     */
    private void send(ByteArrayOutputStream outputStream, String filename) {
        File file = new File(filename);

        try {
            FileOutputStream fout_bitmap = new FileOutputStream(file);
            outputStream.writeTo(fout_bitmap);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches which of today's prayers the server has recorded for this user or device. It then
     * redraws the slot backgrounds, the tick icons, the four connector bars, the "n/5" text and
     * the percentage ring.
     */
    private static void getDailyTracker() {

        // The date is formatted with the device's default time zone, so "today" is the local
        // calendar day, for example "2024-03-09"-style yyyy-MM-dd. current_date keeps this value
        // after the call.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        current_date = dateFormat.format(date);

        String url;

        // An empty user_id means no signed-in user, so the request is keyed by a device id.
        // Otherwise the request is keyed by user_id.
        if (user_id.equals("")) {

            PreferenceDeviceId session = new PreferenceDeviceId(activity);

            // The device id is created once and saved through createLoginSession. Later calls read
            // it back, so the server keeps seeing the same id for this device.
            if (session.getUserDetails().get("KEY_DEVICE_ID") == null) {

                // The id is the platform ANDROID_ID with the prefix "android:".
                String deviceId = "android:" + Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
                session.createLoginSession(deviceId);

                url = Url.url_pelsavik + "analytics.app.example/api/stats/solat_performed?device_id=" + deviceId + "&date=" + current_date;
            } else {
                url = Url.url_pelsavik + "analytics.app.example/api/stats/solat_performed?device_id=" + session.getUserDetails().get("KEY_DEVICE_ID") + "&date=" + current_date;
            }
        } else {
            // All parameters go in the query string. Volley does not add getParams to a GET
            // request.
            url = Url.url_pelsavik + "analytics.app.example/api/stats/solat_performed?date=" + current_date + "&user_id=" + user_id;
        }

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String responseTracker) {

                // Volley delivers onResponse on the main thread, so this Handler is bound to the
                // main looper. That makes the view updates in the runnable run on the UI thread.
                Handler handler = new Handler();
                final Runnable runnable = new Runnable() {
                    public void run() {

                        // The response is not applied until current_prayer is non-empty, because
                        // every branch below keys on it. The runnable re-posts itself every 1000
                        // ms, and it keeps doing so for as long as current_prayer stays empty.
                        if (current_prayer.equals("")) {
                            // wait until the current prayer is known
                            handler.postDelayed(this, 1000);
                        } else {
                            handler.removeMessages(0);

                            try {
                                // getBoolean throws if any of the five keys is missing or not a
                                // boolean. In that case the exception is only printed, no view
                                // changes, and there is no retry.
                                JSONObject objectTracker = new JSONObject(responseTracker);
                                boolean subuh = objectTracker.getBoolean("subuh");
                                boolean zohor = objectTracker.getBoolean("zohor");
                                boolean asar = objectTracker.getBoolean("asar");
                                boolean maghrib = objectTracker.getBoolean("maghrib");
                                boolean isyak = objectTracker.getBoolean("isyak");

                                // When all five flags are true, every slot and all four bars are
                                // set to the performed look before any per-prayer branch runs.
                                // This is the only styling a current_prayer outside the listed
                                // values gets, such as "subuh".
                                if (subuh && zohor && asar && maghrib && isyak) {
                                    Drawable d = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                                    linear_subuh.setBackgroundDrawable(d);
                                    linear_zohor.setBackgroundDrawable(d);
                                    linear_asar.setBackgroundDrawable(d);
                                    linear_maghrib.setBackgroundDrawable(d);
                                    linear_isyak.setBackgroundDrawable(d);
                                    imageView_subuh_tick.setVisibility(View.VISIBLE);
                                    imageView_zohor_tick.setVisibility(View.VISIBLE);
                                    imageView_asar_tick.setVisibility(View.VISIBLE);
                                    imageView_maghrib_tick.setVisibility(View.VISIBLE);
                                    imageView_isyak_tick.setVisibility(View.VISIBLE);
                                    linear_1.setBackgroundColor(Color.parseColor("#00AC70"));
                                    linear_2.setBackgroundColor(Color.parseColor("#00AC70"));
                                    linear_3.setBackgroundColor(Color.parseColor("#00AC70"));
                                    linear_4.setBackgroundColor(Color.parseColor("#00AC70"));
                                }

                                // Zohor, syuruk and dhuha share one layout. Only subuh counts as
                                // already past, so a missed subuh gets the _tick_tick_tick
                                // background. Zohor and every later slot that is not performed get
                                // _not_tick and #D7DDD7.
                                if (current_prayer.equals("zohor") || current_prayer.equals("syuruk") || current_prayer.equals("dhuha")) {
                                    if (subuh) {
                                        Drawable d = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                                        linear_subuh.setBackgroundDrawable(d);
                                        imageView_subuh_tick.setVisibility(View.VISIBLE);
                                    } else {
                                        // A missed prayer that is already past uses a different
                                        // background from one that is not yet due.
                                        Drawable d = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick_tick);
                                        linear_subuh.setBackgroundDrawable(d);
                                        imageView_subuh_tick.setVisibility(View.GONE);
                                    }

                                    if (zohor) {
                                        Drawable d = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                                        linear_zohor.setBackgroundDrawable(d);
                                        imageView_zohor_tick.setVisibility(View.VISIBLE);
                                        // linear_1 through linear_4 follow zohor, asar, maghrib
                                        // and isyak in that order. Subuh has no bar of its own. A
                                        // performed prayer always sets its bar to #00AC70.
                                        linear_1.setBackgroundColor(Color.parseColor("#00AC70"));
                                    } else {
                                        Drawable d = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick);
                                        linear_zohor.setBackgroundDrawable(d);
                                        imageView_zohor_tick.setVisibility(View.GONE);
                                        linear_1.setBackgroundColor(Color.parseColor("#D7DDD7"));
                                    }

                                    if (asar) {
                                        Drawable d = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                                        linear_asar.setBackgroundDrawable(d);
                                        imageView_asar_tick.setVisibility(View.VISIBLE);
                                        linear_2.setBackgroundColor(Color.parseColor("#00AC70"));
                                    } else {
                                        Drawable d = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick);
                                        linear_asar.setBackgroundDrawable(d);
                                        imageView_asar_tick.setVisibility(View.GONE);
                                        linear_2.setBackgroundColor(Color.parseColor("#D7DDD7"));
                                    }

                                    if (maghrib) {
                                        Drawable d = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                                        linear_maghrib.setBackgroundDrawable(d);
                                        imageView_maghrib_tick.setVisibility(View.VISIBLE);
                                        linear_3.setBackgroundColor(Color.parseColor("#00AC70"));
                                    } else {
                                        Drawable d = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick);
                                        linear_maghrib.setBackgroundDrawable(d);
                                        imageView_maghrib_tick.setVisibility(View.GONE);
                                        linear_3.setBackgroundColor(Color.parseColor("#D7DDD7"));
                                    }

                                    if (isyak) {
                                        Drawable d = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                                        linear_isyak.setBackgroundDrawable(d);
                                        imageView_isyak_tick.setVisibility(View.VISIBLE);
                                        linear_4.setBackgroundColor(Color.parseColor("#00AC70"));
                                    } else {
                                        Drawable d = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick);
                                        linear_isyak.setBackgroundDrawable(d);
                                        imageView_isyak_tick.setVisibility(View.GONE);
                                        linear_4.setBackgroundColor(Color.parseColor("#D7DDD7"));
                                    }
                                }

                                // At asar, subuh and zohor count as past. A missed past slot gets
                                // _tick_tick_tick, and its bar gets #9FD9A2. Asar and later slots
                                // that are not performed get _not_tick and #D7DDD7.
                                if (current_prayer.equals("asar")) {
                                    if (subuh) {
                                        Drawable d = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                                        linear_subuh.setBackgroundDrawable(d);
                                        imageView_subuh_tick.setVisibility(View.VISIBLE);
                                    } else {
                                        Drawable d = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick_tick);
                                        linear_subuh.setBackgroundDrawable(d);
                                        imageView_subuh_tick.setVisibility(View.GONE);
                                    }

                                    if (zohor) {
                                        Drawable d = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                                        linear_zohor.setBackgroundDrawable(d);
                                        imageView_zohor_tick.setVisibility(View.VISIBLE);
                                        linear_1.setBackgroundColor(Color.parseColor("#00AC70"));
                                    } else {
                                        Drawable d = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick_tick);
                                        linear_zohor.setBackgroundDrawable(d);
                                        imageView_zohor_tick.setVisibility(View.GONE);
                                        linear_1.setBackgroundColor(Color.parseColor("#9FD9A2"));
                                    }

                                    if (asar) {
                                        Drawable d = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                                        linear_asar.setBackgroundDrawable(d);
                                        imageView_asar_tick.setVisibility(View.VISIBLE);
                                        linear_2.setBackgroundColor(Color.parseColor("#00AC70"));
                                    } else {
                                        Drawable d = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick);
                                        linear_asar.setBackgroundDrawable(d);
                                        imageView_asar_tick.setVisibility(View.GONE);
                                        linear_2.setBackgroundColor(Color.parseColor("#D7DDD7"));
                                    }

                                    if (maghrib) {
                                        Drawable d = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                                        linear_maghrib.setBackgroundDrawable(d);
                                        imageView_maghrib_tick.setVisibility(View.VISIBLE);
                                        linear_3.setBackgroundColor(Color.parseColor("#00AC70"));
                                    } else {
                                        Drawable d = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick);
                                        linear_maghrib.setBackgroundDrawable(d);
                                        imageView_maghrib_tick.setVisibility(View.GONE);
                                        linear_3.setBackgroundColor(Color.parseColor("#D7DDD7"));
                                    }

                                    if (isyak) {
                                        Drawable d = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                                        linear_isyak.setBackgroundDrawable(d);
                                        imageView_isyak_tick.setVisibility(View.VISIBLE);
                                        linear_4.setBackgroundColor(Color.parseColor("#00AC70"));
                                    } else {
                                        Drawable d = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick);
                                        linear_isyak.setBackgroundDrawable(d);
                                        imageView_isyak_tick.setVisibility(View.GONE);
                                        linear_4.setBackgroundColor(Color.parseColor("#D7DDD7"));
                                    }
                                }

                                // At maghrib, subuh through asar count as past. Maghrib and isyak,
                                // if not performed, get _not_tick and #D7DDD7.
                                if (current_prayer.equals("maghrib")) {
                                    if (subuh) {
                                        Drawable d = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                                        linear_subuh.setBackgroundDrawable(d);
                                        imageView_subuh_tick.setVisibility(View.VISIBLE);
                                    } else {
                                        Drawable d = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick_tick);
                                        linear_subuh.setBackgroundDrawable(d);
                                        imageView_subuh_tick.setVisibility(View.GONE);
                                    }

                                    if (zohor) {
                                        Drawable d = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                                        linear_zohor.setBackgroundDrawable(d);
                                        imageView_zohor_tick.setVisibility(View.VISIBLE);
                                        linear_1.setBackgroundColor(Color.parseColor("#00AC70"));
                                    } else {
                                        Drawable d = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick_tick);
                                        linear_zohor.setBackgroundDrawable(d);
                                        imageView_zohor_tick.setVisibility(View.GONE);
                                        linear_1.setBackgroundColor(Color.parseColor("#9FD9A2"));
                                    }

                                    if (asar) {
                                        Drawable d = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                                        linear_asar.setBackgroundDrawable(d);
                                        imageView_asar_tick.setVisibility(View.VISIBLE);
                                        linear_2.setBackgroundColor(Color.parseColor("#00AC70"));
                                    } else {
                                        Drawable d = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick_tick);
                                        linear_asar.setBackgroundDrawable(d);
                                        imageView_asar_tick.setVisibility(View.GONE);
                                        linear_2.setBackgroundColor(Color.parseColor("#9FD9A2"));
                                    }

                                    if (maghrib) {
                                        Drawable d = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                                        linear_maghrib.setBackgroundDrawable(d);
                                        imageView_maghrib_tick.setVisibility(View.VISIBLE);
                                        linear_3.setBackgroundColor(Color.parseColor("#00AC70"));
                                    } else {
                                        Drawable d = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick);
                                        linear_maghrib.setBackgroundDrawable(d);
                                        imageView_maghrib_tick.setVisibility(View.GONE);
                                        linear_3.setBackgroundColor(Color.parseColor("#D7DDD7"));
                                    }

                                    if (isyak) {
                                        Drawable d = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                                        linear_isyak.setBackgroundDrawable(d);
                                        imageView_isyak_tick.setVisibility(View.VISIBLE);
                                        linear_4.setBackgroundColor(Color.parseColor("#00AC70"));
                                    } else {
                                        Drawable d = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick);
                                        linear_isyak.setBackgroundDrawable(d);
                                        imageView_isyak_tick.setVisibility(View.GONE);
                                        linear_4.setBackgroundColor(Color.parseColor("#D7DDD7"));
                                    }
                                }

                                // At isyak, every slot before isyak counts as past. Only a missed
                                // isyak keeps _not_tick and #D7DDD7.
                                if (current_prayer.equals("isyak")) {
                                    if (subuh) {
                                        Drawable d = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                                        linear_subuh.setBackgroundDrawable(d);
                                        imageView_subuh_tick.setVisibility(View.VISIBLE);
                                    } else {
                                        Drawable d = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick_tick);
                                        linear_subuh.setBackgroundDrawable(d);
                                        imageView_subuh_tick.setVisibility(View.GONE);
                                    }

                                    if (zohor) {
                                        Drawable d = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                                        linear_zohor.setBackgroundDrawable(d);
                                        imageView_zohor_tick.setVisibility(View.VISIBLE);
                                        linear_1.setBackgroundColor(Color.parseColor("#00AC70"));
                                    } else {
                                        Drawable d = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick_tick);
                                        linear_zohor.setBackgroundDrawable(d);
                                        imageView_zohor_tick.setVisibility(View.GONE);
                                        linear_1.setBackgroundColor(Color.parseColor("#9FD9A2"));
                                    }

                                    if (asar) {
                                        Drawable d = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                                        linear_asar.setBackgroundDrawable(d);
                                        imageView_asar_tick.setVisibility(View.VISIBLE);
                                        linear_2.setBackgroundColor(Color.parseColor("#00AC70"));
                                    } else {
                                        Drawable d = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick_tick);
                                        linear_asar.setBackgroundDrawable(d);
                                        imageView_asar_tick.setVisibility(View.GONE);
                                        linear_2.setBackgroundColor(Color.parseColor("#9FD9A2"));
                                    }

                                    if (maghrib) {
                                        Drawable d = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                                        linear_maghrib.setBackgroundDrawable(d);
                                        imageView_maghrib_tick.setVisibility(View.VISIBLE);
                                        linear_3.setBackgroundColor(Color.parseColor("#00AC70"));
                                    } else {
                                        Drawable d = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick_tick);
                                        linear_maghrib.setBackgroundDrawable(d);
                                        imageView_maghrib_tick.setVisibility(View.GONE);
                                        linear_3.setBackgroundColor(Color.parseColor("#9FD9A2"));
                                    }

                                    if (isyak) {
                                        Drawable d = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                                        linear_isyak.setBackgroundDrawable(d);
                                        imageView_isyak_tick.setVisibility(View.VISIBLE);
                                        linear_4.setBackgroundColor(Color.parseColor("#00AC70"));
                                    } else {
                                        Drawable d = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick);
                                        linear_isyak.setBackgroundDrawable(d);
                                        imageView_isyak_tick.setVisibility(View.GONE);
                                        linear_4.setBackgroundColor(Color.parseColor("#D7DDD7"));
                                    }
                                }

                                // After isyak the whole day counts as past, so every missed slot,
                                // isyak included, gets _tick_tick_tick and #9FD9A2.
                                if (current_prayer.equals("subuh_tomorrow")) {
                                    if (subuh) {
                                        Drawable d = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                                        linear_subuh.setBackgroundDrawable(d);
                                        imageView_subuh_tick.setVisibility(View.VISIBLE);
                                    } else {
                                        Drawable d = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick_tick);
                                        linear_subuh.setBackgroundDrawable(d);
                                        imageView_subuh_tick.setVisibility(View.GONE);
                                    }

                                    if (zohor) {
                                        Drawable d = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                                        linear_zohor.setBackgroundDrawable(d);
                                        imageView_zohor_tick.setVisibility(View.VISIBLE);
                                        linear_1.setBackgroundColor(Color.parseColor("#00AC70"));
                                    } else {
                                        Drawable d = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick_tick);
                                        linear_zohor.setBackgroundDrawable(d);
                                        imageView_zohor_tick.setVisibility(View.GONE);
                                        linear_1.setBackgroundColor(Color.parseColor("#9FD9A2"));
                                    }

                                    if (asar) {
                                        Drawable d = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                                        linear_asar.setBackgroundDrawable(d);
                                        imageView_asar_tick.setVisibility(View.VISIBLE);
                                        linear_2.setBackgroundColor(Color.parseColor("#00AC70"));
                                    } else {
                                        Drawable d = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick_tick);
                                        linear_asar.setBackgroundDrawable(d);
                                        imageView_asar_tick.setVisibility(View.GONE);
                                        linear_2.setBackgroundColor(Color.parseColor("#9FD9A2"));
                                    }

                                    if (maghrib) {
                                        Drawable d = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                                        linear_maghrib.setBackgroundDrawable(d);
                                        imageView_maghrib_tick.setVisibility(View.VISIBLE);
                                        linear_3.setBackgroundColor(Color.parseColor("#00AC70"));
                                    } else {
                                        Drawable d = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick_tick);
                                        linear_maghrib.setBackgroundDrawable(d);
                                        imageView_maghrib_tick.setVisibility(View.GONE);
                                        linear_3.setBackgroundColor(Color.parseColor("#9FD9A2"));
                                    }

                                    if (isyak) {
                                        Drawable d = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                                        linear_isyak.setBackgroundDrawable(d);
                                        imageView_isyak_tick.setVisibility(View.VISIBLE);
                                        linear_4.setBackgroundColor(Color.parseColor("#00AC70"));
                                    } else {
                                        Drawable d = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick_tick);
                                        linear_isyak.setBackgroundDrawable(d);
                                        imageView_isyak_tick.setVisibility(View.GONE);
                                        linear_4.setBackgroundColor(Color.parseColor("#9FD9A2"));
                                    }
                                }

                                // No per-prayer branch above matches "subuh". Apart from the
                                // all-five block, nothing is restyled from this response, and
                                // getDailyTrackerTomorrow is called instead.
                                if (current_prayer.equals("subuh")) {
                                    getDailyTrackerTomorrow();
                                }

                                // Counts how many of the five flags are true, in the order subuh,
                                // zohor, asar, maghrib, isyak. Each flag adds 0 or 1, so tracker
                                // ends up between 0.0 and 5.0.
                                int tracker_subuh = 0;
                                int tracker_zohor = 0;
                                int tracker_asar = 0;
                                int tracker_maghrib = 0;
                                int tracker_isyak = 0;
                                double tracker = 0.0;
                                for (int i = 0; i < 5; i++) {
                                    if (i == 0) {
                                        if (subuh) tracker_subuh = 1;
                                        tracker = tracker + tracker_subuh;
                                    }
                                    if (i == 1) {
                                        if (zohor) tracker_zohor = 1;
                                        tracker = tracker + tracker_zohor;
                                    }
                                    if (i == 2) {
                                        if (asar) tracker_asar = 1;
                                        tracker = tracker + tracker_asar;
                                    }
                                    if (i == 3) {
                                        if (maghrib) tracker_maghrib = 1;
                                        tracker = tracker + tracker_maghrib;
                                    }
                                    if (i == 4) {
                                        if (isyak) tracker_isyak = 1;
                                        tracker = tracker + tracker_isyak;
                                    }
                                }

                                // tracker / 5 * 100 is always a multiple of 20. For example,
                                // subuh, zohor and asar true gives 3 / 5 * 100 = 60.0.
                                double calc = tracker / 5 * 100;
                                // "%.0f" turns 60.0 into "60", so the ring gets 60 and the labels
                                // read "3/5" and "60%". With no prayer performed they read "0/5"
                                // and "0%".
                                int progress_bar = Integer.parseInt(String.format("%.0f", calc));

                                textView_prayer_tracker.setText(String.format("%.0f", tracker) + "/5");
                                progressBar_accurarcy.setProgress(progress_bar);
                                textView_percent.setText(progress_bar + "%");

                                // This is reached only after a successful parse and with a known
                                // current_prayer, once all the views above are set.
                                setLanguage(current_prayer);


                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                };
                // The first check runs 1000 ms after the response arrives, even if current_prayer
                // is already known.
                handler.postDelayed(runnable, 1000);


            }
        }, new Response.ErrorListener() {
            // A network or HTTP failure leaves all dashboard views as they were, and no retry is
            // scheduled.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("accept", "application/json");
                return headers;
            }

            // Returns an empty map. For a GET request Volley does not send these params, so adding
            // entries here would not reach the server.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                return params;
            }
        };
        RequestQueue requestQueue = ShareClass.getRequestQueue(activity);
        requestQueue.add(stringRequest);
    }


    /**
     * Fetches today's page-read stats and fills the read views. The date is the device's local
     * date in yyyy-MM-dd form, so the server sees a different day around local midnight than it
     * would with UTC.
     */
    public static void getReadTracker() {
        String uri_api_stats;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        current_date = dateFormat.format(date);
        // A device id is created once, stored, and reused on later calls. Other methods in this
        // class read it through the same preference key.
        if (user_id.equals("")) {
            PreferenceDeviceId preferenceDeviceId = new PreferenceDeviceId(activity);
            HashMap<String, String> user_map = preferenceDeviceId.getUserDetails();
            if (user_map.get("KEY_DEVICE_ID") == null) {
                // The stored id is "android:" followed by the platform ANDROID_ID. The same format
                // is built in the listen tracker and the tabarru header, so change all of them
                // together.
                String device_id = "android:" + Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
                preferenceDeviceId.createLoginSession(device_id);
                uri_api_stats = Url.url_pelsavik + "analytics.reader-app.example/api/stats/quran_page_read?device_id=" + device_id + "&date=" + current_date;
            } else {
                uri_api_stats = Url.url_pelsavik + "analytics.reader-app.example/api/stats/quran_page_read?device_id=" + user_map.get("KEY_DEVICE_ID") + "&date=" + current_date;
            }
        } else {
            uri_api_stats = Url.url_pelsavik + "analytics.reader-app.example/api/stats/quran_page_read?date=" + current_date + "&user_id=" + user_id;
        }
        // Volley delivers the listener on the main thread, which is why the views can be updated
        // directly here.
        StringRequest request = new StringRequest(Request.Method.GET, uri_api_stats, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                PreferenceQuranPageRead preferenceQuranPageRead = new PreferenceQuranPageRead(activity);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String last_surah_number_default = jsonObject.getString("total_page_read");
                    // Only the exact string "0" counts as no reading today. In that case the views
                    // are reset first and then overwritten from the last cached non-zero response,
                    // if one exists.
                    if (last_surah_number_default.equals("0")) {
                        textView_percent_surah.setText("0%");
                        progressBar_accurarcy_read.setProgress(0);
                        textView_next_surah_analytic.setText("Last Page"+", -");
                        last_surah_number = "1";
                        last_surah_verse = "1";
                        textView_surah_tracker.setText("0/"+"604");
                        HashMap<String, String> user_map = preferenceQuranPageRead.getUserDetails();
                        if (user_map.get("KEY_ARRAY") != null) {
                            String myData = user_map.get("KEY_ARRAY");
                            JSONObject jsonObject_pref = new JSONObject(myData);
                            // The share of 604 pages, as a percentage. For example, 151 pages
                            // gives 25.00 and 1 page gives 0.1655…, shown as "0.17".
                            double pecentage = jsonObject_pref.getDouble("total_page_read") / 604.0 * 100;
                            DecimalFormat decimalFormat = new DecimalFormat("0.00");
                            String surat_percentage_date = decimalFormat.format(pecentage);

                            // The formatted two-decimal string is parsed back. A value that rounds
                            // to 0.00 is therefore treated the same as no reading.
                            if (Float.parseFloat(surat_percentage_date) == 0) {
                                textView_percent_surah.setText("0%");
                                progressBar_accurarcy_read.setProgress(0);
                                textView_next_surah_analytic.setText("Last Page"+", -");
                                last_surah_number = "1";
                                last_surah_verse = "1";
                            } else {
                                textView_percent_surah.setText(surat_percentage_date+"%");
                                progressBar_accurarcy_read.setProgress(Float.parseFloat(surat_percentage_date));
                                last_surah_number = jsonObject_pref.getString("last_surah_number");
                                last_surah_verse = jsonObject_pref.getString("last_verse_number");
                                textView_next_surah_analytic.setText("Last Page"+", "+jsonObject_pref.getString("last_surah_name")+": "+jsonObject_pref.getString("last_verse_number"));
                            }
                            // Runs in both branches, so the cached page count is shown even when
                            // its percentage rounds to zero.
                            textView_surah_tracker.setText(jsonObject_pref.getString("total_page_read")+"/"+"604");
                        }
                    } else {
                        double pecentage = jsonObject.getDouble("total_page_read") / 604.0 * 100;
                        DecimalFormat decimalFormat = new DecimalFormat("0.00");
                        String surat_percentage_date = decimalFormat.format(pecentage);
                        // Only non-zero responses are stored. The cache therefore always holds the
                        // most recent response that had progress.
                        preferenceQuranPageRead.createLoginSession(response);
                        textView_percent_surah.setText(surat_percentage_date+"%");
                        progressBar_accurarcy_read.setProgress(Float.parseFloat(surat_percentage_date));
                        last_surah_number = jsonObject.getString("last_surah_number");
                        last_surah_verse = jsonObject.getString("last_verse_number");
                        textView_next_surah_analytic.setText("Last Page"+", "+jsonObject.getString("last_surah_name")+": "+jsonObject.getString("last_verse_number"));
                        textView_surah_tracker.setText(jsonObject.getString("total_page_read")+"/"+"604");
                    }
                } catch (JSONException e) {
                    // A missing field or malformed JSON is only logged. Views keep whatever was
                    // set before the failing line, which can leave the zero-branch defaults on
                    // screen.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            // Network and HTTP errors are ignored, and the views keep their previous values.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            // Empty because Volley only sends params as a request body, which a GET request does
            // not carry.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> header = new HashMap<String, String>();
                header.put("accept", "application/json");
                return header;
            }
        };
        RequestQueue requestQueue = ShareClass.getRequestQueue(activity);
        requestQueue.add(request);
    }

    /**
     * Same flow as getReadTracker, but for surahs listened, out of 114. For example, 57 surahs
     * gives 50.00%.
     */
    public static void getListenTracker() {
        String uri_api_stats = null;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        current_date = dateFormat.format(date);
        if (user_id.equals("")) {
            PreferenceDeviceId preferenceDeviceId = new PreferenceDeviceId(activity);
            HashMap<String, String> user_map = preferenceDeviceId.getUserDetails();
            if (user_map.get("KEY_DEVICE_ID") == null) {
                String device_id = "android:" + Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
                preferenceDeviceId.createLoginSession(device_id);
                uri_api_stats = Url.url_pelsavik + "analytics.reader-app.example/api/stats/surah_listened?device_id=" + device_id + "&date=" + current_date;
            } else {
                uri_api_stats = Url.url_pelsavik + "analytics.reader-app.example/api/stats/surah_listened?device_id=" + user_map.get("KEY_DEVICE_ID") + "&date=" + current_date;
            }
        } else {
            uri_api_stats = Url.url_pelsavik + "analytics.reader-app.example/api/stats/surah_listened?date=" + current_date + "&user_id=" + user_id;
        }
        StringRequest request = new StringRequest(Request.Method.GET, uri_api_stats, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                PreferenceQuranPageReadListen preferenceQuranPageRead = new PreferenceQuranPageReadListen(activity);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String last_surah_number_default = jsonObject.getString("total_surah_listened");
                    if (last_surah_number_default.equals("0")) {
                        textView_percent_listen.setText("0%");
                        progressBar_accurarcy_listen.setProgress(0);
                        textView_next_listen_analytic.setText("Last audio"+", -");
                        // Unlike the read tracker, this count is replaced from the cache only when
                        // the cached percentage is non-zero. Otherwise it stays at "0/114".
                        textView_listen_tracker.setText("0/"+"114");
                        HashMap<String, String> user_map = preferenceQuranPageRead.getUserDetails();
                        if (user_map.get("KEY_ARRAY") != null) {
                            String myData = user_map.get("KEY_ARRAY");
                            JSONObject jsonObject_pref = new JSONObject(myData);
                            // One surah gives 0.877…, shown as "0.88".
                            double pecentage = 100 * (jsonObject_pref.getDouble("total_surah_listened") / 114.0);
                            DecimalFormat decimalFormat = new DecimalFormat("0.00");
                            String surat_percentage_date = decimalFormat.format(pecentage);
                            if (Float.parseFloat(surat_percentage_date) == 0) {
                                textView_percent_listen.setText("0%");
                                progressBar_accurarcy_listen.setProgress(0);
                                textView_next_listen_analytic.setText("Last audio"+", -");
                            } else {
                                textView_percent_listen.setText(surat_percentage_date+"%");
                                progressBar_accurarcy_listen.setProgress(Float.parseFloat(surat_percentage_date));
                                textView_next_listen_analytic.setText("Last audio"+", "+jsonObject_pref.getString("last_surah_name"));
                                textView_listen_tracker.setText(jsonObject_pref.getString("total_surah_listened")+"/"+"114");
                            }
                        }
                    } else {
                        double pecentage = jsonObject.getDouble("total_surah_listened") / 114.0 * 100;
                        DecimalFormat decimalFormat = new DecimalFormat("0.00");
                        String surat_percentage_date = decimalFormat.format(pecentage);
                        // Only non-zero listen responses are cached. That cached response is what
                        // the zero branch above falls back to.
                        preferenceQuranPageRead.createLoginSession(response);
                        textView_percent_listen.setText(surat_percentage_date+"%");
                        progressBar_accurarcy_listen.setProgress(Float.parseFloat(surat_percentage_date));
                        textView_next_listen_analytic.setText("Last audio"+", "+jsonObject.getString("last_surah_name"));
                        textView_listen_tracker.setText(jsonObject.getString("total_surah_listened")+"/"+"114");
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
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> header = new HashMap<String, String>();
                header.put("accept", "application/json");
                return header;
            }
        };
        RequestQueue requestQueue = ShareClass.getRequestQueue(activity);
        requestQueue.add(request);
    }

    /**
     * Fills the tabarru total, the last contribution and up to four organization logos. The login
     * token is read now, when the method is called, and is sent only if MainActivityV2.isLogin is
     * true when the headers are built.
     */
    public static void getTabbaruTracker() {
        PreferenceManagerLogin preferenceManagerLogin = new PreferenceManagerLogin(activity);
        HashMap<String, String> user = preferenceManagerLogin.getUserDetails();
        String token = user.get("token");
        String uri_endorse = Url.url_pelsavik_app + "stats/tabarru_contributions";
        StringRequest request = new StringRequest(Request.Method.GET, uri_endorse, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The logo list is read as a string and then parsed again as an array.
                    JSONArray jsonArray = new JSONArray(jsonObject.getString("recent_organization_logos"));
                    // With no logos, the add placeholder is shown. The four slots become
                    // INVISIBLE, which hides them but keeps their layout space.
                    if (jsonArray.length() == 0) {
                        //LINEAR TAMBAH
                        linear_tabbaru_tambah.setVisibility(View.VISIBLE);
                        //LINEAR TABBARU ITEM
                        linear_tabbaru_one.setVisibility(View.INVISIBLE);
                        linear_tabbaru_two.setVisibility(View.INVISIBLE);
                        linear_tabbaru_three.setVisibility(View.INVISIBLE);
                        linear_tabbaru_four.setVisibility(View.INVISIBLE);
                        //TRACKER TABBARU
                        textView_tabbaru_tracker.setText("MYR 0.00");
                        textView_next_tabbaru_analytic.setText("-");
                    } else {
                        // Slots are not reset here. A slot whose entry is skipped keeps whatever
                        // visibility and image it had before.
                        linear_tabbaru_tambah.setVisibility(View.GONE);
                        textView_tabbaru_tracker.setText(jsonObject.getString("total_amount"));
                        textView_next_tabbaru_analytic.setText("Last Contributed "+jsonObject.getString("last_amount")+" to "+jsonObject.getString("last_organization_name"));
                        // With one to four logos, each present entry fills its own slot. An entry
                        // whose string form is "null" is skipped, which covers both a JSON null
                        // and the literal text "null".
                        if (jsonArray.length() <= 1) {
                            if (!jsonArray.get(0).toString().equals("null")) {
                                linear_tabbaru_one.setVisibility(View.VISIBLE);
                                Glide.with(activity).load(jsonArray.getString(0).toString()).into(imageView_tabbaru_one);
                            }
                        } else if (jsonArray.length() <= 2) {
                            if (!jsonArray.get(0).toString().equals("null")) {
                                linear_tabbaru_one.setVisibility(View.VISIBLE);
                                Glide.with(activity).load(jsonArray.getString(0).toString()).into(imageView_tabbaru_one);
                            }
                            if (!jsonArray.get(1).toString().equals("null")) {
                                linear_tabbaru_two.setVisibility(View.VISIBLE);
                                Glide.with(activity).load(jsonArray.getString(1).toString()).into(imageView_tabbaru_two);
                            }
                        } else if (jsonArray.length() <= 3) {
                            if (!jsonArray.get(0).toString().equals("null")) {
                                linear_tabbaru_one.setVisibility(View.VISIBLE);
                                Glide.with(activity).load(jsonArray.getString(0).toString()).into(imageView_tabbaru_one);
                            }
                            if (!jsonArray.get(1).toString().equals("null")) {
                                linear_tabbaru_two.setVisibility(View.VISIBLE);
                                Glide.with(activity).load(jsonArray.getString(1).toString()).into(imageView_tabbaru_two);
                            }
                            if (!jsonArray.get(2).toString().equals("null")) {
                                linear_tabbaru_three.setVisibility(View.VISIBLE);
                                Glide.with(activity).load(jsonArray.getString(2).toString()).into(imageView_tabbaru_three);
                            }
                        } else if (jsonArray.length() <= 4) {
                            if (!jsonArray.get(0).toString().equals("null")) {
                                linear_tabbaru_one.setVisibility(View.VISIBLE);
                                Glide.with(activity).load(jsonArray.getString(0).toString()).into(imageView_tabbaru_one);
                            }
                            if (!jsonArray.get(1).toString().equals("null")) {
                                linear_tabbaru_two.setVisibility(View.VISIBLE);
                                Glide.with(activity).load(jsonArray.getString(1).toString()).into(imageView_tabbaru_two);
                            }
                            if (!jsonArray.get(2).toString().equals("null")) {
                                linear_tabbaru_three.setVisibility(View.VISIBLE);
                                Glide.with(activity).load(jsonArray.getString(2).toString()).into(imageView_tabbaru_three);
                            }
                            if (!jsonArray.get(3).toString().equals("null")) {
                                linear_tabbaru_four.setVisibility(View.VISIBLE);
                                Glide.with(activity).load(jsonArray.getString(3).toString()).into(imageView_tabbaru_four);
                            }
                        } else if (jsonArray.length() > 4) {
                            // With more than four logos, only the first four are shown, and no
                            // entry is checked for "null".
                            for (int s = 0; s < 4; s++) {
                                if (s == 0) {
                                    linear_tabbaru_one.setVisibility(View.VISIBLE);
                                    Glide.with(activity).load(jsonArray.getString(0).toString()).into(imageView_tabbaru_one);
                                }
                                if (s == 1) {
                                    linear_tabbaru_two.setVisibility(View.VISIBLE);
                                    Glide.with(activity).load(jsonArray.getString(1).toString()).into(imageView_tabbaru_two);
                                }
                                if (s == 2) {
                                    linear_tabbaru_three.setVisibility(View.VISIBLE);
                                    Glide.with(activity).load(jsonArray.getString(2).toString()).into(imageView_tabbaru_three);
                                }
                                if (s == 3) {
                                    linear_tabbaru_four.setVisibility(View.VISIBLE);
                                    Glide.with(activity).load(jsonArray.getString(3).toString()).into(imageView_tabbaru_four);
                                }
                            }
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
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> header = new HashMap<String, String>();
                header.put("accept", "application/json");
                // Evaluated when Volley sends the request, not when it is built. Signed-out
                // devices are identified by X-DEVICE-ID, and a missing id is created and stored at
                // that moment.
                if (!MainActivityV2.isLogin) {
                    PreferenceDeviceId preferenceDeviceId = new PreferenceDeviceId(activity);
                    HashMap<String, String> user_map = preferenceDeviceId.getUserDetails();
                    if (user_map.get("KEY_DEVICE_ID") == null) {
                        String device_id = "android:" + Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
                        preferenceDeviceId.createLoginSession(device_id);
                        header.put("X-DEVICE-ID", device_id);
                    } else {
                        header.put("X-DEVICE-ID", user_map.get("KEY_DEVICE_ID"));
                    }
                } else {
                    // Uses the token read at the start of getTabbaruTracker.
                    header.put("Authorization", "Bearer " + token);
                }
                return header;
            }
        };
        RequestQueue requestQueue = ShareClass.getRequestQueue(activity);
        requestQueue.add(request);
    }


    //Zakat Tracker
    public static void getZakatTracker() {
        PreferenceManagerLogin pre = new PreferenceManagerLogin(activity);
        HashMap<String, String> user = pre.getUserDetails();
        String token = user.get("token");
        String format = "yyyy-MM-dd";
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        Date date = new Date();
        current_date = dateFormat.format(date);
        // The URL has no query parameters. The server learns who is asking only from the headers
        // built in getHeaders.
        String url = Url.url_pelsavik_app + "stats/zakat_contributions";
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The field is read as a string and parsed again. This accepts either a JSON
                    // array or a string that holds array text.
                    String recent_organization_logo = jsonObject.getString("recent_organization_logos");
                    JSONArray jsonArray = new JSONArray(recent_organization_logo);
                    // An empty logo list shows the add placeholder. The four slots are set to
                    // INVISIBLE rather than GONE, so they keep their layout space, and the totals
                    // are reset to "MYR 0.00" and "-".
                    if (jsonArray.length() == 0) {
                        linear_zakat_tambah.setVisibility(View.VISIBLE);
                        linear_zakat_one.setVisibility(View.INVISIBLE);
                        linear_zakat_two.setVisibility(View.INVISIBLE);
                        linear_zakat_three.setVisibility(View.INVISIBLE);
                        linear_zakat_four.setVisibility(View.INVISIBLE);
                        textView_zakat_tracker.setText("MYR 0.00");
                        textView_next_zakat_analytic.setText("-");
                    } else {
                        // This branch only turns slots on. A slot whose entry is JSON null, or
                        // beyond the array length, keeps whatever visibility it had before.
                        linear_zakat_tambah.setVisibility(View.GONE);
                        textView_zakat_tracker.setText(jsonObject.getString("total_amount"));
                        textView_next_zakat_analytic.setText("Last Contributed " + jsonObject.getString("last_amount") + " to " + jsonObject.getString("last_organization_name"));
                        // Show up to four organisation logos
                        if (jsonArray.length() <= 1) {
                            // A JSON null entry stringifies to "null" and is skipped, leaving its
                            // slot unchanged. The length buckets below repeat this check for each
                            // index, up to four entries.
                            if (!jsonArray.get(0).toString().equals("null")) {
                                //zakat 1
                                linear_zakat_one.setVisibility(View.VISIBLE);
                                Glide.with(activity).load(jsonArray.getString(0).toString()).into(imageView_zakat_one);
                            }
                        } else {
                            if (jsonArray.length() <= 2) {
                                if (!jsonArray.get(0).toString().equals("null")) {
                                    //zakat 1
                                    linear_zakat_one.setVisibility(View.VISIBLE);
                                    Glide.with(activity).load(jsonArray.getString(0).toString()).into(imageView_zakat_one);
                                }

                                if (!jsonArray.get(1).toString().equals("null")) {
                                    //zakat 2
                                    linear_zakat_two.setVisibility(View.VISIBLE);
                                    Glide.with(activity).load(jsonArray.getString(1).toString()).into(imageView_zakat_two);
                                }

                            } else {
                                if (jsonArray.length() <= 3) {
                                    if (!jsonArray.get(0).toString().equals("null")) {
                                        //zakat 1
                                        linear_zakat_one.setVisibility(View.VISIBLE);
                                        Glide.with(activity).load(jsonArray.getString(0).toString()).into(imageView_zakat_one);
                                    }

                                    if (!jsonArray.get(1).toString().equals("null")) {
                                        //zakat 2
                                        linear_zakat_two.setVisibility(View.VISIBLE);
                                        Glide.with(activity).load(jsonArray.getString(1).toString()).into(imageView_zakat_two);
                                    }

                                    if (!jsonArray.get(2).toString().equals("null")) {
                                        //zakat 3
                                        linear_zakat_three.setVisibility(View.VISIBLE);
                                        Glide.with(activity).load(jsonArray.getString(2).toString()).into(imageView_zakat_three);
                                    }

                                } else {
                                    if (jsonArray.length() <= 4) {
                                        if (!jsonArray.get(0).toString().equals("null")) {
                                            //zakat 1
                                            linear_zakat_one.setVisibility(View.VISIBLE);
                                            Glide.with(activity).load(jsonArray.getString(0).toString()).into(imageView_zakat_one);
                                        }

                                        if (!jsonArray.get(1).toString().equals("null")) {
                                            //zakat 2
                                            linear_zakat_two.setVisibility(View.VISIBLE);
                                            Glide.with(activity).load(jsonArray.getString(1).toString()).into(imageView_zakat_two);
                                        }

                                        if (!jsonArray.get(2).toString().equals("null")) {
                                            //zakat 3
                                            linear_zakat_three.setVisibility(View.VISIBLE);
                                            Glide.with(activity).load(jsonArray.getString(2).toString()).into(imageView_zakat_three);
                                        }

                                        if (!jsonArray.get(3).toString().equals("null")) {
                                            //zakat 4
                                            linear_zakat_four.setVisibility(View.VISIBLE);
                                            Glide.with(activity).load(jsonArray.getString(3).toString()).into(imageView_zakat_four);
                                        }

                                    } else {
                                        // With more than four logos only the first four are shown,
                                        // one per slot. On this path entries are not checked for
                                        // "null".
                                        if (jsonArray.length() > 4) {
                                            for (int i = 0; i < 4; i++) {
                                                if (i == 0) {
                                                    //zakat 1
                                                    linear_zakat_one.setVisibility(View.VISIBLE);
                                                    Glide.with(activity).load(jsonArray.getString(0).toString()).into(imageView_zakat_one);
                                                }

                                                if (i == 1) {
                                                    //zakat 2
                                                    linear_zakat_two.setVisibility(View.VISIBLE);
                                                    Glide.with(activity).load(jsonArray.getString(1).toString()).into(imageView_zakat_two);
                                                }

                                                if (i == 2) {
                                                    //zakat 3
                                                    linear_zakat_three.setVisibility(View.VISIBLE);
                                                    Glide.with(activity).load(jsonArray.getString(2).toString()).into(imageView_zakat_three);
                                                }

                                                if (i == 3) {
                                                    //zakat 4
                                                    linear_zakat_four.setVisibility(View.VISIBLE);
                                                    Glide.with(activity).load(jsonArray.getString(3).toString()).into(imageView_zakat_four);
                                                }
                                            }

                                        }
                                    }
                                }
                            }
                        }

                    }

                } catch (JSONException e) {
                    // A malformed body only logs the stack trace. Totals and logos keep their
                    // previous values.
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            // Network and HTTP errors are ignored, so the zakat views keep their previous content.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> header = new HashMap<>();
                header.put("accept", "application/json");
                // A logged-out user is identified only by the X-DEVICE-ID header. A logged-in user
                // is identified only by the bearer token read from preferences when
                // getZakatTracker started.
                if (MainActivityV2.isLogin == false) {
                    PreferenceDeviceId preferenceDeviceId = new PreferenceDeviceId(activity);
                    HashMap<String, String> user = preferenceDeviceId.getUserDetails();
                    if (user.get("KEY_DEVICE_ID") == null) {
                        // Stores the generated id so the next request sends the same value. The id
                        // always carries the "android:" prefix, matching the daily tracker query.
                        @SuppressLint("HardwareIds") String android_id = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
                        preferenceDeviceId.createLoginSession("android:" + android_id);
                        header.put("X-DEVICE-ID", "android:" + android_id);
                    } else {
                        header.put("X-DEVICE-ID", user.get("KEY_DEVICE_ID"));
                    }
                } else {
                    header.put("Authorization", "bearer " + token);
                }
                return header;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // For a GET request Volley does not send these params, so the request carries no
                // body; identity travels only in the headers.
                Map<String, String> params = new HashMap<>();
                return params;
            }
        };
        // The app's queue is reached through the static activity, so activity must be set before
        // this method runs.
        RequestQueue requestQueue = ShareClass.getRequestQueue(activity);
        requestQueue.add(stringRequest);


    }
    //------------------------------------------------------------------------

    private static void getDailyTrackerTomorrow() {
        String url;
        // current_date is a static field shared with getZakatTracker, which sets it to today's
        // date. Whichever of the two ran last decides its value, and here it holds the
        // YesterDayDate() result.
        current_date = YesterDayDate();
        HashMap<String, String> user1 = null;
        // An empty user_id means no logged-in user. The request is then keyed by device id in the
        // query string; otherwise user_id is sent. In both cases no auth header is sent, unlike
        // getZakatTracker.
        if (user_id.equals("")) {
            PreferenceDeviceId preferenceDeviceId = new PreferenceDeviceId(activity);
            user1 = preferenceDeviceId.getUserDetails();
            // The first call that finds no stored device id saves "android:" plus ANDROID_ID.
            // Later calls, and the zakat request headers, reuse that same stored value.
            if (user1.get("KEY_DEVICE_ID") == null) {
                @SuppressLint("HardwareIds") String android_id = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
                preferenceDeviceId.createLoginSession("android:" + android_id);
                url = Url.url_pelsavik + "analytics.example/api/stats/solat_performed?device_id=" + "android:" + android_id + "&date=" + current_date;
            } else {
                url = Url.url_pelsavik + "analytics.example/api/stats/solat_performed?device_id=" + user1.get("KEY_DEVICE_ID") + "&date=" + current_date;
            }
        } else {
            url = Url.url_pelsavik + "analytics.example/api/stats/solat_performed?date=" + current_date + "&user_id=" + user_id;
        }
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Volley delivers onResponse on the main thread, so this Handler is bound to the
                // main looper. Every retry and view update below therefore runs on the UI thread.
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Wait until the current prayer is known, then apply the result
                        if (current_prayer.equals("")) {
                            // Re-posts itself every 1000 ms for as long as current_prayer stays
                            // empty, so none of the response is applied until another part of the
                            // screen has set the current prayer. Until then, the response string
                            // is held by this Runnable.
                            handler.postDelayed(this, 1000);
                        } else {
                            handler.removeMessages(0);
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                boolean subuh = jsonObject.getBoolean("subuh");
                                boolean zohor = jsonObject.getBoolean("zohor");
                                boolean asar = jsonObject.getBoolean("asar");
                                boolean maghrib = jsonObject.getBoolean("maghrib");
                                boolean isyak = jsonObject.getBoolean("isyak");
                                // When all five prayers are true, every prayer box and all four
                                // connectors are painted as done, whatever current_prayer is. When
                                // current_prayer is not "subuh" and any flag is false, this method
                                // restyles nothing and only updates the counts below.
                                if (subuh && zohor && asar && maghrib && isyak) {
                                    Drawable drawable1 = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                                    linear_subuh.setBackgroundDrawable(drawable1);
                                    linear_zohor.setBackgroundDrawable(drawable1);
                                    linear_asar.setBackgroundDrawable(drawable1);
                                    linear_maghrib.setBackgroundDrawable(drawable1);
                                    linear_isyak.setBackgroundDrawable(drawable1);

                                    //ticked V nya
                                    imageView_subuh_tick.setVisibility(View.VISIBLE);
                                    imageView_zohor_tick.setVisibility(View.VISIBLE);
                                    imageView_asar_tick.setVisibility(View.VISIBLE);
                                    imageView_maghrib_tick.setVisibility(View.VISIBLE);
                                    imageView_isyak_tick.setVisibility(View.VISIBLE);

                                    linear_1.setBackgroundColor(Color.parseColor("#00AC70"));
                                    linear_2.setBackgroundColor(Color.parseColor("#00AC70"));
                                    linear_3.setBackgroundColor(Color.parseColor("#00AC70"));
                                    linear_4.setBackgroundColor(Color.parseColor("#00AC70"));

                                }


                                // Per-prayer styling, both done and not done, is applied only when
                                // current_prayer is "subuh". Each linear_N connector follows the
                                // prayer after it: linear_1 follows zohor and linear_4 follows
                                // isyak. Done is colored #00AC70 and not done is #9FD9A2.
                                if (current_prayer.equals("subuh")) {
                                    if (subuh) {
                                        Drawable drawable1 = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                                        linear_subuh.setBackgroundDrawable(drawable1);
                                        //ticked V(ini buat visible)
                                        imageView_subuh_tick.setVisibility(View.VISIBLE);

                                    } else {
                                        Drawable drawable1 = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick_tick);
                                        linear_subuh.setBackgroundDrawable(drawable1);
                                        imageView_subuh_tick.setVisibility(View.GONE);
                                    }

                                    if (zohor) {
                                        Drawable drawable1 = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                                        linear_zohor.setBackgroundDrawable(drawable1);
                                        //ticked V(ini buat visible)
                                        imageView_zohor_tick.setVisibility(View.VISIBLE);
                                        linear_1.setBackgroundColor(Color.parseColor("#00AC70"));

                                    } else {
                                        Drawable drawable1 = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick_tick);
                                        linear_zohor.setBackgroundDrawable(drawable1);
                                        imageView_zohor_tick.setVisibility(View.GONE);
                                        linear_1.setBackgroundColor(Color.parseColor("#9FD9A2"));
                                    }

                                    if (asar) {
                                        Drawable drawable1 = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                                        linear_asar.setBackgroundDrawable(drawable1);
                                        //ticked V(ini buat visible)
                                        imageView_asar_tick.setVisibility(View.VISIBLE);
                                        linear_2.setBackgroundColor(Color.parseColor("#00AC70"));

                                    } else {
                                        Drawable drawable1 = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick_tick);
                                        linear_asar.setBackgroundDrawable(drawable1);
                                        imageView_asar_tick.setVisibility(View.GONE);
                                        linear_2.setBackgroundColor(Color.parseColor("#9FD9A2"));
                                    }

                                    if (maghrib) {
                                        Drawable drawable1 = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                                        linear_maghrib.setBackgroundDrawable(drawable1);
                                        //ticked V(ini buat visible)
                                        imageView_maghrib_tick.setVisibility(View.VISIBLE);
                                        linear_3.setBackgroundColor(Color.parseColor("#00AC70"));

                                    } else {
                                        Drawable drawable1 = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick_tick);
                                        linear_maghrib.setBackgroundDrawable(drawable1);
                                        imageView_maghrib_tick.setVisibility(View.GONE);
                                        linear_3.setBackgroundColor(Color.parseColor("#9FD9A2"));
                                    }

                                    if (isyak) {
                                        Drawable drawable1 = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick);
                                        linear_isyak.setBackgroundDrawable(drawable1);
                                        //ticked V(ini buat visible)
                                        imageView_isyak_tick.setVisibility(View.VISIBLE);
                                        linear_4.setBackgroundColor(Color.parseColor("#00AC70"));

                                    } else {
                                        Drawable drawable1 = activity.getResources().getDrawable(R.drawable.custom_bg_prayer_not_tick_tick_tick);
                                        linear_isyak.setBackgroundDrawable(drawable1);
                                        imageView_isyak_tick.setVisibility(View.GONE);
                                        linear_4.setBackgroundColor(Color.parseColor("#9FD9A2"));
                                    }
                                }
                                // Counts how many of the five flags are true. The loop index only
                                // picks which flag to test, so the order of the checks does not
                                // matter.
                                double fardhu = 0;
                                for (int i = 0; i < 5; i++) {
                                    if (i == 0) {
                                        if (subuh) {
                                            fardhu = fardhu + 1;
                                        }
                                    }
                                    if (i == 1) {
                                        if (zohor) {
                                            fardhu = fardhu + 1;
                                        }
                                    }
                                    if (i == 2) {
                                        if (asar) {
                                            fardhu = fardhu + 1;
                                        }
                                    }
                                    if (i == 3) {
                                        if (maghrib) {
                                            fardhu = fardhu + 1;
                                        }
                                    }
                                    if (i == 4) {
                                        if (isyak) {
                                            fardhu = fardhu + 1;
                                        }
                                    }


                                }

                                // With a count of 3: percent is 0.6, perTotalPercent is "60", the
                                // tracker shows "3/5", the bar is set to 60 and the label shows
                                // "60%". Because the count is 0 to 5, the percentage is always a
                                // multiple of 20 and "%.0f" never has to round.
                                double percent = fardhu / 5;
                                String perTotalPercent = String.format("%.0f", percent * 100);
                                String intTotalPercent = String.format("%.0f", fardhu);
                                int accuracyPercent = Integer.parseInt(perTotalPercent);
                                textView_prayer_tracker.setText(intTotalPercent + "/5");
                                progressBar_accurarcy.setProgress(accuracyPercent);
                                textView_percent.setText(accuracyPercent + "%");
                                // Runs only after the count, the percentage and the progress bar
                                // have been written.
                                setLanguage(current_prayer);

                            } catch (JSONException e) {
                                // A missing or non-boolean prayer key aborts the update after the
                                // wait. None of the counts are changed.
                                e.printStackTrace();
                            }
                        }


                    }
                }, 1000);
            }
        }, new Response.ErrorListener() {
            // Request failures are ignored, so the tracker keeps whatever it showed before and the
            // wait loop is never started.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> header = new HashMap<>();
                header.put("accept", "application/json");
                return header;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                return params;
            }
        };
        RequestQueue requestQueue = ShareClass.getRequestQueue(activity);
        requestQueue.add(stringRequest);
    }


    @Override
    public void onResume()
    { super.onResume();
        setLanguage("");
        // Runs 500 ms after resume on the main thread's looper, so everything in this block
        // happens after the fragment is back on screen; if it has been left by then, nothing runs.
        new Handler().postDelayed(new Runnable() {public void run() {
            if (!isAdded()) return;
            // endpage is a one-shot flag. Clearing it before restarting the sliders means later
            // resumes leave them alone until something sets it again.
            if( endpage ){
                endpage = false;
                startAutoSlider(total_banner_length);
                startAutoSliderNews(total_banner_length_whatsNew);
                startAutoSliderNewsTop(total_banner_length_top);
            }
            // Logged-in users get their profile and session data. Guests get placeholder values
            // instead.
            if (MainActivityV2.isLogin) {
                getProfile();
                getSessionAIDATA();
            } else {
                getDetailsVideo();
                MainActivityV2.icon_notification_show.setVisibility(View.GONE);
                Drawable drawable = getActivity().getResources().getDrawable(R.drawable.icon_guest);
                profile_image.setImageDrawable(drawable);
                textView_name.setText("Guest User");
                // Each pager view is null-checked because the pager may not have created it yet.
                // Those not yet created keep their defaults.
                if(  CustomPagerAdapter.textView_zakat_c != null )
                    CustomPagerAdapter.textView_zakat_c.setText("0");
                if(  CustomPagerAdapter.textView_tabbaru_c != null )
                    CustomPagerAdapter.textView_tabbaru_c.setText("0");
                if(  CustomPagerAdapter.textView_saddah_c != null )
                    CustomPagerAdapter.textView_saddah_c.setText("0");

                if(  CustomPagerAdapter.textView_zakat_cc != null )
                    CustomPagerAdapter.textView_zakat_cc.setText("MYR 0.00");
                if(  CustomPagerAdapter.textView_tabbaru_cc != null )
                    CustomPagerAdapter.textView_tabbaru_cc.setText("MYR 0.00");
                if(  CustomPagerAdapter.textView_saddah_cc != null )
                    CustomPagerAdapter.textView_saddah_cc.setText("MYR 0.00");

                if(  CustomPagerAdapter.textView_status_c != null )
                    CustomPagerAdapter.textView_status_c.setText("N/A");

                if(  CustomPagerAdapter.textView_validatiy_cc != null )
                    CustomPagerAdapter.textView_validatiy_cc.setText("N/A" );
            }

            // Without a stored location, use the GPS position or fall back to Kuala Lumpur
            sesionLocation = new PreferenceLocation(getContext());
            // No stored latitude means no location has been saved yet. The position comes from GPS
            // or the fixed fallback below.
            if ( sesionLocation.getUserDetails().get("KEY_LATITUDE") == null ){
                GpsTracker gpsTracker = new GpsTracker(getActivity());
                if (gpsTracker.canGetLocation()) {
                    // A reading of exactly 0.0, 0.0 is treated as no fix. It falls back to the
                    // default coordinates with their fixed zone.
                    if (gpsTracker.getLatitude() == 0.0 && gpsTracker.getLongitude() == 0.0) {
                        getTImeZone(3.139003, 101.686852, null, "Asia/Kuala_Lumpur" );
                    } else {
                        // A live GPS position is paired with the device's default time zone ID,
                        // not with a zone looked up from the coordinates.
                        TimeZone timeZonesss = TimeZone.getDefault();
                        getTImeZone(gpsTracker.getLatitude(), gpsTracker.getLongitude(), null, timeZonesss.getID() );
                    }
                } else {
                    getTImeZone(3.139003, 101.686852, null, "Asia/Kuala_Lumpur" );
                }

            } else {
                // With a stored location, KEY_AUTO_DETECT_STATUS must also be present, or the
                // equals call fails. Only "1" tries live GPS first; any other value uses the
                // stored coordinates.
                if( sesionLocation.getUserDetails().get("KEY_AUTO_DETECT_STATUS").equals("1")) {
                    GpsTracker gpsTracker = new GpsTracker(getContext());
                    if (gpsTracker.canGetLocation()) {
                        if (gpsTracker.getLatitude() == 0.0 && gpsTracker.getLongitude() == 0.0) {
                            // Stored latitude and longitude must be decimal strings, since
                            // Double.parseDouble throws NumberFormatException on anything else.
                            // The zone passed here is the stored "tokenss24232" value, not the
                            // device default.
                            getTImeZone(Double.parseDouble(sesionLocation.getUserDetails().get("KEY_LATITUDE")), Double.parseDouble(sesionLocation.getUserDetails().get("KEY_LONGITUDE")), null, sesionLocation.getUserDetails().get("tokenss24232") );
                        } else {
                            TimeZone timeZonesss = TimeZone.getDefault();
                            getTImeZone(gpsTracker.getLatitude(), gpsTracker.getLongitude(), null, timeZonesss.getID() );
                        }
                    } else {
                        getTImeZone(Double.parseDouble(sesionLocation.getUserDetails().get("KEY_LATITUDE")), Double.parseDouble(sesionLocation.getUserDetails().get("KEY_LONGITUDE")), null, sesionLocation.getUserDetails().get("tokenss24232") );
                    }
                } else {
                    getTImeZone(Double.parseDouble(sesionLocation.getUserDetails().get("KEY_LATITUDE")), Double.parseDouble(sesionLocation.getUserDetails().get("KEY_LONGITUDE")), null, sesionLocation.getUserDetails().get("tokenss24232") );
                }
            }
        }}, 500);

        // This runs right away, not after the 500 ms delay. The flag is reset first so the jump
        // into the surah happens once per request.
        if( from_analytic.equals("yes") ){
            from_analytic = "no";
            SurahFragment.search_or_not = "yes_depan";
            SurahFragment.surah_id = String.valueOf(QuranRecitationAdapter.surah_analytic);
            SurahFragment.getAllSurahByIdChanges(String.valueOf(SurahFragment.surah_id));
            SurahFragment.getSurahTranslationV2( String.valueOf(SurahFragment.surah_id) );
            SurahFragment.getAllTranslationReciter();

            // Uses the static activity field, so it must have been set before this branch runs.
            Drawable drawable = activity.getResources().getDrawable(R.drawable.icon_small_play);
            SurahFragment.imageView_play.setImageDrawable(drawable);
            if( SurahFragment.exoPlayer != null )
                SurahFragment.exoPlayer.stop();
            if( SurahFragment.exoPlayer_translation != null )
                SurahFragment.exoPlayer_translation.stop();
            SurahFragment.status_play_surah = "0";
            // Playback resumes at the verse chosen in QuranRecitationAdapter. All counters and
            // both timers are reset so the new surah starts from a clean state.
            SurahFragment.position_play = QuranRecitationAdapter.verse_analytic;
            SurahFragment.count_global = 0;
            SurahFragment.count_surah_read = 0;
            if( SurahFragment.timer != null )
                SurahFragment.timer.cancel();


            SurahFragment.surah_length_counting = 0;
            SurahFragment.surah_length_temp_counting = 0;
            SurahFragment.count_global = 0;
            SurahFragment.count_surah_read = 0;
            if( SurahFragment.timer_translation != null )
                SurahFragment.timer_translation.cancel();

            if( SurahFragment.exoPlayer != null )
                SurahFragment.exoPlayer.stop();

            // Loads the surah only after both players and timers are stopped. The click then
            // switches the main screen to the Quran tab.
            SurahFragment.playSurahRollTranslationGetDataOnly2( String.valueOf(SurahFragment.surah_id), SurahFragment.reciter_id );
            MainActivityV2.linear_quran.performClick();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The banner loops hold this fragment, so they end with it.
        handlers.removeCallbacksAndMessages(null);
        handlers_news.removeCallbacksAndMessages(null);
        handlers_newsTop.removeCallbacksAndMessages(null);
    }

    /**
     * The place argument is not read. Weather and prayer times are both requested 500 ms later for
     * the same coordinates. The time zone only goes to the prayer-time call.
     */
    public static void getTImeZone( double latitude, double longitude, Place place, String time_zones ){
        new Handler().postDelayed(new Runnable() {public void run() {
            getWeather( latitude, longitude );
            getWaktuSolatBasedOnLatLngToday(latitude,longitude,time_zones);
        }}, 500);
    }

    /**
     * Fetches current weather for a coordinate pair joined by an encoded ", ", e.g.
     * 3.139003%2C%20101.686852. On a network error it shows the last saved reading instead.
     */
    public static void getWeather( double latitude, double longitude ) {
        JSONObject postData = new JSONObject();
        JsonObjectRequest jor1 = new JsonObjectRequest(Request.Method.GET, Url.url_pelsavik_app + "weather/current/" + latitude + "%2C%20" + longitude, postData, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    if( CustomPagerAdapter.textView_suhu != null )
                        CustomPagerAdapter.textView_suhu.setText(String.format("%.0f", Double.parseDouble( response.getString("temperatureValue") ) ) + "°" );
                    // Saving temperature and icon here is what cacheTemperature later reads when a
                    // request fails.
                    sessionWeather.createLoginSession(String.format("%.0f", Double.parseDouble( response.getString("temperatureValue") ) ) + "°", response.getString("weatherIcon"));
                    // Each known icon code maps to one raw animation. An unlisted code keeps the
                    // previous animation, which is then replayed.
                    if(  CustomPagerAdapter.lottieAnimationView_weather != null ) {
                        if( response.getString("weatherIcon").equals("01d"))
                            CustomPagerAdapter.lottieAnimationView_weather.setAnimation(R.raw.icon_1);
                        if( response.getString("weatherIcon").equals("01n"))
                            CustomPagerAdapter.lottieAnimationView_weather.setAnimation(R.raw.icon_2);
                        if( response.getString("weatherIcon").equals("02d"))
                            CustomPagerAdapter.lottieAnimationView_weather.setAnimation(R.raw.icon_3);
                        if( response.getString("weatherIcon").equals("02n"))
                            CustomPagerAdapter.lottieAnimationView_weather.setAnimation(R.raw.icon_4);
                        if( response.getString("weatherIcon").equals("03d"))
                            CustomPagerAdapter.lottieAnimationView_weather.setAnimation(R.raw.icon_5);
                        if( response.getString("weatherIcon").equals("03n"))
                            CustomPagerAdapter.lottieAnimationView_weather.setAnimation(R.raw.icon_6);
                        if( response.getString("weatherIcon").equals("04d"))
                            CustomPagerAdapter.lottieAnimationView_weather.setAnimation(R.raw.icon_7);
                        if( response.getString("weatherIcon").equals("04n"))
                            CustomPagerAdapter.lottieAnimationView_weather.setAnimation(R.raw.icon_8);
                        if( response.getString("weatherIcon").equals("09d"))
                            CustomPagerAdapter.lottieAnimationView_weather.setAnimation(R.raw.icon_9);
                        if( response.getString("weatherIcon").equals("09n"))
                            CustomPagerAdapter.lottieAnimationView_weather.setAnimation(R.raw.icon_10);
                        if( response.getString("weatherIcon").equals("10d"))
                            CustomPagerAdapter.lottieAnimationView_weather.setAnimation(R.raw.icon_11);
                        if( response.getString("weatherIcon").equals("10n"))
                            CustomPagerAdapter.lottieAnimationView_weather.setAnimation(R.raw.icon_12);
                        if( response.getString("weatherIcon").equals("11d"))
                            CustomPagerAdapter.lottieAnimationView_weather.setAnimation(R.raw.icon_13);
                        if( response.getString("weatherIcon").equals("11n"))
                            CustomPagerAdapter.lottieAnimationView_weather.setAnimation(R.raw.icon_14);
                        if( response.getString("weatherIcon").equals("131d"))
                            CustomPagerAdapter.lottieAnimationView_weather.setAnimation(R.raw.icon_15);
                        if( response.getString("weatherIcon").equals("13d"))
                            CustomPagerAdapter.lottieAnimationView_weather.setAnimation(R.raw.icon_16);
                        if( response.getString("weatherIcon").equals("13n"))
                            CustomPagerAdapter.lottieAnimationView_weather.setAnimation(R.raw.icon_17);
                        if( response.getString("weatherIcon").equals("50d"))
                            CustomPagerAdapter.lottieAnimationView_weather.setAnimation(R.raw.icon_18);
                        if( response.getString("weatherIcon").equals("50n"))
                            CustomPagerAdapter.lottieAnimationView_weather.setAnimation(R.raw.icon_19);
                        CustomPagerAdapter.lottieAnimationView_weather.playAnimation();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                cacheTemperature();
            }
        })
        {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");
                return super.getHeaders();
            }
        };
        int socketTimeout = 0;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                -1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        // The app's queue is reached through the static context, so context must be set before
        // the first weather request.
        RequestQueue queue1 = ShareClass.getRequestQueue(context);
        queue1.add(jor1);
    }

    /**
     * Restores the last saved weather. It does nothing until a successful request has stored an
     * icon, or while the pager's temperature view does not exist.
     */
    public static void cacheTemperature(){
        if( sessionWeather.getUserDetails().get("KEY_ICON")  != null ){
            if(  CustomPagerAdapter.textView_suhu != null ) {
                CustomPagerAdapter.textView_suhu.setText(sessionWeather.getUserDetails().get("KEY_TEMPRATURE"));
                if (sessionWeather.getUserDetails().get("KEY_ICON").equals("01d"))
                    CustomPagerAdapter.lottieAnimationView_weather.setAnimation(R.raw.icon_1);
                if (sessionWeather.getUserDetails().get("KEY_ICON").equals("01n"))
                    CustomPagerAdapter.lottieAnimationView_weather.setAnimation(R.raw.icon_2);
                if (sessionWeather.getUserDetails().get("KEY_ICON").equals("02d"))
                    CustomPagerAdapter.lottieAnimationView_weather.setAnimation(R.raw.icon_3);
                if (sessionWeather.getUserDetails().get("KEY_ICON").equals("02n"))
                    CustomPagerAdapter.lottieAnimationView_weather.setAnimation(R.raw.icon_4);
                if (sessionWeather.getUserDetails().get("KEY_ICON").equals("03d"))
                    CustomPagerAdapter.lottieAnimationView_weather.setAnimation(R.raw.icon_5);
                if (sessionWeather.getUserDetails().get("KEY_ICON").equals("03n"))
                    CustomPagerAdapter.lottieAnimationView_weather.setAnimation(R.raw.icon_6);
                if (sessionWeather.getUserDetails().get("KEY_ICON").equals("04d"))
                    CustomPagerAdapter.lottieAnimationView_weather.setAnimation(R.raw.icon_7);
                if (sessionWeather.getUserDetails().get("KEY_ICON").equals("04n"))
                    CustomPagerAdapter.lottieAnimationView_weather.setAnimation(R.raw.icon_8);
                if (sessionWeather.getUserDetails().get("KEY_ICON").equals("09d"))
                    CustomPagerAdapter.lottieAnimationView_weather.setAnimation(R.raw.icon_9);
                if (sessionWeather.getUserDetails().get("KEY_ICON").equals("09n"))
                    CustomPagerAdapter.lottieAnimationView_weather.setAnimation(R.raw.icon_10);
                if (sessionWeather.getUserDetails().get("KEY_ICON").equals("10d"))
                    CustomPagerAdapter.lottieAnimationView_weather.setAnimation(R.raw.icon_11);
                if (sessionWeather.getUserDetails().get("KEY_ICON").equals("10n"))
                    CustomPagerAdapter.lottieAnimationView_weather.setAnimation(R.raw.icon_12);
                if (sessionWeather.getUserDetails().get("KEY_ICON").equals("11d"))
                    CustomPagerAdapter.lottieAnimationView_weather.setAnimation(R.raw.icon_13);
                if (sessionWeather.getUserDetails().get("KEY_ICON").equals("11n"))
                    CustomPagerAdapter.lottieAnimationView_weather.setAnimation(R.raw.icon_14);
                if (sessionWeather.getUserDetails().get("KEY_ICON").equals("131d"))
                    CustomPagerAdapter.lottieAnimationView_weather.setAnimation(R.raw.icon_15);
                if (sessionWeather.getUserDetails().get("KEY_ICON").equals("13d"))
                    CustomPagerAdapter.lottieAnimationView_weather.setAnimation(R.raw.icon_16);
                if (sessionWeather.getUserDetails().get("KEY_ICON").equals("13n"))
                    CustomPagerAdapter.lottieAnimationView_weather.setAnimation(R.raw.icon_17);
                if (sessionWeather.getUserDetails().get("KEY_ICON").equals("50d"))
                    CustomPagerAdapter.lottieAnimationView_weather.setAnimation(R.raw.icon_18);
                if (sessionWeather.getUserDetails().get("KEY_ICON").equals("50n"))
                    CustomPagerAdapter.lottieAnimationView_weather.setAnimation(R.raw.icon_19);
                CustomPagerAdapter.lottieAnimationView_weather.playAnimation();
            }
        }
    }

    /**
     * Requests one page of up to 115 surahs so the whole list comes back in a single call, then
     * looks up surah_id by its string id. No match, or a failed request, leaves the text
     * unchanged.
     */
    private void getAllSurah( TextView textView, String surah_id, String surahNumber ) {
        JSONObject postData = new JSONObject();
        String url = Url.url_pelsavik_app + "quran/surahs?page=1&itemsPerPage=115";
        JsonObjectRequest jor1 = new JsonObjectRequest(Request.Method.GET, url, postData, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    JSONArray dataArray = new JSONArray( response.getString("hydra:member") );

                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject dataObject = dataArray.getJSONObject(i);
                        if( dataObject.getString("id").equals(surah_id) ){
                            // The value "dashboard" selects the "Surah <name>" form. Any other
                            // value is appended after the name, e.g. "<name>, 3".
                            if( surahNumber.equals("dashboard") ) {
                                textView.setText("Surah " + dataObject.getString("name"));
                            }  else {
                                textView.setText(dataObject.getString("name") + ", " + surahNumber);
                            }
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
        })
        {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");
                return super.getHeaders();
            }
        };
        int socketTimeout = 0;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                -1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

        RequestQueue queue1 = ShareClass.getRequestQueue(getContext());
        queue1.add(jor1);
    }

    /**
     * A profile JSON already saved in PreferenceManagerProfile takes precedence. The network is
     * only used when none is stored. Dashboard and saddah counts load after the profile in both
     * paths.
     */
    private void getProfile() {
        String token = session.getUserDetails().get("token");
        PreferenceManagerProfile session_profile = new PreferenceManagerProfile(getActivity());
        if( session_profile.getUserDetails().get("KEY_JSON") == null ) {
            StringRequest stringRequest = new StringRequest(Request.Method.GET,  Url.url_pelsavik_app+"users/me",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                // The raw response is saved before parsing. Later calls therefore
                                // take the saved path even if this response fails to parse.
                                session_profile.createLoginSession(response);
                                JSONObject object = new JSONObject(response);
                                getProfileDetailsAPI(object);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // On the network path the counts load even when parsing failed. On the
                            // saved path a parse failure skips them.
                            getCountDashboard();
                            getCountSaddah();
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
                    Map<String, String> params = new HashMap<String, String>();
                    // The stored login token is sent with a "bearer " prefix.
                    params.put("Authorization", "bearer " + token);
                    params.put("Accept", "application/json");
                    return params;
                }

                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> postParam = new HashMap<String, String>();
                    return postParam;
                }
            };
            RequestQueue requestQueue = ShareClass.getRequestQueue(getActivity());
            requestQueue.add(stringRequest);
        } else {
            String response = session_profile.getUserDetails().get("KEY_JSON");
            try {
                JSONObject object = new JSONObject(response);
                getProfileDetailsAPI(object);
                getCountDashboard();
                getCountSaddah();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    private void getCountSaddah(){
        HashMap<String, String> user = session.getUserDetails();
        String email=  user.get("email");
        String mEmail = "";
        String email_edit = email;
        // escape "+" so it survives as part of the query string
        String[] newString2 = email_edit.split("");
        for(int i=0;i<newString2.length;i++){
            if(newString2[i].contains("+")){
                String test  = "%2B";
                newString2[i] = test;
            }
            mEmail = mEmail+newString2[i];
        }

        StringRequest stringRequest = new StringRequest(Request.Method.GET, Url.url_pelsavik + "backend.example/api/process/sadaqah-score-count?em="+mEmail,new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // These labels are static fields of the pager adapter and are null until its
                    // pages exist, so the update is skipped rather than crashing.
                    if(CustomPagerAdapter.textView_saddah_c != null){
                        // If SADAQAH_AMOUNT is missing, the count is still shown and only the
                        // amount label stays unchanged.
                        CustomPagerAdapter.textView_saddah_c.setText(jsonObject.getString("SADAQAH_COUNT"));
                    }

                    if(CustomPagerAdapter.textView_saddah_cc != null){
                        CustomPagerAdapter.textView_saddah_cc.setText("MYR " + jsonObject.getString("SADAQAH_AMOUNT"));
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            // Errors are ignored; the labels keep their previous text.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }){
            // The request is a GET, so Volley sends no body. The email travels only in the query
            // string, which is why it is escaped above.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String,String> mHeader = new HashMap<String,String>();
                return mHeader;
            }
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String,String> params = new HashMap<String, String>();
                return params;
            }
        };

        RequestQueue requestQueue=ShareClass.getRequestQueue(getContext());
        requestQueue.add(stringRequest);
    }
    private void showDialogPremium(){
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.NewDialogsss);
        LayoutInflater layoutInflater = getLayoutInflater();
        View dialogView = layoutInflater.inflate(R.layout.dialog_membership_status, null);
        builder.setView(dialogView);
        final AlertDialog dialogs2 = builder.create();
        dialogs2.setCancelable(true);
        dialogs2.show();

        SpannableStringBuilder termcondition = new SpannableStringBuilder();
        TextView textView_cibai = (TextView) dialogView.findViewById(R.id.textView_cibai);
        Button button3 = (Button) dialogView.findViewById(R.id.button3);

        SpannableString spannableStringsrs = new SpannableString("NoorCommunity ");
        spannableStringsrs.setSpan(new ForegroundColorSpan(Color.parseColor("#EC198B")), 0, spannableStringsrs.length(), 0);
        termcondition.append(spannableStringsrs);

        String testrs=  "is a loyalty program designed for individuals seeking to embrace Muslim lifestyle. Be a member to enjoy ";
        SpannableString my_colourfullrs=new SpannableString(testrs);
        my_colourfullrs.setSpan(new ForegroundColorSpan(Color.parseColor("#0B0B0B")),0,testrs.length(),0);
        termcondition.append(my_colourfullrs);

        String testrss=  "auto-donation*, free Takaful, products and merchant discounts. \n \n";
        SpannableString my_colourfullrss=new SpannableString(testrss);
        my_colourfullrss.setSpan(new ForegroundColorSpan(Color.parseColor("#EC198B")),0,testrss.length(),0);
        termcondition.append(my_colourfullrss);

        String testrsss=  "To enjoy full version of Mushaf reciter, register as NoorCommunity today!";
        SpannableString my_colourfullrsss=new SpannableString(testrsss);
        my_colourfullrsss.setSpan(new ForegroundColorSpan(Color.parseColor("#0B0B0B")),0,testrsss.length(),0);
        termcondition.append(my_colourfullrsss);

        // SPANNABLE keeps the colour spans set above when the text is displayed.
        textView_cibai.setText(termcondition, TextView.BufferType.SPANNABLE);
        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogs2.dismiss();

                // The flag is overwritten only when it already holds a value; a null value stays
                // null.
                if(MainActivityV2.click_popup_design != null){
                    MainActivityV2.click_popup_design = "yes";
                }
                Intent intent  = new Intent(activity, MainActivityV2.class);
                // CLEAR_TOP with SINGLE_TOP returns to an existing MainActivityV2 and drops the
                // activities above it, instead of stacking a new copy.
                intent.setFlags(intent.FLAG_ACTIVITY_CLEAR_TOP|intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        });
    }
    private void getDetailsVideo(){
        listVideo = new ArrayList<>();
        adapter_latest_video = new TVCategoriesSubAdapter(listVideo, getActivity(), new TVCategoriesSubAdapter.onClickJobByMonth() {
            @Override
            public void onClick(TVCategoriesSubClass cal) {
                // A null membership_status_global throws here. Active members open every video;
                // other users are stopped only for videos whose is_premium is exactly "1".
                if(MainActivityV2.membership_status_global.equals("active")){
                    Intent intent = new Intent(getActivity(), VideoDetailsActivity.class);
                    intent.putExtra("video_id",cal.getId());
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }else{
                    // Any is_premium value other than "1", including "0" or an empty string, is
                    // treated as free.
                    if(cal.getIs_premium().equals("1")){
                        showDialogPremium();
                    }else{
                        Intent intent = new Intent(getActivity(), VideoDetailsActivity.class);
                        intent.putExtra("video_id",cal.getId());
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    }
                }


            }
        });

        RecyclerView.LayoutManager eLayoutManager3 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rv_latest_video.setLayoutManager(eLayoutManager3);
        rv_latest_video.setAdapter(adapter_latest_video);


        JSONObject jsonBody3 = new JSONObject();
        //add data to jsonBody
        PreferenceLanguage localeLang = new PreferenceLanguage(getActivity());
        String status = localeLang.getUserDetails()
                .get("KEY_LANGUAGE");
        // English is used when no language has been saved.
        if(status == null){
            status = "en";
        }
        // The "android:" prefix marks the id as an Android device id for the backend.
        device_id_public = "android:" + Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        try{
            // A guest (empty user_id) is identified only by "did", and a signed-in user only by
            // "uid". The two are never sent together.
            if(user_id.equals("")){
                jsonBody3.put("did",device_id_public);
                jsonBody3.put("lang",status);
            }else{
                jsonBody3.put("uid",user_id);
                jsonBody3.put("lang",status);
            }
            // The server is asked for 10 videos.
            jsonBody3.put("display_video_number",10);

        }catch (JSONException e){
            e.printStackTrace();
        }


        StringRequest stringRequest2 = new StringRequest(Request.Method.POST, Url.url_pelsavik_integrate_api+"noortv/latest-videos", new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try{
                    JSONObject root = new JSONObject(response);


                    // getString turns a JSON boolean true into "true" too, so either form of
                    // "success" passes.
                    if (root.getString("success").equals("true")) {
                        // "data" is read as a string and parsed again into an array.
                        JSONArray item3 = new JSONArray(root.getString("data"));
                        // The list is cleared only after "success" is "true", so a failed response
                        // leaves the previous videos shown. A missing key inside the loop throws
                        // mid-way, and the partly refilled list is not announced to the adapter.
                        listVideo.clear();
                        for (int l = 0; l < item3.length(); l++) {
                            JSONObject getPOSObject3 = item3.getJSONObject(l);
                            // "dashboard" and the two empty strings fill adapter fields that this
                            // response does not supply.
                            TVCategoriesSubClass video = new TVCategoriesSubClass(getPOSObject3.getString("id"),getPOSObject3.getString("title"),"dashboard",
                                    getPOSObject3.getString("thumbnail"),getPOSObject3.getString("views"),"","",
                                    getPOSObject3.getString("duration"),getPOSObject3.getString("is_premium"));
                            listVideo.add(video);
                        }

                        adapter_latest_video.notifyDataSetChanged();
                    }else {
                        Toast.makeText(getActivity(), "error getHighlightAdapter", Toast.LENGTH_SHORT).show();
                    }


                }catch (JSONException ee){
                    ee.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            public byte[] getBody()  {
                try {
                    // UTF-8 is always supported by Java, so the catch below is not reached in
                    // practice.
                    return jsonBody3 == null ? null : jsonBody3.toString().getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", jsonBody3.toString(), "utf-8");
                    return null;
                }
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String,String> params = new HashMap<String, String>();
                params.put("accept", "application/json");
                params.put("Content-Type", "application/json");
                params.put("Authorization", "Bearer " + Url.token_wills);
                return params;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }
        };
        // Zero retries, so a failed or slow request is not sent again and the list keeps whatever
        // it showed before.
        stringRequest2.setRetryPolicy(new DefaultRetryPolicy(0, 0, 1.0f));
        RequestQueue requestQueue=ShareClass.getRequestQueue(getActivity());
        requestQueue.add(stringRequest2);


    }
    /**
     * user_id must be assigned before getDetailsVideo runs, because that request sends "uid" when
     * user_id is set and the device id otherwise. A missing key throws JSONException out of this
     * method, and any step after that point is skipped.
     */
    private void getProfileDetailsAPI(JSONObject jsonObject) throws JSONException {

        user_id = jsonObject.getString("id");
        getDetailsVideo();
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        mFirebaseAnalytics.setUserId(user_id);

        //check messaging history
        getMessageHistory(user_id);

        textView_name.setText(jsonObject.getString("name"));
        // The string "null" means the user has no photo. Otherwise profileImage is a JSON object
        // string holding "contentUrl".
        if(jsonObject.getString("profileImage").equals("null") || jsonObject.getString("profileImage").equals(null)){
            Drawable image = getActivity().getResources().getDrawable(R.drawable.icon_profile_no_photo);
            profile_image.setImageDrawable(image);
        }else {
            JSONObject jsonObject2 = new JSONObject(jsonObject.getString("profileImage"));
            Picasso.get().load(jsonObject2.getString("contentUrl")).into(profile_image);
        }

        // Above API 22 the badge drawable is set directly; on older versions it goes through
        // Picasso.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {

            if(jsonObject.getString("membership") == null || jsonObject.getString("membership").equals("null")){
                Drawable image2 = getActivity().getResources().getDrawable(R.drawable.icon_the_noor_profile_round);
                image_icon.setImageDrawable(image2);
                status_membership = "";
            }else{

                JSONObject jsonObject2 = new JSONObject(jsonObject.getString("membership"));

                // The level is compared case-insensitively. An unknown level leaves the badge and
                // status_membership unchanged and stores nothing.
                if(jsonObject2.getString("level").toLowerCase().equals("silver")){
                    Drawable image2 = getActivity().getResources().getDrawable(R.drawable.icon_the_noor_profile_round_silver);
                    image_icon.setImageDrawable(image2);
                    status_membership = "Silver Membership";
                    // The membership label is persisted, so it is available outside this fragment.
                    sessionMembership.createLoginSession(status_membership);

                }else if(jsonObject2.getString("level").toLowerCase().equals("gold")){
                    Drawable image2 = getActivity().getResources().getDrawable(R.drawable.icon_the_noor_profile_round_gold);
                    image_icon.setImageDrawable(image2);
                    status_membership = "Gold Membership";
                    sessionMembership.createLoginSession(status_membership);

                }else if(jsonObject2.getString("level").toLowerCase().equals("platinum")){
                    Drawable image2 = getActivity().getResources().getDrawable(R.drawable.icon_the_noor_profile_round_plantinum);
                    image_icon.setImageDrawable(image2);
                    status_membership = "Platinum Membership";
                    sessionMembership.createLoginSession(status_membership);

                }

            }
        }else{

            if(jsonObject.getString("membership") == null){
                Picasso.get().load(R.drawable.icon_the_noor_profile_round).into(image_icon);
                status_membership = "";
            }else{


                JSONObject jsonObject2 = new JSONObject(jsonObject.getString("membership"));

                if(jsonObject2.getString("level").toLowerCase().equals("silver")){
                    Picasso.get().load(R.drawable.icon_the_noor_profile_round_silver).into(image_icon);
                    status_membership = "Silver Membership";
                    sessionMembership.createLoginSession(status_membership);

                }else if(jsonObject2.getString("level").toLowerCase().equals("gold")){
                    Picasso.get().load(R.drawable.icon_the_noor_profile_round_gold).into(image_icon);
                    status_membership = "Gold Membership";
                    sessionMembership.createLoginSession(status_membership);

                }else if(jsonObject2.getString("level").toLowerCase().equals("platinum")){
                    Picasso.get().load(R.drawable.icon_the_noor_profile_round_plantinum).into(image_icon);
                    status_membership = "Platinum Membership";
                    sessionMembership.createLoginSession(status_membership);

                }
            }
        }
        // The string "null" means no subscription. When one exists, "tier" and
        // "isNeedRenewalPayment" must be present or JSONException is thrown.
        if(!jsonObject.getString("subscription").equals("null")){
            JSONObject root5 = new JSONObject(jsonObject.getString("subscription"));
            JSONObject jsonObject3 = new JSONObject(root5.getString("tier"));
            boolean check_s = root5.getBoolean("isNeedRenewalPayment");
            // The renewal dialog appears only when the server flags that payment is needed. Its
            // button opens the renewal URL in the payment web view.
            if(check_s){
                String url = root5.getString("renewalPaymentUrl");
                AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.NewDialog);
                LayoutInflater layoutInflater = getLayoutInflater();
                View dialogView = layoutInflater.inflate(R.layout.payment_sub_cc, null);
                builder.setView(dialogView);
                final AlertDialog dialogs2 = builder.create();
                dialogs2.setCancelable(true);
                if (!dialogs2.isShowing()) {
                    dialogs2.show();
                }
                Button button_continue = dialogView.findViewById(R.id.button_continue);

                button_continue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(activity, WebViewPaymentActivity.class);
                        intent.putExtra("url",url);
                        intent.putExtra("status","membership_update");
                        activity.startActivity(intent);
                        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    }
                });

            }
        }

    }
    /**
     * The dot is shown if any entry has is_read "0". An empty "data" array counts as all read and
     * hides the dot.
     */
    private void getMessageHistory(String user_id){
        JSONObject jsonBody = new JSONObject();
        try{
            jsonBody.put("user_id",user_id);
        }catch (JSONException e){
            e.printStackTrace();
        }
        // Kept in a field, so each call replaces the previous request reference.
        stringRequest = new StringRequest(Request.Method.POST, Url.url_pelsavik + "backend.example/api/notify-history"
                , new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject root = new JSONObject(response);
                    JSONArray item = new JSONArray(root.getString("data"));
                    boolean read_all = true;
                    for(int i =0;i<item.length();i++){
                        JSONObject jsonObject = item.getJSONObject(i);
                        if(jsonObject.getString("is_read").equals("0")){
                            read_all = false;
                        }
                    }
                    if(read_all){

                        icon_notification_show.setVisibility(View.GONE);
                    }else{

                        icon_notification_show.setVisibility(View.VISIBLE);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            public byte[] getBody()  {
                try {
                    return jsonBody == null ? null : jsonBody.toString().getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", jsonBody.toString(), "utf-8");
                    return null;
                }
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String,String> params = new HashMap<String, String>();
                params.put("accept", "application/json");
                params.put("Authorization", "Bearer " + Url.token_wills);

                return params;
            }

            // The JSON content type comes from here; the headers above set none.
            @Override
            public String getBodyContentType() {
                return "application/json";
            }
        };
        // Volley timing: 1000 ms for the first try and one retry, with the timeout grown by
        // timeout × 1.0, so the retry waits 2000 ms.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(1000,1,1.0f));
        requestQueue=ShareClass.getRequestQueue(getActivity());
        requestQueue.add(stringRequest);
    }


    /**
     * Rebuilds the recently-accessed row from stored history and the explore list. This is static,
     * so activity, context and rv_recently must already be set before it is called.
     */
    public static void getRecently() {
        recentlyClasses = new ArrayList<>();
        recentlyClasses2nd = new ArrayList<>();
        adapterRecently = new RecentlyAdapter(recentlyClasses, activity, new RecentlyAdapter.onClickJobByMonth() {
            @Override
            public void onClick(RecentlyClass rc) {
                // Clicks are ignored while a dialog is showing.
                if (!MainActivityV2.status_dialog_show) {
                    if (MainActivityV2.array_expore.length() != 0) {
                        for (int i = 0; i < MainActivityV2.array_expore.length(); i++) {
                            try {
                                JSONArray jsonArray = MainActivityV2.array_expore.getJSONObject(i).getJSONArray("items");
                                for (int j = 0; j < jsonArray.length(); j++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(j);
                                    // The break leaves only this group's loop. A link listed in
                                    // more than one group is opened once per group.
                                    if (jsonObject.getString("intentLink").equals(rc.getIntentLink())) {
                                        ShareClass.intentNext(jsonObject.getString("intentLink"), jsonObject.getString("websiteUrl"), jsonObject.getString("inApp"), activity, "");
                                        break;
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        });

        // Nested scrolling is off so the horizontal list does not take vertical scroll from the
        // outer scroll view.
        rv_recently.setLayoutManager(new SpeedyLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rv_recently.setNestedScrollingEnabled(false);

        rv_recently.setAdapter(adapterRecently);

        PreferenceRecentlyAccessV2 pref = new PreferenceRecentlyAccessV2(activity);

        // With no stored history, the list is built only from explore items marked default. Each
        // gets count "1" and an empty date.
        if (pref.getUserDetails().get("KEY_STATUS") == null) {

            if (MainActivityV2.array_expore.length() != 0) {
                for (int i = 0; i < MainActivityV2.array_expore.length(); i++) {
                    try {
                        JSONArray jsonArray = MainActivityV2.array_expore.getJSONObject(i).getJSONArray("items");
                        for (int j = 0; j < jsonArray.length(); j++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(j);

                            if (jsonObject.getString("isDefault").equals("true")) {
                                RecentlyClass rc = new RecentlyClass(jsonObject.getString("title"), String.valueOf(1), jsonObject.getString("intentLink"), jsonObject.getString("websiteUrl"), "");
                                recentlyClasses.add(rc);
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                // Every default entry has the same count here. The sort is stable, so they keep
                // their order from the explore list.
                Collections.sort(recentlyClasses, new Comparator<RecentlyClass>() {
                    @Override
                    public int compare(RecentlyClass t1, RecentlyClass t2) {
                        return t2.getCount().compareTo(t1.getCount());
                    }
                });

                adapterRecently.notifyDataSetChanged();
            }
        } else {
            // Stored history is a JSON array of objects with name, count, intentLink, websiteUrl
            // and date.
            String data = pref.getUserDetails().get("KEY_STATUS");

            try {
                JSONArray jsonArray = new JSONArray(data);

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    RecentlyClass rc = new RecentlyClass(jsonObject.getString("name"), jsonObject.getString("count"), jsonObject.getString("intentLink"), jsonObject.getString("websiteUrl"), jsonObject.getString("date"));
                    recentlyClasses2nd.add(rc);
                }

                // keep only stored entries whose link still exists in the explore list
                for (int k = 0; k < recentlyClasses2nd.size(); k++) {
                    String link = recentlyClasses2nd.get(k).getIntentLink();
                    String domain = recentlyClasses2nd.get(k).getWebsiteUrl();
                    Boolean true_false = false;
                    // This loop has no try of its own. One malformed explore group ends the whole
                    // stored-history branch, so the adapter is not notified.
                    for (int i = 0; i < MainActivityV2.array_expore.length(); i++) {
                        JSONArray jsonArray1 = MainActivityV2.array_expore.getJSONObject(i).getJSONArray("items");

                        for (int j = 0; j < jsonArray1.length(); j++) {
                            JSONObject jsonObject = jsonArray1.getJSONObject(j);

                            if (jsonObject.getString("intentLink").equals(link)) {
                                true_false = true;
                                break;
                            }
                        }
                    }

                    if (true_false) {
                        RecentlyClass rc = new RecentlyClass(recentlyClasses2nd.get(k).getName(), recentlyClasses2nd.get(k).getCount(), recentlyClasses2nd.get(k).getIntentLink(), recentlyClasses2nd.get(k).getWebsiteUrl(), recentlyClasses2nd.get(k).getDate());
                        recentlyClasses.add(rc);
                    }
                }

                // add default entries that are not yet in the list
                for (int i = 0; i < MainActivityV2.array_expore.length(); i++) {
                    try {
                        JSONArray jsonArray1 = MainActivityV2.array_expore.getJSONObject(i).getJSONArray("items");
                        for (int j = 0; j < jsonArray1.length(); j++) {
                            JSONObject jsonObject = jsonArray1.getJSONObject(j);

                            if (jsonObject.getString("isDefault").equals("true")) {
                                Boolean true_false = false;

                                for (int k = 0; k < recentlyClasses.size(); k++) {
                                    if (recentlyClasses.get(k).getIntentLink().equals(jsonObject.getString("intentLink"))) {
                                        true_false = true;
                                        break;
                                    }
                                }

                                if (!true_false) {
                                    RecentlyClass rc = new RecentlyClass(jsonObject.getString("title"), String.valueOf(1), jsonObject.getString("intentLink"), jsonObject.getString("websiteUrl"), "");
                                    recentlyClasses.add(rc);
                                }
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                Collections.sort(recentlyClasses, new Comparator<RecentlyClass>() {
                    @Override
                    public int compare(RecentlyClass t1, RecentlyClass t2) {
                        // Newest date first, compared as text. Defaults added with an empty date
                        // sort after every dated entry.
                        return t2.getDate().compareTo(t1.getDate());
                    }
                });

                adapterRecently.notifyDataSetChanged();
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Gets the user id for the banner request, either from the cached profile or from users/me.
     */
    private void getProfileBanner() {
        String id_user = session.getUserDetails().get("token");
        PreferenceManagerProfile session_profile = new PreferenceManagerProfile(context);

        // Fetch the profile only when none is cached; otherwise take the banner user id from the
        // cached JSON.
        if (session_profile.getUserDetails().get("KEY_JSON") == null) {
            StringRequest getJabatanRequest = new StringRequest(Request.Method.GET, Url.url_pelsavik_app + "users/me", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        // The raw response is cached before parsing. A body that fails to parse is
                        // still stored, and later runs read it from the cache instead of fetching
                        // again.
                        session_profile.createLoginSession(response);

                        JSONObject jsonResponse = new JSONObject(response);

                        getBanner(jsonResponse.getString("id"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Both counts run after every successful profile response, even if the id
                    // could not be read. The cached-profile path does not call them.
                    getCountDashboard();
                    getCountSaddah();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // If the profile request fails, banners are loaded for user id "2".
                    getBanner("2");
                }
            }) {

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {

                    HashMap<String, String> headers = new HashMap<String, String>();
                    // The login token is sent with a "bearer " prefix.
                    headers.put("Authorization", "bearer " + id_user);
                    headers.put("Accept", "application/json");
                    return headers;
                }

                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    HashMap<String, String> params = new HashMap<String, String>();
                    return params;
                }

            };

            ShareClass.getRequestQueue(getActivity()).add(getJabatanRequest);
        } else {
            String data = session_profile.getUserDetails().get("KEY_JSON");
            try {
                JSONObject jsonObject = new JSONObject(data);
                getBanner(jsonObject.getString("id"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fetches banners for the given user id, splits them by position into three pagers, and starts
     * one auto-slider for each.
     */
    private void getBanner(String id_user) {
        tnglist = new ArrayList<>();
        tnglist2 = new ArrayList<>();
        tnglist3 = new ArrayList<>();
        // the banners in the language chosen, English when none has been saved, as for the videos
        String lang = new PreferenceLanguage(activity).getUserDetails().get("KEY_LANGUAGE");

        StringRequest getJabatanRequest = new StringRequest(Request.Method.GET, Url.url_pelsavik_web + "json-app-banner?uid=" + id_user + "&device=android&lang=" + (lang == null ? "en" : lang), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // "banner" is read as text and parsed again, so both a JSON array and a string
                    // holding one are accepted.
                    JSONArray json = new JSONArray(jsonObject.getString("banner"));
                    int count = 0, count_whatsNew = 0, kira_top = 0;
                    for (int i = 0; i < json.length(); i++) {
                        JSONObject jsonx = json.getJSONObject(i);

                        // Only published banners are kept. Position "1" goes to the main pager,
                        // "0" to what's new and "2" to the top pager, and any other position is
                        // dropped.
                        if (jsonx.getString("publish").equals("1")) {
                            if (jsonx.getString("position").equals("1")) {
                                count += 1;

                                BannerClass tann = new BannerClass(jsonx.getString("id"), jsonx.getString("title"),
                                        jsonx.getString("image"), jsonx.getString("intent_link")
                                        , jsonx.getString("website_url"), jsonx.getString("inapp"), jsonx.getString("publish"), jsonx.getString("description"), jsonx.getString("position"));

                                tnglist.add(tann);
                            } else if (jsonx.getString("position").equals("0")) {
                                count_whatsNew += 1;

                                BannerClass tann = new BannerClass(jsonx.getString("id"), jsonx.getString("title"),
                                        jsonx.getString("image"), jsonx.getString("intent_link")
                                        , jsonx.getString("website_url"), jsonx.getString("inapp"), jsonx.getString("publish"), jsonx.getString("description"), jsonx.getString("position"));

                                tnglist2.add(tann);
                            } else if (jsonx.getString("position").equals("2")) {
                                kira_top += 1;

                                BannerClass tann = new BannerClass(jsonx.getString("id"), jsonx.getString("title"),
                                        jsonx.getString("image"), jsonx.getString("intent_link")
                                        , jsonx.getString("website_url"), jsonx.getString("inapp"), jsonx.getString("publish"), jsonx.getString("description"), jsonx.getString("position"));

                                tnglist3.add(tann);
                            }

                        }

                    }
                    // Show at most 10 dots even when there are more pages. The page count itself
                    // is not capped.
                    if (count > 10) {
                        dotsIndicator.setVisibleDotCounts(10);
                    } else {
                        dotsIndicator.setVisibleDotCounts(count);
                    }
                    dotsIndicator.setNoOfPages(count);
                    adapter = new BannerAdapter(tnglist, getActivity());
                    viewPager_banner.setAdapter(adapter);

                    viewPager_banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        private static final float thresholdOffset = 0.5f;
                        private int mCurrentSelectedScreen;
                        private int mNextSelectedScreen;
                        private boolean checkDirection = false;
                        ArrayList<Integer> comp_ary = new ArrayList<Integer>();

                        @Override
                        public void onPageScrolled(int i, float positionOffset, int positionOffsetPixels) {

                            dotsIndicator.onPageChange(i);
                        }

                        @Override
                        public void onPageSelected(int i) {

                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {


                            // This flag is shared by all three pagers. Tracing from its initial
                            // true: dragging re-enables the scroll view, the settling that follows
                            // disables it, and idle re-enables it. So vertical scrolling is locked
                            // only while a page settles.
                            if (!scrollStarted && state == ViewPager.SCROLL_STATE_SETTLING) {
                                scrollStarted = true;
                                checkDirection = true;

                                sv.setEnabled(false);
                            } else {
                                scrollStarted = false;

                                sv.setEnabled(true);
                            }
                        }
                    });

                    total_banner_length = count;
                    total_banner_length_whatsNew = count_whatsNew;
                    total_banner_length_top = kira_top;
                    // Only the main and top pagers are hidden when empty. The what's-new pager
                    // keeps its visibility whatever its count.
                    if (total_banner_length == 0) {
                        viewPager_banner.setVisibility(View.GONE);
                    } else {
                        viewPager_banner.setVisibility(View.VISIBLE);
                    }

                    if (total_banner_length_top == 0) {
                        viewPager_adapter_new_top.setVisibility(View.GONE);
                    } else {
                        viewPager_adapter_new_top.setVisibility(View.VISIBLE);
                    }

                    // The three sliders start before the second and third pagers get their
                    // adapters. Their first tick is 6000 ms away, and the adapters are set later
                    // in this same callback.
                    startAutoSlider(count);
                    startAutoSliderNews(count_whatsNew);
                    startAutoSliderNewsTop(kira_top);

                    adapter2 = new BannerAdapter(tnglist2, getActivity());
                    viewPager_adapter_new.setAdapter(adapter2);

                    viewPager_adapter_new.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        private static final float thresholdOffset = 0.5f;
                        private int mCurrentSelectedScreen;
                        private int mNextSelectedScreen;
                        private boolean checkDirection = false;
                        ArrayList<Integer> comp_ary = new ArrayList<Integer>();

                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int i) {

                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {
                            if (!scrollStarted && state == ViewPager.SCROLL_STATE_SETTLING) {
                                scrollStarted = true;
                                checkDirection = true;

                                sv.setEnabled(false);
                            } else {
                                scrollStarted = false;

                                sv.setEnabled(true);
                            }
                        }
                    });


                    adapter3 = new BannerAdapter(tnglist3, getActivity());
                    viewPager_adapter_new_top.setAdapter(adapter3);

                    viewPager_adapter_new_top.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        private static final float thresholdOffset = 0.5f;
                        private int mCurrentSelectedScreen;
                        private int mNextSelectedScreen;
                        private boolean checkDirection = false;
                        ArrayList<Integer> comp_ary = new ArrayList<Integer>();

                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int i) {

                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {
                            if (!scrollStarted && state == ViewPager.SCROLL_STATE_SETTLING) {
                                scrollStarted = true;
                                checkDirection = true;

                                sv.setEnabled(false);
                            } else {
                                scrollStarted = false;

                                sv.setEnabled(true);
                            }
                        }
                    });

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
                HashMap<String, String> headers = new HashMap<String, String>();

                // The banner endpoint is asked for JSON-LD.
                headers.put("Accept", "application/ld+json");
                return headers;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<String, String>();
                return params;
            }

        };

        ShareClass.getRequestQueue(getActivity()).add(getJabatanRequest);
    }

    /**
     * Moves the main banner pager forward every 6000 ms, in place of the loop started before. A
     * count of 0 starts nothing.
     */
    private void startAutoSlider(final int count) {
        handlers.removeCallbacksAndMessages(null);
        if (count != 0) {
            final Runnable r = new Runnable() {
                public void run() {
                    if (!view_pager_ontouch) {
                        int i = viewPager_banner.getCurrentItem();

                        // Wrap to the first page by setting i to -1 so the shared i + 1 below
                        // gives 0. With 4 pages the order is 0, 1, 2, 3, 0.
                        if (i + 1 >= count) {
                            i = -1;

                            // On wrap the dots are reset: 10 visible above 10 pages, all of them
                            // for 7 to 10. For 6 or fewer, the visible count set when the banners
                            // loaded stays.
                            if (count > 10) {
                                dotsIndicator.setVisibleDotCounts(10);
                            } else if (count > 6) {
                                dotsIndicator.setVisibleDotCounts(count);
                            }

                            dotsIndicator.setNoOfPages(count);
                        }

                        viewPager_banner.setCurrentItem(i + 1, true);
                    }

                    // The loop always reschedules itself, even while a pager is touched. A touched
                    // tick only skips the page change.
                    handlers.postDelayed(this, 6000);
                }
            };
            handlers.postDelayed(r, 6000);
        }
    }

    /**
     * Same 6000 ms loop for the what's-new pager, wrapping to page 0 after its last page.
     */
    private void startAutoSliderNews(final int count_whatsNew) {
        handlers_news.removeCallbacksAndMessages(null);
        if (count_whatsNew != 0) {
            final Runnable r_news = new Runnable() {
                public void run() {
                    if (!view_pager_ontouch) {
                        int i_news = viewPager_adapter_new.getCurrentItem();

                        if (i_news + 1 >= count_whatsNew) {
                            i_news = -1;
                        }

                        viewPager_adapter_new.setCurrentItem(i_news + 1, true);
                    }

                    handlers_news.postDelayed(this, 6000);
                }
            };

            handlers_news.postDelayed(r_news, 6000);
        }
    }

    /**
     * Moves the top pager every 6000 ms, using the static tick counter to decide when to wrap.
     */
    private void startAutoSliderNewsTop(final int count_whatsNew) {
        handlers_newsTop.removeCallbacksAndMessages(null);
        if (count_whatsNew != 0) {
            final Runnable r_news = new Runnable() {
                public void run() {
                    if (!view_pager_ontouch) {
                        // The next page is always current plus one. Only the tick counter below
                        // decides when to go back to the start.
                        int i_news = viewPager_adapter_new_top.getCurrentItem() + 1;

                        // wraps back to the first page once the tick counter passes the page count
                        ++kira_ni_cibai;

                        // The tick counter is separate from the page the pager shows, so a manual
                        // swipe does not move the wrap point. With 3 pages, ticks 1 to 3 each ask
                        // for the next page, and tick 4 resets the counter and jumps to page 0.
                        if (kira_ni_cibai > count_whatsNew) {
                            kira_ni_cibai = 0;

                            i_news = 0;
                        }

                        viewPager_adapter_new_top.setCurrentItem(i_news, true);
                    }

                    handlers_newsTop.postDelayed(this, 6000);
                }
            };

            handlers_newsTop.postDelayed(r_news, 6000);
        }
    }


    /**
     * Builds a two-day prayer times request for the coordinates and sends it. On success, the
     * member array is cached, today's date, hijri date and place are shown, and the next prayer
     * and its countdown are set. All UI work happens in the Volley callbacks, after this method
     * has returned.
     */
    public static void getWaktuSolatBasedOnLatLngToday(double lat, double lng, String time_zonesss){

        // The five tracker loads are started on every call, before the prayer time request is
        // built. They run whatever the outcome of that request.
        getDailyTracker();
        getReadTracker();
        getListenTracker();
        getTabbaruTracker();
        getZakatTracker();

        String urlasr;

        // "Today" is formatted in the device's default time zone, not in time_zonesss. Near
        // midnight the two can name different days.
        SimpleDateFormat df_objectsss = new SimpleDateFormat("yyyy-MM-dd");
        Date current_date = new Date();

        String currentDate = df_objectsss.format(current_date);
        String today = currentDate;
        
        PreferenceManageManualCalculation manageManualCalculation = new PreferenceManageManualCalculation(context);
        HashMap<String, String> user_details = manageManualCalculation.getUserDetails();

        // The null check must come before the equals("0") test. Otherwise a missing KEY_STATUS
        // would throw. Both null and "0" produce the same server-calculated URL. Any other value
        // switches to the manual calculation branch.
        if(user_details.get("KEY_STATUS")==null){
            // %2C%20 is an encoded ", " between the coordinates. For example, lat 3.139 and lng
            // 101.6869 give "3.139%2C%20101.6869". days=2 asks for today and tomorrow, starting
            // from the date below. The timezone value is appended as given, without encoding.
            urlasr =Url.url_pelsavik_app+
                    "solat/prayer_times/by_coordinates?coordinates="+lat+"%2C%20" +
                    ""+lng+"&period=ranged_days&days=2&timezone="+time_zonesss+"&date="+today+"&useManualCalculation=false";

        }else if(user_details.get("KEY_STATUS").equals("0")){
            urlasr =Url.url_pelsavik_app+
                    "solat/prayer_times/by_coordinates?coordinates="+lat+"%2C%20" +
                    ""+lng+"&period=ranged_days&days=2&timezone="+time_zonesss+"&date="+today+"&useManualCalculation=false";

        }else {

            String calculationCode = user_details.get("KEY_CALCULATION_CODE");
            // The shadow factor is lowercased before it goes into the URL. The other manual values
            // are sent exactly as stored.
            String shadow_factor = user_details.get("KEY_ASAR_SHADOW_FACTOR").toLowerCase();
            String latitude_adjust = user_details.get("KEY_LATITUDE_ADJUSTMENT_CODE");

            // These per-prayer adjustments are placed into the offset list in the fixed order
            // subuh, syuruk, zohor, asar, maghrib, isyak.
            String subuh = user_details.get("KEY_ADJUSTMENT_TIME_PRAYER_SUBUH");
            String syuruk = user_details.get("KEY_ADJUSTMENT_TIME_PRAYER_SYURUK");
            String zohor = user_details.get("KEY_ADJUSTMENT_TIME_PRAYER_ZOHOR");
            String asar = user_details.get("KEY_ADJUSTMENT_TIME_PRAYER_ASAR");
            String maghrib = user_details.get("KEY_ADJUSTMENT_TIME_PRAYER_MAGHRIB");
            String isyak = user_details.get("KEY_ADJUSTMENT_TIME_PRAYER_ISYAK");

            // Per-prayer minute offsets; the fixed zeros are slots the user cannot adjust
            String offset_url =  "0%2C"+subuh+"%2C"
                    +syuruk+"%2C"+"0"+"%2C"
                    +zohor+"%2C"+asar+"%2C"
                    +maghrib+"%2C"+"0"+"%2C"
                    +isyak+"%2C"+"0";

            // This is the manual calculation request. It carries the method code, the lowercased
            // asar shadow factor, the latitude adjustment code and ten offsets joined by %2C. For
            // example, subuh=2 and every other adjustment 0 gives
            // "0%2C2%2C0%2C0%2C0%2C0%2C0%2C0%2C0%2C0".
            urlasr = Url.url_pelsavik_app + "solat/prayer_times/by_coordinates?coordinates=" +
                    lat+"%2C%20" + "" +
                    lng+"&period=ranged_days&days=2&timezone="+time_zonesss+"&date="+today+"&useManualCalculation=true&manualCalculationMethodCode="+calculationCode+
                    "&manualCalculationAsarShadowFactorSchoolType="+shadow_factor+
                    "&manualCalculationLatitudeAdjustmentMethod="+latitude_adjust+
                    "&manualCalculationOffset="+ offset_url+"";

        }

        String finalUrlasr = urlasr;

        // An empty JSONObject is supplied as the request body of this GET.
        JSONObject json = new JSONObject();
        JsonObjectRequest jsonObjectRequesttoday = new JsonObjectRequest( Request.Method.GET, finalUrlasr, json, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // The times are read from the "hydra:member" array. The array is turned into a
                    // string and parsed again before it is stored.
                    JSONArray jsonArray = new JSONArray(response.getString("hydra:member"));
                    // The whole member array is stored before any entry is parsed. A JSONException
                    // or ParseException further down therefore still leaves this response saved in
                    // the preference.
                    sessionWaktuSolat.createLoginSession(jsonArray.toString());
                    // currentDate is local device time with seconds and no zone suffix. It is
                    // computed when the response arrives, not when the request was sent. It is
                    // passed both to checktimings and to the countdown.
                    String currentDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date());
                    // Today's date is also recomputed at response time. If the response arrives
                    // after midnight, it can therefore match the second day in the array rather
                    // than the day the request was built for.
                    String datetimezone = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

                    for (int j=0;j<jsonArray.length();j++){
                        JSONObject jsonObject = jsonArray.getJSONObject(j);
                        // Only the entry whose converted date equals today's yyyy-MM-dd is used.
                        // If no entry matches, no view is updated and current_prayer keeps
                        // whatever value it had before.
                        if (datetimezone.equals(convertDateToNormal(jsonObject.getString("date")))){

                            // The pager views may not exist yet, so each one is written only when
                            // it is non-null.
                            if (CustomPagerAdapter.textView_date_hijri !=null){
                                CustomPagerAdapter.textView_date_hijri.setText(jsonObject.getString("hijriDate"));
                            }

                            if (CustomPagerAdapter.textView_date !=null){
                                CustomPagerAdapter.textView_date.setText(convertDateToTime(jsonObject.getString("date")));
                            }

                            // The place is shown as location, then ", ", then country, taken from
                            // today's entry.
                            textView_place.setText(jsonObject.getString("location")+", "+jsonObject.getString("country"));

                            // The seven checks run in day order (subuh, syuruk, dhuha, zohor,
                            // asar, maghrib, isyak), and only the first one for which checktimings
                            // returns true is used. Reordering these branches changes which prayer
                            // is shown as current.
                            if (checktimings(currentDate,jsonObject.getString("subuh"))){
                                current_prayer = "subuh";

                                // The language preference is read again inside each branch. Only
                                // the codes ms, en, ar, id, ta, tk and zh set the label. For any
                                // other code, the prayer time text keeps its previous value.
                                PreferenceLanguage manageManualCalculation = new PreferenceLanguage(context);
                                HashMap<String, String> user_details = manageManualCalculation.getUserDetails();

                                if (CustomPagerAdapter.textView_prayer_time !=null){
                                    if (user_details.get("KEY_LANGUAGE").equals("ms")){
                                        // The label is the localized prayer name, then ", ", then
                                        // the prayer time from convertDateToTime12hour in upper
                                        // case.
                                        CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_subuh_ms)+", "+
                                                convertDateToTime12hour(jsonObject.getString("subuh")).toUpperCase());
                                    }
                                    if (user_details.get("KEY_LANGUAGE").equals("en")){
                                        CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_subuh_en)+", "+
                                                convertDateToTime12hour(jsonObject.getString("subuh")).toUpperCase());
                                    }
                                    if (user_details.get("KEY_LANGUAGE").equals("ar")){
                                        CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_subuh_ar)+", "+
                                                convertDateToTime12hour(jsonObject.getString("subuh")).toUpperCase());
                                    }
                                    if (user_details.get("KEY_LANGUAGE").equals("id")){
                                        CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_subuh_id)+", "+
                                                convertDateToTime12hour(jsonObject.getString("subuh")).toUpperCase());
                                    }
                                    if (user_details.get("KEY_LANGUAGE").equals("ta")){
                                        CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_subuh_ta)+", "+
                                                convertDateToTime12hour(jsonObject.getString("subuh")).toUpperCase());
                                    }
                                    if (user_details.get("KEY_LANGUAGE").equals("tk")){
                                        CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_subuh_tk)+", "+
                                                convertDateToTime12hour(jsonObject.getString("subuh")).toUpperCase());
                                    }
                                    if (user_details.get("KEY_LANGUAGE").equals("zh")){
                                        CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_subuh_zh)+", "+
                                                convertDateToTime12hour(jsonObject.getString("subuh")).toUpperCase());
                                    }
                                }

                                // The countdown receives the same currentDate used for the checks
                                // and the whole day entry, so it works from the same instant as
                                // the selection.
                                countdownSubuh(currentDate,jsonObject);

                                // The break ends the loop once today's entry has been handled, so
                                // a later entry cannot overwrite the result.
                                break;
                            }else if (checktimings(currentDate,jsonObject.getString("syuruk"))){
                                current_prayer = "syuruk";

                                PreferenceLanguage manageManualCalculation = new PreferenceLanguage(context);
                                HashMap<String, String> user_details = manageManualCalculation.getUserDetails();

                                if (CustomPagerAdapter.textView_prayer_time !=null){
                                    if (user_details.get("KEY_LANGUAGE").equals("ms")){
                                        CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_syuruk_ms)+", "+
                                                convertDateToTime12hour(jsonObject.getString("syuruk")).toUpperCase());
                                    }
                                    if (user_details.get("KEY_LANGUAGE").equals("en")){
                                        CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_syuruk_en)+", "+
                                                convertDateToTime12hour(jsonObject.getString("syuruk")).toUpperCase());
                                    }
                                    if (user_details.get("KEY_LANGUAGE").equals("ar")){
                                        CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_syuruk_ar)+", "+
                                                convertDateToTime12hour(jsonObject.getString("syuruk")).toUpperCase());
                                    }
                                    if (user_details.get("KEY_LANGUAGE").equals("id")){
                                        CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_syuruk_id)+", "+
                                                convertDateToTime12hour(jsonObject.getString("syuruk")).toUpperCase());
                                    }
                                    if (user_details.get("KEY_LANGUAGE").equals("ta")){
                                        CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_syuruk_ta)+", "+
                                                convertDateToTime12hour(jsonObject.getString("syuruk")).toUpperCase());
                                    }
                                    if (user_details.get("KEY_LANGUAGE").equals("tk")){
                                        CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_syuruk_tk)+", "+
                                                convertDateToTime12hour(jsonObject.getString("syuruk")).toUpperCase());
                                    }
                                    if (user_details.get("KEY_LANGUAGE").equals("zh")){
                                        CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_syuruk_zh)+", "+
                                                convertDateToTime12hour(jsonObject.getString("syuruk")).toUpperCase());
                                    }
                                }

                                countdownSyuruk(currentDate,jsonObject);
                                break;
                            }else if (checktimings(currentDate,jsonObject.getString("dhuha"))){

                                current_prayer = "dhuha";
                                PreferenceLanguage manageManualCalculation = new PreferenceLanguage(context);
                                HashMap<String, String> user_details = manageManualCalculation.getUserDetails();

                                if (CustomPagerAdapter.textView_prayer_time !=null){
                                    if (user_details.get("KEY_LANGUAGE").equals("ms")){
                                        CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_dhuha_ms)+", "+
                                                convertDateToTime12hour(jsonObject.getString("dhuha")).toUpperCase());
                                    }
                                    if (user_details.get("KEY_LANGUAGE").equals("en")){
                                        CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_dhuha_en)+", "+
                                                convertDateToTime12hour(jsonObject.getString("dhuha")).toUpperCase());
                                    }
                                    if (user_details.get("KEY_LANGUAGE").equals("ar")){
                                        CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_dhuha_ar)+", "+
                                                convertDateToTime12hour(jsonObject.getString("dhuha")).toUpperCase());
                                    }
                                    if (user_details.get("KEY_LANGUAGE").equals("id")){
                                        CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_dhuha_id)+", "+
                                                convertDateToTime12hour(jsonObject.getString("dhuha")).toUpperCase());
                                    }
                                    if (user_details.get("KEY_LANGUAGE").equals("ta")){
                                        CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_dhuha_ta)+", "+
                                                convertDateToTime12hour(jsonObject.getString("dhuha")).toUpperCase());
                                    }
                                    if (user_details.get("KEY_LANGUAGE").equals("tk")){
                                        CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_dhuha_tk)+", "+
                                                convertDateToTime12hour(jsonObject.getString("dhuha")).toUpperCase());
                                    }
                                    if (user_details.get("KEY_LANGUAGE").equals("zh")){
                                        CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_dhuha_zh)+", "+
                                                convertDateToTime12hour(jsonObject.getString("dhuha")).toUpperCase());
                                    }
                                }

                                countdownDhuha(currentDate,jsonObject);
                                break;
                            }else if (checktimings(currentDate,jsonObject.getString("zohor"))){

                                current_prayer = "zohor";
                                PreferenceLanguage manageManualCalculation = new PreferenceLanguage(context);
                                HashMap<String, String> user_details = manageManualCalculation.getUserDetails();

                                if (CustomPagerAdapter.textView_prayer_time !=null){
                                    if (user_details.get("KEY_LANGUAGE").equals("ms")){
                                        CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_zohor_ms)+", "+
                                                convertDateToTime12hour(jsonObject.getString("zohor")).toUpperCase());
                                    }
                                    if (user_details.get("KEY_LANGUAGE").equals("en")){
                                        CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_zohor_en)+", "+
                                                convertDateToTime12hour(jsonObject.getString("zohor")).toUpperCase());
                                    }
                                    if (user_details.get("KEY_LANGUAGE").equals("ar")){
                                        CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_zohor_ar)+", "+
                                                convertDateToTime12hour(jsonObject.getString("zohor")).toUpperCase());
                                    }
                                    if (user_details.get("KEY_LANGUAGE").equals("id")){
                                        CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_zohor_id)+", "+
                                                convertDateToTime12hour(jsonObject.getString("zohor")).toUpperCase());
                                    }
                                    if (user_details.get("KEY_LANGUAGE").equals("ta")){
                                        CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_zohor_ta)+", "+
                                                convertDateToTime12hour(jsonObject.getString("zohor")).toUpperCase());
                                    }
                                    if (user_details.get("KEY_LANGUAGE").equals("tk")){
                                        CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_zohor_tk)+", "+
                                                convertDateToTime12hour(jsonObject.getString("zohor")).toUpperCase());
                                    }
                                    if (user_details.get("KEY_LANGUAGE").equals("zh")){
                                        CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_zohor_zh)+", "+
                                                convertDateToTime12hour(jsonObject.getString("zohor")).toUpperCase());
                                    }
                                }

                                countdownZohor(currentDate,jsonObject);
                                break;
                            }else if (checktimings(currentDate,jsonObject.getString("asar"))){

                                current_prayer = "asar";
                                PreferenceLanguage manageManualCalculation = new PreferenceLanguage(context);
                                HashMap<String, String> user_details = manageManualCalculation.getUserDetails();

                                if (CustomPagerAdapter.textView_prayer_time !=null){
                                    if (user_details.get("KEY_LANGUAGE").equals("ms")){
                                        CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_asar_ms)+", "+
                                                convertDateToTime12hour(jsonObject.getString("asar")).toUpperCase());
                                    }
                                    if (user_details.get("KEY_LANGUAGE").equals("en")){
                                        CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_asar_en)+", "+
                                                convertDateToTime12hour(jsonObject.getString("asar")).toUpperCase());
                                    }
                                    if (user_details.get("KEY_LANGUAGE").equals("ar")){
                                        CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_asar_ar)+", "+
                                                convertDateToTime12hour(jsonObject.getString("asar")).toUpperCase());
                                    }
                                    if (user_details.get("KEY_LANGUAGE").equals("id")){
                                        CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_asar_id)+", "+
                                                convertDateToTime12hour(jsonObject.getString("asar")).toUpperCase());
                                    }
                                    if (user_details.get("KEY_LANGUAGE").equals("ta")){
                                        CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_asar_ta)+", "+
                                                convertDateToTime12hour(jsonObject.getString("asar")).toUpperCase());
                                    }
                                    if (user_details.get("KEY_LANGUAGE").equals("tk")){
                                        CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_asar_tk)+", "+
                                                convertDateToTime12hour(jsonObject.getString("asar")).toUpperCase());
                                    }
                                    if (user_details.get("KEY_LANGUAGE").equals("zh")){
                                        CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_asar_zh)+", "+
                                                convertDateToTime12hour(jsonObject.getString("asar")).toUpperCase());
                                    }
                                }

                                countdownAsar(currentDate,jsonObject);
                                break;
                            }else if (checktimings(currentDate,jsonObject.getString("maghrib"))){

                                current_prayer = "maghrib";
                                PreferenceLanguage manageManualCalculation = new PreferenceLanguage(context);
                                HashMap<String, String> user_details = manageManualCalculation.getUserDetails();

                                if (CustomPagerAdapter.textView_prayer_time !=null){
                                    if (user_details.get("KEY_LANGUAGE").equals("ms")){
                                        CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_maghrib_ms)+", "+
                                                convertDateToTime12hour(jsonObject.getString("maghrib")).toUpperCase());
                                    }
                                    if (user_details.get("KEY_LANGUAGE").equals("en")){
                                        CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_maghrib_en)+", "+
                                                convertDateToTime12hour(jsonObject.getString("maghrib")).toUpperCase());
                                    }
                                    if (user_details.get("KEY_LANGUAGE").equals("ar")){
                                        CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_maghrib_ar)+", "+
                                                convertDateToTime12hour(jsonObject.getString("maghrib")).toUpperCase());
                                    }
                                    if (user_details.get("KEY_LANGUAGE").equals("id")){
                                        CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_maghrib_id)+", "+
                                                convertDateToTime12hour(jsonObject.getString("maghrib")).toUpperCase());
                                    }
                                    if (user_details.get("KEY_LANGUAGE").equals("ta")){
                                        CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_maghrib_ta)+", "+
                                                convertDateToTime12hour(jsonObject.getString("maghrib")).toUpperCase());
                                    }
                                    if (user_details.get("KEY_LANGUAGE").equals("tk")){
                                        CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_maghrib_tk)+", "+
                                                convertDateToTime12hour(jsonObject.getString("maghrib")).toUpperCase());
                                    }
                                    if (user_details.get("KEY_LANGUAGE").equals("zh")){
                                        CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_maghrib_zh)+", "+
                                                convertDateToTime12hour(jsonObject.getString("maghrib")).toUpperCase());
                                    }
                                }

                                countdownMargrib(currentDate,jsonObject);
                                break;
                            }else if (checktimings(currentDate,jsonObject.getString("isyak"))){

                                    current_prayer = "isyak";
                                    PreferenceLanguage manageManualCalculation = new PreferenceLanguage(context);
                                    HashMap<String, String> user_details = manageManualCalculation.getUserDetails();

                                    if (CustomPagerAdapter.textView_prayer_time !=null){
                                        if (user_details.get("KEY_LANGUAGE").equals("ms")){
                                            CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_isyak_ms)+", "+
                                                    convertDateToTime12hour(jsonObject.getString("isyak")).toUpperCase());
                                        }
                                        if (user_details.get("KEY_LANGUAGE").equals("en")){
                                            CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_isyak_en)+", "+
                                                    convertDateToTime12hour(jsonObject.getString("isyak")).toUpperCase());
                                        }
                                        if (user_details.get("KEY_LANGUAGE").equals("ar")){
                                            CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_isyak_ar)+", "+
                                                    convertDateToTime12hour(jsonObject.getString("isyak")).toUpperCase());
                                        }
                                        if (user_details.get("KEY_LANGUAGE").equals("id")){
                                            CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_isyak_id)+", "+
                                                    convertDateToTime12hour(jsonObject.getString("isyak")).toUpperCase());
                                        }
                                        if (user_details.get("KEY_LANGUAGE").equals("ta")){
                                            CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_isyak_ta)+", "+
                                                    convertDateToTime12hour(jsonObject.getString("isyak")).toUpperCase());
                                        }
                                        if (user_details.get("KEY_LANGUAGE").equals("tk")){
                                            CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_isyak_tk)+", "+
                                                    convertDateToTime12hour(jsonObject.getString("isyak")).toUpperCase());
                                        }
                                        if (user_details.get("KEY_LANGUAGE").equals("zh")){
                                            CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_isyak_zh)+", "+
                                                    convertDateToTime12hour(jsonObject.getString("isyak")).toUpperCase());
                                        }
                                    }

                                    countdownIsyak(currentDate,jsonObject);
                                    break;


                            }else {

                                //if current time after Isyak

                                current_prayer = "subuh_tomorrow";
                                // This branch is reached only when none of the seven checks passed
                                // for today's entry. In that case the next prayer is tomorrow's
                                // subuh, so current_prayer becomes "subuh_tomorrow" and tomorrow's
                                // times are fetched separately.
                                getPrayertimeTomorrow(currentDate,lat,lng, time_zonesss);

                                break;
                            }
                        }
                    }
                } catch (JSONException e) {
                    // A parse failure is only logged. Any views already updated keep their new
                    // text, and the remaining ones keep their old text.
                    e.printStackTrace();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network or server error leaves the views untouched. It only hands off to
                // getWaktuSolatPreference, and only when the stored preference has a KEY_STATUS
                // value. The session field is also reassigned here.
                sessionWaktuSolat = new PreferenceManagerWaktuSolatDashboard(context);
                HashMap<String, String> user = sessionWaktuSolat.getUserDetails();
                String status = user.get("KEY_STATUS");

                if (status!=null){
                    getWaktuSolatPreference();
                }
            }
        }){

            // The local map with the Content-Type entry is built, but the returned headers are the
            // superclass's.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("Content-Type", "application/json");
                return super.getHeaders();
            }
        };
        // The first value is the initial timeout in milliseconds, set to 0 here. The retry count
        // and backoff multiplier are Volley's defaults.
        jsonObjectRequesttoday.setRetryPolicy(new DefaultRetryPolicy(
                0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        RequestQueue requestQueue = ShareClass.getRequestQueue(context);
        requestQueue.add(jsonObjectRequesttoday);
    }


    public static void getPrayertimeTomorrow(String time, double lat, double lng, String tzone) {

        JSONObject jsonBody = new JSONObject();
        String URL = "";
        PreferenceManageManualCalculation session = new PreferenceManageManualCalculation(context);
        HashMap<String, String> user = session.getUserDetails();
        // A null KEY_STATUS and "0" both mean the server picks the calculation; any other value
        // sends the stored manual settings with manual calculation on. The null test must stay first
        // because equals is called on the value.
        if (user.get("KEY_STATUS")==null) {

            // Latitude and longitude are joined by "%2C%20", an encoded comma and space, so lat
            // 3.1 and lng 101.7 give "coordinates=3.1%2C%20101.7". The timezone string is inserted
            // as given.
            URL = Url.url_pelsavik_app+"solat/prayer_times/by_coordinates?coordinates="+lat+"%2C%20"+lng+"&days=1&period=next_days&timezone="+tzone+"&useManualCalculation=false";

        }else if (user.get("KEY_STATUS").equals("0")) {

            URL = Url.url_pelsavik_app+"solat/prayer_times/by_coordinates?coordinates="+lat+"%2C%20"+lng+"&days=1&period=next_days&timezone="+tzone+"&useManualCalculation=false";


        } else {

            String codeMethod = user.get("KEY_CALCULATION_CODE");
            // The same manual inputs as today's request: shadow factor, latitude adjustment and
            // the ten minute offsets.
            String offset_url = "0%2C"+user.get("KEY_ADJUSTMENT_TIME_PRAYER_SUBUH")+"%2C"+user.get("KEY_ADJUSTMENT_TIME_PRAYER_SYURUK")+"%2C0%2C"
                    +user.get("KEY_ADJUSTMENT_TIME_PRAYER_ZOHOR")+"%2C"+user.get("KEY_ADJUSTMENT_TIME_PRAYER_ASAR")+"%2C"
                    +user.get("KEY_ADJUSTMENT_TIME_PRAYER_MAGHRIB")+"%2C0%2C"+user.get("KEY_ADJUSTMENT_TIME_PRAYER_ISYAK")+"%2C0";

            URL = Url.url_pelsavik_app+"solat/prayer_times/by_coordinates?coordinates="+lat+"%2C%20"+lng+"&days=1&period=next_days&timezone="+tzone+"&useManualCalculation=true&manualCalculationMethodCode="+codeMethod
                    +"&manualCalculationAsarShadowFactorSchoolType="+user.get("KEY_ASAR_SHADOW_FACTOR").toLowerCase()
                    +"&manualCalculationLatitudeAdjustmentMethod="+user.get("KEY_LATITUDE_ADJUSTMENT_CODE")
                    +"&manualCalculationOffset="+offset_url;
        }


        JsonObjectRequest getRequest = new JsonObjectRequest(Request.Method.GET, URL, jsonBody,
            new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {

                        JSONArray jsonArray = new JSONArray(response.getString("hydra:member"));
                        // Not stored: the cache keeps today's two-day array, whose entry for today
                        // getPrayertimeTomorrowCache needs when a later request fails.

                        // Only the first entry is read, matching days=1 in the request; an empty
                        // array throws JSONException, which is caught below and leaves the label
                        // and timer unchanged.
                        for (int i = 0; i < 1; i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);

                            PreferenceLanguage sessionLanguage = new PreferenceLanguage(context);


                            // The label may not exist yet; the text update is skipped, but the
                            // countdown below still starts.
                            if (CustomPagerAdapter.textView_prayer_time != null) {


                                // Each language is tested on its own; a code outside these seven
                                // leaves the label text unchanged. KEY_LANGUAGE must be set, since
                                // equals is called on it.
                                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {

                                    CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_subuh_ms) + ", " + DashboardV2.convertDateToTime12hour(jsonObject.getString("subuh")).toUpperCase());


                                }

                                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")) {

                                    CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_subuh_en) + ", " + DashboardV2.convertDateToTime12hour(jsonObject.getString("subuh")).toUpperCase());

                                }

                                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {

                                    CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_subuh_ar) + ", " + DashboardV2.convertDateToTime12hour(jsonObject.getString("subuh")).toUpperCase());

                                }


                                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")) {

                                    CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_subuh_id) + ", " + DashboardV2.convertDateToTime12hour(jsonObject.getString("subuh")).toUpperCase());

                                }

                                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {

                                    CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_subuh_ta) + ", " + DashboardV2.convertDateToTime12hour(jsonObject.getString("subuh")).toUpperCase());

                                }

                                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {

                                    CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_subuh_tk) + ", " + DashboardV2.convertDateToTime12hour(jsonObject.getString("subuh")).toUpperCase());

                                }


                                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {

                                    CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_subuh_zh) + ", " + DashboardV2.convertDateToTime12hour(jsonObject.getString("subuh")).toUpperCase());

                                }


                            }


                            // countDownSubuhTomorrow parses both values with the same pattern, so
                            // "time" must use "yyyy-MM-dd'T'HH:mm:ss" as well.
                            countDownSubuhTomorrow(time, jsonObject);

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }


                }
            },
            new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                    // Any network or server error falls back to the cached array saved by an
                    // earlier successful response.
                    getPrayertimeTomorrowCache(time);


                }

            }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                return super.getHeaders();
            }


        };

        int mRequestTimeOut = 0;

        // the policy is built but never applied to the request
        new DefaultRetryPolicy(
            mRequestTimeOut,
            -1,
            1.0F);

        RequestQueue requestQueue = ShareClass.getRequestQueue(context);

        requestQueue.add(getRequest);
    }

    /**
     * Reads the cached array, finds today's entry and uses the entry right after it, shows its
     * subuh time and counts down to it. If no entry matches today, nothing changes.
     */
    public static void getPrayertimeTomorrowCache(String time) {

        // Formatted in the device time zone and in the same yyyy-MM-dd form that
        // convertDateToNormal returns, so the two strings compare directly.
        String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());


        try {
            // In this preference, KEY_STATUS holds the JSON array text of day entries saved from
            // an earlier response, not a status flag.
            JSONArray jsonArray = new JSONArray(sessionWaktuSolat.getUserDetails().get("KEY_STATUS"));

            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject jsonObject1 = jsonArray.getJSONObject(i);


                if (date.equals(convertDateToNormal(jsonObject1.getString("date")))) {

                    // the entry after today's one holds tomorrow's times
                    ++i;
                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    PreferenceLanguage sessionLanguage = new PreferenceLanguage(context);


                    if (CustomPagerAdapter.textView_prayer_time != null) {


                        if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {

                            CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_subuh_ms) + ", " + convertDateToTime12hour(jsonObject.getString("subuh")).toUpperCase());

                        }

                        if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")) {

                            CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_subuh_en) + ", " + convertDateToTime12hour(jsonObject.getString("subuh")).toUpperCase());

                        }

                        if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {

                            CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_subuh_ar) + ", " + convertDateToTime12hour(jsonObject.getString("subuh")).toUpperCase());

                        }


                        if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")) {

                            CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_subuh_id) + ", " + convertDateToTime12hour(jsonObject.getString("subuh")).toUpperCase());

                        }

                        if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {

                            CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_subuh_ta) + ", " + convertDateToTime12hour(jsonObject.getString("subuh")).toUpperCase());

                        }

                        if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {

                            CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_subuh_tk) + ", " + convertDateToTime12hour(jsonObject.getString("subuh")).toUpperCase());

                        }


                        if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {

                            CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_subuh_zh) + ", " + convertDateToTime12hour(jsonObject.getString("subuh")).toUpperCase());

                        }


                    }


                    sessionWaktuSolat.createLoginSession(jsonArray.toString());


                    try {
                        countDownSubuhTomorrow(time, jsonObject);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    // The loop stops after the first day that matches.
                    break;
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * There is no zone field in the pattern, so the text is read as local time in the default time
     * zone. For example, "…T05:45:00" means 05:45 on the device clock.
     */
    public static long convertTimetoMili(String time) throws ParseException {

        final String OLD_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";

        SimpleDateFormat sdf = new SimpleDateFormat(OLD_FORMAT);

        Date oldDate = sdf.parse(time);

        return oldDate.getTime();

    }

    /**
     * This parses exactly as convertTimetoMili does.
     */
    public static long convertTimetoMiliTomorowsecond(String time) throws ParseException {

        final String OLD_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";

        SimpleDateFormat sdf = new SimpleDateFormat(OLD_FORMAT);

        Date oldDate = sdf.parse(time);

        return oldDate.getTime();

    }


    /**
     * Does nothing until a latitude has been stored. Once prayer times are cached they are reused,
     * and the network is called only when nothing is cached yet. This also sets sessionWaktuSolat,
     * which the cache fallback reads.
     */
    public static void getLocation() {

        PreferenceLocation session = new PreferenceLocation(context);

        if (session.getUserDetails().get("KEY_LATITUDE") != null) {


            sessionWaktuSolat = new PreferenceManagerWaktuSolatDashboard(context);

            if (sessionWaktuSolat.getUserDetails().get("KEY_STATUS") == null) {

                // get prayer time based on today date

                getWaktuSolatBasedOnLatLngToday(Double.parseDouble(session.getUserDetails().get("KEY_LATITUDE")),
                    Double.parseDouble(session.getUserDetails().get("KEY_LONGITUDE")), session.getUserDetails().get("tokenss24232"));

            } else {

                getWaktuSolatPreference();
            }


        }

    }


    /**
     * The gap is the prayer time minus the given time, both read as local times in the default
     * zone. For example, 05:00:00 and a subuh time of 05:45:30 on the same day give 2,730,000 ms.
     * A non-positive gap makes the timer finish almost at once, which calls getLocation again
     * right away.
     */
    public static void countdownSubuh(String date, JSONObject jsonObject) throws ParseException, JSONException {

        long timeMillis = convertTimetoMili(date);

        long timeFuture = convertTimetoMili(jsonObject.getString("subuh"));

        long differentMillis = timeFuture - timeMillis;

        if (cdt != null) {
            cdt.cancel();
        }


        cdt = new CountDownTimer(differentMillis, 1000) {
            // onTick splits the remaining time into parts, so 3,723,000 ms becomes 0 days, 1 hour,
            // 2 minutes and 3 seconds.
            public void onTick(long millisUntilFinished) {


                long days = TimeUnit.MILLISECONDS.toDays(millisUntilFinished);
                millisUntilFinished -= TimeUnit.DAYS.toMillis(days);

                long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
                millisUntilFinished -= TimeUnit.HOURS.toMillis(hours);

                long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
                millisUntilFinished -= TimeUnit.MINUTES.toMillis(minutes);

                long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);

            }


            // When the countdown ends, getLocation runs again so the next prayer time can be
            // chosen from the stored or fetched times.
            public void onFinish() {
                getLocation();
            }
        }.start();

    }

    public static void countdownSyuruk(String date, JSONObject jsonObject) throws ParseException, JSONException {

        long timeMillis = convertTimetoMili(date);

        long timeFuture = convertTimetoMili(jsonObject.getString("syuruk"));

        long differentMillis = timeFuture - timeMillis;

        if (cdt != null) {
            cdt.cancel();
        }

        cdt = new CountDownTimer(differentMillis, 1000) {
            public void onTick(long millisUntilFinished) {


                long days = TimeUnit.MILLISECONDS.toDays(millisUntilFinished);
                millisUntilFinished -= TimeUnit.DAYS.toMillis(days);

                long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
                millisUntilFinished -= TimeUnit.HOURS.toMillis(hours);

                long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
                millisUntilFinished -= TimeUnit.MINUTES.toMillis(minutes);

                long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);

            }

            public void onFinish() {
                getLocation();
            }
        }.start();

    }


    public static void countdownDhuha(String date, JSONObject jsonObject) throws ParseException, JSONException {

        long timeMillis = convertTimetoMili(date);

        long timeFuture = convertTimetoMili(jsonObject.getString("dhuha"));

        long differentMillis = timeFuture - timeMillis;


        if (cdt != null) {
            cdt.cancel();
        }
        cdt = new CountDownTimer(differentMillis, 1000) {
            public void onTick(long millisUntilFinished) {


                long days = TimeUnit.MILLISECONDS.toDays(millisUntilFinished);
                millisUntilFinished -= TimeUnit.DAYS.toMillis(days);

                long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
                millisUntilFinished -= TimeUnit.HOURS.toMillis(hours);

                long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
                millisUntilFinished -= TimeUnit.MINUTES.toMillis(minutes);

                long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);

            }

            public void onFinish() {

                getLocation();
            }
        }.start();

    }

    public static void countdownZohor(String date, JSONObject jsonObject) throws ParseException, JSONException {

        long timeMillis = convertTimetoMili(date);

        long timeFuture = convertTimetoMili(jsonObject.getString("zohor"));

        long differentMillis = timeFuture - timeMillis;

        if (cdt != null) {
            cdt.cancel();
        }
        cdt = new CountDownTimer(differentMillis, 1000) {
            public void onTick(long millisUntilFinished) {


                long days = TimeUnit.MILLISECONDS.toDays(millisUntilFinished);
                millisUntilFinished -= TimeUnit.DAYS.toMillis(days);

                long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
                millisUntilFinished -= TimeUnit.HOURS.toMillis(hours);

                long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
                millisUntilFinished -= TimeUnit.MINUTES.toMillis(minutes);

                long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
            }

            public void onFinish() {


                getLocation();
            }
        }.start();

    }

    public static void countdownAsar(String date, JSONObject jsonObject) throws ParseException, JSONException {

        long timeMillis = convertTimetoMili(date);

        long timeFuture = convertTimetoMili(jsonObject.getString("asar"));

        long differentMillis = timeFuture - timeMillis;

        if (cdt != null) {
            cdt.cancel();
        }
        cdt = new CountDownTimer(differentMillis, 1000) {
            public void onTick(long millisUntilFinished) {


                long days = TimeUnit.MILLISECONDS.toDays(millisUntilFinished);
                millisUntilFinished -= TimeUnit.DAYS.toMillis(days);

                long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
                millisUntilFinished -= TimeUnit.HOURS.toMillis(hours);

                long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
                millisUntilFinished -= TimeUnit.MINUTES.toMillis(minutes);

                long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
            }

            public void onFinish() {


                getLocation();
            }
        }.start();

    }

    public static void countdownMargrib(String date, JSONObject jsonObject) throws ParseException, JSONException {


        long timeMillis = convertTimetoMili(date);

        long timeFuture = convertTimetoMili(jsonObject.getString("maghrib"));

        long differentMillis = timeFuture - timeMillis;


        if (cdt != null) {
            cdt.cancel();
        }
        cdt = new CountDownTimer(differentMillis, 1000) {
            public void onTick(long millisUntilFinished) {


                long days = TimeUnit.MILLISECONDS.toDays(millisUntilFinished);
                millisUntilFinished -= TimeUnit.DAYS.toMillis(days);

                long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
                millisUntilFinished -= TimeUnit.HOURS.toMillis(hours);

                long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
                millisUntilFinished -= TimeUnit.MINUTES.toMillis(minutes);

                long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);

            }

            public void onFinish() {

                getLocation();
            }
        }.start();

    }

    public static void countdownIsyak(String date, JSONObject jsonObject) throws ParseException, JSONException {

        long timeMillis = convertTimetoMili(date);

        long timeFuture = convertTimetoMili(jsonObject.getString("isyak"));

        long differentMillis = timeFuture - timeMillis;


        if (cdt != null) {
            cdt.cancel();
        }

        cdt = new CountDownTimer(differentMillis, 1000) {
            public void onTick(long millisUntilFinished) {


                long days = TimeUnit.MILLISECONDS.toDays(millisUntilFinished);
                millisUntilFinished -= TimeUnit.DAYS.toMillis(days);

                long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
                millisUntilFinished -= TimeUnit.HOURS.toMillis(hours);

                long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
                millisUntilFinished -= TimeUnit.MINUTES.toMillis(minutes);

                long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
            }

            public void onFinish() {


                getLocation();
            }
        }.start();

    }

    public static void countDownSubuhTomorrow(String date, JSONObject jsonObject) throws ParseException, JSONException {

        long timeMillis = convertTimetoMiliTomorowsecond(date);

        long timeFuture = convertTimetoMiliTomorowsecond(jsonObject.getString("subuh"));

        long differentMillis = timeFuture - timeMillis;


        if (cdt != null) {
            cdt.cancel();
        }

        cdt = new CountDownTimer(differentMillis, 1000) {
            public void onTick(long millisUntilFinished) {


                long days = TimeUnit.MILLISECONDS.toDays(millisUntilFinished);
                millisUntilFinished -= TimeUnit.DAYS.toMillis(days);

                long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
                millisUntilFinished -= TimeUnit.HOURS.toMillis(hours);

                long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
                millisUntilFinished -= TimeUnit.MINUTES.toMillis(minutes);

                long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);

            }

            // Unlike the same-day countdowns, reaching tomorrow's subuh triggers no refresh.
            public void onFinish() {

            }
        }.start();

    }

    /**
     * Returns true only when the start is strictly before the end; equal times or text that cannot
     * be parsed give false.
     */
    public static boolean checktimings(String StartTime, String EndTime) {
        String pattern = "yyyy-MM-dd'T'HH:mm:ss";
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        try {
            Date startDate = sdf.parse(StartTime);
            Date endDate = sdf.parse(EndTime);

            if (startDate.before(endDate)) {
                return true;
            } else
                return false;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }


    private static String convertDateToTime(String time) {

        final String OLD_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
        String newstring = null;

        SimpleDateFormat sdf = new SimpleDateFormat(OLD_FORMAT);
        try {
            Date date = sdf.parse(time);

            // Days 11 to 13 take "th" even though they end in 1, 2 or 3. Other days use their last
            // digit, so 22 becomes "22nd" and 12 becomes "12th".
            if (date.getDate() >= 11 && date.getDate() <= 13) {
                newstring = new SimpleDateFormat("EEEE, dd'th' MMMM yyyy").format(date);//11th, 12th & 13th.
            } else {
                switch (date.getDate() % 10) {
                    case 1:
                        newstring = new SimpleDateFormat("EEEE, dd'st' MMMM yyyy").format(date);//1st, 21st & 31st
                        break;
                    case 2:
                        newstring = new SimpleDateFormat("EEEE, dd'nd' MMMM yyyy").format(date);//2nd, 22nd
                        break;
                    case 3:
                        newstring = new SimpleDateFormat("EEEE, dd'rd' MMMM yyyy").format(date);//3rd, 23rd
                        break;
                    default:
                        newstring = new SimpleDateFormat("EEEE, dd'th' MMMM yyyy").format(date);//4th - 10th, 14th - 20th, 24th - 30th.
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Returns null when the input cannot be parsed.
        return newstring;
    }

    /**
     * Turns 24-hour text into a 12-hour clock. For example, "…T17:05:00" gives "05:05 PM", and the
     * AM/PM text follows the default locale. Returns null when the input cannot be parsed.
     */
    public static String convertDateToTime12hour(String time) {

        final String OLD_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
        final String NEW_FORMAT = "hh:mm aa";


        SimpleDateFormat sdf = new SimpleDateFormat(OLD_FORMAT);

        SimpleDateFormat sdf1 = new SimpleDateFormat(NEW_FORMAT);
        String newstring = null;
        try {
            Date date = sdf.parse(time);

            newstring = sdf1.format(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return newstring;
    }


    /**
     * Keeps only the date part, so "…T05:45:00" becomes its yyyy-MM-dd prefix. Returns null when
     * the input cannot be parsed.
     */
    private static String convertDateToNormal(String time) {

        final String OLD_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
        final String NEW_FORMAT = "yyyy-MM-dd";


        SimpleDateFormat sdf = new SimpleDateFormat(OLD_FORMAT);

        SimpleDateFormat sdf1 = new SimpleDateFormat(NEW_FORMAT);

        String newstring = null;
        try {
            Date date = sdf.parse(time);

            newstring = sdf1.format(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return newstring;
    }


    /**
     * Reads the cached days, finds today's entry and sets the date, Hijri date, place, next prayer
     * label and countdown. When today's listed times are all finished, it loads tomorrow's cached
     * times instead. Errors are caught per step, so a failure can leave some labels updated and
     * others stale.
     */
    public static void getWaktuSolatPreference() {
        // These five tracker updates run before the prayer data is parsed. They still run when
        // KEY_STATUS is empty or malformed.
        getDailyTracker();
        getReadTracker();
        getListenTracker();
        getTabbaruTracker();
        getZakatTracker();

        // The pattern yields ten characters, year-month-day with dashes. It uses the default
        // locale, so digits follow that locale.
        String currentDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());


        try {


            // KEY_STATUS must hold a JSON array of day objects as a string. If the text is not a
            // valid array, the JSONException skips straight to the catch at the end. The trackers
            // above have already run by then, and no label is touched.
            JSONArray jsonArray = new JSONArray(sessionWaktuSolat.getUserDetails().get("KEY_STATUS"));

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);

                final String getDate = object.getString("date");

                // convertDateToNormal must return the same yyyy-MM-dd shape as currentDate, or no
                // entry ever matches. When no entry matches today, nothing below runs. Every label
                // and current_prayer keep their previous values.
                if (currentDate.equals(convertDateToNormal(getDate))) {

                    // This local time has no zone. Both SimpleDateFormat calls use the device's
                    // default time zone, so the date match and the time checks agree only while
                    // that zone stays the same.
                    String currentTime = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date());

                    // The pager's views can still be null at this point. Each null label is
                    // skipped on its own, and the rest of the entry is still applied.
                    if (CustomPagerAdapter.textView_date_hijri != null)
                        CustomPagerAdapter.textView_date_hijri.setText(object.getString("hijriDate"));

                    if (CustomPagerAdapter.textView_date != null)
                        CustomPagerAdapter.textView_date.setText(convertDateToTime(object.getString("date")));

                    // textView_place has no null check, unlike the pager labels, so it must
                    // already be assigned. The text is the entry's location and country joined by
                    // a comma and a space.
                    textView_place.setText(object.getString("location") + ", " + object.getString("country"));

                    // The branches are tried in the day's order: subuh, syuruk, dhuha, zohor,
                    // asar, maghrib, isyak. The first check that passes wins, so this order
                    // decides which prayer is shown whenever more than one check would pass. If
                    // none of the seven passes, the final else handles the day as finished.
                    if (checktimings(currentTime, object.getString("subuh"))) {
                        current_prayer = "subuh";
                        PreferenceLanguage language = new PreferenceLanguage(context);


                        if (CustomPagerAdapter.textView_prayer_time != null) {
                            // The seven language checks are separate ifs, not else-ifs. The codes
                            // differ, so at most one sets the label. A code other than ms, en, ar,
                            // id, ta, tk or zh leaves the label's previous text. A missing
                            // language value makes equals throw a NullPointerException, which the
                            // JSONException catch does not handle. The same pattern repeats in
                            // every prayer branch below.
                            if (language.getUserDetails().get("KEY_LANGUAGE").equals("ms"))
                                CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_subuh_ms) + ", " + convertDateToTime12hour(object.getString("subuh")).toUpperCase());

                            if (language.getUserDetails().get("KEY_LANGUAGE").equals("en"))
                                CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_subuh_en) + ", " + convertDateToTime12hour(object.getString("subuh")).toUpperCase());

                            if (language.getUserDetails().get("KEY_LANGUAGE").equals("ar"))
                                CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_subuh_ar) + ", " + convertDateToTime12hour(object.getString("subuh")).toUpperCase());

                            if (language.getUserDetails().get("KEY_LANGUAGE").equals("id"))
                                CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_subuh_id) + ", " + convertDateToTime12hour(object.getString("subuh")).toUpperCase());

                            if (language.getUserDetails().get("KEY_LANGUAGE").equals("ta"))
                                CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_subuh_ta) + ", " + convertDateToTime12hour(object.getString("subuh")).toUpperCase());

                            if (language.getUserDetails().get("KEY_LANGUAGE").equals("tk"))
                                CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_subuh_tk) + ", " + convertDateToTime12hour(object.getString("subuh")).toUpperCase());

                            if (language.getUserDetails().get("KEY_LANGUAGE").equals("zh"))
                                CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_subuh_zh) + ", " + convertDateToTime12hour(object.getString("subuh")).toUpperCase());
                        }

                        // A ParseException from the countdown is caught here, so the prayer label
                        // set above stays in place and the loop still reaches the break.
                        try {
                            countdownSubuh(currentTime, object);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                    } else if (checktimings(currentTime, object.getString("syuruk"))) {
                        current_prayer = "syuruk";
                        PreferenceLanguage language = new PreferenceLanguage(context);


                        if (CustomPagerAdapter.textView_prayer_time != null) {
                            if (language.getUserDetails().get("KEY_LANGUAGE").equals("ms"))
                                CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_syuruk_ms)+ ", " + convertDateToTime12hour(object.getString("syuruk")).toUpperCase());

                            if (language.getUserDetails().get("KEY_LANGUAGE").equals("en"))
                                CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_syuruk_en)+ ", " + convertDateToTime12hour(object.getString("syuruk")).toUpperCase());

                            if (language.getUserDetails().get("KEY_LANGUAGE").equals("ar"))
                                CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_syuruk_ar)+ ", " + convertDateToTime12hour(object.getString("syuruk")).toUpperCase());

                            if (language.getUserDetails().get("KEY_LANGUAGE").equals("id"))
                                CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_syuruk_id)+ ", " + convertDateToTime12hour(object.getString("syuruk")).toUpperCase());

                            if (language.getUserDetails().get("KEY_LANGUAGE").equals("ta"))
                                CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_syuruk_ta)+ ", " + convertDateToTime12hour(object.getString("syuruk")).toUpperCase());

                            if (language.getUserDetails().get("KEY_LANGUAGE").equals("tk"))
                                CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_syuruk_tk)+ ", " + convertDateToTime12hour(object.getString("syuruk")).toUpperCase());

                            if (language.getUserDetails().get("KEY_LANGUAGE").equals("zh"))
                                CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_syuruk_zh)+ ", " + convertDateToTime12hour(object.getString("syuruk")).toUpperCase());
                        }

                        try {
                            countdownSyuruk(currentTime, object);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    } else if (checktimings(currentTime, object.getString("dhuha"))) {
                        current_prayer = "dhuha";
                        PreferenceLanguage language = new PreferenceLanguage(context);


                        if (CustomPagerAdapter.textView_prayer_time != null) {
                            if (language.getUserDetails().get("KEY_LANGUAGE").equals("ms"))
                                CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_dhuha_ms)+ ", " + convertDateToTime12hour(object.getString("dhuha")).toUpperCase());
                            if (language.getUserDetails().get("KEY_LANGUAGE").equals("en"))
                                CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_dhuha_en)+ ", " + convertDateToTime12hour(object.getString("dhuha")).toUpperCase());
                            if (language.getUserDetails().get("KEY_LANGUAGE").equals("ar"))
                                CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_dhuha_ar)+ ", " + convertDateToTime12hour(object.getString("dhuha")).toUpperCase());
                            if (language.getUserDetails().get("KEY_LANGUAGE").equals("id"))
                                CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_dhuha_id)+ ", " + convertDateToTime12hour(object.getString("dhuha")).toUpperCase());
                            if (language.getUserDetails().get("KEY_LANGUAGE").equals("ta"))
                                CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_dhuha_ta)+ ", " + convertDateToTime12hour(object.getString("dhuha")).toUpperCase());
                            if (language.getUserDetails().get("KEY_LANGUAGE").equals("tk"))
                                CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_dhuha_tk)+ ", " + convertDateToTime12hour(object.getString("dhuha")).toUpperCase());
                            if (language.getUserDetails().get("KEY_LANGUAGE").equals("zh"))
                                CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_dhuha_zh)+ ", " + convertDateToTime12hour(object.getString("dhuha")).toUpperCase());
                        }

                        try {
                            countdownDhuha(currentTime, object);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    } else if (checktimings(currentTime, object.getString("zohor"))) {
                        current_prayer = "zohor";
                        PreferenceLanguage language = new PreferenceLanguage(context);


                        if (CustomPagerAdapter.textView_prayer_time != null) {
                            if (language.getUserDetails().get("KEY_LANGUAGE").equals("ms"))
                                CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_zohor_ms)+ ", " + convertDateToTime12hour(object.getString("zohor")).toUpperCase());
                            if (language.getUserDetails().get("KEY_LANGUAGE").equals("en"))
                                CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_zohor_en)+ ", " + convertDateToTime12hour(object.getString("zohor")).toUpperCase());
                            if (language.getUserDetails().get("KEY_LANGUAGE").equals("ar"))
                                CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_zohor_ar)+ ", " + convertDateToTime12hour(object.getString("zohor")).toUpperCase());
                            if (language.getUserDetails().get("KEY_LANGUAGE").equals("id"))
                                CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_zohor_id)+ ", " + convertDateToTime12hour(object.getString("zohor")).toUpperCase());
                            if (language.getUserDetails().get("KEY_LANGUAGE").equals("ta"))
                                CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_zohor_ta)+ ", " + convertDateToTime12hour(object.getString("zohor")).toUpperCase());
                            if (language.getUserDetails().get("KEY_LANGUAGE").equals("tk"))
                                CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_zohor_tk)+ ", " + convertDateToTime12hour(object.getString("zohor")).toUpperCase());
                            if (language.getUserDetails().get("KEY_LANGUAGE").equals("zh"))
                                CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_zohor_zh)+ ", " + convertDateToTime12hour(object.getString("zohor")).toUpperCase());
                        }

                        try {
                            countdownZohor(currentTime, object);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    } else if (checktimings(currentTime, object.getString("asar"))) {
                        current_prayer = "asar";
                        PreferenceLanguage language = new PreferenceLanguage(context);


                        if (CustomPagerAdapter.textView_prayer_time != null) {
                            if (language.getUserDetails().get("KEY_LANGUAGE").equals("ms"))
                                CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_asar_ms)+ ", " + convertDateToTime12hour(object.getString("asar")).toUpperCase());
                            if (language.getUserDetails().get("KEY_LANGUAGE").equals("en"))
                                CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_asar_en)+ ", " + convertDateToTime12hour(object.getString("asar")).toUpperCase());
                            if (language.getUserDetails().get("KEY_LANGUAGE").equals("ar"))
                                CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_asar_ar)+ ", " + convertDateToTime12hour(object.getString("asar")).toUpperCase());
                            if (language.getUserDetails().get("KEY_LANGUAGE").equals("id"))
                                CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_asar_id)+ ", " + convertDateToTime12hour(object.getString("asar")).toUpperCase());
                            if (language.getUserDetails().get("KEY_LANGUAGE").equals("ta"))
                                CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_asar_ta)+ ", " + convertDateToTime12hour(object.getString("asar")).toUpperCase());
                            if (language.getUserDetails().get("KEY_LANGUAGE").equals("tk"))
                                CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_asar_tk)+ ", " + convertDateToTime12hour(object.getString("asar")).toUpperCase());
                            if (language.getUserDetails().get("KEY_LANGUAGE").equals("zh"))
                                CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_asar_zh)+ ", " + convertDateToTime12hour(object.getString("asar")).toUpperCase());
                        }

                        try {
                            countdownAsar(currentTime, object);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    } else if (checktimings(currentTime, object.getString("maghrib"))) {
                        current_prayer = "maghrib";
                        PreferenceLanguage language = new PreferenceLanguage(context);


                        if (CustomPagerAdapter.textView_prayer_time != null) {
                            if (language.getUserDetails().get("KEY_LANGUAGE").equals("ms"))
                                CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_maghrib_ms)+ ", " + convertDateToTime12hour(object.getString("maghrib")).toUpperCase());
                            if (language.getUserDetails().get("KEY_LANGUAGE").equals("en"))
                                CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_maghrib_en)+ ", " + convertDateToTime12hour(object.getString("maghrib")).toUpperCase());
                            if (language.getUserDetails().get("KEY_LANGUAGE").equals("ar"))
                                CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_maghrib_ar)+ ", " + convertDateToTime12hour(object.getString("maghrib")).toUpperCase());
                            if (language.getUserDetails().get("KEY_LANGUAGE").equals("id"))
                                CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_maghrib_id)+ ", " + convertDateToTime12hour(object.getString("maghrib")).toUpperCase());
                            if (language.getUserDetails().get("KEY_LANGUAGE").equals("ta"))
                                CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_maghrib_ta)+ ", " + convertDateToTime12hour(object.getString("maghrib")).toUpperCase());
                            if (language.getUserDetails().get("KEY_LANGUAGE").equals("tk"))
                                CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_maghrib_tk)+ ", " + convertDateToTime12hour(object.getString("maghrib")).toUpperCase());
                            if (language.getUserDetails().get("KEY_LANGUAGE").equals("zh"))
                                CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_maghrib_zh)+ ", " + convertDateToTime12hour(object.getString("maghrib")).toUpperCase());
                        }

                        try {
                            countdownMargrib(currentTime, object);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    } else if (checktimings(currentTime, object.getString("isyak"))) {
                        current_prayer = "isyak";
                        PreferenceLanguage language = new PreferenceLanguage(context);


                        if (CustomPagerAdapter.textView_prayer_time != null) {
                            if (language.getUserDetails().get("KEY_LANGUAGE").equals("ms"))
                                CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_isyak_ms)+ ", " + convertDateToTime12hour(object.getString("isyak")).toUpperCase());
                            if (language.getUserDetails().get("KEY_LANGUAGE").equals("en"))
                                CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_isyak_en)+ ", " + convertDateToTime12hour(object.getString("isyak")).toUpperCase());
                            if (language.getUserDetails().get("KEY_LANGUAGE").equals("ar"))
                                CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_isyak_ar)+ ", " + convertDateToTime12hour(object.getString("isyak")).toUpperCase());
                            if (language.getUserDetails().get("KEY_LANGUAGE").equals("id"))
                                CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_isyak_id)+ ", " + convertDateToTime12hour(object.getString("isyak")).toUpperCase());
                            if (language.getUserDetails().get("KEY_LANGUAGE").equals("ta"))
                                CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_isyak_ta)+ ", " + convertDateToTime12hour(object.getString("isyak")).toUpperCase());
                            if (language.getUserDetails().get("KEY_LANGUAGE").equals("tk"))
                                CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_isyak_tk)+ ", " + convertDateToTime12hour(object.getString("isyak")).toUpperCase());
                            if (language.getUserDetails().get("KEY_LANGUAGE").equals("zh"))
                                CustomPagerAdapter.textView_prayer_time.setText(context.getString(R.string.prayer_isyak_zh)+ ", " + convertDateToTime12hour(object.getString("isyak")).toUpperCase());
                        }

                        try {
                            countdownIsyak(currentTime, object);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }

                    // if prayertime for today finished, get tomorrow prayertime
                    else {
                        // current_prayer is set to "subuh_tomorrow" before the location check. It
                        // changes even when no saved location exists and nothing is loaded.
                        current_prayer = "subuh_tomorrow";
                        PreferenceLocation locationList = new PreferenceLocation(context);

                        // A null latitude is the only case handled without loading. The previous
                        // prayer label then stays on screen.
                        if (locationList.getUserDetails().get("KEY_LATITUDE") == null) {
                            // no saved location, nothing to load
                        } else {
                            // Once latitude is present, longitude must also be saved, and both
                            // must be decimal strings. Otherwise parseDouble throws an unchecked
                            // exception, and the JSONException catch does not handle it.
                            double latitude = Double.parseDouble(locationList.getUserDetails().get("KEY_LATITUDE"));
                            double longitude = Double.parseDouble(locationList.getUserDetails().get("KEY_LONGITUDE"));
                            String tokenss = locationList.getUserDetails().get("tokenss24232");

                            // currentTime is passed in the same yyyy-MM-dd'T'HH:mm:ss form used
                            // for the checks above.
                            getPrayertimeTomorrowCache(currentTime);
                        }
                    }
                    // Only the first entry for today is used. Any later entry with the same date
                    // is ignored.
                    break;
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * Dispatches to one per-language method using the given prayer key. The parameter shadows the
     * static current_prayer, so callers choose which key is passed.
     */
    private static void setLanguage(String current_prayer) {
        // This reads the preference through activity, not context, so activity must be set even
        // when context is.
        PreferenceLanguage language = new PreferenceLanguage(activity);
        // With no language saved yet, English is stored, as the splash and language screens do.
        if (language.getUserDetails().get("KEY_LANGUAGE") == null)
            language.createLoginSession("en");

        // As in the labels above, an unknown code calls no method.
        if (language.getUserDetails().get("KEY_LANGUAGE").equals("ms"))
            malay(current_prayer);

        if (language.getUserDetails().get("KEY_LANGUAGE").equals("en"))
            english(current_prayer);

        if (language.getUserDetails().get("KEY_LANGUAGE").equals("ar"))
            arabic(current_prayer);

        if (language.getUserDetails().get("KEY_LANGUAGE").equals("id"))
            indonesia(current_prayer);

        if (language.getUserDetails().get("KEY_LANGUAGE").equals("ta"))
            tamil(current_prayer);

        if (language.getUserDetails().get("KEY_LANGUAGE").equals("tk"))
            turkey(current_prayer);

        if (language.getUserDetails().get("KEY_LANGUAGE").equals("zh"))
            chinese(current_prayer);
    }


    /**
     * The takaful card of the signed-in user: "Activated" and the end date while a paid policy
     * (status "2") is still valid, else "N/A". The policies are asked by user id and device id,
     * as the takaful history asks for them.
     */
    private void getSessionAIDATA() {
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("uid", user_id);
            jsonBody.put("did", "android:" + Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, Url.url_pelsavik + "app.example/api/takaful-mobile-history", jsonBody, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                String status = "N/A", valid = "N/A";
                JSONArray data = response.optJSONArray("data");
                for (int i = 0; data != null && i < data.length(); i++) {
                    JSONObject policy = data.optJSONObject(i);
                    // valid_until starts yyyy-MM-dd, so it compares as text; its own day counts as
                    // ended, as in the takaful history
                    if (policy.optString("status").equals("2") && policy.optString("valid_until").compareTo(today) > 0) {
                        status = "Activated";
                        valid = policy.optString("valid_until");
                    }
                }
                if (CustomPagerAdapter.textView_status_c != null) CustomPagerAdapter.textView_status_c.setText(status);
                if (CustomPagerAdapter.textView_validatiy_cc != null) CustomPagerAdapter.textView_validatiy_cc.setText(valid);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("accept", "application/ld+json");
                headers.put("Authorization", "Bearer " + Url.integrate_token);
                return headers;
            }
        };
        ShareClass.getRequestQueue(activity).add(request);
    }

    /**
     * The summary card's zakat figures from the zakat tracker's call: the organisations paid to
     * (the tracker lists their logos once each) and the total. The tabarru figures follow.
     */
    private void getCountDashboard() {
        getCountSummary("stats/zakat_contributions", CustomPagerAdapter.textView_zakat_c, CustomPagerAdapter.textView_zakat_cc);
        getCountDashboardReal();
    }

    /** The summary card's tabarru figures, from the tabarru tracker's call. */
    private void getCountDashboardReal() {
        getCountSummary("stats/tabarru_contributions", CustomPagerAdapter.textView_tabbaru_c, CustomPagerAdapter.textView_tabbaru_cc);
    }

    /** A tracker's answer for the signed-in user into a summary card's count and total labels. */
    private void getCountSummary(String path, TextView count, TextView total) {
        String token = session.getUserDetails().get("token");
        StringRequest stringRequest = new StringRequest(Request.Method.GET, Url.url_pelsavik_app + path, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (count != null) count.setText(String.valueOf(new JSONArray(jsonObject.getString("recent_organization_logos")).length()));
                    if (total != null) total.setText(jsonObject.getString("total_amount"));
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
                header.put("accept", "application/json");
                header.put("Authorization", "bearer " + token);
                return header;
            }
        };
        ShareClass.getRequestQueue(activity).add(stringRequest);
    }

    /**
     * Layout manager whose smooth scrolls move at a fixed 30 milliseconds per inch of travel,
     * whatever the screen density.
     */
    public static class SpeedyLinearLayoutManager extends LinearLayoutManager {
        /**
         * This is the time per inch of scrolling; a smaller value gives a faster scroll.
         */
        private static final float MILLISECONDS_PER_INCH = 30F;

        public SpeedyLinearLayoutManager(Context context) {
            super(context);
        }

        public SpeedyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        public SpeedyLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
            // Each call builds a new scroller because a smooth scroller holds its own target and
            // run state.
            LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
                @Override
                public PointF computeScrollVectorForPosition(int targetPosition) {
                    return super.computeScrollVectorForPosition(targetPosition);
                }

                // Scroll speed is a fixed time per inch, scaled by screen density
                @Override
                protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    // For example, at densityDpi 480 this gives 30 / 480 = 0.0625 ms per pixel, so
                    // 960 pixels (2 inches) take 60 ms. At 160 dpi the same 960 pixels are 6
                    // inches and take 180 ms.
                    return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
                }
            };

            linearSmoothScroller.setTargetPosition(position);
            // startSmoothScroll stops any smooth scroll already running on this layout manager
            // before it starts this one.
            startSmoothScroll(linearSmoothScroller);
        }
    }

    /**
     * Layout manager whose smooth scrolls bring the target item to the start edge instead of
     * stopping as soon as it becomes visible.
     */
    public static class LinearLayoutManagerWithSmoothScroller extends LinearLayoutManager {

        public LinearLayoutManagerWithSmoothScroller(Context context) {
            // The one-argument form lays items out horizontally and not reversed.
            super(context, HORIZONTAL, false);
        }

        public LinearLayoutManagerWithSmoothScroller(Context context,
                                              int orientation,
                                              boolean reverseLayout) {

            super(context, orientation, reverseLayout);
        }

        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView,
                                           RecyclerView.State state,
                                           int position) {

            RecyclerView.SmoothScroller smoothScroller = new TopSnappedSmoothScroller(recyclerView.getContext());

            smoothScroller.setTargetPosition(position);

            startSmoothScroll(smoothScroller);
        }

        /**
         * This is a non-static inner class so it can ask the enclosing layout manager for the
         * scroll direction.
         */
        private class TopSnappedSmoothScroller extends LinearSmoothScroller {

            public TopSnappedSmoothScroller(Context context) {
                super(context);
            }

            /**
             * SNAP_TO_START sets only the vertical alignment. In a horizontal list the horizontal
             * preference keeps LinearSmoothScroller's default.
             */
            @Override
            protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }

            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                // The direction comes from the enclosing manager, which knows its orientation and
                // reverseLayout setting.
                return LinearLayoutManagerWithSmoothScroller.this.computeScrollVectorForPosition(targetPosition);
            }


        }
    }

    /**
     * Sets every dashboard label to Indonesian text and, when a next prayer is known, the
     * next-prayer line. next_prayer must not be null, because equals is called on it.
     */
    private static void indonesia(String next_prayer){
        textView_kone.setText(R.string.prayer_subuh_id);
        textView_ktwo.setText(R.string.prayer_zohor_id);
        textView_kthree.setText(R.string.prayer_asar_id);
        textView_kfour.setText(R.string.prayer_maghrib_id);
        textView_kfive.setText(R.string.prayer_isyak_id);

        textView_title_recently.setText("Terakhir diakses");
        textView_title_daily_tracker.setText("Pemeriksa Doa Harian");
        textView_title_whats_new.setText("Terbaru");
        textView_title_my_analytic.setText("Analitik Saya");
        textView_title_perform.setText("Telah dilaksanakan");
        textView_title_perform_today.setText("hari ini");
        textView_title_read.setText("Anda telah membaca");
        textView_title_read_pages.setText("halaman hari ini");
        textView_title_listen.setText("Anda telah mendengar");
        textView_title_listen_audio.setText("audio hari ini");

        textView_title_tabbaru.setText("Kontribusi Tabarru’");

        textView_title_zakat.setText("Kontribusi Zakat");

        // An empty key means no next prayer is known; the next-prayer label then keeps whatever
        // text it already had.
        if (!next_prayer.equals("")) {


            String prayerText = "";

            // "subuh_tomorrow" shows the same name as "subuh". Keys are matched exactly and
            // case-sensitively. Any other key leaves prayerText empty, so only the prefix is shown.
            if (next_prayer.equals("subuh") || next_prayer.equals("subuh_tomorrow")) {

                prayerText = activity.getString(R.string.prayer_subuh_id);

            } else if (next_prayer.equals("syuruk")) {

                prayerText = activity.getString(R.string.prayer_syuruk_id);

            } else if (next_prayer.equals("dhuha")) {

                prayerText = activity.getString(R.string.prayer_dhuha_id);

            } else if (next_prayer.equals("zohor")) {

                prayerText = activity.getString(R.string.prayer_zohor_id);

            } else if (next_prayer.equals("asar")) {

                prayerText = activity.getString(R.string.prayer_asar_id);

            } else if (next_prayer.equals("maghrib")) {

                prayerText = activity.getString(R.string.prayer_maghrib_id);

            } else if (next_prayer.equals("isyak")) {

                prayerText = activity.getString(R.string.prayer_isyak_id);

            }

            // The prefix is joined directly to the prayer name.
            textView_next_prayer_analytic.setText("Solat seterusnya ialah " + prayerText);
        }
    }

    /**
     * Sets every dashboard label to Malay text. It follows the same rules as the Indonesian
     * method: next_prayer must be non-null, an empty key leaves the next-prayer label unchanged,
     * and an unknown key shows only the prefix.
     */
    private static void malay(String next_prayer){
        textView_kone.setText(R.string.prayer_subuh_ms);
        textView_ktwo.setText(R.string.prayer_zohor_ms);
        textView_kthree.setText(R.string.prayer_asar_ms);
        textView_kfour.setText(R.string.prayer_maghrib_ms);
        textView_kfive.setText(R.string.prayer_isyak_ms);

        textView_title_recently.setText("Akses Terkini");
        textView_title_daily_tracker.setText("Jejak Solat Harian");
        textView_title_whats_new.setText("Terkini");
        textView_title_my_analytic.setText("Analisis Saya");
        textView_title_perform.setText("Anda telah solat");
        textView_title_perform_today.setText("hari ini");
        textView_title_read.setText("Anda telah membaca");
        textView_title_read_pages.setText("halaman hari ini");
        textView_title_listen.setText("Anda telah mendengar");
        textView_title_listen_audio.setText("audio hari ini");

        textView_title_tabbaru.setText("Sumbangan Tabarru’");

        textView_title_zakat.setText("Sumbangan Zakat");


        if (!next_prayer.equals("")) {


            String prayerText = "";

            // "subuh_tomorrow" maps to the same name as "subuh".
            if (next_prayer.equals("subuh") || next_prayer.equals("subuh_tomorrow")) {

                prayerText = activity.getString(R.string.prayer_subuh_ms);

            } else if (next_prayer.equals("syuruk")) {

                prayerText = activity.getString(R.string.prayer_syuruk_ms);

            } else if (next_prayer.equals("dhuha")) {

                prayerText = activity.getString(R.string.prayer_dhuha_ms);

            } else if (next_prayer.equals("zohor")) {

                prayerText = activity.getString(R.string.prayer_zohor_ms);

            } else if (next_prayer.equals("asar")) {

                prayerText = activity.getString(R.string.prayer_asar_ms);

            } else if (next_prayer.equals("maghrib")) {

                prayerText = activity.getString(R.string.prayer_maghrib_ms);

            } else if (next_prayer.equals("isyak")) {

                prayerText = activity.getString(R.string.prayer_isyak_ms);

            }

            textView_next_prayer_analytic.setText("Solat seterusnya ialah " + prayerText);
        }
    }

    /**
     * Sets every dashboard label to English text. It follows the same rules as the Indonesian
     * method for null, empty and unknown next_prayer values.
     */
    private static void english(String next_prayer){
        textView_kone.setText(R.string.prayer_subuh_en);
        textView_ktwo.setText(R.string.prayer_zohor_en);
        textView_kthree.setText(R.string.prayer_asar_en);
        textView_kfour.setText(R.string.prayer_maghrib_en);
        textView_kfive.setText(R.string.prayer_isyak_en);

        textView_title_recently.setText("Recently Accessed");
        textView_title_daily_tracker.setText("Daily Prayer Tracker");
        textView_title_whats_new.setText("What’s New");
        textView_title_my_analytic.setText("My Analytics");
        textView_title_perform.setText("You have performed");
        textView_title_perform_today.setText("prayers today");
        textView_title_read.setText("You have read");
        textView_title_read_pages.setText("page(s) today");
        textView_title_listen.setText("You have listen to");
        textView_title_listen_audio.setText("audio(s) today");

        textView_title_tabbaru.setText("Tabarru’ Contribution");

        textView_title_zakat.setText("Zakat Contribution");

        if (!next_prayer.equals("")) {


            String prayerText = "";

            // "subuh_tomorrow" maps to the same name as "subuh".
            if (next_prayer.equals("subuh") || next_prayer.equals("subuh_tomorrow")) {

                prayerText = activity.getString(R.string.prayer_subuh_en);

            } else if (next_prayer.equals("syuruk")) {

                prayerText = activity.getString(R.string.prayer_syuruk_en);

            } else if (next_prayer.equals("dhuha")) {

                prayerText = activity.getString(R.string.prayer_dhuha_en);

            } else if (next_prayer.equals("zohor")) {

                prayerText = activity.getString(R.string.prayer_zohor_en);

            } else if (next_prayer.equals("asar")) {

                prayerText = activity.getString(R.string.prayer_asar_en);

            } else if (next_prayer.equals("maghrib")) {

                prayerText = activity.getString(R.string.prayer_maghrib_en);

            } else if (next_prayer.equals("isyak")) {

                prayerText = activity.getString(R.string.prayer_isyak_en);

            }

            textView_next_prayer_analytic.setText("Next Prayer is " + prayerText);
        }
    }

    /**
     * Sets every dashboard label to Chinese text. It follows the same rules as the Indonesian
     * method for null, empty and unknown next_prayer values.
     */
    private static void chinese(String next_prayer){
        textView_kone.setText(R.string.prayer_subuh_zh);
        textView_ktwo.setText(R.string.prayer_zohor_zh);
        textView_kthree.setText(R.string.prayer_asar_zh);
        textView_kfour.setText(R.string.prayer_maghrib_zh);
        textView_kfive.setText(R.string.prayer_isyak_zh);

        textView_title_recently.setText("最近访问");
        textView_title_daily_tracker.setText("每日祷告追踪器");
        textView_title_whats_new.setText("什么是新的");
        textView_title_my_analytic.setText("我的分析");
        textView_title_perform.setText("你已经实施");
        textView_title_perform_today.setText("今天的祈祷");
        textView_title_read.setText("您已阅读");
        textView_title_read_pages.setText("今天的页面");
        textView_title_listen.setText("你听过");
        textView_title_listen_audio.setText("今天的音频");

        textView_title_tabbaru.setText("塔巴鲁的贡献");

        textView_title_zakat.setText("天课捐款");

        if (!next_prayer.equals("")) {


            String prayerText = "";

            if (next_prayer.equals("subuh") || next_prayer.equals("subuh_tomorrow")) {

                prayerText = activity.getString(R.string.prayer_subuh_zh);

            } else if (next_prayer.equals("syuruk")) {

                prayerText = activity.getString(R.string.prayer_syuruk_zh);

            } else if (next_prayer.equals("dhuha")) {

                prayerText = activity.getString(R.string.prayer_dhuha_zh);

            } else if (next_prayer.equals("zohor")) {

                prayerText = activity.getString(R.string.prayer_zohor_zh);

            } else if (next_prayer.equals("asar")) {

                prayerText = activity.getString(R.string.prayer_asar_zh);

            } else if (next_prayer.equals("maghrib")) {

                prayerText = activity.getString(R.string.prayer_maghrib_zh);

            } else if (next_prayer.equals("isyak")) {

                prayerText = activity.getString(R.string.prayer_isyak_zh);

            }

            // The space after the prefix is kept even though the prayer name may be empty.
            textView_next_prayer_analytic.setText("下一个祷告是 " + prayerText);
        }
    }

    /**
     * Sets every dashboard label to Turkish text. It follows the same rules as the Indonesian
     * method for null, empty and unknown next_prayer values.
     */
    private static void turkey(String next_prayer){
        textView_kone.setText(R.string.prayer_subuh_tk);
        textView_ktwo.setText(R.string.prayer_zohor_tk);
        textView_kthree.setText(R.string.prayer_asar_tk);
        textView_kfour.setText(R.string.prayer_maghrib_tk);
        textView_kfive.setText(R.string.prayer_isyak_tk);

        textView_title_recently.setText("Son Erişilenler");
        textView_title_daily_tracker.setText("Günlük Namaz Takibi");
        textView_title_whats_new.setText("Ne var ne yok");
        textView_title_my_analytic.setText("Analytics'im");
        textView_title_perform.setText("uyguladınız");
        textView_title_perform_today.setText("dualar bugün");
        textView_title_read.setText("Okudunuz");
        textView_title_read_pages.setText("sayfa bugün");
        textView_title_listen.setText("dinlemek zorundasın");
        textView_title_listen_audio.setText("ses bugün");

        textView_title_tabbaru.setText("Tabarru'nun Katkısı");

        textView_title_zakat.setText("Zekat Katkısı");

        if (!next_prayer.equals("")) {


            String prayerText = "";

            if (next_prayer.equals("subuh") || next_prayer.equals("subuh_tomorrow")) {

                prayerText = activity.getString(R.string.prayer_subuh_tk);

            } else if (next_prayer.equals("syuruk")) {

                prayerText = activity.getString(R.string.prayer_syuruk_tk);

            } else if (next_prayer.equals("dhuha")) {

                prayerText = activity.getString(R.string.prayer_dhuha_tk);

            } else if (next_prayer.equals("zohor")) {

                prayerText = activity.getString(R.string.prayer_zohor_tk);

            } else if (next_prayer.equals("asar")) {

                prayerText = activity.getString(R.string.prayer_asar_tk);

            } else if (next_prayer.equals("maghrib")) {

                prayerText = activity.getString(R.string.prayer_maghrib_tk);

            } else if (next_prayer.equals("isyak")) {

                prayerText = activity.getString(R.string.prayer_isyak_tk);

            }

            textView_next_prayer_analytic.setText("Sonraki dua " + prayerText);
        }
    }

    /**
     * Sets every dashboard label to Tamil text. It follows the same rules as the Indonesian method
     * for null, empty and unknown next_prayer values.
     */
    private static void tamil(String next_prayer){
        textView_kone.setText(R.string.prayer_subuh_ta);
        textView_ktwo.setText(R.string.prayer_zohor_ta);
        textView_kthree.setText(R.string.prayer_asar_ta);
        textView_kfour.setText(R.string.prayer_maghrib_ta);
        textView_kfive.setText(R.string.prayer_isyak_ta);

        textView_title_recently.setText("சமீபத்தில் அணுகப்பட்டது");
        textView_title_daily_tracker.setText("தினசரி பிரார்த்தனை டிராக்கர்");
        textView_title_whats_new.setText("புதியது என்ன");
        textView_title_my_analytic.setText("எனது பகுப்பாய்வு");
        textView_title_perform.setText("செயல்படுத்தி விட்டீர்கள்");
        textView_title_perform_today.setText("இன்று பிரார்த்தனை");
        textView_title_read.setText("நீங்கள் படித்திருக்கிறீர்கள்");
        textView_title_read_pages.setText("இன்று பக்கம்");
        textView_title_listen.setText("நீங்கள் கேட்க வேண்டும்");
        textView_title_listen_audio.setText("இன்று ஆடியோ");

        textView_title_tabbaru.setText("தபரு’ பங்களிப்பு");

        textView_title_zakat.setText("ஜகாத் பங்களிப்பு");

        if (!next_prayer.equals("")) {


            String prayerText = "";

            if (next_prayer.equals("subuh") || next_prayer.equals("subuh_tomorrow")) {

                prayerText = activity.getString(R.string.prayer_subuh_ta);

            } else if (next_prayer.equals("syuruk")) {

                prayerText = activity.getString(R.string.prayer_syuruk_ta);

            } else if (next_prayer.equals("dhuha")) {

                prayerText = activity.getString(R.string.prayer_dhuha_ta);

            } else if (next_prayer.equals("zohor")) {

                prayerText = activity.getString(R.string.prayer_zohor_ta);

            } else if (next_prayer.equals("asar")) {

                prayerText = activity.getString(R.string.prayer_asar_ta);

            } else if (next_prayer.equals("maghrib")) {

                prayerText = activity.getString(R.string.prayer_maghrib_ta);

            } else if (next_prayer.equals("isyak")) {

                prayerText = activity.getString(R.string.prayer_isyak_ta);

            }

            textView_next_prayer_analytic.setText("அடுத்த பிரார்த்தனை " + prayerText);
        }
    }

    /**
     * Sets every dashboard label to Arabic text. It follows the same rules as the Indonesian
     * method for null, empty and unknown next_prayer values.
     */
    private static void arabic(String next_prayer){
        textView_kone.setText(R.string.prayer_subuh_ar);
        textView_ktwo.setText(R.string.prayer_zohor_ar);
        textView_kthree.setText(R.string.prayer_asar_ar);
        textView_kfour.setText(R.string.prayer_maghrib_ar);
        textView_kfive.setText(R.string.prayer_isyak_ar);

        textView_title_recently.setText("تم الوصول إليه مؤخرًا");
        textView_title_daily_tracker.setText("تعقب الصلاة اليومي");
        textView_title_whats_new.setText("ما هو الجديد");
        textView_title_my_analytic.setText("تحليلاتي");
        textView_title_perform.setText("لقد نفذت");
        textView_title_perform_today.setText("صلاة اليوم");
        textView_title_read.setText("كنت قد قرأت");
        textView_title_read_pages.setText("الصفحة اليوم");
        textView_title_listen.setText("لقد استمعت إلى");
        textView_title_listen_audio.setText("الصوت اليوم");

        textView_title_tabbaru.setText("مساهمة طبرو");

        textView_title_zakat.setText("مساهمة الزكاة");

        if (!next_prayer.equals("")) {

            String prayerText = "";

            if (next_prayer.equals("subuh") || next_prayer.equals("subuh_tomorrow")) {

                prayerText = activity.getString(R.string.prayer_subuh_ar);

            } else if (next_prayer.equals("syuruk")) {

                prayerText = activity.getString(R.string.prayer_syuruk_ar);

            } else if (next_prayer.equals("dhuha")) {

                prayerText = activity.getString(R.string.prayer_dhuha_ar);

            } else if (next_prayer.equals("zohor")) {

                prayerText = activity.getString(R.string.prayer_zohor_ar);

            } else if (next_prayer.equals("asar")) {

                prayerText = activity.getString(R.string.prayer_asar_ar);

            } else if (next_prayer.equals("maghrib")) {

                prayerText = activity.getString(R.string.prayer_maghrib_ar);

            } else if (next_prayer.equals("isyak")) {

                prayerText = activity.getString(R.string.prayer_isyak_ar);

            }

            // The Arabic prefix comes first in the string. The TextView lays out the right-to-left
            // text on display, so no reordering is done here.
            textView_next_prayer_analytic.setText("الصلاة القادمة هي " + prayerText);
        }
    }

}
