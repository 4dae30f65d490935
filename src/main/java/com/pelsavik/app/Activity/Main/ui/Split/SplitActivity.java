package com.pelsavik.app.Activity.Main.ui.Split;

import com.pelsavik.app.Activity.Main.ui.qurban.QurbanActivity;

/**
 * Split (instalment) payment of a store order: the payment link (extra "url") for the order
 * (extra "orderNumber") in a WebView.
 */
public class SplitActivity extends QurbanActivity {

    @Override
    protected String title() {
        return "Split Payment #" + getIntent().getStringExtra("orderNumber");
    }

    @Override
    protected String page() {
        return getIntent().getStringExtra("url");
    }
}
