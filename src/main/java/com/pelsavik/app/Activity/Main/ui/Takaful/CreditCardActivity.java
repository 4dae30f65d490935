/*
 * Shows a card-entry screen built on the Braintree CardForm view, partly filled from the launching
 * intent. onCreate reads the order and contact details from string extras, sets the form's
 * required fields and fonts, and prefills the cardholder name and postal code. The payment
 * button's handler checks the form's values and shows a toast when any one of them is empty. Back,
 * from the arrow or the system button, closes the screen with a slide-out animation.
 */
package com.pelsavik.app.Activity.Main.ui.Takaful;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.braintreepayments.cardform.view.CardForm;
import com.pelsavik.app.Common.PreferenceManagerLogin;
import com.pelsavik.app.R;

public class CreditCardActivity extends AppCompatActivity {

    CardForm cardForm;
    LinearLayout linear_payment;
    ImageView imageView_back;

    /**
     * Order and contact details are read from string extras in onCreate; each one is null when the
     * launching intent did not supply that key.
     */
    String payment_method_id, id, amount, nameOnCard, email, mobileNo, city, state, postalCode, orderId, orderDesc, invoiceId, ip, contactName, payment_method_code;
    PreferenceManagerLogin session;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_card);
        // The extras are read before any view setup, so the prefill steps further down can use
        // contactName and postalCode.
        payment_method_id = getIntent().getStringExtra("payment_method_id");
        id = getIntent().getStringExtra("id");
        amount = getIntent().getStringExtra("amount");
        city = getIntent().getStringExtra("city");
        contactName = getIntent().getStringExtra("contactName");
        postalCode = getIntent().getStringExtra("postalCode");
        ip = getIntent().getStringExtra("ip");
        mobileNo = getIntent().getStringExtra("mobileNo");
        nameOnCard = getIntent().getStringExtra("nameOnCard");
        email = getIntent().getStringExtra("email");
        state = getIntent().getStringExtra("state");
        orderDesc = getIntent().getStringExtra("orderDesc");
        orderId = getIntent().getStringExtra("orderId");
        invoiceId = getIntent().getStringExtra("invoiceId");
        payment_method_code = getIntent().getStringExtra("payment_method_code");
        linear_payment = (LinearLayout) findViewById(R.id.linear_payment);
        imageView_back = findViewById(R.id.imageView_back);
        imageView_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        cardForm = (CardForm) findViewById(R.id.card_form);
        // Marks card number, expiry, CVV and cardholder name as required and sets the button
        // label; setup ends the chain and is passed this activity.
        cardForm.cardRequired(true)
                .expirationRequired(true)
                .cvvRequired(true)
                .cardholderName(CardForm.FIELD_REQUIRED)
                .actionLabel("Purchase")
                .setup(CreditCardActivity.this);
        cardForm.setCardholderNameIcon(0);
        cardForm.setCardNumberIcon(0);
        // Each field gets the same asset font; createFromAsset loads the file from assets again on
        // every call.
        cardForm.getCardholderNameEditText().setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Book-01.ttf"));
        cardForm.getCardEditText().setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Book-01.ttf"));
        cardForm.getExpirationDateEditText().setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Book-01.ttf"));
        cardForm.getCvvEditText().setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Book-01.ttf"));
        cardForm.getPostalCodeEditText().setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Book-01.ttf"));
        // The name and postal code come from the extras read above, so the user sees them filled
        // in before typing.
        cardForm.getCardholderNameEditText().setText(contactName);
        cardForm.getPostalCodeEditText().setText(postalCode);
        linear_payment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any single empty value, such as an unfilled CVV with every other field filled,
                // is enough to show the toast.
                if (cardForm.getCardNumber().equals("") ||
                        cardForm.getExpirationMonth().equals("") ||
                        cardForm.getExpirationYear().equals("") ||
                        cardForm.getCvv().equals("") ||
                        cardForm.getCardholderName().equals("") ||
                        cardForm.getPostalCode().equals("")){
                    Toast.makeText(getApplicationContext(),"Please fill in all the information" , Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The slide animation is set after super so that it replaces the default closing
        // transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
