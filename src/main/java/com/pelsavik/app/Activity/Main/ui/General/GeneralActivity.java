/*
 * Runs the settings screen. Each control writes one small preference store, such as the theme
 * code, the widget flag, the notification status, the language code or the hide-translation flag,
 * and then pushes the change outward. It does so by broadcasting widget updates, by restyling
 * static views owned by the main screens, or by relabelling this screen through the setX method
 * that matches the stored language code. onCreate stores the notification and language defaults
 * before the first relabel, because those methods call equals on the stored status and are chosen
 * by the stored code. onResume feeds the help page: getProfile loads the user id, and the help
 * dialog puts that id and the language code into the page URL.
 */
package com.pelsavik.app.Activity.Main.ui.General;

import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.pelsavik.app.Activity.Login.LoginActivity;
import com.pelsavik.app.Activity.Main.HomeFragment.AlquranFragment;
import com.pelsavik.app.Activity.Main.HomeFragment.SurahFragment;
import com.pelsavik.app.Activity.Main.Main2Activity;
import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.Activity.Main.ui.About.AboutActivity;
import com.pelsavik.app.Activity.Main.ui.FeedBack.FeedBackActivity;
import com.pelsavik.app.Activity.Widget.NewAppWidget;
import com.pelsavik.app.Activity.Widget.NewWidgetDesignLarge;
import com.pelsavik.app.Activity.Widget.NewWidgetDesignNormal;
import com.pelsavik.app.Activity.Widget.NewWidgetDesignSmall;
import com.pelsavik.app.Activity.Widget.WaktuSolatWidget;
import com.pelsavik.app.Activity.Widget.WaktuSolatWidgetSmall;
import com.pelsavik.app.Common.PreferenceDeviceId;
import com.pelsavik.app.Common.PreferenceHideTranslation;
import com.pelsavik.app.Common.PreferenceLanguage;
import com.pelsavik.app.Common.PreferenceManagerLogin;
import com.pelsavik.app.Common.PreferenceManagerNotification;
import com.pelsavik.app.Common.PreferenceManagerProfile;
import com.pelsavik.app.Common.PreferenceManagerTheme;
import com.pelsavik.app.Common.PreferenceManagerWidget;
import com.pelsavik.app.Common.PreferenceStatusMembership;
import com.pelsavik.app.R;
import com.pelsavik.app.ShareClass;
import com.pelsavik.app.Url.Url;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The settings screen. It builds the theme and language dialogs up front, restores the widget and
 * notification switches, then labels every view in the stored language. Several handlers reach
 * into static views of other screens: MainActivityV2.background_id and
 * SurahFragment.surahFragmentAdapter are used without null checks, while Main2Activity.drawer and
 * AlquranFragment.linear_box_playlist are checked.
 */
public class GeneralActivity extends AppCompatActivity {

    /**
     * Holds KEY_STATUS, "1" for notifications on and "0" for off. onCreate writes "1" when nothing
     * is stored yet. Each of the seven setX methods reads it back to choose between the on and off
     * captions, so it must be stored before any of them runs.
     */
    PreferenceManagerNotification notiSession;
    /**
     * Login store. A null "token" means signed out. That one value decides three things: which
     * action onCreate gives the logout row, whether each setX method labels that row sign-in or
     * logout, and the token getProfile sends in its Authorization header.
     */
    PreferenceManagerLogin session;
    /**
     * Theme store, written by the theme rows as a pair of code and label, for example ("2", the
     * current text of the second row). The setX methods read "key" back to show the selected theme
     * name in the current language, and changeTheme reads it to restyle the playlist box.
     */
    PreferenceManagerTheme themeSession;
    /**
     * Widget store. Its "key" is "1" while the widget switch is on and "0" otherwise. A missing
     * key is treated as off and replaced with ("0", "not") in onCreate, so after the first launch
     * a key is always present when the switch is restored.
     */
    PreferenceManagerWidget widgetSession;
    TextView textView_header;
    /**
     * textView_option is the hint line of the theme dialog. textView_theme_title belongs to the
     * language dialog; it is looked up only in the language part of onCreate, and each setX method
     * gives it the select-language string.
     */
    private TextView textView_option,textView_theme_title;
    ImageView imageView_back,imageView_itunes,imageView_spotify,imageView_browser;
    TextView textView_about,textView_feedback,textView_push,textView_push_text,textView_select_theme,
    textView_apps_version;
    /**
     * Row labels of the theme dialog. A theme row stores its own label's current text together
     * with its code, so the stored second value is in whatever language the last setX call used
     * when the row was tapped.
     */
    private TextView textView_theme,textView_theme1,textView_theme2,textView_theme3,textView_theme4,
            textView_theme5,textView_theme6,textView_theme7,textView_theme8;
    TextView textView_select_theme_value,textView_logout;
    /**
     * Theme dialog rows, kept as fields. Later in onCreate, locals with the names linear_1 to
     * linear_7 are declared for the language dialog. From that point on these locals shadow the
     * fields for the rest of onCreate, while the listeners attached earlier stay on the theme
     * rows.
     */
    LinearLayout linear_1,linear_2,linear_3,linear_4,linear_5,linear_6,linear_8,linear_logout;
    /**
     * The theme picker. It is built once in onCreate from layout_theme and reused, so labels
     * written into its views by a setX call persist between openings. linear_select_theme shows
     * it, and each theme row dismisses it after storing the choice.
     */
    AlertDialog reciterDialog;
    AlertDialog.Builder filterBuilder;
    AlertDialog.Builder filterBuilderLanguage;
    /**
     * The language picker, built once from layout_language. Each language row dismisses it after
     * storing the code, relabelling the screen and moving the check mark.
     */
    AlertDialog languageDialog;
    AlertDialog.Builder tngBuilder;
    /**
     * Help dialog. It is rebuilt on every tap of imageView_browser. The field is kept between taps
     * only so that a tap while it is still showing can be recognised and ignored.
     */
    AlertDialog tngInfoDialog;
    Switch switch_noti;
    /**
     * Static, so any class reading GeneralActivity.theme_selection sees the last choice made in
     * any instance of this screen. It stays "" until a theme row is tapped, and then holds that
     * row's code, "1" to "6" or "8". Nothing in this class reads it back.
     */
    public static String theme_selection="";

    /**
     * Language row label and the name of the current language beside it. onCreate and each
     * language row set the value text directly to a fixed native name, such as "Bahasa Melayu" or
     * "普通话", instead of using a string resource.
     */
    TextView textView_select_langunage,textView_select_language_value;
    LinearLayout linear_select_language,linear_select_theme;

    LinearLayout linear_feedback;
    /**
     * Id sent as the uid parameter of the help page URL. It is "" until getProfile has an answer,
     * then the profile's "id" on success, or "na" after a failed profile request. A JSON parse
     * failure leaves whatever it held before.
     */
    private String user_id="";


