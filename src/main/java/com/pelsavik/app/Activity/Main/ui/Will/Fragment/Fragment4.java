/*
 * Collects estate gifts (wassiyahs) as repeatable rows in three sections: property, money and
 * other assets, counted in i, ii and iii. The next button has two modes, read from its label. As
 * calculate, it validates rows through addWasiah, addMoney and addAnything, saves the JSON list
 * and posts it in calculateAsset, whose success relabels the button as next. Pressed again, it
 * moves the pager on and copies the list into Fragment1.jsonBig. Any add, remove, edit or currency
 * pick returns it to calculate. onResume rebuilds the rows from the saved list.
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
import java.text.DecimalFormatSymbols;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.widget.AdapterView;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.pelsavik.app.ShareClass;
import com.pelsavik.app.Url.Url;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import android.widget.FrameLayout;
import android.widget.Toast;

/**
 * Asset-entry screen of the will flow: builds the property, money and other-asset
 * sections, wires their add and remove actions, and handles the back, skip and next
 * buttons.
 */
public class Fragment4 extends Fragment {

    /**
     * Row counters for the property section (i), the money section (ii) and the other-asset
     * section (iii). Each add click raises one, each remove click lowers it, and onResume sets
     * them to zero and counts again while it rebuilds. The next handler reads them only to decide
     * which walks run and whether the screen has no rows at all. The walks themselves loop over
     * the container children, so a counter that drifted from its child count would change which
     * walk runs, not how many rows are read.
     */
    int i = 0, ii = 0, iii = 0;
    /**
     * Results of the most recent validation walk, kept as fields so they carry from one row to its
     * JSON entry and from one click to the next. status_proceed ends true only when the last row a
     * walk reached passed every check. give_as_sedekah and is_willing hold that row's two yes/no
     * answers until its entry is built. With no rows on screen no walk runs, so status_proceed
     * keeps whatever an earlier click left, starting from false.
     */
    Boolean status_proceed = false, give_as_sedekah = false, is_willing = false;

    /**
     * Static, so every instance of this class shares the same three button references, and each
     * onCreateView replaces them. button_next's label doubles as the mode flag: the next handler
     * compares it with the seven fragment_4 calculate strings to choose between sending a
     * calculation and leaving the page.
     */
    public static Button button_back, button_skip, button_next;

    /**
     * Raw left_assets text from the last successful calculation response. calculateAsset's success
     * listener sets it and the back handler empties it. It is kept unformatted, unlike the text
     * shown in textView_sum.
     */
    public static String wassiah_number = "";

    /**
     * Fixed labels of the fragment layout, which the seven language methods fill on every resume.
     * The row layouts reuse the same id names for their own labels, so those are always looked up
     * through the row view instead of these fields.
     */
    TextView textView_1, textView_2, textView_3, textView_4, textView_5, textView_6;
    /**
     * Each section pairs a container that receives inflated rows with a clickable area that adds
     * one. The walk methods cast every container child to FrameLayout, so only row views inflated
     * by this class should be placed in these containers.
     */
    LinearLayout linear_property, linear_add_property, linear_money, linear_add_money, linear_anything, linear_add_anything;
    /**
     * Displays the estate total sentence built by calculateAsset's success listener. Static like
     * the buttons, so the reference from the latest created view is the one written to.
     */
    public static TextView textView_sum;

    /**
     * Progress dialog shown by the next handler just before calculateAsset queues its request, and
     * dismissed by both the success and the error listener, so it never outlives one request.
     */
    LoadingDialogV2 loadingDialog;

    /**
     * Store for the JSON list sent with the last calculation, under KEY_DETAILS. The next handler
     * writes it just before each request and onResume parses it to rebuild rows, so the two must
     * agree on every key the walks put.
     */
    PreferenceFragment4 session_cache_four;
    /**
     * Supplies the left-assets value sent with each calculation and the KEY_DETAILS value the next
     * handler compares with "0". It is created again each time it is needed, in calculateAsset and
     * in the next handler, so it always reads the value stored at that moment.
     */
    PreferenceFragmentAssetValue session_asset;

