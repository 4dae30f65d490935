package com.pelsavik.app.Activity.Main.ui.Settings;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.pelsavik.app.Activity.Main.HomeFragment.SurahFragment;
import com.pelsavik.app.Common.PreferenceLanguage;
import com.pelsavik.app.Common.PreferenceManagerFontSize;
import com.pelsavik.app.R;
import java.util.HashMap;

/**
 * Settings screen; declareFontDisplay opens a dialog where one slider sets both the surah and
 * translation text sizes and saves the choice through PreferenceManagerFontSize.
 */
public class SettingsActivity extends AppCompatActivity {

    PreferenceManagerFontSize sessionFontSize;

    AlertDialog fileterFontDisplayDialog;
    AlertDialog.Builder filterFontDisplay;

    /**
     * Static so the size label can be updated from the slider listener; it must be assigned before
     * the slider first moves, or the listener throws NullPointerException.
     */
    public static TextView textview_font_size;
    /**
     * Last surah size chosen on the slider (progress + 18); stays 0 until the slider moves.
     */
    int lastFontSurah = 0;

    /*ENGINE FONT DISPLAY*/
    private void declareFontDisplay(){

        filterFontDisplay = new AlertDialog.Builder(SettingsActivity.this);
        ViewGroup viewGroup = findViewById(android.R.id.content);
        // The content view is passed only to supply layout params; attachToRoot is false because
        // the dialog, not the activity, owns this view.
        View dialogView = LayoutInflater.from(SettingsActivity.this).inflate(R.layout.dialog_font_surah_v2, viewGroup, false);
        filterFontDisplay.setView(dialogView);
        fileterFontDisplayDialog = filterFontDisplay.create();
        // Transparent window background so only the layout's own background is drawn. getWindow()
        // is non-null here because create() has run.
        fileterFontDisplayDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        fileterFontDisplayDialog.show();

        TextView textView_surah = dialogView.findViewById(R.id.textView_surah);
        TextView textView_translation = dialogView.findViewById(R.id.textView_translation);
        TextView txt_small = dialogView.findViewById(R.id.textView_small);
        TextView txt_medium = dialogView.findViewById(R.id.textView_medium);
        TextView txt_large = dialogView.findViewById(R.id.textView_large);

        // The asset must exist; createFromAsset throws RuntimeException otherwise. The font is
        // loaded again on every call.
        Typeface appleText = Typeface.createFromAsset(getAssets(), "Avenir-Book-01.ttf");
        textView_surah.setTypeface(appleText);
        textView_translation.setTypeface(appleText);
        txt_small.setTypeface(appleText);
        txt_medium.setTypeface(appleText);
        txt_large.setTypeface(appleText);

        PreferenceLanguage preferenceLanguage;
        preferenceLanguage = new PreferenceLanguage(getApplicationContext());

        /* KEY LANGUAGE */
        if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
            txt_small.setText(R.string.setting_font_small_title_ms);
            txt_medium.setText(R.string.setting_font_medium_title_ms);
            txt_large.setText(R.string.setting_font_big_title_ms);
        }

