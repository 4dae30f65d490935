/*
 * Shows a list of options as rows of adapter_option_selected, highlighting items whose selected
 * flag is set and passing a tapped item to the listener. The adapter only displays the flag and
 * never changes it on click. For the highlight to move, the listener's owner must update the list
 * and refresh the adapter.
 */
package com.pelsavik.app.Adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsavik.app.Class.OptionSelectionClass;
import com.pelsavik.app.R;

import java.util.List;

public class OptionSelectionAdapter extends RecyclerView.Adapter<OptionSelectionAdapter.MyViewHolder> {

    private List<OptionSelectionClass> menuList;
    Activity activity;
    private onClickJobByMonth mListener;

    public OptionSelectionAdapter(List<OptionSelectionClass> drawerModel, Activity activity, OptionSelectionAdapter.onClickJobByMonth Listener) {
        this.menuList = drawerModel;
        this.activity = activity;
        this.mListener = Listener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textView_sizing;
        LinearLayout linear_layout;
        public MyViewHolder(View view) {
            super(view);
            textView_sizing = view.findViewById(R.id.textView_sizing);
            linear_layout = view.findViewById(R.id.linear_layout);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Skips taps on a row whose position is NO_POSITION (-1), so menuList.get is
                    // never called with -1.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mListener.onClick(menuList.get(getAdapterPosition()));
                }
            });
        }
    }


    @Override
    public OptionSelectionAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_option_selected, parent, false);

        return new OptionSelectionAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(OptionSelectionAdapter.MyViewHolder holder, int position) {
        OptionSelectionClass mn = menuList.get(position);

        holder.textView_sizing.setText(mn.getName());

        // The flag is a string compared exactly with "true", so "TRUE" or any other value renders
        // as unselected. getSelected must not return null.
        if(mn.getSelected().equals("true")){
            // Selected rows get white text on the selection drawable, and others get black text on
            // the plain one. Both branches set both the colour and the background, so a recycled
            // row never keeps the previous item's look.
            Drawable drawable = activity.getResources().getDrawable(R.drawable.custom_flipper_selection_size_select);
            holder.textView_sizing.setTextColor(Color.parseColor("#FFFFFF"));
            holder.linear_layout.setBackground(drawable);
        }else{
            Drawable drawable = activity.getResources().getDrawable(R.drawable.custom_flipper_selection_size);
            holder.textView_sizing.setTextColor(Color.parseColor("#000000"));
            holder.linear_layout.setBackground(drawable);
        }

    }

    @Override
    public int getItemCount() {
        return menuList.size();
    }

    /**
     * Callback the hosting screen implements to receive the OptionSelectionClass of a tapped row.
     */
    public interface onClickJobByMonth {
        void onClick(OptionSelectionClass item);
    }
}
