/*
 * Shows a list of StoreClass entries as images and reports a tapped entry to the listener given to
 * the constructor. Each row's click handler is attached once, when the holder is created. It reads
 * the item at the holder's current adapter position at tap time, so the callback follows the list
 * even after rows shift. Binding picks the image source for each entry: a bundled drawable when
 * the id is "touch", otherwise the entry's content URL loaded through Picasso.
 */
package com.pelsavik.app.Adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.pelsavik.app.Class.StoreClass;
import com.pelsavik.app.R;

import java.util.List;

public class StoreHistoryAdapter extends RecyclerView.Adapter<StoreHistoryAdapter.MyViewHolder> {

    private List<StoreClass> menuList;
    Activity activity;

    public interface onClickJobByMonth {
        void onClick(StoreClass orderNoor);
    }

    private onClickJobByMonth mListener;

    public StoreHistoryAdapter(List<StoreClass> menuList, Activity activity, onClickJobByMonth mListener) {
        this.menuList = menuList;
        this.activity = activity;
        this.mListener = mListener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView_bank;

        public MyViewHolder(View view) {
            super(view);
            imageView_bank = (ImageView) view.findViewById(R.id.imageView_bank);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Returns early while the holder has no adapter position, for example while
                    // its row is being removed, because menuList.get would throw on that value.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // send selected item in callback
                    mListener.onClick(menuList.get(getAdapterPosition()));
                }
            });
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_history_store, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        StoreClass menu = menuList.get(position);

        // getId() must not be null here, since equals is called on it. The match is exact and
        // case-sensitive, so "Touch" takes the Picasso branch.
        if (menu.getId().equals("touch")) {
            Drawable myIcon = activity.getResources().getDrawable(R.drawable.icon_ecom_two);
            holder.imageView_bank.setImageDrawable(myIcon);
        }else {
            Picasso.get().load(menu.getContentUrl()).into(holder.imageView_bank);
        }
    }

    @Override
    public int getItemCount() {
        // menuList must not be null; an empty list simply shows no rows.
        return menuList.size();
    }
}
