/*
 * Builds the app's main tabbed screen, where a bottom navigation bar switches among content
 * fragments that are all added once into one frame layout and then only shown or hidden. Each tab
 * tap stops audio playing on other screens, starts or stops the compass sensor, reconfigures
 * toolbar views held as statics in Main2Activity, sets a title in the stored language and logs an
 * analytics event. DashboardFragment.active is the shared record of which fragment is visible, and
 * each show/hide pair relies on it being updated after the transaction. onCreateView must run with
 * no saved state before any tap or setLanguageMoreFragment call, because it creates the bundle,
 * analytics instance, context and fragment manager they use.
 */
package com.pelsavik.app.Activity.Main.ui.home;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelsavik.app.Activity.Main.HomeFragment.AlquranFragment;
import com.pelsavik.app.Activity.Main.HomeFragment.AsmaFragment;
import com.pelsavik.app.Activity.Main.HomeFragment.HadithDetailsFragment;
import com.pelsavik.app.Activity.Main.HomeFragment.MoreFragment;
import com.pelsavik.app.Activity.Main.HomeFragment.PrayerFragment;
import com.pelsavik.app.Activity.Main.HomeFragment.QuranMushaf;
import com.pelsavik.app.Activity.Main.HomeFragment.ReciterFragment;
import com.pelsavik.app.Activity.Main.HomeFragment.SettingFragment;
import com.pelsavik.app.Activity.Main.HomeFragment.SurahFragment;
import com.pelsavik.app.Activity.Main.Main2Activity;
import com.pelsavik.app.Activity.Main.ui.dashboard.DashboardFragment;
import com.pelsavik.app.Activity.SplashScreen;
import com.pelsavik.app.Adapter.FavAdapter;
import com.pelsavik.app.Adapter.ZikirSearchAdapter;
import com.pelsavik.app.Class.GpsTracker;
import com.pelsavik.app.Common.PreferenceLanguage;
import com.pelsavik.app.Common.PreferenceManagerTranslation;
import com.pelsavik.app.R;

import java.io.File;
import java.util.Random;

/**
 * Most state here is static, so it outlives a single instance: a later onCreateView overwrites it
 * and the listener and setLanguageMoreFragment read whatever was set last. Instance fields such as
 * bottomNavigationView, bundle and firebaseAnalytics are only assigned on a fresh start with no
 * saved state.
 */
public class HomeFragment extends Fragment {

    /**
     * Set to the host activity in onCreateView. The static setLanguageMoreFragment uses it to
     * build its preference object, and the prayer-tab branches use it for drawables and
     * FileProvider URIs, so it must be assigned before either runs.
     */
    public static
    Context context;

    BottomNavigationView bottomNavigationView;

    /**
     * The activity's support fragment manager, not this fragment's child manager, so the tab
     * fragments belong to the activity even though their container, R.id.frame_layout, is inside
     * this fragment's layout.
     */
    public static
    FragmentManager fm;

    /**
     * The tab fragments are static and rebuilt on each fresh onCreateView. The listener compares
     * them by identity with DashboardFragment.active, so they must be the same objects that were
     * added to fm.
     */
    public static
    Fragment fragment1;
    /**
     * Shown by the Quran tab. When it is the active fragment and another tab is tapped, its
     * SurahFragment adapter is told to redraw.
     */
    public static
    Fragment fragment2;
    /**
     * Added hidden under tag "22". No case of the listener below shows it.
     */
    public static
    Fragment fragment22;
    /**
     * Shown by the prayer tab, which is also the tab selected at start-up.
     */
    public static
    Fragment fragment3;
    /**
     * Shown by the qiblah tab, whose case also starts ReciterFragment.compass and registers the
     * sensor listener.
     */
    public static
    Fragment fragment4;
    /**
     * Added hidden under tag "5". The fifth navigation item shows fragment6, not this one.
     */
    public static
    Fragment fragment5;
    /**
     * Shown by the fifth navigation item, which then refreshes its labels through
     * setLanguageMoreFragment.
     */
    public static
    Fragment fragment6;

    /**
     * Only looked up here. The transactions address the container by its id, not through this
     * reference.
     */
    FrameLayout frame_layout;

    GpsTracker gpsTracker;

    /**
     * The framework needs a public no-argument constructor to re-create the fragment, so any state
     * has to come from onCreateView or the statics rather than from constructor arguments.
     */
    public
    HomeFragment() {
    }

    /**
     * Created only on a fresh start. The listener calls logEvent on it for every tap.
     */
    FirebaseAnalytics firebaseAnalytics;
    /**
     * One bundle is used for every analytics event. It is cleared at the start of each tap, so an
     * event carries only the key put for that tap.
     */
    Bundle bundle ;

