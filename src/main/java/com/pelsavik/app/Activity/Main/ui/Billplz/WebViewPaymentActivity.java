/*
 * Hosts a payment gateway page in a WebView and turns the gateway's return address into app
 * navigation. The page given by the "url" extra loads with JavaScript and DOM storage on. Both
 * onPageStarted and shouldOverrideUrlLoading check each URL against the success and failure return
 * prefixes. A match stops loading and calls finishPayment, whose switch on the status extra picks
 * the follow-up screen and its extras; an unknown or empty status simply closes. Back steps
 * through the page history, and at its start it is treated as a failed payment.
 */
package com.pelsavik.app.Activity.Main.ui.Billplz;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.pelsavik.app.Activity.Main.ui.GlobalHistory.GlobalHistoryActivity;
import com.pelsavik.app.Activity.Main.ui.Membership.V3.DashboardMembershipV3;
import com.pelsavik.app.Activity.Main.ui.Store.StoreHistory;
import com.pelsavik.app.Activity.Main.ui.Store.SuccessPayment;
import com.pelsavik.app.Activity.Main.ui.Takaful.TenangHistory;
import com.pelsavik.app.Activity.Main.ui.touchngo.HistoryTngActivity;
import com.pelsavik.app.Activity.Main.ui.Takaful.PaymentBankSuccessTakafulActivity;
import com.pelsavik.app.Activity.Main.ui.Takaful.TakafulHistory;
import com.pelsavik.app.Activity.Main.ui.Will.WillHistoryActivity;
import com.pelsavik.app.Activity.Main.ui.Zakat.PaymentBankSuccessZakatActivity;
import com.pelsavik.app.Activity.Main.ui.Zakat.ZakatActivityV2;
import com.pelsavik.app.Activity.Main.ui.Zakat.ZakatHistory;
import com.pelsavik.app.R;
import com.pelsavik.app.Url.Url;

/**
 * The payment gateway's page (bank bill, card checkout) of an order (extras url, orderNumber,
 * status). When the gateway sends the user back to the app's return address (payment-success or
 * payment-failed), the screen closes and opens the caller's success or history screen for the
 * status ("zakat_global", "zakat", "tabarru_global", "store_checkout", "will", "takaful", "tenang", "tng",
 * "membership", "membership_update").
 */
public class WebViewPaymentActivity extends AppCompatActivity {

    /**
     * These are prefixes: any URL that starts with them, query parameters included, counts as a
     * return.
     */
    public static final String RETURN_SUCCESS = Url.url_pelsavik + "payments.example/app/payment-success";
    public static final String RETURN_FAILED = Url.url_pelsavik + "payments.example/app/payment-failed";

    WebView webview;
    ImageView imageView_back;
    String url = "", orderNumber = "", status = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view_payment);

        webview = findViewById(R.id.webview);
        imageView_back = findViewById(R.id.imageView_back);

        // The "url" extra is loaded as given; orderNumber and status default to "" when absent, so
        // the switch below always has a non-null value.
        url = getIntent().getStringExtra("url");
        orderNumber = getIntent().hasExtra("orderNumber") ? getIntent().getStringExtra("orderNumber") : "";
        status = getIntent().hasExtra("status") ? getIntent().getStringExtra("status") : "";

        // Gateway and bank pages run scripts and keep state in DOM storage, so both settings are
        // on.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setDomStorageEnabled(true);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // A redirect to the return address may arrive as a page start.
                if (isReturn(url)) {
                    view.stopLoading();
                    // Success is decided only by which prefix matched; the page content is never
                    // inspected.
                    finishPayment(url.startsWith(RETURN_SUCCESS));
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Never load the payment page over an invalid certificate
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (isReturn(url)) {
                    view.stopLoading();
                    finishPayment(url.startsWith(RETURN_SUCCESS));
                    // Returning true keeps the WebView from loading the return address itself.
                    return true;
                }
                return false;
            }
        });
        webview.loadUrl(url);

        imageView_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Null-safe, so a null URL from the WebView is never treated as a return.
     */
    private static boolean isReturn(String url) {
        return url != null && (url.startsWith(RETURN_SUCCESS) || url.startsWith(RETURN_FAILED));
    }

    /**
     * Leaves the gateway for the screen of the caller's part that shows the order's result.
     */
    void finishPayment(boolean success) {
        Toast.makeText(getApplicationContext(), success ? "Payment Success" : "Payment Failed", Toast.LENGTH_SHORT).show();
        Intent intent;
        // An empty or unknown status goes to the default branch, which closes the screen with no
        // follow-up screen.
        switch (status) {
            case "zakat_global":
            case "zakat":
                if (success) {
                    intent = new Intent(getApplicationContext(), PaymentBankSuccessZakatActivity.class);
                    intent.putExtra("ZID", orderNumber);
                    // The order number is put straight into the receipt URL as its "v" parameter.
                    intent.putExtra("ZAKAT_RECEIPT_URL", Url.url_pelsavik + "zakatportal.example/api/zakat-history-receipt?v=" + orderNumber);
                    intent.putExtra("ZAKAT_TYPE", "Zakat");
                } else if (status.equals("zakat")) {
                    intent = new Intent(getApplicationContext(), ZakatHistory.class);
                    intent.putExtra("payment", "yes");
                } else {
                    intent = new Intent(getApplicationContext(), ZakatActivityV2.class);
                    intent.putExtra("openZakatHistory", true);
                    intent.putExtra("payment", true);
                }
                break;
            case "tabarru_global":
                // Tabarru payments always land on the history screen, whether they succeeded or
                // failed.
                intent = new Intent(getApplicationContext(), GlobalHistoryActivity.class);
                intent.putExtra("payment", "yes");
                break;
            case "store_checkout":
                if (success) {
                    intent = new Intent(getApplicationContext(), SuccessPayment.class);
                    intent.putExtra("order_id", orderNumber);
                } else {
                    intent = new Intent(getApplicationContext(), StoreHistory.class);
                }
                break;
            case "will":
                intent = new Intent(getApplicationContext(), WillHistoryActivity.class);
                break;
            case "takaful":
                if (success) {
                    intent = new Intent(getApplicationContext(), PaymentBankSuccessTakafulActivity.class);
                    intent.putExtra("TID", orderNumber);
                } else {
                    intent = new Intent(getApplicationContext(), TakafulHistory.class);
                    intent.putExtra("payment", "yes");
                }
                break;
            case "tenang":
                intent = new Intent(getApplicationContext(), TenangHistory.class);
                break;
            case "tng":
                intent = new Intent(getApplicationContext(), HistoryTngActivity.class);
                break;
            case "membership":
            case "membership_update":
                intent = new Intent(getApplicationContext(), DashboardMembershipV3.class);
                // Membership uses a single screen and passes the result as "success" or "failed".
                intent.putExtra("status_payment", success ? "success" : "failed");
                break;
            default:
                finish();
                return;
        }
        // With CLEAR_TOP, if the target screen is already in the task, the activities above it are
        // removed and that instance is reused rather than stacked again.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        // Finishing takes the gateway page off the back stack, so back from the result screen does
        // not reload it.
        finish();
    }

    @Override
    public void onBackPressed() {
        // Leaving the gateway without its answer leaves the order unpaid.
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            // With no page history left, leaving goes through the failure branch of finishPayment.
            finishPayment(false);
        }
    }
}
