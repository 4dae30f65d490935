package com.pelsavik.app.Adapter;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsavik.app.Class.SurahClass;

import java.util.List;

/**
 * The surah filter list of the global Quran search: the rows of the reader's surah picker, none marked.
 */
public class SurahGlobalSearchAdapter extends SurahAdapterSurahFragment {

    public SurahGlobalSearchAdapter(RecyclerView recyclerList, List<SurahClass> myDataset, Activity act, onClickJobByMonth listener) {
        super(recyclerList, myDataset, act, listener);
    }

    @Override
    protected String markedId() {
        return null;
    }
}