    /**
     * Adds nothing to the base class; all view work happens in onCreateView and onResume.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Inflates the layout, resolves the fixed views and wires every handler, but builds no rows
     * itself. Rows come from the add handlers and from onResume, which runs after this method and
     * fills the containers from the saved list.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself; passing the container still lets the root's layout attributes be
        // applied.
        View view = inflater.inflate(R.layout.fragment_4, container, false);

        // Must exist before onResume runs, since onResume calls getUserDetails on it without
        // checking for null.
        session_cache_four = new PreferenceFragment4(getActivity());

        textView_1 = view.findViewById(R.id.textView_1);
        textView_2 = view.findViewById(R.id.textView_2);
        textView_3 = view.findViewById(R.id.textView_3);
        textView_4 = view.findViewById(R.id.textView_4);
        textView_5 = view.findViewById(R.id.textView_5);
        textView_6 = view.findViewById(R.id.textView_6);

        // The dialog is built once per created view and reused for every calculation request made
        // from it.
        loadingDialog = new LoadingDialogV2(getActivity());
        // The transparent window background leaves only the dialog's own content drawn over the
        // screen.
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        linear_property = view.findViewById(R.id.linear_property);
        linear_add_property = view.findViewById(R.id.linear_add_property);
        linear_money = view.findViewById(R.id.linear_money);
        linear_add_money = view.findViewById(R.id.linear_add_money);
        linear_anything = view.findViewById(R.id.linear_anything);
        linear_add_anything = view.findViewById(R.id.linear_add_anything);

        // The sum label keeps its text until the next successful response overwrites it; resuming
        // does not clear it.
        textView_sum = view.findViewById(R.id.textView_sum);

        // Drops any children the layout may declare in the three containers, so they hold only
        // rows added by this class. onResume clears them again before it rebuilds, which keeps a
        // single copy of each saved row.
        linear_property.removeAllViews();
        linear_money.removeAllViews();
        linear_anything.removeAllViews();

        // Assigned to the static fields on every view creation, so the handlers below always act
        // on the buttons of the most recently created view.
        button_skip = view.findViewById(R.id.button_skip);
        button_next = view.findViewById(R.id.button_next);
        button_back = view.findViewById(R.id.button_back);

        // Adds one empty property row. Like every add, remove, edit and currency pick in this
        // class, it first puts the next button into calculate mode, so the entries have to be sent
        // again before the page can be left.
        linear_add_property.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // button_calculate is the calculate-mode background; the success listener in
                // calculateAsset swaps in button_intro_v2 when it switches the label to next.
                Drawable myCustomDrawab = getResources().getDrawable(R.drawable.button_calculate);
                button_next.setBackground(myCustomDrawab);

                // The stored language code picks one of seven calculate strings. The codes are
                // distinct, so at most one branch matches, and a code outside ms, en, ar, id, ta,
                // tk and zh leaves the label text as it was.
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

                // Counted as soon as the row is added. The remove handler below lowers it again,
                // keeping i equal to the number of property rows while rows are only added and
                // removed here.
                i++;

                // Made visible on the first add. No handler hides the container again, even after
                // its last row is removed.
                linear_property.setVisibility(View.VISIBLE);

                // getActivity supplies the inflater service, so this runs only while the fragment
                // is attached, which holds for a click on its own view.
                LayoutInflater li = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                // With a null parent, the XML layout attributes of the row's root are not applied,
                // and the container supplies default layout params when the row is added.
                final View views = li.inflate(R.layout.layout_property, null);
                linear_property.addView(views);

                // Row-local lookups: every row inflates the same layout, so these ids repeat from
                // row to row and are resolved through views, not through the fragment view.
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

                // radio_yes and radio_no form the property sedekah pair that addWasiah compares.
                // The money and other rows use radio_sedekah_yes and radio_sedekah_no instead, and
                // the walks for those rows compare those ids.
                final RadioButton radio_yes_f1 = views.findViewById(R.id.radio_yes);
                final RadioButton radio_no_f1 = views.findViewById(R.id.radio_no);
                final RadioButton radio_yes_bene_f1 = views.findViewById(R.id.radio_yes_bene);
                final RadioButton radio_no_bene_f1 = views.findViewById(R.id.radio_no_bene);

                // Filled per language below. Its item positions are what onResume selects from a
                // saved custom_field1 code, and its item text is what addWasiah maps back to that
                // code, so the order of items in each array_mortage resource ties the two
                // together.
                final Spinner spinner_mortage = views.findViewById(R.id.spinner_mortage);

                // t_3/t_4 and t_9/t_10 receive the same name and passport strings because the row
                // holds two such pairs, one for the recipient and one for the beneficiary panel
                // shown by the yes beneficiary answer.
                if(preferenceLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")){
                    // createFromResource builds the adapter from the string array for this
                    // language; the closed spinner uses the simple item layout and the open list
                    // uses the dropdown layout set next.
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

                // Same shape as the block above with the English array and strings. The spinner
                // gets an adapter only inside these blocks, so with an unmatched language code it
                // stays without items.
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

                // Toggles the beneficiary panel of this row only, because linear_beneficiary is
                // looked up through views. addWasiah checks the panel's name and id fields only
                // when the yes option is checked, matching what is visible.
                RadioGroup radioGroup_benificiary = views.findViewById(R.id.radio_group_benificiary);
                final LinearLayout linear_beneficiary = views.findViewById(R.id.linear_beneficiary);
                radioGroup_benificiary.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        // Any other checked id leaves the panel as it is; the group holds only
                        // these two options in the ids compared here.
                        if (checkedId == R.id.radio_yes_bene) {
                            linear_beneficiary.setVisibility(View.VISIBLE);
                        }else if (checkedId == R.id.radio_no_bene) {
                            linear_beneficiary.setVisibility(View.GONE);
                        }
                    }
                });

                // Property estimate field. Its watcher resets the next button on every change and
                // rewrites the text with comma grouping after it.
                final EditText editText_estimated = views.findViewById(R.id.editText_estimated_value);
                editText_estimated.addTextChangedListener(new TextWatcher() {
                    // Runs for user edits only. afterTextChanged detaches this watcher before its
                    // own setText, so reformatting does not trigger this method a second time.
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

                    // Rewrites the estimate with grouping after each edit. The watcher is detached
                    // first and reattached at the end, since setText would otherwise call back
                    // into this method for its own output and repeat without end.
                    @Override
                    public void afterTextChanged(Editable s) {
                        editText_estimated.removeTextChangedListener(this);
                        try {
                            String givenstring = s.toString();
                            // Commas left by the previous formatting are stripped first. Typing 5
                            // after "1,234" gives "1,2345", which becomes "12345" here and then
                            // "12,345" below.
                            if(givenstring.contains(","))
                            {
                                givenstring = givenstring.replaceAll(",", "");
                            }
                            Long longval;
                            // An empty field, a decimal point, a letter or more digits than a long
                            // holds throws NumberFormatException. The catch then leaves the text
                            // exactly as typed, and the walk sends it with only its commas
                            // removed.
                            longval = Long.parseLong(givenstring);
                            // The pattern groups every three digits with a comma, whatever the
                            // device locale. 1234567 becomes "1,234,567"
                            // and -5000 becomes "-5,000", because parseLong accepts a leading
                            // minus.
                            String formattedString = new DecimalFormat("#,###,###", DecimalFormatSymbols.getInstance(Locale.US)).format(longval);
                            // Replacing the whole text means the field always holds either the
                            // formatted number or the raw input, never a mix.
                            editText_estimated.setText(formattedString);
                            // setText would leave the cursor at the start, so it is moved to the
                            // end to let typing continue after the last digit.
                            editText_estimated.setSelection(editText_estimated.getText().length());
                        } catch (NumberFormatException e) {
                            // Parse failures are only printed; no error is shown on the field, and
                            // the empty-field check in addWasiah is the only later test of this
                            // text.
                            e.printStackTrace();
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                        // Reattached on every path, including both catch branches, so formatting
                        // keeps working after input that failed to parse.
                        editText_estimated.addTextChangedListener(this);
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }
                });

                // Each row gets its own adapter from resouces, holding the language placeholder at
                // position 0 and each code of WillAboutYouActivity.array_currency after it.
                SearchableSpinner spinner_currency = views.findViewById(R.id.spinner_currency);
                // resouces also installs the selection listener that puts the next button back
                // into calculate mode on each new currency.
                resouces(WillAboutYouActivity.array_currency, spinner_currency);

                // The remove area of this row. views is captured by the listener, so each row's
                // remove handler removes its own row and no other.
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

                        // Lowers the property counter. When it reaches zero, the next handler
                        // stops calling addWasiah, although the now empty container stays visible.
                        i--;
                        // Removing the row also removes its fields from the next walk, since
                        // addWasiah reads only the container's current children.
                        linear_property.removeView(views);
                    }
                });
            }
        });

        // Adds one money row: same flow as the property add, with layout_money, the counter ii and
        // no mortgage spinner.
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

                // ii counts money rows; the next handler calls addMoney only while it is above
                // zero.
                ii++;

                linear_money.setVisibility(View.VISIBLE);

                LayoutInflater li = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                // layout_money uses editTextText_amount, editTextText_recipientName,
                // editTextText_idno and editTextText_gift_instruction. addMoney and onResume look
                // these ids up by name, so all three places must use the same ones.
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

                // Money rows use the radio_sedekah_yes/no ids, which addMoney compares against.
                // The beneficiary pair keeps the same ids as in the property row.
                final RadioButton radio_yes_f1 = views.findViewById(R.id.radio_sedekah_yes);
                final RadioButton radio_no_f1 = views.findViewById(R.id.radio_sedekah_no);
                final RadioButton radio_yes_bene_f1 = views.findViewById(R.id.radio_yes_bene);
                final RadioButton radio_no_bene_f1 = views.findViewById(R.id.radio_no_bene);

                // Money labels reuse the property strings for currency, name, passport and the
                // beneficiary question; only textview_2 and textview_5 come from money strings.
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

                // Same beneficiary toggle as in the property row, scoped to this money row through
                // views.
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

                // The field id here is editTextText_amount, the one addMoney reads. Its watcher
                // formats exactly as the property estimate does.
                final EditText editText_estimated = views.findViewById(R.id.editTextText_amount);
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
                        // Detached so that the setText below does not call this method again for
                        // the formatted text.
                        editText_estimated.removeTextChangedListener(this);
                        try {
                            // Holds the full field text after the edit, with the grouping commas
                            // from the previous pass still in it.
                            String givenstring = s.toString();
                            if(givenstring.contains(","))
                            {
                                givenstring = givenstring.replaceAll(",", "");
                            }
                            Long longval;
                            // A pasted "12,345.50" reaches here as "12345.50" and fails to parse,
                            // so the field keeps it as pasted; addMoney later sends "12345.50"
                            // once its commas are removed.
                            longval = Long.parseLong(givenstring);
                            String formattedString = new DecimalFormat("#,###,###", DecimalFormatSymbols.getInstance(Locale.US)).format(longval);
                            // The formatted text replaces the field content while no watcher is
                            // attached.
                            editText_estimated.setText(formattedString);
                            editText_estimated.setSelection(editText_estimated.getText().length());
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                        // Reattached after both success and failure, so the next edit is formatted
                        // again.
                        editText_estimated.addTextChangedListener(this);
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }
                });

                // The selected code text is later matched against array_currency codes by addMoney
                // to choose currency_id.
                SearchableSpinner spinner_currency = views.findViewById(R.id.spinner_currency);
                resouces(WillAboutYouActivity.array_currency, spinner_currency);

                // Removes only this money row, captured as views.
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

                        // Lowers ii. Once it is zero, addMoney no longer runs, so an empty money
                        // section does not block the other sections.
                        ii--;
                        // The row leaves the container, so the next addMoney walk no longer sees
                        // its fields.
                        linear_money.removeView(views);
                    }
                });
            }
        });

        // Adds a row to the other-asset section, which has a description field besides the
        // recipient, amount and instruction fields of a money row.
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

                // iii counts these rows; the next handler runs addAnything when it is positive and
                // every earlier walk of the same click passed or did not run.
                iii++;

                // Visible from the first add on; it is not hidden when the last row is removed.
                linear_anything.setVisibility(View.VISIBLE);

                LayoutInflater li = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                // layout_anything ids differ from layout_money: editText_amount, editText_name,
                // editText_id_no, editText_instruction and editText_description. addAnything and
                // onResume read these names.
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

                // Like money rows, these use the radio_sedekah ids that addAnything compares.
                final RadioButton radio_yes_f1 = views.findViewById(R.id.radio_sedekah_yes);
                final RadioButton radio_no_f1 = views.findViewById(R.id.radio_sedekah_no);
                final RadioButton radio_yes_bene_f1 = views.findViewById(R.id.radio_yes_bene);
                final RadioButton radio_no_bene_f1 = views.findViewById(R.id.radio_no_bene);

                // t_1 receives the string specific to this section; every other label reuses the
                // property or money strings.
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

                // Same per-row beneficiary toggle as the other two sections.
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

                // editText_amount holds the value of the other asset. The same watcher pattern
                // keeps it comma-grouped.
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

                    // Detached around its own setText, like the other amount watchers.
                    @Override
                    public void afterTextChanged(Editable s) {
                        editText_estimated.removeTextChangedListener(this);
                        try {
                            String givenstring = s.toString();
                            if(givenstring.contains(","))
                            {
                                givenstring = givenstring.replaceAll(",", "");
                            }
                            Long longval;
                            // Grouping follows the pattern's last group of three, so 1000 becomes
                            // 1,000 and 100 stays 100. Locale.US keeps the comma that the strip
                            // above and the walks remove again.
                            longval = Long.parseLong(givenstring);
                            String formattedString = new DecimalFormat("#,###,###", DecimalFormatSymbols.getInstance(Locale.US)).format(longval);
                            editText_estimated.setText(formattedString);
                            editText_estimated.setSelection(editText_estimated.getText().length());
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                        // Reattached on every path so later edits are still formatted.
                        editText_estimated.addTextChangedListener(this);
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }
                });

                // Remove area of this other-asset row.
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

                        // Counter and child count fall together, keeping iii equal to the rows in
                        // linear_anything.
                        iii--;
                        linear_anything.removeView(views);
                    }
                });

                // Currency spinner set up after the remove listener here; both only touch this
                // row's views, so the order has no effect.
                SearchableSpinner spinner_currency = views.findViewById(R.id.spinner_currency);
                resouces(WillAboutYouActivity.array_currency, spinner_currency);
            }
        });

        // Moves the pager to page 4 without validating, saving or calculating anything, and leaves
        // Fragment1.jsonBig as it is.
        button_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WillAboutYouActivity.viewPager.setCurrentItem(4);
            }
        });

        // Returns to page 2. The next button gets the fragment_3 calculate strings; whether the
        // next handler then counts them as calculate mode depends on their text equalling one of
        // the fragment_4 calculate strings it compares.
        button_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Background switched to the calculate look along with the label.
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
                // After moving to index 2, wassiyahs is dropped from Fragment1.jsonBig, and the
                // estate after it from wassiah_number. They are present again only after the next
                // handler writes them.
                WillAboutYouActivity.viewPager.setCurrentItem(2);
                // Empties the last calculated total held by this class.
                wassiah_number = "";
                // The key is checked first so that removal only happens when Fragment1.jsonBig
                // actually holds it.
                if(Fragment1.jsonBig.has("wassiyahs")) {
                    Fragment1.jsonBig.remove("wassiyahs");
                }
            }
        });

        // Two-step next. While the label is a calculate string, the rows are validated and sent.
        // Once the response in calculateAsset turns the label to next, the same button moves to
        // page 4.
        button_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // Built fresh on each click. The walks append to it in property, money, other
                    // order; entries from rows before a failing row stay in it, but each use of
                    // the array below requires status_proceed to be true.
                    JSONArray jsonArray = new JSONArray();

                    // The add method for a section runs only while that section's counter is above
                    // zero, and not after an earlier section's walk failed. Entries go in property,
                    // money, other order.
                    if(i > 0) {
                        // Leaves status_proceed as set by its last walked row; a failing row stops
                        // the walk there with it false.
                        addWasiah(jsonArray);
                    }
                    // When i is zero no property walk ran, so status_proceed may still hold an
                    // earlier click's value; that value is ignored here, and addMoney sets it
                    // again from its own rows.
                    if(ii > 0 && (i == 0 || status_proceed)) {
                        addMoney(jsonArray);
                    }
                    // Example: i = 0, ii = 2, iii = 1 runs addMoney, and runs addAnything only if
                    // both money rows passed; i = 0, ii = 0, iii = 1 runs addAnything directly.
                    if(iii > 0 && ((i == 0 && ii == 0) || status_proceed)) {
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
                        // No rows at all: the page changes without writing wassiyahs into
                        // Fragment1.jsonBig.
                        if (i == 0 && ii == 0 && iii == 0) {
                            WillAboutYouActivity.viewPager.setCurrentItem(4);
                        }else{
                            // At least one counter is positive here, so at least one walk ran this
                            // click and status_proceed reflects it. A failed row keeps the user on
                            // the page with its error shown.
                            if (status_proceed){
                                WillAboutYouActivity.viewPager.setCurrentItem(4);
                                // Reread at click time, so the check below sees the value as
                                // stored now.
                                session_asset = new PreferenceFragmentAssetValue(getActivity());
                                // Copied into Fragment1.jsonBig only when the stored asset details
                                // are not the string "0". With "0" the page still changes, but
                                // wassiyahs is not written.
                                if(!session_asset.getUserDetails().get("KEY_DETAILS").equals("0")){
                                    try {
                                        // put replaces any earlier wassiyahs value, so passing
                                        // this page again does not pile up entries.
                                        Fragment1.jsonBig.put("wassiyahs", jsonArray);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }else{
                        // Calculate mode with passing rows: the list is saved for onResume and
                        // sent. With a failing walk, neither this block nor the one below runs, so
                        // nothing is saved or sent.
                        if (status_proceed){
                            // Shown before the request is queued; only the two response listeners
                            // dismiss it.
                            loadingDialog.show();
                            // Saved before the request, so onResume can rebuild these rows even if
                            // the request later fails.
                            session_cache_four.createLoginSession(jsonArray.toString());
                            // The answer arrives asynchronously. The label stays at calculate
                            // until the success listener changes it, so a press before then sends
                            // again.
                            calculateAsset(jsonArray);
                        }

                        // With no rows, the same three steps run when status_proceed is false.
                        // When status_proceed is true, only the block above runs.
                        if (!status_proceed && i == 0 && ii == 0 && iii == 0) {
                            // An empty list is sent, so the server computes with no wassiyah
                            // entries. The saved list becomes "[]", from which onResume builds no
                            // rows.
                            loadingDialog.show();
                            session_cache_four.createLoginSession(jsonArray.toString());
                            calculateAsset(jsonArray);
                        }
                    }
                }
        });

        return view;
    }


    /**
     * Rebuilds the three sections from the last saved list on each return to the fragment, then
     * relabels the fixed texts and buttons for the stored language.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(linear_property != null){
            // The containers are emptied and their counters reset first because onResume runs on
            // every return to the fragment. Without this, each resume would append a second copy
            // of every stored entry. The null checks cover only the clearing. The branches below
            // use each container unchecked, so a container must exist whenever an entry of its
            // type is stored.
            linear_property.removeAllViews();
            // Reset with the clearing so that the rebuild below counts from zero.
            i = 0;
        }

        if(linear_money != null){
            linear_money.removeAllViews();
            ii = 0;
        }

        if(linear_anything != null){
            linear_anything.removeAllViews();
            iii = 0;
        }

        // Within this class the list is written only by the next handler before calculateAsset, so
        // rows added or edited after the last calculation are not rebuilt.
        if(session_cache_four.getUserDetails().get("KEY_DETAILS") != null){
            String myJSON =session_cache_four.getUserDetails().get("KEY_DETAILS");
            try {
                // A malformed string or a missing key in any entry throws JSONException, caught at
                // the end, which stops the rebuild at that entry. Rows built before it stay, and
                // the counters match them.
                JSONArray jsonArray = new JSONArray(myJSON);

                // Entries are rebuilt in list order, which the walks produced as property, then
                // money, then other.
                for(int j = 0; j < jsonArray.length(); j++){

                    JSONObject jsonObject = jsonArray.getJSONObject(j);

                    // type_id "3" is what addWasiah writes; "1" and "2" below match addMoney and
                    // addAnything.
                    if(jsonObject.getString("type_id").equals("3")){

                        // Counted per rebuilt row, so the next handler and the remove handler see
                        // the same count as after manual adds.
                        i++;
                        linear_property.setVisibility(View.VISIBLE);

                        // Same row construction as the add handler, repeated here so the restored
                        // row gets its own listeners.
                        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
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

                        // Read once per row; the matching language block installs the mortgage
                        // adapter before the selection further down is applied.
                        PreferenceLanguage language = new PreferenceLanguage(getActivity());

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

                        // Attached before the restore checks a beneficiary option, so that check
                        // also sets the panel's visibility through this listener.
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


                        // The watcher below is attached before the saved amount is put back with
                        // setText. The restored digits therefore pass through the formatter and
                        // return comma-grouped, and onTextChanged also fires, leaving the button
                        // in calculate mode.
                        EditText editText_estimated = addView.findViewById(R.id.editText_estimated_value);

                        editText_estimated.addTextChangedListener(new TextWatcher() {

                            // Unused by the formatting; the work happens in the other two
                            // callbacks.
                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            @Override
                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                // A restored row's first setText lands here too, so rebuilding
                                // always leaves the button at calculate.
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

                                // Detached during its own setText to avoid re-entering this
                                // method.
                                editText_estimated.removeTextChangedListener(this);
                                try {
                                    String originalString = editable.toString();
                                    Long longval;


                                    if (originalString.contains(",")) {
                                        originalString = originalString.replaceAll(",", "");
                                    }
                                    // Saved amounts had their commas removed by the walks, so a
                                    // restored "1234567" parses directly and shows as 1,234,567.
                                    longval = Long.parseLong(originalString);
                                    // The pattern groups by threes from the right and keeps
                                    // grouping past its own length. For example, 1234567 becomes
                                    // 1,234,567 and 12345678901 becomes 12,345,678,901. A leading
                                    // minus is kept, so "-5000" becomes -5,000. The separator is
                                    // a comma whatever the device locale.
                                    DecimalFormat formatter = new DecimalFormat("#,###,###", DecimalFormatSymbols.getInstance(Locale.US));
                                    String formattedString = formatter.format(longval);
                                    editText_estimated.setText(formattedString);
                                    // Cursor to the end, as in the add-time watchers.
                                    editText_estimated.setSelection(editText_estimated.getText().length());

                                } catch (NumberFormatException nfe) {
                                    nfe.printStackTrace();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Reattached whatever the parse result.
                                editText_estimated.addTextChangedListener(this);
                            }
                        });

                        // Adapter first, selection later: the currency loop at the end of this
                        // entry selects by position, which needs the items in place.
                        SearchableSpinner spinner_currency = addView.findViewById(R.id.spinner_currency);
                        resouces(WillAboutYouActivity.array_currency, spinner_currency);

                        // addView is effectively final, so this handler removes exactly the
                        // restored row it belongs to.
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
                                // Keeps i in step with the rows after a restored row is removed.
                                i--;
                                linear_property.removeView(addView);
                            }
                        });


                        // Input ids of layout_property. They must stay the same as those addWasiah
                        // reads, since values pass between saving and restoring only through these
                        // fields.
                        EditText editText_property_address = addView.findViewById(R.id.editText_property_address);
                        EditText editText_recipt_name = addView.findViewById(R.id.editText_recipt_name);
                        EditText editText_recipt_nric = addView.findViewById(R.id.editText_recipt_nric);
                        RadioGroup radio_group_sedekah = addView.findViewById(R.id.radio_group_sedekah);

                        // The same panel as linear_beneficiary above, fetched again under another
                        // name for the visibility set below.
                        LinearLayout linear_bene_recipient = addView.findViewById(R.id.linear_beneficiary);

                        EditText editText_bene_recipient_name = addView.findViewById(R.id.editText_bene_recipient_name);
                        EditText editText_bene_recipient_idno = addView.findViewById(R.id.editText_bene_recipient_idno);

                        // Keys mirror those put by addWasiah: description, recipient_name,
                        // nric_passport and amount.
                        editText_property_address.setText(jsonObject.getString("description"));
                        editText_recipt_name.setText(jsonObject.getString("recipient_name"));
                        editText_recipt_nric.setText(jsonObject.getString("nric_passport"));
                        // Triggers the watcher attached above, which groups the digits and puts
                        // the button into calculate mode.
                        editText_estimated.setText(jsonObject.getString("amount"));

                        // Codes 1 to 4 select positions 0 to 3, so code 3 selects the third item.
                        // The round trip holds only while each array_mortage resource lists its
                        // items in the order that addWasiah maps to those codes. An entry without
                        // custom_field1 throws here and ends the rebuild.
                        if(jsonObject.getString("custom_field1").equals("1")){

                            spinner_mortage.setSelection(0);
                        }else if(jsonObject.getString("custom_field1").equals("2")){

                            spinner_mortage.setSelection(1);
                        }else if(jsonObject.getString("custom_field1").equals("3")){
                            spinner_mortage.setSelection(2);
                        }else if(jsonObject.getString("custom_field1").equals("4")){
                            spinner_mortage.setSelection(3);
                        }

                        // Checked through the group, so getCheckedRadioButtonId later returns
                        // radio_yes or radio_no, the ids addWasiah compares.
                        if(jsonObject.getBoolean("is_sadaqah")){

                            radio_group_sedekah.check(R.id.radio_yes);
                        }else{

                            radio_group_sedekah.check(R.id.radio_no);
                        }

                        // addWasiah writes is_unwilling true when the yes beneficiary option was
                        // checked, so true re-checks that option and restores the two beneficiary
                        // fields.
                        if(jsonObject.getBoolean("is_unwilling")){

                            radio_group_benificiary.check(R.id.radio_yes_bene);
                            editText_bene_recipient_name.setText(jsonObject.getString("unwilling_recipient_name"));
                            editText_bene_recipient_idno.setText(jsonObject.getString("unwilling_nric_passport"));
                            // Set directly as well; the listener above does the same on the check
                            // just made.
                            linear_bene_recipient.setVisibility(View.VISIBLE);
                        }else{
                            radio_group_benificiary.check(R.id.radio_no_bene);
                            linear_bene_recipient.setVisibility(View.GONE);
                        }
                        // Finds the saved currency_id among array_currency ids. A match at index i
                        // selects position i + 1, because resouces put the placeholder at 0. No
                        // match leaves the placeholder, which the next walk rejects. This i is
                        // local and leaves the row counter field alone.
                        for(int i = 0; i < WillAboutYouActivity.array_currency.length(); i++){

                            try {
                                JSONObject jsonObjectC = WillAboutYouActivity.array_currency.getJSONObject(i);

                                // getString returns the text of a number too, so an int
                                // currency_id saved by the walks compares equal to the text of the
                                // matching id.
                                if(jsonObject.getString("currency_id").equals(jsonObjectC.getString("id"))){

                                    // Example: if the saved id equals the id of the entry at index
                                    // 2, position 3 is selected, showing that entry's code.
                                    spinner_currency.setSelection(i+1);
                                    break;
                                }

                            }catch(JSONException e){
                                // A currency entry without an id is skipped, and the search
                                // continues with the next one.
                                e.printStackTrace();
                            }
                        }

                    }

                    // Money rows, written by addMoney with type_id "1" and the keys read below.
                    if(jsonObject.getString("type_id").equals("1")){

                        ii++;
                        linear_money.setVisibility(View.VISIBLE);

                        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
                        // Same layout and listener set as the money add handler.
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
                        TextView textView_10 = addView.findViewById(R.id.textView_remove);
                        RadioButton radio_sedekah_yes = addView.findViewById(R.id.radio_sedekah_yes);
                        RadioButton radio_sedekah_no = addView.findViewById(R.id.radio_sedekah_no);
                        RadioButton radio_yes_bene = addView.findViewById(R.id.radio_yes_bene);
                        RadioButton radio_no_bene = addView.findViewById(R.id.radio_no_bene);

                        PreferenceLanguage language = new PreferenceLanguage(getActivity());

                        if(language.getUserDetails().get("KEY_LANGUAGE").equals("ms")){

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

                        // Per-row beneficiary toggle; the check further down runs it.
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


                        // Attached before the saved amount is written below, so the restored value
                        // shows comma-grouped.
                        EditText editText_estimated = addView.findViewById(R.id.editTextText_amount);
                        editText_estimated.addTextChangedListener(new TextWatcher() {

                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            @Override
                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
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

                                // Detached around the formatted setText.
                                editText_estimated.removeTextChangedListener(this);
                                try {
                                    String originalString = editable.toString();
                                    Long longval;


                                    if (originalString.contains(",")) {
                                        originalString = originalString.replaceAll(",", "");
                                    }
                                    // A saved amount with a decimal point fails here and is shown
                                    // as saved.
                                    longval = Long.parseLong(originalString);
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

                        // Adapter set before the currency selection at the end of this entry.
                        SearchableSpinner spinner_currency = addView.findViewById(R.id.spinner_currency);
                        resouces(WillAboutYouActivity.array_currency, spinner_currency);

                        // Removes the restored money row and lowers ii.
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
                                ii--;
                                linear_money.removeView(addView);
                            }
                        });

                        // Ids of layout_money; they must equal those in addMoney.
                        EditText editText_recipient_name = addView.findViewById(R.id.editTextText_recipientName);
                        EditText editText_id_no = addView.findViewById(R.id.editTextText_idno);
                        EditText editText_instruction = addView.findViewById(R.id.editTextText_gift_instruction);
                        RadioGroup radio_group_sedekah = addView.findViewById(R.id.radio_group_sedekah);

                        EditText editText_bene_recipient_name = addView.findViewById(R.id.editText_bene_recipient_name);
                        EditText editText_bene_recipient_idno = addView.findViewById(R.id.editText_bene_recipient_idno);

                        // Fields restored from keys put by addMoney; custom_conditions holds the
                        // gift instruction.
                        editText_recipient_name.setText(jsonObject.getString("recipient_name"));
                        editText_id_no.setText(jsonObject.getString("nric_passport"));
                        editText_estimated.setText(jsonObject.getString("amount"));
                        editText_instruction.setText(jsonObject.getString("custom_conditions"));

                        // Money rows use the radio_sedekah ids, which are what addMoney compares.
                        if(jsonObject.getBoolean("is_sadaqah")){

                            radio_group_sedekah.check(R.id.radio_sedekah_yes);
                        }else{

                            radio_group_sedekah.check(R.id.radio_sedekah_no);
                        }

                        // The beneficiary fields are filled before the check, and the check runs
                        // the listener above, which shows or hides the panel.
                        if(jsonObject.getBoolean("is_unwilling")){
                            editText_bene_recipient_name.setText(jsonObject.getString("unwilling_recipient_name"));
                            editText_bene_recipient_idno.setText(jsonObject.getString("unwilling_nric_passport"));
                            radio_group_benificiary.check(R.id.radio_yes_bene);
                        }else{
                            radio_group_benificiary.check(R.id.radio_no_bene);
                        }


                        // Currency restored by position as for property rows; the local i again
                        // leaves the field i untouched.
                        for(int i = 0; i < WillAboutYouActivity.array_currency.length(); i++){

                            try {
                                JSONObject jsonObjectC = WillAboutYouActivity.array_currency.getJSONObject(i);

                                if(jsonObject.getString("currency_id").equals(jsonObjectC.getString("id"))){

                                    spinner_currency.setSelection(i+1);
                                    break;
                                }

                            }catch(JSONException e){
                                e.printStackTrace();
                            }
                        }



                    }

                    // Other-asset rows, written by addAnything with type_id "2".
                    if(jsonObject.getString("type_id").equals("2")){
                        iii++;
                        linear_anything.setVisibility(View.VISIBLE);

                        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE);
                        // layout_anything, with the editText_* ids that addAnything reads.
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
                        TextView textView_11 = addView.findViewById(R.id.textView_remove);
                        RadioButton radio_sedekah_yes = addView.findViewById(R.id.radio_sedekah_yes);
                        RadioButton radio_sedekah_no = addView.findViewById(R.id.radio_sedekah_no);
                        RadioButton radio_yes_bene = addView.findViewById(R.id.radio_yes_bene);
                        RadioButton radio_no_bene = addView.findViewById(R.id.radio_no_bene);

                        // The language blocks assign labels in the same order as the add handler
                        // for this section.
                        PreferenceLanguage language = new PreferenceLanguage(getActivity());

                        if(language.getUserDetails().get("KEY_LANGUAGE").equals("ms")){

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

                        // Per-row toggle, run by the check further down.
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

                        // Watcher added before the saved amount is written near the end of this
                        // entry.
                        EditText editText_estimated = addView.findViewById(R.id.editText_amount);
                        editText_estimated.addTextChangedListener(new TextWatcher() {

                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                            }

                            @Override
                            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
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

                                // Detached around its own setText.
                                editText_estimated.removeTextChangedListener(this);
                                try {
                                    String originalString = editable.toString();
                                    Long longval;


                                    if (originalString.contains(",")) {
                                        originalString = originalString.replaceAll(",", "");
                                    }
                                    longval = Long.parseLong(originalString);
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

                        // Adapter installed before the positional selection at the end of this
                        // entry.
                        SearchableSpinner spinner_currency = addView.findViewById(R.id.spinner_currency);
                        resouces(WillAboutYouActivity.array_currency, spinner_currency);

                        // Removes the restored row and lowers iii.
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
                                iii--;
                                linear_anything.removeView(addView);
                            }
                        });

                        // These ids must equal those in addAnything; description and
                        // custom_conditions are restored with the recipient fields.
                        EditText editText_recipient_name = addView.findViewById(R.id.editText_name);
                        EditText editText_id_no= addView.findViewById(R.id.editText_id_no);
                        EditText editText_instruction = addView.findViewById(R.id.editText_instruction);
                        RadioGroup radio_group_sedekah = addView.findViewById(R.id.radio_group_sedekah);

                        EditText editText_description = addView.findViewById(R.id.editText_description);
                        EditText editText_bene_recipient_name = addView.findViewById(R.id.editText_bene_recipient_name);
                        EditText editText_bene_recipient_idno = addView.findViewById(R.id.editText_bene_recipient_idno);

                        editText_recipient_name.setText(jsonObject.getString("recipient_name"));
                        editText_id_no.setText(jsonObject.getString("nric_passport"));
                        // Triggers the watcher above, which regroups the digits and sets the
                        // calculate label.
                        editText_estimated.setText(jsonObject.getString("amount"));
                        editText_description.setText(jsonObject.getString("description"));

                        editText_instruction.setText(jsonObject.getString("custom_conditions"));

                        // Uses the radio_sedekah ids that addAnything compares.
                        if(jsonObject.getBoolean("is_sadaqah")){
                            radio_group_sedekah.check(R.id.radio_sedekah_yes);
                        }else{
                            radio_group_sedekah.check(R.id.radio_sedekah_no);
                        }


                        // Same mapping as the other entries in reverse order: false checks no, and
                        // true fills the beneficiary fields, then checks yes.
                        if (!jsonObject.getBoolean("is_unwilling")) {
                            radio_group_benificiary.check(R.id.radio_no_bene);
                        }else{
                            editText_bene_recipient_name.setText(jsonObject.getString("unwilling_recipient_name"));
                            editText_bene_recipient_idno.setText(jsonObject.getString("unwilling_nric_passport"));
                            radio_group_benificiary.check(R.id.radio_yes_bene);
                        }




                        // Currency selected by position, with the placeholder at 0.
                        for(int i = 0; i < WillAboutYouActivity.array_currency.length(); i++){

                            try {
                                JSONObject jsonObjectC = WillAboutYouActivity.array_currency.getJSONObject(i);

                                if(jsonObject.getString("currency_id").equals(jsonObjectC.getString("id"))){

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
                // Only printed. Rows built before the bad entry remain, and the counters match
                // them.
                e.printStackTrace();
            }


        }

        // Runs on each resume, and each language method ends by setting button_next to its
        // calculate text, so after a return the next press recalculates before the page can be
        // left.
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


    /**
     * English labels for the fixed texts and buttons. Setting button_next to the calculate string
     * puts the screen into calculate mode.
     */
    private void english() {
        textView_1.setText(R.string.fragment_4_textview_1_en);
        textView_2.setText(R.string.fragment_4_textview_2_en);
        textView_3.setText(R.string.fragment_4_textview_3_en);
        textView_4.setText(R.string.fragment_4_textview_4_en);
        textView_5.setText(R.string.fragment_4_textview_5_en);
        textView_6.setText(R.string.fragment_4_textview_6_en);
        button_skip.setText(R.string.fragment_4_button_skip_en);
        button_back.setText(R.string.fragment_4_button_back_en);
        button_next.setText(R.string.fragment_4_button_calculate_en);
    }

