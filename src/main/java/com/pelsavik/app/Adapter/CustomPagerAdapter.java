/*
 * Supplies the pages of a dashboard ViewPager, one for each ModelObject constant in declaration
 * order. instantiateItem inflates the constant's layout, attaches it to the pager and returns the
 * view itself as the page key, which isViewFromObject and destroyItem rely on. Based on the page
 * title resolved from string resources, it stores that page's views in static fields so other
 * screens can fill them in. It also wires taps that open related activities. Navigation is gated
 * by flags that are read from MainActivityV2 and DashboardFragment when the tap happens.
 */
package com.pelsavik.app.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.Activity.Main.ui.GlobalHistory.GlobalHistoryActivity;
import com.pelsavik.app.Activity.Main.ui.GlobalSadaqah.GlobalSadaqahActivity;
import com.pelsavik.app.Activity.Main.ui.Takaful.DashboardTakaful;
import com.pelsavik.app.Activity.Main.ui.Takaful.TakafulHistory;
import com.pelsavik.app.Activity.Main.ui.Zakat.ZakatHistory;
import com.pelsavik.app.Activity.Main.ui.dashboard.DashboardFragment;
import com.pelsavik.app.Activity.Main.ui.demo.AiHistoryActivity;
import com.pelsavik.app.Class.ModelObject;
import com.pelsavik.app.R;

public class CustomPagerAdapter extends PagerAdapter {

    private Context mContext;
    /**
     * Static references to views of the most recently inflated pages. They are reassigned each
     * time the matching page is inflated again, and stay null until it has been inflated once.
     */
    public static LinearLayout linear_box_1,linear_zakat_c,linear_tabbaru_c,linear_saddah_c;
    public static ImageView imageView_mic;
    public static TextView textView_date_hijri,textView_date,textView_suhu,textView_prayer,textView_prayer_time,textView_taqwim,textView_zakat_c,textView_zakat_cc,textView_tabbaru_c,textView_tabbaru_cc,textView_saddah_c,textView_saddah_cc,textView_status_c,textView_validatiy_cc;
    public static TextView textView_surah_ai;
    public static TextView textView_error_ai;
    public static LottieAnimationView lottieAnimationView_weather;

    public CustomPagerAdapter(Context context) {
        mContext = context;
    }

