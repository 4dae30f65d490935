package com.pelsavik.app.Activity.Main.ui.Settings;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.pelsavik.app.Common.PreferenceLanguage;
import com.pelsavik.app.R;

public class SettingsActivity extends AppCompatActivity {

    TextView textView_alarm_volume_value;

    // Returns the display name of a content URI, or the URI path when no name is available.
    public static String getFileName(Context context, Uri uri) {
        String name = null;
        if(uri.getScheme().equals("content")) {
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
            try {
                if(cursor != null && cursor.moveToFirst()) {
                    // Only the first row's display name is used.
                    name = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                }
            } finally {
                // Closing in finally releases the cursor even if reading the column throws.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        // Non-content schemes, or an empty query result, fall back to the raw path, which may
        // include directory segments.
        if (name == null) {
            name = uri.getPath();
        }
        return name;
    }

    private void setAlarmSoundLanguage(){
        PreferenceLanguage sessionManager = new PreferenceLanguage(getApplicationContext());
        // The language is read from stored preferences on every call, so a change takes effect the
        // next time this runs.
        String mKeyLanguage = (String) sessionManager.getUserDetails().get("KEY_LANGUAGE");

        // The checks are separate ifs, but the codes differ, so at most one matches; an unlisted
        // code leaves the current text unchanged.
        if(mKeyLanguage.equals("ms")) {
            textView_alarm_volume_value.setText(R.string.text_alarm_volume_alarm_ms);
        }

        if(mKeyLanguage.equals("en")) {
            textView_alarm_volume_value.setText(R.string.text_alarm_volume_alarm_en);
        }

        if(mKeyLanguage.equals("ar")) {
            textView_alarm_volume_value.setText(R.string.text_alarm_volume_alarm_ar);
        }

        if(mKeyLanguage.equals("id")) {
            textView_alarm_volume_value.setText(R.string.text_alarm_volume_alarm_id);
        }

        if(mKeyLanguage.equals("ta")) {
            textView_alarm_volume_value.setText(R.string.text_alarm_volume_alarm_ta);
        }

        if(mKeyLanguage.equals("tk")) {
            textView_alarm_volume_value.setText(R.string.text_alarm_volume_alarm_tk);
        }

        if(mKeyLanguage.equals("zh")) {
            textView_alarm_volume_value.setText(R.string.text_alarm_volume_alarm_zh);
        }
    }

    /**
     * Writes the media-volume wording into the same TextView as setAlarmSoundLanguage, so
     * whichever of the two runs last decides the label.
     */
    private void setMediaSoundLanguage(){
        PreferenceLanguage sessionManager = new PreferenceLanguage(getApplicationContext());
        String mKeyLanguage = (String) sessionManager.getUserDetails().get("KEY_LANGUAGE");

        if(mKeyLanguage.equals("ms")) {
            textView_alarm_volume_value.setText(R.string.text_alarm_volume_media_ms);
        }

        if(mKeyLanguage.equals("en")) {
            textView_alarm_volume_value.setText(R.string.text_alarm_volume_media_en);
        }

        if(mKeyLanguage.equals("ar")) {
            textView_alarm_volume_value.setText(R.string.text_alarm_volume_media_ar);
        }

        if(mKeyLanguage.equals("id")) {
            textView_alarm_volume_value.setText(R.string.text_alarm_volume_media_id);
        }

        if(mKeyLanguage.equals("ta")) {
            textView_alarm_volume_value.setText(R.string.text_alarm_volume_media_ta);
        }

        if(mKeyLanguage.equals("tk")) {
            textView_alarm_volume_value.setText(R.string.text_alarm_volume_media_tk);
        }

        if(mKeyLanguage.equals("zh")) {
            textView_alarm_volume_value.setText(R.string.text_alarm_volume_media_zh);
        }
    }
}
