/*
 * Shows the zakat calculator screen as a fragment: onCreateView only inflates its layout into the
 * host container without attaching it, and the class keeps no other logic or state.
 */
package com.pelsavik.app.Activity.Main.ui.Zakat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.pelsavik.app.R;

public class Calculator_Zakat extends Fragment {

    public Calculator_Zakat() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_calculator__zakat, container, false);
    }
}
