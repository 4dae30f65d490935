/*
 * Shows zakat history grouped under header strings, with one outer row per map entry and each row
 * holding its own nested list built by InnerDataAdapter. The outer position indexes the map's key
 * order, so the map's iteration order decides the header order and must stay stable while the
 * adapter is in use. A tap on an inner row is turned into a position across all groups flattened
 * in that same key order, then passed to the listener set through setOnInnerItemClickListener.
 * Each outer row also has plus and minus icons that expand or collapse its nested list with a
 * slide animation.
 */
package com.pelsavik.app.Activity.Main.ui.Zakat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsavik.app.Activity.Main.ui.Zakat.Class.ZakatDataHistory;
import com.pelsavik.app.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GroupedDataAdapter extends RecyclerView.Adapter<GroupedDataAdapter.ViewHolder> {
    private Context context;
    private Map<String, List<ZakatDataHistory>> groupedDataList;
    /**
     * Optional; while it is null, taps on inner rows are ignored.
     */
    private GroupedDataAdapter.OnInnerItemClickListener innerItemClickListener;

    /**
     * Receives the flattened position, which counts every item in earlier groups before the tapped
     * one.
     */
    public interface OnInnerItemClickListener {
        void onInnerItemClick(int position);
    }
    public void setOnInnerItemClickListener(GroupedDataAdapter.OnInnerItemClickListener listener) {
        this.innerItemClickListener = listener;
    }

    /**
     * The map is kept by reference, not copied, so later changes to it are read on the next bind
     * or count.
     */
    public GroupedDataAdapter(Context context, Map<String, List<ZakatDataHistory>> groupedDataList) {
        this.context = context;
        this.groupedDataList = groupedDataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_zakat_transaction, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Keys are listed anew on each bind in the map's own order, so position matches the same
        // order that the summing loop below walks.
        List<String> keys = new ArrayList<>(groupedDataList.keySet());
        String key = keys.get(position);
        List<ZakatDataHistory> items = groupedDataList.get(key);

        holder.headerTextView.setText(key); // Set the header text

        // A new inner adapter is made on every bind, so the nested list always shows this group's
        // current items.
        InnerDataAdapter adapter = new InnerDataAdapter(items);
        holder.innerRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        holder.innerRecyclerView.setAdapter(adapter);

        // Calculate the cumulative position based on the previous sublists
        int cumulativePosition = 0;
        // Sums the sizes of the groups before this one. Example: with groups of 3 and 2 items,
        // binding position 1 gives 3, so tapping the inner item at index 1 reports 3 + 1 = 4.
        for (int i = 0; i < position; i++) {
            String prevKey = keys.get(i);
            cumulativePosition += groupedDataList.get(prevKey).size();
        }

        // Final cumulative position for this set
        final int finalCumulativePosition = cumulativePosition;

        // Set item click listener for inner items
        adapter.setOnItemClickListener(new InnerDataAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int innerPosition) {
                // Notify the outer adapter with the global position
                if (innerItemClickListener != null) {
                    innerItemClickListener.onInnerItemClick(finalCumulativePosition + innerPosition);
                }
            }
        });


        // Every bind resets the row to expanded, so a collapsed state is not kept when the holder
        // is rebound or recycled.
        holder.ll_history_layout.setVisibility(View.VISIBLE);
        holder.icon_plus.setVisibility(View.GONE);
        holder.icon_minus.setVisibility(View.VISIBLE);
        holder.icon_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Expanding makes the list visible at once and lets the slide-in play over it.
                Animation animation = AnimationUtils.loadAnimation(v.getContext(), R.anim.slide_in_top);
                holder.ll_history_layout.startAnimation(animation);
                holder.ll_history_layout.setVisibility(View.VISIBLE);
                holder.icon_plus.setVisibility(View.GONE);
                holder.icon_minus.setVisibility(View.VISIBLE);
            }

        });
        holder.icon_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collapsing hides the list only when the slide-out ends, so the animation stays
                // visible while it runs; the icons swap right away.
                Animation animation = AnimationUtils.loadAnimation(v.getContext(), R.anim.slide_out_top);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {}

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        holder.ll_history_layout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {}
                });
                holder.ll_history_layout.startAnimation(animation);
                holder.icon_plus.setVisibility(View.VISIBLE);
                holder.icon_minus.setVisibility(View.GONE);
            }
        });

    }

    @Override
    public int getItemCount() {
        // One outer row per group key, not per history item.
        return groupedDataList.size();
    }

    /**
     * Header text, nested list, its container and the two toggle icons, looked up once per
     * inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView headerTextView;
        RecyclerView innerRecyclerView;

        LinearLayout ll_history_layout;
        ImageView icon_plus,icon_minus;
        public ViewHolder(View itemView) {
            super(itemView);
            headerTextView = itemView.findViewById(R.id.monthYearTextView);
            innerRecyclerView = itemView.findViewById(R.id.rv_transaction);
            ll_history_layout= itemView.findViewById(R.id.ll_history_layout);

            icon_plus = itemView.findViewById(R.id.icon_plus);
            icon_minus = itemView.findViewById(R.id.icon_minus);
        }
    }
}
