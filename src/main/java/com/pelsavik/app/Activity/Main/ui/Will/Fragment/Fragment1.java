/*
 * Collects the personal details for a will, an optional share for children and up to two
 * guardians, then stores them as JSON strings through PreferenceFragment1 and moves
 * WillAboutYouActivity's pager to page 1. onCreateView inflates the form and wires its listeners.
 * The next button checks the required fields in a fixed order, then goes through checking(), which
 * builds the guardian list when children are ticked, and finally addData(), which fills the static
 * jsonBig and saves it. onResume refills the fields from the values stored under KEY_DETAILS and
 * KEY_DETAILS_2, rebuilds any extra guardian rows, and sets every label for the language held
 * under KEY_LANGUAGE. The field i counts extra guardian rows and is shared by the add and remove
 * listeners, checking() and onResume.
 */
package com.pelsavik.app.Activity.Main.ui.Will.Fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.VolleyError;
import com.pelsavik.app.Activity.Main.ui.Will.WillAboutYouActivity;
import com.pelsavik.app.Class.LoadingDialog;
import com.pelsavik.app.Class.NationalityClass;
import com.pelsavik.app.Common.PreferenceFragment1;
import com.pelsavik.app.Common.PreferenceLanguage;
import com.pelsavik.app.R;

import ir.mirrajabi.searchdialog.SimpleSearchDialogCompat;
import ir.mirrajabi.searchdialog.core.BaseSearchDialogCompat;
import ir.mirrajabi.searchdialog.core.SearchResultListener;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Form page for the user's own details; the view fields are rebound on each onCreateView, and the
 * static ones are shared by every instance of the class.
 */
public class Fragment1 extends Fragment {

    /**
     * Static labels of the form; onResume sets their text from the language-specific string
     * resources, and textView_21 takes the add-guardian button text rather than a field label.
     */
    TextView textView_1 , textView_2 , textView_3 , textView_4 , textView_5 ,
             textView_6 , textView_7 , textView_8 , textView_9 , textView_10 ,
             textView_11 , textView_12 , textView_13 , textView_14 , textView_15 ,
             textView_16 , textView_17 , textView_18 , textView_19 , textView_20 ,
             textView_21;

    /**
     * Created in onCreateView and read in onResume and addData, which relies on the fragment
     * lifecycle calling onCreateView before either of them.
     */
    PreferenceFragment1 session_cache_one;
    LoadingDialog loadingDialog;

    /**
     * Static, so each onCreateView points them at the newest inflated view, and addData and
     * checking read whatever that view currently holds.
     */
    public static EditText editText_about_fullname , editText_about_email  ,
                           editText_about_id_no , editText_about_address_1 , editText_about_address_2 ,
                           editText_about_city , editText_about_state , editText_about_postcode ,
                           editText_about_dob , editText_about_gender , editText_about_nationality ,
                           editText_about_phone_number , editText_about_occupation , editText_about_wish_inherit ,
                           editText_guardian_fullname , editText_guardian_id_no;
    /**
     * When ticked, this shows the inheritance and guardian sections, and the next button then
     * routes through checking() instead of straight to addData().
     */
    public static CheckBox checkbox_has_children;
    public static LinearLayout linear_inherit , linear_gardian;

    /**
     * Number of extra guardian rows in linear_copy; the add button refuses once it reaches 1, each
     * remove click lowers it, and onResume sets it from the stored list length.
     */
    int i = 0;

    /**
     * linear_copy holds the inflated layout_wills rows, one per extra guardian, and checking()
     * reads each of its children back as a FrameLayout.
     */
    LinearLayout linear_add_more , linear_copy , linear_ori , linear_main;
    Button button_next;
    /**
     * Holds the "guardian" array once checking() has passed; addData copies it into jsonBig and
     * also saves it as its own string.
     */
    public static JSONObject object_guardian = new JSONObject();
    /**
     * This is the saved form, reused on every save. put replaces existing keys, and addData removes
     * a key it writes only under a condition when that condition fails.
     */
    public static JSONObject jsonBig = new JSONObject();
    public static String will_user_id;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Holds the last date picked, so the picker reopens on that day; it starts at the time the
     * fragment object was created.
     */
    final Calendar myCalendar = Calendar.getInstance();

    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // attachToRoot is false because the fragment attaches the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_1, container, false);

        textView_1 = view.findViewById(R.id.textView_1);
        textView_2 = view.findViewById(R.id.textView_2);
        textView_3 = view.findViewById(R.id.textView_3);
        textView_4 = view.findViewById(R.id.textView_4);
        textView_5 = view.findViewById(R.id.textView_5);
        textView_6 = view.findViewById(R.id.textView_6);
        textView_7 = view.findViewById(R.id.textView_7);
        textView_8 = view.findViewById(R.id.textView_8);
        textView_9 = view.findViewById(R.id.textView_9);
        textView_10 = view.findViewById(R.id.textView_10);
        textView_11 = view.findViewById(R.id.textView_11);
        textView_12 = view.findViewById(R.id.textView_12);
        textView_13 = view.findViewById(R.id.textView_13);
        textView_14 = view.findViewById(R.id.textView_14);
        textView_15 = view.findViewById(R.id.textView_15);
        textView_16 = view.findViewById(R.id.textView_16);
        textView_17 = view.findViewById(R.id.textView_17);
        textView_18 = view.findViewById(R.id.textView_18);
        textView_19 = view.findViewById(R.id.textView_19);
        textView_20 = view.findViewById(R.id.textView_20);
        textView_21 = view.findViewById(R.id.textView_21);

