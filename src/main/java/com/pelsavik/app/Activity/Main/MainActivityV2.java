/*
 * Runs the app's main screen. It switches between the home, prayer, Quran and More tab fragments,
 * and it opens four slide-up panels (membership plans, membership update, profile, explore).
 * onCreate binds the header and panel views into static fields and adds the dashboard, plus the
 * Quran and settings fragments (both hidden). It then loads the explore categories, and either the
 * profile (when logged in) or the plans, and finally handles the launching intent. Tab changes go
 * through showTab, which creates a tab fragment on first use and keeps active and
 * DashboardFragment.active equal. readIntent simulates bottom-bar clicks, so click() must run
 * first. Membership work is a chain of static methods: getProfile stores the subscription fields
 * and then calls getPlan, which marks the current tier. submit and cancelPlan send authenticated
 * JSON through jsonRequest and refresh through getProfile. All these static methods read the
 * activity field.
 */
package com.pelsavik.app.Activity.Main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.mancj.slideup.SlideUp;
import com.mancj.slideup.SlideUpBuilder;
import com.squareup.picasso.Picasso;
import com.pelsavik.app.Activity.Login.LoginActivity;
import com.pelsavik.app.Activity.Main.HomeFragment.MoreFragment;
import com.pelsavik.app.Activity.Main.HomeFragment.PrayerFragment;
import com.pelsavik.app.Activity.Main.HomeFragment.SettingFragment;
import com.pelsavik.app.Activity.Main.HomeFragment.SurahFragment;
import com.pelsavik.app.Activity.Main.ui.Billplz.WebViewPaymentActivity;
import com.pelsavik.app.Activity.Main.ui.General.GeneralActivity;
import com.pelsavik.app.Activity.Main.ui.Membership.MembershipInfo;
import com.pelsavik.app.Activity.Main.ui.NewFragment.DashboardV2;
import com.pelsavik.app.Activity.Main.ui.Profile.ProfileActivity;
import com.pelsavik.app.Activity.Main.ui.Settings.SettingsActivity;
import com.pelsavik.app.Activity.Main.ui.Takaful.TakafulHistory;
import com.pelsavik.app.Activity.Main.ui.dashboard.DashboardFragment;
import com.pelsavik.app.Activity.Main.ui.demo.ListSurahActivity;
import com.pelsavik.app.Activity.Main.ui.home.HomeFragment;
import com.pelsavik.app.Adapter.ExploreAdapter;
import com.pelsavik.app.Adapter.ExploreAdapterArabic;
import com.pelsavik.app.Adapter.MembershipAdapterV2;
import com.pelsavik.app.Class.ExploreClass;
import com.pelsavik.app.Class.MembershipClass;
import com.pelsavik.app.Common.PreferenceLanguage;
import com.pelsavik.app.Common.PreferenceManagerLogin;
import com.pelsavik.app.Common.PreferenceManagerProfile;
import com.pelsavik.app.Common.PreferenceManagerTheme;
import com.pelsavik.app.ShareClass;
import com.pelsavik.app.R;
import com.pelsavik.app.Url.Url;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.ButterKnife;
import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Main screen: header, bottom navigation (home, prayer, explore, Quran, more) and the four panels
 * (membership plans, membership update, profile, explore). The tab fragments, header views and
 * panels are static so the fragments and other screens can reach them, as they did in Main2Activity.
 */
public class MainActivityV2 extends AppCompatActivity {

    // Views bound by MainActivityV2_ViewBinding.
    LinearLayout linear_home, linear_setting, linear_membership_status, linear_takaful, linear_leaderboard;
    /**
     * Like the other non-static view fields, these are filled by ButterKnife.bind in onCreate, not
     * by findViewById.
     */
    ImageView imageView_home, imageView_prayer, imageView_quran, imageView_setting;
    TextView textView_home, textView_prayer, textView_explore, textView_quran, textView_setting;
    FrameLayout frame_layout;
    TextView textView_membership_status, textView_takaful_status, textView_leaderboard;
    Button button_edit_profile;
    LinearLayout linear_membership_click, linear_takaful_click, linear_tleaderboard_click;
    TextView textView_press, textView_title_accuracy, textView_title_actual, textView_title_missed, textView_title_extra, textView_incorect;

    /**
     * Set in onCreate and again in onResume, so the static request helpers and dialogs use the
     * main screen most recently created or resumed.
     */
    public static Context context;
    public static Activity activity;
    /**
     * The inverse of PreferenceManagerLogin.checkLogin(). It is refreshed on every resume and
     * cleared by the logout button.
     */
    public static boolean isLogin = false;
    /** Status of the user's subscription from users/me ("active", "cancel", ...); never null. */
    public static String membership_status_global = "";
    public static boolean status_dialog_show = false;
    /** Set to "yes" by the premium dialogs; the next resume opens the membership panel. */
    public static String click_popup_design = "";
    /**
     * Holds the launcher shortcut action ("com.hadith", "com.asma" or "com.zikir"). readIntent
     * sets it just before clicking the More tab.
     */
    public static String shorcut = "";
    public static String zikir_category = "";
    public static String hisnul_category_id = "";
    public static String hisnul_id = "";
    public static String hadith_id = "";
    public static String search_or_not = "";
    /**
     * Bottom-tab ids as written by click(): "1" home, "2" prayer, "3" Quran, "5" More. These
     * differ from the fragment tags passed to showTab ("1", "3", "2", "6").
     */
    public static String current_bottom_click_position = "1";
    public static String selected_currency = "";
    /**
     * The last raw subscription status from users/me; getProfile copies it into
     * membership_status_global.
     */
    public static String status_pending = "";
    /**
     * Replaced as a whole by each successful getExploreItem response; a failed request keeps the
     * previous array.
     */
    public static JSONArray array_expore = new JSONArray();
    /**
     * The last subscriptions/tiers array. The community banner opens MembershipInfo only when this
     * array is non-empty.
     */
    public static JSONArray jsonArrayIntroPunya = new JSONArray();
    /**
     * Reset to 0 before MembershipInfo opens, so the intro pages start at the first tier.
     */
    public static int public_intro_position = 0;

