package com.pelsavik.app.selectabletext;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.pelsavik.app.Common.PreferencesHighlight;

/**
 * The Arabic verse text of a verse in the reader: long-press selects a word, with copy, select all,
 * highlight and clear highlight; highlights are kept in PreferencesHighlight.
 */
public class SelectableTextView extends AppCompatTextView {

    public SelectableTextView(Context context) {
        this(context, null);
    }

    public SelectableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        new VerseSelection(this, "text", new VerseSelection.Store() {
            @Override
            public String get(Context c) {
                return new PreferencesHighlight(c).getUserDetails().get("KEY_VALUE");
            }

            @Override
            public void put(Context c, String value) {
                new PreferencesHighlight(c).createLoginSession(value);
            }
        });
    }
}
