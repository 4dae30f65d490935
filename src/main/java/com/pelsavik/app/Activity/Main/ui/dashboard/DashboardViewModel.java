/*
 * Keeps one text value in MutableLiveData, set once in the constructor, and hands it out typed as
 * LiveData, so callers get the read-only type.
 */
package com.pelsavik.app.Activity.Main.ui.dashboard;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class DashboardViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public DashboardViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is home fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
