package com.pelsavik.app.Activity.Main.ui.Settings;

import android.app.AlertDialog;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.pelsavik.app.Activity.Main.HomeFragment.SurahFragment;
import com.pelsavik.app.Common.PreferenceHideTranslation;
import com.pelsavik.app.Common.PreferenceHideTranslition;
import com.pelsavik.app.Common.PreferenceLanguage;
import com.pelsavik.app.Common.PreferenceManagerTranslation;
import com.pelsavik.app.R;

public class SettingsActivity extends AppCompatActivity {

    AlertDialog.Builder lanBuilder;
    AlertDialog lanDialog;

    PreferenceManagerTranslation sessionTranslation;

    public static TextView textView_translations;

    TextView textView7;

    /**
     * Builds and shows the translation settings dialog, then wires its two switches and five
     * language rows. sessionTranslation must already be assigned, because its "code" entry is read
     * below without a null check.
     */
    private void declareDialogLanguageTranslate() {

        lanBuilder = new AlertDialog.Builder(SettingsActivity.this);
        ViewGroup viewGroup = findViewById(android.R.id.content);
        final View view = LayoutInflater.from(SettingsActivity.this)
                .inflate(R.layout.dialog_language, viewGroup, false);

        final LinearLayout malay_layout = (LinearLayout) view.findViewById(R.id.linear_malay);
        final LinearLayout english_layout = (LinearLayout) view.findViewById(R.id.linear_english);
        final LinearLayout indonesian_layout = (LinearLayout) view.findViewById(R.id.linear_indonesia);
        final LinearLayout tamil_layout = (LinearLayout) view.findViewById(R.id.linear_tamil);
        final LinearLayout chinese_layout = (LinearLayout) view.findViewById(R.id.linear_chinese);

        TextView textView4 = (TextView) view.findViewById(R.id.textView4);
        textView4.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Black-03.ttf"));

        TextView textView3 = (TextView) view.findViewById(R.id.textView3);
        textView3.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Medium-09.ttf"));

        TextView textView5 = (TextView) view.findViewById(R.id.textView5);
        textView5.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Medium-09.ttf"));

        TextView textView6 = (TextView) view.findViewById(R.id.textView6);
        textView6.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Medium-09.ttf"));

        // This local shadows the field of the same name, so the field textView7 is not touched
        // here.
        TextView textView7 = (TextView) view.findViewById(R.id.textView7);
        textView7.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Medium-09.ttf"));

        TextView textView8 = (TextView) view.findViewById(R.id.textView8);
        textView8.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Medium-09.ttf"));

        lanBuilder.setView(view);
        lanDialog = lanBuilder.create();
        // The window only exists after create(). Clearing its background lets the dialog_language
        // layout's own background show instead of the default dialog frame.
        lanDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        lanDialog.show();

        // Both switches get their starting state before any listener is attached further down.
        // Because of this, the setChecked calls do not write preferences, refresh the list or stop
        // playback.
        final Switch switch_hide = view.findViewById(R.id.switch_hide);
        final Switch switch_hide_translition = view.findViewById(R.id.switch_hide_translition);

        final PreferenceHideTranslation sessionTranslationHide = new PreferenceHideTranslation(getApplicationContext());

        // A null KEY_STATUS means nothing was ever stored. The switch then defaults to on, and "1"
        // is saved so later reads take the else branch. A stored value other than "1" or "0"
        // leaves the switch as the layout set it.
        if (sessionTranslationHide.getUserDetails().get("KEY_STATUS") == null){
            switch_hide.setChecked(true);
            sessionTranslationHide.createLoginSession("1");
        }else {
            if (sessionTranslationHide.getUserDetails().get("KEY_STATUS").equals("1")){
                switch_hide.setChecked(true);
            }
            if (sessionTranslationHide.getUserDetails().get("KEY_STATUS").equals("0")){
                switch_hide.setChecked(false);
            }
        }

        final PreferenceHideTranslition sessiontranlition = new PreferenceHideTranslition(getApplicationContext());

        // Same defaulting as the translation switch: no stored status means on, and "1" is
        // persisted.
        if (sessiontranlition.getUserDetails().get("KEY_STATUS") == null){
            switch_hide_translition.setChecked(true);
            sessiontranlition.createLoginSession("1");
        }else {
            if (sessiontranlition.getUserDetails().get("KEY_STATUS").equals("1")){
                switch_hide_translition.setChecked(true);
            }
            if (sessiontranlition.getUserDetails().get("KEY_STATUS").equals("0")){
                switch_hide_translition.setChecked(false);
            }
        }

        // Saves the translation switch as "1" (on) or "0" (off) and redraws the surah list. Any
        // status_play_surah other than "0" counts as playing, so playback is stopped and its
        // counters are cleared.
        switch_hide.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked){
                    sessionTranslationHide.createLoginSession("1");
                }else{
                    sessionTranslationHide.createLoginSession("0");
                }

