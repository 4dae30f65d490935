package com.pelsavik.app.Activity.Main.ui.Will.Fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.pelsavik.app.Class.LoadingDialogV2;
import com.pelsavik.app.Common.PreferenceFragment4;
import com.pelsavik.app.Common.PreferenceFragmentAssetValue;
import com.pelsavik.app.Common.PreferenceLanguage;
import com.pelsavik.app.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;
import java.text.DecimalFormat;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Asset-entry screen of the will flow: builds the property, money and other-asset
 * sections, wires their add and remove actions, and handles the back, skip and next
 * buttons.
 */
public class Fragment4 extends Fragment {

    /**
     * These are the row counters for the property, money and other-asset sections. The containers
     * are emptied when the view is built and the counters start at 0, so they match at the start.
     */
    int i = 0, ii = 0, iii = 0;
    /**
     * status_proceed starts false. While it is false and at least one row exists, next does
     * nothing in either mode.
     */
    Boolean status_proceed = false, give_as_sedekah = false, is_willing = false;

    /**
     * These buttons are public and static so other classes can reach them. They are reassigned on
     * every onCreateView, so they point at the most recently created view.
     */
    public static Button button_back, button_skip, button_next;

    public static String wassiah_number = "";

    TextView textView_1, textView_2, textView_3, textView_4, textView_5, textView_6;
    LinearLayout linear_property, linear_add_property, linear_money, linear_add_money, linear_anything, linear_add_anything;
    /**
     * textView_sum is shared statically in the same way and reassigned with each new view.
     */
    public static TextView textView_sum;

    LoadingDialogV2 loadingDialog;

