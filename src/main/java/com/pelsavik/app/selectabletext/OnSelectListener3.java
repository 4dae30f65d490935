package com.pelsavik.app.selectabletext;

/**
 * Told the text each time the selection of a SelectableTextHelper3 changes.
 */
public interface OnSelectListener3 {
    void onTextSelected(CharSequence content);
}
