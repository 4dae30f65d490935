/*
 * Scans a QR code with the camera and passes the decoded text to TngActivationActivity under the
 * extra key "code". onCreate builds the CodeScanner over the layout's scanner view and registers
 * the decode callback. onResume starts the camera preview and onPause releases the scanner, so the
 * preview runs only while the screen is in front. Going back, by the arrow image or the system,
 * plays a slide-out-right transition.
 */
package com.pelsavik.app.Activity.Main.ui.QrCode;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.budiyev.android.codescanner.CodeScanner;
import com.budiyev.android.codescanner.CodeScannerView;
import com.budiyev.android.codescanner.DecodeCallback;
import com.google.zxing.Result;
import com.pelsavik.app.Activity.Main.ui.touchngo.TngActivationActivity;
import com.pelsavik.app.R;

public class QrCodeTngActivationActivity extends AppCompatActivity {

    /**
     * Created in onCreate and then used by onResume and onPause, so both of those calls depend on
     * onCreate having run first.
     */
    private CodeScanner mCodeScanner;
    TextView textView15;
    ImageView imageView_back;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_code_tng_activation);
        textView15 = (TextView) findViewById(R.id.textView15);

        textView15.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-BookOblique-02.ttf"));

        imageView_back = (ImageView) findViewById(R.id.imageView_back);
        CodeScannerView scannerView = findViewById(R.id.scanner_view);
        mCodeScanner = new CodeScanner(this, scannerView);
        mCodeScanner.setDecodeCallback(new DecodeCallback() {
            @Override
            public void onDecoded(@NonNull final Result result) {
                // The decoded result is moved onto the main thread before startActivity and the
                // transition run. The scanner screen is not finished, so it stays on the back
                // stack under the activation screen.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(getApplicationContext(), TngActivationActivity.class);
                        intent.putExtra("code", result.getText());
                        startActivity(intent);
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    }
                });
            }
        });
        // Tapping the camera area starts the preview again, so the user can scan again without
        // leaving the screen.
        scannerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCodeScanner.startPreview();
            }
        });

        imageView_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mCodeScanner.startPreview();
    }

    @Override
    protected void onPause() {
        // Released before calling super, so the camera is freed whenever the screen leaves the
        // foreground. onResume starts the preview again.
        mCodeScanner.releaseResources();
        super.onPause();
    }
}
