/*
 * Shows a dialog with no title bar whose content is inflated from the loading_layout_lottie
 * resource when the dialog is first created. The constructor's context is kept only to fetch the
 * layout inflater in onCreate.
 */
package com.pelsavik.app.Class;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.pelsavik.app.R;

public class LoadingDialogLottie extends Dialog{
    private Context mContext;

    public LoadingDialogLottie(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, because Android rejects window
        // features requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflate = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflate.inflate(R.layout.loading_layout_lottie,(ViewGroup) findViewById(R.id.loading_cont));
        setContentView(view);
    }
}
