/*
 * Displays a list of BillPlzClass items, each as a row with a name and an image loaded from a URL,
 * and passes the tapped item to a listener. Rows are inflated from adapter_bank and bound by
 * position. Each holder installs its own click handler once, when it is created, so a recycled row
 * keeps that handler and looks up its item again on every tap.
 */
package com.pelsavik.app.Adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.pelsavik.app.Class.BillPlzClass;
import com.pelsavik.app.R;

import java.util.List;

public class BillPlzAdapter extends RecyclerView.Adapter<BillPlzAdapter.MyViewHolder> {

    /**
     * Held by reference, not copied; binding, counting and click lookups all read it directly, so
     * a caller that changes it must notify the adapter.
     */
    private List<BillPlzClass> menuList;
    Activity activity;
    private BillPlzAdapter.onClickJobByMonth  mListener;

    public BillPlzAdapter(List<BillPlzClass>  menuList, Activity activity, BillPlzAdapter.onClickJobByMonth listener) {
        this.menuList = menuList;
        this.activity = activity;
        this.mListener = listener;
    }

    @Override
    public BillPlzAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_bank, parent, false);

        return new BillPlzAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(BillPlzAdapter.MyViewHolder holder, final int position) {

        final BillPlzClass menu = menuList.get(position);

        holder.textView11.setText(menu.getName());
        // Picasso loads the image asynchronously, so binding returns before the picture arrives.
        Picasso.get().load(menu.getImageUrl()).into(holder.imageView_bank);

    }

    @Override
    public int getItemCount() {
        return menuList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView textView11;
        ImageView imageView_bank;

        public MyViewHolder(View view) {
            super(view);
            textView11 = view.findViewById(R.id.textView11);
            imageView_bank = view.findViewById(R.id.imageView_bank);

            // The typeface is read from assets once per holder, not on every bind, and a recycled
            // row keeps it.
            textView11.setTypeface(Typeface.createFromAsset(activity.getAssets(),
                    "Avenir-Roman-12.ttf"));

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition returns NO_POSITION while a row is being removed or is
                    // not yet laid out, and indexing the list with it would throw.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mListener.onClick(menuList.get(getAdapterPosition()));
                }
            });
        }
    }

    /**
     * Callback for row taps; it receives the item at the tapped position.
     */
    public interface onClickJobByMonth {
        void onClick(BillPlzClass hba);
    }
}
