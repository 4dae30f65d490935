/*
 * Shows one content screen inside frame_layout, chosen by the "status" intent extra, and sets the
 * header title from a stored language or translation code. onCreate picks the branch, adds its
 * fragment under the tag "1" and records it in the static active field. onBackPressed then reads
 * active to swap a detail fragment back to its listing. The views, fragment references and intent
 * values are static fields, so they outlive one instance. The qiblah screen's magnetic-field
 * listener is kept in static fields on ReciterFragment: onCreate registers it, onPause and onStop
 * unregister it, and onResume registers it again only for "qiblah".
 */
package com.pelsavik.app.Activity.Main;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pelsavik.app.Activity.Main.HomeFragment.AlquranFragment;
import com.pelsavik.app.Activity.Main.HomeFragment.AsmaFragment;
import com.pelsavik.app.Activity.Main.HomeFragment.FavFragment;
import com.pelsavik.app.Activity.Main.HomeFragment.ListingHadithFragment;
import com.pelsavik.app.Activity.Main.HomeFragment.ListingHisnulMuslimDataFragment;
import com.pelsavik.app.Activity.Main.HomeFragment.ReciterFragment;
import com.pelsavik.app.Activity.Main.HomeFragment.ZikirDetailsFragment;
import com.pelsavik.app.Activity.Main.ui.Radio.RadioActivity;
import com.pelsavik.app.Common.PreferenceLanguage;
import com.pelsavik.app.Common.PreferenceManagerTranslation;
import com.pelsavik.app.R;
import com.pelsavik.app.ShareClass;

/**
 * Header views and fragment slots are static, so any code can reach them through the class; each
 * onCreate overwrites them with the newest instance's views.
 */
public class FragmentActivityKhas extends AppCompatActivity {

    //icon
    public static ImageView icon_menu_back;
    /**
     * Shown only by the "playlist" branch, which also attaches its click handler.
     */
    public static ImageView icon_radio;
    /**
     * Made visible only on the qiblah screen.
     */
    public static ImageView icon_refresh_location;
    /**
     * Header title, looked up by id textView15; every branch except "playlist" sets its text from
     * the language code.
     */
    public static TextView textView_main;

    //fragment
    public static FragmentManager fm;
    public static Fragment fragment_hadith1;
    public static Fragment fragment_hisnul;
    public static Fragment fragment_hisnul_details;
    /**
     * Compared with active in onBackPressed; when they match, back returns to the hadith listing
     * instead of closing the screen.
     */
    public static Fragment fragmentHadithDetail;
    public static Fragment fragmentQiblah;
    public static Fragment fragmentZikir;
    public static Fragment fragmentQuran;
    /**
     * Holds whichever fragment this activity last put on screen; onBackPressed compares it by
     * reference, not by tag, to pick its branch.
     */
    public static Fragment active;
    public static Fragment fragmentAsma;
    public static Fragment fragmentfavourite;
    /**
     * Set from the intent in the "zikir" and "hisnulmuslim" branches; in "zikir", "1" picks the
     * morning title and any other value the evening title.
     */
    public static String category_id;
    /**
     * Replaced in onCreate by the "status" extra; onResume compares it with the constant first, so
     * a null value simply fails the check.
     */
    String status="";

    public static String title;
    public static String content_url;



    /**
     * Receives its background from ShareClass in onCreate.
     */
    public static RelativeLayout relative_bg;

    FrameLayout frame_layout;
    /**
     * Application context rather than the activity, so the static field does not keep a finished
     * activity alive; it is used for the sensor service lookup.
     */
    public static Context contextKhas;

