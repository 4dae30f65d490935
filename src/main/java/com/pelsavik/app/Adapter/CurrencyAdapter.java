/*
 * Shows currency codes in a RecyclerView, marks the selected ones and reports taps. Each holder
 * loads its font from assets and starts with the marker view hidden. onBindViewHolder then writes
 * the code and shows the marker only when the item's selected flag is true. A tap looks up the
 * holder's current adapter position in menuList and passes that item to the listener given to the
 * constructor.
 */
package com.pelsavik.app.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsavik.app.Class.CurrencyClass;
import com.pelsavik.app.R;

import java.util.List;

public class CurrencyAdapter extends RecyclerView.Adapter<CurrencyAdapter.MyViewHolder> {
    private List<CurrencyClass> menuList;
    Context activity;
    private onClickJobByMonth mListener;

    public interface onClickJobByMonth {
        void onClick(CurrencyClass item);
    }

    /**
     * Holders are created only through onCreateViewHolder, so the outer activity field set in the
     * constructor is already there for the asset lookup.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textView_name, textView_angle;
        LinearLayout linear_visibility;

        public MyViewHolder(View view) {
            super(view);

            textView_name = view.findViewById(R.id.textView_name);

            linear_visibility = view.findViewById(R.id.linear_visibility);
            linear_visibility.setVisibility(View.GONE);

            String fonts_family_semi_bold = "Avenir-Roman-12.ttf";

            textView_name.setTypeface(Typeface.createFromAsset(activity.getAssets(),  fonts_family_semi_bold));

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // NO_POSITION occurs while the row is being removed or before layout. Passing
                    // it (-1) to menuList.get would throw.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mListener.onClick(menuList.get(getAdapterPosition()));
                }
            });
        }
    }

    /**
     * Each position gets its own view type, so a holder is only ever reused for the same position
     * again.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public CurrencyAdapter(List<CurrencyClass> menuList,Context activity, onClickJobByMonth itemClickListener) {
        this.menuList = menuList;
        this.activity = activity;
        this.mListener = itemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_currecny, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        CurrencyClass cc = menuList.get(position);

        holder.textView_name.setText(cc.getCode());

        // Both branches are needed because a reused holder keeps the marker state from its last
        // bind.
        if(cc.getSelected()){
            holder.linear_visibility.setVisibility(View.VISIBLE);
        }else{
            holder.linear_visibility.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return menuList.size();
    }
}
