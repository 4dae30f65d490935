/*
 * Stand-in for com.denizsubasi.creditcardview.AddCreditCardActivity (library not served): a form for
 * card number, holder, expiry and CVV that hands them back to the caller. It pays nothing.
 */
package com.denizsubasi.creditcardview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

public class AddCreditCardActivity extends Activity {

    public static final String EXTRA_CARD = "credit_card";

    private EditText number, holder, expiry, cvv;

    public static Intent newIntent(Context context, Parcelable creditCard) {
        Intent intent = new Intent(context, AddCreditCardActivity.class);
        if (creditCard != null) intent.putExtra(EXTRA_CARD, creditCard);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        number = field(form, "Card number", InputType.TYPE_CLASS_NUMBER);
        holder = field(form, "Card holder", InputType.TYPE_CLASS_TEXT);
        expiry = field(form, "MM/YY", InputType.TYPE_CLASS_DATETIME);
        cvv = field(form, "CVV", InputType.TYPE_CLASS_NUMBER);
        Button save = new Button(this);
        save.setText("Save card");
        save.setOnClickListener(v -> {
            String digits = number.getText().toString().replace(" ", "");
            if (digits.length() < 12 || holder.getText().toString().trim().isEmpty()
                    || !expiry.getText().toString().matches("\\d{2}/\\d{2}") || cvv.getText().length() < 3) {
                Toast.makeText(this, "Please fill in the card details", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent data = new Intent();
            data.putExtra("card_number", digits);
            data.putExtra("card_holder", holder.getText().toString().trim());
            data.putExtra("expire_date", expiry.getText().toString());
            setResult(RESULT_OK, data);
            finish();
        });
        form.addView(save);
        setContentView(form);
    }

    private EditText field(LinearLayout form, String hint, int type) {
        EditText e = new EditText(this);
        e.setHint(hint);
        e.setInputType(type);
        form.addView(e);
        return e;
    }
}
