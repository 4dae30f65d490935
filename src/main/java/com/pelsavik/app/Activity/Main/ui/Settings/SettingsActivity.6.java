package com.pelsavik.app.Activity.Main.ui.Settings;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.pelsavik.app.Common.PreferenceLanguage;
import com.pelsavik.app.Common.PreferenceNotiAsar;
import com.pelsavik.app.Common.PreferenceNotiIsyak;
import com.pelsavik.app.Common.PreferenceNotiMaghrib;
import com.pelsavik.app.Common.PreferenceNotiSubuh;
import com.pelsavik.app.Common.PreferenceNotiZohor;
import com.pelsavik.app.R;

import java.util.HashMap;

public class SettingsActivity extends AppCompatActivity {

    /**
     * Points into the calculation method dialog's view, not the activity layout. It is set only by
     * declareCalculationMethodLinear.
     */
    private TextView textView_header;

    /**
     * Rebuilt on every call to declareCalculationMethodLinear. The dismiss handler uses this
     * field, so it acts on the latest dialog.
     */
    AlertDialog.Builder calculationMethodBuilder;
    AlertDialog calculationMethodDialog;

    /**
     * Static, so it holds the RecyclerView of the most recently built calculation method dialog
     * until another one is built.
     */
    public static RecyclerView rv_calculation_method;

    /**
     * Replaced every time a prayer's selection dialog is opened.
     */
    AlertDialog.Builder prayerNotiSelectionBuilder;
    AlertDialog prayerNotiSelectionDialog;


    /**
     * Builds and shows the notification choice dialog for one prayer. waktu_solat is both the
     * header text and the key that picks which preference store gets written. selection is the
     * stored choice, "1" to "4", that is marked on opening. Neither may be null, since both are
     * compared with equals.
     */
    private void createDialogSelectionNotiPrayer(View view, String waktu_solat, String selection) {

        prayerNotiSelectionBuilder = new AlertDialog.Builder(this, R.style.DialogNoti);
        // The content view is passed only so the inflated root gets layout params. attachToRoot is
        // false, so the view goes into the dialog, not the activity.
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_choose_noti, viewGroup, false);
        dialogView.setVisibility(View.VISIBLE);


        prayerNotiSelectionBuilder.setView(dialogView);
        prayerNotiSelectionDialog = prayerNotiSelectionBuilder.create();
        // A transparent window background hides the default dialog frame, so only the inflated
        // layout's own background shows.
        prayerNotiSelectionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The dialog is shown before its texts and listeners are set. These calls run in the same
        // UI-thread pass, so they take effect before the user can interact.
        prayerNotiSelectionDialog.show();

        //bind the views here from the dialog_choose_noti.xml
        TextView textView_header_noti = dialogView.findViewById(R.id.textView_header);
        TextView textView4 = dialogView.findViewById(R.id.textView4);
        TextView textView3 = dialogView.findViewById(R.id.textView3);
        TextView textView2 = dialogView.findViewById(R.id.textView2);
        TextView textView1 = dialogView.findViewById(R.id.textView1);
        ImageView imageView_back = dialogView.findViewById(R.id.imageView_back);


        //back btn
        imageView_back.setOnClickListener(new View.OnClickListener() {
            // This reads the field when clicked, not when created. It therefore dismisses
            // whichever selection dialog was built last.
            @Override
            public void onClick(View v) {
                //dismiss dialog
                prayerNotiSelectionDialog.dismiss();
            }
        });


        textView_header_noti.setText(waktu_solat);
        // The asset name must match a file in assets, or createFromAsset throws at runtime. Each
        // call loads a new Typeface.
        textView_header_noti.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Black-03.ttf"));

        // All four option texts share the book weight. Only the header uses the black weight.
        textView1.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Book-01.ttf"));
        textView2.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Book-01.ttf"));
        textView3.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Book-01.ttf"));
        textView4.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Book-01.ttf"));

        PreferenceLanguage preferenceLanguage = new PreferenceLanguage(getApplicationContext());
        final HashMap<String, String> user = preferenceLanguage.getUserDetails();
        // The stored language must contain KEY_LANGUAGE, or equals is called on null. A code other
        // than the seven checked here leaves the option texts as the layout defines them.
        if (user.get("KEY_LANGUAGE").equals("ms")) {
            textView1.setText(R.string.setting_disable_noti_title_ms);
            textView2.setText(R.string.setting_disable_noti_2_title_ms);
            textView3.setText(R.string.setting_disable_noti_3_title_ms);
            textView4.setText(R.string.setting_disable_noti_4_title_ms);
        }