    /**
     * Malay variant of english; it leaves button_next in calculate mode the same way.
     */
    private void malay() {
        textView_1.setText(R.string.fragment_4_textview_1_ms);
        textView_2.setText(R.string.fragment_4_textview_2_ms);
        textView_3.setText(R.string.fragment_4_textview_3_ms);
        textView_4.setText(R.string.fragment_4_textview_4_ms);
        textView_5.setText(R.string.fragment_4_textview_5_ms);
        textView_6.setText(R.string.fragment_4_textview_6_ms);
        button_skip.setText(R.string.fragment_4_button_skip_ms);
        button_back.setText(R.string.fragment_4_button_back_ms);
        button_next.setText(R.string.fragment_4_button_calculate_ms);
    }

    /**
     * Chinese variant; the calculate label it sets is one of the strings the next handler
     * compares.
     */
    private void chinese() {
        textView_1.setText(R.string.fragment_4_textview_1_zh);
        textView_2.setText(R.string.fragment_4_textview_2_zh);
        textView_3.setText(R.string.fragment_4_textview_3_zh);
        textView_4.setText(R.string.fragment_4_textview_4_zh);
        textView_5.setText(R.string.fragment_4_textview_5_zh);
        textView_6.setText(R.string.fragment_4_textview_6_zh);
        button_skip.setText(R.string.fragment_4_button_skip_zh);
        button_back.setText(R.string.fragment_4_button_back_zh);
        button_next.setText(R.string.fragment_4_button_calculate_zh);
    }

