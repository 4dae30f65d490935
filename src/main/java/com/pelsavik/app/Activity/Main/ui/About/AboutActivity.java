/*
 * Shows the app's About screen, with the installed version name read from the package manager next
 * to the version the server reports as live (Url.version_live), and a back button that closes the
 * screen with a slide-out animation.
 */
package com.pelsavik.app.Activity.Main.ui.About;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelsavik.app.R;
import com.pelsavik.app.Url.Url;

/**
 * About the app: its name, the installed version and the version the server calls live.
 */
public class AboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        TextView textView_version = findViewById(R.id.textView_version);
        String version = "";
        try {
            // Flag 0 asks for no extra package details, since only versionName is used; a lookup
            // failure leaves version as the empty string.
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Only a null versionName falls back to the live version; a failed lookup keeps "" and so
        // shows an empty installed version.
        textView_version.setText("Version " + (version == null ? Url.version_live : version) + " (live " + Url.version_live + ")");
        ImageView imageView_back = findViewById(R.id.imageView_back);
        imageView_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed() so the finish uses the left/right slide pair instead of
        // the default transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
