/*
 * Builds and shows a one-button message dialog on the given activity; the OK button only dismisses
 * it, so the caller gets no result back.
 */
package com.pelsavik.app.Class;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Shows a plain error message dialog with one OK button.
 */
public class DialogCaller {

    public static void showDialogError(Activity activity, String message) {
        // No activity, or one that is finishing, means the dialog would have no live window, so
        // nothing is shown.
        if (activity == null || activity.isFinishing()) return;
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
