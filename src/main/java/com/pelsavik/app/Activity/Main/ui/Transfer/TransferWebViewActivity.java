/*
 * Builds a form-encoded body from the intent extras and posts it into the web view. The "type"
 * extra chooses the login or the register path. value() turns each missing extra into "", so every
 * key is still posted. Back first walks the web view's own history and leaves the screen only when
 * that history has no earlier page.
 */
package com.pelsavik.app.Activity.Main.ui.Transfer;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelsavik.app.R;
import com.pelsavik.app.Url.Url;

import java.io.UnsupportedEncodingException;

/**
 * The money-transfer partner's web flow. type="login" posts the email and password of an existing
 * account; type="register" posts the new user's details. The partner's pages then go on in the
 * web view.
 */
public class TransferWebViewActivity extends AppCompatActivity {

    /**
     * The extras read, and posted in this order, for any type other than "login". Each name goes
     * out as a key even when its extra is missing.
     */
    static final String[] REGISTER_FIELDS = {"fullName", "dob", "gender", "identityId", "identityType", "mobileNumber",
            "addressLine1", "city", "state", "country", "postcode", "email", "nationality"};

    WebView webview;
    ImageView imageView_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_web_view);

        webview = findViewById(R.id.webview);
        imageView_back = findViewById(R.id.imageView_back);

        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps the partner's link navigation inside this web view.
        webview.setWebViewClient(new WebViewClient());

        String type = getIntent().getStringExtra("type");
        Uri.Builder form = new Uri.Builder();
        form.appendQueryParameter("user_id", value("user_id"));
        // Only the exact "login" takes this path. A null or any other type registers.
        if ("login".equals(type)) {
            form.appendQueryParameter("email", value("email"));
            form.appendQueryParameter("password", value("password"));
        } else {
            for (String field : REGISTER_FIELDS) {
                form.appendQueryParameter(field, value(field));
            }
        }
        String body = form.build().getEncodedQuery();
        try {
            webview.postUrl(Url.url_pelsavik + "maxmoney.example/app/" + ("login".equals(type) ? "login" : "register"),
                    body == null ? new byte[0] : body.getBytes("utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        imageView_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private String value(String name) {
        String v = getIntent().getStringExtra(name);
        // A missing extra becomes "", so its key is posted with an empty value.
        return v == null ? "" : v;
    }

    @Override
    public void onBackPressed() {
        // Back pages through the partner's pages first and leaves only from the first page.
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            super.onBackPressed();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
    }
}