        // Both helpers take the host activity, so this method must run while the fragment is
        // attached.
        session_cache_one = new PreferenceFragment1(getActivity());
        loadingDialog = new LoadingDialog(getActivity());
        // A transparent window background, so only the dialog's own layout is drawn.
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        editText_about_fullname = view.findViewById(R.id.editText_about_fullname);
        editText_about_email = view.findViewById(R.id.editText_about_email);
        editText_about_id_no = view.findViewById(R.id.editText_about_id_no);
        editText_about_address_1 = view.findViewById(R.id.editText_about_address_1);
        editText_about_address_2 = view.findViewById(R.id.editText_about_address_2);
        editText_about_city = view.findViewById(R.id.editText_about_city);
        editText_about_state = view.findViewById(R.id.editText_about_state);
        editText_about_postcode = view.findViewById(R.id.editText_about_postcode);
        editText_about_dob = view.findViewById(R.id.editText_about_dob);
        editText_about_gender = view.findViewById(R.id.editText_about_gender);
        editText_about_nationality = view.findViewById(R.id.editText_about_nationality);
        editText_about_phone_number = view.findViewById(R.id.editText_about_phone_number);
        editText_about_occupation = view.findViewById(R.id.editText_about_occupation);
        checkbox_has_children = view.findViewById(R.id.checkbox_has_children);
        linear_inherit = view.findViewById(R.id.linear_inherit);
        editText_about_wish_inherit = view.findViewById(R.id.editText_about_wish_inherit);
        editText_guardian_fullname = view.findViewById(R.id.editText_guardian_fullname);
        editText_guardian_id_no = view.findViewById(R.id.editText_guardian_id_no);
        linear_gardian = view.findViewById(R.id.linear_gardian);

        // Hidden until the children checkbox is ticked or onResume restores a ticked state.
        linear_inherit.setVisibility(View.GONE);