        if (user.get("KEY_LANGUAGE").equals("en")) {
            textView1.setText(R.string.setting_disable_noti_title_en);
            textView2.setText(R.string.setting_disable_noti_2_title_en);
            textView3.setText(R.string.setting_disable_noti_3_title_en);
            textView4.setText(R.string.setting_disable_noti_4_title_en);
        }

        if (user.get("KEY_LANGUAGE").equals("ar")) {
            textView1.setText(R.string.setting_disable_noti_title_ar);
            textView2.setText(R.string.setting_disable_noti_2_title_ar);
            textView3.setText(R.string.setting_disable_noti_3_title_ar);
            textView4.setText(R.string.setting_disable_noti_4_title_ar);
        }

        if (user.get("KEY_LANGUAGE").equals("id")) {
            textView1.setText(R.string.setting_disable_noti_title_id);
            textView2.setText(R.string.setting_disable_noti_2_title_id);
            textView3.setText(R.string.setting_disable_noti_3_title_id);
            textView4.setText(R.string.setting_disable_noti_4_title_id);
        }

        if (user.get("KEY_LANGUAGE").equals("ta")) {
            textView1.setText(R.string.setting_disable_noti_title_ta);
            textView2.setText(R.string.setting_disable_noti_2_title_ta);
            textView3.setText(R.string.setting_disable_noti_3_title_ta);
            textView4.setText(R.string.setting_disable_noti_4_title_ta);
        }

        if (user.get("KEY_LANGUAGE").equals("tk")) {
            textView1.setText(R.string.setting_disable_noti_title_tk);
            textView2.setText(R.string.setting_disable_noti_2_title_tk);
            textView3.setText(R.string.setting_disable_noti_3_title_tk);
            textView4.setText(R.string.setting_disable_noti_4_title_tk);
        }

        if (user.get("KEY_LANGUAGE").equals("zh")) {
            textView1.setText(R.string.setting_disable_noti_title_zh);
            textView2.setText(R.string.setting_disable_noti_2_title_zh);
            textView3.setText(R.string.setting_disable_noti_3_title_zh);
            textView4.setText(R.string.setting_disable_noti_4_title_zh);
        }


        //selection indicators
        LinearLayout linear_1 = dialogView.findViewById(R.id.linear_1);
        LinearLayout linear_2 = dialogView.findViewById(R.id.linear_2);
        LinearLayout linear_3 = dialogView.findViewById(R.id.linear_3);
        LinearLayout linear_4 = dialogView.findViewById(R.id.linear_4);

        //clickable layout
        LinearLayout linear_11 = dialogView.findViewById(R.id.linear_11);
        LinearLayout linear_22 = dialogView.findViewById(R.id.linear_22);
        LinearLayout linear_33 = dialogView.findViewById(R.id.linear_33);
        LinearLayout linear_44 = dialogView.findViewById(R.id.linear_44);


        // Any selection other than "1" to "4" leaves the four indicators as the layout defines
        // them, so no row appears chosen.
        if (selection.equals("1")) {
            linear_1.setVisibility(View.VISIBLE);

            linear_2.setVisibility(View.INVISIBLE);
            linear_3.setVisibility(View.INVISIBLE);
            linear_4.setVisibility(View.INVISIBLE);
        } else if (selection.equals("2")) {
            linear_2.setVisibility(View.VISIBLE);

            linear_1.setVisibility(View.INVISIBLE);
            linear_3.setVisibility(View.INVISIBLE);
            linear_4.setVisibility(View.INVISIBLE);
        } else if (selection.equals("3")) {
            linear_3.setVisibility(View.VISIBLE);

            linear_1.setVisibility(View.INVISIBLE);
            linear_2.setVisibility(View.INVISIBLE);
            linear_4.setVisibility(View.INVISIBLE);
        } else if (selection.equals("4")) {
            linear_4.setVisibility(View.VISIBLE);

            linear_1.setVisibility(View.INVISIBLE);
            linear_2.setVisibility(View.INVISIBLE);
            linear_3.setVisibility(View.INVISIBLE);
        }


        // Each of the four handlers marks its own row, saves its own number ("1" to "4") for the
        // matched prayer, then dismisses. They differ only in that number and the visible row, so
        // any change must be made in all four.
        linear_11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linear_1.setVisibility(View.VISIBLE);
                linear_2.setVisibility(View.INVISIBLE);
                linear_3.setVisibility(View.INVISIBLE);
                linear_4.setVisibility(View.INVISIBLE);