    /**
     * Turkish-coded (tk) variant, matching the tk branch of every language chain in this class.
     */
    private void turkey() {
        textView_1.setText(R.string.fragment_4_textview_1_tk);
        textView_2.setText(R.string.fragment_4_textview_2_tk);
        textView_3.setText(R.string.fragment_4_textview_3_tk);
        textView_4.setText(R.string.fragment_4_textview_4_tk);
        textView_5.setText(R.string.fragment_4_textview_5_tk);
        textView_6.setText(R.string.fragment_4_textview_6_tk);
        button_skip.setText(R.string.fragment_4_button_skip_tk);
        button_back.setText(R.string.fragment_4_button_back_tk);
        button_next.setText(R.string.fragment_4_button_calculate_tk);
    }

    /**
     * Tamil variant of the same nine labels.
     */
    private void tamil() {
        textView_1.setText(R.string.fragment_4_textview_1_ta);
        textView_2.setText(R.string.fragment_4_textview_2_ta);
        textView_3.setText(R.string.fragment_4_textview_3_ta);
        textView_4.setText(R.string.fragment_4_textview_4_ta);
        textView_5.setText(R.string.fragment_4_textview_5_ta);
        textView_6.setText(R.string.fragment_4_textview_6_ta);
        button_skip.setText(R.string.fragment_4_button_skip_ta);
        button_back.setText(R.string.fragment_4_button_back_ta);
        button_next.setText(R.string.fragment_4_button_calculate_ta);
    }

