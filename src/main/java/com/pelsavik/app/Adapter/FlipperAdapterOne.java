/*
 * Shows product-style cards, each with an image, a price and a name, and lets the list be narrowed
 * by name through Filterable. Three list fields work together: mData is the full list given at
 * construction, and mDataListFiltered is the latest filter output. menuList is the one that
 * binding, counting and clicks read. Filtering always starts from mData and publishes its result
 * into menuList, so a new query replaces the previous one instead of narrowing it further.
 */
package com.pelsavik.app.Adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pelsavik.app.Class.FlipperClass;
import com.pelsavik.app.R;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class FlipperAdapterOne extends RecyclerView.Adapter<FlipperAdapterOne.MyViewHolder> implements Filterable {


    private List<FlipperClass> menuList;
    private List<FlipperClass> mData;
    private List<FlipperClass> mDataListFiltered;
    Activity activity;
    private onClickJobByMonth mListener;


    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String Key = constraint.toString();
                List<FlipperClass> mListFiltered = new ArrayList<FlipperClass>();
                if (Key.isEmpty()) {
                    mListFiltered.addAll(mData);
                    mDataListFiltered = mListFiltered;
                } else {
                    for (FlipperClass row : mData) {
                        if (row.getName().toLowerCase().contains(Key.toLowerCase())) {
                            mListFiltered.add(row);
                        }
                    }
                    mDataListFiltered = mListFiltered;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = mDataListFiltered;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the main thread. Swapping menuList and calling notifyDataSetChanged
                // redraws the rows from the filtered list.
                menuList = (ArrayList<FlipperClass>) results.values;
                notifyDataSetChanged();
            }
        };
    }
    /**
     * menuList and mData start as the same list object, so until the first filter both reflect
     * changes the caller makes to it.
     */
    public FlipperAdapterOne(List<FlipperClass> menuList,Activity activity, onClickJobByMonth mListener) {
        this.menuList = menuList;
        this.mData = menuList;
        this.activity = activity;
        this.mListener = mListener;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_flipper_one, viewGroup, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, final int position) {
        final FlipperClass menu = menuList.get(position);

        // Cancels any load still tied to this holder's previous target, so an image meant for an
        // earlier item does not land on a recycled row.
        Glide.with(activity).clear(myViewHolder.bitmapTarget);
        // The bitmap target works as a probe. On success the same source is loaded again straight
        // into the GIF-capable view, and on failure the no-image drawable is shown instead.
        myViewHolder.bitmapTarget = Glide.with(activity)
                .asBitmap()
                .load(menu.getImages())
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        Glide.with(activity).load(menu.getImages()).into(myViewHolder.imageView_one);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        Glide.with(activity).load(R.drawable.no_image_product).into(myViewHolder.imageView_one);

                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });

        myViewHolder.textView_price.setText(menu.getPrice());
        myViewHolder.textView_decs.setText(menu.getName());

    }

    @Override
    public int getItemCount() {
        return menuList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        TextView textView_price;
        TextView textView_decs;
        GifImageView imageView_one;
        CustomTarget<Bitmap> bitmapTarget;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            textView_price = itemView.findViewById(R.id.textView_price);
            textView_decs = itemView.findViewById(R.id.textView_decs);
            imageView_one = itemView.findViewById(R.id.imageView_one);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // Reads menuList, so after filtering the click passes the filtered item at
                    // that position.
                    mListener.onClick(menuList.get(getAdapterPosition()));
                }
            });

        }

    }
    public interface onClickJobByMonth{
        void onClick(FlipperClass categories);
    }

}
