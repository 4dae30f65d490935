/*
 * Shows an income zakat calculator with a monthly or yearly mode chosen by two radio buttons. On
 * each keystroke the income field is stripped to digits and dots and compared with the nisab
 * threshold in ZakatDetails; in monthly mode the threshold is a twelfth of nisab, truncated to a
 * whole number. The result field then shows 2.5% of the income, or zero below the threshold, as
 * "MYR x.xx". Switching mode changes the input label and clears the input, which runs the watcher
 * again and resets the result. The continue button parses the displayed result and, when it is
 * above zero, opens ZakatDetailUser with it after clearing the parent back stack.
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
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pelsavik.app.R;

import java.util.Locale;

public class ZakatIncomeCalculator extends Fragment {

    FragmentManager fm;

    EditText savingsValueEditText, totalZakatPaidEditText;
    TextView nisabAmountTextView, savingsValueText;
    RadioButton rb_monthly, rb_yearly;
    Button continueButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_zakat_calculator_income, container, false);

        nisabAmountTextView = view.findViewById(R.id.nisabAmountTextView);
        rb_monthly = view.findViewById(R.id.rb_monthly);
        rb_yearly = view.findViewById(R.id.rb_yearly);
        savingsValueText = view.findViewById(R.id.savingsValueText);
        savingsValueEditText = view.findViewById(R.id.savingsValueEditText);
        totalZakatPaidEditText = view.findViewById(R.id.totalZakatPaidEditText);

        continueButton = view.findViewById(R.id.continueButton);

        // The nisab label is set once from the static ZakatDetails value, so it does not follow
        // later changes to it.
        String formattedNisab = ZakatDetails.formattedNisabValue;
        nisabAmountTextView.setText("Nisab Amount " + formattedNisab);


        // Set up the radio button click listeners once
        rb_monthly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the input fires onTextChanged with empty text. The button just clicked
                // is now checked, so the result drops to "MYR 0.00" and no figure from the other
                // mode is left behind.
                savingsValueText.setText("Monthly Income");
                savingsValueEditText.setText("");
            }
        });

        rb_yearly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savingsValueText.setText("Yearly Income");
                savingsValueEditText.setText("");
            }
        });

        savingsValueEditText = view.findViewById(R.id.savingsValueEditText);
        totalZakatPaidEditText = view.findViewById(R.id.totalZakatPaidEditText);

        savingsValueEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The two modes are tested separately. When neither radio button is checked,
                // nothing here runs and the result field keeps its previous text.
                if (rb_monthly.isChecked()) {
                    // Only digits and dots are kept, so "3,500" becomes "3500". Input that is
                    // still malformed, such as "1.2.3", fails the parse and gives "MYR 0.00".
                    String inputText = s.toString().replaceAll("[^\\d.]", "");

                    if (inputText.isEmpty()) {
                        totalZakatPaidEditText.setText("MYR 0.00");
                        return;
                    }

                    try {
                        double amount = Double.parseDouble(inputText);
                        // The monthly threshold is nisab divided by 12 and cast to int, which
                        // drops the fraction. A nisab of 20000 gives 1666.67, cut to 1666, so a
                        // monthly income of exactly 1666 already qualifies.
                        int monthlyNisab = (int) (ZakatDetails.valueNisab / 12.0);

                        if (amount >= monthlyNisab) {
                            // The 2.5% rate applies to the single monthly figure, not a yearly
                            // total: 2000 a month gives "MYR 50.00".
                            double zakat = amount * 0.025;
                            totalZakatPaidEditText.setText(String.format(Locale.US, "MYR %.2f", zakat));
                        } else {
                            totalZakatPaidEditText.setText("MYR 0.00");
                        }
                    } catch (NumberFormatException e) {
                        totalZakatPaidEditText.setText("MYR 0.00");
                    }
                }

                if (rb_yearly.isChecked()) {
                    String inputText = s.toString().replaceAll("[^\\d.]", "");

                    if (inputText.isEmpty()) {
                        totalZakatPaidEditText.setText("MYR 0.00");
                        return;
                    }

                    try {
                        double amount = Double.parseDouble(inputText);
                            // Yearly mode compares against the full nisab with no truncation. An
                            // income equal to nisab is charged, for example 30000 giving "MYR
                            // 750.00" if that is at or above the threshold.
                            if (amount >= ZakatDetails.valueNisab) {
                            double zakat = amount * 0.025;
                            // Locale.US fixes the dot as the decimal mark that the continue
                            // handler relies on when it strips the text back to a number.
                            totalZakatPaidEditText.setText(String.format(Locale.US, "MYR %.2f", zakat));
                        } else {
                            totalZakatPaidEditText.setText("MYR 0.00");
                        }
                    } catch (NumberFormatException e) {
                        totalZakatPaidEditText.setText("MYR 0.00");
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the number back from the formatted result: "MYR 50.00" becomes "50.00".
                // Text with no digits leaves an empty string, which fails the parse and shows the
                // toast.
                String amountStr = totalZakatPaidEditText.getText().toString().replaceAll("[^\\d.-]", "");

                try {
                    double amount = Double.parseDouble(amountStr);
                    // Zero, shown for empty or below-threshold input, sets an error instead of
                    // moving on.
                    if (amount <= 0) {
                        totalZakatPaidEditText.setError("A valid amount is required.");
                    } else {
                        Fragment zakatDetailUser = new ZakatDetailUser();
                        FragmentManager fm = getParentFragmentManager();

                        // Bundle to pass data
                        Bundle bundle = new Bundle();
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
                        // The back-stack clear is queued before this commit and runs first. Only
                        // this replace is on the stack afterwards, so Back returns from
                        // ZakatDetailUser to this calculator.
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
}