    /**
     * Inflates the layout and, on a fresh start, does every setup step in order: default language,
     * toolbar state, fragment creation, adding all tabs hidden except fragment1, selecting the
     * prayer tab, and a delayed jump to the tab named by an app shortcut. When there is saved
     * state, it returns the bare view and does none of this.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself. Attaching it here as well would add it twice.
        View rootView = inflater.inflate(R.layout.fragment_home_new, container, false);

        // All setup is gated on a fresh start. After a re-creation, bottomNavigationView, bundle
        // and firebaseAnalytics stay null in the new instance, which is why the menu setters
        // further down return early when bottomNavigationView is null.
        if (savedInstanceState == null) {

            // Get a Google Analytics Firebase analytics instance.
            firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
            bundle = new Bundle();

            // Loaded once and placed in the shared icon_the_noor view further down.
            Drawable drawable = getActivity().getResources().getDrawable(R.drawable.icon_the_noor_clean);

            // Final because the same preference object is read by several checks. It holds the UI
            // language under "KEY_LANGUAGE".
            final PreferenceLanguage preferenceLanguage = new PreferenceLanguage(getActivity());
            // A missing language is treated as a first run: it is stored as "en", and the English
            // title is set at once so the toolbar has text even before the value is read back
            // below.
            if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE")==null){
                preferenceLanguage.createLoginSession("en");

                setEnglishPlaylist();
            }

            // The seven checks compare against distinct codes, so at most one of them matches. A
            // stored code outside ms, en, ar, id, ta, tk and zh leaves the title text as it was.
            if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                setBahasaPlaylist();

            }
            if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                setEnglishPlaylist();

            }
            if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                setArabPlaylist();

            }
            if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                setIndonesiaPlaylist();

            }
            if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                setTamilPlaylist();

            }
            if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                setTurkeyPlaylist();

            }
            if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                setChinaPlaylist();

            }

            // Toolbar state for the home screen: notification and barcode icons hidden, title and
            // app icon shown, background cleared, radio icon shown, and the location and settings
            // icons hidden. The prayer-tab case selected below overrides part of this.
            Main2Activity.icon_notification.setVisibility(View.GONE);
            Main2Activity.icon_notification_show.setVisibility(View.GONE);
            Main2Activity.icon_barcode.setVisibility(View.GONE);
            Main2Activity.textView_main.setVisibility(View.VISIBLE);
            Main2Activity.icon_the_noor.setVisibility(View.VISIBLE);
            Main2Activity.icon_the_noor.setImageDrawable(drawable);
            Main2Activity.linear_background.setBackgroundColor(0x00000000); // Transparent
            Main2Activity.icon_radio.setVisibility(View.VISIBLE);
            Main2Activity.icon_refresh_location.setVisibility(View.GONE);
            Main2Activity.icon_refresh_location_qiblah.setVisibility(View.GONE);
            Main2Activity.icon_settings.setVisibility(View.GONE);
            // Assigned before the cast on the next step, which requires the host activity to be a
            // FragmentActivity; any other host would throw ClassCastException there.
            context = getActivity();

            // The bar comes from this fragment's own inflated view, so it exists only for the
            // instance that ran this branch.
            bottomNavigationView = rootView.findViewById(R.id.navigation);
            fm = ((FragmentActivity) context).getSupportFragmentManager();

            // The listener is attached before setSelectedItemId is called below, so the initial
            // selection runs the same code as a user tap.
            bottomNavigationView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);

            frame_layout = rootView.findViewById(R.id.frame_layout);



//        INITIATION FRAGMENT
            fragment1 = new AlquranFragment();
            // One new instance per tab. The order of creation does not matter, but all must exist
            // before the transactions below reference them.
            fragment2 = new SurahFragment();
            fragment22 = new QuranMushaf();
            fragment3 = new PrayerFragment();
            fragment4 = new ReciterFragment();
            fragment5 = new SettingFragment();
            fragment6 = new MoreFragment();

            // Must point at fragment1 before the first tab switch, because each case hides
            // whatever DashboardFragment.active holds. The prayer selection below hides fragment1
            // through this value.
            DashboardFragment.active = fragment1;
            // Each fragment is added in its own transaction and hidden right away. fragment1 is
            // added last and left visible. Commits are queued and run in order, so all adds happen
            // before the show/hide queued by the selection below. The tags "6", "5", "4", "3",
            // "22", "2" and "1" let them be looked up later by tag.
            fm.beginTransaction().add(R.id.frame_layout, fragment6, "6").hide(fragment6).commit();
            fm.beginTransaction().add(R.id.frame_layout, fragment5, "5").hide(fragment5).commit();
            fm.beginTransaction().add(R.id.frame_layout, fragment4, "4").hide(fragment4).commit();
            fm.beginTransaction().add(R.id.frame_layout, fragment3, "3").hide(fragment3).commit();
            fm.beginTransaction().add(R.id.frame_layout, fragment22, "22").hide(fragment22).commit();
            fm.beginTransaction().add(R.id.frame_layout, fragment2, "2").hide(fragment2).commit();
            fm.beginTransaction().add(R.id.frame_layout, fragment1, "1").commit();

            // Selecting the third item runs the listener's prayer case, which shows fragment3,
            // hides fragment1 and sets the title and background. This makes the prayer tab the
            // starting screen even though fragment1 was added visible.
            bottomNavigationView.setSelectedItemId(R.id.action_item3);
            // Open the tab requested by an app shortcut, if any
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    // Maps the shortcut id in Main2Activity.shorcut to a tab. The first four
                    // branches reset it to "" once used, so a later fresh start does not jump
                    // again. The hadith, asma, hisnul and zikir branches all select the fifth item
                    // and leave the value unchanged.
                    if(Main2Activity.shorcut.equals("com.playlist")){
                        bottomNavigationView.setSelectedItemId(R.id.action_item1);

                        Main2Activity.shorcut = "";

                    }else if(Main2Activity.shorcut.equals("com.alquran")){
                        bottomNavigationView.setSelectedItemId(R.id.action_item2);

                        Main2Activity.shorcut = "";

                    }else if(Main2Activity.shorcut.equals("com.prayer")){
                        bottomNavigationView.setSelectedItemId(R.id.action_item3);

                        Main2Activity.shorcut = "";

                    }else if(Main2Activity.shorcut.equals("com.qiblah")){
                        bottomNavigationView.setSelectedItemId(R.id.action_item4);

                        Main2Activity.shorcut = "";

                    }else if(Main2Activity.shorcut.equals("com.hadith")){
                        bottomNavigationView.setSelectedItemId(R.id.action_item5);

                    }else if(Main2Activity.shorcut.equals("com.asma")){
                        bottomNavigationView.setSelectedItemId(R.id.action_item5);

                    }else if(Main2Activity.shorcut.equals("com.hisnul_category")){
                        bottomNavigationView.setSelectedItemId(R.id.action_item5);

                    }else if(Main2Activity.shorcut.equals("com.hisnul_id")){
                        bottomNavigationView.setSelectedItemId(R.id.action_item5);

                    }else if(Main2Activity.shorcut.equals("com.zikir")){
                        bottomNavigationView.setSelectedItemId(R.id.action_item5);

                    }
                }
            }, 500);
            // The qiblah tab is not the starting tab, so the compass and the sensor listener from
            // a previous visit are stopped here. Null checks cover the case where ReciterFragment
            // has not set them yet.
            if(ReciterFragment.compass!=null) {
                ReciterFragment.compass.stop();
            }

            if(ReciterFragment.mLight != null) {
                ReciterFragment.mSensorManager.unregisterListener(ReciterFragment.mLightSensorListener);
            }

        }

        return rootView;
    }

    /**
     * Runs on every tab selection, including programmatic ones from setSelectedItemId. Each case
     * follows the same pattern: log an event, stop playback elsewhere, handle the compass, swap
     * the visible fragment only if it differs, set the title for the stored language, then adjust
     * toolbar icons. It returns true so the bar marks the item selected.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            // Without the clear, keys from earlier taps would stay in the shared bundle and be
            // sent again with this event.
            bundle.clear();
            switch (item.getItemId()) {
                // Playlist tab, shows fragment1. Like the Quran, prayer and fifth-item cases, it
                // unregisters the sensor listener.
                case R.id.action_item1:
                    Main2Activity.icon_notification_show.setVisibility(View.GONE);

                    bundle.putString("playlist", "playlist_button");
                    firebaseAnalytics.logEvent("playlist", bundle);

                    //Asma_Husna
                    if(DashboardFragment.active == fragment2) {
                        if (SurahFragment.surahFragmentAdapter != null) {
                            SurahFragment.surahFragmentAdapter.notifyDataSetChanged();
                        }
                    }
                    // If the Asma screen is playing, its player and countdown timer are stopped
                    // and its counters are reset: status_play and length_time to 0,
                    // count_surah_read to 0, position_scroll to -1. The adapter is then redrawn so
                    // its rows match the stopped state. mAdapter is used without a null check, so
                    // it must exist whenever status_play_asma is true.
                    if(AsmaFragment.status_play_asma){
                        AsmaFragment.status_play = 0;
                        if(AsmaFragment.mediaAsma!=null) {
                            AsmaFragment.mediaAsma.stop();
                        }
                        AsmaFragment.status_play_asma = false;
                        if(AsmaFragment.yourCountDownTimer!=null) {
                            AsmaFragment.yourCountDownTimer.cancel();
                        }
                        AsmaFragment.length_time = 0;
                        AsmaFragment.count_surah_read = 0;
                        AsmaFragment.position_scroll = -1;

                        AsmaFragment.mAdapter.notifyDataSetChanged();

                    }

                    //FavAdapter
                    if(FavAdapter.status_play_hadis){
                        FavAdapter.playHadis.stop();
                        FavAdapter.status_play_hadis = false;
                        if(FavAdapter.yourCountDownTimer!=null) {
                            FavAdapter.yourCountDownTimer.cancel();
                        }
                        FavAdapter.count_surah_read = 0;

                    }

                    //HadisDetails
                    if (HadithDetailsFragment.status_play_hadis == true) {
                        HadithDetailsFragment.playHadis.stop();
                        HadithDetailsFragment.status_play_hadis = false;
                        if(HadithDetailsFragment.yourCountDownTimer!=null) {
                            HadithDetailsFragment.yourCountDownTimer.cancel();
                        }
                        HadithDetailsFragment.count_surah_read = 0;
                        HadithDetailsFragment.seekBar.setProgress(0);
                    }

                    // This player has no status flag, so it is checked by null and isPlaying. Its
                    // timer is cancelled only when playback was actually running.
                    if(ZikirSearchAdapter.playHadis!=null) {
                        if (ZikirSearchAdapter.playHadis.isPlaying()) {
                            ZikirSearchAdapter.playHadis.stop();
                            if(ZikirSearchAdapter.yourCountDownTimer!=null) {
                                ZikirSearchAdapter.yourCountDownTimer.cancel();
                            }
                        }
                    }

                    // Stopping the compass here, as in the prayer and fifth-item cases, means only
                    // the qiblah tab leaves it running.
                    if(ReciterFragment.compass!=null) {
                        ReciterFragment.compass.stop();
                    }
                    if(ReciterFragment.mLight != null) {
                        ReciterFragment.mSensorManager.unregisterListener(ReciterFragment.mLightSensorListener);
                    }

                    // The guard stops a tab from hiding itself: show and hide of the same fragment
                    // in one transaction would leave nothing visible. The keep-screen-on flag,
                    // which only the Quran tab sets, is cleared when switching here.
                    if (DashboardFragment.active != fragment1) {

                        fm.beginTransaction().show(fragment1).hide(DashboardFragment.active).commit();

                        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    }
                    // Updated after the transaction, so the next tap hides this fragment.
                    DashboardFragment.active = fragment1;

                    // A fresh preference object is read on each tap, so a language change made
                    // elsewhere shows up on the next tab switch.
                    PreferenceLanguage preferenceLanguage = new PreferenceLanguage(getActivity());
                    if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                        setBahasaPlaylist();

                    }
                    if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                        setEnglishPlaylist();

                    }
                    if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                        setArabPlaylist();

                    }
                    if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                        setIndonesiaPlaylist();

                    }
                    if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                        setTamilPlaylist();

                    }
                    if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                        setTurkeyPlaylist();

                    }
                    if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                        setChinaPlaylist();

                    }
                    // Playlist toolbar: radio shown, filter and location icons hidden, background
                    // cleared, back icon hidden and menu icon shown.
                    Main2Activity.icon_radio.setVisibility(View.VISIBLE);
                    Main2Activity.icon_filter.setVisibility(View.GONE);
                    Main2Activity.linear_background.setBackgroundColor(0x00000000);
                    Main2Activity.icon_refresh_location.setVisibility(View.GONE);
                    Main2Activity.icon_refresh_location_qiblah.setVisibility(View.GONE);
                    Main2Activity.icon_settings.setVisibility(View.GONE);
                    Main2Activity.icon_menu_back.setVisibility(View.GONE);

                    Main2Activity.icon_menu.setVisibility(View.VISIBLE);

                    return true;
                // Quran tab, shows fragment2. Unlike the other cases it does not refresh
                // SurahFragment's adapter, since that fragment is the one becoming visible.
                case R.id.action_item2:
                    Main2Activity.icon_notification_show.setVisibility(View.GONE);

                    bundle.putString("al_quran", "al_quran_button");
                    firebaseAnalytics.logEvent("al_quran", bundle);

                    //Asma_Husna
                    if(AsmaFragment.status_play_asma){
                        AsmaFragment.status_play = 0;
                        if(AsmaFragment.mediaAsma!=null) {
                            AsmaFragment.mediaAsma.stop();
                        }
                        AsmaFragment.status_play_asma = false;
                        if(AsmaFragment.yourCountDownTimer!=null) {
                            AsmaFragment.yourCountDownTimer.cancel();
                        }
                        AsmaFragment.length_time = 0;
                        AsmaFragment.count_surah_read = 0;
                        AsmaFragment.position_scroll = -1;

                        AsmaFragment.mAdapter.notifyDataSetChanged();




                    }

                    //FavAdapter
                    if(FavAdapter.status_play_hadis){
                        FavAdapter.playHadis.stop();
                        FavAdapter.status_play_hadis = false;
                        if(FavAdapter.yourCountDownTimer!=null) {
                            FavAdapter.yourCountDownTimer.cancel();
                        }
                        FavAdapter.count_surah_read = 0;

                    }

                    //HadisDetails
                    if (HadithDetailsFragment.status_play_hadis == true) {
                        HadithDetailsFragment.playHadis.stop();
                        HadithDetailsFragment.status_play_hadis = false;
                        if(HadithDetailsFragment.yourCountDownTimer!=null) {
                            HadithDetailsFragment.yourCountDownTimer.cancel();
                        }
                        HadithDetailsFragment.count_surah_read = 0;
                        HadithDetailsFragment.seekBar.setProgress(0);
                    }

                    if(ZikirSearchAdapter.playHadis!=null) {
                        if (ZikirSearchAdapter.playHadis.isPlaying()) {
                            ZikirSearchAdapter.playHadis.stop();
                            if(ZikirSearchAdapter.yourCountDownTimer!=null) {
                                ZikirSearchAdapter.yourCountDownTimer.cancel();
                            }
                        }
                    }

                    if(ReciterFragment.compass!=null) {
                        ReciterFragment.compass.stop();
                    }
                    if(ReciterFragment.mLight != null) {
                        ReciterFragment.mSensorManager.unregisterListener(ReciterFragment.mLightSensorListener);
                    }
                    // The only case that adds FLAG_KEEP_SCREEN_ON, so the display stays on while
                    // the Quran tab is shown. Every other case clears the flag when it switches
                    // away.
                    if (DashboardFragment.active != fragment2) {

                        fm.beginTransaction().show(fragment2).hide(DashboardFragment.active).commit();
                        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    }
                    DashboardFragment.active = fragment2;

                    // Same language dispatch as the other tabs, using the menu_bottom_2 title
                    // strings.
                    PreferenceLanguage preferenceLanguage1 = new PreferenceLanguage(getActivity());
                    if (preferenceLanguage1.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                        setBahasaAlquran();

                    }
                    if (preferenceLanguage1.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                        setEnglishAlquran();

                    }
                    if (preferenceLanguage1.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                        setArabAlquran();

                    }
                    if (preferenceLanguage1.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                        setIndonesiaAlquran();

                    }
                    if (preferenceLanguage1.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                        setTamilAlquran();

                    }
                    if (preferenceLanguage1.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                        setTurkeyAlquran();

                    }
                    if (preferenceLanguage1.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                        setChinaAlquran();

                    }
                    // Quran toolbar: the filter icon is shown in place of the radio icon.
                    Main2Activity.icon_radio.setVisibility(View.GONE);
                    Main2Activity.icon_filter.setVisibility(View.VISIBLE);
                    Main2Activity.linear_background.setBackgroundColor(0x00000000);
                    Main2Activity.icon_refresh_location.setVisibility(View.GONE);
                    Main2Activity.icon_refresh_location_qiblah.setVisibility(View.GONE);
                    Main2Activity.icon_settings.setVisibility(View.GONE);
                    Main2Activity.icon_menu_back.setVisibility(View.GONE);

                    Main2Activity.icon_menu.setVisibility(View.VISIBLE);

                    return true;
                // Prayer tab, shows fragment3. It also picks the background for the current prayer
                // before swapping fragments.
                case R.id.action_item3:
                    Main2Activity.icon_notification_show.setVisibility(View.GONE);

                    bundle.putString("prayers", "prayers_button");
                    firebaseAnalytics.logEvent("prayers", bundle);

                    //Asma_Husna
                    if(DashboardFragment.active == fragment2) {
                        if (SurahFragment.surahFragmentAdapter != null) {
                            SurahFragment.surahFragmentAdapter.notifyDataSetChanged();

                        }
                    }
                    if(AsmaFragment.status_play_asma){
                        AsmaFragment.status_play = 0;
                        if(AsmaFragment.mediaAsma!=null) {
                            AsmaFragment.mediaAsma.stop();
                        }
                        AsmaFragment.status_play_asma = false;
                        if(AsmaFragment.yourCountDownTimer!=null) {
                            AsmaFragment.yourCountDownTimer.cancel();
                        }
                        AsmaFragment.length_time = 0;
                        AsmaFragment.count_surah_read = 0;
                        AsmaFragment.position_scroll = -1;

                        AsmaFragment.mAdapter.notifyDataSetChanged();

                    }

                    if(ZikirSearchAdapter.playHadis!=null) {
                        if (ZikirSearchAdapter.playHadis.isPlaying()) {
                            ZikirSearchAdapter.playHadis.stop();
                            if(ZikirSearchAdapter.yourCountDownTimer!=null) {
                                ZikirSearchAdapter.yourCountDownTimer.cancel();
                            }
                        }
                    }

                    //FavAdapter
                    if(FavAdapter.status_play_hadis){
                        FavAdapter.playHadis.stop();
                        FavAdapter.status_play_hadis = false;
                        if(FavAdapter.yourCountDownTimer!=null) {
                            FavAdapter.yourCountDownTimer.cancel();
                        }
                        FavAdapter.count_surah_read = 0;

                    }

                    //HadisDetails
                    if (HadithDetailsFragment.status_play_hadis == true) {
                        HadithDetailsFragment.playHadis.stop();
                        HadithDetailsFragment.status_play_hadis = false;
                        if(HadithDetailsFragment.yourCountDownTimer!=null) {
                            HadithDetailsFragment.yourCountDownTimer.cancel();
                        }
                        HadithDetailsFragment.count_surah_read = 0;
                        HadithDetailsFragment.seekBar.setProgress(0);
                    }

                    if(ReciterFragment.compass!=null) {
                        ReciterFragment.compass.stop();
                    }

                    if(ReciterFragment.mLight != null) {
                        ReciterFragment.mSensorManager.unregisterListener(ReciterFragment.mLightSensorListener);
                    }

                    // Title strings for this tab are menu_bottom_3. As with every tab, an unlisted
                    // language code leaves the previous title in place.
                    PreferenceLanguage preferenceLanguage2 = new PreferenceLanguage(getActivity());
                    if (preferenceLanguage2.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                        setBahasaSolat();

                    }
                    if (preferenceLanguage2.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                        setEnglishSolat();

                    }
                    if (preferenceLanguage2.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                        setArabSolat();

                    }
                    if (preferenceLanguage2.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                        setIndonesiaSolat();

                    }
                    if (preferenceLanguage2.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                        setTamilSolat();

                    }
                    if (preferenceLanguage2.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                        setTurkeySolat();

                    }
                    if (preferenceLanguage2.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                        setChinaSolat();

                    }
                    // Pick a random downloaded background for the current prayer, falling back to the built-in one
                    if(PrayerFragment.current_prayer.equals("subuh")) {
                        // Each prayer branch first clears the toolbar background and then takes
                        // one of three outcomes. If rndInt is 0 or the chosen file is missing, it
                        // sets a fixed toolbar color and the built-in drawable. Otherwise it loads
                        // a downloaded image through FileProvider.
                        Main2Activity.linear_background.setBackgroundColor(0x00000000); // Transparent

                        PrayerFragment.res =  new int[]{R.drawable.bg_subuh};
                        // nextInt(n + 1) returns 0..n. For example, with total_subuh = 3 the value
                        // is 0, 1, 2 or 3: 0 picks the built-in image, and 1 to 3 pick
                        // z_subuh_bg_v1.png to z_subuh_bg_v3.png. With total_subuh = 0 the result
                        // is always 0.
                        PrayerFragment.rndInt = new Random().nextInt(SplashScreen.total_subuh + 1);
                        if(PrayerFragment.rndInt == 0) {
                            Main2Activity.linear_background.setBackgroundColor(Color.parseColor("#18186E"));
                            PrayerFragment.imageView_bg2.setImageDrawable(context.getResources().getDrawable(PrayerFragment.res[0]));
                        }else {
                            // The path is the external storage root, then
                            // /Android/data/<package>/Files/, then a prefix plus rndInt plus .png.
                            // The package name is taken from DashboardFragment.activity, so that
                            // must be set before this tab is tapped.
                            File htm_file = new File(Environment.getExternalStorageDirectory() + "/Android/data/"
                                    + DashboardFragment.activity.getPackageName() + "/Files" + File.separator + "z_subuh_bg_v" + PrayerFragment.rndInt + ".png");
                            if(htm_file.exists()) {
                                // FileProvider.getUriForFile throws IllegalArgumentException
                                // unless the file lies under a path configured for the
                                // "com.pelsavik.app.fileprovider" authority, so the provider paths
                                // must cover this Files directory.
                                Uri uri = FileProvider.getUriForFile(
                                        context,
                                        "com.pelsavik.app.fileprovider",
                                        htm_file);
                                PrayerFragment.imageView_bg2.setImageURI(uri);
                            }else{
                                Main2Activity.linear_background.setBackgroundColor(Color.parseColor("#18186E"));
                                PrayerFragment.imageView_bg2.setImageDrawable(context.getResources().getDrawable(PrayerFragment.res[0]));
                            }
                        }
                    }
                    // Syuruk reuses the subuh count, file prefix, drawable and fallback color, so
                    // it draws from the same image set.
                    if(PrayerFragment.current_prayer.equals("syuruk")) {
                        Main2Activity.linear_background.setBackgroundColor(0x00000000); // Transparent

                        PrayerFragment.res =  new int[]{R.drawable.bg_subuh};
                        PrayerFragment.rndInt = new Random().nextInt(SplashScreen.total_subuh + 1);
                        if(PrayerFragment.rndInt == 0) {
                            Main2Activity.linear_background.setBackgroundColor(Color.parseColor("#18186E"));
                            PrayerFragment.imageView_bg2.setImageDrawable(context.getResources().getDrawable(PrayerFragment.res[0]));
                        }else {
                            File htm_file = new File(Environment.getExternalStorageDirectory() + "/Android/data/"
                                    + DashboardFragment.activity.getPackageName() + "/Files" + File.separator + "z_subuh_bg_v" + PrayerFragment.rndInt + ".png");
                            if(htm_file.exists()) {
                                Uri uri = FileProvider.getUriForFile(
                                        context,
                                        "com.pelsavik.app.fileprovider",
                                        htm_file);
                                PrayerFragment.imageView_bg2.setImageURI(uri);
                            }else{
                                Main2Activity.linear_background.setBackgroundColor(Color.parseColor("#18186E"));
                                PrayerFragment.imageView_bg2.setImageDrawable(context.getResources().getDrawable(PrayerFragment.res[0]));
                            }
                        }
                    }
                    // Dhuha also reuses the subuh image set and fallback color.
                    if(PrayerFragment.current_prayer.equals("dhuha")) {
                        Main2Activity.linear_background.setBackgroundColor(0x00000000); // Transparent

                        PrayerFragment.res =  new int[]{R.drawable.bg_subuh};
                        PrayerFragment.rndInt = new Random().nextInt(SplashScreen.total_subuh + 1);
                        if(PrayerFragment.rndInt == 0) {
                            Main2Activity.linear_background.setBackgroundColor(Color.parseColor("#18186E"));
                            PrayerFragment.imageView_bg2.setImageDrawable(context.getResources().getDrawable(PrayerFragment.res[0]));
                        }else {
                            File htm_file = new File(Environment.getExternalStorageDirectory() + "/Android/data/"
                                    + DashboardFragment.activity.getPackageName() + "/Files" + File.separator + "z_subuh_bg_v" + PrayerFragment.rndInt + ".png");
                            if(htm_file.exists()) {
                                Uri uri = FileProvider.getUriForFile(
                                        context,
                                        "com.pelsavik.app.fileprovider",
                                        htm_file);
                                PrayerFragment.imageView_bg2.setImageURI(uri);
                            }else{
                                Main2Activity.linear_background.setBackgroundColor(Color.parseColor("#18186E"));
                                PrayerFragment.imageView_bg2.setImageDrawable(context.getResources().getDrawable(PrayerFragment.res[0]));
                            }
                        }
                    }
                    // Zohor has its own count, file prefix and fallback color. The same rndInt
                    // range rule applies with total_zohor.
                    if(PrayerFragment.current_prayer.equals("zohor")) {
                        Main2Activity.linear_background.setBackgroundColor(0x00000000); // Transparent

                        PrayerFragment.res =  new int[]{R.drawable.bg_zohor};
                        PrayerFragment.rndInt = new Random().nextInt(SplashScreen.total_zohor + 1);

                        if(PrayerFragment.rndInt == 0) {
                            Main2Activity.linear_background.setBackgroundColor(Color.parseColor("#A15700"));
                            PrayerFragment.imageView_bg2.setImageDrawable(context.getResources().getDrawable(PrayerFragment.res[0]));
                        }else {
                            File htm_file = new File(Environment.getExternalStorageDirectory() + "/Android/data/"
                                    + DashboardFragment.activity.getPackageName() + "/Files" + File.separator + "z_zohor_bg_v" + PrayerFragment.rndInt + ".png");
                            if(htm_file.exists()) {
                                Uri uri = FileProvider.getUriForFile(
                                        context,
                                        "com.pelsavik.app.fileprovider",
                                        htm_file);
                                PrayerFragment.imageView_bg2.setImageURI(uri);
                            }else{
                                Main2Activity.linear_background.setBackgroundColor(Color.parseColor("#A15700"));
                                PrayerFragment.imageView_bg2.setImageDrawable(context.getResources().getDrawable(PrayerFragment.res[0]));
                            }
                        }
                    }
                    // Asar draws from total_asar and the z_asar_bg_v prefix.
                    if(PrayerFragment.current_prayer.equals("asar")) {
                        Main2Activity.linear_background.setBackgroundColor(0x00000000); // Transparent


                        PrayerFragment.res =  new int[]{R.drawable.bg_asar};
                        PrayerFragment.rndInt = new Random().nextInt(SplashScreen.total_asar + 1);
                        if(PrayerFragment.rndInt == 0) {
                            Main2Activity.linear_background.setBackgroundColor(Color.parseColor("#00825E"));
                            PrayerFragment.imageView_bg2.setImageDrawable(context.getResources().getDrawable(PrayerFragment.res[0]));
                        }else {
                            File htm_file = new File(Environment.getExternalStorageDirectory() + "/Android/data/"
                                    + DashboardFragment.activity.getPackageName() + "/Files" + File.separator + "z_asar_bg_v" + PrayerFragment.rndInt + ".png");
                            if(htm_file.exists()) {
                                Uri uri = FileProvider.getUriForFile(
                                        context,
                                        "com.pelsavik.app.fileprovider",
                                        htm_file);
                                PrayerFragment.imageView_bg2.setImageURI(uri);
                            }else{
                                Main2Activity.linear_background.setBackgroundColor(Color.parseColor("#00825E"));
                                PrayerFragment.imageView_bg2.setImageDrawable(context.getResources().getDrawable(PrayerFragment.res[0]));
                            }
                        }

                    }
                    // Maghrib draws from total_maghrib and the z_maghrib_bg_v prefix.
                    if(PrayerFragment.current_prayer.equals("maghrib")) {
                        Main2Activity.linear_background.setBackgroundColor(0x00000000); // Transparent

                        PrayerFragment.res =  new int[]{R.drawable.bg_maghrib};
                        PrayerFragment.rndInt = new Random().nextInt(SplashScreen.total_maghrib + 1);
                        if(PrayerFragment.rndInt == 0) {
                            Main2Activity.linear_background.setBackgroundColor(Color.parseColor("#452963"));
                            PrayerFragment.imageView_bg2.setImageDrawable(context.getResources().getDrawable(PrayerFragment.res[0]));
                        }else {
                            File htm_file = new File(Environment.getExternalStorageDirectory() + "/Android/data/"
                                    + DashboardFragment.activity.getPackageName() + "/Files" + File.separator + "z_maghrib_bg_v" + PrayerFragment.rndInt + ".png");
                            if(htm_file.exists()) {
                                Uri uri = FileProvider.getUriForFile(
                                        context,
                                        "com.pelsavik.app.fileprovider",
                                        htm_file);
                                PrayerFragment.imageView_bg2.setImageURI(uri);
                            }else{
                                Main2Activity.linear_background.setBackgroundColor(Color.parseColor("#452963"));
                                PrayerFragment.imageView_bg2.setImageDrawable(context.getResources().getDrawable(PrayerFragment.res[0]));
                            }
                        }

                    }
                    // The isha value maps to the isyak count, drawable and file prefix. A
                    // current_prayer matching none of the branches leaves the previous background
                    // untouched.
                    if(PrayerFragment.current_prayer.equals("isha")) {
                        Main2Activity.linear_background.setBackgroundColor(0x00000000); // Transparent

                        PrayerFragment.res =  new int[]{R.drawable.bg_isyak};
                        PrayerFragment.rndInt = new Random().nextInt(SplashScreen.total_isyak + 1);
                        if(PrayerFragment.rndInt == 0) {
                            Main2Activity.linear_background.setBackgroundColor(Color.parseColor("#212121"));
                            PrayerFragment.imageView_bg2.setImageDrawable(context.getResources().getDrawable(PrayerFragment.res[0]));
                        }else {
                            File htm_file = new File(Environment.getExternalStorageDirectory() + "/Android/data/"
                                    + DashboardFragment.activity.getPackageName() + "/Files" + File.separator + "z_isyak_bg_v" + PrayerFragment.rndInt + ".png");
                            if(htm_file.exists()) {
                                Uri uri = FileProvider.getUriForFile(
                                        context,
                                        "com.pelsavik.app.fileprovider",
                                        htm_file);
                                PrayerFragment.imageView_bg2.setImageURI(uri);
                            }else{
                                Main2Activity.linear_background.setBackgroundColor(Color.parseColor("#212121"));
                                PrayerFragment.imageView_bg2.setImageDrawable(context.getResources().getDrawable(PrayerFragment.res[0]));
                            }
                        }

                    }

                    // Prayer toolbar: location refresh and settings icons shown, radio and filter
                    // hidden.
                    Main2Activity.icon_radio.setVisibility(View.GONE);
                    Main2Activity.icon_filter.setVisibility(View.GONE);
                    Main2Activity.icon_refresh_location.setVisibility(View.VISIBLE);
                    Main2Activity.icon_refresh_location_qiblah.setVisibility(View.GONE);
                    Main2Activity.icon_settings.setVisibility(View.VISIBLE);
                    Main2Activity.icon_menu_back.setVisibility(View.GONE);

                    Main2Activity.icon_menu.setVisibility(View.VISIBLE);

                    // The background is chosen before this swap, so a new image is picked even
                    // when the prayer tab was already active and is tapped again.
                    if (DashboardFragment.active != fragment3) {
                        fm.beginTransaction().show(fragment3).hide(DashboardFragment.active).commit();

                        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    }
                    DashboardFragment.active = fragment3;


                    return true;
                // Qiblah tab, shows fragment4. It is the only case that starts the compass and
                // registers the sensor listener.
                case R.id.action_item4:
                    Main2Activity.icon_notification_show.setVisibility(View.GONE);

                    bundle.putString("qiblah", "qiblah_button");
                    firebaseAnalytics.logEvent("qiblah", bundle);

                    //Asma_Husna
                    if(DashboardFragment.active == fragment2) {
                        if (SurahFragment.surahFragmentAdapter != null) {
                            SurahFragment.surahFragmentAdapter.notifyDataSetChanged();

                        }
                    }
                    if(AsmaFragment.status_play_asma){
                        AsmaFragment.status_play = 0;
                        if(AsmaFragment.mediaAsma!=null) {
                            AsmaFragment.mediaAsma.stop();
                        }
                        AsmaFragment.status_play_asma = false;
                        if(AsmaFragment.yourCountDownTimer!=null) {
                            AsmaFragment.yourCountDownTimer.cancel();
                        }
                        AsmaFragment.length_time = 0;
                        AsmaFragment.count_surah_read = 0;
                        AsmaFragment.position_scroll = -1;

                        AsmaFragment.mAdapter.notifyDataSetChanged();

                    }

                    //FavAdapter
                    if(FavAdapter.status_play_hadis){
                        FavAdapter.playHadis.stop();
                        FavAdapter.status_play_hadis = false;
                        if(FavAdapter.yourCountDownTimer!=null) {
                            FavAdapter.yourCountDownTimer.cancel();
                        }
                        FavAdapter.count_surah_read = 0;

                    }

                    //HadisDetails
                    if (HadithDetailsFragment.status_play_hadis == true) {
                        HadithDetailsFragment.playHadis.stop();
                        HadithDetailsFragment.status_play_hadis = false;
                        if(HadithDetailsFragment.yourCountDownTimer!=null) {
                            HadithDetailsFragment.yourCountDownTimer.cancel();
                        }
                        HadithDetailsFragment.count_surah_read = 0;
                        HadithDetailsFragment.seekBar.setProgress(0);
                    }

                    if(ZikirSearchAdapter.playHadis!=null) {
                        if (ZikirSearchAdapter.playHadis.isPlaying()) {
                            ZikirSearchAdapter.playHadis.stop();
                            if(ZikirSearchAdapter.yourCountDownTimer!=null) {
                                ZikirSearchAdapter.yourCountDownTimer.cancel();
                            }
                        }
                    }

                    // The compass is started even when the device lacks a compass feature. The
                    // check below only controls the status text and sensor registration.
                    if(ReciterFragment.compass!=null) {
                        ReciterFragment.compass.start();
                    }

                    // Without FEATURE_SENSOR_COMPASS the status text is shown and no listener is
                    // registered, so mLight keeps whatever value it had before.
                    if (!getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_SENSOR_COMPASS)) {
                        ReciterFragment.textView_compass_status.setVisibility(View.VISIBLE);
                    }else {
                        ReciterFragment.textView_compass_status.setVisibility(View.GONE);
                        // The sensor service comes from SettingFragment.settingCtx, so that static
                        // context must be set before this tab is tapped. mSensorManager and mLight
                        // are replaced on every qiblah tap.
                        ReciterFragment.mSensorManager = (SensorManager) SettingFragment.settingCtx.getSystemService(Context.SENSOR_SERVICE);
                        ReciterFragment.mLight = ReciterFragment.mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
                        if(ReciterFragment.mLight != null) {
                            // The listener is registered on every qiblah tap. The playlist,
                            // Quran, prayer and fifth-item cases, and start-up, unregister it
                            // when mLight is set.
                            ReciterFragment.mSensorManager.registerListener(ReciterFragment.mLightSensorListener, ReciterFragment.mLight, SensorManager.SENSOR_DELAY_NORMAL);
                        }
                    }

                    // Same guarded swap as the other tabs. The keep-screen-on flag is cleared here
                    // too.
                    if (DashboardFragment.active != fragment4) {
                        fm.beginTransaction().show(fragment4).hide(DashboardFragment.active).commit();

                        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    }
                    DashboardFragment.active = fragment4;

                    // Title strings for this tab are menu_bottom_4.
                    PreferenceLanguage preferenceLanguage3 = new PreferenceLanguage(getActivity());
                    if (preferenceLanguage3.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                        setBahasaQiblat();

                    }
                    if (preferenceLanguage3.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                        setEnglishQiblat();

                    }
                    if (preferenceLanguage3.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                        setArabQiblat();

                    }
                    if (preferenceLanguage3.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                        setIndonesiaQiblat();

                    }
                    if (preferenceLanguage3.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                        setTamilQiblat();

                    }
                    if (preferenceLanguage3.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                        setTurkeyQiblat();

                    }
                    if (preferenceLanguage3.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                        setChinaQiblat();

                    }

                    Main2Activity.icon_radio.setVisibility(View.GONE);
                    // This is the only tab that sets a fixed, non-transparent toolbar background.
                    // The location refresh icon for qiblah is shown, and the one for prayer is
                    // hidden.
                    Main2Activity.linear_background.setBackgroundColor(Color.parseColor("#623995"));
                    Main2Activity.icon_filter.setVisibility(View.GONE);
                    Main2Activity.icon_refresh_location.setVisibility(View.GONE);
                    Main2Activity.icon_refresh_location_qiblah.setVisibility(View.VISIBLE);
                    Main2Activity.icon_settings.setVisibility(View.GONE);
                    Main2Activity.icon_menu_back.setVisibility(View.GONE);

                    Main2Activity.icon_menu.setVisibility(View.VISIBLE);

                    return true;
                // Fifth navigation item. It logs a "settings" event and shows fragment6, not
                // fragment5, then refreshes that fragment's labels.
                case R.id.action_item5:
                    Main2Activity.icon_notification_show.setVisibility(View.GONE);

                    bundle.putString("settings", "settings_button");
                    firebaseAnalytics.logEvent("settings", bundle);
                    //Asma_Husna
                    if(DashboardFragment.active == fragment2) {
                        if (SurahFragment.surahFragmentAdapter != null) {
                            SurahFragment.surahFragmentAdapter.notifyDataSetChanged();
                        }

                    }
                    if(AsmaFragment.status_play_asma){
                        AsmaFragment.status_play = 0;
                        if(AsmaFragment.mediaAsma!=null) {
                            AsmaFragment.mediaAsma.stop();
                        }
                        AsmaFragment.status_play_asma = false;
                        if(AsmaFragment.yourCountDownTimer!=null) {
                            AsmaFragment.yourCountDownTimer.cancel();
                        }
                        AsmaFragment.length_time = 0;
                        AsmaFragment.count_surah_read = 0;
                        AsmaFragment.position_scroll = -1;

                        AsmaFragment.mAdapter.notifyDataSetChanged();
                    }

                    //FavAdapter
                    if(FavAdapter.status_play_hadis){
                        FavAdapter.playHadis.stop();
                        FavAdapter.status_play_hadis = false;
                        if(FavAdapter.yourCountDownTimer!=null) {
                            FavAdapter.yourCountDownTimer.cancel();
                        }
                        FavAdapter.count_surah_read = 0;

                    }

                    //HadisDetails
                    if (HadithDetailsFragment.status_play_hadis == true) {
                        HadithDetailsFragment.playHadis.stop();
                        HadithDetailsFragment.status_play_hadis = false;
                        if(HadithDetailsFragment.yourCountDownTimer!=null) {
                            HadithDetailsFragment.yourCountDownTimer.cancel();
                        }
                        HadithDetailsFragment.count_surah_read = 0;
                        HadithDetailsFragment.seekBar.setProgress(0);
                    }

                    if(ZikirSearchAdapter.playHadis!=null) {
                        if (ZikirSearchAdapter.playHadis.isPlaying()) {
                            ZikirSearchAdapter.playHadis.stop();
                            if(ZikirSearchAdapter.yourCountDownTimer!=null) {
                                ZikirSearchAdapter.yourCountDownTimer.cancel();
                            }
                        }
                    }
                    if(ReciterFragment.compass!=null) {
                        ReciterFragment.compass.stop();
                    }
                    if(ReciterFragment.mLight != null) {
                        ReciterFragment.mSensorManager.unregisterListener(ReciterFragment.mLightSensorListener);
                    }
                    // The guarded swap again. The screen may turn off once more after leaving the
                    // Quran tab.
                    if (DashboardFragment.active != fragment6) {
                        fm.beginTransaction().show(fragment6).hide(DashboardFragment.active).commit();

                        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    }
                    DashboardFragment.active = fragment6;

                    // Title strings for this item are menu_bottom_6, matching the label the menu
                    // setters give action_item5.
                    PreferenceLanguage preferenceLanguage4 = new PreferenceLanguage(getActivity());
                    if (preferenceLanguage4.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                        setBahasaQiblatSettings();

                    }
                    if (preferenceLanguage4.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                        setEnglishSettings();

                    }
                    if (preferenceLanguage4.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                        setArabSettings();

                    }
                    if (preferenceLanguage4.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                        setIndonesiaSettings();

                    }
                    if (preferenceLanguage4.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                        setTamilSettings();

                    }
                    if (preferenceLanguage4.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                        setTurkeyQiblatSettings();

                    }
                    if (preferenceLanguage4.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                        setChinaSettings();

                    }
                    Main2Activity.icon_radio.setVisibility(View.GONE);
                    Main2Activity.linear_background.setBackgroundColor(0x00000000); // Transparent
                    Main2Activity.icon_filter.setVisibility(View.GONE);
                    Main2Activity.icon_refresh_location.setVisibility(View.GONE);
                    Main2Activity.icon_refresh_location_qiblah.setVisibility(View.GONE);
                    Main2Activity.icon_settings.setVisibility(View.VISIBLE);
                    Main2Activity.icon_menu_back.setVisibility(View.GONE);

                    Main2Activity.icon_menu.setVisibility(View.VISIBLE);

                    // Called on every visit, so MoreFragment's labels follow the translation
                    // preference even if it changed while another tab was shown. Its static text
                    // views must already exist, or the setText calls throw.
                    HomeFragment.setLanguageMoreFragment();

                    return true;
            }
            // Reached only for an id outside the five cases. Returning false leaves the bar's
            // selection unchanged.
            return false;
        }
    };

    /**
     * Each title setter writes one string resource into the shared toolbar title. The groups are
     * keyed by tab (menu_bottom_1 to menu_bottom_4, and menu_bottom_6 for the fifth item) and by
     * language suffix.
     */
    private void setChinaPlaylist() {
        Main2Activity.textView_main.setText(R.string.menu_bottom_1_zh);
    }

