/*
 * Shows leaderboard rows in a RecyclerView, each with a position, a name, an Arabic name and a
 * submission count, and lets the list be narrowed by a name search. The constructor points both
 * the full list and the displayed list at the caller's list. getFilter builds a new list and
 * publishResults swaps it in as the displayed list. Binding, item counting and clicks all read the
 * current displayed list. Tapping a row passes that row's object to the listener given at
 * construction.
 */
package com.pelsavik.app.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsavik.app.Class.LeaderboardClass;
import com.pelsavik.app.R;

import java.util.ArrayList;
import java.util.List;

public class SurahListAdapter extends RecyclerView.Adapter<SurahListAdapter.MyViewHolder> implements Filterable {

    private RecyclerView mRecyclerList;
    private List<LeaderboardClass> mData;
    private List<LeaderboardClass> mDataListFiltered;

    Activity activity;

    private List<LeaderboardClass> menuList;

    private onClickJobByMonth mListener;

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_surah_list_adapter, parent, false);
        MyViewHolder vh = new MyViewHolder(v);
        return vh;
    }

    /**
     * Starts at -1 and is only stored and returned here; binding does not read it.
     */
    private int currentPosition = -1;

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int position) {
        this.currentPosition = position;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Reads from the displayed list, so once a filter has been published, positions refer to
        // the filtered rows.
        final LeaderboardClass lc = menuList.get(position);

        holder.textView_count.setText(lc.getPosition());
        holder.textView_nama_samaran.setText(lc.getName());
        holder.textView_surah_arab.setText(lc.getArabicName());
        // A count of 3 shows as "3 Submission(s)"; the suffix is the same for one row or many.
        holder.textView_submission.setText(lc.getTotalSubmissions()+" Submission(s)");

    }

    @Override
    public int getItemCount() {
        return menuList.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                String charString = charSequence.toString();
                List<LeaderboardClass> filteredList = new ArrayList<>();
                // An empty query copies every row of the full list into a new list rather than
                // reusing it, so after the search is cleared the displayed list is a separate
                // object from the caller's list.
                if (charString.isEmpty()) {
                    filteredList.addAll(mData);
                    mDataListFiltered = filteredList;
                } else {
                    for (LeaderboardClass row : mData) {

                        // This is a case-insensitive substring match on the name only: the query
                        // "ALI" lowercases to "ali" and keeps both "Ali" and "Khalid".
                        if (row.getName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }

                    mDataListFiltered = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = mDataListFiltered;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The cast holds because performFiltering always returns a new ArrayList; Filter
                // runs this step on the main thread, so the list swap and the refresh happen
                // together.
                menuList = (ArrayList<LeaderboardClass>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView
                textView_count,
                textView_nama_surah,
                textView_submission,
                textView_nama_samaran,
                textView_surah_arab;
        ImageView imageView_play;
        LinearLayout linear_selected_surah;

        public MyViewHolder(View view) {
            super(view);

            //surah details
            textView_count = (TextView) view.findViewById(R.id.textView_count);
            textView_nama_samaran = (TextView) view.findViewById(R.id.textView_nama_samaran);
            textView_surah_arab = (TextView) view.findViewById(R.id.textView_surah_arab);
            linear_selected_surah = (LinearLayout) view.findViewById(R.id.linear_selected_surah);
            textView_submission = (TextView) view.findViewById(R.id.textView_submission);


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A row that is being removed or is not yet laid out reports NO_POSITION; the
                    // early return stops a lookup with -1 into the list.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mListener.onClick(menuList.get(getAdapterPosition()));
                }
            });

        }

    }

    public SurahListAdapter(RecyclerView mRecyclerList, List<LeaderboardClass> data, Activity activity, onClickJobByMonth listener) {
        this.mRecyclerList = mRecyclerList;
        mData = data;
        // Both fields start as the same list object, and mData is never reassigned, so every
        // search runs over the complete list given here even after menuList has been replaced.
        menuList = data;
        this.activity = activity;
        this.mListener = listener;
    }

    public interface onClickJobByMonth {
        void onClick(LeaderboardClass leaderboardClass);
    }

}