    /**
     * Wires the controls in a fixed order: theme dialog and its rows, fonts, main views,
     * notification switch, help, about, back, music links, logout, feedback, and finally the
     * language dialog. The language part runs last for two reasons. Its setX calls write to
     * textView_theme_title, which is looked up only there. They also read KEY_STATUS, which the
     * notification part stores earlier.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_general);
        session = new PreferenceManagerLogin(getApplicationContext());
        themeSession = new PreferenceManagerTheme(getApplicationContext());
        widgetSession = new PreferenceManagerWidget(getApplicationContext());
        notiSession = new PreferenceManagerNotification(getApplicationContext());
        // A local rather than a field, yet it stays in use after onCreate returns. The
        // notification switch listener and the seven language rows capture it, so they all read
        // and write the language code through this one instance.
        PreferenceLanguage languageSession = new PreferenceLanguage(getApplicationContext());
        switch_noti = (Switch) findViewById(R.id.switch_noti);
        imageView_browser = findViewById(R.id.imageView_browser);
        filterBuilder = new AlertDialog.Builder(GeneralActivity.this,R.style.NewDialog);
        // The theme dialog is created before its rows are wired. Its views are then looked up
        // inside dialogView rather than the activity, because they exist only in the dialog's
        // layout, and a lookup through the activity would not find them.
        final View dialogView = getLayoutInflater().inflate(R.layout.layout_theme,null);
        linear_logout=(LinearLayout)findViewById(R.id.linear_logout);

        filterBuilder.setView(dialogView);
        reciterDialog  = filterBuilder.create();
        // Back or a tap outside closes the picker without a choice. Nothing is written on cancel,
        // so the stored theme and the shown value stay as they were.
        reciterDialog.setCancelable(true);

        textView_theme = (TextView) dialogView.findViewById(R.id.textView_theme);
        textView_option = (TextView) dialogView.findViewById(R.id.textView_option);
        textView_theme1 = (TextView) dialogView.findViewById(R.id.textView_theme1);
        textView_theme2 = (TextView) dialogView.findViewById(R.id.textView_theme2);
        textView_theme3 = (TextView) dialogView.findViewById(R.id.textView_theme3);
        textView_theme4 = (TextView) dialogView.findViewById(R.id.textView_theme4);
        textView_theme5 = (TextView) dialogView.findViewById(R.id.textView_theme5);
        textView_theme6 = (TextView) dialogView.findViewById(R.id.textView_theme6);
        textView_theme7 = (TextView) dialogView.findViewById(R.id.textView_theme7);
        textView_theme8 = (TextView) dialogView.findViewById(R.id.textView_theme8);


        // Lives in the theme dialog's layout, so it is found through dialogView. It is a local
        // because only its own listener and the restore step just below use it.
        Switch switch_clear_widget =(Switch) dialogView.findViewById(R.id.switch_clear_widget);
        linear_1 = (LinearLayout) dialogView.findViewById(R.id.linear_1);
        linear_2 = (LinearLayout) dialogView.findViewById(R.id.linear_2);
        linear_3 = (LinearLayout) dialogView.findViewById(R.id.linear_3);
        linear_4 = (LinearLayout) dialogView.findViewById(R.id.linear_4);
        linear_5 = (LinearLayout) dialogView.findViewById(R.id.linear_5);
        linear_6 = (LinearLayout) dialogView.findViewById(R.id.linear_6);
        linear_8 = (LinearLayout) dialogView.findViewById(R.id.linear_8);

        HashMap<String, String> widget = widgetSession.getUserDetails();
        // First run: with no stored key the widget option has never been set. So ("0", "not") is
        // written and the switch shows off. On later launches a stored "0" shows off, and any
        // other value, in practice "1", shows on.
        if(widget.get("key") == null){
            widgetSession.createLoginSession("0","not");
            switch_clear_widget.setChecked(false);
        }else {
            if(widgetSession.getUserDetails().get("key").equals("0")){
                switch_clear_widget.setChecked(false);
            }
            else{
                switch_clear_widget.setChecked(true);
            }
        }


        // Attached only after the switch state is restored above. That way the restoring
        // setChecked calls do not reach this listener, and opening the screen writes nothing back
        // to the store and sends no broadcasts.
        switch_clear_widget.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isTrue) {
               // Both branches rewrite the widget store first and broadcast only afterwards, so a
               // provider that reads the store while updating sees the new flag. Checked stores
               // key "1"; unchecked stores key "0" with "not" as the second value.
               if(isTrue){
                   widgetSession.createLoginSession("1",textView_theme7.getText().toString());

                    // region Small Widget
                       Intent i1 = new Intent(getApplicationContext(),WaktuSolatWidgetSmall.class);
                       // Each broadcast names one provider class explicitly and carries the ids of
                       // that provider's placed widgets, taken from getAppWidgetIds. A provider
                       // with no widget on the home screen gets an empty array. This block repeats
                       // for all six provider classes, in the same order here and in the language
                       // rows.
                       i1.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                       i1.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(getApplicationContext()).getAppWidgetIds(new ComponentName(getApplicationContext(),WaktuSolatWidgetSmall.class)));
                       sendBroadcast(i1);
                    // endregion

                    // region NewAppWidget
                       Intent i2 = new Intent(getApplicationContext(),NewAppWidget.class);
                       i2.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                       i2.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(getApplicationContext()).getAppWidgetIds(new ComponentName(getApplicationContext(),NewAppWidget.class)));
                       sendBroadcast(i2);
                    // endregion

                 // region WaktuSolatWidget
                       Intent i3 = new Intent(getApplicationContext(),WaktuSolatWidget.class);
                       i3.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                       i3.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(getApplicationContext()).getAppWidgetIds(new ComponentName(getApplicationContext(),WaktuSolatWidget.class)));
                       sendBroadcast(i3);
                   // endregion

                  // region New Normal Widget
                       Intent i4 = new Intent(getApplicationContext(),NewWidgetDesignNormal.class);
                       i4.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                       i4.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(getApplicationContext()).getAppWidgetIds(new ComponentName(getApplicationContext(),NewWidgetDesignNormal.class)));
                       sendBroadcast(i4);
                   // endregion

                   // region New Small Widget
                       Intent i5 = new Intent(getApplicationContext(),NewWidgetDesignSmall.class);
                       i5.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                       i5.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(getApplicationContext()).getAppWidgetIds(new ComponentName(getApplicationContext(),NewWidgetDesignSmall.class)));
                       sendBroadcast(i5);
                   // endregion

                   // region New Large Widget
                       Intent i6 = new Intent(getApplicationContext(),NewWidgetDesignLarge.class);
                       i6.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                       i6.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(getApplicationContext()).getAppWidgetIds(new ComponentName(getApplicationContext(),NewWidgetDesignLarge.class)));
                       sendBroadcast(i6);
                   // endregion

               }

               else{
                 // Off restores the same ("0", "not") pair that the first run writes. After this,
                 // the off state cannot be told apart from never having turned the option on.
                 widgetSession.createLoginSession("0","not");

                       // region Small Widget
                          Intent i1 = new Intent(getApplicationContext(),WaktuSolatWidgetSmall.class);
                          i1.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                          i1.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(getApplicationContext()).getAppWidgetIds(new ComponentName(getApplicationContext(),WaktuSolatWidgetSmall.class)));
                          sendBroadcast(i1);
                       // endregion

                  // region NewAppWidget
                      Intent i2 = new Intent(getApplicationContext(),NewAppWidget.class);
                      i2.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                      i2.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(getApplicationContext()).getAppWidgetIds(new ComponentName(getApplicationContext(),NewAppWidget.class)));
                      sendBroadcast(i2);
                   // endregion

                  // region WaktuSolatWidget
                      Intent i3 = new Intent(getApplicationContext(),WaktuSolatWidget.class);
                      i3.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                      i3.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(getApplicationContext()).getAppWidgetIds(new ComponentName(getApplicationContext(),WaktuSolatWidget.class)));
                      sendBroadcast(i3);
                  // endregion

                  // region New Wiget
                       Intent i4 = new Intent(getApplicationContext(),NewWidgetDesignNormal.class);
                       i4.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                       i4.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(getApplicationContext()).getAppWidgetIds(new ComponentName(getApplicationContext(),NewWidgetDesignNormal.class)));
                       sendBroadcast(i4);
                  // endregion

                 // region New Wiget Small
                      Intent i5 = new Intent(getApplicationContext(),NewWidgetDesignSmall.class);
                      i5.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                      i5.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(getApplicationContext()).getAppWidgetIds(new ComponentName(getApplicationContext(),NewWidgetDesignSmall.class)));
                      sendBroadcast(i5);
                  // endregion

                // region New Wiget Large
                      Intent i6 = new Intent(getApplicationContext(),NewWidgetDesignLarge.class);
                      i6.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                      i6.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(getApplicationContext()).getAppWidgetIds(new ComponentName(getApplicationContext(),NewWidgetDesignLarge.class)));
                      sendBroadcast(i6);
                // endregion
               }
            }
        });

        // Theme row 1. The steps run in this order: store, remember, relabel, repaint, dismiss,
        // adjust for the active fragment, broadcast, restyle. Traced: a tap writes ("1", label) to
        // the theme store, sets theme_selection to "1", shows the label, paints
        // MainActivityV2.background_id with bg_theme_1, closes the picker, refreshes three
        // providers, and lets changeTheme give the playlist box custom_linear_surah.
        linear_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                themeSession.createLoginSession("1", textView_theme1.getText().toString());
                theme_selection="1";
                textView_select_theme_value.setText(textView_theme1.getText().toString());
                Drawable d = getResources().getDrawable(R.drawable.bg_theme_1);
                // MainActivityV2.background_id is a static view of the main screen, so the new
                // background is already in place there when the user goes back, with no reload.
                // Other theme rows do the same with their own drawable.
                MainActivityV2.background_id.setBackgroundDrawable(d);

                reciterDialog.dismiss();

                // When MainActivityV2.active is MainActivityV2.fragment3, the drawable just set is
                // replaced by color 0, which is fully transparent. The view is also raised above
                // its siblings, so that fragment shows no theme image while the stored theme still
                // changes.
                if (MainActivityV2.active == MainActivityV2.fragment3) {
                    MainActivityV2.background_id.setBackgroundColor(0);
                    MainActivityV2.background_id.bringToFront();
                }

                // region Small Widget
                Intent i1 = new Intent(getApplicationContext(),WaktuSolatWidgetSmall.class);
                // Theme rows refresh only three providers: WaktuSolatWidgetSmall, NewAppWidget and
                // WaktuSolatWidget. The three NewWidgetDesign classes are refreshed by the widget
                // switch and by the language rows, but not by a theme change.
                i1.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                i1.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(getApplicationContext()).getAppWidgetIds(new ComponentName(getApplicationContext(),WaktuSolatWidgetSmall.class)));
                sendBroadcast(i1);
                // endregion

                // region NewAppWidget
                Intent i2 = new Intent(getApplicationContext(),NewAppWidget.class);
                i2.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                i2.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(getApplicationContext()).getAppWidgetIds(new ComponentName(getApplicationContext(),NewAppWidget.class)));
                sendBroadcast(i2);
                // endregion

                // region WaktuSolatWidget
                Intent i3 = new Intent(getApplicationContext(),WaktuSolatWidget.class);
                i3.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                i3.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(getApplicationContext()).getAppWidgetIds(new ComponentName(getApplicationContext(),WaktuSolatWidget.class)));
                sendBroadcast(i3);
                // endregion

                changeTheme();
            }
        });
        // Theme row 2 stores ("2", label) and then relabels before setting theme_selection.
        // Neither step reads the other, so the order between them has no effect. With code "2",
        // changeTheme again chooses custom_linear_surah, the same drawable as codes 1, 3, 4, 5 and
        // 6.
        linear_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                themeSession.createLoginSession("2", textView_theme2.getText().toString());
                textView_select_theme_value.setText(textView_theme2.getText().toString());
                theme_selection="2";
                Drawable d = getResources().getDrawable(R.drawable.bg_theme_2);
                MainActivityV2.background_id.setBackgroundDrawable(d);

                reciterDialog.dismiss();

                if (MainActivityV2.active == MainActivityV2.fragment3) {
                    MainActivityV2.background_id.setBackgroundColor(0);
                    MainActivityV2.background_id.bringToFront();
                }

                // region Small Widget
                Intent i1 = new Intent(getApplicationContext(),WaktuSolatWidgetSmall.class);
                i1.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                i1.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(getApplicationContext()).getAppWidgetIds(new ComponentName(getApplicationContext(),WaktuSolatWidgetSmall.class)));
                sendBroadcast(i1);
                // endregion

                // region NewAppWidget
                Intent i2 = new Intent(getApplicationContext(),NewAppWidget.class);
                i2.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                i2.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(getApplicationContext()).getAppWidgetIds(new ComponentName(getApplicationContext(),NewAppWidget.class)));
                sendBroadcast(i2);
                // endregion

                // region WaktuSolatWidget
                Intent i3 = new Intent(getApplicationContext(),WaktuSolatWidget.class);
                i3.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                i3.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(getApplicationContext()).getAppWidgetIds(new ComponentName(getApplicationContext(),WaktuSolatWidget.class)));
                sendBroadcast(i3);
                // endregion

                changeTheme();



            }
        });
        // Theme row 3 follows the same steps with bg_theme_3 and code "3". Tapping the theme that
        // is already selected repeats every step, broadcasts included, because nothing compares
        // the tapped code with the stored one first.
        linear_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                themeSession.createLoginSession("3", textView_theme3.getText().toString());
                textView_select_theme_value.setText(textView_theme3.getText().toString());
                theme_selection="3";
                Drawable d = getResources().getDrawable(R.drawable.bg_theme_3);
                MainActivityV2.background_id.setBackgroundDrawable(d);

                reciterDialog.dismiss();

                if (MainActivityV2.active == MainActivityV2.fragment3) {
                    MainActivityV2.background_id.setBackgroundColor(0);
                    MainActivityV2.background_id.bringToFront();
                }

                // region Small Widget
                Intent i1 = new Intent(getApplicationContext(),WaktuSolatWidgetSmall.class);
                i1.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                i1.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(getApplicationContext()).getAppWidgetIds(new ComponentName(getApplicationContext(),WaktuSolatWidgetSmall.class)));
                sendBroadcast(i1);
                // endregion

                // region NewAppWidget
                Intent i2 = new Intent(getApplicationContext(),NewAppWidget.class);
                i2.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                i2.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(getApplicationContext()).getAppWidgetIds(new ComponentName(getApplicationContext(),NewAppWidget.class)));
                sendBroadcast(i2);
                // endregion

                // region WaktuSolatWidget
                Intent i3 = new Intent(getApplicationContext(),WaktuSolatWidget.class);
                i3.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                i3.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(getApplicationContext()).getAppWidgetIds(new ComponentName(getApplicationContext(),WaktuSolatWidget.class)));
                sendBroadcast(i3);
                // endregion

                changeTheme();
            }
        });
        linear_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label stored next to code "4" is the row's current text, as set by the last
                // setX call. For example, after setBahasa it is the _ms dawn name. The shown value
                // comes from the same text, so the two match.
                themeSession.createLoginSession("4", textView_theme4.getText().toString());
                textView_select_theme_value.setText(textView_theme4.getText().toString());
                theme_selection="4";
                Drawable d = getResources().getDrawable(R.drawable.bg_theme_4);
                MainActivityV2.background_id.setBackgroundDrawable(d);

                reciterDialog.dismiss();

                if (MainActivityV2.active == MainActivityV2.fragment3) {
                    MainActivityV2.background_id.setBackgroundColor(0);
                    MainActivityV2.background_id.bringToFront();
                }

                // region Small Widget
                Intent i1 = new Intent(getApplicationContext(),WaktuSolatWidgetSmall.class);
                i1.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                i1.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(getApplicationContext()).getAppWidgetIds(new ComponentName(getApplicationContext(),WaktuSolatWidgetSmall.class)));
                sendBroadcast(i1);
                // endregion

                // region NewAppWidget
                Intent i2 = new Intent(getApplicationContext(),NewAppWidget.class);
                i2.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                i2.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(getApplicationContext()).getAppWidgetIds(new ComponentName(getApplicationContext(),NewAppWidget.class)));
                sendBroadcast(i2);
                // endregion

                // region WaktuSolatWidget
                Intent i3 = new Intent(getApplicationContext(),WaktuSolatWidget.class);
                i3.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                i3.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(getApplicationContext()).getAppWidgetIds(new ComponentName(getApplicationContext(),WaktuSolatWidget.class)));
                sendBroadcast(i3);
                // endregion

                changeTheme();
            }
        });
        // Theme row 5: code "5" and bg_theme_5. The picker is dismissed before the background
        // adjustment and the broadcasts, so it closes before the rest of the handler runs.
        linear_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                themeSession.createLoginSession("5", textView_theme5.getText().toString());
                textView_select_theme_value.setText(textView_theme5.getText().toString());
                theme_selection="5";
                Drawable d = getResources().getDrawable(R.drawable.bg_theme_5);
                MainActivityV2.background_id.setBackgroundDrawable(d);

                reciterDialog.dismiss();

                if (MainActivityV2.active == MainActivityV2.fragment3) {
                    MainActivityV2.background_id.setBackgroundColor(0);
                    MainActivityV2.background_id.bringToFront();
                }

                // region Small Widget
                Intent i1 = new Intent(getApplicationContext(),WaktuSolatWidgetSmall.class);
                i1.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                i1.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(getApplicationContext()).getAppWidgetIds(new ComponentName(getApplicationContext(),WaktuSolatWidgetSmall.class)));
                sendBroadcast(i1);
                // endregion

                // region NewAppWidget
                Intent i2 = new Intent(getApplicationContext(),NewAppWidget.class);
                i2.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                i2.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(getApplicationContext()).getAppWidgetIds(new ComponentName(getApplicationContext(),NewAppWidget.class)));
                sendBroadcast(i2);
                // endregion

                // region WaktuSolatWidget
                Intent i3 = new Intent(getApplicationContext(),WaktuSolatWidget.class);
                i3.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                i3.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(getApplicationContext()).getAppWidgetIds(new ComponentName(getApplicationContext(),WaktuSolatWidget.class)));
                sendBroadcast(i3);
                // endregion

                changeTheme();
            }
        });
        // Theme row 6: code "6" and bg_theme_6. As in the other rows, a later setX call rewrites
        // the shown value from the stored code, so the label switches language along with the rest
        // of the screen.
        linear_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                themeSession.createLoginSession("6", textView_theme6.getText().toString());
                textView_select_theme_value.setText(textView_theme6.getText().toString());
                theme_selection="6";
                Drawable d = getResources().getDrawable(R.drawable.bg_theme_6);
                MainActivityV2.background_id.setBackgroundDrawable(d);

                reciterDialog.dismiss();

                if (MainActivityV2.active == MainActivityV2.fragment3) {
                    MainActivityV2.background_id.setBackgroundColor(0);
                    MainActivityV2.background_id.bringToFront();
                }

                // region Small Widget
                Intent i1 = new Intent(getApplicationContext(),WaktuSolatWidgetSmall.class);
                i1.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                i1.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(getApplicationContext()).getAppWidgetIds(new ComponentName(getApplicationContext(),WaktuSolatWidgetSmall.class)));
                sendBroadcast(i1);
                // endregion

                // region NewAppWidget
                Intent i2 = new Intent(getApplicationContext(),NewAppWidget.class);
                i2.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                i2.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(getApplicationContext()).getAppWidgetIds(new ComponentName(getApplicationContext(),NewAppWidget.class)));
                sendBroadcast(i2);
                // endregion

                // region WaktuSolatWidget
                Intent i3 = new Intent(getApplicationContext(),WaktuSolatWidget.class);
                i3.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                i3.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(getApplicationContext()).getAppWidgetIds(new ComponentName(getApplicationContext(),WaktuSolatWidget.class)));
                sendBroadcast(i3);
                // endregion

                changeTheme();
            }
        });
        // Theme row 8 is the only row for which changeTheme picks custom_linear_surah_yellow for
        // the playlist box. The codes jump from "6" to "8": this file wires no theme row with code
        // "7".
        linear_8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                themeSession.createLoginSession("8", textView_theme8.getText().toString());
                textView_select_theme_value.setText(textView_theme8.getText().toString());
                theme_selection="8";
                Drawable d = getResources().getDrawable(R.drawable.bg_theme_8);
                MainActivityV2.background_id.setBackgroundDrawable(d);



                reciterDialog.dismiss();

                if (MainActivityV2.active == MainActivityV2.fragment3) {
                    MainActivityV2.background_id.setBackgroundColor(0);
                    MainActivityV2.background_id.bringToFront();
                }

                // region Small Widget
                Intent i1 = new Intent(getApplicationContext(),WaktuSolatWidgetSmall.class);
                i1.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                i1.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(getApplicationContext()).getAppWidgetIds(new ComponentName(getApplicationContext(),WaktuSolatWidgetSmall.class)));
                sendBroadcast(i1);
                // endregion

                // region NewAppWidget
                Intent i2 = new Intent(getApplicationContext(),NewAppWidget.class);
                i2.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                i2.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(getApplicationContext()).getAppWidgetIds(new ComponentName(getApplicationContext(),NewAppWidget.class)));
                sendBroadcast(i2);
                // endregion

                // region WaktuSolatWidget
                Intent i3 = new Intent(getApplicationContext(),WaktuSolatWidget.class);
                i3.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                i3.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(getApplicationContext()).getAppWidgetIds(new ComponentName(getApplicationContext(),WaktuSolatWidget.class)));
                sendBroadcast(i3);
                // endregion

                changeTheme();
            }
        });

        // Typeface.createFromAsset throws a RuntimeException when the named file is missing from
        // assets, so these file names must match the asset files exactly. The dialog header uses
        // the Black cut, the hint line the Roman cut, and the row labels the Book cut.
        textView_theme.setTypeface(Typeface.createFromAsset(getAssets(),"Avenir-Black-03.ttf"));
        textView_option.setTypeface(Typeface.createFromAsset(getAssets(),"Avenir-Roman-12.ttf"));
        textView_theme1.setTypeface(Typeface.createFromAsset(getAssets(),"Avenir-Book-01.ttf"));
        textView_theme2.setTypeface(Typeface.createFromAsset(getAssets(),"Avenir-Book-01.ttf"));
        textView_theme3.setTypeface(Typeface.createFromAsset(getAssets(),"Avenir-Book-01.ttf"));
        textView_theme4.setTypeface(Typeface.createFromAsset(getAssets(),"Avenir-Book-01.ttf"));
        textView_theme5.setTypeface(Typeface.createFromAsset(getAssets(),"Avenir-Book-01.ttf"));
        textView_theme6.setTypeface(Typeface.createFromAsset(getAssets(),"Avenir-Book-01.ttf"));
        textView_theme8.setTypeface(Typeface.createFromAsset(getAssets(),"Avenir-Book-01.ttf"));




         // The activity's own views are looked up only now, after the theme row listeners were
         // attached. This works because those listeners touch textView_select_theme_value only
         // when a row is tapped, and by then the field is assigned.
         textView_header = findViewById(R.id.textView_header);
         imageView_back = findViewById(R.id.imageView_back);
         textView_push = findViewById(R.id.textView_push);
         textView_select_theme = findViewById(R.id.textView_select_theme);
         textView_about = findViewById(R.id.textView_about);
         textView_feedback = findViewById(R.id.textView_feedback);
         textView_push_text = findViewById(R.id.textView_push_text);
         textView_select_theme_value = findViewById(R.id.textView_select_theme_value);
         textView_apps_version = findViewById(R.id.textView_apps_version);
         textView_logout = findViewById(R.id.textView_logout);
         imageView_spotify = findViewById(R.id.imageView_spotify);
         imageView_itunes  = findViewById(R.id.imageView_itunes);
        textView_select_langunage = findViewById(R.id.textView_select_langunage);
        textView_select_language_value = findViewById(R.id.textView_select_language_value);

        linear_select_language = findViewById(R.id.linear_select_language);
        linear_select_theme  = findViewById(R.id.linear_select_theme);



        textView_select_langunage.setTypeface(Typeface.createFromAsset(getAssets(),"Avenir-Book-01.ttf"));
        textView_select_language_value.setTypeface(Typeface.createFromAsset(getAssets(),"Avenir-Book-01.ttf"));
        textView_about.setTypeface(Typeface.createFromAsset(getAssets(),"Avenir-Book-01.ttf"));
        textView_feedback.setTypeface(Typeface.createFromAsset(getAssets(),"Avenir-Book-01.ttf"));
        textView_push_text.setTypeface(Typeface.createFromAsset(getAssets(),"Avenir-Book-01.ttf"));
        textView_select_theme_value.setTypeface(Typeface.createFromAsset(getAssets(),"Avenir-Book-01.ttf"));
        textView_apps_version.setTypeface(Typeface.createFromAsset(getAssets(),"Avenir-Book-01.ttf"));
        textView_logout.setTypeface(Typeface.createFromAsset(getAssets(),"Avenir-Book-01.ttf"));


        // Restores the notification switch before its listener is attached, so these setChecked
        // calls write nothing. A missing KEY_STATUS is treated as on and stored as "1". That also
        // gives the setX methods, called later in onCreate, a stored value to call equals on.
        HashMap<String, String> notification = notiSession.getUserDetails();

            if(notification.get("KEY_STATUS") == null){
                switch_noti.setChecked(true);
                notiSession.createLoginSession("1");
            }
            else {
                // Any stored value other than "1", "0" included, shows the switch off. The setX
                // methods use the same test when they pick the caption.
                if (notiSession.getUserDetails().get("KEY_STATUS").equals("1")) {
                    switch_noti.setChecked(true);
                } else {
                    switch_noti.setChecked(false);

                }
        }

        // Stores "1" or "0" and sets the caption, then reruns the setX method for the stored
        // language. That method sets the same caption again from the new KEY_STATUS, so both
        // writes agree. The chain of ifs runs one method for a known code and none for any other.
        switch_noti.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isTrue) {
               if(isTrue){
                   notiSession.createLoginSession("1");
                    textView_push_text.setText(R.string.general_push_notification_on);
               }
               else{
                   notiSession.createLoginSession("0");
                   textView_push_text.setText(R.string.general_push_notification_off);
               }

                // languageSession is the local from the top of onCreate, captured here. The user
                // can only toggle the switch after onCreate has finished, and by then the language
                // part has stored a code, "en" by default.
                if(languageSession.getUserDetails().get("KEY_LANGUAGE").equals("ms")){
                    setBahasa();
                }

                if(languageSession.getUserDetails().get("KEY_LANGUAGE").equals("en")){
                    setEnglish();
                }

                if(languageSession.getUserDetails().get("KEY_LANGUAGE").equals("ar")){
                    setArab();
                }
                if(languageSession.getUserDetails().get("KEY_LANGUAGE").equals("id")){
                    setIndonesia();
                }
                if(languageSession.getUserDetails().get("KEY_LANGUAGE").equals("ta")){
                    setTamil();
                }
                if(languageSession.getUserDetails().get("KEY_LANGUAGE").equals("tk")){
                    setTurkey();
                }

                if(languageSession.getUserDetails().get("KEY_LANGUAGE").equals("zh")){
                    setChina();
                }
            }
        });

        // Builds the help dialog from scratch on each tap. It holds a feedback shortcut, a
        // localized title, a back button and a WebView that loads the support page for the current
        // user id and language code.
        imageView_browser.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Ignores the tap while the previous help dialog is still showing, so two
                        // dialogs cannot stack. Once that dialog is dismissed, the next tap builds
                        // a fresh one with fresh WebView settings and a fresh load.
                        if (tngInfoDialog != null && tngInfoDialog.isShowing())
                            return;

                        tngBuilder = new AlertDialog.Builder(GeneralActivity.this,R.style.DialogNotiTNG);
                        ViewGroup viewGroup = view.findViewById(android.R.id.content);
                        final View dialogViewtng = LayoutInflater.from(view.getContext()).inflate(R.layout.dialog_feedback_v2,viewGroup,false);
                        dialogViewtng.setVisibility(View.VISIBLE);
                        tngBuilder.setView(dialogViewtng);
                        tngInfoDialog = tngBuilder.create();
                        // The dialog window's own background is made transparent, so only the
                        // background defined in dialog_feedback_v2 is drawn behind the content.
                        tngInfoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                        ImageView addFeedback = dialogViewtng.findViewById(R.id.imageView_feedback);

                        // Opens FeedBackActivity without dismissing the help dialog. When the user
                        // comes back from feedback, the dialog is still showing over this screen.
                        addFeedback.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent i = new Intent(getApplicationContext(),FeedBackActivity.class);
                                startActivity(i);
                                overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
                            }
                        });

                        TextView title_font = dialogViewtng.findViewById(R.id.textView_title_font);

                        Context contextReminder = getApplicationContext();
                        // A fresh PreferenceLanguage built on the application context. It supplies
                        // both the title language and the lang parameter of the support URL, so
                        // those two always come from the same read.
                        PreferenceLanguage languageSession = new PreferenceLanguage(contextReminder);

                        // With no stored code the title is English. For a stored code that matches
                        // no branch, no setText runs and the title text from the layout stays.
                        if(languageSession.getUserDetails().get("KEY_LANGUAGE") == null){

                            title_font.setText("Help & Support");
                        }

                        else {
                            if(languageSession.getUserDetails().get("KEY_LANGUAGE").equals("en")){
                                title_font.setText("Help & Support");

                            }
                            if(languageSession.getUserDetails().get("KEY_LANGUAGE").equals("ms")){
                                title_font.setText("Bantuan & Sokongan");
                            }
                            if(languageSession.getUserDetails().get("KEY_LANGUAGE").equals("id")){
                                title_font.setText("Bantuan & Dukungan");
                            }
                            if(languageSession.getUserDetails().get("KEY_LANGUAGE").equals("ar")){
                                title_font.setText("ساعد لدعم");
                            }

                            if(languageSession.getUserDetails().get("KEY_LANGUAGE").equals("tk")){
                                title_font.setText("Yardım desteği");
                            }

                            if(languageSession.getUserDetails().get("KEY_LANGUAGE").equals("ta")){
                                title_font.setText("உதவி & ஆதரவு");
                            }
                            if(languageSession.getUserDetails().get("KEY_LANGUAGE").equals("zh")){
                                title_font.setText("帮助支持");
                            }
                        }



                        ImageView imageViewBack = dialogViewtng.findViewById(R.id.imageView_back);

                        imageViewBack.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tngInfoDialog.dismiss();
                            }
                        });


                        // For the support page, JavaScript, DOM storage, the web database and
                        // geolocation are turned on. Zoom and its controls are turned off, and the
                        // vertical scroll bar is hidden.
                        WebView mWebView = (WebView) dialogViewtng.findViewById(R.id.webview);
                        mWebView.setVerticalScrollBarEnabled(false);
                        mWebView.getSettings().setDisplayZoomControls(false);
                        mWebView.getSettings().setJavaScriptEnabled(true);

                        mWebView.getSettings().setDatabaseEnabled(true);
                        mWebView.getSettings().setDomStorageEnabled(true);
                        mWebView.getSettings().setSupportZoom(false);
                        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                        mWebView.getSettings().setBuiltInZoomControls(false);
                        // Swallow long presses so no text selection or context menu appears
                        mWebView.setOnLongClickListener(
                                new View.OnLongClickListener() {

                                    @Override
                                    public boolean onLongClick(View v) {
                                        return true;
                                    }
                                }
                        );
                        // Haptic feedback is switched off as well, so the long press swallowed
                        // above gives no vibration either.
                        mWebView.setLongClickable(false);
                        mWebView.setHapticFeedbackEnabled(false);
                        mWebView.getSettings().setGeolocationEnabled(true);
                        // The onPageStarted, onPageFinished and onReceivedSslError overrides only
                        // call super, and the default SSL handling cancels the load on a
                        // certificate error. Returning false from shouldOverrideUrlLoading keeps
                        // each followed link inside this WebView instead of handing it to another
                        // app.
                        mWebView.setWebViewClient(new WebViewClient() {

                            @Override
                            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                                super.onPageStarted(view, url, favicon);
                            }

                            @Override
                            public void onPageFinished(WebView view, String url) {
                                super.onPageFinished(view, url);
                            }

                            @Override
                            public void onReceivedSslError(final WebView view, final SslErrorHandler handler, SslError error) {
                                super.onReceivedSslError(view, handler, error);
                            }

                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                return false;
                            }


                        });

                        String lang = languageSession.getUserDetails().get("KEY_LANGUAGE");

                        mWebView.loadUrl(Url.url_pelsavik + "www.app-support.example/my/support?uid="+user_id+"&lang="+lang);

                        // Geolocation prompts from the page go to ShareClass.askLocation with the
                        // origin and the callback, so the decision for the page is made there.
                        mWebView.setWebChromeClient(new WebChromeClient(){
                            @Override
                            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                                ShareClass.askLocation(GeneralActivity.this, origin, callback);
                            }
                        });






                        // Shown only after the WebView and both of its clients are configured and
                        // the page load has been started.
                        tngInfoDialog.show();
                    }
                }
        );


        // Opens AboutActivity with the forward slide pair. onBackPressed here uses the reverse
        // pair, so leaving and returning animate in mirror directions.
        textView_about.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i = new Intent(getApplicationContext(),AboutActivity.class);
                        startActivity(i);
                        overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
                    }
                }
        );

        // Routes through onBackPressed, so the back image and the system back button share the
        // same steps: finish, close the drawer, pop the back stack and play the reverse slide.
        imageView_back.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onBackPressed();
                    }
                }
        );

        // Both music links are fixed ACTION_VIEW URIs, so whichever app is registered for the link
        // opens it. This screen stays underneath and is shown again on return.
        imageView_spotify.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://open.spotify.com/album/43t5Pac7QZyktYjiyhOdZw?si=PUBC34v4Tj6n1vs2S1x5KA"));
                        startActivity(i);
                    }
                }
        );
        imageView_itunes.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://music.apple.com/my/album/can-you-see-the-light-feat-yasin-sulaiman/1544922954?i=1544922956"));
                        startActivity(i);
                    }
                }
        );



        // Shows the theme dialog built at the start of onCreate. Because the dialog and its views
        // are reused, its row labels are whatever the last setX call wrote.
        linear_select_theme.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
          reciterDialog.show();
          }
        });



        // The logout row's action is chosen once, here, from the login state at the time the
        // screen was created. With no token it opens LoginActivity; with a token it asks for
        // confirmation and then signs out.
        if(session.getUserDetails().get("token") == null){
            linear_logout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent i = new Intent(getApplicationContext(), LoginActivity.class);
                    startActivity(i);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                }
            });
        }
        else{
            linear_logout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The confirmation uses the androidx AlertDialog with fixed English text. No
                    // only dismisses the dialog, and the stores are cleared only when Yes is
                    // pressed.
                    new androidx.appcompat.app.AlertDialog.Builder(GeneralActivity.this)
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .setMessage("Are you sure you want to log out ?")
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {

                                    // The membership status is set to the text "null", not to a
                                    // null reference, and only when it already holds a value. The
                                    // login, device id, membership and profile stores are then
                                    // each cleared. Clearing the profile store lets the next
                                    // getProfile fetch users/me again if KEY_JSON is gone.
                                    if(MainActivityV2.membership_status_global != null){
                                        MainActivityV2.membership_status_global = "null";
                                    }
                                    session.logoutUser();
                                    PreferenceDeviceId sessiondevice = new PreferenceDeviceId(getApplicationContext());
                                    sessiondevice.logoutUser();
                                    PreferenceStatusMembership sessions = new PreferenceStatusMembership(getApplicationContext());
                                    sessions.logoutUser();
                                    PreferenceManagerProfile session_profile = new PreferenceManagerProfile(getApplicationContext());
                                    session_profile.logoutUser();
                                }
                            })
                            .setNegativeButton("No",  new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface arg0, int arg1) {
                                    arg0.dismiss();
                                }
                            }).show();


                }
            });
        }


        // The feedback row opens the same FeedBackActivity that the help dialog's shortcut opens,
        // with the same forward slide.
        linear_feedback = (LinearLayout) findViewById(R.id.linear_feedback);

        linear_feedback.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i = new Intent(getApplicationContext(),FeedBackActivity.class);
                        startActivity(i);
                        overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
                    }
                }
        );



        // The language dialog is built the same way as the theme dialog, from layout_language. It
        // is kept for reuse, so the check marks set here survive between openings.
        filterBuilderLanguage = new AlertDialog.Builder(GeneralActivity.this,R.style.NewDialog);
        final View dialogViewLanguage = getLayoutInflater().inflate(R.layout.layout_language,null);

        filterBuilderLanguage.setView(dialogViewLanguage);
        languageDialog  = filterBuilderLanguage.create();
        languageDialog.setCancelable(true);

        textView_theme_title = dialogViewLanguage.findViewById(R.id.textView_theme_title);


        // linear_select_1 to linear_select_7 are the check marks in the language dialog, one per
        // row: 1 ms, 2 tk, 3 ar, 4 id, 5 ta, 6 zh, 7 en. Each branch below leaves exactly one
        // visible, the one for the stored language.
        LinearLayout linear_select_7,linear_select_6,linear_select_5,linear_select_4,linear_select_3,linear_select_2,linear_select_1;
        linear_select_7 = (LinearLayout) dialogViewLanguage.findViewById(R.id.linear_select_7);
        linear_select_6 = (LinearLayout) dialogViewLanguage.findViewById(R.id.linear_select_6);
        linear_select_5 = (LinearLayout) dialogViewLanguage.findViewById(R.id.linear_select_5);
        linear_select_4 = (LinearLayout) dialogViewLanguage.findViewById(R.id.linear_select_4);
        linear_select_3 = (LinearLayout) dialogViewLanguage.findViewById(R.id.linear_select_3);
        linear_select_2 = (LinearLayout) dialogViewLanguage.findViewById(R.id.linear_select_2);
        linear_select_1 = (LinearLayout) dialogViewLanguage.findViewById(R.id.linear_select_1);

        // First run, with no stored language: "en" is stored, the value reads English, check mark
        // 7 shows and setEnglish labels the screen. From then on, each later read of KEY_LANGUAGE
        // in this class finds a code.
        if(languageSession.getUserDetails().get("KEY_LANGUAGE") == null){
            languageSession.createLoginSession("en");
            textView_select_language_value.setText("English");
            setEnglish();

            linear_select_7.setVisibility(View.VISIBLE);
            linear_select_6.setVisibility(View.GONE);
            linear_select_5.setVisibility(View.GONE);
            linear_select_4.setVisibility(View.GONE);
            linear_select_3.setVisibility(View.GONE);
            linear_select_2.setVisibility(View.GONE);
            linear_select_1.setVisibility(View.GONE);
        }
        else {
            // The ifs are independent, so one stored code matches at most one branch. An unknown
            // code matches none and leaves every check mark, the value text and the labels as the
            // layouts define them.
            if(languageSession.getUserDetails().get("KEY_LANGUAGE").equals("ms")){
                textView_select_language_value.setText("Bahasa Melayu");
                linear_select_7.setVisibility(View.GONE);
                linear_select_6.setVisibility(View.GONE);
                linear_select_5.setVisibility(View.GONE);
                linear_select_4.setVisibility(View.GONE);
                linear_select_3.setVisibility(View.GONE);
                linear_select_2.setVisibility(View.GONE);
                linear_select_1.setVisibility(View.VISIBLE);

                setBahasa();
            }
            if(languageSession.getUserDetails().get("KEY_LANGUAGE").equals("en")){
                textView_select_language_value.setText("English");
                linear_select_7.setVisibility(View.VISIBLE);
                linear_select_6.setVisibility(View.GONE);
                linear_select_5.setVisibility(View.GONE);
                linear_select_4.setVisibility(View.GONE);
                linear_select_3.setVisibility(View.GONE);
                linear_select_2.setVisibility(View.GONE);
                linear_select_1.setVisibility(View.GONE);

                setEnglish();
            }

            if(languageSession.getUserDetails().get("KEY_LANGUAGE").equals("ar")){
                textView_select_language_value.setText("اللغة العربية");
                linear_select_7.setVisibility(View.GONE);
                linear_select_6.setVisibility(View.GONE);
                linear_select_5.setVisibility(View.GONE);
                linear_select_4.setVisibility(View.GONE);
                linear_select_3.setVisibility(View.VISIBLE);
                linear_select_2.setVisibility(View.GONE);
                linear_select_1.setVisibility(View.GONE);

                setArab();
            }

            if(languageSession.getUserDetails().get("KEY_LANGUAGE").equals("id")){
                textView_select_language_value.setText("Bahasa Indonesia");
                linear_select_7.setVisibility(View.GONE);
                linear_select_6.setVisibility(View.GONE);
                linear_select_5.setVisibility(View.GONE);
                linear_select_4.setVisibility(View.VISIBLE);
                linear_select_3.setVisibility(View.GONE);
                linear_select_2.setVisibility(View.GONE);
                linear_select_1.setVisibility(View.GONE);

                setIndonesia();
            }

            if(languageSession.getUserDetails().get("KEY_LANGUAGE").equals("ta")){
                textView_select_language_value.setText("தமிழ்");
                linear_select_7.setVisibility(View.GONE);
                linear_select_6.setVisibility(View.GONE);
                linear_select_5.setVisibility(View.VISIBLE);
                linear_select_4.setVisibility(View.GONE);
                linear_select_3.setVisibility(View.GONE);
                linear_select_2.setVisibility(View.GONE);
                linear_select_1.setVisibility(View.GONE);

                setTamil();
            }

            if(languageSession.getUserDetails().get("KEY_LANGUAGE").equals("tk")){
                textView_select_language_value.setText("Türk Dili");

                linear_select_7.setVisibility(View.GONE);
                linear_select_6.setVisibility(View.GONE);
                linear_select_5.setVisibility(View.GONE);
                linear_select_4.setVisibility(View.GONE);
                linear_select_3.setVisibility(View.GONE);
                linear_select_2.setVisibility(View.VISIBLE);
                linear_select_1.setVisibility(View.GONE);

                setTurkey();
            }

            if(languageSession.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                textView_select_language_value.setText("普通话");
                linear_select_7.setVisibility(View.GONE);
                linear_select_6.setVisibility(View.VISIBLE);
                linear_select_5.setVisibility(View.GONE);
                linear_select_4.setVisibility(View.GONE);
                linear_select_3.setVisibility(View.GONE);
                linear_select_2.setVisibility(View.GONE);
                linear_select_1.setVisibility(View.GONE);
                setChina();
            }
        }

        linear_select_language.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                languageDialog.show();
            }
        });

        LinearLayout linear_1,linear_2,linear_3,linear_4,linear_5,linear_6,linear_7;
        // Looked up in dialogViewLanguage, so these are the language rows, not the theme rows.
        // Tapping row n stores its code, relabels, leaves only check mark linear_select_n visible
        // and closes the dialog.
        linear_1 = (LinearLayout) dialogViewLanguage.findViewById(R.id.linear_1);
        linear_2 = (LinearLayout) dialogViewLanguage.findViewById(R.id.linear_2);
        linear_3 = (LinearLayout) dialogViewLanguage.findViewById(R.id.linear_3);
        linear_4 = (LinearLayout) dialogViewLanguage.findViewById(R.id.linear_4);
        linear_5 = (LinearLayout) dialogViewLanguage.findViewById(R.id.linear_5);
        linear_6 = (LinearLayout) dialogViewLanguage.findViewById(R.id.linear_6);
        linear_7 = (LinearLayout) dialogViewLanguage.findViewById(R.id.linear_7);

        // Language row 1, Malay. Locale.setDefault and updateConfiguration change how later
        // resource lookups through the base context resolve, but texts already on screen stay as
        // they are, so setBahasa relabels explicitly. Traced: "ms" stored, value "Bahasa Melayu",
        // check mark 1, hideTranslation "1", then the surah list, six providers and explore items
        // refresh.
        linear_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String lang = "ms";
                Locale locale = new Locale(lang);
                Locale.setDefault(locale);
                Configuration config = new Configuration();
                config.locale = locale;
                getBaseContext().getResources().updateConfiguration(config,
                        getBaseContext().getResources().getDisplayMetrics());

                textView_select_language_value.setText("Bahasa Melayu");
                // The code is stored before setBahasa runs. Any later relabel, such as one from
                // the notification switch, then picks the same language.
                languageSession.createLoginSession("ms");

                setBahasa();

                linear_select_7.setVisibility(View.GONE);
                linear_select_6.setVisibility(View.GONE);
                linear_select_5.setVisibility(View.GONE);
                linear_select_4.setVisibility(View.GONE);
                linear_select_3.setVisibility(View.GONE);
                linear_select_2.setVisibility(View.GONE);
                linear_select_1.setVisibility(View.VISIBLE);


                languageDialog.dismiss();


                // The hide-translation flag is stored as "1" by each language row except Arabic,
                // which stores "0". It is written before the surah adapter refresh, so the redrawn
                // rows can read the new value.
                PreferenceHideTranslation hideTranslation = new PreferenceHideTranslation(getApplicationContext());
                hideTranslation.createLoginSession("1");



                // SurahFragment.surahFragmentAdapter is a static reference into another screen. It
                // is refreshed here so that list redraws with the new language and translation
                // flag before the user returns to it.
                SurahFragment.surahFragmentAdapter.notifyDataSetChanged();

                Intent i1 = new Intent(getApplicationContext(),WaktuSolatWidgetSmall.class);
                i1.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                i1.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(getApplicationContext()).getAppWidgetIds(new ComponentName(getApplicationContext(),WaktuSolatWidgetSmall.class)));
                sendBroadcast(i1);

                // region NewAppWidget
                Intent i2 = new Intent(getApplicationContext(),NewAppWidget.class);
                i2.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                i2.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(getApplicationContext()).getAppWidgetIds(new ComponentName(getApplicationContext(),NewAppWidget.class)));
                sendBroadcast(i2);
                // endregion

                // region WaktuSolatWidget
                Intent i3 = new Intent(getApplicationContext(),WaktuSolatWidget.class);
                i3.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                i3.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(getApplicationContext()).getAppWidgetIds(new ComponentName(getApplicationContext(),WaktuSolatWidget.class)));
                sendBroadcast(i3);
                // endregion

                Intent i4 = new Intent(getApplicationContext(),NewWidgetDesignNormal.class);
                i4.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                i4.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(getApplicationContext()).getAppWidgetIds(new ComponentName(getApplicationContext(),NewWidgetDesignNormal.class)));
                sendBroadcast(i4);

                Intent i5 = new Intent(getApplicationContext(),NewWidgetDesignSmall.class);
                i5.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                i5.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(getApplicationContext()).getAppWidgetIds(new ComponentName(getApplicationContext(),NewWidgetDesignSmall.class)));
                sendBroadcast(i5);

                Intent i6 = new Intent(getApplicationContext(),NewWidgetDesignLarge.class);
                i6.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                i6.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(getApplicationContext()).getAppWidgetIds(new ComponentName(getApplicationContext(),NewWidgetDesignLarge.class)));
                sendBroadcast(i6);


                // Runs after the language and hide-translation stores are written, so if it reads
                // them it sees the new values.
                MainActivityV2.getExploreItem();
            }
        });

        // Language row 2, Turkish. The Locale is built from "tr" while the store gets "tk". "tk"
        // is the code every comparison in this class checks, and it selects setTurkey and the _tk
        // string ids.
        linear_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String lang = "tr";
                Locale locale = new Locale(lang);
                Locale.setDefault(locale);
                Configuration config = new Configuration();
                config.locale = locale;
                getBaseContext().getResources().updateConfiguration(config,
                        getBaseContext().getResources().getDisplayMetrics());

                textView_select_language_value.setText("Türk Dili");
                languageSession.createLoginSession("tk");

                setTurkey();

                linear_select_7.setVisibility(View.GONE);
                linear_select_6.setVisibility(View.GONE);
                linear_select_5.setVisibility(View.GONE);
                linear_select_4.setVisibility(View.GONE);
                linear_select_3.setVisibility(View.GONE);
                linear_select_2.setVisibility(View.VISIBLE);
                linear_select_1.setVisibility(View.GONE);


                languageDialog.dismiss();



                PreferenceHideTranslation hideTranslation = new PreferenceHideTranslation(getApplicationContext());
                hideTranslation.createLoginSession("1");

                SurahFragment.surahFragmentAdapter.notifyDataSetChanged();

                Intent i1 = new Intent(getApplicationContext(),WaktuSolatWidgetSmall.class);
                i1.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                i1.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(getApplicationContext()).getAppWidgetIds(new ComponentName(getApplicationContext(),WaktuSolatWidgetSmall.class)));
                sendBroadcast(i1);

                // region NewAppWidget
                Intent i2 = new Intent(getApplicationContext(),NewAppWidget.class);
                i2.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                i2.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(getApplicationContext()).getAppWidgetIds(new ComponentName(getApplicationContext(),NewAppWidget.class)));
                sendBroadcast(i2);
                // endregion

                // region WaktuSolatWidget
                Intent i3 = new Intent(getApplicationContext(),WaktuSolatWidget.class);
                i3.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                i3.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(getApplicationContext()).getAppWidgetIds(new ComponentName(getApplicationContext(),WaktuSolatWidget.class)));
                sendBroadcast(i3);
                // endregion

                Intent i4 = new Intent(getApplicationContext(),NewWidgetDesignNormal.class);
                i4.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                i4.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(getApplicationContext()).getAppWidgetIds(new ComponentName(getApplicationContext(),NewWidgetDesignNormal.class)));
                sendBroadcast(i4);

                Intent i5 = new Intent(getApplicationContext(),NewWidgetDesignSmall.class);
                i5.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                i5.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(getApplicationContext()).getAppWidgetIds(new ComponentName(getApplicationContext(),NewWidgetDesignSmall.class)));
                sendBroadcast(i5);

                Intent i6 = new Intent(getApplicationContext(),NewWidgetDesignLarge.class);
                i6.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                i6.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(getApplicationContext()).getAppWidgetIds(new ComponentName(getApplicationContext(),NewWidgetDesignLarge.class)));
                sendBroadcast(i6);


                MainActivityV2.getExploreItem();
            }
        });

        // Language row 3, Arabic. Unlike the other rows it does not touch the default Locale or
        // the resource configuration. It stores "0" in the hide-translation store, where the other
        // rows store "1".
        linear_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                textView_select_language_value.setText("اللغة العربية");
                languageSession.createLoginSession("ar");

                setArab();

                linear_select_7.setVisibility(View.GONE);
                linear_select_6.setVisibility(View.GONE);
                linear_select_5.setVisibility(View.GONE);
                linear_select_4.setVisibility(View.GONE);
                linear_select_3.setVisibility(View.VISIBLE);
                linear_select_2.setVisibility(View.GONE);
                linear_select_1.setVisibility(View.GONE);

                languageDialog.dismiss();



                PreferenceHideTranslation hideTranslation = new PreferenceHideTranslation(getApplicationContext());
                hideTranslation.createLoginSession("0");


                SurahFragment.surahFragmentAdapter.notifyDataSetChanged();

                Intent i1 = new Intent(getApplicationContext(),WaktuSolatWidgetSmall.class);
                i1.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                i1.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(getApplicationContext()).getAppWidgetIds(new ComponentName(getApplicationContext(),WaktuSolatWidgetSmall.class)));
                sendBroadcast(i1);

                // region NewAppWidget
                Intent i2 = new Intent(getApplicationContext(),NewAppWidget.class);
                i2.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                i2.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(getApplicationContext()).getAppWidgetIds(new ComponentName(getApplicationContext(),NewAppWidget.class)));
                sendBroadcast(i2);
                // endregion

                // region WaktuSolatWidget
                Intent i3 = new Intent(getApplicationContext(),WaktuSolatWidget.class);
                i3.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                i3.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(getApplicationContext()).getAppWidgetIds(new ComponentName(getApplicationContext(),WaktuSolatWidget.class)));
                sendBroadcast(i3);
                // endregion

                Intent i4 = new Intent(getApplicationContext(),NewWidgetDesignNormal.class);
                i4.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                i4.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(getApplicationContext()).getAppWidgetIds(new ComponentName(getApplicationContext(),NewWidgetDesignNormal.class)));
                sendBroadcast(i4);

                Intent i5 = new Intent(getApplicationContext(),NewWidgetDesignSmall.class);
                i5.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                i5.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(getApplicationContext()).getAppWidgetIds(new ComponentName(getApplicationContext(),NewWidgetDesignSmall.class)));
                sendBroadcast(i5);

                Intent i6 = new Intent(getApplicationContext(),NewWidgetDesignLarge.class);
                i6.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                i6.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(getApplicationContext()).getAppWidgetIds(new ComponentName(getApplicationContext(),NewWidgetDesignLarge.class)));
                sendBroadcast(i6);

                MainActivityV2.getExploreItem();
            }
        });


        // Language row 4, Indonesian. Traced: Locale "id", store "id", value "Bahasa Indonesia",
        // check mark 4 visible and the rest hidden, hideTranslation "1", then the same refreshes
        // as the other rows.
        linear_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String lang = "id";
                Locale locale = new Locale(lang);
                Locale.setDefault(locale);
                Configuration config = new Configuration();
                config.locale = locale;
                getBaseContext().getResources().updateConfiguration(config,
                        getBaseContext().getResources().getDisplayMetrics());

                textView_select_language_value.setText("Bahasa Indonesia");
                languageSession.createLoginSession("id");

                setIndonesia();

                linear_select_7.setVisibility(View.GONE);
                linear_select_6.setVisibility(View.GONE);
                linear_select_5.setVisibility(View.GONE);
                linear_select_4.setVisibility(View.VISIBLE);
                linear_select_3.setVisibility(View.GONE);
                linear_select_2.setVisibility(View.GONE);
                linear_select_1.setVisibility(View.GONE);

                languageDialog.dismiss();


                PreferenceHideTranslation hideTranslation = new PreferenceHideTranslation(getApplicationContext());
                hideTranslation.createLoginSession("1");

                SurahFragment.surahFragmentAdapter.notifyDataSetChanged();

                Intent i1 = new Intent(getApplicationContext(),WaktuSolatWidgetSmall.class);
                i1.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                i1.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(getApplicationContext()).getAppWidgetIds(new ComponentName(getApplicationContext(),WaktuSolatWidgetSmall.class)));
                sendBroadcast(i1);

                // region NewAppWidget
                Intent i2 = new Intent(getApplicationContext(),NewAppWidget.class);
                i2.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                i2.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(getApplicationContext()).getAppWidgetIds(new ComponentName(getApplicationContext(),NewAppWidget.class)));
                sendBroadcast(i2);
                // endregion

                // region WaktuSolatWidget
                Intent i3 = new Intent(getApplicationContext(),WaktuSolatWidget.class);
                i3.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                i3.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(getApplicationContext()).getAppWidgetIds(new ComponentName(getApplicationContext(),WaktuSolatWidget.class)));
                sendBroadcast(i3);
                // endregion

                Intent i4 = new Intent(getApplicationContext(),NewWidgetDesignNormal.class);
                i4.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                i4.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(getApplicationContext()).getAppWidgetIds(new ComponentName(getApplicationContext(),NewWidgetDesignNormal.class)));
                sendBroadcast(i4);

                Intent i5 = new Intent(getApplicationContext(),NewWidgetDesignSmall.class);
                i5.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                i5.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(getApplicationContext()).getAppWidgetIds(new ComponentName(getApplicationContext(),NewWidgetDesignSmall.class)));
                sendBroadcast(i5);

                Intent i6 = new Intent(getApplicationContext(),NewWidgetDesignLarge.class);
                i6.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                i6.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(getApplicationContext()).getAppWidgetIds(new ComponentName(getApplicationContext(),NewWidgetDesignLarge.class)));
                sendBroadcast(i6);

                MainActivityV2.getExploreItem();
            }
        });


        // Row 5, Tamil, uses "ta" for both. After the surah list refresh it updates all six
        // widget providers, like the other rows.
        linear_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String lang = "ta";
                Locale locale = new Locale(lang);
                Locale.setDefault(locale);
                Configuration config = new Configuration();
                config.locale = locale;
                getBaseContext().getResources().updateConfiguration(config,
                        getBaseContext().getResources().getDisplayMetrics());

                textView_select_language_value.setText("தமிழ்");
                languageSession.createLoginSession("ta");

                setTamil();


                linear_select_7.setVisibility(View.GONE);
                linear_select_6.setVisibility(View.GONE);
                linear_select_5.setVisibility(View.VISIBLE);
                linear_select_4.setVisibility(View.GONE);
                linear_select_3.setVisibility(View.GONE);
                linear_select_2.setVisibility(View.GONE);
                linear_select_1.setVisibility(View.GONE);

                languageDialog.dismiss();

                // As in rows 1, 2, 4, 6 and 7, the flag stored for Tamil is "1".
                PreferenceHideTranslation hideTranslation = new PreferenceHideTranslation(getApplicationContext());



                hideTranslation.createLoginSession("1");

                SurahFragment.surahFragmentAdapter.notifyDataSetChanged();

                Intent i1 = new Intent(getApplicationContext(),WaktuSolatWidgetSmall.class);
                i1.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                i1.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(getApplicationContext()).getAppWidgetIds(new ComponentName(getApplicationContext(),WaktuSolatWidgetSmall.class)));
                sendBroadcast(i1);

                // region NewAppWidget
                Intent i2 = new Intent(getApplicationContext(),NewAppWidget.class);
                i2.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                i2.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(getApplicationContext()).getAppWidgetIds(new ComponentName(getApplicationContext(),NewAppWidget.class)));
                sendBroadcast(i2);
                // endregion

                // region WaktuSolatWidget
                Intent i3 = new Intent(getApplicationContext(),WaktuSolatWidget.class);
                i3.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                i3.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(getApplicationContext()).getAppWidgetIds(new ComponentName(getApplicationContext(),WaktuSolatWidget.class)));
                sendBroadcast(i3);
                // endregion

                Intent i4 = new Intent(getApplicationContext(),NewWidgetDesignNormal.class);
                i4.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                i4.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(getApplicationContext()).getAppWidgetIds(new ComponentName(getApplicationContext(),NewWidgetDesignNormal.class)));
                sendBroadcast(i4);

                Intent i5 = new Intent(getApplicationContext(),NewWidgetDesignSmall.class);
                i5.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                i5.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(getApplicationContext()).getAppWidgetIds(new ComponentName(getApplicationContext(),NewWidgetDesignSmall.class)));
                sendBroadcast(i5);

                Intent i6 = new Intent(getApplicationContext(),NewWidgetDesignLarge.class);
                i6.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                i6.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(getApplicationContext()).getAppWidgetIds(new ComponentName(getApplicationContext(),NewWidgetDesignLarge.class)));
                sendBroadcast(i6);

                MainActivityV2.getExploreItem();

            }
        });

        // Language row 6, Chinese. Locale and store both use "zh", the value shows "普通话" and check
        // mark 6 is left visible. setChina then relabels with the _zh ids.
        linear_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String lang = "zh";
                Locale locale = new Locale(lang);
                Locale.setDefault(locale);
                Configuration config = new Configuration();
                config.locale = locale;
                getBaseContext().getResources().updateConfiguration(config,
                        getBaseContext().getResources().getDisplayMetrics());

                textView_select_language_value.setText("普通话");
                languageSession.createLoginSession("zh");
                setChina();

                linear_select_7.setVisibility(View.GONE);
                linear_select_6.setVisibility(View.VISIBLE);
                linear_select_5.setVisibility(View.GONE);
                linear_select_4.setVisibility(View.GONE);
                linear_select_3.setVisibility(View.GONE);
                linear_select_2.setVisibility(View.GONE);
                linear_select_1.setVisibility(View.GONE);


                languageDialog.dismiss();



                PreferenceHideTranslation hideTranslation = new PreferenceHideTranslation(getApplicationContext());

                hideTranslation.createLoginSession("1");

                SurahFragment.surahFragmentAdapter.notifyDataSetChanged();


                Intent i1 = new Intent(getApplicationContext(),WaktuSolatWidgetSmall.class);
                i1.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                i1.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(getApplicationContext()).getAppWidgetIds(new ComponentName(getApplicationContext(),WaktuSolatWidgetSmall.class)));
                sendBroadcast(i1);

                // region NewAppWidget
                Intent i2 = new Intent(getApplicationContext(),NewAppWidget.class);
                i2.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                i2.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(getApplicationContext()).getAppWidgetIds(new ComponentName(getApplicationContext(),NewAppWidget.class)));
                sendBroadcast(i2);
                // endregion

                // region WaktuSolatWidget
                Intent i3 = new Intent(getApplicationContext(),WaktuSolatWidget.class);
                i3.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                i3.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(getApplicationContext()).getAppWidgetIds(new ComponentName(getApplicationContext(),WaktuSolatWidget.class)));
                sendBroadcast(i3);
                // endregion

                Intent i4 = new Intent(getApplicationContext(),NewWidgetDesignNormal.class);
                i4.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                i4.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(getApplicationContext()).getAppWidgetIds(new ComponentName(getApplicationContext(),NewWidgetDesignNormal.class)));
                sendBroadcast(i4);

                Intent i5 = new Intent(getApplicationContext(),NewWidgetDesignSmall.class);
                i5.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                i5.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(getApplicationContext()).getAppWidgetIds(new ComponentName(getApplicationContext(),NewWidgetDesignSmall.class)));
                sendBroadcast(i5);

                Intent i6 = new Intent(getApplicationContext(),NewWidgetDesignLarge.class);
                i6.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                i6.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(getApplicationContext()).getAppWidgetIds(new ComponentName(getApplicationContext(),NewWidgetDesignLarge.class)));
                sendBroadcast(i6);

                MainActivityV2.getExploreItem();


            }
        });


        // Language row 7, English. It stores the same "en" code that a first run writes by
        // default, and it leaves check mark 7 visible.
        linear_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String lang = "en";
                Locale locale = new Locale(lang);
                Locale.setDefault(locale);
                Configuration config = new Configuration();
                config.locale = locale;
                getBaseContext().getResources().updateConfiguration(config,
                        getBaseContext().getResources().getDisplayMetrics());

                textView_select_language_value.setText("English");
                languageSession.createLoginSession("en");

                setEnglish();

                linear_select_7.setVisibility(View.VISIBLE);
                linear_select_6.setVisibility(View.GONE);
                linear_select_5.setVisibility(View.GONE);
                linear_select_4.setVisibility(View.GONE);
                linear_select_3.setVisibility(View.GONE);
                linear_select_2.setVisibility(View.GONE);
                linear_select_1.setVisibility(View.GONE);

                languageDialog.dismiss();


                PreferenceHideTranslation hideTranslation = new PreferenceHideTranslation(getApplicationContext());


                hideTranslation.createLoginSession("1");

                SurahFragment.surahFragmentAdapter.notifyDataSetChanged();

                Intent i1 = new Intent(getApplicationContext(),WaktuSolatWidgetSmall.class);
                i1.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                i1.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(getApplicationContext()).getAppWidgetIds(new ComponentName(getApplicationContext(),WaktuSolatWidgetSmall.class)));
                sendBroadcast(i1);

                // region NewAppWidget
                Intent i2 = new Intent(getApplicationContext(),NewAppWidget.class);
                i2.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                i2.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(getApplicationContext()).getAppWidgetIds(new ComponentName(getApplicationContext(),NewAppWidget.class)));
                sendBroadcast(i2);
                // endregion

                // region WaktuSolatWidget
                Intent i3 = new Intent(getApplicationContext(),WaktuSolatWidget.class);
                i3.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                i3.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(getApplicationContext()).getAppWidgetIds(new ComponentName(getApplicationContext(),WaktuSolatWidget.class)));
                sendBroadcast(i3);
                // endregion

                Intent i4 = new Intent(getApplicationContext(),NewWidgetDesignNormal.class);
                i4.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                i4.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(getApplicationContext()).getAppWidgetIds(new ComponentName(getApplicationContext(),NewWidgetDesignNormal.class)));
                sendBroadcast(i4);

                Intent i5 = new Intent(getApplicationContext(),NewWidgetDesignSmall.class);
                i5.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                i5.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(getApplicationContext()).getAppWidgetIds(new ComponentName(getApplicationContext(),NewWidgetDesignSmall.class)));
                sendBroadcast(i5);

                Intent i6 = new Intent(getApplicationContext(),NewWidgetDesignLarge.class);
                i6.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                i6.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(getApplicationContext()).getAppWidgetIds(new ComponentName(getApplicationContext(),NewWidgetDesignLarge.class)));
                sendBroadcast(i6);

                MainActivityV2.getExploreItem();

            }
        });


    }

    /**
     * getProfile runs on every resume, not only once in onCreate. The id is therefore loaded again
     * each time this screen returns to the front, for example after the sign-in screen opened from
     * the logout row.
     */
    @Override
    protected void onResume() {
        super.onResume();


        getProfile();
    }

