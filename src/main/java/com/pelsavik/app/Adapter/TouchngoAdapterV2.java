/*
 * Supplies ViewPager pages, inflating one page per TouchngoClassV2 with its name and a
 * Glide-loaded image. Each page is added to the container, and the view itself is returned as the
 * page key that isViewFromObject and destroyItem receive back.
 */
package com.pelsavik.app.Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.pelsavik.app.Class.TouchngoClassV2;
import com.pelsavik.app.R;

import java.util.List;

/**
 * Pager pages of Touch 'n Go cards: the card's image and name.
 */
public class TouchngoAdapterV2 extends PagerAdapter {

    private List<TouchngoClassV2> menuList;
    Activity activity;
    LayoutInflater layoutInflater;

    public TouchngoAdapterV2(List<TouchngoClassV2> menuList, Activity activity) {
        this.menuList = menuList;
        this.activity = activity;
        this.layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return menuList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key is the inflated view, so an identity check is enough. The cast requires the
        // layout's root to be a LinearLayout, or it throws ClassCastException.
        return view == ((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = layoutInflater.inflate(R.layout.adapter_touchngo_v2, container, false);

        ImageView imageView_card = view.findViewById(R.id.imageView_card);
        TextView textView_card_name = view.findViewById(R.id.textView_card_name);
        textView_card_name.setText(menuList.get(position).getName());
        Glide.with(activity).load(menuList.get(position).getImages()).into(imageView_card);

        // The pager expects instantiateItem to add the view itself; destroyItem removes the same
        // view again.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }
}
