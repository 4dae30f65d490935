package com.yarolegovich.discretescrollview;

/*
 * Stand-in for com.yarolegovich:discrete-scrollview's InfiniteScrollAdapter: wraps an adapter so that
 * its items repeat without end in both directions; it starts in the middle of the range.
 */

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class InfiniteScrollAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {

    private static final int CENTER = Integer.MAX_VALUE / 2;

    private final RecyclerView.Adapter<T> wrapped;

    public static <T extends RecyclerView.ViewHolder> InfiniteScrollAdapter<T> wrap(@NonNull RecyclerView.Adapter<T> adapter) {
        return new InfiniteScrollAdapter<>(adapter);
    }

    public InfiniteScrollAdapter(@NonNull RecyclerView.Adapter<T> wrapped) {
        this.wrapped = wrapped;
        wrapped.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    private int realCount() {
        return wrapped.getItemCount();
    }

    @NonNull
    @Override
    public T onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return wrapped.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull T holder, int position) {
        wrapped.onBindViewHolder(holder, getRealPosition(position));
    }

    @Override
    public void onBindViewHolder(@NonNull T holder, int position, @NonNull List<Object> payloads) {
        onBindViewHolder(holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        return wrapped.getItemViewType(getRealPosition(position));
    }

    @Override
    public int getItemCount() {
        return getRealItemCount() <= 1 ? getRealItemCount() : Integer.MAX_VALUE;
    }

    public int getRealItemCount() {
        return realCount();
    }

    public int getRealPosition(int position) {
        int n = realCount();
        if (n <= 1) return position;
        return ((position - CENTER) % n + n) % n;
    }

    /** The adapter position, nearest the middle of the range, that shows the wrapped item at position. */
    public int getClosestPosition(int position) {
        // Unlike the library, this stub does not look at the item currently shown and does not
        // reject an index past the wrapped adapter's end: it simply returns CENTER plus the index.
        // The library's method instead returns the adapter position closest to the current item.
        int n = realCount();
        if (n <= 1) return position;
        return CENTER + position;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (realCount() > 1) recyclerView.scrollToPosition(CENTER);
    }
}
