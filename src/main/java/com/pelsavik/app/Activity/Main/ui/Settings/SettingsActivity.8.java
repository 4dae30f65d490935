package com.pelsavik.app.Activity.Main.ui.Settings;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.pelsavik.app.Activity.Main.HomeFragment.AlquranFragment;
import com.pelsavik.app.Activity.Main.HomeFragment.PrayerFragment;
import com.pelsavik.app.Activity.Main.HomeFragment.SurahFragment;
import com.pelsavik.app.Activity.Main.ui.NewFragment.DashboardV2;
import com.pelsavik.app.Common.PreferenceLanguage;
import com.pelsavik.app.Common.PreferenceLocation;
import com.pelsavik.app.Common.PreferenceManagerSurahFont;
import com.pelsavik.app.R;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Settings screen. Several fields are public static so static code such as getTImeZone can reach
 * the location session, the location switch and the font label without an instance.
 */
public class SettingsActivity extends AppCompatActivity {


    TextView textView_1, textView_2, textView_3, textView_4;
    TextView textView_5, textView_6, textView_8, textView_9, textView_10, textView_11;
    public static TextView textview_font;
    AlertDialog.Builder filterFontBuilder;
    AlertDialog filterFontDialog;
    public static PreferenceLocation sesionLocation;
    PreferenceManagerSurahFont surahFontManager;
    public static Switch switch_location;

