/*
 * Lists hadith entries by number and title, and narrows them with a title search through
 * Filterable. Two list references are kept. mData is the full list given at construction. menuList
 * is what is shown: it starts as the same list and is replaced by each filter result. Filtering
 * builds a new list off the main thread and swaps it in on the main thread, after which every row
 * is redrawn. Taps report the entry from the shown list.
 */
package com.pelsavik.app.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsavik.app.Class.HadithClass;
import com.pelsavik.app.R;

import java.util.ArrayList;
import java.util.List;

public class HadithSearchAdapter extends RecyclerView.Adapter<HadithSearchAdapter.MyViewHolder> implements Filterable {

    private RecyclerView mRecyclerList;
    private List<HadithClass> menuList;
    /**
     * The last list the filter built, which is also the value handed on to publishResults.
     */
    private List<HadithClass> mDataListFiltered;

    /**
     * The full list that every filter pass scans. Filtering only reads it.
     */
    private List<HadithClass> mData;
    private onClickJobByMonth mListener;

    Activity activity;

    private int currentPosition = -1;

    public HadithSearchAdapter(RecyclerView mRecycler, List<HadithClass> mData, Activity activity, onClickJobByMonth mListener) {
        this.mRecyclerList = mRecycler;
        this.mData = mData;
        this.menuList = mData;
        this.activity = activity;
        this.mListener = mListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_search_hadith, parent, false);
        return new MyViewHolder(view);
    }

    public int getCurrentPosition() {
        return currentPosition;
    }
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        HadithClass mer = menuList.get(position);

        holder.textView_count.setText(mer.getHadithNumber());
        holder.textView_title_hadith.setText(mer.getTitle());

    }


    @Override
    public int getItemCount() {
        return menuList.size();
    }

    // Filters the full list by title, case-insensitively
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Runs on a background thread, so the work here touches only mData and new lists,
                // never the shown list.
                String query = charSequence.toString();

                List<HadithClass> filteredData = new ArrayList<>();

                // An empty query yields a new list holding every entry of mData, not mData itself.
                if (query.isEmpty()) {
                    filteredData.addAll(mData);
                    mDataListFiltered = filteredData;
                } else {
                    // Title and query are both lowercased with the default locale, so a query of
                    // "RAY" matches the title "Prayer". Matches keep the order they have in mData.
                    for (HadithClass data : mData) {
                        if (data.getTitle().toLowerCase().contains(query.toLowerCase())) {
                            filteredData.add(data);
                        }
                    }
                    mDataListFiltered = filteredData;
                }

                FilterResults results = new FilterResults();
                results.values = mDataListFiltered;

                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the main thread. The cast to ArrayList holds because performFiltering
                // builds an ArrayList in both branches. notifyDataSetChanged redraws every row,
                // since the new list has no known relation to the old one.
                menuList = (ArrayList<HadithClass>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Callback for a tapped row. It receives the entry from the list currently shown.
     */
    public interface onClickJobByMonth {
        void onClick(HadithClass jobByList);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView textView_title_hadith, textView_count;

        public MyViewHolder(View view) {
            super(view);
            textView_title_hadith = view.findViewById(R.id.textView_title_hadith);
            textView_count = view.findViewById(R.id.textView_count);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // menuList is read at tap time, so after filtering the tap maps to the entry
                    // in the filtered list.
                    mListener.onClick(menuList.get(getAdapterPosition()));
                }
            });

        }
    }


}
