/*
 * A ProgressDialog that is always shown as an indeterminate spinner rather than a progress bar.
 */
package com.pelsavik.app.Class;

import android.app.ProgressDialog;
import android.content.Context;

public class StandardProgressDialog extends ProgressDialog {

    public StandardProgressDialog(Context context) {
        super(context);
        this.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    }
}
