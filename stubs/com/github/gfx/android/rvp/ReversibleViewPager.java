/* Stand-in for com.github.gfx.android.rvp.ReversibleViewPager (not served): the app only declares a
   field of this type, so it is a plain ViewPager. */
package com.github.gfx.android.rvp;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class ReversibleViewPager extends ViewPager {

    public ReversibleViewPager(Context context) {
        super(context);
    }

    public ReversibleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