    /**
     * Indonesian variant of the same nine labels.
     */
    private void indonesia() {
        textView_1.setText(R.string.fragment_4_textview_1_id);
        textView_2.setText(R.string.fragment_4_textview_2_id);
        textView_3.setText(R.string.fragment_4_textview_3_id);
        textView_4.setText(R.string.fragment_4_textview_4_id);
        textView_5.setText(R.string.fragment_4_textview_5_id);
        textView_6.setText(R.string.fragment_4_textview_6_id);
        button_skip.setText(R.string.fragment_4_button_skip_id);
        button_back.setText(R.string.fragment_4_button_back_id);
        button_next.setText(R.string.fragment_4_button_calculate_id);
    }

    /**
     * Arabic variant of the same nine labels.
     */
    private void arab() {
        textView_1.setText(R.string.fragment_4_textview_1_ar);
        textView_2.setText(R.string.fragment_4_textview_2_ar);
        textView_3.setText(R.string.fragment_4_textview_3_ar);
        textView_4.setText(R.string.fragment_4_textview_4_ar);
        textView_5.setText(R.string.fragment_4_textview_5_ar);
        textView_6.setText(R.string.fragment_4_textview_6_ar);
        button_skip.setText(R.string.fragment_4_button_skip_ar);
        button_back.setText(R.string.fragment_4_button_back_ar);
        button_next.setText(R.string.fragment_4_button_calculate_ar);
    }

