/*
 * Fetches the per-person fitrah rate for the scheme chosen in ZakatDetails, then reprices the
 * total each time the person count changes. onCreateView wires the views and starts fitrahRate().
 * The reply stores the rate in the fitrahRate field and calls calculate(), so a count typed before
 * the reply still gets priced. The continue button parses the displayed "MYR x.xx" text back into
 * a number and passes it to ZakatDetailUser as "amount". Until a rate arrives it is 0, so every
 * total shows MYR 0.00 and continue is refused.
 */
package com.pelsavik.app.Activity.Main.ui.Zakat;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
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

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.pelsavik.app.ShareClass;
import com.pelsavik.app.Activity.Main.ui.NewFragment.DashboardV2;
import com.pelsavik.app.R;
import com.pelsavik.app.Url.Url;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Zakat fitrah calculator. The fitrah rate per person comes from the scheme (zakat/zakat-info,
 * fitrah_amount); the zakat is the number of persons times that rate, passed to ZakatDetailUser.
 * Fitrah has no nisab.
 */
public class ZakatFitrahCalculator extends Fragment {

    EditText savingsValueEditText, totalZakatPaidEditText;
    TextView nisabAmountTextView, savingsValueText;
    Button continueButton;
    /**
     * Stays 0 until the zakat-info reply sets it. It also stays 0 when the reply has no
     * fitrah_amount entry or the request fails, and totals then show MYR 0.00.
     */
    double fitrahRate = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_zakat_calculator_fitrah, container, false);

        nisabAmountTextView = view.findViewById(R.id.nisabAmountTextView);
        savingsValueText = view.findViewById(R.id.savingsValueText);
        savingsValueEditText = view.findViewById(R.id.savingsValueEditText);
        totalZakatPaidEditText = view.findViewById(R.id.totalZakatPaidEditText);
        continueButton = view.findViewById(R.id.continueButton);

        // The label is set in code because this field takes a count of persons, not a money value.
        savingsValueText.setText("Number of persons");
        // Runs before the watcher is attached. The reply can land before or after the user types,
        // and either way calculate() runs with the current text.
        fitrahRate();

        savingsValueEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                calculate();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recovers the number from the displayed text. Only digits, dots and minus signs
                // survive, so "MYR 28.00" becomes "28.00".
                String amountStr = totalZakatPaidEditText.getText().toString().replaceAll("[^\\d.-]", "");

                try {
                    double amount = Double.parseDouble(amountStr);
                    // Zero covers both an empty count and a missing rate, so the user cannot move
                    // on without a priced total.
                    if (amount <= 0) {
                        totalZakatPaidEditText.setError("A valid amount is required.");
                    } else {
                        Fragment zakatDetailUser = new ZakatDetailUser();
                        FragmentManager fm = getParentFragmentManager();

                        Bundle bundle = new Bundle();
                        bundle.putDouble("amount", amount);
                        zakatDetailUser.setArguments(bundle);

                        // Pops every recorded entry first, so back from ZakatDetailUser returns to
                        // the state before any recorded transaction and not to the calculator.
                        fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

                        FragmentTransaction ft = fm.beginTransaction();
                        ft.setCustomAnimations(
                                R.anim.slide_in_right,
                                R.anim.slide_out_left,
                                R.anim.slide_in_left,
                                R.anim.slide_out_right
                        );
                        ft.replace(R.id.fragment_container, zakatDetailUser);
                        ft.addToBackStack(null);
                        ft.commit();
                    }
                } catch (NumberFormatException e) {
                    // Reached when the total field holds no parsable number, for example after the
                    // user clears it by hand.
                    Toast.makeText(getContext(), "Invalid number format", Toast.LENGTH_SHORT).show();
                }
            }
        });

        return view;
    }

    /**
     * Persons times the fitrah rate; an empty or unreadable count shows zero.
     */
    private void calculate() {
        // Every non-digit is removed, so "3 persons" reads as 3 and "2.5" reads as 25. The count
        // is whole persons only.
        String inputText = savingsValueEditText.getText().toString().replaceAll("[^\\d]", "");
        if (inputText.isEmpty()) {
            totalZakatPaidEditText.setText("MYR 0.00");
            return;
        }
        try {
            // A count beyond the int range, such as "99999999999", throws here and shows zero
            // instead of crashing.
            int persons = Integer.parseInt(inputText);
            // For example, 4 persons at a rate of 7.00 give MYR 28.00. Locale.US keeps the decimal
            // point a dot, which the continue filter needs, because a comma would be stripped and
            // "28,00" would read as 2800.
            totalZakatPaidEditText.setText(String.format(Locale.US, "MYR %.2f", persons * fitrahRate));
        } catch (NumberFormatException e) {
            totalZakatPaidEditText.setText("MYR 0.00");
        }
    }

    /**
     * Reads the fitrah rate of the chosen scheme (ZakatDetails.zakadID) from zakat/zakat-info.
     */
    private void fitrahRate() {
        JSONObject body = new JSONObject();
        try {
            // The body is built from statics that other screens set (DashboardV2, ZakatActivityV2,
            // ZakatDetails), and their values are read at the moment this runs.
            body.put("uid", DashboardV2.user_id);
            body.put("lang", "en");
            body.put("did", ZakatActivityV2.device_id);
            body.put("zakat_id", ZakatDetails.zakadID);
        } catch (JSONException e) {
            // If a put fails, the request is still sent with only the fields added before the
            // failure.
            Log.e("ZakatFitrahCalculator", "JSON Exception: " + e.getMessage());
        }

        StringRequest stringRequest = new StringRequest(Request.Method.POST, Url.url_pelsavik_integrate_api + "zakat/zakat-info",
                responseText -> {
                    try {
                        JSONObject dataObject = new JSONObject(responseText).getJSONObject("data");
                        JSONArray fitrahAmountArray = dataObject.optJSONArray("fitrah_amount");
                        if (fitrahAmountArray != null && fitrahAmountArray.length() > 0) {
                            // Only the first currency entry is used, and rates in any other
                            // currency are ignored.
                            JSONObject fitrahAmount = fitrahAmountArray.getJSONObject(0);
                            fitrahRate = fitrahAmount.getDouble("value");
                            nisabAmountTextView.setText("Fitrah Rate " + fitrahAmount.getString("formatted") + " per person");
                        } else {
                            nisabAmountTextView.setText("Fitrah Rate unavailable");
                        }
                        // Reprices whatever count the user typed while the request was in flight.
                        calculate();
                    } catch (JSONException e) {
                        Log.e("ZakatFitrahCalculator", "JSON parsing error: " + e.getMessage());
                    }
                },
                error -> {
                    // The fragment may be detached when the error arrives, and a null context
                    // skips the toast.
                    if (getContext() != null) {
                        Toast.makeText(getContext(), "Unable to load the fitrah rate", Toast.LENGTH_SHORT).show();
                    }
                }) {
            @Override
            public byte[] getBody() {
                // Sends the JSON object as UTF-8 bytes instead of Volley's form parameters. The
                // content type below matches it.
                return body.toString().getBytes(StandardCharsets.UTF_8);
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Accept", "application/json");
                headers.put("Authorization", "Bearer " + Url.token_wills);
                return headers;
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };
        // Uses the shared queue from ShareClass. getActivity() is read while onCreateView runs,
        // when the fragment is attached.
        ShareClass.getRequestQueue(getActivity()).add(stringRequest);
    }
}
