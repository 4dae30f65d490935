/*
 * Lists banks in a RecyclerView, each row showing a BankClass display name and a logo fetched by
 * Picasso, and passes the tapped BankClass to the callback given to the constructor. Each holder
 * loads a font from the activity's assets, so the constructor sets the activity field before any
 * holder is created.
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
import com.pelsavik.app.Class.BankClass;
import com.pelsavik.app.R;

import java.util.List;

public class BankAdapter extends RecyclerView.Adapter<BankAdapter.MyViewHolder> {
    private List<BankClass> menuList;
    Activity activity;
    private onClickJobByMonth mListener;

    public interface onClickJobByMonth{
        void onClick(BankClass bc);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textView11;
        ImageView imageView_bank;

        public MyViewHolder(View view) {
            super(view);
            textView11 = view.findViewById(R.id.textView11);
            imageView_bank = view.findViewById(R.id.imageView_bank);

            // A new Typeface is read from assets for every holder created.
            textView11.setTypeface(Typeface.createFromAsset(activity.getAssets(), "Avenir-Roman-12.ttf"));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is NO_POSITION while the item is being removed or before
                    // layout, and reading the list then would use index -1.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mListener.onClick(menuList.get(getAdapterPosition()));
                }
            });
        }
    }

    public BankAdapter(List<BankClass> menuList, Activity activity, onClickJobByMonth mListener) {
        this.menuList = menuList;
        this.activity = activity;
        this.mListener = mListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_bank, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        BankClass bc = menuList.get(position);
        holder.textView11.setText(bc.getBankDisplayName());

        // Loads asynchronously; for a recycled ImageView this request replaces any earlier pending
        // one.
        Picasso.get().load(bc.getLogo()).into(holder.imageView_bank);
    }

    @Override
    public int getItemCount() {
        return menuList.size();
    }
}
