/*
 * Runs the second page of a paged will form. It collects a first executor, a first nominee and a
 * yes/no answer, plus any number of extra executor and nominee rows that the user adds or removes
 * at run time. Pressing Next checks the fixed fields in order, then the extra rows through
 * addExecatorMore and addNominateMore. It writes executors, nominate, life_support and agreement
 * into the shared Fragment1.jsonBig, persists them through PreferenceFragment2, and moves
 * WillAboutYouActivity.viewPager to page 2 only when every extra row passed. onResume relabels
 * every view for the stored language code, then refills the form from the persisted JSON once per
 * created view, while Back returns to page 0 and strips this page's keys from jsonBig.
 */
package com.pelsavik.app.Activity.Main.ui.Will.Fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.pelsavik.app.Activity.Main.ui.Will.WillAboutYouActivity;
import com.pelsavik.app.Common.PreferenceFragment2;
import com.pelsavik.app.Common.PreferenceLanguage;
import com.pelsavik.app.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A Fragment page whose state lives partly in instance fields (the row counters, the yes/no
 * choice, the restore flag) and partly in statics it shares with other classes: Fragment1.jsonBig,
 * WillAboutYouActivity.viewPager and this class's own public static form views. Because those form
 * views are static, each new onCreateView rebinds them, and every listener reads the most recently
 * bound views.
 */
public class Fragment2 extends Fragment {

    /**
     * Created in onCreateView from the current context. createLoginSession receives three JSON
     * strings on Next, and onResume reads back KEY_DETAILS as an object holding agreement and
     * life_support, KEY_DETAILS_2 as the executor array and KEY_DETAILS_3 as the nominee array.
     */
    PreferenceFragment2 session_cache_two;

    /**
     * Labels of the main layout. Only their text ever changes, and one of the seven language
     * methods sets it on every resume.
     */
    TextView textView_readmore,textView_1,textView_2,textView_3,textView_4,textView_5,textView_6,textView_7
            ,textView_8,textView_9,textView_10,textView_11,textView_12,textView_13,textView_14,textView_15,textView_16
            ,textView_17,textView_18,textView_panjang;

    /**
     * Static, so each onCreateView overwrites them with the views of the newest instance. The
     * yes/no answer itself is not read from these but kept in status_select_button through
     * button_yes and button_no.
     */
    public static RadioButton radio_yes,radio_no;
    Button button_next,button_back,button_yes,button_no;
    /**
     * Static like the radio buttons above; bound in onCreateView, and read or written by the Next
     * listener and by onResume.
     */
    public static RadioGroup radio_group;
    /**
     * The fixed first executor and first nominee fields. Inside onResume's restore loop and inside
     * addExecatorMore, locals with the same names shadow these statics, so those blocks work on
     * the fields of an inflated row instead.
     */
    public static EditText editText_executor_name,editText_executor_idno,editText_executor_address1,editText_executor_address2,editText_executor_city,editText_executor_state,editText_executor_postcode,
            editText_executor_phoneNo,editText_life_name,editText_life_idno;
    /**
     * Holds the agreement choice. A language method replaces its adapter on every resume, which
     * resets the selection, so onResume applies the saved selection only after that call.
     */
    Spinner spinner_select_available;

    /**
     * Result of the extra-row checks for one Next press. The Next listener sets it to true before
     * the checks, and addExecatorMore or addNominateMore sets it to false at the first incomplete
     * row.
     */
    boolean status_proceed = true;
    /**
     * i counts extra executor rows and ii counts extra nominee rows. Each add click increments,
     * each remove click decrements, and a restore sets them to the saved array length minus one.
     * Next runs the matching row check only when its count is above zero, and a remove that brings
     * a count to zero hides that container.
     */
    int i = 0;int ii = 0;
    /**
     * Set once onResume has filled the executor and nominee fields for the current view, so later
     * resumes keep what is on screen instead of adding rows or replacing edits.
     */
    boolean status_restored = false;
    /**
     * The yes/no answer as text. It is empty until a button is tapped or onResume restores it,
     * then it is "true" or "false". Next will not proceed while it is empty, and it writes
     * life_support as the matching boolean.
     */
    String status_select_button = "";

    /**
     * Kept across calls so readmore can see whether a dialog is already on screen, and so the okay
     * button can dismiss it.
     */
    AlertDialog reciterDialog;

    /**
     * The linear_add_more_* layouts are the tap targets that add a row. linear_executors_more and
     * linear_more_life_changing are the containers whose children addExecatorMore and
     * addNominateMore walk, in order, on Next.
     */
    LinearLayout linear_add_more_executors,linear_executors_more,linear_more_life_changing,linear_add_more_life_changing;;

