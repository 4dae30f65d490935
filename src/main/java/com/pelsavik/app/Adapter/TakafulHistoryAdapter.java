/*
 * Lists TakafulHistoryClass policies as tappable cards, each showing a name, a validity date, a
 * protection month and an active or inactive status. The caller supplies the list, an Activity
 * used to load backgrounds, and an onClickJobByMonth listener. A tap on a whole row is passed back
 * through that listener with the row's current item. The holder's click handler reads the outer
 * adapter's list and listener, which the constructor sets before any holder is created.
 */
package com.pelsavik.app.Adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsavik.app.Class.TakafulHistoryClass;
import com.pelsavik.app.R;

import java.util.List;

public class TakafulHistoryAdapter extends RecyclerView.Adapter<TakafulHistoryAdapter.MyViewHolder> {


    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView textView_name;
        TextView textView_valid;
        TextView textView_status;
        TextView textView_month;

        LinearLayout linear_all;

        public MyViewHolder(View view) {
            super(view);

            this.textView_name = (TextView) view.findViewById(R.id.textView_name);
            this.textView_valid = (TextView) view.findViewById(R.id.textView_valid);
            this.textView_status = (TextView) view.findViewById(R.id.textView_status);
            this.textView_month = (TextView) view.findViewById(R.id.textView_month);

            this.linear_all = (LinearLayout) view.findViewById(R.id.linear_all);

            // The position is read at tap time, so the listener gets the item bound now, not the
            // one bound when the holder was created. While a row is being removed,
            // getAdapterPosition() returns -1 and the tap is ignored.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mListener.onClick(menuList.get(getAdapterPosition()));
                }
            });

        }
    }

    Activity activity;
    private List<TakafulHistoryClass> menuList;
    /**
     * This listener is called with the tapped row's item and must not be null, because the click
     * handler calls it without a check.
     */
    private TakafulHistoryAdapter.onClickJobByMonth mListener;

    /**
     * The caller implements this callback to react to a tapped policy row.
     */
    public interface onClickJobByMonth {
        void onClick(TakafulHistoryClass monthlyJob);
    }

    public TakafulHistoryAdapter(List<TakafulHistoryClass> menuList, Activity activity, TakafulHistoryAdapter.onClickJobByMonth listener) {
        this.menuList = menuList;
        this.activity = activity;
        this.mListener = listener;
    }

    @Override
    public TakafulHistoryAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_history_takaful, parent, false);

        return new TakafulHistoryAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final TakafulHistoryAdapter.MyViewHolder holder, final int position) {

        final TakafulHistoryClass thc = menuList.get(position);

        holder.textView_name.setText(thc.getName());
        // The validity text is prefixed with "Valid Until ", so a getValid_until of X shows as
        // "Valid Until X".
        holder.textView_valid.setText("Valid Until " + thc.getValid_until());
        holder.textView_month.setText(thc.getProtection_month());

        // The status is compared as a string, and only exactly "true" gives the active background
        // and label. Any other value, including "false" or "TRUE", falls to the inactive branch.
        // Both branches set the background and the label, so a recycled row never keeps the
        // previous item's look.
        if (thc.getStatus_valid().equals("true")) {
            Drawable drawable = activity.getResources().getDrawable(R.drawable.custom_bg_takaful_adapter);
            holder.linear_all.setBackground(drawable);
            holder.textView_status.setText("Active Policy");
        } else {
            Drawable drawable = activity.getResources().getDrawable(R.drawable.custom_bg_takaful_adapter_valid);
            holder.linear_all.setBackground(drawable);
            holder.textView_status.setText("Inactive Policy");
        }
    }

    @Override
    public int getItemCount() {
        return menuList.size();
    }

}
