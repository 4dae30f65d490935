/*
 * Shows TenangBenefitClass entries as cards with a title and a description, inflated from the
 * tenang benefit layout. The only per-position logic is padding: the first and last cards get
 * extra outer space.
 */
package com.pelsavik.app.Adapter;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsavik.app.Class.TenangBenefitClass;
import com.pelsavik.app.R;

import java.util.List;

public class TenangBenefitAdapter extends RecyclerView.Adapter<TenangBenefitAdapter.MyViewHolder> {

    Activity activity;
    private List<TenangBenefitClass> menuList;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView textView_title;
        TextView textView_des;

        LinearLayout linear_main;

        public MyViewHolder(View view) {
            super(view);

            this.textView_title = (TextView) view.findViewById(R.id.textView_title);
            this.textView_des = (TextView) view.findViewById(R.id.textView_des);

            this.linear_main = (LinearLayout) view.findViewById(R.id.linear_main);
        }
    }

    public TenangBenefitAdapter(List<TenangBenefitClass> menuList, Activity activity) {
        this.menuList = menuList;
        this.activity = activity;
    }

    @Override
    public TenangBenefitAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_tenang_benefit, parent, false);

        return new TenangBenefitAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final TenangBenefitAdapter.MyViewHolder holder, final int position) {

        final TenangBenefitClass tbc = menuList.get(position);

        // extra outer padding for the first and last items of the list
        holder.linear_main.setPadding(0,0,0,0);
        // Padding is reset to zero before these checks because holders are reused. Without the
        // reset, a middle row could keep the 50-pixel edge padding of an earlier first or last
        // row.
        if (position == 0){
            holder.linear_main.setPadding(50,0,0,0);
        }

        // In a one-item list, position 0 is also the last position. This call then replaces the
        // left padding, so the single card ends up with 50 pixels on the right only.
        if (position == menuList.size()-1){
            holder.linear_main.setPadding(0,0,50,0);
        }

        holder.textView_des.setText(tbc.getDescription());
        holder.textView_title.setText(tbc.getTitle());
    }

    @Override
    public int getItemCount() {
        return menuList.size();
    }

    /**
     * Returns true when getPackageInfo finds the named package, and false when it throws
     * NameNotFoundException; flags 0 requests no extra package details.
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
