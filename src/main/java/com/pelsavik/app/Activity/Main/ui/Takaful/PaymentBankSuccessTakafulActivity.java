/*
 * Final screen after a Takaful bank payment, which styles its labels and offers a single way out.
 * onCreate sets asset fonts on the text views and reads a TID extra. The back arrow returns to the
 * main screen with CLEAR_TOP and SINGLE_TOP, so an existing main instance is reused and the
 * screens above it are closed. The system back button is overridden to do nothing, so the arrow is
 * the only exit from this screen.
 */
package com.pelsavik.app.Activity.Main.ui.Takaful;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.R;

public class PaymentBankSuccessTakafulActivity extends AppCompatActivity {

    TextView textView_payment, textView_order, textView_order_id, textView_email, textView15;
    Button button_receipt;
    ImageView imageView_back;
    String TABARRU_RECEIPT_URL = "", TABARRU_TYPE = "", TID = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_bank_success_takaful);
        textView15 = findViewById(R.id.textView15);
        imageView_back = findViewById(R.id.imageView_back);
        textView_payment = findViewById(R.id.textView_payment);
            textView_order = findViewById(R.id.textView_order);
        textView_order_id = findViewById(R.id.textView_order_id);
        textView_email = findViewById(R.id.textView_email);
        button_receipt = findViewById(R.id.button_receipt);
        // TID comes from the launching intent and is null when that extra is absent.
        TID = getIntent().getStringExtra("TID");

        // Fonts are looked up in assets by file name, and each call creates a new Typeface object.
        textView_payment.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Heavy-05.ttf"));
        textView_order.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Book-01.ttf"));
        textView_order_id.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Book-01.ttf"));
        textView_order_id.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Roman-12.ttf"));
        textView15.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-BookOblique-02.ttf"));

                imageView_back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Back to the main screen already open (CLEAR_TOP drops the payment
                        // screens above it), and this screen closes.
                        Intent intent = new Intent(getApplicationContext(), MainActivityV2.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                        finish();
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen
    }
}
