package com.pelsavik.app.Activity.Main.ui.Will.Fragment;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import com.pelsavik.app.Activity.Main.ui.Will.WillAboutYouActivity;
import com.pelsavik.app.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Collects will distribution rows from linear_money and linear_anything into a JSONArray passed in
 * by the caller. The Boolean flags are fields, so each row's checks overwrite what the previous
 * row, or the other method, left in them.
 */
public class Fragment4 extends Fragment {

    LinearLayout linear_anything;
    LinearLayout linear_money;
    int i;
    Boolean status_proceed;
    Boolean give_as_sedekah;
    Boolean is_willing;

    // Validates each money entry row and adds a JSON entry for every valid one.
    private void addMoney(final JSONArray jsonArray_earth_area){
        // Every child of linear_money is cast to FrameLayout, so any other view type here throws
        // ClassCastException.
        int counter_money = linear_money.getChildCount();
        for (int c = 0; c < counter_money; c++) {

            final FrameLayout parentView_money = (FrameLayout) linear_money.getChildAt(c);
            final EditText editText_amount = parentView_money.findViewById(R.id.editTextText_amount);
            final EditText editText_recipient_name = parentView_money.findViewById(R.id.editTextText_recipientName);
            final EditText editText_id_no = parentView_money.findViewById(R.id.editTextText_idno);
            final EditText editText_gift_inst = parentView_money.findViewById(R.id.editTextText_gift_instruction);

            final RadioGroup radio_group_sedekah = parentView_money.findViewById(R.id.radio_group_sedekah);
            final RadioGroup radio_group_bene = parentView_money.findViewById(R.id.radio_group_benificiary);



            final EditText editext_recipient_name_bene = parentView_money.findViewById(R.id.editText_bene_recipient_name);
            final EditText editText_bene_recipient_idno = parentView_money.findViewById(R.id.editText_bene_recipient_idno);

            final SearchableSpinner spinnerRelation = parentView_money.findViewById(R.id.spinner_currency);

            // The spinner's first item is a placeholder, and its text depends on the app language,
            // so each translated label is compared here. A new language needs its label added, or
            // its placeholder passes as a chosen currency. This check sets status_proceed but does
            // not stop the row.
            if (spinnerRelation.getSelectedItem().toString().equals("Select Currency") || spinnerRelation.getSelectedItem().toString().equals("选择货币") || spinnerRelation.getSelectedItem().toString().equals("Para birimini seçin") || spinnerRelation.getSelectedItem().toString().equals("நாணயத்தைத் தேர்ந்தெடுக்கவும்") || spinnerRelation.getSelectedItem().toString().equals("Pilih Mata Uang") || spinnerRelation.getSelectedItem().toString().equals("اختر العملة") || spinnerRelation.getSelectedItem().toString().equals("Pilih Mata Wang")) {
                status_proceed = false;
                Toast.makeText(getActivity(), "Please choose currency", Toast.LENGTH_SHORT).show();
            }


            // A break ends the whole loop, not just this row. Rows before it are already in the
            // array, and rows after it are never checked or added.
            if (editText_amount.getText().toString().equals("")) {
                status_proceed = false;
                editText_amount.setError("Empty");
                editText_amount.requestFocus();
                break;
            }

            if (editText_recipient_name.getText().toString().equals("")) {
                status_proceed = false;
                editText_recipient_name.setError("Empty");
                editText_recipient_name.requestFocus();
                break;
            }
            if (editText_id_no.getText().toString().equals("")) {
                status_proceed = false;
                editText_id_no.setError("Empty");
                editText_id_no.requestFocus();
                break;
            }

            if (editText_gift_inst.getText().toString().equals("")) {
                status_proceed = false;
                editText_gift_inst.setError("Empty");
                editText_gift_inst.requestFocus();
                break;
            }

            if (!editText_amount.getText().toString().equals("") && !editText_recipient_name.getText().toString().equals("") && !editText_id_no.getText().toString().equals("") && !editText_gift_inst.getText().toString().equals("")) {
                int selectedOption57 = radio_group_sedekah.getCheckedRadioButtonId();
                // RadioGroup reports -1 when no button is checked. In that case the beneficiary
                // question is skipped and the row is not added.
                if (selectedOption57 == -1) {
                    status_proceed = false;
                    give_as_sedekah = false;
                    Toast.makeText(getActivity(), "Please select yes or no", Toast.LENGTH_SHORT).show();
                } else {

                    if (selectedOption57 == R.id.radio_sedekah_yes) {
                        status_proceed = true;
                        give_as_sedekah = true;
                    }

                    if (selectedOption57 == R.id.radio_sedekah_no) {
                        status_proceed = true;
                        give_as_sedekah = false;
                    }

                    // The beneficiary answer is read only once a sedekah answer is given.
                    int selectedOption58 = radio_group_bene.getCheckedRadioButtonId();
                    if (selectedOption58 == -1) {
                        status_proceed = false;
                        is_willing = false;
                        Toast.makeText(getActivity(), "Please select yes or no", Toast.LENGTH_SHORT).show();
                    } else {
                        if (selectedOption58 == R.id.radio_yes_bene) {
                            is_willing = true;

                            // Unlike the empty checks above, return leaves the method, so later
                            // rows are neither checked nor added.
                            if (editext_recipient_name_bene.getText().toString().equals("")) {
                                status_proceed = false;
                                editext_recipient_name_bene.setError("Empty");
                                editext_recipient_name_bene.requestFocus();
                                return;
                            }

                            if (editText_bene_recipient_idno.getText().toString().equals("")) {
                                status_proceed = false;
                                editText_bene_recipient_idno.setError("Empty");
                                editText_bene_recipient_idno.requestFocus();
                                return;
                            }

                            status_proceed = true;


                        }

                        if (selectedOption58 == R.id.radio_no_bene) {

                            status_proceed = true;
                            is_willing = false;

                        }
                    }
                }

                // Whether the row goes in depends on status_proceed as the radio checks last set
                // it.
                if (status_proceed) {


                    JSONObject jsonObject_distribution = new JSONObject();
                    try {
                        // type_id is sent as the string "1" for money rows, while addAnything
                        // sends "2".
                        jsonObject_distribution.put("type_id", "1");

                        jsonObject_distribution.put("recipient_name", editText_recipient_name.getText().toString());
                        jsonObject_distribution.put("nric_passport", editText_id_no.getText().toString());
                        // Commas are stripped as grouping separators, so "1,250.50" becomes
                        // "1250.50". No other formatting is changed.
                        jsonObject_distribution.put("amount", editText_amount.getText().toString().replace(",", ""));
                        jsonObject_distribution.put("custom_conditions", editText_gift_inst.getText().toString());
                        jsonObject_distribution.put("is_sadaqah", give_as_sedekah);
                        // is_unwilling carries the is_willing flag.
                        jsonObject_distribution.put("is_unwilling", is_willing);
                        // The spinner text is matched against each currency "code", and the first
                        // match supplies currency_id. With no match the key is left out. An entry
                        // that fails to parse is logged and skipped without ending the search.
                        for (int i = 0; i < WillAboutYouActivity.array_currency.length(); i++) {
                            JSONObject jsonObject = null;
                            try {
                                jsonObject = WillAboutYouActivity.array_currency.getJSONObject(i);
                                if (jsonObject.getString("code").equals(spinnerRelation.getSelectedItem().toString())) {
                                    jsonObject_distribution.put("currency_id", jsonObject.getInt("id"));
                                    break;
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // Only rows answered yes on the beneficiary question carry these two
                        // fields.
                        if (is_willing) {
                            jsonObject_distribution.put("unwilling_recipient_name", editext_recipient_name_bene.getText().toString());
                            jsonObject_distribution.put("unwilling_nric_passport", editText_bene_recipient_idno.getText().toString());
                        }
                        // The entry is appended only after every put above succeeds. A
                        // JSONException drops this row and the loop moves on to the next one.
                        jsonArray_earth_area.put(jsonObject_distribution);
                    } catch (JSONException e) {


                        e.printStackTrace();
                    }
                }
            }

        }
    }
    // Validates each "anything" entry row and adds a JSON entry for every valid one.
    private void addAnything(final JSONArray jsonArray_earth_area){
        // Same rules as addMoney apply: children must be FrameLayout, and status_proceed is shared
        // with it.
        int counter_anything = linear_anything.getChildCount();
        for (int i = 0; i < counter_anything; i++) {
            FrameLayout parentView_anything = (FrameLayout) linear_anything.getChildAt(i);

            final EditText editText_description = parentView_anything.findViewById(R.id.editText_description);
            final EditText editText_name = parentView_anything.findViewById(R.id.editText_name);
            final EditText editText_id_no = parentView_anything.findViewById(R.id.editText_id_no);
            final EditText editText_amount = parentView_anything.findViewById(R.id.editText_amount);
            final EditText editText_gift_instruction = parentView_anything.findViewById(R.id.editText_instruction);

            final RadioGroup radio_group_sedekah = parentView_anything.findViewById(R.id.radio_group_sedekah);
            final RadioGroup radio_group_bene = parentView_anything.findViewById(R.id.radio_group_benificiary);


            final EditText editext_recipient_name_bene = parentView_anything.findViewById(R.id.editText_bene_recipient_name);
            final EditText editText_bene_recipient_idno = parentView_anything.findViewById(R.id.editText_bene_recipient_idno);

            final SearchableSpinner spinner_anything_currency = parentView_anything.findViewById(R.id.spinner_currency);


            // Same placeholder list as in addMoney. Both lists must be kept in step, or one kind
            // of row accepts a placeholder the other rejects.
            if (spinner_anything_currency.getSelectedItem().toString().equals("Select Currency") || spinner_anything_currency.getSelectedItem().toString().equals("选择货币") || spinner_anything_currency.getSelectedItem().toString().equals("Para birimini seçin") || spinner_anything_currency.getSelectedItem().toString().equals("நாணயத்தைத் தேர்ந்தெடுக்கவும்") || spinner_anything_currency.getSelectedItem().toString().equals("Pilih Mata Uang") || spinner_anything_currency.getSelectedItem().toString().equals("اختر العملة") || spinner_anything_currency.getSelectedItem().toString().equals("Pilih Mata Wang")) {
                status_proceed = false;
                Toast.makeText(getActivity(), "Please choose currency", Toast.LENGTH_SHORT).show();
            }


            // These checks run in field order, so the first empty field gets the error and focus.
            // A break stops every later row, as in addMoney.
            if (editText_description.getText().toString().equals("")) {
                status_proceed = false;
                editText_description.setError("Empty");
                editText_description.requestFocus();
                break;
            }

            if (editText_name.getText().toString().equals("")) {
                status_proceed = false;
                editText_name.setError("Empty");
                editText_name.requestFocus();
                break;
            }
            if (editText_id_no.getText().toString().equals("")) {
                status_proceed = false;
                editText_id_no.setError("Empty");
                editText_id_no.requestFocus();
                break;
            }

            if (editText_amount.getText().toString().equals("")) {
                status_proceed = false;
                editText_amount.setError("Empty");
                editText_amount.requestFocus();
                break;
            }
            if (editText_gift_instruction.getText().toString().equals("")) {
                status_proceed = false;
                editText_gift_instruction.setError("Empty");
                editText_gift_instruction.requestFocus();
                break;
            }


            if (!editText_description.getText().toString().equals("") && !editText_name.getText().toString().equals("") && !editText_id_no.getText().toString().equals("") && !editText_amount.getText().toString().equals("") && !editText_gift_instruction.getText().toString().equals("")) {
                int selectedOption57 = radio_group_sedekah.getCheckedRadioButtonId();
                if (selectedOption57 == -1) {
                    status_proceed = false;
                    give_as_sedekah = false;
                    Toast.makeText(getActivity(), "Please select yes or no", Toast.LENGTH_SHORT).show();
                } else {

                    if (selectedOption57 == R.id.radio_sedekah_yes) {
                        status_proceed = true;
                        give_as_sedekah = true;
                    }

                    if (selectedOption57 == R.id.radio_sedekah_no) {
                        status_proceed = true;
                        give_as_sedekah = false;
                    }

                    int selectedOption58 = radio_group_bene.getCheckedRadioButtonId();
                    if (selectedOption58 == -1) {
                        status_proceed = false;
                        is_willing = false;
                        Toast.makeText(getActivity(), "Please select yes or no", Toast.LENGTH_SHORT).show();
                    } else {
                        if (selectedOption58 == R.id.radio_yes_bene) {
                            is_willing = true;

                            // return exits the method, so later "anything" rows are skipped as
                            // well.
                            if (editext_recipient_name_bene.getText().toString().equals("")) {
                                status_proceed = false;
                                editext_recipient_name_bene.setError("Empty");
                                editext_recipient_name_bene.requestFocus();
                                return;
                            }

                            if (editText_bene_recipient_idno.getText().toString().equals("")) {
                                status_proceed = false;
                                editText_bene_recipient_idno.setError("Empty");
                                editText_bene_recipient_idno.requestFocus();
                                return;
                            }

                            status_proceed = true;


                        }

                        if (selectedOption58 == R.id.radio_no_bene) {

                            status_proceed = true;
                            is_willing = false;

                        }
                    }
                }

                if (status_proceed) {

                    JSONObject jsonObject_distribution = new JSONObject();
                    try {
                        // "2" marks an "anything" row. Unlike money rows, it also carries a
                        // description.
                        jsonObject_distribution.put("type_id", "2");


                        jsonObject_distribution.put("recipient_name", editText_name.getText().toString());
                        jsonObject_distribution.put("nric_passport", editText_id_no.getText().toString());
                        jsonObject_distribution.put("amount", editText_amount.getText().toString().replace(",", ""));
                        jsonObject_distribution.put("description", editText_description.getText().toString());
                        jsonObject_distribution.put("custom_conditions", editText_gift_instruction.getText().toString());
                        jsonObject_distribution.put("is_sadaqah", give_as_sedekah);
                        jsonObject_distribution.put("is_unwilling", is_willing);
                        // Currency lookup works as in addMoney: the first matching code wins, and
                        // no match leaves currency_id out.
                        for (int i1 = 0; i1 < WillAboutYouActivity.array_currency.length(); i1++) {
                            JSONObject jsonObject = null;
                            try {
                                jsonObject = WillAboutYouActivity.array_currency.getJSONObject(i1);
                                if (jsonObject.getString("code").equals(spinner_anything_currency.getSelectedItem().toString())) {
                                    jsonObject_distribution.put("currency_id", jsonObject.getInt("id"));
                                    break;
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        if (is_willing) {
                            jsonObject_distribution.put("unwilling_recipient_name", editext_recipient_name_bene.getText().toString());
                            jsonObject_distribution.put("unwilling_nric_passport", editText_bene_recipient_idno.getText().toString());
                        }
                        // Appended only when every put above succeeded.
                        jsonArray_earth_area.put(jsonObject_distribution);
                    } catch (JSONException e) {


                        e.printStackTrace();
                    }
                }
            }

        }
    }

}
