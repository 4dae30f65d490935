/*
 * Shows store categories as tiles with a Picasso-loaded image and the category name. Tapping a
 * tile opens SeeAllActivity with the fixed string "Relevance" under "category". The category's id
 * and name go under "categorys" and "categorys_name". Only the last tile gets a 40-pixel right
 * margin, so the end of the horizontal list has space after it.
 */
package com.pelsavik.app.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.pelsavik.app.Activity.Main.ui.Store.SeeAllActivity;
import com.pelsavik.app.Class.StoreCategoryClass;
import com.pelsavik.app.Common.PreferenceCurrency;
import com.pelsavik.app.R;

import java.util.List;

public class StoreCategoryAdapter extends RecyclerView.Adapter<StoreCategoryAdapter.MyViewHolder> {
    private List<StoreCategoryClass> menuList;
    PreferenceCurrency sessionCurrency;

    Activity activity;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView_category;
        TextView textView_title;
        public MyViewHolder(View v) {
            super(v);

            imageView_category = (ImageView) v.findViewById(R.id.imageView_category);
            textView_title = (TextView) v.findViewById(R.id.textView_title);
        }
    }

    public StoreCategoryAdapter(List<StoreCategoryClass> menuList, Activity activity) {
        this.menuList = menuList;
        this.activity = activity;
    }

    @Override
    public StoreCategoryAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_store_category, parent, false);

        return new StoreCategoryAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final StoreCategoryAdapter.MyViewHolder holder, int position) {
        final StoreCategoryClass menu = menuList.get(position);

        Picasso.get()
                .load(menu.getImage())
                .into(holder.imageView_category);

        holder.textView_title.setText(menu.getName());

        // Extra right margin after the last category only
        if(position == (menuList.size()-1)){
            // LayoutParams margins are in pixels, so 40 is not scaled by screen density.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.rightMargin = 40;
            holder.itemView.setLayoutParams(layoutParams);
        }else{
            // Reset to 0 because a recycled view that was last may be reused for a middle tile.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.rightMargin = 0;
            holder.itemView.setLayoutParams(layoutParams);
        }


        // The listener is replaced on every bind, so a recycled view opens the category it
        // currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(activity, SeeAllActivity.class);
                intent.putExtra("category", "Relevance");
                intent.putExtra("categorys", menu.getIdd());
                intent.putExtra("categorys_name", menu.getName());
                activity.startActivity(intent);
                // The new screen slides in from the right while this one slides out to the left.
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

            }
        });
    }

    @Override
    public int getItemCount() {
        return menuList.size();
    }

    /**
     * Removes the category and animates it out. It then rebinds from that position on, passing the
     * remaining list size as the count; this also moves the extra margin to the new last tile.
     */
    public void removeAt(int position) {
        menuList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, menuList.size());
    }



}