    private void setTamilPlaylist() {
        Main2Activity.textView_main.setText(R.string.menu_bottom_1_ta);
    }

    private void setIndonesiaPlaylist() {
        Main2Activity.textView_main.setText(R.string.menu_bottom_1_id);
    }

    private void setArabPlaylist() {
        Main2Activity.textView_main.setText(R.string.menu_bottom_1_ar);
    }

    private void setBahasaPlaylist() {
        Main2Activity.textView_main.setText(R.string.menu_bottom_1_ms);
    }

    private void setEnglishPlaylist() {
        Main2Activity.textView_main.setText(R.string.menu_bottom_1_en);
    }

    private void setTurkeyPlaylist() {
        Main2Activity.textView_main.setText(R.string.menu_bottom_1_tk);
    }


    /**
     * Quran-tab titles, called from the action_item2 case.
     */
    private void setBahasaAlquran() {
        Main2Activity.textView_main.setText(R.string.menu_bottom_2_ms);
    }

    private void setEnglishAlquran() {
        Main2Activity.textView_main.setText(R.string.menu_bottom_2_en);
    }

    private void setTurkeyAlquran() {
        Main2Activity.textView_main.setText(R.string.menu_bottom_2_tk);
    }

    private void setIndonesiaAlquran() {
        Main2Activity.textView_main.setText(R.string.menu_bottom_2_id);
    }

