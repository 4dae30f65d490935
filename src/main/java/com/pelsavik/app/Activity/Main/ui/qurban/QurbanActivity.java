/*
 * Shows a service's web page in a WebView under a title bar, and subclasses change only the title
 * and fallback address by overriding title() and page(). onCreate calls both hooks, so a subclass
 * needs no layout or setup of its own. The back arrow and the system back key share onBackPressed,
 * which steps back through the page history before it leaves the screen.
 */
package com.pelsavik.app.Activity.Main.ui.qurban;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelsavik.app.R;
import com.pelsavik.app.Url.Url;

/**
 * Aqiqah and qurban: the service's web page (extra "web_url" from the link that opened it, else
 * the service's own page) in a WebView. Fidyah and kaffarah are the same screen on their pages.
 */
public class QurbanActivity extends AppCompatActivity {

    WebView webview;
    ImageView imageView_back;
    TextView textView_title;

    /**
     * Hook read once in onCreate for the title bar, so an override takes effect without further
     * code.
     */
    protected String title() {
        return "Aqiqah & Qurban";
    }

    protected String page() {
        return Url.url_pelsavik_web + "qurban";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_service_zakat);

        webview = findViewById(R.id.webview);
        imageView_back = findViewById(R.id.imageView_back);
        textView_title = findViewById(R.id.textView_title);
        textView_title.setText(title());

        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to a browser app.
        webview.setWebViewClient(new WebViewClient());

        String webUrl = getIntent().getStringExtra("web_url");
        // The extra is used unless it is null, empty or the literal text "null". For example,
        // FidyahActivity opened with "null" loads Url.url_pelsavik_web + "fidyah".
        webview.loadUrl(webUrl == null || webUrl.equals("") || webUrl.equals("null") ? page() : webUrl);

        imageView_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Pages visited inside the WebView are undone one at a time before the activity itself
        // closes.
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            super.onBackPressed();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
    }
}