        // Keeps the typed inheritance value between 1 and 99 once the field is non-empty.
        editText_about_wish_inherit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field is skipped so the user can clear it; after a correction, setText
                // fires this method again, but the new value is in range, so it stops there. For
                // example, typing "150" shows a toast and becomes "99", and typing "0" becomes
                // "1".
                String wish_inherit = editText_about_wish_inherit.getText().toString();
                if(!wish_inherit.equals("")) {
                    int value = Integer.parseInt(wish_inherit);
                    if (value > 99) {
                        Toast.makeText(getActivity() , "Not more than 99" , Toast.LENGTH_SHORT).show();
                        editText_about_wish_inherit.setText("99");
                    } else if (value == 0) {
                        Toast.makeText(getActivity() , "Atleast more than 0" , Toast.LENGTH_SHORT).show();
                        editText_about_wish_inherit.setText("1");
                    }
                }
            }
        });

        // DatePicker months are 0-based like Calendar.MONTH, so monthOfYear is stored without any
        // shift before updateLabel formats it.
        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                    int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel();
            }
        };

        // These four controls are looked up here; the remove listeners and checking() reach
        // linear_copy later.
        linear_add_more = view.findViewById(R.id.linear_add_more);
        linear_ori = view.findViewById(R.id.linear_ori);
        linear_copy = view.findViewById(R.id.linear_copy);
        button_next = view.findViewById(R.id.button_next);

        // Starting state for the unticked checkbox; onResume may change it right after if the
        // stored details say the user has children.
        linear_ori.setVisibility(View.GONE);
        linear_add_more.setVisibility(View.GONE);
        linear_gardian.setVisibility(View.GONE);

        // All five sections follow the tick state together; onResume's setChecked also fires this
        // listener whenever it changes the state.
        checkbox_has_children.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    linear_inherit.setVisibility(View.VISIBLE);
                    linear_ori.setVisibility(View.VISIBLE);
                    linear_add_more.setVisibility(View.VISIBLE);
                    linear_gardian.setVisibility(View.VISIBLE);
                    linear_copy.setVisibility(View.VISIBLE);
                } else {
                    linear_inherit.setVisibility(View.GONE);
                    linear_ori.setVisibility(View.GONE);
                    linear_add_more.setVisibility(View.GONE);
                    linear_gardian.setVisibility(View.GONE);
                    linear_copy.setVisibility(View.GONE);
                }
            }
        });

        // The field is filled from a searchable list rather than by typing; see
        // displayNationality.
        editText_about_nationality.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                displayNationality();
            }
        });

        // Positive button writes "Male" and negative writes "Female"; dismissing the dialog leaves
        // the field as it was.
        editText_about_gender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(getActivity())
                        .setMessage("Choose gender ?")
                        .setPositiveButton("Male", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                editText_about_gender.setText("Male");
                            }
                        })
                        .setNegativeButton("Female", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                editText_about_gender.setText("Female");
                            }
                        }).show();
            }
        });

        // The picker opens on myCalendar's date, which is the creation time until a date has been
        // picked.
        editText_about_dob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(getActivity() , date , myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        // Adds one extra guardian row below the fixed guardian fields.
        linear_add_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With i at 1 one extra row already exists, so together with the fixed fields that
                // makes the two guardians the toast mentions.
                if(i>=1) {
                    Toast.makeText(getActivity() , "Max two guardian" , Toast.LENGTH_SHORT).show();
                }else {
                    // Incremented before the row is added so a second click sees the limit.
                    i++;
                    linear_copy.setVisibility(View.VISIBLE);
                    // The row is inflated without a parent and then added to linear_copy; its root
                    // is later read back as a FrameLayout by checking().
                    final View view = ((LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE))
                            .inflate(R.layout.layout_wills, null);
                    linear_copy.addView(view);
                    LinearLayout linear_remove = view.findViewById(R.id.linear_remove);
                    // The listener captures this row's view, so it removes only its own row and
                    // lowers i so another row can be added.
                    linear_remove.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            i--;
                            linear_copy.removeView(view);
                        }
                    });
                    // These locals hide the fragment's fields of the same names and refer to the
                    // new row's own labels.
                    TextView textView_1 , textView_2 , textView_3;
                    textView_1 = view.findViewById(R.id.textView_1);
                    textView_2 = view.findViewById(R.id.textView_2);
                    textView_3 = view.findViewById(R.id.textView_3);
                    PreferenceLanguage session = new PreferenceLanguage(getActivity());
                    // Each language is tested separately; if the stored code matches none of them,
                    // the row keeps the texts from its layout.
                    if(session.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                        textView_1.setText(R.string.fragment_1_textview_19_ms);
                        textView_2.setText(R.string.fragment_1_textview_20_ms);
                        textView_3.setText(R.string.fragment_1_button_remove_ms);
                    }
                    if(session.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                        textView_1.setText(R.string.fragment_1_textview_19_en);
                        textView_2.setText(R.string.fragment_1_textview_20_en);
                        textView_3.setText(R.string.fragment_1_button_remove_en);
                    }
                    if(session.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                        textView_1.setText(R.string.fragment_1_textview_19_ar);
                        textView_2.setText(R.string.fragment_1_textview_20_ar);
                        textView_3.setText(R.string.fragment_1_button_remove_ar);
                    }
                    if(session.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                        textView_1.setText(R.string.fragment_1_textview_19_id);
                        textView_2.setText(R.string.fragment_1_textview_20_id);
                        textView_3.setText(R.string.fragment_1_button_remove_id);
                    }
                    if(session.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                        textView_1.setText(R.string.fragment_1_textview_19_ta);
                        textView_2.setText(R.string.fragment_1_textview_20_ta);
                        textView_3.setText(R.string.fragment_1_button_remove_ta);
                    }
                    if(session.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                        textView_1.setText(R.string.fragment_1_textview_19_tk);
                        textView_2.setText(R.string.fragment_1_textview_20_tk);
                        textView_3.setText(R.string.fragment_1_button_remove_tk);
                    }
                    if(session.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                        textView_1.setText(R.string.fragment_1_textview_19_zh);
                        textView_2.setText(R.string.fragment_1_textview_20_zh);
                        textView_3.setText(R.string.fragment_1_button_remove_zh);
                    }

                }

            }
        });

        // Validates the form and saves it; only the first empty required field gets the error and
        // focus on each click.
        button_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new array on each click, so guardians from earlier attempts are not added
                // twice.
                final JSONArray jsonArray = new JSONArray();
                // The order of these checks decides which field gets the error first; address_2
                // and date of birth are not required here.
                if(editText_about_fullname.getText().toString().equals("")) {
                    editText_about_fullname.setError("fullname empty");
                    editText_about_fullname.requestFocus();
                }else if(editText_about_email.getText().toString().equals("")) {
                    editText_about_email.setError("email empty");
                    editText_about_email.requestFocus();
                }else if(editText_about_id_no.getText().toString().equals("")) {
                    editText_about_id_no.setError("NRIC / Passport No. empty");
                    editText_about_id_no.requestFocus();
                }else if(editText_about_address_1.getText().toString().equals("")) {
                    editText_about_address_1.setError("Address empty");
                    editText_about_address_1.requestFocus();
                }else if(editText_about_city.getText().toString().equals("")) {
                    editText_about_city.setError("City empty");
                    editText_about_city.requestFocus();
                }else if(editText_about_state.getText().toString().equals("")) {
                    editText_about_state.setError("State empty");
                    editText_about_state.requestFocus();
                }else if(editText_about_postcode.getText().toString().equals("")) {
                    editText_about_postcode.setError("postcode empty");
                    editText_about_postcode.requestFocus();
                }else if(editText_about_gender.getText().toString().equals("")) {
                    editText_about_gender.setError("gender empty");
                    editText_about_gender.requestFocus();
                }else if(editText_about_nationality.getText().toString().equals("")) {
                    editText_about_nationality.setError("nationality empty");
                    editText_about_nationality.requestFocus();
                }else if(editText_about_phone_number.getText().toString().equals("")) {
                    editText_about_phone_number.setError("phone number empty");
                    editText_about_phone_number.requestFocus();
                }else if(editText_about_occupation.getText().toString().equals("")) {
                    editText_about_occupation.setError("occupation empty");
                    editText_about_occupation.requestFocus();
                }else {
                    // With children ticked, the inheritance value must be present before the
                    // guardians are checked.
                    if(checkbox_has_children.isChecked()){
                        if(editText_about_wish_inherit.getText().toString().equals("")) {
                            editText_about_wish_inherit.setError("empty");
                            editText_about_wish_inherit.requestFocus();
                        }else {
                            checking(jsonArray);
                        }
                    }else {
                        // Without children the guardian fields are not read; addData removes
                        // "guardians" from jsonBig in this case.
                        addData();
                    }
                }
            }
        });

        return view;
    }

    /**
     * Checks the guardian fields and, when they pass, stores the list in object_guardian and calls
     * addData(); on any gap it marks the field and returns without saving.
     */
    private void checking(JSONArray jsonArray){
      // Extra rows exist: here an empty fixed name gives an error, an empty fixed ID falls to the
      // final else, and only a complete fixed guardian goes on to the rows.
      if(i > 0){
          if(editText_guardian_fullname.getText().toString().equals("")){
              editText_guardian_fullname.setError("empty");
              editText_guardian_fullname.requestFocus();
          }else if(!editText_guardian_id_no.getText().toString().equals("")){
              // The fixed guardian always goes first in the array, ahead of the extra rows.
              JSONObject jsonObject = new JSONObject();
              try {
                  jsonObject.put("name" , editText_guardian_fullname.getText().toString());
                  jsonObject.put("nric_passport" , editText_guardian_id_no.getText().toString());
                  jsonArray.put(jsonObject);
              } catch (JSONException e) {
                  e.printStackTrace();
              }
              // The count comes from the views in linear_copy, not from the field i.
              int count = linear_copy.getChildCount();
              // Stays true only if every added guardian row is filled in
              boolean isTrue = true;
              // Inside this loop i is the local index, which hides the row-count field of the same
              // name.
              for(int i=0; i<count; i++) {
                  JSONObject jsonObjects = new JSONObject();
                  // Assumes each layout_wills root is a FrameLayout; any other root type would
                  // fail this cast.
                  FrameLayout frameLayout = (FrameLayout) linear_copy.getChildAt(i);
                  EditText edit_text_fullname = frameLayout.findViewById(R.id.edit_text_fullname);
                  EditText edit_text_nric = frameLayout.findViewById(R.id.edit_text_nric);

                  // The first empty row field stops the loop; entries already added to jsonArray
                  // are dropped because object_guardian is not updated when isTrue is false.
                  if (edit_text_fullname.getText().toString().equals("")) {
                      edit_text_fullname.setError("Empty");
                      edit_text_fullname.requestFocus();
                      isTrue = false;
                      break;
                  }

                  else if (edit_text_nric.getText().toString().equals("")) {
                      edit_text_nric.setError("Empty");
                      edit_text_nric.requestFocus();
                      isTrue = false;
                      break;
                  }

                  else if(!edit_text_fullname.getText().toString().equals("") && !edit_text_nric.getText().toString().equals("")){
                      try {
                          jsonObjects.put("name" , edit_text_fullname.getText().toString());
                          jsonObjects.put("nric_passport" , edit_text_nric.getText().toString());
                          jsonArray.put(jsonObjects);
                      } catch (JSONException e) {
                          e.printStackTrace();
                      }
                  }
              }

              // For example, a fixed guardian and one filled row give a two-entry array under
              // "guardian", which replaces any earlier list.
              if(isTrue == true){
                  try {
                      object_guardian.put("guardian" , jsonArray);
                  } catch (JSONException e) {
                      e.printStackTrace();
                  }
                      addData();
              }
          }else {
              editText_guardian_id_no.setError("empty");
              editText_guardian_id_no.requestFocus();
          }
      }else if(i == 0) {
          if(editText_guardian_fullname.getText().toString().equals("")){
              editText_guardian_fullname.setError("empty");
              editText_guardian_fullname.requestFocus();
          }else if(editText_guardian_id_no.getText().toString().equals("")){
              editText_guardian_id_no.setError("empty");
              editText_guardian_id_no.requestFocus();
          }else {
              JSONObject jsonObject = new JSONObject();
              try {
                  jsonObject.put("name" , editText_guardian_fullname.getText().toString());
                  jsonObject.put("nric_passport" , editText_guardian_id_no.getText().toString());
                  jsonArray.put(jsonObject);
                  // Replacing the key here drops any longer list stored by an earlier save.
                  object_guardian.put("guardian" , jsonArray);
              } catch (JSONException e) {
                  e.printStackTrace();
              }
              addData();
          }
      }
    }

    @SuppressLint("SetTextI18n")
    private void updateLabel() {
        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        editText_about_dob.setText(sdf.format(myCalendar.getTime()));
    }

    /**
     * Builds the choices from the "country" array in countries.json, taking each entry's
     * "nationality" string, and shows them in a search dialog.
     */
    private void displayNationality() {
        ArrayList<NationalityClass> items = new ArrayList<>();

        // A JSONException stops the loop, and the dialog then shows only the items added before
        // it, which may be none.
        try {
            JSONObject jsonObject = new JSONObject(readJSONFromAsset());
            JSONArray jsonArray = jsonObject.getJSONArray("country");

            for(int k=0; k<jsonArray.length(); k++) {
                JSONObject jsonObject1 = jsonArray.getJSONObject(k);
                items.add(new NationalityClass(jsonObject1.getString("nationality")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new SimpleSearchDialogCompat(getActivity(), "Search...",
                "Select your nationality..", null, items,
                new SearchResultListener<NationalityClass>() {
                    @Override
                    public void onSelected(BaseSearchDialogCompat baseSearchDialogCompat,
                                           NationalityClass item, int position) {
                        // The dialog is closed before the chosen title is written into the field.
                        baseSearchDialogCompat.dismiss();
                        editText_about_nationality.setText(item.getTitle());
                    }
                }).show();
    }

    @Override
    public void onResume() {
        // Refills the form from saved data each time the page returns, then sets every label for
        // the stored language.
        super.onResume();

        // KEY_DETAILS holds the jsonBig string; a null value means nothing has been saved yet, so
        // the fields keep their current text.
        if(session_cache_one.getUserDetails().get("KEY_DETAILS") != null) {
            String getData = session_cache_one.getUserDetails().get("KEY_DETAILS");
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(getData);
                // A stored empty value leaves the field unchanged. getString throws if a key is
                // missing, and the catch then skips every later field, including has_children.
                if(!jsonObject.getString("address_1").equals(""))
                editText_about_address_1.setText(jsonObject.getString("address_1"));
                // Checked with has rather than for emptiness because addData removes address_2
                // when it was left blank.
                if(jsonObject.has("address_2"))
                editText_about_address_2.setText(jsonObject.getString("address_2"));
                if(!jsonObject.getString("city").equals(""))
                editText_about_city.setText(jsonObject.getString("city"));
                if(!jsonObject.getString("state").equals(""))
                editText_about_state.setText(jsonObject.getString("state"));
                if(!jsonObject.getString("postcode").equals(""))
                editText_about_postcode.setText(jsonObject.getString("postcode"));
                if(!jsonObject.getString("name").equals(""))
                editText_about_fullname.setText(jsonObject.getString("name"));
                if(!jsonObject.getString("email").equals(""))
                editText_about_email.setText(jsonObject.getString("email"));
                if(!jsonObject.getString("nric_passport").equals(""))
                editText_about_id_no.setText(jsonObject.getString("nric_passport"));
                if(!jsonObject.getString("date_of_birth").equals(""))
                editText_about_dob.setText(jsonObject.getString("date_of_birth"));
                if(!jsonObject.getString("gender").equals(""))
                editText_about_gender.setText(jsonObject.getString("gender"));
                if(!jsonObject.getString("nationality").equals(""))
                editText_about_nationality.setText(jsonObject.getString("nationality"));
                if(!jsonObject.getString("phone_number").equals(""))
                editText_about_phone_number.setText(jsonObject.getString("phone_number"));
                if(!jsonObject.getString("occupation").equals(""))
                editText_about_occupation.setText(jsonObject.getString("occupation"));
                // children_inheritage is read only here, because addData writes that key only when
                // has_children is true.
                if (jsonObject.getBoolean("has_children")) {
                    linear_inherit.setVisibility(View.VISIBLE);
                    checkbox_has_children.setChecked(true);
                    editText_about_wish_inherit.setText(jsonObject.getString("children_inheritage"));
                    linear_ori.setVisibility(View.VISIBLE);
                    linear_add_more.setVisibility(View.VISIBLE);
                    linear_gardian.setVisibility(View.VISIBLE);
                    linear_copy.setVisibility(View.VISIBLE);
                }else {
                    linear_inherit.setVisibility(View.GONE);
                    checkbox_has_children.setChecked(false);
                    linear_ori.setVisibility(View.GONE);
                    linear_add_more.setVisibility(View.GONE);
                    linear_gardian.setVisibility(View.GONE);
                    linear_copy.setVisibility(View.GONE);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // KEY_DETAILS_2 holds the guardian array string, first entry being the fixed guardian and
        // any further entries being the extra rows.
        if(session_cache_one.getUserDetails().get("KEY_DETAILS_2") != null) {
            String getData2 = session_cache_one.getUserDetails().get("KEY_DETAILS_2");
            JSONArray jsonObject2;
            try {
                jsonObject2 = new JSONArray(getData2);
                // A single guardian fills only the fixed fields; this branch leaves linear_copy
                // and i unchanged.
                if(jsonObject2.length() == 1) {
                    for (int j = 0; j < jsonObject2.length(); j++) {
                        JSONObject object2 = jsonObject2.getJSONObject(j);
                        editText_guardian_fullname.setText(object2.getString("name"));
                        editText_guardian_id_no.setText(object2.getString("nric_passport"));
                    }
                }else {
                    // An empty array makes getJSONObject(0) throw, and the catch below skips the
                    // rest of the restore.
                    editText_guardian_fullname.setText(jsonObject2.getJSONObject(0).getString("name"));
                    editText_guardian_id_no.setText(jsonObject2.getJSONObject(0).getString("nric_passport"));
                    // Keeps the add limit in line with the restored rows; for example, two stored
                    // guardians give i = 1, so the add button refuses another.
                    i = jsonObject2.length() - 1;
                    // Clears old rows first so each onResume rebuilds them instead of adding
                    // copies.
                    linear_copy.removeAllViews();
                    for (int k = 1; k < jsonObject2.length(); k++) {
                        JSONObject object2 = jsonObject2.getJSONObject(k);
                        linear_copy.setVisibility(View.VISIBLE);
                        // Same row setup as the add button, with the saved name and ID written
                        // into the new row's fields.
                        final View view = ((LayoutInflater) getActivity().getSystemService(getActivity().LAYOUT_INFLATER_SERVICE))
                                .inflate(R.layout.layout_wills, null);
                        linear_copy.addView(view);
                        EditText edit_text_fullname = view.findViewById(R.id.edit_text_fullname);
                        EditText edit_text_nric = view.findViewById(R.id.edit_text_nric);
                        edit_text_fullname.setText(object2.getString("name"));
                        edit_text_nric.setText(object2.getString("nric_passport"));
                        LinearLayout linear_remove = view.findViewById(R.id.linear_remove);
                        // Works like the add button's remove listener: it drops this row and
                        // lowers i.
                        linear_remove.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                i--;
                                linear_copy.removeView(view);
                            }
                        });
                        TextView textView_1, textView_2, textView_3;
                        textView_1 = view.findViewById(R.id.textView_1);
                        textView_2 = view.findViewById(R.id.textView_2);
                        textView_3 = view.findViewById(R.id.textView_3);
                        PreferenceLanguage session = new PreferenceLanguage(getActivity());
                        if (session.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
                            textView_1.setText(R.string.fragment_1_textview_19_ms);
                            textView_2.setText(R.string.fragment_1_textview_20_ms);
                            textView_3.setText(R.string.fragment_1_button_remove_ms);
                        }
                        if (session.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
                            textView_1.setText(R.string.fragment_1_textview_19_en);
                            textView_2.setText(R.string.fragment_1_textview_20_en);
                            textView_3.setText(R.string.fragment_1_button_remove_en);
                        }
                        if (session.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
                            textView_1.setText(R.string.fragment_1_textview_19_ar);
                            textView_2.setText(R.string.fragment_1_textview_20_ar);
                            textView_3.setText(R.string.fragment_1_button_remove_ar);
                        }
                        if (session.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
                            textView_1.setText(R.string.fragment_1_textview_19_id);
                            textView_2.setText(R.string.fragment_1_textview_20_id);
                            textView_3.setText(R.string.fragment_1_button_remove_id);
                        }
                        if (session.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
                            textView_1.setText(R.string.fragment_1_textview_19_ta);
                            textView_2.setText(R.string.fragment_1_textview_20_ta);
                            textView_3.setText(R.string.fragment_1_button_remove_ta);
                        }
                        if (session.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
                            textView_1.setText(R.string.fragment_1_textview_19_tk);
                            textView_2.setText(R.string.fragment_1_textview_20_tk);
                            textView_3.setText(R.string.fragment_1_button_remove_tk);
                        }
                        if (session.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
                            textView_1.setText(R.string.fragment_1_textview_19_zh);
                            textView_2.setText(R.string.fragment_1_textview_20_zh);
                            textView_3.setText(R.string.fragment_1_button_remove_zh);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Each code is tested on its own; a code with no match leaves the labels as the layout set
        // them.
        PreferenceLanguage session = new PreferenceLanguage(getActivity());
        if (session.getUserDetails().get("KEY_LANGUAGE").equals("ms")) {
            malay();
        }
        if (session.getUserDetails().get("KEY_LANGUAGE").equals("en")) {
            english();
        }
        if (session.getUserDetails().get("KEY_LANGUAGE").equals("ar")) {
            arab();
        }
        if (session.getUserDetails().get("KEY_LANGUAGE").equals("id")) {
            indonesia();
        }
        if (session.getUserDetails().get("KEY_LANGUAGE").equals("ta")) {
            tamil();
        }
        if (session.getUserDetails().get("KEY_LANGUAGE").equals("tk")) {
            turkey();
        }
        if (session.getUserDetails().get("KEY_LANGUAGE").equals("zh")) {
            chinese();
        }
    }

    /**
     * Sets every label, the add-guardian text, the next button and the checkbox from the _en
     * resources; the other language methods do the same with their own suffix.
     */
    private void english(){
        textView_1.setText(R.string.fragment_1_textview_1_en);
        textView_2.setText(R.string.fragment_1_textview_2_en);
        textView_3.setText(R.string.fragment_1_textview_3_en);
        textView_4.setText(R.string.fragment_1_textview_4_en);
        textView_5.setText(R.string.fragment_1_textview_5_en);
        textView_6.setText(R.string.fragment_1_textview_6_en);
        textView_7.setText(R.string.fragment_1_textview_7_en);
        textView_8.setText(R.string.fragment_1_textview_8_en);
        textView_9.setText(R.string.fragment_1_textview_9_en);
        textView_10.setText(R.string.fragment_1_textview_10_en);
        textView_11.setText(R.string.fragment_1_textview_11_en);
        textView_12.setText(R.string.fragment_1_textview_12_en);
        textView_13.setText(R.string.fragment_1_textview_13_en);
        textView_14.setText(R.string.fragment_1_textview_14_en);
        textView_15.setText(R.string.fragment_1_textview_15_en);
        textView_16.setText(R.string.fragment_1_textview_16_en);
        textView_17.setText(R.string.fragment_1_textview_17_en);
        textView_18.setText(R.string.fragment_1_textview_18_en);
        textView_19.setText(R.string.fragment_1_textview_19_en);
        textView_20.setText(R.string.fragment_1_textview_20_en);
        textView_21.setText(R.string.fragment_1_button_add_en);
        button_next.setText(R.string.fragment_1_button_next_en);
        checkbox_has_children.setText(R.string.fragment_1_checkbox_en);
    }

    /**
     * Same label set as english(), using the _ms resources.
     */
    private void malay(){
        textView_1.setText(R.string.fragment_1_textview_1_ms);
        textView_2.setText(R.string.fragment_1_textview_2_ms);
        textView_3.setText(R.string.fragment_1_textview_3_ms);
        textView_4.setText(R.string.fragment_1_textview_4_ms);
        textView_5.setText(R.string.fragment_1_textview_5_ms);
        textView_6.setText(R.string.fragment_1_textview_6_ms);
        textView_7.setText(R.string.fragment_1_textview_7_ms);
        textView_8.setText(R.string.fragment_1_textview_8_ms);
        textView_9.setText(R.string.fragment_1_textview_9_ms);
        textView_10.setText(R.string.fragment_1_textview_10_ms);
        textView_11.setText(R.string.fragment_1_textview_11_ms);
        textView_12.setText(R.string.fragment_1_textview_12_ms);
        textView_13.setText(R.string.fragment_1_textview_13_ms);
        textView_14.setText(R.string.fragment_1_textview_14_ms);
        textView_15.setText(R.string.fragment_1_textview_15_ms);
        textView_16.setText(R.string.fragment_1_textview_16_ms);
        textView_17.setText(R.string.fragment_1_textview_17_ms);
        textView_18.setText(R.string.fragment_1_textview_18_ms);
        textView_19.setText(R.string.fragment_1_textview_19_ms);
        textView_20.setText(R.string.fragment_1_textview_20_ms);
        textView_21.setText(R.string.fragment_1_button_add_ms);
        button_next.setText(R.string.fragment_1_button_next_ms);
        checkbox_has_children.setText(R.string.fragment_1_checkbox_ms);
    }

    /**
     * Same label set as english(), using the _id resources.
     */
    private void indonesia(){
        textView_1.setText(R.string.fragment_1_textview_1_id);
        textView_2.setText(R.string.fragment_1_textview_2_id);
        textView_3.setText(R.string.fragment_1_textview_3_id);
        textView_4.setText(R.string.fragment_1_textview_4_id);
        textView_5.setText(R.string.fragment_1_textview_5_id);
        textView_6.setText(R.string.fragment_1_textview_6_id);
        textView_7.setText(R.string.fragment_1_textview_7_id);
        textView_8.setText(R.string.fragment_1_textview_8_id);
        textView_9.setText(R.string.fragment_1_textview_9_id);
        textView_10.setText(R.string.fragment_1_textview_10_id);
        textView_11.setText(R.string.fragment_1_textview_11_id);
        textView_12.setText(R.string.fragment_1_textview_12_id);
        textView_13.setText(R.string.fragment_1_textview_13_id);
        textView_14.setText(R.string.fragment_1_textview_14_id);
        textView_15.setText(R.string.fragment_1_textview_15_id);
        textView_16.setText(R.string.fragment_1_textview_16_id);
        textView_17.setText(R.string.fragment_1_textview_17_id);
        textView_18.setText(R.string.fragment_1_textview_18_id);
        textView_19.setText(R.string.fragment_1_textview_19_id);
        textView_20.setText(R.string.fragment_1_textview_20_id);
        textView_21.setText(R.string.fragment_1_button_add_id);
        button_next.setText(R.string.fragment_1_button_next_id);
        checkbox_has_children.setText(R.string.fragment_1_checkbox_id);
    }

    /**
     * Same label set as english(), using the _ar resources.
     */
    private void arab(){
        textView_1.setText(R.string.fragment_1_textview_1_ar);
        textView_2.setText(R.string.fragment_1_textview_2_ar);
        textView_3.setText(R.string.fragment_1_textview_3_ar);
        textView_4.setText(R.string.fragment_1_textview_4_ar);
        textView_5.setText(R.string.fragment_1_textview_5_ar);
        textView_6.setText(R.string.fragment_1_textview_6_ar);
        textView_7.setText(R.string.fragment_1_textview_7_ar);
        textView_8.setText(R.string.fragment_1_textview_8_ar);
        textView_9.setText(R.string.fragment_1_textview_9_ar);
        textView_10.setText(R.string.fragment_1_textview_10_ar);
        textView_11.setText(R.string.fragment_1_textview_11_ar);
        textView_12.setText(R.string.fragment_1_textview_12_ar);
        textView_13.setText(R.string.fragment_1_textview_13_ar);
        textView_14.setText(R.string.fragment_1_textview_14_ar);
        textView_15.setText(R.string.fragment_1_textview_15_ar);
        textView_16.setText(R.string.fragment_1_textview_16_ar);
        textView_17.setText(R.string.fragment_1_textview_17_ar);
        textView_18.setText(R.string.fragment_1_textview_18_ar);
        textView_19.setText(R.string.fragment_1_textview_19_ar);
        textView_20.setText(R.string.fragment_1_textview_20_ar);
        textView_21.setText(R.string.fragment_1_button_add_ar);
        button_next.setText(R.string.fragment_1_button_next_ar);
        checkbox_has_children.setText(R.string.fragment_1_checkbox_ar);
    }

    /**
     * Same label set as english(), using the _tk resources.
     */
    private void turkey(){
        textView_1.setText(R.string.fragment_1_textview_1_tk);
        textView_2.setText(R.string.fragment_1_textview_2_tk);
        textView_3.setText(R.string.fragment_1_textview_3_tk);
        textView_4.setText(R.string.fragment_1_textview_4_tk);
        textView_5.setText(R.string.fragment_1_textview_5_tk);
        textView_6.setText(R.string.fragment_1_textview_6_tk);
        textView_7.setText(R.string.fragment_1_textview_7_tk);
        textView_8.setText(R.string.fragment_1_textview_8_tk);
        textView_9.setText(R.string.fragment_1_textview_9_tk);
        textView_10.setText(R.string.fragment_1_textview_10_tk);
        textView_11.setText(R.string.fragment_1_textview_11_tk);
        textView_12.setText(R.string.fragment_1_textview_12_tk);
        textView_13.setText(R.string.fragment_1_textview_13_tk);
        textView_14.setText(R.string.fragment_1_textview_14_tk);
        textView_15.setText(R.string.fragment_1_textview_15_tk);
        textView_16.setText(R.string.fragment_1_textview_16_tk);
        textView_17.setText(R.string.fragment_1_textview_17_tk);
        textView_18.setText(R.string.fragment_1_textview_18_tk);
        textView_19.setText(R.string.fragment_1_textview_19_tk);
        textView_20.setText(R.string.fragment_1_textview_20_tk);
        textView_21.setText(R.string.fragment_1_button_add_tk);
        button_next.setText(R.string.fragment_1_button_next_tk);
        checkbox_has_children.setText(R.string.fragment_1_checkbox_tk);
    }

    /**
     * Same label set as english(), using the _zh resources.
     */
    private void chinese(){
        textView_1.setText(R.string.fragment_1_textview_1_zh);
        textView_2.setText(R.string.fragment_1_textview_2_zh);
        textView_3.setText(R.string.fragment_1_textview_3_zh);
        textView_4.setText(R.string.fragment_1_textview_4_zh);
        textView_5.setText(R.string.fragment_1_textview_5_zh);
        textView_6.setText(R.string.fragment_1_textview_6_zh);
        textView_7.setText(R.string.fragment_1_textview_7_zh);
        textView_8.setText(R.string.fragment_1_textview_8_zh);
        textView_9.setText(R.string.fragment_1_textview_9_zh);
        textView_10.setText(R.string.fragment_1_textview_10_zh);
        textView_11.setText(R.string.fragment_1_textview_11_zh);
        textView_12.setText(R.string.fragment_1_textview_12_zh);
        textView_13.setText(R.string.fragment_1_textview_13_zh);
        textView_14.setText(R.string.fragment_1_textview_14_zh);
        textView_15.setText(R.string.fragment_1_textview_15_zh);
        textView_16.setText(R.string.fragment_1_textview_16_zh);
        textView_17.setText(R.string.fragment_1_textview_17_zh);
        textView_18.setText(R.string.fragment_1_textview_18_zh);
        textView_19.setText(R.string.fragment_1_textview_19_zh);
        textView_20.setText(R.string.fragment_1_textview_20_zh);
        textView_21.setText(R.string.fragment_1_button_add_zh);
        button_next.setText(R.string.fragment_1_button_next_zh);
        checkbox_has_children.setText(R.string.fragment_1_checkbox_zh);
    }

    /**
     * Same label set as english(), using the _ta resources.
     */
    private void tamil(){
        textView_1.setText(R.string.fragment_1_textview_1_ta);
        textView_2.setText(R.string.fragment_1_textview_2_ta);
        textView_3.setText(R.string.fragment_1_textview_3_ta);
        textView_4.setText(R.string.fragment_1_textview_4_ta);
        textView_5.setText(R.string.fragment_1_textview_5_ta);
        textView_6.setText(R.string.fragment_1_textview_6_ta);
        textView_7.setText(R.string.fragment_1_textview_7_ta);
        textView_8.setText(R.string.fragment_1_textview_8_ta);
        textView_9.setText(R.string.fragment_1_textview_9_ta);
        textView_10.setText(R.string.fragment_1_textview_10_ta);
        textView_11.setText(R.string.fragment_1_textview_11_ta);
        textView_12.setText(R.string.fragment_1_textview_12_ta);
        textView_13.setText(R.string.fragment_1_textview_13_ta);
        textView_14.setText(R.string.fragment_1_textview_14_ta);
        textView_15.setText(R.string.fragment_1_textview_15_ta);
        textView_16.setText(R.string.fragment_1_textview_16_ta);
        textView_17.setText(R.string.fragment_1_textview_17_ta);
        textView_18.setText(R.string.fragment_1_textview_18_ta);
        textView_19.setText(R.string.fragment_1_textview_19_ta);
        textView_20.setText(R.string.fragment_1_textview_20_ta);
        textView_21.setText(R.string.fragment_1_button_add_ta);
        button_next.setText(R.string.fragment_1_button_next_ta);
        checkbox_has_children.setText(R.string.fragment_1_checkbox_ta);
    }

    /**
     * Reads countries.json from the app assets into one buffer and decodes it as UTF-8; returns
     * null if an IOException occurs.
     */
    public String readJSONFromAsset() {
        String json = null;
        try {
            InputStream is = getActivity().getAssets().open("countries.json");
            // The buffer size is the count that available() reports for the opened asset stream.
            int size = is.available();

            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();

            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * Decodes a Volley error's response body as UTF-8 JSON and shows its "data" string in a toast;
     * JSON and encoding errors are caught and ignored, so no toast appears then.
     */
    public void parseVolleyError(VolleyError error) {
        try {
            String responseBody = new String(error.networkResponse.data, "utf-8");
            JSONObject data = new JSONObject(responseBody);
            Toast.makeText(getActivity() , "Error = "+data.getString("data") , Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
        } catch (UnsupportedEncodingException encodingException) {
        }
    }

    /**
     * Copies the form into jsonBig, saves it with the guardian list through createLoginSession,
     * then moves the pager on.
     */
    private void addData() {
        try {
            // Once checking() has stored the "guardian" key it stays; nothing in this class
            // removes it, so every later save with children includes that list.
            if(checkbox_has_children.isChecked() && object_guardian.has("guardian"))
                jsonBig.put("guardians" , object_guardian.getJSONArray("guardian") );
            else
                jsonBig.remove("guardians");
            // put overwrites the values from any earlier save, so jsonBig always reflects the
            // current fields.
            jsonBig.put("address_1" , editText_about_address_1.getText().toString());
            // A blank second address line is left out of the JSON instead of stored as an empty
            // string, which is why onResume tests this key with has.
            if(!editText_about_address_2.getText().toString().equals(""))
                jsonBig.put("address_2" , editText_about_address_2.getText().toString());
            else
                jsonBig.remove("address_2");
            jsonBig.put("city" , editText_about_city.getText().toString());
            jsonBig.put("state" , editText_about_state.getText().toString());
            jsonBig.put("postcode" , editText_about_postcode.getText().toString());
            jsonBig.put("name" , editText_about_fullname.getText().toString());
            jsonBig.put("email" , editText_about_email.getText().toString());
            jsonBig.put("nric_passport" , editText_about_id_no.getText().toString());
            // Saved even when empty, since the next button does not require a date of birth.
            jsonBig.put("date_of_birth" , editText_about_dob.getText().toString());
            jsonBig.put("gender" , editText_about_gender.getText().toString());
            jsonBig.put("nationality" , editText_about_nationality.getText().toString());
            jsonBig.put("phone_number" , editText_about_phone_number.getText().toString());
            jsonBig.put("occupation" , editText_about_occupation.getText().toString());

            // The share is stored only with children; without them the key is removed so an
            // earlier value does not stay behind.
            if(checkbox_has_children.isChecked()) {
                jsonBig.put("has_children", true);
                jsonBig.put("children_inheritage",editText_about_wish_inherit.getText().toString());
            }else {
                jsonBig.put("has_children", false);
                jsonBig.remove("children_inheritage");
            }

            // The second argument is the guardian array string, or null when no guardian list has
            // been built yet.
            if(object_guardian.has("guardian"))
            session_cache_one.createLoginSession(jsonBig.toString() , object_guardian.getJSONArray("guardian").toString());
            else
            session_cache_one.createLoginSession(jsonBig.toString() , null);


        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs after the try block, so the pager moves to page 1 even when a JSONException was
        // caught above.
        WillAboutYouActivity.viewPager.setCurrentItem(1);
    }
}