    private void setTamilAlquran() {
        Main2Activity.textView_main.setText(R.string.menu_bottom_2_ta);
    }

    private void setArabAlquran() {
        Main2Activity.textView_main.setText(R.string.menu_bottom_2_ar);
    }

    private void setChinaAlquran() {
        Main2Activity.textView_main.setText(R.string.menu_bottom_2_zh);
    }


    /**
     * Prayer-tab titles. The start-up selection also calls one of these, so they set the first
     * title the user sees.
     */
    private void setBahasaSolat() {
        Main2Activity.textView_main.setText(R.string.menu_bottom_3_ms);
    }

    private void setEnglishSolat() {
        Main2Activity.textView_main.setText(R.string.menu_bottom_3_en);
    }

    private void setTurkeySolat() {
        Main2Activity.textView_main.setText(R.string.menu_bottom_3_tk);
    }

    private void setArabSolat() {
        Main2Activity.textView_main.setText(R.string.menu_bottom_3_ar);
    }

    private void setTamilSolat() {
        Main2Activity.textView_main.setText(R.string.menu_bottom_3_ta);
    }

    private void setIndonesiaSolat() {
        Main2Activity.textView_main.setText(R.string.menu_bottom_3_id);
    }

    private void setChinaSolat() {
        Main2Activity.textView_main.setText(R.string.menu_bottom_3_zh);
    }


