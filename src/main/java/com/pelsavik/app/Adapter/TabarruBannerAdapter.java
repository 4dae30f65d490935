/*
 * Supplies banner pages to a ViewPager from a list of TabarruBannerClass items. instantiateItem
 * inflates a page, loads its image with Glide, adds it to the container and returns the page view
 * itself as the page key. destroyItem and isViewFromObject both rely on that same object, which
 * they cast to LinearLayout, so the root of adapter_banner_tabarru must be a LinearLayout. Tapping
 * a banner opens CampaignActivity for that banner's organisation and campaign.
 */
package com.pelsavik.app.Adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelsavik.app.Activity.Main.ui.Tabarru.V2.CampaignActivity;
import com.pelsavik.app.Class.LoadingDialog;
import com.pelsavik.app.Class.TabarruBannerClass;
import com.pelsavik.app.R;

import java.util.List;

public class TabarruBannerAdapter extends PagerAdapter {
    private List<TabarruBannerClass> menuList;
    Activity activity;
    LayoutInflater layoutInflater ;
    LoadingDialog loadingDialog;

    @Override
    public int getCount() {
        return menuList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key is the view returned by instantiateItem, so an identity check is enough.
        return view == (LinearLayout)object;
    }

    public TabarruBannerAdapter(List<TabarruBannerClass> menuList, Activity activity) {
        this.menuList = menuList;
        this.activity = activity;
        layoutInflater = (LayoutInflater)this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The view is inflated without attaching, and then added to the container explicitly
        // further down, as PagerAdapter requires.
        @SuppressLint("InflateParams") View v = layoutInflater.inflate(R.layout.adapter_banner_tabarru,container,false);
        LinearLayout lienar_all = v.findViewById(R.id.lienar_all);


        // A single banner gets no padding. With two or more banners, every page except the last
        // gets 50 px (raw pixels, not dp) on the right.
        if (menuList.size() > 1){
            lienar_all.setPadding(0,0,50,0);

            // the last banner gets its padding on the left instead
            if (position == menuList.size() - 1){
                lienar_all.setPadding(50,0,0,0);
            }
        }



        RoundedImageView roundedImageView = v.findViewById(R.id.imageView);
        Glide.with(activity).load(menuList.get(position).getBannerImage()).into(roundedImageView);

        roundedImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at instantiation selects the banner. "type" is always
                // "intent" from this screen, and the animations slide the new screen in from the
                // right.
                Intent goTo = new Intent(activity, CampaignActivity.class);
                goTo.putExtra("org_id", menuList.get(position).getOrgID());
                goTo.putExtra("type", "intent");
                goTo.putExtra("campaign_id", menuList.get(position).getId());
                activity.startActivity(goTo);
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

            }
        });
        container .addView( v);
        return v;
    }

    Handler handler;

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // This removes the same view that instantiateItem added and returned.
        container .removeView((LinearLayout)object);

    }
    AlertDialog tngInfoDialog;
    AlertDialog.Builder tngBuilder;
    AlertDialog.Builder bankIslamBuilder;
    AlertDialog bankIslamDialog;
}
