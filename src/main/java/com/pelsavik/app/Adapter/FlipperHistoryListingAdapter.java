/*
 * Shows the line items of one order inside the history cards: product image, name, quantity times
 * unit price with the variant options beneath, and the line total. The outer history adapters fill
 * the list and then call notifyDataSetChanged on this adapter.
 */
package com.pelsavik.app.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.pelsavik.app.Class.FlipperHistoryListingClass;
import com.pelsavik.app.R;

import java.util.List;

public class FlipperHistoryListingAdapter extends RecyclerView.Adapter<FlipperHistoryListingAdapter.MyViewHolder> {

    private List<FlipperHistoryListingClass> menuList;
    Activity activity;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView textView_total_price,textView_quantity,textView_name;
        ImageView imageView_card;

        public MyViewHolder(View view) {
            super(view);

            imageView_card = view.findViewById(R.id.imageView_card);
            textView_name = view.findViewById(R.id.textView_name);
            textView_quantity = view.findViewById(R.id.textView_quantity);
            textView_total_price = view.findViewById(R.id.textView_total_price);

        }
    }


    /**
     * The list is held by reference; rows added to it later only appear after the owner notifies
     * this adapter.
     */
    public FlipperHistoryListingAdapter(List<FlipperHistoryListingClass> moviesList, Activity activity) {
        this.menuList = moviesList;
        this.activity = activity;
    }

    @Override
    public FlipperHistoryListingAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_flipper_history_list, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final FlipperHistoryListingAdapter.MyViewHolder holder, final int position) {
        final FlipperHistoryListingClass fhlc = menuList.get(position);
        // Picasso loads the product's contentUrl into the image view asynchronously.
        Picasso.get().load(fhlc.getImages()).into(holder.imageView_card);
        holder.textView_name.setText(fhlc.getName());
        // For example, quantity "2", unit price "10.00" and options "Size - M" give "(2 x 10.00)
        // \nSize - M". Several option lines continue on further lines.
        holder.textView_quantity.setText("("+fhlc.getQuantity()+" x "+fhlc.getUnitPrice()+") \n"+fhlc.getSize());
        holder.textView_total_price.setText(fhlc.getTotal());


    }

    @Override
    public int getItemCount() {
        return menuList.size();
    }

}
