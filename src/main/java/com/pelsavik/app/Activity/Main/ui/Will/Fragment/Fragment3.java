/*
 * Lets the user list assets and debts as repeatable form rows, checks them, and sends them to a
 * web service that returns the net estate value. Tapping the add links inflates a row into
 * linear_asset or linear_debt and bumps the matching counter. The next button first runs addAset
 * and addDebt, which read every row into JSON arrays and set status_proceed. It then posts the
 * arrays with calculateAsset and, after a success, moves the pager on. Any edit puts the button
 * back into its calculate state, so a changed form must be recalculated before it can advance.
 * onResume rebuilds the rows from the cached arrays.
 */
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.pelsavik.app.Activity.Main.ui.Will.WillAboutYouActivity;
import com.pelsavik.app.Class.LoadingDialogV2;
import com.pelsavik.app.Common.PreferenceFragment3;
import com.pelsavik.app.Common.PreferenceFragmentAssetValue;
import com.pelsavik.app.Common.PreferenceLanguage;
import com.pelsavik.app.R;
import com.pelsavik.app.ShareClass;
import com.pelsavik.app.Url.Url;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every row is a separate inflated view that holds its own listeners, so the fragment has no list
 * or adapter of rows. The parent containers are the only record of which rows exist, and addAset
 * and addDebt read them in screen order.
 */
public class Fragment3 extends Fragment {
    /**
     * Running counts of asset rows (i) and debt rows (ii). Each add link raises its count by one
     * and each remove link lowers it by one. When a count reaches zero its container is hidden.
     * The counts also decide whether the next button runs addAset and addDebt at all. onResume
     * overwrites them with the length of the cached arrays.
     */
    int i = 0,ii = 0;

    /**
     * linear_asset and linear_debt hold the inflated rows; their children must have a FrameLayout
     * root, because addAset and addDebt cast each child to FrameLayout. The other two views are
     * the tappable "add" links.
     */
    LinearLayout linear_asset, linear_add_more_asset, linear_debt, linear_add_more_debt;

    PreferenceFragmentAssetValue session_asset;
    /**
     * The last "left_assets" string returned by the service, kept public and static so that other
     * code can read it without a fragment reference. Both calculateAsset and calculateAssetNothing
     * also save it through PreferenceFragmentAssetValue.
     */
    public static String aset_number = "";
    /**
     * Static, so it points at the view of the most recently created instance. calculateAsset
     * writes the formatted total into it.
     */
    public static TextView textView_sum;
    TextView textView_1, textView_2, textView_3, textView_4, textView_5, textView_6, textView_7;
    Button button_skip, button_next, button_back;

    /**
     * Result of the last validation walk. It is true when the last row read was accepted, and
     * false once any row fails. The next button only posts or advances while it is true.
     */
    boolean status_proceed = false;

    /**
     * Stores the last successfully calculated asset and debt arrays. onResume reads them back from
     * KEY_DETAILS and KEY_DETAILS_2 to rebuild the rows.
     */
    PreferenceFragment3 session_cache_three;
    LoadingDialogV2 loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the page, binds the header labels and the buttons, and wires the add, skip,
        // back and next handlers. The localized texts are not set here, because onResume sets them
        // every time the page is shown.
        View view = inflater.inflate(R.layout.fragment_3, container, false);

        textView_1 = view.findViewById(R.id.textView_1);
        textView_2 = view.findViewById(R.id.textView_2);
        textView_3 = view.findViewById(R.id.textView_3);
        textView_4 = view.findViewById(R.id.textView_4);
        textView_5 = view.findViewById(R.id.textView_5);
        textView_6 = view.findViewById(R.id.textView_6);
        textView_7 = view.findViewById(R.id.textView_7);

        session_cache_three = new PreferenceFragment3(getActivity());

        loadingDialog = new LoadingDialogV2(getActivity());
        // A transparent window background means only the dialog's own content layout is visible
        // over the page.
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        linear_asset = view.findViewById(R.id.linear_asset);
        linear_debt = view.findViewById(R.id.linear_debt);

        linear_add_more_asset = view.findViewById(R.id.linear_add_more_asset);
        linear_add_more_debt = view.findViewById(R.id.linear_add_more_debt);

        textView_sum = view.findViewById(R.id.textView_sum);

        // Starts both containers empty, so every row in them comes either from an add link or from
        // the onResume rebuild.
        linear_asset.removeAllViews();

        linear_debt.removeAllViews();

        button_skip = view.findViewById(R.id.button_skip);
        button_next = view.findViewById(R.id.button_next);
        button_back = view.findViewById(R.id.button_back);

        // Adds one empty asset row. Adding a row invalidates any earlier result, so the button is
        // first switched back to the calculate background and the label for the stored language.
        // The handler then inflates layout_assets, localizes its labels and type list, and
        // attaches the per-row listeners for the type spinner, the remove link, the amount field
        // and the currency spinner.
        linear_add_more_asset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Drawable square = getResources().getDrawable(R.drawable.button_calculate);
                button_next.setBackground(square);

