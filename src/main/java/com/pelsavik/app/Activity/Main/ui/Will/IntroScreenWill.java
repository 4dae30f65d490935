/*
 * Shows SLIDES one at a time, tracked by the page index. showPage redraws the title, the body, the
 * counter and the button label from that index. Next advances until the last slide. Next on the
 * last slide, and Skip at any time, both call launchWill. launchWill clears the first-launch flag,
 * opens WillMainActivity and finishes this screen.
 */
package com.pelsavik.app.Activity.Main.ui.Will;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelsavik.app.Common.PreferenceManagerSplashScreenWill;
import com.pelsavik.app.R;

/**
 * The will service's intro, shown on first use (and from the "?" of the will screen): a few
 * slides on what the will covers; the last one clears the first-use flag and opens the will
 * screen.
 */
public class IntroScreenWill extends AppCompatActivity {

    /**
     * Each row is {title, body}. The row count drives the counter, the last-page test and the "Get
     * Started" label.
     */
    static final String[][] SLIDES = {
            {"Write your will", "Record who you are, your executors, your assets and debts in a few guided steps."},
            {"Wasiyyah", "Leave up to one third of your estate as gifts to those who do not inherit, or as sadaqah."},
            {"Faraid", "Your heirs' shares are worked out from your relatives under faraid, on the estate left after debts and wasiyyah."},
            {"Keep it safe", "Choose a plan, pay, and download your will as a PDF from your history at any time."}
    };

    TextView textView_title, textView_body, textView_page;
    Button button_next, button_skip;
    /**
     * A 0-based index into SLIDES, starting on the first slide.
     */
    int page = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro_screen_will);

        textView_title = findViewById(R.id.textView_title);
        textView_body = findViewById(R.id.textView_body);
        textView_page = findViewById(R.id.textView_page);
        button_next = findViewById(R.id.button_next);
        button_skip = findViewById(R.id.button_skip);

        showPage();

        button_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With four slides, Next moves through pages 0 to 3, and on page 3 it launches the
                // will screen instead.
                if (page < SLIDES.length - 1) {
                    page++;
                    showPage();
                } else {
                    launchWill();
                }
            }
        });

        button_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchWill();
            }
        });
    }

    private void showPage() {
        textView_title.setText(SLIDES[page][0]);
        textView_body.setText(SLIDES[page][1]);
        // The display is 1-based: page 1 shows "2 / 4".
        textView_page.setText((page + 1) + " / " + SLIDES.length);
        button_next.setText(page == SLIDES.length - 1 ? "Get Started" : "Next");
    }

    private void launchWill() {
        // The flag is set to false whether the user reached the end or skipped.
        new PreferenceManagerSplashScreenWill(getApplicationContext()).setIsFirstTimeLaunch(false);
        startActivity(new Intent(getApplicationContext(), WillMainActivity.class));
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        // Finishing removes the intro, so back from the will screen does not return to it.
        finish();
    }
}
