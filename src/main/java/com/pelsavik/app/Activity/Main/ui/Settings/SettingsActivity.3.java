package com.pelsavik.app.Activity.Main.ui.Settings;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.Common.PreferenceReminderAsar;
import com.pelsavik.app.Common.PreferenceReminderIsyak;
import com.pelsavik.app.Common.PreferenceReminderMaghrib;
import com.pelsavik.app.Common.PreferenceReminderSubuh;
import com.pelsavik.app.Common.PreferenceReminderZohor;
import com.pelsavik.app.R;
import com.pelsavik.app.Service.BootBroadcastReceiverV2;

/**
 * Settings screen whose reminder dialog handles the five prayers with parallel blocks. The blocks
 * differ only in preference class and views, so a change to one prayer's block needs the same
 * change in the other four.
 */
public class SettingsActivity extends AppCompatActivity {

    /**
     * Name of the prayer whose audio pick is pending. It stays empty until a file row is tapped.
     */
    String file = "";
    /**
     * These are fields rather than locals, so they stay reachable outside reminderDialogV2 after
     * it returns. They are reassigned each time the dialog is built.
     */
    TextView textView_subuh_filename, textView_zohor_filename, textView_asar_filename, textView_maghrib_filename, textView_isyak_filename;

    //prayer reminder
    AlertDialog reminderDialog;
    AlertDialog.Builder reminderBuilder;
    /**
     * Reassigned every time the dialog opens. The click and switch listeners read these fields
     * through the activity, not a captured local.
     */
    PreferenceReminderSubuh reminderSubuhSession;
    PreferenceReminderZohor reminderZohorSession;
    PreferenceReminderAsar reminderAsarSession;
    PreferenceReminderMaghrib reminderMaghribSession;
    PreferenceReminderIsyak reminderIsyakSession;

