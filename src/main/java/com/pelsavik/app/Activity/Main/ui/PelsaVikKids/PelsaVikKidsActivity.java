/*
 * Shows the Kids page of the web site in a WebView. The URL carries the stored language (English
 * when none is set), the signed-in email and the device type as query parameters. The back icon
 * and the system back key both go through onBackPressed, which steps back through the WebView
 * history before leaving the screen.
 */
package com.pelsavik.app.Activity.Main.ui.PelsaVikKids;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelsavik.app.Common.PreferenceLanguage;
import com.pelsavik.app.Common.PreferenceManagerLogin;
import com.pelsavik.app.R;
import com.pelsavik.app.Url.Url;

/**
 * PelsaVik Kids page, opened by the feature router (ShareClass.intentNext). The page is the web
 * service's, shown in a WebView in the user's language (and for the signed-in email); back steps
 * back in the page first, then closes the screen.
 */
public class PelsaVikKidsActivity extends AppCompatActivity {

    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pelsavik_kids);

        TextView textView_title = findViewById(R.id.textView_title);
        ImageView imageView_back = findViewById(R.id.imageView_back);
        webView = findViewById(R.id.webview);
        textView_title.setText("PelsaVik Kids");

        // Scripts and DOM storage are switched on for the web page, and the plain WebViewClient
        // keeps link navigation inside this WebView instead of handing it to a browser.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());

        String language = new PreferenceLanguage(getApplicationContext()).getUserDetails().get("KEY_LANGUAGE");
        String email = new PreferenceManagerLogin(getApplicationContext()).getUserDetails().get("email");
        // The email is URI-encoded so characters such as + or @ survive the query string; with no
        // session it is sent empty, giving for example kids?lang=en&email=&device=android.
        webView.loadUrl(Url.url_pelsavik_web + "kids?lang=" + (language == null ? "en" : language)
                + "&email=" + (email == null ? "" : Uri.encode(email)) + "&device=android");

        imageView_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
