/*
 * Shows the store order history as three swipeable tabs, To Pay, Completed and Cancelled, each
 * backed by a fragment that the inner TabsPagerAdapter creates. The latest instance, its adapter
 * and its tab layout are stored in static fields. onDestroy clears those fields only when the
 * instance being destroyed is still the one stored. An intent with a payment extra opens the
 * Completed tab, each resume reapplies the saved theme background, and back always goes to
 * StoreActivityV2.
 */
package com.pelsavik.app.Activity.Main.ui.Store;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelsavik.app.Activity.Main.ui.Store.StoreHistoryFragment.CancelledFragment;
import com.pelsavik.app.Activity.Main.ui.Store.StoreHistoryFragment.CompleteFragment;
import com.pelsavik.app.Activity.Main.ui.Store.StoreHistoryFragment.ToPayFragment;
import com.pelsavik.app.Common.PreferenceManagerTheme;
import com.pelsavik.app.R;

import java.util.HashMap;
import java.util.Map;

public class StoreHistory extends AppCompatActivity {

    /**
     * Holds the most recently created instance while it is alive.
     */
    public static Activity activity;

    ImageView imageView_back;
    /**
     * Static and shared by every instance; each onCreate overwrites them with the newest
     * instance's objects.
     */
    static TabsPagerAdapter tabsAdapter;
    static TabLayout tabLayout;
    ViewPager viewPager;
    FrameLayout linear_background;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_history);

        activity = this;

        imageView_back = findViewById(R.id.imageView_back);
        linear_background = findViewById(R.id.linear_background);
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.pager);
        tabsAdapter = new TabsPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(tabsAdapter);
        // With exactly three pages, a limit of 3 keeps every tab's fragment alive while the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewPager);

        // Any value of the payment extra selects index 1, the Completed tab; SuccessPayment sends
        // this extra.
        if (getIntent().hasExtra("payment")) {
            tabLayout.getTabAt(1).select();
        }

        imageView_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        PreferenceManagerTheme sessionTheme = new PreferenceManagerTheme(getApplicationContext());
        HashMap<String, String> userTheme = sessionTheme.getUserDetails();
        // A missing key saves theme "1" and uses bg_theme_1; keys 1 to 6 and 8 select the matching
        // drawable, and other values leave the background unchanged.
        if (userTheme.get("key") == null) {
            sessionTheme.createLoginSession("1","Noor Theme");
            Drawable dra = getResources().getDrawable(R.drawable.bg_theme_1);
            linear_background.setBackgroundDrawable(dra);
        } else {
            String key = userTheme.get("key");
            if (key.equals("1")) {
                Drawable dra = getResources().getDrawable(R.drawable.bg_theme_1);
                linear_background.setBackgroundDrawable(dra);
            }
            if (key.equals("2")) {
                Drawable dra = getResources().getDrawable(R.drawable.bg_theme_2);
                linear_background.setBackgroundDrawable(dra);
            }
            if (key.equals("3")) {
                Drawable dra = getResources().getDrawable(R.drawable.bg_theme_3);
                linear_background.setBackgroundDrawable(dra);
            }
            if (key.equals("4")) {
                Drawable dra = getResources().getDrawable(R.drawable.bg_theme_4);
                linear_background.setBackgroundDrawable(dra);
            }
            if (key.equals("5")) {
                Drawable dra = getResources().getDrawable(R.drawable.bg_theme_5);
                linear_background.setBackgroundDrawable(dra);
            }
            if (key.equals("6")) {
                Drawable dra = getResources().getDrawable(R.drawable.bg_theme_6);
                linear_background.setBackgroundDrawable(dra);
            }
            if (key.equals("8")) {
                Drawable dra = getResources().getDrawable(R.drawable.bg_theme_8);
                linear_background.setBackgroundDrawable(dra);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The identity check keeps an older instance that is destroyed after a newer one was
        // created from wiping the newer instance's references.
        if (activity == this) {
            activity = null;
            tabsAdapter = null;
            tabLayout = null;
        }
        super.onDestroy();
    }

    public class TabsPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * The title order must match the positions handled in getItem.
         */
        private String[] tabTitles = new String[]{ "To Pay", "Completed", "Cancelled"};

        public TabsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Fixed at 3, matching the three cases in getItem and the three titles.
         */
        private int pageCount = 3;
        private Map<Integer,Integer> badgeValues = new HashMap<>();

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new ToPayFragment();
                case 1:
                    return new CompleteFragment();
                case 2:
                    return new CancelledFragment();
            }
            // Positions outside 0 to 2 have no fragment and throw.
            throw new IllegalArgumentException();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        public Integer getBadgeValue(int position) {
            // Returns null for any position that has no stored badge value.
            return badgeValues.get(position);
        }

        @Override
        public int getCount() {
            return pageCount;
        }

    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never simply pops this screen; instead StoreActivityV2 is
        // started with CLEAR_TOP, which finishes the screens stacked above an existing instance of
        // it in the task, and isLogin is set to true.
        Intent k = new Intent(StoreHistory.this, StoreActivityV2.class);
        k.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        k.putExtra("isLogin", true);
        startActivity(k);
        StoreHistory.this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
