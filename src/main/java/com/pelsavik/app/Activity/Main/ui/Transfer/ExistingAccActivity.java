/*
 * Collects an email and password for an existing account and passes them to
 * TransferWebViewActivity under type "login", along with the user_id extra this screen was started
 * with. The forgot-password link hands a web page to whatever app handles ACTION_VIEW. Both the
 * header back arrow and the system back button end with the same left-to-right slide.
 */
package com.pelsavik.app.Activity.Main.ui.Transfer;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.pelsavik.app.R;

public class ExistingAccActivity extends AppCompatActivity {

    ImageView imageView_back, imageView_login;
    TextView textView_forgot_password;
    EditText editText_email, editText_password;
    String user_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_existing_acc);

        imageView_back = findViewById(R.id.imageView_back);
        editText_email = findViewById(R.id.editText_email);
        editText_password = findViewById(R.id.editText_password);
        imageView_login = findViewById(R.id.image_login);
        textView_forgot_password = findViewById(R.id.textView_forgot_password);

        imageView_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        textView_forgot_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The page opens in an external app, and no result comes back to this screen.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.maxmoney.com/my/forgot-password"));
                startActivity(browserIntent);
            }
        });

        imageView_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only emptiness is checked, so whitespace-only input such as "  " passes and is
                // forwarded exactly as typed.
                if (editText_email.getText().toString().equals("")||editText_password.getText().toString().equals("")){
                    Toast.makeText(getApplicationContext(), "Please fill in all the information", Toast.LENGTH_SHORT).show();
                }else {
                    Intent intent = new Intent(getApplicationContext(), TransferWebViewActivity.class);
                    // The id is copied from this activity's own start intent, so it is whatever
                    // TransferActivity had resolved when its button was tapped, possibly "" or
                    // "na".
                    intent.putExtra("user_id",getIntent().getStringExtra("user_id"));
                    intent.putExtra("type","login");
                    intent.putExtra("email",editText_email.getText().toString());
                    intent.putExtra("password",editText_password.getText().toString());
                    startActivity(intent);
                }

            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after the finish so the exit plays the reverse of the right-to-left slide
        // TransferActivity applies on entry.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
