/*
 * Lists size options as tappable chips and styles each one from its model's selected flag. A tap
 * passes the tapped FlipperSizingClass to the listener given to the constructor. Selection state
 * lives only in the model objects, so the styling changes only after those flags are updated and
 * the adapter is notified.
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

import com.pelsavik.app.Class.FlipperSizingClass;
import com.pelsavik.app.R;

import java.util.List;

public class FlipperSizingAdapter extends RecyclerView.Adapter<FlipperSizingAdapter.MyViewHolder> {

    private List<FlipperSizingClass> menuList;
    Activity activity;
    /**
     * The listener is called on every tap without a null check, so the constructor must receive a
     * non-null listener.
     */
    private onClickJobByMonth mListener;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView textView_sizing;
        LinearLayout linear_layout;


        public MyViewHolder(View view) {
            super(view);

            textView_sizing = view.findViewById(R.id.textView_sizing);
            linear_layout = view.findViewById(R.id.linear_layout);

            // The click listener is attached once per holder and reads the adapter position at tap
            // time, so it follows rebinding. Taps are ignored while the position is NO_POSITION,
            // for example during a removal animation.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mListener.onClick(menuList.get(getAdapterPosition()));
                }
            });

        }
    }


    public FlipperSizingAdapter(List<FlipperSizingClass> moviesList, Activity activity, onClickJobByMonth mListener) {
        this.menuList = moviesList;
        this.activity = activity;
        this.mListener = mListener;
    }

    @Override
    public FlipperSizingAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_flipper_sizing, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final FlipperSizingAdapter.MyViewHolder holder, final int position) {
        final FlipperSizingClass fsc = menuList.get(position);
        holder.textView_sizing.setText(fsc.getName());

        // Only the exact string "true" counts as selected. Selected chips get the select drawable
        // with white text, and the others get the plain drawable with black text. Both branches
        // set color and background, so a recycled chip never keeps its old style.
        if (fsc.getSelected().equals("true")){

            Drawable drawable =activity.getResources().getDrawable(R.drawable.custom_flipper_selection_size_select);
            holder.textView_sizing.setTextColor(Color.parseColor("#FFFFFF"));
            holder.linear_layout.setBackground(drawable);
        }else{

            Drawable drawable =activity.getResources().getDrawable(R.drawable.custom_flipper_selection_size);
            holder.textView_sizing.setTextColor(Color.parseColor("#000000"));
            holder.linear_layout.setBackground(drawable);
        }


    }

    @Override
    public int getItemCount() {
        return menuList.size();
    }

    /**
     * Receives the size item whose chip was tapped.
     */
    public interface onClickJobByMonth {
        void onClick(FlipperSizingClass listfamily);

    }
}