    /**
     * Qiblah-tab titles, called from the action_item4 case.
     */
    private void setBahasaQiblat() {
        Main2Activity.textView_main.setText(R.string.menu_bottom_4_ms);
    }

    private void setEnglishQiblat() {
        Main2Activity.textView_main.setText(R.string.menu_bottom_4_en);
    }

    private void setTurkeyQiblat() {
        Main2Activity.textView_main.setText(R.string.menu_bottom_4_tk);
    }

    private void setArabQiblat() {
        Main2Activity.textView_main.setText(R.string.menu_bottom_4_ar);
    }

    private void setTamilQiblat() {
        Main2Activity.textView_main.setText(R.string.menu_bottom_4_ta);
    }

    private void setIndonesiaQiblat() {
        Main2Activity.textView_main.setText(R.string.menu_bottom_4_id);
    }

    private void setChinaQiblat() {
        Main2Activity.textView_main.setText(R.string.menu_bottom_4_zh);
    }


    /**
     * Titles for the fifth item, using the menu_bottom_6 strings, called from the action_item5
     * case.
     */
    private void setBahasaQiblatSettings() {
        Main2Activity.textView_main.setText(R.string.menu_bottom_6_ms);
    }

    private void setEnglishSettings() {
        Main2Activity.textView_main.setText(R.string.menu_bottom_6_en);
    }

