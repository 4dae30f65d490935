/*
 * Shows zikir categories as clickable rows with a title and a Picasso-loaded icon, and supports
 * searching by name through Android's Filter. Two lists are kept: mData is the full source and
 * menuList is what is displayed, and both start as the same list. Filtering builds a new list from
 * mData and swaps it into menuList, after which binding, item count and click lookups all read the
 * filtered list. Clicks are passed to the onClickJobByMonth listener supplied by the caller.
 */
package com.pelsavik.app.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.pelsavik.app.Class.ZikirCategoriesClass;
import com.pelsavik.app.R;

import java.util.ArrayList;
import java.util.List;

public class ZikirCategoriesAdapter extends RecyclerView.Adapter<ZikirCategoriesAdapter.MyViewHolder> implements Filterable {
    private int currentPosition = -1;
    /**
     * Currently displayed rows; each filter result replaces it, so adapter positions index into
     * this list, not into mData.
     */
    private List<ZikirCategoriesClass> menuList;
    Activity activity;
    /**
     * Full unfiltered source; filtering always starts from here, so a wider query can bring back
     * rows that a narrower one dropped.
     */
    private List<ZikirCategoriesClass> mData;
    private List<ZikirCategoriesClass> mDataListFiltered;
    private RecyclerView mRecyclerList;
    private onClickJobByMonth mListener;

    public ZikirCategoriesAdapter(RecyclerView mRecyclerList, List<ZikirCategoriesClass> mData, Activity activity, onClickJobByMonth mListener) {
        this.mRecyclerList = mRecyclerList;
        this.mData = mData;
        this.menuList = mData;
        this.activity = activity;
        this.mListener = mListener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textView_title;
        ImageView imageView_icon;

        public MyViewHolder(View view) {
            super(view);
            textView_title = view.findViewById(R.id.textView_title);
            imageView_icon = view.findViewById(R.id.imageView_icon);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A holder whose item was just removed or not yet laid out reports NO_POSITION
                    // (-1), which would make menuList.get throw.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // Looks up the tapped item in the displayed list, so after a filter leaves one
                    // match, position 0 gives that match rather than the first item of mData.
                    mListener.onClick(menuList.get(getAdapterPosition()));
                }
            });
        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_zikir_categories, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final ZikirCategoriesClass zcc = menuList.get(position);
        holder.textView_title.setText(zcc.getName());

        // Picasso loads the URL asynchronously into the icon view.
        Picasso.get().load(zcc.getContentUrl()).into(holder.imageView_icon);
    }


    @Override
    public int getItemCount() {
        return menuList.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Runs on the Filter's worker thread. An empty query copies every item; otherwise
                // names are matched as case-insensitive substrings, e.g. query "PAGI" keeps "Zikir
                // Pagi" because both sides are lowercased before contains.
                String query = constraint.toString();
                List<ZikirCategoriesClass> tempList = new ArrayList<>();
                if (query.isEmpty()) {
                    tempList.addAll(mData);
                    mDataListFiltered = tempList;
                } else {
                    for (ZikirCategoriesClass data : mData) {
                        if (data.getName().toLowerCase().contains(query.toLowerCase())) {
                            tempList.add(data);
                        }
                    }
                    mDataListFiltered = tempList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = mDataListFiltered;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the UI thread; the cast holds because performFiltering stores an
                // ArrayList. notifyDataSetChanged redraws every row since no per-item difference
                // is worked out.
                menuList = (ArrayList<ZikirCategoriesClass>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Callback the caller implements to receive the clicked category object.
     */
    public interface onClickJobByMonth {
        void onClick(ZikirCategoriesClass zc);
    }
}
