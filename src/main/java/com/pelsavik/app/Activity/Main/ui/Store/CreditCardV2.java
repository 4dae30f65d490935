/*
 * Opens the card view library's add-card screen as soon as it is created, with request code 1 and
 * null as the second argument to newIntent, over the activity_credit_card_v2 layout.
 */
package com.pelsavik.app.Activity.Main.ui.Store;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.denizsubasi.creditcardview.AddCreditCardActivity;
import com.pelsavik.app.R;

public class CreditCardV2 extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_card_v2);
        startActivityForResult(AddCreditCardActivity.newIntent(getApplicationContext(), null), 1);
    }
}