    private void setArabSettings() {
        Main2Activity.textView_main.setText(R.string.menu_bottom_6_ar);
    }

    private void setIndonesiaSettings() {
        Main2Activity.textView_main.setText(R.string.menu_bottom_6_id);
    }

    private void setTamilSettings() {
        Main2Activity.textView_main.setText(R.string.menu_bottom_6_ta);
    }

    private void setChinaSettings() {
        Main2Activity.textView_main.setText(R.string.menu_bottom_6_zh);
    }

    private void setTurkeyQiblatSettings() {
        Main2Activity.textView_main.setText(R.string.menu_bottom_6_tk);
    }

    /**
     * Relabels all five navigation items in one language. The fifth item takes the menu_bottom_6
     * string. The null guard covers instances created from saved state, where bottomNavigationView
     * is never assigned.
     */
    private void setTurkey() {
        if(bottomNavigationView==null) return;
        Menu menu = bottomNavigationView.getMenu();
        menu.findItem(R.id.action_item1).setTitle(R.string.menu_bottom_1_tk);
        menu.findItem(R.id.action_item2).setTitle(R.string.menu_bottom_2_tk);
        menu.findItem(R.id.action_item3).setTitle(R.string.menu_bottom_3_tk);
        menu.findItem(R.id.action_item4).setTitle(R.string.menu_bottom_4_tk);
        menu.findItem(R.id.action_item5).setTitle(R.string.menu_bottom_6_tk);
    }


