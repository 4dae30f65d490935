/*
 * A registration form whose fields all feed one intent to TransferWebViewActivity with type
 * "register". Gender and ID type come from small custom dialogs that set both the visible text and
 * the code that is sent (gender_type, id_type). Nationality comes from a searchable list built
 * from the countries.json asset. The chosen ID type decides how the date of birth is filled: with
 * NRIC a shared TextWatcher derives it from the first six digits and the calendar stays closed,
 * and with Passport the watcher is removed and the calendar opens on tap. Submit checks that every
 * text field is filled and the agreement box is ticked before launching.
 */
package com.pelsavik.app.Activity.Main.ui.Transfer;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.pelsavik.app.Class.NationalityClass;
import com.pelsavik.app.R;

import ir.mirrajabi.searchdialog.SimpleSearchDialogCompat;
import ir.mirrajabi.searchdialog.core.BaseSearchDialogCompat;
import ir.mirrajabi.searchdialog.core.SearchResultListener;

import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewUserActivity extends AppCompatActivity implements View.OnClickListener {

    EditText editText_id_type, editText_id_type_no, editText_gender, editText_dob, editText_nationality, editText_name, editText_mobile, editText_email,
            editText_address, editText_city, editText_poscode;

    ImageView imageView_back, imageView_button;
    TextView textView_id_type_no, textView24;
    CheckBox checkBox_agree;
    Spinner spinner_state;

    /**
     * status_id_type is "0" for NRIC and before any choice, and "1" for Passport. id_type and
     * gender_type hold the codes sent on submit, while year, month and day hold the pieces last
     * read from the NRIC.
     */
    String status_id_type = "0", id_type = "", gender_type = "", user_id = "",
            year = "", month = "", day = "";

    /**
     * Kept as one instance so exactly the object that was added can later be removed; a new
     * watcher per call could never be detached.
     */
    TextWatcher tw;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_user);

        // Must exist before either ID type handler runs, since both pass it to
        // removeTextChangedListener or addTextChangedListener.
        tw = ValidationBirthday();
        editText_id_type = findViewById(R.id.editText_id_type);
        editText_id_type_no = findViewById(R.id.editText_id_type_no);
        textView_id_type_no = findViewById(R.id.textView_id_type_no);
        editText_gender = findViewById(R.id.editText_gender);
        editText_dob = findViewById(R.id.editText_dob);
        editText_nationality = findViewById(R.id.editText_nationality);
        imageView_back = findViewById(R.id.imageView_back);
        editText_name = findViewById(R.id.editText_name);
        editText_mobile = findViewById(R.id.editText_mobile);
        editText_email = findViewById(R.id.editText_email);
        editText_address = findViewById(R.id.editText_address);
        editText_city = findViewById(R.id.editText_city);
        editText_poscode = findViewById(R.id.editText_poscode);
        checkBox_agree = findViewById(R.id.checkBox_agree);
        imageView_button = findViewById(R.id.imageView_button);
        textView24 = findViewById(R.id.textView24);
        spinner_state = findViewById(R.id.spinner_state);

        // Agreement text with links to the terms and the privacy policy
        Spannable spannableString = (Spannable) Html.fromHtml("I agree to MaxMoney\u2019s <a href='https://www.maxmoney.com/my/terms-conditions' style=\\\"text-decoration:none\\\">Terms & Conditions</a> and <a href='https://www.maxmoney.com/my/privacyy' style=\\\"text-decoration:none\\\"> Privacy Policy</a>");

        // Retrieve all the URLSpans
        URLSpan[] currentSpans = spannableString.getSpans(0, spannableString.length(), URLSpan.class);

        // Cover each URLSpan with a span that draws no underline
        for (URLSpan span : currentSpans) {
            // The start and end are taken from each URLSpan so the no-underline span covers only
            // link text, and the surrounding words keep their default style.
            int spanStart = spannableString.getSpanStart(span);
            int spanEnd = spannableString.getSpanEnd(span);
            UnderlineSpan underlineSpan = new UnderlineSpan() {
                @Override
                public void updateDrawState(TextPaint tp) {
                    tp.setUnderlineText(false);
                }
            };
            spannableString.setSpan(underlineSpan, spanStart, spanEnd, 0);
        }
        textView24.setText(spannableString);
        // Without LinkMovementMethod the links still render, but taps on them do nothing.
        textView24.setMovementMethod(LinkMovementMethod.getInstance());

        imageView_back.setOnClickListener(this);
        editText_nationality.setOnClickListener(this);
        editText_dob.setOnClickListener(this);
        editText_gender.setOnClickListener(this);
        editText_id_type.setOnClickListener(this);

        imageView_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // All eleven text fields are required; the state spinner is not part of this
                // check.
                if (editText_name.getText().toString().equals("") || editText_id_type.getText().toString().equals("")
                        || editText_id_type_no.getText().toString().equals("") || editText_gender.getText().toString().equals("")
                        || editText_dob.getText().toString().equals("") || editText_nationality.getText().toString().equals("")
                        || editText_mobile.getText().toString().equals("") || editText_email.getText().toString().equals("")
                        || editText_address.getText().toString().equals("") || editText_city.getText().toString().equals("")
                        || editText_poscode.getText().toString().equals("")) {
                    Toast.makeText(getApplicationContext(), "Please fill in all the information", Toast.LENGTH_SHORT).show();
                } else {

                    if (!checkBox_agree.isChecked()) {
                        Toast.makeText(getApplicationContext(), "Please tick term and condition", Toast.LENGTH_SHORT).show();
                    } else {
                            Intent intent = new Intent(getApplicationContext(), TransferWebViewActivity.class);
                            intent.putExtra("user_id",getIntent().getStringExtra("user_id"));
                            intent.putExtra("type","register");
                            intent.putExtra("fullName",editText_name.getText().toString());
                            intent.putExtra("dob",editText_dob.getText().toString());
                            // These are the dialog codes ("M"/"F", "NRIC"/"Passport"), not
                            // displayed words such as "Male" or "NRIC No".
                            intent.putExtra("gender",gender_type);
                            intent.putExtra("identityId",editText_id_type_no.getText().toString());
                            intent.putExtra("identityType",id_type);
                            intent.putExtra("mobileNumber",editText_mobile.getText().toString());
                            intent.putExtra("addressLine1",editText_address.getText().toString());
                            intent.putExtra("city",editText_city.getText().toString());
                            // Only two state names containing spaces are mapped to an upper-case
                            // underscore form, e.g. "Negeri Sembilan" becomes "NEGERI_SEMBILAN";
                            // every other item is sent exactly as displayed.
                            if (spinner_state.getSelectedItem().toString().equals("Kuala Lumpur")){
                                intent.putExtra("state","KUALA_LUMPUR");
                            }else  if (spinner_state.getSelectedItem().toString().equals("Negeri Sembilan")){
                                intent.putExtra("state","NEGERI_SEMBILAN");
                            }else {
                                intent.putExtra("state",spinner_state.getSelectedItem().toString());
                            }
                            // The country is fixed here, whatever nationality was chosen.
                            intent.putExtra("country","Malaysia");
                            intent.putExtra("postcode",editText_poscode.getText().toString());
                            intent.putExtra("email",editText_email.getText().toString());
                            intent.putExtra("nationality",editText_nationality.getText().toString());
                            startActivity(intent);
                    }
                }

            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageView_back:
                onBackPressed();
                break;

            case R.id.editText_gender:
                displayGenderDialog();
                break;

            case R.id.editText_nationality:
                displayNationality();
                break;

            case R.id.editText_id_type:
                displayIdTypeDialog();
                break;

            case R.id.editText_dob:
                // The calendar opens only after Passport is chosen. With NRIC, or with no choice
                // yet, a tap does nothing because the date is meant to come from the NRIC digits.
                if (!status_id_type.equals("0")) {
                    displayCalendar();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    private void displayNationality() {
        // The list is rebuilt from the asset on every tap. If parsing fails partway, the entries
        // added before the failure still appear in the dialog.
        ArrayList<NationalityClass> countries = new ArrayList<>();

        try {
            JSONObject obj = new JSONObject(readJSONFromAsset());
            JSONArray m_jArry = obj.getJSONArray("country");

            for (int i = 0; i < m_jArry.length(); i++) {
                JSONObject jo_inside = m_jArry.getJSONObject(i);
                String nationality = jo_inside.getString("nationality");

                NationalityClass nc = new NationalityClass(nationality);

                countries.add(nc);

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }


        // Picking an item dismisses the dialog and copies its title into the nationality field,
        // which is the value submit sends.
        new SimpleSearchDialogCompat<>(this,
                "Search...",
                "Select your nationality..",
                null,
                countries,
                new SearchResultListener<NationalityClass>() {
                    @Override
                    public void onSelected(BaseSearchDialogCompat dialog,
                                           NationalityClass item, int position) {
                        dialog.dismiss();

                        editText_nationality.setText(item.getTitle());
                    }
                }).show();
    }

    /**
     * Reads the whole asset into one buffer sized by available() and decodes it as UTF-8. Returns
     * null when opening or reading throws IOException.
     */
    public String readJSONFromAsset() {
        String json = null;
        try {
            InputStream is = getAssets().open("countries.json");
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
     * Both choices clear the ID number and date of birth, so a number typed under one ID type
     * never carries over to the other.
     */
    private void displayIdTypeDialog() {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(NewUserActivity.this, R.style.NewDialog);
        final View voiceChoiceDialog = getLayoutInflater().inflate(R.layout.id_type_dialog, null);
        mBuilder.setView(voiceChoiceDialog);
        AlertDialog reciterDialog = mBuilder.create();
        reciterDialog.setCancelable(true);
        reciterDialog.show();

        TextView nricText = voiceChoiceDialog.findViewById(R.id.textView_nric);
        TextView passportText = voiceChoiceDialog.findViewById(R.id.textView_passport);

        nricText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // NRIC implies a Malaysian nationality, so the field is filled here; Passport
                // clears it for the user to pick.
                editText_nationality.setText("Malaysian");
                id_type = "NRIC";
                // Removing before adding keeps exactly one registration even when NRIC is picked
                // repeatedly; otherwise each pick would stack another copy of the watcher.
                editText_id_type_no.removeTextChangedListener(tw);
                editText_id_type_no.addTextChangedListener(tw);
                // Reset to "0" so taps on the date field stop opening the calendar.
                status_id_type = "0";
                reciterDialog.dismiss();
                editText_id_type.setText("NRIC No");
                textView_id_type_no.setText("NRIC No.");
                editText_id_type_no.setHint("Enter your NRIC No.");
                // Cleared after the watcher is attached; the resulting empty text is shorter than
                // two characters, so the watcher leaves the date untouched.
                editText_id_type_no.setText("");
                // setFilters replaces the whole filter array, so the 12-character NRIC cap and the
                // 50-character passport cap never stack.
                editText_id_type_no.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
                // The phone input class brings up a numeric keypad for the digit-only NRIC.
                editText_id_type_no.setInputType(InputType.TYPE_CLASS_PHONE);
                editText_dob.setText("");
            }
        });

        passportText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                editText_nationality.setText("");
                id_type = "Passport";
                // Detaching here stops passport characters from being read as a date.
                editText_id_type_no.removeTextChangedListener(tw);
                status_id_type = "1";
                reciterDialog.dismiss();
                editText_id_type.setText("Passport No");
                textView_id_type_no.setText("Passport No.");
                editText_id_type_no.setHint("Enter your Passport No.");
                editText_id_type_no.setText("");
                editText_id_type_no.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
                // The text class gives a full keyboard, so letters and digits can both be entered.
                editText_id_type_no.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                editText_dob.setText("");



            }
        });
    }

    private void displayGenderDialog() {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(NewUserActivity.this, R.style.NewDialog);
        final View voiceChoiceDialog = getLayoutInflater().inflate(R.layout.gender_dialog, null);
        mBuilder.setView(voiceChoiceDialog);
        AlertDialog reciterDialog = mBuilder.create();
        reciterDialog.setCancelable(true);
        reciterDialog.show();

        TextView femaleText = voiceChoiceDialog.findViewById(R.id.textView_female);
        TextView maleText = voiceChoiceDialog.findViewById(R.id.textView_male);

        maleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Submit sends this stored code, not the label set below.
                gender_type = "M";

                reciterDialog.dismiss();
                editText_gender.setText("Male");
            }
        });

        femaleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gender_type = "F";
                reciterDialog.dismiss();
                editText_gender.setText("Female");
            }
        });
    }

    private void displayCalendar() {
        // The picker opens on today's date.
        Calendar cal = Calendar.getInstance();
        int cyear = cal.get(Calendar.YEAR);
        int cmonth = cal.get(Calendar.MONTH);
        int cday = cal.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(NewUserActivity.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                // DatePicker months are 0-based, hence the +1. For example, 5 March 1990 arrives
                // as (1990, 2, 5) and is written as "5-03-1990", with the month padded and the day
                // not.
                int monthnew = monthOfYear + 1;
                if (monthnew < 10) {
                    editText_dob.setText(dayOfMonth + "-0" + (monthnew) + "-" + year);
                } else {
                    editText_dob.setText(dayOfMonth + "-" + (monthnew) + "-" + year);
                }
            }
        }, cyear, cmonth, cday);
        datePickerDialog.show();
    }

    /**
     * Builds the watcher that turns an NRIC's leading YYMMDD digits into a dd-MM-yyyy date in the
     * date field.
     */
    private TextWatcher ValidationBirthday() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Each piece is read from its place in the first six digits once the text reaches
                // it, so a pasted NRIC or a digit changed among the first six gives the date too.
                if (s.length() >= 2) {
                    // Each change re-reads the pieces from the start of the text: the year needs 2
                    // or more characters, the month 4 or more, and the day and the date itself 6
                    // or more.
                    year = s.toString().substring(0, 2);
                    if (s.length() >= 4) {
                        month = s.toString().substring(2, 4);
                    }
                    if (s.length() >= 6) {
                        day = s.toString().substring(4, 6);
                        // Trace: text starting "900115" gives year "90", month "01" and day "15",
                        // so dob is "15-01-90".
                        String dob = day + "-" + month + "-" + year;

                        // With a two-digit year pattern, SimpleDateFormat places the year within
                        // 80 years before and 20 years after now, so "15-01-90" is written out as
                        // "15-01-1990".
                        SimpleDateFormat curFormater = new SimpleDateFormat("dd-MM-yy");
                        Date dateObj;
                        try {
                            dateObj = curFormater.parse(dob);
                            SimpleDateFormat postFormater = new SimpleDateFormat("dd-MM-yyyy");

                            String newDateStr = postFormater.format(dateObj);
                            editText_dob.setText(newDateStr);

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                    }
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
    }
}
