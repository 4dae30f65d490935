/*
 * Shows a language picker screen that stores the chosen language code, applies a matching default
 * Locale, and then moves on to either the login screen or the main screen. Each tap on
 * textView_language builds a dialog from layout_language. The dialog marks the stored language
 * with one of seven indicator rows and offers seven clickable rows. Each clickable row writes a
 * code through PreferenceLanguage, a flag through PreferenceHideTranslation, and a new
 * Configuration. The Next button clears the first-launch flag and routes by
 * PreferenceManagerLogin.checkLogin(). The stored language code is the state shared between the
 * label, the dialog's highlight logic and the row handlers.
 */
package com.pelsavik.app.Activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelsavik.app.Activity.Login.LoginActivity;
import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.Common.PreferenceHideTranslation;
import com.pelsavik.app.Common.PreferenceLanguage;
import com.pelsavik.app.Common.PreferenceManagerIntroLanguage;
import com.pelsavik.app.Common.PreferenceManagerLogin;
import com.pelsavik.app.R;

import java.util.Locale;

public class LanguageActivity extends AppCompatActivity {

    Button button_next;

    TextView textView_language;

    /**
     * Holds the selected language code. getUserDetails() exposes it under the KEY_LANGUAGE key,
     * which the dialog reads each time it opens to pick the highlighted row and title.
     */
    PreferenceLanguage languageSession;

    /**
     * Rebuilt on every tap of the language label, together with languageDialog; neither keeps
     * anything from the previous tap.
     */
    AlertDialog.Builder filterBuilderLanguage;

    /**
     * The row listeners dismiss whatever dialog this field points to at click time, which is the
     * one created by the most recent tap, because each tap assigns the field before show().
     */
    AlertDialog languageDialog;

    /**
     * Only written in this class: the Next button sets its first-launch flag to false before
     * leaving the screen.
     */
    PreferenceManagerIntroLanguage sessions;

    /**
     * Replaced with a fresh instance on every Next click, so checkLogin() is evaluated on a newly
     * built PreferenceManagerLogin rather than on the instance made in onCreate.
     */
    PreferenceManagerLogin session;

