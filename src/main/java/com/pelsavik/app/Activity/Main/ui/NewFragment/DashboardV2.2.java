package com.pelsavik.app.Activity.Main.ui.NewFragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import com.baoyz.widget.PullRefreshLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.hrskrs.instadotlib.InstaDotView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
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
import com.pelsavik.app.Class.LoadingDialogV2;
import com.pelsavik.app.Class.LockableNestedScrollView;
import com.pelsavik.app.Common.PreferenceLocation;
import com.pelsavik.app.Common.PreferenceManagerLogin;
import com.pelsavik.app.Common.PreferenceManagerWaktuSolatAllDay;
import com.pelsavik.app.Common.PreferenceManagerWaktuSolatDashboard;
import com.pelsavik.app.Common.PreferenceManagerWeatherDashboard;
import com.pelsavik.app.Common.PreferenceRecentlyAccessV2;
import com.pelsavik.app.Common.PreferenceStatusMembership;
import com.pelsavik.app.R;
import com.pelsavik.app.ShareClass;

import de.hdodenhof.circleimageview.CircleImageView;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;

/**
 * Home dashboard fragment. Views, flags and preference sessions sit in static fields so that other
 * screens and static helpers can reach them. Each onCreateView overwrites them, so they always
 * point at the most recently created instance.
 */
public class DashboardV2 extends Fragment {
    public static Context context;
    public static Activity activity;
    public static PullRefreshLayout layout;

    public static LinearLayout linear_subuh;
    public static LinearLayout linear_zohor;
    public static LinearLayout linear_asar;
    public static LinearLayout linear_maghrib;
    public static LinearLayout linear_isyak;

    public static ImageView imageView_subuh_tick;
    public static ImageView imageView_zohor_tick;
    public static ImageView imageView_asar_tick;
    public static ImageView imageView_maghrib_tick;
    public static ImageView imageView_isyak_tick;

    public static LinearLayout linear_1;
    public static LinearLayout linear_2;
    public static LinearLayout linear_3;
    public static LinearLayout linear_4;

    public static boolean zohor_status;
    public static boolean asar_status;
    public static boolean maghrib_status;
    public static boolean isha_status;
    public static boolean subuh_status;

    CircleImageView profile_image;
    CircleImageView image_icon;

    public static TextView textView_place;

    public static CircularProgressBar progressBar_accurarcy;
    public static CircularProgressBar progressBar_accurarcy_read;
    public static CircularProgressBar progressBar_accurarcy_listen;
    public static TextView textView_percent;
    public static TextView textView_percent_surah;
    public static TextView textView_percent_listen;

    public static TextView textView_kone;
    public static TextView textView_ktwo;
    public static TextView textView_kthree;
    public static TextView textView_kfour;
    public static TextView textView_kfive;

    public static String current_date;
    public static TextView textView_prayer_tracker;
    public static TextView textView_surah_tracker;
    public static TextView textView_listen_tracker;

    LinearLayout icon_notification_show;

    public static ImageView imageView_zakat_one;
    public static ImageView imageView_zakat_two;
    public static ImageView imageView_zakat_three;
    public static ImageView imageView_zakat_four;


    public static ImageView imageView_tabbaru_one;
    public static ImageView imageView_tabbaru_two;
    public static ImageView imageView_tabbaru_three;
    public static ImageView imageView_tabbaru_four;


    private FirebaseAnalytics firebaseAnalytics;

    LinearLayout linear_analytic_prayer;
    LinearLayout linear_analytic_read;
    LinearLayout linear_analytic_playlist;
    LinearLayout linear_analytic_tabbaru;
    LinearLayout linear_analytic_zakat;

    public static String current_prayer = "";

    public static boolean endpage;
    public static String last_surah_number;
    public static String last_surah_verse;
    public static LoadingDialogV2 loadingDialog;

    public static RelativeLayout linear_bg;
    public static LinearLayout linear_profile;
    public static RelativeLayout relative_noti;
    public static RecyclerView rv_recently;
    public static LockableNestedScrollView sv;

    public static LinearLayout linear_tabbaru_one;
    public static LinearLayout linear_tabbaru_two;
    public static LinearLayout linear_tabbaru_three;
    public static LinearLayout linear_tabbaru_four;
    public static LinearLayout linear_tabbaru_tambah;

    public static LinearLayout linear_zakat_one;
    public static LinearLayout linear_zakat_two;
    public static LinearLayout linear_zakat_three;
    public static LinearLayout linear_zakat_four;
    public static LinearLayout linear_zakat_tambah;

    public static PreferenceManagerWaktuSolatDashboard sessionWaktuSolat;
    public static PreferenceManagerWaktuSolatAllDay sessionWaktuSolatAll;
    public static PreferenceManagerWeatherDashboard sessionWeather;

    public static TextView textView_next_listen_analytic;
    public static TextView textView_next_prayer_analytic;
    public static TextView textView_next_surah_analytic;
    public static TextView textView_next_tabbaru_analytic;
    public static TextView textView_next_zakat_analytic;
    public static TextView textView_tabbaru_tracker;
    public static TextView textView_zakat_tracker;

    public static TextView textView_title_daily_tracker;
    public static TextView textView_title_listen;
    public static TextView textView_title_listen_audio;
    public static TextView textView_title_my_analytic;
    public static TextView textView_title_perform;
    public static TextView textView_title_perform_today;
    public static TextView textView_title_read;
    public static TextView textView_title_read_pages;
    public static TextView textView_title_recently;
    public static TextView textView_title_tabbaru;
    public static TextView textView_title_whats_new;
    public static TextView textView_title_zakat;

    public static int total_banner_length;
    public static int total_banner_length_top;
    public static int total_banner_length_whatsNew;

    public static ViewPager viewPager_adapter_new;
    public static ViewPager view_pager_horizontal;

    LinearLayout click_view_all_video;
    InstaDotView dotsIndicator;
    ImageView imageView_alrajhi;
    LinearLayout linear_alrajhi;

    LinearLayout linear_subuh_one;
    LinearLayout linear_zohor_one;
    LinearLayout linear_asar_one;
    LinearLayout linear_maghrib_one;
    LinearLayout linear_isyak_one;

    RecyclerView rv_latest_video;
    PreferenceLocation sesionLocation;
    PreferenceManagerLogin session;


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
                // last_surah_verse must hold a plain integer string. A null or non-numeric value
                // makes parseInt throw before the tab switch.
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

                    // A link containing "thinkquran" is passed whole as the second argument.
                    // intent_data_from_fx is not cleared in this branch.
                    if(SplashScreen.intent_data_from_fx.contains("thinkquran")) {

                        ShareClass.intentNext("", SplashScreen.intent_data_from_fx,"true",getActivity(),"");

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
}