    public Fragment2 () {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching; the fragment manager adds the returned view to container
        // itself.
        View view =  inflater.inflate(R.layout.fragment_2, container, false);

        // Every label is bound here so that the language method called from onResume can set its
        // text. onResume runs after onCreateView, so these are never unbound when it runs.
        textView_1 = (TextView) view.findViewById(R.id.textView_1);
        textView_2 = (TextView) view.findViewById(R.id.textView_2);
        textView_3 = (TextView) view.findViewById(R.id.textView_3);
        textView_4 = (TextView) view.findViewById(R.id.textView_4);
        textView_5 = (TextView) view.findViewById(R.id.textView_5);
        textView_6 = (TextView) view.findViewById(R.id.textView_6);
        textView_7 = (TextView) view.findViewById(R.id.textView_7);
        textView_8 = (TextView) view.findViewById(R.id.textView_8);
        textView_9 = (TextView) view.findViewById(R.id.textView_9);
        textView_10 = (TextView) view.findViewById(R.id.textView_10);
        textView_11 = (TextView) view.findViewById(R.id.textView_11);
        textView_12 = (TextView) view.findViewById(R.id.textView_12);
        textView_13 = (TextView) view.findViewById(R.id.textView_13);
        textView_14 = (TextView) view.findViewById(R.id.textView_14);
        textView_15 = (TextView) view.findViewById(R.id.textView_15);
        textView_16 = (TextView) view.findViewById(R.id.textView_16);
        textView_17 = (TextView) view.findViewById(R.id.textView_17);
        textView_18 = (TextView) view.findViewById(R.id.textView_18);
        textView_panjang = (TextView) view.findViewById(R.id.textView_panjang);

        radio_yes = (RadioButton) view.findViewById(R.id.radio_yes);
        radio_no = (RadioButton) view.findViewById(R.id.radio_no);

        // These two buttons act as a yes/no toggle. The choice lives in status_select_button, and
        // the highlight lives in the buttons' background drawables.
        button_yes = (Button) view.findViewById(R.id.button_yes);
        button_no = (Button) view.findViewById(R.id.button_no);

        // Records "true" and gives Yes the selected drawable and No the plain one. onResume
        // applies the same pair when it restores a saved true, so both paths leave the screen
        // looking the same.
        button_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                status_select_button = "true";

                Drawable imgIcon = getResources().getDrawable(R.drawable.custom_bg_wills_payment_select_button);
                button_yes.setBackground(imgIcon);

                Drawable imgIcon_no = getResources().getDrawable(R.drawable.custom_bg_wills_payment_button);
                button_no.setBackground(imgIcon_no);
            }
        });

        // Mirror of the Yes listener: records "false" and gives No the highlighted drawable.
        button_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                status_select_button = "false";

                Drawable imgIcon = getResources().getDrawable(R.drawable.custom_bg_wills_payment_select_button);
                button_no.setBackground(imgIcon);

                Drawable imgIcon_yes = getResources().getDrawable(R.drawable.custom_bg_wills_payment_button);
                button_yes.setBackground(imgIcon_yes);
            }
        });

        // Built before any listener can fire and before onResume reads from it.
        session_cache_two = new PreferenceFragment2(getContext());
        // Cleared for each newly inflated view. The new layout starts empty even when the fragment
        // instance is reused, so onResume must fill it again.
        status_restored = false;

        // The remaining form views. The executor EditTexts here are the static fields that the
        // Next listener validates and onResume fills.
        textView_readmore = (TextView) view.findViewById(R.id.textView_readmore);
        editText_executor_name = (EditText) view.findViewById(R.id.editText_executor_name);
        editText_executor_idno = (EditText) view.findViewById(R.id.editText_executor_idno);
        editText_executor_address1 = (EditText) view.findViewById(R.id.editText_executor_address1);
        editText_executor_address2 = (EditText) view.findViewById(R.id.editText_executor_address2);
        editText_executor_city = (EditText) view.findViewById(R.id.editText_executor_city);
        editText_executor_state = (EditText) view.findViewById(R.id.editText_executor_state);
        editText_executor_postcode = (EditText) view.findViewById(R.id.editText_executor_postcode);
        editText_executor_phoneNo = (EditText) view.findViewById(R.id.editText_executor_phoneNo);

        // Its selected label is compared as text in the Next listener to choose the agreement
        // value.
        spinner_select_available = (Spinner) view.findViewById(R.id.spinner_select_available);

        // Runs on every layout pass, not just once, so the selected item is painted white again
        // after each adapter swap made by the language methods.
        spinner_select_available.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                ((TextView) spinner_select_available.getSelectedView()).setTextColor(Color.WHITE);
            }
        });

        editText_life_name = (EditText) view.findViewById(R.id.editText_life_name);
        editText_life_idno = (EditText) view.findViewById(R.id.editText_life_idno);
        // Bound to the static field; the answer is taken from button_yes and button_no rather than
        // from this group.
        radio_group = (RadioGroup) view.findViewById(R.id.radio_group);

        button_next = (Button) view.findViewById(R.id.button_next);

        // The two add targets get click listeners below. The two containers start as the layout
        // defines them and become visible when the first row is added or restored.
        linear_add_more_executors = (LinearLayout) view.findViewById(R.id.linear_add_more_executors);
        linear_executors_more = (LinearLayout) view.findViewById(R.id.linear_executors_more);
        linear_more_life_changing = (LinearLayout) view.findViewById(R.id.linear_more_life_changing);
        linear_add_more_life_changing = (LinearLayout) view.findViewById(R.id.linear_add_more_life_changing);
        button_back = (Button) view.findViewById(R.id.button_back);



        // Opens the explanatory dialog built in readmore.
        textView_readmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readmore();
            }
        });

        // Both arrays are built fresh on each press, so rows removed since an earlier press are
        // not carried over. The first executor and first nominee always sit at index 0, followed
        // by extra rows in container order.
        button_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                JSONArray jsonArrayExecarators = new JSONArray();
                JSONArray jsonArrayNominate = new JSONArray();

                // Checks run top to bottom and stop at the first blank field, which gets the error
                // and the focus. Address 2 is the only executor field allowed to stay empty.
                // Example: name filled, ID blank and city blank, so only ID is flagged on this
                // press.
                if (editText_executor_name.getText().toString().equals("")) {
                    editText_executor_name.setError("empty");
                    editText_executor_name.requestFocus();
                } else if (editText_executor_idno.getText().toString().equals("")) {
                    editText_executor_idno.setError("empty");
                    editText_executor_idno.requestFocus();
                } else if (editText_executor_address1.getText().toString().equals("")) {
                    editText_executor_address1.setError("empty");
                    editText_executor_address1.requestFocus();
                } else if (editText_executor_city.getText().toString().equals("")) {
                    editText_executor_city.setError("empty");
                    editText_executor_city.requestFocus();
                } else if (editText_executor_state.getText().toString().equals("")) {
                    editText_executor_state.setError("empty");
                    editText_executor_state.requestFocus();
                } else if (editText_executor_postcode.getText().toString().equals("")) {
                    editText_executor_postcode.setError("empty");
                    editText_executor_postcode.requestFocus();
                } else if (editText_executor_phoneNo.getText().toString().equals("")) {
                    editText_executor_phoneNo.setError("empty");
                    editText_executor_phoneNo.requestFocus();
                } else if (editText_life_name.getText().toString().equals("")) {
                    editText_life_name.setError("empty");
                    editText_life_name.requestFocus();
                } else if (editText_life_idno.getText().toString().equals("")) {
                    editText_life_idno.setError("empty");
                    editText_life_idno.requestFocus();
                } else if (status_select_button.equals("")) {
                    Toast.makeText(getActivity(),"Please select yes or no",Toast.LENGTH_SHORT).show();
                }else {


                    // Executor shape: name, nric_passport and phone_number at the top level, with
                    // the address parts nested under addresses. onResume reads these same keys
                    // back, and addExecatorMore builds extra rows in this same shape.
                    JSONObject jsonObjectExecutors = new JSONObject();
                    JSONObject jsonObjectAddresses = new JSONObject();
                    try {
                        jsonObjectExecutors.put("name",editText_executor_name.getText().toString());
                        jsonObjectExecutors.put("nric_passport",editText_executor_idno.getText().toString());
                        jsonObjectExecutors.put("phone_number",editText_executor_phoneNo.getText().toString());

                        jsonObjectAddresses.put("address_1",editText_executor_address1.getText().toString());
                        // address_2 is written only when something was typed, so a blank field
                        // leaves the key out. onResume checks has("address_2") before reading it.
                        // Example: Address 2 left empty means addresses holds four keys instead of
                        // five.
                        if (!editText_executor_address2.getText().toString().equals("")) {
                            jsonObjectAddresses.put("address_2", editText_executor_address2.getText().toString());
                        }
                        jsonObjectAddresses.put("city",editText_executor_city.getText().toString());
                        jsonObjectAddresses.put("state",editText_executor_state.getText().toString());
                        jsonObjectAddresses.put("postcode",editText_executor_postcode.getText().toString());

                        jsonObjectExecutors.put("addresses",jsonObjectAddresses);
                        // Appended first, so this executor is index 0. onResume relies on that
                        // position when it splits the saved array into fixed fields and rows.
                        jsonArrayExecarators.put(jsonObjectExecutors);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // The nominee shape is just name and nric_passport. addNominateMore appends
                    // extra nominees in the same shape, and onResume reads them back the same way.
                    JSONObject jsonObjectNominate = new JSONObject();
                    try {
                        jsonObjectNominate.put("name", editText_life_name.getText().toString());
                        jsonObjectNominate.put("nric_passport", editText_life_idno.getText().toString());
                        jsonArrayNominate.put(jsonObjectNominate);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Stored as a real boolean rather than the "true"/"false" text, and onResume
                    // reads it back with getBoolean.
                    if (status_select_button.equals("true")) {
                        try {
                            Fragment1.jsonBig.put("life_support",true);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            Fragment1.jsonBig.put("life_support",false);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // Reset before the checks because the field still holds the previous press's
                    // result.
                    status_proceed = true;
                    if (i > 0) {
                        addExecatorMore(jsonArrayExecarators);
                    }
                    // addNominateMore sets status_proceed back to true for each row that passes,
                    // so the executor result is saved here and combined afterwards. Example: an
                    // executor row is missing its postcode, so false is saved here; both nominee
                    // rows pass and status_proceed is true again; the AND below brings it back to
                    // false, and the page does not advance.
                    boolean status_executors = status_proceed;

                    if (ii > 0) {
                        addNominateMore(jsonArrayNominate);
                    }
                    status_proceed = status_proceed && status_executors;

                    // status_proceed starts true on every click and ends false if any extra
                    // executor or nominee row failed its check.
                    if (status_proceed) {
                        // Page 2 is selected before the writes below. Those writes run whether or
                        // not this line did, and they carry whatever rows were appended before a
                        // check stopped its loop.
                        WillAboutYouActivity.viewPager.setCurrentItem(2);
                    }

                    try {
                        // These replace any earlier values under the same keys, so jsonBig always
                        // holds the arrays from the latest press.
                        Fragment1.jsonBig.put("executors",jsonArrayExecarators);
                        Fragment1.jsonBig.put("nominate",jsonArrayNominate);
                        // agreement becomes 1 when the selected label equals any of the seven
                        // listed texts, one per supported language, and 2 for any other label. The
                        // test compares the displayed text, so changing that wording in the
                        // executor string arrays changes which value is saved.
                        if(spinner_select_available.getSelectedItem().toString().equals("A majority must agree") ||
                                spinner_select_available.getSelectedItem().toString().equals("Majoriti mesti bersetuju") ||
                                spinner_select_available.getSelectedItem().toString().equals("Mayoritas harus setuju") ||
                                spinner_select_available.getSelectedItem().toString().equals("يجب أن توافق الأغلبية") ||
                                spinner_select_available.getSelectedItem().toString().equals("Çoğunluk kabul etmeli") ||
                                spinner_select_available.getSelectedItem().toString().equals("பெரும்பான்மை ஏற்றுக்கொள்ள வேண்டும்") ||
                                spinner_select_available.getSelectedItem().toString().equals("多数人必须同意")) {
                            Fragment1.jsonBig.put("agreement",1);
                        } else {
                            Fragment1.jsonBig.put("agreement",2);
                        }
                        // Persists the whole jsonBig together with the two arrays as separate
                        // strings; onResume restores the form from these three values.
                        session_cache_two.createLoginSession(Fragment1.jsonBig.toString(),jsonArrayExecarators.toString(),jsonArrayNominate.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // Adds one blank executor row. The counter goes up first, the container becomes visible,
        // and a layout_exucators view is appended as the last child, which places its data after
        // all earlier rows in the executors array.
        linear_add_more_executors.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                i++;
                linear_executors_more.setVisibility(View.VISIBLE);
                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflated with no parent and then added, so addView supplies default layout
                // parameters for the container.
                final View views = inflater.inflate(R.layout.layout_exucators, null);
                linear_executors_more.addView(views);

                ((LinearLayout)views.findViewById(R.id.linear_remove)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        i--;
                        if (i == 0) {
                            linear_executors_more.setVisibility(View.INVISIBLE);
                        }
                        linear_executors_more.removeView(views);
                    }
                });

                // These locals shadow the page's fields of the same names, so the text set below
                // goes to this row's labels and not to the main page's.
                TextView textView_remove = (TextView) views.findViewById(R.id.textView_remove);
                TextView textView_3 = (TextView) views.findViewById(R.id.textView_3);
                TextView textView_4 = (TextView) views.findViewById(R.id.textView_4);
                TextView textView_5 = (TextView) views.findViewById(R.id.textView_5);
                TextView textView_6 = (TextView) views.findViewById(R.id.textView_6);
                TextView textView_7 = (TextView) views.findViewById(R.id.textView_7);
                TextView textView_8 = (TextView) views.findViewById(R.id.textView_8);
                TextView textView_9 = (TextView) views.findViewById(R.id.textView_9);
                TextView textView_10 = (TextView) views.findViewById(R.id.textView_10);

                // A new row has its layout's default text, so its labels are set from the stored
                // language code. The ifs are independent, and a code that matches none of the
                // seven leaves the layout text unchanged.
                PreferenceLanguage languge_cache = new PreferenceLanguage(getActivity());
                if (languge_cache.getUserDetails().get("KEY_LANGUAGE").equals("ms"))  {
                    textView_3.setText(R.string.fragment_2_textview_3_ms);
                    textView_4.setText(R.string.fragment_2_textview_4_ms);
                    textView_5.setText(R.string.fragment_2_textview_5_ms);
                    textView_6.setText(R.string.fragment_2_textview_6_ms);
                    textView_7.setText(R.string.fragment_2_textview_7_ms);
                    textView_8.setText(R.string.fragment_2_textview_8_ms);
                    textView_9.setText(R.string.fragment_2_textview_9_ms);
                    textView_10.setText(R.string.fragment_2_textview_10_ms);
                    textView_remove.setText(R.string.fragment_2_button_remove_ms);
                }
                if (languge_cache.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                    textView_3.setText(R.string.fragment_2_textview_3_en);
                    textView_4.setText(R.string.fragment_2_textview_4_en);
                    textView_5.setText(R.string.fragment_2_textview_5_en);
                    textView_6.setText(R.string.fragment_2_textview_6_en);
                    textView_7.setText(R.string.fragment_2_textview_7_en);
                    textView_8.setText(R.string.fragment_2_textview_8_en);
                    textView_9.setText(R.string.fragment_2_textview_9_en);
                    textView_10.setText(R.string.fragment_2_textview_10_en);
                    textView_remove.setText(R.string.fragment_2_button_remove_en);
                }
                if (languge_cache.getUserDetails().get("KEY_LANGUAGE").equals("ar"))  {
                    textView_3.setText(R.string.fragment_2_textview_3_ar);
                    textView_4.setText(R.string.fragment_2_textview_4_ar);
                    textView_5.setText(R.string.fragment_2_textview_5_ar);
                    textView_6.setText(R.string.fragment_2_textview_6_ar);
                    textView_7.setText(R.string.fragment_2_textview_7_ar);
                    textView_8.setText(R.string.fragment_2_textview_8_ar);
                    textView_9.setText(R.string.fragment_2_textview_9_ar);
                    textView_10.setText(R.string.fragment_2_textview_10_ar);
                    textView_remove.setText(R.string.fragment_2_button_remove_ar);
                }
                if (languge_cache.getUserDetails().get("KEY_LANGUAGE").equals("id"))  {
                    textView_3.setText(R.string.fragment_2_textview_3_id);
                    textView_4.setText(R.string.fragment_2_textview_4_id);
                    textView_5.setText(R.string.fragment_2_textview_5_id);
                    textView_6.setText(R.string.fragment_2_textview_6_id);
                    textView_7.setText(R.string.fragment_2_textview_7_id);
                    textView_8.setText(R.string.fragment_2_textview_8_id);
                    textView_9.setText(R.string.fragment_2_textview_9_id);
                    textView_10.setText(R.string.fragment_2_textview_10_id);
                    textView_remove.setText(R.string.fragment_2_button_remove_id);
                }
                if (languge_cache.getUserDetails().get("KEY_LANGUAGE").equals("ta"))  {
                    textView_3.setText(R.string.fragment_2_textview_3_ta);
                    textView_4.setText(R.string.fragment_2_textview_4_ta);
                    textView_5.setText(R.string.fragment_2_textview_5_ta);
                    textView_6.setText(R.string.fragment_2_textview_6_ta);
                    textView_7.setText(R.string.fragment_2_textview_7_ta);
                    textView_8.setText(R.string.fragment_2_textview_8_ta);
                    textView_9.setText(R.string.fragment_2_textview_9_ta);
                    textView_10.setText(R.string.fragment_2_textview_10_ta);
                    textView_remove.setText(R.string.fragment_2_button_remove_ta);
                }
                if (languge_cache.getUserDetails().get("KEY_LANGUAGE").equals("tk"))  {
                    textView_3.setText(R.string.fragment_2_textview_3_tk);
                    textView_4.setText(R.string.fragment_2_textview_4_tk);
                    textView_5.setText(R.string.fragment_2_textview_5_tk);
                    textView_6.setText(R.string.fragment_2_textview_6_tk);
                    textView_7.setText(R.string.fragment_2_textview_7_tk);
                    textView_8.setText(R.string.fragment_2_textview_8_tk);
                    textView_9.setText(R.string.fragment_2_textview_9_tk);
                    textView_10.setText(R.string.fragment_2_textview_10_tk);
                    textView_remove.setText(R.string.fragment_2_button_remove_tk);
                }
                if (languge_cache.getUserDetails().get("KEY_LANGUAGE").equals("zh"))  {
                    textView_3.setText(R.string.fragment_2_textview_3_zh);
                    textView_4.setText(R.string.fragment_2_textview_4_zh);
                    textView_5.setText(R.string.fragment_2_textview_5_zh);
                    textView_6.setText(R.string.fragment_2_textview_6_zh);
                    textView_7.setText(R.string.fragment_2_textview_7_zh);
                    textView_8.setText(R.string.fragment_2_textview_8_zh);
                    textView_9.setText(R.string.fragment_2_textview_9_zh);
                    textView_10.setText(R.string.fragment_2_textview_10_zh);
                    textView_remove.setText(R.string.fragment_2_button_remove_zh);
                }
            }
        });

        // Same pattern for nominee rows, using layout_wills. That layout's edit_text_fullname and
        // edit_text_nric fields are the ones addNominateMore reads on Next.
        linear_add_more_life_changing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Raised before inflation so that Next's ii > 0 test sees the new row even if it
                // is still blank.
                ii++;
                linear_more_life_changing.setVisibility(View.VISIBLE);
                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                final View willView = inflater.inflate(R.layout.layout_wills, null);
                linear_more_life_changing.addView(willView);

                ((LinearLayout)willView.findViewById(R.id.linear_remove)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Kept in step with the container's child count, and the container is
                        // hidden when the last extra nominee row goes.
                        ii--;
                        if (ii == 0) {
                            linear_more_life_changing.setVisibility(View.INVISIBLE);
                        }
                        linear_more_life_changing.removeView(willView);
                    }
                });

                // Locals shadowing the page labels of the same names; they refer only to this
                // row's three labels.
                TextView textView_1 = (TextView) willView.findViewById(R.id.textView_1);
                TextView textView_2 = (TextView) willView.findViewById(R.id.textView_2);
                TextView textView_3 = (TextView) willView.findViewById(R.id.textView_3);

                // Read from preferences each time, so a row added after a language change uses the
                // current code.
                PreferenceLanguage languge_cache = new PreferenceLanguage(getActivity());
                if (languge_cache.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                    textView_1.setText(R.string.fragment_2_textview_15_ms);
                    textView_2.setText(R.string.fragment_2_textview_16_ms);
                    textView_3.setText(R.string.fragment_2_button_remove_ms);
                }
                if (languge_cache.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                    textView_1.setText(R.string.fragment_2_textview_15_en);
                    textView_2.setText(R.string.fragment_2_textview_16_en);
                    textView_3.setText(R.string.fragment_2_button_remove_en);
                }
                if (languge_cache.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                    textView_1.setText(R.string.fragment_2_textview_15_ar);
                    textView_2.setText(R.string.fragment_2_textview_16_ar);
                    textView_3.setText(R.string.fragment_2_button_remove_ar);
                }
                if (languge_cache.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                    textView_1.setText(R.string.fragment_2_textview_15_id);
                    textView_2.setText(R.string.fragment_2_textview_16_id);
                    textView_3.setText(R.string.fragment_2_button_remove_id);
                }
                if (languge_cache.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                    textView_1.setText(R.string.fragment_2_textview_15_ta);
                    textView_2.setText(R.string.fragment_2_textview_16_ta);
                    textView_3.setText(R.string.fragment_2_button_remove_ta);
                }
                if (languge_cache.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                    textView_1.setText(R.string.fragment_2_textview_15_tk);
                    textView_2.setText(R.string.fragment_2_textview_16_tk);
                    textView_3.setText(R.string.fragment_2_button_remove_tk);
                }
                if (languge_cache.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                    textView_1.setText(R.string.fragment_2_textview_15_zh);
                    textView_2.setText(R.string.fragment_2_textview_16_zh);
                    textView_3.setText(R.string.fragment_2_button_remove_zh);
                }
            }
        });

        // Returns to page 0 and removes the four keys this page writes into jsonBig, so jsonBig
        // holds none of this page's answers until Next is pressed again. The copy persisted
        // through session_cache_two is left as it is, so onResume can still restore it.
        button_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WillAboutYouActivity.viewPager.setCurrentItem(0);
                // The has() checks make each removal run only when Next had stored the key.
                if (Fragment1.jsonBig.has("executors")) {
                    Fragment1.jsonBig.remove("executors");
                }
                if (Fragment1.jsonBig.has("nominate")) {
                    Fragment1.jsonBig.remove("nominate");
                }
                if (Fragment1.jsonBig.has("agreement")) {
                    Fragment1.jsonBig.remove("agreement");
                }
                if (Fragment1.jsonBig.has("life_support")) {
                    Fragment1.jsonBig.remove("life_support");
                }

            }
        });

        return view;
    }

    /**
     * Shows a cancellable dialog whose title and description depend on the stored language code,
     * using the QrDialog style and the layout_will_readmore view.
     */
    private  void readmore() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity(),R.style.QrDialog);
        View resView = getLayoutInflater().inflate(R.layout.layout_will_readmore,null);
        dialogBuilder.setView(resView);

        // A new dialog is created and shown only when none is visible, so repeated taps do not
        // stack dialogs. After this, reciterDialog refers to the visible one.
        if (reciterDialog == null || !reciterDialog.isShowing()) {
            reciterDialog = dialogBuilder.create();
            reciterDialog.setCancelable(true);
            reciterDialog.show();
        }

        // The text is set after show(). Views that are already on screen update in place, so the
        // order is not a problem.
        Button button_okay = (Button) resView.findViewById(R.id.button_okay);
        TextView textView_description = (TextView) resView.findViewById(R.id.textView_description);
        TextView textView_title = (TextView) resView.findViewById(R.id.textView_title);

        // One independent if per language code. An unmatched code leaves the layout's default
        // title and description.
        PreferenceLanguage languge_cache = new PreferenceLanguage(getActivity());
        if (languge_cache.getUserDetails().get("KEY_LANGUAGE").equals("ms"))  {
            textView_title.setText("Kami mengesyorkan anda menyertakan sekurang-kurangnya dua Pentadbir / Pelaksana");
            textView_description.setText("Masukkan orang yang dipercayai anda mengikut keutamaan. Selaras dengan undang-undang Islam, ahli pertama yang masih hidup dalam senarai anda akan dipilih. Jika tiada sesiapa dalam senarai anda masih hidup pada masa itu maka keluarga anda (penerima) akan memilih seseorang bersama-sama.\n" +
                    "\n" +
                    "Jika mana-mana benefisiari anda berumur di bawah 18 tahun, anda mesti menyenaraikan sekurang-kurangnya dua pelaksana. Jika semua penerima berumur lebih 18 tahun anda hanya perlu menyenaraikan seorang pelaksana. Walau bagaimanapun, kami mengesyorkan agar anda menamakan dua pelaksana sekiranya pilihan pertama anda tidak dapat menjalankan peranan tersebut.\n" +
                    "\n" +
                    "Sila ambil perhatian bahawa umur sah warisan untuk Malaysia Barat dan Sarawak ialah 18 tahun, manakala bagi Sabah, umur sah untuk warisan ialah 21.");
        }

        if (languge_cache.getUserDetails().get("KEY_LANGUAGE").equals("en"))  {
            textView_title.setText("We recommend you include at least two Administrator(s) / Executor(s)");
            textView_description.setText("Enter your trusted people in order of preference. In accordance with Islamic law, the first surviving member in your list will be chosen. If no one in your list is alive at the time then your family (beneficiaries) will choose someone together.\n" +
                    "\n" +
                    "If any of your beneficiaries are under 18, you must list a minimum of two executors. If all beneficiaries are over 18 you only need to list one executor. However, we recommend that you name two executors in case your first choice is unable to conduct the role\n" +
                    "\n" +
                    "Do take note that the legal age of inheritance for West Malaysia and Sarawak is 18, whereas for Sabah, the legal age of inheritance is 21.");
        }

        if (languge_cache.getUserDetails().get("KEY_LANGUAGE").equals("ar"))  {
            textView_title.setText("نوصيك بتضمين اثنين على الأقل من المسؤولين  / المنفذين");
            textView_description.setText("\n" +
                    "أدخل الأشخاص الموثوق بهم بترتيب التفضيل. وفقًا للشريعة الإسلامية ، سيتم اختيار العضو الأول على قيد الحياة في قائمتك. إذا لم يكن أحد في قائمتك على قيد الحياة في ذلك الوقت ، فستختار عائلتك (المستفيدون) شخصًا معًا\n" +
                    "إذا كان أي من المستفيدين أقل من 18 عامًا ، فيجب عليك ذكر اثنين على الأقل من منفذين. إذا كان جميع المستفيدين أكبر من 18 عامًا ، فأنت بحاجة فقط إلى إدراج منفذ واحد. ومع ذلك ، نوصيك بتسمية منفذين في حالة عدم تمكن خيارك الأول من أداء الدور\n" +
                    "\n" +
                    "ضع في اعتبارك أن السن القانوني للميراث لغرب ماليزيا وساراواك هو 18 ، بينما بالنسبة لصباح ، السن القانوني للميراث هو 21.");
        }

        if (languge_cache.getUserDetails().get("KEY_LANGUAGE").equals("id"))  {
            textView_title.setText("Kami mengesyorkan anda menyertakan sekurang-kurangnya dua Pentadbir / Pelaksana");
            textView_description.setText("Masukkan orang yang dipercayai anda mengikut keutamaan. Selaras dengan undang-undang Islam, ahli pertama yang masih hidup dalam senarai anda akan dipilih. Jika tiada sesiapa dalam senarai anda masih hidup pada masa itu maka keluarga anda (penerima) akan memilih seseorang bersama-sama.\n" +
                    "\n" +
                    "Jika mana-mana benefisiari anda berumur di bawah 18 tahun, anda mesti menyenaraikan sekurang-kurangnya dua pelaksana. Jika semua penerima berumur lebih 18 tahun anda hanya perlu menyenaraikan seorang pelaksana. Walau bagaimanapun, kami mengesyorkan agar anda menamakan dua pelaksana sekiranya pilihan pertama anda tidak dapat menjalankan peranan tersebut.\n" +
                    "\n" +
                    "Sila ambil perhatian bahawa umur sah warisan untuk Malaysia Barat dan Sarawak ialah 18 tahun, manakala bagi Sabah, umur sah untuk warisan ialah 21.");
        }

        if (languge_cache.getUserDetails().get("KEY_LANGUAGE").equals("ta"))  {
            // The strings in this branch are written as Unicode escape sequences; Java turns them
            // into ordinary characters at compile time, so they behave like the literals in the
            // other branches.
            textView_title.setText("\u0b95\u0bc1\u0bb1\u0bc8\u0ba8\u0bcd\u0ba4\u0ba4\u0bc1 \u0b87\u0bb0\u0ba3\u0bcd\u0b9f\u0bc1 \u0ba8\u0bbf\u0bb0\u0bcd\u0bb5\u0bbe\u0b95\u0bbf(\u0b95\u0bb3\u0bcd) / \u0ba8\u0bbf\u0bb1\u0bc8\u0bb5\u0bc7\u0bb1\u0bcd\u0bb1\u0bc1\u0baa\u0bb5\u0bb0\u0bc8(\u0b95\u0bb3\u0bcd) \u0b9a\u0bc7\u0bb0\u0bcd\u0b95\u0bcd\u0b95 \u0baa\u0bb0\u0bbf\u0ba8\u0bcd\u0ba4\u0bc1\u0bb0\u0bc8\u0b95\u0bcd\u0b95\u0bbf\u0bb1\u0bcb\u0bae\u0bcd");
            textView_description.setText("\u0b89\u0b99\u0bcd\u0b95\u0bb3\u0bcd \u0ba8\u0bae\u0bcd\u0baa\u0bbf\u0b95\u0bcd\u0b95\u0bc8\u0b95\u0bcd\u0b95\u0bc1\u0bb0\u0bbf\u0baf \u0ba8\u0baa\u0bb0\u0bcd\u0b95\u0bb3\u0bc8 \u0bb5\u0bbf\u0bb0\u0bc1\u0baa\u0bcd\u0baa\u0baa\u0bcd\u0baa\u0b9f\u0bbf \u0b89\u0bb3\u0bcd\u0bb3\u0bbf\u0b9f\u0bb5\u0bc1\u0bae\u0bcd. \u0b87\u0bb8\u0bcd\u0bb2\u0bbe\u0bae\u0bbf\u0baf \u0b9a\u0b9f\u0bcd\u0b9f\u0ba4\u0bcd\u0ba4\u0bbf\u0ba9\u0bcd\u0baa\u0b9f\u0bbf, \u0b89\u0b99\u0bcd\u0b95\u0bb3\u0bcd \u0baa\u0b9f\u0bcd\u0b9f\u0bbf\u0baf\u0bb2\u0bbf\u0bb2\u0bcd \u0b8e\u0b9e\u0bcd\u0b9a\u0bbf\u0baf\u0bbf\u0bb0\u0bc1\u0b95\u0bcd\u0b95\u0bc1\u0bae\u0bcd \u0bae\u0bc1\u0ba4\u0bb2\u0bcd \u0b89\u0bb1\u0bc1\u0baa\u0bcd\u0baa\u0bbf\u0ba9\u0bb0\u0bcd \u0ba4\u0bc7\u0bb0\u0bcd\u0ba8\u0bcd\u0ba4\u0bc6\u0b9f\u0bc1\u0b95\u0bcd\u0b95\u0baa\u0bcd\u0baa\u0b9f\u0bc1\u0bb5\u0bbe\u0bb0\u0bcd. \u0b85\u0ba8\u0bcd\u0ba4 \u0ba8\u0bc7\u0bb0\u0ba4\u0bcd\u0ba4\u0bbf\u0bb2\u0bcd \u0b89\u0b99\u0bcd\u0b95\u0bb3\u0bcd \u0baa\u0b9f\u0bcd\u0b9f\u0bbf\u0baf\u0bb2\u0bbf\u0bb2\u0bcd \u0baf\u0bbe\u0bb0\u0bc1\u0bae\u0bcd \u0b89\u0baf\u0bbf\u0bb0\u0bc1\u0b9f\u0ba9\u0bcd \u0b87\u0bb2\u0bcd\u0bb2\u0bc8 \u0b8e\u0ba9\u0bcd\u0bb1\u0bbe\u0bb2\u0bcd, \u0b89\u0b99\u0bcd\u0b95\u0bb3\u0bcd \u0b95\u0bc1\u0b9f\u0bc1\u0bae\u0bcd\u0baa\u0ba4\u0bcd\u0ba4\u0bbf\u0ba9\u0bb0\u0bcd (\u0baa\u0baf\u0ba9\u0bbe\u0bb3\u0bbf\u0b95\u0bb3\u0bcd) \u0b9a\u0bc7\u0bb0\u0bcd\u0ba8\u0bcd\u0ba4\u0bc1 \u0b92\u0bb0\u0bc1\u0bb5\u0bb0\u0bc8\u0ba4\u0bcd \u0ba4\u0bc7\u0bb0\u0bcd\u0ba8\u0bcd\u0ba4\u0bc6\u0b9f\u0bc1\u0baa\u0bcd\u0baa\u0bbe\u0bb0\u0bcd\u0b95\u0bb3\u0bcd.\n" +
                    "\n" +
                    "\u0b89\u0b99\u0bcd\u0b95\u0bb3\u0bcd \u0baa\u0baf\u0ba9\u0bbe\u0bb3\u0bbf\u0b95\u0bb3\u0bbf\u0bb2\u0bcd \u0b8e\u0bb5\u0bb0\u0bc7\u0ba9\u0bc1\u0bae\u0bcd 18 \u0bb5\u0baf\u0ba4\u0bbf\u0bb1\u0bcd\u0b95\u0bc1\u0b9f\u0bcd\u0baa\u0b9f\u0bcd\u0b9f\u0bb5\u0bb0\u0bbe\u0b95 \u0b87\u0bb0\u0bc1\u0ba8\u0bcd\u0ba4\u0bbe\u0bb2\u0bcd, \u0ba8\u0bc0\u0b99\u0bcd\u0b95\u0bb3\u0bcd \u0b95\u0bc1\u0bb1\u0bc8\u0ba8\u0bcd\u0ba4\u0baa\u0b9f\u0bcd\u0b9a\u0bae\u0bcd \u0b87\u0bb0\u0ba3\u0bcd\u0b9f\u0bc1 \u0ba8\u0bbf\u0bb1\u0bc8\u0bb5\u0bc7\u0bb1\u0bcd\u0bb1\u0bc1\u0baa\u0bb5\u0bb0\u0bcd\u0b95\u0bb3\u0bc8 \u0baa\u0b9f\u0bcd\u0b9f\u0bbf\u0baf\u0bb2\u0bbf\u0b9f \u0bb5\u0bc7\u0ba3\u0bcd\u0b9f\u0bc1\u0bae\u0bcd. \u0b85\u0ba9\u0bc8\u0ba4\u0bcd\u0ba4\u0bc1 \u0baa\u0baf\u0ba9\u0bbe\u0bb3\u0bbf\u0b95\u0bb3\u0bc1\u0bae\u0bcd 18 \u0bb5\u0baf\u0ba4\u0bc1\u0b95\u0bcd\u0b95\u0bc1 \u0bae\u0bc7\u0bb2\u0bcd \u0b87\u0bb0\u0bc1\u0ba8\u0bcd\u0ba4\u0bbe\u0bb2\u0bcd, \u0ba8\u0bc0\u0b99\u0bcd\u0b95\u0bb3\u0bcd \u0b92\u0bb0\u0bc1 \u0b9a\u0bc6\u0baf\u0bb2\u0bbf\u0baf\u0bc8 \u0bae\u0b9f\u0bcd\u0b9f\u0bc1\u0bae\u0bcd \u0baa\u0b9f\u0bcd\u0b9f\u0bbf\u0baf\u0bb2\u0bbf\u0b9f \u0bb5\u0bc7\u0ba3\u0bcd\u0b9f\u0bc1\u0bae\u0bcd. \u0b87\u0bb0\u0bc1\u0baa\u0bcd\u0baa\u0bbf\u0ba9\u0bc1\u0bae\u0bcd, \u0b89\u0b99\u0bcd\u0b95\u0bb3\u0bbf\u0ba9\u0bcd \u0bae\u0bc1\u0ba4\u0bb2\u0bcd \u0ba4\u0bc7\u0bb0\u0bcd\u0bb5\u0bc1 \u0baa\u0bbe\u0ba4\u0bcd\u0ba4\u0bbf\u0bb0\u0ba4\u0bcd\u0ba4\u0bc8 \u0ba8\u0b9f\u0ba4\u0bcd\u0ba4 \u0bae\u0bc1\u0b9f\u0bbf\u0baf\u0bbe\u0bae\u0bb2\u0bcd \u0baa\u0bcb\u0ba9\u0bbe\u0bb2\u0bcd, \u0b87\u0bb0\u0ba3\u0bcd\u0b9f\u0bc1 \u0ba8\u0bbf\u0bb1\u0bc8\u0bb5\u0bc7\u0bb1\u0bcd\u0bb1\u0bc1\u0baa\u0bb5\u0bb0\u0bc8 \u0baa\u0bc6\u0baf\u0bb0\u0bbf\u0b9f\u0bc1\u0bae\u0bbe\u0bb1\u0bc1 \u0baa\u0bb0\u0bbf\u0ba8\u0bcd\u0ba4\u0bc1\u0bb0\u0bc8\u0b95\u0bcd\u0b95\u0bbf\u0bb1\u0bcb\u0bae\u0bcd.\n" +
                    "\n" +
                    "\u0bae\u0bc7\u0bb1\u0bcd\u0b95\u0bc1 \u0bae\u0bb2\u0bc7\u0b9a\u0bbf\u0baf\u0bbe \u0bae\u0bb1\u0bcd\u0bb1\u0bc1\u0bae\u0bcd \u0b9a\u0bb0\u0bb5\u0bbe\u0b95\u0bcd\u0b95\u0bbf\u0ba9\u0bcd \u0bae\u0bb0\u0baa\u0bc1\u0bb0\u0bbf\u0bae\u0bc8\u0baf\u0bbf\u0ba9\u0bcd \u0b9a\u0b9f\u0bcd\u0b9f\u0baa\u0bcd\u0baa\u0bc2\u0bb0\u0bcd\u0bb5 \u0bb5\u0baf\u0ba4\u0bc1 18, \u0b85\u0ba4\u0bc7\u0b9a\u0bae\u0baf\u0bae\u0bcd \u0b9a\u0baa\u0bbe\u0bb5\u0bbf\u0bb1\u0bcd\u0b95\u0bc1, \u0bae\u0bb0\u0baa\u0bc1\u0bb0\u0bbf\u0bae\u0bc8\u0baf\u0bbf\u0ba9\u0bcd \u0b9a\u0b9f\u0bcd\u0b9f\u0baa\u0bcd\u0baa\u0bc2\u0bb0\u0bcd\u0bb5 \u0bb5\u0baf\u0ba4\u0bc1 21 \u0b8e\u0ba9\u0bcd\u0baa\u0ba4\u0bc8 \u0b95\u0bb5\u0ba9\u0ba4\u0bcd\u0ba4\u0bbf\u0bb2\u0bcd \u0b95\u0bca\u0bb3\u0bcd\u0bb3\u0bb5\u0bc1\u0bae\u0bcd");
        }

        if (languge_cache.getUserDetails().get("KEY_LANGUAGE").equals("tk"))  {
            textView_title.setText("En az iki Yönetici/Yönetici/Yönetici eklemenizi öneririz");
            textView_description.setText("Tercih sırasına göre güvendiğiniz kişileri girin. İslam hukukuna göre, listenizdeki ilk hayatta kalan üye seçilecektir. Listenizdeki hiç kimse o sırada hayatta değilse, aileniz (lehtarlarınız) birlikte birini seçecektir.\n" +
                    "\n" +
                    "Yararlanıcılarınızdan herhangi biri 18 yaşın altındaysa, en az iki uygulayıcı listelemelisiniz. Tüm yararlanıcılar 18'in üzerindeyse, yalnızca bir uygulayıcıyı listelemeniz gerekir. Bununla birlikte, ilk tercihinizin rolü yerine getirememesi ihtimaline karşı iki yürütücü isim vermenizi öneririz.\n" +
                    "\n" +
                    "Batı Malezya ve Sarawak için yasal miras yaşının 18 olduğunu, Sabah için ise yasal miras yaşının 21 olduğunu unutmayın.");
        }

        if (languge_cache.getUserDetails().get("KEY_LANGUAGE").equals("zh"))  {
            textView_title.setText("我们建议您至少包括两个管理员/执行者");
            textView_description.setText("按优先顺序输入您信任的人。根据伊斯兰法律，将选择您名单中的第一个幸存成员。如果您的名单中没有人当时还活着，那么您的家人（受益人）将一起选择某人。\n" +
                    "\n" +
                    "如果您的任何受益人未满 18 岁，您必须列出至少两名执行人。如果所有受益人都超过 18 岁，您只需列出一名执行人。但是，我们建议您指定两个执行人，以防您的首选无法执行该角色。\n" +
                    "\n" +
                    "请注意，西马和砂拉越的法定继承年龄是 18 岁，而沙巴的法定继承年龄是 21 岁。");
        }

        // Dismisses whatever dialog reciterDialog refers to when the button is clicked.
        button_okay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reciterDialog.dismiss();
            }
        });
    }

    /**
     * Runs on every resume, including the first one after onCreateView. It relabels the page,
     * restores the spinner and the yes/no choice every time, and restores the executor and nominee
     * fields only once per created view.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The language method runs first because it installs a new spinner adapter, which resets
        // the selection. Restoring agreement afterwards keeps the saved choice from being
        // overwritten.
        PreferenceLanguage languge_cache = new PreferenceLanguage(getActivity());
        if (languge_cache.getUserDetails().get("KEY_LANGUAGE").equals("ms"))  {
            malay();
        }
        if (languge_cache.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
            english();
        }
        if (languge_cache.getUserDetails().get("KEY_LANGUAGE").equals("ar"))  {
            arab();
        }
        if (languge_cache.getUserDetails().get("KEY_LANGUAGE").equals("id"))  {
            indonesia();
        }
        if (languge_cache.getUserDetails().get("KEY_LANGUAGE").equals("ta"))  {
            tamil();
        }
        if (languge_cache.getUserDetails().get("KEY_LANGUAGE").equals("tk"))  {
            turkey();
        }
        if (languge_cache.getUserDetails().get("KEY_LANGUAGE").equals("zh"))  {
            chinese();
        }

        // KEY_DETAILS holds the jsonBig text saved by Next. agreement was stored as an int, but
        // getString returns it as text, so the compare is against "1" and "2": 1 selects position
        // 0 and 2 selects position 1, and any other value leaves the first item selected.
        if (session_cache_two.getUserDetails().get("KEY_DETAILS") != null) {
            String details = session_cache_two.getUserDetails().get("KEY_DETAILS");
            // A missing agreement or life_support throws JSONException, which skips only the rest
            // of this block; the two blocks below have their own try.
            try {
                JSONObject response = new JSONObject(details);
                if (response.getString("agreement").equals("1")) {
                    spinner_select_available.setSelection(0);
                }else if (response.getString("agreement").equals("2")) {
                    spinner_select_available.setSelection(1);
                }
                // Applies the same field value and drawables as the Yes and No listeners, so a
                // restored answer also passes Next's yes/no check.
                if (response.getBoolean("life_support")) {
                    status_select_button = "true";

                    Drawable imgIcon = getResources().getDrawable(R.drawable.custom_bg_wills_payment_select_button);
                    button_yes.setBackground(imgIcon);

                    Drawable imgIcon_no = getResources().getDrawable(R.drawable.custom_bg_wills_payment_button);
                    button_no.setBackground(imgIcon_no);
                } else {
                    status_select_button = "false";

                    Drawable imgIcon = getResources().getDrawable(R.drawable.custom_bg_wills_payment_select_button);
                    button_no.setBackground(imgIcon);

                    Drawable imgIcon_yes = getResources().getDrawable(R.drawable.custom_bg_wills_payment_button);
                    button_yes.setBackground(imgIcon_yes);

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // KEY_DETAILS_2 is the executor array. With one element, only the fixed fields are filled.
        // With more, element 0 fills the fixed fields and each later element gets an inflated row.
        // Example: three saved executors put [0] in the fixed fields, [1] and [2] in two rows, and
        // set i to 2.
        if (!status_restored && session_cache_two.getUserDetails().get("KEY_DETAILS_2") != null) {
            String detailsResponse = session_cache_two.getUserDetails().get("KEY_DETAILS_2");
            try {
                JSONArray responseExecator = new JSONArray(detailsResponse);
                // An empty array falls to the else branch, where getJSONObject(0) throws and the
                // catch leaves the executor fields as they are.
                if (responseExecator.length() == 1) {
                    for (int x = 0; x < responseExecator.length(); x++) {
                        JSONObject jsonObject = responseExecator.getJSONObject(x);
                        editText_executor_name.setText(jsonObject.getString("name"));
                        editText_executor_idno.setText(jsonObject.getString("nric_passport"));
                        editText_executor_phoneNo.setText(jsonObject.getString("phone_number"));

                        // addresses is read as a string and parsed again. After the round trip
                        // through preferences it is a nested object, and getString returns its
                        // JSON text.
                        JSONObject jsonObjectAdress = new JSONObject(jsonObject.getString("addresses"));
                        editText_executor_address1.setText(jsonObjectAdress.getString("address_1"));
                        // Absent when Address 2 was blank on save, and then the field keeps
                        // whatever it already shows.
                        if (jsonObjectAdress.has("address_2")) {
                            editText_executor_address2.setText(jsonObjectAdress.getString("address_2"));
                        }
                        editText_executor_city.setText(jsonObjectAdress.getString("city"));
                        editText_executor_state.setText(jsonObjectAdress.getString("state"));
                        editText_executor_postcode.setText(jsonObjectAdress.getString("postcode"));

                    }
                } else {
                    editText_executor_name.setText(responseExecator.getJSONObject(0).getString("name"));
                    editText_executor_idno.setText(responseExecator.getJSONObject(0).getString("nric_passport"));
                    editText_executor_phoneNo.setText(responseExecator.getJSONObject(0).getString("phone_number"));

                    JSONObject jsonObjectAdress = new JSONObject(responseExecator.getJSONObject(0).getString("addresses"));
                    editText_executor_address1.setText(jsonObjectAdress.getString("address_1"));
                    if (jsonObjectAdress.has("address_2")) {
                        editText_executor_address2.setText(jsonObjectAdress.getString("address_2"));
                    }
                    editText_executor_city.setText(jsonObjectAdress.getString("city"));
                    editText_executor_state.setText(jsonObjectAdress.getString("state"));
                    editText_executor_postcode.setText(jsonObjectAdress.getString("postcode"));

                    // Set to the number of rows about to be inflated, so later add and remove
                    // clicks and Next's i > 0 test agree with what is on screen.
                    i = responseExecator.length() - 1;

                    for (int x = 1; x < responseExecator.length(); x++) {
                        JSONObject jsonObject = responseExecator.getJSONObject(x);

                        // The rows are built exactly as the add click builds them, so restored
                        // rows and tapped rows behave the same on remove and on Next.
                        linear_executors_more.setVisibility(View.VISIBLE);
                        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        final View views = inflater.inflate(R.layout.layout_exucators, null);
                        linear_executors_more.addView(views);

                        ((LinearLayout)views.findViewById(R.id.linear_remove)).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                i--;
                                if (i == 0) {
                                    linear_executors_more.setVisibility(View.INVISIBLE);
                                }
                                linear_executors_more.removeView(views);
                            }
                        });

                        // These locals shadow the static fields of the same names, so the saved
                        // values go into the inflated row. Without the shadowing, the writes below
                        // would overwrite the fixed executor fields.
                        EditText editText_executor_name = (EditText) views.findViewById(R.id.editText_executor_name);
                        EditText editText_executor_idno = (EditText) views.findViewById(R.id.editText_executor_idno);
                        EditText editText_executor_address1 = (EditText) views.findViewById(R.id.editText_executor_address1);
                        EditText editText_executor_address2 = (EditText) views.findViewById(R.id.editText_executor_address2);
                        EditText editText_executor_city = (EditText) views.findViewById(R.id.editText_executor_city);
                        EditText editText_executor_state = (EditText) views.findViewById(R.id.editText_executor_state);
                        EditText editText_executor_postcode = (EditText) views.findViewById(R.id.editText_executor_postcode);
                        EditText editText_executor_phoneNo = (EditText) views.findViewById(R.id.editText_executor_phoneNo);

                        // Reuses the variable from the first element's address; it is reassigned
                        // for each row before any read.
                        jsonObjectAdress = new JSONObject(jsonObject.getString("addresses"));
                        editText_executor_name.setText(jsonObject.getString("name"));
                        editText_executor_idno.setText(jsonObject.getString("nric_passport"));
                        editText_executor_phoneNo.setText(jsonObject.getString("phone_number"));
                        editText_executor_address1.setText(jsonObjectAdress.getString("address_1"));
                        if (jsonObjectAdress.has("address_2")) {
                            editText_executor_address2.setText(jsonObjectAdress.getString("address_2"));
                        }
                        editText_executor_city.setText(jsonObjectAdress.getString("city"));
                        editText_executor_state.setText(jsonObjectAdress.getString("state"));
                        editText_executor_postcode.setText(jsonObjectAdress.getString("postcode"));

                        TextView textView_remove = (TextView) views.findViewById(R.id.textView_remove);
                        TextView textView_3 = (TextView) views.findViewById(R.id.textView_3);
                        TextView textView_4 = (TextView) views.findViewById(R.id.textView_4);
                        TextView textView_5 = (TextView) views.findViewById(R.id.textView_5);
                        TextView textView_6 = (TextView) views.findViewById(R.id.textView_6);
                        TextView textView_7 = (TextView) views.findViewById(R.id.textView_7);
                        TextView textView_8 = (TextView) views.findViewById(R.id.textView_8);
                        TextView textView_9 = (TextView) views.findViewById(R.id.textView_9);
                        TextView textView_10 = (TextView) views.findViewById(R.id.textView_10);

                        // Uses the languge_cache read at the top of onResume, so restored rows get
                        // the same labels as rows added by tapping.
                        if (languge_cache.getUserDetails().get("KEY_LANGUAGE").equals("ms"))  {
                            textView_3.setText(R.string.fragment_2_textview_3_ms);
                            textView_4.setText(R.string.fragment_2_textview_4_ms);
                            textView_5.setText(R.string.fragment_2_textview_5_ms);
                            textView_6.setText(R.string.fragment_2_textview_6_ms);
                            textView_7.setText(R.string.fragment_2_textview_7_ms);
                            textView_8.setText(R.string.fragment_2_textview_8_ms);
                            textView_9.setText(R.string.fragment_2_textview_9_ms);
                            textView_10.setText(R.string.fragment_2_textview_10_ms);
                            textView_remove.setText(R.string.fragment_2_button_remove_ms);
                        }
                        if (languge_cache.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                            textView_3.setText(R.string.fragment_2_textview_3_en);
                            textView_4.setText(R.string.fragment_2_textview_4_en);
                            textView_5.setText(R.string.fragment_2_textview_5_en);
                            textView_6.setText(R.string.fragment_2_textview_6_en);
                            textView_7.setText(R.string.fragment_2_textview_7_en);
                            textView_8.setText(R.string.fragment_2_textview_8_en);
                            textView_9.setText(R.string.fragment_2_textview_9_en);
                            textView_10.setText(R.string.fragment_2_textview_10_en);
                            textView_remove.setText(R.string.fragment_2_button_remove_en);
                        }
                        if (languge_cache.getUserDetails().get("KEY_LANGUAGE").equals("ar"))  {
                            textView_3.setText(R.string.fragment_2_textview_3_ar);
                            textView_4.setText(R.string.fragment_2_textview_4_ar);
                            textView_5.setText(R.string.fragment_2_textview_5_ar);
                            textView_6.setText(R.string.fragment_2_textview_6_ar);
                            textView_7.setText(R.string.fragment_2_textview_7_ar);
                            textView_8.setText(R.string.fragment_2_textview_8_ar);
                            textView_9.setText(R.string.fragment_2_textview_9_ar);
                            textView_10.setText(R.string.fragment_2_textview_10_ar);
                            textView_remove.setText(R.string.fragment_2_button_remove_ar);
                        }
                        if (languge_cache.getUserDetails().get("KEY_LANGUAGE").equals("id"))  {
                            textView_3.setText(R.string.fragment_2_textview_3_id);
                            textView_4.setText(R.string.fragment_2_textview_4_id);
                            textView_5.setText(R.string.fragment_2_textview_5_id);
                            textView_6.setText(R.string.fragment_2_textview_6_id);
                            textView_7.setText(R.string.fragment_2_textview_7_id);
                            textView_8.setText(R.string.fragment_2_textview_8_id);
                            textView_9.setText(R.string.fragment_2_textview_9_id);
                            textView_10.setText(R.string.fragment_2_textview_10_id);
                            textView_remove.setText(R.string.fragment_2_button_remove_id);
                        }
                        if (languge_cache.getUserDetails().get("KEY_LANGUAGE").equals("ta"))  {
                            textView_3.setText(R.string.fragment_2_textview_3_ta);
                            textView_4.setText(R.string.fragment_2_textview_4_ta);
                            textView_5.setText(R.string.fragment_2_textview_5_ta);
                            textView_6.setText(R.string.fragment_2_textview_6_ta);
                            textView_7.setText(R.string.fragment_2_textview_7_ta);
                            textView_8.setText(R.string.fragment_2_textview_8_ta);
                            textView_9.setText(R.string.fragment_2_textview_9_ta);
                            textView_10.setText(R.string.fragment_2_textview_10_ta);
                            textView_remove.setText(R.string.fragment_2_button_remove_ta);
                        }
                        if (languge_cache.getUserDetails().get("KEY_LANGUAGE").equals("tk"))  {
                            textView_3.setText(R.string.fragment_2_textview_3_tk);
                            textView_4.setText(R.string.fragment_2_textview_4_tk);
                            textView_5.setText(R.string.fragment_2_textview_5_tk);
                            textView_6.setText(R.string.fragment_2_textview_6_tk);
                            textView_7.setText(R.string.fragment_2_textview_7_tk);
                            textView_8.setText(R.string.fragment_2_textview_8_tk);
                            textView_9.setText(R.string.fragment_2_textview_9_tk);
                            textView_10.setText(R.string.fragment_2_textview_10_tk);
                            textView_remove.setText(R.string.fragment_2_button_remove_tk);
                        }
                        if (languge_cache.getUserDetails().get("KEY_LANGUAGE").equals("zh"))  {
                            textView_3.setText(R.string.fragment_2_textview_3_zh);
                            textView_4.setText(R.string.fragment_2_textview_4_zh);
                            textView_5.setText(R.string.fragment_2_textview_5_zh);
                            textView_6.setText(R.string.fragment_2_textview_6_zh);
                            textView_7.setText(R.string.fragment_2_textview_7_zh);
                            textView_8.setText(R.string.fragment_2_textview_8_zh);
                            textView_9.setText(R.string.fragment_2_textview_9_zh);
                            textView_10.setText(R.string.fragment_2_textview_10_zh);
                            textView_remove.setText(R.string.fragment_2_button_remove_zh);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // KEY_DETAILS_3, the nominee array, follows the same pattern. Element 0 goes to the fixed
        // nominee fields, later elements go to inflated layout_wills rows, and ii becomes the
        // length minus one. Example: two saved nominees give one row and ii = 1.
        if (!status_restored && session_cache_two.getUserDetails().get("KEY_DETAILS_3") != null) {
            String detailsThirdResponse = session_cache_two.getUserDetails().get("KEY_DETAILS_3");
            try {
                JSONArray responseThird = new JSONArray(detailsThirdResponse);
                // As with executors, an empty array takes the else branch, and getJSONObject(0)
                // throws into the catch.
                if (responseThird.length() == 1) {
                    for (int x = 0; x < responseThird.length(); x++) {
                        JSONObject jsonObject = responseThird.getJSONObject(x);
                        editText_life_name.setText(jsonObject.getString("name"));
                        editText_life_idno.setText(jsonObject.getString("nric_passport"));
                    }
                } else {
                    editText_life_name.setText(responseThird.getJSONObject(0).getString("name"));
                    editText_life_idno.setText(responseThird.getJSONObject(0).getString("nric_passport"));

                    ii = responseThird.length() - 1;

                    for (int x = 1; x < responseThird.length(); x++) {
                        JSONObject jsonObject = responseThird.getJSONObject(x);

                        linear_more_life_changing.setVisibility(View.VISIBLE);
                        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        final View willView = inflater.inflate(R.layout.layout_wills, null);
                        linear_more_life_changing.addView(willView);

                        ((LinearLayout)willView.findViewById(R.id.linear_remove)).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ii--;
                                if (ii == 0) {
                                    linear_more_life_changing.setVisibility(View.INVISIBLE);
                                }
                                linear_more_life_changing.removeView(willView);
                            }
                        });

                        // The row's own field ids, which are the ones addNominateMore reads on
                        // Next.
                        EditText editText_fullname = (EditText) willView.findViewById(R.id.edit_text_fullname);
                        EditText editText_nric = (EditText) willView.findViewById(R.id.edit_text_nric);
                        editText_nric.setText(jsonObject.getString("nric_passport"));
                        editText_fullname.setText(jsonObject.getString("name"));

                        // Locals shadowing the page labels; they set only this row's texts.
                        TextView textView_1 = (TextView) willView.findViewById(R.id.textView_1);
                        TextView textView_2 = (TextView) willView.findViewById(R.id.textView_2);
                        TextView textView_3 = (TextView) willView.findViewById(R.id.textView_3);

                        if (languge_cache.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                            textView_1.setText(R.string.fragment_2_textview_15_ms);
                            textView_2.setText(R.string.fragment_2_textview_16_ms);
                            textView_3.setText(R.string.fragment_2_button_remove_ms);
                        }
                        if (languge_cache.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                            textView_1.setText(R.string.fragment_2_textview_15_en);
                            textView_2.setText(R.string.fragment_2_textview_16_en);
                            textView_3.setText(R.string.fragment_2_button_remove_en);
                        }
                        if (languge_cache.getUserDetails().get("KEY_LANGUAGE").equals("ar"))  {
                            textView_1.setText(R.string.fragment_2_textview_15_ar);
                            textView_2.setText(R.string.fragment_2_textview_16_ar);
                            textView_3.setText(R.string.fragment_2_button_remove_ar);
                        }
                        if (languge_cache.getUserDetails().get("KEY_LANGUAGE").equals("id"))  {
                            textView_1.setText(R.string.fragment_2_textview_15_id);
                            textView_2.setText(R.string.fragment_2_textview_16_id);
                            textView_3.setText(R.string.fragment_2_button_remove_id);
                        }
                        if (languge_cache.getUserDetails().get("KEY_LANGUAGE").equals("ta"))  {
                            textView_1.setText(R.string.fragment_2_textview_15_ta);
                            textView_2.setText(R.string.fragment_2_textview_16_ta);
                            textView_3.setText(R.string.fragment_2_button_remove_ta);
                        }
                        if (languge_cache.getUserDetails().get("KEY_LANGUAGE").equals("tk"))  {
                            textView_1.setText(R.string.fragment_2_textview_15_tk);
                            textView_2.setText(R.string.fragment_2_textview_16_tk);
                            textView_3.setText(R.string.fragment_2_button_remove_tk);
                        }
                        if (languge_cache.getUserDetails().get("KEY_LANGUAGE").equals("zh"))  {
                            textView_1.setText(R.string.fragment_2_textview_15_zh);
                            textView_2.setText(R.string.fragment_2_textview_16_zh);
                            textView_3.setText(R.string.fragment_2_button_remove_zh);
                        }

                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Set even when nothing was stored, so later resumes of this view never refill it.
        // onCreateView clears it again for the next view.
        status_restored = true;
    }

    /**
     * Each language method does the same three things for its code: it sets the read-more text,
     * installs a new spinner adapter from that language's executor array with the platform spinner
     * layouts, and sets every label and button. Replacing the adapter resets the spinner to its
     * first item, which is why onResume restores the selection only after calling one of these.
     */
    private void english() {
        textView_readmore.setText(R.string.fragment_2_textview_read_more_en);

        // createFromResource gives a fresh adapter on each call, and the layout listener from
        // onCreateView paints the selected text white after the spinner lays it out again.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(),
                R.array.array_executor_en,
                android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_select_available.setAdapter(adapter);

        // Relies on onCreateView having bound every label; calling this before then would hit
        // unbound fields.
        textView_1.setText(R.string.fragment_2_textview_1_en);
        textView_2.setText(R.string.fragment_2_textview_2_en);
        textView_3.setText(R.string.fragment_2_textview_3_en);
        textView_4.setText(R.string.fragment_2_textview_4_en);
        textView_5.setText(R.string.fragment_2_textview_5_en);
        textView_6.setText(R.string.fragment_2_textview_6_en);
        textView_7.setText(R.string.fragment_2_textview_7_en);
        textView_8.setText(R.string.fragment_2_textview_8_en);
        textView_9.setText(R.string.fragment_2_textview_9_en);
        textView_10.setText(R.string.fragment_2_textview_10_en);
        textView_11.setText(R.string.fragment_2_textview_11_en);
        textView_12.setText(R.string.fragment_2_textview_12_en);
        textView_13.setText(R.string.fragment_2_textview_13_en);
        textView_14.setText(R.string.fragment_2_textview_14_en);
        textView_15.setText(R.string.fragment_2_textview_15_en);
        textView_16.setText(R.string.fragment_2_textview_16_en);
        textView_17.setText(R.string.fragment_2_textview_17_en);
        textView_18.setText(R.string.fragment_2_textview_18_en);

        // Although the string names say checkbox, these texts go on the two toggle buttons whose
        // listeners set status_select_button.
        button_yes.setText(R.string.fragment_2_checbox_yes_en);
        button_no.setText(R.string.fragment_2_checbox_no_en);

        button_back.setText(R.string.fragment_2_button_back_en);
        button_next.setText(R.string.fragment_2_button_next_en);
        textView_panjang.setText(R.string.fragment_2_textview_panjang_en);

    }

    /**
     * The _ms counterpart of english(), using array_executor_ms and the _ms strings for the same
     * views in the same order.
     */
    private void malay() {
        textView_readmore.setText(R.string.fragment_2_textview_read_more_ms);

        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(),
                R.array.array_executor_ms,
                android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_select_available.setAdapter(adapter);

        textView_1.setText(R.string.fragment_2_textview_1_ms);
        textView_2.setText(R.string.fragment_2_textview_2_ms);
        textView_3.setText(R.string.fragment_2_textview_3_ms);
        textView_4.setText(R.string.fragment_2_textview_4_ms);
        textView_5.setText(R.string.fragment_2_textview_5_ms);
        textView_6.setText(R.string.fragment_2_textview_6_ms);
        textView_7.setText(R.string.fragment_2_textview_7_ms);
        textView_8.setText(R.string.fragment_2_textview_8_ms);
        textView_9.setText(R.string.fragment_2_textview_9_ms);
        textView_10.setText(R.string.fragment_2_textview_10_ms);
        textView_11.setText(R.string.fragment_2_textview_11_ms);
        textView_12.setText(R.string.fragment_2_textview_12_ms);
        textView_13.setText(R.string.fragment_2_textview_13_ms);
        textView_14.setText(R.string.fragment_2_textview_14_ms);
        textView_15.setText(R.string.fragment_2_textview_15_ms);
        textView_16.setText(R.string.fragment_2_textview_16_ms);
        textView_17.setText(R.string.fragment_2_textview_17_ms);
        textView_18.setText(R.string.fragment_2_textview_18_ms);

        button_yes.setText(R.string.fragment_2_checbox_yes_ms);
        button_no.setText(R.string.fragment_2_checbox_no_ms);

        button_back.setText(R.string.fragment_2_button_back_ms);
        button_next.setText(R.string.fragment_2_button_next_ms);
        textView_panjang.setText(R.string.fragment_2_textview_panjang_ms);

    }

    /**
     * The _ar counterpart of english(), using array_executor_ar and the _ar strings.
     */
    private void arab() {
        textView_readmore.setText(R.string.fragment_2_textview_read_more_ar);

        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(),
                R.array.array_executor_ar,
                android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_select_available.setAdapter(adapter);

        textView_1.setText(R.string.fragment_2_textview_1_ar);
        textView_2.setText(R.string.fragment_2_textview_2_ar);
        textView_3.setText(R.string.fragment_2_textview_3_ar);
        textView_4.setText(R.string.fragment_2_textview_4_ar);
        textView_5.setText(R.string.fragment_2_textview_5_ar);
        textView_6.setText(R.string.fragment_2_textview_6_ar);
        textView_7.setText(R.string.fragment_2_textview_7_ar);
        textView_8.setText(R.string.fragment_2_textview_8_ar);
        textView_9.setText(R.string.fragment_2_textview_9_ar);
        textView_10.setText(R.string.fragment_2_textview_10_ar);
        textView_11.setText(R.string.fragment_2_textview_11_ar);
        textView_12.setText(R.string.fragment_2_textview_12_ar);
        textView_13.setText(R.string.fragment_2_textview_13_ar);
        textView_14.setText(R.string.fragment_2_textview_14_ar);
        textView_15.setText(R.string.fragment_2_textview_15_ar);
        textView_16.setText(R.string.fragment_2_textview_16_ar);
        textView_17.setText(R.string.fragment_2_textview_17_ar);
        textView_18.setText(R.string.fragment_2_textview_18_ar);

        button_yes.setText(R.string.fragment_2_checbox_yes_ar);
        button_no.setText(R.string.fragment_2_checbox_no_ar);

        button_back.setText(R.string.fragment_2_button_back_ar);
        button_next.setText(R.string.fragment_2_button_next_ar);
        textView_panjang.setText(R.string.fragment_2_textview_panjang_ar);

    }

    /**
     * The _id counterpart of english(), using array_executor_id and the _id strings.
     */
    private void indonesia() {
        textView_readmore.setText(R.string.fragment_2_textview_read_more_id);

        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(),
                R.array.array_executor_id,
                android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_select_available.setAdapter(adapter);

        textView_1.setText(R.string.fragment_2_textview_1_id);
        textView_2.setText(R.string.fragment_2_textview_2_id);
        textView_3.setText(R.string.fragment_2_textview_3_id);
        textView_4.setText(R.string.fragment_2_textview_4_id);
        textView_5.setText(R.string.fragment_2_textview_5_id);
        textView_6.setText(R.string.fragment_2_textview_6_id);
        textView_7.setText(R.string.fragment_2_textview_7_id);
        textView_8.setText(R.string.fragment_2_textview_8_id);
        textView_9.setText(R.string.fragment_2_textview_9_id);
        textView_10.setText(R.string.fragment_2_textview_10_id);
        textView_11.setText(R.string.fragment_2_textview_11_id);
        textView_12.setText(R.string.fragment_2_textview_12_id);
        textView_13.setText(R.string.fragment_2_textview_13_id);
        textView_14.setText(R.string.fragment_2_textview_14_id);
        textView_15.setText(R.string.fragment_2_textview_15_id);
        textView_16.setText(R.string.fragment_2_textview_16_id);
        textView_17.setText(R.string.fragment_2_textview_17_id);
        textView_18.setText(R.string.fragment_2_textview_18_id);

        button_yes.setText(R.string.fragment_2_checbox_yes_id);
        button_no.setText(R.string.fragment_2_checbox_no_id);

        button_back.setText(R.string.fragment_2_button_back_id);
        button_next.setText(R.string.fragment_2_button_next_id);
        textView_panjang.setText(R.string.fragment_2_textview_panjang_id);

    }

    /**
     * The _ta counterpart of english(), using array_executor_ta and the _ta strings.
     */
    private void tamil() {
        textView_readmore.setText(R.string.fragment_2_textview_read_more_ta);

        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(),
                R.array.array_executor_ta,
                android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_select_available.setAdapter(adapter);

        textView_1.setText(R.string.fragment_2_textview_1_ta);
        textView_2.setText(R.string.fragment_2_textview_2_ta);
        textView_3.setText(R.string.fragment_2_textview_3_ta);
        textView_4.setText(R.string.fragment_2_textview_4_ta);
        textView_5.setText(R.string.fragment_2_textview_5_ta);
        textView_6.setText(R.string.fragment_2_textview_6_ta);
        textView_7.setText(R.string.fragment_2_textview_7_ta);
        textView_8.setText(R.string.fragment_2_textview_8_ta);
        textView_9.setText(R.string.fragment_2_textview_9_ta);
        textView_10.setText(R.string.fragment_2_textview_10_ta);
        textView_11.setText(R.string.fragment_2_textview_11_ta);
        textView_12.setText(R.string.fragment_2_textview_12_ta);
        textView_13.setText(R.string.fragment_2_textview_13_ta);
        textView_14.setText(R.string.fragment_2_textview_14_ta);
        textView_15.setText(R.string.fragment_2_textview_15_ta);
        textView_16.setText(R.string.fragment_2_textview_16_ta);
        textView_17.setText(R.string.fragment_2_textview_17_ta);
        textView_18.setText(R.string.fragment_2_textview_18_ta);

        button_yes.setText(R.string.fragment_2_checbox_yes_ta);
        button_no.setText(R.string.fragment_2_checbox_no_ta);

        button_back.setText(R.string.fragment_2_button_back_ta);
        button_next.setText(R.string.fragment_2_button_next_ta);
        textView_panjang.setText(R.string.fragment_2_textview_panjang_ta);

    }

    /**
     * The _tk counterpart of english(), using array_executor_tk and the _tk strings.
     */
    private void turkey() {
        textView_readmore.setText(R.string.fragment_2_textview_read_more_tk);

        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(),
                R.array.array_executor_tk,
                android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_select_available.setAdapter(adapter);

        textView_1.setText(R.string.fragment_2_textview_1_tk);
        textView_2.setText(R.string.fragment_2_textview_2_tk);
        textView_3.setText(R.string.fragment_2_textview_3_tk);
        textView_4.setText(R.string.fragment_2_textview_4_tk);
        textView_5.setText(R.string.fragment_2_textview_5_tk);
        textView_6.setText(R.string.fragment_2_textview_6_tk);
        textView_7.setText(R.string.fragment_2_textview_7_tk);
        textView_8.setText(R.string.fragment_2_textview_8_tk);
        textView_9.setText(R.string.fragment_2_textview_9_tk);
        textView_10.setText(R.string.fragment_2_textview_10_tk);
        textView_11.setText(R.string.fragment_2_textview_11_tk);
        textView_12.setText(R.string.fragment_2_textview_12_tk);
        textView_13.setText(R.string.fragment_2_textview_13_tk);
        textView_14.setText(R.string.fragment_2_textview_14_tk);
        textView_15.setText(R.string.fragment_2_textview_15_tk);
        textView_16.setText(R.string.fragment_2_textview_16_tk);
        textView_17.setText(R.string.fragment_2_textview_17_tk);
        textView_18.setText(R.string.fragment_2_textview_18_tk);

        button_yes.setText(R.string.fragment_2_checbox_yes_tk);
        button_no.setText(R.string.fragment_2_checbox_no_tk);

        button_back.setText(R.string.fragment_2_button_back_tk);
        button_next.setText(R.string.fragment_2_button_next_tk);
        textView_panjang.setText(R.string.fragment_2_textview_panjang_tk);
    }

    /**
     * The _zh counterpart of english(), using array_executor_zh and the _zh strings.
     */
    private void chinese() {
        textView_readmore.setText(R.string.fragment_2_textview_read_more_zh);

        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(),
                R.array.array_executor_zh,
                android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_select_available.setAdapter(adapter);

        textView_1.setText(R.string.fragment_2_textview_1_zh);
        textView_2.setText(R.string.fragment_2_textview_2_zh);
        textView_3.setText(R.string.fragment_2_textview_3_zh);
        textView_4.setText(R.string.fragment_2_textview_4_zh);
        textView_5.setText(R.string.fragment_2_textview_5_zh);
        textView_6.setText(R.string.fragment_2_textview_6_zh);
        textView_7.setText(R.string.fragment_2_textview_7_zh);
        textView_8.setText(R.string.fragment_2_textview_8_zh);
        textView_9.setText(R.string.fragment_2_textview_9_zh);
        textView_10.setText(R.string.fragment_2_textview_10_zh);
        textView_11.setText(R.string.fragment_2_textview_11_zh);
        textView_12.setText(R.string.fragment_2_textview_12_zh);
        textView_13.setText(R.string.fragment_2_textview_13_zh);
        textView_14.setText(R.string.fragment_2_textview_14_zh);
        textView_15.setText(R.string.fragment_2_textview_15_zh);
        textView_16.setText(R.string.fragment_2_textview_16_zh);
        textView_17.setText(R.string.fragment_2_textview_17_zh);
        textView_18.setText(R.string.fragment_2_textview_18_zh);

        button_yes.setText(R.string.fragment_2_checbox_yes_zh);
        button_no.setText(R.string.fragment_2_checbox_no_zh);

        button_back.setText(R.string.fragment_2_button_back_zh);
        button_next.setText(R.string.fragment_2_button_next_zh);
        textView_panjang.setText(R.string.fragment_2_textview_panjang_zh);
    }

    /**
     * Checks each extra executor row in container order and appends complete rows to the given
     * array, after the first executor already placed there. A row needs name, ID, address 1, city,
     * state, postcode and phone; address 2 is optional. The first incomplete row gets an error and
     * focus, sets status_proceed to false and ends the loop, so rows after it are neither checked
     * nor appended, while rows before it stay in the array.
     */
    private void addExecatorMore(JSONArray jsonArrayExecarators) {
        // Read once before the loop; nothing in the loop adds or removes children.
        int childCount = linear_executors_more.getChildCount();
        // This loop variable i shadows the row-count field, so the field is not changed here.
        for (int i = 0; i < childCount; ++i) {
            // The cast needs every child of linear_executors_more to be a FrameLayout. The only
            // children added are the layout_exucators roots from the add click and from onResume.
            FrameLayout views = (FrameLayout) linear_executors_more.getChildAt(i);
            EditText editText_executor_name = (EditText) views.findViewById(R.id.editText_executor_name);
            EditText editText_executor_idno = (EditText) views.findViewById(R.id.editText_executor_idno);
            EditText editText_executor_address1 = (EditText) views.findViewById(R.id.editText_executor_address1);
            EditText editText_executor_address2 = (EditText) views.findViewById(R.id.editText_executor_address2);
            EditText editText_executor_city = (EditText) views.findViewById(R.id.editText_executor_city);
            EditText editText_executor_state = (EditText) views.findViewById(R.id.editText_executor_state);
            EditText editText_executor_postcode = (EditText) views.findViewById(R.id.editText_executor_postcode);
            EditText editText_executor_phoneNo = (EditText) views.findViewById(R.id.editText_executor_phoneNo);
            // A blank name rejects the row even if its other fields are filled; that case is the
            // outer else. The order is name, ID, address 1, city, state, postcode, then phone in
            // the inner else. Example: name and phone filled but city blank, so city is flagged.
            if (!editText_executor_name.getText().toString().equals("") ) {
                if (editText_executor_idno.getText().toString().equals("")) {
                    status_proceed = false;
                    editText_executor_idno.setError("Empty");
                    editText_executor_idno.requestFocus();
                    break;
                } else if (editText_executor_address1.getText().toString().equals("")) {
                    status_proceed = false;
                    editText_executor_address1.setError("Empty");
                    editText_executor_address1.requestFocus();
                    break;
                } else if (editText_executor_city.getText().toString().equals("")) {
                    status_proceed = false;
                    editText_executor_city.setError("Empty");
                    editText_executor_city.requestFocus();
                    break;
                } else if (editText_executor_state.getText().toString().equals("")) {
                    status_proceed = false;
                    editText_executor_state.setError("Empty");
                    editText_executor_state.requestFocus();
                    break;
                } else if (editText_executor_postcode.getText().toString().equals("")) {
                    status_proceed = false;
                    editText_executor_postcode.setError("Empty");
                    editText_executor_postcode.requestFocus();
                    break;
                } else if (!editText_executor_phoneNo.getText().toString().equals("")) {
                    // All seven required fields are known to be non-empty here, so this condition
                    // holds and the row is appended in the same shape Next uses for the first
                    // executor.
                    if (!editText_executor_name.getText().toString().equals("") && !editText_executor_idno.getText().toString().equals("") &&
                            !editText_executor_address1.getText().toString().equals("") && !editText_executor_city.getText().toString().equals("") && !editText_executor_state.getText().toString().equals("")
                            && !editText_executor_postcode.getText().toString().equals("") && !editText_executor_phoneNo.getText().toString().equals("") ) {
                        // Setting true for each passing row cannot undo an earlier failure,
                        // because any failure breaks out of the loop first.
                        status_proceed = true;

                        JSONObject jsonObjectExecutors = new JSONObject();
                        JSONObject jsonObjectAddresses = new JSONObject();
                        try {
                            jsonObjectExecutors.put("name",editText_executor_name.getText().toString());
                            jsonObjectExecutors.put("nric_passport",editText_executor_idno.getText().toString());
                            jsonObjectExecutors.put("phone_number",editText_executor_phoneNo.getText().toString());

                            jsonObjectAddresses.put("address_1",editText_executor_address1.getText().toString());
                            if (!editText_executor_address2.getText().toString().equals("")) {
                                jsonObjectAddresses.put("address_2", editText_executor_address2.getText().toString());
                            }
                            jsonObjectAddresses.put("city",editText_executor_city.getText().toString());
                            jsonObjectAddresses.put("state",editText_executor_state.getText().toString());
                            jsonObjectAddresses.put("postcode",editText_executor_postcode.getText().toString());

                            // Nested the same way as the first executor, so onResume's
                            // getString("addresses") parse works for every element.
                            jsonObjectExecutors.put("addresses",jsonObjectAddresses);
                            jsonArrayExecarators.put(jsonObjectExecutors);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                } else {
                    // Reached when all other required fields are filled but phone is blank.
                    status_proceed = false;
                    editText_executor_phoneNo.setError("Empty");
                    editText_executor_phoneNo.requestFocus();
                    break;
                }
            } else {
                status_proceed = false;
                editText_executor_name.setError("Empty");
                editText_executor_name.requestFocus();
                break;
            }
        }
    }

    /**
     * The same walk for nominee rows. Each row needs a name and an NRIC. A blank name or NRIC
     * flags that field, clears status_proceed and stops the loop, while complete rows are appended
     * as name and nric_passport objects after the first nominee.
     */
    private void addNominateMore(JSONArray jsonArrayNominate) {
        int childCount = linear_more_life_changing.getChildCount();
        // This loop's i also shadows the row-count field and leaves it unchanged.
        for (int i = 0; i < childCount; ++i) {
            // Like the executor walk, it needs every child of the container to be a FrameLayout,
            // which the layout_wills roots added by this class must be.
            FrameLayout willView = (FrameLayout) linear_more_life_changing.getChildAt(i);
            EditText editText_fullname = (EditText) (willView.findViewById(R.id.edit_text_fullname)); // name
            EditText editText_nric = (EditText) (willView.findViewById(R.id.edit_text_nric)); // nric
            // Created for each row, so every appended entry is a separate object.
            JSONObject jsonObjectNominate = new JSONObject();
            if (!editText_fullname.getText().toString().equals("") ) {
                // A name with a blank NRIC flags the NRIC and stops the loop, leaving any later
                // rows unchecked.
                if (editText_nric.getText().toString().equals("")) {
                    status_proceed = false;
                    editText_nric.setError("Empty");
                    editText_nric.requestFocus();
                    break;
                } else {
                    if (!editText_nric.getText().toString().equals("") && !editText_fullname.getText().toString().equals("") ) {
                        // This true overwrites any false left by addExecatorMore, which is why the
                        // Next listener keeps the executor result in a separate variable.
                        status_proceed = true;
                        try {
                            jsonObjectNominate.put("name", editText_fullname.getText().toString());
                            jsonObjectNominate.put("nric_passport", editText_nric.getText().toString());
                            jsonArrayNominate.put(jsonObjectNominate);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                // A blank name rejects the row even when an NRIC was typed, so empty extra rows
                // must be removed before Next can advance.
                status_proceed = false;
                editText_fullname.setError("Empty");
                editText_fullname.requestFocus();
                break;
            }
        }
    }
}
