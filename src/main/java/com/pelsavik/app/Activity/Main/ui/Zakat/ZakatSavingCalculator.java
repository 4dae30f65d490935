/*
 * Reads its threshold and label from the static fields ZakatDetails.valueNisab and
 * ZakatDetails.formattedNisabValue, so ZakatDetails must have set them before this fragment is
 * created. Each edit of the savings field rewrites the result field, and the continue button
 * parses that result text back into a number. Continue clears the parent fragment manager's back
 * stack and shows ZakatDetailUser with the amount. Subclasses change only the layout through
 * layout(), which must keep the same view ids.
 */
package com.pelsavik.app.Activity.Main.ui.Zakat;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pelsavik.app.R;

import java.util.Locale;

/**
 * Zakat calculator for savings. It shows the nisab, computes 2.5% of the savings once they reach the nisab, and passes the result to ZakatDetailUser.
 */
public class ZakatSavingCalculator extends Fragment {

    FragmentManager fm;

    EditText savingsValueEditText, totalZakatPaidEditText;
    TextView  nisabAmountTextView, savingsValueText;
    Button continueButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // layout() is called here, so a subclass's layout is inflated while the ids looked up
        // below stay the same.
        View view = inflater.inflate(layout(), container, false);

        nisabAmountTextView = view.findViewById(R.id.nisabAmountTextView);
        savingsValueText = view.findViewById(R.id.savingsValueText);
        savingsValueEditText = view.findViewById(R.id.savingsValueEditText);
        totalZakatPaidEditText = view.findViewById(R.id.totalZakatPaidEditText);

        continueButton = view.findViewById(R.id.continueButton);

        // A static field shared with ZakatDetails, shown as it was formatted there.
        String formattedNisab = ZakatDetails.formattedNisabValue;
        nisabAmountTextView.setText("Nisab Amount " + formattedNisab);

        savingsValueEditText = view.findViewById(R.id.savingsValueEditText);
        totalZakatPaidEditText = view.findViewById(R.id.totalZakatPaidEditText);

        savingsValueEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps only digits and dots, so "1,234.50" becomes "1234.50"; an input with two
                // dots such as "1.2.3" fails to parse and the catch below shows zero.
                String inputText = s.toString().replaceAll("[^\\d.]", "");

                if (inputText.isEmpty()) {
                    totalZakatPaidEditText.setText("MYR 0.00");
                    return;
                }

                try {
                    double amount = Double.parseDouble(inputText);

                    // Example: savings of 20000 at or above the nisab give 20000 × 0.025 = 500,
                    // shown as "MYR 500.00"; savings below the nisab show "MYR 0.00".
                    if (amount >= ZakatDetails.valueNisab) {
                        double zakat = amount * 0.025;
                        // Locale.US keeps a dot as the decimal separator, which the continue
                        // button's parse relies on.
                        totalZakatPaidEditText.setText(String.format(Locale.US, "MYR %.2f", zakat));
                    } else {
                        totalZakatPaidEditText.setText("MYR 0.00");
                    }
                } catch (NumberFormatException e) {
                    totalZakatPaidEditText.setText("MYR 0.00");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keeps digits, the dot and the minus sign, so "MYR 500.00" becomes "500.00"; an
                // emptied field leaves "", whose parse throws and shows the toast.
                String amountStr = totalZakatPaidEditText.getText().toString().replaceAll("[^\\d.-]", "");

                try {
                    double amount = Double.parseDouble(amountStr);
                    // The "MYR 0.00" written for savings below the nisab parses to 0, so those
                    // savings are stopped here with an error on the field.
                    if (amount <= 0) {
                        totalZakatPaidEditText.setError("A valid amount is required.");
                    } else {
                        Fragment zakatDetailUser = new ZakatDetailUser();
                        FragmentManager fm = getParentFragmentManager();

                        // Bundle to pass data
                        Bundle bundle = new Bundle();
                        // ZakatDetailUser reads the computed zakat under the key "amount".
                        bundle.putDouble("amount", amount);
                        zakatDetailUser.setArguments(bundle);

                        // Clear the back stack
                        fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

                        // Begin the transaction
                        FragmentTransaction ft = fm.beginTransaction();
                        ft.setCustomAnimations(
                                R.anim.slide_in_right,  // Slide in animation for new fragment
                                R.anim.slide_out_left,  // Slide out animation for the current fragment
                                R.anim.slide_in_left,  // Slide in from left for popping fragment
                                R.anim.slide_out_right  // Slide out to right for popping fragment
                        );
                        // Fills the activity's shared container; only the computed amount is
                        // passed on.
                        ft.replace(R.id.fragment_container, zakatDetailUser);
                        ft.addToBackStack(null);
                        ft.commit();
                    }
                } catch (NumberFormatException e) {
                    Toast.makeText(getContext(), "Invalid number format", Toast.LENGTH_SHORT).show();
                }
            }
        });

        return view;
    }

    /** The calculator's layout (the KWSP calculator gives its own). */
    protected int layout() {
        return R.layout.fragment_zakat_calculator_saving;
    }
}
