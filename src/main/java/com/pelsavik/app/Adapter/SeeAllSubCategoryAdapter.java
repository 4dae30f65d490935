/*
 * Shows sub-categories as cells with a name and an image, and passes the tapped item to the
 * listener given at construction. SeeAllCategoryAdapter.getData creates it with an empty list,
 * fills that same list object and then calls notifyDataSetChanged. This works only because the
 * constructor keeps the caller's list reference rather than a copy.
 */
package com.pelsavik.app.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelsavik.app.Class.StoreSubCategoryClass;
import com.pelsavik.app.R;

import java.util.List;

public class SeeAllSubCategoryAdapter extends RecyclerView.Adapter<SeeAllSubCategoryAdapter.MyViewHolder> {


    private List<StoreSubCategoryClass> menuList;
    private onClickJobByMonth mListener;
    public interface onClickJobByMonth{
        void onClick(StoreSubCategoryClass item);
    }
    /**
     * Used only as the Glide context when loading cell images.
     */
    Activity activity;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout linear_all;
        TextView textView_name;
        ImageView imageView_bank;

        public MyViewHolder(View view) {
            super(view);

            linear_all = view.findViewById(R.id.linear_all);
            textView_name = view.findViewById(R.id.textView_name);
            imageView_bank = view.findViewById(R.id.imageView_bank);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The holder can have no position while it is being removed or before a
                    // pending change is laid out, and get(-1) would then throw.
                    if (MyViewHolder.this.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mListener.onClick(menuList.get(MyViewHolder.this.getAdapterPosition()));
                }
            });
        }

    }


    /**
     * The list is stored by reference, so the caller's later changes to it are what this adapter
     * shows after a notify call.
     */
    public SeeAllSubCategoryAdapter(List<StoreSubCategoryClass> menuList, Activity activity, onClickJobByMonth listener) {
        this.menuList = menuList;
        this.activity = activity;
        mListener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_see_all_category_sub, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final StoreSubCategoryClass sscc = menuList.get(position);
        holder.textView_name.setText(sscc.getName());

        // Glide replaces whatever image a recycled holder showed before with this item's image.
        Glide.with(activity).load(sscc.getImage()).into(holder.imageView_bank);





    }







    @Override
    public int getItemCount() {
        return menuList.size();
    }

}