                // The prayer is found by matching the displayed name against every accepted
                // spelling. A name in none of the five lists saves nothing, but the dialog is
                // still dismissed. Repeated spellings in a list match the same way as a single
                // one. A new language or spelling must be added to this list in all four click
                // handlers.
                if (waktu_solat.equals("Subuh") || waktu_solat.equals("Fajr") ||
                        waktu_solat.equals("Sabah") || waktu_solat.equals("法吉尔") ||
                        waktu_solat.equals("Fajr") || waktu_solat.equals("ஃபஜ்ர்") ||
                        waktu_solat.equals("الفجر")) {

                    PreferenceNotiSubuh preferenceNotiSubuh = new PreferenceNotiSubuh(getApplicationContext());
                    preferenceNotiSubuh.createLoginSession("1");
                }

                if (waktu_solat.equals("Zohor") || waktu_solat.equals("Dhuhr") ||
                        waktu_solat.equals("Öğle") || waktu_solat.equals("杜尔") ||
                        waktu_solat.equals("Dzuhur") || waktu_solat.equals("துஹ்ர்") ||
                        waktu_solat.equals("الظهر")){

                    PreferenceNotiZohor preferenceNotiZohor = new PreferenceNotiZohor(getApplicationContext());
                    preferenceNotiZohor.createLoginSession("1");
                }

                if (waktu_solat.equals("Asar") || waktu_solat.equals("Asr") ||
                        waktu_solat.equals("İkindi") || waktu_solat.equals("Asr") ||
                        waktu_solat.equals("Ashar") || waktu_solat.equals("அஸ்ர்") ||
                        waktu_solat.equals("العصر")) {

                    PreferenceNotiAsar preferenceNotiAsar = new PreferenceNotiAsar(getApplicationContext());
                    preferenceNotiAsar.createLoginSession("1");
                }

                // Only one of the five blocks can match, because no spelling appears in two lists.
                // This means exactly one preference store is written per click.
                if (waktu_solat.equals("Maghrib") || waktu_solat.equals("Maghrib") ||
                        waktu_solat.equals("Akşam") || waktu_solat.equals("马格里布") ||
                        waktu_solat.equals("Maghrib") || waktu_solat.equals("மக்ரிப்") ||
                        waktu_solat.equals("المغرب")) {

                    PreferenceNotiMaghrib preferenceNotiMaghrib = new PreferenceNotiMaghrib(getApplicationContext());
                    preferenceNotiMaghrib.createLoginSession("1");
                }

                if (waktu_solat.equals("Isyak") || waktu_solat.equals("Isha") ||
                        waktu_solat.equals("Yatsı") || waktu_solat.equals("伊莎") ||
                        waktu_solat.equals("Isha") || waktu_solat.equals("இஷா") ||
                        waktu_solat.equals("العشاء")){

                    PreferenceNotiIsyak preferenceNotiIsyak = new PreferenceNotiIsyak(getApplicationContext());
                    preferenceNotiIsyak.createLoginSession("1");
                }

