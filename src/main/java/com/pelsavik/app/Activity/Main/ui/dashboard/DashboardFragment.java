package com.pelsavik.app.Activity.Main.ui.dashboard;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.pelsavik.app.Activity.Main.ui.NewFragment.DashboardV2;
import com.pelsavik.app.R;

/**
 * Home page of the older shell (Main2Activity): it holds the dashboard (DashboardV2) in its own
 * container. Its statics are shared with the tab hosts: active is the fragment now shown in the
 * host's container, active_v2 this home page, activity the host, and endpage marks that the user
 * left the dashboard for another screen (the next refresh reloads it).
 */
public class DashboardFragment extends Fragment {

    public static Fragment active;
    public static Fragment active_v2;
    public static Activity activity;
    public static boolean endpage;

    public DashboardFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_dashboard, container, false);
        activity = getActivity();
        active = this;
        active_v2 = this;
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction().add(R.id.frame_dashboard, new DashboardV2(), "dashboard").commit();
        }
        return root;
    }
}
