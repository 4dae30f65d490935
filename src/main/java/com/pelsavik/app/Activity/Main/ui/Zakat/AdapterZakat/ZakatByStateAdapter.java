/*
 * Binds the list it is given into item_zakat_by_state rows, each with a name and a round logo that
 * Glide loads from the item's logo value. The adapter keeps the caller's list object, so clear()
 * also empties the list the caller holds before it redraws. The click listener is read when a tap
 * happens, so it can be set before or after rows are bound.
 */
package com.pelsavik.app.Activity.Main.ui.Zakat.AdapterZakat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelsavik.app.Activity.Main.ui.Zakat.Class.ZakatByStateClass;
import com.pelsavik.app.R;

import java.util.List;

/**
 * The grid of zakat bodies of a country: logo and name; a tap hands the body to the listener.
 */
public class ZakatByStateAdapter extends RecyclerView.Adapter<ZakatByStateAdapter.StateViewHolder> {

    private final Context context;
    /**
     * Kept by reference and not copied, so items the caller adds to this list appear only after a
     * notify call.
     */
    private final List<ZakatByStateClass> zakatList;
    /**
     * May stay null, and a tap then does nothing.
     */
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(ZakatByStateClass zbsClass);
    }

    public ZakatByStateAdapter(Context context, List<ZakatByStateClass> zakatList) {
        this.context = context;
        this.zakatList = zakatList;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void clear() {
        zakatList.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public StateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_zakat_by_state, parent, false);
        return new StateViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StateViewHolder holder, int position) {
        // The position comes from RecyclerView and must stay within getItemCount(), which is the
        // size of the same list.
        ZakatByStateClass item = zakatList.get(position);
        holder.tv_zakat_name.setText(item.getName());
        Glide.with(context).load(item.getLogoRound()).into(holder.iv_zakat_logo);
        // Each bind sets a new lambda that captures this row's item, so a recycled view reports
        // the item from its latest bind.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(item);
        });
    }

    @Override
    public int getItemCount() {
        return zakatList.size();
    }

    static class StateViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_zakat_logo;
        TextView tv_zakat_name;

        StateViewHolder(View view) {
            super(view);
            iv_zakat_logo = view.findViewById(R.id.iv_zakat_logo);
            tv_zakat_name = view.findViewById(R.id.tv_zakat_name);
        }
    }
}
