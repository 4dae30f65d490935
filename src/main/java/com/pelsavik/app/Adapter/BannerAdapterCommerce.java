package com.pelsavik.app.Adapter;

import android.app.Activity;

import com.pelsavik.app.Class.BannerClass;

import java.util.List;

/**
 * Banner pager of the store home: the same pages as the dashboard's BannerAdapter (image, tap opens
 * the banner's link).
 */
public class BannerAdapterCommerce extends BannerAdapter {

    public BannerAdapterCommerce(List<BannerClass> menuList, Activity activity) {
        super(menuList, activity);
    }
}