    @Override
    protected void onPause() {
        super.onPause();
        // Unregisters whenever a sensor was found, whatever the status, so compass updates stop
        // while the activity is not in the foreground.
        if( ReciterFragment.mLight != null )
        {
            ReciterFragment.mSensorManager.unregisterListener( ReciterFragment. mLightSensorListener );
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers again only for "qiblah", the one branch that registers in onCreate, so other
        // screens never start compass updates on resume.
        if( "qiblah".equals(status) && ReciterFragment.mLight != null )
        {
            ReciterFragment.mSensorManager.registerListener( ReciterFragment.mLightSensorListener, ReciterFragment.mLight,
                    SensorManager.SENSOR_DELAY_NORMAL );
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Repeats the unregister from onPause, so the listener is released even if the activity
        // goes straight to stopped.
        if( ReciterFragment.mLight != null )
        {
            ReciterFragment.mSensorManager.unregisterListener( ReciterFragment. mLightSensorListener );
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_khas);

        // The sensor service below is fetched through this stored context.
        contextKhas=getApplicationContext();

        // Every branch check below compares against this value; a status that matches no branch
        // leaves the frame empty and active unset.
        status=getIntent().getStringExtra("status");

        icon_menu_back=(ImageView) findViewById(R.id.icon_menu_back);
        icon_radio=(ImageView) findViewById(R.id.icon_radio);
        icon_refresh_location=(ImageView) findViewById(R.id.icon_refresh_location);
        // The title view has the generic id textView15 in the layout, not a descriptive one.
        textView_main=(TextView) findViewById(R.id.textView15);
        relative_bg=(RelativeLayout) findViewById(R.id.relative_bg);
        frame_layout=(FrameLayout) findViewById(R.id.frame_layout);



        // Kept statically so onBackPressed, and any other class, can run transactions on this
        // activity's container.
        fm = getSupportFragmentManager();
        // After recreation the fragment manager restores the fragments that were in frame_layout,
        // and the branch below adds a fresh one. Removing the restored ones first keeps a single
        // fragment in the container instead of two stacked copies.
        if (savedInstanceState != null) {
            FragmentTransaction restored = fm.beginTransaction();
            for (Fragment f : fm.getFragments()) {
                if (f.getId() == R.id.frame_layout) restored.remove(f);
            }
            restored.commit();
        }


        // Applies the screen background through ShareClass, passing this activity along with the
        // layout.
        ShareClass.RelativeLayoutMainBackground(relative_bg,FragmentActivityKhas.this);





        icon_menu_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The back icon goes through onBackPressed, so it gets the same detail-to-listing
               // handling as the system back key.
               onBackPressed();
            }
        });

        //Qiblah
        if(status.equals("qiblah")){


            // Register the compass sensor for the qiblah fragment
            if( getPackageManager().hasSystemFeature( PackageManager.FEATURE_SENSOR_COMPASS ) ) {

                // The compass feature check above comes first; the listener is registered only
                // when a magnetic-field sensor is actually returned. mLight stays null otherwise,
                // which turns the lifecycle methods into no-ops.
                ReciterFragment.mSensorManager = (SensorManager) contextKhas.getSystemService(Context.SENSOR_SERVICE);
                ReciterFragment.mLight = ReciterFragment.mSensorManager.getDefaultSensor( Sensor.TYPE_MAGNETIC_FIELD );
                if (ReciterFragment.mLight != null) {
                    ReciterFragment.mSensorManager.registerListener(ReciterFragment.mLightSensorListener, ReciterFragment.mLight,
                            SensorManager.SENSOR_DELAY_NORMAL);
                }
            }

            icon_refresh_location.setVisibility(View.VISIBLE);

            // The fragment is stored both as active and as fragmentQiblah; the tag "1" is the one
            // every branch uses.
            active = fragmentQiblah = new ReciterFragment();
            fm.beginTransaction().add(R.id.frame_layout, fragmentQiblah,"1").commit();

            // Title is picked by comparing KEY_LANGUAGE with seven codes one after another. For
            // example "en" gives menu_bottom_4_en, and a code outside the seven leaves the
            // layout's default text.
            PreferenceLanguage sessionLanguage=new PreferenceLanguage(getApplicationContext());
            if(sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")){
              textView_main.setText(R.string.menu_bottom_4_ms);
            }

            if(sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")){
                textView_main.setText(R.string.menu_bottom_4_en);
            }

            if(sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")){
                textView_main.setText(R.string.menu_bottom_4_ar);
            }

            if(sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")){
                textView_main.setText(R.string.menu_bottom_4_id);
            }

            if(sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")){
                textView_main.setText(R.string.menu_bottom_4_ta);
            }

            if(sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")){
                textView_main.setText(R.string.menu_bottom_4_tk);
            }

            if(sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")){
                textView_main.setText(R.string.menu_bottom_4_zh);
            }
        }