    /**
     * Same relabelling as setTurkey, with the _ms strings.
     */
    private void setBahasa() {
        if(bottomNavigationView==null) return;
        Menu menu = bottomNavigationView.getMenu();
        menu.findItem(R.id.action_item1).setTitle(R.string.menu_bottom_1_ms);
        menu.findItem(R.id.action_item2).setTitle(R.string.menu_bottom_2_ms);
        menu.findItem(R.id.action_item3).setTitle(R.string.menu_bottom_3_ms);
        menu.findItem(R.id.action_item4).setTitle(R.string.menu_bottom_4_ms);
        menu.findItem(R.id.action_item5).setTitle(R.string.menu_bottom_6_ms);
    }

    /**
     * English labels. On a first run, onCreateView stores "en", so this is the set used when no
     * language was chosen.
     */
    private void setEnglish() {
        if(bottomNavigationView==null) return;
        Menu menu = bottomNavigationView.getMenu();
        menu.findItem(R.id.action_item1).setTitle(R.string.menu_bottom_1_en);
        menu.findItem(R.id.action_item2).setTitle(R.string.menu_bottom_2_en);
        menu.findItem(R.id.action_item3).setTitle(R.string.menu_bottom_3_en);
        menu.findItem(R.id.action_item4).setTitle(R.string.menu_bottom_4_en);
        menu.findItem(R.id.action_item5).setTitle(R.string.menu_bottom_6_en);
    }

    /**
     * Arabic labels, with the same null guard and item-to-string mapping.
     */
    private void setArab() {
        if(bottomNavigationView==null) return;
        Menu menu = bottomNavigationView.getMenu();
        menu.findItem(R.id.action_item1).setTitle(R.string.menu_bottom_1_ar);
        menu.findItem(R.id.action_item2).setTitle(R.string.menu_bottom_2_ar);
        menu.findItem(R.id.action_item3).setTitle(R.string.menu_bottom_3_ar);
        menu.findItem(R.id.action_item4).setTitle(R.string.menu_bottom_4_ar);
        menu.findItem(R.id.action_item5).setTitle(R.string.menu_bottom_6_ar);
    }

    /**
     * Indonesian labels.
     */
    private void setIndonesia() {
        if(bottomNavigationView==null) return;
        Menu menu = bottomNavigationView.getMenu();
        menu.findItem(R.id.action_item1).setTitle(R.string.menu_bottom_1_id);
        menu.findItem(R.id.action_item2).setTitle(R.string.menu_bottom_2_id);
        menu.findItem(R.id.action_item3).setTitle(R.string.menu_bottom_3_id);
        menu.findItem(R.id.action_item4).setTitle(R.string.menu_bottom_4_id);
        menu.findItem(R.id.action_item5).setTitle(R.string.menu_bottom_6_id);
    }

    /**
     * Tamil labels.
     */
    private void setTamil() {
        if(bottomNavigationView==null) return;
        Menu menu = bottomNavigationView.getMenu();
        menu.findItem(R.id.action_item1).setTitle(R.string.menu_bottom_1_ta);
        menu.findItem(R.id.action_item2).setTitle(R.string.menu_bottom_2_ta);
        menu.findItem(R.id.action_item3).setTitle(R.string.menu_bottom_3_ta);
        menu.findItem(R.id.action_item4).setTitle(R.string.menu_bottom_4_ta);
        menu.findItem(R.id.action_item5).setTitle(R.string.menu_bottom_6_ta);
    }

    /**
     * Chinese labels.
     */
    private void setChina() {
        if(bottomNavigationView==null) return;
        Menu menu = bottomNavigationView.getMenu();
        menu.findItem(R.id.action_item1).setTitle(R.string.menu_bottom_1_zh);
        menu.findItem(R.id.action_item2).setTitle(R.string.menu_bottom_2_zh);
        menu.findItem(R.id.action_item3).setTitle(R.string.menu_bottom_3_zh);
        menu.findItem(R.id.action_item4).setTitle(R.string.menu_bottom_4_zh);
        menu.findItem(R.id.action_item5).setTitle(R.string.menu_bottom_6_zh);
    }

