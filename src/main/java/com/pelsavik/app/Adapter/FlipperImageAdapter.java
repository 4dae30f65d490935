/*
 * A ViewPager adapter that shows one zoomable image for each TouchngoClassV2 in the list, loaded
 * with Glide. instantiateItem inflates a page, adds it to the container and returns the view
 * itself as the page key. isViewFromObject and destroyItem both rely on that key being the page's
 * root view.
 */
package com.pelsavik.app.Adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.jsibbold.zoomage.ZoomageView;
import com.pelsavik.app.Class.TouchngoClassV2;
import com.pelsavik.app.R;

import java.util.List;

public class FlipperImageAdapter extends PagerAdapter {

    private List<TouchngoClassV2> menuList;
    Activity activity;
    LayoutInflater layoutInflater;

    AlertDialog tngInfoDialog;
    AlertDialog.Builder tngBuilder;



    @Override
    public int getCount() {
        return menuList.size();
    }

    /**
     * The key is the page view returned by instantiateItem; the cast requires the
     * adapter_flipper_images root to be a LinearLayout.
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == ((LinearLayout)object);
    }


    public FlipperImageAdapter(List<TouchngoClassV2> menuList,Activity activity) {
        this.menuList = menuList;
        this.activity = activity;
        this.layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View view = layoutInflater.inflate(R.layout.adapter_flipper_images, container, false);

        final ZoomageView imageView = view.findViewById(R.id.imageView);
        // Glide.with(activity) ties the image load to the activity's lifecycle.
        Glide.with(activity).load(menuList.get(position).getImages()).into(imageView);

        // The page must be attached to the container here, because PagerAdapter leaves adding the
        // view to instantiateItem.
        container.addView(view);

        return view;

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same root view that instantiateItem added, so the page's views are released.
        container.removeView((LinearLayout) object);
    }
}