    /**
     * Fills user_id. With a cached profile JSON it parses "id" locally. Without one it sends a GET
     * to users/me, caches the raw body and then parses it. The request is asynchronous, so user_id
     * may still be "" if the help dialog is opened right after the screen appears.
     */
    private void getProfile() {

        String token = session.getUserDetails().get("token");
        final PreferenceManagerProfile session_profile = new PreferenceManagerProfile(getApplicationContext());
        if(session_profile.getUserDetails().get("KEY_JSON") == null){
            final StringRequest profile_request = new StringRequest(Request.Method.GET, Url.url_pelsavik_app + "users/me", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {

                    try {
                        // The raw response is cached before parsing, so a body without a usable
                        // "id" is still stored, and later resumes take the cached branch.
                        // JSONObject.getString coerces non-string values, so {"id":17} yields
                        // "17".
                        session_profile.createLoginSession(response);
                        JSONObject jsonObject = new JSONObject(response);
                        user_id=jsonObject.getString("id");


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // A failed request leaves the cache empty, so the next resume sends the
                    // request again. Until then the help URL carries uid=na.
                    user_id="na";
                }
            }) {
                // Volley calls getHeaders when it sends the request. The map adds an Authorization
                // header built from "bearer " and the token read at the start of getProfile, and
                // an Accept header asking for JSON.
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    HashMap<String, String> headers = new HashMap<String, String>();
                    headers.put("Authorization", "bearer " + token);


                    headers.put("Accept", "application/json");
                    return headers;


                }

                // Returns an empty map. Volley uses getParams only to build the body of POST and
                // PUT requests, so for this GET it adds nothing.
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();

                    return params;
                }
            };

