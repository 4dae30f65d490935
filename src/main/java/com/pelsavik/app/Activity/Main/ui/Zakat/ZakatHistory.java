/*
 * Hosts the zakat history web page in a WebView for the signed-in user and turns its payment links
 * into native payment screens. onCreate sets up the view and the device id, then getProfile finds
 * the user id from the cached profile or from the users/me endpoint. Only after that does
 * loadWebView configure and load the page. A payment link in the page triggers getData, which
 * looks up the payment and opens the bank list when it is unpaid, or a fresh history screen
 * otherwise. Back presses walk the page history before leaving the activity.
 */
package com.pelsavik.app.Activity.Main.ui.Zakat;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.pelsavik.app.ShareClass;
import com.pelsavik.app.Activity.Main.ui.Billplz.BankListActivityV2;
import com.pelsavik.app.Common.PreferenceLanguage;
import com.pelsavik.app.Common.PreferenceManagerLogin;
import com.pelsavik.app.Common.PreferenceManagerProfile;
import com.pelsavik.app.R;
import com.pelsavik.app.Url.Url;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ZakatHistory extends AppCompatActivity {

    /**
     * Login preferences. getUserDetails supplies the token sent as a bearer header in both
     * requests.
     */
    PreferenceManagerLogin session;
    WebView webView;
    ImageView icon_back;
    TextView textView15;
    /**
     * Empty until getProfile sets it, or sets "0" when the profile request fails. loadWebView runs
     * only after that, because the history URL and the payment lookup both use it.
     */
    String user_id = "";
    String device_id = "";
    ImageView imageView_history;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zakat_history);
        session = new PreferenceManagerLogin(getApplicationContext());

        webView = findViewById(R.id.webview);
        webView.setBackgroundColor(Color.parseColor("#33075D"));
        icon_back = findViewById(R.id.imageView_back);

        textView15 = findViewById(R.id.textView15);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "Avenir-BookOblique-02.ttf");
        textView15.setTypeface(typeface);

        // Built before getProfile so that it is ready when loadWebView puts it in the history URL.
        device_id = "android:" + Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        getProfile();

        icon_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Leaves the activity when the page has no history, or when it is showing the history list
        // itself; otherwise it steps the page back. Leaving with a payment extra starts
        // ZakatActivity with CLEAR_TOP and NEW_TASK instead of a plain back, so an existing
        // ZakatActivity in the task comes forward and the activities above it are finished.
        if (webView.canGoBack()) {
            if (webView.getUrl().contains(Url.url_pelsavik + "zakatportal.example/api/zakat-history?")) {

                if (getIntent().hasExtra("payment")) {
                    Intent magIntent = new Intent(getApplicationContext(), ZakatActivity.class);
                    magIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(magIntent);
                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                } else {
                    super.onBackPressed();
                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                }

            } else {
                webView.goBack();
            }
        } else {
            if (getIntent().hasExtra("payment")) {
                Intent magIntent = new Intent(getApplicationContext(), ZakatActivity.class);
                magIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(magIntent);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            } else {
                super.onBackPressed();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        }
    }

    /**
     * Configures the WebView, installs its clients and loads either one receipt or the full
     * history list. user_id and device_id must already be set.
     */
    private void loadWebView() {
        webView.setVerticalScrollBarEnabled(false);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setBuiltInZoomControls(false);
        // Consuming long clicks, together with setLongClickable(false), stops the WebView's own
        // long-press handling, such as text selection.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                return true;
            }
        });

        webView.setLongClickable(false);
        webView.setHapticFeedbackEnabled(false);

        webView.getSettings().setGeolocationEnabled(true);

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedSslError(final WebView view, final SslErrorHandler handler, SslError error) {
                // Never load pages with an invalid certificate
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links containing this marker start a payment lookup instead of normal
                // navigation: the WebView does not load them (true), and stays on the page.
                if (url.contains("intent://createPayment")) {
                    webView.stopLoading();
                    // Everything after the first 27 characters, trimmed, is taken as the zakat id,
                    // and the current user_id is sent as the uid of the lookup.
                    String value = url.substring(27).trim();
                    String order_id_wills = user_id;
                    getData(value, order_id_wills);
                    return true;
                }
                return false;

            }
        });

        PreferenceLanguage languageSession = new PreferenceLanguage(getApplicationContext());
        HashMap<String, String> languageH = languageSession.getUserDetails();
        // The language saved in preferences goes into the history URL.
        String lang = languageH.get("KEY_LANGUAGE");

        // An order_id extra opens that single receipt. Without it, the history list loads with
        // user, device and language query parameters, and this is the URL that onBackPressed
        // checks for.
        if (getIntent().hasExtra("order_id")) {
            webView.loadUrl(Url.url_pelsavik + "zakatportal.example/api/zakat-history-receipt?v=" + getIntent().getStringExtra("order_id"));
        } else {
            webView.loadUrl(Url.url_pelsavik + "zakatportal.example/api/zakat-history?uid=" + user_id + "&did=" + device_id + "&lang=" + lang + "&device=android");
        }

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // location permissions were temporarily given to the zakat portal only.
                callback.invoke(origin, isPortalOrigin(origin), false);
            }
        });
    }

    /**
     * Only an origin with the portal's scheme and host passes. Subdomains, other schemes and null
     * are refused. Passing false for retain means the prompt is decided again on each request.
     */
    private static boolean isPortalOrigin(String origin) {
        if (origin == null) {
            return false;
        }
        Uri uri = Uri.parse(origin);
        Uri portal = Uri.parse(Url.url_pelsavik + "zakatportal.example/");
        // Port and path are not compared, so any port or page on the portal host passes. An origin
        // without a scheme fails the first equals.
        return portal.getScheme().equals(uri.getScheme()) && portal.getHost().equals(uri.getHost());
    }

    /**
     * Finds user_id, then loads the page. A cached profile JSON is read directly; without one,
     * users/me is fetched with the login token, and its raw response is cached for next time
     * before its id is used.
     */
    private void getProfile() {

        HashMap<String, String> userh = session.getUserDetails();
        String token = userh.get("token");

        PreferenceManagerProfile sessionProfile = new PreferenceManagerProfile(getApplicationContext());
        if (sessionProfile.getUserDetails().get("KEY_JSON") == null) {
            StringRequest stringRequest = new StringRequest(Request.Method.GET, Url.url_pelsavik_app + "users/me", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        sessionProfile.createLoginSession(response);

                        JSONObject jObj = new JSONObject(response);
                        user_id = jObj.getString("id");

                        loadWebView();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Errors do not block the page: it loads with the placeholder id "0", which
                    // then goes into the history URL and any payment lookup.
                    user_id = "0";
                    loadWebView();
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<>();
                    String token_all = "bearer " + token;
                    headers.put("Authorization", token_all);
                    headers.put("Accept", "application/json");
                    return headers;
                }

                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    return params;
                }
            };

            RequestQueue requestQueue = ShareClass.getRequestQueue(getApplicationContext());
            requestQueue.add(stringRequest);
        } else {
            HashMap<String, String> userhh = sessionProfile.getUserDetails();
            String json = userhh.get("KEY_JSON");

            // When the cached JSON has no id or does not parse, the exception is only printed and
            // the page is never loaded.
            try {
                final JSONObject jObj = new JSONObject(json);
                user_id = jObj.getString("id");

                loadWebView();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Fetches one payment by zakat id and user id, then routes on STATUS_PAYMENT. "0" opens
     * BankListActivityV2 with the order number, amount, name, email and a zakat status. Any other
     * value opens a new ZakatHistory without extras, which therefore loads the history list.
     */
    private void getData(final String account_id, String order_id_wills) {
        HashMap<String, String> userh = session.getUserDetails();
        String token = userh.get("token");

        StringRequest stringRequest = new StringRequest(Request.Method.GET, Url.url_pelsavik + "zakatportal.example/api/zakat-payment" + "?uid=" + order_id_wills + "&zid=" + account_id, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    final JSONObject jObj = new JSONObject(response);

                    // Keys in this response are upper case; ZID becomes the order number handed to
                    // the bank list.
                    final String orderNumber = jObj.getString("ZID");
                    final String amount = jObj.getString("TOTAL_PAYMENT");
                    final String nameOnCard = jObj.getString("NAME");
                    final String email = jObj.getString("EMAIL");
                    // These fields must be present, otherwise a JSONException aborts the payment
                    jObj.getString("MOBILENO");
                    jObj.getString("PURPOSE");
                    jObj.getString("POSTALCODE");
                    jObj.getString("CITY");
                    jObj.getString("STATE");

                    String STATUS_PAYMENT = jObj.getString("STATUS_PAYMENT");
                    // STATUS_PAYMENT is compared as a string, so a numeric 0 in the JSON also
                    // matches, because getString converts it to "0".
                    if (STATUS_PAYMENT.equals("0")) {
                        Intent tukar = new Intent(getApplicationContext(), BankListActivityV2.class);
                        tukar.putExtra("orderNumber", orderNumber);
                        tukar.putExtra("email", email);
                        tukar.putExtra("nameOnCard", nameOnCard);
                        tukar.putExtra("status", "zakat");
                        tukar.putExtra("amount", amount);
                        startActivity(tukar);
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    } else {
                        Intent tukar = new Intent(getApplicationContext(), ZakatHistory.class);
                        startActivity(tukar);
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    }
                } catch (JSONException e) {
                    // A missing field ends here with only a stack trace, and no screen is opened.
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed lookup keeps user_id, so the link can be tapped again for this user.
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                String token_all = "bearer " + token;
                headers.put("Authorization", token_all);
                headers.put("Accept", "application/json");
                return headers;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();

                return params;
            }
        };

        RequestQueue requestQueue = ShareClass.getRequestQueue(getApplicationContext());
        requestQueue.add(stringRequest);

    }


}
