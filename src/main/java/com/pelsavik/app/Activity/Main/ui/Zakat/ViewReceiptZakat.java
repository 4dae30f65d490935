/*
 * Loads the address from the "url" intent extra into a WebView with JavaScript enabled. Tapping
 * the back image closes the screen with a reverse slide.
 */
package com.pelsavik.app.Activity.Main.ui.Zakat;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelsavik.app.R;

/**
 * The receipt page of a zakat payment (extra "url") in a WebView.
 */
public class ViewReceiptZakat extends AppCompatActivity {

    WebView webview;
    ImageView imageView_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_receipt_zakat);

        webview = findViewById(R.id.webview);
        imageView_back = findViewById(R.id.imageView_back);

        webview.getSettings().setJavaScriptEnabled(true);
        // Without a WebViewClient, the WebView would pass link taps to an outside browser. A plain
        // client keeps every page inside this view.
        webview.setWebViewClient(new WebViewClient());
        webview.loadUrl(getIntent().getStringExtra("url"));

        imageView_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // Runs after finish() so that the exit uses the reverse slide. The system back key
                // does not take this path and keeps the default animation.
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        });
    }
}