    /**
     * Posts the collected entries with the stored left-assets value to the kira-wassiyahs
     * endpoint. On success it shows the returned total, keeps it in wassiah_number and switches
     * the next button to its next label and look. The caller shows loadingDialog first, and both
     * listeners dismiss it.
     */
    private void calculateAsset(JSONArray jsonArray){
        // Reread for each request, so the sent value is the one stored at call time.
        session_asset = new PreferenceFragmentAssetValue(getActivity());

        JSONObject jsonObject = new JSONObject();

        try {
            // Sent as a nested JSON array, not as text, so the body has the form
            // {"wassiyahs":[...],"left_assets":...}.
            jsonObject.put("wassiyahs",jsonArray);
            // The stored value is sent as its stored string. If the key is absent, get returns
            // null, and Android's org.json put with a null value leaves left_assets out of the
            // body.
            jsonObject.put("left_assets",session_asset.getUserDetails().get("KEY_DETAILS"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Final copy for the anonymous request's getBody.
        final JSONObject finalJsonObject = jsonObject;

        // Volley delivers responses on the main thread, so this listener can update views
        // directly.
        final Response.Listener<String> responseListener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                // Dismissed first, so the dialog closes even when parsing below fails.
                loadingDialog.dismiss();

                    // The button leaves calculate mode here, before the body is parsed, so a body
                    // that fails to parse still leaves it at next.
                    Drawable wills_back = getResources().getDrawable(R.drawable.button_intro_v2);
                    button_next.setBackground(wills_back);

                PreferenceLanguage sessionLanguage = new PreferenceLanguage(getActivity());

                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")){
                    button_next.setText(R.string.fragment_4_button_next_ms);
                }
                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")){
                    button_next.setText(R.string.fragment_4_button_next_en);
                }
                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")){
                    button_next.setText(R.string.fragment_4_button_next_ar);
                }
                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")){
                    button_next.setText(R.string.fragment_4_button_next_id);
                }
                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")){
                    button_next.setText(R.string.fragment_4_button_next_ta);
                }
                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")){
                    button_next.setText(R.string.fragment_4_button_next_tk);
                }
                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")){
                    button_next.setText(R.string.fragment_4_button_next_zh);
                }

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getString turns the data value into text whether it arrives as a nested
                    // object or as a JSON string, and that text is parsed again.
                    JSONObject jsonObject1 = new JSONObject(jsonObject.getString("data"));

                    // left_assets comes back as a string and is parsed as a double only for
                    // display.
                    double harta = Double.parseDouble(jsonObject1.getString("left_assets"));

                    // Uses the device locale, unlike the input formatters. With comma grouping and
                    // a dot decimal, 1234567.5 shows as 1,234,567.50, and a value below one has no
                    // leading zero: 0.5 shows as .50.
                    DecimalFormat formatter = new DecimalFormat("#,###.00");
                    // Kept as the raw response text, without the grouping used for display.
                    Fragment4.wassiah_number = (jsonObject1.getString("left_assets"));
                    // The sentence and the RM prefix are the same for every language setting.
                    textView_sum.setText("Total estate value to be distributed to wasiyyah beneficiaries is: RM " + formatter.format(harta));
                } catch (JSONException e) {
                    // A body without data or left_assets is only printed, leaving the sum label as
                    // it was.
                    e.printStackTrace();
                }
            }
        };

        // On failure the button keeps its calculate label, so pressing it again resends.
        final Response.ErrorListener responseError = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                loadingDialog.dismiss();

                // Shows the server's error body when there is one.
                parseVolleyError(error);
            }
        };

        // POST to Url.url_pelsavik_wills with kira-wassiyahs appended. The response is read as a
        // plain string and parsed in the listener.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Url.url_pelsavik_wills + "kira-wassiyahs", responseListener, responseError){

            // Declares a JSON body; without this override Volley labels the body as form-encoded.
            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            // Sends the JSON text as UTF-8 bytes in place of Volley's form parameters.
            @Override
            public byte[] getBody() {
                try {
                    return finalJsonObject.toString() == null ? null : finalJsonObject.toString().getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", finalJsonObject.toString(), "utf-8");
                    return null;
                }
            }

            // Bearer authentication with Url.token_wills, plus an accept header asking for JSON.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("accept", "application/json");
                params.put("Authorization", "Bearer " + Url.token_wills);
                return params;
            }
        };

        // Queued on the request queue that ShareClass provides.
        RequestQueue requestQueue = ShareClass.getRequestQueue(getActivity());
        requestQueue.add(stringRequest);
    }

    /**
     * Fills one currency spinner with a language placeholder first and then each currency code
     * from the array, in order. Array entry k therefore sits at position k + 1, which onResume
     * relies on. The listener it installs resets the next button on every selection.
     */
    private void resouces(JSONArray jsonArray,SearchableSpinner spinner) {
        // Display labels in order. The walks read the selected label and compare it both with the
        // placeholders and with the currency codes.
        List<String> resources = new ArrayList<String>();
        List<String> ID = new ArrayList<String>();

        PreferenceLanguage languageSession = new PreferenceLanguage(getActivity());

        // One placeholder per language code. For a code outside the seven none is added, and every
        // currency moves up one position.
        if (languageSession.getUserDetails().get("KEY_LANGUAGE").equals("ms")){
            resources.add("Pilih Mata Wang");
        }
        if (languageSession.getUserDetails().get("KEY_LANGUAGE").equals("en")){
            resources.add("Select Currency");
        }
        if (languageSession.getUserDetails().get("KEY_LANGUAGE").equals("ar")){
            resources.add("اختر العملة");
        }
        if (languageSession.getUserDetails().get("KEY_LANGUAGE").equals("id")){
            resources.add("Pilih Mata Uang");
        }
        if (languageSession.getUserDetails().get("KEY_LANGUAGE").equals("ta")){
            resources.add("\u0ba8\u0bbe\u0ba3\u0baf\u0ba4\u0bcd\u0ba4\u0bc8\u0ba4\u0bcd \u0ba4\u0bc7\u0bb0\u0bcd\u0ba8\u0bcd\u0ba4\u0bc6\u0b9f\u0bc1\u0b95\u0bcd\u0b95\u0bb5\u0bc1\u0bae\u0bcd");
        }
        if (languageSession.getUserDetails().get("KEY_LANGUAGE").equals("tk")){
            resources.add("Para birimini seçin");
        }
        if (languageSession.getUserDetails().get("KEY_LANGUAGE").equals("zh")){
            resources.add("选择货币");
        }

        // One try around the whole loop: an entry without a code ends the loop there, keeping the
        // codes added before it.
        try {
            for (int i=0;i<jsonArray.length();i++){
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                // Only the code is shown. The walks look the id up again by code, so two
                // currencies sharing a code resolve to the first.
                resources.add(jsonObject.getString("code"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The dropdown item layout is used for both the closed view and the open list.
        ArrayAdapter aa = new ArrayAdapter(getActivity(),android.R.layout.simple_spinner_dropdown_item,resources);
        spinner.setAdapter(aa);

        // Fires when the selected position changes, including the first selection after the
        // adapter is set and setSelection calls from onResume. Each time, the next button goes
        // back into calculate mode.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                ((TextView) adapterView.getChildAt(0)).setTextColor(Color.BLACK);

                // Same calculate switch as the add, remove and text handlers, so a new currency
                // needs a new calculation.
                Drawable wills_back = getResources().getDrawable(R.drawable.button_calculate);
                button_next.setBackground(wills_back);

                PreferenceLanguage sessionLanguage = new PreferenceLanguage(getActivity());

                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ms")){
                    button_next.setText(R.string.fragment_4_button_calculate_ms);
                }
                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("en")){
                    button_next.setText(R.string.fragment_4_button_calculate_en);
                }
                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ar")){
                    button_next.setText(R.string.fragment_4_button_calculate_ar);
                }
                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("id")){
                    button_next.setText(R.string.fragment_4_button_calculate_id);
                }
                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("ta")){
                    button_next.setText(R.string.fragment_4_button_calculate_ta);
                }
                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("tk")){
                    button_next.setText(R.string.fragment_4_button_calculate_tk);
                }
                if (sessionLanguage.getUserDetails().get("KEY_LANGUAGE").equals("zh")){
                    button_next.setText(R.string.fragment_4_button_calculate_zh);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }



    /**
     * Shows the server's JSON error body as a short toast. Errors without a body, or whose body is
     * not JSON, show nothing.
     */
    public void parseVolleyError(VolleyError error) {
        // Without a network response (no connection, timeout) there is no body to show.
        if (error.networkResponse == null) {
            return;
        }
        try {
            // The body bytes are decoded as UTF-8 before parsing.
            String responseBody = new String(error.networkResponse.data, "utf-8");
            JSONObject data = new JSONObject(responseBody);
            // toString reserialises the parsed object, so the toast shows compact JSON.
            Toast.makeText(getActivity(), "Error = " + data.toString(), Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
        } catch (UnsupportedEncodingException errorr) {
        }
    }

    /**
     * Walks the property rows top to bottom, checking each field in a fixed order. The first
     * failing check marks its field or shows a toast, sets status_proceed false and ends the walk.
     * A row that passes sets status_proceed true and appends one type 3 entry to object.
     */
    private void addWasiah(JSONArray object) {
        // Uses the container's child count, not the counter i, so every row on screen is walked.
        int count = linear_property.getChildCount();
        for (int i = 0; i < count; i++) {

            // Each child must be a FrameLayout, so the root of layout_property has to be one; any
            // other root type fails this cast.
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


            // Check order: address, recipient name, currency, recipient id, estimate, sedekah
            // answer, beneficiary answer and, for yes, the beneficiary name and id.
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
                // The currency placeholder, in any of the listed languages, shows a toast and,
                // like the empty-field checks, ends the loop.
                status_proceed = false;
                Toast.makeText(getActivity(), "Please choose currency", Toast.LENGTH_SHORT).show();
                break;
            }
            // The id is checked after the currency, so a row missing both shows the currency toast
            // first.
            if (editText_recipt_nric.getText().toString().equals("")) {
                status_proceed = false;
                editText_recipt_nric.setError("Empty");
                editText_recipt_nric.requestFocus();
                break;
            } else if (editText_estimated_value.getText().toString().equals("")) {
                // Only emptiness is checked. A value that never parsed as a number passes and is
                // sent as typed, minus its commas.
                status_proceed = false;
                editText_estimated_value.setError("Empty");
                editText_estimated_value.requestFocus();
                break;
            } else if (!editText_property_address.getText().toString().equals("") && !editText_recipt_name.getText().toString().equals("") && !editText_recipt_nric.getText().toString().equals("") && !editText_estimated_value.getText().toString().equals("")) {

                // -1 means no button in the group is checked. The row is then not sent, and the
                // loop stops.
                if (radio_group_sedekah.getCheckedRadioButtonId() == -1) {
                    // give_as_sedekah is reset with status_proceed, so the failed row leaves no
                    // yes answer behind.
                    status_proceed = false;
                    give_as_sedekah = false;
                    Toast.makeText(getActivity(), "Please select yes or no", Toast.LENGTH_SHORT).show();
                    break;
                } else {

                    // Either sedekah option sets status_proceed true provisionally; the
                    // beneficiary checks below can still turn it false.
                    if (radio_group_sedekah.getCheckedRadioButtonId() == R.id.radio_yes) {
                        status_proceed = true;
                        give_as_sedekah = true;
                    }
                    if (radio_group_sedekah.getCheckedRadioButtonId() == R.id.radio_no) {
                        status_proceed = true;
                        give_as_sedekah = false;
                    }

                    // Same toast text as the sedekah check, so the message does not say which
                    // question is unanswered.
                    if (radio_group_benificiary.getCheckedRadioButtonId() == -1) {
                        status_proceed = false;
                        is_willing = false;
                        Toast.makeText(getActivity(), "Please select yes or no", Toast.LENGTH_SHORT).show();
                        break;
                    } else {

                        // is_willing is set true as soon as yes is checked, before the beneficiary
                        // fields are verified.
                        if (radio_group_benificiary.getCheckedRadioButtonId() == R.id.radio_yes_bene) {
                            is_willing = true;
                            // Here the walk breaks, where addMoney and addAnything return. Nothing
                            // follows this loop, so the method ends either way.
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

                        // No beneficiary: the row passes with is_willing false.
                        if (radio_group_benificiary.getCheckedRadioButtonId() == R.id.radio_no_bene) {
                            status_proceed = true;
                            is_willing = false;
                        }
                    }
                }

                // True here only when every check above passed for this row.
                if (status_proceed) {
                    JSONObject tmp_object = new JSONObject();

                    try {
                        // type_id is a string here and in the other walks, and onResume compares
                        // it as a string.
                        tmp_object.put("type_id", "3");
                        // The address is saved under description, which onResume reads back into
                        // the address field.
                        tmp_object.put("description", editText_property_address.getText().toString());

                        // Map the mortgage option, in any supported language, to its custom_field1 code
                        if (spinner_mortage.getSelectedItem().toString().equals("Give property with mortgage") ||
                                spinner_mortage.getSelectedItem().toString().equals("Beri harta dengan gadai janji") ||
                                spinner_mortage.getSelectedItem().toString().equals("\u0627\u0645\u0646\u062d \u0627\u0644\u0645\u0644\u0643\u064a\u0629 \u0645\u0639 \u0627\u0644\u0631\u0647\u0646 \u0627\u0644\u0639\u0642\u0627\u0631\u064a") ||
                                spinner_mortage.getSelectedItem().toString().equals("Mortgage ile m\u00fclk vermek") ||
                                spinner_mortage.getSelectedItem().toString().equals("\u0b9a\u0bca\u0ba4\u0bcd\u0ba4\u0bc1\u0b95\u0bcd\u0b95\u0bb3\u0bc8 \u0b85\u0b9f\u0bae\u0bbe\u0ba9\u0ba4\u0bcd\u0ba4\u0bc1\u0b9f\u0ba9\u0bcd \u0b95\u0bca\u0b9f\u0bc1\u0b99\u0bcd\u0b95\u0bb3\u0bcd") ||
                                spinner_mortage.getSelectedItem().toString().equals("\u4ee5\u62b5\u62bc\u63d0\u4f9b\u8d22\u4ea7")) {

                            // Code 1 for the with-mortgage label in any language. A label that
                            // matches none of the four groups leaves custom_field1 out of the
                            // entry.
                            tmp_object.put("custom_field1", "1");

                        } else if (spinner_mortage.getSelectedItem().toString().equals("Pay off mortgage from my savings") ||
                                spinner_mortage.getSelectedItem().toString().equals("Bayar gadai janji daripada simpanan saya") ||
                                spinner_mortage.getSelectedItem().toString().equals("\u0633\u062f\u0627\u062f \u0627\u0644\u0631\u0647\u0646 \u0627\u0644\u0639\u0642\u0627\u0631\u064a \u0645\u0646 \u0645\u062f\u062e\u0631\u0627\u062a\u064a") ||
                                spinner_mortage.getSelectedItem().toString().equals("Birikimlerimden ipotek \u00f6demek") ||
                                spinner_mortage.getSelectedItem().toString().equals("\u0b8e\u0ba9\u0ba4\u0bc1 \u0b9a\u0bc7\u0bae\u0bbf\u0baa\u0bcd\u0baa\u0bbf\u0bb2\u0bbf\u0bb0\u0bc1\u0ba8\u0bcd\u0ba4\u0bc1 \u0b85\u0b9f\u0bae\u0bbe\u0ba9\u0ba4\u0bcd\u0ba4\u0bc8 \u0b9a\u0bc6\u0bb2\u0bc1\u0ba4\u0bcd\u0ba4\u0bc1\u0b99\u0bcd\u0b95\u0bb3\u0bcd") ||
                                spinner_mortage.getSelectedItem().toString().equals("\u4ece\u6211\u7684\u79ef\u84c4\u4e2d\u8fd8\u6e05\u62b5\u62bc\u8d37\u6b3e")) {

                            // Code 2 for paying off from savings.
                            tmp_object.put("custom_field1", "2");

                        } else if (spinner_mortage.getSelectedItem().toString().equals("Pay off mortgage from my estate") ||
                                spinner_mortage.getSelectedItem().toString().equals("Bayar gadai janji dari harta pusaka saya") ||
                                spinner_mortage.getSelectedItem().toString().equals("\u0633\u062f\u0627\u062f \u0627\u0644\u0631\u0647\u0646 \u0627\u0644\u0639\u0642\u0627\u0631\u064a \u0645\u0646 \u0639\u0642\u0627\u0631\u064a") ||
                                spinner_mortage.getSelectedItem().toString().equals("M\u00fclk\u00fcmden ipotek \u00f6demek") ||
                                spinner_mortage.getSelectedItem().toString().equals("\u0b8e\u0ba9\u0ba4\u0bc1 \u0b9a\u0bca\u0ba4\u0bcd\u0ba4\u0bbf\u0bb2\u0bbf\u0bb0\u0bc1\u0ba8\u0bcd\u0ba4\u0bc1 \u0b85\u0b9f\u0bae\u0bbe\u0ba9\u0ba4\u0bcd\u0ba4\u0bc8 \u0b9a\u0bc6\u0bb2\u0bc1\u0ba4\u0bcd\u0ba4\u0bc1\u0b99\u0bcd\u0b95\u0bb3\u0bcd") ||
                                spinner_mortage.getSelectedItem().toString().equals("\u4ece\u6211\u7684\u9057\u4ea7\u4e2d\u8fd8\u6e05\u62b5\u62bc\u8d37\u6b3e")) {

                            // Code 3 for paying off from the estate.
                            tmp_object.put("custom_field1", "3");

                        } else if (spinner_mortage.getSelectedItem().toString().equals("Give property with no mortgage") ||
                                spinner_mortage.getSelectedItem().toString().equals("Beri harta tanpa gadai janji") ||
                                spinner_mortage.getSelectedItem().toString().equals("\u0627\u0645\u0646\u062d \u0645\u0645\u062a\u0644\u0643\u0627\u062a \u0628\u062f\u0648\u0646 \u0631\u0647\u0646 \u0639\u0642\u0627\u0631\u064a") ||
                                spinner_mortage.getSelectedItem().toString().equals("\u0130poteksiz m\u00fclk verin") ||
                                spinner_mortage.getSelectedItem().toString().equals("\u0b85\u0b9f\u0bae\u0bbe\u0ba9\u0bae\u0bcd \u0b87\u0bb2\u0bcd\u0bb2\u0bbe\u0bae\u0bb2\u0bcd \u0b9a\u0bca\u0ba4\u0bcd\u0ba4\u0bc1 \u0b95\u0bca\u0b9f\u0bc1\u0b99\u0bcd\u0b95\u0bb3\u0bcd") ||
                                spinner_mortage.getSelectedItem().toString().equals("\u63d0\u4f9b\u65e0\u62b5\u62bc\u7684\u8d22\u4ea7")) {

                            // Code 4 for property without a mortgage.
                            tmp_object.put("custom_field1", "4");

                        }

                        // Finds the currency by its displayed code and saves its numeric id. No
                        // match leaves currency_id out of the entry.
                        for (int j = 0; j < WillAboutYouActivity.array_currency.length(); j++) {
                            try {
                                JSONObject product = WillAboutYouActivity.array_currency.getJSONObject(j);
                                if (product.getString("code").equals(spinner_currency.getSelectedItem().toString())) {
                                    // Saved as an int. onResume reads it back with getString,
                                    // which yields the number's text, so its comparison with the
                                    // id text still matches.
                                    tmp_object.put("currency_id", product.getInt("id"));
                                    break;
                                }
                            } catch (final JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        tmp_object.put("recipient_name", editText_recipt_name.getText().toString());
                        tmp_object.put("nric_passport", editText_recipt_nric.getText().toString());
                        // Commas are stripped, so "1,250,000" is saved as "1250000"; the watcher
                        // adds them back when onResume restores the field.
                        tmp_object.put("amount", editText_estimated_value.getText().toString().replace(",", ""));
                        tmp_object.put("is_sadaqah", give_as_sedekah);
                        // is_unwilling carries is_willing, which is true when the yes beneficiary
                        // option is checked; onResume re-checks radio_yes_bene when it reads true.
                        tmp_object.put("is_unwilling", is_willing);

                        // The beneficiary keys exist only on yes rows, and onResume reads them
                        // only in that case.
                        if (is_willing) {
                            tmp_object.put("unwilling_recipient_name", editText_bene_recipient_name.getText().toString());
                            tmp_object.put("unwilling_nric_passport", editText_bene_recipient_idno.getText().toString());
                        }

                        // Entries are appended in row order.
                        object.put(tmp_object);
                    } catch (JSONException error) {
                        // A put failure is only printed, and the row's entry is left out of the
                        // list.
                        error.printStackTrace();
                    }
                }
            }
        }
    }


    // Validates each money entry row and adds a JSON entry for every valid one.
    private void addMoney(final JSONArray jsonArray_earth_area){
        // Walks the money rows. It checks the currency first, then amount, name, id and gift
        // instruction, then the two yes/no questions. The first failure ends the walk.
        int counter_money = linear_money.getChildCount();
        for (int c = 0; c < counter_money; c++) {

            // layout_money's root must be a FrameLayout for this cast.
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
            // its placeholder passes as a chosen currency. This check sets status_proceed and
            // ends the loop.
            if (spinnerRelation.getSelectedItem().toString().equals("Select Currency") || spinnerRelation.getSelectedItem().toString().equals("选择货币") || spinnerRelation.getSelectedItem().toString().equals("Para birimini seçin") || spinnerRelation.getSelectedItem().toString().equals("நாணயத்தைத் தேர்ந்தெடுக்கவும்") || spinnerRelation.getSelectedItem().toString().equals("Pilih Mata Uang") || spinnerRelation.getSelectedItem().toString().equals("اختر العملة") || spinnerRelation.getSelectedItem().toString().equals("Pilih Mata Wang")) {
                status_proceed = false;
                Toast.makeText(getActivity(), "Please choose currency", Toast.LENGTH_SHORT).show();
                break;
            }


            // Only emptiness is checked; the amount text is not tested as a number.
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

            // The gift instruction is required for money rows; property rows have no such field.
            if (editText_gift_inst.getText().toString().equals("")) {
                status_proceed = false;
                editText_gift_inst.setError("Empty");
                editText_gift_inst.requestFocus();
                break;
            }

            // Every field is non-empty here, since each empty case already left the loop, so this
            // test passes for any row that reaches it.
            if (!editText_amount.getText().toString().equals("") && !editText_recipient_name.getText().toString().equals("") && !editText_id_no.getText().toString().equals("") && !editText_gift_inst.getText().toString().equals("")) {
                // -1 means no selection. The ids compared below are the radio_sedekah pair of
                // layout_money.
                int selectedOption57 = radio_group_sedekah.getCheckedRadioButtonId();
                if (selectedOption57 == -1) {
                    status_proceed = false;
                    give_as_sedekah = false;
                    Toast.makeText(getActivity(), "Please select yes or no", Toast.LENGTH_SHORT).show();
                    break;
                } else {

                    if (selectedOption57 == R.id.radio_sedekah_yes) {
                        status_proceed = true;
                        give_as_sedekah = true;
                    }

                    if (selectedOption57 == R.id.radio_sedekah_no) {
                        status_proceed = true;
                        give_as_sedekah = false;
                    }

                    // Beneficiary question, checked only after the sedekah answer is recorded.
                    int selectedOption58 = radio_group_bene.getCheckedRadioButtonId();
                    if (selectedOption58 == -1) {
                        status_proceed = false;
                        is_willing = false;
                        Toast.makeText(getActivity(), "Please select yes or no", Toast.LENGTH_SHORT).show();
                        break;
                    } else {
                        if (selectedOption58 == R.id.radio_yes_bene) {
                            is_willing = true;

                            if (editext_recipient_name_bene.getText().toString().equals("")) {
                                status_proceed = false;
                                editext_recipient_name_bene.setError("Empty");
                                editext_recipient_name_bene.requestFocus();
                                // return leaves addMoney at once, ending the walk as a break
                                // would. status_proceed is false, so the next handler skips
                                // addAnything.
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

                        // No beneficiary: the row passes with is_willing false.
                        if (selectedOption58 == R.id.radio_no_bene) {

                            status_proceed = true;
                            is_willing = false;

                        }
                    }
                }

                // Only a row whose checks all passed arrives here with status_proceed true.
                if (status_proceed) {


                    JSONObject jsonObject_distribution = new JSONObject();
                    try {
                        // type_id "1" marks money for onResume.
                        jsonObject_distribution.put("type_id", "1");

                        jsonObject_distribution.put("recipient_name", editText_recipient_name.getText().toString());
                        jsonObject_distribution.put("nric_passport", editText_id_no.getText().toString());
                        // Commas stripped as in the property walk.
                        jsonObject_distribution.put("amount", editText_amount.getText().toString().replace(",", ""));
                        jsonObject_distribution.put("custom_conditions", editText_gift_inst.getText().toString());
                        jsonObject_distribution.put("is_sadaqah", give_as_sedekah);
                        jsonObject_distribution.put("is_unwilling", is_willing);
                        // Currency matched by its displayed code. The inner try skips one
                        // malformed currency entry and keeps searching.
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
                        // Beneficiary details only for yes rows, matching what onResume reads.
                        if (is_willing) {
                            jsonObject_distribution.put("unwilling_recipient_name", editext_recipient_name_bene.getText().toString());
                            jsonObject_distribution.put("unwilling_nric_passport", editText_bene_recipient_idno.getText().toString());
                        }
                        // Appended after any property entries, because the next handler calls the
                        // walks in that order.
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
        // Walks the other-asset rows: currency, description, name, id, amount and gift
        // instruction, then the two yes/no questions. The first failure stops the walk, as in the
        // other two walks.
        int counter_anything = linear_anything.getChildCount();
        for (int i = 0; i < counter_anything; i++) {
            // layout_anything's root must be a FrameLayout for this cast.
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


            // The same seven literals as in addMoney. They must stay equal to the placeholder
            // strings that resouces adds.
            if (spinner_anything_currency.getSelectedItem().toString().equals("Select Currency") || spinner_anything_currency.getSelectedItem().toString().equals("选择货币") || spinner_anything_currency.getSelectedItem().toString().equals("Para birimini seçin") || spinner_anything_currency.getSelectedItem().toString().equals("நாணயத்தைத் தேர்ந்தெடுக்கவும்") || spinner_anything_currency.getSelectedItem().toString().equals("Pilih Mata Uang") || spinner_anything_currency.getSelectedItem().toString().equals("اختر العملة") || spinner_anything_currency.getSelectedItem().toString().equals("Pilih Mata Wang")) {
                status_proceed = false;
                Toast.makeText(getActivity(), "Please choose currency", Toast.LENGTH_SHORT).show();
                break;
            }


            // Description is required only in this section; property rows store their address
            // under the same key.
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


            // All five fields are non-empty here; only the radio checks can still fail the row.
            if (!editText_description.getText().toString().equals("") && !editText_name.getText().toString().equals("") && !editText_id_no.getText().toString().equals("") && !editText_amount.getText().toString().equals("") && !editText_gift_instruction.getText().toString().equals("")) {
                // Same yes/no handling as addMoney, with the radio_sedekah ids of layout_anything.
                int selectedOption57 = radio_group_sedekah.getCheckedRadioButtonId();
                if (selectedOption57 == -1) {
                    status_proceed = false;
                    give_as_sedekah = false;
                    Toast.makeText(getActivity(), "Please select yes or no", Toast.LENGTH_SHORT).show();
                    break;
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
                        break;
                    } else {
                        if (selectedOption58 == R.id.radio_yes_bene) {
                            is_willing = true;

                            if (editext_recipient_name_bene.getText().toString().equals("")) {
                                status_proceed = false;
                                editext_recipient_name_bene.setError("Empty");
                                editext_recipient_name_bene.requestFocus();
                                // Leaves the method. Rows after this one are not walked, and
                                // status_proceed stays false.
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

                // An entry is built only for a fully valid row.
                if (status_proceed) {

                    JSONObject jsonObject_distribution = new JSONObject();
                    try {
                        // type_id "2" marks other assets for onResume.
                        jsonObject_distribution.put("type_id", "2");


                        jsonObject_distribution.put("recipient_name", editText_name.getText().toString());
                        jsonObject_distribution.put("nric_passport", editText_id_no.getText().toString());
                        // The amount is saved without commas, followed by description and
                        // custom_conditions.
                        jsonObject_distribution.put("amount", editText_amount.getText().toString().replace(",", ""));
                        jsonObject_distribution.put("description", editText_description.getText().toString());
                        jsonObject_distribution.put("custom_conditions", editText_gift_instruction.getText().toString());
                        jsonObject_distribution.put("is_sadaqah", give_as_sedekah);
                        jsonObject_distribution.put("is_unwilling", is_willing);
                        // Named i1 because the outer loop already uses i.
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
                        // Appended last, after any property and money entries from this click.
                        jsonArray_earth_area.put(jsonObject_distribution);
                    } catch (JSONException e) {


                        e.printStackTrace();
                    }
                }
            }

        }
    }

}
