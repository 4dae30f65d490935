/*
 * Binds read-only variant rows for a checkout card: the uppercased label, the quantity, and the
 * unit price followed by " x " and the quantity. The add and minus icons are looked up in the
 * holder, but this adapter sets no click handlers on them. The list is shared with the caller, and
 * removeAt edits it in place.
 */
package com.pelsavik.app.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsavik.app.Class.StoreCartListingClass;
import com.pelsavik.app.R;

import java.util.List;

public class StoreCartListingAdapterCheckout extends RecyclerView.Adapter<StoreCartListingAdapterCheckout.MyViewHolder> {
    private List<StoreCartListingClass> menuList;
    Activity activity;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView textView_signature;
        TextView textview_value_1, textView_price;
        ImageView imageView_add1, imageView_minus1;
        public MyViewHolder(View v) {
            super(v);
            textView_signature = (TextView) v.findViewById(R.id.textView_signature);
            textview_value_1 = (TextView) v.findViewById(R.id.textview_value_1);
            textView_price = (TextView) v.findViewById(R.id.textView_price);
            imageView_add1 = (ImageView) v.findViewById(R.id.imageView_add1);
            imageView_minus1 = (ImageView) v.findViewById(R.id.imageView_minus1);
        }
    }

    public StoreCartListingAdapterCheckout(List<StoreCartListingClass> menuList, Activity activity) {
        this.menuList = menuList;
        this.activity = activity;
    }

    @Override
    public StoreCartListingAdapterCheckout.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_flipper_cart_listing_checkout, parent, false);

        return new StoreCartListingAdapterCheckout.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final StoreCartListingAdapterCheckout.MyViewHolder holder, int position) {
        final StoreCartListingClass menu = menuList.get(position);

        holder.textView_signature.setText(menu.getSizing().toUpperCase());
        holder.textview_value_1.setText(menu.getQuantity());
        // Example: a price text ending in 12.50 with quantity "3" is shown as that text followed
        // by " x 3".
        holder.textView_price.setText(menu.getPrice() + " x " + menu.getQuantity());
    }


    @Override
    public int getItemCount() {
        return menuList.size();
    }

    /**
     * Removes the row and animates it out. It then rebinds from that position on, passing the
     * remaining list size as the count, so later rows get their new positions.
     */
    public void removeAt(int position) {
        menuList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, menuList.size());
    }




}