                PreferenceLanguage session_language = new PreferenceLanguage(getActivity());
                if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                    button_next.setText(R.string.fragment_3_button_calculate_ms);
                }
                if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                    button_next.setText(R.string.fragment_3_button_calculate_en);
                }
                if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                    button_next.setText(R.string.fragment_3_button_calculate_ar);
                }
                if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                    button_next.setText(R.string.fragment_3_button_calculate_id);
                }
                if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                    button_next.setText(R.string.fragment_3_button_calculate_ta);
                }
                if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                    button_next.setText(R.string.fragment_3_button_calculate_tk);
                }
                if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                    button_next.setText(R.string.fragment_3_button_calculate_zh);
                }

                // The counter must rise together with addView below. The remove handler lowers it
                // and hides the container when it reaches zero.
                i++;

                linear_asset.setVisibility(View.VISIBLE);

                LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // With a null root, the layout_ attributes on the row's root element are not
                // applied, so addView places the row with the container's default layout params.
                View asset = layoutInflater.inflate(R.layout.layout_assets, null);
                linear_asset.addView(asset);

                // These locals shadow the fragment's header fields of the same names. Inside this
                // handler, textView_1 to textView_5 refer to the new row's labels and not to the
                // page header.
                TextView textView_1 = asset.findViewById(R.id.textView_1);
                TextView textView_2 = asset.findViewById(R.id.textView_2);
                TextView textView_3 = asset.findViewById(R.id.textView_3);
                TextView textView_4 = asset.findViewById(R.id.textView_4);
                TextView textView_5 = asset.findViewById(R.id.textView_5);
                TextView textView_remove = asset.findViewById(R.id.textView_remove);

                LinearLayout linear_others = asset.findViewById(R.id.linear_others);
                // The free-text "other" field stays hidden until the type spinner shows an "Other"
                // label. The spinner listener below then toggles it.
                linear_others.setVisibility(View.GONE);

                Spinner spinner_aset_type = asset.findViewById(R.id.spinner_aset_type);

                // Each language loads its own string array into the type spinner. The labels in
                // those arrays are the exact strings that addAset later matches to decide type_id,
                // so the arrays and those comparisons have to be edited together.
                if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                    ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(), R.array.array_asset_ms, android.R.layout.simple_spinner_item);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinner_aset_type.setAdapter(adapter);

                    textView_1.setText(R.string.fragment_3_asset_textview_1_ms);
                    textView_2.setText(R.string.fragment_3_asset_textview_2_ms);
                    textView_3.setText(R.string.fragment_3_asset_textview_3_ms);
                    textView_4.setText(R.string.fragment_3_asset_textview_4_ms);
                    textView_5.setText(R.string.fragment_3_asset_textview_5_ms);
                    textView_remove.setText(R.string.fragment_3_asset_textview_remove_ms);
                }
                if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                    ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(), R.array.array_asset_en, android.R.layout.simple_spinner_item);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinner_aset_type.setAdapter(adapter);

                    textView_1.setText(R.string.fragment_3_asset_textview_1_en);
                    textView_2.setText(R.string.fragment_3_asset_textview_2_en);
                    textView_3.setText(R.string.fragment_3_asset_textview_3_en);
                    textView_4.setText(R.string.fragment_3_asset_textview_4_en);
                    textView_5.setText(R.string.fragment_3_asset_textview_5_en);
                    textView_remove.setText(R.string.fragment_3_asset_textview_remove_en);
                }
                if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                    ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(), R.array.array_asset_ar, android.R.layout.simple_spinner_item);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinner_aset_type.setAdapter(adapter);

                    textView_1.setText(R.string.fragment_3_asset_textview_1_ar);
                    textView_2.setText(R.string.fragment_3_asset_textview_2_ar);
                    textView_3.setText(R.string.fragment_3_asset_textview_3_ar);
                    textView_4.setText(R.string.fragment_3_asset_textview_4_ar);
                    textView_5.setText(R.string.fragment_3_asset_textview_5_ar);
                    textView_remove.setText(R.string.fragment_3_asset_textview_remove_ar);
                }
                if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                    ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(), R.array.array_asset_id, android.R.layout.simple_spinner_item);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinner_aset_type.setAdapter(adapter);

                    textView_1.setText(R.string.fragment_3_asset_textview_1_id);
                    textView_2.setText(R.string.fragment_3_asset_textview_2_id);
                    textView_3.setText(R.string.fragment_3_asset_textview_3_id);
                    textView_4.setText(R.string.fragment_3_asset_textview_4_id);
                    textView_5.setText(R.string.fragment_3_asset_textview_5_id);
                    textView_remove.setText(R.string.fragment_3_asset_textview_remove_id);
                }
                if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                    ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(), R.array.array_asset_ta, android.R.layout.simple_spinner_item);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinner_aset_type.setAdapter(adapter);

                    textView_1.setText(R.string.fragment_3_asset_textview_1_ta);
                    textView_2.setText(R.string.fragment_3_asset_textview_2_ta);
                    textView_3.setText(R.string.fragment_3_asset_textview_3_ta);
                    textView_4.setText(R.string.fragment_3_asset_textview_4_ta);
                    textView_5.setText(R.string.fragment_3_asset_textview_5_ta);
                    textView_remove.setText(R.string.fragment_3_asset_textview_remove_ta);
                }
                if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                    ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(), R.array.array_asset_tk, android.R.layout.simple_spinner_item);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinner_aset_type.setAdapter(adapter);

                    textView_1.setText(R.string.fragment_3_asset_textview_1_tk);
                    textView_2.setText(R.string.fragment_3_asset_textview_2_tk);
                    textView_3.setText(R.string.fragment_3_asset_textview_3_tk);
                    textView_4.setText(R.string.fragment_3_asset_textview_4_tk);
                    textView_5.setText(R.string.fragment_3_asset_textview_5_tk);
                    textView_remove.setText(R.string.fragment_3_asset_textview_remove_tk);
                }
                if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                    ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(), R.array.array_asset_zh, android.R.layout.simple_spinner_item);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinner_aset_type.setAdapter(adapter);

                    textView_1.setText(R.string.fragment_3_asset_textview_1_zh);
                    textView_2.setText(R.string.fragment_3_asset_textview_2_zh);
                    textView_3.setText(R.string.fragment_3_asset_textview_3_zh);
                    textView_4.setText(R.string.fragment_3_asset_textview_4_zh);
                    textView_5.setText(R.string.fragment_3_asset_textview_5_zh);
                    textView_remove.setText(R.string.fragment_3_asset_textview_remove_zh);
                }

                // Matching uses the displayed label and not the position. Any one of six fixed
                // "Other" strings shows the extra text field, and every other item hides it.
                // Setting the adapter fires this listener once with the first item, which keeps
                // the field hidden for a new row.
                spinner_aset_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                        if (spinner_aset_type.getSelectedItem().toString().equals("Other") || spinner_aset_type.getSelectedItem().toString().equals("Lain-lain") || spinner_aset_type.getSelectedItem().toString().equals("آخر") || spinner_aset_type.getSelectedItem().toString().equals("Diğer") || spinner_aset_type.getSelectedItem().toString().equals("மற்றவை") || spinner_aset_type.getSelectedItem().toString().equals("其他")) {
                            linear_others.setVisibility(View.VISIBLE);
                        } else {
                            linear_others.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

                LinearLayout linear_remove = asset.findViewById(R.id.linear_remove);
                // Removing a row changes the data, so this resets the button to calculate in the
                // same way as adding a row. The listener captures this row's own view, so each
                // remove link deletes only the row it belongs to, whatever its position at that
                // time.
                linear_remove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Drawable square = getResources().getDrawable(R.drawable.button_calculate);
                        button_next.setBackground(square);

                        PreferenceLanguage session_language = new PreferenceLanguage(getActivity());
                        if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                            button_next.setText(R.string.fragment_3_button_calculate_ms);
                        }
                        if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                            button_next.setText(R.string.fragment_3_button_calculate_en);
                        }
                        if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                            button_next.setText(R.string.fragment_3_button_calculate_ar);
                        }
                        if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                            button_next.setText(R.string.fragment_3_button_calculate_id);
                        }
                        if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                            button_next.setText(R.string.fragment_3_button_calculate_ta);
                        }
                        if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                            button_next.setText(R.string.fragment_3_button_calculate_tk);
                        }
                        if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                            button_next.setText(R.string.fragment_3_button_calculate_zh);
                        }

                        // For example, with two rows the first removal leaves i at 1 and the
                        // container visible, and the second removal leaves it at 0 and hides the
                        // container.
                        i--;
                        linear_asset.removeView(asset);
                        if (i == 0) {
                            linear_asset.setVisibility(View.GONE);
                        }
                    }
                });

                EditText editText_estimated = asset.findViewById(R.id.editText_estimated);
                // Two jobs per edit: onTextChanged puts the button back to calculate, and
                // afterTextChanged regroups the digits with commas.
                editText_estimated.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Any keystroke in the amount invalidates the last result. The button text
                        // then stops matching "next", so the next press calculates again instead
                        // of advancing.
                        Drawable square = getResources().getDrawable(R.drawable.button_calculate);
                        button_next.setBackground(square);

                        PreferenceLanguage session_language = new PreferenceLanguage(getActivity());
                        if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                            button_next.setText(R.string.fragment_3_button_calculate_ms);
                        }
                        if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                            button_next.setText(R.string.fragment_3_button_calculate_en);
                        }
                        if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                            button_next.setText(R.string.fragment_3_button_calculate_ar);
                        }
                        if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                            button_next.setText(R.string.fragment_3_button_calculate_id);
                        }
                        if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                            button_next.setText(R.string.fragment_3_button_calculate_ta);
                        }
                        if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                            button_next.setText(R.string.fragment_3_button_calculate_tk);
                        }
                        if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                            button_next.setText(R.string.fragment_3_button_calculate_zh);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Re-format the value with thousands separators without re-triggering this watcher
                        editText_estimated.removeTextChangedListener(this);

                        try {
                            String givenstring = s.toString();
                            Long longval;
                            // Commas added by an earlier pass are stripped before parsing.
                            // Otherwise, text such as "1,2345" would fail to parse on the next
                            // keystroke.
                            if (givenstring.contains(",")) {
                                givenstring = givenstring.replaceAll(",", "");
                            }
                            // Worked example: the user types 7 after "123,456". The text
                            // "123,4567" becomes "1234567", which parses and is formatted as
                            // "1,234,567" with US grouping symbols. Empty text, a decimal point, a
                            // minus sign alone, or more digits than a long holds throw
                            // NumberFormatException, and the text is left as typed.
                            longval = Long.parseLong(givenstring);
                            DecimalFormat formatter = new DecimalFormat("#,###,###", DecimalFormatSymbols.getInstance(Locale.US));
                            String formattedString = formatter.format(longval);

                            editText_estimated.setText(formattedString);
                            // Replacing the whole text would otherwise move the cursor. Placing it
                            // at the end keeps typing appending digits.
                            editText_estimated.setSelection(editText_estimated.getText().length());
                        } catch (NumberFormatException nfe) {
                            // A parse failure is only logged. The field keeps the unformatted
                            // text, and the listener is still re-attached below.
                            nfe.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Re-attaching here, outside the try, ensures that later edits are
                        // formatted even after a failed parse.
                        editText_estimated.addTextChangedListener(this);
                    }
                });

                SearchableSpinner spinner_currency = asset.findViewById(R.id.spinner_currency);
                // Fills this row's currency spinner from the shared currency list. Position 0 is
                // the localized prompt, and entry j of the list sits at position j + 1.
                resouces(WillAboutYouActivity.array_currency, spinner_currency);
            }
        });

        // Adds one empty debt row. It follows the same steps as the asset handler, but with
        // layout_debt, the debt type arrays, an extra creditor field and the ii counter.
        linear_add_more_debt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Drawable square = getResources().getDrawable(R.drawable.button_calculate);
                button_next.setBackground(square);

                PreferenceLanguage session_language = new PreferenceLanguage(getActivity());
                if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                    button_next.setText(R.string.fragment_3_button_calculate_ms);
                }
                if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                    button_next.setText(R.string.fragment_3_button_calculate_en);
                }
                if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                    button_next.setText(R.string.fragment_3_button_calculate_ar);
                }
                if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                    button_next.setText(R.string.fragment_3_button_calculate_id);
                }
                if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                    button_next.setText(R.string.fragment_3_button_calculate_ta);
                }
                if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                    button_next.setText(R.string.fragment_3_button_calculate_tk);
                }
                if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                    button_next.setText(R.string.fragment_3_button_calculate_zh);
                }

                // The debt count is separate from the asset count, so the two containers are shown
                // and hidden independently.
                ii++;

                linear_debt.setVisibility(View.VISIBLE);

                LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View debt = layoutInflater.inflate(R.layout.layout_debt, null);
                linear_debt.addView(debt);

                TextView textView_1 = debt.findViewById(R.id.textView_1);
                TextView textView_2 = debt.findViewById(R.id.textView_2);
                TextView textView_3 = debt.findViewById(R.id.textView_3);
                TextView textView_4 = debt.findViewById(R.id.textView_4);
                TextView textView_5 = debt.findViewById(R.id.textView_5);
                TextView textView_6 = debt.findViewById(R.id.textView_6);
                TextView textView_remove = debt.findViewById(R.id.textView_remove);

                LinearLayout linear_others = debt.findViewById(R.id.linear_others);
                linear_others.setVisibility(View.GONE);

                // The local keeps the asset handler's name but is bound to the debt row's
                // spinner_debt, and the debt type arrays are loaded into it below.
                Spinner spinner_aset_type = debt.findViewById(R.id.spinner_debt);

                if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                    ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(), R.array.array_debt_ms, android.R.layout.simple_spinner_item);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinner_aset_type.setAdapter(adapter);

                    textView_1.setText(R.string.fragment_3_debt_textview_1_ms);
                    textView_2.setText(R.string.fragment_3_debt_textview_2_ms);
                    textView_3.setText(R.string.fragment_3_debt_textview_3_ms);
                    textView_4.setText(R.string.fragment_3_debt_textview_4_ms);
                    textView_5.setText(R.string.fragment_3_debt_textview_5_ms);
                    textView_6.setText(R.string.fragment_3_debt_textview_6_ms);
                    // Debt rows use the asset "remove" string for their remove link in every
                    // language. The six debt labels have their own strings.
                    textView_remove.setText(R.string.fragment_3_asset_textview_remove_ms);
                }
                if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                    ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(), R.array.array_debt_en, android.R.layout.simple_spinner_item);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinner_aset_type.setAdapter(adapter);

                    textView_1.setText(R.string.fragment_3_debt_textview_1_en);
                    textView_2.setText(R.string.fragment_3_debt_textview_2_en);
                    textView_3.setText(R.string.fragment_3_debt_textview_3_en);
                    textView_4.setText(R.string.fragment_3_debt_textview_4_en);
                    textView_5.setText(R.string.fragment_3_debt_textview_5_en);
                    textView_6.setText(R.string.fragment_3_debt_textview_6_en);
                    textView_remove.setText(R.string.fragment_3_asset_textview_remove_en);
                }
                if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                    ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(), R.array.array_debt_ar, android.R.layout.simple_spinner_item);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinner_aset_type.setAdapter(adapter);

                    textView_1.setText(R.string.fragment_3_debt_textview_1_ar);
                    textView_2.setText(R.string.fragment_3_debt_textview_2_ar);
                    textView_3.setText(R.string.fragment_3_debt_textview_3_ar);
                    textView_4.setText(R.string.fragment_3_debt_textview_4_ar);
                    textView_5.setText(R.string.fragment_3_debt_textview_5_ar);
                    textView_6.setText(R.string.fragment_3_debt_textview_6_ar);
                    textView_remove.setText(R.string.fragment_3_asset_textview_remove_ar);
                }
                if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                    ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(), R.array.array_debt_id, android.R.layout.simple_spinner_item);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinner_aset_type.setAdapter(adapter);

                    textView_1.setText(R.string.fragment_3_debt_textview_1_id);
                    textView_2.setText(R.string.fragment_3_debt_textview_2_id);
                    textView_3.setText(R.string.fragment_3_debt_textview_3_id);
                    textView_4.setText(R.string.fragment_3_debt_textview_4_id);
                    textView_5.setText(R.string.fragment_3_debt_textview_5_id);
                    textView_6.setText(R.string.fragment_3_debt_textview_6_id);
                    textView_remove.setText(R.string.fragment_3_asset_textview_remove_id);
                }
                if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                    ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(), R.array.array_debt_ta, android.R.layout.simple_spinner_item);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinner_aset_type.setAdapter(adapter);

                    textView_1.setText(R.string.fragment_3_debt_textview_1_ta);
                    textView_2.setText(R.string.fragment_3_debt_textview_2_ta);
                    textView_3.setText(R.string.fragment_3_debt_textview_3_ta);
                    textView_4.setText(R.string.fragment_3_debt_textview_4_ta);
                    textView_5.setText(R.string.fragment_3_debt_textview_5_ta);
                    textView_6.setText(R.string.fragment_3_debt_textview_6_ta);
                    textView_remove.setText(R.string.fragment_3_asset_textview_remove_ta);
                }
                if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                    ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(), R.array.array_debt_tk, android.R.layout.simple_spinner_item);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinner_aset_type.setAdapter(adapter);

                    textView_1.setText(R.string.fragment_3_debt_textview_1_tk);
                    textView_2.setText(R.string.fragment_3_debt_textview_2_tk);
                    textView_3.setText(R.string.fragment_3_debt_textview_3_tk);
                    textView_4.setText(R.string.fragment_3_debt_textview_4_tk);
                    textView_5.setText(R.string.fragment_3_debt_textview_5_tk);
                    textView_6.setText(R.string.fragment_3_debt_textview_6_tk);
                    textView_remove.setText(R.string.fragment_3_asset_textview_remove_tk);
                }
                if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                    ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(), R.array.array_debt_zh, android.R.layout.simple_spinner_item);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinner_aset_type.setAdapter(adapter);

                    textView_1.setText(R.string.fragment_3_debt_textview_1_zh);
                    textView_2.setText(R.string.fragment_3_debt_textview_2_zh);
                    textView_3.setText(R.string.fragment_3_debt_textview_3_zh);
                    textView_4.setText(R.string.fragment_3_debt_textview_4_zh);
                    textView_5.setText(R.string.fragment_3_debt_textview_5_zh);
                    textView_6.setText(R.string.fragment_3_debt_textview_6_zh);
                    textView_remove.setText(R.string.fragment_3_asset_textview_remove_zh);
                }

                spinner_aset_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                        // The same six labels as in asset rows reveal the extra field, so both
                        // type arrays must use identical "Other" strings.
                        if (spinner_aset_type.getSelectedItem().toString().equals("Other") || spinner_aset_type.getSelectedItem().toString().equals("Lain-lain") || spinner_aset_type.getSelectedItem().toString().equals("آخر") || spinner_aset_type.getSelectedItem().toString().equals("Diğer") || spinner_aset_type.getSelectedItem().toString().equals("மற்றவை")  || spinner_aset_type.getSelectedItem().toString().equals("其他")) {
                            linear_others.setVisibility(View.VISIBLE);
                        } else {
                            linear_others.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

                LinearLayout linear_remove = debt.findViewById(R.id.linear_remove);
                linear_remove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Drawable square = getResources().getDrawable(R.drawable.button_calculate);
                        button_next.setBackground(square);

                        PreferenceLanguage session_language = new PreferenceLanguage(getActivity());
                        if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                            button_next.setText(R.string.fragment_3_button_calculate_ms);
                        }
                        if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                            button_next.setText(R.string.fragment_3_button_calculate_en);
                        }
                        if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                            button_next.setText(R.string.fragment_3_button_calculate_ar);
                        }
                        if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                            button_next.setText(R.string.fragment_3_button_calculate_id);
                        }
                        if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                            button_next.setText(R.string.fragment_3_button_calculate_ta);
                        }
                        if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                            button_next.setText(R.string.fragment_3_button_calculate_tk);
                        }
                        if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                            button_next.setText(R.string.fragment_3_button_calculate_zh);
                        }

                        // Refers to the fragment's field, since no local ii exists. This keeps the
                        // count in step with the rows left in linear_debt.
                        ii--;
                        linear_debt.removeView(debt);
                        if (ii == 0) {
                            linear_debt.setVisibility(View.GONE);
                        }
                    }
                });

                // The debt amount field gets the same comma grouping as the asset estimate, and
                // its commas are stripped again in addDebt before sending.
                EditText editText_estimated = debt.findViewById(R.id.editText_amount);
                editText_estimated.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        Drawable square = getResources().getDrawable(R.drawable.button_calculate);
                        button_next.setBackground(square);

                        PreferenceLanguage session_language = new PreferenceLanguage(getActivity());
                        if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                            button_next.setText(R.string.fragment_3_button_calculate_ms);
                        }
                        if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                            button_next.setText(R.string.fragment_3_button_calculate_en);
                        }
                        if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                            button_next.setText(R.string.fragment_3_button_calculate_ar);
                        }
                        if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                            button_next.setText(R.string.fragment_3_button_calculate_id);
                        }
                        if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                            button_next.setText(R.string.fragment_3_button_calculate_ta);
                        }
                        if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                            button_next.setText(R.string.fragment_3_button_calculate_tk);
                        }
                        if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                            button_next.setText(R.string.fragment_3_button_calculate_zh);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        editText_estimated.removeTextChangedListener(this);

                        try {
                            String givenstring = s.toString();
                            Long longval;
                            if (givenstring.contains(",")) {
                                givenstring = givenstring.replaceAll(",", "");
                            }
                            // For example, "5,0000" becomes "50000", which is shown as "50,000".
                            // Text that does not parse as a long is left untouched.
                            longval = Long.parseLong(givenstring);
                            DecimalFormat formatter = new DecimalFormat("#,###,###", DecimalFormatSymbols.getInstance(Locale.US));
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

                SearchableSpinner spinner_currency = debt.findViewById(R.id.spinner_currency);
                // The debt currency list is built by the same helper, so its prompt and its j + 1
                // offset match the asset rows.
                resouces(WillAboutYouActivity.array_currency, spinner_currency);
            }
        });

        button_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skipping sends an empty request body and does not read or validate any rows.
                calculateAssetNothing();

            }
        });

        // Going back resets the button to calculate and moves the pager to page 1. It also drops
        // this page's arrays from the shared Fragment1.jsonBig.
        button_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Drawable square = getResources().getDrawable(R.drawable.button_calculate);
                button_next.setBackground(square);

                PreferenceLanguage session_language = new PreferenceLanguage(getActivity());
                if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                    button_next.setText(R.string.fragment_3_button_calculate_ms);
                }
                if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                    button_next.setText(R.string.fragment_3_button_calculate_en);
                }
                if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                    button_next.setText(R.string.fragment_3_button_calculate_ar);
                }
                if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                    button_next.setText(R.string.fragment_3_button_calculate_id);
                }
                if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                    button_next.setText(R.string.fragment_3_button_calculate_ta);
                }
                if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                    button_next.setText(R.string.fragment_3_button_calculate_tk);
                }
                if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                    button_next.setText(R.string.fragment_3_button_calculate_zh);
                }

                // The shared object is cleaned up after the page switch. The view pager only
                // changes pages and does not read these keys here.
                WillAboutYouActivity.viewPager.setCurrentItem(1);

                // The has() checks make removal run only when a key is present, so a back press
                // before any forward move changes nothing in the object.
                if (Fragment1.jsonBig.has("assets")) {
                    Fragment1.jsonBig.remove("assets");
                }

                if (Fragment1.jsonBig.has("debts")) {
                    Fragment1.jsonBig.remove("debts");
                }

            }
        });

        button_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // New arrays are built from the current rows on every press, so a removed or
                // edited row never survives from an earlier press.
                final JSONArray asset = new JSONArray();
                final JSONArray debt = new JSONArray();

                // addAset and addDebt are also the only writers of status_proceed. When a counter
                // is zero its method is skipped, and the flag keeps whatever value the previous
                // press left, false on first use. The debt walk is skipped after a failed asset
                // walk, so it cannot turn that false back to true.
                if (i > 0) {
                    // Only called when at least one asset row exists. With no rows the loop would
                    // not run and status_proceed would stay as it was.
                    addAset(asset);
                }

                // With no asset rows the debt walk runs on its own. With asset rows it runs only
                // after a fully accepted asset walk.
                if (ii > 0 && (i == 0 || status_proceed)) {
                    addDebt(debt);
                }

                // The button acts as "calculate" until a calculation succeeds, then as "next"
                if (button_next.getText().toString().equals(getResources().getString(R.string.fragment_3_button_calculate_en)) || button_next.getText().toString().equals(getResources().getString(R.string.fragment_3_button_calculate_ms)) || button_next.getText().toString().equals(getResources().getString(R.string.fragment_3_button_calculate_ar)) || button_next.getText().toString().equals(getResources().getString(R.string.fragment_3_button_calculate_tk)) || button_next.getText().toString().equals(getResources().getString(R.string.fragment_3_button_calculate_ta)) || button_next.getText().toString().equals(getResources().getString(R.string.fragment_3_button_calculate_id)) || button_next.getText().toString().equals(getResources().getString(R.string.fragment_3_button_calculate_zh))) {
                    // In calculate mode, valid input shows the loading dialog and posts both
                    // arrays. The dialog is dismissed in calculateAsset's success and error
                    // handlers. Invalid input does nothing more here, because the walks have
                    // already flagged the failing field.
                    if (status_proceed) {
                        loadingDialog.show();

                        calculateAsset(asset, debt);
                    }
                } else {
                    if (status_proceed) {
                        // In next mode the page advances to index 3. The button only reaches this
                        // mode after a successful calculation, and any later edit switches it
                        // back.
                        WillAboutYouActivity.viewPager.setCurrentItem(3);

                        try {
                            // The arrays rebuilt on this press are stored in the shared object
                            // under "assets" and "debts". The back handler removes the same keys.
                            Fragment1.jsonBig.put("assets", asset);
                            Fragment1.jsonBig.put("debts", debt);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });

        return view;
    }

    /**
     * Runs every time the page becomes visible. It clears all rows, relabels the page and resets
     * the button to calculate for the stored language, and then rebuilds the rows from the last
     * cached arrays. As a result, entries that were never calculated are lost when the page is
     * shown again.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (linear_asset != null) {
            // The null checks cover a call in which the views were never bound, so clearing never
            // dereferences a missing container.
            linear_asset.removeAllViews();
        }

        if (linear_debt != null) {
            linear_debt.removeAllViews();
        }

        // Exactly one of the seven language methods runs when the stored code matches. Each one
        // also sets the calculate background and label, so a returning user has to recalculate.
        PreferenceLanguage session_language = new PreferenceLanguage(getActivity());
        if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
            malay();
        }
        if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
            english();
        }
        if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
            arab();
        }
        if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
            indonesia();
        }
        if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
            tamil();
        }
        if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
            turkey();
        }
        if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
            chinese();
        }

        // Rebuilds one asset row per cached object. It uses the same inflation, labels and
        // listeners as the add handler, and then fills the fields from the object's keys.
        if (session_cache_three.getUserDetails().get("KEY_DETAILS") != null) {
            String data = session_cache_three.getUserDetails().get("KEY_DETAILS");

            try {
                JSONArray jsonArray = new JSONArray(data);

                // The field is set before the loop. Inside the loop a local i shadows it, which is
                // why the remove handler below names Fragment3.this.i explicitly.
                i = jsonArray.length();

                // This local i counts cached objects and has nothing to do with the row counter.
                // The loop stops at the first malformed object, because the surrounding catch ends
                // it.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject child = jsonArray.getJSONObject(i);

                    // Showing the container inside the loop means it stays as it is when the
                    // cached array is empty.
                    linear_asset.setVisibility(View.VISIBLE);

                    LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View asset = layoutInflater.inflate(R.layout.layout_assets, null);
                    linear_asset.addView(asset);

                    TextView textView_1 = asset.findViewById(R.id.textView_1);
                    TextView textView_2 = asset.findViewById(R.id.textView_2);
                    TextView textView_3 = asset.findViewById(R.id.textView_3);
                    TextView textView_4 = asset.findViewById(R.id.textView_4);
                    TextView textView_5 = asset.findViewById(R.id.textView_5);
                    TextView textView_remove = asset.findViewById(R.id.textView_remove);

                    Spinner spinner_aset_type = asset.findViewById(R.id.spinner_aset_type);

                    LinearLayout linear_others = asset.findViewById(R.id.linear_others);
                    // The "other" text field is bound here so that a cached type_other value can
                    // be written into it below.
                    EditText editText_others = asset.findViewById(R.id.editText_others);

                    if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(), R.array.array_asset_ms, android.R.layout.simple_spinner_item);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spinner_aset_type.setAdapter(adapter);

                        textView_1.setText(R.string.fragment_3_asset_textview_1_ms);
                        textView_2.setText(R.string.fragment_3_asset_textview_2_ms);
                        textView_3.setText(R.string.fragment_3_asset_textview_3_ms);
                        textView_4.setText(R.string.fragment_3_asset_textview_4_ms);
                        textView_5.setText(R.string.fragment_3_asset_textview_5_ms);
                        textView_remove.setText(R.string.fragment_3_asset_textview_remove_ms);
                    }
                    if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(), R.array.array_asset_en, android.R.layout.simple_spinner_item);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spinner_aset_type.setAdapter(adapter);

                        textView_1.setText(R.string.fragment_3_asset_textview_1_en);
                        textView_2.setText(R.string.fragment_3_asset_textview_2_en);
                        textView_3.setText(R.string.fragment_3_asset_textview_3_en);
                        textView_4.setText(R.string.fragment_3_asset_textview_4_en);
                        textView_5.setText(R.string.fragment_3_asset_textview_5_en);
                        textView_remove.setText(R.string.fragment_3_asset_textview_remove_en);
                    }
                    if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(), R.array.array_asset_ar, android.R.layout.simple_spinner_item);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spinner_aset_type.setAdapter(adapter);

                        textView_1.setText(R.string.fragment_3_asset_textview_1_ar);
                        textView_2.setText(R.string.fragment_3_asset_textview_2_ar);
                        textView_3.setText(R.string.fragment_3_asset_textview_3_ar);
                        textView_4.setText(R.string.fragment_3_asset_textview_4_ar);
                        textView_5.setText(R.string.fragment_3_asset_textview_5_ar);
                        textView_remove.setText(R.string.fragment_3_asset_textview_remove_ar);
                    }
                    if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(), R.array.array_asset_id, android.R.layout.simple_spinner_item);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spinner_aset_type.setAdapter(adapter);

                        textView_1.setText(R.string.fragment_3_asset_textview_1_id);
                        textView_2.setText(R.string.fragment_3_asset_textview_2_id);
                        textView_3.setText(R.string.fragment_3_asset_textview_3_id);
                        textView_4.setText(R.string.fragment_3_asset_textview_4_id);
                        textView_5.setText(R.string.fragment_3_asset_textview_5_id);
                        textView_remove.setText(R.string.fragment_3_asset_textview_remove_id);
                    }
                    if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(), R.array.array_asset_ta, android.R.layout.simple_spinner_item);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spinner_aset_type.setAdapter(adapter);

                        textView_1.setText(R.string.fragment_3_asset_textview_1_ta);
                        textView_2.setText(R.string.fragment_3_asset_textview_2_ta);
                        textView_3.setText(R.string.fragment_3_asset_textview_3_ta);
                        textView_4.setText(R.string.fragment_3_asset_textview_4_ta);
                        textView_5.setText(R.string.fragment_3_asset_textview_5_ta);
                        textView_remove.setText(R.string.fragment_3_asset_textview_remove_ta);
                    }
                    if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(), R.array.array_asset_tk, android.R.layout.simple_spinner_item);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spinner_aset_type.setAdapter(adapter);

                        textView_1.setText(R.string.fragment_3_asset_textview_1_tk);
                        textView_2.setText(R.string.fragment_3_asset_textview_2_tk);
                        textView_3.setText(R.string.fragment_3_asset_textview_3_tk);
                        textView_4.setText(R.string.fragment_3_asset_textview_4_tk);
                        textView_5.setText(R.string.fragment_3_asset_textview_5_tk);
                        textView_remove.setText(R.string.fragment_3_asset_textview_remove_tk);
                    }
                    if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(), R.array.array_asset_zh, android.R.layout.simple_spinner_item);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spinner_aset_type.setAdapter(adapter);

                        textView_1.setText(R.string.fragment_3_asset_textview_1_zh);
                        textView_2.setText(R.string.fragment_3_asset_textview_2_zh);
                        textView_3.setText(R.string.fragment_3_asset_textview_3_zh);
                        textView_4.setText(R.string.fragment_3_asset_textview_4_zh);
                        textView_5.setText(R.string.fragment_3_asset_textview_5_zh);
                        textView_remove.setText(R.string.fragment_3_asset_textview_remove_zh);
                    }

                    spinner_aset_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                            if (spinner_aset_type.getSelectedItem().toString().equals("Other") || spinner_aset_type.getSelectedItem().toString().equals("Lain-lain") || spinner_aset_type.getSelectedItem().toString().equals("آخر") || spinner_aset_type.getSelectedItem().toString().equals("Diğer") || spinner_aset_type.getSelectedItem().toString().equals("மற்றவை") || spinner_aset_type.getSelectedItem().toString().equals("其他")) {
                                linear_others.setVisibility(View.VISIBLE);
                            } else {
                                linear_others.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });

                    LinearLayout linear_remove = asset.findViewById(R.id.linear_remove);
                    linear_remove.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Drawable square = getResources().getDrawable(R.drawable.button_calculate);
                            button_next.setBackground(square);

                            PreferenceLanguage session_language = new PreferenceLanguage(getActivity());
                            if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                                button_next.setText(R.string.fragment_3_button_calculate_ms);
                            }
                            if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                                button_next.setText(R.string.fragment_3_button_calculate_en);
                            }
                            if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                                button_next.setText(R.string.fragment_3_button_calculate_ar);
                            }
                            if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                                button_next.setText(R.string.fragment_3_button_calculate_id);
                            }
                            if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                                button_next.setText(R.string.fragment_3_button_calculate_ta);
                            }
                            if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                                button_next.setText(R.string.fragment_3_button_calculate_tk);
                            }
                            if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                                button_next.setText(R.string.fragment_3_button_calculate_zh);
                            }

                            // The qualifier is required because the loop's local i hides the field
                            // here. The field is what the add and remove handlers and the next
                            // button read.
                            Fragment3.this.i--;
                            linear_asset.removeView(asset);
                            if (Fragment3.this.i == 0) {
                                linear_asset.setVisibility(View.GONE);
                            }
                        }
                    });

                    EditText editText_estimated = asset.findViewById(R.id.editText_estimated);
                    editText_estimated.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            Drawable square = getResources().getDrawable(R.drawable.button_calculate);
                            button_next.setBackground(square);

                            PreferenceLanguage session_language = new PreferenceLanguage(getActivity());
                            if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                                button_next.setText(R.string.fragment_3_button_calculate_ms);
                            }
                            if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                                button_next.setText(R.string.fragment_3_button_calculate_en);
                            }
                            if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                                button_next.setText(R.string.fragment_3_button_calculate_ar);
                            }
                            if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                                button_next.setText(R.string.fragment_3_button_calculate_id);
                            }
                            if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                                button_next.setText(R.string.fragment_3_button_calculate_ta);
                            }
                            if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                                button_next.setText(R.string.fragment_3_button_calculate_tk);
                            }
                            if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                                button_next.setText(R.string.fragment_3_button_calculate_zh);
                            }
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            editText_estimated.removeTextChangedListener(this);

                            try {
                                String givenstring = s.toString();
                                Long longval;
                                if (givenstring.contains(",")) {
                                    givenstring = givenstring.replaceAll(",", "");
                                }
                                longval = Long.parseLong(givenstring);
                                DecimalFormat formatter = new DecimalFormat("#,###,###", DecimalFormatSymbols.getInstance(Locale.US));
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

                    SearchableSpinner spinner_currency = asset.findViewById(R.id.spinner_currency);
                    resouces(WillAboutYouActivity.array_currency, spinner_currency);

                    EditText editText_location = asset.findViewById(R.id.editText_location);

                    // This maps cached type ids back to spinner positions, the inverse of addAset:
                    // "1" to "6" go to positions 0 to 5, and "9" goes to position 6 with its
                    // type_other text. This works only while the asset arrays list the types in
                    // that order. Any other id leaves the first item selected.
                    if (child.getString("type_id").equals("1")) {
                        spinner_aset_type.setSelection(0);
                        linear_others.setVisibility(View.GONE);
                    } else if (child.getString("type_id").equals("2")) {
                        spinner_aset_type.setSelection(1);
                        linear_others.setVisibility(View.GONE);
                    } else if (child.getString("type_id").equals("3")) {
                        spinner_aset_type.setSelection(2);
                        linear_others.setVisibility(View.GONE);
                    } else if (child.getString("type_id").equals("4")) {
                        spinner_aset_type.setSelection(3);
                        linear_others.setVisibility(View.GONE);
                    } else if (child.getString("type_id").equals("5")) {
                        spinner_aset_type.setSelection(4);
                        linear_others.setVisibility(View.GONE);
                    } else if (child.getString("type_id").equals("6")) {
                        spinner_aset_type.setSelection(5);
                        linear_others.setVisibility(View.GONE);
                    } else if (child.getString("type_id").equals("9")) {
                        spinner_aset_type.setSelection(6);
                        linear_others.setVisibility(View.VISIBLE);
                        // The field is made visible here directly. The spinner listener also fires
                        // later for the selected "Other" item and keeps it visible.
                        editText_others.setText(child.getString("type_other"));
                    }

                    editText_location.setText(child.getString("description"));
                    // The cached estimate has no commas, because addAset strips them. Setting it
                    // runs the row's watcher, so a stored "1234567" is shown as "1,234,567" and
                    // the button is set to calculate again.
                    editText_estimated.setText(child.getString("estimated_value"));

                    // Position 0 of the currency spinner is the placeholder prompt
                    for (int j = 0; j < WillAboutYouActivity.array_currency.length(); j++) {
                        try {
                            JSONObject array_bank_child = WillAboutYouActivity.array_currency.getJSONObject(j);
                            if (child.getString("currency_id").equals(array_bank_child.getString("id"))) {
                                // getString turns a numeric currency_id, stored through getInt in
                                // addAset, into text such as "3", which is compared with the
                                // entry's id as text. A currency_id that matches no entry leaves
                                // the prompt selected.
                                spinner_currency.setSelection(j + 1);
                                break;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The debt rows are rebuilt in the same way from KEY_DETAILS_2, with the debt layout,
        // labels and type arrays.
        if (session_cache_three.getUserDetails().get("KEY_DETAILS_2") != null) {
            String data = session_cache_three.getUserDetails().get("KEY_DETAILS_2");

            try {
                JSONArray jsonArray = new JSONArray(data);

                // Set before the loop, in the same way as the asset count. No local ii exists, so
                // the remove handler below updates this field directly.
                ii = jsonArray.length();

                // The local i shadows the asset counter inside this loop only, so the field keeps
                // the asset count assigned above.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject child = jsonArray.getJSONObject(i);

                    linear_debt.setVisibility(View.VISIBLE);

                    LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View debt = layoutInflater.inflate(R.layout.layout_debt, null);
                    linear_debt.addView(debt);

                    TextView textView_1 = debt.findViewById(R.id.textView_1);
                    TextView textView_2 = debt.findViewById(R.id.textView_2);
                    TextView textView_3 = debt.findViewById(R.id.textView_3);
                    TextView textView_4 = debt.findViewById(R.id.textView_4);
                    TextView textView_5 = debt.findViewById(R.id.textView_5);
                    TextView textView_6 = debt.findViewById(R.id.textView_6);
                    TextView textView_remove = debt.findViewById(R.id.textView_remove);

                    Spinner spinner_asset_type = debt.findViewById(R.id.spinner_debt);
                    LinearLayout linear_others = debt.findViewById(R.id.linear_others);

                    if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(), R.array.array_debt_ms, android.R.layout.simple_spinner_item);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spinner_asset_type.setAdapter(adapter);

                        textView_1.setText(R.string.fragment_3_debt_textview_1_ms);
                        textView_2.setText(R.string.fragment_3_debt_textview_2_ms);
                        textView_3.setText(R.string.fragment_3_debt_textview_3_ms);
                        textView_4.setText(R.string.fragment_3_debt_textview_4_ms);
                        textView_5.setText(R.string.fragment_3_debt_textview_5_ms);
                        textView_6.setText(R.string.fragment_3_debt_textview_6_ms);
                        textView_remove.setText(R.string.fragment_3_asset_textview_remove_ms);
                    }
                    if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(), R.array.array_debt_en, android.R.layout.simple_spinner_item);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spinner_asset_type.setAdapter(adapter);

                        textView_1.setText(R.string.fragment_3_debt_textview_1_en);
                        textView_2.setText(R.string.fragment_3_debt_textview_2_en);
                        textView_3.setText(R.string.fragment_3_debt_textview_3_en);
                        textView_4.setText(R.string.fragment_3_debt_textview_4_en);
                        textView_5.setText(R.string.fragment_3_debt_textview_5_en);
                        textView_6.setText(R.string.fragment_3_debt_textview_6_en);
                        textView_remove.setText(R.string.fragment_3_asset_textview_remove_en);
                    }
                    if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(), R.array.array_debt_ar, android.R.layout.simple_spinner_item);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spinner_asset_type.setAdapter(adapter);

                        textView_1.setText(R.string.fragment_3_debt_textview_1_ar);
                        textView_2.setText(R.string.fragment_3_debt_textview_2_ar);
                        textView_3.setText(R.string.fragment_3_debt_textview_3_ar);
                        textView_4.setText(R.string.fragment_3_debt_textview_4_ar);
                        textView_5.setText(R.string.fragment_3_debt_textview_5_ar);
                        textView_6.setText(R.string.fragment_3_debt_textview_6_ar);
                        textView_remove.setText(R.string.fragment_3_asset_textview_remove_ar);
                    }
                    if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(), R.array.array_debt_id, android.R.layout.simple_spinner_item);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spinner_asset_type.setAdapter(adapter);

                        textView_1.setText(R.string.fragment_3_debt_textview_1_id);
                        textView_2.setText(R.string.fragment_3_debt_textview_2_id);
                        textView_3.setText(R.string.fragment_3_debt_textview_3_id);
                        textView_4.setText(R.string.fragment_3_debt_textview_4_id);
                        textView_5.setText(R.string.fragment_3_debt_textview_5_id);
                        textView_6.setText(R.string.fragment_3_debt_textview_6_id);
                        textView_remove.setText(R.string.fragment_3_asset_textview_remove_id);
                    }
                    if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(), R.array.array_debt_ta, android.R.layout.simple_spinner_item);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spinner_asset_type.setAdapter(adapter);

                        textView_1.setText(R.string.fragment_3_debt_textview_1_ta);
                        textView_2.setText(R.string.fragment_3_debt_textview_2_ta);
                        textView_3.setText(R.string.fragment_3_debt_textview_3_ta);
                        textView_4.setText(R.string.fragment_3_debt_textview_4_ta);
                        textView_5.setText(R.string.fragment_3_debt_textview_5_ta);
                        textView_6.setText(R.string.fragment_3_debt_textview_6_ta);
                        textView_remove.setText(R.string.fragment_3_asset_textview_remove_ta);
                    }
                    if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(), R.array.array_debt_tk, android.R.layout.simple_spinner_item);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spinner_asset_type.setAdapter(adapter);

                        textView_1.setText(R.string.fragment_3_debt_textview_1_tk);
                        textView_2.setText(R.string.fragment_3_debt_textview_2_tk);
                        textView_3.setText(R.string.fragment_3_debt_textview_3_tk);
                        textView_4.setText(R.string.fragment_3_debt_textview_4_tk);
                        textView_5.setText(R.string.fragment_3_debt_textview_5_tk);
                        textView_6.setText(R.string.fragment_3_debt_textview_6_tk);
                        textView_remove.setText(R.string.fragment_3_asset_textview_remove_tk);
                    }
                    if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(), R.array.array_debt_zh, android.R.layout.simple_spinner_item);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spinner_asset_type.setAdapter(adapter);

                        textView_1.setText(R.string.fragment_3_debt_textview_1_zh);
                        textView_2.setText(R.string.fragment_3_debt_textview_2_zh);
                        textView_3.setText(R.string.fragment_3_debt_textview_3_zh);
                        textView_4.setText(R.string.fragment_3_debt_textview_4_zh);
                        textView_5.setText(R.string.fragment_3_debt_textview_5_zh);
                        textView_6.setText(R.string.fragment_3_debt_textview_6_zh);
                        textView_remove.setText(R.string.fragment_3_asset_textview_remove_zh);
                    }

                    spinner_asset_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                            if (spinner_asset_type.getSelectedItem().toString().equals("Other") || spinner_asset_type.getSelectedItem().toString().equals("Lain-lain") || spinner_asset_type.getSelectedItem().toString().equals("آخر") || spinner_asset_type.getSelectedItem().toString().equals("Diğer") || spinner_asset_type.getSelectedItem().toString().equals("மற்றவை") || spinner_asset_type.getSelectedItem().toString().equals("其他")) {
                                linear_others.setVisibility(View.VISIBLE);
                            } else {
                                linear_others.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });

                    LinearLayout linear_remove = debt.findViewById(R.id.linear_remove);
                    linear_remove.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Drawable square = getResources().getDrawable(R.drawable.button_calculate);
                            button_next.setBackground(square);

                            PreferenceLanguage session_language = new PreferenceLanguage(getActivity());
                            if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                                button_next.setText(R.string.fragment_3_button_calculate_ms);
                            }
                            if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                                button_next.setText(R.string.fragment_3_button_calculate_en);
                            }
                            if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                                button_next.setText(R.string.fragment_3_button_calculate_ar);
                            }
                            if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                                button_next.setText(R.string.fragment_3_button_calculate_id);
                            }
                            if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                                button_next.setText(R.string.fragment_3_button_calculate_ta);
                            }
                            if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                                button_next.setText(R.string.fragment_3_button_calculate_tk);
                            }
                            if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                                button_next.setText(R.string.fragment_3_button_calculate_zh);
                            }

                            // For debts the unqualified name already refers to the field, because
                            // no local variable of that name is in scope.
                            ii--;
                            linear_debt.removeView(debt);
                            if (ii == 0) {
                                linear_debt.setVisibility(View.GONE);
                            }
                        }
                    });

                    EditText editText_estimated = debt.findViewById(R.id.editText_amount);
                    editText_estimated.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            Drawable square = getResources().getDrawable(R.drawable.button_calculate);
                            button_next.setBackground(square);

                            PreferenceLanguage session_language = new PreferenceLanguage(getActivity());
                            if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                                button_next.setText(R.string.fragment_3_button_calculate_ms);
                            }
                            if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                                button_next.setText(R.string.fragment_3_button_calculate_en);
                            }
                            if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                                button_next.setText(R.string.fragment_3_button_calculate_ar);
                            }
                            if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                                button_next.setText(R.string.fragment_3_button_calculate_id);
                            }
                            if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                                button_next.setText(R.string.fragment_3_button_calculate_ta);
                            }
                            if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                                button_next.setText(R.string.fragment_3_button_calculate_tk);
                            }
                            if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                                button_next.setText(R.string.fragment_3_button_calculate_zh);
                            }
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            editText_estimated.removeTextChangedListener(this);

                            try {
                                String givenstring = s.toString();
                                Long longval;
                                if (givenstring.contains(",")) {
                                    givenstring = givenstring.replaceAll(",", "");
                                }
                                longval = Long.parseLong(givenstring);
                                DecimalFormat formatter = new DecimalFormat("#,###,###", DecimalFormatSymbols.getInstance(Locale.US));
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

                    SearchableSpinner spinner_currency = debt.findViewById(R.id.spinner_currency);
                    resouces(WillAboutYouActivity.array_currency, spinner_currency);

                    EditText editText_creditor = debt.findViewById(R.id.editText_creditorName);
                    EditText editText_location = debt.findViewById(R.id.editText_location);
                    // This is the same view as the watched editText_estimated above, since both
                    // come from R.id.editText_amount. Setting its text therefore runs the comma
                    // formatting.
                    EditText editText_amount = debt.findViewById(R.id.editText_amount);
                    EditText editText_others = debt.findViewById(R.id.editText_others);

                    // Debt ids "1" to "3" go to positions 0 to 2 and "9" goes to position 3 ("Other"), the
                    // inverse of the ids written by addDebt. Other ids leave the initial item
                    // selected.
                    if (child.getString("type_id").equals("1")) {
                        linear_others.setVisibility(View.GONE);
                        spinner_asset_type.setSelection(0);
                    } else if (child.getString("type_id").equals("2")) {
                        linear_others.setVisibility(View.GONE);
                        spinner_asset_type.setSelection(1);
                    } else if (child.getString("type_id").equals("3")) {
                        linear_others.setVisibility(View.GONE);
                        spinner_asset_type.setSelection(2);
                    } else if (child.getString("type_id").equals("9")) {
                        linear_others.setVisibility(View.VISIBLE);
                        spinner_asset_type.setSelection(3);
                        editText_others.setText(child.getString("type_other"));
                    }

                    editText_creditor.setText(child.getString("creditor_name"));
                    editText_location.setText(child.getString("description"));
                    // A cached "50000" is shown as "50,000" through the watcher, and addDebt
                    // strips the commas again before the next send.
                    editText_amount.setText(child.getString("amount_owned"));

                    for (int j = 0; j < WillAboutYouActivity.array_currency.length(); j++) {
                        try {
                            JSONObject array_bank_child = WillAboutYouActivity.array_currency.getJSONObject(j);
                            if (child.getString("currency_id").equals(array_bank_child.getString("id"))) {
                                // The same j + 1 offset as the asset rows applies, because
                                // resouces put the prompt at position 0 of this spinner too.
                                spinner_currency.setSelection(j + 1);
                                break;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * English labels for the seven header texts and the skip and back buttons. The next button is
     * forced into its calculate background and label, so the page always opens in calculate mode.
     * The other language methods do the same with their own strings.
     */
    private void english() {
        textView_1.setText(R.string.fragment_3_textview_1_en);
        textView_2.setText(R.string.fragment_3_textview_2_en);
        textView_3.setText(R.string.fragment_3_textview_3_en);
        textView_4.setText(R.string.fragment_3_textview_4_en);
        textView_5.setText(R.string.fragment_3_textview_5_en);
        textView_6.setText(R.string.fragment_3_textview_6_en);
        textView_7.setText(R.string.fragment_3_textview_7_en);

        button_skip.setText(R.string.fragment_3_button_skip_en);
        button_back.setText(R.string.fragment_3_button_back_en);
        {
            Drawable square = getResources().getDrawable(R.drawable.button_calculate);
            button_next.setBackground(square);
            button_next.setText(R.string.fragment_3_button_calculate_en);
        }
    }

    /**
     * The Malay counterpart of english(), used when the stored language code is "ms". It also
     * resets the next button to calculate.
     */
    private void malay() {
        textView_1.setText(R.string.fragment_3_textview_1_ms);
        textView_2.setText(R.string.fragment_3_textview_2_ms);
        textView_3.setText(R.string.fragment_3_textview_3_ms);
        textView_4.setText(R.string.fragment_3_textview_4_ms);
        textView_5.setText(R.string.fragment_3_textview_5_ms);
        textView_6.setText(R.string.fragment_3_textview_6_ms);
        textView_7.setText(R.string.fragment_3_textview_7_ms);

        button_skip.setText(R.string.fragment_3_button_skip_ms);
        button_back.setText(R.string.fragment_3_button_back_ms);
        {
            Drawable square = getResources().getDrawable(R.drawable.button_calculate);
            button_next.setBackground(square);
            button_next.setText(R.string.fragment_3_button_calculate_ms);
        }
    }

    /**
     * The counterpart for the code "zh". It also resets the next button to calculate.
     */
    private void chinese() {
        textView_1.setText(R.string.fragment_3_textview_1_zh);
        textView_2.setText(R.string.fragment_3_textview_2_zh);
        textView_3.setText(R.string.fragment_3_textview_3_zh);
        textView_4.setText(R.string.fragment_3_textview_4_zh);
        textView_5.setText(R.string.fragment_3_textview_5_zh);
        textView_6.setText(R.string.fragment_3_textview_6_zh);
        textView_7.setText(R.string.fragment_3_textview_7_zh);

        button_skip.setText(R.string.fragment_3_button_skip_zh);
        button_back.setText(R.string.fragment_3_button_back_zh);
        {
            Drawable square = getResources().getDrawable(R.drawable.button_calculate);
            button_next.setBackground(square);
            button_next.setText(R.string.fragment_3_button_calculate_zh);
        }
    }

    /**
     * The counterpart for the code "tk". It also resets the next button to calculate.
     */
    private void turkey() {
        textView_1.setText(R.string.fragment_3_textview_1_tk);
        textView_2.setText(R.string.fragment_3_textview_2_tk);
        textView_3.setText(R.string.fragment_3_textview_3_tk);
        textView_4.setText(R.string.fragment_3_textview_4_tk);
        textView_5.setText(R.string.fragment_3_textview_5_tk);
        textView_6.setText(R.string.fragment_3_textview_6_tk);
        textView_7.setText(R.string.fragment_3_textview_7_tk);

        button_skip.setText(R.string.fragment_3_button_skip_tk);
        button_back.setText(R.string.fragment_3_button_back_tk);
        {
            Drawable square = getResources().getDrawable(R.drawable.button_calculate);
            button_next.setBackground(square);
            button_next.setText(R.string.fragment_3_button_calculate_tk);
        }
    }

    /**
     * The counterpart for the code "ta". It also resets the next button to calculate.
     */
    private void tamil() {
        textView_1.setText(R.string.fragment_3_textview_1_ta);
        textView_2.setText(R.string.fragment_3_textview_2_ta);
        textView_3.setText(R.string.fragment_3_textview_3_ta);
        textView_4.setText(R.string.fragment_3_textview_4_ta);
        textView_5.setText(R.string.fragment_3_textview_5_ta);
        textView_6.setText(R.string.fragment_3_textview_6_ta);
        textView_7.setText(R.string.fragment_3_textview_7_ta);

        button_skip.setText(R.string.fragment_3_button_skip_ta);
        button_back.setText(R.string.fragment_3_button_back_ta);
        {
            Drawable square = getResources().getDrawable(R.drawable.button_calculate);
            button_next.setBackground(square);
            button_next.setText(R.string.fragment_3_button_calculate_ta);
        }
    }

    /**
     * The counterpart for the code "id". It also resets the next button to calculate.
     */
    private void indonesia() {
        textView_1.setText(R.string.fragment_3_textview_1_id);
        textView_2.setText(R.string.fragment_3_textview_2_id);
        textView_3.setText(R.string.fragment_3_textview_3_id);
        textView_4.setText(R.string.fragment_3_textview_4_id);
        textView_5.setText(R.string.fragment_3_textview_5_id);
        textView_6.setText(R.string.fragment_3_textview_6_id);
        textView_7.setText(R.string.fragment_3_textview_7_id);

        button_skip.setText(R.string.fragment_3_button_skip_id);
        button_back.setText(R.string.fragment_3_button_back_id);
        {
            Drawable square = getResources().getDrawable(R.drawable.button_calculate);
            button_next.setBackground(square);
            button_next.setText(R.string.fragment_3_button_calculate_id);
        }
    }

    /**
     * The counterpart for the code "ar". It also resets the next button to calculate.
     */
    private void arab() {
        textView_1.setText(R.string.fragment_3_textview_1_ar);
        textView_2.setText(R.string.fragment_3_textview_2_ar);
        textView_3.setText(R.string.fragment_3_textview_3_ar);
        textView_4.setText(R.string.fragment_3_textview_4_ar);
        textView_5.setText(R.string.fragment_3_textview_5_ar);
        textView_6.setText(R.string.fragment_3_textview_6_ar);
        textView_7.setText(R.string.fragment_3_textview_7_ar);

        button_skip.setText(R.string.fragment_3_button_skip_ar);
        button_back.setText(R.string.fragment_3_button_back_ar);
        {
            Drawable square = getResources().getDrawable(R.drawable.button_calculate);
            button_next.setBackground(square);
            button_next.setText(R.string.fragment_3_button_calculate_ar);
        }
    }

    /**
     * Posts {"assets": [...], "debts": [...]} as JSON to Url.url_pelsavik_wills + "kira-value" with
     * a bearer token. On success it caches both arrays, switches the button to next, and shows and
     * stores "left_assets" from the response.
     */
    private void calculateAsset(JSONArray jsonArray_asset, JSONArray jsonArray_debt) {
        // Builds the request body from the arrays that the validation walks just filled. A put
        // failure is only logged, and the request is still sent with whatever keys were added.
        final JSONObject json = new JSONObject();
        try {
            json.put("assets", jsonArray_asset);
            json.put("debts", jsonArray_debt);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Volley delivers both callbacks on the main thread, so they can update views and
        // preferences directly.
        StringRequest strReq = new StringRequest(Request.Method.POST, Url.url_pelsavik_wills + "kira-value", new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                loadingDialog.dismiss();
                // Only a successful response caches the arrays, so onResume rebuilds the rows of
                // the last calculation that succeeded and not rows that failed to send.
                session_cache_three.createLoginSession(jsonArray_asset.toString(), jsonArray_debt.toString());

                // Switching the background and the label to "next" is what makes the next press
                // advance. The next handler tells the two modes apart by comparing this label with
                // the calculate strings.
                Drawable square = getResources().getDrawable(R.drawable.button_intro_v2);
                button_next.setBackground(square);

                PreferenceLanguage session_language = new PreferenceLanguage(getActivity());
                if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                    button_next.setText(R.string.fragment_3_button_next_ms);
                }
                if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                    button_next.setText(R.string.fragment_3_button_next_en);
                }
                if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                    button_next.setText(R.string.fragment_3_button_next_ar);
                }
                if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                    button_next.setText(R.string.fragment_3_button_next_id);
                }
                if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                    button_next.setText(R.string.fragment_3_button_next_ta);
                }
                if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                    button_next.setText(R.string.fragment_3_button_next_tk);
                }
                if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                    button_next.setText(R.string.fragment_3_button_next_zh);
                }

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The outer object's "data" value is read as a string and parsed again. With
                    // the platform's org.json, this works whether "data" is a nested object or a
                    // string holding JSON.
                    JSONObject data = new JSONObject(jsonObject.getString("data"));

                    // left_assets is parsed as a double only for display. The raw string is what
                    // gets stored below.
                    double sum = Double.parseDouble(data.getString("left_assets"));
                    // Two decimal places with grouping: 1234567.5 shows as "1,234,567.50", and 0.5
                    // as "0.50".
                    DecimalFormat df = new DecimalFormat("#,##0.00");

                    aset_number = data.getString("left_assets");
                    session_asset = new PreferenceFragmentAssetValue(getActivity());
                    // Saves the raw value, for example "1234567.5", in preferences, and mirrors it
                    // in the static aset_number.
                    session_asset.createLoginSession(aset_number);

                    // The prefix "Estimate Estate Value RM" is fixed English text whatever the
                    // language setting, and only the number is formatted.
                    textView_sum.setText("Estimate Estate Value " + "RM " + df.format(sum));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                loadingDialog.dismiss();
                parseVolleyError(error);
            }

        }) {
            @Override
            public String getBodyContentType() {
                // Marks the body as JSON instead of Volley's default form encoding, so the server
                // reads the raw object.
                return "application/json";
            }

            @Override
            public byte[] getBody() {
                try {
                    // Sends the body as UTF-8 bytes. Any non-ASCII row text, such as Arabic or
                    // Tamil descriptions, reaches the server intact.
                    return json == null ? null : json.toString().getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", json.toString(), "utf-8");
                    return null;
                }
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("accept", "application/json");
                // Every call sends the shared bearer token from Url.token_wills and asks for a
                // JSON reply.
                params.put("Authorization", "Bearer " + Url.token_wills);
                return params;
            }
        };

        // Uses the shared queue from ShareClass and not a new queue per request.
        RequestQueue requestQueue = ShareClass.getRequestQueue(getActivity());
        requestQueue.add(strReq);
    }

    /**
     * Asks the same endpoint for a value with no assets or debts. On success it stores left_assets
     * and jumps straight to page index 3, without changing the button, caching rows or touching
     * the shared JSON object.
     */
    private void calculateAssetNothing() {

        // The object stays empty, so the posted body is just "{}".
        final JSONObject json = new JSONObject();
        StringRequest strReq = new StringRequest(Request.Method.POST, Url.url_pelsavik_wills + "kira-value", new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                loadingDialog.dismiss();

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject data = new JSONObject(jsonObject.getString("data"));

                    aset_number = data.getString("left_assets");
                    session_asset = new PreferenceFragmentAssetValue(getActivity());
                    session_asset.createLoginSession(aset_number);

                    // The page only advances after the response is parsed, so a failure leaves the
                    // user on this page.
                    WillAboutYouActivity.viewPager.setCurrentItem(3);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                loadingDialog.dismiss();
                parseVolleyError(error);
            }

        }) {
            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public byte[] getBody() {
                try {
                    return json == null ? null : json.toString().getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", json.toString(), "utf-8");
                    return null;
                }
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("accept", "application/json");
                params.put("Authorization", "Bearer " + Url.token_wills);
                return params;
            }
        };

        RequestQueue requestQueue = ShareClass.getRequestQueue(getActivity());
        requestQueue.add(strReq);
    }

    /**
     * Shows the server's "data" message as a short toast. Bodies that are not JSON, or that have
     * no "data" key, are ignored without a message.
     */
    public void parseVolleyError(VolleyError error) {
        // Errors without a server response (timeouts, no connection) carry no body to show
        if (error.networkResponse == null || error.networkResponse.data == null) {
            return;
        }
        try {
            // The error body is decoded as UTF-8 before it is parsed as JSON.
            String responseBody = new String(error.networkResponse.data, "utf-8");
            JSONObject data = new JSONObject(responseBody);

            // For example, a body of {"data":"Invalid token"} shows the toast "Error = Invalid
            // token".
            Toast.makeText(getActivity(),"Error = " + data.getString("data"), Toast.LENGTH_SHORT).show();

        } catch (JSONException e) {
        } catch (UnsupportedEncodingException errorr) {
        }
    }

    /**
     * Fills a currency spinner with a localized prompt followed by each entry's "code". Entry j of
     * the JSON array therefore appears at position j + 1, which the restore loops and the prompt
     * checks in addAset and addDebt rely on.
     */
    private void resouces(JSONArray jsonArray, SearchableSpinner spinner_bank) {
        List<String> list_type = new ArrayList<>();
        List<String> list_id = new ArrayList<>();

        // First entry is the localized "select currency" prompt
        PreferenceLanguage session_language = new PreferenceLanguage(getActivity());
        if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
            list_type.add("Pilih Mata Wang");
        }
        if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
            list_type.add("Select Currency");
        }
        if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
            list_type.add("اختر العملة");
        }
        if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
            list_type.add("Pilih Mata Uang");
        }
        if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
            list_type.add("நாணயத்தைத் தேர்ந்தெடுக்கவும்");
        }
        if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
            list_type.add("Para birimini seçin");
        }
        if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
            list_type.add("选择货币");
        }

        try {
            // The try surrounds the whole loop, so a malformed entry stops the list there and the
            // entries before it are kept.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                list_type.add(jsonObject.getString("code"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The dropdown item layout is used for both the closed and the open spinner.
        ArrayAdapter<String> type_spinner_adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, list_type);
        spinner_bank.setAdapter(type_spinner_adapter);
        spinner_bank.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Every selection paints the shown item's text black and resets the button to
            // calculate. This includes the first selection fired after the adapter is set, so
            // changing a row's currency forces a recalculation.
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) parent.getChildAt(0)).setTextColor(Color.BLACK);

                Drawable square = getResources().getDrawable(R.drawable.button_calculate);
                button_next.setBackground(square);

                PreferenceLanguage session_language = new PreferenceLanguage(getActivity());
                if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                    button_next.setText(R.string.fragment_3_button_calculate_ms);
                }
                if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                    button_next.setText(R.string.fragment_3_button_calculate_en);
                }
                if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                    button_next.setText(R.string.fragment_3_button_calculate_ar);
                }
                if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                    button_next.setText(R.string.fragment_3_button_calculate_id);
                }
                if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                    button_next.setText(R.string.fragment_3_button_calculate_ta);
                }
                if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                    button_next.setText(R.string.fragment_3_button_calculate_tk);
                }
                if (session_language.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                    button_next.setText(R.string.fragment_3_button_calculate_zh);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Walks the asset rows in screen order. The first row with an empty description, an empty
     * amount, no currency, or an "other" type with no text gets an error, takes focus and ends
     * the walk. Rows
     * before it have already been appended to jsonArray_asset; rows after it are not read. An
     * accepted row becomes {description, estimated_value, currency_id, type_id, and type_other for
     * "other"}.
     */
    private void addAset(JSONArray jsonArray_asset) {
        // Rows are read in the order the container holds them, which is the order they were added
        // or restored.
        for (int i = 0; i < linear_asset.getChildCount(); i++) {

            // The cast requires layout_assets to have a FrameLayout root; a different root type
            // would throw here.
            FrameLayout frameLayout = (FrameLayout) linear_asset.getChildAt(i);
            Spinner spinner_type = frameLayout.findViewById(R.id.spinner_aset_type);
            EditText editText_assetLocation = frameLayout.findViewById(R.id.editText_location);
            EditText editText_estimatedValue = frameLayout.findViewById(R.id.editText_estimated);
            EditText editText_others = frameLayout.findViewById(R.id.editText_others);
            SearchableSpinner spinner_currency = frameLayout.findViewById(R.id.spinner_currency);

            if (editText_assetLocation.getText().toString().equals("")) {
                status_proceed = false;

                editText_assetLocation.setError("Empty");
                editText_assetLocation.requestFocus();

                break;
            }
            if (editText_estimatedValue.getText().toString().equals("")) {
                status_proceed = false;

                editText_estimatedValue.setError("Empty");
                editText_estimatedValue.requestFocus();

                break;
            }
            // A row still showing the prompt in any of the seven languages fails with a toast. No
            // field is marked with an error.
            if (spinner_currency.getSelectedItem().toString().equals("Select Currency") || spinner_currency.getSelectedItem().toString().equals("选择货币") || spinner_currency.getSelectedItem().toString().equals("Para birimini seçin") || spinner_currency.getSelectedItem().toString().equals("நாணயத்தைத் தேர்ந்தெடுக்கவும்") || spinner_currency.getSelectedItem().toString().equals("Pilih Mata Uang") || spinner_currency.getSelectedItem().toString().equals("اختر العملة") || spinner_currency.getSelectedItem().toString().equals("Pilih Mata Wang")) {
                status_proceed = false;

                Toast.makeText(getActivity(), "Please choose currency", Toast.LENGTH_SHORT).show();

                break;
            }
            // An "Other" row must also have text in its extra field. Rows of any other type skip
            // this check, and their hidden field is ignored.
            if (spinner_type.getSelectedItem().toString().equals("Other") || spinner_type.getSelectedItem().toString().equals("Lain-lain") || spinner_type.getSelectedItem().toString().equals("آخر") || spinner_type.getSelectedItem().toString().equals("Diğer") || spinner_type.getSelectedItem().toString().equals("மற்றவை") || spinner_type.getSelectedItem().toString().equals("其他")) {
                if (editText_others.getText().toString().equals("")) {
                    status_proceed = false;

                    editText_others.setError("Empty");
                    editText_others.requestFocus();

                    break;
                }
            }

            // Rows reaching this point have already passed both emptiness checks, so the else
            // branch is taken.
            if (editText_assetLocation.getText().toString().equals("") || editText_estimatedValue.getText().toString().equals("")) {

            } else {
                // Set for each accepted row, so with several rows the flag reflects the most
                // recent outcome. Any failing row breaks the loop with false.
                status_proceed = true;

                JSONObject child = new JSONObject();
                try {
                    child.put("description", editText_assetLocation.getText().toString());
                    // Commas added by the watcher are removed, so "1,234,567" is sent as
                    // "1234567".
                    child.put("estimated_value", editText_estimatedValue.getText().toString().replace(",", ""));
                    // The currency is found by its code, the same text the spinner shows, and the
                    // first match wins. A row with the prompt still selected ends the walk above
                    // and never reaches this point.
                    for (int j = 0; j < WillAboutYouActivity.array_currency.length(); j++) {
                        try {
                            JSONObject array_bank_child = WillAboutYouActivity.array_currency.getJSONObject(j);
                            if (array_bank_child.getString("code").equals(spinner_currency.getSelectedItem().toString())) {
                                child.put("currency_id", array_bank_child.getInt("id"));

                                break;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // Maps the shown label, in any of six languages, to a type id from "1" to "6",
                    // or to "9" for "Other". A label that matches none of the lists adds no
                    // type_id, and the row is still appended.
                    if (spinner_type.getSelectedItem().toString().equals("Property") || spinner_type.getSelectedItem().toString().equals("Harta benda") || spinner_type.getSelectedItem().toString().equals("ملكية") || spinner_type.getSelectedItem().toString().equals("Mülk") || spinner_type.getSelectedItem().toString().equals("சொத்து") || spinner_type.getSelectedItem().toString().equals("财产")) {
                        child.put("type_id", "1");
                    } else if (spinner_type.getSelectedItem().toString().equals("Savings Account") || spinner_type.getSelectedItem().toString().equals("Akaun simpanan") || spinner_type.getSelectedItem().toString().equals("حساب توفير") || spinner_type.getSelectedItem().toString().equals("Hesap kaydediliyor") || spinner_type.getSelectedItem().toString().equals("சேமிப்பு கணக்கு") || spinner_type.getSelectedItem().toString().equals("储蓄账户")) {
                        child.put("type_id", "2");
                    } else if (spinner_type.getSelectedItem().toString().equals("Cash") || spinner_type.getSelectedItem().toString().equals("Wang") || spinner_type.getSelectedItem().toString().equals("نقدي") || spinner_type.getSelectedItem().toString().equals("Peşin") || spinner_type.getSelectedItem().toString().equals("பணம்") || spinner_type.getSelectedItem().toString().equals("现金")) {
                        child.put("type_id", "3");
                    } else if (spinner_type.getSelectedItem().toString().equals("Vehicle") || spinner_type.getSelectedItem().toString().equals("Kenderaan") || spinner_type.getSelectedItem().toString().equals("مركبة") || spinner_type.getSelectedItem().toString().equals("Araç") || spinner_type.getSelectedItem().toString().equals("வாகனம்") || spinner_type.getSelectedItem().toString().equals("车辆")) {
                        child.put("type_id", "4");
                    } else if (spinner_type.getSelectedItem().toString().equals("Shares") || spinner_type.getSelectedItem().toString().equals("Saham") || spinner_type.getSelectedItem().toString().equals("مخازن") || spinner_type.getSelectedItem().toString().equals("Hisse senetleri") || spinner_type.getSelectedItem().toString().equals("பங்குகள்") || spinner_type.getSelectedItem().toString().equals("股票")) {
                        child.put("type_id", "5");
                    } else if (spinner_type.getSelectedItem().toString().equals("Trusts") || spinner_type.getSelectedItem().toString().equals("Amanah") || spinner_type.getSelectedItem().toString().equals("ثقة") || spinner_type.getSelectedItem().toString().equals("güven") || spinner_type.getSelectedItem().toString().equals("நம்பிக்கை") || spinner_type.getSelectedItem().toString().equals("相信")) {
                        child.put("type_id", "6");
                    } else if (spinner_type.getSelectedItem().toString().equals("Other") || spinner_type.getSelectedItem().toString().equals("Lain-lain") || spinner_type.getSelectedItem().toString().equals("آخر") || spinner_type.getSelectedItem().toString().equals("Diğer") || spinner_type.getSelectedItem().toString().equals("மற்றவை") || spinner_type.getSelectedItem().toString().equals("其他")) {
                        child.put("type_id", "9");
                        child.put("type_other", editText_others.getText().toString());
                    }

                    // A failed put is caught below, and the row is then left out of the array.
                    jsonArray_asset.put(child);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Walks the debt rows in screen order, with the same stop-at-first-error rule as addAset. The
     * checks are creditor name, description, amount, the currency prompt, and extra text for
     * "Other". Accepted rows become {creditor_name, description, amount_owned, currency_id,
     * type_id, and type_other for "Other"}, and each one sets status_proceed back to true.
     */
    private void addDebt(JSONArray jsonArray_debt) {
        for (int i = 0; i < linear_debt.getChildCount(); i++) {
            FrameLayout frameLayout = (FrameLayout) linear_debt.getChildAt(i);
            EditText editText_others = frameLayout.findViewById(R.id.editText_others);
            Spinner spinner_type = frameLayout.findViewById(R.id.spinner_debt);
            EditText editText_creditor = frameLayout.findViewById(R.id.editText_creditorName);
            EditText editText_location = frameLayout.findViewById(R.id.editText_location);
            EditText editText_amount = frameLayout.findViewById(R.id.editText_amount);
            SearchableSpinner spinner_currency = frameLayout.findViewById(R.id.spinner_currency);

            // The creditor name is checked first, so with several empty fields the creditor field
            // gets the error and the focus.
            if (editText_creditor.getText().toString().equals("")) {
                status_proceed = false;

                editText_creditor.setError("Empty");
                editText_creditor.requestFocus();

                break;
            }
            if (editText_location.getText().toString().equals("")) {
                status_proceed = false;

                editText_location.setError("Empty");
                editText_location.requestFocus();

                break;
            }
            if (editText_amount.getText().toString().equals("")) {
                status_proceed = false;

                editText_amount.setError("Empty");
                editText_amount.requestFocus();

                break;
            }
            if (spinner_currency.getSelectedItem().toString().equals("Select Currency") || spinner_currency.getSelectedItem().toString().equals("选择货币") || spinner_currency.getSelectedItem().toString().equals("Para birimini seçin") || spinner_currency.getSelectedItem().toString().equals("நாணயத்தைத் தேர்ந்தெடுக்கவும்") || spinner_currency.getSelectedItem().toString().equals("Pilih Mata Uang") || spinner_currency.getSelectedItem().toString().equals("اختر العملة") || spinner_currency.getSelectedItem().toString().equals("Pilih Mata Wang")) {
                status_proceed = false;

                Toast.makeText(getActivity(), "Please choose currency", Toast.LENGTH_SHORT).show();

                break;
            }
            if (spinner_type.getSelectedItem().toString().equals("Other") || spinner_type.getSelectedItem().toString().equals("Lain-lain") || spinner_type.getSelectedItem().toString().equals("آخر") || spinner_type.getSelectedItem().toString().equals("Diğer") || spinner_type.getSelectedItem().toString().equals("மற்றவை") || spinner_type.getSelectedItem().toString().equals("其他")) {
                if (editText_others.getText().toString().equals("")) {
                    status_proceed = false;

                    editText_others.setError("Empty");
                    editText_others.requestFocus();

                    break;
                }
            }

            if (editText_creditor.getText().toString().equals("") || editText_location.getText().toString().equals("") || editText_amount.getText().toString().equals("")) {

            } else {
                // Any row that fails later in the walk sets the flag back to false before the loop
                // ends.
                status_proceed = true;

                JSONObject child = new JSONObject();
                try {
                    child.put("creditor_name", editText_creditor.getText().toString());
                    child.put("description", editText_location.getText().toString());
                    // Commas from the watcher are stripped, so "50,000" is sent as "50000".
                    child.put("amount_owned", editText_amount.getText().toString().replace(",", ""));
                    // There is no break in this loop, so when several entries share the shown
                    // code, the last one sets currency_id.
                    for (int j = 0; j < WillAboutYouActivity.array_currency.length(); j++) {
                        try {
                            JSONObject array_bank_child = WillAboutYouActivity.array_currency.getJSONObject(j);
                            if (array_bank_child.getString("code").equals(spinner_currency.getSelectedItem().toString())) {
                                child.put("currency_id", array_bank_child.getInt("id"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // Debt labels map to "1" to "3", or to "9" for "Other". The onResume debt
                    // rebuild maps these ids back to spinner positions 0 to 2 and 3.
                    if (spinner_type.getSelectedItem().toString().equals("Loan") || spinner_type.getSelectedItem().toString().equals("Pinjaman") || spinner_type.getSelectedItem().toString().equals("يقرض") || spinner_type.getSelectedItem().toString().equals("Borç") || spinner_type.getSelectedItem().toString().equals("கடன்") || spinner_type.getSelectedItem().toString().equals("贷款")) {
                        child.put("type_id", "1");
                    } else if (spinner_type.getSelectedItem().toString().equals("Mortgage") || spinner_type.getSelectedItem().toString().equals("Gadai janji") || spinner_type.getSelectedItem().toString().equals("الرهن العقاري") || spinner_type.getSelectedItem().toString().equals("İpotek") || spinner_type.getSelectedItem().toString().equals("அடமானம்") || spinner_type.getSelectedItem().toString().equals("抵押")) {
                        child.put("type_id", "2");
                    } else if (spinner_type.getSelectedItem().toString().equals("Cash") || spinner_type.getSelectedItem().toString().equals("Tunai") || spinner_type.getSelectedItem().toString().equals("نقدي") || spinner_type.getSelectedItem().toString().equals("Peşin") || spinner_type.getSelectedItem().toString().equals("பணம்") || spinner_type.getSelectedItem().toString().equals("现金")) {
                        child.put("type_id", "3");
                    } else if (spinner_type.getSelectedItem().toString().equals("Other") || spinner_type.getSelectedItem().toString().equals("Lain-lain") || spinner_type.getSelectedItem().toString().equals("آخر") || spinner_type.getSelectedItem().toString().equals("Diğer") || spinner_type.getSelectedItem().toString().equals("மற்றவை") || spinner_type.getSelectedItem().toString().equals("其他")) {
                        child.put("type_id", "9");
                        child.put("type_other", editText_others.getText().toString());
                    }

                    // Accepted rows are appended in screen order, and a failing row ends the walk
                    // with the rows before it already appended.
                    jsonArray_debt.put(child);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