    /**
     * Setup order matters: the preference objects are created before the label is reset and before
     * any listener can read or write the stored code.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);

        languageSession = new PreferenceLanguage(getApplicationContext());
        sessions = new PreferenceManagerIntroLanguage(getApplicationContext());
        session = new PreferenceManagerLogin(getApplicationContext());

        textView_language = (TextView) findViewById(R.id.textView_language);
        // The hard-coded label is set on every creation. setFreezesText(true) below makes the
        // TextView save its text in instance state, so after recreation the restored text replaces
        // this English default with the last pick.
        textView_language.setText("English");
        textView_language.setFreezesText(true);
        // A fresh start of this screen overwrites any stored language with "en", so the dialog's
        // other branches only match a choice made since this screen was opened.
        if (savedInstanceState == null) {
            languageSession.createLoginSession("en");
        }

        button_next = (Button) findViewById(R.id.button_next);
        // Next clears the first-launch flag before branching, so the flag is written whichever
        // screen comes next.
        button_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sessions.setIsFirstTimeLaunch(false);
                session = new PreferenceManagerLogin(getApplicationContext());
                // A true result from checkLogin() opens LoginActivity and false opens
                // MainActivityV2. Both use the same slide animations, and neither branch calls
                // finish(), so this screen stays below the new one on the back stack.
                if (session.checkLogin()) {
                    Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                } else {
                    Intent intent = new Intent(getApplicationContext(), MainActivityV2.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
            }
        });

        textView_language.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A new Builder, inflated view and dialog are made per tap, so row visibility and
                // listeners are always set up against the code stored at the moment of the tap.
                filterBuilderLanguage = new AlertDialog.Builder(LanguageActivity.this, R.style.NewDialog);
                // Inflated with no parent because the dialog supplies the container through
                // setView.
                @SuppressLint("InflateParams") final View filter = getLayoutInflater().inflate(R.layout.layout_language, null);
                filterBuilderLanguage.setView(filter);
                languageDialog = filterBuilderLanguage.create();
                languageDialog.setCancelable(true);

                TextView textView_theme_title = (TextView) filter.findViewById(R.id.textView_theme_title);

                // Indicator rows mark the current choice. The mapping is 1 ms, 2 tk, 3 ar, 4 id, 5
                // ta, 6 zh, 7 en, the same order the clickable rows linear_1 to linear_7 use
                // below.
                LinearLayout linear_select_1 = (LinearLayout) filter.findViewById(R.id.linear_select_1);
                LinearLayout linear_select_2 = (LinearLayout) filter.findViewById(R.id.linear_select_2);
                LinearLayout linear_select_3 = (LinearLayout) filter.findViewById(R.id.linear_select_3);
                LinearLayout linear_select_4 = (LinearLayout) filter.findViewById(R.id.linear_select_4);
                LinearLayout linear_select_5 = (LinearLayout) filter.findViewById(R.id.linear_select_5);
                LinearLayout linear_select_6 = (LinearLayout) filter.findViewById(R.id.linear_select_6);
                LinearLayout linear_select_7 = (LinearLayout) filter.findViewById(R.id.linear_select_7);

                // With no stored code the dialog falls back to English: it writes "en", relabels
                // the screen, sets the English title and shows only indicator 7.
                if (languageSession.getUserDetails().get("KEY_LANGUAGE") == null) {

                    languageSession.createLoginSession("en");

                    textView_language.setText("English");

                    textView_theme_title.setText(R.string.general_select_language_en);

                    linear_select_7.setVisibility(View.VISIBLE);
                    linear_select_6.setVisibility(View.GONE);
                    linear_select_5.setVisibility(View.GONE);
                    linear_select_4.setVisibility(View.GONE);
                    linear_select_3.setVisibility(View.GONE);
                    linear_select_2.setVisibility(View.GONE);
                    linear_select_1.setVisibility(View.GONE);
                } else {

                    // These seven checks are separate ifs rather than else-if, but the codes are
                    // distinct, so at most one runs. For example, a stored "ar" hides every
                    // indicator except linear_select_3 and sets the title to
                    // general_select_language_ar. A stored value outside the seven leaves every
                    // indicator as the layout defines it and the title unchanged.
                    if (languageSession.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {

                        textView_language.setText("Bahasa Melayu");

                        linear_select_7.setVisibility(View.GONE);
                        linear_select_6.setVisibility(View.GONE);
                        linear_select_5.setVisibility(View.GONE);
                        linear_select_4.setVisibility(View.GONE);
                        linear_select_3.setVisibility(View.GONE);
                        linear_select_2.setVisibility(View.GONE);
                        linear_select_1.setVisibility(View.VISIBLE);

                        textView_theme_title.setText(R.string.general_select_language_ms);
                    }

                    if (languageSession.getUserDetails().get("KEY_LANGUAGE").equals("en")) {

                        textView_language.setText("English");

                        linear_select_7.setVisibility(View.VISIBLE);
                        linear_select_6.setVisibility(View.GONE);
                        linear_select_5.setVisibility(View.GONE);
                        linear_select_4.setVisibility(View.GONE);
                        linear_select_3.setVisibility(View.GONE);
                        linear_select_2.setVisibility(View.GONE);
                        linear_select_1.setVisibility(View.GONE);

                        textView_theme_title.setText(R.string.general_select_language_en);
                    }

                    if (languageSession.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {

                        textView_language.setText("اللغة العربية");

                        linear_select_7.setVisibility(View.GONE);
                        linear_select_6.setVisibility(View.GONE);
                        linear_select_5.setVisibility(View.GONE);
                        linear_select_4.setVisibility(View.GONE);
                        linear_select_3.setVisibility(View.VISIBLE);
                        linear_select_2.setVisibility(View.GONE);
                        linear_select_1.setVisibility(View.GONE);

                        textView_theme_title.setText(R.string.general_select_language_ar);
                    }

                    if (languageSession.getUserDetails().get("KEY_LANGUAGE").equals("id")) {

                        textView_language.setText("Bahasa Indonesia");

                        linear_select_7.setVisibility(View.GONE);
                        linear_select_6.setVisibility(View.GONE);
                        linear_select_5.setVisibility(View.GONE);
                        linear_select_4.setVisibility(View.VISIBLE);
                        linear_select_3.setVisibility(View.GONE);
                        linear_select_2.setVisibility(View.GONE);
                        linear_select_1.setVisibility(View.GONE);

                        textView_theme_title.setText(R.string.general_select_language_id);
                    }

                    if (languageSession.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {

                        textView_language.setText("தமிழ்");

                        linear_select_7.setVisibility(View.GONE);
                        linear_select_6.setVisibility(View.GONE);
                        linear_select_5.setVisibility(View.VISIBLE);
                        linear_select_4.setVisibility(View.GONE);
                        linear_select_3.setVisibility(View.GONE);
                        linear_select_2.setVisibility(View.GONE);
                        linear_select_1.setVisibility(View.GONE);

                        textView_theme_title.setText(R.string.general_select_language_ta);
                    }

                    // The code compared here is "tk", the value linear_2 stores, although linear_2
                    // builds its Locale from "tr"; the persisted value and the applied locale tag
                    // differ.
                    if (languageSession.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {

                        textView_language.setText("Türk Dili");

                        linear_select_7.setVisibility(View.GONE);
                        linear_select_6.setVisibility(View.GONE);
                        linear_select_5.setVisibility(View.GONE);
                        linear_select_4.setVisibility(View.GONE);
                        linear_select_3.setVisibility(View.GONE);
                        linear_select_2.setVisibility(View.VISIBLE);
                        linear_select_1.setVisibility(View.GONE);

                        textView_theme_title.setText(R.string.general_select_language_tk);
                    }

                    if (languageSession.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {

                        textView_language.setText("普通话");

                        linear_select_7.setVisibility(View.GONE);
                        linear_select_6.setVisibility(View.VISIBLE);
                        linear_select_5.setVisibility(View.GONE);
                        linear_select_4.setVisibility(View.GONE);
                        linear_select_3.setVisibility(View.GONE);
                        linear_select_2.setVisibility(View.GONE);
                        linear_select_1.setVisibility(View.GONE);

                        textView_theme_title.setText(R.string.general_select_language_zh);
                    }
                }

                // Clickable rows, each running the same steps in order: set the
                // PreferenceHideTranslation flag, relabel the screen, persist the code, apply the
                // Locale, then dismiss the dialog.
                LinearLayout linear_1 = (LinearLayout) filter.findViewById(R.id.linear_1);
                LinearLayout linear_2 = (LinearLayout) filter.findViewById(R.id.linear_2);
                LinearLayout linear_3 = (LinearLayout) filter.findViewById(R.id.linear_3);
                LinearLayout linear_4 = (LinearLayout) filter.findViewById(R.id.linear_4);
                LinearLayout linear_5 = (LinearLayout) filter.findViewById(R.id.linear_5);
                LinearLayout linear_6 = (LinearLayout) filter.findViewById(R.id.linear_6);
                LinearLayout linear_7 = (LinearLayout) filter.findViewById(R.id.linear_7);

                linear_1.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {

                        // Six of the seven rows write "1" to this preference; only the Arabic row,
                        // linear_3, writes "0".
                        PreferenceHideTranslation hide = new PreferenceHideTranslation(getApplicationContext());
                        hide.createLoginSession("1");

                        textView_language.setText("Bahasa Melayu");
                        languageSession.createLoginSession("ms");
                        // Locale.setDefault changes the process-wide default used by
                        // locale-sensitive formatting. updateConfiguration swaps the locale on the
                        // base context's Resources, so later string lookups through it resolve
                        // against "ms". Nothing here recreates the activity, so textView_language
                        // is the only on-screen text this handler updates.
                        Locale locale = new Locale("ms");
                        Locale.setDefault(locale);
                        Configuration config = new Configuration();
                        config.locale = locale;
                        getBaseContext().getResources().updateConfiguration(config,
                                getBaseContext().getResources().getDisplayMetrics());
                        // Closes the dialog only after the preference and configuration are
                        // written, so the next tap on the label sees the new code when it rebuilds
                        // the dialog.
                        languageDialog.dismiss();
                    }
                });

                linear_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        PreferenceHideTranslation hide = new PreferenceHideTranslation(getApplicationContext());
                        hide.createLoginSession("1");

                        textView_language.setText("Türk Dili");
                        // Stores "tk", which is the value the highlight check compares against,
                        // while the next line builds the Locale from "tr".
                        languageSession.createLoginSession("tk");
                        // The default and the configuration both take "tr", so resource lookups
                        // after this choice use tr-qualified resources, not a "tk" tag.
                        Locale locale = new Locale("tr");
                        Locale.setDefault(locale);
                        Configuration config = new Configuration();
                        config.locale = locale;
                        getBaseContext().getResources().updateConfiguration(config,
                                getBaseContext().getResources().getDisplayMetrics());
                        languageDialog.dismiss();
                    }
                });

                linear_3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        PreferenceHideTranslation hide = new PreferenceHideTranslation(getApplicationContext());
                        // Arabic is the only choice that stores "0" in this preference.
                        hide.createLoginSession("0");

                        textView_language.setText("اللغة العربية");
                        // The stored "ar" makes the next dialog show indicator 3 and the
                        // general_select_language_ar title.
                        languageSession.createLoginSession("ar");
                        Locale locale = new Locale("ar");
                        Locale.setDefault(locale);
                        Configuration config = new Configuration();
                        config.locale = locale;
                        getBaseContext().getResources().updateConfiguration(config,
                                getBaseContext().getResources().getDisplayMetrics());
                        languageDialog.dismiss();
                    }
                });

                linear_4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        PreferenceHideTranslation hide = new PreferenceHideTranslation(getApplicationContext());
                        hide.createLoginSession("1");

                        textView_language.setText("Bahasa Indonesia");
                        languageSession.createLoginSession("id");
                        Locale locale = new Locale("id");
                        Locale.setDefault(locale);
                        Configuration config = new Configuration();
                        config.locale = locale;
                        getBaseContext().getResources().updateConfiguration(config,
                                getBaseContext().getResources().getDisplayMetrics());
                        languageDialog.dismiss();
                    }
                });

                linear_5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        PreferenceHideTranslation hide = new PreferenceHideTranslation(getApplicationContext());
                        hide.createLoginSession("1");

                        textView_language.setText("தமிழ்");
                        languageSession.createLoginSession("ta");
                        Locale locale = new Locale("ta");
                        Locale.setDefault(locale);
                        Configuration config = new Configuration();
                        config.locale = locale;
                        getBaseContext().getResources().updateConfiguration(config,
                                getBaseContext().getResources().getDisplayMetrics());
                        languageDialog.dismiss();
                    }
                });

                linear_6.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        PreferenceHideTranslation hide = new PreferenceHideTranslation(getApplicationContext());
                        hide.createLoginSession("1");

                        textView_language.setText("普通话");
                        languageSession.createLoginSession("zh");
                        Locale locale = new Locale("zh");
                        Locale.setDefault(locale);
                        Configuration config = new Configuration();
                        config.locale = locale;
                        getBaseContext().getResources().updateConfiguration(config,
                                getBaseContext().getResources().getDisplayMetrics());
                        languageDialog.dismiss();
                    }
                });

                // English is the row the empty-preference fallback and the fresh-start reset in
                // onCreate also select, so choosing it restores the same stored state those paths
                // write.
                linear_7.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        PreferenceHideTranslation hide = new PreferenceHideTranslation(getApplicationContext());
                        // Writes "1" like every row except Arabic, so switching from Arabic to
                        // English changes this flag back.
                        hide.createLoginSession("1");

                        textView_language.setText("English");
                        languageSession.createLoginSession("en");
                        Locale locale = new Locale("en");
                        Locale.setDefault(locale);
                        Configuration config = new Configuration();
                        config.locale = locale;
                        getBaseContext().getResources().updateConfiguration(config,
                                getBaseContext().getResources().getDisplayMetrics());
                        languageDialog.dismiss();
                    }
                });

                // Shown only after every row listener is attached and the visibility pass is done,
                // so the user never sees an unhighlighted or unwired row.
                languageDialog.show();
            }
        });
    }

    // Back navigation is disabled on this screen.
    @Override
    public void onBackPressed() {}
}
