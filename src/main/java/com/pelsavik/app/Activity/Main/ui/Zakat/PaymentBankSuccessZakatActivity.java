/*
 * Confirmation screen shown after a zakat payment, filled from the ZID, ZAKAT_RECEIPT_URL and
 * ZAKAT_TYPE intent extras. The type goes into the success headline, several labels get fonts
 * loaded from the app assets, and the receipt button opens ViewReceiptZakat with the receipt URL.
 * The back icon is the only exit this screen offers, since the system back action is overridden to
 * do nothing.
 */
package com.pelsavik.app.Activity.Main.ui.Zakat;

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

public class PaymentBankSuccessZakatActivity extends AppCompatActivity {
    TextView textView15,textView_order,textView_payment,textView_order_id,textView_email;
    Button button_receipt;
    ImageView imageView_back;
    /**
     * These defaults are replaced in onCreate by the intent extras, which come back null when the
     * sender did not set them.
     */
    String zid="",url= "",ZAKAT_TYPE="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_bank_success_zakat);
        textView15 = (TextView) findViewById(R.id.textView15);
        imageView_back=findViewById(R.id.imageView_back);
        textView_payment=findViewById(R.id.textView_payment);
        textView_order=findViewById(R.id.textView_order);
        textView_order_id=findViewById(R.id.textView_order_id);
        textView_email=findViewById(R.id.textView_email);
        button_receipt=findViewById(R.id.button_receipt);
        zid= getIntent().getStringExtra("ZID");
        url= getIntent().getStringExtra("ZAKAT_RECEIPT_URL");
        ZAKAT_TYPE= getIntent().getStringExtra("ZAKAT_TYPE");

        // For example, a ZAKAT_TYPE of "Fitrah" gives "Fitrah Payment Made Successfully".
        textView_order.setText(ZAKAT_TYPE+" Payment Made Successfully");

        // Get the typeface font by name
        Typeface typeface = Typeface.createFromAsset(this.getAssets(), "Avenir-Heavy-05.ttf");
        // Each font file must exist under the app's assets; createFromAsset throws if it cannot
        // load one.
        Typeface typeface2 = Typeface.createFromAsset(this.getAssets(), "Avenir-Book-01.ttf");
        Typeface typeface3 = Typeface.createFromAsset(this.getAssets(), "Avenir-BookOblique-02.ttf");


        // Set the loaded typeface to the TextView
        textView_payment.setTypeface(typeface);
        textView_order.setTypeface(typeface2);
        textView_order_id.setTypeface(typeface2);
        textView_order_id.setTypeface(Typeface.createFromAsset(this.getAssets(), "Avenir-Roman-12.ttf"));
        textView15.setTypeface(typeface3);
        imageView_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back to the main screen already open (CLEAR_TOP drops the payment screens above
                // it), and this screen closes.
                Intent intent=new Intent(getApplicationContext(), MainActivityV2.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
            }
        });

        button_receipt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getApplicationContext(),ViewReceiptZakat.class);
                // The receipt address is passed under the extra key "url".
                intent.putExtra("url",url);
                startActivity(intent);
                // Called right after startActivity so the new screen slides in from the right
                // while this one slides out to the left.
                PaymentBankSuccessZakatActivity.this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

    }
    /**
     * Empty body that skips super, so the system back action neither finishes nor leaves this
     * screen; leaving goes through the back icon, which returns to MainActivityV2.
     */
    @Override
    public void onBackPressed() {
    }
}
