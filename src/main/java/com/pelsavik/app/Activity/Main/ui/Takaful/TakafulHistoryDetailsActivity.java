/*
 * Shows one Takaful policy from the string extras the history list sends, and links to a document
 * on the server. onCreate reads the extras and then fills the views. An active policy gets its
 * valid date, days left and payment date, while an inactive one gets dashes. Dates are reformatted
 * by three converters; each parses one input pattern and returns null when parsing fails.
 * calculateDays relies on valid_date already being a dd/MM/yyyy string.
 */
package com.pelsavik.app.Activity.Main.ui.Takaful;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelsavik.app.R;
import com.pelsavik.app.Url.Url;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TakafulHistoryDetailsActivity extends AppCompatActivity {

    TextView textView15, textView_status_aktif,
            textView_valid_date, textView_days, textView_month_protection,
            textView_fullname, textView_idno, textView_gender, textView_dob,
            textView_date_aktif, textView_policy_no;
    ImageView imageView_back;

    ImageView imageView_download;

    String status_active, valid_date, month_protection, fullname, id_no, gender, dob, is_paid, paid_at, policy_no;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_takaful_history_details);
        // Installs an empty VM policy for the process and a permit-all thread policy for the
        // current thread, so StrictMode flags nothing from then on.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        textView15 = findViewById(R.id.textView15);
        textView15.setTypeface(Typeface.createFromAsset(getAssets(), "Avenir-BookOblique-02.ttf"));
        textView_policy_no = findViewById(R.id.textView_policy_no);
        // Each extra is null if the sender left it out. status_active, policy_no and gender are
        // dereferenced below, so those three must be present.
        status_active = getIntent().getStringExtra("status_active");
        valid_date = getIntent().getStringExtra("valid_date");
        month_protection = getIntent().getStringExtra("month_protection");
        fullname = getIntent().getStringExtra("fullname");
        id_no = getIntent().getStringExtra("id_no");
        gender = getIntent().getStringExtra("gender");
        dob = getIntent().getStringExtra("dob");
        is_paid = getIntent().getStringExtra("is_paid");
        paid_at = getIntent().getStringExtra("paid_at");
        policy_no = getIntent().getStringExtra("policy_no");
        textView_status_aktif = findViewById(R.id.textView_status_aktif);
        textView_valid_date = findViewById(R.id.textView_valid_date);
        textView_month_protection = findViewById(R.id.textView_month_protection);
        textView_days = findViewById(R.id.textView_days);
        textView_fullname = findViewById(R.id.textView_fullname);
        textView_idno = findViewById(R.id.textView_idno);
        textView_gender = findViewById(R.id.textView_gender);
        textView_dob = findViewById(R.id.textView_dob);
        textView_date_aktif = findViewById(R.id.textView_date_aktif);
        imageView_back = findViewById(R.id.imageView_back);
        // Only the exact text "true" counts as active; the history list derives it from
        // valid_until.
        if (status_active.equals("true")){
            textView_status_aktif.setText("Activated");
            // convertDate expects valid_date as dd/MM/yyyy, the form the history list stores it
            // in.
            textView_valid_date.setText(convertDate(valid_date));
            try {
                // A valid_date that does not parse as dd/MM/yyyy throws before setText, so the
                // days view keeps its layout text.
                calculateDays();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // paid_at is expected as yyyy-MM-dd HH:mm:ss, and any other text becomes null here.
            paid_at = convertDatePay(paid_at);
            textView_date_aktif.setText(paid_at);
        }else {
            textView_status_aktif.setText("Inactive");
            textView_valid_date.setText("-");
            textView_days.setText("-");
            textView_date_aktif.setText("-");
        }
        // The text "null" is how a JSON null policy number arrives here, and it is shown as a
        // dash.
        if (policy_no.equals("null") || policy_no.equals(null)){
            textView_policy_no.setText("-");
        }else
            textView_policy_no.setText(policy_no);
        textView_month_protection.setText(month_protection);
        textView_fullname.setText(fullname);
        textView_idno.setText(id_no);
        // Upper-cases the first letter, so "male" becomes "Male". The gender needs at least one
        // character, or substring throws.
        gender = gender.substring(0, 1).toUpperCase() + gender.substring(1);
        textView_gender.setText(gender);
        dob = convertDateDob(dob);
        textView_dob.setText(dob);
        imageView_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        imageView_download = findViewById(R.id.imageView_download);
        imageView_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands the document URL to whichever app views it, typically a browser.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Url.url_pelsavik + "app.example/api/modules/media/takaful/GT_Nurani%20Takaful%20PA_PDS_BI_BM_Final_20210726.pdf"));
                startActivity(intent);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Reformats dd/MM/yyyy as dd-MM-yyyy: for example, 31/01/2030 becomes 31-01-2030. Returns null
     * if the input does not parse.
     */
    private String convertDate(String date){
        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        DateFormat newDateFormat = new SimpleDateFormat("dd-MM-yyyy");
        String convertionDate = null;

        try {
            Date dateObj = dateFormat.parse(date);
            convertionDate = newDateFormat.format(dateObj);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return convertionDate;
    }

    /**
     * Reformats the birth date from yyyy-MM-dd to dd/MM/yyyy: for example, 1990-05-07 becomes
     * 07/05/1990. Returns null on a parse failure.
     */
    private String convertDateDob(String date){
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat newDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        String convertionDate = null;

        try {
            Date dateObj = dateFormat.parse(date);
            convertionDate = newDateFormat.format(dateObj);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return convertionDate;
    }

    /**
     * Keeps only the date part of a yyyy-MM-dd HH:mm:ss stamp: for example, 2030-01-02 09:30:00
     * becomes 02/01/2030. Returns null on a parse failure.
     */
    private String convertDatePay(String date){
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        DateFormat newDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        String convertionDate = null;

        try {
            Date dateObj = dateFormat.parse(date);
            convertionDate = newDateFormat.format(dateObj);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return convertionDate;
    }

    private void calculateDays() throws ParseException {
        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        Date date = new Date();
        DateFormat dateCalculate = new SimpleDateFormat("dd/MM/yyyy");
        // Formatting today and parsing it back drops the time of day, so both dates sit at
        // midnight and their difference covers whole days.
        Date dateObj1 = dateCalculate.parse(dateFormat.format(date));
        Date dateObj2 = dateCalculate.parse(valid_date);

        long diff = dateObj2.getTime() - dateObj1.getTime();
        // Whole days between the two dates, rounded so a daylight-saving hour does not change the
        // count: 31/01/2030 against a today of 29/01/2030 gives 2. A past valid date gives a
        // negative count.
        long days = Math.round(diff / (24.0 * 60 * 60 * 1000));
        textView_days.setText(days + "");
    }
}
