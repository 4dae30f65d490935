/*
 * Confirmation screen shown after a payment. It shows the order id from the order_id extra and
 * offers two exits, the back arrow and the view-order button, which run the same steps. Each runs
 * logoutUser on the cart store and then opens StoreHistory with a payment extra, so the history
 * screen opens on its Completed tab. The system back key does nothing, so those two controls are
 * the only way out.
 */
package com.pelsavik.app.Activity.Main.ui.Store;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelsavik.app.Common.PreferenceManagerFlipperCart;
import com.pelsavik.app.R;

public class SuccessPayment extends AppCompatActivity {

    ImageView imageView_back;
    TextView textView_payment, textView_order, textView_order_id, textView_email;
    Button button_view_order;
    PreferenceManagerFlipperCart sessionCart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success_payment);

        sessionCart = new PreferenceManagerFlipperCart(getApplicationContext());

        imageView_back = findViewById(R.id.imageView_back);
        textView_payment = findViewById(R.id.textView_payment);
        textView_order = findViewById(R.id.textView_order);
        textView_order_id = findViewById(R.id.textView_order_id);
        textView_email = findViewById(R.id.textView_email);
        button_view_order = findViewById(R.id.button_view_order);

        textView_order_id.setText("#"+getIntent().getStringExtra("order_id"));

        textView_payment.setTypeface(Typeface.createFromAsset(getAssets(),"Avenir-Heavy-05.ttf"));
        textView_order.setTypeface(Typeface.createFromAsset(getAssets(),"Avenir-Book-01.ttf"));
        textView_order_id.setTypeface(Typeface.createFromAsset(getAssets(),"Avenir-Book-01.ttf"));
        // This second call on textView_order_id replaces the Book face set just above, so the
        // Roman face is the one shown.
        textView_order_id.setTypeface(Typeface.createFromAsset(getAssets(),"Avenir-Roman-12.ttf"));

        imageView_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cart store's logoutUser runs before navigation, so it completes before
                // StoreHistory starts.
                sessionCart.logoutUser();
                Intent k = new Intent(getApplicationContext(), StoreHistory.class);
                k.putExtra("payment", "success");
                // CLEAR_TOP finishes the screens stacked above an existing StoreHistory in the
                // task, which includes this screen when it sits above one.
                k.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(k);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        });

        button_view_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sessionCart.logoutUser();
                Intent k = new Intent(getApplicationContext(), StoreHistory.class);
                k.putExtra("payment", "success");
                k.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(k);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        });
    }

    @Override
    public void onBackPressed() {

    }
}
