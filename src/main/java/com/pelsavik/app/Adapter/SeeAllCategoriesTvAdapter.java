/*
 * Shows TV categories as titles. Each item's status_click flag decides whether it is drawn as
 * selected, with the bold face and a background drawable, or unselected, with the book face and no
 * background. The last row gets extra end padding. A tap passes the category at the current
 * adapter position to the listener. The adapter only reads the flag and never changes it.
 */
package com.pelsavik.app.Adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsavik.app.Class.TVCategoriesAllClass;
import com.pelsavik.app.R;

import java.util.List;

public class SeeAllCategoriesTvAdapter extends RecyclerView.Adapter<SeeAllCategoriesTvAdapter.MyViewHolder> {

    private List<TVCategoriesAllClass> menuList;
    Activity activity;
    private onClickJobByMonth mListener;


    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textView_title;
        LinearLayout linear_all,linear_alls;

        public MyViewHolder(View view) {
            super(view);
            textView_title = (TextView) view.findViewById(R.id.textView_title);
            linear_all = (LinearLayout) view.findViewById(R.id.linear_all);
            linear_alls = (LinearLayout) view.findViewById(R.id.linear_alls);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read once and checked against NO_POSITION before use, so
                    // taps during a layout change are dropped.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    mListener.onClick(menuList.get(position));
                }
            });
        }
    }


    public interface onClickJobByMonth {
        void onClick(TVCategoriesAllClass job);
    }

    public SeeAllCategoriesTvAdapter(List<TVCategoriesAllClass> menuList, Activity activity, onClickJobByMonth mListener) {
        this.menuList = menuList;
        this.activity = activity;
        this.mListener = mListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View menuItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_tv_see_seeall, parent, false);
        return new MyViewHolder(menuItem);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        TVCategoriesAllClass model = menuList.get(position);

        // Only the last item gets 50 px of right padding. With 5 items, position 4 is padded. The
        // else branch resets the padding because holders are reused: a view that last showed the
        // final item would otherwise keep its padding.
        if (position==menuList.size()-1){
            holder.linear_all.setPadding(0,0,50,0);
        } else {
            holder.linear_all.setPadding(0,0,0,0);
        }

        holder.textView_title.setText(model.getTitle());

        // Both branches set the font and the background, so a recycled holder never keeps the
        // previous item's selected look.
        if (model.getStatus_click()){
            holder.textView_title.setTypeface(Typeface.createFromAsset(activity.getAssets(), "Avenir-Black-03.ttf"));
            Drawable drawable =     activity.getResources().getDrawable(R.drawable.custom_bg_donation_click_zzzz);
            holder.linear_alls.setBackground(drawable);
        }
        else{
            holder.textView_title.setTypeface(Typeface.createFromAsset(activity.getAssets(), "Avenir-Book-01.ttf"));
            // A null background clears the selected drawable a reused view might still carry.
            holder.linear_alls.setBackground(null);
        }
    }


    @Override
    public int getItemCount() {
        return menuList.size();
    }

}
