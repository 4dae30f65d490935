package com.pelsavik.app.Adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Section headers of a list. A row where SectionCallback.isSection is true starts a section named
 * by getSectionHeaderName.
 */
public class RecyclerItemDecoration extends RecyclerView.ItemDecoration {

    public interface SectionCallback {
        boolean isSection(int position);
        String getSectionHeaderName(int position);
    }
}