    // "searching" stores the device's default time zone right away; any other value is stored after a short delay.
    public static void getTImeZone(double latitudess, double longitudess, Place place, TextView textView, String time_zones) {


        // A null time_zones throws here. The "searching" branch uses the existing sesionLocation
        // and switch_location, so both must be set before this call.
        if (time_zones.equals("searching")) {
            final String timeZoneID = TimeZone.getDefault().getID();
            // logoutUser runs before createLoginSession, so the new coordinates and time zone are
            // written last.
            sesionLocation.logoutUser();
            // The first argument records the switch state as "1" when checked and "0" otherwise.
            // The coordinates are stored as decimal strings, e.g. 3.139 becomes "3.139".
            if (switch_location.isChecked())
                sesionLocation.createLoginSession("1", String.valueOf(latitudess), String.valueOf(longitudess), "", timeZoneID);
            else
                sesionLocation.createLoginSession("0", String.valueOf(latitudess), String.valueOf(longitudess), "", timeZoneID);

            // A list that already exists is replaced with a fresh empty one. A null list stays
            // null.
            if (PrayerFragment.menuList != null) {
                PrayerFragment.menuList = new ArrayList<>();
            }

            // The countdown is blanked, if its view exists, before the refresh calls below.
            if (PrayerFragment.textView_countdown != null) {
                PrayerFragment.textView_countdown.setText("");
            }
            // This branch refreshes both PrayerFragment and DashboardV2 with the device time zone
            // id. The delayed branch refreshes only PrayerFragment.
            PrayerFragment.getWeather(latitudess, longitudess);
            PrayerFragment.getWaktuSolatBasedOnLatLngToday(latitudess, longitudess, timeZoneID);
            PrayerFragment.getWaktuSolatBasedOnLatLng(latitudess, longitudess, timeZoneID);
            DashboardV2.getWaktuSolatBasedOnLatLngToday(latitudess, longitudess, timeZoneID);
            DashboardV2.getWeather(latitudess, longitudess);
        } else {
            // new Handler() with no argument binds to the calling thread's Looper, so getTImeZone
            // must run on a thread that has one, such as the main thread. The Runnable then runs
            // on that same thread after 500 ms.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // This branch rebuilds the session object from AlquranFragment.activitys, so
                    // it does not need sesionLocation to be set already. It does need
                    // AlquranFragment.activitys to be usable when the Runnable runs.
                    sesionLocation = new PreferenceLocation(AlquranFragment.activitys);

                    sesionLocation.logoutUser();
                    // The switch is read when the Runnable runs, 500 ms later, not when
                    // getTImeZone was called.
                    if (switch_location.isChecked())
                        sesionLocation.createLoginSession("1", String.valueOf(latitudess), String.valueOf(longitudess), "", time_zones);
                    else
                        sesionLocation.createLoginSession("0", String.valueOf(latitudess), String.valueOf(longitudess), "", time_zones);

                    if (PrayerFragment.menuList != null) {
                        PrayerFragment.menuList = new ArrayList<>();
                    }

                    if (PrayerFragment.textView_countdown != null) {
                        PrayerFragment.textView_countdown.setText("");
                    }
                    PrayerFragment.getWeather(latitudess, longitudess);
                    // In this branch the time zone passed in is stored and used as given.
                    PrayerFragment.getWaktuSolatBasedOnLatLngToday(latitudess, longitudess, time_zones);
                    PrayerFragment.getWaktuSolatBasedOnLatLng(latitudess, longitudess, time_zones);
                }
            }, 500);

        }
    }


    /**
     * Opens the full-screen Places autocomplete with request code 0. name is passed to
     * Places.initialize only when Places is not yet initialized, so later calls keep the key from
     * the first call.
     */
    public void onSearchCalled(String name) {
        // Set the fields to specify which types of place data to return.


        if (!Places.isInitialized()) {
            Places.initialize(getApplicationContext(), name);
        }
        // The returned Place carries only these four fields. Add a field here before reading it
        // from the result.
        List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS, Place.Field.LAT_LNG);
        Intent intent = new Autocomplete.IntentBuilder(
                AutocompleteActivityMode.FULLSCREEN, fields).build(getApplicationContext());
        // The chosen place comes back through the activity result with request code 0.
        startActivityForResult(intent, 0);
        // Called right after startActivityForResult so the slide animation applies to this
        // transition.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * Reverse-geocodes one point to "adminArea,countryName", e.g. "Selangor,Malaysia". If either
     * part is null, Java string concatenation writes "null" in its place. Any exception is printed
     * and "" is returned.
     */
    private String getCompleteAddressString(double LATITUDE, double LONGITUDE) {
        String strAdd = "";
        Geocoder geocoder = new Geocoder(getApplicationContext(), Locale.getDefault());
        try {
            // Asks for at most one result, so only index 0 is read. An empty list makes get(0)
            // throw, and the catch below turns that into "".
            List<Address> addresses = geocoder.getFromLocation(LATITUDE, LONGITUDE, 1);
            if (addresses != null) {
                Address returnedAddress = addresses.get(0);

                for (int i = 0; i <= returnedAddress.getMaxAddressLineIndex(); i++) {
                    returnedAddress.getAddressLine(i);
                }
                strAdd = returnedAddress.getAdminArea() + "," + returnedAddress.getCountryName();
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return strAdd;
    }


    /**
     * Builds and shows the Quran font picker. Clicking a row stores that row's number, "1" to
     * "11", in surahFontManager, closes the dialog, refreshes SurahFragment's adapter and marks
     * only that row pressed. surahFontManager and textview_font must be set before this runs.
     */
    private void declareFontSurahDialog() {
        filterFontBuilder = new AlertDialog.Builder(SettingsActivity.this, R.style.DialogNoti);
        ViewGroup viewGroupFont = findViewById(android.R.id.content);
        View dialogView = LayoutInflater.from(SettingsActivity.this).inflate(R.layout.dialog_font_surah, viewGroupFont, false);
        dialogView.setVisibility(View.VISIBLE);
        filterFontBuilder.setView(dialogView);
        filterFontDialog = filterFontBuilder.create();
        // The transparent window background leaves only the inflated layout's own background
        // visible.
        filterFontDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        filterFontDialog.show();
        ImageView imageView_back = dialogView.findViewById(R.id.imageView_back);

        imageView_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterFontDialog.dismiss();
            }
        });

        TextView textView_title = dialogView.findViewById(R.id.textView_title_font);
        PreferenceLanguage langu = new PreferenceLanguage(getApplicationContext());


        // If KEY_LANGUAGE matches none of the seven codes, the title keeps the layout's text. A
        // null value throws on equals.
        if (langu.getUserDetails().get("KEY_LANGUAGE").equals("ms"))
            textView_title.setText(R.string.setting_font_title_ms);
        if (langu.getUserDetails().get("KEY_LANGUAGE").equals("en"))
            textView_title.setText(R.string.setting_font_title_en);

        if (langu.getUserDetails().get("KEY_LANGUAGE").equals("ar"))
            textView_title.setText(R.string.setting_font_title_ar);
        if (langu.getUserDetails().get("KEY_LANGUAGE").equals("id"))
            textView_title.setText(R.string.setting_font_title_id);
        if (langu.getUserDetails().get("KEY_LANGUAGE").equals("ta"))
            textView_title.setText(R.string.setting_font_title_ta);
        if (langu.getUserDetails().get("KEY_LANGUAGE").equals("tk"))
            textView_title.setText(R.string.setting_font_title_tk);

        if (langu.getUserDetails().get("KEY_LANGUAGE").equals("zh"))
            textView_title.setText(R.string.setting_font_title_zh);


        TextView textView_1 = dialogView.findViewById(R.id.textView_1);
        TextView textView_2 = dialogView.findViewById(R.id.textView_2);
        TextView textView_3 = dialogView.findViewById(R.id.textView_3);
        TextView textView_4 = dialogView.findViewById(R.id.textView_4);
        TextView textView_5 = dialogView.findViewById(R.id.textView_5);
        TextView textView_6 = dialogView.findViewById(R.id.textView_6);
        TextView textView_7 = dialogView.findViewById(R.id.textView_7);
        TextView textView_8 = dialogView.findViewById(R.id.textView_8);
        TextView textView_9 = dialogView.findViewById(R.id.textView_9);
        TextView textView_10 = dialogView.findViewById(R.id.textView_10);
        TextView textView_11 = dialogView.findViewById(R.id.textView_11);

        TextView textView111 = dialogView.findViewById(R.id.textView111);
        TextView textView22 = dialogView.findViewById(R.id.textView22);
        TextView textView33 = dialogView.findViewById(R.id.textView33);
        TextView textView44 = dialogView.findViewById(R.id.textView44);
        TextView textView55 = dialogView.findViewById(R.id.textView55);
        TextView textView66 = dialogView.findViewById(R.id.textView66);
        TextView textView88 = dialogView.findViewById(R.id.textView88);
        TextView textView99 = dialogView.findViewById(R.id.textView99);
        TextView textView1010 = dialogView.findViewById(R.id.textView1010);
        TextView textView1111 = dialogView.findViewById(R.id.textView1111);
        TextView textView77 = dialogView.findViewById(R.id.textView77);

        // createFromAsset builds a new Typeface on every call, so each of these lines loads the
        // file again.
        textView111.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Roman-12.ttf"));
        textView22.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Roman-12.ttf"));
        textView33.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Roman-12.ttf"));
        textView44.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Roman-12.ttf"));
        textView55.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Roman-12.ttf"));
        textView66.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Roman-12.ttf"));
        textView88.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Roman-12.ttf"));
        textView99.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Roman-12.ttf"));
        textView1010.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Roman-12.ttf"));
        textView1111.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Roman-12.ttf"));
        textView77.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Roman-12.ttf"));

        // Each name must match a file under assets; createFromAsset throws if the asset is
        // missing.
        textView_1.setTypeface(Typeface.createFromAsset(getAssets(), "_PDMS_Saleem_QuranFont.ttf"));
        textView_2.setTypeface(Typeface.createFromAsset(getAssets(), "majeed.ttf"));
        textView_3.setTypeface(Typeface.createFromAsset(getAssets(), "AlQalamQuran.ttf"));
        textView_4.setTypeface(Typeface.createFromAsset(getAssets(), "uthman_1.ttf"));
        textView_5.setTypeface(Typeface.createFromAsset(getAssets(), "uthman_2.otf"));
        textView_6.setTypeface(Typeface.createFromAsset(getAssets(), "maddina.ttf"));
        textView_7.setTypeface(Typeface.createFromAsset(getAssets(), "me_quran.ttf"));
        textView_8.setTypeface(Typeface.createFromAsset(getAssets(), "noorehidayat.ttf"));
        textView_9.setTypeface(Typeface.createFromAsset(getAssets(), "noorehuda.ttf"));
        textView_10.setTypeface(Typeface.createFromAsset(getAssets(), "noorehira.ttf"));
        textView_11.setTypeface(Typeface.createFromAsset(getAssets(), "ScheherazadeRegOT.ttf"));


        // The pressed state of these rows marks the current font. Every click handler sets its own
        // row true and the other ten false, so at most one row stays marked.
        final LinearLayout linear_1 = dialogView.findViewById(R.id.linear_1);
        final LinearLayout linear_10 = dialogView.findViewById(R.id.linear_10);
        final LinearLayout linear_2 = dialogView.findViewById(R.id.linear_2);
        final LinearLayout linear_3 = dialogView.findViewById(R.id.linear_3);
        final LinearLayout linear_4 = dialogView.findViewById(R.id.linear_4);
        final LinearLayout linear_5 = dialogView.findViewById(R.id.linear_5);
        final LinearLayout linear_6 = dialogView.findViewById(R.id.linear_6);
        final LinearLayout linear_7 = dialogView.findViewById(R.id.linear_7);
        final LinearLayout linear_8 = dialogView.findViewById(R.id.linear_8);
        final LinearLayout linear_9 = dialogView.findViewById(R.id.linear_9);
        final LinearLayout linear_11 = dialogView.findViewById(R.id.linear_11);

        View.OnClickListener view_ =new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                textview_font.setText("Polydimethylsiloxane Saleem (PDMS)");
                // The stored string is read back with equals in the block at the end of this
                // method, so both places must use the same "1" to "11" values.
                surahFontManager.createLoginSession("1");
                filterFontDialog.dismiss();
                // The adapter is notified after the new choice is saved, so rows rebound now see
                // it. SurahFragment.surahFragmentAdapter must be non-null when a row is clicked.
                SurahFragment.surahFragmentAdapter.notifyDataSetChanged();

                linear_1.setPressed(true);
                linear_2.setPressed(false);
                linear_3.setPressed(false);
                linear_4.setPressed(false);
                linear_5.setPressed(false);
                linear_6.setPressed(false);
                linear_7.setPressed(false);
                linear_8.setPressed(false);
                linear_9.setPressed(false);
                linear_10.setPressed(false);
                linear_11.setPressed(false);

            }
        };
        linear_1.setOnClickListener(view_);
        View.OnClickListener view_2 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textview_font.setText("Al Qalam Quran Majeed");
                surahFontManager.createLoginSession("2");
                filterFontDialog.dismiss();
                SurahFragment.surahFragmentAdapter.notifyDataSetChanged();

                linear_2.setPressed(true);
                linear_1.setPressed(false);
                linear_3.setPressed(false);
                linear_4.setPressed(false);
                linear_5.setPressed(false);
                linear_6.setPressed(false);
                linear_7.setPressed(false);
                linear_8.setPressed(false);
                linear_9.setPressed(false);
                linear_10.setPressed(false);
                linear_11.setPressed(false);
            }
        };
        linear_2.setOnClickListener(view_2);
        View.OnClickListener view_3 =new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                surahFontManager.createLoginSession("3");
                filterFontDialog.dismiss();
                SurahFragment.surahFragmentAdapter.notifyDataSetChanged();

                linear_3.setPressed(true);
                linear_1.setPressed(false);
                linear_2.setPressed(false);
                linear_4.setPressed(false);
                linear_5.setPressed(false);
                linear_6.setPressed(false);
                linear_7.setPressed(false);
                linear_8.setPressed(false);
                linear_9.setPressed(false);
                linear_10.setPressed(false);
                linear_11.setPressed(false);
            }
        };
        linear_3.setOnClickListener(view_3);

        View.OnClickListener view_4 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                surahFontManager.createLoginSession("4");
                filterFontDialog.dismiss();
                SurahFragment.surahFragmentAdapter.notifyDataSetChanged();

                linear_4.setPressed(true);
                linear_1.setPressed(false);
                linear_2.setPressed(false);
                linear_3.setPressed(false);
                linear_5.setPressed(false);
                linear_6.setPressed(false);
                linear_7.setPressed(false);
                linear_8.setPressed(false);
                linear_9.setPressed(false);
                linear_10.setPressed(false);
                linear_11.setPressed(false);
            }
        };
        linear_4.setOnClickListener(view_4);

        View.OnClickListener view_5 =new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textview_font.setText("Uthmani Script HAFS");
                surahFontManager.createLoginSession("5");
                filterFontDialog.dismiss();
                SurahFragment.surahFragmentAdapter.notifyDataSetChanged();

                linear_5.setPressed(true);
                linear_1.setPressed(false);
                linear_2.setPressed(false);
                linear_3.setPressed(false);
                linear_4.setPressed(false);
                linear_6.setPressed(false);
                linear_7.setPressed(false);
                linear_8.setPressed(false);
                linear_9.setPressed(false);
                linear_10.setPressed(false);
                linear_11.setPressed(false);
            }
        };
        linear_5.setOnClickListener(view_5);

        View.OnClickListener view_6 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textview_font.setText("Quran Madina");
                surahFontManager.createLoginSession("6");
                filterFontDialog.dismiss();
                SurahFragment.surahFragmentAdapter.notifyDataSetChanged();

                linear_6.setPressed(true);
                linear_1.setPressed(false);
                linear_2.setPressed(false);
                linear_3.setPressed(false);
                linear_4.setPressed(false);
                linear_5.setPressed(false);
                linear_7.setPressed(false);
                linear_8.setPressed(false);
                linear_9.setPressed(false);
                linear_10.setPressed(false);
                linear_11.setPressed(false);
            }
        };
        linear_6.setOnClickListener(view_6);

        View.OnClickListener view_7 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textview_font.setText("Standard (me_quran)");
                surahFontManager.createLoginSession("7");
                filterFontDialog.dismiss();
                SurahFragment.surahFragmentAdapter.notifyDataSetChanged();

                linear_7.setPressed(true);
                linear_1.setPressed(false);
                linear_2.setPressed(false);
                linear_3.setPressed(false);
                linear_4.setPressed(false);
                linear_5.setPressed(false);
                linear_6.setPressed(false);
                linear_8.setPressed(false);
                linear_9.setPressed(false);
                linear_10.setPressed(false);
                linear_11.setPressed(false);
            }
        };
        linear_7.setOnClickListener(view_7);

        View.OnClickListener view_8 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                surahFontManager.createLoginSession("8");
                filterFontDialog.dismiss();
                SurahFragment.surahFragmentAdapter.notifyDataSetChanged();

                linear_8.setPressed(true);
                linear_1.setPressed(false);
                linear_2.setPressed(false);
                linear_3.setPressed(false);
                linear_4.setPressed(false);
                linear_5.setPressed(false);
                linear_6.setPressed(false);
                linear_7.setPressed(false);
                linear_9.setPressed(false);
                linear_10.setPressed(false);
                linear_11.setPressed(false);
            }
        };
        linear_8.setOnClickListener(view_8);


        View.OnClickListener view_9 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                surahFontManager.createLoginSession("9");
                filterFontDialog.dismiss();
                SurahFragment.surahFragmentAdapter.notifyDataSetChanged();

                linear_9.setPressed(true);
                linear_1.setPressed(false);
                linear_2.setPressed(false);
                linear_3.setPressed(false);
                linear_4.setPressed(false);
                linear_5.setPressed(false);
                linear_6.setPressed(false);
                linear_7.setPressed(false);
                linear_8.setPressed(false);
                linear_10.setPressed(false);
                linear_11.setPressed(false);
            }
        };
        linear_9.setOnClickListener(view_9);


        linear_10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textview_font.setText("Noorehira");
                surahFontManager.createLoginSession("10");
                filterFontDialog.dismiss();
                SurahFragment.surahFragmentAdapter.notifyDataSetChanged();

                linear_10.setPressed(true);
                linear_2.setPressed(false);
                linear_3.setPressed(false);
                linear_4.setPressed(false);
                linear_5.setPressed(false);
                linear_6.setPressed(false);
                linear_7.setPressed(false);
                linear_8.setPressed(false);
                linear_9.setPressed(false);
                linear_1.setPressed(false);
                linear_11.setPressed(false);
            }
        });
        View.OnClickListener view_11 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textview_font.setText("Scheherazade");
                surahFontManager.createLoginSession("11");
                filterFontDialog.dismiss();
                SurahFragment.surahFragmentAdapter.notifyDataSetChanged();

                linear_11.setPressed(true);
                linear_1.setPressed(false);
                linear_2.setPressed(false);
                linear_3.setPressed(false);
                linear_4.setPressed(false);
                linear_5.setPressed(false);
                linear_6.setPressed(false);
                linear_7.setPressed(false);
                linear_8.setPressed(false);
                linear_9.setPressed(false);
                linear_10.setPressed(false);
            }
        };
        linear_11.setOnClickListener(view_11);

        // Show the currently saved font as selected.
        String cc = (String) surahFontManager.getUserDetails().get("key");
        // A null stored value throws here. A value outside "1" to "11" leaves every row unmarked
        // and the label unchanged.
        if (cc.equals("1")) {
            textview_font.setText("Polydimethylsiloxane Saleem (PDMS)");
            linear_1.setPressed(true);

        } else if (cc.equals("2")) {
            textview_font.setText("Al Qalam Quran Majeed");
            linear_2.setPressed(true);
        } else if (cc.equals("3")) {
            linear_3.setPressed(true);
        } else if (cc.equals("4")) {
            linear_4.setPressed(true);
        } else if (cc.equals("5")) {
            textview_font.setText("Uthmani Script HAFS");
            linear_5.setPressed(true);
        } else if (cc.equals("6")) {
            textview_font.setText("Quran Madina");
            linear_6.setPressed(true);
        } else if (cc.equals("7")) {
            textview_font.setText("Standard (me_quran)");
            linear_7.setPressed(true);
        } else if (cc.equals("8")) {
            linear_8.setPressed(true);
        } else if (cc.equals("9")) {
            linear_9.setPressed(true);
        } else if (cc.equals("10")) {
            textview_font.setText("Noorehira");
            linear_10.setPressed(true);
        } else if (cc.equals("11")) {
            textview_font.setText("Scheherazade");
            linear_11.setPressed(true);
        }


    }
}
