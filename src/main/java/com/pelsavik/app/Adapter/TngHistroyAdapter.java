/*
 * Shows HistoryTngClass orders as rows with an order number, a date, a quantity, a total price and
 * a payment result. Each holder loads its text font from the app assets through the outer
 * activity. The activity must therefore be set, as the constructor does, before the RecyclerView
 * creates holders. Binding only formats text, and there is no click handling.
 */
package com.pelsavik.app.Adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsavik.app.Class.HistoryTngClass;
import com.pelsavik.app.R;

import java.util.List;

public class TngHistroyAdapter extends RecyclerView.Adapter<TngHistroyAdapter.MyViewHolder> {

    Activity activity;
    private List<HistoryTngClass> menuList;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView textView_orderId;
        TextView textView_date;
        TextView textView_quantity;
        TextView textView_price;
        TextView textView_payment;

        public MyViewHolder(View view) {
            super(view);

            this.textView_orderId = (TextView) view.findViewById(R.id.textView_orderId);
            this.textView_date = (TextView) view.findViewById(R.id.textView_date);
            this.textView_quantity = (TextView) view.findViewById(R.id.textView_quantity);
            this.textView_price = (TextView) view.findViewById(R.id.textView_price);
            this.textView_payment = (TextView) view.findViewById(R.id.textView_payment);

            // createFromAsset is called separately for each of the five views, so the same font
            // asset is loaded five times for every holder created.
            this.textView_orderId.setTypeface(Typeface.createFromAsset(activity.getAssets(), "Avenir-Book-01.ttf"));
            this.textView_date.setTypeface(Typeface.createFromAsset(activity.getAssets(), "Avenir-Book-01.ttf"));
            this.textView_quantity.setTypeface(Typeface.createFromAsset(activity.getAssets(), "Avenir-Book-01.ttf"));
            this.textView_price.setTypeface(Typeface.createFromAsset(activity.getAssets(), "Avenir-Book-01.ttf"));

            this.textView_payment.setTypeface(Typeface.createFromAsset(activity.getAssets(), "Avenir-Book-01.ttf"));

        }
    }

    public TngHistroyAdapter(List<HistoryTngClass> menuList, Activity activity) {
        this.menuList = menuList;
        this.activity = activity;
    }

    @Override
    public TngHistroyAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_history_tng, parent, false);

        return new TngHistroyAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final TngHistroyAdapter.MyViewHolder holder, final int position) {

        final HistoryTngClass htc = menuList.get(position);

        holder.textView_orderId.setText(htc.getNumber());

        // The total must be text that Double.parseDouble accepts; otherwise a
        // NumberFormatException is thrown during binding. For example, "12.5" becomes "Total Price
        // : MYR 12.50". String.format uses the default locale, so the decimal separator can differ
        // with the device locale.
        holder.textView_price.setText("Total Price : MYR " + (String.format("%.2f", Double.parseDouble(htc.getTotal()))));
        // The quantity is appended as text, so "3" shows "3 Pieces", with no singular form for
        // "1".
        holder.textView_quantity.setText(htc.getQuantity() + " Pieces");

        holder.textView_date.setText(htc.getDate());


        // Only the exact string "false" shows a failure; any other value, such as "true" or "0",
        // shows "Payment Success".
        if (htc.getIsPaid().equals("false")) {
            holder.textView_payment.setText("Payment Failed");
        } else {
            holder.textView_payment.setText("Payment Success");
        }
    }


    @Override
    public int getItemCount() {
        return menuList.size();
    }
}
