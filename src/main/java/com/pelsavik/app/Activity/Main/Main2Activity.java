/*
 * Runs a drawer-based screen whose content is a single frame, and into which fragments are
 * swapped. onCreate applies the stored theme, registers push-message topics and, for a signed-in
 * user, uploads the messaging token and device id. It then picks the first fragment from the
 * launching intent: a value extra, a launcher shortcut action, or neither. A push message opened
 * with the notificationFirebase extra is shown in a dialog. That dialog's action button turns
 * intent_link or url_link into navigation, often by stopping all audio, writing target ids into
 * public static fields, and relaunching this activity with extras that onCreate reads back. The
 * extras web dialog and the QR scanner dialog share webView_discover, and onBackPressed steps back
 * through DashboardFragment.active before a double-press exit.
 */
package com.pelsavik.app.Activity.Main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.ui.AppBarConfiguration;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.budiyev.android.codescanner.CodeScanner;
import com.budiyev.android.codescanner.CodeScannerView;
import com.budiyev.android.codescanner.DecodeCallback;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.zxing.Result;
import com.sanojpunchihewa.updatemanager.UpdateManager;
import com.squareup.picasso.Picasso;
import com.pelsavik.app.Activity.Login.LoginActivity;
import com.pelsavik.app.Activity.Main.HomeFragment.AlquranFragment;
import com.pelsavik.app.Activity.Main.HomeFragment.AsmaFragment;
import com.pelsavik.app.Activity.Main.HomeFragment.HadithDetailsFragment;
import com.pelsavik.app.Activity.Main.HomeFragment.ListingHadithFragment;
import com.pelsavik.app.Activity.Main.HomeFragment.ListingHisnulMuslimDataFragment;
import com.pelsavik.app.Activity.Main.HomeFragment.MoreFragment;
import com.pelsavik.app.Activity.Main.HomeFragment.SettingFragment;
import com.pelsavik.app.Activity.Main.HomeFragment.SurahFragment;
import com.pelsavik.app.Activity.Main.ui.General.GeneralActivity;
import com.pelsavik.app.Activity.Main.ui.GlobalSadaqah.GlobalSadaqahActivity;
import com.pelsavik.app.Activity.Main.ui.Mushaf.QuranMushafActivity;
import com.pelsavik.app.Activity.Main.ui.Profile.ProfileActivity;
import com.pelsavik.app.Activity.Main.ui.Radio.RadioActivity;
import com.pelsavik.app.Activity.Main.ui.Store.SeeAllActivity;
import com.pelsavik.app.Activity.Main.ui.Store.StoreActivityV2;
import com.pelsavik.app.Activity.Main.ui.Store.StoreDetailsActivity;
import com.pelsavik.app.Activity.Main.ui.SurahGlobalSearch.GlobalSearchActivity;
import com.pelsavik.app.Activity.Main.ui.Tabarru.TabbaruActivity;
import com.pelsavik.app.Activity.Main.ui.Takaful.TakafulActivity;
import com.pelsavik.app.Activity.Main.ui.Takaful.TenangHistory;
import com.pelsavik.app.Activity.Main.ui.Takaful.TenangMainActivity;
import com.pelsavik.app.Activity.Main.ui.PelsaVikKids.PelsaVikKidsActivity;
import com.pelsavik.app.Activity.Main.ui.Transfer.ExistingAccActivity;
import com.pelsavik.app.Activity.Main.ui.Transfer.NewUserActivity;
import com.pelsavik.app.Activity.Main.ui.Transfer.TransferActivity;
import com.pelsavik.app.Activity.Main.ui.Will.WillMainActivity;
import com.pelsavik.app.Activity.Main.ui.Zakat.ZakatActivity;
import com.pelsavik.app.Activity.Main.ui.dashboard.DashboardFragment;
import com.pelsavik.app.Activity.Main.ui.home.HomeFragment;
import com.pelsavik.app.Activity.Main.ui.qurban.QurbanActivity;
import com.pelsavik.app.Activity.Main.ui.send.SendFragment;
import com.pelsavik.app.Activity.Main.ui.touchngo.TouchngoActivity;
import com.pelsavik.app.Adapter.FavAdapter;
import com.pelsavik.app.Adapter.ZikirSearchAdapter;
import com.pelsavik.app.Class.GpsTracker;
import com.pelsavik.app.Class.LoadingDialog;
import com.pelsavik.app.Class.MushafNumbers;
import com.pelsavik.app.Common.PreferenceDeviceId;
import com.pelsavik.app.Common.PreferenceLanguage;
import com.pelsavik.app.Common.PreferenceManagerLogin;
import com.pelsavik.app.Common.PreferenceManagerProfile;
import com.pelsavik.app.Common.PreferenceManagerTheme;
import com.pelsavik.app.Common.PreferenceManagerWaktuSolat;
import com.pelsavik.app.Common.PreferenceManagerWidget;
import com.pelsavik.app.Common.PreferenceToken;
import com.pelsavik.app.R;
import com.pelsavik.app.ShareClass;
import com.pelsavik.app.Service.AlQuranPlayerService;
import com.pelsavik.app.Service.RadioService;
import com.pelsavik.app.Url.Url;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipInputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static com.pelsavik.app.Activity.Main.ui.dashboard.DashboardFragment.endpage;

/**
 * Much of the state here is public static, so fragments, adapters and other activities can read or
 * change it. Fields such as isLogin, shorcut and the id fields outlive any single instance and
 * keep their last value while the process runs. A newly created instance can therefore see values
 * that an earlier one, or another screen, wrote.
 */
public class Main2Activity extends AppCompatActivity {
    /**
     * Assigned in onCreate and closed by displaySelectedFragment. Being static, it points at the
     * drawer of whichever instance ran onCreate most recently.
     */
    public static DrawerLayout drawer;
    private AppBarConfiguration mAppBarConfiguration;
    /**
     * The container that both fragment helpers replace into. It is looked up once in onCreate.
     */
    public static FrameLayout frame;
    UpdateManager mUpdateManager;
    private DatabaseReference mDatabase;
    /**
     * True only when session.checkLogin() returned false in the latest onCreate. It gates the
     * profile screens and several notification targets, and signed-out users are sent to
     * LoginActivity instead.
     */
    public static boolean isLogin = false;
    /**
     * Set to "yes" just before relaunching for an ayah link, at the same time as the surah and
     * verse fields that are written into SurahFragment and GlobalSearchActivity.
     */
    public static String search_or_not = "";
    /**
     * Public static handles to toolbar views so that code outside this activity can reach them.
     */
    public static ImageView icon_the_noor;
    /**
     * The toolbar title. The settings route and most branches of onBackPressed rewrite it in the
     * stored language.
     */
    public static TextView textView_main;
    TextView textView_name, textView_email, textView_next_prayer, textView_prayer_time;
    CircleImageView profile_image, member_ship;
    TextView nav_home, nav_profile, nav_tools, nav_settings, nav_extra, nav_dashboard;
    LinearLayout linear_logout;
    TextView textView_logout;
    PreferenceManagerLogin session;
    PreferenceManagerWaktuSolat sessionWaktuSolat;
    PreferenceManagerTheme themeSession;
    PreferenceManagerWidget widgetSession;
    ImageView imageView_ecom;
    /**
     * Starts empty. It becomes the profile id once a profile is parsed, and is set to "na" when a
     * profile request fails. It is concatenated into every web dialog URL, so a dialog opened
     * before the profile arrives sends an empty uid.
     */
    private String user_id = "";
    /**
     * The builder is rebuilt on each open. It is a field only so that the dialog it creates can be
     * kept alongside it.
     */
    AlertDialog.Builder bankIslamBuilder;
    /**
     * Kept as a field so the click listener can see whether a copy is already showing, and skip
     * building another one while it is.
     */
    AlertDialog bankIslamDialog;
    AlertDialog.Builder tngBuilder;
    /**
     * The extras web dialog. onBackPressed checks whether it is showing to choose between stepping
     * through web history and the exit logic.
     */
    AlertDialog tngInfoDialog;
    AlertDialog.Builder qrCodeBuilder;
    /**
     * The QR scanner dialog. loadDialogQrCode refuses to build a second one while this one is
     * showing.
     */
    AlertDialog qrCodeDialog;
    /**
     * The WebView inside the extras dialog. The QR decode callback and onBackPressed both drive
     * it, so both depend on the extras dialog having been built at least once.
     */
    WebView webView_discover;
    /**
     * These are fields rather than locals so that the extras WebViewClient can swap the title for
     * this icon row when a zakat-list page loads.
     */
    RelativeLayout linear_icon_zakan;
    /**
     * Reassigned each time the extras dialog is built, so it always refers to the newest dialog's
     * title.
     */
    TextView textView_title_font;
    GpsTracker gpsTracker;
    /**
     * The latest messaging token received in onCreate. It stays empty until the asynchronous token
     * request succeeds.
     */
    String token = "";

    /**
     * Public static so that code outside this activity can show or hide these icons. onCreate
     * hides most of them, so any screen that needs one must make it visible itself.
     */
    public static ImageView icon_menu, icon_notification, icon_barcode, icon_settings, icon_radio;
    /**
     * icon_menu_back replaces icon_menu whenever onBackPressed or the settings route lands on a
     * screen below the top level.
     */
    public static ImageView icon_menu_back, icon_refresh_location, icon_refresh_location_qiblah, icon_filter;
    /**
     * Container for the notification icon. It is hidden in onCreate together with the icon.
     */
    public static LinearLayout icon_notification_show;
    /**
     * Shared layout handles. linear_background is looked up in onCreate and left unchanged here.
     */
    public static LinearLayout linear_background, linear_noti;
    /**
     * Public cart views exposed for other screens. They are not assigned in this class.
     */
    public static TextView textView_count_cart;
    public static ImageView imageView_cart;
    /**
     * The target handed on to the next screen. Notification relaunches and launcher shortcut
     * actions write one of the com.* strings here before a fragment is shown. It is never cleared
     * here, so it keeps its last value.
     */
    public static String shorcut = "";
    /**
     * Set to "1" for a pagi link and "2" for a petang link, just before relaunching with
     * value_noti zikir.
     */
    public static String zikir_category = "";
    public static String hisnul_category_id = "";
    public static String hisnul_id = "";
    /**
     * The root layout whose background drawable follows the stored theme key.
     */
    public static CoordinatorLayout background_id;
    int ii = 0;
    public static ZipInputStream zis;
    public static List<MushafNumbers> mushafNumbersList;
    /**
     * Created in the store-details route and dismissed by checkingStore in both its success and
     * error paths. checkingStore must therefore only run after this has been assigned.
     */
    LoadingDialog loadingDialog;
    public static String hadith_id = "";

