package com.pelsavik.app.Activity.Main.ui.Settings;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.R;

public class SettingsActivity extends AppCompatActivity {

    private void showDialogPremium() {
        AlertDialog.Builder builder = new AlertDialog.Builder(SettingsActivity.this, R.style.NewDialogsss);
        View view = getLayoutInflater().inflate(R.layout.dialog_membership_status, null);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        dialog.setCancelable(true);
        dialog.show();
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        TextView Tagline = view.findViewById(R.id.textView_cibai);
        Button btnToc = view.findViewById(R.id.button3);

        SpannableString deck = new SpannableString("NoorCommunity ");
        // Each span's end index must equal its text's length, or setSpan throws. "NoorCommunity "
        // is 14 characters, and the later pieces are 104, 66 and 73.
        deck.setSpan(new ForegroundColorSpan(Color.parseColor("#EC198B")), 0, 14, 0);
        ssb.append(deck);

        SpannableString desc = new SpannableString("is a loyalty program designed for individuals seeking to embrace Muslim lifestyle. Be a member to enjoy ");
        desc.setSpan(new ForegroundColorSpan(Color.parseColor("#0B0B0B")), 0, 104, 0);
        ssb.append(desc);

        SpannableString partner = new SpannableString("auto-donation*, free Takaful, products and merchant discounts. \n \n");
        partner.setSpan(new ForegroundColorSpan(Color.parseColor("#EC198B")), 0, 66, 0);
        ssb.append(partner);

        SpannableString call = new SpannableString("To enjoy full version of Mushaf reciter, register as NoorCommunity today!");
        call.setSpan(new ForegroundColorSpan(Color.parseColor("#0B0B0B")), 0, 73, 0);
        ssb.append(call);
        Tagline.setText(ssb, TextView.BufferType.SPANNABLE);

        btnToc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is only overwritten when it is already set; a null flag stays null.
                if(MainActivityV2.click_popup_design!=null){
                    MainActivityV2.click_popup_design="yes";
                }
                Intent intent = new Intent(SettingsActivity.this, MainActivityV2.class);
                // These flags bring an existing MainActivityV2 forward through onNewIntent and
                // close the activities above it, including this one, instead of stacking a new
                // copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The transition must be set right after the back press finishes this activity to take
        // effect.
        this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
