/*
 * Home-screen tab with a single button in its layout. A tap on that button starts
 * QuranMushafActivity, and the fragment keeps no state of its own.
 */
package com.pelsavik.app.Activity.Main.HomeFragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.pelsavik.app.Activity.Main.ui.Mushaf.QuranMushafActivity;
import com.pelsavik.app.R;

/**
 * The mushaf tab of the home screen: a button that opens the mushaf page reader.
 */
public class QuranMushaf extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_quran_mushaf, container, false);
        root.findViewById(R.id.button_open_mushaf).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getActivity() serves as the Intent's context. The reader activity is started
                // from the host activity, so Back returns to this tab.
                startActivity(new Intent(getActivity(), QuranMushafActivity.class));
            }
        });
        return root;
    }
}
