/*
 * Shows TenangEgibilityClass entries as rows that hold only a title, inflated from the
 * adapter_tenang_egibility layout, with no click handling.
 */
package com.pelsavik.app.Adapter;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsavik.app.Class.TenangEgibilityClass;
import com.pelsavik.app.R;

import java.util.List;

public class TenangEgibilityAdapter extends RecyclerView.Adapter<TenangEgibilityAdapter.MyViewHolder> {

    Activity activity;
    private List<TenangEgibilityClass> menuList;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView textView_title;

        public MyViewHolder(View view) {
            super(view);

            this.textView_title = (TextView) view.findViewById(R.id.textView_title);
        }
    }

    /**
     * The adapter keeps the given list itself rather than a copy, so the caller must notify the
     * adapter after changing that list.
     */
    public TenangEgibilityAdapter(List<TenangEgibilityClass> menuList, Activity activity) {
        this.menuList = menuList;
        this.activity = activity;
    }

    @Override
    public TenangEgibilityAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_tenang_egibility, parent, false);

        return new TenangEgibilityAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final TenangEgibilityAdapter.MyViewHolder holder, final int position) {

        final TenangEgibilityClass tec = menuList.get(position);

        // Each bind sets the title from the item at that position, so recycled rows always take
        // the new item's title.
        holder.textView_title.setText(tec.getTitle());
    }

    @Override
    public int getItemCount() {
        return menuList.size();
    }

    /**
     * Reports whether a package is installed: getPackageInfo succeeds for an installed name and
     * throws NameNotFoundException otherwise, which maps to false. Flags 0 asks for no extra
     * package details.
     */
    private boolean isPackageInstalled(String packagename, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
