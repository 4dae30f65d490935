/*
 * Renders donation amount choices as a row of selectable cards, each showing a value and a label.
 * onBindViewHolder pads the first and last cards. It gives the card whose click flag is set the
 * highlighted background and a white title. Taps only report the item to the constructor's
 * listener, and the adapter itself never changes status_click.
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

import com.pelsavik.app.Class.DonateOptionClass;
import com.pelsavik.app.R;

import java.util.List;

public class DonateOptionAdapter extends RecyclerView.Adapter<DonateOptionAdapter.MyViewHolder> {
    private List<DonateOptionClass> menuList;
    Activity activity;
    private onClickJobByMonth mListener;

    public interface onClickJobByMonth {
        void onClick(DonateOptionClass item);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textView_amount, textView_title;
        LinearLayout linear_all, linear_one;

        public MyViewHolder(View view) {
            super(view);

            textView_amount = view.findViewById(R.id.textView_amount);
            textView_title = view.findViewById(R.id.textView_title);
            linear_all = view.findViewById(R.id.linear_all);
            linear_one = view.findViewById(R.id.linear_one);


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Ignores taps on a row with no adapter position, which would otherwise index
                    // menuList with -1.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mListener.onClick(menuList.get(getAdapterPosition()));

                }
            });
        }
    }


    public DonateOptionAdapter(List<DonateOptionClass> menuList,Activity activity, onClickJobByMonth itemClickListener) {
        this.menuList = menuList;
        this.activity = activity;
        this.mListener = itemClickListener;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_donate_option, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Marking the holder non-recyclable keeps the padding set below, which is never reset,
        // from carrying over to another position.
        holder.setIsRecyclable(false);
        DonateOptionClass doc = menuList.get(position);

        // Padding is in pixels: 23 on the left of the first card and 50 on the right of the last.
        // With a single item only the left padding applies, because the first branch wins.
        if(position==0){
            holder.linear_all.setPadding(23,0,0,0);
        }else if(position==menuList.size()-1){
            holder.linear_all.setPadding(0,0,50,0);
        }

        holder.textView_amount.setText(doc.getValue());
        holder.textView_title.setText(doc.getLabel());

        // Both drawables are fetched on every bind, and status_click picks one. The title colour
        // switches together with the background.
        Drawable drawable_click = activity.getResources().getDrawable(R.drawable.custom_bg_donation_click);
        Drawable drawable = activity.getResources().getDrawable(R.drawable.custom_bg_donation);
        if(doc.getStatus_click()){
            holder.linear_one.setBackground(drawable_click);
            holder.textView_title.setTextColor(Color.parseColor("#FFFFFF"));
        }else{
            holder.linear_one.setBackground(drawable);
            holder.textView_title.setTextColor(Color.parseColor("#343434"));
        }

    }


    @Override
    public int getItemCount() {
        return menuList.size();
    }
}
