/* Stand-in for com.judemanutd.autostarter.AutoStartPermissionHelper (library not served). The library opens a
   maker's own auto-start settings screen; this one opens the system's details screen of the app, where the
   user allows it to run in the background. */
package com.judemanutd.autostarter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class AutoStartPermissionHelper {

    private static AutoStartPermissionHelper instance;

    private AutoStartPermissionHelper() {
    }

    public static synchronized AutoStartPermissionHelper getInstance() {
        if (instance == null) instance = new AutoStartPermissionHelper();
        return instance;
    }

    /** Opens the screen where auto-start is allowed; false when no such screen can be opened. */
    public boolean getAutoStartPermission(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