    /**
     * Builds the screen in a fixed order: permissions and topics, preference stores, sign-in
     * state, toolbar icons, theme, first fragment, optional push dialog, drawer wiring, then
     * profile display. Views used by the routing are looked up before the routing runs, because
     * the settings route writes textView_main and icon_menu_back.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first. setContentView must also come before any findViewById
        // below, which would otherwise return null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        // Asks for three storage permissions on every launch with request code 1. The camera
        // request in loadDialogQrCode reuses the same code. The screen goes on building whether or
        // not they are granted.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MANAGE_EXTERNAL_STORAGE}, 1);
        // Leaves one shared topic and joins another, so topic pushes reach this device under the
        // second name. Both calls are asynchronous and their results are not checked.
        FirebaseMessaging.getInstance().unsubscribeFromTopic("globalthenoor");
        FirebaseMessaging.getInstance().subscribeToTopic("globalthenoorandroid");
        // Session manager
        session = new PreferenceManagerLogin(getApplicationContext());
        // The preference wrappers are built on the application context so they do not keep this
        // activity alive. The network helpers read session again later to get the stored bearer
        // token.
        sessionWaktuSolat = new PreferenceManagerWaktuSolat(getApplicationContext());
        themeSession = new PreferenceManagerTheme(getApplicationContext());
        widgetSession = new PreferenceManagerWidget(getApplicationContext());

        // checkLogin returns true for a signed-out user here, so the flag holds the inverse of its
        // result. Everything in the else branch runs only for a signed-in user.
        if (session.checkLogin()) {
            isLogin = false;
        } else {
            isLogin = true;
            // Token retrieval is asynchronous. The success listener runs after onCreate has
            // returned, so nothing later in onCreate can depend on token being set.
            FirebaseMessaging.getInstance().getToken().addOnSuccessListener(currentToken -> {
                 if (!TextUtils.isEmpty(currentToken)) {
                     // This field copy is what updateTokenProfile receives. It holds the newest
                     // token from this launch.
                     token = currentToken;
                     PreferenceToken sessionToken = new PreferenceToken(getApplicationContext());
                    // The profile upload is skipped as soon as any value is stored under KEY_TOKEN
                    // in PreferenceToken. A user without a stored token has the upload attempted
                    // on each launch.
                    if (sessionToken.getUserDetails().get("KEY_TOKEN") == null) {
                        updateTokenProfile(token);

                    }
                } else {
                    // An empty token is only logged, and no retry is scheduled.
                    Log.w("token", "token should not be null...");
                }
            }).addOnFailureListener(e -> {
            }).addOnCanceledListener(() -> {
            }).addOnCompleteListener(task -> {
                // Failure and cancellation are swallowed. The completion listener fires on every
                // outcome and only writes a log line.
                Log.v("token", "Token request completed");
            });

            // The device id is saved before the request is sent. Later launches therefore skip
            // this block even if that upload failed, because the stored value is no longer null.
            PreferenceDeviceId sessionDeviceID = new PreferenceDeviceId(getApplicationContext());
            if (sessionDeviceID.getUserDetails().get("KEY_DEVICE_ID") == null) {
                // Example: an ANDROID_ID of abc123 is stored as android:abc123. updateDeviceId
                // strips the prefix again, so the server receives abc123.
                @SuppressLint("HardwareIds") String deviceId = "android:" + Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                sessionDeviceID.createLoginSession(deviceId);
                updateDeviceId(deviceId);
            }

        }
        // Toolbar icons are looked up, and all but the menu icon and the notification-free ones
        // are hidden. The first fragment and later screens decide which to show.
        icon_notification = findViewById(R.id.icon_notification);
        icon_notification_show = findViewById(R.id.icon_notification_show);
        icon_barcode = findViewById(R.id.icon_barcode);
        icon_menu = findViewById(R.id.icon_menu);
        icon_menu_back = findViewById(R.id.icon_menu_back);
        icon_menu_back.setVisibility(View.GONE);
        icon_radio = findViewById(R.id.icon_radio);
        icon_radio.setVisibility(View.GONE);
        icon_barcode.setVisibility(View.GONE);
        icon_notification.setVisibility(View.GONE);
        icon_notification_show.setVisibility(View.GONE);
        icon_refresh_location = findViewById(R.id.icon_refresh_location);
        icon_refresh_location.setVisibility(View.GONE);
        icon_refresh_location_qiblah = findViewById(R.id.icon_refresh_location_qiblah);
        icon_settings = findViewById(R.id.icon_settings);
        icon_filter = findViewById(R.id.icon_filter);
        icon_filter.setVisibility(View.GONE);
        icon_refresh_location_qiblah.setVisibility(View.GONE);
        icon_settings.setVisibility(View.GONE);
        linear_background = findViewById(R.id.linear_background);
        background_id = findViewById(R.id.background_id);
        // The theme map is read before any default is written. A first launch therefore still sees
        // a null key and takes the default branch below.
        HashMap<String, String> theme = themeSession.getUserDetails();

        HashMap<String, String> widget = widgetSession.getUserDetails();
        // A first launch seeds the widget store with "0" and "not". Nothing else in this class
        // reads it.
        if (widget.get("key") == null) {
            widgetSession.createLoginSession("0", "not");
        }
        // With no stored theme, key "1" is saved with its display name and its background is
        // applied, so later launches take the else branch.
        if (theme.get("key") == null) {
            themeSession.createLoginSession("1", "Noor Theme");
            Drawable drawable = getResources().getDrawable(R.drawable.bg_theme_1);
            background_id.setBackgroundDrawable(drawable);
        } else {
            // Keys 1 to 6 and 8 each map to their bg_theme drawable. Any other stored key, 7 for
            // example, keeps the layout's own background. The checks are separate ifs, but a key
            // can equal only one of them.
            String key_theme = theme.get("key");
            if (key_theme.equals("1")) {
                Drawable drawable = getResources().getDrawable(R.drawable.bg_theme_1);
                background_id.setBackgroundDrawable(drawable);
            }
            if (key_theme.equals("2")) {
                Drawable drawable = getResources().getDrawable(R.drawable.bg_theme_2);
                background_id.setBackgroundDrawable(drawable);
            }
            if (key_theme.equals("3")) {
                Drawable drawable = getResources().getDrawable(R.drawable.bg_theme_3);
                background_id.setBackgroundDrawable(drawable);
            }
            if (key_theme.equals("4")) {
                Drawable drawable = getResources().getDrawable(R.drawable.bg_theme_4);
                background_id.setBackgroundDrawable(drawable);
            }
            if (key_theme.equals("5")) {
                Drawable drawable = getResources().getDrawable(R.drawable.bg_theme_5);
                background_id.setBackgroundDrawable(drawable);
            }
            if (key_theme.equals("6")) {
                Drawable drawable = getResources().getDrawable(R.drawable.bg_theme_6);
                background_id.setBackgroundDrawable(drawable);
            }
            if (key_theme.equals("8")) {
                Drawable drawable = getResources().getDrawable(R.drawable.bg_theme_8);
                background_id.setBackgroundDrawable(drawable);
            }
        }


        // Title, frame, drawer and navigation view are found before the routing below, which
        // writes to textView_main and fills the frame.
        icon_the_noor = findViewById(R.id.icon_the_noor);
        textView_main = findViewById(R.id.textView15);
        frame = (FrameLayout) findViewById(R.id.frame);
        drawer = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        // The first fragment comes from one of three sources, checked in order: a value extra,
        // then a launcher shortcut action, then the default DashboardFragment. A value extra that
        // matches none of notification, prayer or settings leaves the frame empty.
        if (getIntent().hasExtra("value")) {
            // The notification route also needs value_noti, and a missing value_noti throws on the
            // first equals. Each known value_noti writes its com.* target into shorcut and
            // HomeFragment is then shown. An unknown one leaves shorcut as it last was in this
            // process.
            if (getIntent().getStringExtra("value").equals("notification")) {
                if (getIntent().getStringExtra("value_noti").equals("prayer")) {
                    shorcut = "com.prayer";
                }
                if (getIntent().getStringExtra("value_noti").equals("qiblah")) {
                    shorcut = "com.qiblah";
                }
                if (getIntent().getStringExtra("value_noti").equals("quran")) {
                    shorcut = "com.alquran";
                }
                if (getIntent().getStringExtra("value_noti").equals("hadith")) {
                    shorcut = "com.hadith";
                }
                if (getIntent().getStringExtra("value_noti").equals("asma")) {
                    shorcut = "com.asma";
                }
                if (getIntent().getStringExtra("value_noti").equals("zikir")) {
                    shorcut = "com.zikir";
                }
                if (getIntent().getStringExtra("value_noti").equals("hisnul_muslim")) {
                    // hisnul_muslim and hisnul_muslim_id map to different shorcut values. The ids
                    // themselves travel in hisnul_category_id and hisnul_id, which the dialog code
                    // writes before the relaunch.
                    shorcut = "com.hisnul_category";
                }
                if (getIntent().getStringExtra("value_noti").equals("hisnul_muslim_id")) {
                    shorcut = "com.hisnul_id";
                }
                // HomeFragment is shown after shorcut is set, so it can read shorcut when it
                // starts.
                displaySelectedFragmentHome(new HomeFragment());
            } else if (getIntent().getStringExtra("value").equals("prayer")) {
                // The prayer route opens HomeFragment without touching shorcut, so a value left
                // from an earlier route is still present.
                displaySelectedFragmentHome(new HomeFragment());

            } else if (getIntent().getStringExtra("value").equals("settings")) {
                // Titles the toolbar in one of seven stored language codes, shows SettingFragment,
                // and swaps the menu icon for a back arrow. It expects a stored language; a null
                // KEY_LANGUAGE throws on the first equals.
                PreferenceLanguage sessionLanguage = new PreferenceLanguage(getApplicationContext());
                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                    textView_main.setText(R.string.menu_bottom_5_ms);
                }
                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                    textView_main.setText(R.string.menu_bottom_5_en);
                }
                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                    textView_main.setText(R.string.menu_bottom_5_ar);
                }
                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                    textView_main.setText(R.string.menu_bottom_5_id);
                }
                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                    textView_main.setText(R.string.menu_bottom_5_ta);
                }
                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                    textView_main.setText(R.string.menu_bottom_5_tk);
                }
                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                    textView_main.setText(R.string.menu_bottom_5_zh);
                }

                displaySelectedFragmentHome(new SettingFragment());
                icon_menu_back.setVisibility(View.VISIBLE);
                icon_menu.setVisibility(View.GONE);
                // The back arrow routes through onBackPressed. Leaving this screen therefore
                // depends on what DashboardFragment.active holds at that moment.
                icon_menu_back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onBackPressed();
                    }
                });
            }
        } else if(getIntent().getAction() != null){
            // Launcher shortcut actions set the same shorcut strings but show DashboardFragment
            // instead of HomeFragment. Any other action still gets DashboardFragment, with shorcut
            // unchanged.
            if(getIntent().getAction().equals("com.playlist")){
                shorcut = "com.playlist";
            }
            if(getIntent().getAction().equals("com.alquran")){
                shorcut = "com.alquran";
            }
            if(getIntent().getAction().equals("com.prayer")){
                shorcut = "com.prayer";
            }
            if(getIntent().getAction().equals("com.qiblah")){
                shorcut = "com.qiblah";
            }

            displaySelectedFragmentHome(new DashboardFragment());
        } else{
            // Plain launches, with no extra and no action, start on DashboardFragment.
            displaySelectedFragmentHome(new DashboardFragment());
        }


        // A push message opened from the system tray arrives with notificationFirebase, title,
        // body, an optional image and a data string holding JSON. The dialog below shows the
        // message and turns its links into navigation.
        if (getIntent().hasExtra("notificationFirebase")) {

            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.QrDialog4);
            View dialogView = getLayoutInflater().inflate(R.layout.dialog_notification, null);
            builder.setView(dialogView);
            // The dialog is cancelable, so back or an outside tap closes it just as button_dismiss
            // does.
            AlertDialog noti_dialog = builder.create();
            noti_dialog.setCancelable(true);
            // The dialog is shown before its views are filled in, so the setText calls below
            // update a dialog that is already visible.
            if (!noti_dialog.isShowing() || noti_dialog == null) {
                noti_dialog.show();
            }
            ImageView imageView_gmbr = dialogView.findViewById(R.id.imageView_gmbr);
            TextView textView_body = dialogView.findViewById(R.id.textView_body);
            TextView textView_title = dialogView.findViewById(R.id.textView_title);
            textView_title.setText(getIntent().getStringExtra("title"));
            textView_body.setText(getIntent().getStringExtra("body"));

            ImageView imageView_share = dialogView.findViewById(R.id.imageView_share);
            // Shares text only when there is no image extra, or when the ImageView does not yet
            // hold a bitmap, as happens while Picasso is still loading. Otherwise the bitmap is
            // written to MediaStore and shared as a stream together with the same text.
            imageView_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View viewss) {
                    if (getIntent().getStringExtra("image") == null || !(imageView_gmbr.getDrawable() instanceof BitmapDrawable)) {
                        // The message is the title, a blank line, the body, another blank line,
                        // then a fixed site address. The image branch builds the same text.
                        String message = textView_title.getText().toString() + "\n" + " \n" + textView_body.getText().toString() + "\n" + " \nwww.service.example";
                        Intent webIntent = new Intent(Intent.ACTION_SEND);
                        webIntent.setType("text/plain");
                        webIntent.putExtra(Intent.EXTRA_SUBJECT, "Notification");
                        webIntent.putExtra(Intent.EXTRA_TEXT, message);
                        startActivity(Intent.createChooser(webIntent, "Notification"));
                    } else {

                        Bitmap btmap = ((BitmapDrawable) imageView_gmbr.getDrawable()).getBitmap();
                        // insertImage adds a new gallery entry on every share and returns its
                        // content URI as a string. Uri.parse turns that string into the
                        // EXTRA_STREAM value.
                        Uri uri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), btmap, "title", null));
                        String message = textView_title.getText().toString() + "\n" + " \n" + textView_body.getText().toString() + "\n" + " \nwww.service.example";

                        Intent webIntent = new Intent(android.content.Intent.ACTION_SEND);
                        webIntent.setType("*/*");
                        webIntent.putExtra(Intent.EXTRA_STREAM, uri);
                        webIntent.putExtra(Intent.EXTRA_TEXT, message);
                        startActivity(Intent.createChooser(webIntent, "Notification"));
                    }
                }
            });
            // data_obj stays an empty object when the data extra is missing or cannot be parsed.
            // Every getString below then throws JSONException, which is caught, so the action
            // button keeps its layout text and tapping it does nothing.
            JSONObject data_obj = new JSONObject();
            try {
                if (getIntent().getStringExtra("data") != null) {
                    data_obj = new JSONObject(getIntent().getStringExtra("data"));
                    // Marks the message as read on the server. getProfileReadNoti first resolves
                    // the user id, either from the cached profile or from a profile request.
                    getProfileReadNoti(data_obj.getString("notify_id"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            Button button_action = dialogView.findViewById(R.id.button_action);
            try {
                // A JSON null comes back from getString as the text null. An empty string and that
                // text both hide the button.
                if (data_obj.getString("action_button").equals("") || data_obj.getString("action_button").equals("null")) {
                    button_action.setVisibility(View.GONE);
                } else {
                    button_action.setText(data_obj.getString("action_button"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // A null image extra hides the picture. Otherwise Picasso loads it asynchronously into
            // imageView_gmbr, which is why the share listener checks the drawable type at tap
            // time.
            if (getIntent().getStringExtra("image") == null) {
                imageView_gmbr.setVisibility(View.GONE);
            } else {
                imageView_gmbr.setVisibility(View.VISIBLE);
                Picasso.get().load(getIntent().getStringExtra("image")).into(imageView_gmbr);
            }
            // A final copy is needed because data_obj is reassigned above, and an anonymous
            // listener may only capture effectively final locals.
            JSONObject finalData_obj = data_obj;
            button_action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The tap handler tells apart three link shapes: both url_link and
                        // intent_link set, only intent_link set, or only url_link set. When both
                        // are empty, every branch is skipped.
                        if (!finalData_obj.getString("url_link").equals("") && !finalData_obj.getString("intent_link").equals("")) {

                            // With both links set, only four intent targets are recognized, and
                            // each passes url_link to the opened activity as web_url. Sadaqah also
                            // requires sign-in.
                            if (finalData_obj.getString("intent_link").equals("intent://tabarru")) {
                                // endpage is DashboardFragment's shared static flag. It is set to
                                // true before this handler leaves for another screen.
                                endpage = true;
                                Intent s = new Intent(getApplicationContext(), TabbaruActivity.class);
                                s.putExtra("web_url", finalData_obj.getString("url_link"));
                                startActivity(s);
                                // overridePendingTransition applies the slide animation to the
                                // startActivity call just before it, so it has to follow that call
                                // directly.
                                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            }
                            if (finalData_obj.getString("intent_link").equals("intent://qurban")) {
                                endpage = true;
                                Intent s = new Intent(getApplicationContext(), QurbanActivity.class);
                                s.putExtra("web_url", finalData_obj.getString("url_link"));
                                startActivity(s);
                                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            }
                            if (finalData_obj.getString("intent_link").equals("intent://zakat")) {
                                endpage = true;
                                Intent s = new Intent(getApplicationContext(), ZakatActivity.class);
                                s.putExtra("web_url", finalData_obj.getString("url_link"));
                                startActivity(s);
                                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            }
                            if (finalData_obj.getString("intent_link").equals("intent://sadaqah")) {
                                endpage = true;
                                endpage = true;
                                // Sadaqah with a web URL is the only target in this branch that
                                // checks sign-in.
                                if (isLogin) {
                                    Intent s = new Intent(getApplicationContext(), GlobalSadaqahActivity.class);
                                    s.putExtra("web_url", finalData_obj.getString("url_link"));
                                    startActivity(s);
                                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                } else {
                                    Intent s = new Intent(getApplicationContext(), LoginActivity.class);
                                    startActivity(s);
                                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                }
                            }
                        } else if (!finalData_obj.getString("intent_link").equals("") && finalData_obj.getString("url_link").equals("")) {
                            // touchngo, tenang_history and storeDetails are the targets in this
                            // branch that send signed-out users to LoginActivity. The others open
                            // without a check.
                            if (finalData_obj.getString("intent_link").equals("intent://touchngo")) {
                                endpage = true;
                                if (isLogin) {
                                    Intent s = new Intent(getApplicationContext(), TouchngoActivity.class);
                                    startActivity(s);
                                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                } else {
                                    Intent s = new Intent(getApplicationContext(), LoginActivity.class);
                                    startActivity(s);
                                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                }

                            }

                            // The transfer targets open screens directly, with no sign-in check
                            // and no web_url extra.
                            if (finalData_obj.getString("intent_link").equals("intent://transfer_register")) {
                                endpage = true;
                                Intent s = new Intent(getApplicationContext(), NewUserActivity.class);
                                startActivity(s);
                                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            }
                            if (finalData_obj.getString("intent_link").equals("intent://transfer_login")) {
                                endpage = true;
                                Intent s = new Intent(getApplicationContext(), ExistingAccActivity.class);
                                startActivity(s);
                                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            }
                            if (finalData_obj.getString("intent_link").equals("intent://transfer")) {
                                endpage = true;
                                Intent s = new Intent(getApplicationContext(), TransferActivity.class);
                                startActivity(s);
                                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            }

                            if (finalData_obj.getString("intent_link").equals("intent://zakat")) {
                                endpage = true;
                                Intent s = new Intent(getApplicationContext(), ZakatActivity.class);
                                startActivity(s);
                                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            }

                            if (finalData_obj.getString("intent_link").equals("intent://takaful")) {
                                endpage = true;
                                Intent s = new Intent(getApplicationContext(), TakafulActivity.class);
                                startActivity(s);
                                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            }

                            // A signed-out user is sent to LoginActivity. Nothing is recorded here
                            // to bring them back to tenang_history afterwards.
                            if (finalData_obj.getString("intent_link").equals("intent://tenang_history")) {
                                endpage = true;
                                if (isLogin) {
                                    Intent s = new Intent(getApplicationContext(), TenangHistory.class);
                                    startActivity(s);
                                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                                } else {
                                    Intent s = new Intent(getApplicationContext(), LoginActivity.class);
                                    startActivity(s);
                                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                                }
                            }
                            if (finalData_obj.getString("intent_link").equals("intent://tenang")) {
                                endpage = true;
                                Intent s = new Intent(getApplicationContext(), TenangMainActivity.class);
                                startActivity(s);
                                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                            }
                            if (finalData_obj.getString("intent_link").equals("intent://qurban")) {
                                endpage = true;
                                Intent s = new Intent(getApplicationContext(), QurbanActivity.class);
                                startActivity(s);
                                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                            }
                            if (finalData_obj.getString("intent_link").equals("intent://tabarru")) {
                                endpage = true;
                                Intent s = new Intent(getApplicationContext(), TabbaruActivity.class);
                                startActivity(s);
                                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                            }

                            // The store screen receives isLogin as an extra, because it is opened
                            // whether or not the user is signed in.
                            if (finalData_obj.getString("intent_link").equals("intent://commerce")) {
                                endpage = true;
                                Intent s = new Intent(getApplicationContext(), StoreActivityV2.class);
                                s.putExtra("isLogin", isLogin);
                                startActivity(s);
                                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            }

                            if (finalData_obj.getString("intent_link").contains("intent://commerce?keyword=")) {
                                endpage = true;
                                Intent s = new Intent(getApplicationContext(), SeeAllActivity.class);
                                s.putExtra("isLogin", isLogin);
                                s.putExtra("search", finalData_obj.getString("intent_link").substring(26));
                                startActivity(s);
                                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            }

                            if (finalData_obj.getString("intent_link").equals("intent://transfer")) {
                                endpage = true;
                                Intent s = new Intent(getApplicationContext(), TransferActivity.class);
                                startActivity(s);
                                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                            }
                            if (finalData_obj.getString("intent_link").equals("intent://will")) {
                                endpage = true;
                                Intent s = new Intent(getApplicationContext(), WillMainActivity.class);
                                startActivity(s);
                                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                            }
                            if (finalData_obj.getString("intent_link").equals("intent://noorKids")) {
                                endpage = true;
                                Intent s = new Intent(getApplicationContext(), PelsaVikKidsActivity.class);
                                startActivity(s);
                                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            }
                            if (finalData_obj.getString("intent_link").equals("intent://radio")) {
                                endpage = true;
                                Intent s = new Intent(getApplicationContext(), RadioActivity.class);
                                startActivity(s);
                                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            }
                            if (finalData_obj.getString("intent_link").equals("intent://sadaqah")) {
                                endpage = true;
                                Intent s = new Intent(getApplicationContext(), GlobalSadaqahActivity.class);
                                startActivity(s);
                                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            }
                            if (finalData_obj.getString("intent_link").contains("intent://storeDetails?store_code")) {
                                endpage = true;
                                if (isLogin) {
                                    // The loading dialog is transparent and cannot be cancelled.
                                    // It stays up until checkingStore's response or error listener
                                    // dismisses it.
                                    loadingDialog = new LoadingDialog(Main2Activity.this);
                                    loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    loadingDialog.setCancelable(false);
                                    loadingDialog.show();
                                    checkingStore(finalData_obj.getString("intent_link").substring(33));
                                } else {
                                    Intent s = new Intent(getApplicationContext(), LoginActivity.class);
                                    startActivity(s);
                                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                }
                            }
                            // Prayer and qiblah links start a new Main2Activity with the
                            // notification extras. Its onCreate then sets shorcut and shows
                            // HomeFragment.
                            if (finalData_obj.getString("intent_link").equals("intent://prayer")) {
                                endpage = true;
                                Intent s = new Intent(getApplicationContext(), Main2Activity.class);
                                s.putExtra("value", "notification");
                                s.putExtra("value_noti", "prayer");
                                startActivity(s);
                                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            }
                            if (finalData_obj.getString("intent_link").equals("intent://qiblah")) {
                                endpage = true;
                                Intent s = new Intent(getApplicationContext(), Main2Activity.class);
                                s.putExtra("value", "notification");
                                s.putExtra("value_noti", "qiblah");
                                startActivity(s);
                                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            }
                            if (finalData_obj.getString("intent_link").contains("intent://quran")) {
                                // Audio from each source is stopped before leaving, so nothing
                                // keeps playing into the next screen. status_play_surah uses "0"
                                // for idle. The steps below return SurahFragment's shared playback
                                // state to its idle values.
                                if (!SurahFragment.status_play_surah.equals("0")) {
                                    SurahFragment.status_play_surah = "0";
                                    if (SurahFragment.exoPlayer != null) {
                                        SurahFragment.exoPlayer.stop();
                                    }
                                    if (SurahFragment.exoPlayer_translation != null) {
                                        SurahFragment.exoPlayer_translation.stop();
                                    }
                                    // -1 marks that no verse is playing. The counters reset to 0
                                    // so a later playback starts counting from the beginning.
                                    SurahFragment.position_play = -1;
                                    if (SurahFragment.timer != null) {
                                        SurahFragment.timer.cancel();
                                    }
                                    SurahFragment.click_last_read = 0;
                                    SurahFragment.surah_length_counting = 0;
                                    SurahFragment.surah_length_temp_counting = 0;
                                    SurahFragment.count_global = 0;
                                    SurahFragment.count_surah_read = 0;
                                    // The play icon is reset because SurahFragment's static
                                    // imageView_play would otherwise keep showing its playing
                                    // state.
                                    Drawable drawable = getResources().getDrawable(R.drawable.icon_small_play);
                                    SurahFragment.imageView_play.setImageDrawable(drawable);
                                    if (SurahFragment.timer_translation != null) {
                                        SurahFragment.timer_translation.cancel();
                                    }
                                    if (SurahFragment.exoPlayer_translator != null) {
                                        SurahFragment.exoPlayer_translator.stop();
                                    }
                                }
                                // The background player service is stopped alongside the player
                                // inside the fragment. exoPlayer, seekBar, the icon and mAdapter
                                // are used without null checks here, so they must exist whenever
                                // status_play_surah is not "0".
                                if (!AlquranFragment.status_play_surah.equals("0")) {
                                    stopService(new Intent(getApplicationContext(), AlQuranPlayerService.class));
                                    AlquranFragment.status_play_surah = "0";
                                    AlquranFragment.current_play_position = -1;
                                    AlquranFragment.surah_play_right_now = -1;
                                    AlquranFragment.exoPlayer.stop();
                                    AlquranFragment.seekBar.setProgress(0);
                                    Drawable drawable = getResources().getDrawable(R.drawable.icon_play);
                                    AlquranFragment.imageView_play_pause.setImageDrawable(drawable);
                                    AlquranFragment.mAdapter.notifyDataSetChanged();
                                    if (AlquranFragment.yourCountDownTimer != null) {
                                        AlquranFragment.yourCountDownTimer.cancel();
                                        // The elapsed-time label is reset only when a countdown
                                        // timer existed to cancel.
                                        AlquranFragment.textView_begining.setText("00:00");
                                    }
                                }
                                // Radio uses the same idle marker "0". removeMessages(0) clears
                                // any pending messages with what equal to 0 on RadioService's
                                // shared handler.
                                if (!RadioActivity.status_play_radio.equals("0")) {
                                    RadioActivity.lottieAnimationView_wave.cancelAnimation();
                                    RadioActivity.lottieAnimationView_wave2.cancelAnimation();
                                    RadioActivity.status_play_radio = "0";
                                    stopService(new Intent(getApplicationContext(), RadioService.class));
                                    RadioActivity.exoPlayer.stop();
                                    RadioService.hanlder.removeMessages(0);
                                }
                                // Hadith audio tracks its state with a boolean flag rather than a
                                // string marker.
                                if (HadithDetailsFragment.status_play_hadis) {
                                    HadithDetailsFragment.playHadis.stop();
                                    HadithDetailsFragment.status_play_hadis = false;
                                    if (HadithDetailsFragment.yourCountDownTimer != null) {
                                        HadithDetailsFragment.yourCountDownTimer.cancel();
                                    }
                                    HadithDetailsFragment.count_surah_read = 0;
                                }
                                // Links that carry ayah also set search_or_not. They fill
                                // SurahFragment.surah_id and GlobalSearchActivity's surah and
                                // verse fields before relaunching with value_noti quran.
                                if (finalData_obj.getString("intent_link").contains("ayah")) {
                                    endpage = true;
                                    Intent s = new Intent(getApplicationContext(), Main2Activity.class);
                                    s.putExtra("value", "notification");
                                    s.putExtra("value_noti", "quran");
                                    search_or_not = "yes";
                                    if (finalData_obj.getString("intent_link").substring(23, 26).contains("&")) {
                                        if (finalData_obj.getString("intent_link").substring(23, 25).contains("&")) {
                                            if (finalData_obj.getString("intent_link").substring(23, 24).contains("&")) {
                                                SurahFragment.surah_id = finalData_obj.getString("intent_link").substring(23, 24).replace("&", "").trim();
                                                GlobalSearchActivity.surah_id = finalData_obj.getString("intent_link").substring(23, 24).replace("&", "").trim();
                                                GlobalSearchActivity.verse_number = finalData_obj.getString("intent_link").substring(30).trim();

                                            } else {
                                                SurahFragment.surah_id = finalData_obj.getString("intent_link").substring(23, 24).trim();
                                                GlobalSearchActivity.surah_id = finalData_obj.getString("intent_link").substring(23, 24).trim();
                                                GlobalSearchActivity.verse_number = finalData_obj.getString("intent_link").substring(30).trim();
                                            }
                                        } else {
                                            SurahFragment.surah_id = finalData_obj.getString("intent_link").substring(23, 25).trim();
                                            GlobalSearchActivity.surah_id = finalData_obj.getString("intent_link").substring(23, 25).trim();
                                            GlobalSearchActivity.verse_number = finalData_obj.getString("intent_link").substring(31).trim();
                                        }
                                    } else {
                                        SurahFragment.surah_id = finalData_obj.getString("intent_link").substring(23, 26).trim();
                                        GlobalSearchActivity.surah_id = finalData_obj.getString("intent_link").substring(23, 26).trim();
                                        GlobalSearchActivity.verse_number = finalData_obj.getString("intent_link").substring(32).trim();
                                    }
                                    startActivity(s);
                                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                } else {
                                    if (finalData_obj.getString("intent_link").contains("intent://quran?surahno")) {
                                        endpage = true;
                                        Intent s = new Intent(getApplicationContext(), Main2Activity.class);
                                        s.putExtra("value", "notification");
                                        s.putExtra("value_noti", "quran");
                                        SurahFragment.surah_id = finalData_obj.getString("intent_link").substring(23).trim();
                                        startActivity(s);
                                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                    } else {
                                        // A bare quran link relaunches without changing surah_id,
                                        // so the Quran screen opens with whatever
                                        // SurahFragment.surah_id already held.
                                        if (finalData_obj.getString("intent_link").equals("intent://quran")) {
                                            endpage = true;
                                            Intent s = new Intent(getApplicationContext(), Main2Activity.class);
                                            s.putExtra("value", "notification");
                                            s.putExtra("value_noti", "quran");
                                            startActivity(s);
                                            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                        }
                                    }
                                }
                            }
                            if (finalData_obj.getString("intent_link").contains("intent://quran_mushaf")) {
                                if (finalData_obj.getString("intent_link").equals("intent://quran_mushaf")) {
                                    Intent s = new Intent(getApplicationContext(), QuranMushafActivity.class);
                                    s.putExtra("position_ayat", "-1");
                                    s.putExtra("mushaf_pages", "1");
                                    s.putExtra("click", "no");
                                    SurahFragment.lastPosition = 603;
                                    startActivity(s);
                                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                } else {
                                    Intent s = new Intent(getApplicationContext(), QuranMushafActivity.class);
                                    s.putExtra("position_ayat", "-1");
                                    s.putExtra("mushaf_pages", finalData_obj.getString("intent_link").substring(27));
                                    s.putExtra("click", "no");
                                    // lastPosition counts pages from the end: page 1 gives 603,
                                    // page 300 gives 304, and page 604 gives 0. The page text must
                                    // parse as an integer.
                                    SurahFragment.lastPosition = 604 - Integer.parseInt(finalData_obj.getString("intent_link").substring(27));
                                    startActivity(s);
                                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                }
                            }
                            // Hadith links run the same stop sequence as quran links, and the
                            // hadith screen is reached through a relaunch.
                            if (finalData_obj.getString("intent_link").contains("intent://hadith")) {
                                if (!SurahFragment.status_play_surah.equals("0")) {
                                    SurahFragment.status_play_surah = "0";
                                    if (SurahFragment.exoPlayer != null) {
                                        SurahFragment.exoPlayer.stop();
                                    }
                                    if (SurahFragment.exoPlayer_translation != null) {
                                        SurahFragment.exoPlayer_translation.stop();
                                    }
                                    SurahFragment.position_play = -1;
                                    if (SurahFragment.timer != null) {
                                        SurahFragment.timer.cancel();
                                    }
                                    SurahFragment.click_last_read = 0;
                                    SurahFragment.surah_length_counting = 0;
                                    SurahFragment.surah_length_temp_counting = 0;
                                    SurahFragment.count_global = 0;
                                    SurahFragment.count_surah_read = 0;
                                    Drawable drawable = getResources().getDrawable(R.drawable.icon_small_play);
                                    SurahFragment.imageView_play.setImageDrawable(drawable);
                                    if (SurahFragment.timer_translation != null) {
                                        SurahFragment.timer_translation.cancel();
                                    }
                                    if (SurahFragment.exoPlayer_translator != null) {
                                        SurahFragment.exoPlayer_translator.stop();
                                    }
                                }
                                if (!AlquranFragment.status_play_surah.equals("0")) {
                                    stopService(new Intent(getApplicationContext(), AlQuranPlayerService.class));
                                    AlquranFragment.status_play_surah = "0";
                                    AlquranFragment.current_play_position = -1;
                                    AlquranFragment.surah_play_right_now = -1;
                                    AlquranFragment.exoPlayer.stop();
                                    AlquranFragment.seekBar.setProgress(0);
                                    Drawable drawable = getResources().getDrawable(R.drawable.icon_play);
                                    AlquranFragment.imageView_play_pause.setImageDrawable(drawable);
                                    AlquranFragment.mAdapter.notifyDataSetChanged();
                                    if (AlquranFragment.yourCountDownTimer != null) {
                                        AlquranFragment.yourCountDownTimer.cancel();
                                        AlquranFragment.textView_begining.setText("00:00");
                                    }
                                }
                                if (!RadioActivity.status_play_radio.equals("0")) {
                                    RadioActivity.lottieAnimationView_wave.cancelAnimation();
                                    RadioActivity.lottieAnimationView_wave2.cancelAnimation();
                                    RadioActivity.status_play_radio = "0";
                                    stopService(new Intent(getApplicationContext(), RadioService.class));
                                    RadioActivity.exoPlayer.stop();
                                    RadioService.hanlder.removeMessages(0);
                                }
                                if (HadithDetailsFragment.status_play_hadis) {
                                    HadithDetailsFragment.playHadis.stop();
                                    HadithDetailsFragment.status_play_hadis = false;
                                    if (HadithDetailsFragment.yourCountDownTimer != null) {
                                        HadithDetailsFragment.yourCountDownTimer.cancel();
                                    }
                                    HadithDetailsFragment.count_surah_read = 0;
                                }
                                if (finalData_obj.getString("intent_link").contains("intent://hadith?id=")) {
                                    Intent s = new Intent(getApplicationContext(), Main2Activity.class);
                                    s.putExtra("value", "notification");
                                    s.putExtra("value_noti", "hadith");
                                    hadith_id = finalData_obj.getString("intent_link").substring(19).trim();
                                    startActivity(s);
                                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                } else {

                                    Intent s = new Intent(getApplicationContext(), Main2Activity.class);
                                    s.putExtra("value", "notification");
                                    s.putExtra("value_noti", "hadith");
                                    startActivity(s);
                                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                }


                            }
                            // Asma links stop audio the same way and relaunch with value_noti
                            // asma. No parameter is read from the link.
                            if (finalData_obj.getString("intent_link").contains("intent://asmaulhusna")) {
                                if (!SurahFragment.status_play_surah.equals("0")) {
                                    SurahFragment.status_play_surah = "0";
                                    if (SurahFragment.exoPlayer != null) {
                                        SurahFragment.exoPlayer.stop();
                                    }
                                    if (SurahFragment.exoPlayer_translation != null) {
                                        SurahFragment.exoPlayer_translation.stop();
                                    }
                                    SurahFragment.position_play = -1;
                                    if (SurahFragment.timer != null) {
                                        SurahFragment.timer.cancel();
                                    }
                                    SurahFragment.click_last_read = 0;
                                    SurahFragment.surah_length_counting = 0;
                                    SurahFragment.surah_length_temp_counting = 0;
                                    SurahFragment.count_global = 0;
                                    SurahFragment.count_surah_read = 0;
                                    Drawable drawable = getResources().getDrawable(R.drawable.icon_small_play);
                                    SurahFragment.imageView_play.setImageDrawable(drawable);
                                    if (SurahFragment.timer_translation != null) {
                                        SurahFragment.timer_translation.cancel();
                                    }
                                    if (SurahFragment.exoPlayer_translator != null) {
                                        SurahFragment.exoPlayer_translator.stop();
                                    }
                                }
                                if (!AlquranFragment.status_play_surah.equals("0")) {
                                    stopService(new Intent(getApplicationContext(), AlQuranPlayerService.class));
                                    AlquranFragment.status_play_surah = "0";
                                    AlquranFragment.current_play_position = -1;
                                    AlquranFragment.surah_play_right_now = -1;
                                    AlquranFragment.exoPlayer.stop();
                                    AlquranFragment.seekBar.setProgress(0);
                                    Drawable drawable = getResources().getDrawable(R.drawable.icon_play);
                                    AlquranFragment.imageView_play_pause.setImageDrawable(drawable);
                                    AlquranFragment.mAdapter.notifyDataSetChanged();
                                    if (AlquranFragment.yourCountDownTimer != null) {
                                        AlquranFragment.yourCountDownTimer.cancel();
                                        AlquranFragment.textView_begining.setText("00:00");
                                    }
                                }
                                if (!RadioActivity.status_play_radio.equals("0")) {
                                    RadioActivity.lottieAnimationView_wave.cancelAnimation();
                                    RadioActivity.lottieAnimationView_wave2.cancelAnimation();
                                    RadioActivity.status_play_radio = "0";
                                    stopService(new Intent(getApplicationContext(), RadioService.class));
                                    RadioActivity.exoPlayer.stop();
                                    RadioService.hanlder.removeMessages(0);
                                }
                                if (HadithDetailsFragment.status_play_hadis) {
                                    HadithDetailsFragment.playHadis.stop();
                                    HadithDetailsFragment.status_play_hadis = false;
                                    if (HadithDetailsFragment.yourCountDownTimer != null) {
                                        HadithDetailsFragment.yourCountDownTimer.cancel();
                                    }
                                    HadithDetailsFragment.count_surah_read = 0;
                                }
                                Intent s = new Intent(getApplicationContext(), Main2Activity.class);
                                s.putExtra("value", "notification");
                                s.putExtra("value_noti", "asma");
                                startActivity(s);
                                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                            }
                            // Zikir links stop playback and relaunch with value_noti zikir only
                            // when they carry category_id. A bare zikir link just stops the audio.
                            if (finalData_obj.getString("intent_link").contains("intent://zikir")) {
                                if (!SurahFragment.status_play_surah.equals("0")) {
                                    SurahFragment.status_play_surah = "0";
                                    if (SurahFragment.exoPlayer != null) {
                                        SurahFragment.exoPlayer.stop();
                                    }
                                    if (SurahFragment.exoPlayer_translation != null) {
                                        SurahFragment.exoPlayer_translation.stop();
                                    }
                                    SurahFragment.position_play = -1;
                                    if (SurahFragment.timer != null) {
                                        SurahFragment.timer.cancel();
                                    }
                                    SurahFragment.click_last_read = 0;
                                    SurahFragment.surah_length_counting = 0;
                                    SurahFragment.surah_length_temp_counting = 0;
                                    SurahFragment.count_global = 0;
                                    SurahFragment.count_surah_read = 0;
                                    Drawable drawable = getResources().getDrawable(R.drawable.icon_small_play);
                                    SurahFragment.imageView_play.setImageDrawable(drawable);
                                    if (SurahFragment.timer_translation != null) {
                                        SurahFragment.timer_translation.cancel();
                                    }
                                    if (SurahFragment.exoPlayer_translator != null) {
                                        SurahFragment.exoPlayer_translator.stop();
                                    }
                                }
                                if (!AlquranFragment.status_play_surah.equals("0")) {
                                    stopService(new Intent(getApplicationContext(), AlQuranPlayerService.class));
                                    AlquranFragment.status_play_surah = "0";
                                    AlquranFragment.current_play_position = -1;
                                    AlquranFragment.surah_play_right_now = -1;
                                    AlquranFragment.exoPlayer.stop();
                                    AlquranFragment.seekBar.setProgress(0);
                                    Drawable drawable = getResources().getDrawable(R.drawable.icon_play);
                                    AlquranFragment.imageView_play_pause.setImageDrawable(drawable);
                                    AlquranFragment.mAdapter.notifyDataSetChanged();
                                    if (AlquranFragment.yourCountDownTimer != null) {
                                        AlquranFragment.yourCountDownTimer.cancel();
                                        AlquranFragment.textView_begining.setText("00:00");
                                    }
                                }
                                // ZikirSearchAdapter is the one extra audio source added for
                                // zikir. It is checked by null and isPlaying rather than by a
                                // status flag.
                                if (ZikirSearchAdapter.playHadis != null && (ZikirSearchAdapter.playHadis.isPlaying())) {
                                    ZikirSearchAdapter.playHadis.stop();
                                    if (ZikirSearchAdapter.yourCountDownTimer != null) {
                                        ZikirSearchAdapter.yourCountDownTimer.cancel();
                                    }
                                }
                                if (!RadioActivity.status_play_radio.equals("0")) {
                                    RadioActivity.lottieAnimationView_wave.cancelAnimation();
                                    RadioActivity.lottieAnimationView_wave2.cancelAnimation();
                                    RadioActivity.status_play_radio = "0";
                                    stopService(new Intent(getApplicationContext(), RadioService.class));
                                    RadioActivity.exoPlayer.stop();
                                    RadioService.hanlder.removeMessages(0);
                                }
                                if (HadithDetailsFragment.status_play_hadis) {
                                    HadithDetailsFragment.playHadis.stop();
                                    HadithDetailsFragment.status_play_hadis = false;
                                    if (HadithDetailsFragment.yourCountDownTimer != null) {
                                        HadithDetailsFragment.yourCountDownTimer.cancel();
                                    }
                                    HadithDetailsFragment.count_surah_read = 0;
                                }
                                if (finalData_obj.getString("intent_link").contains("intent://zikir?category_id")) {
                                    Intent s = new Intent(getApplicationContext(), Main2Activity.class);
                                    s.putExtra("value", "notification");
                                    s.putExtra("value_noti", "zikir");
                                    // pagi maps to "1" and petang to "2". Any other category
                                    // leaves zikir_category at its previous value but still
                                    // relaunches.
                                    if (finalData_obj.getString("intent_link").contains("intent://zikir?category_id=pagi")) {
                                        zikir_category = "1";
                                    }
                                    if (finalData_obj.getString("intent_link").contains("intent://zikir?category_id=petang")) {
                                        zikir_category = "2";
                                    }
                                    startActivity(s);
                                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                }
                            }
                            if (finalData_obj.getString("intent_link").contains("intent://dua")) {
                                if (!SurahFragment.status_play_surah.equals("0")) {
                                    SurahFragment.status_play_surah = "0";
                                    if (SurahFragment.exoPlayer != null) {
                                        SurahFragment.exoPlayer.stop();
                                    }
                                    if (SurahFragment.exoPlayer_translation != null) {
                                        SurahFragment.exoPlayer_translation.stop();
                                    }
                                    SurahFragment.position_play = -1;
                                    if (SurahFragment.timer != null) {
                                        SurahFragment.timer.cancel();
                                    }
                                    SurahFragment.click_last_read = 0;
                                    SurahFragment.surah_length_counting = 0;
                                    SurahFragment.surah_length_temp_counting = 0;
                                    SurahFragment.count_global = 0;
                                    SurahFragment.count_surah_read = 0;
                                    Drawable drawable = getResources().getDrawable(R.drawable.icon_small_play);
                                    SurahFragment.imageView_play.setImageDrawable(drawable);
                                    if (SurahFragment.timer_translation != null) {
                                        SurahFragment.timer_translation.cancel();
                                    }
                                    if (SurahFragment.exoPlayer_translator != null) {
                                        SurahFragment.exoPlayer_translator.stop();
                                    }
                                }
                                if (!AlquranFragment.status_play_surah.equals("0")) {
                                    stopService(new Intent(getApplicationContext(), AlQuranPlayerService.class));
                                    AlquranFragment.status_play_surah = "0";
                                    AlquranFragment.current_play_position = -1;
                                    AlquranFragment.surah_play_right_now = -1;
                                    AlquranFragment.exoPlayer.stop();
                                    AlquranFragment.seekBar.setProgress(0);
                                    Drawable drawable = getResources().getDrawable(R.drawable.icon_play);
                                    AlquranFragment.imageView_play_pause.setImageDrawable(drawable);
                                    AlquranFragment.mAdapter.notifyDataSetChanged();
                                    if (AlquranFragment.yourCountDownTimer != null) {
                                        AlquranFragment.yourCountDownTimer.cancel();
                                        AlquranFragment.textView_begining.setText("00:00");
                                    }
                                }
                                if (!RadioActivity.status_play_radio.equals("0")) {
                                    RadioActivity.lottieAnimationView_wave.cancelAnimation();
                                    RadioActivity.lottieAnimationView_wave2.cancelAnimation();
                                    RadioActivity.status_play_radio = "0";
                                    stopService(new Intent(getApplicationContext(), RadioService.class));
                                    RadioActivity.exoPlayer.stop();
                                    RadioService.hanlder.removeMessages(0);
                                }
                                if (HadithDetailsFragment.status_play_hadis) {
                                    HadithDetailsFragment.playHadis.stop();
                                    HadithDetailsFragment.status_play_hadis = false;
                                    if (HadithDetailsFragment.yourCountDownTimer != null) {
                                        HadithDetailsFragment.yourCountDownTimer.cancel();
                                    }
                                    HadithDetailsFragment.count_surah_read = 0;
                                }
                                if (finalData_obj.getString("intent_link").contains("intent://zikir?category_id")) {
                                    Intent s = new Intent(getApplicationContext(), Main2Activity.class);
                                    s.putExtra("value", "notification");
                                    s.putExtra("value_noti", "zikir");
                                    if (finalData_obj.getString("intent_link").contains("intent://zikir?category_id=pagi")) {
                                        zikir_category = "1";
                                    }
                                    if (finalData_obj.getString("intent_link").contains("intent://zikir?category_id=petang")) {
                                        zikir_category = "2";
                                    }
                                    startActivity(s);
                                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                }
                            }
                            // Hisnul links stop playback and then pick between a category route
                            // and an item route, each writing its own shared field.
                            if (finalData_obj.getString("intent_link").contains("intent://hisnulmuslim")) {
                                if (!SurahFragment.status_play_surah.equals("0")) {
                                    SurahFragment.status_play_surah = "0";
                                    if (SurahFragment.exoPlayer != null) {
                                        SurahFragment.exoPlayer.stop();
                                    }
                                    if (SurahFragment.exoPlayer_translation != null) {
                                        SurahFragment.exoPlayer_translation.stop();
                                    }
                                    SurahFragment.position_play = -1;
                                    if (SurahFragment.timer != null) {
                                        SurahFragment.timer.cancel();
                                    }
                                    SurahFragment.click_last_read = 0;
                                    SurahFragment.surah_length_counting = 0;
                                    SurahFragment.surah_length_temp_counting = 0;
                                    SurahFragment.count_global = 0;
                                    SurahFragment.count_surah_read = 0;
                                    Drawable drawable = getResources().getDrawable(R.drawable.icon_small_play);
                                    SurahFragment.imageView_play.setImageDrawable(drawable);
                                    if (SurahFragment.timer_translation != null) {
                                        SurahFragment.timer_translation.cancel();
                                    }
                                    if (SurahFragment.exoPlayer_translator != null) {
                                        SurahFragment.exoPlayer_translator.stop();
                                    }
                                }
                                if (!AlquranFragment.status_play_surah.equals("0")) {
                                    stopService(new Intent(getApplicationContext(), AlQuranPlayerService.class));
                                    AlquranFragment.status_play_surah = "0";
                                    AlquranFragment.current_play_position = -1;
                                    AlquranFragment.surah_play_right_now = -1;
                                    AlquranFragment.exoPlayer.stop();
                                    AlquranFragment.seekBar.setProgress(0);
                                    Drawable drawable = getResources().getDrawable(R.drawable.icon_play);
                                    AlquranFragment.imageView_play_pause.setImageDrawable(drawable);
                                    AlquranFragment.mAdapter.notifyDataSetChanged();
                                    if (AlquranFragment.yourCountDownTimer != null) {
                                        AlquranFragment.yourCountDownTimer.cancel();
                                        AlquranFragment.textView_begining.setText("00:00");
                                    }
                                }
                                if (!RadioActivity.status_play_radio.equals("0")) {
                                    RadioActivity.lottieAnimationView_wave.cancelAnimation();
                                    RadioActivity.lottieAnimationView_wave2.cancelAnimation();
                                    RadioActivity.status_play_radio = "0";
                                    stopService(new Intent(getApplicationContext(), RadioService.class));
                                    RadioActivity.exoPlayer.stop();
                                    RadioService.hanlder.removeMessages(0);
                                }
                                if (HadithDetailsFragment.status_play_hadis) {
                                    HadithDetailsFragment.playHadis.stop();
                                    HadithDetailsFragment.status_play_hadis = false;
                                    if (HadithDetailsFragment.yourCountDownTimer != null) {
                                        HadithDetailsFragment.yourCountDownTimer.cancel();
                                    }
                                    HadithDetailsFragment.count_surah_read = 0;
                                }
                                if (finalData_obj.getString("intent_link").contains("intent://hisnulmuslim?category_id")) {
                                    Intent s = new Intent(getApplicationContext(), Main2Activity.class);
                                    s.putExtra("value", "notification");
                                    s.putExtra("value_noti", "hisnul_muslim");
                                    hisnul_category_id = finalData_obj.getString("intent_link").substring(34).trim();
                                    startActivity(s);
                                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                } else {
                                    if (finalData_obj.getString("intent_link").contains("intent://hisnulmuslim?id")) {
                                        Intent s = new Intent(getApplicationContext(), Main2Activity.class);
                                        s.putExtra("value", "notification");
                                        s.putExtra("value_noti", "hisnul_muslim_id");
                                        hisnul_id = finalData_obj.getString("intent_link").substring(25).trim();
                                        startActivity(s);
                                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                    }
                                }
                            }

                        } else if (!finalData_obj.getString("url_link").equals("") && finalData_obj.getString("intent_link").equals("")) {
                            // A link with only url_link is opened outside the app through
                            // ACTION_VIEW, and the dialog stays as it is.
                            Intent i = new Intent(Intent.ACTION_VIEW);
                            i.setData(Uri.parse(finalData_obj.getString("url_link")));
                            startActivity(i);
                        }
                    } catch (JSONException e) {
                        // A missing url_link, intent_link or other key ends the tap here, leaving
                        // only a stack trace.
                        e.printStackTrace();
                    }
                }
            });
            Button button_dismiss = dialogView.findViewById(R.id.button_dismiss);
            button_dismiss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Closing the dialog only hides it. The read mark was already sent when the
                    // dialog was built.
                    noti_dialog.dismiss();
                }
            });
        }


        // The drawer's header and menu views are looked up on the navigation view. The logout row
        // and the ecom icon come from the activity layout.
        textView_name = navigationView.findViewById(R.id.textView_name);
        textView_email = navigationView.findViewById(R.id.textView_email);
        textView_next_prayer = navigationView.findViewById(R.id.textView_next_prayer);
        textView_prayer_time = navigationView.findViewById(R.id.textView_prayer_time);
        nav_home = navigationView.findViewById(R.id.nav_home);
        nav_profile = navigationView.findViewById(R.id.nav_profile);
        nav_tools = navigationView.findViewById(R.id.nav_tools);
        nav_dashboard = navigationView.findViewById(R.id.nav_dashboard);
        LinearLayout nav_prayer = navigationView.findViewById(R.id.linear_prayer);
        LinearLayout nav_profile_2 = navigationView.findViewById(R.id.linear_profile);
        LinearLayout nav_Extras = navigationView.findViewById(R.id.linear_extra);
        LinearLayout nav_general = navigationView.findViewById(R.id.linear_general);
        nav_settings = navigationView.findViewById(R.id.nav_settings);
        nav_extra = navigationView.findViewById(R.id.nav_extra);
        profile_image = navigationView.findViewById(R.id.profile_image);
        member_ship = navigationView.findViewById(R.id.member_ship);
        textView_logout = findViewById(R.id.textView_logout);
        imageView_ecom = findViewById(R.id.imageView_ecom);

        linear_logout = findViewById(R.id.linear_logout);


        // Each tap logs an analytics event, then builds a fresh web dialog only if none is
        // showing, so repeated taps cannot stack dialogs.
        ImageView icon_bank_islam = findViewById(R.id.icon_bank_islam);
        icon_bank_islam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                FirebaseAnalytics firebaseAnalyticsThirteen = FirebaseAnalytics.getInstance(getApplicationContext());
                Bundle bundleBankislam = new Bundle();
                bundleBankislam.putString("bank_islam", "bank_islam_button");
                firebaseAnalyticsThirteen.logEvent("bank_islam", bundleBankislam);

                if (bankIslamDialog == null || !bankIslamDialog.isShowing()) {
                    bankIslamBuilder = new AlertDialog.Builder(Main2Activity.this, R.style.DialogNotiTNG);
                    // The tapped ImageView's own id is not android.R.id.content, so nullParent is
                    // null here. The layout is inflated without a parent and with attachToRoot
                    // false.
                    final ViewGroup nullParent = (ViewGroup) v.findViewById(android.R.id.content);
                    View dialogBankIslam = LayoutInflater.from(v.getContext()).inflate(R.layout.dialog_bank_islam, nullParent, false);
                    dialogBankIslam.setVisibility(View.VISIBLE);
                    bankIslamBuilder.setView(dialogBankIslam);
                    bankIslamDialog = bankIslamBuilder.create();
                    // A transparent window background lets the inflated layout supply its own
                    // shape and colour.
                    bankIslamDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    TextView textView_title_font = dialogBankIslam.findViewById(R.id.textView_title_font);
                    Context context = getApplicationContext();
                    PreferenceLanguage sessionLanguage = new PreferenceLanguage(context);
                    // With no stored language the title falls back to the menu_extra_en string,
                    // while the en case uses bank_islam_en. Unknown codes leave the layout's text.
                    if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE") == null) {
                        textView_title_font.setText(R.string.menu_extra_en);
                    } else {
                        if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                            textView_title_font.setText(R.string.bank_islam_en);
                        }
                        if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                            textView_title_font.setText(R.string.bank_islam_ms);
                        }
                        if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                            textView_title_font.setText(R.string.bank_islam_id);
                        }
                        if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                            textView_title_font.setText(R.string.bank_islam_ar);
                        }
                        if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                            textView_title_font.setText(R.string.bank_islam_tk);
                        }
                        if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                            textView_title_font.setText(R.string.bank_islam_ta);
                        }
                        if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                            textView_title_font.setText(R.string.bank_islam_zh);
                        }
                    }
                    // The back arrow only dismisses the dialog. The page's own history is not
                    // walked.
                    ImageView imageView_back = dialogBankIslam.findViewById(R.id.imageView_back);
                    imageView_back.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            bankIslamDialog.dismiss();
                        }
                    });
                    WebView  webView_load_bankislam = dialogBankIslam.findViewById(R.id.webview);
                    webView_load_bankislam.setVerticalScrollBarEnabled(false);
                    webView_load_bankislam.getSettings().setDisplayZoomControls(false);
                    // JavaScript, DOM storage and databases are enabled for the page, and zoom
                    // controls are turned off.
                    webView_load_bankislam.getSettings().setJavaScriptEnabled(true);
                    webView_load_bankislam.getSettings().setDatabaseEnabled(true);
                    webView_load_bankislam.getSettings().setDomStorageEnabled(true);
                    webView_load_bankislam.getSettings().setSupportZoom(false);
                    webView_load_bankislam.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                    webView_load_bankislam.getSettings().setBuiltInZoomControls(false);
                    // Long presses are consumed and haptics are turned off, so pressing on page
                    // text does not start the usual selection.
                    webView_load_bankislam.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View view) {
                            return true;
                        }
                    });
                    webView_load_bankislam.setLongClickable(false);
                    webView_load_bankislam.setHapticFeedbackEnabled(false);
                    // Geolocation is enabled here, and the permission prompt is handled by the
                    // chrome client set below.
                    webView_load_bankislam.getSettings().setGeolocationEnabled(true);
                    webView_load_bankislam.setWebViewClient(new WebViewClient() {
                        @Override
                        public void onPageStarted(WebView view, String url, Bitmap favicon) {
                            super.onPageStarted(view, url, favicon);

                        }

                        public void onPageFinished(WebView view, String url) {
                            super.onPageFinished(view, url);
                        }


                        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                            super.onReceivedSslError(view, handler, error);
                        }


                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            // Any URL carrying type=webview is handed to an outside app through
                            // ACTION_VIEW and blocked here by returning true.
                            if (url.contains("type=webview")) {
                                view.stopLoading();
                                Intent i = new Intent(Intent.ACTION_VIEW);
                                i.setData(Uri.parse(url));
                                startActivity(i);
                                return true;
                            }


                            // Returning false keeps every other URL loading inside the dialog.
                            return false;
                        }
                    });
                    String language = sessionLanguage.getUserDetails().get("KEY_LANGUAGE");
                    // The query string is built by plain concatenation without encoding. user_id
                    // may be empty or na, and a missing language becomes the text null.
                    webView_load_bankislam.loadUrl(Url.url_pelsavik + "www.service.example/my/bank-islam-app?uid=" + user_id + "&lang=" + language + "&device=android");


                    // The origin and callback are handed to ShareClass.askLocation, which decides
                    // how a page's location request is answered.
                    webView_load_bankislam.setWebChromeClient(new WebChromeClient() {
                        @Override
                        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                            ShareClass.askLocation(Main2Activity.this, origin, callback);
                        }
                    });
                    // The dialog is shown only after the page load has started and both clients
                    // are attached.
                    bankIslamDialog.show();
                }
            }
        });



        // Each call loads a fresh Typeface from assets. The title uses the oblique face, and the
        // header time uses the black weight.
        textView_main.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-BookOblique-02.ttf"));
        textView_logout.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Book-01.ttf"));
        textView_name.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Book-01.ttf"));
        textView_email.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Book-01.ttf"));
        textView_next_prayer.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Black-03.ttf"));
        textView_prayer_time.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Book-01.ttf"));
        nav_dashboard.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Book-01.ttf"));
        nav_home.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Book-01.ttf"));
        nav_profile.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Book-01.ttf"));
        nav_tools.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Book-01.ttf"));
        nav_settings.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Book-01.ttf"));
        nav_extra.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Book-01.ttf"));
        // Unlocking lets the drawer open by swipe as well as from icon_menu.
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);


        // The logout row is hidden in both branches, so textView_logout's listener only fires if
        // something else makes the row visible.
        if (isLogin) {
            linear_logout.setVisibility(View.GONE);
        } else {
            linear_logout.setVisibility(View.GONE);
        }

        textView_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logoutDialog();
            }
        });
        icon_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The shared surah adapter is refreshed if SurahFragment has built one. getProfile
                // then refreshes the header each time the menu icon is tapped, reading the cached
                // profile when one exists.
                if (SurahFragment.surahFragmentAdapter != null) {
                    SurahFragment.surahFragmentAdapter.notifyDataSetChanged();
                }
                getProfile();
                // The same icon both opens and closes the start drawer, depending on its current
                // state.
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                } else {
                    drawer.openDrawer(GravityCompat.START);
                }
            }
        });
        // The prayer row and nav_home both log the same analytics event and show a new
        // HomeFragment through the animated helper.
        nav_prayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseAnalytics firebaseAnalyticsSettings = FirebaseAnalytics.getInstance(getApplicationContext());
                Bundle bundleSettings = new Bundle();
                firebaseAnalyticsSettings.logEvent("android_click_prayer_settings", bundleSettings);
                displaySelectedFragment(new HomeFragment());
            }
        });
        nav_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseAnalytics firebaseAnalyticsSettings = FirebaseAnalytics.getInstance(getApplicationContext());
                Bundle bundleSettings = new Bundle();
                firebaseAnalyticsSettings.logEvent("android_click_prayer_settings", bundleSettings);
                displaySelectedFragment(new HomeFragment());
            }
        });
        // The dashboard entry replaces the frame with a new DashboardFragment and closes the
        // drawer.
        nav_dashboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                displaySelectedFragment(new DashboardFragment());
            }
        });
        // nav_profile_2, profile_image and nav_profile share one rule: ProfileActivity for
        // signed-in users, LoginActivity otherwise.
        nav_profile_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLogin) {
                    Intent s = new Intent(getApplicationContext(), ProfileActivity.class);
                    startActivity(s);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                } else {
                    Intent s = new Intent(getApplicationContext(), LoginActivity.class);
                    startActivity(s);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
            }
        });

        // Builds the extras web dialog when none is showing. It is not cancelable, so the system
        // back key and outside taps leave it open. Its own back arrow calls onBackPressed, which
        // walks webView_discover's history.
        nav_Extras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tngInfoDialog == null || !tngInfoDialog.isShowing()) {
                    tngBuilder = new AlertDialog.Builder(Main2Activity.this, R.style.DialogNotiTNG);
                    final ViewGroup nullParent = (ViewGroup) v.findViewById(android.R.id.content);
                    View dialogBooking = LayoutInflater.from(v.getContext()).inflate(R.layout.dialog_extra, nullParent, false);
                    dialogBooking.setVisibility(View.VISIBLE);
                    tngBuilder.setView(dialogBooking);
                    tngInfoDialog = tngBuilder.create();
                    tngInfoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    tngInfoDialog.setCancelable(false);
                    // The zakan icon row starts hidden on every build. The client below reveals it
                    // for zakat-list pages, and the next build hides it again.
                    linear_icon_zakan = dialogBooking.findViewById(R.id.linear_icon_zakan);
                    linear_icon_zakan.setVisibility(View.GONE);
                    TextView textView15 = dialogBooking.findViewById(R.id.textView15);
                    textView15.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-BookOblique-02.ttf"));

                    // Stored in a field so the client can hide it when the icon row takes its
                    // place.
                    textView_title_font = dialogBooking.findViewById(R.id.textView_title_font);
                    Context context = getApplicationContext();
                    PreferenceLanguage sessionLanguage = new PreferenceLanguage(context);
                    if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE") == null) {
                        textView_title_font.setText(R.string.menu_extra_en);
                    } else {
                        if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                            textView_title_font.setText(R.string.menu_extra_en);
                        }
                        if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                            textView_title_font.setText(R.string.menu_extra_ms);
                        }
                        if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                            textView_title_font.setText(R.string.menu_extra_id);
                        }
                        if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                            textView_title_font.setText(R.string.menu_extra_ar);
                        }
                        if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                            textView_title_font.setText(R.string.menu_extra_tk);
                        }
                        if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                            textView_title_font.setText(R.string.menu_extra_ta);
                        }
                        if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                            textView_title_font.setText(R.string.menu_extra_zh);
                        }
                    }

                    // The back arrow goes through onBackPressed rather than dismissing directly.
                    // That path only handles the dialog while DashboardFragment.active equals
                    // active_v2.
                    ImageView image_back = dialogBooking.findViewById(R.id.imageView_back);
                    image_back.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onBackPressed();
                        }
                    });
                    // webView_discover is reassigned on each build, so the QR callback and
                    // onBackPressed always act on the newest dialog's web view.
                    webView_discover = dialogBooking.findViewById(R.id.webview);
                    EditText editTextTextPersonName = dialogBooking.findViewById(R.id.editTextTextPersonName);
                    webView_discover.setBackgroundColor(Color.parseColor("#33075D"));
                    webView_discover.setVerticalScrollBarEnabled(false);
                    webView_discover.getSettings().setDisplayZoomControls(false);
                    webView_discover.getSettings().setJavaScriptEnabled(true);
                    webView_discover.getSettings().setDatabaseEnabled(true);
                    webView_discover.getSettings().setDomStorageEnabled(true);
                    webView_discover.getSettings().setSupportZoom(false);
                    webView_discover.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                    webView_discover.getSettings().setBuiltInZoomControls(false);
                    webView_discover.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View view) {
                            return true;
                        }
                    });
                    webView_discover.setLongClickable(false);
                    webView_discover.setHapticFeedbackEnabled(false);
                    webView_discover.getSettings().setGeolocationEnabled(true);
                    webView_discover.setWebViewClient(new WebViewClient() {
                        @Override
                        public void onPageStarted(WebView view, String url, Bitmap favicon) {
                            super.onPageStarted(view, url, favicon);

                        }

                        public void onPageFinished(WebView view, String url) {
                            super.onPageFinished(view, url);
                            // When a page whose URL contains the extras-app-landing-new path
                            // finishes, the cache and history are cleared. canGoBack is then false
                            // there, and the next back press dismisses the dialog.
                            if (url.contains(Url.url_pelsavik + "service.example/api/extras-app-landing-new?")) {
                                webView_discover.clearCache(true);
                                webView_discover.clearHistory();
                            }
                        }


                        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                            super.onReceivedSslError(view, handler, error);
                        }


                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            // Exact deep links are compared in a nested else chain, so at most one
                            // of these targets runs. Gallery and radio dismiss the dialog first;
                            // zakat, tabarru and the kids screen leave it open behind the new
                            // activity.
                            if (url.equals("intent://gallery?directLink=true#Intent;scheme=myApp;package=com.pelsavik.app;end")) {
                                tngInfoDialog.dismiss();
                                Intent f = new Intent(getApplicationContext(), GeneralActivity.class);
                                startActivity(f);
                                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            } else {
                                if (url.equals("intent://radio?directLink=true#Intent;scheme=myApp;package=com.pelsavik.app;end")) {
                                    tngInfoDialog.dismiss();
                                    Intent f = new Intent(getApplicationContext(), RadioActivity.class);
                                    startActivity(f);
                                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                } else {
                                    if (url.equals("intent://zakat?directLink=true#Intent;scheme=myApp;package=com.pelsavik.app;end")) {
                                        webView_discover.stopLoading();
                                        Intent f = new Intent(getApplicationContext(), ZakatActivity.class);
                                        startActivity(f);
                                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                    } else {
                                        if (url.equals("intent://tabarru?directLink=true#Intent;scheme=myApp;package=com.pelsavik.app;end")) {
                                            webView_discover.stopLoading();
                                            Intent f = new Intent(getApplicationContext(), TabbaruActivity.class);
                                            startActivity(f);
                                            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                        } else {
                                            // For one external https site the page steps back
                                            // before GlobalSadaqahActivity opens, so returning to
                                            // the dialog shows the previous page.
                                            if (url.contains("https://www.globalsadaqah.com")) {
                                                webView_discover.stopLoading();
                                                webView_discover.goBack();
                                                Intent f = new Intent(getApplicationContext(), GlobalSadaqahActivity.class);
                                                startActivity(f);
                                                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                            } else {
                                                if (url.equals("intent://thenoorkids?directLink=true#Intent;scheme=myApp;package=com.pelsavik.app;end")) {
                                                    webView_discover.stopLoading();
                                                    Intent f = new Intent(getApplicationContext(), PelsaVikKidsActivity.class);
                                                    startActivity(f);
                                                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                                } else {
                                                    // A link to the icon_bank_islam page reuses that
                                                    // dialog. The web view steps back and
                                                    // icon_bank_islam is clicked in code, which runs its
                                                    // full listener, analytics event included.
                                                    if (url.contains(Url.url_pelsavik + "www.service.example/my/bank-islam-app")) {
                                                        webView_discover.stopLoading();
                                                        webView_discover.goBack();
                                                        icon_bank_islam.performClick();
                                                    } else {
                                                        // The activation link opens the QR scanner. The
                                                        // decoded value is later loaded back into this same
                                                        // web view.
                                                        if (url.equals("intent://tngActivation?directLink=true#Intent;scheme=myApp;package=com.pelsavik.app;end")) {
                                                            webView_discover.stopLoading();
                                                            webView_discover.goBack();
                                                            loadDialogQrCode();
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // These checks run after the chain, whatever matched above. A
                            // zakat-list URL swaps the title text for the icon row.
                            if (url.contains(Url.url_pelsavik + "www.service.example/api/zakat-list")) {
                                linear_icon_zakan.setVisibility(View.VISIBLE);
                                textView_title_font.setVisibility(View.GONE);
                            }
                            // type=webview is the only case in this client that returns true.
                            // Every other path, deep links included, ends by returning false.
                            if (url.contains("type=webview")) {
                                view.stopLoading();
                                Intent i = new Intent(Intent.ACTION_VIEW);
                                i.setData(Uri.parse(url));
                                startActivity(i);
                                return true;
                            }
                            // tel: links open the dialer with the number prefilled. The call
                            // itself is not placed.
                            if (url.startsWith("tel:")) {
                                view.stopLoading();
                                Intent i = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                                startActivity(i);
                            }


                            return false;
                        }
                    });
                    String language = sessionLanguage.getUserDetails().get("KEY_LANGUAGE");
                    // The landing page carries the same uid, lang and device parameters as the
                    // icon_bank_islam page, without encoding.
                    webView_discover.loadUrl(Url.url_pelsavik + "service.example/api/extras-app-landing?uid=" + user_id + "&lang=" + language + "&device=android");


                    webView_discover.setWebChromeClient(new WebChromeClient() {
                        @Override
                        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                            ShareClass.askLocation(Main2Activity.this, origin, callback);
                        }
                    });
                    // The dialog is shown last, once the load and both clients are set up.
                    tngInfoDialog.show();
                }
            }
        });

        profile_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isLogin) {
                    Intent s = new Intent(getApplicationContext(), ProfileActivity.class);
                    startActivity(s);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                } else {
                    Intent s = new Intent(getApplicationContext(), LoginActivity.class);
                    startActivity(s);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
            }
        });
        nav_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isLogin) {
                    Intent s = new Intent(getApplicationContext(), ProfileActivity.class);
                    startActivity(s);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                } else {
                    Intent s = new Intent(getApplicationContext(), LoginActivity.class);
                    startActivity(s);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
            }
        });
        nav_tools.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                displaySelectedFragment(new SendFragment());
            }
        });
        // nav_general and nav_settings both open GeneralActivity with the slide animation.
        nav_general.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent s = new Intent(getApplicationContext(), GeneralActivity.class);
                startActivity(s);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
        nav_settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent s = new Intent(getApplicationContext(), GeneralActivity.class);
                startActivity(s);
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        // The analytics event is logged only for signed-in users. Signed-out taps go straight to
        // LoginActivity with nothing logged.
        imageView_ecom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isLogin) {
                    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());
                    Bundle bundle = new Bundle();
                    bundle.putString("tng", "tng_button");
                    firebaseAnalytics.logEvent("tng", bundle);
                    Intent s = new Intent(getApplicationContext(), TouchngoActivity.class);
                    startActivity(s);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                } else {
                    Intent s = new Intent(getApplicationContext(), LoginActivity.class);
                    startActivity(s);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
            }
        });


        // Signed-in users get the header from getProfile. Otherwise it shows a placeholder photo
        // and dashes for the name and email.
        if (isLogin) {
            getProfile();
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.icon_profile_no_photo);
            profile_image.setImageDrawable(drawable);
            textView_email.setText("--.--");
            textView_name.setText("--.--");
        }


    }

    /**
     * Sends a fire-and-forget POST of {user_id, notify_id} to the notify-read endpoint; both
     * listeners are empty. It authenticates with the fixed Url.token_wills bearer, not the user's
     * session token.
     */
    private void readNoti(String notify_id, String user) {
        JSONObject jsonBig = new JSONObject();
        // If put throws, jsonBig is left partly filled and the request is still sent with whatever
        // it holds.
        try {
            jsonBig.put("user_id", user);
            jsonBig.put("notify_id", notify_id);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        StringRequest strReq = new StringRequest(Request.Method.POST,
                Url.url_pelsavik + "service.example/api/notify-read", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {

            @Override
            public byte[] getBody() {
                try {
                    // The captured JSON is serialized as UTF-8. Java guarantees that charset, so
                    // the catch only covers the checked exception's declaration.
                    return jsonBig == null ? null : jsonBig.toString().getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", jsonBig.toString(), "utf-8");
                    return null;
                }
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("accept", "application/json");
                // Url.token_wills is a shared value, so this call does not depend on the user's
                // stored session token.
                params.put("Authorization", "Bearer " + Url.token_wills);
                return params;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }


        };
        // Sets a 10-second timeout with Volley's default retry count and backoff multiplier. The
        // other requests in this class keep Volley's default policy.
        strReq.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // All requests go to the queue held by ShareClass, so they share one queue.
        RequestQueue requestQueue = ShareClass.getRequestQueue(getApplicationContext());
        requestQueue.add(strReq);
    }

    /**
     * Opens a camera QR scanner in a dialog and feeds the decoded text back to webView_discover.
     * If the camera permission is currently denied, it only requests it and returns; the user must
     * trigger it again once permission is granted.
     */
    private void loadDialogQrCode() {
        if (qrCodeDialog == null || !qrCodeDialog.isShowing()) {

            if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED){
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
            } else{
                qrCodeBuilder = new AlertDialog.Builder(this, R.style.DialogNotiTNG);
                // The activity's content frame is used only to work out layout params during
                // inflation, since attachToRoot is false.
                final ViewGroup nullParent = (ViewGroup) findViewById(android.R.id.content);
                View dialogBooking = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialog_qrcode, nullParent, false);
                dialogBooking.setVisibility(View.VISIBLE);
                qrCodeBuilder.setView(dialogBooking);
                qrCodeDialog = qrCodeBuilder.create();
                qrCodeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Not cancelable, so the dialog closes only through a decode or the back arrow,
                // both of which release the camera first.
                qrCodeDialog.setCancelable(false);
                qrCodeDialog.show();
                ImageView image_back = dialogBooking.findViewById(R.id.imageView_back);
                TextView textView15 = dialogBooking.findViewById(R.id.textView15);

                textView15.setTypeface(Typeface.createFromAsset(Main2Activity.this.getAssets(), "Avenir-BookOblique-02.ttf"));
                CodeScannerView scannerView = dialogBooking.findViewById(R.id.scanner_view);
                // The scanner is built on the application context and its preview starts at once,
                // before the decode callback is attached.
                CodeScanner mCodeScanner = new CodeScanner(getApplicationContext(), scannerView);
                mCodeScanner.startPreview();
                mCodeScanner.setDecodeCallback(new DecodeCallback() {
                    @Override
                    public void onDecoded(@NonNull final Result result) {
                        // The decode callback may arrive off the main thread, so releasing the
                        // camera, dismissing the dialog and loading the URL are posted with
                        // runOnUiThread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mCodeScanner.releaseResources();
                                qrCodeDialog.dismiss();
                                // The decoded text is appended raw as the tng query value, with
                                // lang fixed to en. loadDialogQrCode is called only from the
                                // extras client, so webView_discover is already set.
                                webView_discover.loadUrl(Url.url_pelsavik + "service.example/api/membership?uid=" + user_id + "&lang=en&device=android&tng="+result.getText());
                            }
                        });
                    }
                });
                // Tapping the preview restarts it, for example after the scanner has stopped
                // previewing.
                scannerView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mCodeScanner.startPreview();
                    }
                });
                image_back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The back arrow frees the camera before closing, the same as the decode
                        // path.
                        mCodeScanner.releaseResources();
                        qrCodeDialog.dismiss();
                    }
                });
            }

        }

    }

    /**
     * Registers the device under the signed-in user with a POST to users/me/devices. The response
     * is ignored and there is no retry.
     */
    private void updateDeviceId(String deviceId) {
        // The bearer token is read from the session when this method runs, not when the request
        // executes.
        String token = session.getUserDetails().get("token");
        try {
            JSONObject jsonBig = new JSONObject();
            jsonBig.put("type", "android");
            // The android: prefix added in onCreate is removed, so only the raw id is sent.
            jsonBig.put("deviceId", deviceId.replace("android:", ""));
            StringRequest strReq = new StringRequest(Request.Method.POST,
                    Url.url_pelsavik_app + "users/me/devices", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                }
            }) {

                @Override
                public byte[] getBody() {
                    try {
                        return jsonBig == null ? null : jsonBig.toString().getBytes("utf-8");
                    } catch (UnsupportedEncodingException uee) {
                        VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", jsonBig.toString(), "utf-8");
                        return null;
                    }
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    params.put("accept", "application/json");
                    params.put("Authorization", "bearer " + token);
                    return params;
                }

                @Override
                public String getBodyContentType() {
                    return "application/json";
                }


            };
            RequestQueue requestQueue = ShareClass.getRequestQueue(getApplicationContext());
            requestQueue.add(strReq);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * PATCHes users/me with {appPreference: {enableLocation: true, preferredLanguage: "en",
     * androidNotificationToken: token}}. Location and language are sent as those fixed values
     * whatever the stored preferences are.
     */
    private void updateTokenProfile(String token_notification) {
        String token = session.getUserDetails().get("token");
        try {
            JSONObject jsonBig = new JSONObject();
            JSONObject jsonsmall = new JSONObject();
            jsonsmall.put("enableLocation", true);
            jsonsmall.put("preferredLanguage", "en");
            jsonsmall.put("androidNotificationToken", token_notification);
            jsonBig.put("appPreference", jsonsmall);
            // The body is declared as a JSON merge patch, a format in which only the members it
            // names are changed.
            StringRequest strReq = new StringRequest(Request.Method.PATCH,
                    Url.url_pelsavik_app + "users/me", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                }
            }) {

                @Override
                public byte[] getBody() {
                    try {
                        return jsonBig == null ? null : jsonBig.toString().getBytes("utf-8");
                    } catch (UnsupportedEncodingException uee) {
                        VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", jsonBig.toString(), "utf-8");
                        return null;
                    }
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    // This request asks for ld+json responses, while the other requests here ask
                    // for plain JSON. The response is ignored either way.
                    params.put("accept", "application/ld+json");
                    params.put("Authorization", "bearer " + token);
                    params.put("Content-Type", "application/merge-patch+json");
                    return params;
                }

                @Override
                public String getBodyContentType() {
                    return "application/merge-patch+json";
                }


            };
            RequestQueue requestQueue = ShareClass.getRequestQueue(getApplicationContext());
            requestQueue.add(strReq);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each of the seven set* helpers relabels the same five drawer entries from resources with the
     * matching suffix. onResume picks one by the stored code, and nav_tools keeps its layout text.
     */
    private void setArab() {
        nav_home.setText(R.string.menu_prayer_ar);
        nav_dashboard.setText(R.string.menu_dashboard_ar);
        nav_profile.setText(R.string.menu_profile_ar);
        nav_settings.setText(R.string.menu_general_ar);
        nav_extra.setText(R.string.menu_extra_ar);
    }

    /**
     * Chosen by onResume for the zh code.
     */
    private void setChina() {
        nav_home.setText(R.string.menu_prayer_zh);
        nav_dashboard.setText(R.string.menu_dashboard_zh);
        nav_profile.setText(R.string.menu_profile_zh);
        nav_settings.setText(R.string.menu_general_zh);
        nav_extra.setText(R.string.menu_extra_zh);
    }

    /**
     * Chosen for the ta code. It sets the same five labels in a different order, which does not
     * change the result.
     */
    private void setTamil() {
        nav_dashboard.setText(R.string.menu_dashboard_ta);
        nav_home.setText(R.string.menu_prayer_ta);
        nav_profile.setText(R.string.menu_profile_ta);
        nav_settings.setText(R.string.menu_general_ta);
        nav_extra.setText(R.string.menu_extra_ta);
    }

    /**
     * Chosen for the id code.
     */
    private void setIndonesia() {
        nav_dashboard.setText(R.string.menu_dashboard_id);
        nav_home.setText(R.string.menu_prayer_id);
        nav_profile.setText(R.string.menu_profile_id);
        nav_settings.setText(R.string.menu_general_id);
        nav_extra.setText(R.string.menu_extra_id);
    }

    /**
     * Chosen for the tk code.
     */
    private void setTurkey() {
        nav_dashboard.setText(R.string.menu_dashboard_tk);
        nav_home.setText(R.string.menu_prayer_tk);
        nav_profile.setText(R.string.menu_profile_tk);
        nav_settings.setText(R.string.menu_general_tk);
        nav_extra.setText(R.string.menu_extra_tk);

    }

    /**
     * Chosen for the ms code.
     */
    private void setBahasa() {
        nav_dashboard.setText(R.string.menu_dashboard_ms);
        nav_home.setText(R.string.menu_prayer_ms);
        nav_profile.setText(R.string.menu_profile_ms);
        nav_settings.setText(R.string.menu_general_ms);
        nav_extra.setText(R.string.menu_extra_ms);
    }

    /**
     * Chosen for the en code. The en string resources also serve as fallbacks elsewhere in this
     * class.
     */
    private void setEnglish() {
        nav_dashboard.setText(R.string.menu_dashboard_en);
        nav_home.setText(R.string.menu_prayer_en);
        nav_profile.setText(R.string.menu_profile_en);
        nav_settings.setText(R.string.menu_general_en);
        nav_extra.setText(R.string.menu_extra_en);
    }

    /**
     * Relabels the drawer on every resume, so a language changed on another screen shows on
     * return. The stored code must be present, since a null KEY_LANGUAGE throws on the first
     * equals; an unknown code leaves the labels unchanged.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // This local session shadows the login session field for the rest of onResume.
        PreferenceLanguage session = new PreferenceLanguage(getApplicationContext());

        if (session.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
            setBahasa();
        }
        if (session.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
            setEnglish();
        }
        if (session.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
            setArab();
        }
        if (session.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
            setIndonesia();
        }
        if (session.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
            setTamil();
        }
        if (session.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
            setTurkey();
        }
        if (session.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
            setChina();
        }
        // A new UpdateManager is built and started on every resume.
        mUpdateManager = UpdateManager.Builder(this);
        // 0 selects the flexible in-app update flow
        mUpdateManager.mode(0).start();

        // Both listeners are empty, so the version code, staleness days and download progress are
        // received but ignored.
        mUpdateManager.addUpdateInfoListener(new UpdateManager.UpdateInfoListener() {
            @Override
            public void onReceiveVersionCode(int code) { }

            @Override
            public void onReceiveStalenessDays(int days) { }
        });

        mUpdateManager.addFlexibleUpdateDownloadListener(new UpdateManager.FlexibleUpdateDownloadListener() {
            @Override
            public void onDownloadProgress(long bytesDownloaded, long totalBytes) {
            }
        });

    }

    /**
     * Resolves user_id and then marks a notification read. It uses the cached profile JSON when
     * present and otherwise fetches users/me; unlike getProfile, it does not cache the fetched
     * response.
     */
    private void getProfileReadNoti(String id_notmify) {
        String token = session.getUserDetails().get("token");
        PreferenceManagerProfile session_profile = new PreferenceManagerProfile(getApplicationContext());
        // A cached profile, written by getProfile, avoids a network round trip before readNoti.
        if (session_profile.getUserDetails().get("KEY_JSON") == null) {
            StringRequest stringRequest = new StringRequest(Request.Method.GET, Url.url_pelsavik_app + "users/me", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject object = new JSONObject(response);
                        user_id = object.getString("id");
                        // readNoti runs only after the id is known. A failed or unparsable profile
                        // means the read mark is never sent.
                        readNoti(id_notmify, user_id);


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On failure user_id becomes na, which later web dialog URLs then carry.
                    user_id = "na";
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
                    HashMap<String, String> params = new HashMap<String, String>();
                    params.put("Authorization", "bearer " + token);
                    params.put("Accept", "application/json");
                    return params;
                }

                @Override
                protected Map<String, String> getParams() throws com.android.volley.AuthFailureError {
                    HashMap<String, String> params = new HashMap<>();

                    return params;
                }
            };
            RequestQueue queue = ShareClass.getRequestQueue(getApplicationContext());
            queue.add(stringRequest);
        } else {
            // The cached text is parsed the same way as a network response. A cached profile
            // without id throws and is only logged.
            String response = session_profile.getUserDetails().get("KEY_JSON");
            try {
                JSONObject object = new JSONObject(response);
                user_id = object.getString("id");
                readNoti(id_notmify, user_id);


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Fills the drawer header from the cached profile JSON, or fetches users/me once and caches
     * it. Once KEY_JSON is stored, this method never refetches, so the header shows the cached
     * values.
     */
    private void getProfile() {
        String token = session.getUserDetails().get("token");
        PreferenceManagerProfile session_profile = new PreferenceManagerProfile(getApplicationContext());
        if (session_profile.getUserDetails().get("KEY_JSON") == null) {
            StringRequest stringRequest = new StringRequest(Request.Method.GET, Url.url_pelsavik_app + "users/me", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject object = new JSONObject(response);
                        // The response is cached only after it parses as JSON, and before the
                        // header is filled. A response that parses but lacks a field is therefore
                        // still cached.
                        session_profile.createLoginSession(response);
                        getProfileDetailsAPI(object);


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Failure changes only user_id. The header keeps whatever it showed before.
                    user_id = "na";
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
                    HashMap<String, String> params = new HashMap<String, String>();
                    params.put("Authorization", "bearer " + token);
                    params.put("Accept", "application/json");
                    return params;
                }

                @Override
                protected Map<String, String> getParams() throws com.android.volley.AuthFailureError {
                    HashMap<String, String> params = new HashMap<>();

                    return params;
                }
            };
            RequestQueue queue = ShareClass.getRequestQueue(getApplicationContext());
            queue.add(stringRequest);
        } else {


            // The cached branch calls getProfileDetailsAPI on the caller's thread, while the
            // network branch calls it from Volley's response listener.
            String response = session_profile.getUserDetails().get("KEY_JSON");
            try {
                JSONObject object = new JSONObject(response);
                getProfileDetailsAPI(object);


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Fills the drawer header and records user_id. Every getString throws JSONException when its
     * key is missing, which stops the method there and leaves the fields set so far in place.
     */
    private void getProfileDetailsAPI(JSONObject object) throws JSONException {
        textView_name.setText(object.getString("name"));
        // user_id is set here as well as in getProfileReadNoti, and both read the same id field.
        user_id = object.getString("id");
        // profileImage is either the text null or a nested JSON object whose contentUrl Picasso
        // loads asynchronously.
        if (object.getString("profileImage").equals("null") || object.getString("profileImage").equals(null)) {
            Drawable drawable = getResources().getDrawable(R.drawable.icon_profile_no_photo);
            profile_image.setImageDrawable(drawable);
        } else {
            JSONObject json = new JSONObject(object.getString("profileImage"));
            Picasso.get().load(json.getString("contentUrl")).into(profile_image);
        }
        // On API 23 and newer the membership badge is set from drawables directly. On API 22 and
        // older, Picasso loads the same resources. LOLLIPOP_MR1 is API 22.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            // membership is either the text null, which gets the plain round badge, or a nested
            // JSON object that holds level.
            if (object.getString("membership") == null || object.getString("membership").equals("null")) {
                Drawable drawable = getResources().getDrawable(R.drawable.icon_the_noor_profile_round);
                member_ship.setImageDrawable(drawable);
            } else {
                JSONObject json = new JSONObject(object.getString("membership"));

                // Levels are compared in lower case, so SILVER and Silver both match. A level
                // other than silver, gold or platinum leaves the badge as it was.
                if (json.getString("level").toLowerCase().equals("silver")) {
                    Drawable drawable = this.getApplicationContext().getResources().getDrawable(R.drawable.icon_the_noor_profile_round_silver);

                    member_ship.setImageDrawable(drawable);
                } else {
                    if (json.getString("level").toLowerCase().equals("gold")) {
                        Drawable drawable = getResources().getDrawable(R.drawable.icon_the_noor_profile_round_gold);

                        member_ship.setImageDrawable(drawable);
                    } else {
                        if (json.getString("level").toLowerCase().equals("platinum")) {
                            Drawable drawable = getResources().getDrawable(R.drawable.icon_the_noor_profile_round_plantinum);

                            member_ship.setImageDrawable(drawable);
                        }
                    }
                }


            }
        } else {
            if (object.getString("membership") == null) {
                Picasso.get().load(R.drawable.icon_the_noor_profile_round).into(member_ship);
            } else {
                JSONObject json = new JSONObject(object.getString("membership"));

                if (json.getString("level").toLowerCase().equals("silver")) {
                    Picasso.get().load(R.drawable.icon_the_noor_profile_round_silver).into(member_ship);
                } else {
                    if (json.getString("level").toLowerCase().equals("gold")) {
                        Picasso.get().load(R.drawable.icon_the_noor_profile_round_gold).into(member_ship);
                    } else {
                        if (json.getString("level").toLowerCase().equals("platinum")) {
                            Picasso.get().load(R.drawable.icon_the_noor_profile_round_plantinum).into(member_ship);
                        }
                    }
                }


            }
        }
        // Parsed only as a check, and the result is discarded. A missing or non-object
        // appPreferences throws JSONException to the caller after the header has been filled.
        new JSONObject(object.getString("appPreferences"));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main2, menu);
        return true;
    }

    /**
     * The time in milliseconds of the last back press that reached the exit logic. Being static,
     * it carries over between instances in one process.
     */
    private static long back_pressed;

    /**
     * Compares DashboardFragment.active by identity against known fragment instances to choose one
     * step back. super.onBackPressed is never called, so a press matching none of the cases does
     * nothing.
     */
    @Override
    public void onBackPressed() {


        // Each return to HomeFragment.fragment6 shows it and hides the current fragment in one
        // transaction. It also clears keep-screen-on, updates active and sets the menu_bottom_6
        // title in the stored language.
        if (DashboardFragment.active == HomeFragment.fragment5) {
            icon_settings.setVisibility(View.VISIBLE);
            icon_menu_back.setVisibility(View.GONE);
            icon_menu.setVisibility(View.VISIBLE);
            // HomeFragment.fm is HomeFragment's shared fragment manager. These transactions swap
            // visibility rather than replacing fragments, so the hidden fragment keeps its state.
            HomeFragment.fm.beginTransaction().show(HomeFragment.fragment6).hide(DashboardFragment.active).commit();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            DashboardFragment.active = HomeFragment.fragment6;
            PreferenceLanguage sessionLanguage = new PreferenceLanguage(getApplicationContext());
            if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                textView_main.setText(R.string.menu_bottom_6_ms);
            }
            if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                textView_main.setText(R.string.menu_bottom_6_en);
            }
            if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                textView_main.setText(R.string.menu_bottom_6_ar);
            }
            if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                textView_main.setText(R.string.menu_bottom_6_id);
            }
            if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                textView_main.setText(R.string.menu_bottom_6_ta);
            }
            if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                textView_main.setText(R.string.menu_bottom_6_tk);
            }
            if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                textView_main.setText(R.string.menu_bottom_6_zh);
            }
        } else if (DashboardFragment.active == MoreFragment.fragmentListingHadith) {

            // The hadith listing and both hisnul lists return to fragment6 exactly as fragment5
            // does.
            icon_settings.setVisibility(View.VISIBLE);
            icon_menu_back.setVisibility(View.GONE);
            icon_menu.setVisibility(View.VISIBLE);
            HomeFragment.fm.beginTransaction().show(HomeFragment.fragment6).hide(DashboardFragment.active).commit();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            DashboardFragment.active = HomeFragment.fragment6;
            PreferenceLanguage sessionLanguage = new PreferenceLanguage(getApplicationContext());
            if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                textView_main.setText(R.string.menu_bottom_6_ms);
            }
            if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                textView_main.setText(R.string.menu_bottom_6_en);
            }
            if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                textView_main.setText(R.string.menu_bottom_6_ar);
            }
            if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                textView_main.setText(R.string.menu_bottom_6_id);
            }
            if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                textView_main.setText(R.string.menu_bottom_6_ta);
            }
            if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                textView_main.setText(R.string.menu_bottom_6_tk);
            }
            if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                textView_main.setText(R.string.menu_bottom_6_zh);
            }
        } else if (DashboardFragment.active == MoreFragment.listingHisnulMuslimFragment) {


            icon_settings.setVisibility(View.VISIBLE);
            icon_menu_back.setVisibility(View.GONE);
            icon_menu.setVisibility(View.VISIBLE);
            HomeFragment.fm.beginTransaction().show(HomeFragment.fragment6).hide(DashboardFragment.active).commit();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            DashboardFragment.active = HomeFragment.fragment6;
            PreferenceLanguage sessionLanguage = new PreferenceLanguage(getApplicationContext());
            if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                textView_main.setText(R.string.menu_bottom_6_ms);
            }
            if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                textView_main.setText(R.string.menu_bottom_6_en);
            }
            if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                textView_main.setText(R.string.menu_bottom_6_ar);
            }
            if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                textView_main.setText(R.string.menu_bottom_6_id);
            }
            if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                textView_main.setText(R.string.menu_bottom_6_ta);
            }
            if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                textView_main.setText(R.string.menu_bottom_6_tk);
            }
            if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                textView_main.setText(R.string.menu_bottom_6_zh);
            }
        } else if (DashboardFragment.active == MoreFragment.listingHisnulMuslimDataFragment) {


            icon_settings.setVisibility(View.VISIBLE);
            icon_menu_back.setVisibility(View.GONE);
            icon_menu.setVisibility(View.VISIBLE);
            HomeFragment.fm.beginTransaction().show(HomeFragment.fragment6).hide(DashboardFragment.active).commit();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            DashboardFragment.active = HomeFragment.fragment6;
            PreferenceLanguage sessionLanguage = new PreferenceLanguage(getApplicationContext());
            if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                textView_main.setText(R.string.menu_bottom_6_ms);
            }
            if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                textView_main.setText(R.string.menu_bottom_6_en);
            }
            if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                textView_main.setText(R.string.menu_bottom_6_ar);
            }
            if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                textView_main.setText(R.string.menu_bottom_6_id);
            }
            if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                textView_main.setText(R.string.menu_bottom_6_ta);
            }
            if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                textView_main.setText(R.string.menu_bottom_6_tk);
            }
            if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                textView_main.setText(R.string.menu_bottom_6_zh);
            }
        } else if (DashboardFragment.active == MoreFragment.duaDetailsFragment) {

            // Leaving dua details builds a fresh ListingHisnulMuslimDataFragment, adds it hidden
            // under tag 12, then shows it in a second transaction. The menu icon becomes a back
            // arrow because this is still a sub-screen.
            MoreFragment.listingHisnulMuslimDataFragment = new ListingHisnulMuslimDataFragment();
            HomeFragment.fm.beginTransaction().add(R.id.frame_layout, MoreFragment.listingHisnulMuslimDataFragment, "12").hide(MoreFragment.listingHisnulMuslimDataFragment).commit();

            icon_settings.setVisibility(View.GONE);
            icon_menu_back.setVisibility(View.VISIBLE);
            icon_menu.setVisibility(View.GONE);
            HomeFragment.fm.beginTransaction().show(MoreFragment.listingHisnulMuslimDataFragment).hide(DashboardFragment.active).commit();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            DashboardFragment.active = MoreFragment.listingHisnulMuslimDataFragment;
            // This level and the two below use fixed title literals in each language instead of
            // string resources.
            PreferenceLanguage sessionLanguage = new PreferenceLanguage(getApplicationContext());
            if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                textView_main.setText("Doa");
            }
            if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                textView_main.setText("Du'a");
            }
            if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                textView_main.setText("\u0635\u0644\u0627\u0629 \u064a\u0648\u0645\u064a\u0629");
            }
            if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                textView_main.setText("Doa");
            }
            if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                textView_main.setText("\u0ba4\u0bbf\u0ba9\u0b9a\u0bb0\u0bbf \u0ba4\u0bc1\u0b86");
            }
            if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                textView_main.setText("G\u00fcnl\u00fckDu'a");
            }
            if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                textView_main.setText("\u6bcf\u65e5\u675c\u963f");
            }
        } else if (DashboardFragment.active == ListingHadithFragment.fragmentHadiths) {
            // Hadith audio is stopped before the list is shown again, so leaving the details
            // screen ends playback.
            if (HadithDetailsFragment.status_play_hadis) {
                HadithDetailsFragment.playHadis.stop();
                HadithDetailsFragment.status_play_hadis = false;
                if (HadithDetailsFragment.yourCountDownTimer != null) {
                    HadithDetailsFragment.yourCountDownTimer.cancel();
                }
                HadithDetailsFragment.count_surah_read = 0;
            }
            // Returning to the hadith list keeps the back arrow, so the next press goes on to
            // fragment6.
            icon_settings.setVisibility(View.GONE);
            icon_menu_back.setVisibility(View.VISIBLE);
            icon_menu.setVisibility(View.GONE);
            HomeFragment.fm.beginTransaction().show(MoreFragment.fragmentListingHadith).hide(DashboardFragment.active).commit();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            DashboardFragment.active = MoreFragment.fragmentListingHadith;
            PreferenceLanguage sessionLanguage = new PreferenceLanguage(getApplicationContext());
            if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                textView_main.setText("Hadis40");
            }
            if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                textView_main.setText("Hadith40");
            }
            if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                textView_main.setText("\u0627\u0644\u062d\u062f\u064a\u062b40");
            }
            if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                textView_main.setText("Hadis40");
            }
            if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                textView_main.setText("\u0bb9\u0ba4\u0bc0\u0bb8\u0bcd40");
            }
            if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                textView_main.setText("Hadis40");
            }
            if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                textView_main.setText("\u5723\u8bad40");
            }


        } else if (DashboardFragment.active == MoreFragment.duaFragment) {
            // The dua screen itself returns to fragment6.
            icon_settings.setVisibility(View.VISIBLE);
            icon_menu_back.setVisibility(View.GONE);
            icon_menu.setVisibility(View.VISIBLE);
            HomeFragment.fm.beginTransaction().show(HomeFragment.fragment6).hide(DashboardFragment.active).commit();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            DashboardFragment.active = HomeFragment.fragment6;
            PreferenceLanguage sessionLanguage = new PreferenceLanguage(getApplicationContext());
            if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                textView_main.setText(R.string.menu_bottom_6_ms);
            }
            if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                textView_main.setText(R.string.menu_bottom_6_en);
            }
            if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                textView_main.setText(R.string.menu_bottom_6_ar);
            }
            if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                textView_main.setText(R.string.menu_bottom_6_id);
            }
            if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                textView_main.setText(R.string.menu_bottom_6_ta);
            }
            if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                textView_main.setText(R.string.menu_bottom_6_tk);
            }
            if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                textView_main.setText(R.string.menu_bottom_6_zh);
            }
        } else if (DashboardFragment.active == MoreFragment.listingDuaFragment) {
            // The zikir listing steps up to the dua screen rather than to fragment6, and keeps the
            // back arrow.
            icon_settings.setVisibility(View.GONE);
            icon_menu_back.setVisibility(View.VISIBLE);
            icon_menu.setVisibility(View.GONE);
            HomeFragment.fm.beginTransaction().show(MoreFragment.duaFragment).hide(DashboardFragment.active).commit();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            DashboardFragment.active = MoreFragment.duaFragment;
            PreferenceLanguage sessionLanguage = new PreferenceLanguage(getApplicationContext());
            if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                textView_main.setText("Zikir");
            }
            if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                textView_main.setText("Zikir");
            }
            if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                textView_main.setText("\u0630\u0643\u0631\u0649");
            }
            if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                textView_main.setText("Zikir");
            }
            if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                textView_main.setText("\u0b9c\u0bbf\u0b95\u0bcd\u0bb0\u0bcd");
            }
            if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                textView_main.setText("Zikir");
            }
            if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                textView_main.setText("Dhikr");
            }
        } else if (DashboardFragment.active == MoreFragment.zikirDetailsFragment) {

            // Zikir details return straight to fragment6 rather than to the listing.
            icon_settings.setVisibility(View.VISIBLE);
            icon_menu_back.setVisibility(View.GONE);
            icon_menu.setVisibility(View.VISIBLE);
            HomeFragment.fm.beginTransaction().show(HomeFragment.fragment6).hide(DashboardFragment.active).commit();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            DashboardFragment.active = HomeFragment.fragment6;
            PreferenceLanguage sessionLanguage = new PreferenceLanguage(getApplicationContext());
            if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                textView_main.setText(R.string.menu_bottom_6_ms);
            }
            if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                textView_main.setText(R.string.menu_bottom_6_en);
            }
            if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                textView_main.setText(R.string.menu_bottom_6_ar);
            }
            if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                textView_main.setText(R.string.menu_bottom_6_id);
            }
            if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                textView_main.setText(R.string.menu_bottom_6_ta);
            }
            if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                textView_main.setText(R.string.menu_bottom_6_tk);
            }
            if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                textView_main.setText(R.string.menu_bottom_6_zh);
            }
        } else if (DashboardFragment.active == MoreFragment.asmaFragment) {
            // Asma audio is stopped and its counters reset. position_scroll is set to -1 and the
            // adapter is refreshed so the list redraws in the reset state.
            if (AsmaFragment.status_play_asma) {
                AsmaFragment.status_play = 0;
                if (AsmaFragment.mediaAsma != null) {
                    AsmaFragment.mediaAsma.stop();
                }
                AsmaFragment.status_play_asma = false;
                if (AsmaFragment.yourCountDownTimer != null) {
                    AsmaFragment.yourCountDownTimer.cancel();
                }
                AsmaFragment.length_time = 0;
                AsmaFragment.count_surah_read = 0;
                AsmaFragment.position_scroll = -1;
                AsmaFragment.mAdapter.notifyDataSetChanged();
            }
            icon_settings.setVisibility(View.VISIBLE);
            icon_menu_back.setVisibility(View.GONE);
            icon_menu.setVisibility(View.VISIBLE);
            HomeFragment.fm.beginTransaction().show(HomeFragment.fragment6).hide(DashboardFragment.active).commit();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            DashboardFragment.active = HomeFragment.fragment6;
            PreferenceLanguage sessionLanguage = new PreferenceLanguage(getApplicationContext());
            if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                textView_main.setText(R.string.menu_bottom_6_ms);
            }
            if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                textView_main.setText(R.string.menu_bottom_6_en);
            }
            if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                textView_main.setText(R.string.menu_bottom_6_ar);
            }
            if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                textView_main.setText(R.string.menu_bottom_6_id);
            }
            if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                textView_main.setText(R.string.menu_bottom_6_ta);
            }
            if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                textView_main.setText(R.string.menu_bottom_6_tk);
            }
            if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                textView_main.setText(R.string.menu_bottom_6_zh);
            }

        } else if (DashboardFragment.active == MoreFragment.favFragment) {
            // Audio started from the favourites list is stopped before leaving it.
            if (FavAdapter.status_play_hadis) {
                FavAdapter.playHadis.stop();
                FavAdapter.status_play_hadis = false;
                if (FavAdapter.yourCountDownTimer != null) {
                    FavAdapter.yourCountDownTimer.cancel();
                }
                FavAdapter.count_surah_read = 0;
            }
            icon_settings.setVisibility(View.VISIBLE);
            icon_menu_back.setVisibility(View.GONE);
            icon_menu.setVisibility(View.VISIBLE);
            HomeFragment.fm.beginTransaction().show(HomeFragment.fragment6).hide(DashboardFragment.active).commit();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            DashboardFragment.active = HomeFragment.fragment6;
            PreferenceLanguage sessionLanguage = new PreferenceLanguage(getApplicationContext());
            if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                textView_main.setText(R.string.menu_bottom_6_ms);
            }
            if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                textView_main.setText(R.string.menu_bottom_6_en);
            }
            if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                textView_main.setText(R.string.menu_bottom_6_ar);
            }
            if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                textView_main.setText(R.string.menu_bottom_6_id);
            }
            if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                textView_main.setText(R.string.menu_bottom_6_ta);
            }
            if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                textView_main.setText(R.string.menu_bottom_6_tk);
            }
            if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                textView_main.setText(R.string.menu_bottom_6_zh);
            }

        } else if (DashboardFragment.active == HomeFragment.fragment1) {
            // The HomeFragment fragments fragment1, fragment2, fragment22, fragment3, fragment4
            // and fragment6 each go back by replacing the frame with a new DashboardFragment,
            // without animation.
            displaySelectedFragmentHome(new DashboardFragment());
        } else if (DashboardFragment.active == HomeFragment.fragment2) {
            displaySelectedFragmentHome(new DashboardFragment());
        } else if (DashboardFragment.active == HomeFragment.fragment22) {
            displaySelectedFragmentHome(new DashboardFragment());
        } else if (DashboardFragment.active == HomeFragment.fragment3) {
            displaySelectedFragmentHome(new DashboardFragment());
        } else if (DashboardFragment.active == HomeFragment.fragment4) {
            displaySelectedFragmentHome(new DashboardFragment());
        } else if (DashboardFragment.active == HomeFragment.fragment6) {
            displaySelectedFragmentHome(new DashboardFragment());
        } else if (DashboardFragment.active == DashboardFragment.active_v2) {
            // On the dashboard, back first serves the extras dialog. While it is showing, the
            // press came from its own back arrow, since the dialog is not cancelable.
            if (tngInfoDialog != null && tngInfoDialog.isShowing()) {
                // With no history left the dialog closes. Otherwise the current URL decides the
                // next step.
                if(webView_discover.canGoBack()){
                    // At any URL containing the extras-app-landing path, back closes the dialog
                    // even if history exists.
                    if (webView_discover.getUrl().contains(Url.url_pelsavik + "service.example/api/extras-app-landing")) {
                        tngInfoDialog.dismiss();
                    } else{
                        // At one exact extras-app URL the landing page is reloaded with the
                        // current uid and language instead of stepping back.
                        if (webView_discover.getUrl().equals(Url.url_pelsavik + "www.service.example/my/extras-app?uid=12&lang=en&device=&redirect=no")) {
                            Context context = getApplicationContext();
                            PreferenceLanguage sessionLanguage = new PreferenceLanguage(context);
                            String language = sessionLanguage.getUserDetails().get("KEY_LANGUAGE");
                            webView_discover.loadUrl(Url.url_pelsavik + "service.example/api/extras-app-landing?uid="+user_id+"&lang="+language+"&device=android");

                        } else {
                            // Any other page steps back one entry in the web view's history.
                            webView_discover.goBack();
                        }
                    }
                } else{
                    tngInfoDialog.dismiss();
                }


            } else{
                // Exit needs two presses within 2000 ms. A press at 10,000 ms shows the toast; a
                // press at 11,500 moves the task back since 12,000 > 11,500; a press at 12,500
                // toasts again.
                if (back_pressed + 2000 > System.currentTimeMillis()) {
                    moveTaskToBack(true);
                    // When the Quran player is active, its service is started as the task moves
                    // back, so the service is running once the activity is out of view.
                    if(!AlquranFragment.status_play_surah.equals("0")){
                        startService(new Intent(getApplicationContext(), AlQuranPlayerService.class));
                    }
                } else
                    Toast.makeText(getBaseContext(), "Press once again to exit!", Toast.LENGTH_SHORT).show();
                // The timestamp is updated on every press, including the press that exits.
                back_pressed = System.currentTimeMillis();
            }
        }

    }

    /**
     * Closes the drawer, then replaces the frame's content with a slide animation. commit() must
     * run before the activity saves its state.
     */
    private void displaySelectedFragment(Fragment fragment) {
        drawer.closeDrawers();

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);
        ft.replace(R.id.frame, fragment);
        ft.commit();
    }

    /**
     * Same replacement as displaySelectedFragment, but with no animation and without touching the
     * drawer. onCreate and onBackPressed use it before the drawer is set up, or when the drawer is
     * not involved.
     */
    private void displaySelectedFragmentHome(Fragment fragment) {

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.frame, fragment);
        ft.commit();
    }

    /**
     * Asks for confirmation. Yes hands off to session.logoutUser, and No only closes the prompt.
     */
    public void logoutDialog() {
        new androidx.appcompat.app.AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle("Log Out")
                .setMessage("Are you sure you want to log out ?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        session.logoutUser();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Fetches every store in one unpaginated GET and opens StoreDetailsActivity for the first one
     * whose lower-cased code equals code. It expects loadingDialog to be set, as the storeDetails
     * route does before calling.
     */
    private void checkingStore(String code) {
        StringRequest stringRequest = new StringRequest(Request.Method.GET, Url.url_pelsavik_app + "commerce/stores?pagination=false", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // The loading dialog is dismissed before parsing, so it closes even when the
                    // response is malformed.
                    loadingDialog.dismiss();
                    JSONObject jsonObject = new JSONObject(response);
                    // hydra:member holds the stores as an array. It is read as text and parsed
                    // again into a JSONArray.
                    JSONArray jsonArray = new JSONArray(jsonObject.getString("hydra:member"));
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        // Only the store's code is lower-cased; the link's code is used as given.
                        // A link with abc matches a store coded ABC, but a link with ABC matches
                        // nothing.
                        if (object.getString("code").toLowerCase().equals(code)) {
                            // The code, @id, name and headerLogoUrl are passed as extras, and any
                            // of them missing throws before the activity starts.
                            Intent s = new Intent(getApplicationContext(), StoreDetailsActivity.class);
                            s.putExtra("store_code", object.getString("code"));
                            s.putExtra("store_id", object.getString("@id"));
                            s.putExtra("store_name", object.getString("name"));
                            s.putExtra("header_url", object.getString("headerLogoUrl"));
                            startActivity(s);
                            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            // return stops at the first match. With no match the method ends
                            // quietly, after the dialog has already closed.
                            return;
                        }

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error only the dialog is closed, and the user stays on the current
                // screen.
                loadingDialog.dismiss();

            }
        }) {
            // No headers are added, so the store list is requested without the user's token.
            @Override
            public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
                HashMap<String, String> params = new HashMap<String, String>();
                return params;
            }

            @Override
            protected Map<String, String> getParams() throws com.android.volley.AuthFailureError {
                HashMap<String, String> params = new HashMap<>();

                return params;
            }
        };
        RequestQueue queue = ShareClass.getRequestQueue(getApplicationContext());
        queue.add(stringRequest);
    }

}