        if(status.equals("playlist")){



            // Unlike the other branches, this one sets no title text; it wires and shows the radio
            // icon instead.
            active = fragmentQuran = new AlquranFragment();
            icon_radio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the radio screen as a separate activity; the slide-in-from-right
                    // animation is the reverse of the one used when this activity closes.
                    Intent it = new Intent(getApplicationContext(), RadioActivity.class);
                    startActivity(it);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
            });




            icon_radio.setVisibility(View.VISIBLE);

            fm.beginTransaction().add(R.id.frame_layout, fragmentQuran,"1").commit();
        }

        if(status.equals("favorite")){
            // Every language code below sets the same literal text, so the title reads "favorite"
            // whichever of the seven codes is stored.
            active = fragmentfavourite = new FavFragment();
            fm.beginTransaction().add(R.id.frame_layout, fragmentfavourite,"1").commit();

            PreferenceLanguage sessionLanguage=new PreferenceLanguage(getApplicationContext());
            if(sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")){
                textView_main.setText("favorite");
            }

            if(sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")){
                textView_main.setText("favorite");
            }

            if(sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")){
                textView_main.setText("favorite");
            }

            if(sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")){
                textView_main.setText("favorite");
            }

            if(sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")){
                textView_main.setText("favorite");
            }

            if(sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")){
                textView_main.setText("favorite");
            }

            if(sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")){
                textView_main.setText("favorite");
            }

        }

        //zikir
        if(status.equals("zikir")){
            // Hidden explicitly, so the radio icon stays off on this screen whatever the layout's
            // default is.
            icon_radio.setVisibility(View.GONE);


            active = fragmentZikir = new ZikirDetailsFragment();

            // Read before the title is chosen, because the morning/evening choice below depends on
            // it.
            category_id=getIntent().getStringExtra("category_id");



            //zikir morning
            if(category_id.equals("1")){
                // Morning titles: "ms" and "id" share the same text, and each of the seven codes
                // has its own literal string.
                PreferenceLanguage sessionLanguage=new PreferenceLanguage(getApplicationContext());
                if(sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")){
                    textView_main.setText("ZikirPagi");
                }

                if(sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")){
                    textView_main.setText("ZikirMorning");
                }

                if(sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")){
                    textView_main.setText("ذكرى الصباح");
                }

                if(sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")){
                    textView_main.setText("ZikirPagi");
                }

                if(sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")){
                    textView_main.setText("ஜிக்ர் காலை");
                }

                if(sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")){
                    textView_main.setText("ZikirSabah");
                }

                if(sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")){
                    textView_main.setText("Zikr早晨");
                }
            }else{
                // Evening titles for every category_id other than "1", with the same seven
                // language codes as the morning set.
                PreferenceLanguage sessionLanguage=new PreferenceLanguage(getApplicationContext());
                if(sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")){
                    textView_main.setText("ZikirPetang");
                }

                if(sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")){
                    textView_main.setText("ZikirEvening");
                }

                if(sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")){
                    textView_main.setText("مساء الذكر");
                }

                if(sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")){
                    textView_main.setText("ZikirPetang");
                }

                if(sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")){
                    textView_main.setText("ஜிக்ர் மாலை");
                }

                if(sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")){
                    textView_main.setText("ZikrAkşamı");
                }

                if(sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")){
                    textView_main.setText("Zikr晚上");
                }
            }



            fm.beginTransaction().add(R.id.frame_layout, fragmentZikir,"1").commit();
        }

        //hadith
        if(status.equals("hadith")){

            // Stored as fragment_hadith1, so onBackPressed can show this listing again when
            // leaving a hadith detail.
            active =fragment_hadith1 = new ListingHadithFragment();

            // Title text per code; for example "en" gives "Hadith40" and "ms" gives "Hadis40". The
            // fragment is added after the title is set.
            PreferenceLanguage sessionLanguage=new PreferenceLanguage(getApplicationContext());
            if(sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")){
                textView_main.setText("Hadis40");
            }

            if(sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")){
                textView_main.setText("Hadith40");
            }

            if(sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")){
                textView_main.setText("الحديث40");
            }

            if(sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")){
                textView_main.setText("Hadis40");
            }

            if(sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")){
                textView_main.setText("ஹதீஸ்40");
            }

            if(sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")){
                textView_main.setText("Hadis40");
            }

            if(sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")){
                textView_main.setText("圣训40");
            }
            fm.beginTransaction().add(R.id.frame_layout, fragment_hadith1,"1").commit();
        }


        //asmaulhusna
        if(status.equals("asmaulhusna")){

            // The title below uses the same seven codes; for example "en" gives "99Names".
            active=fragmentAsma=new AsmaFragment();

            PreferenceLanguage sessionLanguage=new PreferenceLanguage(getApplicationContext());
            if(sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")){
                textView_main.setText("99Nama");
            }
            if(sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")){
                textView_main.setText("99Names");
            }
            if(sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")){
                textView_main.setText("99اسما");
            }
            if(sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")){
                textView_main.setText("99Nama");
            }
            if(sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")){
                textView_main.setText("99பெயர்கள்");
            }
            if(sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")){
                textView_main.setText("99İsim");
            }
            if(sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")){
                textView_main.setText("99个名字");
            }

            fm.beginTransaction().add(R.id.frame_layout,fragmentAsma,"1").commit();
        }

        //hisnul muslim
        if(status.equals("hisnulmuslim")) {

            // The three extras are kept in static fields, so their values stay reachable after
            // onCreate returns.
            category_id=getIntent().getStringExtra("category_id");
            title=getIntent().getStringExtra("title");
            content_url=getIntent().getStringExtra("content_url");

            // Stored as fragment_hisnul, the listing that onBackPressed returns to from
            // fragment_hisnul_details.
            active = fragment_hisnul = new ListingHisnulMuslimDataFragment();
            fm.beginTransaction().add(R.id.frame_layout, fragment_hisnul,"1").commit();

            // The title here comes from the translation preference's "code" entry, not from
            // KEY_LANGUAGE as in the other branches, so the two settings can give different title
            // languages.
            PreferenceManagerTranslation sessionTranslation = new PreferenceManagerTranslation(getApplicationContext());
            if (sessionTranslation.getUserDetails().get("code").equals("ms")) {
                textView_main.setText("Doa");
            }

            if (sessionTranslation.getUserDetails().get("code").equals("en")) {
                textView_main.setText("Du'a");
            }

            if (sessionTranslation.getUserDetails().get("code").equals("ar")) {
                textView_main.setText("صلاة يومية");
            }

            if (sessionTranslation.getUserDetails().get("code").equals("id")) {
                textView_main.setText("Doa");
            }

            if (sessionTranslation.getUserDetails().get("code").equals("ta")) {
                textView_main.setText("தினசரி துஆ");
            }

            if (sessionTranslation.getUserDetails().get("code").equals("tk")) {
                textView_main.setText("GünlükDu'a");
            }

            if (sessionTranslation.getUserDetails().get("code").equals("zh")) {
                textView_main.setText("每日杜阿");
            }
        }




    }



    /**
     * Detail screens go back to their listing instead of closing the activity. The existing listing
     * fragment is shown again, or a new one is added if it is gone, and the detail fragment is
     * removed from the fragment manager.
     */
    @Override
    public void onBackPressed() {



        // The removal and the show-or-add happen in one transaction, so the detail leaves and the
        // listing appears in a single commit.
        if(active==fragmentHadithDetail){
            FragmentTransaction ft = fm.beginTransaction().remove(fragmentHadithDetail);
            // If the listing is still attached it is shown again, undoing any hide, so its state
            // is kept; otherwise a fresh listing is added under tag "1".
            if (fragment_hadith1 != null && fragment_hadith1.isAdded()) {
                active = fragment_hadith1;
                ft.show(fragment_hadith1).commit();
            } else {
                active = fragment_hadith1 = new ListingHadithFragment();
                ft.add(R.id.frame_layout, fragment_hadith1,"1").commit();
            }
        }else if(active==fragment_hisnul_details){
            // Same pattern as the hadith case, using the hisnul detail and listing fragments.
            FragmentTransaction ft = fm.beginTransaction().remove(fragment_hisnul_details);
            if (fragment_hisnul != null && fragment_hisnul.isAdded()) {
                active = fragment_hisnul;
                ft.show(fragment_hisnul).commit();
            } else {
                active = fragment_hisnul = new ListingHisnulMuslimDataFragment();
                ft.add(R.id.frame_layout, fragment_hisnul,"1").commit();
            }
        } else{
            // Any other active fragment means the top-level screen, so back closes the activity as
            // usual.
            super.onBackPressed();

            // Slides in from the left to reverse the forward transition used when screens open.
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
    }
}
