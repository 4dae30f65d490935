/*
 * Shows the tabarru history layout and, when opened after a payment, sends back navigation to the
 * dashboard instead of the previous screen.
 */
package com.pelsavik.app.Activity.Main.ui.Tabarru.V2;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.pelsavik.app.R;

public class TabarruHistory extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabarru_history);

    }

    @Override
    public void onBackPressed() {
        // When the "payment" extra is present, the default back handling is skipped. Only the
        // value "yes" starts TabarruDashboardV2 with CLEAR_TOP, which returns to an existing
        // dashboard instance in the task.
        if (getIntent().hasExtra("payment")){
            if(getIntent().getStringExtra("payment").equals("yes")){
                Intent intent = new Intent(getApplicationContext(), TabarruDashboardV2.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        }else{
            super.onBackPressed();
        }


    }
}