    @Override
    public Object instantiateItem(ViewGroup collection, int position) {
        // The position indexes straight into the enum, so getCount must stay equal to its number
        // of constants.
        ModelObject modelObject = ModelObject.values()[position];
        LayoutInflater inflater = LayoutInflater.from(mContext);
        ViewGroup layout = (ViewGroup) inflater.inflate(modelObject.getLayoutResId(), collection, false);
        // PagerAdapter requires instantiateItem to add the page to the container itself. The
        // returned layout is also the object later handed to destroyItem.
        collection.addView(layout);

        // Obtain the FirebaseAnalytics instance.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(layout.getContext());

        // These are asset file names for Typeface.createFromAsset, and every call below loads the
        // font from assets again.
        String fonts_family_black = "Avenir-Black-03.ttf";
        String fonts_family_semi_bold = "Avenir-Roman-12.ttf";
        String fonts_family_lite = "Avenir-Light-07.ttf";

        // Pages are told apart by comparing their resource title with "1" through "4", so changing
        // those string values disconnects the wiring below without any error.
        if(getPageTitle(position).toString().equals("1")){
            linear_box_1 = layout.findViewById(R.id.linear_box_1);
            textView_taqwim = layout.findViewById(R.id.textView_taqwim);
            textView_date_hijri = layout.findViewById(R.id.textView_date_hijri);
            textView_date = layout.findViewById(R.id.textView_date);
            textView_suhu = layout.findViewById(R.id.textView_suhu);
            textView_prayer = layout.findViewById(R.id.textView_prayer);
            textView_prayer_time = layout.findViewById(R.id.textView_prayer_time);

            lottieAnimationView_weather = layout.findViewById(R.id.lottieAnimationView_weather);

            textView_taqwim.setTypeface(Typeface.createFromAsset(mContext.getAssets(), fonts_family_black));
            textView_date_hijri.setTypeface(Typeface.createFromAsset(mContext.getAssets(), fonts_family_black));
            textView_date.setTypeface(Typeface.createFromAsset(mContext.getAssets(), fonts_family_semi_bold));
            textView_prayer_time.setTypeface(Typeface.createFromAsset(mContext.getAssets(), fonts_family_semi_bold));
            textView_prayer.setTypeface(Typeface.createFromAsset(mContext.getAssets(), fonts_family_black));
            textView_suhu.setTypeface(Typeface.createFromAsset(mContext.getAssets(), fonts_family_lite));

            // Sets DashboardFragment.endpage before simulating a tap on MainActivityV2's prayer
            // view, so the flag is already set when that click handling runs.
            linear_box_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DashboardFragment.endpage = true;
                    MainActivityV2.linear_prayer.performClick();
                }
            });
        }
        if(getPageTitle(position).toString().equals("3")){
            textView_zakat_c = layout.findViewById(R.id.textView_zakat_c);
            textView_zakat_cc = layout.findViewById(R.id.textView_zakat_cc);
            textView_tabbaru_c = layout.findViewById(R.id.textView_tabbaru_c);
            textView_tabbaru_cc = layout.findViewById(R.id.textView_tabbaru_cc);
            textView_saddah_c = layout.findViewById(R.id.textView_saddah_c);
            textView_saddah_cc = layout.findViewById(R.id.textView_saddah_cc);

            linear_zakat_c = layout.findViewById(R.id.linear_zakat_c);
            linear_tabbaru_c = layout.findViewById(R.id.linear_tabbaru_c);
            linear_saddah_c = layout.findViewById(R.id.linear_saddah_c);

            // Each of the three tiles logs its own analytics event with an empty bundle. It then
            // opens its history screen only while MainActivityV2.status_dialog_show is false, so
            // the event is logged even when navigation is skipped.
            linear_zakat_c.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle params = new Bundle();
                    mFirebaseAnalytics.logEvent("android_click_zakat_dashboard", params);

                    if(!MainActivityV2.status_dialog_show){
                        Intent intent = new Intent(mContext, ZakatHistory.class);
                        mContext.startActivity(intent);
                    }
                }
            });
            linear_tabbaru_c.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle params = new Bundle();
                    mFirebaseAnalytics.logEvent("android_click_tabarru_dashboard", params);

                    if(!MainActivityV2.status_dialog_show){
                        Intent intent = new Intent(mContext, GlobalHistoryActivity.class);
                        mContext.startActivity(intent);
                    }
                }
            });
            linear_saddah_c.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle params = new Bundle();
                    mFirebaseAnalytics.logEvent("android_click_sadaqah_dashboard", params);

                    if(!MainActivityV2.status_dialog_show){
                        // Only the sadaqah tile also sets DashboardFragment.endpage before
                        // starting its activity.
                        DashboardFragment.endpage = true;
                        Intent intent = new Intent(mContext, GlobalSadaqahActivity.class);
                        mContext.startActivity(intent);
                    }
                }
            });
        }
        if(getPageTitle(position).toString().equals("4")){
            textView_status_c = layout.findViewById(R.id.textView_status_c);
            textView_validatiy_cc = layout.findViewById(R.id.textView_validatiy_cc);

            LinearLayout linear_box_3 = layout.findViewById(R.id.linear_box_3);
            // Taps do nothing unless MainActivityV2.isLogin is true.
            linear_box_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle params = new Bundle();
                    mFirebaseAnalytics.logEvent("android_click_zurich_takaful_dashboard", params);

                    if(MainActivityV2.isLogin){
                        // The branch depends on the text written into textView_status_c. Exactly
                        // "Activated" opens TakafulHistory, and any other text, including empty,
                        // opens DashboardTakaful.
                        if(textView_status_c.getText().toString().equals("Activated")){
                            Intent intent = new Intent(mContext, TakafulHistory.class);
                            mContext.startActivity(intent);
                        }else{
                            Intent intent = new Intent(mContext, DashboardTakaful.class);
                            mContext.startActivity(intent);
                        }
                    }
                }
            });
        }
        if(getPageTitle(position).toString().equals("2")){
            imageView_mic = layout.findViewById(R.id.imageView_mic);
            textView_surah_ai = layout.findViewById(R.id.textView_surah_ai);
            textView_error_ai = layout.findViewById(R.id.textView_error_ai);

            // The mic icon opens the AI history screen. Like the tiles, it is suppressed while the
            // dialog flag is set, but it logs no event.
            imageView_mic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!MainActivityV2.status_dialog_show){
                        Intent intent = new Intent(mContext, AiHistoryActivity.class);
                        mContext.startActivity(intent);
                    }
                }
            });
        }
        return layout;
    }

    /**
     * Removes the view that instantiateItem added. The static fields keep pointing at it until the
     * page is inflated again.
     */
    @Override
    public void destroyItem(ViewGroup collection, int position, Object view) {
        collection.removeView((View) view);
    }

    @Override
    public int getCount() {
        return ModelObject.values().length;
    }

    /**
     * The identity check works because instantiateItem returns the inflated view as its key.
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Resolves the enum's title resource through mContext, and instantiateItem uses this result to
     * choose which views to bind.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        ModelObject customPagerEnum = ModelObject.values()[position];
        return mContext.getString(customPagerEnum.getTitleResId());
    }

}
