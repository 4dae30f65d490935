/*
 * Shows category tabs and marks the selected one with an indicator view. A tap makes the tapped
 * tab the only selected one and drives the product list through static members of SeeAllActivity.
 * It writes the tab's name and value into SeeAllActivity, empties next_page, sets
 * status_click_tab, and then calls getProduct with the tab's value.
 */
package com.pelsavik.app.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsavik.app.Activity.Main.ui.Store.SeeAllActivity;
import com.pelsavik.app.Class.StoreTabsClass;
import com.pelsavik.app.Common.PreferenceCurrency;
import com.pelsavik.app.R;

import java.util.List;

public class StoreTabsAdapter extends RecyclerView.Adapter<StoreTabsAdapter.MyViewHolder> {
    PreferenceCurrency sessionCurrency;
    private List<StoreTabsClass> menuList;
    Activity activity;

    public StoreTabsAdapter(List<StoreTabsClass> menuList, Activity activity) {
        this.menuList = menuList;
        this.activity = activity;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout linear_id, linear_select;
        TextView textView_value;

        public MyViewHolder(View view) {
            super(view);
            textView_value = (TextView) view.findViewById(R.id.textView_value);
            linear_select = (LinearLayout) view.findViewById(R.id.linear_select);
            linear_id = (LinearLayout) view.findViewById(R.id.linear_id);
        }
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_tabs_category, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        StoreTabsClass menu = menuList.get(position);

        // Both branches set visibility, so a recycled row never keeps the indicator state of the
        // tab it showed before.
        if (menu.getSelect()) {
            holder.linear_select.setVisibility(View.VISIBLE);
        }else {
            holder.linear_select.setVisibility(View.GONE);
        }
        holder.textView_value.setText(menu.getName());

        holder.linear_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The statics are set before getProduct runs, so they already describe the tapped
                // tab when the fetch starts.
                SeeAllActivity.category = menu.getName();
                SeeAllActivity.code = menu.getValue();
                // Clears every tab and then selects the tapped one, leaving exactly one selected.
                // The first notifyDataSetChanged only schedules a rebind, so rows are redrawn
                // after onClick returns with the final state.
                for (int index = 0; index < menuList.size(); index++) {
                    menuList.get(index).setSelect(false);
                }
                notifyDataSetChanged();
                menu.setSelect(true);
                notifyDataSetChanged();
                // Emptied before getProduct so the fetch for the newly chosen category does not
                // carry the previous category's next_page value.
                SeeAllActivity.next_page = "";
                SeeAllActivity.status_click_tab = true;
                SeeAllActivity.getProduct(menu.getValue());
            }
        });
    }

    @Override
    public int getItemCount() {
        return menuList.size();
    }

    /**
     * Removes the tab and rebinds the following rows. Example: with 5 tabs, removeAt(3) leaves 4
     * and calls notifyItemRangeChanged(3, 4).
     */
    public void removeAt(int position) {
        menuList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, menuList.size());
    }
}