    public static TextView textView_main;
    public static ImageView icon_menu, icon_menu_back, icon_settings, icon_search_global, icon_refresh_location, icon_filter;
    public static LinearLayout icon_notification_show;
    public static LinearLayout linear_background;
    public static CoordinatorLayout background_id;
    public static LinearLayout linear_prayer, linear_quran, linear_explore;

    /**
     * Built by panel() in onCreate. onBackPressed closes them in the order explore, membership
     * update, membership, profile.
     */
    public static SlideUp slideUp_membership, slideUp_membership_update, slideUp_profile, slideUp_explore;

    // Membership panel.
    public static TextView txt_member_status, textView_curr;
    public static ImageView bg_change, bg_change2, image_noorCom;
    public static LinearLayout ll_sub_noorCommunity;
    public static RecyclerView rv_plan, rv_explore;
    public static MembershipAdapterV2 adapter_membership;
    /**
     * Replaced by a new list on every getPlan call; adapter_membership is rebuilt around the new
     * list at the same time.
     */
    public static List<MembershipClass> membershipClasses = new ArrayList<>();
    /**
     * Subscription state from the last users/me response; an empty tier_idd means no subscription.
     * submit checks tier_idd and sub_currency, cancelPlan uses id_subs, and getPlan copies the
     * rest into every tier row.
     */
    static String tier_idd = "", id_subs = "", sub_currency = "", isPendingCancellation = "", validate_date = "", tier_idd_next = "";
    static TextView textView_name_profile, textView_email_profile, textView_pending_tier;
    static CircleImageView imageView_profile;

    /**
     * fragment is the dashboard, fragment2 the Quran tab, fragment3 the prayer tab and fragment6
     * the More tab; active is the one on screen.
     */
    public static FragmentManager fm;
    public static Fragment active, fragment, fragment2, fragment3, fragment6;

