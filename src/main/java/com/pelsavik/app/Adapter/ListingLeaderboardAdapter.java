/*
 * Shows LeaderboardClassV2 entries, each as an Arabic name, a name and a submission count. The row
 * style depends on the entry's status_click flag: a highlighted background with white text when
 * set, a plain background with black text otherwise. The constructor's list serves as both the
 * search source (mData) and the initial displayed list (menuList). The Filter rebuilds menuList
 * from mData by matching names, then redraws all rows.
 */
package com.pelsavik.app.Adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsavik.app.Class.LeaderboardClassV2;
import com.pelsavik.app.R;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import java.util.ArrayList;
import java.util.List;

public class ListingLeaderboardAdapter extends RecyclerView.Adapter<ListingLeaderboardAdapter.MyViewHolder> implements Filterable {

    private RecyclerView mRecyclerList;
    private List<LeaderboardClassV2> mData;
    private List<LeaderboardClassV2> mDataListFiltered;
    private List<LeaderboardClassV2> menuList;
    Activity activity;
    private onClickJobByMonth mListener;
    private int currentPosition = RecyclerView.NO_POSITION;

    /**
     * Accepts a DiscreteScrollView and stores it in a RecyclerView field, so that view type must
     * be a RecyclerView subtype. As in the other constructors, mData and menuList start as the
     * same list reference.
     */
    public ListingLeaderboardAdapter(DiscreteScrollView recyclerView, List<LeaderboardClassV2> model,
                                     Activity activity, onClickJobByMonth onClickJobByMonth) {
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
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_list_listing_leaderboard, viewGroup, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {
        // i indexes menuList, so after a search it refers to the filtered list.
        final LeaderboardClassV2 leaderboardClassV1 = menuList.get(i);

        // Both branches set the background and all three text colours. A recycled holder would
        // otherwise keep the previous row's highlighted or plain style.
        if (leaderboardClassV1.getStatus_click()) {
            Drawable draw = activity.getDrawable(R.drawable.custom_bg_leaderboard);
            myViewHolder.linear_background.setBackgroundDrawable(draw);
            myViewHolder.textView_arabic.setTextColor(Color.parseColor("#FFFFFF"));
            myViewHolder.textView_surah_name.setTextColor(Color.parseColor("#FFFFFF"));
            myViewHolder.textView_submission.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            Drawable draw = activity.getDrawable(R.drawable.custom_bg_leaderboard_non);
            myViewHolder.linear_background.setBackgroundDrawable(draw);
            myViewHolder.textView_arabic.setTextColor(Color.parseColor("#000000"));
            myViewHolder.textView_surah_name.setTextColor(Color.parseColor("#000000"));
            myViewHolder.textView_submission.setTextColor(Color.parseColor("#000000"));
        }

        myViewHolder.textView_arabic.setText(leaderboardClassV1.getArabicName());
        myViewHolder.textView_surah_name.setText(leaderboardClassV1.getName());
        // Built by string concatenation, so a total of 12 shows as "12 Submission(s)" and a total
        // of 1 as "1 Submission(s)".
        myViewHolder.textView_submission.setText(leaderboardClassV1.getTotalSubmissions() + " Submission(s)");
    }

    @Override
    public int getItemCount() {
        return menuList.size();
    }

    /**
     * Holds only view references looked up once per inflated row. No click listener is attached
     * here.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        LinearLayout linear_background;
        TextView textView_arabic;
        TextView textView_surah_name;
        TextView textView_submission;

        public MyViewHolder(@NonNull View v) {
            super(v);
            linear_background = v.findViewById(R.id.linear_background);
            textView_arabic = v.findViewById(R.id.textView_arabic);
            textView_surah_name = v.findViewById(R.id.textView_surah_name);
            textView_submission = v.findViewById(R.id.textView_submission);
        }


    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // An empty query copies all of mData. Any other query keeps entries whose
                // lowercased name contains the lowercased query; for example, "AL" keeps "Alpha"
                // and "Final" and drops "Beta".
                String charString = charSequence.toString();

                List<LeaderboardClassV2> filteredList = new ArrayList<>();
                if (charString.isEmpty()) {
                    filteredList.addAll(mData);
                    mDataListFiltered = filteredList;
                } else {
                    // The scan always runs over mData, not menuList, so each query applies to the
                    // full list.
                    for (LeaderboardClassV2 agentListClass : mData) {
                        if (agentListClass.getName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(agentListClass);
                        }
                    }
                    mDataListFiltered = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                // mDataListFiltered is overwritten on each run and is only passed through to the
                // result here.
                filterResults.values = mDataListFiltered;

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the UI thread after filtering. The cast holds because the result is
                // always an ArrayList, and every row is then rebound from the new menuList.
                menuList = (ArrayList<LeaderboardClassV2>) results.values;
                notifyDataSetChanged();
            }
        };
    }


    /**
     * Callback type for an entry tap, receiving the entry itself.
     */
    public interface onClickJobByMonth {
        void onClick(LeaderboardClassV2 leaderboardClassV1);
    }

}
