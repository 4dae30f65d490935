/*
 * Shows stores as logo images and passes the tapped store to the listener given at construction. A
 * store whose id is "touch" shows the bundled icon_ecom_two drawable. Every other store loads its
 * contentUrl with Glide.
 */
package com.pelsavik.app.Adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelsavik.app.Class.StoreClass;
import com.pelsavik.app.R;

import java.util.List;

public class StoreAdapter extends RecyclerView.Adapter<StoreAdapter.MyViewHolder> {


    private List<StoreClass> menuList;
    private onClickJobByMonth mListener;
    public interface onClickJobByMonth{
        void onClick(StoreClass item);
    }
    Activity activity;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView_bank;

        public MyViewHolder(View view) {
            super(view);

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


    public StoreAdapter(List<StoreClass> menuList, Activity activity, onClickJobByMonth listener) {
        this.menuList = menuList;
        this.activity = activity;
        mListener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_store, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final StoreClass sc = menuList.get(position);
        // A null id throws a NullPointerException here. Both branches set the image, so a recycled
        // holder never keeps the previous store's logo.
        if(sc.getId().equals("touch")){
            Drawable drawable = activity.getResources().getDrawable(R.drawable.icon_ecom_two);
            holder.imageView_bank.setImageDrawable(drawable);
        }else{
            Glide.with(activity).load(sc.getContentUrl()).into(holder.imageView_bank);
        }

    }

    @Override
    public int getItemCount() {
        return menuList.size();
    }

}
