package com.pelsavik.app.Activity.Main.ui.Will.Fragment;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import com.android.volley.VolleyError;
import com.pelsavik.app.Activity.Main.ui.Will.WillAboutYouActivity;
import com.pelsavik.app.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment holding one row per property under linear_property and turning each filled-in row into
 * a JSON entry for the will.
 */
public class Fragment4 extends Fragment {

    /**
     * Shared by all rows. It is not reset at the start of each row, so after addWasiah it holds
     * whatever the last checked row set.
     */
    Boolean status_proceed;
    Boolean is_willing;
    Boolean give_as_sedekah;
    int i;

    LinearLayout linear_property;

    /**
     * Shows the error body as a toast only when it parses as a JSON object. Any other body is
     * dropped without a message.
     */
    public void parseVolleyError(VolleyError error) {
        try {
            // The body is decoded as UTF-8 before parsing.
            String responseBody = new String(error.networkResponse.data, "utf-8");
            JSONObject data = new JSONObject(responseBody);
            Toast.makeText(getActivity(), "Error = " + data.toString(), Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
        } catch (UnsupportedEncodingException errorr) {
        }
    }

    /**
     * Validates each property row in order and appends one JSON object per accepted row to the
     * given array. The first empty required field stops the loop. Rows accepted before that stay
     * in the array, and status_proceed is left false.
     */
    private void addWasiah(JSONArray object) {
        int count = linear_property.getChildCount();
        for (int i = 0; i < count; i++) {

            // Every child of linear_property must be a FrameLayout, or this cast throws. Lookups
            // are scoped to this row, so the same ids can repeat across rows.
            FrameLayout my_view = (FrameLayout) linear_property.getChildAt(i);

            Spinner spinner_mortage = (Spinner) my_view.findViewById(R.id.spinner_mortage);
            EditText editText_property_address = (EditText) my_view.findViewById(R.id.editText_property_address);
            EditText editText_recipt_name = (EditText) my_view.findViewById(R.id.editText_recipt_name);
            EditText editText_recipt_nric = (EditText) my_view.findViewById(R.id.editText_recipt_nric);
            EditText editText_estimated_value = (EditText) my_view.findViewById(R.id.editText_estimated_value);
            RadioGroup radio_group_sedekah = (RadioGroup) my_view.findViewById(R.id.radio_group_sedekah);
            RadioGroup radio_group_benificiary = (RadioGroup) my_view.findViewById(R.id.radio_group_benificiary);
            EditText editText_bene_recipient_name = (EditText) my_view.findViewById(R.id.editText_bene_recipient_name);
            EditText editText_bene_recipient_idno = (EditText) my_view.findViewById(R.id.editText_bene_recipient_idno);
            SearchableSpinner spinner_currency = (SearchableSpinner) my_view.findViewById(R.id.spinner_currency);


            // Address and recipient name are checked first. An empty one gets an inline error and
            // focus, and ends the whole loop.
            if (editText_property_address.getText().toString().equals("")) {
                status_proceed = false;
                editText_property_address.setError("Empty");
                editText_property_address.requestFocus();
                break;
            } else if (editText_recipt_name.getText().toString().equals("")) {
                status_proceed = false;
                editText_recipt_name.setError("Empty");
                editText_recipt_name.requestFocus();
                break;
            } else if (spinner_currency.getSelectedItem().toString().equals("Select Currency") ||
                    spinner_currency.getSelectedItem().toString().equals("\u9009\u62e9\u8d27\u5e01") ||
                    spinner_currency.getSelectedItem().toString().equals("Para birimini se\u00e7in") ||
                    spinner_currency.getSelectedItem().toString().equals("\u0ba8\u0bbe\u0ba3\u0baf\u0ba4\u0bcd\u0ba4\u0bc8\u0ba4\u0bcd \u0ba4\u0bc7\u0bb0\u0bcd\u0ba8\u0bcd\u0ba4\u0bc6\u0b9f\u0bc1\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd") ||
                    spinner_currency.getSelectedItem().toString().equals("Pilih Mata Uang") ||
                    spinner_currency.getSelectedItem().toString().equals("\u0627\u062e\u062a\u0631 \u0627\u0644\u0639\u0645\u0644\u0629") ||
                    spinner_currency.getSelectedItem().toString().equals("Pilih Mata Wang")) {
                // The currency placeholder, in any of the listed languages, only shows a toast.
                // Unlike the empty-field checks, it does not break.
                status_proceed = false;
                Toast.makeText(getActivity(), "Please choose currency", Toast.LENGTH_SHORT).show();
            }
            // The NRIC and estimated value checks follow the same rule: the first empty one gets
            // the error and focus and stops the loop.
            if (editText_recipt_nric.getText().toString().equals("")) {
                status_proceed = false;
                editText_recipt_nric.setError("Empty");
                editText_recipt_nric.requestFocus();
                break;
            } else if (editText_estimated_value.getText().toString().equals("")) {
                status_proceed = false;
                editText_estimated_value.setError("Empty");
                editText_estimated_value.requestFocus();
                break;
            } else if (!editText_property_address.getText().toString().equals("") && !editText_recipt_name.getText().toString().equals("") && !editText_recipt_nric.getText().toString().equals("") && !editText_estimated_value.getText().toString().equals("")) {

                // -1 means no button in the group is checked. The row is then not sent, but the
                // loop moves on to the next row.
                if (radio_group_sedekah.getCheckedRadioButtonId() == -1) {
                    status_proceed = false;
                    give_as_sedekah = false;
                    Toast.makeText(getActivity(), "Please select yes or no", Toast.LENGTH_SHORT).show();
                } else {

                    // Either sedekah answer re-enables status_proceed for this row.
                    if (radio_group_sedekah.getCheckedRadioButtonId() == R.id.radio_yes) {
                        status_proceed = true;
                        give_as_sedekah = true;
                    }
                    if (radio_group_sedekah.getCheckedRadioButtonId() == R.id.radio_no) {
                        status_proceed = true;
                        give_as_sedekah = false;
                    }

                    // The beneficiary question is checked only after sedekah has an answer.
                    if (radio_group_benificiary.getCheckedRadioButtonId() == -1) {
                        status_proceed = false;
                        is_willing = false;
                        Toast.makeText(getActivity(), "Please select yes or no", Toast.LENGTH_SHORT).show();
                    } else {

                        // A "yes" here makes the beneficiary name and ID number required. Either
                        // one being empty stops the loop like the other required fields.
                        if (radio_group_benificiary.getCheckedRadioButtonId() == R.id.radio_yes_bene) {
                            is_willing = true;
                            if (editText_bene_recipient_name.getText().toString().equals("")) {
                                status_proceed = false;
                                editText_bene_recipient_name.setError("Empty");
                                editText_bene_recipient_name.requestFocus();
                                break;
                            } else if (editText_bene_recipient_idno.getText().toString().equals("")) {
                                status_proceed = false;
                                editText_bene_recipient_idno.setError("Empty");
                                editText_bene_recipient_idno.requestFocus();
                                break;
                            } else {
                                status_proceed = true;
                            }
                        }

                        if (radio_group_benificiary.getCheckedRadioButtonId() == R.id.radio_no_bene) {
                            status_proceed = true;
                            is_willing = false;
                        }
                    }
                }

                // A row is serialised only if its own checks left status_proceed true.
                if (status_proceed) {
                    JSONObject tmp_object = new JSONObject();

                    try {
                        tmp_object.put("type_id", "3");
                        tmp_object.put("description", editText_property_address.getText().toString());

                        // Map the mortgage option, in any supported language, to its custom_field1 code
                        if (spinner_mortage.getSelectedItem().toString().equals("Give property with mortgage") ||
                                spinner_mortage.getSelectedItem().toString().equals("Beri harta dengan gadai janji") ||
                                spinner_mortage.getSelectedItem().toString().equals("\u0627\u0645\u0646\u062d \u0627\u0644\u0645\u0644\u0643\u064a\u0629 \u0645\u0639 \u0627\u0644\u0631\u0647\u0646 \u0627\u0644\u0639\u0642\u0627\u0631\u064a") ||
                                spinner_mortage.getSelectedItem().toString().equals("Mortgage ile m\u00fclk vermek") ||
                                spinner_mortage.getSelectedItem().toString().equals("\u0b9a\u0bca\u0ba4\u0bcd\u0ba4\u0bc1\u0b95\u0bcd\u0b95\u0bb3\u0bc8 \u0b85\u0b9f\u0bae\u0bbe\u0ba9\u0ba4\u0bcd\u0ba4\u0bc1\u0b9f\u0ba9\u0bcd \u0b95\u0bca\u0b9f\u0bc1\u0b99\u0bcd\u0b95\u0bb3\u0bcd") ||
                                spinner_mortage.getSelectedItem().toString().equals("\u4ee5\u62b5\u62bc\u63d0\u4f9b\u8d22\u4ea7")) {

                            tmp_object.put("custom_field1", "1");

                        } else if (spinner_mortage.getSelectedItem().toString().equals("Pay off mortgage from my savings") ||
                                spinner_mortage.getSelectedItem().toString().equals("Bayar gadai janji daripada simpanan saya") ||
                                spinner_mortage.getSelectedItem().toString().equals("\u0633\u062f\u0627\u062f \u0627\u0644\u0631\u0647\u0646 \u0627\u0644\u0639\u0642\u0627\u0631\u064a \u0645\u0646 \u0645\u062f\u062e\u0631\u0627\u062a\u064a") ||
                                spinner_mortage.getSelectedItem().toString().equals("Birikimlerimden ipotek \u00f6demek") ||
                                spinner_mortage.getSelectedItem().toString().equals("\u0b8e\u0ba9\u0ba4\u0bc1 \u0b9a\u0bc7\u0bae\u0bbf\u0baa\u0bcd\u0baa\u0bbf\u0bb2\u0bbf\u0bb0\u0bc1\u0ba8\u0bcd\u0ba4\u0bc1 \u0b85\u0b9f\u0bae\u0bbe\u0ba9\u0ba4\u0bcd\u0ba4\u0bc8 \u0b9a\u0bc6\u0bb2\u0bc1\u0ba4\u0bcd\u0ba4\u0bc1\u0b99\u0bcd\u0b95\u0bb3\u0bcd") ||
                                spinner_mortage.getSelectedItem().toString().equals("\u4ece\u6211\u7684\u79ef\u84c4\u4e2d\u8fd8\u6e05\u62b5\u62bc\u8d37\u6b3e")) {

                            tmp_object.put("custom_field1", "2");

                        } else if (spinner_mortage.getSelectedItem().toString().equals("Pay off mortgage from my estate") ||
                                spinner_mortage.getSelectedItem().toString().equals("Bayar gadai janji dari harta pusaka saya") ||
                                spinner_mortage.getSelectedItem().toString().equals("\u0633\u062f\u0627\u062f \u0627\u0644\u0631\u0647\u0646 \u0627\u0644\u0639\u0642\u0627\u0631\u064a \u0645\u0646 \u0639\u0642\u0627\u0631\u064a") ||
                                spinner_mortage.getSelectedItem().toString().equals("M\u00fclk\u00fcmden ipotek \u00f6demek") ||
                                spinner_mortage.getSelectedItem().toString().equals("\u0b8e\u0ba9\u0ba4\u0bc1 \u0b9a\u0bca\u0ba4\u0bcd\u0ba4\u0bbf\u0bb2\u0bbf\u0bb0\u0bc1\u0ba8\u0bcd\u0ba4\u0bc1 \u0b85\u0b9f\u0bae\u0bbe\u0ba9\u0ba4\u0bcd\u0ba4\u0bc8 \u0b9a\u0bc6\u0bb2\u0bc1\u0ba4\u0bcd\u0ba4\u0bc1\u0b99\u0bcd\u0b95\u0bb3\u0bcd") ||
                                spinner_mortage.getSelectedItem().toString().equals("\u4ece\u6211\u7684\u9057\u4ea7\u4e2d\u8fd8\u6e05\u62b5\u62bc\u8d37\u6b3e")) {

                            tmp_object.put("custom_field1", "3");

                        } else if (spinner_mortage.getSelectedItem().toString().equals("Give property with no mortgage") ||
                                spinner_mortage.getSelectedItem().toString().equals("Beri harta tanpa gadai janji") ||
                                spinner_mortage.getSelectedItem().toString().equals("\u0627\u0645\u0646\u062d \u0645\u0645\u062a\u0644\u0643\u0627\u062a \u0628\u062f\u0648\u0646 \u0631\u0647\u0646 \u0639\u0642\u0627\u0631\u064a") ||
                                spinner_mortage.getSelectedItem().toString().equals("\u0130poteksiz m\u00fclk verin") ||
                                spinner_mortage.getSelectedItem().toString().equals("\u0b85\u0b9f\u0bae\u0bbe\u0ba9\u0bae\u0bcd \u0b87\u0bb2\u0bcd\u0bb2\u0bbe\u0bae\u0bb2\u0bcd \u0b9a\u0bca\u0ba4\u0bcd\u0ba4\u0bc1 \u0b95\u0bca\u0b9f\u0bc1\u0b99\u0bcd\u0b95\u0bb3\u0bcd") ||
                                spinner_mortage.getSelectedItem().toString().equals("\u63d0\u4f9b\u65e0\u62b5\u62bc\u7684\u8d22\u4ea7")) {

                            tmp_object.put("custom_field1", "4");

                        }

                        // The spinner text is matched against each entry's "code", and the first
                        // match supplies currency_id. An entry that fails to parse is skipped.
                        // With no match, currency_id is left out of the object.
                        for (int j = 0; j < WillAboutYouActivity.array_currency.length(); j++) {
                            try {
                                JSONObject product = WillAboutYouActivity.array_currency.getJSONObject(j);
                                if (product.getString("code").equals(spinner_currency.getSelectedItem().toString())) {
                                    tmp_object.put("currency_id", product.getInt("id"));
                                    break;
                                }
                            } catch (final JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        tmp_object.put("recipient_name", editText_recipt_name.getText().toString());
                        tmp_object.put("nric_passport", editText_recipt_nric.getText().toString());
                        // Thousands separators are stripped but the value stays a string, e.g.
                        // "1,250,000" is sent as "1250000".
                        tmp_object.put("amount", editText_estimated_value.getText().toString().replace(",", ""));
                        tmp_object.put("is_sadaqah", give_as_sedekah);
                        // is_unwilling is sent with the value of is_willing, which is true when
                        // the beneficiary "yes" button was chosen.
                        tmp_object.put("is_unwilling", is_willing);

                        // The two unwilling_* fields are present only when is_willing is true.
                        // Otherwise they are omitted rather than sent empty.
                        if (is_willing) {
                            tmp_object.put("unwilling_recipient_name", editText_bene_recipient_name.getText().toString());
                            tmp_object.put("unwilling_nric_passport", editText_bene_recipient_idno.getText().toString());
                        }

                        // Appended only after every put succeeded. A JSONException above skips
                        // this row without adding a partial object.
                        object.put(tmp_object);
                    } catch (JSONException error) {
                        error.printStackTrace();
                    }
                }
            }
        }
    }
}