    /**
     * Relabels the navigation bar on each resume, so a language chosen on another screen appears
     * on return. Only the bar titles change here; the toolbar title updates on the next tab tap.
     */
    @Override
    public void onResume() {
        super.onResume();

        // Read on each resume rather than cached, so it reflects the current stored value.
        final PreferenceLanguage preferenceLanguage = new PreferenceLanguage(getActivity());
        if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
            setBahasa();

        }
        if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
            setEnglish();

        }
        if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
            setArab();

        }
        if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
            setIndonesia();

        }
        if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
            setTamil();

        }
        if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
            setTurkey();

        }
        if (preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
            setChina();

        }


    }
    //SET TEXT
    public static void setLanguageMoreFragment() {

        // Static method that relies on the static context set by onCreateView, and on
        // MoreFragment's static text views. It reads the translation preference under "code",
        // which is stored separately from the "KEY_LANGUAGE" value that drives the titles.
        final PreferenceManagerTranslation preferenceManagerTranslation = new PreferenceManagerTranslation(context);
        // A missing code is initialised to English, so the checks below find a value on a first
        // run.
        if(preferenceManagerTranslation.getUserDetails().get("code")==null) {
            preferenceManagerTranslation.createLoginSession("0", "English Language", "en");
        }
        // Each block sets all ten MoreFragment labels for one code. The codes are distinct, so at
        // most one block runs. An unlisted code leaves the labels as they were.
        if (preferenceManagerTranslation.getUserDetails().get("code").equals("ms")) {
            MoreFragment.textView_hadis_1.setText("Hadis 40");
            MoreFragment.textView_hadis_2.setText("Rujukan Hadis Sahih");
            MoreFragment.textView_dua_1.setText("Doa Harian");
            MoreFragment.textView_dua_2.setText("Doa-doa dalam kehidupan harian");
            MoreFragment.textView_zikir_1.setText("Zikir Pagi dan Petang");
            MoreFragment.textView_zikir_2.setText("Bacaan Zikir Harian");
            MoreFragment.textView_fav_1.setText("Kegemaran");
            MoreFragment.textView_fav_2.setText("Hadis kegemaran, Zikir dan Doa");
            MoreFragment.textView_asma_1.setText("99 Nama");
            MoreFragment.textView_asmaa_2.setText("Asma Al-Husna 99 Nama");

        }
        // The English block, which is the one used after the default above is created.
        if (preferenceManagerTranslation.getUserDetails().get("code").equals("en")) {
            MoreFragment.textView_hadis_1.setText("Hadith 40");
            MoreFragment.textView_hadis_2.setText("References of the Sahih Hadith");
            MoreFragment.textView_dua_1.setText("Daily Du'a");
            MoreFragment.textView_dua_2.setText("Islamic prayers and supplications");
            MoreFragment.textView_zikir_1.setText("Zikir Morning & Evening");
            MoreFragment.textView_zikir_2.setText("Daily Zikir recitations");
            MoreFragment.textView_fav_1.setText("Favorites");
            MoreFragment.textView_fav_2.setText("Your favorite hadith, Zikir and Du'a");
            MoreFragment.textView_asma_1.setText("99 Names");
            MoreFragment.textView_asmaa_2.setText("Asma Al-Husna 99 Names");

        }
        // Arabic label text, set directly as string literals rather than from resources.
        if (preferenceManagerTranslation.getUserDetails().get("code").equals("ar")) {
            MoreFragment.textView_hadis_1.setText("لحديث 40");
            MoreFragment.textView_hadis_2.setText("مراجع الحديث");
            MoreFragment.textView_dua_1.setText("دعاء يومي");
            MoreFragment.textView_dua_2.setText("أدعية و أدعية إسلامية");
            MoreFragment.textView_zikir_1.setText("اذكار الصباح والمساء");
            MoreFragment.textView_zikir_2.setText("تلاوات الذكر اليومية");
            MoreFragment.textView_fav_1.setText("المفضلة");
            MoreFragment.textView_fav_2.setText("لحديث المفضل لديك ، والذكر والدعاء");
            MoreFragment.textView_asma_1.setText("99 اسما");
            MoreFragment.textView_asmaa_2.setText("أسماء الحسنى 99 اسما");

        }
        // The Indonesian texts largely match the Malay block, apart from a few words.
        if (preferenceManagerTranslation.getUserDetails().get("code").equals("id")) {
            MoreFragment.textView_hadis_1.setText("Hadis 40");
            MoreFragment.textView_hadis_2.setText("Referensi Hadis Sahih");
            MoreFragment.textView_dua_1.setText("Doa Harian");
            MoreFragment.textView_dua_2.setText("Doa-doa dalam kehidupan harian");
            MoreFragment.textView_zikir_1.setText("Zikir Pagi dan Petang");
            MoreFragment.textView_zikir_2.setText("Bacaan Zikir Harian");
            MoreFragment.textView_fav_1.setText("Favorit");
            MoreFragment.textView_fav_2.setText("Hadis favorit Anda, Dzikir dan Do'a");
            MoreFragment.textView_asma_1.setText("99 Nama");
            MoreFragment.textView_asmaa_2.setText("Asma Al-Husna 99 Nama");

        }
        // The Tamil label set.
        if (preferenceManagerTranslation.getUserDetails().get("code").equals("ta")) {
            MoreFragment.textView_hadis_1.setText("ஹதீஸ் 40");
            MoreFragment.textView_hadis_2.setText("சாஹிஹ் ஹதீஸின் குறிப்புகள்");
            MoreFragment.textView_dua_1.setText("தினசரி துஆ");
            MoreFragment.textView_dua_2.setText("இஸ்லாமிய பிரார்த்தனை மற்றும் துஆ");
            MoreFragment.textView_zikir_1.setText("திக்ர் காலை மற்றும் மாலை");
            MoreFragment.textView_zikir_2.setText("தினசரி திக்ர் பாராயணம்");
            MoreFragment.textView_fav_1.setText("பிடித்தவை");
            MoreFragment.textView_fav_2.setText("உங்களுக்கு பிடித்த ஹதீஸ், திக்ர் மற்றும் துஆ");
            MoreFragment.textView_asma_1.setText("99 பெயர்கள்");
            MoreFragment.textView_asmaa_2.setText("அஸ்மா அல்-ஹுஸ்னா 99 பெயர்கள்");

        }
        // The "tk" code, paired in this file with the Turkish-named setters.
        if (preferenceManagerTranslation.getUserDetails().get("code").equals("tk")) {
            MoreFragment.textView_hadis_1.setText("Hadis 40");
            MoreFragment.textView_hadis_2.setText("Sahih Hadisinin Referansları");
            MoreFragment.textView_dua_1.setText("Günlük du'a");
            MoreFragment.textView_dua_2.setText("İslami dualar ve dualar");
            MoreFragment.textView_zikir_1.setText("Zikir Sabah ve Akşam");
            MoreFragment.textView_zikir_2.setText("Günlük Zikir ezberleri");
            MoreFragment.textView_fav_1.setText("Favoriler");
            MoreFragment.textView_fav_2.setText("En sevdiğin hadis, Zikir ve Dua");
            MoreFragment.textView_asma_1.setText("99 İsim");
            MoreFragment.textView_asmaa_2.setText("Asma Al-Husna 99 İsimler");

        }
        // The last block. After it the method returns without a further default, so the labels
        // keep any earlier text when nothing matched.
        if (preferenceManagerTranslation.getUserDetails().get("code").equals("zh")) {
            MoreFragment.textView_hadis_1.setText("圣训40");
            MoreFragment.textView_hadis_2.setText("Sahih圣训的参考");
            MoreFragment.textView_dua_1.setText("每日杜阿");
            MoreFragment.textView_dua_2.setText("伊斯兰祈祷和恳求");
            MoreFragment.textView_zikir_1.setText("迪克尔早上和晚上");
            MoreFragment.textView_zikir_2.setText("每日Dhikr复习");
            MoreFragment.textView_fav_1.setText("收藏夹");
            MoreFragment.textView_fav_2.setText("您最喜欢的圣训，Dhikr和Du'a");
            MoreFragment.textView_asma_1.setText("99个名字");
            MoreFragment.textView_asmaa_2.setText("Asma Al-Husna 99个名字");

        }

    }

}