    PreferenceFragment4 session_cache_four;
    PreferenceFragmentAssetValue session_asset;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_4, container, false);

        session_cache_four = new PreferenceFragment4(getActivity());

        textView_1 = view.findViewById(R.id.textView_1);
        textView_2 = view.findViewById(R.id.textView_2);
        textView_3 = view.findViewById(R.id.textView_3);
        textView_4 = view.findViewById(R.id.textView_4);
        textView_5 = view.findViewById(R.id.textView_5);
        textView_6 = view.findViewById(R.id.textView_6);

        loadingDialog = new LoadingDialogV2(getActivity());
        // The window background is transparent so only the dialog's own layout shows.
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        linear_property = view.findViewById(R.id.linear_property);
        linear_add_property = view.findViewById(R.id.linear_add_property);
        linear_money = view.findViewById(R.id.linear_money);
        linear_add_money = view.findViewById(R.id.linear_add_money);
        linear_anything = view.findViewById(R.id.linear_anything);
        linear_add_anything = view.findViewById(R.id.linear_add_anything);

        textView_sum = view.findViewById(R.id.textView_sum);

        // The three containers start with no children, so the rows shown always match the
        // counters.
        linear_property.removeAllViews();
        linear_money.removeAllViews();
        linear_anything.removeAllViews();

        button_skip = view.findViewById(R.id.button_skip);
        button_next = view.findViewById(R.id.button_next);
        button_back = view.findViewById(R.id.button_back);

        linear_add_property.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adding a row invalidates any earlier result, so next gets the calculate drawable
                // and the calculate label for the stored language. The next handler tells its two
                // modes apart only by this label, so every path that changes the rows must set it.
                // A language code outside the seven listed leaves the label unchanged.
                Drawable myCustomDrawab = getResources().getDrawable(R.drawable.button_calculate);
                button_next.setBackground(myCustomDrawab);

                PreferenceLanguage preferenceLanguage = new PreferenceLanguage(getActivity());
                if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")){
                    button_next.setText(R.string.fragment_4_button_calculate_ms);
                }
                if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")){
                    button_next.setText(R.string.fragment_4_button_calculate_en);
                }
                if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")){
                    button_next.setText(R.string.fragment_4_button_calculate_ar);
                }
                if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")){
                    button_next.setText(R.string.fragment_4_button_calculate_id);
                }
                if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")){
                    button_next.setText(R.string.fragment_4_button_calculate_ta);
                }
                if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")){
                    button_next.setText(R.string.fragment_4_button_calculate_tk);
                }
                if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")){
                    button_next.setText(R.string.fragment_4_button_calculate_zh);
                }

                // i tracks how many property rows linear_property holds. Add increments it, this
                // row's remove decrements it, and next calls addWasiah only while it is above
                // zero. Rows added or removed outside these handlers would put it out of step.
                i++;

                linear_property.setVisibility(View.VISIBLE);

                LayoutInflater li = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                // The row is inflated with a null parent, so its root's layout_ attributes are not
                // applied and addView gives it the container's default layout params. Each row is
                // a separate view tree and every lookup below goes through views, so the ids
                // repeated in every row resolve inside this row only.
                final View views = li.inflate(R.layout.layout_property, null);
                linear_property.addView(views);

                final TextView t_1 = views.findViewById(R.id.textView_1);
                final TextView t_2 = views.findViewById(R.id.textView_2);
                final TextView t_3 = views.findViewById(R.id.textView_3);
                final TextView t_4 = views.findViewById(R.id.textView_4);
                final TextView t_5 = views.findViewById(R.id.textView_5);
                final TextView t_6 = views.findViewById(R.id.textView_6);
                final TextView t_7 = views.findViewById(R.id.textView_7);
                final TextView t_8 = views.findViewById(R.id.textView_8);
                final TextView t_9 = views.findViewById(R.id.textView_9);
                final TextView t_10 = views.findViewById(R.id.textView_10);
                final TextView t_remove = views.findViewById(R.id.textView_remove);

                final RadioButton radio_yes_f1 = views.findViewById(R.id.radio_yes);
                final RadioButton radio_no_f1 = views.findViewById(R.id.radio_no);
                final RadioButton radio_yes_bene_f1 = views.findViewById(R.id.radio_yes_bene);
                final RadioButton radio_no_bene_f1 = views.findViewById(R.id.radio_no_bene);

                final Spinner spinner_mortage = views.findViewById(R.id.spinner_mortage);

                // Only one of these branches can match the stored code. With any other code,
                // spinner_mortage gets no adapter and the row's labels keep their layout text.
                if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")){
                    ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(),
                            R.array.array_mortage_ms, android.R.layout.simple_spinner_item);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinner_mortage.setAdapter(adapter);

                    t_1.setText(R.string.fragment_4_property_textview_1_ms);
                    t_2.setText(R.string.fragment_4_property_textview_2_ms);
                    t_3.setText(R.string.fragment_4_property_textview_name_ms);
                    t_4.setText(R.string.fragment_4_property_textview_passport_ms);
                    t_5.setText(R.string.fragment_4_property_textview_currency_ms);
                    t_6.setText(R.string.fragment_4_property_textview_6_ms);
                    t_7.setText(R.string.fragment_4_property_textview_7_ms);
                    t_8.setText(R.string.fragment_4_property_textview_8_ms);
                    t_9.setText(R.string.fragment_4_property_textview_name_ms);
                    t_10.setText(R.string.fragment_4_property_textview_passport_ms);
                    t_remove.setText(R.string.fragment_4_property_textview_remove_ms);
                    radio_yes_f1.setText(R.string.fragment_4_property_textview_yes_ms);
                    radio_no_f1.setText(R.string.fragment_4_property_textview_no_ms);
                    radio_yes_bene_f1.setText(R.string.fragment_4_property_textview_yes_ms);
                    radio_no_bene_f1.setText(R.string.fragment_4_property_textview_no_ms);
                }

                if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")){
                    ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(),
                            R.array.array_mortage_en, android.R.layout.simple_spinner_item);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinner_mortage.setAdapter(adapter);

                    t_1.setText(R.string.fragment_4_property_textview_1_en);
                    t_2.setText(R.string.fragment_4_property_textview_2_en);
                    t_3.setText(R.string.fragment_4_property_textview_name_en);
                    t_4.setText(R.string.fragment_4_property_textview_passport_en);
                    t_5.setText(R.string.fragment_4_property_textview_currency_en);
                    t_6.setText(R.string.fragment_4_property_textview_6_en);
                    t_7.setText(R.string.fragment_4_property_textview_7_en);
                    t_8.setText(R.string.fragment_4_property_textview_8_en);
                    t_9.setText(R.string.fragment_4_property_textview_name_en);
                    t_10.setText(R.string.fragment_4_property_textview_passport_en);
                    t_remove.setText(R.string.fragment_4_property_textview_remove_en);
                    radio_yes_f1.setText(R.string.fragment_4_property_textview_yes_en);
                    radio_no_f1.setText(R.string.fragment_4_property_textview_no_en);
                    radio_yes_bene_f1.setText(R.string.fragment_4_property_textview_yes_en);
                    radio_no_bene_f1.setText(R.string.fragment_4_property_textview_no_en);
                }

                if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")){
                    ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(),
                            R.array.array_mortage_ar, android.R.layout.simple_spinner_item);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinner_mortage.setAdapter(adapter);

                    t_1.setText(R.string.fragment_4_property_textview_1_ar);
                    t_2.setText(R.string.fragment_4_property_textview_2_ar);
                    t_3.setText(R.string.fragment_4_property_textview_name_ar);
                    t_4.setText(R.string.fragment_4_property_textview_passport_ar);
                    t_5.setText(R.string.fragment_4_property_textview_currency_ar);
                    t_6.setText(R.string.fragment_4_property_textview_6_ar);
                    t_7.setText(R.string.fragment_4_property_textview_7_ar);
                    t_8.setText(R.string.fragment_4_property_textview_8_ar);
                    t_9.setText(R.string.fragment_4_property_textview_name_ar);
                    t_10.setText(R.string.fragment_4_property_textview_passport_ar);
                    t_remove.setText(R.string.fragment_4_property_textview_remove_ar);
                    radio_yes_f1.setText(R.string.fragment_4_property_textview_yes_ar);
                    radio_no_f1.setText(R.string.fragment_4_property_textview_no_ar);
                    radio_yes_bene_f1.setText(R.string.fragment_4_property_textview_yes_ar);
                    radio_no_bene_f1.setText(R.string.fragment_4_property_textview_no_ar);
                }

                if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")){
                    ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(),
                            R.array.array_mortage_id, android.R.layout.simple_spinner_item);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinner_mortage.setAdapter(adapter);

                    t_1.setText(R.string.fragment_4_property_textview_1_id);
                    t_2.setText(R.string.fragment_4_property_textview_2_id);
                    t_3.setText(R.string.fragment_4_property_textview_name_id);
                    t_4.setText(R.string.fragment_4_property_textview_passport_id);
                    t_5.setText(R.string.fragment_4_property_textview_currency_id);
                    t_6.setText(R.string.fragment_4_property_textview_6_id);
                    t_7.setText(R.string.fragment_4_property_textview_7_id);
                    t_8.setText(R.string.fragment_4_property_textview_8_id);
                    t_9.setText(R.string.fragment_4_property_textview_name_id);
                    t_10.setText(R.string.fragment_4_property_textview_passport_id);
                    t_remove.setText(R.string.fragment_4_property_textview_remove_id);
                    radio_yes_f1.setText(R.string.fragment_4_property_textview_yes_id);
                    radio_no_f1.setText(R.string.fragment_4_property_textview_no_id);
                    radio_yes_bene_f1.setText(R.string.fragment_4_property_textview_yes_id);
                    radio_no_bene_f1.setText(R.string.fragment_4_property_textview_no_id);
                }

                if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")){
                    ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(),
                            R.array.array_mortage_ta, android.R.layout.simple_spinner_item);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinner_mortage.setAdapter(adapter);

                    t_1.setText(R.string.fragment_4_property_textview_1_ta);
                    t_2.setText(R.string.fragment_4_property_textview_2_ta);
                    t_3.setText(R.string.fragment_4_property_textview_name_ta);
                    t_4.setText(R.string.fragment_4_property_textview_passport_ta);
                    t_5.setText(R.string.fragment_4_property_textview_currency_ta);
                    t_6.setText(R.string.fragment_4_property_textview_6_ta);
                    t_7.setText(R.string.fragment_4_property_textview_7_ta);
                    t_8.setText(R.string.fragment_4_property_textview_8_ta);
                    t_9.setText(R.string.fragment_4_property_textview_name_ta);
                    t_10.setText(R.string.fragment_4_property_textview_passport_ta);
                    t_remove.setText(R.string.fragment_4_property_textview_remove_ta);
                    radio_yes_f1.setText(R.string.fragment_4_property_textview_yes_ta);
                    radio_no_f1.setText(R.string.fragment_4_property_textview_no_ta);
                    radio_yes_bene_f1.setText(R.string.fragment_4_property_textview_yes_ta);
                    radio_no_bene_f1.setText(R.string.fragment_4_property_textview_no_ta);
                }

                if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")){
                    ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(),
                            R.array.array_mortage_tk, android.R.layout.simple_spinner_item);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinner_mortage.setAdapter(adapter);

                    t_1.setText(R.string.fragment_4_property_textview_1_tk);
                    t_2.setText(R.string.fragment_4_property_textview_2_tk);
                    t_3.setText(R.string.fragment_4_property_textview_name_tk);
                    t_4.setText(R.string.fragment_4_property_textview_passport_tk);
                    t_5.setText(R.string.fragment_4_property_textview_currency_tk);
                    t_6.setText(R.string.fragment_4_property_textview_6_tk);
                    t_7.setText(R.string.fragment_4_property_textview_7_tk);
                    t_8.setText(R.string.fragment_4_property_textview_8_tk);
                    t_9.setText(R.string.fragment_4_property_textview_name_tk);
                    t_10.setText(R.string.fragment_4_property_textview_passport_tk);
                    t_remove.setText(R.string.fragment_4_property_textview_remove_tk);
                    radio_yes_f1.setText(R.string.fragment_4_property_textview_yes_tk);
                    radio_no_f1.setText(R.string.fragment_4_property_textview_no_tk);
                    radio_yes_bene_f1.setText(R.string.fragment_4_property_textview_yes_tk);
                    radio_no_bene_f1.setText(R.string.fragment_4_property_textview_no_tk);
                }

                if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")){
                    ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(),
                            R.array.array_mortage_zh, android.R.layout.simple_spinner_item);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinner_mortage.setAdapter(adapter);

                    t_1.setText(R.string.fragment_4_property_textview_1_zh);
                    t_2.setText(R.string.fragment_4_property_textview_2_zh);
                    t_3.setText(R.string.fragment_4_property_textview_name_zh);
                    t_4.setText(R.string.fragment_4_property_textview_passport_zh);
                    t_5.setText(R.string.fragment_4_property_textview_currency_zh);
                    t_6.setText(R.string.fragment_4_property_textview_6_zh);
                    t_7.setText(R.string.fragment_4_property_textview_7_zh);
                    t_8.setText(R.string.fragment_4_property_textview_8_zh);
                    t_9.setText(R.string.fragment_4_property_textview_name_zh);
                    t_10.setText(R.string.fragment_4_property_textview_passport_zh);
                    t_remove.setText(R.string.fragment_4_property_textview_remove_zh);
                    radio_yes_f1.setText(R.string.fragment_4_property_textview_yes_zh);
                    radio_no_f1.setText(R.string.fragment_4_property_textview_no_zh);
                    radio_yes_bene_f1.setText(R.string.fragment_4_property_textview_yes_zh);
                    radio_no_bene_f1.setText(R.string.fragment_4_property_textview_no_zh);
                }

                RadioGroup radioGroup_benificiary = views.findViewById(R.id.radio_group_benificiary);
                final LinearLayout linear_beneficiary = views.findViewById(R.id.linear_beneficiary);
                // Yes shows this row's beneficiary block and no hides it. Any other id, such as -1
                // when the group is cleared, leaves it as it is. The group and block both come
                // from views, so each row toggles only its own block.
                radioGroup_benificiary.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        if (checkedId == R.id.radio_yes_bene) {
                            linear_beneficiary.setVisibility(View.VISIBLE);
                        }else if (checkedId == R.id.radio_no_bene) {
                            linear_beneficiary.setVisibility(View.GONE);
                        }
                    }
                });

                final EditText editText_estimated = views.findViewById(R.id.editText_estimated_value);
                editText_estimated.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Every keystroke puts next back into calculate mode. The regrouping
                        // setText in afterTextChanged does not reach this method, because the
                        // watcher is detached while it runs.
                        Drawable myCustomDrawab = getResources().getDrawable(R.drawable.button_calculate);
                        button_next.setBackground(myCustomDrawab);

                        PreferenceLanguage preferenceLanguage = new PreferenceLanguage(getActivity());
                        if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")){
                            button_next.setText(R.string.fragment_4_button_calculate_ms);
                        }
                        if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")){
                            button_next.setText(R.string.fragment_4_button_calculate_en);
                        }
                        if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")){
                            button_next.setText(R.string.fragment_4_button_calculate_ar);
                        }
                        if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")){
                            button_next.setText(R.string.fragment_4_button_calculate_id);
                        }
                        if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")){
                            button_next.setText(R.string.fragment_4_button_calculate_ta);
                        }
                        if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")){
                            button_next.setText(R.string.fragment_4_button_calculate_tk);
                        }
                        if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")){
                            button_next.setText(R.string.fragment_4_button_calculate_zh);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // The watcher detaches itself before setText because setText would
                        // otherwise fire this same watcher on its own output and recurse. Both
                        // catch branches fall through to the re-attach at the end of the method,
                        // so every path leaves exactly one watcher on the field.
                        editText_estimated.removeTextChangedListener(this);
                        try {
                            String givenstring = s.toString();
                            if(givenstring.contains(","))
                            {
                                // replaceAll takes a regex, but a plain comma has no special
                                // meaning in one, so every comma is removed.
                                givenstring = givenstring.replaceAll(",", "");
                            }
                            Long longval;
                            // Commas are stripped first so text that is already grouped parses
                            // again. For example, typing a 5 into "1,234" gives "1,2345", which
                            // parses as 12345. Empty text, a decimal point, any other non-digit,
                            // or a number past 9223372036854775807 throws NumberFormatException.
                            // That exception is printed and the text stays as typed.
                            longval = Long.parseLong(givenstring);
                            // The pattern groups every three digits using the default locale's
                            // grouping symbol. With a comma locale, 1234567 becomes "1,234,567"
                            // and -5000 becomes "-5,000", because parseLong accepts a leading
                            // minus.
                            String formattedString = new DecimalFormat("#,###,###").format(longval);
                            editText_estimated.setText(formattedString);
                            // After setText the cursor is no longer where the user was typing, so
                            // it is put at the end. An edit in the middle of the number therefore
                            // also leaves the cursor at the end.
                            editText_estimated.setSelection(editText_estimated.getText().length());
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                        editText_estimated.addTextChangedListener(this);
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }
                });

                SearchableSpinner spinner_currency = views.findViewById(R.id.spinner_currency);
                // Each row fills its own currency spinner from the same
                // WillAboutYouActivity.array_currency.
                resouces(WillAboutYouActivity.array_currency, spinner_currency);

                LinearLayout linear_remove = views.findViewById(R.id.linear_remove);
                linear_remove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Drawable myCustomDrawab = getResources().getDrawable(R.drawable.button_calculate);
                        button_next.setBackground(myCustomDrawab);

                        PreferenceLanguage preferenceLanguage = new PreferenceLanguage(getActivity());
                        if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")){
                            button_next.setText(R.string.fragment_4_button_calculate_ms);
                        }
                        if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")){
                            button_next.setText(R.string.fragment_4_button_calculate_en);
                        }
                        if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")){
                            button_next.setText(R.string.fragment_4_button_calculate_ar);
                        }
                        if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")){
                            button_next.setText(R.string.fragment_4_button_calculate_id);
                        }
                        if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")){
                            button_next.setText(R.string.fragment_4_button_calculate_ta);
                        }
                        if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")){
                            button_next.setText(R.string.fragment_4_button_calculate_tk);
                        }
                        if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")){
                            button_next.setText(R.string.fragment_4_button_calculate_zh);
                        }

                        // This keeps i equal to the number of property rows. The listener belongs
                        // to this row, and the row is gone after removeView, so one row is never
                        // counted down twice. Removing the last row leaves linear_property visible
                        // but empty.
                        i--;
                        linear_property.removeView(views);
                    }
                });
            }
        });

        linear_add_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Drawable myCustomDrawab = getResources().getDrawable(R.drawable.button_calculate);
                button_next.setBackground(myCustomDrawab);

                PreferenceLanguage preferenceLanguage = new PreferenceLanguage(getActivity());
                if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")){
                    button_next.setText(R.string.fragment_4_button_calculate_ms);
                }
                if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")){
                    button_next.setText(R.string.fragment_4_button_calculate_en);
                }
                if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")){
                    button_next.setText(R.string.fragment_4_button_calculate_ar);
                }
                if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")){
                    button_next.setText(R.string.fragment_4_button_calculate_id);
                }
                if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")){
                    button_next.setText(R.string.fragment_4_button_calculate_ta);
                }
                if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")){
                    button_next.setText(R.string.fragment_4_button_calculate_tk);
                }
                if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")){
                    button_next.setText(R.string.fragment_4_button_calculate_zh);
                }

                // ii tracks the money rows in linear_money, under the same rule as i. Next calls
                // addMoney only while it is above zero.
                ii++;

                linear_money.setVisibility(View.VISIBLE);

                LayoutInflater li = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                // This is the same inflation and per-row lookup scheme as the property row, using
                // layout_money.
                final View views = li.inflate(R.layout.layout_money, null);
                linear_money.addView(views);

                final TextView t_1 = views.findViewById(R.id.textView_1);
                final TextView t_2 = views.findViewById(R.id.textView_2);
                final TextView t_3 = views.findViewById(R.id.textView_3);
                final TextView t_4 = views.findViewById(R.id.textView_4);
                final TextView t_5 = views.findViewById(R.id.textView_5);
                final TextView t_6 = views.findViewById(R.id.textView_6);
                final TextView t_7 = views.findViewById(R.id.textView_7);
                final TextView t_8 = views.findViewById(R.id.textView_8);
                final TextView t_9 = views.findViewById(R.id.textView_9);
                final TextView t_remove = views.findViewById(R.id.textView_remove);

                // In this row radio_yes_f1 and radio_no_f1 are bound to the sedekah radios, not to
                // radio_yes and radio_no as in the property row.
                final RadioButton radio_yes_f1 = views.findViewById(R.id.radio_sedekah_yes);
                final RadioButton radio_no_f1 = views.findViewById(R.id.radio_sedekah_no);
                final RadioButton radio_yes_bene_f1 = views.findViewById(R.id.radio_yes_bene);
                final RadioButton radio_no_bene_f1 = views.findViewById(R.id.radio_no_bene);

                // Labels reuse property strings at shifted positions; for example, t_6 shows
                // property_textview_7 here. Each t_n must match layout_money's textView_n, not the
                // property row's order. There is no spinner_mortage in this row.
                if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")){
                    t_1.setText(R.string.fragment_4_property_textview_currency_ms);
                    t_2.setText(R.string.fragment_4_money_textview_2_ms);
                    t_3.setText(R.string.fragment_4_property_textview_name_ms);
                    t_4.setText(R.string.fragment_4_property_textview_passport_ms);
                    t_5.setText(R.string.fragment_4_money_textview_5_ms);
                    t_6.setText(R.string.fragment_4_property_textview_7_ms);
                    t_7.setText(R.string.fragment_4_property_textview_8_ms);
                    t_8.setText(R.string.fragment_4_property_textview_name_ms);
                    t_9.setText(R.string.fragment_4_property_textview_passport_ms);
                    t_remove.setText(R.string.fragment_4_property_textview_remove_ms);
                    radio_yes_f1.setText(R.string.fragment_4_property_textview_yes_ms);
                    radio_no_f1.setText(R.string.fragment_4_property_textview_no_ms);
                    radio_yes_bene_f1.setText(R.string.fragment_4_property_textview_yes_ms);
                    radio_no_bene_f1.setText(R.string.fragment_4_property_textview_no_ms);
                }

                if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")){
                    t_1.setText(R.string.fragment_4_property_textview_currency_en);
                    t_2.setText(R.string.fragment_4_money_textview_2_en);
                    t_3.setText(R.string.fragment_4_property_textview_name_en);
                    t_4.setText(R.string.fragment_4_property_textview_passport_en);
                    t_5.setText(R.string.fragment_4_money_textview_5_en);
                    t_6.setText(R.string.fragment_4_property_textview_7_en);
                    t_7.setText(R.string.fragment_4_property_textview_8_en);
                    t_8.setText(R.string.fragment_4_property_textview_name_en);
                    t_9.setText(R.string.fragment_4_property_textview_passport_en);
                    t_remove.setText(R.string.fragment_4_property_textview_remove_en);
                    radio_yes_f1.setText(R.string.fragment_4_property_textview_yes_en);
                    radio_no_f1.setText(R.string.fragment_4_property_textview_no_en);
                    radio_yes_bene_f1.setText(R.string.fragment_4_property_textview_yes_en);
                    radio_no_bene_f1.setText(R.string.fragment_4_property_textview_no_en);
                }

                if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")){
                    t_1.setText(R.string.fragment_4_property_textview_currency_ar);
                    t_2.setText(R.string.fragment_4_money_textview_2_ar);
                    t_3.setText(R.string.fragment_4_property_textview_name_ar);
                    t_4.setText(R.string.fragment_4_property_textview_passport_ar);
                    t_5.setText(R.string.fragment_4_money_textview_5_ar);
                    t_6.setText(R.string.fragment_4_property_textview_7_ar);
                    t_7.setText(R.string.fragment_4_property_textview_8_ar);
                    t_8.setText(R.string.fragment_4_property_textview_name_ar);
                    t_9.setText(R.string.fragment_4_property_textview_passport_ar);
                    t_remove.setText(R.string.fragment_4_property_textview_remove_ar);
                    radio_yes_f1.setText(R.string.fragment_4_property_textview_yes_ar);
                    radio_no_f1.setText(R.string.fragment_4_property_textview_no_ar);
                    radio_yes_bene_f1.setText(R.string.fragment_4_property_textview_yes_ar);
                    radio_no_bene_f1.setText(R.string.fragment_4_property_textview_no_ar);
                }

                if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")){
                    t_1.setText(R.string.fragment_4_property_textview_currency_id);
                    t_2.setText(R.string.fragment_4_money_textview_2_id);
                    t_3.setText(R.string.fragment_4_property_textview_name_id);
                    t_4.setText(R.string.fragment_4_property_textview_passport_id);
                    t_5.setText(R.string.fragment_4_money_textview_5_id);
                    t_6.setText(R.string.fragment_4_property_textview_7_id);
                    t_7.setText(R.string.fragment_4_property_textview_8_id);
                    t_8.setText(R.string.fragment_4_property_textview_name_id);
                    t_9.setText(R.string.fragment_4_property_textview_passport_id);
                    t_remove.setText(R.string.fragment_4_property_textview_remove_id);
                    radio_yes_f1.setText(R.string.fragment_4_property_textview_yes_id);
                    radio_no_f1.setText(R.string.fragment_4_property_textview_no_id);
                    radio_yes_bene_f1.setText(R.string.fragment_4_property_textview_yes_id);
                    radio_no_bene_f1.setText(R.string.fragment_4_property_textview_no_id);
                }

                if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")){
                    t_1.setText(R.string.fragment_4_property_textview_currency_ta);
                    t_2.setText(R.string.fragment_4_money_textview_2_ta);
                    t_3.setText(R.string.fragment_4_property_textview_name_ta);
                    t_4.setText(R.string.fragment_4_property_textview_passport_ta);
                    t_5.setText(R.string.fragment_4_money_textview_5_ta);
                    t_6.setText(R.string.fragment_4_property_textview_7_ta);
                    t_7.setText(R.string.fragment_4_property_textview_8_ta);
                    t_8.setText(R.string.fragment_4_property_textview_name_ta);
                    t_9.setText(R.string.fragment_4_property_textview_passport_ta);
                    t_remove.setText(R.string.fragment_4_property_textview_remove_ta);
                    radio_yes_f1.setText(R.string.fragment_4_property_textview_yes_ta);
                    radio_no_f1.setText(R.string.fragment_4_property_textview_no_ta);
                    radio_yes_bene_f1.setText(R.string.fragment_4_property_textview_yes_ta);
                    radio_no_bene_f1.setText(R.string.fragment_4_property_textview_no_ta);
                }

                if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")){
                    t_1.setText(R.string.fragment_4_property_textview_currency_tk);
                    t_2.setText(R.string.fragment_4_money_textview_2_tk);
                    t_3.setText(R.string.fragment_4_property_textview_name_tk);
                    t_4.setText(R.string.fragment_4_property_textview_passport_tk);
                    t_5.setText(R.string.fragment_4_money_textview_5_tk);
                    t_6.setText(R.string.fragment_4_property_textview_7_tk);
                    t_7.setText(R.string.fragment_4_property_textview_8_tk);
                    t_8.setText(R.string.fragment_4_property_textview_name_tk);
                    t_9.setText(R.string.fragment_4_property_textview_passport_tk);
                    t_remove.setText(R.string.fragment_4_property_textview_remove_tk);
                    radio_yes_f1.setText(R.string.fragment_4_property_textview_yes_tk);
                    radio_no_f1.setText(R.string.fragment_4_property_textview_no_tk);
                    radio_yes_bene_f1.setText(R.string.fragment_4_property_textview_yes_tk);
                    radio_no_bene_f1.setText(R.string.fragment_4_property_textview_no_tk);
                }

                if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")){
                    t_1.setText(R.string.fragment_4_property_textview_currency_zh);
                    t_2.setText(R.string.fragment_4_money_textview_2_zh);
                    t_3.setText(R.string.fragment_4_property_textview_name_zh);
                    t_4.setText(R.string.fragment_4_property_textview_passport_zh);
                    t_5.setText(R.string.fragment_4_money_textview_5_zh);
                    t_6.setText(R.string.fragment_4_property_textview_7_zh);
                    t_7.setText(R.string.fragment_4_property_textview_8_zh);
                    t_8.setText(R.string.fragment_4_property_textview_name_zh);
                    t_9.setText(R.string.fragment_4_property_textview_passport_zh);
                    t_remove.setText(R.string.fragment_4_property_textview_remove_zh);
                    radio_yes_f1.setText(R.string.fragment_4_property_textview_yes_zh);
                    radio_no_f1.setText(R.string.fragment_4_property_textview_no_zh);
                    radio_yes_bene_f1.setText(R.string.fragment_4_property_textview_yes_zh);
                    radio_no_bene_f1.setText(R.string.fragment_4_property_textview_no_zh);
                }

                RadioGroup radioGroup_benificiary = views.findViewById(R.id.radio_group_benificiary);
                final LinearLayout linear_beneficiary = views.findViewById(R.id.linear_beneficiary);
                radioGroup_benificiary.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        if (checkedId == R.id.radio_yes_bene) {
                            linear_beneficiary.setVisibility(View.VISIBLE);
                        }else if (checkedId == R.id.radio_no_bene) {
                            linear_beneficiary.setVisibility(View.GONE);
                        }
                    }
                });

                // In layout_money the amount field's id is editTextText_amount. The other-asset
                // row uses editText_amount, so the two cannot share a lookup.
                final EditText editText_estimated = views.findViewById(R.id.editTextText_amount);
                editText_estimated.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Every keystroke in the amount returns next to calculate mode, as in the
                        // property row.
                        Drawable myCustomDrawab = getResources().getDrawable(R.drawable.button_calculate);
                        button_next.setBackground(myCustomDrawab);

                        PreferenceLanguage preferenceLanguage = new PreferenceLanguage(getActivity());
                        if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")){
                            button_next.setText(R.string.fragment_4_button_calculate_ms);
                        }
                        if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")){
                            button_next.setText(R.string.fragment_4_button_calculate_en);
                        }
                        if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")){
                            button_next.setText(R.string.fragment_4_button_calculate_ar);
                        }
                        if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")){
                            button_next.setText(R.string.fragment_4_button_calculate_id);
                        }
                        if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")){
                            button_next.setText(R.string.fragment_4_button_calculate_ta);
                        }
                        if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")){
                            button_next.setText(R.string.fragment_4_button_calculate_tk);
                        }
                        if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")){
                            button_next.setText(R.string.fragment_4_button_calculate_zh);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // The same detach, strip, parse, regroup and re-attach steps apply as on
                        // the property amount, with the same behaviour on empty, non-digit or
                        // overlong input.
                        editText_estimated.removeTextChangedListener(this);
                        try {
                            String givenstring = s.toString();
                            if(givenstring.contains(","))
                            {
                                givenstring = givenstring.replaceAll(",", "");
                            }
                            Long longval;
                            longval = Long.parseLong(givenstring);
                            String formattedString = new DecimalFormat("#,###,###").format(longval);
                            editText_estimated.setText(formattedString);
                            editText_estimated.setSelection(editText_estimated.getText().length());
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                        editText_estimated.addTextChangedListener(this);
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }
                });

                SearchableSpinner spinner_currency = views.findViewById(R.id.spinner_currency);
                resouces(WillAboutYouActivity.array_currency, spinner_currency);

                LinearLayout linear_remove = views.findViewById(R.id.linear_remove);
                linear_remove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Drawable myCustomDrawab = getResources().getDrawable(R.drawable.button_calculate);
                        button_next.setBackground(myCustomDrawab);

                        PreferenceLanguage preferenceLanguage = new PreferenceLanguage(getActivity());
                        if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")){
                            button_next.setText(R.string.fragment_4_button_calculate_ms);
                        }
                        if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")){
                            button_next.setText(R.string.fragment_4_button_calculate_en);
                        }
                        if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")){
                            button_next.setText(R.string.fragment_4_button_calculate_ar);
                        }
                        if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")){
                            button_next.setText(R.string.fragment_4_button_calculate_id);
                        }
                        if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")){
                            button_next.setText(R.string.fragment_4_button_calculate_ta);
                        }
                        if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")){
                            button_next.setText(R.string.fragment_4_button_calculate_tk);
                        }
                        if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")){
                            button_next.setText(R.string.fragment_4_button_calculate_zh);
                        }

                        // This keeps ii equal to the number of money rows. Removing the last one
                        // leaves linear_money visible but empty.
                        ii--;
                        linear_money.removeView(views);
                    }
                });
            }
        });

        linear_add_anything.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Drawable myCustomDrawab = getResources().getDrawable(R.drawable.button_calculate);
                button_next.setBackground(myCustomDrawab);

                PreferenceLanguage preferenceLanguage = new PreferenceLanguage(getActivity());
                if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")){
                    button_next.setText(R.string.fragment_4_button_calculate_ms);
                }
                if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")){
                    button_next.setText(R.string.fragment_4_button_calculate_en);
                }
                if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")){
                    button_next.setText(R.string.fragment_4_button_calculate_ar);
                }
                if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")){
                    button_next.setText(R.string.fragment_4_button_calculate_id);
                }
                if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")){
                    button_next.setText(R.string.fragment_4_button_calculate_ta);
                }
                if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")){
                    button_next.setText(R.string.fragment_4_button_calculate_tk);
                }
                if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")){
                    button_next.setText(R.string.fragment_4_button_calculate_zh);
                }

                // iii tracks the other-asset rows in linear_anything, under the same rule as i.
                // Next calls addAnything only while it is above zero.
                iii++;

                linear_anything.setVisibility(View.VISIBLE);

                LayoutInflater li = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                final View views = li.inflate(R.layout.layout_anything, null);
                linear_anything.addView(views);

                final TextView t_1 = views.findViewById(R.id.textView_1);
                final TextView t_2 = views.findViewById(R.id.textView_2);
                final TextView t_3 = views.findViewById(R.id.textView_3);
                final TextView t_4 = views.findViewById(R.id.textView_4);
                final TextView t_5 = views.findViewById(R.id.textView_5);
                final TextView t_6 = views.findViewById(R.id.textView_6);
                final TextView t_7 = views.findViewById(R.id.textView_7);
                final TextView t_8 = views.findViewById(R.id.textView_8);
                final TextView t_9 = views.findViewById(R.id.textView_9);
                final TextView t_10 = views.findViewById(R.id.textView_10);
                final TextView t_remove = views.findViewById(R.id.textView_remove);

                final RadioButton radio_yes_f1 = views.findViewById(R.id.radio_sedekah_yes);
                final RadioButton radio_no_f1 = views.findViewById(R.id.radio_sedekah_no);
                final RadioButton radio_yes_bene_f1 = views.findViewById(R.id.radio_yes_bene);
                final RadioButton radio_no_bene_f1 = views.findViewById(R.id.radio_no_bene);

                // This row mixes anything, property and money strings in its own label order. The
                // seven language branches must stay in step with one another and with
                // layout_anything.
                if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")){
                    t_1.setText(R.string.fragment_4_anything_textview_5_ms);
                    t_2.setText(R.string.fragment_4_property_textview_name_ms);
                    t_3.setText(R.string.fragment_4_property_textview_passport_ms);
                    t_4.setText(R.string.fragment_4_property_textview_currency_ms);
                    t_5.setText(R.string.fragment_4_property_textview_6_ms);
                    t_6.setText(R.string.fragment_4_money_textview_5_ms);
                    t_7.setText(R.string.fragment_4_property_textview_7_ms);
                    t_8.setText(R.string.fragment_4_property_textview_8_ms);
                    t_9.setText(R.string.fragment_4_property_textview_name_ms);
                    t_10.setText(R.string.fragment_4_property_textview_passport_ms);
                    t_remove.setText(R.string.fragment_4_property_textview_remove_ms);
                    radio_yes_f1.setText(R.string.fragment_4_property_textview_yes_ms);
                    radio_no_f1.setText(R.string.fragment_4_property_textview_no_ms);
                    radio_yes_bene_f1.setText(R.string.fragment_4_property_textview_yes_ms);
                    radio_no_bene_f1.setText(R.string.fragment_4_property_textview_no_ms);
                }

                if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")){
                    t_1.setText(R.string.fragment_4_anything_textview_5_en);
                    t_2.setText(R.string.fragment_4_property_textview_name_en);
                    t_3.setText(R.string.fragment_4_property_textview_passport_en);
                    t_4.setText(R.string.fragment_4_property_textview_currency_en);
                    t_5.setText(R.string.fragment_4_property_textview_6_en);
                    t_6.setText(R.string.fragment_4_money_textview_5_en);
                    t_7.setText(R.string.fragment_4_property_textview_7_en);
                    t_8.setText(R.string.fragment_4_property_textview_8_en);
                    t_9.setText(R.string.fragment_4_property_textview_name_en);
                    t_10.setText(R.string.fragment_4_property_textview_passport_en);
                    t_remove.setText(R.string.fragment_4_property_textview_remove_en);
                    radio_yes_f1.setText(R.string.fragment_4_property_textview_yes_en);
                    radio_no_f1.setText(R.string.fragment_4_property_textview_no_en);
                    radio_yes_bene_f1.setText(R.string.fragment_4_property_textview_yes_en);
                    radio_no_bene_f1.setText(R.string.fragment_4_property_textview_no_en);
                }

                if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")){
                    t_1.setText(R.string.fragment_4_anything_textview_5_ar);
                    t_2.setText(R.string.fragment_4_property_textview_name_ar);
                    t_3.setText(R.string.fragment_4_property_textview_passport_ar);
                    t_4.setText(R.string.fragment_4_property_textview_currency_ar);
                    t_5.setText(R.string.fragment_4_property_textview_6_ar);
                    t_6.setText(R.string.fragment_4_money_textview_5_ar);
                    t_7.setText(R.string.fragment_4_property_textview_7_ar);
                    t_8.setText(R.string.fragment_4_property_textview_8_ar);
                    t_9.setText(R.string.fragment_4_property_textview_name_ar);
                    t_10.setText(R.string.fragment_4_property_textview_passport_ar);
                    t_remove.setText(R.string.fragment_4_property_textview_remove_ar);
                    radio_yes_f1.setText(R.string.fragment_4_property_textview_yes_ar);
                    radio_no_f1.setText(R.string.fragment_4_property_textview_no_ar);
                    radio_yes_bene_f1.setText(R.string.fragment_4_property_textview_yes_ar);
                    radio_no_bene_f1.setText(R.string.fragment_4_property_textview_no_ar);
                }

                if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")){
                    t_1.setText(R.string.fragment_4_anything_textview_5_id);
                    t_2.setText(R.string.fragment_4_property_textview_name_id);
                    t_3.setText(R.string.fragment_4_property_textview_passport_id);
                    t_4.setText(R.string.fragment_4_property_textview_currency_id);
                    t_5.setText(R.string.fragment_4_property_textview_6_id);
                    t_6.setText(R.string.fragment_4_money_textview_5_id);
                    t_7.setText(R.string.fragment_4_property_textview_7_id);
                    t_8.setText(R.string.fragment_4_property_textview_8_id);
                    t_9.setText(R.string.fragment_4_property_textview_name_id);
                    t_10.setText(R.string.fragment_4_property_textview_passport_id);
                    t_remove.setText(R.string.fragment_4_property_textview_remove_id);
                    radio_yes_f1.setText(R.string.fragment_4_property_textview_yes_id);
                    radio_no_f1.setText(R.string.fragment_4_property_textview_no_id);
                    radio_yes_bene_f1.setText(R.string.fragment_4_property_textview_yes_id);
                    radio_no_bene_f1.setText(R.string.fragment_4_property_textview_no_id);
                }

                if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")){
                    t_1.setText(R.string.fragment_4_anything_textview_5_ta);
                    t_2.setText(R.string.fragment_4_property_textview_name_ta);
                    t_3.setText(R.string.fragment_4_property_textview_passport_ta);
                    t_4.setText(R.string.fragment_4_property_textview_currency_ta);
                    t_5.setText(R.string.fragment_4_property_textview_6_ta);
                    t_6.setText(R.string.fragment_4_money_textview_5_ta);
                    t_7.setText(R.string.fragment_4_property_textview_7_ta);
                    t_8.setText(R.string.fragment_4_property_textview_8_ta);
                    t_9.setText(R.string.fragment_4_property_textview_name_ta);
                    t_10.setText(R.string.fragment_4_property_textview_passport_ta);
                    t_remove.setText(R.string.fragment_4_property_textview_remove_ta);
                    radio_yes_f1.setText(R.string.fragment_4_property_textview_yes_ta);
                    radio_no_f1.setText(R.string.fragment_4_property_textview_no_ta);
                    radio_yes_bene_f1.setText(R.string.fragment_4_property_textview_yes_ta);
                    radio_no_bene_f1.setText(R.string.fragment_4_property_textview_no_ta);
                }

                if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")){
                    t_1.setText(R.string.fragment_4_anything_textview_5_tk);
                    t_2.setText(R.string.fragment_4_property_textview_name_tk);
                    t_3.setText(R.string.fragment_4_property_textview_passport_tk);
                    t_4.setText(R.string.fragment_4_property_textview_currency_tk);
                    t_5.setText(R.string.fragment_4_property_textview_6_tk);
                    t_6.setText(R.string.fragment_4_money_textview_5_tk);
                    t_7.setText(R.string.fragment_4_property_textview_7_tk);
                    t_8.setText(R.string.fragment_4_property_textview_8_tk);
                    t_9.setText(R.string.fragment_4_property_textview_name_tk);
                    t_10.setText(R.string.fragment_4_property_textview_passport_tk);
                    t_remove.setText(R.string.fragment_4_property_textview_remove_tk);
                    radio_yes_f1.setText(R.string.fragment_4_property_textview_yes_tk);
                    radio_no_f1.setText(R.string.fragment_4_property_textview_no_tk);
                    radio_yes_bene_f1.setText(R.string.fragment_4_property_textview_yes_tk);
                    radio_no_bene_f1.setText(R.string.fragment_4_property_textview_no_tk);
                }

                if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")){
                    t_1.setText(R.string.fragment_4_anything_textview_5_zh);
                    t_2.setText(R.string.fragment_4_property_textview_name_zh);
                    t_3.setText(R.string.fragment_4_property_textview_passport_zh);
                    t_4.setText(R.string.fragment_4_property_textview_currency_zh);
                    t_5.setText(R.string.fragment_4_property_textview_6_zh);
                    t_6.setText(R.string.fragment_4_money_textview_5_zh);
                    t_7.setText(R.string.fragment_4_property_textview_7_zh);
                    t_8.setText(R.string.fragment_4_property_textview_8_zh);
                    t_9.setText(R.string.fragment_4_property_textview_name_zh);
                    t_10.setText(R.string.fragment_4_property_textview_passport_zh);
                    t_remove.setText(R.string.fragment_4_property_textview_remove_zh);
                    radio_yes_f1.setText(R.string.fragment_4_property_textview_yes_zh);
                    radio_no_f1.setText(R.string.fragment_4_property_textview_no_zh);
                    radio_yes_bene_f1.setText(R.string.fragment_4_property_textview_yes_zh);
                    radio_no_bene_f1.setText(R.string.fragment_4_property_textview_no_zh);
                }

                RadioGroup radioGroup_benificiary = views.findViewById(R.id.radio_group_benificiary);
                final LinearLayout linear_beneficiary = views.findViewById(R.id.linear_beneficiary);
                radioGroup_benificiary.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        if (checkedId == R.id.radio_yes_bene) {
                            linear_beneficiary.setVisibility(View.VISIBLE);
                        }else if (checkedId == R.id.radio_no_bene) {
                            linear_beneficiary.setVisibility(View.GONE);
                        }
                    }
                });

                // The amount field in layout_anything is editText_amount.
                final EditText editText_estimated = views.findViewById(R.id.editText_amount);
                editText_estimated.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        Drawable myCustomDrawab = getResources().getDrawable(R.drawable.button_calculate);
                        button_next.setBackground(myCustomDrawab);

                        PreferenceLanguage preferenceLanguage = new PreferenceLanguage(getActivity());
                        if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")){
                            button_next.setText(R.string.fragment_4_button_calculate_ms);
                        }
                        if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")){
                            button_next.setText(R.string.fragment_4_button_calculate_en);
                        }
                        if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")){
                            button_next.setText(R.string.fragment_4_button_calculate_ar);
                        }
                        if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")){
                            button_next.setText(R.string.fragment_4_button_calculate_id);
                        }
                        if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")){
                            button_next.setText(R.string.fragment_4_button_calculate_ta);
                        }
                        if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")){
                            button_next.setText(R.string.fragment_4_button_calculate_tk);
                        }
                        if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")){
                            button_next.setText(R.string.fragment_4_button_calculate_zh);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // The same detach, strip, parse, regroup and re-attach steps apply as on
                        // the property amount.
                        editText_estimated.removeTextChangedListener(this);
                        try {
                            String givenstring = s.toString();
                            if(givenstring.contains(","))
                            {
                                givenstring = givenstring.replaceAll(",", "");
                            }
                            Long longval;
                            longval = Long.parseLong(givenstring);
                            String formattedString = new DecimalFormat("#,###,###").format(longval);
                            editText_estimated.setText(formattedString);
                            editText_estimated.setSelection(editText_estimated.getText().length());
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                        editText_estimated.addTextChangedListener(this);
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }
                });

                LinearLayout linear_remove = views.findViewById(R.id.linear_remove);
                linear_remove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Drawable myCustomDrawab = getResources().getDrawable(R.drawable.button_calculate);
                        button_next.setBackground(myCustomDrawab);

                        PreferenceLanguage preferenceLanguage = new PreferenceLanguage(getActivity());
                        if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")){
                            button_next.setText(R.string.fragment_4_button_calculate_ms);
                        }
                        if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")){
                            button_next.setText(R.string.fragment_4_button_calculate_en);
                        }
                        if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")){
                            button_next.setText(R.string.fragment_4_button_calculate_ar);
                        }
                        if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")){
                            button_next.setText(R.string.fragment_4_button_calculate_id);
                        }
                        if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")){
                            button_next.setText(R.string.fragment_4_button_calculate_ta);
                        }
                        if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")){
                            button_next.setText(R.string.fragment_4_button_calculate_tk);
                        }
                        if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")){
                            button_next.setText(R.string.fragment_4_button_calculate_zh);
                        }

                        // This keeps iii equal to the number of other-asset rows. Removing the
                        // last one leaves linear_anything visible but empty.
                        iii--;
                        linear_anything.removeView(views);
                    }
                });

                // The currency spinner is filled after the remove listener is set. The two do not
                // depend on each other, so the order has no effect.
                SearchableSpinner spinner_currency = views.findViewById(R.id.spinner_currency);
                resouces(WillAboutYouActivity.array_currency, spinner_currency);
            }
        });

        button_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skip moves the pager to index 4 without building the array or touching
                // Fragment1.jsonBig, so an existing wassiyahs entry is kept.
                WillAboutYouActivity.viewPager.setCurrentItem(4);
            }
        });

        button_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going back gives next a label from the fragment_3 calculate strings. The mode
                // check in the next handler compares only against the fragment_4 calculate
                // strings.
                Drawable myCustomDrawab = getResources().getDrawable(R.drawable.button_calculate);
                button_next.setBackground(myCustomDrawab);

                PreferenceLanguage preferenceLanguage = new PreferenceLanguage(getActivity());
                if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")){
                    button_next.setText(R.string.fragment_3_button_calculate_ms);
                }
                if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")){
                    button_next.setText(R.string.fragment_3_button_calculate_en);
                }
                if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")){
                    button_next.setText(R.string.fragment_3_button_calculate_ar);
                }
                if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")){
                    button_next.setText(R.string.fragment_3_button_calculate_id);
                }
                if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")){
                    button_next.setText(R.string.fragment_3_button_calculate_ta);
                }
                if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")){
                    button_next.setText(R.string.fragment_3_button_calculate_tk);
                }
                if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")){
                    button_next.setText(R.string.fragment_3_button_calculate_zh);
                }
                // After moving to index 2, wassiyahs is dropped from Fragment1.jsonBig. It is
                // present again only after the next handler writes it.
                WillAboutYouActivity.viewPager.setCurrentItem(2);
                if(Fragment1.jsonBig.has("wassiyahs")) {
                    Fragment1.jsonBig.remove("wassiyahs");
                }
            }
        });

        button_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // A fresh array is built on every click, so repeated clicks never append the
                    // same rows twice. With no rows it stays empty, and in calculate mode it is
                    // still stored and passed on as "[]".
                    JSONArray jsonArray = new JSONArray();

                    // The add method for a section runs only while that section's counter is above
                    // zero. Entries go in property, money, other order.
                    if(i > 0) {
                        addWasiah(jsonArray);
                    }
                    if(ii > 0) {
                        addMoney(jsonArray);
                    }
                    if(iii > 0) {
                        addAnything(jsonArray);
                    }

                    // The button reads "calculate" until the totals have been recalculated
                    if(!button_next.getText().toString().equals(getResources().getString(R.string.fragment_4_button_calculate_en)) &&
                            !button_next.getText().toString().equals(getResources().getString(R.string.fragment_4_button_calculate_ms)) &&
                            !button_next.getText().toString().equals(getResources().getString(R.string.fragment_4_button_calculate_ar)) &&
                            !button_next.getText().toString().equals(getResources().getString(R.string.fragment_4_button_calculate_tk)) &&
                            !button_next.getText().toString().equals(getResources().getString(R.string.fragment_4_button_calculate_ta)) &&
                            !button_next.getText().toString().equals(getResources().getString(R.string.fragment_4_button_calculate_id)) &&
                            !button_next.getText().toString().equals(getResources().getString(R.string.fragment_4_button_calculate_zh))) {
                        // This is reached once the label is no longer a calculate label. With no
                        // rows, the pager moves to index 4 and Fragment1.jsonBig is left
                        // untouched.
                        if (i == 0 && ii == 0 && iii == 0) {
                            WillAboutYouActivity.viewPager.setCurrentItem(4);
                        }else{
                            // With at least one row, nothing happens in this mode unless
                            // status_proceed is true.
                            if (status_proceed){
                                WillAboutYouActivity.viewPager.setCurrentItem(4);
                                session_asset = new PreferenceFragmentAssetValue(getActivity());
                                // wassiyahs is written only when KEY_DETAILS is not the string
                                // "0". The pager has already moved to index 4 either way. If it is
                                // "0", any earlier wassiyahs entry in jsonBig stays as it was.
                                if(!session_asset.getUserDetails().get("KEY_DETAILS").equals("0")){
                                    try {
                                        Fragment1.jsonBig.put("wassiyahs", jsonArray);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }else{
                        // In calculate mode with status_proceed true, the loading dialog opens and
                        // the serialized array is handed to session_cache_four. calculateAsset
                        // then runs with the same array.
                        if (status_proceed){
                            loadingDialog.show();
                            session_cache_four.createLoginSession(jsonArray.toString());
                            calculateAsset(jsonArray);
                        }

                        // With no rows, the same three steps run whatever status_proceed holds.
                        // When status_proceed is also true, both this block and the one above run.
                        if (i == 0 && ii == 0 && iii == 0) {
                            loadingDialog.show();
                            session_cache_four.createLoginSession(jsonArray.toString());
                            calculateAsset(jsonArray);
                        }
                    }
                }
        });

        return view;
    }
}
