/*
 * Titleless dialog that shows the R.layout.currency_usd layout. requestWindowFeature must run
 * before setContentView, which is why it comes first in onCreate.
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

public class CurrencyLoadingDialogUsd extends Dialog {
    private Context mContext;
    /**
     * The stored context exists only so onCreate can obtain a LayoutInflater through
     * getSystemService.
     */
    public CurrencyLoadingDialogUsd(Context context) {
        super(context);
        mContext = context;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater =
                (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.currency_usd, (ViewGroup) findViewById(R.id.loading_cont));
        setContentView(view);
    }
}
