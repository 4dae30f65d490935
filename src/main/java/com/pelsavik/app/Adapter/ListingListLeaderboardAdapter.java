/*
 * Shows a searchable leaderboard of LeaderboardListClass entries with rank, name, score, like
 * count and a profile photo loaded by Picasso. Rows ranked "1", "2" or "3" get a highlighted style
 * with white text and icons, and each row's movement value picks its arrow icon. The constructor's
 * list serves as both the search source (mData) and the initial displayed list (menuList). The
 * Filter swaps a name-filtered copy into menuList. A tap passes the item at that position in
 * menuList to the onClickJobByMonth listener.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.pelsavik.app.Class.LeaderboardListClass;
import com.pelsavik.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ListingListLeaderboardAdapter extends RecyclerView.Adapter<ListingListLeaderboardAdapter.MyViewHolder> implements Filterable {

    private RecyclerView mRecyclerList;
    private List<LeaderboardListClass> mData;
    private List<LeaderboardListClass> mDataListFiltered;
    private List<LeaderboardListClass> menuList;
    Activity activity;
    private onClickJobByMonth mListener;
    private int currentPosition = RecyclerView.NO_POSITION;

    /**
     * mData and menuList receive the same list reference until a filter publishes a new menuList.
     */
    public ListingListLeaderboardAdapter(RecyclerView recyclerView, List<LeaderboardListClass> model, Activity activity, onClickJobByMonth onClickJobByMonth) {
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
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_listing_leaderboard_adapter, viewGroup, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {
        // i indexes menuList, the currently displayed and possibly filtered list.
        final LeaderboardListClass leaderboardListClass = menuList.get(i);

        // Rank is compared as text, so only exactly "1", "2" or "3" count as top three. For
        // example, "01" or "3 " take the plain branch, and so does "4".
        if (leaderboardListClass.getPosition().equals("1") || leaderboardListClass.getPosition().equals("2")
                || leaderboardListClass.getPosition().equals("3")) {

            // Every property changed in this branch is also set in the else branch. Rows are
            // recycled, so a holder that showed a top-three entry would otherwise keep that
            // styling when rebound to a lower rank.
            Drawable bg = activity.getDrawable(R.drawable.custom_bg_select_leaderboard_select);
            Drawable more = activity.getDrawable(R.drawable.icon_next_leaderboard_white);
            Drawable like = activity.getDrawable(R.drawable.icon_like_white);
            myViewHolder.linear_all.setBackground(bg);
            myViewHolder.textView_number.setTextColor(Color.parseColor("#FFFFFF"));
            myViewHolder.textView_name.setTextColor(Color.parseColor("#FFFFFF"));
            myViewHolder.textView_scoring.setTextColor(Color.parseColor("#FFFFFF"));
            myViewHolder.imageView_more.setImageDrawable(more);
            myViewHolder.imageView_like.setImageDrawable(like);
            myViewHolder.textView_total_likes.setTextColor(Color.parseColor("#FFFFFF"));

            // Only the exact, case-sensitive value "up" shows the white up arrow. Any other
            // movement value, such as "down" or "Up", gets the red icon.
            if (leaderboardListClass.getMovement().equals("up")) {
                Drawable leaderStatus = activity.getDrawable(R.drawable.icon_leaderboard_up_white);
                myViewHolder.imageView_leaderboard_status.setBackground(leaderStatus);
            } else {
                Drawable leaderStatus = activity.getDrawable(R.drawable.icon_leaderboard_up_red);
                myViewHolder.imageView_leaderboard_status.setBackground(leaderStatus);
            }

        } else {

            // Plain style: near-black text, a gray next icon, a green like icon and a green like
            // count.
            Drawable bg = activity.getDrawable(R.drawable.custom_bg_select_leaderboard);
            Drawable more = activity.getDrawable(R.drawable.icon_next_leaderboard_gray);
            Drawable like = activity.getDrawable(R.drawable.icon_like_green);
            myViewHolder.linear_all.setBackground(bg);
            myViewHolder.textView_number.setTextColor(Color.parseColor("#0B0B0B"));
            myViewHolder.textView_name.setTextColor(Color.parseColor("#0B0B0B"));
            myViewHolder.textView_scoring.setTextColor(Color.parseColor("#0B0B0B"));
            myViewHolder.imageView_more.setImageDrawable(more);
            myViewHolder.imageView_like.setImageDrawable(like);
            myViewHolder.textView_total_likes.setTextColor(Color.parseColor("#00BD89"));

            // Follows the same movement rule as the top-three branch, except that an upward move
            // uses the green icon here.
            if (leaderboardListClass.getMovement().equals("up")) {
                Drawable leaderStatus = activity.getDrawable(R.drawable.icon_leaderboard_up_green);
                myViewHolder.imageView_leaderboard_status.setBackground(leaderStatus);
            } else {
                Drawable leaderStatus = activity.getDrawable(R.drawable.icon_leaderboard_up_red);
                myViewHolder.imageView_leaderboard_status.setBackground(leaderStatus);
            }

        }

        // These values are set on every bind regardless of rank. The branch above only chooses
        // colours and icons.
        myViewHolder.textView_total_likes.setText(leaderboardListClass.getReactionLoveCount());
        myViewHolder.textView_number.setText(leaderboardListClass.getPosition());
        myViewHolder.textView_name.setText(leaderboardListClass.getName());
        myViewHolder.textView_scoring.setText(leaderboardListClass.getScore());
        // Picasso loads the profile photo asynchronously into the holder's circular image view.
        Picasso.get().load(leaderboardListClass.getProfileImageUrl()).into(myViewHolder.profile_image);
    }

    @Override
    public int getItemCount() {
        return menuList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView textView_number;
        TextView textView_name;
        TextView textView_scoring;
        TextView textView_total_likes;
        LinearLayout linear_all;
        CircleImageView profile_image;
        ImageView imageView_more;
        ImageView imageView_leaderboard_status;
        ImageView imageView_like;

        public MyViewHolder(@NonNull View v) {
            super(v);
            linear_all = v.findViewById(R.id.linear_all);
            textView_number = v.findViewById(R.id.textView_number);
            textView_name = v.findViewById(R.id.textView_name);
            textView_scoring = v.findViewById(R.id.textView_scoring);
            profile_image = v.findViewById(R.id.profile_image);
            imageView_more = v.findViewById(R.id.imageView_more);
            imageView_leaderboard_status = v.findViewById(R.id.imageView_leaderboard_status);
            textView_total_likes = v.findViewById(R.id.textView_total_likes);
            imageView_like = v.findViewById(R.id.imageView_like);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read once. NO_POSITION means the row is being removed or the
                    // adapter is mid-update, so the tap is ignored rather than indexing with -1.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The lookup goes through menuList, so after a search the listener receives
                    // the filtered entry shown at that row.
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
                // An empty query copies all of mData. Otherwise the match is a case-insensitive
                // substring test on getName; for example, "ONE" keeps "Player One" and "Stone" and
                // drops "Team Two".
                String charString = charSequence.toString();

                List<LeaderboardListClass> filteredList = new ArrayList<>();
                if (charString.isEmpty()) {
                    filteredList.addAll(mData);
                    mDataListFiltered = filteredList;
                } else {
                    // Scans mData, not menuList, so each query is applied to the full leaderboard.
                    for (LeaderboardListClass agentListClass : mData) {
                        if (agentListClass.getName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(agentListClass);
                        }
                    }
                    mDataListFiltered = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                // The list published here is always a newly built ArrayList, which matches the
                // cast in publishResults.
                filterResults.values = mDataListFiltered;

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the UI thread. Replacing menuList and calling notifyDataSetChanged
                // rebinds all rows, including their rank-based styling.
                menuList = (ArrayList<LeaderboardListClass>) results.values;
                notifyDataSetChanged();
            }
        };
    }


    /**
     * Callback that receives the tapped leaderboard entry.
     */
    public interface onClickJobByMonth {
        void onClick(LeaderboardListClass leaderboardListClass);
    }

}
