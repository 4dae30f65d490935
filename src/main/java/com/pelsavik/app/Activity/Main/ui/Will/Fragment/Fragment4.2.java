package com.pelsavik.app.Activity.Main.ui.Will.Fragment;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import com.pelsavik.app.Activity.Main.ui.Will.WillAboutYouActivity;
import com.pelsavik.app.Common.PreferenceFragment4;
import com.pelsavik.app.Common.PreferenceLanguage;
import com.pelsavik.app.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;
import java.text.DecimalFormat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Form step that rebuilds three lists of entries on every resume. It reads the JSON array stored
 * under KEY_DETAILS in session_cache_four and adds one inflated row per object to linear_property,
 * linear_money or linear_anything. Each row's fields and labels are filled in the language from
 * PreferenceLanguage. Editing an amount or removing a row puts button_next into its calculate
 * state.
 */
public class Fragment4 extends Fragment{

    PreferenceFragment4 session_cache_four;
    LinearLayout linear_property;
    LinearLayout linear_money;
    LinearLayout linear_anything;

    TextView textView_1, textView_2,textView_3, textView_4,textView_5,textView_6;

    /**
     * Static, so it is shared by every instance of this class. All amount watchers and remove
     * handlers below write to it.
     */
    public static Button button_next;

    // number of property, money and "anything" entries currently shown
    int i;
    int ii;
    int iii;

