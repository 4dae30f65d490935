package com.pelsavik.app.selectabletext;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The verse translation text of the reader: long-press selects text with handles and a menu (copy,
 * select all, highlight, clear highlight) through SelectableTextHelper3.
 */
public class SelectableTextView3 extends AppCompatTextView {
    private SelectableTextHelper3 helper;

    public SelectableTextView3(Context context) {
        this(context, null);
    }

    public SelectableTextView3(Context context, AttributeSet attrs) {
        super(context, attrs);
        helper = new SelectableTextHelper3.Builder(this).build();
    }

    public SelectableTextHelper3 getHelper() {
        return helper;
    }
}
