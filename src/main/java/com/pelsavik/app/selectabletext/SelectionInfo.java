package com.pelsavik.app.selectabletext;

/**
 * The current text selection: start and end offsets (end exclusive) and the selected text.
 */
public class SelectionInfo {
    public int mStart;
    public int mEnd;
    public String mSelectionContent;
}