                //dismiss dialog
                prayerNotiSelectionDialog.dismiss();
            }
        });

        linear_22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linear_1.setVisibility(View.INVISIBLE);
                linear_2.setVisibility(View.VISIBLE);
                linear_3.setVisibility(View.INVISIBLE);
                linear_4.setVisibility(View.INVISIBLE);

                if (waktu_solat.equals("Subuh") || waktu_solat.equals("Fajr") ||
                        waktu_solat.equals("Sabah") || waktu_solat.equals("法吉尔") ||
                        waktu_solat.equals("Fajr") || waktu_solat.equals("ஃபஜ்ர்") ||
                        waktu_solat.equals("الفجر")){

                    PreferenceNotiSubuh preferenceNotiSubuh = new PreferenceNotiSubuh(getApplicationContext());
                    preferenceNotiSubuh.createLoginSession("2");
                }

                if (waktu_solat.equals("Zohor") || waktu_solat.equals("Dhuhr") ||
                        waktu_solat.equals("Öğle") || waktu_solat.equals("杜尔") ||
                        waktu_solat.equals("Dzuhur") || waktu_solat.equals("துஹ்ர்") ||
                        waktu_solat.equals("الظهر")){

                    PreferenceNotiZohor preferenceNotiZohor = new PreferenceNotiZohor(getApplicationContext());
                    preferenceNotiZohor.createLoginSession("2");
                }

                if (waktu_solat.equals("Asar") || waktu_solat.equals("Asr") ||
                        waktu_solat.equals("İkindi") || waktu_solat.equals("Asr") ||
                        waktu_solat.equals("Ashar") || waktu_solat.equals("அஸ்ர்") ||
                        waktu_solat.equals("العصر")){

                    PreferenceNotiAsar preferenceNotiAsar = new PreferenceNotiAsar(getApplicationContext());
                    preferenceNotiAsar.createLoginSession("2");
                }

                if (waktu_solat.equals("Maghrib") || waktu_solat.equals("Maghrib") ||
                        waktu_solat.equals("Akşam") || waktu_solat.equals("马格里布") ||
                        waktu_solat.equals("Maghrib") || waktu_solat.equals("மக்ரிப்") ||
                        waktu_solat.equals("المغرب")){

                    PreferenceNotiMaghrib preferenceNotiMaghrib = new PreferenceNotiMaghrib(getApplicationContext());
                    preferenceNotiMaghrib.createLoginSession("2");
                }

                if (waktu_solat.equals("Isyak") || waktu_solat.equals("Isha") ||
                        waktu_solat.equals("Yatsı") || waktu_solat.equals("伊莎") ||
                        waktu_solat.equals("Isha") || waktu_solat.equals("இஷா") ||
                        waktu_solat.equals("العشاء")){

                    PreferenceNotiIsyak preferenceNotiIsyak = new PreferenceNotiIsyak(getApplicationContext());
                    preferenceNotiIsyak.createLoginSession("2");
                }

                //dismiss dialog
                prayerNotiSelectionDialog.dismiss();
            }
        });

        linear_33.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linear_1.setVisibility(View.INVISIBLE);
                linear_2.setVisibility(View.INVISIBLE);
                linear_3.setVisibility(View.VISIBLE);
                linear_4.setVisibility(View.INVISIBLE);

                if (waktu_solat.equals("Subuh") || waktu_solat.equals("Fajr") ||
                        waktu_solat.equals("Sabah") || waktu_solat.equals("法吉尔") ||
                        waktu_solat.equals("Fajr") || waktu_solat.equals("ஃபஜ்ர்") ||
                        waktu_solat.equals("الفجر")){

                    PreferenceNotiSubuh preferenceNotiSubuh = new PreferenceNotiSubuh(getApplicationContext());
                    preferenceNotiSubuh.createLoginSession("3");
                }

                if (waktu_solat.equals("Zohor") || waktu_solat.equals("Dhuhr") ||
                        waktu_solat.equals("Öğle") || waktu_solat.equals("杜尔") ||
                        waktu_solat.equals("Dzuhur") || waktu_solat.equals("துஹ்ர்") ||
                        waktu_solat.equals("الظهر")){

                    PreferenceNotiZohor preferenceNotiZohor = new PreferenceNotiZohor(getApplicationContext());
                    preferenceNotiZohor.createLoginSession("3");
                }

                if (waktu_solat.equals("Asar") || waktu_solat.equals("Asr") ||
                        waktu_solat.equals("İkindi") || waktu_solat.equals("Asr") ||
                        waktu_solat.equals("Ashar") || waktu_solat.equals("அஸ்ர்") ||
                        waktu_solat.equals("العصر")){

                    PreferenceNotiAsar preferenceNotiAsar = new PreferenceNotiAsar(getApplicationContext());
                    preferenceNotiAsar.createLoginSession("3");
                }

                if (waktu_solat.equals("Maghrib") || waktu_solat.equals("Maghrib") ||
                        waktu_solat.equals("Akşam") || waktu_solat.equals("马格里布") ||
                        waktu_solat.equals("Maghrib") || waktu_solat.equals("மக்ரிப்") ||
                        waktu_solat.equals("المغرب")){

                    PreferenceNotiMaghrib preferenceNotiMaghrib = new PreferenceNotiMaghrib(getApplicationContext());
                    preferenceNotiMaghrib.createLoginSession("3");
                }

                if (waktu_solat.equals("Isyak") || waktu_solat.equals("Isha") ||
                        waktu_solat.equals("Yatsı") || waktu_solat.equals("伊莎") ||
                        waktu_solat.equals("Isha") || waktu_solat.equals("இஷா") ||
                        waktu_solat.equals("العشاء")){
                    PreferenceNotiIsyak preferenceNotiIsyak = new PreferenceNotiIsyak(getApplicationContext());
                    preferenceNotiIsyak.createLoginSession("3");
                }

                //dismiss dialog
                prayerNotiSelectionDialog.dismiss();
            }
        });

        linear_44.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linear_1.setVisibility(View.INVISIBLE);
                linear_2.setVisibility(View.INVISIBLE);
                linear_3.setVisibility(View.INVISIBLE);
                linear_4.setVisibility(View.VISIBLE);


                if (waktu_solat.equals("Subuh") || waktu_solat.equals("Fajr") ||
                        waktu_solat.equals("Sabah") || waktu_solat.equals("法吉尔") ||
                        waktu_solat.equals("Fajr") || waktu_solat.equals("ஃபஜ்ர்") ||
                        waktu_solat.equals("الفجر")) {

                    PreferenceNotiSubuh preferenceNotiSubuh = new PreferenceNotiSubuh(getApplicationContext());
                    preferenceNotiSubuh.createLoginSession("4");
                }

                if (waktu_solat.equals("Zohor") || waktu_solat.equals("Dhuhr") ||
                        waktu_solat.equals("Öğle") || waktu_solat.equals("杜尔") ||
                        waktu_solat.equals("Dzuhur") || waktu_solat.equals("துஹ்ர்") ||
                        waktu_solat.equals("الظهر")){

                    PreferenceNotiZohor preferenceNotiZohor = new PreferenceNotiZohor(getApplicationContext());
                    preferenceNotiZohor.createLoginSession("4");
                }

                if (waktu_solat.equals("Asar") || waktu_solat.equals("Asr") ||
                        waktu_solat.equals("İkindi") || waktu_solat.equals("Asr") ||
                        waktu_solat.equals("Ashar") || waktu_solat.equals("அஸ்ர்") ||
                        waktu_solat.equals("العصر")){

                    PreferenceNotiAsar preferenceNotiAsar = new PreferenceNotiAsar(getApplicationContext());
                    preferenceNotiAsar.createLoginSession("4");
                }

                if (waktu_solat.equals("Maghrib") || waktu_solat.equals("Maghrib") ||
                        waktu_solat.equals("Akşam") || waktu_solat.equals("马格里布") ||
                        waktu_solat.equals("Maghrib") || waktu_solat.equals("மக்ரிப்") ||
                        waktu_solat.equals("المغرب")){

                    PreferenceNotiMaghrib preferenceNotiMaghrib = new PreferenceNotiMaghrib(getApplicationContext());
                    preferenceNotiMaghrib.createLoginSession("4");
                }

                if (waktu_solat.equals("Isyak") || waktu_solat.equals("Isha") ||
                        waktu_solat.equals("Yatsı") || waktu_solat.equals("伊莎") ||
                        waktu_solat.equals("Isha") || waktu_solat.equals("இஷா") ||
                        waktu_solat.equals("العشاء")){

                    PreferenceNotiIsyak preferenceNotiIsyak = new PreferenceNotiIsyak(getApplicationContext());
                    preferenceNotiIsyak.createLoginSession("4");
                }

                //dismiss dialog
                prayerNotiSelectionDialog.dismiss();
            }
        });


    }

    /**
     * Builds the calculation method dialog without showing it. It wires the back button, stores
     * the RecyclerView and header, then loads the method data.
     */
    private void declareCalculationMethodLinear() {


        calculationMethodBuilder = new AlertDialog.Builder(this, R.style.DialogNoti);
        ViewGroup viewGroup = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_calculation_method, viewGroup, false);
        dialogView.setVisibility(View.VISIBLE);


        calculationMethodBuilder.setView(dialogView);
        calculationMethodDialog = calculationMethodBuilder.create();
        // Same transparent background as the prayer dialog, so both dialogs look the same.
        calculationMethodDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        ImageView imageView_back = dialogView.findViewById(R.id.imageView_back);
        imageView_back.setOnClickListener(view1 -> calculationMethodDialog.dismiss());


        //declare rv calc method
        rv_calculation_method = dialogView.findViewById(R.id.rv);
        textView_header = dialogView.findViewById(R.id.textView_header);

        //get calc method data
        getCalculationMethodData();

        // The header font is set after the data load, on the same view stored in textView_header.
        textView_header.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Book-01.ttf"));

    }




}
