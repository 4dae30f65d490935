/*
 * Shows the selected plan's features as swipeable pages with a dot indicator and Next, Finish and
 * Skip controls, reading the same static MainActivityV2 data as IntroPagerAdapter. onCreate first
 * counts the features into max_length, then wires the buttons and attaches the adapter and
 * indicator. It then registers a page callback that relabels the buttons. The Next button reads
 * its own label to decide whether to advance or close.
 */
package com.pelsavik.app.Activity.Main.ui.Membership;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.R;

import me.relex.circleindicator.CircleIndicator3;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MembershipInfo extends AppCompatActivity {

    private ViewPager2 viewPager;
    private CircleIndicator3 indicator;
    private TextView nextTextView, skipTextView;

    /**
     * Feature count of the selected entry, used to spot the last page; it stays 0 when
     * public_intro_position matches no entry.
     */
    int max_length = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_membershipinfo);

        // jsonArrayIntroPunya must be non-null before this activity starts, since its length is
        // read here without a check.
        for (int i = 0; i < MainActivityV2.jsonArrayIntroPunya.length(); i++) {
            try {
                JSONObject object = MainActivityV2.jsonArrayIntroPunya.getJSONObject(i);
                if (i == MainActivityV2.public_intro_position){
                    JSONArray jsonArray = object.getJSONArray("features");
                    max_length =jsonArray.length();
                    break;
                }
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }

        viewPager = findViewById(R.id.viewPager);
        indicator = findViewById(R.id.indicator);
        nextTextView = findViewById(R.id.nextTextView);
        skipTextView = findViewById(R.id.skipTextView);

        nextTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label acts as the state: onPageSelected sets "Finish" on the last page, so a
                // tap there closes the activity instead of advancing.
                if (nextTextView.getText().toString().equals("Finish")) {
                    finish(); // Finish the activity
                } else {
                    int currentItem = viewPager.getCurrentItem();
                    // Checking against the adapter count keeps a tap from moving past the last
                    // page.
                    if (currentItem < viewPager.getAdapter().getItemCount() - 1) {
                        viewPager.setCurrentItem(currentItem + 1, true);
                    }
                }
            }
        });
        skipTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        IntroPagerAdapter adapter = new IntroPagerAdapter(this);
        viewPager.setAdapter(adapter);
        // The indicator is attached after the adapter is set, so the pager it reads already has
        // its pages.
        indicator.setViewPager(viewPager);

        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                int currentItem = viewPager.getCurrentItem();
                // With three features, selecting page 2 shows Finish and hides Skip; INVISIBLE
                // keeps Skip's layout space so the row does not shift.
                if (position == max_length-1) {
                    nextTextView.setText("Finish");
                    skipTextView.setVisibility(View.INVISIBLE);
                } else {
                    nextTextView.setText("Next");
                    skipTextView.setVisibility(View.VISIBLE);
                }
                super.onPageSelected(position);
            }
        });
    }
}