    /**
     * The order is fixed: clear the containers, rebuild rows from the stored JSON, then apply the
     * page labels. Rows are always recreated from storage, never carried over from the previous
     * view state.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(linear_property != null){
            // The containers are emptied first because onResume runs on every return to the
            // fragment. Without this, each resume would append a second copy of every stored
            // entry. The null checks cover only the clearing. The branches below use each
            // container unchecked, so a container must exist whenever an entry of its type is
            // stored.
            linear_property.removeAllViews();
        }

        if(linear_money != null){
            linear_money.removeAllViews();
        }

        if(linear_anything != null){
            linear_anything.removeAllViews();
        }

        // When KEY_DETAILS is absent, no entries are built and the containers stay empty. The page
        // labels at the end are still applied. session_cache_four must be set before the first
        // resume, since it is used here without a check.
        if(session_cache_four.getUserDetails().get("KEY_DETAILS") != null){
            String myJSON =session_cache_four.getUserDetails().get("KEY_DETAILS");
            try {
                // A JSONException from any entry ends the whole loop. getString and getBoolean
                // throw when a key is absent, so one entry without, say, "custom_field1" or
                // "is_sadaqah" leaves every later entry unshown. Earlier entries stay on screen.
                // Each view is added to its container before its fields are filled, so the failing
                // entry itself stays visible but partly filled.
                JSONArray jsonArray = new JSONArray(myJSON);

                for(int j = 0; j < jsonArray.length(); j++){

                    JSONObject jsonObject = jsonArray.getJSONObject(j);

                    // type_id is compared as text. Android's org.json getString coerces numbers,
                    // so a stored 3 and a stored "3" both match. "3" builds a layout_property
                    // entry, "1" a layout_money entry and "2" a layout_anything entry. Any other
                    // value is skipped without a view or a counter change.
                    if(jsonObject.getString("type_id").equals("3")){

                        // This counter is raised once per property row built here and lowered by
                        // that row's remove handler.
                        i++;
                        linear_property.setVisibility(View.VISIBLE);

                        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
                        // The view is inflated without a parent, so layout_width and layout_height
                        // on the root of layout_property are ignored. linear_property supplies
                        // default LinearLayout parameters when the view is added.
                        View addView = inflater.inflate(R.layout.layout_property, null);

                        linear_property.addView(addView);

                        TextView textView_1 = addView.findViewById(R.id.textView_1);
                        TextView textView_2 = addView.findViewById(R.id.textView_2);
                        TextView textView_3 = addView.findViewById(R.id.textView_3);
                        TextView textView_4 = addView.findViewById(R.id.textView_4);
                        TextView textView_5 = addView.findViewById(R.id.textView_5);
                        TextView textView_6 = addView.findViewById(R.id.textView_6);
                        TextView textView_7 = addView.findViewById(R.id.textView_7);
                        TextView textView_8 = addView.findViewById(R.id.textView_8);
                        TextView textView_9 = addView.findViewById(R.id.textView_9);
                        TextView textView_10 = addView.findViewById(R.id.textView_10);
                        TextView textView_11 = addView.findViewById(R.id.textView_remove);
                        RadioButton radio_yes = addView.findViewById(R.id.radio_yes);
                        RadioButton radio_no = addView.findViewById(R.id.radio_no);
                        RadioButton radio_yes_bene = addView.findViewById(R.id.radio_yes_bene);
                        RadioButton radio_no_bene = addView.findViewById(R.id.radio_no_bene);
                        Spinner spinner_mortage = addView.findViewById(R.id.spinner_mortage);

                        // KEY_LANGUAGE must be non-null here because equals is called on it. Only
                        // the seven codes below are handled. For any other code the labels keep
                        // their layout text and spinner_mortage gets no adapter.
                        PreferenceLanguage language = new PreferenceLanguage(getActivity());

                        // The mortage options come from a per-language array. Each array is
                        // expected to keep the same item order, since the restore step below
                        // selects by position.
                        if(language.getUserDetails().get("KEY_LANGUAGE").equals("ms")){
                            ArrayAdapter<CharSequence> adapterMortage = ArrayAdapter.createFromResource(getActivity(),
                                    R.array.array_mortage_ms, android.R.layout.simple_spinner_item);
                            // Specify the layout to use when the list of choices appears
                            adapterMortage.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            // Apply the adapter to the spinner
                            spinner_mortage.setAdapter(adapterMortage);

                            textView_1.setText(R.string.fragment_4_property_textview_1_ms);
                            textView_2.setText(R.string.fragment_4_property_textview_2_ms);
                            textView_3.setText(R.string.fragment_4_property_textview_name_ms);
                            textView_4.setText(R.string.fragment_4_property_textview_passport_ms);
                            textView_5.setText(R.string.fragment_4_property_textview_currency_ms);
                            textView_6.setText(R.string.fragment_4_property_textview_6_ms);
                            textView_7.setText(R.string.fragment_4_property_textview_7_ms);
                            textView_8.setText(R.string.fragment_4_property_textview_8_ms);
                            textView_9.setText(R.string.fragment_4_property_textview_name_ms);
                            textView_10.setText(R.string.fragment_4_property_textview_passport_ms);
                            textView_11.setText(R.string.fragment_4_property_textview_remove_ms);
                            radio_yes.setText(R.string.fragment_4_property_textview_yes_ms);
                            radio_no.setText(R.string.fragment_4_property_textview_no_ms);
                            radio_yes_bene.setText(R.string.fragment_4_property_textview_yes_ms);
                            radio_no_bene.setText(R.string.fragment_4_property_textview_no_ms);

                        }
                        if(language.getUserDetails().get("KEY_LANGUAGE").equals("en")){
                            ArrayAdapter<CharSequence> adapterMortage = ArrayAdapter.createFromResource(getActivity(),
                                    R.array.array_mortage_en, android.R.layout.simple_spinner_item);
                            // Specify the layout to use when the list of choices appears
                            adapterMortage.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            // Apply the adapter to the spinner
                            spinner_mortage.setAdapter(adapterMortage);

                            textView_1.setText(R.string.fragment_4_property_textview_1_en);
                            textView_2.setText(R.string.fragment_4_property_textview_2_en);
                            textView_3.setText(R.string.fragment_4_property_textview_name_en);
                            textView_4.setText(R.string.fragment_4_property_textview_passport_en);
                            textView_5.setText(R.string.fragment_4_property_textview_currency_en);
                            textView_6.setText(R.string.fragment_4_property_textview_6_en);
                            textView_7.setText(R.string.fragment_4_property_textview_7_en);
                            textView_8.setText(R.string.fragment_4_property_textview_8_en);
                            textView_9.setText(R.string.fragment_4_property_textview_name_en);
                            textView_10.setText(R.string.fragment_4_property_textview_passport_en);
                            textView_11.setText(R.string.fragment_4_property_textview_remove_en);
                            radio_yes.setText(R.string.fragment_4_property_textview_yes_en);
                            radio_no.setText(R.string.fragment_4_property_textview_no_en);
                            radio_yes_bene.setText(R.string.fragment_4_property_textview_yes_en);
                            radio_no_bene.setText(R.string.fragment_4_property_textview_no_en);

                        }
                        if(language.getUserDetails().get("KEY_LANGUAGE").equals("ar")){
                            ArrayAdapter<CharSequence> adapterMortage = ArrayAdapter.createFromResource(getActivity(),
                                    R.array.array_mortage_ar, android.R.layout.simple_spinner_item);
                            // Specify the layout to use when the list of choices appears
                            adapterMortage.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            // Apply the adapter to the spinner
                            spinner_mortage.setAdapter(adapterMortage);

                            textView_1.setText(R.string.fragment_4_property_textview_1_ar);
                            textView_2.setText(R.string.fragment_4_property_textview_2_ar);
                            textView_3.setText(R.string.fragment_4_property_textview_name_ar);
                            textView_4.setText(R.string.fragment_4_property_textview_passport_ar);
                            textView_5.setText(R.string.fragment_4_property_textview_currency_ar);
                            textView_6.setText(R.string.fragment_4_property_textview_6_ar);
                            textView_7.setText(R.string.fragment_4_property_textview_7_ar);
                            textView_8.setText(R.string.fragment_4_property_textview_8_ar);
                            textView_9.setText(R.string.fragment_4_property_textview_name_ar);
                            textView_10.setText(R.string.fragment_4_property_textview_passport_ar);
                            textView_11.setText(R.string.fragment_4_property_textview_remove_ar);
                            radio_yes.setText(R.string.fragment_4_property_textview_yes_ar);
                            radio_no.setText(R.string.fragment_4_property_textview_no_ar);
                            radio_yes_bene.setText(R.string.fragment_4_property_textview_yes_ar);
                            radio_no_bene.setText(R.string.fragment_4_property_textview_no_ar);

                        }
                        if(language.getUserDetails().get("KEY_LANGUAGE").equals("id")){
                            ArrayAdapter<CharSequence> adapterMortage = ArrayAdapter.createFromResource(getActivity(),
                                    R.array.array_mortage_id, android.R.layout.simple_spinner_item);
                            // Specify the layout to use when the list of choices appears
                            adapterMortage.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            // Apply the adapter to the spinner
                            spinner_mortage.setAdapter(adapterMortage);

                            textView_1.setText(R.string.fragment_4_property_textview_1_id);
                            textView_2.setText(R.string.fragment_4_property_textview_2_id);
                            textView_3.setText(R.string.fragment_4_property_textview_name_id);
                            textView_4.setText(R.string.fragment_4_property_textview_passport_id);
                            textView_5.setText(R.string.fragment_4_property_textview_currency_id);
                            textView_6.setText(R.string.fragment_4_property_textview_6_id);
                            textView_7.setText(R.string.fragment_4_property_textview_7_id);
                            textView_8.setText(R.string.fragment_4_property_textview_8_id);
                            textView_9.setText(R.string.fragment_4_property_textview_name_id);
                            textView_10.setText(R.string.fragment_4_property_textview_passport_id);
                            textView_11.setText(R.string.fragment_4_property_textview_remove_id);
                            radio_yes.setText(R.string.fragment_4_property_textview_yes_id);
                            radio_no.setText(R.string.fragment_4_property_textview_no_id);
                            radio_yes_bene.setText(R.string.fragment_4_property_textview_yes_id);
                            radio_no_bene.setText(R.string.fragment_4_property_textview_no_id);

                        }
                        if(language.getUserDetails().get("KEY_LANGUAGE").equals("ta")){
                            ArrayAdapter<CharSequence> adapterMortage = ArrayAdapter.createFromResource(getActivity(),
                                    R.array.array_mortage_ta, android.R.layout.simple_spinner_item);
                            // Specify the layout to use when the list of choices appears
                            adapterMortage.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            // Apply the adapter to the spinner
                            spinner_mortage.setAdapter(adapterMortage);

                            textView_1.setText(R.string.fragment_4_property_textview_1_ta);
                            textView_2.setText(R.string.fragment_4_property_textview_2_ta);
                            textView_3.setText(R.string.fragment_4_property_textview_name_ta);
                            textView_4.setText(R.string.fragment_4_property_textview_passport_ta);
                            textView_5.setText(R.string.fragment_4_property_textview_currency_ta);
                            textView_6.setText(R.string.fragment_4_property_textview_6_ta);
                            textView_7.setText(R.string.fragment_4_property_textview_7_ta);
                            textView_8.setText(R.string.fragment_4_property_textview_8_ta);
                            textView_9.setText(R.string.fragment_4_property_textview_name_ta);
                            textView_10.setText(R.string.fragment_4_property_textview_passport_ta);
                            textView_11.setText(R.string.fragment_4_property_textview_remove_ta);
                            radio_yes.setText(R.string.fragment_4_property_textview_yes_ta);
                            radio_no.setText(R.string.fragment_4_property_textview_no_ta);
                            radio_yes_bene.setText(R.string.fragment_4_property_textview_yes_ta);
                            radio_no_bene.setText(R.string.fragment_4_property_textview_no_ta);

                        }
                        if(language.getUserDetails().get("KEY_LANGUAGE").equals("tk")){
                            ArrayAdapter<CharSequence> adapterMortage = ArrayAdapter.createFromResource(getActivity(),
                                    R.array.array_mortage_tk, android.R.layout.simple_spinner_item);
                            // Specify the layout to use when the list of choices appears
                            adapterMortage.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            // Apply the adapter to the spinner
                            spinner_mortage.setAdapter(adapterMortage);

                            textView_1.setText(R.string.fragment_4_property_textview_1_tk);
                            textView_2.setText(R.string.fragment_4_property_textview_2_tk);
                            textView_3.setText(R.string.fragment_4_property_textview_name_tk);
                            textView_4.setText(R.string.fragment_4_property_textview_passport_tk);
                            textView_5.setText(R.string.fragment_4_property_textview_currency_tk);
                            textView_6.setText(R.string.fragment_4_property_textview_6_tk);
                            textView_7.setText(R.string.fragment_4_property_textview_7_tk);
                            textView_8.setText(R.string.fragment_4_property_textview_8_tk);
                            textView_9.setText(R.string.fragment_4_property_textview_name_tk);
                            textView_10.setText(R.string.fragment_4_property_textview_passport_tk);
                            textView_11.setText(R.string.fragment_4_property_textview_remove_tk);
                            radio_yes.setText(R.string.fragment_4_property_textview_yes_tk);
                            radio_no.setText(R.string.fragment_4_property_textview_no_tk);
                            radio_yes_bene.setText(R.string.fragment_4_property_textview_yes_tk);
                            radio_no_bene.setText(R.string.fragment_4_property_textview_no_tk);

                        }
                        if(language.getUserDetails().get("KEY_LANGUAGE").equals("zh")){
                            ArrayAdapter<CharSequence> adapterMortage = ArrayAdapter.createFromResource(getActivity(),
                                    R.array.array_mortage_zh, android.R.layout.simple_spinner_item);
                            // Specify the layout to use when the list of choices appears
                            adapterMortage.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            // Apply the adapter to the spinner
                            spinner_mortage.setAdapter(adapterMortage);

                            textView_1.setText(R.string.fragment_4_property_textview_1_zh);
                            textView_2.setText(R.string.fragment_4_property_textview_2_zh);
                            textView_3.setText(R.string.fragment_4_property_textview_name_zh);
                            textView_4.setText(R.string.fragment_4_property_textview_passport_zh);
                            textView_5.setText(R.string.fragment_4_property_textview_currency_zh);
                            textView_6.setText(R.string.fragment_4_property_textview_6_zh);
                            textView_7.setText(R.string.fragment_4_property_textview_7_zh);
                            textView_8.setText(R.string.fragment_4_property_textview_8_zh);
                            textView_9.setText(R.string.fragment_4_property_textview_name_zh);
                            textView_10.setText(R.string.fragment_4_property_textview_passport_zh);
                            textView_11.setText(R.string.fragment_4_property_textview_remove_zh);
                            radio_yes.setText(R.string.fragment_4_property_textview_yes_zh);
                            radio_no.setText(R.string.fragment_4_property_textview_no_zh);
                            radio_yes_bene.setText(R.string.fragment_4_property_textview_yes_zh);
                            radio_no_bene.setText(R.string.fragment_4_property_textview_no_zh);

                        }

                        RadioGroup radio_group_benificiary = addView.findViewById(R.id.radio_group_benificiary);
                        LinearLayout linear_beneficiary = addView.findViewById(R.id.linear_beneficiary);

                        // The listener is registered before the restore code below calls check on
                        // this group, so restored "is_unwilling" values drive the section's
                        // visibility. Moving the registration below the check calls would leave
                        // the section in its layout state.
                        radio_group_benificiary.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                            public void onCheckedChanged(RadioGroup group, int checkedId) {
                                if(checkedId == R.id.radio_yes_bene){
                                    linear_beneficiary.setVisibility(View.VISIBLE);
                                }else if(checkedId == R.id.radio_no_bene){
                                    linear_beneficiary.setVisibility(View.GONE);
                                }
                            }
                        });


                        EditText editText_estimated = addView.findViewById(R.id.editText_estimated_value);

                        editText_estimated.addTextChangedListener(new TextWatcher() {

                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            @Override
                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                // Any change to an amount resets button_next to the
                                // button_calculate drawable and the calculate label in the current
                                // language. button_next is static, so this affects the one button
                                // held by the class, and it must be assigned before any entry can
                                // be edited.
                                Drawable d=getResources().getDrawable(R.drawable.button_calculate);
                                button_next.setBackground(d);

                                // The language is read again on every change, so a language switch
                                // made elsewhere shows up on the next edit.
                                PreferenceLanguage language = new PreferenceLanguage(getActivity());

                                if(language.getUserDetails().get("KEY_LANGUAGE").equals("ms")){
                                    button_next.setText(R.string.fragment_4_button_calculate_ms);
                                }
                                if(language.getUserDetails().get("KEY_LANGUAGE").equals("en")){
                                    button_next.setText(R.string.fragment_4_button_calculate_en);
                                }
                                if(language.getUserDetails().get("KEY_LANGUAGE").equals("ar")){
                                    button_next.setText(R.string.fragment_4_button_calculate_ar);
                                }
                                if(language.getUserDetails().get("KEY_LANGUAGE").equals("id")){
                                    button_next.setText(R.string.fragment_4_button_calculate_id);
                                }
                                if(language.getUserDetails().get("KEY_LANGUAGE").equals("ta")){
                                    button_next.setText(R.string.fragment_4_button_calculate_ta);
                                }
                                if(language.getUserDetails().get("KEY_LANGUAGE").equals("tk")){
                                    button_next.setText(R.string.fragment_4_button_calculate_tk);
                                }
                                if(language.getUserDetails().get("KEY_LANGUAGE").equals("zh")){
                                    button_next.setText(R.string.fragment_4_button_calculate_zh);
                                }


                            }

                            @Override
                            public void afterTextChanged(Editable editable) {

                                // The watcher removes itself before rewriting the text. Without
                                // this, the setText below would call afterTextChanged again and
                                // recurse without end. It is added back at the bottom on every
                                // path, including when parsing throws, so the field keeps
                                // formatting later edits.
                                editText_estimated.removeTextChangedListener(this);
                                try {
                                    String originalString = editable.toString();
                                    Long longval;


                                    if (originalString.contains(",")) {
                                        originalString = originalString.replaceAll(",", "");
                                    }
                                    // Commas from earlier formatting or typing are stripped first,
                                    // so "1,234,567" parses as 1234567. An empty field, a decimal
                                    // point, a space or any other non-digit throws
                                    // NumberFormatException, as does a value beyond the Long
                                    // range. In those cases the text is left exactly as typed and
                                    // no grouping is applied.
                                    longval = Long.parseLong(originalString);
                                    // The pattern groups by threes from the right and keeps
                                    // grouping past its own length. For example, 1234567 becomes
                                    // 1,234,567 and 12345678901 becomes 12,345,678,901. A leading
                                    // minus is kept, so "-5000" becomes -5,000. The separator
                                    // symbol comes from the default locale.
                                    DecimalFormat formatter = new DecimalFormat("#,###,###");
                                    String formattedString = formatter.format(longval);
                                    editText_estimated.setText(formattedString);
                                    // Replacing the text moves the caret, so it is put back at the
                                    // end. The old offset would not match once commas have been
                                    // added or removed.
                                    editText_estimated.setSelection(editText_estimated.getText().length());

                                } catch (NumberFormatException nfe) {
                                    nfe.printStackTrace();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                editText_estimated.addTextChangedListener(this);
                            }
                        });

                        SearchableSpinner spinner_currency = addView.findViewById(R.id.spinner_currency);
                        resouces(WillAboutYouActivity.array_currency, spinner_currency);

                        LinearLayout linear_remove = addView.findViewById(R.id.linear_remove);
                        linear_remove.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Drawable d=getResources().getDrawable(R.drawable.button_calculate);
                                button_next.setBackground(d);

                                PreferenceLanguage language = new PreferenceLanguage(getActivity());

                                if(language.getUserDetails().get("KEY_LANGUAGE").equals("ms")){
                                    button_next.setText(R.string.fragment_4_button_calculate_ms);
                                }
                                if(language.getUserDetails().get("KEY_LANGUAGE").equals("en")){
                                    button_next.setText(R.string.fragment_4_button_calculate_en);
                                }
                                if(language.getUserDetails().get("KEY_LANGUAGE").equals("ar")){
                                    button_next.setText(R.string.fragment_4_button_calculate_ar);
                                }
                                if(language.getUserDetails().get("KEY_LANGUAGE").equals("id")){
                                    button_next.setText(R.string.fragment_4_button_calculate_id);
                                }
                                if(language.getUserDetails().get("KEY_LANGUAGE").equals("ta")){
                                    button_next.setText(R.string.fragment_4_button_calculate_ta);
                                }
                                if(language.getUserDetails().get("KEY_LANGUAGE").equals("tk")){
                                    button_next.setText(R.string.fragment_4_button_calculate_tk);
                                }
                                if(language.getUserDetails().get("KEY_LANGUAGE").equals("zh")){
                                    button_next.setText(R.string.fragment_4_button_calculate_zh);
                                }
                                // The counter is lowered together with removing the view, so it
                                // keeps matching the rows added here. Removing an entry also
                                // resets button_next, just as an edit does.
                                i--;
                                linear_property.removeView(addView);
                            }
                        });


                        EditText editText_property_address = addView.findViewById(R.id.editText_property_address);
                        EditText editText_recipt_name = addView.findViewById(R.id.editText_recipt_name);
                        EditText editText_recipt_nric = addView.findViewById(R.id.editText_recipt_nric);
                        RadioGroup radio_group_sedekah = addView.findViewById(R.id.radio_group_sedekah);

                        // This is looked up by the same id as linear_beneficiary, so both names
                        // refer to one view inside this entry.
                        LinearLayout linear_bene_recipient = addView.findViewById(R.id.linear_beneficiary);

                        EditText editText_bene_recipient_name = addView.findViewById(R.id.editText_bene_recipient_name);
                        EditText editText_bene_recipient_idno = addView.findViewById(R.id.editText_bene_recipient_idno);

                        editText_property_address.setText(jsonObject.getString("description"));
                        editText_recipt_name.setText(jsonObject.getString("recipient_name"));
                        editText_recipt_nric.setText(jsonObject.getString("nric_passport"));
                        // This setText passes through the watcher registered above. A restored
                        // amount is therefore regrouped with commas, and it also switches
                        // button_next to the calculate drawable and label, exactly as a user edit
                        // would.
                        editText_estimated.setText(jsonObject.getString("amount"));

                        // custom_field1 values "1" to "4" select positions 0 to 3 of the array
                        // loaded above. Any other value leaves the spinner on its current
                        // selection. This mapping holds only while each array has at least four
                        // items in that order.
                        if(jsonObject.getString("custom_field1").equals("1")){

                            spinner_mortage.setSelection(0);
                        }else if(jsonObject.getString("custom_field1").equals("2")){

                            spinner_mortage.setSelection(1);
                        }else if(jsonObject.getString("custom_field1").equals("3")){
                            spinner_mortage.setSelection(2);
                        }else if(jsonObject.getString("custom_field1").equals("4")){
                            spinner_mortage.setSelection(3);
                        }

                        // getBoolean accepts JSON true and false, and also the strings "true" and
                        // "false" in any case. Any other value throws and ends the loop as
                        // described above. Property entries check radio_yes or radio_no in the
                        // sedekah group.
                        if(jsonObject.getBoolean("is_sadaqah")){

                            radio_group_sedekah.check(R.id.radio_yes);
                        }else{

                            radio_group_sedekah.check(R.id.radio_no);
                        }

                        if(jsonObject.getBoolean("is_unwilling")){

                            // RadioGroup.check calls the listener above only when the checked id
                            // actually changes. If this id is already checked by the layout, the
                            // listener stays silent, which is why the section's visibility is also
                            // set directly just below.
                            radio_group_benificiary.check(R.id.radio_yes_bene);
                            editText_bene_recipient_name.setText(jsonObject.getString("unwilling_recipient_name"));
                            editText_bene_recipient_idno.setText(jsonObject.getString("unwilling_nric_passport"));
                            linear_bene_recipient.setVisibility(View.VISIBLE);
                        }else{
                            radio_group_benificiary.check(R.id.radio_no_bene);
                            linear_bene_recipient.setVisibility(View.GONE);
                        }
                        // The loop variable i hides the counter field i, so the counter is not
                        // touched by this loop.
                        for(int i = 0; i < WillAboutYouActivity.array_currency.length(); i++){

                            try {
                                JSONObject jsonObjectC = WillAboutYouActivity.array_currency.getJSONObject(i);

                                // Reading currency_id is inside the inner try. A missing
                                // currency_id, or an unreadable element of array_currency, only
                                // logs for that element and the search continues. The first
                                // matching id wins.
                                if(jsonObject.getString("currency_id").equals(jsonObjectC.getString("id"))){

                                    // Spinner positions run one ahead of array_currency indexes,
                                    // so the currency at index 0 is selected as position 1. With
                                    // no match, the spinner keeps whatever selection it already
                                    // had.
                                    spinner_currency.setSelection(i+1);
                                    break;
                                }

                            }catch(JSONException e){
                                e.printStackTrace();
                            }
                        }

                    }

                    if(jsonObject.getString("type_id").equals("1")){

                        ii++;
                        linear_money.setVisibility(View.VISIBLE);

                        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
                        // The money layout is also inflated without a parent, so linear_money's
                        // default layout parameters apply to each row.
                        View addView = inflater.inflate(R.layout.layout_money, null);

                        linear_money.addView(addView);

                        TextView textView_1 = addView.findViewById(R.id.textView_1);
                        TextView textView_2 = addView.findViewById(R.id.textView_2);
                        TextView textView_3 = addView.findViewById(R.id.textView_3);
                        TextView textView_4 = addView.findViewById(R.id.textView_4);
                        TextView textView_5 = addView.findViewById(R.id.textView_5);
                        TextView textView_6= addView.findViewById(R.id.textView_6);
                        TextView textView_7 = addView.findViewById(R.id.textView_7);
                        TextView textView_8 = addView.findViewById(R.id.textView_8);
                        TextView textView_9 = addView.findViewById(R.id.textView_9);
                        // In the money layout, the remove label is read into textView_10. There is
                        // no separate textView_10 id in this lookup list.
                        TextView textView_10 = addView.findViewById(R.id.textView_remove);
                        RadioButton radio_sedekah_yes = addView.findViewById(R.id.radio_sedekah_yes);
                        RadioButton radio_sedekah_no = addView.findViewById(R.id.radio_sedekah_no);
                        RadioButton radio_yes_bene = addView.findViewById(R.id.radio_yes_bene);
                        RadioButton radio_no_bene = addView.findViewById(R.id.radio_no_bene);

                        PreferenceLanguage language = new PreferenceLanguage(getActivity());

                        if(language.getUserDetails().get("KEY_LANGUAGE").equals("ms")){

                            // Money rows reuse the property strings at shifted places. textView_1
                            // takes the currency label. textView_6 to textView_9 take the property
                            // 7, 8, name and passport labels. textView_10 takes the remove label.
                            textView_1.setText(R.string.fragment_4_property_textview_currency_ms);
                            textView_2.setText(R.string.fragment_4_money_textview_2_ms);
                            textView_3.setText(R.string.fragment_4_property_textview_name_ms);
                            textView_4.setText(R.string.fragment_4_property_textview_passport_ms);
                            textView_5.setText(R.string.fragment_4_money_textview_5_ms);
                            textView_6.setText(R.string.fragment_4_property_textview_7_ms);
                            textView_7.setText(R.string.fragment_4_property_textview_8_ms);
                            textView_8.setText(R.string.fragment_4_property_textview_name_ms);
                            textView_9.setText(R.string.fragment_4_property_textview_passport_ms);
                            textView_10.setText(R.string.fragment_4_property_textview_remove_ms);
                            radio_sedekah_yes.setText(R.string.fragment_4_property_textview_yes_ms);
                            radio_sedekah_no.setText(R.string.fragment_4_property_textview_no_ms);
                            radio_yes_bene.setText(R.string.fragment_4_property_textview_yes_ms);
                            radio_no_bene.setText(R.string.fragment_4_property_textview_no_ms);

                        }
                        if(language.getUserDetails().get("KEY_LANGUAGE").equals("en")){

                            textView_1.setText(R.string.fragment_4_property_textview_currency_en);
                            textView_2.setText(R.string.fragment_4_money_textview_2_en);
                            textView_3.setText(R.string.fragment_4_property_textview_name_en);
                            textView_4.setText(R.string.fragment_4_property_textview_passport_en);
                            textView_5.setText(R.string.fragment_4_money_textview_5_en);
                            textView_6.setText(R.string.fragment_4_property_textview_7_en);
                            textView_7.setText(R.string.fragment_4_property_textview_8_en);
                            textView_8.setText(R.string.fragment_4_property_textview_name_en);
                            textView_9.setText(R.string.fragment_4_property_textview_passport_en);
                            textView_10.setText(R.string.fragment_4_property_textview_remove_en);
                            radio_sedekah_yes.setText(R.string.fragment_4_property_textview_yes_en);
                            radio_sedekah_no.setText(R.string.fragment_4_property_textview_no_en);
                            radio_yes_bene.setText(R.string.fragment_4_property_textview_yes_en);
                            radio_no_bene.setText(R.string.fragment_4_property_textview_no_en);

                        }


                        if(language.getUserDetails().get("KEY_LANGUAGE").equals("ar")){

                            textView_1.setText(R.string.fragment_4_property_textview_currency_ar);
                            textView_2.setText(R.string.fragment_4_money_textview_2_ar);
                            textView_3.setText(R.string.fragment_4_property_textview_name_ar);
                            textView_4.setText(R.string.fragment_4_property_textview_passport_ar);
                            textView_5.setText(R.string.fragment_4_money_textview_5_ar);
                            textView_6.setText(R.string.fragment_4_property_textview_7_ar);
                            textView_7.setText(R.string.fragment_4_property_textview_8_ar);
                            textView_8.setText(R.string.fragment_4_property_textview_name_ar);
                            textView_9.setText(R.string.fragment_4_property_textview_passport_ar);
                            textView_10.setText(R.string.fragment_4_property_textview_remove_ar);
                            radio_sedekah_yes.setText(R.string.fragment_4_property_textview_yes_ar);
                            radio_sedekah_no.setText(R.string.fragment_4_property_textview_no_ar);
                            radio_yes_bene.setText(R.string.fragment_4_property_textview_yes_ar);
                            radio_no_bene.setText(R.string.fragment_4_property_textview_no_ar);

                        }

                        if(language.getUserDetails().get("KEY_LANGUAGE").equals("id")){

                            textView_1.setText(R.string.fragment_4_property_textview_currency_id);
                            textView_2.setText(R.string.fragment_4_money_textview_2_id);
                            textView_3.setText(R.string.fragment_4_property_textview_name_id);
                            textView_4.setText(R.string.fragment_4_property_textview_passport_id);
                            textView_5.setText(R.string.fragment_4_money_textview_5_id);
                            textView_6.setText(R.string.fragment_4_property_textview_7_id);
                            textView_7.setText(R.string.fragment_4_property_textview_8_id);
                            textView_8.setText(R.string.fragment_4_property_textview_name_id);
                            textView_9.setText(R.string.fragment_4_property_textview_passport_id);
                            textView_10.setText(R.string.fragment_4_property_textview_remove_id);
                            radio_sedekah_yes.setText(R.string.fragment_4_property_textview_yes_id);
                            radio_sedekah_no.setText(R.string.fragment_4_property_textview_no_id);
                            radio_yes_bene.setText(R.string.fragment_4_property_textview_yes_id);
                            radio_no_bene.setText(R.string.fragment_4_property_textview_no_id);

                        }

                        if(language.getUserDetails().get("KEY_LANGUAGE").equals("ta")){

                            textView_1.setText(R.string.fragment_4_property_textview_currency_ta);
                            textView_2.setText(R.string.fragment_4_money_textview_2_ta);
                            textView_3.setText(R.string.fragment_4_property_textview_name_ta);
                            textView_4.setText(R.string.fragment_4_property_textview_passport_ta);
                            textView_5.setText(R.string.fragment_4_money_textview_5_ta);
                            textView_6.setText(R.string.fragment_4_property_textview_7_ta);
                            textView_7.setText(R.string.fragment_4_property_textview_8_ta);
                            textView_8.setText(R.string.fragment_4_property_textview_name_ta);
                            textView_9.setText(R.string.fragment_4_property_textview_passport_ta);
                            textView_10.setText(R.string.fragment_4_property_textview_remove_ta);
                            radio_sedekah_yes.setText(R.string.fragment_4_property_textview_yes_ta);
                            radio_sedekah_no.setText(R.string.fragment_4_property_textview_no_ta);
                            radio_yes_bene.setText(R.string.fragment_4_property_textview_yes_ta);
                            radio_no_bene.setText(R.string.fragment_4_property_textview_no_ta);

                        }

                        if(language.getUserDetails().get("KEY_LANGUAGE").equals("tk")){

                            textView_1.setText(R.string.fragment_4_property_textview_currency_tk);
                            textView_2.setText(R.string.fragment_4_money_textview_2_tk);
                            textView_3.setText(R.string.fragment_4_property_textview_name_tk);
                            textView_4.setText(R.string.fragment_4_property_textview_passport_tk);
                            textView_5.setText(R.string.fragment_4_money_textview_5_tk);
                            textView_6.setText(R.string.fragment_4_property_textview_7_tk);
                            textView_7.setText(R.string.fragment_4_property_textview_8_tk);
                            textView_8.setText(R.string.fragment_4_property_textview_name_tk);
                            textView_9.setText(R.string.fragment_4_property_textview_passport_tk);
                            textView_10.setText(R.string.fragment_4_property_textview_remove_tk);
                            radio_sedekah_yes.setText(R.string.fragment_4_property_textview_yes_tk);
                            radio_sedekah_no.setText(R.string.fragment_4_property_textview_no_tk);
                            radio_yes_bene.setText(R.string.fragment_4_property_textview_yes_tk);
                            radio_no_bene.setText(R.string.fragment_4_property_textview_no_tk);

                        }

                        if(language.getUserDetails().get("KEY_LANGUAGE").equals("zh")){

                            textView_1.setText(R.string.fragment_4_property_textview_currency_zh);
                            textView_2.setText(R.string.fragment_4_money_textview_2_zh);
                            textView_3.setText(R.string.fragment_4_property_textview_name_zh);
                            textView_4.setText(R.string.fragment_4_property_textview_passport_zh);
                            textView_5.setText(R.string.fragment_4_money_textview_5_zh);
                            textView_6.setText(R.string.fragment_4_property_textview_7_zh);
                            textView_7.setText(R.string.fragment_4_property_textview_8_zh);
                            textView_8.setText(R.string.fragment_4_property_textview_name_zh);
                            textView_9.setText(R.string.fragment_4_property_textview_passport_zh);
                            textView_10.setText(R.string.fragment_4_property_textview_remove_zh);
                            radio_sedekah_yes.setText(R.string.fragment_4_property_textview_yes_zh);
                            radio_sedekah_no.setText(R.string.fragment_4_property_textview_no_zh);
                            radio_yes_bene.setText(R.string.fragment_4_property_textview_yes_zh);
                            radio_no_bene.setText(R.string.fragment_4_property_textview_no_zh);

                        }

                        // As with property rows, this listener must be registered before the
                        // restore code calls check on the group.
                        RadioGroup radio_group_benificiary = addView.findViewById(R.id.radio_group_benificiary);
                        LinearLayout linear_beneficiary = addView.findViewById(R.id.linear_beneficiary);

                        radio_group_benificiary.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                            public void onCheckedChanged(RadioGroup group, int checkedId) {
                                if(checkedId == R.id.radio_yes_bene){
                                    linear_beneficiary.setVisibility(View.VISIBLE);
                                }else if(checkedId == R.id.radio_no_bene){
                                    linear_beneficiary.setVisibility(View.GONE);
                                }
                            }
                        });


                        // Money amounts live in editTextText_amount. The watcher follows the same
                        // rules as the property amount.
                        EditText editText_estimated = addView.findViewById(R.id.editTextText_amount);
                        editText_estimated.addTextChangedListener(new TextWatcher() {

                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            @Override
                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                // Any edit here resets the static button_next to its calculate
                                // look and label.
                                Drawable d=getResources().getDrawable(R.drawable.button_calculate);
                                button_next.setBackground(d);

                                PreferenceLanguage language = new PreferenceLanguage(getActivity());

                                if(language.getUserDetails().get("KEY_LANGUAGE").equals("ms")){
                                    button_next.setText(R.string.fragment_4_button_calculate_ms);
                                }
                                if(language.getUserDetails().get("KEY_LANGUAGE").equals("en")){
                                    button_next.setText(R.string.fragment_4_button_calculate_en);
                                }
                                if(language.getUserDetails().get("KEY_LANGUAGE").equals("ar")){
                                    button_next.setText(R.string.fragment_4_button_calculate_ar);
                                }
                                if(language.getUserDetails().get("KEY_LANGUAGE").equals("id")){
                                    button_next.setText(R.string.fragment_4_button_calculate_id);
                                }
                                if(language.getUserDetails().get("KEY_LANGUAGE").equals("ta")){
                                    button_next.setText(R.string.fragment_4_button_calculate_ta);
                                }
                                if(language.getUserDetails().get("KEY_LANGUAGE").equals("tk")){
                                    button_next.setText(R.string.fragment_4_button_calculate_tk);
                                }
                                if(language.getUserDetails().get("KEY_LANGUAGE").equals("zh")){
                                    button_next.setText(R.string.fragment_4_button_calculate_zh);
                                }


                            }

                            @Override
                            public void afterTextChanged(Editable editable) {

                                // Detaching before setText keeps the reformatting from re-entering
                                // this method. The watcher is re-attached after the try block on
                                // every path.
                                editText_estimated.removeTextChangedListener(this);
                                try {
                                    String originalString = editable.toString();
                                    Long longval;


                                    if (originalString.contains(",")) {
                                        originalString = originalString.replaceAll(",", "");
                                    }
                                    // The same parsing rules apply: digits only after the commas
                                    // are removed, and anything else leaves the text as typed. For
                                    // example, "250000" becomes 250,000.
                                    longval = Long.parseLong(originalString);
                                    DecimalFormat formatter = new DecimalFormat("#,###,###");
                                    String formattedString = formatter.format(longval);
                                    editText_estimated.setText(formattedString);
                                    editText_estimated.setSelection(editText_estimated.getText().length());

                                } catch (NumberFormatException nfe) {
                                    nfe.printStackTrace();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                editText_estimated.addTextChangedListener(this);
                            }
                        });

                        SearchableSpinner spinner_currency = addView.findViewById(R.id.spinner_currency);
                        // The currency spinner is filled from the same array_currency that the
                        // restore loop below searches.
                        resouces(WillAboutYouActivity.array_currency, spinner_currency);

                        LinearLayout linear_remove = addView.findViewById(R.id.linear_remove);
                        linear_remove.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Drawable d=getResources().getDrawable(R.drawable.button_calculate);
                                button_next.setBackground(d);

                                PreferenceLanguage language = new PreferenceLanguage(getActivity());

                                if(language.getUserDetails().get("KEY_LANGUAGE").equals("ms")){
                                    button_next.setText(R.string.fragment_4_button_calculate_ms);
                                }
                                if(language.getUserDetails().get("KEY_LANGUAGE").equals("en")){
                                    button_next.setText(R.string.fragment_4_button_calculate_en);
                                }
                                if(language.getUserDetails().get("KEY_LANGUAGE").equals("ar")){
                                    button_next.setText(R.string.fragment_4_button_calculate_ar);
                                }
                                if(language.getUserDetails().get("KEY_LANGUAGE").equals("id")){
                                    button_next.setText(R.string.fragment_4_button_calculate_id);
                                }
                                if(language.getUserDetails().get("KEY_LANGUAGE").equals("ta")){
                                    button_next.setText(R.string.fragment_4_button_calculate_ta);
                                }
                                if(language.getUserDetails().get("KEY_LANGUAGE").equals("tk")){
                                    button_next.setText(R.string.fragment_4_button_calculate_tk);
                                }
                                if(language.getUserDetails().get("KEY_LANGUAGE").equals("zh")){
                                    button_next.setText(R.string.fragment_4_button_calculate_zh);
                                }
                                // The money counter is lowered together with removing this row's
                                // view.
                                ii--;
                                linear_money.removeView(addView);
                            }
                        });

                        EditText editText_recipient_name = addView.findViewById(R.id.editTextText_recipientName);
                        EditText editText_id_no = addView.findViewById(R.id.editTextText_idno);
                        EditText editText_instruction = addView.findViewById(R.id.editTextText_gift_instruction);
                        RadioGroup radio_group_sedekah = addView.findViewById(R.id.radio_group_sedekah);

                        EditText editText_bene_recipient_name = addView.findViewById(R.id.editText_bene_recipient_name);
                        EditText editText_bene_recipient_idno = addView.findViewById(R.id.editText_bene_recipient_idno);

                        editText_recipient_name.setText(jsonObject.getString("recipient_name"));
                        editText_id_no.setText(jsonObject.getString("nric_passport"));
                        // The restored amount passes through the watcher above, so it is regrouped
                        // and button_next switches to its calculate state.
                        editText_estimated.setText(jsonObject.getString("amount"));
                        editText_instruction.setText(jsonObject.getString("custom_conditions"));

                        if(jsonObject.getBoolean("is_sadaqah")){

                            radio_group_sedekah.check(R.id.radio_yes);
                        }else{

                            radio_group_sedekah.check(R.id.radio_no);
                        }

                        if(jsonObject.getBoolean("is_unwilling")){
                            editText_bene_recipient_name.setText(jsonObject.getString("unwilling_recipient_name"));
                            editText_bene_recipient_idno.setText(jsonObject.getString("unwilling_nric_passport"));
                            // In money entries the beneficiary section's visibility comes only
                            // from the listener registered above. That listener must stay ahead of
                            // these check calls. If the id is already checked, check does not call
                            // the listener again.
                            radio_group_benificiary.check(R.id.radio_yes_bene);
                        }else{
                            radio_group_benificiary.check(R.id.radio_no_bene);
                        }


                        // The loop index i hides the counter field i here as well.
                        for(int i = 0; i < WillAboutYouActivity.array_currency.length(); i++){

                            try {
                                JSONObject jsonObjectC = WillAboutYouActivity.array_currency.getJSONObject(i);

                                if(jsonObject.getString("currency_id").equals(jsonObjectC.getString("id"))){

                                    // The spinner position is the array_currency index plus one.
                                    // With no match, the selection is left unchanged.
                                    spinner_currency.setSelection(i+1);
                                    break;
                                }

                            }catch(JSONException e){
                                e.printStackTrace();
                            }
                        }



                    }

                    if(jsonObject.getString("type_id").equals("2")){
                        iii++;
                        linear_anything.setVisibility(View.VISIBLE);

                        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
                        // Rows for type "2" use layout_anything, inflated without a parent and
                        // added to linear_anything.
                        View addView = inflater.inflate(R.layout.layout_anything, null);
                        linear_anything.addView(addView);

                        TextView textView_1 = addView.findViewById(R.id.textView_1);
                        TextView textView_2 = addView.findViewById(R.id.textView_2);
                        TextView textView_3 = addView.findViewById(R.id.textView_3);
                        TextView textView_4 = addView.findViewById(R.id.textView_4);
                        TextView textView_5 = addView.findViewById(R.id.textView_5);
                        TextView textView_6= addView.findViewById(R.id.textView_6);
                        TextView textView_7 = addView.findViewById(R.id.textView_7);
                        TextView textView_8 = addView.findViewById(R.id.textView_8);
                        TextView textView_9 = addView.findViewById(R.id.textView_9);
                        TextView textView_10 = addView.findViewById(R.id.textView_10);
                        // textView_remove is read into textView_11, matching the property layout's
                        // naming.
                        TextView textView_11 = addView.findViewById(R.id.textView_remove);
                        RadioButton radio_sedekah_yes = addView.findViewById(R.id.radio_sedekah_yes);
                        RadioButton radio_sedekah_no = addView.findViewById(R.id.radio_sedekah_no);
                        RadioButton radio_yes_bene = addView.findViewById(R.id.radio_yes_bene);
                        RadioButton radio_no_bene = addView.findViewById(R.id.radio_no_bene);

                        PreferenceLanguage language = new PreferenceLanguage(getActivity());

                        if(language.getUserDetails().get("KEY_LANGUAGE").equals("ms")){

                            // Rows of this type mix labels. textView_1 takes anything_textview_5,
                            // textView_4 the currency label, textView_5 property 6, and textView_6
                            // money_textview_5.
                            textView_1.setText(R.string.fragment_4_anything_textview_5_ms);
                            textView_2.setText(R.string.fragment_4_property_textview_name_ms);
                            textView_3.setText(R.string.fragment_4_property_textview_passport_ms);
                            textView_4.setText(R.string.fragment_4_property_textview_currency_ms);
                            textView_5.setText(R.string.fragment_4_property_textview_6_ms);
                            textView_6.setText(R.string.fragment_4_money_textview_5_ms);
                            textView_7.setText(R.string.fragment_4_property_textview_7_ms);
                            textView_8.setText(R.string.fragment_4_property_textview_8_ms);
                            textView_9.setText(R.string.fragment_4_property_textview_name_ms);
                            textView_10.setText(R.string.fragment_4_property_textview_passport_ms);
                            textView_11.setText(R.string.fragment_4_property_textview_remove_ms);
                            radio_sedekah_yes.setText(R.string.fragment_4_property_textview_yes_ms);
                            radio_sedekah_no.setText(R.string.fragment_4_property_textview_no_ms);
                            radio_yes_bene.setText(R.string.fragment_4_property_textview_yes_ms);
                            radio_no_bene.setText(R.string.fragment_4_property_textview_no_ms);

                        }
                        if(language.getUserDetails().get("KEY_LANGUAGE").equals("en")){

                            textView_1.setText(R.string.fragment_4_anything_textview_5_en);
                            textView_2.setText(R.string.fragment_4_property_textview_name_en);
                            textView_3.setText(R.string.fragment_4_property_textview_passport_en);
                            textView_4.setText(R.string.fragment_4_property_textview_currency_en);
                            textView_5.setText(R.string.fragment_4_property_textview_6_en);
                            textView_6.setText(R.string.fragment_4_money_textview_5_en);
                            textView_7.setText(R.string.fragment_4_property_textview_7_en);
                            textView_8.setText(R.string.fragment_4_property_textview_8_en);
                            textView_9.setText(R.string.fragment_4_property_textview_name_en);
                            textView_10.setText(R.string.fragment_4_property_textview_passport_en);
                            textView_11.setText(R.string.fragment_4_property_textview_remove_en);
                            radio_sedekah_yes.setText(R.string.fragment_4_property_textview_yes_en);
                            radio_sedekah_no.setText(R.string.fragment_4_property_textview_no_en);
                            radio_yes_bene.setText(R.string.fragment_4_property_textview_yes_en);
                            radio_no_bene.setText(R.string.fragment_4_property_textview_no_en);

                        }


                        if(language.getUserDetails().get("KEY_LANGUAGE").equals("ar")){

                            textView_1.setText(R.string.fragment_4_anything_textview_5_ar);
                            textView_2.setText(R.string.fragment_4_property_textview_name_ar);
                            textView_3.setText(R.string.fragment_4_property_textview_passport_ar);
                            textView_4.setText(R.string.fragment_4_property_textview_currency_ar);
                            textView_5.setText(R.string.fragment_4_property_textview_6_ar);
                            textView_6.setText(R.string.fragment_4_money_textview_5_ar);
                            textView_7.setText(R.string.fragment_4_property_textview_7_ar);
                            textView_8.setText(R.string.fragment_4_property_textview_8_ar);
                            textView_9.setText(R.string.fragment_4_property_textview_name_ar);
                            textView_10.setText(R.string.fragment_4_property_textview_passport_ar);
                            textView_11.setText(R.string.fragment_4_property_textview_remove_ar);
                            radio_sedekah_yes.setText(R.string.fragment_4_property_textview_yes_ar);
                            radio_sedekah_no.setText(R.string.fragment_4_property_textview_no_ar);
                            radio_yes_bene.setText(R.string.fragment_4_property_textview_yes_ar);
                            radio_no_bene.setText(R.string.fragment_4_property_textview_no_ar);

                        }

                        if(language.getUserDetails().get("KEY_LANGUAGE").equals("id")){
                            textView_1.setText(R.string.fragment_4_anything_textview_5_id);
                            textView_2.setText(R.string.fragment_4_property_textview_name_id);
                            textView_3.setText(R.string.fragment_4_property_textview_passport_id);
                            textView_4.setText(R.string.fragment_4_property_textview_currency_id);
                            textView_5.setText(R.string.fragment_4_property_textview_6_id);
                            textView_6.setText(R.string.fragment_4_money_textview_5_id);
                            textView_7.setText(R.string.fragment_4_property_textview_7_id);
                            textView_8.setText(R.string.fragment_4_property_textview_8_id);
                            textView_9.setText(R.string.fragment_4_property_textview_name_id);
                            textView_10.setText(R.string.fragment_4_property_textview_passport_id);
                            textView_11.setText(R.string.fragment_4_property_textview_remove_id);
                            radio_sedekah_yes.setText(R.string.fragment_4_property_textview_yes_id);
                            radio_sedekah_no.setText(R.string.fragment_4_property_textview_no_id);
                            radio_yes_bene.setText(R.string.fragment_4_property_textview_yes_id);
                            radio_no_bene.setText(R.string.fragment_4_property_textview_no_id);

                        }

                        if(language.getUserDetails().get("KEY_LANGUAGE").equals("ta")){
                            textView_1.setText(R.string.fragment_4_anything_textview_5_ta);
                            textView_2.setText(R.string.fragment_4_property_textview_name_ta);
                            textView_3.setText(R.string.fragment_4_property_textview_passport_ta);
                            textView_4.setText(R.string.fragment_4_property_textview_currency_ta);
                            textView_5.setText(R.string.fragment_4_property_textview_6_ta);
                            textView_6.setText(R.string.fragment_4_money_textview_5_ta);
                            textView_7.setText(R.string.fragment_4_property_textview_7_ta);
                            textView_8.setText(R.string.fragment_4_property_textview_8_ta);
                            textView_9.setText(R.string.fragment_4_property_textview_name_ta);
                            textView_10.setText(R.string.fragment_4_property_textview_passport_ta);
                            textView_11.setText(R.string.fragment_4_property_textview_remove_ta);
                            radio_sedekah_yes.setText(R.string.fragment_4_property_textview_yes_ta);
                            radio_sedekah_no.setText(R.string.fragment_4_property_textview_no_ta);
                            radio_yes_bene.setText(R.string.fragment_4_property_textview_yes_ta);
                            radio_no_bene.setText(R.string.fragment_4_property_textview_no_ta);

                        }

                        if(language.getUserDetails().get("KEY_LANGUAGE").equals("tk")){

                            textView_1.setText(R.string.fragment_4_anything_textview_5_tk);
                            textView_2.setText(R.string.fragment_4_property_textview_name_tk);
                            textView_3.setText(R.string.fragment_4_property_textview_passport_tk);
                            textView_4.setText(R.string.fragment_4_property_textview_currency_tk);
                            textView_5.setText(R.string.fragment_4_property_textview_6_tk);
                            textView_6.setText(R.string.fragment_4_money_textview_5_tk);
                            textView_7.setText(R.string.fragment_4_property_textview_7_tk);
                            textView_8.setText(R.string.fragment_4_property_textview_8_tk);
                            textView_9.setText(R.string.fragment_4_property_textview_name_tk);
                            textView_10.setText(R.string.fragment_4_property_textview_passport_tk);
                            textView_11.setText(R.string.fragment_4_property_textview_remove_tk);
                            radio_sedekah_yes.setText(R.string.fragment_4_property_textview_yes_tk);
                            radio_sedekah_no.setText(R.string.fragment_4_property_textview_no_tk);
                            radio_yes_bene.setText(R.string.fragment_4_property_textview_yes_tk);
                            radio_no_bene.setText(R.string.fragment_4_property_textview_no_tk);

                        }

                        if(language.getUserDetails().get("KEY_LANGUAGE").equals("zh")){

                            textView_1.setText(R.string.fragment_4_anything_textview_5_zh);
                            textView_2.setText(R.string.fragment_4_property_textview_name_zh);
                            textView_3.setText(R.string.fragment_4_property_textview_passport_zh);
                            textView_4.setText(R.string.fragment_4_property_textview_currency_zh);
                            textView_5.setText(R.string.fragment_4_property_textview_6_zh);
                            textView_6.setText(R.string.fragment_4_money_textview_5_zh);
                            textView_7.setText(R.string.fragment_4_property_textview_7_zh);
                            textView_8.setText(R.string.fragment_4_property_textview_8_zh);
                            textView_9.setText(R.string.fragment_4_property_textview_name_zh);
                            textView_10.setText(R.string.fragment_4_property_textview_passport_zh);
                            textView_11.setText(R.string.fragment_4_property_textview_remove_zh);
                            radio_sedekah_yes.setText(R.string.fragment_4_property_textview_yes_zh);
                            radio_sedekah_no.setText(R.string.fragment_4_property_textview_no_zh);
                            radio_yes_bene.setText(R.string.fragment_4_property_textview_yes_zh);
                            radio_no_bene.setText(R.string.fragment_4_property_textview_no_zh);

                        }

                        // As in the other row types, the listener must be registered before check
                        // is called in the restore code.
                        RadioGroup radio_group_benificiary = addView.findViewById(R.id.radio_group_benificiary);
                        LinearLayout linear_beneficiary = addView.findViewById(R.id.linear_beneficiary);

                        radio_group_benificiary.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                            public void onCheckedChanged(RadioGroup group, int checkedId) {
                                if(checkedId == R.id.radio_yes_bene){
                                    linear_beneficiary.setVisibility(View.VISIBLE);
                                }else if(checkedId == R.id.radio_no_bene){
                                    linear_beneficiary.setVisibility(View.GONE);
                                }
                            }
                        });

                        // The amount for this row type lives in editText_amount. Its watcher
                        // follows the same rules as the other amount fields.
                        EditText editText_estimated = addView.findViewById(R.id.editText_amount);
                        editText_estimated.addTextChangedListener(new TextWatcher() {

                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            @Override
                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                // Any edit here also resets the static button_next to its
                                // calculate look and label.
                                Drawable d=getResources().getDrawable(R.drawable.button_calculate);
                                button_next.setBackground(d);

                                PreferenceLanguage language = new PreferenceLanguage(getActivity());

                                if(language.getUserDetails().get("KEY_LANGUAGE").equals("ms")){
                                    button_next.setText(R.string.fragment_4_button_calculate_ms);
                                }
                                if(language.getUserDetails().get("KEY_LANGUAGE").equals("en")){
                                    button_next.setText(R.string.fragment_4_button_calculate_en);
                                }
                                if(language.getUserDetails().get("KEY_LANGUAGE").equals("ar")){
                                    button_next.setText(R.string.fragment_4_button_calculate_ar);
                                }
                                if(language.getUserDetails().get("KEY_LANGUAGE").equals("id")){
                                    button_next.setText(R.string.fragment_4_button_calculate_id);
                                }
                                if(language.getUserDetails().get("KEY_LANGUAGE").equals("ta")){
                                    button_next.setText(R.string.fragment_4_button_calculate_ta);
                                }
                                if(language.getUserDetails().get("KEY_LANGUAGE").equals("tk")){
                                    button_next.setText(R.string.fragment_4_button_calculate_tk);
                                }
                                if(language.getUserDetails().get("KEY_LANGUAGE").equals("zh")){
                                    button_next.setText(R.string.fragment_4_button_calculate_zh);
                                }


                            }

                            @Override
                            public void afterTextChanged(Editable editable) {

                                // The watcher detaches before setText to avoid re-entry and
                                // re-attaches after the try block on every path.
                                editText_estimated.removeTextChangedListener(this);
                                try {
                                    String originalString = editable.toString();
                                    Long longval;


                                    if (originalString.contains(",")) {
                                        originalString = originalString.replaceAll(",", "");
                                    }
                                    // An empty field, a decimal point or a value beyond the Long
                                    // range throws here, and the text is left as typed.
                                    longval = Long.parseLong(originalString);
                                    // The pattern groups by threes, for example 9876543 becomes
                                    // 9,876,543.
                                    DecimalFormat formatter = new DecimalFormat("#,###,###");
                                    String formattedString = formatter.format(longval);
                                    editText_estimated.setText(formattedString);
                                    editText_estimated.setSelection(editText_estimated.getText().length());

                                } catch (NumberFormatException nfe) {
                                    nfe.printStackTrace();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                editText_estimated.addTextChangedListener(this);
                            }
                        });

                        SearchableSpinner spinner_currency = addView.findViewById(R.id.spinner_currency);
                        resouces(WillAboutYouActivity.array_currency, spinner_currency);

                        LinearLayout linear_remove = addView.findViewById(R.id.linear_remove);
                        linear_remove.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Drawable d=getResources().getDrawable(R.drawable.button_calculate);
                                button_next.setBackground(d);

                                PreferenceLanguage language = new PreferenceLanguage(getActivity());

                                if(language.getUserDetails().get("KEY_LANGUAGE").equals("ms")){
                                    button_next.setText(R.string.fragment_4_button_calculate_ms);
                                }
                                if(language.getUserDetails().get("KEY_LANGUAGE").equals("en")){
                                    button_next.setText(R.string.fragment_4_button_calculate_en);
                                }
                                if(language.getUserDetails().get("KEY_LANGUAGE").equals("ar")){
                                    button_next.setText(R.string.fragment_4_button_calculate_ar);
                                }
                                if(language.getUserDetails().get("KEY_LANGUAGE").equals("id")){
                                    button_next.setText(R.string.fragment_4_button_calculate_id);
                                }
                                if(language.getUserDetails().get("KEY_LANGUAGE").equals("ta")){
                                    button_next.setText(R.string.fragment_4_button_calculate_ta);
                                }
                                if(language.getUserDetails().get("KEY_LANGUAGE").equals("tk")){
                                    button_next.setText(R.string.fragment_4_button_calculate_tk);
                                }
                                if(language.getUserDetails().get("KEY_LANGUAGE").equals("zh")){
                                    button_next.setText(R.string.fragment_4_button_calculate_zh);
                                }
                                // The counter for this row type is lowered together with removing
                                // the view.
                                iii--;
                                linear_anything.removeView(addView);
                            }
                        });

                        EditText editText_recipient_name = addView.findViewById(R.id.editText_name);
                        EditText editText_id_no= addView.findViewById(R.id.editText_id_no);
                        EditText editText_instruction = addView.findViewById(R.id.editText_instruction);
                        RadioGroup radio_group_sedekah = addView.findViewById(R.id.radio_group_sedekah);

                        EditText editText_description = addView.findViewById(R.id.editText_description);
                        EditText editText_bene_recipient_name = addView.findViewById(R.id.editText_bene_recipient_name);
                        EditText editText_bene_recipient_idno = addView.findViewById(R.id.editText_bene_recipient_idno);

                        editText_recipient_name.setText(jsonObject.getString("recipient_name"));
                        editText_id_no.setText(jsonObject.getString("nric_passport"));
                        // The restored amount passes through the watcher, so it is regrouped and
                        // button_next switches to its calculate state.
                        editText_estimated.setText(jsonObject.getString("amount"));
                        editText_description.setText(jsonObject.getString("description"));

                        editText_instruction.setText(jsonObject.getString("custom_conditions"));

                        // This layout's sedekah buttons use the radio_sedekah_yes and
                        // radio_sedekah_no ids.
                        if(jsonObject.getBoolean("is_sadaqah")){
                            radio_group_sedekah.check(R.id.radio_sedekah_yes);
                        }else{
                            radio_group_sedekah.check(R.id.radio_sedekah_no);
                        }


                        // The condition is inverted compared with the other entry types, but the
                        // effect matches. The stored recipient name and id are filled only when
                        // "is_unwilling" is true, and the section's visibility is left to the
                        // listener.
                        if (!jsonObject.getBoolean("is_unwilling")) {
                            radio_group_benificiary.check(R.id.radio_no_bene);
                        }else{
                            editText_bene_recipient_name.setText(jsonObject.getString("unwilling_recipient_name"));
                            editText_bene_recipient_idno.setText(jsonObject.getString("unwilling_nric_passport"));
                            radio_group_benificiary.check(R.id.radio_yes_bene);
                        }




                        // The loop index i hides the counter field i here as well.
                        for(int i = 0; i < WillAboutYouActivity.array_currency.length(); i++){

                            try {
                                JSONObject jsonObjectC = WillAboutYouActivity.array_currency.getJSONObject(i);

                                if(jsonObject.getString("currency_id").equals(jsonObjectC.getString("id"))){

                                    // The spinner position is the array_currency index plus one.
                                    // With no match, the selection is left unchanged.
                                    spinner_currency.setSelection(i+1);
                                    break;
                                }

                            }catch(JSONException e){
                                e.printStackTrace();
                            }
                        }


                    }


                }

            }catch(JSONException e){
                // This only logs the exception. Rows built before the failing entry stay in their
                // containers, and their counters keep the increments already made.
                e.printStackTrace();
            }


        }

        // Page labels are applied after the entries on every resume, whether or not KEY_DETAILS
        // held anything. Exactly one helper runs for each of the seven codes, and none runs for
        // any other value.
        PreferenceLanguage language = new PreferenceLanguage(getActivity());

        if(language.getUserDetails().get("KEY_LANGUAGE").equals("ms")){
            malay();
        }
        if(language.getUserDetails().get("KEY_LANGUAGE").equals("en")){
            english();
        }
        if(language.getUserDetails().get("KEY_LANGUAGE").equals("ar")){
            arab();
        }
        if(language.getUserDetails().get("KEY_LANGUAGE").equals("id")){
            indonesia();
        }
        if(language.getUserDetails().get("KEY_LANGUAGE").equals("ta")){
            tamil();
        }
        if(language.getUserDetails().get("KEY_LANGUAGE").equals("tk")){
            turkey();
        }
        if(language.getUserDetails().get("KEY_LANGUAGE").equals("zh")){
            chinese();
        }

    }

}
