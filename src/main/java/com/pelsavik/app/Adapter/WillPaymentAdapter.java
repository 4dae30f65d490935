/*
 * Shows purchase options as selectable tiles with a name and an "RM" price. A tile's background
 * depends on its model's selection flag. Tapping a tile clears every flag, sets the tapped one,
 * redraws the list, and writes the option's description into Fragment6's static description view.
 */
package com.pelsavik.app.Adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsavik.app.Activity.Main.ui.Will.Fragment.Fragment6;
import com.pelsavik.app.Class.WillPaymentClass;
import com.pelsavik.app.R;

import java.util.List;

public class WillPaymentAdapter extends RecyclerView.Adapter<WillPaymentAdapter.MyViewHolder> {
    public interface onClickJobByMonth {
        void onClick(WillPaymentClass model);
    }

    private onClickJobByMonth mListener;

    Activity activity;
    /**
     * menuList and mData point to the same list object passed to the constructor, so selection
     * changes are made on the caller's models.
     */
    private List<WillPaymentClass> menuList, mData, mDataListFiltered;
    private RecyclerView mRecyclerList;
    /**
     * Starts at -1 (nothing chosen); only the getter and setter touch it, and the tap handler does
     * not update it.
     */
    private int currentPosition = -1;

    public WillPaymentAdapter(RecyclerView myRecyclerList, List<WillPaymentClass> array, Activity activity , onClickJobByMonth listener) {
        mRecyclerList = myRecyclerList;
        mData = array;
        menuList = mData;
        this.activity = activity;
        mListener = listener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder  {
        TextView textView_des , textView_price;
        LinearLayout linear_select;

        public MyViewHolder(View view) {
            super(view);

            linear_select = (LinearLayout) view.findViewById(R.id.linear_select);
            textView_des = (TextView) view.findViewById(R.id.textView_des);
            textView_price = (TextView) view.findViewById(R.id.textView_price);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_wills_pay, parent, false);

        return new MyViewHolder(itemView);
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final WillPaymentClass menu = menuList.get(position);

        holder.textView_des.setText(menu.getName());
        holder.textView_price.setText("RM " + menu.getPrice());

        // The flag on the model decides the background, so a recycled view always shows its
        // current item's state rather than state left by a previous item.
        if(menu.getStatus_select())
        {
            Drawable drawable = activity.getResources().getDrawable( R.drawable.custom_bg_wills_payment_select);
            holder.linear_select.setBackground(drawable);
        }
        else
        {
            Drawable drawable = activity.getResources().getDrawable( R.drawable.custom_bg_wills_payment);
            holder.linear_select.setBackground(drawable);
        }

        holder.linear_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fragment6's static view must already exist when a tile is tapped, or this call
                // fails.
                Fragment6.textView_des.setVisibility(View.VISIBLE);
                Fragment6.textView_des.setText(menu.getDescription());

                // All flags are cleared first so exactly one option stays selected after the tap.
                for (int i = 0; i < menuList.size(); i++) {
                    menuList.get(i).setStatus_select(false);
                }
                notifyDataSetChanged();

                // This background is only shown until the rebind runs, which then picks the
                // drawable from the flag set just below.
                Drawable drawable = activity.getResources().getDrawable( R.drawable.custom_bg_wills_selectt);
                holder.linear_select.setBackground(drawable);

                menu.setStatus_select(true);
                notifyDataSetChanged();
            }
        });
    }


    @Override
    public int getItemCount() {
        return menuList.size();
    }
}