    /**
     * Builds and shows the prayer reminder dialog. Each of the five prayers gets a switch, a
     * minute-offset row and an audio file row, all backed by that prayer's preference store. The
     * order matters: views are looked up, saved state is restored, and only then are listeners
     * attached.
     */
    public void reminderDialogV2(){

        reminderBuilder = new AlertDialog.Builder(this, R.style.NewDialog);
        // The view is inflated without a parent because the dialog supplies the container. As a
        // result, layout params on the root of layout_reminder are not applied.
        View layoutView = getLayoutInflater().inflate(R.layout.layout_reminder, null);

        reminderBuilder.setView(layoutView);
        reminderDialog = reminderBuilder.create();
        reminderDialog.setCancelable(true);
        reminderDialog.show();
        // This runs on every dismissal, including a back press or a tap outside, because the
        // dialog is cancelable. Each time, it sends an explicit broadcast to
        // BootBroadcastReceiverV2, so the receiver runs again after whatever the switches and
        // buttons have saved. Registering it after show() still catches every dismissal, since a
        // dismissal can only come later.
        reminderDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                Intent intent = new Intent(getApplicationContext(), BootBroadcastReceiverV2.class);
                getApplicationContext().sendBroadcast(intent);
            }
        });

        Switch switchSubuh = (Switch) layoutView.findViewById(R.id.switch1);
        Switch switchZohor = (Switch) layoutView.findViewById(R.id.switch2);
        Switch switchAsar = (Switch) layoutView.findViewById(R.id.switch3);
        Switch switchMaghrib = (Switch) layoutView.findViewById(R.id.switch4);
        Switch switchIsyak = (Switch) layoutView.findViewById(R.id.switch5);

        LinearLayout linear_subuh_time = (LinearLayout) layoutView.findViewById(R.id.linear_subuh_time);
        LinearLayout linear_zohor_time = (LinearLayout) layoutView.findViewById(R.id.linear_zohor_time);
        LinearLayout linear_asar_time = (LinearLayout) layoutView.findViewById(R.id.linear_asar_time);
        LinearLayout linear_maghrib_time = (LinearLayout) layoutView.findViewById(R.id.linear_maghrib_time);
        LinearLayout linear_isyak_time = (LinearLayout) layoutView.findViewById(R.id.linear_isyak_time);

        LinearLayout linearSubuhAlarm = (LinearLayout) layoutView.findViewById(R.id.linear_subuh_alarm);

        LinearLayout linearSubuhFile = (LinearLayout) layoutView.findViewById(R.id.linear_subuh_file);
        LinearLayout linearZohorFile = (LinearLayout) layoutView.findViewById(R.id.linear_zohor_file);
        LinearLayout linearAsarFile = (LinearLayout) layoutView.findViewById(R.id.linear_asar_file);
        LinearLayout linearMaghribFile = (LinearLayout) layoutView.findViewById(R.id.linear_maghrib_file);
        LinearLayout linearIsyakFile = (LinearLayout) layoutView.findViewById(R.id.linear_isyak_file);

        textView_subuh_filename = (TextView) layoutView.findViewById(R.id.textView_subuh_filename);
        textView_zohor_filename = (TextView) layoutView.findViewById(R.id.textView_zohor_filename);
        textView_asar_filename = (TextView) layoutView.findViewById(R.id.textView_asar_filename);
        textView_maghrib_filename = (TextView) layoutView.findViewById(R.id.textView_maghrib_filename);
        textView_isyak_filename = (TextView) layoutView.findViewById(R.id.textView_isyak_filename);

        ImageView imageMinusSubuh = (ImageView) layoutView.findViewById(R.id.imageView_minus_subuh);
        ImageView imagePlusSubuh = (ImageView) layoutView.findViewById(R.id.imageView_plus_subuh);
        TextView textView_min_subuh = (TextView) layoutView.findViewById(R.id.textView_min_subuh);

        ImageView imageMinusZohor = (ImageView) layoutView.findViewById(R.id.imageView_minus_zohor);
        ImageView imagePlusZohor = (ImageView) layoutView.findViewById(R.id.imageView_plus_zohor);
        TextView textView_min_zohor = (TextView) layoutView.findViewById(R.id.textView_min_zohor);

        ImageView imageMinusAsar = (ImageView) layoutView.findViewById(R.id.imageView_minus_asar);
        ImageView imagePlusAsar = (ImageView) layoutView.findViewById(R.id.imageView_plus_asar);
        TextView textView_min_asar = (TextView) layoutView.findViewById(R.id.textView_min_asar);

        ImageView imageMinusMaghrib = (ImageView) layoutView.findViewById(R.id.imageView_minus_maghrib);
        ImageView imagePlusMaghrib = (ImageView) layoutView.findViewById(R.id.imageView_plus_maghrib);
        TextView textView_min_maghrib = (TextView) layoutView.findViewById(R.id.textView_min_maghrib);

        ImageView imageMinusIsyak = (ImageView) layoutView.findViewById(R.id.imageView_minus_isyak);
        ImageView imagePlusIsyak = (ImageView) layoutView.findViewById(R.id.imageView_plus_isyak);
        TextView textView_min_isyak = (TextView) layoutView.findViewById(R.id.textView_min_isyak);

        reminderSubuhSession = new PreferenceReminderSubuh(this);
        // A prayer's row is restored only when a minute value is stored and the flag under key "1"
        // equals "1". Every write in this dialog goes through createLoginSession with all three
        // values at once, so a stored "min" comes with a stored flag. A disabled or never-set
        // reminder keeps the layout's defaults.
        if(reminderSubuhSession.getUserDetails().get("min") != null) {
            if (reminderSubuhSession.getUserDetails().get("1").equals("1")) {
                switchSubuh.setChecked(true);
                linear_subuh_time.setVisibility(View.VISIBLE);
                textView_subuh_filename.setText(reminderSubuhSession.getUserDetails().get("audio"));
                textView_min_subuh.setText((String) reminderSubuhSession.getUserDetails().get("min") + " Min");
            }
        }

        reminderZohorSession = new PreferenceReminderZohor(this);
        // Same restore rule as Subuh: a stored "min" and a flag of "1".
        if(reminderZohorSession.getUserDetails().get("min") != null) {
            if (reminderZohorSession.getUserDetails().get("1").equals("1")) {
                switchZohor.setChecked(true);
                linear_zohor_time.setVisibility(View.VISIBLE);
                textView_zohor_filename.setText(reminderZohorSession.getUserDetails().get("audio"));
                textView_min_zohor.setText((String) reminderZohorSession.getUserDetails().get("min") + " Min");
            }
        }

        reminderAsarSession = new PreferenceReminderAsar(this);
        if(reminderAsarSession.getUserDetails().get("min") != null) {
            if (reminderAsarSession.getUserDetails().get("1").equals("1")) {
                switchAsar.setChecked(true);
                linear_asar_time.setVisibility(View.VISIBLE);
                textView_asar_filename.setText(reminderAsarSession.getUserDetails().get("audio"));
                textView_min_asar.setText((String) reminderAsarSession.getUserDetails().get("min") + " Min");
            }
        }

        reminderMaghribSession = new PreferenceReminderMaghrib(this);
        if(reminderMaghribSession.getUserDetails().get("min") != null) {
            if (reminderMaghribSession.getUserDetails().get("1").equals("1")) {
                switchMaghrib.setChecked(true);
                linear_maghrib_time.setVisibility(View.VISIBLE);
                textView_maghrib_filename.setText(reminderMaghribSession.getUserDetails().get("audio"));
                textView_min_maghrib.setText((String) reminderMaghribSession.getUserDetails().get("min") + " Min");
            }
        }

        reminderIsyakSession = new PreferenceReminderIsyak(this);
        if(reminderIsyakSession.getUserDetails().get("min") != null) {
            if (reminderIsyakSession.getUserDetails().get("1").equals("1")) {
                switchIsyak.setChecked(true);
                linear_isyak_time.setVisibility(View.VISIBLE);
                textView_isyak_filename.setText(reminderIsyakSession.getUserDetails().get("audio"));
                textView_min_isyak.setText((String) reminderIsyakSession.getUserDetails().get("min") + " Min");
            }
        }

        imageMinusSubuh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored value is read fresh on each tap, not taken from the label. The
                // allowed range is 1 to 10 minutes; at 1 this tap does nothing and nothing is
                // written.
                int count = Integer.parseInt(reminderSubuhSession.getUserDetails().get("min"));
                if (count > 1) {
                    count--;
                    // createLoginSession writes all three values at once. The current audio and
                    // flag are therefore passed back unchanged, and only the minute count moves,
                    // e.g. 3 becomes 2.
                    reminderSubuhSession.createLoginSession(String.valueOf(count), reminderSubuhSession.getUserDetails().get("audio"), reminderSubuhSession.getUserDetails().get("1"));
                    textView_min_subuh.setText(count + " Min");
                }
            }
        });
        imagePlusSubuh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = Integer.parseInt(reminderSubuhSession.getUserDetails().get("min"));
                // The upper bound is 10 minutes, e.g. 9 becomes 10, and a further tap leaves it at
                // 10 without writing.
                if (count < 10) {
                    count++;
                    reminderSubuhSession.createLoginSession(String.valueOf(count), reminderSubuhSession.getUserDetails().get("audio"), reminderSubuhSession.getUserDetails().get("1"));
                    textView_min_subuh.setText(count + " Min");
                }
            }
        });

        imageMinusZohor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same 1 to 10 range and single write as the Subuh minus button.
                int count = Integer.parseInt(reminderZohorSession.getUserDetails().get("min"));
                if (count > 1) {
                    count--;
                    reminderZohorSession.createLoginSession(String.valueOf(count), reminderZohorSession.getUserDetails().get("audio"), reminderZohorSession.getUserDetails().get("1"));
                    textView_min_zohor.setText(count + " Min");
                }
            }
        });
        imagePlusZohor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same upper bound of 10 as the Subuh plus button.
                int count = Integer.parseInt(reminderZohorSession.getUserDetails().get("min"));
                if (count < 10) {
                    count++;
                    reminderZohorSession.createLoginSession(String.valueOf(count), reminderZohorSession.getUserDetails().get("audio"), reminderZohorSession.getUserDetails().get("1"));
                    textView_min_zohor.setText(count + " Min");
                }
            }
        });

        imageMinusAsar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same 1 to 10 range and single write as the Subuh minus button.
                int count = Integer.parseInt(reminderAsarSession.getUserDetails().get("min"));
                if (count > 1) {
                    count--;
                    reminderAsarSession.createLoginSession(String.valueOf(count), reminderAsarSession.getUserDetails().get("audio"), reminderAsarSession.getUserDetails().get("1"));
                    textView_min_asar.setText(count + " Min");
                }
            }
        });
        imagePlusAsar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same upper bound of 10 as the Subuh plus button.
                int count = Integer.parseInt(reminderAsarSession.getUserDetails().get("min"));
                if (count < 10) {
                    count++;
                    reminderAsarSession.createLoginSession(String.valueOf(count), reminderAsarSession.getUserDetails().get("audio"), reminderAsarSession.getUserDetails().get("1"));
                    textView_min_asar.setText(count + " Min");
                }
            }
        });

        imageMinusMaghrib.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same 1 to 10 range and single write as the Subuh minus button.
                int count = Integer.parseInt(reminderMaghribSession.getUserDetails().get("min"));
                if (count > 1) {
                    count--;
                    reminderMaghribSession.createLoginSession(String.valueOf(count), reminderMaghribSession.getUserDetails().get("audio"), reminderMaghribSession.getUserDetails().get("1"));
                    textView_min_maghrib.setText(count + " Min");
                }
            }
        });
        imagePlusMaghrib.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same upper bound of 10 as the Subuh plus button.
                int count = Integer.parseInt(reminderMaghribSession.getUserDetails().get("min"));
                if (count < 10) {
                    count++;
                    reminderMaghribSession.createLoginSession(String.valueOf(count), reminderMaghribSession.getUserDetails().get("audio"), reminderMaghribSession.getUserDetails().get("1"));
                    textView_min_maghrib.setText(count + " Min");
                }
            }
        });

        imageMinusIsyak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same 1 to 10 range and single write as the Subuh minus button.
                int count = Integer.parseInt(reminderIsyakSession.getUserDetails().get("min"));
                if (count > 1) {
                    count--;
                    reminderIsyakSession.createLoginSession(String.valueOf(count), reminderIsyakSession.getUserDetails().get("audio"), reminderIsyakSession.getUserDetails().get("1"));
                    textView_min_isyak.setText(count + " Min");
                }
            }
        });
        imagePlusIsyak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same upper bound of 10 as the Subuh plus button.
                int count = Integer.parseInt(reminderIsyakSession.getUserDetails().get("min"));
                if (count < 10) {
                    count++;
                    reminderIsyakSession.createLoginSession(String.valueOf(count), reminderIsyakSession.getUserDetails().get("audio"), reminderIsyakSession.getUserDetails().get("1"));
                    textView_min_isyak.setText(count + " Min");
                }
            }
        });

        linearSubuhFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the exact status "active" unlocks picking a file. A null status counts as
                // not a member and shows the premium dialog instead. The null test comes first, so
                // equals is never called on null.
                Boolean membership = MainActivityV2.membership_status_global != null && (MainActivityV2.membership_status_global.equals("active"));
                if(membership){
                    // Records which prayer this pick is for. All five pickers use request code 1,
                    // so this field is the only thing that tells a returned pick apart. A later
                    // tap on another file row overwrites it.
                    file = "subuh";
                    Intent i = new Intent(Intent.ACTION_PICK,

                            android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);

                    // ACTION_PICK on the external audio collection lets the user choose a track
                    // from shared media. The result comes back to this activity, not to the
                    // dialog.
                    startActivityForResult(i, 1);
                }
                else{
                    showDialogPremium();
                }
            }
        });
        linearZohorFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Boolean membership = MainActivityV2.membership_status_global != null && (MainActivityV2.membership_status_global.equals("active"));
                if(membership){
                    // Shares request code 1 with the other pickers, so this name is what
                    // identifies the returned pick.
                    file = "zohor";
                    Intent i = new Intent(Intent.ACTION_PICK,
                            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);

                    startActivityForResult(i, 1);
                }
                else{
                    showDialogPremium();
                }
            }
        });
        linearAsarFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Boolean membership = MainActivityV2.membership_status_global != null && (MainActivityV2.membership_status_global.equals("active"));
                if(membership){
                    // Shares request code 1 with the other pickers, so this name is what
                    // identifies the returned pick.
                    file = "asar";
                    Intent i = new Intent(Intent.ACTION_PICK,
                            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);

                    startActivityForResult(i, 1);
                }
                else{
                    showDialogPremium();
                }
            }
        });

        linearMaghribFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Boolean membership = MainActivityV2.membership_status_global != null && (MainActivityV2.membership_status_global.equals("active"));
                if(membership){
                    // Shares request code 1 with the other pickers, so this name is what
                    // identifies the returned pick.
                    file = "maghrib";
                    Intent i = new Intent(Intent.ACTION_PICK,
                            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);

                    startActivityForResult(i, 1);
                }
                else{
                    showDialogPremium();
                }
            }
        });
        linearIsyakFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Boolean membership = MainActivityV2.membership_status_global != null && (MainActivityV2.membership_status_global.equals("active"));
                if(membership){
                    // Shares request code 1 with the other pickers, so this name is what
                    // identifies the returned pick.
                    file = "isyak";
                    Intent i = new Intent(Intent.ACTION_PICK,
                            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);

                    startActivityForResult(i, 1);
                }
                else{
                    showDialogPremium();
                }
            }
        });

        // These listeners are attached only after the restore blocks above have called
        // setChecked(true). If they were attached earlier, restoring a saved state would fire them
        // and rewrite the preferences during setup.
        switchSubuh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean status) {
                if(status){
                    linear_subuh_time.setVisibility(View.VISIBLE);
                    // A null audio value means this prayer has never been saved. It is seeded with
                    // 1 minute and an empty file name, so the minus and plus handlers have a
                    // number to parse.
                    if(reminderSubuhSession.getUserDetails().get("audio") == null){
                        reminderSubuhSession.createLoginSession("1","","1");
                        textView_min_subuh.setText("1 Min");
                    }else{
                        textView_min_subuh.setText(reminderSubuhSession.getUserDetails().get("min")+" Min");
                        textView_subuh_filename.setText(reminderSubuhSession.getUserDetails().get("audio"));
                        // A saved prayer keeps its minutes and file, and only the flag "1"
                        // changes. Turning a reminder off and on again therefore brings back its
                        // earlier settings.
                        reminderSubuhSession.createLoginSession(reminderSubuhSession.getUserDetails().get("min"),reminderSubuhSession.getUserDetails().get("audio"),"1");
                    }
                }else{
                    // Turning a reminder off hides the time row but still writes, with flag "0".
                    // The saved minutes and file stay for the next time it is turned on.
                    linear_subuh_time.setVisibility(View.GONE);
                    if(reminderSubuhSession.getUserDetails().get("audio") == null){
                        reminderSubuhSession.createLoginSession("1","","0");
                        textView_min_subuh.setText("1 Min");
                    }else{
                        textView_min_subuh.setText(reminderSubuhSession.getUserDetails().get("min")+" MIN");
                        textView_subuh_filename.setText(reminderSubuhSession.getUserDetails().get("audio"));
                        reminderSubuhSession.createLoginSession(reminderSubuhSession.getUserDetails().get("min"),reminderSubuhSession.getUserDetails().get("audio"),"0");
                    }
                }
            }
        });
        switchZohor.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean status) {
                if(status){
                    linear_zohor_time.setVisibility(View.VISIBLE);
                    // Same seeding as Subuh: a prayer never saved starts at 1 minute with an empty
                    // file name.
                    if(reminderZohorSession.getUserDetails().get("audio") == null){
                        reminderZohorSession.createLoginSession("1","","1");
                        textView_min_zohor.setText("1 Min");
                    }else{
                        textView_min_zohor.setText(reminderZohorSession.getUserDetails().get("min")+" Min");
                        textView_zohor_filename.setText(reminderZohorSession.getUserDetails().get("audio"));
                        reminderZohorSession.createLoginSession(reminderZohorSession.getUserDetails().get("min"),reminderZohorSession.getUserDetails().get("audio"),"1");
                    }
                }else{
                    linear_zohor_time.setVisibility(View.GONE);
                    if(reminderZohorSession.getUserDetails().get("audio") == null){
                        reminderZohorSession.createLoginSession("1","","0");
                        textView_min_zohor.setText("1 Min");
                    }else{
                        textView_min_zohor.setText(reminderZohorSession.getUserDetails().get("min")+" MIN");
                        textView_zohor_filename.setText(reminderZohorSession.getUserDetails().get("audio"));
                        reminderZohorSession.createLoginSession(reminderZohorSession.getUserDetails().get("min"),reminderZohorSession.getUserDetails().get("audio"),"0");
                    }
                }
            }
        });
        switchAsar.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean status) {
                if(status){
                    linear_asar_time.setVisibility(View.VISIBLE);
                    // Same seeding as Subuh: a prayer never saved starts at 1 minute with an empty
                    // file name.
                    if(reminderAsarSession.getUserDetails().get("audio") == null){
                        reminderAsarSession.createLoginSession("1","","1");
                        textView_min_asar.setText("1 Min");
                    }else{
                        textView_min_asar.setText(reminderAsarSession.getUserDetails().get("min")+" Min");
                        textView_asar_filename.setText(reminderAsarSession.getUserDetails().get("audio"));
                        reminderAsarSession.createLoginSession(reminderAsarSession.getUserDetails().get("min"),reminderAsarSession.getUserDetails().get("audio"),"1");
                    }
                }else{
                    linear_asar_time.setVisibility(View.GONE);
                    if(reminderAsarSession.getUserDetails().get("audio") == null){
                        reminderAsarSession.createLoginSession("1","","0");
                        textView_min_asar.setText("1 Min");
                    }else{
                        textView_min_asar.setText(reminderAsarSession.getUserDetails().get("min")+" MIN");
                        textView_asar_filename.setText(reminderAsarSession.getUserDetails().get("audio"));
                        reminderAsarSession.createLoginSession(reminderAsarSession.getUserDetails().get("min"),reminderAsarSession.getUserDetails().get("audio"),"0");
                    }
                }
            }
        });
        switchMaghrib.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean status) {
                if(status){
                    linear_maghrib_time.setVisibility(View.VISIBLE);
                    // Same seeding as Subuh: a prayer never saved starts at 1 minute with an empty
                    // file name.
                    if(reminderMaghribSession.getUserDetails().get("audio") == null){
                        reminderMaghribSession.createLoginSession("1","","1");
                        textView_min_maghrib.setText("1 Min");
                    }else{
                        textView_min_maghrib.setText(reminderMaghribSession.getUserDetails().get("min")+" Min");
                        textView_maghrib_filename.setText(reminderMaghribSession.getUserDetails().get("audio"));
                        reminderMaghribSession.createLoginSession(reminderMaghribSession.getUserDetails().get("min"),reminderMaghribSession.getUserDetails().get("audio"),"1");
                    }
                }else{
                    linear_maghrib_time.setVisibility(View.GONE);
                    if(reminderMaghribSession.getUserDetails().get("audio") == null){
                        reminderMaghribSession.createLoginSession("1","","0");
                        textView_min_maghrib.setText("1 Min");
                    }else{
                        textView_min_maghrib.setText(reminderMaghribSession.getUserDetails().get("min")+" MIN");
                        textView_maghrib_filename.setText(reminderMaghribSession.getUserDetails().get("audio"));
                        reminderMaghribSession.createLoginSession(reminderMaghribSession.getUserDetails().get("min"),reminderMaghribSession.getUserDetails().get("audio"),"0");
                    }
                }
            }
        });
        switchIsyak.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean status) {
                if(status){
                    linear_isyak_time.setVisibility(View.VISIBLE);
                    // Same seeding as Subuh: a prayer never saved starts at 1 minute with an empty
                    // file name.
                    if(reminderIsyakSession.getUserDetails().get("audio") == null){
                        reminderIsyakSession.createLoginSession("1","","1");
                        textView_min_isyak.setText("1 Min");
                    }else{
                        textView_min_isyak.setText(reminderIsyakSession.getUserDetails().get("min")+" Min");
                        textView_isyak_filename.setText(reminderIsyakSession.getUserDetails().get("audio"));
                        reminderIsyakSession.createLoginSession(reminderIsyakSession.getUserDetails().get("min"),reminderIsyakSession.getUserDetails().get("audio"),"1");
                    }
                }else{
                    linear_isyak_time.setVisibility(View.GONE);
                    if(reminderIsyakSession.getUserDetails().get("audio") == null){
                        reminderIsyakSession.createLoginSession("1","","0");
                        textView_min_isyak.setText("1 Min");
                    }else{
                        textView_min_isyak.setText(reminderIsyakSession.getUserDetails().get("min")+" MIN");
                        textView_isyak_filename.setText(reminderIsyakSession.getUserDetails().get("audio"));
                        reminderIsyakSession.createLoginSession(reminderIsyakSession.getUserDetails().get("min"),reminderIsyakSession.getUserDetails().get("audio"),"0");
                    }
                }
            }
        });

    }
}
