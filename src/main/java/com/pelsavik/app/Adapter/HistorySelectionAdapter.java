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

import com.pelsavik.app.Class.HistorySelectionClass;
import com.pelsavik.app.R;

import java.util.List;

/**
 * Row of selectable titles. An item whose status_click is true is drawn with the highlight
 * background and pink text.
 */
public class HistorySelectionAdapter extends RecyclerView.Adapter<HistorySelectionAdapter.MyViewHolder> {

    private List<HistorySelectionClass> menuList;
    private onClickJobByMonth mListener;

    Activity activity;

    public HistorySelectionAdapter(List<HistorySelectionClass> menuList, Activity activity, onClickJobByMonth mListener) {
        this.menuList = menuList;
        this.activity = activity;
        this.mListener = mListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_history_selection, parent, false);
        return new MyViewHolder(itemView);
    }

    // Each position gets its own view type, so holders are not shared between rows
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final HistorySelectionClass mer = menuList.get(position);

        // Extra padding at the start of the first item and the end of the last one
        if (position == 0)
        {
            // Padding values are raw pixels, not dp. In a one-item list, position 0 takes this
            // branch, so it also gets the end padding.
            holder.linear_main.setPadding(35,0,menuList.size() == 1 ? 55 : 0,0);
        }
        else if (position == menuList.size()-1)
        {
            // Middle rows have their padding cleared below, since a holder may have been the last
            // row before the list grew.
            holder.linear_main.setPadding(0,0,55,0);
        }
        else
        {
            holder.linear_main.setPadding(0,0,0,0);
        }

        if (mer.getStatus_click())
        {
            Drawable drawable = activity.getResources().getDrawable(R.drawable.custom_bg_history_tabarru_title_click);
            holder.textView_title.setTextColor(Color.parseColor("#EC198B"));
            holder.linear_main2.setBackground(drawable);
        }
        else
        {
            // Clearing the background removes any highlight, so an unselected row shows none.
            holder.linear_main2.setBackground(null);
            holder.textView_title.setTextColor(Color.parseColor("#66707A"));

        }

        holder.textView_title.setText(mer.getName());
    }



    @Override
    public int getItemCount() {
        return menuList.size();
    }

    public interface onClickJobByMonth {
        void onClick(HistorySelectionClass jobByList);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout linear_main, linear_main2;
        TextView textView_title;

        public MyViewHolder(View view) {
            super(view);

            textView_title = (TextView) view.findViewById(R.id.textView_title);
            linear_main = (LinearLayout) view.findViewById(R.id.linear_main);
            linear_main2 = (LinearLayout) view.findViewById(R.id.linear_main2);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The adapter does not change status_click itself. The listener has to update
                    // the items and refresh the list.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    mListener.onClick(menuList.get(position));
                }
            });

        }

    }
}
