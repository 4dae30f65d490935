/*
 * Shows a searchable list of HisnulMuslimClassV2 items as a name and a count text, with no images
 * or analytics. The constructor's list serves as both the search source (mData) and the initial
 * displayed list (menuList). The Filter builds a new list from mData and publishes it into
 * menuList. A tap hands the item at the tapped position in menuList to the onClickJobByMonth
 * listener, so after a search the listener receives the filtered item.
 */
package com.pelsavik.app.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsavik.app.Class.HisnulMuslimClassV2;
import com.pelsavik.app.R;

import java.util.ArrayList;
import java.util.List;

public class ListingHisnulMuslimAdapterV2 extends RecyclerView.Adapter<ListingHisnulMuslimAdapterV2.MyViewHolder> implements Filterable {

    private RecyclerView mRecyclerList;
    private List<HisnulMuslimClassV2> mData;
    private List<HisnulMuslimClassV2> mDataListFiltered;
    private List<HisnulMuslimClassV2> menuList;
    Activity activity;
    private onClickJobByMonth mListener;
    private int currentPosition = RecyclerView.NO_POSITION;

    /**
     * mData and menuList share one list reference until a filter publishes a separate list.
     */
    public ListingHisnulMuslimAdapterV2(RecyclerView recyclerView, List<HisnulMuslimClassV2> model, Activity activity, onClickJobByMonth onClickJobByMonth) {
        this.mRecyclerList = recyclerView;
        this.mData = model;
        this.menuList = model;
        this.activity = activity;
        this.mListener = onClickJobByMonth;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_listing_hisnul_muslim_v2, viewGroup, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {
        // i indexes menuList, which is either the list last published by the filter or the
        // constructor's list.
        final HisnulMuslimClassV2 hisnulMuslimClassV2 = menuList.get(i);
        // Both text fields are set on every bind because holders are reused for other rows and
        // would otherwise keep old text.
        myViewHolder.textView_name.setText(hisnulMuslimClassV2.getName());
        myViewHolder.textView_count.setText(hisnulMuslimClassV2.getCount());
    }

    @Override
    public int getItemCount() {
        return menuList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView textView_name;
        public TextView textView_count;

        public MyViewHolder(@NonNull View v) {
            super(v);
            textView_name = v.findViewById(R.id.textView_name);
            textView_count = v.findViewById(R.id.textView_count);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read once and reused, so the check and the lookup see the
                    // same value. NO_POSITION (-1) occurs during removal or a pending update, and
                    // the tap is then dropped.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    mListener.onClick(menuList.get(position));
                }
            });
        }


    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // An empty query yields a copy of all of mData. Any other query keeps items whose
                // lowercased name contains the lowercased query; for example, "TR" keeps "Travel"
                // and "Entry" and drops "Sleep".
                String charString = charSequence.toString();

                List<HisnulMuslimClassV2> filteredList = new ArrayList<>();
                if (charString.isEmpty()) {
                    filteredList.addAll(mData);
                    mDataListFiltered = filteredList;
                } else {
                    // Every search starts from mData, so shortening the query widens the result
                    // again.
                    for (HisnulMuslimClassV2 agentListClass : mData) {
                        if (agentListClass.getName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(agentListClass);
                        }
                    }
                    mDataListFiltered = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = mDataListFiltered;

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The cast holds because performFiltering always returns an ArrayList.
                // notifyDataSetChanged rebinds all rows because the whole list is replaced.
                menuList = (ArrayList<HisnulMuslimClassV2>) results.values;
                notifyDataSetChanged();
            }
        };
    }


    /**
     * Callback for taps, given the item from the displayed list.
     */
    public interface onClickJobByMonth {
        void onClick(HisnulMuslimClassV2 personV2);
    }

}
