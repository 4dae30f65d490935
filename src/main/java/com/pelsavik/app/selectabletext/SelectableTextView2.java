package com.pelsavik.app.selectabletext;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.pelsavik.app.Common.PreferencesHighlightRumi;

/**
 * The transliteration line of a verse in the reader: long-press selects a word, with copy, select all,
 * highlight and clear highlight; highlights are kept in PreferencesHighlightRumi.
 */
public class SelectableTextView2 extends AppCompatTextView {

    public SelectableTextView2(Context context) {
        this(context, null);
    }

    public SelectableTextView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        new VerseSelection(this, "transliterationText", new VerseSelection.Store() {
            @Override
            public String get(Context c) {
                return new PreferencesHighlightRumi(c).getUserDetails().get("KEY_VALUE");
            }

            @Override
            public void put(Context c, String value) {
                new PreferencesHighlightRumi(c).createLoginSession(value);
            }
        });
    }
}