    /**
     * Login preferences. isLogin is derived from these, and logout clears them.
     */
    PreferenceManagerLogin session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_v2);
        // Assigned before anything else, because every static helper called later in onCreate
        // (getExploreItem, getProfile, getPlan) reads activity.
        context = this;
        activity = this;
        session = new PreferenceManagerLogin(getApplicationContext());
        // checkLogin() evidently returns true for a logged-out user, since isLogin is set to its
        // negation.
        isLogin = !session.checkLogin();

        textView_main = findViewById(R.id.textView_main);
        icon_menu = findViewById(R.id.icon_menu);
        icon_menu_back = findViewById(R.id.icon_menu_back);
        icon_settings = findViewById(R.id.icon_settings);
        icon_search_global = findViewById(R.id.icon_search_global);
        icon_refresh_location = findViewById(R.id.icon_refresh_location);
        icon_filter = findViewById(R.id.icon_filter);
        icon_notification_show = findViewById(R.id.icon_notification_show);
        linear_background = findViewById(R.id.linear_background);
        background_id = findViewById(R.id.background_id);
        linear_prayer = findViewById(R.id.linear_prayer);
        linear_quran = findViewById(R.id.linear_quran);
        linear_explore = findViewById(R.id.linear_explore);
        txt_member_status = findViewById(R.id.txt_member_status);
        textView_curr = findViewById(R.id.textView_curr);
        bg_change = findViewById(R.id.bg_change);
        bg_change2 = findViewById(R.id.bg_change2);
        image_noorCom = findViewById(R.id.image_noorCom);
        ll_sub_noorCommunity = findViewById(R.id.ll_sub_noorCommunity);
        rv_plan = findViewById(R.id.rv_plan);
        rv_explore = findViewById(R.id.rv_explore);
        textView_name_profile = findViewById(R.id.textView_name_profile);
        textView_email_profile = findViewById(R.id.textView_email_profile);
        textView_pending_tier = findViewById(R.id.textView_pending_tier);
        imageView_profile = findViewById(R.id.imageView_profile);
        // Binds the remaining non-static views (bottom-bar items, labels, panel buttons). click()
        // and setLanguage use them, so this call must come before both.
        ButterKnife.bind(this);

        // These header icons are tab-specific and start hidden; showTab turns on the ones the
        // selected tab needs.
        icon_menu_back.setVisibility(View.GONE);
        icon_search_global.setVisibility(View.GONE);
        icon_refresh_location.setVisibility(View.GONE);
        icon_filter.setVisibility(View.GONE);
        icon_notification_show.setVisibility(View.GONE);
        setTheme();

        // Each panel is a view already present in the layout, wrapped in a SlideUp that starts
        // hidden.
        slideUp_membership = panel(R.id.linear_main_membership);
        slideUp_membership_update = panel(R.id.linear_main_membership_update);
        slideUp_profile = panel(R.id.linear_main_profile);
        slideUp_explore = panel(R.id.linear_main_explore);

        // HomeFragment gets the same manager, so its own transactions act on the same
        // frame_layout.
        fm = getSupportFragmentManager();
        HomeFragment.fm = fm;
        // The tab fragments are static; a new main screen makes its own (the old ones belong to
        // the manager of the screen before).
        fragment2 = null;
        fragment3 = null;
        fragment6 = null;
        HomeFragment.fragment6 = null;
        // A new dashboard every time this activity is created. It becomes the active fragment for
        // this class and for DashboardFragment's two fields.
        fragment = new DashboardV2();
        active = fragment;
        DashboardFragment.active = fragment;
        DashboardFragment.active_v2 = fragment;
        DashboardFragment.activity = this;
        // The Quran tab is made at once, hidden: the dashboard's "read" tile and the analytic
        // calendar set up SurahFragment's state before switching to it.
        fragment2 = new SurahFragment();
        // Added and hidden in the same transaction, so the Quran tab exists without ever appearing
        // over the dashboard.
        fm.beginTransaction().add(R.id.frame_layout, fragment2, "2").hide(fragment2).commit();
        // The settings tab is made at once, hidden, as in the older shell: the prayer tab's
        // location refresh and SettingFragment.getTImeZone read its static views.
        Fragment fragment5 = new SettingFragment();
        // Tagged "5". None of the bottom buttons in this class shows it; it is added only so its
        // static views exist.
        fm.beginTransaction().add(R.id.frame_layout, fragment5, "5").hide(fragment5).commit();
        // The dashboard is added last and not hidden, so it is the visible tab. The three commits
        // are queued and run in order.
        fm.beginTransaction().add(R.id.frame_layout, fragment, "1").commit();

        // Listeners first, then the labels. setLanguage ends with the home title in the header.
        click();
        setLanguage();
        getExploreItem();
        // Plans are requested once either way: a guest calls getPlan directly, while getProfile
        // calls it after the profile answers, so the current tier can be marked.
        if (isLogin) {
            getProfile();
        } else {
            getPlan();
        }

        // The tabs added above are in place before a shortcut switches to one of them.
        fm.executePendingTransactions();
        // Runs after click(), because the intent handling works by performing clicks on the
        // bottom-bar views.
        readIntent(getIntent());
    }

    private SlideUp panel(int id) {
        // Each panel layout has its own close icon. It goes through onBackPressed, which hides the
        // topmost visible panel in a fixed order.
        View view = findViewById(id);
        view.findViewById(R.id.imageView_close_panel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Starts hidden at the bottom edge with drag gestures enabled. The slide and visibility
        // callbacks do nothing.
        return new SlideUpBuilder(view).withListeners(new SlideUp.Listener.Events() {
            @Override
            public void onSlide(float percent) {
            }

            @Override
            public void onVisibilityChanged(int visibility) {
            }
        }).withStartGravity(Gravity.BOTTOM)
                .withLoggingEnabled(true)
                .withGesturesEnabled(true)
                .withStartState(SlideUp.State.HIDDEN)
                .build();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent() calls see the new extras, not those of
        // the original launch.
        setIntent(intent);
        // An intent delivered to an activity already on screen (for example, from a shortcut or a
        // notification) gets the same handling as one received at launch.
        readIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Another MainActivityV2 may have overwritten the static references meanwhile, so the
        // resumed one claims them back.
        context = this;
        activity = this;
        // Picks up a login or logout done on another screen, such as LoginActivity.
        isLogin = !session.checkLogin();
        // The premium dialogs of other screens come back here with click_popup_design "yes".
        if ("yes".equals(click_popup_design)) {
            // Cleared before showing, so each request from a premium dialog opens the panel only
            // once.
            click_popup_design = "";
            slideUp_membership.show();
        }
    }

    /**
     * Extras from widgets (notification = azan → prayer tab), pushes (notificationFirebase), the
     * loyalty link (key_name / key_name2 = slideup → membership panel) and launcher shortcuts.
     */
    private void readIntent(Intent intent) {
        // performClick runs the prayer tab's listener from click(), exactly as a user tap would.
        if ("azan".equals(intent.getStringExtra("notification"))) {
            linear_prayer.performClick();
        }
        // Either extra name opens the membership panel; both are checked because callers set one
        // or the other.
        if ("slideup".equals(intent.getStringExtra("key_name")) || "slideup".equals(intent.getStringExtra("key_name2"))) {
            slideUp_membership.show();
        }
        // The dialog is built only when the extra is present. Its title, body and optional image
        // come from further extras.
        if (intent.hasExtra("notificationFirebase")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.QrDialog4);
            View dialogView = getLayoutInflater().inflate(R.layout.dialog_notification, null);
            builder.setView(dialogView);
            AlertDialog noti_dialog = builder.create();
            noti_dialog.setCancelable(true);
            ((TextView) dialogView.findViewById(R.id.textView_title)).setText(intent.getStringExtra("title"));
            ((TextView) dialogView.findViewById(R.id.textView_body)).setText(intent.getStringExtra("body"));
            ImageView imageView_gmbr = dialogView.findViewById(R.id.imageView_gmbr);
            // A missing or empty image extra hides the image view instead of loading nothing into
            // it.
            if (intent.getStringExtra("image") != null && !intent.getStringExtra("image").equals("")) {
                Picasso.get().load(intent.getStringExtra("image")).into(imageView_gmbr);
            } else {
                imageView_gmbr.setVisibility(View.GONE);
            }
            dialogView.findViewById(R.id.imageView_share).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent webIntent = new Intent(Intent.ACTION_SEND);
                    webIntent.setType("text/plain");
                    // The shared text is the title, a blank line, then the body.
                    webIntent.putExtra(Intent.EXTRA_TEXT, intent.getStringExtra("title") + "\n \n" + intent.getStringExtra("body"));
                    startActivity(Intent.createChooser(webIntent, "Notification"));
                }
            });
            // the push message's data: its action button opens the link it carries, as in the inbox
            Button button_action = dialogView.findViewById(R.id.button_action);
            // If the "data" extra is missing or is not JSON, the catch leaves data null, and the
            // check below then hides the action button.
            JSONObject data = null;
            try {
                data = new JSONObject(intent.getStringExtra("data"));
            } catch (JSONException | NullPointerException e) {
                e.printStackTrace();
            }
            // optString returns "" for a missing key and the text "null" for a JSON null, so both
            // mean the message has no action button.
            if (data == null || data.optString("action_button").equals("") || data.optString("action_button").equals("null")) {
                button_action.setVisibility(View.GONE);
            } else {
                button_action.setText(data.optString("action_button"));
            }
            // Effectively-final copy for the listener. The listener can only fire while the button
            // is visible, which requires data to be non-null.
            JSONObject finalData = data;
            button_action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    noti_dialog.dismiss();
                    ShareClass.intentNext(finalData.optString("intent_link"), finalData.optString("url_link"), "false", MainActivityV2.this, "other");
                }
            });
            dialogView.findViewById(R.id.button_dismiss).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    noti_dialog.dismiss();
                }
            });
            noti_dialog.show();
        }
        // Launcher shortcut actions. Prayer and Quran switch tabs here, qiblah and playlist open
        // FragmentActivityKhas with a status extra, and the rest go to the More tab.
        String action = intent.getAction();
        if (action != null) {
            if (action.equals("com.prayer")) {
                linear_prayer.performClick();
            } else if (action.equals("com.alquran")) {
                linear_quran.performClick();
            } else if (action.equals("com.qiblah")) {
                Intent i = new Intent(this, FragmentActivityKhas.class);
                i.putExtra("status", "qiblah");
                startActivity(i);
            } else if (action.equals("com.playlist")) {
                Intent i = new Intent(this, FragmentActivityKhas.class);
                i.putExtra("status", "playlist");
                startActivity(i);
            } else if (action.equals("com.hadith") || action.equals("com.asma") || action.equals("com.zikir")) {
                // MoreFragment compares shorcut by reference, so it gets the literal.
                shorcut = action.equals("com.hadith") ? "com.hadith" : action.equals("com.asma") ? "com.asma" : "com.zikir";
                // linear_setting is the More tab's button. Its listener creates MoreFragment on
                // first use, and that fragment reads shorcut.
                linear_setting.performClick();
            }
        }
    }

    private void setTheme() {
        PreferenceManagerTheme themeSession = new PreferenceManagerTheme(getApplicationContext());
        // When no theme has been stored, theme "1" is saved with its name, so the next launch
        // finds a key.
        String key_theme = themeSession.getUserDetails().get("key");
        if (key_theme == null) {
            themeSession.createLoginSession("1", "Noor Theme");
            key_theme = "1";
        }
        int[] themes = {R.drawable.bg_theme_1, R.drawable.bg_theme_2, R.drawable.bg_theme_3, R.drawable.bg_theme_4,
                R.drawable.bg_theme_5, R.drawable.bg_theme_6, R.drawable.bg_theme_1, R.drawable.bg_theme_8};
        int index = 0;
        try {
            // Maps the 1-based key to an index and clamps it to 0..7. "3" gives index 2, "12"
            // gives 7, "0" gives 0, and a non-numeric key falls to 0 in the catch.
            index = Math.max(0, Math.min(7, Integer.parseInt(key_theme) - 1));
        } catch (NumberFormatException e) {
            index = 0;
        }
        Drawable drawable = getResources().getDrawable(themes[index]);
        // The theme is drawn on the coordinator layout behind all the tabs.
        background_id.setBackgroundDrawable(drawable);
    }

    private void click() {
        linear_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Home is tab "1". Its fragment is always the dashboard created in onCreate, so it
                // is never null here.
                current_bottom_click_position = "1";
                showTab(fragment, "1");
                // Restores the home title and relabels the bottom bar, in case the language
                // changed while another tab was shown.
                setLanguage();
            }
        });
        linear_prayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                current_bottom_click_position = "2";
                // The prayer tab is created on first use and reused afterwards; showTab adds it
                // under tag "3".
                if (fragment3 == null) {
                    fragment3 = new PrayerFragment();
                }
                showTab(fragment3, "3");
                setTitle(R.string.menu_bottom_3_ms, R.string.menu_bottom_3_en, R.string.menu_bottom_3_ar, R.string.menu_bottom_3_id,
                        R.string.menu_bottom_3_ta, R.string.menu_bottom_3_tk, R.string.menu_bottom_3_zh);
            }
        });
        linear_quran.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                current_bottom_click_position = "3";
                // onCreate already creates fragment2, so this branch only runs if the field has
                // been cleared since.
                if (fragment2 == null) {
                    fragment2 = new SurahFragment();
                }
                showTab(fragment2, "2");
                setTitle(R.string.menu_bottom_2_ms, R.string.menu_bottom_2_en, R.string.menu_bottom_2_ar, R.string.menu_bottom_2_id,
                        R.string.menu_bottom_2_ta, R.string.menu_bottom_2_tk, R.string.menu_bottom_2_zh);
            }
        });
        linear_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                current_bottom_click_position = "5";
                if (fragment6 == null) {
                    fragment6 = new MoreFragment();
                    // HomeFragment keeps its own reference to the More tab, so both fields point
                    // at the same instance.
                    HomeFragment.fragment6 = fragment6;
                }
                showTab(fragment6, "6");
                setTitle(R.string.menu_bottom_6_ms, R.string.menu_bottom_6_en, R.string.menu_bottom_6_ar, R.string.menu_bottom_6_id,
                        R.string.menu_bottom_6_ta, R.string.menu_bottom_6_tk, R.string.menu_bottom_6_zh);
            }
        });
        linear_explore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Explore toggles its panel and leaves the current tab and
                // current_bottom_click_position unchanged.
                if (slideUp_explore.isVisible()) {
                    slideUp_explore.hide();
                } else {
                    slideUp_explore.show();
                }
            }
        });
        icon_settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivityV2.this, SettingsActivity.class));
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
        icon_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guests are sent to LoginActivity; logged-in users see the profile panel that
                // getProfile filled in.
                if (isLogin) {
                    slideUp_profile.show();
                } else {
                    startActivity(new Intent(MainActivityV2.this, LoginActivity.class));
                }
            }
        });
        ll_sub_noorCommunity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The features of the first tier are paged by MembershipInfo.
                if (jsonArrayIntroPunya.length() != 0) {
                    public_intro_position = 0;
                    startActivity(new Intent(MainActivityV2.this, MembershipInfo.class));
                }
            }
        });
        button_edit_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivityV2.this, ProfileActivity.class));
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
        linear_membership_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swaps one panel for the other, so two panels are not stacked when Back is
                // pressed.
                slideUp_profile.hide();
                slideUp_membership.show();
            }
        });
        linear_takaful_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivityV2.this, TakafulHistory.class));
            }
        });
        linear_tleaderboard_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the leaderboard is reached through the surah list, which loads what it shows
                startActivity(new Intent(MainActivityV2.this, ListSurahActivity.class));
            }
        });
        findViewById(R.id.button_general).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slideUp_profile.hide();
                startActivity(new Intent(MainActivityV2.this, GeneralActivity.class));
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
        findViewById(R.id.button_logout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears both the login and the stored profile. The new task flags remove this
                // screen and everything under it, and finish() ends this instance.
                session.logoutUser();
                new PreferenceManagerProfile(getApplicationContext()).logoutUser();
                isLogin = false;
                membership_status_global = "null";
                slideUp_profile.hide();
                Intent intent = new Intent(MainActivityV2.this, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        });
    }

    /** Shows tab f (added on its first use), hides the one before, and keeps the two active fields in step. */
    private void showTab(Fragment f, String tag) {
        // Choosing a tab always closes the explore panel first.
        if (slideUp_explore.isVisible()) {
            slideUp_explore.hide();
        }
        // A tab root has no back arrow. The search and filter icons appear only on the Quran tab,
        // and the refresh-location icon only on the prayer tab.
        icon_menu_back.setVisibility(View.GONE);
        icon_menu.setVisibility(View.VISIBLE);
        icon_settings.setVisibility(View.VISIBLE);
        icon_search_global.setVisibility(f == fragment2 ? View.VISIBLE : View.GONE);
        icon_filter.setVisibility(f == fragment2 ? View.VISIBLE : View.GONE);
        icon_refresh_location.setVisibility(f == fragment3 ? View.VISIBLE : View.GONE);
        // Exactly one bottom icon is marked selected, found by comparing the tab with the four
        // static fragment fields.
        imageView_home.setSelected(f == fragment);
        imageView_prayer.setSelected(f == fragment3);
        imageView_quran.setSelected(f == fragment2);
        imageView_setting.setSelected(f == fragment6);
        // The More tab's own screens (hadith, asma ...) are shown through DashboardFragment.active,
        // so that is the fragment on screen.
        Fragment before = DashboardFragment.active;
        // Both fields are updated before the early return, so re-selecting the current tab still
        // leaves them consistent.
        active = f;
        DashboardFragment.active = f;
        // Re-selecting the shown tab only resets the header icons above. A transaction that showed
        // and hid the same fragment would leave it hidden.
        if (before == f) {
            return;
        }
        // A link followed on a screen above this one switches the tab while this one is stopped.
        if (f.isAdded()) {
            // Showing the new tab and hiding the previous one in a single transaction avoids a
            // frame where both, or neither, are visible.
            fm.beginTransaction().show(f).hide(before).commitAllowingStateLoss();
        } else {
            // On first use the fragment is added under its tag, and hidden state is applied to the
            // previous tab in the same commit.
            fm.beginTransaction().add(R.id.frame_layout, f, tag).hide(before).commitAllowingStateLoss();
        }
    }

    private String language() {
        String lang = new PreferenceLanguage(getApplicationContext()).getUserDetails().get("KEY_LANGUAGE");
        // Without a stored language the screen falls back to English.
        return lang == null ? "en" : lang;
    }

    private void setTitle(int ms, int en, int ar, int id, int ta, int tk, int zh) {
        String lang = language();
        // Picks the resource for the stored language code, and any code outside the six listed
        // falls back to English. For example, "ta" gives ta, while "fr" gives en.
        int res = lang.equals("ms") ? ms : lang.equals("ar") ? ar : lang.equals("id") ? id : lang.equals("ta") ? ta
                : lang.equals("tk") ? tk : lang.equals("zh") ? zh : en;
        // Always writes to the header title. setLanguage relies on this to resolve each bottom
        // label.
        textView_main.setText(res);
    }

    /** Header title and bottom labels in the app language. */
    private void setLanguage() {
        // The header view serves as scratch space: each setTitle writes a label into
        // textView_main, and the matching bottom label copies it.
        setTitle(R.string.menu_bottom_1_ms, R.string.menu_bottom_1_en, R.string.menu_bottom_1_ar, R.string.menu_bottom_1_id,
                R.string.menu_bottom_1_ta, R.string.menu_bottom_1_tk, R.string.menu_bottom_1_zh);
        textView_home.setText(textView_main.getText());
        // t refers to the same view as textView_main, so each getText() reads what the setTitle
        // just before it wrote.
        TextView t = textView_main;
        setTitle(R.string.menu_bottom_3_ms, R.string.menu_bottom_3_en, R.string.menu_bottom_3_ar, R.string.menu_bottom_3_id,
                R.string.menu_bottom_3_ta, R.string.menu_bottom_3_tk, R.string.menu_bottom_3_zh);
        textView_prayer.setText(t.getText());
        setTitle(R.string.menu_bottom_2_ms, R.string.menu_bottom_2_en, R.string.menu_bottom_2_ar, R.string.menu_bottom_2_id,
                R.string.menu_bottom_2_ta, R.string.menu_bottom_2_tk, R.string.menu_bottom_2_zh);
        textView_quran.setText(t.getText());
        setTitle(R.string.menu_bottom_6_ms, R.string.menu_bottom_6_en, R.string.menu_bottom_6_ar, R.string.menu_bottom_6_id,
                R.string.menu_bottom_6_ta, R.string.menu_bottom_6_tk, R.string.menu_bottom_6_zh);
        textView_setting.setText(t.getText());
        // The explore label has only a Malay and an English form; every other language shows
        // "Explore".
        textView_explore.setText(language().equals("ms") ? "Teroka" : "Explore");
        // The final call puts the home title back in the header after the label lookups.
        setTitle(R.string.menu_bottom_1_ms, R.string.menu_bottom_1_en, R.string.menu_bottom_1_ar, R.string.menu_bottom_1_id,
                R.string.menu_bottom_1_ta, R.string.menu_bottom_1_tk, R.string.menu_bottom_1_zh);
    }

    /**
     * Loads the explore categories for the app language into array_expore (read by the dashboard's
     * recently row and the router) and the explore panel. Also called after a language change.
     */
    public static void getExploreItem() {
        // This static method can be called from other screens, before onCreate has set activity or
        // after the main screen is gone.
        if (activity == null) {
            return;
        }
        String lang = new PreferenceLanguage(activity).getUserDetails().get("KEY_LANGUAGE");
        // The locale goes into the query string unchanged, for example
        // explore/categories?locale=ms.
        String locale = lang == null ? "en" : lang;
        StringRequest stringRequest = new StringRequest(Request.Method.GET, Url.url_pelsavik_app + "explore/categories?locale=" + locale,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // The categories come wrapped in the hydra:member array. The ld+json
                            // Accept header below asks for that format.
                            array_expore = jsonObject.getJSONArray("hydra:member");
                            List<ExploreClass> exploreClasses = new ArrayList<>();
                            for (int i = 0; i < array_expore.length(); i++) {
                                JSONObject category = array_expore.getJSONObject(i);
                                // The first category (i == 0) is the only one built with true as
                                // the last argument.
                                exploreClasses.add(new ExploreClass(i, category.getString("itemCategory"), category.getJSONArray("items"), i == 0));
                            }
                            rv_explore.setLayoutManager(new LinearLayoutManager(activity));
                            // Arabic uses its own adapter; both adapters receive the same category
                            // list and the same expand toggle.
                            if (locale.equals("ar")) {
                                // A tap on a category row opens or closes it, as its plus/minus icon does.
                                rv_explore.setAdapter(new ExploreAdapterArabic(exploreClasses, activity, new ExploreAdapterArabic.onClickJobByMonth() {
                                    @Override
                                    public void onClick(ExploreClass categories) {
                                        // Flips the expanded state of the tapped category, then
                                        // redraws the whole list so its items appear or disappear.
                                        categories.setStatus_expand(!categories.getStatus_expand());
                                        rv_explore.getAdapter().notifyDataSetChanged();
                                    }
                                }));
                            } else {
                                rv_explore.setAdapter(new ExploreAdapter(exploreClasses, activity, new ExploreAdapter.onClickJobByMonth() {
                                    @Override
                                    public void onClick(ExploreClass item) {
                                        item.setStatus_expand(!item.getStatus_expand());
                                        rv_explore.getAdapter().notifyDataSetChanged();
                                    }
                                }));
                            }
                            // The dashboard's recently row is refreshed from the new array only
                            // when that dashboard exists and has its list view.
                            if (DashboardV2.activity != null && DashboardV2.rv_recently != null) {
                                DashboardV2.getRecently();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            // On failure, array_expore and the panel keep what the last successful load gave them.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Accept", "application/ld+json");
                return headers;
            }
        };
        RequestQueue requestQueue = ShareClass.getRequestQueue(activity);
        requestQueue.add(stringRequest);
    }

    private static String token() {
        return new PreferenceManagerLogin(activity).getUserDetails().get("token");
    }

    /**
     * users/me: profile panel (name, email, photo), membership_status_global and the membership
     * badge from the subscription; a due renewal asks to pay renewalPaymentUrl. Then the plans.
     */
    public static void getProfile() {
        // The whole users/me response is saved to the profile preferences before it is parsed, so
        // other screens can read it back.
        PreferenceManagerProfile session_profile = new PreferenceManagerProfile(activity);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, Url.url_pelsavik_app + "users/me",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            session_profile.createLoginSession(response);
                            JSONObject jsonObject = new JSONObject(response);
                            textView_name_profile.setText(jsonObject.optString("name"));
                            textView_email_profile.setText(jsonObject.optString("email"));
                            // optString with the default "null" treats a missing key and a JSON
                            // null alike, and in both cases the photo is not loaded.
                            if (!jsonObject.optString("profileImage", "null").equals("null")) {
                                JSONObject image = jsonObject.getJSONObject("profileImage");
                                Picasso.get().load(image.getString("contentUrl")).placeholder(R.drawable.icon_profile_no_photo).into(imageView_profile);
                            }
                            if (!jsonObject.optString("subscription", "null").equals("null")) {
                                JSONObject jsonObject_sub = jsonObject.getJSONObject("subscription");
                                // These static fields are read later by getPlan, submit and
                                // cancelPlan.
                                id_subs = jsonObject_sub.getString("id");
                                status_pending = jsonObject_sub.getString("status");
                                membership_status_global = status_pending;
                                isPendingCancellation = jsonObject_sub.optString("isPendingCancellation");
                                sub_currency = jsonObject_sub.optString("currencyCode");
                                validate_date = jsonObject_sub.optString("endDate");
                                tier_idd = jsonObject_sub.getJSONObject("tier").getString("id");
                                // The name of a pending tier change is shown in the panel; without
                                // one, tier_idd_next is cleared so getPlan gets "".
                                if (!jsonObject_sub.optString("pendingTierUpdate", "null").equals("null")) {
                                    tier_idd_next = jsonObject_sub.getJSONObject("pendingTierUpdate").getString("name");
                                    textView_pending_tier.setText(tier_idd_next);
                                } else {
                                    tier_idd_next = "";
                                }
                                // "active" shows Subscribed in the tier's colour, "cancel" shows
                                // Expired, and any other status shows Subscribe Now.
                                if (status_pending.equals("active")) {
                                    txt_member_status.setText("Subscribed");
                                    txt_member_status.setTextColor(Color.parseColor("#33075D"));
                                    // The tier's backgroundColor is used when present, with the
                                    // default applying only when the key is missing.
                                    bg_change.setBackgroundColor(Color.parseColor(jsonObject_sub.getJSONObject("tier").optString("backgroundColor", "#33075D")));
                                    image_noorCom.setImageResource(R.drawable.noor_icon);
                                } else if (status_pending.equals("cancel")) {
                                    txt_member_status.setText("Expired");
                                    txt_member_status.setTextColor(Color.parseColor("#F44D4D"));
                                    ll_sub_noorCommunity.setBackgroundResource(R.drawable.sub_bg_three);
                                    image_noorCom.setImageResource(R.drawable.noor_icon_two);
                                } else {
                                    txt_member_status.setText("Subscribe Now");
                                    txt_member_status.setTextColor(Color.parseColor("#DB0491"));
                                    ll_sub_noorCommunity.setBackgroundResource(R.drawable.sub_bg_one);
                                    image_noorCom.setImageResource(R.drawable.noor_icon_two);
                                }
                                // When the server reports a renewal is due, a dialog offers to
                                // open renewalPaymentUrl in WebViewPaymentActivity with status
                                // "membership_update".
                                if (jsonObject_sub.optBoolean("isNeedRenewalPayment")) {
                                    String link = jsonObject_sub.getString("renewalPaymentUrl");
                                    AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.NewDialogsss);
                                    View dialogLayoutPayment = activity.getLayoutInflater().inflate(R.layout.payment_sub_cc, null);
                                    builder.setView(dialogLayoutPayment);
                                    AlertDialog paymentDialog = builder.create();
                                    paymentDialog.setCancelable(true);
                                    paymentDialog.show();
                                    dialogLayoutPayment.findViewById(R.id.button_continue).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            paymentDialog.dismiss();
                                            Intent intent = new Intent(activity, WebViewPaymentActivity.class);
                                            intent.putExtra("url", link);
                                            intent.putExtra("status", "membership_update");
                                            activity.startActivity(intent);
                                        }
                                    });
                                }
                            } else {
                                // Without a subscription the tier and status fields become "", so
                                // getPlan marks no tier as current.
                                membership_status_global = "";
                                status_pending = "";
                                tier_idd = "";
                                txt_member_status.setText("Subscribe Now");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Runs after the try block, so the plans load even when the profile JSON
                        // failed to parse.
                        getPlan();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed users/me still loads the plans, using whatever subscription fields
                // remain from before.
                getPlan();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Accept", "application/json");
                // The same token() lookup is made each time Volley builds the headers.
                headers.put("Authorization", "bearer " + token());
                return headers;
            }
        };
        RequestQueue requestQueue = ShareClass.getRequestQueue(activity);
        requestQueue.add(stringRequest);
    }

    /** subscriptions/tiers into the membership panel; the tiers are also the membership intro pages. */
    public static void getPlan() {
        // The old rows disappear as soon as the new adapter is set, before the tiers response
        // arrives.
        membershipClasses = new ArrayList<>();
        adapter_membership = new MembershipAdapterV2(membershipClasses, activity, new MembershipAdapterV2.onClickJobByMonth() {
            @Override
            public void onClick(MembershipClass m) {
            }
        });
        rv_plan.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        rv_plan.setAdapter(adapter_membership);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, Url.url_pelsavik_app + "subscriptions/tiers",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // With Accept application/json the tiers arrive as a bare array, not
                            // wrapped in hydra:member.
                            JSONArray jsonArray = new JSONArray(response);
                            jsonArrayIntroPunya = jsonArray;
                            for (int a = 0; a < jsonArray.length(); a++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(a);
                                // A tier is marked current when its id equals tier_idd from
                                // users/me, so a guest or a user without a subscription has no
                                // current tier. A missing field throws and stops the loop, leaving
                                // only the tiers parsed before it and no notify.
                                MembershipClass membershipClass = new MembershipClass(jsonObject.getString("backgroundColor"),
                                        jsonObject.getString("@id"),
                                        jsonObject.getString("id"),
                                        jsonObject.getString("name"),
                                        jsonObject.getJSONArray("monthlyPrice"),
                                        jsonObject.getJSONArray("yearlyPrice"),
                                        jsonObject.getJSONArray("features"),
                                        false,
                                        jsonObject.getBoolean("isRecommended"),
                                        jsonObject.getString("id").equals(tier_idd),
                                        jsonObject.getBoolean("isFreeTier"),
                                        tier_idd,
                                        isPendingCancellation,
                                        validate_date,
                                        tier_idd_next,
                                        // the panel shows the monthly prices; the current plan reads as paid while active
                                        "monthly",
                                        String.valueOf("active".equals(membership_status_global))
                                );
                                membershipClasses.add(membershipClass);
                            }
                            adapter_membership.notifyDataSetChanged();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            // On failure the panel keeps the empty adapter set above.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Accept", "application/json");
                // Guests request the tiers without a token; logged-in users send one.
                if (isLogin) {
                    headers.put("Authorization", "bearer " + token());
                }
                return headers;
            }
        };
        RequestQueue requestQueue = ShareClass.getRequestQueue(activity);
        requestQueue.add(stringRequest);
    }

    private static void confirm(String message, Runnable yes) {
        // The AndroidX dialog's buttons close it on their own, so the Yes callback only needs to
        // run the action.
        new androidx.appcompat.app.AlertDialog.Builder(activity)
                .setTitle("NoorCommunity")
                .setMessage(message)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        yes.run();
                    }
                }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    /** Subscribing needs a login; the order is then paid through the payment web view. */
    public static void dialogSubscribe(String tier, String currency) {
        // Subscribing needs a login: a guest is sent to LoginActivity and no dialog appears.
        if (!isLogin) {
            activity.startActivity(new Intent(activity, LoginActivity.class));
            return;
        }
        confirm("Are you sure you want to subscribe ?", new Runnable() {
            @Override
            public void run() {
                submit(tier, currency);
            }
        });
    }

    /**
     * The same flow as dialogSubscribe; only the confirmation text differs.
     */
    public static void dialogReSubscribe(String tier, String currency) {
        if (!isLogin) {
            activity.startActivity(new Intent(activity, LoginActivity.class));
            return;
        }
        confirm("Are you sure you want to resubscribe ?", new Runnable() {
            @Override
            public void run() {
                submit(tier, currency);
            }
        });
    }

    /**
     * No login check is made here; cancelPlan deletes the subscription whose id was stored by
     * getProfile.
     */
    public static void dialogUnSubscribe() {
        confirm("Are you sure you want to unsubscribe ?", new Runnable() {
            @Override
            public void run() {
                cancelPlan();
            }
        });
    }

    /** POST subscriptions/subscriptions; a "new" or "pending_payment" order goes to payment. */
    static void submit(String tier, String currency) {
        // An existing subscription can only be changed in the currency it was paid with
        if (!tier_idd.equals("") && !sub_currency.equals("") && !sub_currency.equalsIgnoreCase(currency)) {
            // The comparison ignores case. A subscription stored with currency "myr" accepts
            // "MYR", but a request in "USD" stops here with this toast.
            Toast.makeText(activity, "Can't use " + currency.toUpperCase() + " currency, Please use " + sub_currency.toUpperCase() + " currency", Toast.LENGTH_LONG).show();
            return;
        }
        // The body is {"tier": tier, "currencyCode": currency}; jsonRequest sends it as UTF-8
        // JSON.
        JSONObject jsonBig = new JSONObject();
        try {
            jsonBig.put("tier", tier);
            jsonBig.put("currencyCode", currency);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        jsonRequest(Request.Method.POST, Url.url_pelsavik_app + "subscriptions/subscriptions", jsonBig, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.getString("status");
                    // Only an order that still needs paying goes on to payment; any other status
                    // refreshes the profile at 1181.
                    if (status.equals("new") || status.equals("pending_payment")) {
                        JSONObject object_big = new JSONObject();
                        object_big.put("orderNumber", jsonObject.getString("number"));
                        object_big.put("currency", currency);
                        String number = jsonObject.getString("number");
                        // The payment request carries the order number from the subscription
                        // response and the chosen currency.
                        jsonRequest(Request.Method.POST, Url.url_pelsavik_app + "commerce/payment-gateways/stripe/initiate-payment", object_big, new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    JSONObject jObj = new JSONObject(response);
                                    // If the response has no paymentLink, nothing opens and the
                                    // order stays unpaid.
                                    if (jObj.has("paymentLink")) {
                                        Intent intent = new Intent(activity, WebViewPaymentActivity.class);
                                        intent.putExtra("url", jObj.getString("paymentLink"));
                                        // The payment screen receives the order number and the
                                        // status "membership" along with the link.
                                        intent.putExtra("orderNumber", number);
                                        intent.putExtra("status", "membership");
                                        activity.startActivity(intent);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    } else {
                        // For a status that needs no payment, the new subscription state is read
                        // back through users/me.
                        getProfile();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    static void cancelPlan() {
        // A DELETE on the stored subscription id; any answer that counts as a success triggers a
        // profile refresh.
        jsonRequest(Request.Method.DELETE, Url.url_pelsavik_app + "subscriptions/subscriptions/" + id_subs, null, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                getProfile();
            }
        });
    }

    private static void jsonRequest(int method, String url, JSONObject body, Response.Listener<String> listener) {
        StringRequest stringRequest = new StringRequest(method, url, listener, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Without a server response (no connection or a timeout) the failure produces no
                // message.
                if (error.networkResponse == null) {
                    return;
                }
                try {
                    JSONObject jObj = new JSONObject(new String(error.networkResponse.data, "utf-8"));
                    // Shows the server's "message", or "hydra:description" when there is none; an
                    // error body that is not JSON only logs.
                    Toast.makeText(activity, jObj.optString("message", jObj.optString("hydra:description")), Toast.LENGTH_SHORT).show();
                } catch (JSONException | UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }) {
            @Override
            public byte[] getBody() {
                try {
                    // A null body sends the request without content, as the DELETE in cancelPlan
                    // does.
                    return body == null ? null : body.toString().getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    return null;
                }
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                // All requests through this helper carry the user's bearer token and ask for
                // JSON-LD.
                headers.put("accept", "application/ld+json");
                headers.put("Authorization", "bearer " + token());
                return headers;
            }
        };
        // With zero retries each POST or DELETE is sent once, so a slow answer cannot cause a
        // duplicate subscription or payment.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 0, 1.0f));
        RequestQueue requestQueue = ShareClass.getRequestQueue(activity);
        requestQueue.add(stringRequest);
    }

    @Override
    public void onBackPressed() {
        // Back first closes the topmost panel, then runs the back arrow of a sub-screen, then
        // returns to the home tab, and only then leaves the activity.
        if (slideUp_explore.isVisible()) {
            slideUp_explore.hide();
        } else if (slideUp_membership_update.isVisible()) {
            slideUp_membership_update.hide();
        } else if (slideUp_membership.isVisible()) {
            slideUp_membership.hide();
        } else if (slideUp_profile.isVisible()) {
            slideUp_profile.hide();
        } else if (icon_menu_back.getVisibility() == View.VISIBLE) {
            // The back arrow is visible only while a screen inside a tab has shown it, and its own
            // listener undoes that screen.
            icon_menu_back.performClick();
        } else if (active != fragment) {
            // From any tab other than home, Back switches to home instead of closing the main
            // screen.
            linear_home.performClick();
        } else {
            super.onBackPressed();
        }
    }
}