        if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
            txt_small.setText(R.string.setting_font_small_title_en);
            txt_medium.setText(R.string.setting_font_medium_title_en);
            txt_large.setText(R.string.setting_font_big_title_en);
        }

        if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
            txt_small.setText(R.string.setting_font_small_title_ar);
            txt_medium.setText(R.string.setting_font_medium_title_ar);
            txt_large.setText(R.string.setting_font_big_title_ar);
        }

        if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
            txt_small.setText(R.string.setting_font_small_title_id);
            txt_medium.setText(R.string.setting_font_medium_title_id);
            txt_large.setText(R.string.setting_font_big_title_id);
        }

        if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
            txt_small.setText(R.string.setting_font_small_title_ta);
            txt_medium.setText(R.string.setting_font_medium_title_ta);
            txt_large.setText(R.string.setting_font_big_title_ta);
        }

        if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
            txt_small.setText(R.string.setting_font_small_title_tk);
            txt_medium.setText(R.string.setting_font_medium_title_tk);
            txt_large.setText(R.string.setting_font_big_title_tk);
        }

        if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
            txt_small.setText(R.string.setting_font_small_title_zh);
            txt_medium.setText(R.string.setting_font_medium_title_zh);
            txt_large.setText(R.string.setting_font_big_title_zh);
        }

        SeekBar seekBar_translation = dialogView.findViewById(R.id.seekBar_font);

        /* SESSION FONT SURAH V2 */
        sessionFontSize = new PreferenceManagerFontSize(getApplicationContext());
        HashMap<String, String> detailFontSize = sessionFontSize.getUserDetails();

        // A missing "AB" means no font size has been saved yet, so defaults are written and shown.
        String sessionFont_AB = detailFontSize.get("AB");

        // The defaults are stored only when the language is one of the seven codes; for any other
        // code nothing is saved, and this branch runs again on the next open.
        if(sessionFont_AB == null){

            if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                sessionFontSize.createLoginSession("12", "11", getString(R.string.setting_font_small_title_ms));
            }

            if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                sessionFontSize.createLoginSession("12", "11", getString(R.string.setting_font_small_title_en));
            }

            if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                sessionFontSize.createLoginSession("12", "11", getString(R.string.setting_font_small_title_ar));
            }

            if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                sessionFontSize.createLoginSession("12", "11", getString(R.string.setting_font_small_title_id));
            }

            if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                sessionFontSize.createLoginSession("12", "11", getString(R.string.setting_font_small_title_ta));
            }

            if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                sessionFontSize.createLoginSession("12", "11", getString(R.string.setting_font_small_title_tk));
            }

            if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                sessionFontSize.createLoginSession("12", "11", getString(R.string.setting_font_small_title_zh));
            }

            // First-run sizes are set directly rather than through progress + 18: progress 11
            // would give a surah size of 29, but 30 is shown.
            textView_surah.setTextSize(30);
            textView_translation.setTextSize(11);
            seekBar_translation.setProgress(11);

        } else {

            // "AB" and "AC" must both be present and numeric, or parseInt throws
            // NumberFormatException.
            String sessionFont_AB_value = detailFontSize.get("AB");
            String sessionFont_AC_value = detailFontSize.get("AC");

            // Values saved by the listener are raw slider progress, so the surah size adds 18 when
            // read. For example, a stored "20" gives surah 38 and translation 20.
            textView_surah.setTextSize(Integer.parseInt(sessionFont_AB_value) + 18);
            textView_translation.setTextSize(Integer.parseInt(sessionFont_AC_value));
            // This progress is set before the listener is attached, so restoring the saved value
            // does not save it again or touch textview_font_size.
            seekBar_translation.setProgress(Integer.parseInt(sessionFont_AC_value));

        }

        // Fires on every progress change after this point, from the user or from code. Each change
        // saves the size and refreshes the surah list.
        seekBar_translation.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // The surah text is always 18 larger than the translation. For example, progress
                // 14 gives surah 32 and translation 14.
                int seekBarProgressSurah = progress + 18;
                // The static fields pass the new sizes to SurahFragment, which reads them when the
                // adapter rebinds its items.
                SurahFragment.textSizeSurah = seekBarProgressSurah;
                SurahFragment.textSizeTranslation = progress;

                lastFontSurah = seekBarProgressSurah;
                textView_surah.setTextSize(lastFontSurah);
                textView_translation.setTextSize(progress);

                // Size bands: progress up to 14 is small, 15 to 34 is medium, and 35 and above is
                // big. For example, 14 is small, 15 is medium and 35 is big.
                if(progress <= 14){

                    // Both stored sizes are written as the same progress value; the band label is
                    // saved alongside them in the current language.
                    if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                        sessionFontSize.createLoginSession(String.valueOf(progress), String.valueOf(progress), getString(R.string.setting_font_small_title_ms));
                        textview_font_size.setText(R.string.setting_font_small_title_ms);
                    }

                    if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                        sessionFontSize.createLoginSession(String.valueOf(progress), String.valueOf(progress), getString(R.string.setting_font_small_title_en));
                        textview_font_size.setText(R.string.setting_font_small_title_en);
                    }

                    if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                        sessionFontSize.createLoginSession(String.valueOf(progress), String.valueOf(progress), getString(R.string.setting_font_small_title_ar));
                        textview_font_size.setText(R.string.setting_font_small_title_ar);
                    }

                    if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                        sessionFontSize.createLoginSession(String.valueOf(progress), String.valueOf(progress), getString(R.string.setting_font_small_title_id));
                        textview_font_size.setText(R.string.setting_font_small_title_id);
                    }

                    if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                        sessionFontSize.createLoginSession(String.valueOf(progress), String.valueOf(progress), getString(R.string.setting_font_small_title_ta));
                        textview_font_size.setText(R.string.setting_font_small_title_ta);
                    }

                    if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                        sessionFontSize.createLoginSession(String.valueOf(progress), String.valueOf(progress), getString(R.string.setting_font_small_title_tk));
                        textview_font_size.setText(R.string.setting_font_small_title_tk);
                    }

                    if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                        sessionFontSize.createLoginSession(String.valueOf(progress), String.valueOf(progress), getString(R.string.setting_font_small_title_zh));
                        textview_font_size.setText(R.string.setting_font_small_title_zh);
                    }

                } else if(progress > 14 && progress <= 34){

                    if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                        sessionFontSize.createLoginSession(String.valueOf(progress), String.valueOf(progress), getString(R.string.setting_font_medium_title_ms));
                        textview_font_size.setText(R.string.setting_font_medium_title_ms);
                    }

                    if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                        sessionFontSize.createLoginSession(String.valueOf(progress), String.valueOf(progress), getString(R.string.setting_font_medium_title_en));
                        textview_font_size.setText(R.string.setting_font_medium_title_en);
                    }

                    if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                        sessionFontSize.createLoginSession(String.valueOf(progress), String.valueOf(progress), getString(R.string.setting_font_medium_title_ar));
                        textview_font_size.setText(R.string.setting_font_medium_title_ar);
                    }

                    if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                        sessionFontSize.createLoginSession(String.valueOf(progress), String.valueOf(progress), getString(R.string.setting_font_medium_title_id));
                        textview_font_size.setText(R.string.setting_font_medium_title_id);
                    }

                    if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                        sessionFontSize.createLoginSession(String.valueOf(progress), String.valueOf(progress), getString(R.string.setting_font_medium_title_ta));
                        textview_font_size.setText(R.string.setting_font_medium_title_ta);
                    }

                    if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                        sessionFontSize.createLoginSession(String.valueOf(progress), String.valueOf(progress), getString(R.string.setting_font_medium_title_tk));
                        textview_font_size.setText(R.string.setting_font_medium_title_tk);
                    }

                    if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                        sessionFontSize.createLoginSession(String.valueOf(progress), String.valueOf(progress), getString(R.string.setting_font_medium_title_zh));
                        textview_font_size.setText(R.string.setting_font_medium_title_zh);
                    }

                } else {

                    if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                        sessionFontSize.createLoginSession(String.valueOf(progress), String.valueOf(progress), getString(R.string.setting_font_big_title_ms));
                        textview_font_size.setText(R.string.setting_font_big_title_ms);
                    }

                    if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                        sessionFontSize.createLoginSession(String.valueOf(progress), String.valueOf(progress), getString(R.string.setting_font_big_title_en));
                        textview_font_size.setText(R.string.setting_font_big_title_en);
                    }

                    if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                        sessionFontSize.createLoginSession(String.valueOf(progress), String.valueOf(progress), getString(R.string.setting_font_big_title_ar));
                        textview_font_size.setText(R.string.setting_font_big_title_ar);
                    }

                    if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                        sessionFontSize.createLoginSession(String.valueOf(progress), String.valueOf(progress), getString(R.string.setting_font_big_title_id));
                        textview_font_size.setText(R.string.setting_font_big_title_id);
                    }

                    if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                        sessionFontSize.createLoginSession(String.valueOf(progress), String.valueOf(progress), getString(R.string.setting_font_big_title_ta));
                        textview_font_size.setText(R.string.setting_font_big_title_ta);
                    }

                    if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                        sessionFontSize.createLoginSession(String.valueOf(progress), String.valueOf(progress), getString(R.string.setting_font_big_title_tk));
                        textview_font_size.setText(R.string.setting_font_big_title_tk);
                    }

                    if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                        sessionFontSize.createLoginSession(String.valueOf(progress), String.valueOf(progress), getString(R.string.setting_font_big_title_zh));
                        textview_font_size.setText(R.string.setting_font_big_title_zh);
                    }
                }
                // SurahFragment.surahFragmentAdapter must be non-null while this dialog is open;
                // the rebind makes the list use the sizes set just above.
                SurahFragment.surahFragmentAdapter.notifyDataSetChanged();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

    }

}
