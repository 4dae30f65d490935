/*
 * Shows a card entry form for a store payment, prefilled with the contact name and postal code
 * from the launching intent. onCreate copies the order and customer details, passed as string
 * extras, into fields. It sets the CardForm to require card number, expiry, CVV and cardholder
 * name, and applies the Avenir font to each input. Tapping the payment area checks that every card
 * field has text and shows a toast if any is empty. Going back opens StoreHistory instead of only
 * returning.
 */
package com.pelsavik.app.Activity.Main.ui.Store;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.braintreepayments.cardform.view.CardForm;
import com.pelsavik.app.Common.PreferenceManagerLogin;
import com.pelsavik.app.R;

public class CreditCardActivity extends AppCompatActivity {

    PreferenceManagerLogin session;

    ImageView imageView_back;

    /**
     * All filled from intent extras in onCreate; a missing extra leaves its field null.
     */
    String payment_method_id;
    String payment_method_code;
    String id;
    String amount;
    String city;
    String contactName;
    String postalCode;
    String ip;
    String mobileNo;
    String nameOnCard;
    String email;
    String state;
    String orderDesc;
    String orderId;
    String invoiceId;

    LinearLayout linear_payment;

    CardForm cardForm;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_card);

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
        payment_method_code  = getIntent().getStringExtra("payment_method_code");

        linear_payment = (LinearLayout) findViewById(R.id.linear_payment);

        imageView_back = (ImageView) findViewById(R.id.imageView_back);

        imageView_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        cardForm = findViewById(R.id.card_form);
        // The builder options apply through the final setup call, which is why it comes last. The
        // cardholder name is made mandatory with FIELD_REQUIRED.
        cardForm.cardRequired(true)
                .expirationRequired(true)
                .cvvRequired(true)
                .cardholderName(CardForm.FIELD_REQUIRED)
                .actionLabel("Purchase")
                .setup(this);
        // Icon resource 0 is passed for the name and number fields in place of their default
        // icons.
        cardForm.setCardholderNameIcon(0);
        cardForm.setCardNumberIcon(0);
        // Each input gets its own Typeface loaded from the same asset file.
        cardForm.getCardholderNameEditText().setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Book-01.ttf"));
        cardForm.getCardEditText().setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Book-01.ttf"));
        cardForm.getExpirationDateEditText().setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Book-01.ttf"));
        cardForm.getCvvEditText().setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Book-01.ttf"));
        cardForm.getPostalCodeEditText().setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-Book-01.ttf"));
        // Prefilled from the extras; if either extra is null the field simply starts empty.
        cardForm.getCardholderNameEditText().setText(contactName);
        cardForm.getPostalCodeEditText().setText(postalCode);

        linear_payment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each getter is compared with the empty string, so a field holding only spaces
                // passes this check.
                if (cardForm.getCardNumber().equals("") ||
                        cardForm.getExpirationMonth().equals("") ||
                        cardForm.getExpirationYear().equals("") ||
                        cardForm.getCvv().equals("") ||
                        cardForm.getCardholderName().equals("") ||
                        cardForm.getPostalCode().equals("")) {
                    Toast.makeText(getApplicationContext(), "Please fill in all the information", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the normal back handling finishes this activity, StoreHistory is started with
        // CLEAR_TOP. This closes any activities above an existing StoreHistory in the task and
        // brings it forward.
        Intent intent = new Intent(getApplicationContext(), StoreHistory.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
