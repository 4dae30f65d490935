package com.pelsavik.app.Class;

import com.pelsavik.app.R;

/**
 * The pages of the dashboard summary pager (CustomPagerAdapter), in page order: the layout of each
 * page and its title, which the adapter reads as "1".."4" to find the page's views.
 */
public enum ModelObject {

    // date, hijri date, weather and next prayer
    PRAYER(R.string.pager_title_prayer, R.layout.pager_card_prayer),
    // AI Hifz card
    AI(R.string.pager_title_ai, R.layout.pager_card_ai),
    // zakat, tabarru and sadaqah totals
    TOTALS(R.string.pager_title_totals, R.layout.pager_card_totals),
    // takaful card
    TAKAFUL(R.string.pager_title_takaful, R.layout.pager_card_takaful);

    private int mTitleResId;
    private int mLayoutResId;

    ModelObject(int titleResId, int layoutResId) {
        mTitleResId = titleResId;
        mLayoutResId = layoutResId;
    }

    public int getTitleResId() {
        return mTitleResId;
    }

    public int getLayoutResId() {
        return mLayoutResId;
    }
}