                // SurahFragment.surahFragmentAdapter must be non-null here, because this call has
                // no guard.
                SurahFragment.surahFragmentAdapter.notifyDataSetChanged();

                if (!SurahFragment.status_play_surah.equals("0")){
                    // The status is set to "0" before the players are stopped, so a later toggle
                    // skips this reset.
                    SurahFragment.status_play_surah = "0";
                    if (SurahFragment.exoPlayer != null){
                        SurahFragment.exoPlayer.stop();
                    }

                    if (SurahFragment.exoPlayer_translation != null){
                        SurahFragment.exoPlayer_translation.stop();
                    }

                    // List positions start at 0, so -1 cannot match any row.
                    SurahFragment.position_play = -1;
                    // Unlike timer_translation below, timer is not null-checked. It must exist
                    // whenever status_play_surah is not "0".
                    SurahFragment.timer.cancel();
                    SurahFragment.surah_length_counting = 0;
                    SurahFragment.surah_length_temp_counting = 0;
                    SurahFragment.count_global = 0;
                    SurahFragment.count_surah_read = 0;
                    // The shared play button goes back to the play icon so it matches the stopped
                    // state.
                    Drawable icon_play = getApplicationContext().getResources().getDrawable(R.drawable.icon_small_play);
                    SurahFragment.imageView_play.setImageDrawable(icon_play);

                    if (SurahFragment.timer_translation != null){
                        SurahFragment.timer_translation.cancel();
                    }
                    if (SurahFragment.exoPlayer_translator != null){
                        SurahFragment.exoPlayer_translator.stop();
                    }
                }

            }
        });

        // Same flow as the translation switch, but it stores the transliteration status in
        // PreferenceHideTranslition.
        switch_hide_translition.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked){
                    sessiontranlition.createLoginSession("1");
                }else{
                    sessiontranlition.createLoginSession("0");
                }

                SurahFragment.surahFragmentAdapter.notifyDataSetChanged();

                if (!SurahFragment.status_play_surah.equals("0")){
                    SurahFragment.status_play_surah = "0";
                    if (SurahFragment.exoPlayer != null){
                        SurahFragment.exoPlayer.stop();
                    }

                    if (SurahFragment.exoPlayer_translation != null){
                        SurahFragment.exoPlayer_translation.stop();
                    }

                    SurahFragment.position_play = -1;
                    SurahFragment.timer.cancel();
                    SurahFragment.surah_length_counting = 0;
                    SurahFragment.surah_length_temp_counting = 0;
                    SurahFragment.count_global = 0;
                    SurahFragment.count_surah_read = 0;
                    Drawable icon_play = getApplicationContext().getResources().getDrawable(R.drawable.icon_small_play);
                    SurahFragment.imageView_play.setImageDrawable(icon_play);

                    if (SurahFragment.timer_translation != null){
                        SurahFragment.timer_translation.cancel();
                    }
                    if (SurahFragment.exoPlayer_translator != null){
                        SurahFragment.exoPlayer_translator.stop();
                    }
                }

            }
        });

        TextView textView_hide_translation = (TextView) view.findViewById(R.id.textView_hide_translation);
        textView_hide_translation.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Medium-09.ttf"));

        TextView textView_hide_translition = (TextView) view.findViewById(R.id.textView_hide_translition);
        textView_hide_translition.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Medium-09.ttf"));


        // Only one selection marker is shown, matching the stored translation code: select_1 is
        // "ms", select_2 "en", select_3 "id", select_4 "ta", select_5 "zh". An unknown code leaves
        // every marker as the layout set it. A null code throws, because equals is called on the
        // result of get.
        final LinearLayout select_5 = view.findViewById(R.id.linear_select_5);
        final LinearLayout select_4 = view.findViewById(R.id.linear_select_4);
        final LinearLayout select_3 = view.findViewById(R.id.linear_select_3);
        final LinearLayout select_2 = view.findViewById(R.id.linear_select_2);
        final LinearLayout select_1 = view.findViewById(R.id.linear_select_1);

        // Mark the currently selected translation language
        if (sessionTranslation.getUserDetails().get("code").equals("ms")){
            select_5.setVisibility(view.GONE);
            select_4.setVisibility(view.GONE);
            select_3.setVisibility(view.GONE);
            select_2.setVisibility(view.GONE);
            select_1.setVisibility(view.VISIBLE);
        }

        if (sessionTranslation.getUserDetails().get("code").equals("en")){
            select_5.setVisibility(view.GONE);
            select_4.setVisibility(view.GONE);
            select_3.setVisibility(view.GONE);
            select_2.setVisibility(view.VISIBLE);
            select_1.setVisibility(view.GONE);
        }

        if (sessionTranslation.getUserDetails().get("code").equals("id")){
            select_5.setVisibility(view.GONE);
            select_4.setVisibility(view.GONE);
            select_3.setVisibility(view.VISIBLE);
            select_2.setVisibility(view.GONE);
            select_1.setVisibility(view.GONE);
        }

        if (sessionTranslation.getUserDetails().get("code").equals("ta")){
            select_5.setVisibility(view.GONE);
            select_4.setVisibility(view.VISIBLE);
            select_3.setVisibility(view.GONE);
            select_2.setVisibility(view.GONE);
            select_1.setVisibility(view.GONE);
        }

        if (sessionTranslation.getUserDetails().get("code").equals("zh")){
            select_5.setVisibility(view.VISIBLE);
            select_4.setVisibility(view.GONE);
            select_3.setVisibility(view.GONE);
            select_2.setVisibility(view.GONE);
            select_1.setVisibility(view.GONE);
        }

        // The interface language (KEY_LANGUAGE) is separate from the translation language above.
        // It also covers "ar" and "tk", which have no translation row here. KEY_LANGUAGE must be
        // non-null. Any value not listed below leaves the layout's default texts.
        final PreferenceLanguage sessionLanguage = new PreferenceLanguage(getApplicationContext());

        if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")){
            textView4.setText(R.string.setting_translation_title_ms);
            textView_hide_translation.setText("Tunjukkan Terjemahan");
            textView_hide_translition.setText("Tunjukkan Transliterasi");
        }

        if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")){
            textView4.setText(R.string.setting_translation_title_en);
            textView_hide_translation.setText("Show Translations");
            textView_hide_translition.setText("Show Transliteration");
        }

        if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")){
            textView4.setText(R.string.setting_translation_title_ar);
            textView_hide_translation.setText("إظهار الترجمات");
            textView_hide_translition.setText("إظهار التحويل الصوتي");
        }

        if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")){
            textView4.setText(R.string.setting_translation_title_id);
            textView_hide_translation.setText("Tampilkan Terjemahan");
            textView_hide_translition.setText("Tampilkan Transliterasi");
        }

        if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")){
            textView4.setText(R.string.setting_translation_title_ta);
            textView_hide_translation.setText("மொழிபெயர்ப்புகளைக் காட்டு");
            textView_hide_translition.setText("ஒலிபெயர்ப்பைக் காட்டு");
        }

        if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")){
            textView4.setText(R.string.setting_translation_title_tk);
            textView_hide_translation.setText("Çevirileri Göster");
            textView_hide_translition.setText("Transliterasyonu Göster");
        }

        if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")){
            textView4.setText(R.string.setting_translation_title_zh);
            textView_hide_translation.setText("显示翻译");
            textView_hide_translition.setText("显示音译");
        }

        // Each language row runs the same sequence in this order. First it records the code in
        // sub_lan and stores it. Next it relabels the settings screen and turns off and resets
        // translation playback. It then reloads the current surah's translation and the reciter
        // list. Finally it stops any surah playback still running.
        malay_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SurahFragment.sub_lan = "ms";
                // The third argument is the code that the marker checks above compare against. The
                // second argument is the label shown in textView_translations.
                sessionTranslation.createLoginSession("0", "Malay Language", "ms");
                // textView_translations is static and is not assigned in this class. It must be
                // set before a row is tapped.
                textView_translations.setText("Malay Language");

                // translation_button is unchecked and status_play_translation is set to "0" before
                // the refetch, so translation audio is treated as off for the new language.
                SurahFragment.translation_button.setChecked(false);

                SurahFragment.status_play_translation = "0";
                // The refetch uses the surah that is currently open, through
                // SurahFragment.surah_id. It runs after sub_lan has already been changed.
                SurahFragment.getSurahTranslationV2(SurahFragment.surah_id);
                // The dialog closes before the reciter list is reloaded. Playback is stopped after
                // that reload.
                lanDialog.dismiss();
                SurahFragment.getAllTranslationReciter();

                // This is the same stop-and-reset block as in the switch listeners. timer must be
                // non-null whenever this branch runs.
                if (!SurahFragment.status_play_surah.equals("0")){
                    SurahFragment.status_play_surah = "0";
                    if (SurahFragment.exoPlayer != null){
                        SurahFragment.exoPlayer.stop();
                    }

                    if (SurahFragment.exoPlayer_translation != null){
                        SurahFragment.exoPlayer_translation.stop();
                    }

                    SurahFragment.position_play = -1;
                    SurahFragment.timer.cancel();
                    SurahFragment.surah_length_counting = 0;
                    SurahFragment.surah_length_temp_counting = 0;
                    SurahFragment.count_global = 0;
                    SurahFragment.count_surah_read = 0;
                    Drawable icon_play = getApplicationContext().getResources().getDrawable(R.drawable.icon_small_play);
                    SurahFragment.imageView_play.setImageDrawable(icon_play);

                    if (SurahFragment.timer_translation != null){
                        SurahFragment.timer_translation.cancel();
                    }
                    if (SurahFragment.exoPlayer_translator != null){
                        SurahFragment.exoPlayer_translator.stop();
                    }
                }

            }
        });

        // Same sequence as the Malay row, using code "en" and label "English Language".
        english_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SurahFragment.sub_lan = "en";
                sessionTranslation.createLoginSession("0", "English Language", "en");
                textView_translations.setText("English Language");

                SurahFragment.translation_button.setChecked(false);

                SurahFragment.status_play_translation = "0";
                SurahFragment.getSurahTranslationV2(SurahFragment.surah_id);
                lanDialog.dismiss();
                SurahFragment.getAllTranslationReciter();

                if (!SurahFragment.status_play_surah.equals("0")){
                    SurahFragment.status_play_surah = "0";
                    if (SurahFragment.exoPlayer != null){
                        SurahFragment.exoPlayer.stop();
                    }

                    if (SurahFragment.exoPlayer_translation != null){
                        SurahFragment.exoPlayer_translation.stop();
                    }

                    SurahFragment.position_play = -1;
                    SurahFragment.timer.cancel();
                    SurahFragment.surah_length_counting = 0;
                    SurahFragment.surah_length_temp_counting = 0;
                    SurahFragment.count_global = 0;
                    SurahFragment.count_surah_read = 0;
                    Drawable icon_play = getApplicationContext().getResources().getDrawable(R.drawable.icon_small_play);
                    SurahFragment.imageView_play.setImageDrawable(icon_play);

                    if (SurahFragment.timer_translation != null){
                        SurahFragment.timer_translation.cancel();
                    }
                    if (SurahFragment.exoPlayer_translator != null){
                        SurahFragment.exoPlayer_translator.stop();
                    }
                }

            }
        });

        // Same sequence as the Malay row, using code "ta" and label "Tamil Language".
        tamil_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SurahFragment.sub_lan = "ta";
                sessionTranslation.createLoginSession("0", "Tamil Language", "ta");
                textView_translations.setText("Tamil Language");

                SurahFragment.translation_button.setChecked(false);

                SurahFragment.status_play_translation = "0";
                SurahFragment.getSurahTranslationV2(SurahFragment.surah_id);
                lanDialog.dismiss();
                SurahFragment.getAllTranslationReciter();

                if (!SurahFragment.status_play_surah.equals("0")){
                    SurahFragment.status_play_surah = "0";
                    if (SurahFragment.exoPlayer != null){
                        SurahFragment.exoPlayer.stop();
                    }

                    if (SurahFragment.exoPlayer_translation != null){
                        SurahFragment.exoPlayer_translation.stop();
                    }

                    SurahFragment.position_play = -1;
                    SurahFragment.timer.cancel();
                    SurahFragment.surah_length_counting = 0;
                    SurahFragment.surah_length_temp_counting = 0;
                    SurahFragment.count_global = 0;
                    SurahFragment.count_surah_read = 0;
                    Drawable icon_play = getApplicationContext().getResources().getDrawable(R.drawable.icon_small_play);
                    SurahFragment.imageView_play.setImageDrawable(icon_play);

                    if (SurahFragment.timer_translation != null){
                        SurahFragment.timer_translation.cancel();
                    }
                    if (SurahFragment.exoPlayer_translator != null){
                        SurahFragment.exoPlayer_translator.stop();
                    }
                }

            }
        });

        // Same sequence as the Malay row, using code "id" and label "Indonesian Language".
        indonesian_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SurahFragment.sub_lan = "id";
                sessionTranslation.createLoginSession("0", "Indonesian Language", "id");
                textView_translations.setText("Indonesian Language");

                SurahFragment.translation_button.setChecked(false);

                SurahFragment.status_play_translation = "0";
                SurahFragment.getSurahTranslationV2(SurahFragment.surah_id);
                lanDialog.dismiss();
                SurahFragment.getAllTranslationReciter();

                if (!SurahFragment.status_play_surah.equals("0")){
                    SurahFragment.status_play_surah = "0";
                    if (SurahFragment.exoPlayer != null){
                        SurahFragment.exoPlayer.stop();
                    }

                    if (SurahFragment.exoPlayer_translation != null){
                        SurahFragment.exoPlayer_translation.stop();
                    }

                    SurahFragment.position_play = -1;
                    SurahFragment.timer.cancel();
                    SurahFragment.surah_length_counting = 0;
                    SurahFragment.surah_length_temp_counting = 0;
                    SurahFragment.count_global = 0;
                    SurahFragment.count_surah_read = 0;
                    Drawable icon_play = getApplicationContext().getResources().getDrawable(R.drawable.icon_small_play);
                    SurahFragment.imageView_play.setImageDrawable(icon_play);

                    if (SurahFragment.timer_translation != null){
                        SurahFragment.timer_translation.cancel();
                    }
                    if (SurahFragment.exoPlayer_translator != null){
                        SurahFragment.exoPlayer_translator.stop();
                    }
                }

            }
        });

        // Same sequence as the Malay row, using code "zh" and label "Chinese Language".
        chinese_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SurahFragment.sub_lan = "zh";
                sessionTranslation.createLoginSession("0", "Chinese Language", "zh");
                textView_translations.setText("Chinese Language");

                SurahFragment.translation_button.setChecked(false);

                SurahFragment.status_play_translation = "0";
                SurahFragment.getSurahTranslationV2(SurahFragment.surah_id);
                lanDialog.dismiss();
                SurahFragment.getAllTranslationReciter();

                if (!SurahFragment.status_play_surah.equals("0")){
                    SurahFragment.status_play_surah = "0";
                    if (SurahFragment.exoPlayer != null){
                        SurahFragment.exoPlayer.stop();
                    }

                    if (SurahFragment.exoPlayer_translation != null){
                        SurahFragment.exoPlayer_translation.stop();
                    }

                    SurahFragment.position_play = -1;
                    SurahFragment.timer.cancel();
                    SurahFragment.surah_length_counting = 0;
                    SurahFragment.surah_length_temp_counting = 0;
                    SurahFragment.count_global = 0;
                    SurahFragment.count_surah_read = 0;
                    Drawable icon_play = getApplicationContext().getResources().getDrawable(R.drawable.icon_small_play);
                    SurahFragment.imageView_play.setImageDrawable(icon_play);

                    if (SurahFragment.timer_translation != null){
                        SurahFragment.timer_translation.cancel();
                    }
                    if (SurahFragment.exoPlayer_translator != null){
                        SurahFragment.exoPlayer_translator.stop();
                    }
                }

            }
        });

    }

}