            // The app's one request queue.
            RequestQueue requestQueue = ShareClass.getRequestQueue(getApplicationContext());
            requestQueue.add(profile_request);
        }
        else{
            // No network call: the cached JSON is a response body that an earlier request stored,
            // and only its "id" is read. A parse failure prints the stack trace and leaves user_id
            // as it was.
            String json =  session_profile.getUserDetails().get("KEY_JSON");
            try {
                JSONObject jsonObject = new JSONObject(json);
                user_id=jsonObject.getString("id");

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * super.onBackPressed finishes this activity first. The drawer of Main2Activity is closed only
     * when that static reference is set, so the user comes back to a closed drawer. The reverse
     * slide pair mirrors the forward slide used for the screens opened from here.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (Main2Activity.drawer != null) {
            Main2Activity.drawer.closeDrawers();
        }
        // Pops this activity's own fragment back stack asynchronously. With no entries it does
        // nothing.
        getSupportFragmentManager().popBackStack();
        overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);

    }


    /**
     * Only the playlist box is restyled. Code "8" gives the yellow drawable, while "1" to "6" and
     * a missing key give custom_linear_surah. A code with no branch, such as "7", leaves the box
     * as it was. AlquranFragment.linear_box_playlist is static and null until the playlist opens.
     */
    public void changeTheme(){
        // With no playlist box there is nothing to restyle, so the stored theme is not read at
        // all.
        if(AlquranFragment.linear_box_playlist == null){
            return;
        }

        PreferenceManagerTheme themeSession = new PreferenceManagerTheme(getApplicationContext());
        HashMap<String, String> theme = themeSession.getUserDetails();
        if(theme.get("key") == null){
            Drawable d = getResources().getDrawable(R.drawable.custom_linear_surah);
            AlquranFragment.linear_box_playlist.setBackgroundDrawable(d);

        }else {
            String name = theme.get("key");
            if(name.equals("1")){
                Drawable d = getResources().getDrawable(R.drawable.custom_linear_surah);
                AlquranFragment.linear_box_playlist.setBackgroundDrawable(d);

            }
            if(name.equals("2")){
                Drawable d = getResources().getDrawable(R.drawable.custom_linear_surah);
                AlquranFragment.linear_box_playlist.setBackgroundDrawable(d);


            }
            if(name.equals("3")){
                Drawable d = getResources().getDrawable(R.drawable.custom_linear_surah);
                AlquranFragment.linear_box_playlist.setBackgroundDrawable(d);

            }
            if(name.equals("4")){
                Drawable d = getResources().getDrawable(R.drawable.custom_linear_surah);
                AlquranFragment.linear_box_playlist.setBackgroundDrawable(d);


            }
            if(name.equals("5")){
                Drawable d = getResources().getDrawable(R.drawable.custom_linear_surah);
                AlquranFragment.linear_box_playlist.setBackgroundDrawable(d);

            }
            if(name.equals("6")){
                Drawable d = getResources().getDrawable(R.drawable.custom_linear_surah);
                AlquranFragment.linear_box_playlist.setBackgroundDrawable(d);

            }
            if(name.equals("8")){
                Drawable d = getResources().getDrawable(R.drawable.custom_linear_surah_yellow);
                AlquranFragment.linear_box_playlist.setBackgroundDrawable(d);

            }

        }
    }

    /**
     * Relabels this screen and both dialogs with the _ta string ids. Each setX method follows the
     * same order: the notification caption from KEY_STATUS, the theme row names, the selected
     * theme name from the stored code, about, feedback, the sign-in or logout label, the header,
     * the language labels, the version line and the theme dialog title.
     */
    private void setTamil(){
        textView_push.setText(R.string.general_push_notification);
        // KEY_STATUS is stored by onCreate before the first call, so equals has a value to run on.
        // "1" shows the on caption, and any other value shows off.
        if(notiSession.getUserDetails().get("KEY_STATUS").equals("1")){

            textView_push_text.setText(R.string.general_push_notification_on);

        }
        else{

            textView_push_text.setText(R.string.general_push_notification_off);

        }

        textView_select_theme.setText(R.string.general_push_notification_theme);
        textView_theme1.setText(R.string.general_push_notification_theme_noor_ta);
        textView_theme2.setText(R.string.general_push_notification_theme_sunrise_ta);
        textView_theme3.setText(R.string.general_push_notification_theme_blue_sky_ta);
        textView_theme4.setText(R.string.general_push_notification_theme_dawn_ta);
        textView_theme5.setText(R.string.general_push_notification_theme_purple_ta);
        textView_theme6.setText(R.string.general_push_notification_theme_green_ta);
        textView_theme7.setText(R.string.general_push_notification_theme_transparent_ta);
        textView_theme8.setText(R.string.general_push_notification_theme_yellow_ta);


        // Theme codes 1 to 6 and 8 pick the matching _ta name. For any other code the value text
        // keeps what it already shows, for example the label a theme row set when it was tapped.
        String name = themeSession.getUserDetails().get("key");

        if(name.equals("1")){
            textView_select_theme_value.setText(R.string.general_push_notification_theme_noor_ta);
        }
        if(name.equals("2")){
            textView_select_theme_value.setText(R.string.general_push_notification_theme_sunrise_ta);
        }
        if(name.equals("3")){
            textView_select_theme_value.setText(R.string.general_push_notification_theme_blue_sky_ta);
        }
        if(name.equals("4")){
            textView_select_theme_value.setText(R.string.general_push_notification_theme_dawn_ta);
        }
        if(name.equals("5")){
            textView_select_theme_value.setText(R.string.general_push_notification_theme_purple_ta);
        }
        if(name.equals("6")){
            textView_select_theme_value.setText(R.string.general_push_notification_theme_green_ta);
        }

        if(name.equals("8")){
            textView_select_theme_value.setText(R.string.general_push_notification_theme_yellow_ta);
        }


        textView_about.setText(R.string.general_push_notification_about_ta);
        textView_feedback.setText(R.string.general_push_notification_feedback_ta);
        // The row reads sign-in whenever no token is stored, which matches the LoginActivity
        // action chosen in onCreate for that case.
        if(session.getUserDetails().get("token") == null){
            textView_logout.setText(R.string.login_sign_in);
        }
        else{
            textView_logout.setText(R.string.general_push_notification_logout_ta);
        }

        textView_header.setText(R.string.general_title);

        textView_select_langunage.setText(R.string.general_select_language_ta);

        textView_theme_title.setText(R.string.general_select_language_ta);

        // The version prefix is a literal, not a string resource. Tamil, Arabic, Indonesian,
        // Chinese and English use "App version", while setBahasa and setTurkey use their own
        // prefixes, each followed by Url.version_live.
        textView_apps_version.setText("App version " + Url.version_live);

        textView_theme.setText(R.string.general_select_theme_ta);
        textView_option.setText(R.string.general_select_theme_option_ta);

    }

    /**
     * Arabic labels via the _ar ids. The push, push-theme and header labels use ids without a
     * suffix, which resolve through the current resource configuration rather than the stored
     * code. The Arabic row leaves that configuration as it was.
     */
    private void setArab(){
        textView_push.setText(R.string.general_push_notification);
        if(notiSession.getUserDetails().get("KEY_STATUS").equals("1")){

            textView_push_text.setText(R.string.general_push_notification_on);

        }
        else{

            textView_push_text.setText(R.string.general_push_notification_off);

        }


        textView_select_theme.setText(R.string.general_push_notification_theme);
        textView_theme1.setText(R.string.general_push_notification_theme_noor_ar);
        textView_theme2.setText(R.string.general_push_notification_theme_sunrise_ar);
        textView_theme3.setText(R.string.general_push_notification_theme_blue_sky_ar);
        textView_theme4.setText(R.string.general_push_notification_theme_dawn_ar);
        textView_theme5.setText(R.string.general_push_notification_theme_purple_ar);
        textView_theme6.setText(R.string.general_push_notification_theme_green_ar);
        textView_theme7.setText(R.string.general_push_notification_theme_transparent_ar);
        textView_theme8.setText(R.string.general_push_notification_theme_yellow_ar);

        // Same code-to-name mapping as the other methods: "1" noor, "2" sunrise, "3" blue sky, "4"
        // dawn, "5" purple, "6" green, "8" yellow. Here the names come from the _ar ids.
        String name = themeSession.getUserDetails().get("key");

        if(name.equals("1")){
            textView_select_theme_value.setText(R.string.general_push_notification_theme_noor_ar);
        }
        if(name.equals("2")){
            textView_select_theme_value.setText(R.string.general_push_notification_theme_sunrise_ar);
        }
        if(name.equals("3")){
            textView_select_theme_value.setText(R.string.general_push_notification_theme_blue_sky_ar);
        }
        if(name.equals("4")){
            textView_select_theme_value.setText(R.string.general_push_notification_theme_dawn_ar);
        }
        if(name.equals("5")){
            textView_select_theme_value.setText(R.string.general_push_notification_theme_purple_ar);
        }
        if(name.equals("6")){
            textView_select_theme_value.setText(R.string.general_push_notification_theme_green_ar);
        }
        if(name.equals("8")){
            textView_select_theme_value.setText(R.string.general_push_notification_theme_yellow_ar);
        }

        textView_about.setText(R.string.general_push_notification_about_ar);
        textView_feedback.setText(R.string.general_push_notification_feedback_ar);
        if(session.getUserDetails().get("token") == null){
            textView_logout.setText(R.string.login_sign_in);
        }
        else{
            textView_logout.setText(R.string.general_push_notification_logout_ar);
        }

        textView_header.setText(R.string.general_title);

        textView_select_langunage.setText(R.string.general_select_language_ar);

        textView_theme_title.setText(R.string.general_select_language_ar);

        textView_apps_version.setText("App version " + Url.version_live);

        textView_theme.setText(R.string.general_select_theme_ar);
        textView_option.setText(R.string.general_select_theme_option_ar);
    }

    /**
     * Indonesian labels via the _id string ids. Called from onCreate for a stored "id" and from
     * language row 4, right after that row stores the code.
     */
    private void setIndonesia(){
        textView_push.setText(R.string.general_push_notification);
        if(notiSession.getUserDetails().get("KEY_STATUS").equals("1")){

            textView_push_text.setText(R.string.general_push_notification_on);

        }
        else{

            textView_push_text.setText(R.string.general_push_notification_off);

        }

        textView_select_theme.setText(R.string.general_push_notification_theme);

        textView_theme1.setText(R.string.general_push_notification_theme_noor_id);
        textView_theme2.setText(R.string.general_push_notification_theme_sunrise_id);
        textView_theme3.setText(R.string.general_push_notification_theme_blue_sky_id);
        textView_theme4.setText(R.string.general_push_notification_theme_dawn_id);
        textView_theme5.setText(R.string.general_push_notification_theme_purple_id);
        textView_theme6.setText(R.string.general_push_notification_theme_green_id);
        textView_theme7.setText(R.string.general_push_notification_theme_transparent_id);
        textView_theme8.setText(R.string.general_push_notification_theme_yellow_id);


        String name = themeSession.getUserDetails().get("key");

        if(name.equals("1")){
            textView_select_theme_value.setText(R.string.general_push_notification_theme_noor_id);
        }
        if(name.equals("2")){
            textView_select_theme_value.setText(R.string.general_push_notification_theme_sunrise_id);
        }
        if(name.equals("3")){
            textView_select_theme_value.setText(R.string.general_push_notification_theme_blue_sky_id);
        }
        if(name.equals("4")){
            textView_select_theme_value.setText(R.string.general_push_notification_theme_dawn_id);
        }
        if(name.equals("5")){
            textView_select_theme_value.setText(R.string.general_push_notification_theme_purple_id);
        }
        if(name.equals("6")){
            textView_select_theme_value.setText(R.string.general_push_notification_theme_green_id);
        }
        if(name.equals("8")){
            textView_select_theme_value.setText(R.string.general_push_notification_theme_yellow_id);
        }

        textView_about.setText(R.string.general_push_notification_about_id);
        textView_feedback.setText(R.string.general_push_notification_feedback_id);

        if(session.getUserDetails().get("token") == null){
            textView_logout.setText(R.string.login_sign_in);
        }
        else{
            textView_logout.setText(R.string.general_push_notification_logout_ms);
        }
        textView_header.setText(R.string.general_title);

        textView_select_langunage.setText(R.string.general_select_language_id);

        textView_theme_title.setText(R.string.general_select_language_id);

        textView_apps_version.setText("App version " + Url.version_live);

        textView_theme.setText(R.string.general_select_theme_id);
        textView_option.setText(R.string.general_select_theme_option_id);
    }

    /**
     * Chinese labels via the _zh ids. Reached for the stored code "zh", which language row 6
     * writes.
     */
    private void setChina(){
        textView_push.setText(R.string.general_push_notification);
        if(notiSession.getUserDetails().get("KEY_STATUS").equals("1")){

            textView_push_text.setText(R.string.general_push_notification_on);

        }
        else{

            textView_push_text.setText(R.string.general_push_notification_off);

        }

        textView_select_theme.setText(R.string.general_push_notification_theme);

        textView_theme1.setText(R.string.general_push_notification_theme_noor_zh);
        textView_theme2.setText(R.string.general_push_notification_theme_sunrise_zh);
        textView_theme3.setText(R.string.general_push_notification_theme_blue_sky_zh);
        textView_theme4.setText(R.string.general_push_notification_theme_dawn_zh);
        textView_theme5.setText(R.string.general_push_notification_theme_purple_zh);
        textView_theme6.setText(R.string.general_push_notification_theme_green_zh);
        textView_theme7.setText(R.string.general_push_notification_theme_transparent_zh);
        textView_theme8.setText(R.string.general_push_notification_theme_yellow_zh);


        String name = themeSession.getUserDetails().get("key");

        if(name.equals("1")){
            textView_select_theme_value.setText(R.string.general_push_notification_theme_noor_zh);
        }
        if(name.equals("2")){
            textView_select_theme_value.setText(R.string.general_push_notification_theme_sunrise_zh);
        }
        if(name.equals("3")){
            textView_select_theme_value.setText(R.string.general_push_notification_theme_blue_sky_zh);
        }
        if(name.equals("4")){
            textView_select_theme_value.setText(R.string.general_push_notification_theme_dawn_zh);
        }
        if(name.equals("5")){
            textView_select_theme_value.setText(R.string.general_push_notification_theme_purple_zh);
        }
        if(name.equals("6")){
            textView_select_theme_value.setText(R.string.general_push_notification_theme_green_zh);
        }
        if(name.equals("8")){
            textView_select_theme_value.setText(R.string.general_push_notification_theme_yellow_zh);
        }

        textView_about.setText(R.string.general_push_notification_about_zh);
        textView_feedback.setText(R.string.general_push_notification_feedback_zh);
        if(session.getUserDetails().get("token") == null){
            textView_logout.setText(R.string.login_sign_in);
        }
        else{
            textView_logout.setText(R.string.general_push_notification_logout_zh);
        }
        textView_header.setText(R.string.general_title);

        textView_select_langunage.setText(R.string.general_select_language_zh);

        textView_theme_title.setText(R.string.general_select_language_zh);

        textView_apps_version.setText("App version " + Url.version_live);

        textView_theme.setText(R.string.general_select_theme_zh);
        textView_option.setText(R.string.general_select_theme_option_zh);
    }

    /**
     * English labels via the _en ids. This is also the method that runs on first launch, right
     * after "en" is stored as the default language.
     */
    private void setEnglish(){
        textView_push.setText(R.string.general_push_notification);
        if(notiSession.getUserDetails().get("KEY_STATUS").equals("1")){

            textView_push_text.setText(R.string.general_push_notification_on);

        }
        else{

            textView_push_text.setText(R.string.general_push_notification_off);

        }

        textView_select_theme.setText(R.string.general_push_notification_theme);

        textView_theme1.setText(R.string.general_push_notification_theme_noor_en);
        textView_theme2.setText(R.string.general_push_notification_theme_sunrise_en);
        textView_theme3.setText(R.string.general_push_notification_theme_blue_sky_en);
        textView_theme4.setText(R.string.general_push_notification_theme_dawn_en);
        textView_theme5.setText(R.string.general_push_notification_theme_purple_en);
        textView_theme6.setText(R.string.general_push_notification_theme_green_en);
        textView_theme7.setText(R.string.general_push_notification_theme_transparent_en);
        textView_theme8.setText(R.string.general_push_notification_theme_yellow_en);


        String name = themeSession.getUserDetails().get("key");

        if(name.equals("1")){
            textView_select_theme_value.setText(R.string.general_push_notification_theme_noor_en);
        }
        if(name.equals("2")){
            textView_select_theme_value.setText(R.string.general_push_notification_theme_sunrise_en);
        }
        if(name.equals("3")){
            textView_select_theme_value.setText(R.string.general_push_notification_theme_blue_sky_en);
        }
        if(name.equals("4")){
            textView_select_theme_value.setText(R.string.general_push_notification_theme_dawn_en);
        }
        if(name.equals("5")){
            textView_select_theme_value.setText(R.string.general_push_notification_theme_purple_en);
        }
        if(name.equals("6")){
            textView_select_theme_value.setText(R.string.general_push_notification_theme_green_en);
        }

        if(name.equals("8")){
            textView_select_theme_value.setText(R.string.general_push_notification_theme_yellow_en);
        }

        textView_about.setText(R.string.general_push_notification_about_en);
        textView_feedback.setText(R.string.general_push_notification_feedback_en);
        if(session.getUserDetails().get("token") == null){
            textView_logout.setText(R.string.login_sign_in);
        }
        else{
            textView_logout.setText(R.string.general_push_notification_logout_en);
        }
        textView_header.setText(R.string.general_title);

        textView_select_langunage.setText(R.string.general_select_language_en);

        textView_theme_title.setText(R.string.general_select_language_en);

        textView_apps_version.setText("App version " + Url.version_live);

        textView_theme.setText(R.string.general_select_theme_en);
        textView_option.setText(R.string.general_select_theme_option_en);
    }

    /**
     * Malay labels via the _ms ids. Its version line uses the prefix "Versi App" instead of the
     * shared English one.
     */
    private void setBahasa(){
        textView_push.setText(R.string.general_push_notification);
        if(notiSession.getUserDetails().get("KEY_STATUS").equals("1")){

            textView_push_text.setText(R.string.general_push_notification_on);

        }
        else{

            textView_push_text.setText(R.string.general_push_notification_off);

        }

        textView_select_theme.setText(R.string.general_push_notification_theme);

        textView_theme1.setText(R.string.general_push_notification_theme_noor_ms);
        textView_theme2.setText(R.string.general_push_notification_theme_sunrise_ms);
        textView_theme3.setText(R.string.general_push_notification_theme_blue_sky_ms);
        textView_theme4.setText(R.string.general_push_notification_theme_dawn_ms);
        textView_theme5.setText(R.string.general_push_notification_theme_purple_ms);
        textView_theme6.setText(R.string.general_push_notification_theme_green_ms);
        textView_theme7.setText(R.string.general_push_notification_theme_transparent_ms);
        textView_theme8.setText(R.string.general_push_notification_theme_yellow_ms);



        String name = themeSession.getUserDetails().get("key");

        if(name.equals("1")){
            textView_select_theme_value.setText(R.string.general_push_notification_theme_noor_ms);
        }
        if(name.equals("2")){
            textView_select_theme_value.setText(R.string.general_push_notification_theme_sunrise_ms);
        }
        if(name.equals("3")){
            textView_select_theme_value.setText(R.string.general_push_notification_theme_blue_sky_ms);
        }
        if(name.equals("4")){
            textView_select_theme_value.setText(R.string.general_push_notification_theme_dawn_ms);
        }
        if(name.equals("5")){
            textView_select_theme_value.setText(R.string.general_push_notification_theme_purple_ms);
        }
        if(name.equals("6")){
            textView_select_theme_value.setText(R.string.general_push_notification_theme_green_ms);
        }
        if(name.equals("8")){
            textView_select_theme_value.setText(R.string.general_push_notification_theme_yellow_ms);
        }


        textView_about.setText(R.string.general_push_notification_about_ms);
        textView_feedback.setText(R.string.general_push_notification_feedback_ms);
        if(session.getUserDetails().get("token") == null){
            textView_logout.setText(R.string.login_sign_in);
        }
        else{
            textView_logout.setText(R.string.general_push_notification_logout_ms);
        }
        textView_header.setText(R.string.general_title);

        textView_select_langunage.setText(R.string.general_select_language_ms);

        textView_theme_title.setText(R.string.general_select_language_ms);

       textView_apps_version.setText("Versi App " + Url.version_live);

        textView_theme.setText(R.string.general_select_theme_ms);
        textView_option.setText(R.string.general_select_theme_option_ms);
    }

    /**
     * Turkish labels via the _tk ids. Reached for the stored code "tk", which language row 2
     * writes even though that row builds its Locale from "tr". The version prefix here is
     * "Uygulama Sürümü".
     */
    private void setTurkey(){
        textView_push.setText(R.string.general_push_notification);
        if(notiSession.getUserDetails().get("KEY_STATUS").equals("1")){

            textView_push_text.setText(R.string.general_push_notification_on);

        }
        else{

            textView_push_text.setText(R.string.general_push_notification_off);

        }

        textView_select_theme.setText(R.string.general_push_notification_theme);

        textView_theme1.setText(R.string.general_push_notification_theme_noor_tk);
        textView_theme2.setText(R.string.general_push_notification_theme_sunrise_tk);
        textView_theme3.setText(R.string.general_push_notification_theme_blue_sky_tk);
        textView_theme4.setText(R.string.general_push_notification_theme_dawn_tk);
        textView_theme5.setText(R.string.general_push_notification_theme_purple_tk);
        textView_theme6.setText(R.string.general_push_notification_theme_green_tk);
        textView_theme7.setText(R.string.general_push_notification_theme_transparent_tk);
        textView_theme8.setText(R.string.general_push_notification_theme_yellow_tk);


        String name = themeSession.getUserDetails().get("key");

        if(name.equals("1")){
            textView_select_theme_value.setText(R.string.general_push_notification_theme_noor_tk);
        }
        if(name.equals("2")){
            textView_select_theme_value.setText(R.string.general_push_notification_theme_sunrise_tk);
        }
        if(name.equals("3")){
            textView_select_theme_value.setText(R.string.general_push_notification_theme_blue_sky_tk);
        }
        if(name.equals("4")){
            textView_select_theme_value.setText(R.string.general_push_notification_theme_dawn_tk);
        }
        if(name.equals("5")){
            textView_select_theme_value.setText(R.string.general_push_notification_theme_purple_tk);
        }
        if(name.equals("6")){
            textView_select_theme_value.setText(R.string.general_push_notification_theme_green_tk);
        }
        if(name.equals("8")){
            textView_select_theme_value.setText(R.string.general_push_notification_theme_yellow_tk);
        }

        textView_about.setText(R.string.general_push_notification_about_tk);
        textView_feedback.setText(R.string.general_push_notification_feedback_tk);
        if(session.getUserDetails().get("token") == null){
            textView_logout.setText(R.string.login_sign_in);
        }
        else{
            textView_logout.setText(R.string.general_push_notification_logout_tk);
        }
        textView_header.setText(R.string.general_title);


        textView_select_langunage.setText(R.string.general_select_language_tk);
        textView_theme_title.setText(R.string.general_select_language_tk);
        textView_apps_version.setText("Uygulama Sürümü " + Url.version_live);

        textView_theme.setText(R.string.general_select_theme_tk);
        textView_option.setText(R.string.general_select_theme_option_tk);
    }
}
